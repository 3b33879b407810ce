/*
 * Copies a child process's output to a PrintStream in 128-byte chunks on its own thread until end
 * of stream. ExecuteCommand starts one for stdout and one for stderr when not in silent mode.
 */
package com.ibm.nex.installer.tools;

import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.logging.Level;

public class OutputHandler extends Thread {
	public static final String COPYRIGHT = "(c) Copyright IBM Corp. 2013"; //$NON-NLS-1$
	private ActionProcessor actionProcessor = null;
	private InputStream inputStream;
	private PrintStream outputStream;
	
    public OutputHandler(ActionProcessor actionProcessor, InputStream inputStream, PrintStream outputStream)
    {
    	this.actionProcessor = actionProcessor;
        this.inputStream = inputStream;
        this.outputStream = outputStream;
    }
    
    
    @Override
    public void run()
    {
    	actionProcessor.logMessage(Level.INFO, "Output handler starting");
        byte buffer[] = new byte[128];
        
        int bytesRead;
        // While there is something to read...
        do
        {
            // Reset so that a read which throws leaves zero and ends the loop, rather than
            // repeating the previous count.
            bytesRead = 0;
            try
            {
                // Read the data...
                bytesRead = inputStream.read(buffer);
                
                // At end of stream read returns -1, which fails this test and also ends the
                // do-while.
                if (bytesRead > 0)
                {
                    // Send the data to the output stream...
                    outputStream.write(buffer, 0, bytesRead);                    
                }
            }
            catch (IOException ioe)
            {
            }
        }
        // Repeat if we didn't reach the end of the stream...
        while (bytesRead > 0);

        actionProcessor.logMessage(Level.INFO, "Output handler ending");
    }
}
