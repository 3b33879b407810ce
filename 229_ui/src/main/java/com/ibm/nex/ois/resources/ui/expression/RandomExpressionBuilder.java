/*
 * Builds a random function call from a policy's input properties: the function label and an
 * opening parenthesis, then the low and high values each rendered by buildString, then a closing
 * parenthesis.
 */
package com.ibm.nex.ois.resources.ui.expression;

import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.model.policy.PolicyProperty;
import com.ibm.nex.ois.runtime.PrivacyFunction;

import java.util.Map;

import org.eclipse.emf.common.util.EList;

/**
 * A non-specific, non-abstract implementation of random expression builder that appends low
 * and high.
 * 
 */
public class RandomExpressionBuilder extends AbstractExpressionBuilder {
	
	public static final String COPYRIGHT = "\ufffd Copyright Example Software 2010";
	
	/** 
	 * {@inheritDoc}
	 */
	@Override
	public String buildExpression(Policy policy, PrivacyFunction privacyFunction) {

		StringBuilder sb = new StringBuilder();
		
		sb.append(privacyFunction.getLabel() + "(");

		EList<PolicyProperty> inputProperties = policy.getInputProperties();
		// Properties are looked up by id in this map. The low value is built with true and the
		// high with false as buildString's third argument, which is the only difference in how the
		// two are built.
		Map<String, PolicyProperty> propertyMap = createPropertiesMap(inputProperties);

		// LOW
		sb.append(buildString(null, propertyMap.get("com.ibm.nex.datatools.policy.ui.distributed.randomLow"), true));

		// HIGH
		sb.append(buildString(null, propertyMap.get("com.ibm.nex.datatools.policy.ui.distributed.randomHigh"), false));

		sb.append(")");
		
		return sb.toString();
	}

}
