package com.ibm.nex.core.ui.properties;

/**
 * This interface defines the methods for any property contained on the
 * generic property context.
 * 
 * 
 */
public interface BaseProperty<T> {
	
	
	/**
	 * @return <code>Class</code> of the property's value type.
	 */
	public Class<T> getPropertyType();
	
	/**
	 * Get the name associated with the property.
	 * 
	 * @return String containing the property name.
	 */
	public String getPropertyName();

	/**
	 * Get the property value.
	 * 
	 * @return <T> containing the property's value.
	 */
	public T getPropertyValue();

	/**
	 * Set a property value.
	 * 
	 * @param propertyValue
	 *            <T> containing the property value to set.
	 */
	public void setPropertyValue(T propertyValue);

}
