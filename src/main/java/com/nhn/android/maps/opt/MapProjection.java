/*
 * Converts between longitude/latitude in degrees and the map's integer point space, using
 * Transverse Mercator forward and inverse series. It also converts between points and per-zoom
 * tile column, row and offset. Ellipsoid values and meridian-arc coefficients are computed once in
 * static initializers and shared by geoToPointValue and pixelToGeo. Their textual order matters,
 * because each initializer reads the fields above it. The class also provides chord distances,
 * exclusive bounds checks, zoom validation and tile path formatting.
 */
package com.nhn.android.maps.opt;

import com.nhn.android.maps.maplib.NGPoint;
import com.nhn.android.maps.maplib.NGeoPoint;

import java.util.Formatter;

public class MapProjection {
	
	/**
	 * The same 256 appears as a literal in the tile and pixel methods below.
	 */
	public static final Size tileSize = new Size(256, 256);
	
	public static final NGeoPoint minBound = new NGeoPoint(120.000, 31.000);
	public static final NGeoPoint maxBound = new NGeoPoint(139.000, 43.000);
	public static final NGPoint minPoint = new NGPoint(342830384, 142479225);
	public static final NGPoint maxPoint = new NGPoint(359377608, 156191544);
	
	/**
	 * Columns and rows of tiles for each zoom level, indexed by zlevel - 1. Both double at each
	 * level, from 4×3 up to 131072×98304 across levels 1–16.
	 */
	static final int zoomGridDims[][] = {
		{ 4, 3 }, 
		{ 8, 6 },
		{ 16, 12 },
		{ 32, 24 },
		{ 64, 48 },
		{ 128, 96 },
		{ 256, 192 },
		{ 512, 384 },
		{ 1024, 768 },
		{ 2048, 1536 },
		{ 4096, 3072 },
		{ 8192, 6144 },
		{ 16384, 12288 },
		{ 32768, 24576 },
		{ 65536, 49152 },
		{ 131072, 98304 }
	};
	
	/**
	 * Point units spanned by one tile at each zoom, indexed by zlevel - 1. The span halves at each
	 * level, from 5242880 at level 1 to 160 at level 16.
	 */
	static final int zoomPixelSpans[] = {
		5242880,
		2621440,
		1310720,
		655360,
		327680,
		163840,
		81920,
		40960,
		20480,
		10240,
		5120,
		2560,
		1280,
		640,
		320,
		160
	};
	
	private static double originLonRad = 2.2252947962927703;
	private static double originLatRad = 0.6632251157578453;
	private static double scaleFactor = 0.9996;
	private static double falseEasting = 1000000.0;
	private static double falseNorthing = 2000000.0;
	/**
	 * Both values are squared axes. secondEccentricitySq holds (a²−b²)/b², and the field named
	 * flattening holds (a²−b²)/a², which the series below use as e².
	 */
	private static double semiMajorSq = 4.0680631590769E13;
	private static double semiMinorSq = 4.040829998332806E13;
	private static double secondEccentricitySq = (semiMajorSq - semiMinorSq) / semiMinorSq;
	private static double flattening = (semiMajorSq - semiMinorSq) / semiMajorSq;
	
	/**
	 * These four series give the coefficients that meridianArc combines; each takes the value of
	 * the flattening field.
	 */
	private static double arcCoefficient0Of(double f) {
		return 1.0 - 0.25 * f * (1.0 + (f / 16.0) * (3.0 + 1.25 * f));
	}
	
	private static double arcCoefficient2Of(double f) {
		return 0.375 * f * (1.0 + 0.25 * f * (1.0 + 0.46875 * f));
	}
	
	private static double arcCoefficient4Of(double f) {
		return 0.05859375 * f * f * (1.0 + 0.75 * f);
	}
	
	private static double arcCoefficient6Of(double f) {
		return f * f * f * (0.011393229166666666);
	}
	
	private static double arcCoefficient0 = arcCoefficient0Of(flattening);
	private static double arcCoefficient2 = arcCoefficient2Of(flattening);
	private static double arcCoefficient4 = arcCoefficient4Of(flattening);
	private static double arcCoefficient6 = arcCoefficient6Of(flattening);
	/**
	 * This is the meridian arc at the origin latitude. geoToPointValue subtracts it and pixelToGeo
	 * adds it back.
	 */
	private static double originArcLength = 6378137.0 * meridianArc(arcCoefficient0, arcCoefficient2, arcCoefficient4, arcCoefficient6, originLatRad);
	
	/**
	 * Wraps only once by 2π when |val| ≥ π. For example, 4.0 becomes about −2.283, but values
	 * beyond 3π stay out of range.
	 */
	private static double normalizeAngle(double val) {
		if(Math.abs(val) < 3.141592653589793) return val;
		return val - signOf(val) * 6.283185307179586;
	}
	
	/**
	 * Zero counts as positive.
	 */
	private static int signOf(double val) {
		return val < 0.0 ? -1 : 1;
	}
	
	/**
	 * Takes degrees and places both points in 3D Cartesian form, with N = 6378137/√(1 − e²·sin²φ)
	 * and Z scaled by b²/a². It returns the straight chord between them, not the surface arc.
	 */
	public static double chordDistance(double startLong, double startLat, double endLong, double endLat) {
		double startLongRad = startLong * 0.017453292519943295;
		double startLongSin = Math.sin(startLongRad);
		double startLongCos = Math.cos(startLongRad);
		
		double startLatRad = startLat * 0.017453292519943295;
		double startLatSin = Math.sin(startLatRad);
		double startLatCos = Math.cos(startLatRad);
		
		double endLongRad = endLong * 0.017453292519943295;
		double endLongSin = Math.sin(endLongRad);
		double endLongCos = Math.cos(endLongRad);
		
		double endLatRad = endLat * 0.017453292519943295;
		double endLatSin = Math.sin(endLatRad);
		double endLatCos = Math.cos(endLatRad);
		
		double eq = 6378137.0 / Math.sqrt((1.0 - 0.006694380022918163 * startLatSin * startLatSin));
		double ep = 6378137.0 / Math.sqrt((1.0 - 0.006694380022918163 * endLatSin * endLatSin));
		
		double g1X = eq * startLatCos * startLongCos;
		double g1Y = eq * startLatCos * startLongSin;
		double g1Z = eq * 6356752.3141403 * 6356752.3141403 / 4.0680631590769E13 * startLatSin;
		
		double g2X = ep * endLatCos * endLongCos;
		double g2Y = ep * endLatCos * endLongSin;
		double g2Z = ep * 6356752.3141403 * 6356752.3141403 / 4.0680631590769E13 * endLatSin;
		
		double distX = g2X - g1X;
		double distY = g2Y - g1Y;
		double distZ = g2Z - g1Z;
		
		return Math.sqrt(distX * distX + distY * distY + distZ * distZ);
	}
	
	/**
	 * Returns c0·φ − c2·sin2φ + c4·sin4φ − c6·sin6φ; callers multiply by 6378137 to get a length.
	 */
	private static double meridianArc(double c0, double c2, double c4, double c6, double c) {
		return c0 * c - c2 * Math.sin(2.0 * c) + c4 * Math.sin(4.0 * c) - c6 * Math.sin(6.0 * c);
	}
	
	// Iteratively finds the longitude that lies the given distance from the start point along its latitude.
	public static double longitudeFromArc(double longArg, double latArg, float length) {
		// Starts 0.01° east and rescales the longitude offset by length/dist. If 0.01° gives dist
		// 900 and length is 1800, the next guess is start + 0.02. After five checks the last
		// updated guess is returned even if it has not been checked to be within 1.
		double estimatedLong = longArg + 0.01f;
		
		int lp = 0;
		do {
			double dist = chordDistance(longArg, latArg, estimatedLong, latArg);
			if(Math.abs(dist - length) < 1.0) return estimatedLong;
			estimatedLong = (estimatedLong - longArg) * length / dist + longArg;
		} while(++lp < 5);
		
		return estimatedLong;
	}
	
	/**
	 * The comparisons are strict, so points exactly on a bound count as outside; the same holds in
	 * containsPoint.
	 */
	public static boolean containsGeo(double longArg, double latArg) {
		return longArg > minBound.getLongitude() && longArg < maxBound.getLongitude()
			&& latArg > minBound.getLatitude() && latArg < maxBound.getLatitude();
	}
	
	public static boolean containsPoint(int xArg, int yArg) {
		return xArg > minPoint.px && xArg < maxPoint.px
			&& yArg > minPoint.py && yArg < maxPoint.py;
	}
	
	/**
	 * The range 1–16 matches the 16 rows of each zoom table.
	 */
	public static boolean isValidZoom(int zlevel) {
		return zlevel >= 1 && zlevel <= 16;
	}
	
	public static int clampZoom(int zlevel) {
		return zlevel < 1 ? 1 : zlevel > 16 ? 16 : zlevel;
	}
	
	public static boolean isValidZoomRange(int zlevelLower, int zlevelUpper) {
		return zlevelLower <= zlevelUpper && isValidZoom(zlevelLower) && isValidZoom(zlevelUpper);
	}
	
	public static double geoChordDistance(NGeoPoint geoArg1, NGeoPoint geoArg2) {
		return chordDistance(geoArg1.longitude, geoArg1.latitude, geoArg2.longitude, geoArg2.latitude);
	}
	
	public static int minZoomLevel() {
		return 1;
	}

	/**
	 * This returns 14, which is narrower than the 1–16 that isValidZoom accepts.
	 */
	public static int maxZoomLevel() {
		return 14;
	}

	/**
	 * zlevel must be in 1–16, or the array index throws.
	 */
	public static int zoomGridWidth(int zlevel) {
		return zoomGridDims[zlevel - 1][0];
	}
	
	public static int zoomGridHeight(int zlevel) {
		return zoomGridDims[zlevel - 1][1];
	}
	
	private static int zoomPixelSpan(int zlevel) {
		return zoomPixelSpans[zlevel - 1];
	}
	
	/**
	 * It reads the same table as the X span, so tiles are square in point units.
	 */
	private static int zoomPixelSpanY(int zlevel) {
		return zoomPixelSpans[zlevel - 1];
	}
	
	public static int pixelsFromTiles(int tiles) {
		return tiles * 256; // TILE_SIZE
	}
	
	/**
	 * This multiplies by 256, exactly like pixelsFromTiles.
	 */
	public static int tilesToPixels(int pixels) {
		return pixels * 256; // TILE_SIZE
	}
	
	/**
	 * For example, level 3 gives 16×12 tiles, which is 4096×3072 pixels.
	 */
	public static Size zoomTileSize(int zlevel) {
		return new Size(zoomGridWidth(zlevel) * 256, zoomGridHeight(zlevel) * 256);
	}
	
	public static Size getTileSize() {
		return tileSize;
	}
	
	public static NGeoPoint pixelToGeo(int x, int y) {
		// Removes the point-space offsets and divides by 10, reversing the final step of
		// geoToPointValue, and then subtracts the false easting and northing.
		double px = (x - 340000000) / 10.0 - falseEasting;
		double py = (y - 130000000) / 10.0 - falseNorthing;
		
		double rootNorthing = originArcLength + py / scaleFactor;
		double mu = rootNorthing / 6378137.0;

		double tacc = 0.0000000001;
		int iterCount = 0;
		double centralLatRad = mu;
		
		double latRadDelta;
		// Iterate towards the footpoint latitude; give up if it does not converge.
		while(true) {
			// Fixed-point iteration for the footpoint latitude. If the step is still above 1e-10
			// after the seventh update, null is returned, so callers must handle null.
			latRadDelta = ((arcCoefficient2 * Math.sin(2.0 * centralLatRad) + mu
					- arcCoefficient4 * Math.sin(4.0 * centralLatRad) + arcCoefficient6
					* Math.sin(6.0 * centralLatRad)) / arcCoefficient0)
					- centralLatRad;

			centralLatRad += latRadDelta;
			
			if(Math.abs(latRadDelta) <= tacc) {
				break;
			}
			if(iterCount >= 6) {
				return null;
			}
			++iterCount;
		}

		double centralLatSin = Math.sin(centralLatRad);
		double centralLatCos = Math.cos(centralLatRad);
		double centralLatTan = Math.tan(centralLatRad);

		double sq = secondEccentricitySq * Math.pow(centralLatCos, 2.0);
		double q = Math.pow(sq, 2.0);

		double s = Math.pow(centralLatTan, 2.0);
		double p = Math.pow(s, 2.0);
		
		// sPr is 1 − e²·sin²φ, a is the prime-vertical radius, and t is the meridional radius.
		double sPr = 1.0 - flattening * Math.pow(centralLatSin, 2.0);
		double a = 6378137.0 / Math.sqrt(sPr);
		
		double t = (1.0 - flattening) * a / sPr;
		double r = px / ((scaleFactor * a));
		
		double f = Math.pow(r, 2.0);
		
		double g = 5.0 + 3.0 * s + 10.0 * sq - 4.0 * q - 9.0 * secondEccentricitySq;
		double h = 61.0 + 90.0 * s + 298.0 * sq + 45.0 * p - 252.0 * secondEccentricitySq;
		double o = g - f / 30.0 * (h - 3.0 * q);
		
		double longRad = originLonRad + (px / (scaleFactor * a)) * (1.0 - f / 6.0 * (1.0 + 2.0 * s + sq - f / 20.0 * (5.0 - 2.0 * sq + 28.0 * s - 3.0 * Math.pow(sq, 2.0) + 8.0 * secondEccentricitySq + 24.0 * p))) / centralLatCos;
		
		longRad = normalizeAngle(longRad);
		
		double latRad = centralLatRad - a * centralLatTan * f / t * (0.5 - f / 24.0 * o);
		
		double longDeg = longRad * 57.29577951308232;
		double latDeg = latRad * 57.29577951308232;
		
		return new NGeoPoint(longDeg, latDeg);
	}
	
	public static TileCoord fillPixelCoord(TileCoord coordArg) {
		int x = coordArg.tileX;
		int y = coordArg.tileY;
		int z = coordArg.zoom;
		int ox = coordArg.offsetX;
		int oy = coordArg.offsetY;
		
		// Offsets are 256ths of a tile. At zoom 16 (span 160), tileX 10 with offsetX 128 gives
		// 340901120 + 1600 + 80 = 340902800. Offsets up to 255 keep ox·span inside int range.
		coordArg.pixelX = 340901120 + x * zoomPixelSpan(z) + (ox * zoomPixelSpan(z)) / 256;
		
		coordArg.pixelY = 141928960 + y * zoomPixelSpanY(z) + (oy * zoomPixelSpanY(z)) / 256;

		return coordArg;
	}
	
	private static int tileColumn(int x, int z) {
		// Integer division truncates toward zero, so points just below the origin still land in
		// column 0.
		return (x - 340901120) / zoomPixelSpan(z);
	}
	
	private static int tileRow(int y, int z) {
		return (y - 141928960) / zoomPixelSpanY(z);
	}
	
	private static int tileOffsetX(int x, int z) {
		int span = zoomPixelSpan(z);
		// Scales the remainder within the span to 0–255; a difference of 1680 at span 160 leaves
		// 80, which gives offset 128. Differences below the origin give negative offsets.
		return (256 * ((x - 340901120) % span)) / span;
	}
	
	private static int tileOffsetY(int y, int z) {
		int span = zoomPixelSpanY(z);
		return (256 * ((y - 141928960) % span)) / span;
	}
	
	/**
	 * This is the inverse of fillPixelCoord, so 340902800 at zoom 16 gives back tile 10 with
	 * offset 128.
	 */
	public static TileCoord fillTileCoord(TileCoord coordArg, Flags tileFlagsArg) {
		int x = coordArg.pixelX;
		int y = coordArg.pixelY;
		int z = coordArg.zoom;
		
		coordArg.tileX = tileColumn(x, z);
		coordArg.tileY = tileRow(y, z);
		coordArg.offsetX = tileOffsetX(x, z);
		coordArg.offsetY = tileOffsetY(y, z);
		
		if(tileFlagsArg != null) {
			// Tiles group into blocks of 64, and blocks into superblocks of 16. Tile (130, 70) is
			// in block (2, 1) and superblock (0, 0), with list type (130+70)%4 = 0.
			int blockX = coordArg.tileX / 64;
			int blockY = coordArg.tileY / 64;
			int superblockX = blockX / 16;
			int superblockY = blockY / 16;
			
			int tileListType = (coordArg.tileX + coordArg.tileY) % 4;
			
			// The path is set only when accepts returns false; otherwise any earlier path stays.
			// For zoom 12 and tile (130, 70) it is prefix +
			// "12/00000-00000/00002-00001/00130-00070." + suffix.
			if(!tileFlagsArg.accepts(coordArg, tileListType)) {
				StringBuilder stringBuilder = new StringBuilder();
				Formatter formatter = new Formatter(stringBuilder);
				
				formatter.format("%s%02d/%05d-%05d/%05d-%05d/%05d-%05d.%s",
						
					tileFlagsArg.prefix(tileListType), z, superblockX,
					superblockY, blockX, blockY, coordArg.tileX, coordArg.tileY,
					tileFlagsArg.suffix());
				
				coordArg.path = stringBuilder.toString();
			}
		}
		
		return coordArg;
	}
	
	/**
	 * Divides by a fixed 256 whatever the zoom, and zArg is only stored. For px 1000 this gives
	 * tile 3 and offset 232.
	 */
	public static TileCoord pointToTileCoord(int zArg, NGPoint pointArg) {
		TileCoord ret = new TileCoord();
		
		ret.zoom = zArg;
		ret.tileX = pointArg.px / 256; // TILE_SIZE
		ret.tileY = pointArg.py / 256; // TILE_SIZE
		
		ret.offsetX = pointArg.px - ret.tileX * 256;
		ret.offsetY = pointArg.py - ret.tileY * 256;
		
		return ret;
	}
	
	public static NGPoint tileCoordToPoint(TileCoord coordArg) {
		return new NGPoint(coordArg.tileX * 256 + coordArg.offsetX, coordArg.tileY * 256 + coordArg.offsetY);
	}
	
	public static NGeoPoint pointToGeo(NGPoint pointArg) {
		return pixelToGeo(pointArg.px, pointArg.py);
	}
	
	public static NGPoint geoToPointValue(double longArg, double latArg) {
		double longRad = longArg * 0.017453292519943295;
		double latRad = latArg * 0.017453292519943295;
		double deltaLongRad = normalizeAngle(longRad - originLonRad);

		double latSin = Math.sin(latRad);
		double latCos = Math.cos(latRad);

		double phi = deltaLongRad * latCos;
		
		double s = Math.pow(phi, 2.0);
		double sq = secondEccentricitySq * Math.pow(latCos, 2.0);

		double latTan = Math.tan(latRad);
		double q = Math.pow(latTan, 2.0);
		
		double radicand = 1.0 - flattening * Math.pow(latSin, 2.0);
		double a = 6378137.0 / Math.sqrt(radicand);
		double marc = meridianArc(arcCoefficient0, arcCoefficient2, arcCoefficient4, arcCoefficient6, latRad) * 6378137.0;
		
		double x = scaleFactor * a * phi * (1.0 + (s / 6.0) * (1.0 - q + sq + (s / 20.0) * (5.0 - 18.0 * q + Math.pow(q, 2.0) + 72.0 * sq - secondEccentricitySq * 58.0))) + falseEasting;
		double y = scaleFactor * (marc - originArcLength + a * latTan * (s * (0.5 + (s / 24.0) * (5.0 - q + 9.0 * sq + 4.0 * Math.pow(sq, 2.0) + (s / 30.0) * (61.0 - 58.0 * q + Math.pow(q, 2.0) + 600.0 * sq - 330.0 * secondEccentricitySq))))) + falseNorthing;
		
		// Scaling by 10 and adding the offsets is undone by pixelToGeo. The int cast drops the
		// fraction.
		return new NGPoint((int)(10.0 * x + 3.4E8), (int)(10.0 * y + 1.3E8));
	}
	
	public static NGPoint geoToPoint(NGeoPoint geoArg) {
		return geoToPointValue(geoArg.longitude, geoArg.latitude);
	}
	
	public static NGPoint snapPointToTile(NGPoint pointArg, int zArg) {
		// The point is split by 256 into tile and offset, then rebuilt through the zoom's pixel
		// spans.
		TileCoord tileCoord = fillPixelCoord(pointToTileCoord(zArg, pointArg));
		return new NGPoint(tileCoord.pixelX, tileCoord.pixelY);
	}
	
	public static NGPoint tileToPoint(int x, int y, int z) {
		TileCoord tileCoord = new TileCoord(x, y, z);
		// fillTileCoord reads pixelX, pixelY and zoom from the new coord, and tileCoordToPoint
		// then recombines the tile and offset with 256.
		fillTileCoord(tileCoord, null);
		NGPoint point = tileCoordToPoint(tileCoord);
		return point;
	}

	public static boolean intersects(int zoomLevel, int zoomLevelThreshold) {
		synchronized (MapProjection.class) {}
		return false;
	}

	public static NGPoint toTilePoint(NGPoint pointArg, int zArg) { return snapPointToTile(pointArg, zArg); }
	/**
	 * True only for a positive delta with zlevel in 2–17, so that zlevel − 1 is still a valid
	 * zoom.
	 */
	public static boolean hasLowerZoom(int maxZoomDelta, int zlevel) { return maxZoomDelta > 0 && isValidZoom(zlevel - 1); }
}
