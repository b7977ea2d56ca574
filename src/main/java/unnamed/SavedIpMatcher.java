package unnamed;

import haxe.lang.Function;

/**
 * For Lambda.exists over a list of IP addresses: is the entry this address?
 */
public class SavedIpMatcher extends Function {
	public String ip;

	public SavedIpMatcher(String ip) {
		super(1, 0);
		this.ip = ip;
	}

	@Override
	public Object __hx_invoke1_o(double d, Object entry) {
		return haxe.lang.Runtime.valEq(entry, this.ip);
	}
}
