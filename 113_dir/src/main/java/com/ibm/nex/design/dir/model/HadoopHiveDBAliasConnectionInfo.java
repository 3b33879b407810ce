package com.ibm.nex.design.dir.model;

/**
 * The sign-on of a Hadoop Hive data store alias that a load into it uses: user, password and the
 * URL of the Hadoop target.
 */
public class HadoopHiveDBAliasConnectionInfo {

	/**
	 * No field is checked or defaulted; each getter returns null until its setter is called, and
	 * every setter accepts null.
	 */
	private String userID;

	private String userPassword;

	private String hadoopURL;

	public String getUserID() {
		return userID;
	}

	public void setUserID(String userID) {
		this.userID = userID;
	}

	public String getUserPassword() {
		return userPassword;
	}

	public void setUserPassword(String userPassword) {
		this.userPassword = userPassword;
	}

	public String getHadoopURL() {
		return hadoopURL;
	}

	public void setHadoopURL(String hadoopURL) {
		this.hadoopURL = hadoopURL;
	}
}
