/*
 * Fetches direct-tune instructions for one body id and uses them to fill in channels. start()
 * builds a DirectTuneInstructionsGet request, wraps it in a query and wires the query's response
 * and error signals to the two handlers. It then either hands off to the cache getter or starts
 * the query at once. Cached and live responses both end in
 * handleDirectTuneInstructionsGetQueryResponseInternal, which stores the configuration array that
 * mergeDirectTuneInfoIntoChannel later reads and then notifies the model listener. The __hx_
 * members expose the fields and methods by name for dynamic access.
 */
package unnamed;

import com.torvatro.core.trio.Channel;
import com.torvatro.core.trio.ChannelNetworkInfo;
import com.torvatro.core.trio.ChannelNetworkInfoDirectTuneUiDestinationId;
import com.torvatro.core.trio.ChannelNumber;
import com.torvatro.core.trio.DirectTuneApplication;
import com.torvatro.core.trio.DirectTuneApplicationReference;
import com.torvatro.core.trio.DirectTuneAssociation;
import com.torvatro.core.trio.DirectTuneChannelAssociation;
import com.torvatro.core.trio.DirectTuneConfiguration;
import com.torvatro.core.trio.DirectTuneInstructions;
import com.torvatro.core.trio.DirectTuneInstructionsGet;
import com.torvatro.core.trio.DirectTuneUiDestinationIdAppReference;
import com.torvatro.core.trio.ITrioObject;
import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.StreamingDeviceType;
import com.torvatro.core.trio.TrioObject;
import com.torvatro.core.util.Asserts;
import com.torvatro.core.util.LogLevel;
import com.torvatro.uimodels.model.persistentquerycache.ApiObjectName;
import com.torvatro.uimodels.model.persistentquerycache.CallbackGroupName;

import haxe.lang.Closure;
import haxe.lang.DynamicObject;
import haxe.lang.EmptyObject;
import haxe.lang.HxObject;
import haxe.lang.StringExt;
import haxe.root.Array;
import haxe.root.Date;
import haxe.root.Std;
import haxe.root.Type;

import java.util.GregorianCalendar;

public class DirectTuneModelImpl extends HxObject implements UpdateListener, DirectTuneOfferModel
{
	/**
	 * Configurations from the last instructions response. Starts empty, and becomes null if a
	 * response lacks field 1184; mergeDirectTuneInfoIntoChannel copes with both cases.
	 */
	public Array<DirectTuneConfiguration> mDirectTuneConfigInstructions;
	/**
	 * Set only by start(), and replaced on each call. onContinueStart and the response handler
	 * dereference it, so start() must have run before either of them.
	 */
	public Query mDirectTuneInstructionGetQuery;
	/**
	 * May be null; every notification checks for it first.
	 */
	public ModelListener3 mModelListener;
	/**
	 * Cache getter from onInitialize. When it is set, start() asks it for a cached copy instead of
	 * starting the query directly.
	 */
	public ModelInitParams mResponseGetter = null;
	/**
	 * Cache setter from onRefreshObject. It receives live instruction responses and is told when
	 * the query fails.
	 */
	public ModelInitParams mResponseSetter = null;
	/**
	 * Fetched at construction. If it is null, the model never registers itself as a cache
	 * listener.
	 */
	public PersistentQueryCacheManager mPQCM;

	/**
	 * Passed as the query's tag in start().
	 */
	public static String TAG = "DirectTuneModelImpl";
	public static DebugEnvironment gDebugEnv;
	public Id mBodyId;

	public DirectTuneModelImpl(String bodyId)
	{
		__hx_ctor_com_torvatro_uimodels_model_channel_DirectTuneModelImpl(this, bodyId);
	}

	/**
	 * Leaves every field at its Java default and registers nothing with the cache manager;
	 * __hx_createEmpty uses it.
	 */
	public DirectTuneModelImpl(EmptyObject empty)
	{
	}

	/**
	 * Starts with an empty configuration array, so merging before any response finds nothing to
	 * match. The model registers itself for DIRECT_TUNE_INSTRUCTIONS in CHANNEL_SEARCH_GROUP only
	 * when a cache manager exists.
	 */
	public static void __hx_ctor_com_torvatro_uimodels_model_channel_DirectTuneModelImpl(DirectTuneModelImpl o, String bodyId)
	{
		o.mResponseGetter = null;
		o.mResponseSetter = null;
		o.mDirectTuneConfigInstructions = new Array<DirectTuneConfiguration>(new DirectTuneConfiguration[0]);
		o.mBodyId = new Id(haxe.lang.Runtime.toString(bodyId));
		o.mPQCM = AppContext.getInstanceInternal().getPersistentQueryCacheManager();
		if (o.mPQCM != null)
		{
			o.mPQCM.setListener(CallbackGroupName.CHANNEL_SEARCH_GROUP, ApiObjectName.DIRECT_TUNE_INSTRUCTIONS, o);
		}
	}

	/**
	 * Does the same work as stop().
	 */
	@Override
	public void destroy()
	{
		this.destroyDirectTuneInstructionQuery();
	}

	public void destroyDirectTuneInstructionQuery()
	{
		// The cleanup is handed to the core thread instead of being done on the calling thread.
		CoreThreadDispatcher.transferToCoreThread(new DirectTuneQueryCleanup(this));
	}

	public void handleDirectTuneInstructionsGetQueryError()
	{
		// The short class name is the text after the last dot. For "a.b.DirectTuneModelImpl",
		// lastIndexOf gives 3, and substr from 4 yields "DirectTuneModelImpl". With no dot, -1 + 1
		// = 0 keeps the whole name.
		String fullClassName = Type.getClassName(Type.getClass(this));
		String className = StringExt.substr(fullClassName, (StringExt.lastIndexOf(fullClassName, ".", null) + 1), null);
		Logger.feedLogger(LogLevel.INFO, className, "DirectTuneInstructionsGet gets error!!");
		if (this.mResponseSetter != null)
		{
			// Reports the failure to the cache setter before the listener receives onModelError
			// with a null argument.
			this.mResponseSetter.failedToUpdate(true);
		}
		if (this.mModelListener != null)
		{
			this.mModelListener.onModelError(null);
		}
	}

	/**
	 * Live responses of any type go through the internal handler. Only DirectTuneInstructions are
	 * passed on to the setter, so only those are handed to the cache.
	 */
	public void handleDirectTuneInstructionsGetQueryResponse()
	{
		this.handleDirectTuneInstructionsGetQueryResponseInternal(this.mDirectTuneInstructionGetQuery.get_response());
		if (!(this.mResponseSetter == null) && this.mDirectTuneInstructionGetQuery.get_response() instanceof DirectTuneInstructions)
		{
			this.mResponseSetter.setObject(this.mDirectTuneInstructionGetQuery.get_response(), null);
		}
	}

	/**
	 * Shared by the live and cached paths. A response that is not DirectTuneInstructions leaves
	 * the stored configurations untouched, logs 0 channels and still calls onModelReady.
	 */
	public void handleDirectTuneInstructionsGetQueryResponseInternal(QueryResponse response)
	{
		int numOfChannels = 0;
		if (response instanceof DirectTuneInstructions)
		{
			DirectTuneInstructions instructions = ((DirectTuneInstructions) (response));
			// Each field read here is preceded by auditGetValue on the owner's descriptor, passing
			// whether the field was flagged in mHasCalled and whether it exists in mFields.
			instructions.mDescriptor.auditGetValue(1184, instructions.mHasCalled.exists(1184), instructions.mFields.exists(1184));
			this.mDirectTuneConfigInstructions = ((Array<DirectTuneConfiguration>) (instructions.mFields.get(1184)));
			if (this.mDirectTuneConfigInstructions != null)
			{
				numOfChannels = this.mDirectTuneConfigInstructions.length;
			}
		}
		String fullClassName = Type.getClassName(Type.getClass(this));
		String className = StringExt.substr(fullClassName, (StringExt.lastIndexOf(fullClassName, ".", null) + 1), null);
		Logger.feedLogger(LogLevel.INFO, className, "DirectTuneInstructions has " + Std.string(numOfChannels) + " channels");
		if (this.mModelListener != null)
		{
			this.mModelListener.onModelReady();
		}
	}

	public boolean isDummyDirectTuneChannel(Channel channel)
	{
		// A dummy direct-tune channel carries none of the fields 188, 206 and 205
		channel.mHasCalled.set(188, Boolean.TRUE);
		// Every field is flagged in mHasCalled before it is read. Later fields are read only when
		// the earlier ones are null, so a channel that has 188 set flags and reads only 188.
		boolean lacksFirstField = channel.mFields.get(188) == null;
		boolean lacksSecondField = false;
		boolean lacksThirdField = false;
		if (lacksFirstField)
		{
			channel.mHasCalled.set(206, Boolean.TRUE);
			lacksSecondField = channel.mFields.get(206) == null;
			if (lacksSecondField)
			{
				channel.mHasCalled.set(205, Boolean.TRUE);
				lacksThirdField = channel.mFields.get(205) == null;
			}
		}
		return lacksFirstField && lacksSecondField && lacksThirdField;
	}

	@Override
	public void mergeDirectTuneInfoIntoChannel(Channel channel)
	{
		// A channel is changed only when it is dummy and holds a channel number in field 203; any
		// other channel comes back untouched.
		boolean isDummyDirectTuneChannel = this.isDummyDirectTuneChannel(channel);
		boolean hasChannelNumberField = false;
		if (isDummyDirectTuneChannel)
		{
			channel.mHasCalled.set(203, Boolean.TRUE);
			hasChannelNumberField = channel.mFields.get(203) != null;
		}
		if (isDummyDirectTuneChannel && hasChannelNumberField)
		{
			int index = 0;
			Array<DirectTuneConfiguration> configs = this.mDirectTuneConfigInstructions;
			// A null or empty configuration array skips the loop entirely. The loop has no break,
			// so every configuration is examined.
			while (configs != null && index < configs.length)
			{
				DirectTuneConfiguration directTuneConfig = configs.__get(index);
				++index;
				directTuneConfig.mDescriptor.auditGetValue(1180, directTuneConfig.mHasCalled.exists(1180), directTuneConfig.mFields.exists(1180));
				DirectTuneAssociation association = ((DirectTuneAssociation) (directTuneConfig.mFields.get(1180)));
				// Configurations whose association is not a channel association are skipped.
				if (association instanceof DirectTuneChannelAssociation)
				{
					directTuneConfig.mDescriptor.auditGetValue(1180, directTuneConfig.mHasCalled.exists(1180), directTuneConfig.mFields.exists(1180));
					DirectTuneChannelAssociation directTuneChannel = ((DirectTuneChannelAssociation) (directTuneConfig.mFields.get(1180)));
					directTuneChannel.mDescriptor.auditGetValue(1179, directTuneChannel.mHasCalled.exists(1179), directTuneChannel.mFields.exists(1179));
					// Numbers are matched by their string forms. For example, a configuration
					// number and a channel number that both print as "702" match.
					String directTuneChannelNumber = ((ChannelNumber) (directTuneChannel.mFields.get(1179))).toString();
					channel.mDescriptor.auditGetValue(203, channel.mHasCalled.exists(203), channel.mFields.exists(203));
					String channelDtChannelNumber = ((ChannelNumber) (channel.mFields.get(203))).toString();
					if (haxe.lang.Runtime.valEq(directTuneChannelNumber, channelDtChannelNumber))
					{
						directTuneConfig.mDescriptor.auditGetValue(1125, directTuneConfig.mHasCalled.exists(1125), directTuneConfig.mFields.exists(1125));
						DirectTuneApplication directTuneApplication = ((DirectTuneApplication) (directTuneConfig.mFields.get(1125)));
						directTuneApplication.mDescriptor.auditGetValue(985, directTuneApplication.mHasCalled.exists(985), directTuneApplication.mFields.exists(985));
						DirectTuneApplicationReference appReference = ((DirectTuneApplicationReference) (directTuneApplication.mFields.get(985)));
						// A match whose application reference is of any other type changes
						// nothing.
						if (appReference instanceof DirectTuneUiDestinationIdAppReference)
						{
							// The new network info receives the UI destination id (1010), the
							// association's 152 value, the association's 1178 value stored under
							// 493, and the configuration's 1009 array. A null 152 or 1178 stays
							// null instead of being converted.
							TrioObject networkInfo = ChannelNetworkInfoDirectTuneUiDestinationId.create();
							directTuneConfig.mDescriptor.auditGetValue(1125, directTuneConfig.mHasCalled.exists(1125), directTuneConfig.mFields.exists(1125));
							DirectTuneApplication application = ((DirectTuneApplication) (directTuneConfig.mFields.get(1125)));
							application.mDescriptor.auditGetValue(985, application.mHasCalled.exists(985), application.mFields.exists(985));
							DirectTuneUiDestinationIdAppReference destinationReference = ((DirectTuneUiDestinationIdAppReference) (application.mFields.get(985)));
							destinationReference.mDescriptor.auditGetValue(1010, destinationReference.mHasCalled.exists(1010), destinationReference.mFields.exists(1010));
							Id uiDestinationId = ((Id) (destinationReference.mFields.get(1010)));
							networkInfo.mDescriptor.auditSetValue(1010, uiDestinationId);
							networkInfo.mFields.set(1010, uiDestinationId);
							Object channelNameValue = directTuneChannel.mFields.get(152);
							String channelName = (channelNameValue == null ? null : haxe.lang.Runtime.toString(channelNameValue));
							networkInfo.mDescriptor.auditSetValue(152, channelName);
							networkInfo.mFields.set(152, channelName);
							Object serviceTypeValue = directTuneChannel.mFields.get(1178);
							String serviceType = (serviceTypeValue == null ? null : haxe.lang.Runtime.toString(serviceTypeValue));
							networkInfo.mDescriptor.auditSetValue(493, serviceType);
							networkInfo.mFields.set(493, serviceType);
							directTuneConfig.mDescriptor.auditGetValue(1009, directTuneConfig.mHasCalled.exists(1009), directTuneConfig.mFields.exists(1009));
							// The same array object is stored in the network info, so the
							// configuration and the channel share it.
							Array imageUrls = ((Array) (directTuneConfig.mFields.get(1009)));
							networkInfo.mDescriptor.auditSetValue(1009, imageUrls);
							networkInfo.mFields.set(1009, imageUrls);
							// A fresh list replaces any existing field 175. If two configurations
							// match, the second one overwrites the first, and the channel ends
							// with only the last match's network info.
							Array<ChannelNetworkInfo> networkInfoList = new Array<ChannelNetworkInfo>(new ChannelNetworkInfo[0]);
							channel.mDescriptor.auditSetValue(175, networkInfoList);
							channel.mFields.set(175, networkInfoList);
							channel.mDescriptor.auditGetValue(175, channel.mHasCalled.exists(175), channel.mFields.exists(175));
							((Array) (channel.mFields.get(175))).push(networkInfo);
							// Field 179 is cleared and its requested flag dropped, so the field no
							// longer reads as set.
							channel.mDescriptor.clearField(channel, 179);
							channel.mHasCalled.remove(179);
							// Field 185 is set to true to mark the channel as filled from
							// direct-tune data.
							Boolean consolidatedChannel = Boolean.TRUE;
							channel.mDescriptor.auditSetValue(185, consolidatedChannel);
							channel.mFields.set(185, consolidatedChannel);
							// Fields 171 and 196 both receive the string form of the association's
							// field 1050.
							directTuneChannel.mDescriptor.auditGetValue(1050, directTuneChannel.mHasCalled.exists(1050), directTuneChannel.mFields.exists(1050));
							String displayName = haxe.lang.Runtime.toString(directTuneChannel.mFields.get(1050));
							channel.mDescriptor.auditSetValue(171, displayName);
							channel.mFields.set(171, displayName);
							directTuneChannel.mDescriptor.auditGetValue(1050, directTuneChannel.mHasCalled.exists(1050), directTuneChannel.mFields.exists(1050));
							String callSign = haxe.lang.Runtime.toString(directTuneChannel.mFields.get(1050));
							channel.mDescriptor.auditSetValue(196, callSign);
							channel.mFields.set(196, callSign);
						}
					}
				}
			}
		}
	}

	/**
	 * The flag is ignored; every call rebuilds and restarts the query.
	 */
	@Override
	public void onCacheModelStartOrRefresh(boolean onCache)
	{
		this.start();
	}

	/**
	 * Cached objects skip the setter, so they are not written back to the cache. A non-ITrioObject
	 * is logged through Asserts before the cast.
	 */
	@Override
	public void onCachedObject(QueryResponse response)
	{
		if (!(response instanceof ITrioObject))
		{
			Asserts.INTERNAL_log(2, new DynamicObject(new String[] {"className", "fileName", "methodName"}, new Object[] {"com.torvatro.uimodels.model.channel.DirectTuneModelImpl", "DirectTuneModelImpl.hx", "onCachedObject"}, new String[] {"lineNumber"}, new double[] {106.0}));
		}
		this.handleDirectTuneInstructionsGetQueryResponseInternal(((ITrioObject) (response)));
	}

	/**
	 * Starts the query built by the most recent start() with no arguments.
	 */
	public void onContinueStart()
	{
		this.mDirectTuneInstructionGetQuery.start(null, null);
	}

	@Override
	public void onInitialize(ModelInitParams getter)
	{
		// Takes effect on the next start(); a query already running is not affected.
		this.mResponseGetter = getter;
	}

	@Override
	public void onRefreshObject(ModelInitParams setter, @SuppressWarnings("unused") String callbackId)
	{
		// The setter must be stored before the query starts, so that the response handler can
		// forward the result to it. callbackId is not used.
		this.mResponseSetter = setter;
		this.onContinueStart();
	}

	/**
	 * Only CHANNEL_LINEUP, the event it is registered for, restarts the query and returns true.
	 * Any other event is declined.
	 */
	@Override
	public boolean periodicRefresh(CallbackPolicyEvent callbackEvent)
	{
		if (callbackEvent == CallbackPolicyEvent.CHANNEL_LINEUP)
		{
			this.start();
			return true;
		}
		return false;
	}

	@Override
	public void setListener(ModelListener3 listener)
	{
		this.mModelListener = listener;
	}

	@Override
	public void start()
	{
		// The request time is in whole seconds. For example, 5,000,750 ms gives 5000.75, which
		// truncates to 5000 and is sent as "5000".
		Date nowTime = TimeUtil.getNowTime();
		// The local calendar is built lazily from the UTC one
		if (nowTime.calendar == null)
		{
			nowTime.calendar = new GregorianCalendar();
			nowTime.calendar.setTimeInMillis(nowTime.utcCalendar.getTimeInMillis());
		}
		double tmp = haxe.lang.Runtime.toDouble(nowTime.calendar.getTimeInMillis());
		String time = Std.string(((int) (tmp / 1000.0)));
		String appVersion = AppContext.getInstanceInternal().getApplicationModel().getApplicationInfo().getApplicationVersionString();
		DirectTuneInstructionsGet q = DirectTuneInstructionsGet.create(this.mBodyId, time, appVersion, false);
		StreamingDeviceType streamingDeviceType = StreamingDeviceUtil.getStreamingDeviceTypeForUi();
		// Field 425 of the request carries the UI's streaming device type.
		q.mDescriptor.auditSetValue(425, streamingDeviceType);
		q.mFields.set(425, streamingDeviceType);
		// A new query replaces mDirectTuneInstructionGetQuery on every call.
		this.mDirectTuneInstructionGetQuery = QueryFactory2.get_factory().createQuestionAnswer(q, DirectTuneModelImpl.TAG, null, QueryOptions.STANDARD_LONG_REMOTE_QUERY);
		// These closures name the methods that __hx_invokeField dispatches to when the signals
		// fire.
		this.mDirectTuneInstructionGetQuery.get_responseSignal().add(new Closure(this, "handleDirectTuneInstructionsGetQueryResponse"));
		this.mDirectTuneInstructionGetQuery.get_errorSignal().add(new Closure(this, "handleDirectTuneInstructionsGetQueryError"));
		// With a getter present, the query is started only when onContinueStart is reached, as
		// onRefreshObject does; without one, it starts right away.
		if (this.mResponseGetter != null)
		{
			this.mResponseGetter.fetchCacheIfExists(this.mBodyId);
		}
		else
		{
			this.onContinueStart();
		}
	}

	@Override
	public void stop()
	{
		this.destroyDirectTuneInstructionQuery();
	}

	/**
	 * Field names return the current value, and method names return a closure bound to this.
	 * Unknown names fall through to the superclass.
	 */
	@Override
	public Object __hx_getField(String field, @SuppressWarnings("hiding") boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		switch ((field))
		{
			case "setListener":
			{
				return new Closure(this, "setListener");
			}
			case "mResponseSetter":
			{
				return this.mResponseSetter;
			}
			case "onInitialize":
			{
				return new Closure(this, "onInitialize");
			}
			case "mergeDirectTuneInfoIntoChannel":
			{
				return new Closure(this, "mergeDirectTuneInfoIntoChannel");
			}
			case "mResponseGetter":
			{
				return this.mResponseGetter;
			}
			case "onCachedObject":
			{
				return new Closure(this, "onCachedObject");
			}
			case "destroyDirectTuneInstructionQuery":
			{
				return new Closure(this, "destroyDirectTuneInstructionQuery");
			}
			case "mBodyId":
			{
				return this.mBodyId;
			}
			case "isDummyDirectTuneChannel":
			{
				return new Closure(this, "isDummyDirectTuneChannel");
			}
			case "periodicRefresh":
			{
				return new Closure(this, "periodicRefresh");
			}
			case "mDirectTuneInstructionGetQuery":
			{
				return this.mDirectTuneInstructionGetQuery;
			}
			case "start":
			{
				return new Closure(this, "start");
			}
			case "handleDirectTuneInstructionsGetQueryResponseInternal":
			{
				return new Closure(this, "handleDirectTuneInstructionsGetQueryResponseInternal");
			}
			case "mModelListener":
			{
				return this.mModelListener;
			}
			case "handleDirectTuneInstructionsGetQueryError":
			{
				return new Closure(this, "handleDirectTuneInstructionsGetQueryError");
			}
			case "destroy":
			{
				return new Closure(this, "destroy");
			}
			case "mPQCM":
			{
				return this.mPQCM;
			}
			case "onCacheModelStartOrRefresh":
			{
				return new Closure(this, "onCacheModelStartOrRefresh");
			}
			case "onContinueStart":
			{
				return new Closure(this, "onContinueStart");
			}
			case "onRefreshObject":
			{
				return new Closure(this, "onRefreshObject");
			}
			case "mDirectTuneConfigInstructions":
			{
				return this.mDirectTuneConfigInstructions;
			}
			case "stop":
			{
				return new Closure(this, "stop");
			}
			case "handleDirectTuneInstructionsGetQueryResponse":
			{
				return new Closure(this, "handleDirectTuneInstructionsGetQueryResponse");
			}
			default:
			{
				return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
			}
		}
	}

	@Override
	public Object __hx_setField(String field, Object value, @SuppressWarnings("hiding") boolean handleProperties)
	{
		// Only the seven listed fields can be set here. Each value is cast to the field's type and
		// returned unchanged.
		switch ((field))
		{
			case "mDirectTuneConfigInstructions":
			{
				this.mDirectTuneConfigInstructions = ((Array) (value));
				return value;
			}
			case "mResponseSetter":
			{
				this.mResponseSetter = ((ModelInitParams) (value));
				return value;
			}
			case "mPQCM":
			{
				this.mPQCM = ((PersistentQueryCacheManager) (value));
				return value;
			}
			case "mBodyId":
			{
				this.mBodyId = ((Id) (value));
				return value;
			}
			case "mDirectTuneInstructionGetQuery":
			{
				this.mDirectTuneInstructionGetQuery = ((Query) (value));
				return value;
			}
			case "mResponseGetter":
			{
				this.mResponseGetter = ((ModelInitParams) (value));
				return value;
			}
			case "mModelListener":
			{
				this.mModelListener = ((ModelListener3) (value));
				return value;
			}
			default:
			{
				return super.__hx_setField(field, value, handleProperties);
			}
		}
	}

	@Override
	public void __hx_getFields(Array<String> baseArr)
	{
		// Adds this class's seven field names and then asks the superclass to add its own.
		baseArr.push("mPQCM");
		baseArr.push("mResponseGetter");
		baseArr.push("mResponseSetter");
		baseArr.push("mDirectTuneConfigInstructions");
		baseArr.push("mDirectTuneInstructionGetQuery");
		baseArr.push("mModelListener");
		baseArr.push("mBodyId");
		super.__hx_getFields(baseArr);
	}

	@Override
	public Object __hx_invokeField(String field, Array dynargs)
	{
		// isDummyDirectTuneChannel and periodicRefresh return their boolean result. Every other
		// known method returns null after running. Arguments are taken from dynargs by position.
		switch ((field))
		{
			case "setListener":
			{
				this.setListener(((ModelListener3) (dynargs.__get(0))));
				break;
			}
			case "mergeDirectTuneInfoIntoChannel":
			{
				this.mergeDirectTuneInfoIntoChannel(((Channel) (dynargs.__get(0))));
				break;
			}
			case "isDummyDirectTuneChannel":
			{
				return this.isDummyDirectTuneChannel(((Channel) (dynargs.__get(0))));
			}
			case "periodicRefresh":
			{
				return this.periodicRefresh(((CallbackPolicyEvent) (dynargs.__get(0))));
			}
			case "start":
			{
				this.start();
				break;
			}
			case "handleDirectTuneInstructionsGetQueryResponseInternal":
			{
				this.handleDirectTuneInstructionsGetQueryResponseInternal(((QueryResponse) (dynargs.__get(0))));
				break;
			}
			case "handleDirectTuneInstructionsGetQueryError":
			{
				this.handleDirectTuneInstructionsGetQueryError();
				break;
			}
			case "destroy":
			{
				this.destroy();
				break;
			}
			case "onCacheModelStartOrRefresh":
			{
				// The dynamic argument is converted with Runtime.toBool before the call.
				this.onCacheModelStartOrRefresh(haxe.lang.Runtime.toBool(dynargs.__get(0)));
				break;
			}
			case "destroyDirectTuneInstructionQuery":
			{
				this.destroyDirectTuneInstructionQuery();
				break;
			}
			case "handleDirectTuneInstructionsGetQueryResponse":
			{
				this.handleDirectTuneInstructionsGetQueryResponse();
				break;
			}
			case "onCachedObject":
			{
				this.onCachedObject(((QueryResponse) (dynargs.__get(0))));
				break;
			}
			case "onRefreshObject":
			{
				this.onRefreshObject(((ModelInitParams) (dynargs.__get(0))), haxe.lang.Runtime.toString(dynargs.__get(1)));
				break;
			}
			case "onContinueStart":
			{
				this.onContinueStart();
				break;
			}
			case "onInitialize":
			{
				this.onInitialize(((ModelInitParams) (dynargs.__get(0))));
				break;
			}
			case "stop":
			{
				this.stop();
				break;
			}
			default:
			{
				return super.__hx_invokeField(field, dynargs);
			}
		}
		return null;
	}

	public static Object __hx_createEmpty()
	{
		// Builds an instance through the empty constructor, with no cache registration.
		return new DirectTuneModelImpl(EmptyObject.EMPTY);
	}

	public static Object __hx_create(Array dynargs)
	{
		// The first dynamic argument is converted to a string and used as the body id.
		return new DirectTuneModelImpl(haxe.lang.Runtime.toString(dynargs.__get(0)));
	}
}
