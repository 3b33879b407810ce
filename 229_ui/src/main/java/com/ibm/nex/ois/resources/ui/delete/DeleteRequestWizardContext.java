/*
 * Extends the shared request context with the values of a delete request. Pages write them through
 * the setters, and the wizard reads them back. The int fields default to 0 and the booleans to
 * false until a page sets them, so a 0 or false cannot be told apart from a value never set. The
 * setters store what they are given with no checks.
 */
package com.ibm.nex.ois.resources.ui.delete;

import com.ibm.nex.ois.resources.ui.NewRequestWizardContext;

/**
 * What the pages of the delete request wizard gather: the extract and control files, the commit and
 * discard limits, the database connections, and the choices on locking, row comparison, statistics,
 * the archive delete list and the table structure check.
 */
public class DeleteRequestWizardContext extends NewRequestWizardContext {

	/**
	 * Path text as given by the page, stored without checking that the file exists.
	 */
	private String sourceFile;

	private String controlFile;

	private String fileType;

	/**
	 * Any int is stored, including zero or negative values, so limits must be checked where the
	 * text is parsed.
	 */
	private int commitFrequency;

	private int discardRowLimit;

	/**
	 * Kept as an int, so the combo's text must be parsed into a number before it is stored.
	 */
	private int databaseConnections;

	private boolean lockTablesValue;

	private boolean compareRowContents;

	/**
	 * Stored separately from compareRowContents; nothing here makes one depend on the other.
	 */
	private boolean lobsInRowCompare;

	private boolean generateStatisticalReport;

	private boolean reviewArchiveDeleteList;

	/**
	 * False by default, like every flag in this class.
	 */
	private boolean verifyTableStructure;

	public String getSourceFile() {
		return sourceFile;
	}

	public void setSourceFile(String sourceFile) {
		this.sourceFile = sourceFile;
	}

	public String getControlFile() {
		return controlFile;
	}

	public void setControlFile(String controlFile) {
		this.controlFile = controlFile;
	}

	public String getFileType() {
		return fileType;
	}

	public void setFileType(String fileType) {
		this.fileType = fileType;
	}

	public int getCommitFrequency() {
		return commitFrequency;
	}

	public void setCommitFrequency(int commitFrequency) {
		this.commitFrequency = commitFrequency;
	}

	public int getdiscardRowLimit() {
		return discardRowLimit;
	}

	public void setdiscardRowLimit(int discardRowLimit) {
		this.discardRowLimit = discardRowLimit;
	}

	public int getDatabaseConnections() {
		return databaseConnections;
	}

	public void setDatabaseConnections(int databaseConnections) {
		this.databaseConnections = databaseConnections;
	}

	public boolean getLockTablesValue() {
		return lockTablesValue;
	}

	public void setLockTablesValue(boolean lockTablesValue) {
		this.lockTablesValue = lockTablesValue;
	}

	public boolean getCompareRowContents() {
		return compareRowContents;
	}

	public void setCompareRowContents(boolean compareRowContents) {
		this.compareRowContents = compareRowContents;
	}

	public boolean getLOBsInRowCompare() {
		return lobsInRowCompare;
	}

	public void setLOBsInRowCompare(boolean lobsInRowCompare) {
		this.lobsInRowCompare = lobsInRowCompare;
	}

	public boolean getGenerateStatisticalReport() {
		return generateStatisticalReport;
	}

	public void setGenerateStatisticalReport(boolean generateStatisticalReport) {
		this.generateStatisticalReport = generateStatisticalReport;
	}

	public boolean getReviewArchiveDeleteList() {
		return reviewArchiveDeleteList;
	}

	public void setReviewArchiveDeleteList(boolean reviewArchiveDeleteList) {
		this.reviewArchiveDeleteList = reviewArchiveDeleteList;
	}

	public boolean getVerifyTableStructure() {
		return verifyTableStructure;
	}

	public void setVerifyTableStructure(boolean verifyTableStructure) {
		this.verifyTableStructure = verifyTableStructure;
	}
}
