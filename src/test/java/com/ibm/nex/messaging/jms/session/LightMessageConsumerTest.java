package com.ibm.nex.messaging.jms.session;

import static org.junit.Assert.assertNull;

import org.junit.Test;

import com.ibm.nex.messaging.jms.LightMemoryQueue;

public class LightMessageConsumerTest {

	/** A receive with a positive timeout on an empty queue returns null once the timeout has passed. */
	@Test(timeout = 5000)
	public void receiveWithTimeoutOnEmptyQueueReturnsNull() throws Exception {
		LightMessageConsumer consumer = new LightMessageConsumer(new LightMemoryQueue("empty"), null);
		assertNull(consumer.receive(50));
	}
}
