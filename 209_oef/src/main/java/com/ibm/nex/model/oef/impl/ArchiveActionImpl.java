package com.ibm.nex.model.oef.impl;

import com.ibm.nex.model.oef.Action;
import com.ibm.nex.model.oef.ArchiveAction;
import com.ibm.nex.model.oef.OEFPackage;
import com.ibm.nex.model.oef.OnError;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '
 * <em><b>Archive Action</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.ibm.nex.model.oef.impl.ArchiveActionImpl#getAction
 * <em>Action</em>}</li>
 * <li>{@link com.ibm.nex.model.oef.impl.ArchiveActionImpl#getWhereClause
 * <em>Where Clause</em>}</li>
 * <li>{@link com.ibm.nex.model.oef.impl.ArchiveActionImpl#getDelimiter
 * <em>Delimiter</em>}</li>
 * <li>
 * {@link com.ibm.nex.model.oef.impl.ArchiveActionImpl#getAccessDefinitionDelimiter
 * <em>Access Definition Delimiter</em>}</li>
 * <li>{@link com.ibm.nex.model.oef.impl.ArchiveActionImpl#getSameAs
 * <em>Same As</em>}</li>
 * <li>{@link com.ibm.nex.model.oef.impl.ArchiveActionImpl#getDbAlias
 * <em>Db Alias</em>}</li>
 * <li>{@link com.ibm.nex.model.oef.impl.ArchiveActionImpl#getOnError
 * <em>On Error</em>}</li>
 * </ul>
 * </p>
 */
@SuppressWarnings("restriction")
public class ArchiveActionImpl extends EObjectImpl implements ArchiveAction {
	/**
	 * The default value of the '{@link #getAction() <em>Action</em>}'
	 * attribute.
	 * 
	 * @see #getAction()
	 */
	protected static final Action ACTION_EDEFAULT = Action.NULL;

	/**
	 * The cached value of the '{@link #getAction() <em>Action</em>}' attribute.
	 * 
	 * @see #getAction()
	 */
	protected Action action = ACTION_EDEFAULT;

	/**
	 * The default value of the '{@link #getWhereClause() <em>Where Clause</em>}'
	 * attribute.
	 * 
	 * @see #getWhereClause()
	 */
	protected static final String WHERE_CLAUSE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getWhereClause() <em>Where Clause</em>}'
	 * attribute.
	 * 
	 * @see #getWhereClause()
	 */
	protected String whereClause = WHERE_CLAUSE_EDEFAULT;

	/**
	 * The default value of the '{@link #getDelimiter() <em>Delimiter</em>}'
	 * attribute.
	 * 
	 * @see #getDelimiter()
	 */
	protected static final char DELIMITER_EDEFAULT = '\0';

	/**
	 * The cached value of the '{@link #getDelimiter() <em>Delimiter</em>}'
	 * attribute.
	 * 
	 * @see #getDelimiter()
	 */
	protected char delimiter = DELIMITER_EDEFAULT;

	/**
	 * The default value of the '
	 * {@link #getAccessDefinitionDelimiter() <em>Access Definition Delimiter</em>}'
	 * attribute.
	 * 
	 * @see #getAccessDefinitionDelimiter()
	 */
	protected static final char ACCESS_DEFINITION_DELIMITER_EDEFAULT = '\0';

	/**
	 * The cached value of the '
	 * {@link #getAccessDefinitionDelimiter() <em>Access Definition Delimiter</em>}'
	 * attribute.
	 * 
	 * @see #getAccessDefinitionDelimiter()
	 */
	protected char accessDefinitionDelimiter = ACCESS_DEFINITION_DELIMITER_EDEFAULT;

	/**
	 * The default value of the '{@link #getSameAs() <em>Same As</em>}'
	 * attribute.
	 * 
	 * @see #getSameAs()
	 */
	protected static final String SAME_AS_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSameAs() <em>Same As</em>}' attribute.
	 * 
	 * @see #getSameAs()
	 */
	protected String sameAs = SAME_AS_EDEFAULT;

	/**
	 * The default value of the '{@link #getDbAlias() <em>Db Alias</em>}'
	 * attribute.
	 * 
	 * @see #getDbAlias()
	 */
	protected static final String DB_ALIAS_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDbAlias() <em>Db Alias</em>}'
	 * attribute.
	 * 
	 * @see #getDbAlias()
	 */
	protected String dbAlias = DB_ALIAS_EDEFAULT;

	/**
	 * The default value of the '{@link #getOnError() <em>On Error</em>}'
	 * attribute.
	 * 
	 * @see #getOnError()
	 */
	protected static final OnError ON_ERROR_EDEFAULT = OnError.NULL;

	/**
	 * The cached value of the '{@link #getOnError() <em>On Error</em>}'
	 * attribute.
	 * 
	 * @see #getOnError()
	 */
	protected OnError onError = ON_ERROR_EDEFAULT;

	/**
	 * The constructor is protected, so only this package or subclasses can create instances. All
	 * seven fields start at their defaults and read as unset.
	 */
	protected ArchiveActionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return OEFPackage.Literals.ARCHIVE_ACTION;
	}

	public Action getAction() {
		return action;
	}

	public void setAction(Action newAction) {
		Action oldAction = action;
		// A null action is stored as the NULL literal, so the field is never null. Because eIsSet
		// compares by identity, an explicit Action.NULL then reads as unset.
		action = newAction == null ? ACTION_EDEFAULT : newAction;
		// The notification is sent even if the value did not change. Id 0 must match case 0 in the
		// four reflective switches below.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					OEFPackage.ARCHIVE_ACTION__ACTION, oldAction, action));
	}

	public String getWhereClause() {
		return whereClause;
	}

	public void setWhereClause(String newWhereClause) {
		String oldWhereClause = whereClause;
		// Null is stored as given and makes eIsSet(1) false.
		whereClause = newWhereClause;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					OEFPackage.ARCHIVE_ACTION__WHERE_CLAUSE, oldWhereClause,
					whereClause));
	}

	public char getDelimiter() {
		return delimiter;
	}

	public void setDelimiter(char newDelimiter) {
		char oldDelimiter = delimiter;
		// Any char is accepted. '\0' is the default, so storing it makes eIsSet(2) false, just as
		// if the delimiter had been unset.
		delimiter = newDelimiter;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					OEFPackage.ARCHIVE_ACTION__DELIMITER, oldDelimiter,
					delimiter));
	}

	public char getAccessDefinitionDelimiter() {
		return accessDefinitionDelimiter;
	}

	public void setAccessDefinitionDelimiter(char newAccessDefinitionDelimiter) {
		char oldAccessDefinitionDelimiter = accessDefinitionDelimiter;
		accessDefinitionDelimiter = newAccessDefinitionDelimiter;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					OEFPackage.ARCHIVE_ACTION__ACCESS_DEFINITION_DELIMITER,
					oldAccessDefinitionDelimiter, accessDefinitionDelimiter));
	}

	public String getSameAs() {
		return sameAs;
	}

	public void setSameAs(String newSameAs) {
		String oldSameAs = sameAs;
		sameAs = newSameAs;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					OEFPackage.ARCHIVE_ACTION__SAME_AS, oldSameAs, sameAs));
	}

	public String getDbAlias() {
		return dbAlias;
	}

	public void setDbAlias(String newDbAlias) {
		String oldDbAlias = dbAlias;
		dbAlias = newDbAlias;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					OEFPackage.ARCHIVE_ACTION__DB_ALIAS, oldDbAlias, dbAlias));
	}

	public OnError getOnError() {
		return onError;
	}

	public void setOnError(OnError newOnError) {
		OnError oldOnError = onError;
		// Null maps to the NULL literal here, as with action.
		onError = newOnError == null ? ON_ERROR_EDEFAULT : newOnError;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					OEFPackage.ARCHIVE_ACTION__ON_ERROR, oldOnError, onError));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// Ids 0 to 6 follow the attribute order above, and anything else goes to the superclass.
		switch (featureID) {
		case OEFPackage.ARCHIVE_ACTION__ACTION:
			return getAction();
		case OEFPackage.ARCHIVE_ACTION__WHERE_CLAUSE:
			return getWhereClause();
		case OEFPackage.ARCHIVE_ACTION__DELIMITER:
			// A new Character is created on every call, so compare returned values with equals.
			return new Character(getDelimiter());
		case OEFPackage.ARCHIVE_ACTION__ACCESS_DEFINITION_DELIMITER:
			return new Character(getAccessDefinitionDelimiter());
		case OEFPackage.ARCHIVE_ACTION__SAME_AS:
			return getSameAs();
		case OEFPackage.ARCHIVE_ACTION__DB_ALIAS:
			return getDbAlias();
		case OEFPackage.ARCHIVE_ACTION__ON_ERROR:
			return getOnError();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case OEFPackage.ARCHIVE_ACTION__ACTION:
			setAction((Action) newValue);
			return;
		case OEFPackage.ARCHIVE_ACTION__WHERE_CLAUSE:
			setWhereClause((String) newValue);
			return;
		case OEFPackage.ARCHIVE_ACTION__DELIMITER:
			// The cast plus unboxing means a null newValue throws NullPointerException, and a
			// String throws ClassCastException. A one-character String is not converted.
			setDelimiter((Character) newValue);
			return;
		case OEFPackage.ARCHIVE_ACTION__ACCESS_DEFINITION_DELIMITER:
			setAccessDefinitionDelimiter((Character) newValue);
			return;
		case OEFPackage.ARCHIVE_ACTION__SAME_AS:
			setSameAs((String) newValue);
			return;
		case OEFPackage.ARCHIVE_ACTION__DB_ALIAS:
			setDbAlias((String) newValue);
			return;
		case OEFPackage.ARCHIVE_ACTION__ON_ERROR:
			setOnError((OnError) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		// Each case calls the setter with the default, so unsetting fires a notification just like
		// a normal set.
		switch (featureID) {
		case OEFPackage.ARCHIVE_ACTION__ACTION:
			setAction(ACTION_EDEFAULT);
			return;
		case OEFPackage.ARCHIVE_ACTION__WHERE_CLAUSE:
			setWhereClause(WHERE_CLAUSE_EDEFAULT);
			return;
		case OEFPackage.ARCHIVE_ACTION__DELIMITER:
			setDelimiter(DELIMITER_EDEFAULT);
			return;
		case OEFPackage.ARCHIVE_ACTION__ACCESS_DEFINITION_DELIMITER:
			setAccessDefinitionDelimiter(ACCESS_DEFINITION_DELIMITER_EDEFAULT);
			return;
		case OEFPackage.ARCHIVE_ACTION__SAME_AS:
			setSameAs(SAME_AS_EDEFAULT);
			return;
		case OEFPackage.ARCHIVE_ACTION__DB_ALIAS:
			setDbAlias(DB_ALIAS_EDEFAULT);
			return;
		case OEFPackage.ARCHIVE_ACTION__ON_ERROR:
			setOnError(ON_ERROR_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case OEFPackage.ARCHIVE_ACTION__ACTION:
			return action != ACTION_EDEFAULT;
		case OEFPackage.ARCHIVE_ACTION__WHERE_CLAUSE:
			return WHERE_CLAUSE_EDEFAULT == null ? whereClause != null
					: !WHERE_CLAUSE_EDEFAULT.equals(whereClause);
		case OEFPackage.ARCHIVE_ACTION__DELIMITER:
			// Chars compare by value, so only '\0' counts as unset.
			return delimiter != DELIMITER_EDEFAULT;
		case OEFPackage.ARCHIVE_ACTION__ACCESS_DEFINITION_DELIMITER:
			return accessDefinitionDelimiter != ACCESS_DEFINITION_DELIMITER_EDEFAULT;
		case OEFPackage.ARCHIVE_ACTION__SAME_AS:
			return SAME_AS_EDEFAULT == null ? sameAs != null : !SAME_AS_EDEFAULT
					.equals(sameAs);
		case OEFPackage.ARCHIVE_ACTION__DB_ALIAS:
			return DB_ALIAS_EDEFAULT == null ? dbAlias != null
					: !DB_ALIAS_EDEFAULT.equals(dbAlias);
		case OEFPackage.ARCHIVE_ACTION__ON_ERROR:
			return onError != ON_ERROR_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// An unresolved proxy's fields hold defaults, not the target's values, so only the base
		// text is shown.
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (action: ");
		result.append(action);
		result.append(", whereClause: ");
		result.append(whereClause);
		result.append(", delimiter: ");
		// The raw char is appended, so the default '\0' puts a NUL character into the text rather
		// than a visible marker.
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

} // ArchiveActionImpl
