/*
 * Observation stored under the VCV key: a unit variance plus xx, xy, xz, yy, yz and zz terms.
 */
package welvavex.jssi.interfaces.gnss.positioning;

public interface IVCVObservation extends IGNSSObservation {
	double getUnitVariance();
	double getVCVxx();
	double getVCVxy();
	double getVCVxz();
	double getVCVyy();
	double getVCVyz();
	double getVCVzz();

}
