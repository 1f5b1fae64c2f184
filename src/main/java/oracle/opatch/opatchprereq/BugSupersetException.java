/*
 * Thrown when a failure occurs while a patch's bugs are checked as a superset of the home's one-offs.
 */
package oracle.opatch.opatchprereq;

public class BugSupersetException extends Exception
{
	public BugSupersetException(String message)
	{
		super(message);
	}
}
