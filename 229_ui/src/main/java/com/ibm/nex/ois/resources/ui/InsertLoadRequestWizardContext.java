package com.ibm.nex.ois.resources.ui;

import com.ibm.nex.ois.common.VendorName;
import com.ibm.nex.ois.resources.ui.restore.RestoreRequestWizardContext;

/**
 * The base context for insert and load request wizards.
 * 
 */
public abstract class InsertLoadRequestWizardContext extends
		NewRequestWizardContext {

	/**
	 * The copyright
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";

	/**
	 * The parent context
	 */
	private RestoreRequestWizardContext parentContext;

	/**
	 * The table map name
	 */
	private String tableMapName;

	/**
	 * The DataBase Name
	 */
	private String dataBaseName;

	/**
	 * The VendorName value
	 */
	private VendorName vendorName;

	/**
	 * The SourceFile value
	 */
	private String sourceFile;

	/**
	 * The ControlFile value
	 */
	private String controlFile;

	/**
	 * Create a new instance
	 */
	public InsertLoadRequestWizardContext() {

	}

	/**
	 * Create an instance with a parent context
	 * 
	 * @param parentContext
	 *            The parent context
	 */
	public InsertLoadRequestWizardContext(
			RestoreRequestWizardContext parentContext) {
		// The no-arg constructor leaves the parent null. setParentContext can supply or replace it
		// later.
		this.parentContext = parentContext;
	}

	/**
	 * @return the parentContext
	 */
	public RestoreRequestWizardContext getParentContext() {
		// Null when the instance was built with the no-arg constructor and no parent was set
		// since.
		return parentContext;
	}

	/**
	 * @param parentContext
	 *            the parentContext to set
	 */
	public void setParentContext(RestoreRequestWizardContext parentContext) {
		this.parentContext = parentContext;
	}

	/**
	 * @return the DataBase Name.
	 */
	public String getDataBaseName() {
		return dataBaseName;
	}

	/**
	 * @param dataBaseName
	 *            Sets the DataBase Name.
	 */
	public void setDataBaseName(String dataBaseName) {
		// Stored as given, with no null or empty check. The same holds for every setter here.
		this.dataBaseName = dataBaseName;
	}

	/**
	 * @return the table map name
	 */
	public String getTableMapName() {
		return tableMapName;
	}

	/**
	 * @param tableMapName
	 *            the table map name
	 */
	public void setTableMapName(String tableMapName) {
		this.tableMapName = tableMapName;
	}

	/**
	 * @param vendorName
	 *            Sets the VendorName value.
	 */
	public void setVendorName(VendorName vendorName) {

		this.vendorName = vendorName;
	}

	/**
	 * @return the VendorName value.
	 */
	public VendorName getVendorName() {
		return vendorName;
	}

	/**
	 * @param sourceFile
	 *            Sets the SourceFile value.
	 */
	public void setSourceFile(String sourceFile) {

		// The path is stored verbatim; nothing here checks that the file exists.
		this.sourceFile = sourceFile;
	}

	/**
	 * @return the SourceFile value.
	 */
	public String getSourceFile() {
		return sourceFile;
	}

	/**
	 * @param controlFile
	 *            Sets the ControlFile value.
	 */
	public void setControlFile(String controlFile) {

		this.controlFile = controlFile;
	}

	/**
	 * @return the ControlFile value.
	 */
	public String getControlFile() {
		return controlFile;
	}
}
