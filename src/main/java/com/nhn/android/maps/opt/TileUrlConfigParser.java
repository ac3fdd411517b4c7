/*
 * Parses the tile-URL config XML into an ApiResult. Under the root's newTileURL child, the url
 * children of each layer element are joined with commas into the matching tileUrls field. Without
 * newTileURL, the shared error parser fills errInfo instead. getConfig returns null until
 * parseDocument has run, and each parse starts with a fresh buffer and result.
 */
package com.nhn.android.maps.opt;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class TileUrlConfigParser extends AbstractXmlParser {
	
	private StringBuilder urlBuffer = null;
	private ApiResult config = null;
	
	private String joinUrls(Element element) {
		// One buffer serves every layer, so it is cleared first. A missing layer element yields an
		// empty string.
		urlBuffer.setLength(0);
		
		if(element == null) {
			return urlBuffer.toString();
		}
		
		NodeList nodes = element.getElementsByTagName("url");
		
		for(int i = 0; i < nodes.getLength(); ++i) {
			String url = readText((Element)nodes.item(i));
			
			if(url != null) {
				// The comma depends on the index, not on whether anything was appended before. A
				// null text for the first url therefore leaves a leading comma.
				if(i > 0) {
					urlBuffer.append(",");
				}
				urlBuffer.append(url);
			}
		}
		return urlBuffer.toString();
	}

	@Override
	public Object getConfig() {
		return config;
	}

	@Override
	public void parseDocument(Document doc) {
		urlBuffer = new StringBuilder();
		config = new ApiResult();
		
		Element root = doc.getDocumentElement();
		Element newTileElement = findChild(root, "newTileURL");
		
		if(newTileElement != null) {
			Element vectorElement = findChild(newTileElement, "vectorURL");
			config.tileUrls.vectorUrl = joinUrls(vectorElement);
			
			Element overlayElement = findChild(newTileElement, "overlayURL");
			config.tileUrls.overlayUrl = joinUrls(overlayElement);
			
			Element satelliteElement = findChild(newTileElement, "satelliteURL");
			config.tileUrls.satelliteUrl = joinUrls(satelliteElement);
			
			Element trafficElement = findChild(newTileElement, "trafficURL");
			config.tileUrls.trafficUrl = joinUrls(trafficElement);
			
			Element bicycleElement = findChild(newTileElement, "bicycleURL");
			config.tileUrls.bicycleUrl = joinUrls(bicycleElement);
			
			Element panoramaElement = findChild(newTileElement, "panoramaURL");
			config.tileUrls.panoramaUrl = joinUrls(panoramaElement);
			
			// The merged URL is read only when Flags.tileMerge is set, and Flags.oneTile picks
			// which tag name is used.
			if(Flags.tileMerge) {
				Element mergedElement = findChild(newTileElement, Flags.oneTile ? "onetileURL" : "mergedURL");
				config.tileUrls.mergedOrOneTileUrl = joinUrls(mergedElement);
			}
		}
		else {
			config.errInfo = XmlResponseParser.parserFactory.parseError(root, this);
		}
	}

}
