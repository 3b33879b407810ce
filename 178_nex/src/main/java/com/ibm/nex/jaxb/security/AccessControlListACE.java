package com.ibm.nex.jaxb.security;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for AccessControlListACE complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="AccessControlListACE">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="rolename" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="objread" type="{}ACEObjACLEnum" minOccurs="0"/>
 *         &lt;element name="objupdate" type="{}ACEObjACLEnum" minOccurs="0"/>
 *         &lt;element name="objdelete" type="{}ACEObjACLEnum" minOccurs="0"/>
 *         &lt;element name="objexecute" type="{}ACEObjACLEnum" minOccurs="0"/>
 *         &lt;element name="aclread" type="{}ACEObjACLEnum" minOccurs="0"/>
 *         &lt;element name="aclupdate" type="{}ACEObjACLEnum" minOccurs="0"/>
 *         &lt;element name="acldelete" type="{}ACEObjACLEnum" minOccurs="0"/>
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
@XmlType(name = "AccessControlListACE", propOrder = { "rolename", "objread",
		"objupdate", "objdelete", "objexecute", "aclread", "aclupdate",
		"acldelete" })
public class AccessControlListACE {

	// All eight elements are optional, so any of these fields may be null after unmarshalling;
	// null means the element was absent, not a denial or grant.
	protected String rolename;
	protected ACEObjACLEnum objread;
	protected ACEObjACLEnum objupdate;
	protected ACEObjACLEnum objdelete;
	protected ACEObjACLEnum objexecute;
	protected ACEObjACLEnum aclread;
	protected ACEObjACLEnum aclupdate;
	protected ACEObjACLEnum acldelete;
	// Kept as a String, so its decimal form is neither checked nor normalised.
	@XmlAttribute(name = "ver")
	protected String ver;

	/**
	 * Gets the value of the rolename property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getRolename() {
		return rolename;
	}

	/**
	 * Sets the value of the rolename property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setRolename(String value) {
		this.rolename = value;
	}

	/**
	 * Gets the value of the objread property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link ACEObjACLEnum }
	 *     
	 */
	public ACEObjACLEnum getObjread() {
		return objread;
	}

	/**
	 * Sets the value of the objread property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link ACEObjACLEnum }
	 *     
	 */
	public void setObjread(ACEObjACLEnum value) {
		this.objread = value;
	}

	/**
	 * Gets the value of the objupdate property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link ACEObjACLEnum }
	 *     
	 */
	public ACEObjACLEnum getObjupdate() {
		return objupdate;
	}

	/**
	 * Sets the value of the objupdate property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link ACEObjACLEnum }
	 *     
	 */
	public void setObjupdate(ACEObjACLEnum value) {
		this.objupdate = value;
	}

	/**
	 * Gets the value of the objdelete property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link ACEObjACLEnum }
	 *     
	 */
	public ACEObjACLEnum getObjdelete() {
		return objdelete;
	}

	/**
	 * Sets the value of the objdelete property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link ACEObjACLEnum }
	 *     
	 */
	public void setObjdelete(ACEObjACLEnum value) {
		this.objdelete = value;
	}

	/**
	 * Gets the value of the objexecute property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link ACEObjACLEnum }
	 *     
	 */
	public ACEObjACLEnum getObjexecute() {
		return objexecute;
	}

	/**
	 * Sets the value of the objexecute property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link ACEObjACLEnum }
	 *     
	 */
	public void setObjexecute(ACEObjACLEnum value) {
		this.objexecute = value;
	}

	/**
	 * Gets the value of the aclread property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link ACEObjACLEnum }
	 *     
	 */
	public ACEObjACLEnum getAclread() {
		return aclread;
	}

	/**
	 * Sets the value of the aclread property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link ACEObjACLEnum }
	 *     
	 */
	public void setAclread(ACEObjACLEnum value) {
		this.aclread = value;
	}

	/**
	 * Gets the value of the aclupdate property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link ACEObjACLEnum }
	 *     
	 */
	public ACEObjACLEnum getAclupdate() {
		return aclupdate;
	}

	/**
	 * Sets the value of the aclupdate property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link ACEObjACLEnum }
	 *     
	 */
	public void setAclupdate(ACEObjACLEnum value) {
		this.aclupdate = value;
	}

	/**
	 * Gets the value of the acldelete property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link ACEObjACLEnum }
	 *     
	 */
	public ACEObjACLEnum getAcldelete() {
		return acldelete;
	}

	/**
	 * Sets the value of the acldelete property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link ACEObjACLEnum }
	 *     
	 */
	public void setAcldelete(ACEObjACLEnum value) {
		this.acldelete = value;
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
		// Returns the schema default "1.0" when unset without storing it, so setVer(null) restores
		// the default reading.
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
