/*
 * Drains one character stream of a child process on its own thread and keeps the whole text, with
 * each line ending in a newline, in outputString. The caller reads that field after join.
 */
package oracle.opatch.opatchprereq;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import oracle.opatch.OLogger;

class ReaderThread extends Thread
{
    private InputStreamReader isr;
    private String name;
    /**
     * Stays null until the stream reaches end of file, and stays null if reading throws, since the
     * exception is only printed.
     */
    public String outputString;

    public ReaderThread(InputStreamReader isr, String name)
    {
        this.isr = isr;
        this.name = name;
    }

    public void run()
    {
        StringBuffer buff = new StringBuffer("ReaderThread::run(): Stream ");
        buff.append(name);
        buff.append(" about to be read");
        OLogger.debug(buff);

        try
        {
            BufferedReader br = new BufferedReader(isr);
            StringBuffer sb = new StringBuffer();
            String line="";
                // readLine blocks until the process closes its end of the pipe.
                while((line = br.readLine()) != null)
                {
                    sb.append(line);
                    sb.append("\n");
                }
                br.close();
                outputString = sb.toString();
            buff = new StringBuffer("ReaderThread::run(): Stream ");
            buff.append(name);
            buff.append(" reading completed");
            OLogger.debug(buff);
        }
        catch (Exception e)
        {
            OLogger.println(e.getMessage());
        }
    }

}
