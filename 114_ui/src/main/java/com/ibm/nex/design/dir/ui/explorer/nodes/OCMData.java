package com.ibm.nex.design.dir.ui.explorer.nodes;

import com.ibm.nex.design.dir.ui.util.RSIServerHelper;

/**
 * The host and port of a management server, with the user that signs in to it and whether
 * it is the default one.
 */
public class OCMData {

	private String host;
	private String port;
	private String userName;
	private String password;
	private boolean isDefault;

	/**
	 * User name and password start unset, and the server is not the default until setDefault(true)
	 * is called.
	 */
	public OCMData(String host, String port) {
		this.host = host;
		this.port = port;
		this.isDefault = false;
	}

	public String getHost() {
		return host;
	}

	public void setHost(String host) {
		this.host = host;
	}

	public String getPort() {
		return port;
	}

	public void setPort(String port) {
		this.port = port;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public boolean isActiveStatus() {
		return RSIServerHelper.isOCMRunning(String.format("http://%s:%s/ocm/", host, port)); //$NON-NLS-1$
	}

	public void setDefault(boolean isDefault) {
		this.isDefault = isDefault;
	}

	public boolean isDefault() {
		return isDefault;
	}
}
