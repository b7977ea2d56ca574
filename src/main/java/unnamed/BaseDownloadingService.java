/*
 * Runs download work as a JobScheduler job and reports its progress back as broadcasts. Callers
 * use scheduleDownloadJob, which turns an intent's extras into a typed PersistableBundle. It then
 * either schedules job 10 with that bundle or, when a created service is listening and job 10 is
 * pending, broadcasts the bundle to that service's receiver. onStartJob and the receiver queue
 * handleBundle on a single-thread executor, or park the bundle until the global core init event;
 * handleBundle creates the SideLoadingManager on first use and dispatches on the bundle type.
 * setContext must run before any static method, since they all use appContext.
 */
package unnamed;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.PersistableBundle;

import com.torvatro.android.TivoApplication;
import com.torvatro.android.buckeye.service.DownloadingJobService;
import com.torvatro.android.framework.events.InAppEvent;

import kotlin.Unit;
import com.torvatro.android.utils.TivoLogger;
import com.torvatro.shim.stream.StreamErrorEnum;
import com.torvatro.uimodels.model.stream.sideload.SideLoadingProgressState;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class BaseDownloadingService extends JobService implements DownloadingServiceListener {
    /**
     * Set only by setContext; the static scheduling methods dereference it, so calling them before
     * setContext throws a NullPointerException.
     */
    private static Context appContext;
    /** Whether a created service listens for DOWNLOAD_SERVICE_INTENT (a job still waiting to run does not). */
    private static volatile boolean sReceiving;
    /**
     * Registered on the application context in onCreate and unregistered there in onDestroy.
     */
    private BroadcastReceiver receiver = null;
    /**
     * Created on the first handled bundle, not in onCreate, and released and set to null in
     * onDestroy.
     */
    private SideLoadingManager downloadingModel;
    /**
     * A single thread, so queued bundles run one at a time in the order they were submitted.
     */
    private ExecutorService executor;
    /**
     * Every submitted task is kept here so onDestroy can block until each one has finished;
     * entries are only removed by the clear in onDestroy.
     */
    private CopyOnWriteArrayList<Future> pendingFutures;
    /**
     * Set true in onStartJob and false in onStopJob (when a model exists) and in onDestroy;
     * handleBundle, onCoreInitDone and cancelAllJobs all check it.
     */
    private volatile boolean isServiceRunning = false;
    /**
     * Holds one bundle waiting for core init; a second arrival before init overwrites the first.
     */
    private BaseBundle pendingBundle = null;

    private static final String TAG = "BaseDownloadingService";
    public static final String UPDATE = "com.torvatro.android.service.BaseDownloadingService.UPDATE";
    public static final String DOWNLOAD_SERVICE_INTENT = "com.torvatro.android.intent.action.DownloadServiceIntent";
    public static final String TASK_ID = "taskId";
    public static final String PREVIOUS_IN_PROGRESS_TASK_ID = "previousInProgressTaskId";
    public static final String BUNDLE_TYPE_KEY = "bundleType";
    /**
     * The four type codes stored under BUNDLE_TYPE_KEY; a bundle without that key reads as 0,
     * matches none of them and takes handleBundle's default branch.
     */
    public static final int BUNDLE_SIDE_LOADING = -40;
    public static final int BUNDLE_SIDE_LOADING_ALTERNATE_BACKEND = -30;
    public static final int BUNDLE_SERVER_SETTING = -20;
    public static final int BUNDLE_CLIENT_EVENT = -10;
    public static final String STATE = "state";
    public static final String SIDELOADING_STATE_KEY = "sideloadingStateKey";
    public static final String DOWNLOADED = "downloaded";
    public static final String ESTIMATED_REMAINING_TIME = "estimateRemainingTime";
    public static final String PREF_ACTION_DOWNLOADING_SETTINGS_CHANGED = "com.torvatro.android.intent.action.DownloadingSettingsChanged";
    public static final String REQUEST_TYPE = "requestType";
    public static final String TRANSCODER_ID = "transcoderId";
    public static final String BODY_ID = "bodyId";
    public static final String RECORDING_ID = "recordingId";
    public static final String ACTION_NAME_ACQUISITION_SESSION_ENDS = "com.torvatro.android.intent.action.AcquireSessionEnds";
    public static final String ACTION_NAME_ACQUISITION_SESSION_IN_PROGRESS = "com.torvatro.android.intent.action.AcquireSessionInProgress";
    public static final String SETTING_TYPE = "settingType";
    public static final String SETTING_VALUE = "settingValue";
    public static final String SIDE_LOADY_STATS_SIDE_LOADED_DURATION = "sideloadedDuration";
    public static final String SIDE_LOADY_STATS_SIDE_LOADED_PERCENTAGE = "sideloadedPercentage";
    public static final String SIDELOADING_ERROR_TYPE = "sideloadErrorType";
    public static final String SIDELOADING_ERROR_CODE = "sideloadErrorCode";

    public static final String IS_CELLULAR_ALLOWED = "isCellularAllowed";

    public static final String REQUIRE_TRANSCODER_FOR_STREAMING = "requireTranscoderForStreaming";
    public static final String RELEASE_TRANSCODER_FOR_STREAMING = "releaseTranscoderForStreaming";

    /**
     * Scheduling under an id that already has a job replaces that job, so repeated calls keep at
     * most one job 10 and the newest extras win.
     */
    private static JobInfo buildJobInfo(PersistableBundle bundle) {
        ComponentName jobService = new ComponentName(appContext, getServiceClass());

        // The fixed id 10 is what hasPendingJob searches for. The backoff is linear, with a 0 ms
        // initial delay.
        return new JobInfo.Builder(10, jobService)
                .setRequiresBatteryNotLow(true)
                .setBackoffCriteria(0L, JobInfo.BACKOFF_POLICY_LINEAR)
                .setExtras(bundle)
                .build();
    }

    /**
     * Only job id 10 counts, the same id buildJobInfo uses; other jobs of the app are ignored.
     */
    private static boolean hasPendingJob() {
        JobScheduler js = (JobScheduler) appContext.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        List<JobInfo> pendingJobs = js.getAllPendingJobs();
        if (pendingJobs.stream().anyMatch(jobInfo -> jobInfo.getId() == 10)) {
            return true;
        }
        return false;
    }

    public static Class getServiceClass() {
        return DownloadingJobService.class;
    }

    /**
     * Extras are checked in a fixed order: STATE first, then REQUEST_TYPE, then the cellular
     * setting. An intent carrying both STATE and REQUEST_TYPE is therefore treated as a
     * sideloading request, and a missing TASK_ID or previous task id becomes -1.
     */
    private static PersistableBundle buildBundleFromIntent(Intent intent) {
        PersistableBundle bundle = new PersistableBundle();
        if (intent != null) {
            if (intent.hasExtra(STATE)) {
                bundle.putInt(BUNDLE_TYPE_KEY, BUNDLE_SIDE_LOADING);
                bundle.putInt(SIDELOADING_STATE_KEY, intent.getIntExtra(STATE, 0));
                bundle.putInt(BaseDownloadingService.TASK_ID, intent.getIntExtra(BaseDownloadingService.TASK_ID, -1));
                bundle.putInt(BaseDownloadingService.PREVIOUS_IN_PROGRESS_TASK_ID, intent.getIntExtra(BaseDownloadingService.PREVIOUS_IN_PROGRESS_TASK_ID, -1));
            } else if (intent.hasExtra(REQUEST_TYPE)) {
                bundle.putInt(BUNDLE_TYPE_KEY, BUNDLE_CLIENT_EVENT);
                bundle.putString(TRANSCODER_ID, intent.getStringExtra(TRANSCODER_ID));
                bundle.putString(REQUEST_TYPE, intent.getStringExtra(REQUEST_TYPE));
            } else if (intent.hasExtra(SETTING_TYPE) && intent.hasExtra(SETTING_VALUE) && Objects.equals(intent.getStringExtra(SETTING_TYPE), IS_CELLULAR_ALLOWED)) {
                bundle.putInt(BUNDLE_TYPE_KEY, BUNDLE_SERVER_SETTING);
                bundle.putBoolean(IS_CELLULAR_ALLOWED, intent.getBooleanExtra(SETTING_VALUE, false));
            } else {
                TivoLogger.error(TAG, "Expected extras not present: intent: " + intent.toString());
            }
        }

        if (bundle.isEmpty()) {
            // No specific request: fall back to a plain data synchronization
            bundle.putInt(BUNDLE_TYPE_KEY, BUNDLE_SIDE_LOADING_ALTERNATE_BACKEND);
        }
        return bundle;
    }

    /**
     * A null intent produces the plain-sync bundle and always schedules a new job rather than
     * broadcasting.
     */
    public static void scheduleDownloadJob(Intent intent) {
        TivoLogger.info(TAG, "Scheduling a download job if required");

        // Build a bundle which will contain info about the task + client state which will then
        // be used by the JobService
        PersistableBundle bundle = buildBundleFromIntent(intent);

        // Broadcasting needs both a service whose receiver is registered (sReceiving) and a
        // pending job 10. Without either, the bundle is scheduled as job extras and reaches
        // onStartJob instead.
        if (intent != null && sReceiving && hasPendingJob()) {
            TivoLogger.info(TAG, "JobService already running, handle the bundle");
            Intent jobRunningIntent = new Intent(DOWNLOAD_SERVICE_INTENT);
            // The PersistableBundle is copied into a Bundle for the intent extra, under
            // BUNDLE_TYPE_KEY, which is the extra name the receiver in onCreate reads.
            jobRunningIntent.putExtra(BUNDLE_TYPE_KEY, new Bundle(bundle));
            appContext.sendBroadcast(jobRunningIntent);
        } else {
            JobScheduler js = (JobScheduler) appContext.getSystemService(Context.JOB_SCHEDULER_SERVICE);

            // A failed schedule is only logged with its result code; the request is not retried
            // here.
            int result = js.schedule(buildJobInfo(bundle));
            if (result == JobScheduler.RESULT_SUCCESS) {
                TivoLogger.info(TAG, "Downloading job scheduled successfully");
            } else {
                TivoLogger.error(TAG, "Failed to schedule download job error: " + result);
            }
        }
    }

    public static void setContext(Context context) {
        appContext = context;
    }

    @Override
    public void onItemSideLoadUpdate(int taskId, double sentBytesTotal,
                                     double durationSinceStart,
                                     double durationToDownloadChunk,
                                     double downloadingDuration) {
        // Progress is always sent on UPDATE with the state fixed to IN_PROGRESS, encoded through
        // SideLoadingProgressStates.toInt.
        Intent intent = new Intent(UPDATE);
        intent.putExtra(TASK_ID, taskId);
        intent.putExtra(STATE, SideLoadingProgressStates.toInt(SideLoadingProgressState.IN_PROGRESS));
        intent.putExtra(DOWNLOADED, sentBytesTotal);
        intent.putExtra(ESTIMATED_REMAINING_TIME, durationSinceStart);
        intent.putExtra(SIDE_LOADY_STATS_SIDE_LOADED_DURATION, durationToDownloadChunk);
        intent.putExtra(SIDE_LOADY_STATS_SIDE_LOADED_PERCENTAGE,  downloadingDuration);
        sendBroadcast(intent);
        TivoLogger.info(TAG, "Service broadcast onItemSideLoadUpdate");
    }

    @Override
    public void onAcquireSessionEnds(int taskId) {
        Intent intent = new Intent(ACTION_NAME_ACQUISITION_SESSION_ENDS);
        intent.putExtra(TASK_ID, taskId);
        sendBroadcast(intent);
    }

    @Override
    public void onDownloadingSettingsChanged() {
        Intent intent = new Intent(UPDATE);
        // setAction replaces UPDATE, so this broadcast goes out with the settings-changed action
        // only.
        intent.setAction(PREF_ACTION_DOWNLOADING_SETTINGS_CHANGED);
        sendBroadcast(intent);
    }

    @Override
    public void onAcquireSessionInProgress(int taskId) {
        Intent intent = new Intent(ACTION_NAME_ACQUISITION_SESSION_IN_PROGRESS);
        intent.putExtra(TASK_ID, taskId);
        sendBroadcast(intent);
    }

    @Override
    public void onSideLoadingError(int taskId, StreamErrorEnum errorType, int errorCode ) {
        Intent intent = new Intent(UPDATE);
        intent.putExtra(TASK_ID, taskId);
        intent.putExtra(STATE, SideLoadingProgressStates.toInt(SideLoadingProgressState.ERROR));
        // The error enum is sent as an int through StreamErrorMapper, so receivers must decode it
        // the same way.
        intent.putExtra(SIDELOADING_ERROR_TYPE, StreamErrorMapper.toInt(errorType));
        intent.putExtra(SIDELOADING_ERROR_CODE, errorCode);
        sendBroadcast(intent);
        TivoLogger.info(TAG, "Service broadcast onSideLoadingError");
    }

    @Override
    public void cancelAllJobs() {
        synchronized (this) {
            if (isServiceRunning) {
                TivoLogger.info(TAG, "Cancelling all jobs");
                JobScheduler js = (JobScheduler) getSystemService(Context.JOB_SCHEDULER_SERVICE);
                js.cancelAll();
            }
        }
    }

    @Override
    public void onSideLoadingStatusChanged(int taskId, SideLoadingProgressState state, double durationSinceStart) {
        // Unlike onItemSideLoadUpdate, the state comes from the caller, and only the duration is
        // attached.
        Intent intent = new Intent(UPDATE);
        intent.putExtra(TASK_ID, taskId);
        intent.putExtra(STATE, SideLoadingProgressStates.toInt(state));
        intent.putExtra(SIDE_LOADY_STATS_SIDE_LOADED_DURATION, durationSinceStart);
        sendBroadcast(intent);
        TivoLogger.info(TAG, "Service broadcast onSideLoadingStatusChanged");
    }

    @Override
    public void onRecordingUpdate(int taskId, String bodyId, String recordingId) {
        // Carries no STATE extra, so UPDATE receivers must cope with an intent that has only ids.
        Intent intent = new Intent(UPDATE);
        intent.putExtra(TASK_ID, taskId);
        intent.putExtra(BODY_ID, bodyId);
        intent.putExtra(RECORDING_ID, recordingId);
        sendBroadcast(intent);
    }

    // ----------------------------------------------------------------------------------------
    // Lifecycle flow
    // ----------------------------------------------------------------------------------------

    @Override
    public void onCreate() {
        TivoLogger.info(TAG, "Downloading service created");
        executor = Executors.newSingleThreadExecutor();
        pendingFutures = new CopyOnWriteArrayList<>();

        // Register the receiver for bundles that scheduleDownloadJob broadcasts
        // while the job is already running.
        TivoApplication application = (TivoApplication) getApplication();
        // onReceive runs on the main thread, so the bundle work is handed to the executor rather
        // than run inline.
        receiver = new BroadcastReceiver() {
            private void runBundle(Bundle bundle) {
                BaseDownloadingService.this.handleBundle(bundle);
            }

            @Override
            public void onReceive(Context context, Intent collectedIntent) {
                final Bundle bundle = collectedIntent.getBundleExtra(BUNDLE_TYPE_KEY);
                // Intents that lack the Bundle extra scheduleDownloadJob adds are logged and
                // dropped.
                if (bundle == null) {
                    TivoLogger.error(TAG, "Download service intent without bundle");
                    return;
                }
                if (application.isGlobalCoreInitDone()) {
                    TivoLogger.info(TAG, "Global Core Init has been done");
                    // A bundle received after onCreate but before onStartJob is still dropped,
                    // because handleBundle returns early while isServiceRunning is false.
                    pendingFutures.add(executor.submit(() -> runBundle(bundle)));
                } else {
                    TivoLogger.info(TAG, "Global Core Init has not been done");
                    pendingBundle = bundle;
                    // Subscribe to event EVENT_GLOBAL_CORE_INIT_DONE
                    subscribeToCoreInit();
                }
            }
        };
        Context downloadingMgrContext = getApplicationContext();
        // Registered as not exported. It is registered on the application context,
        // which is why onDestroy unregisters it there.
        downloadingMgrContext.registerReceiver(receiver, new IntentFilter(DOWNLOAD_SERVICE_INTENT), Context.RECEIVER_NOT_EXPORTED);
        // Set only after registration, so scheduleDownloadJob broadcasts only once a receiver
        // exists.
        sReceiving = true;
    }

    @Override
    public boolean onStartJob(JobParameters jobParams) {
        TivoLogger.info(TAG, "Downloading job started");
        isServiceRunning = true;
        TivoApplication application = (TivoApplication) getApplication();
        PersistableBundle bundle = jobParams.getExtras();
        if (application.isGlobalCoreInitDone()) {
            TivoLogger.info(TAG, "Global Core Init has been done");
            pendingFutures.add(executor.submit(() -> handleBundleFromJob(bundle)));
        } else {
            TivoLogger.info(TAG, "Global Core Init has not been done");
            pendingBundle = bundle;
            subscribeToCoreInit();
        }

        return true;
    }

    @Override
    public boolean onStopJob(JobParameters jobParams) {
        TivoLogger.info(TAG, "Downloading job stopped : mIsDownloadServiceRunning: " + isServiceRunning);
        // Asks for a reschedule while a job is marked running; the return value below is the
        // reschedule answer the system acts on.
        jobFinished(jobParams, isServiceRunning);
        boolean retVal = isServiceRunning && downloadingModel != null ;
        if (retVal) {
            // All work is auto-paused through the model before the flag is cleared, so later
            // bundles are refused by handleBundle.
            downloadingModel.pauseTask(-1, SideLoadingProgressState.AUTO_PAUSED);
            isServiceRunning = false;
        }
        return retVal;
    }

    @Override
    public void onDestroy() {
        // Cleared first so that, from now on, scheduleDownloadJob schedules a job instead of
        // broadcasting to a receiver about to disappear.
        sReceiving = false;
        getApplicationContext().unregisterReceiver(receiver);

        // Blocks the calling thread until every queued bundle has run, so the model is not
        // destroyed under a running handleBundle.
        waitForDownloadsToFinish();

        TivoLogger.info(TAG, "Downloading service destroyed");
        if (downloadingModel != null) {
            downloadingModel.removeListener(this);
            downloadingModel.destroy();
            downloadingModel = null;
        }

        pendingFutures.clear();
        executor.shutdown();
        pendingFutures = null;
        executor = null;
        isServiceRunning = false;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        //Ensure that intent will not be re-delivered for system level issues
        return START_NOT_STICKY;

    }
    // ----------------------------------------------------------------------------------------
    // Service Impl
    // ----------------------------------------------------------------------------------------
    private void subscribeToCoreInit() {
        // Each call registers this service again for the event; the callback must return kotlin
        // Unit, which onCoreInitDone provides.
        InAppEventBus.instance.subscribe2(InAppEvent.EVENT_GLOBAL_CORE_INIT_DONE, this, object -> {
            return onCoreInitDone(object);
        });
    }

    private void handleBundleFromJob(PersistableBundle lbundle) {
        // PersistableBundle and Bundle both extend BaseBundle, so job extras and broadcast bundles
        // share one handler.
        handleBundle(lbundle);
    }

    private Unit onCoreInitDone(Object object) {
        TivoLogger.info(TAG, "EVENT_GLOBAL_CORE_INIT_DONE has come");
        // A bundle parked by the receiver before any job started is not run here, because
        // isServiceRunning is still false.
        if (isServiceRunning) {
            pendingFutures.add(executor.submit(this::handlePendingBundle));
        } else {
            TivoLogger.error(TAG,"Downloading service already destroyed");
        }
        return Unit.INSTANCE;
    }

    private void handlePendingBundle() {
        handleBundle(pendingBundle);
    }

    /**
     * Runs on the executor thread. The model is created before the lock is taken, and the type
     * switch runs under the same monitor as cancelAllJobs.
     */
    private void handleBundle(BaseBundle bundle) {
        if (!isServiceRunning) {
            TivoLogger.error(TAG, "Downloading service destroyed/not created yet");
            return;
        }
        if (downloadingModel == null) {
            downloadingModel = new SideloadingModelFactoryImpl().createSideloadingServiceModel(this);
        }

        synchronized (this) {
            int bundleType = bundle.getInt(BUNDLE_TYPE_KEY);
            TivoLogger.info(TAG, "handleBundle of type: " + bundleType);
            switch (bundleType) {
                case BUNDLE_SIDE_LOADING: {
                    // The state was stored as an int by buildBundleFromIntent and is decoded back
                    // to the enum here.
                    SideLoadingProgressState state = SideLoadingProgressStates.fromInt(bundle.getInt(SIDELOADING_STATE_KEY));
                    int taskId = bundle.getInt(BaseDownloadingService.TASK_ID);
                    int previousInProgressTaskId = bundle.getInt(BaseDownloadingService.PREVIOUS_IN_PROGRESS_TASK_ID);
                    // States without a case here, such as ERROR, leave the model untouched.
                    switch (state) {
                        case PENDING:
                            // PENDING does the same database sync as the plain-sync bundle type.
                            downloadingModel.synchronizeDataFromDb();
                            break;
                        case AUTO_PAUSED:
                        case PAUSED_BY_USER:
                            downloadingModel.pauseTask(taskId, state);
                            break;
                        case DELETE:
                        case COMPLETE:
                            downloadingModel.stopSideloading(taskId, state);
                            break;
                        case IN_PROGRESS:
                            downloadingModel.processTask(taskId, previousInProgressTaskId);
                            break;
                        case RESUME:
                            downloadingModel.resumeTask(taskId, previousInProgressTaskId);
                            break;
                    }
                    break;
                }
                case BUNDLE_SERVER_SETTING: {
                    boolean isCellularAllowed = bundle.getBoolean(IS_CELLULAR_ALLOWED);
                    downloadingModel.onCellularSettingChanged(isCellularAllowed);
                    break;
                }
                case BUNDLE_CLIENT_EVENT: {
                    String transcoderId = bundle.getString(TRANSCODER_ID);
                    String requestType = bundle.getString(REQUEST_TYPE);
                    TivoLogger.info(TAG, "transcoderId: "+transcoderId+" requestType: "+requestType);
                    // Matching ignores case; a null or unknown request type fails both tests and
                    // is only logged.
                    if (REQUIRE_TRANSCODER_FOR_STREAMING.equalsIgnoreCase(requestType)) {
                        downloadingModel.requestStreamingResource(transcoderId);
                    } else if (RELEASE_TRANSCODER_FOR_STREAMING.equalsIgnoreCase(requestType)) {
                        downloadingModel.releaseStreamingResource(transcoderId);
                    } else {
                        TivoLogger.error(TAG, "Not supported request type: "+requestType);
                    }
                    break;
                }
                // The fallback type that buildBundleFromIntent uses when no known extras were
                // found.
                case BUNDLE_SIDE_LOADING_ALTERNATE_BACKEND:
                    downloadingModel.synchronizeDataFromDb();
                    break;
                default:
                    TivoLogger.error(TAG, "Unidentified bundle type");
            }
        }
    }

    private void waitForDownloadsToFinish() {
        TivoLogger.info(TAG, "Waiting for download executor to finish...");
        if (pendingFutures != null) {
            // Waits on each future in turn; an interrupted or failed wait is logged, and the loop
            // moves on to the next future.
            for (Future f : pendingFutures) {
                try {
                    f.get();
                } catch (InterruptedException | ExecutionException e) {
                    TivoLogger.warn(TAG, "waitForDownLoadExecutorFree ", e);
                }
            }
            TivoLogger.info(TAG, "Download executor finished");
        }
    }
}
