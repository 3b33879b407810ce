/*
 * Builds a shuffle function call: the label and an opening parenthesis, a DEST list of destination
 * attributes, a RETRY option built by buildString, the value-preservation options and a closing
 * parenthesis. The preservation options are set up from this policy's property immediately before
 * generatePreservationOptions is appended.
 */
package com.ibm.nex.ois.resources.ui.expression;

import com.ibm.nex.model.policy.ListPropertyBinding;
import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.model.policy.PolicyProperty;
import com.ibm.nex.model.policy.PropertyBinding;
import com.ibm.nex.ois.runtime.PrivacyFunction;

import java.util.Iterator;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;

import org.eclipse.emf.common.util.EList;

/**
 * A shuffle expression builder that appends destination attributes and retry attributes.
 * 
 */
public class ShuffleExpressionBuilder extends AbstractExpressionBuilder {

	public static final String COPYRIGHT = "\ufffd Copyright Example Software 2010";
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public String buildExpression(Policy policy, PrivacyFunction privacyFunction) {

		StringBuilder sb = new StringBuilder();
		
		sb.append(privacyFunction.getLabel() + "(");

		EList<PolicyProperty> inputProperties = policy.getInputProperties();
		Map<String, PolicyProperty> propertyMap = createPropertiesMap(inputProperties);

		// DEST
		PolicyProperty policyProperty = propertyMap
				.get("com.ibm.nex.core.models.policy.destinationAttributes");
		PropertyBinding propertyBinding = policyProperty.getBinding();
		sb.append("DEST=(");
		// Only a list binding adds DEST entries and the closing "),".
		if (propertyBinding instanceof ListPropertyBinding) {
			EList<String> values = ((ListPropertyBinding) propertyBinding)
					.getValues();
			// The TreeSet sorts the attribute names and drops duplicates, so a list of C, A, C
			// yields DEST=(A,C),. The names are written unquoted, unlike the quoted DEST entries
			// of the lookup builder.
			SortedSet<String> set = new TreeSet<String>(values);
			for (Iterator<String> iterator = set.iterator(); iterator.hasNext();) {
				String attrName = iterator.next();
				sb.append(attrName);

				if (iterator.hasNext())
					sb.append(",");
			}
			sb.append("),");
		}

		// RETRY
		sb.append(buildString("RETRY", propertyMap
				.get("com.ibm.nex.core.models.policy.distributed.shuffle.retry"), true));

		setUpValuePreservationOptions(propertyMap
				.get("com.ibm.nex.core.models.policy.valuePreservationOptions"));
		sb.append(generatePreservationOptions());

		sb.append(")");

		return sb.toString();

	}

}
