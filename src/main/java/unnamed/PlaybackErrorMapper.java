/*
 * map reads the exception's type and its cause: source errors go through mapSourceError, which
 * yields a whole PlaybackError, renderer errors through mapRendererError, which yields just a
 * code, and unexpected or other types are settled inline. The message is worked out once, before
 * the switch, and shared by every branch; only an HTTP response-code failure adds its status to it
 * and to httpStatus.
 */
package unnamed;

import android.media.MediaCodec;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.IllegalSeekPositionException;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.audio.AudioSink;
import com.google.android.exoplayer2.decoder.DecoderException;
import com.google.android.exoplayer2.drm.DecryptionException;
import com.google.android.exoplayer2.drm.DrmSession;
import com.google.android.exoplayer2.mediacodec.MediaCodecDecoderException;
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.source.BehindLiveWindowException;
import com.google.android.exoplayer2.source.UnrecognizedInputFormatException;
import com.google.android.exoplayer2.source.hls.SampleQueueMappingException;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistTracker;
import com.google.android.exoplayer2.text.SubtitleDecoderException;
import com.google.android.exoplayer2.upstream.HttpDataSource;

/**
 * Turns an ExoPlayer error into the player's error code, with its message and, for an HTTP
 * failure, the response status. PlayerErrorHandler decides from the code whether to retry,
 * restart or report which streaming error.
 */
public final class PlaybackErrorMapper {
	/**
	 * A player error as PlayerErrorHandler reads it. httpStatus is 0 unless the server answered
	 * with an error status.
	 */
	public static final class PlaybackError {
		public final int code;
		public final String message;
		public final int httpStatus;

		public PlaybackError(int code, String message, int httpStatus) {
			this.code = code;
			this.message = message;
			this.httpStatus = httpStatus;
		}
	}

	/**
	 * The codes PlayerErrorHandler receives; each branch below returns exactly one of them.
	 */
	public static final int PLAY_URL_INTERNAL_ERROR = 15;
	public static final int DRM_SETUP_FAILED = 68;
	public static final int HTTP_DOWNLOAD_FAILED = 76;
	public static final int BAD_INPUT = 77;
	public static final int PLAYLIST_PARSE_ERROR = 78;
	public static final int PLAYLIST_STUCK = 79;
	public static final int PLAYLIST_RESET = 80;
	public static final int SAMPLE_QUEUE_MAPPING = 81;
	public static final int SOURCE_ERROR = 82;
	public static final int AUDIO_CONFIGURATION_FAILED = 83;
	public static final int AUDIO_INITIALIZATION_FAILED = 84;
	public static final int AUDIO_WRITE_FAILED = 85;
	public static final int AUDIO_DECODER_FAILED = 86;
	public static final int RENDERER_FAILED = 87;
	public static final int DECODER_QUERY_FAILED = 88;
	public static final int DECODER_INIT_FAILED = 89;
	public static final int DECODER_CRYPTO_FAILED = 90;
	public static final int SUBTITLE_DECODER_FAILED = 91;
	public static final int MEDIA_CODEC_DECODER_FAILED = 92;
	public static final int REMOTE_ERROR = 93;
	public static final int ILLEGAL_SEEK_POSITION = 94;

	private PlaybackErrorMapper() {
	}

	public static PlaybackError map(ExoPlaybackException exception) {
		Throwable cause = exception.getCause();
		// Prefers the cause's message; without a cause or a cause message it uses the exception's
		// own, and String.valueOf turns a missing one into the text null.
		String message = cause != null && cause.getMessage() != null ? cause.getMessage() : String.valueOf(exception.getMessage());
		switch (exception.type) {
			case ExoPlaybackException.TYPE_SOURCE:
				return mapSourceError(cause, message);
			case ExoPlaybackException.TYPE_RENDERER:
				return new PlaybackError(mapRendererError(cause), message, 0);
			case ExoPlaybackException.TYPE_UNEXPECTED:
				return new PlaybackError(cause instanceof IllegalSeekPositionException ? ILLEGAL_SEEK_POSITION : PLAY_URL_INTERNAL_ERROR, message, 0);
			// Any type not listed above, such as a remote error, becomes REMOTE_ERROR.
			default:
				return new PlaybackError(REMOTE_ERROR, message, 0);
		}
	}

	private static PlaybackError mapSourceError(Throwable cause, String message) {
		// Checked before the HttpDataSourceException branch because it is a subclass of it; a 404
		// gives code HTTP_DOWNLOAD_FAILED, the message with " (HTTP 404)" appended and httpStatus
		// 404.
		if (cause instanceof HttpDataSource.InvalidResponseCodeException) {
			int status = ((HttpDataSource.InvalidResponseCodeException) cause).responseCode;
			return new PlaybackError(HTTP_DOWNLOAD_FAILED, message + " (HTTP " + status + ")", status);
		}
		int code;
		if (cause instanceof HttpDataSource.HttpDataSourceException) {
			// Other HTTP failures, such as a lost connection, share the code but keep httpStatus
			// 0.
			code = HTTP_DOWNLOAD_FAILED;
		} else if (cause instanceof UnrecognizedInputFormatException || cause instanceof BehindLiveWindowException) {
			code = BAD_INPUT;
		} else if (cause instanceof ParserException) {
			code = PLAYLIST_PARSE_ERROR;
		} else if (cause instanceof HlsPlaylistTracker.PlaylistStuckException) {
			code = PLAYLIST_STUCK;
		} else if (cause instanceof HlsPlaylistTracker.PlaylistResetException) {
			code = PLAYLIST_RESET;
		} else if (cause instanceof SampleQueueMappingException) {
			code = SAMPLE_QUEUE_MAPPING;
		} else if (cause instanceof DrmSession.DrmSessionException) {
			// A DRM session failure on the source side is a setup failure, whereas the renderer
			// maps the same exception to DECODER_CRYPTO_FAILED.
			code = DRM_SETUP_FAILED;
		} else {
			// Any other cause, a null one included, ends here.
			code = SOURCE_ERROR;
		}
		return new PlaybackError(code, message, 0);
	}

	/**
	 * Tests run top to bottom and the first match wins, so the specific decoder exceptions must
	 * stay above DecoderException; moved below it, any of its subclasses would be reported as
	 * AUDIO_DECODER_FAILED.
	 */
	private static int mapRendererError(Throwable cause) {
		if (cause instanceof AudioSink.ConfigurationException) {
			return AUDIO_CONFIGURATION_FAILED;
		} else if (cause instanceof AudioSink.InitializationException) {
			return AUDIO_INITIALIZATION_FAILED;
		} else if (cause instanceof AudioSink.WriteException) {
			return AUDIO_WRITE_FAILED;
		} else if (cause instanceof MediaCodecUtil.DecoderQueryException) {
			return DECODER_QUERY_FAILED;
		} else if (cause instanceof MediaCodecRenderer.DecoderInitializationException) {
			return DECODER_INIT_FAILED;
		} else if (cause instanceof MediaCodec.CryptoException || cause instanceof DecryptionException
				|| cause instanceof DrmSession.DrmSessionException) {
			return DECODER_CRYPTO_FAILED;
		} else if (cause instanceof SubtitleDecoderException) {
			return SUBTITLE_DECODER_FAILED;
		} else if (cause instanceof MediaCodecDecoderException) {
			return MEDIA_CODEC_DECODER_FAILED;
		} else if (cause instanceof DecoderException) {
			// Any remaining DecoderException is reported as an audio decoder failure.
			return AUDIO_DECODER_FAILED;
		}
		// A null or unlisted cause.
		return RENDERER_FAILED;
	}
}
