package com.ibm.nex.odpp.converter;

/**
 * The abstract converter class.
 * 
 */
public abstract class AbstractConverter<F, T> implements Converter<F, T> {

	/**
	 * A string containing the copyright notice.
	 */
	public static final String COPYRIGHT = "\uFFFD Copyright IBM Corp. 2012";

	/**
	 * The from type.
	 */
	private Class<F> fromType;

	/**
	 * The to type.
	 */
	private Class<T> toType;

	/**
	 * Create an instance.
	 */
	public AbstractConverter(Class<F> fromType, Class<T> toType) {
		// Both types are stored as given with no null check; getToType feeds reflection in
		// IntegerToEnumConverter.
		this.fromType = fromType;
		this.toType = toType;
	}

	/**
	 * Gets the from type.
	 * 
	 * @return the from type.
	 */
	public Class<F> getFromType() {
		return fromType;
	}
	
	/**
	 * Gets the to type.
	 * 
	 * @return the to type.
	 */
	public Class<T> getToType() {
		return toType;
	}
}
