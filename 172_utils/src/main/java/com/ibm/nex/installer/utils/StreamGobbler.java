/*
 * Drains an input stream on its own thread when run, echoing each chunk to standard output and
 * collecting the text so a caller can read it with getCmdOutputStr once run has finished.
 */
package com.ibm.nex.installer.utils;

import java.io.IOException;
import java.io.InputStream;

public class StreamGobbler implements Runnable
{
  public static final String COPYRIGHT =
            "©"+
                         " Copyright IBM Corp. 2008, 2009";

    private InputStream Pipe;
    private String cmdOutputStr = "";
 
    public StreamGobbler(InputStream strm)
    {
        if ( strm == null )
            throw new NullPointerException("bad pipe");
 
        Pipe = strm;
    }
 
    public void run()
    {
        try
        {
            int b;
            byte[] buff = new byte[2048];
            // Reset so each run starts collecting from empty; read returning -1 at end of stream
            // ends the loop.
            cmdOutputStr = "";
            while (( b = Pipe.read(buff)) >= 0)
            {
                System.out.write(buff, 0, b);
                cmdOutputStr = cmdOutputStr + new String(buff, 0, b);
            }
        }
        catch (IOException ioex)
        {
            ioex.printStackTrace();
        }
        finally
        {
            try { if ( Pipe != null ) Pipe.close(); } catch (IOException ex) { }
        }
    }
    
    public String getCmdOutputStr()
    {
        return cmdOutputStr;
    }
}
