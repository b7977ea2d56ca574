/*
 * Wraps one question-answer query for a transcoder's out-of-home proxy info: callers set then and
 * errorThen, then call requestOutOfHomeInfo, which wires the query's response and error signals to
 * onResponse and onError and starts it.
 */
package unnamed;

import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.OutOfHomeStreamingProxyInfo;

import haxe.lang.Closure;
import haxe.lang.Function;
import haxe.lang.HxObject;
import haxe.root.Array;

/**
 * One transcoder's out-of-home proxy info request (OutOfHomeProxyInfoGet for its body id): a
 * promise that hands the OutOfHomeStreamingProxyInfo reply to the then-function, or this request
 * to the errorThen-function.
 */
public class TranscoderOohInfo extends HxObject {
	public Device mTranscoder;
	public Query mQuery;
	public Function mOnInfo;
	public Function mOnError;

	public TranscoderOohInfo(Device transcoder) {
		this.mTranscoder = transcoder;
	}

	public TranscoderOohInfo requestOutOfHomeInfo() {
		this.mQuery = QueryFactory2.get_factory().createQuestionAnswer(BookmarkRequests.createOutOfHomeProxyInfoGet(new Id(this.mTranscoder.getBodyId())), "TranscoderOohInfo", null, null);
		this.mQuery.get_responseSignal().add(new Closure(this, "onResponse"));
		this.mQuery.get_errorSignal().add(new Closure(this, "onError"));
		this.mQuery.start(null, null);
		return this;
	}

	/**
	 * Only handlers set before the reply arrives are called; one still null at that point is
	 * skipped.
	 */
	public TranscoderOohInfo then(Function onInfo) {
		this.mOnInfo = onInfo;
		return this;
	}

	public TranscoderOohInfo errorThen(Function onError) {
		this.mOnError = onError;
		return this;
	}

	public void onResponse() {
		Object response = this.mQuery.get_response();
		// The query is destroyed on every outcome before a handler runs, so each request object
		// serves one reply.
		this.mQuery.destroy();
		// A reply of any other type goes down the error path instead.
		if (!(response instanceof OutOfHomeStreamingProxyInfo)) {
			this.onError();
		} else if (this.mOnInfo != null) {
			this.mOnInfo.__hx_invokeDynamic(new Array<Object>(new Object[]{response}));
		}
	}

	public void onError() {
		this.mQuery.destroy();
		if (this.mOnError != null) {
			this.mOnError.__hx_invokeDynamic(new Array<Object>(new Object[]{this}));
		}
	}
}
