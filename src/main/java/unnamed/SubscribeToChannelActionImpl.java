/*
 * Models the subscribe button of a channel item, taking its channel and upsell app model at
 * construction. executeActionForSubscribe stores the caller's listener and completes at once,
 * unless an upsell model exists and isn't ready. In that case the action registers itself as the
 * model's listener, starts the model, and completes from onModelReady, reached directly or via
 * onModelStarted(true). launchUpsellApp turns a copy of the model's upsell action into a
 * navigation carrying the channel id and fires it. The __hx_ methods let Haxe runtime reflection
 * read, write and call members by name.
 */
package unnamed;

import com.torvatro.core.trio.Channel;
import com.torvatro.core.trio.Dict;
import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.TrioObject;
import com.torvatro.core.trio.UiNavigate;
import com.torvatro.core.trio.UiNavigateAction;
import com.torvatro.core.util.Asserts;
import com.torvatro.uimodels.model.contentmodel.ActionType;

import haxe.lang.Closure;
import haxe.lang.DynamicObject;
import haxe.lang.EmptyObject;
import haxe.root.Array;

/**
 * Handles a SubscribeToChannel button action request.
 */
public class SubscribeToChannelActionImpl extends ActionImpl implements ModelListener3, UpsellAction
{

	/**
	 * Set by executeActionForSubscribe; onModelReady calls onComplete on it, so it must be set
	 * before the upsell model reports ready.
	 */
	public SubscribeActionListener mSubscribeActionListener;
	/**
	 * The channel from the ChannelItem.
	 */
	public Channel mChannel;
	/**
	 * For launching an upsell app if we have one.
	 */
	public UpsellAppModel mUpsellAppModel;
	/**
	 * Tag passed along with the fire-and-forget navigation query.
	 */
	public static String TAG = "SubscribeToChannelActionImpl";

	/**
	 * Creates an instance with no fields set, for __hx_createEmpty; the argument is ignored.
	 */
	public SubscribeToChannelActionImpl(EmptyObject object)
	{
		super(EmptyObject.EMPTY);
	}

	/**
	 * The superclass is first built empty, then the static constructor function initializes both
	 * class levels.
	 */
	public SubscribeToChannelActionImpl(boolean enabled, ActionListener actionContext, ChannelItemModel channelItem)
	{
		super(EmptyObject.EMPTY);
		__hx_ctor_com_torvatro_uimodels_model_contentmodel_SubscribeToChannelActionImpl(this, enabled, actionContext, channelItem);
	}

	/**
	 * Reflective creation: array holds enabled, the action listener and the channel item, in that
	 * order.
	 */
	public static Object __hx_create(Array array)
	{
		return new SubscribeToChannelActionImpl(haxe.lang.Runtime.toBool(array.__get(0)), (ActionListener) array.__get(1),
				(ChannelItemModel) array.__get(2));
	}

	public static Object __hx_createEmpty()
	{
		return new SubscribeToChannelActionImpl(EmptyObject.EMPTY);
	}

	public static void __hx_ctor_com_torvatro_uimodels_model_contentmodel_SubscribeToChannelActionImpl(
			SubscribeToChannelActionImpl action, boolean enabled, ActionListener actionContext, ChannelItemModel channelItem)
	{
		// The base action is fixed to the SUBSCRIBE type.
		ActionImpl.__hx_ctor_com_torvatro_uimodels_model_contentmodel_ActionImpl(action, ActionType.SUBSCRIBE, enabled, actionContext, null);
		// With a null channel item both fields stay null, so hasUpsellApp returns false and
		// executeActionForSubscribe completes at once.
		if (channelItem != null)
		{
			action.mUpsellAppModel = channelItem.getUpsellAppModel();
			action.mChannel = channelItem.getChannel();
		}
	}

	@Override
	public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		// Methods are returned as closures bound to this; any other name falls through to
		// ActionImpl.
		switch (field)
		{
			case "mUpsellAppModel":
				return mUpsellAppModel;
			case "launchUpsellApp":
				return new Closure(this, "launchUpsellApp");
			case "mSubscribeActionListener":
				return mSubscribeActionListener;
			case "mChannel":
				return mChannel;
			case "onModelStarted":
				return new Closure(this, "onModelStarted");
			case "executeActionForSubscribe":
				return new Closure(this, "executeActionForSubscribe");
			case "executeAction":
				return new Closure(this, "executeAction");
			case "onModelError":
				return new Closure(this, "onModelError");
			case "onModelReady":
				return new Closure(this, "onModelReady");
			case "hasUpsellApp":
				return new Closure(this, "hasUpsellApp");
			default:
				break;
		}
		return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
	}

	@Override
	public void __hx_getFields(Array<String> array)
	{
		// Only the three data fields are listed, before the superclass adds its own.
		array.push("mSubscribeActionListener");
		array.push("mChannel");
		array.push("mUpsellAppModel");
		super.__hx_getFields(array);
	}

	@Override
	public Object __hx_invokeField(String field, Array array)
	{
		// Set to 1 for names that aren't this class's methods, so the superclass handles them;
		// void methods return null.
		int notHandled = 0;
		switch (field)
		{
			case "launchUpsellApp":
				launchUpsellApp();
				break;
			case "onModelStarted":
				onModelStarted(haxe.lang.Runtime.toBool(array.__get(0)));
				break;
			case "executeActionForSubscribe":
				executeActionForSubscribe((SubscribeActionListener) array.__get(0));
				break;
			case "executeAction":
				return haxe.lang.Runtime.slowCallField(this, field, array);
			case "onModelError":
				onModelError((ModelError) array.__get(0));
				break;
			case "onModelReady":
				onModelReady();
				break;
			case "hasUpsellApp":
				return hasUpsellApp();
			default:
				notHandled = 1;
				break;
		}
		if (notHandled != 0)
		{
			return super.__hx_invokeField(field, array);
		}
		return null;
	}

	@Override
	public Object __hx_setField(String field, Object value, boolean handleProperties)
	{
		// Dispatch on the hash codes of "mUpsellAppModel", "mSubscribeActionListener" and "mChannel"
		int hashCode = field.hashCode();
		if (hashCode != -1313110302)
		{
			if (hashCode != -995402297)
			{
				// The equals check is still needed because a different string could share the hash
				// code.
				if (hashCode == -903598122 && field.equals("mChannel"))
				{
					mChannel = (Channel) value;
					return value;
				}
			}
			else if (field.equals("mSubscribeActionListener"))
			{
				mSubscribeActionListener = (SubscribeActionListener) value;
				return value;
			}
		}
		else if (field.equals("mUpsellAppModel"))
		{
			mUpsellAppModel = (UpsellAppModel) value;
			return value;
		}
		return super.__hx_setField(field, value, handleProperties);
	}

	/**
	 * Not supported for this action type.
	 */
	@Override
	public void executeAction()
	{
		// Shouldn't use this method, use executeActionForSubscribe()
		Asserts.INTERNAL_log(2,
				new DynamicObject(new String[]{"className", "fileName", "methodName"},
				new Object[]{"com.torvatro.uimodels.model.contentmodel.SubscribeToChannelActionImpl",
				"SubscribeToChannelActionImpl.hx", "executeAction"}, new String[]{"lineNumber"}, new double[]{47.0}));
	}

	@Override
	public void executeActionForSubscribe(SubscribeActionListener subscribeActionListener)
	{
		if (subscribeActionListener == null)
		{
			Asserts.INTERNAL_log(2,
					new DynamicObject(new String[]{"className", "fileName", "methodName"},
					new Object[]{"com.torvatro.uimodels.model.contentmodel.SubscribeToChannelActionImpl",
					"SubscribeToChannelActionImpl.hx", "executeActionForSubscribe"}, new String[]{"lineNumber"},
					new double[]{53.0}));
		}
		// Stored before branching so that a later onModelReady can reach it.
		this.mSubscribeActionListener = subscribeActionListener;
		UpsellAppModel upsellAppModel = this.mUpsellAppModel;
		// Example: an upsell model that exists but isn't ready gets this action as its listener
		// and is started; a ready model, or no model, completes at once.
		if (upsellAppModel != null && !upsellAppModel.isReady())
		{
			this.mUpsellAppModel.setListener(this);
			this.mUpsellAppModel.start();
		}
		else
		{
			subscribeActionListener.onComplete();
		}
	}

	@Override
	public void onModelStarted(boolean isReady)
	{
		// A start that isn't ready is ignored; completion then waits for onModelReady.
		if (isReady)
		{
			onModelReady();
		}
	}

	/**
	 * Model errors are ignored.
	 */
	@Override
	public void onModelError(ModelError modelError)
	{
	}

	/**
	 * Called when a model signals readiness.
	 */
	@Override
	public void onModelReady()
	{
		mSubscribeActionListener.onComplete();
	}

	/**
	 * @return true if an upsell app action is available
	 */
	@Override
	public boolean hasUpsellApp()
	{
		UpsellAppModel upsellAppModel = this.mUpsellAppModel;
		// Requires both a model and an upsell action on that model.
		return upsellAppModel != null && upsellAppModel.hasUpsellAppAction();
	}

	/**
	 * Launch an upsell app with the associated channel details.
	 */
	@Override
	public void launchUpsellApp()
	{
		// mUpsellAppModel must be non-null and an UpsellApplicationModelImpl; the cast accepts no
		// other implementation.
		// A copy: the model's cached action keeps its own parameters (786) for the next launch.
		UiNavigateAction upsellAppAction = (UiNavigateAction) ((UpsellApplicationModelImpl) mUpsellAppModel).getUpsellAppAction().clone();
		Dict outgoingMap = new Dict(haxe.lang.Runtime.toString(null));
		// Field 786 of the action holds its parameter dictionary
		upsellAppAction.mHasCalled.set(786, Boolean.TRUE);
		if (upsellAppAction.mFields.get(786) != null)
		{
			TrioObject channel = this.mChannel;
			Id channelId;
			Object channelIdField;
			// Field 199 of the channel holds its channel id
			if (channel != null && (channelIdField = channel.mFields.get(199)) != null)
			{
				// If there is no channel, or the channel lacks field 199, channelId stays null and
				// no parameter is added.
				channelId = (Id) channelIdField;
			}
			else
			{
				channelId = null;
			}
			upsellAppAction.mDescriptor.auditGetValue(786, upsellAppAction.mHasCalled.exists(786),
					upsellAppAction.mFields.exists(786));
			// This names the key under which the id is sent. Example: a name of "cid" and an id
			// printing as "abc" make outgoingMap {cid: abc}; a null or empty name leaves the map
			// empty.
			String channelIdParamName = ((Dict) upsellAppAction.mFields.get(786)).getString("channelIdParamName", null);
			if (channelId != null && channelIdParamName != null && channelIdParamName.length() > 0)
			{
				outgoingMap.addString(channelIdParamName, channelId.toString());
			}
		}
		// The copy's parameter dictionary is replaced rather than merged, so only the channel id
		// entry, if any, is carried into the navigation.
		upsellAppAction.mDescriptor.auditSetValue(786, outgoingMap);
		// This writes into the copy, before it is turned into a navigation.
		upsellAppAction.mFields.set(786, outgoingMap);
		UiNavigate navigateAction = UiNavigateFactory.createFromUiNavigateAction(upsellAppAction, null);
		// The query is started and the method returns without waiting for any result.
		QueryFactory2.get_factory().createFireAndForget(navigateAction, TAG, null).start(null, null);
	}

}
