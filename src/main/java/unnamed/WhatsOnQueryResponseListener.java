package unnamed;

import haxe.lang.Function;

/** Passes each answer of the WhatsOn monitor to its controller. */
public class WhatsOnQueryResponseListener extends Function {
	public WhatsOnSearchController owner;

	public WhatsOnQueryResponseListener(WhatsOnSearchController owner) {
		super(0, 0);
		this.owner = owner;
	}

	@Override
	public Object __hx_invoke0_o() {
		this.owner.onWhatsOnSearchResponse();
		return null;
	}
}
