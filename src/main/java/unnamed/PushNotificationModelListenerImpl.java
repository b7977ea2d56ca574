/*
 * Routes incoming push notifications by their concrete type. Process-message, remove-message and
 * remove-all notifications go to the app's message list model. Service-call and feature-status
 * notifications are acted on only when their runtime flags are on. The Haxe field hooks let
 * onReceived be fetched as a closure, or invoked by name with the notification as the first
 * dynamic argument.
 */
package unnamed;

import com.torvatro.core.util.LogLevel;
import com.torvatro.shared.util.RuntimeValueEnum;

import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.lang.HxObject;
import haxe.root.Array;

public class PushNotificationModelListenerImpl extends HxObject implements PushNotificationListener {
	public static String TAG = "PushNotificationModelListenerImpl";

	/**
	 * Skips the Haxe constructor body; __hx_createEmpty uses this path. Since that body is empty,
	 * both constructors give the same state.
	 */
	public PushNotificationModelListenerImpl(EmptyObject empty) {
	}

	public PushNotificationModelListenerImpl() {
		__hx_ctor_com_torvatro_uimodels_model_PushNotificationModelListenerImpl(this);
	}

	public static Object __hx_create(Array arr) {
		return new PushNotificationModelListenerImpl();
	}

	public static Object __hx_createEmpty() {
		return new PushNotificationModelListenerImpl(haxe.lang.EmptyObject.EMPTY);
	}

	public static void __hx_ctor_com_torvatro_uimodels_model_PushNotificationModelListenerImpl(
			PushNotificationModelListenerImpl listener) {

	}

	/**
	 * Returns a closure for onReceived. Any other name, including one that only shares its hash,
	 * goes to the superclass.
	 */
	@Override
	public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties) {
		int hash = field.hashCode();

		if (hash != 1961233632) {
			return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
		} else {
			if (field.equals("onReceived")) {
				return new Closure(this, "onReceived");
			} else {
				return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
			}
		}
	}

	/**
	 * Handles a dynamic call to onReceived by casting the first dynamic argument to
	 * PushNotification, then returns null. Any other name is passed to the superclass.
	 */
	@Override
	public Object __hx_invokeField(String field, Array dynargs) {
		boolean failed = true;
		int hash = field.hashCode();

		if (hash != 1961233632) {
			failed = true;
		} else {
			if (field.equals("onReceived")) {
				failed = false;
			}
		}

		if (!failed) {
			this.onReceived((PushNotification) dynargs.__get(0));
		} else {
			return super.__hx_invokeField(field, dynargs);
		}

		return null;
	}

	@Override
	public void onReceived(PushNotification notification) {
		// The three message types are tested first and need no flag. A notification that matches
		// no branch is ignored.
		if (notification instanceof ProcessMessageNotification) {
			AppContext.getInstanceInternal().getMessageListModelInternal()
					.onProcessMessage((ProcessMessageNotification) notification);
		} else if (notification instanceof RemoveMessageNotification) {
			AppContext.getInstanceInternal().getMessageListModelInternal()
					.onRemoveMessage((RemoveMessageNotification) notification);
		} else if (notification instanceof RemoveAllMessagesNotification) {
			AppContext.getInstanceInternal().getMessageListModelInternal()
					.onRemoveAllMessages((RemoveAllMessagesNotification) notification);
		} else if (RuntimeValues.getBool(RuntimeValueEnum.ENABLE_SERVICE_CALL_USER_MESSAGING_NOTIFICATION, null,
				null) && notification instanceof ServiceCallMessageNotification) {
			// This branch is reached only while the service-call flag is on. The flag is read
			// before the type test, so it is looked up for every notification that gets this far.
			AppContext.getInstanceInternal().getMessageListModelInternal().onServiceCallMessageReceived();
		} else if (RuntimeValues.getBool(RuntimeValueEnum.ENABLE_FAST_FEATURE_STATUS_USER_MESSAGING_NOTIFICATION,
				null, null) && notification instanceof FeatureStatusPushNotification) {
			// Starts the feature-status model of the current device. With no device set, an INFO
			// log entry is written instead.
			Device device = AppContext.getInstanceInternal().getDeviceManagerInternal().getCurrentDeviceInternal();

			if (device != null) {
				device.getDeviceGlobalData().getFeatureStatusModel().start();
			} else {
				Array args = new Array(
						new Object[] { LogLevel.INFO, "PushNotificationModelListenerImpl", "No internal device set" });
				// Logger.get() is called through a dynamic field call, with level, tag and message
				// passed as the argument array.
				haxe.lang.Runtime.callField(Logger.get(), "log", args);
			}
		}
	}
}
