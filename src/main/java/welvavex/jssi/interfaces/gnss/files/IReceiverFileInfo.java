package welvavex.jssi.interfaces.gnss.files;

/**
 * Information about a file stored on the receiver.
 */
public interface IReceiverFileInfo {
	/**
	 * The name the file carries on the receiver.
	 */
	String getFileName();
}
