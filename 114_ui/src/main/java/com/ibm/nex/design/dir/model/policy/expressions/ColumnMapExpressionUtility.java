package com.ibm.nex.design.dir.model.policy.expressions;

import com.ibm.db.models.logical.Attribute;
import com.ibm.nex.core.models.lic.License;
import com.ibm.nex.core.models.lic.LicenseException;
import com.ibm.nex.core.models.lic.LicenseValidatorFactory;
import com.ibm.nex.core.models.lic.ProblemKind;
import com.ibm.nex.core.models.lic.ValidationProblem;
import com.ibm.nex.core.models.lic.ValidationResult;
import com.ibm.nex.core.models.oim.OIMModelsPlugin;
import com.ibm.nex.core.models.oim.cm.AbstractColumnMapExpressionPolicyBuilder;
import com.ibm.nex.core.models.oim.cm.ColumnMapExpressionPolicyBuilderFactory;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.design.dir.model.ColumnMapAssignmentData;
import com.ibm.nex.design.dir.model.ColumnMapAssignmentStatusType;
import com.ibm.nex.design.dir.model.DesignDirectoryModelPlugin;
import com.ibm.nex.design.dir.model.optim.entity.DatastoreModelEntity;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.model.oim.distributed.ColumnMapEntryAssignment;
import com.ibm.nex.model.oim.distributed.DistributedFactory;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.ois.lic.ui.LicenseManager;
import com.ibm.nex.ois.lic.ui.LicenseUIPlugin;

import java.sql.SQLException;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.runtime.CoreException;

/**
 * Helpers for the source expressions of a column map: comparing a source with a column name and
 * the propagate function, "PROP(source)", that passes the value of a primary key column on to
 * the foreign keys that refer to it; and the policy an expression of a column map stands for,
 * made by the column map expression policy builders, with the status it gives the assignment.
 * The status of a source the user types is given only under a data privacy licence: see
 * {@link #getLicenseType()}.
 */
public class ColumnMapExpressionUtility {

	/**
	 * matches() must cover the whole trimmed text. The match ignores case, and DOTALL lets the
	 * body span lines. The greedy group takes everything from the first "(" to the last ")":
	 * "prop( A.B )" gives " A.B ".
	 */
	private static final Pattern PROPAGATION = Pattern.compile("PROP\\s*\\((.*)\\)", Pattern.CASE_INSENSITIVE | Pattern.DOTALL); //$NON-NLS-1$

	/** The licence contributor of the data privacy solution (041's plug-in declares it). */
	private static final String DATA_PRIVACY_LICENSE = "com.ibm.nex.core.models.policy.dataPrivacyLicense"; //$NON-NLS-1$

	/** The answers of {@link #getLicenseType()}. */
	public static final String LICENSE_VALID = "Valid"; //$NON-NLS-1$

	public static final String LICENSE_NOT_FOUND = "No License found"; //$NON-NLS-1$

	public static final String LICENSE_TRIAL_EXPIRED = "TrialExpired"; //$NON-NLS-1$

	/** The token types of {@link #getExpressionTokenType(String)}. */
	public static final int TOKEN_NONE = 0;

	public static final int TOKEN_COLUMN = 1;

	public static final int TOKEN_LITERAL = 2;

	public static final int TOKEN_FUNCTION = 3;

	public static final int TOKEN_PROCEDURE = 4;

	/**
	 * Matches a quoted string, an X'...' or N'...' string, a signed integer or decimal such as
	 * "-12." or "3.5", or NULL in any case. ".5" has no digit before the point, so it is not a
	 * literal.
	 */
	private static final Pattern LITERAL = Pattern.compile("'.*'|[XxNn]'.*'|[-+]?\\d+(\\.\\d*)?|NULL", Pattern.CASE_INSENSITIVE | Pattern.DOTALL); //$NON-NLS-1$

	/**
	 * A name that starts with a letter or underscore, may hold spaces before "(", and ends with
	 * ")", as in "SUBSTR(A, 1, 2)".
	 */
	private static final Pattern FUNCTION = Pattern.compile("[A-Za-z_][\\w ]*\\(.*\\)", Pattern.DOTALL); //$NON-NLS-1$

	/**
	 * "PROC" alone, "PROC" followed by whitespace, or "PROC(" in any case. "PROCESS" does not
	 * match.
	 */
	private static final Pattern PROCEDURE = Pattern.compile("PROC(\\s.*|\\(.*)?", Pattern.CASE_INSENSITIVE | Pattern.DOTALL); //$NON-NLS-1$

	/**
	 * Fetched from the plug-in on first use; see getBuilderFactory.
	 */
	private ColumnMapExpressionPolicyBuilderFactory builderFactory;

	private DesignDirectoryEntityService entityService;

	private String targetTableName;

	/**
	 * With no entity service, the target's character set is taken only from the assignment data.
	 */
	public ColumnMapExpressionUtility() {
	}

	/**
	 * @param entityService the directory of the column map
	 * @param targetTableName the target table of the column map, "alias.schema.table"
	 */
	public ColumnMapExpressionUtility(DesignDirectoryEntityService entityService, String targetTableName) {
		this.entityService = entityService;
		this.targetTableName = targetTableName;
	}

	/**
	 * The licence that a source typed in the column map editor is judged under, from the licence
	 * the licence plug-in's manager holds (the real one, else the trial one): "Valid" when it holds
	 * the data privacy solution unexpired, "TrialExpired" when it is a trial licence that has
	 * expired there, "No License found" when there is none or it lacks or has let expire the data
	 * privacy solution; <code>null</code> when it can't be validated (which is logged).
	 */
	public String getLicenseType() {
		LicenseUIPlugin plugin = LicenseUIPlugin.getDefault();
		// A missing licence plug-in or manager leaves no licence, which gives LICENSE_NOT_FOUND.
		LicenseManager licenseManager = plugin == null ? null : plugin.getLicenseManager();
		License license = licenseManager == null ? null : licenseManager.getRealLicense();
		boolean trial = false;
		// The trial licence is tried only when there is no real one. The flag keeps
		// LICENSE_TRIAL_EXPIRED for trials: an expired real licence gives LICENSE_NOT_FOUND.
		if (license == null && licenseManager != null) {
			license = licenseManager.getTrialLicense();
			trial = true;
		}
		if (license == null) {
			return LICENSE_NOT_FOUND;
		}
		try {
			ValidationResult result = LicenseValidatorFactory.getDefault().createLicenseValidator(license)
					.validateLicense(Collections.singletonList(DATA_PRIVACY_LICENSE));
			if (result.isOK()) {
				return LICENSE_VALID;
			}
			for (ValidationProblem problem : result.getProblems()) {
				if (trial && problem.getProblemKind() == ProblemKind.LICENSE_EXPIRED) {
					return LICENSE_TRIAL_EXPIRED;
				}
			}
			return LICENSE_NOT_FOUND;
		} catch (LicenseException e) {
			DesignDirectoryModelPlugin.getDefault().log(DesignDirectoryModelPlugin.PLUGIN_ID, e);
			// null is distinct from the three answers, so callers must handle it on its own.
			return null;
		}
	}

	/**
	 * The status of an assignment whose source the user gave: Not Used without a source; for a
	 * column of the source table, Equal for the target column of the same name and data type
	 * (Mapped where only one of the two tables' character sets is UTF-8 or multibyte), Mapped
	 * where the source's data type converts to the target's, else Incompatible Columns; Procedure
	 * Applied for a procedure ("PROC ..."); for another expression, the status of the policy the
	 * expression policy builders make of it, Error where none knows it.
	 */
	public ColumnMapAssignmentStatusType getExpressionType(String sourceAttributeName, String sourceAttributeDataType,
			String targetAttributeName, String targetAttributeDataType, List<Attribute> sourceAttributes,
			List<Attribute> targetAttributes, ColumnMapAssignmentData data) {
		// "NOT_SPECIFIED" is treated like a blank source.
		if (sourceAttributeName == null || sourceAttributeName.trim().isEmpty() || "NOT_SPECIFIED".equals(sourceAttributeName)) { //$NON-NLS-1$
			return ColumnMapAssignmentStatusType.NotUsed;
		}
		// A source naming a column of the source table is judged as a column, before any check for
		// a procedure or an expression.
		Attribute sourceAttribute = sourceAttributes == null ? null : DatastoreModelEntity.findAttribute(sourceAttributes, sourceAttributeName);
		if (sourceAttribute != null) {
			Attribute targetAttribute = targetAttributes == null || targetAttributeName == null ? null
					: DatastoreModelEntity.findAttribute(targetAttributes, targetAttributeName);
			// Without a target column or both data types there is nothing to compare, so the
			// assignment counts as mapped.
			if (targetAttribute == null || sourceAttributeDataType == null || targetAttributeDataType == null) {
				return ColumnMapAssignmentStatusType.Mapped;
			}
			// The flag in the data is the fallback. It is replaced by a lookup in the directory
			// when both the service and the table are known, and kept if that lookup fails.
			boolean targetIsUtf8OrMultibyte = data.getTargetIsUtf8OrMultibyte();
			if (entityService != null && targetTableName != null) {
				try {
					targetIsUtf8OrMultibyte = DatastoreModelEntity.isUtf8OrMultibyte(entityService, targetTableName);
				} catch (SQLException e) {
					DesignDirectoryModelPlugin.getDefault().log(DesignDirectoryModelPlugin.PLUGIN_ID, e);
				}
			}
			if (equalName(sourceAttributeName, targetAttributeName) && sourceAttributeDataType.equals(targetAttributeDataType)) {
				// A character target with the same name and type is still only Mapped when exactly
				// one side is UTF-8 or multibyte, because the values must be converted.
				return DatastoreModelEntity.isAttributeCharacter(targetAttribute) && data.getSourceIsUtf8OrMultibyte() != targetIsUtf8OrMultibyte
						? ColumnMapAssignmentStatusType.Mapped : ColumnMapAssignmentStatusType.Equal;
			}
			return DatastoreModelEntity.isAttributeMapping(sourceAttribute, targetAttribute, data.getSourceIsUtf8OrMultibyte(), targetIsUtf8OrMultibyte)
					? ColumnMapAssignmentStatusType.Mapped : ColumnMapAssignmentStatusType.IncompatibleColumns;
		}
		// Procedures are recognized by their text, before the policy builders are asked.
		if (getExpressionTokenType(sourceAttributeName) == TOKEN_PROCEDURE) {
			return ColumnMapAssignmentStatusType.ProcedureApplied;
		}
		// This assignment exists only to ask the builders. Left is the trimmed source and right is
		// the target name.
		ColumnMapEntryAssignment assignment = DistributedFactory.eINSTANCE.createColumnMapEntryAssignment();
		assignment.setLeft(sourceAttributeName.trim());
		assignment.setRight(targetAttributeName);
		PolicyBinding policyBinding = getPolicyBinding(assignment);
		// An expression that no builder knows, or whose policy fails to build, is an error here.
		// The overload below treats a null binding as Mapped.
		return policyBinding == null ? ColumnMapAssignmentStatusType.Error : getExpressionType(policyBinding);
	}

	/**
	 * The kind of a source expression, by its outer form (the propagate function aside): none, a
	 * procedure ("PROC ..."), a literal (a string, hexadecimal or number, or NULL), a function
	 * ("NAME(...)"), else a column.
	 */
	public int getExpressionTokenType(String expression) {
		// The propagate function is stripped first, so "PROP(PROC x)" counts as a procedure.
		// "PROP( 'abc' )" is a literal, and "PROP()" is TOKEN_NONE. PROCEDURE is tried before
		// FUNCTION because "PROC(x)" matches both.
		String text = expression == null ? "" : removePropagation(expression).trim(); //$NON-NLS-1$
		if (text.isEmpty()) {
			return TOKEN_NONE;
		}
		if (PROCEDURE.matcher(text).matches()) {
			return TOKEN_PROCEDURE;
		}
		if (LITERAL.matcher(text).matches()) {
			return TOKEN_LITERAL;
		}
		// Anything else, such as "A + B", is taken for a column.
		return FUNCTION.matcher(text).matches() ? TOKEN_FUNCTION : TOKEN_COLUMN;
	}

	/**
	 * Whether an expression of the token type is edited as text in the source column: a literal
	 * or a function is; a column is chosen from the source table's, a procedure is edited in the
	 * Lua editor.
	 */
	public boolean canEdit(int tokenType) {
		// TOKEN_NONE, TOKEN_COLUMN and TOKEN_PROCEDURE all give false.
		return tokenType == TOKEN_LITERAL || tokenType == TOKEN_FUNCTION;
	}

	/**
	 * Returns the policy the source expression of the assignment stands for, <code>null</code>
	 * when no expression policy builder knows the expression (a column, for one) or the policy
	 * cannot be built (which is logged).
	 */
	public PolicyBinding getPolicyBinding(ColumnMapEntryAssignment assignment) {
		try {
			AbstractColumnMapExpressionPolicyBuilder<ColumnMapEntryAssignment> builder = getBuilderFactory().getPolicyBuilder(assignment);
			return builder == null ? null : builder.build();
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
		// A null binding or policy gives Mapped here, unlike the overload above.
		if (policyBinding == null || policyBinding.getPolicy() == null) {
			return ColumnMapAssignmentStatusType.Mapped;
		}
		String policyId = policyBinding.getPolicy().getId();
		// Policy ids are compared exactly, case included.
		if ("com.ibm.nex.core.models.oim.cmProcedurePolicy".equals(policyId)) { //$NON-NLS-1$
			return isPropagating(policyBinding) ? ColumnMapAssignmentStatusType.CMProcedureDefinedWithPropagation
					: ColumnMapAssignmentStatusType.CMProcedureDefined;
		}
		if ("com.ibm.nex.core.models.oim.luaProcedurePolicy".equals(policyId)) { //$NON-NLS-1$
			return isPropagating(policyBinding) ? ColumnMapAssignmentStatusType.LUAProcedureAppliedWithPropagation
					: ColumnMapAssignmentStatusType.LUAProcedureApplied;
		}
		// Any other policy id counts as a function.
		return ColumnMapAssignmentStatusType.FunctionApplied;
	}

	private static boolean isPropagating(PolicyBinding policyBinding) {
		try {
			// Only the exact text "true" means propagating. A missing or unreadable property means
			// not propagating.
			return "true".equals(PolicyModelHelper.getPropertyValue(policyBinding.getPolicy(), //$NON-NLS-1$
					"com.ibm.nex.core.models.policy.luaProcedurePropagatesButton")); //$NON-NLS-1$
		} catch (CoreException e) {
			return false;
		}
	}

	private ColumnMapExpressionPolicyBuilderFactory getBuilderFactory() {
		// The factory is fetched once per instance and then reused.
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
		// If either name is quoted, both are unquoted and compared with case: "\"Name\"" equals
		// "Name" but not "NAME".
		if (isQuoted(first) || isQuoted(second)) {
			return unquote(first).equals(unquote(second));
		}
		return first.equalsIgnoreCase(second);
	}

	/**
	 * Tells whether the source expression is wrapped in the propagate function.
	 */
	public static boolean isPropagation(String source) {
		// Surrounding blanks are ignored.
		return source != null && PROPAGATION.matcher(source.trim()).matches();
	}

	/**
	 * Wraps the source expression in the propagate function, unless it is already.
	 */
	public static String addPropagation(String source) {
		if (source == null || isPropagation(source)) {
			return source;
		}
		// "  a.b " becomes "PROP(a.b)". A source that is already wrapped is returned as given,
		// untrimmed.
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
		// A wrapped source comes back trimmed: "PROP( x )" gives "x". An unwrapped one comes back
		// exactly as given, untrimmed.
		return matcher.matches() ? matcher.group(1).trim() : source;
	}

	private static boolean isQuoted(String name) {
		// A lone '"' is not quoted; '""' is, and unquotes to an empty name.
		return name.length() > 1 && name.startsWith("\"") && name.endsWith("\""); //$NON-NLS-1$ //$NON-NLS-2$
	}

	private static String unquote(String name) {
		return isQuoted(name) ? name.substring(1, name.length() - 1) : name;
	}
}
