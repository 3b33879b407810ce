package com.ibm.nex.mod.fnv.helper;

import java.lang.reflect.Field;

/**
 * PropertyHelperException for when the system fails to set a field's value
 * 
 *
 */
public class FNVFieldSetException extends PropertyHelperException {

	private static final long serialVersionUID = 1846559719122458912L;

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2013";
	
	/**
	 * These fields are set only by the constructor, and any of them may be null if the caller
	 * passed null.
	 */
	protected Object object;
	protected Field field;
	protected Object value;
	
	/**
	 * Constructor
	 * @param object
	 * @param field
	 * @param value
	 * @param t
	 */
	public FNVFieldSetException(Object object, Field field, Object value, Throwable t) {
		// The cause is passed to the superclass, while the object, field and value are kept here
		// so a handler can report exactly what failed.
		super(t);
		this.object = object;
		this.field = field;
		this.value = value;
	}

	/**
	 * Get the object we attempted to set value on
	 * @return
	 */
	public Object getObject() {
		return object;
	}

	/**
	 * Get the field we attempted to set value on
	 * @return
	 */
	public Field getField() {
		return field;
	}
	
	/**
	 * Get the value we attempted to set
	 * @return
	 */
	public Object getValue() {
		return value;
	}
	
}
