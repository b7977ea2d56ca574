/*
 * Adds a tuner id, fixed at construction, and four remote owner strings to the video content view
 * model of the seed record. The strings start null and change only through their setters.
 * logTunerPanelItemSelected writes the tuner id to the info log.
 */
package unnamed;

import com.torvatro.core.trio.ITrioObject;
import com.torvatro.core.util.LogLevel;

/**
 * The content view model of a tuner row: the video item on the tuner, with the tuner's id and the
 * remote device streaming from it.
 */
public class TunerListItemViewModelImpl extends VideoContentViewModel implements ContentModel {
	public int mTunerId;
	/**
	 * Each remote owner field is set on its own; setting one leaves the others as they were.
	 */
	public String mRemoteOwnerName;
	public String mRemoteOwnerFriendlyName;
	public String mRemoteOwnerProductName;
	public String mRemoteOwnerImageUrl;

	public TunerListItemViewModelImpl(ITrioObject seed, int tunerId) {
		super(seed);
		this.mTunerId = tunerId;
	}

	@Override
	public int getTunerId() {
		return this.mTunerId;
	}

	@Override
	public String getRemoteOwnerName() {
		return this.mRemoteOwnerName;
	}

	@Override
	public void setRemoteOwnerName(String name) {
		this.mRemoteOwnerName = name;
	}

	@Override
	public String getRemoteOwnerFriendlyName() {
		return this.mRemoteOwnerFriendlyName;
	}

	@Override
	public void setRemoteOwnerFriendlyName(String name) {
		this.mRemoteOwnerFriendlyName = name;
	}

	@Override
	public String getRemoteOwnerProductName() {
		return this.mRemoteOwnerProductName;
	}

	@Override
	public void setRemoteOwnerProductName(String name) {
		this.mRemoteOwnerProductName = name;
	}

	@Override
	public String getRemoteOwnerImageUrl() {
		return this.mRemoteOwnerImageUrl;
	}

	@Override
	public void setRemoteOwnerImageUrl(String url) {
		this.mRemoteOwnerImageUrl = url;
	}

	/**
	 * Logs at INFO level, so tuner 2 gives "tuner 2 selected".
	 */
	@Override
	public void logTunerPanelItemSelected() {
		Logger.feedLogger(LogLevel.INFO, "TunerListItemViewModel", "tuner " + this.mTunerId + " selected");
	}
}
