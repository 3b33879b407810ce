package com.ibm.nex.common.dap.relational;

/**
 * Thrown when a statement plan cannot be built from a logical model.
 */
public class StatementBuilderException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * Takes a message only; no cause is kept.
	 */
	public StatementBuilderException(String message) {
		super(message);
	}
}
