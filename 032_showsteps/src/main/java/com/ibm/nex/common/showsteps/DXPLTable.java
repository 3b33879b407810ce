package com.ibm.nex.common.showsteps;

/**
 * A table of a step of the extract plan, or one the plan does not reach; the plan's tables are
 * the access definition's input tables ({@link DXInputTable}).
 */
public interface DXPLTable {
}
