package com.ibm.nex.core.error;

/**
 * Listed from least to most severe; ErrorCodeException uses ERROR when none is given.
 */
public enum Severity {
    INFO,
    WARNING,
    ERROR,
    FATAL;

    /**
     * @return the severity whose name starts with the letter, or <code>null</code>
     */
    public static Severity getSeverity(char letter) {
        for (Severity severity : values()) {
            if (severity.name().charAt(0) == letter) {
                return severity;
            }
        }
        return null;
    }
}
