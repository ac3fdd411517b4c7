package welvavex.jssi.interfaces.vision.camera;

/**
 * Cameras of an instrument.
 */
public enum CameraInformation
{
	/**
	 * CI_Default is listed alongside the specific cameras as a constant of its own.
	 */
	CI_Default,
	CI_Tele,
	CI_Measure,
	CI_Overview,
	CI_Panorama,
	CI_Plummet
}
