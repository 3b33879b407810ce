package com.ibm.nex.xml.schema.common;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>
 * Java class for OptimIndexFile complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="OptimIndexFile"&gt;
 *   &lt;complexContent&gt;
 *     &lt;extension base="FileBaseType"&gt;
 *       &lt;attribute name="createdBy" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *       &lt;attribute name="creationDate" type="{http://www.w3.org/2001/XMLSchema}dateTime" /&gt;
 *       &lt;attribute name="encrypted" use="required" type="{http://www.w3.org/2001/XMLSchema}boolean" /&gt;
 *       &lt;attribute name="compressed" use="required" type="{http://www.w3.org/2001/XMLSchema}boolean" /&gt;
 *       &lt;attribute name="percentageOfData" type="{http://www.w3.org/2001/XMLSchema}double" /&gt;
 *     &lt;/extension&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OptimIndexFile")
public class OptimIndexFile extends FileBaseType {

	/**
	 * The optional attributes use object types so that an absent attribute reads back as null
	 * rather than a default.
	 */
	@XmlAttribute(name = "createdBy")
	protected String createdBy;
	@XmlAttribute(name = "creationDate")
	protected XMLGregorianCalendar creationDate;
	/**
	 * Required booleans are primitives, so an unset value marshals as false and never as absent.
	 */
	@XmlAttribute(name = "encrypted", required = true)
	protected boolean encrypted;
	@XmlAttribute(name = "compressed", required = true)
	protected boolean compressed;
	/**
	 * Nullable, so a missing percentage can be told apart from an explicit 0.0; the schema puts no
	 * range on it.
	 */
	@XmlAttribute(name = "percentageOfData")
	protected Double percentageOfData;

	/**
	 * Gets the value of the createdBy property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCreatedBy() {
		// Returns null when the attribute was absent from the input.
		return createdBy;
	}

	/**
	 * Sets the value of the createdBy property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setCreatedBy(String value) {
		this.createdBy = value;
	}

	/**
	 * Gets the value of the creationDate property.
	 * 
	 * @return possible object is {@link XMLGregorianCalendar }
	 * 
	 */
	public XMLGregorianCalendar getCreationDate() {
		return creationDate;
	}

	/**
	 * Sets the value of the creationDate property.
	 * 
	 * @param value
	 *            allowed object is {@link XMLGregorianCalendar }
	 * 
	 */
	public void setCreationDate(XMLGregorianCalendar value) {
		// The calendar is stored as given, so later changes the caller makes to it show up here
		// too.
		this.creationDate = value;
	}

	/**
	 * Gets the value of the encrypted property.
	 * 
	 */
	public boolean isEncrypted() {
		return encrypted;
	}

	/**
	 * Sets the value of the encrypted property.
	 * 
	 */
	public void setEncrypted(boolean value) {
		this.encrypted = value;
	}

	/**
	 * Gets the value of the compressed property.
	 * 
	 */
	public boolean isCompressed() {
		return compressed;
	}

	/**
	 * Sets the value of the compressed property.
	 * 
	 */
	public void setCompressed(boolean value) {
		this.compressed = value;
	}

	/**
	 * Gets the value of the percentageOfData property.
	 * 
	 * @return possible object is {@link Double }
	 * 
	 */
	public Double getPercentageOfData() {
		return percentageOfData;
	}

	/**
	 * Sets the value of the percentageOfData property.
	 * 
	 * @param value
	 *            allowed object is {@link Double }
	 * 
	 */
	public void setPercentageOfData(Double value) {
		this.percentageOfData = value;
	}

}
