package com.ibm.nex.core.rest.resource.jaxb;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * <p>
 * Java class for anonymous complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;simpleContent>
 *     &lt;extension base="&lt;http://www.w3.org/2001/XMLSchema>integer">
 *       &lt;attribute name="foo" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="bar" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="baz" type="{http://www.w3.org/2001/XMLSchema}int" />
 *     &lt;/extension>
 *   &lt;/simpleContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "value" })
@XmlRootElement(name = "dynamo")
public class Dynamo {

	// XmlValue maps the element's text content to this field, and a class with an XmlValue field
	// may carry only attributes besides it. BigInteger holds xs:integer without overflow, so text
	// such as 123456789 fits at any size.
	@XmlValue
	protected BigInteger value;
	// The three attributes are optional, so each is left null when absent on the element. That is
	// why they use wrapper types rather than primitives.
	@XmlAttribute
	protected String foo;
	@XmlAttribute
	protected Boolean bar;
	@XmlAttribute
	protected Integer baz;

	/**
	 * Gets the value of the value property.
	 * 
	 * @return possible object is {@link BigInteger }
	 * 
	 */
	public BigInteger getValue() {
		return value;
	}

	/**
	 * Sets the value of the value property.
	 * 
	 * @param value allowed object is {@link BigInteger }
	 * 
	 */
	public void setValue(BigInteger value) {
		this.value = value;
	}

	/**
	 * Gets the value of the foo property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getFoo() {
		return foo;
	}

	/**
	 * Sets the value of the foo property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setFoo(String value) {
		this.foo = value;
	}

	/**
	 * Gets the value of the bar property.
	 * 
	 * @return possible object is {@link Boolean }
	 * 
	 */
	public Boolean isBar() {
		// This returns Boolean rather than boolean, so null means the attribute was absent.
		// Unboxing it without a check throws NullPointerException.
		return bar;
	}

	/**
	 * Sets the value of the bar property.
	 * 
	 * @param value allowed object is {@link Boolean }
	 * 
	 */
	public void setBar(Boolean value) {
		this.bar = value;
	}

	/**
	 * Gets the value of the baz property.
	 * 
	 * @return possible object is {@link Integer }
	 * 
	 */
	public Integer getBaz() {
		return baz;
	}

	/**
	 * Sets the value of the baz property.
	 * 
	 * @param value allowed object is {@link Integer }
	 * 
	 */
	public void setBaz(Integer value) {
		this.baz = value;
	}

}
