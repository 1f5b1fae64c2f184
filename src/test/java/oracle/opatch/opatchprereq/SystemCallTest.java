/*
 * Running external commands through SystemCall.runtimeExec.
 */
package oracle.opatch.opatchprereq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SystemCallTest
{
	@Test
	public void runsARealCommandAndKeepsItsOutput()
	{
		// The command and its argument are one array element, and the test expects them to run
		// together, with the output kept along with its trailing newline.
		SystemCall.ExecReturn ret = SystemCall.runtimeExec(new String[] { "echo hello" }, null, null);

		assertEquals(0, ret.getReturnCode());
		assertTrue(ret.isOK());
		assertEquals("hello\n", ret.getNormalMessage());
	}

	@Test
	public void missingCommandGivesMinusOne()
	{
		SystemCall.ExecReturn ret = SystemCall.runtimeExec(new String[] { "no-such-command-here" }, null, null);

		// A command that cannot be run is reported as return code -1 and isOK false, not as an
		// exception.
		assertEquals(-1, ret.getReturnCode());
		assertFalse(ret.isOK());
	}
}
