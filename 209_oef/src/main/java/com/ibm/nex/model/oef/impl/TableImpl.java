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
            eNotify(new ENotificationImpl(this, Notification.SET, 0, oldName, name));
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
            eNotify(new ENotificationImpl(this, Notification.SET, 1, oldReference,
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
            eNotify(new ENotificationImpl(this, Notification.SET, 2,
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
            eNotify(new ENotificationImpl(this, Notification.SET, 3, oldExtractLimit,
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
            eNotify(new ENotificationImpl(this, Notification.SET, 4,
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
            eNotify(new ENotificationImpl(this, Notification.SET, 5,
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
            eNotify(new ENotificationImpl(this, Notification.SET, 6,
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
            eNotify(new ENotificationImpl(this, Notification.SET, 7,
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
            eNotify(new ENotificationImpl(this, Notification.SET, 8,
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
            eNotify(new ENotificationImpl(this, Notification.SET, 9,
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
            eNotify(new ENotificationImpl(this, Notification.SET, 10, oldWhereClause,
                    whereClause));
    }

    @Override
    public EList<Column> getColumns() {
        if (columns == null) {
            columns = new EObjectContainmentEList<Column>(Column.class, this, 11);
        }
        return columns;
    }

    @Override
    public EList<SortColumn> getSortColumns() {
        if (sortColumns == null) {
            sortColumns = new EObjectContainmentEList<SortColumn>(SortColumn.class, this, 12);
        }
        return sortColumns;
    }

    @Override
    public EList<ArchiveAction> getArchiveActions() {
        if (archiveActions == null) {
            archiveActions = new EObjectContainmentEList<ArchiveAction>(ArchiveAction.class, this,
                    13);
        }
        return archiveActions;
    }

    @Override
    public EList<FileAttachment> getFileAttachments() {
        if (fileAttachments == null) {
            fileAttachments = new EObjectContainmentEList<FileAttachment>(FileAttachment.class, this,
                    14);
        }
        return fileAttachments;
    }

    @Override
    public EList<ArchiveIndex> getArchiveIndexes() {
        if (archiveIndexes == null) {
            archiveIndexes = new EObjectResolvingEList<ArchiveIndex>(ArchiveIndex.class, this,
                    15);
        }
        return archiveIndexes;
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
        case 11:
            return ((InternalEList<?>) getColumns()).basicRemove(otherEnd, msgs);
        case 12:
            return ((InternalEList<?>) getSortColumns()).basicRemove(otherEnd, msgs);
        case 13:
            return ((InternalEList<?>) getArchiveActions()).basicRemove(otherEnd, msgs);
        case 14:
            return ((InternalEList<?>) getFileAttachments()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
        case 0:
            return getName();
        case 1:
            return getReference();
        case 2:
            return new Integer(getExtractFrequency());
        case 3:
            return new Integer(getExtractLimit());
        case 4:
            return getDeleteAfterArchive();
        case 5:
            return getExtractUncommittedRows();
        case 6:
            return getPredicateOperator();
        case 7:
            return new Character(getVariableDelimiter());
        case 8:
            return getColumnsModified();
        case 9:
            return getCorrelationName();
        case 10:
            return getWhereClause();
        case 11:
            return getColumns();
        case 12:
            return getSortColumns();
        case 13:
            return getArchiveActions();
        case 14:
            return getFileAttachments();
        case 15:
            return getArchiveIndexes();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
        case 0:
            setName((String) newValue);
            return;
        case 1:
            setReference((YesNoChoice) newValue);
            return;
        case 2:
            setExtractFrequency((Integer) newValue);
            return;
        case 3:
            setExtractLimit((Integer) newValue);
            return;
        case 4:
            setDeleteAfterArchive((YesNoChoice) newValue);
            return;
        case 5:
            setExtractUncommittedRows((YesNoChoice) newValue);
            return;
        case 6:
            setPredicateOperator((AndOrChoice) newValue);
            return;
        case 7:
            setVariableDelimiter((Character) newValue);
            return;
        case 8:
            setColumnsModified((YesNoChoice) newValue);
            return;
        case 9:
            setCorrelationName((String) newValue);
            return;
        case 10:
            setWhereClause((String) newValue);
            return;
        case 11:
            getColumns().clear();
            getColumns().addAll((Collection<? extends Column>) newValue);
            return;
        case 12:
            getSortColumns().clear();
            getSortColumns().addAll((Collection<? extends SortColumn>) newValue);
            return;
        case 13:
            getArchiveActions().clear();
            getArchiveActions().addAll((Collection<? extends ArchiveAction>) newValue);
            return;
        case 14:
            getFileAttachments().clear();
            getFileAttachments().addAll((Collection<? extends FileAttachment>) newValue);
            return;
        case 15:
            getArchiveIndexes().clear();
            getArchiveIndexes().addAll((Collection<? extends ArchiveIndex>) newValue);
            return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
        case 0:
            setName(NAME_EDEFAULT);
            return;
        case 1:
            setReference(REFERENCE_EDEFAULT);
            return;
        case 2:
            setExtractFrequency(EXTRACT_FREQUENCY_EDEFAULT);
            return;
        case 3:
            setExtractLimit(EXTRACT_LIMIT_EDEFAULT);
            return;
        case 4:
            setDeleteAfterArchive(DELETE_AFTER_ARCHIVE_EDEFAULT);
            return;
        case 5:
            setExtractUncommittedRows(EXTRACT_UNCOMMITTED_ROWS_EDEFAULT);
            return;
        case 6:
            setPredicateOperator(PREDICATE_OPERATOR_EDEFAULT);
            return;
        case 7:
            setVariableDelimiter(VARIABLE_DELIMITER_EDEFAULT);
            return;
        case 8:
            setColumnsModified(COLUMNS_MODIFIED_EDEFAULT);
            return;
        case 9:
            setCorrelationName(CORRELATION_NAME_EDEFAULT);
            return;
        case 10:
            setWhereClause(WHERE_CLAUSE_EDEFAULT);
            return;
        case 11:
            getColumns().clear();
            return;
        case 12:
            getSortColumns().clear();
            return;
        case 13:
            getArchiveActions().clear();
            return;
        case 14:
            getFileAttachments().clear();
            return;
        case 15:
            getArchiveIndexes().clear();
            return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
        case 0:
            return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
        case 1:
            return reference != REFERENCE_EDEFAULT;
        case 2:
            return extractFrequency != EXTRACT_FREQUENCY_EDEFAULT;
        case 3:
            return extractLimit != EXTRACT_LIMIT_EDEFAULT;
        case 4:
            return deleteAfterArchive != DELETE_AFTER_ARCHIVE_EDEFAULT;
        case 5:
            return extractUncommittedRows != EXTRACT_UNCOMMITTED_ROWS_EDEFAULT;
        case 6:
            return predicateOperator != PREDICATE_OPERATOR_EDEFAULT;
        case 7:
            return variableDelimiter != VARIABLE_DELIMITER_EDEFAULT;
        case 8:
            return columnsModified != COLUMNS_MODIFIED_EDEFAULT;
        case 9:
            return CORRELATION_NAME_EDEFAULT == null ? correlationName != null : !CORRELATION_NAME_EDEFAULT
                    .equals(correlationName);
        case 10:
            return WHERE_CLAUSE_EDEFAULT == null ? whereClause != null : !WHERE_CLAUSE_EDEFAULT.equals(whereClause);
        case 11:
            return columns != null && !columns.isEmpty();
        case 12:
            return sortColumns != null && !sortColumns.isEmpty();
        case 13:
            return archiveActions != null && !archiveActions.isEmpty();
        case 14:
            return fileAttachments != null && !fileAttachments.isEmpty();
        case 15:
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
