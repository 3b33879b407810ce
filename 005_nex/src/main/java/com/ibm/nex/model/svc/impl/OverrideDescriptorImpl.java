/*
 * Holds one override descriptor's settings (id, uuid, enabled, delegate class name, delegate
 * validation flag and visibility) and its place in a containment tree. It lives either in an SQL
 * object's extension list (feature 8) or in an override group's descriptor list (feature 14),
 * never both, since an object has a single container. Each setter stores the value and then
 * notifies attached listeners with the old and new values. The container setters, eInverseAdd,
 * eInverseRemove and eBasicRemoveFromContainerFeature cooperate so that a move detaches the
 * descriptor from the old container's list and attaches it to the new one's within one
 * notification chain. eGet, eSet, eUnset and eIsSet map feature IDs 8 to 15 onto these accessors
 * for reflective use.
 */
package com.ibm.nex.model.svc.impl;

import com.ibm.nex.model.svc.OverrideDescriptor;
import com.ibm.nex.model.svc.OverrideGroupDescriptor;
import com.ibm.nex.model.svc.SvcPackage;

import org.eclipse.datatools.modelbase.sql.schema.ObjectExtension;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.schema.impl.SQLObjectImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * The implementation of the model object OverrideDescriptor: its features, with change notification and the
 * reflective access EMF uses to load and save it.
 */
public class OverrideDescriptorImpl extends SQLObjectImpl implements OverrideDescriptor {

	protected static final String ID_EDEFAULT = null;

	protected String id = ID_EDEFAULT;

	protected static final String UUID_EDEFAULT = null;

	protected String uuid = UUID_EDEFAULT;

	/**
	 * Enabled by default, so a new descriptor reports true and eIsSet counts only false as a set
	 * value.
	 */
	protected static final boolean ENABLED_EDEFAULT = true;

	protected boolean enabled = ENABLED_EDEFAULT;

	protected static final String DELEGATE_CLASS_NAME_EDEFAULT = null;

	protected String delegateClassName = DELEGATE_CLASS_NAME_EDEFAULT;

	/**
	 * Delegate validation is off by default; eIsSet reports true only after it is switched on.
	 */
	protected static final boolean USE_DELEGATE_VALIDATION_EDEFAULT = false;

	protected boolean useDelegateValidation = USE_DELEGATE_VALIDATION_EDEFAULT;

	/**
	 * Visible by default, so, as with enabled, eIsSet sees only false as set.
	 */
	protected static final boolean VISIBLE_EDEFAULT = true;

	protected boolean visible = VISIBLE_EDEFAULT;

	protected OverrideDescriptorImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return SvcPackage.Literals.OVERRIDE_DESCRIPTOR;
	}

	public String getId() {
		return id;
	}

	/**
	 * Stores the new id and, when listeners are attached, sends a SET notification for feature 9
	 * carrying old and new values, even if the value did not change. The other attribute setters
	 * follow the same pattern with feature IDs 10, 11, 12, 13 and 15.
	 */
	public void setId(String newId) {
		String oldId = id;
		id = newId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldId, id));
	}

	public String getUuid() {
		return uuid;
	}

	public void setUuid(String newUuid) {
		String oldUuid = uuid;
		uuid = newUuid;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldUuid, uuid));
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean newEnabled) {
		boolean oldEnabled = enabled;
		enabled = newEnabled;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldEnabled, enabled));
	}

	public String getDelegateClassName() {
		return delegateClassName;
	}

	public void setDelegateClassName(String newDelegateClassName) {
		String oldDelegateClassName = delegateClassName;
		delegateClassName = newDelegateClassName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldDelegateClassName, delegateClassName));
	}

	public boolean isUseDelegateValidation() {
		return useDelegateValidation;
	}

	public void setUseDelegateValidation(boolean newUseDelegateValidation) {
		boolean oldUseDelegateValidation = useDelegateValidation;
		useDelegateValidation = newUseDelegateValidation;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 13, oldUseDelegateValidation, useDelegateValidation));
	}

	public OverrideGroupDescriptor getGroup() {
		// A container reached through the SQL object feature (8) is not a group, so this returns
		// null then even though the descriptor has a container.
		if (eContainerFeatureID() != 14) return null;
		return (OverrideGroupDescriptor)eInternalContainer();
	}

	public void setGroup(OverrideGroupDescriptor newGroup) {
		// Takes the move path when the target differs from the current container, or when it is
		// the same object but holds this descriptor through another feature; otherwise only a
		// touch notification is sent. Example: a descriptor in an SQL object's extensions
		// (container feature 8) given a group takes the move path and ends with container feature
		// 14.
		if (newGroup != eInternalContainer() || (eContainerFeatureID() != 14 && newGroup != null)) {
			// Rejects a group that this descriptor already contains, directly or further down,
			// because making it the container would form a cycle.
			if (EcoreUtil.isAncestor(this, newGroup))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			// Leaves the current container's list first; the chain collects the removal
			// notifications so they go out together with the add.
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newGroup != null)
				msgs = ((InternalEObject)newGroup).eInverseAdd(this, 16, OverrideGroupDescriptor.class, msgs);
			msgs = eBasicSetContainer((InternalEObject)newGroup, 14, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 14, newGroup, newGroup));
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean newVisible) {
		boolean oldVisible = visible;
		visible = newVisible;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 15, oldVisible, visible));
	}


	@Override
	public SQLObject getSQLObject() {
		// Returns the container only when it holds this descriptor through feature 8, the SQL
		// object extension link.
		if (eContainerFeatureID() != 8) return null;
		return (SQLObject)eInternalContainer();
	}

	/**
	 * Records the SQL object as container under feature 8 without touching that object's extension
	 * list; callers keep the list in step themselves.
	 */
	public NotificationChain basicSetSQLObject(SQLObject newSQLObject, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newSQLObject, 8, msgs);
		return msgs;
	}

	@Override
	public void setSQLObject(SQLObject newSQLObject) {
		// Same move logic as setGroup, but the other end is the SQL object's extensions list,
		// named by SQLSchemaPackage.SQL_OBJECT__EXTENSIONS.
		if (newSQLObject != eInternalContainer() || (eContainerFeatureID() != 8 && newSQLObject != null)) {
			if (EcoreUtil.isAncestor(this, newSQLObject))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newSQLObject != null)
				msgs = ((InternalEObject)newSQLObject).eInverseAdd(this, SQLSchemaPackage.SQL_OBJECT__EXTENSIONS, SQLObject.class, msgs);
			msgs = basicSetSQLObject(newSQLObject, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, newSQLObject, newSQLObject));
	}

	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// Called by a container that has just added this descriptor to its list: the descriptor
		// first leaves any previous container, then records the caller as container under the
		// given feature.
		if (featureID == 8) {
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			return basicSetSQLObject((SQLObject)otherEnd, msgs);
		}
		if (featureID == 14) {
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			return eBasicSetContainer(otherEnd, 14, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		// Called while this descriptor leaves its container: tells the container to drop it from
		// the matching list, the extensions list for feature 8 or the group's descriptor list (16)
		// for feature 14.
		if (eContainerFeatureID() == 8)
			return eInternalContainer().eInverseRemove(this, SQLSchemaPackage.SQL_OBJECT__EXTENSIONS, SQLObject.class, msgs);
		if (eContainerFeatureID() == 14)
			return eInternalContainer().eInverseRemove(this, 16, OverrideGroupDescriptor.class, msgs);
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		// Translates this class's feature 8 into the ObjectExtension interface's SQL object
		// feature, so code written against that interface finds it; any other feature has no
		// counterpart there and gets -1.
		if (baseClass == ObjectExtension.class) {
			switch (derivedFeatureID) {
				case 8: return SQLSchemaPackage.OBJECT_EXTENSION__SQL_OBJECT;
				default: return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		// Inverse of eBaseStructuralFeatureID: maps ObjectExtension's SQL object feature back to
		// feature 8.
		if (baseClass == ObjectExtension.class) {
			switch (baseFeatureID) {
				case SQLSchemaPackage.OBJECT_EXTENSION__SQL_OBJECT: return 8;
				default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// The container is already removing this descriptor from its own list, so only the
		// container pointer is cleared here.
		switch (featureID) {
			case 14:
				return eBasicSetContainer(null, 14, msgs);
			case 8:
				return eBasicSetContainer(null, 8, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 8:
				return getSQLObject();
			case 9:
				return getId();
			case 10:
				return getUuid();
			case 11:
				// Boolean features come back boxed as Boolean objects.
				return isEnabled();
			case 12:
				return getDelegateClassName();
			case 13:
				return isUseDelegateValidation();
			case 14:
				return getGroup();
			case 15:
				return isVisible();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 8:
				setSQLObject((SQLObject)newValue);
				return;
			case 9:
				setId((String)newValue);
				return;
			case 10:
				setUuid((String)newValue);
				return;
			case 11:
				// The Boolean is unboxed, so a null value for any of the flags throws
				// NullPointerException instead of restoring the default.
				setEnabled((Boolean)newValue);
				return;
			case 12:
				setDelegateClassName((String)newValue);
				return;
			case 13:
				setUseDelegateValidation((Boolean)newValue);
				return;
			case 14:
				setGroup((OverrideGroupDescriptor)newValue);
				return;
			case 15:
				setVisible((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		// Container features are unset by detaching with null; attributes go back to their
		// declared defaults through their setters, so listeners are notified.
		switch (featureID) {
			case 8:
				setSQLObject((SQLObject)null);
				return;
			case 9:
				setId(ID_EDEFAULT);
				return;
			case 10:
				setUuid(UUID_EDEFAULT);
				return;
			case 11:
				setEnabled(ENABLED_EDEFAULT);
				return;
			case 12:
				setDelegateClassName(DELEGATE_CLASS_NAME_EDEFAULT);
				return;
			case 13:
				setUseDelegateValidation(USE_DELEGATE_VALIDATION_EDEFAULT);
				return;
			case 14:
				setGroup((OverrideGroupDescriptor)null);
				return;
			case 15:
				setVisible(VISIBLE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 8:
				return getSQLObject() != null;
			case 9:
				// The default is null, so the id counts as set whenever it is non-null, an empty
				// string included.
				return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
			case 10:
				return UUID_EDEFAULT == null ? uuid != null : !UUID_EDEFAULT.equals(uuid);
			case 11:
				// Set only when it differs from the default true, that is when false.
				return enabled != ENABLED_EDEFAULT;
			case 12:
				return DELEGATE_CLASS_NAME_EDEFAULT == null ? delegateClassName != null : !DELEGATE_CLASS_NAME_EDEFAULT.equals(delegateClassName);
			case 13:
				return useDelegateValidation != USE_DELEGATE_VALIDATION_EDEFAULT;
			case 14:
				// True only when held by a group; being held by an SQL object does not count here.
				return getGroup() != null;
			case 15:
				return visible != VISIBLE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the superclass form, without its feature values.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (id: ");
		result.append(id);
		result.append(", uuid: ");
		result.append(uuid);
		result.append(", enabled: ");
		result.append(enabled);
		result.append(", delegateClassName: ");
		result.append(delegateClassName);
		result.append(", useDelegateValidation: ");
		result.append(useDelegateValidation);
		result.append(", visible: ");
		result.append(visible);
		result.append(')');
		return result.toString();
	}

}
