package com.ibm.nex.core.models.product.options.policy;

/**
 * The AuditStatus value enum.
 *
 */
public enum AuditStatus {
    /**
     * The AuditStatus enum value of 'Inactive', 'I'.
     */
    INACTIVE(1, "INACTIVE", "I"),
    /**
     * The AuditStatus enum value of 'Optim', 'O'.
     */
    OPTIM(2, "OPTIM", "O"),
    /**
     * The AuditStatus enum value of 'Guardium', 'G'.
     */
    GUARDIUM(3, "GUARDIUM", "G"),
    /**
     * The AuditStatus enum value of 'Both Optim and Guardium', 'B'.
     */
    BOTH_OPTIM_AND_GUARDIUM(4, "BOTH_OPTIM_AND_GUARDIUM", "B");

    /**
     * The INACTIVE enum value of 1.
     */
    public static final int INACTIVE_VALUE = 1;
    /**
     * The OPTIM enum value of 2.
     */
    public static final int OPTIM_VALUE = 2;
    /**
     * The GUARDIUM enum value of 3.
     */
    public static final int GUARDIUM_VALUE = 3;
    /**
     * The BOTH_OPTIM_AND_GUARDIUM enum value of 4.
     */
    public static final int BOTH_OPTIM_AND_GUARDIUM_VALUE = 4;
    /**
     * Lookup order for get(String) and getByName. The first match wins.
     */
    private static final AuditStatus[] VALUES = new AuditStatus[] {
        INACTIVE,
        OPTIM,
        GUARDIUM,
        BOTH_OPTIM_AND_GUARDIUM,
    };

    private final int value;
    private final String name;
    private final String literal;

    /**
     * value is the int code, name matches the constant's spelling, and literal is the one-letter
     * code returned by toString.
     */
    private AuditStatus(int value, String name, String literal) {
        this.value = value;
        this.name = name;
        this.literal = literal;
    }

    /**
     * Return an enum from a literal value.
     * @param literal the literal value to look up.
     * @return the corresponding enum value (or null, if not found).
     */
    public static AuditStatus get(String literal) {
        // Matches the literal case-insensitively, so "g" and "G" both give GUARDIUM. A null or
        // unknown literal gives null.
        for (int i = 0; i < VALUES.length; ++i) {
            AuditStatus result = VALUES[i];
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
    public static AuditStatus getByName(String name) {
        // A null name throws NullPointerException here. Matching is case-insensitive, so "optim"
        // gives OPTIM.
        name = name.toUpperCase();
        for (int i = 0; i < VALUES.length; ++i) {
            AuditStatus result = VALUES[i];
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
    public static AuditStatus get(int value) {
        // Codes 1 to 4 must match the *_VALUE constants and the constructor arguments. Any other
        // code returns null.
        switch(value) {
            case 1: return INACTIVE;
            case 2: return OPTIM;
            case 3: return GUARDIUM;
            case 4: return BOTH_OPTIM_AND_GUARDIUM;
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
        // Returns the literal, for example "B" for BOTH_OPTIM_AND_GUARDIUM, not the constant name.
        // get(String) relies on this.
        return literal;
    }
}
