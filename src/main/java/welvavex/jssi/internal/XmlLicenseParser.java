package welvavex.jssi.internal;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Contains the parsed records of a XML license file
 */
public final class XmlLicenseParser {
	/**
	 * Constructs a XmlLicenceParser from a string that contains the license
	 * XML.
	 * 
	 * @param pXmlLicense
	 *            String that contains the XML license.
	 */
	public XmlLicenseParser(final String pXmlLicense)
			throws ParserConfigurationException, SAXException, IOException {
		final DocumentBuilderFactory dbFactory = DocumentBuilderFactory
				.newInstance();
		// keep external entities and DTDs out of the license document
		disableFeature(dbFactory,
				"http://xml.org/sax/features/external-general-entities");
		disableFeature(dbFactory,
				"http://xml.org/sax/features/external-parameter-entities");
		disableFeature(dbFactory,
				"http://apache.org/xml/features/nonvalidating/load-external-dtd");
		final DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
		final ByteArrayInputStream input = new ByteArrayInputStream(
				pXmlLicense.getBytes());
		this.doc = dBuilder.parse(input);
		this.doc.getDocumentElement().normalize();
	}

	/**
	 * Turns off a parser feature if the parser supports it.
	 */
	private static void disableFeature(final DocumentBuilderFactory pFactory,
			final String pFeature) {
		try {
			pFactory.setFeature(pFeature, false);
		} catch (final ParserConfigurationException e) {
			// feature not supported by this parser
		}
	}

	/**
	 * Searches for a license that matches the specified application label.
	 * 
	 * @param pApplicationName
	 *            The name of the application that should be licensed
	 * 
	 * @return Record that represents an application license, null if there is
	 *         no license for the specified application label or a date
	 *         cannot be parsed.
	 */
	public final TokenizedRecord findLicense(final String pApplicationName) {
		try {
			final NodeList nList = this.doc
					.getElementsByTagName(decrypt("").intern());

			for (int i = 0; i < nList.getLength(); ++i) {
				cursor = (keyIndex + 111) % 128;

				final Element ele = (Element) nList.item(i);

				final NodeList childElements = ele.getElementsByTagName(decrypt("")
						.intern());
				if (childElements.getLength() <= 0) {
					continue;
				}

				final String Label = childElements.item(0).getTextContent();

				if (!pApplicationName.equalsIgnoreCase(Label)) {
					continue;
				}

				int licType = TokenizedRecord.LIMIT;
				Date ExpirationDate = new Date(0);
				Date InstallationDate = new Date(Long.MAX_VALUE);

				final NodeList typeField = ele.getElementsByTagName(decrypt("")
						.intern());
				if (typeField.getLength() > 0) {
					final String field = typeField.item(0).getTextContent()
							.toLowerCase();

					if (!field.equals(decrypt("").intern())) {
						licType = field.equals(decrypt("").intern())
								? TokenizedRecord.counter
								: TokenizedRecord.BASE;
					} else {
						cursor = (keyIndex + 91) % 128;

						licType = TokenizedRecord.VERSION;
					}
				}

				final NodeList expirationField = ele.getElementsByTagName(decrypt("")
						.intern());
				if (expirationField.getLength() > 0) {
					keyIndex = (cursor + 109) % 128;

					final String ExpirationDateString = expirationField.item(0)
							.getTextContent();
					ExpirationDate = new SimpleDateFormat(
							decrypt("").intern())
									.parse(ExpirationDateString);
				}

				final NodeList installationField = ele.getElementsByTagName(decrypt("")
						.intern());
				if (installationField.getLength() > 0) {
					keyIndex = (cursor + 9) % 128;

					final String InstallationDateString = installationField.item(0)
							.getTextContent();
					InstallationDate = new SimpleDateFormat(
							decrypt("").intern())
									.parse(InstallationDateString);
				}

				final NodeList sensorDriverField = ele.getElementsByTagName(decrypt("")
						.intern());
				final String SensorDrivers = sensorDriverField.getLength() > 0
						? sensorDriverField.item(0).getTextContent()
						: "";

				return new TokenizedRecord(Label, licType, ExpirationDate,
						InstallationDate, SensorDrivers);
			}

			return null;
		} catch (final ParseException Exception) {
			// unparsable date
			return null;
		}
	}

	/**
	 * Decodes an obfuscated string
	 * 
	 * @param pEncryptedString
	 *            encrypted string, needs to be converted to cleartext
	 */
	private static String decrypt(final String pEncryptedString) {
		keyIndex = (cursor + 5) % 128;
		final char[] bytes = pEncryptedString.toCharArray();
		final char first = bytes[0];

		final char[] ret = new char[bytes.length - 1];

		for (int i = 1; i < bytes.length; i++) {
			ret[i - 1] = (char) (bytes[i] ^ i * (char) first ^ key);
		}

		return new String(ret);
	}

	/**
	 * XML document class
	 */
	private Document doc;
	/**
	 * XML decryption key
	 */
	private static long key = -1910402335123767648L;
	private static int cursor = 0;
	private static int keyIndex = 1;
}
