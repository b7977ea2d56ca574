package unnamed;

import com.torvatro.core.trio.ITrioObject;
import com.torvatro.core.trio.TrioObject;

import haxe.lang.Closure;
import haxe.lang.Function;
import haxe.lang.Runtime;

/**
 * The settings screens the current device offers, from its body config (2517: the body has
 * over-the-air channels). Ready once that body config has answered or failed, or at once without
 * one.
 */
public class SettingsModelImpl extends DeviceQueryModel implements SettingsModel {
	public BodyConfigModel mBodyConfigModel;
	public Listener mBodyConfigListener;

	public SettingsModelImpl() {
		super(null, "SettingsModelImpl");
	}

	@Override
	public void start() {
		this.mBodyConfigModel = BodyConfigFollower.currentBodyConfigModel();
		if (!BodyConfigFollower.hasAnswered(this.mBodyConfigModel)) {
			Function answered = new Closure(this, "onBodyConfigAnswered");
			this.mBodyConfigListener = new Listener(null, answered, answered);
			((BodyConfigModelImpl) this.mBodyConfigModel).addListener(this.mBodyConfigListener);
			return;
		}
		this.setReady();
	}

	public void onBodyConfigAnswered() {
		((BodyConfigModelImpl) this.mBodyConfigModel).removeListener(this.mBodyConfigListener);
		this.setReady();
	}

	/** The body config failed: ready on the defaults. */
	public void onBodyConfigAnswered(Object error) {
		this.onBodyConfigAnswered();
	}

	@Override
	protected ITrioObject createRequest() {
		return null;
	}

	@Override
	protected void parseResponse(TrioObject response) {
	}

	@Override
	public boolean shouldPresentOTAChannelSettings() {
		TrioObject config = this.mBodyConfigModel instanceof BodyConfigModelImpl ? ((BodyConfigModelImpl) this.mBodyConfigModel).getBodyConfig() : null;
		return Runtime.toBool(field(config, 2517));
	}

	/** The body config's start-over and catch-up setting (9514, numbered for this app). */
	@Override
	public boolean allowOtherSourcesWithStartoverCatchup() {
		TrioObject config = this.mBodyConfigModel instanceof BodyConfigModelImpl ? ((BodyConfigModelImpl) this.mBodyConfigModel).getBodyConfig() : null;
		return Runtime.toBool(field(config, 9514));
	}
}
