package com.ibm.nex.core.properties;

/**
 * A named, typed value held in a {@link PropertyContext}.
 *
 * @param <T> the value type
 */
public interface Property<T> {

	public String getName();

	/**
	 * The class given at construction; it may be a raw class wider than T.
	 */
	public Class<T> getType();

	public T getValue();

	public void setValue(T value);
}
