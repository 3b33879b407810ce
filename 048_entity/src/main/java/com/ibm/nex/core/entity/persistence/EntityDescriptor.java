/*
 * Holds an entity's name, type, table descriptor and SQL builder, and hands out
 * EntityStatementSource objects built from the builder and the table. Sources come from three
 * stores. The first is an array indexed by statement type, filled on first request. The second is
 * a map keyed by referenced table, used only for SELECT_CHILDREN and also filled on first request.
 * The third is a caller-supplied map of named sources, which addStatementSource extends.
 */
package com.ibm.nex.core.entity.persistence;

import com.ibm.nex.core.entity.AttributeProvider;

import java.util.HashMap;
import java.util.Map;

/**
 * Describes an entity type, its table and the statement sources used for it. 
 * 
 * 
 */
public class EntityDescriptor {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011"; //$NON-NLS-1$ 

	private String entityName;
	private Class<? extends AttributeProvider> type;
	private SqlBuilder sqlBuilder;
	private TableDescriptor tableDescriptor;
	/**
	 * Indexed by EntityStatementType ordinal. The SELECT_CHILDREN slot always stays null, because
	 * that type is rejected by the one-argument getter.
	 */
	private EntityStatementSource[] statementSources;
	/**
	 * The caller's map is stored by reference, not copied, so entries added through
	 * addStatementSource also appear in it. It must be non-null for the named-source methods to
	 * work.
	 */
	private Map<String, EntityStatementSource> namedStatementSources;
	/**
	 * Keyed by the exact referenced table name string.
	 */
	private Map<String, EntityStatementSource> statementSourcesByReferencedTable;
	
	public EntityDescriptor(String entityName,
			Class<? extends AttributeProvider> type,
			SqlBuilder sqlBuilder,
			TableDescriptor tableDescriptor, 
			Map<String, EntityStatementSource> namedStatementSources) {
		this.entityName = entityName;
		this.type = type;
		this.sqlBuilder = sqlBuilder;
		this.tableDescriptor = tableDescriptor;
		// Sized to the number of enum constants so that every ordinal is a valid index.
		this.statementSources = new EntityStatementSource[EntityStatementType.values().length];
		this.statementSourcesByReferencedTable = new HashMap<String, EntityStatementSource>();
		this.namedStatementSources = namedStatementSources;
	}

	public String getEntityName() {
		return entityName;
	}

	public Class<? extends AttributeProvider> getType() {
		return type;
	}

	public TableDescriptor getTableDescriptor() {
		return tableDescriptor;
	}

	public boolean hasStatementSource(String name) {
		if (name == null) {
			throw new IllegalArgumentException("The argument 'name' is null"); //$NON-NLS-1$
		}
		// Reports only named sources; the lazily created typed sources are not counted.
		return this.namedStatementSources.containsKey(name);	
	}

	public void addStatementSource(String name, EntityStatementSource statementSource) {
		if (name == null) {
			throw new IllegalArgumentException("The argument 'name' is null"); //$NON-NLS-1$
		}
		if (statementSource == null) {
			throw new IllegalArgumentException("The argument 'statementSource' is null"); //$NON-NLS-1$
		}
		// Put replaces any source already registered under the same name.
		this.namedStatementSources.put(name, statementSource);
	}

	/**
	 * Returns the statement source for the statement type, creating and
	 * caching it on first use.
	 */
	public EntityStatementSource getStatementSource(EntityStatementType statementType) {
		// SELECT_CHILDREN needs a referenced table name, so it must go through the two-argument
		// overload.
		if (statementType == EntityStatementType.SELECT_CHILDREN) {
			throw new IllegalArgumentException("The argument 'statementType' not suitable for this method"); //$NON-NLS-1$
		}
		int ordinal = statementType.ordinal();
		// The first request for a type builds the source and stores it at that type's ordinal, and
		// later requests return that same instance. A type with ordinal 2, for example, fills slot
		// 2 once.
		if (this.statementSources[ordinal] == null) {
			this.statementSources[ordinal] = new EntityStatementSource(sqlBuilder, tableDescriptor, statementType);
		}
		return this.statementSources[ordinal];
	}

	/**
	 * Returns the child selection statement source for the referenced table,
	 * creating and caching it on first use.
	 */
	public EntityStatementSource getStatementSource(EntityStatementType statementType, String referencedTableName) {
		if (statementType != EntityStatementType.SELECT_CHILDREN) {
			throw new IllegalArgumentException("The argument 'statementType' not suitable for this method"); //$NON-NLS-1$
		}
		if (referencedTableName == null) {
			throw new IllegalArgumentException("The argument 'referencedTableName' is null"); //$NON-NLS-1$
		}
		// Lookup is by exact string, so table names that differ only in case get separate cached
		// sources.
		EntityStatementSource statementSource = statementSourcesByReferencedTable.get(referencedTableName);
		if (statementSource == null) {
			statementSource = new EntityStatementSource(sqlBuilder, tableDescriptor, statementType, referencedTableName);
			statementSourcesByReferencedTable.put(referencedTableName, statementSource);
		}
		return statementSource;
	}

	/**
	 * No null check here; by the Map contract the result is null when no source is registered
	 * under the name.
	 */
	public EntityStatementSource getStatementSource(String name) {
		return this.namedStatementSources.get(name);
	}
	
	/**
	 * Returns a string representation of the entity descriptor.
	 * 
	 * @return a string representation of the entity descriptor
	 */
	@Override
	public String toString() {
		// Only the name, type and table descriptor are shown; the SQL builder and the statement
		// sources are left out.
		return new StringBuilder()
				.append(getClass().getSimpleName())
				.append(" [name=") //$NON-NLS-1$
				.append(entityName)
				.append(", type=") //$NON-NLS-1$
				.append(type)
				.append(", tableDescriptor=") //$NON-NLS-1$
				.append(tableDescriptor)
				.append("]") //$NON-NLS-1$
				.toString();
	}

}
