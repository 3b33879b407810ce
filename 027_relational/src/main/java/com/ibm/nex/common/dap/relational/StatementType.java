package com.ibm.nex.common.dap.relational;

/**
 * The kinds of statement a statement plan holds.
 */
public enum StatementType {
	SELECT, KEY_FETCH, INSERT, UPDATE, INPLACE_UPDATE, DISABLE_CONSTRAINT, ENABLE_CONSTRAINT
}
