/*
 * Holds one database's facts as plain mutable fields. Each setter only stores its argument, so no
 * value is checked, and any field that is never set stays null, zero or false.
 */
package com.ibm.nex.informix.control;

import java.util.Date;

/**
 * A DatabaseInformation describes a database of an instance as recorded in 'sysmaster:sysdatabases'.
 */
public class DatabaseInformation {

	private String name;

	/**
	 * Stored exactly as given. Zero also means never set, since an int field starts at zero.
	 */
	private int partNumber;

	private String owner;

	/**
	 * The same Date object is stored and returned, so a change made through either reference shows
	 * up in this record.
	 */
	private Date createdDate;

	private boolean logging;

	private boolean ansi;

	private boolean nls;

	private boolean caseInsensitive;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getPartNumber() {
		return partNumber;
	}

	public void setPartNumber(int partNumber) {
		this.partNumber = partNumber;
	}

	public String getOwner() {
		return owner;
	}

	public void setOwner(String owner) {
		this.owner = owner;
	}

	public Date getCreatedDate() {
		return createdDate;
	}

	public void setCreatedDate(Date createdDate) {
		this.createdDate = createdDate;
	}

	public boolean isLogging() {
		return logging;
	}

	public void setLogging(boolean logging) {
		this.logging = logging;
	}

	public boolean isAnsi() {
		return ansi;
	}

	public void setAnsi(boolean ansi) {
		this.ansi = ansi;
	}

	public boolean isNls() {
		return nls;
	}

	public void setNls(boolean nls) {
		this.nls = nls;
	}

	public boolean isCaseInsensitive() {
		return caseInsensitive;
	}

	public void setCaseInsensitive(boolean caseInsensitive) {
		this.caseInsensitive = caseInsensitive;
	}

}
