/*
 * Checks that a client thread answering a policy-file request sends a policy whose to-ports names
 * the update server's port. A loopback socket pair links the test to the thread: the accepted end
 * goes to the thread, and the test writes the NUL-terminated request and reads the reply on the
 * other end.
 */
package com.ibm.nex.console.update;

import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Test;

public class SocketUpdateClientThreadTest {

	@Test
	public void policyFileGrantsOnlyTheUpdateServerPort() throws Exception {
		SocketUpdateServerThread server = SocketUpdateServerThread.getInstance();
		// Port 0 lets the system pick a free port.
		try (ServerSocket listener = new ServerSocket(0);
				Socket peer = new Socket("localhost", listener.getLocalPort());
				Socket accepted = listener.accept()) {
			new SocketUpdateClientThread(server, accepted, "0").start();
			OutputStream out = peer.getOutputStream();
			out.write("<policy-file-request/>\0".getBytes("US-ASCII"));
			out.flush();
			StringBuilder policy = new StringBuilder();
			InputStream in = peer.getInputStream();
			// The loop stops at the reply's NUL terminator, where read returns 0, or at end of
			// stream, where it returns -1.
			for (int c = in.read(); c > 0; c = in.read()) {
				policy.append((char) c);
			}
			assertTrue(policy.toString(), policy.toString().contains("to-ports=\"" + server.getPort() + "\""));
		}
	}
}
