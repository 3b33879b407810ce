/*
 * Builds ServiceStatus snapshots of service executions from one of two sources. For a given
 * execution ID, a live process monitor found in ProcessMonitorRegistry takes precedence and is
 * converted according to its type. Only when no monitor is registered is the persisted
 * ServiceExecutionStatus loaded through ServiceExecutionStatusHelper and converted. The two
 * listing methods treat every entry name under the helper's work directory base as an execution
 * ID. getAllServiceExecutionStatuses runs each such name through the single-ID lookup.
 */
package com.ibm.nex.service.monitoring;

import com.ibm.nex.core.models.ExecutionComponent;
import com.ibm.nex.core.util.logging.AbstractLoggable;
import com.ibm.nex.jes.service.JobMonitor;
import com.ibm.nex.jes.service.ftp.FtpJobMonitor;
import com.ibm.nex.launch.component.executor.ExecutorProcessMonitor;
import com.ibm.nex.launch.component.pr0cmnd.Pr0cmndProcessMonitor;
import com.ibm.nex.process.registry.ProcessMonitorRegistry;
import com.ibm.nex.service.execution.ServiceExecutionStatus;
import com.ibm.nex.service.execution.ServiceExecutionStatusHelper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DefaultServiceRequestMonitoringService extends AbstractLoggable
		implements ServiceRequestMonitoringService {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011";

	@Override
	public List<ServiceStatus> getAllServiceExecutionStatuses()
			throws ServiceMonitoringException {
		File workDirectoryBase = ServiceExecutionStatusHelper
				.getServiceExecutionWorkDirectoryBase();
		
		// The base is created by the bundle activator at start. If it is missing here, the method
		// reports error code 4250 with the directory path as the message argument.
		if (!workDirectoryBase.exists()) {
			// the work directory base has not been created
			throw new ServiceMonitoringException(
					"IOQRT",
					ServiceMonitoringErrorCodes.ERROR_CODE_PROXY_WORK_DIRECTORY_BASE_DOES_NOT_EXIST,
					workDirectoryBase.toString());
		}

		List<ServiceStatus> serviceStatuses = new ArrayList<ServiceStatus>();

		// Every entry name is used as an execution ID, whether it is a file or a directory.
		String[] serviceWorkDirs = workDirectoryBase.list();

		for (String serviceWorkDirectoryName : serviceWorkDirs) {
			ServiceStatus status = getServiceExecutionStatus(serviceWorkDirectoryName);
			// A null status means there is no live monitor and no stored status for this name, so
			// the entry is skipped. The result can therefore be shorter than the directory
			// listing. A ServiceMonitoringException thrown for any one entry aborts the whole
			// listing.
			if (status == null) {
				continue;
			}
			debug("Adding directory ''{0}'' ...", status
					.getServiceExecutionId());
			serviceStatuses.add(status);
		}

		return serviceStatuses;
	}

	@Override
	public ServiceStatus getServiceExecutionStatus(String serviceExecutionId)
			throws ServiceMonitoringException {
		// A registered monitor means the execution is still tracked in memory, so its live values
		// win over anything stored on disk.
		Object processMonitor = ProcessMonitorRegistry
				.lookupProcessMonitor(serviceExecutionId);
		if (processMonitor != null) {
			// The type checks run in a fixed order: Pr0cmnd monitors first, then job monitors,
			// then executor monitors. Any other registered type fails fast with
			// IllegalStateException.
			if (processMonitor instanceof Pr0cmndProcessMonitor) {
				return convertProcessMonitorToStatus((Pr0cmndProcessMonitor) processMonitor);
			} else if (processMonitor instanceof JobMonitor) {
				return convertJobMonitorToStatus((FtpJobMonitor) processMonitor);
			} else if (processMonitor instanceof ExecutorProcessMonitor) {
				return convertExecutorProcessMonitorToStatus((ExecutorProcessMonitor) processMonitor);
			} else {
				throw new IllegalStateException(String.format(
						"Expecting object of type Pr0cmndProcessMonitor or FtpJobMonitor with id %s, but type is %s",
						serviceExecutionId, processMonitor.getClass()
								.toString()));
			}
		}

		ServiceExecutionStatus serviceExecutionStatus;
		try {
			// Reached only when no monitor is registered for the ID.
			serviceExecutionStatus = ServiceExecutionStatusHelper
					.loadServiceExecution(serviceExecutionId);
		} catch (IOException e) {
			// I/O failures are wrapped with error code 4251. The execution ID is the message
			// argument and the original exception is kept as the cause.
			throw new ServiceMonitoringException(
					"IOQRT",
					ServiceMonitoringErrorCodes.ERROR_CODE_PROXY_LOAD_SERVICE_EXECUTION_FAILURE,
					serviceExecutionId, e);
		}
		
		// Null is passed through to the caller, which lets the listing method skip IDs that have
		// no stored status.
		if (serviceExecutionStatus == null) {
			// no status can be found
			return null;
		}
 
		return convertServiceExecutionToStatus(serviceExecutionStatus);
	}


	@Override
	public List<String> getServiceExecutionIds() throws ServiceMonitoringException {
		File workDirectoryBase = ServiceExecutionStatusHelper
				.getServiceExecutionWorkDirectoryBase();

		// This check and its error code 4250 match the one in getAllServiceExecutionStatuses.
		if (!workDirectoryBase.exists()) {
			// the work directory base has not been created
			throw new ServiceMonitoringException(
					"IOQRT",
					ServiceMonitoringErrorCodes.ERROR_CODE_PROXY_WORK_DIRECTORY_BASE_DOES_NOT_EXIST,
					workDirectoryBase.toString());
		}
		
		List<String> serviceExecutionIds = new ArrayList<String>();
		
		String[] serviceWorkDirs = workDirectoryBase.list();
		
		// The raw entry names are returned unfiltered, in whatever order File.list produced them.
		serviceExecutionIds.addAll(Arrays.asList(serviceWorkDirs));

		return serviceExecutionIds;
	}
	
	/*
	 * Utility method to convert Job Monitor status to service status
	 */
	private ServiceStatus convertJobMonitorToStatus(FtpJobMonitor jobMonitor) {
		if (jobMonitor == null) {
			throw new IllegalArgumentException("The argument 'processMonitor' cannot be null!");
		}
		
		ServiceStatus serviceStatus = new ServiceStatus();
		
		serviceStatus.setServiceExecutionId(jobMonitor.getJobDescriptor().getId());
		serviceStatus.setServiceName(jobMonitor.getServiceName());
		
		serviceStatus.setServiceRequestType(jobMonitor.getServiceRequestType());
		serviceStatus.setServiceType(jobMonitor.getServiceType());
		serviceStatus.setStartTime(jobMonitor.getStartTime());
		
		boolean jobHasEnded = jobMonitor.hasEnded();
		serviceStatus.setJobName(jobMonitor.getJobDescriptor().getJobId());
		serviceStatus.setHasEnded(jobHasEnded);
		
		// Abend code, return code and JCL error flag are copied only after the job has ended.
		// Until then they keep their defaults: null, 0 and false.
		if (jobHasEnded) {
			serviceStatus.setJclError(jobMonitor.isJclError());
			serviceStatus.setAbendCode(jobMonitor.getAbendCode());
			serviceStatus.setReturnCode(jobMonitor.getReturnCode());
		}
		
		// End time is copied whether or not the job has ended.
		serviceStatus.setEndTime(jobMonitor.getEndTime());
		
		return serviceStatus;
	}

	/*
	 * Utility method to convert a process monitor to a service status object.
	 */
	private ServiceStatus convertProcessMonitorToStatus(
			Pr0cmndProcessMonitor processMonitor) {
		if (processMonitor == null) {
			throw new IllegalArgumentException(
					"The argument 'processMonitor' cannot be null!");
		}
		
		ServiceStatus serviceStatus = new ServiceStatus();
		
		serviceStatus.setServiceExecutionId(processMonitor.getProcessInstance().getId());

		serviceStatus.setStartTime(processMonitor.getStartTime());
		serviceStatus.setEndTime(processMonitor.getEndTime());
		
		// The exit value is read only once the process has ended. Before that, returnCode stays at
		// 0.
		if (processMonitor.hasEnded()) {
			serviceStatus.setReturnCode(processMonitor.getExitValue());
		}
		
		serviceStatus.setServiceName(processMonitor.getServiceName());
		serviceStatus.setServiceId(processMonitor.getServiceId());
		serviceStatus.setFolderPath(processMonitor.getServiceFolderPath());
		serviceStatus.setControlFilePath(processMonitor.getControlFilePath());
		serviceStatus.setExecutedBy(processMonitor.getExecutedBy());
		// The origin becomes an ExecutionComponent only when it is non-null and matches a known
		// component literal. Otherwise executionComponent stays null.
		if (processMonitor.getOrigin() != null && isValidExecutionComponent(processMonitor.getOrigin())) {
			serviceStatus.setExecutionComponent(ExecutionComponent.valueOf(processMonitor.getOrigin()));
		}
		serviceStatus.setServiceRequestType(processMonitor.getServiceRequestType());
		serviceStatus.setServiceType(processMonitor.getServiceType());
		serviceStatus.setHasEnded(processMonitor.hasEnded());
		
		return serviceStatus;
	}

	/*
	 * Utility method to convert an executor's process monitor to service status: the run has
	 * ended once the monitor holds the executor's response.
	 */
	private ServiceStatus convertExecutorProcessMonitorToStatus(ExecutorProcessMonitor processMonitor) {
		ServiceStatus serviceStatus = new ServiceStatus();
		serviceStatus.setServiceExecutionId(processMonitor.getProcessInstance().getId());
		serviceStatus.setStartTime(processMonitor.getStartTime());
		serviceStatus.setEndTime(processMonitor.getEndTime());
		// For executor runs, completion is decided by whether a response is present, not by a
		// hasEnded flag on the monitor.
		boolean hasEnded = processMonitor.getResponse() != null;
		if (hasEnded) {
			// The return code is copied only when a response exists. Otherwise it stays 0 and
			// hasEnded is false.
			serviceStatus.setReturnCode(processMonitor.getExitValue());
		}
		serviceStatus.setHasEnded(hasEnded);
		return serviceStatus;
	}

	/*
	 * Utility method to convert the service execution status object to the
	 * service status object.
	 */
	private ServiceStatus convertServiceExecutionToStatus(
			ServiceExecutionStatus serviceExecutionStatus) {
		if (serviceExecutionStatus == null) {
			throw new IllegalArgumentException(
					"The argument 'serviceExecutionStatus' cannot be null!");
		}
		
		// The stored status carries every field. Unlike the monitor converters, this copies all of
		// them unconditionally, including abend code and return code for runs that have not ended.
		ServiceStatus serviceStatus = new ServiceStatus();
		
		serviceStatus.setServiceExecutionId(serviceExecutionStatus.getId());
		serviceStatus.setAbendCode(serviceExecutionStatus.getAbendCode());
		serviceStatus.setStartTime(serviceExecutionStatus.getStartTime());
		serviceStatus.setEndTime(serviceExecutionStatus.getEndTime());
		serviceStatus.setReturnCode(serviceExecutionStatus.getReturnCode());
		serviceStatus.setServiceName(serviceExecutionStatus.getServiceName());
		serviceStatus.setControlFilePath(serviceExecutionStatus.getControlFilePath());
		serviceStatus.setServiceId(serviceExecutionStatus.getServiceId());
		serviceStatus.setFolderPath(serviceExecutionStatus.getFolderPath());
		serviceStatus.setExecutedBy(serviceExecutionStatus.getExecutedBy());
		if (serviceExecutionStatus.getOrigin() != null && isValidExecutionComponent(serviceExecutionStatus.getOrigin())) {
			serviceStatus.setExecutionComponent(ExecutionComponent.valueOf(serviceExecutionStatus.getOrigin()));
		}
		// Note the field mapping here: the request type comes from getType and the service type
		// comes from getProductPlatform.
		serviceStatus.setServiceRequestType(serviceExecutionStatus.getType());
		serviceStatus.setServiceType(serviceExecutionStatus.getProductPlatform());
		serviceStatus.setHasEnded(serviceExecutionStatus.isHasEnded());
		serviceStatus.setJclError(serviceExecutionStatus.isJclError());
		serviceStatus.setJobName(serviceExecutionStatus.getJobName());
		return serviceStatus;
	}

	/**
	 * Callers must pass a non-null origin. It matches when its trimmed form equals any
	 * ExecutionComponent literal, ignoring case, so surrounding spaces or a different letter case
	 * still count as a match.
	 */
	private boolean isValidExecutionComponent(String origin) {
		for (ExecutionComponent component : ExecutionComponent.VALUES) {
			if (component.getLiteral().equalsIgnoreCase(origin.trim())) {
				return true;
			}
		}
		return false;
	}
}
