/*
 * An event carrying the connection values of a descriptor together with the outcome of one heart
 * beat check. HeartBeatListenerManager builds it with the connection factory as its source and
 * hands the same instance to each target listener. There are no setters, so the event cannot
 * change after construction.
 */
package com.ibm.nex.informix.connectivity;

import java.util.EventObject;

/**
 * A <code>HeartBeatEvent</code> tells whether the connections to a database
 * were alive at a heart beat, and the error code when they were not.
 */
public class HeartBeatEvent extends EventObject {

	private static final long serialVersionUID = 4816385512337960241L;

	private String host;

	private int port;

	private String databaseName;

	private String server;

	private String userName;

	private String password;

	private boolean success;

	/**
	 * The vendor code of the SQLException thrown during the check; it stays 0 on success, and also
	 * when a connection was found closed or isValid returned false without throwing.
	 */
	private int errorCode;

	public HeartBeatEvent(ConnectionFactory source, String host, int port, String databaseName, String server,
			String userName, String password, boolean success, int errorCode) {
		super(source);
		this.host = host;
		this.port = port;
		this.databaseName = databaseName;
		this.server = server;
		this.userName = userName;
		this.password = password;
		this.success = success;
		this.errorCode = errorCode;
	}

	public String getHost() {
		return host;
	}

	public int getPort() {
		return port;
	}

	public String getDatabaseName() {
		return databaseName;
	}

	public String getServer() {
		return server;
	}

	public String getUserName() {
		return userName;
	}

	public String getPassword() {
		return password;
	}

	public boolean isSuccess() {
		return success;
	}

	public int getErrorCode() {
		return errorCode;
	}

	@Override
	public String toString() {
		// The password is left out of the text.
		return getClass().getSimpleName() + "[host=" + host + ", port=" + port + ", databaseName=" + databaseName //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				+ ", server=" + server + ", userName=" + userName + ", success=" + success + ", errorCode=" + errorCode + "]"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
	}
}
