/*
 * Builds a list of app links, each a URL plus optional image, logo size and type, from the result
 * of a UI element search. start() runs a background question-answer query for mRequest.
 * handleQueryResponse walks the returned elements: an element with an ordinary action gets a URL
 * from createAppUrl and is stored by addAppLink, while a transition action starts a
 * UiTransitionSearch subquery that handleSubqueryResponse later turns into a link. mSubqueries
 * holds the pending subqueries, so the listener's onModelReady fires once the element loop ends
 * with none pending or once the last subquery finishes, and onModelError fires when the main query
 * fails. The __hx_ methods give access to fields and methods by string name.
 */
package unnamed;

import com.torvatro.core.pf.quiesce.QuiesceActivityLevel;
import com.torvatro.core.trio.CollectionDetailUiAction;
import com.torvatro.core.trio.ContentDetailUiAction;
import com.torvatro.core.trio.Dict;
import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.Image;
import com.torvatro.core.trio.MixEntryPointUiAction;
import com.torvatro.core.trio.MixUiAction;
import com.torvatro.core.trio.ScreenPosition;
import com.torvatro.core.trio.TrioError;
import com.torvatro.core.trio.UiAction;
import com.torvatro.core.trio.UiDestinationInstance;
import com.torvatro.core.trio.UiElement;
import com.torvatro.core.trio.UiElementList;
import com.torvatro.core.trio.UiElementSearch;
import com.torvatro.core.trio.UiNavigateAction;
import com.torvatro.core.trio.UiTransition;
import com.torvatro.core.trio.UiTransitionList;
import com.torvatro.core.trio.UiTransitionSearch;
import com.torvatro.core.trio.UiTransitionUiAction;
import com.torvatro.core.util.LogLevel;

import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.lang.StringExt;
import haxe.root.Array;
import haxe.root.Std;
import haxe.root.StringTools;
import haxe.root.Type;

/**
 * Implementation of AppLinkModel interface
 **/
public class AppLinkModelImpl extends unnamed.BaseModel2 implements unnamed.AppLinkModel
{
	/**
	 * Only stores the search and the extra URL parameters; no query runs until start() is called.
	 */
	public AppLinkModelImpl(final com.torvatro.core.trio.UiElementSearch request, final haxe.root.Array<unnamed.RequestQueue<java.lang.String,java.lang.String>> params)
	{
		__hx_ctor_com_torvatro_uimodels_model_watchvideo_AppLinkModelImpl(this, request, params);
	}

	/**
	 * Shared initializer for the public constructor; it stores both references as given, without
	 * copying the arrays.
	 */
	public static void __hx_ctor_com_torvatro_uimodels_model_watchvideo_AppLinkModelImpl(final unnamed.AppLinkModelImpl me, final com.torvatro.core.trio.UiElementSearch request, final haxe.root.Array<unnamed.RequestQueue<java.lang.String,java.lang.String>> params)
	{
		// Copy any parameters
		me.mRequest = request;
		me.mAppParams = params;
	}

	/**
	 * Leaves every field of this class null; __hx_createEmpty uses it to get an instance that is
	 * filled in later through __hx_setField.
	 */
	public AppLinkModelImpl(final haxe.lang.EmptyObject empty)
	{
		super(EmptyObject.EMPTY);
	}

	/**
	 * Index 0 of args must hold the UiElementSearch and index 1 the parameter array; any other
	 * types fail at the casts.
	 */
	public static java.lang.Object __hx_create(final haxe.root.Array args)
	{
		return new AppLinkModelImpl((UiElementSearch) args.__get(0), (Array) args.__get(1));
	}

	public static java.lang.Object __hx_createEmpty()
	{
		return new AppLinkModelImpl(EmptyObject.EMPTY);
	}

	/**
	 * Assigns one of this class's six fields by name and returns the assigned value; any other
	 * name is passed to the superclass.
	 */
	@Override
	public java.lang.Object __hx_setField(final java.lang.String field, final java.lang.Object value, final boolean throwErrors)
	{
		switch (field)
		{
		case "mAppLinkData":
			{
				this.mAppLinkData = (haxe.root.Array<unnamed.AppLinkData>) value;
				return value;
			}
		case "mAppParams":
			{
				this.mAppParams = (haxe.root.Array<unnamed.RequestQueue<java.lang.String,java.lang.String>>) value;
				return value;
			}
		case "mRequest":
			{
				this.mRequest = (com.torvatro.core.trio.UiElementSearch) value;
				return value;
			}
		case "mQuery":
			{
				this.mQuery = (unnamed.Query) value;
				return value;
			}
		case "mListener":
			{
				this.mListener = (unnamed.ModelListener3) value;
				return value;
			}
		case "mSubqueries":
			{
				this.mSubqueries = (haxe.root.Array<unnamed.Query>) value;
				return value;
			}
		}

		return super.__hx_setField(field, value, throwErrors);
	}

	/**
	 * A field name returns the current value, while a method name returns a Closure bound to this
	 * instance so the method can be called later; any other name is passed to the superclass.
	 */
	@Override
	public java.lang.Object __hx_getField(final java.lang.String field, final boolean throwErrors, final boolean isCheck, final boolean handleProperties)
	{
		switch (field)
		{
		case "mAppLinkData":
			{
				return this.mAppLinkData;
			}
		case "getAppLinkCount":
			{
				return new haxe.lang.Closure(this, "getAppLinkCount");
			}
		case "createAppUrl":
			{
				return new haxe.lang.Closure(this, "createAppUrl");
			}
		case "mRequest":
			{
				return this.mRequest;
			}
		case "start":
			{
				return new haxe.lang.Closure(this, "start");
			}
		case "mQuery":
			{
				return this.mQuery;
			}
		case "setListener":
			{
				return new haxe.lang.Closure(this, "setListener");
			}
		case "createScreenUri":
			{
				return new haxe.lang.Closure(this, "createScreenUri");
			}
		case "handleQueryResponse":
			{
				return new haxe.lang.Closure(this, "handleQueryResponse");
			}
		case "handleSubqueryResponse":
			{
				return new haxe.lang.Closure(this, "handleSubqueryResponse");
			}
		case "addAppLink":
			{
				return new haxe.lang.Closure(this, "addAppLink");
			}
		case "mAppParams":
			{
				return this.mAppParams;
			}
		case "mListener":
			{
				return this.mListener;
			}
		case "mSubqueries":
			{
				return this.mSubqueries;
			}
		case "destroy":
			{
				return new haxe.lang.Closure(this, "destroy");
			}
		case "isReady":
			{
				return new haxe.lang.Closure(this, "isReady");
			}
		case "getAppLinkData":
			{
				return new haxe.lang.Closure(this, "getAppLinkData");
			}
		case "stop":
			{
				return new haxe.lang.Closure(this, "stop");
			}
		}

		return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
	}

	/**
	 * Unpacks dynargs by position for the named method; methods with no result return null, and
	 * names not listed here go to the superclass.
	 */
	@Override
	public java.lang.Object __hx_invokeField(final java.lang.String field, final haxe.root.Array dynargs)
	{
		switch (field)
		{
		case "addAppLink":
			{
				this.addAppLink(haxe.lang.Runtime.toString(dynargs.__get(0)), (com.torvatro.core.trio.UiElement) (dynargs.__get(1)));
				return null;
			}
		case "getAppLinkData":
			{
				return this.getAppLinkData(((int) (haxe.lang.Runtime.toInt(dynargs.__get(0))) ));
			}
		case "setListener":
			{
				this.setListener(((unnamed.ModelListener3) (dynargs.__get(0)) ));
				return null;
			}
		case "handleQueryResponse":
			{
				this.handleQueryResponse();
				return null;
			}
		case "start":
			{
				this.start();
				return null;
			}
		case "handleSubqueryResponse":
			{
				this.handleSubqueryResponse(((unnamed.Query) (dynargs.__get(0)) ), (com.torvatro.core.trio.UiElement) (dynargs.__get(1)));
				return null;
			}
		case "stop":
			{
				this.stop();
				return null;
			}
		case "isReady":
			{
				return this.isReady();
			}
		case "createAppUrl":
			{
				return this.createAppUrl(((com.torvatro.core.trio.UiAction) (dynargs.__get(0)) ));
			}
		case "destroy":
			{
				this.destroy();
				return null;
			}
		case "createScreenUri":
			{
				return this.createScreenUri(haxe.lang.Runtime.toString(dynargs.__get(0)), haxe.lang.Runtime.toString(dynargs.__get(1)));
			}
		case "getAppLinkCount":
			{
				return this.getAppLinkCount();
			}
		}

		return super.__hx_invokeField(field, dynargs);
	}

	/**
	 * Adds this class's field names first, then lets the superclass append its own.
	 */
	@Override
	public void __hx_getFields(final haxe.root.Array<java.lang.String> baseArr)
	{
		baseArr.push("mListener");
		baseArr.push("mSubqueries");
		baseArr.push("mQuery");
		baseArr.push("mAppParams");
		baseArr.push("mRequest");
		baseArr.push("mAppLinkData");
		super.__hx_getFields(baseArr);
	}

	/**
	 * Stopping first destroys the main query and any subqueries, and clearing the listener means
	 * no later callback reaches it; mAppLinkData is kept.
	 */
	@Override
	public void destroy()
	{
		this.stop();
		this.mListener = null;
	}

	/**
	 * Add an app link.
	 **/
	public void addAppLink(final java.lang.String uri, final com.torvatro.core.trio.UiElement uiElem)
	{
		// Stays null when the element's array under key 269 is empty; otherwise it is built from
		// the first Image in that array.
		final unnamed.ImageSize imageSize;

		// Every field read in this class comes after an auditGetValue call that gets the same key
		// and its mHasCalled and mFields exists flags, and the pattern repeats before each read
		// below.
		uiElem.mDescriptor.auditGetValue(269, uiElem.mHasCalled.exists(269), uiElem.mFields.exists(269));
		// The array under key 269 has to be present, because .length is read on it directly.
		if (((Array) uiElem.mFields.get(269)).length > 0)
		{
			// The first image is used.
			uiElem.mDescriptor.auditGetValue(269, uiElem.mHasCalled.exists(269), uiElem.mFields.exists(269));
			Image image = (Image) ((Array) uiElem.mFields.get(269)).__get(0);
			image.mDescriptor.auditGetValue(420, image.mHasCalled.exists(420), image.mFields.exists(420));
			// URL, width and height come from keys 420, 336 and 322 of the same first Image, and
			// the ints are converted with Runtime.toInt.
			java.lang.String url = haxe.lang.Runtime.toString(image.mFields.get(420));

			uiElem.mDescriptor.auditGetValue(269, uiElem.mHasCalled.exists(269), uiElem.mFields.exists(269));
			image = (Image) ((Array) uiElem.mFields.get(269)).__get(0);
			image.mDescriptor.auditGetValue(336, image.mHasCalled.exists(336), image.mFields.exists(336));
			int width = haxe.lang.Runtime.toInt(image.mFields.get(336));

			uiElem.mDescriptor.auditGetValue(269, uiElem.mHasCalled.exists(269), uiElem.mFields.exists(269));
			image = (Image) ((Array) uiElem.mFields.get(269)).__get(0);
			image.mDescriptor.auditGetValue(322, image.mHasCalled.exists(322), image.mFields.exists(322));
			int height = haxe.lang.Runtime.toInt(image.mFields.get(322));

			imageSize = new unnamed.ImageSize(url, Integer.valueOf(width), Integer.valueOf(height), null);
		}
		else
		{
			imageSize = null;
		}

		final unnamed.Dimensions logoDim;
		uiElem.mDescriptor.auditGetValue(752, uiElem.mHasCalled.exists(752), uiElem.mFields.exists(752));
		// Logo dimensions stay null unless the element has at least one ScreenPosition under key
		// 752.
		if (((Array) uiElem.mFields.get(752)).length > 0)
		{
			// The current screen resolution is compared with each position's width (key 1485) and
			// height (key 1487).
			int screenWidth = unnamed.ScreenInfo.getScreenResolutionWidthInPixels();
			int screenHeight = unnamed.ScreenInfo.getScreenResolutionHeightInPixels();

			// Look for the logo position made for the current screen resolution.
			uiElem.mDescriptor.auditGetValue(752, uiElem.mHasCalled.exists(752), uiElem.mFields.exists(752));
			Array positions = (Array) uiElem.mFields.get(752);
			ScreenPosition position = null;
			int index = 0;
			while (index < positions.length)
			{
				ScreenPosition candidate = (ScreenPosition) positions.__get(index);
				index++;

				// A missing width or height counts as 0, so that position matches only a screen
				// size of 0. For example, on a 1920x1080 screen the first position with 1920 and
				// 1080 is taken and the search stops.
				java.lang.Object positionWidth = candidate.mFields.get(1485);
				if (positionWidth == null)
				{
					positionWidth = 0;
				}
				if (haxe.lang.Runtime.eq(positionWidth, screenWidth))
				{
					java.lang.Object positionHeight = candidate.mFields.get(1487);
					if (positionHeight == null)
					{
						positionHeight = 0;
					}
					if (haxe.lang.Runtime.eq(positionHeight, screenHeight))
					{
						position = candidate;
						break;
					}
				}
			}

			// Fall back to the first logo position.
			if (position == null)
			{
				// With no exact match, the first position in the array is used, and it exists
				// because the array was checked to be non-empty.
				uiElem.mDescriptor.auditGetValue(752, uiElem.mHasCalled.exists(752), uiElem.mFields.exists(752));
				position = (ScreenPosition) ((Array) uiElem.mFields.get(752)).__get(0);
			}

			position.mDescriptor.auditGetValue(1955, position.mHasCalled.exists(1955), position.mFields.exists(1955));
			// The logo size comes from keys 1955 and 1956 of the chosen position, not from the
			// screen size it matched.
			int logoWidth = haxe.lang.Runtime.toInt(position.mFields.get(1955));
			position.mDescriptor.auditGetValue(1956, position.mHasCalled.exists(1956), position.mFields.exists(1956));
			int logoHeight = haxe.lang.Runtime.toInt(position.mFields.get(1956));
			logoDim = new unnamed.Dimensions(Integer.valueOf(logoWidth), Integer.valueOf(logoHeight));
		}
		else
		{
			logoDim = null;
		}

		// Key 749 is read without an audit call, and a missing value gives a null type.
		final java.lang.Object shortTitle = uiElem.mFields.get(749);
		final java.lang.String type = shortTitle != null ? haxe.lang.Runtime.toString(shortTitle) : null;
		final unnamed.AppLinkData appLinkData = new unnamed.AppLinkDataImpl(uri, type, imageSize, logoDim);
		// The list is created on the first link. Links from plain actions are appended during the
		// element loop, while links from transition subqueries are appended later as their
		// responses arrive, so the order can differ from the element order.
		if (this.mAppLinkData == null)
		{
			this.mAppLinkData = new haxe.root.Array<unnamed.AppLinkData>(new unnamed.AppLinkData[]{appLinkData});
		}
		else
		{
			this.mAppLinkData.push(appLinkData);
		}
	}

	/**
	 * Create an app URL from a UiAction.
	 **/
	public java.lang.String createAppUrl(final com.torvatro.core.trio.UiAction action)
	{
		// Stays null for an unrecognised action type, in which case the method logs and returns
		// null without adding any parameters.
		java.lang.String screenName = null;
		com.torvatro.core.trio.Dict screenParams = null;

		// A navigate action supplies its screen name directly from key 1431, together with an
		// optional Dict of parameters under key 786.
		if (action instanceof UiNavigateAction)
		{
			final com.torvatro.core.trio.UiNavigateAction navAction = ((com.torvatro.core.trio.UiNavigateAction) (action) );
			navAction.mDescriptor.auditGetValue(1431, navAction.mHasCalled.exists(1431), navAction.mFields.exists(1431));
			screenName = haxe.lang.Runtime.toString(navAction.mFields.get(1431));
			final java.lang.Object params = navAction.mFields.get(786);
			screenParams = params != null ? (Dict) params : null;
		}
		else if (action instanceof CollectionDetailUiAction)
		{
			final com.torvatro.core.trio.CollectionDetailUiAction collAction = ((com.torvatro.core.trio.CollectionDetailUiAction) (action) );
			collAction.mDescriptor.auditGetValue(238, collAction.mHasCalled.exists(238), collAction.mFields.exists(238));
			java.lang.String collId = ((Id) collAction.mFields.get(238)).toString();
			// For example, collection id "c1" gives
			// "...screenName=explore&appParams=collectionId%3Dc1", because createScreenUri
			// URL-encodes the whole parameter text.
			screenName = this.createScreenUri("explore", "collectionId=" + collId);
		}
		else if (action instanceof ContentDetailUiAction)
		{
			final com.torvatro.core.trio.ContentDetailUiAction contentAction = ((com.torvatro.core.trio.ContentDetailUiAction) (action) );
			contentAction.mDescriptor.auditGetValue(25, contentAction.mHasCalled.exists(25), contentAction.mFields.exists(25));
			java.lang.String contentId = ((Id) contentAction.mFields.get(25)).toString();
			screenName = this.createScreenUri("explore", "contentId=" + contentId);
		}
		else if (action instanceof MixEntryPointUiAction)
		{
			final com.torvatro.core.trio.MixEntryPointUiAction mixEntryAction = ((com.torvatro.core.trio.MixEntryPointUiAction) (action) );
			mixEntryAction.mDescriptor.auditGetValue(468, mixEntryAction.mHasCalled.exists(468), mixEntryAction.mFields.exists(468));
			// This mix id under key 468 is converted with Runtime.toString, while MixUiAction
			// below reads key 479 as an Id and calls its toString.
			java.lang.String mixId = haxe.lang.Runtime.toString(mixEntryAction.mFields.get(468));
			screenName = this.createScreenUri("browse", ("mixId=" + mixId));
		}
		else if (action instanceof MixUiAction)
		{
			final com.torvatro.core.trio.MixUiAction mixAction = ((com.torvatro.core.trio.MixUiAction) (action) );

			mixAction.mDescriptor.auditGetValue(479, mixAction.mHasCalled.exists(479), mixAction.mFields.exists(479));
			java.lang.String mixId1 = ((Id) mixAction.mFields.get(479)).toString();
			screenName = this.createScreenUri("browse", ("mixId=" + mixId1));
		}
		else
		{
			java.lang.String className = Type.getClassName(Type.getClass(this));
			// The log tag is the class name after its last '.'. For example, "a.b.C" gives "C",
			// and a name with no dot gives lastIndexOf -1 + 1 = 0, which keeps the whole name.
			java.lang.String tag = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
			Logger.feedLogger(LogLevel.INFO, tag, "Unexpected action " + action.get_type());
		}

		// Now add the app params
		if (screenName != null)
		{
			// Dict parameters are added first, then each mAppParams key/value pair in array order,
			// each through UrlParams.
			if (screenParams != null)
			{
				screenName = unnamed.UrlParams.addParametersFromDict(screenName, screenParams);
			}

			if (this.mAppParams != null)
			{
				int index = 0;
				final haxe.root.Array<unnamed.RequestQueue<java.lang.String,java.lang.String>> params = this.mAppParams;

				while (index < params.length)
				{
					final unnamed.RequestQueue<java.lang.String,java.lang.String> param = params.__get(index);
					index++;

					screenName = unnamed.UrlParams.addParameter(screenName, (java.lang.String) param.key, (java.lang.String) param.value);
				}
			}
		}

		return screenName;
	}

	/**
	 * Create a URL that points to a screen in the HDUI, using the flash app.
	 **/
	public java.lang.String createScreenUri(final java.lang.String screenName, final java.lang.String params)
	{
		// The params text is URL-encoded as the single value of appParams, so its own '=' and '&'
		// characters cannot split the outer query string.
		java.lang.String url = "x-tivo:flash:tivo_hdui?screenName=" + screenName;
		if (params != null)
		{
			url += "&appParams=" + StringTools.urlEncode(params);
		}

		return url;
	}

	/**
	 * Get the number of app links this model provides.
	 **/
	@Override
	public int getAppLinkCount()
	{
		// Returns 0 until the first link has been added.
		return this.mAppLinkData == null ? 0 : this.mAppLinkData.length;
	}

	@Override
	public unnamed.AppLinkData getAppLinkData(final int index)
	{
		// index must be between 0 and getAppLinkCount() - 1, and mAppLinkData is still null before
		// any link exists.
		return this.mAppLinkData.__get(index);
	}

	/**
	 * @return This model is ready to be used once we have data to display.
	 **/
	@Override
	public boolean isReady()
	{
		// Requires at least one link and no pending subqueries. For example, two links with one
		// subquery still open give false.
		return (this.mAppLinkData != null) && (this.mSubqueries == null);
	}

	/**
	 * Set the model listener
	 **/
	@Override
	public void setListener(final unnamed.ModelListener3 lst)
	{
		this.mListener = lst;
	}

	/**
	 * Start listening.
	 **/
	@Override
	public void start()
	{
		// Stopping first destroys any earlier query and subqueries, so calling start again
		// discards old results before the data is cleared.
		this.stop();

		this.mAppLinkData = null;

		this.mQuery = unnamed.QueryFactory2.get_factory().createQuestionAnswer(this.mRequest, "AppLinkModelImpl", QuiesceActivityLevel.BACKGROUND, null);
		// Both signals call the same handler, which uses get_isError to tell a success from a
		// failure.
		this.mQuery.get_responseSignal().add(new Closure(this, "handleQueryResponse"));
		this.mQuery.get_errorSignal().add(new Closure(this, "handleQueryResponse"));
		this.mQuery.start(null, null);
	}

	/**
	 * Stop listening.
	 **/
	@Override
	public void stop()
	{
		// Can be called repeatedly: each query is destroyed once, and its field is then set to
		// null.
		if (this.mQuery != null)
		{
			this.mQuery.destroy();
			this.mQuery = null;
		}

		if (this.mSubqueries != null)
		{
			int index = 0;
			final haxe.root.Array<unnamed.Query> subqueries = this.mSubqueries;

			while (index < subqueries.length)
			{
				final unnamed.Query s = subqueries.__get(index);
				index++;

				((unnamed.Query) (s) ).destroy();
			}
			// Setting the field to null lets isReady return true again and tells
			// handleQueryResponse that no subqueries are pending.
			this.mSubqueries = null;
		}
	}

	/**
	 * The query is complete, build our app link data.
	 **/
	public void handleQueryResponse()
	{
		// Stays null on error or when the response is not a UiElementList; in those cases the
		// method returns after destroying the query, without calling onModelReady.
		com.torvatro.core.trio.UiElementList list = null;
		if (this.mQuery.get_isError())
		{
			// Log the error.
			java.lang.String className = Type.getClassName(Type.getClass(this));
			java.lang.String tag = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
			Logger.feedLogger(LogLevel.ERROR, tag, "Query failed: " + Std.string(this.mQuery.get_response()));

			// Signal an error to our listener.
			if (this.mListener != null)
			{
				// The error response is cast to TrioError before ErrorFactory wraps it for the
				// listener.
				this.mListener.onModelError(unnamed.ErrorFactory.create(((TrioError) (this.mQuery.get_response()) )));
			}
		}
		else
		{
			java.lang.Object response = this.mQuery.get_response();
			if (response instanceof UiElementList)
			{
				list = ((com.torvatro.core.trio.UiElementList) (response) );
			}
		}

		// done with the query.
		if (this.mQuery != null)
		{
			// The main query is destroyed in every outcome before the elements are processed, so
			// mQuery is null from here on.
			this.mQuery.destroy();
			this.mQuery = null;
		}

		if (list == null)
		{
			return;
		}
		list.mDescriptor.auditGetValue(2416, list.mHasCalled.exists(2416), list.mFields.exists(2416));
		// A list without an element array under key 2416 ends processing here, and the listener is
		// not notified.
		if ((Array) list.mFields.get(2416) == null)
		{
			return;
		}

		// Get the id for the body element.
		Id bodyId = this.getBodyId();

		// For those that have a UiTransitionAction, do a UiTransitionSearch.
		list.mDescriptor.auditGetValue(2416, list.mHasCalled.exists(2416), list.mFields.exists(2416));
		final Array elements = (Array) list.mFields.get(2416);
		int index = 0;

		while (index < elements.length)
		{
			final UiElement e = (UiElement) elements.__get(index);
			index++;

			e.mDescriptor.auditGetValue(743, e.mHasCalled.exists(743), e.mFields.exists(743));
			// The element's action under key 743 decides the path: a transition action needs a
			// subquery to find its destination, and any other action is turned into a URL at once.
			if ((UiAction) e.mFields.get(743) instanceof UiTransitionUiAction)
			{
				e.mDescriptor.auditGetValue(743, e.mHasCalled.exists(743), e.mFields.exists(743));
				final com.torvatro.core.trio.UiTransitionUiAction transitionAction = ((com.torvatro.core.trio.UiTransitionUiAction) ((UiAction) e.mFields.get(743)) );
				// The search sets key 80 to the body id and key 2425 to a one-item list of the
				// transition id, and it appends a string to the array under key 522 so that
				// destination instances are returned.
				com.torvatro.core.trio.UiTransitionSearch search = UiTransitionSearch.create();
				search.mDescriptor.auditSetValue(80, bodyId);
				search.mFields.set(80, bodyId);

				transitionAction.mDescriptor.auditGetValue(2425, transitionAction.mHasCalled.exists(2425), transitionAction.mFields.exists(2425));
				Id transitionId = (Id) transitionAction.mFields.get(2425);
				Array<Id> transitionIds = new Array<Id>(new Id[]{transitionId});
				search.mDescriptor.auditSetValue(2425, transitionIds);
				search.mFields.set(2425, transitionIds);

				search.mDescriptor.auditGetValue(522, search.mHasCalled.exists(522), search.mFields.exists(522));
				((Array) search.mFields.get(522)).push("uiDestinationInstanceForUiDestinationInstanceId");

				Query query = QueryFactory2.get_factory().createQuestionAnswer(search, "AppLinkModelImpl", QuiesceActivityLevel.BACKGROUND, null);
				// A single handler object is registered for both signals and receives the query,
				// the element and this model, so success and error reach the same code.
				QueryResponseHandler responseHandler = new QueryResponseHandler(query, e, this);
				query.get_responseSignal().add(responseHandler);
				query.get_errorSignal().add(responseHandler);

				query.start(null, null);

				// Each subquery is recorded so that stop() can destroy it and
				// handleSubqueryResponse can tell when the last one has finished.
				if (this.mSubqueries == null)
				{
					this.mSubqueries = new haxe.root.Array<unnamed.Query>(new unnamed.Query[]{query});
				}
				else
				{
					this.mSubqueries.push(query);
				}
			}
			else
			{
				// Create from the uiAction.
				e.mDescriptor.auditGetValue(743, e.mHasCalled.exists(743), e.mFields.exists(743));
				// Without a transition action, the link is built from the action itself, and it
				// can be null for an action type that createAppUrl does not recognise.
				java.lang.String uiAction = this.createAppUrl(((UiAction) (e.mFields.get(743)) ));

				// Add the link.
				this.addAppLink(uiAction, e);
			}
		}

		// Readiness is reported here only when no subquery was started. For example, with three
		// elements of which one is a transition, this call is skipped and handleSubqueryResponse
		// reports readiness instead.
		if ((this.mListener != null) && (this.mSubqueries == null))
		{
			this.mListener.onModelReady();
		}
	}

	/**
	 * The subquery on a transition action is complete, we should have either it's destination details or an error.
	 * @param q The subquery that is done.
	 * @param e This is the element that we are getting app link data for.
	 **/
	public void handleSubqueryResponse(final unnamed.Query q, final com.torvatro.core.trio.UiElement e)
	{
		// First, were we successful?
		if (q.get_isError())
		{
			// Log the error.
			java.lang.String className = Type.getClassName(Type.getClass(this));
			java.lang.String tag = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
			// A failed subquery is only logged, so its element gets no link, but the subquery is
			// still removed below.
			Logger.feedLogger(LogLevel.ERROR, tag, "Query failed: " + Std.string(q.get_response()));
		}
		else if (q.get_response() instanceof UiTransitionList)
		{
			// If we have a non empty list and the first member has a destination, use that destination.
			com.torvatro.core.trio.UiTransitionList transitions = ((com.torvatro.core.trio.UiTransitionList) (q.get_response()) );
			transitions.mDescriptor.auditGetValue(2426, transitions.mHasCalled.exists(2426), transitions.mFields.exists(2426));
			// Only the first transition in the list is considered, and it counts only when its
			// destination under key 453 is non-null.
			final boolean isUnempty = ((Array) transitions.mFields.get(2426)).length > 0;
			boolean hasUnemptyDest = false;
			if (isUnempty)
			{
				transitions.mDescriptor.auditGetValue(2426, transitions.mHasCalled.exists(2426), transitions.mFields.exists(2426));
				UiTransition first = (UiTransition) ((Array) transitions.mFields.get(2426)).__get(0);
				// Marks key 453 as called in mHasCalled before reading it, without going through
				// auditGetValue.
				first.mHasCalled.set(453, Boolean.TRUE);
				hasUnemptyDest = first.mFields.get(453) != null;
			}

			if (isUnempty && hasUnemptyDest)
			{
				// Get the destination.
				transitions.mDescriptor.auditGetValue(2426, transitions.mHasCalled.exists(2426), transitions.mFields.exists(2426));
				com.torvatro.core.trio.UiTransition transition = ((com.torvatro.core.trio.UiTransition) (((Array) transitions.mFields.get(2426)).__get(0)) );
				transition.mDescriptor.auditGetValue(453, transition.mHasCalled.exists(453), transition.mFields.exists(453));
				com.torvatro.core.trio.UiDestinationInstance dest = (UiDestinationInstance) transition.mFields.get(453);
				dest.mDescriptor.auditGetValue(1431, dest.mHasCalled.exists(1431), dest.mFields.exists(1431));
				// The link URL is the destination's value under key 1431.
				this.addAppLink(haxe.lang.Runtime.toString(dest.mFields.get(1431)), e);
			}
		}

		// We are done with this subquery, remove it from our list. If no more to process, we are done.
		q.destroy();
		// For example, with two pending subqueries the first response leaves one and does nothing
		// more, while the second empties the list, sets it to null and then calls onModelReady.
		this.mSubqueries.remove(q);
		if (this.mSubqueries.length == 0)
		{
			this.mSubqueries = null;
			if (this.mListener != null)
			{
				this.mListener.onModelReady();
			}
		}
	}

	/**
	 * Our fields:
	 **/
	public unnamed.ModelListener3 mListener;
	/**
	 * Main element query; it is null when no query is running and after its response has been
	 * handled.
	 */
	public unnamed.Query mQuery;
	/**
	 * Search that start() sends as the main query; it is set at construction and reused on every
	 * start.
	 */
	public com.torvatro.core.trio.UiElementSearch mRequest;

	// Subqueries for transition actions.
	public haxe.root.Array<unnamed.Query> mSubqueries;
	/**
	 * Null until the first addAppLink call, and start() sets it back to null.
	 */
	public haxe.root.Array<unnamed.AppLinkData> mAppLinkData;

	// Additional app params.
	public haxe.root.Array<unnamed.RequestQueue<java.lang.String,java.lang.String>> mAppParams;

	/**
	 * Our tag to use when logging.
	 **/
	public static java.lang.String TAG = "AppLinkModelImpl";

}
