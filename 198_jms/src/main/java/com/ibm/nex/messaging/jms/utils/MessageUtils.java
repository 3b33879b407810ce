/*
 * Copies JMS messages into new LightBytesMessage instances, carrying over the standard JMS
 * headers, every non-null property and the full body. Only BytesMessage sources are handled;
 * duplicate returns null for any other message type.
 */
package com.ibm.nex.messaging.jms.utils;

import com.ibm.nex.messaging.jms.message.LightAbstractMessage;
import com.ibm.nex.messaging.jms.message.LightBytesMessage;

import java.util.Enumeration;

import javax.jms.BytesMessage;
import javax.jms.JMSException;
import javax.jms.Message;

public class MessageUtils {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";

	public static LightAbstractMessage duplicate(Message srcMessage)
			throws JMSException {

		LightAbstractMessage msgCopy = null;
		if (srcMessage instanceof BytesMessage) {
			msgCopy = duplicateBytesMessage((BytesMessage) srcMessage);
		}

		return msgCopy;
	}

	private static LightAbstractMessage duplicateBytesMessage(
			BytesMessage srcMessage) throws JMSException {
		LightBytesMessage copy = new LightBytesMessage();
		copyHeaders(srcMessage, copy);
		// reset puts the source body in read mode at its start, so the copy gets the whole body
		// even if the source was partly read; the source is left at the end of its body.
		srcMessage.reset();
		byte[] buffer = new byte[1024];
		int readAmount = 0;
		// readBytes returns -1 at the end of the body, which ends the loop; a 2500-byte body is
		// copied in chunks of 1024, 1024 and 452.
		while ((readAmount = srcMessage.readBytes(buffer)) > 0) {
			copy.writeBytes(buffer, 0, readAmount);
		}

		return copy;
	}

	private static void copyHeaders(Message srcMessage, Message dstMessage)
			throws JMSException {

		dstMessage.setJMSCorrelationID(srcMessage.getJMSCorrelationID());
		dstMessage.setJMSDeliveryMode(srcMessage.getJMSDeliveryMode());
		dstMessage.setJMSDestination(srcMessage.getJMSDestination());
		dstMessage.setJMSExpiration(srcMessage.getJMSExpiration());
		dstMessage.setJMSMessageID(srcMessage.getJMSMessageID());
		dstMessage.setJMSPriority(srcMessage.getJMSPriority());
		dstMessage.setJMSRedelivered(srcMessage.getJMSRedelivered());
		dstMessage.setJMSReplyTo(srcMessage.getJMSReplyTo());
		dstMessage.setJMSTimestamp(srcMessage.getJMSTimestamp());
		dstMessage.setJMSType(srcMessage.getJMSType());
		Enumeration<String> allProps = srcMessage.getPropertyNames();

		while (allProps.hasMoreElements()) {
			String propName = allProps.nextElement();
			Object propValue = srcMessage.getObjectProperty(propName);
			// Properties whose value is null are skipped; non-null values keep their object type
			// through setObjectProperty.
			if (propValue != null) {
				dstMessage.setObjectProperty(propName, propValue);
			}
		}
	}
}
