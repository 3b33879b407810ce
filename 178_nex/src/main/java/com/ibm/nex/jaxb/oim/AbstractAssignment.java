package com.ibm.nex.jaxb.oim;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for AbstractAssignment complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AbstractAssignment", namespace = "http://www.ibm.com/nex/ecore/2.2.3/oim")
@XmlSeeAlso({ ObjectAssignment.class, TableAssignment.class,
		ColumnAssignment.class, DirectoryMapAssignment.class })
public abstract class AbstractAssignment extends OIMObject {

	@XmlAttribute(name = "left")
	protected String left;
	@XmlAttribute(name = "right")
	protected String right;

	/**
	 * Gets the value of the left property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getLeft() {
		// Fields are bound directly by JAXB under XmlAccessType.FIELD, so this getter is not used
		// while reading or writing XML. It returns null when the "left" attribute was absent.
		return left;
	}

	/**
	 * Sets the value of the left property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setLeft(String value) {
		// Passing null clears the value, and the "left" attribute is then left out when the object
		// is written.
		this.left = value;
	}

	/**
	 * Gets the value of the right property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getRight() {
		// This returns null when the "right" attribute was absent from the input.
		return right;
	}

	/**
	 * Sets the value of the right property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setRight(String value) {
		this.right = value;
	}

}
