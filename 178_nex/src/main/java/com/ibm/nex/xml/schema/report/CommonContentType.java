package com.ibm.nex.xml.schema.report;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for CommonContentType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CommonContentType", propOrder = {
    "directory",
    "solution",
    "runtime",
    "overview"
})
public class CommonContentType
{

    protected com.ibm.nex.xml.schema.common.Directory directory;
    protected com.ibm.nex.xml.schema.common.Solution solution;
    protected com.ibm.nex.xml.schema.common.OptimRuntime runtime;
    protected ReportOverview overview;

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
     * Gets the value of the overview property.
     */
    public ReportOverview getOverview() {
        return overview;
    }

    /**
     * Sets the value of the overview property.
     */
    public void setOverview(ReportOverview value) {
        this.overview = value;
    }

}
