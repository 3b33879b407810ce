package com.ibm.nex.ois.resources.ui.expression;

import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.ois.runtime.PrivacyFunction;

/**
 * A z/OS version of credit card expression builder without parentheses and with an up-cased expression.
 * 
 */
public class ZOSCreditCardExpressionBuilder extends CreditCardExpressionBuilder {
	
	public static final String COPYRIGHT = "\ufffd Copyright Example Software 2010";
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	protected boolean useParens() {
		return false;
	}
		
	@Override
	public String buildExpression(Policy policy, PrivacyFunction privacyFunction) {
		return super.buildExpression(policy, privacyFunction).toUpperCase();

	}
}
