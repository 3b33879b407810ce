/*
 * Copies bytes one at a time from a source stream to a destination stream on its own thread,
 * flushing after each byte, until interrupted or an I/O error occurs. ExecuteCommand uses it to
 * feed System.in to a child process.
 */
package com.ibm.nex.installer.tools;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.logging.Level;

public class InputHandler extends Thread
{
	public static final String COPYRIGHT = "(c) Copyright IBM Corp. 2013"; //$NON-NLS-1$
	private ActionProcessor actionProcessor = null;
	private OutputStream outputStream = null;
	private InputStream inputStream = null;
	
	public InputHandler(ActionProcessor actionProcessor, OutputStream outputStream, InputStream inputStream)
	{
		this.actionProcessor = actionProcessor;
		this.outputStream = outputStream;
		this.inputStream = inputStream;
	}
	
	@Override
	public void run()
	{
		actionProcessor.logMessage(Level.INFO, "Input handler starting");
		boolean active = true;

		while (active)
		{
			if (this.isInterrupted())
			{
				active = false;
			}
			else
			{
				try
				{
					if (inputStream.available() > 0)
					{
						int b = inputStream.read();
						outputStream.write(b);
						outputStream.flush();
					}
					else
					{
						// Avoid busy-waiting while no input is available
						sleep(10);
					}
				}
				catch (IOException ioe)
				{
					// Setting the interrupt flag here lets the next loop pass see isInterrupted
					// and stop.
					interrupt();
				}
				catch (InterruptedException ie)
				{
					// An interrupt during sleep clears the flag, so the loop is ended directly.
					active = false;
				}
			}
		}

		actionProcessor.logMessage(Level.INFO, "Input handler ending");
	}
}
