package welvavex.jssi.interfaces.gnss.files;

import java.util.EventObject;

/**
 * Event holding the progress of a file import.
 */
public class FileImportProgressEvent extends EventObject
{
	private static final long serialVersionUID = 1L;

	/** The import progress [%] */
	private int progress;

	public FileImportProgressEvent(Object sender, int progress)
	{
		super(sender);
		this.progress = progress;
	}

	/** @return The import progress [%] */
	public int getProgress()
	{
		return progress;
	}
}
