/*
 * Runs an external command and collects its exit code, standard output and standard error into an
 * ExecReturn. runtimeExec starts the process, hands each output stream to a ReaderThread, waits
 * for the process to exit, joins both readers and copies their text into the result. Any failure
 * while starting or waiting becomes a result with return code -1 rather than being thrown.
 */
package oracle.opatch.opatchprereq;

import java.io.File;
import java.io.InputStreamReader;

import oracle.opatch.OLogger;

class SystemCall
{
	/**
	 * Result holder whose ok flag mirrors the return code: it starts true with code 0 and is
	 * recomputed on every setReturnCode call.
	 */
	static class ExecReturn
	{
		String[] systemCommand;
		String errorMessage;
                String normalMessage;
		int retCode;
		boolean ok;

		public ExecReturn(String[] cmd)
		{
			systemCommand = cmd;
			errorMessage = "";
			normalMessage = "";
			retCode = 0;
			ok = true;
		}
		/**
		 * Joins the command elements with a newline after each, so {"ls", "-l"} gives "ls\n-l\n".
		 */
		protected String getCommand()
		{
			if (systemCommand != null)
			{
				StringBuffer cmd = new StringBuffer();
				for (int i=0; i < systemCommand.length ; i++ )
				{
					cmd.append(systemCommand[i]);
					cmd.append("\n");
				}
				return cmd.toString();
			}
			return "Command not intialized";
		}
		protected String getErrorMessage()
		{
			return errorMessage;
		}
                
                protected String getNormalMessage()
                {
                        return normalMessage;
                }
		protected int getReturnCode()
		{
			return retCode;
		}
		protected boolean isOK()
		{
			return ok;
		}
		protected void setErrorMessage(String msg)
		{
			errorMessage = msg;
		}
                
                protected void setNormalMessage(String msg)
                {
                        normalMessage = msg;
                }
		protected void setReturnCode(int c)
		{
			retCode = c;
			// Only an exit code of exactly 0 counts as success; any other value, including -1 from
			// runtimeExec's failure path, sets ok to false.
			if (retCode == 0)
				ok = true;
			else
				ok = false;

		}
		public String toString()
		{
			StringBuffer buff = new StringBuffer("[SystemCall.ExecReturn: ");
			buff.append("systemCommand= (");
			if (systemCommand != null)
			{
				for (int i=0; i < systemCommand.length; i++)
				{
					String cmd = systemCommand[i];
					if (cmd != null)
					{
						buff.append("\"");
						buff.append(cmd);
						buff.append("\"");
						if (i != systemCommand.length - 1)
							buff.append(", ");
					}
				}
				buff.append(")");
			}
			else
				buff.append("null");

			buff.append(", errMsg= ");
			buff.append(errorMessage);
                        
                        buff.append(", normalMsg= ");
			buff.append(normalMessage);
			buff.append(", return code= ");
			buff.append(retCode);
			buff.append(", exec. ok= ");
			buff.append(ok);
			buff.append("]");

			return buff.toString();
		}
	}
	protected static ExecReturn runtimeExec(String[] systemCommand, String[] envp, String runDir)
	{
		ExecReturn ret = null;
		// A null command gets a placeholder description so the result can still print it. The
		// later systemCommand[0] then throws NullPointerException, which the Throwable handler
		// records as return code -1.
		if (systemCommand == null)
		{
			String[] tmp = {"Null Command given by caller"};
			ret = new ExecReturn(tmp);
		}
		else
		{
			ret = new ExecReturn(systemCommand);
		}
		Runtime runTime = Runtime.getRuntime();
		int retValue = -1;

		try
		{
			Process process = null;
			// Only systemCommand[0] is handed to Runtime.exec, which splits that string on
			// whitespace itself; envp and the working directory are applied only when runDir is
			// non-null.
			if (runDir != null)
			{
				File tmpF = new File(runDir);
				process = runTime.exec(systemCommand[0],envp, tmpF);
			}
			else
			{
				process = runTime.exec(systemCommand[0]);
			}

			InputStreamReader errorStream = new InputStreamReader(process.getErrorStream());
			InputStreamReader inputStream = new InputStreamReader(process.getInputStream());

			ReaderThread rerror = new ReaderThread(errorStream,"ErrorStream");
			ReaderThread rinput = new ReaderThread(inputStream,"InputStream");

			OLogger.debug( new StringBuffer("SystemCall:RuntimeExec(cmds, runDir): GOING to start thread to read Input Stream"));
			// Both readers start before waitFor so the child's output and error pipes are drained
			// while it runs, and the child cannot stall on a full pipe buffer.
			rinput.start();
			OLogger.debug( new StringBuffer("SystemCall:RuntimeExec(cmds, runDir): Started thread to read Input Stream"));

			OLogger.debug( new StringBuffer("SystemCall:RuntimeExec(cmds, runDir): GOING to start thread to read Error Stream"));
			rerror.start();
			OLogger.debug( new StringBuffer("SystemCall:RuntimeExec(cmds, runDir): Started thread to read Error Stream"));

			OLogger.debug( new StringBuffer("SystemCall:RuntimeExec(cmds, runDir): GOING into process.waitFor()"));
			retValue = process.waitFor();
			process.getOutputStream().close();
			OLogger.debug( new StringBuffer("SystemCall:RuntimeExec(cmds, runDir): process.waitFor() is OVER"));
			try
			{
				// Joining after waitFor makes sure each reader has finished and its outputString
				// is visible to this thread before it is copied.
				rerror.join();
				OLogger.debug( new StringBuffer("SystemCall:RuntimeExec(cmds, runDir): Error stream thread joined successfully"));
				rinput.join();
				OLogger.debug( new StringBuffer("SystemCall:RuntimeExec(cmds, runDir): Input stream thread joined successfully"));
                                
                                ret.setNormalMessage(rinput.outputString);
                                ret.setErrorMessage(rerror.outputString);
			}
			catch(InterruptedException ie)
			{
			}

			ret.setReturnCode(retValue);
		}
		catch(Throwable t)
		{
			ret.setErrorMessage(t.getMessage());
                        ret.setNormalMessage(t.getMessage());
			ret.setReturnCode(-1);
		}

		return ret;
	}
}
