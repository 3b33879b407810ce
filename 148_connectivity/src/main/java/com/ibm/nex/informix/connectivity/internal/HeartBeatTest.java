/*
 * Exercises DefaultConnectionFactory's heart beat against a database at localhost port 9088. It
 * starts the factory, registers a MockHeartBeatListener, opens a connection, waits, closes the
 * connection, then detaches the listener and destroys the factory.
 */
package com.ibm.nex.informix.connectivity.internal;

import com.ibm.nex.informix.connectivity.ConnectionInformation;

import java.sql.Connection;

import junit.framework.TestCase;

public class HeartBeatTest extends TestCase {

	public static final String COPYRIGHT = "\ufffd Copyright Acme Vendor 2011"; //$NON-NLS-1$

	
	public void testHeartBeat() throws Exception {
		DefaultConnectionFactory connectionFactory = new DefaultConnectionFactory();
		connectionFactory.setDelay(5000);
		connectionFactory.init();
		
		MockHeartBeatListener heartBeatListener = new MockHeartBeatListener();
		connectionFactory.addHeartBeatListener(heartBeatListener);
		
		ConnectionInformation connectionInformation = new ConnectionInformation("localhost", 9088, "sysmaster", "ol_informix1170", "informix", "<password>");
		
		Connection connection = connectionFactory.createConnection(connectionInformation);
		
		// Sleeps 20 seconds with the connection open; nothing is asserted, so any heart beats
		// received show up only as the listener's printed output.
		Thread.sleep(20000);

		connection.close();

		Thread.sleep(5000);

		connectionFactory.removeHeartBeatListener(heartBeatListener);
		connectionFactory.destroy();

	}
	
}
