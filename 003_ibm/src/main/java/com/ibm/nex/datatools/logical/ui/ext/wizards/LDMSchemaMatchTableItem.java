/*
 * Holds one table row for one schema: the schema and a map from logical entities to the tables
 * they matched. The matched count shown in the row is the map's size. removeMapEntry turns display
 * strings back into entity names and removes those entities from the map.
 */
package com.ibm.nex.datatools.logical.ui.ext.wizards;

import com.ibm.db.models.logical.Entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Table;

/**
 * Represents a row contents of the table (for a given schema).
 *
 */
public class LDMSchemaMatchTableItem {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$
	
	private Schema schema;
	
	/**
	 * Starts empty, so a new row reports zero matches. The setter stores the caller's map
	 * directly, so later changes on either side show up in both.
	 */
	private Map<Entity, Table> entityTableMap = new HashMap<Entity, Table>();

	public LDMSchemaMatchTableItem(Schema schema){
		this.schema = schema;
	}
	
	public String getSchemaName(){
		return schema.getName();
	}
	
	public int getNumberMatched(){
		return entityTableMap.size();
	}

	public Map<Entity, Table> getEntityTableMap() {
		return entityTableMap;
	}

	public void setEntityTableMap(Map<Entity, Table> entityTableMap) {
		this.entityTableMap = entityTableMap;
	}
	
	/**
	 * For entries {"ORDER <--> ORDERS", "ITEM"}, it removes the ORDER and ITEM entities if the map
	 * holds them. The returned list can be shorter than entries.
	 */
	public List<Entity> removeMapEntry(String[] entries){
		List<Entity> removed = new ArrayList<Entity>(entries.length);
		for(String entry : entries){
			removeMapEntry(removed, entry);
		}
		return removed;
	}
	
	public void removeMapEntry(List<Entity> removed, String entry){
		// The entity name is the text before " <-->". For "ORDER <--> ORDERS" that gives "ORDER";
		// an entry without the marker is used whole.
		int index = entry.indexOf(" <-->"); //$NON-NLS-1$
		String entityName = entry;
		if(index >=0 ){
			entityName = entry.substring(0, index);
		}
		Entity target = null;
		Set<Entity> entities = entityTableMap.keySet();
		// Names are compared case-sensitively and only the first match is taken, so each entry
		// removes at most one entity.
		for(Entity entity : entities){
			if(entity.getName().equals(entityName)){
				target = entity;
				break;
			}
		}
		// An unknown name leaves both the map and the removed list unchanged.
		if(target != null){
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
