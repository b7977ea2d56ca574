/*
 * Turns an ExoPlayer playback error into either a retry of playback or one streaming error report
 * on the given player. onPlayerError logs the failure, then tries three recovery paths in order:
 * WebVTT parse failures found in the cause chain, an audio sink write failure from the renderer,
 * and bad-input or playlist-parse errors while fewer than five such retries have happened.
 * Anything not recovered is mapped by PlaybackErrorMapper and switched on its code to pick a
 * StreamErrorEnum and a message for reportStreamingError. The retry counters and the last WebVTT
 * error time are static, so all callers share them until resetRetryState clears them.
 */
package unnamed;

import android.content.Context;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.audio.AudioSink;
import com.torvatro.android.TivoApplication;
import com.torvatro.android.media.ExoVideoPlayer;
import com.torvatro.android.utils.TivoLogger;
import com.torvatro.exoplayer.library.SimpleExoPlayerFactory;
import com.torvatro.shared.util.RuntimeValueEnum;
import com.torvatro.shim.stream.StreamErrorEnum;

import java.util.Locale;

/**
 * PlayerErrorHandler Object
 */
public final class PlayerErrorHandler {
    /**
     * Shared instance; the constructor is private, and since all retry state is static, the
     * instance itself holds no data.
     */
    public static final PlayerErrorHandler INSTANCE = new PlayerErrorHandler();

    /**
     * Log tag used by every log and report call in this class: the simple class name.
     */
    private static final String TAG = PlayerErrorHandler.class.getSimpleName();

    /**
     * Wall-clock time in milliseconds of the latest WebVTT error. It starts at zero, so the first
     * error always sees a gap of more than 30 seconds and restarts the count.
     */
    private static long lastWebvttErrorTime;
    /**
     * Number of bad-input or playlist-parse retries made so far. Once it reaches five, those
     * errors are reported instead of retried.
     */
    private static int playerRetryCount = 0;
    /**
     * WebVTT errors in the current burst, where a burst lasts as long as each error comes within
     * 30 seconds of the one before it.
     */
    private static int webvttRetryCount = 0;

    private PlayerErrorHandler() {
        // Empty
    }

    /**
     * True for the two mapped codes that onPlayerError retries up to five times before it reports
     * them.
     */
    private final boolean isBadInputOrPlaylistError(PlaybackErrorMapper.PlaybackError error) {
        return (error.code == PlaybackErrorMapper.BAD_INPUT || error.code == PlaybackErrorMapper.PLAYLIST_PARSE_ERROR);
    }


    /**
     * Scans the stack trace of the given throwable, not of its causes, for any frame whose class
     * name contains Webvtt; the match is case-sensitive. A null throwable or an empty trace gives
     * false, so callers can pass a missing nested cause directly.
     */
    private final boolean isWebvttException(Throwable cause) {
        boolean webvttException = false;

        StackTraceElement[] stackTrace = cause != null ? cause.getStackTrace() : null;
        if (stackTrace != null) {
            for (StackTraceElement element : stackTrace) {
                if ((element.getClassName() != null) && element.getClassName().contains("Webvtt")) {
                    webvttException = true;
                    break;
                }
            }
        }

        return webvttException;
    }

    /**
     * Retries playback after a WebVTT parse error and skips ahead once errors pile up. Example:
     * after a quiet spell, errors at 0, 10, 20 and 25 seconds give counts 1, 2, 3 and 4, so the
     * fourth seeks one second past the current position; an error 40 seconds later resets the
     * count to 0 and then raises it to 1. Every call retries when a factory is present, whether or
     * not it seeks.
     */
    private final void handleWebvttParseError(Context context, ExoVideoPlayer exoVideoPlayer, ExoPlaybackException e) {
        long timeDiffWithLastError = System.currentTimeMillis() - lastWebvttErrorTime;
        TivoLogger.logInfo(TAG, "handleWebvttParseError timeDiffWithLastError: " + timeDiffWithLastError);
        if (timeDiffWithLastError > 30 * 1000L) { // No fresh error within the last 30s -> reset the retry count
          TivoLogger.logInfo(TAG, "handleWebvttParseError resting timeDiffWithLastError to zero");
          webvttRetryCount = 0;
        }
        // The count is raised after the reset check, so it is at least 1 here. The time is stamped
        // after the gap is measured, so the 30-second window slides with each error instead of
        // starting at the first one.
        webvttRetryCount++;
        lastWebvttErrorTime = System.currentTimeMillis();
        if(webvttRetryCount > 3) { // More than 3 webvtt errors within 30s -> seek to currentPosition + 1s
          TivoLogger.logInfo(TAG, "handleWebvttParseError seeking to currentPosition + 1000");
          // Moves 1000 milliseconds past getCurrentPosition. The count is not cleared here, so
          // each later error inside the window seeks again.
          exoVideoPlayer.seekTo(exoVideoPlayer.getCurrentPosition() + 1000, false, false);
        }
        SimpleExoPlayerFactory playerFactory = exoVideoPlayer.getPlayerFactory();
        // Playback is retried only if the player has a factory; with none, the error is only
        // logged.
        if (playerFactory != null) {
            playerFactory.retryPlayback();
        }
        TivoLogger.logException(TAG, "WebvttException ", e);
    }

    /**
     * Entry point for a player error. Each path ends in a return, so an error that is retried or
     * restarted is never also passed to reportStreamingError, and at most one streaming error is
     * reported per call. Some HTTP failures end with logging alone.
     */
    public final void onPlayerError(Context context, ExoPlaybackException exoPlaybackException, ExoVideoPlayer exoVideoPlayer) {
        StringBuilder sb = new StringBuilder();
        sb.append("onPlayerError type: ");
        sb.append(exoPlaybackException.type);
        sb.append(" Error: ");
        sb.append((Object) exoPlaybackException);
        TivoLogger.error(TAG, sb.toString());

        Throwable cause = exoPlaybackException.getCause();
        // String.valueOf turns a missing cause into the text null, so the cleartext check needs no
        // null guard. It looks only at the cause's own cause, two levels below the exception.
        String causeText = String.valueOf(cause != null ? cause.getCause() : null);
        if (causeText.toLowerCase(Locale.ROOT).contains("cleartext")) {
            TivoLogger.logCleartextUrl(exoVideoPlayer.getStreamingVideoUrl());
        }

        // WebVTT detection is skipped for renderer errors. For other errors it checks both the
        // direct cause and the cause's cause, because the parser frame may sit in either trace.
        if (exoPlaybackException.type != ExoPlaybackException.TYPE_RENDERER) {
            if (isWebvttException(exoPlaybackException.getCause()) || isWebvttException(exoPlaybackException.getCause() != null ? exoPlaybackException.getCause().getCause() : null)) {
                // The count logged here is the value before handleWebvttParseError updates it.
                TivoLogger.logInfo(TAG, "Retrying playback WebvttRetryCount: " + webvttRetryCount + " currentPosition: " + exoVideoPlayer.getCurrentPosition());
                handleWebvttParseError(context, exoVideoPlayer, exoPlaybackException);
                return;
            }
        } else {
            // Work around a dead audio sink (PARTDEFECT-877)
            Exception rendererException = exoPlaybackException.getRendererException();
            // Only a WriteException with error code -6 takes this path. It returns after the retry,
            // so the error is not mapped or reported below.
            if ((rendererException instanceof AudioSink.WriteException) && ((AudioSink.WriteException) rendererException).errorCode == -6) {
                TivoLogger.error(TAG, "Player exception indicates dead audio sink; attempting work around for PARTDEFECT-877");
                exoVideoPlayer.setAudioRendererDisabled(false);
                SimpleExoPlayerFactory playerFactory = exoVideoPlayer.getPlayerFactory();
                if (playerFactory != null) {
                    playerFactory.retryPlayback();
                }
                TivoLogger.logException(TAG, "AudioSink.WriteException ", exoPlaybackException);
                return;
            }
        }

        // Reached only when no recovery path above returned. The mapped code drives both the retry
        // check and the report switch below.
        PlaybackErrorMapper.PlaybackError error = PlaybackErrorMapper.map(exoPlaybackException);

        sb = new StringBuilder();
        sb.append("onPlayerError message: ");
        sb.append(error.message);
        sb.append(" code: ");
        sb.append(error.code);
        TivoLogger.error(TAG, sb.toString());
        // The counter is static, so retries are counted across all errors and players. With the
        // counter at 0 through 4 the call retries and returns. On the sixth such error the counter
        // is 5 and the error falls through to the switch, where BAD_INPUT and PLAYLIST_PARSE_ERROR
        // each have their own report.
        if (isBadInputOrPlaylistError(error)) {
            sb = new StringBuilder();
            sb.append("onPlayerError retrying playback gRetryCount:");
            sb.append(playerRetryCount);
            TivoLogger.logInfo(TAG, sb.toString());
            int retryCount = playerRetryCount;
            if (retryCount < 5) {
                playerRetryCount = retryCount + 1;
                SimpleExoPlayerFactory simpleExoPlayerFactory = exoVideoPlayer.getPlayerFactory();
                if (simpleExoPlayerFactory != null) {
                    simpleExoPlayerFactory.retryPlayback();
                }
                // reportException gets the original exception even when playback is retried, so
                // each retried attempt still leaves a record.
                TivoLogger.reportException(TAG, error.message, exoPlaybackException, true);
                return;
            }
        }

        int code = error.code;
        StreamErrorEnum streamErrorEnum;
        // Codes that this outer switch does not match go to its default, which holds a second
        // switch over the remaining codes. Every case in both switches ends in return.
        switch (code) {
            case PlaybackErrorMapper.HTTP_DOWNLOAD_FAILED:
                TivoLogger.error(TAG, " HTTP Download fail ");
                // When the CDN geo-fencing runtime flag is on, an HTTP download failure is
                // reported only if the status is 403 and the session model is a BookmarkModel, and
                // then as a geo-location authorisation error. Any other status or session returns
                // after logging.
                if (TivoApplication.getRuntimeValueProvider().onGetBool(RuntimeValueEnum.ENABLE_GEO_FENCING_AT_CDN_LEVEL, -1, null)) {
                    sb = new StringBuilder();
                    sb.append("HTTP error reason ");
                    sb.append(error.message);
                    TivoLogger.error(TAG, sb.toString());
                    if (error.httpStatus != 403 || exoVideoPlayer.getStreamingSessionModel() == null || !(exoVideoPlayer.getStreamingSessionModel() instanceof BookmarkModel)) {
                        return;
                    }
                    sb = new StringBuilder();
                    sb.append("VideoPlayer received HTTP error = ");
                    sb.append(error.message);
                    TivoLogger.error(TAG, sb.toString());
                    streamErrorEnum = StreamErrorEnum.STREAMING_NOT_AUTHORISED_BY_GEO_LOCATION;
                    int errorCode = error.code;
                    sb = new StringBuilder();
                    sb.append("VideoPlayer received HTTP error = ");
                    sb.append(error.message);
                    exoVideoPlayer.reportStreamingError(streamErrorEnum, errorCode, sb.toString());
                    return;
                } else if (AirplaneModeChecker.isAirplaneModeOn(context)) {
                    streamErrorEnum = StreamErrorEnum.AIRPLANE_MODE;
                    int errorCode = error.code;
                    sb = new StringBuilder();
                    sb.append("The device is in airplane mode = ");
                    sb.append(error.message);
                    exoVideoPlayer.reportStreamingError(streamErrorEnum, errorCode, sb.toString());
                    return;
                } else {
                    streamErrorEnum = StreamErrorEnum.PLAYER_RECEIVED_HTTP_ERROR;
                    int errorCode = error.code;
                    sb = new StringBuilder();
                    sb.append("VideoPlayer received HTTP error = ");
                    sb.append(error.message);
                    exoVideoPlayer.reportStreamingError(streamErrorEnum, errorCode, sb.toString());
                    return;
                }
            // Numeric cases without named constants each map to STREAMING_DRM_ERROR with their own
            // message prefix; the code is passed through unchanged.
            case 96:
                streamErrorEnum = StreamErrorEnum.STREAMING_DRM_ERROR;
                sb = new StringBuilder();
                sb.append("TivoCrypt decrypt params error = ");
                sb.append(error.message);
                exoVideoPlayer.reportStreamingError(streamErrorEnum, code, sb.toString());
                return;
            case 95:
                streamErrorEnum = StreamErrorEnum.STREAMING_DRM_ERROR;
                sb = new StringBuilder();
                sb.append("TivoCrypt decrypt failed = ");
                sb.append(error.message);
                exoVideoPlayer.reportStreamingError(streamErrorEnum, code, sb.toString());
                return;
            // Illegal seek and internal URL errors both become the generic player error. Only the
            // message text and the code tell them apart.
            case PlaybackErrorMapper.ILLEGAL_SEEK_POSITION:
                streamErrorEnum = StreamErrorEnum.PLAYER_ERROR_GENERIC;
                sb = new StringBuilder();
                sb.append("Illegal seek position state exception = ");
                sb.append(error.message);
                exoVideoPlayer.reportStreamingError(streamErrorEnum, code, sb.toString());
                return;
            case PlaybackErrorMapper.PLAY_URL_INTERNAL_ERROR:
                streamErrorEnum = StreamErrorEnum.PLAYER_ERROR_GENERIC;
                sb = new StringBuilder();
                sb.append(" Play URL stream exception, Internal error  = ");
                sb.append(error.message);
                exoVideoPlayer.reportStreamingError(streamErrorEnum, code, sb.toString());
                return;
            default:
                switch (code) {
                    // This case and the numbered cases after it all map to STREAMING_DRM_ERROR and
                    // differ only in the message prefix.
                    case PlaybackErrorMapper.DRM_SETUP_FAILED:
                        streamErrorEnum = StreamErrorEnum.STREAMING_DRM_ERROR;
                        sb = new StringBuilder();
                        sb.append("Verimatrix setup failed = ");
                        sb.append(error.message);
                        exoVideoPlayer.reportStreamingError(streamErrorEnum, code, sb.toString());
                        return;
                    case 69:
                        streamErrorEnum = StreamErrorEnum.STREAMING_DRM_ERROR;
                        sb = new StringBuilder();
                        sb.append("Verimatrix initialization failed = ");
                        sb.append(error.message);
                        exoVideoPlayer.reportStreamingError(streamErrorEnum, code, sb.toString());
                        return;
                    case 70:
                        streamErrorEnum = StreamErrorEnum.STREAMING_DRM_ERROR;
                        sb = new StringBuilder();
                        sb.append("Verimatrix handshake failed = ");
                        sb.append(error.message);
                        exoVideoPlayer.reportStreamingError(streamErrorEnum, code, sb.toString());
                        return;
                    case 71:
                        streamErrorEnum = StreamErrorEnum.STREAMING_DRM_ERROR;
                        sb = new StringBuilder();
                        sb.append("Verimatrix set unique identifier failed = ");
                        sb.append(error.message);
                        exoVideoPlayer.reportStreamingError(streamErrorEnum, code, sb.toString());
                        return;
                    case 72:
                        streamErrorEnum = StreamErrorEnum.STREAMING_DRM_ERROR;
                        sb = new StringBuilder();
                        sb.append("Verimatrix set settings failed = ");
                        sb.append(error.message);
                        exoVideoPlayer.reportStreamingError(streamErrorEnum, code, sb.toString());
                        return;
                    case 73:
                        streamErrorEnum = StreamErrorEnum.STREAMING_DRM_ERROR;
                        sb = new StringBuilder();
                        sb.append("Verimatrix connect and provision failed = ");
                        sb.append(error.message);
                        exoVideoPlayer.reportStreamingError(streamErrorEnum, code, sb.toString());
                        return;
                    case 74:
                        streamErrorEnum = StreamErrorEnum.STREAMING_DRM_ERROR;
                        sb = new StringBuilder();
                        sb.append("Verimatrix reset stream failed = ");
                        sb.append(error.message);
                        exoVideoPlayer.reportStreamingError(streamErrorEnum, code, sb.toString());
                        return;
                    case 75:
                        streamErrorEnum = StreamErrorEnum.STREAMING_DRM_ERROR;
                        sb = new StringBuilder();
                        sb.append("Verimatrix decrypt failed = ");
                        sb.append(error.message);
                        exoVideoPlayer.reportStreamingError(streamErrorEnum, code, sb.toString());
                        return;
                    // Reached only after the five bad-input retries above are used up, because
                    // earlier occurrences return before the switch.
                    case PlaybackErrorMapper.BAD_INPUT:
                        streamErrorEnum = StreamErrorEnum.PLAYER_STREAM_BAD_INPUT;
                        sb = new StringBuilder();
                        sb.append("VideoPlayer Bad input error = ");
                        sb.append(error.message);
                        exoVideoPlayer.reportStreamingError(streamErrorEnum, code, sb.toString());
                        return;
                    case PlaybackErrorMapper.PLAYLIST_PARSE_ERROR:
                        streamErrorEnum = StreamErrorEnum.PLAYER_PLAYLIST_PARSE_ERROR;
                        sb = new StringBuilder();
                        sb.append("Playlist parse error = ");
                        sb.append(error.message);
                        exoVideoPlayer.reportStreamingError(streamErrorEnum, code, sb.toString());
                        return;
                    case PlaybackErrorMapper.PLAYLIST_STUCK:
                        streamErrorEnum = StreamErrorEnum.PLAYER_PLAYLIST_STUCK;
                        sb = new StringBuilder();
                        sb.append("Playlist is stuck = ");
                        sb.append(error.message);
                        exoVideoPlayer.reportStreamingError(streamErrorEnum, code, sb.toString());
                        return;
                    case PlaybackErrorMapper.PLAYLIST_RESET:
                        streamErrorEnum = StreamErrorEnum.PLAYER_PLAYLIST_RESET;
                        sb = new StringBuilder();
                        sb.append("Playlist was reset = ");
                        sb.append(error.message);
                        exoVideoPlayer.reportStreamingError(streamErrorEnum, code, sb.toString());
                        return;
                    // Sample queue mapping shares PLAYER_STREAM_BAD_INPUT with bad input but is
                    // never retried, since it is not one of the two retried codes.
                    case PlaybackErrorMapper.SAMPLE_QUEUE_MAPPING:
                        streamErrorEnum = StreamErrorEnum.PLAYER_STREAM_BAD_INPUT;
                        sb = new StringBuilder();
                        sb.append("Sample queue mapping error = ");
                        sb.append(error.message);
                        exoVideoPlayer.reportStreamingError(streamErrorEnum, code, sb.toString());
                        return;
                    case PlaybackErrorMapper.SOURCE_ERROR:
                        streamErrorEnum = StreamErrorEnum.PLAYER_SRC_DOWNLOAD_FAILED;
                        sb = new StringBuilder();
                        sb.append("Source exception = ");
                        sb.append(error.message);
                        exoVideoPlayer.reportStreamingError(streamErrorEnum, code, sb.toString());
                        return;
                    // The four audio codes all become PLAYER_AUDIO_FAIL. An
                    // AudioSink.WriteException caught by the renderer branch above never gets this
                    // far, because that branch returned.
                    case PlaybackErrorMapper.AUDIO_CONFIGURATION_FAILED:
                        streamErrorEnum = StreamErrorEnum.PLAYER_AUDIO_FAIL;
                        sb = new StringBuilder();
                        sb.append("Audio configuration failed = ");
                        sb.append(error.message);
                        exoVideoPlayer.reportStreamingError(streamErrorEnum, code, sb.toString());
                        return;
                    case PlaybackErrorMapper.AUDIO_INITIALIZATION_FAILED:
                        streamErrorEnum = StreamErrorEnum.PLAYER_AUDIO_FAIL;
                        sb = new StringBuilder();
                        sb.append("Audio intialization failed = ");
                        sb.append(error.message);
                        exoVideoPlayer.reportStreamingError(streamErrorEnum, code, sb.toString());
                        return;
                    case PlaybackErrorMapper.AUDIO_WRITE_FAILED:
                        streamErrorEnum = StreamErrorEnum.PLAYER_AUDIO_FAIL;
                        sb = new StringBuilder();
                        sb.append("Audio write failed = ");
                        sb.append(error.message);
                        exoVideoPlayer.reportStreamingError(streamErrorEnum, code, sb.toString());
                        return;
                    case PlaybackErrorMapper.AUDIO_DECODER_FAILED:
                        streamErrorEnum = StreamErrorEnum.PLAYER_AUDIO_FAIL;
                        sb = new StringBuilder();
                        sb.append("Audio decoder failure = ");
                        sb.append(error.message);
                        exoVideoPlayer.reportStreamingError(streamErrorEnum, code, sb.toString());
                        return;
                    case PlaybackErrorMapper.DECODER_INIT_FAILED:
                        streamErrorEnum = StreamErrorEnum.PLAYER_CODEC_ERROR;
                        sb = new StringBuilder();
                        sb.append("Decoder could not be initialized = ");
                        sb.append(error.message);
                        exoVideoPlayer.reportStreamingError(streamErrorEnum, code, sb.toString());
                        return;
                    case PlaybackErrorMapper.DECODER_CRYPTO_FAILED:
                        streamErrorEnum = StreamErrorEnum.PLAYER_CODEC_ERROR;
                        sb = new StringBuilder();
                        sb.append("Decoder cryptographic operation failed = ");
                        sb.append(error.message);
                        exoVideoPlayer.reportStreamingError(streamErrorEnum, code, sb.toString());
                        return;
                    // Renderer and media codec decoder failures restart playback instead of
                    // reporting a streaming error. This path neither reads nor changes the retry
                    // counters, so it keeps no count of restarts.
                    case PlaybackErrorMapper.RENDERER_FAILED:
                    case PlaybackErrorMapper.MEDIA_CODEC_DECODER_FAILED:
                        TivoLogger.error(TAG, "PLAYER_RENDER_FAILED : Retrying playback");
                        exoVideoPlayer.resetAndRestartPlayback();
                        TivoLogger.reportException(TAG, "Renderer Exception ", exoPlaybackException, true);
                        return;
                    case PlaybackErrorMapper.DECODER_QUERY_FAILED:
                        streamErrorEnum = StreamErrorEnum.PLAYER_CODEC_ERROR;
                        sb = new StringBuilder();
                        sb.append("Decoder query failed = ");
                        sb.append(error.message);
                        exoVideoPlayer.reportStreamingError(streamErrorEnum, code, sb.toString());
                        return;
                    case PlaybackErrorMapper.SUBTITLE_DECODER_FAILED:
                        streamErrorEnum = StreamErrorEnum.PLAYER_CODEC_ERROR;
                        sb = new StringBuilder();
                        sb.append("Subtitle decoder failed = ");
                        sb.append(error.message);
                        exoVideoPlayer.reportStreamingError(streamErrorEnum, code, sb.toString());
                        return;
                    // A remote error and any unmapped code are reported as a generic player error.
                    case PlaybackErrorMapper.REMOTE_ERROR:
                    // The reported text is the fixed prefix followed by the mapper's message, and
                    // the unmapped code is passed through unchanged.
                    default:
                        streamErrorEnum = StreamErrorEnum.PLAYER_ERROR_GENERIC;
                        sb = new StringBuilder();
                        sb.append("VideoPlayer received:  = ");
                        sb.append(error.message);
                        exoVideoPlayer.reportStreamingError(streamErrorEnum, code, sb.toString());
                        return;
                }
        }
    }

    /**
     * Clears both retry counters and the WebVTT timestamp. Nothing else in this class resets them,
     * so without a call the bad-input limit stays used up, and a WebVTT burst keeps counting for
     * as long as errors keep arriving within 30 seconds of each other.
     */
    public final void resetRetryState() {
        playerRetryCount = 0;
        webvttRetryCount = 0;
        lastWebvttErrorTime = 0L;
    }
}
