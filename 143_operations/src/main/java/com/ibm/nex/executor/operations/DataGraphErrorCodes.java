package com.ibm.nex.executor.operations;

/**
 * Marks the data graph actions, whose error codes (4830 and up) are unique across all components.
 */
public interface DataGraphErrorCodes {
}
