package welvavex.jssi.interfaces.gnss.files;

/**
 * Callback definition for the progress of a file import.
 */
public interface IFileImportProgressListener {
	/**
	 * Receives each progress event raised during a file import.
	 */
	void onFileImportProgress(FileImportProgressEvent e);
}
