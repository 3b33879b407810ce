/*
 * Exposes a session's table of listener dispatchers, keyed by consumer id.
 */
package com.ibm.nex.messaging.jms.session;

import java.util.Hashtable;

public interface ProvidedConsumers {
	public Hashtable<String,ProvidedMessageListenerDispatcher> getConsumers();
}
