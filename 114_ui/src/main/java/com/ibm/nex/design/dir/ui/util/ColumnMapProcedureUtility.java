package com.ibm.nex.design.dir.ui.util;

import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.design.dir.model.policy.expressions.ColumnMapExpressionUtility;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.model.policy.PolicyBinding;

import org.eclipse.core.runtime.CoreException;

/**
 * Reads and writes the procedure text of a column map source column: "PROC LOCAL" for a local
 * LUA procedure, "PROC name" for a named procedure, each optionally followed by a parameter
 * list in brackets.
 */
public class ColumnMapProcedureUtility {

	private static final String PROC = "PROC "; //$NON-NLS-1$

	private static final String LOCAL = "LOCAL"; //$NON-NLS-1$

	private static final String LUA_PROCEDURE_POLICY = "com.ibm.nex.core.models.oim.luaProcedurePolicy"; //$NON-NLS-1$

	private static final String NAMED_PROCEDURE_POLICY = "com.ibm.nex.core.models.oim.namedCMProcCallPolicy"; //$NON-NLS-1$

	private static final String PROCEDURE_NAME = "com.ibm.nex.core.models.oim.cmProcedureName"; //$NON-NLS-1$

	private static final String PARAMETER_TEXT = "com.ibm.nex.core.models.policy.luaProcedureParameterText"; //$NON-NLS-1$

	private static final String PROPAGATES = "com.ibm.nex.core.models.policy.luaProcedurePropagatesButton"; //$NON-NLS-1$

	/**
	 * These hold the result of the last parseSourceText call, which isSameProcedure,
	 * createProcedurePolicyBinding and updateColumnExpressionText all overwrite.
	 */
	private String procedureName;

	private String parameters;

	/**
	 * Splits the source text into procedure name and parameter list; text that is no procedure
	 * leaves both null.
	 */
	public void parseSourceText(String sourceText) {
		// Reset first so that a text which is no procedure does not keep the previous result.
		procedureName = null;
		parameters = null;
		if (sourceText == null) {
			return;
		}
		String text = ColumnMapExpressionUtility.removePropagation(sourceText.trim()).trim();
		// The prefix check ignores case and needs the space: after the trim, a text of just "PROC"
		// is no procedure.
		if (!text.toUpperCase().startsWith(PROC)) {
			return;
		}
		text = text.substring(PROC.length()).trim();
		int bracket = text.indexOf('(');
		if (bracket >= 0) {
			// The parameters keep their brackets and everything from the first "(" on. For
			// example, "PROC P1(a, b)" gives the name "P1" and the parameters "(a, b)".
			parameters = text.substring(bracket).trim();
			text = text.substring(0, bracket).trim();
		}
		// This may be empty: "PROC (x)" gives the name "". Callers check for that.
		procedureName = text;
	}

	public String getProcedureName() {
		return procedureName;
	}

	private boolean isLocalProcedure() {
		return LOCAL.equalsIgnoreCase(procedureName);
	}

	public boolean isNamedProcedure() {
		return procedureName != null && !procedureName.isEmpty() && !isLocalProcedure();
	}

	/**
	 * Whether both texts call the same procedure; the parameters are not compared.
	 */
	public boolean isSameProcedure(String sourceText, String otherSourceText) {
		parseSourceText(sourceText);
		// Keep the first name, because the second parse overwrites it. Afterwards the fields hold
		// the result for the other text.
		String name = procedureName;
		parseSourceText(otherSourceText);
		// Names are compared ignoring case; a first text without a procedure never matches.
		return name != null && name.equalsIgnoreCase(procedureName);
	}

	/**
	 * A new binding of the local LUA procedure policy or of the named procedure call policy with
	 * the name of the procedure in the text; null when the text names no procedure.
	 */
	public PolicyBinding createProcedurePolicyBinding(String sourceText) {
		parseSourceText(sourceText);
		if (procedureName == null || procedureName.isEmpty()) {
			return null;
		}
		try {
			if (isLocalProcedure()) {
				// The local procedure binding gets no procedure name property.
				return PolicyModelHelper.createDefaultPolicyBinding(LUA_PROCEDURE_POLICY);
			}
			PolicyBinding binding = PolicyModelHelper.createDefaultPolicyBinding(NAMED_PROCEDURE_POLICY);
			PolicyModelHelper.setPropertyValue(binding.getPolicy(), PROCEDURE_NAME, procedureName);
			return binding;
		} catch (CoreException e) {
			DesignDirectoryUI.getDefault().logException(e);
			return null;
		}
	}

	/**
	 * Stores the parameter list of the last parsed text on the binding.
	 */
	public void updateParameters(PolicyBinding policyBinding) {
		if (policyBinding == null) {
			return;
		}
		try {
			// Without parameters an empty string is stored, which clears a list stored before.
			PolicyModelHelper.setPropertyValue(policyBinding.getPolicy(), PARAMETER_TEXT, parameters == null ? "" : parameters); //$NON-NLS-1$
		} catch (CoreException e) {
			DesignDirectoryUI.getDefault().logException(e);
		}
	}

	/**
	 * The source text the binding stands for: the procedure of the binding (the one of the old
	 * text for a local procedure) with its parameters, wrapped in the propagation marker when the
	 * binding propagates.
	 */
	public String updateColumnExpressionText(PolicyBinding policyBinding, String oldSourceText) throws CoreException {
		String name;
		if (LUA_PROCEDURE_POLICY.equals(policyBinding.getPolicy().getId())) {
			// A local procedure is always written as LOCAL, whatever the old text said.
			name = LOCAL;
		} else {
			name = PolicyModelHelper.getPropertyValue(policyBinding.getPolicy(), PROCEDURE_NAME);
			if (name == null || name.isEmpty()) {
				// This falls back to the name in the old text, and it also overwrites the parse
				// state.
				parseSourceText(oldSourceText);
				name = procedureName;
			}
		}
		if (name == null) {
			// With no name found, the old text is returned unchanged.
			return oldSourceText;
		}
		String text = PROC + name;
		String params = PolicyModelHelper.getPropertyValue(policyBinding.getPolicy(), PARAMETER_TEXT);
		if (params != null && !params.isEmpty()) {
			// The parameters may be stored with or without brackets: "a, b" and "(a, b)" both give
			// "PROC P1(a, b)".
			text += params.startsWith("(") ? params : "(" + params + ")"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		String propagates = null;
		try {
			propagates = PolicyModelHelper.getPropertyValue(policyBinding.getPolicy(), PROPAGATES);
		} catch (CoreException e) {
			// a procedure stored before the property existed does not propagate
		}
		// Only the exact value "true" turns propagation on.
		if ("true".equals(propagates)) { //$NON-NLS-1$
			text = ColumnMapExpressionUtility.addPropagation(text);
		}
		return text;
	}
}
