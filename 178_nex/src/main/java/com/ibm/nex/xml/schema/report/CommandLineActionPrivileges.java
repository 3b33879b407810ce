package com.ibm.nex.xml.schema.report;

import com.ibm.nex.xml.schema.common.CommandLineActionsEnum;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for CommandLineActionPrivileges complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="CommandLineActionPrivileges"&gt;
 *   &lt;complexContent&gt;
 *     &lt;extension base="FunctionPrivilegeClassBase"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="privilege" type="CommandLineActionsEnum" maxOccurs="unbounded" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/extension&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CommandLineActionPrivileges", propOrder = { "privilege" })
public class CommandLineActionPrivileges extends FunctionPrivilegeClassBase {

	// Zero or more command line actions; an empty list writes no privilege elements.
	@XmlElement(required = true)
	protected List<CommandLineActionsEnum> privilege;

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
	 * {@link CommandLineActionsEnum }
	 * 
	 * 
	 */
	public List<CommandLineActionsEnum> getPrivilege() {
		// Lazily created so the getter never returns null and changes go straight into this
		// object.
		if (privilege == null) {
			privilege = new ArrayList<CommandLineActionsEnum>();
		}
		return this.privilege;
	}

}
