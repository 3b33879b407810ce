package com.ibm.nex.console.services.managers.beans;

/**
 * The parts of a native data store URL: the connection string and the character set.
 */
public class NDSConnectionInfo {

	/**
	 * Both parts are null until set; this class does not split the URL itself.
	 */
	private String connectionString;

	private String characterSet;

	public String getConnectionString() {
		return connectionString;
	}

	public void setConnectionString(String connectionString) {
		this.connectionString = connectionString;
	}

	public String getCharacterSet() {
		return characterSet;
	}

	public void setCharacterSet(String characterSet) {
		this.characterSet = characterSet;
	}
}
