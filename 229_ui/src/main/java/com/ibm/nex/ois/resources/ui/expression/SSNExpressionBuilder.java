package com.ibm.nex.ois.resources.ui.expression;

import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.model.policy.PolicyProperty;
import com.ibm.nex.ois.runtime.PrivacyFunction;

import java.util.Map;

import org.eclipse.emf.common.util.EList;

/**
 * A non-specific, non-abstract implementation of SSN expression builder.
 * 
 */
public class SSNExpressionBuilder extends AbstractExpressionBuilder {

	public static final String COPYRIGHT = "\ufffd Copyright Example Software 2010";
	
	/**
	 * Whether or not to use parenthesis when expression is constructed.
	 * @return
	 */
	protected boolean useParens() {
		// Subclasses override this to choose LABEL('...') over LABEL '...'.
		return false;
	}
	
	/** {@inheritDoc} */
	@Override
	public String buildExpression(Policy policy, PrivacyFunction privacyFunction) {

		StringBuilder sb = new StringBuilder();

		sb.append(privacyFunction.getLabel());
		if (useParens())
			sb.append("(");
		else
			sb.append(" ");
		sb.append("'");

		EList<PolicyProperty> inputProperties = policy.getInputProperties();
		Map<String, PolicyProperty> propertyMap = createPropertiesMap(inputProperties);

		// ssn generation method
		// seperator char
		// entity name - not a column name

		StringBuilder opts = new StringBuilder();

		if (!isNullOrEmpty(getBaseJavaTypePropertyBindingValue(propertyMap, "com.ibm.nex.core.models.policy.ssnGenerationMethod")))
			opts.append(getBaseJavaTypePropertyBindingValue(propertyMap, "com.ibm.nex.core.models.policy.ssnGenerationMethod"));
		// "v" is always appended, so opts is never empty and the "=" options block below is always
		// written.
		opts.append("v");
		// Only the presence of a separator matters; "-" is written whatever character is
		// configured.
		if (!isNullOrEmpty(getBaseJavaTypePropertyBindingValue(propertyMap, "com.ibm.nex.core.models.policy.separatorChar"))) opts.append("-");

		// if our options were found append those to the expression
		if (opts.length() > 0) {
			sb.append("=").append(opts).append(" ");
		}

		// Only the attribute part of the input entity's record path is emitted, inside the quotes.
		sb.append(getAttributeFromRecordPath(getBaseJavaTypePropertyBindingValue(propertyMap, "com.ibm.nex.core.models.policy.inputEntity")));

		sb.append("'");
		if (useParens())
			sb.append(")");

		return sb.toString();

	}

}
