package com.ibm.nex.model.exportimport.impl;

import com.ibm.nex.model.exportimport.ExportimportPackage;
import com.ibm.nex.model.exportimport.OverrideDescriptorType;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Override Descriptor Type</b></em>'.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class OverrideDescriptorTypeImpl extends SQLObjectTypeImpl implements OverrideDescriptorType {
	/**
	 * @generated
	 * @ordered
	 */
	protected static final String DELEGATE_CLASS_NAME_EDEFAULT = null;

	/**
	 * @generated
	 * @ordered
	 */
	protected String delegateClassName = DELEGATE_CLASS_NAME_EDEFAULT;

	/**
	 * @generated
	 * @ordered
	 */
	protected static final boolean ENABLED_EDEFAULT = false;

	/**
	 * @generated
	 * @ordered
	 */
	protected boolean enabled = ENABLED_EDEFAULT;

	/**
	 * This is true if the Enabled attribute has been set.
	 * @generated
	 * @ordered
	 */
	protected boolean enabledESet;

	/**
	 * @generated
	 * @ordered
	 */
	protected static final String ID_EDEFAULT = null;

	/**
	 * @generated
	 * @ordered
	 */
	protected String id = ID_EDEFAULT;

	/**
	 * @generated
	 * @ordered
	 */
	protected static final boolean USE_DELEGATE_VALIDATON_EDEFAULT = false;

	/**
	 * @generated
	 * @ordered
	 */
	protected boolean useDelegateValidaton = USE_DELEGATE_VALIDATON_EDEFAULT;

	/**
	 * This is true if the UseDelegateValidaton attribute has been set.
	 * @generated
	 * @ordered
	 */
	protected boolean useDelegateValidatonESet;

	/**
	 * @generated
	 * @ordered
	 */
	protected static final String UUID_EDEFAULT = null;

	/**
	 * @generated
	 * @ordered
	 */
	protected String uuid = UUID_EDEFAULT;

	/**
	 * @generated
	 * @ordered
	 */
	protected static final boolean VISIBLE_EDEFAULT = false;

	/**
	 * @generated
	 * @ordered
	 */
	protected boolean visible = VISIBLE_EDEFAULT;

	/**
	 * This is true if the Visible attribute has been set.
	 * @generated
	 * @ordered
	 */
	protected boolean visibleESet;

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
		return delegateClassName;
	}

	/**
	 * @generated
	 */
	public void setDelegateClassName(String newDelegateClassName) {
		String oldDelegateClassName = delegateClassName;
		delegateClassName = newDelegateClassName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ExportimportPackage.OVERRIDE_DESCRIPTOR_TYPE__DELEGATE_CLASS_NAME, oldDelegateClassName, delegateClassName));
	}

	/**
	 * @generated
	 */
	public boolean isEnabled() {
		return enabled;
	}

	/**
	 * @generated
	 */
	public void setEnabled(boolean newEnabled) {
		boolean oldEnabled = enabled;
		enabled = newEnabled;
		boolean oldEnabledESet = enabledESet;
		enabledESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ExportimportPackage.OVERRIDE_DESCRIPTOR_TYPE__ENABLED, oldEnabled, enabled, !oldEnabledESet));
	}

	/**
	 * @generated
	 */
	public void unsetEnabled() {
		boolean oldEnabled = enabled;
		boolean oldEnabledESet = enabledESet;
		enabled = ENABLED_EDEFAULT;
		enabledESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, ExportimportPackage.OVERRIDE_DESCRIPTOR_TYPE__ENABLED, oldEnabled, ENABLED_EDEFAULT, oldEnabledESet));
	}

	/**
	 * @generated
	 */
	public boolean isSetEnabled() {
		return enabledESet;
	}

	/**
	 * @generated
	 */
	public String getId() {
		return id;
	}

	/**
	 * @generated
	 */
	public void setId(String newId) {
		String oldId = id;
		id = newId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ExportimportPackage.OVERRIDE_DESCRIPTOR_TYPE__ID, oldId, id));
	}

	/**
	 * @generated
	 */
	public boolean isUseDelegateValidaton() {
		return useDelegateValidaton;
	}

	/**
	 * @generated
	 */
	public void setUseDelegateValidaton(boolean newUseDelegateValidaton) {
		boolean oldUseDelegateValidaton = useDelegateValidaton;
		useDelegateValidaton = newUseDelegateValidaton;
		boolean oldUseDelegateValidatonESet = useDelegateValidatonESet;
		useDelegateValidatonESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ExportimportPackage.OVERRIDE_DESCRIPTOR_TYPE__USE_DELEGATE_VALIDATON, oldUseDelegateValidaton, useDelegateValidaton, !oldUseDelegateValidatonESet));
	}

	/**
	 * @generated
	 */
	public void unsetUseDelegateValidaton() {
		boolean oldUseDelegateValidaton = useDelegateValidaton;
		boolean oldUseDelegateValidatonESet = useDelegateValidatonESet;
		useDelegateValidaton = USE_DELEGATE_VALIDATON_EDEFAULT;
		useDelegateValidatonESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, ExportimportPackage.OVERRIDE_DESCRIPTOR_TYPE__USE_DELEGATE_VALIDATON, oldUseDelegateValidaton, USE_DELEGATE_VALIDATON_EDEFAULT, oldUseDelegateValidatonESet));
	}

	/**
	 * @generated
	 */
	public boolean isSetUseDelegateValidaton() {
		return useDelegateValidatonESet;
	}

	/**
	 * @generated
	 */
	public String getUuid() {
		return uuid;
	}

	/**
	 * @generated
	 */
	public void setUuid(String newUuid) {
		String oldUuid = uuid;
		uuid = newUuid;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ExportimportPackage.OVERRIDE_DESCRIPTOR_TYPE__UUID, oldUuid, uuid));
	}

	/**
	 * @generated
	 */
	public boolean isVisible() {
		return visible;
	}

	/**
	 * @generated
	 */
	public void setVisible(boolean newVisible) {
		boolean oldVisible = visible;
		visible = newVisible;
		boolean oldVisibleESet = visibleESet;
		visibleESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ExportimportPackage.OVERRIDE_DESCRIPTOR_TYPE__VISIBLE, oldVisible, visible, !oldVisibleESet));
	}

	/**
	 * @generated
	 */
	public void unsetVisible() {
		boolean oldVisible = visible;
		boolean oldVisibleESet = visibleESet;
		visible = VISIBLE_EDEFAULT;
		visibleESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, ExportimportPackage.OVERRIDE_DESCRIPTOR_TYPE__VISIBLE, oldVisible, VISIBLE_EDEFAULT, oldVisibleESet));
	}

	/**
	 * @generated
	 */
	public boolean isSetVisible() {
		return visibleESet;
	}

	/**
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ExportimportPackage.OVERRIDE_DESCRIPTOR_TYPE__DELEGATE_CLASS_NAME:
				return getDelegateClassName();
			case ExportimportPackage.OVERRIDE_DESCRIPTOR_TYPE__ENABLED:
				return isEnabled();
			case ExportimportPackage.OVERRIDE_DESCRIPTOR_TYPE__ID:
				return getId();
			case ExportimportPackage.OVERRIDE_DESCRIPTOR_TYPE__USE_DELEGATE_VALIDATON:
				return isUseDelegateValidaton();
			case ExportimportPackage.OVERRIDE_DESCRIPTOR_TYPE__UUID:
				return getUuid();
			case ExportimportPackage.OVERRIDE_DESCRIPTOR_TYPE__VISIBLE:
				return isVisible();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ExportimportPackage.OVERRIDE_DESCRIPTOR_TYPE__DELEGATE_CLASS_NAME:
				setDelegateClassName((String)newValue);
				return;
			case ExportimportPackage.OVERRIDE_DESCRIPTOR_TYPE__ENABLED:
				setEnabled((Boolean)newValue);
				return;
			case ExportimportPackage.OVERRIDE_DESCRIPTOR_TYPE__ID:
				setId((String)newValue);
				return;
			case ExportimportPackage.OVERRIDE_DESCRIPTOR_TYPE__USE_DELEGATE_VALIDATON:
				setUseDelegateValidaton((Boolean)newValue);
				return;
			case ExportimportPackage.OVERRIDE_DESCRIPTOR_TYPE__UUID:
				setUuid((String)newValue);
				return;
			case ExportimportPackage.OVERRIDE_DESCRIPTOR_TYPE__VISIBLE:
				setVisible((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ExportimportPackage.OVERRIDE_DESCRIPTOR_TYPE__DELEGATE_CLASS_NAME:
				setDelegateClassName(DELEGATE_CLASS_NAME_EDEFAULT);
				return;
			case ExportimportPackage.OVERRIDE_DESCRIPTOR_TYPE__ENABLED:
				unsetEnabled();
				return;
			case ExportimportPackage.OVERRIDE_DESCRIPTOR_TYPE__ID:
				setId(ID_EDEFAULT);
				return;
			case ExportimportPackage.OVERRIDE_DESCRIPTOR_TYPE__USE_DELEGATE_VALIDATON:
				unsetUseDelegateValidaton();
				return;
			case ExportimportPackage.OVERRIDE_DESCRIPTOR_TYPE__UUID:
				setUuid(UUID_EDEFAULT);
				return;
			case ExportimportPackage.OVERRIDE_DESCRIPTOR_TYPE__VISIBLE:
				unsetVisible();
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ExportimportPackage.OVERRIDE_DESCRIPTOR_TYPE__DELEGATE_CLASS_NAME:
				return DELEGATE_CLASS_NAME_EDEFAULT == null ? delegateClassName != null : !DELEGATE_CLASS_NAME_EDEFAULT.equals(delegateClassName);
			case ExportimportPackage.OVERRIDE_DESCRIPTOR_TYPE__ENABLED:
				return isSetEnabled();
			case ExportimportPackage.OVERRIDE_DESCRIPTOR_TYPE__ID:
				return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
			case ExportimportPackage.OVERRIDE_DESCRIPTOR_TYPE__USE_DELEGATE_VALIDATON:
				return isSetUseDelegateValidaton();
			case ExportimportPackage.OVERRIDE_DESCRIPTOR_TYPE__UUID:
				return UUID_EDEFAULT == null ? uuid != null : !UUID_EDEFAULT.equals(uuid);
			case ExportimportPackage.OVERRIDE_DESCRIPTOR_TYPE__VISIBLE:
				return isSetVisible();
		}
		return super.eIsSet(featureID);
	}
}
