/*
 * Zero-argument callable that resets a VoiceGaCloudConfigModel's cloud-to-cloud instruction state:
 * a pending get query is unhooked, destroyed and cleared, and the cached instructions are dropped
 * either way.
 */
package unnamed;

import haxe.lang.Closure;
import haxe.lang.Function;

public class VoiceGaC2CConfigInstructionsReset extends Function {
	public VoiceGaC2CConfigInstructionsReset(VoiceGaCloudConfigModel owner) {
		super(0, 0);
		this.owner = owner;
	}

	@Override
	public Object __hx_invoke0_o() {
		if (this.owner.mVoiceGaCloud2CloudConfigInstructionGetQuery != null) {
			// The same handler is removed from both response and error signals; each removal
			// builds a fresh Closure naming the owner and method.
			this.owner.mVoiceGaCloud2CloudConfigInstructionGetQuery.get_responseSignal().remove(new Closure(this.owner,
					"handleVoiceGaC2CConfigInstructionsGetQueryResponse"));
			this.owner.mVoiceGaCloud2CloudConfigInstructionGetQuery.get_errorSignal().remove(new Closure(this.owner,
					"handleVoiceGaC2CConfigInstructionsGetQueryResponse"));
			this.owner.mVoiceGaCloud2CloudConfigInstructionGetQuery.destroy();
			// Clearing the field makes a second reset skip this block.
			this.owner.mVoiceGaCloud2CloudConfigInstructionGetQuery = null;
		}

		this.owner.mVoiceGaCloud2CloudConfigInstructions = null;
		return null;
	}

	public VoiceGaCloudConfigModel owner;
}
