package com.ibm.nex.model.oim.zos.impl;

import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.zos.AbstractExtractRequest;
import com.ibm.nex.model.oim.zos.AccessDefinition;
import com.ibm.nex.model.oim.zos.ZosPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Abstract Extract Request</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.AbstractExtractRequestImpl#getAccessDefinition <em>Access Definition</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.AbstractExtractRequestImpl#getRowLimit <em>Row Limit</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.AbstractExtractRequestImpl#getIncludePrimaryKeysAndRelationships <em>Include Primary Keys And Relationships</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.AbstractExtractRequestImpl#getIncludeIndexes <em>Include Indexes</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.AbstractExtractRequestImpl#getIncludeViews <em>Include Views</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.AbstractExtractRequestImpl#getIncludeMaterializedQueryTables <em>Include Materialized Query Tables</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.AbstractExtractRequestImpl#getIncludeAliases <em>Include Aliases</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.AbstractExtractRequestImpl#getIncludeSynonyms <em>Include Synonyms</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.AbstractExtractRequestImpl#getIncludeColumnFieldProcedureNames <em>Include Column Field Procedure Names</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.AbstractExtractRequestImpl#getIncludeTriggers <em>Include Triggers</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.AbstractExtractRequestImpl#getIncludeUserDefinedTypesAndFunctions <em>Include User Defined Types And Functions</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.AbstractExtractRequestImpl#getIncludeStoredProcedures <em>Include Stored Procedures</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.AbstractExtractRequestImpl#getVariableNameValuePairs <em>Variable Name Value Pairs</em>}</li>
 * </ul>
 *
 * @generated
 */
public abstract class AbstractExtractRequestImpl extends AbstractZosRequestImpl implements AbstractExtractRequest {
	/**
	 * The cached value of the '{@link #getAccessDefinition() <em>Access Definition</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAccessDefinition()
	 * @generated
	 * @ordered
	 */
	protected AccessDefinition accessDefinition;

	/**
	 * The default value of the '{@link #getRowLimit() <em>Row Limit</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRowLimit()
	 * @generated
	 * @ordered
	 */
	protected static final long ROW_LIMIT_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getRowLimit() <em>Row Limit</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRowLimit()
	 * @generated
	 * @ordered
	 */
	protected long rowLimit = ROW_LIMIT_EDEFAULT;

	/**
	 * The default value of the '{@link #getIncludePrimaryKeysAndRelationships() <em>Include Primary Keys And Relationships</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getIncludePrimaryKeysAndRelationships()
	 * @generated
	 * @ordered
	 */
	protected static final YesNoChoice INCLUDE_PRIMARY_KEYS_AND_RELATIONSHIPS_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getIncludePrimaryKeysAndRelationships() <em>Include Primary Keys And Relationships</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getIncludePrimaryKeysAndRelationships()
	 * @generated
	 * @ordered
	 */
	protected YesNoChoice includePrimaryKeysAndRelationships = INCLUDE_PRIMARY_KEYS_AND_RELATIONSHIPS_EDEFAULT;

	/**
	 * The default value of the '{@link #getIncludeIndexes() <em>Include Indexes</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getIncludeIndexes()
	 * @generated
	 * @ordered
	 */
	protected static final YesNoChoice INCLUDE_INDEXES_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getIncludeIndexes() <em>Include Indexes</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getIncludeIndexes()
	 * @generated
	 * @ordered
	 */
	protected YesNoChoice includeIndexes = INCLUDE_INDEXES_EDEFAULT;

	/**
	 * The default value of the '{@link #getIncludeViews() <em>Include Views</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getIncludeViews()
	 * @generated
	 * @ordered
	 */
	protected static final YesNoChoice INCLUDE_VIEWS_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getIncludeViews() <em>Include Views</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getIncludeViews()
	 * @generated
	 * @ordered
	 */
	protected YesNoChoice includeViews = INCLUDE_VIEWS_EDEFAULT;

	/**
	 * The default value of the '{@link #getIncludeMaterializedQueryTables() <em>Include Materialized Query Tables</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getIncludeMaterializedQueryTables()
	 * @generated
	 * @ordered
	 */
	protected static final YesNoChoice INCLUDE_MATERIALIZED_QUERY_TABLES_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getIncludeMaterializedQueryTables() <em>Include Materialized Query Tables</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getIncludeMaterializedQueryTables()
	 * @generated
	 * @ordered
	 */
	protected YesNoChoice includeMaterializedQueryTables = INCLUDE_MATERIALIZED_QUERY_TABLES_EDEFAULT;

	/**
	 * The default value of the '{@link #getIncludeAliases() <em>Include Aliases</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getIncludeAliases()
	 * @generated
	 * @ordered
	 */
	protected static final YesNoChoice INCLUDE_ALIASES_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getIncludeAliases() <em>Include Aliases</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getIncludeAliases()
	 * @generated
	 * @ordered
	 */
	protected YesNoChoice includeAliases = INCLUDE_ALIASES_EDEFAULT;

	/**
	 * The default value of the '{@link #getIncludeSynonyms() <em>Include Synonyms</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getIncludeSynonyms()
	 * @generated
	 * @ordered
	 */
	protected static final YesNoChoice INCLUDE_SYNONYMS_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getIncludeSynonyms() <em>Include Synonyms</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getIncludeSynonyms()
	 * @generated
	 * @ordered
	 */
	protected YesNoChoice includeSynonyms = INCLUDE_SYNONYMS_EDEFAULT;

	/**
	 * The default value of the '{@link #getIncludeColumnFieldProcedureNames() <em>Include Column Field Procedure Names</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getIncludeColumnFieldProcedureNames()
	 * @generated
	 * @ordered
	 */
	protected static final YesNoChoice INCLUDE_COLUMN_FIELD_PROCEDURE_NAMES_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getIncludeColumnFieldProcedureNames() <em>Include Column Field Procedure Names</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getIncludeColumnFieldProcedureNames()
	 * @generated
	 * @ordered
	 */
	protected YesNoChoice includeColumnFieldProcedureNames = INCLUDE_COLUMN_FIELD_PROCEDURE_NAMES_EDEFAULT;

	/**
	 * The default value of the '{@link #getIncludeTriggers() <em>Include Triggers</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getIncludeTriggers()
	 * @generated
	 * @ordered
	 */
	protected static final YesNoChoice INCLUDE_TRIGGERS_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getIncludeTriggers() <em>Include Triggers</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getIncludeTriggers()
	 * @generated
	 * @ordered
	 */
	protected YesNoChoice includeTriggers = INCLUDE_TRIGGERS_EDEFAULT;

	/**
	 * The default value of the '{@link #getIncludeUserDefinedTypesAndFunctions() <em>Include User Defined Types And Functions</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getIncludeUserDefinedTypesAndFunctions()
	 * @generated
	 * @ordered
	 */
	protected static final YesNoChoice INCLUDE_USER_DEFINED_TYPES_AND_FUNCTIONS_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getIncludeUserDefinedTypesAndFunctions() <em>Include User Defined Types And Functions</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getIncludeUserDefinedTypesAndFunctions()
	 * @generated
	 * @ordered
	 */
	protected YesNoChoice includeUserDefinedTypesAndFunctions = INCLUDE_USER_DEFINED_TYPES_AND_FUNCTIONS_EDEFAULT;

	/**
	 * The default value of the '{@link #getIncludeStoredProcedures() <em>Include Stored Procedures</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getIncludeStoredProcedures()
	 * @generated
	 * @ordered
	 */
	protected static final YesNoChoice INCLUDE_STORED_PROCEDURES_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getIncludeStoredProcedures() <em>Include Stored Procedures</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getIncludeStoredProcedures()
	 * @generated
	 * @ordered
	 */
	protected YesNoChoice includeStoredProcedures = INCLUDE_STORED_PROCEDURES_EDEFAULT;

	/**
	 * The default value of the '{@link #getVariableNameValuePairs() <em>Variable Name Value Pairs</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getVariableNameValuePairs()
	 * @generated
	 * @ordered
	 */
	protected static final String VARIABLE_NAME_VALUE_PAIRS_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getVariableNameValuePairs() <em>Variable Name Value Pairs</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getVariableNameValuePairs()
	 * @generated
	 * @ordered
	 */
	protected String variableNameValuePairs = VARIABLE_NAME_VALUE_PAIRS_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected AbstractExtractRequestImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return ZosPackage.Literals.ABSTRACT_EXTRACT_REQUEST;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public AccessDefinition getAccessDefinition() {
		return accessDefinition;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetAccessDefinition(AccessDefinition newAccessDefinition, NotificationChain msgs) {
		AccessDefinition oldAccessDefinition = accessDefinition;
		accessDefinition = newAccessDefinition;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 9, oldAccessDefinition, newAccessDefinition);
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
	public void setAccessDefinition(AccessDefinition newAccessDefinition) {
		if (newAccessDefinition != accessDefinition) {
			NotificationChain msgs = null;
			if (accessDefinition != null)
				msgs = ((InternalEObject)accessDefinition).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 9, null, msgs);
			if (newAccessDefinition != null)
				msgs = ((InternalEObject)newAccessDefinition).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 9, null, msgs);
			msgs = basicSetAccessDefinition(newAccessDefinition, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, newAccessDefinition, newAccessDefinition));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public long getRowLimit() {
		return rowLimit;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setRowLimit(long newRowLimit) {
		long oldRowLimit = rowLimit;
		rowLimit = newRowLimit;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldRowLimit, rowLimit));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public YesNoChoice getIncludePrimaryKeysAndRelationships() {
		return includePrimaryKeysAndRelationships;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setIncludePrimaryKeysAndRelationships(YesNoChoice newIncludePrimaryKeysAndRelationships) {
		YesNoChoice oldIncludePrimaryKeysAndRelationships = includePrimaryKeysAndRelationships;
		includePrimaryKeysAndRelationships = newIncludePrimaryKeysAndRelationships == null ? INCLUDE_PRIMARY_KEYS_AND_RELATIONSHIPS_EDEFAULT : newIncludePrimaryKeysAndRelationships;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldIncludePrimaryKeysAndRelationships, includePrimaryKeysAndRelationships));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public YesNoChoice getIncludeIndexes() {
		return includeIndexes;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setIncludeIndexes(YesNoChoice newIncludeIndexes) {
		YesNoChoice oldIncludeIndexes = includeIndexes;
		includeIndexes = newIncludeIndexes == null ? INCLUDE_INDEXES_EDEFAULT : newIncludeIndexes;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldIncludeIndexes, includeIndexes));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public YesNoChoice getIncludeViews() {
		return includeViews;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setIncludeViews(YesNoChoice newIncludeViews) {
		YesNoChoice oldIncludeViews = includeViews;
		includeViews = newIncludeViews == null ? INCLUDE_VIEWS_EDEFAULT : newIncludeViews;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 13, oldIncludeViews, includeViews));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public YesNoChoice getIncludeMaterializedQueryTables() {
		return includeMaterializedQueryTables;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setIncludeMaterializedQueryTables(YesNoChoice newIncludeMaterializedQueryTables) {
		YesNoChoice oldIncludeMaterializedQueryTables = includeMaterializedQueryTables;
		includeMaterializedQueryTables = newIncludeMaterializedQueryTables == null ? INCLUDE_MATERIALIZED_QUERY_TABLES_EDEFAULT : newIncludeMaterializedQueryTables;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 14, oldIncludeMaterializedQueryTables, includeMaterializedQueryTables));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public YesNoChoice getIncludeAliases() {
		return includeAliases;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setIncludeAliases(YesNoChoice newIncludeAliases) {
		YesNoChoice oldIncludeAliases = includeAliases;
		includeAliases = newIncludeAliases == null ? INCLUDE_ALIASES_EDEFAULT : newIncludeAliases;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 15, oldIncludeAliases, includeAliases));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public YesNoChoice getIncludeSynonyms() {
		return includeSynonyms;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setIncludeSynonyms(YesNoChoice newIncludeSynonyms) {
		YesNoChoice oldIncludeSynonyms = includeSynonyms;
		includeSynonyms = newIncludeSynonyms == null ? INCLUDE_SYNONYMS_EDEFAULT : newIncludeSynonyms;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 16, oldIncludeSynonyms, includeSynonyms));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public YesNoChoice getIncludeColumnFieldProcedureNames() {
		return includeColumnFieldProcedureNames;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setIncludeColumnFieldProcedureNames(YesNoChoice newIncludeColumnFieldProcedureNames) {
		YesNoChoice oldIncludeColumnFieldProcedureNames = includeColumnFieldProcedureNames;
		includeColumnFieldProcedureNames = newIncludeColumnFieldProcedureNames == null ? INCLUDE_COLUMN_FIELD_PROCEDURE_NAMES_EDEFAULT : newIncludeColumnFieldProcedureNames;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 17, oldIncludeColumnFieldProcedureNames, includeColumnFieldProcedureNames));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public YesNoChoice getIncludeTriggers() {
		return includeTriggers;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setIncludeTriggers(YesNoChoice newIncludeTriggers) {
		YesNoChoice oldIncludeTriggers = includeTriggers;
		includeTriggers = newIncludeTriggers == null ? INCLUDE_TRIGGERS_EDEFAULT : newIncludeTriggers;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 18, oldIncludeTriggers, includeTriggers));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public YesNoChoice getIncludeUserDefinedTypesAndFunctions() {
		return includeUserDefinedTypesAndFunctions;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setIncludeUserDefinedTypesAndFunctions(YesNoChoice newIncludeUserDefinedTypesAndFunctions) {
		YesNoChoice oldIncludeUserDefinedTypesAndFunctions = includeUserDefinedTypesAndFunctions;
		includeUserDefinedTypesAndFunctions = newIncludeUserDefinedTypesAndFunctions == null ? INCLUDE_USER_DEFINED_TYPES_AND_FUNCTIONS_EDEFAULT : newIncludeUserDefinedTypesAndFunctions;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 19, oldIncludeUserDefinedTypesAndFunctions, includeUserDefinedTypesAndFunctions));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public YesNoChoice getIncludeStoredProcedures() {
		return includeStoredProcedures;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setIncludeStoredProcedures(YesNoChoice newIncludeStoredProcedures) {
		YesNoChoice oldIncludeStoredProcedures = includeStoredProcedures;
		includeStoredProcedures = newIncludeStoredProcedures == null ? INCLUDE_STORED_PROCEDURES_EDEFAULT : newIncludeStoredProcedures;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 20, oldIncludeStoredProcedures, includeStoredProcedures));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getVariableNameValuePairs() {
		return variableNameValuePairs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setVariableNameValuePairs(String newVariableNameValuePairs) {
		String oldVariableNameValuePairs = variableNameValuePairs;
		variableNameValuePairs = newVariableNameValuePairs;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 21, oldVariableNameValuePairs, variableNameValuePairs));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 9:
				return basicSetAccessDefinition(null, msgs);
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
			case 9:
				return getAccessDefinition();
			case 10:
				return getRowLimit();
			case 11:
				return getIncludePrimaryKeysAndRelationships();
			case 12:
				return getIncludeIndexes();
			case 13:
				return getIncludeViews();
			case 14:
				return getIncludeMaterializedQueryTables();
			case 15:
				return getIncludeAliases();
			case 16:
				return getIncludeSynonyms();
			case 17:
				return getIncludeColumnFieldProcedureNames();
			case 18:
				return getIncludeTriggers();
			case 19:
				return getIncludeUserDefinedTypesAndFunctions();
			case 20:
				return getIncludeStoredProcedures();
			case 21:
				return getVariableNameValuePairs();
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
			case 9:
				setAccessDefinition((AccessDefinition)newValue);
				return;
			case 10:
				setRowLimit((Long)newValue);
				return;
			case 11:
				setIncludePrimaryKeysAndRelationships((YesNoChoice)newValue);
				return;
			case 12:
				setIncludeIndexes((YesNoChoice)newValue);
				return;
			case 13:
				setIncludeViews((YesNoChoice)newValue);
				return;
			case 14:
				setIncludeMaterializedQueryTables((YesNoChoice)newValue);
				return;
			case 15:
				setIncludeAliases((YesNoChoice)newValue);
				return;
			case 16:
				setIncludeSynonyms((YesNoChoice)newValue);
				return;
			case 17:
				setIncludeColumnFieldProcedureNames((YesNoChoice)newValue);
				return;
			case 18:
				setIncludeTriggers((YesNoChoice)newValue);
				return;
			case 19:
				setIncludeUserDefinedTypesAndFunctions((YesNoChoice)newValue);
				return;
			case 20:
				setIncludeStoredProcedures((YesNoChoice)newValue);
				return;
			case 21:
				setVariableNameValuePairs((String)newValue);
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
			case 9:
				setAccessDefinition((AccessDefinition)null);
				return;
			case 10:
				setRowLimit(ROW_LIMIT_EDEFAULT);
				return;
			case 11:
				setIncludePrimaryKeysAndRelationships(INCLUDE_PRIMARY_KEYS_AND_RELATIONSHIPS_EDEFAULT);
				return;
			case 12:
				setIncludeIndexes(INCLUDE_INDEXES_EDEFAULT);
				return;
			case 13:
				setIncludeViews(INCLUDE_VIEWS_EDEFAULT);
				return;
			case 14:
				setIncludeMaterializedQueryTables(INCLUDE_MATERIALIZED_QUERY_TABLES_EDEFAULT);
				return;
			case 15:
				setIncludeAliases(INCLUDE_ALIASES_EDEFAULT);
				return;
			case 16:
				setIncludeSynonyms(INCLUDE_SYNONYMS_EDEFAULT);
				return;
			case 17:
				setIncludeColumnFieldProcedureNames(INCLUDE_COLUMN_FIELD_PROCEDURE_NAMES_EDEFAULT);
				return;
			case 18:
				setIncludeTriggers(INCLUDE_TRIGGERS_EDEFAULT);
				return;
			case 19:
				setIncludeUserDefinedTypesAndFunctions(INCLUDE_USER_DEFINED_TYPES_AND_FUNCTIONS_EDEFAULT);
				return;
			case 20:
				setIncludeStoredProcedures(INCLUDE_STORED_PROCEDURES_EDEFAULT);
				return;
			case 21:
				setVariableNameValuePairs(VARIABLE_NAME_VALUE_PAIRS_EDEFAULT);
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
			case 9:
				return accessDefinition != null;
			case 10:
				return rowLimit != ROW_LIMIT_EDEFAULT;
			case 11:
				return includePrimaryKeysAndRelationships != INCLUDE_PRIMARY_KEYS_AND_RELATIONSHIPS_EDEFAULT;
			case 12:
				return includeIndexes != INCLUDE_INDEXES_EDEFAULT;
			case 13:
				return includeViews != INCLUDE_VIEWS_EDEFAULT;
			case 14:
				return includeMaterializedQueryTables != INCLUDE_MATERIALIZED_QUERY_TABLES_EDEFAULT;
			case 15:
				return includeAliases != INCLUDE_ALIASES_EDEFAULT;
			case 16:
				return includeSynonyms != INCLUDE_SYNONYMS_EDEFAULT;
			case 17:
				return includeColumnFieldProcedureNames != INCLUDE_COLUMN_FIELD_PROCEDURE_NAMES_EDEFAULT;
			case 18:
				return includeTriggers != INCLUDE_TRIGGERS_EDEFAULT;
			case 19:
				return includeUserDefinedTypesAndFunctions != INCLUDE_USER_DEFINED_TYPES_AND_FUNCTIONS_EDEFAULT;
			case 20:
				return includeStoredProcedures != INCLUDE_STORED_PROCEDURES_EDEFAULT;
			case 21:
				return VARIABLE_NAME_VALUE_PAIRS_EDEFAULT == null ? variableNameValuePairs != null : !VARIABLE_NAME_VALUE_PAIRS_EDEFAULT.equals(variableNameValuePairs);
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
		result.append(" (rowLimit: ");
		result.append(rowLimit);
		result.append(", includePrimaryKeysAndRelationships: ");
		result.append(includePrimaryKeysAndRelationships);
		result.append(", includeIndexes: ");
		result.append(includeIndexes);
		result.append(", includeViews: ");
		result.append(includeViews);
		result.append(", includeMaterializedQueryTables: ");
		result.append(includeMaterializedQueryTables);
		result.append(", includeAliases: ");
		result.append(includeAliases);
		result.append(", includeSynonyms: ");
		result.append(includeSynonyms);
		result.append(", includeColumnFieldProcedureNames: ");
		result.append(includeColumnFieldProcedureNames);
		result.append(", includeTriggers: ");
		result.append(includeTriggers);
		result.append(", includeUserDefinedTypesAndFunctions: ");
		result.append(includeUserDefinedTypesAndFunctions);
		result.append(", includeStoredProcedures: ");
		result.append(includeStoredProcedures);
		result.append(", variableNameValuePairs: ");
		result.append(variableNameValuePairs);
		result.append(')');
		return result.toString();
	}

} //AbstractExtractRequestImpl
