package com.ibm.nex.core.rest.filemeta.jaxb;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * The JAXB factory of the package; a JAXB context built from the package name finds the bound
 * classes through it.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * JAXB needs a public no-argument constructor to instantiate the registry; each method returns
     * a new empty object.
     */
    public ObjectFactory() {
    }

    public FileMeta createFileMeta() {
        return new FileMeta();
    }

    public FileMeta.File createFileMetaFile() {
        return new FileMeta.File();
    }

    public Entities createEntities() {
        return new Entities();
    }

    public Entity createEntity() {
        return new Entity();
    }
}
