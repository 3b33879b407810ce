package com.ibm.nex.model.oim.distributed.impl;

import com.ibm.nex.model.oim.AndOrChoice;
import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.distributed.AccessByRowIdOption;
import com.ibm.nex.model.oim.distributed.ArchiveAction;
import com.ibm.nex.model.oim.distributed.ArchiveIndex;
import com.ibm.nex.model.oim.distributed.Column;
import com.ibm.nex.model.oim.distributed.DistributedPackage;
import com.ibm.nex.model.oim.distributed.FileAttachment;
import com.ibm.nex.model.oim.distributed.SortColumn;
import com.ibm.nex.model.oim.distributed.Table;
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
 * An implementation of the model object '<em><b>Table</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.TableImpl#getReference <em>Reference</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.TableImpl#getExtractFrequency <em>Extract Frequency</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.TableImpl#getExtractLimit <em>Extract Limit</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.TableImpl#getDeleteAfterArchive <em>Delete After Archive</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.TableImpl#getExtractUncommittedRows <em>Extract Uncommitted Rows</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.TableImpl#getDisableDatabaseCipher <em>Disable Database Cipher</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.TableImpl#getPredicateOperator <em>Predicate Operator</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.TableImpl#getVariableDelimiter <em>Variable Delimiter</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.TableImpl#getColumnsModified <em>Columns Modified</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.TableImpl#getCorrelationName <em>Correlation Name</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.TableImpl#getAccessByRowIdOption <em>Access By Row Id Option</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.TableImpl#getWhereClause <em>Where Clause</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.TableImpl#getColumns <em>Columns</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.TableImpl#getSortColumns <em>Sort Columns</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.TableImpl#getArchiveActions <em>Archive Actions</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.TableImpl#getFileAttachments <em>File Attachments</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.TableImpl#getArchiveIndexes <em>Archive Indexes</em>}</li>
 * </ul>
 *
 * @generated
 */
public class TableImpl extends OIMObjectImpl implements Table {
	/**
	 * The default value of the '{@link #getReference() <em>Reference</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getReference()
	 * @generated
	 * @ordered
	 */
	protected static final YesNoChoice REFERENCE_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getReference() <em>Reference</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getReference()
	 * @generated
	 * @ordered
	 */
	protected YesNoChoice reference = REFERENCE_EDEFAULT;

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
	protected static final long EXTRACT_LIMIT_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getExtractLimit() <em>Extract Limit</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getExtractLimit()
	 * @generated
	 * @ordered
	 */
	protected long extractLimit = EXTRACT_LIMIT_EDEFAULT;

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
	 * The default value of the '{@link #getExtractUncommittedRows() <em>Extract Uncommitted Rows</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getExtractUncommittedRows()
	 * @generated
	 * @ordered
	 */
	protected static final YesNoChoice EXTRACT_UNCOMMITTED_ROWS_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getExtractUncommittedRows() <em>Extract Uncommitted Rows</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getExtractUncommittedRows()
	 * @generated
	 * @ordered
	 */
	protected YesNoChoice extractUncommittedRows = EXTRACT_UNCOMMITTED_ROWS_EDEFAULT;

	/**
	 * The default value of the '{@link #getDisableDatabaseCipher() <em>Disable Database Cipher</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDisableDatabaseCipher()
	 * @generated
	 * @ordered
	 */
	protected static final YesNoChoice DISABLE_DATABASE_CIPHER_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getDisableDatabaseCipher() <em>Disable Database Cipher</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDisableDatabaseCipher()
	 * @generated
	 * @ordered
	 */
	protected YesNoChoice disableDatabaseCipher = DISABLE_DATABASE_CIPHER_EDEFAULT;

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
	 * The default value of the '{@link #getVariableDelimiter() <em>Variable Delimiter</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getVariableDelimiter()
	 * @generated
	 * @ordered
	 */
	protected static final char VARIABLE_DELIMITER_EDEFAULT = '\u0000';

	/**
	 * The cached value of the '{@link #getVariableDelimiter() <em>Variable Delimiter</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getVariableDelimiter()
	 * @generated
	 * @ordered
	 */
	protected char variableDelimiter = VARIABLE_DELIMITER_EDEFAULT;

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
	 * The default value of the '{@link #getAccessByRowIdOption() <em>Access By Row Id Option</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAccessByRowIdOption()
	 * @generated
	 * @ordered
	 */
	protected static final AccessByRowIdOption ACCESS_BY_ROW_ID_OPTION_EDEFAULT = AccessByRowIdOption.NULL;

	/**
	 * The cached value of the '{@link #getAccessByRowIdOption() <em>Access By Row Id Option</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAccessByRowIdOption()
	 * @generated
	 * @ordered
	 */
	protected AccessByRowIdOption accessByRowIdOption = ACCESS_BY_ROW_ID_OPTION_EDEFAULT;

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
	 * The cached value of the '{@link #getColumns() <em>Columns</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getColumns()
	 * @generated
	 * @ordered
	 */
	protected EList<Column> columns;

	/**
	 * The cached value of the '{@link #getSortColumns() <em>Sort Columns</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSortColumns()
	 * @generated
	 * @ordered
	 */
	protected EList<SortColumn> sortColumns;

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
	 * The cached value of the '{@link #getFileAttachments() <em>File Attachments</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFileAttachments()
	 * @generated
	 * @ordered
	 */
	protected EList<FileAttachment> fileAttachments;

	/**
	 * The cached value of the '{@link #getArchiveIndexes() <em>Archive Indexes</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getArchiveIndexes()
	 * @generated
	 * @ordered
	 */
	protected EList<ArchiveIndex> archiveIndexes;

	protected TableImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DistributedPackage.eINSTANCE.getTable();
	}

	public YesNoChoice getReference() {
		return reference;
	}

	public void setReference(YesNoChoice newReference) {
		YesNoChoice oldReference = reference;
		reference = newReference == null ? REFERENCE_EDEFAULT : newReference;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.TABLE__REFERENCE, oldReference, reference));
	}

	public int getExtractFrequency() {
		return extractFrequency;
	}

	public void setExtractFrequency(int newExtractFrequency) {
		int oldExtractFrequency = extractFrequency;
		extractFrequency = newExtractFrequency;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.TABLE__EXTRACT_FREQUENCY, oldExtractFrequency, extractFrequency));
	}

	public long getExtractLimit() {
		return extractLimit;
	}

	public void setExtractLimit(long newExtractLimit) {
		long oldExtractLimit = extractLimit;
		extractLimit = newExtractLimit;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.TABLE__EXTRACT_LIMIT, oldExtractLimit, extractLimit));
	}

	public YesNoChoice getDeleteAfterArchive() {
		return deleteAfterArchive;
	}

	public void setDeleteAfterArchive(YesNoChoice newDeleteAfterArchive) {
		YesNoChoice oldDeleteAfterArchive = deleteAfterArchive;
		deleteAfterArchive = newDeleteAfterArchive == null ? DELETE_AFTER_ARCHIVE_EDEFAULT : newDeleteAfterArchive;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.TABLE__DELETE_AFTER_ARCHIVE, oldDeleteAfterArchive, deleteAfterArchive));
	}

	public YesNoChoice getExtractUncommittedRows() {
		return extractUncommittedRows;
	}

	public void setExtractUncommittedRows(YesNoChoice newExtractUncommittedRows) {
		YesNoChoice oldExtractUncommittedRows = extractUncommittedRows;
		extractUncommittedRows = newExtractUncommittedRows == null ? EXTRACT_UNCOMMITTED_ROWS_EDEFAULT : newExtractUncommittedRows;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.TABLE__EXTRACT_UNCOMMITTED_ROWS, oldExtractUncommittedRows, extractUncommittedRows));
	}

	public YesNoChoice getDisableDatabaseCipher() {
		return disableDatabaseCipher;
	}

	public void setDisableDatabaseCipher(YesNoChoice newDisableDatabaseCipher) {
		YesNoChoice oldDisableDatabaseCipher = disableDatabaseCipher;
		disableDatabaseCipher = newDisableDatabaseCipher == null ? DISABLE_DATABASE_CIPHER_EDEFAULT : newDisableDatabaseCipher;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.TABLE__DISABLE_DATABASE_CIPHER, oldDisableDatabaseCipher, disableDatabaseCipher));
	}

	public AndOrChoice getPredicateOperator() {
		return predicateOperator;
	}

	public void setPredicateOperator(AndOrChoice newPredicateOperator) {
		AndOrChoice oldPredicateOperator = predicateOperator;
		predicateOperator = newPredicateOperator == null ? PREDICATE_OPERATOR_EDEFAULT : newPredicateOperator;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.TABLE__PREDICATE_OPERATOR, oldPredicateOperator, predicateOperator));
	}

	public char getVariableDelimiter() {
		return variableDelimiter;
	}

	public void setVariableDelimiter(char newVariableDelimiter) {
		char oldVariableDelimiter = variableDelimiter;
		variableDelimiter = newVariableDelimiter;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.TABLE__VARIABLE_DELIMITER, oldVariableDelimiter, variableDelimiter));
	}

	public YesNoChoice getColumnsModified() {
		return columnsModified;
	}

	public void setColumnsModified(YesNoChoice newColumnsModified) {
		YesNoChoice oldColumnsModified = columnsModified;
		columnsModified = newColumnsModified == null ? COLUMNS_MODIFIED_EDEFAULT : newColumnsModified;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.TABLE__COLUMNS_MODIFIED, oldColumnsModified, columnsModified));
	}

	public String getCorrelationName() {
		return correlationName;
	}

	public void setCorrelationName(String newCorrelationName) {
		String oldCorrelationName = correlationName;
		correlationName = newCorrelationName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.TABLE__CORRELATION_NAME, oldCorrelationName, correlationName));
	}

	public AccessByRowIdOption getAccessByRowIdOption() {
		return accessByRowIdOption;
	}

	public void setAccessByRowIdOption(AccessByRowIdOption newAccessByRowIdOption) {
		AccessByRowIdOption oldAccessByRowIdOption = accessByRowIdOption;
		accessByRowIdOption = newAccessByRowIdOption == null ? ACCESS_BY_ROW_ID_OPTION_EDEFAULT : newAccessByRowIdOption;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.TABLE__ACCESS_BY_ROW_ID_OPTION, oldAccessByRowIdOption, accessByRowIdOption));
	}

	public String getWhereClause() {
		return whereClause;
	}

	public void setWhereClause(String newWhereClause) {
		String oldWhereClause = whereClause;
		whereClause = newWhereClause;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.TABLE__WHERE_CLAUSE, oldWhereClause, whereClause));
	}

	public EList<Column> getColumns() {
		if (columns == null) {
			columns = new EObjectContainmentEList<Column>(Column.class, this, DistributedPackage.TABLE__COLUMNS);
		}
		return columns;
	}

	public EList<SortColumn> getSortColumns() {
		if (sortColumns == null) {
			sortColumns = new EObjectContainmentEList<SortColumn>(SortColumn.class, this, DistributedPackage.TABLE__SORT_COLUMNS);
		}
		return sortColumns;
	}

	public EList<ArchiveAction> getArchiveActions() {
		if (archiveActions == null) {
			archiveActions = new EObjectContainmentEList<ArchiveAction>(ArchiveAction.class, this, DistributedPackage.TABLE__ARCHIVE_ACTIONS);
		}
		return archiveActions;
	}

	public EList<FileAttachment> getFileAttachments() {
		if (fileAttachments == null) {
			fileAttachments = new EObjectContainmentEList<FileAttachment>(FileAttachment.class, this, DistributedPackage.TABLE__FILE_ATTACHMENTS);
		}
		return fileAttachments;
	}

	public EList<ArchiveIndex> getArchiveIndexes() {
		if (archiveIndexes == null) {
			archiveIndexes = new EObjectContainmentEList<ArchiveIndex>(ArchiveIndex.class, this, DistributedPackage.TABLE__ARCHIVE_INDEXES);
		}
		return archiveIndexes;
	}

	// Feature IDs 21-25 are the containment lists, in field declaration order.
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DistributedPackage.TABLE__COLUMNS:
				return ((InternalEList<?>)getColumns()).basicRemove(otherEnd, msgs);
			case DistributedPackage.TABLE__SORT_COLUMNS:
				return ((InternalEList<?>)getSortColumns()).basicRemove(otherEnd, msgs);
			case DistributedPackage.TABLE__ARCHIVE_ACTIONS:
				return ((InternalEList<?>)getArchiveActions()).basicRemove(otherEnd, msgs);
			case DistributedPackage.TABLE__FILE_ATTACHMENTS:
				return ((InternalEList<?>)getFileAttachments()).basicRemove(otherEnd, msgs);
			case DistributedPackage.TABLE__ARCHIVE_INDEXES:
				return ((InternalEList<?>)getArchiveIndexes()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	// Feature IDs 9-25 follow the field declaration order, from reference to archiveIndexes.
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DistributedPackage.TABLE__REFERENCE:
				return getReference();
			case DistributedPackage.TABLE__EXTRACT_FREQUENCY:
				return getExtractFrequency();
			case DistributedPackage.TABLE__EXTRACT_LIMIT:
				return getExtractLimit();
			case DistributedPackage.TABLE__DELETE_AFTER_ARCHIVE:
				return getDeleteAfterArchive();
			case DistributedPackage.TABLE__EXTRACT_UNCOMMITTED_ROWS:
				return getExtractUncommittedRows();
			case DistributedPackage.TABLE__DISABLE_DATABASE_CIPHER:
				return getDisableDatabaseCipher();
			case DistributedPackage.TABLE__PREDICATE_OPERATOR:
				return getPredicateOperator();
			case DistributedPackage.TABLE__VARIABLE_DELIMITER:
				return getVariableDelimiter();
			case DistributedPackage.TABLE__COLUMNS_MODIFIED:
				return getColumnsModified();
			case DistributedPackage.TABLE__CORRELATION_NAME:
				return getCorrelationName();
			case DistributedPackage.TABLE__ACCESS_BY_ROW_ID_OPTION:
				return getAccessByRowIdOption();
			case DistributedPackage.TABLE__WHERE_CLAUSE:
				return getWhereClause();
			case DistributedPackage.TABLE__COLUMNS:
				return getColumns();
			case DistributedPackage.TABLE__SORT_COLUMNS:
				return getSortColumns();
			case DistributedPackage.TABLE__ARCHIVE_ACTIONS:
				return getArchiveActions();
			case DistributedPackage.TABLE__FILE_ATTACHMENTS:
				return getFileAttachments();
			case DistributedPackage.TABLE__ARCHIVE_INDEXES:
				return getArchiveIndexes();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DistributedPackage.TABLE__REFERENCE:
				setReference((YesNoChoice)newValue);
				return;
			case DistributedPackage.TABLE__EXTRACT_FREQUENCY:
				setExtractFrequency((Integer)newValue);
				return;
			case DistributedPackage.TABLE__EXTRACT_LIMIT:
				setExtractLimit((Long)newValue);
				return;
			case DistributedPackage.TABLE__DELETE_AFTER_ARCHIVE:
				setDeleteAfterArchive((YesNoChoice)newValue);
				return;
			case DistributedPackage.TABLE__EXTRACT_UNCOMMITTED_ROWS:
				setExtractUncommittedRows((YesNoChoice)newValue);
				return;
			case DistributedPackage.TABLE__DISABLE_DATABASE_CIPHER:
				setDisableDatabaseCipher((YesNoChoice)newValue);
				return;
			case DistributedPackage.TABLE__PREDICATE_OPERATOR:
				setPredicateOperator((AndOrChoice)newValue);
				return;
			case DistributedPackage.TABLE__VARIABLE_DELIMITER:
				setVariableDelimiter((Character)newValue);
				return;
			case DistributedPackage.TABLE__COLUMNS_MODIFIED:
				setColumnsModified((YesNoChoice)newValue);
				return;
			case DistributedPackage.TABLE__CORRELATION_NAME:
				setCorrelationName((String)newValue);
				return;
			case DistributedPackage.TABLE__ACCESS_BY_ROW_ID_OPTION:
				setAccessByRowIdOption((AccessByRowIdOption)newValue);
				return;
			case DistributedPackage.TABLE__WHERE_CLAUSE:
				setWhereClause((String)newValue);
				return;
			case DistributedPackage.TABLE__COLUMNS:
				getColumns().clear();
				getColumns().addAll((Collection<? extends Column>)newValue);
				return;
			case DistributedPackage.TABLE__SORT_COLUMNS:
				getSortColumns().clear();
				getSortColumns().addAll((Collection<? extends SortColumn>)newValue);
				return;
			case DistributedPackage.TABLE__ARCHIVE_ACTIONS:
				getArchiveActions().clear();
				getArchiveActions().addAll((Collection<? extends ArchiveAction>)newValue);
				return;
			case DistributedPackage.TABLE__FILE_ATTACHMENTS:
				getFileAttachments().clear();
				getFileAttachments().addAll((Collection<? extends FileAttachment>)newValue);
				return;
			case DistributedPackage.TABLE__ARCHIVE_INDEXES:
				getArchiveIndexes().clear();
				getArchiveIndexes().addAll((Collection<? extends ArchiveIndex>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DistributedPackage.TABLE__REFERENCE:
				setReference(REFERENCE_EDEFAULT);
				return;
			case DistributedPackage.TABLE__EXTRACT_FREQUENCY:
				setExtractFrequency(EXTRACT_FREQUENCY_EDEFAULT);
				return;
			case DistributedPackage.TABLE__EXTRACT_LIMIT:
				setExtractLimit(EXTRACT_LIMIT_EDEFAULT);
				return;
			case DistributedPackage.TABLE__DELETE_AFTER_ARCHIVE:
				setDeleteAfterArchive(DELETE_AFTER_ARCHIVE_EDEFAULT);
				return;
			case DistributedPackage.TABLE__EXTRACT_UNCOMMITTED_ROWS:
				setExtractUncommittedRows(EXTRACT_UNCOMMITTED_ROWS_EDEFAULT);
				return;
			case DistributedPackage.TABLE__DISABLE_DATABASE_CIPHER:
				setDisableDatabaseCipher(DISABLE_DATABASE_CIPHER_EDEFAULT);
				return;
			case DistributedPackage.TABLE__PREDICATE_OPERATOR:
				setPredicateOperator(PREDICATE_OPERATOR_EDEFAULT);
				return;
			case DistributedPackage.TABLE__VARIABLE_DELIMITER:
				setVariableDelimiter(VARIABLE_DELIMITER_EDEFAULT);
				return;
			case DistributedPackage.TABLE__COLUMNS_MODIFIED:
				setColumnsModified(COLUMNS_MODIFIED_EDEFAULT);
				return;
			case DistributedPackage.TABLE__CORRELATION_NAME:
				setCorrelationName(CORRELATION_NAME_EDEFAULT);
				return;
			case DistributedPackage.TABLE__ACCESS_BY_ROW_ID_OPTION:
				setAccessByRowIdOption(ACCESS_BY_ROW_ID_OPTION_EDEFAULT);
				return;
			case DistributedPackage.TABLE__WHERE_CLAUSE:
				setWhereClause(WHERE_CLAUSE_EDEFAULT);
				return;
			case DistributedPackage.TABLE__COLUMNS:
				getColumns().clear();
				return;
			case DistributedPackage.TABLE__SORT_COLUMNS:
				getSortColumns().clear();
				return;
			case DistributedPackage.TABLE__ARCHIVE_ACTIONS:
				getArchiveActions().clear();
				return;
			case DistributedPackage.TABLE__FILE_ATTACHMENTS:
				getFileAttachments().clear();
				return;
			case DistributedPackage.TABLE__ARCHIVE_INDEXES:
				getArchiveIndexes().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DistributedPackage.TABLE__REFERENCE:
				return reference != REFERENCE_EDEFAULT;
			case DistributedPackage.TABLE__EXTRACT_FREQUENCY:
				return extractFrequency != EXTRACT_FREQUENCY_EDEFAULT;
			case DistributedPackage.TABLE__EXTRACT_LIMIT:
				return extractLimit != EXTRACT_LIMIT_EDEFAULT;
			case DistributedPackage.TABLE__DELETE_AFTER_ARCHIVE:
				return deleteAfterArchive != DELETE_AFTER_ARCHIVE_EDEFAULT;
			case DistributedPackage.TABLE__EXTRACT_UNCOMMITTED_ROWS:
				return extractUncommittedRows != EXTRACT_UNCOMMITTED_ROWS_EDEFAULT;
			case DistributedPackage.TABLE__DISABLE_DATABASE_CIPHER:
				return disableDatabaseCipher != DISABLE_DATABASE_CIPHER_EDEFAULT;
			case DistributedPackage.TABLE__PREDICATE_OPERATOR:
				return predicateOperator != PREDICATE_OPERATOR_EDEFAULT;
			case DistributedPackage.TABLE__VARIABLE_DELIMITER:
				return variableDelimiter != VARIABLE_DELIMITER_EDEFAULT;
			case DistributedPackage.TABLE__COLUMNS_MODIFIED:
				return columnsModified != COLUMNS_MODIFIED_EDEFAULT;
			case DistributedPackage.TABLE__CORRELATION_NAME:
				return CORRELATION_NAME_EDEFAULT == null ? correlationName != null : !CORRELATION_NAME_EDEFAULT.equals(correlationName);
			case DistributedPackage.TABLE__ACCESS_BY_ROW_ID_OPTION:
				return accessByRowIdOption != ACCESS_BY_ROW_ID_OPTION_EDEFAULT;
			case DistributedPackage.TABLE__WHERE_CLAUSE:
				return WHERE_CLAUSE_EDEFAULT == null ? whereClause != null : !WHERE_CLAUSE_EDEFAULT.equals(whereClause);
			case DistributedPackage.TABLE__COLUMNS:
				return columns != null && !columns.isEmpty();
			case DistributedPackage.TABLE__SORT_COLUMNS:
				return sortColumns != null && !sortColumns.isEmpty();
			case DistributedPackage.TABLE__ARCHIVE_ACTIONS:
				return archiveActions != null && !archiveActions.isEmpty();
			case DistributedPackage.TABLE__FILE_ATTACHMENTS:
				return fileAttachments != null && !fileAttachments.isEmpty();
			case DistributedPackage.TABLE__ARCHIVE_INDEXES:
				return archiveIndexes != null && !archiveIndexes.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (reference: ");
		result.append(reference);
		result.append(", extractFrequency: ");
		result.append(extractFrequency);
		result.append(", extractLimit: ");
		result.append(extractLimit);
		result.append(", deleteAfterArchive: ");
		result.append(deleteAfterArchive);
		result.append(", extractUncommittedRows: ");
		result.append(extractUncommittedRows);
		result.append(", disableDatabaseCipher: ");
		result.append(disableDatabaseCipher);
		result.append(", predicateOperator: ");
		result.append(predicateOperator);
		result.append(", variableDelimiter: ");
		result.append(variableDelimiter);
		result.append(", columnsModified: ");
		result.append(columnsModified);
		result.append(", correlationName: ");
		result.append(correlationName);
		result.append(", accessByRowIdOption: ");
		result.append(accessByRowIdOption);
		result.append(", whereClause: ");
		result.append(whereClause);
		result.append(')');
		return result.toString();
	}

} //TableImpl
