package com.ibm.nex.ois.resources.ui.expression;

import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.ois.runtime.PrivacyFunction;

/**
 * A z/OS version of email expression builder with up-cased expression section.
 * 
 */
public class ZOSEmailExpressionBuilder extends EmailExpressionBuilder {

	public static final String COPYRIGHT = "\ufffd Copyright Example Software 2010";
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	protected boolean useParens() {
		return false;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public String buildExpression(Policy policy, PrivacyFunction privacyFunction) {
		return super.buildExpression(policy, privacyFunction).toUpperCase();
	}	
}
