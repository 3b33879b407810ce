package com.ibm.nex.mod.fnv.serializer;

import java.lang.reflect.Field;

/**
 * Thrown when the value of a field cannot be read while serializing.
 */
public class FNVFieldGetException extends FNVSerializeException {

	private static final long serialVersionUID = 5610283017763512441L;

	private Object object;

	private Field field;

	/**
	 * Keeps no cause; the message is only the type name.
	 */
	public FNVFieldGetException(Class<?> type, Object object, Field field) {
		super(type);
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
