package com.ibm.nex.jaxb.audit;

import com.ibm.nex.xml.schema.common.Directory;
import com.ibm.nex.xml.schema.common.OptimRuntime;
import com.ibm.nex.xml.schema.common.Solution;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for OptimAuditType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OptimAuditType", propOrder = {
    "directory",
    "solution",
    "runtime",
    "overview",
    "changeAudit",
    "executionAudit"
})
public class OptimAuditType
{

    // Fields become child elements in the propOrder order of the annotation. A renamed or added
    // field must be listed there too, or the JAXB context fails to build.
    protected Directory directory;
    protected Solution solution;
    protected OptimRuntime runtime;
    protected AuditOverview overview;
    // Holds one change record per document. Subtypes such as SecurityChangeAuditRecord or
    // SecurityImportAuditRecord fit this field.
    protected ChangeAuditRecord changeAudit;
    // One execution record per document, beside or instead of changeAudit; a null field is simply
    // left out.
    protected ExecutionAuditRecord executionAudit;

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
    public AuditOverview getOverview() {
        return overview;
    }

    /**
     * Sets the value of the overview property.
     */
    public void setOverview(AuditOverview value) {
        this.overview = value;
    }

    /**
     * Gets the value of the changeAudit property.
     */
    public ChangeAuditRecord getChangeAudit() {
        return changeAudit;
    }

    /**
     * Sets the value of the changeAudit property.
     */
    public void setChangeAudit(ChangeAuditRecord value) {
        this.changeAudit = value;
    }

    /**
     * Gets the value of the executionAudit property.
     */
    public ExecutionAuditRecord getExecutionAudit() {
        return executionAudit;
    }

    /**
     * Sets the value of the executionAudit property.
     */
    public void setExecutionAudit(ExecutionAuditRecord value) {
        this.executionAudit = value;
    }

}
