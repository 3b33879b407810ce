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
import com.ibm.nex.model.lic.util.LicValidator;

import java.util.List;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EValidator;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.eclipse.emf.ecore.xml.type.XMLTypePackage;

/**
 * <!-- begin-user-doc --> An implementation of the model <b>Package</b>. <!--
 * end-user-doc -->
 * 
 * @generated NOT
 */
public class LicPackageImpl extends EPackageImpl implements LicPackage {
	public static final String copyright = "\ufffd Copyright Sample Software Ltd. 2006, 2007";

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	private EClass amdocsModuleEClass = null;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	private EClass attributeTypeListEClass = null;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	private EClass customModuleEClass = null;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	private EClass dataSourceEClass = null;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	private EClass documentRootEClass = null;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	private EClass jdEdwardsModuleEClass = null;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	private EClass licensedComponentEClass = null;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	private EClass licenseInfoTypeEClass = null;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	private EClass moduleTypeEClass = null;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	private EClass oracleEBusinessModuleEClass = null;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	private EClass peopleSoftModuleEClass = null;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	private EClass productEClass = null;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	private EClass sapModuleEClass = null;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	private EClass siebelModuleEClass = null;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	private EClass solutionEClass = null;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	private EEnum amdocsModuleEnumEEnum = null;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	private EEnum customModuleEnumEEnum = null;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	private EEnum dataManagementOperationEnumEEnum = null;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	private EEnum dataSourceEnumEEnum = null;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	private EEnum fileSystemEnumEEnum = null;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	private EEnum jdEdwardsModuleEnumEEnum = null;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	private EEnum operatingSystemEnumEEnum = null;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	private EEnum oracleEBusinessModuleEnumEEnum = null;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	private EEnum peopleSoftModuleEnumEEnum = null;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	private EEnum productEnumEEnum = null;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	private EEnum relationalDatabaseEnumEEnum = null;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	private EEnum sapModuleEnumEEnum = null;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	private EEnum siebelModuleEnumEEnum = null;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	private EEnum solutionEnumEEnum = null;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	private EDataType amdocsModuleEnumObjectEDataType = null;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	private EDataType customModuleEnumObjectEDataType = null;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	private EDataType dataManagementOperationEnumObjectEDataType = null;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	private EDataType dataManagementOperationListEDataType = null;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	private EDataType dataSourceEnumObjectEDataType = null;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	private EDataType fileSystemEnumObjectEDataType = null;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	private EDataType fileSystemListEDataType = null;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	private EDataType jdEdwardsModuleEnumObjectEDataType = null;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	private EDataType operatingSystemEnumObjectEDataType = null;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	private EDataType operatingSystemListEDataType = null;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	private EDataType oracleEBusinessModuleEnumObjectEDataType = null;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	private EDataType peopleSoftModuleEnumObjectEDataType = null;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	private EDataType productEnumObjectEDataType = null;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	private EDataType relationalDatabaseEnumObjectEDataType = null;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	private EDataType relationalDatabaseListEDataType = null;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	private EDataType sapModuleEnumObjectEDataType = null;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	private EDataType siebelModuleEnumObjectEDataType = null;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	private EDataType solutionEnumObjectEDataType = null;

	/**
	 * Creates an instance of the model <b>Package</b>, registered with
	 * {@link org.eclipse.emf.ecore.EPackage.Registry EPackage.Registry} by the
	 * package package URI value.
	 * <p>
	 * Note: the correct way to create the package is via the static factory
	 * method {@link #init init()}, which also performs initialization of the
	 * package, or returns the registered package, if one already exists. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see org.eclipse.emf.ecore.EPackage.Registry
	 * @see com.ibm.nex.model.lic.LicPackage#eNS_URI
	 * @see #init()
	 * @generated
	 */
	private LicPackageImpl() {
		super("http://www.ibm.com/nex/xsd/1.2.0/lic", LicFactory.eINSTANCE);
	}

	private static boolean isInited = false;

	/**
	 * <!-- begin-user-doc --> Returns the package registered in the
	 * {@link EPackage.Registry package registry}. On the first call the
	 * registered package is used if it is a {@link LicPackageImpl}, otherwise
	 * a new instance is created; its contents are then created and
	 * initialized, its validator is registered and it is frozen.
	 * <!-- end-user-doc -->
	 * 
	 * @return the {@link LicPackage package}
	 * @see EPackage.Registry EPackage.Registry
	 * @generated NOT
	 * 
	 */
	public static LicPackage init() {
		if (isInited)
			return (LicPackage) EPackage.Registry.INSTANCE
					.getEPackage("http://www.ibm.com/nex/xsd/1.2.0/lic");

		// Obtain or create and register package.
		LicPackageImpl theLicPackage = (LicPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http://www.ibm.com/nex/xsd/1.2.0/lic") instanceof LicPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http://www.ibm.com/nex/xsd/1.2.0/lic") : new LicPackageImpl());

		isInited = true;

		// Obtain or create and register interdependencies
		XMLTypePackage.eINSTANCE.eClass();

		// Create package meta-data objects
		theLicPackage.createPackageContents();

		// Initialize created meta-data
		theLicPackage.initializePackageContents();

		// Register package validator
		EValidator.Registry.INSTANCE.put
			(theLicPackage, 
			 new EValidator.Descriptor() {
				 public EValidator getEValidator() {
					 return LicValidator.INSTANCE;
				 }
		 });

		// Mark meta-data to indicate it can't be changed
		theLicPackage.freeze();

		return theLicPackage;
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.nex.model.lic.AmdocsModule <em>Amdocs Module</em>}'.
	 * <!--
	 * begin-user-doc -->
	 * @return the meta object for class '<em>Amdocs Module</em>'.
	 * @see com.ibm.nex.model.lic.AmdocsModule
	 * @generated
	 */
	public EClass getAmdocsModule() {
		return amdocsModuleEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.nex.model.lic.AmdocsModule#getName <em>Name</em>}'.
	 * <!--
	 * begin-user-doc -->
	 * @return the meta object for the attribute '<em>Name</em>'.
	 * @see com.ibm.nex.model.lic.AmdocsModule#getName()
	 * @see #getAmdocsModule()
	 * @generated
	 */
	public EAttribute getAmdocsModule_Name() {
		return (EAttribute)amdocsModuleEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.nex.model.lic.AttributeTypeList <em>Attribute Type List</em>}'.
	 * <!--
	 * begin-user-doc -->
	 * @return the meta object for class '<em>Attribute Type List</em>'.
	 * @see com.ibm.nex.model.lic.AttributeTypeList
	 * @generated
	 */
	public EClass getAttributeTypeList() {
		return attributeTypeListEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.nex.model.lic.AttributeTypeList#getOperatingSystemList <em>Operating System List</em>}'.
	 * <!--
	 * begin-user-doc -->
	 * @return the meta object for the attribute '<em>Operating System List</em>'.
	 * @see com.ibm.nex.model.lic.AttributeTypeList#getOperatingSystemList()
	 * @see #getAttributeTypeList()
	 * @generated
	 */
	public EAttribute getAttributeTypeList_OperatingSystemList() {
		return (EAttribute)attributeTypeListEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.nex.model.lic.AttributeTypeList#getRelationalDatabaseList <em>Relational Database List</em>}'.
	 * <!--
	 * begin-user-doc -->
	 * @return the meta object for the attribute '<em>Relational Database List</em>'.
	 * @see com.ibm.nex.model.lic.AttributeTypeList#getRelationalDatabaseList()
	 * @see #getAttributeTypeList()
	 * @generated
	 */
	public EAttribute getAttributeTypeList_RelationalDatabaseList() {
		return (EAttribute)attributeTypeListEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.nex.model.lic.AttributeTypeList#getDataManagementOperationList <em>Data Management Operation List</em>}'.
	 * <!--
	 * begin-user-doc -->
	 * @return the meta object for the attribute '<em>Data Management Operation List</em>'.
	 * @see com.ibm.nex.model.lic.AttributeTypeList#getDataManagementOperationList()
	 * @see #getAttributeTypeList()
	 * @generated
	 */
	public EAttribute getAttributeTypeList_DataManagementOperationList() {
		return (EAttribute)attributeTypeListEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the reference list '{@link com.ibm.nex.model.lic.AttributeTypeList#getDataSource <em>Data Source</em>}'.
	 * <!--
	 * begin-user-doc -->
	 * @return the meta object for the reference list '<em>Data Source</em>'.
	 * @see com.ibm.nex.model.lic.AttributeTypeList#getDataSource()
	 * @see #getAttributeTypeList()
	 * @generated
	 */
	public EReference getAttributeTypeList_DataSource() {
		return (EReference)attributeTypeListEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.nex.model.lic.AttributeTypeList#getFileSystemList <em>File System List</em>}'.
	 * <!--
	 * begin-user-doc -->
	 * @return the meta object for the attribute '<em>File System List</em>'.
	 * @see com.ibm.nex.model.lic.AttributeTypeList#getFileSystemList()
	 * @see #getAttributeTypeList()
	 * @generated
	 */
	public EAttribute getAttributeTypeList_FileSystemList() {
		return (EAttribute)attributeTypeListEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.nex.model.lic.CustomModule <em>Custom Module</em>}'.
	 * <!--
	 * begin-user-doc -->
	 * @return the meta object for class '<em>Custom Module</em>'.
	 * @see com.ibm.nex.model.lic.CustomModule
	 * @generated
	 */
	public EClass getCustomModule() {
		return customModuleEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.nex.model.lic.CustomModule#getName <em>Name</em>}'.
	 * <!--
	 * begin-user-doc -->
	 * @return the meta object for the attribute '<em>Name</em>'.
	 * @see com.ibm.nex.model.lic.CustomModule#getName()
	 * @see #getCustomModule()
	 * @generated
	 */
	public EAttribute getCustomModule_Name() {
		return (EAttribute)customModuleEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.nex.model.lic.DataSource <em>Data Source</em>}'.
	 * <!--
	 * begin-user-doc -->
	 * @return the meta object for class '<em>Data Source</em>'.
	 * @see com.ibm.nex.model.lic.DataSource
	 * @generated
	 */
	public EClass getDataSource() {
		return dataSourceEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.nex.model.lic.DataSource#getDatasource <em>Datasource</em>}'.
	 * <!--
	 * begin-user-doc -->
	 * @return the meta object for the attribute '<em>Datasource</em>'.
	 * @see com.ibm.nex.model.lic.DataSource#getDatasource()
	 * @see #getDataSource()
	 * @generated
	 */
	public EAttribute getDataSource_Datasource() {
		return (EAttribute)dataSourceEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.nex.model.lic.DataSource#getMaxEntityCount <em>Max Entity Count</em>}'.
	 * <!--
	 * begin-user-doc -->
	 * @return the meta object for the attribute '<em>Max Entity Count</em>'.
	 * @see com.ibm.nex.model.lic.DataSource#getMaxEntityCount()
	 * @see #getDataSource()
	 * @generated
	 */
	public EAttribute getDataSource_MaxEntityCount() {
		return (EAttribute)dataSourceEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.nex.model.lic.DocumentRoot <em>Document Root</em>}'.
	 * <!--
	 * begin-user-doc -->
	 * @return the meta object for class '<em>Document Root</em>'.
	 * @see com.ibm.nex.model.lic.DocumentRoot
	 * @generated
	 */
	public EClass getDocumentRoot() {
		return documentRootEClass;
	}

	/**
	 * Returns the meta object for the attribute list '{@link com.ibm.nex.model.lic.DocumentRoot#getMixed <em>Mixed</em>}'.
	 * <!--
	 * begin-user-doc -->
	 * @return the meta object for the attribute list '<em>Mixed</em>'.
	 * @see com.ibm.nex.model.lic.DocumentRoot#getMixed()
	 * @see #getDocumentRoot()
	 * @generated
	 */
	public EAttribute getDocumentRoot_Mixed() {
		return (EAttribute)documentRootEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the map '{@link com.ibm.nex.model.lic.DocumentRoot#getXMLNSPrefixMap <em>XMLNS Prefix Map</em>}'.
	 * <!--
	 * begin-user-doc -->
	 * @return the meta object for the map '<em>XMLNS Prefix Map</em>'.
	 * @see com.ibm.nex.model.lic.DocumentRoot#getXMLNSPrefixMap()
	 * @see #getDocumentRoot()
	 * @generated
	 */
	public EReference getDocumentRoot_XMLNSPrefixMap() {
		return (EReference)documentRootEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the map '{@link com.ibm.nex.model.lic.DocumentRoot#getXSISchemaLocation <em>XSI Schema Location</em>}'.
	 * <!--
	 * begin-user-doc -->
	 * @return the meta object for the map '<em>XSI Schema Location</em>'.
	 * @see com.ibm.nex.model.lic.DocumentRoot#getXSISchemaLocation()
	 * @see #getDocumentRoot()
	 * @generated
	 */
	public EReference getDocumentRoot_XSISchemaLocation() {
		return (EReference)documentRootEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.nex.model.lic.DocumentRoot#getLicenseInfoType <em>License Info Type</em>}'.
	 * <!--
	 * begin-user-doc -->
	 * @return the meta object for the containment reference '<em>License Info Type</em>'.
	 * @see com.ibm.nex.model.lic.DocumentRoot#getLicenseInfoType()
	 * @see #getDocumentRoot()
	 * @generated
	 */
	public EReference getDocumentRoot_LicenseInfoType() {
		return (EReference)documentRootEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.nex.model.lic.JDEdwardsModule <em>JD Edwards Module</em>}'.
	 * <!--
	 * begin-user-doc -->
	 * @return the meta object for class '<em>JD Edwards Module</em>'.
	 * @see com.ibm.nex.model.lic.JDEdwardsModule
	 * @generated
	 */
	public EClass getJDEdwardsModule() {
		return jdEdwardsModuleEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.nex.model.lic.JDEdwardsModule#getName <em>Name</em>}'.
	 * <!--
	 * begin-user-doc -->
	 * @return the meta object for the attribute '<em>Name</em>'.
	 * @see com.ibm.nex.model.lic.JDEdwardsModule#getName()
	 * @see #getJDEdwardsModule()
	 * @generated
	 */
	public EAttribute getJDEdwardsModule_Name() {
		return (EAttribute)jdEdwardsModuleEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.nex.model.lic.LicensedComponent <em>Licensed Component</em>}'.
	 * <!--
	 * begin-user-doc -->
	 * @return the meta object for class '<em>Licensed Component</em>'.
	 * @see com.ibm.nex.model.lic.LicensedComponent
	 * @generated
	 */
	public EClass getLicensedComponent() {
		return licensedComponentEClass;
	}

	/**
	 * Returns the meta object for the reference list '{@link com.ibm.nex.model.lic.LicensedComponent#getLicenseAttr <em>License Attr</em>}'.
	 * <!--
	 * begin-user-doc -->
	 * @return the meta object for the reference list '<em>License Attr</em>'.
	 * @see com.ibm.nex.model.lic.LicensedComponent#getLicenseAttr()
	 * @see #getLicensedComponent()
	 * @generated
	 */
	public EReference getLicensedComponent_LicenseAttr() {
		return (EReference)licensedComponentEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.nex.model.lic.LicensedComponent#getExpire <em>Expire</em>}'.
	 * <!--
	 * begin-user-doc -->
	 * @return the meta object for the attribute '<em>Expire</em>'.
	 * @see com.ibm.nex.model.lic.LicensedComponent#getExpire()
	 * @see #getLicensedComponent()
	 * @generated
	 */
	public EAttribute getLicensedComponent_Expire() {
		return (EAttribute)licensedComponentEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.nex.model.lic.LicenseInfoType <em>License Info Type</em>}'.
	 * <!--
	 * begin-user-doc -->
	 * @return the meta object for class '<em>License Info Type</em>'.
	 * @see com.ibm.nex.model.lic.LicenseInfoType
	 * @generated
	 */
	public EClass getLicenseInfoType() {
		return licenseInfoTypeEClass;
	}

	/**
	 * Returns the meta object for the reference list '{@link com.ibm.nex.model.lic.LicenseInfoType#getSolution <em>Solution</em>}'.
	 * <!--
	 * begin-user-doc -->
	 * @return the meta object for the reference list '<em>Solution</em>'.
	 * @see com.ibm.nex.model.lic.LicenseInfoType#getSolution()
	 * @see #getLicenseInfoType()
	 * @generated
	 */
	public EReference getLicenseInfoType_Solution() {
		return (EReference)licenseInfoTypeEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.nex.model.lic.LicenseInfoType#getCompany <em>Company</em>}'.
	 * <!--
	 * begin-user-doc -->
	 * @return the meta object for the attribute '<em>Company</em>'.
	 * @see com.ibm.nex.model.lic.LicenseInfoType#getCompany()
	 * @see #getLicenseInfoType()
	 * @generated
	 */
	public EAttribute getLicenseInfoType_Company() {
		return (EAttribute)licenseInfoTypeEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.nex.model.lic.LicenseInfoType#getCreated <em>Created</em>}'.
	 * <!--
	 * begin-user-doc -->
	 * @return the meta object for the attribute '<em>Created</em>'.
	 * @see com.ibm.nex.model.lic.LicenseInfoType#getCreated()
	 * @see #getLicenseInfoType()
	 * @generated
	 */
	public EAttribute getLicenseInfoType_Created() {
		return (EAttribute)licenseInfoTypeEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.nex.model.lic.LicenseInfoType#getCreatedBy <em>Created By</em>}'.
	 * <!--
	 * begin-user-doc -->
	 * @return the meta object for the attribute '<em>Created By</em>'.
	 * @see com.ibm.nex.model.lic.LicenseInfoType#getCreatedBy()
	 * @see #getLicenseInfoType()
	 * @generated
	 */
	public EAttribute getLicenseInfoType_CreatedBy() {
		return (EAttribute)licenseInfoTypeEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.nex.model.lic.LicenseInfoType#getId <em>Id</em>}'.
	 * <!--
	 * begin-user-doc -->
	 * @return the meta object for the attribute '<em>Id</em>'.
	 * @see com.ibm.nex.model.lic.LicenseInfoType#getId()
	 * @see #getLicenseInfoType()
	 * @generated
	 */
	public EAttribute getLicenseInfoType_Id() {
		return (EAttribute)licenseInfoTypeEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.nex.model.lic.LicenseInfoType#getUpdated <em>Updated</em>}'.
	 * <!--
	 * begin-user-doc -->
	 * @return the meta object for the attribute '<em>Updated</em>'.
	 * @see com.ibm.nex.model.lic.LicenseInfoType#getUpdated()
	 * @see #getLicenseInfoType()
	 * @generated
	 */
	public EAttribute getLicenseInfoType_Updated() {
		return (EAttribute)licenseInfoTypeEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.nex.model.lic.ModuleType <em>Module Type</em>}'.
	 * <!--
	 * begin-user-doc -->
	 * @return the meta object for class '<em>Module Type</em>'.
	 * @see com.ibm.nex.model.lic.ModuleType
	 * @generated
	 */
	public EClass getModuleType() {
		return moduleTypeEClass;
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.nex.model.lic.OracleEBusinessModule <em>Oracle EBusiness Module</em>}'.
	 * <!--
	 * begin-user-doc -->
	 * @return the meta object for class '<em>Oracle EBusiness Module</em>'.
	 * @see com.ibm.nex.model.lic.OracleEBusinessModule
	 * @generated
	 */
	public EClass getOracleEBusinessModule() {
		return oracleEBusinessModuleEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.nex.model.lic.OracleEBusinessModule#getName <em>Name</em>}'.
	 * <!--
	 * begin-user-doc -->
	 * @return the meta object for the attribute '<em>Name</em>'.
	 * @see com.ibm.nex.model.lic.OracleEBusinessModule#getName()
	 * @see #getOracleEBusinessModule()
	 * @generated
	 */
	public EAttribute getOracleEBusinessModule_Name() {
		return (EAttribute)oracleEBusinessModuleEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.nex.model.lic.PeopleSoftModule <em>People Soft Module</em>}'.
	 * <!--
	 * begin-user-doc -->
	 * @return the meta object for class '<em>People Soft Module</em>'.
	 * @see com.ibm.nex.model.lic.PeopleSoftModule
	 * @generated
	 */
	public EClass getPeopleSoftModule() {
		return peopleSoftModuleEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.nex.model.lic.PeopleSoftModule#getName <em>Name</em>}'.
	 * <!--
	 * begin-user-doc -->
	 * @return the meta object for the attribute '<em>Name</em>'.
	 * @see com.ibm.nex.model.lic.PeopleSoftModule#getName()
	 * @see #getPeopleSoftModule()
	 * @generated
	 */
	public EAttribute getPeopleSoftModule_Name() {
		return (EAttribute)peopleSoftModuleEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.nex.model.lic.Product <em>Product</em>}'.
	 * <!--
	 * begin-user-doc -->
	 * @return the meta object for class '<em>Product</em>'.
	 * @see com.ibm.nex.model.lic.Product
	 * @generated
	 */
	public EClass getProduct() {
		return productEClass;
	}

	/**
	 * Returns the meta object for the reference list '{@link com.ibm.nex.model.lic.Product#getModule <em>Module</em>}'.
	 * <!--
	 * begin-user-doc -->
	 * @return the meta object for the reference list '<em>Module</em>'.
	 * @see com.ibm.nex.model.lic.Product#getModule()
	 * @see #getProduct()
	 * @generated
	 */
	public EReference getProduct_Module() {
		return (EReference)productEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.nex.model.lic.Product#getName <em>Name</em>}'.
	 * <!--
	 * begin-user-doc -->
	 * @return the meta object for the attribute '<em>Name</em>'.
	 * @see com.ibm.nex.model.lic.Product#getName()
	 * @see #getProduct()
	 * @generated
	 */
	public EAttribute getProduct_Name() {
		return (EAttribute)productEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.nex.model.lic.SAPModule <em>SAP Module</em>}'.
	 * <!--
	 * begin-user-doc -->
	 * @return the meta object for class '<em>SAP Module</em>'.
	 * @see com.ibm.nex.model.lic.SAPModule
	 * @generated
	 */
	public EClass getSAPModule() {
		return sapModuleEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.nex.model.lic.SAPModule#getName <em>Name</em>}'.
	 * <!--
	 * begin-user-doc -->
	 * @return the meta object for the attribute '<em>Name</em>'.
	 * @see com.ibm.nex.model.lic.SAPModule#getName()
	 * @see #getSAPModule()
	 * @generated
	 */
	public EAttribute getSAPModule_Name() {
		return (EAttribute)sapModuleEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.nex.model.lic.SiebelModule <em>Siebel Module</em>}'.
	 * <!--
	 * begin-user-doc -->
	 * @return the meta object for class '<em>Siebel Module</em>'.
	 * @see com.ibm.nex.model.lic.SiebelModule
	 * @generated
	 */
	public EClass getSiebelModule() {
		return siebelModuleEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.nex.model.lic.SiebelModule#getName <em>Name</em>}'.
	 * <!--
	 * begin-user-doc -->
	 * @return the meta object for the attribute '<em>Name</em>'.
	 * @see com.ibm.nex.model.lic.SiebelModule#getName()
	 * @see #getSiebelModule()
	 * @generated
	 */
	public EAttribute getSiebelModule_Name() {
		return (EAttribute)siebelModuleEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.nex.model.lic.Solution <em>Solution</em>}'.
	 * <!--
	 * begin-user-doc -->
	 * @return the meta object for class '<em>Solution</em>'.
	 * @see com.ibm.nex.model.lic.Solution
	 * @generated
	 */
	public EClass getSolution() {
		return solutionEClass;
	}

	/**
	 * Returns the meta object for the reference list '{@link com.ibm.nex.model.lic.Solution#getProduct <em>Product</em>}'.
	 * <!--
	 * begin-user-doc -->
	 * @return the meta object for the reference list '<em>Product</em>'.
	 * @see com.ibm.nex.model.lic.Solution#getProduct()
	 * @see #getSolution()
	 * @generated
	 */
	public EReference getSolution_Product() {
		return (EReference)solutionEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.nex.model.lic.Solution#getName <em>Name</em>}'.
	 * <!--
	 * begin-user-doc -->
	 * @return the meta object for the attribute '<em>Name</em>'.
	 * @see com.ibm.nex.model.lic.Solution#getName()
	 * @see #getSolution()
	 * @generated
	 */
	public EAttribute getSolution_Name() {
		return (EAttribute)solutionEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for enum '{@link com.ibm.nex.model.lic.AmdocsModuleEnum <em>Amdocs Module Enum</em>}'.
	 * <!--
	 * begin-user-doc -->
	 * @return the meta object for enum '<em>Amdocs Module Enum</em>'.
	 * @see com.ibm.nex.model.lic.AmdocsModuleEnum
	 * @generated
	 */
	public EEnum getAmdocsModuleEnum() {
		return amdocsModuleEnumEEnum;
	}

	/**
	 * Returns the meta object for enum '{@link com.ibm.nex.model.lic.CustomModuleEnum <em>Custom Module Enum</em>}'.
	 * <!--
	 * begin-user-doc -->
	 * @return the meta object for enum '<em>Custom Module Enum</em>'.
	 * @see com.ibm.nex.model.lic.CustomModuleEnum
	 * @generated
	 */
	public EEnum getCustomModuleEnum() {
		return customModuleEnumEEnum;
	}

	/**
	 * Returns the meta object for enum '{@link com.ibm.nex.model.lic.DataManagementOperationEnum <em>Data Management Operation Enum</em>}'.
	 * <!--
	 * begin-user-doc -->
	 * @return the meta object for enum '<em>Data Management Operation Enum</em>'.
	 * @see com.ibm.nex.model.lic.DataManagementOperationEnum
	 * @generated
	 */
	public EEnum getDataManagementOperationEnum() {
		return dataManagementOperationEnumEEnum;
	}

	/**
	 * Returns the meta object for enum '{@link com.ibm.nex.model.lic.DataSourceEnum <em>Data Source Enum</em>}'.
	 * <!--
	 * begin-user-doc -->
	 * @return the meta object for enum '<em>Data Source Enum</em>'.
	 * @see com.ibm.nex.model.lic.DataSourceEnum
	 * @generated
	 */
	public EEnum getDataSourceEnum() {
		return dataSourceEnumEEnum;
	}

	/**
	 * Returns the meta object for enum '{@link com.ibm.nex.model.lic.FileSystemEnum <em>File System Enum</em>}'.
	 * <!--
	 * begin-user-doc -->
	 * @return the meta object for enum '<em>File System Enum</em>'.
	 * @see com.ibm.nex.model.lic.FileSystemEnum
	 * @generated
	 */
	public EEnum getFileSystemEnum() {
		return fileSystemEnumEEnum;
	}

	/**
	 * Returns the meta object for enum '{@link com.ibm.nex.model.lic.JDEdwardsModuleEnum <em>JD Edwards Module Enum</em>}'.
	 * <!--
	 * begin-user-doc -->
	 * @return the meta object for enum '<em>JD Edwards Module Enum</em>'.
	 * @see com.ibm.nex.model.lic.JDEdwardsModuleEnum
	 * @generated
	 */
	public EEnum getJDEdwardsModuleEnum() {
		return jdEdwardsModuleEnumEEnum;
	}

	/**
	 * Returns the meta object for enum '{@link com.ibm.nex.model.lic.OperatingSystemEnum <em>Operating System Enum</em>}'.
	 * <!--
	 * begin-user-doc -->
	 * @return the meta object for enum '<em>Operating System Enum</em>'.
	 * @see com.ibm.nex.model.lic.OperatingSystemEnum
	 * @generated
	 */
	public EEnum getOperatingSystemEnum() {
		return operatingSystemEnumEEnum;
	}

	/**
	 * Returns the meta object for enum '{@link com.ibm.nex.model.lic.OracleEBusinessModuleEnum <em>Oracle EBusiness Module Enum</em>}'.
	 * <!--
	 * begin-user-doc -->
	 * @return the meta object for enum '<em>Oracle EBusiness Module Enum</em>'.
	 * @see com.ibm.nex.model.lic.OracleEBusinessModuleEnum
	 * @generated
	 */
	public EEnum getOracleEBusinessModuleEnum() {
		return oracleEBusinessModuleEnumEEnum;
	}

	/**
	 * Returns the meta object for enum '{@link com.ibm.nex.model.lic.PeopleSoftModuleEnum <em>People Soft Module Enum</em>}'.
	 * <!--
	 * begin-user-doc -->
	 * @return the meta object for enum '<em>People Soft Module Enum</em>'.
	 * @see com.ibm.nex.model.lic.PeopleSoftModuleEnum
	 * @generated
	 */
	public EEnum getPeopleSoftModuleEnum() {
		return peopleSoftModuleEnumEEnum;
	}

	/**
	 * Returns the meta object for enum '{@link com.ibm.nex.model.lic.ProductEnum <em>Product Enum</em>}'.
	 * <!--
	 * begin-user-doc -->
	 * @return the meta object for enum '<em>Product Enum</em>'.
	 * @see com.ibm.nex.model.lic.ProductEnum
	 * @generated
	 */
	public EEnum getProductEnum() {
		return productEnumEEnum;
	}

	/**
	 * Returns the meta object for enum '{@link com.ibm.nex.model.lic.RelationalDatabaseEnum <em>Relational Database Enum</em>}'.
	 * <!--
	 * begin-user-doc -->
	 * @return the meta object for enum '<em>Relational Database Enum</em>'.
	 * @see com.ibm.nex.model.lic.RelationalDatabaseEnum
	 * @generated
	 */
	public EEnum getRelationalDatabaseEnum() {
		return relationalDatabaseEnumEEnum;
	}

	/**
	 * Returns the meta object for enum '{@link com.ibm.nex.model.lic.SAPModuleEnum <em>SAP Module Enum</em>}'.
	 * <!--
	 * begin-user-doc -->
	 * @return the meta object for enum '<em>SAP Module Enum</em>'.
	 * @see com.ibm.nex.model.lic.SAPModuleEnum
	 * @generated
	 */
	public EEnum getSAPModuleEnum() {
		return sapModuleEnumEEnum;
	}

	/**
	 * Returns the meta object for enum '{@link com.ibm.nex.model.lic.SiebelModuleEnum <em>Siebel Module Enum</em>}'.
	 * <!--
	 * begin-user-doc -->
	 * @return the meta object for enum '<em>Siebel Module Enum</em>'.
	 * @see com.ibm.nex.model.lic.SiebelModuleEnum
	 * @generated
	 */
	public EEnum getSiebelModuleEnum() {
		return siebelModuleEnumEEnum;
	}

	/**
	 * Returns the meta object for enum '{@link com.ibm.nex.model.lic.SolutionEnum <em>Solution Enum</em>}'.
	 * <!--
	 * begin-user-doc -->
	 * @return the meta object for enum '<em>Solution Enum</em>'.
	 * @see com.ibm.nex.model.lic.SolutionEnum
	 * @generated
	 */
	public EEnum getSolutionEnum() {
		return solutionEnumEEnum;
	}

	/**
	 * Returns the meta object for data type '{@link com.ibm.nex.model.lic.AmdocsModuleEnum <em>Amdocs Module Enum Object</em>}'.
	 * <!--
	 * begin-user-doc -->
	 * @return the meta object for data type '<em>Amdocs Module Enum Object</em>'.
	 * @see com.ibm.nex.model.lic.AmdocsModuleEnum
	 * @model instanceClass="com.ibm.nex.model.lic.AmdocsModuleEnum"
	 *        extendedMetaData="name='AmdocsModuleEnum:Object' baseType='AmdocsModuleEnum'"
	 * @generated
	 */
	public EDataType getAmdocsModuleEnumObject() {
		return amdocsModuleEnumObjectEDataType;
	}

	/**
	 * Returns the meta object for data type '{@link com.ibm.nex.model.lic.CustomModuleEnum <em>Custom Module Enum Object</em>}'.
	 * <!--
	 * begin-user-doc -->
	 * @return the meta object for data type '<em>Custom Module Enum Object</em>'.
	 * @see com.ibm.nex.model.lic.CustomModuleEnum
	 * @model instanceClass="com.ibm.nex.model.lic.CustomModuleEnum"
	 *        extendedMetaData="name='CustomModuleEnum:Object' baseType='CustomModuleEnum'"
	 * @generated
	 */
	public EDataType getCustomModuleEnumObject() {
		return customModuleEnumObjectEDataType;
	}

	/**
	 * Returns the meta object for data type '{@link com.ibm.nex.model.lic.DataManagementOperationEnum <em>Data Management Operation Enum Object</em>}'.
	 * <!--
	 * begin-user-doc -->
	 * @return the meta object for data type '<em>Data Management Operation Enum Object</em>'.
	 * @see com.ibm.nex.model.lic.DataManagementOperationEnum
	 * @model instanceClass="com.ibm.nex.model.lic.DataManagementOperationEnum"
	 *        extendedMetaData="name='DataManagementOperationEnum:Object' baseType='DataManagementOperationEnum'"
	 * @generated
	 */
	public EDataType getDataManagementOperationEnumObject() {
		return dataManagementOperationEnumObjectEDataType;
	}

	/**
	 * Returns the meta object for data type '{@link java.util.List <em>Data Management Operation List</em>}'.
	 * <!--
	 * begin-user-doc -->
	 * @return the meta object for data type '<em>Data Management Operation List</em>'.
	 * @see java.util.List
	 * @model instanceClass="java.util.List"
	 *        extendedMetaData="name='DataManagementOperationList' itemType='DataManagementOperationEnum'"
	 * @generated
	 */
	public EDataType getDataManagementOperationList() {
		return dataManagementOperationListEDataType;
	}

	/**
	 * Returns the meta object for data type '{@link com.ibm.nex.model.lic.DataSourceEnum <em>Data Source Enum Object</em>}'.
	 * <!--
	 * begin-user-doc -->
	 * @return the meta object for data type '<em>Data Source Enum Object</em>'.
	 * @see com.ibm.nex.model.lic.DataSourceEnum
	 * @model instanceClass="com.ibm.nex.model.lic.DataSourceEnum"
	 *        extendedMetaData="name='DataSourceEnum:Object' baseType='DataSourceEnum'"
	 * @generated
	 */
	public EDataType getDataSourceEnumObject() {
		return dataSourceEnumObjectEDataType;
	}

	/**
	 * Returns the meta object for data type '{@link com.ibm.nex.model.lic.FileSystemEnum <em>File System Enum Object</em>}'.
	 * <!--
	 * begin-user-doc -->
	 * @return the meta object for data type '<em>File System Enum Object</em>'.
	 * @see com.ibm.nex.model.lic.FileSystemEnum
	 * @model instanceClass="com.ibm.nex.model.lic.FileSystemEnum"
	 *        extendedMetaData="name='FileSystemEnum:Object' baseType='FileSystemEnum'"
	 * @generated
	 */
	public EDataType getFileSystemEnumObject() {
		return fileSystemEnumObjectEDataType;
	}

	/**
	 * Returns the meta object for data type '{@link java.util.List <em>File System List</em>}'.
	 * <!--
	 * begin-user-doc -->
	 * @return the meta object for data type '<em>File System List</em>'.
	 * @see java.util.List
	 * @model instanceClass="java.util.List"
	 *        extendedMetaData="name='FileSystemList' itemType='FileSystemEnum'"
	 * @generated
	 */
	public EDataType getFileSystemList() {
		return fileSystemListEDataType;
	}

	/**
	 * Returns the meta object for data type '{@link com.ibm.nex.model.lic.JDEdwardsModuleEnum <em>JD Edwards Module Enum Object</em>}'.
	 * <!--
	 * begin-user-doc -->
	 * @return the meta object for data type '<em>JD Edwards Module Enum Object</em>'.
	 * @see com.ibm.nex.model.lic.JDEdwardsModuleEnum
	 * @model instanceClass="com.ibm.nex.model.lic.JDEdwardsModuleEnum"
	 *        extendedMetaData="name='JD_EdwardsModuleEnum:Object' baseType='JD_EdwardsModuleEnum'"
	 * @generated
	 */
	public EDataType getJDEdwardsModuleEnumObject() {
		return jdEdwardsModuleEnumObjectEDataType;
	}

	/**
	 * Returns the meta object for data type '{@link com.ibm.nex.model.lic.OperatingSystemEnum <em>Operating System Enum Object</em>}'.
	 * <!--
	 * begin-user-doc -->
	 * @return the meta object for data type '<em>Operating System Enum Object</em>'.
	 * @see com.ibm.nex.model.lic.OperatingSystemEnum
	 * @model instanceClass="com.ibm.nex.model.lic.OperatingSystemEnum"
	 *        extendedMetaData="name='OperatingSystemEnum:Object' baseType='OperatingSystemEnum'"
	 * @generated
	 */
	public EDataType getOperatingSystemEnumObject() {
		return operatingSystemEnumObjectEDataType;
	}

	/**
	 * Returns the meta object for data type '{@link java.util.List <em>Operating System List</em>}'.
	 * <!--
	 * begin-user-doc -->
	 * @return the meta object for data type '<em>Operating System List</em>'.
	 * @see java.util.List
	 * @model instanceClass="java.util.List"
	 *        extendedMetaData="name='OperatingSystemList' itemType='OperatingSystemEnum'"
	 * @generated
	 */
	public EDataType getOperatingSystemList() {
		return operatingSystemListEDataType;
	}

	/**
	 * Returns the meta object for data type '{@link com.ibm.nex.model.lic.OracleEBusinessModuleEnum <em>Oracle EBusiness Module Enum Object</em>}'.
	 * <!--
	 * begin-user-doc -->
	 * @return the meta object for data type '<em>Oracle EBusiness Module Enum Object</em>'.
	 * @see com.ibm.nex.model.lic.OracleEBusinessModuleEnum
	 * @model instanceClass="com.ibm.nex.model.lic.OracleEBusinessModuleEnum"
	 *        extendedMetaData="name='Oracle_E-BusinessModuleEnum:Object' baseType='Oracle_E-BusinessModuleEnum'"
	 * @generated
	 */
	public EDataType getOracleEBusinessModuleEnumObject() {
		return oracleEBusinessModuleEnumObjectEDataType;
	}

	/**
	 * Returns the meta object for data type '{@link com.ibm.nex.model.lic.PeopleSoftModuleEnum <em>People Soft Module Enum Object</em>}'.
	 * <!--
	 * begin-user-doc -->
	 * @return the meta object for data type '<em>People Soft Module Enum Object</em>'.
	 * @see com.ibm.nex.model.lic.PeopleSoftModuleEnum
	 * @model instanceClass="com.ibm.nex.model.lic.PeopleSoftModuleEnum"
	 *        extendedMetaData="name='PeopleSoftModuleEnum:Object' baseType='PeopleSoftModuleEnum'"
	 * @generated
	 */
	public EDataType getPeopleSoftModuleEnumObject() {
		return peopleSoftModuleEnumObjectEDataType;
	}

	/**
	 * Returns the meta object for data type '{@link com.ibm.nex.model.lic.ProductEnum <em>Product Enum Object</em>}'.
	 * <!--
	 * begin-user-doc -->
	 * @return the meta object for data type '<em>Product Enum Object</em>'.
	 * @see com.ibm.nex.model.lic.ProductEnum
	 * @model instanceClass="com.ibm.nex.model.lic.ProductEnum"
	 *        extendedMetaData="name='ProductEnum:Object' baseType='ProductEnum'"
	 * @generated
	 */
	public EDataType getProductEnumObject() {
		return productEnumObjectEDataType;
	}

	/**
	 * Returns the meta object for data type '{@link com.ibm.nex.model.lic.RelationalDatabaseEnum <em>Relational Database Enum Object</em>}'.
	 * <!--
	 * begin-user-doc -->
	 * @return the meta object for data type '<em>Relational Database Enum Object</em>'.
	 * @see com.ibm.nex.model.lic.RelationalDatabaseEnum
	 * @model instanceClass="com.ibm.nex.model.lic.RelationalDatabaseEnum"
	 *        extendedMetaData="name='RelationalDatabaseEnum:Object' baseType='RelationalDatabaseEnum'"
	 * @generated
	 */
	public EDataType getRelationalDatabaseEnumObject() {
		return relationalDatabaseEnumObjectEDataType;
	}

	/**
	 * Returns the meta object for data type '{@link java.util.List <em>Relational Database List</em>}'.
	 * <!--
	 * begin-user-doc -->
	 * @return the meta object for data type '<em>Relational Database List</em>'.
	 * @see java.util.List
	 * @model instanceClass="java.util.List"
	 *        extendedMetaData="name='RelationalDatabaseList' itemType='RelationalDatabaseEnum'"
	 * @generated
	 */
	public EDataType getRelationalDatabaseList() {
		return relationalDatabaseListEDataType;
	}

	/**
	 * Returns the meta object for data type '{@link com.ibm.nex.model.lic.SAPModuleEnum <em>SAP Module Enum Object</em>}'.
	 * <!--
	 * begin-user-doc -->
	 * @return the meta object for data type '<em>SAP Module Enum Object</em>'.
	 * @see com.ibm.nex.model.lic.SAPModuleEnum
	 * @model instanceClass="com.ibm.nex.model.lic.SAPModuleEnum"
	 *        extendedMetaData="name='SAPModuleEnum:Object' baseType='SAPModuleEnum'"
	 * @generated
	 */
	public EDataType getSAPModuleEnumObject() {
		return sapModuleEnumObjectEDataType;
	}

	/**
	 * Returns the meta object for data type '{@link com.ibm.nex.model.lic.SiebelModuleEnum <em>Siebel Module Enum Object</em>}'.
	 * <!--
	 * begin-user-doc -->
	 * @return the meta object for data type '<em>Siebel Module Enum Object</em>'.
	 * @see com.ibm.nex.model.lic.SiebelModuleEnum
	 * @model instanceClass="com.ibm.nex.model.lic.SiebelModuleEnum"
	 *        extendedMetaData="name='SiebelModuleEnum:Object' baseType='SiebelModuleEnum'"
	 * @generated
	 */
	public EDataType getSiebelModuleEnumObject() {
		return siebelModuleEnumObjectEDataType;
	}

	/**
	 * Returns the meta object for data type '{@link com.ibm.nex.model.lic.SolutionEnum <em>Solution Enum Object</em>}'.
	 * <!--
	 * begin-user-doc -->
	 * @return the meta object for data type '<em>Solution Enum Object</em>'.
	 * @see com.ibm.nex.model.lic.SolutionEnum
	 * @model instanceClass="com.ibm.nex.model.lic.SolutionEnum"
	 *        extendedMetaData="name='SolutionEnum:Object' baseType='SolutionEnum'"
	 * @generated
	 */
	public EDataType getSolutionEnumObject() {
		return solutionEnumObjectEDataType;
	}

	/**
	 * Returns the factory that creates the instances of the model. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the factory that creates the instances of the model
	 * @generated
	 */
	public LicFactory getLicFactory() {
		return (LicFactory) getEFactoryInstance();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package. This method is guarded to
	 * have no affect on any invocation but its first. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void createPackageContents() {
		if (isCreated)
			return;
		isCreated = true;

		// Create classes and their features
		amdocsModuleEClass = createEClass(0);
		createEAttribute(amdocsModuleEClass, 2);

		attributeTypeListEClass = createEClass(1);
		createEAttribute(attributeTypeListEClass, 0);
		createEAttribute(attributeTypeListEClass, 1);
		createEAttribute(attributeTypeListEClass, 2);
		createEReference(attributeTypeListEClass, 3);
		createEAttribute(attributeTypeListEClass, 4);

		customModuleEClass = createEClass(2);
		createEAttribute(customModuleEClass, 2);

		dataSourceEClass = createEClass(3);
		createEAttribute(dataSourceEClass, 0);
		createEAttribute(dataSourceEClass, 1);

		documentRootEClass = createEClass(4);
		createEAttribute(documentRootEClass, 0);
		createEReference(documentRootEClass, 1);
		createEReference(documentRootEClass, 2);
		createEReference(documentRootEClass, 3);

		jdEdwardsModuleEClass = createEClass(5);
		createEAttribute(jdEdwardsModuleEClass, 2);

		licensedComponentEClass = createEClass(6);
		createEReference(licensedComponentEClass, 0);
		createEAttribute(licensedComponentEClass, 1);

		licenseInfoTypeEClass = createEClass(7);
		createEReference(licenseInfoTypeEClass, 0);
		createEAttribute(licenseInfoTypeEClass, 1);
		createEAttribute(licenseInfoTypeEClass, 2);
		createEAttribute(licenseInfoTypeEClass, 3);
		createEAttribute(licenseInfoTypeEClass, 4);
		createEAttribute(licenseInfoTypeEClass, 5);

		moduleTypeEClass = createEClass(8);

		oracleEBusinessModuleEClass = createEClass(9);
		createEAttribute(oracleEBusinessModuleEClass, 2);

		peopleSoftModuleEClass = createEClass(10);
		createEAttribute(peopleSoftModuleEClass, 2);

		productEClass = createEClass(11);
		createEReference(productEClass, 2);
		createEAttribute(productEClass, 3);

		sapModuleEClass = createEClass(12);
		createEAttribute(sapModuleEClass, 2);

		siebelModuleEClass = createEClass(13);
		createEAttribute(siebelModuleEClass, 2);

		solutionEClass = createEClass(14);
		createEReference(solutionEClass, 2);
		createEAttribute(solutionEClass, 3);

		// Create enums
		amdocsModuleEnumEEnum = createEEnum(15);
		customModuleEnumEEnum = createEEnum(16);
		dataManagementOperationEnumEEnum = createEEnum(17);
		dataSourceEnumEEnum = createEEnum(18);
		fileSystemEnumEEnum = createEEnum(19);
		jdEdwardsModuleEnumEEnum = createEEnum(20);
		operatingSystemEnumEEnum = createEEnum(21);
		oracleEBusinessModuleEnumEEnum = createEEnum(22);
		peopleSoftModuleEnumEEnum = createEEnum(23);
		productEnumEEnum = createEEnum(24);
		relationalDatabaseEnumEEnum = createEEnum(25);
		sapModuleEnumEEnum = createEEnum(26);
		siebelModuleEnumEEnum = createEEnum(27);
		solutionEnumEEnum = createEEnum(28);

		// Create data types
		amdocsModuleEnumObjectEDataType = createEDataType(29);
		customModuleEnumObjectEDataType = createEDataType(30);
		dataManagementOperationEnumObjectEDataType = createEDataType(31);
		dataManagementOperationListEDataType = createEDataType(32);
		dataSourceEnumObjectEDataType = createEDataType(33);
		fileSystemEnumObjectEDataType = createEDataType(34);
		fileSystemListEDataType = createEDataType(35);
		jdEdwardsModuleEnumObjectEDataType = createEDataType(36);
		operatingSystemEnumObjectEDataType = createEDataType(37);
		operatingSystemListEDataType = createEDataType(38);
		oracleEBusinessModuleEnumObjectEDataType = createEDataType(39);
		peopleSoftModuleEnumObjectEDataType = createEDataType(40);
		productEnumObjectEDataType = createEDataType(41);
		relationalDatabaseEnumObjectEDataType = createEDataType(42);
		relationalDatabaseListEDataType = createEDataType(43);
		sapModuleEnumObjectEDataType = createEDataType(44);
		siebelModuleEnumObjectEDataType = createEDataType(45);
		solutionEnumObjectEDataType = createEDataType(46);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model. This
	 * method is guarded to have no affect on any invocation but its first.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void initializePackageContents() {
		if (isInitialized)
			return;
		isInitialized = true;

		// Initialize package
		setName("lic");
		setNsPrefix("lic");
		setNsURI("http://www.ibm.com/nex/xsd/1.2.0/lic");

		// Obtain other dependent packages
		XMLTypePackage theXMLTypePackage = (XMLTypePackage) EPackage.Registry.INSTANCE
				.getEPackage(XMLTypePackage.eNS_URI);

		// Add supertypes to classes
		amdocsModuleEClass.getESuperTypes().add(this.getModuleType());
		customModuleEClass.getESuperTypes().add(this.getModuleType());
		jdEdwardsModuleEClass.getESuperTypes().add(this.getModuleType());
		moduleTypeEClass.getESuperTypes().add(this.getLicensedComponent());
		oracleEBusinessModuleEClass.getESuperTypes().add(this.getModuleType());
		peopleSoftModuleEClass.getESuperTypes().add(this.getModuleType());
		productEClass.getESuperTypes().add(this.getLicensedComponent());
		sapModuleEClass.getESuperTypes().add(this.getModuleType());
		siebelModuleEClass.getESuperTypes().add(this.getModuleType());
		solutionEClass.getESuperTypes().add(this.getLicensedComponent());

		// Initialize classes and features
		initEClass(amdocsModuleEClass, AmdocsModule.class, "AmdocsModule",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getAmdocsModule_Name(), this.getAmdocsModuleEnum(),
				"name", "CRM", 0, 1, AmdocsModule.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, !IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);

		initEClass(attributeTypeListEClass, AttributeTypeList.class,
				"AttributeTypeList", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getAttributeTypeList_OperatingSystemList(),
				this.getOperatingSystemList(), "operatingSystemList", null, 0,
				1, AttributeTypeList.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getAttributeTypeList_RelationalDatabaseList(),
				this.getRelationalDatabaseList(), "relationalDatabaseList",
				null, 0, 1, AttributeTypeList.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getAttributeTypeList_DataManagementOperationList(),
				this.getDataManagementOperationList(),
				"dataManagementOperationList", null, 0, 1,
				AttributeTypeList.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEReference(getAttributeTypeList_DataSource(),
				this.getDataSource(), null, "dataSource", null, 0, -1,
				AttributeTypeList.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAttributeTypeList_FileSystemList(),
				this.getFileSystemList(), "fileSystemList", null, 0, 1,
				AttributeTypeList.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);

		initEClass(customModuleEClass, CustomModule.class, "CustomModule",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getCustomModule_Name(), this.getCustomModuleEnum(),
				"name", "PCI", 0, 1, CustomModule.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, !IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);

		initEClass(dataSourceEClass, DataSource.class, "DataSource",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDataSource_Datasource(), this.getDataSourceEnum(),
				"datasource", "RelationDBs", 1, 1, DataSource.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE,
				!IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDataSource_MaxEntityCount(), theXMLTypePackage
				.getInt(), "maxEntityCount", null, 0, 1, DataSource.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE,
				!IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(documentRootEClass, DocumentRoot.class, "DocumentRoot",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDocumentRoot_Mixed(), ecorePackage.getEFeatureMapEntry(),
				"mixed", null, 0, -1, null, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEReference(getDocumentRoot_XMLNSPrefixMap(), ecorePackage.getEStringToStringMapEntry(), null,
				"xMLNSPrefixMap", null, 0, -1, null, IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_XSISchemaLocation(), ecorePackage.getEStringToStringMapEntry(), null,
				"xSISchemaLocation", null, 0, -1, null, IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_LicenseInfoType(), this.getLicenseInfoType(),
				null, "licenseInfoType", null, 0, -2, null, IS_TRANSIENT,
				IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);

		initEClass(jdEdwardsModuleEClass, JDEdwardsModule.class,
				"JDEdwardsModule", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getJDEdwardsModule_Name(), this.getJDEdwardsModuleEnum(),
				"name", "PCI", 0, 1, JDEdwardsModule.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, !IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);

		initEClass(licensedComponentEClass, LicensedComponent.class,
				"LicensedComponent", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEReference(getLicensedComponent_LicenseAttr(),
				this.getAttributeTypeList(), null, "licenseAttr", null, 0, -1,
				LicensedComponent.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLicensedComponent_Expire(), theXMLTypePackage
				.getDate(), "expire", null, 1, 1, LicensedComponent.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(licenseInfoTypeEClass, LicenseInfoType.class,
				"LicenseInfoType", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEReference(getLicenseInfoType_Solution(), this.getSolution(), null,
				"solution", null, 0, -1, LicenseInfoType.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getLicenseInfoType_Company(), theXMLTypePackage
				.getString(), "company", null, 0, 1, LicenseInfoType.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLicenseInfoType_Created(), theXMLTypePackage
				.getDate(), "created", null, 0, 1, LicenseInfoType.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLicenseInfoType_CreatedBy(), theXMLTypePackage
				.getString(), "createdBy", null, 0, 1, LicenseInfoType.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLicenseInfoType_Id(), theXMLTypePackage
				.getString(), "id", null, 0, 1, LicenseInfoType.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLicenseInfoType_Updated(), theXMLTypePackage
				.getDate(), "updated", null, 0, 1, LicenseInfoType.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(moduleTypeEClass, ModuleType.class, "ModuleType",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(oracleEBusinessModuleEClass, OracleEBusinessModule.class,
				"OracleEBusinessModule", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getOracleEBusinessModule_Name(), this
				.getOracleEBusinessModuleEnum(), "name", "AR", 0, 1,
				OracleEBusinessModule.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);

		initEClass(peopleSoftModuleEClass, PeopleSoftModule.class,
				"PeopleSoftModule", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getPeopleSoftModule_Name(), this.getPeopleSoftModuleEnum(),
				"name", "PCI", 0, 1, PeopleSoftModule.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, !IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);

		initEClass(productEClass, Product.class, "Product", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getProduct_Module(), this.getModuleType(), null,
				"module", null, 0, -1, Product.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProduct_Name(), this.getProductEnum(), "name",
				"Amdocs", 0, 1, Product.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);

		initEClass(sapModuleEClass, SAPModule.class, "SAPModule", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getSAPModule_Name(), this.getSAPModuleEnum(), "name",
				"PCI", 0, 1, SAPModule.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);

		initEClass(siebelModuleEClass, SiebelModule.class, "SiebelModule",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getSiebelModule_Name(), this.getSiebelModuleEnum(), "name",
				"Open Data Manager", 0, 1, SiebelModule.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, !IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);

		initEClass(solutionEClass, Solution.class, "Solution", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getSolution_Product(), this.getProduct(), null,
				"product", null, 0, -1, Solution.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSolution_Name(), this.getSolutionEnum(), "name",
				"Compliance", 0, 1, Solution.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, !IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);

		// Initialize enums and add enum literals
		initEEnum(amdocsModuleEnumEEnum, AmdocsModuleEnum.class,
				"AmdocsModuleEnum");
		addEEnumLiteral(amdocsModuleEnumEEnum, AmdocsModuleEnum.CRM_LITERAL);
		addEEnumLiteral(amdocsModuleEnumEEnum, AmdocsModuleEnum.CUSTOM_LITERAL);

		initEEnum(customModuleEnumEEnum, CustomModuleEnum.class,
				"CustomModuleEnum");
		addEEnumLiteral(customModuleEnumEEnum, CustomModuleEnum.PCI_LITERAL);

		initEEnum(dataManagementOperationEnumEEnum,
				DataManagementOperationEnum.class,
				"DataManagementOperationEnum");
		addEEnumLiteral(dataManagementOperationEnumEEnum,
				DataManagementOperationEnum.INSERT_UPDATE_LITERAL);
		addEEnumLiteral(dataManagementOperationEnumEEnum,
				DataManagementOperationEnum.EDIT_LITERAL);
		addEEnumLiteral(dataManagementOperationEnumEEnum,
				DataManagementOperationEnum.COMPARE_LITERAL);
		addEEnumLiteral(dataManagementOperationEnumEEnum,
				DataManagementOperationEnum.EXTRACT_LITERAL);
		addEEnumLiteral(dataManagementOperationEnumEEnum,
				DataManagementOperationEnum.TRANSFORM_LITERAL);
		addEEnumLiteral(dataManagementOperationEnumEEnum,
				DataManagementOperationEnum.DELETE_LITERAL);

		initEEnum(dataSourceEnumEEnum, DataSourceEnum.class, "DataSourceEnum");
		addEEnumLiteral(dataSourceEnumEEnum,
				DataSourceEnum.RELATION_DBS_LITERAL);
		addEEnumLiteral(dataSourceEnumEEnum, DataSourceEnum.XML_LITERAL);
		addEEnumLiteral(dataSourceEnumEEnum, DataSourceEnum.IMS_LITERAL);
		addEEnumLiteral(dataSourceEnumEEnum, DataSourceEnum.VSAM_LITERAL);
		addEEnumLiteral(dataSourceEnumEEnum, DataSourceEnum.ADABAS_LITERAL);
		addEEnumLiteral(dataSourceEnumEEnum, DataSourceEnum.TERADATA_LITERAL);
		addEEnumLiteral(dataSourceEnumEEnum, DataSourceEnum.RDB_LITERAL);
		addEEnumLiteral(dataSourceEnumEEnum,
				DataSourceEnum.PST_ARCHIVE_FILES_LITERAL);

		initEEnum(fileSystemEnumEEnum, FileSystemEnum.class, "FileSystemEnum");
		addEEnumLiteral(fileSystemEnumEEnum, FileSystemEnum.FILE_LITERAL);

		initEEnum(jdEdwardsModuleEnumEEnum, JDEdwardsModuleEnum.class,
				"JDEdwardsModuleEnum");
		addEEnumLiteral(jdEdwardsModuleEnumEEnum, JDEdwardsModuleEnum.PCI_LITERAL);

		initEEnum(operatingSystemEnumEEnum, OperatingSystemEnum.class,
				"OperatingSystemEnum");
		addEEnumLiteral(operatingSystemEnumEEnum, OperatingSystemEnum.AIX_LITERAL);
		addEEnumLiteral(operatingSystemEnumEEnum, OperatingSystemEnum.HP_LITERAL);
		addEEnumLiteral(operatingSystemEnumEEnum, OperatingSystemEnum.LINUX_LITERAL);
		addEEnumLiteral(operatingSystemEnumEEnum,
				OperatingSystemEnum.SUN_SOLARIS_LITERAL);
		addEEnumLiteral(operatingSystemEnumEEnum,
				OperatingSystemEnum.WINDOWS_LITERAL);
		addEEnumLiteral(operatingSystemEnumEEnum, OperatingSystemEnum.ZOS_LITERAL);

		initEEnum(oracleEBusinessModuleEnumEEnum,
				OracleEBusinessModuleEnum.class, "OracleEBusinessModuleEnum");
		addEEnumLiteral(oracleEBusinessModuleEnumEEnum,
				OracleEBusinessModuleEnum.AR_LITERAL);
		addEEnumLiteral(oracleEBusinessModuleEnumEEnum,
				OracleEBusinessModuleEnum.AP_LITERAL);
		addEEnumLiteral(oracleEBusinessModuleEnumEEnum,
				OracleEBusinessModuleEnum.GL_LITERAL);
		addEEnumLiteral(oracleEBusinessModuleEnumEEnum,
				OracleEBusinessModuleEnum.HR_LITERAL);
		addEEnumLiteral(oracleEBusinessModuleEnumEEnum,
				OracleEBusinessModuleEnum.OTHER_LITERAL);

		initEEnum(peopleSoftModuleEnumEEnum, PeopleSoftModuleEnum.class,
				"PeopleSoftModuleEnum");
		addEEnumLiteral(peopleSoftModuleEnumEEnum,
				PeopleSoftModuleEnum.PCI_LITERAL);

		initEEnum(productEnumEEnum, ProductEnum.class, "ProductEnum");
		addEEnumLiteral(productEnumEEnum, ProductEnum.AMDOCS_LITERAL);
		addEEnumLiteral(productEnumEEnum, ProductEnum.CUSTOM_LITERAL);
		addEEnumLiteral(productEnumEEnum, ProductEnum.SIEBEL_LITERAL);
		addEEnumLiteral(productEnumEEnum, ProductEnum.JD_EDWARDS_LITERAL);
		addEEnumLiteral(productEnumEEnum, ProductEnum.ORACLE_EBUSINESS_LITERAL);
		addEEnumLiteral(productEnumEEnum, ProductEnum.PEOPLE_SOFT_LITERAL);
		addEEnumLiteral(productEnumEEnum, ProductEnum.SAP_LITERAL);

		initEEnum(relationalDatabaseEnumEEnum, RelationalDatabaseEnum.class,
				"RelationalDatabaseEnum");
		addEEnumLiteral(relationalDatabaseEnumEEnum,
				RelationalDatabaseEnum.INFORMIX_LITERAL);
		addEEnumLiteral(relationalDatabaseEnumEEnum,
				RelationalDatabaseEnum.ORACLE_LITERAL);
		addEEnumLiteral(relationalDatabaseEnumEEnum,
				RelationalDatabaseEnum.SQL_SERVER_LITERAL);
		addEEnumLiteral(relationalDatabaseEnumEEnum,
				RelationalDatabaseEnum.SYBASE_LITERAL);
		addEEnumLiteral(relationalDatabaseEnumEEnum,
				RelationalDatabaseEnum.UDB_LITERAL);
		addEEnumLiteral(relationalDatabaseEnumEEnum,
				RelationalDatabaseEnum.ZOSDB2_LITERAL);

		initEEnum(sapModuleEnumEEnum, SAPModuleEnum.class, "SAPModuleEnum");
		addEEnumLiteral(sapModuleEnumEEnum, SAPModuleEnum.PCI_LITERAL);

		initEEnum(siebelModuleEnumEEnum, SiebelModuleEnum.class,
				"SiebelModuleEnum");
		addEEnumLiteral(siebelModuleEnumEEnum,
				SiebelModuleEnum.OPEN_DATA_MANAGER_LITERAL);
		addEEnumLiteral(siebelModuleEnumEEnum,
				SiebelModuleEnum.CALL_CENTER_FAMILY_LITERAL);
		addEEnumLiteral(siebelModuleEnumEEnum,
				SiebelModuleEnum.SALES_FAMILY_LITERAL);
		addEEnumLiteral(siebelModuleEnumEEnum,
				SiebelModuleEnum.MARKETING_FAMILY_LITERAL);
		addEEnumLiteral(siebelModuleEnumEEnum,
				SiebelModuleEnum.DETAILED_ARCHIVE_VIEWING_LITERAL);
		addEEnumLiteral(siebelModuleEnumEEnum,
				SiebelModuleEnum.REMOTE_INTERFACES_LITERAL);

		initEEnum(solutionEnumEEnum, SolutionEnum.class, "SolutionEnum");
		addEEnumLiteral(solutionEnumEEnum, SolutionEnum.COMPLIANCE_LITERAL);
		addEEnumLiteral(solutionEnumEEnum,
				SolutionEnum.DATA_GROWTH_ANALYSIS_LITERAL);
		addEEnumLiteral(solutionEnumEEnum, SolutionEnum.DATA_PRIVACY_LITERAL);
		addEEnumLiteral(solutionEnumEEnum, SolutionEnum.DECOMMISSIONING_LITERAL);
		addEEnumLiteral(solutionEnumEEnum,
				SolutionEnum.TEST_DATA_MANAGEMENT_LITERAL);

		// Initialize data types
		initEDataType(amdocsModuleEnumObjectEDataType,
				AmdocsModuleEnum.class, "AmdocsModuleEnumObject",
				IS_SERIALIZABLE, IS_GENERATED_INSTANCE_CLASS);
		initEDataType(customModuleEnumObjectEDataType,
				CustomModuleEnum.class, "CustomModuleEnumObject",
				IS_SERIALIZABLE, IS_GENERATED_INSTANCE_CLASS);
		initEDataType(dataManagementOperationEnumObjectEDataType,
				DataManagementOperationEnum.class,
				"DataManagementOperationEnumObject", IS_SERIALIZABLE,
				IS_GENERATED_INSTANCE_CLASS);
		initEDataType(dataManagementOperationListEDataType, List.class,
				"DataManagementOperationList", IS_SERIALIZABLE,
				!IS_GENERATED_INSTANCE_CLASS);
		initEDataType(dataSourceEnumObjectEDataType,
				DataSourceEnum.class, "DataSourceEnumObject",
				IS_SERIALIZABLE, IS_GENERATED_INSTANCE_CLASS);
		initEDataType(fileSystemEnumObjectEDataType,
				FileSystemEnum.class, "FileSystemEnumObject", IS_SERIALIZABLE,
				IS_GENERATED_INSTANCE_CLASS);
		initEDataType(fileSystemListEDataType, List.class,
				"FileSystemList", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
		initEDataType(jdEdwardsModuleEnumObjectEDataType,
				JDEdwardsModuleEnum.class, "JDEdwardsModuleEnumObject",
				IS_SERIALIZABLE, IS_GENERATED_INSTANCE_CLASS);
		initEDataType(operatingSystemEnumObjectEDataType,
				OperatingSystemEnum.class, "OperatingSystemEnumObject",
				IS_SERIALIZABLE, IS_GENERATED_INSTANCE_CLASS);
		initEDataType(operatingSystemListEDataType, List.class,
				"OperatingSystemList", IS_SERIALIZABLE,
				!IS_GENERATED_INSTANCE_CLASS);
		initEDataType(oracleEBusinessModuleEnumObjectEDataType,
				OracleEBusinessModuleEnum.class,
				"OracleEBusinessModuleEnumObject", IS_SERIALIZABLE,
				IS_GENERATED_INSTANCE_CLASS);
		initEDataType(peopleSoftModuleEnumObjectEDataType,
				PeopleSoftModuleEnum.class, "PeopleSoftModuleEnumObject",
				IS_SERIALIZABLE, IS_GENERATED_INSTANCE_CLASS);
		initEDataType(productEnumObjectEDataType,
				ProductEnum.class, "ProductEnumObject", IS_SERIALIZABLE,
				IS_GENERATED_INSTANCE_CLASS);
		initEDataType(relationalDatabaseEnumObjectEDataType,
				RelationalDatabaseEnum.class,
				"RelationalDatabaseEnumObject", IS_SERIALIZABLE,
				IS_GENERATED_INSTANCE_CLASS);
		initEDataType(relationalDatabaseListEDataType, List.class,
				"RelationalDatabaseList", IS_SERIALIZABLE,
				!IS_GENERATED_INSTANCE_CLASS);
		initEDataType(sapModuleEnumObjectEDataType,
				SAPModuleEnum.class, "SAPModuleEnumObject", IS_SERIALIZABLE,
				IS_GENERATED_INSTANCE_CLASS);
		initEDataType(siebelModuleEnumObjectEDataType,
				SiebelModuleEnum.class, "SiebelModuleEnumObject",
				IS_SERIALIZABLE, IS_GENERATED_INSTANCE_CLASS);
		initEDataType(solutionEnumObjectEDataType,
				SolutionEnum.class, "SolutionEnumObject", IS_SERIALIZABLE,
				IS_GENERATED_INSTANCE_CLASS);

		// Create resource
		createResource("http://www.ibm.com/nex/xsd/1.2.0/lic");

		// Create annotations
		// http:///org/eclipse/emf/ecore/util/ExtendedMetaData
		createExtendedMetaDataAnnotations();
	}

	/**
	 * Initializes the annotations for <b>http:///org/eclipse/emf/ecore/util/ExtendedMetaData</b>. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected void createExtendedMetaDataAnnotations() {
		String source = "http:///org/eclipse/emf/ecore/util/ExtendedMetaData";		
		addAnnotation
		  (amdocsModuleEClass, 
		   source, 
		   new String[] {
			 "name", "AmdocsModule",
			 "kind", "elementOnly"
		   });	
		addAnnotation
		  (getAmdocsModule_Name(), 
		   source, 
		   new String[] {
			 "kind", "attribute",
			 "name", "name"
		   });	
		addAnnotation
		  (amdocsModuleEnumEEnum, 
		   source, 
		   new String[] {
			 "name", "AmdocsModuleEnum"
		   });	
		addAnnotation
		  (amdocsModuleEnumObjectEDataType, 
		   source, 
		   new String[] {
			 "name", "AmdocsModuleEnum:Object",
			 "baseType", "AmdocsModuleEnum"
		   });	
		addAnnotation
		  (attributeTypeListEClass, 
		   source, 
		   new String[] {
			 "name", "AttributeTypeList",
			 "kind", "elementOnly"
		   });	
		addAnnotation
		  (getAttributeTypeList_OperatingSystemList(), 
		   source, 
		   new String[] {
			 "kind", "element",
			 "name", "operatingSystemList",
			 "namespace", "##targetNamespace"
		   });	
		addAnnotation
		  (getAttributeTypeList_RelationalDatabaseList(), 
		   source, 
		   new String[] {
			 "kind", "element",
			 "name", "relationalDatabaseList",
			 "namespace", "##targetNamespace"
		   });	
		addAnnotation
		  (getAttributeTypeList_DataManagementOperationList(), 
		   source, 
		   new String[] {
			 "kind", "element",
			 "name", "dataManagementOperationList",
			 "namespace", "##targetNamespace"
		   });	
		addAnnotation
		  (getAttributeTypeList_DataSource(), 
		   source, 
		   new String[] {
			 "kind", "element",
			 "name", "dataSource",
			 "namespace", "##targetNamespace"
		   });	
		addAnnotation
		  (getAttributeTypeList_FileSystemList(), 
		   source, 
		   new String[] {
			 "kind", "element",
			 "name", "fileSystemList",
			 "namespace", "##targetNamespace"
		   });	
		addAnnotation
		  (customModuleEClass, 
		   source, 
		   new String[] {
			 "name", "CustomModule",
			 "kind", "elementOnly"
		   });	
		addAnnotation
		  (getCustomModule_Name(), 
		   source, 
		   new String[] {
			 "kind", "attribute",
			 "name", "name"
		   });	
		addAnnotation
		  (customModuleEnumEEnum, 
		   source, 
		   new String[] {
			 "name", "CustomModuleEnum"
		   });	
		addAnnotation
		  (customModuleEnumObjectEDataType, 
		   source, 
		   new String[] {
			 "name", "CustomModuleEnum:Object",
			 "baseType", "CustomModuleEnum"
		   });	
		addAnnotation
		  (dataManagementOperationEnumEEnum, 
		   source, 
		   new String[] {
			 "name", "DataManagementOperationEnum"
		   });	
		addAnnotation
		  (dataManagementOperationEnumObjectEDataType, 
		   source, 
		   new String[] {
			 "name", "DataManagementOperationEnum:Object",
			 "baseType", "DataManagementOperationEnum"
		   });	
		addAnnotation
		  (dataManagementOperationListEDataType, 
		   source, 
		   new String[] {
			 "name", "DataManagementOperationList",
			 "itemType", "DataManagementOperationEnum"
		   });	
		addAnnotation
		  (dataSourceEClass, 
		   source, 
		   new String[] {
			 "name", "DataSource",
			 "kind", "elementOnly"
		   });	
		addAnnotation
		  (getDataSource_Datasource(), 
		   source, 
		   new String[] {
			 "kind", "element",
			 "name", "datasource",
			 "namespace", "##targetNamespace"
		   });	
		addAnnotation
		  (getDataSource_MaxEntityCount(), 
		   source, 
		   new String[] {
			 "kind", "attribute",
			 "name", "maxEntityCount"
		   });	
		addAnnotation
		  (dataSourceEnumEEnum, 
		   source, 
		   new String[] {
			 "name", "DataSourceEnum"
		   });	
		addAnnotation
		  (dataSourceEnumObjectEDataType, 
		   source, 
		   new String[] {
			 "name", "DataSourceEnum:Object",
			 "baseType", "DataSourceEnum"
		   });	
		addAnnotation
		  (documentRootEClass, 
		   source, 
		   new String[] {
			 "name", "",
			 "kind", "mixed"
		   });	
		addAnnotation
		  (getDocumentRoot_Mixed(), 
		   source, 
		   new String[] {
			 "kind", "elementWildcard",
			 "name", ":mixed"
		   });	
		addAnnotation
		  (getDocumentRoot_XMLNSPrefixMap(), 
		   source, 
		   new String[] {
			 "kind", "attribute",
			 "name", "xmlns:prefix"
		   });	
		addAnnotation
		  (getDocumentRoot_XSISchemaLocation(), 
		   source, 
		   new String[] {
			 "kind", "attribute",
			 "name", "xsi:schemaLocation"
		   });	
		addAnnotation
		  (getDocumentRoot_LicenseInfoType(), 
		   source, 
		   new String[] {
			 "kind", "element",
			 "name", "LicenseInfoType",
			 "namespace", "##targetNamespace"
		   });	
		addAnnotation
		  (fileSystemEnumEEnum, 
		   source, 
		   new String[] {
			 "name", "FileSystemEnum"
		   });	
		addAnnotation
		  (fileSystemEnumObjectEDataType, 
		   source, 
		   new String[] {
			 "name", "FileSystemEnum:Object",
			 "baseType", "FileSystemEnum"
		   });	
		addAnnotation
		  (fileSystemListEDataType, 
		   source, 
		   new String[] {
			 "name", "FileSystemList",
			 "itemType", "FileSystemEnum"
		   });	
		addAnnotation
		  (jdEdwardsModuleEClass, 
		   source, 
		   new String[] {
			 "name", "JD_EdwardsModule",
			 "kind", "elementOnly"
		   });	
		addAnnotation
		  (getJDEdwardsModule_Name(), 
		   source, 
		   new String[] {
			 "kind", "attribute",
			 "name", "name"
		   });	
		addAnnotation
		  (jdEdwardsModuleEnumEEnum, 
		   source, 
		   new String[] {
			 "name", "JD_EdwardsModuleEnum"
		   });	
		addAnnotation
		  (jdEdwardsModuleEnumObjectEDataType, 
		   source, 
		   new String[] {
			 "name", "JD_EdwardsModuleEnum:Object",
			 "baseType", "JD_EdwardsModuleEnum"
		   });	
		addAnnotation
		  (licensedComponentEClass, 
		   source, 
		   new String[] {
			 "name", "LicensedComponent",
			 "kind", "elementOnly"
		   });	
		addAnnotation
		  (getLicensedComponent_LicenseAttr(), 
		   source, 
		   new String[] {
			 "kind", "element",
			 "name", "licenseAttr",
			 "namespace", "##targetNamespace"
		   });	
		addAnnotation
		  (getLicensedComponent_Expire(), 
		   source, 
		   new String[] {
			 "kind", "attribute",
			 "name", "expire"
		   });	
		addAnnotation
		  (licenseInfoTypeEClass, 
		   source, 
		   new String[] {
			 "name", "LicenseInfoType",
			 "kind", "elementOnly"
		   });	
		addAnnotation
		  (getLicenseInfoType_Solution(), 
		   source, 
		   new String[] {
			 "kind", "element",
			 "name", "solution",
			 "namespace", "##targetNamespace"
		   });	
		addAnnotation
		  (getLicenseInfoType_Company(), 
		   source, 
		   new String[] {
			 "kind", "attribute",
			 "name", "company"
		   });	
		addAnnotation
		  (getLicenseInfoType_Created(), 
		   source, 
		   new String[] {
			 "kind", "attribute",
			 "name", "created"
		   });	
		addAnnotation
		  (getLicenseInfoType_CreatedBy(), 
		   source, 
		   new String[] {
			 "kind", "attribute",
			 "name", "createdBy"
		   });	
		addAnnotation
		  (getLicenseInfoType_Id(), 
		   source, 
		   new String[] {
			 "kind", "attribute",
			 "name", "id"
		   });	
		addAnnotation
		  (getLicenseInfoType_Updated(), 
		   source, 
		   new String[] {
			 "kind", "attribute",
			 "name", "updated"
		   });	
		addAnnotation
		  (moduleTypeEClass, 
		   source, 
		   new String[] {
			 "name", "ModuleType",
			 "kind", "elementOnly"
		   });	
		addAnnotation
		  (operatingSystemEnumEEnum, 
		   source, 
		   new String[] {
			 "name", "OperatingSystemEnum"
		   });	
		addAnnotation
		  (operatingSystemEnumObjectEDataType, 
		   source, 
		   new String[] {
			 "name", "OperatingSystemEnum:Object",
			 "baseType", "OperatingSystemEnum"
		   });	
		addAnnotation
		  (operatingSystemListEDataType, 
		   source, 
		   new String[] {
			 "name", "OperatingSystemList",
			 "itemType", "OperatingSystemEnum"
		   });	
		addAnnotation
		  (oracleEBusinessModuleEClass, 
		   source, 
		   new String[] {
			 "name", "Oracle_E-BusinessModule",
			 "kind", "elementOnly"
		   });	
		addAnnotation
		  (getOracleEBusinessModule_Name(), 
		   source, 
		   new String[] {
			 "kind", "attribute",
			 "name", "name"
		   });	
		addAnnotation
		  (oracleEBusinessModuleEnumEEnum, 
		   source, 
		   new String[] {
			 "name", "Oracle_E-BusinessModuleEnum"
		   });	
		addAnnotation
		  (oracleEBusinessModuleEnumObjectEDataType, 
		   source, 
		   new String[] {
			 "name", "Oracle_E-BusinessModuleEnum:Object",
			 "baseType", "Oracle_E-BusinessModuleEnum"
		   });	
		addAnnotation
		  (peopleSoftModuleEClass, 
		   source, 
		   new String[] {
			 "name", "PeopleSoftModule",
			 "kind", "elementOnly"
		   });	
		addAnnotation
		  (getPeopleSoftModule_Name(), 
		   source, 
		   new String[] {
			 "kind", "attribute",
			 "name", "name"
		   });	
		addAnnotation
		  (peopleSoftModuleEnumEEnum, 
		   source, 
		   new String[] {
			 "name", "PeopleSoftModuleEnum"
		   });	
		addAnnotation
		  (peopleSoftModuleEnumObjectEDataType, 
		   source, 
		   new String[] {
			 "name", "PeopleSoftModuleEnum:Object",
			 "baseType", "PeopleSoftModuleEnum"
		   });	
		addAnnotation
		  (productEClass, 
		   source, 
		   new String[] {
			 "name", "Product",
			 "kind", "elementOnly"
		   });	
		addAnnotation
		  (getProduct_Module(), 
		   source, 
		   new String[] {
			 "kind", "element",
			 "name", "module",
			 "namespace", "##targetNamespace"
		   });	
		addAnnotation
		  (getProduct_Name(), 
		   source, 
		   new String[] {
			 "kind", "attribute",
			 "name", "name"
		   });	
		addAnnotation
		  (productEnumEEnum, 
		   source, 
		   new String[] {
			 "name", "ProductEnum"
		   });	
		addAnnotation
		  (productEnumObjectEDataType, 
		   source, 
		   new String[] {
			 "name", "ProductEnum:Object",
			 "baseType", "ProductEnum"
		   });	
		addAnnotation
		  (relationalDatabaseEnumEEnum, 
		   source, 
		   new String[] {
			 "name", "RelationalDatabaseEnum"
		   });	
		addAnnotation
		  (relationalDatabaseEnumObjectEDataType, 
		   source, 
		   new String[] {
			 "name", "RelationalDatabaseEnum:Object",
			 "baseType", "RelationalDatabaseEnum"
		   });	
		addAnnotation
		  (relationalDatabaseListEDataType, 
		   source, 
		   new String[] {
			 "name", "RelationalDatabaseList",
			 "itemType", "RelationalDatabaseEnum"
		   });	
		addAnnotation
		  (sapModuleEClass, 
		   source, 
		   new String[] {
			 "name", "SAPModule",
			 "kind", "elementOnly"
		   });	
		addAnnotation
		  (getSAPModule_Name(), 
		   source, 
		   new String[] {
			 "kind", "attribute",
			 "name", "name"
		   });	
		addAnnotation
		  (sapModuleEnumEEnum, 
		   source, 
		   new String[] {
			 "name", "SAPModuleEnum"
		   });	
		addAnnotation
		  (sapModuleEnumObjectEDataType, 
		   source, 
		   new String[] {
			 "name", "SAPModuleEnum:Object",
			 "baseType", "SAPModuleEnum"
		   });	
		addAnnotation
		  (siebelModuleEClass, 
		   source, 
		   new String[] {
			 "name", "SiebelModule",
			 "kind", "elementOnly"
		   });	
		addAnnotation
		  (getSiebelModule_Name(), 
		   source, 
		   new String[] {
			 "kind", "attribute",
			 "name", "name"
		   });	
		addAnnotation
		  (siebelModuleEnumEEnum, 
		   source, 
		   new String[] {
			 "name", "SiebelModuleEnum"
		   });	
		addAnnotation
		  (siebelModuleEnumObjectEDataType, 
		   source, 
		   new String[] {
			 "name", "SiebelModuleEnum:Object",
			 "baseType", "SiebelModuleEnum"
		   });	
		addAnnotation
		  (solutionEClass, 
		   source, 
		   new String[] {
			 "name", "Solution",
			 "kind", "elementOnly"
		   });	
		addAnnotation
		  (getSolution_Product(), 
		   source, 
		   new String[] {
			 "kind", "element",
			 "name", "product",
			 "namespace", "##targetNamespace"
		   });	
		addAnnotation
		  (getSolution_Name(), 
		   source, 
		   new String[] {
			 "kind", "attribute",
			 "name", "name"
		   });	
		addAnnotation
		  (solutionEnumEEnum, 
		   source, 
		   new String[] {
			 "name", "SolutionEnum"
		   });	
		addAnnotation
		  (solutionEnumObjectEDataType, 
		   source, 
		   new String[] {
			 "name", "SolutionEnum:Object",
			 "baseType", "SolutionEnum"
		   });
	}

} // LicPackageImpl
