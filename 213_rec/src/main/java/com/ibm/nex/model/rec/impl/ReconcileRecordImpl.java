package com.ibm.nex.model.rec.impl;

import com.ibm.nex.model.rec.RecPackage;
import com.ibm.nex.model.rec.ReconcileRecord;

import java.util.Collection;

import org.eclipse.datatools.modelbase.sql.schema.impl.SQLObjectImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Reconcile Record</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.nex.model.rec.impl.ReconcileRecordImpl#getSource <em>Source</em>}</li>
 *   <li>{@link com.ibm.nex.model.rec.impl.ReconcileRecordImpl#getSourceClassName <em>Source Class Name</em>}</li>
 *   <li>{@link com.ibm.nex.model.rec.impl.ReconcileRecordImpl#getTarget <em>Target</em>}</li>
 *   <li>{@link com.ibm.nex.model.rec.impl.ReconcileRecordImpl#getTargetClassName <em>Target Class Name</em>}</li>
 *   <li>{@link com.ibm.nex.model.rec.impl.ReconcileRecordImpl#getParent <em>Parent</em>}</li>
 *   <li>{@link com.ibm.nex.model.rec.impl.ReconcileRecordImpl#getRecords <em>Records</em>}</li>
 * </ul>
 *
 * @generated
 */
public class ReconcileRecordImpl extends SQLObjectImpl implements ReconcileRecord {
	/**
	 * The default value of the '{@link #getSource() <em>Source</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSource()
	 * @generated
	 * @ordered
	 */
	protected static final String SOURCE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSource() <em>Source</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSource()
	 * @generated
	 * @ordered
	 */
	protected String source = SOURCE_EDEFAULT;

	/**
	 * The default value of the '{@link #getSourceClassName() <em>Source Class Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSourceClassName()
	 * @generated
	 * @ordered
	 */
	protected static final String SOURCE_CLASS_NAME_EDEFAULT = null;
	/**
	 * The cached value of the '{@link #getSourceClassName() <em>Source Class Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSourceClassName()
	 * @generated
	 * @ordered
	 */
	protected String sourceClassName = SOURCE_CLASS_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getTarget() <em>Target</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTarget()
	 * @generated
	 * @ordered
	 */
	protected static final String TARGET_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getTarget() <em>Target</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTarget()
	 * @generated
	 * @ordered
	 */
	protected String target = TARGET_EDEFAULT;

	/**
	 * The default value of the '{@link #getTargetClassName() <em>Target Class Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTargetClassName()
	 * @generated
	 * @ordered
	 */
	protected static final String TARGET_CLASS_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getTargetClassName() <em>Target Class Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTargetClassName()
	 * @generated
	 * @ordered
	 */
	protected String targetClassName = TARGET_CLASS_NAME_EDEFAULT;

	/**
	 * The cached value of the '{@link #getRecords() <em>Records</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRecords()
	 * @generated
	 * @ordered
	 */
	protected EList<ReconcileRecord> records;

	protected ReconcileRecordImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RecPackage.Literals.RECONCILE_RECORD;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String newSource) {
		String oldSource = source;
		source = newSource;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RecPackage.RECONCILE_RECORD__SOURCE, oldSource, source));
	}

	public String getSourceClassName() {
		return sourceClassName;
	}

	public void setSourceClassName(String newSourceClassName) {
		String oldSourceClassName = sourceClassName;
		sourceClassName = newSourceClassName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RecPackage.RECONCILE_RECORD__SOURCE_CLASS_NAME, oldSourceClassName, sourceClassName));
	}

	public String getTarget() {
		return target;
	}

	public void setTarget(String newTarget) {
		String oldTarget = target;
		target = newTarget;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RecPackage.RECONCILE_RECORD__TARGET, oldTarget, target));
	}

	public String getTargetClassName() {
		return targetClassName;
	}

	public void setTargetClassName(String newTargetClassName) {
		String oldTargetClassName = targetClassName;
		targetClassName = newTargetClassName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RecPackage.RECONCILE_RECORD__TARGET_CLASS_NAME, oldTargetClassName, targetClassName));
	}

	public ReconcileRecord getParent() {
		if (eContainerFeatureID() != (RecPackage.RECONCILE_RECORD__PARENT)) return null;
		return (ReconcileRecord)eInternalContainer();
	}

	public NotificationChain basicSetParent(ReconcileRecord newParent, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newParent, RecPackage.RECONCILE_RECORD__PARENT, msgs);
		return msgs;
	}

	public void setParent(ReconcileRecord newParent) {
		if (newParent != eInternalContainer() || (eContainerFeatureID() != (RecPackage.RECONCILE_RECORD__PARENT) && newParent != null)) {
			if (EcoreUtil.isAncestor(this, newParent))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newParent != null)
				msgs = ((InternalEObject)newParent).eInverseAdd(this, RecPackage.RECONCILE_RECORD__RECORDS, ReconcileRecord.class, msgs);
			msgs = basicSetParent(newParent, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RecPackage.RECONCILE_RECORD__PARENT, newParent, newParent));
	}

	public EList<ReconcileRecord> getRecords() {
		if (records == null) {
			records = new EObjectContainmentWithInverseEList<ReconcileRecord>(ReconcileRecord.class, this, RecPackage.RECONCILE_RECORD__RECORDS, RecPackage.RECONCILE_RECORD__PARENT);
		}
		return records;
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case RecPackage.RECONCILE_RECORD__PARENT:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetParent((ReconcileRecord)otherEnd, msgs);
			case RecPackage.RECONCILE_RECORD__RECORDS:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getRecords()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case RecPackage.RECONCILE_RECORD__PARENT:
				return basicSetParent(null, msgs);
			case RecPackage.RECONCILE_RECORD__RECORDS:
				return ((InternalEList<?>)getRecords()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case RecPackage.RECONCILE_RECORD__PARENT:
				return eInternalContainer().eInverseRemove(this, RecPackage.RECONCILE_RECORD__RECORDS, ReconcileRecord.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case RecPackage.RECONCILE_RECORD__SOURCE:
				return getSource();
			case RecPackage.RECONCILE_RECORD__SOURCE_CLASS_NAME:
				return getSourceClassName();
			case RecPackage.RECONCILE_RECORD__TARGET:
				return getTarget();
			case RecPackage.RECONCILE_RECORD__TARGET_CLASS_NAME:
				return getTargetClassName();
			case RecPackage.RECONCILE_RECORD__PARENT:
				return getParent();
			case RecPackage.RECONCILE_RECORD__RECORDS:
				return getRecords();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case RecPackage.RECONCILE_RECORD__SOURCE:
				setSource((String)newValue);
				return;
			case RecPackage.RECONCILE_RECORD__SOURCE_CLASS_NAME:
				setSourceClassName((String)newValue);
				return;
			case RecPackage.RECONCILE_RECORD__TARGET:
				setTarget((String)newValue);
				return;
			case RecPackage.RECONCILE_RECORD__TARGET_CLASS_NAME:
				setTargetClassName((String)newValue);
				return;
			case RecPackage.RECONCILE_RECORD__PARENT:
				setParent((ReconcileRecord)newValue);
				return;
			case RecPackage.RECONCILE_RECORD__RECORDS:
				getRecords().clear();
				getRecords().addAll((Collection<? extends ReconcileRecord>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case RecPackage.RECONCILE_RECORD__SOURCE:
				setSource(SOURCE_EDEFAULT);
				return;
			case RecPackage.RECONCILE_RECORD__SOURCE_CLASS_NAME:
				setSourceClassName(SOURCE_CLASS_NAME_EDEFAULT);
				return;
			case RecPackage.RECONCILE_RECORD__TARGET:
				setTarget(TARGET_EDEFAULT);
				return;
			case RecPackage.RECONCILE_RECORD__TARGET_CLASS_NAME:
				setTargetClassName(TARGET_CLASS_NAME_EDEFAULT);
				return;
			case RecPackage.RECONCILE_RECORD__PARENT:
				setParent((ReconcileRecord)null);
				return;
			case RecPackage.RECONCILE_RECORD__RECORDS:
				getRecords().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case RecPackage.RECONCILE_RECORD__SOURCE:
				return SOURCE_EDEFAULT == null ? source != null : !SOURCE_EDEFAULT.equals(source);
			case RecPackage.RECONCILE_RECORD__SOURCE_CLASS_NAME:
				return SOURCE_CLASS_NAME_EDEFAULT == null ? sourceClassName != null : !SOURCE_CLASS_NAME_EDEFAULT.equals(sourceClassName);
			case RecPackage.RECONCILE_RECORD__TARGET:
				return TARGET_EDEFAULT == null ? target != null : !TARGET_EDEFAULT.equals(target);
			case RecPackage.RECONCILE_RECORD__TARGET_CLASS_NAME:
				return TARGET_CLASS_NAME_EDEFAULT == null ? targetClassName != null : !TARGET_CLASS_NAME_EDEFAULT.equals(targetClassName);
			case RecPackage.RECONCILE_RECORD__PARENT:
				return getParent() != null;
			case RecPackage.RECONCILE_RECORD__RECORDS:
				return records != null && !records.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (source: ");
		result.append(source);
		result.append(", sourceClassName: ");
		result.append(sourceClassName);
		result.append(", target: ");
		result.append(target);
		result.append(", targetClassName: ");
		result.append(targetClassName);
		result.append(')');
		return result.toString();
	}

} //ReconcileRecordImpl
