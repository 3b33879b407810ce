package com.ibm.nex.jaxb.security;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for AccessControlList complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="AccessControlList">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="desc" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="owner" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="objtype" type="{}ACLObjectType"/>
 *         &lt;element name="acd" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="ace" type="{}AccessControlListACE" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *       &lt;attribute name="id" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="ver" type="{http://www.w3.org/2001/XMLSchema}decimal" default="1.0" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AccessControlList", propOrder = { "desc", "owner", "objtype",
		"acd", "ace" })
public class AccessControlList {

	protected String desc;
	// Required elements are enforced only when validating against the schema; the setters accept
	// null.
	@XmlElement(required = true)
	protected String owner;
	@XmlElement(required = true)
	protected ACLObjectType objtype;
	@XmlElement(required = true)
	protected String acd;
	@XmlElement(required = true)
	protected List<AccessControlListACE> ace;
	// id has no default here, so getId returns null when the attribute is absent.
	@XmlAttribute(name = "id")
	protected String id;
	// Held as a String although the schema types it as decimal, so values like "1" and "1.0" are
	// not treated as equal.
	@XmlAttribute(name = "ver")
	protected String ver;

	/**
	 * Gets the value of the desc property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getDesc() {
		return desc;
	}

	/**
	 * Sets the value of the desc property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setDesc(String value) {
		this.desc = value;
	}

	/**
	 * Gets the value of the owner property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getOwner() {
		return owner;
	}

	/**
	 * Sets the value of the owner property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setOwner(String value) {
		this.owner = value;
	}

	/**
	 * Gets the value of the objtype property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link ACLObjectType }
	 *     
	 */
	public ACLObjectType getObjtype() {
		return objtype;
	}

	/**
	 * Sets the value of the objtype property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link ACLObjectType }
	 *     
	 */
	public void setObjtype(ACLObjectType value) {
		this.objtype = value;
	}

	/**
	 * Gets the value of the acd property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getAcd() {
		return acd;
	}

	/**
	 * Sets the value of the acd property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setAcd(String value) {
		this.acd = value;
	}

	/**
	 * Gets the value of the ace property.
	 * 
	 * <p>This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for the ace property.
	 * 
	 * <p>For example, to add a new item, do as follows:
	 * <pre>
	 *    getAce().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>Objects of the following type(s) are allowed in the list
	 * {@link AccessControlListACE }
	 * 
	 * 
	 */
	public List<AccessControlListACE> getAce() {
		// Created on first access so callers never see null; a freshly built list stays empty
		// until filled, even though the schema needs at least one ace.
		if (ace == null) {
			ace = new ArrayList<AccessControlListACE>();
		}
		return this.ace;
	}

	/**
	 * Gets the value of the id property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getId() {
		return id;
	}

	/**
	 * Sets the value of the id property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setId(String value) {
		this.id = value;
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
		// When the attribute is absent the schema default "1.0" is reported, but the field stays
		// null, so the attribute is not written on marshalling.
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
