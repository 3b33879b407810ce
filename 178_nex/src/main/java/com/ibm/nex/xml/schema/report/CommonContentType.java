package com.ibm.nex.xml.schema.report;

import com.ibm.nex.xml.schema.common.Directory;
import com.ibm.nex.xml.schema.common.OptimRuntime;
import com.ibm.nex.xml.schema.common.Solution;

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

    // Elements are written in propOrder sequence: directory, solution, runtime, overview.
    // ReportOverview comes from this package; the other three come from the common package. Any of
    // them may be null, which omits that element, so callers must check each getter's result
    // before use.
    protected Directory directory;
    protected Solution solution;
    protected OptimRuntime runtime;
    protected ReportOverview overview;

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
