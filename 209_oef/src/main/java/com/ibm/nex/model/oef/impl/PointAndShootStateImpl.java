package com.ibm.nex.model.oef.impl;

import com.ibm.nex.model.oef.NoneLocalNamedChoice;
import com.ibm.nex.model.oef.OEFPackage;
import com.ibm.nex.model.oef.PointAndShootState;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Point And Shoot State</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.nex.model.oef.impl.PointAndShootStateImpl#getType <em>Type</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.PointAndShootStateImpl#getLocalRowListDefinition <em>Local Row List Definition</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.PointAndShootStateImpl#getFileName <em>File Name</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class PointAndShootStateImpl extends EObjectImpl implements PointAndShootState {
	/**
	 * The default value of the '{@link #getType() <em>Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getType()
	 * @generated
	 * @ordered
	 */
	protected static final NoneLocalNamedChoice TYPE_EDEFAULT = NoneLocalNamedChoice.NULL;

	/**
	 * The cached value of the '{@link #getType() <em>Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getType()
	 * @generated
	 * @ordered
	 */
	protected NoneLocalNamedChoice type = TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getLocalRowListDefinition() <em>Local Row List Definition</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLocalRowListDefinition()
	 * @generated
	 * @ordered
	 */
	protected static final String LOCAL_ROW_LIST_DEFINITION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getLocalRowListDefinition() <em>Local Row List Definition</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLocalRowListDefinition()
	 * @generated
	 * @ordered
	 */
	protected String localRowListDefinition = LOCAL_ROW_LIST_DEFINITION_EDEFAULT;

	/**
	 * The default value of the '{@link #getFileName() <em>File Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFileName()
	 * @generated
	 * @ordered
	 */
	protected static final String FILE_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getFileName() <em>File Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFileName()
	 * @generated
	 * @ordered
	 */
	protected String fileName = FILE_NAME_EDEFAULT;

	protected PointAndShootStateImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return OEFPackage.Literals.POINT_AND_SHOOT_STATE;
	}

	public NoneLocalNamedChoice getType() {
		return type;
	}

	public void setType(NoneLocalNamedChoice newType) {
		NoneLocalNamedChoice oldType = type;
		type = newType == null ? TYPE_EDEFAULT : newType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.POINT_AND_SHOOT_STATE__TYPE, oldType, type));
	}

	public String getLocalRowListDefinition() {
		return localRowListDefinition;
	}

	public void setLocalRowListDefinition(String newLocalRowListDefinition) {
		String oldLocalRowListDefinition = localRowListDefinition;
		localRowListDefinition = newLocalRowListDefinition;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.POINT_AND_SHOOT_STATE__LOCAL_ROW_LIST_DEFINITION, oldLocalRowListDefinition, localRowListDefinition));
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String newFileName) {
		String oldFileName = fileName;
		fileName = newFileName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.POINT_AND_SHOOT_STATE__FILE_NAME, oldFileName, fileName));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case OEFPackage.POINT_AND_SHOOT_STATE__TYPE:
				return getType();
			case OEFPackage.POINT_AND_SHOOT_STATE__LOCAL_ROW_LIST_DEFINITION:
				return getLocalRowListDefinition();
			case OEFPackage.POINT_AND_SHOOT_STATE__FILE_NAME:
				return getFileName();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case OEFPackage.POINT_AND_SHOOT_STATE__TYPE:
				setType((NoneLocalNamedChoice)newValue);
				return;
			case OEFPackage.POINT_AND_SHOOT_STATE__LOCAL_ROW_LIST_DEFINITION:
				setLocalRowListDefinition((String)newValue);
				return;
			case OEFPackage.POINT_AND_SHOOT_STATE__FILE_NAME:
				setFileName((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case OEFPackage.POINT_AND_SHOOT_STATE__TYPE:
				setType(TYPE_EDEFAULT);
				return;
			case OEFPackage.POINT_AND_SHOOT_STATE__LOCAL_ROW_LIST_DEFINITION:
				setLocalRowListDefinition(LOCAL_ROW_LIST_DEFINITION_EDEFAULT);
				return;
			case OEFPackage.POINT_AND_SHOOT_STATE__FILE_NAME:
				setFileName(FILE_NAME_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case OEFPackage.POINT_AND_SHOOT_STATE__TYPE:
				return type != TYPE_EDEFAULT;
			case OEFPackage.POINT_AND_SHOOT_STATE__LOCAL_ROW_LIST_DEFINITION:
				return LOCAL_ROW_LIST_DEFINITION_EDEFAULT == null ? localRowListDefinition != null : !LOCAL_ROW_LIST_DEFINITION_EDEFAULT.equals(localRowListDefinition);
			case OEFPackage.POINT_AND_SHOOT_STATE__FILE_NAME:
				return FILE_NAME_EDEFAULT == null ? fileName != null : !FILE_NAME_EDEFAULT.equals(fileName);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (type: ");
		result.append(type);
		result.append(", localRowListDefinition: ");
		result.append(localRowListDefinition);
		result.append(", fileName: ");
		result.append(fileName);
		result.append(')');
		return result.toString();
	}

} //PointAndShootStateImpl
