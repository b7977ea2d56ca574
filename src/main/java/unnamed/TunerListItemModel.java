/*
 * Keeps a content model in step with one video input, for display as a tuner list item. The
 * constructor subscribes handleVideoInputStateChange to the input's change listener. Tuning
 * changes start an on-now offer search or a recording search through mQuery. Remote streaming
 * changes start a known-host search through mRemoteDeviceQuery. Both responses rebuild or annotate
 * mViewModel and then invoke mUpdateCallback. freezeUpdates gates all querying through
 * mIsSuspended, while mIsDirty records that a refresh was skipped or is still pending. Nothing is
 * queried until freezeUpdates(false) is called.
 */
package unnamed;

import com.torvatro.core.pf.quiesce.QuiesceActivityLevel;
import com.torvatro.core.trio.Channel;
import com.torvatro.core.trio.ChannelNumber;
import com.torvatro.core.trio.ITrioObject;
import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.KnownHostItem;
import com.torvatro.core.trio.KnownHostItemList;
import com.torvatro.core.trio.KnownHostItemSearch;
import com.torvatro.core.trio.Offer;
import com.torvatro.core.trio.OfferList;
import com.torvatro.core.trio.Recording;
import com.torvatro.core.trio.RecordingList;
import com.torvatro.core.util.LogLevel;

import haxe.lang.Closure;
import haxe.lang.DynamicObject;
import haxe.lang.EmptyObject;
import haxe.lang.Function;
import haxe.lang.ParamEnum;
import haxe.lang.StringExt;
import haxe.root.Array;
import haxe.root.Std;
import haxe.root.Type;

public class TunerListItemModel extends BaseModel2 implements TunerListItemModelApi
{
	/**
	 * Creates an instance without running the initializer, so every field keeps its Java default,
	 * including a null mInput.
	 */
	public TunerListItemModel(haxe.lang.EmptyObject empty) 
	{
		super(haxe.lang.EmptyObject.EMPTY);
	}
	
	
	public TunerListItemModel(VideoInput videoInput, Function updateCallback) 
	{
		unnamed.TunerListItemModel.__hx_ctor_com_torvatro_uimodels_model_watchvideo_TunerListItemModelImpl(this, videoInput, updateCallback);
	}
	/**
	 * Starts dirty and suspended, so the first freezeUpdates(false) builds a placeholder model and
	 * runs a full refresh; until then nothing is queried.
	 */
	public static void __hx_ctor_com_torvatro_uimodels_model_watchvideo_TunerListItemModelImpl(TunerListItemModel __hx_this, VideoInput videoInput, Function updateCallback) 
	{
		__hx_this.mIsDirty = true;
		__hx_this.mIsSuspended = true;
		__hx_this.mInput = videoInput;
		__hx_this.mUpdateCallback = updateCallback;
		__hx_this.mInput.get_changeListener().add(new Closure(__hx_this, "handleVideoInputStateChange"));
	}
	
	
	/**
	 * Used for reflective construction that skips initialization.
	 */
	public static java.lang.Object __hx_createEmpty() 
	{
		return new unnamed.TunerListItemModel(haxe.lang.EmptyObject.EMPTY);
	}
	
	
	/**
	 * Expects arr[0] to be the VideoInput and arr[1] the update callback, in constructor order.
	 */
	public static java.lang.Object __hx_create(haxe.root.Array arr) 
	{
		return new unnamed.TunerListItemModel(((VideoInput) (arr.__get(0)) ), ((haxe.lang.Function) (arr.__get(1)) ));
	}
	
	
	/**
	 * Dynamic read by name: method names return a closure bound to this instance, field names
	 * return the current value, and any other name is passed to the superclass.
	 */
	@Override
	public java.lang.Object __hx_getField(java.lang.String field, boolean throwErrors, boolean isCheck, boolean handleProperties) 
	{
		switch (field) 
		{
			case "handleVideoInputStateChange":
				return new Closure(this, "handleVideoInputStateChange");
			case "isQueryRunning":
				return new Closure(this, "isQueryRunning");
			case "getInfoCardModel":
				return new Closure(this, "getInfoCardModel");
			case "getVideoInput":
				return new Closure(this, "getVideoInput");
			case "mIsSuspended":
				return this.mIsSuspended;
			case "freezeUpdates":
				return new Closure(this, "freezeUpdates");
			case "updateRemoteOwnerName":
				return new Closure(this, "updateRemoteOwnerName");
			case "createTunerListItemViewModel":
				return new Closure(this, "createTunerListItemViewModel");
			case "handleOnNowSearchResponse":
				return new Closure(this, "handleOnNowSearchResponse");
			case "getViewModel":
				return new Closure(this, "getViewModel");
			case "updateInputInfo":
				return new Closure(this, "updateInputInfo");
			case "createDummyCvm":
				return new Closure(this, "createDummyCvm");
			case "mInput":
				return this.mInput;
			case "mQuery":
				return this.mQuery;
			case "handleOnKnownHostItemResponse":
				return new Closure(this, "handleOnKnownHostItemResponse");
			case "createTrioChannel":
				return new Closure(this, "createTrioChannel");
			case "mRemoteDeviceQuery":
				return this.mRemoteDeviceQuery;
			case "getTunerId":
				return new Closure(this, "getTunerId");
			case "createQuestionAnswer":
				return new Closure(this, "createQuestionAnswer");
			case "getDevice":
				return new Closure(this, "getDevice");
			case "mIsDirty":
				return this.mIsDirty;
			case "mViewModel":
				return this.mViewModel;
			case "mRemoteOwnerTsn":
				return this.mRemoteOwnerTsn;
			case "mUpdateCallback":
				return this.mUpdateCallback;
			case "destroy":
				return new Closure(this, "destroy");
			case "findChannel":
				return new Closure(this, "findChannel");
			default:
				break;
		}
		
		return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
	}
	
	
	/**
	 * Appends this class's own field names first, then lets the superclass add its fields to the
	 * same array.
	 */
	@Override
	public void __hx_getFields(haxe.root.Array<java.lang.String> baseArr) 
	{
		baseArr.push("mIsDirty");
		baseArr.push("mIsSuspended");
		baseArr.push("mRemoteDeviceQuery");
		baseArr.push("mQuery");
		baseArr.push("mRemoteOwnerTsn");
		baseArr.push("mUpdateCallback");
		baseArr.push("mInput");
		baseArr.push("mViewModel");
		super.__hx_getFields(baseArr);
	}
	
	
	/**
	 * Dynamic call by name. Arguments are unpacked from dynargs by position and converted with the
	 * runtime helpers. Void methods break out and return null, while value-returning methods
	 * return their result directly. Unknown names go to the superclass.
	 */
	@Override
	public java.lang.Object __hx_invokeField(java.lang.String field, haxe.root.Array dynargs) 
	{
		boolean callSuper = false;
		switch (field) 
		{
			case "handleVideoInputStateChange":
				this.handleVideoInputStateChange(haxe.lang.Runtime.toInt(dynargs.__get(0)));
				break;
			case "isQueryRunning":
				return this.isQueryRunning();
			case "getInfoCardModel":
				return this.getInfoCardModel();
			case "getVideoInput":
				return this.getVideoInput();
			case "freezeUpdates":
				this.freezeUpdates(haxe.lang.Runtime.toBool(dynargs.__get(0)));
				break;
			case "updateRemoteOwnerName":
				this.updateRemoteOwnerName();
				break;
			case "createTunerListItemViewModel":
				return this.createTunerListItemViewModel(((ITrioObject) (dynargs.__get(0)) ), haxe.lang.Runtime.toInt(dynargs.__get(1)));
			case "handleOnNowSearchResponse":
				this.handleOnNowSearchResponse();
				break;
			case "getViewModel":
				return this.getViewModel();
			case "updateInputInfo":
				this.updateInputInfo();
				break;
			case "createDummyCvm":
				return this.createDummyCvm();
			case "handleOnKnownHostItemResponse":
				this.handleOnKnownHostItemResponse();
				break;
			case "createTrioChannel":
				return this.createTrioChannel(((ChannelChangeRequest) (dynargs.__get(0)) ));
			case "getTunerId":
				return this.getTunerId();
			case "createQuestionAnswer":
				return this.createQuestionAnswer(((ITrioObject) (dynargs.__get(0)) ), ((QuiesceActivityLevel) (dynargs.__get(1)) ));
			case "getDevice":
				return this.getDevice();
			case "destroy":
				return haxe.lang.Runtime.slowCallField(this, field, dynargs);
			case "findChannel":
				return this.findChannel(((ChannelNumber) (dynargs.__get(0)) ), haxe.lang.Runtime.toString(dynargs.__get(1)), haxe.lang.Runtime.toString(dynargs.__get(2)));
			default:
				callSuper = true;
				break;
		}
		
		if (callSuper) 
		{
			return super.__hx_invokeField(field, dynargs);
		}
		
		return null;
	}
	
	
	/**
	 * Dynamic write by name. Booleans and strings are converted through the runtime, and other
	 * fields are cast. The incoming value is returned unchanged.
	 */
	@Override
	public java.lang.Object __hx_setField(java.lang.String field, java.lang.Object value, boolean handleProperties) 
	{
		switch (field) 
		{
			case "mIsSuspended":
				this.mIsSuspended = haxe.lang.Runtime.toBool(value);
				return value;
			case "mInput":
				this.mInput = ((VideoInput) (value) );
				return value;
			case "mQuery":
				this.mQuery = ((Query) (value) );
				return value;
			case "mRemoteDeviceQuery":
				this.mRemoteDeviceQuery = ((Query) (value) );
				return value;
			case "mIsDirty":
				this.mIsDirty = haxe.lang.Runtime.toBool(value);
				return value;
			case "mViewModel":
				this.mViewModel = ((ContentModel) (value) );
				return value;
			case "mRemoteOwnerTsn":
				this.mRemoteOwnerTsn = haxe.lang.Runtime.toString(value);
				return value;
			case "mUpdateCallback":
				this.mUpdateCallback = ((Function) (value) );
				return value;
			default:
				break;
		}
		
		return super.__hx_setField(field, value, handleProperties);
	}
	
	
	/**
	 * The watched input; its change listener drives every refresh and its position in the provider
	 * list gives the tuner id.
	 */
	public VideoInput mInput;
	
	/**
	 * The model shown for this item. It may be a placeholder holding only a channel, and it is
	 * null when suspended after an input change or when no channel can be built.
	 */
	public ContentModel mViewModel;
	
	/**
	 * True while the displayed content may be stale. It is set before a search starts and cleared
	 * only when a search yields a real model or when no search is needed.
	 */
	public boolean mIsDirty;
	
	/**
	 * While true, no query is started; input changes only mark the item dirty.
	 */
	public boolean mIsSuspended;
	
	/**
	 * The pending on-now or recording search; non-null exactly while that search is outstanding,
	 * which isQueryRunning reports.
	 */
	public Query mQuery;
	
	/**
	 * The pending known-host search started for a remote streaming owner.
	 */
	public Query mRemoteDeviceQuery;
	
	/**
	 * Taken from the first parameter of the input's remote streaming peer, and matched against the
	 * part after the colon in each known host's body id.
	 */
	public java.lang.String mRemoteOwnerTsn;
	
	/**
	 * Called with no arguments after mViewModel or its remote-owner details change.
	 */
	public Function mUpdateCallback;
	
	/**
	 * Builds an Offer that carries only the input's channel, so something can be shown before or
	 * without a search result. Returns null when no channel can be built from the input.
	 */
	public ContentModel createDummyCvm() 
	{
		Channel ch = this.createTrioChannel(this.mInput.get_channelId());
		if (ch == null) 
		{
			return null;
		}
		
		Offer dummyOffer = Offer.create();
		// The descriptor audit and the raw field map are both written, following the same pattern
		// used for every field assignment in this class.
		dummyOffer.mDescriptor.auditSetValue(133, ch);
		dummyOffer.mFields.set(133, ch);
		
		return this.createTunerListItemViewModel(((ITrioObject) (dummyOffer) ), this.getTunerId());
	}
	
	
	/**
	 * Every query from this model goes through the shared factory with this class's name as tag
	 * and the standard local query options.
	 */
	public Query createQuestionAnswer(ITrioObject descriptor, QuiesceActivityLevel activityLevel) 
	{
		return QueryFactory2.get_factory().createQuestionAnswer(descriptor, "TunerListItemModel", activityLevel, QueryOptions.STANDARD_LOCAL_QUERY);
	}
	
	
	/**
	 * Turns a channel change request into a Channel. Positional params are [0] major, [1] minor,
	 * [3] station id and [4] set-top-box channel id. A matching channel from the device's channel
	 * model is preferred. Otherwise a new Channel is built from the number plus whichever ids are
	 * present. A null request yields null.
	 */
	public Channel createTrioChannel(ChannelChangeRequest chReq) 
	{
		Channel chObj = null;
		if (chReq != null) 
		{
			java.lang.String stbChannelIdString = haxe.lang.Runtime.toString(chReq.params[4]);
			java.lang.Object[] params = chReq.params;
			java.lang.Object stationId = params[3];
			java.lang.Object minor = params[1];
			int major = haxe.lang.Runtime.toInt(params[0]);
			
			// A missing minor number is passed as -1; for example major 7 with no minor gives
			// ChannelNumber(7, -1).
			ChannelNumber chNum = new ChannelNumber(major, java.lang.Integer.valueOf(haxe.lang.Runtime.eq(minor, null) ? -1 : haxe.lang.Runtime.toInt(minor)));
			java.lang.String stationIdString;
			if (haxe.lang.Runtime.eq(stationId, null)) 
			{
				stationIdString = null;
			}
			else 
			{
				// The station id is formatted as an unsigned 32-bit value
				int stationIdValue = haxe.lang.Runtime.toInt(stationId);
				// For example, a stored int of -1 becomes -1 + 4294967296 = 4294967295 before it
				// is appended to the prefix.
				stationIdString = "tivo:st." + Std.string(stationIdValue < 0 ? stationIdValue + 4.294967296E09 : 0.0 + stationIdValue);
			}
			
			ChannelItemModel channelTmp = this.findChannel(chNum, stationIdString, stbChannelIdString);
			if (channelTmp != null) 
			{
				chObj = channelTmp.getChannel();
			}
			
			// Reached when no device, no channel model or no matching item exists, or when the
			// match had no channel.
			if (chObj == null) 
			{
				chObj = Channel.create();
				chObj.mDescriptor.auditSetValue(203, chNum);
				chObj.mFields.set(203, chNum);
				if (stationIdString != null) 
				{
					Id stationIdObj = new Id(haxe.lang.Runtime.toString(stationIdString));
					chObj.mDescriptor.auditSetValue(206, stationIdObj);
					chObj.mFields.set(206, stationIdObj);
				}
				
				if (stbChannelIdString != null) 
				{
					Id stbChannelIdObj = new Id(haxe.lang.Runtime.toString(stbChannelIdString));
					chObj.mDescriptor.auditSetValue(201, stbChannelIdObj);
					chObj.mFields.set(201, stbChannelIdObj);
				}
				
			}
			
		}
		
		return chObj;
	}
	
	
	/**
	 * Kept as a separate method so the view model construction can be replaced, as the
	 * test_overridable metadata below marks.
	 */
	public ContentModel createTunerListItemViewModel(ITrioObject descriptor, int tunerId) 
	{
		return new TunerListItemViewModelImpl(descriptor, tunerId);
	}
	
	
	/**
	 * Unregisters from the input, then destroys and clears both queries and the view model.
	 * Because each is nulled, a second call skips them.
	 */
	@Override
	public void destroy() 
	{
		this.mInput.get_changeListener().remove(new Closure(this, "handleVideoInputStateChange"));
		if (this.mQuery != null) 
		{
			this.mQuery.destroy();
			this.mQuery = null;
		}
		
		if (this.mRemoteDeviceQuery != null) 
		{
			this.mRemoteDeviceQuery.destroy();
			this.mRemoteDeviceQuery = null;
		}
		
		if (this.mViewModel != null) 
		{
			this.mViewModel.destroy();
			this.mViewModel = null;
		}
		
	}
	
	
	/**
	 * A set-top-box channel id, when given, decides the lookup on its own. Otherwise the full
	 * channel list is scanned for the first entry whose number string equals
	 * channelNumber.toString(), also requiring the station id to match when one is given. Returns
	 * null when no device or channel model exists, or when the matched entry is not a
	 * ChannelItemModel.
	 */
	public ChannelItemModel findChannel(ChannelNumber channelNumber, java.lang.String stationIdString, java.lang.String stbChannelIdString) 
	{
		ChannelItemModel channelItemModel = ((ChannelItemModel) (null) );
		Device device = this.getDevice();
		if (device == null) 
		{
			return null;
		}
		
		ChannelModel channelModel = device.getChannelModelInternal();
		if (channelModel == null) 
		{
			return null;
		}
		
		if (stbChannelIdString != null) 
		{
			Channel2 channel = channelModel.getChannelItemModelByStbChannelIdString(stbChannelIdString);
			if ( ((channel instanceof ChannelItemModel)) ) 
			{
				channelItemModel = ((ChannelItemModel) (channel) );
			}
			else 
			{
				channelItemModel = null;
			}
			
		}
		else 
		{
			haxe.root.Array channels = channelModel.getAllChannelArray();
			if (channels != null) 
			{
				int index = 0;
				while (index < channels.length) 
				{
					Channel2 ch = ((Channel2) (channels.__get(index)) );
					 ++ index;
					java.lang.String channelNumberString = ch.getChannelNumberString();
					if (channelNumberString != null && haxe.lang.Runtime.valEq(channelNumberString, channelNumber.toString()) && (stationIdString == null || haxe.lang.Runtime.valEq(stationIdString, ch.getStationIdString()))) 
					{
						if ( ((ch instanceof ChannelItemModel)) ) 
						{
							channelItemModel = ((ChannelItemModel) (ch) );
						}
						
						// The scan stops at the first match even when that entry is not a
						// ChannelItemModel, so a later matching entry is never returned.
						break;
					}
					
				}
				
			}
			
		}
		
		return channelItemModel;
	}
	
	
	/**
	 * Does nothing when the requested state equals the current one. Freezing cancels both queries.
	 * Cancelling mQuery needs no flag, because mIsDirty is still true from when it started.
	 * Cancelling the remote query sets mIsDirty, so the owner lookup is redone later.
	 */
	public void freezeUpdates(boolean freeze) 
	{
		if ((this.mIsSuspended == freeze)) 
		{
			return ;
		}
		
		this.mIsSuspended = freeze;
		if (freeze) 
		{
			if (this.mQuery != null) 
			{
				this.mQuery.destroy();
				this.mQuery = null;
			}
			
			if (this.mRemoteDeviceQuery != null) 
			{
				this.mRemoteDeviceQuery.destroy();
				this.mRemoteDeviceQuery = null;
				this.mIsDirty = true;
			}
			
			return ;
		}
		
		// On resume a placeholder is shown first. A dirty item then reruns both refresh paths:
		// passing -1 sets every flag bit, since -1 & 7 = 7 and -1 & 8 = 8.
		if (this.mViewModel == null) 
		{
			this.mViewModel = this.createDummyCvm();
		}
		
		if (this.mIsDirty) 
		{
			this.handleVideoInputStateChange(-1);
		}
		
	}
	
	
	/**
	 * Logs an error tagged with the simple class name when no current device exists. For example,
	 * "a.b.TunerListItemModel" yields "TunerListItemModel", and a name without a dot is used whole
	 * because lastIndexOf returns -1 and the substring starts at 0.
	 */
	public Device getDevice() 
	{
		Device retVal = AppContext.getInstanceInternal().getDeviceManagerInternal().getCurrentDeviceInternal();
		if (retVal == null) 
		{
			java.lang.String className = Type.getClassName(Type.getClass(this));
			Logger.feedLogger(LogLevel.ERROR, StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null), "NO DEVICE");
		}
		
		return retVal;
	}
	
	
	/**
	 * Builds a new info card on each call from the current view model, or returns null when there
	 * is none.
	 */
	@Override
	public InfoCardModel getInfoCardModel() 
	{
		if (this.mViewModel != null) 
		{
			return new InfoCardModelImpl(this.mViewModel.createProgramContentViewModel(), java.lang.Boolean.TRUE);
		}
		
		return null;
	}
	
	
	/**
	 * The tuner id is the input's position in the provider's input list, so it changes if that
	 * list is reordered, and it is -1 when the input is not in the list.
	 */
	public int getTunerId() 
	{
		return VideoPlatform.getVideoInputsProvider().get_inputs().indexOf(this.mInput, null);
	}
	
	
	public VideoInput getVideoInput() 
	{
		return this.mInput;
	}
	
	
	/**
	 * Exposes the current content model through the ShowDetailsModel interface, or returns null
	 * when none exists.
	 */
	@Override
	public ShowDetailsModel getViewModel() 
	{
		if (this.mViewModel != null) 
		{
			return this.mViewModel;
		}
		
		return null;
	}
	
	
	/**
	 * Handles both the response and the error of the known-host search. On a host list, the owner
	 * name and friendly name are first set to the raw identifier as a fallback. They are then
	 * refined from the first host whose body id matches. The callback is invoked only on this
	 * path, and the query is destroyed in every case.
	 */
	public void handleOnKnownHostItemResponse() 
	{
		if (this.mViewModel == null) 
		{
			return ;
		}
		
		if ( ((this.mRemoteDeviceQuery.get_response() instanceof KnownHostItemList)) ) 
		{
			this.mViewModel.setRemoteOwnerName(this.mRemoteOwnerTsn);
			this.mViewModel.setRemoteOwnerFriendlyName(this.mRemoteOwnerTsn);
			KnownHostItemList khiList = ((KnownHostItemList) (this.mRemoteDeviceQuery.get_response()) );
			// Each read of the list's hosts is preceded by an audit call for the same field, as
			// with the other list reads in this class.
			khiList.mDescriptor.auditGetValue(1424, khiList.mHasCalled.exists(1424), khiList.mFields.exists(1424));
			
			if ((((haxe.root.Array) (khiList.mFields.get(1424))).length > 0)) 
			{
				khiList.mDescriptor.auditGetValue(1424, khiList.mHasCalled.exists(1424), khiList.mFields.exists(1424));
				
				haxe.root.Array khis = ((haxe.root.Array) (khiList.mFields.get(1424)) );
				java.lang.Object tmp = null;
				{
					int index = 0;
					while (index < khis.length) 
					{
						KnownHostItem khi = ((KnownHostItem) (khis.__get(index)) );
						 ++ index;
						KnownHostItemWrapper khiWrapper = new KnownHostItemWrapper(khi);
						if (khiWrapper.getBodyId() == null) 
						{
							continue;
						}
						
						// The body id has the form "<prefix>:<tsn>"
						haxe.root.Array bodyIdParts = haxe.lang.StringExt.split(khiWrapper.getBodyId(), ":");
						// Only ids with exactly one colon can match; for example "x:123" splits
						// into ["x", "123"] and matches the identifier "123", while "x:y:123" is
						// skipped.
						if (( bodyIdParts.length == 2 ) && haxe.lang.Runtime.valEq(bodyIdParts.__get(1), this.mRemoteOwnerTsn)) 
						{
							tmp = khiWrapper;
							break;
						}
						
					}
					
				}
				
				KnownHostItemWrapper foundKhi = ((KnownHostItemWrapper) (tmp) );
				if (foundKhi != null) 
				{
					this.mViewModel.setRemoteOwnerFriendlyName(foundKhi.getFriendlyName());
					this.mViewModel.setRemoteOwnerProductName(foundKhi.getProductName());
					this.mViewModel.setRemoteOwnerImageUrl(foundKhi.getImageUrl(150, 200));
				}
				
			}
			else 
			{
				haxe.lang.Runtime.callField(Logger.get(), "log", new haxe.root.Array(new java.lang.Object[]{LogLevel.INFO, "TunerListItemModel", "handleOnKnownHostItemResponse() returning b/c known host list is empty!"}));
			}
			
			this.mUpdateCallback.__hx_invoke0_o();
		}
		else if (this.mRemoteDeviceQuery.get_isError()) 
		{
			java.lang.String className = Type.getClassName(Type.getClass(this));
			Logger.feedLogger(LogLevel.ERROR, StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null), "Search failed: " + Std.string(this.mRemoteDeviceQuery.get_response()));
		}
		
		if (this.mRemoteDeviceQuery != null) 
		{
			this.mRemoteDeviceQuery.destroy();
			this.mRemoteDeviceQuery = null;
		}
		
	}
	
	
	/**
	 * Registered for both the response and the error signal of mQuery. The old model is destroyed
	 * first, and the first offer or first recording in the result becomes the new model.
	 */
	public void handleOnNowSearchResponse() 
	{
		if (this.mViewModel != null) 
		{
			this.mViewModel.destroy();
			this.mViewModel = null;
		}
		
		if ( ((this.mQuery.get_response() instanceof OfferList)) ) 
		{
			OfferList offerList = ((OfferList) (this.mQuery.get_response()) );
			offerList.mDescriptor.auditGetValue(1320, offerList.mHasCalled.exists(1320), offerList.mFields.exists(1320));
			
			if ((((haxe.root.Array) (offerList.mFields.get(1320))).length > 0)) 
			{
				offerList.mDescriptor.auditGetValue(1320, offerList.mHasCalled.exists(1320), offerList.mFields.exists(1320));
				Offer offer = ((Offer) (((haxe.root.Array) (offerList.mFields.get(1320))).__get(0)) );
				this.mViewModel = this.createTunerListItemViewModel(((ITrioObject) (offer) ), this.getTunerId());
			}
			
		}
		else if ( ((this.mQuery.get_response() instanceof RecordingList)) ) 
		{
			RecordingList recordingList = ((RecordingList) (this.mQuery.get_response()) );
			recordingList.mDescriptor.auditGetValue(143, recordingList.mHasCalled.exists(143), recordingList.mFields.exists(143));
			
			if ((((haxe.root.Array) (recordingList.mFields.get(143))).length > 0)) 
			{
				recordingList.mDescriptor.auditGetValue(143, recordingList.mHasCalled.exists(143), recordingList.mFields.exists(143));
				Recording rec = ((Recording) (((haxe.root.Array) (recordingList.mFields.get(143))).__get(0)) );
				this.mViewModel = this.createTunerListItemViewModel(((ITrioObject) (rec) ), this.getTunerId());
			}
			
		}
		else if (this.mQuery.get_isError()) 
		{
			java.lang.String className = Type.getClassName(Type.getClass(this));
			Logger.feedLogger(LogLevel.ERROR, StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null), "Search failed: " + Std.string(this.mQuery.get_response()));
		}
		
		// With no usable result, a placeholder is shown and the item stays dirty, so the next
		// resume retries. A real result clears the dirty flag.
		if (this.mViewModel == null) 
		{
			this.mViewModel = this.createDummyCvm();
			this.mIsDirty = true;
		}
		else 
		{
			this.mIsDirty = false;
		}
		
		if (this.mQuery != null) 
		{
			this.mQuery.destroy();
			this.mQuery = null;
		}
		
		// The callback runs after every outcome, including errors, so the list always redraws.
		this.mUpdateCallback.__hx_invoke0_o();
	}
	
	
	// Flags 0x1-0x4 refresh the tuned content, 0x8 refreshes the remote streaming owner
	public void handleVideoInputStateChange(int changedFlags) 
	{
		// changedFlags is a bit set; a value such as 9 (0x1 | 0x8) triggers both updates, content
		// first.
		if ((((changedFlags & 7) != 0))) 
		{
			this.updateInputInfo();
		}
		
		if ((((changedFlags & 8) != 0))) 
		{
			this.updateRemoteOwnerName();
		}
		
	}
	
	
	/**
	 * True only while an on-now or recording search is outstanding.
	 */
	public boolean isQueryRunning() 
	{
		return this.mQuery != null;
	}
	
	
	/**
	 * Skipped while the model shows a remote owner, so a remote stream's details are not replaced
	 * by local content. Otherwise any running search is cancelled and the item is marked dirty.
	 * When suspended, the model is also dropped, and the refresh waits for resume.
	 */
	public void updateInputInfo() 
	{
		if (( this.mViewModel != null ) && ( this.mViewModel.getRemoteOwnerName() != null )) 
		{
			return ;
		}
		
		this.mIsDirty = true;
		if (this.mQuery != null) 
		{
			this.mQuery.destroy();
			this.mQuery = null;
		}
		
		if (this.mIsSuspended) 
		{
			if (this.mViewModel != null) 
			{
				this.mViewModel.destroy();
				this.mViewModel = null;
			}
			
			return ;
		}
		
		Device currentDevice = this.getDevice();
		if (currentDevice == null) 
		{
			return ;
		}
		
		Id mindId = new Id(haxe.lang.Runtime.toString(currentDevice.getBodyId()));
		ITrioObject offerSearch = null;
		// Action index 2 carries a recording action in its first parameter; every other action is
		// treated as tuned to a channel and searched by what is on now.
		VideoInputAction action = this.mInput.get_action();
		if (action.index != 2) 
		{
			Channel ch = this.createTrioChannel(this.mInput.get_channelId());
			if (ch != null) 
			{
				offerSearch = OfferSearchFactory.createOnNowOfferSearch(mindId, ch, TimeUtil.getNowTime());
			}
			else 
			{
				// Without a channel, an existing model is dropped and listeners notified; when
				// there is no model, nothing changes visibly.
				if (( this.mViewModel != null )) 
				{
					if (this.mViewModel != null) 
					{
						this.mViewModel.destroy();
						this.mViewModel = null;
					}
					
					this.mUpdateCallback.__hx_invoke0_o();
				}
				
				offerSearch = null;
			}
			
		}
		else 
		{
			RecordingAction recAction = ((RecordingAction) (action.params[0]) );
			if (recAction.index == 0) 
			{
				java.lang.String recordingIdString = haxe.lang.Runtime.toString(recAction.params[0]);
				// Searching is skipped when the current model already shows the same recording id.
				if (this.mViewModel == null || !haxe.lang.Runtime.valEq(this.mViewModel.getRecordingId(), recordingIdString)) 
				{
					offerSearch = OfferSearchFactory.buildRecordingSearchByRecordingId(new Id(haxe.lang.Runtime.toString(recordingIdString)), mindId);
				}
				else 
				{
					offerSearch = null;
				}
				
			}
			else 
			{
				offerSearch = null;
			}
			
		}
		
		// Both signals go to the same handler, which decides between success and error by
		// inspecting the response.
		if (offerSearch != null) 
		{
			this.mQuery = this.createQuestionAnswer(offerSearch, QuiesceActivityLevel.BACKGROUND);
			this.mQuery.get_responseSignal().add(new Closure(this, "handleOnNowSearchResponse"));
			this.mQuery.get_errorSignal().add(new Closure(this, "handleOnNowSearchResponse"));
			this.mQuery.start(null, null);
		}
		else 
		{
			// No search was needed, so the current state counts as up to date.
			this.mIsDirty = false;
		}
		
	}
	
	
	/**
	 * Cancels any pending owner lookup, then reads the owner identifier from the input's remote
	 * streaming peer. Work is done only when a model exists and its owner name differs from the
	 * new identifier. When suspended, it only marks the item dirty for the resume refresh.
	 */
	public void updateRemoteOwnerName() 
	{
		if (this.mRemoteDeviceQuery != null) 
		{
			this.mRemoteDeviceQuery.destroy();
			this.mRemoteDeviceQuery = null;
		}
		
		if (this.mIsSuspended) 
		{
			this.mIsDirty = true;
			return ;
		}
		
		this.mRemoteOwnerTsn = null;
		if (( this.mInput.get_remoteStreamingPeer() != null )) 
		{
			ParamEnum rstp = this.mInput.get_remoteStreamingPeer();
			if (rstp != null) 
			{
				this.mRemoteOwnerTsn = haxe.lang.Runtime.toString(rstp.params[0]);
			}
			
		}
		
		if (( this.mViewModel != null )) 
		{
			if (!haxe.lang.Runtime.valEq(this.mViewModel.getRemoteOwnerName(), this.mRemoteOwnerTsn)) 
			{
				// The remote peer is gone, so the model is reset to a channel-only placeholder and
				// listeners are told immediately.
				if (this.mRemoteOwnerTsn == null) 
				{
					if (this.mViewModel != null) 
					{
						this.mViewModel.destroy();
						this.mViewModel = null;
					}
					
					this.mViewModel = this.createDummyCvm();
					this.mUpdateCallback.__hx_invoke0_o();
					return ;
				}
				else 
				{
					// The owner name is applied only later, in handleOnKnownHostItemResponse, and
					// only when the search returns a host list.
					KnownHostItemSearch search = OfferSearchFactory.createKnownHostItemSearch("_tivo-mindrpc._tcp", "_tivo-videos._tcp");
					if (search != null) 
					{
						this.mRemoteDeviceQuery = this.createQuestionAnswer(search, QuiesceActivityLevel.BACKGROUND);
						this.mRemoteDeviceQuery.get_responseSignal().add(new Closure(this, "handleOnKnownHostItemResponse"));
						this.mRemoteDeviceQuery.get_errorSignal().add(new Closure(this, "handleOnKnownHostItemResponse"));
						this.mRemoteDeviceQuery.start(null, null);
					}
					
				}
				
			}
			
		}
		
	}
	
	
	public static Object __meta__;
	
	public static java.lang.String CN;
	
	/**
	 * Adds a test_overridable entry to the metadata of the two factory methods,
	 * createQuestionAnswer and createTunerListItemViewModel.
	 */
	static 
	{
		DynamicObject questionAnswerMeta = new DynamicObject(new java.lang.String[]{"test_overridable"}, new java.lang.Object[]{null}, new java.lang.String[0], new double[0]);
		DynamicObject viewModelMeta = new DynamicObject(new java.lang.String[]{"test_overridable"}, new java.lang.Object[]{null}, new java.lang.String[0], new double[0]);
		DynamicObject fieldsMeta = new DynamicObject(new java.lang.String[]{"createQuestionAnswer", "createTunerListItemViewModel"}, new java.lang.Object[]{questionAnswerMeta, viewModelMeta}, new java.lang.String[0], new double[0]);
		__meta__ = new DynamicObject(new java.lang.String[]{"fields"}, new java.lang.Object[]{fieldsMeta}, new java.lang.String[0], new double[0]);
		CN = "TunerListItemModel";
	}
	
}
