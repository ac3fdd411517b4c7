/*
 * Parses an XML stream with a SAX reader and returns whatever the chosen content handler builds.
 * The parser type picks a handler class from a static table, and ParserFactory creates it by
 * reflection; only type 1 is registered here.
 */
package com.nhn.android.maps.opt;

import java.io.InputStream;
import java.util.HashMap;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * xml 파싱
 *
 */
public class XmlParser {

	private static HashMap<Integer, Class<?>> parserClasses = new HashMap<Integer, Class<?>>();
	static {
		parserClasses.put(1, ResponseXmlHandler.class);
	}

	private final InputStream inputStream;
	int parserType;
	
	public XmlParser(InputStream inputStream, int parserType) {
		this.inputStream = inputStream;
		this.parserType = parserType;
	}

	public Object parse() {
		SAXParserFactory saxParserFactory = SAXParserFactory.newInstance();
		XmlContentHandler xmlContentHandler;

		try {
			SAXParser saxParser = saxParserFactory.newSAXParser();
			XMLReader xmlReader = saxParser.getXMLReader();
			// 외부 엔티티 처리 차단
			try {
				xmlReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
				xmlReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (SAXException se) {
				// 지원하지 않는 파서는 기본 설정 사용
			}
			// An unregistered type, or a class that fails to instantiate, gives a null handler.
			xmlContentHandler = ParserFactory.create(this.parserType);
			xmlReader.setContentHandler(xmlContentHandler);
			xmlReader.parse(new InputSource(inputStream));
		} catch (Exception e) {
			// Every failure, including malformed XML and I/O errors, is rethrown as an unchecked
			// RuntimeException.
			throw new RuntimeException(e);
		}

		return (xmlContentHandler == null ? null : xmlContentHandler.getResult()); 
	}

	static class ParserFactory {

		public static XmlContentHandler create(int type) {
			XmlContentHandler handler = null;

			try {
				Class<?> cls = parserClasses.get(type);
				if (cls != null) 
					handler = (XmlContentHandler)cls.newInstance();
			} catch (SecurityException se) {
				se.printStackTrace();
			} catch (IllegalAccessException ie) {
				ie.printStackTrace();
			} catch (InstantiationException ie) {
				ie.printStackTrace();
			}
			AnimationValidator.isValid(handler);
			return handler;
		}

	}

}
