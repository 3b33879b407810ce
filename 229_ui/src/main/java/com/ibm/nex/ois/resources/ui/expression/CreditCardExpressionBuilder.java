/*
 * Builds the credit card masking expression: the label, then a quoted argument made of a
 * one-letter flag and the input column name, wrapped in parentheses only when useParens returns
 * true. For an input path ending in /CARD_NO with neither mask setting true, the result is LABEL
 * '=6 CARD_NO'.
 */
package com.ibm.nex.ois.resources.ui.expression;

import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.model.policy.PolicyProperty;
import com.ibm.nex.ois.runtime.PrivacyFunction;

import java.util.Map;

import org.eclipse.emf.common.util.EList;

public class CreditCardExpressionBuilder extends AbstractExpressionBuilder {

	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2010";
	
	public CreditCardExpressionBuilder() {
		super();	
	}

	/**
	 * Subclasses return true to get LABEL('...') instead of LABEL '...'.
	 */
	protected boolean useParens() {
		return false;
	}
	
	@Override
	public String buildExpression(Policy policy, PrivacyFunction function){
		StringBuilder builder = new StringBuilder();
		builder.append(function.getLabel());
		
		if (useParens()) {
			builder.append("(");
		} else {
			builder.append(" ");
		}
		builder.append("'");
		
		EList<PolicyProperty> inputProperties = policy.getInputProperties();
		Map<String, PolicyProperty> propertyMap = createPropertiesMap(inputProperties);
		
		StringBuilder flagBuilder = new StringBuilder();
		// The random-mask setting takes precedence over the issuer setting; n, r or the default 6
		// is chosen, so exactly one flag is always written.
		if(Boolean.parseBoolean(getBaseJavaTypePropertyBindingValue(propertyMap,"com.ibm.nex.models.policy.isRandomDataMaskOperationProperty"))){
			flagBuilder.append("n");
		}
		else if(Boolean.parseBoolean(getBaseJavaTypePropertyBindingValue(propertyMap,"com.ibm.nex.core.models.policy.maskCCNIssuer"))){
			flagBuilder.append("r");
		}
		else{
			flagBuilder.append("6");
		}

		if(flagBuilder.length()>0){
			builder.append("=").append(flagBuilder).append(" ");
		}
		
		// Get Credit card number value
		builder.append(getAttributeFromRecordPath(getBaseJavaTypePropertyBindingValue(propertyMap,"com.ibm.nex.core.models.policy.inputEntity")));

		builder.append("'");
		
		if (useParens()) {
			builder.append(")");
		}
		
		return builder.toString();
	}

}
