/*
 * Thrown when a failure occurs while patches are checked for bug conflicts.
 */
package oracle.opatch.opatchprereq;

public class BugConflictException extends Exception
{
	public BugConflictException(String message)
	{
		super(message);
	}
}
