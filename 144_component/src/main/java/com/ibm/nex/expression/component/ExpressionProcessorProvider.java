package com.ibm.nex.expression.component;

import com.ibm.nex.common.component.Provider;
import com.ibm.nex.datastore.component.Record;

/**
 * The <code>ExpressionProcessorProvider</code> interface provides a method to 
 * process expressions.
 * 
 */
public interface ExpressionProcessorProvider extends Provider {

	/**
	 * Processes the given expression against the given record.
	 * 
	 * @param expression
	 *            The expression to process
	 * @param record
	 *            The record against which the expression is to be computed
	 * @return Returns the result after processing the expression
	 */
	public Object process(String expression, Record record);
}
