package com.ibm.nex.core.models.product.options.policy;

/**
 * The CenteraMinFileRetention value enum.
 *
 */
public enum CenteraMinFileRetention {
    /**
     * The CenteraMinFileRetention enum value of 'Centera Default', 'C'.
     */
    CENTERA_DEFAULT(1, "CENTERA_DEFAULT", "C"),
    /**
     * The CenteraMinFileRetention enum value of 'None', 'N'.
     */
    NONE(2, "NONE", "N"),
    /**
     * The CenteraMinFileRetention enum value of 'Interval', 'I'.
     */
    INTERVAL(3, "INTERVAL", "I"),
    /**
     * The CenteraMinFileRetention enum value of 'Infinite', 'F'.
     */
    INFINITE(4, "INFINITE", "F");

    /**
     * The CENTERA_DEFAULT enum value of 1.
     */
    public static final int CENTERA_DEFAULT_VALUE = 1;
    /**
     * The NONE enum value of 2.
     */
    public static final int NONE_VALUE = 2;
    /**
     * The INTERVAL enum value of 3.
     */
    public static final int INTERVAL_VALUE = 3;
    /**
     * The INFINITE enum value of 4.
     */
    public static final int INFINITE_VALUE = 4;
    /**
     * Lookup order for get(String) and getByName. The first match wins.
     */
    private static final CenteraMinFileRetention[] VALUES = new CenteraMinFileRetention[] {
        CENTERA_DEFAULT,
        NONE,
        INTERVAL,
        INFINITE,
    };

    private final int value;
    private final String name;
    private final String literal;

    /**
     * value is the int code, name matches the constant's spelling, and literal is the one-letter
     * code returned by toString.
     */
    private CenteraMinFileRetention(int value, String name, String literal) {
        this.value = value;
        this.name = name;
        this.literal = literal;
    }

    /**
     * Return an enum from a literal value.
     * @param literal the literal value to look up.
     * @return the corresponding enum value (or null, if not found).
     */
    public static CenteraMinFileRetention get(String literal) {
        // Matches the literal case-insensitively. INFINITE uses "F", not "I", because "I" belongs
        // to INTERVAL, so get("I") gives INTERVAL. A null or unknown literal gives null.
        for (int i = 0; i < VALUES.length; ++i) {
            CenteraMinFileRetention result = VALUES[i];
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
    public static CenteraMinFileRetention getByName(String name) {
        // A null name throws NullPointerException here. Matching is case-insensitive, so "none"
        // gives NONE.
        name = name.toUpperCase();
        for (int i = 0; i < VALUES.length; ++i) {
            CenteraMinFileRetention result = VALUES[i];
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
    public static CenteraMinFileRetention get(int value) {
        // Codes 1 to 4 must match the *_VALUE constants and the constructor arguments. Any other
        // code returns null.
        switch(value) {
            case 1: return CENTERA_DEFAULT;
            case 2: return NONE;
            case 3: return INTERVAL;
            case 4: return INFINITE;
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
        // Returns the literal, for example "F" for INFINITE, not the constant name. get(String)
        // relies on this.
        return literal;
    }
}
