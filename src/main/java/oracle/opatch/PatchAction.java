/*
 * One action of a patch on a home, holding the files that it touches, relative to the home.
 */
package oracle.opatch;

import java.io.File;
import java.util.Arrays;

public class PatchAction implements ConflictDetectable
{
	private String[] files;

	public PatchAction(String[] files)
	{
		this.files = files;
	}

	// Only a home that is an existing directory can be checked.
	public boolean conflictDetectable(String oracleHomePath)
	{
		return new File(oracleHomePath).isDirectory();
	}

	// Each file resolved against the home, in order.
	public String[] filesTouched(String oracleHomePath)
	{
		String[] touched = new String[files.length];
		for (int i = 0; i < files.length; i++)
		{
			touched[i] = new File(oracleHomePath, files[i]).getPath();
		}
		return touched;
	}

	public String toString()
	{
		return "PatchAction " + Arrays.toString(files);
	}
}
