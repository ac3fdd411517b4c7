// Stand-in for the map SDK's missing XmlContentHandler (only the members the present com.nhn files call).
package com.nhn.android.maps.opt;

import org.xml.sax.helpers.DefaultHandler;

public class XmlContentHandler extends DefaultHandler {
	public Object getResult() { return null; }
}
