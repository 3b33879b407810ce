package com.ibm.nex.console.auditing.beans;

import com.ibm.icu.text.DateFormat;
import com.ibm.nex.console.framework.i18n.DateFormatterFactory;

import java.io.File;
import java.util.Date;
import java.util.Locale;

/**
 * This class allows to get Report information such as file name, lastModified date time and locale 
 * information
 * 
 * 
 */
public class ReportFileInfo
{
    public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2007, 2008, 2009";
    private String reportFileName;
    private String reportDate; 
    private Locale reportLocale;    
   
    /**
     * Constructor
     * @param reportFile
     * @param locale
     */
    public ReportFileInfo(File reportFile, Locale locale) {
    	
    	// The locale is stored before formatting, though the formatter uses the parameter
    	// directly.
    	this.reportLocale = locale;
        
        this.setReportFileName(reportFile.getName());
       // lastModified returns 0 when the file is missing or unreadable, so the date then shows as
       // the epoch rather than failing.
       Date date = new Date(reportFile.lastModified());
       // The date is formatted once, here, with the locale given at construction. Changing the
       // locale later through setReportLocale does not reformat reportDate.
       DateFormat formatter = DateFormatterFactory.getDateTimeInstance(DateFormat.LONG, DateFormat.LONG, locale);
       this.reportDate = formatter.format(date);
		
    }
    
    /**
     * Set the ReportFileName
     * @param reportFileName
     */
    public void setReportFileName(String reportFileName) {
    	this.reportFileName = reportFileName;
    }
    
    /**
     * Get the ReportFileName
     */
    public String getReportFileName() {
    	return this.reportFileName;
    	
    }
    
    /**
     * Set the ReportDate
     * @param reportDate
     */
    public void setReportDate(String reportDate) {
    	this.reportDate = reportDate;
    }
    
    /**
     * Get the ReportDate
     */
    public String getReportDate() {
    	return this.reportDate;
    	
    }
    
    /**
     * Set the ReportLocale
     * @param reportLocale
     */
    public void setReportLocale(Locale reportLocale) {
    	this.reportLocale = reportLocale;
    	
    }
    
    /**
     *Get the ReportLocale
     */
    public Locale getReportLocale() {
    	return this.reportLocale;
    	
    }

}
