package com.ibm.nex.core.ui.properties;

/**
 * This abstract class contains the basic methods to manage a base property.
 * 
 * 
 */
public abstract class AbstractBaseProperty<T> implements BaseProperty<T> {

	/**
	 * Copyright notice.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";

	/**
	 * Name of the current property.
	 */
	private String propertyName = null;

	/**
	 * Current property value.
	 */
	private T propertyValue = null;



	/**
	 * Create a new instance of class <code>AbstractBaseProperty</code>.
	 * 
	 * @param propertyName
	 *            String containing the property name.
	 * @param propertyValue
	 *            <code>T</code> containing the property value.
	 */
	public AbstractBaseProperty(String propertyName, T propertyValue) {

		// Neither argument is checked, so a null name or value is stored as given and returned
		// unchanged by the getters.
		this.propertyName = propertyName;
		this.propertyValue = propertyValue;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.core.ui.properties.BaseProperty#getPropertyName()
	 */
	@Override
	public String getPropertyName() {

		return this.propertyName;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.core.ui.properties.BaseProperty#getPropertyValue()
	 */
	@Override
	public T getPropertyValue() {

		// Returns the stored reference itself, so callers share the object rather than receiving a
		// copy.
		return this.propertyValue;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.nex.core.ui.properties.BaseProperty#setPropertyValue(java.lang
	 * .Object)
	 */
	@Override
	public void setPropertyValue(T propertyValue) {

		// Only the value is mutable; the name stays fixed for the life of the property, so it can
		// serve as a stable key.
		this.propertyValue = propertyValue;
	}

}
