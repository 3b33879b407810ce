package com.ibm.nex.xml.schema.report;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for OptimReportType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OptimReportType", propOrder = {
    "commonContent",
    "archiveReport",
    "extractReport",
    "convertReport",
    "deleteReport",
    "insertReport",
    "loadReport"
})
public class OptimReportType
{

    // Output element order follows propOrder above, not field order. A new element field needs its
    // own propOrder entry, or JAXB rejects the class.
    protected CommonContentType commonContent;
    // Each report is an independent optional element. Nothing here stops several being set at
    // once, and null ones are omitted from output.
    protected ArchiveReport archiveReport;
    protected ExtractReport extractReport;
    protected ConvertReport convertReport;
    protected DeleteReport deleteReport;
    protected InsertReport insertReport;
    protected LoadReport loadReport;

    /**
     * Gets the value of the commonContent property.
     */
    public CommonContentType getCommonContent() {
        return commonContent;
    }

    /**
     * Sets the value of the commonContent property.
     */
    public void setCommonContent(CommonContentType value) {
        // This stores the caller's object itself, not a copy. Later changes to that object show up
        // in this report.
        this.commonContent = value;
    }

    /**
     * Gets the value of the archiveReport property.
     */
    public ArchiveReport getArchiveReport() {
        return archiveReport;
    }

    /**
     * Sets the value of the archiveReport property.
     */
    public void setArchiveReport(ArchiveReport value) {
        this.archiveReport = value;
    }

    /**
     * Gets the value of the extractReport property.
     */
    public ExtractReport getExtractReport() {
        return extractReport;
    }

    /**
     * Sets the value of the extractReport property.
     */
    public void setExtractReport(ExtractReport value) {
        this.extractReport = value;
    }

    /**
     * Gets the value of the convertReport property.
     */
    public ConvertReport getConvertReport() {
        return convertReport;
    }

    /**
     * Sets the value of the convertReport property.
     */
    public void setConvertReport(ConvertReport value) {
        this.convertReport = value;
    }

    /**
     * Gets the value of the deleteReport property.
     */
    public DeleteReport getDeleteReport() {
        return deleteReport;
    }

    /**
     * Sets the value of the deleteReport property.
     */
    public void setDeleteReport(DeleteReport value) {
        this.deleteReport = value;
    }

    /**
     * Gets the value of the insertReport property.
     */
    public InsertReport getInsertReport() {
        return insertReport;
    }

    /**
     * Sets the value of the insertReport property.
     */
    public void setInsertReport(InsertReport value) {
        this.insertReport = value;
    }

    /**
     * Gets the value of the loadReport property.
     */
    public LoadReport getLoadReport() {
        return loadReport;
    }

    /**
     * Sets the value of the loadReport property.
     */
    public void setLoadReport(LoadReport value) {
        this.loadReport = value;
    }

}
