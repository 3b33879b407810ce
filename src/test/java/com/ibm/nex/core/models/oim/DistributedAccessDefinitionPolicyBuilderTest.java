/*
 * Checks two static helpers of DistributedAccessDefinitionPolicyBuilder: the rule for when a
 * selection criteria column is complete, and the list of operators it offers.
 */
package com.ibm.nex.core.models.oim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ibm.nex.model.oim.distributed.DistributedFactory;
import com.ibm.nex.model.oim.distributed.SelectionCriteriaColumn;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class DistributedAccessDefinitionPolicyBuilderTest {

	/**
	 * Every column is named AGE; only the operator and predicate vary between cases.
	 */
	private static SelectionCriteriaColumn column(String operator, String predicate) {
		SelectionCriteriaColumn column = DistributedFactory.eINSTANCE.createSelectionCriteriaColumn();
		column.setName("AGE");
		column.setOperator(operator);
		column.setPredicate(predicate);
		return column;
	}

	/**
	 * Both the operator and the predicate must be present and not blank, and spaces alone count as
	 * blank. The null-testing operators need no predicate, and "is null " with an empty predicate
	 * passes despite its case and trailing space.
	 */
	@Test
	public void criteriaNeedsOperatorAndPredicateUnlessOperatorTakesNone() {
		assertTrue(DistributedAccessDefinitionPolicyBuilder.doesColumnHaveValidSelectionCriteria(column("=", "5")));
		assertFalse(DistributedAccessDefinitionPolicyBuilder.doesColumnHaveValidSelectionCriteria(column("=", "  ")));
		assertFalse(DistributedAccessDefinitionPolicyBuilder.doesColumnHaveValidSelectionCriteria(column(" ", "5")));
		assertFalse(DistributedAccessDefinitionPolicyBuilder.doesColumnHaveValidSelectionCriteria(column(null, "5")));
		assertTrue(DistributedAccessDefinitionPolicyBuilder.doesColumnHaveValidSelectionCriteria(column("IS NOT NULL", null)));
		assertTrue(DistributedAccessDefinitionPolicyBuilder.doesColumnHaveValidSelectionCriteria(column("is null ", "")));
	}

	/**
	 * The array has no empty entry, starts with "=" and ends with "BEFORE".
	 */
	@Test
	public void operatorsLeaveOutTheBlankEntryAndEndWithBefore() {
		List<String> operators = Arrays.asList(DistributedAccessDefinitionPolicyBuilder.getOperators());
		assertFalse(operators.contains(""));
		assertEquals("=", operators.get(0));
		assertEquals("BEFORE", operators.get(operators.size() - 1));
	}
}
