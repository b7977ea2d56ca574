/*
 * Runs the app's startup sequence when the Haxe runtime invokes it with no arguments, working on
 * the AppContext it was built with. First it sets the context's params, then it tells the
 * application model that the app started if that model supports it. Next it runs the
 * shared-preferences actions, or defers them to a listener until preferences are ready. Then it
 * starts the startup task runner, starts the device-settings analytics logger when the runtime
 * flag is on, and finally notifies the core listener, if there is one.
 */
package unnamed;

import com.torvatro.core.util.LogLevel;
import com.torvatro.shared.util.RuntimeValueEnum;

import haxe.lang.Function;
import haxe.root.Array;

public class StartupRunnable extends Function
	{

		public StartupRunnable(AppContext application)
		{
			super(0,0);
			this.appContext = application;
		}

		public AppContext appContext;

		@Override
		public Object __hx_invoke0_o()
		{

			this.appContext.setSageParams();

			ApplicationModel model = this.appContext.mApplicationModel;
			// Only models that implement StartableApplicationModel are told the app started; other
			// models are skipped without error.
			if (model instanceof StartableApplicationModel)
			{
				StartableApplicationModel startable = (StartableApplicationModel) model;
				startable.appStarted();
			}

			if (AppPreferences.getSharedPreferences().isReady())
			{
				this.appContext.doActionsWhenSharedPreferencesReady();
			}
			else
			{
				// Defer the actions until the shared preferences become ready
				Listener listener = this.appContext.createModelListenerDelegate();
				// Deferred actions may run after the steps below, including the core listener's
				// onStarted call.
				listener.modelReadyFunc = new ModelReadyFunction(listener,this.appContext);
				AppPreferences.getSharedPreferences().addListener(listener);
			}

			StartupTaskRunner.getInstance().start();

			// When the flag is off, mDeviceSettingsAnalyticsLogger is neither created nor started.
			if (RuntimeValues.getBool(RuntimeValueEnum.ENABLE_DEVICE_SETTINGS_ANALYTICS_LOGGING, null, null))
			{
				haxe.lang.Runtime.callField(Logger.get(), "log",
						new Array(new Object[]{LogLevel.INFO, AppContext.TAG, "Start DeviceSettingsAnalyticsLogger"}));
				this.appContext.mDeviceSettingsAnalyticsLogger = this.appContext.createDeviceSettingsAnalyticsLogger();
				this.appContext.mDeviceSettingsAnalyticsLogger.start();
			}

			CoreListener coreListener = this.appContext.mCoreListener;
			// mCoreListener may be unset, and then no start notification is sent.
			if (coreListener != null)
			{
				coreListener.onStarted();
			}

			return null;
		}

	}
