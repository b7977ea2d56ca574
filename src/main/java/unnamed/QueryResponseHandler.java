package unnamed;

import com.torvatro.core.trio.UiElement;

import haxe.lang.Function;

/**
 * Given the answer (or error) of an app link's transition subquery, hands it with its element to
 * the app link model.
 */
public class QueryResponseHandler extends Function {
	public Query mQuery;
	public UiElement mElement;
	public AppLinkModelImpl mModel;

	public QueryResponseHandler(Query query, UiElement element, AppLinkModelImpl model) {
		super(0, 0);
		this.mQuery = query;
		this.mElement = element;
		this.mModel = model;
	}

	@Override
	public Object __hx_invoke0_o() {
		this.mModel.handleSubqueryResponse(this.mQuery, this.mElement);
		return null;
	}
}
