/*
 * Model object for a service in the MDS model, built on the Eclipse Modeling Framework (EMF): it
 * keeps two short and one int attribute, a boolean flag and two strings, plus an owning
 * MdsInstance, two table-set reference lists and one MdsContainer reference, all linked in both
 * directions. Each typed setter stores its value and sends a SET notification only when listeners
 * are attached. The reflective eGet/eSet/eUnset/eIsSet methods map MdsPackage feature IDs to those
 * accessors and pass unknown IDs to the base class's dynamic handlers. For links in both
 * directions, the setter updates the other end, and that end calls back eInverseAdd/eInverseRemove
 * to change only this side. All resulting events go into one NotificationChain that is dispatched
 * once, after both sides have changed.
 */
package com.ibm.nex.model.mds.impl;

import com.ibm.nex.model.mds.MdsContainer;
import com.ibm.nex.model.mds.MdsInstance;
import com.ibm.nex.model.mds.MdsPackage;
import com.ibm.nex.model.mds.MdsSoaService;
import com.ibm.nex.model.mds.MdsTableSet;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENamedElementImpl;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectWithInverseResolvingEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Soa Service</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.nex.model.mds.impl.MdsSoaServiceImpl#getMdsInstance <em>Mds Instance</em>}</li>
 *   <li>{@link com.ibm.nex.model.mds.impl.MdsSoaServiceImpl#getReferenceTableSets <em>Reference Table Sets</em>}</li>
 *   <li>{@link com.ibm.nex.model.mds.impl.MdsSoaServiceImpl#getUpdateTableSets <em>Update Table Sets</em>}</li>
 *   <li>{@link com.ibm.nex.model.mds.impl.MdsSoaServiceImpl#getSvcUdi <em>Svc Udi</em>}</li>
 *   <li>{@link com.ibm.nex.model.mds.impl.MdsSoaServiceImpl#getLcdUdi <em>Lcd Udi</em>}</li>
 *   <li>{@link com.ibm.nex.model.mds.impl.MdsSoaServiceImpl#isPopulateCtn <em>Populate Ctn</em>}</li>
 *   <li>{@link com.ibm.nex.model.mds.impl.MdsSoaServiceImpl#getServiceContainer <em>Service Container</em>}</li>
 *   <li>{@link com.ibm.nex.model.mds.impl.MdsSoaServiceImpl#getLdmPath <em>Ldm Path</em>}</li>
 *   <li>{@link com.ibm.nex.model.mds.impl.MdsSoaServiceImpl#getLdmTstmp <em>Ldm Tstmp</em>}</li>
 *   <li>{@link com.ibm.nex.model.mds.impl.MdsSoaServiceImpl#getUdi <em>Udi</em>}</li>
 * </ul>
 * <p>
 * Feature IDs: 0 eAnnotations, 1 name, 2 mdsInstance, 3 referenceTableSets,
 * 4 updateTableSets, 5 svcUdi, 6 lcdUdi, 7 populateCtn, 8 serviceContainer,
 * 9 ldmPath, 10 ldmTstmp, 11 udi.
 * </p>
 */
public class MdsSoaServiceImpl extends ENamedElementImpl implements
		MdsSoaService {
	/**
	 * The cached value of the '{@link #getReferenceTableSets() <em>Reference Table Sets</em>}' reference list.
	 * @see #getReferenceTableSets()
	 */
	protected EList<MdsTableSet> referenceTableSets;

	/**
	 * The cached value of the '{@link #getUpdateTableSets() <em>Update Table Sets</em>}' reference list.
	 * @see #getUpdateTableSets()
	 */
	protected EList<MdsTableSet> updateTableSets;

	/**
	 * The default value of the '{@link #getSvcUdi() <em>Svc Udi</em>}' attribute.
	 * @see #getSvcUdi()
	 */
	protected static final short SVC_UDI_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getSvcUdi() <em>Svc Udi</em>}' attribute.
	 * @see #getSvcUdi()
	 */
	protected short svcUdi = SVC_UDI_EDEFAULT;

	/**
	 * The default value of the '{@link #getLcdUdi() <em>Lcd Udi</em>}' attribute.
	 * @see #getLcdUdi()
	 */
	protected static final short LCD_UDI_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getLcdUdi() <em>Lcd Udi</em>}' attribute.
	 * @see #getLcdUdi()
	 */
	protected short lcdUdi = LCD_UDI_EDEFAULT;

	/**
	 * The default value of the '{@link #isPopulateCtn() <em>Populate Ctn</em>}' attribute.
	 * @see #isPopulateCtn()
	 */
	protected static final boolean POPULATE_CTN_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isPopulateCtn() <em>Populate Ctn</em>}' attribute.
	 * @see #isPopulateCtn()
	 */
	protected boolean populateCtn = POPULATE_CTN_EDEFAULT;

	/**
	 * The cached value of the '{@link #getServiceContainer() <em>Service Container</em>}' reference.
	 * @see #getServiceContainer()
	 */
	protected MdsContainer serviceContainer;

	/**
	 * The default value of the '{@link #getLdmPath() <em>Ldm Path</em>}' attribute.
	 * @see #getLdmPath()
	 */
	protected static final String LDM_PATH_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getLdmPath() <em>Ldm Path</em>}' attribute.
	 * @see #getLdmPath()
	 */
	protected String ldmPath = LDM_PATH_EDEFAULT;

	/**
	 * The default value of the '{@link #getLdmTstmp() <em>Ldm Tstmp</em>}' attribute.
	 * @see #getLdmTstmp()
	 */
	protected static final String LDM_TSTMP_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getLdmTstmp() <em>Ldm Tstmp</em>}' attribute.
	 * @see #getLdmTstmp()
	 */
	protected String ldmTstmp = LDM_TSTMP_EDEFAULT;

	/**
	 * The default value of the '{@link #getUdi() <em>Udi</em>}' attribute.
	 * @see #getUdi()
	 */
	protected static final int UDI_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getUdi() <em>Udi</em>}' attribute.
	 * @see #getUdi()
	 */
	protected int udi = UDI_EDEFAULT;

	protected MdsSoaServiceImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Returns the EClass that identifies this type; the base class and reflective callers use
		// it to look up this object's features and their IDs.
		return MdsPackage.Literals.MDS_SOA_SERVICE;
	}

	/**
	 * Has no field of its own: the value comes from the container. It is returned only when this
	 * object is held through the MDS_INSTANCE feature, so an object contained by some other
	 * feature still yields null here.
	 */
	public MdsInstance getMdsInstance() {
		if (eContainerFeatureID() != MdsPackage.MDS_SOA_SERVICE__MDS_INSTANCE)
			return null;
		return (MdsInstance) eContainer();
	}

	/**
	 * Changes only this side (the container pointer and the feature ID it is held under) and
	 * appends its events to msgs. It never touches the instance's service list, so a caller must
	 * update the other end itself, as setMdsInstance and eInverseAdd do.
	 */
	public NotificationChain basicSetMdsInstance(MdsInstance newMdsInstance,
			NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject) newMdsInstance,
				MdsPackage.MDS_SOA_SERVICE__MDS_INSTANCE, msgs);
		return msgs;
	}

	public void setMdsInstance(MdsInstance newMdsInstance) {
		// Takes the full path when the new instance differs from the current container, or when it
		// is the same object but this is held under another feature. Setting the same instance
		// again only sends a SET event whose old and new values are equal.
		if (newMdsInstance != eInternalContainer()
				|| (eContainerFeatureID() != MdsPackage.MDS_SOA_SERVICE__MDS_INSTANCE && newMdsInstance != null)) {
			// Prevents a cycle: if this object already contains newMdsInstance at any depth,
			// making that instance its container would loop the containment tree.
			if (EcoreUtil.isAncestor(this, newMdsInstance))
				throw new IllegalArgumentException(
						"Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			// The order matters: first detach from the old container so that it drops this from
			// its own list, then let the new instance record this on its side, and only then point
			// this object at it. All events collect in msgs along the way.
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newMdsInstance != null)
				msgs = ((InternalEObject) newMdsInstance).eInverseAdd(this,
						MdsPackage.MDS_INSTANCE__SOA_SERVICES,
						MdsInstance.class, msgs);
			msgs = basicSetMdsInstance(newMdsInstance, msgs);
			// Dispatches once, after both ends are consistent, so listeners never see this object
			// half moved between containers.
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					MdsPackage.MDS_SOA_SERVICE__MDS_INSTANCE, newMdsInstance,
					newMdsInstance));
	}

	/**
	 * Created on first access. Being a ManyInverse list, each add or remove here also updates the
	 * table set's referenceServices list (the opposite ID passed in), and stored proxies resolve
	 * when read. Because calling this creates the list, eIsSet checks the field instead.
	 */
	public EList<MdsTableSet> getReferenceTableSets() {
		if (referenceTableSets == null) {
			referenceTableSets = new EObjectWithInverseResolvingEList.ManyInverse<MdsTableSet>(
					MdsTableSet.class, this,
					MdsPackage.MDS_SOA_SERVICE__REFERENCE_TABLE_SETS,
					MdsPackage.MDS_TABLE_SET__REFERENCE_SERVICES);
		}
		return referenceTableSets;
	}

	/**
	 * Works like getReferenceTableSets but is tied to the table set's updateServices list. The two
	 * lists are independent, so one table set may appear in both.
	 */
	public EList<MdsTableSet> getUpdateTableSets() {
		if (updateTableSets == null) {
			updateTableSets = new EObjectWithInverseResolvingEList.ManyInverse<MdsTableSet>(
					MdsTableSet.class,
					this,
					MdsPackage.MDS_SOA_SERVICE__UPDATE_TABLE_SETS,
					MdsPackage.MDS_TABLE_SET__UPDATE_SERVICES);
		}
		return updateTableSets;
	}

	public short getSvcUdi() {
		return svcUdi;
	}

	/**
	 * Captures the old value before assigning so the event can carry both. Example: svcUdi is 3
	 * and setSvcUdi(7) is called, giving an event with old 3 and new 7. There is no equality
	 * check, so setting 7 again still notifies, and no event object is built when nothing listens.
	 */
	public void setSvcUdi(short newSvcUdi) {
		short oldSvcUdi = svcUdi;
		svcUdi = newSvcUdi;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					MdsPackage.MDS_SOA_SERVICE__SVC_UDI, oldSvcUdi, svcUdi));
	}

	public short getLcdUdi() {
		return lcdUdi;
	}

	public void setLcdUdi(short newLcdUdi) {
		short oldLcdUdi = lcdUdi;
		lcdUdi = newLcdUdi;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					MdsPackage.MDS_SOA_SERVICE__LCD_UDI, oldLcdUdi, lcdUdi));
	}

	/**
	 * Same store-and-notify pattern as setSvcUdi; populateCtn starts false.
	 */
	public boolean isPopulateCtn() {
		return populateCtn;
	}

	public void setPopulateCtn(boolean newPopulateCtn) {
		boolean oldPopulateCtn = populateCtn;
		populateCtn = newPopulateCtn;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					MdsPackage.MDS_SOA_SERVICE__POPULATE_CTN, oldPopulateCtn,
					populateCtn));
	}

	/**
	 * Resolves a proxy lazily. If the stored reference is an unloaded proxy, eResolveProxy tries
	 * to load the real object. When a different object comes back, the field is replaced and a
	 * RESOLVE event is sent. When resolution fails the proxy stays in the field and is returned.
	 */
	public MdsContainer getServiceContainer() {
		if (serviceContainer != null && serviceContainer.eIsProxy()) {
			InternalEObject oldServiceContainer = (InternalEObject) serviceContainer;
			serviceContainer = (MdsContainer) eResolveProxy(oldServiceContainer);
			if (serviceContainer != oldServiceContainer) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE,
							MdsPackage.MDS_SOA_SERVICE__SERVICE_CONTAINER,
							oldServiceContainer, serviceContainer));
			}
		}
		return serviceContainer;
	}

	/**
	 * Returns the raw field, which may still be an unresolved proxy; eGet uses it when the caller
	 * asks for no resolution.
	 */
	public MdsContainer basicGetServiceContainer() {
		return serviceContainer;
	}

	/**
	 * Changes only this side. The SET event either starts the chain when msgs is null or is
	 * appended to it, so the caller can dispatch everything together.
	 */
	public NotificationChain basicSetServiceContainer(
			MdsContainer newServiceContainer, NotificationChain msgs) {
		MdsContainer oldServiceContainer = serviceContainer;
		serviceContainer = newServiceContainer;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this,
					Notification.SET,
					MdsPackage.MDS_SOA_SERVICE__SERVICE_CONTAINER,
					oldServiceContainer, newServiceContainer);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	public void setServiceContainer(MdsContainer newServiceContainer) {
		// Compares references, not equals. On change, the old container is told to drop this and
		// the new one to add it before the field is set, so both containers and this object agree
		// when the chain is dispatched. Passing null only detaches.
		if (newServiceContainer != serviceContainer) {
			NotificationChain msgs = null;
			if (serviceContainer != null)
				msgs = ((InternalEObject) serviceContainer).eInverseRemove(
						this, 4,
						MdsContainer.class, msgs);
			if (newServiceContainer != null)
				msgs = ((InternalEObject) newServiceContainer).eInverseAdd(
						this, 4,
						MdsContainer.class, msgs);
			msgs = basicSetServiceContainer(newServiceContainer, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					MdsPackage.MDS_SOA_SERVICE__SERVICE_CONTAINER,
					newServiceContainer, newServiceContainer));
	}

	public String getLdmPath() {
		return ldmPath;
	}

	/**
	 * Accepts null, which equals the default, so eIsSet then reports the feature as unset.
	 */
	public void setLdmPath(String newLdmPath) {
		String oldLdmPath = ldmPath;
		ldmPath = newLdmPath;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					MdsPackage.MDS_SOA_SERVICE__LDM_PATH, oldLdmPath, ldmPath));
	}

	public String getLdmTstmp() {
		return ldmTstmp;
	}

	public void setLdmTstmp(String newLdmTstmp) {
		String oldLdmTstmp = ldmTstmp;
		ldmTstmp = newLdmTstmp;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					MdsPackage.MDS_SOA_SERVICE__LDM_TSTMP, oldLdmTstmp,
					ldmTstmp));
	}

	public int getUdi() {
		return udi;
	}

	public void setUdi(int newUdi) {
		int oldUdi = udi;
		udi = newUdi;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					MdsPackage.MDS_SOA_SERVICE__UDI, oldUdi, udi));
	}

	/**
	 * Called by the other end after it has linked this object, so each case updates only this side
	 * with basicAdd or a basicSet. The cast through InternalEList<?> exposes basicAdd, which adds
	 * without calling back.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd,
			int featureID, NotificationChain msgs) {
		switch (featureID) {
		case MdsPackage.MDS_SOA_SERVICE__EANNOTATIONS:
			return ((InternalEList<InternalEObject>) (InternalEList<?>) getEAnnotations())
					.basicAdd(otherEnd, msgs);
		case MdsPackage.MDS_SOA_SERVICE__MDS_INSTANCE:
			// This object can have only one container, so it first leaves the current one before
			// the new instance is recorded.
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			return basicSetMdsInstance((MdsInstance) otherEnd, msgs);
		case MdsPackage.MDS_SOA_SERVICE__REFERENCE_TABLE_SETS:
			return ((InternalEList<InternalEObject>) (InternalEList<?>) getReferenceTableSets())
					.basicAdd(otherEnd, msgs);
		case MdsPackage.MDS_SOA_SERVICE__UPDATE_TABLE_SETS:
			return ((InternalEList<InternalEObject>) (InternalEList<?>) getUpdateTableSets())
					.basicAdd(otherEnd, msgs);
		case MdsPackage.MDS_SOA_SERVICE__SERVICE_CONTAINER:
			// Tells the previous container to drop this before taking the new one, so no old
			// container keeps a stale link.
			if (serviceContainer != null)
				msgs = ((InternalEObject) serviceContainer).eInverseRemove(
						this, 4,
						MdsContainer.class, msgs);
			return basicSetServiceContainer((MdsContainer) otherEnd, msgs);
		}
		return eDynamicInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd,
			int featureID, NotificationChain msgs) {
		// Called by the other end when it unlinks this object. Single-valued features are cleared
		// to null whatever otherEnd is; list features remove just otherEnd, without calling back.
		switch (featureID) {
		case MdsPackage.MDS_SOA_SERVICE__EANNOTATIONS:
			return ((InternalEList<?>) getEAnnotations()).basicRemove(
					otherEnd, msgs);
		case MdsPackage.MDS_SOA_SERVICE__MDS_INSTANCE:
			return basicSetMdsInstance(null, msgs);
		case MdsPackage.MDS_SOA_SERVICE__REFERENCE_TABLE_SETS:
			return ((InternalEList<?>) getReferenceTableSets()).basicRemove(
					otherEnd, msgs);
		case MdsPackage.MDS_SOA_SERVICE__UPDATE_TABLE_SETS:
			return ((InternalEList<?>) getUpdateTableSets()).basicRemove(
					otherEnd, msgs);
		case MdsPackage.MDS_SOA_SERVICE__SERVICE_CONTAINER:
			return basicSetServiceContainer(null, msgs);
		}
		return eDynamicInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(
			NotificationChain msgs) {
		// Used when this object leaves its container: if it is held under MDS_INSTANCE, the
		// instance is asked to drop it from its soaServices list. Any other containment feature
		// goes to the dynamic path.
		switch (eContainerFeatureID()) {
		case MdsPackage.MDS_SOA_SERVICE__MDS_INSTANCE:
			return eInternalContainer().eInverseRemove(this,
					MdsPackage.MDS_INSTANCE__SOA_SERVICES,
					MdsInstance.class, msgs);
		}
		return eDynamicBasicRemoveFromContainer(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// List features return the live list, so edits to the returned list change the model.
		// Primitive values are autoboxed (short to Short, boolean to Boolean), which matches the
		// casts in eSet. The resolve flag matters only for the service container.
		switch (featureID) {
		case MdsPackage.MDS_SOA_SERVICE__EANNOTATIONS:
			return getEAnnotations();
		case MdsPackage.MDS_SOA_SERVICE__NAME:
			return getName();
		case MdsPackage.MDS_SOA_SERVICE__MDS_INSTANCE:
			return getMdsInstance();
		case MdsPackage.MDS_SOA_SERVICE__REFERENCE_TABLE_SETS:
			return getReferenceTableSets();
		case MdsPackage.MDS_SOA_SERVICE__UPDATE_TABLE_SETS:
			return getUpdateTableSets();
		case MdsPackage.MDS_SOA_SERVICE__SVC_UDI:
			return getSvcUdi();
		case MdsPackage.MDS_SOA_SERVICE__LCD_UDI:
			return getLcdUdi();
		case MdsPackage.MDS_SOA_SERVICE__POPULATE_CTN:
			return isPopulateCtn();
		case MdsPackage.MDS_SOA_SERVICE__SERVICE_CONTAINER:
			if (resolve)
				return getServiceContainer();
			return basicGetServiceContainer();
		case MdsPackage.MDS_SOA_SERVICE__LDM_PATH:
			return getLdmPath();
		case MdsPackage.MDS_SOA_SERVICE__LDM_TSTMP:
			return getLdmTstmp();
		case MdsPackage.MDS_SOA_SERVICE__UDI:
			return getUdi();
		}
		return eDynamicGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		// Values must be the boxed type of the feature: an Integer given for svcUdi throws
		// ClassCastException, and null for a primitive feature throws NullPointerException when
		// unboxed.
		switch (featureID) {
		case MdsPackage.MDS_SOA_SERVICE__EANNOTATIONS:
			getEAnnotations().clear();
			getEAnnotations().addAll(
					(Collection<? extends EAnnotation>) newValue);
			return;
		case MdsPackage.MDS_SOA_SERVICE__NAME:
			setName((String) newValue);
			return;
		case MdsPackage.MDS_SOA_SERVICE__MDS_INSTANCE:
			setMdsInstance((MdsInstance) newValue);
			return;
		case MdsPackage.MDS_SOA_SERVICE__REFERENCE_TABLE_SETS:
			// A list is replaced by clear then addAll, and each step runs the inverse updates. A
			// table set kept in the new list is therefore removed from its referenceServices list
			// and then added back, with events for both.
			getReferenceTableSets().clear();
			getReferenceTableSets().addAll(
					(Collection<? extends MdsTableSet>) newValue);
			return;
		case MdsPackage.MDS_SOA_SERVICE__UPDATE_TABLE_SETS:
			getUpdateTableSets().clear();
			getUpdateTableSets().addAll(
					(Collection<? extends MdsTableSet>) newValue);
			return;
		case MdsPackage.MDS_SOA_SERVICE__SVC_UDI:
			setSvcUdi((Short) newValue);
			return;
		case MdsPackage.MDS_SOA_SERVICE__LCD_UDI:
			setLcdUdi((Short) newValue);
			return;
		case MdsPackage.MDS_SOA_SERVICE__POPULATE_CTN:
			setPopulateCtn((Boolean) newValue);
			return;
		case MdsPackage.MDS_SOA_SERVICE__SERVICE_CONTAINER:
			setServiceContainer((MdsContainer) newValue);
			return;
		case MdsPackage.MDS_SOA_SERVICE__LDM_PATH:
			setLdmPath((String) newValue);
			return;
		case MdsPackage.MDS_SOA_SERVICE__LDM_TSTMP:
			setLdmTstmp((String) newValue);
			return;
		case MdsPackage.MDS_SOA_SERVICE__UDI:
			setUdi((Integer) newValue);
			return;
		}
		eDynamicSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		// Resets each feature to its static default. The two links go through their setters with
		// null, so the other ends are updated, and lists are cleared with the same inverse
		// updates.
		switch (featureID) {
		case MdsPackage.MDS_SOA_SERVICE__EANNOTATIONS:
			getEAnnotations().clear();
			return;
		case MdsPackage.MDS_SOA_SERVICE__NAME:
			setName(NAME_EDEFAULT);
			return;
		case MdsPackage.MDS_SOA_SERVICE__MDS_INSTANCE:
			setMdsInstance((MdsInstance) null);
			return;
		case MdsPackage.MDS_SOA_SERVICE__REFERENCE_TABLE_SETS:
			getReferenceTableSets().clear();
			return;
		case MdsPackage.MDS_SOA_SERVICE__UPDATE_TABLE_SETS:
			getUpdateTableSets().clear();
			return;
		case MdsPackage.MDS_SOA_SERVICE__SVC_UDI:
			setSvcUdi(SVC_UDI_EDEFAULT);
			return;
		case MdsPackage.MDS_SOA_SERVICE__LCD_UDI:
			setLcdUdi(LCD_UDI_EDEFAULT);
			return;
		case MdsPackage.MDS_SOA_SERVICE__POPULATE_CTN:
			setPopulateCtn(POPULATE_CTN_EDEFAULT);
			return;
		case MdsPackage.MDS_SOA_SERVICE__SERVICE_CONTAINER:
			setServiceContainer((MdsContainer) null);
			return;
		case MdsPackage.MDS_SOA_SERVICE__LDM_PATH:
			setLdmPath(LDM_PATH_EDEFAULT);
			return;
		case MdsPackage.MDS_SOA_SERVICE__LDM_TSTMP:
			setLdmTstmp(LDM_TSTMP_EDEFAULT);
			return;
		case MdsPackage.MDS_SOA_SERVICE__UDI:
			setUdi(UDI_EDEFAULT);
			return;
		}
		eDynamicUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		// Set means different from the default. Explicitly setting svcUdi to 0 or populateCtn to
		// false therefore reads as unset. Lists are checked through their fields so the check does
		// not create them.
		switch (featureID) {
		case MdsPackage.MDS_SOA_SERVICE__EANNOTATIONS:
			return eAnnotations != null && !eAnnotations.isEmpty();
		case MdsPackage.MDS_SOA_SERVICE__NAME:
			return NAME_EDEFAULT == null ? name != null
					: !NAME_EDEFAULT.equals(name);
		case MdsPackage.MDS_SOA_SERVICE__MDS_INSTANCE:
			// Uses the getter because the value is derived from the container and has no field.
			return getMdsInstance() != null;
		case MdsPackage.MDS_SOA_SERVICE__REFERENCE_TABLE_SETS:
			return referenceTableSets != null && !referenceTableSets.isEmpty();
		case MdsPackage.MDS_SOA_SERVICE__UPDATE_TABLE_SETS:
			return updateTableSets != null && !updateTableSets.isEmpty();
		case MdsPackage.MDS_SOA_SERVICE__SVC_UDI:
			return svcUdi != SVC_UDI_EDEFAULT;
		case MdsPackage.MDS_SOA_SERVICE__LCD_UDI:
			return lcdUdi != LCD_UDI_EDEFAULT;
		case MdsPackage.MDS_SOA_SERVICE__POPULATE_CTN:
			return populateCtn != POPULATE_CTN_EDEFAULT;
		case MdsPackage.MDS_SOA_SERVICE__SERVICE_CONTAINER:
			// Checks the raw field, so an unresolved proxy still counts as set and is not loaded
			// here.
			return serviceContainer != null;
		case MdsPackage.MDS_SOA_SERVICE__LDM_PATH:
			return LDM_PATH_EDEFAULT == null ? ldmPath != null
					: !LDM_PATH_EDEFAULT.equals(ldmPath);
		case MdsPackage.MDS_SOA_SERVICE__LDM_TSTMP:
			return LDM_TSTMP_EDEFAULT == null ? ldmTstmp != null
					: !LDM_TSTMP_EDEFAULT.equals(ldmTstmp);
		case MdsPackage.MDS_SOA_SERVICE__UDI:
			return udi != UDI_EDEFAULT;
		}
		return eDynamicIsSet(featureID);
	}

	@Override
	public String toString() {
		// For a proxy, only the base description is returned and the attribute values are left
		// out.
		if (eIsProxy())
			return super.toString();

		// Appends only the attribute values, not the references or lists. Example output ends with
		// "(svcUdi: 3, lcdUdi: 0, populateCtn: false, ldmPath: null, ldmTstmp: null, udi: 12)".
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (svcUdi: ");
		result.append(svcUdi);
		result.append(", lcdUdi: ");
		result.append(lcdUdi);
		result.append(", populateCtn: ");
		result.append(populateCtn);
		result.append(", ldmPath: ");
		result.append(ldmPath);
		result.append(", ldmTstmp: ");
		result.append(ldmTstmp);
		result.append(", udi: ");
		result.append(udi);
		result.append(')');
		return result.toString();
	}

} //MdsSoaServiceImpl
