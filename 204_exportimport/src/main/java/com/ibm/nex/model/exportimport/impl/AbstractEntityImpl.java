package com.ibm.nex.model.exportimport.impl;

import com.ibm.nex.model.exportimport.AbstractEntity;
import com.ibm.nex.model.exportimport.EAnnotation;
import com.ibm.nex.model.exportimport.ExportimportPackage;
import com.ibm.nex.model.exportimport.ObjectStateType;

import java.util.Collection;

import javax.xml.datatype.XMLGregorianCalendar;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Abstract Entity</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.nex.model.exportimport.impl.AbstractEntityImpl#getEAnnotations <em>EAnnotations</em>}</li>
 *   <li>{@link com.ibm.nex.model.exportimport.impl.AbstractEntityImpl#getCreateTime <em>Create Time</em>}</li>
 *   <li>{@link com.ibm.nex.model.exportimport.impl.AbstractEntityImpl#getCreateUser <em>Create User</em>}</li>
 *   <li>{@link com.ibm.nex.model.exportimport.impl.AbstractEntityImpl#getDescription <em>Description</em>}</li>
 *   <li>{@link com.ibm.nex.model.exportimport.impl.AbstractEntityImpl#getId <em>Id</em>}</li>
 *   <li>{@link com.ibm.nex.model.exportimport.impl.AbstractEntityImpl#getName <em>Name</em>}</li>
 *   <li>{@link com.ibm.nex.model.exportimport.impl.AbstractEntityImpl#getObjectState <em>Object State</em>}</li>
 *   <li>{@link com.ibm.nex.model.exportimport.impl.AbstractEntityImpl#getUpdateTime <em>Update Time</em>}</li>
 *   <li>{@link com.ibm.nex.model.exportimport.impl.AbstractEntityImpl#getUpdateUser <em>Update User</em>}</li>
 *   <li>{@link com.ibm.nex.model.exportimport.impl.AbstractEntityImpl#getVersion <em>Version</em>}</li>
 * </ul>
 * </p>
 *
 */
public abstract class AbstractEntityImpl extends EObjectImpl implements AbstractEntity {
	/**
	 * The cached value of the '{@link #getEAnnotations() <em>EAnnotations</em>}' containment reference list. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getEAnnotations()
	 */
	protected EList<EAnnotation> eAnnotations;

	/**
	 * The default value of the '{@link #getCreateTime() <em>Create Time</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getCreateTime()
	 */
	protected static final XMLGregorianCalendar CREATE_TIME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getCreateTime() <em>Create Time</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getCreateTime()
	 */
	protected XMLGregorianCalendar createTime = CREATE_TIME_EDEFAULT;

	/**
	 * The default value of the '{@link #getCreateUser() <em>Create User</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getCreateUser()
	 */
	protected static final String CREATE_USER_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getCreateUser() <em>Create User</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getCreateUser()
	 */
	protected String createUser = CREATE_USER_EDEFAULT;

	/**
	 * The default value of the '{@link #getDescription() <em>Description</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #getDescription()
	 */
	protected static final String DESCRIPTION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDescription() <em>Description</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getDescription()
	 */
	protected String description = DESCRIPTION_EDEFAULT;

	/**
	 * The default value of the '{@link #getId() <em>Id</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getId()
	 */
	protected static final String ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getId() <em>Id</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getId()
	 */
	protected String id = ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc
	 * -->
	 * 
	 * @see #getName()
	 */
	protected static final String NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc
	 * -->
	 * 
	 * @see #getName()
	 */
	protected String name = NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getObjectState() <em>Object State</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #getObjectState()
	 */
	protected static final ObjectStateType OBJECT_STATE_EDEFAULT = ObjectStateType.READYTORUN;

	/**
	 * The cached value of the '{@link #getObjectState() <em>Object State</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #getObjectState()
	 */
	protected ObjectStateType objectState = OBJECT_STATE_EDEFAULT;

	/**
	 * This is true if the Object State attribute has been set. <!-- begin-user-doc --> <!-- end-user-doc -->
	 */
	protected boolean objectStateESet;

	/**
	 * The default value of the '{@link #getUpdateTime() <em>Update Time</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getUpdateTime()
	 */
	protected static final XMLGregorianCalendar UPDATE_TIME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getUpdateTime() <em>Update Time</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getUpdateTime()
	 */
	protected XMLGregorianCalendar updateTime = UPDATE_TIME_EDEFAULT;

	/**
	 * The default value of the '{@link #getUpdateUser() <em>Update User</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getUpdateUser()
	 */
	protected static final String UPDATE_USER_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getUpdateUser() <em>Update User</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getUpdateUser()
	 */
	protected String updateUser = UPDATE_USER_EDEFAULT;

	/**
	 * The default value of the '{@link #getVersion() <em>Version</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getVersion()
	 */
	protected static final int VERSION_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getVersion() <em>Version</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getVersion()
	 */
	protected int version = VERSION_EDEFAULT;

	/**
	 * This is true if the Version attribute has been set. <!-- begin-user-doc --> <!-- end-user-doc -->
	 */
	protected boolean versionESet;

	protected AbstractEntityImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Reflective access through eGet, eSet and the others resolves feature IDs against this
		// package literal. Subclasses add their own features after the ten declared here.
		return ExportimportPackage.Literals.ABSTRACT_ENTITY;
	}

	@SuppressWarnings("unchecked")
	public EList<EAnnotation> getEAnnotations() {
		// The list is created lazily on first access, so a fresh entity holds no list. eIsSet
		// checks the field directly to avoid creating one just to test whether it is empty.
		if (eAnnotations == null) {
			// The feature ID binds the list to this entity's EAnnotations feature, so additions
			// and removals notify listeners and maintain containment.
			eAnnotations = new EObjectContainmentEList<EAnnotation>(EAnnotation.class, this, ExportimportPackage.ABSTRACT_ENTITY__EANNOTATIONS);
		}
		return eAnnotations;
	}

	public XMLGregorianCalendar getCreateTime() {
		return createTime;
	}

	public void setCreateTime(XMLGregorianCalendar newCreateTime) {
		XMLGregorianCalendar oldCreateTime = createTime;
		createTime = newCreateTime;
		// No notification object is built when there are no listeners or delivery is turned off.
		// The field is still updated either way.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ExportimportPackage.ABSTRACT_ENTITY__CREATE_TIME, oldCreateTime, createTime));
	}

	public String getCreateUser() {
		return createUser;
	}

	public void setCreateUser(String newCreateUser) {
		String oldCreateUser = createUser;
		createUser = newCreateUser;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ExportimportPackage.ABSTRACT_ENTITY__CREATE_USER, oldCreateUser, createUser));
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String newDescription) {
		String oldDescription = description;
		description = newDescription;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ExportimportPackage.ABSTRACT_ENTITY__DESCRIPTION, oldDescription, description));
	}

	public String getId() {
		return id;
	}

	public void setId(String newId) {
		String oldId = id;
		id = newId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ExportimportPackage.ABSTRACT_ENTITY__ID, oldId, id));
	}

	public String getName() {
		return name;
	}

	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ExportimportPackage.ABSTRACT_ENTITY__NAME, oldName, name));
	}

	public ObjectStateType getObjectState() {
		return objectState;
	}

	public void setObjectState(ObjectStateType newObjectState) {
		ObjectStateType oldObjectState = objectState;
		// A null argument is stored as READYTORUN rather than null, so the field is never null.
		// The set flag is still raised, so setObjectState(null) leaves isSetObjectState() true
		// even though the value equals the default.
		objectState = newObjectState == null ? OBJECT_STATE_EDEFAULT : newObjectState;
		// The previous flag is captured before it is overwritten. The notification's last
		// argument, !oldObjectStateESet, tells listeners whether this call turned an unset feature
		// into a set one.
		boolean oldObjectStateESet = objectStateESet;
		objectStateESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ExportimportPackage.ABSTRACT_ENTITY__OBJECT_STATE, oldObjectState, objectState, !oldObjectStateESet));
	}

	public void unsetObjectState() {
		ObjectStateType oldObjectState = objectState;
		boolean oldObjectStateESet = objectStateESet;
		// The value returns to the default and the flag drops. The UNSET notification reports the
		// old flag so listeners can tell whether anything was actually set before.
		objectState = OBJECT_STATE_EDEFAULT;
		objectStateESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, ExportimportPackage.ABSTRACT_ENTITY__OBJECT_STATE, oldObjectState, OBJECT_STATE_EDEFAULT, oldObjectStateESet));
	}

	public boolean isSetObjectState() {
		return objectStateESet;
	}

	public XMLGregorianCalendar getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(XMLGregorianCalendar newUpdateTime) {
		XMLGregorianCalendar oldUpdateTime = updateTime;
		updateTime = newUpdateTime;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ExportimportPackage.ABSTRACT_ENTITY__UPDATE_TIME, oldUpdateTime, updateTime));
	}

	public String getUpdateUser() {
		return updateUser;
	}

	public void setUpdateUser(String newUpdateUser) {
		String oldUpdateUser = updateUser;
		updateUser = newUpdateUser;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ExportimportPackage.ABSTRACT_ENTITY__UPDATE_USER, oldUpdateUser, updateUser));
	}

	public int getVersion() {
		return version;
	}

	public void setVersion(int newVersion) {
		int oldVersion = version;
		version = newVersion;
		// This works like Object State. The flag is what lets a stored 0 be told apart from a
		// version that was never given, for example when the entity is serialised or compared.
		boolean oldVersionESet = versionESet;
		versionESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ExportimportPackage.ABSTRACT_ENTITY__VERSION, oldVersion, version, !oldVersionESet));
	}

	public void unsetVersion() {
		int oldVersion = version;
		boolean oldVersionESet = versionESet;
		// The value resets to 0 and the flag is cleared. After this, isSetVersion() is false and
		// toString prints <unset>.
		version = VERSION_EDEFAULT;
		versionESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, ExportimportPackage.ABSTRACT_ENTITY__VERSION, oldVersion, VERSION_EDEFAULT, oldVersionESet));
	}

	public boolean isSetVersion() {
		return versionESet;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case ExportimportPackage.ABSTRACT_ENTITY__EANNOTATIONS:
			// An annotation that is re-parented or removed elsewhere arrives here, so it can be
			// dropped from this list without raising a second inverse notification.
			return ((InternalEList<?>) getEAnnotations()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case ExportimportPackage.ABSTRACT_ENTITY__EANNOTATIONS:
			return getEAnnotations();
		case ExportimportPackage.ABSTRACT_ENTITY__CREATE_TIME:
			return getCreateTime();
		case ExportimportPackage.ABSTRACT_ENTITY__CREATE_USER:
			return getCreateUser();
		case ExportimportPackage.ABSTRACT_ENTITY__DESCRIPTION:
			return getDescription();
		case ExportimportPackage.ABSTRACT_ENTITY__ID:
			return getId();
		case ExportimportPackage.ABSTRACT_ENTITY__NAME:
			return getName();
		case ExportimportPackage.ABSTRACT_ENTITY__OBJECT_STATE:
			return getObjectState();
		case ExportimportPackage.ABSTRACT_ENTITY__UPDATE_TIME:
			return getUpdateTime();
		case ExportimportPackage.ABSTRACT_ENTITY__UPDATE_USER:
			return getUpdateUser();
		case ExportimportPackage.ABSTRACT_ENTITY__VERSION:
			return getVersion();
		}
		// Feature IDs not listed above fall through to the superclass, which throws for an ID it
		// does not recognise.
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case ExportimportPackage.ABSTRACT_ENTITY__EANNOTATIONS:
			// Clearing the list first makes this a full replacement rather than an append. The
			// containment list detaches the removed annotations from this entity. Adding an
			// annotation that belongs to another container moves it here.
			getEAnnotations().clear();
			getEAnnotations().addAll((Collection<? extends EAnnotation>) newValue);
			return;
		case ExportimportPackage.ABSTRACT_ENTITY__CREATE_TIME:
			setCreateTime((XMLGregorianCalendar) newValue);
			return;
		case ExportimportPackage.ABSTRACT_ENTITY__CREATE_USER:
			setCreateUser((String) newValue);
			return;
		case ExportimportPackage.ABSTRACT_ENTITY__DESCRIPTION:
			setDescription((String) newValue);
			return;
		case ExportimportPackage.ABSTRACT_ENTITY__ID:
			setId((String) newValue);
			return;
		case ExportimportPackage.ABSTRACT_ENTITY__NAME:
			setName((String) newValue);
			return;
		case ExportimportPackage.ABSTRACT_ENTITY__OBJECT_STATE:
			setObjectState((ObjectStateType) newValue);
			return;
		case ExportimportPackage.ABSTRACT_ENTITY__UPDATE_TIME:
			setUpdateTime((XMLGregorianCalendar) newValue);
			return;
		case ExportimportPackage.ABSTRACT_ENTITY__UPDATE_USER:
			setUpdateUser((String) newValue);
			return;
		case ExportimportPackage.ABSTRACT_ENTITY__VERSION:
			// The unboxing cast throws NullPointerException when newValue is null, and
			// ClassCastException when it is any other Number type. Version cannot be cleared this
			// way; eUnset must be used instead.
			setVersion((Integer) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case ExportimportPackage.ABSTRACT_ENTITY__EANNOTATIONS:
			getEAnnotations().clear();
			return;
		case ExportimportPackage.ABSTRACT_ENTITY__CREATE_TIME:
			// The plain attributes have no set flag, so unsetting is simply a set back to the
			// default. That set still sends a SET notification, not an UNSET one.
			setCreateTime(CREATE_TIME_EDEFAULT);
			return;
		case ExportimportPackage.ABSTRACT_ENTITY__CREATE_USER:
			setCreateUser(CREATE_USER_EDEFAULT);
			return;
		case ExportimportPackage.ABSTRACT_ENTITY__DESCRIPTION:
			setDescription(DESCRIPTION_EDEFAULT);
			return;
		case ExportimportPackage.ABSTRACT_ENTITY__ID:
			setId(ID_EDEFAULT);
			return;
		case ExportimportPackage.ABSTRACT_ENTITY__NAME:
			setName(NAME_EDEFAULT);
			return;
		case ExportimportPackage.ABSTRACT_ENTITY__OBJECT_STATE:
			unsetObjectState();
			return;
		case ExportimportPackage.ABSTRACT_ENTITY__UPDATE_TIME:
			setUpdateTime(UPDATE_TIME_EDEFAULT);
			return;
		case ExportimportPackage.ABSTRACT_ENTITY__UPDATE_USER:
			setUpdateUser(UPDATE_USER_EDEFAULT);
			return;
		case ExportimportPackage.ABSTRACT_ENTITY__VERSION:
			unsetVersion();
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case ExportimportPackage.ABSTRACT_ENTITY__EANNOTATIONS:
			return eAnnotations != null && !eAnnotations.isEmpty();
		case ExportimportPackage.ABSTRACT_ENTITY__CREATE_TIME:
			// Every EDEFAULT here is null, so only the first branch runs: a plain attribute counts
			// as set exactly when it is non-null. Setting it to null explicitly makes it read as
			// unset, because no separate flag exists for these attributes.
			return CREATE_TIME_EDEFAULT == null ? createTime != null : !CREATE_TIME_EDEFAULT.equals(createTime);
		case ExportimportPackage.ABSTRACT_ENTITY__CREATE_USER:
			return CREATE_USER_EDEFAULT == null ? createUser != null : !CREATE_USER_EDEFAULT.equals(createUser);
		case ExportimportPackage.ABSTRACT_ENTITY__DESCRIPTION:
			return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
		case ExportimportPackage.ABSTRACT_ENTITY__ID:
			return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
		case ExportimportPackage.ABSTRACT_ENTITY__NAME:
			return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
		case ExportimportPackage.ABSTRACT_ENTITY__OBJECT_STATE:
			// Object State and Version use an explicit flag, not a comparison with the default, so
			// a value that equals the default (READYTORUN, or 0) still counts as set once a setter
			// has run. Only unsetObjectState or unsetVersion clears the flag.
			return isSetObjectState();
		case ExportimportPackage.ABSTRACT_ENTITY__UPDATE_TIME:
			return UPDATE_TIME_EDEFAULT == null ? updateTime != null : !UPDATE_TIME_EDEFAULT.equals(updateTime);
		case ExportimportPackage.ABSTRACT_ENTITY__UPDATE_USER:
			return UPDATE_USER_EDEFAULT == null ? updateUser != null : !UPDATE_USER_EDEFAULT.equals(updateUser);
		case ExportimportPackage.ABSTRACT_ENTITY__VERSION:
			return isSetVersion();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy has not been resolved, so its attribute fields hold nothing meaningful. Only the
		// base description, which includes the proxy URI, is printed.
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (createTime: ");
		result.append(createTime);
		result.append(", createUser: ");
		result.append(createUser);
		result.append(", description: ");
		result.append(description);
		result.append(", id: ");
		result.append(id);
		result.append(", name: ");
		result.append(name);
		result.append(", objectState: ");
		// Flagged attributes print <unset> when the flag is false, even though the field then
		// holds the default value.
		if (objectStateESet)
			result.append(objectState);
		else
			result.append("<unset>");
		result.append(", updateTime: ");
		result.append(updateTime);
		result.append(", updateUser: ");
		result.append(updateUser);
		result.append(", version: ");
		if (versionESet)
			result.append(version);
		else
			result.append("<unset>");
		result.append(')');
		return result.toString();
	}

} //AbstractEntityImpl
