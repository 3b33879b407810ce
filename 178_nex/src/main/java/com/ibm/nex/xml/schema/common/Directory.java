package com.ibm.nex.xml.schema.common;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Directory complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Directory")
public class Directory
{

    /**
     * None of these attributes is marked required and all are plain Strings, so any getter may
     * return null when the attribute was absent.
     */
    @XmlAttribute(name = "name")
    protected String name;
    @XmlAttribute(name = "description")
    protected String description;
    @XmlAttribute(name = "type")
    protected String type;
    /**
     * version and databaseVersion are kept as raw text; nothing here parses or orders them, so
     * "10" sorts before "9" if compared as strings.
     */
    @XmlAttribute(name = "version")
    protected String version;
    /**
     * Unlike OptimRuntime.name, which is bound to RuntimeType, databaseVendor is free text and
     * accepts any value.
     */
    @XmlAttribute(name = "databaseVendor")
    protected String databaseVendor;
    @XmlAttribute(name = "databaseVersion")
    protected String databaseVersion;

    /**
     * Gets the value of the name property.
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the description property.
     */
    public String getDescription() {
        return description;
    }

    /**
     * Sets the value of the description property.
     */
    public void setDescription(String value) {
        this.description = value;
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
     * Gets the value of the version property.
     */
    public String getVersion() {
        return version;
    }

    /**
     * Sets the value of the version property.
     */
    public void setVersion(String value) {
        this.version = value;
    }

    /**
     * Gets the value of the databaseVendor property.
     */
    public String getDatabaseVendor() {
        return databaseVendor;
    }

    /**
     * Sets the value of the databaseVendor property.
     */
    public void setDatabaseVendor(String value) {
        this.databaseVendor = value;
    }

    /**
     * Gets the value of the databaseVersion property.
     */
    public String getDatabaseVersion() {
        return databaseVersion;
    }

    /**
     * Sets the value of the databaseVersion property.
     */
    public void setDatabaseVersion(String value) {
        this.databaseVersion = value;
    }

}
