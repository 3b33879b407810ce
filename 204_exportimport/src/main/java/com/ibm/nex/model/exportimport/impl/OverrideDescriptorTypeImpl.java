package com.ibm.nex.model.exportimport.impl;

import com.ibm.nex.model.exportimport.ExportimportPackage;
import com.ibm.nex.model.exportimport.OverrideDescriptorType;
import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Override Descriptor Type</b></em>'.
 * Its own features are kept in the object's dynamic settings (dynamic feature delegation).
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class OverrideDescriptorTypeImpl extends SQLObjectTypeImpl implements OverrideDescriptorType {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected OverrideDescriptorTypeImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return ExportimportPackage.Literals.OVERRIDE_DESCRIPTOR_TYPE;
	}

	/**
	 * @generated
	 */
	public String getDelegateClassName() {
		return (String)eDynamicGet(ExportimportPackage.OVERRIDE_DESCRIPTOR_TYPE__DELEGATE_CLASS_NAME - eStaticFeatureCount(), ExportimportPackage.Literals.OVERRIDE_DESCRIPTOR_TYPE__DELEGATE_CLASS_NAME, true, true);
	}

	/**
	 * @generated
	 */
	public void setDelegateClassName(String newDelegateClassName) {
		eDynamicSet(ExportimportPackage.OVERRIDE_DESCRIPTOR_TYPE__DELEGATE_CLASS_NAME - eStaticFeatureCount(), ExportimportPackage.Literals.OVERRIDE_DESCRIPTOR_TYPE__DELEGATE_CLASS_NAME, newDelegateClassName);
	}

	/**
	 * @generated
	 */
	public boolean isEnabled() {
		return (Boolean)eDynamicGet(ExportimportPackage.OVERRIDE_DESCRIPTOR_TYPE__ENABLED - eStaticFeatureCount(), ExportimportPackage.Literals.OVERRIDE_DESCRIPTOR_TYPE__ENABLED, true, true);
	}

	/**
	 * @generated
	 */
	public void setEnabled(boolean newEnabled) {
		eDynamicSet(ExportimportPackage.OVERRIDE_DESCRIPTOR_TYPE__ENABLED - eStaticFeatureCount(), ExportimportPackage.Literals.OVERRIDE_DESCRIPTOR_TYPE__ENABLED, newEnabled);
	}

	public void unsetEnabled() {
		eDynamicUnset(ExportimportPackage.OVERRIDE_DESCRIPTOR_TYPE__ENABLED - eStaticFeatureCount(), ExportimportPackage.Literals.OVERRIDE_DESCRIPTOR_TYPE__ENABLED);
	}

	public boolean isSetEnabled() {
		return eDynamicIsSet(ExportimportPackage.OVERRIDE_DESCRIPTOR_TYPE__ENABLED - eStaticFeatureCount(), ExportimportPackage.Literals.OVERRIDE_DESCRIPTOR_TYPE__ENABLED);
	}

	/**
	 * @generated
	 */
	public String getId() {
		return (String)eDynamicGet(ExportimportPackage.OVERRIDE_DESCRIPTOR_TYPE__ID - eStaticFeatureCount(), ExportimportPackage.Literals.OVERRIDE_DESCRIPTOR_TYPE__ID, true, true);
	}

	/**
	 * @generated
	 */
	public void setId(String newId) {
		eDynamicSet(ExportimportPackage.OVERRIDE_DESCRIPTOR_TYPE__ID - eStaticFeatureCount(), ExportimportPackage.Literals.OVERRIDE_DESCRIPTOR_TYPE__ID, newId);
	}

	/**
	 * @generated
	 */
	public boolean isUseDelegateValidaton() {
		return (Boolean)eDynamicGet(ExportimportPackage.OVERRIDE_DESCRIPTOR_TYPE__USE_DELEGATE_VALIDATON - eStaticFeatureCount(), ExportimportPackage.Literals.OVERRIDE_DESCRIPTOR_TYPE__USE_DELEGATE_VALIDATON, true, true);
	}

	/**
	 * @generated
	 */
	public void setUseDelegateValidaton(boolean newUseDelegateValidaton) {
		eDynamicSet(ExportimportPackage.OVERRIDE_DESCRIPTOR_TYPE__USE_DELEGATE_VALIDATON - eStaticFeatureCount(), ExportimportPackage.Literals.OVERRIDE_DESCRIPTOR_TYPE__USE_DELEGATE_VALIDATON, newUseDelegateValidaton);
	}

	public void unsetUseDelegateValidaton() {
		eDynamicUnset(ExportimportPackage.OVERRIDE_DESCRIPTOR_TYPE__USE_DELEGATE_VALIDATON - eStaticFeatureCount(), ExportimportPackage.Literals.OVERRIDE_DESCRIPTOR_TYPE__USE_DELEGATE_VALIDATON);
	}

	public boolean isSetUseDelegateValidaton() {
		return eDynamicIsSet(ExportimportPackage.OVERRIDE_DESCRIPTOR_TYPE__USE_DELEGATE_VALIDATON - eStaticFeatureCount(), ExportimportPackage.Literals.OVERRIDE_DESCRIPTOR_TYPE__USE_DELEGATE_VALIDATON);
	}

	/**
	 * @generated
	 */
	public String getUuid() {
		return (String)eDynamicGet(ExportimportPackage.OVERRIDE_DESCRIPTOR_TYPE__UUID - eStaticFeatureCount(), ExportimportPackage.Literals.OVERRIDE_DESCRIPTOR_TYPE__UUID, true, true);
	}

	/**
	 * @generated
	 */
	public void setUuid(String newUuid) {
		eDynamicSet(ExportimportPackage.OVERRIDE_DESCRIPTOR_TYPE__UUID - eStaticFeatureCount(), ExportimportPackage.Literals.OVERRIDE_DESCRIPTOR_TYPE__UUID, newUuid);
	}

	/**
	 * @generated
	 */
	public boolean isVisible() {
		return (Boolean)eDynamicGet(ExportimportPackage.OVERRIDE_DESCRIPTOR_TYPE__VISIBLE - eStaticFeatureCount(), ExportimportPackage.Literals.OVERRIDE_DESCRIPTOR_TYPE__VISIBLE, true, true);
	}

	/**
	 * @generated
	 */
	public void setVisible(boolean newVisible) {
		eDynamicSet(ExportimportPackage.OVERRIDE_DESCRIPTOR_TYPE__VISIBLE - eStaticFeatureCount(), ExportimportPackage.Literals.OVERRIDE_DESCRIPTOR_TYPE__VISIBLE, newVisible);
	}

	public void unsetVisible() {
		eDynamicUnset(ExportimportPackage.OVERRIDE_DESCRIPTOR_TYPE__VISIBLE - eStaticFeatureCount(), ExportimportPackage.Literals.OVERRIDE_DESCRIPTOR_TYPE__VISIBLE);
	}

	public boolean isSetVisible() {
		return eDynamicIsSet(ExportimportPackage.OVERRIDE_DESCRIPTOR_TYPE__VISIBLE - eStaticFeatureCount(), ExportimportPackage.Literals.OVERRIDE_DESCRIPTOR_TYPE__VISIBLE);
	}
}
