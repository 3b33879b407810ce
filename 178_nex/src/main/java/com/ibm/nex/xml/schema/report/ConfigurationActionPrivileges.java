package com.ibm.nex.xml.schema.report;

import com.ibm.nex.xml.schema.common.ConfigurationActionsEnum;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for ConfigurationActionPrivileges complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ConfigurationActionPrivileges", propOrder = { "privilege" })
public class ConfigurationActionPrivileges extends FunctionPrivilegeClassBase {

	// required = true only affects schema generation and marshalling intent; JAXB does not reject
	// a document that omits the element, so the list may be empty.
	@XmlElement(required = true)
	protected List<ConfigurationActionsEnum> privilege;

	/**
	 * Gets the value of the privilege property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the privilege property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getPrivilege().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link ConfigurationActionsEnum }
	 * 
	 * 
	 */
	public List<ConfigurationActionsEnum> getPrivilege() {
		// Lazy creation means this getter never returns null, and an empty list marshals as no
		// elements.
		if (privilege == null) {
			// The list is created on the first call and then shared, so callers that add to it
			// change this object directly.
			privilege = new ArrayList<ConfigurationActionsEnum>();
		}
		return this.privilege;
	}

}
