package com.ibm.nex.mod.fnv.helper;

import java.lang.reflect.Field;

/**
 * Thrown when the value of a field of the object being filled cannot be read.
 */
public class FNVFieldGetException extends PropertyHelperException {

	private static final long serialVersionUID = -6000393620406632875L;

	protected Object object;

	protected Field field;

	/**
	 * The object whose field could not be read, the field, and the cause of the failure.
	 */
	public FNVFieldGetException(Object object, Field field, Throwable t) {
		super(t);
		this.object = object;
		this.field = field;
	}

	public Object getObject() {
		return object;
	}

	public Field getField() {
		return field;
	}
}
