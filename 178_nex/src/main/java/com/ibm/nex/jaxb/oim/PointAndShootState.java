package com.ibm.nex.jaxb.oim;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for PointAndShootState complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PointAndShootState", namespace = "http://www.ibm.com/nex/ecore/2.2.3/oim/distributed")
public class PointAndShootState
    extends OIMObject
{

    /**
     * type is null when the attribute is absent, which differs from the NULL constant. No setter
     * checks it against fileName, localRowListDefinition or server, so any combination can be
     * stored.
     */
    @XmlAttribute(name = "type")
    protected NoneLocalNamedChoice type;
    /**
     * fileName, localRowListDefinition and server are plain text, stored unchanged and not
     * validated. Each stays null when its attribute is missing.
     */
    @XmlAttribute(name = "fileName")
    protected String fileName;
    @XmlAttribute(name = "localRowListDefinition")
    protected String localRowListDefinition;
    @XmlAttribute(name = "server")
    protected String server;

    /**
     * Gets the value of the type property.
     */
    public NoneLocalNamedChoice getType() {
        return type;
    }

    /**
     * Sets the value of the type property.
     */
    public void setType(NoneLocalNamedChoice value) {
        this.type = value;
    }

    /**
     * Gets the value of the fileName property.
     */
    public String getFileName() {
        return fileName;
    }

    /**
     * Sets the value of the fileName property.
     */
    public void setFileName(String value) {
        this.fileName = value;
    }

    /**
     * Gets the value of the localRowListDefinition property.
     */
    public String getLocalRowListDefinition() {
        return localRowListDefinition;
    }

    /**
     * Sets the value of the localRowListDefinition property.
     */
    public void setLocalRowListDefinition(String value) {
        this.localRowListDefinition = value;
    }

    /**
     * Gets the value of the server property.
     */
    public String getServer() {
        return server;
    }

    /**
     * Sets the value of the server property.
     */
    public void setServer(String value) {
        this.server = value;
    }

}
