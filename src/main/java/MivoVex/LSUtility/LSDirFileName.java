package MivoVex.LSUtility;

import java.io.File;

/**
 * A file name with an optional directory.
 */
public class LSDirFileName
{
	private final File myFile;

	/** @param directoryOrNull null means fileName alone (relative to the working directory, or already a full path). */
	public LSDirFileName(String directoryOrNull, String fileName)
	{
		myFile = new File(directoryOrNull, fileName);
	}

	/** @return the name without its directory. */
	public String GetFileNameShort() { return myFile.getName(); }

	/** @return the absolute path. */
	public String GetDirFileNameFull() { return myFile.getAbsolutePath(); }
}
