// Stand-in for the map SDK's missing AbstractXmlParser (only the members the present com.nhn files call).
package com.nhn.android.maps.opt;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public abstract class AbstractXmlParser {
	public abstract Object getConfig();

	public abstract void parseDocument(Document doc);

	public void parse(Document doc) { parseDocument(doc); }

	public Object getResult() { return getConfig(); }

	/** The first child element with the given name, or null. */
	public Element getChild(Element parent, String name) {
		if (parent == null) return null;
		for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
			if (node instanceof Element && name.equals(node.getNodeName())) return (Element) node;
		}
		return null;
	}

	public Element findChild(Element parent, String name) { return getChild(parent, name); }

	public String getText(Element element) { return element == null ? null : element.getTextContent(); }

	public String readText(Element element) { return getText(element); }
}
