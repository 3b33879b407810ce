/*
 * Callers set the logical model and then call build. Every selection setter is a default method
 * that throws UnsupportedOperationException, so calling one on a builder that does not override it
 * fails at run time.
 */
package com.ibm.nex.common.dap.relational;

import com.ibm.db.models.logical.Entity;

import java.util.List;

/**
 * Builds the statement plan of one statement type for a logical model.
 */
public interface StatementPlanBuilder {

	public void setLogicalModel(com.ibm.db.models.logical.Package logicalModel);

	public StatementPlan build() throws StatementBuilderException;

	/*
	 * The selection settings below are taken by the builders of select statements; a builder of
	 * other statements refuses them, unless it says otherwise.
	 */

	public default void setSchemaName(String schemaName) {
		// DefaultUniqueConstraintStatementPlanBuilder overrides only this setter, so it takes a
		// schema but still refuses the other selection settings.
		throw new UnsupportedOperationException("This builder takes no schema name");
	}

	public default void setStartTableName(String startTableName) {
		throw new UnsupportedOperationException("This builder takes no start table");
	}

	public default void setReferenceEntities(List<Entity> referenceEntities) {
		throw new UnsupportedOperationException("This builder takes no reference entities");
	}

	public default void setRelatedEntities(List<Entity> relatedEntities) {
		throw new UnsupportedOperationException("This builder takes no related entities");
	}

	public default void addFilterCriteria(String schemaName, String tableName, String columnName, String value) {
		throw new UnsupportedOperationException("This builder takes no filter criteria");
	}

	public default void addEntityCustomFilterCriteria(String schemaName, String tableName, String whereClause) {
		throw new UnsupportedOperationException("This builder takes no filter criteria");
	}

	public default void setConditionalOperator(String schemaName, String tableName, ConditionalOperator conditionalOperator) {
		throw new UnsupportedOperationException("This builder takes no filter criteria");
	}

	/**
	 * Both overloads throw by default, and JoinStatementPlanBuilder overrides each of them along
	 * with the other setters.
	 */
	public default void setConditionalOperator(String schemaName, ConditionalOperator conditionalOperator) {
		throw new UnsupportedOperationException("This builder takes no filter criteria");
	}
}
