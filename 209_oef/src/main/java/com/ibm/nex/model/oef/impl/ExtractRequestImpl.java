package com.ibm.nex.model.oef.impl;

import com.ibm.nex.model.oef.DataObjectsBothChoice;
import com.ibm.nex.model.oef.ExtractRequest;
import com.ibm.nex.model.oef.OEFPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Extract Request</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.nex.model.oef.impl.ExtractRequestImpl#getExtractFileName <em>Extract File Name</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.ExtractRequestImpl#getExtractSourceType <em>Extract Source Type</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.ExtractRequestImpl#getPointAndShootStartTable <em>Point And Shoot Start Table</em>}</li>
 * </ul>
 */
public class ExtractRequestImpl extends AbstractExtractRequestImpl implements ExtractRequest {
	/**
	 * The default value of the '{@link #getExtractFileName() <em>Extract File Name</em>}' attribute.
	 * @see #getExtractFileName()
	 */
	protected static final String EXTRACT_FILE_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getExtractFileName() <em>Extract File Name</em>}' attribute.
	 * @see #getExtractFileName()
	 */
	protected String extractFileName = EXTRACT_FILE_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getExtractSourceType() <em>Extract Source Type</em>}' attribute.
	 * @see #getExtractSourceType()
	 */
	protected static final DataObjectsBothChoice EXTRACT_SOURCE_TYPE_EDEFAULT = DataObjectsBothChoice.NULL;

	/**
	 * The cached value of the '{@link #getExtractSourceType() <em>Extract Source Type</em>}' attribute.
	 * @see #getExtractSourceType()
	 */
	protected DataObjectsBothChoice extractSourceType = EXTRACT_SOURCE_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getPointAndShootStartTable() <em>Point And Shoot Start Table</em>}' attribute.
	 * @see #getPointAndShootStartTable()
	 */
	protected static final String POINT_AND_SHOOT_START_TABLE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getPointAndShootStartTable() <em>Point And Shoot Start Table</em>}' attribute.
	 * @see #getPointAndShootStartTable()
	 */
	protected String pointAndShootStartTable = POINT_AND_SHOOT_START_TABLE_EDEFAULT;

	/**
	 * Instances are created only by this class, subclasses or the package, which keeps
	 * construction behind the model's factory.
	 */
	protected ExtractRequestImpl() {
		super();
	}

	/**
	 * Ties this object to EXTRACT_REQUEST in the package literals, which gives it the extract
	 * request feature ids.
	 */
	@Override
	protected EClass eStaticClass() {
		return OEFPackage.Literals.EXTRACT_REQUEST;
	}

	public String getExtractFileName() {
		return extractFileName;
	}

	/**
	 * Feature id 33 follows the ids taken by the superclass, and the same number is used in every
	 * reflective switch of this class.
	 */
	public void setExtractFileName(String newExtractFileName) {
		String oldExtractFileName = extractFileName;
		extractFileName = newExtractFileName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					OEFPackage.EXTRACT_REQUEST__EXTRACT_FILE_NAME, oldExtractFileName, extractFileName));
	}

	public DataObjectsBothChoice getExtractSourceType() {
		return extractSourceType;
	}

	/**
	 * Null input becomes DataObjectsBothChoice.NULL, so the field is never null and eIsSet treats
	 * it as unset.
	 */
	public void setExtractSourceType(DataObjectsBothChoice newExtractSourceType) {
		DataObjectsBothChoice oldExtractSourceType = extractSourceType;
		extractSourceType = newExtractSourceType == null ? EXTRACT_SOURCE_TYPE_EDEFAULT
				: newExtractSourceType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					OEFPackage.EXTRACT_REQUEST__EXTRACT_SOURCE_TYPE,
					oldExtractSourceType, extractSourceType));
	}

	public String getPointAndShootStartTable() {
		return pointAndShootStartTable;
	}

	public void setPointAndShootStartTable(String newPointAndShootStartTable) {
		String oldPointAndShootStartTable = pointAndShootStartTable;
		pointAndShootStartTable = newPointAndShootStartTable;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					OEFPackage.EXTRACT_REQUEST__POINT_AND_SHOOT_START_TABLE, oldPointAndShootStartTable, pointAndShootStartTable));
	}

	/**
	 * Only ids 33 to 35 are handled here; all lower ids, inherited from the abstract extract
	 * request, go to the superclass.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case OEFPackage.EXTRACT_REQUEST__EXTRACT_FILE_NAME:
			return getExtractFileName();
		case OEFPackage.EXTRACT_REQUEST__EXTRACT_SOURCE_TYPE:
			return getExtractSourceType();
		case OEFPackage.EXTRACT_REQUEST__POINT_AND_SHOOT_START_TABLE:
			return getPointAndShootStartTable();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * There is no unchecked cast here, because every feature is a single value; a value of the
	 * wrong type throws ClassCastException.
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case OEFPackage.EXTRACT_REQUEST__EXTRACT_FILE_NAME:
			setExtractFileName((String)newValue);
			return;
		case OEFPackage.EXTRACT_REQUEST__EXTRACT_SOURCE_TYPE:
			setExtractSourceType((DataObjectsBothChoice)newValue);
			return;
		case OEFPackage.EXTRACT_REQUEST__POINT_AND_SHOOT_START_TABLE:
			setPointAndShootStartTable((String)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case OEFPackage.EXTRACT_REQUEST__EXTRACT_FILE_NAME:
			setExtractFileName(EXTRACT_FILE_NAME_EDEFAULT);
			return;
		case OEFPackage.EXTRACT_REQUEST__EXTRACT_SOURCE_TYPE:
			setExtractSourceType(EXTRACT_SOURCE_TYPE_EDEFAULT);
			return;
		case OEFPackage.EXTRACT_REQUEST__POINT_AND_SHOOT_START_TABLE:
			setPointAndShootStartTable(POINT_AND_SHOOT_START_TABLE_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	/**
	 * Both string features default to null, so each counts as set whenever it is non-null, the
	 * empty string included.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case OEFPackage.EXTRACT_REQUEST__EXTRACT_FILE_NAME:
			return EXTRACT_FILE_NAME_EDEFAULT == null ? extractFileName != null : !EXTRACT_FILE_NAME_EDEFAULT.equals(extractFileName);
		case OEFPackage.EXTRACT_REQUEST__EXTRACT_SOURCE_TYPE:
			return extractSourceType != EXTRACT_SOURCE_TYPE_EDEFAULT;
		case OEFPackage.EXTRACT_REQUEST__POINT_AND_SHOOT_START_TABLE:
			return POINT_AND_SHOOT_START_TABLE_EDEFAULT == null ? pointAndShootStartTable != null : !POINT_AND_SHOOT_START_TABLE_EDEFAULT.equals(pointAndShootStartTable);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (extractFileName: ");
		result.append(extractFileName);
		result.append(", extractSourceType: ");
		result.append(extractSourceType);
		result.append(", pointAndShootStartTable: ");
		result.append(pointAndShootStartTable);
		result.append(')');
		return result.toString();
	}

} //ExtractRequestImpl
