package com.ibm.nex.core.models.product.options.policy;

/**
 * The Encryption value enum.
 *
 */
public enum Encryption {
    /**
     * The Encryption enum value of 'Never', 'N'.
     */
    NEVER(1, "NEVER", "N"),
    /**
     * The Encryption enum value of 'Always', 'A'.
     */
    ALWAYS(2, "ALWAYS", "A"),
    /**
     * The Encryption enum value of 'User', 'U'.
     */
    USER(3, "USER", "U");

    /**
     * The NEVER enum value of 1.
     */
    public static final int NEVER_VALUE = 1;
    /**
     * The ALWAYS enum value of 2.
     */
    public static final int ALWAYS_VALUE = 2;
    /**
     * The USER enum value of 3.
     */
    public static final int USER_VALUE = 3;
    /**
     * Lookup order for get(String) and getByName. The first match wins.
     */
    private static final Encryption[] VALUES = new Encryption[] {
        NEVER,
        ALWAYS,
        USER,
    };

    private final int value;
    private final String name;
    private final String literal;

    /**
     * value is the int code, name matches the constant's spelling, and literal is the one-letter
     * code returned by toString.
     */
    private Encryption(int value, String name, String literal) {
        this.value = value;
        this.name = name;
        this.literal = literal;
    }

    /**
     * Return an enum from a literal value.
     * @param literal the literal value to look up.
     * @return the corresponding enum value (or null, if not found).
     */
    public static Encryption get(String literal) {
        // Matches the literal case-insensitively, so "a" gives ALWAYS. A null or unknown literal
        // gives null.
        for (int i = 0; i < VALUES.length; ++i) {
            Encryption result = VALUES[i];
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
    public static Encryption getByName(String name) {
        // A null name throws NullPointerException here. Matching is case-insensitive, so "user"
        // gives USER.
        name = name.toUpperCase();
        for (int i = 0; i < VALUES.length; ++i) {
            Encryption result = VALUES[i];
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
    public static Encryption get(int value) {
        // Codes 1 to 3 must match the *_VALUE constants and the constructor arguments. Any other
        // code returns null.
        switch(value) {
            case 1: return NEVER;
            case 2: return ALWAYS;
            case 3: return USER;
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
        // Returns the literal, for example "U" for USER, not the constant name. get(String) relies
        // on this.
        return literal;
    }
}
