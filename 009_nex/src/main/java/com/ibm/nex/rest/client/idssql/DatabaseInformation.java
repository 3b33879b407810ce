package com.ibm.nex.rest.client.idssql;

/**
 * Database information.
 */
public class DatabaseInformation {

	public static final String COPYRIGHT = "\u00a9 Copyright Sample Company 2011";

	/** The creation date */
	private long creationDate;
		
	/** A flag indicating whether the database is ANSI compliant */
	private boolean isAnsi;

	/** A flag indicating whether the database is case sensitive */
	private boolean isCaseSensitive;

	/** A flag indicating whether the database is logged */
	private boolean isLogging;

	/** A flag indicating whether NLS is on */
	private boolean isNls;

	/** The name of the database */
	private String name;

	/** The owner */
	private String owner;

	/** The product part number */
	String partNumber;

	/**
	 * Answers the creation date.
	 * 
	 * @return the creation date
	 */
	public long getCreationDate() {
		// Epoch milliseconds, as set by the client from the service's created date.
		return creationDate;
	}

	/**
	 * Sets the creation date.
	 * 
	 * @param creationDate
	 *            the creation date
	 */
	public void setCreationDate(long creationDate) {
		this.creationDate = creationDate;
	}

	/**
	 * Answers whether the database is ANSI compliant.
	 * 
	 * @return whether the database is ANSI compliant
	 */
	public boolean isAnsi() {
		return isAnsi;
	}

	/**
	 * Sets whether the database is ANSI compliant.
	 * 
	 * @param isAnsi
	 *            whether the database is ANSI compliant
	 */
	public void setAnsi(boolean isAnsi) {
		this.isAnsi = isAnsi;
	}

	/**
	 * Answers whether the database is case sensitive.
	 * 
	 * @return whether the database is case sensitive
	 */
	public boolean isCaseSensitive() {
		// The client stores the inverse of the service's case-insensitive flag here.
		return isCaseSensitive;
	}

	/**
	 * Sets whether the database is case sensitive.
	 * 
	 * @param isCaseSensitive
	 *            whether the database is case sensitive
	 */
	public void setCaseSensitive(boolean isCaseSensitive) {
		this.isCaseSensitive = isCaseSensitive;
	}

	/**
	 * Answers whether the database is logged.
	 * 
	 * @return whether the database is logged
	 */
	public boolean isLogging() {
		return isLogging;
	}

	/**
	 * Sets whether the database is logged.
	 * 
	 * @param isLogging
	 *            whether the database is logged
	 */
	public void setLogging(boolean isLogging) {
		this.isLogging = isLogging;
	}

	/**
	 * Answers whether NLS is on.
	 * 
	 * @return whether NLS is on
	 */
	public boolean isNls() {
		return isNls;
	}

	/**
	 * Sets whether NLS is on.
	 * 
	 * @param isNls
	 *            whether NLS is on
	 */
	public void setNls(boolean isNls) {
		this.isNls = isNls;
	}

	/**
	 * Answers the database name
	 * 
	 * @return the database name
	 */
	public String getName() {
		return name;
	}

	/**
	 * Sets the database name.
	 * 
	 * @param name
	 *            the database name
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Answers the owner.
	 * 
	 * @return the owner
	 */
	public String getOwner() {
		return owner;
	}

	/**
	 * Sets the owner.
	 * 
	 * @param owner
	 *            the owner
	 */
	public void setOwner(String owner) {
		this.owner = owner;
	}

	/**
	 * Answers the copyright string.
	 * 
	 * @return the copyright string
	 */
	public static String getCOPYRIGHT() {
		return COPYRIGHT;
	}

	/**
	 * Answers the product part number.
	 * 
	 * @return the product part number
	 */
	public String getPartNumber() {
		// Held as text; the client fills it from the service value's toString.
		return partNumber;
	}

	/**
	 * Sets the product part number.
	 * 
	 * @param partNumber
	 *            the product part number
	 */
	public void setPartNumber(String partNumber) {
		this.partNumber = partNumber;
	}

}
