package com.ibm.nex.xml.schema.report;

import com.ibm.nex.xml.schema.common.FileMaintenanceOptionsEnum;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for FileMaintenancePrivileges complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FileMaintenancePrivileges", propOrder = { "privilege" })
public class FileMaintenancePrivileges extends FunctionPrivilegeClassBase {

	// required = true is not enforced on unmarshalling; the list can be empty.
	@XmlElement(required = true)
	protected List<FileMaintenanceOptionsEnum> privilege;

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
	 * {@link FileMaintenanceOptionsEnum }
	 * 
	 * 
	 */
	public List<FileMaintenanceOptionsEnum> getPrivilege() {
		// Created on demand, so callers never see null and an empty list writes no elements.
		if (privilege == null) {
			// Callers add to this stored instance directly, since there is no setter.
			privilege = new ArrayList<FileMaintenanceOptionsEnum>();
		}
		return this.privilege;
	}

}
