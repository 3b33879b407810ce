package com.ibm.nex.jaxb.oim;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for AccessDefinition complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AccessDefinition", namespace = "http://www.ibm.com/nex/ecore/2.2.3/oim/distributed", propOrder = {
    "group",
    "pointAndShootState",
    "defaultPaths",
    "variables",
    "tables",
    "relationships",
    "archiveActions"
})
public class AccessDefinition
    extends AbstractAccessDefinition
{

    // This class uses its own namespace on the XmlType, not the one the package binds by default.
    @XmlAttribute(name = "defaultQualifier")
    protected String defaultQualifier;
    @XmlAttribute(name = "startTableName")
    protected String startTableName;
    // Each YesNoChoice attribute is nullable; null leaves the attribute out, which is not the same
    // as choosing no.
    @XmlAttribute(name = "dynamicallyAddTables")
    protected YesNoChoice dynamicallyAddTables;
    @XmlAttribute(name = "modifySelectionCriteria")
    protected YesNoChoice modifySelectionCriteria;
    @XmlAttribute(name = "saveDefinitionChanges")
    protected YesNoChoice saveDefinitionChanges;
    @XmlAttribute(name = "useNew")
    protected YesNoChoice useNew;
    @XmlAttribute(name = "useFastMigration")
    protected YesNoChoice useFastMigration;
    // Unannotated fields become elements named after the field, written in propOrder order, group
    // first and archive actions last.
    protected Group group;
    protected PointAndShootState pointAndShootState;
    // Every path is written as its own "defaultPaths" element, in list order.
    protected List<String> defaultPaths;
    protected List<Variable> variables;
    protected List<Table> tables;
    protected List<AccessDefinitionRelationship> relationships;
    protected List<ArchiveAction> archiveActions;

    /**
     * Gets the value of the defaultQualifier property.
     */
    public String getDefaultQualifier() {
        return defaultQualifier;
    }

    /**
     * Sets the value of the defaultQualifier property.
     */
    public void setDefaultQualifier(String value) {
        this.defaultQualifier = value;
    }

    /**
     * Gets the value of the startTableName property.
     */
    public String getStartTableName() {
        return startTableName;
    }

    /**
     * Sets the value of the startTableName property.
     */
    public void setStartTableName(String value) {
        this.startTableName = value;
    }

    /**
     * Gets the value of the dynamicallyAddTables property.
     */
    public YesNoChoice getDynamicallyAddTables() {
        return dynamicallyAddTables;
    }

    /**
     * Sets the value of the dynamicallyAddTables property.
     */
    public void setDynamicallyAddTables(YesNoChoice value) {
        this.dynamicallyAddTables = value;
    }

    /**
     * Gets the value of the modifySelectionCriteria property.
     */
    public YesNoChoice getModifySelectionCriteria() {
        return modifySelectionCriteria;
    }

    /**
     * Sets the value of the modifySelectionCriteria property.
     */
    public void setModifySelectionCriteria(YesNoChoice value) {
        this.modifySelectionCriteria = value;
    }

    /**
     * Gets the value of the saveDefinitionChanges property.
     */
    public YesNoChoice getSaveDefinitionChanges() {
        return saveDefinitionChanges;
    }

    /**
     * Sets the value of the saveDefinitionChanges property.
     */
    public void setSaveDefinitionChanges(YesNoChoice value) {
        this.saveDefinitionChanges = value;
    }

    /**
     * Gets the value of the useNew property.
     */
    public YesNoChoice getUseNew() {
        return useNew;
    }

    /**
     * Sets the value of the useNew property.
     */
    public void setUseNew(YesNoChoice value) {
        this.useNew = value;
    }

    /**
     * Gets the value of the useFastMigration property.
     */
    public YesNoChoice getUseFastMigration() {
        return useFastMigration;
    }

    /**
     * Sets the value of the useFastMigration property.
     */
    public void setUseFastMigration(YesNoChoice value) {
        this.useFastMigration = value;
    }

    /**
     * Gets the value of the group property.
     */
    public Group getGroup() {
        return group;
    }

    /**
     * Sets the value of the group property.
     */
    public void setGroup(Group value) {
        this.group = value;
    }

    /**
     * Gets the value of the pointAndShootState property.
     */
    public PointAndShootState getPointAndShootState() {
        return pointAndShootState;
    }

    /**
     * Sets the value of the pointAndShootState property.
     */
    public void setPointAndShootState(PointAndShootState value) {
        this.pointAndShootState = value;
    }

    /**
     * Gets the value of the defaultPaths property; the live list, created on first access.
     */
    public List<String> getDefaultPaths() {
        // There are no setters for the lists; callers fill them through these getters, and an
        // empty list and a missing element read back the same.
        if (defaultPaths == null) {
            defaultPaths = new ArrayList<String>();
        }
        return this.defaultPaths;
    }

    /**
     * Gets the value of the variables property; the live list, created on first access.
     */
    public List<Variable> getVariables() {
        if (variables == null) {
            variables = new ArrayList<Variable>();
        }
        return this.variables;
    }

    /**
     * Gets the value of the tables property; the live list, created on first access.
     */
    public List<Table> getTables() {
        // The tables list is created on first call, so it is never null for callers.
        if (tables == null) {
            tables = new ArrayList<Table>();
        }
        return this.tables;
    }

    /**
     * Gets the value of the relationships property; the live list, created on first access.
     */
    public List<AccessDefinitionRelationship> getRelationships() {
        // Changes to the list returned here are changes to this definition.
        if (relationships == null) {
            relationships = new ArrayList<AccessDefinitionRelationship>();
        }
        return this.relationships;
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
