package welvavex.jssi.interfaces.gnss.files;

import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISsiInterface;

/**
 * Interface for the files stored on the receiver.
 */
public interface ISsiReceiverFiles extends ISsiInterface {
	void addFileImportProgressListener(IFileImportProgressListener listener);

	void removeFileImportProgressListener(IFileImportProgressListener listener);

	/**
	 * Each blocking call here has a begin variant that reports through an AsyncCallback.
	 */
	ReceiverFileListContainer readFileList();

	void beginReadFileList(AsyncCallback<ReceiverFileListContainer> callback);

	void importFile(IReceiverFileInfo file, String targetPath);

	/**
	 * Void callbacks signal completion only; they carry no value.
	 */
	void beginImportFile(IReceiverFileInfo file, String targetPath, AsyncCallback<Void> callback);

	void cancelImport();

	void beginCancelImport(AsyncCallback<Void> callback);

	void deleteFile(IReceiverFileInfo file);

	void beginDeleteFile(IReceiverFileInfo file, AsyncCallback<Void> callback);
}
