package com.ibm.nex.datamask;

/**
 * <p>
 * A data mask provider: masks a string value, masks a value together with the
 * data it appears in, or makes a random value, as set by a
 * {@link DataMaskContext}. Providers are loaded by class name and need a public
 * no-argument constructor.
 * </p>
 */
public interface DataMaskProvider {

	/**
	 * The name of the provider.
	 */
	public String getName();

	/**
	 * Masks the given value.
	 */
	public String mask(String value, DataMaskContext context) throws DataMaskException;

	/**
	 * Masks the given value and replaces it, wherever it stands in the given
	 * data, by its masked value.
	 */
	public MaskWithDataResult mask(String value, String data, DataMaskContext context) throws DataMaskException;

	/**
	 * A random value of the kind this provider masks.
	 */
	public String random(DataMaskContext context) throws DataMaskException;

	/**
	 * Whether the given value can be masked with the given context.
	 */
	public boolean validate(String value, DataMaskContext context) throws DataMaskException;
}
