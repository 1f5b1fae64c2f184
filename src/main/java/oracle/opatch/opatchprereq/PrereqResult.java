/*
 * The outcome of a prerequisite check: PASSED until a check sets it to FAILED.
 */
package oracle.opatch.opatchprereq;

public class PrereqResult
{
	public enum ExecuteStatus
	{
		PASSED,
		FAILED
	}

	private ExecuteStatus result = ExecuteStatus.PASSED;

	protected void setResult(ExecuteStatus result)
	{
		this.result = result;
	}

	public String toString()
	{
		return "Prerequisite result: " + result;
	}
}
