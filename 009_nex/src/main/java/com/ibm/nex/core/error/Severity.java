package com.ibm.nex.core.error;

/**
 * Listed from least to most severe; ErrorCodeException uses ERROR when none is given.
 */
public enum Severity {
    INFO,
    WARNING,
    ERROR
}
