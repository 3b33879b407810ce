/*
 * Masks, validates and generates Social Insurance Numbers for the data-mask framework, and accepts
 * only single String values. Masking wraps the input in a SocialInsuranceNumber and scrambles the
 * digits after the head with a key taken from the head. It then fixes the last digit through the
 * Luhn helper, can also scramble the head, and rebuilds the result under the context's pattern and
 * format. Two fields carry state between calls. patternOverride is written by every masking call
 * that has a context. sinForRandom is created once and reused by random when no SIN context is
 * given, so settings copied into it persist across calls.
 */
package com.ibm.nex.dm.provider.nationalids.ca;

import com.ibm.nex.datamask.DataMaskContext;
import com.ibm.nex.datamask.DataMaskException;
import com.ibm.nex.datamask.DefaultExtendedMaskWithDataResult;
import com.ibm.nex.datamask.ExtendedMaskWithDataResult;
import com.ibm.nex.datamask.id.AbstractIdMaskProvider;
import com.ibm.nex.datamask.id.IdMaskContext;
import com.ibm.nex.datamask.id.InvalidIdException;

import java.util.Collection;
import java.util.regex.Pattern;

public class DefaultSINMaskProvider extends AbstractIdMaskProvider {

    public static final String      COPYRIGHT         = "\ufffd Copyright IBM Corp. 2007, 2008, 2009"; //$NON-NLS-1$

    public static final String      HEADER             = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datamask.nationalids/src/main/java/com/ibm/nex/datamask/ca/DefaultSINMaskProvider.java,v 1.7 2008-12-02 16:01:47 devuserone Exp $"; //$NON-NLS-1$

    public static final String       SIN_MASK_PROVIDER = "SIN Mask Provider";//$NON-NLS-1$
    
    /**
     * Used only to build sinForRandom when random gets no SocialInsuranceNumber context.
     */
    public static final String FAKE_SIN = "010101012";

    /**
     * Pattern taken from the last mask context; when set, it overrides the default SIN pattern.
     */
    private Pattern patternOverride = null;

    /**
     * Lazily created SIN used for random generation when no SIN context is passed.
     */
    private SocialInsuranceNumber sinForRandom = null;

    /**
     * 
     * @return
     *      The name identifier for the mask provider.
     */
    public String getName() {
        return SIN_MASK_PROVIDER;
    }

    @Override
    public String mask(String value, DataMaskContext context) throws DataMaskException {
        // The cast makes any context that is not an IdMaskContext fail with ClassCastException; a
        // null context passes the cast and masks under the default pattern and the input's own
        // format.
        return maskSIN(value, (IdMaskContext) context);
    }

    @SuppressWarnings("unchecked")
    public <A> A mask(Object value, DataMaskContext context, Class<A> outputObjectClass) throws DataMaskException {
        // Input is trimmed before masking, so surrounding whitespace never reaches the pattern
        // check; a null value or a non-String output class falls through to the exception.
        if (value instanceof String && outputObjectClass.isAssignableFrom(String.class))
            return (A) mask(((String) value).trim(), context);

        throw new UnsupportedOperationException(getClass().getCanonicalName() + " only masks strings and outputs strings");
    }

    public ExtendedMaskWithDataResult mask(Object value, Object data, DataMaskContext context) throws DataMaskException {
        // Trims the value and wraps the String returned by mask(value, data, context); a null or
        // non-String value or data is rejected.
        if (value instanceof String && data instanceof String)
            return new DefaultExtendedMaskWithDataResult(mask(((String) value).trim(), (String) data, context));
        throw new UnsupportedOperationException(getClass().getCanonicalName() + " only masks strings and outputs strings");
    }

    /**
     * No Collection input is supported: this overload and the next two always throw
     * UnsupportedOperationException.
     */
    public <A> A mask(Collection<?> values, DataMaskContext context, Class<A> outputObjectClass) throws DataMaskException {
        throw new UnsupportedOperationException(getClass().getCanonicalName() + " does not support public <A> A mask(Collection<?> values, DataMaskContext context, Class<A> outputObjectClass)");
    }

    public ExtendedMaskWithDataResult mask(Collection<?> values, Object data, DataMaskContext context) throws DataMaskException {
        throw new UnsupportedOperationException(getClass().getCanonicalName() + " does not support     public ExtendedMaskWithDataResult mask(Collection<?> values, Object data, DataMaskContext context)");
    }

    public <A> Collection<A> multiMask(Collection<?> values, DataMaskContext context, Class<A> outputObjectClass) throws DataMaskException {
        throw new UnsupportedOperationException(getClass().getCanonicalName()
                + " does not support operation public <A> Collection<A> multiMask(Collection<?> values, DataMaskContext context, Class<A> outputObjectClass)");
    }

    @SuppressWarnings("unchecked")
    public <T> T random(DataMaskContext context, Class<T> outputObjectClass) throws DataMaskException {

        // Only a SocialInsuranceNumber context can generate values here, unlike
        // random(DataMaskContext), which falls back to the shared sinForRandom.
        if (context instanceof SocialInsuranceNumber == false)
            throw new DataMaskException("Invalid context type. Expected SocialInsuranceNumber.");

        if (outputObjectClass.isAssignableFrom(String.class))
            return (T) ((SocialInsuranceNumber) context).random();

        throw new UnsupportedOperationException(getClass().getCanonicalName() + " only masks strings and outputs strings");

    }

    /**
     * Returns a random social insurance number.
     * 
     * @throws DataMaskException 
     * 
     * @see com.ibm.nex.datamask.id.AbstractIdMaskProvider#random(com.ibm.nex.datamask.DataMaskContext)
     */
    @Override
    public String random(DataMaskContext context) throws DataMaskException {
        SocialInsuranceNumber  SIN = null;

        // A SocialInsuranceNumber context is used as is, so its own generator, pattern and format
        // drive the result and nothing is copied.
        if (context != null && context instanceof SocialInsuranceNumber) {
            SIN = (SocialInsuranceNumber) context;
        } else {
            // Created once and kept; every later call without a SIN context reuses it, so settings
            // copied below stay in effect for later calls that pass null.
            if (sinForRandom == null) {
                sinForRandom = new SocialInsuranceNumber(FAKE_SIN);
            }
            
            SIN = sinForRandom;
            
            if (context != null) {
                // badRegex records an IllegalArgumentException from setRegularExpression; that
                // error is swallowed and the format step is skipped, so the format stays whatever
                // sinForRandom held before.
                boolean badRegex = false;
                try {
                    // The generator is copied first; any runtime failure here is logged and
                    // rethrown as DataMaskException before the regex is touched.
                    SIN.setRandomGenerator(context.getRandomGenerator());
                } catch (RuntimeException ex) {
                    error("Problem setting new SIN context with passed context random generator. " + ex.getLocalizedMessage());
                    throw new DataMaskException(ex);
                }
                
                try {
                    SIN.setRegularExpression(context.getRegularExpression());
                } catch (IllegalArgumentException ex) {
                    badRegex = true;
                } catch (RuntimeException ex) {
                    error("Problem setting new SIN context with passed context regular expression. " + ex.getLocalizedMessage());
                    throw new DataMaskException(ex);
                }
                
                if (!badRegex) {
                    try {
                        SIN.setFormat(context.getFormat());
                    } catch (RuntimeException ex) {
                        error("Problem setting new SIN context with passed context format. " + ex.getLocalizedMessage());
                        throw new DataMaskException(ex);
                    }
                }            
            }           
        }

        try {
            // Runtime failures in generation are logged and wrapped, so callers see only
            // DataMaskException.
            return SIN.random();
        } catch (RuntimeException ex) {
            error("Problem generating random SIN from SocialInsuranceNumber.random(). " + ex.getLocalizedMessage());
            throw new DataMaskException(ex);
        }
    }

    public boolean validate(Object value, DataMaskContext context) throws DataMaskException {
        // A null value is not an instance of String and ends in UnsupportedOperationException
        // rather than false.
        if (value instanceof String)
            return validate((String) value, context);

        throw new UnsupportedOperationException(getClass().getCanonicalName() + " only masks strings and outputs strings");
    }

    @Override
    public boolean validate(String value, DataMaskContext context) throws DataMaskException {
        // Without a context the default pattern is checked through validateSIN.
        if (context == null)
            return validateSIN(value);

        Pattern pattern = context.getPattern();

        // A context is usable only if it carries a Pattern; a null Pattern throws rather than
        // returning false.
        if (pattern != null) {
            try {
                // Validation works by construction: IllegalArgumentException or InvalidIdException
                // from the constructor means invalid, and any other exception propagates.
                new SocialInsuranceNumber(value, pattern);
                return true;
            } catch (IllegalArgumentException ex) {
                return false;
            }catch (InvalidIdException ex) {
                return false;

            }
        } else {
            throw new IllegalArgumentException("The " + "context" + " argument has 'null' Pattern in validate method!!");
        }
    }

    /**
     * Static check against the default pattern that needs no provider instance; it follows the
     * same construction rule as validate.
     */
    public static boolean validateSIN(String value) {

        try { 
            new SocialInsuranceNumber(value);
            return true;
        } catch (IllegalArgumentException ex) {
            return false;
        }catch (InvalidIdException ex) {
            return false;
        }
 
    }

    protected void doDestroy() {
        // no specific destruction functionality
    }

    protected void doInit() {
        // no specific initialization functionality
    }

    /**
     * Masks the given SIN by transposing its digits and fixing the Luhn check digit.
     * 
     * @param inputSIN
     * @param context
     * @return
     */
    protected String maskSIN(final String inputSIN, IdMaskContext context) {
        // Also sets patternOverride as a side effect, which the output check near the end relies
        // on; invalid input throws from here before any masking.
        SocialInsuranceNumber sin = getSocialInsuranceNumber(inputSIN, context);
        final String[] parts = sin.getParts(); // The 3 internal parts of input SIN.
        final boolean maskHead = sin.getMaskHead();
        String workLuhn = null; // Stores the working version of the output Luhn.
        String workHead = parts[0]; // Only used if 'maskHead' is true.
        SocialInsuranceNumber outSINObject;

        // The key is the head's first three digits as an integer, e.g. head 130 gives key 130 and
        // increment 130 % 9 = 4; keys above 800 are lowered by 100, so 845 becomes 745.
        int key = Integer.parseInt(parts[0].substring(0, 3));
        key = key > 800 ? key -= 100 : key;

        String workNumber = parts[1] + parts[2];
        // Each pass transposes the previous pass's output, not the original, until the number does
        // not start with 000 and the Luhn-adjusted result does not end with 000.
        do {
            workNumber = transposeNumberString(workNumber, key, key % 9);
            workLuhn = maskLuhn(parts[0], workNumber);
        } while (workNumber.startsWith("000") || workLuhn.endsWith("000")); // Do not allow for the Luhn to end in '000'.

        // The number stays fixed here, so the key from its first three digits is the same on each
        // pass while the head is re-transposed from its last value; e.g. number 632... gives key
        // 632, increment 2 and sequence row 632 % 35 = 2.
        if (maskHead) {
            do {
                key = Integer.parseInt(workNumber.substring(0, 3)); // New key based on first 3 of transposed number.
                workHead = transposeHead(workHead, key, key % 9);
                workLuhn = maskLuhn(workHead, workNumber);
            } while (workHead.charAt(0) == '8' || workHead.equals("000") || workLuhn.endsWith("000")); // Reject heads starting with '8' or equal to '000', and numbers ending in '000'.
        }

        // Validate the adjusted SIN with IBM NEX regular expression.
        try {
            // patternOverride is honoured only with a context; a null context checks against the
            // default pattern even if an earlier call left patternOverride set.
            if (context != null && patternOverride != null) {
                outSINObject = new SocialInsuranceNumber(workLuhn, patternOverride);
            } else {
                outSINObject = new SocialInsuranceNumber(workLuhn);
            }
            
            // With no context the output reuses the format held by the input
            // SocialInsuranceNumber.
            if (context != null) {
                outSINObject.setFormat(context.getFormat());
            } else {
                outSINObject.setFormat(sin.getFormat());
            }
        } catch (IllegalArgumentException ex) {
            throw new IllegalStateException("Generated mask SIN is invalid.");
        }

        return outSINObject.getValue();
    }

    /**
     * Shifts and permutes all but the last digit; the last digit is replaced by a '0' placeholder.
     */
    private static String transposeNumberString(final String input, int key, int increment) {
        // len excludes the last input digit, which is dropped for the trailing 0; for a six-digit
        // input five digits are shifted and the permutation is asked for len - 1 = 4 positions.
        int t, len = input.length() - 1;
        StringBuilder work = new StringBuilder(len);
        short[] seq = getPermutation(key, len - 1);
        int transposeIncrement = 1;

        for (int i = 0; i < len; i++) {
            // Each digit gets a running increment plus the key increment, doubled on odd
            // positions, then reduced mod 10 below; e.g. digits 12345 with increment 4 give
            // 1+1+4=6, 2+3+8=13→3, 3+5+4=12→2, 4+6+8=18→8, 5+8+4=17→7, so work is 63287.
            t = input.charAt(i) - 48 + transposeIncrement;
            t += (i & 1) == 0 ? increment : 2 * increment;

            // The running increment goes 1, 3, 5, 6, 8 over five positions: +2 normally, +1 after
            // a multiple of 5, and a value landing on a multiple of 10 is pushed 2 higher (10
            // becomes 12).
            transposeIncrement = transposeIncrement % 5 == 0 ? ++transposeIncrement : transposeIncrement + 2;
            transposeIncrement = transposeIncrement % 10 == 0 ? transposeIncrement + 2 : transposeIncrement;

            for (; t > 9; t -= 10);
            work.append(t);
        }

        StringBuilder result = new StringBuilder(len);
        // The first shifted digit keeps its place; the rest follow the order in seq, whose entries
        // index into work.
        result.append(work.charAt(0));
        for (int i = 0; i < len - 1; i++) {
            result.append(work.charAt(seq[i]));
        }

        // The trailing 0 is the sixth digit that maskLuhn reads and replaces with the check digit.
        return result.toString() + 0; // Add a '0' for the dummy check
    }

    /**
     * Shifts the head digits and reorders them using a fixed SIN sequence.
     */
    private static String transposeHead(String input, int key, int increment) {
        int t, len = input.length();
        StringBuilder work = new StringBuilder(len);
        // key % 35 picks a row of SocialInsuranceNumber.sequence, so that table needs at least 35
        // rows.
        int index = key % 35;
        short[] seq = SocialInsuranceNumber.sequence[index];

        // The running increment starts at 9 and falls by 2, then 3, so three head digits get 9, 7
        // and 4; e.g. head 130 with increment 2 gives 12→2, 14→4, 6, so work is 246.
        int transposeIncrement = 9;
        for (int transposeDifference = 2, i = 0; i < len; i++, transposeDifference++) {
            t = input.charAt(i) - 48 + transposeIncrement;
            t += (i & 1) == 0 ? increment : 2 * increment;

            transposeIncrement -= transposeDifference;

            for (; t > 9; t -= 10);
            work.append(t);
        }

        StringBuilder result = new StringBuilder(len);
        for (int i = 0, s = 0; i < len; i++, s++) {
            // Entries of seq are 1-based positions, hence the - 1.
            result.append(work.charAt(seq[s] - 1));
        }

        return result.toString();
    }

    /**
     * Adjusts the last digit so that head plus number passes the Luhn check.
     * 
     * @param head
     * @param numberString
     * @return
     */
    private static String maskLuhn(String head, String numberString) {
        // The sixth digit, the 0 placeholder after transposeNumberString, becomes that digit minus
        // the calculateLuhn result, plus 10 if negative; e.g. luhn 3 gives 0 - 3 = -3, then 7. A
        // luhn of 0 keeps the number unchanged.
        int luhn = SocialInsuranceNumber.calculateLuhn(head + numberString);
        String outSIN = null;
        if (luhn != 0) {
            int check = numberString.charAt(5) - 48;
            check = check - luhn;
            if (check < 0)
                check += 10;

            outSIN = head + numberString.substring(0, 5) + check;
        } else {
            outSIN = head + numberString;
        }
        return outSIN;
    }

    /**
     * Get a standard Social Insurance Number object that provides
     * functionality for masking.
     * 
     * @param inputSIN
     * @param context
     * @return
     */
    private SocialInsuranceNumber getSocialInsuranceNumber(final String inputSIN, IdMaskContext context) {
        SocialInsuranceNumber sin = null;

        //Check for valid SIN.
        if (context != null) 
        {
            // Stored on the instance, not returned: maskSIN reads patternOverride again when
            // checking the output, and the next call with a context overwrites it.
            patternOverride = context.getPattern();

            if (patternOverride != null)
            {
                sin = new SocialInsuranceNumber(inputSIN, patternOverride);
            }
            else
            {
                sin = new SocialInsuranceNumber(inputSIN);
            }

            sin.setFormat(context.getFormat());

            // Check if the context is a SIN context.
            if (context instanceof SocialInsuranceNumber) {
                SocialInsuranceNumber socialContext = (SocialInsuranceNumber) context;
                sin.setMaskHead(socialContext.getMaskHead());
            }
        } else {
            // With no context the default pattern applies and maskHead and format are left at the
            // object's defaults.
            sin = new SocialInsuranceNumber(inputSIN);
        }

        return sin;
    }

}
