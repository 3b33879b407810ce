package com.ibm.nex.jaxb.oim;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Table complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Table", namespace = "http://www.ibm.com/nex/ecore/2.2.3/oim/distributed", propOrder = {
    "columns",
    "sortColumns",
    "archiveIndexes",
    "fileAttachments",
    "archiveActions"
})
public class Table
    extends OIMObject
{

    // Each YesNoChoice attribute has three stored states besides absent: Y, N and the literal
    // NULL. An omitted attribute leaves the field null, so callers must handle both null and NULL.
    @XmlAttribute(name = "reference")
    protected YesNoChoice reference;
    // extractFrequency is raw text and is not parsed here. Callers must handle null, empty and
    // non-numeric values.
    @XmlAttribute(name = "extractFrequency")
    protected String extractFrequency;
    // extractLimit is a Long, so a missing attribute gives null rather than 0. A null limit and a
    // zero limit must be told apart before unboxing.
    @XmlAttribute(name = "extractLimit")
    protected Long extractLimit;
    @XmlAttribute(name = "deleteAfterArchive")
    protected YesNoChoice deleteAfterArchive;
    @XmlAttribute(name = "extractUncommittedRows")
    protected YesNoChoice extractUncommittedRows;
    @XmlAttribute(name = "predicateOperator")
    protected AndOrChoice predicateOperator;
    // variableDelimiter is stored as given. Nothing here checks its length or whether it also
    // appears in whereClause.
    @XmlAttribute(name = "variableDelimiter")
    protected String variableDelimiter;
    @XmlAttribute(name = "columnsModified")
    protected YesNoChoice columnsModified;
    @XmlAttribute(name = "correlationName")
    protected String correlationName;
    @XmlAttribute(name = "accessByRowIdOption")
    protected AccessByRowIdOption accessByRowIdOption;
    // whereClause is free text written and read unchanged. Nothing here parses or checks it.
    @XmlAttribute(name = "whereClause")
    protected String whereClause;
    // These five list fields are the child elements, and propOrder fixes their output order. With
    // field access, a field renamed without updating propOrder makes JAXB context creation fail. A
    // field reordered in propOrder changes the element order in the XML.
    protected List<Column> columns;
    protected List<SortColumn> sortColumns;
    protected List<ArchiveIndex> archiveIndexes;
    protected List<FileAttachment> fileAttachments;
    protected List<ArchiveAction> archiveActions;

    /**
     * Gets the value of the reference property.
     */
    public YesNoChoice getReference() {
        return reference;
    }

    /**
     * Sets the value of the reference property.
     */
    public void setReference(YesNoChoice value) {
        this.reference = value;
    }

    /**
     * Gets the value of the extractFrequency property.
     */
    public String getExtractFrequency() {
        return extractFrequency;
    }

    /**
     * Sets the value of the extractFrequency property.
     */
    public void setExtractFrequency(String value) {
        this.extractFrequency = value;
    }

    /**
     * Gets the value of the extractLimit property.
     */
    public Long getExtractLimit() {
        return extractLimit;
    }

    /**
     * Sets the value of the extractLimit property.
     */
    public void setExtractLimit(Long value) {
        this.extractLimit = value;
    }

    /**
     * Gets the value of the deleteAfterArchive property.
     */
    public YesNoChoice getDeleteAfterArchive() {
        return deleteAfterArchive;
    }

    /**
     * Sets the value of the deleteAfterArchive property.
     */
    public void setDeleteAfterArchive(YesNoChoice value) {
        this.deleteAfterArchive = value;
    }

    /**
     * Gets the value of the extractUncommittedRows property.
     */
    public YesNoChoice getExtractUncommittedRows() {
        return extractUncommittedRows;
    }

    /**
     * Sets the value of the extractUncommittedRows property.
     */
    public void setExtractUncommittedRows(YesNoChoice value) {
        this.extractUncommittedRows = value;
    }

    /**
     * Gets the value of the predicateOperator property.
     */
    public AndOrChoice getPredicateOperator() {
        return predicateOperator;
    }

    /**
     * Sets the value of the predicateOperator property.
     */
    public void setPredicateOperator(AndOrChoice value) {
        this.predicateOperator = value;
    }

    /**
     * Gets the value of the variableDelimiter property.
     */
    public String getVariableDelimiter() {
        return variableDelimiter;
    }

    /**
     * Sets the value of the variableDelimiter property.
     */
    public void setVariableDelimiter(String value) {
        this.variableDelimiter = value;
    }

    /**
     * Gets the value of the columnsModified property.
     */
    public YesNoChoice getColumnsModified() {
        return columnsModified;
    }

    /**
     * Sets the value of the columnsModified property.
     */
    public void setColumnsModified(YesNoChoice value) {
        this.columnsModified = value;
    }

    /**
     * Gets the value of the correlationName property.
     */
    public String getCorrelationName() {
        return correlationName;
    }

    /**
     * Sets the value of the correlationName property.
     */
    public void setCorrelationName(String value) {
        this.correlationName = value;
    }

    /**
     * Gets the value of the accessByRowIdOption property.
     */
    public AccessByRowIdOption getAccessByRowIdOption() {
        return accessByRowIdOption;
    }

    /**
     * Sets the value of the accessByRowIdOption property.
     */
    public void setAccessByRowIdOption(AccessByRowIdOption value) {
        this.accessByRowIdOption = value;
    }

    /**
     * Gets the value of the whereClause property.
     */
    public String getWhereClause() {
        return whereClause;
    }

    /**
     * Sets the value of the whereClause property.
     */
    public void setWhereClause(String value) {
        this.whereClause = value;
    }

    /**
     * Gets the value of the columns property; the live list, created on first access.
     */
    public List<Column> getColumns() {
        // The field can be null after unmarshalling when no matching elements exist. The getter
        // then creates an empty list, so callers never see null. The same live list is returned
        // each time. Because there is no setter, changes are made through this list and alter the
        // object directly.
        if (columns == null) {
            columns = new ArrayList<Column>();
        }
        return this.columns;
    }

    /**
     * Gets the value of the sortColumns property; the live list, created on first access.
     */
    public List<SortColumn> getSortColumns() {
        if (sortColumns == null) {
            sortColumns = new ArrayList<SortColumn>();
        }
        return this.sortColumns;
    }

    /**
     * Gets the value of the archiveIndexes property; the live list, created on first access.
     */
    public List<ArchiveIndex> getArchiveIndexes() {
        if (archiveIndexes == null) {
            archiveIndexes = new ArrayList<ArchiveIndex>();
        }
        return this.archiveIndexes;
    }

    /**
     * Gets the value of the fileAttachments property; the live list, created on first access.
     */
    public List<FileAttachment> getFileAttachments() {
        if (fileAttachments == null) {
            fileAttachments = new ArrayList<FileAttachment>();
        }
        return this.fileAttachments;
    }

    /**
     * Gets the value of the archiveActions property; the live list, created on first access.
     */
    public List<ArchiveAction> getArchiveActions() {
        if (archiveActions == null) {
            archiveActions = new ArrayList<ArchiveAction>();
        }
        return this.archiveActions;
    }

}
