/*
 * Get/set property interface for the settings of a recording request. It covers the title,
 * channel, offer and offer list, start and end padding, quality, HD preference, deletion policy,
 * keep limit, reminder, auto-record, auto-extend and cloud mirroring. It also exposes the existing
 * recording, show status, live-show info, episodic and broadband flags, and single-time or
 * repeating channel sources. It extends the Haxe object interface. Each setter returns a value of
 * the property's type, following the Haxe get_/set_ accessor pattern.
 */
package unnamed;

import com.torvatro.core.trio.Channel;
import com.torvatro.core.trio.DeletionPolicy;
import com.torvatro.core.trio.HdPreference;
import com.torvatro.core.trio.Offer;
import com.torvatro.core.trio.Recording;
import com.torvatro.core.trio.RecordingQualityLevel;
import com.torvatro.core.trio.RepeatingTimeChannelSource;
import com.torvatro.core.trio.ShowStatus;
import com.torvatro.core.trio.SingleTimeChannelSource;
import com.torvatro.core.trio.WatchLiveShow;

import haxe.lang.IHxObject;
import haxe.root.Array;

public interface RecordingProperties extends IHxObject {
	String set_title(String value);
	HdPreference get_hdPreference();
	RecordingQualityLevel set_recordingQuality(RecordingQualityLevel value);
	Recording get_existingRecording();
	DeletionPolicy set_deletionPolicy(DeletionPolicy value);
	Array<Offer> get_offerListArray();
	DeletionPolicy get_deletionPolicy();
	boolean get_isCloudMirrorEnabled();
	/**
	 * Padding values are whole seconds as int.
	 */
	int set_endPaddingSeconds(int value);
	HdPreference set_hdPreference(HdPreference value);
	boolean set_autoRecord(boolean value);
	int get_startPaddingSeconds();
	String get_title();
	boolean set_isCloudMirrorEnabled(boolean value);
	/**
	 * Start and end each pair a padding-seconds value with a separate flag for using the offer's
	 * own padding.
	 */
	boolean set_useOfferEndPadding(boolean value);
	Offer get_offer();
	/**
	 * Keep limit is a plain int count.
	 */
	int set_keepAtMost(int value);
	/**
	 * Single-time and repeating channel sources are separate properties with separate setters.
	 */
	SingleTimeChannelSource get_singleTimeChannelSource();
	boolean get_useOfferStartPadding();
	boolean get_reminder();
	boolean get_autoExtendRecordings();
	SingleTimeChannelSource set_singleTimeChannelSource(SingleTimeChannelSource value);
	RecordingQualityLevel get_recordingQuality();
	boolean set_autoExtendRecordings(boolean value);
	boolean get_autoRecord();
	Channel set_channel(Channel value);
	boolean get_useOfferEndPadding();
	int get_keepAtMost();
	ShowStatus get_showStatus();
	WatchLiveShow set_watchLiveShow(WatchLiveShow value);
	boolean get_isEpisodic();
	RepeatingTimeChannelSource set_repeatingTimeChannelSource(RepeatingTimeChannelSource value);
	boolean set_useOfferStartPadding(boolean value);
	boolean get_isBroadband();
	WatchLiveShow get_watchLiveShow();
	Recording set_existingRecording(Recording value);
	Array<Offer> set_offerListArray(Array<Offer> value);
	Offer set_offer(Offer value);
	ShowStatus set_showStatus(ShowStatus value);
	RepeatingTimeChannelSource get_repeatingTimeChannelSource();
	Channel get_channel();
	boolean set_reminder(boolean value);
	int get_endPaddingSeconds();
	int set_startPaddingSeconds(int value);
}
