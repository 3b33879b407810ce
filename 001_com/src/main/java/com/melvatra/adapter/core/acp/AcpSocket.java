package com.melvatra.adapter.core.acp;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

/**
 * Client socket to a daemon or a data server. A socket handed over by a JCA owner stays open when
 * the JDBC side is done with it; the JDBC side only marks it as closed or its server as lost.
 */
public class AcpSocket extends Socket {

	private boolean m_jdbcConnectionClosed = false;
	private boolean m_jdbcServerLost = false;

	public AcpSocket(InetAddress address, int port) throws IOException {
		super(address, port);
	}

	/**
	 * Only records the flag; the socket is not closed here, so a JCA owner that handed it over can
	 * keep using it.
	 */
	public void setJdbcConnectionClosed(boolean closed) {
		m_jdbcConnectionClosed = closed;
	}

	public void setJdbcServerLost(boolean lost) {
		m_jdbcServerLost = lost;
	}
}
