package com.ibm.nex.design.dir.model.policy.expressions;

import com.ibm.nex.core.models.oim.OIMModelsPlugin;
import com.ibm.nex.core.models.oim.cm.AbstractColumnMapExpressionPolicyBuilder;
import com.ibm.nex.core.models.oim.cm.ColumnMapExpressionPolicyBuilderFactory;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.design.dir.model.ColumnMapAssignmentStatusType;
import com.ibm.nex.design.dir.model.DesignDirectoryModelPlugin;
import com.ibm.nex.model.oim.distributed.ColumnMapEntryAssignment;
import com.ibm.nex.model.policy.PolicyBinding;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.runtime.CoreException;

/**
 * Helpers for the source expressions of a column map: comparing a source with a column name and
 * the propagate function, "PROP(source)", that passes the value of a primary key column on to
 * the foreign keys that refer to it; and the policy an expression of a column map stands for,
 * made by the column map expression policy builders, with the status it gives the assignment.
 */
public class ColumnMapExpressionUtility {

	private static final Pattern PROPAGATION = Pattern.compile("PROP\\s*\\((.*)\\)", Pattern.CASE_INSENSITIVE | Pattern.DOTALL); //$NON-NLS-1$

	private ColumnMapExpressionPolicyBuilderFactory builderFactory;

	/**
	 * Returns the policy the source expression of the assignment stands for, <code>null</code>
	 * when no expression policy builder knows the expression (a column, for one) or the policy
	 * cannot be built (which is logged).
	 */
	public PolicyBinding getPolicyBinding(ColumnMapEntryAssignment assignment) {
		try {
			AbstractColumnMapExpressionPolicyBuilder<ColumnMapEntryAssignment> builder = getBuilderFactory().getPolicyBuilder(assignment);
			return builder == null ? null : (PolicyBinding) builder.build();
		} catch (CoreException e) {
			DesignDirectoryModelPlugin.getDefault().log(DesignDirectoryModelPlugin.PLUGIN_ID, e);
			return null;
		}
	}

	/**
	 * The status an assignment whose source is not the target column gets from the policy of
	 * its expression: a column map procedure or a Lua procedure, with or without propagation, or
	 * another function; a source without an expression policy is mapped.
	 */
	public ColumnMapAssignmentStatusType getExpressionType(PolicyBinding policyBinding) {
		if (policyBinding == null || policyBinding.getPolicy() == null) {
			return ColumnMapAssignmentStatusType.Mapped;
		}
		String policyId = policyBinding.getPolicy().getId();
		if ("com.ibm.nex.core.models.oim.cmProcedurePolicy".equals(policyId)) { //$NON-NLS-1$
			return isPropagating(policyBinding) ? ColumnMapAssignmentStatusType.CMProcedureDefinedWithPropagation
					: ColumnMapAssignmentStatusType.CMProcedureDefined;
		}
		if ("com.ibm.nex.core.models.oim.luaProcedurePolicy".equals(policyId)) { //$NON-NLS-1$
			return isPropagating(policyBinding) ? ColumnMapAssignmentStatusType.LUAProcedureAppliedWithPropagation
					: ColumnMapAssignmentStatusType.LUAProcedureApplied;
		}
		return ColumnMapAssignmentStatusType.FunctionApplied;
	}

	private static boolean isPropagating(PolicyBinding policyBinding) {
		try {
			return "true".equals(PolicyModelHelper.getPropertyValue(policyBinding.getPolicy(), //$NON-NLS-1$
					"com.ibm.nex.core.models.policy.luaProcedurePropagatesButton")); //$NON-NLS-1$
		} catch (CoreException e) {
			return false;
		}
	}

	private ColumnMapExpressionPolicyBuilderFactory getBuilderFactory() {
		if (builderFactory == null) {
			builderFactory = OIMModelsPlugin.getDefault().getColumnMapExpressionPolicyBuilderFactory();
		}
		return builderFactory;
	}

	/**
	 * Tells whether two column names name the same column: names in double quotes are compared
	 * as they are written, other names regardless of case.
	 */
	public static boolean equalName(String name, String otherName) {
		if (name == null || otherName == null) {
			return false;
		}
		String first = name.trim();
		String second = otherName.trim();
		if (isQuoted(first) || isQuoted(second)) {
			return unquote(first).equals(unquote(second));
		}
		return first.equalsIgnoreCase(second);
	}

	/**
	 * Tells whether the source expression is wrapped in the propagate function.
	 */
	public static boolean isPropagation(String source) {
		return source != null && PROPAGATION.matcher(source.trim()).matches();
	}

	/**
	 * Wraps the source expression in the propagate function, unless it is already.
	 */
	public static String addPropagation(String source) {
		if (source == null || isPropagation(source)) {
			return source;
		}
		return "PROP(" + source.trim() + ")"; //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Returns the source expression without the propagate function around it.
	 */
	public static String removePropagation(String source) {
		if (source == null) {
			return null;
		}
		Matcher matcher = PROPAGATION.matcher(source.trim());
		return matcher.matches() ? matcher.group(1).trim() : source;
	}

	private static boolean isQuoted(String name) {
		return name.length() > 1 && name.startsWith("\"") && name.endsWith("\""); //$NON-NLS-1$ //$NON-NLS-2$
	}

	private static String unquote(String name) {
		return isQuoted(name) ? name.substring(1, name.length() - 1) : name;
	}
}
