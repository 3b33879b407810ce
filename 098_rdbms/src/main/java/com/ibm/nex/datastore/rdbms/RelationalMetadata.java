/*
 * Builds relational metadata from a data access model. Each entity becomes a qualified table name
 * mapped to the Java types of its columns. In the same pass the code collects flat lists of
 * qualified item names, their Java types, their primitive SQL types and the primary key names. The
 * item and key create methods only read those lists, so createEntityMap must run before them.
 * Entities and attribute lists are kept by qualified name for later lookups, and a cache speeds up
 * repeated type lookups by slash-separated path.
 */
package com.ibm.nex.datastore.rdbms;

import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.nex.common.dap.relational.util.OriginalDatatypeInfo;
import com.ibm.nex.common.dap.relational.util.StatementPlanUtils;
import com.ibm.nex.core.models.svc.ServiceModelHelper;
import com.ibm.nex.datastore.component.AbstractMetadata;
import com.ibm.nex.datastore.component.DatastoreErrorCodes;
import com.ibm.nex.datastore.component.DatastoreException;
import com.ibm.nex.datastore.component.util.DatastoreHelper;
import com.ibm.nex.datastore.mapping.DatatypeMapping;
import com.ibm.nex.datastore.mapping.DefaultDatatypeMapping;
import com.ibm.nex.model.svc.DataStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.datatools.modelbase.sql.datatypes.CharacterStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.FixedPrecisionDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PrimitiveType;

public class RelationalMetadata extends AbstractMetadata implements DatastoreErrorCodes {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009, 2010, 2011";

	/**
	 * Qualified column names in entity-then-attribute order. A position in this list is the item
	 * index that createKeyIndexes reports.
	 */
	private List<String> itemNames;

	private List<Class<?>> itemTypes;

	private List<String> keyNames;

	private List<List<String>> compoundKeys;

	private Map<String, PrimitiveType> itemDataTypes;

	/**
	 * Cache for getType(String). It holds only non-null results, so a lookup that misses is
	 * retried on every call.
	 */
	private Map<String, Class<?>> fullyQualifiedAttributeClassMap;
	
	private Map<String, Entity> entityMap;
	
	private Map<String, List<Attribute>> attributeMap;
	
	private String vendorName;
	
	private String vendorVersion;
	
	private RelationalDatastoreProvider datastoreProvider;

	/**
	 * The provider supplies the datatype mapping. When it is null, a default mapping is created
	 * for each column.
	 */
	public RelationalMetadata(RelationalDatastoreProvider datastoreProvider, com.ibm.db.models.logical.Package dataAccessModel)
			throws DatastoreException {
		super(dataAccessModel);
		fullyQualifiedAttributeClassMap = new HashMap<String, Class<?>>();
		
		this.datastoreProvider = datastoreProvider;
		
		initialize();
	}

	public List<List<String>> getCompoundKeys() {
		return compoundKeys;
	}

	public PrimitiveType getItemDataType(String itemName) {
		return itemDataTypes.get(itemName);
	}

	@Override
	protected Map<String, Map<String, Class<?>>> createEntityMap(com.ibm.db.models.logical.Package dataAccessModel) throws DatastoreException {
		
		// All collections are recreated here, so the lists are rebuilt from scratch if this method
		// runs again.
		itemNames = new ArrayList<String>();
		itemTypes = new ArrayList<Class<?>>();
		keyNames = new ArrayList<String>();
		compoundKeys = new ArrayList<List<String>>();
		itemDataTypes = new HashMap<String, PrimitiveType>();
		entityMap = new HashMap<String, Entity>();
		attributeMap = new HashMap<String, List<Attribute>>();
		
		try {
			com.ibm.db.models.logical.Package root = dataAccessModel.getParent();
			if (root != null) {
				List<DataStore> datastores = ServiceModelHelper.getDataStores(root);
				// The vendor name is read only when the parent package has exactly one datastore.
				// With none or several it stays null and is passed as null to getDatatypeMapping.
				if (datastores.size() == 1) {
					vendorName = datastores.get(0).getProperties().get("org.eclipse.datatools.connectivity.db.vendor");
				}
			}
		} catch (CoreException e) {
			throw new DatastoreException(4507, new String[] {e.getClass().getCanonicalName(), "RelationalMetadata.createEntityMap()" },  "Unexpected exception {0} received by {1}.", e);
		}
		
		Map<String, Map<String, Class<?>>> tables = new HashMap<String, Map<String, Class<?>>>();

		List<Entity> damEntities = dataAccessModel.getEntitiesRecursively();
		for (Entity entity : damEntities) {
			
			String tableName = entity.getName();

			String schemaName = entity.getPackage().getName();
			String entityName = DatastoreHelper.createQualifiedName(
					schemaName, tableName);
			
			Map<String, Class<?>> columnMap = createAttributeMap(entityName, entity);
			
			tables.put(entityName, columnMap);
		}

		// Fails if the model has no entities at all. An entity without attributes has already
		// failed in createAttributeMap.
		if (tables.size() == 0) {
			throw new DatastoreException(4873, null,
					"No tables defined in DataAccessModel");
		}

		return tables;
	}

	@Override
	protected int[] createKeyIndexes(com.ibm.db.models.logical.Package dataAccessModel,
			Map<String, Map<String, Class<?>>> entities) throws DatastoreException {
		// Example: items [A, B, C] with keys [C, A] give the indexes [2, 0].
		int[] keyIndexes = new int[keyNames.size()];

		// Map the key names to their indexes
		for (int i = 0; i < keyIndexes.length; i++) {
			keyIndexes[i] = itemNames.indexOf(keyNames.get(i));
		}

		return keyIndexes;
	}

	@Override
	protected String[] createKeyNames(com.ibm.db.models.logical.Package dataAccessModel,
			Map<String, Map<String, Class<?>>> entities) throws DatastoreException {
		return keyNames.toArray(new String[keyNames.size()]);
	}

	@Override
	protected String[] createItemNames(com.ibm.db.models.logical.Package dataAccessModel,
			Map<String, Map<String, Class<?>>> entities) throws DatastoreException {
		return itemNames.toArray(new String[itemNames.size()]);
	}

	@Override
	protected Class<?>[] createItemTypes(com.ibm.db.models.logical.Package dataAccessModel,
			Map<String, Map<String, Class<?>>> entities) throws DatastoreException {
		return itemTypes.toArray(new Class[itemTypes.size()]);
	}

	/**
	 * Records one entity and its attributes by qualified name, then maps each column to a Java
	 * type. The model's type name is adjusted, made physical, turned into a primitive SQL type and
	 * passed through the datatype mapping. Each column is appended to the item lists, and to
	 * keyNames if it is part of the primary key. Throws for an entity with no columns or for a
	 * type the mapping cannot represent.
	 */
	private Map<String, Class<?>> createAttributeMap(String entityName, Entity entity) throws DatastoreException {

		entityMap.put(entityName, entity);
		List<Attribute> columns = entity.getAttributes();
		attributeMap.put(entityName, columns);
		if (columns.size() == 0) {
			throw new DatastoreException(4874, new String[]{entity.getName()}, 
					String.format("No columns defined for table '%s'", entity.getName()));
		}

		HashMap<String, Class<?>> attributes = new HashMap<String, Class<?>>();

		for (Attribute attribute : columns) {
			
			String columnName = attribute.getName();
			String dataType = attribute.getDataType();
			
			// Example: a column typed LONG whose original type info says NUMBER with scale 2 is
			// treated as DOUBLE. NUMBER with scale 0, or a column with no original info, stays
			// LONG.
			if (dataType.equalsIgnoreCase("LONG")) {
				//resolve LONG data type field that may have been changed to double
				OriginalDatatypeInfo originalDatatypeInfo = StatementPlanUtils.getOriginalDataTypeInfo(attribute);
				if (originalDatatypeInfo != null) {
					if(originalDatatypeInfo.getSqlDataType() instanceof FixedPrecisionDataType) {
						String originalTypeName = originalDatatypeInfo.getOriginalName();
						int scale = originalDatatypeInfo.getScale();
						if (originalTypeName.equalsIgnoreCase("NUMBER") && scale > 0) {
							dataType = "DOUBLE";
						}
					}

				}
			}
			
			dataType = DatastoreHelper.getPhysicalDataType(dataType);
			
			
			// This calls the one-argument helper, so no DBMS-specific codes apply. A name the
			// helper does not resolve yields code 0.
			PrimitiveType primitiveType = PrimitiveType.get(EnhancedDataTypeHelper.getPrimitiveTypeForNamedTypeEnhanced(dataType));

			DatatypeMapping datatypeMapping = null;
			// The mapping is fetched anew for every column, using the vendor name found in
			// createEntityMap.
			if (datastoreProvider != null) {
				datatypeMapping = datastoreProvider.getDatatypeMapping(vendorName, vendorVersion);
			
			}
			else {
				datatypeMapping = new DefaultDatatypeMapping();
			}
			Class<?> javaType = datatypeMapping.getJavaType(primitiveType);
			
			// A null result means the mapping has no Java class for this primitive type.
			if (javaType == null) {
				throw new DatastoreException(4875, new String[]{dataType}, 
						String.format("Predefined data type '%s' not supported",
								dataType));
			}

			attributes.put(columnName, javaType);

			String itemName = DatastoreHelper.createQualifiedName(entityName,
					columnName);

			itemNames.add(itemName);
			itemTypes.add(javaType);
			itemDataTypes.put(itemName, primitiveType);

			if (attribute.isPartOfPrimaryKey()) {
				keyNames.add(itemName);
			}
		}

		return attributes;
	}
	
	public Entity getEntity(String entityName) {
		return entityMap.get(entityName);
	}
	
	public List<Attribute> getAttributes(String entityName) {
		return attributeMap.get(entityName);
	}
	
	/**
	 * Filters the entity's current attributes rather than the stored list. The entity name must be
	 * one that createEntityMap added.
	 */
	public List<Attribute> getNonPrimaryKeys(String entityName){
		List<Attribute> nonKeys = new ArrayList<Attribute>();
		Entity entity = entityMap.get(entityName);
		List<Attribute> attributes = entity.getAttributes();
		
		for (Attribute attribute : attributes) {
			if (!attribute.isPartOfPrimaryKey()) {
				nonKeys.add(attribute);
			}
		}
		
		return nonKeys;
	}
	
	public List<Attribute> getPrimaryKeys(String entityName){
		List<Attribute> keys = new ArrayList<Attribute>();
		Entity entity = entityMap.get(entityName);
		List<Attribute> attributes = entity.getAttributes();
		
		for (Attribute attribute : attributes) {
			if (attribute.isPartOfPrimaryKey()) {
				keys.add(attribute);
			}
		}
		
		return keys;
	}
	
	public List<Attribute> getUniqueIndexKeys(String entityName) {
		List<Attribute> keys = new ArrayList<Attribute>();
		Entity entity = entityMap.get(entityName);
		List<Attribute> attributes = entity.getAttributes();
		
		for (Attribute attribute : attributes) {
			// Membership in a unique index is taken from the attribute's inversion-entry flag.
			if (attribute.isPartOfInversionEntry()) {
				keys.add(attribute);
			}
		}
		
		return keys;
	}
	
	

	/**
	 * {@inheritDoc}
	 * 
	 */
	@Override
	public Class<?> getType(String fullyQualifiedAttributeName)
			throws DatastoreException {
		
		if (fullyQualifiedAttributeName == null)
			throw new IllegalArgumentException(
					"The argument 'fullyQualifiedAttributeName' is null");
		
		Class<?> attributeClass = fullyQualifiedAttributeClassMap
				.get(fullyQualifiedAttributeName);
		
		// Example: for "store/table/column" the first token is dropped and getType("table",
		// "column") is asked. Tokens after the third are ignored, and paths with fewer than three
		// tokens return null.
		if (attributeClass == null) {
			StringTokenizer tokenizer = new StringTokenizer(
					fullyQualifiedAttributeName, "/");

			if (tokenizer.countTokens() > 2) {
				tokenizer.nextToken(); // Data Store Name

				String tableName = tokenizer.nextToken();
				String columnName = tokenizer.nextToken();
				attributeClass = getType(tableName, columnName);

				// keep for the next call
				if (attributeClass != null) {
					fullyQualifiedAttributeClassMap.put(
							fullyQualifiedAttributeName, attributeClass);
				}
			}
		}
		return attributeClass;
	}

	public String getVendorName() {
		return vendorName;
	}
	
	/**
	 * Returns the declared length from the original datatype info of the attribute named by the
	 * last path segment, within the entity formed from the two segments before it. Returns -1 for
	 * paths with fewer than three segments or when no length is recorded.
	 */
	public int getColumnLength(String attributeName) throws DatastoreException {
		String[] pathComponents = attributeName.split("/");
		
		if(pathComponents.length < 3) {
			return -1;
		}
		
		// Example: "/DS/SCHEMA/TABLE/COL" splits into "", "DS", "SCHEMA", "TABLE" and "COL", which
		// gives the entity key "/SCHEMA/TABLE" and the attribute "COL".
		String entityName = "/" + pathComponents[pathComponents.length - 3] + "/" + pathComponents[pathComponents.length - 2];
		String attributePathComponent = pathComponents[pathComponents.length - 1];
		
		List<Attribute> attributes = this.getAttributes(entityName);
		Attribute targetAttribute = null;
		for(Attribute attribute : attributes) {
			if (attribute.getName().equals(attributePathComponent)) {
				targetAttribute = attribute;
				break;
			}
		}
		
		OriginalDatatypeInfo originalDatatypeInfo = StatementPlanUtils.getOriginalDataTypeInfo(targetAttribute);
		
		if (originalDatatypeInfo != null) {
			if (originalDatatypeInfo.getSqlDataType() instanceof CharacterStringDataType) {
				// A character column declared without character length semantics only triggers a
				// warning. Its length is still returned.
				if (!originalDatatypeInfo.isHasCharacterSemantics()) {
					warn(4574,
							"Attribute {0} is a character type that does not have character length semantics. Field length checks may not be accurate for databases with multi-byte character sets. For accurate length determination, the field must be declared with character length semantics (e.g. VARCHAR(100 CHAR)).",
							new String[]{attributeName});
				}
			}
			Integer originalDatatypeLength = originalDatatypeInfo.getLength();
			
			return originalDatatypeLength != null ? originalDatatypeLength : -1;
		}
		
		return -1;
	}



}
