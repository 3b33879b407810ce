package com.ibm.nex.xml.schema.report;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for ImpactAnalysis complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ImpactAnalysis", propOrder = { "type", "status" })
public class ImpactAnalysis {

	// Both elements are required in the schema, but unmarshalling does not enforce that, so either
	// may be null.
	@XmlElement(required = true)
	protected ImpactAnalysisType type;
	@XmlElement(required = true)
	protected ImpactAnalysisStatus status;
	// Attributes are optional by default, so name may be null.
	@XmlAttribute(name = "name")
	protected String name;
	// Long rather than long, so a missing attribute reads as null instead of 0; unboxing it
	// without a null check throws NullPointerException.
	@XmlAttribute(name = "storageSavings")
	protected Long storageSavings;

	/**
	 * Gets the value of the type property.
	 * 
	 * @return possible object is {@link ImpactAnalysisType }
	 * 
	 */
	public ImpactAnalysisType getType() {
		return type;
	}

	/**
	 * Sets the value of the type property.
	 * 
	 * @param value
	 *            allowed object is {@link ImpactAnalysisType }
	 * 
	 */
	public void setType(ImpactAnalysisType value) {
		this.type = value;
	}

	/**
	 * Gets the value of the status property.
	 * 
	 * @return possible object is {@link ImpactAnalysisStatus }
	 * 
	 */
	public ImpactAnalysisStatus getStatus() {
		return status;
	}

	/**
	 * Sets the value of the status property.
	 * 
	 * @param value
	 *            allowed object is {@link ImpactAnalysisStatus }
	 * 
	 */
	public void setStatus(ImpactAnalysisStatus value) {
		this.status = value;
	}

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
	 * Gets the value of the storageSavings property.
	 * 
	 * @return possible object is {@link Long }
	 * 
	 */
	public Long getStorageSavings() {
		// May return null when the attribute was absent from the input.
		return storageSavings;
	}

	/**
	 * Sets the value of the storageSavings property.
	 * 
	 * @param value
	 *            allowed object is {@link Long }
	 * 
	 */
	public void setStorageSavings(Long value) {
		this.storageSavings = value;
	}

}
