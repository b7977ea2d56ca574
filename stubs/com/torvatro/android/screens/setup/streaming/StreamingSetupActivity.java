// Stand-in for the streaming setup screen, which is not part of the first commit: it closes at once, reporting that setup was cancelled.
package com.torvatro.android.screens.setup.streaming;

import android.app.Activity;
import android.os.Bundle;

public class StreamingSetupActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
