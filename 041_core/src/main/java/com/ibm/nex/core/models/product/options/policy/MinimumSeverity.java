package com.ibm.nex.core.models.product.options.policy;

/**
 * The MinimumSeverity value enum.
 *
 */
public enum MinimumSeverity {
    /**
     * The MinimumSeverity enum value of 'Success', 'S'.
     */
    SUCCESS(1, "SUCCESS", "S"),
    /**
     * The MinimumSeverity enum value of 'Info', 'I'.
     */
    INFO(2, "INFO", "I"),
    /**
     * The MinimumSeverity enum value of 'Warning', 'W'.
     */
    WARNING(3, "WARNING", "W"),
    /**
     * The MinimumSeverity enum value of 'Error', 'E'.
     */
    ERROR(4, "ERROR", "E"),
    /**
     * The MinimumSeverity enum value of 'Exception', 'X'.
     */
    EXCEPTION(5, "EXCEPTION", "X");

    /**
     * The SUCCESS enum value of 1.
     */
    public static final int SUCCESS_VALUE = 1;
    /**
     * The INFO enum value of 2.
     */
    public static final int INFO_VALUE = 2;
    /**
     * The WARNING enum value of 3.
     */
    public static final int WARNING_VALUE = 3;
    /**
     * The ERROR enum value of 4.
     */
    public static final int ERROR_VALUE = 4;
    /**
     * The EXCEPTION enum value of 5.
     */
    public static final int EXCEPTION_VALUE = 5;
    /**
     * Lookup order for get(String) and getByName. The first match wins.
     */
    private static final MinimumSeverity[] VALUES = new MinimumSeverity[] {
        SUCCESS,
        INFO,
        WARNING,
        ERROR,
        EXCEPTION,
    };

    private final int value;
    private final String name;
    private final String literal;

    /**
     * value is the int code, name matches the constant's spelling, and literal is the one-letter
     * code returned by toString. The codes rise from SUCCESS (1) to EXCEPTION (5).
     */
    private MinimumSeverity(int value, String name, String literal) {
        this.value = value;
        this.name = name;
        this.literal = literal;
    }

    /**
     * Return an enum from a literal value.
     * @param literal the literal value to look up.
     * @return the corresponding enum value (or null, if not found).
     */
    public static MinimumSeverity get(String literal) {
        // Matches the literal case-insensitively. EXCEPTION uses "X" because "E" belongs to ERROR,
        // so get("E") gives ERROR. A null or unknown literal gives null.
        for (int i = 0; i < VALUES.length; ++i) {
            MinimumSeverity result = VALUES[i];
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
    public static MinimumSeverity getByName(String name) {
        // A null name throws NullPointerException here. Matching is case-insensitive, so "warning"
        // gives WARNING.
        name = name.toUpperCase();
        for (int i = 0; i < VALUES.length; ++i) {
            MinimumSeverity result = VALUES[i];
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
    public static MinimumSeverity get(int value) {
        // Codes 1 to 5 must match the *_VALUE constants and the constructor arguments. Any other
        // code, including 0, returns null.
        switch(value) {
            case 1: return SUCCESS;
            case 2: return INFO;
            case 3: return WARNING;
            case 4: return ERROR;
            case 5: return EXCEPTION;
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
        // Returns the literal, for example "X" for EXCEPTION, not the constant name. get(String)
        // relies on this.
        return literal;
    }
}
