/*
 * Holds the archive-specific settings of a request on top of the shared extract/archive context:
 * an index file name, the options for deleting rows after archiving, and whether and under what
 * name to create a report. The archive wizard passes this context to its pages and to the request
 * model builder. The pages write the user's choices here, and the builder reads them in
 * performFinish. Each field is a plain getter/setter pair with no validation, so until a setter
 * runs, strings are null, booleans false and ints zero.
 */
package com.ibm.nex.ois.resources.ui.archive;

import com.ibm.nex.ois.resources.ui.ExtractArchiveRequestWizardContext;

public class ArchiveRequestWizardContext extends ExtractArchiveRequestWizardContext {

	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2008, 2009";

	private String indexFileName;

	private boolean deferDeleteAfterArchive;
	
	private boolean reviewArchiveDeleteList;
	
	private String controlFileForDelete;

	private boolean lockTablesForDelete;

	private boolean genStatisticalReportForDelete;

	private boolean compareRowContentsForDelete;

	private boolean lobsInRowCompareForDelete;

	/**
	 * The three int settings accept any value, negative included, because the setters do no range
	 * check.
	 */
	private int commitFrequencyForDelete;

	private int discardRowLimitForDelete;

	private int dbConnectionsForDelete;
	
	private boolean createReport;
	
	private String reportName;
	

	/**
	 * Set Index File
	 * 
	 * @param indexFileName
	 */
	public void setIndexFileName(String indexFileName) {
		this.indexFileName = indexFileName;
	}

	/**
	 * @return Index File
	 */
	public String getIndexFileName() {
		return indexFileName;
	}

	/**
	 * Boolean getters here use the get prefix, not is.
	 */
	public void setDeferDeleteAfterArchive(boolean deferDeleteAfterArchive) {
		this.deferDeleteAfterArchive = deferDeleteAfterArchive;
	}

	public boolean getDeferDeleteAfterArchive() {
		return this.deferDeleteAfterArchive;
	}

	public void setReviewArchiveDeleteList(boolean reviewArchiveDeleteList) {
		this.reviewArchiveDeleteList = reviewArchiveDeleteList;
	}

	public boolean getReviewArchiveDeleteList() {
		return this.reviewArchiveDeleteList;
	}

	public void setControlFileForDelete(String controlFileForDelete) {
		this.controlFileForDelete = controlFileForDelete;
	}

	public String getControlFileForDelete() {
		return this.controlFileForDelete;
	}

	/**
	 * The accessor names add Value, which the field name lacks, so callers must use
	 * setLockTablesValueForDelete and getLockTablesValueForDelete.
	 */
	public void setLockTablesValueForDelete(boolean lockTablesForDelete) {
		this.lockTablesForDelete = lockTablesForDelete;
	}

	public boolean getLockTablesValueForDelete() {
		return this.lockTablesForDelete;
	}

	/**
	 * The accessors spell out Generate while the field uses gen.
	 */
	public void setGenerateStatisticalReportForDelete(boolean genStatisticalReportForDelete) {
		this.genStatisticalReportForDelete = genStatisticalReportForDelete;
	}

	public boolean getGenerateStatisticalReportForDelete() {
		return this.genStatisticalReportForDelete;
	}

	public void setCompareRowContentsForDelete(boolean compareRowContentsForDelete) {
		this.compareRowContentsForDelete = compareRowContentsForDelete;
	}

	public boolean getCompareRowContentsForDelete() {
		return this.compareRowContentsForDelete;
	}

	/**
	 * The accessors write LOBs in capitals while the field uses lobs.
	 */
	public void setLOBsInRowCompareForDelete(boolean lobsInRowCompareForDelete) {
		this.lobsInRowCompareForDelete = lobsInRowCompareForDelete;
	}

	public boolean getLOBsInRowCompareForDelete() {
		return this.lobsInRowCompareForDelete;
	}

	public void setDiscardRowLimitForDelete(int discardRowLimitForDelete) {
		this.discardRowLimitForDelete = discardRowLimitForDelete;
	}

	public int getDiscardRowLimitForDelete() {
		return this.discardRowLimitForDelete;
	}

	/**
	 * The accessors say Database while the field says db.
	 */
	public void setDatabaseConnectionsForDelete(int dbConnectionsForDelete) {
		this.dbConnectionsForDelete = dbConnectionsForDelete;
	}

	public int getDatabaseConnectionsForDelete() {
		return this.dbConnectionsForDelete;
	}

	public void setCommitFrequencyForDelete(int commitFrequencyForDelete) {
		this.commitFrequencyForDelete = commitFrequencyForDelete;
	}

	public int getCommitFrequencyForDelete() {
		return this.commitFrequencyForDelete;
	}

	/**
	 * This will set the name of the report 
	 * 
	 * @param reportName
	 */
	public void setReportName(String reportName) {
		// The report name is stored whether or not the create-report option is set; the two
		// setters do not depend on each other.
		this.reportName = reportName;
	}

	/**
	 * This will return the name of the report defined by the setReportName method
	 * 
	 * @return the report name
	 */
	public String getReportName() {
		return this.reportName;
	}
	
	/**
	 * This is the flag indicating that the user has chosen to have an archive report 
	 * 
	 * @param createReport
	 */
	public void setCreateReportOption(boolean createReport) {
		this.createReport = createReport;
	}

	/**
	 * Return the user setting defining if an archive report was chosen to be created or not.
	 * 
	 * @return the create report option
	 */
	public boolean getCreateReportOption() {
		return this.createReport;
	}
}
