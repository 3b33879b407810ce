/*
 * Calls that start and stop a consumer's background message listener and report a finished
 * dispatch by id.
 */
package com.ibm.nex.messaging.jms.session;

import javax.jms.JMSException;

public interface ProvidedMessageListenerDispatcher {
	public void wakeUpMessageListener() throws JMSException;
	public void dispatchFinish(String dispatchID) throws JMSException;
	public void stopListener() throws JMSException;

}
