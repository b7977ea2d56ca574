package unnamed;

import com.torvatro.core.trio.ResponseTemplate;

import haxe.root.Array;

/**
 * Response templates: which fields of a record type a search should return (ResponseTemplate:
 * 2533 the Trio type name, 2534 the field numbers).
 */
public final class ResponseTemplates {
	private ResponseTemplates() {
	}

	/** A HostBodyList with its host bodies (1357). */
	public static ResponseTemplate responseTemplateForHostBodyList() {
		return template("hostBodyList", 1357);
	}

	/** A HostBody's TSN (512), resource state (518), services (521) and UI flag (1355). */
	public static ResponseTemplate responseTemplateForHostBody() {
		return template("hostBody", 512, 518, 521, 1355);
	}

	private static ResponseTemplate template(String typeName, Integer... fields) {
		ResponseTemplate template = new ResponseTemplate();
		DeviceQueryModel.put(template, 2533, typeName);
		DeviceQueryModel.put(template, 2534, new Array<Object>(fields));
		return template;
	}
}
