package com.ibm.nex.rest.resource.idsstat.jaxb;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="id" type="{http://www.w3.org/2001/XMLSchema}integer"/>
 *         &lt;element name="key" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="address" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="size" type="{http://www.w3.org/2001/XMLSchema}integer"/>
 *         &lt;element name="overhead" type="{http://www.w3.org/2001/XMLSchema}integer"/>
 *         &lt;element name="classification" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="usedBlocks" type="{http://www.w3.org/2001/XMLSchema}integer"/>
 *         &lt;element name="freeBlocks" type="{http://www.w3.org/2001/XMLSchema}integer"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "id", "key", "address", "size", "overhead",
		"classification", "usedBlocks", "freeBlocks" })
@XmlRootElement(name="segment")
public class Segment {

	// Every element is marked required in the schema. A field left null is omitted from the output
	// rather than rejected.
	@XmlElement(required = true)
	protected BigInteger id;
	@XmlElement(required = true)
	protected String key;
	@XmlElement(required = true)
	protected String address;
	// BigInteger keeps size and overhead unbounded, matching xs:integer. For example, a long of
	// 4294967296 is carried over exactly.
	@XmlElement(required = true)
	protected BigInteger size;
	@XmlElement(required = true)
	protected BigInteger overhead;
	@XmlElement(required = true)
	protected String classification;
	// usedBlocks and freeBlocks come last in propOrder, so renaming either field means updating
	// propOrder as well.
	@XmlElement(required = true)
	protected BigInteger usedBlocks;
	@XmlElement(required = true)
	protected BigInteger freeBlocks;

	/**
	 * Gets the value of the id property.
	 * 
	 * @return possible object is {@link BigInteger }
	 * 
	 */
	public BigInteger getId() {
		return id;
	}

	/**
	 * Sets the value of the id property.
	 * 
	 * @param value
	 *            allowed object is {@link BigInteger }
	 * 
	 */
	public void setId(BigInteger value) {
		this.id = value;
	}

	/**
	 * Gets the value of the key property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getKey() {
		return key;
	}

	/**
	 * Sets the value of the key property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setKey(String value) {
		this.key = value;
	}

	/**
	 * Gets the value of the address property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getAddress() {
		return address;
	}

	/**
	 * Sets the value of the address property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setAddress(String value) {
		this.address = value;
	}

	/**
	 * Gets the value of the size property.
	 * 
	 * @return possible object is {@link BigInteger }
	 * 
	 */
	public BigInteger getSize() {
		return size;
	}

	/**
	 * Sets the value of the size property.
	 * 
	 * @param value
	 *            allowed object is {@link BigInteger }
	 * 
	 */
	public void setSize(BigInteger value) {
		this.size = value;
	}

	/**
	 * Gets the value of the overhead property.
	 * 
	 * @return possible object is {@link BigInteger }
	 * 
	 */
	public BigInteger getOverhead() {
		return overhead;
	}

	/**
	 * Sets the value of the overhead property.
	 * 
	 * @param value
	 *            allowed object is {@link BigInteger }
	 * 
	 */
	public void setOverhead(BigInteger value) {
		this.overhead = value;
	}

	/**
	 * Gets the value of the classification property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getClassification() {
		return classification;
	}

	/**
	 * Sets the value of the classification property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setClassification(String value) {
		this.classification = value;
	}

	/**
	 * Gets the value of the usedBlocks property.
	 * 
	 * @return possible object is {@link BigInteger }
	 * 
	 */
	public BigInteger getUsedBlocks() {
		return usedBlocks;
	}

	/**
	 * Sets the value of the usedBlocks property.
	 * 
	 * @param value
	 *            allowed object is {@link BigInteger }
	 * 
	 */
	public void setUsedBlocks(BigInteger value) {
		this.usedBlocks = value;
	}

	/**
	 * Gets the value of the freeBlocks property.
	 * 
	 * @return possible object is {@link BigInteger }
	 * 
	 */
	public BigInteger getFreeBlocks() {
		return freeBlocks;
	}

	/**
	 * Sets the value of the freeBlocks property.
	 * 
	 * @param value
	 *            allowed object is {@link BigInteger }
	 * 
	 */
	public void setFreeBlocks(BigInteger value) {
		this.freeBlocks = value;
	}

}
