package unnamed;

import com.torvatro.core.util.LogLevel;

import haxe.lang.Function;

/**
 * Runs on the core thread after a transcoder was set up: its out-of-home preferences are fetched
 * again, and the setup is reported when asked for.
 */
public class SetupCompletionTask extends Function {
	public boolean mShouldReport;
	public String mTranscoderId;

	public SetupCompletionTask(boolean shouldReportTranscoderSetupComplete, String transcoderId) {
		super(0, 0);
		this.mShouldReport = shouldReportTranscoderSetupComplete;
		this.mTranscoderId = transcoderId;
	}

	@Override
	public Object __hx_invoke0_o() {
		if (this.mShouldReport) {
			Logger.feedLogger(LogLevel.INFO, "TranscoderSelector", "transcoder setup complete: " + this.mTranscoderId);
		}
		new TranscoderSelector().updateOOHPrefs();
		return null;
	}
}
