package com.ibm.nex.core.models.policy;

/**
 * The status types of a policy binding.
 */
public enum PolicyBindingStatusType {
    /**
     * Constants are declared in a fixed order, so their ordinal values move if this order changes.
     */
    VALUE_NOT_SPECIFIED,
    MISSING_DATA_STORE,
    MISSING_MAP;
}
