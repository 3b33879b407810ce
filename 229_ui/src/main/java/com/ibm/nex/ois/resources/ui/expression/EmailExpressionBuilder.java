/*
 * Builds the email masking expression: the label, then a quoted argument holding an optional
 * =flags group, the domain source, the first and second name column names and an optional quoted
 * user name prefix. Flags are n for domain lookup, the separator character, i for first-initial
 * only, and l or u for the address case. When domain lookup is on the domain part is left out;
 * otherwise a set domain is quoted or, if none is set, the input column name is used.
 */
package com.ibm.nex.ois.resources.ui.expression;

import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.model.policy.PolicyProperty;
import com.ibm.nex.ois.runtime.PrivacyFunction;

import java.util.Map;

import org.eclipse.emf.common.util.EList;

public class EmailExpressionBuilder extends AbstractExpressionBuilder {
	
	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2010";

	private static final String IS_EMAIL_LOWER_CASE = "Lower_Case";
	private static final String IS_EMAIL_UPPER_CASE = "Upper_Case";
		
	/**
	 * Subclasses return true to wrap the quoted argument in parentheses.
	 */
	protected boolean useParens() {
		return false;
	}
		
	@Override
	public String buildExpression(Policy policy, PrivacyFunction function) {
		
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
		
		//check if lookup exisiting domain name or not 
		StringBuilder flagBuilder = new StringBuilder();
		
		//If lookup existing domain is checked or true
		if(!isNullOrEmpty(getBaseJavaTypePropertyBindingValue(propertyMap,"com.ibm.nex.core.models.policy.emailDomainLookup")) && Boolean.parseBoolean(getBaseJavaTypePropertyBindingValue(propertyMap,"com.ibm.nex.core.models.policy.emailDomainLookup"))){
			
			flagBuilder.append("n");
		}
		
		// Append the separator character, if any
		
		flagBuilder.append(buildString(null, propertyMap.get("com.ibm.nex.core.models.policy.emailSeparatorCharacter"),false).trim());
		
		//check if use only the first character in the first value is checked or not
		if(!isNullOrEmpty(getBaseJavaTypePropertyBindingValue(propertyMap,"com.ibm.nex.core.models.policy.useOnlyFirstCharInFirstNameValue")) && Boolean.parseBoolean(getBaseJavaTypePropertyBindingValue(propertyMap,"com.ibm.nex.core.models.policy.useOnlyFirstCharInFirstNameValue"))){
			
			flagBuilder.append("i");
		}
			
		String emailCase = getBaseJavaTypePropertyBindingValue(propertyMap, "com.ibm.nex.core.models.policy.emailAddressCase");
		// The case setting is matched ignoring case, so "lower_case" also gives l; any other value
		// adds no case flag.
		if(emailCase.compareToIgnoreCase(IS_EMAIL_LOWER_CASE)==0){
				
			flagBuilder.append("l");
		}
		else if(emailCase.compareToIgnoreCase(IS_EMAIL_UPPER_CASE)==0){
				
			flagBuilder.append("u");
		}
			
		if(flagBuilder.length()>0){
				
			builder.append("=").append(flagBuilder).append(" ");
		}
			
		// With lookup off, separator ".", case Lower_Case, domain d and names from paths ending
		// FNAME and LNAME, the argument becomes '=.l "d" FNAME LNAME'.
		if(!Boolean.parseBoolean(getBaseJavaTypePropertyBindingValue(propertyMap,"com.ibm.nex.core.models.policy.emailDomainLookup"))){
			
			if(isNullOrEmpty(getBaseJavaTypePropertyBindingValue(propertyMap,"com.ibm.nex.core.models.policy.emailDomain"))){
				
				builder.append(getAttributeFromRecordPath(getBaseJavaTypePropertyBindingValue(propertyMap,"com.ibm.nex.core.models.policy.inputEntity")));
			}
			else{
				
				builder.append("\"").append(getBaseJavaTypePropertyBindingValue(propertyMap,"com.ibm.nex.core.models.policy.emailDomain")).append("\"");
			}
		
		}
			
		
		// Get First name 
		builder.append(" ").append(getAttributeFromRecordPath(getBaseJavaTypePropertyBindingValue(propertyMap,"com.ibm.nex.core.models.policy.firstNameEntity"))).append(" ");
		// Get second name
		builder.append(getAttributeFromRecordPath(getBaseJavaTypePropertyBindingValue(propertyMap,"com.ibm.nex.core.models.policy.secondNameEntity")));
			
		// Get user name prefic value
		if(!isNullOrEmpty(getBaseJavaTypePropertyBindingValue(propertyMap,"com.ibm.nex.core.models.policy.userNamePrefix"))){
		
			// buildString with a null key yields just the raw prefix value, which is written after
			// a space and wrapped in double quotes.
			builder.append(" \"").append(buildString(null, propertyMap.get("com.ibm.nex.core.models.policy.userNamePrefix"),false)).append("\"");
		}
			
		builder.append("'");
		
		if (useParens()) {
			builder.append(")");
		}
		
		
		return builder.toString();
		
		
	}
	
	
}
