package unnamed;

import com.torvatro.core.trio.Channel;
import com.torvatro.core.trio.ChannelNetworkInfoDirectTuneUiDestinationId;
import com.torvatro.core.trio.ChannelNumber;
import com.torvatro.core.trio.ChannelSourceType;
import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.IpVodSessionManagerType;
import com.torvatro.core.trio.Station;
import com.torvatro.core.trio.TrioObject;
import com.torvatro.uimodels.model.channel.ChannelGeneralSourceType;
import com.torvatro.uimodels.model.channel.StreamChannelPlayability;

import haxe.lang.HxObject;
import haxe.root.Array;

/**
 * One channel of a device's lineup (also named ChannelInfo, StreamChannelItemModel and
 * StbChannelModel), over its Channel record: 171 name, 196 call sign, 167 affiliate, 201 the STB channel id, 203
 * the number, 206 the station id, 185 entitled, 192 received, 205 the source type, and 175 the
 * network info a jump (direct-tune app) channel carries.
 */
public class ChannelItemModel extends HxObject implements Channel2 {
	public static final String LAST_CHANNEL_NUMBER_KEY_PREFIX = "lastTunedChannelNumber.";

	public Channel mChannel;

	public UpsellAppModel mUpsellAppModel;

	public BoundAppModel mBoundAppModel;

	public ContentViewModelContext mModelChangeListener;

	public ChannelItemModel(Channel channel) {
		this.mChannel = channel;
	}

	public Channel getChannel() {
		return this.mChannel;
	}

	private String fieldString(int field) {
		Object value = this.mChannel.mFields.get(field);
		return value == null ? null : value.toString();
	}

	private boolean fieldBool(int field) {
		Object value = this.mChannel.mFields.get(field);
		return value != null && haxe.lang.Runtime.toBool(value);
	}

	@Override
	public String getChannelNumberString() {
		Object number = this.mChannel.mFields.get(203);
		return number instanceof ChannelNumber ? number.toString() : null;
	}

	@Override
	public String getStationIdString() {
		return this.fieldString(206);
	}

	public String getStbChannelIdString() {
		return this.fieldString(201);
	}

	public Id getChannelId() {
		Object id = this.mChannel.mFields.get(201);
		return id instanceof Id ? (Id) id : null;
	}

	@Override
	public String getChannelName() {
		return this.fieldString(171);
	}

	@Override
	public String getChannelCallSign() {
		return this.fieldString(196);
	}

	@Override
	public String getChannelAffiliate() {
		return this.fieldString(167);
	}

	/** A direct-tune app channel: its network info names an app destination. */
	@Override
	public boolean isJump() {
		Object infos = this.mChannel.mFields.get(175);
		if (!(infos instanceof Array)) {
			return false;
		}
		Array list = (Array) infos;
		for (int i = 0; i < list.length; i++) {
			if (list.__get(i) instanceof ChannelNetworkInfoDirectTuneUiDestinationId) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean isEntitled() {
		return this.fieldBool(185);
	}

	public boolean isReceived() {
		return this.fieldBool(192);
	}

	public ChannelGeneralSourceType getChannelSourceType() {
		if (this.isJump()) {
			return ChannelGeneralSourceType.APP_LINEAR;
		}
		return this.mChannel.mFields.get(205) == ChannelSourceType.IP_STREAM ? ChannelGeneralSourceType.IP_STREAM : ChannelGeneralSourceType.CABLE;
	}

	/** The streaming configuration of this channel's station on the current device, or null. */
	private TrioObject getLinearConfiguration() {
		Device device = DeviceManager.get();
		Object stationId = this.mChannel.mFields.get(206);
		if (device == null || !(stationId instanceof Id) || device.getProvisioningInfo() == null) {
			return null;
		}
		Station station = device.getStation((Id) stationId);
		return station == null ? null : device.getProvisioningInfo().getIpLinearConfiguration(station);
	}

	/** Streamed through the TiVo+ session manager, which asks for the TiVo+ agreement. */
	public boolean isTivoPlus() {
		TrioObject config = this.getLinearConfiguration();
		return config != null && config.mFields.get(1396) == IpVodSessionManagerType.TRIO_SODI_TI_VO_PLUS;
	}

	public StreamChannelPlayability getStreamPlayability() {
		TrioObject config = this.getLinearConfiguration();
		return config != null && config.mFields.get(1396) != null ? StreamChannelPlayability.PLAYABLE : StreamChannelPlayability.NO_STREAMING_CONFIG;
	}

	/** The lineup carries no link to a better-quality copy of a channel, so there is none. */
	@Override
	public String getPreferredQualityChannelIdString() {
		return null;
	}

	/** Keeps this channel's number as the last one tuned on the current device. */
	@Override
	public void persistChannelNumber() {
		Device device = DeviceManager.get();
		String number = this.getChannelNumberString();
		if (device != null && number != null) {
			AppPreferences.getSharedPreferences().getEditor().putString(LAST_CHANNEL_NUMBER_KEY_PREFIX + device.getBodyId(), number, true);
		}
	}

	/** The logo from the image server, by station id, at the given size; null without a station. */
	@Override
	public String getChannelLogoUrl(int width, int height) {
		String stationId = this.getStationIdString();
		String base = RuntimeValues.getString(com.torvatro.shared.util.RuntimeValueEnum.DEFAULT_BASE_IMAGE_URL, null, null);
		if (stationId == null || base == null) {
			return null;
		}
		return base + "channelLogo/" + stationId + "?width=" + width + "&height=" + height;
	}

	/** The channel's resolution (51); null when the record has none. */
	@Override
	public com.torvatro.shared.util.ResolutionType getResolutionType() {
		Object resolution = this.mChannel.mFields.get(51);
		return resolution instanceof com.torvatro.core.trio.VideoResolution
				? com.torvatro.shared.util.ResolutionType.valueOf(((com.torvatro.core.trio.VideoResolution) resolution).name()) : null;
	}

	/** Subscribed: the account is entitled to the channel. */
	@Override
	public boolean isChannelSubscribed() {
		return this.isEntitled();
	}

	/** The streaming decoration marks a channel the device can stream. */
	@Override
	public boolean hasStreamingDecoration() {
		return this.getStreamPlayability() == StreamChannelPlayability.PLAYABLE;
	}

	/** The not-recordable decoration marks a channel whose showings cannot be recorded. */
	@Override
	public boolean hasNotRecordableDecoration() {
		return !this.isRecordable();
	}

	/** The one listener told when this channel's data changes (a list row showing it). */
	public void setModelChangeListener(ContentViewModelContext listener) {
		this.mModelChangeListener = listener;
	}

	/** The app this channel is bound to, found from its direct-tune network info; made once. */
	@Override
	public BoundAppModel getBoundAppModel() {
		if (this.mBoundAppModel == null) {
			this.mBoundAppModel = new BoundAppModelImpl(this.mChannel);
		}
		return this.mBoundAppModel;
	}

	/** The app to subscribe to this channel through; made once. */
	public UpsellAppModel getUpsellAppModel() {
		if (this.mUpsellAppModel == null) {
			this.mUpsellAppModel = new UpsellApplicationModelImpl();
		}
		return this.mUpsellAppModel;
	}

	/** Showings can be recorded on a channel the device receives. */
	@Override
	public boolean isRecordable() {
		return this.isReceived();
	}

	/** The channel's description (9508, numbered for this app); null without one. */
	public String getDescription() {
		return this.fieldString(9508);
	}

	@Override
	public String toString() {
		return "Channel " + this.getChannelNumberString() + " " + this.getChannelName();
	}
}
