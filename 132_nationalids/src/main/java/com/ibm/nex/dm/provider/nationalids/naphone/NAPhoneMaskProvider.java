/*
 * Masks North American phone numbers by scrambling their digits with keys taken from the number
 * itself, and also validates and randomly generates them, using NAPhoneNumber both to parse
 * numbers and as the masking context. A mask call parses the input into area code, exchange and
 * serial parts. It scrambles the serial with a key from the exchange, optionally scrambles the
 * exchange with a key from the original serial and the area code with a key from the new serial,
 * then reparses and formats the result. The instance keeps state between calls: the pattern of the
 * latest masking context and a reused phone object for random generation.
 */
package com.ibm.nex.dm.provider.nationalids.naphone;

import com.ibm.nex.datamask.DataMaskContext;
import com.ibm.nex.datamask.DataMaskException;
import com.ibm.nex.datamask.DefaultExtendedMaskWithDataResult;
import com.ibm.nex.datamask.ExtendedMaskWithDataResult;
import com.ibm.nex.datamask.id.AbstractIdMaskProvider;
import com.ibm.nex.datamask.id.IdMaskContext;
import com.ibm.nex.datamask.id.InvalidIdException;

import java.util.Collection;
import java.util.regex.Pattern;

public class NAPhoneMaskProvider extends AbstractIdMaskProvider {

	
	public final static String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";

	public final static String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datamask.nationalids/src/main/java/com/ibm/nex/datamask/naphone/NAPhoneMaskProvider.java,v 1.6 2008-12-02 16:01:48 user2 Exp $";

	/**
	 * Seed number used to build the shared random-generation phone when random is not given a
	 * NAPhoneNumber context.
	 */
	public final static String FAKE_PHONE = "16095551212";

	/**
	 * Default Provider name used if no other name is set.
	 */
	public static final String PROVIDER_NAME = "Phone ID Mask Provider";

	/////////////////////////////////////////////////////////////////////////////////////////////////
	/*
	 * Static and Class constants 
	 */
	/////////////////////////////////////////////////////////////////////////////////////////////////

	private final static short[][] sequence = {{2,1,3,4,6,5,7,8}
	,{4,2,1,3,8,6,5,7}
	,{3,1,4,2,7,5,8,6}
	,{2,4,1,3,6,8,5,7}
	,{4,1,2,3,8,5,6,7}
	,{1,3,4,2,5,7,8,6}
	,{2,4,3,1,6,8,7,5}
	,{1,4,3,2,5,8,7,6}
	,{4,3,1,2,8,7,5,6}
	,{3,4,2,1,7,8,6,5}
	,{2,1,4,3,6,5,8,7}
	,{1,2,4,3,5,6,8,7}
	,{4,1,3,2,8,5,7,6}
	,{2,3,4,1,6,7,8,5}
	,{3,1,2,4,7,5,6,8}
	,{4,2,3,1,8,6,7,5}
	,{1,4,2,3,5,8,6,7}
	,{3,4,1,2,7,8,5,6}
	,{3,2,1,4,7,6,5,8}
	,{1,3,2,4,5,7,6,8}
	,{4,3,2,1,8,7,6,5}
	,{2,3,1,4,6,7,5,8}
	,{3,2,4,1,7,6,8,5}
	};
	
	//////////////////////////////////////////////////////////////////////////////////////
	/*
	 * Private Class members 
	 */
	//////////////////////////////////////////////////////////////////////////////////////

	private Pattern patternOverride = null;
	/**
	 * Built lazily from FAKE_PHONE and then reused. Each random call with a non-NAPhoneNumber
	 * context overwrites its generator, regular expression and format, so a later call with a null
	 * context generates with whatever settings were copied last.
	 */
	private NAPhoneNumber naphoneForRandom = null;
	
	//////////////////////////////////////////////////////////////////////////////////////
	/*
	 * Core interface methods
	 */
	//////////////////////////////////////////////////////////////////////////////////////
	
	/**
	 * getName
	 * 
	 * @return String
	 * 
	 * @gen:operation
	 */
	public String getName() {
		return PROVIDER_NAME;
	}

	/**
	 * mask
	 * 
	 * @param value
	 * @param context
	 * @return
	 * @throws DataMaskException
	 * 
	 * @gen:operation
	 */
	@Override
	public String mask(final String value, final DataMaskContext context)
		throws DataMaskException {
		// A null context reaches maskPhoneNumber, which then parses with the default pattern and
		// keeps the input's own format; a non-null context must be an IdMaskContext for this cast.
		return maskPhoneNumber(value, (IdMaskContext) context);
	}	
	/**
	 * mask
	 * 
	 * @param value
	 * @param context
	 * @param outputObjectClass
	 * @return
	 * 
	 * @gen:operation
	 */
	public <A> A mask(final Object value, final DataMaskContext context,
			final Class<A> outputObjectClass) throws DataMaskException {
				if ((value instanceof String) && (outputObjectClass.isAssignableFrom(String.class))) { 
							// The value is trimmed before masking, and only String results are
							// produced.
							return (A) mask(((String) value).trim(), context);
				} else {
				        throw new UnsupportedOperationException(getClass().getCanonicalName() + " only masks strings and outputs strings");
				}

	}
	
	public ExtendedMaskWithDataResult mask(Object value, Object data,
	    DataMaskContext context) throws DataMaskException {  
		if ((value instanceof String) && (data instanceof String)) { 
			// Trims the value but not the data before delegating to the String overload, then
			// wraps its replaced data in a result object.
			return new DefaultExtendedMaskWithDataResult(mask(((String) value).trim(), (String)data, context));
		} else {
	        throw new UnsupportedOperationException(getClass().getCanonicalName() + " only masks strings and outputs strings");
	}
	}

	public <A> A mask(Collection<?> values, DataMaskContext context,
	    Class<A> outputObjectClass) throws DataMaskException 
	{
		throw new UnsupportedOperationException(getClass().getCanonicalName() + " does not support public <A> A mask(Collection<?> values, DataMaskContext context, Class<A> outputObjectClass)");

	}
	/**
     * mask
     * 
     * @param values
     * @param data
     * @param context
     * @return
     * @throws DataMaskException
     * 
     * @gen:operation
     */
    public ExtendedMaskWithDataResult mask(Collection<?> values,
        Object data, DataMaskContext context) throws DataMaskException 
    {
        throw new UnsupportedOperationException(getClass().getCanonicalName() + " does not support     public ExtendedMaskWithDataResult mask(Collection<?> values, Object data, DataMaskContext context)");
    }

    /**
	 * multiMask
	 * 
	 * @param values
	 * @param context
	 * @param outputObjectClass
	 * @return
	 * @throws DataMaskException
	 * 
	 * @gen:operation
	 */
	public <A> Collection<A> multiMask(final Collection<?> values,
			final DataMaskContext context, final Class<A> outputObjectClass)
			throws DataMaskException {
				throw new UnsupportedOperationException(getClass().getCanonicalName() + " does not support operation public <A> Collection<A> multiMask(Collection<?> values, DataMaskContext context, Class<A> outputObjectClass)");

	}

	/**
	 * random
	 * 
	 * @param context
	 * @return
	 * @throws DataMaskException
	 * 
	 * @gen:operation
	 */
	@Override
	public String random(final DataMaskContext context) throws DataMaskException {
		final NAPhoneNumber phone;
		// A NAPhoneNumber context is used directly, so its own flags, pattern and format drive
		// generation; any other context only lends settings copied onto naphoneForRandom.
		if(context != null && context instanceof NAPhoneNumber){
			phone = (NAPhoneNumber)context;
		}else{
			if(naphoneForRandom==null)naphoneForRandom = new NAPhoneNumber(FAKE_PHONE);
			phone = naphoneForRandom;
			if(context != null){
				boolean badRegex = false;
				try{
					// Generator copy failures are logged through error and rethrown as
					// DataMaskException.
					phone.setRandomGenerator(context.getRandomGenerator());
				}catch (RuntimeException ex){
					error("Problem setting new NAPhone context with passed context random generator. "+ex.getLocalizedMessage());
					throw new DataMaskException(ex);
				}
				// A rejected regular expression only sets badRegex, so generation still goes ahead
				// but the context's format is not copied.
				try{
					phone.setRegularExpression(context.getRegularExpression());
				}catch (IllegalArgumentException nex) {badRegex = true;}
				catch (RuntimeException ex){
					error("Problem setting new NAPhone context with passed context regular expression. "+ex.getLocalizedMessage());
					throw new DataMaskException(ex);
				}
				if(!badRegex){
					try{
						phone.setFormat(context.getFormat());
					}catch (RuntimeException ex){
						error("Problem setting new NAPhone context with passed context format. "+ex.getLocalizedMessage());
						throw new DataMaskException(ex);
					}
				}
			}
		}
		final String retVal;
		try{
			// Runtime failures during generation are logged and wrapped, so callers only see
			// DataMaskException.
			retVal = phone.random();
		}catch (RuntimeException ex){
				error("Problem generating random phone number from NAPhoneNumber.random(). "+ex.getLocalizedMessage());
				throw new DataMaskException(ex);
		}
		return retVal;
	}

	/**
	 * random
	 * 
	 * @param context
	 * @param outputObjectClass
	 * @return
	 * @throws DataMaskException
	 * 
	 * @gen:operation
	 */
	public <T> T random(final DataMaskContext context,
			final Class<T> outputObjectClass) throws DataMaskException {
		// A null context fails this check too, unlike the one-argument random, which falls back to
		// naphoneForRandom.
		if(!(context instanceof NAPhoneNumber))throw new DataMaskException("Invalid context type. Expected NAPhoneNumber.");
		if (outputObjectClass.isAssignableFrom(String.class)) { 
			return (T) ((NAPhoneNumber) context).random();
	} else {
        throw new UnsupportedOperationException(getClass().getCanonicalName() + " only masks strings and outputs strings");
	}
	}

	/**
	 * validate
	 * 
	 * @param value
	 * @param context
	 * @return
	 * @throws DataMaskException
	 * 
	 * @gen:operation
	 */
	public boolean validate(final Object value, final DataMaskContext context)
		throws DataMaskException {
			if (value instanceof String){
			return validate((String)value, context);
		}else{
			        throw new UnsupportedOperationException(getClass().getCanonicalName() + " only masks strings and outputs strings");
			}
	}	
			
	@Override
	public boolean validate(final String stringToValidate, final DataMaskContext context)
	throws DataMaskException {
		// Without a context, validity is decided by NAPhoneNumber's default parsing rules.
		if(context==null)return validatePhoneNumber(stringToValidate);
		Pattern pattern = context.getPattern();
		if (pattern != null)
		try{
			// Construction is the check: parsing with the context pattern either succeeds or
			// throws one of the two caught exceptions, which mean invalid.
			new NAPhoneNumber(stringToValidate, pattern);
			return true;
		}
		catch (IllegalArgumentException e){
			return false;
		}
		catch (InvalidIdException e){
		return false;
	}
		else throw new IllegalArgumentException("The context argument has 'null' Pattern in validate method!!");
	}
	
	
	/**
	 * Static and stateless; it uses the same default parsing as a context-free validate call.
	 */
	public static boolean validatePhoneNumber(final String northAmericanPhoneID){
		try{
			new NAPhoneNumber(northAmericanPhoneID);
			return true;
		}
		catch (IllegalArgumentException e){
			return false;
		}
		catch (InvalidIdException e){
		return false;
	}
		
	}
	
	//////////////////////////////////////////////////////////////////////////////////////
	/*
	 * Protected Masking methods
	 */
	//////////////////////////////////////////////////////////////////////////////////////

	/**
	 * maskPhoneNumber
	 * 
	 * @param inputPhone Phone number to mask.
	 * @param context Mask provider context, formatting and flags.
	 * @return Masked phone number String.
	 * 
	 * @gen:implementation
	 */
	protected String maskPhoneNumber(final String inputPhone, IdMaskContext context) {
		// Parsing happens here, so an input the pattern rejects throws from the NAPhoneNumber
		// constructor before any masking.
		final NAPhoneNumber phone = getNAPhoneNumber(inputPhone, context);
		final String[] parts = phone.getParts();

		final boolean maskExchange = phone.getMaskExchange();
		final boolean maskArea = phone.getMaskAreaCode();

		// The last two parts are always taken as serial then exchange; a third-from-last part,
		// when present, is the area code.
		final String inSerial = parts[parts.length - 1];
		final String inExchange = parts[parts.length - 2];

		// The exchange value is the serial key, e.g. exchange "100" gives key 100.
		int key = Integer.parseInt(inExchange);
		String outSerial = inSerial;

		// The output is fed back in until the serial is not all zeros; e.g. serial "1234" with key
		// 100 gives "7873" on the first pass and stops.
		do {
			outSerial = transposeSerial(outSerial, key);
		} while (Integer.parseInt(outSerial) == 0);

		//* Exchange Masking
		//*********************************************************************************

		String outExchange = inExchange;
		if (maskExchange) {
			// Sums the two halves of the original serial, e.g. "1212" gives 12 + 12 = 24, so the
			// same input always yields the same exchange.
			key = Integer.parseInt(inSerial.substring(0, 2))
			+ Integer.parseInt(inSerial.substring(2, 4));
			// Results starting with 0 or 1 or ending in 11 are rejected and re-scrambled from
			// themselves; e.g. "555" with key 24 first gives "061", which starts with 0 and is fed
			// back.
			do {
				outExchange = transposeThreeDigitString(outExchange, key, 6);
			} while ((outExchange.charAt(0) == '0')
					|| (outExchange.charAt(0) == '1')
					|| (outExchange.endsWith("11")));
		}// end if maskExchange

		String outNumber = outExchange + outSerial;

		//* Area Code Masking
		//*************************************************************************
		String outArea;
		if (parts.length > 2) {
			outArea = parts[parts.length - 3];
			if (maskArea) {
				// Subtracting 48 turns each digit character into its value; the key is the digit
				// sum of the masked serial, e.g. "7873" gives 25.
				key = (outSerial.charAt(0) - 48)
				+ (outSerial.charAt(1) - 48)
				+ (outSerial.charAt(2) - 48)
				+ (outSerial.charAt(3) - 48);
				// Repeats, starting each pass from the previous result, until
				// NorthAmericanAreaCodes accepts the value.
				do {
					outArea = transposeThreeDigitString(outArea, key, 4);
				} while (!NorthAmericanAreaCodes
						.isNAAreaCode(Integer.parseInt(outArea)));
			}// end if maskAreaCode

			
			outNumber = outArea + outNumber;
		}// end if is parts

		try {
			NAPhoneNumber outPhone;
			// When a context is given, getNAPhoneNumber has just stored that context's pattern
			// (possibly null), so the override always matches the current call.
			if(context!=null && patternOverride!=null) 
				 outPhone = new NAPhoneNumber(outNumber, patternOverride);
			 else outPhone = new NAPhoneNumber(outNumber);
			// With a context, its format is used; without one, the parsed input's format, so the
			// output keeps the input's layout.
			if((context)!=null){
				 return outPhone.getValue(context.getFormat());
			}else{
				return outPhone.getValue(phone.getFormat());
			}
		} catch (IllegalArgumentException ex) {
			// A masked number that fails reparsing is reported as IllegalStateException rather
			// than as a bad argument.
			throw new IllegalStateException("Generated mask NA Phone Number is invalid.");
		}
	}

	//////////////////////////////////////////////////////////////////////////////////////
	/*
	 * Provider Lifecycle Methods
	 */
	//////////////////////////////////////////////////////////////////////////////////////

	/**
	 * doDestroy
	 * 
	 * 
	 * @gen:refines
	 */
	protected void doDestroy() {

	}

	/**
	 * doInit
	 * 
	 * 
	 * @gen:refines
	 */
	protected void doInit() {

	}
	
	
	//////////////////////////////////////////////////////////////////////////////////////
	/*
	 * Private transposing functions
	 */
	//////////////////////////////////////////////////////////////////////////////////////

	private static String transposeSerial(final String input, final int key) {
		final int len = input.length();
		final StringBuilder work = new StringBuilder(len);
		// key % 7 is added to every digit, and key modulo the table size picks one permutation
		// row.
		final int increment = key % 7;
		final int index = key % NAPhoneMaskProvider.sequence.length;
		final short[] seq = NAPhoneMaskProvider.sequence[index];
		int transposeIncrement = 4;
		int transposed;
		int i;

		// Each digit also gets a shift that cycles 4, 9, 3, 1: even values are multiplied by 5 and
		// odd ones by 4, modulo 11.
		for (i = 0; i < len; i++) {
			transposed = (input.charAt(i) - 48) + transposeIncrement + increment;
			if ((transposeIncrement & 1) == 0) {
				transposeIncrement *= 5;
			} else {
				transposeIncrement *= 4;
			}
			transposeIncrement %= 11;
			// The sum is at most 9 + 10 + 6 = 25, so this loop is a modulo 10.
			while (transposed > 9) {
				transposed -= 10;
			}
			work.append(transposed);
		}// end for

		final StringBuilder result = new StringBuilder(len);
		// Only the first len entries of the row are read, and for a 4-digit serial they are a
		// permutation of 1 to 4; e.g. work "7387" with row {4,3,1,2,…} gives "7873".
		for (i = 0; i < len; i++) {
			result.append(work.charAt(seq[i] - 1));
		}

		return result.toString();
	}

	private static String transposeThreeDigitString(final String input,
			final int key, final int increment) {
		final int len = input.length();
		final StringBuilder work = new StringBuilder(len);
		int transposeIncrement = increment;
		final int incr;
		final int cycleLeft;
		// Increment 6 is the exchange case; for the area code (increment 4) cycleLeft comes from
		// the input value, so it changes on every retry pass.
		if (increment == 6) {
			incr = key % 8;
			cycleLeft = (key + 1) % 3;
		} else {
			incr = key % 9;
			cycleLeft = (Integer.parseInt(input) + 1) % 3;
		}

		int transposed;
		int i;
		for (i = 0; i < len; i++) {
			// Shifts per digit run 6, 5, 1 for the exchange and 4, 7, 2 for the area code.
			transposed = (input.charAt(i) - 48) + transposeIncrement + incr;
			if ((transposeIncrement & 1) == 0) {
				transposeIncrement = 11 - transposeIncrement;
			} else {
				transposeIncrement = (transposeIncrement * 2) % 3;
			}
			while (transposed > 9) {
				transposed -= 10;
			}
			work.append(transposed);
		}

		// rotate the three digits left by cycleLeft positions
		work.append(work.charAt(0));
		work.append(work.charAt(1));

		// Taking three characters of the doubled string rotates left, e.g. "106" with cycleLeft 1
		// gives "061".
		return work.substring(cycleLeft, cycleLeft + 3);
	}
	
	//////////////////////////////////////////////////////////////////////////////////////
	/*
	 * Private Helper Functions
	 */
	//////////////////////////////////////////////////////////////////////////////////////
	
	
	
	/**
	 * Creates a NAPhoneNumber from the input phone. When a context is given,
	 * its pattern is saved as the pattern override and used for parsing, and
	 * its format and, for NAPhoneNumber contexts, masking flags are copied.
	 * 
	 * @param inputPhone
	 * @param context
	 * @return
	 */
	private NAPhoneNumber getNAPhoneNumber(final String inputPhone,
			IdMaskContext context) {
		final NAPhoneNumber phone;
		if (context != null) {
			// Stored even when null; maskPhoneNumber reads it to reparse the masked number with
			// the same pattern.
			this.patternOverride = context.getPattern();
			if(patternOverride != null)
				phone = new NAPhoneNumber(inputPhone, patternOverride);
			else
				phone = new NAPhoneNumber(inputPhone);
			
			// The format comes from any context, but the masking flags only from a NAPhoneNumber
			// context; other contexts leave the flags NAPhoneNumber sets when it parses the input.
			phone.setFormat(context.getFormat()); 
			if(context instanceof NAPhoneNumber){
				NAPhoneNumber phoneContext = (NAPhoneNumber)context;
				phone.setMaskAreaCode(phoneContext.getMaskAreaCode());
				phone.setMaskExchange(phoneContext.getMaskExchange());
			}
		} else
			phone = new NAPhoneNumber(inputPhone);

		return phone;
	}
	

}
