package com.ibm.nex.core.models.product.options.policy;

/**
 * The LoaderParameters value enum.
 *
 */
public enum LoaderParameters {
    /**
     * The LoaderParameters enum value of 'Force At Runtime', 'F'.
     */
    FORCE_AT_RUN_TIME(1, "FORCE_AT_RUNTIME", "F"),
    /**
     * The LoaderParameters enum value of 'Prime New Request', 'P'.
     */
    PRIME_NEW_REQUEST(2, "PRIME_NEW_REQUEST", "P");

    /**
     * The FORCE_AT_RUN_TIME enum value of 1.
     */
    public static final int FORCE_AT_RUN_TIME_VALUE = 1;
    /**
     * The PRIME_NEW_REQUEST enum value of 2.
     */
    public static final int PRIME_NEW_REQUEST_VALUE = 2;
    /**
     * Lookup order for get(String) and getByName. The first match wins.
     */
    private static final LoaderParameters[] VALUES = new LoaderParameters[] {
        FORCE_AT_RUN_TIME,
        PRIME_NEW_REQUEST,
    };

    private final int value;
    private final String name;
    private final String literal;

    /**
     * For FORCE_AT_RUN_TIME the stored name is "FORCE_AT_RUNTIME", without the second underscore,
     * so it differs from the constant name.
     */
    private LoaderParameters(int value, String name, String literal) {
        this.value = value;
        this.name = name;
        this.literal = literal;
    }

    /**
     * Return an enum from a literal value.
     * @param literal the literal value to look up.
     * @return the corresponding enum value (or null, if not found).
     */
    public static LoaderParameters get(String literal) {
        // Matches the literal case-insensitively, so "p" gives PRIME_NEW_REQUEST. A null or
        // unknown literal gives null.
        for (int i = 0; i < VALUES.length; ++i) {
            LoaderParameters result = VALUES[i];
            if (result.toString().equalsIgnoreCase(literal)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Return an enum from a name value.
     * @param name the name value to look up.
     * @return the corresponding enum value (or null, if not found).
     */
    public static LoaderParameters getByName(String name) {
        // A null name throws NullPointerException here. The stored name is compared, so
        // "FORCE_AT_RUNTIME" matches while "FORCE_AT_RUN_TIME" returns null.
        name = name.toUpperCase();
        for (int i = 0; i < VALUES.length; ++i) {
            LoaderParameters result = VALUES[i];
            if (result.getName().equalsIgnoreCase(name)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Return an enum from an integer value.
     * @param value the integer value to look up.
     * @return the corresponding enum value (or null, if not found).
     */
    public static LoaderParameters get(int value) {
        // Codes 1 and 2 must match the *_VALUE constants and the constructor arguments. Any other
        // code returns null.
        switch(value) {
            case 1: return FORCE_AT_RUN_TIME;
            case 2: return PRIME_NEW_REQUEST;
        }
        return null;
    }

    /**
     * Getter for value.
     * @return the int.
     */
    public int getValue() {
        return this.value;
    }

    /**
     * Getter for name.
     * @return the String.
     */
    public String getName() {
        return this.name;
    }

    /**
     * Getter for literal.
     * @return the String.
     */
    public String getLiteral() {
        return this.literal;
    }

    /**
     * {@inheritDoc}
     *
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // Returns the literal, for example "F" for FORCE_AT_RUN_TIME, not the constant name.
        // get(String) relies on this.
        return literal;
    }
}
