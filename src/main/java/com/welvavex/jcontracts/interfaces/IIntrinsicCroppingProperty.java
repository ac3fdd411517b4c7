/*
 * Read-only cropping data: image width and height, plus source column, row, width and height, all
 * in pixels.
 */
package com.welvavex.jcontracts.interfaces;

public interface IIntrinsicCroppingProperty extends ISpatialImageProperty {
	int getImageWidthInPixel();
	int getImageHeightInPixel();
	int getSourceColumnInPixel();
	int getSourceRowInPixel();
	int getSourceWidthInPixel();
	int getSourceHeightInPixel();
}
