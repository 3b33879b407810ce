package com.ibm.nex.datamask.id;

import com.ibm.nex.datamask.AbstractExtendedDataMaskProvider;
import com.ibm.nex.datamask.DataMaskContext;
import com.ibm.nex.datamask.DataMaskException;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class AbstractIdMaskProvider extends
	AbstractExtendedDataMaskProvider
{
	public static final String COPYRIGHT = "\ufffd Copyright Sample Vendor 2007, 2008, 2009";

	/**
	 * Builds an ordering of 1..size chosen by key. Example: key 5, size 3 removes index 5%3=2
	 * giving 3, then 5%2=1 giving 2, then 1, so the result is [3,2,1]. A negative key throws
	 * IndexOutOfBoundsException, and size 0 throws too.
	 */
	protected static short[] getPermutation(int key, int size)
	{
		ArrayList<Short> numbersAvailable = new ArrayList<Short>(size);
		for (int i = 0; i < size; i++)
		{
			// Values start at 1, not 0, so the permutation holds positions counted from one.
			numbersAvailable.add(i, (short) (i + 1));
		}

		short[] permutation = new short[size];
		// The last slot is filled after the loop because only one number remains and the modulus
		// would be 1.
		for (int i = 0; i < size - 1; i++)
		{
			/*
			 * Get an index using the key. Adjust size to accommodate by chopping
			 * off the available indexes at the end of the list.
			 */
			permutation[i] = numbersAvailable
					.remove(key % (size - i));
		}
		/*
		 * Add whatever is left automatically.
		 */
		permutation[size - 1] = numbersAvailable.remove(0);

		return permutation;
	}

	public AbstractIdMaskProvider()
	{
		super();

	}

	/**
	 * Returns a randomly generated ID value.
	 * 
	 * @param context
	 *            Object provided for the masking operation.
	 * @return Randomly created ID value.
	 * @throws DataMaskException
	 */
	public String random(AbstractBaseId context) throws DataMaskException
	{
		if (context == null)
		{
			throw new DataMaskException("Context as AbstractBaseId is null.");
		}

		return context.random();
	}

	/**
	 * Handles the masking of all <code>AbstractBaseId</code> instances.
	 * 
	 * @param context
	 *            Object to mask.
	 * @return Masked identifier.
	 * @throws DataMaskException
	 */
	public String random(DataMaskContext context) throws DataMaskException
	{
		// A null context also fails this check and throws IllegalArgumentException rather than
		// DataMaskException.
		if (!(context instanceof AbstractBaseId))
		{
			throw new IllegalArgumentException(
					"The passed context is not an instance of an AbstractBaseId.");
		}
		AbstractBaseId abi = (AbstractBaseId) context;

		return abi.random();
	}

	/**
	 * Validates a value against a <code>AbstractBaseId</code> masking context.
	 * 
	 * @param value
	 *            that is to be validated.
	 * @param context
	 *            Identifier masking context (i.e. Social Security Number,
	 *            Credit Card, etc).
	 * @return <code>True</code> if the value validates.
	 * @throws DataMaskException
	 */
	public boolean validate(String value, AbstractBaseId context)
			throws DataMaskException
	{
		// Unlike the random overload, a null context here gives IllegalArgumentException.
		if (context == null)
		{
			throw new IllegalArgumentException("ID object is null.");
		}

		return context.validate(value);
	}

	/**
	 * Handles the validation of any <code>AbstractBaseId</code> instances.
	 * Falls back on the <code>AbstractIdMaskProvider.validateObject</code>
	 * method if the context is not an instance of <code>AbstractBaseId</code>.
	 * 
	 * @see AbstractIdMaskProvider.validateObject
	 * 
	 * @param value
	 *            to validate.
	 * @param context
	 *            to validate value against.
	 * @return <code>True</code> if the value matches and passes the context.
	 * @throws DataMaskException
	 * @throws IllegalArgumentException
	 *             Thrown if the context is null.
	 */
	public boolean validate(String value, DataMaskContext context)
			throws DataMaskException
	{
		if (context == null)
		{
			throw new IllegalArgumentException("ID object is null.");
		}

		// IDs use their own validate so subclass rules apply; other contexts get only a pattern
		// match.
		if (context instanceof AbstractBaseId)

		{
			AbstractBaseId abi = (AbstractBaseId) context;
			return abi.validate(value);
		}
		else
		{
			// It's not an instance of an <code>AbstractBaseId</code>. Try and
			// fallback on default validator. Let exceptions fall through.
			return validateObject(value, context);
		}
	}

	/**
	 * Simple validation routine based on the assumption the value that is to be
	 * examined can simply be validated against the current regular expression
	 * of the object passed in as the <code>context</code> parameter.
	 * 
	 * @param value
	 *            Any value to validate.
	 * @param context
	 *            The context to validate against.
	 * @return True if the value is valid, false otherwise.
	 * @throws DataMaskException
	 */
	protected boolean validateObject(Object value, DataMaskContext context)
			throws DataMaskException
	{
		// Converted before the null context check so both branches see the same string form.
		String stringValue = (value != null) ? value.toString() : null;
		if (context == null)
		{
			return false;
		}

		if (context instanceof AbstractBaseId)
		{
			AbstractBaseId base = (AbstractBaseId) context;
			return base.validate(stringValue);
		}
		else
		{
			Pattern regexPattern = context.getPattern();
			if (regexPattern == null)
			{
				return false;
			}
			// A null value reaches quoteReplacement here and throws NullPointerException instead
			// of returning false.
			Matcher matcher = regexPattern.matcher(Matcher
					.quoteReplacement(stringValue));
			return matcher.matches();
		}
	}
}
