package welvavex.jssi.interfaces.totalstation;

import welvavex.jssi.interfaces.ISsiInterface;

/**
* The wrapper interface for all EDM parameters that are used to calculate the PPM.
*/
public interface ISsiPpmCorrectionParameter extends ISsiInterface 
{

	public double getCarrierWaveLength();


	public double getRefractiveIndex();


}
