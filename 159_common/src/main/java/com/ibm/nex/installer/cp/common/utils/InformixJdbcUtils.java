package com.ibm.nex.installer.cp.common.utils;

import com.ibm.nex.installer.utils.ComponentPropertiesException;
import com.ibm.nex.installer.web.common.Messages;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Properties;

/**
 * Tests a JDBC connection to the repository's Informix server.
 */
public class InformixJdbcUtils extends ConnectionUtils {

	private String serverName = "";
	private String userName = "informix"; //$NON-NLS-1$
	private String password = "";

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	/**
	 * Builds the JDBC address from host, port and server name.
	 *
	 * @throws ComponentPropertiesException when one of them is missing
	 */
	public String formatConnection() throws ComponentPropertiesException {
		// Checked before validatePort so any missing part gives the single "connection required"
		// message.
		if (isEmpty(getHostName()) || isEmpty(getPortNumber()) || isEmpty(serverName)) {
			throw new ComponentPropertiesException(Messages.getString("InformixJdbcUtils.ConnectionRequired")); //$NON-NLS-1$
		}
		validatePort(getPortNumber());
		setConnectionAddress("jdbc:informix-sqli://" + getHostName().trim() + ":" + getPortNumber().trim() //$NON-NLS-1$ //$NON-NLS-2$
				+ "/sysmaster:INFORMIXSERVER=" + serverName.trim()); //$NON-NLS-1$
		return getConnectionAddress();
	}

	/**
	 * Opens and closes a connection with the user and password.
	 *
	 * @throws ComponentPropertiesException when the connection fails
	 */
	public void testConnection() throws ComponentPropertiesException {
		// The address is built only when empty, so an address set earlier is reused even after the
		// host or port changes.
		if (isEmpty(getConnectionAddress())) {
			formatConnection();
		}
		Properties info = new Properties();
		info.setProperty("user", userName); //$NON-NLS-1$
		// Properties cannot hold a null value, so a null password is sent as empty.
		info.setProperty("password", password == null ? "" : password); //$NON-NLS-1$ //$NON-NLS-2$
		try {
			Connection connection = DriverManager.getConnection(getConnectionAddress(), info);
			// The connection is only a probe and is closed at once; an error from close is
			// reported like a failed open.
			connection.close();
		} catch (SQLException e) {
			logger.log(logLevel, "InformixJdbcUtils.testConnection(): " + e.getLocalizedMessage()); //$NON-NLS-1$
			throw new ComponentPropertiesException(MessageFormat.format(Messages.getString("InformixJdbcUtils.ConnectionFailed"), //$NON-NLS-1$
					getHostName(), getPortNumber(), e.getLocalizedMessage()));
		}
	}

	private static boolean isEmpty(String value) {
		return value == null || value.trim().isEmpty();
	}
}
