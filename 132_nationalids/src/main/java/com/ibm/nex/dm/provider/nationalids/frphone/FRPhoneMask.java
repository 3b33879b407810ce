package com.ibm.nex.dm.provider.nationalids.frphone;

import com.ibm.nex.datamask.DataMaskException;
import com.ibm.nex.datamask.DataMaskProvider;
import com.ibm.nex.datamask.MaskWithDataResult;
import com.ibm.nex.datamask.id.IdMaskContext;

/**
 * <p>
 * Utility class to support French Phone Number masking.
 * </p>
 * <p>
 * Individual French Phone numbers can be masked, generated and validated directly
 * using calls from java. The work is delegated to a {@link FRPhoneMaskProvider}.
 * </p>
 */
public class FRPhoneMask {

    /**
     * CVS Headers for this class.
     */
    public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datamask.nationalids/src/main/java/com/ibm/nex/datamask/frphone/FRPhoneMask.java,v 1.3 2008-03-28 21:42:11 devuser1 Exp $"; //$NON-NLS-1$
    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009"; //$NON-NLS-1$

    public static final String FAKE_PHONE = "0112345678";

    private static FRPhoneNumber regexContext = new FRPhoneNumber(FAKE_PHONE);
    private static DataMaskProvider provider = new FRPhoneMaskProvider();

    /**
     * Masks the given French Phone Number using default settings.<br>
     * If the given value is null or empty, a random French Phone Number is returned.
     * @param value The French Phone Number to mask
     * @return The newly masked French Phone Number
     * @throws DataMaskException 
     */
    public static String maskFRPhone(String value) throws DataMaskException {
        if (value == null || value.length() < 1) {
            return provider.random(null);
        }
        String returnValue = null;
        try {
            returnValue = provider.mask(value, regexContext);
        } catch (IllegalArgumentException e) {
            throw new DataMaskException(e);
        }
        return returnValue;
    }

    /**
     * Masks the given French Phone Number, choosing the output format from the
     * input's leading character and, if the flag is set, its separator.<br>
     * If the given value is null or empty, a random French Phone Number is returned.
     * @param value The French Phone Number to mask
     * @param preserveFormat whether the input separator is taken into account
     * @return The newly masked French Phone Number
     * @throws DataMaskException 
     */
    public static String maskFRPhone(String value, boolean preserveFormat) throws DataMaskException {
        if (value == null || value.length() < 1) {
            return provider.random(null);
        }
        String returnValue = null;
        try {
            IdMaskContext tempContext = cloneContext(regexContext);
            tempContext.setFormat(getFormatter(value, preserveFormat));
            returnValue = provider.mask(value, tempContext);
        } catch (IllegalArgumentException e) {
            throw new DataMaskException(e);
        }
        return returnValue;
    }

    /**
     * Masks the given French Phone Number using a format chosen from the specified separator.<br>
     * The separator must be a space, dash or period.<br>
     * If the given value is null or empty, a random French Phone Number is returned.
     * @param value The French Phone Number to mask
     * @param separator One of " " (space), "." (period) or "-" (dash)
     * @return The newly masked or randomly generated French Phone Number
     * @throws DataMaskException
     */
    public static String maskFRPhone(String value, char separator) throws DataMaskException {
        if (value == null || value.length() < 1) {
            IdMaskContext context = cloneContext(regexContext);
            if (separator == '.') {
                context.setFormat("");
            } else if (separator == ' ') {
                context.setFormat("");
            } else if (separator == '-') {
                context.setFormat("");
            }
            return provider.random(context);
        }
        String returnValue = null;
        try {
            IdMaskContext context = cloneContext(regexContext);
            context.setFormat(getFormatter(value, separator));
            returnValue = provider.mask(value, context);
        } catch (IllegalArgumentException e) {
            throw new DataMaskException(e);
        }
        return returnValue;
    }

    /**
     * Masks the given French Phone Number with replacement data.
     * <p>
     * If the given value is null or empty, the data is returned unchanged.
     * </p>
     * @param value The French Phone Number to mask
     * @param data The input data to use to mask the French Phone Number.
     * @return The masked output value with the replaced data.
     * @throws DataMaskException
     */
    public static String maskFRPhone(String value, String data) throws DataMaskException {
        if (value == null || value.length() < 1) {
            return data;
        }
        MaskWithDataResult returnValue = null;

        try {
            returnValue = provider.mask(value, data, regexContext);
        } catch (IllegalArgumentException e) {
            throw new DataMaskException(e);
        }

        return returnValue.getReplacedData();
    }

    /**
     * Masks the given French Phone Number with replacement data, choosing the output
     * format from the input's leading character and, if the flag is set, its separator.
     * <p>
     * If the given value is null or empty, the data is returned unchanged.
     * </p>
     * @param value The French Phone Number to mask
     * @param data The input data to use to mask the French Phone Number.
     * @param preserveFormat whether the input separator is taken into account
     * @return The masked output value with the replaced data.
     * @throws DataMaskException 
     */
    public static String maskFRPhone(String value, String data, boolean preserveFormat) throws DataMaskException {
        if (value == null || value.length() < 1) {
            return data;
        }
        MaskWithDataResult returnValue = null;
        try {
            IdMaskContext context = cloneContext(regexContext);
            context.setFormat(getFormatter(value, preserveFormat));
            returnValue = provider.mask(value, data, context);
        } catch (IllegalArgumentException e) {
            throw new DataMaskException(e);
        }
        return returnValue.getReplacedData();
    }

    /**
     * Masks the given French Phone Number with replacement data using a specified separator.
     * <p>
     * If the given value is null or empty, the data is returned unchanged.
     * </p>
     * @param value The French Phone Number to mask
     * @param data The input data to use to mask the French Phone Number.
     * @param separator The separator to mask with.
     * @return The masked output value with the replaced data.
     * @throws DataMaskException
     */
    public static String maskFRPhone(String value, String data, char separator) throws DataMaskException {
        if (value == null || value.length() < 1) {
            return data;
        }
        MaskWithDataResult returnValue = null;
        try {
            IdMaskContext context = cloneContext(regexContext);
            context.setFormat(getFormatter(value, separator));
            returnValue = provider.mask(value, data, context);
        } catch (IllegalArgumentException e) {
            throw new DataMaskException(e);
        }
        return returnValue.getReplacedData();
    }

    /**
     * Creates a randomly generated French Phone Number.
     * @return Newly randomly generated French Phone Number
     * @throws DataMaskException
     */
    public static String randomFRPhone() throws DataMaskException {
        return provider.random(regexContext);

    }

    /**
     * Validates a French Phone Number
     * @param value French Phone Number to be validated
     * @return returns true if it is a valid French Phone Number
     * @throws DataMaskException
     */
    public static boolean validateFRPhone(String value) throws DataMaskException {
        // Without a context the provider validates against the default French Phone Number pattern
        return provider.validate(value, null);
    }

    /**
     * Gets the masking status of the Area Code of a phone number.  If this
     * status returns true, then the Area Code is masked when the phone 
     * numbers are masked.
     * @return the maskAreaCode
     */
    public static boolean getMaskAreaCode() {
        return regexContext.getMaskAreaCode();
    }

    /**
     * Sets the masking status of the Area Code of a phone number.  If this
     * status returns true, then the Area Code is masked when the phone 
     * numbers are masked.
     * @param maskAreaCode the maskAreaCode to set
     */
    public static void setMaskAreaCode(boolean maskAreaCode) {
        regexContext.setMaskAreaCode(maskAreaCode);
    }

    /**
     * Clones the contents of an existing context to be used
     * in a method that modifies a context (format and random generator).
     * @param srcContext - context needing to be cloned
     * @return the cloned context
     */
    protected static IdMaskContext cloneContext(IdMaskContext srcContext) {
        FRPhoneNumber tempContext = new FRPhoneNumber(FAKE_PHONE, srcContext.getRegularExpression());
        tempContext.setRandomGenerator(srcContext.getRandomGenerator());
        tempContext.setFormat(srcContext.getFormat());

        if (srcContext instanceof FRPhoneNumber) {
            FRPhoneNumber frPhoneNumberContext = (FRPhoneNumber) srcContext;
            tempContext.setMaskAreaCode(frPhoneNumberContext.getMaskAreaCode());
        }
        return tempContext;
    }

    /**
     * Gets a new formatter for a phone number based on its leading character and the passed in boolean flag.
     * @param phoneNumber
     * @param preserveMaskFormat
     * @return
     * @throws IllegalArgumentException
     */
    private static String getFormatter(String phoneNumber, boolean preserveMaskFormat)  {
        char masterSeparator;
        switch (phoneNumber.charAt(0)) {
            case '0':
                if (preserveMaskFormat) {
                    masterSeparator = phoneNumber.charAt(2);
                    if (masterSeparator == '.') {
                        return "";
                    } else if (masterSeparator == '-') {
                        return "";
                    } else if (masterSeparator == ' ') {
                        return "";
                    }
                }
                return "";

            case '3':
                if (preserveMaskFormat) {
                    masterSeparator = phoneNumber.charAt(2);
                    if (masterSeparator == '.') {
                        return "";
                    } else if (masterSeparator == '-') {
                        return "";
                    } else if (masterSeparator == ' ') {
                        return "";
                    }
                }
                return "";

            case '+':
                if (preserveMaskFormat) {
                    masterSeparator = phoneNumber.charAt(3);
                    if (masterSeparator == '.') {
                        return "";
                    } else if (masterSeparator == '-') {
                        return "";
                    } else if (masterSeparator == ' ') {
                        return "";
                    }
                }
                return "";
            default:
                break;
        }
        throw new IllegalArgumentException(phoneNumber + "is an invalid French Phone Number.");
    }

    /**
     * Gets a new formatter for a phone number, given a single separator
     * @param phoneNumber
     * @param separator
     * @return
     * @throws IllegalArgumentException
     */
    private static String getFormatter(String phoneNumber, char separator)  {
        char masterSeparator;

        switch (separator) {
            case '.':
                masterSeparator = phoneNumber.charAt(0);
                if (masterSeparator == '0') {
                    return  "";
                } else if (masterSeparator == '3') {
                    return  "";
                } else if (masterSeparator == '+') {
                    return  "";
                }
                break;

            case ' ':
                masterSeparator = phoneNumber.charAt(0);
                if (masterSeparator == '0') {
                    return  "";
                } else if (masterSeparator == '3') {
                    return  "";
                } else if (masterSeparator == '+') {
                    return  "";
                }
                break;

            case '-':
                masterSeparator = phoneNumber.charAt(0);
                if (masterSeparator == '0') {
                    return  "";
                } else if (masterSeparator == '3') {
                    return  "";
                } else if (masterSeparator == '+') {
                    return  "";
                }
                break;

            default:
                throw new IllegalArgumentException("Specified separator " + separator + " is invalid.");
        }
        throw new IllegalArgumentException(phoneNumber + "is an invalid French Phone Number.");
    }
}
