package com.ibm.nex.mod.fnv.helper;

import java.lang.reflect.Field;

/**
 * Thrown when a field needs an FNV annotation (for example the list or object
 * type of its entries) that it does not carry.
 */
public class FNVMissingAnnotationException extends PropertyHelperException {

	private static final long serialVersionUID = 3418001775830457207L;

	protected Class<?> annotation;

	protected Field field;

	public FNVMissingAnnotationException(Class<?> annotation, Field field) {
		// Null-safe, so a missing field or annotation shows as "null" in the message, for example
		// "Field items lacks the annotation null".
		super("Field " + (field != null ? field.getName() : null) + " lacks the annotation "
				+ (annotation != null ? annotation.getSimpleName() : null));
		this.annotation = annotation;
		this.field = field;
	}

	public Class<?> getAnnotation() {
		return annotation;
	}

	public Field getField() {
		return field;
	}
}
