/*
 * JAXB binding for one entity of a file-metadata document. Its name and type are read from and
 * written to XML attributes with those names, and plain getters and setters expose them. Either
 * value stays null when its attribute is absent.
 */
package com.ibm.nex.core.rest.filemeta.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Entity complex type: one entity (table) of a file.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Entity")
public class Entity {

    @XmlAttribute(name = "name")
    protected String name;
    @XmlAttribute(name = "type")
    protected OptimDatabaseType type;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public OptimDatabaseType getType() {
        return type;
    }

    public void setType(OptimDatabaseType value) {
        this.type = value;
    }
}
