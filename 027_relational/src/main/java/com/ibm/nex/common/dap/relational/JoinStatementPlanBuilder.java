package com.ibm.nex.common.dap.relational;

import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.Key;
import com.ibm.db.models.logical.Relationship;
import com.ibm.db.models.logical.RelationshipEnd;
import com.ibm.nex.common.dap.relational.util.StatementPlanUtils;
import com.ibm.nex.core.util.logging.AbstractLoggable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The base of the builders of the select statements of a selection: it keeps what the plan
 * builder sets (the logical model, its schema, the start table, the related and the reference
 * entities, the filter criteria of the columns, the free-form criteria of the tables and the
 * operators that join them) and finds the entities and the keys the statements join on.
 */
public abstract class JoinStatementPlanBuilder extends AbstractLoggable implements StatementPlanBuilder {

	protected com.ibm.db.models.logical.Package logicalModel;

	protected String schemaName;

	protected String startTable;

	protected List<Entity> relatedEntities = new ArrayList<Entity>();

	protected List<Entity> referencedEntities = new ArrayList<Entity>();

	/** The criteria of each table, each a quoted column followed by its filter expression. */
	protected Map<String, List<String>> filterCriteriaList = new HashMap<String, List<String>>();

	/** The free-form WHERE text of each table. */
	protected Map<String, String> freeformSqlWhereClauseMap = new HashMap<String, String>();

	/** The operator joining the criteria of each table. */
	protected Map<String, ConditionalOperator> attributeOperatorMap = new HashMap<String, ConditionalOperator>();

	/** The operator joining the criteria of a table that has none of its own. */
	protected ConditionalOperator conditionalOperator;

	/** The operator joining the criteria of the tables. */
	protected ConditionalOperator conditionalEntityOperator = ConditionalOperator.AND;

	public abstract void addRelationshipExcludes(String schemaName, String tableName, List<String> foreignKeyNames);

	public abstract StatementPlan buildStatement(boolean quotesOnFQTableName, boolean quotesOnColumnName) throws StatementBuilderException;

	public void setLogicalModel(com.ibm.db.models.logical.Package logicalModel) {
		this.logicalModel = logicalModel;
	}

	public void setSchemaName(String schemaName) {
		this.schemaName = schemaName;
	}

	public void setStartTableName(String startTableName) {
		this.startTable = startTableName;
	}

	public void setRelatedEntities(List<Entity> relatedEntities) {
		// Null becomes an empty list, so the contains checks never meet null.
		this.relatedEntities = relatedEntities != null ? relatedEntities : new ArrayList<Entity>();
	}

	public void setReferenceEntities(List<Entity> referenceEntities) {
		this.referencedEntities = referenceEntities;
	}

	public void addFilterCriteria(String schemaName, String tableName, String columnName, String value) {
		// Keyed by table name alone; the schema argument is not used.
		List<String> criteria = filterCriteriaList.get(tableName);
		if (criteria == null) {
			criteria = new ArrayList<String>();
			filterCriteriaList.put(tableName, criteria);
		}
		// The column is quoted and the value appended as given. For example, NAME with = 'X' gives
		// "NAME" = 'X'.
		criteria.add("\"" + columnName + "\" " + value);
	}

	public void addEntityCustomFilterCriteria(String schemaName, String tableName, String whereClause) {
		// A later call for the same table replaces its earlier WHERE text.
		freeformSqlWhereClauseMap.put(tableName, whereClause);
	}

	public void setConditionalOperator(String schemaName, String tableName, ConditionalOperator conditionalOperator) {
		attributeOperatorMap.put(tableName, conditionalOperator);
	}

	/** A null operator leaves the tables' criteria joined by AND. */
	public void setConditionalOperator(String schemaName, ConditionalOperator conditionalOperator) {
		if (conditionalOperator != null) {
			this.conditionalEntityOperator = conditionalOperator;
		}
	}

	/** Returns the entity of the logical model with the name, or <code>null</code>. */
	protected Entity findEntity(String name) {
		if (logicalModel == null || name == null) {
			return null;
		}
		for (Object object : logicalModel.getEntitiesRecursively()) {
			Entity entity = (Entity) object;
			// The first entity with that name wins, across nested packages.
			if (name.equals(entity.getName())) {
				return entity;
			}
		}
		return null;
	}

	protected Entity findStartTable() {
		return findEntity(startTable);
	}

	/**
	 * Puts the related entities reached from the entity, through relationships either way, into
	 * the tables (by name), and, when the pairs are given, the keys each relationship followed
	 * joins on.
	 */
	protected void followRelatedEntities(Map<String, Entity> tables, ArrayList<ExpressionPair> expressionPairs, Entity entity) {
		List<Relationship> relationships = new ArrayList<Relationship>();
		// Both directions, so a table is reached from its parent or from its child.
		relationships.addAll(entity.getReferencingRelationships());
		relationships.addAll(entity.getRelationships());
		for (Relationship relationship : relationships) {
			Entity child = relationship.getChildEnd().getEntity();
			// The other end is the child unless this entity is the child. For a self-reference it
			// is the entity itself.
			Entity other = child != entity ? child : relationship.getParentEnd().getEntity();
			// Only related entities are followed, each once. The tables check also stops loops
			// through cycles.
			if (other == null || !relatedEntities.contains(other) || tables.containsKey(other.getName())) {
				continue;
			}
			tables.put(other.getName(), other);
			if (expressionPairs != null) {
				findRelationshipKeys(relationship, expressionPairs);
			}
			followRelatedEntities(tables, expressionPairs, other);
		}
	}

	protected abstract void findRelationshipKeys(Relationship relationship, ArrayList<ExpressionPair> expressionPairs);

	/**
	 * Returns the column of a one-column key of the relationship end as <code>table"."column</code>,
	 * or <code>null</code> when the end has no key or a key of several columns.
	 */
	protected String getKeyName(RelationshipEnd relationshipEnd) {
		Key key = relationshipEnd.getKey();
		// Only a key of exactly one column yields a name.
		if (key == null || key.getAttributes().size() != 1) {
			return null;
		}
		Attribute attribute = (Attribute) key.getAttributes().get(0);
		// For example, entity ORDERS with column ID gives ORDERS"."ID, with no outer quotes.
		return relationshipEnd.getEntity().getName() + "\".\"" + StatementPlanUtils.getOriginalName(attribute);
	}
}
