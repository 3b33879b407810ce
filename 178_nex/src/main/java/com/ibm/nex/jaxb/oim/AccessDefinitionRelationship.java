package com.ibm.nex.jaxb.oim;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for AccessDefinitionRelationship complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AccessDefinitionRelationship", namespace = "http://www.ibm.com/nex/ecore/2.2.3/oim/distributed", propOrder = {
    "columns"
})
public class AccessDefinitionRelationship
    extends OIMObject
{

    // All fields but columns are attributes; a null one is left out of the output.
    @XmlAttribute(name = "status")
    protected Status status;
    @XmlAttribute(name = "usage")
    protected DormantInitialSelectedChoice usage;
    // The question attributes take only YesNoChoice values; a null one is simply left out.
    @XmlAttribute(name = "question1")
    protected YesNoChoice question1;
    @XmlAttribute(name = "question2")
    protected YesNoChoice question2;
    @XmlAttribute(name = "type")
    protected String type;
    // The limits are kept as text, not numbers; nothing here parses or range-checks them.
    @XmlAttribute(name = "limit")
    protected String limit;
    @XmlAttribute(name = "parentTableName")
    protected String parentTableName;
    // Parent and child sides use the same choice type and are set independently.
    @XmlAttribute(name = "parentTableAccess")
    protected DefaultKeyScanChoice parentTableAccess;
    @XmlAttribute(name = "parentKeyLimit")
    protected String parentKeyLimit;
    @XmlAttribute(name = "childTableName")
    protected String childTableName;
    @XmlAttribute(name = "childTableAccess")
    protected DefaultKeyScanChoice childTableAccess;
    @XmlAttribute(name = "childKeyLimit")
    protected String childKeyLimit;
    @XmlAttribute(name = "ignoreCriteriaOperator")
    protected AndOrChoice ignoreCriteriaOperator;
    // The only element of this type, and the only entry in its propOrder.
    protected List<AccessDefinitionRelationshipColumn> columns;

    /**
     * Gets the value of the status property.
     */
    public Status getStatus() {
        return status;
    }

    /**
     * Sets the value of the status property.
     */
    public void setStatus(Status value) {
        this.status = value;
    }

    /**
     * Gets the value of the usage property.
     */
    public DormantInitialSelectedChoice getUsage() {
        return usage;
    }

    /**
     * Sets the value of the usage property.
     */
    public void setUsage(DormantInitialSelectedChoice value) {
        this.usage = value;
    }

    /**
     * Gets the value of the question1 property.
     */
    public YesNoChoice getQuestion1() {
        return question1;
    }

    /**
     * Sets the value of the question1 property.
     */
    public void setQuestion1(YesNoChoice value) {
        this.question1 = value;
    }

    /**
     * Gets the value of the question2 property.
     */
    public YesNoChoice getQuestion2() {
        return question2;
    }

    /**
     * Sets the value of the question2 property.
     */
    public void setQuestion2(YesNoChoice value) {
        this.question2 = value;
    }

    /**
     * Gets the value of the type property.
     */
    public String getType() {
        return type;
    }

    /**
     * Sets the value of the type property.
     */
    public void setType(String value) {
        this.type = value;
    }

    /**
     * Gets the value of the limit property.
     */
    public String getLimit() {
        return limit;
    }

    /**
     * Sets the value of the limit property.
     */
    public void setLimit(String value) {
        this.limit = value;
    }

    /**
     * Gets the value of the parentTableName property.
     */
    public String getParentTableName() {
        return parentTableName;
    }

    /**
     * Sets the value of the parentTableName property.
     */
    public void setParentTableName(String value) {
        this.parentTableName = value;
    }

    /**
     * Gets the value of the parentTableAccess property.
     */
    public DefaultKeyScanChoice getParentTableAccess() {
        return parentTableAccess;
    }

    /**
     * Sets the value of the parentTableAccess property.
     */
    public void setParentTableAccess(DefaultKeyScanChoice value) {
        this.parentTableAccess = value;
    }

    /**
     * Gets the value of the parentKeyLimit property.
     */
    public String getParentKeyLimit() {
        return parentKeyLimit;
    }

    /**
     * Sets the value of the parentKeyLimit property.
     */
    public void setParentKeyLimit(String value) {
        this.parentKeyLimit = value;
    }

    /**
     * Gets the value of the childTableName property.
     */
    public String getChildTableName() {
        return childTableName;
    }

    /**
     * Sets the value of the childTableName property.
     */
    public void setChildTableName(String value) {
        this.childTableName = value;
    }

    /**
     * Gets the value of the childTableAccess property.
     */
    public DefaultKeyScanChoice getChildTableAccess() {
        return childTableAccess;
    }

    /**
     * Sets the value of the childTableAccess property.
     */
    public void setChildTableAccess(DefaultKeyScanChoice value) {
        this.childTableAccess = value;
    }

    /**
     * Gets the value of the childKeyLimit property.
     */
    public String getChildKeyLimit() {
        return childKeyLimit;
    }

    /**
     * Sets the value of the childKeyLimit property.
     */
    public void setChildKeyLimit(String value) {
        this.childKeyLimit = value;
    }

    /**
     * Gets the value of the ignoreCriteriaOperator property.
     */
    public AndOrChoice getIgnoreCriteriaOperator() {
        return ignoreCriteriaOperator;
    }

    /**
     * Sets the value of the ignoreCriteriaOperator property.
     */
    public void setIgnoreCriteriaOperator(AndOrChoice value) {
        this.ignoreCriteriaOperator = value;
    }

    /**
     * Gets the value of the columns property; the live list, created on first access.
     */
    public List<AccessDefinitionRelationshipColumn> getColumns() {
        // There is no setter; columns are added through this list, which is never null here.
        if (columns == null) {
            columns = new ArrayList<AccessDefinitionRelationshipColumn>();
        }
        return this.columns;
    }

}
