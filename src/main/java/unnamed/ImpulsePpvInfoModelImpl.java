/*
 * Fetches a pay-per-view offer's details with one remote question-answer query and reports the
 * outcome to a listener and an optional success callback. The constructor builds the request only
 * when the offer has field 133, read as a Channel, and field 248, read as a Date. start creates
 * the query, and both its response and error signals lead to handleImpulsePpvOfferQueryResponse.
 * That handler stores a returned Offer, destroys the query and calls ready. mIsReady and mQuery
 * gate start, and stop or destroy tear the query down.
 */
package unnamed;

public class ImpulsePpvInfoModelImpl extends unnamed.BaseModel2 implements unnamed.ImpulsePpvInfoModelInterface
{
	public ImpulsePpvInfoModelImpl(com.torvatro.core.trio.Offer ppvOffer, haxe.lang.Function querySuccessCallback)
	{
		unnamed.ImpulsePpvInfoModelImpl.__hx_ctor_com_torvatro_uimodels_model_watchvideo_ImpulsePpvInfoModelImpl(this, ppvOffer, querySuccessCallback);
	}
	
	
	/**
	 * Placeholder constructor that skips request setup. It leaves mImpulsePpvOfferRequest null, so
	 * start never issues a query.
	 */
	public ImpulsePpvInfoModelImpl(haxe.lang.EmptyObject empty)
	{
		super(((haxe.lang.EmptyObject) (haxe.lang.EmptyObject.EMPTY) ));
	}
	
	
	public static void __hx_ctor_com_torvatro_uimodels_model_watchvideo_ImpulsePpvInfoModelImpl(unnamed.ImpulsePpvInfoModelImpl model, com.torvatro.core.trio.Offer ppvOffer, haxe.lang.Function querySuccessCallback)
	{
		model.mQuerySuccessCallback = querySuccessCallback;
		// Field 248 is checked only when field 133 is present, so hasStartTime stays false for an
		// offer without a channel.
		boolean hasChannel = false;
		boolean hasStartTime = false;
		if (( ppvOffer != null )) 
		{
			ppvOffer.mHasCalled.set(133, true);
			hasChannel = ( ppvOffer.mFields.get(133) != null );
			if (hasChannel) 
			{
				ppvOffer.mHasCalled.set(248, true);
				hasStartTime = ( ppvOffer.mFields.get(248) != null );
			}
			
		}
		
		
		// Without this request, start logs STARTED but never queries, and the model never becomes
		// ready.
		if (( ( ppvOffer != null )  &&  hasChannel  &&  hasStartTime )) 
		{
			com.torvatro.core.trio.Id offerId = null;
			// Field 153 is read without the audit step. A missing id passes null to
			// createPpvOfferGet.
			java.lang.Object tempId = ppvOffer.mFields.get(153);
			if (( tempId != null )) 
			{
				offerId = ((com.torvatro.core.trio.Id) (tempId) );
			}
			
			// getBodyId here is the override below, so a device host body id takes precedence over
			// the base one.
			com.torvatro.core.trio.Id bodyId = model.getBodyId();
			// Each audited field is reported through auditGetValue before its value is read and
			// cast.
			ppvOffer.mDescriptor.auditGetValue(133, ppvOffer.mHasCalled.exists(133), ppvOffer.mFields.exists(133));
			com.torvatro.core.trio.Channel channel = ((com.torvatro.core.trio.Channel) (ppvOffer.mFields.get(133)) );
			ppvOffer.mDescriptor.auditGetValue(248, ppvOffer.mHasCalled.exists(248), ppvOffer.mFields.exists(248));
			model.mImpulsePpvOfferRequest = unnamed.BookmarkRequests.createPpvOfferGet(offerId, bodyId, channel, ((haxe.root.Date) (ppvOffer.mFields.get(248)) ));
		}
		
		
		new haxe.lang.DynamicObject(new java.lang.String[]{}, new java.lang.Object[]{}, new java.lang.String[]{}, new double[]{});
	}
	
	
	public static java.lang.Object __hx_createEmpty()
	{
		return new unnamed.ImpulsePpvInfoModelImpl(haxe.lang.EmptyObject.EMPTY);
	}
	
	
	public static java.lang.Object __hx_create(haxe.root.Array arr)
	{
		return new unnamed.ImpulsePpvInfoModelImpl(((com.torvatro.core.trio.Offer) (arr.__get(0)) ), ((haxe.lang.Function) (arr.__get(1)) ));
	}
	
	
	public static unnamed.DebugEnvironment gDebugEnv;
	public static java.lang.String CN = "ImpulsePpvInfoModel";
	/**
	 * Set to true only after a response of type Offer. Once it is true, start answers at once with
	 * onModelReady.
	 */
	public boolean mIsReady;
	/**
	 * Invoked with no arguments on success, before the listener is told. It may be null.
	 */
	public haxe.lang.Function mQuerySuccessCallback;
	public unnamed.ModelListener3 mListener;
	/**
	 * Set by startImpulsePpvOfferQuery and cleared by the response handler and by stop. start
	 * returns early while it is non-null.
	 */
	public unnamed.Query mQuery;
	public com.torvatro.core.trio.ITrioObject mImpulsePpvOfferRequest;
	/**
	 * Holds the Offer returned by the query. It is left unchanged when the response is not an
	 * Offer.
	 */
	public com.torvatro.core.trio.Offer iPpvOffer;
	@Override public void destroy()
	{
		// Clearing the listener first means a later ready call finds no listener to notify.
		this.mListener = null;
		this.stop();
	}
	
	
	@Override public com.torvatro.core.trio.Id getBodyId()
	{
		// Uses the device's host body id, wrapped in an Id. When there is no device or no host id,
		// it falls back to BaseModel2's body id.
		unnamed.Device device = this.getDevice();
		java.lang.String host = null;
		if (( device != null )) 
		{
			host = device.getHostBodyId();
		}
		
		if (( host != null )) 
		{
			return new com.torvatro.core.trio.Id(haxe.lang.Runtime.toString(host));
		}
		
		return super.getBodyId();
	}
	
	
	public void handleImpulsePpvOfferQueryResponse()
	{
		// Errors reach this handler too. Any response that is not an Offer, including an error
		// payload, is logged and marks the model as not ready.
		if (( this.mQuery.get_response() instanceof com.torvatro.core.trio.Offer )) 
		{
			this.iPpvOffer = ((com.torvatro.core.trio.Offer) (this.mQuery.get_response()) );
			this.mIsReady = true;
		}
		else 
		{
			java.lang.String className = haxe.root.Type.getClassName(haxe.root.Type.getClass(this));
			// The short name is the text after the last dot, so a.b.ImpulsePpvInfoModelImpl gives
			// ImpulsePpvInfoModelImpl. With no dot, lastIndexOf returns -1 and the whole name is
			// kept.
			java.lang.String classNameShort = haxe.lang.StringExt.substr(className, haxe.lang.StringExt.lastIndexOf(className, ".", null) + 1, null);
			unnamed.Logger.feedLogger(com.torvatro.core.util.LogLevel.ERROR, classNameShort, ("Failed: " + haxe.root.Std.string(this.mQuery.get_response())));
			this.mIsReady = false;
		}
		
		// Because the query is cleared before ready, a start call from the listener after a
		// failure issues a new query instead of returning early.
		if (( this.mQuery != null )) 
		{
			this.mQuery.destroy();
			this.mQuery = null;
		}
		
		
		this.ready(this.mIsReady);
	}
	
	
	public void ready(boolean success)
	{
		java.lang.String className = haxe.root.Type.getClassName(haxe.root.Type.getClass(this));
		java.lang.String classNameShort = haxe.lang.StringExt.substr(className, haxe.lang.StringExt.lastIndexOf(className, ".", null) + 1, null);
		// READY is logged for both outcomes.
		unnamed.Logger.feedLogger(com.torvatro.core.util.LogLevel.INFO, classNameShort, "READY");
		// On success, the callback runs before the listener's onModelReady. On failure, only the
		// listener is told, with PPV_OFFER_INFO_NOT_AVAILABLE, and the callback is skipped.
		if (success) 
		{
			if (( this.mQuerySuccessCallback != null )) 
			{
				this.mQuerySuccessCallback.__hx_invoke0_o();
			}
			
			if (( this.mListener != null )) 
			{
				this.mListener.onModelReady();
			}
			
		}
		else if (( this.mListener != null )) 
		{
			this.mListener.onModelError(new unnamed.ActionsError(com.torvatro.shared.common.ActionsErrorType.PPV_OFFER_INFO_NOT_AVAILABLE));
		}
		
		
	}
	
	
	@Override public void setListener(unnamed.ModelListener3 listener)
	{
		// replacing a listener before the model is ready is reported
		if (( ( ! (this.mIsReady) )  &&  ( this.mListener != null )  &&  ( listener != null )  )) 
		{
			// The assert records the class, file, method and line as a dynamic object. The new
			// listener is still stored afterwards.
			com.torvatro.core.util.Asserts.INTERNAL_log(2, new haxe.lang.DynamicObject(new java.lang.String[]{"className", "fileName", "methodName"}, new java.lang.Object[]{"com.torvatro.uimodels.model.watchvideo.ImpulsePpvInfoModelImpl", "ImpulsePpvInfoModelImpl.hx", "setListener"}, new java.lang.String[]{"lineNumber"}, new double[]{57.0}));
		}
		
		this.mListener = listener;
	}
	
	
	@Override public void start()
	{
		// Once ready, start only announces readiness again to the current listener, without
		// another query.
		if (this.mIsReady) 
		{
			if (( this.mListener != null )) 
			{
				this.mListener.onModelReady();
			}
			
			return ;
		}
		
		
		// A second start while a query is in flight does nothing.
		if (( this.mQuery != null )) 
		{
			return ;
		}
		
		
		java.lang.String className = haxe.root.Type.getClassName(haxe.root.Type.getClass(this));
		java.lang.String classNameShort = haxe.lang.StringExt.substr(className, haxe.lang.StringExt.lastIndexOf(className, ".", null) + 1, null);
		unnamed.Logger.feedLogger(com.torvatro.core.util.LogLevel.INFO, classNameShort, "STARTED");
		// When the offer lacked a channel or a start time, no query is issued and no callback
		// follows.
		if (( this.mImpulsePpvOfferRequest != null )) 
		{
			this.startImpulsePpvOfferQuery();
		}
		
		
	}
	
	
	public void startImpulsePpvOfferQuery()
	{
		// The query runs at background quiesce activity level with standard remote query options
		// and is tagged with the model name.
		this.mQuery = unnamed.QueryFactory2.get_factory().createQuestionAnswer(this.mImpulsePpvOfferRequest, "ImpulsePpvInfoModel", com.torvatro.core.pf.quiesce.QuiesceActivityLevel.BACKGROUND, unnamed.QueryOptions.STANDARD_REMOTE_QUERY);
		this.mQuery.get_responseSignal().add(new haxe.lang.Closure(this, "handleImpulsePpvOfferQueryResponse"));
		// The same handler is registered on the error signal, so a failure is told apart from
		// success only by the response type check.
		this.mQuery.get_errorSignal().add(new haxe.lang.Closure(this, "handleImpulsePpvOfferQueryResponse"));
		this.mQuery.start(null, null);
	}
	
	
	@Override public void stop()
	{
		// stop leaves mIsReady as it is, so a start after a success reports ready without a new
		// query.
		if (( this.mQuery != null )) 
		{
			this.mQuery.destroy();
			this.mQuery = null;
		}
		
		
	}
	
	
	@Override public java.lang.Object __hx_getField(java.lang.String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		// Java string switch on the field name. Names not listed fall to BaseModel2's handling.
		switch (field)
		{
			case "mQuery":
			{
				return this.mQuery;
			}
			
			
			case "setListener":
			{
				return new haxe.lang.Closure(this, "setListener");
			}
			
			
			case "stop":
			{
				return new haxe.lang.Closure(this, "stop");
			}
			
			
			case "ready":
			{
				return new haxe.lang.Closure(this, "ready");
			}
			
			
			case "start":
			{
				return new haxe.lang.Closure(this, "start");
			}
			
			
			case "mImpulsePpvOfferRequest":
			{
				return this.mImpulsePpvOfferRequest;
			}
			
			
			case "getBodyId":
			{
				return new haxe.lang.Closure(this, "getBodyId");
			}
			
			
			case "mIsReady":
			{
				return this.mIsReady;
			}
			
			
			case "handleImpulsePpvOfferQueryResponse":
			{
				return new haxe.lang.Closure(this, "handleImpulsePpvOfferQueryResponse");
			}
			
			
			case "iPpvOffer":
			{
				return this.iPpvOffer;
			}
			
			
			case "destroy":
			{
				return new haxe.lang.Closure(this, "destroy");
			}
			
			
			case "mQuerySuccessCallback":
			{
				return this.mQuerySuccessCallback;
			}
			
			
			case "startImpulsePpvOfferQuery":
			{
				return new haxe.lang.Closure(this, "startImpulsePpvOfferQuery");
			}
			
			
			case "mListener":
			{
				return this.mListener;
			}
			
			
			default:
			{
				break;
			}
			
		}
		
		
		return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
	}
	
	
	@Override public java.lang.Object __hx_setField(java.lang.String field, java.lang.Object value, boolean handleProperties)
	{
		switch (field)
		{
			case "mQuery":
			{
				this.mQuery = ((unnamed.Query) (value) );
				return value;
			}
			
			
			case "mImpulsePpvOfferRequest":
			{
				this.mImpulsePpvOfferRequest = ((com.torvatro.core.trio.ITrioObject) (value) );
				return value;
			}
			
			
			case "mIsReady":
			{
				// toBool converts the dynamic value, and a null value becomes false.
				this.mIsReady = haxe.lang.Runtime.toBool(value);
				return value;
			}
			
			
			case "iPpvOffer":
			{
				this.iPpvOffer = ((com.torvatro.core.trio.Offer) (value) );
				return value;
			}
			
			
			case "mQuerySuccessCallback":
			{
				this.mQuerySuccessCallback = ((haxe.lang.Function) (value) );
				return value;
			}
			
			
			case "mListener":
			{
				this.mListener = ((unnamed.ModelListener3) (value) );
				return value;
			}
			
			
			default:
			{
				break;
			}
			
		}
		
		
		return super.__hx_setField(field, value, handleProperties);
	}
	
	
	@Override public java.lang.Object __hx_invokeField(java.lang.String field, haxe.root.Array dynargs)
	{
		switch (field)
		{
			case "setListener":
			{
				this.setListener(((unnamed.ModelListener3) (dynargs.__get(0)) ));
				return null;
			}
			
			
			case "stop":
			{
				this.stop();
				return null;
			}
			
			
			case "ready":
			{
				this.ready(haxe.lang.Runtime.toBool(dynargs.__get(0)));
				return null;
			}
			
			
			case "start":
			{
				this.start();
				return null;
			}
			
			
			case "getBodyId":
			{
				// getBodyId is dispatched through the runtime's slowCallField instead of a direct
				// call, and its result is returned.
				return haxe.lang.Runtime.slowCallField(this, field, dynargs);
			}
			
			
			case "handleImpulsePpvOfferQueryResponse":
			{
				this.handleImpulsePpvOfferQueryResponse();
				return null;
			}
			
			
			case "destroy":
			{
				this.destroy();
				return null;
			}
			
			
			case "startImpulsePpvOfferQuery":
			{
				this.startImpulsePpvOfferQuery();
				return null;
			}
			
			
			default:
			{
				break;
			}
			
		}
		
		
		return super.__hx_invokeField(field, dynargs);
	}
	
	
	@Override public void __hx_getFields(haxe.root.Array<java.lang.String> baseArr)
	{
		// Lists the six instance fields. The static gDebugEnv and CN are not included.
		baseArr.push("mIsReady");
		baseArr.push("mQuerySuccessCallback");
		baseArr.push("mListener");
		baseArr.push("mQuery");
		baseArr.push("mImpulsePpvOfferRequest");
		baseArr.push("iPpvOffer");
		super.__hx_getFields(baseArr);
	}
	
	
}
