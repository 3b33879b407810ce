package com.ibm.nex.model.exportimport.impl;

import com.ibm.nex.model.exportimport.Attribute;
import com.ibm.nex.model.exportimport.EAnnotation;
import com.ibm.nex.model.exportimport.ExportimportPackage;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Attribute</b></em>'.
 * Its own features are kept in the object's dynamic settings (dynamic feature delegation).
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class AttributeImpl extends EObjectImpl implements Attribute {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected AttributeImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return ExportimportPackage.Literals.ATTRIBUTE;
	}

	/**
	 * The features from this class on are held in the dynamic settings, so the static
	 * feature count is that of the superclass implementation.
	 * @generated
	 */
	@Override
	protected int eStaticFeatureCount() {
		return 0;
	}

	/**
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	public EList<EAnnotation> getEAnnotations() {
		return (EList<EAnnotation>)eDynamicGet(ExportimportPackage.ATTRIBUTE__EANNOTATIONS - eStaticFeatureCount(), ExportimportPackage.Literals.ATTRIBUTE__EANNOTATIONS, true, true);
	}

	/**
	 * @generated
	 */
	public String getAbbreviation() {
		return (String)eDynamicGet(ExportimportPackage.ATTRIBUTE__ABBREVIATION - eStaticFeatureCount(), ExportimportPackage.Literals.ATTRIBUTE__ABBREVIATION, true, true);
	}

	/**
	 * @generated
	 */
	public void setAbbreviation(String newAbbreviation) {
		eDynamicSet(ExportimportPackage.ATTRIBUTE__ABBREVIATION - eStaticFeatureCount(), ExportimportPackage.Literals.ATTRIBUTE__ABBREVIATION, newAbbreviation);
	}

	/**
	 * @generated
	 */
	public String getDataType() {
		return (String)eDynamicGet(ExportimportPackage.ATTRIBUTE__DATA_TYPE - eStaticFeatureCount(), ExportimportPackage.Literals.ATTRIBUTE__DATA_TYPE, true, true);
	}

	/**
	 * @generated
	 */
	public void setDataType(String newDataType) {
		eDynamicSet(ExportimportPackage.ATTRIBUTE__DATA_TYPE - eStaticFeatureCount(), ExportimportPackage.Literals.ATTRIBUTE__DATA_TYPE, newDataType);
	}

	/**
	 * @generated
	 */
	public String getDefaultValue() {
		return (String)eDynamicGet(ExportimportPackage.ATTRIBUTE__DEFAULT_VALUE - eStaticFeatureCount(), ExportimportPackage.Literals.ATTRIBUTE__DEFAULT_VALUE, true, true);
	}

	/**
	 * @generated
	 */
	public void setDefaultValue(String newDefaultValue) {
		eDynamicSet(ExportimportPackage.ATTRIBUTE__DEFAULT_VALUE - eStaticFeatureCount(), ExportimportPackage.Literals.ATTRIBUTE__DEFAULT_VALUE, newDefaultValue);
	}

	/**
	 * @generated
	 */
	public String getDescription() {
		return (String)eDynamicGet(ExportimportPackage.ATTRIBUTE__DESCRIPTION - eStaticFeatureCount(), ExportimportPackage.Literals.ATTRIBUTE__DESCRIPTION, true, true);
	}

	/**
	 * @generated
	 */
	public void setDescription(String newDescription) {
		eDynamicSet(ExportimportPackage.ATTRIBUTE__DESCRIPTION - eStaticFeatureCount(), ExportimportPackage.Literals.ATTRIBUTE__DESCRIPTION, newDescription);
	}

	/**
	 * @generated
	 */
	public String getName() {
		return (String)eDynamicGet(ExportimportPackage.ATTRIBUTE__NAME - eStaticFeatureCount(), ExportimportPackage.Literals.ATTRIBUTE__NAME, true, true);
	}

	/**
	 * @generated
	 */
	public void setName(String newName) {
		eDynamicSet(ExportimportPackage.ATTRIBUTE__NAME - eStaticFeatureCount(), ExportimportPackage.Literals.ATTRIBUTE__NAME, newName);
	}

	/**
	 * @generated
	 */
	public boolean isRequired() {
		return (Boolean)eDynamicGet(ExportimportPackage.ATTRIBUTE__REQUIRED - eStaticFeatureCount(), ExportimportPackage.Literals.ATTRIBUTE__REQUIRED, true, true);
	}

	/**
	 * @generated
	 */
	public void setRequired(boolean newRequired) {
		eDynamicSet(ExportimportPackage.ATTRIBUTE__REQUIRED - eStaticFeatureCount(), ExportimportPackage.Literals.ATTRIBUTE__REQUIRED, newRequired);
	}

	public void unsetRequired() {
		eDynamicUnset(ExportimportPackage.ATTRIBUTE__REQUIRED - eStaticFeatureCount(), ExportimportPackage.Literals.ATTRIBUTE__REQUIRED);
	}

	public boolean isSetRequired() {
		return eDynamicIsSet(ExportimportPackage.ATTRIBUTE__REQUIRED - eStaticFeatureCount(), ExportimportPackage.Literals.ATTRIBUTE__REQUIRED);
	}
}
