package com.ibm.nex.model.oef.impl;

import com.ibm.nex.model.oef.AndOrChoice;
import com.ibm.nex.model.oef.ArchiveAction;
import com.ibm.nex.model.oef.ArchiveIndex;
import com.ibm.nex.model.oef.Column;
import com.ibm.nex.model.oef.FileAttachment;
import com.ibm.nex.model.oef.OEFPackage;
import com.ibm.nex.model.oef.SortColumn;
import com.ibm.nex.model.oef.Table;
import com.ibm.nex.model.oef.YesNoChoice;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;

public class TableImpl extends EObjectImpl implements Table {
    protected static final String NAME_EDEFAULT = null;
    protected String name = NAME_EDEFAULT;

    protected static final YesNoChoice REFERENCE_EDEFAULT = YesNoChoice.NULL;
    protected YesNoChoice reference = REFERENCE_EDEFAULT;

    protected static final int EXTRACT_FREQUENCY_EDEFAULT = 0;
    protected int extractFrequency = EXTRACT_FREQUENCY_EDEFAULT;

    protected static final int EXTRACT_LIMIT_EDEFAULT = 0;
    protected int extractLimit = EXTRACT_LIMIT_EDEFAULT;

    protected static final YesNoChoice DELETE_AFTER_ARCHIVE_EDEFAULT = YesNoChoice.NULL;
    protected YesNoChoice deleteAfterArchive = DELETE_AFTER_ARCHIVE_EDEFAULT;

    protected static final YesNoChoice EXTRACT_UNCOMMITTED_ROWS_EDEFAULT = YesNoChoice.NULL;
    protected YesNoChoice extractUncommittedRows = EXTRACT_UNCOMMITTED_ROWS_EDEFAULT;

    protected static final AndOrChoice PREDICATE_OPERATOR_EDEFAULT = AndOrChoice.NULL;
    protected AndOrChoice predicateOperator = PREDICATE_OPERATOR_EDEFAULT;

    protected static final char VARIABLE_DELIMITER_EDEFAULT = '\u0000';
    protected char variableDelimiter = VARIABLE_DELIMITER_EDEFAULT;

    protected static final YesNoChoice COLUMNS_MODIFIED_EDEFAULT = YesNoChoice.NULL;
    protected YesNoChoice columnsModified = COLUMNS_MODIFIED_EDEFAULT;

    protected static final String CORRELATION_NAME_EDEFAULT = null;
    protected String correlationName = CORRELATION_NAME_EDEFAULT;

    protected static final String WHERE_CLAUSE_EDEFAULT = null;
    protected String whereClause = WHERE_CLAUSE_EDEFAULT;

    protected EList<Column> columns;
    protected EList<SortColumn> sortColumns;
    protected EList<ArchiveAction> archiveActions;
    protected EList<FileAttachment> fileAttachments;
    protected EList<ArchiveIndex> archiveIndexes;

    protected TableImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return OEFPackage.Literals.TABLE;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String newName) {
        String oldName = name;
        name = newName;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.TABLE__NAME, oldName, name));
    }

    @Override
    public YesNoChoice getReference() {
        return reference;
    }

    @Override
    public void setReference(YesNoChoice newReference) {
        YesNoChoice oldReference = reference;
        reference = newReference == null ? REFERENCE_EDEFAULT : newReference;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.TABLE__REFERENCE, oldReference,
                    reference));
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
            eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.TABLE__EXTRACT_FREQUENCY,
                    oldExtractFrequency, extractFrequency));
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
            eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.TABLE__EXTRACT_LIMIT, oldExtractLimit,
                    extractLimit));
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
            eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.TABLE__DELETE_AFTER_ARCHIVE,
                    oldDeleteAfterArchive, deleteAfterArchive));
    }

    @Override
    public YesNoChoice getExtractUncommittedRows() {
        return extractUncommittedRows;
    }

    @Override
    public void setExtractUncommittedRows(YesNoChoice newExtractUncommittedRows) {
        YesNoChoice oldExtractUncommittedRows = extractUncommittedRows;
        extractUncommittedRows = newExtractUncommittedRows == null ? EXTRACT_UNCOMMITTED_ROWS_EDEFAULT
                : newExtractUncommittedRows;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.TABLE__EXTRACT_UNCOMMITTED_ROWS,
                    oldExtractUncommittedRows, extractUncommittedRows));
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
            eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.TABLE__PREDICATE_OPERATOR,
                    oldPredicateOperator, predicateOperator));
    }

    @Override
    public char getVariableDelimiter() {
        return variableDelimiter;
    }

    @Override
    public void setVariableDelimiter(char newVariableDelimiter) {
        char oldVariableDelimiter = variableDelimiter;
        variableDelimiter = newVariableDelimiter;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.TABLE__VARIABLE_DELIMITER,
                    oldVariableDelimiter, variableDelimiter));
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
            eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.TABLE__COLUMNS_MODIFIED,
                    oldColumnsModified, columnsModified));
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
            eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.TABLE__CORRELATION_NAME,
                    oldCorrelationName, correlationName));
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
            eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.TABLE__WHERE_CLAUSE, oldWhereClause,
                    whereClause));
    }

    @Override
    public EList<Column> getColumns() {
        if (columns == null) {
            columns = new EObjectContainmentEList<Column>(Column.class, this, OEFPackage.TABLE__COLUMNS);
        }
        return columns;
    }

    @Override
    public EList<SortColumn> getSortColumns() {
        if (sortColumns == null) {
            sortColumns = new EObjectContainmentEList<SortColumn>(SortColumn.class, this, OEFPackage.TABLE__SORT_COLUMNS);
        }
        return sortColumns;
    }

    @Override
    public EList<ArchiveAction> getArchiveActions() {
        if (archiveActions == null) {
            archiveActions = new EObjectContainmentEList<ArchiveAction>(ArchiveAction.class, this,
                    OEFPackage.TABLE__ARCHIVE_ACTIONS);
        }
        return archiveActions;
    }

    @Override
    public EList<FileAttachment> getFileAttachments() {
        if (fileAttachments == null) {
            fileAttachments = new EObjectContainmentEList<FileAttachment>(FileAttachment.class, this,
                    OEFPackage.TABLE__FILE_ATTACHMENTS);
        }
        return fileAttachments;
    }

    @Override
    public EList<ArchiveIndex> getArchiveIndexes() {
        if (archiveIndexes == null) {
            archiveIndexes = new EObjectResolvingEList<ArchiveIndex>(ArchiveIndex.class, this,
                    OEFPackage.TABLE__ARCHIVE_INDEXES);
        }
        return archiveIndexes;
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
        case OEFPackage.TABLE__COLUMNS:
            return ((InternalEList<?>) getColumns()).basicRemove(otherEnd, msgs);
        case OEFPackage.TABLE__SORT_COLUMNS:
            return ((InternalEList<?>) getSortColumns()).basicRemove(otherEnd, msgs);
        case OEFPackage.TABLE__ARCHIVE_ACTIONS:
            return ((InternalEList<?>) getArchiveActions()).basicRemove(otherEnd, msgs);
        case OEFPackage.TABLE__FILE_ATTACHMENTS:
            return ((InternalEList<?>) getFileAttachments()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
        case OEFPackage.TABLE__NAME:
            return getName();
        case OEFPackage.TABLE__REFERENCE:
            return getReference();
        case OEFPackage.TABLE__EXTRACT_FREQUENCY:
            return new Integer(getExtractFrequency());
        case OEFPackage.TABLE__EXTRACT_LIMIT:
            return new Integer(getExtractLimit());
        case OEFPackage.TABLE__DELETE_AFTER_ARCHIVE:
            return getDeleteAfterArchive();
        case OEFPackage.TABLE__EXTRACT_UNCOMMITTED_ROWS:
            return getExtractUncommittedRows();
        case OEFPackage.TABLE__PREDICATE_OPERATOR:
            return getPredicateOperator();
        case OEFPackage.TABLE__VARIABLE_DELIMITER:
            return new Character(getVariableDelimiter());
        case OEFPackage.TABLE__COLUMNS_MODIFIED:
            return getColumnsModified();
        case OEFPackage.TABLE__CORRELATION_NAME:
            return getCorrelationName();
        case OEFPackage.TABLE__WHERE_CLAUSE:
            return getWhereClause();
        case OEFPackage.TABLE__COLUMNS:
            return getColumns();
        case OEFPackage.TABLE__SORT_COLUMNS:
            return getSortColumns();
        case OEFPackage.TABLE__ARCHIVE_ACTIONS:
            return getArchiveActions();
        case OEFPackage.TABLE__FILE_ATTACHMENTS:
            return getFileAttachments();
        case OEFPackage.TABLE__ARCHIVE_INDEXES:
            return getArchiveIndexes();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
        case OEFPackage.TABLE__NAME:
            setName((String) newValue);
            return;
        case OEFPackage.TABLE__REFERENCE:
            setReference((YesNoChoice) newValue);
            return;
        case OEFPackage.TABLE__EXTRACT_FREQUENCY:
            setExtractFrequency((Integer) newValue);
            return;
        case OEFPackage.TABLE__EXTRACT_LIMIT:
            setExtractLimit((Integer) newValue);
            return;
        case OEFPackage.TABLE__DELETE_AFTER_ARCHIVE:
            setDeleteAfterArchive((YesNoChoice) newValue);
            return;
        case OEFPackage.TABLE__EXTRACT_UNCOMMITTED_ROWS:
            setExtractUncommittedRows((YesNoChoice) newValue);
            return;
        case OEFPackage.TABLE__PREDICATE_OPERATOR:
            setPredicateOperator((AndOrChoice) newValue);
            return;
        case OEFPackage.TABLE__VARIABLE_DELIMITER:
            setVariableDelimiter((Character) newValue);
            return;
        case OEFPackage.TABLE__COLUMNS_MODIFIED:
            setColumnsModified((YesNoChoice) newValue);
            return;
        case OEFPackage.TABLE__CORRELATION_NAME:
            setCorrelationName((String) newValue);
            return;
        case OEFPackage.TABLE__WHERE_CLAUSE:
            setWhereClause((String) newValue);
            return;
        case OEFPackage.TABLE__COLUMNS:
            getColumns().clear();
            getColumns().addAll((Collection<? extends Column>) newValue);
            return;
        case OEFPackage.TABLE__SORT_COLUMNS:
            getSortColumns().clear();
            getSortColumns().addAll((Collection<? extends SortColumn>) newValue);
            return;
        case OEFPackage.TABLE__ARCHIVE_ACTIONS:
            getArchiveActions().clear();
            getArchiveActions().addAll((Collection<? extends ArchiveAction>) newValue);
            return;
        case OEFPackage.TABLE__FILE_ATTACHMENTS:
            getFileAttachments().clear();
            getFileAttachments().addAll((Collection<? extends FileAttachment>) newValue);
            return;
        case OEFPackage.TABLE__ARCHIVE_INDEXES:
            getArchiveIndexes().clear();
            getArchiveIndexes().addAll((Collection<? extends ArchiveIndex>) newValue);
            return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
        case OEFPackage.TABLE__NAME:
            setName(NAME_EDEFAULT);
            return;
        case OEFPackage.TABLE__REFERENCE:
            setReference(REFERENCE_EDEFAULT);
            return;
        case OEFPackage.TABLE__EXTRACT_FREQUENCY:
            setExtractFrequency(EXTRACT_FREQUENCY_EDEFAULT);
            return;
        case OEFPackage.TABLE__EXTRACT_LIMIT:
            setExtractLimit(EXTRACT_LIMIT_EDEFAULT);
            return;
        case OEFPackage.TABLE__DELETE_AFTER_ARCHIVE:
            setDeleteAfterArchive(DELETE_AFTER_ARCHIVE_EDEFAULT);
            return;
        case OEFPackage.TABLE__EXTRACT_UNCOMMITTED_ROWS:
            setExtractUncommittedRows(EXTRACT_UNCOMMITTED_ROWS_EDEFAULT);
            return;
        case OEFPackage.TABLE__PREDICATE_OPERATOR:
            setPredicateOperator(PREDICATE_OPERATOR_EDEFAULT);
            return;
        case OEFPackage.TABLE__VARIABLE_DELIMITER:
            setVariableDelimiter(VARIABLE_DELIMITER_EDEFAULT);
            return;
        case OEFPackage.TABLE__COLUMNS_MODIFIED:
            setColumnsModified(COLUMNS_MODIFIED_EDEFAULT);
            return;
        case OEFPackage.TABLE__CORRELATION_NAME:
            setCorrelationName(CORRELATION_NAME_EDEFAULT);
            return;
        case OEFPackage.TABLE__WHERE_CLAUSE:
            setWhereClause(WHERE_CLAUSE_EDEFAULT);
            return;
        case OEFPackage.TABLE__COLUMNS:
            getColumns().clear();
            return;
        case OEFPackage.TABLE__SORT_COLUMNS:
            getSortColumns().clear();
            return;
        case OEFPackage.TABLE__ARCHIVE_ACTIONS:
            getArchiveActions().clear();
            return;
        case OEFPackage.TABLE__FILE_ATTACHMENTS:
            getFileAttachments().clear();
            return;
        case OEFPackage.TABLE__ARCHIVE_INDEXES:
            getArchiveIndexes().clear();
            return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
        case OEFPackage.TABLE__NAME:
            return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
        case OEFPackage.TABLE__REFERENCE:
            return reference != REFERENCE_EDEFAULT;
        case OEFPackage.TABLE__EXTRACT_FREQUENCY:
            return extractFrequency != EXTRACT_FREQUENCY_EDEFAULT;
        case OEFPackage.TABLE__EXTRACT_LIMIT:
            return extractLimit != EXTRACT_LIMIT_EDEFAULT;
        case OEFPackage.TABLE__DELETE_AFTER_ARCHIVE:
            return deleteAfterArchive != DELETE_AFTER_ARCHIVE_EDEFAULT;
        case OEFPackage.TABLE__EXTRACT_UNCOMMITTED_ROWS:
            return extractUncommittedRows != EXTRACT_UNCOMMITTED_ROWS_EDEFAULT;
        case OEFPackage.TABLE__PREDICATE_OPERATOR:
            return predicateOperator != PREDICATE_OPERATOR_EDEFAULT;
        case OEFPackage.TABLE__VARIABLE_DELIMITER:
            return variableDelimiter != VARIABLE_DELIMITER_EDEFAULT;
        case OEFPackage.TABLE__COLUMNS_MODIFIED:
            return columnsModified != COLUMNS_MODIFIED_EDEFAULT;
        case OEFPackage.TABLE__CORRELATION_NAME:
            return CORRELATION_NAME_EDEFAULT == null ? correlationName != null : !CORRELATION_NAME_EDEFAULT
                    .equals(correlationName);
        case OEFPackage.TABLE__WHERE_CLAUSE:
            return WHERE_CLAUSE_EDEFAULT == null ? whereClause != null : !WHERE_CLAUSE_EDEFAULT.equals(whereClause);
        case OEFPackage.TABLE__COLUMNS:
            return columns != null && !columns.isEmpty();
        case OEFPackage.TABLE__SORT_COLUMNS:
            return sortColumns != null && !sortColumns.isEmpty();
        case OEFPackage.TABLE__ARCHIVE_ACTIONS:
            return archiveActions != null && !archiveActions.isEmpty();
        case OEFPackage.TABLE__FILE_ATTACHMENTS:
            return fileAttachments != null && !fileAttachments.isEmpty();
        case OEFPackage.TABLE__ARCHIVE_INDEXES:
            return archiveIndexes != null && !archiveIndexes.isEmpty();
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        if (eIsProxy())
            return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (name: ");
        result.append(name);
        result.append(", reference: ");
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
        result.append(", whereClause: ");
        result.append(whereClause);
        result.append(')');
        return result.toString();
    }

}
