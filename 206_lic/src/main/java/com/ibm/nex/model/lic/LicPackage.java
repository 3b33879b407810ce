package com.ibm.nex.model.lic;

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
 * @see com.ibm.nex.model.lic.LicFactory
 * @model kind="package"
 * @generated
 */
public interface LicPackage extends EPackage {
	String eNAME = "lic";
	String eNS_URI = "http://www.ibm.com/nex/xsd/1.2.0/lic";
	String eNS_PREFIX = "lic";
	LicPackage eINSTANCE = com.ibm.nex.model.lic.impl.LicPackageImpl.init();
	/**
	 * The meta object id for the '{@link com.ibm.nex.model.lic.AmdocsModule <em>Amdocs Module</em>}' class.
	 */
	int AMDOCS_MODULE = 0;
	int AMDOCS_MODULE__LICENSE_ATTR = 0;
	int AMDOCS_MODULE__EXPIRE = 1;
	int AMDOCS_MODULE__NAME = 2;
	int AMDOCS_MODULE_FEATURE_COUNT = 3;
	/**
	 * The meta object id for the '{@link com.ibm.nex.model.lic.AttributeTypeList <em>Attribute Type List</em>}' class.
	 */
	int ATTRIBUTE_TYPE_LIST = 1;
	int ATTRIBUTE_TYPE_LIST__OPERATING_SYSTEM_LIST = 0;
	int ATTRIBUTE_TYPE_LIST__RELATIONAL_DATABASE_LIST = 1;
	int ATTRIBUTE_TYPE_LIST__DATA_MANAGEMENT_OPERATION_LIST = 2;
	int ATTRIBUTE_TYPE_LIST__DATA_SOURCE = 3;
	int ATTRIBUTE_TYPE_LIST__FILE_SYSTEM_LIST = 4;
	int ATTRIBUTE_TYPE_LIST_FEATURE_COUNT = 5;
	/**
	 * The meta object id for the '{@link com.ibm.nex.model.lic.CustomModule <em>Custom Module</em>}' class.
	 */
	int CUSTOM_MODULE = 2;
	int CUSTOM_MODULE__LICENSE_ATTR = 0;
	int CUSTOM_MODULE__EXPIRE = 1;
	int CUSTOM_MODULE__NAME = 2;
	int CUSTOM_MODULE_FEATURE_COUNT = 3;
	/**
	 * The meta object id for the '{@link com.ibm.nex.model.lic.DataSource <em>Data Source</em>}' class.
	 */
	int DATA_SOURCE = 3;
	int DATA_SOURCE__DATASOURCE = 0;
	int DATA_SOURCE__MAX_ENTITY_COUNT = 1;
	int DATA_SOURCE_FEATURE_COUNT = 2;
	/**
	 * The meta object id for the '{@link com.ibm.nex.model.lic.DocumentRoot <em>Document Root</em>}' class.
	 */
	int DOCUMENT_ROOT = 4;
	int DOCUMENT_ROOT__MIXED = 0;
	int DOCUMENT_ROOT__XMLNS_PREFIX_MAP = 1;
	int DOCUMENT_ROOT__XSI_SCHEMA_LOCATION = 2;
	int DOCUMENT_ROOT__LICENSE_INFO_TYPE = 3;
	int DOCUMENT_ROOT_FEATURE_COUNT = 4;
	/**
	 * The meta object id for the '{@link com.ibm.nex.model.lic.JDEdwardsModule <em>JD Edwards Module</em>}' class.
	 */
	int JD_EDWARDS_MODULE = 5;
	int JD_EDWARDS_MODULE__LICENSE_ATTR = 0;
	int JD_EDWARDS_MODULE__EXPIRE = 1;
	int JD_EDWARDS_MODULE__NAME = 2;
	int JD_EDWARDS_MODULE_FEATURE_COUNT = 3;
	/**
	 * The meta object id for the '{@link com.ibm.nex.model.lic.LicensedComponent <em>Licensed Component</em>}' class.
	 */
	int LICENSED_COMPONENT = 6;
	int LICENSED_COMPONENT__LICENSE_ATTR = 0;
	int LICENSED_COMPONENT__EXPIRE = 1;
	int LICENSED_COMPONENT_FEATURE_COUNT = 2;
	/**
	 * The meta object id for the '{@link com.ibm.nex.model.lic.LicenseInfoType <em>License Info Type</em>}' class.
	 */
	int LICENSE_INFO_TYPE = 7;
	int LICENSE_INFO_TYPE__SOLUTION = 0;
	int LICENSE_INFO_TYPE__COMPANY = 1;
	int LICENSE_INFO_TYPE__CREATED = 2;
	int LICENSE_INFO_TYPE__CREATED_BY = 3;
	int LICENSE_INFO_TYPE__ID = 4;
	int LICENSE_INFO_TYPE__UPDATED = 5;
	int LICENSE_INFO_TYPE_FEATURE_COUNT = 6;
	/**
	 * The meta object id for the '{@link com.ibm.nex.model.lic.ModuleType <em>Module Type</em>}' class.
	 */
	int MODULE_TYPE = 8;
	int MODULE_TYPE__LICENSE_ATTR = 0;
	int MODULE_TYPE__EXPIRE = 1;
	int MODULE_TYPE_FEATURE_COUNT = 2;
	/**
	 * The meta object id for the '{@link com.ibm.nex.model.lic.OracleEBusinessModule <em>Oracle E Business Module</em>}' class.
	 */
	int ORACLE_E_BUSINESS_MODULE = 9;
	int ORACLE_E_BUSINESS_MODULE__LICENSE_ATTR = 0;
	int ORACLE_E_BUSINESS_MODULE__EXPIRE = 1;
	int ORACLE_E_BUSINESS_MODULE__NAME = 2;
	int ORACLE_E_BUSINESS_MODULE_FEATURE_COUNT = 3;
	/**
	 * The meta object id for the '{@link com.ibm.nex.model.lic.PeopleSoftModule <em>People Soft Module</em>}' class.
	 */
	int PEOPLE_SOFT_MODULE = 10;
	int PEOPLE_SOFT_MODULE__LICENSE_ATTR = 0;
	int PEOPLE_SOFT_MODULE__EXPIRE = 1;
	int PEOPLE_SOFT_MODULE__NAME = 2;
	int PEOPLE_SOFT_MODULE_FEATURE_COUNT = 3;
	/**
	 * The meta object id for the '{@link com.ibm.nex.model.lic.Product <em>Product</em>}' class.
	 */
	int PRODUCT = 11;
	int PRODUCT__LICENSE_ATTR = 0;
	int PRODUCT__EXPIRE = 1;
	int PRODUCT__MODULE = 2;
	int PRODUCT__NAME = 3;
	int PRODUCT_FEATURE_COUNT = 4;
	/**
	 * The meta object id for the '{@link com.ibm.nex.model.lic.SAPModule <em>SAP Module</em>}' class.
	 */
	int SAP_MODULE = 12;
	int SAP_MODULE__LICENSE_ATTR = 0;
	int SAP_MODULE__EXPIRE = 1;
	int SAP_MODULE__NAME = 2;
	int SAP_MODULE_FEATURE_COUNT = 3;
	/**
	 * The meta object id for the '{@link com.ibm.nex.model.lic.SiebelModule <em>Siebel Module</em>}' class.
	 */
	int SIEBEL_MODULE = 13;
	int SIEBEL_MODULE__LICENSE_ATTR = 0;
	int SIEBEL_MODULE__EXPIRE = 1;
	int SIEBEL_MODULE__NAME = 2;
	int SIEBEL_MODULE_FEATURE_COUNT = 3;
	/**
	 * The meta object id for the '{@link com.ibm.nex.model.lic.Solution <em>Solution</em>}' class.
	 */
	int SOLUTION = 14;
	int SOLUTION__LICENSE_ATTR = 0;
	int SOLUTION__EXPIRE = 1;
	int SOLUTION__PRODUCT = 2;
	int SOLUTION__NAME = 3;
	int SOLUTION_FEATURE_COUNT = 4;
	int AMDOCS_MODULE_ENUM = 15;
	int CUSTOM_MODULE_ENUM = 16;
	int DATA_MANAGEMENT_OPERATION_ENUM = 17;
	int DATA_SOURCE_ENUM = 18;
	int FILE_SYSTEM_ENUM = 19;
	int JD_EDWARDS_MODULE_ENUM = 20;
	int OPERATING_SYSTEM_ENUM = 21;
	int ORACLE_E_BUSINESS_MODULE_ENUM = 22;
	int PEOPLE_SOFT_MODULE_ENUM = 23;
	int PRODUCT_ENUM = 24;
	int RELATIONAL_DATABASE_ENUM = 25;
	int SAP_MODULE_ENUM = 26;
	int SIEBEL_MODULE_ENUM = 27;
	int SOLUTION_ENUM = 28;
	int AMDOCS_MODULE_ENUM_OBJECT = 29;
	int CUSTOM_MODULE_ENUM_OBJECT = 30;
	int DATA_MANAGEMENT_OPERATION_ENUM_OBJECT = 31;
	int DATA_MANAGEMENT_OPERATION_LIST = 32;
	int DATA_SOURCE_ENUM_OBJECT = 33;
	int FILE_SYSTEM_ENUM_OBJECT = 34;
	int FILE_SYSTEM_LIST = 35;
	int JD_EDWARDS_MODULE_ENUM_OBJECT = 36;
	int OPERATING_SYSTEM_ENUM_OBJECT = 37;
	int OPERATING_SYSTEM_LIST = 38;
	int ORACLE_E_BUSINESS_MODULE_ENUM_OBJECT = 39;
	int PEOPLE_SOFT_MODULE_ENUM_OBJECT = 40;
	int PRODUCT_ENUM_OBJECT = 41;
	int RELATIONAL_DATABASE_ENUM_OBJECT = 42;
	int RELATIONAL_DATABASE_LIST = 43;
	int SAP_MODULE_ENUM_OBJECT = 44;
	int SIEBEL_MODULE_ENUM_OBJECT = 45;
	int SOLUTION_ENUM_OBJECT = 46;
	EClass getAmdocsModule();
	EAttribute getAmdocsModule_Name();
	EClass getAttributeTypeList();
	EAttribute getAttributeTypeList_OperatingSystemList();
	EAttribute getAttributeTypeList_RelationalDatabaseList();
	EAttribute getAttributeTypeList_DataManagementOperationList();
	EReference getAttributeTypeList_DataSource();
	EAttribute getAttributeTypeList_FileSystemList();
	EClass getCustomModule();
	EAttribute getCustomModule_Name();
	EClass getDataSource();
	EAttribute getDataSource_Datasource();
	EAttribute getDataSource_MaxEntityCount();
	EClass getDocumentRoot();
	EAttribute getDocumentRoot_Mixed();
	EReference getDocumentRoot_XMLNSPrefixMap();
	EReference getDocumentRoot_XSISchemaLocation();
	EReference getDocumentRoot_LicenseInfoType();
	EClass getJDEdwardsModule();
	EAttribute getJDEdwardsModule_Name();
	EClass getLicensedComponent();
	EReference getLicensedComponent_LicenseAttr();
	EAttribute getLicensedComponent_Expire();
	EClass getLicenseInfoType();
	EReference getLicenseInfoType_Solution();
	EAttribute getLicenseInfoType_Company();
	EAttribute getLicenseInfoType_Created();
	EAttribute getLicenseInfoType_CreatedBy();
	EAttribute getLicenseInfoType_Id();
	EAttribute getLicenseInfoType_Updated();
	EClass getModuleType();
	EClass getOracleEBusinessModule();
	EAttribute getOracleEBusinessModule_Name();
	EClass getPeopleSoftModule();
	EAttribute getPeopleSoftModule_Name();
	EClass getProduct();
	EReference getProduct_Module();
	EAttribute getProduct_Name();
	EClass getSAPModule();
	EAttribute getSAPModule_Name();
	EClass getSiebelModule();
	EAttribute getSiebelModule_Name();
	EClass getSolution();
	EReference getSolution_Product();
	EAttribute getSolution_Name();
	EEnum getAmdocsModuleEnum();
	EEnum getCustomModuleEnum();
	EEnum getDataManagementOperationEnum();
	EEnum getDataSourceEnum();
	EEnum getFileSystemEnum();
	EEnum getJDEdwardsModuleEnum();
	EEnum getOperatingSystemEnum();
	EEnum getOracleEBusinessModuleEnum();
	EEnum getPeopleSoftModuleEnum();
	EEnum getProductEnum();
	EEnum getRelationalDatabaseEnum();
	EEnum getSAPModuleEnum();
	EEnum getSiebelModuleEnum();
	EEnum getSolutionEnum();
	EDataType getAmdocsModuleEnumObject();
	EDataType getCustomModuleEnumObject();
	EDataType getDataManagementOperationEnumObject();
	EDataType getDataManagementOperationList();
	EDataType getDataSourceEnumObject();
	EDataType getFileSystemEnumObject();
	EDataType getFileSystemList();
	EDataType getJDEdwardsModuleEnumObject();
	EDataType getOperatingSystemEnumObject();
	EDataType getOperatingSystemList();
	EDataType getOracleEBusinessModuleEnumObject();
	EDataType getPeopleSoftModuleEnumObject();
	EDataType getProductEnumObject();
	EDataType getRelationalDatabaseEnumObject();
	EDataType getRelationalDatabaseList();
	EDataType getSAPModuleEnumObject();
	EDataType getSiebelModuleEnumObject();
	EDataType getSolutionEnumObject();
	LicFactory getLicFactory();

	/**
	 * Defines literals for the meta objects that represent each class, each feature of each
	 * class, each enum, and each data type.
	 * @generated
	 */
	interface Literals {
		EClass AMDOCS_MODULE = eINSTANCE.getAmdocsModule();
		EAttribute AMDOCS_MODULE__NAME = eINSTANCE.getAmdocsModule_Name();
		EClass ATTRIBUTE_TYPE_LIST = eINSTANCE.getAttributeTypeList();
		EAttribute ATTRIBUTE_TYPE_LIST__OPERATING_SYSTEM_LIST = eINSTANCE.getAttributeTypeList_OperatingSystemList();
		EAttribute ATTRIBUTE_TYPE_LIST__RELATIONAL_DATABASE_LIST = eINSTANCE.getAttributeTypeList_RelationalDatabaseList();
		EAttribute ATTRIBUTE_TYPE_LIST__DATA_MANAGEMENT_OPERATION_LIST = eINSTANCE.getAttributeTypeList_DataManagementOperationList();
		EReference ATTRIBUTE_TYPE_LIST__DATA_SOURCE = eINSTANCE.getAttributeTypeList_DataSource();
		EAttribute ATTRIBUTE_TYPE_LIST__FILE_SYSTEM_LIST = eINSTANCE.getAttributeTypeList_FileSystemList();
		EClass CUSTOM_MODULE = eINSTANCE.getCustomModule();
		EAttribute CUSTOM_MODULE__NAME = eINSTANCE.getCustomModule_Name();
		EClass DATA_SOURCE = eINSTANCE.getDataSource();
		EAttribute DATA_SOURCE__DATASOURCE = eINSTANCE.getDataSource_Datasource();
		EAttribute DATA_SOURCE__MAX_ENTITY_COUNT = eINSTANCE.getDataSource_MaxEntityCount();
		EClass DOCUMENT_ROOT = eINSTANCE.getDocumentRoot();
		EAttribute DOCUMENT_ROOT__MIXED = eINSTANCE.getDocumentRoot_Mixed();
		EReference DOCUMENT_ROOT__XMLNS_PREFIX_MAP = eINSTANCE.getDocumentRoot_XMLNSPrefixMap();
		EReference DOCUMENT_ROOT__XSI_SCHEMA_LOCATION = eINSTANCE.getDocumentRoot_XSISchemaLocation();
		EReference DOCUMENT_ROOT__LICENSE_INFO_TYPE = eINSTANCE.getDocumentRoot_LicenseInfoType();
		EClass JD_EDWARDS_MODULE = eINSTANCE.getJDEdwardsModule();
		EAttribute JD_EDWARDS_MODULE__NAME = eINSTANCE.getJDEdwardsModule_Name();
		EClass LICENSED_COMPONENT = eINSTANCE.getLicensedComponent();
		EReference LICENSED_COMPONENT__LICENSE_ATTR = eINSTANCE.getLicensedComponent_LicenseAttr();
		EAttribute LICENSED_COMPONENT__EXPIRE = eINSTANCE.getLicensedComponent_Expire();
		EClass LICENSE_INFO_TYPE = eINSTANCE.getLicenseInfoType();
		EReference LICENSE_INFO_TYPE__SOLUTION = eINSTANCE.getLicenseInfoType_Solution();
		EAttribute LICENSE_INFO_TYPE__COMPANY = eINSTANCE.getLicenseInfoType_Company();
		EAttribute LICENSE_INFO_TYPE__CREATED = eINSTANCE.getLicenseInfoType_Created();
		EAttribute LICENSE_INFO_TYPE__CREATED_BY = eINSTANCE.getLicenseInfoType_CreatedBy();
		EAttribute LICENSE_INFO_TYPE__ID = eINSTANCE.getLicenseInfoType_Id();
		EAttribute LICENSE_INFO_TYPE__UPDATED = eINSTANCE.getLicenseInfoType_Updated();
		EClass MODULE_TYPE = eINSTANCE.getModuleType();
		EClass ORACLE_E_BUSINESS_MODULE = eINSTANCE.getOracleEBusinessModule();
		EAttribute ORACLE_E_BUSINESS_MODULE__NAME = eINSTANCE.getOracleEBusinessModule_Name();
		EClass PEOPLE_SOFT_MODULE = eINSTANCE.getPeopleSoftModule();
		EAttribute PEOPLE_SOFT_MODULE__NAME = eINSTANCE.getPeopleSoftModule_Name();
		EClass PRODUCT = eINSTANCE.getProduct();
		EReference PRODUCT__MODULE = eINSTANCE.getProduct_Module();
		EAttribute PRODUCT__NAME = eINSTANCE.getProduct_Name();
		EClass SAP_MODULE = eINSTANCE.getSAPModule();
		EAttribute SAP_MODULE__NAME = eINSTANCE.getSAPModule_Name();
		EClass SIEBEL_MODULE = eINSTANCE.getSiebelModule();
		EAttribute SIEBEL_MODULE__NAME = eINSTANCE.getSiebelModule_Name();
		EClass SOLUTION = eINSTANCE.getSolution();
		EReference SOLUTION__PRODUCT = eINSTANCE.getSolution_Product();
		EAttribute SOLUTION__NAME = eINSTANCE.getSolution_Name();
		EEnum AMDOCS_MODULE_ENUM = eINSTANCE.getAmdocsModuleEnum();
		EEnum CUSTOM_MODULE_ENUM = eINSTANCE.getCustomModuleEnum();
		EEnum DATA_MANAGEMENT_OPERATION_ENUM = eINSTANCE.getDataManagementOperationEnum();
		EEnum DATA_SOURCE_ENUM = eINSTANCE.getDataSourceEnum();
		EEnum FILE_SYSTEM_ENUM = eINSTANCE.getFileSystemEnum();
		EEnum JD_EDWARDS_MODULE_ENUM = eINSTANCE.getJDEdwardsModuleEnum();
		EEnum OPERATING_SYSTEM_ENUM = eINSTANCE.getOperatingSystemEnum();
		EEnum ORACLE_E_BUSINESS_MODULE_ENUM = eINSTANCE.getOracleEBusinessModuleEnum();
		EEnum PEOPLE_SOFT_MODULE_ENUM = eINSTANCE.getPeopleSoftModuleEnum();
		EEnum PRODUCT_ENUM = eINSTANCE.getProductEnum();
		EEnum RELATIONAL_DATABASE_ENUM = eINSTANCE.getRelationalDatabaseEnum();
		EEnum SAP_MODULE_ENUM = eINSTANCE.getSAPModuleEnum();
		EEnum SIEBEL_MODULE_ENUM = eINSTANCE.getSiebelModuleEnum();
		EEnum SOLUTION_ENUM = eINSTANCE.getSolutionEnum();
		EDataType AMDOCS_MODULE_ENUM_OBJECT = eINSTANCE.getAmdocsModuleEnumObject();
		EDataType CUSTOM_MODULE_ENUM_OBJECT = eINSTANCE.getCustomModuleEnumObject();
		EDataType DATA_MANAGEMENT_OPERATION_ENUM_OBJECT = eINSTANCE.getDataManagementOperationEnumObject();
		EDataType DATA_MANAGEMENT_OPERATION_LIST = eINSTANCE.getDataManagementOperationList();
		EDataType DATA_SOURCE_ENUM_OBJECT = eINSTANCE.getDataSourceEnumObject();
		EDataType FILE_SYSTEM_ENUM_OBJECT = eINSTANCE.getFileSystemEnumObject();
		EDataType FILE_SYSTEM_LIST = eINSTANCE.getFileSystemList();
		EDataType JD_EDWARDS_MODULE_ENUM_OBJECT = eINSTANCE.getJDEdwardsModuleEnumObject();
		EDataType OPERATING_SYSTEM_ENUM_OBJECT = eINSTANCE.getOperatingSystemEnumObject();
		EDataType OPERATING_SYSTEM_LIST = eINSTANCE.getOperatingSystemList();
		EDataType ORACLE_E_BUSINESS_MODULE_ENUM_OBJECT = eINSTANCE.getOracleEBusinessModuleEnumObject();
		EDataType PEOPLE_SOFT_MODULE_ENUM_OBJECT = eINSTANCE.getPeopleSoftModuleEnumObject();
		EDataType PRODUCT_ENUM_OBJECT = eINSTANCE.getProductEnumObject();
		EDataType RELATIONAL_DATABASE_ENUM_OBJECT = eINSTANCE.getRelationalDatabaseEnumObject();
		EDataType RELATIONAL_DATABASE_LIST = eINSTANCE.getRelationalDatabaseList();
		EDataType SAP_MODULE_ENUM_OBJECT = eINSTANCE.getSAPModuleEnumObject();
		EDataType SIEBEL_MODULE_ENUM_OBJECT = eINSTANCE.getSiebelModuleEnumObject();
		EDataType SOLUTION_ENUM_OBJECT = eINSTANCE.getSolutionEnumObject();
	}
}
