package com.ibm.nex.model.exportimport.impl;

import com.ibm.nex.model.exportimport.ExportimportPackage;
import com.ibm.nex.model.exportimport.OverrideAttributeType;
import com.ibm.nex.model.exportimport.RenderingHintType;
import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Override Attribute Type</b></em>'.
 * Its own features are kept in the object's dynamic settings (dynamic feature delegation).
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class OverrideAttributeTypeImpl extends OverrideDescriptorTypeImpl implements OverrideAttributeType {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected OverrideAttributeTypeImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return ExportimportPackage.Literals.OVERRIDE_ATTRIBUTE_TYPE;
	}

	/**
	 * The features from this class on are held in the dynamic settings, so the static
	 * feature count is that of the superclass implementation.
	 * @generated
	 */
	@Override
	protected int eStaticFeatureCount() {
		return ExportimportPackage.OVERRIDE_DESCRIPTOR_TYPE_FEATURE_COUNT;
	}

	/**
	 * @generated
	 */
	public String getExtendedDescription() {
		return (String)eDynamicGet(ExportimportPackage.OVERRIDE_ATTRIBUTE_TYPE__EXTENDED_DESCRIPTION - eStaticFeatureCount(), ExportimportPackage.Literals.OVERRIDE_ATTRIBUTE_TYPE__EXTENDED_DESCRIPTION, true, true);
	}

	/**
	 * @generated
	 */
	public void setExtendedDescription(String newExtendedDescription) {
		eDynamicSet(ExportimportPackage.OVERRIDE_ATTRIBUTE_TYPE__EXTENDED_DESCRIPTION - eStaticFeatureCount(), ExportimportPackage.Literals.OVERRIDE_ATTRIBUTE_TYPE__EXTENDED_DESCRIPTION, newExtendedDescription);
	}

	/**
	 * @generated
	 */
	public int getMaxLength() {
		return (Integer)eDynamicGet(ExportimportPackage.OVERRIDE_ATTRIBUTE_TYPE__MAX_LENGTH - eStaticFeatureCount(), ExportimportPackage.Literals.OVERRIDE_ATTRIBUTE_TYPE__MAX_LENGTH, true, true);
	}

	/**
	 * @generated
	 */
	public void setMaxLength(int newMaxLength) {
		eDynamicSet(ExportimportPackage.OVERRIDE_ATTRIBUTE_TYPE__MAX_LENGTH - eStaticFeatureCount(), ExportimportPackage.Literals.OVERRIDE_ATTRIBUTE_TYPE__MAX_LENGTH, newMaxLength);
	}

	public void unsetMaxLength() {
		eDynamicUnset(ExportimportPackage.OVERRIDE_ATTRIBUTE_TYPE__MAX_LENGTH - eStaticFeatureCount(), ExportimportPackage.Literals.OVERRIDE_ATTRIBUTE_TYPE__MAX_LENGTH);
	}

	public boolean isSetMaxLength() {
		return eDynamicIsSet(ExportimportPackage.OVERRIDE_ATTRIBUTE_TYPE__MAX_LENGTH - eStaticFeatureCount(), ExportimportPackage.Literals.OVERRIDE_ATTRIBUTE_TYPE__MAX_LENGTH);
	}

	/**
	 * @generated
	 */
	public String getMaxValue() {
		return (String)eDynamicGet(ExportimportPackage.OVERRIDE_ATTRIBUTE_TYPE__MAX_VALUE - eStaticFeatureCount(), ExportimportPackage.Literals.OVERRIDE_ATTRIBUTE_TYPE__MAX_VALUE, true, true);
	}

	/**
	 * @generated
	 */
	public void setMaxValue(String newMaxValue) {
		eDynamicSet(ExportimportPackage.OVERRIDE_ATTRIBUTE_TYPE__MAX_VALUE - eStaticFeatureCount(), ExportimportPackage.Literals.OVERRIDE_ATTRIBUTE_TYPE__MAX_VALUE, newMaxValue);
	}

	/**
	 * @generated
	 */
	public int getMinLength() {
		return (Integer)eDynamicGet(ExportimportPackage.OVERRIDE_ATTRIBUTE_TYPE__MIN_LENGTH - eStaticFeatureCount(), ExportimportPackage.Literals.OVERRIDE_ATTRIBUTE_TYPE__MIN_LENGTH, true, true);
	}

	/**
	 * @generated
	 */
	public void setMinLength(int newMinLength) {
		eDynamicSet(ExportimportPackage.OVERRIDE_ATTRIBUTE_TYPE__MIN_LENGTH - eStaticFeatureCount(), ExportimportPackage.Literals.OVERRIDE_ATTRIBUTE_TYPE__MIN_LENGTH, newMinLength);
	}

	public void unsetMinLength() {
		eDynamicUnset(ExportimportPackage.OVERRIDE_ATTRIBUTE_TYPE__MIN_LENGTH - eStaticFeatureCount(), ExportimportPackage.Literals.OVERRIDE_ATTRIBUTE_TYPE__MIN_LENGTH);
	}

	public boolean isSetMinLength() {
		return eDynamicIsSet(ExportimportPackage.OVERRIDE_ATTRIBUTE_TYPE__MIN_LENGTH - eStaticFeatureCount(), ExportimportPackage.Literals.OVERRIDE_ATTRIBUTE_TYPE__MIN_LENGTH);
	}

	/**
	 * @generated
	 */
	public String getMinValue() {
		return (String)eDynamicGet(ExportimportPackage.OVERRIDE_ATTRIBUTE_TYPE__MIN_VALUE - eStaticFeatureCount(), ExportimportPackage.Literals.OVERRIDE_ATTRIBUTE_TYPE__MIN_VALUE, true, true);
	}

	/**
	 * @generated
	 */
	public void setMinValue(String newMinValue) {
		eDynamicSet(ExportimportPackage.OVERRIDE_ATTRIBUTE_TYPE__MIN_VALUE - eStaticFeatureCount(), ExportimportPackage.Literals.OVERRIDE_ATTRIBUTE_TYPE__MIN_VALUE, newMinValue);
	}

	/**
	 * @generated
	 */
	public String getPath() {
		return (String)eDynamicGet(ExportimportPackage.OVERRIDE_ATTRIBUTE_TYPE__PATH - eStaticFeatureCount(), ExportimportPackage.Literals.OVERRIDE_ATTRIBUTE_TYPE__PATH, true, true);
	}

	/**
	 * @generated
	 */
	public void setPath(String newPath) {
		eDynamicSet(ExportimportPackage.OVERRIDE_ATTRIBUTE_TYPE__PATH - eStaticFeatureCount(), ExportimportPackage.Literals.OVERRIDE_ATTRIBUTE_TYPE__PATH, newPath);
	}

	/**
	 * @generated
	 */
	public boolean isReadOnly() {
		return (Boolean)eDynamicGet(ExportimportPackage.OVERRIDE_ATTRIBUTE_TYPE__READ_ONLY - eStaticFeatureCount(), ExportimportPackage.Literals.OVERRIDE_ATTRIBUTE_TYPE__READ_ONLY, true, true);
	}

	/**
	 * @generated
	 */
	public void setReadOnly(boolean newReadOnly) {
		eDynamicSet(ExportimportPackage.OVERRIDE_ATTRIBUTE_TYPE__READ_ONLY - eStaticFeatureCount(), ExportimportPackage.Literals.OVERRIDE_ATTRIBUTE_TYPE__READ_ONLY, newReadOnly);
	}

	public void unsetReadOnly() {
		eDynamicUnset(ExportimportPackage.OVERRIDE_ATTRIBUTE_TYPE__READ_ONLY - eStaticFeatureCount(), ExportimportPackage.Literals.OVERRIDE_ATTRIBUTE_TYPE__READ_ONLY);
	}

	public boolean isSetReadOnly() {
		return eDynamicIsSet(ExportimportPackage.OVERRIDE_ATTRIBUTE_TYPE__READ_ONLY - eStaticFeatureCount(), ExportimportPackage.Literals.OVERRIDE_ATTRIBUTE_TYPE__READ_ONLY);
	}

	/**
	 * @generated
	 */
	public String getRegexPattern() {
		return (String)eDynamicGet(ExportimportPackage.OVERRIDE_ATTRIBUTE_TYPE__REGEX_PATTERN - eStaticFeatureCount(), ExportimportPackage.Literals.OVERRIDE_ATTRIBUTE_TYPE__REGEX_PATTERN, true, true);
	}

	/**
	 * @generated
	 */
	public void setRegexPattern(String newRegexPattern) {
		eDynamicSet(ExportimportPackage.OVERRIDE_ATTRIBUTE_TYPE__REGEX_PATTERN - eStaticFeatureCount(), ExportimportPackage.Literals.OVERRIDE_ATTRIBUTE_TYPE__REGEX_PATTERN, newRegexPattern);
	}

	/**
	 * @generated
	 */
	public RenderingHintType getRenderingHint() {
		return (RenderingHintType)eDynamicGet(ExportimportPackage.OVERRIDE_ATTRIBUTE_TYPE__RENDERING_HINT - eStaticFeatureCount(), ExportimportPackage.Literals.OVERRIDE_ATTRIBUTE_TYPE__RENDERING_HINT, true, true);
	}

	/**
	 * @generated
	 */
	public void setRenderingHint(RenderingHintType newRenderingHint) {
		eDynamicSet(ExportimportPackage.OVERRIDE_ATTRIBUTE_TYPE__RENDERING_HINT - eStaticFeatureCount(), ExportimportPackage.Literals.OVERRIDE_ATTRIBUTE_TYPE__RENDERING_HINT, newRenderingHint);
	}

	public void unsetRenderingHint() {
		eDynamicUnset(ExportimportPackage.OVERRIDE_ATTRIBUTE_TYPE__RENDERING_HINT - eStaticFeatureCount(), ExportimportPackage.Literals.OVERRIDE_ATTRIBUTE_TYPE__RENDERING_HINT);
	}

	public boolean isSetRenderingHint() {
		return eDynamicIsSet(ExportimportPackage.OVERRIDE_ATTRIBUTE_TYPE__RENDERING_HINT - eStaticFeatureCount(), ExportimportPackage.Literals.OVERRIDE_ATTRIBUTE_TYPE__RENDERING_HINT);
	}

	/**
	 * @generated
	 */
	public String getType() {
		return (String)eDynamicGet(ExportimportPackage.OVERRIDE_ATTRIBUTE_TYPE__TYPE - eStaticFeatureCount(), ExportimportPackage.Literals.OVERRIDE_ATTRIBUTE_TYPE__TYPE, true, true);
	}

	/**
	 * @generated
	 */
	public void setType(String newType) {
		eDynamicSet(ExportimportPackage.OVERRIDE_ATTRIBUTE_TYPE__TYPE - eStaticFeatureCount(), ExportimportPackage.Literals.OVERRIDE_ATTRIBUTE_TYPE__TYPE, newType);
	}
}
