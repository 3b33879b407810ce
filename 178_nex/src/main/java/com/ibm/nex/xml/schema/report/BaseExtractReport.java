package com.ibm.nex.xml.schema.report;

import com.ibm.nex.xml.schema.common.AccessDefinitionType;
import com.ibm.nex.xml.schema.common.ExtendedObjectTypeStatusCollection;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for BaseExtractReport complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="BaseExtractReport"&gt;
 *   &lt;complexContent&gt;
 *     &lt;extension base="BaseReport"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="accessDefinition" type="AccessDefinitionType" minOccurs="0"/&gt;
 *         &lt;element name="localAccessDefinition" type="{http://www.w3.org/2001/XMLSchema}string" default="LOCAL"/&gt;
 *         &lt;element name="extendedObjectTypes" type="ExtendedObjectTypeStatusCollection"/&gt;
 *         &lt;element name="entities" type="ExtractReportEntityCollection"/&gt;
 *         &lt;element name="relationships" type="RelationshipCollection"/&gt;
 *         &lt;element name="statistics" type="ExtractReportStatisticsCollection"/&gt;
 *         &lt;element name="fileAttachments" type="ProcessedOrNotEnum"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/extension&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BaseExtractReport", propOrder = { "accessDefinition",
		"localAccessDefinition", "extendedObjectTypes", "entities",
		"relationships", "statistics", "fileAttachments" })
@XmlSeeAlso( { ArchiveReport.class, ExtractReport.class })
public abstract class BaseExtractReport extends BaseReport {

	// The only optional element in the sequence, so null here marshals as no accessDefinition
	// element.
	protected AccessDefinitionType accessDefinition;
	// The default "LOCAL" applies only when the element is present but empty; the field itself
	// stays null when the element is missing or nothing was set.
	@XmlElement(defaultValue = "LOCAL")
	protected String localAccessDefinition;
	// Required elements are not enforced on set, so leaving any of these null produces XML that
	// fails the schema.
	@XmlElement(required = true)
	protected ExtendedObjectTypeStatusCollection extendedObjectTypes;
	@XmlElement(required = true)
	protected ExtractReportEntityCollection entities;
	@XmlElement(required = true)
	protected RelationshipCollection relationships;
	@XmlElement(required = true)
	protected ExtractReportStatisticsCollection statistics;
	// Required enum element; null omits it on marshalling.
	@XmlElement(required = true)
	protected ProcessedOrNotEnum fileAttachments;

	/**
	 * Gets the value of the accessDefinition property.
	 * 
	 * @return possible object is {@link AccessDefinitionType }
	 * 
	 */
	public AccessDefinitionType getAccessDefinition() {
		return accessDefinition;
	}

	/**
	 * Sets the value of the accessDefinition property.
	 * 
	 * @param value
	 *            allowed object is {@link AccessDefinitionType }
	 * 
	 */
	public void setAccessDefinition(AccessDefinitionType value) {
		this.accessDefinition = value;
	}

	/**
	 * Gets the value of the localAccessDefinition property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getLocalAccessDefinition() {
		// Does not substitute "LOCAL" for null; callers wanting the default must apply it
		// themselves.
		return localAccessDefinition;
	}

	/**
	 * Sets the value of the localAccessDefinition property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setLocalAccessDefinition(String value) {
		this.localAccessDefinition = value;
	}

	/**
	 * Gets the value of the extendedObjectTypes property.
	 * 
	 * @return possible object is {@link ExtendedObjectTypeStatusCollection }
	 * 
	 */
	public ExtendedObjectTypeStatusCollection getExtendedObjectTypes() {
		return extendedObjectTypes;
	}

	/**
	 * Sets the value of the extendedObjectTypes property.
	 * 
	 * @param value
	 *            allowed object is {@link ExtendedObjectTypeStatusCollection }
	 * 
	 */
	public void setExtendedObjectTypes(ExtendedObjectTypeStatusCollection value) {
		this.extendedObjectTypes = value;
	}

	/**
	 * Gets the value of the entities property.
	 * 
	 * @return possible object is {@link ExtractReportEntityCollection }
	 * 
	 */
	public ExtractReportEntityCollection getEntities() {
		return entities;
	}

	/**
	 * Sets the value of the entities property.
	 * 
	 * @param value
	 *            allowed object is {@link ExtractReportEntityCollection }
	 * 
	 */
	public void setEntities(ExtractReportEntityCollection value) {
		this.entities = value;
	}

	/**
	 * Gets the value of the relationships property.
	 * 
	 * @return possible object is {@link RelationshipCollection }
	 * 
	 */
	public RelationshipCollection getRelationships() {
		return relationships;
	}

	/**
	 * Sets the value of the relationships property.
	 * 
	 * @param value
	 *            allowed object is {@link RelationshipCollection }
	 * 
	 */
	public void setRelationships(RelationshipCollection value) {
		this.relationships = value;
	}

	/**
	 * Gets the value of the statistics property.
	 * 
	 * @return possible object is {@link ExtractReportStatisticsCollection }
	 * 
	 */
	public ExtractReportStatisticsCollection getStatistics() {
		return statistics;
	}

	/**
	 * Sets the value of the statistics property.
	 * 
	 * @param value
	 *            allowed object is {@link ExtractReportStatisticsCollection }
	 * 
	 */
	public void setStatistics(ExtractReportStatisticsCollection value) {
		this.statistics = value;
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
