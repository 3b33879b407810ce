package com.ibm.nex.launch.component.executor;

import com.ibm.nex.core.util.logging.AbstractLoggable;
import com.ibm.nex.model.svc.EntityRecordCounts;
import com.ibm.nex.model.svc.OperationRecordCounts;
import com.ibm.nex.model.svc.PolicyCounts;
import com.ibm.nex.model.svc.ServiceRecordCounts;
import com.ibm.nex.model.svc.impl.SvcFactoryImpl;

import javax.jms.JMSException;
import javax.jms.Message;

/**
 * Handles metrics messages sent by the executor and records their counts
 * in a service record counts instance.
 */
public class ExecutorMetricsHandler extends AbstractLoggable implements
		ExecutorLaunchConstants {

	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor Ltd. 2008, 2009";

	/**
	 * Every handler locks on this instance before changing it, so metrics messages handled on
	 * different threads do not interleave their updates. Other code that reads the counts should
	 * hold the same lock.
	 */
	private ServiceRecordCounts serviceRecordCounts;

	/**
	 * Construct.
	 * 
	 * @param serviceRecordCounts
	 *            A record counts instance that records the counts messages
	 *            processed by this instance.
	 */
	public ExecutorMetricsHandler(ServiceRecordCounts serviceRecordCounts) {
		// The instance is kept, not copied, so every update made here is visible to whoever passed
		// it in.
		this.serviceRecordCounts = serviceRecordCounts;
	}

	/**
	 * Handle JMS metrics messages sent by the executor.
	 * <p>
	 * The message kind is looked up in the JMS message property
	 * <code>"messageKind"</code>. 
	 * A specific handler will handle the processing depending on the kind of
	 * the message.
	 * <p>
	 * The message event type is looked up in the JMS message property
	 * <code>"eventType"</code>.
	 * The event type determines which elements of the service record counts are
	 * updated with count information.
	 * 
	 * @param message
	 * 			The JMS message to be processed. 
	 */
	public void handleMessage(Message message) {
		try {
			// Only the kinds service, operation and entity are handled. Any other kind is ignored
			// without logging.
			String messageKind = message.getStringProperty("messageKind");
			if (messageKind.equals("service")) {
				handleServiceKind(message);
			} else if (messageKind.equals("operation")) {
				handleOperationKind(message);
			} else if (messageKind.equals("entity")) {
				handleEntityKind(message);
			}						
		} catch (JMSException jmsException) {
			// A property read failure ends handling of this message only. Updates already made
			// before the failure are kept, so a record can be left partly updated.
			error("JMS error while handling message.", new Object[] { jmsException });
		}
	}
	
	/**
	 * Handles messages of kind <code>"service"</code>.
	 * @param message
	 * 			The JMS message to be processed.
	 * @throws JMSException
	 */
	private void handleServiceKind(Message message) throws JMSException {
		String eventType = message.getStringProperty("eventType");
		long time = message.getLongProperty("time");
		synchronized (serviceRecordCounts) {
			if (eventType.equals("started")) {
				serviceRecordCounts.setStartTime(time);
				String operationNames = message.getStringProperty("operationNames");
				if (operationNames != null) {
					// String.split drops trailing empty strings, but an inner empty entry is kept:
					// "a,,b" yields a, an empty name, and b.
					String[] operationNamesArray = operationNames.split(",");
					// Each started message adds one record per listed name without checking
					// existing names. A repeated started message therefore adds duplicates, and
					// lookups by name return the first match. For example, "a,b" adds operation
					// records a and b.
					for (String operationName : operationNamesArray) {
							OperationRecordCounts operationRecordCounts = SvcFactoryImpl.eINSTANCE.createOperationRecordCounts();
							operationRecordCounts.setOperationName(operationName);
							serviceRecordCounts.getOperationCounts().add(operationRecordCounts);
					}
				}
			} else if (eventType.equals("ended")) {
				serviceRecordCounts.setEndTime(time);
				setServiceCounts(message);
			}			
		}
	}
	
	/**
	 * Handles messages of kind <code>"operation"</code>.
	 * @param message
	 * 			The JMS message to be processed.
	 * @throws JMSException
	 */
	private void handleOperationKind(Message message) throws JMSException {
		String eventType = message.getStringProperty("eventType");
		String operationName = message.getStringProperty("operationName");
		synchronized (serviceRecordCounts) {
			if (eventType.equals("started")) {
				// The record is looked up or created by name, so an operation that starts before
				// any service started message is still recorded.
				OperationRecordCounts operationRecordCounts = 
					ExecutorMetricsHelper.getOperationRecordCounts(serviceRecordCounts, operationName);
				long time = message.getLongProperty("time");
				operationRecordCounts.setStartTime(time);				
				String sourceEntityNames = message.getStringProperty("sourceEntityNames");
				String targetEntityNames = message.getStringProperty("targetEntityNames");
				if (sourceEntityNames != null && targetEntityNames != null) {
					String[] sourceEntityNamesArray = sourceEntityNames.split(",");
					String[] targetEntityNamesArray = targetEntityNames.split(",");
					// Source and target names are paired by position, so "s1,s2" with "t1,t2"
					// gives s1/t1 and s2/t2. If the two lists differ in length, no entity records
					// are added.
					if (sourceEntityNamesArray.length == targetEntityNamesArray.length) {
						for (int i = 0; i < sourceEntityNamesArray.length; ++i) {
							EntityRecordCounts entityRecordCounts = SvcFactoryImpl.eINSTANCE.createEntityRecordCounts();
							entityRecordCounts.setSourceEntityName(sourceEntityNamesArray[i]);
							entityRecordCounts.setTargetEntityName(targetEntityNamesArray[i]);
							operationRecordCounts.getEntityCounts().add(entityRecordCounts);
						}
					}
				}
			} else if (eventType.equals("ended")) {
				OperationRecordCounts operationRecordCounts = 
					ExecutorMetricsHelper.getOperationRecordCounts(serviceRecordCounts, operationName);				
				boolean success = message.getBooleanProperty("statusSuccess");
				operationRecordCounts.setSuccess(success);					
				long time = message.getLongProperty("time");
				operationRecordCounts.setEndTime(time);
				// An ended operation message carries both operation and service totals, so both
				// levels are updated.
				setOperationCounts(operationRecordCounts, message);
				setServiceCounts(message);
			}		
		}
	}
	
	/**
	 * Handles messages of kind <code>"entity"</code>.
	 * @param message
	 * 			The JMS message to be processed.
	 * @throws JMSException
	 */
	private void handleEntityKind(Message message) throws JMSException {
		String eventType = message.getStringProperty("eventType");
		String operationName = message.getStringProperty("operationName");
		String sourceEntityName = message.getStringProperty("sourceEntityName");
		String targetEntityNames = message.getStringProperty("targetEntityName");
		synchronized (serviceRecordCounts) {
			// The entity record is looked up or created before the event type is checked, so a
			// message with any other event type still creates an empty record.
			EntityRecordCounts entityRecordCounts = ExecutorMetricsHelper.getEntityRecordCounts(
					serviceRecordCounts, operationName, sourceEntityName, targetEntityNames);
			if (eventType.equals("started")) {					
					long time = message.getLongProperty("time");
					entityRecordCounts.setStartTime(time);
	
			} else if (eventType.equals("processed")) {
				// Processed and ended messages carry running totals for the service, the operation
				// and the entity. Each setter replaces the stored value rather than adding to it.
				setServiceCounts(message);
				setOperationCounts(ExecutorMetricsHelper.getOperationRecordCounts(
						serviceRecordCounts, operationName), message);
				setEntityCounts(entityRecordCounts, message, operationName, sourceEntityName, targetEntityNames);
			} else if (eventType.equals("ended")) {
				setServiceCounts(message);
				setOperationCounts(ExecutorMetricsHelper.getOperationRecordCounts(
						serviceRecordCounts, operationName), message);				
				boolean success = message.getBooleanProperty("statusSuccess");
				entityRecordCounts.setSuccess(success);	
				long time = message.getLongProperty("time");
				entityRecordCounts.setEndTime(time);
				setEntityCounts(entityRecordCounts, message, operationName, sourceEntityName, targetEntityNames);
			}
		}
	}
	
	/**
	 * Updates the entity record counts with the counts from the specified message.
	 * @param entityRecordCounts
	 * 		The entity record counts to update.
	 * @param message
	 * 		The JMS message holding the counts to use for the update.
	 * @param operationName
	 * 		The name of the operation associated with the counts; needed
	 * 		to update policy counts.
	 * @param sourceEntityName
	 * 		The name of the source entity associated with the counts; needed
	 * 		to update policy counts.
	 * @param targetEntityName
	 * 		The name of the target entity associated with the counts; needed
	 * 		to update policy counts.
	 * @throws JMSException
	 */
	private void setEntityCounts(EntityRecordCounts entityRecordCounts, Message message, 
			String operationName, String sourceEntityName, String targetEntityName) throws JMSException {
		long entityReadCount = message.getLongProperty("entityReadCount");
		entityRecordCounts.setReadCount(entityReadCount);
		long entityWriteSuccessCount = message.getLongProperty("entityWriteSuccessCount");
		entityRecordCounts.setWriteSuccessCount(entityWriteSuccessCount);
		long entityWriteErrorCount = message.getLongProperty("entityWriteErrorCount");
		entityRecordCounts.setWriteErrorCount(entityWriteErrorCount);	
		String policyNames = message.getStringProperty("policyNames");	
		if (policyNames != null && policyNames.length() >0) {
			String[] policyNamesArray = policyNames.split(",");
			// Each listed policy reads properties suffixed with its own name. For policy P these
			// are policyApplySuccessCount_P and policyApplyErrorCount_P.
			for (String policyName : policyNamesArray) {
				PolicyCounts policyCounts = ExecutorMetricsHelper.getPolicyCounts(
						serviceRecordCounts, operationName, sourceEntityName, targetEntityName, policyName);
				long policyApplySuccessCount = message.getLongProperty("policyApplySuccessCount_"
					+ policyName);
				policyCounts.setApplySuccessCount(policyApplySuccessCount);
				long policyApplyErrorCount = message.getLongProperty("policyApplyErrorCount_"
					+ policyName);
				policyCounts.setApplyErrorCount(policyApplyErrorCount);		
			}
		}
	}
	
	/**
	 * Updates the service record counts with the counts from the specified message.
	 * @param message
	 * 	The JMS message holding the counts to use for the update.
	 * @throws JMSException
	 */
	private void setServiceCounts(Message message) throws JMSException {
		// These counts overwrite the stored values, so the last message handled wins. A message
		// handled out of order can lower a count.
		long serviceReadCount = message.getLongProperty("serviceReadCount");
		serviceRecordCounts.setReadCount(serviceReadCount);
		long serviceWriteSuccessCount= message.getLongProperty("serviceWriteSuccessCount");
		serviceRecordCounts.setWriteSuccessCount(serviceWriteSuccessCount);
		long serviceWriteErrorCount = message.getLongProperty("serviceWriteErrorCount");
		serviceRecordCounts.setWriteErrorCount(serviceWriteErrorCount);		
	}
	
	/**
	 * Updates the specified operation record counts with the counts from the specified message.
	 * 
	 * @param operationRecordCounts
	 * 		The operation record counts to update.
	 *  @param message
	 *	  The JMS message holding the counts to use for the update.
	 * @throws JMSException
	 */
	private void setOperationCounts(OperationRecordCounts operationRecordCounts, Message message) throws JMSException {
		long operationReadCount = message.getLongProperty("operationReadCount");
		operationRecordCounts.setReadCount(operationReadCount);
		long operationWriteSuccessCount= message.getLongProperty("operationWriteSuccessCount");
		operationRecordCounts.setWriteSuccessCount(operationWriteSuccessCount);
		long operationWriteErrorCount = message.getLongProperty("operationWriteErrorCount");
		operationRecordCounts.setWriteErrorCount(operationWriteErrorCount);		
	}
}
