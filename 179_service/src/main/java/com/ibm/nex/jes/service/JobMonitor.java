/*
 * Read-only view of one submitted batch job: descriptor, service details, timing, request and
 * response, log text by name, and its outcome.
 */
package com.ibm.nex.jes.service;

import java.io.File;
import java.util.HashMap;

/**
 * The monitor type which is returned from the job service.
 * 
 * 
 */
public interface JobMonitor {

	public JobDescriptor getJobDescriptor();

	public String getServiceName();

	public String getServiceVersion();

	public String getServiceRequestType();

	public String getServiceType();

	public long getStartTime();

	public long getEndTime();

	public String getRequest();

	public String getResponse();

	public HashMap<String, String> getLogFileData();

	/**
	 * In the FTP monitor, outcome fields and end time are set before this turns true; until then
	 * the return code reads -1.
	 */
	public boolean hasEnded();

	public boolean isJclError();
	
	public String getAbendCode();
	
	public int getReturnCode();

	public File getWorkingDirectory();
}
