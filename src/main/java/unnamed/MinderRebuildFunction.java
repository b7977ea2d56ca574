/*
 * Rebuilds a ListQuery's result-set minder when invoked with no arguments, and always returns
 * null. A frozen query is left untouched. Otherwise the listener is told of the reset before the
 * query's mutex is taken. Under the mutex the old minder is destroyed, a new one is created and
 * seeded with earlier IDs when it retains them, its four signals are wired to the query's
 * handlers, the fetch request map is cleared, and the minder is started.
 */
package unnamed;

import com.torvatro.uimodels.model.ModelRunningState;

import haxe.lang.Closure;
import haxe.lang.Function;

public class MinderRebuildFunction extends Function {
	public MinderRebuildFunction(final ListQuery query) {
		super(0, 0);
		this.query = query;
	}
	
	
	@Override public Object __hx_invoke0_o() {
		final ListQuery query = this.query;
		{
			if (query.mFrozen) {
				return null;
			}
			if ((query.mListener != null)) {
				// send query reset to listeners before rebuilding minder
				query.mListener.onQueryReset();
			}
			// The reset notification is sent before the lock is taken.
			this.query.mMutex.acquire();
			// destroy old minder
			this.query.destroyMinder();
			// create new minder
			this.query.mResultSetMinder = this.query.onCreateMinder();
			// When onCreateMinder returns null, the running state is left unchanged, but the mutex
			// is still released below.
			if ((this.query.mResultSetMinder != null)) {
				if (this.query.mResultSetMinder instanceof RetainingListMinder) {
					MinderUtils.setOldIds(((RetainingListMinder)this.query.mResultSetMinder), this.query.get_minderItemIds());
				}
				// listen to minder events
				this.query.mResultSetMinder.get_setChangedSignal().add(new Closure(this.query, "onIdsReady"));
				this.query.mResultSetMinder.get_itemsReadySignal().add(new Closure(this.query, "onItemsReady"));
				this.query.mResultSetMinder.get_errorSignal().add(new Closure(this.query, "onError"));
				this.query.mResultSetMinder.get_queryReadySignal().add(new Closure(this.query, "onQueryReady"));
				// clear out fetch request map
				this.query.mFetchRequestMap = null;
				// start minder
				this.query.mResultSetMinder.start();
				// transition running state to started
				this.query.mRunningState = ModelRunningState.STARTED;
			}
			this.query.mMutex.release();
			return null;
		}
	}
	
	
	
	public ListQuery query;
}
