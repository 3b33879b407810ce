package com.ibm.nex.xml.schema.report;

import com.ibm.nex.xml.schema.common.OptimDefinitionsEnum;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for NewDefinitionPrivileges complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NewDefinitionPrivileges", propOrder = { "privilege" })
public class NewDefinitionPrivileges extends FunctionPrivilegeClassBase {

	// required = true does not stop unmarshalling a document without this element; the getter then
	// yields an empty list.
	@XmlElement(required = true)
	protected List<OptimDefinitionsEnum> privilege;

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
	 * {@link OptimDefinitionsEnum }
	 * 
	 * 
	 */
	public List<OptimDefinitionsEnum> getPrivilege() {
		// Lazy creation means callers never receive null.
		if (privilege == null) {
			// This stored list is the only way to add entries, since there is no setter.
			privilege = new ArrayList<OptimDefinitionsEnum>();
		}
		return this.privilege;
	}

}
