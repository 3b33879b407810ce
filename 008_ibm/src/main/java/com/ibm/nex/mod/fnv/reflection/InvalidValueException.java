package com.ibm.nex.mod.fnv.reflection;

/**
 * Thrown when a value cannot be converted to or from its string form.
 */
public class InvalidValueException extends ReflectionHelperException {

	private static final long serialVersionUID = 1877032571493902011L;

	private Object value;

	public InvalidValueException(Object value, Throwable cause) {
		// The value is concatenated as is, so a null value reads "Invalid value: null".
		super("Invalid value: " + value, cause);
		this.value = value;
	}

	public Object getValue() {
		return value;
	}
}
