package com.ibm.nex.datamask;

import java.util.Collection;

/**
 * <p>
 * A {@link DataMaskProvider} that also masks objects and collections of values
 * and gives its results as objects of a requested class.
 * </p>
 */
public interface ExtendedDataMaskProvider extends DataMaskProvider {

	/**
	 * The overloads differ by input and output. The input is one object or a collection of values.
	 * The output is an object of the requested class, or a result that also carries the data.
	 */
	public <A> A mask(Object value, DataMaskContext context, Class<A> outputObjectClass) throws DataMaskException;

	/**
	 * Given data, the result holds both the replaced data and the replacement value, and each can
	 * be asked for as a class.
	 */
	public ExtendedMaskWithDataResult mask(Object value, Object data, DataMaskContext context) throws DataMaskException;

	public <A> A mask(Collection<?> values, DataMaskContext context, Class<A> outputObjectClass) throws DataMaskException;

	public ExtendedMaskWithDataResult mask(Collection<?> values, Object data, DataMaskContext context) throws DataMaskException;

	public <A> Collection<A> multiMask(Collection<?> values, DataMaskContext context, Class<A> outputObjectClass) throws DataMaskException;

	public <T> T random(DataMaskContext context, Class<T> outputObjectClass) throws DataMaskException;

	public boolean validate(Object value, DataMaskContext context) throws DataMaskException;
}
