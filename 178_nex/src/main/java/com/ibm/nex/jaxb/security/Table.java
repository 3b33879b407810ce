package com.ibm.nex.jaxb.security;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Table complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="Table">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="name" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="type" type="{}ACL"/>
 *         &lt;element name="ace" type="{}TableColumnACE" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="col" type="{}Column" maxOccurs="unbounded" minOccurs="0"/>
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
@XmlType(name = "Table", propOrder = { "name", "type", "ace", "col" })
public class Table {

	// name and type must be present for schema validity but are not checked on set.
	@XmlElement(required = true)
	protected String name;
	@XmlElement(required = true)
	protected AccessControlListEnum type;
	// Table-level ace entries are kept apart from each Column's own ace list; the two are never
	// merged here.
	protected List<TableColumnACE> ace;
	protected List<Column> col;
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
	 * Gets the value of the type property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link AccessControlListEnum }
	 *     
	 */
	public AccessControlListEnum getType() {
		return type;
	}

	/**
	 * Sets the value of the type property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link AccessControlListEnum }
	 *     
	 */
	public void setType(AccessControlListEnum value) {
		this.type = value;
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
	 * {@link TableColumnACE }
	 * 
	 * 
	 */
	public List<TableColumnACE> getAce() {
		// Lazily created live list; removing items from it removes them from the table.
		if (ace == null) {
			ace = new ArrayList<TableColumnACE>();
		}
		return this.ace;
	}

	/**
	 * Gets the value of the col property.
	 * 
	 * <p>This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for the col property.
	 * 
	 * <p>For example, to add a new item, do as follows:
	 * <pre>
	 *    getCol().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>Objects of the following type(s) are allowed in the list
	 * {@link Column }
	 * 
	 * 
	 */
	public List<Column> getCol() {
		// Columns keep the order they are added in, and that order is the one marshalled.
		if (col == null) {
			col = new ArrayList<Column>();
		}
		return this.col;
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
		// The default "1.0" is reported but not stored.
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
