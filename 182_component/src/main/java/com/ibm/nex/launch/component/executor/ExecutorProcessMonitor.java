/*
 * Tracks one launched executor process and publishes its progress and result through JMX. doInit
 * opens a JMS session on the receive queue and attaches an ExecutorMessageListener whose error,
 * response and metrics handlers fill this object's state. That state is a shared
 * ServiceRecordCounts model, and every metrics getter locks on it. When the launch reports that
 * the process ended, processEnded waits for the executor's service response, or builds one from
 * the live counts. It then gathers the log files, serializes the response and, if a response URL
 * is set, uploads logs and the job update over HTTP. doInit reads receiveQueue, responseURL and
 * jobId, so their setters must run before it; reaped unregisters the MBean and doDestroy stops the
 * receiver and removes directory-backed queues.
 */
package com.ibm.nex.launch.component.executor;

import com.ibm.nex.core.launch.LaunchEvent;
import com.ibm.nex.core.launch.LaunchListener;
import com.ibm.nex.ecore.EcoreUtils;
import com.ibm.nex.launch.component.AbstractProcessMonitor;
import com.ibm.nex.messaging.jms.LightDirectoryQueue;
import com.ibm.nex.messaging.jms.LightQueueConnectionFactory;
import com.ibm.nex.messaging.jms.session.LightQueueReceiver;
import com.ibm.nex.model.svc.EntityRecordCounts;
import com.ibm.nex.model.svc.OperationRecordCounts;
import com.ibm.nex.model.svc.PolicyCounts;
import com.ibm.nex.model.svc.ServiceRecordCounts;
import com.ibm.nex.model.svc.ServiceResponse;
import com.ibm.nex.model.svc.ServiceStatus;
import com.ibm.nex.model.svc.SvcFactory;
import com.ibm.nex.model.svc.impl.SvcFactoryImpl;
import com.ibm.nex.rest.client.job.DefaultHttpJobClient;
import com.ibm.nex.rest.client.job.HttpJobClient;
import com.ibm.nex.rest.client.job.internal.DefaultLogData;
import com.ibm.nex.rest.client.job.internal.DefaultLogHandle;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.jms.JMSException;
import javax.jms.Queue;
import javax.jms.QueueConnection;
import javax.jms.QueueSession;
import javax.management.MBeanRegistration;
import javax.management.MBeanServer;
import javax.management.ObjectName;

public class ExecutorProcessMonitor extends AbstractProcessMonitor implements LaunchListener, ExecutorProcessMonitorMBean, MBeanRegistration, ExecutorLaunchConstants {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";

	/**
	 * Wall-clock milliseconds taken when this monitor sees the start and end launch events for its
	 * own process; 0 means the event has not arrived yet.
	 */
	private long startTime = 0;
	private long endTime = 0;

	/**
	 * Host and port are only stored here and returned through the MBean getters.
	 */
	private String hostName;
	private int port;

	/**
	 * Created in doInit and handed to ExecutorMetricsHandler, which updates it from executor
	 * messages; every metrics getter synchronizes on it, and processEnded replaces it with the
	 * final response's counts when those are present.
	 */
	private ServiceRecordCounts serviceRecordCounts;
	/**
	 * Created in doInit; it keeps log file contents by file name, and getLogFileData dereferences
	 * it, so calling that before doInit throws NullPointerException.
	 */
	private ExecutorErrorHandler errorHandler;
	/**
	 * Filled by the message listener; processEnded polls it for the executor's final
	 * ServiceResponse.
	 */
	private ExecutorResponseHandler responseHandler;
	/**
	 * When non-null and non-empty, both the error handler built in doInit and processEnded talk to
	 * the job web service at this URL.
	 */
	private String responseURL;

	private String[] arguments;
	private String request;
	/**
	 * UTF-8 text of the serialized final ServiceResponse; stays null until processEnded reaches
	 * its serialization step.
	 */
	private String response;
	private String level;
	/**
	 * Scanned after the process exits; each non-empty file in it is stored and optionally
	 * uploaded.
	 */
	private File logDirectory;

	/**
	 * Captured in preRegister so that reaped can unregister this MBean from the same server under
	 * the same name.
	 */
	private MBeanServer server;
	private ObjectName objectName;
	private String jobId;

	/**
	 * Queues supplied by the launcher: doInit listens on the receive queue, and
	 * cleanMessageQueueDirectories destroys either one when it is directory-backed.
	 */
	private Queue receiveQueue;
	private Queue sendQueue;
	/**
	 * Kept so doDestroy can stop the listener thread that doInit woke up.
	 */
	private LightQueueReceiver queueReceiver;

	public long getStartTime() {
		return startTime;
	}

	public long getEndTime() {
		return endTime;
	}

	public void setHostName(String hostName) {
		this.hostName = hostName;
	}

	public void setPort(int port) {
		this.port = port;
	}

	public void setArguments(String[] arguments) {
		this.arguments = arguments;
	}

	public void setRequest(String request) {
		this.request = request;
	}

	public void setLogLevel(String level) {
		this.level = level;
	}

	public void setLogDirectory(File logDirectory) {
		this.logDirectory = logDirectory;
	}

	public void setJobId(String jobId) {
		this.jobId = jobId;
	}

	public void setReceiveQueue(Queue receiveQueue) {
		this.receiveQueue = receiveQueue;
	}

	public void setSendQueue(Queue sendQueue) {
		this.sendQueue = sendQueue;
	}

	/**
	 * Returns the log file contents gathered by processEnded, keyed by file name.
	 */
	public HashMap<String, String> getLogFileData() {
		return errorHandler.getLogFileData();
	}

	@Override
	public void reaped() {
		try {
			if (server != null && objectName != null) {
				server.unregisterMBean(objectName);
			}
		} catch (Exception e) {
			warn("Unexpected error while unregistering MBean.", e);
		}
		super.reaped();
	}

	public void processStarted(LaunchEvent event) {

		// The listener receives events for every launched process; only the one whose id matches
		// this monitor's process instance is handled.
		if (!event.getId().equals(getProcessInstance().getId())) {
			return;
		}

		info("Executor process '%s' started.", event.getId());

		startTime = System.currentTimeMillis();
	}

	/**
	 * Runs after the process exits: it collects the final response, logs and counts, and reports
	 * them to the job web service when one is configured.
	 */
	public void processEnded(LaunchEvent event) {

		if (!event.getId().equals(getProcessInstance().getId())) {
			return;
		}

		// The process has already ended here, so exitValue() returns its code instead of throwing
		// IllegalThreadStateException.
		int exitValue = getProcessInstance().getProcess().exitValue();

		HttpJobClient client = null;
		debug(new StringBuilder("ExecutorProcessMonitor.processEnded(). responseURL = \"").append(responseURL == null ? "<null>" : responseURL).append("\"").toString());
		// No HTTP client is built for a null or empty URL, which turns off both the log uploads
		// and the job update further down.
		if (responseURL != null && !responseURL.isEmpty()) {
			client = new DefaultHttpJobClient(responseURL);
		}
		info("Executor process '%s' ended with return code %d", event.getId(), exitValue);

		endTime = System.currentTimeMillis();

		ServiceResponse serviceResponse = null;

		try {
			// The response comes in on the listener's thread and can arrive after the exit event,
			// so it is polled up to 10 times with 500 ms sleeps, about 5 seconds in all, before
			// giving up.
			for (int idx = 0; idx < 10; ++idx) {
				serviceResponse = responseHandler.getServiceResponse();
				if (serviceResponse != null) {
					break;
				}

				Thread.sleep(500);
			}

			// Without a response, one is built from the live metrics, given the process exit code
			// as its return code and marked with a Failure status.
			if (serviceResponse == null) {
				error("Executor process '%s' ended without providing a service response", event.getId());

				serviceResponse = getPendingServiceResponse();
				serviceResponse.setReturnCode(exitValue);

				ServiceStatus serviceStatus = SvcFactory.eINSTANCE.createServiceStatus();
				serviceStatus.setType(SvcFactory.eINSTANCE.createFailure());

				serviceResponse.setServiceStatus(serviceStatus);
			}

			// a response without counts keeps the counts the executor reported while it ran
			if (serviceResponse.getServiceCounts() != null) {
				// Later MBean reads then report the executor's final counts instead of the ones
				// gathered while it ran.
				synchronized (this.serviceRecordCounts) {
					this.serviceRecordCounts = serviceResponse.getServiceCounts();
				}
			}

			// listFiles() returns null if the path is not a readable directory; there are then no
			// log files to store or upload.
			File[] logFiles = logDirectory != null ? logDirectory.listFiles() : null;
			if (logFiles != null) {
				for (File logFile : logFiles) {

					// Zero-length files are skipped, so they are neither stored in the error
					// handler nor uploaded.
					if (logFile.length() < 1) {
						continue;
					}

					byte[] logFileData = readLogFileData(logFile);

					// Stored under the bare file name; a second file with the same name would
					// replace the first only if the handler's map works that way.
					errorHandler.addLogFileData(logFile.getName(), logFileData);

					if (client != null) {
						DefaultLogHandle logHandle = new DefaultLogHandle();
						// The handle id joins job id and file name, for example job "J1" and file
						// "exec.log" give "J1 - exec.log".
						logHandle.setId(jobId + " - " + logFile.getName());
						logHandle.setSize(logFile.length());

						DefaultLogData logData = new DefaultLogData();
						logData.setLogHandle(logHandle);
						logData.setEncoding("UTF-8");
						logData.setData(logFileData);

						client.addLogData(jobId, logData);
					}
				}
			}

			// The response is serialized after the log step, so getResponse stays null if reading
			// or uploading a log throws.
			byte[] response = EcoreUtils.saveModel(serviceResponse);

			this.response = new String(response, "UTF-8");

			// The job update is sent only after every log upload has been attempted in this same
			// try block.
			if (client != null) {
				info("Sending update to {0}", responseURL);
				client.updateJob(jobId, serviceResponse);
			}

		} catch (Exception e) {
			// Any failure in polling, the interrupted sleep, log reading, serialization or HTTP
			// ends the remaining steps, and it is only logged.
			error("Error occured trying to update the job web service", e);
		}
	}

	/**
	 * Builds a response from the live metrics, getter by getter; each getter takes the lock on its
	 * own, so the walk as a whole does not run under one lock. The top-level counts are written
	 * back into the shared model itself, and operations, entities and policies are appended as new
	 * objects. The shared model is then set as the response's service counts.
	 */
	public ServiceResponse getPendingServiceResponse() {
		ServiceResponse serviceResponse = SvcFactory.eINSTANCE.createServiceResponse();

		// Read, write and success values are read back from the same model, while start and end
		// times are overwritten with the times of this monitor's launch events.
		this.serviceRecordCounts.setReadCount(getTotalReadCount());
		this.serviceRecordCounts.setWriteSuccessCount(getTotalWriteSuccessCount());
		this.serviceRecordCounts.setWriteErrorCount(getTotalWriteErrorCount());
		this.serviceRecordCounts.setStartTime(getStartTime());
		this.serviceRecordCounts.setEndTime(getEndTime());
		this.serviceRecordCounts.setSuccess(getExecutorSuccessful());

		// The operation names are taken as a snapshot before the loop, so operations appended at
		// the end of each pass are not visited again.
		for (String operationName : getOperationNames()) {
			OperationRecordCounts operationCounts = SvcFactory.eINSTANCE.createOperationRecordCounts();
			operationCounts.setOperationName(operationName);
			operationCounts.setReadCount(getOperationReadCount(operationName));
			operationCounts.setWriteSuccessCount(getOperationWriteSuccessCount(operationName));
			operationCounts.setWriteErrorCount(getOperationWriteErrorCount(operationName));
			operationCounts.setStartTime(getOperationStartTime(operationName));
			operationCounts.setEndTime(getOperationEndTime(operationName));
			operationCounts.setSuccess(getOperationSuccessful(operationName));

			String[] sourceEntityNames = getSourceEntityNames(operationName);
			String[] targetEntityNames = getTargetEntityNames(operationName);

			// Both arrays come from the same entity list in the same order, so index idx pairs
			// each source with its target; entities (A to B) and (C to D) give sources [A, C] and
			// targets [B, D].
			for (int idx = 0; idx < sourceEntityNames.length; ++idx) {
				String sourceEntityName = sourceEntityNames[idx];
				String targetEntityName = targetEntityNames[idx];
				EntityRecordCounts entityCounts = SvcFactory.eINSTANCE.createEntityRecordCounts();
				entityCounts.setSourceEntityName(sourceEntityName);
				entityCounts.setTargetEntityName(targetEntityName);
				entityCounts.setReadCount(getEntityReadCount(operationName, sourceEntityName, targetEntityName));
				entityCounts.setWriteSuccessCount(getEntityWriteSuccessCount(operationName, sourceEntityName, targetEntityName));
				entityCounts.setWriteErrorCount(getEntityWriteErrorCount(operationName, sourceEntityName, targetEntityName));
				entityCounts.setStartTime(getEntityStartTime(operationName, sourceEntityName, targetEntityName));
				entityCounts.setEndTime(getEntityEndTime(operationName, sourceEntityName, targetEntityName));
				entityCounts.setSuccess(getEntitySuccess(operationName, sourceEntityName, targetEntityName));

				// Policy counters are looked up by the full operation, source, target and policy
				// key and copied into new PolicyCounts objects.
				for (String policyName : getPolicyNames(operationName, sourceEntityName, targetEntityName)) {
					PolicyCounts policyCounts = SvcFactory.eINSTANCE.createPolicyCounts();
					policyCounts.setPolicyName(policyName);
					policyCounts.setApplySuccessCount(getPolicyAppliedSuccessCount(operationName, sourceEntityName, targetEntityName, policyName));
					policyCounts.setApplyErrorCount(getPolicyAppliedErrorCount(operationName, sourceEntityName, targetEntityName, policyName));

					entityCounts.getPolicyCounts().add(policyCounts);
				}

				operationCounts.getEntityCounts().add(entityCounts);
			}

			// The new operation entry goes into the operation list of the shared model, the same
			// model being read.
			this.serviceRecordCounts.getOperationCounts().add(operationCounts);
		}

		serviceResponse.setServiceCounts(this.serviceRecordCounts);

		return serviceResponse;
	}

	/**
	 * Like the other entity getters below, this finds the entity record by its operation, source
	 * and target names through ExecutorMetricsHelper, all under the shared lock, and uses the
	 * result directly.
	 */
	public boolean getEntitySuccess(String operationName, String sourceEntityName, String targetEntityName) {
		synchronized (this.serviceRecordCounts) {
			EntityRecordCounts entityRecordCounts = ExecutorMetricsHelper.getEntityRecordCounts(serviceRecordCounts, operationName, sourceEntityName, targetEntityName);
			return entityRecordCounts.isSuccess();
		}
	}

	public long getEntityWriteSuccessCount(String operationName, String sourceEntityName, String targetEntityName) {
		synchronized (this.serviceRecordCounts) {
			EntityRecordCounts entityRecordCounts = ExecutorMetricsHelper.getEntityRecordCounts(serviceRecordCounts, operationName, sourceEntityName, targetEntityName);
			return entityRecordCounts.getWriteSuccessCount();
		}
	}

	public long getEntityStartTime(String operationName, String sourceEntityName, String targetEntityName) {
		synchronized (this.serviceRecordCounts) {
			EntityRecordCounts entityRecordCounts = ExecutorMetricsHelper.getEntityRecordCounts(serviceRecordCounts, operationName, sourceEntityName, targetEntityName);
			return entityRecordCounts.getStartTime();
		}
	}

	public long getEntityEndTime(String operationName, String sourceEntityName, String targetEntityName) {
		synchronized (this.serviceRecordCounts) {
			EntityRecordCounts entityRecordCounts = ExecutorMetricsHelper.getEntityRecordCounts(serviceRecordCounts, operationName, sourceEntityName, targetEntityName);
			return entityRecordCounts.getEndTime();
		}
	}

	public long getEntityWriteErrorCount(String operationName, String sourceEntityName, String targetEntityName) {
		synchronized (this.serviceRecordCounts) {
			EntityRecordCounts entityRecordCounts = ExecutorMetricsHelper.getEntityRecordCounts(serviceRecordCounts, operationName, sourceEntityName, targetEntityName);
			return entityRecordCounts.getWriteErrorCount();
		}
	}

	public long getEntityReadCount(String operationName, String sourceEntityName, String targetEntityName) {
		synchronized (this.serviceRecordCounts) {
			EntityRecordCounts entityRecordCounts = ExecutorMetricsHelper.getEntityRecordCounts(serviceRecordCounts, operationName, sourceEntityName, targetEntityName);
			return entityRecordCounts.getReadCount();
		}
	}

	@Override
	public String[] getArguments() {
		return arguments;
	}

	@Override
	public String getHostName() {
		return hostName;
	}

	@Override
	public int getPort() {
		return port;
	}

	@Override
	public String getResponseURL() {
		return responseURL;
	}

	@Override
	public void setResponseURL(String responseURL) {
		this.responseURL = responseURL;
	}

	@Override
	public String getJobId() {
		return jobId;
	}

	/**
	 * Returns the live shared model without taking its lock; callers that walk it are not
	 * synchronized with the metrics handler.
	 */
	public ServiceRecordCounts getServiceRecordCounts() {
		return this.serviceRecordCounts;
	}

	@Override
	public boolean isExecutorStarted() {
		// These are the start and end times that the metrics messages write into the model, not
		// the startTime and endTime fields set from launch events; a value greater than 0 counts
		// as set.
		synchronized (this.serviceRecordCounts) {
			return this.serviceRecordCounts.getStartTime() > 0;
		}
	}

	@Override
	public boolean isExecutorEnded() {
		synchronized (this.serviceRecordCounts) {
			return this.serviceRecordCounts.getEndTime() > 0;
		}
	}

	@Override
	public long getExecutorEndTime() {
		synchronized (this.serviceRecordCounts) {
			return this.serviceRecordCounts.getEndTime();
		}
	}

	@Override
	public long getExecutorStartTime() {
		synchronized (this.serviceRecordCounts) {
			return this.serviceRecordCounts.getStartTime();
		}
	}

	/**
	 * Names come back in the model's operation order, which is also the order in which
	 * getPendingServiceResponse visits them.
	 */
	public String[] getOperationNames() {
		synchronized (this.serviceRecordCounts) {
			List<OperationRecordCounts> operationCounts = this.serviceRecordCounts.getOperationCounts();
			ArrayList<String> operationNames = new ArrayList<String>();

			for (OperationRecordCounts operationRecordCounts : operationCounts) {
				operationNames.add(operationRecordCounts.getOperationName());
			}

			return operationNames.toArray(new String[operationNames.size()]);
		}
	}

	@Override
	public long getNumberOfOperationsEnded() {
		// Counts the operations whose end time has been set, meaning greater than 0.
		synchronized (this.serviceRecordCounts) {
			long count = 0;

			List<OperationRecordCounts> operationCounts = this.serviceRecordCounts.getOperationCounts();

			for (OperationRecordCounts operationRecordCounts : operationCounts) {
				if (operationRecordCounts.getEndTime() > 0) {
					count++;
				}
			}

			return count;
		}
	}

	@Override
	public String[] getOperationsEnded() {
		// The result list is built inside the lock, and the array copy is returned from within it.
		ArrayList<String> operationNames = new ArrayList<String>();

		synchronized (this.serviceRecordCounts) {
			List<OperationRecordCounts> operationCounts = this.serviceRecordCounts.getOperationCounts();

			for (OperationRecordCounts operationRecordCounts : operationCounts) {
				if (operationRecordCounts.getEndTime() > 0) {
					operationNames.add(operationRecordCounts.getOperationName());
				}
			}

			return operationNames.toArray(new String[operationNames.size()]);

		}
	}

	@Override
	public long getNumberOfOperationsStarted() {
		synchronized (this.serviceRecordCounts) {
			long count = 0;

			List<OperationRecordCounts> operationCounts = this.serviceRecordCounts.getOperationCounts();

			for (OperationRecordCounts operationRecordCounts : operationCounts) {
				if (operationRecordCounts.getStartTime() > 0) {
					count++;
				}
			}

			return count;
		}
	}

	@Override
	public String[] getOperationsStarted() {
		// Operations whose start time is greater than 0, in model order; the array is copied after
		// the lock is released, from a local list.
		ArrayList<String> operationNames = new ArrayList<String>();

		synchronized (this.serviceRecordCounts) {
			List<OperationRecordCounts> operationCounts = this.serviceRecordCounts.getOperationCounts();

			for (OperationRecordCounts operationRecordCounts : operationCounts) {
				if (operationRecordCounts.getStartTime() > 0) {
					operationNames.add(operationRecordCounts.getOperationName());
				}
			}
		}

		return operationNames.toArray(new String[operationNames.size()]);

	}

	@Override
	public boolean getExecutorSuccessful() {
		synchronized (this.serviceRecordCounts) {
			return this.serviceRecordCounts.isSuccess();

		}
	}

	@Override
	public long getOperationEndTime(String operationName) {
		synchronized (this.serviceRecordCounts) {
			OperationRecordCounts operationRecordCounts = ExecutorMetricsHelper.getOperationRecordCounts(this.serviceRecordCounts, operationName);
			return operationRecordCounts.getEndTime();

		}
	}

	public long getOperationReadCount(String operationName) {
		synchronized (this.serviceRecordCounts) {
			OperationRecordCounts operationRecordCounts = ExecutorMetricsHelper.getOperationRecordCounts(this.serviceRecordCounts, operationName);
			return operationRecordCounts.getReadCount();

		}
	}

	public long getOperationWriteSuccessCount(String operationName) {
		synchronized (this.serviceRecordCounts) {
			OperationRecordCounts operationRecordCounts = ExecutorMetricsHelper.getOperationRecordCounts(this.serviceRecordCounts, operationName);
			return operationRecordCounts.getWriteSuccessCount();

		}
	}

	public long getOperationWriteErrorCount(String operationName) {
		synchronized (this.serviceRecordCounts) {
			OperationRecordCounts operationRecordCounts = ExecutorMetricsHelper.getOperationRecordCounts(this.serviceRecordCounts, operationName);
			return operationRecordCounts.getWriteErrorCount();

		}
	}

	@Override
	public long getOperationStartTime(String operationName) {
		synchronized (this.serviceRecordCounts) {
			OperationRecordCounts operationRecordCounts = ExecutorMetricsHelper.getOperationRecordCounts(this.serviceRecordCounts, operationName);
			return operationRecordCounts.getStartTime();

		}
	}

	@Override
	public boolean getOperationSuccessful(String operationName) {
		synchronized (this.serviceRecordCounts) {
			OperationRecordCounts operationRecordCounts = ExecutorMetricsHelper.getOperationRecordCounts(this.serviceRecordCounts, operationName);
			return operationRecordCounts.isSuccess();

		}
	}

	@Override
	public long getEntitiesProcessed(String operationName) {
		// An entity counts as processed once its end time is greater than 0; entities that have
		// started but not ended are left out.
		synchronized (this.serviceRecordCounts) {
			long count = 0;

			OperationRecordCounts operationRecordCounts = ExecutorMetricsHelper.getOperationRecordCounts(this.serviceRecordCounts, operationName);
			List<EntityRecordCounts> entityCounts = operationRecordCounts.getEntityCounts();

			for (EntityRecordCounts entityRecordCounts : entityCounts) {
				if (entityRecordCounts.getEndTime() > 0) {
					count++;
				}
			}

			return count;

		}
	}

	@Override
	public long getTotalEntitiesProcessed() {
		// Same rule as getEntitiesProcessed, summed over every operation in the model.
		synchronized (this.serviceRecordCounts) {
			long count = 0;

			List<OperationRecordCounts> operationCounts = this.serviceRecordCounts.getOperationCounts();

			for (OperationRecordCounts operationRecordCounts : operationCounts) {
				List<EntityRecordCounts> entityCounts = operationRecordCounts.getEntityCounts();

				for (EntityRecordCounts entityRecordCounts : entityCounts) {
					if (entityRecordCounts.getEndTime() > 0) {
						count++;

					}

				}
			}

			return count;

		}
	}

	@Override
	public long getTotalWriteErrorCount() {
		// Totals come straight from the top-level model fields as the metrics handler last wrote
		// them; nothing is summed here.
		synchronized (this.serviceRecordCounts) {
			return this.serviceRecordCounts.getWriteErrorCount();

		}
	}

	@Override
	public long getTotalWriteSuccessCount() {
		synchronized (this.serviceRecordCounts) {
			return this.serviceRecordCounts.getWriteSuccessCount();

		}
	}

	@Override
	public long getTotalReadCount() {
		synchronized (this.serviceRecordCounts) {
			return this.serviceRecordCounts.getReadCount();

		}
	}

	@Override
	public String getRequest() {
		return request;
	}

	@Override
	public String getResponse() {
		return response;
	}

	@Override
	public String getLogLevel() {
		return level;
	}

	@Override
	public String getLogDirectory() {
		// Absolute path of the log directory, or null if none was set.
		return logDirectory != null ? logDirectory.getAbsolutePath() : null;
	}

	@Override
	public String[] getEntityNames(String operationName) {

		// Flattened pairs: for each entity the source name comes first, then the target, so (A to
		// B) and (C to D) give [A, B, C, D], twice the entity count.
		ArrayList<String> entityNames = new ArrayList<String>();

		synchronized (this.serviceRecordCounts) {
			OperationRecordCounts operationRecordCounts = ExecutorMetricsHelper.getOperationRecordCounts(serviceRecordCounts, operationName);
			List<EntityRecordCounts> entityCounts = operationRecordCounts.getEntityCounts();

			for (EntityRecordCounts entityRecordCounts : entityCounts) {
				entityNames.add(entityRecordCounts.getSourceEntityName());
				entityNames.add(entityRecordCounts.getTargetEntityName());
			}

		}

		return entityNames.toArray(new String[entityNames.size()]);
	}

	/**
	 * Source names in entity order; it matches getTargetEntityNames index for index.
	 */
	public String[] getSourceEntityNames(String operationName) {

		ArrayList<String> entityNames = new ArrayList<String>();

		synchronized (this.serviceRecordCounts) {
			OperationRecordCounts operationRecordCounts = ExecutorMetricsHelper.getOperationRecordCounts(serviceRecordCounts, operationName);
			List<EntityRecordCounts> entityCounts = operationRecordCounts.getEntityCounts();

			for (EntityRecordCounts entityRecordCounts : entityCounts) {
				entityNames.add(entityRecordCounts.getSourceEntityName());
			}

		}

		return entityNames.toArray(new String[entityNames.size()]);
	}

	public String[] getTargetEntityNames(String operationName) {

		ArrayList<String> entityNames = new ArrayList<String>();

		synchronized (this.serviceRecordCounts) {
			OperationRecordCounts operationRecordCounts = ExecutorMetricsHelper.getOperationRecordCounts(serviceRecordCounts, operationName);
			List<EntityRecordCounts> entityCounts = operationRecordCounts.getEntityCounts();

			for (EntityRecordCounts entityRecordCounts : entityCounts) {
				entityNames.add(entityRecordCounts.getTargetEntityName());
			}

		}

		return entityNames.toArray(new String[entityNames.size()]);
	}

	@Override
	public long getPolicyAppliedErrorCount(String operationName, String sourceEntityName, String targetEntityName, String policyName) {
		// The policy record is found by operation, source, target and policy name, and its counter
		// is read under the shared lock.
		synchronized (this.serviceRecordCounts) {
			PolicyCounts policyCounts = ExecutorMetricsHelper.getPolicyCounts(serviceRecordCounts, operationName, sourceEntityName, targetEntityName, policyName);
			return policyCounts.getApplyErrorCount();

		}
	}

	@Override
	public long getPolicyAppliedSuccessCount(String operationName, String sourceEntityName, String targetEntityName, String policyName) {
		synchronized (this.serviceRecordCounts) {
			PolicyCounts policyCounts = ExecutorMetricsHelper.getPolicyCounts(serviceRecordCounts, operationName, sourceEntityName, targetEntityName, policyName);
			return policyCounts.getApplySuccessCount();

		}
	}

	@Override
	public String[] getPolicyNames(String operationName, String sourceEntityName, String targetEntityName) {
		// Policy names of one entity in list order, copied while the lock is held.
		ArrayList<String> policyNames = new ArrayList<String>();

		synchronized (this.serviceRecordCounts) {
			EntityRecordCounts entityRecordCounts = ExecutorMetricsHelper.getEntityRecordCounts(serviceRecordCounts, operationName, sourceEntityName, targetEntityName);
			List<PolicyCounts> policyCountsList = entityRecordCounts.getPolicyCounts();

			for (PolicyCounts policyCounts : policyCountsList) {
				policyNames.add(policyCounts.getPolicyName());
			}

		}

		return policyNames.toArray(new String[policyNames.size()]);
	}

	@Override
	public long getReadCount(String operationName, String sourceEntityName, String targetEntityName) {
		synchronized (this.serviceRecordCounts) {
			EntityRecordCounts entityRecordCounts = ExecutorMetricsHelper.getEntityRecordCounts(serviceRecordCounts, operationName, sourceEntityName, targetEntityName);
			return entityRecordCounts.getReadCount();

		}
	}

	@Override
	public long getWriteErrorCount(String operationName, String sourceEntityName, String targetEntityName) {
		synchronized (this.serviceRecordCounts) {
			EntityRecordCounts entityRecordCounts = ExecutorMetricsHelper.getEntityRecordCounts(serviceRecordCounts, operationName, sourceEntityName, targetEntityName);
			return entityRecordCounts.getWriteErrorCount();

		}
	}

	@Override
	public long getWriteSuccessCount(String operationName, String sourceEntityName, String targetEntityName) {
		synchronized (this.serviceRecordCounts) {
			EntityRecordCounts entityRecordCounts = ExecutorMetricsHelper.getEntityRecordCounts(serviceRecordCounts, operationName, sourceEntityName, targetEntityName);
			return entityRecordCounts.getWriteSuccessCount();

		}
	}

	@Override
	public boolean isEntityEnded(String operationName, String sourceEntityName, String targetEntityName) {
		synchronized (this.serviceRecordCounts) {
			EntityRecordCounts entityRecordCounts = ExecutorMetricsHelper.getEntityRecordCounts(serviceRecordCounts, operationName, sourceEntityName, targetEntityName);
			return entityRecordCounts.getEndTime() > 0;

		}
	}

	@Override
	public boolean isEntityStarted(String operationName, String sourceEntityName, String targetEntityName) {
		synchronized (this.serviceRecordCounts) {
			EntityRecordCounts entityRecordCounts = ExecutorMetricsHelper.getEntityRecordCounts(serviceRecordCounts, operationName, sourceEntityName, targetEntityName);
			return entityRecordCounts.getStartTime() > 0;

		}
	}

	@Override
	public ObjectName preRegister(MBeanServer server, ObjectName objectName)	throws Exception {

		this.server = server;
		this.objectName = objectName;

		return objectName;
	}

	@Override
	public void postRegister(Boolean registrationDone) {
		// nothing to do
	}

	@Override
	public void preDeregister() throws Exception {
		// nothing to do
	}

	@Override
	public void postDeregister() {
		// nothing to do
	}

	@Override
	public String getSerializedServiceRecordCounts() {
		// Serialized while the lock is held so the text matches one consistent state; on
		// IOException the error is logged and null is returned.
		synchronized (this.serviceRecordCounts) {
			try {
				byte[] bytes = EcoreUtils.saveModel(this.serviceRecordCounts);
				return new String(bytes, "UTF-8");
			} catch (IOException e) {
				error("Failed to serialize the service record counts", e);
				return null;
			}
		}
	}

	@Override
	public long getCurrentTimeInMillis() {
		return System.currentTimeMillis();
	}

	@Override
	protected void doInit() {

		super.doInit();

		// Get the receiving dir and read messages from it

		try {
			LightQueueConnectionFactory queueConnectionFactory = new LightQueueConnectionFactory();

			QueueConnection connection = queueConnectionFactory.createQueueConnection();
			// The session is non-transacted, with automatic acknowledgement of each received
			// message.
			QueueSession session = connection.createQueueSession(false, QueueSession.AUTO_ACKNOWLEDGE);

			// The cast is needed for wakeUpMessageListener and stopListener, which the plain JMS
			// receiver interface does not have.
			this.queueReceiver = (LightQueueReceiver) session.createReceiver(this.receiveQueue);

			final ExecutorMessageListener executorMessageListener = new ExecutorMessageListener();

			responseHandler = new ExecutorResponseHandler();

			// With a response URL, the error handler gets its own HTTP client for the same job
			// service; otherwise it only keeps data locally.
			if (responseURL != null && !responseURL.isEmpty()) {
				errorHandler = new ExecutorErrorHandler(jobId, new DefaultHttpJobClient(responseURL));
			} else {
				errorHandler = new ExecutorErrorHandler(jobId);
			}

			executorMessageListener.setErrorHandler(errorHandler);
			executorMessageListener.setResponseHandler(responseHandler);

			// This single instance is both the object the metrics handler updates and the one
			// every getter in this class locks on.
			serviceRecordCounts = SvcFactoryImpl.eINSTANCE.createServiceRecordCounts();
			executorMessageListener.setMetricsHandler(new ExecutorMetricsHandler(serviceRecordCounts));

			// All three handlers are attached before the listener is registered and woken, so the
			// first message processed already finds them.
			queueReceiver.setMessageListener(executorMessageListener);

			queueReceiver.wakeUpMessageListener();

		} catch (Exception e) {
			// Any setup failure becomes an unchecked exception, and the monitor is left without a
			// working receiver.
			throw new RuntimeException("Unable to create JMS session", e);
		}
	}

	@Override
	protected void doDestroy() {

		try {
			queueReceiver.stopListener();
			cleanMessageQueueDirectories();
		} catch (JMSException e) {
			warn("Unexpected error while stopping queue receiver", e);
		}

		super.doDestroy();
	}

	/**
	 * Only queues that are LightDirectoryQueue instances are destroyed; other queue types and null
	 * queues fail the instanceof test and are left alone.
	 */
	private void cleanMessageQueueDirectories() {
		if (sendQueue instanceof LightDirectoryQueue) {
			((LightDirectoryQueue) sendQueue).destroy();
		}

		if (receiveQueue instanceof LightDirectoryQueue) {
			((LightDirectoryQueue) receiveQueue).destroy();
		}
	}
}
