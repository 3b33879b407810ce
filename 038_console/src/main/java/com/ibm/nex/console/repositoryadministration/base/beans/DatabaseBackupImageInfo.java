package com.ibm.nex.console.repositoryadministration.base.beans;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class DatabaseBackupImageInfo {
	/**
	 * Plain bean that is filled from a BackupInfo and serialised with each property as an XML
	 * attribute.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";
    private String backupName;
    /**
     * Held as text because the manager converts the backup size with toString before setting it.
     */
    private String size;
    private String timestamp;
    
	/**
	 * @return the backupName
	 */
	@XmlAttribute
	public String getBackupName() {
		return backupName;
	}
	/**
	 * @param backupName the backupName to set
	 */
	public void setBackupName(String backupName) {
		this.backupName = backupName;
	}
	/**
	 * @return the size
	 */
	@XmlAttribute
	public String getSize() {
		return size;
	}
	/**
	 * @param size the size to set
	 */
	public void setSize(String size) {
		this.size = size;
	}
	/**
	 * @return the timestamp
	 */
	@XmlAttribute
	public String getTimestamp() {
		return timestamp;
	}
	/**
	 * @param timestamp the timestamp to set
	 */
	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}
    
    
}
