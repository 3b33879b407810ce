package com.ibm.nex.xml.schema.common;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for DataStoreAlias complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DataStoreAlias")
public class DataStoreAlias
{

    /**
     * Field access means JAXB reads and writes these fields directly, so the setters below are
     * bypassed while unmarshalling and any logic added to them will not run then.
     */
    @XmlAttribute(name = "name")
    protected String name;
    @XmlAttribute(name = "codepage")
    protected String codepage;
    @XmlAttribute(name = "collation")
    protected String collation;
    /**
     * The underscore is needed because default is a Java keyword; the XML attribute keeps the
     * plain name. As a primitive it reads false when the attribute is absent.
     */
    @XmlAttribute(name = "default")
    protected boolean _default;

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
     * Gets the value of the codepage property.
     */
    public String getCodepage() {
        return codepage;
    }

    /**
     * Sets the value of the codepage property.
     */
    public void setCodepage(String value) {
        this.codepage = value;
    }

    /**
     * Gets the value of the collation property.
     */
    public String getCollation() {
        return collation;
    }

    /**
     * Sets the value of the collation property.
     */
    public void setCollation(String value) {
        this.collation = value;
    }

    /**
     * Gets the value of the default property.
     */
    public boolean isDefault() {
        return _default;
    }

    /**
     * Sets the value of the default property.
     */
    public void setDefault(boolean value) {
        this._default = value;
    }

}
