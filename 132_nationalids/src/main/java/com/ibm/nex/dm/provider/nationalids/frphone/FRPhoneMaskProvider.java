package com.ibm.nex.dm.provider.nationalids.frphone;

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
 * <p>
 * A subclass of {@link AbstractIdMaskProvider} that provides masking support for French Phone
 * Numbers.
 * </p>
 * <p>
 * The serial digits following the area code are transposed twice using the area code as key.
 * If area code masking is enabled, area codes 1 to 7 are shifted up or down by one depending
 * on the parity of the masked serial's last digit, wrapping between 1 and 6.
 * </p>
 */
public class FRPhoneMaskProvider extends AbstractIdMaskProvider {
    /**
     * CVS Headers for this class.
     */
    public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datamask.nationalids/src/main/java/com/ibm/nex/datamask/frphone/FRPhoneMaskProvider.java,v 1.6 2008-12-02 16:01:48 devuser2 Exp $"; //$NON-NLS-1$
    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009"; //$NON-NLS-1$

    /** Name of French Phone ID Mask Provider */
    public static final String PROVIDER_NAME = "French Phone ID Mask Provider";

    /** Fake French Phone Number ID Number for Internal Use */
    public static final String FAKE_FR_PHONE_NUMBER = "0123456789";

    private Pattern patternOverride = null;
    private char[] filter = {};

    private FRPhoneNumber frphoneForRandom = null;

    public String getName() {
        return PROVIDER_NAME;
    }

    /**
     * Masks the given French phone Number using a specific context.
     * @param value - (not null)
     * @param context - (not null)
     * @return String - the masked value
     * @throws IllegalArgumentException
     * @throws DataMaskException
     */
    @Override
    public String mask(String value, DataMaskContext context) throws DataMaskException {
        return maskPhoneNumber(value, (IdMaskContext) context);
    }

    /**
     * Masks the given Collection of French Phone Number using a specific context.
     * Not implemented
     * @see com.ibm.nex.datamask.DataMaskProvider#mask(java.util.Collection, java.lang.Object, com.ibm.nex.datamask.DataMaskContext)
     */
    public ExtendedMaskWithDataResult mask(Collection<?> value, Object data, DataMaskContext context)
    throws DataMaskException {
        throw new UnsupportedOperationException(this.getClass().getCanonicalName() + " does not support" +
                "     public ExtendedMaskWithDataResult mask(Collection<?> values, Object data, DataMaskContext context)");
    }

    /**
     * Masks the given Collection of French Phone Number using a specific context.
     * Not implemented
     * @see com.ibm.nex.datamask.DataMaskProvider#mask(java.util.Collection, com.ibm.nex.datamask.DataMaskContext, java.lang.Class)
     */
    public <A> A mask(Collection<?> values, DataMaskContext context, Class<A> outputObjectClass)
    throws DataMaskException {
        throw new UnsupportedOperationException(this.getClass().getCanonicalName() +
                " does not support public <A> A mask(Collection<?> values, DataMaskContext context, Class<A> outputObjectClass)");
    }

    /**
     * Masks the given Collection of French Phone Number using a specific context.
     * Not implemented
     * @see com.ibm.nex.datamask.DataMaskProvider#multiMask(java.util.Collection, com.ibm.nex.datamask.DataMaskContext, java.lang.Class)
     */
    public <A> Collection<A> multiMask(Collection<?> values, DataMaskContext context, Class<A> outputObjectClass)
    throws DataMaskException {
        throw new UnsupportedOperationException(this.getClass().getCanonicalName() +
                " does not support operation public <A> Collection<A> multiMask(Collection<?> values, DataMaskContext context, Class<A> outputObjectClass)");
    }

    /**
     * Masks the given Object, which must be a String, into a String.
     * @param value - (not null)
     * @param context - (not null)
     * @return Object - the masked value
     * @throws IllegalArgumentException
     * @throws DataMaskException
     */
    public <A> A mask(Object value, DataMaskContext context, Class<A> outputObjectClass) throws DataMaskException {
        if ((value instanceof String) && outputObjectClass.isAssignableFrom(String.class)) {
            return (A) mask(((String) value).trim(), context);
        } else {
            throw new UnsupportedOperationException(this.getClass().getCanonicalName() +
            " only masks strings and outputs strings");
        }
    }

    /**
     * Method mask.
     * @param Object value - value to be masked
     * @param Object data - replacement data for value
     * @param DataMaskContext context - context metadata pertinent to value
     * @return ExtendedMaskWithDataResult - container of extended results from masking
     * @throws IllegalArgumentException
     * @throws DataMaskException
     * @see com.ibm.nex.datamask.DataMaskProvider#mask(java.lang.Object, java.lang.Object, com.ibm.nex.datamask.DataMaskContext)
     */
    public ExtendedMaskWithDataResult mask(Object value, Object data, DataMaskContext context)
    throws DataMaskException {
        if ((value instanceof String) && (data instanceof String)) {
            return new DefaultExtendedMaskWithDataResult(
                    mask(((String) value).trim(), (String) data, context) );
        } else {
            throw new UnsupportedOperationException(this.getClass().getCanonicalName() +
            " only masks strings and outputs strings");
        }
    }

    /**
     * This method only works if the context is an FRPhoneNumber context.
     * @see com.ibm.nex.datamask.DataMaskProvider#random(com.ibm.nex.datamask.DataMaskContext, java.lang.Class)
     */
    public <T> T random(DataMaskContext context, Class<T> outputObjectClass) throws DataMaskException {
        if (!(context instanceof FRPhoneNumber)) {
            throw new DataMaskException("Invalid context type. Expected FRPhoneNumber.");
        }
        if (outputObjectClass.isAssignableFrom(String.class)) {
            return (T) ((FRPhoneNumber)context).random();
        } else {
            throw new UnsupportedOperationException(this.getClass().getCanonicalName() +
            " only masks strings and outputs strings");
        }
    }

    /**
     * Generates a random French Phone Number.
     * @param context - the context, or null
     * @return String - the random value
     * @throws DataMaskException
     */
    @Override
    public String random(DataMaskContext context) throws DataMaskException {
        FRPhoneNumber phoneId;

        if ((context != null) && (context instanceof FRPhoneNumber)) {
            // by default use the provided context
            phoneId = (FRPhoneNumber)context;
        } else {
            // We'll need to create our own regex.  Luckily, the regex is
            // a default, so we can create the regex once and keep it
            // here for the lifetime of this provider.
            if (frphoneForRandom == null) {
                frphoneForRandom = new FRPhoneNumber(FAKE_FR_PHONE_NUMBER);
            }
            phoneId = frphoneForRandom;
            // set the random generator to the one passed in - 'context'
            // could be null here (which represents no context).
            if (context != null) {
                try {
                    phoneId.setRandomGenerator(context.getRandomGenerator());
                } catch (RuntimeException ex) {
                    error("Problem setting new FRPhoneNumber context with passed context "
                            + "random generator. " + ex.getLocalizedMessage());
                    throw new DataMaskException(ex);
                }

                // An invalid regular expression in the context is tolerated;
                // the context format is then not applied.
                boolean badRegex = false;
                try {
                    phoneId.setRegularExpression(context.getRegularExpression());
                } catch (IllegalArgumentException e) {
                    badRegex = true;
                } catch (RuntimeException ex) {
                    error("Problem setting new FRPhoneNumber context with passed context "
                            + "regular expression. " + ex.getLocalizedMessage());
                    throw new DataMaskException(ex);
                }

                // Only apply the context format when its regular expression was accepted
                if (!badRegex) {
                    try {
                        phoneId.setFormat(context.getFormat());
                    } catch (RuntimeException ex) {
                        error("Problem setting new FRPhoneNumber context with passed context "
                                + "format. " + ex.getLocalizedMessage());
                        throw new DataMaskException(ex);
                    }
                }
            }
        }

        // Be careful, because we can still have invalid french ids due to
        // problems with overridden regex
        try {
            return phoneId.random();
        } catch (RuntimeException e) {
            error("Problem generating random phone number from FRPhoneNumber.random(). "
                    + e.getLocalizedMessage());
            throw new DataMaskException(e);
        }
    }

    /**
     * Validates the given Object, which must be a String.
     * @see com.ibm.nex.datamask.DataMaskProvider#validate(java.lang.Object, com.ibm.nex.datamask.DataMaskContext)
     */
    public boolean validate(Object value, DataMaskContext context) throws DataMaskException {
        if (value instanceof String) {
            return validate((String) value, context);
        } else {
            throw new UnsupportedOperationException(this.getClass().getCanonicalName()
                    + " only masks strings and outputs strings");
        }
    }

    /**
     * Validates a French Phone Number against the default pattern, or the context's pattern if a context is given.
     * @param value - a valid object
     * @param context - the context, if provided
     * @return boolean - true if the value is a valid French Phone Number
     * @throws IllegalArgumentException - if the context has no pattern
     * @throws DataMaskException
     */
    @Override
    public boolean validate(String value, DataMaskContext context) throws DataMaskException {
        if (context == null) {
            try {
                new FRPhoneNumber(value);
            } catch (IllegalArgumentException e) {
                return false;
            } catch (InvalidIdException e) {
                return false;
            }
            return true;
        } else {
            Pattern pattern = context.getPattern();
            if (pattern != null) {
                try {
                    new FRPhoneNumber(value, pattern);
                } catch (IllegalArgumentException e) {
                    return false;
                } catch (InvalidIdException e) {
                    return false;
                }
                return true;
            } else {
                throw new IllegalArgumentException("The context argument has 'null' Pattern in validate method!!");
            }
        }
    }

    /**
     * Nothing to initialize.
     */
    protected void doInit() {

    }

    /**
     * Nothing to destroy.
     */
    protected void doDestroy() {

    }

    /**
     * Mask the value referenced by the id object in accordance with the mask context.
     * @param phoneValue - String - the value to be masked
     * @param context - IdMaskContext - the context, or null
     * @return String - the masked phone number
     * @throws IllegalArgumentException
     */
    protected String maskPhoneNumber(String phoneValue, IdMaskContext context ) {
        FRPhoneNumber phoneId = getFRPhoneNumber(phoneValue, context);

        // Concatenate the four serial parts that follow the area code
        String[] parts = phoneId.getParts();
        String serial = "";
        for (int i = 0; i < 4; i++) {
            serial += parts[i + 1];
        }

        int areaCode = parts[0].charAt(0) - '0';

        // Transpose the serial twice, keyed by the area code
        String maskedSerial = transposeSerial(serial, areaCode);
        maskedSerial = transposeSerial(maskedSerial, areaCode);

        // Create the area code
        String maskedAreaCode = "" + areaCode;
        if (phoneId.getMaskAreaCode() && (areaCode != 8) && (areaCode != 9)) {
            // Shift the area code by the parity of the masked serial's 8th digit:
            // if it's even, choose area code + 1, wrapping 6 to 1.
            // If it's odd, choose area code - 1, wrapping 1 to 6.
            if (((maskedSerial.charAt(7) - '0') & 1) == 0) {
                maskedAreaCode = "" + ((areaCode == 6) ? 1 : (areaCode + 1));
            } else {
                maskedAreaCode = "" + ((areaCode == 1) ? 6 : (areaCode - 1));
            }
        }

        // Reconstruct the phone number with only the area code and serial number values
        // modified
        String maskedPhoneId = "" + 0 + maskedAreaCode + maskedSerial;

        // It's possible to get an exception here.  When that happens, something has
        // gone terribly wrong.  Never-the-less, make sure the exception is caught.
        FRPhoneNumber output;
        try {
            if (context != null && patternOverride != null) {
                output = new FRPhoneNumber(maskedPhoneId, patternOverride);
            } else {
                output = new FRPhoneNumber(maskedPhoneId);
            }
            if (context != null) {
                return output.getValue(context.getFormat());
            } else {
                return output.getValue(phoneId.getFormat());
            }
        } catch (IllegalArgumentException e) {
            throw new IllegalStateException("Generated mask French Phone Number is invalid.");
        }
    }

    /**
     * Replaces each digit by the sum of itself, its successor (the first new digit for the last one)
     * and a filter value, modulo 10.
     */
    private String transposeSerial(String serial, int key) {
        int filterIndex = (key > 7) ? key - 2 : key - 1;
        int length = serial.length();
        StringBuilder work = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            if (i == length - 1) {
                int transposedDigit
                    = ((serial.charAt(i) - '0') + (work.charAt(0) - '0') + filter[filterIndex + i]) % 10;
                work.append(transposedDigit);
            } else {
                int transposedDigit
                    = ((serial.charAt(i) - '0') + (serial.charAt(i + 1) - '0') + filter[filterIndex + i]) % 10;
                work.append(transposedDigit);
            }
        }
        return work.toString();
    }

    /**
     * Utility method used to obtain a canonicalized phone.
     * Also stores the context's pattern as the pattern override.
     * @param phoneValue - String - the id to canonicalize
     * @param context - the context (or null)
     * @return FRPhoneNumber - the canonicalized phone
     * @throws IllegalArgumentException
     */
    private FRPhoneNumber getFRPhoneNumber(String phoneValue, IdMaskContext context) {
        FRPhoneNumber phone;
        if (context != null) {
            patternOverride = context.getPattern();
            if (patternOverride != null) {
                phone = new FRPhoneNumber(phoneValue, patternOverride);
                if (context instanceof FRPhoneNumber) {
                    phone.setMaskAreaCode(((FRPhoneNumber) context).getMaskAreaCode() );
                }
            } else {
                phone = new FRPhoneNumber(phoneValue);
                phone.setFormat(context.getFormat());
                if (context instanceof FRPhoneNumber) {
                    FRPhoneNumber phoneContext = (FRPhoneNumber) context;
                    phone.setMaskAreaCode(phoneContext.getMaskAreaCode() );
                }
            }
        } else {
            phone = new FRPhoneNumber(phoneValue);
        }
        return phone;
    }
}
