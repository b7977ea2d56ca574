/*
 * Asks once for the system information when the screen is set up, and shows the answer as text.
 * The query is built and started inside a core-thread task. One callback is added to both the
 * response and the error signal, so it runs for either outcome, then logs or formats the answer
 * and destroys the query. Formatting runs on the callback's thread, and only the finished string
 * is posted to the UI thread.
 */
package com.torvatro.android.screens.setup.streaming;

import android.widget.TextView;

import com.torvatro.android.buckeye.R;
import com.torvatro.android.screens.BaseScreenActivity;
import com.torvatro.core.trio.SystemInformationGet;
import com.torvatro.core.trio.TrioObject;
import com.torvatro.core.util.LogLevel;

import haxe.lang.Function;
import haxe.lang.Runtime;
import unnamed.CoreThreadDispatcher;
import unnamed.DeviceQueryModel;
import unnamed.Logger;
import unnamed.Query;
import unnamed.QueryFactory2;

/**
 * Settings, Streaming system information: the system information that a SystemInformationGet
 * answers (the app answers it itself, through SystemInformationGetHandler): the name (896), TSN
 * (512), platform (9028), manufacturer (909), status (9030), country (3) and language (438 of its
 * locale 438).
 */
public class StreamingSystemInformationActivity extends BaseScreenActivity {

    /**
     * FIELDS and LABELS run in parallel: entry i of FIELDS is shown with the format string at
     * entry i of LABELS, so both arrays must keep the same length and order.
     */
    private static final int[] FIELDS = {896, 512, 9028, 909, 9030, 3};
    private static final int[] LABELS = {R.string.STREAMING_SYSTEM_INFO_NAME, R.string.STREAMING_SYSTEM_INFO_TSN,
            R.string.STREAMING_SYSTEM_INFO_PLATFORM, R.string.STREAMING_SYSTEM_INFO_MANUFACTURER,
            R.string.STREAMING_SYSTEM_INFO_STATUS, R.string.STREAMING_SYSTEM_INFO_COUNTRY};

    @Override
    public String getAnalyticsScreenName() {
        return getString(R.string.SETTINGS_TITLE_STREAMING_SYSTEM_INFO);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.streaming_system_information_activity;
    }

    @Override
    protected void onSetupScreen() {
        setTitle(R.string.SETTINGS_TITLE_STREAMING_SYSTEM_INFO);
        CoreThreadDispatcher.transferToCoreThread(new Function(0, 0) {
            @Override
            public Object __hx_invoke0_o() {
                Query query = QueryFactory2.get_factory().createQuestionAnswer(new SystemInformationGet(),
                        "StreamingSystemInformationActivity", null, null);
                Function answered = new Function(0, 0) {
                    @Override
                    public Object __hx_invoke0_o() {
                        // The same callback serves both signals, so get_isError tells which one
                        // fired. On error the response is only logged, and the text view keeps
                        // whatever it already held.
                        if (query.get_isError()) {
                            Logger.feedLogger(LogLevel.ERROR, "StreamingSystemInformationActivity", "no system information: " + query.get_response());
                        } else {
                            String text = describe((TrioObject) query.get_response());
                            runOnUiThread(() -> ((TextView) findViewById(R.id.streamingSystemInformation)).setText(text));
                        }
                        // Destroyed after either outcome, because the query is used once.
                        query.destroy();
                        return null;
                    }
                };
                query.get_responseSignal().add(answered);
                query.get_errorSignal().add(answered);
                query.start(null, null);
                return null;
            }
        });
    }

    /** One line for each field the answer has, the language last. */
    private String describe(TrioObject info) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < FIELDS.length; i++) {
            Object value = DeviceQueryModel.field(info, FIELDS[i]);
            // A field the answer lacks gives null and is skipped. An answer with none of the
            // fields and no language gives an empty string.
            if (value != null) {
                text.append(getString(LABELS[i], Runtime.toString(value))).append('\n');
            }
        }
        Object locale = DeviceQueryModel.field(info, 438);
        // The language sits one level down, in the nested object under the same field number. A
        // locale that is missing or is not an object gives no language line.
        Object language = locale instanceof TrioObject ? DeviceQueryModel.field((TrioObject) locale, 438) : null;
        if (language != null) {
            text.append(getString(R.string.STREAMING_SYSTEM_INFO_LANGUAGE, Runtime.toString(language))).append('\n');
        }
        return text.toString();
    }
}
