package com.ibm.nex.datastore.component.dir;

import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.Key;
import com.ibm.nex.datastore.component.AbstractMetadata;
import com.ibm.nex.datastore.component.DatastoreException;
import com.ibm.nex.datastore.component.util.DatastoreHelper;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Definition of the
 * 
 * Virtual Directory specific metadata class that interprets a DataAccessModel.
 * 
 */
public class DirMetadata extends AbstractMetadata {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";

	public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datastore.dir/src/main/java/com/ibm/nex/datastore/component/dir/DirMetadata.java,v 1.3 2008-10-18 17:35:23 devuser2 Exp $";

	/*
	 * Entity name
	 */
	private String entityName;

	/*
	 * Key attribute name
	 */
	private String keyAttributeName;

	/*
	 * Value attribute name
	 */
	private String valueAttributeName;

	/**
	 * Creates a new instance with the specified descriptor.
	 * 
	 * @param dataAccessModel
	 *            the data access model
	 * @throws DatastoreException
	 *             a problem occurs in creating the metadata
	 */
	public DirMetadata(com.ibm.db.models.logical.Package dataAccessModel)
			throws DatastoreException {
		// The superclass drives the create* callbacks, which also set the entity, key and value
		// names used below.
		super(dataAccessModel);

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.nex.datastore.component.AbstractMetadata#createEntityMap(com.ibm
	 * .db.models.logical.Package)
	 */
	@Override
	protected Map<String, Map<String, Class<?>>> createEntityMap(
			com.ibm.db.models.logical.Package dataAccessModel)
			throws DatastoreException {
		Map<String, Map<String, Class<?>>> entities = new HashMap<String, Map<String, Class<?>>>();

		// there should be a single entity which represents the file
		List<Entity> damEntities = dataAccessModel.getEntitiesRecursively();
		// The model must hold exactly one entity; zero or several entities fail here before any
		// field is set.
		if (damEntities.size() != 1) {
			throw new DatastoreException(
					"Invalid number of elements in the DataAccessModel");
		}
		Entity entity = damEntities.get(0);
		// set the entity name
		entityName = entity.getName();
		if (entityName == null) {
			throw new DatastoreException("The entiy name is null");
		}
		// set the key attribute name
		List<Key> keys = entity.getKeys();
		// Only the first key is used, and only its first attribute's name (the key's own name when it
		// lists no attribute); any later keys are ignored.
		if (keys != null && keys.size() > 0) {
			List<?> keyAttributes = keys.get(0).getAttributes();
			if (keyAttributes != null && keyAttributes.size() > 0) {
				keyAttributeName = ((Attribute) keyAttributes.get(0)).getName();
			} else {
				keyAttributeName = keys.get(0).getName();
			}
		}
		if (keyAttributeName == null) {
			throw new DatastoreException("The key attribute name is null");
		}
		// set the value attribute name
		List<Attribute> damAttributes = entity.getAttributes();
		// The first attribute other than the key attribute becomes the value column.
		if (damAttributes != null) {
			for (Attribute attribute : damAttributes) {
				if (!keyAttributeName.equals(attribute.getName())) {
					valueAttributeName = attribute.getName();
					break;
				}
			}
		}
		if (valueAttributeName == null) {
			throw new DatastoreException("The value attribute name is null");
		}
		// Equal names would collapse into one map entry, leaving the entity with a single column.
		if (keyAttributeName.equals(valueAttributeName)) {
			throw new DatastoreException(
					"The key and value attribute names are equal");
		}
		// The key column is the file name (String) and the value column is the file content
		// (InputStream).
		Map<String, Class<?>> attributes = new HashMap<String, Class<?>>();
		attributes.put(keyAttributeName, String.class);
		attributes.put(valueAttributeName, InputStream.class);
		entities.put(entityName, attributes);

		return entities;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.nex.datastore.component.AbstractMetadata#createItemNames(com.
	 * ibm.db.models.logical.Package, java.util.Map)
	 */
	@Override
	protected String[] createItemNames(
			com.ibm.db.models.logical.Package dataAccessModel,
			Map<String, Map<String, Class<?>>> entities)
			throws DatastoreException {
		// Item order is fixed: index 0 is the file name key and index 1 is the content; DirRecord
		// and DirSession address items by these indexes.
		return new String[] {
				DatastoreHelper.createQualifiedName(entityName, keyAttributeName),
				DatastoreHelper.createQualifiedName(entityName, valueAttributeName) };
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.nex.datastore.component.AbstractMetadata#createItemTypes(com.ibm
	 * .db.models.logical.Package, java.util.Map)
	 */
	@Override
	protected Class<?>[] createItemTypes(
			com.ibm.db.models.logical.Package dataAccessModel,
			Map<String, Map<String, Class<?>>> entities)
			throws DatastoreException {
		// Types follow the same order as the item names: String at 0, InputStream at 1.
		return new Class<?>[] { String.class, InputStream.class };
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.nex.datastore.component.AbstractMetadata#createKeyIndexes(com
	 * .ibm.db.models.logical.Package, java.util.Map)
	 */
	@Override
	protected int[] createKeyIndexes(
			com.ibm.db.models.logical.Package dataAccessModel,
			Map<String, Map<String, Class<?>>> entities)
			throws DatastoreException {
		// A new int[1] holds the single value 0, marking item 0 (the file name) as the only key.
		return new int[1];
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.nex.datastore.component.AbstractMetadata#createKeyNames(com.ibm
	 * .db.models.logical.Package, java.util.Map)
	 */
	@Override
	protected String[] createKeyNames(
			com.ibm.db.models.logical.Package dataAccessModel,
			Map<String, Map<String, Class<?>>> entities)
			throws DatastoreException {
		// Holds the same qualified name as item 0 in createItemNames.
		return new String[] { DatastoreHelper.createQualifiedName(entityName, keyAttributeName) };
	}

}
