/*
 * Holds the values the extract request wizard gathers and keeps a nested convert request context
 * in step with them. The constructor creates the convert context, and overridden setters forward
 * the shared settings (data access model name, platform, model package, data access plan, creator
 * id and server name) to it as well as to the superclass. A convert run after the extract can then
 * start from the same settings. Values that belong only to the extract are stored here and are not
 * forwarded.
 */
package com.ibm.nex.ois.resources.ui.extract;

import com.ibm.nex.model.oim.DataObjectsBothChoice;
import com.ibm.nex.model.svc.DataAccessPlan;
import com.ibm.nex.ois.resources.ui.ExtractArchiveRequestWizardContext;
import com.ibm.nex.ois.resources.ui.OSPlatformType;
import com.ibm.nex.ois.resources.ui.convert.ConvertRequestWizardContext;

/**
 * The wizard context for the extract request wizard; stores information gathered
 * in the extract wizard.
 *
 */
public class ExtractRequestWizardContext extends ExtractArchiveRequestWizardContext {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";
	
	private DataObjectsBothChoice extractSourceType;
	private String columnName;
	/**
	 * Both counts default to 0 until the group selection page writes its parsed text values here.
	 */
	private int uniqueGroups;
	private int rowsPerGroup;
	
	private String startTableName;
	private String selColumnName;
	/**
	 * Both flags default to false, so a new context neither runs a convert after the extract nor
	 * deletes the extract file when that convert fails.
	 */
	private boolean runConvertAfterExtract;
	private boolean deleteExtractFileIfConvertFails;

	/**
	 * Target of all the forwarding setters below; it is non-null unless setConvertContext is given
	 * null, in which case those setters throw NullPointerException.
	 */
	private ConvertRequestWizardContext convertContext;
	
	public ExtractRequestWizardContext() {
		super();
		// Created before any setter can run, so the forwarding overrides always have a context to
		// write to.
		convertContext = new ConvertRequestWizardContext();
	}
	/**
	 * Sets the extract source type.
	 * 
	 * @param extractSourceType the extract source type
	 */
	public void setExtractSourceType(DataObjectsBothChoice extractSourceType) {
		this.extractSourceType = extractSourceType;
	}

	/**
	 * Returns the extract source type.
	 * 
	 * @return the extract source type
	 */
	public DataObjectsBothChoice getExtractSourceType() {
		return extractSourceType;
	}

	public void setGroupSelectionColumnName(String columnName) {
		this.columnName = columnName;
	}
	
	public String getGroupSelectionColumnName() {
		return columnName;
	}
	
	public void setNumberOfUniqueGroups(int uniqueGroups) {
		this.uniqueGroups = uniqueGroups;
	}
	
	public int getNumberOfUniqueGroups() {
		return uniqueGroups;
	}
	
	public void setNumberOfRowsPerGroup(int rowsPerGroup) {
		this.rowsPerGroup = rowsPerGroup;
	}
	
	public int getNumberOfRowsPerGroup() {
		return rowsPerGroup;
	}
	
	public void setStartTableName(String startTableName) {
		this.startTableName = startTableName;
	}
	
	public String getStartTableName() {
		return startTableName;
	}
	
	public void setStartTableColumnName(String selColumnName) {
		this.selColumnName= selColumnName;
	}
	
	public String getStartTableColumnName() {
		return selColumnName;
	}

	public void setRunConvertAfterExtract(boolean runConvertAfterExtract) {
		this.runConvertAfterExtract = runConvertAfterExtract;
	}

	public boolean isRunConvertAfterExtract() {
		return runConvertAfterExtract;
	}

	public void setDeleteExtractFileIfConvertFails(boolean deleteExtractFileIfConvertFails) {
		this.deleteExtractFileIfConvertFails = deleteExtractFileIfConvertFails;
	}

	public boolean isDeleteExtractFileIfConvertFails() {
		return deleteExtractFileIfConvertFails;
	}

	/**
	 * A replacement context does not receive values already forwarded to the previous one; only
	 * later calls to the forwarding setters reach it.
	 */
	public void setConvertContext(ConvertRequestWizardContext convertContext) {
		this.convertContext = convertContext;
	}

	public ConvertRequestWizardContext getConvertContext() {
		return convertContext;
	}
	
	/**
	 * The convert context is updated before the superclass here, and the same order is used for
	 * the platform type below.
	 */
	@Override
	public void setDataAccessModelName(String dataAccessModelName) {
		convertContext.setDataAccessModelName(dataAccessModelName);
		
		super.setDataAccessModelName(dataAccessModelName);
	}
	@Override
	public void setPlatformType(OSPlatformType platformType) {
		convertContext.setPlatformType(platformType);
		
		super.setPlatformType(platformType);
	}
	@Override
	public void setSelectedDAMPackage(com.ibm.db.models.logical.Package selectedDAMPackage) {
		super.setSelectedDAMPackage(selectedDAMPackage);
		convertContext.setSelectedDAMPackage(selectedDAMPackage);
	}
	@Override
	public void setDataAccessPlan(DataAccessPlan dap) {
		super.setDataAccessPlan(dap);
		convertContext.setDataAccessPlan(dap);
	}
	
	@Override
	public void setCreatorId(String creatorId) {
		super.setCreatorId(creatorId);
		convertContext.setCreatorId(creatorId);
	}
	@Override
	public void setDistributedServerName(String distributedServerName) {
		super.setDistributedServerName(distributedServerName);
		convertContext.setDistributedServerName(distributedServerName);
	}
}
