/*
 * Lens models a distortion property can report: rectilinear or f-theta.
 */
package com.welvavex.jcontracts.interfaces;

public enum LensType
{
	RectilinearLens,
	FThetaLens
}
