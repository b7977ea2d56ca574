package unnamed;

import com.torvatro.core.trio.TrioError;
import com.torvatro.core.trio.UiNavigate;

import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.lang.HxObject;

/**
 * Sends a watch request (a UiNavigate to the DVR's player) and tells the action whether the DVR
 * took it: playOnTvSuccessfully, or playOnTvFailed on an error.
 */
public class WatchRequestSender extends HxObject {
	public UiNavigate mRequest;
	public ActionImpl mAction;
	public Query mQuery;

	public WatchRequestSender(EmptyObject empty) {
	}

	public WatchRequestSender(UiNavigate request, ActionImpl action) {
		this.mRequest = request;
		this.mAction = action;
	}

	public void sendWatchRequest() {
		this.mQuery = QueryFactory2.get_factory().createQuestionAnswer(this.mRequest, "WatchRequestSender", null, null);
		this.mQuery.get_responseSignal().add(new Closure(this, "onResponse"));
		this.mQuery.get_errorSignal().add(new Closure(this, "onError"));
		this.mQuery.start(null, null);
	}

	public void onResponse() {
		if (this.mQuery.get_response() instanceof TrioError) {
			this.mAction.playOnTvFailed();
		} else {
			this.mAction.playOnTvSuccessfully();
		}
	}

	public void onError() {
		this.mAction.playOnTvFailed();
	}
}
