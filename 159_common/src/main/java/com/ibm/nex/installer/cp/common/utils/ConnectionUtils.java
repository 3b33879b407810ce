package com.ibm.nex.installer.cp.common.utils;

import com.ibm.cic.agent.core.api.ILogger;
import com.ibm.cic.agent.core.api.IMLogger;
import com.ibm.nex.installer.utils.ComponentPropertiesException;
import com.ibm.nex.installer.web.common.CommonConstants;
import com.ibm.nex.installer.web.common.Messages;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * The parts of a connection to a repository server: protocol, host, port, context and
 * database, and the address built from them.
 */
public class ConnectionUtils implements CommonConstants {

	/**
	 * Static, so one logger and one log level serve every instance and every subclass, including
	 * InformixJdbcUtils.
	 */
	protected static ILogger logger = IMLogger.getLogger(ConnectionUtils.class.getName());
	protected static int logLevel = 1;

	/**
	 * Every part starts as an empty string, so a getter returns null only after a setter was given
	 * null.
	 */
	private String connectionAddress = "";
	private String connectionProtocol = "";
	private String connectionContext = "";
	private String hostName = "";
	private String portNumber = "";
	private String databaseName = "";
	/**
	 * Zero until setTimeOutSeconds is called.
	 */
	private int timeOutSeconds = 0;

	public String getConnectionAddress() {
		return connectionAddress;
	}

	public void setConnectionAddress(String address) {
		connectionAddress = address;
	}

	/** Sets the address used as it is; an empty one is built again by formatAddress. */
	public void setAddress(String address) {
		setConnectionAddress(address);
	}

	public String getProtocol() {
		return connectionProtocol;
	}

	public void setConnectionProtocol(String protocol) {
		connectionProtocol = protocol;
	}

	public String getContext() {
		return connectionContext;
	}

	public void setConnectionContext(String context) {
		connectionContext = context;
	}

	public String getHostName() {
		return hostName;
	}

	public void setHostName(String hostName) {
		this.hostName = hostName;
	}

	public String getPortNumber() {
		return portNumber;
	}

	public void setPortNumber(String portNumber) {
		this.portNumber = portNumber;
	}

	public String getDatabaseName() {
		return databaseName;
	}

	public void setDatabaseName(String databaseName) {
		this.databaseName = databaseName;
	}

	public int getTimeOutSeconds() {
		return timeOutSeconds;
	}

	public void setTimeOutSeconds(int timeOutSeconds) {
		this.timeOutSeconds = timeOutSeconds;
	}

	/**
	 * The name of this machine, or "localhost" when it cannot be found.
	 */
	public String queryMachineHostName() {
		try {
			// getLocalHost fails with UnknownHostException when the local name does not resolve;
			// that case falls back below.
			return InetAddress.getLocalHost().getHostName();
		} catch (UnknownHostException e) {
			logger.log(logLevel, "ConnectionUtils.queryMachineHostName(): " + e.getLocalizedMessage()); //$NON-NLS-1$
			return "localhost"; //$NON-NLS-1$
		}
	}

	/**
	 * Checks that the text is a port number from 1 to 65535.
	 *
	 * @return the port number
	 * @throws ComponentPropertiesException when it is empty, not a number or out of range
	 */
	public static int validatePort(String port) throws ComponentPropertiesException {
		// Null and blank text are caught before parsing so they get the "required" message, not
		// the "not numeric" one.
		if (port == null || port.trim().isEmpty()) {
			throw new ComponentPropertiesException(Messages.getString("ConnectionUtils.PortRequired")); //$NON-NLS-1$
		}
		int value;
		try {
			// Trimmed first, so " 8080 " gives 8080; text beyond the int range also fails here and
			// is reported as not numeric.
			value = Integer.parseInt(port.trim());
		} catch (NumberFormatException e) {
			throw new ComponentPropertiesException(Messages.getString("ConnectionUtils.PortNotNumeric") + " " + port); //$NON-NLS-1$ //$NON-NLS-2$
		}
		// Both ends inclusive: 1 and 65535 pass, 0 and 65536 fail.
		if (value < 1 || value > 65535) {
			throw new ComponentPropertiesException(Messages.getString("ConnectionUtils.PortInvalid") + " " + port); //$NON-NLS-1$ //$NON-NLS-2$
		}
		// Returns the parsed number, not the trimmed text.
		return value;
	}
}
