package com.ibm.nex.common.dap.relational;

/**
 * Builds the statement plan of one statement type for a logical model.
 */
public interface StatementPlanBuilder {

	public void setLogicalModel(com.ibm.db.models.logical.Package logicalModel);

	public StatementPlan build() throws StatementBuilderException;
}
