package com.ibm.nex.model.oim.zos.impl;

import com.ibm.nex.model.oim.DataObjectsBothChoice;
import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.zos.ConvertRequest;
import com.ibm.nex.model.oim.zos.ExtractRequest;
import com.ibm.nex.model.oim.zos.ZosPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Extract Request</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.ExtractRequestImpl#getExtractFileName <em>Extract File Name</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.ExtractRequestImpl#getExtractSourceType <em>Extract Source Type</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.ExtractRequestImpl#getRunConvertAfterExtract <em>Run Convert After Extract</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.ExtractRequestImpl#getConvertRequest <em>Convert Request</em>}</li>
 * </ul>
 *
 * @generated
 */
public class ExtractRequestImpl extends AbstractExtractRequestImpl implements ExtractRequest {
	/**
	 * The default value of the '{@link #getExtractFileName() <em>Extract File Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getExtractFileName()
	 * @generated
	 * @ordered
	 */
	protected static final String EXTRACT_FILE_NAME_EDEFAULT = null;
	/**
	 * The cached value of the '{@link #getExtractFileName() <em>Extract File Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getExtractFileName()
	 * @generated
	 * @ordered
	 */
	protected String extractFileName = EXTRACT_FILE_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getExtractSourceType() <em>Extract Source Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getExtractSourceType()
	 * @generated
	 * @ordered
	 */
	protected static final DataObjectsBothChoice EXTRACT_SOURCE_TYPE_EDEFAULT = DataObjectsBothChoice.NULL;
	/**
	 * The cached value of the '{@link #getExtractSourceType() <em>Extract Source Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getExtractSourceType()
	 * @generated
	 * @ordered
	 */
	protected DataObjectsBothChoice extractSourceType = EXTRACT_SOURCE_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getRunConvertAfterExtract() <em>Run Convert After Extract</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRunConvertAfterExtract()
	 * @generated
	 * @ordered
	 */
	protected static final YesNoChoice RUN_CONVERT_AFTER_EXTRACT_EDEFAULT = YesNoChoice.NULL;
	/**
	 * The cached value of the '{@link #getRunConvertAfterExtract() <em>Run Convert After Extract</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRunConvertAfterExtract()
	 * @generated
	 * @ordered
	 */
	protected YesNoChoice runConvertAfterExtract = RUN_CONVERT_AFTER_EXTRACT_EDEFAULT;

	/**
	 * The cached value of the '{@link #getConvertRequest() <em>Convert Request</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getConvertRequest()
	 * @generated
	 * @ordered
	 */
	protected ConvertRequest convertRequest;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected ExtractRequestImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return ZosPackage.Literals.EXTRACT_REQUEST;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getExtractFileName() {
		return extractFileName;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setExtractFileName(String newExtractFileName) {
		String oldExtractFileName = extractFileName;
		extractFileName = newExtractFileName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 22, oldExtractFileName, extractFileName));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public DataObjectsBothChoice getExtractSourceType() {
		return extractSourceType;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setExtractSourceType(DataObjectsBothChoice newExtractSourceType) {
		DataObjectsBothChoice oldExtractSourceType = extractSourceType;
		extractSourceType = newExtractSourceType == null ? EXTRACT_SOURCE_TYPE_EDEFAULT : newExtractSourceType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 23, oldExtractSourceType, extractSourceType));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public YesNoChoice getRunConvertAfterExtract() {
		return runConvertAfterExtract;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setRunConvertAfterExtract(YesNoChoice newRunConvertAfterExtract) {
		YesNoChoice oldRunConvertAfterExtract = runConvertAfterExtract;
		runConvertAfterExtract = newRunConvertAfterExtract == null ? RUN_CONVERT_AFTER_EXTRACT_EDEFAULT : newRunConvertAfterExtract;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 24, oldRunConvertAfterExtract, runConvertAfterExtract));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public ConvertRequest getConvertRequest() {
		return convertRequest;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetConvertRequest(ConvertRequest newConvertRequest, NotificationChain msgs) {
		ConvertRequest oldConvertRequest = convertRequest;
		convertRequest = newConvertRequest;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 25, oldConvertRequest, newConvertRequest);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setConvertRequest(ConvertRequest newConvertRequest) {
		if (newConvertRequest != convertRequest) {
			NotificationChain msgs = null;
			if (convertRequest != null)
				msgs = ((InternalEObject)convertRequest).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 25, null, msgs);
			if (newConvertRequest != null)
				msgs = ((InternalEObject)newConvertRequest).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 25, null, msgs);
			msgs = basicSetConvertRequest(newConvertRequest, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 25, newConvertRequest, newConvertRequest));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 25:
				return basicSetConvertRequest(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 22:
				return getExtractFileName();
			case 23:
				return getExtractSourceType();
			case 24:
				return getRunConvertAfterExtract();
			case 25:
				return getConvertRequest();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 22:
				setExtractFileName((String)newValue);
				return;
			case 23:
				setExtractSourceType((DataObjectsBothChoice)newValue);
				return;
			case 24:
				setRunConvertAfterExtract((YesNoChoice)newValue);
				return;
			case 25:
				setConvertRequest((ConvertRequest)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 22:
				setExtractFileName(EXTRACT_FILE_NAME_EDEFAULT);
				return;
			case 23:
				setExtractSourceType(EXTRACT_SOURCE_TYPE_EDEFAULT);
				return;
			case 24:
				setRunConvertAfterExtract(RUN_CONVERT_AFTER_EXTRACT_EDEFAULT);
				return;
			case 25:
				setConvertRequest((ConvertRequest)null);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 22:
				return EXTRACT_FILE_NAME_EDEFAULT == null ? extractFileName != null : !EXTRACT_FILE_NAME_EDEFAULT.equals(extractFileName);
			case 23:
				return extractSourceType != EXTRACT_SOURCE_TYPE_EDEFAULT;
			case 24:
				return runConvertAfterExtract != RUN_CONVERT_AFTER_EXTRACT_EDEFAULT;
			case 25:
				return convertRequest != null;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (extractFileName: ");
		result.append(extractFileName);
		result.append(", extractSourceType: ");
		result.append(extractSourceType);
		result.append(", runConvertAfterExtract: ");
		result.append(runConvertAfterExtract);
		result.append(')');
		return result.toString();
	}

} //ExtractRequestImpl
