/*
 * Background job that polls the license server named by the current URL preference and hands the
 * real license to LicenseManager when needsUpdate sees a difference. Each run reschedules itself
 * DELAY later whatever happened, so polling continues until the job is cancelled. Network and HTTP
 * errors are dropped and retried on the next run; other errors are logged.
 */
package com.ibm.nex.ois.lic.ui;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.rest.client.HttpClientException;
import com.ibm.nex.ois.lic.ui.preferences.LicensePreferenceConstants;
import com.ibm.nex.ois.lic.ui.util.Messages;
import com.ibm.nex.rest.client.lic.DefaultHttpLicenseClient;
import com.ibm.nex.rest.client.lic.License;

import java.io.IOException;
import java.util.Date;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;

/**
 * Periodically queries the license server and caches the real license
 * when it has changed.
 */
public class LicenseUpdateJob extends Job implements LicensePreferenceConstants {
	
	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2008, 2009"; //$NON-NLS-1$

	/**
	 * 5 × 60 × 1000 = 300000 ms, five minutes; the plug-in also uses it as the delay before the
	 * first run.
	 */
	public static final long DELAY = 5 * 60 * 1000;
	
	private LicenseManager licenseManager;

	public LicenseUpdateJob(String name) {
		super(name);
		
		// Read once here, so the plug-in must create its LicenseManager before constructing the
		// job.
		licenseManager = LicenseUIPlugin.getDefault().getLicenseManager();
	}
	
	/**
	 * Main entry point for Job. Reschedules itself.
	 */
	@Override
	protected IStatus run(IProgressMonitor monitor) {
		// Two work units: one for the remote query, one for caching a changed license.
		monitor.beginTask(Messages.LicenseUpdateJob_UpdateLicenseTask, 2);
		
        String licenseURL = LicenseUIPlugin.getDefault().getPreferenceStore().getString(LICENSE_URL);

		try {
	        // An empty URL preference skips the query, but the job still reschedules.
	        if (!licenseURL.isEmpty()) {
	        	monitor.subTask(MessageFormat.format(Messages.LicenseUpdateJob_QueryRemoteLicenseSubTask, licenseURL));
		        
		        DefaultHttpLicenseClient client = new DefaultHttpLicenseClient(licenseURL);	        
		        License license = client.getLicense();
		        monitor.worked(1);
		        
		        // A null reply leaves the cached license untouched.
		        if (license != null) {
		            com.ibm.nex.core.models.lic.License remoteLicense = new com.ibm.nex.core.models.lic.License(license.getLicenseInformation());
		        
		            if (needsUpdate(licenseURL, remoteLicense)) {
			        	monitor.subTask(Messages.LicenseUpdateJob_CacheUpdatedLicenseSubTask);
		            	
		            	String licenseKey = license.getLicenseKey();
		            	
		            	// Persists the license with the server's key and records the URL it came
		            	// from.
		            	licenseManager.setRealLicense(licenseKey, remoteLicense, licenseURL);
		            	
				        monitor.worked(1);
		            }
		        } 
	        }    
        } catch (IOException e) {
        		// ignored; the job tries again on its next run
        } catch (HttpClientException e) {
        		// ignored; the job tries again on its next run
        } catch (Exception e) {
        		LicenseUIPlugin.getDefault().getLog().log(new Status(Status.ERROR,
        				LicenseUIPlugin.PLUGIN_ID, "Unexpected error while querying remote license from '" + licenseURL + "'", e)); //$NON-NLS-1$ //$NON-NLS-2$
        } finally {
	        monitor.done();
        }
		
		// Placed after the finally block so a failed run still schedules the next one.
		schedule(DELAY);
		
		return Status.OK_STATUS;
	}
	
	/**
	 * Checks in order: changed URL, no cached license, company name, company id, then updated
	 * date. For example, the same URL and company with both dates null gives false.
	 */
	private boolean needsUpdate(String licenseURL, com.ibm.nex.core.models.lic.License remoteLicense) {
		if (!licenseURL.equals(licenseManager.getLicenseURL())) {
			// the license URL has changed -- update
			
            return true;
		}
		
		com.ibm.nex.core.models.lic.License realLicense = licenseManager.getRealLicense();
		if (realLicense == null) {
			return true;
		}
		
		if (!realLicense.getCompanyName().equals(remoteLicense.getCompanyName())) {
			return true;
		}
		
		if (!realLicense.getCompanyId().equals(remoteLicense.getCompanyId())) {
			return true;
		}
		
		Date realUpdatedDate = realLicense.getUpdatedDate();
        Date remoteUpdatedDate = remoteLicense.getUpdatedDate();
        
        // Treats two null dates as equal and exactly one null as changed.
        if (realUpdatedDate == null) {
            if (remoteUpdatedDate != null) {
                return true;
            } else {
                return false;
            }
        } else {
            if (remoteUpdatedDate == null) {
                return true;
            } else {
                return !realUpdatedDate.equals(remoteUpdatedDate);
            }
        }	
	}

}
