package com.ibm.nex.model.mds;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * <!-- begin-user-doc -->
 * The <b>Package</b> for the model. It contains accessors for the meta objects to represent
 * each class, each feature of each class, each enum, and each data type.
 * The integer IDs follow the order of the create calls in the package implementation.
 * <!-- end-user-doc -->
 * @see com.ibm.nex.model.mds.MdsFactory
 * @model kind="package"
 * @generated
 */
public interface MdsPackage extends EPackage {
	String eNAME = "mds";
	String eNS_URI = "http://www.ibm.com/nex/ecore/2.2.1/mds";
	String eNS_PREFIX = "mds";
	MdsPackage eINSTANCE = com.ibm.nex.model.mds.impl.MdsPackageImpl.init();
	/**
	 * The meta object id for the '{@link com.ibm.nex.model.mds.MdsObject <em>Mds Object</em>}' class.
	 */
	int MDS_OBJECT = 0;
	int MDS_OBJECT__EANNOTATIONS = 0;
	int MDS_OBJECT__NAME = 1;
	int MDS_OBJECT_FEATURE_COUNT = 2;
	/**
	 * The meta object id for the '{@link com.ibm.nex.model.mds.MdsInstance <em>Mds Instance</em>}' class.
	 */
	int MDS_INSTANCE = 1;
	int MDS_INSTANCE__EANNOTATIONS = 0;
	int MDS_INSTANCE__NAME = 1;
	int MDS_INSTANCE__SCHEMAS = 2;
	int MDS_INSTANCE__CONTAINERS = 3;
	int MDS_INSTANCE__SOA_SERVICES = 4;
	int MDS_INSTANCE__SOA_CONTAINER = 5;
	int MDS_INSTANCE__OWNER = 6;
	int MDS_INSTANCE__LOCATION = 7;
	int MDS_INSTANCE__MDS_TYPE = 8;
	int MDS_INSTANCE__MDS_FORMAT = 9;
	int MDS_INSTANCE__MDS_DIR = 10;
	int MDS_INSTANCE__ENCRYPT = 11;
	int MDS_INSTANCE__ENCRYPT_PWD = 12;
	int MDS_INSTANCE__NEXT_ASD_UDI = 13;
	int MDS_INSTANCE__NEXT_LCD_UDI = 14;
	int MDS_INSTANCE_FEATURE_COUNT = 15;
	/**
	 * The meta object id for the '{@link com.ibm.nex.model.mds.MdsSchema <em>Mds Schema</em>}' class.
	 */
	int MDS_SCHEMA = 2;
	int MDS_SCHEMA__EANNOTATIONS = 0;
	int MDS_SCHEMA__NAME = 1;
	int MDS_SCHEMA__MDS_INSTANCE = 2;
	int MDS_SCHEMA__TABLES = 3;
	int MDS_SCHEMA_FEATURE_COUNT = 4;
	/**
	 * The meta object id for the '{@link com.ibm.nex.model.mds.MdsTable <em>Mds Table</em>}' class.
	 */
	int MDS_TABLE = 3;
	int MDS_TABLE__EANNOTATIONS = 0;
	int MDS_TABLE__NAME = 1;
	int MDS_TABLE__MDS_SCHEMA = 2;
	int MDS_TABLE__COLUMNS = 3;
	int MDS_TABLE__MDS_PKD = 4;
	int MDS_TABLE__MDS_IDX = 5;
	int MDS_TABLE__TABLE_SETS = 6;
	int MDS_TABLE__TBL_VER = 7;
	int MDS_TABLE__MDS_TID = 8;
	int MDS_TABLE__UDI = 9;
	int MDS_TABLE__XDS_DS_ID = 10;
	int MDS_TABLE__XDS_CAT = 11;
	int MDS_TABLE__XDS_TYPE = 12;
	int MDS_TABLE_FEATURE_COUNT = 13;
	/**
	 * The meta object id for the '{@link com.ibm.nex.model.mds.MdsColumn <em>Mds Column</em>}' class.
	 */
	int MDS_COLUMN = 4;
	int MDS_COLUMN__EANNOTATIONS = 0;
	int MDS_COLUMN__NAME = 1;
	int MDS_COLUMN__MDS_TABLE = 2;
	int MDS_COLUMN__SEQ_NO = 3;
	int MDS_COLUMN__TYPE = 4;
	int MDS_COLUMN__LENGTH = 5;
	int MDS_COLUMN__PRECISION = 6;
	int MDS_COLUMN__ORD_NO = 7;
	int MDS_COLUMN__SCALE = 8;
	int MDS_COLUMN__NULLABLE = 9;
	int MDS_COLUMN__LEAD_QUAL = 10;
	int MDS_COLUMN__TRAIL_QUAL = 11;
	int MDS_COLUMN__LEAD_DEC_PREC = 12;
	int MDS_COLUMN__TRAIL_DEC_PREC = 13;
	int MDS_COLUMN__TSTMP_PREC = 14;
	int MDS_COLUMN__INDENTITY = 15;
	int MDS_COLUMN__GENERATED = 16;
	int MDS_COLUMN__FILE_ATTACHMENT = 17;
	int MDS_COLUMN__UDI = 18;
	int MDS_COLUMN__NTV_R_NUM = 19;
	int MDS_COLUMN__ADT_CAT = 20;
	int MDS_COLUMN__ADT_REL = 21;
	int MDS_COLUMN_FEATURE_COUNT = 22;
	/**
	 * The meta object id for the '{@link com.ibm.nex.model.mds.MdsTableKey <em>Mds Table Key</em>}' class.
	 */
	int MDS_TABLE_KEY = 5;
	int MDS_TABLE_KEY__EANNOTATIONS = 0;
	int MDS_TABLE_KEY__NAME = 1;
	int MDS_TABLE_KEY__MDS_TABLE = 2;
	int MDS_TABLE_KEY__PK_COLS = 3;
	int MDS_TABLE_KEY__PHYSICAL = 4;
	int MDS_TABLE_KEY__MDS_AID = 5;
	int MDS_TABLE_KEY__UDI = 6;
	int MDS_TABLE_KEY_FEATURE_COUNT = 7;
	/**
	 * The meta object id for the '{@link com.ibm.nex.model.mds.MdsTableIndex <em>Mds Table Index</em>}' class.
	 */
	int MDS_TABLE_INDEX = 6;
	int MDS_TABLE_INDEX__EANNOTATIONS = 0;
	int MDS_TABLE_INDEX__NAME = 1;
	int MDS_TABLE_INDEX__MDS_TABLE = 2;
	int MDS_TABLE_INDEX__KEY_COLS = 3;
	int MDS_TABLE_INDEX__UNIQUE = 4;
	int MDS_TABLE_INDEX__PHYSICAL = 5;
	int MDS_TABLE_INDEX__MDS_AID = 6;
	int MDS_TABLE_INDEX__UDI = 7;
	int MDS_TABLE_INDEX_FEATURE_COUNT = 8;
	/**
	 * The meta object id for the '{@link com.ibm.nex.model.mds.MdsContainer <em>Mds Container</em>}' class.
	 */
	int MDS_CONTAINER = 7;
	int MDS_CONTAINER__EANNOTATIONS = 0;
	int MDS_CONTAINER__NAME = 1;
	int MDS_CONTAINER__MDS_INSTANCE = 2;
	int MDS_CONTAINER__TABLE_SETS = 3;
	int MDS_CONTAINER__SOA_SERVICES = 4;
	int MDS_CONTAINER__BASE_DIR = 5;
	int MDS_CONTAINER__MDS_IID = 6;
	int MDS_CONTAINER__UDI = 7;
	int MDS_CONTAINER_FEATURE_COUNT = 8;
	/**
	 * The meta object id for the '{@link com.ibm.nex.model.mds.MdsTableSet <em>Mds Table Set</em>}' class.
	 */
	int MDS_TABLE_SET = 8;
	int MDS_TABLE_SET__EANNOTATIONS = 0;
	int MDS_TABLE_SET__NAME = 1;
	int MDS_TABLE_SET__MDS_CONTAINER = 2;
	int MDS_TABLE_SET__MDS_TABLE = 3;
	int MDS_TABLE_SET__REFERENCE_SERVICES = 4;
	int MDS_TABLE_SET__UPDATE_SERVICES = 5;
	int MDS_TABLE_SET__CTS_VER = 6;
	int MDS_TABLE_SET__COMPRESSED = 7;
	int MDS_TABLE_SET__ENCRYPTED = 8;
	int MDS_TABLE_SET__DATA_DIR = 9;
	int MDS_TABLE_SET__INDEX_DIR = 10;
	int MDS_TABLE_SET__LOB_COMPRESSED = 11;
	int MDS_TABLE_SET__LOG = 12;
	int MDS_TABLE_SET__OPTIONS = 13;
	int MDS_TABLE_SET__CHARSET = 14;
	int MDS_TABLE_SET__REUSE = 15;
	int MDS_TABLE_SET__MDS_SID = 16;
	int MDS_TABLE_SET_FEATURE_COUNT = 17;
	/**
	 * The meta object id for the '{@link com.ibm.nex.model.mds.MdsSoaService <em>Mds Soa Service</em>}' class.
	 */
	int MDS_SOA_SERVICE = 9;
	int MDS_SOA_SERVICE__EANNOTATIONS = 0;
	int MDS_SOA_SERVICE__NAME = 1;
	int MDS_SOA_SERVICE__MDS_INSTANCE = 2;
	int MDS_SOA_SERVICE__REFERENCE_TABLE_SETS = 3;
	int MDS_SOA_SERVICE__UPDATE_TABLE_SETS = 4;
	int MDS_SOA_SERVICE__SVC_UDI = 5;
	int MDS_SOA_SERVICE__LCD_UDI = 6;
	int MDS_SOA_SERVICE__POPULATE_CTN = 7;
	int MDS_SOA_SERVICE__SERVICE_CONTAINER = 8;
	int MDS_SOA_SERVICE__LDM_PATH = 9;
	int MDS_SOA_SERVICE__LDM_TSTMP = 10;
	int MDS_SOA_SERVICE__UDI = 11;
	int MDS_SOA_SERVICE_FEATURE_COUNT = 12;
	int MDS_FORMAT = 10;
	int MDS_TYPE = 11;
	EClass getMdsObject();
	EClass getMdsInstance();
	EReference getMdsInstance_Schemas();
	EReference getMdsInstance_Containers();
	EReference getMdsInstance_SoaServices();
	EReference getMdsInstance_SoaContainer();
	EAttribute getMdsInstance_Owner();
	EAttribute getMdsInstance_Location();
	EAttribute getMdsInstance_MdsType();
	EAttribute getMdsInstance_MdsFormat();
	EAttribute getMdsInstance_MdsDir();
	EAttribute getMdsInstance_Encrypt();
	EAttribute getMdsInstance_EncryptPwd();
	EAttribute getMdsInstance_NextAsdUdi();
	EAttribute getMdsInstance_NextLcdUdi();
	EClass getMdsSchema();
	EReference getMdsSchema_MdsInstance();
	EReference getMdsSchema_Tables();
	EClass getMdsTable();
	EReference getMdsTable_MdsSchema();
	EReference getMdsTable_Columns();
	EReference getMdsTable_MdsPkd();
	EReference getMdsTable_MdsIdx();
	EReference getMdsTable_TableSets();
	EAttribute getMdsTable_TblVer();
	EAttribute getMdsTable_MdsTid();
	EAttribute getMdsTable_Udi();
	EAttribute getMdsTable_XdsDsId();
	EAttribute getMdsTable_XdsCat();
	EAttribute getMdsTable_XdsType();
	EClass getMdsColumn();
	EReference getMdsColumn_MdsTable();
	EAttribute getMdsColumn_SeqNo();
	EAttribute getMdsColumn_Type();
	EAttribute getMdsColumn_Length();
	EAttribute getMdsColumn_Precision();
	EAttribute getMdsColumn_OrdNo();
	EAttribute getMdsColumn_Scale();
	EAttribute getMdsColumn_Nullable();
	EAttribute getMdsColumn_LeadQual();
	EAttribute getMdsColumn_TrailQual();
	EAttribute getMdsColumn_LeadDecPrec();
	EAttribute getMdsColumn_TrailDecPrec();
	EAttribute getMdsColumn_TstmpPrec();
	EAttribute getMdsColumn_Indentity();
	EAttribute getMdsColumn_Generated();
	EAttribute getMdsColumn_FileAttachment();
	EAttribute getMdsColumn_Udi();
	EAttribute getMdsColumn_NtvRNum();
	EAttribute getMdsColumn_AdtCat();
	EAttribute getMdsColumn_AdtRel();
	EClass getMdsTableKey();
	EReference getMdsTableKey_MdsTable();
	EReference getMdsTableKey_PkCols();
	EAttribute getMdsTableKey_Physical();
	EAttribute getMdsTableKey_MdsAid();
	EAttribute getMdsTableKey_Udi();
	EClass getMdsTableIndex();
	EReference getMdsTableIndex_MdsTable();
	EReference getMdsTableIndex_KeyCols();
	EAttribute getMdsTableIndex_Unique();
	EAttribute getMdsTableIndex_Physical();
	EAttribute getMdsTableIndex_MdsAid();
	EAttribute getMdsTableIndex_Udi();
	EClass getMdsContainer();
	EReference getMdsContainer_MdsInstance();
	EReference getMdsContainer_TableSets();
	EReference getMdsContainer_SoaServices();
	EAttribute getMdsContainer_BaseDir();
	EAttribute getMdsContainer_MdsIid();
	EAttribute getMdsContainer_Udi();
	EClass getMdsTableSet();
	EReference getMdsTableSet_MdsContainer();
	EReference getMdsTableSet_MdsTable();
	EReference getMdsTableSet_ReferenceServices();
	EReference getMdsTableSet_UpdateServices();
	EAttribute getMdsTableSet_CtsVer();
	EAttribute getMdsTableSet_Compressed();
	EAttribute getMdsTableSet_Encrypted();
	EAttribute getMdsTableSet_DataDir();
	EAttribute getMdsTableSet_IndexDir();
	EAttribute getMdsTableSet_LobCompressed();
	EAttribute getMdsTableSet_Log();
	EAttribute getMdsTableSet_Options();
	EAttribute getMdsTableSet_Charset();
	EAttribute getMdsTableSet_Reuse();
	EAttribute getMdsTableSet_MdsSid();
	EClass getMdsSoaService();
	EReference getMdsSoaService_MdsInstance();
	EReference getMdsSoaService_ReferenceTableSets();
	EReference getMdsSoaService_UpdateTableSets();
	EAttribute getMdsSoaService_SvcUdi();
	EAttribute getMdsSoaService_LcdUdi();
	EAttribute getMdsSoaService_PopulateCtn();
	EReference getMdsSoaService_ServiceContainer();
	EAttribute getMdsSoaService_LdmPath();
	EAttribute getMdsSoaService_LdmTstmp();
	EAttribute getMdsSoaService_Udi();
	EEnum getMdsFormat();
	EEnum getMdsType();
	MdsFactory getMdsFactory();

	/**
	 * Defines literals for the meta objects that represent each class, each feature of each
	 * class, each enum, and each data type.
	 * @generated
	 */
	interface Literals {
		EClass MDS_OBJECT = eINSTANCE.getMdsObject();
		EClass MDS_INSTANCE = eINSTANCE.getMdsInstance();
		EReference MDS_INSTANCE__SCHEMAS = eINSTANCE.getMdsInstance_Schemas();
		EReference MDS_INSTANCE__CONTAINERS = eINSTANCE.getMdsInstance_Containers();
		EReference MDS_INSTANCE__SOA_SERVICES = eINSTANCE.getMdsInstance_SoaServices();
		EReference MDS_INSTANCE__SOA_CONTAINER = eINSTANCE.getMdsInstance_SoaContainer();
		EAttribute MDS_INSTANCE__OWNER = eINSTANCE.getMdsInstance_Owner();
		EAttribute MDS_INSTANCE__LOCATION = eINSTANCE.getMdsInstance_Location();
		EAttribute MDS_INSTANCE__MDS_TYPE = eINSTANCE.getMdsInstance_MdsType();
		EAttribute MDS_INSTANCE__MDS_FORMAT = eINSTANCE.getMdsInstance_MdsFormat();
		EAttribute MDS_INSTANCE__MDS_DIR = eINSTANCE.getMdsInstance_MdsDir();
		EAttribute MDS_INSTANCE__ENCRYPT = eINSTANCE.getMdsInstance_Encrypt();
		EAttribute MDS_INSTANCE__ENCRYPT_PWD = eINSTANCE.getMdsInstance_EncryptPwd();
		EAttribute MDS_INSTANCE__NEXT_ASD_UDI = eINSTANCE.getMdsInstance_NextAsdUdi();
		EAttribute MDS_INSTANCE__NEXT_LCD_UDI = eINSTANCE.getMdsInstance_NextLcdUdi();
		EClass MDS_SCHEMA = eINSTANCE.getMdsSchema();
		EReference MDS_SCHEMA__MDS_INSTANCE = eINSTANCE.getMdsSchema_MdsInstance();
		EReference MDS_SCHEMA__TABLES = eINSTANCE.getMdsSchema_Tables();
		EClass MDS_TABLE = eINSTANCE.getMdsTable();
		EReference MDS_TABLE__MDS_SCHEMA = eINSTANCE.getMdsTable_MdsSchema();
		EReference MDS_TABLE__COLUMNS = eINSTANCE.getMdsTable_Columns();
		EReference MDS_TABLE__MDS_PKD = eINSTANCE.getMdsTable_MdsPkd();
		EReference MDS_TABLE__MDS_IDX = eINSTANCE.getMdsTable_MdsIdx();
		EReference MDS_TABLE__TABLE_SETS = eINSTANCE.getMdsTable_TableSets();
		EAttribute MDS_TABLE__TBL_VER = eINSTANCE.getMdsTable_TblVer();
		EAttribute MDS_TABLE__MDS_TID = eINSTANCE.getMdsTable_MdsTid();
		EAttribute MDS_TABLE__UDI = eINSTANCE.getMdsTable_Udi();
		EAttribute MDS_TABLE__XDS_DS_ID = eINSTANCE.getMdsTable_XdsDsId();
		EAttribute MDS_TABLE__XDS_CAT = eINSTANCE.getMdsTable_XdsCat();
		EAttribute MDS_TABLE__XDS_TYPE = eINSTANCE.getMdsTable_XdsType();
		EClass MDS_COLUMN = eINSTANCE.getMdsColumn();
		EReference MDS_COLUMN__MDS_TABLE = eINSTANCE.getMdsColumn_MdsTable();
		EAttribute MDS_COLUMN__SEQ_NO = eINSTANCE.getMdsColumn_SeqNo();
		EAttribute MDS_COLUMN__TYPE = eINSTANCE.getMdsColumn_Type();
		EAttribute MDS_COLUMN__LENGTH = eINSTANCE.getMdsColumn_Length();
		EAttribute MDS_COLUMN__PRECISION = eINSTANCE.getMdsColumn_Precision();
		EAttribute MDS_COLUMN__ORD_NO = eINSTANCE.getMdsColumn_OrdNo();
		EAttribute MDS_COLUMN__SCALE = eINSTANCE.getMdsColumn_Scale();
		EAttribute MDS_COLUMN__NULLABLE = eINSTANCE.getMdsColumn_Nullable();
		EAttribute MDS_COLUMN__LEAD_QUAL = eINSTANCE.getMdsColumn_LeadQual();
		EAttribute MDS_COLUMN__TRAIL_QUAL = eINSTANCE.getMdsColumn_TrailQual();
		EAttribute MDS_COLUMN__LEAD_DEC_PREC = eINSTANCE.getMdsColumn_LeadDecPrec();
		EAttribute MDS_COLUMN__TRAIL_DEC_PREC = eINSTANCE.getMdsColumn_TrailDecPrec();
		EAttribute MDS_COLUMN__TSTMP_PREC = eINSTANCE.getMdsColumn_TstmpPrec();
		EAttribute MDS_COLUMN__INDENTITY = eINSTANCE.getMdsColumn_Indentity();
		EAttribute MDS_COLUMN__GENERATED = eINSTANCE.getMdsColumn_Generated();
		EAttribute MDS_COLUMN__FILE_ATTACHMENT = eINSTANCE.getMdsColumn_FileAttachment();
		EAttribute MDS_COLUMN__UDI = eINSTANCE.getMdsColumn_Udi();
		EAttribute MDS_COLUMN__NTV_R_NUM = eINSTANCE.getMdsColumn_NtvRNum();
		EAttribute MDS_COLUMN__ADT_CAT = eINSTANCE.getMdsColumn_AdtCat();
		EAttribute MDS_COLUMN__ADT_REL = eINSTANCE.getMdsColumn_AdtRel();
		EClass MDS_TABLE_KEY = eINSTANCE.getMdsTableKey();
		EReference MDS_TABLE_KEY__MDS_TABLE = eINSTANCE.getMdsTableKey_MdsTable();
		EReference MDS_TABLE_KEY__PK_COLS = eINSTANCE.getMdsTableKey_PkCols();
		EAttribute MDS_TABLE_KEY__PHYSICAL = eINSTANCE.getMdsTableKey_Physical();
		EAttribute MDS_TABLE_KEY__MDS_AID = eINSTANCE.getMdsTableKey_MdsAid();
		EAttribute MDS_TABLE_KEY__UDI = eINSTANCE.getMdsTableKey_Udi();
		EClass MDS_TABLE_INDEX = eINSTANCE.getMdsTableIndex();
		EReference MDS_TABLE_INDEX__MDS_TABLE = eINSTANCE.getMdsTableIndex_MdsTable();
		EReference MDS_TABLE_INDEX__KEY_COLS = eINSTANCE.getMdsTableIndex_KeyCols();
		EAttribute MDS_TABLE_INDEX__UNIQUE = eINSTANCE.getMdsTableIndex_Unique();
		EAttribute MDS_TABLE_INDEX__PHYSICAL = eINSTANCE.getMdsTableIndex_Physical();
		EAttribute MDS_TABLE_INDEX__MDS_AID = eINSTANCE.getMdsTableIndex_MdsAid();
		EAttribute MDS_TABLE_INDEX__UDI = eINSTANCE.getMdsTableIndex_Udi();
		EClass MDS_CONTAINER = eINSTANCE.getMdsContainer();
		EReference MDS_CONTAINER__MDS_INSTANCE = eINSTANCE.getMdsContainer_MdsInstance();
		EReference MDS_CONTAINER__TABLE_SETS = eINSTANCE.getMdsContainer_TableSets();
		EReference MDS_CONTAINER__SOA_SERVICES = eINSTANCE.getMdsContainer_SoaServices();
		EAttribute MDS_CONTAINER__BASE_DIR = eINSTANCE.getMdsContainer_BaseDir();
		EAttribute MDS_CONTAINER__MDS_IID = eINSTANCE.getMdsContainer_MdsIid();
		EAttribute MDS_CONTAINER__UDI = eINSTANCE.getMdsContainer_Udi();
		EClass MDS_TABLE_SET = eINSTANCE.getMdsTableSet();
		EReference MDS_TABLE_SET__MDS_CONTAINER = eINSTANCE.getMdsTableSet_MdsContainer();
		EReference MDS_TABLE_SET__MDS_TABLE = eINSTANCE.getMdsTableSet_MdsTable();
		EReference MDS_TABLE_SET__REFERENCE_SERVICES = eINSTANCE.getMdsTableSet_ReferenceServices();
		EReference MDS_TABLE_SET__UPDATE_SERVICES = eINSTANCE.getMdsTableSet_UpdateServices();
		EAttribute MDS_TABLE_SET__CTS_VER = eINSTANCE.getMdsTableSet_CtsVer();
		EAttribute MDS_TABLE_SET__COMPRESSED = eINSTANCE.getMdsTableSet_Compressed();
		EAttribute MDS_TABLE_SET__ENCRYPTED = eINSTANCE.getMdsTableSet_Encrypted();
		EAttribute MDS_TABLE_SET__DATA_DIR = eINSTANCE.getMdsTableSet_DataDir();
		EAttribute MDS_TABLE_SET__INDEX_DIR = eINSTANCE.getMdsTableSet_IndexDir();
		EAttribute MDS_TABLE_SET__LOB_COMPRESSED = eINSTANCE.getMdsTableSet_LobCompressed();
		EAttribute MDS_TABLE_SET__LOG = eINSTANCE.getMdsTableSet_Log();
		EAttribute MDS_TABLE_SET__OPTIONS = eINSTANCE.getMdsTableSet_Options();
		EAttribute MDS_TABLE_SET__CHARSET = eINSTANCE.getMdsTableSet_Charset();
		EAttribute MDS_TABLE_SET__REUSE = eINSTANCE.getMdsTableSet_Reuse();
		EAttribute MDS_TABLE_SET__MDS_SID = eINSTANCE.getMdsTableSet_MdsSid();
		EClass MDS_SOA_SERVICE = eINSTANCE.getMdsSoaService();
		EReference MDS_SOA_SERVICE__MDS_INSTANCE = eINSTANCE.getMdsSoaService_MdsInstance();
		EReference MDS_SOA_SERVICE__REFERENCE_TABLE_SETS = eINSTANCE.getMdsSoaService_ReferenceTableSets();
		EReference MDS_SOA_SERVICE__UPDATE_TABLE_SETS = eINSTANCE.getMdsSoaService_UpdateTableSets();
		EAttribute MDS_SOA_SERVICE__SVC_UDI = eINSTANCE.getMdsSoaService_SvcUdi();
		EAttribute MDS_SOA_SERVICE__LCD_UDI = eINSTANCE.getMdsSoaService_LcdUdi();
		EAttribute MDS_SOA_SERVICE__POPULATE_CTN = eINSTANCE.getMdsSoaService_PopulateCtn();
		EReference MDS_SOA_SERVICE__SERVICE_CONTAINER = eINSTANCE.getMdsSoaService_ServiceContainer();
		EAttribute MDS_SOA_SERVICE__LDM_PATH = eINSTANCE.getMdsSoaService_LdmPath();
		EAttribute MDS_SOA_SERVICE__LDM_TSTMP = eINSTANCE.getMdsSoaService_LdmTstmp();
		EAttribute MDS_SOA_SERVICE__UDI = eINSTANCE.getMdsSoaService_Udi();
		EEnum MDS_FORMAT = eINSTANCE.getMdsFormat();
		EEnum MDS_TYPE = eINSTANCE.getMdsType();
	}
}
