/*
 * Holds the attributes and the two child lists of one access definition table as an EMF model
 * object, and lets generic EMF code read and write them by feature ID. The typed setters store a
 * value in a field and, when observers are attached, send a SET notification carrying the old and
 * new values. The reflective methods eGet, eSet, eUnset and eIsSet switch on ZosPackage feature
 * IDs and route each one to those typed accessors, passing unknown IDs up to OIMObjectImpl. The
 * archive-action and column lists are containment lists created on first access, and
 * eInverseRemove keeps them in step when a child leaves. The enum setters turn a null argument
 * into the NULL literal, so through these setters the enum fields never hold Java null.
 */
package com.ibm.nex.model.oim.zos.impl;

import com.ibm.nex.model.oim.AndOrChoice;
import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.impl.OIMObjectImpl;
import com.ibm.nex.model.oim.zos.AccessDefinitionColumn;
import com.ibm.nex.model.oim.zos.AccessDefinitionTable;
import com.ibm.nex.model.oim.zos.ArchiveAction;
import com.ibm.nex.model.oim.zos.ZosPackage;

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
 * An implementation of the model object '<em><b>Access Definition Table</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.AccessDefinitionTableImpl#getAccess <em>Access</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.AccessDefinitionTableImpl#getIsReference <em>Is Reference</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.AccessDefinitionTableImpl#getAreColumnsIndexed <em>Are Columns Indexed</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.AccessDefinitionTableImpl#getDeleteAfterArchive <em>Delete After Archive</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.AccessDefinitionTableImpl#getArchiveCriteriaOperator <em>Archive Criteria Operator</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.AccessDefinitionTableImpl#getExtractFrequency <em>Extract Frequency</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.AccessDefinitionTableImpl#getExtractLimit <em>Extract Limit</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.AccessDefinitionTableImpl#getPredicateOperator <em>Predicate Operator</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.AccessDefinitionTableImpl#getColumnsModified <em>Columns Modified</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.AccessDefinitionTableImpl#getWhereClause <em>Where Clause</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.AccessDefinitionTableImpl#getCorrelationName <em>Correlation Name</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.AccessDefinitionTableImpl#getArchiveActions <em>Archive Actions</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.AccessDefinitionTableImpl#getColumns <em>Columns</em>}</li>
 * </ul>
 */
public class AccessDefinitionTableImpl extends OIMObjectImpl implements AccessDefinitionTable {
	/**
	 * The default value of the '{@link #getAccess() <em>Access</em>}' attribute.
	 * @see #getAccess()
	 */
	protected static final String ACCESS_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getAccess() <em>Access</em>}' attribute.
	 * @see #getAccess()
	 */
	protected String access = ACCESS_EDEFAULT;

	/**
	 * The default value of the '{@link #getIsReference() <em>Is Reference</em>}' attribute.
	 * @see #getIsReference()
	 */
	protected static final YesNoChoice IS_REFERENCE_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getIsReference() <em>Is Reference</em>}' attribute.
	 * @see #getIsReference()
	 */
	protected YesNoChoice isReference = IS_REFERENCE_EDEFAULT;

	/**
	 * The default value of the '{@link #getAreColumnsIndexed() <em>Are Columns Indexed</em>}' attribute.
	 * @see #getAreColumnsIndexed()
	 */
	protected static final YesNoChoice ARE_COLUMNS_INDEXED_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getAreColumnsIndexed() <em>Are Columns Indexed</em>}' attribute.
	 * @see #getAreColumnsIndexed()
	 */
	protected YesNoChoice areColumnsIndexed = ARE_COLUMNS_INDEXED_EDEFAULT;

	/**
	 * The default value of the '{@link #getDeleteAfterArchive() <em>Delete After Archive</em>}' attribute.
	 * @see #getDeleteAfterArchive()
	 */
	protected static final YesNoChoice DELETE_AFTER_ARCHIVE_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getDeleteAfterArchive() <em>Delete After Archive</em>}' attribute.
	 * @see #getDeleteAfterArchive()
	 */
	protected YesNoChoice deleteAfterArchive = DELETE_AFTER_ARCHIVE_EDEFAULT;

	/**
	 * The default value of the '{@link #getArchiveCriteriaOperator() <em>Archive Criteria Operator</em>}' attribute.
	 * @see #getArchiveCriteriaOperator()
	 */
	protected static final AndOrChoice ARCHIVE_CRITERIA_OPERATOR_EDEFAULT = AndOrChoice.NULL;

	/**
	 * The cached value of the '{@link #getArchiveCriteriaOperator() <em>Archive Criteria Operator</em>}' attribute.
	 * @see #getArchiveCriteriaOperator()
	 */
	protected AndOrChoice archiveCriteriaOperator = ARCHIVE_CRITERIA_OPERATOR_EDEFAULT;

	/**
	 * The default value of the '{@link #getExtractFrequency() <em>Extract Frequency</em>}' attribute.
	 * @see #getExtractFrequency()
	 */
	protected static final int EXTRACT_FREQUENCY_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getExtractFrequency() <em>Extract Frequency</em>}' attribute.
	 * @see #getExtractFrequency()
	 */
	protected int extractFrequency = EXTRACT_FREQUENCY_EDEFAULT;

	/**
	 * The default value of the '{@link #getExtractLimit() <em>Extract Limit</em>}' attribute.
	 * @see #getExtractLimit()
	 */
	protected static final int EXTRACT_LIMIT_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getExtractLimit() <em>Extract Limit</em>}' attribute.
	 * @see #getExtractLimit()
	 */
	protected int extractLimit = EXTRACT_LIMIT_EDEFAULT;

	/**
	 * The default value of the '{@link #getPredicateOperator() <em>Predicate Operator</em>}' attribute.
	 * @see #getPredicateOperator()
	 */
	protected static final AndOrChoice PREDICATE_OPERATOR_EDEFAULT = AndOrChoice.NULL;

	/**
	 * The cached value of the '{@link #getPredicateOperator() <em>Predicate Operator</em>}' attribute.
	 * @see #getPredicateOperator()
	 */
	protected AndOrChoice predicateOperator = PREDICATE_OPERATOR_EDEFAULT;

	/**
	 * The default value of the '{@link #getColumnsModified() <em>Columns Modified</em>}' attribute.
	 * @see #getColumnsModified()
	 */
	protected static final YesNoChoice COLUMNS_MODIFIED_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getColumnsModified() <em>Columns Modified</em>}' attribute.
	 * @see #getColumnsModified()
	 */
	protected YesNoChoice columnsModified = COLUMNS_MODIFIED_EDEFAULT;

	/**
	 * The default value of the '{@link #getWhereClause() <em>Where Clause</em>}' attribute.
	 * @see #getWhereClause()
	 */
	protected static final String WHERE_CLAUSE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getWhereClause() <em>Where Clause</em>}' attribute.
	 * @see #getWhereClause()
	 */
	protected String whereClause = WHERE_CLAUSE_EDEFAULT;

	/**
	 * The default value of the '{@link #getCorrelationName() <em>Correlation Name</em>}' attribute.
	 * @see #getCorrelationName()
	 */
	protected static final String CORRELATION_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getCorrelationName() <em>Correlation Name</em>}' attribute.
	 * @see #getCorrelationName()
	 */
	protected String correlationName = CORRELATION_NAME_EDEFAULT;

	/**
	 * The cached value of the '{@link #getArchiveActions() <em>Archive Actions</em>}' containment reference list.
	 * @see #getArchiveActions()
	 */
	protected EList<ArchiveAction> archiveActions;

	/**
	 * The cached value of the '{@link #getColumns() <em>Columns</em>}' containment reference list.
	 * @see #getColumns()
	 */
	protected EList<AccessDefinitionColumn> columns;

	/**
	 * Protected, so instances are made by subclasses or by code in this package. All attribute
	 * fields start at their EDEFAULT values, and both child lists stay null until their getter is
	 * first called.
	 */
	protected AccessDefinitionTableImpl() {
		super();
	}

	/**
	 * Ties this object to its metaclass in ZosPackage; the ACCESS_DEFINITION_TABLE__ feature IDs
	 * used in the switches below belong to that class.
	 */
	@Override
	protected EClass eStaticClass() {
		return ZosPackage.Literals.ACCESS_DEFINITION_TABLE;
	}

	/**
	 * Returns the field as stored, which is null until a value is set.
	 */
	@Override
	public String getAccess() {
		return access;
	}

	/**
	 * Stores the argument unchanged, null included. Because ACCESS_EDEFAULT is null, eIsSet later
	 * treats a null access as unset and any non-null string, even an empty one, as set.
	 */
	@Override
	public void setAccess(String newAccess) {
		String oldAccess = access;
		access = newAccess;
		// eNotificationRequired is false when no adapter is listening or delivery is turned off,
		// so the notification object is only built when someone will receive it. A notification is
		// sent even when the new value equals the old one.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZosPackage.ACCESS_DEFINITION_TABLE__ACCESS, oldAccess, access));
	}

	@Override
	public YesNoChoice getIsReference() {
		return isReference;
	}

	/**
	 * A null argument is replaced by the NULL literal of YesNoChoice. For example,
	 * setIsReference(null) over some other literal stores NULL, notifies with that other literal
	 * as old and NULL as new, and afterwards eIsSet reports the feature as unset.
	 */
	@Override
	public void setIsReference(YesNoChoice newIsReference) {
		YesNoChoice oldIsReference = isReference;
		isReference = newIsReference == null ? IS_REFERENCE_EDEFAULT : newIsReference;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZosPackage.ACCESS_DEFINITION_TABLE__IS_REFERENCE, oldIsReference, isReference));
	}

	@Override
	public YesNoChoice getAreColumnsIndexed() {
		return areColumnsIndexed;
	}

	/**
	 * Same null handling as setIsReference. The notification carries the stored value after
	 * substitution rather than the raw argument, so listeners never receive a null here.
	 */
	@Override
	public void setAreColumnsIndexed(YesNoChoice newAreColumnsIndexed) {
		YesNoChoice oldAreColumnsIndexed = areColumnsIndexed;
		areColumnsIndexed = newAreColumnsIndexed == null ? ARE_COLUMNS_INDEXED_EDEFAULT : newAreColumnsIndexed;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZosPackage.ACCESS_DEFINITION_TABLE__ARE_COLUMNS_INDEXED, oldAreColumnsIndexed, areColumnsIndexed));
	}

	@Override
	public YesNoChoice getDeleteAfterArchive() {
		return deleteAfterArchive;
	}

	/**
	 * A null argument becomes DELETE_AFTER_ARCHIVE_EDEFAULT. Storing that literal explicitly is
	 * indistinguishable in eIsSet from never having set the feature.
	 */
	@Override
	public void setDeleteAfterArchive(YesNoChoice newDeleteAfterArchive) {
		YesNoChoice oldDeleteAfterArchive = deleteAfterArchive;
		deleteAfterArchive = newDeleteAfterArchive == null ? DELETE_AFTER_ARCHIVE_EDEFAULT : newDeleteAfterArchive;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZosPackage.ACCESS_DEFINITION_TABLE__DELETE_AFTER_ARCHIVE, oldDeleteAfterArchive, deleteAfterArchive));
	}

	@Override
	public AndOrChoice getArchiveCriteriaOperator() {
		return archiveCriteriaOperator;
	}

	/**
	 * Null maps to the NULL literal of AndOrChoice, and that literal is what the notification
	 * reports as the new value.
	 */
	@Override
	public void setArchiveCriteriaOperator(AndOrChoice newArchiveCriteriaOperator) {
		AndOrChoice oldArchiveCriteriaOperator = archiveCriteriaOperator;
		archiveCriteriaOperator = newArchiveCriteriaOperator == null ? ARCHIVE_CRITERIA_OPERATOR_EDEFAULT : newArchiveCriteriaOperator;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZosPackage.ACCESS_DEFINITION_TABLE__ARCHIVE_CRITERIA_OPERATOR, oldArchiveCriteriaOperator, archiveCriteriaOperator));
	}

	/**
	 * Returns 0 until set; 0 is also the value that eIsSet treats as unset.
	 */
	@Override
	public int getExtractFrequency() {
		return extractFrequency;
	}

	/**
	 * No range check is made, so any int, including a negative one, is stored. Setting 0 makes
	 * eIsSet report the feature as unset, since 0 equals EXTRACT_FREQUENCY_EDEFAULT.
	 */
	@Override
	public void setExtractFrequency(int newExtractFrequency) {
		int oldExtractFrequency = extractFrequency;
		extractFrequency = newExtractFrequency;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZosPackage.ACCESS_DEFINITION_TABLE__EXTRACT_FREQUENCY, oldExtractFrequency, extractFrequency));
	}

	@Override
	public int getExtractLimit() {
		return extractLimit;
	}

	/**
	 * Like the frequency setter, this accepts any int and notifies even when nothing changes:
	 * setting 5 over 5 still fires a SET with old 5 and new 5.
	 */
	@Override
	public void setExtractLimit(int newExtractLimit) {
		int oldExtractLimit = extractLimit;
		extractLimit = newExtractLimit;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZosPackage.ACCESS_DEFINITION_TABLE__EXTRACT_LIMIT, oldExtractLimit, extractLimit));
	}

	@Override
	public AndOrChoice getPredicateOperator() {
		return predicateOperator;
	}

	/**
	 * Null becomes PREDICATE_OPERATOR_EDEFAULT, the same substitution used for the archive
	 * criteria operator.
	 */
	@Override
	public void setPredicateOperator(AndOrChoice newPredicateOperator) {
		AndOrChoice oldPredicateOperator = predicateOperator;
		predicateOperator = newPredicateOperator == null ? PREDICATE_OPERATOR_EDEFAULT : newPredicateOperator;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZosPackage.ACCESS_DEFINITION_TABLE__PREDICATE_OPERATOR, oldPredicateOperator, predicateOperator));
	}

	@Override
	public YesNoChoice getColumnsModified() {
		return columnsModified;
	}

	/**
	 * Null becomes COLUMNS_MODIFIED_EDEFAULT, and the notification reports that literal as the new
	 * value.
	 */
	@Override
	public void setColumnsModified(YesNoChoice newColumnsModified) {
		YesNoChoice oldColumnsModified = columnsModified;
		columnsModified = newColumnsModified == null ? COLUMNS_MODIFIED_EDEFAULT : newColumnsModified;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZosPackage.ACCESS_DEFINITION_TABLE__COLUMNS_MODIFIED, oldColumnsModified, columnsModified));
	}

	@Override
	public String getWhereClause() {
		return whereClause;
	}

	/**
	 * Stores the clause text exactly as given, without any check. An empty string counts as set in
	 * eIsSet, while null counts as unset.
	 */
	@Override
	public void setWhereClause(String newWhereClause) {
		String oldWhereClause = whereClause;
		whereClause = newWhereClause;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZosPackage.ACCESS_DEFINITION_TABLE__WHERE_CLAUSE, oldWhereClause, whereClause));
	}

	@Override
	public String getCorrelationName() {
		return correlationName;
	}

	/**
	 * Stores the name as given. Null restores the default, and eIsSet then reports the feature as
	 * unset.
	 */
	@Override
	public void setCorrelationName(String newCorrelationName) {
		String oldCorrelationName = correlationName;
		correlationName = newCorrelationName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZosPackage.ACCESS_DEFINITION_TABLE__CORRELATION_NAME, oldCorrelationName, correlationName));
	}

	/**
	 * Creates the list on the first call, so callers always get a live, non-null list that they
	 * can change directly. Because it is a containment list, adding an ArchiveAction makes this
	 * table its container and removes it from any earlier container.
	 */
	@Override
	public EList<ArchiveAction> getArchiveActions() {
		if (archiveActions == null) {
			// The feature ID given here is the one under which the list reports its changes and
			// performs inverse updates.
			archiveActions = new EObjectContainmentEList<ArchiveAction>(ArchiveAction.class, this, ZosPackage.ACCESS_DEFINITION_TABLE__ARCHIVE_ACTIONS);
		}
		return archiveActions;
	}

	/**
	 * Uses the same lazy creation as getArchiveActions. Columns added to this list are owned by
	 * this table and are taken out of any container they had before.
	 */
	@Override
	public EList<AccessDefinitionColumn> getColumns() {
		if (columns == null) {
			columns = new EObjectContainmentEList<AccessDefinitionColumn>(AccessDefinitionColumn.class, this, ZosPackage.ACCESS_DEFINITION_TABLE__COLUMNS);
		}
		return columns;
	}

	/**
	 * Called by EMF when a child held in one of the two containment lists is detached from the
	 * other end, for example when it is moved to another container. basicRemove drops the child
	 * from the list without starting a further inverse update and adds its notification to msgs.
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ZosPackage.ACCESS_DEFINITION_TABLE__ARCHIVE_ACTIONS:
				// Going through the getter rather than the field means a list exists even if none
				// had been created yet.
				return ((InternalEList<?>)getArchiveActions()).basicRemove(otherEnd, msgs);
			case ZosPackage.ACCESS_DEFINITION_TABLE__COLUMNS:
				return ((InternalEList<?>)getColumns()).basicRemove(otherEnd, msgs);
		}
		// Feature IDs that are not contained here are handled by OIMObjectImpl.
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * Reflective read used by generic EMF code. The resolve and coreType flags are not consulted
	 * for these features. Int attributes come back boxed, so an extract limit of 5 returns Integer
	 * 5, and list features return the live list rather than a copy.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ZosPackage.ACCESS_DEFINITION_TABLE__ACCESS:
				return getAccess();
			case ZosPackage.ACCESS_DEFINITION_TABLE__IS_REFERENCE:
				return getIsReference();
			case ZosPackage.ACCESS_DEFINITION_TABLE__ARE_COLUMNS_INDEXED:
				return getAreColumnsIndexed();
			case ZosPackage.ACCESS_DEFINITION_TABLE__DELETE_AFTER_ARCHIVE:
				return getDeleteAfterArchive();
			case ZosPackage.ACCESS_DEFINITION_TABLE__ARCHIVE_CRITERIA_OPERATOR:
				return getArchiveCriteriaOperator();
			case ZosPackage.ACCESS_DEFINITION_TABLE__EXTRACT_FREQUENCY:
				return getExtractFrequency();
			case ZosPackage.ACCESS_DEFINITION_TABLE__EXTRACT_LIMIT:
				return getExtractLimit();
			case ZosPackage.ACCESS_DEFINITION_TABLE__PREDICATE_OPERATOR:
				return getPredicateOperator();
			case ZosPackage.ACCESS_DEFINITION_TABLE__COLUMNS_MODIFIED:
				return getColumnsModified();
			case ZosPackage.ACCESS_DEFINITION_TABLE__WHERE_CLAUSE:
				return getWhereClause();
			case ZosPackage.ACCESS_DEFINITION_TABLE__CORRELATION_NAME:
				return getCorrelationName();
			case ZosPackage.ACCESS_DEFINITION_TABLE__ARCHIVE_ACTIONS:
				return getArchiveActions();
			case ZosPackage.ACCESS_DEFINITION_TABLE__COLUMNS:
				return getColumns();
		}
		// Feature IDs outside this class are passed up to OIMObjectImpl.
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Reflective write. Each attribute case casts newValue and calls the typed setter, so null
	 * substitution and notifications behave exactly as in direct calls. The two int features
	 * require an Integer, because a null would fail when it is unboxed. The annotation covers the
	 * unchecked casts to typed collections.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ZosPackage.ACCESS_DEFINITION_TABLE__ACCESS:
				setAccess((String)newValue);
				return;
			case ZosPackage.ACCESS_DEFINITION_TABLE__IS_REFERENCE:
				setIsReference((YesNoChoice)newValue);
				return;
			case ZosPackage.ACCESS_DEFINITION_TABLE__ARE_COLUMNS_INDEXED:
				setAreColumnsIndexed((YesNoChoice)newValue);
				return;
			case ZosPackage.ACCESS_DEFINITION_TABLE__DELETE_AFTER_ARCHIVE:
				setDeleteAfterArchive((YesNoChoice)newValue);
				return;
			case ZosPackage.ACCESS_DEFINITION_TABLE__ARCHIVE_CRITERIA_OPERATOR:
				setArchiveCriteriaOperator((AndOrChoice)newValue);
				return;
			case ZosPackage.ACCESS_DEFINITION_TABLE__EXTRACT_FREQUENCY:
				setExtractFrequency((Integer)newValue);
				return;
			case ZosPackage.ACCESS_DEFINITION_TABLE__EXTRACT_LIMIT:
				setExtractLimit((Integer)newValue);
				return;
			case ZosPackage.ACCESS_DEFINITION_TABLE__PREDICATE_OPERATOR:
				setPredicateOperator((AndOrChoice)newValue);
				return;
			case ZosPackage.ACCESS_DEFINITION_TABLE__COLUMNS_MODIFIED:
				setColumnsModified((YesNoChoice)newValue);
				return;
			case ZosPackage.ACCESS_DEFINITION_TABLE__WHERE_CLAUSE:
				setWhereClause((String)newValue);
				return;
			case ZosPackage.ACCESS_DEFINITION_TABLE__CORRELATION_NAME:
				setCorrelationName((String)newValue);
				return;
			case ZosPackage.ACCESS_DEFINITION_TABLE__ARCHIVE_ACTIONS:
				// The list is cleared before addAll so that it ends up holding exactly the
				// supplied elements instead of having them appended. Cleared children lose this
				// table as their container.
				getArchiveActions().clear();
				getArchiveActions().addAll((Collection<? extends ArchiveAction>)newValue);
				return;
			case ZosPackage.ACCESS_DEFINITION_TABLE__COLUMNS:
				// Columns are replaced the same way, by clearing and then adding. Elements taken
				// from another container are moved here by the containment list.
				getColumns().clear();
				getColumns().addAll((Collection<? extends AccessDefinitionColumn>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Restores each attribute through its setter, so observers are notified of the reset. The
	 * lists are emptied rather than set back to null, and eIsSet still reports them as unset.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ZosPackage.ACCESS_DEFINITION_TABLE__ACCESS:
				setAccess(ACCESS_EDEFAULT);
				return;
			case ZosPackage.ACCESS_DEFINITION_TABLE__IS_REFERENCE:
				setIsReference(IS_REFERENCE_EDEFAULT);
				return;
			case ZosPackage.ACCESS_DEFINITION_TABLE__ARE_COLUMNS_INDEXED:
				setAreColumnsIndexed(ARE_COLUMNS_INDEXED_EDEFAULT);
				return;
			case ZosPackage.ACCESS_DEFINITION_TABLE__DELETE_AFTER_ARCHIVE:
				setDeleteAfterArchive(DELETE_AFTER_ARCHIVE_EDEFAULT);
				return;
			case ZosPackage.ACCESS_DEFINITION_TABLE__ARCHIVE_CRITERIA_OPERATOR:
				setArchiveCriteriaOperator(ARCHIVE_CRITERIA_OPERATOR_EDEFAULT);
				return;
			case ZosPackage.ACCESS_DEFINITION_TABLE__EXTRACT_FREQUENCY:
				setExtractFrequency(EXTRACT_FREQUENCY_EDEFAULT);
				return;
			case ZosPackage.ACCESS_DEFINITION_TABLE__EXTRACT_LIMIT:
				setExtractLimit(EXTRACT_LIMIT_EDEFAULT);
				return;
			case ZosPackage.ACCESS_DEFINITION_TABLE__PREDICATE_OPERATOR:
				setPredicateOperator(PREDICATE_OPERATOR_EDEFAULT);
				return;
			case ZosPackage.ACCESS_DEFINITION_TABLE__COLUMNS_MODIFIED:
				setColumnsModified(COLUMNS_MODIFIED_EDEFAULT);
				return;
			case ZosPackage.ACCESS_DEFINITION_TABLE__WHERE_CLAUSE:
				setWhereClause(WHERE_CLAUSE_EDEFAULT);
				return;
			case ZosPackage.ACCESS_DEFINITION_TABLE__CORRELATION_NAME:
				setCorrelationName(CORRELATION_NAME_EDEFAULT);
				return;
			case ZosPackage.ACCESS_DEFINITION_TABLE__ARCHIVE_ACTIONS:
				getArchiveActions().clear();
				return;
			case ZosPackage.ACCESS_DEFINITION_TABLE__COLUMNS:
				getColumns().clear();
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * A feature counts as set when its value differs from its default. Enum and int fields are
	 * compared with != because enum literals are single instances and ints are primitives.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ZosPackage.ACCESS_DEFINITION_TABLE__ACCESS:
				// With a null default this reduces to access != null, so an empty string is
				// reported as set.
				return ACCESS_EDEFAULT == null ? access != null : !ACCESS_EDEFAULT.equals(access);
			case ZosPackage.ACCESS_DEFINITION_TABLE__IS_REFERENCE:
				return isReference != IS_REFERENCE_EDEFAULT;
			case ZosPackage.ACCESS_DEFINITION_TABLE__ARE_COLUMNS_INDEXED:
				return areColumnsIndexed != ARE_COLUMNS_INDEXED_EDEFAULT;
			case ZosPackage.ACCESS_DEFINITION_TABLE__DELETE_AFTER_ARCHIVE:
				return deleteAfterArchive != DELETE_AFTER_ARCHIVE_EDEFAULT;
			case ZosPackage.ACCESS_DEFINITION_TABLE__ARCHIVE_CRITERIA_OPERATOR:
				return archiveCriteriaOperator != ARCHIVE_CRITERIA_OPERATOR_EDEFAULT;
			case ZosPackage.ACCESS_DEFINITION_TABLE__EXTRACT_FREQUENCY:
				return extractFrequency != EXTRACT_FREQUENCY_EDEFAULT;
			case ZosPackage.ACCESS_DEFINITION_TABLE__EXTRACT_LIMIT:
				return extractLimit != EXTRACT_LIMIT_EDEFAULT;
			case ZosPackage.ACCESS_DEFINITION_TABLE__PREDICATE_OPERATOR:
				return predicateOperator != PREDICATE_OPERATOR_EDEFAULT;
			case ZosPackage.ACCESS_DEFINITION_TABLE__COLUMNS_MODIFIED:
				return columnsModified != COLUMNS_MODIFIED_EDEFAULT;
			case ZosPackage.ACCESS_DEFINITION_TABLE__WHERE_CLAUSE:
				return WHERE_CLAUSE_EDEFAULT == null ? whereClause != null : !WHERE_CLAUSE_EDEFAULT.equals(whereClause);
			case ZosPackage.ACCESS_DEFINITION_TABLE__CORRELATION_NAME:
				return CORRELATION_NAME_EDEFAULT == null ? correlationName != null : !CORRELATION_NAME_EDEFAULT.equals(correlationName);
			case ZosPackage.ACCESS_DEFINITION_TABLE__ARCHIVE_ACTIONS:
				// Reading the field and checking it for null first means the question does not
				// create an empty list. A list that was created and later emptied also reports
				// unset.
				return archiveActions != null && !archiveActions.isEmpty();
			case ZosPackage.ACCESS_DEFINITION_TABLE__COLUMNS:
				return columns != null && !columns.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Appends the eleven attribute values in declaration order after the superclass text, for
	 * example " (access: X, ..., correlationName: null)". The two child lists are left out.
	 */
	@Override
	public String toString() {
		// For an unresolved proxy only the superclass text is returned, and the attribute values
		// are skipped.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (access: ");
		result.append(access);
		result.append(", isReference: ");
		result.append(isReference);
		result.append(", areColumnsIndexed: ");
		result.append(areColumnsIndexed);
		result.append(", deleteAfterArchive: ");
		result.append(deleteAfterArchive);
		result.append(", archiveCriteriaOperator: ");
		result.append(archiveCriteriaOperator);
		result.append(", extractFrequency: ");
		result.append(extractFrequency);
		result.append(", extractLimit: ");
		result.append(extractLimit);
		result.append(", predicateOperator: ");
		result.append(predicateOperator);
		result.append(", columnsModified: ");
		result.append(columnsModified);
		result.append(", whereClause: ");
		result.append(whereClause);
		result.append(", correlationName: ");
		result.append(correlationName);
		result.append(')');
		return result.toString();
	}

} //AccessDefinitionTableImpl
