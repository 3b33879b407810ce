package com.ibm.nex.design.dir.ui.dap.editors;

import com.ibm.nex.model.policy.PolicyBinding;

import java.util.List;

/**
 * The property context of an editor whose tables take selection criteria with variables: the
 * characters that may mark a variable in a criteria, the first being the default, the variables
 * of the editor and the text a variable is inserted as.
 */
public interface SelectionSectionContext {

	/**
	 * Each entry is one character. Keep ":" first, since the first entry is taken as the default.
	 */
	public static final String[] VARIABLE_DELIMETERS = {":", "!", "$"}; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

	public List<PolicyBinding> getVariablePolicyBindings();

	public String getFormattedVariable(PolicyBinding variablePolicy);
}
