/*
 * Drains an input stream on its own thread, copies each chunk to standard output, and gathers the
 * text so that getCmdOutputStr can return it after run ends.
 */
package com.ibm.nex.installer.tools;

import java.io.IOException;
import java.io.InputStream;

public class StreamGobbler implements Runnable{
    public static final String COPYRIGHT = "(c) Copyright Example Corp. 2008, 2013";
    /**
     * Closed by run when reading ends, so the gobbler can be run only once.
     */
    private InputStream Pipe;
    private String cmdOutputStr="";
    
    public StreamGobbler(InputStream istrm) {
        if (istrm == null) {
            throw new NullPointerException("bad pipe");
        }
        Pipe = istrm;
    }

	@Override
	public void run() {
		try {
			byte[] buffer = new byte[4096];
			int read = 0;

			// Cleared at the start of each run, so only the latest run's output is returned.
			cmdOutputStr="";
			read = Pipe.read(buffer);
			// read returns -1 at end of stream, which ends the loop.
			while (read >= 0) {
				System.out.write(buffer, 0, read);
				// Each chunk is decoded with the platform default charset.
				cmdOutputStr = cmdOutputStr + new String(buffer,0,read);
				System.out.flush();
				read = Pipe.read(buffer);
			}
		} catch (IOException ioe) {
			// On a read error, the text gathered so far is kept and the stream is still closed.
			ioe.printStackTrace();
		} finally {
			if (Pipe != null) {
				try {
					Pipe.close();
				} catch (IOException ignored) {
					return;
				}
			}
		}
	}

	public String getCmdOutputStr() {
		return cmdOutputStr;
	}
}
