package com.ibm.nex.xml.schema.report;

import com.ibm.nex.xml.schema.common.ColumnList;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for ColumnMapEntity complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="ColumnMapEntity"&gt;
 *   &lt;complexContent&gt;
 *     &lt;extension base="ReportEntity"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="maskedColumns" type="ColumnList"/&gt;
 *         &lt;element name="unmaskedColumns" type="ColumnList"/&gt;
 *       &lt;/sequence&gt;
 *       &lt;attribute name="totalNumberOfColumns" type="{http://www.w3.org/2001/XMLSchema}integer" /&gt;
 *       &lt;attribute name="numberOfColumnsMasked" type="{http://www.w3.org/2001/XMLSchema}integer" /&gt;
 *       &lt;attribute name="percentDataMasked" type="{http://www.w3.org/2001/XMLSchema}double" /&gt;
 *     &lt;/extension&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ColumnMapEntity", propOrder = { "maskedColumns",
		"unmaskedColumns" })
@XmlSeeAlso( { InsertEntity.class, ConvertEntity.class, LoadEntity.class })
public class ColumnMapEntity extends ReportEntity {

	// Both column lists are required elements, but null is not rejected here.
	@XmlElement(required = true)
	protected ColumnList maskedColumns;
	@XmlElement(required = true)
	protected ColumnList unmaskedColumns;
	// These three counts are optional and independent; nothing keeps numberOfColumnsMasked at or
	// below totalNumberOfColumns or ties them to percentDataMasked.
	@XmlAttribute(name = "totalNumberOfColumns")
	protected Integer totalNumberOfColumns;
	@XmlAttribute(name = "numberOfColumnsMasked")
	protected Integer numberOfColumnsMasked;
	// Stored as given; e.g. 3 of 12 columns masked would be 25.0 only if the producer computes it
	// that way.
	@XmlAttribute(name = "percentDataMasked")
	protected Double percentDataMasked;

	/**
	 * Gets the value of the maskedColumns property.
	 * 
	 * @return possible object is {@link ColumnList }
	 * 
	 */
	public ColumnList getMaskedColumns() {
		return maskedColumns;
	}

	/**
	 * Sets the value of the maskedColumns property.
	 * 
	 * @param value
	 *            allowed object is {@link ColumnList }
	 * 
	 */
	public void setMaskedColumns(ColumnList value) {
		this.maskedColumns = value;
	}

	/**
	 * Gets the value of the unmaskedColumns property.
	 * 
	 * @return possible object is {@link ColumnList }
	 * 
	 */
	public ColumnList getUnmaskedColumns() {
		return unmaskedColumns;
	}

	/**
	 * Sets the value of the unmaskedColumns property.
	 * 
	 * @param value
	 *            allowed object is {@link ColumnList }
	 * 
	 */
	public void setUnmaskedColumns(ColumnList value) {
		this.unmaskedColumns = value;
	}

	/**
	 * Gets the value of the totalNumberOfColumns property.
	 * 
	 * @return possible object is {@link Integer }
	 * 
	 */
	public Integer getTotalNumberOfColumns() {
		return totalNumberOfColumns;
	}

	/**
	 * Sets the value of the totalNumberOfColumns property.
	 * 
	 * @param value
	 *            allowed object is {@link Integer }
	 * 
	 */
	public void setTotalNumberOfColumns(Integer value) {
		this.totalNumberOfColumns = value;
	}

	/**
	 * Gets the value of the numberOfColumnsMasked property.
	 * 
	 * @return possible object is {@link Integer }
	 * 
	 */
	public Integer getNumberOfColumnsMasked() {
		return numberOfColumnsMasked;
	}

	/**
	 * Sets the value of the numberOfColumnsMasked property.
	 * 
	 * @param value
	 *            allowed object is {@link Integer }
	 * 
	 */
	public void setNumberOfColumnsMasked(Integer value) {
		this.numberOfColumnsMasked = value;
	}

	/**
	 * Gets the value of the percentDataMasked property.
	 * 
	 * @return possible object is {@link Double }
	 * 
	 */
	public Double getPercentDataMasked() {
		return percentDataMasked;
	}

	/**
	 * Sets the value of the percentDataMasked property.
	 * 
	 * @param value
	 *            allowed object is {@link Double }
	 * 
	 */
	public void setPercentDataMasked(Double value) {
		this.percentDataMasked = value;
	}

}
