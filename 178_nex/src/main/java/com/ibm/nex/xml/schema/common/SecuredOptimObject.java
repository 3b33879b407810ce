package com.ibm.nex.xml.schema.common;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * Abstract base type for OPTIM Objects that can be secured
 * 
 * <p>
 * Java class for SecuredOptimObject complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * <p>
 * 
 * <pre>
 * &lt;complexType name="SecuredOptimObject"&gt;
 *   &lt;complexContent&gt;
 *     &lt;extension base="OptimObject"&gt;
 *       &lt;attribute name="secured" use="required" type="{http://www.w3.org/2001/XMLSchema}boolean" /&gt;
 *     &lt;/extension&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SecuredOptimObject")
@XmlSeeAlso({ ColumnMap.class, StorageProfileType.class, RequestObject.class,
		TableMap.class, AccessDefinitionType.class })
public abstract class SecuredOptimObject extends OptimObject {

	// Primitive because the attribute is required: a new object reads false and writes
	// secured="false" until it is set.
	@XmlAttribute(name = "secured", required = true)
	protected boolean secured;

	/**
	 * Gets the value of the secured property.
	 * 
	 */
	public boolean isSecured() {
		// Returns false both when the input said false and when the object was built in code
		// without a setter call.
		return secured;
	}

	/**
	 * Sets the value of the secured property.
	 * 
	 */
	public void setSecured(boolean value) {
		this.secured = value;
	}

}
