/*
 * A zero-argument Haxe function that, when invoked, creates a question-answer query for the stored
 * UiElementSearch and stores it in the model's mUpsellAppQuery. It routes both the response and
 * error signals to the model's onUiElementSearchResponse and then starts the query.
 */
package unnamed;

import com.torvatro.core.trio.UiElementSearch;

import haxe.lang.Closure;
import haxe.lang.Function;

public class VodUpsellAppQueryInvoker extends Function {

	public UiElementSearch search;
	public UpsellAppModel2 model;

	public VodUpsellAppQueryInvoker(UiElementSearch search, UpsellAppModel2 model) {
		super(0, 0);
		this.search = search;
		this.model = model;
	}

	@Override
	public Object __hx_invoke0_o() {
		this.model.mUpsellAppQuery = QueryFactory2.get_factory().createQuestionAnswer(this.search,
				"VodBrowseUpsellApplicationModelImpl", null, null);
		this.model.mUpsellAppQuery.get_responseSignal().add(new Closure(this.model, "onUiElementSearchResponse"));
		this.model.mUpsellAppQuery.get_errorSignal().add(new Closure(this.model, "onUiElementSearchResponse"));
		this.model.mUpsellAppQuery.start(null, null);
		return null;
	}
}
