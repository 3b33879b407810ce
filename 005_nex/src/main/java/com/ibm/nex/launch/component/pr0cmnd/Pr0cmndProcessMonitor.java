package com.ibm.nex.launch.component.pr0cmnd;

import com.ibm.nex.core.launch.LaunchEvent;
import com.ibm.nex.core.launch.LaunchListener;
import com.ibm.nex.ecore.EcoreUtils;
import com.ibm.nex.launch.component.AbstractProcessMonitor;
import com.ibm.nex.launch.component.Activator;
import com.ibm.nex.model.svc.ServiceResponse;
import com.ibm.nex.model.svc.ServiceStatus;
import com.ibm.nex.model.svc.SvcFactory;

import java.io.File;
import java.util.HashMap;

import org.eclipse.core.runtime.Status;

/**
 * 
 * This class monitors a Pr0cmnd process
 *
 */
public class Pr0cmndProcessMonitor
	extends AbstractProcessMonitor
	implements LaunchListener {
	
	/**
	 * the copyright message
	 */
	public static final String COPYRIGHT = 
		"\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$

	private long startTime = 0;
	private long endTime = 0;
	private String jobId;
	private String responseURL;
	private File workingDirectory;
	private String request;
	private String response;
    private File importLogFile;
    private File executeLogFile;
    private HashMap<String, String> logFileData = new HashMap<String, String>();
    private String serviceName;
    private String serviceRequestType;
    private String serviceType;
    private String serviceId;
    private String serviceFolderPath;
	private String executedBy;
	private String origin;
	private String controlFilePath;
	
	/**
	 * 
	 * Creates a new process monitor
	 * 
	 */
	public Pr0cmndProcessMonitor() {
		super();
	}
	
	/**
	 * 
	 * Gets the start time in milliseconds
	 * 
	 * @return the start time in milliseconds
	 */
	public long getStartTime() {
		return startTime;
	}
	
	/**
	 * 
	 * Gets the end time in milliseconds
	 * 
	 * @return the end time in milliseconds
	 */
	public long getEndTime() {
		return endTime;
	}

	/**
	 * 
	 * Sets the job id
	 * 
	 * @param jobId the job id for the process
	 */
	public void setJobId(String jobId) {
		this.jobId = jobId;
	}	
	
	/**
	 * 
	 * Sets the response url
	 * 
	 * @param responseURL the response url for the process
	 */
	public void setResponseURL(String responseURL) {
		this.responseURL = responseURL;
	}
	

	/**
	 * 
	 * Sets the working directory
	 * 
	 * @param workingDirectory the working directory for the process
	 */
	public void setWorkingDirectory(File workingDirectory) {
		this.workingDirectory = workingDirectory;
	}	
	
	
	/**
	 * 
	 * Sets the request for the process
	 * 
	 * @param request the request for the process
	 */
	public void setRequest(String request) {
		this.request = request;
	}

    public void setImportLogFile(File importLogFile) {
        this.importLogFile = importLogFile;
    }

    public void setExecuteLogFile(File executeLogFile) {
        this.executeLogFile = executeLogFile;
    }	
	
	/**
	 * 
	 * Handles process started events.  Logs the start and records the start time
	 * 
	 * @param event the process started event
	 */
	@Override
	public void processStarted(LaunchEvent event) {
		// Events for other launched processes reach this listener too, so anything whose id
		// differs from the monitored process instance is ignored.
		if (!event.getId().equals(getProcessInstance().getId())) {
			return;
		}
		
		String infoMessage = String.format("Pr0cmnd process '%s' started", event.getId());
		info(infoMessage);
		Activator.getDefault().getLog().log(new Status(Status.INFO, "com.ibm.nex.launch.component", infoMessage, null));
		
		// The start time is taken after logging, and stays 0 if no matching start event ever
		// arrives.
		startTime = System.currentTimeMillis();
	}	

	/**
	 * 
	 * Handles process ended events.  Logs the return code, records the end time, builds the service
	 * response and collects the contents of the non-empty log files
	 * 
	 * @param event the process ended event
	 */
	@Override
	public void processEnded(LaunchEvent event) {
		if (!event.getId().equals(getProcessInstance().getId())) {
			return;
		}
		
		// This runs only after the process has ended, so exitValue() returns the code instead of
		// throwing.
		int exitValue = getProcessInstance().getProcess().exitValue();
		String infoMessage = String.format("Pr0cmnd process '%s' for job '%s' ended with return code %d", event.getId(), jobId, exitValue);
		info(infoMessage);
		Activator.getDefault().getLog().log(new Status(Status.INFO, "com.ibm.nex.launch.component", infoMessage, null));

		endTime = System.currentTimeMillis();

		try {
			// The service response is kept serialized as a UTF-8 string so getResponse() can
			// return it.
			ServiceResponse serviceResponse = SvcFactory.eINSTANCE.createServiceResponse();
			serviceResponse.setReturnCode(exitValue);
			
			ServiceStatus status = SvcFactory.eINSTANCE.createServiceStatus();
			// Return codes 0 and 2 through 8 count as success; 1, anything above 8 and any
			// negative code count as failure.
			if (exitValue > 8|| exitValue == 1 || exitValue < 0) {
				status.setType(SvcFactory.eINSTANCE.createFailure());
			} else {
				status.setType(SvcFactory.eINSTANCE.createSuccess());
			}
			serviceResponse.setServiceStatus(status);
			response = new String(EcoreUtils.saveModel(serviceResponse), "UTF-8");
			
			// Each log file is skipped when unset, absent or empty, so the map only ever holds
			// files that had content.
			for (File file : new File[] {importLogFile, executeLogFile}) {
			    if (file == null || !file.exists() || file.length() < 1) {
			        continue;
			    }
	
			    byte[] bytes = readLogFileData(file);
			    synchronized (logFileData) {
			        // Entries are keyed by bare file name, so two log files with the same name in
			        // different folders would overwrite each other.
			        logFileData.put(file.getName(), new String(bytes, "UTF-8"));
			    }
			}	
		} catch(Exception e) {
		    error("Error occured trying to update service execution '%s'", jobId);
			error("Service execution error", e);
		}

	}


	public String getJobId() {
		return jobId;
	}

	public String getResponseURL() {
		return responseURL;
	}

	/**
	 * A null working directory gives null rather than a path.
	 */
	public String getWorkingDirectory() {
		return workingDirectory == null ? null : workingDirectory.getAbsolutePath();
	}

	public String getRequest() {
		return request;
	}

	public String getResponse() {
		return response;
	}

    public String getImportLogFile() {
        return importLogFile != null ? importLogFile.getAbsolutePath() : null;
    }

    public String getExecuteLogFile() {
        return executeLogFile != null ? executeLogFile.getAbsolutePath() : null;
    }

    /**
     * The lock is released on return, so callers get the live map and must synchronize on it
     * themselves while reading it.
     */
    public HashMap<String, String> getLogFileData() {
        synchronized (logFileData) {
            return logFileData;
        }
    }

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	public String getServiceName() {
		return serviceName;
	}

	public void setServiceRequestType(String serviceRequestType) {
		this.serviceRequestType = serviceRequestType;
	}

	public String getServiceRequestType() {
		return serviceRequestType;
	}
	
	public void setServiceType(String serviceType) {
		this.serviceType = serviceType;
	}
	
	public String getServiceType() {
		return serviceType;
	}

	public void setServiceId(String serviceId) {
		this.serviceId = serviceId;
	}

	public String getServiceId() {
		return serviceId;
	}

	public void setExecutedBy(String executedBy) {
		this.executedBy = executedBy;
	}

	public String getExecutedBy() {
		return executedBy;
	}

	public void setOrigin(String origin) {
		this.origin = origin;
	}

	public String getOrigin() {
		return origin;
	}

	public void setControlFilePath(String controlFilePath) {
		this.controlFilePath = controlFilePath;
	}

	public String getControlFilePath() {
		return controlFilePath;
	}

	public void setServiceFolderPath(String serviceFolderPath) {
		this.serviceFolderPath = serviceFolderPath;
	}

	public String getServiceFolderPath() {
		return serviceFolderPath;
	}
	
}
