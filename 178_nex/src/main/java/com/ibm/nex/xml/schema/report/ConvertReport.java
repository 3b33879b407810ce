package com.ibm.nex.xml.schema.report;

import com.ibm.nex.xml.schema.common.ConvertOutputFile;
import com.ibm.nex.xml.schema.common.InputFile;
import com.ibm.nex.xml.schema.common.OptimControlFile;
import com.ibm.nex.xml.schema.common.TableMap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for ConvertReport complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ConvertReport", propOrder = { "file", "destinationFile",
		"controlFile", "summary", "entities", "joinControl", "fileAttachments",
		"tableMap", "localTableMap", "dataMaskStatistics" })
public class ConvertReport extends BaseReport {

	// JAXB does not enforce required at unmarshal time, so every required field here may still be
	// null when read from incomplete input.
	@XmlElement(required = true)
	protected InputFile file;
	@XmlElement(required = true)
	protected ConvertOutputFile destinationFile;
	@XmlElement(required = true)
	protected OptimControlFile controlFile;
	@XmlElement(required = true)
	protected ConvertReportSummary summary;
	@XmlElement(required = true)
	protected ConvertEntityCollection entities;
	@XmlElement(required = true)
	protected SourceTableCollection joinControl;
	// Element order on output follows propOrder on the class, not the order of these declarations;
	// keep the two in step when adding or moving a field.
	@XmlElement(required = true)
	protected ProcessedOrNotEnum fileAttachments;
	// tableMap and localTableMap are both optional and may both be null; nothing in this class
	// makes them exclusive.
	protected TableMap tableMap;
	// "LOCAL" is filled in only for an empty element; a missing element leaves null.
	@XmlElement(defaultValue = "LOCAL")
	protected String localTableMap;
	// Optional; null whenever the report has no data mask statistics element.
	protected DataMaskStatistics dataMaskStatistics;

	/**
	 * Gets the value of the file property.
	 * 
	 * @return possible object is {@link InputFile }
	 * 
	 */
	public InputFile getFile() {
		return file;
	}

	/**
	 * Sets the value of the file property.
	 * 
	 * @param value
	 *            allowed object is {@link InputFile }
	 * 
	 */
	public void setFile(InputFile value) {
		this.file = value;
	}

	/**
	 * Gets the value of the destinationFile property.
	 * 
	 * @return possible object is {@link ConvertOutputFile }
	 * 
	 */
	public ConvertOutputFile getDestinationFile() {
		return destinationFile;
	}

	/**
	 * Sets the value of the destinationFile property.
	 * 
	 * @param value
	 *            allowed object is {@link ConvertOutputFile }
	 * 
	 */
	public void setDestinationFile(ConvertOutputFile value) {
		this.destinationFile = value;
	}

	/**
	 * Gets the value of the controlFile property.
	 * 
	 * @return possible object is {@link OptimControlFile }
	 * 
	 */
	public OptimControlFile getControlFile() {
		return controlFile;
	}

	/**
	 * Sets the value of the controlFile property.
	 * 
	 * @param value
	 *            allowed object is {@link OptimControlFile }
	 * 
	 */
	public void setControlFile(OptimControlFile value) {
		this.controlFile = value;
	}

	/**
	 * Gets the value of the summary property.
	 * 
	 * @return possible object is {@link ConvertReportSummary }
	 * 
	 */
	public ConvertReportSummary getSummary() {
		return summary;
	}

	/**
	 * Sets the value of the summary property.
	 * 
	 * @param value
	 *            allowed object is {@link ConvertReportSummary }
	 * 
	 */
	public void setSummary(ConvertReportSummary value) {
		this.summary = value;
	}

	/**
	 * Gets the value of the entities property.
	 * 
	 * @return possible object is {@link ConvertEntityCollection }
	 * 
	 */
	public ConvertEntityCollection getEntities() {
		return entities;
	}

	/**
	 * Sets the value of the entities property.
	 * 
	 * @param value
	 *            allowed object is {@link ConvertEntityCollection }
	 * 
	 */
	public void setEntities(ConvertEntityCollection value) {
		this.entities = value;
	}

	/**
	 * Gets the value of the joinControl property.
	 * 
	 * @return possible object is {@link SourceTableCollection }
	 * 
	 */
	public SourceTableCollection getJoinControl() {
		return joinControl;
	}

	/**
	 * Sets the value of the joinControl property.
	 * 
	 * @param value
	 *            allowed object is {@link SourceTableCollection }
	 * 
	 */
	public void setJoinControl(SourceTableCollection value) {
		this.joinControl = value;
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

	/**
	 * Gets the value of the tableMap property.
	 * 
	 * @return possible object is {@link TableMap }
	 * 
	 */
	public TableMap getTableMap() {
		// May return null, because tableMap is not marked required.
		return tableMap;
	}

	/**
	 * Sets the value of the tableMap property.
	 * 
	 * @param value
	 *            allowed object is {@link TableMap }
	 * 
	 */
	public void setTableMap(TableMap value) {
		this.tableMap = value;
	}

	/**
	 * Gets the value of the localTableMap property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getLocalTableMap() {
		// May return null even though the schema default is "LOCAL", as described at the field.
		return localTableMap;
	}

	/**
	 * Sets the value of the localTableMap property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setLocalTableMap(String value) {
		this.localTableMap = value;
	}

	/**
	 * Gets the value of the dataMaskStatistics property.
	 * 
	 * @return possible object is {@link DataMaskStatistics }
	 * 
	 */
	public DataMaskStatistics getDataMaskStatistics() {
		return dataMaskStatistics;
	}

	/**
	 * Sets the value of the dataMaskStatistics property.
	 * 
	 * @param value
	 *            allowed object is {@link DataMaskStatistics }
	 * 
	 */
	public void setDataMaskStatistics(DataMaskStatistics value) {
		this.dataMaskStatistics = value;
	}

}
