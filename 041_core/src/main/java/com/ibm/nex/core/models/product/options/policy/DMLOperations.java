package com.ibm.nex.core.models.product.options.policy;

/**
 * The DMLOperations value enum.
 *
 */
public enum DMLOperations {
    /**
     * The DMLOperations enum value of 'Never', 'N'.
     */
    NEVER(1, "NEVER", "N"),
    /**
     * The DMLOperations enum value of 'Dynamic', 'D'.
     */
    DYNAMIC(2, "DYNAMIC", "D"),
    /**
     * The DMLOperations enum value of 'User Defined', 'U'.
     */
    USER_DEFINED(3, "USER_DEFINED", "U"),
    /**
     * The DMLOperations enum value of 'Always', 'A'.
     */
    ALWAYS(4, "ALWAYS", "A");

    /**
     * The NEVER enum value of 1.
     */
    public static final int NEVER_VALUE = 1;
    /**
     * The DYNAMIC enum value of 2.
     */
    public static final int DYNAMIC_VALUE = 2;
    /**
     * The USER_DEFINED enum value of 3.
     */
    public static final int USER_DEFINED_VALUE = 3;
    /**
     * The ALWAYS enum value of 4.
     */
    public static final int ALWAYS_VALUE = 4;
    /**
     * Lookup order for get(String) and getByName. The first match wins.
     */
    private static final DMLOperations[] VALUES = new DMLOperations[] {
        NEVER,
        DYNAMIC,
        USER_DEFINED,
        ALWAYS,
    };

    private final int value;
    private final String name;
    private final String literal;

    /**
     * value is the int code, name matches the constant's spelling, and literal is the one-letter
     * code returned by toString.
     */
    private DMLOperations(int value, String name, String literal) {
        this.value = value;
        this.name = name;
        this.literal = literal;
    }

    /**
     * Return an enum from a literal value.
     * @param literal the literal value to look up.
     * @return the corresponding enum value (or null, if not found).
     */
    public static DMLOperations get(String literal) {
        // Matches the literal case-insensitively, so "u" gives USER_DEFINED. A null or unknown
        // literal gives null.
        for (int i = 0; i < VALUES.length; ++i) {
            DMLOperations result = VALUES[i];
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
    public static DMLOperations getByName(String name) {
        // A null name throws NullPointerException here. The name must include the underscore, as
        // in "USER_DEFINED".
        name = name.toUpperCase();
        for (int i = 0; i < VALUES.length; ++i) {
            DMLOperations result = VALUES[i];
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
    public static DMLOperations get(int value) {
        // Codes 1 to 4 must match the *_VALUE constants and the constructor arguments. Any other
        // code returns null.
        switch(value) {
            case 1: return NEVER;
            case 2: return DYNAMIC;
            case 3: return USER_DEFINED;
            case 4: return ALWAYS;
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
        // Returns the literal, for example "A" for ALWAYS, not the constant name. get(String)
        // relies on this.
        return literal;
    }
}
