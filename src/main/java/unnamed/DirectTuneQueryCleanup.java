/*
 * Zero-argument function object that destroys the model's mDirectTuneInstructionGetQuery if one is
 * set and clears the field, so repeated invocations do nothing; it returns null.
 */
package unnamed;

import haxe.lang.Function;

public class DirectTuneQueryCleanup extends Function {
	public DirectTuneQueryCleanup(DirectTuneModelImpl model) {
		super(0, 0);
		this.model = model;
	}

	@Override
	public Object __hx_invoke0_o() {
		Query mDirectTuneInstructionGetQuery = this.model.mDirectTuneInstructionGetQuery;
		if (( mDirectTuneInstructionGetQuery != null )) {
			this.model.mDirectTuneInstructionGetQuery.destroy();
			this.model.mDirectTuneInstructionGetQuery = null;
		}
		return null;
	}

	public DirectTuneModelImpl model;
}
