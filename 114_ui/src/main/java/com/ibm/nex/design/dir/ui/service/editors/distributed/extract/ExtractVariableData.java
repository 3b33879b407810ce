package com.ibm.nex.design.dir.ui.service.editors.distributed.extract;

import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.model.policy.OverrideBinding;
import com.ibm.nex.model.policy.PolicyBinding;

import org.eclipse.core.runtime.CoreException;

/**
 * This class defines an extract variable.
 */
public class ExtractVariableData {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2012";

	private PolicyBinding variablePolicyBinding;
	private OverrideBinding variableOverridePolicyBinding;
	/**
	 * Null means the user has not edited the value. When set, it takes precedence over the
	 * override binding in getValue() and isOverridden().
	 */
	private String newValue;

	/**
	 * Create an instance of this class.
	 * 
	 * @param variablePolicyBinding
	 *            the variable policy binding
	 * @param variableOverridePolicyBinding
	 *            the variable override policy binding
	 */
	public ExtractVariableData(PolicyBinding variablePolicyBinding, OverrideBinding variableOverridePolicyBinding) {

		this.variablePolicyBinding = variablePolicyBinding;
		this.variableOverridePolicyBinding = variableOverridePolicyBinding;

	}

	/**
	 * @return the variablePolicyBinding
	 */
	public PolicyBinding getVariablePolicyBinding() {
		return variablePolicyBinding;
	}

	/**
	 * @return the variableOverridePolicyBinding
	 */
	public OverrideBinding getVariableOverridePolicyBinding() {
		return variableOverridePolicyBinding;
	}

	/**
	 * @return the newValue
	 */
	public String getNewValue() {
		return newValue;
	}

	/**
	 * @param newValue
	 *            the newValue to set
	 */
	public void setNewValue(String newValue) {
		this.newValue = newValue;
	}

	/**
	 * Restore to the default value.
	 */
	public void restoreDefault() {

		// If the default lookup returns null, newValue goes back to null and the override binding
		// applies again. Otherwise newValue equals the default, so isOverridden() returns false
		// even when an override binding exists.
		this.newValue = getDefaultValue();
	}

	/**
	 * Determine if the variable value has changed. Currently always reports
	 * no change.
	 * 
	 * @return false
	 */
	public boolean hasChanged() {

		return false;
	}

	/**
	 * Determine if the variable is overridden. return true if the new value is
	 * not the same value as the default value or if a variable override binding
	 * exists.
	 * 
	 * @return true if the variable is overridden, otherwise false
	 */
	public boolean isOverridden() {

		// A non-null new value decides the result on its own, and the override binding is not
		// consulted.
		if (newValue != null) {
			// If the default is null (no binding or a failed lookup), any new value counts as
			// overridden.
			return !newValue.equals(getDefaultValue());

		} else if (variableOverridePolicyBinding != null) {
			return true;

		} else {
			return false;
		}

	}

	/**
	 * Get the variable name.
	 * 
	 * @return the variable name
	 */
	public String getName() {
		return getBindingProperty(variablePolicyBinding, "com.ibm.nex.core.models.policy.variableName");
	}

	/**
	 * Get the variable prompt.
	 * 
	 * @return the variable prompt
	 */
	public String getPrompt() {
		return getBindingProperty(variablePolicyBinding, "com.ibm.nex.core.models.policy.variablePromptString");
	}

	/**
	 * Get the variable default value.
	 * 
	 * @return the variable value
	 */
	public String getDefaultValue() {
		return getBindingProperty(variablePolicyBinding, "com.ibm.nex.core.models.policy.variableValue");
	}


	/**
	 * Get the variable value. This is the new value if it exists, and if not,
	 * the value from the variable override binding, if it exists. Otherwise,
	 * the default value from the variable binding is used.
	 * 
	 * @return the variable value
	 */
	public String getValue() {
		if (newValue != null) {
			return newValue;
			
		} else if (variableOverridePolicyBinding != null) {
			// Gives "" if the override policy has no value property.
			return getBindingProperty(variableOverridePolicyBinding,
					"com.ibm.nex.core.models.policy.variableValue");
		} else {
			return getDefaultValue();
		}
			
	}
	
	
	/**
	 * Get the named property value for the given policy binding.
	 * 
	 * @param policyBinding
	 *            the policy binding
	 * @param propertyName
	 *            the property name
	 * @return the property value for the given property name, an empty string
	 *         if none was found, or null if there is no binding or the lookup
	 *         failed
	 */
	private String getBindingProperty(PolicyBinding policyBinding, String propertyName) {

		if (policyBinding == null) {
			return null;
		}

		try {
			String value = PolicyModelHelper.getPropertyValue(policyBinding.getPolicy(), propertyName);
			// An absent property becomes "", so null only means there is no binding or the lookup
			// failed.
			if (value == null) {
				value = "";
			}

			return value;

		} catch (CoreException e) {
			// The lookup failure is logged and swallowed; the caller receives null.
			DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e.getMessage(), e);
		}

		return null;
	}

	/**
	 * @return the required
	 */
	public boolean isVariableRequired() {
		
		 // parseBoolean gives false for null or "", so a missing binding, a missing property or a
		 // failed lookup all mean not required. Only "true", in any case, gives true.
		return Boolean.parseBoolean(getBindingProperty(variablePolicyBinding, "com.ibm.nex.core.models.policy.variableRequired"));
	}	
	
	/**
	 * @param variablePolicyBinding the variablePolicyBinding to set
	 */
	public void setVariablePolicyBinding(PolicyBinding variablePolicyBinding) {
		this.variablePolicyBinding = variablePolicyBinding;
	}
		
	
}
