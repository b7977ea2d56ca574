package unnamed;

import com.torvatro.core.trio.BodyConfig;
import com.torvatro.core.trio.BodyConfigSearch;
import com.torvatro.core.trio.ITrioObject;
import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.TrioObject;

import haxe.lang.Runtime;
import haxe.root.Array;

/**
 * The body's configuration from BodyConfigSearch (see BodyConfig for the fields). It starts on
 * creation and tells its BodyConfigListener once, with the re-encryption flag it was made with; a
 * config fetched for re-encryption is not the full config.
 */
public class BodyConfigModelImpl extends DeviceQueryModel implements BodyConfigModel {
	public int mMindVersion;
	public BodyConfigListener mBodyConfigListener;
	public boolean mReEncrypt;
	public TrioObject mBodyConfig;

	public BodyConfigModelImpl(String bodyId, Integer mindVersion, BodyConfigListener listener, Boolean reEncrypt) {
		super(bodyId, "BodyConfigModelImpl");
		this.mMindVersion = mindVersion == null ? 0 : mindVersion.intValue();
		this.mBodyConfigListener = listener;
		this.mReEncrypt = Runtime.toBool(reEncrypt);
		this.start();
	}

	@Override
	protected ITrioObject createRequest() {
		return BodyConfigSearch.create(new Id(this.mBodyId), this.mMindVersion);
	}

	@Override
	protected void parseResponse(TrioObject response) {
		this.mBodyConfig = response instanceof BodyConfig ? response : first(response, 2500);
	}

	@Override
	public void setReady() {
		boolean first = !this.mIsReady;
		super.setReady();
		if (first && this.mBodyConfigListener != null) {
			this.mBodyConfigListener.onBodyConfigReady(this.mReEncrypt);
		}
	}

	@Override
	public void notifyError(ModelError error) {
		super.notifyError(error);
		if (!this.mIsReady && this.mBodyConfigListener != null) {
			this.mBodyConfigListener.onBodyConfigError(this.mReEncrypt);
		}
	}

	@Override
	public boolean get_hasFullBodyConfig() {
		return this.mIsReady && this.mBodyConfig != null && !this.mReEncrypt;
	}

	/** The BodyConfig record, or null before the answer (or when the body has none). */
	public TrioObject getBodyConfig() {
		return this.mBodyConfig;
	}

	@Override
	public String getBaseImageUrl() {
		return Runtime.toString(field(this.mBodyConfig, 2501));
	}

	@Override
	public boolean get_hideClearAndDelete() {
		return Runtime.toBool(field(this.mBodyConfig, 2502));
	}

	@Override
	public boolean get_isNdvr() {
		return Runtime.toBool(field(this.mBodyConfig, 2503));
	}

	/** The body's time zone (an IANA name), or null. */
	public String getTimeZone() {
		return Runtime.toString(field(this.mBodyConfig, 2504));
	}

	/** Asks again; the answer reaches the changed signal (with notify, also an idle model asks). */
	@Override
	public void updateBodyConfigTimezone(boolean notify) {
		if (notify || this.mIsReady) {
			this.start();
		}
	}

	/** Whether the body has this feature name in its config (field 2510). */
	public boolean hasFeature(String name) {
		Object names = field(this.mBodyConfig, 2510);
		return names instanceof Array && ((Array<Object>) names).indexOf(name, null) >= 0;
	}
}
