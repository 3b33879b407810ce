package com.ibm.nex.messaging.jms.message;

import com.ibm.nex.messaging.jms.session.LightAbstractQueueSession;

import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;

import javax.jms.JMSException;
import javax.jms.Message;

/**
 * Adds to Message what the queue code needs to store, reload, acknowledge and release messages.
 */
public interface LightMessage extends Message {
	/**
	 * Acknowledge the message specified by the message id
	 * 
	 * @param messageId
	 * @throws JMSException
	 */
	public void acknowledgeMessage(String messageId) throws JMSException;

	/**
	 * Release this message.
	 * 
	 * @param deleteMessage
	 *            - delete this message
	 */
	public void done(boolean deleteMessage) throws JMSException;

	/**
	 * <p>
	 * This method deserializes a jms queue message from a data input stream
	 * </p>
	 * 
	 * @param DataInputStream
	 * @throws IOException
	 */
	public void deserializeFrom(DataInputStream dis) throws IOException;

	/**
	 * Set a file associated with message
	 * 
	 * @param messageFile
	 *            this message is associated with
	 */
	public void setMessageFile(File messageFile) throws Exception;

	/**
	 * <p>
	 * Set the session which delivered the jms queue message
	 * </p>
	 * 
	 * @param session
	 * @throws JMSException
	 */
	public void setSession(LightAbstractQueueSession session) throws JMSException;

}
