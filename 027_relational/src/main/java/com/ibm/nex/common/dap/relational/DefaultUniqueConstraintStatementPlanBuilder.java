/*
 * Turns a map of constraint names by table into one disable or enable statement per constraint. It
 * walks the model's entities in model order and skips tables the map lacks, and the plan returns
 * the statements in the order they were added. The logical model is required before build, while
 * the map and the schema are optional.
 */
package com.ibm.nex.common.dap.relational;

import com.ibm.db.models.logical.Entity;

import java.util.List;
import java.util.Map;

/**
 * Builds the statements that disable or enable the named constraints of the tables of a model,
 * in the syntax of the dialect (Oracle, Informix, SQL Server).
 */
public class DefaultUniqueConstraintStatementPlanBuilder implements StatementPlanBuilder {

	private StatementType statementType;

	private Dialect dialect;

	private String schemaName;

	private com.ibm.db.models.logical.Package logicalModel;

	/**
	 * Keys must match entity names exactly; entries for tables outside the model are ignored.
	 */
	private Map<String, List<String>> entityConstraintsMap;

	public DefaultUniqueConstraintStatementPlanBuilder(StatementType statementType, Dialect dialect) {
		this.statementType = statementType;
		this.dialect = dialect;
	}

	public void setLogicalModel(com.ibm.db.models.logical.Package logicalModel) {
		this.logicalModel = logicalModel;
	}

	@Override
	public void setSchemaName(String schemaName) {
		this.schemaName = schemaName;
	}

	/**
	 * Sets the constraint names of each table, keyed by table name.
	 */
	public void setEntityConstraintsMap(Map<String, List<String>> entityConstraintsMap) {
		this.entityConstraintsMap = entityConstraintsMap;
	}

	public StatementPlan build() throws StatementBuilderException {
		if (logicalModel == null) {
			throw new IllegalStateException("A logical model must be set");
		}
		DefaultUniqueConstraintStatementPlan statementPlan = new DefaultUniqueConstraintStatementPlan();
		if (entityConstraintsMap == null) {
			// Without a map the plan is empty rather than an error.
			return statementPlan;
		}
		boolean disable = statementType == StatementType.DISABLE_CONSTRAINT;
		for (Object object : logicalModel.getEntitiesRecursively()) {
			Entity entity = (Entity) object;
			List<String> constraints = entityConstraintsMap.get(entity.getName());
			if (constraints == null) {
				continue;
			}
			for (String constraint : constraints) {
				statementPlan.addStatement(buildStatement(entity.getName(), constraint, disable));
			}
		}
		return statementPlan;
	}

	private String buildStatement(String tableName, String constraint, boolean disable) throws StatementBuilderException {
		// The schema is joined to the table unquoted, and the Informix form below does not use the
		// table at all.
		String table = schemaName != null ? schemaName + "." + tableName : tableName;
		switch (dialect) {
		case ORACLE:
			return "ALTER TABLE " + table + (disable ? " DISABLE" : " ENABLE") + " CONSTRAINT " + constraint;
		case INFORMIX:
			return "SET CONSTRAINTS " + constraint + (disable ? " DISABLED" : " ENABLED");
		case SQL_SERVER:
			// For example, FK1 on HR.EMP gives ALTER TABLE HR.EMP NOCHECK CONSTRAINT FK1 when
			// disabling and ALTER TABLE HR.EMP WITH CHECK CHECK CONSTRAINT FK1 when enabling.
			return "ALTER TABLE " + table + (disable ? " NOCHECK" : " WITH CHECK CHECK") + " CONSTRAINT " + constraint;
		default:
			// Any other dialect, such as DB2 or ANSI, fails the whole build at its first
			// constraint; if no constraints are listed, it builds an empty plan.
			throw new StatementBuilderException(String.format("The dialect '%s' cannot disable or enable constraints", dialect));
		}
	}
}
