/*
 * Recognizes column-map entries whose first token is PROC or PROP(PROC, that name no procedure,
 * and whose local procedure text contains --LUA in any case. It then fills the policy binding made
 * by the superclass with the procedure text, name, parameter text and propagate flag. match and
 * doBuild both read per-entry state held by the superclass: the space-separated parts, the column
 * assignment and the column expression.
 */
package com.ibm.nex.core.models.oim.cm;

import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.model.oim.ColumnAssignment;
import com.ibm.nex.model.oim.distributed.ColumnMapEntryAssignment;
import com.ibm.nex.model.oim.distributed.ColumnMapProcedure;
import com.ibm.nex.model.policy.PolicyBinding;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * This class builds policy bindings for Lua Procedures
 *
 *
 */
public class LuaProcedureExpressionPolicyBuilder extends
		AbstractColumnMapExpressionPolicyBuilder {

	public static final String COPYRIGHT = "\u00a9 Copyright Example Vendor 2010";
	
	/* (non-Javadoc)
	 * @see com.ibm.nex.core.models.oim.cm.AbstractColumnMapExpressionPolicyBuilder#match(com.ibm.nex.model.oim.ColumnAssignment)
	 */
	@Override
	public boolean match(ColumnAssignment entry) {
		String[] parts = super.getSpaceSeparatedParts();
		if (parts != null
				&& (parts[0].equalsIgnoreCase("PROC") || parts[0]
						.equalsIgnoreCase("PROP(PROC"))) {
			ColumnMapEntryAssignment columnEntry = (ColumnMapEntryAssignment) entry;
			String procName = columnEntry.getColumnMapProcedureName();
			// A named procedure fails here, and NamedCMProcCallExpressionPolicyBuilder accepts
			// that case, so the two builders split PROC entries on whether a name is set.
			if (procName == null || procName.isEmpty()) {
				ColumnMapProcedure proc = columnEntry
						.getLocalColumnMapProcedure();
				String procText = "";
				if ((proc != null)) {
					procText = proc.getProcedureText();
					// The whole text is uppercased first, so --lua also matches.
					if (procText.toUpperCase().contains("--LUA"))
						return true;
				}

			}
		}

		return false;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.nex.core.models.oim.cm.AbstractColumnMapExpressionPolicyBuilder#doBuild(org.eclipse.emf.ecore.resource.Resource)
	 */
	@Override
	protected PolicyBinding doBuild(Resource policyResource) {
		PolicyBinding policyBinding = super.doBuild(policyResource);
		ColumnMapEntryAssignment columnEntry = (ColumnMapEntryAssignment) super
				.getColumnAssignment();
		String procName = columnEntry.getColumnMapProcedureName() == null ? ""
				: columnEntry.getColumnMapProcedureName();
		String columnExpression = super.getColumnExpression();
		String procText = "";
		boolean prop = false;
		String procParams = "";
		// Procedure text is read only when no name is set; otherwise cmExpressionText is stored
		// empty.
		if (procName.isEmpty()) {
			ColumnMapProcedure lcmProc = columnEntry
					.getLocalColumnMapProcedure();
			procText = lcmProc.getProcedureText();

		}
		// get parameters and prop settings.
		if (columnExpression != null && !columnExpression.isEmpty()) {
			// Example: PROP(PROC(a,b)) sets prop and is cut from index 5 to one before the end,
			// leaving PROC(a,b).
			if (columnExpression.startsWith("PROP(PROC")) {
				prop = true;
				columnExpression = columnExpression.substring("PROP(".length()
						, columnExpression.length() - 1);
			} else {
				prop = false;
			}
			if ((columnExpression.length() > 1)) {
				// Parameters are everything after the first open parenthesis except the last
				// character, so PROC(a,b) yields a,b; with no parenthesis procParams stays empty.
				int start = columnExpression.indexOf("(");
				if (start != -1 && columnExpression.length() >= start + 1)
					procParams = columnExpression.substring(start + 1,
							columnExpression.length() - 1);
			}
		}
		try {

			PolicyModelHelper.setPropertyValue(policyBinding.getPolicy(),
					"com.ibm.nex.core.models.oim.cmExpressionText", procText);

			PolicyModelHelper.setPropertyValue(policyBinding.getPolicy(),
					"com.ibm.nex.core.models.oim.cmProcedureName", procName);

			PolicyModelHelper.setPropertyValue(policyBinding.getPolicy(),
					"com.ibm.nex.core.models.policy.luaProcedureParameterText",
					procParams);

			PolicyModelHelper
					.setPropertyValue(
							policyBinding.getPolicy(),
							"com.ibm.nex.core.models.policy.luaProcedurePropagatesButton",
							Boolean.valueOf(prop));

			if (!procName.isEmpty())
				policyBinding.setName(procName);

		} catch (CoreException e) {
			// Any CoreException from a property write aborts the build as an unchecked
			// IllegalStateException.
			throw new IllegalStateException(e);

		}
		return policyBinding;

	}
}
