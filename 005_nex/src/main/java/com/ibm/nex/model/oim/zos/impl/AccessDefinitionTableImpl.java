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
 * 
 * An implementation of the model object '<em><b>Access Definition Table</b></em>'.
 * <!-- end-user-doc -->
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
 *
 * @generated
 */
public class AccessDefinitionTableImpl extends OIMObjectImpl implements AccessDefinitionTable {
	/**
	 * The default value of the '{@link #getAccess() <em>Access</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAccess()
	 * @generated
	 * @ordered
	 */
	protected static final String ACCESS_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getAccess() <em>Access</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAccess()
	 * @generated
	 * @ordered
	 */
	protected String access = ACCESS_EDEFAULT;

	/**
	 * The default value of the '{@link #getIsReference() <em>Is Reference</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getIsReference()
	 * @generated
	 * @ordered
	 */
	protected static final YesNoChoice IS_REFERENCE_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getIsReference() <em>Is Reference</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getIsReference()
	 * @generated
	 * @ordered
	 */
	protected YesNoChoice isReference = IS_REFERENCE_EDEFAULT;

	/**
	 * The default value of the '{@link #getAreColumnsIndexed() <em>Are Columns Indexed</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAreColumnsIndexed()
	 * @generated
	 * @ordered
	 */
	protected static final YesNoChoice ARE_COLUMNS_INDEXED_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getAreColumnsIndexed() <em>Are Columns Indexed</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAreColumnsIndexed()
	 * @generated
	 * @ordered
	 */
	protected YesNoChoice areColumnsIndexed = ARE_COLUMNS_INDEXED_EDEFAULT;

	/**
	 * The default value of the '{@link #getDeleteAfterArchive() <em>Delete After Archive</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDeleteAfterArchive()
	 * @generated
	 * @ordered
	 */
	protected static final YesNoChoice DELETE_AFTER_ARCHIVE_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getDeleteAfterArchive() <em>Delete After Archive</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDeleteAfterArchive()
	 * @generated
	 * @ordered
	 */
	protected YesNoChoice deleteAfterArchive = DELETE_AFTER_ARCHIVE_EDEFAULT;

	/**
	 * The default value of the '{@link #getArchiveCriteriaOperator() <em>Archive Criteria Operator</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getArchiveCriteriaOperator()
	 * @generated
	 * @ordered
	 */
	protected static final AndOrChoice ARCHIVE_CRITERIA_OPERATOR_EDEFAULT = AndOrChoice.NULL;

	/**
	 * The cached value of the '{@link #getArchiveCriteriaOperator() <em>Archive Criteria Operator</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getArchiveCriteriaOperator()
	 * @generated
	 * @ordered
	 */
	protected AndOrChoice archiveCriteriaOperator = ARCHIVE_CRITERIA_OPERATOR_EDEFAULT;

	/**
	 * The default value of the '{@link #getExtractFrequency() <em>Extract Frequency</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getExtractFrequency()
	 * @generated
	 * @ordered
	 */
	protected static final int EXTRACT_FREQUENCY_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getExtractFrequency() <em>Extract Frequency</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getExtractFrequency()
	 * @generated
	 * @ordered
	 */
	protected int extractFrequency = EXTRACT_FREQUENCY_EDEFAULT;

	/**
	 * The default value of the '{@link #getExtractLimit() <em>Extract Limit</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getExtractLimit()
	 * @generated
	 * @ordered
	 */
	protected static final int EXTRACT_LIMIT_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getExtractLimit() <em>Extract Limit</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getExtractLimit()
	 * @generated
	 * @ordered
	 */
	protected int extractLimit = EXTRACT_LIMIT_EDEFAULT;

	/**
	 * The default value of the '{@link #getPredicateOperator() <em>Predicate Operator</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPredicateOperator()
	 * @generated
	 * @ordered
	 */
	protected static final AndOrChoice PREDICATE_OPERATOR_EDEFAULT = AndOrChoice.NULL;

	/**
	 * The cached value of the '{@link #getPredicateOperator() <em>Predicate Operator</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPredicateOperator()
	 * @generated
	 * @ordered
	 */
	protected AndOrChoice predicateOperator = PREDICATE_OPERATOR_EDEFAULT;

	/**
	 * The default value of the '{@link #getColumnsModified() <em>Columns Modified</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getColumnsModified()
	 * @generated
	 * @ordered
	 */
	protected static final YesNoChoice COLUMNS_MODIFIED_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getColumnsModified() <em>Columns Modified</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getColumnsModified()
	 * @generated
	 * @ordered
	 */
	protected YesNoChoice columnsModified = COLUMNS_MODIFIED_EDEFAULT;

	/**
	 * The default value of the '{@link #getWhereClause() <em>Where Clause</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getWhereClause()
	 * @generated
	 * @ordered
	 */
	protected static final String WHERE_CLAUSE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getWhereClause() <em>Where Clause</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getWhereClause()
	 * @generated
	 * @ordered
	 */
	protected String whereClause = WHERE_CLAUSE_EDEFAULT;

	/**
	 * The default value of the '{@link #getCorrelationName() <em>Correlation Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCorrelationName()
	 * @generated
	 * @ordered
	 */
	protected static final String CORRELATION_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getCorrelationName() <em>Correlation Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCorrelationName()
	 * @generated
	 * @ordered
	 */
	protected String correlationName = CORRELATION_NAME_EDEFAULT;

	/**
	 * The cached value of the '{@link #getArchiveActions() <em>Archive Actions</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getArchiveActions()
	 * @generated
	 * @ordered
	 */
	protected EList<ArchiveAction> archiveActions;

	/**
	 * The cached value of the '{@link #getColumns() <em>Columns</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getColumns()
	 * @generated
	 * @ordered
	 */
	protected EList<AccessDefinitionColumn> columns;

	protected AccessDefinitionTableImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ZosPackage.Literals.ACCESS_DEFINITION_TABLE;
	}

	@Override
	public String getAccess() {
		return access;
	}

	@Override
	public void setAccess(String newAccess) {
		String oldAccess = access;
		access = newAccess;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldAccess, access));
	}

	@Override
	public YesNoChoice getIsReference() {
		return isReference;
	}

	@Override
	public void setIsReference(YesNoChoice newIsReference) {
		YesNoChoice oldIsReference = isReference;
		isReference = newIsReference == null ? IS_REFERENCE_EDEFAULT : newIsReference;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldIsReference, isReference));
	}

	@Override
	public YesNoChoice getAreColumnsIndexed() {
		return areColumnsIndexed;
	}

	@Override
	public void setAreColumnsIndexed(YesNoChoice newAreColumnsIndexed) {
		YesNoChoice oldAreColumnsIndexed = areColumnsIndexed;
		areColumnsIndexed = newAreColumnsIndexed == null ? ARE_COLUMNS_INDEXED_EDEFAULT : newAreColumnsIndexed;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldAreColumnsIndexed, areColumnsIndexed));
	}

	@Override
	public YesNoChoice getDeleteAfterArchive() {
		return deleteAfterArchive;
	}

	@Override
	public void setDeleteAfterArchive(YesNoChoice newDeleteAfterArchive) {
		YesNoChoice oldDeleteAfterArchive = deleteAfterArchive;
		deleteAfterArchive = newDeleteAfterArchive == null ? DELETE_AFTER_ARCHIVE_EDEFAULT : newDeleteAfterArchive;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldDeleteAfterArchive, deleteAfterArchive));
	}

	@Override
	public AndOrChoice getArchiveCriteriaOperator() {
		return archiveCriteriaOperator;
	}

	@Override
	public void setArchiveCriteriaOperator(AndOrChoice newArchiveCriteriaOperator) {
		AndOrChoice oldArchiveCriteriaOperator = archiveCriteriaOperator;
		archiveCriteriaOperator = newArchiveCriteriaOperator == null ? ARCHIVE_CRITERIA_OPERATOR_EDEFAULT : newArchiveCriteriaOperator;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 13, oldArchiveCriteriaOperator, archiveCriteriaOperator));
	}

	@Override
	public int getExtractFrequency() {
		return extractFrequency;
	}

	@Override
	public void setExtractFrequency(int newExtractFrequency) {
		int oldExtractFrequency = extractFrequency;
		extractFrequency = newExtractFrequency;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 14, oldExtractFrequency, extractFrequency));
	}

	@Override
	public int getExtractLimit() {
		return extractLimit;
	}

	@Override
	public void setExtractLimit(int newExtractLimit) {
		int oldExtractLimit = extractLimit;
		extractLimit = newExtractLimit;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 15, oldExtractLimit, extractLimit));
	}

	@Override
	public AndOrChoice getPredicateOperator() {
		return predicateOperator;
	}

	@Override
	public void setPredicateOperator(AndOrChoice newPredicateOperator) {
		AndOrChoice oldPredicateOperator = predicateOperator;
		predicateOperator = newPredicateOperator == null ? PREDICATE_OPERATOR_EDEFAULT : newPredicateOperator;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 16, oldPredicateOperator, predicateOperator));
	}

	@Override
	public YesNoChoice getColumnsModified() {
		return columnsModified;
	}

	@Override
	public void setColumnsModified(YesNoChoice newColumnsModified) {
		YesNoChoice oldColumnsModified = columnsModified;
		columnsModified = newColumnsModified == null ? COLUMNS_MODIFIED_EDEFAULT : newColumnsModified;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 17, oldColumnsModified, columnsModified));
	}

	@Override
	public String getWhereClause() {
		return whereClause;
	}

	@Override
	public void setWhereClause(String newWhereClause) {
		String oldWhereClause = whereClause;
		whereClause = newWhereClause;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 18, oldWhereClause, whereClause));
	}

	@Override
	public String getCorrelationName() {
		return correlationName;
	}

	@Override
	public void setCorrelationName(String newCorrelationName) {
		String oldCorrelationName = correlationName;
		correlationName = newCorrelationName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 19, oldCorrelationName, correlationName));
	}

	@Override
	public EList<ArchiveAction> getArchiveActions() {
		if (archiveActions == null) {
			archiveActions = new EObjectContainmentEList<ArchiveAction>(ArchiveAction.class, this, 20);
		}
		return archiveActions;
	}

	@Override
	public EList<AccessDefinitionColumn> getColumns() {
		if (columns == null) {
			columns = new EObjectContainmentEList<AccessDefinitionColumn>(AccessDefinitionColumn.class, this, 21);
		}
		return columns;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 20:
				return ((InternalEList<?>)getArchiveActions()).basicRemove(otherEnd, msgs);
			case 21:
				return ((InternalEList<?>)getColumns()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 9:
				return getAccess();
			case 10:
				return getIsReference();
			case 11:
				return getAreColumnsIndexed();
			case 12:
				return getDeleteAfterArchive();
			case 13:
				return getArchiveCriteriaOperator();
			case 14:
				return getExtractFrequency();
			case 15:
				return getExtractLimit();
			case 16:
				return getPredicateOperator();
			case 17:
				return getColumnsModified();
			case 18:
				return getWhereClause();
			case 19:
				return getCorrelationName();
			case 20:
				return getArchiveActions();
			case 21:
				return getColumns();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 9:
				setAccess((String)newValue);
				return;
			case 10:
				setIsReference((YesNoChoice)newValue);
				return;
			case 11:
				setAreColumnsIndexed((YesNoChoice)newValue);
				return;
			case 12:
				setDeleteAfterArchive((YesNoChoice)newValue);
				return;
			case 13:
				setArchiveCriteriaOperator((AndOrChoice)newValue);
				return;
			case 14:
				setExtractFrequency((Integer)newValue);
				return;
			case 15:
				setExtractLimit((Integer)newValue);
				return;
			case 16:
				setPredicateOperator((AndOrChoice)newValue);
				return;
			case 17:
				setColumnsModified((YesNoChoice)newValue);
				return;
			case 18:
				setWhereClause((String)newValue);
				return;
			case 19:
				setCorrelationName((String)newValue);
				return;
			case 20:
				getArchiveActions().clear();
				getArchiveActions().addAll((Collection<? extends ArchiveAction>)newValue);
				return;
			case 21:
				getColumns().clear();
				getColumns().addAll((Collection<? extends AccessDefinitionColumn>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 9:
				setAccess(ACCESS_EDEFAULT);
				return;
			case 10:
				setIsReference(IS_REFERENCE_EDEFAULT);
				return;
			case 11:
				setAreColumnsIndexed(ARE_COLUMNS_INDEXED_EDEFAULT);
				return;
			case 12:
				setDeleteAfterArchive(DELETE_AFTER_ARCHIVE_EDEFAULT);
				return;
			case 13:
				setArchiveCriteriaOperator(ARCHIVE_CRITERIA_OPERATOR_EDEFAULT);
				return;
			case 14:
				setExtractFrequency(EXTRACT_FREQUENCY_EDEFAULT);
				return;
			case 15:
				setExtractLimit(EXTRACT_LIMIT_EDEFAULT);
				return;
			case 16:
				setPredicateOperator(PREDICATE_OPERATOR_EDEFAULT);
				return;
			case 17:
				setColumnsModified(COLUMNS_MODIFIED_EDEFAULT);
				return;
			case 18:
				setWhereClause(WHERE_CLAUSE_EDEFAULT);
				return;
			case 19:
				setCorrelationName(CORRELATION_NAME_EDEFAULT);
				return;
			case 20:
				getArchiveActions().clear();
				return;
			case 21:
				getColumns().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 9:
				return ACCESS_EDEFAULT == null ? access != null : !ACCESS_EDEFAULT.equals(access);
			case 10:
				return isReference != IS_REFERENCE_EDEFAULT;
			case 11:
				return areColumnsIndexed != ARE_COLUMNS_INDEXED_EDEFAULT;
			case 12:
				return deleteAfterArchive != DELETE_AFTER_ARCHIVE_EDEFAULT;
			case 13:
				return archiveCriteriaOperator != ARCHIVE_CRITERIA_OPERATOR_EDEFAULT;
			case 14:
				return extractFrequency != EXTRACT_FREQUENCY_EDEFAULT;
			case 15:
				return extractLimit != EXTRACT_LIMIT_EDEFAULT;
			case 16:
				return predicateOperator != PREDICATE_OPERATOR_EDEFAULT;
			case 17:
				return columnsModified != COLUMNS_MODIFIED_EDEFAULT;
			case 18:
				return WHERE_CLAUSE_EDEFAULT == null ? whereClause != null : !WHERE_CLAUSE_EDEFAULT.equals(whereClause);
			case 19:
				return CORRELATION_NAME_EDEFAULT == null ? correlationName != null : !CORRELATION_NAME_EDEFAULT.equals(correlationName);
			case 20:
				return archiveActions != null && !archiveActions.isEmpty();
			case 21:
				return columns != null && !columns.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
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
