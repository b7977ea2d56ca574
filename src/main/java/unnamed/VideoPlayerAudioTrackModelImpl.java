package unnamed;

import com.torvatro.uimodels.stream.AudioTrackLanguage;

import haxe.lang.HxObject;
import haxe.root.Array;

/**
 * The audio tracks of the stream a player view model shows, for the player's track menu: the
 * player fills it from its audio tracks, each under the name it gives the track.
 */
public class VideoPlayerAudioTrackModelImpl extends HxObject implements VideoPlayerAudioTrackModel {
	public Array<AudioTrackLanguageModel> mAudioTracks = new Array<AudioTrackLanguageModel>();

	public VideoPlayerAudioTrackModelImpl() {
	}

	@Override
	public int getCount() {
		return this.mAudioTracks.length;
	}

	/** The track at the index, or null outside the list. */
	@Override
	public AudioTrackLanguageModelApi getAudioTrack(int index) {
		return index >= 0 && index < this.mAudioTracks.length ? this.mAudioTracks.__get(index) : null;
	}

	/** A track the player names (its label or language): it is listed under that name. */
	@Override
	public void addAudioTrackInfo(String description) {
		this.mAudioTracks.push(new AudioTrackLanguageModel(AudioTrackLanguage.NAMED, description));
	}

	@Override
	public void clearAudioTrackInfo() {
		this.mAudioTracks = new Array<AudioTrackLanguageModel>();
	}
}
