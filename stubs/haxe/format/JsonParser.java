// Stand-in replacement of the Haxe 3 Java runtime, written for this project: JSON text to DynamicObject / Array / String / number / Bool.
package haxe.format;

import haxe.lang.DynamicObject;
import haxe.lang.HaxeException;
import haxe.root.Array;

public class JsonParser {
	private final String str;
	private int pos;

	public JsonParser(String str) {
		this.str = str;
	}

	/**
	 * Parsing stops after the first value and the rest of the text is never checked, whereas
	 * Haxe's JsonParser.parse throws when anything but whitespace follows the value.
	 */
	public Object parseRec() {
		skipSpaces();
		if (pos >= str.length()) throw error("Unexpected end of input");
		char c = str.charAt(pos);
		switch (c) {
			case '{': {
				pos++;
				DynamicObject o = new DynamicObject(null, null, null, null);
				skipSpaces();
				if (peek() == '}') { pos++; return o; }
				while (true) {
					skipSpaces();
					if (peek() != '"') throw error("Expected field name");
					String name = parseString();
					skipSpaces();
					expect(':');
					o.__hx_setField(name, parseRec(), false);
					skipSpaces();
					char d = next();
					if (d == '}') return o;
					if (d != ',') throw error("Expected , or }");
				}
			}
			case '[': {
				pos++;
				Array<Object> a = new Array<>();
				skipSpaces();
				if (peek() == ']') { pos++; return a; }
				while (true) {
					a.push(parseRec());
					skipSpaces();
					char d = next();
					if (d == ']') return a;
					if (d != ',') throw error("Expected , or ]");
				}
			}
			case '"':
				return parseString();
			case 't': word("true"); return Boolean.TRUE;
			case 'f': word("false"); return Boolean.FALSE;
			case 'n': word("null"); return null;
			default:
				if (c == '-' || (c >= '0' && c <= '9')) return parseNumber();
				throw error("Unexpected character '" + c + "'");
		}
	}

	private char peek() {
		return pos < str.length() ? str.charAt(pos) : '\0';
	}

	private char next() {
		if (pos >= str.length()) throw error("Unexpected end of input");
		return str.charAt(pos++);
	}

	private void expect(char c) {
		if (next() != c) throw error("Expected '" + c + "'");
	}

	private void word(String w) {
		if (!str.startsWith(w, pos)) throw error("Invalid literal");
		pos += w.length();
	}

	private void skipSpaces() {
		while (pos < str.length() && " \t\r\n".indexOf(str.charAt(pos)) >= 0) pos++;
	}

	private String parseString() {
		expect('"');
		StringBuilder sb = new StringBuilder();
		while (true) {
			char c = next();
			if (c == '"') return sb.toString();
			if (c != '\\') { sb.append(c); continue; }
			char e = next();
			switch (e) {
				case 'n': sb.append('\n'); break;
				case 'r': sb.append('\r'); break;
				case 't': sb.append('\t'); break;
				case 'b': sb.append('\b'); break;
				case 'f': sb.append('\f'); break;
				case 'u':
					if (pos + 4 > str.length()) throw error("Bad unicode escape");
					sb.append((char) Integer.parseInt(str.substring(pos, pos + 4), 16));
					pos += 4;
					break;
				// Any other escaped character is kept as it is, which covers \", \\ and \/, but an
				// unknown escape such as \x also becomes x in this stub, where Haxe's JsonParser
				// throws an invalid escape error.
				default: sb.append(e);
			}
		}
	}

	private Object parseNumber() {
		int start = pos;
		if (peek() == '-') pos++;
		boolean isFloat = false;
		while (pos < str.length()) {
			char c = str.charAt(pos);
			if (c >= '0' && c <= '9') pos++;
			else if (c == '.' || c == 'e' || c == 'E' || c == '+' || c == '-') { isFloat = true; pos++; }
			else break;
		}
		String t = str.substring(start, pos);
		try {
			if (!isFloat) {
				long v = Long.parseLong(t);
				if (v >= Integer.MIN_VALUE && v <= Integer.MAX_VALUE) return (int) v;
			}
			return Double.parseDouble(t);
		} catch (NumberFormatException e) {
			throw error("Invalid number " + t);
		}
	}

	private RuntimeException error(String msg) {
		return HaxeException.wrap(msg + " at position " + pos);
	}
}
