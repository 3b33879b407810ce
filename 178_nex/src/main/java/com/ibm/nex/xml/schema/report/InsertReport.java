package com.ibm.nex.xml.schema.report;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for InsertReport complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InsertReport", propOrder = { "summary", "entities",
		"fileAttachments" })
public class InsertReport extends TargetActionReport {

	// These three are required elements written in propOrder order after any elements inherited
	// from TargetActionReport.
	@XmlElement(required = true)
	protected InsertReportSummary summary;
	@XmlElement(required = true)
	protected InsertEntityCollection entities;
	// Required by schema, but still null if the input omitted the element.
	@XmlElement(required = true)
	protected ProcessedOrNotEnum fileAttachments;

	/**
	 * Gets the value of the summary property.
	 * 
	 * @return possible object is {@link InsertReportSummary }
	 * 
	 */
	public InsertReportSummary getSummary() {
		return summary;
	}

	/**
	 * Sets the value of the summary property.
	 * 
	 * @param value
	 *            allowed object is {@link InsertReportSummary }
	 * 
	 */
	public void setSummary(InsertReportSummary value) {
		this.summary = value;
	}

	/**
	 * Gets the value of the entities property.
	 * 
	 * @return possible object is {@link InsertEntityCollection }
	 * 
	 */
	public InsertEntityCollection getEntities() {
		return entities;
	}

	/**
	 * Sets the value of the entities property.
	 * 
	 * @param value
	 *            allowed object is {@link InsertEntityCollection }
	 * 
	 */
	public void setEntities(InsertEntityCollection value) {
		this.entities = value;
	}

	/**
	 * Gets the value of the fileAttachments property.
	 * 
	 * @return possible object is {@link ProcessedOrNotEnum }
	 * 
	 */
	public ProcessedOrNotEnum getFileAttachments() {
		return fileAttachments;
	}

	/**
	 * Sets the value of the fileAttachments property.
	 * 
	 * @param value
	 *            allowed object is {@link ProcessedOrNotEnum }
	 * 
	 */
	public void setFileAttachments(ProcessedOrNotEnum value) {
		this.fileAttachments = value;
	}

}
