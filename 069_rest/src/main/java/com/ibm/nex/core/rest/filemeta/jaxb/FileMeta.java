/*
 * JAXB root binding for a fileMeta element, which holds one file element followed by an entities
 * element in the order propOrder fixes. The nested File class carries the file's descriptive
 * attributes. Unmarshalling fills these objects from XML and marshalling writes them back, and the
 * setters let code build a document by hand.
 */
package com.ibm.nex.core.rest.filemeta.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for the fileMeta element: the file a metadata document describes and its
 * entities.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "file",
    "entities"
})
@XmlRootElement(name = "fileMeta")
public class FileMeta {

    // Either child stays null when its element is absent from the XML, and a null child is left
    // out when marshalling.
    protected FileMeta.File file;
    protected Entities entities;

    public FileMeta.File getFile() {
        return file;
    }

    public void setFile(FileMeta.File value) {
        this.file = value;
    }

    public Entities getEntities() {
        return entities;
    }

    public void setEntities(Entities value) {
        this.entities = value;
    }

    /**
     * <p>Java class for the file element of a fileMeta document.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class File {

        /**
         * All five values are XML attributes of the file element, so each is a plain string and
         * null when absent.
         */
        @XmlAttribute(name = "guid")
        protected String guid;
        @XmlAttribute(name = "name")
        protected String name;
        @XmlAttribute(name = "type")
        protected String type;
        /**
         * The creation date is kept as raw attribute text; no date parsing happens here.
         */
        @XmlAttribute(name = "creationDate")
        protected String creationDate;
        @XmlAttribute(name = "serverName")
        protected String serverName;

        public String getGuid() {
            return guid;
        }

        public void setGuid(String value) {
            this.guid = value;
        }

        public String getName() {
            return name;
        }

        public void setName(String value) {
            this.name = value;
        }

        public String getType() {
            return type;
        }

        public void setType(String value) {
            this.type = value;
        }

        public String getCreationDate() {
            return creationDate;
        }

        public void setCreationDate(String value) {
            this.creationDate = value;
        }

        public String getServerName() {
            return serverName;
        }

        public void setServerName(String value) {
            this.serverName = value;
        }
    }
}
