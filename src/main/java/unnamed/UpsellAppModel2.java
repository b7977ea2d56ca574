/*
 * start tells the listener the current readiness. Unless the model is already ready or has no
 * search, it then runs the search through VodUpsellAppQueryInvoker. onUiElementSearchResponse
 * reads the answer of the query held in mUpsellAppQuery, stops that query, and reports either
 * ready or an error. stop only drops the query, while destroy also forgets the action and the
 * listener.
 */
package unnamed;

import com.torvatro.core.trio.TrioError;
import com.torvatro.core.trio.TrioObject;
import com.torvatro.core.trio.UiElementList;
import com.torvatro.core.trio.UiElementSearch;
import com.torvatro.core.trio.UiNavigateAction;
import com.torvatro.core.util.LogLevel;

import haxe.lang.HxObject;

/**
 * The app to subscribe to an on-demand provider through (also reached as
 * VodBrowseUpsellApplicationModelImpl): start() runs the UI element search it is given
 * (VodUpsellAppQueryInvoker), and the first element's navigate action (743) of the answer (a
 * UiElementList, 2416) is the upsell app. Ready once answered, even without one.
 */
public class UpsellAppModel2 extends HxObject implements UpsellAppModel {
	public static String TAG = "VodBrowseUpsellApplicationModelImpl";

	public UiElementSearch mSearch;
	public Query mUpsellAppQuery;
	public UiNavigateAction mUpsellAppAction;
	public ModelListener3 mModelListener;
	public boolean mIsReady;

	public UpsellAppModel2(UiElementSearch search) {
		this.mSearch = search;
	}

	@Override
	public void start() {
		// The listener hears onModelStarted before any search runs, with true when an earlier
		// answer already made the model ready.
		if (this.mModelListener != null) {
			this.mModelListener.onModelStarted(this.mIsReady);
		}
		if (this.mIsReady || this.mSearch == null) {
			return;
		}
		// Destroys any query still held before a new search is run.
		this.stop();
		new VodUpsellAppQueryInvoker(this.mSearch, this).__hx_invoke0_o();
	}

	public void onUiElementSearchResponse() {
		Object response = this.mUpsellAppQuery.get_response();
		// The answer is read first because stop destroys the query and clears the field.
		this.stop();
		if (response instanceof UiElementList) {
			TrioObject first = DeviceQueryModel.first((UiElementList) response, 2416);
			Object action = first == null ? null : DeviceQueryModel.field(first, 743);
			// An empty list, or a first element with no navigate action, still makes the model
			// ready, with hasUpsellAppAction false.
			this.mUpsellAppAction = action instanceof UiNavigateAction ? (UiNavigateAction) action : null;
			this.mIsReady = true;
			if (this.mModelListener != null) {
				this.mModelListener.onModelReady();
			}
			return;
		}
		// Any other answer leaves mIsReady false, so a later start searches again. An answer that
		// is not a TrioError gives the factory null.
		Logger.feedLogger(LogLevel.ERROR, TAG, "Upsell app search failed: " + response);
		if (this.mModelListener != null) {
			this.mModelListener.onModelError(ErrorFactory.create(response instanceof TrioError ? (TrioError) response : null));
		}
	}

	public UiNavigateAction getUpsellAppAction() {
		return this.mUpsellAppAction;
	}

	@Override
	public boolean hasUpsellAppAction() {
		return this.mUpsellAppAction != null;
	}

	@Override
	public boolean isReady() {
		return this.mIsReady;
	}

	@Override
	public void setListener(ModelListener3 listener) {
		this.mModelListener = listener;
	}

	@Override
	public void stop() {
		if (this.mUpsellAppQuery != null) {
			this.mUpsellAppQuery.destroy();
			this.mUpsellAppQuery = null;
		}
	}

	@Override
	public void destroy() {
		// mIsReady is kept, so after a successful answer a later start sends no new search.
		this.stop();
		this.mUpsellAppAction = null;
		this.mModelListener = null;
	}
}
