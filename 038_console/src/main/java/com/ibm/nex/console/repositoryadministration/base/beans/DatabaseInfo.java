package com.ibm.nex.console.repositoryadministration.base.beans;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class DatabaseInfo {
	/**
	 * Serialised with every property as an XML attribute; the manager sets only the name and
	 * description.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012";
	private String databaseName;
	/**
	 * Starts empty, but the manager sets it from a map lookup that yields null for unlisted
	 * databases.
	 */
	private String databaseDescription = "";
	private String databaseExportTimestamp = "";
	/**
	 * Boxed and defaults to false, so it stays false unless a caller sets it.
	 */
	private Boolean isScheduleSet = false;

	/**
	 * @return the databaseName
	 */
	@XmlAttribute
	public String getDatabaseName() {
		return databaseName;
	}

	/**
	 * @param databaseName
	 *            the databaseName to set
	 */
	public void setDatabaseName(String databaseName) {
		this.databaseName = databaseName;
	}

	/**
	 * @return the databaseDescription
	 */
	@XmlAttribute
	public String getDatabaseDescription() {
		return databaseDescription;
	}

	/**
	 * @param databaseDescription
	 *            the databaseDescription to set
	 */
	public void setDatabaseDescription(String databaseDescription) {
		this.databaseDescription = databaseDescription;
	}

	/**
	 * @return the databaseExportTimestamp
	 */
	@XmlAttribute
	public String getDatabaseExportTimestamp() {
		return databaseExportTimestamp;
	}

	/**
	 * @param databaseExportTimestamp
	 *            the databaseExportTimestamp to set
	 */
	public void setDatabaseExportTimestamp(String databaseExportTimestamp) {
		this.databaseExportTimestamp = databaseExportTimestamp;
	}

	/**
	 * @return the isScheduleSet
	 */
	@XmlAttribute
	public Boolean getIsScheduleSet() {
		return isScheduleSet;
	}

	/**
	 * @param isScheduleSet the isScheduleSet to set
	 */
	public void setIsScheduleSet(Boolean isScheduleSet) {
		this.isScheduleSet = isScheduleSet;
	}
	
	

}
