package com.ibm.nex.core.launch;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;

import junit.framework.TestCase;

/**
 * Unit tests for ProcessOutputHandler.
 * 
 * 
 */
public class ProcessOutputHandlerTest extends TestCase {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";

	/**
	 * Tests normal operation.
	 */
	public void testNormalOperation() throws IOException {

		// Given: an output handler

		String string = "Line 1\nLine 2\nLine 3";
		BufferedReader reader = new BufferedReader(new StringReader(string));
		ProcessOutputHandler handler = new ProcessOutputHandler(reader);

		// When: reading a string input

		handler.init();
		// The reader being exhausted afterwards shows that destroy waits until all input has been
		// consumed, not merely stops the reading.
		handler.destroy();

		// Then: all lines are read

		String line = reader.readLine();
		assertNull(line);
	}

	/**
	 * Tests listener.
	 */
	public void testListener() {

		// Given: a handler with a listener

		String string = "Line 1\nLine 2\nLine 3";
		BufferedReader reader = new BufferedReader(new StringReader(string));
		ProcessOutputHandler handler = new ProcessOutputHandler(reader);

		MockProcessOutputListener listener = new MockProcessOutputListener();
		handler.addProcessOutputListener(listener);

		// When: reading a string input

		handler.init();
		// Three newline-separated lines, with no trailing newline on the last, must give three
		// listener calls once destroy returns.
		handler.destroy();

		// Then: the listener receives the lines

		String[] lines = listener.getLines();
		assertEquals(3, lines.length);
	}

}
