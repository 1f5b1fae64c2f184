/*
 * The program's logger: debug text goes to java.util.logging at level FINE, so it is silent unless
 * logging is configured; println prints to standard output.
 */
package oracle.opatch;

import java.util.logging.Logger;

public class OLogger
{
	private static final Logger logger = Logger.getLogger(OLogger.class.getName());

	public static void debug(StringBuffer message)
	{
		logger.fine(message.toString());
	}

	public static void println(String message)
	{
		System.out.println(message);
	}
}
