package com.ibm.nex.model.lic.util;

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
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.EObjectValidator;

/**
 * <!-- begin-user-doc -->
 * The <b>Validator</b> for the model.
 * <!-- end-user-doc -->
 * @see com.ibm.nex.model.lic.LicPackage
 * @generated
 */
public class LicValidator extends EObjectValidator
{
    public static final String copyright = "\ufffd Copyright Acme Systems 2006, 2007"; //$NON-NLS-1$

	/**
	 * The cached model package
	 * @generated
	 */
	public static final LicValidator INSTANCE = new LicValidator();

	/**
	 * A constant for the {@link org.eclipse.emf.common.util.Diagnostic#getSource() source} of diagnostic {@link org.eclipse.emf.common.util.Diagnostic#getCode() codes} from this package.
	 * @see org.eclipse.emf.common.util.Diagnostic#getSource()
	 * @see org.eclipse.emf.common.util.Diagnostic#getCode()
	 * @generated
	 */
	public static final String DIAGNOSTIC_SOURCE = "com.ibm.nex.model.lic"; //$NON-NLS-1$

	/**
	 * Creates an instance of the switch.
	 * @generated
	 */
	public LicValidator() {
		super();
	}

	/**
	 * Returns the package of this validator switch.
	 * @generated
	 */
	@Override
	protected EPackage getEPackage() {
	  return LicPackage.eINSTANCE;
	}

	/**
	 * Calls <code>validateXXX</code> for the corresponding classifier of the model.
	 * @generated
	 */
	@Override
	@SuppressWarnings("unchecked")
	protected boolean validate(int classifierID, Object value, DiagnosticChain diagnostics, Map<Object, Object> context) {
		switch (classifierID) {
			case LicPackage.AMDOCS_MODULE:
				return validateAmdocsModule((AmdocsModule)value, diagnostics, context);
			case LicPackage.ATTRIBUTE_TYPE_LIST:
				return validateAttributeTypeList((AttributeTypeList)value, diagnostics, context);
			case LicPackage.CUSTOM_MODULE:
				return validateCustomModule((CustomModule)value, diagnostics, context);
			case LicPackage.DATA_SOURCE:
				return validateDataSource((DataSource)value, diagnostics, context);
			case LicPackage.DOCUMENT_ROOT:
				return validateDocumentRoot((DocumentRoot)value, diagnostics, context);
			case LicPackage.JD_EDWARDS_MODULE:
				return validateJDEdwardsModule((JDEdwardsModule)value, diagnostics, context);
			case LicPackage.LICENSED_COMPONENT:
				return validateLicensedComponent((LicensedComponent)value, diagnostics, context);
			case LicPackage.LICENSE_INFO_TYPE:
				return validateLicenseInfoType((LicenseInfoType)value, diagnostics, context);
			case LicPackage.MODULE_TYPE:
				return validateModuleType((ModuleType)value, diagnostics, context);
			case LicPackage.ORACLE_E_BUSINESS_MODULE:
				return validateOracleEBusinessModule((OracleEBusinessModule)value, diagnostics, context);
			case LicPackage.PEOPLE_SOFT_MODULE:
				return validatePeopleSoftModule((PeopleSoftModule)value, diagnostics, context);
			case LicPackage.PRODUCT:
				return validateProduct((Product)value, diagnostics, context);
			case LicPackage.SAP_MODULE:
				return validateSAPModule((SAPModule)value, diagnostics, context);
			case LicPackage.SIEBEL_MODULE:
				return validateSiebelModule((SiebelModule)value, diagnostics, context);
			case LicPackage.SOLUTION:
				return validateSolution((Solution)value, diagnostics, context);
			case LicPackage.AMDOCS_MODULE_ENUM:
				return validateAmdocsModuleEnum((AmdocsModuleEnum)value, diagnostics, context);
			case LicPackage.CUSTOM_MODULE_ENUM:
				return validateCustomModuleEnum((CustomModuleEnum)value, diagnostics, context);
			case LicPackage.DATA_MANAGEMENT_OPERATION_ENUM:
				return validateDataManagementOperationEnum((DataManagementOperationEnum)value, diagnostics, context);
			case LicPackage.DATA_SOURCE_ENUM:
				return validateDataSourceEnum((DataSourceEnum)value, diagnostics, context);
			case LicPackage.FILE_SYSTEM_ENUM:
				return validateFileSystemEnum((FileSystemEnum)value, diagnostics, context);
			case LicPackage.JD_EDWARDS_MODULE_ENUM:
				return validateJDEdwardsModuleEnum((JDEdwardsModuleEnum)value, diagnostics, context);
			case LicPackage.OPERATING_SYSTEM_ENUM:
				return validateOperatingSystemEnum((OperatingSystemEnum)value, diagnostics, context);
			case LicPackage.ORACLE_E_BUSINESS_MODULE_ENUM:
				return validateOracleEBusinessModuleEnum((OracleEBusinessModuleEnum)value, diagnostics, context);
			case LicPackage.PEOPLE_SOFT_MODULE_ENUM:
				return validatePeopleSoftModuleEnum((PeopleSoftModuleEnum)value, diagnostics, context);
			case LicPackage.PRODUCT_ENUM:
				return validateProductEnum((ProductEnum)value, diagnostics, context);
			case LicPackage.RELATIONAL_DATABASE_ENUM:
				return validateRelationalDatabaseEnum((RelationalDatabaseEnum)value, diagnostics, context);
			case LicPackage.SAP_MODULE_ENUM:
				return validateSAPModuleEnum((SAPModuleEnum)value, diagnostics, context);
			case LicPackage.SIEBEL_MODULE_ENUM:
				return validateSiebelModuleEnum((SiebelModuleEnum)value, diagnostics, context);
			case LicPackage.SOLUTION_ENUM:
				return validateSolutionEnum((SolutionEnum)value, diagnostics, context);
			case LicPackage.AMDOCS_MODULE_ENUM_OBJECT:
				return validateAmdocsModuleEnumObject((AmdocsModuleEnum)value, diagnostics, context);
			case LicPackage.CUSTOM_MODULE_ENUM_OBJECT:
				return validateCustomModuleEnumObject((CustomModuleEnum)value, diagnostics, context);
			case LicPackage.DATA_MANAGEMENT_OPERATION_ENUM_OBJECT:
				return validateDataManagementOperationEnumObject((DataManagementOperationEnum)value, diagnostics, context);
			case LicPackage.DATA_MANAGEMENT_OPERATION_LIST:
				return validateDataManagementOperationList((List<?>)value, diagnostics, context);
			case LicPackage.DATA_SOURCE_ENUM_OBJECT:
				return validateDataSourceEnumObject((DataSourceEnum)value, diagnostics, context);
			case LicPackage.FILE_SYSTEM_ENUM_OBJECT:
				return validateFileSystemEnumObject((FileSystemEnum)value, diagnostics, context);
			case LicPackage.FILE_SYSTEM_LIST:
				return validateFileSystemList((List<?>)value, diagnostics, context);
			case LicPackage.JD_EDWARDS_MODULE_ENUM_OBJECT:
				return validateJDEdwardsModuleEnumObject((JDEdwardsModuleEnum)value, diagnostics, context);
			case LicPackage.OPERATING_SYSTEM_ENUM_OBJECT:
				return validateOperatingSystemEnumObject((OperatingSystemEnum)value, diagnostics, context);
			case LicPackage.OPERATING_SYSTEM_LIST:
				return validateOperatingSystemList((List<?>)value, diagnostics, context);
			case LicPackage.ORACLE_E_BUSINESS_MODULE_ENUM_OBJECT:
				return validateOracleEBusinessModuleEnumObject((OracleEBusinessModuleEnum)value, diagnostics, context);
			case LicPackage.PEOPLE_SOFT_MODULE_ENUM_OBJECT:
				return validatePeopleSoftModuleEnumObject((PeopleSoftModuleEnum)value, diagnostics, context);
			case LicPackage.PRODUCT_ENUM_OBJECT:
				return validateProductEnumObject((ProductEnum)value, diagnostics, context);
			case LicPackage.RELATIONAL_DATABASE_ENUM_OBJECT:
				return validateRelationalDatabaseEnumObject((RelationalDatabaseEnum)value, diagnostics, context);
			case LicPackage.RELATIONAL_DATABASE_LIST:
				return validateRelationalDatabaseList((List<?>)value, diagnostics, context);
			case LicPackage.SAP_MODULE_ENUM_OBJECT:
				return validateSAPModuleEnumObject((SAPModuleEnum)value, diagnostics, context);
			case LicPackage.SIEBEL_MODULE_ENUM_OBJECT:
				return validateSiebelModuleEnumObject((SiebelModuleEnum)value, diagnostics, context);
			case LicPackage.SOLUTION_ENUM_OBJECT:
				return validateSolutionEnumObject((SolutionEnum)value, diagnostics, context);
			default:
				return true;
		}
	}

	/**
	 * @generated
	 */
	public boolean validateAmdocsModule(AmdocsModule amdocsModule, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(amdocsModule, diagnostics, context);
	}

	/**
	 * @generated
	 */
	public boolean validateAttributeTypeList(AttributeTypeList attributeTypeList, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(attributeTypeList, diagnostics, context);
	}

	/**
	 * @generated
	 */
	public boolean validateCustomModule(CustomModule customModule, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(customModule, diagnostics, context);
	}

	/**
	 * @generated
	 */
	public boolean validateDataSource(DataSource dataSource, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(dataSource, diagnostics, context);
	}

	/**
	 * @generated
	 */
	public boolean validateDocumentRoot(DocumentRoot documentRoot, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(documentRoot, diagnostics, context);
	}

	/**
	 * @generated
	 */
	public boolean validateJDEdwardsModule(JDEdwardsModule jDEdwardsModule, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(jDEdwardsModule, diagnostics, context);
	}

	/**
	 * @generated
	 */
	public boolean validateLicensedComponent(LicensedComponent licensedComponent, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(licensedComponent, diagnostics, context);
	}

	/**
	 * @generated
	 */
	public boolean validateLicenseInfoType(LicenseInfoType licenseInfoType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(licenseInfoType, diagnostics, context);
	}

	/**
	 * @generated
	 */
	public boolean validateModuleType(ModuleType moduleType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(moduleType, diagnostics, context);
	}

	/**
	 * @generated
	 */
	public boolean validateOracleEBusinessModule(OracleEBusinessModule oracleEBusinessModule, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(oracleEBusinessModule, diagnostics, context);
	}

	/**
	 * @generated
	 */
	public boolean validatePeopleSoftModule(PeopleSoftModule peopleSoftModule, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(peopleSoftModule, diagnostics, context);
	}

	/**
	 * @generated
	 */
	public boolean validateProduct(Product product, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(product, diagnostics, context);
	}

	/**
	 * @generated
	 */
	public boolean validateSAPModule(SAPModule sAPModule, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(sAPModule, diagnostics, context);
	}

	/**
	 * @generated
	 */
	public boolean validateSiebelModule(SiebelModule siebelModule, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(siebelModule, diagnostics, context);
	}

	/**
	 * @generated
	 */
	public boolean validateSolution(Solution solution, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(solution, diagnostics, context);
	}

	/**
	 * @generated
	 */
	public boolean validateAmdocsModuleEnum(AmdocsModuleEnum amdocsModuleEnum, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * @generated
	 */
	public boolean validateCustomModuleEnum(CustomModuleEnum customModuleEnum, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * @generated
	 */
	public boolean validateDataManagementOperationEnum(DataManagementOperationEnum dataManagementOperationEnum, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * @generated
	 */
	public boolean validateDataSourceEnum(DataSourceEnum dataSourceEnum, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * @generated
	 */
	public boolean validateFileSystemEnum(FileSystemEnum fileSystemEnum, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * @generated
	 */
	public boolean validateJDEdwardsModuleEnum(JDEdwardsModuleEnum jDEdwardsModuleEnum, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * @generated
	 */
	public boolean validateOperatingSystemEnum(OperatingSystemEnum operatingSystemEnum, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * @generated
	 */
	public boolean validateOracleEBusinessModuleEnum(OracleEBusinessModuleEnum oracleEBusinessModuleEnum, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * @generated
	 */
	public boolean validatePeopleSoftModuleEnum(PeopleSoftModuleEnum peopleSoftModuleEnum, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * @generated
	 */
	public boolean validateProductEnum(ProductEnum productEnum, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * @generated
	 */
	public boolean validateRelationalDatabaseEnum(RelationalDatabaseEnum relationalDatabaseEnum, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * @generated
	 */
	public boolean validateSAPModuleEnum(SAPModuleEnum sAPModuleEnum, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * @generated
	 */
	public boolean validateSiebelModuleEnum(SiebelModuleEnum siebelModuleEnum, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * @generated
	 */
	public boolean validateSolutionEnum(SolutionEnum solutionEnum, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * @generated
	 */
	public boolean validateAmdocsModuleEnumObject(AmdocsModuleEnum amdocsModuleEnumObject, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * @generated
	 */
	public boolean validateCustomModuleEnumObject(CustomModuleEnum customModuleEnumObject, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * @generated
	 */
	public boolean validateDataManagementOperationEnumObject(DataManagementOperationEnum dataManagementOperationEnumObject, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * @generated
	 */
	public boolean validateDataManagementOperationList(List<?> dataManagementOperationList, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validateDataManagementOperationList_ItemType(dataManagementOperationList, diagnostics, context);
	}

	/**
	 * Validates the ItemType constraint of '<em>Data Management Operation List</em>': every item is a literal of
	 * '<em>Data Management Operation Enum</em>'.
	 * @generated
	 */
	public boolean validateDataManagementOperationList_ItemType(List<?> dataManagementOperationList, DiagnosticChain diagnostics, Map<Object, Object> context) {
		boolean result = true;
		for (Iterator<?> i = dataManagementOperationList.iterator(); i.hasNext() && (result || diagnostics != null); ) {
			Object item = i.next();
			if (LicPackage.Literals.DATA_MANAGEMENT_OPERATION_ENUM.isInstance(item)) {
				result &= validateDataManagementOperationEnum((DataManagementOperationEnum)item, diagnostics, context);
			}
			else {
				result = false;
				reportDataValueTypeViolation(LicPackage.Literals.DATA_MANAGEMENT_OPERATION_ENUM, item, diagnostics, context);
			}
		}
		return result;
	}

	/**
	 * @generated
	 */
	public boolean validateDataSourceEnumObject(DataSourceEnum dataSourceEnumObject, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * @generated
	 */
	public boolean validateFileSystemEnumObject(FileSystemEnum fileSystemEnumObject, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * @generated
	 */
	public boolean validateFileSystemList(List<?> fileSystemList, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validateFileSystemList_ItemType(fileSystemList, diagnostics, context);
	}

	/**
	 * Validates the ItemType constraint of '<em>File System List</em>': every item is a literal of
	 * '<em>File System Enum</em>'.
	 * @generated
	 */
	public boolean validateFileSystemList_ItemType(List<?> fileSystemList, DiagnosticChain diagnostics, Map<Object, Object> context) {
		boolean result = true;
		for (Iterator<?> i = fileSystemList.iterator(); i.hasNext() && (result || diagnostics != null); ) {
			Object item = i.next();
			if (LicPackage.Literals.FILE_SYSTEM_ENUM.isInstance(item)) {
				result &= validateFileSystemEnum((FileSystemEnum)item, diagnostics, context);
			}
			else {
				result = false;
				reportDataValueTypeViolation(LicPackage.Literals.FILE_SYSTEM_ENUM, item, diagnostics, context);
			}
		}
		return result;
	}

	/**
	 * @generated
	 */
	public boolean validateJDEdwardsModuleEnumObject(JDEdwardsModuleEnum jDEdwardsModuleEnumObject, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * @generated
	 */
	public boolean validateOperatingSystemEnumObject(OperatingSystemEnum operatingSystemEnumObject, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * @generated
	 */
	public boolean validateOperatingSystemList(List<?> operatingSystemList, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validateOperatingSystemList_ItemType(operatingSystemList, diagnostics, context);
	}

	/**
	 * Validates the ItemType constraint of '<em>Operating System List</em>': every item is a literal of
	 * '<em>Operating System Enum</em>'.
	 * @generated
	 */
	public boolean validateOperatingSystemList_ItemType(List<?> operatingSystemList, DiagnosticChain diagnostics, Map<Object, Object> context) {
		boolean result = true;
		for (Iterator<?> i = operatingSystemList.iterator(); i.hasNext() && (result || diagnostics != null); ) {
			Object item = i.next();
			if (LicPackage.Literals.OPERATING_SYSTEM_ENUM.isInstance(item)) {
				result &= validateOperatingSystemEnum((OperatingSystemEnum)item, diagnostics, context);
			}
			else {
				result = false;
				reportDataValueTypeViolation(LicPackage.Literals.OPERATING_SYSTEM_ENUM, item, diagnostics, context);
			}
		}
		return result;
	}

	/**
	 * @generated
	 */
	public boolean validateOracleEBusinessModuleEnumObject(OracleEBusinessModuleEnum oracleEBusinessModuleEnumObject, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * @generated
	 */
	public boolean validatePeopleSoftModuleEnumObject(PeopleSoftModuleEnum peopleSoftModuleEnumObject, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * @generated
	 */
	public boolean validateProductEnumObject(ProductEnum productEnumObject, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * @generated
	 */
	public boolean validateRelationalDatabaseEnumObject(RelationalDatabaseEnum relationalDatabaseEnumObject, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * @generated
	 */
	public boolean validateRelationalDatabaseList(List<?> relationalDatabaseList, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validateRelationalDatabaseList_ItemType(relationalDatabaseList, diagnostics, context);
	}

	/**
	 * Validates the ItemType constraint of '<em>Relational Database List</em>': every item is a literal of
	 * '<em>Relational Database Enum</em>'.
	 * @generated
	 */
	public boolean validateRelationalDatabaseList_ItemType(List<?> relationalDatabaseList, DiagnosticChain diagnostics, Map<Object, Object> context) {
		boolean result = true;
		for (Iterator<?> i = relationalDatabaseList.iterator(); i.hasNext() && (result || diagnostics != null); ) {
			Object item = i.next();
			if (LicPackage.Literals.RELATIONAL_DATABASE_ENUM.isInstance(item)) {
				result &= validateRelationalDatabaseEnum((RelationalDatabaseEnum)item, diagnostics, context);
			}
			else {
				result = false;
				reportDataValueTypeViolation(LicPackage.Literals.RELATIONAL_DATABASE_ENUM, item, diagnostics, context);
			}
		}
		return result;
	}

	/**
	 * @generated
	 */
	public boolean validateSAPModuleEnumObject(SAPModuleEnum sAPModuleEnumObject, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * @generated
	 */
	public boolean validateSiebelModuleEnumObject(SiebelModuleEnum siebelModuleEnumObject, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * @generated
	 */
	public boolean validateSolutionEnumObject(SolutionEnum solutionEnumObject, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}
}
