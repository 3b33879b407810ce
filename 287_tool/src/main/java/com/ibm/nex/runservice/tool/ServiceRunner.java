/*
 * Asks a server to start each described service in turn, sending an HTTP GET per descriptor to the
 * runner's URL and echoing each response body to standard output. Each attempt's outcome is logged
 * by response code and wrapped in a Result for the optional delegate. The delegate's Result can
 * end the loop before the remaining descriptors are tried.
 */
package com.ibm.nex.runservice.tool;

import com.ibm.nex.runservice.tool.util.Messages;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The <code>ServiceRunner</code> is a client entity that asks the server to
 * start each of the described services.
 * 
 */
public class ServiceRunner extends AbstractRunner<ServiceRunnerDelegate> {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";

	/**
	 * Descriptors accumulate across calls; doExecute reads this list and needs it non-empty.
	 */
	private List<ServiceDescriptor> descriptors;

	public ServiceRunner() {
		super();
		descriptors = new ArrayList<ServiceDescriptor>();
	}

	/**
	 * Returns a read-only <code>List</code> with the descriptors of the
	 * services to be run.
	 * 
	 * @return the descriptors of the services to be run.
	 */
	public List<ServiceDescriptor> getDescriptors() {
		// Callers get a read-only view, so changes go through setDescriptors only.
		return Collections.unmodifiableList(descriptors);
	}

	/**
	 * Sets the descriptors with the services to be run.
	 * 
	 * @param newDescriptors
	 *            the descriptors with the services to be run.
	 */
	public void setDescriptors(List<ServiceDescriptor> newDescriptors) {
		if (newDescriptors == null) {
			throw new IllegalArgumentException(
					"The argument 'descriptors' is null");
		}
		if (newDescriptors.isEmpty()) {
			throw new IllegalArgumentException(
					"The argument 'descriptors' is empty");
		}

		// Appends rather than replaces, so calling twice keeps the earlier entries, and any
		// duplicate is started once per occurrence.
		descriptors.addAll(newDescriptors);
	}

	@Override
	protected void doExecute() {

		if (descriptors.isEmpty()) {
			throw new IllegalStateException("No service descriptors provided");
		}

		config(Messages.getMessage("ServiceRunner_StartingServices"), //$NON-NLS-1$
				descriptors.size());
		config(Messages.getMessage("ServiceRunner_ServiceURL"), getUrl()); //$NON-NLS-1$
		boolean stopRequested = false;

		int processedCount = 0;
		for (ServiceDescriptor descriptor : descriptors) {

			URL url = null;
			int responseCode = 0;
			IOException exception = null;

			String name = descriptor.getName();
			fine(Messages.getMessage("ServiceRunner_ServiceName"), name); //$NON-NLS-1$
			String version = descriptor.getVersion();
			fine(Messages.getMessage("ServiceRunner_ServiceVersion"), version); //$NON-NLS-1$

			try {
				// Only the name is URL-encoded, so "my svc" becomes "my+svc"; the version is
				// inserted as given.
				url = new URL(String.format(
						"%s/server/job/start?name=%s&version=%s", getUrl() //$NON-NLS-1$
								.toExternalForm(), URLEncoder.encode(name,
								"UTF-8"), version)); //$NON-NLS-1$

				fine(Messages.getMessage("ServiceRunner_StartURL"), url); //$NON-NLS-1$
				info(Messages.getMessage("ServiceRunner_Starting"), name, //$NON-NLS-1$
						version);

				HttpURLConnection connection = (HttpURLConnection) url
						.openConnection();
				connection.setDoOutput(false);
				connection.setRequestProperty("Accept", "multipart/related, text/xml"); //$NON-NLS-1$ //$NON-NLS-2$

				// If getResponseCode below throws, the outer IOException handler runs and this 200
				// is the code the Result carries.
				responseCode = HttpURLConnection.HTTP_OK;

				try {
					fine(Messages.getMessage("ServiceRunner_InvokingWebService")); //$NON-NLS-1$
					InputStream inputStream = connection.getInputStream();
					BufferedReader reader = new BufferedReader(
							new InputStreamReader(inputStream));
					String line;
					// Reads until end of stream, printing each line of the server's reply.
					do {
						line = reader.readLine();
						if (line != null) {
							System.out.println(line);
						}
					} while (line != null);
					
					responseCode = connection.getResponseCode();

				} catch (IOException readException) {
					// A failed read, such as for an error status, still yields the status code, so
					// the switch below can classify it.
					responseCode = connection.getResponseCode();
					exception = readException;
				}

				info(Messages.getMessage("ServiceRunner_HTTPResponseCode"), responseCode); //$NON-NLS-1$

				// Only 200 and 404 get their own messages; every other code is logged as a server
				// error.
				switch (responseCode) {
				case HttpURLConnection.HTTP_OK:
					info(Messages.getMessage("ServiceRunner_ServiceStarted"), //$NON-NLS-1$
							name, version);
					break;
				case HttpURLConnection.HTTP_NOT_FOUND:
					severe(Messages.getMessage("ServiceRunner_ServiceNotFound"), //$NON-NLS-1$
							name, version);
					break;
				default:
					severe(Messages.getMessage("ServiceRunner_ServerErrorDuringStart"), responseCode, //$NON-NLS-1$
							name, version);
				}
			} catch (MalformedURLException malformedException) {
				// The URL constructor failed here, so url is still null.
				severe(Messages.getMessage("ServiceRunner_UnableToCreateStartURL"), url, name, version); //$NON-NLS-1$
				exception = malformedException;
			} catch (IOException connectException) {
				severe(Messages.getMessage("ServiceRunner_UnableToConnect"), getUrl()); //$NON-NLS-1$
				exception = connectException;
			}

			// Counts every attempt, successful or not.
			processedCount++;

			ServiceRunnerDelegate delegate = getDelegate();
			if (delegate != null) {

				// Built even for failed attempts: url may be null and responseCode 0 when the URL
				// could not be created.
				Result result = new Result(descriptor, url, responseCode,
						exception);
				try {
					delegate.runServiceAttempt(result);
				} catch (Throwable delegateException) {
					warning(Messages.getMessage("ServiceRunner_DelegateFailed")); //$NON-NLS-1$
				}

				// Read even when the delegate threw.
				stopRequested = result.shouldStop();
			}

			if (stopRequested)
				break;
		}

		// processedCount is below the descriptor count only when the delegate's Result asked to
		// stop.
		info(Messages.getMessage("ServiceRunner_ProcessedServices"), //$NON-NLS-1$
				processedCount, descriptors.size());
	}
}
