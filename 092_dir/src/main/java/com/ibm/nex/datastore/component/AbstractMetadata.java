package com.ibm.nex.datastore.component;

import com.ibm.nex.core.util.logging.AbstractLoggable;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Base of the metadata: the constructor runs the <code>create*</code> callbacks over the data
 * access model; a subclass that needs its own fields for them calls {@link #initialize()} again
 * once they are set.
 */
public abstract class AbstractMetadata extends AbstractLoggable implements Metadata {

	private com.ibm.db.models.logical.Package dataAccessModel;

	private Map<String, Map<String, Class<?>>> entities;

	private String[] itemNames;

	private Class<?>[] itemTypes;

	private String[] keyNames;

	private int[] keyIndexes;

	private Map<String, Integer> itemIndexes;

	protected AbstractMetadata(com.ibm.db.models.logical.Package dataAccessModel) throws DatastoreException {
		if (dataAccessModel == null) {
			throw new IllegalArgumentException("The argument 'dataAccessModel' is null");
		}
		this.dataAccessModel = dataAccessModel;
		// Runs the create callbacks from the constructor, so a subclass override sees its own
		// fields still unset at this point.
		initialize();
	}

	/**
	 * Creates an empty instance, for a subclass that sets the model, entities, items and keys itself.
	 */
	protected AbstractMetadata() {
	}

	/**
	 * Builds the entities, items and keys from the data access model.
	 */
	protected void initialize() throws DatastoreException {
		// The entities are built first because every later callback receives them.
		entities = createEntityMap(dataAccessModel);
		// Goes through setItemNames so the name-to-index map is built too; the names must not be
		// null.
		setItemNames(createItemNames(dataAccessModel, entities));
		// The types must be parallel to the item names, since getType(String) indexes them by item
		// index.
		itemTypes = createItemTypes(dataAccessModel, entities);
		keyNames = createKeyNames(dataAccessModel, entities);
		keyIndexes = createKeyIndexes(dataAccessModel, entities);
	}

	/**
	 * Does not rebuild anything; call initialize afterwards if the entities, items and keys must
	 * follow the new model.
	 */
	protected void setDAM(com.ibm.db.models.logical.Package dataAccessModel) {
		this.dataAccessModel = dataAccessModel;
	}

	public Map<String, Map<String, Class<?>>> getEntities() {
		return entities;
	}

	protected void setEntities(Map<String, Map<String, Class<?>>> entities) {
		this.entities = entities;
	}

	/**
	 * If a name occurs twice, the map keeps its last index.
	 */
	protected void setItemNames(String[] itemNames) {
		this.itemNames = itemNames;
		itemIndexes = new HashMap<String, Integer>();
		for (int i = 0; i < itemNames.length; i++) {
			itemIndexes.put(itemNames[i], i);
		}
	}

	protected void setItemTypes(Class<?>[] itemTypes) {
		this.itemTypes = itemTypes;
	}

	protected void setKeyNames(String[] keyNames) {
		this.keyNames = keyNames;
	}

	protected void setKeyIndexes(int[] keyIndexes) {
		this.keyIndexes = keyIndexes;
	}

	protected abstract Map<String, Map<String, Class<?>>> createEntityMap(com.ibm.db.models.logical.Package dataAccessModel) throws DatastoreException;

	protected abstract String[] createItemNames(com.ibm.db.models.logical.Package dataAccessModel, Map<String, Map<String, Class<?>>> entities) throws DatastoreException;

	protected abstract Class<?>[] createItemTypes(com.ibm.db.models.logical.Package dataAccessModel, Map<String, Map<String, Class<?>>> entities) throws DatastoreException;

	protected abstract String[] createKeyNames(com.ibm.db.models.logical.Package dataAccessModel, Map<String, Map<String, Class<?>>> entities) throws DatastoreException;

	protected abstract int[] createKeyIndexes(com.ibm.db.models.logical.Package dataAccessModel, Map<String, Map<String, Class<?>>> entities) throws DatastoreException;

	public com.ibm.db.models.logical.Package getDAM() {
		return dataAccessModel;
	}

	public Iterator<String> getEntityNames() {
		// Iterates over the live key set of the entity map.
		return entities.keySet().iterator();
	}

	public boolean hasEntity(String entityName) {
		return entities.containsKey(entityName);
	}

	public String[] getItemNames() {
		return itemNames;
	}

	public Class<?>[] getItemTypes() {
		return itemTypes;
	}

	/**
	 * Returns the index of an item, or -1 if there is no such item.
	 */
	public int getItemIndex(String itemName) {
		Integer index = itemIndexes.get(itemName);
		return index != null ? index : -1;
	}

	public String[] getKeyNames() {
		return keyNames;
	}

	public int[] getKeyIndexes() {
		return keyIndexes;
	}

	/**
	 * Returns the type of an item by its qualified name, or <code>null</code> if there is no such item.
	 */
	public Class<?> getType(String fullyQualifiedAttributeName) throws DatastoreException {
		int index = getItemIndex(fullyQualifiedAttributeName);
		// Relies on itemTypes being at least as long as itemNames.
		return index >= 0 ? itemTypes[index] : null;
	}

	/**
	 * Returns the type of an attribute of an entity, named by its qualified name or by its table
	 * name alone, or <code>null</code> if there is no such attribute.
	 */
	public Class<?> getType(String entityName, String attributeName) {
		Map<String, Class<?>> attributes = entities.get(entityName);
		if (attributes == null) {
			for (Map.Entry<String, Map<String, Class<?>>> entry : entities.entrySet()) {
				// Fallback by name suffix: "a/b/EMP" is found by "EMP". If several entities end
				// the same way, the first in the map's iteration order wins.
				if (entry.getKey().endsWith("/" + entityName)) {
					attributes = entry.getValue();
					break;
				}
			}
		}
		return attributes != null ? attributes.get(attributeName) : null;
	}
}
