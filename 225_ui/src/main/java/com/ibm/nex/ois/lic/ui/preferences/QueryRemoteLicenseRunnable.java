package com.ibm.nex.ois.lic.ui.preferences;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.rest.client.HttpClientException;
import com.ibm.nex.model.lic.LicenseInfoType;
import com.ibm.nex.ois.lic.ui.util.Messages;
import com.ibm.nex.rest.client.lic.DefaultHttpLicenseClient;
import com.ibm.nex.rest.client.lic.License;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.operation.IRunnableWithProgress;

/**
 * Queries the remote service for a license and supplies the result.
 */
public class QueryRemoteLicenseRunnable implements IRunnableWithProgress {

	/**
	 * Kept as a public constant so the notice stays in the compiled class.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright Acme Corp. 2008, 2009";
	
	private String licenseURL;
	private String licenseKey;
	/**
	 * Both fields stay null when the server returns no license; the page treats null information
	 * as "no license found".
	 */
	private LicenseInfoType licenseInformation;

	/**
	 * Creates a query license runnable which will communicate with the given URL.
	 * @param licenseURL A license URL string.
	 */
	public QueryRemoteLicenseRunnable(String licenseURL) {
		this.licenseURL = licenseURL;
	}
	
	/**
	 * Returns a license key.
	 * @return A license key value object.
	 */
	public String getLicenseKey() {
		return licenseKey;
	}
	
	/**
	 * Returns license information.
	 * @return A license information value object.
	 */
	public LicenseInfoType getLicenseInformation() {
		return licenseInformation;
	}

	/**
	 * Queries the remote service for a license.
	 */
	public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
		
		// Begin the validation task.
		monitor.beginTask(
				Messages.QueryRemoteLicenseRunnable_ValidateTask, 
				IProgressMonitor.UNKNOWN);
		
		// Create a client for the license service.
		DefaultHttpLicenseClient client = new DefaultHttpLicenseClient(licenseURL);

		// The client is created outside the try, so any exception from its constructor propagates
		// unwrapped and monitor.done is not reached.
		try {

			// Set the name of the subtask.
			monitor.subTask(MessageFormat.format(
					Messages.QueryRemoteLicenseRunnable_GetLicenseSubTask,
					licenseURL));

			// Get the license.
			License license = client.getLicense();
				
			// If the license is not null, 
			if (license != null) {
				
				// store the license key and real license information from it.
				licenseKey = license.getLicenseKey();
				// These fields are written on the forked worker thread and read by the page only
				// after the dialog's run has returned.
				licenseInformation = license.getLicenseInformation();
			}
		} 
		
		// Handle client exception.
		catch (HttpClientException e) {
			
			// Report the exception.
			throw new InvocationTargetException(e);
		} 
		// Handle I/O exception.
		catch (IOException e) {
			
			// Report the exception.
			throw new InvocationTargetException(e);

		} 
		
		// Ensure that the task is closed.
		finally {
			// The task is closed on both success and failure so the progress dialog always
			// finishes.
			monitor.done();
		}
	}
}
