package com.ibm.nex.jaxb.security;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TableColumnACE complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="TableColumnACE">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="name" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="readaccess" type="{}ReadAcessEnum" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="ver" type="{http://www.w3.org/2001/XMLSchema}decimal" default="1.0" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TableColumnACE", propOrder = { "name", "readaccess" })
public class TableColumnACE {

	// Both elements are optional, so name and readaccess may be null after reading.
	protected String name;
	protected ReadAcessEnum readaccess;
	@XmlAttribute(name = "ver")
	protected String ver;

	/**
	 * Gets the value of the name property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getName() {
		return name;
	}

	/**
	 * Sets the value of the name property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setName(String value) {
		this.name = value;
	}

	/**
	 * Gets the value of the readaccess property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link ReadAcessEnum }
	 *     
	 */
	public ReadAcessEnum getReadaccess() {
		return readaccess;
	}

	/**
	 * Sets the value of the readaccess property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link ReadAcessEnum }
	 *     
	 */
	public void setReadaccess(ReadAcessEnum value) {
		this.readaccess = value;
	}

	/**
	 * Gets the value of the ver property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getVer() {
		// Returns "1.0" when unset without writing it back, so the attribute stays absent on
		// output.
		if (ver == null) {
			return "1.0";
		} else {
			return ver;
		}
	}

	/**
	 * Sets the value of the ver property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setVer(String value) {
		this.ver = value;
	}

}
