package com.ibm.nex.core.models.product.options.policy;

/**
 * The ProductOptionsCalendar value enum.
 *
 */
public enum ProductOptionsCalendar {
    /**
     * The ProductOptionsCalendar enum value of 'Sample AU', 'AU'.
     */
    SAMPLE_AU(1, "SAMPLE_AU", "AU"),
    /**
     * The ProductOptionsCalendar enum value of 'Sample DE', 'DE'.
     */
    SAMPLE_DE(2, "SAMPLE_DE", "DE"),
    /**
     * The ProductOptionsCalendar enum value of 'Sample FR', 'FR'.
     */
    SAMPLE_FR(3, "SAMPLE_FR", "FR"),
    /**
     * The ProductOptionsCalendar enum value of 'Sample GR', 'GR'.
     */
    SAMPLE_GR(4, "SAMPLE_GR", "GR"),
    /**
     * The ProductOptionsCalendar enum value of 'Sample IR', 'IR'.
     */
    SAMPLE_IR(5, "SAMPLE_IR", "IR"),
    /**
     * The ProductOptionsCalendar enum value of 'Sample UK', 'UK'.
     */
    SAMPLE_UK(6, "SAMPLE_UK", "UK"),
    /**
     * The ProductOptionsCalendar enum value of 'Sample US', 'US'.
     */
    SAMPLE_US(7, "SAMPLE_US", "US");

    /**
     * The SAMPLE_AU enum value of 1.
     */
    public static final int SAMPLE_AU_VALUE = 1;
    /**
     * The SAMPLE_DE enum value of 2.
     */
    public static final int SAMPLE_DE_VALUE = 2;
    /**
     * The SAMPLE_FR enum value of 3.
     */
    public static final int SAMPLE_FR_VALUE = 3;
    /**
     * The SAMPLE_GR enum value of 4.
     */
    public static final int SAMPLE_GR_VALUE = 4;
    /**
     * The SAMPLE_IR enum value of 5.
     */
    public static final int SAMPLE_IR_VALUE = 5;
    /**
     * The SAMPLE_UK enum value of 6.
     */
    public static final int SAMPLE_UK_VALUE = 6;
    /**
     * The SAMPLE_US enum value of 7.
     */
    public static final int SAMPLE_US_VALUE = 7;
    /**
     * Lookup order for get(String) and getByName. The first match wins. It must list every
     * constant that should be found by literal or name.
     */
    private static final ProductOptionsCalendar[] VALUES = new ProductOptionsCalendar[] {
        SAMPLE_AU,
        SAMPLE_DE,
        SAMPLE_FR,
        SAMPLE_GR,
        SAMPLE_IR,
        SAMPLE_UK,
        SAMPLE_US,
    };

    private final int value;
    private final String name;
    private final String literal;

    /**
     * value is the int code and name matches the constant's spelling. Unlike the one-letter codes
     * in the other option enums, each literal here is two letters, equal to the constant's suffix.
     */
    private ProductOptionsCalendar(int value, String name, String literal) {
        this.value = value;
        this.name = name;
        this.literal = literal;
    }

    /**
     * Return an enum from a literal value.
     * @param literal the literal value to look up.
     * @return the corresponding enum value (or null, if not found).
     */
    public static ProductOptionsCalendar get(String literal) {
        // Matches the two-letter literal case-insensitively, so "us" gives SAMPLE_US. A single
        // letter, a null or an unknown literal gives null.
        for (int i = 0; i < VALUES.length; ++i) {
            ProductOptionsCalendar result = VALUES[i];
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
    public static ProductOptionsCalendar getByName(String name) {
        // A null name throws NullPointerException here. The full name with its prefix is required:
        // "SAMPLE_UK" matches, while "UK" returns null from this method.
        name = name.toUpperCase();
        for (int i = 0; i < VALUES.length; ++i) {
            ProductOptionsCalendar result = VALUES[i];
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
    public static ProductOptionsCalendar get(int value) {
        // Codes 1 to 7 must match the *_VALUE constants and the constructor arguments. Any other
        // code returns null.
        switch(value) {
            case 1: return SAMPLE_AU;
            case 2: return SAMPLE_DE;
            case 3: return SAMPLE_FR;
            case 4: return SAMPLE_GR;
            case 5: return SAMPLE_IR;
            case 6: return SAMPLE_UK;
            case 7: return SAMPLE_US;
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
        // Returns the two-letter literal, for example "DE" for SAMPLE_DE, not the constant name.
        // get(String) relies on this.
        return literal;
    }
}
