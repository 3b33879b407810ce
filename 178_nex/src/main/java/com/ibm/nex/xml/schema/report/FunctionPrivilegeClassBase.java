package com.ibm.nex.xml.schema.report;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for FunctionPrivilegeClassBase complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FunctionPrivilegeClassBase")
@XmlSeeAlso({ OptionsPrivileges.class, UtilityDefinitionPrivileges.class,
		EditorOptionsPrivileges.class, SecurityDefinitionPrivileges.class,
		FileMaintenancePrivileges.class, NewDefinitionPrivileges.class,
		UtilityPrivileges.class, CommandLineActionPrivileges.class,
		ActionEditorPrivileges.class, ConfigurationActionPrivileges.class,
		SecurityTaskPrivileges.class, ActionPrivileges.class,
		EditDefinitionPrivileges.class })
public abstract class FunctionPrivilegeClassBase {

	// Mapped as an XML attribute, not an element, so it is not part of any subclass propOrder; it
	// is null when the attribute is absent.
	@XmlAttribute(name = "name")
	protected FunctionalPrivilegeClasses name;

	/**
	 * Gets the value of the name property.
	 * 
	 * @return possible object is {@link FunctionalPrivilegeClasses }
	 * 
	 */
	public FunctionalPrivilegeClasses getName() {
		return name;
	}

	/**
	 * Sets the value of the name property.
	 * 
	 * @param value
	 *            allowed object is {@link FunctionalPrivilegeClasses }
	 * 
	 */
	public void setName(FunctionalPrivilegeClasses value) {
		// Subclasses inherit this setter; the value is written as the "name" attribute on every
		// privilege element.
		this.name = value;
	}

}
