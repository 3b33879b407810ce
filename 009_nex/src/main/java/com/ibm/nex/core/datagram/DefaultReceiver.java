/*
 * Listens on a multicast group and hands each received datagram to registered listeners. doInit
 * opens a MulticastSocket on the port, joins the group and starts a daemon thread that loops on
 * receive with a 100 ms timeout. Each packet is copied into a DatagramEvent and delivered to every
 * listener while the listener list is locked. doDestroy closes the socket, which ends the loop,
 * and then waits up to five seconds for the thread to finish.
 */
package com.ibm.nex.core.datagram;

import com.ibm.nex.core.lifecycle.AbstractLifecycle;
import com.ibm.nex.core.lifecycle.State;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.util.ArrayList;
import java.util.List;

public class DefaultReceiver extends AbstractLifecycle implements Receiver {

	public static final String COPYRIGHT = "© Copyright Example Vendor 2011";

	private class DatagramPump implements Runnable {

		@Override
		public void run() {
			// The one buffer is reused for every receive, so its contents are only valid until the
			// next datagram arrives.
			byte[] buffer = new byte[4096];
			DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
			while (socket != null && !socket.isClosed()) {
				try {
					socket.receive(packet);
					fireDatagramReceived(packet);
				} catch (IOException e) {
					// If it's been closed, come back in and discover that we should exit,
					// but if a timeout, skip the fire.
				}
			}
		}
	}

	private List<DatagramListener> listeners = new ArrayList<DatagramListener>();

	private InetAddress address;

	private int port;

	private int timeToLive;

	private MulticastSocket socket;

	private Thread thread;

	public DefaultReceiver(InetAddress address, int port, int timeToLive) {
		super();
		this.address = address;
		this.port = port;
		this.timeToLive = timeToLive;
	}

	@Override
	public InetAddress getAddress() {
		return address;
	}

	@Override
	public int getPort() {
		return port;
	}

	@Override
	public int getTimeToLive() {
		return timeToLive;
	}

	@Override
	public void addDatagramListener(DatagramListener listener) {
		if (listener == null) {
			return;
		}
		synchronized (listeners) {
			if (!listeners.contains(listener)) {
				listeners.add(listener);
			}
		}
	}

	@Override
	public void removeDatagramListener(DatagramListener listener) {
		if (listener == null) {
			return;
		}
		synchronized (listeners) {
			if (listeners.contains(listener)) {
				listeners.remove(listener);
			}
		}
	}

	@Override
	public void close() {
		// Only an initialized receiver is destroyed, so calling close a second time, or before
		// init, does nothing.
		if (getState() == State.INITIALIZED) {
			destroy();
		}
	}

	@Override
	protected void doInit() {
		try {
			socket = new MulticastSocket(port);
			socket.joinGroup(address);
			// Without this timeout, receive could block indefinitely. With it, the pump wakes
			// every 100 ms to recheck the loop condition.
			socket.setSoTimeout(100);
			// Values outside 0 to 255 leave the socket's default TTL; for example, -1 keeps the
			// default.
			if (timeToLive >= 0 && timeToLive <= 255) {
				socket.setTimeToLive(timeToLive);
			}

			thread = new Thread(new DatagramPump());
			// Daemon, so a receiver that is never closed does not keep the JVM alive.
			thread.setDaemon(true);
			thread.start();
		} catch (IOException e) {
			// The IOException is not attached as the cause, so only this message reaches the
			// caller.
			throw new RuntimeException("Unable to create socket and join group");
		}
	}

	@Override
	protected void doDestroy() {
		if (socket != null) {
			socket.close();
			socket = null;
		}
		if (thread != null) {
			try {
				// Waits up to 5000 ms for the pump to see the closed socket and exit. If it has
				// not exited by then, the reference is dropped anyway.
				thread.join(5000l);
			} catch (InterruptedException e) {
			}
			thread = null;
		}
	}

	private void fireDatagramReceived(DatagramPacket packet) {
		// Delivery happens under the same lock as add and remove, so those calls wait until every
		// listener has been notified.
		synchronized (listeners) {
			if (listeners.isEmpty()) {
				return;
			}
			int length = packet.getLength();
			// Copies exactly getLength bytes, giving listeners their own array that later receives
			// cannot overwrite. For example, a 10-byte datagram yields a 10-byte array even though
			// the buffer holds 4096.
			byte[] data = new byte[length];
			System.arraycopy(packet.getData(), 0, data, 0, length);
			DatagramEvent event = new DatagramEvent(this, packet.getAddress(), packet.getPort(), data);
			for (DatagramListener listener : listeners) {
				try {
					listener.datagramReceived(event);
				} catch (Throwable t) {
					// Listener failures are ignored so the remaining listeners still get notified
				}
			}
		}
	}

}
