package com.ibm.nex.runservice.tool;

import com.ibm.nex.runservice.tool.util.Messages;

import java.io.File;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.w3c.dom.Document;

/**
 * Formats and writes the service request to the console.
 */
public class ServiceRequestDumper extends AbstractExecutor<ServiceRequestDumperDelegate> {

	/**
	 * The copyright.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$

	private File requestFile;
	private File stylesheetFile;

	/**
	 * @return the requestFile
	 */
	public File getRequestFile() {
		return requestFile;
	}

	/**
	 * @param requestFile
	 *            the requestFile to set
	 */
	public void setRequestFile(File requestFile) {
		this.requestFile = requestFile;
	}

	/**
	 * @return the stylesheetFile
	 */
	public File getStylesheetFile() {
		return stylesheetFile;
	}

	/**
	 * @param stylesheetFile
	 *            the stylesheetFile to set
	 */
	public void setStylesheetFile(File stylesheetFile) {
		this.stylesheetFile = stylesheetFile;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.runservice.tool.AbstractExecutor#doExecute()
	 */
	@Override
	protected void doExecute() {

		// Stays 0 only if the helper is valid and the transform succeeds; every failure path sets
		// 18, matching the delegate contract.
		int exitCode = 0;

		// A null requestFile makes the helper constructor throw IllegalArgumentException, which
		// escapes this method before the delegate is told.
		ServiceRequestHelper helper = new ServiceRequestHelper(requestFile);

		if (helper.isValid()) {
			Document document = helper.getDocument();

			try {

				Transformer transformer = null;

				if (stylesheetFile != null) {
					// An unreadable path is not an error; only its file name is reused to look up
					// a classpath resource.
					if (stylesheetFile.canRead()) {

						transformer = getTransformerFactory().newTransformer(
								new StreamSource(stylesheetFile));
					} else {
						// Fall back to a stylesheet of the same name bundled
						// under /xslt/
						transformer = getTransformerFactory().newTransformer(
								new StreamSource(getClass()
										.getResourceAsStream(
												"/xslt/"
														+ stylesheetFile
																.getName())));

					}
				} else {
					// With no stylesheet the identity transformer copies the document to the
					// console unchanged.
					transformer = getTransformerFactory().newTransformer();

				}

				transformer.transform(new DOMSource(document), new StreamResult(
						System.out));
				// Ends the output with a line break so following console output starts on a new
				// line.
				System.out.println(""); //$NON-NLS-1$

			} catch (TransformerConfigurationException e) {
				severe(Messages.getMessage("ServiceRequestDumper_UnableToGetTransformer")); //$NON-NLS-1$
				exitCode = 18;
			} catch (TransformerException e) {
				severe(Messages.getMessage("ServiceRequestDumper_UnableToTransformDocument")); //$NON-NLS-1$
				exitCode = 18;
			}

		} else {
			exitCode = 18;
		}

		// If the delegate is non null, inform the delegate the service
		// request dump has completed.
		ServiceRequestDumperDelegate delegate = getDelegate();
		// The delegate hears about success and failure alike, always after the dump.
		if (delegate != null) {
			delegate.serviceRequestDumpCompleted(exitCode);
		}

	}

}
