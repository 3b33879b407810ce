package com.ibm.nex.model.svc.impl;

import com.ibm.nex.model.svc.SvcPackage;
import com.ibm.nex.model.svc.TransformationContext;

import org.eclipse.datatools.modelbase.sql.schema.impl.SQLObjectImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Transformation Context</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.nex.model.svc.impl.TransformationContextImpl#getSrcToDestMap <em>Src To Dest Map</em>}</li>
 * </ul>
 *
 * @generated
 */
public class TransformationContextImpl extends SQLObjectImpl
		implements TransformationContext {
	/**
	 * The default value of the '{@link #getSrcToDestMap() <em>Src To Dest Map</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSrcToDestMap()
	 * @generated
	 * @ordered
	 */
	protected static final byte[] SRC_TO_DEST_MAP_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSrcToDestMap() <em>Src To Dest Map</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSrcToDestMap()
	 * @generated
	 * @ordered
	 */
	protected byte[] srcToDestMap = SRC_TO_DEST_MAP_EDEFAULT;

	protected TransformationContextImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return SvcPackage.Literals.TRANSFORMATION_CONTEXT;
	}

	public byte[] getSrcToDestMap() {
		return srcToDestMap;
	}

	public void setSrcToDestMap(byte[] newSrcToDestMap) {
		byte[] oldSrcToDestMap = srcToDestMap;
		srcToDestMap = newSrcToDestMap;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldSrcToDestMap, srcToDestMap));
	}

	// Feature ID 8 = source-to-destination map
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 8:
				return getSrcToDestMap();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 8:
				setSrcToDestMap((byte[])newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 8:
				setSrcToDestMap(SRC_TO_DEST_MAP_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 8:
				return SRC_TO_DEST_MAP_EDEFAULT == null ? srcToDestMap != null : !SRC_TO_DEST_MAP_EDEFAULT.equals(srcToDestMap);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (srcToDestMap: ");
		result.append(srcToDestMap);
		result.append(')');
		return result.toString();
	}

} //TransformationContextImpl
