package com.ibm.nex.design.dir.ui.service.editors.distributed.convert;

import com.ibm.nex.core.ui.properties.PropertyContext;
import com.ibm.nex.design.dir.optim.entity.Relationship;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Property context of a business object of the convert service: the start table, the tables
 * joined to it (each under the table it was joined to, through the relationship chosen), and the
 * columns picked for the object. Relationships whose parent and child ids name tables are the
 * ones tables can be joined by; each table's columns are given by name.
 */
public class ConvertBusinessObjectsPropertyContext extends PropertyContext {

	private String startTableName;

	private List<Relationship> relationships;

	private Map<String, List<String>> tableColumnNames;

	/** The tables joined under each table, in the order they were added. */
	private Map<String, List<String>> childrenByTable = new LinkedHashMap<String, List<String>>();

	/** The relationship each joined table was joined by. */
	private Map<String, Relationship> joinRelationships = new HashMap<String, Relationship>();

	private List<JoinedTablesColumnListTableItem> usedColumnListTableItems = new ArrayList<JoinedTablesColumnListTableItem>();

	public ConvertBusinessObjectsPropertyContext(String startTableName, List<Relationship> relationships,
			Map<String, List<String>> tableColumnNames) {
		this.startTableName = startTableName;
		// Null arguments become empty collections so the lookups below need no null check.
		this.relationships = relationships != null ? relationships : new ArrayList<Relationship>();
		this.tableColumnNames = tableColumnNames != null ? tableColumnNames : new HashMap<String, List<String>>();
	}

	private boolean isInBusinessObject(String tableName) {
		// A table counts as joined once addTable has recorded its relationship; the start table is
		// in from the start.
		return tableName.equals(startTableName) || joinRelationships.containsKey(tableName);
	}

	/**
	 * The relationships of the table whose other table is not yet in the business object.
	 */
	public List<Relationship> getUnusedRelatedRelationships(String tableName) {
		List<Relationship> unused = new ArrayList<Relationship>();
		for (Relationship relationship : relationships) {
			String parentName = relationship.getParentId();
			String childName = relationship.getChildId();
			// Relationships missing either end cannot join tables and are skipped.
			if (parentName == null || childName == null) {
				continue;
			}
			String otherName = null;
			if (tableName.equals(parentName)) {
				otherName = childName;
			} else if (tableName.equals(childName)) {
				otherName = parentName;
			}
			// Only relationships touching the table count, and only those leading to a table not
			// yet in the object.
			if (otherName != null && !isInBusinessObject(otherName)) {
				unused.add(relationship);
			}
		}
		return unused;
	}

	/**
	 * Joins the table to the business object under the other table of the relationship.
	 */
	public void addTable(String tableName, Relationship relationship) {
		// The table is placed under whichever end of the relationship it is not.
		String joinedToName = tableName.equals(relationship.getParentId()) ? relationship.getChildId() : relationship.getParentId();
		joinRelationships.put(tableName, relationship);
		List<String> children = childrenByTable.get(joinedToName);
		if (children == null) {
			children = new ArrayList<String>();
			childrenByTable.put(joinedToName, children);
		}
		// A table joined again under the same table keeps a single entry there; its relationship
		// is replaced.
		if (!children.contains(tableName)) {
			children.add(tableName);
		}
	}

	public boolean hasChildren(String tableName) {
		List<String> children = childrenByTable.get(tableName);
		return children != null && !children.isEmpty();
	}

	public List<String> getChildren(String tableName) {
		List<String> children = childrenByTable.get(tableName);
		// Returns a copy, so callers cannot change the tree through it.
		return children != null ? new ArrayList<String>(children) : new ArrayList<String>();
	}

	/**
	 * The tables under the given one, depth first; with null, the start table and all tables of
	 * the business object.
	 */
	public List<String> getAllDescendants(String tableName) {
		List<String> descendants = new ArrayList<String>();
		if (tableName == null) {
			if (startTableName != null) {
				descendants.add(startTableName);
				addDescendants(startTableName, descendants);
			}
		} else {
			addDescendants(tableName, descendants);
		}
		return descendants;
	}

	private void addDescendants(String tableName, List<String> descendants) {
		// Depth first: each child is followed at once by its own descendants. Example: B and C
		// under A, D under B gives B, D, C for A.
		for (String child : getChildren(tableName)) {
			descendants.add(child);
			addDescendants(child, descendants);
		}
	}

	/**
	 * A new item for each column of the table, in column order.
	 */
	public List<JoinedTablesColumnListTableItem> getTableItems(String tableName) {
		List<JoinedTablesColumnListTableItem> items = new ArrayList<JoinedTablesColumnListTableItem>();
		List<String> columnNames = tableColumnNames.get(tableName);
		if (columnNames != null) {
			for (int i = 0; i < columnNames.size(); i++) {
				// The index i keeps each item's position in the table's column list.
				items.add(new JoinedTablesColumnListTableItem(tableName, columnNames.get(i), i));
			}
		}
		return items;
	}

	/**
	 * The items of the table's columns that are not used yet.
	 */
	public List<JoinedTablesColumnListTableItem> getAvailableColumnListTableItems(String tableName,
			List<JoinedTablesColumnListTableItem> tableItems) {
		List<JoinedTablesColumnListTableItem> available = new ArrayList<JoinedTablesColumnListTableItem>();
		for (JoinedTablesColumnListTableItem item : tableItems) {
			boolean used = false;
			for (JoinedTablesColumnListTableItem usedItem : usedColumnListTableItems) {
				// Matched by table and column name, not identity, so items made afresh by
				// getTableItems still count as used.
				if (tableName.equals(usedItem.getTableName()) && item.getColumnName().equals(usedItem.getColumnName())) {
					used = true;
					break;
				}
			}
			if (!used) {
				available.add(item);
			}
		}
		return available;
	}

	public List<JoinedTablesColumnListTableItem> getUsedColumnListTableItems() {
		return usedColumnListTableItems;
	}

	public void addUsedColumnListTableItem(JoinedTablesColumnListTableItem item) {
		usedColumnListTableItems.add(item);
	}
}
