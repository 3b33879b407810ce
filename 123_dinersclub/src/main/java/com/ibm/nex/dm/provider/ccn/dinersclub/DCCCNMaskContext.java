/*
 * Describes Diner's Club/Carte Blanche card numbers for masking: a 14-digit pattern starting with
 * 3, a seed number, and splitting a value into parts with that pattern through the inherited
 * helper.
 */
package com.ibm.nex.dm.provider.ccn.dinersclub;

import com.ibm.nex.dm.provider.ccn.AbstractCCNMaskContext;

import java.util.regex.Pattern;

public class DCCCNMaskContext extends AbstractCCNMaskContext {
    public static final String COPYRIGHT = "\ufffd Copyright Acme Software 2008, 2009";
    public static final String NAME = "Diner's Club/Carte Blanche CCN Value Object";
    public static final int LENGTH = 14;
    public static final String REGEX = "^3[0,6,8]\\d{12}$";
    public static final Pattern PATTERN = Pattern.compile(REGEX);
    /**
     * Fourteen digits beginning "30", so it matches REGEX; every constructor passes it as the
     * fallback seed.
     */
    public static final String SEED = "30000000000004";

    public static String[] getParts(final String value) {
        return getParts(value, PATTERN);
    }

    public DCCCNMaskContext() {
        super(REGEX, SEED, LENGTH, LENGTH, SEED);
    }

    public DCCCNMaskContext(final String value) {
        super(REGEX, value, LENGTH, LENGTH, SEED);
    }

    /**
     * Lets callers supply their own regex, while the length and seed stay fixed.
     */
    public DCCCNMaskContext(final String regex, final Object value) {
        super(regex, value, LENGTH, LENGTH, SEED);
    }

    public String getName() {
        return NAME;
    }

    public String[] getParts() {
        // Uses this instance's own pattern, which differs from PATTERN when a custom regex was
        // given.
        return getParts(getRawValue(), getPattern());
    }

}
