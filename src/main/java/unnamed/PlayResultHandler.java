/*
 * Handles the three-argument play-result callback for one play request on a video player session.
 * It logs the result and, when a request key is present, sorts it: success or supersession marks
 * the session as ended by the user. Any other result goes to the analytics logger and, if a
 * streaming session exists, closes that session and may clear the saved last watched channel. The
 * listener then gets the result at once, or for a deferred error the result is parked on the
 * session's pending fields. Last, any queued play request is taken off the session and started.
 */
package unnamed;

public class PlayResultHandler extends haxe.lang.Function {
    public PlayResultHandler(unnamed.PlayRequest requestKey, unnamed.PlayResultListener listener, unnamed.VideoPlayerModelImpl session) {
        super((int)(3), (int)(0));
        this.requestKey = requestKey;
        this.listener = listener;
        this.session = session;
    }
    
    
    public unnamed.PlayRequest requestKey;
    
    public unnamed.PlayResultListener listener;
    
    public unnamed.VideoPlayerModelImpl session;
    
    /**
     * Each logical argument arrives as a double/Object pair; the Object is used unless it is
     * Runtime.undefined, in which case the double stands in, e.g. arg22 undefined with arg2 3.0
     * gives subcode 3.
     */
    @Override public java.lang.Object __hx_invoke3_o(double arg1, java.lang.Object arg12, double arg2, java.lang.Object arg22, double arg3, java.lang.Object arg32) {
        java.lang.String details = ( arg32 == haxe.lang.Runtime.undefined ) ? haxe.lang.Runtime.toString(java.lang.Double.valueOf(arg3)) : haxe.lang.Runtime.toString(arg32);
        int subcode = ( arg22 == haxe.lang.Runtime.undefined ) ? ((int) (arg2)) : haxe.lang.Runtime.toInt(arg22);
        com.torvatro.shared.common.VideoPlayResult result = ( arg12 == haxe.lang.Runtime.undefined ) ? ((com.torvatro.shared.common.VideoPlayResult) ((java.lang.Object) java.lang.Double.valueOf(arg1))) : ((com.torvatro.shared.common.VideoPlayResult) (arg12));
        java.lang.String tmp;
        if (( this.session == null )) {
            tmp = "null";
        }
        else {
            // Logs under the simple class name, the text after the last dot, e.g.
            // "x.y.VideoPlayerModelImpl" becomes "VideoPlayerModelImpl"; a name with no dot stays
            // whole, because lastIndexOf gives -1 and the substring then starts at 0.
            java.lang.String className = haxe.root.Type.getClassName(haxe.root.Type.getClass(this.session));
            tmp = haxe.lang.StringExt.substr(className, ( haxe.lang.StringExt.lastIndexOf(className, ".", null) + 1 ), null);
        }
        
        com.torvatro.core.util.LogLevel level = com.torvatro.core.util.LogLevel.INFO;
        unnamed.Logger.feedLogger(level, tmp, "Play res: " + haxe.root.Std.string(result));
        // With no request key the session's end reason and streaming state are left alone; the
        // result only reaches the listener and the queue handling below.
        if (this.requestKey != null) {
            // A null result counts as a failure; only SUCCEEDED or SUPERCEDED count as a normal
            // end.
            if (( (( result == null )) ? (( false )) : (((( haxe.lang.Runtime.eq(result, ((java.lang.Object) (com.torvatro.shared.common.VideoPlayResult.SUCCEEDED) ))) ? (( (( true )) )) : (( haxe.lang.Runtime.eq(result, ((java.lang.Object) (com.torvatro.shared.common.VideoPlayResult.SUPERCEDED) ))) )))) )) {
                this.session.mSessionEndReason = com.torvatro.uimodels.tracker.TivoTrackerSessionEndReason.ENDED_BY_USER;
            }
            else {
                unnamed.VideoPlayerModelImpl this1 = this.session;
                // Analytics gets the decoded subcode and details arguments together with the
                // player's current logging details.
                if (this1.mAnalyticsLogger != null) {
                    unnamed.AnalyticsLogger logger = this1.mAnalyticsLogger;
                    logger.processPlayResult(result, subcode, details, this1.mPlayer.getCurrentPlayResultLoggingDetails());
                }
                // Failure cleanup runs only while a streaming session exists; the
                // VIDEOPLAYER_ERROR reason set here is what the listener step below checks when it
                // decides whether to defer.
                if (this.session.mStreamingSession != null) {
                    this.session.mSessionEndReason = com.torvatro.uimodels.tracker.TivoTrackerSessionEndReason.VIDEOPLAYER_ERROR;
                    this.session.setSessionDeleteReason("playbackInitiationError");
                    unnamed.VideoPlayerModelImpl session = this.session;
                    session.closeSessionLater();
                    unnamed.PreferenceStore2 type = unnamed.AppPreferences.getSharedPreferences();
                    unnamed.ChannelItemModel item = this.session.getSessionChannelInternal();
                    // Forget the last watched channel when it is the one that failed to play
                    if (( item != null ) && ( item.getChannelId() != null ) && haxe.lang.Runtime.valEq(item.getChannelId().toString(), type.getString("lastWatchedChannel", null))) {
                        // An empty string overwrites the saved channel id, and commit then saves
                        // the change.
                        unnamed.PreferencesEditor type1 = type.getEditor();
                        type1.putString("lastWatchedChannel", "", false);
                        type1.commit();
                    }
                    
                }
                
            }
            
        }
        
        if (this.listener != null) {
            // The listener receives the player's current logging details, not the details argument
            // decoded above.
            java.lang.String details1 = this.session.mPlayer.getCurrentPlayResultLoggingDetails();
            if (( this.requestKey != null )) {
                unnamed.VideoPlayerModelImpl this2 = this.session;
                // Deferral needs both an end reason of VIDEOPLAYER_ERROR, which the failure branch
                // above sets, and the session asking to stay open until its create response
                // arrives; the three pending fields then hold exactly what the listener would have
                // received.
                if ((( this2.mSessionEndReason == com.torvatro.uimodels.tracker.TivoTrackerSessionEndReason.VIDEOPLAYER_ERROR ) && this2.keepSessionOpenUntilSessionCreateResponse())) {
                    java.lang.String tmp1;
                    if (( this.session == null )) {
                        tmp1 = "null";
                    }
                    else {
                        java.lang.String className1 = haxe.root.Type.getClassName(haxe.root.Type.getClass(this.session));
                        tmp1 = haxe.lang.StringExt.substr(className1, ( haxe.lang.StringExt.lastIndexOf(className1, ".", null) + 1 ), null);
                    }
                    
                    com.torvatro.core.util.LogLevel level1 = com.torvatro.core.util.LogLevel.INFO;
                    unnamed.Logger.feedLogger(level1, tmp1, "Defer play error");
                    unnamed.VideoPlayerModelImpl session1 = this.session;
                    session1.mPendingError = result;
                    session1.mPendingSubcode = subcode;
                    session1.mPendingDetails = details1;
                }
                else {
                    unnamed.PlayResultListener l1 = this.listener;
                    l1.onVideoPlayResult(result, subcode, details1);
                }
                
            }
            else {
                // With no request key the listener is always told at once.
                unnamed.PlayResultListener l2 = this.listener;
                l2.onVideoPlayResult(result, subcode, details1);
            }
            
        }
        
        // This step runs for every result, success or failure, so one queued request follows
        // whichever play has just finished.
        unnamed.VideoPlayerModelImpl this3 = this.session;
        unnamed.RequestQueue queued = this3.mQueuedRequest;
        if (queued != null) {
            unnamed.PlayRequest key = ((unnamed.PlayRequest) (queued.key) );
            unnamed.PlayResultListener value = ((unnamed.PlayResultListener) (queued.value) );
            // The slot is cleared before play is called, so this handler replays the queued
            // request only once.
            this3.mQueuedRequest = null;
            java.lang.String tmp2 = "null";
            if (( this3 != null )) {
                java.lang.String className2 = haxe.root.Type.getClassName(haxe.root.Type.getClass(this3));
                tmp2 = haxe.lang.StringExt.substr(className2, ( haxe.lang.StringExt.lastIndexOf(className2, ".", null) + 1 ), null);
            }
            
            com.torvatro.core.util.LogLevel level2 = com.torvatro.core.util.LogLevel.INFO;
            unnamed.Logger.feedLogger(level2, tmp2, "Unqueued");
            this.session.play(value, key);
        }
        
        return null;
    }
    
    
}
