package com.ibm.nex.model.mds.impl;

import com.ibm.nex.model.mds.MdsContainer;
import com.ibm.nex.model.mds.MdsFormat;
import com.ibm.nex.model.mds.MdsInstance;
import com.ibm.nex.model.mds.MdsPackage;
import com.ibm.nex.model.mds.MdsSchema;
import com.ibm.nex.model.mds.MdsSoaService;
import com.ibm.nex.model.mds.MdsType;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENamedElementImpl;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Instance</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.nex.model.mds.impl.MdsInstanceImpl#getSchemas <em>Schemas</em>}</li>
 *   <li>{@link com.ibm.nex.model.mds.impl.MdsInstanceImpl#getContainers <em>Containers</em>}</li>
 *   <li>{@link com.ibm.nex.model.mds.impl.MdsInstanceImpl#getSoaServices <em>Soa Services</em>}</li>
 *   <li>{@link com.ibm.nex.model.mds.impl.MdsInstanceImpl#getSoaContainer <em>Soa Container</em>}</li>
 *   <li>{@link com.ibm.nex.model.mds.impl.MdsInstanceImpl#getOwner <em>Owner</em>}</li>
 *   <li>{@link com.ibm.nex.model.mds.impl.MdsInstanceImpl#getLocation <em>Location</em>}</li>
 *   <li>{@link com.ibm.nex.model.mds.impl.MdsInstanceImpl#getMdsType <em>Mds Type</em>}</li>
 *   <li>{@link com.ibm.nex.model.mds.impl.MdsInstanceImpl#getMdsFormat <em>Mds Format</em>}</li>
 *   <li>{@link com.ibm.nex.model.mds.impl.MdsInstanceImpl#getMdsDir <em>Mds Dir</em>}</li>
 *   <li>{@link com.ibm.nex.model.mds.impl.MdsInstanceImpl#getEncrypt <em>Encrypt</em>}</li>
 *   <li>{@link com.ibm.nex.model.mds.impl.MdsInstanceImpl#getEncryptPwd <em>Encrypt Pwd</em>}</li>
 *   <li>{@link com.ibm.nex.model.mds.impl.MdsInstanceImpl#getNextAsdUdi <em>Next Asd Udi</em>}</li>
 *   <li>{@link com.ibm.nex.model.mds.impl.MdsInstanceImpl#getNextLcdUdi <em>Next Lcd Udi</em>}</li>
 * </ul>
 */
public class MdsInstanceImpl extends ENamedElementImpl implements MdsInstance {
	/**
	 * The cached value of the '{@link #getSchemas() <em>Schemas</em>}' containment reference list.
	 * @see #getSchemas()
	 */
	protected EList<MdsSchema> schemas;

	/**
	 * The cached value of the '{@link #getContainers() <em>Containers</em>}' containment reference list.
	 * @see #getContainers()
	 */
	protected EList<MdsContainer> containers;

	/**
	 * The cached value of the '{@link #getSoaServices() <em>Soa Services</em>}' containment reference list.
	 * @see #getSoaServices()
	 */
	protected EList<MdsSoaService> soaServices;

	/**
	 * The cached value of the '{@link #getSoaContainer() <em>Soa Container</em>}' reference.
	 * @see #getSoaContainer()
	 */
	protected MdsContainer soaContainer;

	/**
	 * The default value of the '{@link #getOwner() <em>Owner</em>}' attribute.
	 * @see #getOwner()
	 */
	protected static final String OWNER_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getOwner() <em>Owner</em>}' attribute.
	 * @see #getOwner()
	 */
	protected String owner = OWNER_EDEFAULT;

	/**
	 * The default value of the '{@link #getLocation() <em>Location</em>}' attribute.
	 * @see #getLocation()
	 */
	protected static final String LOCATION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getLocation() <em>Location</em>}' attribute.
	 * @see #getLocation()
	 */
	protected String location = LOCATION_EDEFAULT;

	/**
	 * The default value of the '{@link #getMdsType() <em>Mds Type</em>}' attribute.
	 * @see #getMdsType()
	 */
	protected static final MdsType MDS_TYPE_EDEFAULT = MdsType.UNKNOWN;

	/**
	 * The cached value of the '{@link #getMdsType() <em>Mds Type</em>}' attribute.
	 * @see #getMdsType()
	 */
	protected MdsType mdsType = MDS_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getMdsFormat() <em>Mds Format</em>}' attribute.
	 * @see #getMdsFormat()
	 */
	protected static final MdsFormat MDS_FORMAT_EDEFAULT = MdsFormat.UNKNOWN;

	/**
	 * The cached value of the '{@link #getMdsFormat() <em>Mds Format</em>}' attribute.
	 * @see #getMdsFormat()
	 */
	protected MdsFormat mdsFormat = MDS_FORMAT_EDEFAULT;

	/**
	 * The default value of the '{@link #getMdsDir() <em>Mds Dir</em>}' attribute.
	 * @see #getMdsDir()
	 */
	protected static final String MDS_DIR_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getMdsDir() <em>Mds Dir</em>}' attribute.
	 * @see #getMdsDir()
	 */
	protected String mdsDir = MDS_DIR_EDEFAULT;

	/**
	 * The default value of the '{@link #getEncrypt() <em>Encrypt</em>}' attribute.
	 * @see #getEncrypt()
	 */
	protected static final Boolean ENCRYPT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getEncrypt() <em>Encrypt</em>}' attribute.
	 * @see #getEncrypt()
	 */
	protected Boolean encrypt = ENCRYPT_EDEFAULT;

	/**
	 * The default value of the '{@link #getEncryptPwd() <em>Encrypt Pwd</em>}' attribute.
	 * @see #getEncryptPwd()
	 */
	protected static final String ENCRYPT_PWD_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getEncryptPwd() <em>Encrypt Pwd</em>}' attribute.
	 * @see #getEncryptPwd()
	 */
	protected String encryptPwd = ENCRYPT_PWD_EDEFAULT;

	/**
	 * The default value of the '{@link #getNextAsdUdi() <em>Next Asd Udi</em>}' attribute.
	 * @see #getNextAsdUdi()
	 */
	protected static final short NEXT_ASD_UDI_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getNextAsdUdi() <em>Next Asd Udi</em>}' attribute.
	 * @see #getNextAsdUdi()
	 */
	protected short nextAsdUdi = NEXT_ASD_UDI_EDEFAULT;

	/**
	 * The default value of the '{@link #getNextLcdUdi() <em>Next Lcd Udi</em>}' attribute.
	 * @see #getNextLcdUdi()
	 */
	protected static final short NEXT_LCD_UDI_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getNextLcdUdi() <em>Next Lcd Udi</em>}' attribute.
	 * @see #getNextLcdUdi()
	 */
	protected short nextLcdUdi = NEXT_LCD_UDI_EDEFAULT;

	/**
	 * Protected so instances come from the package factory rather than direct construction.
	 */
	protected MdsInstanceImpl() {
		super();
	}

	/**
	 * Ties this object to the MDS_INSTANCE EClass. Every numeric feature ID below (0 to 14) must
	 * match that class's feature order, with 0 and 1 inherited from the named-element base.
	 */
	@Override
	protected EClass eStaticClass() {
		return MdsPackage.Literals.MDS_INSTANCE;
	}

	public EList<MdsSchema> getSchemas() {
		if (schemas == null) {
			// Created lazily, so an untouched instance carries no list. The list is feature 2
			// here, and 2 is also the child-side feature that holds the back pointer. Adding a
			// schema makes this instance its container and takes it out of any previous one.
			schemas = new EObjectContainmentWithInverseEList<MdsSchema>(MdsSchema.class, this, MdsPackage.MDS_INSTANCE__SCHEMAS, MdsPackage.MDS_SCHEMA__MDS_INSTANCE);
		}
		return schemas;
	}

	public EList<MdsContainer> getContainers() {
		if (containers == null) {
			// Same containment pattern as schemas, under feature 3. The child-side inverse feature
			// is also 2, so a container's opposite of this list sits at index 2 of its own class.
			containers = new EObjectContainmentWithInverseEList<MdsContainer>(MdsContainer.class, this, MdsPackage.MDS_INSTANCE__CONTAINERS, MdsPackage.MDS_CONTAINER__MDS_INSTANCE);
		}
		return containers;
	}

	public EList<MdsSoaService> getSoaServices() {
		if (soaServices == null) {
			// Feature 4, with the same inverse index 2 on the service side.
			soaServices = new EObjectContainmentWithInverseEList<MdsSoaService>(MdsSoaService.class, this, MdsPackage.MDS_INSTANCE__SOA_SERVICES, MdsPackage.MDS_SOA_SERVICE__MDS_INSTANCE);
		}
		return soaServices;
	}

	/**
	 * A non-containment reference that may hold an unresolved proxy. It is resolved on first read
	 * and replaced in the field.
	 */
	public MdsContainer getSoaContainer() {
		if (soaContainer != null && soaContainer.eIsProxy()) {
			final InternalEObject oldSoaContainer = (InternalEObject) soaContainer;
			soaContainer = (MdsContainer) eResolveProxy(oldSoaContainer);
			// A RESOLVE notification goes out only when resolution produced a different object. An
			// unresolvable proxy stays in place and sends nothing.
			if (soaContainer != oldSoaContainer) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, MdsPackage.MDS_INSTANCE__SOA_CONTAINER, oldSoaContainer, soaContainer));
			}
		}
		return soaContainer;
	}

	/**
	 * Returns the raw field, proxy or not. eGet uses it when resolve is false, so callers can
	 * inspect the reference without loading its target.
	 */
	public MdsContainer basicGetSoaContainer() {
		return soaContainer;
	}

	/**
	 * Plain one-way reference. No inverse is updated and the container is not contained by this
	 * instance. SET fires even when the value does not change.
	 */
	public void setSoaContainer(MdsContainer newSoaContainer) {
		final MdsContainer oldSoaContainer = soaContainer;
		soaContainer = newSoaContainer;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MdsPackage.MDS_INSTANCE__SOA_CONTAINER, oldSoaContainer, soaContainer));
	}

	public String getOwner() {
		return owner;
	}

	public void setOwner(String newOwner) {
		final String oldOwner = owner;
		owner = newOwner;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MdsPackage.MDS_INSTANCE__OWNER, oldOwner, owner));
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String newLocation) {
		final String oldLocation = location;
		location = newLocation;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MdsPackage.MDS_INSTANCE__LOCATION, oldLocation, location));
	}

	public MdsType getMdsType() {
		return mdsType;
	}

	/**
	 * A null type is stored as UNKNOWN, never as null. As a result, setting null reads back as
	 * UNKNOWN and eIsSet reports the feature unset.
	 */
	public void setMdsType(MdsType newMdsType) {
		final MdsType oldMdsType = mdsType;
		mdsType = newMdsType == null ? MDS_TYPE_EDEFAULT : newMdsType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MdsPackage.MDS_INSTANCE__MDS_TYPE, oldMdsType, mdsType));
	}

	public MdsFormat getMdsFormat() {
		return mdsFormat;
	}

	/**
	 * Same null-to-UNKNOWN rule as the type.
	 */
	public void setMdsFormat(MdsFormat newMdsFormat) {
		final MdsFormat oldMdsFormat = mdsFormat;
		mdsFormat = newMdsFormat == null ? MDS_FORMAT_EDEFAULT : newMdsFormat;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MdsPackage.MDS_INSTANCE__MDS_FORMAT, oldMdsFormat, mdsFormat));
	}

	public String getMdsDir() {
		return mdsDir;
	}

	public void setMdsDir(String newMdsDir) {
		final String oldMdsDir = mdsDir;
		mdsDir = newMdsDir;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MdsPackage.MDS_INSTANCE__MDS_DIR, oldMdsDir, mdsDir));
	}

	public Boolean getEncrypt() {
		return encrypt;
	}

	/**
	 * A Boolean rather than a boolean, so null is a third state distinct from false, and null is
	 * the default.
	 */
	public void setEncrypt(Boolean newEncrypt) {
		final Boolean oldEncrypt = encrypt;
		encrypt = newEncrypt;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MdsPackage.MDS_INSTANCE__ENCRYPT, oldEncrypt, encrypt));
	}

	public String getEncryptPwd() {
		return encryptPwd;
	}

	/**
	 * Stored as given. toString masks it, but getEncryptPwd and eGet return it as is.
	 */
	public void setEncryptPwd(String newEncryptPwd) {
		final String oldEncryptPwd = encryptPwd;
		encryptPwd = newEncryptPwd;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MdsPackage.MDS_INSTANCE__ENCRYPT_PWD, oldEncryptPwd, encryptPwd));
	}

	public short getNextAsdUdi() {
		return nextAsdUdi;
	}

	/**
	 * Zero is the default. An explicit 0 is therefore indistinguishable from never set, and eIsSet
	 * reports false for it.
	 */
	public void setNextAsdUdi(short newNextAsdUdi) {
		final short oldNextAsdUdi = nextAsdUdi;
		nextAsdUdi = newNextAsdUdi;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MdsPackage.MDS_INSTANCE__NEXT_ASD_UDI, oldNextAsdUdi, nextAsdUdi));
	}

	public short getNextLcdUdi() {
		return nextLcdUdi;
	}

	public void setNextLcdUdi(short newNextLcdUdi) {
		final short oldNextLcdUdi = nextLcdUdi;
		nextLcdUdi = newNextLcdUdi;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MdsPackage.MDS_INSTANCE__NEXT_LCD_UDI, oldNextLcdUdi, nextLcdUdi));
	}

	/**
	 * Called by the EMF framework when a child's container is set from the child side. Only the
	 * containment features (0, 2, 3, 4) have an inverse here. Any other ID falls through to the
	 * dynamic handler.
	 */
	@SuppressWarnings("unchecked")
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case MdsPackage.MDS_INSTANCE__EANNOTATIONS: // eAnnotations
				return ((InternalEList<InternalEObject>) (InternalEList<?>) getEAnnotations()).basicAdd(otherEnd, msgs);
			case MdsPackage.MDS_INSTANCE__SCHEMAS: // schemas
				return ((InternalEList<InternalEObject>) (InternalEList<?>) getSchemas()).basicAdd(otherEnd, msgs);
			case MdsPackage.MDS_INSTANCE__CONTAINERS: // containers
				return ((InternalEList<InternalEObject>) (InternalEList<?>) getContainers()).basicAdd(otherEnd, msgs);
			case MdsPackage.MDS_INSTANCE__SOA_SERVICES: // soaServices
				return ((InternalEList<InternalEObject>) (InternalEList<?>) getSoaServices()).basicAdd(otherEnd, msgs);
		}
		return eDynamicInverseAdd(otherEnd, featureID, msgs);
	}

	/**
	 * Counterpart of eInverseAdd. It removes the child from the matching list without sending the
	 * inverse update back.
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case MdsPackage.MDS_INSTANCE__EANNOTATIONS: // eAnnotations
				return ((InternalEList<?>) getEAnnotations()).basicRemove(otherEnd, msgs);
			case MdsPackage.MDS_INSTANCE__SCHEMAS: // schemas
				return ((InternalEList<?>) getSchemas()).basicRemove(otherEnd, msgs);
			case MdsPackage.MDS_INSTANCE__CONTAINERS: // containers
				return ((InternalEList<?>) getContainers()).basicRemove(otherEnd, msgs);
			case MdsPackage.MDS_INSTANCE__SOA_SERVICES: // soaServices
				return ((InternalEList<?>) getSoaServices()).basicRemove(otherEnd, msgs);
		}
		return eDynamicInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * The feature ID selects the accessor. Resolve matters only for feature 5, and coreType is
	 * passed on only to the dynamic fallback.
	 */
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case MdsPackage.MDS_INSTANCE__EANNOTATIONS: // eAnnotations
				return getEAnnotations();
			case MdsPackage.MDS_INSTANCE__NAME: // name
				return getName();
			case MdsPackage.MDS_INSTANCE__SCHEMAS: // schemas
				return getSchemas();
			case MdsPackage.MDS_INSTANCE__CONTAINERS: // containers
				return getContainers();
			case MdsPackage.MDS_INSTANCE__SOA_SERVICES: // soaServices
				return getSoaServices();
			case MdsPackage.MDS_INSTANCE__SOA_CONTAINER: // soaContainer
				if (resolve) return getSoaContainer();
				return basicGetSoaContainer();
			case MdsPackage.MDS_INSTANCE__OWNER: // owner
				return getOwner();
			case MdsPackage.MDS_INSTANCE__LOCATION: // location
				return getLocation();
			case MdsPackage.MDS_INSTANCE__MDS_TYPE: // mdsType
				return getMdsType();
			case MdsPackage.MDS_INSTANCE__MDS_FORMAT: // mdsFormat
				return getMdsFormat();
			case MdsPackage.MDS_INSTANCE__MDS_DIR: // mdsDir
				return getMdsDir();
			case MdsPackage.MDS_INSTANCE__ENCRYPT: // encrypt
				return getEncrypt();
			case MdsPackage.MDS_INSTANCE__ENCRYPT_PWD: // encryptPwd
				return getEncryptPwd();
			case MdsPackage.MDS_INSTANCE__NEXT_ASD_UDI: // nextAsdUdi
				// The short attributes are boxed, so reflective callers always receive a Short.
				return new Short(getNextAsdUdi());
			case MdsPackage.MDS_INSTANCE__NEXT_LCD_UDI: // nextLcdUdi
				return new Short(getNextLcdUdi());
		}
		return eDynamicGet(featureID, resolve, coreType);
	}

	/**
	 * Reflective setter. The caller must pass the exact type for each feature: a Collection for
	 * lists and a Short for the two counters.
	 */
	@SuppressWarnings("unchecked")
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case MdsPackage.MDS_INSTANCE__EANNOTATIONS: // eAnnotations
				getEAnnotations().clear();
				getEAnnotations().addAll((Collection<? extends EAnnotation>) newValue);
				return;
			case MdsPackage.MDS_INSTANCE__NAME: // name
				setName((String) newValue);
				return;
			case MdsPackage.MDS_INSTANCE__SCHEMAS: // schemas
				// The list is cleared before adding, so the given collection replaces the whole
				// content. Clearing also detaches the previous children from this container.
				getSchemas().clear();
				getSchemas().addAll((Collection<? extends MdsSchema>) newValue);
				return;
			case MdsPackage.MDS_INSTANCE__CONTAINERS: // containers
				getContainers().clear();
				getContainers().addAll((Collection<? extends MdsContainer>) newValue);
				return;
			case MdsPackage.MDS_INSTANCE__SOA_SERVICES: // soaServices
				getSoaServices().clear();
				getSoaServices().addAll((Collection<? extends MdsSoaService>) newValue);
				return;
			case MdsPackage.MDS_INSTANCE__SOA_CONTAINER: // soaContainer
				setSoaContainer((MdsContainer) newValue);
				return;
			case MdsPackage.MDS_INSTANCE__OWNER: // owner
				setOwner((String) newValue);
				return;
			case MdsPackage.MDS_INSTANCE__LOCATION: // location
				setLocation((String) newValue);
				return;
			case MdsPackage.MDS_INSTANCE__MDS_TYPE: // mdsType
				setMdsType((MdsType) newValue);
				return;
			case MdsPackage.MDS_INSTANCE__MDS_FORMAT: // mdsFormat
				setMdsFormat((MdsFormat) newValue);
				return;
			case MdsPackage.MDS_INSTANCE__MDS_DIR: // mdsDir
				setMdsDir((String) newValue);
				return;
			case MdsPackage.MDS_INSTANCE__ENCRYPT: // encrypt
				setEncrypt((Boolean) newValue);
				return;
			case MdsPackage.MDS_INSTANCE__ENCRYPT_PWD: // encryptPwd
				setEncryptPwd((String) newValue);
				return;
			case MdsPackage.MDS_INSTANCE__NEXT_ASD_UDI: // nextAsdUdi
				// A null value throws NullPointerException here. To reset a counter, use eUnset
				// instead of eSet with null.
				setNextAsdUdi(((Short) newValue).shortValue());
				return;
			case MdsPackage.MDS_INSTANCE__NEXT_LCD_UDI: // nextLcdUdi
				setNextLcdUdi(((Short) newValue).shortValue());
				return;
		}
		eDynamicSet(featureID, newValue);
	}

	/**
	 * Restores each feature's default value. For lists this means emptying them, and for the soa
	 * container it means clearing the reference.
	 */
	public void eUnset(int featureID) {
		switch (featureID) {
			case MdsPackage.MDS_INSTANCE__EANNOTATIONS: // eAnnotations
				getEAnnotations().clear();
				return;
			case MdsPackage.MDS_INSTANCE__NAME: // name
				setName(NAME_EDEFAULT);
				return;
			case MdsPackage.MDS_INSTANCE__SCHEMAS: // schemas
				getSchemas().clear();
				return;
			case MdsPackage.MDS_INSTANCE__CONTAINERS: // containers
				getContainers().clear();
				return;
			case MdsPackage.MDS_INSTANCE__SOA_SERVICES: // soaServices
				getSoaServices().clear();
				return;
			case MdsPackage.MDS_INSTANCE__SOA_CONTAINER: // soaContainer
				setSoaContainer((MdsContainer) null);
				return;
			case MdsPackage.MDS_INSTANCE__OWNER: // owner
				setOwner(OWNER_EDEFAULT);
				return;
			case MdsPackage.MDS_INSTANCE__LOCATION: // location
				setLocation(LOCATION_EDEFAULT);
				return;
			case MdsPackage.MDS_INSTANCE__MDS_TYPE: // mdsType
				setMdsType(MDS_TYPE_EDEFAULT);
				return;
			case MdsPackage.MDS_INSTANCE__MDS_FORMAT: // mdsFormat
				setMdsFormat(MDS_FORMAT_EDEFAULT);
				return;
			case MdsPackage.MDS_INSTANCE__MDS_DIR: // mdsDir
				setMdsDir(MDS_DIR_EDEFAULT);
				return;
			case MdsPackage.MDS_INSTANCE__ENCRYPT: // encrypt
				setEncrypt(ENCRYPT_EDEFAULT);
				return;
			case MdsPackage.MDS_INSTANCE__ENCRYPT_PWD: // encryptPwd
				setEncryptPwd(ENCRYPT_PWD_EDEFAULT);
				return;
			case MdsPackage.MDS_INSTANCE__NEXT_ASD_UDI: // nextAsdUdi
				setNextAsdUdi(NEXT_ASD_UDI_EDEFAULT);
				return;
			case MdsPackage.MDS_INSTANCE__NEXT_LCD_UDI: // nextLcdUdi
				setNextLcdUdi(NEXT_LCD_UDI_EDEFAULT);
				return;
		}
		eDynamicUnset(featureID);
	}

	/**
	 * Lists count as set only when created and non-empty, and checking them does not create them.
	 * Scalars count as set when they differ from their defaults.
	 */
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case MdsPackage.MDS_INSTANCE__EANNOTATIONS: // eAnnotations
				return eAnnotations != null && !eAnnotations.isEmpty();
			case MdsPackage.MDS_INSTANCE__NAME: // name
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case MdsPackage.MDS_INSTANCE__SCHEMAS: // schemas
				return schemas != null && !schemas.isEmpty();
			case MdsPackage.MDS_INSTANCE__CONTAINERS: // containers
				return containers != null && !containers.isEmpty();
			case MdsPackage.MDS_INSTANCE__SOA_SERVICES: // soaServices
				return soaServices != null && !soaServices.isEmpty();
			case MdsPackage.MDS_INSTANCE__SOA_CONTAINER: // soaContainer
				// The raw field is checked, so an unresolved proxy still counts as set.
				return soaContainer != null;
			case MdsPackage.MDS_INSTANCE__OWNER: // owner
				return OWNER_EDEFAULT == null ? owner != null : !OWNER_EDEFAULT.equals(owner);
			case MdsPackage.MDS_INSTANCE__LOCATION: // location
				return LOCATION_EDEFAULT == null ? location != null : !LOCATION_EDEFAULT.equals(location);
			case MdsPackage.MDS_INSTANCE__MDS_TYPE: // mdsType
				// Identity comparison is enough because the enum literals are singletons.
				return mdsType != MDS_TYPE_EDEFAULT;
			case MdsPackage.MDS_INSTANCE__MDS_FORMAT: // mdsFormat
				return mdsFormat != MDS_FORMAT_EDEFAULT;
			case MdsPackage.MDS_INSTANCE__MDS_DIR: // mdsDir
				return MDS_DIR_EDEFAULT == null ? mdsDir != null : !MDS_DIR_EDEFAULT.equals(mdsDir);
			case MdsPackage.MDS_INSTANCE__ENCRYPT: // encrypt
				return ENCRYPT_EDEFAULT == null ? encrypt != null : !ENCRYPT_EDEFAULT.equals(encrypt);
			case MdsPackage.MDS_INSTANCE__ENCRYPT_PWD: // encryptPwd
				return ENCRYPT_PWD_EDEFAULT == null ? encryptPwd != null : !ENCRYPT_PWD_EDEFAULT.equals(encryptPwd);
			case MdsPackage.MDS_INSTANCE__NEXT_ASD_UDI: // nextAsdUdi
				return nextAsdUdi != NEXT_ASD_UDI_EDEFAULT;
			case MdsPackage.MDS_INSTANCE__NEXT_LCD_UDI: // nextLcdUdi
				return nextLcdUdi != NEXT_LCD_UDI_EDEFAULT;
		}
		return eDynamicIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the base form, which includes its URI, so reading attributes of an
		// unloaded object is avoided.
		if (eIsProxy()) return super.toString();

		final StringBuffer result = new StringBuffer(super.toString());
		result.append(" (owner: ");
		result.append(owner);
		result.append(", location: ");
		result.append(location);
		result.append(", mdsType: ");
		result.append(mdsType);
		result.append(", mdsFormat: ");
		result.append(mdsFormat);
		result.append(", mdsDir: ");
		result.append(mdsDir);
		result.append(", encrypt: ");
		result.append(encrypt);
		result.append(", encryptPwd: ");
		// the password itself is kept out of the string form
		result.append(encryptPwd == null ? null : "****");
		result.append(", nextAsdUdi: ");
		result.append(nextAsdUdi);
		result.append(", nextLcdUdi: ");
		result.append(nextLcdUdi);
		result.append(')');
		return result.toString();
	}

} //MdsInstanceImpl
