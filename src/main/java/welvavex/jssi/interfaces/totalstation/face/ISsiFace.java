package welvavex.jssi.interfaces.totalstation.face;

import java.util.Collection;

import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISsiInterface;

/**
 * The service is used to get and change face position.
 *
 */

public interface ISsiFace extends ISsiInterface{
	
	/**
	 * Invokes the BeginGetFace method.
	 * Use {@link #beginGetFace(AsyncCallback)} to read the current face position.
	 * 
	 * @param callback The callback that is invoked asynchron to return the current face position.
	 *  
	 * @see #beginGetFace(AsyncCallback)
	 * @see InstrumentFace
	 */
	public void beginGetFace( AsyncCallback<InstrumentFace> callback );
	
	/**
	 * Invokes the GetFace method.
	 * Use {@link #getFace()} to read the current face position.
	 * 
	 * @return current face position
	 */
	public InstrumentFace getFace();
	
	/**
	 * Invokes the BeginChangeFace method.
	 * Use {@link #beginChangeFace(AsyncCallback)} to change the face position.
	 * 
	 * @param callback The callback that is invoked asynchron to change the face position.
	 *  
	 * @see #beginChangeFace(AsyncCallback)
	 * @see InstrumentFace
	 */
	public void beginChangeFace( AsyncCallback<Void> callback );

	/**
	 * Invokes the ChangeFace method.
	 * Use {@link #changeFace()} to change the face position.
	 */
	public void changeFace();
	
	/**
	 * @return The list of supported Instrument Faces
	 */
	public Collection<InstrumentFace> listSupportedInstrumentFaces();
	
	/**
	 * @param face Check if the specified InstrumentFace is supported or not.
	 * 
	 * @return Flag indicating if the specified InstrumentFace is supported or not
	 */
	public boolean isInstrumentFaceSupported(InstrumentFace face);

}
