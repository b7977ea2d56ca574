package unnamed;
import com.torvatro.core.trio.Channel;
import com.torvatro.core.trio.ICollectionFields;
import com.torvatro.core.trio.IContentFields;
import com.torvatro.core.trio.IOfferFields;
import com.torvatro.core.trio.ITrioObject;
import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.Offer;
import com.torvatro.core.trio.Recording;
import com.torvatro.core.trio.RecordingBodyState;
import com.torvatro.core.trio.RecordingList;
import com.torvatro.core.trio.WatchLiveShow;
import com.torvatro.uimodels.model.contentmodel.ActionType;
import haxe.lang.Function;
import haxe.root.Array;
import haxe.root.Date;

/**
 * The dispatcher below covers this class's own members by name, and any name it does not recognize
 * is passed on to ContentViewModelBase.
 */
public class VideoContentViewModel extends ContentViewModelBase implements RecordingStateMonitorListener, IVideoContentViewModel {

    /**
     * This is the dynamic entry point the Haxe runtime uses to call a method by its name. The args
     * are positional, and each one is cast or converted to the declared parameter type. A method
     * with a result returns it boxed as Object. A void method yields null. A name with no match
     * here goes to the superclass. The calls are ordinary virtual calls, so a subclass override
     * answers in place of the method defined here.
     */
    @Override
    public Object __hx_invokeField(String field, Array args) {
        // The switch narrows the search by String.hashCode. Each case then compares the full name,
        // because different names can share a hash value.
        int hashCode = field.hashCode();
        // This flag stays 0 only when a void method ran and left through break found. Every other
        // exit from the switch that does not return sets it to 1.
        int notFound = 0;
        // A labeled block lets a handled void call jump past the notFound = 1 line. That is how
        // "handled, no result" is told apart from "unknown name".
        found: {
            // To expose a new method, add a case for its String.hashCode value. If that value
            // already has a case, extend that case's check instead, because a switch cannot repeat
            // a label.
            switch (hashCode) {
                case -2135282213:
                    if (field.equals("addImpulsePpvActions")) {
                        // The first arg must be an Offer. A value of another type throws
                        // ClassCastException here and is not passed to the superclass.
                        addImpulsePpvActions((Offer) args.__get(0));
                        // Leaving through the label skips the not-found marking, so the call ends
                        // with a null result.
                        break found;
                    }
                    // This plain break leaves only the switch. A matching hash with a different
                    // name therefore still reaches notFound = 1 and the superclass.
                    break;
                case -2122989593:
                    if (field.equals("isRecording")) {
                        // The boolean result is autoboxed into Object for the dynamic caller.
                        return isRecording();
                    }
                    break;
                case -2120461482:
                    if (field.equals("adjustFirstAiredDate")) {
                        adjustFirstAiredDate();
                        break found;
                    }
                    break;
                // Several hash values share one combined check. Each test pairs a hash with its
                // own name, so a name matches only under its own hash value.
                case -2110383159:
                case -1965429763:
                case -1750437973:
                case -1589132591:
                case -1271387241:
                case -1032381745:
                case -995971047:
                case -845695689:
                case -765726153:
                case -519384716:
                case -416713538:
                case -267171565:
                case 109757538:
                case 490650882:
                case 1053107060:
                case 1085444827:
                case 1197872945:
                case 1227344633:
                case 1404705350:
                case 1455472400:
                case 1557372922:
                case 1680814431:
                case 1937386531:
                case 1958636339:
                case 2129031487:
                    // These methods are dispatched through the runtime's reflective slow path
                    if (hashCode == -1750437973 && field.equals("extractRecordingId")
                            || hashCode == -1965429763 && field.equals("getValidateModel")
                            || hashCode == 1053107060 && field.equals("getProviderInfoModel")
                            || hashCode == 1227344633 && field.equals("createActionListModel")
                            || hashCode == -765726153 && field.equals("getChannelLogoUrl")
                            || hashCode == 1680814431 && field.equals("getGetFromModel")
                            || hashCode == 1958636339 && field.equals("isChannelBlocked")
                            || hashCode == 2129031487 && field.equals("addSubscribeAction")
                            || hashCode == -845695689 && field.equals("getRecordActionType")
                            || hashCode == -2110383159 && field.equals("addActionItems")
                            || hashCode == 1455472400 && field.equals("canScheduleOnePass")
                            || hashCode == -1589132591 && field.equals("canScheduleSingleRecordingForWatchLiveShow")
                            || hashCode == 490650882 && field.equals("canScheduleSingleRecording")
                            || hashCode == -519384716 && field.equals("createContentSequencer")
                            || hashCode == 1197872945 && field.equals("getContentImageModel")
                            || hashCode == -1032381745 && field.equals("getCollectionId")
                            || hashCode == -416713538 && field.equals("getContentId")
                            || hashCode == 1937386531 && field.equals("notifyModelReady")
                            || hashCode == 1557372922 && field.equals("destroy")
                            || hashCode == -1271387241 && field.equals("clearData")
                            || hashCode == 1404705350 && field.equals("actionPassed")
                            || hashCode == 1085444827 && field.equals("refresh")
                            || hashCode == 109757538 && field.equals("start")
                            || hashCode == -995971047 && field.equals("getPlayNextArguments")
                            || field.equals("createProgramContentViewModel")) {
                        // This returns directly, so from here none of these names reach the
                        // superclass dispatcher.
                        return haxe.lang.Runtime.slowCallField(this, field, args);
                    }
                    // A hash in this group whose name matches none of the tests still falls
                    // through to the superclass.
                    break;
                case -2078034167:
                    if (field.equals("getTrioChannel")) {
                        return getTrioChannel();
                    }
                    break;
                case -2077121160:
                    if (field.equals("getRecordingBodyId")) {
                        return getRecordingBodyId();
                    }
                    break;
                case -2075825533:
                    if (field.equals("getSessionChannel")) {
                        return getSessionChannel();
                    }
                    break;
                case -2049106540:
                    if (field.equals("getUpNextTitle")) {
                        return getUpNextTitle();
                    }
                    break;
                case -2011659895:
                    if (field.equals("getChannelItemModel")) {
                        return getChannelItemModel();
                    }
                    break;
                case -1991415499:
                    if (field.equals("isChannelFavorite")) {
                        return isChannelFavorite();
                    }
                    break;
                case -1981327252:
                    if (field.equals("updateWithImpulsePpvOffer")) {
                        updateWithImpulsePpvOffer((Offer) args.__get(0));
                        break found;
                    }
                    break;
                case -1972782569:
                    if (field.equals("createUpNextOfferModel")) {
                        // The three args are taken in order: the channel, then the date, then the
                        // callback.
                        return createUpNextOfferModel((Channel) args.__get(0), (Date) args.__get(1),
                                (Function) args.__get(2));
                    }
                    break;
                case -1968964232:
                    if (field.equals("onSeasonPassInfoFetched")) {
                        onSeasonPassInfoFetched();
                        break found;
                    }
                    break;
                case -1935111390:
                    if (field.equals("getChannelStationId")) {
                        return getChannelStationId();
                    }
                    break;
                case -1907853656:
                    if (field.equals("hasPlayNextModel")) {
                        return hasPlayNextModel();
                    }
                    break;
                case -1830732284:
                    if (field.equals("getVodBlackoutEndTime")) {
                        return getVodBlackoutEndTime();
                    }
                    break;
                case -1826284845:
                    if (field.equals("getVodContentSupplierPartnerId")) {
                        return getVodContentSupplierPartnerId();
                    }
                    break;
                case -1817123439:
                    if (field.equals("monitorInbandRating")) {
                        monitorInbandRating();
                        break found;
                    }
                    break;
                case -1781311837:
                    if (field.equals("createCloudRecordingInfoModel")) {
                        // Arg 0 is the Id and arg 1 is the callback. Swapping them throws
                        // ClassCastException.
                        return createCloudRecordingInfoModel((Id) args.__get(0), (Function) args.__get(1));
                    }
                    break;
                case -1776922004:
                    // The override is called directly, so dynamic calls get the same text as a
                    // Java toString call.
                    if (field.equals("toString")) {
                        return toString();
                    }
                    break;
                case -1751686370:
                    if (field.equals("onUpNextInfoFetched")) {
                        onUpNextInfoFetched();
                        break found;
                    }
                    break;
                case -1729925683:
                    if (field.equals("getWatchTv4ArmData")) {
                        return getWatchTv4ArmData();
                    }
                    break;
                case -1672199610:
                    if (field.equals("processActionCompleted")) {
                        // Both args are required in order: the ActionModel first, then the
                        // ActionType.
                        processActionCompleted((ActionModel) args.__get(0), (ActionType) args.__get(1));
                        break found;
                    }
                    break;
                case -1655315882:
                    if (field.equals("isSamePpvOffer")) {
                        return isSamePpvOffer((PpvOfferModel) args.__get(0));
                    }
                    break;
                case -1654811819:
                    if (field.equals("isChannelHd")) {
                        return isChannelHd();
                    }
                    break;
                case -1648922962:
                    if (field.equals("storeInRecentActivities")) {
                        storeInRecentActivities();
                        break found;
                    }
                    break;
                case -1628236586:
                    if (field.equals("getVodAssetId")) {
                        return getVodAssetId();
                    }
                    break;
                case -1620528430:
                    if (field.equals("getActorsList")) {
                        return getActorsList();
                    }
                    break;
                case -1588609849:
                    if (field.equals("getCloudRecordingInfoFetcher")) {
                        return getCloudRecordingInfoFetcher();
                    }
                    break;
                case -1531175605:
                    if (field.equals("createSeasonPassInfoModel")) {
                        // The order is Id, Array, callback. The Array arg is passed on without its
                        // elements being checked.
                        return createSeasonPassInfoModel((Id) args.__get(0), (Array) args.__get(1),
                                (Function) args.__get(2));
                    }
                    break;
                case -1518309575:
                    if (field.equals("hasBookmarkPosition")) {
                        return hasBookmarkPosition();
                    }
                    break;
                case -1504157022:
                    if (field.equals("getImpulsePpvInfoFetcher")) {
                        return getImpulsePpvInfoFetcher();
                    }
                    break;
                case -1422366504:
                    if (field.equals("startRecordingStateMonitor")) {
                        // The recording comes first and its body state second.
                        startRecordingStateMonitor((Recording) args.__get(0), (RecordingBodyState) args.__get(1));
                        break found;
                    }
                    break;
                case -1377838411:
                    if (field.equals("getAvailableEndTime")) {
                        return getAvailableEndTime();
                    }
                    break;
                case -1344382166:
                    if (field.equals("canMonitorRecordingState")) {
                        return canMonitorRecordingState();
                    }
                    break;
                case -1339197855:
                    if (field.equals("getVodProviderId")) {
                        return getVodProviderId();
                    }
                    break;
                case -1329968522:
                    if (field.equals("applyCollectionData")) {
                        applyCollectionData((ICollectionFields) args.__get(0));
                        break found;
                    }
                    break;
                case -1307696276:
                    if (field.equals("populateWithOffer")) {
                        populateWithOffer((Offer) args.__get(0));
                        break found;
                    }
                    break;
                case -1293800558:
                    if (field.equals("updateWithMonitoringQueryResponse")) {
                        updateWithMonitoringQueryResponse((MonitoringQueryResponse) args.__get(0));
                        break found;
                    }
                    break;
                case -1275005105:
                    if (field.equals("createLocatorModel")) {
                        return createLocatorModel((Id) args.__get(0), (Function) args.__get(1));
                    }
                    break;
                case -1246789887:
                    if (field.equals("populateWithRecording")) {
                        populateWithRecording((Recording) args.__get(0));
                        break found;
                    }
                    break;
                case -1114238855:
                    if (field.equals("getTrioObject")) {
                        return getTrioObject();
                    }
                    break;
                case -1044869208:
                    if (field.equals("findImpulsePpvInfo")) {
                        findImpulsePpvInfo();
                        break found;
                    }
                    break;
                case -1023879958:
                    if (field.equals("handleExcitementCriticRatingSearchResponse")) {
                        handleExcitementCriticRatingSearchResponse();
                        break found;
                    }
                    break;
                case -1017737976:
                    if (field.equals("populateWithWatchLiveShow")) {
                        populateWithWatchLiveShow((WatchLiveShow) args.__get(0));
                        break found;
                    }
                    break;
                case -999892663:
                    if (field.equals("getPersistentIconLinkModel")) {
                        return getPersistentIconLinkModel();
                    }
                    break;
                case -956664296:
                    if (field.equals("getVodLocality")) {
                        return getVodLocality();
                    }
                    break;
                case -897868562:
                    if (field.equals("getUpNextData")) {
                        return getUpNextData();
                    }
                    break;
                case -893201869:
                    if (field.equals("isSameChannel")) {
                        return isSameChannel((ChannelSelector) args.__get(0));
                    }
                    break;
                case -884212655:
                    if (field.equals("getScheduledEndTime")) {
                        return getScheduledEndTime();
                    }
                    break;
                case -871850334:
                    if (field.equals("getChannelSourceType")) {
                        return getChannelSourceType();
                    }
                    break;
                case -870625087:
                    if (field.equals("isChannelAdult")) {
                        return isChannelAdult();
                    }
                    break;
                case -855031038:
                    if (field.equals("isChannelRadio")) {
                        return isChannelRadio();
                    }
                    break;
                case -849350002:
                    if (field.equals("isChannelEntitled")) {
                        return isChannelEntitled();
                    }
                    break;
                case -808146833:
                    if (field.equals("isNetworkBased")) {
                        return isNetworkBased();
                    }
                    break;
                case -802982489:
                    if (field.equals("handleMetacriticRatingSearchResponse")) {
                        handleMetacriticRatingSearchResponse();
                        break found;
                    }
                    break;
                case -705363561:
                    if (field.equals("hasPurchaseWindowStart")) {
                        return hasPurchaseWindowStart();
                    }
                    break;
                case -665485653:
                    if (field.equals("createExcitementRatingQueryQuestionAnswer")) {
                        return createExcitementRatingQueryQuestionAnswer((ITrioObject) args.__get(0));
                    }
                    break;
                case -654411937:
                    if (field.equals("isChannelDigital")) {
                        return isChannelDigital();
                    }
                    break;
                case -631617078:
                    if (field.equals("getChannelStbChannelId")) {
                        return getChannelStbChannelId();
                    }
                    break;
                case -595556845:
                    if (field.equals("hasClosedCaptions")) {
                        return hasClosedCaptions();
                    }
                    break;
                case -594142979:
                    if (field.equals("getPartnerStationId")) {
                        return getPartnerStationId();
                    }
                    break;
                case -542174195:
                    if (field.equals("getPpvConsumptionStatus")) {
                        return getPpvConsumptionStatus();
                    }
                    break;
                case -510804831:
                    if (field.equals("isInPast")) {
                        return isInPast();
                    }
                    break;
                case -435758984:
                    if (field.equals("getSocuOffer")) {
                        return getSocuOffer();
                    }
                    break;
                case -390530980:
                    if (field.equals("hasScheduledStartTime")) {
                        return hasScheduledStartTime();
                    }
                    break;
                case -309850737:
                    if (field.equals("findMetacriticRating")) {
                        findMetacriticRating();
                        break found;
                    }
                    break;
                case -280462768:
                    if (field.equals("onCloudRecordingInfoFetched")) {
                        onCloudRecordingInfoFetched();
                        break found;
                    }
                    break;
                case -260497563:
                    if (field.equals("isRepeat")) {
                        return isRepeat();
                    }
                    break;
                case -211992985:
                    if (field.equals("hasActualStartTime")) {
                        return hasActualStartTime();
                    }
                    break;
                case -200409040:
                    if (field.equals("isThreeD")) {
                        return isThreeD();
                    }
                    break;
                case -170385966:
                    if (field.equals("findAvailableRecordings")) {
                        findAvailableRecordings();
                        break found;
                    }
                    break;
                case -167638164:
                    if (field.equals("getPlayNextModel")) {
                        return getPlayNextModel();
                    }
                    break;
                case -138672444:
                    if (field.equals("createScreenArgumentModel")) {
                        // Primitive parameters go through Runtime.toBool or Runtime.toInt instead
                        // of a cast, because args holds boxed values.
                        return createScreenArgumentModel(haxe.lang.Runtime.toBool(args.__get(0)));
                    }
                    break;
                case -123737350:
                    if (field.equals("setUpNextData")) {
                        setUpNextData((ITrioObject) args.__get(0));
                        break found;
                    }
                    break;
                case -117155626:
                    if (field.equals("getRentalExpirationTime")) {
                        return getRentalExpirationTime();
                    }
                    break;
                case -115614448:
                    if (field.equals("getClipMetadataId")) {
                        return getClipMetadataId();
                    }
                    break;
                case -55191463:
                    if (field.equals("setCanBePlayedOnDevice")) {
                        // The flag is converted from the boxed arg before the setter runs. The
                        // setter has no result, so the call yields null.
                        setCanBePlayedOnDevice(haxe.lang.Runtime.toBool(args.__get(0)));
                        break found;
                    }
                    break;
                case -47909789:
                    if (field.equals("getChannelServiceId")) {
                        return getChannelServiceId();
                    }
                    break;
                case -13855726:
                    if (field.equals("getLinearEntitlement")) {
                        return getLinearEntitlement();
                    }
                    break;
                case 5325194:
                    if (field.equals("onBroadbandOffersFetched")) {
                        onBroadbandOffersFetched();
                        break found;
                    }
                    break;
                case 8749995:
                    if (field.equals("onImpulsePpvInfoFetched")) {
                        onImpulsePpvInfoFetched();
                        break found;
                    }
                    break;
                case 18939886:
                    if (field.equals("getCollectionType")) {
                        return getCollectionType();
                    }
                    break;
                case 100480679:
                    if (field.equals("isUhd")) {
                        return isUhd();
                    }
                    break;
                case 206165593:
                    if (field.equals("getScreenFormatIndex")) {
                        return getScreenFormatIndex();
                    }
                    break;
                case 220240417:
                    if (field.equals("markWatched")) {
                        // The boolean arg is converted with Runtime.toBool, just as for
                        // setCanBePlayedOnDevice.
                        markWatched(haxe.lang.Runtime.toBool(args.__get(0)));
                        break found;
                    }
                    break;
                case 239028907:
                    if (field.equals("adjustFirstAiredDateByWatchLiveShow")) {
                        adjustFirstAiredDateByWatchLiveShow();
                        break found;
                    }
                    break;
                case 240453880:
                    if (field.equals("isChannelUhd")) {
                        return isChannelUhd();
                    }
                    break;
                case 312313171:
                    if (field.equals("getBodyId")) {
                        return getBodyId();
                    }
                    break;
                case 349243297:
                    if (field.equals("getProgramStartTime")) {
                        return getProgramStartTime();
                    }
                    break;
                case 349847503:
                    if (field.equals("getBroadbandOffersFetcher")) {
                        return getBroadbandOffersFetcher();
                    }
                    break;
                case 360211897:
                    if (field.equals("isRecordingInProgress")) {
                        return isRecordingInProgress();
                    }
                    break;
                case 412669433:
                    if (field.equals("hasAvailableEndTime")) {
                        return hasAvailableEndTime();
                    }
                    break;
                case 444041594:
                    if (field.equals("isChannelReceived")) {
                        return isChannelReceived();
                    }
                    break;
                case 465323506:
                    if (field.equals("getOverlayAdLinkModel")) {
                        return getOverlayAdLinkModel();
                    }
                    break;
                case 478086668:
                    if (field.equals("getPauseAdLinkModel")) {
                        // The single arg is converted with Runtime.toInt to the int parameter.
                        return getPauseAdLinkModel(haxe.lang.Runtime.toInt(args.__get(0)));
                    }
                    break;
                case 498094705:
                    if (field.equals("setValidateModel")) {
                        setValidateModel((ValidateModel) args.__get(0));
                        break found;
                    }
                    break;
                case 546185508:
                    if (field.equals("isWatched")) {
                        return isWatched();
                    }
                    break;
                case 609591726:
                    if (field.equals("getNextEpisodeScreenArgumentModel")) {
                        return getNextEpisodeScreenArgumentModel();
                    }
                    break;
                case 626410404:
                    if (field.equals("getImpulsePpvInfoModel")) {
                        return getImpulsePpvInfoModel((Offer) args.__get(0), (Function) args.__get(1));
                    }
                    break;
                case 666503029:
                    if (field.equals("applyContentData")) {
                        applyContentData((IContentFields) args.__get(0));
                        break found;
                    }
                    break;
                case 672753898:
                    if (field.equals("populate")) {
                        populate((ITrioObject) args.__get(0));
                        break found;
                    }
                    break;
                case 685296761:
                    if (field.equals("addWatchNowVodAction")) {
                        addWatchNowVodAction();
                        break found;
                    }
                    break;
                case 686233014:
                    if (field.equals("getRecordingId")) {
                        return getRecordingId();
                    }
                    break;
                case 707822754:
                    if (field.equals("logAnalytics")) {
                        logAnalytics();
                        break found;
                    }
                    break;
                case 813096047:
                    if (field.equals("getSeasonPassInfoFetcher")) {
                        return getSeasonPassInfoFetcher();
                    }
                    break;
                case 841083014:
                    if (field.equals("getAutoLaunchAppLinkModel")) {
                        return getAutoLaunchAppLinkModel();
                    }
                    break;
                case 906295189:
                    if (field.equals("hasScheduledEndTime")) {
                        return hasScheduledEndTime();
                    }
                    break;
                case 965866159:
                    if (field.equals("getLiveRecording")) {
                        return getLiveRecording();
                    }
                    break;
                case 1003727625:
                    if (field.equals("getVideoPlaybackModel")) {
                        return getVideoPlaybackModel();
                    }
                    break;
                case 1022914863:
                    if (field.equals("refreshActionList")) {
                        refreshActionList();
                        break found;
                    }
                    break;
                case 1031150337:
                    if (field.equals("isChannelPreWatershed")) {
                        return isChannelPreWatershed();
                    }
                    break;
                case 1187390391:
                    if (field.equals("getPartnerSourceLogoUrl")) {
                        // Both args are converted with Runtime.toInt and kept in the same order.
                        // Swapping them swaps the two int parameters.
                        return getPartnerSourceLogoUrl(haxe.lang.Runtime.toInt(args.__get(0)),
                                haxe.lang.Runtime.toInt(args.__get(1)));
                    }
                    break;
                case 1206823818:
                    if (field.equals("findCriticRating")) {
                        findCriticRating();
                        break found;
                    }
                    break;
                case 1213316632:
                    if (field.equals("getScheduledStartTime")) {
                        return getScheduledStartTime();
                    }
                    break;
                case 1297618056:
                    if (field.equals("isUpNextNew")) {
                        return isUpNextNew();
                    }
                    break;
                case 1319564020:
                    if (field.equals("canSkipClips")) {
                        return canSkipClips();
                    }
                    break;
                case 1329789695:
                    if (field.equals("applyChannelData")) {
                        applyChannelData((Channel) args.__get(0));
                        break found;
                    }
                    break;
                case 1349621003:
                    if (field.equals("processRecordingAvailabilityInfo")) {
                        processRecordingAvailabilityInfo((RecordingList) args.__get(0));
                        break found;
                    }
                    break;
                case 1392816683:
                    if (field.equals("getActualStartTime")) {
                        return getActualStartTime();
                    }
                    break;
                case 1458401954:
                    if (field.equals("isUpNextAdult")) {
                        return isUpNextAdult();
                    }
                    break;
                case 1512671766:
                    if (field.equals("getBoundAppLinkModel")) {
                        return getBoundAppLinkModel();
                    }
                    break;
                case 1534365691:
                    if (field.equals("getPurchaseWindowDuration")) {
                        return getPurchaseWindowDuration();
                    }
                    break;
                case 1536790746:
                    if (field.equals("isChannelDirectTune")) {
                        return isChannelDirectTune();
                    }
                    break;
                case 1551376021:
                    if (field.equals("getUpNextInfoFetcher")) {
                        return getUpNextInfoFetcher();
                    }
                    break;
                case 1593850638:
                    if (field.equals("startNextEpisodeSearch")) {
                        return startNextEpisodeSearch();
                    }
                    break;
                case 1616973034:
                    if (field.equals("handleImpulsePpvResponse")) {
                        handleImpulsePpvResponse();
                        break found;
                    }
                    break;
                case 1734968064:
                    if (field.equals("getChannelAffiliate")) {
                        return getChannelAffiliate();
                    }
                    break;
                case 1744325303:
                    if (field.equals("createBroadbandOffersModel")) {
                        // There are five positional args: an Id, a Date, two more Ids, and then
                        // the callback. The three Ids have the same type, so passing them in the
                        // wrong order is not caught by any cast.
                        return createBroadbandOffersModel((Id) args.__get(0), (Date) args.__get(1),
                                (Id) args.__get(2), (Id) args.__get(3), (Function) args.__get(4));
                    }
                    break;
                case 1760695322:
                    if (field.equals("getProgramEndTime")) {
                        return getProgramEndTime();
                    }
                    break;
                case 1769272155:
                    if (field.equals("getPurchaseWindowStart")) {
                        return getPurchaseWindowStart();
                    }
                    break;
                case 1806060502:
                    if (field.equals("refreshChannelOptions")) {
                        refreshChannelOptions();
                        break found;
                    }
                    break;
                case 1822693698:
                    if (field.equals("getVodOfferId")) {
                        return getVodOfferId();
                    }
                    break;
                case 1852547175:
                    if (field.equals("getLocatorFetcher")) {
                        return getLocatorFetcher();
                    }
                    break;
                case 1885094674:
                    if (field.equals("handleRecordingSearchResponse")) {
                        handleRecordingSearchResponse();
                        break found;
                    }
                    break;
                case 1966314015:
                    if (field.equals("getTmsId")) {
                        return getTmsId();
                    }
                    break;
                case 2061798170:
                    if (field.equals("isIpVod")) {
                        return isIpVod();
                    }
                    break;
                case 2111625722:
                    if (field.equals("createMetacriticRatingQueryQuestionAnswer")) {
                        return createMetacriticRatingQueryQuestionAnswer((ITrioObject) args.__get(0));
                    }
                    break;
                case 2118502437:
                    if (field.equals("createViewWhat")) {
                        return createViewWhat();
                    }
                    break;
                case 2123925592:
                    if (field.equals("applyOfferData")) {
                        applyOfferData((IOfferFields) args.__get(0));
                        break found;
                    }
                    break;
                case 2139751141:
                    if (field.equals("hasProgramStartTime")) {
                        return hasProgramStartTime();
                    }
                    break;
                // No method handled by this class has this hash value, so the name goes straight
                // to the not-found path.
                default:
                    break;
            }
            // This is reached only when the switch was left by a plain break. That happens when no
            // hash matched, or when a hash matched but the name did not.
            notFound = 1;
        }
        // Unknown fields are handed to the superclass
        if (notFound != 0) {
            return super.__hx_invokeField(field, args);
        }
        // This is reached only after a void method ran through break found. Null is its result for
        // the dynamic caller.
        return null;
    }
}
