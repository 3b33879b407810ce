/*
 * Credit card builder that wraps its quoted argument in parentheses instead of following the label
 * with a space.
 */
package com.ibm.nex.ois.resources.ui.expression;

public class DistributedCreditCardExpressionBuilder extends CreditCardExpressionBuilder {

	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2010";
	
	public DistributedCreditCardExpressionBuilder(){
	}
	
	@Override
	protected boolean useParens() {
		return true;
	}
}
