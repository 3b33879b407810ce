package com.ibm.nex.model.oim.distributed.impl;

import com.ibm.nex.model.oim.distributed.Action;
import com.ibm.nex.model.oim.distributed.ArchiveAction;
import com.ibm.nex.model.oim.distributed.DistributedPackage;
import com.ibm.nex.model.oim.distributed.OnError;
import com.ibm.nex.model.oim.impl.OIMObjectImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class ArchiveActionImpl extends OIMObjectImpl implements ArchiveAction {

	/**
	 * The default value of the '{@link #getAction() <em>Action</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * @generated
	 * @ordered
	 */
	protected static final Action ACTION_EDEFAULT = Action.NULL;

	/**
	 * The cached value of the '{@link #getAction() <em>Action</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * @generated
	 * @ordered
	 */
	protected Action action = ACTION_EDEFAULT;

	/**
	 * The default value of the '{@link #getWhereClause() <em>Where Clause</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * @generated
	 * @ordered
	 */
	protected static final String WHERE_CLAUSE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getWhereClause() <em>Where Clause</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * @generated
	 * @ordered
	 */
	protected String whereClause = WHERE_CLAUSE_EDEFAULT;

	/**
	 * The default value of the '{@link #getDelimiter() <em>Delimiter</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * @generated
	 * @ordered
	 */
	protected static final String DELIMITER_EDEFAULT = ":";

	/**
	 * The cached value of the '{@link #getDelimiter() <em>Delimiter</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * @generated
	 * @ordered
	 */
	protected String delimiter = DELIMITER_EDEFAULT;

	/**
	 * The default value of the '{@link #getAccessDefinitionDelimiter() <em>Access Definition Delimiter</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * @generated
	 * @ordered
	 */
	protected static final String ACCESS_DEFINITION_DELIMITER_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getAccessDefinitionDelimiter() <em>Access Definition Delimiter</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * @generated
	 * @ordered
	 */
	protected String accessDefinitionDelimiter = ACCESS_DEFINITION_DELIMITER_EDEFAULT;

	/**
	 * The default value of the '{@link #getSameAs() <em>Same As</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * @generated
	 * @ordered
	 */
	protected static final Action SAME_AS_EDEFAULT = Action.NULL;

	/**
	 * The cached value of the '{@link #getSameAs() <em>Same As</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * @generated
	 * @ordered
	 */
	protected Action sameAs = SAME_AS_EDEFAULT;

	/**
	 * The default value of the '{@link #getDbAlias() <em>Db Alias</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * @generated
	 * @ordered
	 */
	protected static final String DB_ALIAS_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDbAlias() <em>Db Alias</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * @generated
	 * @ordered
	 */
	protected String dbAlias = DB_ALIAS_EDEFAULT;

	/**
	 * The default value of the '{@link #getOnError() <em>On Error</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * @generated
	 * @ordered
	 */
	protected static final OnError ON_ERROR_EDEFAULT = OnError.NULL;

	/**
	 * The cached value of the '{@link #getOnError() <em>On Error</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * @generated
	 * @ordered
	 */
	protected OnError onError = ON_ERROR_EDEFAULT;

	/**
	 * @generated
	 */
	protected ArchiveActionImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return DistributedPackage.eINSTANCE.getArchiveAction();
	}

	/**
	 * @generated
	 */
	@Override
	public Action getAction() {
		return action;
	}

	/**
	 * @generated
	 */
	@Override
	public void setAction(Action newAction) {
		Action oldAction = action;
		action = newAction == null ? ACTION_EDEFAULT : newAction;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.ARCHIVE_ACTION__ACTION, oldAction, action));
	}

	/**
	 * @generated
	 */
	@Override
	public String getWhereClause() {
		return whereClause;
	}

	/**
	 * @generated
	 */
	@Override
	public void setWhereClause(String newWhereClause) {
		String oldWhereClause = whereClause;
		whereClause = newWhereClause;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.ARCHIVE_ACTION__WHERE_CLAUSE, oldWhereClause, whereClause));
	}

	/**
	 * @generated
	 */
	@Override
	public String getDelimiter() {
		return delimiter;
	}

	/**
	 * @generated
	 */
	@Override
	public void setDelimiter(String newDelimiter) {
		String oldDelimiter = delimiter;
		delimiter = newDelimiter;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.ARCHIVE_ACTION__DELIMITER, oldDelimiter, delimiter));
	}

	/**
	 * @generated
	 */
	@Override
	public String getAccessDefinitionDelimiter() {
		return accessDefinitionDelimiter;
	}

	/**
	 * @generated
	 */
	@Override
	public void setAccessDefinitionDelimiter(String newAccessDefinitionDelimiter) {
		String oldAccessDefinitionDelimiter = accessDefinitionDelimiter;
		accessDefinitionDelimiter = newAccessDefinitionDelimiter;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.ARCHIVE_ACTION__ACCESS_DEFINITION_DELIMITER, oldAccessDefinitionDelimiter, accessDefinitionDelimiter));
	}

	/**
	 * @generated
	 */
	@Override
	public Action getSameAs() {
		return sameAs;
	}

	/**
	 * @generated
	 */
	@Override
	public void setSameAs(Action newSameAs) {
		Action oldSameAs = sameAs;
		sameAs = newSameAs == null ? SAME_AS_EDEFAULT : newSameAs;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.ARCHIVE_ACTION__SAME_AS, oldSameAs, sameAs));
	}

	/**
	 * @generated
	 */
	@Override
	public String getDbAlias() {
		return dbAlias;
	}

	/**
	 * @generated
	 */
	@Override
	public void setDbAlias(String newDbAlias) {
		String oldDbAlias = dbAlias;
		dbAlias = newDbAlias;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.ARCHIVE_ACTION__DB_ALIAS, oldDbAlias, dbAlias));
	}

	/**
	 * @generated
	 */
	@Override
	public OnError getOnError() {
		return onError;
	}

	/**
	 * @generated
	 */
	@Override
	public void setOnError(OnError newOnError) {
		OnError oldOnError = onError;
		onError = newOnError == null ? ON_ERROR_EDEFAULT : newOnError;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.ARCHIVE_ACTION__ON_ERROR, oldOnError, onError));
	}

	/**
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DistributedPackage.ARCHIVE_ACTION__ACTION:
				return getAction();
			case DistributedPackage.ARCHIVE_ACTION__WHERE_CLAUSE:
				return getWhereClause();
			case DistributedPackage.ARCHIVE_ACTION__DELIMITER:
				return getDelimiter();
			case DistributedPackage.ARCHIVE_ACTION__ACCESS_DEFINITION_DELIMITER:
				return getAccessDefinitionDelimiter();
			case DistributedPackage.ARCHIVE_ACTION__SAME_AS:
				return getSameAs();
			case DistributedPackage.ARCHIVE_ACTION__DB_ALIAS:
				return getDbAlias();
			case DistributedPackage.ARCHIVE_ACTION__ON_ERROR:
				return getOnError();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DistributedPackage.ARCHIVE_ACTION__ACTION:
				setAction((Action)newValue);
				return;
			case DistributedPackage.ARCHIVE_ACTION__WHERE_CLAUSE:
				setWhereClause((String)newValue);
				return;
			case DistributedPackage.ARCHIVE_ACTION__DELIMITER:
				setDelimiter((String)newValue);
				return;
			case DistributedPackage.ARCHIVE_ACTION__ACCESS_DEFINITION_DELIMITER:
				setAccessDefinitionDelimiter((String)newValue);
				return;
			case DistributedPackage.ARCHIVE_ACTION__SAME_AS:
				setSameAs((Action)newValue);
				return;
			case DistributedPackage.ARCHIVE_ACTION__DB_ALIAS:
				setDbAlias((String)newValue);
				return;
			case DistributedPackage.ARCHIVE_ACTION__ON_ERROR:
				setOnError((OnError)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DistributedPackage.ARCHIVE_ACTION__ACTION:
				setAction(ACTION_EDEFAULT);
				return;
			case DistributedPackage.ARCHIVE_ACTION__WHERE_CLAUSE:
				setWhereClause(WHERE_CLAUSE_EDEFAULT);
				return;
			case DistributedPackage.ARCHIVE_ACTION__DELIMITER:
				setDelimiter(DELIMITER_EDEFAULT);
				return;
			case DistributedPackage.ARCHIVE_ACTION__ACCESS_DEFINITION_DELIMITER:
				setAccessDefinitionDelimiter(ACCESS_DEFINITION_DELIMITER_EDEFAULT);
				return;
			case DistributedPackage.ARCHIVE_ACTION__SAME_AS:
				setSameAs(SAME_AS_EDEFAULT);
				return;
			case DistributedPackage.ARCHIVE_ACTION__DB_ALIAS:
				setDbAlias(DB_ALIAS_EDEFAULT);
				return;
			case DistributedPackage.ARCHIVE_ACTION__ON_ERROR:
				setOnError(ON_ERROR_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DistributedPackage.ARCHIVE_ACTION__ACTION:
				return action != ACTION_EDEFAULT;
			case DistributedPackage.ARCHIVE_ACTION__WHERE_CLAUSE:
				return WHERE_CLAUSE_EDEFAULT == null ? whereClause != null : !WHERE_CLAUSE_EDEFAULT.equals(whereClause);
			case DistributedPackage.ARCHIVE_ACTION__DELIMITER:
				return DELIMITER_EDEFAULT == null ? delimiter != null : !DELIMITER_EDEFAULT.equals(delimiter);
			case DistributedPackage.ARCHIVE_ACTION__ACCESS_DEFINITION_DELIMITER:
				return ACCESS_DEFINITION_DELIMITER_EDEFAULT == null ? accessDefinitionDelimiter != null : !ACCESS_DEFINITION_DELIMITER_EDEFAULT.equals(accessDefinitionDelimiter);
			case DistributedPackage.ARCHIVE_ACTION__SAME_AS:
				return sameAs != SAME_AS_EDEFAULT;
			case DistributedPackage.ARCHIVE_ACTION__DB_ALIAS:
				return DB_ALIAS_EDEFAULT == null ? dbAlias != null : !DB_ALIAS_EDEFAULT.equals(dbAlias);
			case DistributedPackage.ARCHIVE_ACTION__ON_ERROR:
				return onError != ON_ERROR_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (action: ");
		result.append(action);
		result.append(", whereClause: ");
		result.append(whereClause);
		result.append(", delimiter: ");
		result.append(delimiter);
		result.append(", accessDefinitionDelimiter: ");
		result.append(accessDefinitionDelimiter);
		result.append(", sameAs: ");
		result.append(sameAs);
		result.append(", dbAlias: ");
		result.append(dbAlias);
		result.append(", onError: ");
		result.append(onError);
		result.append(')');
		return result.toString();
	}

}
