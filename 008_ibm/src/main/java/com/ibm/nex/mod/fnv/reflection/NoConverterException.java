/*
 * Records the source and target types of a failed conversion and names both in its message.
 */
package com.ibm.nex.mod.fnv.reflection;

/**
 * Thrown when no converter between the two types is known.
 */
public class NoConverterException extends ReflectionHelperException {

	private static final long serialVersionUID = -4585904513001880113L;

	private Class<?> sourceType;

	private Class<?> targetType;

	public NoConverterException(Class<?> sourceType, Class<?> targetType) {
		// A null type is written as "null". For example, with source String and a null target the
		// message reads "No converter from java.lang.String to null".
		super("No converter from " + (sourceType != null ? sourceType.getName() : null) + " to "
				+ (targetType != null ? targetType.getName() : null));
		this.sourceType = sourceType;
		this.targetType = targetType;
	}

	public Class<?> getSourceType() {
		return sourceType;
	}

	public Class<?> getTargetType() {
		return targetType;
	}
}
