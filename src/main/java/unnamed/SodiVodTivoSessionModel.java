/*
 * Creates a streaming session for one Offer, as IP VOD or as a linear source, on top of
 * GenericSodiVodSessionModel. createStreamingSession passes doCreateStreamingSession to
 * performPurchaseIfRequired as a Closure. doCreateStreamingSession then takes one of two paths: it
 * plays the asset URL directly for a preview with session creation disabled, or it builds a
 * session request from the offer, its channel and the asset and starts a remote query whose
 * response and errors both reach one SessionCreateListener. processSessionCreateRequestResponse
 * finishes a non-preview session by starting a bookmark update timer when the configured interval
 * is positive. Inherited fields such as mOffer, mAsset, mIsPreview and mCreateSessionQuery carry
 * state between these steps.
 */
package unnamed;

import com.torvatro.core.trio.Channel;
import com.torvatro.core.trio.DrmType;
import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.IpVodConfiguration;
import com.torvatro.core.trio.Offer;
import com.torvatro.core.trio.TrioObject;
import com.torvatro.core.util.LogLevel;

import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.lang.StringExt;
import haxe.root.Array;
import haxe.root.Std;
import haxe.root.Type;

public class SodiVodTivoSessionModel extends GenericSodiVodSessionModel {
    public SodiVodTivoSessionModel(Offer offer, boolean preview, boolean isLinear) {
        // The empty super call only allocates. Real setup happens in the static ctor below, which
        // runs the parent's ctor with the offer before setting the fields of this class.
        super(EmptyObject.EMPTY);
        SodiVodTivoSessionModel.__hx_ctor_com_torvatro_uimodels_model_watchvideo_session_SodiVodTivoSessionModel(this, offer, preview, isLinear);
    }


    /**
     * Builds the object without running the static ctor, so the offer, the streaming type and
     * init(preview) are all left unset. __hx_createEmpty relies on this.
     */
    public SodiVodTivoSessionModel(EmptyObject empty) {
        super(EmptyObject.EMPTY);
    }


    public static Object __hx_createEmpty() {
        return new SodiVodTivoSessionModel(EmptyObject.EMPTY);
    }


    public static Object __hx_create(Array arr) {
        // Arguments arrive by position: index 0 is the Offer, 1 the preview flag and 2 the
        // isLinear flag. The two flags are converted with Runtime.toBool.
        return new SodiVodTivoSessionModel(((Offer) (arr.__get(0))), ((boolean) (haxe.lang.Runtime.toBool(arr.__get(1)))), ((boolean) (haxe.lang.Runtime.toBool(arr.__get(2)))));
    }


    public static void __hx_ctor_com_torvatro_uimodels_model_watchvideo_session_SodiVodTivoSessionModel(SodiVodTivoSessionModel __hx_this, Offer offer, boolean preview, boolean isLinear) {
        GenericSodiVodSessionModel.__hx_ctor_com_torvatro_uimodels_model_watchvideo_session_GenericSodiVodSessionModel_com_torvatro_uimodels_model_watchvideo_session_FlatSodiTivoSessionModel(__hx_this, offer);
        // isLinear picks ContentSourceType.ofSocu(null); otherwise the type is IP_VOD. The type is
        // set before init(preview), so init runs with it already chosen.
        __hx_this.mStreamingType = (isLinear ? ContentSourceType.ofSocu(null) : ContentSourceType.IP_VOD);
        __hx_this.init(preview);
    }


    @Override
    public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties) {
        // Returns a Closure bound to this instance for each method this class declares or
        // overrides, so dynamic lookups reach these versions; any other name goes to the parent.
        switch (field) {
            case "processSessionCreateRequestResponse":
            {
                return new Closure(this, "processSessionCreateRequestResponse");
            }

            case "playAssetUrl":
            {
                return new Closure(this, "playAssetUrl");
            }

            case "doCreateStreamingSession":
            {
                return new Closure(this, "doCreateStreamingSession");
            }

            case "createStreamingSession":
            {
                return new Closure(this, "createStreamingSession");
            }

            default:
            {
                return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
            }

        }

    }


    @Override
    public Object __hx_invokeField(String field, Array dynamicArgs) {
        // Switches on the String hash first and then confirms with equals. A different name that
        // shares a hash therefore falls to the parent instead of calling the wrong method.
        switch (field.hashCode()) {
            case 122129243:
            {
                if (field.equals("doCreateStreamingSession")) {
                    {
                        this.doCreateStreamingSession();
                    }

                    // The two void methods break out of the switch, and the method then returns
                    // null at its end.
                    break;
                }

                else {
                    return super.__hx_invokeField(field, dynamicArgs);
                }

            }

            case -1074022477:
            {
                if (field.equals("playAssetUrl")) {
                    {
                        this.playAssetUrl();
                    }

                    break;
                }

                else {
                    return super.__hx_invokeField(field, dynamicArgs);
                }

            }

            // processSessionCreateRequestResponse and createStreamingSession are dispatched
            // through Runtime.slowCallField with the dynamic args, not called directly.
            case -1293903763:
            {
                if (field.equals("processSessionCreateRequestResponse")) {
                    return haxe.lang.Runtime.slowCallField(this, field, dynamicArgs);
                }

                else {
                    return super.__hx_invokeField(field, dynamicArgs);
                }

            }

            case 1004641520:
            {
                if (field.equals("createStreamingSession")) {
                    return haxe.lang.Runtime.slowCallField(this, field, dynamicArgs);
                }

                else {
                    return super.__hx_invokeField(field, dynamicArgs);
                }

            }

            default:
            {
                return super.__hx_invokeField(field, dynamicArgs);
            }

        }

        return null;
    }


    @Override
    public void createStreamingSession() {
        // Hands the session build to doCreateStreamingSession as a Closure, so the purchase step
        // decides whether and when that method runs.
        this.performPurchaseIfRequired(new Closure(this, "doCreateStreamingSession"));
    }


    public void doCreateStreamingSession() {
        // Releases any leftover purchase model and clears the field before continuing, so a
        // repeated call does not keep an old one.
        if (this.mOfferPurchaseModel != null) {
            this.mOfferPurchaseModel.destroy();
            this.mOfferPurchaseModel = null;
        }
        
        // With no asset nothing can be requested, so the error is reported and no query starts.
        if (this.mAsset == null) {
            this.reportSessionCreateError("No asset data", null);
            return;
        }
        else {
            {
                TrioObject this1 = this.mAsset;
                // Each audited read calls auditGetValue with whether the field was called and
                // whether it exists. Here field 52 becomes mAssetId as a String.
                this1.mDescriptor.auditGetValue(52, this1.mHasCalled.exists(52), this1.mFields.exists(52));
                this.mAssetId = ((Id) (this1.mFields.get(52))).toString();
            }

        }

        IpVodConfiguration vodConfiguration = this.getIpVodConfiguration();
        boolean performSessionCreate = true;
        if (this.mIsPreview) {
            {
                // A null configuration and an absent field 1406 both give false. Example: a
                // preview whose configuration lacks field 1406 sets performSessionCreate to false,
                // so the asset URL is played directly and no server session is built.
                boolean isPreviewSessionCreationEnabled = (vodConfiguration != null) && haxe.lang.Runtime.toBool((vodConfiguration.mFields.get(1406) == null ? false : vodConfiguration.mFields.get(1406)));
                performSessionCreate = haxe.lang.Runtime.eq(true, isPreviewSessionCreationEnabled);
                String className = Type.getClassName(Type.getClass(this));
                // The tag is the class name after its last dot: "a.b.SodiVodTivoSessionModel"
                // gives "SodiVodTivoSessionModel". With no dot, lastIndexOf returns -1, so the
                // start is 0 and the whole name is kept. Each log below derives its tag the same
                // way.
                String tag = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
                Logger.feedLogger(LogLevel.INFO, tag, "enableSessionCreateForPreviews=" + Std.string(performSessionCreate));
            }

        }

        // Non-preview models keep performSessionCreate true and always go on to build the request.
        if (!performSessionCreate) {
            {
                this.playAssetUrl();
                return;
            }

        }

        // Offer field 39 is passed as an Id or as null. The DRM type comes from configuration
        // field 1391, or is null when there is no configuration.
        TrioObject tmkRequest = this.createStreamingSessionRequest((this.mOffer.mFields.get(39) == null ? ((Id) (null)) : ((Id) (this.mOffer.mFields.get(39)))), vodConfiguration, ((DrmType) ((vodConfiguration != null ? ((DrmType) vodConfiguration.mFields.get(1391)) : null))));
        // A null request ends the method with nothing reported here, and no query is started.
        if (tmkRequest == null) {
            return;
        }
        
        TrioObject tmkRequest1 = tmkRequest;
        String value = (this.mOffer.mFields.get(557) == null ? null : haxe.lang.Runtime.toString(this.mOffer.mFields.get(557)));
        // Each audited write calls auditSetValue before mFields.set, mirroring the reads. Offer
        // field 557 is copied as a String, or as null when absent.
        tmkRequest.mDescriptor.auditSetValue(557, value);
        tmkRequest1.mFields.set(557, value);
        TrioObject mOffer = this.mOffer;
        // Marks field 133 as called before the null test, so the check itself is recorded. When
        // the field is present, the channel's field 204 is copied onto the request.
        mOffer.mHasCalled.set(133, true);
        boolean hasTvObject = (mOffer.mFields.get(133) != null);
        if (hasTvObject) {
            {
                TrioObject mOffer1 = this.mOffer;
                mOffer1.mDescriptor.auditGetValue(133, mOffer1.mHasCalled.exists(133), mOffer1.mFields.exists(133));
                TrioObject tvObject = ((TrioObject) ((Channel) (mOffer1.mFields.get(133))));
                TrioObject tmkRequest2 = tmkRequest;
                String value1 = (tvObject.mFields.get(204) == null ? null : haxe.lang.Runtime.toString(tvObject.mFields.get(204)));
                tmkRequest.mDescriptor.auditSetValue(204, value1);
                tmkRequest2.mFields.set(204, value1);
            }

        }

        TrioObject asset = this.mAsset;
        asset.mHasCalled.set(37, true);
        boolean assetUrlSet = (asset.mFields.get(37) != null);
        // Asset field 37 is copied when set. When it is missing, only an error is logged, and the
        // request still goes out without it.
        if (assetUrlSet) {
            {
                TrioObject mAsset = this.mAsset;
                mAsset.mDescriptor.auditGetValue(37, mAsset.mHasCalled.exists(37), mAsset.mFields.exists(37));
                TrioObject tmkRequest3 = tmkRequest;
                String value2 = haxe.lang.Runtime.toString(mAsset.mFields.get(37));
                tmkRequest.mDescriptor.auditSetValue(37, value2);
                tmkRequest3.mFields.set(37, value2);
            }

        }
        else {
            {
                String errorClassName = Type.getClassName(Type.getClass(this));
                String errorTag = StringExt.substr(errorClassName, StringExt.lastIndexOf(errorClassName, ".", null) + 1, null);
                Logger.feedLogger(LogLevel.ERROR, errorTag, "No partner asset ID");
            }

        }

        String requestClassName = Type.getClassName(Type.getClass(this));
        String requestTag = StringExt.substr(requestClassName, StringExt.lastIndexOf(requestClassName, ".", null) + 1, null);
        Logger.feedLogger(LogLevel.INFO, requestTag, "Request: " + Std.string(tmkRequest));
        // Destroys any earlier create-session query, so a repeated call replaces it instead of
        // leaving two live queries.
        if (this.mCreateSessionQuery != null) {
            this.mCreateSessionQuery.destroy();
            this.mCreateSessionQuery = null;
        }
        
        String queryClassName = Type.getClassName(Type.getClass(this));
        String queryTag = StringExt.substr(queryClassName, StringExt.lastIndexOf(queryClassName, ".", null) + 1, null);
        this.mCreateSessionQuery = QueryFactory2.get_factory().createQuestionAnswer(tmkRequest, queryTag, null, QueryOptions.STANDARD_REMOTE_QUERY);
        // One SessionCreateListener is registered on both the response and the error signals, so
        // success and failure reach the same object.
        SessionCreateListener responseAndErrorListener = new SessionCreateListener(this);
        this.mCreateSessionQuery.get_responseSignal().add(responseAndErrorListener);
        this.mCreateSessionQuery.get_errorSignal().add(responseAndErrorListener);
        this.mCreateSessionQuery.start(null, null);
        // The diagnostic logger is created after the query starts and is then told that session
        // creation has begun.
        this.createDiagnosticLogger();
        this.mWatchContentDiagnosticLogger.onStreamingSessionCreationStarted();
    }


    public void playAssetUrl() {
        TrioObject asset = this.mAsset;
        asset.mHasCalled.set(48, true);
        // Field 48 must be set. Otherwise "No asset URL" is reported with code 12 and nothing
        // plays.
        boolean assetUrlSet = (asset.mFields.get(48) != null);
        if (!assetUrlSet) {
            {
                this.reportSessionCreateError("No asset URL", 12);
                return;
            }

        }

        TrioObject mAsset1 = this.mAsset;
        mAsset1.mDescriptor.auditGetValue(48, mAsset1.mHasCalled.exists(48), mAsset1.mFields.exists(48));
        this.mStreamingUrl = haxe.lang.Runtime.toString(mAsset1.mFields.get(48));
        TrioObject mOffer = this.mOffer;
        mOffer.mHasCalled.set(448, true);
        boolean tmkOfferSet = (mOffer.mFields.get(448) != null);
        if (tmkOfferSet) {
            {
                TrioObject mOffer1 = this.mOffer;
                mOffer1.mDescriptor.auditGetValue(448, mOffer1.mHasCalled.exists(448), mOffer1.mFields.exists(448));
                // When offer field 448 is present, mOffer itself is replaced by that nested Offer,
                // so later reads of mOffer see the nested one.
                this.mOffer = ((Offer) (mOffer1.mFields.get(448)));
            }

        }

        this.createDiagnosticLogger();
        // Calls onStreamingSessionCreated on the listener, if one is set, even though no
        // server-side session was created on this path.
        if (this.mStreamingFlowListener != null) {
            this.mStreamingFlowListener.onStreamingSessionCreated();
        }

    }


    @Override
    public void processSessionCreateRequestResponse(Query q) {
        // The parent's handling runs first. The bookmark timer is set up afterwards, and only for
        // a non-preview model whose mSession is non-null.
        super.processSessionCreateRequestResponse(q);
        if (!this.mIsPreview) {
            if ((this.mSession != null)) {
                TrioObject vodConfiguration = this.getIpVodConfiguration();
                // Without a configuration there is no interval to read, so no timer is created.
                if (vodConfiguration == null) {
                    return;
                }
                
                String className = Type.getClassName(Type.getClass(this));
                String tag = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
                vodConfiguration.mDescriptor.auditGetValue(1407, vodConfiguration.mHasCalled.exists(1407), vodConfiguration.mFields.exists(1407));
                int bookmarkIntervalSeconds = haxe.lang.Runtime.toInt(vodConfiguration.mFields.get(1407));
                Logger.feedLogger(LogLevel.INFO, tag, "Bookmark interval seconds: " + bookmarkIntervalSeconds);
                vodConfiguration.mDescriptor.auditGetValue(1407, vodConfiguration.mHasCalled.exists(1407), vodConfiguration.mFields.exists(1407));
                // Only a positive interval starts the timer; zero or a negative value is just
                // logged. Example: an interval of 30 calls createSendBookmarkUpdateTimer(30).
                if (haxe.lang.Runtime.toInt(vodConfiguration.mFields.get(1407)) > 0) {
                    vodConfiguration.mDescriptor.auditGetValue(1407, vodConfiguration.mHasCalled.exists(1407), vodConfiguration.mFields.exists(1407));
                    this.createSendBookmarkUpdateTimer(haxe.lang.Runtime.toInt(vodConfiguration.mFields.get(1407)));
                }

            }

        }

    }


}
