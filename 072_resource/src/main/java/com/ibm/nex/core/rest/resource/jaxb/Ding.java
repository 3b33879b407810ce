package com.ibm.nex.core.rest.resource.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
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
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://www.ibm.com/nex/xsd/test}dong" maxOccurs="unbounded"/>
 *         &lt;element ref="{http://www.ibm.com/nex/xsd/test}dynamo" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "dong", "dynamo" })
@XmlRootElement(name = "ding")
public class Ding {

	// The propOrder on the class makes every dong element marshal before any dynamo element.
	// Required marks the element as mandatory in a generated schema, but unmarshalling does not
	// enforce it.
	@XmlElement(required = true)
	protected List<Dong> dong;
	@XmlElement(required = true)
	protected List<Dynamo> dynamo;

	/**
	 * Gets the value of the dong property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the dong property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getDong().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link Dong }
	 * 
	 * 
	 */
	public List<Dong> getDong() {
		// The list is created lazily, so a Ding with no dong children returns an empty list, never
		// null. With no setter, callers add through this live list.
		if (dong == null) {
			dong = new ArrayList<Dong>();
		}
		return this.dong;
	}

	/**
	 * Gets the value of the dynamo property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the dynamo property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getDynamo().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link Dynamo }
	 * 
	 * 
	 */
	public List<Dynamo> getDynamo() {
		// Same lazy rule as getDong: an absent dynamo list becomes a new empty list on first
		// access, and changes to it stay in this object.
		if (dynamo == null) {
			dynamo = new ArrayList<Dynamo>();
		}
		return this.dynamo;
	}

}
