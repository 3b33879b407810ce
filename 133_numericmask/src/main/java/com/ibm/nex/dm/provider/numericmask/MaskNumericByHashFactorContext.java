/*
 * Holds the settings that a numeric hash-factor mask reads: a lower and an upper bound for the
 * multiplying factor, a decimal scale, and a list of hash arguments turned into strings.
 * setMaskProperties must run first. It hands the map to the superclass, then reads each known key
 * back through getMaskProperties, and keeps the current value whenever a key is missing or has the
 * wrong type. Hash arguments that are not strings go through a shared static ConverterFactory. The
 * provider in this package casts its context to this type and reads these values through the
 * getters.
 */
package com.ibm.nex.dm.provider.numericmask;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.datamask.DataMaskException;
import com.ibm.nex.datamask.DataMaskPropertyException;
import com.ibm.nex.datamask.DefaultDataMaskContext;
import com.ibm.nex.datastore.component.conversion.Converter;
import com.ibm.nex.datastore.component.conversion.ConverterException;
import com.ibm.nex.datastore.component.conversion.ConverterFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * This class is a <code>DataMaskContext</code> specifically used to define any runtime requirements for a <code>DataMaskProvider</code> to 
 * execute masking algorithms on data
 *
 */
public class MaskNumericByHashFactorContext extends DefaultDataMaskContext {
    public static final String COPYRIGHT = "(C) Copyright IBM Corp. 2008";

    public static final String RANGE_LOWER_BOUND = "rangeLowerBound";

    /**
     * Default lower bound of the factor range, used until a Double arrives under
     * RANGE_LOWER_BOUND.
     */
    private double rangeLower = .1;

    public static final String RANGE_UPPER_BOUND = "rangeUpperBound";

    /**
     * Default upper bound; with the default lower bound the factor falls between 0.1 and 1.
     */
    private double rangeUpper = 1;

    public static final String FACTOR_SCALE = "scale"; //$NON-NLS-1$

    /**
     * Highest scale accepted from FACTOR_SCALE; a value outside 0 to MAX_PRECISION leaves the
     * scale as it was.
     */
    public static final int MAX_PRECISION = 4;

    /**
     * Number of decimal digits used for the factor; defaults to 2.
     */
    private int scale = 2;

    public static final String HASH_ARGS = "hashArguments"; //$NON-NLS-1$

    /**
     * Strings the provider hashes, kept in the order the input list gives them.
     */
    private List<String> hashArguments = new ArrayList<String>();

    /**
     * Static, so every instance shares one factory.
     */
    private static ConverterFactory converterFactory = new ConverterFactory();
    
    /** (non-Javadoc)
     * @see com.ibm.nex.datamask.DataMaskContext#setMaskProperties(java.util.Map)
     */
    @Override
    @SuppressWarnings("unchecked")
    public void setMaskProperties(Map<String, Object> properties) 
        throws DataMaskPropertyException, DataMaskException{
        super.setMaskProperties(properties);

        // Only a Double is taken, so an Integer or String under this key is ignored and the
        // earlier value stays.
        Object propertyValue = getMaskProperties().get(RANGE_LOWER_BOUND);
        if (propertyValue != null && propertyValue instanceof Double) {
            rangeLower = ((Double)propertyValue).doubleValue();
        }

        propertyValue = getMaskProperties().get(RANGE_UPPER_BOUND);
        if (propertyValue != null && propertyValue instanceof Double) {
            rangeUpper = ((Double)propertyValue).doubleValue();
        }

        // Checked after both bounds are read, so a map that sets only one bound is compared with
        // the other bound's current value; equal bounds pass.
        if (rangeLower > rangeUpper) {
            throw new DataMaskPropertyException(4566, 
                    null, "Range lower bound is greater than upper bound!!");
        }

        // Cleared first, so a repeated call replaces the earlier arguments instead of appending to
        // them.
        this.hashArguments.clear();
        
        propertyValue = getMaskProperties().get(HASH_ARGS);
        // A value under HASH_ARGS that is not a List is ignored, which leaves the argument list
        // empty.
        if (propertyValue != null && propertyValue instanceof List<?>) {
            List<Object> values = (List<Object>) propertyValue;
            for (Object value : values) {
                try {
                // Strings are kept as they are; any other type needs a converter from its class to
                // String, and a type with none is logged at debug level and dropped, so the list
                // can end up shorter than the input.
                if (String.class.isAssignableFrom(value.getClass())) {
                    this.hashArguments.add(String.class.cast(value));    
                } else {
                    ConverterFactory converterFactory = getConverterFactory();
                    Converter converter = converterFactory.getConverter(value.getClass(), String.class);
                    if (converter == null) {
                        String msg = MessageFormat.format("No converter found for a value in hash arguments."  //$NON-NLS-1$
                                + " Source Type: {0}, Target Type: String. Skipping the value...",  //$NON-NLS-1$
                                new String[] {value.getClass().getSimpleName()});
                        this.debug(msg);                        
                    } else {
                        this.hashArguments.add((String) converter.convert(value));
                    }
                }
                } catch (ClassCastException e) {
                    this.error("Class cast exception in converting hash value."  //$NON-NLS-1$
                            + " Source Type: {0}, Target Type: String. Skipping the value...",  //$NON-NLS-1$
                            new Object[] {value.getClass().getSimpleName()});
                    throw new DataMaskPropertyException(4567
                            , new String[] { value.getClass().getSimpleName(), "String"}, e.getMessage()); //$NON-NLS-1$
                } catch (ConverterException e) {
                    this.error("Converter exception in converting hash value."  //$NON-NLS-1$
                            + " Source Type: {0}, Target Type: String. Skipping the value...",  //$NON-NLS-1$
                            new Object[] {value.getClass().getSimpleName()});
                    throw new DataMaskPropertyException(4567
                            , new String[] { value.getClass().getSimpleName(), "String"}, e.getMessage()); //$NON-NLS-1$
                }
            }            
        }
        
        propertyValue = getMaskProperties().get(FACTOR_SCALE);
        // Only an Integer from 0 to 4 is taken: 3 sets the scale to 3, while 5 or -1 is logged at
        // info level and leaves the scale unchanged.
        if (propertyValue != null && propertyValue instanceof Integer) {
            int value = ((Integer)propertyValue).intValue();
            if ((value >= 0) && (value <= MAX_PRECISION)) {
                this.scale = value;
            } else {
                String message = MessageFormat.format(Messages.getString("invalidPrecision"), new Object[] {new Integer(value)});
                this.info(message);
            }
        }
    }

    /**
     * Returns the shared static factory and creates one first if the field is null.
     */
    private ConverterFactory getConverterFactory() {
        if (converterFactory == null) {
            converterFactory = new ConverterFactory();
        }

        return converterFactory;
    }

    /**
     * @return the scale
     */
    public int getScale() {
        return scale;
    }
    /**
     * @return the hashArguments
     */
    public List<String> getHashArguments() {
        // Returns the field itself, so changes made by the caller show up in this context.
        return hashArguments;
    }
    /**
     * @return the rangeLower
     */
    public double getRangeLower() {
        return rangeLower;
    }
    /**
     * @return the rangeUpper
     */
    public double getRangeUpper() {
        return rangeUpper;
    }
}
