package unnamed;

import com.torvatro.core.trio.ErrorCode;
import com.torvatro.core.trio.TrioError;
import com.torvatro.shim.stream.StreamErrorEnum;
import com.torvatro.uimodels.stream.setup.StreamingSetupAbortReason;
import com.torvatro.uimodels.stream.setup.TranscoderSetupResult;
import com.torvatro.uimodels.stream.setup.TranscoderSetupState;
import com.torvatro.uimodels.stream.setup.TranscoderSetupStep;

import haxe.lang.Function;
import haxe.lang.HxObject;
import haxe.root.Array;

/**
 * The streaming setup of the current DVR, on the core thread. Its steps: the transcoder that will
 * stream the DVR's shows is chosen (chooseTranscoder; without one the setup stops); for streaming
 * away from home, the service gives the transcoder's out-of-home proxy (TranscoderOohInfo, kept by
 * OohInfoHandler), and the setup stops if it does not. Then the transcoder is kept as the one set
 * up for this DVR (TranscoderSelector.onSetupSuccesful). The listener hears each step start, then
 * the end or why the setup stopped; after cancel it hears nothing more.
 */
public class TranscoderSetupImpl extends HxObject implements TranscoderSetup {
	public static final Step SELECT_TRANSCODER = new Step();
	public static final Step OUT_OF_HOME = new Step();

	public TranscoderSetupListener mListener;
	public Array<Step> mSteps = new Array<Step>();
	public int mCurrent = -1;
	public int mCompleted;
	public TranscoderSetupState mState = TranscoderSetupState.IDLE;
	public Device mTranscoder;
	public Result mResult;

	public TranscoderSetupImpl(boolean outOfHome, TranscoderSetupListener listener) {
		this.mListener = listener;
		this.mSteps.push(SELECT_TRANSCODER);
		if (outOfHome) {
			this.mSteps.push(OUT_OF_HOME);
		}
	}

	@Override
	public void startSetup() {
		this.mState = TranscoderSetupState.RUNNING;
		this.startStep(0);
		this.mTranscoder = chooseTranscoder(AppContext.getInstanceInternal().getDeviceManagerInternal());
		if (this.mTranscoder == null) {
			this.abort(StreamingSetupAbortReason.NO_TRANSCODER, null);
			return;
		}
		this.completeStep();
		if (this.mSteps.length > 1) {
			this.startStep(1);
			TranscoderOohInfo request = new TranscoderOohInfo(this.mTranscoder);
			OohInfoHandler keep = new OohInfoHandler(request);
			request.then(new Function(1, 0) {
				@Override
				public Object __hx_invokeDynamic(Array args) {
					if (mState == TranscoderSetupState.RUNNING) {
						keep.__hx_invokeDynamic(args);
						completeStep();
						finish();
					}
					return null;
				}
			}).errorThen(new Function(1, 0) {
				@Override
				public Object __hx_invokeDynamic(Array args) {
					Object error = request.mQuery.get_response();
					Object code = error instanceof TrioError ? DeviceQueryModel.field((TrioError) error, 1003) : null;
					abort(StreamingSetupAbortReason.SERVICE_ERROR, code instanceof ErrorCode ? ((ErrorCode) code).name() : null);
					return null;
				}
			}).requestOutOfHomeInfo();
		} else {
			this.finish();
		}
	}

	/**
	 * The current DVR's own transcoder, else the first of the account, that can serve the DVR
	 * (TranscoderSelector.getTranscoderCompatibilityError, as its runCompatibilityChecks asks it;
	 * being set up for out-of-home use, which those checks also ask of a DVR away from home, is
	 * what this setup gives), or null.
	 */
	public static Device chooseTranscoder(DeviceManager devices) {
		Device dvr = devices.getCurrentDeviceInternal();
		Array<Device> candidates = new Array<Device>();
		Device own = devices.getTranscoderByBodyId(dvr.getBodyId());
		if (own != null) {
			candidates.push(own);
		}
		candidates = candidates.concat(devices.getTranscoderListFromBodyAuthDeviceList());
		for (int i = 0; i < candidates.length; i++) {
			Device transcoder = candidates.__get(i);
			boolean isCurrentDvr = dvr.getBodyId().equals(transcoder.getBodyId());
			if (TranscoderSelector.getTranscoderCompatibilityError(transcoder.getBodyId(), transcoder, transcoder.isLocalMode(), false, false,
					isCurrentDvr) == StreamErrorEnum.NONE) {
				return transcoder;
			}
		}
		return null;
	}

	public void startStep(int index) {
		this.mCurrent = index;
		this.mListener.onStepStarted(this.mSteps.__get(index));
	}

	public void completeStep() {
		this.mCompleted++;
	}

	public void finish() {
		Device dvr = AppContext.getInstanceInternal().getDeviceManagerInternal().getCurrentDeviceInternal();
		TranscoderSelector.onSetupSuccesful(this.mTranscoder.getBodyId(), dvr.getBodyId(), true);
		this.mResult = new Result(this.mTranscoder.getBodyId());
		this.mState = TranscoderSetupState.FINISHED;
		this.mListener.onSetupFinished();
	}

	public void abort(StreamingSetupAbortReason reason, String error) {
		if (this.mState != TranscoderSetupState.RUNNING) {
			return;
		}
		this.mState = TranscoderSetupState.ABORTED;
		this.mListener.onSetupAborted(reason, false, 0, error);
	}

	@Override
	public void cancel() {
		if (this.mState == TranscoderSetupState.RUNNING) {
			this.mState = TranscoderSetupState.ABORTED;
		}
	}

	@Override
	public TranscoderSetupState getState() {
		return this.mState;
	}

	@Override
	public TranscoderSetupResult getResult() {
		return this.mResult;
	}

	@Override
	public TranscoderSetupStep getCurrentStep() {
		return this.mCurrent < 0 ? null : this.mSteps.__get(this.mCurrent);
	}

	@Override
	public int getSetupStepCount() {
		return this.mSteps.length;
	}

	@Override
	public double getPercentDone() {
		return 100.0 * this.mCompleted / this.mSteps.length;
	}

	@Override
	public TranscoderSetupStep getSetupStep(int i) {
		return this.mSteps.__get(i);
	}

	/** A step of the setup: SELECT_TRANSCODER or OUT_OF_HOME. */
	public static class Step extends HxObject implements TranscoderSetupStep {
	}

	/** A finished setup: the transcoder set up for the DVR. */
	public static class Result extends HxObject implements TranscoderSetupResult {
		public final String mTranscoderBodyId;

		public Result(String transcoderBodyId) {
			this.mTranscoderBodyId = transcoderBodyId;
		}
	}
}
