package com.ibm.nex.xml.schema.report;

import com.ibm.nex.xml.schema.common.DeleteAccessStrategyType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for DeleteReportStatistics complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DeleteReportStatistics")
public class DeleteReportStatistics
    extends BaseReportStatistics
{

    /**
     * Every field in this class is an XML attribute and is boxed. Null means the attribute was
     * absent, and it is skipped on output. Unboxing a getter result, for example assigning
     * getRowsFetched() to a long, throws NullPointerException when the attribute was missing.
     */
    @XmlAttribute(name = "accessStrategy")
    protected DeleteAccessStrategyType accessStrategy;
    @XmlAttribute(name = "arrayDeletes")
    protected Boolean arrayDeletes;
    /**
     * Long here but Integer for keysPerDeleteStatement and the other counts. Changing a field's
     * type changes which values it can read without error.
     */
    @XmlAttribute(name = "commitFrequency")
    protected Long commitFrequency;
    @XmlAttribute(name = "compareRowContent")
    protected Boolean compareRowContent;
    @XmlAttribute(name = "deleteBufferSizePerConnection")
    protected Long deleteBufferSizePerConnection;
    @XmlAttribute(name = "includeLobsInCompare")
    protected Boolean includeLobsInCompare;
    /**
     * Integer, so values above 2147483647 cannot be held. The Long fields such as rowsToDelete and
     * rowsFetched have no such limit.
     */
    @XmlAttribute(name = "keysPerDeleteStatement")
    protected Integer keysPerDeleteStatement;
    @XmlAttribute(name = "lockTable")
    protected Boolean lockTable;
    /**
     * Held as given. Nothing here checks it against keysPerDeleteStatement or rowsToDelete.
     */
    @XmlAttribute(name = "numberOfDeleteStatements")
    protected Integer numberOfDeleteStatements;
    @XmlAttribute(name = "numberOfTableIndexes")
    protected Integer numberOfTableIndexes;
    @XmlAttribute(name = "openCursors")
    protected Integer openCursors;
    @XmlAttribute(name = "rowActions")
    protected Boolean rowActions;
    @XmlAttribute(name = "rowsFetched")
    protected Long rowsFetched;
    /**
     * Stored as given. Nothing in this class derives it from rowsFetched or the time fields, so it
     * can disagree with them.
     */
    @XmlAttribute(name = "rowsPerSecond")
    protected Long rowsPerSecond;
    @XmlAttribute(name = "rowsToDelete")
    protected Long rowsToDelete;
    @XmlAttribute(name = "runInParallel")
    protected Boolean runInParallel;
    /**
     * The three time values are stored as given, with no unit conversion or totalling here.
     */
    @XmlAttribute(name = "timeInActions")
    protected Long timeInActions;
    @XmlAttribute(name = "timeInDatabaseDeletes")
    protected Long timeInDatabaseDeletes;
    @XmlAttribute(name = "timeInDatabaseReads")
    protected Long timeInDatabaseReads;

    /**
     * Gets the value of the accessStrategy property.
     */
    public DeleteAccessStrategyType getAccessStrategy() {
        return accessStrategy;
    }

    /**
     * Sets the value of the accessStrategy property.
     */
    public void setAccessStrategy(DeleteAccessStrategyType value) {
        // Passing null removes the attribute from the next marshalled output. The same holds for
        // every setter in this class.
        this.accessStrategy = value;
    }

    /**
     * Gets the value of the arrayDeletes property.
     */
    public Boolean getArrayDeletes() {
        return arrayDeletes;
    }

    /**
     * Sets the value of the arrayDeletes property.
     */
    public void setArrayDeletes(Boolean value) {
        this.arrayDeletes = value;
    }

    /**
     * Gets the value of the commitFrequency property.
     */
    public Long getCommitFrequency() {
        return commitFrequency;
    }

    /**
     * Sets the value of the commitFrequency property.
     */
    public void setCommitFrequency(Long value) {
        // Accepts any long, including zero or negative values. No range is enforced here.
        this.commitFrequency = value;
    }

    /**
     * Gets the value of the compareRowContent property.
     */
    public Boolean getCompareRowContent() {
        return compareRowContent;
    }

    /**
     * Sets the value of the compareRowContent property.
     */
    public void setCompareRowContent(Boolean value) {
        this.compareRowContent = value;
    }

    /**
     * Gets the value of the deleteBufferSizePerConnection property.
     */
    public Long getDeleteBufferSizePerConnection() {
        return deleteBufferSizePerConnection;
    }

    /**
     * Sets the value of the deleteBufferSizePerConnection property.
     */
    public void setDeleteBufferSizePerConnection(Long value) {
        this.deleteBufferSizePerConnection = value;
    }

    /**
     * Gets the value of the includeLobsInCompare property.
     */
    public Boolean getIncludeLobsInCompare() {
        return includeLobsInCompare;
    }

    /**
     * Sets the value of the includeLobsInCompare property.
     */
    public void setIncludeLobsInCompare(Boolean value) {
        this.includeLobsInCompare = value;
    }

    /**
     * Gets the value of the keysPerDeleteStatement property.
     */
    public Integer getKeysPerDeleteStatement() {
        return keysPerDeleteStatement;
    }

    /**
     * Sets the value of the keysPerDeleteStatement property.
     */
    public void setKeysPerDeleteStatement(Integer value) {
        // No check that the value is positive.
        this.keysPerDeleteStatement = value;
    }

    /**
     * Gets the value of the lockTable property.
     */
    public Boolean getLockTable() {
        return lockTable;
    }

    /**
     * Sets the value of the lockTable property.
     */
    public void setLockTable(Boolean value) {
        this.lockTable = value;
    }

    /**
     * Gets the value of the numberOfDeleteStatements property.
     */
    public Integer getNumberOfDeleteStatements() {
        return numberOfDeleteStatements;
    }

    /**
     * Sets the value of the numberOfDeleteStatements property.
     */
    public void setNumberOfDeleteStatements(Integer value) {
        this.numberOfDeleteStatements = value;
    }

    /**
     * Gets the value of the numberOfTableIndexes property.
     */
    public Integer getNumberOfTableIndexes() {
        return numberOfTableIndexes;
    }

    /**
     * Sets the value of the numberOfTableIndexes property.
     */
    public void setNumberOfTableIndexes(Integer value) {
        this.numberOfTableIndexes = value;
    }

    /**
     * Gets the value of the openCursors property.
     */
    public Integer getOpenCursors() {
        return openCursors;
    }

    /**
     * Sets the value of the openCursors property.
     */
    public void setOpenCursors(Integer value) {
        this.openCursors = value;
    }

    /**
     * Gets the value of the rowActions property.
     */
    public Boolean getRowActions() {
        return rowActions;
    }

    /**
     * Sets the value of the rowActions property.
     */
    public void setRowActions(Boolean value) {
        this.rowActions = value;
    }

    /**
     * Gets the value of the rowsFetched property.
     */
    public Long getRowsFetched() {
        return rowsFetched;
    }

    /**
     * Sets the value of the rowsFetched property.
     */
    public void setRowsFetched(Long value) {
        // The setters do not relate rowsFetched to rowsToDelete, so either may be larger.
        this.rowsFetched = value;
    }

    /**
     * Gets the value of the rowsPerSecond property.
     */
    public Long getRowsPerSecond() {
        return rowsPerSecond;
    }

    /**
     * Sets the value of the rowsPerSecond property.
     */
    public void setRowsPerSecond(Long value) {
        this.rowsPerSecond = value;
    }

    /**
     * Gets the value of the rowsToDelete property.
     */
    public Long getRowsToDelete() {
        return rowsToDelete;
    }

    /**
     * Sets the value of the rowsToDelete property.
     */
    public void setRowsToDelete(Long value) {
        this.rowsToDelete = value;
    }

    /**
     * Gets the value of the runInParallel property.
     */
    public Boolean getRunInParallel() {
        return runInParallel;
    }

    /**
     * Sets the value of the runInParallel property.
     */
    public void setRunInParallel(Boolean value) {
        this.runInParallel = value;
    }

    /**
     * Gets the value of the timeInActions property.
     */
    public Long getTimeInActions() {
        return timeInActions;
    }

    /**
     * Sets the value of the timeInActions property.
     */
    public void setTimeInActions(Long value) {
        this.timeInActions = value;
    }

    /**
     * Gets the value of the timeInDatabaseDeletes property.
     */
    public Long getTimeInDatabaseDeletes() {
        return timeInDatabaseDeletes;
    }

    /**
     * Sets the value of the timeInDatabaseDeletes property.
     */
    public void setTimeInDatabaseDeletes(Long value) {
        this.timeInDatabaseDeletes = value;
    }

    /**
     * Gets the value of the timeInDatabaseReads property.
     */
    public Long getTimeInDatabaseReads() {
        return timeInDatabaseReads;
    }

    /**
     * Sets the value of the timeInDatabaseReads property.
     */
    public void setTimeInDatabaseReads(Long value) {
        this.timeInDatabaseReads = value;
    }

}
