package com.ibm.nex.dm.provider.nationalids.naphone;

import com.ibm.nex.datamask.DataMaskException;
import com.ibm.nex.datamask.DataMaskProvider;
import com.ibm.nex.datamask.id.IdMaskContext;

/**
 * NAPhoneMask class. Contains methods that call
 * NAPhoneMaskProvider. All of these
 * methods use a NAPhone object to mask, mask with data, validate, and randomly
 * generate North American Phone Numbers.
 */
public class NAPhoneMask {

	public final static String COPYRIGHT =	"\ufffd Copyright IBM Corp. 2007, 2008, 2009";
	public final static String HEADER =	"$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datamask.nationalids/src/main/java/com/ibm/nex/datamask/naphone/NAPhoneMask.java,v 1.3 2008-03-28 21:42:11 user1 Exp $";
	
	private final static String FAKE_PHONE = "16095551212";
	
	public final static  String STRAIGHT_FORMATTER = "%s%s%s";
	public final static  String NO_AREA_CODE_STRAIGHT_FORMATTER = "%s%s";
	
	/**
	 * Shared default context for every static call; changeMaskSettings mutates it, so its flags
	 * affect all later masking and random calls in the process.
	 */
	private static NAPhoneNumber regexContext = new NAPhoneNumber(FAKE_PHONE);

	
	/**
	 * One provider instance is shared by all static methods; the provider keeps per-call state
	 * (the pattern override), so concurrent calls can see each other's pattern.
	 */
	private static DataMaskProvider provider = new NAPhoneMaskProvider();
	
	/**
	 * Returns a masked North American Phone Number String. A null or empty
	 * input returns a randomly generated phone number.
	 * 
	 * @param	phoneNumber	North American Phone Number to mask.
	 * @return String containing the masked North American Phone Number.
	 * @throws DataMaskException if masking fails, including when the phone
	 * number is rejected with an IllegalArgumentException.
	 */
	public static String maskNAPhone(final String phoneNumber) throws DataMaskException {
		String maskedPhone = null; 
		
		if (phoneNumber != null && phoneNumber.length() >= 1)
		    try {
			// Uses the shared context directly, so the current mask settings and format apply; an
			// IllegalArgumentException from parsing is rewrapped as a checked DataMaskException.
			maskedPhone = provider.mask(phoneNumber, regexContext);
		    } catch (final IllegalArgumentException ex) {
			throw new DataMaskException(ex);
		    }
		else
			maskedPhone = provider.random(null);
		return maskedPhone;
	}
	
	/**
	 * Returns a masked North American Phone Number. Passing true preserves
	 * the format of the original phone being masked, passing false will
	 * return a number with only the digits in the phone number. A null or
	 * empty input returns a randomly generated phone number.
	 * 
	 * @param phoneNumber North American Phone Number to mask.
	 * @param preserveFormat Boolean determining whether to preserve original
	 *        phone format (true) or to return a number formatted only with
	 *        digits
	 * @return masked String of original phone number
	 * @throws DataMaskException if masking fails.
	 */
	public static String maskNAPhone(
			final String phoneNumber,
			final boolean preserveFormat 
	) throws DataMaskException {

		String maskedPhone;
		if(phoneNumber != null && phoneNumber.length()>=1){
			// Works on a copy so setting the format here never changes the shared default context.
			IdMaskContext context = cloneContext(regexContext);
		    String formatter = STRAIGHT_FORMATTER;
		    final NAPhoneNumber phone = new NAPhoneNumber(phoneNumber);
		    if (preserveFormat) {
				// Format taken from the input itself, so punctuation and grouping of the original
				// are reproduced.
				formatter = phone.getFormat();
		    } else if (!phone.hasAreaCode()) {
			// Without an area code only exchange and serial are formatted, so a two-placeholder
			// format is needed; three placeholders would lack an argument.
			formatter = NO_AREA_CODE_STRAIGHT_FORMATTER;
		    }
		    context.setFormat(formatter);
		    
			maskedPhone = provider.mask(phoneNumber, context);
		}else{
			maskedPhone = provider.random(null); 
		    }

		return maskedPhone;
	}
	
	/**
	 * Returns a masked North American Phone Number. A null or empty input
	 * returns a randomly generated phone number in the requested format.
	 * 
	 * @param	phoneNumber North American Phone Number to mask.
	 * @param formatSeparator Character defining the formatted
	 * separator in the phone number: -, . or a blank space.
	 * @param areaCodePrefix String defining the string that
	 *        will prefix the area code. It is only used when an area code
	 *        is formatted.
	 * @return String containing the masked North American Phone Number.
	 * @throws DataMaskException if masking fails.
	 * @throws IllegalArgumentException if the format separator is not -, . or " " (blank space).
	 */
	public static String maskNAPhone(final String phoneNumber, final char formatSeparator, final String areaCodePrefix) throws DataMaskException {
		// Separator is checked before anything else, so an invalid separator throws even for null
		// or empty input.
		if(formatSeparator!='-' && formatSeparator!=' ' && formatSeparator!='.'){
			throw new IllegalArgumentException("Specified separator " + formatSeparator + " is invalid.");
		}
		IdMaskContext context = cloneContext(regexContext);
		// With a null phone the formatter always has three placeholders, matching a randomly
		// generated number with an area code.
		String format = getFormatter(phoneNumber, formatSeparator, areaCodePrefix);
		context.setFormat(format);
		String maskedPhone;
		if(phoneNumber != null && phoneNumber.length()>=1)
			maskedPhone = provider.mask(phoneNumber, context);
		else
			maskedPhone = provider.random(context); 

		return maskedPhone;
	}
	
	/**
	 * Returns a data replaced masked North American Phone Number string. A
	 * null or empty phone number returns the data unchanged.
	 * 
	 * @param	phoneNumber North American Phone Number
	 * @param	data Data block to be replaced in the returned string
	 * @return String containing the replaced data.
	 * @throws DataMaskException if masking fails.
	 */
	public static String maskNAPhone(
			final String phoneNumber,
			final String data
	) throws DataMaskException {
	    if (phoneNumber != null && phoneNumber.length() >= 1) {
		// Null or empty phone never reaches the provider; the data is returned as given.
		return provider.mask(phoneNumber, data, regexContext).getReplacedData();
	    } else {
		return data;
	    }
	}
	
	/**
	 * Returns a data replaced masked North American Phone Number string. Format of North American Phone Number
	 * passed will be preserved in returned phone number if preserveFormat set to true.
	 * A null or empty phone number returns the data unchanged.
	 * 
	 * @param	phoneNumber North American Phone Number to use with data replacement or null
	 * @param	data Data block to be replaced in the returned string
	 * @param preserveFormat Whether or not to preserve the format of the North American Phone Number.
	 * @return String containing the replaced data.
	 * @throws DataMaskException if masking fails.
	 */
	public static String maskNAPhone(
			final String phoneNumber,
			final String data,
			final boolean preserveFormat 
	) throws DataMaskException {
	    if (phoneNumber != null && phoneNumber.length() >= 1) {
		final IdMaskContext context = cloneContext(regexContext);
		String formatter = STRAIGHT_FORMATTER;
		final NAPhoneNumber phone = new NAPhoneNumber(phoneNumber);
		if (preserveFormat) {
			formatter = phone.getFormat();
		    } else if (!phone.hasAreaCode()) {
			formatter = NO_AREA_CODE_STRAIGHT_FORMATTER;
		    }
		context.setFormat(formatter);
		return provider.mask(phoneNumber, data, context).getReplacedData();
	    } else {
		return data;
	    }
	}
	
	
	/**
	 * Returns a data replaced masked North American Phone Number string,
	 * formatted with the given separator and area code prefix. A null or
	 * empty phone number returns the data unchanged.
	 * 
	 * @param	phoneNumber North American Phone Number to use with data replacement or null
	 * @param	data Data block to be replaced in the returned string
	 * @param formatSeparator Character defining the formatted
	 * separator in the phone number: -, . or a blank space.
	 * @param areaCodePrefix String defining the string that
	 *        will prefix the area code. It is only used when an area code
	 *        is formatted.
	 * @return String containing the replaced data.
	 * @throws DataMaskException if masking fails.
	 * @throws IllegalArgumentException if the format separator is not -, . or " " (blank space).
	 */
	public static String maskNAPhone(final String phoneNumber, final String data, final char formatSeparator, final String areaCodePrefix) throws DataMaskException {
	    if (phoneNumber != null && phoneNumber.length() >= 1) {
		// Here the separator is only checked when a phone is given; null or empty input returns
		// data without validation.
		if (formatSeparator != '-' && formatSeparator != ' ' && formatSeparator != '.') {
		    throw new IllegalArgumentException("Specified separator " + formatSeparator + " is invalid.");
		}
		IdMaskContext context = cloneContext(regexContext);
		String format = getFormatter(phoneNumber, formatSeparator, areaCodePrefix);
		context.setFormat(format);
		return provider.mask(phoneNumber, data, context).getReplacedData();
	    } else {
		return data;
	    }
	}
	
	/**
	 * Returns a randomly generated North American Phone Number using the
	 * shared default context.
	 * 
	 * @return randomly generated String North American Phone Number
	 * @throws DataMaskException exception due to unrecoverable error in phone number generation.
	 */
	public static String randomNAPhone() throws DataMaskException {
	    return provider.random(regexContext);
	}

	
	/**
	 * Validation method of a North American Phone Number for the mask.
	 * 
	 * @param northAmericanPhoneID
	 *            the String of the phone number being validated
	 * @return true if the string represents a valid phone number false if the
	 *         string does not represent a valid phone number
	 * @throws DataMaskException if validation fails.
	 */
	public static boolean validateNAPhone(final String northAmericanPhoneID) throws DataMaskException {
		// A null context makes the provider validate with the default NAPhoneNumber parsing rather
		// than a custom pattern.
		return provider.validate(northAmericanPhoneID, null);
	}
	
	
	/**
	 * Method that changes and sets both the Exchange and Area Code masking
	 * capabilities.
	 * 
	 * @param maskExchange
	 *            true if exchange is to be changed, false if exchange
	 *            is to be unchanged
	 * @param maskAreaCode
	 *            true if area code is to be changed, false if area code is to
	 *            be unchanged and not masked
	 * 
	 */
	public static void changeMaskSettings(final boolean maskExchange,
			final boolean maskAreaCode) {
		// Affects the shared context used by later calls without a cloned context, and is copied
		// into every clone made afterwards.
		regexContext.setMaskExchange(maskExchange);
		regexContext.setMaskAreaCode(maskAreaCode);

		
	}
	
	/**
	 * Getter function for masking settings. The first element of the
	 * returned array is the masking setting for exchange masking and the
	 * second is the masking setting for area code masking.
	 * 
	 * @return boolean array in accordance with the above description
	 */
	public static boolean[] getMaskSettings() {
		return new boolean[] { regexContext.getMaskExchange(),
				regexContext.getMaskAreaCode() };
	}

	
	
	/**
	 * Internal method for cloning context.
	 * 
	 * @param in context to copy
	 * @return new NAPhoneNumber context with the same regular expression,
	 *         random generator, format and, if available, masking flags
	 */
	protected static IdMaskContext cloneContext(final IdMaskContext in) {
	    // Built from the input's regular expression so custom patterns survive the copy; masking
	    // flags are copied only when the source is an NAPhoneNumber.
	    final NAPhoneNumber out = new NAPhoneNumber(in.getRegularExpression(), FAKE_PHONE);
		out.setRandomGenerator(in.getRandomGenerator());
		out.setFormat(in.getFormat());
		
		if(in instanceof NAPhoneNumber){
			NAPhoneNumber context = (NAPhoneNumber)in;
			out.setMaskAreaCode(context.getMaskAreaCode());
			out.setMaskExchange(context.getMaskExchange());
		}

		return out;
	}
	
	
	/**
	 * Method to create the format string for a phone
	 * 
	 * @param inputPhoneString
	 *            Phone used as a model for format
	 * @param formatSeparator
	 *            Character that will be used to separate digits
	 * @param areaCodePrefix
	 *            Prefix to be attached to area code, when present. Without a
	 *            model phone, prefixes ending with 1 are followed by the
	 *            separator and prefixes containing ( get a ) after the area
	 *            code. With a model phone, the first 1 in the prefix is
	 *            replaced by a placeholder.
	 *            
	 * @return Formatter to be used with string.format()
	 */
	private static String getFormatter(
			final String inputPhoneString,
			final char formatSeparator,
			final String areaCodePrefix
	) {
		StringBuilder format = new StringBuilder();
		if (inputPhoneString == null || inputPhoneString.length() == 0) {
			if (areaCodePrefix != null) {
			    // Without a model phone an area code is assumed. Example: prefix "1", separator
			    // '-' gives "1-%s-%s-%s"; prefix "(" gives "(%s)-%s-%s".
			    return areaCodePrefix + (areaCodePrefix.endsWith("1") ? formatSeparator : "")
						+ "%s" + (areaCodePrefix.contains("(") ? ")" : "") + formatSeparator
						+ "%s" + formatSeparator + "%s";
			}
			return "%s" + formatSeparator + "%s" + formatSeparator + "%s";
		}

		NAPhoneNumber phone = new NAPhoneNumber(inputPhoneString);

		if (phone.hasAreaCode()) {
			if (areaCodePrefix != null && areaCodePrefix.length() > 0) {
			    // The first "1" becomes a placeholder, so a prefix like "1" adds a fourth %s;
			    // prefixes with no "1" keep three placeholders.
			    format.append(areaCodePrefix.replaceFirst("1", "%s"));
				format.append(formatSeparator);
			}

			format.append("%s");
			format.append(formatSeparator);
		}

		// Exchange and serial are always present, so these two placeholders end every format.
		format.append("%s");
		format.append(formatSeparator);
		format.append("%s");

		return format.toString();
	}
	
}
