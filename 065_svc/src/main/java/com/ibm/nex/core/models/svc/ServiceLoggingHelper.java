package com.ibm.nex.core.models.svc;

import com.ibm.nex.ecore.EcoreUtils;
import com.ibm.nex.model.svc.ExecutorServiceRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Sets up the <code>java.util.logging</code> of a launched service: a log directory of its own
 * under a base directory, holding the <code>logging.properties</code> that the launcher names
 * with <code>-Djava.util.logging.config.file</code>, and the service request when one is given.
 */
public class ServiceLoggingHelper {

	public static final String LOGGING_PROPERTIES = "logging.properties"; //$NON-NLS-1$

	public static final String REQUEST_FILE = "request.xml"; //$NON-NLS-1$

	/**
	 * Only static helpers; never instantiated.
	 */
	private ServiceLoggingHelper() {
	}

	public static File setupLogging(ExecutorServiceRequest request, String prefix, File logBase, String level,
			boolean console, boolean file) throws IOException {
		// The request is saved to bytes first, so both overloads write the same request file.
		return setupLogging(request != null ? EcoreUtils.saveModel(request) : null, prefix, logBase, level, console, file);
	}

	/**
	 * @param request the service request bytes, or <code>null</code>
	 * @param prefix the start of the log directory and log file names
	 * @param logBase the directory the log directory is made in
	 * @param level a <code>java.util.logging</code> level name
	 * @param console whether the messages also go to the console
	 * @param file whether the messages go to a log file in the log directory
	 * @return the log directory
	 */
	public static File setupLogging(byte[] request, String prefix, File logBase, String level, boolean console,
			boolean file) throws IOException {
		// An existing base is fine. Failing is an error only when mkdirs cannot make a missing
		// one.
		if (!logBase.isDirectory() && !logBase.mkdirs()) {
			throw new IOException(String.format("Unable to create the directory '%s'", logBase.getAbsolutePath())); //$NON-NLS-1$
		}
		// Names look like "extract_yyyyMMdd_HHmmss_SSS", so each launch gets its own directory.
		String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS").format(new Date()); //$NON-NLS-1$
		File logDirectory = new File(logBase, prefix + "_" + stamp); //$NON-NLS-1$
		// A failed mkdir on an existing name means another launch took it, so "_1", "_2", ... are
		// tried. A failed mkdir with nothing there is a real error.
		for (int i = 1; !logDirectory.mkdir(); i++) {
			if (!logDirectory.exists()) {
				throw new IOException(String.format("Unable to create the directory '%s'", logDirectory.getAbsolutePath())); //$NON-NLS-1$
			}
			logDirectory = new File(logBase, prefix + "_" + stamp + "_" + i); //$NON-NLS-1$ //$NON-NLS-2$
		}
		StringBuilder handlers = new StringBuilder();
		if (console) {
			handlers.append("java.util.logging.ConsoleHandler"); //$NON-NLS-1$
		}
		if (file) {
			// With neither console nor file, "handlers=" is left empty and no handler is
			// configured.
			if (handlers.length() > 0) {
				handlers.append(", "); //$NON-NLS-1$
			}
			handlers.append("java.util.logging.FileHandler"); //$NON-NLS-1$
		}
		StringBuilder properties = new StringBuilder();
		properties.append("handlers=").append(handlers).append('\n'); //$NON-NLS-1$
		properties.append(".level=").append(level).append('\n'); //$NON-NLS-1$
		if (console) {
			properties.append("java.util.logging.ConsoleHandler.level=").append(level).append('\n'); //$NON-NLS-1$
			properties.append("java.util.logging.ConsoleHandler.formatter=java.util.logging.SimpleFormatter\n"); //$NON-NLS-1$
		}
		if (file) {
			// The file is read as Java properties, where a backslash is an escape, so Windows
			// separators become '/'.
			String pattern = new File(logDirectory, prefix + ".log").getAbsolutePath().replace('\\', '/'); //$NON-NLS-1$
			properties.append("java.util.logging.FileHandler.pattern=").append(pattern).append('\n'); //$NON-NLS-1$
			properties.append("java.util.logging.FileHandler.level=").append(level).append('\n'); //$NON-NLS-1$
			properties.append("java.util.logging.FileHandler.formatter=java.util.logging.SimpleFormatter\n"); //$NON-NLS-1$
		}
		// ISO-8859-1 is the encoding Properties.load reads from a byte stream.
		write(new File(logDirectory, LOGGING_PROPERTIES), properties.toString().getBytes("ISO-8859-1")); //$NON-NLS-1$
		if (request != null) {
			write(new File(logDirectory, REQUEST_FILE), request);
		}
		return logDirectory;
	}

	private static void write(File file, byte[] bytes) throws IOException {
		// The stream is closed in finally even when the write fails.
		OutputStream outputStream = new FileOutputStream(file);
		try {
			outputStream.write(bytes);
		} finally {
			outputStream.close();
		}
	}
}
