package com.ibm.nex.core.models.oim.cm;

import org.eclipse.core.runtime.CoreException;

import com.ibm.nex.model.oim.ColumnAssignment;

/**
 * Finds the policy builder for the expression of a column assignment.
 */
public interface ColumnMapExpressionPolicyBuilderFactory {

	/**
	 * The builder whose kind of expression the assignment holds, or null.
	 */
	public <B extends AbstractColumnMapExpressionPolicyBuilder> B getPolicyBuilder(ColumnAssignment columnAssignment) throws CoreException;

	/**
	 * The builder of the policy with the id, set up for the assignment, or null.
	 */
	public <B extends AbstractColumnMapExpressionPolicyBuilder> B getPolicyBuilder(String policyId, ColumnAssignment columnAssignment) throws CoreException;
}
