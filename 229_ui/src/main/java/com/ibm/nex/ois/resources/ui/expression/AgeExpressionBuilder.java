/*
 * Builds the age-shift expression for a policy: the function label, then signed year, month, week
 * and day offsets, a specific year and a rule, then optional CA, RU, PI, SF and DF settings, all
 * comma-separated inside parentheses. Values are looked up by property id in a map built from the
 * policy's input properties, and a missing or empty property adds nothing. For example, a label
 * AGE with years "+2", days "-10" and only DF set to dd gives AGE(+2Y,-10D,DF='dd').
 */
package com.ibm.nex.ois.resources.ui.expression;

import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.model.policy.PolicyProperty;
import com.ibm.nex.ois.runtime.PrivacyFunction;

import java.util.Map;

import org.eclipse.emf.common.util.EList;

public class AgeExpressionBuilder  extends AbstractExpressionBuilder{

	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2010";

	public static final String DISTRIBUTED = "DISTRIBUTED";
	public static final String ZOS ="ZOS";
	protected static final String YEARS = "Years";
	protected static final String MONTHS = "Months";
	protected static final String WEEKS = "Weeks";
	protected static final String DAYS = "Days";

	public AgeExpressionBuilder() {
		super();
	}

	@Override
	public String buildExpression(Policy policy, PrivacyFunction function){

		StringBuilder builder = new StringBuilder();
		builder.append(function.getLabel()).append("(");

		EList<PolicyProperty> inputProperties = policy.getInputProperties();
		Map<String, PolicyProperty> propertyMap = createPropertiesMap(inputProperties);

		//Incremental years, months, weeks and days
		String incrementalYears=getBaseJavaTypePropertyBindingValue(propertyMap, "com.ibm.nex.datatools.policy.ui.distributed.ageIncrementalYears");
		String incrementalMonths=getBaseJavaTypePropertyBindingValue(propertyMap, "com.ibm.nex.datatools.policy.ui.distributed.ageIncrementalMonths");
		String incrementalWeeks=getBaseJavaTypePropertyBindingValue(propertyMap, "com.ibm.nex.datatools.policy.ui.distributed.ageIncrementalWeeks");
		String incrementalDays=getBaseJavaTypePropertyBindingValue(propertyMap, "com.ibm.nex.datatools.policy.ui.distributed.ageIncrementalDays");

		// Only values with an explicit sign pass, so "+3" becomes "+3Y," while "3" or an empty
		// value is dropped.
		if(isValidInteger(incrementalYears)){
			builder.append(incrementalYears).append("Y").append(",");
		}

		if(isValidInteger(incrementalMonths)){
			builder.append(incrementalMonths).append("M").append(",");
		}

		if(isValidInteger(incrementalWeeks)){
			builder.append(incrementalWeeks).append("W").append(",");
		}

		if(isValidInteger(incrementalDays)){
			builder.append(incrementalDays).append("D").append(",");
		}

		//Add/Set to Date specific year
		String specificYear =getBaseJavaTypePropertyBindingValue(propertyMap, "com.ibm.nex.datatools.policy.ui.distributed.ageSpecificYear");
		// The specific year is not sign-checked; any non-empty value is written with the same Y
		// suffix as the incremental years.
		if(!isNullOrEmpty(specificYear)){
			builder.append(specificYear).append("Y").append(",");
		}

		//Add/Set to Date specific rule
		String multipleRule =getBaseJavaTypePropertyBindingValue(propertyMap, "com.ibm.nex.datatools.policy.ui.distributed.ageMultipleRule");
		if(!isNullOrEmpty(multipleRule)){
			builder.append(multipleRule).append("R").append(",");
		}

		// With a three-character label, a length of 4 means only the label and "(" were written,
		// so NONE records that no offset or rule was given.
		if(builder.length() == 4){
			builder.append("NONE").append(",");
		}

		// Get Inputcaltype value
		builder.append(buildString("CA", propertyMap.get("com.ibm.nex.datatools.policy.ui.distributed.ageCalendar"), true));

		// Get Rule
		builder.append(buildString("RU", propertyMap.get("com.ibm.nex.datatools.policy.ui.distributed.ageRule"), true));

		// Get Century Pivot
		builder.append(buildString("PI", propertyMap.get("com.ibm.nex.datatools.policy.ui.distributed.ageCenturyPivot"), true));

		// Get Input Format
		builder.append(buildStringWithPropertyInSingleQuotes("SF", propertyMap.get("com.ibm.nex.datatools.policy.ui.distributed.ageSourceFormat"), true));

		// Get Output  Format
		builder.append(buildStringWithPropertyInSingleQuotes("DF", propertyMap.get("com.ibm.nex.datatools.policy.ui.distributed.ageDestinationFormat"), false));

		// Each optional entry before DF ends with a comma, so when DF is absent the last comma is
		// removed here before the closing parenthesis.
		builder = trimTrailingComma(builder);
		builder.append(")");

		return builder.toString();
	}

	//Returns true if ageValue is an integer with a valid positive or negative sign.
	protected boolean isValidInteger(String ageValue){
		// The sign is required: "+5" and "-5" are valid, "5" is not, and a lone "+" fails because
		// parsing the empty remainder throws.
		boolean valid=false;
		if(!isNullOrEmpty(ageValue)){
			if(ageValue.startsWith("+") || ageValue.startsWith("-")){
				try{
					Integer.parseInt(ageValue.substring(1));
					valid=true;
				}
				catch(NumberFormatException e){
					valid=false;
				}
			}
		}
		return valid;
	}

	/**
	 * Returns null here; subclasses override it to name a platform.
	 */
	protected String getPlatform(){
		return null;
	}

}
