package com.ibm.nex.mod.tool;

import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.StreamHandler;

/**
 * A logging handler that writes each record to standard output as soon as it
 * is published, formatted by the tool's {@link SimpleFormatter}.
 */
public class ConsoleStreamHandler extends StreamHandler {

	public ConsoleStreamHandler() {
		super(System.out, new SimpleFormatter());
		// The root logger's level decides what is shown.
		setLevel(Level.ALL);
	}

	@Override
	public synchronized void publish(LogRecord record) {
		// StreamHandler buffers its output, so each record is flushed at once to appear without
		// delay.
		super.publish(record);
		flush();
	}

	/**
	 * Flushes instead of closing, so that standard output stays open.
	 */
	@Override
	public synchronized void close() {
		// StreamHandler.close would close System.out for the whole process.
		flush();
	}
}
