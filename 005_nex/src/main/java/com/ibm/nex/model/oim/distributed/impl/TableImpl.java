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
 * An implementation of the model object '<em><b>Table</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.TableImpl#getReference <em>Reference</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.TableImpl#getExtractFrequency <em>Extract Frequency</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.TableImpl#getExtractLimit <em>Extract Limit</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.TableImpl#getDeleteAfterArchive <em>Delete After Archive</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.TableImpl#getExtractUncommittedRows <em>Extract Uncommitted Rows</em>}</li>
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
 * </p>
 */
public class TableImpl extends OIMObjectImpl implements Table {
	/**
	 * The default value of the '{@link #getReference() <em>Reference</em>}' attribute.
	 * @see #getReference()
	 */
	protected static final YesNoChoice REFERENCE_EDEFAULT = YesNoChoice.NULL;
	/**
	 * The cached value of the '{@link #getReference() <em>Reference</em>}' attribute.
	 * @see #getReference()
	 */
	protected YesNoChoice reference = REFERENCE_EDEFAULT;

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
	protected static final long EXTRACT_LIMIT_EDEFAULT = 0L;
	/**
	 * The cached value of the '{@link #getExtractLimit() <em>Extract Limit</em>}' attribute.
	 * @see #getExtractLimit()
	 */
	protected long extractLimit = EXTRACT_LIMIT_EDEFAULT;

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
	 * The default value of the '{@link #getExtractUncommittedRows() <em>Extract Uncommitted Rows</em>}' attribute.
	 * @see #getExtractUncommittedRows()
	 */
	protected static final YesNoChoice EXTRACT_UNCOMMITTED_ROWS_EDEFAULT = YesNoChoice.NULL;
	/**
	 * The cached value of the '{@link #getExtractUncommittedRows() <em>Extract Uncommitted Rows</em>}' attribute.
	 * @see #getExtractUncommittedRows()
	 */
	protected YesNoChoice extractUncommittedRows = EXTRACT_UNCOMMITTED_ROWS_EDEFAULT;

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
	 * The default value of the '{@link #getVariableDelimiter() <em>Variable Delimiter</em>}' attribute.
	 * @see #getVariableDelimiter()
	 */
	protected static final char VARIABLE_DELIMITER_EDEFAULT = '\u0000';
	/**
	 * The cached value of the '{@link #getVariableDelimiter() <em>Variable Delimiter</em>}' attribute.
	 * @see #getVariableDelimiter()
	 */
	protected char variableDelimiter = VARIABLE_DELIMITER_EDEFAULT;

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
	 * The default value of the '{@link #getAccessByRowIdOption() <em>Access By Row Id Option</em>}' attribute.
	 * @see #getAccessByRowIdOption()
	 */
	protected static final AccessByRowIdOption ACCESS_BY_ROW_ID_OPTION_EDEFAULT = AccessByRowIdOption.NULL;
	/**
	 * The cached value of the '{@link #getAccessByRowIdOption() <em>Access By Row Id Option</em>}' attribute.
	 * @see #getAccessByRowIdOption()
	 */
	protected AccessByRowIdOption accessByRowIdOption = ACCESS_BY_ROW_ID_OPTION_EDEFAULT;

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
	 * The cached value of the '{@link #getColumns() <em>Columns</em>}' containment reference list.
	 * @see #getColumns()
	 */
	protected EList<Column> columns;

	/**
	 * The cached value of the '{@link #getSortColumns() <em>Sort Columns</em>}' containment reference list.
	 * @see #getSortColumns()
	 */
	protected EList<SortColumn> sortColumns;

	/**
	 * The cached value of the '{@link #getArchiveActions() <em>Archive Actions</em>}' containment reference list.
	 * @see #getArchiveActions()
	 */
	protected EList<ArchiveAction> archiveActions;

	/**
	 * The cached value of the '{@link #getFileAttachments() <em>File Attachments</em>}' containment reference list.
	 * @see #getFileAttachments()
	 */
	protected EList<FileAttachment> fileAttachments;

	/**
	 * The cached value of the '{@link #getArchiveIndexes() <em>Archive Indexes</em>}' containment reference list.
	 * @see #getArchiveIndexes()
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
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldReference, reference));
	}

	public int getExtractFrequency() {
		return extractFrequency;
	}

	public void setExtractFrequency(int newExtractFrequency) {
		int oldExtractFrequency = extractFrequency;
		extractFrequency = newExtractFrequency;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldExtractFrequency, extractFrequency));
	}

	public long getExtractLimit() {
		return extractLimit;
	}

	public void setExtractLimit(long newExtractLimit) {
		long oldExtractLimit = extractLimit;
		extractLimit = newExtractLimit;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldExtractLimit, extractLimit));
	}

	public YesNoChoice getDeleteAfterArchive() {
		return deleteAfterArchive;
	}

	public void setDeleteAfterArchive(YesNoChoice newDeleteAfterArchive) {
		YesNoChoice oldDeleteAfterArchive = deleteAfterArchive;
		deleteAfterArchive = newDeleteAfterArchive == null ? DELETE_AFTER_ARCHIVE_EDEFAULT : newDeleteAfterArchive;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldDeleteAfterArchive, deleteAfterArchive));
	}

	public YesNoChoice getExtractUncommittedRows() {
		return extractUncommittedRows;
	}

	public void setExtractUncommittedRows(
			YesNoChoice newExtractUncommittedRows) {
		YesNoChoice oldExtractUncommittedRows = extractUncommittedRows;
		extractUncommittedRows = newExtractUncommittedRows == null ? EXTRACT_UNCOMMITTED_ROWS_EDEFAULT : newExtractUncommittedRows;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 13, oldExtractUncommittedRows, extractUncommittedRows));
	}

	public AndOrChoice getPredicateOperator() {
		return predicateOperator;
	}

	public void setPredicateOperator(AndOrChoice newPredicateOperator) {
		AndOrChoice oldPredicateOperator = predicateOperator;
		predicateOperator = newPredicateOperator == null ? PREDICATE_OPERATOR_EDEFAULT : newPredicateOperator;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 14, oldPredicateOperator, predicateOperator));
	}

	public char getVariableDelimiter() {
		return variableDelimiter;
	}

	public void setVariableDelimiter(char newVariableDelimiter) {
		char oldVariableDelimiter = variableDelimiter;
		variableDelimiter = newVariableDelimiter;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 15, oldVariableDelimiter, variableDelimiter));
	}

	public YesNoChoice getColumnsModified() {
		return columnsModified;
	}

	public void setColumnsModified(YesNoChoice newColumnsModified) {
		YesNoChoice oldColumnsModified = columnsModified;
		columnsModified = newColumnsModified == null ? COLUMNS_MODIFIED_EDEFAULT : newColumnsModified;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 16, oldColumnsModified, columnsModified));
	}

	public String getCorrelationName() {
		return correlationName;
	}

	public void setCorrelationName(String newCorrelationName) {
		String oldCorrelationName = correlationName;
		correlationName = newCorrelationName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 17, oldCorrelationName, correlationName));
	}

	public AccessByRowIdOption getAccessByRowIdOption() {
		return accessByRowIdOption;
	}

	public void setAccessByRowIdOption(
			AccessByRowIdOption newAccessByRowIdOption) {
		AccessByRowIdOption oldAccessByRowIdOption = accessByRowIdOption;
		accessByRowIdOption = newAccessByRowIdOption == null ? ACCESS_BY_ROW_ID_OPTION_EDEFAULT : newAccessByRowIdOption;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 18, oldAccessByRowIdOption, accessByRowIdOption));
	}

	public String getWhereClause() {
		return whereClause;
	}

	public void setWhereClause(String newWhereClause) {
		String oldWhereClause = whereClause;
		whereClause = newWhereClause;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 19, oldWhereClause, whereClause));
	}

	public EList<Column> getColumns() {
		if (columns == null) {
			columns = new EObjectContainmentEList<Column>(Column.class, this, 20);
		}
		return columns;
	}

	public EList<SortColumn> getSortColumns() {
		if (sortColumns == null) {
			sortColumns = new EObjectContainmentEList<SortColumn>(SortColumn.class, this, 21);
		}
		return sortColumns;
	}

	public EList<ArchiveAction> getArchiveActions() {
		if (archiveActions == null) {
			archiveActions = new EObjectContainmentEList<ArchiveAction>(ArchiveAction.class, this, 22);
		}
		return archiveActions;
	}

	public EList<FileAttachment> getFileAttachments() {
		if (fileAttachments == null) {
			fileAttachments = new EObjectContainmentEList<FileAttachment>(FileAttachment.class, this, 23);
		}
		return fileAttachments;
	}

	public EList<ArchiveIndex> getArchiveIndexes() {
		if (archiveIndexes == null) {
			archiveIndexes = new EObjectContainmentEList<ArchiveIndex>(ArchiveIndex.class, this, 24);
		}
		return archiveIndexes;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd,
			int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 20:
				return ((InternalEList<?>)getColumns()).basicRemove(otherEnd, msgs);
			case 21:
				return ((InternalEList<?>)getSortColumns()).basicRemove(otherEnd, msgs);
			case 22:
				return ((InternalEList<?>)getArchiveActions()).basicRemove(otherEnd, msgs);
			case 23:
				return ((InternalEList<?>)getFileAttachments()).basicRemove(otherEnd, msgs);
			case 24:
				return ((InternalEList<?>)getArchiveIndexes()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 9:
				return getReference();
			case 10:
				return getExtractFrequency();
			case 11:
				return getExtractLimit();
			case 12:
				return getDeleteAfterArchive();
			case 13:
				return getExtractUncommittedRows();
			case 14:
				return getPredicateOperator();
			case 15:
				return getVariableDelimiter();
			case 16:
				return getColumnsModified();
			case 17:
				return getCorrelationName();
			case 18:
				return getAccessByRowIdOption();
			case 19:
				return getWhereClause();
			case 20:
				return getColumns();
			case 21:
				return getSortColumns();
			case 22:
				return getArchiveActions();
			case 23:
				return getFileAttachments();
			case 24:
				return getArchiveIndexes();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 9:
				setReference((YesNoChoice)newValue);
				return;
			case 10:
				setExtractFrequency((Integer)newValue);
				return;
			case 11:
				setExtractLimit((Long)newValue);
				return;
			case 12:
				setDeleteAfterArchive((YesNoChoice)newValue);
				return;
			case 13:
				setExtractUncommittedRows((YesNoChoice)newValue);
				return;
			case 14:
				setPredicateOperator((AndOrChoice)newValue);
				return;
			case 15:
				setVariableDelimiter((Character)newValue);
				return;
			case 16:
				setColumnsModified((YesNoChoice)newValue);
				return;
			case 17:
				setCorrelationName((String)newValue);
				return;
			case 18:
				setAccessByRowIdOption((AccessByRowIdOption)newValue);
				return;
			case 19:
				setWhereClause((String)newValue);
				return;
			case 20:
				getColumns().clear();
				getColumns().addAll((Collection<? extends Column>)newValue);
				return;
			case 21:
				getSortColumns().clear();
				getSortColumns().addAll((Collection<? extends SortColumn>)newValue);
				return;
			case 22:
				getArchiveActions().clear();
				getArchiveActions().addAll((Collection<? extends ArchiveAction>)newValue);
				return;
			case 23:
				getFileAttachments().clear();
				getFileAttachments().addAll((Collection<? extends FileAttachment>)newValue);
				return;
			case 24:
				getArchiveIndexes().clear();
				getArchiveIndexes().addAll((Collection<? extends ArchiveIndex>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 9:
				setReference(REFERENCE_EDEFAULT);
				return;
			case 10:
				setExtractFrequency(EXTRACT_FREQUENCY_EDEFAULT);
				return;
			case 11:
				setExtractLimit(EXTRACT_LIMIT_EDEFAULT);
				return;
			case 12:
				setDeleteAfterArchive(DELETE_AFTER_ARCHIVE_EDEFAULT);
				return;
			case 13:
				setExtractUncommittedRows(EXTRACT_UNCOMMITTED_ROWS_EDEFAULT);
				return;
			case 14:
				setPredicateOperator(PREDICATE_OPERATOR_EDEFAULT);
				return;
			case 15:
				setVariableDelimiter(VARIABLE_DELIMITER_EDEFAULT);
				return;
			case 16:
				setColumnsModified(COLUMNS_MODIFIED_EDEFAULT);
				return;
			case 17:
				setCorrelationName(CORRELATION_NAME_EDEFAULT);
				return;
			case 18:
				setAccessByRowIdOption(ACCESS_BY_ROW_ID_OPTION_EDEFAULT);
				return;
			case 19:
				setWhereClause(WHERE_CLAUSE_EDEFAULT);
				return;
			case 20:
				getColumns().clear();
				return;
			case 21:
				getSortColumns().clear();
				return;
			case 22:
				getArchiveActions().clear();
				return;
			case 23:
				getFileAttachments().clear();
				return;
			case 24:
				getArchiveIndexes().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 9:
				return reference != REFERENCE_EDEFAULT;
			case 10:
				return extractFrequency != EXTRACT_FREQUENCY_EDEFAULT;
			case 11:
				return extractLimit != EXTRACT_LIMIT_EDEFAULT;
			case 12:
				return deleteAfterArchive != DELETE_AFTER_ARCHIVE_EDEFAULT;
			case 13:
				return extractUncommittedRows != EXTRACT_UNCOMMITTED_ROWS_EDEFAULT;
			case 14:
				return predicateOperator != PREDICATE_OPERATOR_EDEFAULT;
			case 15:
				return variableDelimiter != VARIABLE_DELIMITER_EDEFAULT;
			case 16:
				return columnsModified != COLUMNS_MODIFIED_EDEFAULT;
			case 17:
				return CORRELATION_NAME_EDEFAULT == null ? correlationName != null : !CORRELATION_NAME_EDEFAULT.equals(correlationName);
			case 18:
				return accessByRowIdOption != ACCESS_BY_ROW_ID_OPTION_EDEFAULT;
			case 19:
				return WHERE_CLAUSE_EDEFAULT == null ? whereClause != null : !WHERE_CLAUSE_EDEFAULT.equals(whereClause);
			case 20:
				return columns != null && !columns.isEmpty();
			case 21:
				return sortColumns != null && !sortColumns.isEmpty();
			case 22:
				return archiveActions != null && !archiveActions.isEmpty();
			case 23:
				return fileAttachments != null && !fileAttachments.isEmpty();
			case 24:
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
