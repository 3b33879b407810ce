/*
 * Checked JMS exception that carries only a reason text; no error code or linked exception is set.
 */
package com.ibm.nex.messaging.jms.utils;

import javax.jms.JMSException;

public class MessageConvertException extends JMSException {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";
	private static final long serialVersionUID = -5709360101320914865L;

	public MessageConvertException(String msg) {
		super(msg);
	}
}
