package com.ibm.nex.common.showsteps;

/**
 * A relationship of the access definition that the extract plan does not traverse; the plan's
 * relationships are the access definition's input relationships ({@link DXInputRel}).
 */
public interface DXPLUntravRel {
}
