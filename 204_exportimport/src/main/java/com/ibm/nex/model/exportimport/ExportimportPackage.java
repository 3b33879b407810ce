/*
 * Declares the metadata contract for an EMF model of entities, attributes, data stores, file data
 * stores, folders, schemas and override descriptors. It provides integer classifier and feature
 * IDs, typed accessors for each EClass, EAttribute, EReference, EEnum and EDataType, and a nested
 * Literals holder. The singleton eINSTANCE is built by ExportimportPackageImpl.init() when this
 * interface is first initialized, and every Literals constant is read from that same instance.
 * Classifier IDs run 0 to 14 for classes, 15 to 20 for enums and 21 to 31 for data types. Within
 * each class, feature IDs start at 0, and classes that share a leading run of features reuse the
 * same numbers for it.
 */
package com.ibm.nex.model.exportimport;

import com.ibm.nex.model.exportimport.impl.ExportimportPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * Extending EPackage lets the single instance be looked up by its namespace URI and used for
 * reflective access to every class and feature below. Callers can work either with the int IDs or
 * with the metadata objects from the accessors and Literals.
 */
public interface ExportimportPackage extends EPackage {

	/**
	 * Short package name that EMF reports through getName() on the package instance.
	 */
	public static final String eNAME = "exportimport";

	/**
	 * Namespace URI that identifies this package in EMF's package registry and qualifies elements
	 * when model documents are written or read as XML, so changing it breaks loading of documents
	 * saved under the old value.
	 */
	public static final String eNS_URI = "http://www.ibm.com/optim/exportimport";
	
	/**
	 * Namespace prefix used alongside eNS_URI when XML documents are serialized.
	 */
	public static final String eNS_PREFIX = "exportimport";
	
	/**
	 * Evaluated during this interface's static initialization, so the first access to any field
	 * that is not a compile-time constant, such as this one or a Literals entry, runs
	 * ExportimportPackageImpl.init() before the value is returned. The int IDs below are
	 * compile-time constants and are inlined by the Java compiler, so reading them does not load
	 * the package.
	 */
	public static final ExportimportPackage eINSTANCE = ExportimportPackageImpl.init();

	/**
	 * Classifier ID 0. Its ten features take IDs 0 to 9, and the entity classes further down
	 * repeat that same 0 to 9 layout before adding their own features.
	 */
	public static final int ABSTRACT_ENTITY = 0;
	
	/**
	 * In EMF a feature ID is the feature's index in its class's full feature list, and
	 * implementation code switches on these numbers in eGet and eSet. Each ID must therefore match
	 * that index exactly.
	 */
	public static final int ABSTRACT_ENTITY__EANNOTATIONS = 0;
	
	public static final int ABSTRACT_ENTITY__CREATE_TIME = 1;
	
	public static final int ABSTRACT_ENTITY__CREATE_USER = 2;
	
	public static final int ABSTRACT_ENTITY__DESCRIPTION = 3;
	
	public static final int ABSTRACT_ENTITY__ID = 4;
	
	public static final int ABSTRACT_ENTITY__NAME = 5;
	
	public static final int ABSTRACT_ENTITY__OBJECT_STATE = 6;
	
	public static final int ABSTRACT_ENTITY__UPDATE_TIME = 7;
	
	public static final int ABSTRACT_ENTITY__UPDATE_USER = 8;
	
	public static final int ABSTRACT_ENTITY__VERSION = 9;
	
	/**
	 * Equals the highest feature ID plus one: 9 + 1 = 10. Classes that reuse this layout start
	 * their own features at 10.
	 */
	public static final int ABSTRACT_ENTITY_FEATURE_COUNT = 10;
	
	/**
	 * Classifier ID 1. Only EANNOTATIONS at 0 lines up with the abstract entity layout:
	 * DESCRIPTION sits at 4 here instead of 3, so IDs from the two classes cannot be swapped.
	 */
	public static final int ATTRIBUTE = 1;
	
	public static final int ATTRIBUTE__EANNOTATIONS = 0;

	public static final int ATTRIBUTE__ABBREVIATION = 1;

	public static final int ATTRIBUTE__DATA_TYPE = 2;

	public static final int ATTRIBUTE__DEFAULT_VALUE = 3;

	public static final int ATTRIBUTE__DESCRIPTION = 4;

	public static final int ATTRIBUTE__NAME = 5;

	public static final int ATTRIBUTE__REQUIRED = 6;

	/**
	 * Six features follow EANNOTATIONS (1 to 6), so the count is 6 + 1 = 7.
	 */
	public static final int ATTRIBUTE_FEATURE_COUNT = 7;
	
	/**
	 * Classifier ID 2. IDs 0 to 9 repeat the abstract entity layout as literal numbers rather than
	 * being derived from it. A change to that layout therefore has to be copied here and into
	 * every other class that repeats it.
	 */
	public static final int DATA_STORE_COMMON_ENTITY = 2;
	
	public static final int DATA_STORE_COMMON_ENTITY__EANNOTATIONS = 0;

	public static final int DATA_STORE_COMMON_ENTITY__CREATE_TIME = 1;

	public static final int DATA_STORE_COMMON_ENTITY__CREATE_USER = 2;

	public static final int DATA_STORE_COMMON_ENTITY__DESCRIPTION = 3;

	public static final int DATA_STORE_COMMON_ENTITY__ID = 4;

	public static final int DATA_STORE_COMMON_ENTITY__NAME = 5;

	public static final int DATA_STORE_COMMON_ENTITY__OBJECT_STATE = 6;

	public static final int DATA_STORE_COMMON_ENTITY__UPDATE_TIME = 7;

	public static final int DATA_STORE_COMMON_ENTITY__UPDATE_USER = 8;

	public static final int DATA_STORE_COMMON_ENTITY__VERSION = 9;

	/**
	 * First feature this class adds beyond the ten shared slots. It is the only one, so the count
	 * below is 10 + 1 = 11.
	 */
	public static final int DATA_STORE_COMMON_ENTITY__TYPE = 10;

	public static final int DATA_STORE_COMMON_ENTITY_FEATURE_COUNT = 11;

	/**
	 * Classifier ID 3. IDs 0 to 10 match the data store common entity layout, including TYPE at
	 * 10, so this class's own features begin at 11.
	 */
	public static final int DATA_STORE_ENTITY = 3;
	
	public static final int DATA_STORE_ENTITY__EANNOTATIONS = 0;

	public static final int DATA_STORE_ENTITY__CREATE_TIME = 1;

	public static final int DATA_STORE_ENTITY__CREATE_USER = 2;

	public static final int DATA_STORE_ENTITY__DESCRIPTION = 3;

	public static final int DATA_STORE_ENTITY__ID = 4;

	public static final int DATA_STORE_ENTITY__NAME = 5;

	public static final int DATA_STORE_ENTITY__OBJECT_STATE = 6;

	public static final int DATA_STORE_ENTITY__UPDATE_TIME = 7;

	public static final int DATA_STORE_ENTITY__UPDATE_USER = 8;

	public static final int DATA_STORE_ENTITY__VERSION = 9;

	public static final int DATA_STORE_ENTITY__TYPE = 10;

	/**
	 * GROUP is at 11 here but at 10 in the entity class, because this class also carries the TYPE
	 * slot at 10.
	 */
	public static final int DATA_STORE_ENTITY__GROUP = 11;

	public static final int DATA_STORE_ENTITY__REGISTRY_PROPERTY = 12;

	/**
	 * SCHEMAS and REGISTRY_PROPERTY are exposed as EReferences by the accessors below. The
	 * remaining own features of this class are EAttributes.
	 */
	public static final int DATA_STORE_ENTITY__SCHEMAS = 13;

	public static final int DATA_STORE_ENTITY__CONNECTION_STRING = 14;

	public static final int DATA_STORE_ENTITY__DATABASE_CHARSET = 15;

	public static final int DATA_STORE_ENTITY__DATABASE_NAME = 16;

	public static final int DATA_STORE_ENTITY__DATABASE_VERSION = 17;

	public static final int DATA_STORE_ENTITY__DRIVER_CLASS = 18;

	public static final int DATA_STORE_ENTITY__DRIVER_DEFINITION_ID = 19;

	public static final int DATA_STORE_ENTITY__DRIVER_DEFINITION_NAME = 20;

	public static final int DATA_STORE_ENTITY__DRIVER_DEFINITION_SERVER_NAME = 21;

	public static final int DATA_STORE_ENTITY__DRIVER_DEFINITION_TYPE = 22;

	public static final int DATA_STORE_ENTITY__DRIVER_DEFINITION_VERSION = 23;

	public static final int DATA_STORE_ENTITY__DRIVER_JAR_UUIDS = 24;

	public static final int DATA_STORE_ENTITY__DRIVER_JARS = 25;

	public static final int DATA_STORE_ENTITY__ENCRYPTED_PASSWORD = 26;

	public static final int DATA_STORE_ENTITY__FILE_DATA_STORE_ID = 27;

	public static final int DATA_STORE_ENTITY__IS_DIRECTORY = 28;

	public static final int DATA_STORE_ENTITY__PROFILE_PROVIDER_ID = 29;

	public static final int DATA_STORE_ENTITY__URL = 30;

	public static final int DATA_STORE_ENTITY__USER_NAME = 31;

	public static final int DATA_STORE_ENTITY__VENDOR = 32;

	/**
	 * Eleven shared features (0 to 10) plus twenty-two own features (11 to 32) give 11 + 22 = 33.
	 */
	public static final int DATA_STORE_ENTITY_FEATURE_COUNT = 33;

	/**
	 * Classifier ID 4. Following EMF's document-root pattern for XML-based models, slots 0 to 2
	 * hold the mixed content, the xmlns prefix map and the xsi:schemaLocation map.
	 */
	public static final int DOCUMENT_ROOT = 4;
	
	public static final int DOCUMENT_ROOT__MIXED = 0;

	public static final int DOCUMENT_ROOT__XMLNS_PREFIX_MAP = 1;

	public static final int DOCUMENT_ROOT__XSI_SCHEMA_LOCATION = 2;

	/**
	 * IDs 3 to 5 are the document root's references to a data store, a file data store and a
	 * folder, which are the top-level objects such a document can carry.
	 */
	public static final int DOCUMENT_ROOT__DATA_STORE = 3;

	public static final int DOCUMENT_ROOT__FILE_DATA_STORE = 4;

	public static final int DOCUMENT_ROOT__FOLDER = 5;

	public static final int DOCUMENT_ROOT_FEATURE_COUNT = 6;

	/**
	 * Classifier ID 5, with two features, DETAILS (an EReference) and SOURCE (an EAttribute),
	 * giving a count of 2.
	 */
	public static final int EANNOTATION = 5;
	
	public static final int EANNOTATION__DETAILS = 0;

	public static final int EANNOTATION__SOURCE = 1;

	public static final int EANNOTATION_FEATURE_COUNT = 2;
	
	/**
	 * Classifier ID 6. It repeats the ten shared slots but has no TYPE slot, so its own features
	 * start at 10 with GROUP.
	 */
	public static final int ENTITY = 6;
	
	public static final int ENTITY__EANNOTATIONS = 0;

	public static final int ENTITY__CREATE_TIME = 1;

	public static final int ENTITY__CREATE_USER = 2;

	public static final int ENTITY__DESCRIPTION = 3;

	public static final int ENTITY__ID = 4;

	public static final int ENTITY__NAME = 5;

	public static final int ENTITY__OBJECT_STATE = 6;

	public static final int ENTITY__UPDATE_TIME = 7;

	public static final int ENTITY__UPDATE_USER = 8;

	public static final int ENTITY__VERSION = 9;

	public static final int ENTITY__GROUP = 10;

	/**
	 * ATTRIBUTES is this class's only EReference, exposed through getEntity_Attributes().
	 */
	public static final int ENTITY__ATTRIBUTES = 11;

	public static final int ENTITY__ABBREVIATION = 12;

	public static final int ENTITY__ENTITY_TYPE = 13;

	public static final int ENTITY__SCHEMA_ID = 14;

	public static final int ENTITY__VENDOR_NAME = 15;

	/**
	 * Ten shared features plus six own features (10 to 15) give 10 + 6 = 16.
	 */
	public static final int ENTITY_FEATURE_COUNT = 16;

	/**
	 * Classifier ID 7. Like the data store entity it carries TYPE at 10 and GROUP at 11, so its
	 * own features begin at 12.
	 */
	public static final int FILE_DATA_STORE_ENTITY = 7;

	public static final int FILE_DATA_STORE_ENTITY__EANNOTATIONS = 0;
	
	public static final int FILE_DATA_STORE_ENTITY__CREATE_TIME = 1;

	public static final int FILE_DATA_STORE_ENTITY__CREATE_USER = 2;

	public static final int FILE_DATA_STORE_ENTITY__DESCRIPTION = 3;

	public static final int FILE_DATA_STORE_ENTITY__ID = 4;

	public static final int FILE_DATA_STORE_ENTITY__NAME = 5;

	public static final int FILE_DATA_STORE_ENTITY__OBJECT_STATE = 6;

	public static final int FILE_DATA_STORE_ENTITY__UPDATE_TIME = 7;

	public static final int FILE_DATA_STORE_ENTITY__UPDATE_USER = 8;

	public static final int FILE_DATA_STORE_ENTITY__VERSION = 9;

	public static final int FILE_DATA_STORE_ENTITY__TYPE = 10;

	public static final int FILE_DATA_STORE_ENTITY__GROUP = 11;

	/**
	 * IDs 12 to 14 are EReferences, per the accessors below. IDs 15 to 20 are EAttributes.
	 */
	public static final int FILE_DATA_STORE_ENTITY__ENTITY_COMPRESSION = 12;

	public static final int FILE_DATA_STORE_ENTITY__DATA_STORES = 13;

	public static final int FILE_DATA_STORE_ENTITY__EXTENSION = 14;

	public static final int FILE_DATA_STORE_ENTITY__COMPRESS_FILE = 15;

	public static final int FILE_DATA_STORE_ENTITY__COMPRESSION_TYPE = 16;

	public static final int FILE_DATA_STORE_ENTITY__DEFAULT_THRESHOLD_VALUE = 17;

	public static final int FILE_DATA_STORE_ENTITY__ENABLE_ACTIVE_COMPRESSION = 18;

	public static final int FILE_DATA_STORE_ENTITY__PATH = 19;

	public static final int FILE_DATA_STORE_ENTITY__SERVER = 20;

	/**
	 * Eleven shared features (0 to 10) plus ten own features (11 to 20) give 21.
	 */
	public static final int FILE_DATA_STORE_ENTITY_FEATURE_COUNT = 21;

	/**
	 * Classifier ID 8. It adds only FOLDER_TYPE and PARENT_ID after the ten shared slots.
	 */
	public static final int FOLDER_ENTITY = 8;
	
	public static final int FOLDER_ENTITY__EANNOTATIONS = 0;

	public static final int FOLDER_ENTITY__CREATE_TIME = 1;

	public static final int FOLDER_ENTITY__CREATE_USER = 2;

	public static final int FOLDER_ENTITY__DESCRIPTION = 3;

	public static final int FOLDER_ENTITY__ID = 4;

	public static final int FOLDER_ENTITY__NAME = 5;

	public static final int FOLDER_ENTITY__OBJECT_STATE = 6;

	public static final int FOLDER_ENTITY__UPDATE_TIME = 7;

	public static final int FOLDER_ENTITY__UPDATE_USER = 8;

	public static final int FOLDER_ENTITY__VERSION = 9;

	public static final int FOLDER_ENTITY__FOLDER_TYPE = 10;

	public static final int FOLDER_ENTITY__PARENT_ID = 11;

	/**
	 * Ten shared features plus two own features give a count of 12.
	 */
	public static final int FOLDER_ENTITY_FEATURE_COUNT = 12;

	/**
	 * Classifier ID 9. It is a two-feature key/value class whose KEY and VALUE are both
	 * EAttributes.
	 */
	public static final int MAP_TYPE = 9;
	
	public static final int MAP_TYPE__KEY = 0;

	public static final int MAP_TYPE__VALUE = 1;

	public static final int MAP_TYPE_FEATURE_COUNT = 2;

	/**
	 * Declared before the override blocks even though its classifier ID is 14, because Java
	 * rejects a static field initializer that names a field declared later in the same interface,
	 * and the override IDs below are computed from these constants.
	 */
	public static final int SQL_OBJECT_TYPE = 14;
	
	public static final int SQL_OBJECT_TYPE__DESCRIPTION = 0;

	public static final int SQL_OBJECT_TYPE__LABEL = 1;

	public static final int SQL_OBJECT_TYPE__NAME = 2;

	public static final int SQL_OBJECT_TYPE_FEATURE_COUNT = 3;

	/**
	 * Classifier ID 11. Its first three feature IDs are aliases of the SQL object type IDs, so
	 * both classes place DESCRIPTION, LABEL and NAME at 0, 1 and 2.
	 */
	public static final int OVERRIDE_DESCRIPTOR_TYPE = 11;
	
	public static final int OVERRIDE_DESCRIPTOR_TYPE__DESCRIPTION = SQL_OBJECT_TYPE__DESCRIPTION;

	public static final int OVERRIDE_DESCRIPTOR_TYPE__LABEL = SQL_OBJECT_TYPE__LABEL;

	public static final int OVERRIDE_DESCRIPTOR_TYPE__NAME = SQL_OBJECT_TYPE__NAME;

	/**
	 * Own features are offset from the SQL object type count, so this one is 3 + 0 = 3. Adding a
	 * feature to the SQL object type shifts every ID below automatically.
	 */
	public static final int OVERRIDE_DESCRIPTOR_TYPE__DELEGATE_CLASS_NAME = SQL_OBJECT_TYPE_FEATURE_COUNT + 0;

	public static final int OVERRIDE_DESCRIPTOR_TYPE__ENABLED = SQL_OBJECT_TYPE_FEATURE_COUNT + 1;

	public static final int OVERRIDE_DESCRIPTOR_TYPE__ID = SQL_OBJECT_TYPE_FEATURE_COUNT + 2;

	public static final int OVERRIDE_DESCRIPTOR_TYPE__USE_DELEGATE_VALIDATON = SQL_OBJECT_TYPE_FEATURE_COUNT + 3;

	public static final int OVERRIDE_DESCRIPTOR_TYPE__UUID = SQL_OBJECT_TYPE_FEATURE_COUNT + 4;

	public static final int OVERRIDE_DESCRIPTOR_TYPE__VISIBLE = SQL_OBJECT_TYPE_FEATURE_COUNT + 5;

	/**
	 * Three shared features plus six own features give 3 + 6 = 9.
	 */
	public static final int OVERRIDE_DESCRIPTOR_TYPE_FEATURE_COUNT = SQL_OBJECT_TYPE_FEATURE_COUNT + 6;

	/**
	 * Classifier ID 10. All nine descriptor IDs are aliased here, so the attribute type keeps the
	 * descriptor's layout at 0 to 8.
	 */
	public static final int OVERRIDE_ATTRIBUTE_TYPE = 10;
	
	public static final int OVERRIDE_ATTRIBUTE_TYPE__DESCRIPTION = OVERRIDE_DESCRIPTOR_TYPE__DESCRIPTION;

	public static final int OVERRIDE_ATTRIBUTE_TYPE__LABEL = OVERRIDE_DESCRIPTOR_TYPE__LABEL;

	public static final int OVERRIDE_ATTRIBUTE_TYPE__NAME = OVERRIDE_DESCRIPTOR_TYPE__NAME;

	public static final int OVERRIDE_ATTRIBUTE_TYPE__DELEGATE_CLASS_NAME = OVERRIDE_DESCRIPTOR_TYPE__DELEGATE_CLASS_NAME;

	public static final int OVERRIDE_ATTRIBUTE_TYPE__ENABLED = OVERRIDE_DESCRIPTOR_TYPE__ENABLED;

	public static final int OVERRIDE_ATTRIBUTE_TYPE__ID = OVERRIDE_DESCRIPTOR_TYPE__ID;

	public static final int OVERRIDE_ATTRIBUTE_TYPE__USE_DELEGATE_VALIDATON = OVERRIDE_DESCRIPTOR_TYPE__USE_DELEGATE_VALIDATON;

	public static final int OVERRIDE_ATTRIBUTE_TYPE__UUID = OVERRIDE_DESCRIPTOR_TYPE__UUID;

	public static final int OVERRIDE_ATTRIBUTE_TYPE__VISIBLE = OVERRIDE_DESCRIPTOR_TYPE__VISIBLE;

	/**
	 * Worked out as the descriptor count 9 plus 0, which gives 9, the first slot this class adds.
	 */
	public static final int OVERRIDE_ATTRIBUTE_TYPE__EXTENDED_DESCRIPTION = OVERRIDE_DESCRIPTOR_TYPE_FEATURE_COUNT + 0;

	public static final int OVERRIDE_ATTRIBUTE_TYPE__MAX_LENGTH = OVERRIDE_DESCRIPTOR_TYPE_FEATURE_COUNT + 1;

	public static final int OVERRIDE_ATTRIBUTE_TYPE__MAX_VALUE = OVERRIDE_DESCRIPTOR_TYPE_FEATURE_COUNT + 2;

	public static final int OVERRIDE_ATTRIBUTE_TYPE__MIN_LENGTH = OVERRIDE_DESCRIPTOR_TYPE_FEATURE_COUNT + 3;

	public static final int OVERRIDE_ATTRIBUTE_TYPE__MIN_VALUE = OVERRIDE_DESCRIPTOR_TYPE_FEATURE_COUNT + 4;

	public static final int OVERRIDE_ATTRIBUTE_TYPE__PATH = OVERRIDE_DESCRIPTOR_TYPE_FEATURE_COUNT + 5;

	public static final int OVERRIDE_ATTRIBUTE_TYPE__READ_ONLY = OVERRIDE_DESCRIPTOR_TYPE_FEATURE_COUNT + 6;

	public static final int OVERRIDE_ATTRIBUTE_TYPE__REGEX_PATTERN = OVERRIDE_DESCRIPTOR_TYPE_FEATURE_COUNT + 7;

	public static final int OVERRIDE_ATTRIBUTE_TYPE__RENDERING_HINT = OVERRIDE_DESCRIPTOR_TYPE_FEATURE_COUNT + 8;

	public static final int OVERRIDE_ATTRIBUTE_TYPE__TYPE = OVERRIDE_DESCRIPTOR_TYPE_FEATURE_COUNT + 9;

	/**
	 * Nine descriptor features plus ten own features (9 to 18) give 9 + 10 = 19.
	 */
	public static final int OVERRIDE_ATTRIBUTE_TYPE_FEATURE_COUNT = OVERRIDE_DESCRIPTOR_TYPE_FEATURE_COUNT + 10;

	/**
	 * Classifier ID 12. Like the attribute type, it aliases the nine descriptor IDs and then
	 * appends its own features.
	 */
	public static final int OVERRIDE_GROUP_TYPE = 12;
	
	public static final int OVERRIDE_GROUP_TYPE__DESCRIPTION = OVERRIDE_DESCRIPTOR_TYPE__DESCRIPTION;

	public static final int OVERRIDE_GROUP_TYPE__LABEL = OVERRIDE_DESCRIPTOR_TYPE__LABEL;

	public static final int OVERRIDE_GROUP_TYPE__NAME = OVERRIDE_DESCRIPTOR_TYPE__NAME;

	public static final int OVERRIDE_GROUP_TYPE__DELEGATE_CLASS_NAME = OVERRIDE_DESCRIPTOR_TYPE__DELEGATE_CLASS_NAME;

	public static final int OVERRIDE_GROUP_TYPE__ENABLED = OVERRIDE_DESCRIPTOR_TYPE__ENABLED;

	public static final int OVERRIDE_GROUP_TYPE__ID = OVERRIDE_DESCRIPTOR_TYPE__ID;

	public static final int OVERRIDE_GROUP_TYPE__USE_DELEGATE_VALIDATON = OVERRIDE_DESCRIPTOR_TYPE__USE_DELEGATE_VALIDATON;

	public static final int OVERRIDE_GROUP_TYPE__UUID = OVERRIDE_DESCRIPTOR_TYPE__UUID;

	public static final int OVERRIDE_GROUP_TYPE__VISIBLE = OVERRIDE_DESCRIPTOR_TYPE__VISIBLE;

	/**
	 * Computed as 9 + 0 = 9. OVERRIDE_GROUP and OVERRIDE_ATTRIBUTE, at 10 and 11, are EReferences,
	 * while GROUP and CHOICE are EAttributes.
	 */
	public static final int OVERRIDE_GROUP_TYPE__GROUP = OVERRIDE_DESCRIPTOR_TYPE_FEATURE_COUNT + 0;

	public static final int OVERRIDE_GROUP_TYPE__OVERRIDE_GROUP = OVERRIDE_DESCRIPTOR_TYPE_FEATURE_COUNT + 1;

	public static final int OVERRIDE_GROUP_TYPE__OVERRIDE_ATTRIBUTE = OVERRIDE_DESCRIPTOR_TYPE_FEATURE_COUNT + 2;

	public static final int OVERRIDE_GROUP_TYPE__CHOICE = OVERRIDE_DESCRIPTOR_TYPE_FEATURE_COUNT + 3;

	/**
	 * Nine descriptor features plus four own features give 13.
	 */
	public static final int OVERRIDE_GROUP_TYPE_FEATURE_COUNT = OVERRIDE_DESCRIPTOR_TYPE_FEATURE_COUNT + 4;

	/**
	 * Classifier ID 13. It has the ten shared slots and then GROUP, ENTITIES and DATA_STORE_ID at
	 * 10 to 12, so its count is 13.
	 */
	public static final int SCHEMA_ENTITY = 13;
	
	public static final int SCHEMA_ENTITY__EANNOTATIONS = 0;

	public static final int SCHEMA_ENTITY__CREATE_TIME = 1;

	public static final int SCHEMA_ENTITY__CREATE_USER = 2;

	public static final int SCHEMA_ENTITY__DESCRIPTION = 3;

	public static final int SCHEMA_ENTITY__ID = 4;

	public static final int SCHEMA_ENTITY__NAME = 5;

	public static final int SCHEMA_ENTITY__OBJECT_STATE = 6;

	public static final int SCHEMA_ENTITY__UPDATE_TIME = 7;

	public static final int SCHEMA_ENTITY__UPDATE_USER = 8;

	public static final int SCHEMA_ENTITY__VERSION = 9;

	public static final int SCHEMA_ENTITY__GROUP = 10;

	public static final int SCHEMA_ENTITY__ENTITIES = 11;

	public static final int SCHEMA_ENTITY__DATA_STORE_ID = 12;

	public static final int SCHEMA_ENTITY_FEATURE_COUNT = 13;

	/**
	 * IDs 15 to 20 are the enumerations. They have no structural features, so no per-feature
	 * constants follow.
	 */
	public static final int COMPRESSION_TYPE_TYPE = 15;
	
	public static final int DATA_STORE_TYPE = 16;
	
	public static final int ENTITY_TYPE = 17;
	
	public static final int FOLDER_TYPE = 18;
	
	public static final int OBJECT_STATE_TYPE = 19;
	
	public static final int RENDERING_HINT_TYPE = 20;
	
	/**
	 * IDs 21 to 31 are plain data types, used as attribute value types. Like the enums, they have
	 * no features.
	 */
	public static final int COMPRESSION_TYPE_TYPE_OBJECT = 21;
	
	public static final int DATA_STORE_TYPE_OBJECT = 22;
	
	public static final int DESCRIPTION_TYPE = 23;
	
	public static final int ENTITY_TYPE_OBJECT = 24;
	
	public static final int FOLDER_TYPE_OBJECT = 25;
	
	public static final int ID_TYPE = 26;
	
	public static final int NAME_TYPE = 27;
	
	public static final int OBJECT_STATE_TYPE_OBJECT = 28;
	
	public static final int RENDERING_HINT_TYPE_OBJECT = 29;
	
	public static final int TIME_TYPE = 30;
	
	public static final int USER_TYPE = 31;
	
	/**
	 * Each accessor returns a metadata object owned by the package instance. The returned EClass
	 * or feature can be passed to reflective calls such as eGet and eSet, or compared with an
	 * object's eClass(), in place of the int IDs above.
	 */
	public EClass getAbstractEntity();
	
	/**
	 * Features that point to other model objects are typed EReference, and value-holding features
	 * are typed EAttribute. A caller needs the right type to reach reference-only data such as the
	 * target class.
	 */
	public EReference getAbstractEntity_EAnnotations();
	
	public EAttribute getAbstractEntity_CreateTime();
	
	public EAttribute getAbstractEntity_CreateUser();
	
	public EAttribute getAbstractEntity_Description();
	
	public EAttribute getAbstractEntity_Id();
	
	public EAttribute getAbstractEntity_Name();
	
	public EAttribute getAbstractEntity_ObjectState();
	
	public EAttribute getAbstractEntity_UpdateTime();
	
	public EAttribute getAbstractEntity_UpdateUser();
	
	public EAttribute getAbstractEntity_Version();

	public EClass getAttribute();
	
	public EReference getAttribute_EAnnotations();
	
	public EAttribute getAttribute_Abbreviation();
	
	public EAttribute getAttribute_DataType();
	
	public EAttribute getAttribute_DefaultValue();
	
	public EAttribute getAttribute_Description();
	
	public EAttribute getAttribute_Name();
	
	public EAttribute getAttribute_Required();
	
	/**
	 * Accessors exist only for the features a class declares itself. For example, the data store
	 * common entity exposes only Type here, while its ten shared slots are reached through the
	 * getAbstractEntity_ methods.
	 */
	public EClass getDataStoreCommonEntity();
	
	public EAttribute getDataStoreCommonEntity_Type();
	
	/**
	 * In the data store entity, Type and the ten shared slots are reached through the accessors of
	 * the classes that declare them, not through getDataStoreEntity_ methods.
	 */
	public EClass getDataStoreEntity();
	
	/**
	 * Group is typed EAttribute in every class that has one (data store, entity, file data store,
	 * override group and schema), not EReference.
	 */
	public EAttribute getDataStoreEntity_Group();
	
	public EReference getDataStoreEntity_RegistryProperty();
	
	public EReference getDataStoreEntity_Schemas();
	
	public EAttribute getDataStoreEntity_ConnectionString();
	
	public EAttribute getDataStoreEntity_DatabaseCharset();
	
	public EAttribute getDataStoreEntity_DatabaseName();
	
	public EAttribute getDataStoreEntity_DatabaseVersion();
	
	public EAttribute getDataStoreEntity_DriverClass();
	
	public EAttribute getDataStoreEntity_DriverDefinitionId();
	
	public EAttribute getDataStoreEntity_DriverDefinitionName();
	
	public EAttribute getDataStoreEntity_DriverDefinitionServerName();
	
	public EAttribute getDataStoreEntity_DriverDefinitionType();
	
	public EAttribute getDataStoreEntity_DriverDefinitionVersion();
	
	public EAttribute getDataStoreEntity_DriverJarUuids();
	
	public EAttribute getDataStoreEntity_DriverJars();
	
	public EAttribute getDataStoreEntity_EncryptedPassword();
	
	public EAttribute getDataStoreEntity_FileDataStoreId();
	
	public EAttribute getDataStoreEntity_IsDirectory();
	
	public EAttribute getDataStoreEntity_ProfileProviderId();
	
	public EAttribute getDataStoreEntity_Url();
	
	public EAttribute getDataStoreEntity_UserName();
	
	public EAttribute getDataStoreEntity_Vendor();
	
	/**
	 * Covers document root features 0 to 5. Mixed is the only one typed EAttribute, and the other
	 * five are EReferences.
	 */
	public EClass getDocumentRoot();
	
	public EAttribute getDocumentRoot_Mixed();
	
	public EReference getDocumentRoot_XMLNSPrefixMap();
	
	public EReference getDocumentRoot_XSISchemaLocation();
	
	public EReference getDocumentRoot_DataStore();
	
	public EReference getDocumentRoot_FileDataStore();
	
	public EReference getDocumentRoot_Folder();

	public EClass getEAnnotation();
	
	/**
	 * Details is an EReference while Source is an EAttribute, matching the two feature IDs
	 * declared for this class.
	 */
	public EReference  getEAnnotation_Details();
	
	public EAttribute getEAnnotation_Source();

	public EClass getEntity();
	
	public EAttribute getEntity_Group();
	
	public EReference getEntity_Attributes();
	
	public EAttribute getEntity_Abbreviation();
	
	public EAttribute getEntity_EntityType();
	
	public EAttribute getEntity_SchemaId();
	
	public EAttribute getEntity_VendorName();

	/**
	 * Covers only file data store features 11 to 20, with EntityCompression, DataStores and
	 * Extension typed as EReferences.
	 */
	public EClass getFileDataStoreEntity();
	
	public EAttribute getFileDataStoreEntity_Group();
	
	public EReference getFileDataStoreEntity_EntityCompression();
	
	public EReference getFileDataStoreEntity_DataStores();
	
	public EReference getFileDataStoreEntity_Extension();
	
	public EAttribute getFileDataStoreEntity_CompressFile();
	
	public EAttribute getFileDataStoreEntity_CompressionType();
	
	public EAttribute getFileDataStoreEntity_DefaultThresholdValue();
	
	public EAttribute getFileDataStoreEntity_EnableActiveCompression();
	
	public EAttribute getFileDataStoreEntity_Path();
	
	public EAttribute getFileDataStoreEntity_Server();

	public EClass getFolderEntity();
	
	public EAttribute getFolderEntity_FolderType();
	
	public EAttribute getFolderEntity_ParentId();

	/**
	 * Both map type features are attributes and are reached here by their own accessors, since
	 * this class shares no layout with any other.
	 */
	public EClass getMapType();
	
	public EAttribute getMapType_Key();
	
	public EAttribute getMapType_Value();

	/**
	 * Lists only the ten features this class adds (IDs 9 to 18). Description, Label, Name and the
	 * six descriptor features come from getSQLObjectType_ and getOverrideDescriptorType_
	 * accessors.
	 */
	public EClass getOverrideAttributeType();
	
	public EAttribute getOverrideAttributeType_ExtendedDescription();
	
	public EAttribute getOverrideAttributeType_MaxLength();
	
	public EAttribute getOverrideAttributeType_MaxValue();
	
	public EAttribute getOverrideAttributeType_MinLength();
	
	public EAttribute getOverrideAttributeType_MinValue();
	
	public EAttribute getOverrideAttributeType_Path();
	
	public EAttribute getOverrideAttributeType_ReadOnly();
	
	public EAttribute getOverrideAttributeType_RegexPattern();
	
	public EAttribute getOverrideAttributeType_RenderingHint();
	
	public EAttribute getOverrideAttributeType_Type();
	
	/**
	 * The six descriptor accessors cover IDs 3 to 8. Both the attribute type and the group type
	 * reuse those same features.
	 */
	public EClass getOverrideDescriptorType();
	
	public EAttribute getOverrideDescriptorType_DelegateClassName();
	
	public EAttribute getOverrideDescriptorType_Enabled();
	
	public EAttribute getOverrideDescriptorType_Id();
	
	public EAttribute getOverrideDescriptorType_UseDelegateValidaton();
	
	public EAttribute getOverrideDescriptorType_Uuid();
	
	public EAttribute getOverrideDescriptorType_Visible();
	
	/**
	 * OverrideGroup and OverrideAttribute are typed EReference, while Group and Choice are
	 * attributes, matching IDs 10, 11, 9 and 12.
	 */
	public EClass getOverrideGroupType();
	
	public EAttribute getOverrideGroupType_Group();
	
	public EReference getOverrideGroupType_OverrideGroup();
	
	public EReference getOverrideGroupType_OverrideAttribute();
	
	public EAttribute getOverrideGroupType_Choice();
	
	public EClass getSchemaEntity();
	
	public EAttribute getSchemaEntity_Group();
	
	public EReference getSchemaEntity_Entities();
	
	public EAttribute getSchemaEntity_DataStoreId();

	/**
	 * The three features returned by these accessors are the ones whose IDs every override class
	 * aliases at 0 to 2.
	 */
	public EClass getSQLObjectType();
	
	public EAttribute getSQLObjectType_Description();
	
	public EAttribute getSQLObjectType_Label();
	
	public EAttribute getSQLObjectType_Name();
	
	/**
	 * The enum accessors return EEnum, which gives access to the literal values of classifiers 15
	 * to 20.
	 */
	public EEnum getCompressionTypeType();
	
	public EEnum getDataStoreType();
	
	public EEnum getEntityType();
	
	public EEnum getFolderType();
	
	public EEnum getObjectStateType();
	
	public EEnum getRenderingHintType();
	
	/**
	 * The data type accessors return EDataType for classifiers 21 to 31. EMF uses these to convert
	 * attribute values to and from strings when a model is saved or loaded.
	 */
	public EDataType getCompressionTypeTypeObject();
	
	public EDataType getDataStoreTypeObject();
	
	public EDataType getDescriptionType();
	
	public EDataType getEntityTypeObject();
	
	public EDataType getFolderTypeObject();
	
	public EDataType getIdType();
	
	public EDataType getNameType();
	
	public EDataType getObjectStateTypeObject();
	
	public EDataType getRenderingHintTypeObject();
	
	public EDataType getTimeType();
	
	public EDataType getUserType();

	/**
	 * Returns the factory paired with this package, through which model objects of the classes
	 * above are created.
	 */
	public ExportimportFactory getExportimportFactory();

	/**
	 * Gives direct constants for the metadata objects, each filled by calling the matching
	 * accessor on eINSTANCE when Literals is first initialized. Reading any entry therefore loads
	 * the package first, and each entry holds the object its accessor returns.
	 */
	public static interface Literals {

		/**
		 * Entries appear in the same order as the accessors. Order carries no meaning here,
		 * because each entry calls its own accessor instead of using a position.
		 */
		public static final EClass ABSTRACT_ENTITY = eINSTANCE.getAbstractEntity();
		
		public static final EReference ABSTRACT_ENTITY__EANNOTATIONS = eINSTANCE.getAbstractEntity_EAnnotations();
		
		public static final EAttribute ABSTRACT_ENTITY__CREATE_TIME = eINSTANCE.getAbstractEntity_CreateTime();
		
		public static final EAttribute ABSTRACT_ENTITY__CREATE_USER = eINSTANCE.getAbstractEntity_CreateUser();
		
		public static final EAttribute ABSTRACT_ENTITY__DESCRIPTION = eINSTANCE.getAbstractEntity_Description();
		
		public static final EAttribute ABSTRACT_ENTITY__ID = eINSTANCE.getAbstractEntity_Id();
		
		public static final EAttribute ABSTRACT_ENTITY__NAME = eINSTANCE.getAbstractEntity_Name();
		
		public static final EAttribute ABSTRACT_ENTITY__OBJECT_STATE = eINSTANCE.getAbstractEntity_ObjectState();
		
		public static final EAttribute ABSTRACT_ENTITY__UPDATE_TIME = eINSTANCE.getAbstractEntity_UpdateTime();
		
		public static final EAttribute ABSTRACT_ENTITY__UPDATE_USER = eINSTANCE.getAbstractEntity_UpdateUser();
		
		public static final EAttribute ABSTRACT_ENTITY__VERSION = eINSTANCE.getAbstractEntity_Version();
		
		public static final EClass ATTRIBUTE = eINSTANCE.getAttribute();
		
		public static final EReference ATTRIBUTE__EANNOTATIONS = eINSTANCE.getAttribute_EAnnotations();
		
		public static final EAttribute ATTRIBUTE__ABBREVIATION = eINSTANCE.getAttribute_Abbreviation();
		
		public static final EAttribute ATTRIBUTE__DATA_TYPE = eINSTANCE.getAttribute_DataType();
		
		public static final EAttribute ATTRIBUTE__DEFAULT_VALUE = eINSTANCE.getAttribute_DefaultValue();
		
		public static final EAttribute ATTRIBUTE__DESCRIPTION = eINSTANCE.getAttribute_Description();
		
		public static final EAttribute ATTRIBUTE__NAME = eINSTANCE.getAttribute_Name();
		
		public static final EAttribute ATTRIBUTE__REQUIRED = eINSTANCE.getAttribute_Required();
		
		public static final EClass DATA_STORE_COMMON_ENTITY = eINSTANCE.getDataStoreCommonEntity();
		
		/**
		 * Like the accessors, Literals holds entries only for features a class declares itself.
		 * The data store common entity's shared slots are found under ABSTRACT_ENTITY__ entries.
		 */
		public static final EAttribute DATA_STORE_COMMON_ENTITY__TYPE = eINSTANCE.getDataStoreCommonEntity_Type();
		
		public static final EClass DATA_STORE_ENTITY = eINSTANCE.getDataStoreEntity();
		
		public static final EAttribute DATA_STORE_ENTITY__GROUP = eINSTANCE.getDataStoreEntity_Group();
		
		public static final EReference DATA_STORE_ENTITY__REGISTRY_PROPERTY = eINSTANCE.getDataStoreEntity_RegistryProperty();
		
		public static final EReference DATA_STORE_ENTITY__SCHEMAS = eINSTANCE.getDataStoreEntity_Schemas();
		
		public static final EAttribute DATA_STORE_ENTITY__CONNECTION_STRING = eINSTANCE.getDataStoreEntity_ConnectionString();
		
		public static final EAttribute DATA_STORE_ENTITY__DATABASE_CHARSET = eINSTANCE.getDataStoreEntity_DatabaseCharset();
		
		public static final EAttribute DATA_STORE_ENTITY__DATABASE_NAME = eINSTANCE.getDataStoreEntity_DatabaseName();
		
		public static final EAttribute DATA_STORE_ENTITY__DATABASE_VERSION = eINSTANCE.getDataStoreEntity_DatabaseVersion();
		
		public static final EAttribute DATA_STORE_ENTITY__DRIVER_CLASS = eINSTANCE.getDataStoreEntity_DriverClass();
		
		public static final EAttribute DATA_STORE_ENTITY__DRIVER_DEFINITION_ID = eINSTANCE.getDataStoreEntity_DriverDefinitionId();
		
		public static final EAttribute DATA_STORE_ENTITY__DRIVER_DEFINITION_NAME = eINSTANCE.getDataStoreEntity_DriverDefinitionName();
		
		public static final EAttribute DATA_STORE_ENTITY__DRIVER_DEFINITION_SERVER_NAME = eINSTANCE.getDataStoreEntity_DriverDefinitionServerName();
		
		public static final EAttribute DATA_STORE_ENTITY__DRIVER_DEFINITION_TYPE = eINSTANCE.getDataStoreEntity_DriverDefinitionType();
		
		public static final EAttribute DATA_STORE_ENTITY__DRIVER_DEFINITION_VERSION = eINSTANCE.getDataStoreEntity_DriverDefinitionVersion();
		
		public static final EAttribute DATA_STORE_ENTITY__DRIVER_JAR_UUIDS = eINSTANCE.getDataStoreEntity_DriverJarUuids();
		
		public static final EAttribute DATA_STORE_ENTITY__DRIVER_JARS = eINSTANCE.getDataStoreEntity_DriverJars();
		
		public static final EAttribute DATA_STORE_ENTITY__ENCRYPTED_PASSWORD = eINSTANCE.getDataStoreEntity_EncryptedPassword();
		
		public static final EAttribute DATA_STORE_ENTITY__FILE_DATA_STORE_ID = eINSTANCE.getDataStoreEntity_FileDataStoreId();
		
		public static final EAttribute DATA_STORE_ENTITY__IS_DIRECTORY = eINSTANCE.getDataStoreEntity_IsDirectory();
		
		public static final EAttribute DATA_STORE_ENTITY__PROFILE_PROVIDER_ID = eINSTANCE.getDataStoreEntity_ProfileProviderId();
		
		public static final EAttribute DATA_STORE_ENTITY__URL = eINSTANCE.getDataStoreEntity_Url();
		
		public static final EAttribute DATA_STORE_ENTITY__USER_NAME = eINSTANCE.getDataStoreEntity_UserName();
		
		public static final EAttribute DATA_STORE_ENTITY__VENDOR = eINSTANCE.getDataStoreEntity_Vendor();
		
		/**
		 * The document root entries let XML loading and saving code refer to the top-level data
		 * store, file data store and folder features without calling the accessors.
		 */
		public static final EClass DOCUMENT_ROOT = eINSTANCE.getDocumentRoot();
		
		public static final EAttribute DOCUMENT_ROOT__MIXED = eINSTANCE.getDocumentRoot_Mixed();
		
		public static final EReference DOCUMENT_ROOT__XMLNS_PREFIX_MAP = eINSTANCE.getDocumentRoot_XMLNSPrefixMap();
		
		public static final EReference DOCUMENT_ROOT__XSI_SCHEMA_LOCATION = eINSTANCE.getDocumentRoot_XSISchemaLocation();
		
		public static final EReference DOCUMENT_ROOT__DATA_STORE = eINSTANCE.getDocumentRoot_DataStore();
		
		public static final EReference DOCUMENT_ROOT__FILE_DATA_STORE = eINSTANCE.getDocumentRoot_FileDataStore();
		
		public static final EReference DOCUMENT_ROOT__FOLDER = eINSTANCE.getDocumentRoot_Folder();
		
		public static final EClass EANNOTATION = eINSTANCE.getEAnnotation();
		
		public static final EReference EANNOTATION__DETAILS = eINSTANCE.getEAnnotation_Details();
		
		public static final EAttribute EANNOTATION__SOURCE = eINSTANCE.getEAnnotation_Source();
		
		public static final EClass ENTITY = eINSTANCE.getEntity();
		
		public static final EAttribute ENTITY__GROUP = eINSTANCE.getEntity_Group();
		
		public static final EReference ENTITY__ATTRIBUTES = eINSTANCE.getEntity_Attributes();
		
		public static final EAttribute ENTITY__ABBREVIATION = eINSTANCE.getEntity_Abbreviation();
		
		public static final EAttribute ENTITY__ENTITY_TYPE = eINSTANCE.getEntity_EntityType();
		
		public static final EAttribute ENTITY__SCHEMA_ID = eINSTANCE.getEntity_SchemaId();
		
		public static final EAttribute ENTITY__VENDOR_NAME = eINSTANCE.getEntity_VendorName();
		
		public static final EClass FILE_DATA_STORE_ENTITY = eINSTANCE.getFileDataStoreEntity();
		
		public static final EAttribute FILE_DATA_STORE_ENTITY__GROUP = eINSTANCE.getFileDataStoreEntity_Group();
		
		public static final EReference FILE_DATA_STORE_ENTITY__ENTITY_COMPRESSION = eINSTANCE.getFileDataStoreEntity_EntityCompression();
		
		public static final EReference FILE_DATA_STORE_ENTITY__DATA_STORES = eINSTANCE.getFileDataStoreEntity_DataStores();
		
		public static final EReference FILE_DATA_STORE_ENTITY__EXTENSION = eINSTANCE.getFileDataStoreEntity_Extension();
		
		public static final EAttribute FILE_DATA_STORE_ENTITY__COMPRESS_FILE = eINSTANCE.getFileDataStoreEntity_CompressFile();
		
		public static final EAttribute FILE_DATA_STORE_ENTITY__COMPRESSION_TYPE = eINSTANCE.getFileDataStoreEntity_CompressionType();
		
		public static final EAttribute FILE_DATA_STORE_ENTITY__DEFAULT_THRESHOLD_VALUE = eINSTANCE.getFileDataStoreEntity_DefaultThresholdValue();
		
		public static final EAttribute FILE_DATA_STORE_ENTITY__ENABLE_ACTIVE_COMPRESSION = eINSTANCE.getFileDataStoreEntity_EnableActiveCompression();
		
		public static final EAttribute FILE_DATA_STORE_ENTITY__PATH = eINSTANCE.getFileDataStoreEntity_Path();
		
		public static final EAttribute FILE_DATA_STORE_ENTITY__SERVER = eINSTANCE.getFileDataStoreEntity_Server();
		
		public static final EClass FOLDER_ENTITY = eINSTANCE.getFolderEntity();
		
		public static final EAttribute FOLDER_ENTITY__FOLDER_TYPE = eINSTANCE.getFolderEntity_FolderType();
		
		public static final EAttribute FOLDER_ENTITY__PARENT_ID = eINSTANCE.getFolderEntity_ParentId();
		
		public static final EClass MAP_TYPE = eINSTANCE.getMapType();
		
		public static final EAttribute MAP_TYPE__KEY = eINSTANCE.getMapType_Key();
		
		public static final EAttribute MAP_TYPE__VALUE = eINSTANCE.getMapType_Value();
		
		/**
		 * Listed before the descriptor entries even though the attribute type's IDs derive from
		 * the descriptor's. Each entry calls an accessor on an already-built package, so this
		 * order has no effect.
		 */
		public static final EClass OVERRIDE_ATTRIBUTE_TYPE = eINSTANCE.getOverrideAttributeType();
		
		public static final EAttribute OVERRIDE_ATTRIBUTE_TYPE__EXTENDED_DESCRIPTION = eINSTANCE.getOverrideAttributeType_ExtendedDescription();
		
		public static final EAttribute OVERRIDE_ATTRIBUTE_TYPE__MAX_LENGTH = eINSTANCE.getOverrideAttributeType_MaxLength();
		
		public static final EAttribute OVERRIDE_ATTRIBUTE_TYPE__MAX_VALUE = eINSTANCE.getOverrideAttributeType_MaxValue();
		
		public static final EAttribute OVERRIDE_ATTRIBUTE_TYPE__MIN_LENGTH = eINSTANCE.getOverrideAttributeType_MinLength();
		
		public static final EAttribute OVERRIDE_ATTRIBUTE_TYPE__MIN_VALUE = eINSTANCE.getOverrideAttributeType_MinValue();
		
		public static final EAttribute OVERRIDE_ATTRIBUTE_TYPE__PATH = eINSTANCE.getOverrideAttributeType_Path();
		
		public static final EAttribute OVERRIDE_ATTRIBUTE_TYPE__READ_ONLY = eINSTANCE.getOverrideAttributeType_ReadOnly();
		
		public static final EAttribute OVERRIDE_ATTRIBUTE_TYPE__REGEX_PATTERN = eINSTANCE.getOverrideAttributeType_RegexPattern();
		
		public static final EAttribute OVERRIDE_ATTRIBUTE_TYPE__RENDERING_HINT = eINSTANCE.getOverrideAttributeType_RenderingHint();
		
		public static final EAttribute OVERRIDE_ATTRIBUTE_TYPE__TYPE = eINSTANCE.getOverrideAttributeType_Type();
		
		public static final EClass OVERRIDE_DESCRIPTOR_TYPE = eINSTANCE.getOverrideDescriptorType();
		
		public static final EAttribute OVERRIDE_DESCRIPTOR_TYPE__DELEGATE_CLASS_NAME = eINSTANCE.getOverrideDescriptorType_DelegateClassName();
		
		public static final EAttribute OVERRIDE_DESCRIPTOR_TYPE__ENABLED = eINSTANCE.getOverrideDescriptorType_Enabled();
		
		public static final EAttribute OVERRIDE_DESCRIPTOR_TYPE__ID = eINSTANCE.getOverrideDescriptorType_Id();
		
		public static final EAttribute OVERRIDE_DESCRIPTOR_TYPE__USE_DELEGATE_VALIDATON = eINSTANCE.getOverrideDescriptorType_UseDelegateValidaton();
		
		public static final EAttribute OVERRIDE_DESCRIPTOR_TYPE__UUID = eINSTANCE.getOverrideDescriptorType_Uuid();
		
		public static final EAttribute OVERRIDE_DESCRIPTOR_TYPE__VISIBLE = eINSTANCE.getOverrideDescriptorType_Visible();
		
		/**
		 * The group type entries cover only its four own features. The shared descriptor and SQL
		 * object type features are found under their declaring classes.
		 */
		public static final EClass OVERRIDE_GROUP_TYPE = eINSTANCE.getOverrideGroupType();
		
		public static final EAttribute OVERRIDE_GROUP_TYPE__GROUP = eINSTANCE.getOverrideGroupType_Group();
		
		public static final EReference OVERRIDE_GROUP_TYPE__OVERRIDE_GROUP = eINSTANCE.getOverrideGroupType_OverrideGroup();
		
		public static final EReference OVERRIDE_GROUP_TYPE__OVERRIDE_ATTRIBUTE = eINSTANCE.getOverrideGroupType_OverrideAttribute();
		
		public static final EAttribute OVERRIDE_GROUP_TYPE__CHOICE = eINSTANCE.getOverrideGroupType_Choice();
		
		public static final EClass SCHEMA_ENTITY = eINSTANCE.getSchemaEntity();
		
		public static final EAttribute SCHEMA_ENTITY__GROUP = eINSTANCE.getSchemaEntity_Group();
		
		public static final EReference SCHEMA_ENTITY__ENTITIES = eINSTANCE.getSchemaEntity_Entities();
		
		public static final EAttribute SCHEMA_ENTITY__DATA_STORE_ID = eINSTANCE.getSchemaEntity_DataStoreId();
		
		public static final EClass SQL_OBJECT_TYPE = eINSTANCE.getSQLObjectType();
		
		public static final EAttribute SQL_OBJECT_TYPE__DESCRIPTION = eINSTANCE.getSQLObjectType_Description();
		
		public static final EAttribute SQL_OBJECT_TYPE__LABEL = eINSTANCE.getSQLObjectType_Label();
		
		public static final EAttribute SQL_OBJECT_TYPE__NAME = eINSTANCE.getSQLObjectType_Name();
		
		/**
		 * Enum entries hold the EEnum objects for classifiers 15 to 20.
		 */
		public static final EEnum COMPRESSION_TYPE_TYPE = eINSTANCE.getCompressionTypeType();
		
		public static final EEnum DATA_STORE_TYPE = eINSTANCE.getDataStoreType();
		
		public static final EEnum ENTITY_TYPE = eINSTANCE.getEntityType();
		
		public static final EEnum FOLDER_TYPE = eINSTANCE.getFolderType();
		
		public static final EEnum OBJECT_STATE_TYPE = eINSTANCE.getObjectStateType();
		
		public static final EEnum RENDERING_HINT_TYPE = eINSTANCE.getRenderingHintType();
		
		/**
		 * Data type entries hold the EDataType objects for classifiers 21 to 31, in the same order
		 * as their IDs.
		 */
		public static final EDataType COMPRESSION_TYPE_TYPE_OBJECT = eINSTANCE.getCompressionTypeTypeObject();
		
		public static final EDataType DATA_STORE_TYPE_OBJECT = eINSTANCE.getDataStoreTypeObject();
		
		public static final EDataType DESCRIPTION_TYPE = eINSTANCE.getDescriptionType();
		
		public static final EDataType ENTITY_TYPE_OBJECT = eINSTANCE.getEntityTypeObject();
		
		public static final EDataType FOLDER_TYPE_OBJECT = eINSTANCE.getFolderTypeObject();
		
		public static final EDataType ID_TYPE = eINSTANCE.getIdType();
		
		public static final EDataType NAME_TYPE = eINSTANCE.getNameType();
		
		public static final EDataType OBJECT_STATE_TYPE_OBJECT = eINSTANCE.getObjectStateTypeObject();
		
		public static final EDataType RENDERING_HINT_TYPE_OBJECT = eINSTANCE.getRenderingHintTypeObject();
		
		public static final EDataType TIME_TYPE = eINSTANCE.getTimeType();
		
		/**
		 * Last entry in Literals, for classifier 31, the highest ID declared in the package.
		 */
		public static final EDataType USER_TYPE = eINSTANCE.getUserType();
		
	}

}
