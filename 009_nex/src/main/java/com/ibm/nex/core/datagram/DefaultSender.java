/*
 * Sends datagrams to one fixed multicast address and port through a DatagramSocket created in
 * doInit. Both send overloads first require the initialized state, then validate their arguments
 * and wrap the bytes in a packet addressed to the stored destination. close releases the socket
 * through destroy, but only while the sender is initialized.
 */
package com.ibm.nex.core.datagram;

import com.ibm.nex.core.lifecycle.AbstractLifecycle;
import com.ibm.nex.core.lifecycle.State;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;

public class DefaultSender extends AbstractLifecycle implements Sender {

	public static final String COPYRIGHT = "© Copyright Example Vendor 2011";

	private InetAddress address;

	private int port;

	private DatagramSocket socket;

	public DefaultSender(InetAddress address, int port) {
		super();
		this.address = address;
		this.port = port;
	}

	/**
	 * @return the address
	 */
	@Override
	public InetAddress getAddress() {
		return address;
	}

	/**
	 * @return the port
	 */
	@Override
	public int getPort() {
		return port;
	}

	@Override
	public void close() {
		// Does nothing unless the sender is initialized, so a second close has no effect.
		if (getState() == State.INITIALIZED) {
			destroy();
		}
	}

	@Override
	public void send(byte[] data, int offset, int length) throws IOException {
		// The state is checked before the arguments, so a sender that is not initialized fails
		// here even when the data is also invalid.
		ensureIsInitialized();
		if (data == null) {
			throw new IllegalArgumentException("The argument 'data' is null");
		}
		if (offset < 0) {
			throw new IllegalArgumentException(
					"The argument 'offset' (" + offset + ") is negative");
		}
		// The offset must index an existing byte, so an empty array is rejected even when length
		// is 0.
		if (offset >= data.length) {
			throw new IllegalArgumentException(
					"The argument 'offset' (" + offset + ") is beyond the data length (" + data.length + ")");
		}
		if (length < 0) {
			throw new IllegalArgumentException(
					"The argument 'length' (" + length + ") is negative");
		}
		// Example: with data.length 10, offset 8 and length 3 sum to 11 and are rejected, while
		// offset 8 with length 2 is accepted.
		if (offset + length > data.length) {
			throw new IllegalArgumentException(
					"The arguments 'offset' (" + offset + ") and length (" + length + ") yield a total beyond the data length (" + data.length + ")");
		}
		DatagramPacket packet = new DatagramPacket(data, offset, length, address, port);
		socket.send(packet);
	}

	@Override
	public void send(byte[] data) throws IOException {
		ensureIsInitialized();
		if (data == null) {
			throw new IllegalArgumentException("The argument 'data' is null");
		}
		// Sends the whole array; an empty array produces a zero-length datagram, which the
		// three-argument form would reject.
		DatagramPacket packet = new DatagramPacket(data, data.length, address, port);
		socket.send(packet);
	}

	@Override
	protected void doInit() {
		try {
			// No local port is given, so the system picks one.
			socket = new DatagramSocket();
		} catch (SocketException e) {
			throw new RuntimeException("Unable to create datagram socket", e);
		}
	}

	@Override
	protected void doDestroy() {
		if (socket != null) {
			socket.close();
			socket = null;
		}
	}

}
