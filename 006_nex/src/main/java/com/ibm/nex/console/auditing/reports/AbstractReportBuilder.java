/*
 * Base class for the audit report builders. It holds the output locale, which defaults to US, and
 * the directory strategy, and it supplies the shared rule for empty values. Subclasses call
 * getReportFile once per build and getValueOrNA for each field. setRootDirectory must be called
 * before getReportFile, because getReportFile dereferences it.
 */
package com.ibm.nex.console.auditing.reports;

import com.ibm.nex.common.component.RootDirectoryStrategy;

import java.io.File;
import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

public abstract class AbstractReportBuilder implements AuditingReportBuilder {
	
	public static final String COPYRIGHT = 
		"© Copyright IBM Corp. 2007, 2008, 2009";
	
	protected Locale locale;
	protected RootDirectoryStrategy rootDirectory;
	
	protected  AbstractReportBuilder() {
		this.locale = Locale.US;
	}
	
	public void setLocale(Locale locale) {
		this.locale = locale;
	}

	public RootDirectoryStrategy getRootDirectory() {
		return rootDirectory;
	}

	public void setRootDirectory(RootDirectoryStrategy rootDirectory) {
		this.rootDirectory = rootDirectory;
	}
	
	protected File getReportFile(String extension) {
		File reportDirectory = rootDirectory.getRootDirectory();
		// The name is built from the extension and the current milliseconds. For example, "csv" at
		// 1234 gives "report-csv-1234.csv", so two builds in the same millisecond get the same
		// name.
		String fileName = new StringBuilder("report-")
			.append(extension)
			.append("-")
			.append(System.currentTimeMillis())
			.append(".")
			.append(extension)
			.toString();
		return new File(reportDirectory, fileName);
		
	}

	protected String getValueOrNA(String strVal){
		
		// A null, empty or whitespace-only value counts as missing. Any other value is returned
		// untrimmed.
		if ((strVal == null)||(strVal.trim().length() == 0))
			return "N\\A";
		else
			return strVal;
	}

	protected String getValueOrNA(Date date) {
		if (date == null)
			return "N\\A";
		else {
			DateFormat dateFormat = DateFormat.getDateTimeInstance(
					DateFormat.LONG, DateFormat.LONG, locale);
			String dateStr = dateFormat.format(date);
			// A formatted date that contains a comma is wrapped in double quotes so it stays a
			// single CSV field. The HTML builder later escapes those quotes and shows them in the
			// cell.
			if (dateStr.indexOf(",") > -1) {
				dateStr = new StringBuilder("\"").append(dateStr).append("\"").toString();
			}
			return dateStr;
			
		}
	}
	

}
