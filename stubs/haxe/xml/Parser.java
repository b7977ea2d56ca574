// Stand-in replacement of the Haxe 3 Java runtime, written for this project: XML text to a haxe.root.Xml document tree.
package haxe.xml;

import haxe.lang.HaxeException;
import haxe.root.Xml;

public final class Parser {
	private final String s;
	private int pos;

	private Parser(String s) {
		this.s = s;
	}

	/**
	 * strict is ignored, and the same checks apply either way. Haxe's parser uses the flag to
	 * decide how some malformed input is treated.
	 */
	public static Xml parse(String str, Object strict) {
		Parser p = new Parser(str);
		Xml doc = new Xml(Xml.Document, null);
		p.children(doc, null);
		return doc;
	}

	private void children(Xml parent, String closing) {
		while (pos < s.length()) {
			if (s.startsWith("</", pos)) {
				int end = s.indexOf('>', pos);
				if (end < 0) throw error("Unclosed end tag");
				String name = s.substring(pos + 2, end).trim();
				if (closing == null || !closing.equals(name)) throw error("Unexpected </" + name + ">");
				pos = end + 1;
				return;
			} else if (s.startsWith("<!--", pos)) {
				parent.addChild(new Xml(Xml.Comment, until("-->", 4)));
			} else if (s.startsWith("<![CDATA[", pos)) {
				parent.addChild(new Xml(Xml.CData, until("]]>", 9)));
			} else if (s.startsWith("<!", pos)) {
				parent.addChild(new Xml(Xml.DocType, until(">", 9).trim()));
			} else if (s.startsWith("<?", pos)) {
				parent.addChild(new Xml(Xml.ProcessingInstruction, until("?>", 2)));
			} else if (s.charAt(pos) == '<') {
				pos++;
				element(parent);
			} else {
				int end = s.indexOf('<', pos);
				if (end < 0) end = s.length();
				parent.addChild(new Xml(Xml.PCData, decode(s.substring(pos, end))));
				pos = end;
			}
		}
		if (closing != null) throw error("Missing </" + closing + ">");
	}

	private String until(String end, int skip) {
		int e = s.indexOf(end, pos + skip);
		if (e < 0) throw error("Missing " + end);
		String v = s.substring(pos + skip, e);
		pos = e + end.length();
		return v;
	}

	private void element(Xml parent) {
		String name = name();
		Xml e = new Xml(Xml.Element, name);
		parent.addChild(e);
		while (true) {
			spaces();
			if (pos >= s.length()) throw error("Unclosed <" + name);
			char c = s.charAt(pos);
			if (c == '/') {
				if (!s.startsWith("/>", pos)) throw error("Expected />");
				pos += 2;
				return;
			}
			if (c == '>') {
				pos++;
				children(e, name);
				return;
			}
			String att = name();
			spaces();
			if (pos >= s.length() || s.charAt(pos) != '=') throw error("Expected = after " + att);
			pos++;
			spaces();
			char q = pos < s.length() ? s.charAt(pos) : '\0';
			if (q != '"' && q != '\'') throw error("Expected quoted value for " + att);
			int end = s.indexOf(q, pos + 1);
			if (end < 0) throw error("Unclosed value of " + att);
			e.set(att, decode(s.substring(pos + 1, end)));
			pos = end + 1;
		}
	}

	private String name() {
		int start = pos;
		while (pos < s.length()) {
			char c = s.charAt(pos);
			if (Character.isLetterOrDigit(c) || c == '_' || c == '-' || c == ':' || c == '.') pos++;
			else break;
		}
		if (start == pos) throw error("Expected a name");
		return s.substring(start, pos);
	}

	private void spaces() {
		while (pos < s.length() && Character.isWhitespace(s.charAt(pos))) pos++;
	}

	private static String decode(String t) {
		if (t.indexOf('&') < 0) return t;
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < t.length(); i++) {
			char c = t.charAt(i);
			int semi = c == '&' ? t.indexOf(';', i) : -1;
			if (semi < 0) { sb.append(c); continue; }
			String ent = t.substring(i + 1, semi);
			switch (ent) {
				case "lt": sb.append('<'); break;
				case "gt": sb.append('>'); break;
				case "amp": sb.append('&'); break;
				case "quot": sb.append('"'); break;
				case "apos": sb.append('\''); break;
				default:
					if (ent.startsWith("#x")) sb.appendCodePoint(Integer.parseInt(ent.substring(2), 16));
					else if (ent.startsWith("#")) sb.appendCodePoint(Integer.parseInt(ent.substring(1)));
					else { sb.append(c); continue; }
			}
			i = semi;
		}
		return sb.toString();
	}

	private RuntimeException error(String msg) {
		return HaxeException.wrap("Xml parse error: " + msg + " at " + pos);
	}
}
