package com.ibm.nex.core.models.oim;

import com.ibm.nex.core.models.oim.extract.DistributedAccessDefinitionBuilder;
import com.ibm.nex.model.oim.distributed.SelectionCriteriaColumn;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Builds the policies of a distributed access definition. Holds the rules of the column level
 * selection criteria that the access definition editor shares.
 */
public class DistributedAccessDefinitionPolicyBuilder {

	/** The operator whose predicate is a list of intervals back from the current date. */
	public static final String BEFORE_OPERATOR = "BEFORE"; //$NON-NLS-1$

	/** The operators that take no predicate. */
	private static final List<String> NO_PREDICATE_OPERATORS = Arrays.asList("IS NULL", "IS NOT NULL"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * Returns the operators of a column selection criteria: those the access definition builder
	 * knows, then {@link #BEFORE_OPERATOR}.
	 */
	public static String[] getOperators() {
		List<String> operators = new ArrayList<String>();
		for (String operator : DistributedAccessDefinitionBuilder.SELECTION_CRITERIA_OPERATORS) {
			// Empty entries in the builder's operator list are dropped, so the offered list holds
			// only real operators.
			if (!operator.isEmpty()) {
				operators.add(operator);
			}
		}
		// BEFORE always comes last in the returned array, after the builder's operators.
		operators.add(BEFORE_OPERATOR);
		return operators.toArray(new String[operators.size()]);
	}

	/**
	 * Returns whether the predicate has some text other than blanks.
	 */
	public static boolean isPredicateNonEmpty(String predicate) {
		return predicate != null && !predicate.trim().isEmpty();
	}

	/**
	 * Returns whether the column has a whole selection criteria: an operator and, unless the
	 * operator takes none, a predicate.
	 */
	public static boolean doesColumnHaveValidSelectionCriteria(SelectionCriteriaColumn column) {
		// The column must not be null.
		String operator = column.getOperator();
		if (operator == null || operator.trim().isEmpty()) {
			return false;
		}
		// The operator is trimmed and upper-cased first, so " is null" also needs no predicate.
		if (NO_PREDICATE_OPERATORS.contains(operator.trim().toUpperCase())) {
			return true;
		}
		return isPredicateNonEmpty(column.getPredicate());
	}
}
