package com.ibm.nex.model.oim.distributed.convert.impl;

import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.distributed.convert.ConvertAction;
import com.ibm.nex.model.oim.distributed.convert.ConvertActionKeyValueData;
import com.ibm.nex.model.oim.distributed.convert.ConvertActionOnError;
import com.ibm.nex.model.oim.distributed.convert.ConvertActionType;
import com.ibm.nex.model.oim.distributed.convert.ConvertPackage;
import com.ibm.nex.model.oim.impl.OIMObjectImpl;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Action</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.nex.model.oim.distributed.convert.impl.ConvertActionImpl#getActionType <em>Action Type</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.convert.impl.ConvertActionImpl#getUseNamedPipe <em>Use Named Pipe</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.convert.impl.ConvertActionImpl#getOnError <em>On Error</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.convert.impl.ConvertActionImpl#getDelimiter <em>Delimiter</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.convert.impl.ConvertActionImpl#getUtility <em>Utility</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.convert.impl.ConvertActionImpl#getCommandLineOptions <em>Command Line Options</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.convert.impl.ConvertActionImpl#getKeyValueDatas <em>Key Value Datas</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class ConvertActionImpl extends OIMObjectImpl implements ConvertAction {
	/**
	 * The default value of the '{@link #getActionType() <em>Action Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getActionType()
	 * @generated
	 * @ordered
	 */
	protected static final ConvertActionType ACTION_TYPE_EDEFAULT = ConvertActionType.NULL;

	/**
	 * The cached value of the '{@link #getActionType() <em>Action Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getActionType()
	 * @generated
	 * @ordered
	 */
	protected ConvertActionType actionType = ACTION_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getUseNamedPipe() <em>Use Named Pipe</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getUseNamedPipe()
	 * @generated
	 * @ordered
	 */
	protected static final YesNoChoice USE_NAMED_PIPE_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getUseNamedPipe() <em>Use Named Pipe</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getUseNamedPipe()
	 * @generated
	 * @ordered
	 */
	protected YesNoChoice useNamedPipe = USE_NAMED_PIPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getOnError() <em>On Error</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getOnError()
	 * @generated
	 * @ordered
	 */
	protected static final ConvertActionOnError ON_ERROR_EDEFAULT = ConvertActionOnError.NULL;

	/**
	 * The cached value of the '{@link #getOnError() <em>On Error</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getOnError()
	 * @generated
	 * @ordered
	 */
	protected ConvertActionOnError onError = ON_ERROR_EDEFAULT;

	/**
	 * The default value of the '{@link #getDelimiter() <em>Delimiter</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDelimiter()
	 * @generated
	 * @ordered
	 */
	protected static final char DELIMITER_EDEFAULT = '\u0000';

	/**
	 * The cached value of the '{@link #getDelimiter() <em>Delimiter</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDelimiter()
	 * @generated
	 * @ordered
	 */
	protected char delimiter = DELIMITER_EDEFAULT;

	/**
	 * The default value of the '{@link #getUtility() <em>Utility</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getUtility()
	 * @generated
	 * @ordered
	 */
	protected static final String UTILITY_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getUtility() <em>Utility</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getUtility()
	 * @generated
	 * @ordered
	 */
	protected String utility = UTILITY_EDEFAULT;

	/**
	 * The default value of the '{@link #getCommandLineOptions() <em>Command Line Options</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCommandLineOptions()
	 * @generated
	 * @ordered
	 */
	protected static final String COMMAND_LINE_OPTIONS_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getCommandLineOptions() <em>Command Line Options</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCommandLineOptions()
	 * @generated
	 * @ordered
	 */
	protected String commandLineOptions = COMMAND_LINE_OPTIONS_EDEFAULT;

	/**
	 * The cached value of the '{@link #getKeyValueDatas() <em>Key Value Datas</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getKeyValueDatas()
	 * @generated
	 * @ordered
	 */
	protected EList<ConvertActionKeyValueData> keyValueDatas;

	protected ConvertActionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ConvertPackage.Literals.CONVERT_ACTION;
	}

	@Override
	public ConvertActionType getActionType() {
		return actionType;
	}

	@Override
	public void setActionType(ConvertActionType newActionType) {
		ConvertActionType oldActionType = actionType;
		actionType = newActionType == null ? ACTION_TYPE_EDEFAULT : newActionType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ConvertPackage.CONVERT_ACTION__ACTION_TYPE, oldActionType, actionType));
	}

	@Override
	public YesNoChoice getUseNamedPipe() {
		return useNamedPipe;
	}

	@Override
	public void setUseNamedPipe(YesNoChoice newUseNamedPipe) {
		YesNoChoice oldUseNamedPipe = useNamedPipe;
		useNamedPipe = newUseNamedPipe == null ? USE_NAMED_PIPE_EDEFAULT : newUseNamedPipe;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ConvertPackage.CONVERT_ACTION__USE_NAMED_PIPE, oldUseNamedPipe, useNamedPipe));
	}

	@Override
	public ConvertActionOnError getOnError() {
		return onError;
	}

	@Override
	public void setOnError(ConvertActionOnError newOnError) {
		ConvertActionOnError oldOnError = onError;
		onError = newOnError == null ? ON_ERROR_EDEFAULT : newOnError;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ConvertPackage.CONVERT_ACTION__ON_ERROR, oldOnError, onError));
	}

	@Override
	public char getDelimiter() {
		return delimiter;
	}

	@Override
	public void setDelimiter(char newDelimiter) {
		char oldDelimiter = delimiter;
		delimiter = newDelimiter;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ConvertPackage.CONVERT_ACTION__DELIMITER, oldDelimiter, delimiter));
	}

	@Override
	public String getUtility() {
		return utility;
	}

	@Override
	public void setUtility(String newUtility) {
		String oldUtility = utility;
		utility = newUtility;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ConvertPackage.CONVERT_ACTION__UTILITY, oldUtility, utility));
	}

	@Override
	public String getCommandLineOptions() {
		return commandLineOptions;
	}

	@Override
	public void setCommandLineOptions(String newCommandLineOptions) {
		String oldCommandLineOptions = commandLineOptions;
		commandLineOptions = newCommandLineOptions;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ConvertPackage.CONVERT_ACTION__COMMAND_LINE_OPTIONS, oldCommandLineOptions, commandLineOptions));
	}

	@Override
	public EList<ConvertActionKeyValueData> getKeyValueDatas() {
		if (keyValueDatas == null) {
			keyValueDatas = new EObjectContainmentEList<ConvertActionKeyValueData>(ConvertActionKeyValueData.class, this, ConvertPackage.CONVERT_ACTION__KEY_VALUE_DATAS);
		}
		return keyValueDatas;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ConvertPackage.CONVERT_ACTION__KEY_VALUE_DATAS:
				return ((InternalEList<?>)getKeyValueDatas()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ConvertPackage.CONVERT_ACTION__ACTION_TYPE:
				return getActionType();
			case ConvertPackage.CONVERT_ACTION__USE_NAMED_PIPE:
				return getUseNamedPipe();
			case ConvertPackage.CONVERT_ACTION__ON_ERROR:
				return getOnError();
			case ConvertPackage.CONVERT_ACTION__DELIMITER:
				return getDelimiter();
			case ConvertPackage.CONVERT_ACTION__UTILITY:
				return getUtility();
			case ConvertPackage.CONVERT_ACTION__COMMAND_LINE_OPTIONS:
				return getCommandLineOptions();
			case ConvertPackage.CONVERT_ACTION__KEY_VALUE_DATAS:
				return getKeyValueDatas();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ConvertPackage.CONVERT_ACTION__ACTION_TYPE:
				setActionType((ConvertActionType)newValue);
				return;
			case ConvertPackage.CONVERT_ACTION__USE_NAMED_PIPE:
				setUseNamedPipe((YesNoChoice)newValue);
				return;
			case ConvertPackage.CONVERT_ACTION__ON_ERROR:
				setOnError((ConvertActionOnError)newValue);
				return;
			case ConvertPackage.CONVERT_ACTION__DELIMITER:
				setDelimiter((Character)newValue);
				return;
			case ConvertPackage.CONVERT_ACTION__UTILITY:
				setUtility((String)newValue);
				return;
			case ConvertPackage.CONVERT_ACTION__COMMAND_LINE_OPTIONS:
				setCommandLineOptions((String)newValue);
				return;
			case ConvertPackage.CONVERT_ACTION__KEY_VALUE_DATAS:
				getKeyValueDatas().clear();
				getKeyValueDatas().addAll((Collection<? extends ConvertActionKeyValueData>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ConvertPackage.CONVERT_ACTION__ACTION_TYPE:
				setActionType(ACTION_TYPE_EDEFAULT);
				return;
			case ConvertPackage.CONVERT_ACTION__USE_NAMED_PIPE:
				setUseNamedPipe(USE_NAMED_PIPE_EDEFAULT);
				return;
			case ConvertPackage.CONVERT_ACTION__ON_ERROR:
				setOnError(ON_ERROR_EDEFAULT);
				return;
			case ConvertPackage.CONVERT_ACTION__DELIMITER:
				setDelimiter(DELIMITER_EDEFAULT);
				return;
			case ConvertPackage.CONVERT_ACTION__UTILITY:
				setUtility(UTILITY_EDEFAULT);
				return;
			case ConvertPackage.CONVERT_ACTION__COMMAND_LINE_OPTIONS:
				setCommandLineOptions(COMMAND_LINE_OPTIONS_EDEFAULT);
				return;
			case ConvertPackage.CONVERT_ACTION__KEY_VALUE_DATAS:
				getKeyValueDatas().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ConvertPackage.CONVERT_ACTION__ACTION_TYPE:
				return actionType != ACTION_TYPE_EDEFAULT;
			case ConvertPackage.CONVERT_ACTION__USE_NAMED_PIPE:
				return useNamedPipe != USE_NAMED_PIPE_EDEFAULT;
			case ConvertPackage.CONVERT_ACTION__ON_ERROR:
				return onError != ON_ERROR_EDEFAULT;
			case ConvertPackage.CONVERT_ACTION__DELIMITER:
				return delimiter != DELIMITER_EDEFAULT;
			case ConvertPackage.CONVERT_ACTION__UTILITY:
				return UTILITY_EDEFAULT == null ? utility != null : !UTILITY_EDEFAULT.equals(utility);
			case ConvertPackage.CONVERT_ACTION__COMMAND_LINE_OPTIONS:
				return COMMAND_LINE_OPTIONS_EDEFAULT == null ? commandLineOptions != null : !COMMAND_LINE_OPTIONS_EDEFAULT.equals(commandLineOptions);
			case ConvertPackage.CONVERT_ACTION__KEY_VALUE_DATAS:
				return keyValueDatas != null && !keyValueDatas.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (actionType: ");
		result.append(actionType);
		result.append(", useNamedPipe: ");
		result.append(useNamedPipe);
		result.append(", onError: ");
		result.append(onError);
		result.append(", delimiter: ");
		result.append(delimiter);
		result.append(", utility: ");
		result.append(utility);
		result.append(", commandLineOptions: ");
		result.append(commandLineOptions);
		result.append(')');
		return result.toString();
	}

} //ConvertActionImpl
