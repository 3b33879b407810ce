/*
 * Masks a numeric string by multiplying it by a factor taken from the context's range. mask
 * validates the input, sums the character codes of the context's hash arguments into a hash value,
 * folds that value into the range at the context's scale, and multiplies the number by it with
 * BigDecimal. The product keeps the input's precision and at most its scale. The factor depends
 * only on the hash arguments and the context settings, so values masked with the same context get
 * the same factor. The context must be a MaskNumericByHashFactorContext whose setMaskProperties
 * has already run.
 */
package com.ibm.nex.dm.provider.numericmask;

import com.ibm.nex.datamask.AbstractDataMaskProvider;
import com.ibm.nex.datamask.DataMaskContext;
import com.ibm.nex.datamask.DataMaskException;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.text.MessageFormat;
import java.util.Iterator;
import java.util.List;

/**
 * This class is a <code>DataMaskProvider</code> that masks a numeric value by multiplying it with a factor
 * derived from a hash of the context's hash arguments, placed within the context's configured range.
 *
 */

public class MaskNumericByHashFactorProvider extends AbstractDataMaskProvider {
    public static final String COPYRIGHT = "(C) Copyright IBM Corp. 2008";

    public static final String HEADER = "$Header: /users1/aa/cvsroot/com.ibm.nex.aa/com.ibm.nex.aa.plugins/com.ibm.nex.datamask.numericmask/src/main/java/com/ibm/nex/datamask/numericmask/MaskNumericByHashFactorProvider.java,v 1.2 2009/03/11 21:11:25 builder Exp $";

    /**
     * Name returned by getName.
     */
    public static final String HASH_DOUBLE_IN_RANGE_PROVIDER = "Hash Double In Range";

    /**
     * (non-Javadoc)
     * 
     * @see com.ibm.nex.datamask.DataMaskProvider#getName()
     */
    public String getName() {
        return HASH_DOUBLE_IN_RANGE_PROVIDER;
    }

    /**
     * (non-Javadoc)
     * 
     * @see com.ibm.nex.datamask.DataMaskProvider#mask(java.lang.String,
     *      com.ibm.nex.datamask.DataMaskContext)
     */
    public String mask(String value, DataMaskContext context)
            throws DataMaskException {
        // A false result only logs a warning and masking goes on; the cases validate throws for
        // end the call here.
        if (!validate(value, context)) {
            this.warn(Messages.getString("validationFailed"));
        }

        MaskNumericByHashFactorContext hashContext = (MaskNumericByHashFactorContext) context;

        List<String> args = hashContext.getHashArguments();
        info("**********************");
        for (String arg : args) {
            info(MessageFormat.format("args: {0}", arg)); //$NON-NLS-1$
        }
        
        // The hash is 1 plus the sum of the character codes, so the arguments ["AB"] give 1 + 65 +
        // 66 = 132.
        double hashValue = customHash(args, hashContext);
        this.info(MessageFormat.format("hash: {0}", hashValue)); //$NON-NLS-1$

        // Maps the scale to a power of ten; scales 0 and 2 both keep 100, since only 1, 3 and 4
        // have branches.
        int factorScale = 100;
        if (hashContext.getScale() == 1) {
            factorScale = 10;
        } else if (hashContext.getScale() == 3) {
            factorScale = 1000;
        } else if (hashContext.getScale() == 4) {
            factorScale = 10000;
        }
        double range = hashContext.getRangeUpper() - hashContext.getRangeLower();
        // For the range 0.1 to 1 at scale 2 with hash 132: the range times 100 is about 90, 132
        // mod 90 is 42, 42/100 is 0.42, and adding 0.1 gives 0.52, which lies from the lower bound
        // up to the upper bound.
        double factor = ( hashValue % ( range * factorScale ) ) / factorScale
        + hashContext.getRangeLower();
        this.info(MessageFormat.format("factor: {0}", factor)); //$NON-NLS-1$

        // a factor of exactly 1 would leave the value unmasked
        if (factor == 1) {
            // At scale 2 this adds 0.01, so the factor becomes 1.01.
            factor += (1.0/factorScale);
        }
        this.info(MessageFormat.format("factor after check: {0}", factor)); //$NON-NLS-1$

        // The BigDecimal keeps the digits as written, so "123.45" has precision 5 and scale 2.
        BigDecimal decValue = new BigDecimal(value);
        int originalScale = decValue.scale();
        int originalPrecision = decValue.precision();
        this.info(MessageFormat.format("Original Precision: {0}, Scale: {1}", new Object[] {new Integer(originalPrecision), new Integer(originalScale)})); //$NON-NLS-1$
        
        // With a factor of 0.52, 123.45 times 0.52 is 64.194, which fits precision 5; its scale of
        // 3 is over 2, so it is rounded half-even to 64.19.
        decValue = decValue.multiply(BigDecimal.valueOf(factor), new MathContext(originalPrecision));
        if (decValue.scale() > originalScale) {
            decValue = decValue.setScale(originalScale, RoundingMode.HALF_EVEN);
        }
 
        // Rounding to the precision can leave an exponent form such as 1.23E+3; toPlainString
        // writes it as 1230.
        String result = decValue.toPlainString();

        this.info(MessageFormat.format("Original: {0}, Masked: {1}", new Object[] {value, result}));
        this.info(MessageFormat.format("Masked Precision: {0}, Scale: {1}", new Object[] {new Integer(decValue.precision()), new Integer(decValue.scale())})); //$NON-NLS-1$

        return result;
    }

    /**
     * (non-Javadoc)
     * 
     * @see com.ibm.nex.datamask.DataMaskProvider#random(java.lang.String,
     * com.ibm.nex.datamask.DataMaskContext)
     */
    public String random(DataMaskContext context) throws DataMaskException {
        return null;
    }

    /**
     * (non-Javadoc)
     * 
     * @see com.ibm.nex.datamask.DataMaskProvider#validate(java.lang.String,
     * com.ibm.nex.datamask.DataMaskContext)
     */
    @Override
    public boolean validate(String value, DataMaskContext context)
            throws DataMaskException {
        // The superclass check runs first, and a false from it returns before the context type is
        // checked.
        if (!super.validate(value, context))
            return false;

        if (!(context instanceof MaskNumericByHashFactorContext)) {
            String message = MessageFormat
                    .format(
                            "The contex type {0} is not valid. {1} is expected", //$NON-NLS-1$
                            context.getClass(), MaskNumericByHashFactorContext.class.getSimpleName()
                    );
            throw new DataMaskException(4552, 
                    new String[] { MaskNumericByHashFactorContext.class.getSimpleName() }, message);
        }

        try {
            // Parsed only as a test; the parsed number is not kept.
            Double.parseDouble(value);             
        } catch (NumberFormatException e) {
            this
                    .warn("Number format exception in converting the input value to double '" + value + "'");
            throw new DataMaskException(
                    4568,
                    new String[] { value },
                    "Number format exception in converting the input value to double" //$NON-NLS-1$
                    );
        }

        return true;
    }

    /**
     * (non-Javadoc)
     * 
     * @see com.ibm.nex.datamask.DataMaskProvider#destroy()
     */
    protected void doDestroy() {
    }

    /**
     * (non-Javadoc)
     * 
     * @see com.ibm.nex.datamask.DataMaskProvider#init()
     */
    protected void doInit() {
    }

    /**
     * Adds the character codes to a starting value of 1, so neither the order of characters nor
     * the order of arguments changes the result, and an empty list gives 1.
     */
    private double customHash(List<String> stringList, MaskNumericByHashFactorContext context) throws DataMaskException {
        double hash = 1;
        for (String value : stringList) {
            int len = value.length();
            for (int i = 0; i < len; i ++) {
                hash = hash + (double) value.charAt(i);
            }
        }
        
        return hash;
    }
    
    /**
     * Builds an int for each argument, then returns 1 plus the sum of those values modulo the
     * context's upper bound, which gives a value from 1 up to below the upper bound plus 1 for a
     * positive bound.
     */
    private double hash(List<String> stringList, MaskNumericByHashFactorContext context) throws DataMaskException {
        if (context == null) {
            throw new DataMaskException(
                    4569,
                    null,
                    "The argument 'context' is null for hash method"); //$NON-NLS-1$
        }

        double maxValue = context.getRangeUpper();
        if (maxValue == 0) {
            throw new DataMaskException(
                    4570,
                    null,
                    "The argument 'context' has '0' upper range"); //$NON-NLS-1$
        }

        // With a single argument, null returns -1 and an empty string returns -3 at once; with
        // several arguments such entries are skipped, and strings of only spaces are skipped in
        // both cases.
        boolean isSingleKeyLookup = stringList.size() == 1;
        boolean noValidStringInput = true;
        Iterator<String> iter = stringList.iterator();
        double cumulativeHashedInput = 0;
        double unsignedIndividualHashedInput = 0;
        int individualHashedInput = 0;
        while (iter.hasNext()) {

            String string = iter.next();
            if(string == null) {
                if (isSingleKeyLookup)
                    return -1d;
                else
                    continue;
            }
            if(string.length() == 0) {
                if(isSingleKeyLookup)
                    return -3d;
                else
                    continue;
            }
            string = string.trim();
            if(string.length() == 0) {
                continue;
            }

            individualHashedInput = 0;
            for (int i = 0; i < string.length(); i++) {
                char cVal = string.charAt(i);
                // Shifting left by 2 and adding the value multiplies it by 5 before adding the
                // character, and the int wraps on overflow: "AB" gives 65, then 65 * 5 + 66 = 391.
                individualHashedInput = (individualHashedInput << 2)
                        + individualHashedInput + cVal;
            }
            unsignedIndividualHashedInput = individualHashedInput;

            if (unsignedIndividualHashedInput < 0) {
                // Adding 2^32 reads a wrapped negative int as its unsigned value.
                unsignedIndividualHashedInput = 4.294967296e9
                        + unsignedIndividualHashedInput;
            }

            cumulativeHashedInput = cumulativeHashedInput
                    + unsignedIndividualHashedInput;

            noValidStringInput = false;
        }

        // If no argument was hashed, an exception is thrown instead of a value being returned.
        if (noValidStringInput)
            throw new DataMaskException(
                    4571,
                    null,
                    "Unable to calculate hash. No valid string input.");
        else
            return (1d + (cumulativeHashedInput % maxValue));
    }
}
