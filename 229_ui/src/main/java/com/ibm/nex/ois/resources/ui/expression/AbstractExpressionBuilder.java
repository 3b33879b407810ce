package com.ibm.nex.ois.resources.ui.expression;

import com.ibm.nex.datatools.policy.ui.editors.wizards.PreserveFlags;
import com.ibm.nex.model.policy.BaseJavaTypePropertyBinding;
import com.ibm.nex.model.policy.MapPropertyBinding;
import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.model.policy.PolicyProperty;
import com.ibm.nex.model.policy.PropertyBinding;
import com.ibm.nex.ois.runtime.PrivacyFunction;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;

/**
 * Base for builders that turn a policy's input properties into a function expression string. Holds
 * per-instance preservation state, so one instance should build one expression at a time.
 */
public abstract class AbstractExpressionBuilder implements ExpressionBuilder{

	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2010";

	public AbstractExpressionBuilder() {
		super();	
	}

	/**
	 * Default expression is just the function label with no arguments.
	 */
	public String buildExpression(Policy policy, PrivacyFunction function) {
		return function.getLabel();
	}

	/**
	 * Method to build the key/value expression element using the specified key.
	 *
	 * @param key
	 * @param property
	 * @param appendComma
	 * @return
	 */
	protected String buildString(String key, PolicyProperty property, boolean appendComma){
		// Returns "" when the property is null, unbound to a Java value, or its value is null or
		// empty, so callers can append the result unconditionally.
		StringBuilder builder = new StringBuilder();
		
		// Is the policy property not set?
		if (property == null){
			return builder.toString();
		}
		
		PropertyBinding binding = property.getBinding();
		if (binding instanceof BaseJavaTypePropertyBinding 
				&& (((BaseJavaTypePropertyBinding)binding).getValue() != null 
						&& !((BaseJavaTypePropertyBinding)binding).getValue().equals(""))){
			// A null or empty key yields the bare value, e.g. "5," instead of "CA=5,".
			if(key != null && !key.equals("")){
				builder.append(key).append("=");
			}
			builder.append(((BaseJavaTypePropertyBinding)binding).getValue());
			if (appendComma){
				builder.append(",");
			}	
		}
		return builder.toString();
	}
	
	/**
	 * Method to build the key/value expression element using the specified key.
	 * This method places single quotes around the property value that is added to the return string. 
	 *
	 * @param key
	 * @param property
	 * @param appendComma
	 * @return
	 */
	protected String buildStringWithPropertyInSingleQuotes(String key, PolicyProperty property, boolean appendComma){
		StringBuilder builder = new StringBuilder();
		
		// Is the policy property not set?
		if (property == null){
			return builder.toString();
		}
		
		PropertyBinding binding = property.getBinding();
		if (binding instanceof BaseJavaTypePropertyBinding 
				&& (((BaseJavaTypePropertyBinding)binding).getValue() != null 
						&& !((BaseJavaTypePropertyBinding)binding).getValue().equals(""))){
			if(key != null && !key.equals("")){
				builder.append(key).append("=");
			}
			// Quotes are added as is; a value containing a single quote is not escaped.
			builder.append("'").append(((BaseJavaTypePropertyBinding)binding).getValue()).append("'");
			if (appendComma){
				builder.append(",");
			}	
		}
		return builder.toString();
	}

	/**
	 * Method to build the expression element if the value of the incoming property is true.
	 *
	 * @param key
	 * @param property
	 * @param appendComma
	 * @return
	 */
	protected String buildBoolean(String key, PolicyProperty property, boolean appendComma){
		StringBuilder builder = new StringBuilder();
		
		// Is the policy property not set?
		if (property == null){
			return builder.toString();
		}
		
		PropertyBinding binding = property.getBinding();
		if (binding instanceof BaseJavaTypePropertyBinding){
			// Any value other than "true" (ignoring case), including null, counts as false and
			// yields "".
			boolean isDefault = Boolean.parseBoolean(((BaseJavaTypePropertyBinding)binding).getValue());
			if (isDefault){
				// Only the key is emitted, e.g. "KEY," with no "=value".
				builder.append(key);
				if (appendComma){
					builder.append(",");
				}
			}
		}	
		return builder.toString();
	}
	
	protected String getBaseJavaTypePropertyBindingValue(Map<String, PolicyProperty> propertyMap, String propertyId){
		
		String val="";
		
		// A missing propertyId makes get return null, and the resulting exception is swallowed, so
		// an absent property reads as "".
		try{
			final PropertyBinding binding = propertyMap.get(propertyId).getBinding();
			if (binding instanceof BaseJavaTypePropertyBinding){
				if(((BaseJavaTypePropertyBinding)binding).getValue() != null && !((BaseJavaTypePropertyBinding)binding).getValue().equals("")){
					val = ((BaseJavaTypePropertyBinding)binding).getValue();
				}
			}
		}
		catch (Exception e){
			//do nothing
		}
		return val;
	}
	
	//Record the preservation options of each attribute in the incoming map.
	protected boolean setUpValuePreservationOptions(PolicyProperty policyProperty) {
		
		// A null policyProperty throws here; a non-map binding leaves the options unchanged and
		// still returns true.
		PropertyBinding binding = policyProperty.getBinding();
		EMap<String, String> incomingPreservationOptionsMap = null;
		if(binding instanceof MapPropertyBinding)
			incomingPreservationOptionsMap = ((MapPropertyBinding)binding).getValueMap();
			
		if (incomingPreservationOptionsMap == null)
			return true;
		
		for (Map.Entry<String, String> preservationOption : incomingPreservationOptionsMap.entrySet()) {
			// Entries merge into the shared map, so a repeated key replaces the earlier flags.
			valuePreservationOptionMap.put(preservationOption.getKey(), new PreserveFlags(preservationOption.getValue()));
		}
		return true;
	}
	
	//The IGNORE ood clause for the script will uniquely associate the set of preservation options 
	//for each attribute.
	//IGNORE=("CUST_ADD"(NULL,SPACES,ZERO_LEN),"CUST_NAME"(NULL,SPACES))
	protected String generatePreservationOptions() {
		
		StringBuilder builder = new StringBuilder();
		
		builder.append("IGNORE=(");
		
		// Sorting by full path makes the clause order stable regardless of HashMap iteration.
		SortedSet<String> sorted = new TreeSet<String>(valuePreservationOptionMap.keySet());
		Iterator attributes = sorted.iterator();
		
		PreserveFlags preserveFlags = null;
		int attrCount = 0;
		int numberOfPreserveFlags = 0;
		while(attributes.hasNext()) {
			String fullAttr = (String)attributes.next();
			preserveFlags = valuePreservationOptionMap.get(fullAttr);
			int optionCount = 0;
			
			if(attrCount > 0) {
				builder.append(",");
			}
			// Only the segment after the last "/" is emitted, so two paths ending in the same name
			// produce duplicate entries.
			String attr = fullAttr.substring(fullAttr.lastIndexOf("/") + 1);
			builder.append("\"").append(attr).append("\"").append("(");
			
			if(preserveFlags.isIgnoreNull()) {
				builder.append("NULL");
				optionCount++;
				numberOfPreserveFlags++;
			}
			
			if(preserveFlags.isIgnoreSpace()) {
				if(optionCount > 0)
					builder.append(",");
				builder.append("SPACES");	
				optionCount++;
				numberOfPreserveFlags++;
			}
			
			// ZERO_LEN does not increment the counters; the per-attribute increment below covers
			// it.
			if(preserveFlags.isIgnoreZerolen()) {
				if(optionCount > 0)
					builder.append(",");
				builder.append("ZERO_LEN");
			}
			
			builder.append(")");
			attrCount++;
			// Counted once per attribute, so any non-empty map produces a clause, even with no
			// flags set, e.g. IGNORE=("A"()).
			numberOfPreserveFlags++;
		}
		
		// Only an empty map yields "" rather than "IGNORE=()".
		if(numberOfPreserveFlags == 0)
			return "";
		
		builder.append(")");
		return builder.toString();
	}

	protected StringBuilder trimTrailingComma(StringBuilder builder){

		// Remove trailing comma
		if (builder.lastIndexOf(",") == builder.length() - 1){
		builder.deleteCharAt(builder.length() - 1);
		}
		return builder;
	}

	/**
	 * Method to create properties map 
	 *
	 * @param properties
	 * @return
	 */
	protected Map<String, PolicyProperty> createPropertiesMap(EList<PolicyProperty> properties){
		
		Map<String, PolicyProperty> map = new HashMap<String, PolicyProperty>();
		for (PolicyProperty property: properties){
			map.put(property.getId(), property);
		}
		return map;
	}

	protected boolean isNullOrEmpty(String stringToBeChecked){
		if(stringToBeChecked != null && !stringToBeChecked.isEmpty()){
			return false;
		}
		return true;
	}

	protected String getAttributeFromRecordPath(String recordPath){
		String attribute="";
		if(isNullOrEmpty(recordPath)){
			return attribute;
		}
		// A path without "/" is returned whole, since lastIndexOf gives -1.
		attribute = recordPath.substring(recordPath.lastIndexOf("/") + 1);
		return attribute;
	}
	
	/**
	 * The preservation options associated with a specific attribute.
	 */
	protected HashMap<String, PreserveFlags> valuePreservationOptionMap = new HashMap<String, PreserveFlags>();

}
