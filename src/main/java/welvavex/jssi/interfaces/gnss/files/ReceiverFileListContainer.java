package welvavex.jssi.interfaces.gnss.files;

import java.util.List;

/**
 * Container for the list of receiver files information and the related information
 * about the memory space on the receiver.
 * 
 */
public class ReceiverFileListContainer
{
	//Members
	private List<IReceiverFileInfo> receiverFiles;
	/**
	 * Stored as passed; no unit or sign check is made here.
	 */
	private long availableMemory;
	
	/**
	 * Constructor which initializes all members with actual values.
	 * @param files
	 * 			The list of receiver files information
	 * @param availableMemory
	 * 			Information about the memory space on the receiver
	 */
	public ReceiverFileListContainer(List<IReceiverFileInfo> files, long availableMemory)
	{
		this.availableMemory = availableMemory;
		// The list is kept by reference, so changes the caller makes to it are visible through
		// getReceiverFiles.
		this.receiverFiles = files;
	}
	
	/**
	 * Gets the list of receiver files information
	 */
	public List<IReceiverFileInfo> getReceiverFiles()
	{
		return receiverFiles;
	}
	
	/**
	 * Gets information about the memory space on the receiver
	 */
	public long getAvailableMemory()
	{
		return availableMemory;
	}
}
