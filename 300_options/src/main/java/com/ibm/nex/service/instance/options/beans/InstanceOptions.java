package com.ibm.nex.service.instance.options.beans;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType>
 *  &lt;sequence>
 *    &lt;element ref="{}Options" maxOccurs="unbounded"/>
 *  &lt;/sequence>
 *  &lt;attribute name="instanceId" type="{http://www.w3.org/2001/XMLSchema}string" />
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "options" })
@XmlRootElement(name = "InstanceOptions")
public class InstanceOptions {

	// Serialized as repeated Options elements; required means the element is expected in the
	// schema, but the field itself may still be null until getOptions is first called.
	@XmlElement(name = "Options", required = true)
	protected List<Option> options;
	// Instance id travels as an XML attribute on the root element rather than as a child element.
	@XmlAttribute
	protected String instanceId;

	/**
	 * Gets the value of the options property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the options property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getOptions().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link Option }
	 * 
	 * 
	 * @return the options
	 */
	public List<Option> getOptions() {
		// Lazy creation means getOptions never returns null, so callers can add to it directly; an
		// unmarshalled document with no Options elements still yields an empty list here.
		if (options == null) {
			options = new ArrayList<com.ibm.nex.service.instance.options.beans.Option>();
		}
		return this.options;
	}

	/**
	 * Find the Option with the given id
	 * 
	 * @param optionId
	 *            the option id
	 * @return the Option with the given id, null otherwise
	 */
	public Option findOption(String optionId) {
		// Linear scan returning the first match, so with duplicate ids only the earliest option is
		// found.
		for (Option o : this.getOptions()) {
			// Each stored option must have a non-null id, otherwise this call throws
			// NullPointerException; a null optionId simply never matches.
			if (o.getId().equals(optionId)) {
				return o;
			}
		}
		// Null signals no match, including when the list is empty.
		return null;
	}

	/**
	 * Gets the value of the instanceId property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getInstanceId() {
		return instanceId;
	}

	/**
	 * Sets the value of the instanceId property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setInstanceId(String value) {
		this.instanceId = value;
	}

}
