package com.ibm.nex.datastore.component;

import java.util.Properties;

/**
 * What a provider needs to open a session: the data store URL, the credentials and any further
 * connection properties.
 */
public class SessionRequestInfo {

	private String url;

	private Credentials credentials;

	private Properties properties = new Properties();

	public String getURL() {
		return url;
	}

	public void setURL(String url) {
		this.url = url;
	}

	public Credentials getCredentials() {
		return credentials;
	}

	public void setCredentials(Credentials credentials) {
		this.credentials = credentials;
	}

	/**
	 * Adds a connection property; a <code>null</code> value removes the property.
	 */
	public void addProperty(String name, String value) {
		if (value == null) {
			properties.remove(name);
		} else {
			properties.setProperty(name, value);
		}
	}

	public Properties getProperties() {
		return properties;
	}
}
