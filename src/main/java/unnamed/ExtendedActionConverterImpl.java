/*
 * Sorts an Action's ActionType into one of four ExtendedActionType groups, and downcasts an action
 * to WatchOnDeviceAction or WatchFromProviderAction when its group matches. getExtendedType does
 * the sorting, and the two getters call it before they cast; on a mismatch they log through
 * Asserts and return null. getInstance lazily creates one shared instance. The three methods can
 * also be reached by name through __hx_getField and __hx_invokeField, which match names the same
 * way.
 */
package unnamed;

import com.torvatro.core.util.Asserts;
import com.torvatro.core.util.LogLevel;
import com.torvatro.uimodels.model.contentmodel.ActionType;
import com.torvatro.uimodels.model.contentmodel.ExtendedActionType;

import haxe.lang.Closure;
import haxe.lang.DynamicObject;
import haxe.lang.EmptyObject;
import haxe.lang.HxObject;
import haxe.root.Array;

/**
 * Converts actions to their extended action types and to the matching extended actions.
 */
public class ExtendedActionConverterImpl extends HxObject implements ExtendedActionConverter{
	public ExtendedActionConverterImpl(){
		__hx_ctor_com_torvatro_uimodels_model_contentmodel_ExtendedActionConverterImpl(this);
	}
	
	public ExtendedActionConverterImpl(EmptyObject empty){}
	
	public static Object __hx_create(Array args){
		return new ExtendedActionConverterImpl();
	}
	
	public static Object __hx_createEmpty(){
		return new ExtendedActionConverterImpl(EmptyObject.EMPTY);
	}
	
	public static void __hx_ctor_com_torvatro_uimodels_model_contentmodel_ExtendedActionConverterImpl(ExtendedActionConverterImpl instance){}
	
	/**
	 * Holds the instance that getInstance returns; it is created on the first call.
	 */
	public static ExtendedActionConverterImpl gSingletonInstance;
	
	public static ExtendedActionConverterImpl getInstance(){
		if (gSingletonInstance == null) {
			gSingletonInstance = new ExtendedActionConverterImpl();
		}
		return gSingletonInstance;
	}
	
	@Override
	public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties){
		// The hash is compared first and equals then confirms the name, because different strings
		// can share a hash. Each hash constant here is paired with exactly one of the three method
		// names.
		int hashCode = field.hashCode();
		if (hashCode != -1715416284) {
			if (hashCode != -1225745206) {
				if (hashCode == 1681309321 && field.equals("getExtendedType")) {
					return new Closure(this, "getExtendedType");
				}
			} else if (field.equals("getWatchFromProviderAction")) {
				return new Closure(this, "getWatchFromProviderAction");
			}
		} else if (field.equals("getWatchOnDeviceAction")) {
			return new Closure(this, "getWatchOnDeviceAction");
		}
		return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
	}
	
	@Override
	public Object __hx_invokeField(String field, Array args){
		int hashCode = field.hashCode();
		if (hashCode != -1715416284) {
			if (hashCode != -1225745206) {
				if (hashCode == 1681309321 && field.equals("getExtendedType")) {
					return getExtendedType((Action) args.__get(0));
				}
			} else if (field.equals("getWatchFromProviderAction")) {
				return getWatchFromProviderAction((Action) args.__get(0));
			}
		} else if (field.equals("getWatchOnDeviceAction")) {
			return getWatchOnDeviceAction((Action) args.__get(0));
		}
		return super.__hx_invokeField(field, args);
	}
	
	@Override
	public ExtendedActionType getExtendedType(Action action){
		// A non-extended action is only logged, not rejected, and it is still sorted by its
		// ActionType below.
		if (!action.isExtendedAction()) {
			Asserts.INTERNAL_log(2,
					new DynamicObject(new String[]{"className", "fileName", "methodName"},
					new Object[]{"com.torvatro.uimodels.model.contentmodel.ExtendedActionConverterImpl",
					"ExtendedActionConverterImpl.hx", "getExtendedType"}, new String[]{"lineNumber"},
					new double[]{39.0}));
		}
		ActionType actionType = action.getActionType();
		// Example: WATCH_FROM_CATCHUP maps to WATCH_FROM_PROVIDER, WATCH_PREVIEW_ON_TV maps to
		// WATCH_PREVIEW, and any type not listed maps to UNKNOWN.
		switch(actionType) 
		{
			case WATCH_FROM_MYSHOWS_ON_DEVICE:
			case RESUME_FROM_MYSHOWS_ON_DEVICE:
			case RECORD_AND_WATCH_ON_DEVICE:
			case WATCH_LINEAR_ON_DEVICE:
			case WATCH_CDN_LINEAR_ON_DEVICE:
			case WATCH_IP_TV_ON_DEVICE:
			case WATCH_CLOUD_ON_DEVICE:
			case WATCH_FROM_CLOUD_ON_DEVICE:
			case RESUME_FROM_CLOUD_ON_DEVICE:
				return ExtendedActionType.WATCH_ON_DEVICE;
			case WATCH_FROM_PROVIDER_ON_DEVICE:
			case WATCH_FROM_PROVIDER:
			case WATCH_FROM_PAUSE_POINT:
			case WATCH_FROM_BEGINNING:
			case WATCH_CDN_VOD_ON_DEVICE:
			case WATCH_FROM_CATCHUP:
			case WATCH_FROM_CATCHUP_ON_DEVICE:
				return ExtendedActionType.WATCH_FROM_PROVIDER;
			case WATCH_PREVIEW_ON_DEVICE:
			case WATCH_PREVIEW_ON_TV:
				return ExtendedActionType.WATCH_PREVIEW;
			default:
				return ExtendedActionType.UNKNOWN;
		}
	}
	
	@Override
	public WatchOnDeviceAction getWatchOnDeviceAction(Action action)
	{
		// Both conditions must hold before the cast, because getExtendedType on its own does not
		// require isExtendedAction.
		if ((action.isExtendedAction() && getExtendedType(action) == ExtendedActionType.WATCH_ON_DEVICE)) {
			return (WatchOnDeviceAction) action;
		}
		// Reached for non-extended actions and for actions in any other group; the caller gets
		// null after the log entry.
		Asserts.INTERNAL_log(2,
				new DynamicObject(new String[]{"className", "fileName", "methodName"},
				new Object[]{"com.torvatro.uimodels.model.contentmodel.ExtendedActionConverterImpl",
				"ExtendedActionConverterImpl.hx", "getWatchOnDeviceAction"}, new String[]{"lineNumber"},
				new double[]{81.0}));
		return null;
	}
	
	@Override
	public WatchFromProviderAction getWatchFromProviderAction(Action action)
	{
		// A null action is logged as a warning and returns null here, before isExtendedAction
		// below would have to be called on it.
		if (action == null) {
			haxe.lang.Runtime.callField(Logger.get(), "log",
					new Array(new Object[]{LogLevel.WARNING, "ExtendedActionConverterImpl",
					"getWatchFromProviderAction() recieved Action -> NULL"}));
			return null;
		}
		// Preview actions are accepted as well, so a WATCH_PREVIEW action is also cast to
		// WatchFromProviderAction. getExtendedType runs a second time when the first comparison
		// fails.
		if (action.isExtendedAction() && (getExtendedType(action) == ExtendedActionType.WATCH_FROM_PROVIDER || getExtendedType(action) == ExtendedActionType.WATCH_PREVIEW)) {
			return (WatchFromProviderAction) action;
		}
		Asserts.INTERNAL_log(2,
				new DynamicObject(new String[]{"className", "fileName", "methodName"},
				new Object[]{"com.torvatro.uimodels.model.contentmodel.ExtendedActionConverterImpl",
				"ExtendedActionConverterImpl.hx", "getWatchFromProviderAction"}, new String[]{"lineNumber"},
				new double[]{99.0}));
		return null;
	}
	
}
