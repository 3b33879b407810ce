package com.ibm.nex.dm.provider.nationalids.itphone;

import com.ibm.nex.datamask.DataMaskException;
import com.ibm.nex.datamask.DataMaskProvider;
import com.ibm.nex.datamask.id.IdMaskContext;

/**
 * The ITPhoneMask is the static interface to the ITPhoneMaskProvider. It is used for all data masking 
 * operations on ITPhoneNumber objects. 
 * 
 */
public class ITPhoneMask {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009"; 
	public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datamask.nationalids/src/main/java/com/ibm/nex/datamask/itphone/ITPhoneMask.java,v 1.5 2008-03-28 21:42:09 devuser1 Exp $";
	
	private static final String FAKE_PHONE = "02 55555555";
	/**
	 * The default format of the IT phone number, which will have the area code, a space
	 * separating the area code from the phone number, and the two parts of the subscriber number
	 */
	public static final String DEFAULT_FORMATTER = "%s %s%s"; //$NON-NLS-1$
	/**
	 * ITPhoneNumber object used for masking operations (shared between threads)
	 */
	private static ITPhoneNumber regexContext = new ITPhoneNumber(FAKE_PHONE);
    /**
     * Data mask provider used to perform masking operations on IT Phone Numbers
     */
    private static DataMaskProvider provider = new ITPhoneMaskProvider();
    
	/**
	 * Mask the input string using the default configuration for the formatter and default regex
	 * for the IT phone number.
	 * 
	 * @param val
	 *            A string representing an IT phone number.
	 * @return A masked representation of the input IT phone number.
	 */
	public static String maskITPhone(String val) throws DataMaskException {
		// An empty or null input yields a fresh random number instead of a masked one, and no
		// context is passed, so the provider falls back to its own default phone and ignores the
		// shared area code setting.
		if (val == null || val.length() < 1) {
			return provider.random(null);
		} else {
			try {
				// This uses the shared static context directly, so a concurrent changeMaskSettings
				// call affects this mask. Parse failures surface here as DataMaskException rather
				// than IllegalArgumentException.
				return provider.mask(val, regexContext);
			} catch (IllegalArgumentException iae) {
				throw new DataMaskException(iae);
			}
		}
	}
	
	/**
	 * Given an input IT phone number string, masks the input value by randomly generating
	 * digits for the phone numbers and, if enabled, masking the area code. The output format will 
	 * be determined by preserving the input format or using the default formatter.
	 * 
	 * @param val
	 *            A string representing an IT phone number.
	 * @param postFormat The format to output: true = using preserved format; false = using the default
	 * formatter
	 * @return A masked representation of the input IT phone number.
	 */
	public static String maskITPhone(String val, boolean postFormat) throws DataMaskException {
		if (val == null || val.length() < 1) {
			return provider.random(null);
		} else {
			// The copy keeps the shared context's regex, random generator and area code flag, so
			// setting a format below never leaks into other callers.
			IdMaskContext ctx = cloneContext(regexContext);
			String format = DEFAULT_FORMATTER;
			
			// The input is parsed only to read its layout. An unparsable value throws here before
			// any masking happens.
			ITPhoneNumber phone = new ITPhoneNumber(val);
			format = postFormat ? phone.getFormat() : DEFAULT_FORMATTER;
			
            ctx.setFormat(format);
            return provider.mask(val, ctx);
		}
	}
	
	
	/**
	 * Given an input IT phone number string, masks the input value by using the default regular 
	 * expression for parsing the phone number into three different parts, and then randomly 
	 * generating numbers to mask the phone. Use this version if the user wants to specify 
	 * the separator, or the prefix of the output IT phone number.
	 * 
	 * @param val
	 *            A string representing an IT phone number.
	 * @param sep A character used to separate parts of the phone number
	 * @param format A string put in front of the output format. May be null, in which
	 * case only the separator is used
	 * @return A masked representation of the input IT phone number.
	 */
	public static String maskITPhone(String val, char sep, String format) throws DataMaskException {
		// Only dash, space and dot are accepted. The check runs before the null test, so a bad
		// separator throws even for an empty value.
		if (sep != '-' && sep != ' ' && sep != '.') {
			throw new IllegalArgumentException("Specified separator " + sep + " is invalid.");
		}
		IdMaskContext ctx = cloneContext(regexContext);
		format = getFormatter(sep, format);
		
		ctx.setFormat(format);
		
        // Unlike the other overloads, an empty value here still gets the caller's separator and
        // prefix format applied to the random number.
        if (val == null || val.length() < 1) {
            return provider.random(ctx);
        } else {
            return provider.mask(val, ctx);
        }
	}

	/**
	 * Given an input IT phone number string, masks the input value by randomly generating
	 * digits for the phone number and, if enabled, masking the area code.
	 * 
	 * 
	 * @param val
	 *            A string representing an IT phone number.
	 * @param data Data passed with the phone number to the provider; returned unchanged when the phone number is empty
	 * @return A masked representation of the input IT phone number.
	 */
	public static String maskITPhone(String val, String data)
			throws DataMaskException {
		// null has to be handled differently for the different variants, so null checks for raw mask operations done in mask.
		
		if (val == null || val.length() < 1) {
			// When the number is empty the accompanying data is handed back untouched and the
			// provider is not called.
			return data;
		} else {
			return provider.mask(val, data, regexContext).getReplacedData();
		}
	}
	
	/**
	 * Given an input IT phone number string, masks the input value by randomly generating
	 * digits for the phone number and, if enabled, masking the area code. The output format will 
	 * be determined by preserving the input format or using the default formatter.
	 * 
	 * @param val
	 *            A string representing an IT phone number.
	 * @param data Data passed with the phone number to the provider; returned unchanged when the phone number is empty
	 * @param postFormat The format to output: true = using preserved format; false = using the default
	 * formatter
	 * @return A masked representation of the input IT phone number.
	 */
	public static String maskITPhone(String val, String data, boolean postFormat)
			throws DataMaskException {
		// null has to be handled differently for the different variants, so null checks for raw mask operations done in mask.
		
		if (val == null || val.length() < 1) {
			return data;
		} else {
			IdMaskContext ctx = cloneContext(regexContext);
			String format = DEFAULT_FORMATTER;
			
			ITPhoneNumber phone = new ITPhoneNumber(val);
			format = postFormat ? phone.getFormat() : DEFAULT_FORMATTER;
			
			ctx.setFormat(format);
			
			return provider.mask(val, data, ctx).getReplacedData();
		}
	}
	
	/**
	 * Given an input IT phone number string, masks the input value by using the default regular 
	 * expression for parsing the phone number into three different parts, and then randomly 
	 * generating numbers to mask the phone. Use this version 
	 * if the user wants to specify the separator and the prefix of the output.
	 * 
	 * @param val
	 *            A string representing an IT phone number.
	 * @param data Data passed with the phone number to the provider; returned unchanged when the phone number is empty
	 * @param sep A character used to separate parts of the phone number
	 * @param format A string put in front of the output format. May be null, in which
	 * case only the separator is used
	 * @return A masked representation of the input IT phone number.
	 */
	public static String maskITPhone(String val, String data, char sep, String format)
			throws DataMaskException {
		// null has to be handled differently for the different variants, so null checks for raw mask operations done in mask.
		
		if (val == null || val.length() < 1) {
			return data;
		} else {
			
			// Here the separator is checked only after the empty test, so an empty value with a
			// bad separator returns the data without throwing.
			if (sep != '-' && sep != ' ' && sep != '.') {
				throw new IllegalArgumentException("Specified separator " + sep + " is invalid.");
			}
			IdMaskContext ctx = cloneContext(regexContext);
			format = getFormatter(sep, format);
			
			ctx.setFormat(format);
		
			return provider.mask(val, data, ctx).getReplacedData();
		}
	}
	
	/**
	 * This operation is used to randomly generate an IT phone number.
	 * 
	 * @return A string representing a generated random IT phone number.
	 * @throws DataMaskException 
	 */
	public static String randomITPhone() throws DataMaskException {
		return provider.random(regexContext);
	}
	
	/**
	 * Given a <code>String</code> representing the an IT phone number, verifies that the
	 * given phone number is valid. 
	 * 
	 * @param Data
	 *            A <code>String</code> representing an IT phone number.
	 * @return <code>boolean</code> stating whether the input phone number is valid.
	 */
	public static boolean validateITPhone(String Data) throws DataMaskException {
		// A null context makes the provider parse with the default pattern only.
		return provider.validate(Data, null);
	}
	
	/**
	 * Any IT Phone Numbers that are masked should have their area code transposed as well as the rest of the phone
	 * number. On the regex variants, this modification effectively removes any references to the actual area code.
	 *  
	 * @param maskAreaCode set to true to mask area code
	 */
	public static void changeMaskSettings(boolean maskAreaCode) {
		// This mutates the shared static context, so the setting applies to every later call in
		// the process, including the cloned contexts, which copy the flag at clone time.
		regexContext.setMaskAreaCode(maskAreaCode);
	}
	
	/**
	 * Tells the caller whether the masking ITPhoneMasks are masking the area code in the phone number.
	 *  
	 * @return true if the phone number masks mask the area code
	 */
	public static boolean getMaskSettings() {
		return regexContext.getMaskAreaCode();
	}
	
	/**
	 * The clone is built from the source regex with a fixed placeholder number, because the
	 * constructor needs a value that parses. Only ITPhoneNumber sources carry the area code flag.
	 */
	protected static IdMaskContext cloneContext(IdMaskContext ctx) {
		ITPhoneNumber copy = new ITPhoneNumber(ctx.getRegularExpression(), FAKE_PHONE);
		copy.setRandomGenerator(ctx.getRandomGenerator());
		copy.setFormat(ctx.getFormat());
		
		if (ctx instanceof ITPhoneNumber) {
			ITPhoneNumber intGC = (ITPhoneNumber) ctx;
			copy.setMaskAreaCode(intGC.getMaskAreaCode());
		}
		
		return copy;
	}
	
	private static String getFormatter(char sep, String formatIn) {
		String outputFormat;
		
		if (formatIn != null) {
			// A prefix ending in the country digits gets the separator appended. For example,
			// "+39" with '-' gives "+39-%s-%s-%s".
			if (formatIn.endsWith("39")) {
				formatIn = formatIn + sep;
			}
			
			outputFormat = formatIn + "%s";
			
			// An opening parenthesis in the prefix is closed right after the area code. For
			// example, "(" with ' ' gives "(%s) %s %s".
			if (formatIn.contains("(")) {
				outputFormat += ")";
			}
			outputFormat += sep + "%s" + sep +"%s";
		} else {
			// With no prefix the three parts are just joined by the separator, for example
			// "%s.%s.%s".
			outputFormat = new StringBuilder("%s").append(sep).append("%s").append(sep).append("%s").toString();
		}
		return outputFormat;
	}
}
