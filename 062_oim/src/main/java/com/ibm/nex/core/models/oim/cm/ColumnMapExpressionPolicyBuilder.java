package com.ibm.nex.core.models.oim.cm;

import com.ibm.nex.core.models.policy.PolicyBuilder;
import com.ibm.nex.model.oim.ColumnAssignment;

/**
 * Builds the policy of one kind of column map expression.
 */
public interface ColumnMapExpressionPolicyBuilder extends PolicyBuilder {

	/**
	 * Whether the column assignment holds an expression of this builder's kind.
	 */
	public boolean match(ColumnAssignment columnAssignment);
}
