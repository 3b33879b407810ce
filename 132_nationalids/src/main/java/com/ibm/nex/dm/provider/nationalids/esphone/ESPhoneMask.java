package com.ibm.nex.dm.provider.nationalids.esphone;

import com.ibm.nex.datamask.DataMaskException;
import com.ibm.nex.datamask.DataMaskProvider;
import com.ibm.nex.datamask.id.IdMaskContext;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Public APIs for the Spanish Phone Number masking service.
 * 
 */
public class ESPhoneMask {

    public static final String COPYRIGHT = "\ufffd Copyright Sample Vendor Inc. 2007, 2008, 2009";

    public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datamask.nationalids/src/main/java/com/ibm/nex/datamask/esphone/ESPhoneMask.java,v 1.3 2008-03-28 21:42:09 asmith Exp $";

    public static final String FAKE_PHONE = "912345678";

    private static ESPhoneNumber regexContext = new ESPhoneNumber(FAKE_PHONE);

    private static DataMaskProvider provider = new ESPhoneMaskProvider();

    /**
     * Generates a unique masked Spanish Phone Number against a given Spanish
     * Phone Number. Unique for the given input format.
     * 
     * @param beforeData
     *            is the Spanish Phone to be masked
     * @return masked Spanish Phone Number
     * @throws DataMaskException
     *             if input Spanish Phone Number is invalid.
     */
    public static String maskESPhone(String beforeData) throws DataMaskException {
	String maskedPhone;
	if (beforeData == null || beforeData.length() < 1) {
	    maskedPhone = provider.random(null);
	} else {
	    try {
		maskedPhone = provider.mask(beforeData, regexContext);
	    } catch (IllegalArgumentException e) {
		throw new DataMaskException(e);
	    }
	}
	return maskedPhone;
    }

    /**
     * Generates a unique masked Spanish Phone Number against a given Spanish
     * Phone Number. Unique for the given input format. Formatting for the
     * Spanish Phone Numbers can be generated in the following ways: If
     * preserveFormat is true then format of masked Spanish Phone Number is same
     * as input Spanish Phone Number.
     * 
     * If the input Spanish Phone Number does not have any seprators then masked
     * Spanish Phone Number does not have any symbols (e.g. 'space',
     * 'dash(-)','dot(.)').
     * 
     * @param beforeData
     *            is the Spanish Phone to be masked
     * @param preserveFormat
     *            indicates whether the original format needs to be preserved
     * @return masked Spanish Phone Number
     * @throws DataMaskException
     *             if input Spanish Phone Number is invalid.
     */
    public static String maskESPhone(String beforeData, boolean preserveFormat)
	    throws DataMaskException {
	String maskedPhone;
	if (beforeData == null || beforeData.length() < 1) {
	    maskedPhone = provider.random(null);
	} else {
	    try {
		IdMaskContext context = cloneContext(regexContext);
		context.setFormat(getFormatter(beforeData, getPrefix(beforeData), preserveFormat));
		maskedPhone = provider.mask(beforeData, context);
	    } catch (IllegalArgumentException e) {
		throw new DataMaskException(e);
	    }
	}
	return maskedPhone;
    }

    /**
     * Generates a unique masked Spanish Phone Number against a given Spanish
     * Phone Number. Unique for the given input format. Formatting for the
     * Spanish Phone Numbers can be generated in the following ways:
     * 
     * 
     * If separator is '.','space', or '-' then the masked Spanish Phone Number
     * can have any combination of these.
     * 
     * If the input Spanish Phone Number does not have any seprators then masked
     * Spanish Phone Number does not have any symbols.
     * 
     * @param beforeData
     *            is the Spanish Phone to be masked
     * @param separator
     *            In this case the separator can be of three types: '.','space',
     *            or '-'. '.' represent dot ' ' represent space '-' represent
     *            dash will be used by the masking routine.
     * @return masked Spanish Phone Number
     * @throws DataMaskException
     *             if input Spanish Phone Number is invalid.
     */
    public static String maskESPhone(String beforeData, char separator)
	    throws DataMaskException {
	String maskedPhone;
	if (beforeData == null || beforeData.length() < 1) {
	    IdMaskContext context = cloneContext(regexContext);

	    if (separator == '.') {
		context.setFormat("");
	    } else if (separator == ' ') {
		context.setFormat("");
	    } else if (separator == '-') {
		context.setFormat("");
	    }
	    maskedPhone = provider.random(context);
	} else {
	    try {
		IdMaskContext context = cloneContext(regexContext);
		context.setFormat(getFormatter(beforeData, getPrefix(beforeData), String.valueOf(separator)));
		maskedPhone = provider.mask(beforeData, context);
	    } catch (IllegalArgumentException e) {
		throw new DataMaskException(e);
	    }
	}
	return maskedPhone;
    }

    /**
     * Generates a unique masked Spanish Phone Number against a given Spanish
     * Phone Number. Unique for the given input format.
     * 
     * @param beforeData
     *            is the Spanish Phone to be masked
     * @param maskVal
     *            is the seed Spanish Phone Number. Must be in the same format
     *            as the beforeData.
     * @return masked Spanish Phone Number
     * @throws DataMaskException
     *             if input Spanish Phone Number is invalid.
     */
    public static String maskESPhone(String beforeData, String maskVal)
	    throws DataMaskException {
	String maskedPhone;
	if (beforeData == null || beforeData.length() < 1) {
	    maskedPhone = maskVal;
	} else {
	    try {
		maskedPhone = provider.mask(beforeData, maskVal, regexContext).getReplacedData();
	    } catch (IllegalArgumentException e) {
		throw new DataMaskException(e);
	    }
	}
	return maskedPhone;
    }

    /**
     * Generates a unique masked Spanish Phone Number against a given Spanish
     * Phone Number. Unique for the given input format. Formatting for the
     * Spanish Phone Numbers can be generated in the following ways: If
     * preserveFormat is true then format of masked Spanish Phone Number is same
     * as input Spanish Phone Number.
     * 
     * If the input Spanish Phone Number does not have any seprators then masked
     * Spanish Phone Number does not have any symbols (e.g. 'space',
     * 'dash(-)','dot(.)').
     * 
     * @param beforeData
     *            is the Spanish Phone to be masked
     * @param maskVal
     *            is the seed Spanish Phone Number. Must be in the same format
     *            as the beforeData.
     * @param preserveFormat
     *            indicates whether the original format needs to be preserved
     * @return masked Spanish Phone Number
     * @throws DataMaskException
     *             if input Spanish Phone Number is invalid.
     */
    public static String maskESPhone(String beforeData, String maskVal,
	    boolean preserveFormat) throws DataMaskException {
	String maskedPhone;
	if (beforeData == null || beforeData.length() < 1) {
	    maskedPhone = maskVal;
	} else {
	    try {
		IdMaskContext context = cloneContext(regexContext);
		context.setFormat(getFormatter(beforeData, getPrefix(beforeData), preserveFormat));
		maskedPhone = provider.mask(beforeData, maskVal, context).getReplacedData();
	    } catch (IllegalArgumentException e) {
		throw new DataMaskException(e);
	    }
	}
	return maskedPhone;
    }

    /**
     * Generates a masked Spanish Phone Number against a given Spanish Phone
     * Number. Formatting for the Spanish Phone Numbers can be generated in the
     * following ways:
     * 
     * 
     * If separator is '.','space', or '-' then the masked Spanish Phone Number
     * can have any combination of these.
     * 
     * If the input Spanish Phone Number does not have any seprators then masked
     * Spanish Phone Number does not have any symbols.
     * 
     * @param beforeData
     *            is the Spanish Phone to be masked
     * @param maskVal
     *            is the seed Spanish Phone Number. Must be in the same format
     *            as the beforeData.
     * @param separator
     *            In this case the separator can be of three types: '.','space',
     *            or '-' then the masked Spanish Phone Number can have any
     *            combination of these. Ignores all other separator characters
     *            and treats the Spanish Phone Number as if it did not have any
     *            separators '.' represent dot ' ' represent space '-' represent
     *            dash will be used by the masking routine.
     * @return masked Spanish Phone Number
     * @throws DataMaskException
     *             if input Spanish Phone Number is invalid.
     */
    public static String maskESPhone(String beforeData, String maskVal,
	    char separator) throws DataMaskException {
	String maskedPhone;
	if (beforeData == null || beforeData.length() < 1) {
	    maskedPhone = maskVal;
	} else {
	    try {
		IdMaskContext context = cloneContext(regexContext);
		context.setFormat(getFormatter(beforeData, getPrefix(beforeData), String.valueOf(separator)));
		maskedPhone = provider.mask(beforeData, maskVal, context).getReplacedData();
	    } catch (IllegalArgumentException e) {
		throw new DataMaskException(e);
	    }
	}
	return maskedPhone;
    }

    /**
     * Generates a random masked Spanish Phone Number. Based on defined or
     * default masking pattern.
     * 
     * @return random masked Spanish Phone Number
     * @throws DataMaskException
     */
    public static String randomESPhone() throws DataMaskException {
	return provider.random(regexContext);
    }

    /**
     * Validates a masked Spanish Phone Number.
     * 
     * @param toValidate
     *            Spanish Phone value to be validated.
     * @return true if input Spanish Phone Number is valid and false otherwise
     * @throws DataMaskException
     */
    public static boolean validateESPhone(String toValidate)
	    throws DataMaskException {
	return provider.validate(toValidate, null);
    }

    /**
     * Indicates whether the area code of Spanish Phone Number is to be masked.
     * 
     * @return Returns true if the area code of a Spanish Phone Number will be
     *         masked. Otherwise returns false.
     */
    public static boolean getMaskAreaCode() {
	return regexContext.getMaskAreaCode();
    }

    /**
     * Set the flag indicating whether the area code of Spanish Phone Number is
     * to be masked.
     * 
     * @param maskAreaCode
     *            Set to true if the area code of a Spanish Phone Number will be
     *            masked. Otherwise set to false.
     */
    public static void setMaskAreaCode(boolean maskAreaCode) {
	regexContext.setMaskAreaCode(maskAreaCode);
    }

    protected static IdMaskContext cloneContext(IdMaskContext original) {
	ESPhoneNumber output = new ESPhoneNumber(FAKE_PHONE, original.getRegularExpression());
	output.setRandomGenerator(original.getRandomGenerator());
	output.setFormat(original.getFormat());
	if (original instanceof ESPhoneNumber) {
	    ESPhoneNumber temp = (ESPhoneNumber) original;
	    output.setMaskAreaCode(temp.getMaskAreaCode());
	}
	return output;
    }

    private static String getFormatter(String data, String prefix, boolean preserveFormat) {

	if (data.length() < 4) {
	    throw new IllegalArgumentException(
		    "The input Spanish Phone Number is too short.");
	}
	char separator = data.charAt(data.length() - 4);
	if (preserveFormat && (separator == '.' || separator == '-' || separator == ' ')) {
	    return getFormatter(data, prefix, Character.toString(separator));
	}
	return getFormatter(data, prefix, "");
    }

    private static String getFormatter(String data, String prefix,
	    String separator) {
	StringBuffer format = new StringBuffer();

	Pattern myPatter;
	Matcher myPatt;

	myPatter = Pattern.compile("");
	myPatt = myPatter.matcher(data);

	if (!prefix.equals("34") && !prefix.equals("+34")
		&& !prefix.equals("")) {
	    throw new IllegalArgumentException(
		    "The input prefix is not valid.");
	}
	format.append(prefix);

	// Build the format string from whichever alternative of the pattern matched
	if (myPatt.matches()) {

	    if (myPatt.group(1) != null) {
		if (myPatt.group(3) != null) {
		    format.append("");
		} else if (myPatt.group(5) != null) {
		    format.append("");
		} else if (myPatt.group(7) != null) {
		    format.append("");
		}
		format.append(separator + "" + separator + "");
	    } else if (myPatt.group(11) != null) {
		format.append(separator);
		if (myPatt.group(15) != null) {
		    format.append("");
		} else if (myPatt.group(17) != null) {
		    format.append("");
		} else if (myPatt.group(19) != null) {
		    format.append("");
		}
		format.append(separator + "" + separator + "");
	    } else if (myPatt.group(22) != null) {
		if (myPatt.group(24) != null) {
		    format.append("");
		} else if (myPatt.group(26) != null) {
		    format.append("");
		} else if (myPatt.group(28) != null) {
		    format.append("");
		}
		format.append(separator + "" + separator + "");

	    } else if (myPatt.group(32) != null) {
		format.append(separator);
		if (myPatt.group(36) != null) {
		    format.append("");
		} else if (myPatt.group(38) != null) {
		    format.append("");
		} else if (myPatt.group(40) != null) {
		    format.append("");
		}
		format.append(separator + "" + separator + "");
	    }
	}
	return format.toString();
    }

    private static String getPrefix(String beforeData) {
	String prefix = "";
	if (beforeData.startsWith("34")) {
	    prefix = "34";
	} else if (beforeData.startsWith("+34")) {
	    prefix = "+34";
	}
	return prefix;
    }
}
