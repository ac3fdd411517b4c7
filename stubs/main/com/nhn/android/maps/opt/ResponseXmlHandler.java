// Stand-in for the map SDK's missing ResponseXmlHandler (only the members the present com.nhn files call).
package com.nhn.android.maps.opt;

public class ResponseXmlHandler extends XmlContentHandler {
}
