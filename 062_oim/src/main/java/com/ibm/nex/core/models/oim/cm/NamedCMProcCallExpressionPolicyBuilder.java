/*
 * Recognizes column-map entries whose first token is PROC or PROP(PROC and whose procedure name is
 * set. It then writes the procedure name, parameter text and propagate flag into the policy
 * binding built by the superclass and renames the binding after the procedure. The parsing in
 * doBuild follows the Lua builder step for step, and the expression text property is empty
 * whenever a name is present.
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
 * This class builds policy bindings for named column map procedures.
 * 
 * 
 */
public class NamedCMProcCallExpressionPolicyBuilder extends
		AbstractColumnMapExpressionPolicyBuilder {

	public static final String COPYRIGHT = "\u00a9 Copyright Example Vendor 2013";

	@Override
	public boolean match(ColumnAssignment entry) {
		String[] parts = super.getSpaceSeparatedParts();
		if (parts != null
				&& (parts[0].equalsIgnoreCase("PROC") || parts[0]
						.equalsIgnoreCase("PROP(PROC"))) {
			ColumnMapEntryAssignment columnEntry = (ColumnMapEntryAssignment) entry;
			String procName = columnEntry.getColumnMapProcedureName();
			// A null or empty name fails, leaving unnamed local procedures to other builders.
			if (procName != null && !procName.isEmpty())
				return true;
		}

		return false;
	}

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

		// match only accepts entries with a name, so for entries it accepted this branch is
		// skipped and procText stays empty.
		if (procName.isEmpty()) {
			ColumnMapProcedure lcmProc = columnEntry
					.getLocalColumnMapProcedure();
			procText = lcmProc.getProcedureText();

		}
		if (columnExpression != null && !columnExpression.isEmpty()) {
			// Example: PROP(PROC(x)) sets prop to true and is cut to PROC(x), whose parameter text
			// becomes x.
			if (columnExpression.startsWith("PROP(PROC")) {
				prop = true;
				columnExpression = columnExpression.substring("PROP(".length()
						, columnExpression.length() - 1);
			} else {
				prop = false;
			}
			if ((columnExpression.length() > 1)) {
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

			// For an entry that passed match the name is non-empty, so the binding takes the
			// procedure name.
			if (!procName.isEmpty())
				policyBinding.setName(procName);

		} catch (CoreException e) {
			// A CoreException from any property write aborts the build as an unchecked
			// IllegalStateException.
			throw new IllegalStateException(e);

		}

		return policyBinding;

	}
}
