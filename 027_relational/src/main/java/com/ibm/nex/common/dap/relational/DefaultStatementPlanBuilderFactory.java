/*
 * Picks a builder by statement type, and only the table-by-table model is accepted. Its private
 * builder turns each entity of a logical model into one INSERT or UPDATE string keyed by table
 * name. The build first sorts the entities depth-first by dependency and then writes one statement
 * per entity. Generated-column filtering is left to StatementPlanUtils, and setLogicalModel must
 * be called before build.
 */
package com.ibm.nex.common.dap.relational;

import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.Relationship;
import com.ibm.nex.common.dap.relational.util.StatementPlanUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Makes the table-by-table builders of the select statements (a
 * {@link TableByTableStatementPlanBuilder}) and of the insert and update statements: one statement per
 * entity of the model, parents before children, with every column (less those the data store
 * generates) as a parameter in model order; an update sets the columns outside the primary key and
 * then the primary key columns, as the JDBC session binds them, and finds the row by its key (the
 * primary key, else the alternate key); a table without a key gets no update statement. The
 * constraint statements are built by a {@link DefaultUniqueConstraintStatementPlanBuilder}.
 */
public class DefaultStatementPlanBuilderFactory implements StatementPlanBuilderFactory {

	public StatementPlanBuilder createStatementBuilder(StatementType statementType, Dialect dialect, ProcessingModel processingModel) {
		if (statementType == null) {
			throw new IllegalArgumentException("The argument 'statementType' is null");
		}
		// A null processing model also fails here, since only TABLE_BY_TABLE passes.
		if (processingModel != ProcessingModel.TABLE_BY_TABLE) {
			throw new IllegalArgumentException(String.format("The processing model '%s' is not supported", processingModel));
		}
		switch (statementType) {
		case SELECT:
			return new TableByTableStatementPlanBuilder();
		case INSERT:
		case UPDATE:
		case INPLACE_UPDATE:
			// INPLACE_UPDATE goes down the UPDATE path, because build writes an UPDATE for every
			// type except INSERT.
			return new TableByTableDmlBuilder(statementType);
		case DISABLE_CONSTRAINT:
		case ENABLE_CONSTRAINT:
			// Only the constraint builder receives the dialect.
			return new DefaultUniqueConstraintStatementPlanBuilder(statementType, dialect);
		default:
			throw new IllegalArgumentException(String.format("The statement type '%s' is not supported", statementType));
		}
	}

	/**
	 * It overrides none of the selection setters, so calling them throws
	 * UnsupportedOperationException from the interface defaults.
	 */
	private static class TableByTableDmlBuilder implements StatementPlanBuilder {

		private StatementType statementType;

		private com.ibm.db.models.logical.Package logicalModel;

		TableByTableDmlBuilder(StatementType statementType) {
			this.statementType = statementType;
		}

		public void setLogicalModel(com.ibm.db.models.logical.Package logicalModel) {
			this.logicalModel = logicalModel;
		}

		public StatementPlan build() throws StatementBuilderException {
			if (logicalModel == null) {
				throw new IllegalStateException("A logical model must be set");
			}
			DefaultStatementPlan statementPlan = new DefaultStatementPlan();
			for (Entity entity : orderByDependency((List<Entity>) logicalModel.getEntitiesRecursively())) {
				String sql = statementType == StatementType.INSERT ? buildInsert(entity) : buildUpdate(entity);
				// A null SQL comes from an update of a table without a key or without columns, and
				// it leaves the table out of the plan.
				if (sql != null) {
					// The plan is keyed by entity name, so two entities sharing a name keep only
					// the last statement, at the first one's position.
					statementPlan.addStatement(entity.getName(), new DefaultStatement(sql));
				}
			}
			return statementPlan;
		}

		/**
		 * Puts each entity after the entities of the model it depends on; a cycle keeps the
		 * model order for the entities in it.
		 */
		private List<Entity> orderByDependency(List<Entity> entities) {
			List<Entity> ordered = new ArrayList<Entity>();
			// Holds the entities on the current recursion path; reaching one of them again is a
			// cycle, and the cycle is cut there instead of looping.
			List<Entity> visiting = new ArrayList<Entity>();
			for (Entity entity : entities) {
				visit(entity, entities, ordered, visiting);
			}
			return ordered;
		}

		private void visit(Entity entity, List<Entity> entities, List<Entity> ordered, List<Entity> visiting) {
			// For example, with model order [Order, Customer] and Order naming Customer as its
			// parent, visiting Order visits Customer first, which gives [Customer, Order].
			if (ordered.contains(entity) || visiting.contains(entity)) {
				return;
			}
			visiting.add(entity);
			for (Object object : entity.getRelationships()) {
				Relationship relationship = (Relationship) object;
				// Only relationships with a parent end count; self-references and parents outside
				// the given list are skipped.
				if (relationship.getParentEnd() != null) {
					Entity parent = relationship.getParentEnd().getEntity();
					if (parent != null && parent != entity && entities.contains(parent)) {
						visit(parent, entities, ordered, visiting);
					}
				}
			}
			visiting.remove(entity);
			// The entity is added after its parents, so it follows every parent that is not caught
			// in a cycle.
			ordered.add(entity);
		}

		private String buildInsert(Entity entity) throws StatementBuilderException {
			List<Attribute> columns = getColumns(entity, (List<Attribute>) entity.getAttributes());
			if (columns.isEmpty()) {
				// An insert with no columns fails the whole build, while an update without columns
				// only skips its table.
				throw new StatementBuilderException(String.format("The table '%s' has no columns to insert", entity.getName()));
			}
			StringBuilder names = new StringBuilder();
			StringBuilder values = new StringBuilder();
			for (Attribute column : columns) {
				// Column names are always double-quoted, so the SQL keeps their case.
				names.append(names.length() > 0 ? ", " : "").append('"').append(column.getName()).append('"');
				values.append(values.length() > 0 ? ", " : "").append('?');
			}
			// For example, table Dept in package HR with columns ID and NAME gives INSERT INTO
			// "HR"."Dept" ("ID", "NAME") VALUES (?, ?).
			return "INSERT INTO " + getTableName(entity) + " (" + names + ") VALUES (" + values + ")";
		}

		private String buildUpdate(Entity entity) {
			List<Attribute> keys = getKeyColumns(entity);
			if (keys.isEmpty()) {
				return null;
			}
			List<Attribute> ordered = new ArrayList<Attribute>();
			for (Object object : entity.getAttributes()) {
				Attribute attribute = (Attribute) object;
				// When the keys are alternate keys, this list already holds them, so the contains
				// check below keeps them from being added twice.
				if (!attribute.isPartOfPrimaryKey()) {
					ordered.add(attribute);
				}
			}
			for (Attribute key : keys) {
				if (!ordered.contains(key)) {
					ordered.add(key);
				}
			}
			// Generated columns are dropped from SET only; the WHERE list below still names every
			// key column.
			List<Attribute> columns = getColumns(entity, ordered);
			if (columns.isEmpty()) {
				return null;
			}
			StringBuilder set = new StringBuilder();
			for (Attribute column : columns) {
				set.append(set.length() > 0 ? ", " : "").append('"').append(column.getName()).append("\" = ?");
			}
			StringBuilder where = new StringBuilder();
			for (Attribute key : keys) {
				where.append(where.length() > 0 ? " AND " : "").append('"').append(key.getName()).append("\" = ?");
			}
			// For example, columns ID (primary key) and NAME give UPDATE "Dept" SET "NAME" = ?,
			// "ID" = ? WHERE "ID" = ?, which has three markers with the key bound twice.
			return "UPDATE " + getTableName(entity) + " SET " + set + " WHERE " + where;
		}

		private List<Attribute> getColumns(Entity entity, List<Attribute> attributes) {
			List<Attribute> columns = new ArrayList<Attribute>();
			for (Attribute attribute : attributes) {
				// The filtering depends on the statement type as well as on the column.
				if (!StatementPlanUtils.isAutoGeneratedColumn(statementType, attribute)) {
					columns.add(attribute);
				}
			}
			return columns;
		}

		private List<Attribute> getKeyColumns(Entity entity) {
			List<Attribute> keys = new ArrayList<Attribute>();
			for (Object object : entity.getAttributes()) {
				Attribute attribute = (Attribute) object;
				if (attribute.isPartOfPrimaryKey()) {
					keys.add(attribute);
				}
			}
			if (keys.isEmpty()) {
				for (Object object : entity.getAttributes()) {
					Attribute attribute = (Attribute) object;
					if (attribute.isPartOfAlternateKey()) {
						keys.add(attribute);
					}
				}
			}
			return keys;
		}

		private String getTableName(Entity entity) {
			com.ibm.db.models.logical.Package schema = entity.getPackage();
			String table = "\"" + entity.getName() + "\"";
			// A package without a name leaves the table name unqualified.
			return schema != null && schema.getName() != null ? "\"" + schema.getName() + "\"." + table : table;
		}
	}
}
