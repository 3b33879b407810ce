package com.ibm.nex.execution.plan;

import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.Key;
import com.ibm.db.models.logical.Relationship;
import com.ibm.db.models.logical.RelationshipEnd;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 
 * This class reads key/foreign pairs of an Entity and store their relationship.
 * This class has typical cache operations. It stores key values and may return
 * associated foreign key values.
 *  
 *
 */
public class KeyCache {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";
	
	private com.ibm.db.models.logical.Package logicalModel;
	/**
	 * Holds both directions of every relationship, child path to parent path and parent path to
	 * child path, so a lookup works from either end.
	 */
	private HashMap<String, String> keyRelationships;
	private HashMap<String, Set<Object>> keyValues;
	
	/**
	 * 
	 * Constructs a KeyCache with an accompanying logical package.
	 * 
	 * @param logicalModel
	 */
	public KeyCache(com.ibm.db.models.logical.Package logicalModel) {
		this.logicalModel = logicalModel;
		this.keyRelationships = new HashMap<String,String>();
		this.keyValues = new HashMap<String,Set<Object>>();
		initializeRelationships();
	}
	
	/*
	 * Read all Entity in the Logical Model, and collect their parent/child
	 * pairs for later use.
	 */
	private void initializeRelationships()
	{
		// Recurses into nested packages, so relationships of entities in sub-packages are cached
		// too.
		List<Entity> entities = this.logicalModel.getEntitiesRecursively();
		for (Entity entity : entities) {
			List<Relationship> relationships = entity.getRelationships();
			for (Relationship relationship: relationships) {
				RelationshipEnd childEnd = relationship.getChildEnd();
				Key childKey = childEnd.getKey();
				List<Attribute> childKeyAttributes = childKey.getAttributes();
				String childPackage = childKey.getEntity().getPackage().getName();
				String childEntity = childKey.getEntity().getName();
				
				RelationshipEnd parentEnd = relationship.getParentEnd();
				Key parentKey = parentEnd.getKey();
				List<Attribute> parentKeyAttributes = parentKey.getAttributes();
				String parentPackage = parentKey.getEntity().getPackage().getName();
				String parentEntity = parentKey.getEntity().getName();
				
				// The path has the form /package/entity/attribute and uses only the first key
				// attribute, so composite keys are matched on their first column alone.
				String childItem = new StringBuilder("/")
				  					.append(childPackage).append("/")
				  					.append(childEntity).append("/")
				  					.append(childKeyAttributes.get(0).getName())
				  					.toString();
				String parentItem = new StringBuilder("/")
									.append(parentPackage).append("/")
									.append(parentEntity).append("/")
									.append(parentKeyAttributes.get(0).getName())
									.toString();
				// A later relationship that shares the same path overwrites an earlier pairing.
				this.keyRelationships.put(childItem, parentItem);
				this.keyRelationships.put(parentItem, childItem);
			}
		}
	}
	
	/**
	 * Return the values for the item, or the values of its parent (key/foreign)
	 * 
	 * @param itemName
	 * @return
	 */
	public Set<Object> getKeyValues(String itemName) {
		Set<Object> values = null;
		
		// A null item name yields null rather than an empty set.
		if (itemName == null) return values;
		
		values = this.keyValues.get(itemName);
		// Values stored under the item itself take precedence; the related end is consulted only
		// when none are stored, and null comes back if neither has any.
		if (values == null) {
			String parentKey = this.keyRelationships.get(itemName);
			if (parentKey != null) 
				values = this.keyValues.get(parentKey);
		}
		
		return values;
	}
	
	/**
	 * Add the value to item
	 * 
	 * @param itemName
	 * @param object
	 */
	public void addKeyValue(String itemName, Object object) {
		Set<Object> values = this.keyValues.get(itemName);
		if (values == null) {
			// Values are kept in a set, so adding the same value twice stores it once.
			values = new HashSet<Object>();
		}
		values.add(object);
		this.keyValues.put(itemName, values);
	}
	
	/**
	 * Clear the cache.
	 */
	public void clear() {
		// Only the collected values are cleared; relationships built from the logical model stay
		// until a new cache is made.
		this.keyValues.clear();
	}
}
