package com.ibm.nex.xml.schema.report;

import com.ibm.nex.xml.schema.common.OptimActionsEnum;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for ActionEditorPrivileges complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="ActionEditorPrivileges"&gt;
 *   &lt;complexContent&gt;
 *     &lt;extension base="FunctionPrivilegeClassBase"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="privilege" type="OptimActionsEnum" maxOccurs="unbounded" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/extension&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ActionEditorPrivileges", propOrder = { "privilege" })
public class ActionEditorPrivileges extends FunctionPrivilegeClassBase {

	// The schema allows zero entries, so an empty list is valid and marshals as no privilege
	// elements.
	@XmlElement(required = true)
	protected List<OptimActionsEnum> privilege;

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
	 * {@link OptimActionsEnum }
	 * 
	 * 
	 */
	public List<OptimActionsEnum> getPrivilege() {
		// Created lazily, so the getter never returns null and callers add to the returned live
		// list directly.
		if (privilege == null) {
			privilege = new ArrayList<OptimActionsEnum>();
		}
		return this.privilege;
	}

}
