/*
 * Validates instances and data values of this model package through the EMF EObjectValidator
 * machinery. The base class hands each value belonging to this package to validate(int, ...),
 * which switches on classifier ID. Model classes get the inherited structural checks from
 * validate_EveryDefaultConstraint, while enum types and the time type are accepted
 * unconditionally. String data types are checked for length only. Each length check returns a
 * boolean and, only when a DiagnosticChain is supplied, also adds a violation report, so passing
 * null diagnostics gives a plain yes/no test.
 */
package com.ibm.nex.model.exportimport.util;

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

import java.util.Map;

import javax.xml.datatype.XMLGregorianCalendar;

import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.EObjectValidator;
import org.eclipse.emf.ecore.xml.type.util.XMLTypeValidator;

public class ExportimportValidator extends EObjectValidator
{
	/**
	 * Shared instance created when the class loads; callers can use it instead of constructing
	 * their own validator.
	 */
	public static final ExportimportValidator INSTANCE = new ExportimportValidator();

	public static final String DIAGNOSTIC_SOURCE = "com.ibm.nex.model.exportimport";

	private static final int GENERATED_DIAGNOSTIC_CODE_COUNT = 0;

	/**
	 * Zero, because this validator defines no package-specific diagnostic codes; its length
	 * failures go through the inherited report helpers.
	 */
	protected static final int DIAGNOSTIC_CODE_COUNT = GENERATED_DIAGNOSTIC_CODE_COUNT;

	protected XMLTypeValidator xmlTypeValidator = XMLTypeValidator.INSTANCE;

	/**
	 * EObjectValidator compares a classifier's containing package with this value to decide
	 * whether to route the value into the ID switch of validate(int, ...).
	 */
	protected EPackage getEPackage()
  {
    return ExportimportPackage.eINSTANCE;
  }

	/**
	 * Overrides the base dispatch with this package's classifier IDs. The incoming value is cast
	 * according to the ID alone.
	 */
	@Override
	protected boolean validate(int classifierID, Object value, DiagnosticChain diagnostics, Map<Object, Object> context)
	{
		// IDs 0 to 14 are the model classes, the same IDs ExportimportSwitch uses, and 15 to 31
		// are data types. Each case casts value to the type its handler expects, so an ID that
		// disagrees with the value's type raises ClassCastException.
		switch (classifierID)
		{
		case 0:
			return validateAbstractEntity((AbstractEntity) value, diagnostics, context);
		case 1:
			return validateAttribute((Attribute) value, diagnostics, context);
		case 2:
			return validateDataStoreCommonEntity((DataStoreCommonEntity) value, diagnostics, context);
		case 3:
			return validateDataStoreEntity((DataStoreEntity) value, diagnostics, context);
		case 4:
			return validateDocumentRoot((DocumentRoot) value, diagnostics, context);
		case 5:
			return validateEAnnotation((EAnnotation) value, diagnostics, context);
		case 6:
			return validateEntity((Entity) value, diagnostics, context);
		case 7:
			return validateFileDataStoreEntity((FileDataStoreEntity) value, diagnostics, context);
		case 8:
			return validateFolderEntity((FolderEntity) value, diagnostics, context);
		case 9:
			return validateMapType((MapType) value, diagnostics, context);
		case 10:
			return validateOverrideAttributeType((OverrideAttributeType) value, diagnostics, context);
		case 11:
			return validateOverrideDescriptorType((OverrideDescriptorType) value, diagnostics, context);
		case 12:
			return validateOverrideGroupType((OverrideGroupType) value, diagnostics, context);
		case 13:
			return validateSchemaEntity((SchemaEntity) value, diagnostics, context);
		case 14:
			return validateSQLObjectType((SQLObjectType) value, diagnostics, context);
		case 15:
			// IDs 15 and 21 both receive a CompressionTypeType, and likewise 16 and 22, 17 and 24,
			// 18 and 25, 19 and 28, and 20 and 29. Every one of these returns true.
			return validateCompressionTypeType((CompressionTypeType) value, diagnostics, context);
		case 16:
			return validateDataStoreType((DataStoreType) value, diagnostics, context);
		case 17:
			return validateEntityType((EntityType) value, diagnostics, context);
		case 18:
			return validateFolderType((FolderType) value, diagnostics, context);
		case 19:
			return validateObjectStateType((ObjectStateType) value, diagnostics, context);
		case 20:
			return validateRenderingHintType((RenderingHintType) value, diagnostics, context);
		case 21:
			return validateCompressionTypeTypeObject((CompressionTypeType) value, diagnostics, context);
		case 22:
			return validateDataStoreTypeObject((DataStoreType) value, diagnostics, context);
		case 23:
			// The four String data types (description, id, name, user) are the only ones in this
			// switch with real rules, and all of those rules are length limits.
			return validateDescriptionType((String) value, diagnostics, context);
		case 24:
			return validateEntityTypeObject((EntityType) value, diagnostics, context);
		case 25:
			return validateFolderTypeObject((FolderType) value, diagnostics, context);
		case 26:
			return validateIdType((String) value, diagnostics, context);
		case 27:
			return validateNameType((String) value, diagnostics, context);
		case 28:
			return validateObjectStateTypeObject((ObjectStateType) value, diagnostics, context);
		case 29:
			return validateRenderingHintTypeObject((RenderingHintType) value, diagnostics, context);
		case 30:
			return validateTimeType((XMLGregorianCalendar) value, diagnostics, context);
		case 31:
			return validateUserType((String) value, diagnostics, context);
		// Unknown IDs count as valid rather than failing.
		default:
			return true;
		}
	}

	/**
	 * The class validators add no rules of their own. Each one returns whatever the inherited
	 * default EMF structural constraints decide for the object.
	 */
	public boolean validateAbstractEntity(AbstractEntity abstractEntity, DiagnosticChain diagnostics, Map<Object, Object> context)
	{
		return validate_EveryDefaultConstraint(abstractEntity, diagnostics, context);
	}

	public boolean validateAttribute(Attribute attribute, DiagnosticChain diagnostics, Map<Object, Object> context)
	{
		return validate_EveryDefaultConstraint(attribute, diagnostics, context);
	}

	public boolean validateDataStoreCommonEntity(DataStoreCommonEntity dataStoreCommonEntity, DiagnosticChain diagnostics, Map<Object, Object> context)
	{
		return validate_EveryDefaultConstraint(dataStoreCommonEntity, diagnostics, context);
	}

	public boolean validateDataStoreEntity(DataStoreEntity dataStoreEntity, DiagnosticChain diagnostics, Map<Object, Object> context)
	{
		return validate_EveryDefaultConstraint(dataStoreEntity, diagnostics, context);
	}

	public boolean validateDocumentRoot(DocumentRoot documentRoot, DiagnosticChain diagnostics, Map<Object, Object> context)
	{
		return validate_EveryDefaultConstraint(documentRoot, diagnostics, context);
	}

	public boolean validateEAnnotation(EAnnotation eAnnotation, DiagnosticChain diagnostics, Map<Object, Object> context)
	{
		return validate_EveryDefaultConstraint(eAnnotation, diagnostics, context);
	}

	public boolean validateEntity(Entity entity, DiagnosticChain diagnostics, Map<Object, Object> context)
	{
		return validate_EveryDefaultConstraint(entity, diagnostics, context);
	}

	public boolean validateFileDataStoreEntity(FileDataStoreEntity fileDataStoreEntity, DiagnosticChain diagnostics, Map<Object, Object> context)
	{
		return validate_EveryDefaultConstraint(fileDataStoreEntity, diagnostics, context);
	}

	public boolean validateFolderEntity(FolderEntity folderEntity, DiagnosticChain diagnostics, Map<Object, Object> context)
	{
		return validate_EveryDefaultConstraint(folderEntity, diagnostics, context);
	}

	public boolean validateMapType(MapType mapType, DiagnosticChain diagnostics, Map<Object, Object> context)
	{
		return validate_EveryDefaultConstraint(mapType, diagnostics, context);
	}

	public boolean validateOverrideAttributeType(OverrideAttributeType overrideAttributeType, DiagnosticChain diagnostics, Map<Object, Object> context)
	{
		return validate_EveryDefaultConstraint(overrideAttributeType, diagnostics, context);
	}

	public boolean validateOverrideDescriptorType(OverrideDescriptorType overrideDescriptorType, DiagnosticChain diagnostics, Map<Object, Object> context)
	{
		return validate_EveryDefaultConstraint(overrideDescriptorType, diagnostics, context);
	}

	public boolean validateOverrideGroupType(OverrideGroupType overrideGroupType, DiagnosticChain diagnostics, Map<Object, Object> context)
	{
		return validate_EveryDefaultConstraint(overrideGroupType, diagnostics, context);
	}

	public boolean validateSchemaEntity(SchemaEntity schemaEntity, DiagnosticChain diagnostics, Map<Object, Object> context)
	{
		return validate_EveryDefaultConstraint(schemaEntity, diagnostics, context);
	}

	public boolean validateSQLObjectType(SQLObjectType sqlObjectType, DiagnosticChain diagnostics, Map<Object, Object> context)
	{
		return validate_EveryDefaultConstraint(sqlObjectType, diagnostics, context);
	}

	/**
	 * Enum values get no checks here; this method and each enum validator below always return
	 * true.
	 */
	public boolean validateCompressionTypeType(CompressionTypeType compressionTypeType, DiagnosticChain diagnostics, Map<Object, Object> context)
	{
		return true;
	}

	public boolean validateDataStoreType(DataStoreType dataStoreType, DiagnosticChain diagnostics, Map<Object, Object> context)
	{
		return true;
	}

	public boolean validateEntityType(EntityType entityType, DiagnosticChain diagnostics, Map<Object, Object> context)
	{
		return true;
	}

	public boolean validateFolderType(FolderType folderType, DiagnosticChain diagnostics, Map<Object, Object> context)
	{
		return true;
	}

	public boolean validateObjectStateType(ObjectStateType objectStateType, DiagnosticChain diagnostics, Map<Object, Object> context)
	{
		return true;
	}

	public boolean validateRenderingHintType(RenderingHintType renderingHintType, DiagnosticChain diagnostics, Map<Object, Object> context)
	{
		return true;
	}

	public boolean validateCompressionTypeTypeObject(CompressionTypeType compressionTypeTypeObject, DiagnosticChain diagnostics, Map<Object, Object> context)
	{
		return true;
	}

	public boolean validateDataStoreTypeObject(DataStoreType dataStoreTypeObject, DiagnosticChain diagnostics, Map<Object, Object> context)
	{
		return true;
	}

	/**
	 * Descriptions have a single rule, so the result is exactly that of the max-length check.
	 */
	public boolean validateDescriptionType(String descriptionType, DiagnosticChain diagnostics, Map<Object, Object> context)
	{
		boolean result = validateDescriptionType_MaxLength(descriptionType, diagnostics, context);
		return result;
	}

	public boolean validateDescriptionType_MaxLength(String descriptionType, DiagnosticChain diagnostics, Map<Object, Object> context)
	{
		// descriptionType must not be null, since length() is called on it directly. For example,
		// a 256-character string gives false and, when diagnostics is present, one max-length
		// report citing the limit 255; a 255-character string passes.
		int length = descriptionType.length();
		boolean result = length <= 255;
		// When diagnostics is null no report is built, and the method only returns the boolean.
		if (!result && diagnostics != null)
			reportMaxLengthViolation(ExportimportPackage.Literals.DESCRIPTION_TYPE, descriptionType, length, 255, diagnostics, context);
		return result;
	}

	public boolean validateEntityTypeObject(EntityType entityTypeObject, DiagnosticChain diagnostics, Map<Object, Object> context)
	{
		return true;
	}

	public boolean validateFolderTypeObject(FolderType folderTypeObject, DiagnosticChain diagnostics, Map<Object, Object> context)
	{
		return true;
	}

	/**
	 * An ID must be exactly 36 characters long, enforced as a minimum of 36 and a maximum of 36.
	 */
	public boolean validateIdType(String idType, DiagnosticChain diagnostics, Map<Object, Object> context)
	{
		boolean result = validateIdType_MinLength(idType, diagnostics, context);
		// With diagnostics null, a failed minimum skips the maximum test. With diagnostics present
		// both tests run so each violation can be reported, and &= keeps an earlier false. For
		// example, a 40-character ID passes the minimum, fails the maximum and returns false. A
		// 10-character ID fails the minimum and stays false even though the maximum passes.
		if (result || diagnostics != null)
			result &= validateIdType_MaxLength(idType, diagnostics, context);
		return result;
	}

	public boolean validateIdType_MinLength(String idType, DiagnosticChain diagnostics, Map<Object, Object> context)
	{
		int length = idType.length();
		// Lengths below 36 fail. Longer values pass here and are caught only by
		// validateIdType_MaxLength.
		boolean result = length >= 36;
		if (!result && diagnostics != null)
			reportMinLengthViolation(ExportimportPackage.Literals.ID_TYPE, idType, length, 36, diagnostics, context);
		return result;
	}

	public boolean validateIdType_MaxLength(String idType, DiagnosticChain diagnostics, Map<Object, Object> context)
	{
		int length = idType.length();
		// A 36-character value passes both this test and the minimum, which makes 36 the only
		// accepted length.
		boolean result = length <= 36;
		if (!result && diagnostics != null)
			reportMaxLengthViolation(ExportimportPackage.Literals.ID_TYPE, idType, length, 36, diagnostics, context);
		return result;
	}

	public boolean validateNameType(String nameType, DiagnosticChain diagnostics, Map<Object, Object> context)
	{
		// Names have a single rule, a maximum length.
		boolean result = validateNameType_MaxLength(nameType, diagnostics, context);
		return result;
	}

	public boolean validateNameType_MaxLength(String nameType, DiagnosticChain diagnostics, Map<Object, Object> context)
	{
		int length = nameType.length();
		// A name may be up to 128 characters: 128 passes and 129 fails. nameType must not be null.
		boolean result = length <= 128;
		if (!result && diagnostics != null)
			reportMaxLengthViolation(ExportimportPackage.Literals.NAME_TYPE, nameType, length, 128, diagnostics, context);
		return result;
	}

	public boolean validateObjectStateTypeObject(ObjectStateType objectStateTypeObject, DiagnosticChain diagnostics, Map<Object, Object> context)
	{
		return true;
	}

	public boolean validateRenderingHintTypeObject(RenderingHintType renderingHintTypeObject, DiagnosticChain diagnostics, Map<Object, Object> context)
	{
		return true;
	}

	/**
	 * Time values are not checked at all; any XMLGregorianCalendar, including null, yields true.
	 */
	public boolean validateTimeType(XMLGregorianCalendar timeType, DiagnosticChain diagnostics, Map<Object, Object> context)
	{
		return true;
	}

	public boolean validateUserType(String userType, DiagnosticChain diagnostics, Map<Object, Object> context)
	{
		// Users have a single rule, a maximum length.
		boolean result = validateUserType_MaxLength(userType, diagnostics, context);
		return result;
	}

	public boolean validateUserType_MaxLength(String userType, DiagnosticChain diagnostics, Map<Object, Object> context)
	{
		int length = userType.length();
		// At 32 characters this is the tightest length limit here; a 33-character value returns
		// false. userType must not be null.
		boolean result = length <= 32;
		if (!result && diagnostics != null)
			reportMaxLengthViolation(ExportimportPackage.Literals.USER_TYPE, userType, length, 32, diagnostics, context);
		return result;
	}

	/**
	 * Returns the resource locator that will be used to fetch messages for this validator's diagnostics.
	 */
	@Override
	public ResourceLocator getResourceLocator() {
		// Adds nothing to the base behavior, so messages come from the same locator
		// EObjectValidator itself returns.
		return super.getResourceLocator();
	}

}
