/*
 * Hands out query objects from one shared factory. The three answering kinds each build a
 * QueryPatternBase and differ only in the count they pass. Fire-and-forget builds a
 * QueryFireAndForget, which takes no activity level.
 */
package unnamed;

import com.torvatro.core.pf.quiesce.QuiesceActivityLevel;
import com.torvatro.core.trio.ITrioObject;

import haxe.lang.HxObject;

/**
 * Makes queries for Trio requests: question-answer (one answer), listen and monitor (answers until
 * destroyed), fire-and-forget (no answer). A null level means FOREGROUND.
 */
public class QueryFactory2 extends HxObject {
	private static final QueryFactory2 FACTORY = new QueryFactory2();

	public static QueryFactory2 get_factory() {
		return FACTORY;
	}

	public Query createQuestionAnswer(ITrioObject request, String tag, QuiesceActivityLevel level, QueryOptions options) {
		return new QueryPatternBase(request, tag, 1, Boolean.TRUE, level(level), options);
	}

	public Query createListen(ITrioObject request, String tag, QuiesceActivityLevel level, QueryOptions options) {
		// Passes -1 where createQuestionAnswer passes 1; createMonitor passes the same arguments
		// as this method.
		return new QueryPatternBase(request, tag, -1, Boolean.TRUE, level(level), options);
	}

	public Query createMonitor(ITrioObject request, String tag, QuiesceActivityLevel level, QueryOptions options) {
		return new QueryPatternBase(request, tag, -1, Boolean.TRUE, level(level), options);
	}

	public QueryHandle createFireAndForget(ITrioObject request, String tag, QueryOptions options) {
		return new QueryFireAndForget(request, tag, options);
	}

	/**
	 * Null falls back to FOREGROUND; any other level passes through unchanged.
	 */
	private static QuiesceActivityLevel level(QuiesceActivityLevel level) {
		return level != null ? level : QuiesceActivityLevel.FOREGROUND;
	}
}
