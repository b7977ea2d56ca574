// Stand-in replacement of the Haxe 3 Java runtime, written for this project: Haxe Xml node tree, as built by haxe.xml.Parser.
package haxe.root;

import haxe.ds.StringMap;
import haxe.lang.HxObject;
import haxe.lang.Iter;

public class Xml extends HxObject {
	public static final int Element = 0, PCData = 1, CData = 2, Comment = 3, DocType = 4, ProcessingInstruction = 5, Document = 6;

	public final int nodeType;
	public String nodeName;
	public String nodeValue;
	public Xml parent;
	public final Array<Xml> children = new Array<>();
	private final StringMap<String> attributeMap = new StringMap<>();

	public Xml(int nodeType, String nameOrValue) {
		this.nodeType = nodeType;
		if (nodeType == Element) nodeName = nameOrValue;
		else nodeValue = nameOrValue;
	}

	/**
	 * Returns the field whatever the node type. Haxe's Xml throws when the node is not an Element.
	 */
	public String get_nodeName() {
		return nodeName;
	}

	public String get_nodeValue() {
		return nodeValue;
	}

	public String get(String att) {
		return attributeMap.get(att);
	}

	public void set(String att, String value) {
		attributeMap.set(att, value);
	}

	public boolean exists(String att) {
		return attributeMap.exists(att);
	}

	/**
	 * A node that already has a parent is not removed from it, so it can end up in two child
	 * lists. Haxe's Xml takes it out of its old parent first.
	 */
	public void addChild(Xml x) {
		x.parent = this;
		children.push(x);
	}

	public Xml firstChild() {
		return children.__get(0);
	}

	public Xml firstElement() {
		for (int i = 0; i < children.length; i++) if (children.__get(i).nodeType == Element) return children.__get(i);
		return null;
	}

	public Iter<Xml> iterator() {
		return children.iterator();
	}

	public Iter<Xml> elements() {
		return elementsNamed(null);
	}

	public Iter<Xml> elementsNamed(String name) {
		java.util.ArrayList<Xml> out = new java.util.ArrayList<>();
		for (int i = 0; i < children.length; i++) {
			Xml c = children.__get(i);
			if (c.nodeType == Element && (name == null || name.equals(c.nodeName))) out.add(c);
		}
		return new Iter<>(out.iterator());
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		switch (nodeType) {
			case Element:
				sb.append('<').append(nodeName);
				for (java.util.Iterator<String> k = attributeMap.keys(); k.hasNext(); ) {
					String a = k.next();
					sb.append(' ').append(a).append("=\"").append(escape(get(a))).append('"');
				}
				if (children.length == 0) return sb.append("/>").toString();
				sb.append('>');
				for (int i = 0; i < children.length; i++) sb.append(children.__get(i));
				return sb.append("</").append(nodeName).append('>').toString();
			case PCData: return escape(nodeValue);
			case CData: return "<![CDATA[" + nodeValue + "]]>";
			case Comment: return "<!--" + nodeValue + "-->";
			case DocType: return "<!DOCTYPE " + nodeValue + ">";
			case ProcessingInstruction: return "<?" + nodeValue + "?>";
			default:
				for (int i = 0; i < children.length; i++) sb.append(children.__get(i));
				return sb.toString();
		}
	}

	private static String escape(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
