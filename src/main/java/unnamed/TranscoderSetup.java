/*
 * Stepwise transcoder setup: startSetup begins it, cancel ends it, and callers read state, result,
 * current or indexed step, step count and percent done.
 */
package unnamed;

import com.torvatro.uimodels.stream.setup.TranscoderSetupResult;
import com.torvatro.uimodels.stream.setup.TranscoderSetupState;
import com.torvatro.uimodels.stream.setup.TranscoderSetupStep;

import haxe.lang.IHxObject;

public interface TranscoderSetup extends IHxObject {
	TranscoderSetupState getState();
	TranscoderSetupResult getResult();
	TranscoderSetupStep getCurrentStep();
	int getSetupStepCount();
	double getPercentDone();
	TranscoderSetupStep getSetupStep(int i);
	void startSetup();
	void cancel();
}
