/*
 * Registering loads the execution's status, adds a service instance to Monitoring if there is none
 * for it yet, and queues the execution id. In doInit a single-thread scheduler starts
 * LocalMonitorThread 5 seconds after init, then runs it 20 seconds after each pass ends. Each pass
 * reloads each queued status, records the end once the status shows one, and drops the id. For
 * executions in a service set it also tells the listeners. The queue is guarded by the manager's
 * own lock.
 */
package com.ibm.nex.service.instance.management.local.internal;

import com.ibm.nex.core.entity.directory.AuditType;
import com.ibm.nex.core.entity.transaction.OptimAuditRecords;
import com.ibm.nex.core.error.dita.DefaultMessageManager;
import com.ibm.nex.service.execution.ServiceExecutionStatus;
import com.ibm.nex.service.execution.ServiceExecutionStatusHelper;
import com.ibm.nex.service.instance.management.ServiceInstanceEvent;
import com.ibm.nex.service.instance.management.ServiceInstanceEventListener;
import com.ibm.nex.service.instance.management.api.ServiceInstanceManagementException;
import com.ibm.nex.service.instance.management.api.entity.ServiceInstance;
import com.ibm.nex.service.instance.management.internal.AbstractServiceInstanceManager;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Service instance manager that records in Monitoring the executions run on this host. An
 * execution is registered once it is dispatched; a worker then reads its status from the local
 * work directory and, when it has ended, stores its end, its process report and tells the
 * listeners.
 */
public class LocalServiceInstanceManager extends AbstractServiceInstanceManager {

	private ScheduledExecutorService scheduledExecutorService;

	// the registered executions whose end has not yet been recorded
	private List<String> registeredExecutionIds = new ArrayList<String>();

	@Override
	protected void doInit() {
		super.doInit();
		scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
		// Uses a fixed delay, not a fixed rate: a slow pass pushes the next one back rather than
		// overlapping it.
		scheduledExecutorService.scheduleWithFixedDelay(new LocalMonitorThread(), 5, 20, TimeUnit.SECONDS);
	}

	@Override
	protected void doDestroy() {
		super.doDestroy();
		scheduledExecutorService.shutdown();
	}

	@Override
	public void register(String executionId, String proxyUrl, String userId, String serverName)
			throws ServiceInstanceManagementException {
		ServiceExecutionStatus executionStatus;
		try {
			executionStatus = ServiceExecutionStatusHelper.loadServiceExecution(executionId);
		} catch (IOException e) {
			throw new ServiceInstanceManagementException("IOQRT", 1709, e);
		}
		// An execution whose status cannot be loaded is neither recorded nor queued, so the
		// monitor never sees it.
		if (executionStatus == null) {
			return;
		}
		// The check and the add run under one lock, so two registrations of the same id can
		// neither add two instances nor queue the id twice; registering again does nothing.
		synchronized (this) {
			if (getServiceInstanceWithoutContents(executionId) == null) {
				addServiceInstance(createServiceInstance(executionStatus, proxyUrl, userId));
			}
			if (!registeredExecutionIds.contains(executionId)) {
				registeredExecutionIds.add(executionId);
			}
		}
	}

	private ServiceInstance createServiceInstance(ServiceExecutionStatus executionStatus, String proxyUrl, String userId) {
		ServiceInstance serviceInstance = new ServiceInstance();
		String abendCode = executionStatus.getAbendCode();
		// Parses only an optional minus sign followed by digits: "-12" becomes -12, while "A12"
		// leaves the abend code unset.
		if (abendCode != null && abendCode.matches("-?\\d+")) { //$NON-NLS-1$
			serviceInstance.setAbendCode(Integer.parseInt(abendCode));
		}
		// The given user is used; a null or empty user falls back to the one recorded in the
		// status.
		String executedBy = userId == null || userId.isEmpty() ? executionStatus.getExecutedBy() : userId;
		serviceInstance.setCreateUser(executedBy);
		serviceInstance.setExecutedBy(executedBy);
		serviceInstance.setId(executionStatus.getId());
		serviceInstance.setStartTime(executionStatus.getStartTime());
		serviceInstance.setEndTime(executionStatus.getEndTime());
		serviceInstance.setHasEnded(executionStatus.isHasEnded());
		serviceInstance.setReturnCode(executionStatus.getReturnCode());
		serviceInstance.setJclError(executionStatus.isJclError());
		serviceInstance.setJesJobName(executionStatus.getJobName());
		serviceInstance.setPlatformType(executionStatus.getProductPlatform());
		serviceInstance.setRequestType(executionStatus.getType());
		serviceInstance.setServiceName(executionStatus.getServiceName());
		serviceInstance.setServiceId(executionStatus.getServiceId());
		serviceInstance.setServiceVersion("1.0.0"); //$NON-NLS-1$
		serviceInstance.setProxyUrl(proxyUrl);
		serviceInstance.setOrigin(executionStatus.getOrigin());
		serviceInstance.setFolderPath(executionStatus.getFolderPath());
		serviceInstance.setControlFilePath(executionStatus.getControlFilePath());
		return serviceInstance;
	}

	/**
	 * Stores the end of the execution and its process report (the run.log of its work directory,
	 * or the "no report" message when there is none).
	 */
	private void recordEnd(ServiceInstance serviceInstance, ServiceExecutionStatus executionStatus)
			throws ServiceInstanceManagementException, SQLException, IOException {
		serviceInstance.setEndTime(executionStatus.getEndTime());
		serviceInstance.setHasEnded(true);
		serviceInstance.setReturnCode(executionStatus.getReturnCode());
		String processReportContent = null;
		// listFiles returns null when the work directory is missing or cannot be listed; the
		// report content then stays null and the message below is used.
		File[] files = ServiceExecutionStatusHelper.getServiceExecutionWorkDirectory(executionStatus.getId()).listFiles();
		if (files != null) {
			for (File file : files) {
				if (getAuditType(file.getName()).equals(AuditType.PROCESS_REPORT.getLiteral())) {
					// Takes the first file whose name maps to the process report type and decodes
					// its bytes with the platform charset.
					processReportContent = new String(Files.readAllBytes(file.toPath()));
					break;
				}
			}
		}
		if (processReportContent == null) {
			// Message IOQRT 4917 is stored in place of a report, so every recorded end has a
			// process report record.
			processReportContent = DefaultMessageManager.getDefault().getUserResponse("IOQRT", 4917); //$NON-NLS-1$
		}
		OptimAuditRecords processReport = new OptimAuditRecords();
		processReport.setAuditType(AuditType.PROCESS_REPORT.getLiteral());
		processReport.setObjectType(getObjectType(serviceInstance.getRequestType()));
		processReport.setObjectRef(serviceInstance.getServiceName());
		processReport.setAuditSource(serviceInstance.getOrigin());
		processReport.setServiceInstanceId(serviceInstance.getId());
		processReport.setChecksum(getCheckSum(AuditType.PROCESS_REPORT.getLiteral(),
				new ByteArrayInputStream(processReportContent.getBytes())));
		updateServiceInstance(serviceInstance, processReport, processReportContent);
	}

	private void fireServiceEnded(String serviceExecutionId, boolean hasEndedSuccessfully) {
		ServiceInstanceEvent event = new ServiceInstanceEvent(this, 1, serviceExecutionId);
		event.setHasEndedSuccessfully(hasEndedSuccessfully);
		for (ServiceInstanceEventListener listener : getListeners()) {
			// Each listener is called in turn; one that throws is logged and skipped, and the
			// others are still told.
			try {
				listener.serviceEnded(event);
			} catch (Throwable e) {
				error("Service instance listener failed: " + e.getMessage()); //$NON-NLS-1$
			}
		}
	}

	/**
	 * Records the end of each registered execution that has ended, then forgets it.
	 */
	private class LocalMonitorThread implements Runnable {

		public void run() {
			List<String> executionIds;
			synchronized (LocalServiceInstanceManager.this) {
				// Works on a copy, so the lock is not held while statuses load and reports are
				// written, and register can run meanwhile.
				executionIds = new ArrayList<String>(registeredExecutionIds);
			}
			for (String executionId : executionIds) {
				try {
					ServiceExecutionStatus executionStatus = ServiceExecutionStatusHelper.loadServiceExecution(executionId);
					// An execution still running, or one with no end time yet, stays queued for
					// the next pass.
					if (executionStatus == null || !executionStatus.isHasEnded() || executionStatus.getEndTime() <= 0) {
						continue;
					}
					ServiceInstance serviceInstance = getServiceInstanceWithoutContents(executionId);
					// An instance already marked ended with an end time is not written again. A
					// missing instance skips the write, but its id is still dropped.
					if (serviceInstance != null && !(serviceInstance.isHasEnded() && serviceInstance.getEndTime() > 0)) {
						recordEnd(serviceInstance, executionStatus);
					}
					synchronized (LocalServiceInstanceManager.this) {
						// Removed only after the end is recorded. If recordEnd throws, the catch
						// below logs it and the id stays queued, so the next pass tries again.
						registeredExecutionIds.remove(executionId);
					}
					if (isServiceInstanceInServiceSet(executionId)) {
						int returnCode = executionStatus.getReturnCode();
						// Success is return code 0 or 2 through 8, the same rule the ENDED search
						// uses. For example, 4 counts as success, while 1, 12 or -3 count as
						// failure.
						fireServiceEnded(executionId, returnCode == 0 || (returnCode > 1 && returnCode <= 8));
					}
				} catch (Exception e) {
					error("Unable to record the end of service execution " + executionId + ": " + e.getMessage()); //$NON-NLS-1$ //$NON-NLS-2$
				}
			}
		}
	}
}
