/*
 * Builds objects and values for the export/import model through the EMF factory mechanism. Callers
 * get a factory from init, which prefers one already registered in the global package registry
 * under the model's namespace and otherwise makes a new one. create turns a model class into a
 * fresh instance by switching on its classifier ID, while createFromString and convertToString
 * switch on a data type's classifier ID to pick a matching parse or print method. Enumeration
 * types parse through each enum's get lookup and reject unknown literals; text and time types hand
 * off to the XML type factory.
 */
package com.ibm.nex.model.exportimport.impl;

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

import javax.xml.datatype.XMLGregorianCalendar;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;
import org.eclipse.emf.ecore.xml.type.XMLTypeFactory;
import org.eclipse.emf.ecore.xml.type.XMLTypePackage;

/**
 * An implementation of the model <b>Factory</b>.
 */
public class ExportimportFactoryImpl extends EFactoryImpl implements ExportimportFactory {
	/**
	 * Creates the default factory implementation.
	 */
	public static ExportimportFactory init() {
		// The whole lookup sits in a try so that a failure while resolving the registry entry is
		// logged rather than thrown, and the caller still gets a usable factory.
		try {
			// The registry maps the model's namespace URI to its factory; when one is registered
			// this returns that shared object, so repeated init calls hand back the same instance
			// instead of creating a competing one.
			ExportimportFactory theExportimportFactory = (ExportimportFactory)EPackage.Registry.INSTANCE.getEFactory("http://www.ibm.com/optim/exportimport");
			if (theExportimportFactory != null) {
				return theExportimportFactory;
			}
		}
		catch (Exception exception) {
			// Logging through the Ecore plugin keeps the exception visible while control falls
			// through to the fallback below.
			EcorePlugin.INSTANCE.log(exception);
		}
		// Reached when the registry gives no factory for the URI or the lookup threw; each such
		// call builds a separate instance that is not itself placed in the registry.
		return new ExportimportFactoryImpl();
	}

	/**
	 * Maps a model class to a new instance by its classifier ID, so code that holds only an EClass
	 * can build objects without knowing the concrete types. IDs 1 through 14 each map to one
	 * no-argument create method below.
	 */
	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case 1: return createAttribute();
			case 2: return createDataStoreCommonEntity();
			case 3: return createDataStoreEntity();
			case 4: return createDocumentRoot();
			case 5: return createEAnnotation();
			case 6: return createEntity();
			case 7: return createFileDataStoreEntity();
			case 8: return createFolderEntity();
			case 9: return createMapType();
			case 10: return createOverrideAttributeType();
			case 11: return createOverrideDescriptorType();
			case 12: return createOverrideGroupType();
			case 13: return createSchemaEntity();
			case 14: return createSQLObjectType();
			// Any other ID, including those of the data types handled in createFromString, ends
			// here with an IllegalArgumentException naming the class.
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * Parses the text form of a data type value by dispatching on the data type's classifier ID.
	 * IDs 15 to 20 go to the enum parsers, 21, 22, 24, 25, 28 and 29 to their Object variants, and
	 * 23, 26, 27, 30 and 31 to the text and time parsers.
	 */
	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
			case 15:
				return createCompressionTypeTypeFromString(eDataType, initialValue);
			case 16:
				return createDataStoreTypeFromString(eDataType, initialValue);
			case 17:
				return createEntityTypeFromString(eDataType, initialValue);
			case 18:
				return createFolderTypeFromString(eDataType, initialValue);
			case 19:
				return createObjectStateTypeFromString(eDataType, initialValue);
			case 20:
				return createRenderingHintTypeFromString(eDataType, initialValue);
			// For example a value for ID 21 goes to createCompressionTypeTypeObjectFromString,
			// which calls createCompressionTypeTypeFromString with the COMPRESSION_TYPE_TYPE
			// literal, so any error message names that literal rather than the data type passed in
			// here.
			case 21:
				return createCompressionTypeTypeObjectFromString(eDataType, initialValue);
			case 22:
				return createDataStoreTypeObjectFromString(eDataType, initialValue);
			case 23:
				return createDescriptionTypeFromString(eDataType, initialValue);
			case 24:
				return createEntityTypeObjectFromString(eDataType, initialValue);
			case 25:
				return createFolderTypeObjectFromString(eDataType, initialValue);
			case 26:
				return createIdTypeFromString(eDataType, initialValue);
			case 27:
				return createNameTypeFromString(eDataType, initialValue);
			case 28:
				return createObjectStateTypeObjectFromString(eDataType, initialValue);
			case 29:
				return createRenderingHintTypeObjectFromString(eDataType, initialValue);
			case 30:
				return createTimeTypeFromString(eDataType, initialValue);
			case 31:
				return createUserTypeFromString(eDataType, initialValue);
			// An ID with no parser, such as a class ID from 1 to 14, is rejected with an
			// IllegalArgumentException naming the data type.
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * The inverse of createFromString: uses the same classifier ID to pick the printer that turns
	 * a value back into text, and each ID maps to the convert method paired with its create method
	 * above.
	 */
	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case 15:
				return convertCompressionTypeTypeToString(eDataType, instanceValue);
			case 16:
				return convertDataStoreTypeToString(eDataType, instanceValue);
			case 17:
				return convertEntityTypeToString(eDataType, instanceValue);
			case 18:
				return convertFolderTypeToString(eDataType, instanceValue);
			case 19:
				return convertObjectStateTypeToString(eDataType, instanceValue);
			case 20:
				return convertRenderingHintTypeToString(eDataType, instanceValue);
			case 21:
				return convertCompressionTypeTypeObjectToString(eDataType, instanceValue);
			case 22:
				return convertDataStoreTypeObjectToString(eDataType, instanceValue);
			case 23:
				return convertDescriptionTypeToString(eDataType, instanceValue);
			case 24:
				return convertEntityTypeObjectToString(eDataType, instanceValue);
			case 25:
				return convertFolderTypeObjectToString(eDataType, instanceValue);
			case 26:
				return convertIdTypeToString(eDataType, instanceValue);
			case 27:
				return convertNameTypeToString(eDataType, instanceValue);
			case 28:
				return convertObjectStateTypeObjectToString(eDataType, instanceValue);
			case 29:
				return convertRenderingHintTypeObjectToString(eDataType, instanceValue);
			case 30:
				return convertTimeTypeToString(eDataType, instanceValue);
			case 31:
				return convertUserTypeToString(eDataType, instanceValue);
			// Unknown IDs fail the same way as in createFromString, so both directions accept
			// exactly the IDs 15 to 31.
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * Each create method below builds a fresh Impl object with its no-argument constructor and
	 * returns it through its interface type; nothing is cached, so two calls always give two
	 * distinct objects.
	 */
	@Override
	public Attribute createAttribute() {
		AttributeImpl attribute = new AttributeImpl();
		return attribute;
	}

	@Override
	public DataStoreCommonEntity createDataStoreCommonEntity() {
		DataStoreCommonEntityImpl dataStoreCommonEntity = new DataStoreCommonEntityImpl();
		return dataStoreCommonEntity;
	}

	@Override
	public DataStoreEntity createDataStoreEntity() {
		DataStoreEntityImpl dataStoreEntity = new DataStoreEntityImpl();
		return dataStoreEntity;
	}

	@Override
	public DocumentRoot createDocumentRoot() {
		DocumentRootImpl documentRoot = new DocumentRootImpl();
		return documentRoot;
	}

	@Override
	public EAnnotation createEAnnotation() {
		EAnnotationImpl eAnnotation = new EAnnotationImpl();
		return eAnnotation;
	}

	@Override
	public Entity createEntity() {
		EntityImpl entity = new EntityImpl();
		return entity;
	}

	@Override
	public FileDataStoreEntity createFileDataStoreEntity() {
		FileDataStoreEntityImpl fileDataStoreEntity = new FileDataStoreEntityImpl();
		return fileDataStoreEntity;
	}

	@Override
	public FolderEntity createFolderEntity() {
		FolderEntityImpl folderEntity = new FolderEntityImpl();
		return folderEntity;
	}

	@Override
	public MapType createMapType() {
		MapTypeImpl mapType = new MapTypeImpl();
		return mapType;
	}

	@Override
	public OverrideAttributeType createOverrideAttributeType() {
		OverrideAttributeTypeImpl overrideAttributeType = new OverrideAttributeTypeImpl();
		return overrideAttributeType;
	}

	@Override
	public OverrideDescriptorType createOverrideDescriptorType() {
		OverrideDescriptorTypeImpl overrideDescriptorType = new OverrideDescriptorTypeImpl();
		return overrideDescriptorType;
	}

	@Override
	public OverrideGroupType createOverrideGroupType() {
		OverrideGroupTypeImpl overrideGroupType = new OverrideGroupTypeImpl();
		return overrideGroupType;
	}

	@Override
	public SchemaEntity createSchemaEntity() {
		SchemaEntityImpl schemaEntity = new SchemaEntityImpl();
		return schemaEntity;
	}

	@Override
	public SQLObjectType createSQLObjectType() {
		// Reached from create for class ID 14, the last ID it handles.
		SQLObjectTypeImpl sqlObjectType = new SQLObjectTypeImpl();
		return sqlObjectType;
	}

	public CompressionTypeType createCompressionTypeTypeFromString(EDataType eDataType, String initialValue) {
		// get looks the text up among the enum's literals; the null check below treats a null
		// result as text it does not recognize.
		CompressionTypeType result = CompressionTypeType.get(initialValue);
		// Unrecognized text becomes an IllegalArgumentException, so with input "xyz" the message
		// says 'xyz' is not a valid enumerator of the data type's name; the five other enum
		// parsers below follow the same pattern.
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertCompressionTypeTypeToString(EDataType eDataType, Object instanceValue) {
		// A null value prints as null rather than failing; any other value prints via its own
		// toString. The other enum printers repeat this.
		return instanceValue == null ? null : instanceValue.toString();
	}

	public DataStoreType createDataStoreTypeFromString(EDataType eDataType, String initialValue) {
		DataStoreType result = DataStoreType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertDataStoreTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public EntityType createEntityTypeFromString(EDataType eDataType, String initialValue) {
		EntityType result = EntityType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertEntityTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public FolderType createFolderTypeFromString(EDataType eDataType, String initialValue) {
		FolderType result = FolderType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertFolderTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public ObjectStateType createObjectStateTypeFromString(EDataType eDataType, String initialValue) {
		ObjectStateType result = ObjectStateType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertObjectStateTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public RenderingHintType createRenderingHintTypeFromString(EDataType eDataType, String initialValue) {
		RenderingHintType result = RenderingHintType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertRenderingHintTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public CompressionTypeType createCompressionTypeTypeObjectFromString(EDataType eDataType, String initialValue) {
		// The Object variants ignore their eDataType argument and pass the matching package
		// literal to the base method, so they parse and print exactly as the base enum type does.
		return createCompressionTypeTypeFromString(ExportimportPackage.Literals.COMPRESSION_TYPE_TYPE, initialValue);
	}

	public String convertCompressionTypeTypeObjectToString(EDataType eDataType, Object instanceValue) {
		return convertCompressionTypeTypeToString(ExportimportPackage.Literals.COMPRESSION_TYPE_TYPE, instanceValue);
	}

	public DataStoreType createDataStoreTypeObjectFromString(EDataType eDataType, String initialValue) {
		return createDataStoreTypeFromString(ExportimportPackage.Literals.DATA_STORE_TYPE, initialValue);
	}

	public String convertDataStoreTypeObjectToString(EDataType eDataType, Object instanceValue) {
		return convertDataStoreTypeToString(ExportimportPackage.Literals.DATA_STORE_TYPE, instanceValue);
	}

	public String createDescriptionTypeFromString(EDataType eDataType, String initialValue) {
		// Description text is parsed as a plain XML string; the eDataType argument is not
		// consulted, and the cast holds because the STRING type yields a String.
		return (String)XMLTypeFactory.eINSTANCE.createFromString(XMLTypePackage.Literals.STRING, initialValue);
	}

	public String convertDescriptionTypeToString(EDataType eDataType, Object instanceValue) {
		// Printing uses the same XML STRING type as parsing, so both directions for a description
		// go through one type.
		return XMLTypeFactory.eINSTANCE.convertToString(XMLTypePackage.Literals.STRING, instanceValue);
	}

	public EntityType createEntityTypeObjectFromString(EDataType eDataType, String initialValue) {
		return createEntityTypeFromString(ExportimportPackage.Literals.ENTITY_TYPE, initialValue);
	}

	public String convertEntityTypeObjectToString(EDataType eDataType, Object instanceValue) {
		return convertEntityTypeToString(ExportimportPackage.Literals.ENTITY_TYPE, instanceValue);
	}

	public FolderType createFolderTypeObjectFromString(EDataType eDataType, String initialValue) {
		return createFolderTypeFromString(ExportimportPackage.Literals.FOLDER_TYPE, initialValue);
	}

	public String convertFolderTypeObjectToString(EDataType eDataType, Object instanceValue) {
		return convertFolderTypeToString(ExportimportPackage.Literals.FOLDER_TYPE, instanceValue);
	}

	public String createIdTypeFromString(EDataType eDataType, String initialValue) {
		// The id, name and user types share this STRING handling with the description type, so all
		// four accept and return text the same way and differ only in which classifier ID reaches
		// them.
		return (String)XMLTypeFactory.eINSTANCE.createFromString(XMLTypePackage.Literals.STRING, initialValue);
	}

	public String convertIdTypeToString(EDataType eDataType, Object instanceValue) {
		return XMLTypeFactory.eINSTANCE.convertToString(XMLTypePackage.Literals.STRING, instanceValue);
	}

	public String createNameTypeFromString(EDataType eDataType, String initialValue) {
		return (String)XMLTypeFactory.eINSTANCE.createFromString(XMLTypePackage.Literals.STRING, initialValue);
	}

	public String convertNameTypeToString(EDataType eDataType, Object instanceValue) {
		return XMLTypeFactory.eINSTANCE.convertToString(XMLTypePackage.Literals.STRING, instanceValue);
	}

	public ObjectStateType createObjectStateTypeObjectFromString(EDataType eDataType, String initialValue) {
		return createObjectStateTypeFromString(ExportimportPackage.Literals.OBJECT_STATE_TYPE, initialValue);
	}

	public String convertObjectStateTypeObjectToString(EDataType eDataType, Object instanceValue) {
		return convertObjectStateTypeToString(ExportimportPackage.Literals.OBJECT_STATE_TYPE, instanceValue);
	}

	public RenderingHintType createRenderingHintTypeObjectFromString(EDataType eDataType, String initialValue) {
		return createRenderingHintTypeFromString(ExportimportPackage.Literals.RENDERING_HINT_TYPE, initialValue);
	}

	public String convertRenderingHintTypeObjectToString(EDataType eDataType, Object instanceValue) {
		return convertRenderingHintTypeToString(ExportimportPackage.Literals.RENDERING_HINT_TYPE, instanceValue);
	}

	public XMLGregorianCalendar createTimeTypeFromString(EDataType eDataType, String initialValue) {
		// Time values go through the XML TIME type, whose parsed form is an XMLGregorianCalendar,
		// hence the cast; printing below uses the same TIME type so the two calls stay paired.
		return (XMLGregorianCalendar)XMLTypeFactory.eINSTANCE.createFromString(XMLTypePackage.Literals.TIME, initialValue);
	}

	public String convertTimeTypeToString(EDataType eDataType, Object instanceValue) {
		return XMLTypeFactory.eINSTANCE.convertToString(XMLTypePackage.Literals.TIME, instanceValue);
	}

	public String createUserTypeFromString(EDataType eDataType, String initialValue) {
		// The user type, ID 31 in the dispatch, is the last data type handled and reuses the
		// STRING parsing above.
		return (String)XMLTypeFactory.eINSTANCE.createFromString(XMLTypePackage.Literals.STRING, initialValue);
	}

	public String convertUserTypeToString(EDataType eDataType, Object instanceValue) {
		return XMLTypeFactory.eINSTANCE.convertToString(XMLTypePackage.Literals.STRING, instanceValue);
	}

	@Override
	public ExportimportPackage getExportimportPackage() {
		// Returns the package this factory instance is bound to, cast to the model's package
		// interface.
		return (ExportimportPackage)getEPackage();
	}

	/**
	 * Static access to the package singleton; unlike getExportimportPackage it reads
	 * ExportimportPackage.eINSTANCE directly and needs no factory instance.
	 */
	@Deprecated
	public static ExportimportPackage getPackage() {
		return ExportimportPackage.eINSTANCE;
	}

} //ExportimportFactoryImpl
