/*
 * Parses an XML response stream into a DOM and hands it to a parser chosen by response type,
 * returning that parser's result. The nested factory maps the type to a parser. It also builds
 * NMapError values from either of two error layouts. The static number helpers turn missing or
 * malformed text into 0 instead of failing.
 */
package com.nhn.android.maps.opt;

import com.nhn.android.maps.nmapmodel.NMapError;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;

/**
 * <h4>API 응답 XML 파서</h4>
 *
 * <p>
 * 결과 타입에 맞게 XML을 파싱하여 결과 객체를 생성해 주는 클래스
 * </p>
 */
public class XmlResponseParser {

	static final XmlParserFactory parserFactory = new XmlParserFactory();

	private final InputStream in;
	int rspType;

	public XmlResponseParser(InputStream in, int rspType) {
		this.in = in;
		this.rspType = rspType;
	}

	/**
	 * Reads an optional minus sign and the digits after it, ignoring the rest. "-42px" gives -42,
	 * "12.5" gives 12, and "abc", "-" and "" give 0. A digit run too long for an int makes
	 * Integer.parseInt throw NumberFormatException.
	 */
	public static int parseLeadingInt(String s) {
		if (s == null) {
			return 0;
		}
		int len = s.length();
		if (len == 0) {
			return 0;
		}

		int result = 0;
		int start = 0;
		byte[] chars = s.getBytes();

		int i = chars.length;
		// The minus sign counts only when a digit follows it, so "-x" reads as no number.
		if ((i >= 2) && (chars[0] == '-') && (chars[1] >= '0')
				&& (chars[1] <= '9')) {
			start = 1;
		}

		i = start;
		while ((i < chars.length) && ((chars[i] >= '0') && (chars[i] <= '9'))) {
			i++;
		}

		if (i > start) {
			if (start != 0) {
				result -= Integer.parseInt(s.substring(start, i));
			} else {
				result = Integer.parseInt(s.substring(start, i));
			}
		}
		return result;
	}

	/**
	 * Returns 0 for null, empty or unparseable text; a parse failure is only printed.
	 */
	public static double parseDoubleSafe(String s) {
		if (s == null) {
			return 0;
		}
		if (s.length() == 0) {
			return 0;
		}

		try {
			return Double.parseDouble(s);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	public Object parse() {
		AbstractXmlParser parser;
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		// 외부 엔티티를 읽어 오지 않도록 한다
		try {
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (ParserConfigurationException e) {
			// 이 기능을 지원하지 않는 파서는 기본 설정을 그대로 쓴다
		}
		try {
			// Document 객체를 generate하기 위한 document building 수행
			DocumentBuilder db = dbf.newDocumentBuilder();
			Document doc = db.parse(new InputSource(in));
			doc.getDocumentElement().normalize();

			parser = XmlParserFactory.createParser(rspType);
			if (parser != null) {
				parser.parse(doc);
			}
		} catch (Exception e) {
			// Any failure, including malformed XML, reaches the caller as an unchecked
			// RuntimeException wrapping the cause.
			throw new RuntimeException(e);
		}
		// For an unknown rspType the stream is still parsed, but null is returned.
		if (parser != null) {
			return parser.getResult();
		}
		return null;
	}

	static class XmlParserFactory {

		public static NMapError parseError(Element elem,
				AbstractXmlParser parser) {
			// Starts from code 1125 and a generic message, which are kept when neither error
			// layout is present.
			NMapError error = new NMapError(1125,
					"Failed to parse XML data");

			Element e = parser.getChild(elem, "error_code");
			if (e != null) {
				error.code = parseLeadingInt(parser.getText(e));

				if ((e = parser.getChild(elem, "message")) != null) {
					error.message = parser.getText(e);
				}
			} else if ((e = parser.getChild(elem, "error")) != null) {
				Element el = parser.getChild(e, "code");
				if (el != null) {
					error.code = parseLeadingInt(parser.getText(el));
				}
				if ((e = parser.getChild(elem, "msg")) != null) {
					error.message = parser.getText(e);
				}
			}

			return error;
		}

		public static AbstractXmlParser createParser(int rspType) {
			AbstractXmlParser parser = null;
			// Only types 1 and 2 have parsers; any other type yields null.
			switch (rspType) {
			case 1:
				parser = new TileUrlConfigParser();
				break;
			case 2:
				parser = new ResponseParserV2();
				break;
			}
			return parser;
		}
	}
}
