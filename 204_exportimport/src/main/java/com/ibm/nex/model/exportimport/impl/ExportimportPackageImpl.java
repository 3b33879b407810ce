package com.ibm.nex.model.exportimport.impl;

import com.ibm.nex.model.exportimport.AbstractEntity;
import com.ibm.nex.model.exportimport.Attribute;
import com.ibm.nex.model.exportimport.CompressionTypeType;
import com.ibm.nex.model.exportimport.DataStoreCommonEntity;
import com.ibm.nex.model.exportimport.DataStoreEntity;
import com.ibm.nex.model.exportimport.DataStoreType;
import com.ibm.nex.model.exportimport.DocumentRoot;
import com.ibm.nex.model.exportimport.EAnnotation;
import com.ibm.nex.model.exportimport.Entity;
import com.ibm.nex.model.exportimport.EntityType;
import com.ibm.nex.model.exportimport.ExportimportFactory;
import com.ibm.nex.model.exportimport.ExportimportPackage;
import com.ibm.nex.model.exportimport.FileDataStoreEntity;
import com.ibm.nex.model.exportimport.FolderEntity;
import com.ibm.nex.model.exportimport.FolderType;
import com.ibm.nex.model.exportimport.MapType;
import com.ibm.nex.model.exportimport.ObjectStateType;
import com.ibm.nex.model.exportimport.OverrideAttributeType;
import com.ibm.nex.model.exportimport.OverrideDescriptorType;
import com.ibm.nex.model.exportimport.OverrideGroupType;
import com.ibm.nex.model.exportimport.RenderingHintType;
import com.ibm.nex.model.exportimport.SQLObjectType;
import com.ibm.nex.model.exportimport.SchemaEntity;
import com.ibm.nex.model.exportimport.util.ExportimportValidator;
import javax.xml.datatype.XMLGregorianCalendar;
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
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Package</b>. The meta-model follows the package interface
 * (classifier and feature IDs), the model interfaces and the implementation classes; the
 * extended meta data maps it onto the XML form of the export/import documents.
 * <!-- end-user-doc -->
 * @generated
 */
public class ExportimportPackageImpl extends EPackageImpl implements ExportimportPackage {
	private EClass abstractEntityEClass = null;
	private EClass attributeEClass = null;
	private EClass dataStoreCommonEntityEClass = null;
	private EClass dataStoreEntityEClass = null;
	private EClass documentRootEClass = null;
	private EClass eAnnotationEClass = null;
	private EClass entityEClass = null;
	private EClass fileDataStoreEntityEClass = null;
	private EClass folderEntityEClass = null;
	private EClass mapTypeEClass = null;
	private EClass overrideAttributeTypeEClass = null;
	private EClass overrideDescriptorTypeEClass = null;
	private EClass overrideGroupTypeEClass = null;
	private EClass schemaEntityEClass = null;
	private EClass sQLObjectTypeEClass = null;
	private EEnum compressionTypeTypeEEnum = null;
	private EEnum dataStoreTypeEEnum = null;
	private EEnum entityTypeEEnum = null;
	private EEnum folderTypeEEnum = null;
	private EEnum objectStateTypeEEnum = null;
	private EEnum renderingHintTypeEEnum = null;
	private EDataType compressionTypeTypeObjectEDataType = null;
	private EDataType dataStoreTypeObjectEDataType = null;
	private EDataType descriptionTypeEDataType = null;
	private EDataType entityTypeObjectEDataType = null;
	private EDataType folderTypeObjectEDataType = null;
	private EDataType idTypeEDataType = null;
	private EDataType nameTypeEDataType = null;
	private EDataType objectStateTypeObjectEDataType = null;
	private EDataType renderingHintTypeObjectEDataType = null;
	private EDataType timeTypeEDataType = null;
	private EDataType userTypeEDataType = null;

	/**
	 * Creates an instance of the model <b>Package</b>, registered with
	 * {@link org.eclipse.emf.ecore.EPackage.Registry EPackage.Registry} by the package
	 * package URI value.
	 * @see #init()
	 * @generated
	 */
	private ExportimportPackageImpl() {
		super(eNS_URI, ExportimportFactory.eINSTANCE);
	}

	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this model, and for any others upon which it depends.
	 * @generated
	 */
	public static ExportimportPackage init() {
		if (isInited) return (ExportimportPackage)EPackage.Registry.INSTANCE.getEPackage(ExportimportPackage.eNS_URI);

		// Obtain or create and register package
		Object registered = EPackage.Registry.INSTANCE.get(eNS_URI);
		ExportimportPackageImpl theExportimportPackage = registered instanceof ExportimportPackageImpl ? (ExportimportPackageImpl)registered : new ExportimportPackageImpl();

		isInited = true;

		// Initialize simple dependencies
		XMLTypePackage.eINSTANCE.eClass();

		// Create package meta-data objects
		theExportimportPackage.createPackageContents();

		// Initialize created meta-data
		theExportimportPackage.initializePackageContents();

		// Register package validator
		EValidator.Registry.INSTANCE.put
			(theExportimportPackage,
			 new EValidator.Descriptor() {
				 public EValidator getEValidator() {
					 return ExportimportValidator.INSTANCE;
				 }
			 });

		// Mark meta-data to indicate it can't be changed
		theExportimportPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put(ExportimportPackage.eNS_URI, theExportimportPackage);
		return theExportimportPackage;
	}

	/**
	 * @generated
	 */
	public EClass getAbstractEntity() {
		return abstractEntityEClass;
	}

	/**
	 * @generated
	 */
	public EReference getAbstractEntity_EAnnotations() {
		return (EReference)abstractEntityEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	public EAttribute getAbstractEntity_CreateTime() {
		return (EAttribute)abstractEntityEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @generated
	 */
	public EAttribute getAbstractEntity_CreateUser() {
		return (EAttribute)abstractEntityEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * @generated
	 */
	public EAttribute getAbstractEntity_Description() {
		return (EAttribute)abstractEntityEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * @generated
	 */
	public EAttribute getAbstractEntity_Id() {
		return (EAttribute)abstractEntityEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * @generated
	 */
	public EAttribute getAbstractEntity_Name() {
		return (EAttribute)abstractEntityEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * @generated
	 */
	public EAttribute getAbstractEntity_ObjectState() {
		return (EAttribute)abstractEntityEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * @generated
	 */
	public EAttribute getAbstractEntity_UpdateTime() {
		return (EAttribute)abstractEntityEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * @generated
	 */
	public EAttribute getAbstractEntity_UpdateUser() {
		return (EAttribute)abstractEntityEClass.getEStructuralFeatures().get(8);
	}

	/**
	 * @generated
	 */
	public EAttribute getAbstractEntity_Version() {
		return (EAttribute)abstractEntityEClass.getEStructuralFeatures().get(9);
	}

	/**
	 * @generated
	 */
	public EClass getAttribute() {
		return attributeEClass;
	}

	/**
	 * @generated
	 */
	public EReference getAttribute_EAnnotations() {
		return (EReference)attributeEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	public EAttribute getAttribute_Abbreviation() {
		return (EAttribute)attributeEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @generated
	 */
	public EAttribute getAttribute_DataType() {
		return (EAttribute)attributeEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * @generated
	 */
	public EAttribute getAttribute_DefaultValue() {
		return (EAttribute)attributeEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * @generated
	 */
	public EAttribute getAttribute_Description() {
		return (EAttribute)attributeEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * @generated
	 */
	public EAttribute getAttribute_Name() {
		return (EAttribute)attributeEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * @generated
	 */
	public EAttribute getAttribute_Required() {
		return (EAttribute)attributeEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * @generated
	 */
	public EClass getDataStoreCommonEntity() {
		return dataStoreCommonEntityEClass;
	}

	/**
	 * @generated
	 */
	public EAttribute getDataStoreCommonEntity_Type() {
		return (EAttribute)dataStoreCommonEntityEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	public EClass getDataStoreEntity() {
		return dataStoreEntityEClass;
	}

	/**
	 * @generated
	 */
	public EAttribute getDataStoreEntity_Group() {
		return (EAttribute)dataStoreEntityEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	public EReference getDataStoreEntity_RegistryProperty() {
		return (EReference)dataStoreEntityEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @generated
	 */
	public EReference getDataStoreEntity_Schemas() {
		return (EReference)dataStoreEntityEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * @generated
	 */
	public EAttribute getDataStoreEntity_ConnectionString() {
		return (EAttribute)dataStoreEntityEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * @generated
	 */
	public EAttribute getDataStoreEntity_DatabaseCharset() {
		return (EAttribute)dataStoreEntityEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * @generated
	 */
	public EAttribute getDataStoreEntity_DatabaseName() {
		return (EAttribute)dataStoreEntityEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * @generated
	 */
	public EAttribute getDataStoreEntity_DatabaseVersion() {
		return (EAttribute)dataStoreEntityEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * @generated
	 */
	public EAttribute getDataStoreEntity_DriverClass() {
		return (EAttribute)dataStoreEntityEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * @generated
	 */
	public EAttribute getDataStoreEntity_DriverDefinitionId() {
		return (EAttribute)dataStoreEntityEClass.getEStructuralFeatures().get(8);
	}

	/**
	 * @generated
	 */
	public EAttribute getDataStoreEntity_DriverDefinitionName() {
		return (EAttribute)dataStoreEntityEClass.getEStructuralFeatures().get(9);
	}

	/**
	 * @generated
	 */
	public EAttribute getDataStoreEntity_DriverDefinitionServerName() {
		return (EAttribute)dataStoreEntityEClass.getEStructuralFeatures().get(10);
	}

	/**
	 * @generated
	 */
	public EAttribute getDataStoreEntity_DriverDefinitionType() {
		return (EAttribute)dataStoreEntityEClass.getEStructuralFeatures().get(11);
	}

	/**
	 * @generated
	 */
	public EAttribute getDataStoreEntity_DriverDefinitionVersion() {
		return (EAttribute)dataStoreEntityEClass.getEStructuralFeatures().get(12);
	}

	/**
	 * @generated
	 */
	public EAttribute getDataStoreEntity_DriverJarUuids() {
		return (EAttribute)dataStoreEntityEClass.getEStructuralFeatures().get(13);
	}

	/**
	 * @generated
	 */
	public EAttribute getDataStoreEntity_DriverJars() {
		return (EAttribute)dataStoreEntityEClass.getEStructuralFeatures().get(14);
	}

	/**
	 * @generated
	 */
	public EAttribute getDataStoreEntity_EncryptedPassword() {
		return (EAttribute)dataStoreEntityEClass.getEStructuralFeatures().get(15);
	}

	/**
	 * @generated
	 */
	public EAttribute getDataStoreEntity_FileDataStoreId() {
		return (EAttribute)dataStoreEntityEClass.getEStructuralFeatures().get(16);
	}

	/**
	 * @generated
	 */
	public EAttribute getDataStoreEntity_IsDirectory() {
		return (EAttribute)dataStoreEntityEClass.getEStructuralFeatures().get(17);
	}

	/**
	 * @generated
	 */
	public EAttribute getDataStoreEntity_ProfileProviderId() {
		return (EAttribute)dataStoreEntityEClass.getEStructuralFeatures().get(18);
	}

	/**
	 * @generated
	 */
	public EAttribute getDataStoreEntity_Url() {
		return (EAttribute)dataStoreEntityEClass.getEStructuralFeatures().get(19);
	}

	/**
	 * @generated
	 */
	public EAttribute getDataStoreEntity_UserName() {
		return (EAttribute)dataStoreEntityEClass.getEStructuralFeatures().get(20);
	}

	/**
	 * @generated
	 */
	public EAttribute getDataStoreEntity_Vendor() {
		return (EAttribute)dataStoreEntityEClass.getEStructuralFeatures().get(21);
	}

	/**
	 * @generated
	 */
	public EClass getDocumentRoot() {
		return documentRootEClass;
	}

	/**
	 * @generated
	 */
	public EAttribute getDocumentRoot_Mixed() {
		return (EAttribute)documentRootEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	public EReference getDocumentRoot_XMLNSPrefixMap() {
		return (EReference)documentRootEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @generated
	 */
	public EReference getDocumentRoot_XSISchemaLocation() {
		return (EReference)documentRootEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * @generated
	 */
	public EReference getDocumentRoot_DataStore() {
		return (EReference)documentRootEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * @generated
	 */
	public EReference getDocumentRoot_FileDataStore() {
		return (EReference)documentRootEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * @generated
	 */
	public EReference getDocumentRoot_Folder() {
		return (EReference)documentRootEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * @generated
	 */
	public EClass getEAnnotation() {
		return eAnnotationEClass;
	}

	/**
	 * @generated
	 */
	public EReference getEAnnotation_Details() {
		return (EReference)eAnnotationEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	public EAttribute getEAnnotation_Source() {
		return (EAttribute)eAnnotationEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @generated
	 */
	public EClass getEntity() {
		return entityEClass;
	}

	/**
	 * @generated
	 */
	public EAttribute getEntity_Group() {
		return (EAttribute)entityEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	public EReference getEntity_Attributes() {
		return (EReference)entityEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @generated
	 */
	public EAttribute getEntity_Abbreviation() {
		return (EAttribute)entityEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * @generated
	 */
	public EAttribute getEntity_EntityType() {
		return (EAttribute)entityEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * @generated
	 */
	public EAttribute getEntity_SchemaId() {
		return (EAttribute)entityEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * @generated
	 */
	public EAttribute getEntity_VendorName() {
		return (EAttribute)entityEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * @generated
	 */
	public EClass getFileDataStoreEntity() {
		return fileDataStoreEntityEClass;
	}

	/**
	 * @generated
	 */
	public EAttribute getFileDataStoreEntity_Group() {
		return (EAttribute)fileDataStoreEntityEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	public EReference getFileDataStoreEntity_EntityCompression() {
		return (EReference)fileDataStoreEntityEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @generated
	 */
	public EReference getFileDataStoreEntity_DataStores() {
		return (EReference)fileDataStoreEntityEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * @generated
	 */
	public EReference getFileDataStoreEntity_Extension() {
		return (EReference)fileDataStoreEntityEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * @generated
	 */
	public EAttribute getFileDataStoreEntity_CompressFile() {
		return (EAttribute)fileDataStoreEntityEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * @generated
	 */
	public EAttribute getFileDataStoreEntity_CompressionType() {
		return (EAttribute)fileDataStoreEntityEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * @generated
	 */
	public EAttribute getFileDataStoreEntity_DefaultThresholdValue() {
		return (EAttribute)fileDataStoreEntityEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * @generated
	 */
	public EAttribute getFileDataStoreEntity_EnableActiveCompression() {
		return (EAttribute)fileDataStoreEntityEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * @generated
	 */
	public EAttribute getFileDataStoreEntity_Path() {
		return (EAttribute)fileDataStoreEntityEClass.getEStructuralFeatures().get(8);
	}

	/**
	 * @generated
	 */
	public EAttribute getFileDataStoreEntity_Server() {
		return (EAttribute)fileDataStoreEntityEClass.getEStructuralFeatures().get(9);
	}

	/**
	 * @generated
	 */
	public EClass getFolderEntity() {
		return folderEntityEClass;
	}

	/**
	 * @generated
	 */
	public EAttribute getFolderEntity_FolderType() {
		return (EAttribute)folderEntityEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	public EAttribute getFolderEntity_ParentId() {
		return (EAttribute)folderEntityEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @generated
	 */
	public EClass getMapType() {
		return mapTypeEClass;
	}

	/**
	 * @generated
	 */
	public EAttribute getMapType_Key() {
		return (EAttribute)mapTypeEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	public EAttribute getMapType_Value() {
		return (EAttribute)mapTypeEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @generated
	 */
	public EClass getOverrideAttributeType() {
		return overrideAttributeTypeEClass;
	}

	/**
	 * @generated
	 */
	public EAttribute getOverrideAttributeType_ExtendedDescription() {
		return (EAttribute)overrideAttributeTypeEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	public EAttribute getOverrideAttributeType_MaxLength() {
		return (EAttribute)overrideAttributeTypeEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @generated
	 */
	public EAttribute getOverrideAttributeType_MaxValue() {
		return (EAttribute)overrideAttributeTypeEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * @generated
	 */
	public EAttribute getOverrideAttributeType_MinLength() {
		return (EAttribute)overrideAttributeTypeEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * @generated
	 */
	public EAttribute getOverrideAttributeType_MinValue() {
		return (EAttribute)overrideAttributeTypeEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * @generated
	 */
	public EAttribute getOverrideAttributeType_Path() {
		return (EAttribute)overrideAttributeTypeEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * @generated
	 */
	public EAttribute getOverrideAttributeType_ReadOnly() {
		return (EAttribute)overrideAttributeTypeEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * @generated
	 */
	public EAttribute getOverrideAttributeType_RegexPattern() {
		return (EAttribute)overrideAttributeTypeEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * @generated
	 */
	public EAttribute getOverrideAttributeType_RenderingHint() {
		return (EAttribute)overrideAttributeTypeEClass.getEStructuralFeatures().get(8);
	}

	/**
	 * @generated
	 */
	public EAttribute getOverrideAttributeType_Type() {
		return (EAttribute)overrideAttributeTypeEClass.getEStructuralFeatures().get(9);
	}

	/**
	 * @generated
	 */
	public EClass getOverrideDescriptorType() {
		return overrideDescriptorTypeEClass;
	}

	/**
	 * @generated
	 */
	public EAttribute getOverrideDescriptorType_DelegateClassName() {
		return (EAttribute)overrideDescriptorTypeEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	public EAttribute getOverrideDescriptorType_Enabled() {
		return (EAttribute)overrideDescriptorTypeEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @generated
	 */
	public EAttribute getOverrideDescriptorType_Id() {
		return (EAttribute)overrideDescriptorTypeEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * @generated
	 */
	public EAttribute getOverrideDescriptorType_UseDelegateValidaton() {
		return (EAttribute)overrideDescriptorTypeEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * @generated
	 */
	public EAttribute getOverrideDescriptorType_Uuid() {
		return (EAttribute)overrideDescriptorTypeEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * @generated
	 */
	public EAttribute getOverrideDescriptorType_Visible() {
		return (EAttribute)overrideDescriptorTypeEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * @generated
	 */
	public EClass getOverrideGroupType() {
		return overrideGroupTypeEClass;
	}

	/**
	 * @generated
	 */
	public EAttribute getOverrideGroupType_Group() {
		return (EAttribute)overrideGroupTypeEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	public EReference getOverrideGroupType_OverrideGroup() {
		return (EReference)overrideGroupTypeEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @generated
	 */
	public EReference getOverrideGroupType_OverrideAttribute() {
		return (EReference)overrideGroupTypeEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * @generated
	 */
	public EAttribute getOverrideGroupType_Choice() {
		return (EAttribute)overrideGroupTypeEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * @generated
	 */
	public EClass getSchemaEntity() {
		return schemaEntityEClass;
	}

	/**
	 * @generated
	 */
	public EAttribute getSchemaEntity_Group() {
		return (EAttribute)schemaEntityEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	public EReference getSchemaEntity_Entities() {
		return (EReference)schemaEntityEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @generated
	 */
	public EAttribute getSchemaEntity_DataStoreId() {
		return (EAttribute)schemaEntityEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * @generated
	 */
	public EClass getSQLObjectType() {
		return sQLObjectTypeEClass;
	}

	/**
	 * @generated
	 */
	public EAttribute getSQLObjectType_Description() {
		return (EAttribute)sQLObjectTypeEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	public EAttribute getSQLObjectType_Label() {
		return (EAttribute)sQLObjectTypeEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @generated
	 */
	public EAttribute getSQLObjectType_Name() {
		return (EAttribute)sQLObjectTypeEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * @generated
	 */
	public EEnum getCompressionTypeType() {
		return compressionTypeTypeEEnum;
	}

	/**
	 * @generated
	 */
	public EEnum getDataStoreType() {
		return dataStoreTypeEEnum;
	}

	/**
	 * @generated
	 */
	public EEnum getEntityType() {
		return entityTypeEEnum;
	}

	/**
	 * @generated
	 */
	public EEnum getFolderType() {
		return folderTypeEEnum;
	}

	/**
	 * @generated
	 */
	public EEnum getObjectStateType() {
		return objectStateTypeEEnum;
	}

	/**
	 * @generated
	 */
	public EEnum getRenderingHintType() {
		return renderingHintTypeEEnum;
	}

	/**
	 * @generated
	 */
	public EDataType getCompressionTypeTypeObject() {
		return compressionTypeTypeObjectEDataType;
	}

	/**
	 * @generated
	 */
	public EDataType getDataStoreTypeObject() {
		return dataStoreTypeObjectEDataType;
	}

	/**
	 * @generated
	 */
	public EDataType getDescriptionType() {
		return descriptionTypeEDataType;
	}

	/**
	 * @generated
	 */
	public EDataType getEntityTypeObject() {
		return entityTypeObjectEDataType;
	}

	/**
	 * @generated
	 */
	public EDataType getFolderTypeObject() {
		return folderTypeObjectEDataType;
	}

	/**
	 * @generated
	 */
	public EDataType getIdType() {
		return idTypeEDataType;
	}

	/**
	 * @generated
	 */
	public EDataType getNameType() {
		return nameTypeEDataType;
	}

	/**
	 * @generated
	 */
	public EDataType getObjectStateTypeObject() {
		return objectStateTypeObjectEDataType;
	}

	/**
	 * @generated
	 */
	public EDataType getRenderingHintTypeObject() {
		return renderingHintTypeObjectEDataType;
	}

	/**
	 * @generated
	 */
	public EDataType getTimeType() {
		return timeTypeEDataType;
	}

	/**
	 * @generated
	 */
	public EDataType getUserType() {
		return userTypeEDataType;
	}

	/**
	 * @generated
	 */
	public ExportimportFactory getExportimportFactory() {
		return (ExportimportFactory)getEFactoryInstance();
	}

	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package.  This method is
	 * guarded to have no affect on any invocation but its first.
	 * @generated
	 */
	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		abstractEntityEClass = createEClass(ABSTRACT_ENTITY);
		createEReference(abstractEntityEClass, ABSTRACT_ENTITY__EANNOTATIONS);
		createEAttribute(abstractEntityEClass, ABSTRACT_ENTITY__CREATE_TIME);
		createEAttribute(abstractEntityEClass, ABSTRACT_ENTITY__CREATE_USER);
		createEAttribute(abstractEntityEClass, ABSTRACT_ENTITY__DESCRIPTION);
		createEAttribute(abstractEntityEClass, ABSTRACT_ENTITY__ID);
		createEAttribute(abstractEntityEClass, ABSTRACT_ENTITY__NAME);
		createEAttribute(abstractEntityEClass, ABSTRACT_ENTITY__OBJECT_STATE);
		createEAttribute(abstractEntityEClass, ABSTRACT_ENTITY__UPDATE_TIME);
		createEAttribute(abstractEntityEClass, ABSTRACT_ENTITY__UPDATE_USER);
		createEAttribute(abstractEntityEClass, ABSTRACT_ENTITY__VERSION);

		attributeEClass = createEClass(ATTRIBUTE);
		createEReference(attributeEClass, ATTRIBUTE__EANNOTATIONS);
		createEAttribute(attributeEClass, ATTRIBUTE__ABBREVIATION);
		createEAttribute(attributeEClass, ATTRIBUTE__DATA_TYPE);
		createEAttribute(attributeEClass, ATTRIBUTE__DEFAULT_VALUE);
		createEAttribute(attributeEClass, ATTRIBUTE__DESCRIPTION);
		createEAttribute(attributeEClass, ATTRIBUTE__NAME);
		createEAttribute(attributeEClass, ATTRIBUTE__REQUIRED);

		dataStoreCommonEntityEClass = createEClass(DATA_STORE_COMMON_ENTITY);
		createEAttribute(dataStoreCommonEntityEClass, DATA_STORE_COMMON_ENTITY__TYPE);

		dataStoreEntityEClass = createEClass(DATA_STORE_ENTITY);
		createEAttribute(dataStoreEntityEClass, DATA_STORE_ENTITY__GROUP);
		createEReference(dataStoreEntityEClass, DATA_STORE_ENTITY__REGISTRY_PROPERTY);
		createEReference(dataStoreEntityEClass, DATA_STORE_ENTITY__SCHEMAS);
		createEAttribute(dataStoreEntityEClass, DATA_STORE_ENTITY__CONNECTION_STRING);
		createEAttribute(dataStoreEntityEClass, DATA_STORE_ENTITY__DATABASE_CHARSET);
		createEAttribute(dataStoreEntityEClass, DATA_STORE_ENTITY__DATABASE_NAME);
		createEAttribute(dataStoreEntityEClass, DATA_STORE_ENTITY__DATABASE_VERSION);
		createEAttribute(dataStoreEntityEClass, DATA_STORE_ENTITY__DRIVER_CLASS);
		createEAttribute(dataStoreEntityEClass, DATA_STORE_ENTITY__DRIVER_DEFINITION_ID);
		createEAttribute(dataStoreEntityEClass, DATA_STORE_ENTITY__DRIVER_DEFINITION_NAME);
		createEAttribute(dataStoreEntityEClass, DATA_STORE_ENTITY__DRIVER_DEFINITION_SERVER_NAME);
		createEAttribute(dataStoreEntityEClass, DATA_STORE_ENTITY__DRIVER_DEFINITION_TYPE);
		createEAttribute(dataStoreEntityEClass, DATA_STORE_ENTITY__DRIVER_DEFINITION_VERSION);
		createEAttribute(dataStoreEntityEClass, DATA_STORE_ENTITY__DRIVER_JAR_UUIDS);
		createEAttribute(dataStoreEntityEClass, DATA_STORE_ENTITY__DRIVER_JARS);
		createEAttribute(dataStoreEntityEClass, DATA_STORE_ENTITY__ENCRYPTED_PASSWORD);
		createEAttribute(dataStoreEntityEClass, DATA_STORE_ENTITY__FILE_DATA_STORE_ID);
		createEAttribute(dataStoreEntityEClass, DATA_STORE_ENTITY__IS_DIRECTORY);
		createEAttribute(dataStoreEntityEClass, DATA_STORE_ENTITY__PROFILE_PROVIDER_ID);
		createEAttribute(dataStoreEntityEClass, DATA_STORE_ENTITY__URL);
		createEAttribute(dataStoreEntityEClass, DATA_STORE_ENTITY__USER_NAME);
		createEAttribute(dataStoreEntityEClass, DATA_STORE_ENTITY__VENDOR);

		documentRootEClass = createEClass(DOCUMENT_ROOT);
		createEAttribute(documentRootEClass, DOCUMENT_ROOT__MIXED);
		createEReference(documentRootEClass, DOCUMENT_ROOT__XMLNS_PREFIX_MAP);
		createEReference(documentRootEClass, DOCUMENT_ROOT__XSI_SCHEMA_LOCATION);
		createEReference(documentRootEClass, DOCUMENT_ROOT__DATA_STORE);
		createEReference(documentRootEClass, DOCUMENT_ROOT__FILE_DATA_STORE);
		createEReference(documentRootEClass, DOCUMENT_ROOT__FOLDER);

		eAnnotationEClass = createEClass(EANNOTATION);
		createEReference(eAnnotationEClass, EANNOTATION__DETAILS);
		createEAttribute(eAnnotationEClass, EANNOTATION__SOURCE);

		entityEClass = createEClass(ENTITY);
		createEAttribute(entityEClass, ENTITY__GROUP);
		createEReference(entityEClass, ENTITY__ATTRIBUTES);
		createEAttribute(entityEClass, ENTITY__ABBREVIATION);
		createEAttribute(entityEClass, ENTITY__ENTITY_TYPE);
		createEAttribute(entityEClass, ENTITY__SCHEMA_ID);
		createEAttribute(entityEClass, ENTITY__VENDOR_NAME);

		fileDataStoreEntityEClass = createEClass(FILE_DATA_STORE_ENTITY);
		createEAttribute(fileDataStoreEntityEClass, FILE_DATA_STORE_ENTITY__GROUP);
		createEReference(fileDataStoreEntityEClass, FILE_DATA_STORE_ENTITY__ENTITY_COMPRESSION);
		createEReference(fileDataStoreEntityEClass, FILE_DATA_STORE_ENTITY__DATA_STORES);
		createEReference(fileDataStoreEntityEClass, FILE_DATA_STORE_ENTITY__EXTENSION);
		createEAttribute(fileDataStoreEntityEClass, FILE_DATA_STORE_ENTITY__COMPRESS_FILE);
		createEAttribute(fileDataStoreEntityEClass, FILE_DATA_STORE_ENTITY__COMPRESSION_TYPE);
		createEAttribute(fileDataStoreEntityEClass, FILE_DATA_STORE_ENTITY__DEFAULT_THRESHOLD_VALUE);
		createEAttribute(fileDataStoreEntityEClass, FILE_DATA_STORE_ENTITY__ENABLE_ACTIVE_COMPRESSION);
		createEAttribute(fileDataStoreEntityEClass, FILE_DATA_STORE_ENTITY__PATH);
		createEAttribute(fileDataStoreEntityEClass, FILE_DATA_STORE_ENTITY__SERVER);

		folderEntityEClass = createEClass(FOLDER_ENTITY);
		createEAttribute(folderEntityEClass, FOLDER_ENTITY__FOLDER_TYPE);
		createEAttribute(folderEntityEClass, FOLDER_ENTITY__PARENT_ID);

		mapTypeEClass = createEClass(MAP_TYPE);
		createEAttribute(mapTypeEClass, MAP_TYPE__KEY);
		createEAttribute(mapTypeEClass, MAP_TYPE__VALUE);

		overrideAttributeTypeEClass = createEClass(OVERRIDE_ATTRIBUTE_TYPE);
		createEAttribute(overrideAttributeTypeEClass, OVERRIDE_ATTRIBUTE_TYPE__EXTENDED_DESCRIPTION);
		createEAttribute(overrideAttributeTypeEClass, OVERRIDE_ATTRIBUTE_TYPE__MAX_LENGTH);
		createEAttribute(overrideAttributeTypeEClass, OVERRIDE_ATTRIBUTE_TYPE__MAX_VALUE);
		createEAttribute(overrideAttributeTypeEClass, OVERRIDE_ATTRIBUTE_TYPE__MIN_LENGTH);
		createEAttribute(overrideAttributeTypeEClass, OVERRIDE_ATTRIBUTE_TYPE__MIN_VALUE);
		createEAttribute(overrideAttributeTypeEClass, OVERRIDE_ATTRIBUTE_TYPE__PATH);
		createEAttribute(overrideAttributeTypeEClass, OVERRIDE_ATTRIBUTE_TYPE__READ_ONLY);
		createEAttribute(overrideAttributeTypeEClass, OVERRIDE_ATTRIBUTE_TYPE__REGEX_PATTERN);
		createEAttribute(overrideAttributeTypeEClass, OVERRIDE_ATTRIBUTE_TYPE__RENDERING_HINT);
		createEAttribute(overrideAttributeTypeEClass, OVERRIDE_ATTRIBUTE_TYPE__TYPE);

		overrideDescriptorTypeEClass = createEClass(OVERRIDE_DESCRIPTOR_TYPE);
		createEAttribute(overrideDescriptorTypeEClass, OVERRIDE_DESCRIPTOR_TYPE__DELEGATE_CLASS_NAME);
		createEAttribute(overrideDescriptorTypeEClass, OVERRIDE_DESCRIPTOR_TYPE__ENABLED);
		createEAttribute(overrideDescriptorTypeEClass, OVERRIDE_DESCRIPTOR_TYPE__ID);
		createEAttribute(overrideDescriptorTypeEClass, OVERRIDE_DESCRIPTOR_TYPE__USE_DELEGATE_VALIDATON);
		createEAttribute(overrideDescriptorTypeEClass, OVERRIDE_DESCRIPTOR_TYPE__UUID);
		createEAttribute(overrideDescriptorTypeEClass, OVERRIDE_DESCRIPTOR_TYPE__VISIBLE);

		overrideGroupTypeEClass = createEClass(OVERRIDE_GROUP_TYPE);
		createEAttribute(overrideGroupTypeEClass, OVERRIDE_GROUP_TYPE__GROUP);
		createEReference(overrideGroupTypeEClass, OVERRIDE_GROUP_TYPE__OVERRIDE_GROUP);
		createEReference(overrideGroupTypeEClass, OVERRIDE_GROUP_TYPE__OVERRIDE_ATTRIBUTE);
		createEAttribute(overrideGroupTypeEClass, OVERRIDE_GROUP_TYPE__CHOICE);

		schemaEntityEClass = createEClass(SCHEMA_ENTITY);
		createEAttribute(schemaEntityEClass, SCHEMA_ENTITY__GROUP);
		createEReference(schemaEntityEClass, SCHEMA_ENTITY__ENTITIES);
		createEAttribute(schemaEntityEClass, SCHEMA_ENTITY__DATA_STORE_ID);

		sQLObjectTypeEClass = createEClass(SQL_OBJECT_TYPE);
		createEAttribute(sQLObjectTypeEClass, SQL_OBJECT_TYPE__DESCRIPTION);
		createEAttribute(sQLObjectTypeEClass, SQL_OBJECT_TYPE__LABEL);
		createEAttribute(sQLObjectTypeEClass, SQL_OBJECT_TYPE__NAME);

		// Create enums
		compressionTypeTypeEEnum = createEEnum(COMPRESSION_TYPE_TYPE);
		dataStoreTypeEEnum = createEEnum(DATA_STORE_TYPE);
		entityTypeEEnum = createEEnum(ENTITY_TYPE);
		folderTypeEEnum = createEEnum(FOLDER_TYPE);
		objectStateTypeEEnum = createEEnum(OBJECT_STATE_TYPE);
		renderingHintTypeEEnum = createEEnum(RENDERING_HINT_TYPE);

		// Create data types
		compressionTypeTypeObjectEDataType = createEDataType(COMPRESSION_TYPE_TYPE_OBJECT);
		dataStoreTypeObjectEDataType = createEDataType(DATA_STORE_TYPE_OBJECT);
		descriptionTypeEDataType = createEDataType(DESCRIPTION_TYPE);
		entityTypeObjectEDataType = createEDataType(ENTITY_TYPE_OBJECT);
		folderTypeObjectEDataType = createEDataType(FOLDER_TYPE_OBJECT);
		idTypeEDataType = createEDataType(ID_TYPE);
		nameTypeEDataType = createEDataType(NAME_TYPE);
		objectStateTypeObjectEDataType = createEDataType(OBJECT_STATE_TYPE_OBJECT);
		renderingHintTypeObjectEDataType = createEDataType(RENDERING_HINT_TYPE_OBJECT);
		timeTypeEDataType = createEDataType(TIME_TYPE);
		userTypeEDataType = createEDataType(USER_TYPE);
	}

	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model.  This
	 * method is guarded to have no affect on any invocation but its first.
	 * @generated
	 */
	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		// Obtain other dependent packages
		XMLTypePackage theXMLTypePackage = (XMLTypePackage)EPackage.Registry.INSTANCE.getEPackage(XMLTypePackage.eNS_URI);

		// Add supertypes to classes
		dataStoreCommonEntityEClass.getESuperTypes().add(this.getAbstractEntity());
		dataStoreEntityEClass.getESuperTypes().add(this.getDataStoreCommonEntity());
		entityEClass.getESuperTypes().add(this.getAbstractEntity());
		fileDataStoreEntityEClass.getESuperTypes().add(this.getDataStoreCommonEntity());
		folderEntityEClass.getESuperTypes().add(this.getAbstractEntity());
		overrideAttributeTypeEClass.getESuperTypes().add(this.getOverrideDescriptorType());
		overrideDescriptorTypeEClass.getESuperTypes().add(this.getSQLObjectType());
		overrideGroupTypeEClass.getESuperTypes().add(this.getOverrideDescriptorType());
		schemaEntityEClass.getESuperTypes().add(this.getAbstractEntity());

		// Initialize classes and features; add operations and parameters
		initEClass(abstractEntityEClass, AbstractEntity.class, "AbstractEntity", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getAbstractEntity_EAnnotations(), this.getEAnnotation(), null, "eAnnotations", null, 0, -1, AbstractEntity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAbstractEntity_CreateTime(), this.getTimeType(), "createTime", null, 0, 1, AbstractEntity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAbstractEntity_CreateUser(), this.getUserType(), "createUser", null, 0, 1, AbstractEntity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAbstractEntity_Description(), this.getDescriptionType(), "description", null, 0, 1, AbstractEntity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAbstractEntity_Id(), this.getIdType(), "id", null, 0, 1, AbstractEntity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAbstractEntity_Name(), this.getNameType(), "name", null, 0, 1, AbstractEntity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAbstractEntity_ObjectState(), this.getObjectStateType(), "objectState", "READY_TO_RUN", 0, 1, AbstractEntity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAbstractEntity_UpdateTime(), this.getTimeType(), "updateTime", null, 0, 1, AbstractEntity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAbstractEntity_UpdateUser(), this.getUserType(), "updateUser", null, 0, 1, AbstractEntity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAbstractEntity_Version(), theXMLTypePackage.getInt(), "version", "0", 0, 1, AbstractEntity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(attributeEClass, Attribute.class, "Attribute", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getAttribute_EAnnotations(), this.getEAnnotation(), null, "eAnnotations", null, 0, -1, Attribute.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAttribute_Abbreviation(), theXMLTypePackage.getString(), "abbreviation", null, 0, 1, Attribute.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAttribute_DataType(), theXMLTypePackage.getString(), "dataType", null, 0, 1, Attribute.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAttribute_DefaultValue(), theXMLTypePackage.getString(), "defaultValue", null, 0, 1, Attribute.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAttribute_Description(), this.getDescriptionType(), "description", null, 0, 1, Attribute.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAttribute_Name(), this.getNameType(), "name", null, 0, 1, Attribute.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAttribute_Required(), theXMLTypePackage.getBoolean(), "required", null, 0, 1, Attribute.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(dataStoreCommonEntityEClass, DataStoreCommonEntity.class, "DataStoreCommonEntity", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDataStoreCommonEntity_Type(), this.getDataStoreType(), "type", null, 0, 1, DataStoreCommonEntity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(dataStoreEntityEClass, DataStoreEntity.class, "DataStoreEntity", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDataStoreEntity_Group(), ecorePackage.getEFeatureMapEntry(), "group", null, 0, -1, DataStoreEntity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDataStoreEntity_RegistryProperty(), this.getMapType(), null, "registryProperty", null, 0, -1, DataStoreEntity.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getDataStoreEntity_Schemas(), this.getSchemaEntity(), null, "schemas", null, 0, -1, DataStoreEntity.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEAttribute(getDataStoreEntity_ConnectionString(), theXMLTypePackage.getString(), "connectionString", null, 0, 1, DataStoreEntity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDataStoreEntity_DatabaseCharset(), theXMLTypePackage.getString(), "databaseCharset", null, 0, 1, DataStoreEntity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDataStoreEntity_DatabaseName(), theXMLTypePackage.getString(), "databaseName", null, 0, 1, DataStoreEntity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDataStoreEntity_DatabaseVersion(), theXMLTypePackage.getString(), "databaseVersion", null, 0, 1, DataStoreEntity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDataStoreEntity_DriverClass(), theXMLTypePackage.getString(), "driverClass", null, 0, 1, DataStoreEntity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDataStoreEntity_DriverDefinitionId(), theXMLTypePackage.getString(), "driverDefinitionId", null, 0, 1, DataStoreEntity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDataStoreEntity_DriverDefinitionName(), theXMLTypePackage.getString(), "driverDefinitionName", null, 0, 1, DataStoreEntity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDataStoreEntity_DriverDefinitionServerName(), theXMLTypePackage.getString(), "driverDefinitionServerName", null, 0, 1, DataStoreEntity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDataStoreEntity_DriverDefinitionType(), theXMLTypePackage.getString(), "driverDefinitionType", null, 0, 1, DataStoreEntity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDataStoreEntity_DriverDefinitionVersion(), theXMLTypePackage.getString(), "driverDefinitionVersion", null, 0, 1, DataStoreEntity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDataStoreEntity_DriverJarUuids(), theXMLTypePackage.getString(), "driverJarUuids", null, 0, 1, DataStoreEntity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDataStoreEntity_DriverJars(), theXMLTypePackage.getString(), "driverJars", null, 0, 1, DataStoreEntity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDataStoreEntity_EncryptedPassword(), theXMLTypePackage.getString(), "encryptedPassword", null, 0, 1, DataStoreEntity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDataStoreEntity_FileDataStoreId(), theXMLTypePackage.getString(), "fileDataStoreId", null, 0, 1, DataStoreEntity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDataStoreEntity_IsDirectory(), theXMLTypePackage.getBoolean(), "isDirectory", "false", 0, 1, DataStoreEntity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDataStoreEntity_ProfileProviderId(), theXMLTypePackage.getString(), "profileProviderId", null, 0, 1, DataStoreEntity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDataStoreEntity_Url(), theXMLTypePackage.getString(), "url", null, 0, 1, DataStoreEntity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDataStoreEntity_UserName(), theXMLTypePackage.getString(), "userName", null, 0, 1, DataStoreEntity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDataStoreEntity_Vendor(), theXMLTypePackage.getString(), "vendor", null, 0, 1, DataStoreEntity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(documentRootEClass, DocumentRoot.class, "DocumentRoot", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDocumentRoot_Mixed(), ecorePackage.getEFeatureMapEntry(), "mixed", null, 0, -1, DocumentRoot.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_XMLNSPrefixMap(), ecorePackage.getEStringToStringMapEntry(), null, "xMLNSPrefixMap", null, 0, -1, DocumentRoot.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_XSISchemaLocation(), ecorePackage.getEStringToStringMapEntry(), null, "xSISchemaLocation", null, 0, -1, DocumentRoot.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_DataStore(), this.getDataStoreEntity(), null, "dataStore", null, 0, -2, DocumentRoot.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_FileDataStore(), this.getFileDataStoreEntity(), null, "fileDataStore", null, 0, -2, DocumentRoot.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_Folder(), this.getFolderEntity(), null, "folder", null, 0, -2, DocumentRoot.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);

		initEClass(eAnnotationEClass, EAnnotation.class, "EAnnotation", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getEAnnotation_Details(), this.getMapType(), null, "details", null, 0, -1, EAnnotation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEAnnotation_Source(), theXMLTypePackage.getString(), "source", null, 0, 1, EAnnotation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(entityEClass, Entity.class, "Entity", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getEntity_Group(), ecorePackage.getEFeatureMapEntry(), "group", null, 0, -1, Entity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getEntity_Attributes(), this.getAttribute(), null, "attributes", null, 0, -1, Entity.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEAttribute(getEntity_Abbreviation(), theXMLTypePackage.getString(), "abbreviation", null, 0, 1, Entity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEntity_EntityType(), this.getEntityType(), "entityType", "TABLE", 0, 1, Entity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEntity_SchemaId(), this.getIdType(), "schemaId", null, 0, 1, Entity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEntity_VendorName(), theXMLTypePackage.getString(), "vendorName", null, 0, 1, Entity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(fileDataStoreEntityEClass, FileDataStoreEntity.class, "FileDataStoreEntity", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getFileDataStoreEntity_Group(), ecorePackage.getEFeatureMapEntry(), "group", null, 0, -1, FileDataStoreEntity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getFileDataStoreEntity_EntityCompression(), this.getMapType(), null, "entityCompression", null, 0, -1, FileDataStoreEntity.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getFileDataStoreEntity_DataStores(), this.getDataStoreEntity(), null, "dataStores", null, 0, -1, FileDataStoreEntity.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getFileDataStoreEntity_Extension(), this.getOverrideGroupType(), null, "extension", null, 0, -1, FileDataStoreEntity.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEAttribute(getFileDataStoreEntity_CompressFile(), theXMLTypePackage.getBoolean(), "compressFile", "false", 0, 1, FileDataStoreEntity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFileDataStoreEntity_CompressionType(), this.getCompressionTypeType(), "compressionType", "NULL", 0, 1, FileDataStoreEntity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFileDataStoreEntity_DefaultThresholdValue(), theXMLTypePackage.getInt(), "defaultThresholdValue", null, 0, 1, FileDataStoreEntity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFileDataStoreEntity_EnableActiveCompression(), theXMLTypePackage.getBoolean(), "enableActiveCompression", "false", 0, 1, FileDataStoreEntity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFileDataStoreEntity_Path(), theXMLTypePackage.getString(), "path", null, 0, 1, FileDataStoreEntity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFileDataStoreEntity_Server(), theXMLTypePackage.getString(), "server", null, 0, 1, FileDataStoreEntity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(folderEntityEClass, FolderEntity.class, "FolderEntity", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getFolderEntity_FolderType(), this.getFolderType(), "folderType", "ARTIFACT", 0, 1, FolderEntity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFolderEntity_ParentId(), this.getIdType(), "parentId", null, 0, 1, FolderEntity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(mapTypeEClass, MapType.class, "MapType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getMapType_Key(), theXMLTypePackage.getString(), "key", null, 0, 1, MapType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMapType_Value(), theXMLTypePackage.getString(), "value", null, 0, 1, MapType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(overrideAttributeTypeEClass, OverrideAttributeType.class, "OverrideAttributeType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getOverrideAttributeType_ExtendedDescription(), theXMLTypePackage.getString(), "extendedDescription", null, 0, 1, OverrideAttributeType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOverrideAttributeType_MaxLength(), theXMLTypePackage.getInt(), "maxLength", null, 0, 1, OverrideAttributeType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOverrideAttributeType_MaxValue(), theXMLTypePackage.getString(), "maxValue", null, 0, 1, OverrideAttributeType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOverrideAttributeType_MinLength(), theXMLTypePackage.getInt(), "minLength", null, 0, 1, OverrideAttributeType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOverrideAttributeType_MinValue(), theXMLTypePackage.getString(), "minValue", null, 0, 1, OverrideAttributeType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOverrideAttributeType_Path(), theXMLTypePackage.getString(), "path", null, 0, 1, OverrideAttributeType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOverrideAttributeType_ReadOnly(), theXMLTypePackage.getBoolean(), "readOnly", null, 0, 1, OverrideAttributeType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOverrideAttributeType_RegexPattern(), theXMLTypePackage.getString(), "regexPattern", null, 0, 1, OverrideAttributeType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOverrideAttributeType_RenderingHint(), this.getRenderingHintType(), "renderingHint", "TEXT_FIELD", 0, 1, OverrideAttributeType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOverrideAttributeType_Type(), theXMLTypePackage.getString(), "type", null, 0, 1, OverrideAttributeType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(overrideDescriptorTypeEClass, OverrideDescriptorType.class, "OverrideDescriptorType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getOverrideDescriptorType_DelegateClassName(), theXMLTypePackage.getString(), "delegateClassName", null, 0, 1, OverrideDescriptorType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOverrideDescriptorType_Enabled(), theXMLTypePackage.getBoolean(), "enabled", null, 0, 1, OverrideDescriptorType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOverrideDescriptorType_Id(), theXMLTypePackage.getString(), "id", null, 0, 1, OverrideDescriptorType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOverrideDescriptorType_UseDelegateValidaton(), theXMLTypePackage.getBoolean(), "useDelegateValidaton", null, 0, 1, OverrideDescriptorType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOverrideDescriptorType_Uuid(), theXMLTypePackage.getString(), "uuid", null, 0, 1, OverrideDescriptorType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOverrideDescriptorType_Visible(), theXMLTypePackage.getBoolean(), "visible", null, 0, 1, OverrideDescriptorType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(overrideGroupTypeEClass, OverrideGroupType.class, "OverrideGroupType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getOverrideGroupType_Group(), ecorePackage.getEFeatureMapEntry(), "group", null, 0, -1, OverrideGroupType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getOverrideGroupType_OverrideGroup(), this.getOverrideGroupType(), null, "overrideGroup", null, 0, -1, OverrideGroupType.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getOverrideGroupType_OverrideAttribute(), this.getOverrideAttributeType(), null, "overrideAttribute", null, 0, -1, OverrideGroupType.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEAttribute(getOverrideGroupType_Choice(), theXMLTypePackage.getString(), "choice", null, 0, -1, OverrideGroupType.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, IS_DERIVED, IS_ORDERED);

		initEClass(schemaEntityEClass, SchemaEntity.class, "SchemaEntity", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getSchemaEntity_Group(), ecorePackage.getEFeatureMapEntry(), "group", null, 0, -1, SchemaEntity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSchemaEntity_Entities(), this.getEntity(), null, "entities", null, 0, -1, SchemaEntity.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEAttribute(getSchemaEntity_DataStoreId(), this.getIdType(), "dataStoreId", null, 0, 1, SchemaEntity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(sQLObjectTypeEClass, SQLObjectType.class, "SQLObjectType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getSQLObjectType_Description(), theXMLTypePackage.getString(), "description", null, 0, 1, SQLObjectType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSQLObjectType_Label(), theXMLTypePackage.getString(), "label", null, 0, 1, SQLObjectType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSQLObjectType_Name(), theXMLTypePackage.getString(), "name", null, 0, 1, SQLObjectType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Initialize enums and add enum literals
		initEEnum(compressionTypeTypeEEnum, CompressionTypeType.class, "CompressionTypeType");
		addEEnumLiteral(compressionTypeTypeEEnum, CompressionTypeType.NULL);
		addEEnumLiteral(compressionTypeTypeEEnum, CompressionTypeType.INLINE);
		addEEnumLiteral(compressionTypeTypeEEnum, CompressionTypeType.POST);

		initEEnum(dataStoreTypeEEnum, DataStoreType.class, "DataStoreType");
		addEEnumLiteral(dataStoreTypeEEnum, DataStoreType.RDB_JDBC);
		addEEnumLiteral(dataStoreTypeEEnum, DataStoreType.RDB_NATIVE);
		addEEnumLiteral(dataStoreTypeEEnum, DataStoreType.ODS);
		addEEnumLiteral(dataStoreTypeEEnum, DataStoreType.DIRECTORY);
		addEEnumLiteral(dataStoreTypeEEnum, DataStoreType.FILE);
		addEEnumLiteral(dataStoreTypeEEnum, DataStoreType.DS_ALIAS);
		addEEnumLiteral(dataStoreTypeEEnum, DataStoreType.DS_ALIAS_AND_DIRECTORY);

		initEEnum(entityTypeEEnum, EntityType.class, "EntityType");
		addEEnumLiteral(entityTypeEEnum, EntityType.TABLE);

		initEEnum(folderTypeEEnum, FolderType.class, "FolderType");
		addEEnumLiteral(folderTypeEEnum, FolderType.ARTIFACT);
		addEEnumLiteral(folderTypeEEnum, FolderType.PRIVACY);

		initEEnum(objectStateTypeEEnum, ObjectStateType.class, "ObjectStateType");
		addEEnumLiteral(objectStateTypeEEnum, ObjectStateType.READYTORUN);
		addEEnumLiteral(objectStateTypeEEnum, ObjectStateType.MISSINGDEPENDENTOBJECT);
		addEEnumLiteral(objectStateTypeEEnum, ObjectStateType.INTERNALERROR);

		initEEnum(renderingHintTypeEEnum, RenderingHintType.class, "RenderingHintType");
		addEEnumLiteral(renderingHintTypeEEnum, RenderingHintType.TEXTFIELD);

		// Initialize data types
		initEDataType(compressionTypeTypeObjectEDataType, CompressionTypeType.class, "CompressionTypeTypeObject", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
		initEDataType(dataStoreTypeObjectEDataType, DataStoreType.class, "DataStoreTypeObject", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
		initEDataType(descriptionTypeEDataType, String.class, "DescriptionType", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
		initEDataType(entityTypeObjectEDataType, EntityType.class, "EntityTypeObject", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
		initEDataType(folderTypeObjectEDataType, FolderType.class, "FolderTypeObject", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
		initEDataType(idTypeEDataType, String.class, "IdType", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
		initEDataType(nameTypeEDataType, String.class, "NameType", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
		initEDataType(objectStateTypeObjectEDataType, ObjectStateType.class, "ObjectStateTypeObject", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
		initEDataType(renderingHintTypeObjectEDataType, RenderingHintType.class, "RenderingHintTypeObject", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
		initEDataType(timeTypeEDataType, XMLGregorianCalendar.class, "TimeType", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
		initEDataType(userTypeEDataType, String.class, "UserType", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);

		// Create resource
		createResource(eNS_URI);

		// Create annotations
		createExtendedMetaDataAnnotations();
	}

	/**
	 * Initializes the annotations for <b>http:///org/eclipse/emf/ecore/util/ExtendedMetaData</b>.
	 * @generated
	 */
	protected void createExtendedMetaDataAnnotations() {
		String source = "http:///org/eclipse/emf/ecore/util/ExtendedMetaData";
		addAnnotation
		  (abstractEntityEClass,
		   source,
		   new String[] {
			 "name", "AbstractEntity",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getAbstractEntity_EAnnotations(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "eAnnotations",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getAbstractEntity_CreateTime(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "createTime"
		   });
		addAnnotation
		  (getAbstractEntity_CreateUser(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "createUser"
		   });
		addAnnotation
		  (getAbstractEntity_Description(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "description"
		   });
		addAnnotation
		  (getAbstractEntity_Id(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "id"
		   });
		addAnnotation
		  (getAbstractEntity_Name(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "name"
		   });
		addAnnotation
		  (getAbstractEntity_ObjectState(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "objectState"
		   });
		addAnnotation
		  (getAbstractEntity_UpdateTime(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "updateTime"
		   });
		addAnnotation
		  (getAbstractEntity_UpdateUser(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "updateUser"
		   });
		addAnnotation
		  (getAbstractEntity_Version(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "version"
		   });
		addAnnotation
		  (attributeEClass,
		   source,
		   new String[] {
			 "name", "Attribute",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getAttribute_EAnnotations(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "eAnnotations",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getAttribute_Abbreviation(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "abbreviation"
		   });
		addAnnotation
		  (getAttribute_DataType(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "dataType"
		   });
		addAnnotation
		  (getAttribute_DefaultValue(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "defaultValue"
		   });
		addAnnotation
		  (getAttribute_Description(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "description"
		   });
		addAnnotation
		  (getAttribute_Name(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "name"
		   });
		addAnnotation
		  (getAttribute_Required(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "required"
		   });
		addAnnotation
		  (dataStoreCommonEntityEClass,
		   source,
		   new String[] {
			 "name", "DataStoreCommonEntity",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getDataStoreCommonEntity_Type(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "type"
		   });
		addAnnotation
		  (dataStoreEntityEClass,
		   source,
		   new String[] {
			 "name", "DataStoreEntity",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getDataStoreEntity_Group(),
		   source,
		   new String[] {
			 "kind", "group",
			 "name", "group:11"
		   });
		addAnnotation
		  (getDataStoreEntity_RegistryProperty(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "registryProperty",
			 "namespace", "##targetNamespace",
			 "group", "#group:11"
		   });
		addAnnotation
		  (getDataStoreEntity_Schemas(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "schemas",
			 "namespace", "##targetNamespace",
			 "group", "#group:11"
		   });
		addAnnotation
		  (getDataStoreEntity_ConnectionString(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "connectionString"
		   });
		addAnnotation
		  (getDataStoreEntity_DatabaseCharset(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "databaseCharset"
		   });
		addAnnotation
		  (getDataStoreEntity_DatabaseName(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "databaseName"
		   });
		addAnnotation
		  (getDataStoreEntity_DatabaseVersion(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "databaseVersion"
		   });
		addAnnotation
		  (getDataStoreEntity_DriverClass(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "driverClass"
		   });
		addAnnotation
		  (getDataStoreEntity_DriverDefinitionId(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "driverDefinitionId"
		   });
		addAnnotation
		  (getDataStoreEntity_DriverDefinitionName(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "driverDefinitionName"
		   });
		addAnnotation
		  (getDataStoreEntity_DriverDefinitionServerName(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "driverDefinitionServerName"
		   });
		addAnnotation
		  (getDataStoreEntity_DriverDefinitionType(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "driverDefinitionType"
		   });
		addAnnotation
		  (getDataStoreEntity_DriverDefinitionVersion(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "driverDefinitionVersion"
		   });
		addAnnotation
		  (getDataStoreEntity_DriverJarUuids(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "driverJarUuids"
		   });
		addAnnotation
		  (getDataStoreEntity_DriverJars(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "driverJars"
		   });
		addAnnotation
		  (getDataStoreEntity_EncryptedPassword(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "encryptedPassword"
		   });
		addAnnotation
		  (getDataStoreEntity_FileDataStoreId(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "fileDataStoreId"
		   });
		addAnnotation
		  (getDataStoreEntity_IsDirectory(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "isDirectory"
		   });
		addAnnotation
		  (getDataStoreEntity_ProfileProviderId(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "profileProviderId"
		   });
		addAnnotation
		  (getDataStoreEntity_Url(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "url"
		   });
		addAnnotation
		  (getDataStoreEntity_UserName(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "userName"
		   });
		addAnnotation
		  (getDataStoreEntity_Vendor(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "vendor"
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
		  (getDocumentRoot_DataStore(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "dataStore",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getDocumentRoot_FileDataStore(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "fileDataStore",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getDocumentRoot_Folder(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "folder",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (eAnnotationEClass,
		   source,
		   new String[] {
			 "name", "EAnnotation",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getEAnnotation_Details(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "details",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getEAnnotation_Source(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "source"
		   });
		addAnnotation
		  (entityEClass,
		   source,
		   new String[] {
			 "name", "Entity",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getEntity_Group(),
		   source,
		   new String[] {
			 "kind", "group",
			 "name", "group:10"
		   });
		addAnnotation
		  (getEntity_Attributes(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "attributes",
			 "namespace", "##targetNamespace",
			 "group", "#group:10"
		   });
		addAnnotation
		  (getEntity_Abbreviation(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "abbreviation"
		   });
		addAnnotation
		  (getEntity_EntityType(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "entityType"
		   });
		addAnnotation
		  (getEntity_SchemaId(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "schemaId"
		   });
		addAnnotation
		  (getEntity_VendorName(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "vendorName"
		   });
		addAnnotation
		  (fileDataStoreEntityEClass,
		   source,
		   new String[] {
			 "name", "FileDataStoreEntity",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getFileDataStoreEntity_Group(),
		   source,
		   new String[] {
			 "kind", "group",
			 "name", "group:11"
		   });
		addAnnotation
		  (getFileDataStoreEntity_EntityCompression(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "entityCompression",
			 "namespace", "##targetNamespace",
			 "group", "#group:11"
		   });
		addAnnotation
		  (getFileDataStoreEntity_DataStores(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "dataStores",
			 "namespace", "##targetNamespace",
			 "group", "#group:11"
		   });
		addAnnotation
		  (getFileDataStoreEntity_Extension(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "extension",
			 "namespace", "##targetNamespace",
			 "group", "#group:11"
		   });
		addAnnotation
		  (getFileDataStoreEntity_CompressFile(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "compressFile"
		   });
		addAnnotation
		  (getFileDataStoreEntity_CompressionType(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "compressionType"
		   });
		addAnnotation
		  (getFileDataStoreEntity_DefaultThresholdValue(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "defaultThresholdValue"
		   });
		addAnnotation
		  (getFileDataStoreEntity_EnableActiveCompression(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "enableActiveCompression"
		   });
		addAnnotation
		  (getFileDataStoreEntity_Path(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "path"
		   });
		addAnnotation
		  (getFileDataStoreEntity_Server(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "server"
		   });
		addAnnotation
		  (folderEntityEClass,
		   source,
		   new String[] {
			 "name", "FolderEntity",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getFolderEntity_FolderType(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "folderType"
		   });
		addAnnotation
		  (getFolderEntity_ParentId(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "parentId"
		   });
		addAnnotation
		  (mapTypeEClass,
		   source,
		   new String[] {
			 "name", "MapType",
			 "kind", "empty"
		   });
		addAnnotation
		  (getMapType_Key(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "key"
		   });
		addAnnotation
		  (getMapType_Value(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "value"
		   });
		addAnnotation
		  (overrideAttributeTypeEClass,
		   source,
		   new String[] {
			 "name", "OverrideAttributeType",
			 "kind", "empty"
		   });
		addAnnotation
		  (getOverrideAttributeType_ExtendedDescription(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "extendedDescription"
		   });
		addAnnotation
		  (getOverrideAttributeType_MaxLength(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "maxLength"
		   });
		addAnnotation
		  (getOverrideAttributeType_MaxValue(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "maxValue"
		   });
		addAnnotation
		  (getOverrideAttributeType_MinLength(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "minLength"
		   });
		addAnnotation
		  (getOverrideAttributeType_MinValue(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "minValue"
		   });
		addAnnotation
		  (getOverrideAttributeType_Path(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "path"
		   });
		addAnnotation
		  (getOverrideAttributeType_ReadOnly(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "readOnly"
		   });
		addAnnotation
		  (getOverrideAttributeType_RegexPattern(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "regexPattern"
		   });
		addAnnotation
		  (getOverrideAttributeType_RenderingHint(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "renderingHint"
		   });
		addAnnotation
		  (getOverrideAttributeType_Type(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "type"
		   });
		addAnnotation
		  (overrideDescriptorTypeEClass,
		   source,
		   new String[] {
			 "name", "OverrideDescriptorType",
			 "kind", "empty"
		   });
		addAnnotation
		  (getOverrideDescriptorType_DelegateClassName(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "delegateClassName"
		   });
		addAnnotation
		  (getOverrideDescriptorType_Enabled(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "enabled"
		   });
		addAnnotation
		  (getOverrideDescriptorType_Id(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "id"
		   });
		addAnnotation
		  (getOverrideDescriptorType_UseDelegateValidaton(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "useDelegateValidaton"
		   });
		addAnnotation
		  (getOverrideDescriptorType_Uuid(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "uuid"
		   });
		addAnnotation
		  (getOverrideDescriptorType_Visible(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "visible"
		   });
		addAnnotation
		  (overrideGroupTypeEClass,
		   source,
		   new String[] {
			 "name", "OverrideGroupType",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getOverrideGroupType_Group(),
		   source,
		   new String[] {
			 "kind", "group",
			 "name", "group:9"
		   });
		addAnnotation
		  (getOverrideGroupType_OverrideGroup(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "overrideGroup",
			 "namespace", "##targetNamespace",
			 "group", "#group:9"
		   });
		addAnnotation
		  (getOverrideGroupType_OverrideAttribute(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "overrideAttribute",
			 "namespace", "##targetNamespace",
			 "group", "#group:9"
		   });
		addAnnotation
		  (getOverrideGroupType_Choice(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "choice",
			 "namespace", "##targetNamespace",
			 "group", "#group:9"
		   });
		addAnnotation
		  (schemaEntityEClass,
		   source,
		   new String[] {
			 "name", "SchemaEntity",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getSchemaEntity_Group(),
		   source,
		   new String[] {
			 "kind", "group",
			 "name", "group:10"
		   });
		addAnnotation
		  (getSchemaEntity_Entities(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "entities",
			 "namespace", "##targetNamespace",
			 "group", "#group:10"
		   });
		addAnnotation
		  (getSchemaEntity_DataStoreId(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "dataStoreId"
		   });
		addAnnotation
		  (sQLObjectTypeEClass,
		   source,
		   new String[] {
			 "name", "SQLObjectType",
			 "kind", "empty"
		   });
		addAnnotation
		  (getSQLObjectType_Description(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "description"
		   });
		addAnnotation
		  (getSQLObjectType_Label(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "label"
		   });
		addAnnotation
		  (getSQLObjectType_Name(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "name"
		   });
		addAnnotation
		  (compressionTypeTypeEEnum,
		   source,
		   new String[] {
			 "name", "CompressionTypeType"
		   });
		addAnnotation
		  (dataStoreTypeEEnum,
		   source,
		   new String[] {
			 "name", "DataStoreType"
		   });
		addAnnotation
		  (entityTypeEEnum,
		   source,
		   new String[] {
			 "name", "EntityType"
		   });
		addAnnotation
		  (folderTypeEEnum,
		   source,
		   new String[] {
			 "name", "FolderType"
		   });
		addAnnotation
		  (objectStateTypeEEnum,
		   source,
		   new String[] {
			 "name", "ObjectStateType"
		   });
		addAnnotation
		  (renderingHintTypeEEnum,
		   source,
		   new String[] {
			 "name", "RenderingHintType"
		   });
		addAnnotation
		  (compressionTypeTypeObjectEDataType,
		   source,
		   new String[] {
			 "name", "CompressionTypeType:Object",
			 "baseType", "CompressionTypeType"
		   });
		addAnnotation
		  (dataStoreTypeObjectEDataType,
		   source,
		   new String[] {
			 "name", "DataStoreType:Object",
			 "baseType", "DataStoreType"
		   });
		addAnnotation
		  (descriptionTypeEDataType,
		   source,
		   new String[] {
			 "name", "DescriptionType",
			 "baseType", "http://www.eclipse.org/emf/2003/XMLType#string",
			 "maxLength", "255"
		   });
		addAnnotation
		  (entityTypeObjectEDataType,
		   source,
		   new String[] {
			 "name", "EntityType:Object",
			 "baseType", "EntityType"
		   });
		addAnnotation
		  (folderTypeObjectEDataType,
		   source,
		   new String[] {
			 "name", "FolderType:Object",
			 "baseType", "FolderType"
		   });
		addAnnotation
		  (idTypeEDataType,
		   source,
		   new String[] {
			 "name", "IdType",
			 "baseType", "http://www.eclipse.org/emf/2003/XMLType#string",
			 "minLength", "36",
			 "maxLength", "36"
		   });
		addAnnotation
		  (nameTypeEDataType,
		   source,
		   new String[] {
			 "name", "NameType",
			 "baseType", "http://www.eclipse.org/emf/2003/XMLType#string"
		   });
		addAnnotation
		  (objectStateTypeObjectEDataType,
		   source,
		   new String[] {
			 "name", "ObjectStateType:Object",
			 "baseType", "ObjectStateType"
		   });
		addAnnotation
		  (renderingHintTypeObjectEDataType,
		   source,
		   new String[] {
			 "name", "RenderingHintType:Object",
			 "baseType", "RenderingHintType"
		   });
		addAnnotation
		  (timeTypeEDataType,
		   source,
		   new String[] {
			 "name", "TimeType",
			 "baseType", "http://www.eclipse.org/emf/2003/XMLType#dateTime"
		   });
		addAnnotation
		  (userTypeEDataType,
		   source,
		   new String[] {
			 "name", "UserType",
			 "baseType", "http://www.eclipse.org/emf/2003/XMLType#string"
		   });
	}

}
