package com.ibm.nex.xml.schema.report;

import com.ibm.nex.xml.schema.common.OptimEditorOptionsEnum;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for EditorOptionsPrivileges complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EditorOptionsPrivileges", propOrder = { "privilege" })
public class EditorOptionsPrivileges extends FunctionPrivilegeClassBase {

	// May be absent in input despite required = true, in which case the getter below returns an
	// empty list.
	@XmlElement(required = true)
	protected List<OptimEditorOptionsEnum> privilege;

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
	 * {@link OptimEditorOptionsEnum }
	 * 
	 * 
	 */
	public List<OptimEditorOptionsEnum> getPrivilege() {
		// Lazy creation keeps this getter from ever returning null.
		if (privilege == null) {
			// The live list is stored, so changes callers make to the returned list go into the
			// marshalled output.
			privilege = new ArrayList<OptimEditorOptionsEnum>();
		}
		return this.privilege;
	}

}
