package com.ibm.nex.jaxb.filemeta;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for FileMetadataType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FileMetadataType", propOrder = {
    "directory",
    "solution",
    "runtime",
    "extractFile",
    "ilg",
    "accessDefinition",
    "entities",
    "dataModelDigest"
})
public class FileMetadataType
{

    protected com.ibm.nex.xml.schema.common.Directory directory;
    protected com.ibm.nex.xml.schema.common.Solution solution;
    protected com.ibm.nex.xml.schema.common.OptimRuntime runtime;
    protected com.ibm.nex.xml.schema.common.ExtractOutputFile extractFile;
    protected InformationLifecycleGovernance ilg;
    protected com.ibm.nex.jaxb.oim.AccessDefinition accessDefinition;
    protected com.ibm.nex.xml.schema.common.Entities entities;
    protected DataModelDigest dataModelDigest;

    /**
     * Gets the value of the directory property.
     */
    public com.ibm.nex.xml.schema.common.Directory getDirectory() {
        return directory;
    }

    /**
     * Sets the value of the directory property.
     */
    public void setDirectory(com.ibm.nex.xml.schema.common.Directory value) {
        this.directory = value;
    }

    /**
     * Gets the value of the solution property.
     */
    public com.ibm.nex.xml.schema.common.Solution getSolution() {
        return solution;
    }

    /**
     * Sets the value of the solution property.
     */
    public void setSolution(com.ibm.nex.xml.schema.common.Solution value) {
        this.solution = value;
    }

    /**
     * Gets the value of the runtime property.
     */
    public com.ibm.nex.xml.schema.common.OptimRuntime getRuntime() {
        return runtime;
    }

    /**
     * Sets the value of the runtime property.
     */
    public void setRuntime(com.ibm.nex.xml.schema.common.OptimRuntime value) {
        this.runtime = value;
    }

    /**
     * Gets the value of the extractFile property.
     */
    public com.ibm.nex.xml.schema.common.ExtractOutputFile getExtractFile() {
        return extractFile;
    }

    /**
     * Sets the value of the extractFile property.
     */
    public void setExtractFile(com.ibm.nex.xml.schema.common.ExtractOutputFile value) {
        this.extractFile = value;
    }

    /**
     * Gets the value of the ilg property.
     */
    public InformationLifecycleGovernance getIlg() {
        return ilg;
    }

    /**
     * Sets the value of the ilg property.
     */
    public void setIlg(InformationLifecycleGovernance value) {
        this.ilg = value;
    }

    /**
     * Gets the value of the accessDefinition property.
     */
    public com.ibm.nex.jaxb.oim.AccessDefinition getAccessDefinition() {
        return accessDefinition;
    }

    /**
     * Sets the value of the accessDefinition property.
     */
    public void setAccessDefinition(com.ibm.nex.jaxb.oim.AccessDefinition value) {
        this.accessDefinition = value;
    }

    /**
     * Gets the value of the entities property.
     */
    public com.ibm.nex.xml.schema.common.Entities getEntities() {
        return entities;
    }

    /**
     * Sets the value of the entities property.
     */
    public void setEntities(com.ibm.nex.xml.schema.common.Entities value) {
        this.entities = value;
    }

    /**
     * Gets the value of the dataModelDigest property.
     */
    public DataModelDigest getDataModelDigest() {
        return dataModelDigest;
    }

    /**
     * Sets the value of the dataModelDigest property.
     */
    public void setDataModelDigest(DataModelDigest value) {
        this.dataModelDigest = value;
    }

}
