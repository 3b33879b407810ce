package com.ibm.nex.dm.provider.nationalids.uk;

import com.ibm.nex.datamask.DataMaskContext;
import com.ibm.nex.datamask.DataMaskException;
import com.ibm.nex.datamask.DefaultExtendedMaskWithDataResult;
import com.ibm.nex.datamask.ExtendedMaskWithDataResult;
import com.ibm.nex.datamask.id.AbstractIdMaskProvider;
import com.ibm.nex.datamask.id.IdMaskContext;
import com.ibm.nex.datamask.id.InvalidIdException;

import java.util.Arrays;
import java.util.Collection;
import java.util.regex.Pattern;

/**
 * Masks UK NINOs deterministically: the same prefix and number always map to the same output, with
 * an optional prefix rotation.
 */
public class DefaultNINOMaskProvider extends AbstractIdMaskProvider {
	
	/**
	 * Copyright header.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";
		
	/**
	 * Version magic string.
	 */
	public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datamask.nationalids/src/main/java/com/ibm/nex/datamask/uk/DefaultNINOMaskProvider.java,v 1.7 2008-12-02 16:01:48 devuser03 Exp $";
	
	
	/**
	 * This is the human-readable name of the NINO mask provider.
	 */
	public static final String NINO_MASK_PROVIDER = "NINO Mask Provider";
	
	/**
	 * Placeholder NINO used to build the cached NINO for random generation.
	 */
	public static final String FAKE_NINO = "AB000001C";
	
	/**
	 * Cached NationalInsuranceNumber.
	 */
	private NationalInsuranceNumber ninoForRandom = null;

	/**
	 * Get the name of this instance of a DataMaskProvider. Note: multiple providers can have the same name. Check the input class to determine validity for use on a source property data value.
	 * 
	 * @return the String consisting of this provider's public name.
	 */
	@Override
	public String getName() {
		return NINO_MASK_PROVIDER;
	}

	/**
	 * Return a String representation of a NINO that maps to the passed in NINO, formatted according to the passed in context; if none provided, the default context representation is returned.
	 * 
	 * @param value
	 *            The String value to be masked.
	 * @param context
	 *            An IdMaskContext instance used to determine the output format.
	 * 
	 * @throws IllegalArgumentException
	 *             if the passed-in String is not a valid NINO
	 * @throws DataMaskException 
	 */
	@Override
	public String mask(String value, DataMaskContext context) throws DataMaskException {
		// The cast throws ClassCastException for a context that is not an IdMaskContext.
		return maskNINO(value, (IdMaskContext)context);
	}

	/**
	 * Return a String representation of a NINO that maps to the passed in NINO, formatted according to the passed in context; if none provided, the default context representation is returned.
	 * 
	 * @param value
	 *            The Object value to be masked.
	 * @param context
	 *            An IdMaskContext instance used to determine the output format.
	 * @param outputObjectClass
	 *            String is the only output type allowed. Any other will cause an UnsupportedOperationException to be thrown.
	 * 
	 * @throws IllegalArgumentException
	 *             if the passed-in String is not a valid NINO
	 * @throws DataMaskException 
	 */
	@Override
	public <A> A mask(Object value, DataMaskContext context, Class<A> outputObjectClass) throws DataMaskException {
		if (value instanceof String && outputObjectClass.isAssignableFrom(String.class)) {
			return outputObjectClass.cast(mask(((String)value).trim(), context));
		}
        throw new UnsupportedOperationException(this.getClass().getCanonicalName() + " only masks strings and outputs strings");
	}

	/**
	 * Masks the passed in NINO together with the passed data and returns the result in an ExtendedMaskWithDataResult.
	 * 
	 * @param value
	 *            The Object value to be masked.
	 * @param data
	 *            Extra data associated with the value. Only Strings are allowed; any other type will cause an UnsupportedOperationException to be thrown.
	 * @param context
	 *            An IdMaskContext instance used to determine the output format.
	 * 
	 * @throws IllegalArgumentException
	 *             if the passed-in String is not a valid NINO
	 * @throws DataMaskException 
	 */
	@Override
	public ExtendedMaskWithDataResult mask(Object value, Object data, DataMaskContext context) throws DataMaskException {
		if ((value instanceof String) && (data instanceof String)) {
			return new DefaultExtendedMaskWithDataResult(this.mask(((String) value).trim(), (String)data, context));
		} else {
			throw new UnsupportedOperationException(this.getClass().getCanonicalName() + " only masks strings and outputs strings");
		}
	}

	/**
	 * Not supported by this provider.
	 * 
	 * @param values
	 *            a collection of String values to be masked.
	 * @param context
	 *            An IdMaskContext instance used to determine the output format.
	 * @param outputObjectClass
	 *            the requested output type.
	 * 
	 * @throws UnsupportedOperationException
	 *             always
	 * @throws DataMaskException 
	 */
	@Override
	public <A> A mask(Collection<?> values, DataMaskContext context, Class<A> outputObjectClass) throws DataMaskException {
		throw new UnsupportedOperationException(this.getClass().getCanonicalName() + 
				" does not support " +
				"public <A> A mask(Collection<?> values, DataMaskContext context, Class<A> outputObjectClass)");
	}

	/**
	 * Not supported by this provider.
	 * 
	 * @param values
	 *            a collection of String values to be masked.
	 * @param data
	 *            Extra data that may be associated with the value, and for which there is no corresponding property in the destination object.
	 * @param context
	 *            An IdMaskContext instance used to determine the output format.
	 * 
	 * @throws UnsupportedOperationException
	 *             always
	 * @throws DataMaskException 
	 */
	@Override
	public ExtendedMaskWithDataResult mask(Collection<?> values, Object data, DataMaskContext context) throws DataMaskException {
		throw new UnsupportedOperationException(this.getClass().getCanonicalName() + 
				" does not support " +
				"    public ExtendedMaskWithDataResult mask(Collection<?> values, Object data, DataMaskContext context)");
	}

	/**
	 * Not supported by this provider.
	 * 
	 * @param values
	 *            a list of lists of String values to be masked.
	 * @param context
	 *            An IdMaskContext instance used to determine the output format.
	 * @param outputObjectClass
	 *            the requested output type.
	 * 
	 * @throws UnsupportedOperationException
	 *             always
	 * @throws DataMaskException 
	 */
	@Override
	public <A> Collection<A> multiMask(Collection<?> values, DataMaskContext context, Class<A> outputObjectClass) throws DataMaskException {
		throw new UnsupportedOperationException(this.getClass().getCanonicalName() + 
				" does not support " +
				"operation public <A> Collection<A> multiMask(Collection<?> values, DataMaskContext context, Class<A> outputObjectClass)");
	}

	/**
	 * Overridden using NINO Object's default random method.
	 * 
	 * @param context
	 *            A context to generate the random output. The context can limit some of the the properties of a random value.
	 * 
	 * @throws DataMaskException
	 *             if the context cannot be applied or the random value cannot be generated.
	 */
	@Override
	public String random(DataMaskContext context) throws DataMaskException {
		NationalInsuranceNumber nino;
		if (context != null && context instanceof NationalInsuranceNumber) {
			nino = (NationalInsuranceNumber) context;
		} else {
			// The placeholder NINO is built once and reused, so generator, regex and format set
			// from one context remain for later calls.
			if (ninoForRandom == null) {
				ninoForRandom = new NationalInsuranceNumber(FAKE_NINO);
			} 
			nino = ninoForRandom;
			if (context != null) {
				try {
					nino.setRandomGenerator(context.getRandomGenerator());
				} catch (RuntimeException ex) {
					error("Problem setting new NINO context with passed context random generator. " + ex.getLocalizedMessage());
					throw new DataMaskException(ex);
				}
				boolean badRegex = false;
				try {
					nino.setRegularExpression(context.getRegularExpression());
				} catch (IllegalArgumentException e) {
					badRegex = true;
				} catch (RuntimeException ex) {
					error("Problem setting new NINO context with passed context regular expression. " + ex.getLocalizedMessage());
					throw new DataMaskException(ex);
				}
				if (!badRegex) {
					try {
						nino.setFormat(context.getFormat());
					} catch (RuntimeException ex) {
						error("Problem setting new NINO context with passed context format. " + ex.getLocalizedMessage());
						throw new DataMaskException(ex);
					}
				}
			} 
		}
		try {
			return nino.random();
		} catch (RuntimeException ex) {
			error("Problem generating random NINO from NationalInsuranceNumber.random(). " + ex.getLocalizedMessage());
			throw new DataMaskException(ex);
		}
	}

	/**
	 * Delegates to the NINO random method, if supported by the context.
	 * 
	 * @param context
	 *            The random generation context. Should be a NationalInsuranceNumber context.
	 * @param outputObjectClass
	 *            String is the only output type allowed. Any other will cause an UnsupportedOperationException to be thrown.
	 * 
	 * @return the String that is randomly generated using the context that is passed in.
	 * 
	 * @throws DataMaskException
	 *             if the input context object is not a NationalInsuranceNumber object.
	 * @throws UnsupportedOperationException
	 *             if requested output class type is not String.
	 * 
	 */
	@Override
	public <T> T random(DataMaskContext context, Class<T> outputObjectClass) throws DataMaskException {
		if (!(context instanceof NationalInsuranceNumber)) {
			throw new DataMaskException("Invalid context type. Expected " +
					"NationalInsuranceNumber.");
		}
		if (outputObjectClass.isAssignableFrom(String.class)) {
			String result = ((NationalInsuranceNumber) context).random();
			return outputObjectClass.cast(result);
		}
     throw new UnsupportedOperationException(this.getClass().getCanonicalName() + " only masks strings and outputs strings");
	}

	/**
	 * Validates the inputObject and the optional context to make sure that the input value is a valid NINO. 
	 * 
	 * @param value
	 *            The input object value to be validated.
	 * @param context
	 *            The context object: may add additional constraints to the NINO validation. If a context is provided, first the context is used to validate the input object, then the NINO's validation rules are used.
	 * @return true if value passes the validation rules; false otherwise.
	 * 
	 * @throws UnsupportedOperationException
	 *             if requested input class type is not String.
	 * @throws DataMaskException 
	 */
	@Override
	public boolean validate(Object value, DataMaskContext context) throws DataMaskException {
		if (value instanceof String) {
			return validate((String)value, context);
		}
		throw new UnsupportedOperationException(this.getClass().getCanonicalName() + " only masks strings and outputs strings");
	}

	/*
	 * @param value
	 *            The input String value to be validated.
	 * @param context
	 *            The context object: may add additional constraints to the NINO validation. If a context is provided, its pattern is used to validate the input String.
	 * @return true if value passes the validation rules; false otherwise.
	 * 
	 * @throws IllegalArgumentException if the "context" argument is not "null" but it has a "null" Pattern.
	 */
	@Override
	public boolean validate(String value, DataMaskContext context) throws DataMaskException {
		if (context == null) {
			return validateNINO(value);
		} 
		
		// With a context, only the context pattern is used for validation.
		Pattern pattern = context.getPattern();
		
		if (null != pattern)
		{
			try {
				new NationalInsuranceNumber(value, pattern);
				return true; // still here? good!
			} catch (IllegalArgumentException e) {
				return false;
			} catch (InvalidIdException e) {
				return false;
			}
		}
	    
		throw new IllegalArgumentException("The context argument has 'null' " +
				"Pattern in validate method!!");
	}

	/**
	 * Helper method that validates the NINO's pattern.
	 * 
	 * @param value
	 * 
	 * @return true if the value is a valid NINO; false otherwise.
	 */
	public boolean validateNINO(String value) {
		try {
			new NationalInsuranceNumber(value);
			return true; // still here? good!
		} catch (IllegalArgumentException e) {
			return false;
		} catch (InvalidIdException e) {
			return false;
		}
	}

	/**
	 * No-op.
	 */
	@Override
	protected void doDestroy() {
		// noop
		;
	}

	/**
	 * No-op.
	 */
	@Override
	protected void doInit() {
		// noop
		;
	}

	/**
	 * Return a masked NINO represented as a String.
	 * 
	 * @param value
	 *            The input NINO String.
	 * @param context
	 *            An IdMaskContext instance used to determine the output format.
	 */
	protected String maskNINO(String value, IdMaskContext context) {
		NationalInsuranceNumber nino;

		nino = getNationalInsuranceNumber(value, context);
		Prefix prefix = new Prefix(nino.getPrefix());
		String number = nino.getNumber();

		String suffix = nino.getSuffix();
		int prefixValue = prefix.getValue();
		/*
		 * The transposition increment is between zero and four.
		 */
		int increment = prefixValue % 5;
		String outNumber = transposeNumberString(number, prefixValue, increment);
		// An all-zero result is transposed once more and padded to 6 digits.
		if (Long.parseLong(outNumber) == 0) {
			outNumber = NationalInsuranceNumber.formatPart(transposeNumberString(outNumber, prefixValue, increment), 6);
		}
		String outPrefix = prefix.toString();
		if (nino.getMaskPrefix()) {
			/*
			 * The prefix mask rotation: first three digits minus the remaining digits.
			 */
			int rotate = Integer.parseInt(outNumber.substring(0, 3)) - Integer.parseInt(outNumber.substring(3));
			/*
			 * Index of the prefix being quasi-randomly transposed.
			 */
			int index = Arrays.binarySearch(Prefix.VALID_PREFIXES, prefix);
			index = index + rotate;
			// The two loops wrap the shifted index back into the array bounds, whatever the sign
			// or size of rotate.
			while (index < 0) {
				index += Prefix.VALID_PREFIXES.length;
			}
			while (index >= Prefix.VALID_PREFIXES.length) {
				index -= Prefix.VALID_PREFIXES.length;
			}
			outPrefix = Prefix.VALID_PREFIXES[index].toString();
		}
		
		try {
			NationalInsuranceNumber outNINO;
			
			// The output is rebuilt and validated; if the transposed value breaks the pattern the
			// IllegalArgumentException becomes an IllegalStateException.
			Pattern pattern = (context != null) ? context.getPattern() : null;
			if (pattern != null) {
				outNINO = new NationalInsuranceNumber(outPrefix + outNumber + suffix, pattern);
			} else {
			  outNINO = new NationalInsuranceNumber(outPrefix + outNumber + suffix);
			}
			if (context != null) {
				return outNINO.getValue(context.getFormat());
			}
			return outNINO.getValue(nino.getFormat());
		} catch (IllegalArgumentException e) {
			throw new IllegalStateException("Generated mask NINO is invalid.");
		}
	}

	/*
	 * Shifts every digit and then reorders the digits using a fixed sequence.
	 *
	 * @param fixedLengthNumberString
	 * 
	 * The value to be transposed.
	 * @param keyForSequenceLookup
	 * 
	 * Selects the reordering sequence.
	 * @param rotation
	 * 
	 * A value that is added everywhere.
	 */
	private static String transposeNumberString(String fixedLengthNumberString, long keyForSequenceLookup, int rotation) {
		int len = fixedLengthNumberString.length();
		StringBuilder work = new StringBuilder(len);

		// Only 47 sequences exist, so the key is reduced modulo 47; each sequence entry is a
		// 1-based position in the shifted digits.
		long index = (keyForSequenceLookup % 47);
		short[] seq = NationalInsuranceNumber.sequence[(int) index];

		int stableIncrement = 5;
		for (int i = 0; i < len; i++) {
			// Shift the digit; it is brought back into the range 0 to 9 below.
			char c = (char) (fixedLengthNumberString.charAt(i) - '0' + stableIncrement + rotation);

			/*
			 * Alternate between adding and subtracting something small.
			 */
			if (stableIncrement % 2 == 1) {
				// The offset steps 5, 3, 1, then 1-2=-1 becomes 2, then 4, 6, ..., so each
				// position gets a fixed, repeatable shift.
				stableIncrement -= 2;
				while (stableIncrement < 0) {
					stableIncrement += 3;
				}
			} else {
				stableIncrement += 2;
			}

			while (c > 9) {
				c -= 10;
			}
			work.append((char) (c + '0'));
		}

		/*
		 * Scramble the number using one of the fixed sequences. Do not change these!!
		 */
		// This variable keeps track of the index into the
		// sequence.length dimension of the overall array.
		StringBuilder result = new StringBuilder(len);
		index = 0;
		for (int i = 0; i < len; i++) {
			// The output digit at i is the shifted digit at position seq[i]; the sequence must
			// have at least len entries, each between 1 and len.
			result.append(work.charAt(seq[(int) index] - 1));
			index++;
		}
		return result.toString();
	}

	/**
	 * Helper that parses a passed in NINO, allowing a user-defined format and/or pattern. Also preserves any "masking prefix" settings if a NationalInsuranceNumber context object is passed in.
	 * 
	 * @param inputNINO
	 *            string value
	 * @param context
	 *            IdMaskContext object used to determine the output mask format
	 * 
	 * @return a NationalInsuranceNumber object representing the parsed inputNINO
	 */
	private NationalInsuranceNumber getNationalInsuranceNumber(String inputNINO, IdMaskContext context) {
		NationalInsuranceNumber nino = null;
		
		if (context != null) {
			// Kept local, so this context's pattern applies only to this call.
			Pattern pattern = context.getPattern();
			if (pattern != null) {
				nino = new NationalInsuranceNumber(inputNINO, pattern);
			} else {
				nino = new NationalInsuranceNumber(inputNINO);
			}
			nino.setFormat(context.getFormat());
			// The mask-prefix setting is copied only from a NationalInsuranceNumber context;
			// otherwise the parsed number's own setting stays.
			if (context instanceof NationalInsuranceNumber) {
				NationalInsuranceNumber nationalContext = (NationalInsuranceNumber) context;
				nino.setMaskPrefix(nationalContext.getMaskPrefix());
			}
		} else {
			nino = new NationalInsuranceNumber(inputNINO);
		}

		return nino;
	}

}
