package com.ibm.nex.xml.schema.report;

import com.ibm.nex.xml.schema.common.RelationshipAccessType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ExtractReportStatistics complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ExtractReportStatistics", propOrder = {
    "dbmsAccess",
    "relationship"
})
public class ExtractReportStatistics
    extends BaseReportStatistics
{

    // Both strategies use RelationshipAccessType. Null omits the attribute, so the two can be
    // absent independently.
    @XmlAttribute(name = "childStrategy")
    protected RelationshipAccessType childStrategy;
    @XmlAttribute(name = "parentStrategy")
    protected RelationshipAccessType parentStrategy;
    // Every attribute here is boxed. Null means absent, and unboxing a null getter result throws
    // NullPointerException.
    @XmlAttribute(name = "databaseConnections")
    protected Integer databaseConnections;
    // An estimate stored as given. Nothing here compares it with any actual row count.
    @XmlAttribute(name = "estimatedRowCount")
    protected Long estimatedRowCount;
    @XmlAttribute(name = "fetchBuffer")
    protected Long fetchBuffer;
    // These four Integer counts are independent. Nothing in this class checks that they add up to
    // anything or stay non-negative.
    @XmlAttribute(name = "foreignKeyIndex")
    protected Integer foreignKeyIndex;
    @XmlAttribute(name = "foreignKeyNoIndex")
    protected Integer foreignKeyNoIndex;
    // Written using the lexical form MethodType declares. Null leaves the attribute out.
    @XmlAttribute(name = "method")
    protected MethodType method;
    @XmlAttribute(name = "primaryKeyIndex")
    protected Integer primaryKeyIndex;
    @XmlAttribute(name = "primaryKeyNoIndex")
    protected Integer primaryKeyNoIndex;
    @XmlAttribute(name = "selectUniqueRecord")
    protected Boolean selectUniqueRecord;
    // Integer and nullable. Nothing here enforces ordering or uniqueness across the statistics in
    // a collection.
    @XmlAttribute(name = "stepNumber")
    protected Integer stepNumber;
    // dbmsAccess and relationship are child elements, written in the propOrder sequence dbmsAccess
    // then relationship. Renaming either field requires the same change in propOrder.
    protected DBMSAccess dbmsAccess;
    protected RelationshipProcessing relationship;

    /**
     * Gets the value of the childStrategy property.
     */
    public RelationshipAccessType getChildStrategy() {
        return childStrategy;
    }

    /**
     * Sets the value of the childStrategy property.
     */
    public void setChildStrategy(RelationshipAccessType value) {
        this.childStrategy = value;
    }

    /**
     * Gets the value of the parentStrategy property.
     */
    public RelationshipAccessType getParentStrategy() {
        return parentStrategy;
    }

    /**
     * Sets the value of the parentStrategy property.
     */
    public void setParentStrategy(RelationshipAccessType value) {
        this.parentStrategy = value;
    }

    /**
     * Gets the value of the databaseConnections property.
     */
    public Integer getDatabaseConnections() {
        return databaseConnections;
    }

    /**
     * Sets the value of the databaseConnections property.
     */
    public void setDatabaseConnections(Integer value) {
        this.databaseConnections = value;
    }

    /**
     * Gets the value of the estimatedRowCount property.
     */
    public Long getEstimatedRowCount() {
        return estimatedRowCount;
    }

    /**
     * Sets the value of the estimatedRowCount property.
     */
    public void setEstimatedRowCount(Long value) {
        this.estimatedRowCount = value;
    }

    /**
     * Gets the value of the fetchBuffer property.
     */
    public Long getFetchBuffer() {
        return fetchBuffer;
    }

    /**
     * Sets the value of the fetchBuffer property.
     */
    public void setFetchBuffer(Long value) {
        this.fetchBuffer = value;
    }

    /**
     * Gets the value of the foreignKeyIndex property.
     */
    public Integer getForeignKeyIndex() {
        return foreignKeyIndex;
    }

    /**
     * Sets the value of the foreignKeyIndex property.
     */
    public void setForeignKeyIndex(Integer value) {
        this.foreignKeyIndex = value;
    }

    /**
     * Gets the value of the foreignKeyNoIndex property.
     */
    public Integer getForeignKeyNoIndex() {
        return foreignKeyNoIndex;
    }

    /**
     * Sets the value of the foreignKeyNoIndex property.
     */
    public void setForeignKeyNoIndex(Integer value) {
        this.foreignKeyNoIndex = value;
    }

    /**
     * Gets the value of the method property.
     */
    public MethodType getMethod() {
        return method;
    }

    /**
     * Sets the value of the method property.
     */
    public void setMethod(MethodType value) {
        this.method = value;
    }

    /**
     * Gets the value of the primaryKeyIndex property.
     */
    public Integer getPrimaryKeyIndex() {
        return primaryKeyIndex;
    }

    /**
     * Sets the value of the primaryKeyIndex property.
     */
    public void setPrimaryKeyIndex(Integer value) {
        this.primaryKeyIndex = value;
    }

    /**
     * Gets the value of the primaryKeyNoIndex property.
     */
    public Integer getPrimaryKeyNoIndex() {
        return primaryKeyNoIndex;
    }

    /**
     * Sets the value of the primaryKeyNoIndex property.
     */
    public void setPrimaryKeyNoIndex(Integer value) {
        this.primaryKeyNoIndex = value;
    }

    /**
     * Gets the value of the selectUniqueRecord property.
     */
    public Boolean getSelectUniqueRecord() {
        return selectUniqueRecord;
    }

    /**
     * Sets the value of the selectUniqueRecord property.
     */
    public void setSelectUniqueRecord(Boolean value) {
        this.selectUniqueRecord = value;
    }

    /**
     * Gets the value of the stepNumber property.
     */
    public Integer getStepNumber() {
        return stepNumber;
    }

    /**
     * Sets the value of the stepNumber property.
     */
    public void setStepNumber(Integer value) {
        this.stepNumber = value;
    }

    /**
     * Gets the value of the dbmsAccess property.
     */
    public DBMSAccess getDbmsAccess() {
        return dbmsAccess;
    }

    /**
     * Sets the value of the dbmsAccess property.
     */
    public void setDbmsAccess(DBMSAccess value) {
        this.dbmsAccess = value;
    }

    /**
     * Gets the value of the relationship property.
     */
    public RelationshipProcessing getRelationship() {
        return relationship;
    }

    /**
     * Sets the value of the relationship property.
     */
    public void setRelationship(RelationshipProcessing value) {
        this.relationship = value;
    }

}
