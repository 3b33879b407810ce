/*
 * Builds an age function call in a fixed-width layout. After the label and an opening parenthesis
 * come ten comma-separated parameters, each left-justified and space-padded to its own width by
 * formatAgeParameter. These are followed by the last path segment of the input entity and a
 * closing parenthesis. The four increment values are read first and blanked when they are missing
 * or still hold their unit placeholder text, so those slots become all spaces.
 */
package com.ibm.nex.ois.resources.ui.expression;

import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.model.policy.PolicyProperty;
import com.ibm.nex.ois.runtime.PrivacyFunction;

import java.util.Map;

import org.eclipse.emf.common.util.EList;

/**
 * A z/OS specific implementation of age expression builder that appends z/OS compatible age parameters.
 * 
 */
public class ZOSAgeExpressionBuilder extends AgeExpressionBuilder {
	
	public static final String COPYRIGHT = "\ufffd Copyright Example Software 2010";

	@Override
	public String buildExpression(Policy policy, PrivacyFunction privacyFunction) {

		StringBuilder sb = new StringBuilder();
		
		sb.append(privacyFunction.getLabel() + "(");

		EList<PolicyProperty> inputProperties = policy.getInputProperties();
		Map<String, PolicyProperty> propertyMap = createPropertiesMap(inputProperties);

		// increments
		String incrYears = getBaseJavaTypePropertyBindingValue(propertyMap,
				"com.ibm.nex.datatools.policy.ui.distributed.ageIncrementalYears");
		String incrMonths = getBaseJavaTypePropertyBindingValue(propertyMap,
				"com.ibm.nex.datatools.policy.ui.distributed.ageIncrementalMonths");
		String incrWeeks = getBaseJavaTypePropertyBindingValue(propertyMap,
				"com.ibm.nex.datatools.policy.ui.distributed.ageIncrementalWeeks");
		String incrDays = getBaseJavaTypePropertyBindingValue(propertyMap,
				"com.ibm.nex.datatools.policy.ui.distributed.ageIncrementalDays");

		// The placeholder check ignores case, so "years" or "YEARS" is blanked as well, while a
		// value such as "2" is kept.
		if (isNullOrEmpty(incrYears) || incrYears.equalsIgnoreCase("Years"))
			incrYears = "";
		if (isNullOrEmpty(incrMonths) || incrMonths.equalsIgnoreCase("Months"))
			incrMonths = "";
		if (isNullOrEmpty(incrDays) || incrDays.equalsIgnoreCase("Days"))
			incrDays = "";
		if (isNullOrEmpty(incrWeeks) || incrWeeks.equalsIgnoreCase("Weeks"))
			incrWeeks = "";

		// fixed-width, comma separated parameters
		sb.append(formatAgeParameter(incrYears, 5)).append(",");
		sb.append(formatAgeParameter(incrMonths, 6)).append(",");
		// Days are written before weeks, although they are read in the opposite order.
		sb.append(formatAgeParameter(incrDays, 6)).append(",");
		sb.append(formatAgeParameter(incrWeeks, 6)).append(",");
		sb.append(formatAgeParameter(getBaseJavaTypePropertyBindingValue(propertyMap,
				"com.ibm.nex.datatools.policy.ui.distributed.ageMultipleRule"), 6))
				.append(",");
		sb.append(formatAgeParameter(getBaseJavaTypePropertyBindingValue(propertyMap,
				"com.ibm.nex.datatools.policy.ui.distributed.ageRule"), 16))
				.append(",");
		sb.append(formatAgeParameter(getBaseJavaTypePropertyBindingValue(propertyMap,
				"com.ibm.nex.datatools.policy.ui.distributed.ageSourceFormat"), 11))
				.append(",");
		sb.append(formatAgeParameter(getBaseJavaTypePropertyBindingValue(propertyMap,
				"com.ibm.nex.datatools.policy.ui.distributed.ageDestinationFormat"), 11))
				.append(",");
		sb.append(formatAgeParameter(getBaseJavaTypePropertyBindingValue(propertyMap,
				"com.ibm.nex.datatools.policy.ui.distributed.ageCenturyPivot"), 2)).append(",");
		sb.append(formatAgeParameter(getBaseJavaTypePropertyBindingValue(propertyMap,
				"com.ibm.nex.datatools.policy.ui.distributed.ageCalendar"), 8));

		String columnName = getBaseJavaTypePropertyBindingValue(propertyMap,
				"com.ibm.nex.core.models.policy.inputEntity");
		// Only the final segment of the slash-separated entity path is kept, so
		// "DB/SCH/TAB/AGECOL" gives "AGECOL"; a value without a slash is used whole.
		String[] split = columnName.split("/");
		sb.append(",").append(split[split.length - 1]);

		sb.append(")"); // END EXPRESSION
		
		return sb.toString();
	}

	@Override
	protected String getPlatform() {
		// Overrides the inherited platform identifier with "ZOS".
		return "ZOS";
	}	
	
	private String formatAgeParameter(String value, int len) {

		// With len 5 the format string becomes "%-5s", so "3" is returned as "3" followed by four
		// spaces. A longer value is not truncated, because the width is only a minimum.
		String formatString = String.format("%%-%ds", len);
		return String.format(formatString, value);
	}
	
}
