package com.ibm.nex.xml.schema.common;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for StorageProfileType complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="StorageProfileType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;extension base="SecuredOptimObject"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="RelativeToCurrentDate" type="RelativeToCurrentDatePolicy" minOccurs="0"/&gt;
 *         &lt;element name="RelativeToArchiveDate" type="RelativeToArchiveDatePolicy" minOccurs="0"/&gt;
 *         &lt;element name="RelativeToLiteralDate" type="RelativeToLiteralDatePolicy" minOccurs="0"/&gt;
 *         &lt;element name="RelativeToHighestDateInDataModel" type="RelativeToHighestDateInDataModelPolicy" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *       &lt;attribute name="storageType" use="required" type="StorageType" /&gt;
 *     &lt;/extension&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "StorageProfileType", propOrder = { "relativeToCurrentDate",
		"relativeToArchiveDate", "relativeToLiteralDate",
		"relativeToHighestDateInDataModel" })
public class StorageProfileType extends SecuredOptimObject {

	// propOrder fixes the four policy elements in schema sequence order, so reordering these
	// fields does not change the XML but renaming them breaks propOrder.
	@XmlElement(name = "RelativeToCurrentDate")
	protected RelativeToCurrentDatePolicy relativeToCurrentDate;
	// Each policy element is optional; any mix of them, including none, may be null at once.
	@XmlElement(name = "RelativeToArchiveDate")
	protected RelativeToArchiveDatePolicy relativeToArchiveDate;
	@XmlElement(name = "RelativeToLiteralDate")
	protected RelativeToLiteralDatePolicy relativeToLiteralDate;
	@XmlElement(name = "RelativeToHighestDateInDataModel")
	protected RelativeToHighestDateInDataModelPolicy relativeToHighestDateInDataModel;
	// Required by the schema, but nothing here enforces it, so a null storage type marshals with
	// no attribute and output no longer matches the schema.
	@XmlAttribute(name = "storageType", required = true)
	protected StorageType storageType;

	/**
	 * Gets the value of the relativeToCurrentDate property.
	 * 
	 * @return possible object is {@link RelativeToCurrentDatePolicy }
	 * 
	 */
	public RelativeToCurrentDatePolicy getRelativeToCurrentDate() {
		// Null means the RelativeToCurrentDate element was absent.
		return relativeToCurrentDate;
	}

	/**
	 * Sets the value of the relativeToCurrentDate property.
	 * 
	 * @param value
	 *            allowed object is {@link RelativeToCurrentDatePolicy }
	 * 
	 */
	public void setRelativeToCurrentDate(RelativeToCurrentDatePolicy value) {
		this.relativeToCurrentDate = value;
	}

	/**
	 * Gets the value of the relativeToArchiveDate property.
	 * 
	 * @return possible object is {@link RelativeToArchiveDatePolicy }
	 * 
	 */
	public RelativeToArchiveDatePolicy getRelativeToArchiveDate() {
		return relativeToArchiveDate;
	}

	/**
	 * Sets the value of the relativeToArchiveDate property.
	 * 
	 * @param value
	 *            allowed object is {@link RelativeToArchiveDatePolicy }
	 * 
	 */
	public void setRelativeToArchiveDate(RelativeToArchiveDatePolicy value) {
		this.relativeToArchiveDate = value;
	}

	/**
	 * Gets the value of the relativeToLiteralDate property.
	 * 
	 * @return possible object is {@link RelativeToLiteralDatePolicy }
	 * 
	 */
	public RelativeToLiteralDatePolicy getRelativeToLiteralDate() {
		return relativeToLiteralDate;
	}

	/**
	 * Sets the value of the relativeToLiteralDate property.
	 * 
	 * @param value
	 *            allowed object is {@link RelativeToLiteralDatePolicy }
	 * 
	 */
	public void setRelativeToLiteralDate(RelativeToLiteralDatePolicy value) {
		this.relativeToLiteralDate = value;
	}

	/**
	 * Gets the value of the relativeToHighestDateInDataModel property.
	 * 
	 * @return possible object is {@link RelativeToHighestDateInDataModelPolicy
	 *         }
	 * 
	 */
	public RelativeToHighestDateInDataModelPolicy getRelativeToHighestDateInDataModel() {
		return relativeToHighestDateInDataModel;
	}

	/**
	 * Sets the value of the relativeToHighestDateInDataModel property.
	 * 
	 * @param value
	 *            allowed object is
	 *            {@link RelativeToHighestDateInDataModelPolicy }
	 * 
	 */
	public void setRelativeToHighestDateInDataModel(
			RelativeToHighestDateInDataModelPolicy value) {
		this.relativeToHighestDateInDataModel = value;
	}

	/**
	 * Gets the value of the storageType property.
	 * 
	 * @return possible object is {@link StorageType }
	 * 
	 */
	public StorageType getStorageType() {
		// May be null on an object built in code until setStorageType is called.
		return storageType;
	}

	/**
	 * Sets the value of the storageType property.
	 * 
	 * @param value
	 *            allowed object is {@link StorageType }
	 * 
	 */
	public void setStorageType(StorageType value) {
		this.storageType = value;
	}

}
