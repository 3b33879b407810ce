package com.ibm.nex.dm.provider.nationalids.es;

import com.ibm.nex.datamask.DataMaskContext;
import com.ibm.nex.datamask.DataMaskException;
import com.ibm.nex.datamask.DefaultExtendedMaskWithDataResult;
import com.ibm.nex.datamask.ExtendedMaskWithDataResult;
import com.ibm.nex.datamask.id.AbstractIdMaskProvider;
import com.ibm.nex.datamask.id.IdMaskContext;
import com.ibm.nex.datamask.id.InvalidIdException;

import java.util.Collection;
import java.util.regex.Pattern;

/**
 * Masks the NIF (Numero de Identification Fiscal - the Spanish identification)
 * and the NIE (Numero de Identification de Extranjero - the Spanish identification, 
 * but for foreigners). 
 * <p>
 * Modifications to the NIF include:
 * <ul>
 * <li>Each digit of the serial is increased by its position plus one (if the serial is odd)
 * or plus three (otherwise), modulo 10</li>
 * <li>The last six digits are permuted, using a key derived from the shifted digits</li>
 * <li>The check letter is recalculated for the masked serial</li>
 * </ul>
 * 
 */
public class DefaultNIFMaskProvider extends AbstractIdMaskProvider {

	
	/**
	 * The copyright.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright Sample Vendor 2007, 2008, 2009";
	
	/**
	 * The header.
	 */
	public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datamask.nationalids/src/main/java/com/ibm/nex/datamask/es/DefaultNIFMaskProvider.java,v 1.8 2008-12-02 16:01:48 devuser2 Exp $"; 

	public static final String NIFMASK_PROVIDER = "NIF/NIE Mask Provider";
	public static final String FAKE_NIF_CODE = "1234567L";
	public static final int SEVEN_FACTORIAL = 5040;
	
	// Taken from the mask context's pattern; if set it is used for the masked value
	private Pattern patternOverride = null;
	
	private FiscalIdentificationNumber nifForRandom = null;
	
	public String getName() {
		return NIFMASK_PROVIDER;
	}
	
	@Override
	public String mask(String value, DataMaskContext context) throws DataMaskException {
		return maskNIF(value, (IdMaskContext)context);
	}

	public <A> A mask(Object value, DataMaskContext context,
			Class<A> outputObjectClass) throws DataMaskException {
		// Input is trimmed before masking; only String output types are accepted.
		if (value instanceof String && outputObjectClass.isAssignableFrom(String.class))
			return (A) mask(((String) value).trim(), context);
		else
			throw new UnsupportedOperationException(getClass().getCanonicalName() + " only masks strings and outputs strings");
	}

	public ExtendedMaskWithDataResult mask(Collection<?> values, Object data, DataMaskContext context) throws DataMaskException {
		throw new UnsupportedOperationException(getClass().getCanonicalName() + " does not support     public ExtendedMaskWithDataResult mask(Collection<?> values, Object data, DataMaskContext context)");
	}

	public ExtendedMaskWithDataResult mask(Object value, Object data, DataMaskContext context) throws DataMaskException {
		if (value instanceof String && data instanceof String) 
			return new DefaultExtendedMaskWithDataResult(mask(((String) value).trim(), (String) data, context));
		else
			throw new UnsupportedOperationException(getClass().getCanonicalName() + " only masks strings and outputs strings");
	}

	public <A> A mask(Collection<?> values, DataMaskContext context,
			Class<A> outputObjectClass) throws DataMaskException {
		throw new UnsupportedOperationException(getClass().getCanonicalName() + " does not support public <A> A mask(Collection<?> values, DataMaskContext context, Class<A> outputObjectClass)");
	}

	public <T> T random(DataMaskContext context, Class<T> outputObjectClass)
			throws DataMaskException {
		// Unlike random(context) below, this overload throws for null or any other context type
		// rather than falling back to a default.
		if (!(context instanceof FiscalIdentificationNumber))
			throw new DataMaskException("Invalid context type. Expected FiscalIdentificationNumber.");
			
		if (outputObjectClass.isAssignableFrom(String.class))
			return (T) ((FiscalIdentificationNumber)context).random();
		else
			throw new UnsupportedOperationException(getClass().getCanonicalName() + " only masks strings and outputs strings");
	}

	@Override
	public String random(DataMaskContext context) throws DataMaskException {
		FiscalIdentificationNumber nifContext;
		if (context == null || !(context instanceof FiscalIdentificationNumber)) {
			// A null context only creates or reuses the default instance; settings copied from an
			// earlier non-null context remain on that shared instance.
			boolean passedContextNull = context == null;
			// context parameter is either null or not of the correct type, so use default
			if (nifForRandom == null)
				nifForRandom = new FiscalIdentificationNumber(FAKE_NIF_CODE);

			nifContext = nifForRandom;
								
			if (passedContextNull == false) {
				boolean errorOccurred = false;
				// copy the settings of the passed context onto the reused instance
				try {
					nifContext.setRandomGenerator(context.getRandomGenerator());
				} catch (RuntimeException ex) {
					error("Problem setting new NIF context with passed context random generator. " + ex.getLocalizedMessage());
					throw new DataMaskException(ex);
				}
				try {
					nifContext.setRegularExpression(context.getRegularExpression());
				} catch (IllegalArgumentException e) {
					// unusable regular expression: keep the current one and skip the format
					errorOccurred = true;
				} catch (RuntimeException ex) {
					error("Problem setting new NIF context with passed context regular expression. " + ex.getLocalizedMessage());
					throw new DataMaskException(ex);
				}
				try {
					if (errorOccurred == false) {
						nifContext.setFormat(context.getFormat());
					}
				} catch (RuntimeException ex) {
					error("Problem setting new NIF context with passed context format. " + ex.getLocalizedMessage());
					throw new DataMaskException(ex);
				}
			} // end !passedContextNull
		}
		else {
			nifContext = (FiscalIdentificationNumber) context;
		}
		
		String output = null;
		try {
			output = nifContext.random();
		} catch (RuntimeException ex) {
			error("Problem generating random NIF/NIE from FiscalIdentificationNumber.random(). " + ex.getLocalizedMessage());
			throw new DataMaskException(ex);
		}
		return output;
	}
	
	public <A> Collection<A> multiMask(Collection<?> values,
			DataMaskContext context, Class<A> outputObjectClass)
			throws DataMaskException {
		throw new UnsupportedOperationException(getClass().getCanonicalName() + " does not support operation public <A> Collection<A> multiMask(Collection<?> values, DataMaskContext context, Class<A> outputObjectClass)");
	}

	
	public boolean validate(Object value, DataMaskContext context)
			throws DataMaskException {
		if (value instanceof String)
			return validate((String) value, context);
		else
			throw new UnsupportedOperationException (getClass().getCanonicalName() + " only masks strings and outputs strings");
	}

	/**
	 * A method for determining if a passed string conforms to the NIF/NIE value rules. 
	 *
	 * @param value The value to check.
	 * @param context A context specific to the data mask. Can be null for the default
	 *                behavior of a data mask.
	 * @return True if the value conforms to the NIF/NIE value rules, false otherwise.
	 */
	@Override
	public boolean validate(String value, DataMaskContext context)
			throws DataMaskException {
		// A null context validates against the default NIF/NIE rules; a non-null context must
		// carry a pattern or IllegalArgumentException is thrown.
		if (context == null)
			 return validateNIF(value);
		
		Pattern pattern = context.getPattern();
		
		if (pattern == null) {
			throw new IllegalArgumentException("The context argument has 'null' Pattern in validate method!!");
		}

		try {
			new FiscalIdentificationNumber(value, pattern);
			return true;
		} catch (IllegalArgumentException e) {
			return false;
		} catch (InvalidIdException e) {
			return false;
		}
	}

	/**
	 * A method for determining if a passed string conforms to the default NIF/NIE value rules. 
	 *
	 * @param nifValue The value to check.
	 * @return True if the value conforms to the NIF/NIE value rules, false otherwise.
	 */
	public boolean validateNIF(String nifValue)
				{
		try {
			new FiscalIdentificationNumber(nifValue);
			return true;
		} catch (IllegalArgumentException e) {
			return false;
		} catch (InvalidIdException e) {
			return false;
		}
	}

	protected void doDestroy() {
	}


	protected void doInit() {
	}
	
	/**
	 * Masks NIF by transposing digits and re-ordering number sequence 
	 * 
	 * @param nifValue
	 *            String representing the NIF to be masked.
	 * @param context
	 *            Context providing pattern and format; may be null.
	 */	
	protected String maskNIF(String nifValue, IdMaskContext context) {
		
		String result = "";

		FiscalIdentificationNumber nif = getFiscalIdentificationNumber(nifValue, context);
		
		String parts[] = nif.getParts();
		
		// begin with head NIF letter (or space)
		result += parts[0];
		
		// An odd serial shifts every digit by 1 plus its position, an even one by 3 plus its
		// position; because the masked digits differ, the result's parity can differ from the
		// input's.
		int increment = ((Integer.parseInt(parts[1]) & 1) == 1 ? 1 : 3);
		String maskedSerial = transposeSerial(parts[1], increment);
		result += maskedSerial;
		
		// calculate check digit for masked serial
		String checkKey = "" + ("TRWAGMYFPDXBNJZSQVHLCKE").charAt(Integer.parseInt(maskedSerial) % 23);
		result += checkKey;
		
		// build the result with the pattern override, if any, and the context's or input's format
		FiscalIdentificationNumber resultNIF;
		try {
			if ( context != null && patternOverride != null ) {
				// patternOverride was just written from this context by
				// getFiscalIdentificationNumber.
				resultNIF = new FiscalIdentificationNumber(result, patternOverride);
			} else {
				resultNIF = new FiscalIdentificationNumber(result); 
			}
		
			// The context's format wins over the input's; without a context the result keeps the
			// input's separators.
			if(context != null){
				resultNIF.setFormat(context.getFormat());
			}else{
				resultNIF.setFormat(nif.getFormat());
			}
		} catch (IllegalArgumentException e) {
			throw new IllegalStateException("Generated masked NIF is invalid.");
		}
		
		return resultNIF.getValue();

	}

	/**
	 * Tranpose digits and scramble serial sequence
	 */
	private static String transposeSerial(String serial, int increment) {				
		int serialLength = serial.length();
		if (serialLength != 7)
			throw new IllegalArgumentException("This is not a valid NIF/NIE serial.");

		// split serial in individual integers 
		int[] inputDigits = { 
				Integer.parseInt(serial.substring(0,1)),        
				Integer.parseInt(serial.substring(1,2)),
				Integer.parseInt(serial.substring(2,3)),
				Integer.parseInt(serial.substring(3,4)),
				Integer.parseInt(serial.substring(4,5)),
				Integer.parseInt(serial.substring(5,6)),
				Integer.parseInt(serial.substring(6,7))
		};
		

		// Rotate digits
		for (int i = 0; i < 7; i++)
			inputDigits[i] = (inputDigits[i] + increment + i) % 10;

		int key = 1;
		for (int i = 0; i < inputDigits.length; i++) {
			// Product of (digit + 1) modulo 5040 (7!); a zero digit contributes 1, so only the
			// digit values, not their order, decide the key.
			key = (key * (inputDigits[i] + 1)) % SEVEN_FACTORIAL;
			}

		// Get permutated list
		short[] permutedIndexes = getPermutation(key, serialLength-1);

		// build final number
		int[] permutedDigits = new int[7];
		
		// head digit is immutable 
		permutedDigits[0] = inputDigits[0];
		
		// remaining six digits are taken in permuted order
		for (int i = 0; i < 6; i++)
			permutedDigits[i + 1] = inputDigits[permutedIndexes[i]];

		int masked = 0;
		for (int i = 0, j = serialLength - 1; i < 7; i++, j--) {       
			// Math.pow returns a double and += narrows back to int; the largest value, 9999999,
			// fits exactly.
			masked += permutedDigits[i] * Math.pow(10, j);
		}

		// Pads leading zeros lost by the integer conversion, so a serial such as 0123456 keeps
		// seven digits.
		return FiscalIdentificationNumber.formatPart(Integer.toString(masked), 7);
	}
	
	private FiscalIdentificationNumber getFiscalIdentificationNumber(String inputNIF, IdMaskContext context) {
		FiscalIdentificationNumber nif = null;
		
		if (context != null) {
			patternOverride = context.getPattern();
			// use patternOverride if it exists
			if (patternOverride != null) {
				nif = new FiscalIdentificationNumber(inputNIF, patternOverride);
			} else {
				nif = new FiscalIdentificationNumber(inputNIF);
			}
			// The format is taken from the context here and again when building the result in
			// maskNIF.
			nif.setFormat(context.getFormat());
		} else {
			nif = new FiscalIdentificationNumber(inputNIF);
		}
		
		return nif;
	}
}
