/*
 * Implements an EMF model object for a table key: a link to its owning MdsTable, a list of key
 * columns, and three attributes (physical, mdsAid, udi). The owning table is held as this object's
 * container, and the reverse side of that link is the table's MDS_PKD feature, so both ends must
 * be kept in step through setMdsTable and the inverse-add and inverse-remove hooks. Setters store
 * the new value and then send a SET notification carrying the old and new values when listeners
 * need it. The reflective eGet, eSet, eUnset and eIsSet methods map feature IDs to the typed
 * accessors, and any ID they do not handle goes to the dynamic handlers of the base class.
 */
package com.ibm.nex.model.mds.impl;

import com.ibm.nex.model.mds.MdsColumn;
import com.ibm.nex.model.mds.MdsPackage;
import com.ibm.nex.model.mds.MdsTable;
import com.ibm.nex.model.mds.MdsTableKey;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENamedElementImpl;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Mds Table Key</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.ibm.nex.model.mds.impl.MdsTableKeyImpl#getMdsTable
 * <em>Mds Table</em>}</li>
 * <li>{@link com.ibm.nex.model.mds.impl.MdsTableKeyImpl#getPkCols
 * <em>Pk Cols</em>}</li>
 * <li>{@link com.ibm.nex.model.mds.impl.MdsTableKeyImpl#getPhysical
 * <em>Physical</em>}</li>
 * <li>{@link com.ibm.nex.model.mds.impl.MdsTableKeyImpl#getMdsAid
 * <em>Mds Aid</em>}</li>
 * <li>{@link com.ibm.nex.model.mds.impl.MdsTableKeyImpl#getUdi
 * <em>Udi</em>}</li>
 * </ul>
 * </p>
 */
public class MdsTableKeyImpl extends ENamedElementImpl implements MdsTableKey {
	/**
	 * The cached value of the '{@link #getPkCols() <em>Pk Cols</em>}'
	 * reference list. <!-- begin-user-doc --><!-- end-user-doc -->
	 * 
	 * @see #getPkCols()
	 * @ordered
	 */
	protected EList<MdsColumn> pkCols;

	/**
	 * The default value of the '{@link #getPhysical() <em>Physical</em>}'
	 * attribute. <!-- begin-user-doc --><!-- end-user-doc -->
	 * 
	 * @see #getPhysical()
	 * @ordered
	 */
	protected static final Boolean PHYSICAL_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getPhysical() <em>Physical</em>}'
	 * attribute. <!-- begin-user-doc --><!-- end-user-doc -->
	 * 
	 * @see #getPhysical()
	 * @ordered
	 */
	protected Boolean physical = PHYSICAL_EDEFAULT;

	/**
	 * The default value of the '{@link #getMdsAid() <em>Mds Aid</em>}'
	 * attribute. <!-- begin-user-doc --><!-- end-user-doc -->
	 * 
	 * @see #getMdsAid()
	 * @ordered
	 */
	protected static final short MDS_AID_EDEFAULT = 17;

	/**
	 * The cached value of the '{@link #getMdsAid() <em>Mds Aid</em>}'
	 * attribute. <!-- begin-user-doc --><!-- end-user-doc -->
	 * 
	 * @see #getMdsAid()
	 * @ordered
	 */
	protected short mdsAid = MDS_AID_EDEFAULT;

	/**
	 * The default value of the '{@link #getUdi() <em>Udi</em>}' attribute. <!--
	 * begin-user-doc --><!-- end-user-doc -->
	 * 
	 * @see #getUdi()
	 * @ordered
	 */
	protected static final int UDI_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getUdi() <em>Udi</em>}' attribute. <!--
	 * begin-user-doc --><!-- end-user-doc -->
	 * 
	 * @see #getUdi()
	 * @ordered
	 */
	protected int udi = UDI_EDEFAULT;

	protected MdsTableKeyImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Supplies the EClass metadata that the reflective and dynamic feature handling of the
		// base class relies on.
		return MdsPackage.Literals.MDS_TABLE_KEY;
	}

	public MdsTable getMdsTable() {
		// Returns null when this key is held by some other container feature, even though
		// eContainer() is then non-null.
		if (eContainerFeatureID() != MdsPackage.MDS_TABLE_KEY__MDS_TABLE) {
			return null;
		}
		return (MdsTable) eContainer();
	}

	public NotificationChain basicSetMdsTable(MdsTable newMdsTable,
			NotificationChain msgs) {
		// Sets only this side of the link and appends a notification to msgs; the caller must
		// update the table's MDS_PKD side itself.
		msgs = eBasicSetContainer((InternalEObject) newMdsTable,
				MdsPackage.MDS_TABLE_KEY__MDS_TABLE, msgs);
		return msgs;
	}

	public void setMdsTable(MdsTable newMdsTable) {
		// The full update runs when the new table differs from the current container, or when it
		// is the same object but holds this key through another feature; otherwise only a SET
		// notification with equal old and new values is sent.
		if (newMdsTable != eInternalContainer()
				|| (eContainerFeatureID() != MdsPackage.MDS_TABLE_KEY__MDS_TABLE && newMdsTable != null)) {
			// Rejects a table that is already contained, directly or indirectly, inside this key,
			// because that would form a containment cycle.
			if (EcoreUtil.isAncestor(this, newMdsTable))
				throw new IllegalArgumentException(
						"Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			// Detaching from the old container first makes that container drop this key before the
			// new table adds it.
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newMdsTable != null)
				msgs = ((InternalEObject) newMdsTable).eInverseAdd(this,
						MdsPackage.MDS_TABLE__MDS_PKD, MdsTable.class, msgs);
			msgs = basicSetMdsTable(newMdsTable, msgs);
			// Notifications from both ends are collected into one chain and dispatched together
			// once both sides agree.
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					MdsPackage.MDS_TABLE_KEY__MDS_TABLE, newMdsTable,
					newMdsTable));
	}

	public EList<MdsColumn> getPkCols() {
		// The list is created on first access; EObjectResolvingEList resolves proxies when read
		// and has no inverse, so adding columns does not change the columns themselves.
		if (pkCols == null) {
			pkCols = new EObjectResolvingEList<MdsColumn>(MdsColumn.class,
					this, MdsPackage.MDS_TABLE_KEY__PK_COLS);
		}
		return pkCols;
	}

	public Boolean getPhysical() {
		return physical;
	}

	public void setPhysical(Boolean newPhysical) {
		// The old value is captured before assignment so the notification can report both values;
		// no notification object is built unless eNotificationRequired() is true.
		Boolean oldPhysical = physical;
		physical = newPhysical;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					MdsPackage.MDS_TABLE_KEY__PHYSICAL, oldPhysical, physical));
	}

	public short getMdsAid() {
		return mdsAid;
	}

	public void setMdsAid(short newMdsAid) {
		// Same capture, assign and notify order as setPhysical, with the short values boxed by
		// ENotificationImpl.
		short oldMdsAid = mdsAid;
		mdsAid = newMdsAid;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					MdsPackage.MDS_TABLE_KEY__MDS_AID, oldMdsAid, mdsAid));
	}

	public int getUdi() {
		return udi;
	}

	public void setUdi(int newUdi) {
		// Same capture, assign and notify order as setPhysical.
		int oldUdi = udi;
		udi = newUdi;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					MdsPackage.MDS_TABLE_KEY__UDI, oldUdi, udi));
	}

	public NotificationChain eInverseAdd(InternalEObject otherEnd,
			int featureID, NotificationChain msgs) {
		// Called from the other end when the link is made from there, so this side only records
		// the link and does not call back.
		switch (featureID) {
		case MdsPackage.MDS_TABLE_KEY__EANNOTATIONS:
			return ((InternalEList<InternalEObject>) (InternalEList<?>) getEAnnotations())
					.basicAdd(otherEnd, msgs);
		case MdsPackage.MDS_TABLE_KEY__MDS_TABLE:
			// A key has one container, so it must leave any current one before basicSetMdsTable
			// records the new table.
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			return basicSetMdsTable((MdsTable) otherEnd, msgs);
		}
		return eDynamicInverseAdd(otherEnd, featureID, msgs);
	}

	public NotificationChain eInverseRemove(InternalEObject otherEnd,
			int featureID, NotificationChain msgs) {
		// Clears this side only; the table has already dropped the key from its own feature.
		switch (featureID) {
		case MdsPackage.MDS_TABLE_KEY__EANNOTATIONS:
			return ((InternalEList<?>) getEAnnotations()).basicRemove(otherEnd,
					msgs);
		case MdsPackage.MDS_TABLE_KEY__MDS_TABLE:
			return basicSetMdsTable(null, msgs);
		}
		return eDynamicInverseRemove(otherEnd, featureID, msgs);
	}

	public NotificationChain eBasicRemoveFromContainerFeature(
			NotificationChain msgs) {
		// When held as MDS_TABLE, the table is asked to remove this key from its MDS_PKD feature;
		// any other container feature goes to dynamic handling.
		switch (eContainerFeatureID()) {
		case MdsPackage.MDS_TABLE_KEY__MDS_TABLE:
			return eInternalContainer().eInverseRemove(this,
					MdsPackage.MDS_TABLE__MDS_PKD, MdsTable.class, msgs);
		}
		return eDynamicBasicRemoveFromContainer(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// resolve and coreType are used only by eDynamicGet; the primitive attributes are returned
		// boxed.
		switch (featureID) {
		case MdsPackage.MDS_TABLE_KEY__EANNOTATIONS:
			return getEAnnotations();
		case MdsPackage.MDS_TABLE_KEY__NAME:
			return getName();
		case MdsPackage.MDS_TABLE_KEY__MDS_TABLE:
			return getMdsTable();
		case MdsPackage.MDS_TABLE_KEY__PK_COLS:
			return getPkCols();
		case MdsPackage.MDS_TABLE_KEY__PHYSICAL:
			return getPhysical();
		case MdsPackage.MDS_TABLE_KEY__MDS_AID:
			return new Short(getMdsAid());
		case MdsPackage.MDS_TABLE_KEY__UDI:
			return new Integer(getUdi());
		}
		return eDynamicGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		// newValue must match the feature's type; for MDS_AID and UDI a null value fails when it
		// is unboxed.
		switch (featureID) {
		case MdsPackage.MDS_TABLE_KEY__EANNOTATIONS:
			// Multi-valued features are replaced in full, so listeners see a clear followed by an
			// add of the new elements.
			getEAnnotations().clear();
			getEAnnotations().addAll(
					(Collection<? extends EAnnotation>) newValue);
			return;
		case MdsPackage.MDS_TABLE_KEY__NAME:
			setName((String) newValue);
			return;
		case MdsPackage.MDS_TABLE_KEY__MDS_TABLE:
			setMdsTable((MdsTable) newValue);
			return;
		case MdsPackage.MDS_TABLE_KEY__PK_COLS:
			getPkCols().clear();
			getPkCols().addAll((Collection<? extends MdsColumn>) newValue);
			return;
		case MdsPackage.MDS_TABLE_KEY__PHYSICAL:
			setPhysical((Boolean) newValue);
			return;
		case MdsPackage.MDS_TABLE_KEY__MDS_AID:
			setMdsAid((Short) newValue);
			return;
		case MdsPackage.MDS_TABLE_KEY__UDI:
			setUdi((Integer) newValue);
			return;
		}
		eDynamicSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		// Each feature returns to its default; unsetting MDS_TABLE goes through setMdsTable(null)
		// so the table's side is cleared too.
		switch (featureID) {
		case MdsPackage.MDS_TABLE_KEY__EANNOTATIONS:
			getEAnnotations().clear();
			return;
		case MdsPackage.MDS_TABLE_KEY__NAME:
			setName(NAME_EDEFAULT);
			return;
		case MdsPackage.MDS_TABLE_KEY__MDS_TABLE:
			setMdsTable((MdsTable) null);
			return;
		case MdsPackage.MDS_TABLE_KEY__PK_COLS:
			getPkCols().clear();
			return;
		case MdsPackage.MDS_TABLE_KEY__PHYSICAL:
			setPhysical(PHYSICAL_EDEFAULT);
			return;
		case MdsPackage.MDS_TABLE_KEY__MDS_AID:
			setMdsAid(MDS_AID_EDEFAULT);
			return;
		case MdsPackage.MDS_TABLE_KEY__UDI:
			setUdi(UDI_EDEFAULT);
			return;
		}
		eDynamicUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case MdsPackage.MDS_TABLE_KEY__EANNOTATIONS:
			return eAnnotations != null && !eAnnotations.isEmpty();
		case MdsPackage.MDS_TABLE_KEY__NAME:
			return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT
					.equals(name);
		case MdsPackage.MDS_TABLE_KEY__MDS_TABLE:
			return getMdsTable() != null;
		case MdsPackage.MDS_TABLE_KEY__PK_COLS:
			return pkCols != null && !pkCols.isEmpty();
		case MdsPackage.MDS_TABLE_KEY__PHYSICAL:
			// With a null default, any non-null value is set, Boolean.FALSE included.
			return PHYSICAL_EDEFAULT == null ? physical != null
					: !PHYSICAL_EDEFAULT.equals(physical);
		case MdsPackage.MDS_TABLE_KEY__MDS_AID:
			return mdsAid != MDS_AID_EDEFAULT;
		case MdsPackage.MDS_TABLE_KEY__UDI:
			return udi != UDI_EDEFAULT;
		}
		return eDynamicIsSet(featureID);
	}

	@Override
	public String toString() {
		// Proxies show only the base form, with no attribute values.
		if (eIsProxy())
			return super.toString();

		// Example output appends " (physical: true, mdsAid: 17, udi: 0)", and a null physical
		// prints as "null".
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (physical: ");
		result.append(physical);
		result.append(", mdsAid: ");
		result.append(mdsAid);
		result.append(", udi: ");
		result.append(udi);
		result.append(')');
		return result.toString();
	}

} //MdsTableKeyImpl
