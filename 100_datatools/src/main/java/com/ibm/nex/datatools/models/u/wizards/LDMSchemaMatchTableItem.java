/*
 * Tracks which entities are matched to tables within one schema, and counts matches as the map
 * size. Callers remove matches by display strings: each string is cut before " <-->" to get an
 * entity name, the first key with that name leaves the map, and the removed entities are returned
 * in a list.
 */
package com.ibm.nex.datatools.models.u.wizards;

import com.ibm.db.models.logical.Entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Table;

public class LDMSchemaMatchTableItem {

	static public final String COPYRIGHT = "\ufffd Copyright Acme Software 2008, 2009"; //$NON-NLS-1$

	// Maps an Entity to a Table
	private Map<Entity, Table> entityTableMap;

	private Schema schema;

	public LDMSchemaMatchTableItem(Schema schema) {
		super();

		entityTableMap = new HashMap<Entity, Table>();
		this.schema = schema;
	}

	public String getSchemaName() {
		return this.schema.getName();
	}

	public int getNumberMatched() {
		return entityTableMap.size();
	}

	public Map<Entity, Table> getEntityTableMap() {
		// The live map is returned, so edits by callers change the count.
		return entityTableMap;
	}

	/**
	 * Strings that name no matched entity are skipped, so the list may be shorter than the input,
	 * or empty.
	 */
	public List<Entity> removeMapEntry(String[] str) {

		List<Entity> removed = new ArrayList<Entity>(str.length);

		for (String entry : str) {
			removeMapEntry(removed, entry);
		}

		return removed;

	}

	public void removeMapEntry(List<Entity> removed, String entry) {

		String entityName = entry;
		// For "Customer <--> CUST" the name is "Customer"; a string without the marker is used
		// whole.
		int index = entry.indexOf(" <-->"); //$NON-NLS-1$
		if (index >= 0)
			entityName = entry.substring(0, index);
		Entity target = null;

		Set<Entity> entities = entityTableMap.keySet();
		// Only the first entity found with that name is removed, even if several keys share it.
		for (Entity entity : entities) {
			if (entity.getName().equals(entityName)) {
				target = entity;
				break;
			}
		}

		if (target != null) {
			entityTableMap.remove(target);
			removed.add(target);
		}

	}

	public Schema getSchema() {
		return schema;
	}

	public void setSchema(Schema schema) {
		this.schema = schema;
	}

}
