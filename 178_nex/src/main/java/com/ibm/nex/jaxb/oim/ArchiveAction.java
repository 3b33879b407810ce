package com.ibm.nex.jaxb.oim;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ArchiveAction complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArchiveAction", namespace = "http://www.ibm.com/nex/ecore/2.2.3/oim/distributed")
public class ArchiveAction
    extends OIMObject
{

    /**
     * With FIELD access JAXB binds these fields directly, so the attribute names here, not the
     * getters, set the XML form. Each field stays null while its attribute is absent, and a null
     * field is left out when marshalling.
     */
    @XmlAttribute(name = "action")
    protected Action action;
    @XmlAttribute(name = "dbAlias")
    protected String dbAlias;
    @XmlAttribute(name = "delimiter")
    protected String delimiter;
    @XmlAttribute(name = "accessDefinitionDelimiter")
    protected String accessDefinitionDelimiter;
    @XmlAttribute(name = "sameAs")
    protected String sameAs;
    @XmlAttribute(name = "onError")
    protected OnError onError;
    /**
     * Kept as the raw attribute text; nothing in this class parses or checks the clause.
     */
    @XmlAttribute(name = "whereClause")
    protected String whereClause;

    /**
     * Gets the value of the action property.
     */
    public Action getAction() {
        return action;
    }

    /**
     * Sets the value of the action property.
     */
    public void setAction(Action value) {
        this.action = value;
    }

    /**
     * Gets the value of the dbAlias property.
     */
    public String getDbAlias() {
        return dbAlias;
    }

    /**
     * Sets the value of the dbAlias property.
     */
    public void setDbAlias(String value) {
        this.dbAlias = value;
    }

    /**
     * Gets the value of the delimiter property.
     */
    public String getDelimiter() {
        return delimiter;
    }

    /**
     * Sets the value of the delimiter property.
     */
    public void setDelimiter(String value) {
        this.delimiter = value;
    }

    /**
     * Gets the value of the accessDefinitionDelimiter property.
     */
    public String getAccessDefinitionDelimiter() {
        return accessDefinitionDelimiter;
    }

    /**
     * Sets the value of the accessDefinitionDelimiter property.
     */
    public void setAccessDefinitionDelimiter(String value) {
        this.accessDefinitionDelimiter = value;
    }

    /**
     * Gets the value of the sameAs property.
     */
    public String getSameAs() {
        return sameAs;
    }

    /**
     * Sets the value of the sameAs property.
     */
    public void setSameAs(String value) {
        this.sameAs = value;
    }

    /**
     * Gets the value of the onError property.
     */
    public OnError getOnError() {
        return onError;
    }

    /**
     * Sets the value of the onError property.
     */
    public void setOnError(OnError value) {
        this.onError = value;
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

}
