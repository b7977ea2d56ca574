package unnamed;

import com.torvatro.core.trio.KnownHostItem;
import com.torvatro.core.trio.KnownHostService;

import haxe.root.Array;

/**
 * A device found on the home network: 80 its body id, 513 its name, and its first service's
 * attributes (521, each with its "key=value" list 1432), of which "platform" names the product.
 */
public class KnownHostItemWrapper {
	public final KnownHostItem mItem;

	public KnownHostItemWrapper(KnownHostItem item) {
		this.mItem = item;
	}

	public String getBodyId() {
		Object bodyId = this.mItem.mFields.get(80);
		return bodyId == null ? null : bodyId.toString();
	}

	public String getFriendlyName() {
		Object name = this.mItem.mFields.get(513);
		return name == null ? null : name.toString();
	}

	public String getProductName() {
		return this.getServiceAttribute("platform");
	}

	/** The device's picture at the given size: the record carries none. */
	public String getImageUrl(int width, int height) {
		return null;
	}

	private String getServiceAttribute(String key) {
		Object services = this.mItem.mFields.get(521);
		if (!(services instanceof Array) || ((Array) services).length == 0) {
			return null;
		}
		Object attributes = ((KnownHostService) ((Array) services).__get(0)).mFields.get(1432);
		for (int i = 0; attributes instanceof Array && i < ((Array) attributes).length; i++) {
			String attribute = haxe.lang.Runtime.toString(((Array) attributes).__get(i));
			if (attribute != null && attribute.startsWith(key + "=")) {
				return attribute.substring(key.length() + 1);
			}
		}
		return null;
	}
}
