/*
 * Read-only playback statistics: bitrates as doubles, counts and times as ints, and codecs, HDR
 * type and last content IP as strings. Buffering, pausing, playing, stalling and trick playing
 * each have a count and a time getter, and profile playing time is fetched by index.
 */
package unnamed;

import haxe.lang.IHxObject;

public interface VideoPlaybackStats extends IHxObject {

	double getAvgNetworkBitrate();

	double getAvgVideoBitrate();

	String getHdrType();

	int getPlayPosition();

	String getAudioCodec();

	String getLastContentIp();

	double getNetworkBitrate();

	double getVideoBitrate();

	int getVideoBufferingCount();

	int getVideoBufferingTime();

	String getVideoCodec();

	int getVideoFramesDropped();

	int getVideoFramesPresented();

	int getVideoPausingCount();

	int getVideoPausingTime();

	int getVideoPlayingCount();

	VideoProfilePlayingTime getVideoProfilePlayingTime(int index);

	int getVideoProfileShiftCount();

	int getVideoProfilesCount();

	int getVideoPlayingTime();

	int getVideoStallingCount();

	int getVideoStallingTime();

	int getVideoTrickPlayingCount();

	int getVideoTrickPlayingTime();
}
