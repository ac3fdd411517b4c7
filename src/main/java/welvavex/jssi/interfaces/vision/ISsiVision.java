package welvavex.jssi.interfaces.vision;

import java.util.Collection;

import welvavex.jssi.interfaces.ISsiInterface;
import welvavex.jssi.interfaces.vision.camera.CameraInformation;
import welvavex.jssi.interfaces.vision.camera.ICamera;
import welvavex.jssi.interfaces.vision.decoder.FrameDecoderType;
import welvavex.jssi.interfaces.vision.decoder.IFrameDecoder;

/**
 * Interface for the cameras of an instrument.
 */
public interface ISsiVision extends ISsiInterface {
	Collection<CameraInformation> listAvailableCameras();

	boolean hasCamera(CameraInformation cameraInformation);

	/**
	 * hasCamera tells whether a camera from listAvailableCameras is present.
	 */
	ICamera getCamera(CameraInformation cameraInformation);

	/**
	 * A decoder is created per type, independent of any camera.
	 */
	IFrameDecoder createFrameDecoder(FrameDecoderType frameDecoderType);
}
