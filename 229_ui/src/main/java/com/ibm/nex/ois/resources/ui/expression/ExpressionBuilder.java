package com.ibm.nex.ois.resources.ui.expression;

import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.ois.runtime.PrivacyFunction;

/**
 * Strategy for turning a policy and privacy function into the text expression used for that
 * function.
 */
public interface ExpressionBuilder {
	
	/**
	 * Method to builder the expression for the specified policy
	 * 
	 * @param policy
	 *        The policy
	 *        
	 * @return The expression
	 */
	public String buildExpression(Policy policy, PrivacyFunction function);
	
}
