/*
 * Thrown when a failure occurs while a patch's bugs are checked as a subset of the home's one-offs.
 */
package oracle.opatch.opatchprereq;

public class BugSubsetException extends Exception
{
	public BugSubsetException(String message)
	{
		super(message);
	}
}
