/*
 * Thrown when a failure occurs while patches are checked for file conflicts.
 */
package oracle.opatch.opatchprereq;

public class FileConflictException extends Exception
{
	public FileConflictException(String message)
	{
		super(message);
	}
}
