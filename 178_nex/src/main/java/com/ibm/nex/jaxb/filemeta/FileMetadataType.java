package com.ibm.nex.jaxb.filemeta;

import com.ibm.nex.jaxb.oim.AccessDefinition;
import com.ibm.nex.xml.schema.common.Directory;
import com.ibm.nex.xml.schema.common.Entities;
import com.ibm.nex.xml.schema.common.ExtractOutputFile;
import com.ibm.nex.xml.schema.common.OptimRuntime;
import com.ibm.nex.xml.schema.common.Solution;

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

    // With field access and no annotations, each field is an element named after the field. Every
    // field must also appear in the class propOrder, or JAXB rejects the class.
    protected Directory directory;
    protected Solution solution;
    protected OptimRuntime runtime;
    protected ExtractOutputFile extractFile;
    // The element is named "ilg", after the field; renaming the field renames the element unless
    // an XmlElement name is added.
    protected InformationLifecycleGovernance ilg;
    protected AccessDefinition accessDefinition;
    protected Entities entities;
    // A null field is left out of the document, so any of these parts may be missing after
    // unmarshalling.
    protected DataModelDigest dataModelDigest;

    /**
     * Gets the value of the directory property.
     */
    public Directory getDirectory() {
        return directory;
    }

    /**
     * Sets the value of the directory property.
     */
    public void setDirectory(Directory value) {
        this.directory = value;
    }

    /**
     * Gets the value of the solution property.
     */
    public Solution getSolution() {
        return solution;
    }

    /**
     * Sets the value of the solution property.
     */
    public void setSolution(Solution value) {
        this.solution = value;
    }

    /**
     * Gets the value of the runtime property.
     */
    public OptimRuntime getRuntime() {
        return runtime;
    }

    /**
     * Sets the value of the runtime property.
     */
    public void setRuntime(OptimRuntime value) {
        this.runtime = value;
    }

    /**
     * Gets the value of the extractFile property.
     */
    public ExtractOutputFile getExtractFile() {
        return extractFile;
    }

    /**
     * Sets the value of the extractFile property.
     */
    public void setExtractFile(ExtractOutputFile value) {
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
    public AccessDefinition getAccessDefinition() {
        return accessDefinition;
    }

    /**
     * Sets the value of the accessDefinition property.
     */
    public void setAccessDefinition(AccessDefinition value) {
        this.accessDefinition = value;
    }

    /**
     * Gets the value of the entities property.
     */
    public Entities getEntities() {
        return entities;
    }

    /**
     * Sets the value of the entities property.
     */
    public void setEntities(Entities value) {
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
