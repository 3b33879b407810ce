/*
 * JAXB bean describing one database, bound to a "database" element whose children follow the
 * propOrder sequence. Field access lets JAXB read and write the fields directly, so the getters
 * and setters are plain and check nothing.
 */
package com.ibm.nex.rest.client.idssql.jaxb;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * The information of a database.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "name", "owner", "createdDate", "partNumber", "isLogging", "isAnsi", "isNls", "isCaseInsensitive" })
@XmlRootElement(name = "database")
public class Database {

	protected String name;
	protected String owner;
	// Marshalled as an XML Schema dateTime value rather than through JAXB's default mapping for
	// the calendar type.
	@XmlSchemaType(name = "dateTime")
	protected XMLGregorianCalendar createdDate;
	// Held as a BigInteger, so the value has no fixed upper bound and stays null when the element
	// is absent.
	protected BigInteger partNumber;
	// The four flags are primitive booleans, so a flag that was never set reads as false. Their
	// getters take the "isIs..." form because the field names already begin with "is".
	protected boolean isLogging;
	protected boolean isAnsi;
	protected boolean isNls;
	protected boolean isCaseInsensitive;

	public String getName() {
		return name;
	}

	public void setName(String value) {
		this.name = value;
	}

	public String getOwner() {
		return owner;
	}

	public void setOwner(String value) {
		this.owner = value;
	}

	public XMLGregorianCalendar getCreatedDate() {
		return createdDate;
	}

	public void setCreatedDate(XMLGregorianCalendar value) {
		this.createdDate = value;
	}

	public BigInteger getPartNumber() {
		return partNumber;
	}

	public void setPartNumber(BigInteger value) {
		this.partNumber = value;
	}

	public boolean isIsLogging() {
		return isLogging;
	}

	public void setIsLogging(boolean value) {
		this.isLogging = value;
	}

	public boolean isIsAnsi() {
		return isAnsi;
	}

	public void setIsAnsi(boolean value) {
		this.isAnsi = value;
	}

	public boolean isIsNls() {
		return isNls;
	}

	public void setIsNls(boolean value) {
		this.isNls = value;
	}

	public boolean isIsCaseInsensitive() {
		return isCaseInsensitive;
	}

	public void setIsCaseInsensitive(boolean value) {
		this.isCaseInsensitive = value;
	}
}
