package com.ibm.nex.xml.schema.report;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for BaseReportStatistics complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="BaseReportStatistics"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;attribute name="name" use="required" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *       &lt;attribute name="vendor" use="required" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *       &lt;attribute name="version" use="required" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *       &lt;attribute name="columnCount" type="{http://www.w3.org/2001/XMLSchema}integer" /&gt;
 *       &lt;attribute name="cycle" type="{http://www.w3.org/2001/XMLSchema}boolean" /&gt;
 *       &lt;attribute name="lobColumns" type="{http://www.w3.org/2001/XMLSchema}boolean" /&gt;
 *       &lt;attribute name="rowLength" type="{http://www.w3.org/2001/XMLSchema}integer" /&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BaseReportStatistics")
@XmlSeeAlso( { DeleteReportStatistics.class, ExtractReportStatistics.class })
public class BaseReportStatistics {

	// The three string attributes are required by the schema but may still be null until set.
	@XmlAttribute(name = "name", required = true)
	protected String name;
	@XmlAttribute(name = "vendor", required = true)
	protected String vendor;
	@XmlAttribute(name = "version", required = true)
	protected String version;
	// Optional numeric and boolean attributes use wrapper types so null means absent.
	@XmlAttribute(name = "columnCount")
	protected Integer columnCount;
	@XmlAttribute(name = "cycle")
	protected Boolean cycle;
	@XmlAttribute(name = "lobColumns")
	protected Boolean lobColumns;
	@XmlAttribute(name = "rowLength")
	protected Integer rowLength;

	/**
	 * Gets the value of the name property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getName() {
		return name;
	}

	/**
	 * Sets the value of the name property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setName(String value) {
		this.name = value;
	}

	/**
	 * Gets the value of the vendor property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getVendor() {
		return vendor;
	}

	/**
	 * Sets the value of the vendor property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setVendor(String value) {
		this.vendor = value;
	}

	/**
	 * Gets the value of the version property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getVersion() {
		return version;
	}

	/**
	 * Sets the value of the version property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setVersion(String value) {
		this.version = value;
	}

	/**
	 * Gets the value of the columnCount property.
	 * 
	 * @return possible object is {@link Integer }
	 * 
	 */
	public Integer getColumnCount() {
		return columnCount;
	}

	/**
	 * Sets the value of the columnCount property.
	 * 
	 * @param value
	 *            allowed object is {@link Integer }
	 * 
	 */
	public void setColumnCount(Integer value) {
		this.columnCount = value;
	}

	/**
	 * Gets the value of the cycle property.
	 * 
	 * @return possible object is {@link Boolean }
	 * 
	 */
	public Boolean isCycle() {
		// Returns a Boolean that may be null, unlike isIsLocalRequest in BaseReport which maps
		// null to false.
		return cycle;
	}

	/**
	 * Sets the value of the cycle property.
	 * 
	 * @param value
	 *            allowed object is {@link Boolean }
	 * 
	 */
	public void setCycle(Boolean value) {
		this.cycle = value;
	}

	/**
	 * Gets the value of the lobColumns property.
	 * 
	 * @return possible object is {@link Boolean }
	 * 
	 */
	public Boolean isLobColumns() {
		// Null here means lobColumns was not given, not that there are no LOB columns.
		return lobColumns;
	}

	/**
	 * Sets the value of the lobColumns property.
	 * 
	 * @param value
	 *            allowed object is {@link Boolean }
	 * 
	 */
	public void setLobColumns(Boolean value) {
		this.lobColumns = value;
	}

	/**
	 * Gets the value of the rowLength property.
	 * 
	 * @return possible object is {@link Integer }
	 * 
	 */
	public Integer getRowLength() {
		return rowLength;
	}

	/**
	 * Sets the value of the rowLength property.
	 * 
	 * @param value
	 *            allowed object is {@link Integer }
	 * 
	 */
	public void setRowLength(Integer value) {
		this.rowLength = value;
	}

}
