// Stand-in for the map SDK's missing ResponseParserV2 (only the members the present com.nhn files call).
package com.nhn.android.maps.opt;

import org.w3c.dom.Document;

public class ResponseParserV2 extends AbstractXmlParser {
	public Object getConfig() { return null; }
	public void parseDocument(Document doc) {}
}
