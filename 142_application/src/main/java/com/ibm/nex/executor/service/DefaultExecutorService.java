/*
 * Waits for one request message, runs it and sends back one response. execute polls the request
 * queue, stops on a terminate message, and parses the text as an XMI ExecutorServiceRequest. It
 * then runs the provider of the default process model with a context holding the request, a new
 * response and a fresh statistics manager. The statistics then become a tree of record counts on
 * the response. The response and the objects it references are written as one XMI text message.
 */
package com.ibm.nex.executor.service;

import com.ibm.nex.core.util.logging.AbstractLoggable;
import com.ibm.nex.ecore.EcoreUtils;
import com.ibm.nex.executor.component.DefaultExecutorProvider;
import com.ibm.nex.executor.component.ExecutorComponent;
import com.ibm.nex.executor.component.ExecutorContext;
import com.ibm.nex.executor.component.ExecutorException;
import com.ibm.nex.executor.component.ExecutorProvider;
import com.ibm.nex.executor.component.statistics.DefaultStatisticsManager;
import com.ibm.nex.executor.component.statistics.EntityAccumulation;
import com.ibm.nex.executor.component.statistics.Indexes;
import com.ibm.nex.executor.component.statistics.OperationAggregate;
import com.ibm.nex.executor.component.statistics.ServiceAggregate;
import com.ibm.nex.messaging.jms.LightQueue;
import com.ibm.nex.messaging.jms.message.LightTextMessage;
import com.ibm.nex.model.svc.EntityRecordCounts;
import com.ibm.nex.model.svc.ExecutorServiceRequest;
import com.ibm.nex.model.svc.OperationRecordCounts;
import com.ibm.nex.model.svc.PolicyCounts;
import com.ibm.nex.model.svc.RecordCounts;
import com.ibm.nex.model.svc.ServiceRecordCounts;
import com.ibm.nex.model.svc.ServiceResponse;
import com.ibm.nex.model.svc.SvcFactory;

import java.io.IOException;
import java.util.ArrayList;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.Queue;
import javax.jms.TextMessage;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;

/**
 * Executes a service request through the executor provider of the default process model.
 */
public class DefaultExecutorService extends AbstractLoggable implements ExecutorService {

	/**
	 * The text and message type of the message that asks the executor to stop.
	 */
	public static final String MESSAGE_TERMINATE_EXECUTOR = "TERMINATE_EXECUTOR"; //$NON-NLS-1$

	/**
	 * Name of the string property read from the incoming message; a value equal to
	 * MESSAGE_TERMINATE_EXECUTOR ends the call before any request is read.
	 */
	public static final String PROPERTY_MESSAGE_TYPE = "messageType"; //$NON-NLS-1$

	/**
	 * Milliseconds slept each time the request queue gives no message.
	 */
	private static final long POLL_INTERVAL = 100;

	private ExecutorComponent executorComponent;

	public DefaultExecutorService(ExecutorComponent executorComponent) {
		// Rejected here so the later getProviderForProcessModel call always has a component.
		if (executorComponent == null) {
			throw new IllegalArgumentException("The argument 'executorComponent' is null"); //$NON-NLS-1$
		}
		this.executorComponent = executorComponent;
	}

	@Override
	public void execute(Queue receiveQueue, Queue sendQueue) throws JMSException {
		// Requests are read from the send queue and responses put on the receive queue; both casts
		// throw ClassCastException for a queue that is not a LightQueue.
		LightQueue requests = (LightQueue) sendQueue;
		LightQueue responses = (LightQueue) receiveQueue;
		Message message;
		// There is no timeout: only a message or an interrupt ends this wait.
		while ((message = requests.poll()) == null) {
			try {
				Thread.sleep(POLL_INTERVAL);
			} catch (InterruptedException e) {
				// The interrupt flag is set again so the caller can see it; the call returns
				// without sending any response.
				Thread.currentThread().interrupt();
				return;
			}
		}
		// This check comes before the type check, so a terminate message of any JMS message class
		// ends the call, and no response is sent.
		if (MESSAGE_TERMINATE_EXECUTOR.equals(message.getStringProperty(PROPERTY_MESSAGE_TYPE))) {
			info("Terminate request received before a service request"); //$NON-NLS-1$
			return;
		}
		// A non-text message fails the call before anything is put on the response queue.
		if (!(message instanceof TextMessage)) {
			throw new JMSException("The service request is not a text message"); //$NON-NLS-1$
		}
		ServiceResponse response = execute(((TextMessage) message).getText());
		try {
			// The status types are referenced, not contained: they go in the same document after
			// the response, which stays its first root.
			Resource resource = new XMIResourceImpl();
			resource.getContents().add(response);
			// A new visited list per call. After the response, this appends the root containers of
			// referenced objects that are in no resource, so they are saved in the same document.
			EcoreUtils.addToResource(response, resource, new ArrayList<EObject>());
			// The contents are copied because saveModelElements moves each root into its own new
			// resource, which takes it out of this resource's list. The bytes are UTF-8 through
			// saveModelElements' default options, so they are decoded as UTF-8.
			responses.put(new LightTextMessage(new String(EcoreUtils.saveModelElements(new ArrayList<EObject>(resource.getContents())), "UTF-8"))); //$NON-NLS-1$
		} catch (IOException e) {
			JMSException exception = new JMSException("Unable to write the service response"); //$NON-NLS-1$
			// The IOException stays reachable as the linked exception.
			exception.setLinkedException(e);
			throw exception;
		}
	}

	/**
	 * Executes the request of the text; the response tells its outcome, a failed execution
	 * included.
	 */
	protected ServiceResponse execute(String requestText) throws JMSException {
		ExecutorServiceRequest request;
		try {
			// The text is encoded back to UTF-8, the encoding loadModel's default options read
			// with. loadModel looks only at the first root of the document.
			request = EcoreUtils.loadModel(requestText.getBytes("UTF-8"), ExecutorServiceRequest.class); //$NON-NLS-1$
		} catch (IOException e) {
			// A parse failure is reported before any response is built, so the caller gets an
			// exception rather than a response.
			JMSException exception = new JMSException("The message holds no executor service request"); //$NON-NLS-1$
			exception.setLinkedException(e);
			throw exception;
		}
		// Built before the provider runs, so the provider can fill it through the context.
		ServiceResponse response = SvcFactory.eINSTANCE.createServiceResponse();
		response.setService(request.getServiceName());
		// The plan's type names its processing model, which the execution plan service resolves;
		// the provider is the one of the default process model.
		String processModel = DefaultExecutorProvider.PROCESS_MODEL;
		ExecutorProvider provider = executorComponent.getProviderForProcessModel(processModel);
		// Without a provider, the call ends in an exception and no response is produced.
		if (provider == null) {
			throw new JMSException(String.format("No executor provider for process model '%s'", processModel)); //$NON-NLS-1$
		}
		ExecutorContext context = new ExecutorContext();
		context.setRequest(request);
		context.setResponse(response);
		// A new manager per request keeps the counts to this run alone.
		DefaultStatisticsManager statistics = new DefaultStatisticsManager();
		context.setStatisticsManager(statistics);
		try {
			// Only ExecutorException is caught here; any other exception from the provider
			// propagates, and no response is returned.
			provider.execute(context);
		} catch (ExecutorException e) {
			// The provider has put the failure in the service status of the response.
			error("The service request failed", e); //$NON-NLS-1$
		}
		// The run's counts go with the response: the launcher's process monitor takes its state
		// (started, ended, successful, the counts) from them.
		response.setServiceCounts(getServiceCounts(statistics.getServiceAggregate()));
		// Returned whether or not the provider succeeded, always with the counts set.
		return response;
	}

	/**
	 * Builds a tree of counts. The service holds one operation entry per name from
	 * getOperationNames. Each operation holds one entity entry per source and target pair, and
	 * each entity holds one policy entry per policy name. Each level but the policies takes its
	 * times, success flag and read, write-success and write-error counts.
	 */
	private static ServiceRecordCounts getServiceCounts(ServiceAggregate service) {
		ServiceRecordCounts serviceCounts = SvcFactory.eINSTANCE.createServiceRecordCounts();
		setCounts(serviceCounts, service.getStartTimeMillis(), service.getEndTimeMillis(), service.wasSuccessful(),
				service.getCount(Indexes.INDEX_READ), service.getCount(Indexes.INDEX_WRITE_SUCCESS), service.getCount(Indexes.INDEX_WRITE_ERROR));
		for (String operationName : service.getOperationNames()) {
			OperationAggregate operation = service.getOperationAggregate(operationName);
			OperationRecordCounts operationCounts = SvcFactory.eINSTANCE.createOperationRecordCounts();
			operationCounts.setOperationName(operationName);
			setCounts(operationCounts, operation.getStartTimeMillis(), operation.getEndTimeMillis(), operation.wasSuccessful(),
					operation.getCount(Indexes.INDEX_READ), operation.getCount(Indexes.INDEX_WRITE_SUCCESS), operation.getCount(Indexes.INDEX_WRITE_ERROR));
			// source and target entities pair by position, as the statistics manager's events give them
			for (int i = 0; i < operation.getSourceEntityNames().size(); i++) {
				// An operation with source names [A, B] and target names [X, Y] gives two entity
				// entries, A to X and B to Y.
				EntityAccumulation entity = operation.getEntityAccumulation(operation.getSourceEntityNames().get(i), operation.getTargetEntityNames().get(i));
				EntityRecordCounts entityCounts = SvcFactory.eINSTANCE.createEntityRecordCounts();
				entityCounts.setSourceEntityName(entity.getSourceName());
				entityCounts.setTargetEntityName(entity.getTargetName());
				setCounts(entityCounts, entity.getStartTimeMillis(), entity.getEndTimeMillis(), entity.wasSuccessful(),
						entity.getCount(Indexes.INDEX_READ), entity.getCount(Indexes.INDEX_WRITE_SUCCESS), entity.getCount(Indexes.INDEX_WRITE_ERROR));
				for (String policyName : entity.getPolicyNames()) {
					PolicyCounts policyCounts = SvcFactory.eINSTANCE.createPolicyCounts();
					policyCounts.setPolicyName(policyName);
					// Policy entries carry only the apply success and apply error counts, with no
					// times or success flag.
					policyCounts.setApplySuccessCount(entity.getPolicyAccumulation(policyName).getCount(Indexes.INDEX_APPLY_SUCCESS));
					policyCounts.setApplyErrorCount(entity.getPolicyAccumulation(policyName).getCount(Indexes.INDEX_APPLY_ERROR));
					entityCounts.getPolicyCounts().add(policyCounts);
				}
				operationCounts.getEntityCounts().add(entityCounts);
			}
			serviceCounts.getOperationCounts().add(operationCounts);
		}
		return serviceCounts;
	}

	private static void setCounts(RecordCounts counts, long startTime, long endTime, boolean success, long read, long written, long failed) {
		// Shared by the service, operation and entity levels. written is stored as the write
		// success count and failed as the write error count.
		counts.setStartTime(startTime);
		counts.setEndTime(endTime);
		counts.setSuccess(success);
		counts.setReadCount(read);
		counts.setWriteSuccessCount(written);
		counts.setWriteErrorCount(failed);
	}
}
