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
 * Java class for ActionPrivileges complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="ActionPrivileges"&gt;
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
@XmlType(name = "ActionPrivileges", propOrder = { "privilege" })
public class ActionPrivileges extends FunctionPrivilegeClassBase {

	// Zero or more action entries; the list is the only way to change the contents since there is
	// no setter.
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
		// Creates the list on first access so the result is never null, even when no privilege
		// element was read.
		if (privilege == null) {
			privilege = new ArrayList<OptimActionsEnum>();
		}
		return this.privilege;
	}

}
