// Stand-in for the map SDK's missing Flags (only the members the present com.nhn files call).
package com.nhn.android.maps.opt;

import java.util.Arrays;

public class Flags {
	public static boolean defaultEnabled;
	public static boolean hdEnabled;
	public static boolean layerCombination;
	public static boolean mergedMapEnabled;
	public static boolean oneTile;
	public static boolean tileMerge;

	private final String[][] versionUrls = new String[8][];
	private int mode;
	private int mapMode;

	public Flags(int mode) { this.mode = mode; }

	public int getMode() { return mode; }
	public void setMode(int mode) { this.mode = mode; }
	public void setMapMode(int mapMode) { this.mapMode = mapMode; }
	public int getTypeCode() { return 0; }
	public boolean isEnabled() { return false; }
	public boolean accepts(String url) { return url != null; }
	public boolean accepts(TileCoord coord, int tileListType) { return false; }
	public String prefix(int tileListType) { return ""; }
	public String suffix() { return ""; }

	/** Stores the version URLs of one slot; true when they differ from the stored ones. */
	public boolean setVersionUrls(int slot, String[] urls) {
		boolean changed = !Arrays.equals(versionUrls[slot], urls);
		versionUrls[slot] = urls;
		return changed;
	}
}
