package com.ibm.nex.datatools.models.u.wizards;

/**
 * Represents a property used in the wizard.
 * 
 */
public interface WizardProperty<T> {

	/**
	 * Get the Class of the value of this property.
	 * 
	 * @return the Class of the property value.
	 */
	public Class<T> getPropertyType();

	/**
	 * Get the name of the property.
	 * 
	 * @return the name of the property.
	 */
	public String getPropertyName();

	/**
	 * Get the value of the property.
	 * 
	 * @return the value of the property.
	 */
	public T getPropertyValue();

	/**
	 * Set the value of the property.
	 * 
	 * @param newValue
	 *            the new value of the property.
	 */
	public void setPropertyValue(T newValue);

}
