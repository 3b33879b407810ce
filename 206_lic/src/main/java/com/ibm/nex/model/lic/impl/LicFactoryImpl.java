package com.ibm.nex.model.lic.impl;

import com.ibm.nex.model.lic.AmdocsModule;
import com.ibm.nex.model.lic.AmdocsModuleEnum;
import com.ibm.nex.model.lic.AttributeTypeList;
import com.ibm.nex.model.lic.CustomModule;
import com.ibm.nex.model.lic.CustomModuleEnum;
import com.ibm.nex.model.lic.DataManagementOperationEnum;
import com.ibm.nex.model.lic.DataSource;
import com.ibm.nex.model.lic.DataSourceEnum;
import com.ibm.nex.model.lic.DocumentRoot;
import com.ibm.nex.model.lic.FileSystemEnum;
import com.ibm.nex.model.lic.JDEdwardsModule;
import com.ibm.nex.model.lic.JDEdwardsModuleEnum;
import com.ibm.nex.model.lic.LicFactory;
import com.ibm.nex.model.lic.LicPackage;
import com.ibm.nex.model.lic.LicenseInfoType;
import com.ibm.nex.model.lic.LicensedComponent;
import com.ibm.nex.model.lic.ModuleType;
import com.ibm.nex.model.lic.OperatingSystemEnum;
import com.ibm.nex.model.lic.OracleEBusinessModule;
import com.ibm.nex.model.lic.OracleEBusinessModuleEnum;
import com.ibm.nex.model.lic.PeopleSoftModule;
import com.ibm.nex.model.lic.PeopleSoftModuleEnum;
import com.ibm.nex.model.lic.Product;
import com.ibm.nex.model.lic.ProductEnum;
import com.ibm.nex.model.lic.RelationalDatabaseEnum;
import com.ibm.nex.model.lic.SAPModule;
import com.ibm.nex.model.lic.SAPModuleEnum;
import com.ibm.nex.model.lic.SiebelModule;
import com.ibm.nex.model.lic.SiebelModuleEnum;
import com.ibm.nex.model.lic.Solution;
import com.ibm.nex.model.lic.SolutionEnum;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Factory</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class LicFactoryImpl extends EFactoryImpl implements LicFactory {
	/**
	 * Creates the default factory implementation.
	 * @generated
	 */
	public static LicFactory init() {
		try {
			LicFactory theLicFactory = (LicFactory)EPackage.Registry.INSTANCE.getEFactory(LicPackage.eNS_URI);
			if (theLicFactory != null) {
				return theLicFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new LicFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 * @generated
	 */
	public LicFactoryImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case LicPackage.AMDOCS_MODULE: return createAmdocsModule();
			case LicPackage.ATTRIBUTE_TYPE_LIST: return createAttributeTypeList();
			case LicPackage.CUSTOM_MODULE: return createCustomModule();
			case LicPackage.DATA_SOURCE: return createDataSource();
			case LicPackage.DOCUMENT_ROOT: return createDocumentRoot();
			case LicPackage.JD_EDWARDS_MODULE: return createJDEdwardsModule();
			case LicPackage.LICENSED_COMPONENT: return createLicensedComponent();
			case LicPackage.LICENSE_INFO_TYPE: return createLicenseInfoType();
			case LicPackage.MODULE_TYPE: return createModuleType();
			case LicPackage.ORACLE_E_BUSINESS_MODULE: return createOracleEBusinessModule();
			case LicPackage.PEOPLE_SOFT_MODULE: return createPeopleSoftModule();
			case LicPackage.PRODUCT: return createProduct();
			case LicPackage.SAP_MODULE: return createSAPModule();
			case LicPackage.SIEBEL_MODULE: return createSiebelModule();
			case LicPackage.SOLUTION: return createSolution();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * @generated
	 */
	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
			case LicPackage.AMDOCS_MODULE_ENUM:
				return createAmdocsModuleEnumFromString(eDataType, initialValue);
			case LicPackage.CUSTOM_MODULE_ENUM:
				return createCustomModuleEnumFromString(eDataType, initialValue);
			case LicPackage.DATA_MANAGEMENT_OPERATION_ENUM:
				return createDataManagementOperationEnumFromString(eDataType, initialValue);
			case LicPackage.DATA_SOURCE_ENUM:
				return createDataSourceEnumFromString(eDataType, initialValue);
			case LicPackage.FILE_SYSTEM_ENUM:
				return createFileSystemEnumFromString(eDataType, initialValue);
			case LicPackage.JD_EDWARDS_MODULE_ENUM:
				return createJDEdwardsModuleEnumFromString(eDataType, initialValue);
			case LicPackage.OPERATING_SYSTEM_ENUM:
				return createOperatingSystemEnumFromString(eDataType, initialValue);
			case LicPackage.ORACLE_E_BUSINESS_MODULE_ENUM:
				return createOracleEBusinessModuleEnumFromString(eDataType, initialValue);
			case LicPackage.PEOPLE_SOFT_MODULE_ENUM:
				return createPeopleSoftModuleEnumFromString(eDataType, initialValue);
			case LicPackage.PRODUCT_ENUM:
				return createProductEnumFromString(eDataType, initialValue);
			case LicPackage.RELATIONAL_DATABASE_ENUM:
				return createRelationalDatabaseEnumFromString(eDataType, initialValue);
			case LicPackage.SAP_MODULE_ENUM:
				return createSAPModuleEnumFromString(eDataType, initialValue);
			case LicPackage.SIEBEL_MODULE_ENUM:
				return createSiebelModuleEnumFromString(eDataType, initialValue);
			case LicPackage.SOLUTION_ENUM:
				return createSolutionEnumFromString(eDataType, initialValue);
			case LicPackage.AMDOCS_MODULE_ENUM_OBJECT:
				return createAmdocsModuleEnumObjectFromString(eDataType, initialValue);
			case LicPackage.CUSTOM_MODULE_ENUM_OBJECT:
				return createCustomModuleEnumObjectFromString(eDataType, initialValue);
			case LicPackage.DATA_MANAGEMENT_OPERATION_ENUM_OBJECT:
				return createDataManagementOperationEnumObjectFromString(eDataType, initialValue);
			case LicPackage.DATA_MANAGEMENT_OPERATION_LIST:
				return createDataManagementOperationListFromString(eDataType, initialValue);
			case LicPackage.DATA_SOURCE_ENUM_OBJECT:
				return createDataSourceEnumObjectFromString(eDataType, initialValue);
			case LicPackage.FILE_SYSTEM_ENUM_OBJECT:
				return createFileSystemEnumObjectFromString(eDataType, initialValue);
			case LicPackage.FILE_SYSTEM_LIST:
				return createFileSystemListFromString(eDataType, initialValue);
			case LicPackage.JD_EDWARDS_MODULE_ENUM_OBJECT:
				return createJDEdwardsModuleEnumObjectFromString(eDataType, initialValue);
			case LicPackage.OPERATING_SYSTEM_ENUM_OBJECT:
				return createOperatingSystemEnumObjectFromString(eDataType, initialValue);
			case LicPackage.OPERATING_SYSTEM_LIST:
				return createOperatingSystemListFromString(eDataType, initialValue);
			case LicPackage.ORACLE_E_BUSINESS_MODULE_ENUM_OBJECT:
				return createOracleEBusinessModuleEnumObjectFromString(eDataType, initialValue);
			case LicPackage.PEOPLE_SOFT_MODULE_ENUM_OBJECT:
				return createPeopleSoftModuleEnumObjectFromString(eDataType, initialValue);
			case LicPackage.PRODUCT_ENUM_OBJECT:
				return createProductEnumObjectFromString(eDataType, initialValue);
			case LicPackage.RELATIONAL_DATABASE_ENUM_OBJECT:
				return createRelationalDatabaseEnumObjectFromString(eDataType, initialValue);
			case LicPackage.RELATIONAL_DATABASE_LIST:
				return createRelationalDatabaseListFromString(eDataType, initialValue);
			case LicPackage.SAP_MODULE_ENUM_OBJECT:
				return createSAPModuleEnumObjectFromString(eDataType, initialValue);
			case LicPackage.SIEBEL_MODULE_ENUM_OBJECT:
				return createSiebelModuleEnumObjectFromString(eDataType, initialValue);
			case LicPackage.SOLUTION_ENUM_OBJECT:
				return createSolutionEnumObjectFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * @generated
	 */
	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case LicPackage.AMDOCS_MODULE_ENUM:
				return convertAmdocsModuleEnumToString(eDataType, instanceValue);
			case LicPackage.CUSTOM_MODULE_ENUM:
				return convertCustomModuleEnumToString(eDataType, instanceValue);
			case LicPackage.DATA_MANAGEMENT_OPERATION_ENUM:
				return convertDataManagementOperationEnumToString(eDataType, instanceValue);
			case LicPackage.DATA_SOURCE_ENUM:
				return convertDataSourceEnumToString(eDataType, instanceValue);
			case LicPackage.FILE_SYSTEM_ENUM:
				return convertFileSystemEnumToString(eDataType, instanceValue);
			case LicPackage.JD_EDWARDS_MODULE_ENUM:
				return convertJDEdwardsModuleEnumToString(eDataType, instanceValue);
			case LicPackage.OPERATING_SYSTEM_ENUM:
				return convertOperatingSystemEnumToString(eDataType, instanceValue);
			case LicPackage.ORACLE_E_BUSINESS_MODULE_ENUM:
				return convertOracleEBusinessModuleEnumToString(eDataType, instanceValue);
			case LicPackage.PEOPLE_SOFT_MODULE_ENUM:
				return convertPeopleSoftModuleEnumToString(eDataType, instanceValue);
			case LicPackage.PRODUCT_ENUM:
				return convertProductEnumToString(eDataType, instanceValue);
			case LicPackage.RELATIONAL_DATABASE_ENUM:
				return convertRelationalDatabaseEnumToString(eDataType, instanceValue);
			case LicPackage.SAP_MODULE_ENUM:
				return convertSAPModuleEnumToString(eDataType, instanceValue);
			case LicPackage.SIEBEL_MODULE_ENUM:
				return convertSiebelModuleEnumToString(eDataType, instanceValue);
			case LicPackage.SOLUTION_ENUM:
				return convertSolutionEnumToString(eDataType, instanceValue);
			case LicPackage.AMDOCS_MODULE_ENUM_OBJECT:
				return convertAmdocsModuleEnumObjectToString(eDataType, instanceValue);
			case LicPackage.CUSTOM_MODULE_ENUM_OBJECT:
				return convertCustomModuleEnumObjectToString(eDataType, instanceValue);
			case LicPackage.DATA_MANAGEMENT_OPERATION_ENUM_OBJECT:
				return convertDataManagementOperationEnumObjectToString(eDataType, instanceValue);
			case LicPackage.DATA_MANAGEMENT_OPERATION_LIST:
				return convertDataManagementOperationListToString(eDataType, instanceValue);
			case LicPackage.DATA_SOURCE_ENUM_OBJECT:
				return convertDataSourceEnumObjectToString(eDataType, instanceValue);
			case LicPackage.FILE_SYSTEM_ENUM_OBJECT:
				return convertFileSystemEnumObjectToString(eDataType, instanceValue);
			case LicPackage.FILE_SYSTEM_LIST:
				return convertFileSystemListToString(eDataType, instanceValue);
			case LicPackage.JD_EDWARDS_MODULE_ENUM_OBJECT:
				return convertJDEdwardsModuleEnumObjectToString(eDataType, instanceValue);
			case LicPackage.OPERATING_SYSTEM_ENUM_OBJECT:
				return convertOperatingSystemEnumObjectToString(eDataType, instanceValue);
			case LicPackage.OPERATING_SYSTEM_LIST:
				return convertOperatingSystemListToString(eDataType, instanceValue);
			case LicPackage.ORACLE_E_BUSINESS_MODULE_ENUM_OBJECT:
				return convertOracleEBusinessModuleEnumObjectToString(eDataType, instanceValue);
			case LicPackage.PEOPLE_SOFT_MODULE_ENUM_OBJECT:
				return convertPeopleSoftModuleEnumObjectToString(eDataType, instanceValue);
			case LicPackage.PRODUCT_ENUM_OBJECT:
				return convertProductEnumObjectToString(eDataType, instanceValue);
			case LicPackage.RELATIONAL_DATABASE_ENUM_OBJECT:
				return convertRelationalDatabaseEnumObjectToString(eDataType, instanceValue);
			case LicPackage.RELATIONAL_DATABASE_LIST:
				return convertRelationalDatabaseListToString(eDataType, instanceValue);
			case LicPackage.SAP_MODULE_ENUM_OBJECT:
				return convertSAPModuleEnumObjectToString(eDataType, instanceValue);
			case LicPackage.SIEBEL_MODULE_ENUM_OBJECT:
				return convertSiebelModuleEnumObjectToString(eDataType, instanceValue);
			case LicPackage.SOLUTION_ENUM_OBJECT:
				return convertSolutionEnumObjectToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * @generated
	 */
	public AmdocsModule createAmdocsModule() {
		AmdocsModuleImpl amdocsModule = new AmdocsModuleImpl();
		return amdocsModule;
	}

	/**
	 * @generated
	 */
	public AttributeTypeList createAttributeTypeList() {
		AttributeTypeListImpl attributeTypeList = new AttributeTypeListImpl();
		return attributeTypeList;
	}

	/**
	 * @generated
	 */
	public CustomModule createCustomModule() {
		CustomModuleImpl customModule = new CustomModuleImpl();
		return customModule;
	}

	/**
	 * @generated
	 */
	public DataSource createDataSource() {
		DataSourceImpl dataSource = new DataSourceImpl();
		return dataSource;
	}

	/**
	 * @generated
	 */
	public DocumentRoot createDocumentRoot() {
		DocumentRootImpl documentRoot = new DocumentRootImpl();
		return documentRoot;
	}

	/**
	 * @generated
	 */
	public JDEdwardsModule createJDEdwardsModule() {
		JDEdwardsModuleImpl jDEdwardsModule = new JDEdwardsModuleImpl();
		return jDEdwardsModule;
	}

	/**
	 * @generated
	 */
	public LicensedComponent createLicensedComponent() {
		LicensedComponentImpl licensedComponent = new LicensedComponentImpl();
		return licensedComponent;
	}

	/**
	 * @generated
	 */
	public LicenseInfoType createLicenseInfoType() {
		LicenseInfoTypeImpl licenseInfoType = new LicenseInfoTypeImpl();
		return licenseInfoType;
	}

	/**
	 * @generated
	 */
	public ModuleType createModuleType() {
		ModuleTypeImpl moduleType = new ModuleTypeImpl();
		return moduleType;
	}

	/**
	 * @generated
	 */
	public OracleEBusinessModule createOracleEBusinessModule() {
		OracleEBusinessModuleImpl oracleEBusinessModule = new OracleEBusinessModuleImpl();
		return oracleEBusinessModule;
	}

	/**
	 * @generated
	 */
	public PeopleSoftModule createPeopleSoftModule() {
		PeopleSoftModuleImpl peopleSoftModule = new PeopleSoftModuleImpl();
		return peopleSoftModule;
	}

	/**
	 * @generated
	 */
	public Product createProduct() {
		ProductImpl product = new ProductImpl();
		return product;
	}

	/**
	 * @generated
	 */
	public SAPModule createSAPModule() {
		SAPModuleImpl sAPModule = new SAPModuleImpl();
		return sAPModule;
	}

	/**
	 * @generated
	 */
	public SiebelModule createSiebelModule() {
		SiebelModuleImpl siebelModule = new SiebelModuleImpl();
		return siebelModule;
	}

	/**
	 * @generated
	 */
	public Solution createSolution() {
		SolutionImpl solution = new SolutionImpl();
		return solution;
	}

	/**
	 * @generated
	 */
	public AmdocsModuleEnum createAmdocsModuleEnumFromString(EDataType eDataType, String initialValue) {
		AmdocsModuleEnum result = AmdocsModuleEnum.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * @generated
	 */
	public String convertAmdocsModuleEnumToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * @generated
	 */
	public CustomModuleEnum createCustomModuleEnumFromString(EDataType eDataType, String initialValue) {
		CustomModuleEnum result = CustomModuleEnum.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * @generated
	 */
	public String convertCustomModuleEnumToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * @generated
	 */
	public DataManagementOperationEnum createDataManagementOperationEnumFromString(EDataType eDataType, String initialValue) {
		DataManagementOperationEnum result = DataManagementOperationEnum.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * @generated
	 */
	public String convertDataManagementOperationEnumToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * @generated
	 */
	public DataSourceEnum createDataSourceEnumFromString(EDataType eDataType, String initialValue) {
		DataSourceEnum result = DataSourceEnum.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * @generated
	 */
	public String convertDataSourceEnumToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * @generated
	 */
	public FileSystemEnum createFileSystemEnumFromString(EDataType eDataType, String initialValue) {
		FileSystemEnum result = FileSystemEnum.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * @generated
	 */
	public String convertFileSystemEnumToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * @generated
	 */
	public JDEdwardsModuleEnum createJDEdwardsModuleEnumFromString(EDataType eDataType, String initialValue) {
		JDEdwardsModuleEnum result = JDEdwardsModuleEnum.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * @generated
	 */
	public String convertJDEdwardsModuleEnumToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * @generated
	 */
	public OperatingSystemEnum createOperatingSystemEnumFromString(EDataType eDataType, String initialValue) {
		OperatingSystemEnum result = OperatingSystemEnum.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * @generated
	 */
	public String convertOperatingSystemEnumToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * @generated
	 */
	public OracleEBusinessModuleEnum createOracleEBusinessModuleEnumFromString(EDataType eDataType, String initialValue) {
		OracleEBusinessModuleEnum result = OracleEBusinessModuleEnum.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * @generated
	 */
	public String convertOracleEBusinessModuleEnumToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * @generated
	 */
	public PeopleSoftModuleEnum createPeopleSoftModuleEnumFromString(EDataType eDataType, String initialValue) {
		PeopleSoftModuleEnum result = PeopleSoftModuleEnum.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * @generated
	 */
	public String convertPeopleSoftModuleEnumToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * @generated
	 */
	public ProductEnum createProductEnumFromString(EDataType eDataType, String initialValue) {
		ProductEnum result = ProductEnum.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * @generated
	 */
	public String convertProductEnumToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * @generated
	 */
	public RelationalDatabaseEnum createRelationalDatabaseEnumFromString(EDataType eDataType, String initialValue) {
		RelationalDatabaseEnum result = RelationalDatabaseEnum.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * @generated
	 */
	public String convertRelationalDatabaseEnumToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * @generated
	 */
	public SAPModuleEnum createSAPModuleEnumFromString(EDataType eDataType, String initialValue) {
		SAPModuleEnum result = SAPModuleEnum.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * @generated
	 */
	public String convertSAPModuleEnumToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * @generated
	 */
	public SiebelModuleEnum createSiebelModuleEnumFromString(EDataType eDataType, String initialValue) {
		SiebelModuleEnum result = SiebelModuleEnum.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * @generated
	 */
	public String convertSiebelModuleEnumToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * @generated
	 */
	public SolutionEnum createSolutionEnumFromString(EDataType eDataType, String initialValue) {
		SolutionEnum result = SolutionEnum.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * @generated
	 */
	public String convertSolutionEnumToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * @generated
	 */
	public AmdocsModuleEnum createAmdocsModuleEnumObjectFromString(EDataType eDataType, String initialValue) {
		return createAmdocsModuleEnumFromString(LicPackage.Literals.AMDOCS_MODULE_ENUM, initialValue);
	}

	/**
	 * @generated
	 */
	public String convertAmdocsModuleEnumObjectToString(EDataType eDataType, Object instanceValue) {
		return convertAmdocsModuleEnumToString(LicPackage.Literals.AMDOCS_MODULE_ENUM, instanceValue);
	}

	/**
	 * @generated
	 */
	public CustomModuleEnum createCustomModuleEnumObjectFromString(EDataType eDataType, String initialValue) {
		return createCustomModuleEnumFromString(LicPackage.Literals.CUSTOM_MODULE_ENUM, initialValue);
	}

	/**
	 * @generated
	 */
	public String convertCustomModuleEnumObjectToString(EDataType eDataType, Object instanceValue) {
		return convertCustomModuleEnumToString(LicPackage.Literals.CUSTOM_MODULE_ENUM, instanceValue);
	}

	/**
	 * @generated
	 */
	public DataManagementOperationEnum createDataManagementOperationEnumObjectFromString(EDataType eDataType, String initialValue) {
		return createDataManagementOperationEnumFromString(LicPackage.Literals.DATA_MANAGEMENT_OPERATION_ENUM, initialValue);
	}

	/**
	 * @generated
	 */
	public String convertDataManagementOperationEnumObjectToString(EDataType eDataType, Object instanceValue) {
		return convertDataManagementOperationEnumToString(LicPackage.Literals.DATA_MANAGEMENT_OPERATION_ENUM, instanceValue);
	}

	/**
	 * @generated
	 */
	public List<Object> createDataManagementOperationListFromString(EDataType eDataType, String initialValue) {
		if (initialValue == null) return null;
		List<Object> result = new ArrayList<Object>();
		for (String item : split(initialValue)) {
			result.add(createDataManagementOperationEnumFromString(LicPackage.Literals.DATA_MANAGEMENT_OPERATION_ENUM, item));
		}
		return result;
	}

	/**
	 * @generated
	 */
	public String convertDataManagementOperationListToString(EDataType eDataType, Object instanceValue) {
		if (instanceValue == null) return null;
		List<?> list = (List<?>)instanceValue;
		if (list.isEmpty()) return "";
		StringBuffer result = new StringBuffer();
		for (Object item : list) {
			result.append(convertDataManagementOperationEnumToString(LicPackage.Literals.DATA_MANAGEMENT_OPERATION_ENUM, item));
			result.append(' ');
		}
		return result.substring(0, result.length() - 1);
	}

	/**
	 * @generated
	 */
	public DataSourceEnum createDataSourceEnumObjectFromString(EDataType eDataType, String initialValue) {
		return createDataSourceEnumFromString(LicPackage.Literals.DATA_SOURCE_ENUM, initialValue);
	}

	/**
	 * @generated
	 */
	public String convertDataSourceEnumObjectToString(EDataType eDataType, Object instanceValue) {
		return convertDataSourceEnumToString(LicPackage.Literals.DATA_SOURCE_ENUM, instanceValue);
	}

	/**
	 * @generated
	 */
	public FileSystemEnum createFileSystemEnumObjectFromString(EDataType eDataType, String initialValue) {
		return createFileSystemEnumFromString(LicPackage.Literals.FILE_SYSTEM_ENUM, initialValue);
	}

	/**
	 * @generated
	 */
	public String convertFileSystemEnumObjectToString(EDataType eDataType, Object instanceValue) {
		return convertFileSystemEnumToString(LicPackage.Literals.FILE_SYSTEM_ENUM, instanceValue);
	}

	/**
	 * @generated
	 */
	public List<Object> createFileSystemListFromString(EDataType eDataType, String initialValue) {
		if (initialValue == null) return null;
		List<Object> result = new ArrayList<Object>();
		for (String item : split(initialValue)) {
			result.add(createFileSystemEnumFromString(LicPackage.Literals.FILE_SYSTEM_ENUM, item));
		}
		return result;
	}

	/**
	 * @generated
	 */
	public String convertFileSystemListToString(EDataType eDataType, Object instanceValue) {
		if (instanceValue == null) return null;
		List<?> list = (List<?>)instanceValue;
		if (list.isEmpty()) return "";
		StringBuffer result = new StringBuffer();
		for (Object item : list) {
			result.append(convertFileSystemEnumToString(LicPackage.Literals.FILE_SYSTEM_ENUM, item));
			result.append(' ');
		}
		return result.substring(0, result.length() - 1);
	}

	/**
	 * @generated
	 */
	public JDEdwardsModuleEnum createJDEdwardsModuleEnumObjectFromString(EDataType eDataType, String initialValue) {
		return createJDEdwardsModuleEnumFromString(LicPackage.Literals.JD_EDWARDS_MODULE_ENUM, initialValue);
	}

	/**
	 * @generated
	 */
	public String convertJDEdwardsModuleEnumObjectToString(EDataType eDataType, Object instanceValue) {
		return convertJDEdwardsModuleEnumToString(LicPackage.Literals.JD_EDWARDS_MODULE_ENUM, instanceValue);
	}

	/**
	 * @generated
	 */
	public OperatingSystemEnum createOperatingSystemEnumObjectFromString(EDataType eDataType, String initialValue) {
		return createOperatingSystemEnumFromString(LicPackage.Literals.OPERATING_SYSTEM_ENUM, initialValue);
	}

	/**
	 * @generated
	 */
	public String convertOperatingSystemEnumObjectToString(EDataType eDataType, Object instanceValue) {
		return convertOperatingSystemEnumToString(LicPackage.Literals.OPERATING_SYSTEM_ENUM, instanceValue);
	}

	/**
	 * @generated
	 */
	public List<Object> createOperatingSystemListFromString(EDataType eDataType, String initialValue) {
		if (initialValue == null) return null;
		List<Object> result = new ArrayList<Object>();
		for (String item : split(initialValue)) {
			result.add(createOperatingSystemEnumFromString(LicPackage.Literals.OPERATING_SYSTEM_ENUM, item));
		}
		return result;
	}

	/**
	 * @generated
	 */
	public String convertOperatingSystemListToString(EDataType eDataType, Object instanceValue) {
		if (instanceValue == null) return null;
		List<?> list = (List<?>)instanceValue;
		if (list.isEmpty()) return "";
		StringBuffer result = new StringBuffer();
		for (Object item : list) {
			result.append(convertOperatingSystemEnumToString(LicPackage.Literals.OPERATING_SYSTEM_ENUM, item));
			result.append(' ');
		}
		return result.substring(0, result.length() - 1);
	}

	/**
	 * @generated
	 */
	public OracleEBusinessModuleEnum createOracleEBusinessModuleEnumObjectFromString(EDataType eDataType, String initialValue) {
		return createOracleEBusinessModuleEnumFromString(LicPackage.Literals.ORACLE_E_BUSINESS_MODULE_ENUM, initialValue);
	}

	/**
	 * @generated
	 */
	public String convertOracleEBusinessModuleEnumObjectToString(EDataType eDataType, Object instanceValue) {
		return convertOracleEBusinessModuleEnumToString(LicPackage.Literals.ORACLE_E_BUSINESS_MODULE_ENUM, instanceValue);
	}

	/**
	 * @generated
	 */
	public PeopleSoftModuleEnum createPeopleSoftModuleEnumObjectFromString(EDataType eDataType, String initialValue) {
		return createPeopleSoftModuleEnumFromString(LicPackage.Literals.PEOPLE_SOFT_MODULE_ENUM, initialValue);
	}

	/**
	 * @generated
	 */
	public String convertPeopleSoftModuleEnumObjectToString(EDataType eDataType, Object instanceValue) {
		return convertPeopleSoftModuleEnumToString(LicPackage.Literals.PEOPLE_SOFT_MODULE_ENUM, instanceValue);
	}

	/**
	 * @generated
	 */
	public ProductEnum createProductEnumObjectFromString(EDataType eDataType, String initialValue) {
		return createProductEnumFromString(LicPackage.Literals.PRODUCT_ENUM, initialValue);
	}

	/**
	 * @generated
	 */
	public String convertProductEnumObjectToString(EDataType eDataType, Object instanceValue) {
		return convertProductEnumToString(LicPackage.Literals.PRODUCT_ENUM, instanceValue);
	}

	/**
	 * @generated
	 */
	public RelationalDatabaseEnum createRelationalDatabaseEnumObjectFromString(EDataType eDataType, String initialValue) {
		return createRelationalDatabaseEnumFromString(LicPackage.Literals.RELATIONAL_DATABASE_ENUM, initialValue);
	}

	/**
	 * @generated
	 */
	public String convertRelationalDatabaseEnumObjectToString(EDataType eDataType, Object instanceValue) {
		return convertRelationalDatabaseEnumToString(LicPackage.Literals.RELATIONAL_DATABASE_ENUM, instanceValue);
	}

	/**
	 * @generated
	 */
	public List<Object> createRelationalDatabaseListFromString(EDataType eDataType, String initialValue) {
		if (initialValue == null) return null;
		List<Object> result = new ArrayList<Object>();
		for (String item : split(initialValue)) {
			result.add(createRelationalDatabaseEnumFromString(LicPackage.Literals.RELATIONAL_DATABASE_ENUM, item));
		}
		return result;
	}

	/**
	 * @generated
	 */
	public String convertRelationalDatabaseListToString(EDataType eDataType, Object instanceValue) {
		if (instanceValue == null) return null;
		List<?> list = (List<?>)instanceValue;
		if (list.isEmpty()) return "";
		StringBuffer result = new StringBuffer();
		for (Object item : list) {
			result.append(convertRelationalDatabaseEnumToString(LicPackage.Literals.RELATIONAL_DATABASE_ENUM, item));
			result.append(' ');
		}
		return result.substring(0, result.length() - 1);
	}

	/**
	 * @generated
	 */
	public SAPModuleEnum createSAPModuleEnumObjectFromString(EDataType eDataType, String initialValue) {
		return createSAPModuleEnumFromString(LicPackage.Literals.SAP_MODULE_ENUM, initialValue);
	}

	/**
	 * @generated
	 */
	public String convertSAPModuleEnumObjectToString(EDataType eDataType, Object instanceValue) {
		return convertSAPModuleEnumToString(LicPackage.Literals.SAP_MODULE_ENUM, instanceValue);
	}

	/**
	 * @generated
	 */
	public SiebelModuleEnum createSiebelModuleEnumObjectFromString(EDataType eDataType, String initialValue) {
		return createSiebelModuleEnumFromString(LicPackage.Literals.SIEBEL_MODULE_ENUM, initialValue);
	}

	/**
	 * @generated
	 */
	public String convertSiebelModuleEnumObjectToString(EDataType eDataType, Object instanceValue) {
		return convertSiebelModuleEnumToString(LicPackage.Literals.SIEBEL_MODULE_ENUM, instanceValue);
	}

	/**
	 * @generated
	 */
	public SolutionEnum createSolutionEnumObjectFromString(EDataType eDataType, String initialValue) {
		return createSolutionEnumFromString(LicPackage.Literals.SOLUTION_ENUM, initialValue);
	}

	/**
	 * @generated
	 */
	public String convertSolutionEnumObjectToString(EDataType eDataType, Object instanceValue) {
		return convertSolutionEnumToString(LicPackage.Literals.SOLUTION_ENUM, instanceValue);
	}

	/**
	 * @generated
	 */
	public LicPackage getLicPackage() {
		return (LicPackage)getEPackage();
	}

	/**
	 * @deprecated
	 * @generated
	 */
	@Deprecated
	public static LicPackage getPackage() {
		return LicPackage.eINSTANCE;
	}
}
