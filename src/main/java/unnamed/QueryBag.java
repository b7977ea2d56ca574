/*
 * Runs several question-answer queries side by side under one name and activity level, and numbers
 * each one by the order it was added. Each query's response and error signals are rewired to the
 * bag's two signals, which carry that number, so one pair of listeners can tell which query
 * answered and then read its answer with getResult.
 */
package unnamed;

import com.torvatro.core.pf.quiesce.QuiesceActivityLevel;
import com.torvatro.core.trio.ITrioObject;

import haxe.lang.Function;
import haxe.lang.HxObject;
import haxe.root.Array;

/**
 * A set of question-answer queries run together. addQuery starts one and returns its index; the
 * update or error signal is dispatched with that index when it answers, and getResult reads the
 * answer (a TrioError on error).
 */
public class QueryBag extends HxObject {
	public String mName;
	public QuiesceActivityLevel mLevel;
	public Array<Query> mQueries = new Array<>();
	public ObjectSignal<Integer> mUpdateSignal;
	public ObjectSignal<Integer> mErrorSignal;

	public QueryBag(String name, QuiesceActivityLevel level) {
		mName = name;
		mLevel = level;
		mUpdateSignal = new ObjectSignal<>(name + ".update");
		mErrorSignal = new ObjectSignal<>(name + ".error");
	}

	public int addQuery(ITrioObject request, FireAndForgetRequest header, QueryOptions options) {
		// The index is the length before the push, so the first query gets 0 and the second 1;
		// each handler below keeps its own copy.
		final int index = mQueries.length;
		final Query query = QueryFactory2.get_factory().createQuestionAnswer(request, mName, mLevel, options);
		mQueries.push(query);
		query.get_responseSignal().add(new Function(0, 0) {
			@Override
			public Object __hx_invoke0_o() {
				mUpdateSignal.dispatch(index);
				return null;
			}
		});
		query.get_errorSignal().add(new Function(0, 0) {
			@Override
			public Object __hx_invoke0_o() {
				mErrorSignal.dispatch(index);
				return null;
			}
		});
		// Started only after both handlers are attached, so any answer it signals reaches them.
		query.start(header, options);
		return index;
	}

	public ITrioObject getResult(int index) {
		Query query = mQueries.__get(index);
		return query == null ? null : (ITrioObject) query.get_response();
	}

	public int get_length() {
		return mQueries.length;
	}

	public ObjectSignal<Integer> get_updateSignal() {
		return mUpdateSignal;
	}

	public ObjectSignal<Integer> get_errorSignal() {
		return mErrorSignal;
	}

	public void destroy() {
		for (int i = 0; i < mQueries.length; i++) {
			mQueries.__get(i).destroy();
		}
		// Replacing the array resets get_length to 0, so the next addQuery hands out index 0
		// again.
		mQueries = new Array<>();
		mUpdateSignal.shutdown();
		mErrorSignal.shutdown();
	}
}
