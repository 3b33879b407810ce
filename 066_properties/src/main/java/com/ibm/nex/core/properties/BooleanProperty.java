package com.ibm.nex.core.properties;

/**
 * Boolean property definition
 */
public class BooleanProperty 
	extends AbstractProperty<Boolean> {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2013"; //$NON-NLS-1$
	
	/**
	 * Constructs a new <code>BooleanProperty</code> instance.
	 * @param name - Property name
	 * @param value - Property value
	 */
	public BooleanProperty(String name, boolean value) {
		super(Boolean.class, name, new Boolean(value));
	}
	

	
	/**
	 * Constructs a new <code>BooleanProperty</code> instance.
	 * @param name - Property name
	 * @param value - Property value
	 */
	public BooleanProperty(String name, String value) {
		// The string is parsed as Boolean does it: only "true", ignoring case, gives true; null or
		// any other text gives false.
		super(Boolean.class, name, new Boolean(value));
	}
	
	/**
	 * @return the primitive boolean value
	 */
	public boolean getBooleanValue() {
		// An unset or cleared value reads as false, never as a null failure.
		if (getValue() == null) {
			return false;
		}
		return getValue().booleanValue();
	}
	

}
