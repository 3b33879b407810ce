package com.ibm.nex.core.models.product.options.policy;

/**
 * The EditDefaultOptions value enum.
 *
 */
public enum EditDefaultOptions {
    /**
     * The EditDefaultOptions enum value of 'User', 'U'.
     */
    USER(1, "USER", "U"),
    /**
     * The EditDefaultOptions enum value of 'Yes', 'Y'.
     */
    YES(2, "YES", "Y"),
    /**
     * The EditDefaultOptions enum value of 'No', 'N'.
     */
    NO(3, "NO", "N");

    /**
     * The USER enum value of 1.
     */
    public static final int USER_VALUE = 1;
    /**
     * The YES enum value of 2.
     */
    public static final int YES_VALUE = 2;
    /**
     * The NO enum value of 3.
     */
    public static final int NO_VALUE = 3;
    /**
     * Lookup order for get(String) and getByName. The first match wins.
     */
    private static final EditDefaultOptions[] VALUES = new EditDefaultOptions[] {
        USER,
        YES,
        NO,
    };

    private final int value;
    private final String name;
    private final String literal;

    /**
     * value is the int code, name matches the constant's spelling, and literal is the one-letter
     * code returned by toString.
     */
    private EditDefaultOptions(int value, String name, String literal) {
        this.value = value;
        this.name = name;
        this.literal = literal;
    }

    /**
     * Return an enum from a literal value.
     * @param literal the literal value to look up.
     * @return the corresponding enum value (or null, if not found).
     */
    public static EditDefaultOptions get(String literal) {
        // Matches the literal case-insensitively, so "y" gives YES. A null or unknown literal
        // gives null.
        for (int i = 0; i < VALUES.length; ++i) {
            EditDefaultOptions result = VALUES[i];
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
    public static EditDefaultOptions getByName(String name) {
        // A null name throws NullPointerException here. Matching is case-insensitive, so "no"
        // gives NO.
        name = name.toUpperCase();
        for (int i = 0; i < VALUES.length; ++i) {
            EditDefaultOptions result = VALUES[i];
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
    public static EditDefaultOptions get(int value) {
        // Codes 1 to 3 must match the *_VALUE constants and the constructor arguments. Any other
        // code returns null.
        switch(value) {
            case 1: return USER;
            case 2: return YES;
            case 3: return NO;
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
        // Returns the literal, for example "N" for NO, not the constant name. get(String) relies
        // on this.
        return literal;
    }
}
