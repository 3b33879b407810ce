package com.ibm.nex.xml.schema.report;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for BaseReportSummary complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="BaseReportSummary"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;attribute name="totalTables" use="required" type="{http://www.w3.org/2001/XMLSchema}long" /&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BaseReportSummary")
@XmlSeeAlso( { InsertReportSummary.class, DeleteReportSummary.class,
		ExtractReportSummary.class, LoadReportSummary.class })
public abstract class BaseReportSummary {

	// Primitive long because the attribute is required: an unset summary reports and writes 0
	// tables.
	@XmlAttribute(name = "totalTables", required = true)
	protected long totalTables;

	/**
	 * Gets the value of the totalTables property.
	 * 
	 */
	public long getTotalTables() {
		// Cannot be null; zero is both the default and a legal count.
		return totalTables;
	}

	/**
	 * Sets the value of the totalTables property.
	 * 
	 */
	public void setTotalTables(long value) {
		this.totalTables = value;
	}

}
