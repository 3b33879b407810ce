package com.ibm.nex.ois.resources.ui.restore;

import com.ibm.nex.model.oim.zos.ProcessReportType;
import com.ibm.nex.model.oim.zos.ResolveSearchMethod;
import com.ibm.nex.model.svc.DataAccessPlan;
import com.ibm.nex.ois.resources.ui.NewRequestWizardContext;
import com.ibm.nex.ois.resources.ui.OSPlatformType;
import com.ibm.nex.ois.resources.ui.insert.InsertRequestWizardContext;
import com.ibm.nex.ois.resources.ui.load.LoadRequestWizardContext;

import java.util.ArrayList;
import java.util.List;

/**
 * A carrier for data entered through the Restore Request Wizard.
 * 
 */
public class RestoreRequestWizardContext extends NewRequestWizardContext {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";

	// Restore wizard pages fields
	private String sourceFileName;
	/**
	 * A new request defaults to the INSERT restore method, a DETAIL process report, and the NULL
	 * resolve search method.
	 */
	private RestoreMethod restoreMethod = RestoreMethod.INSERT;
	/**
	 * The row limit starts at 0 when it has never been set.
	 */
	private int restoreRowLimit;
	private ProcessReportType processReportType = ProcessReportType.DETAIL;
	private boolean useCaseSensitiveSearch;
	private ResolveSearchMethod resolveSearchMethod = ResolveSearchMethod.NULL;
	private boolean generateSubsetExtractFile;
	private boolean compressSubsetExtractFile;
	private boolean deleteSubsetExtractFile;

	// Insert wizard pages data
	private InsertRequestWizardContext insertContext;

	// Load wizard pages data
	private LoadRequestWizardContext loadContext;

	// SelectionCriteria page fields	
	private String selectionCriteriaStartTableName;
	private List<SelectionCriteriaTable> selectionCriteriaTables;
	private String subsetFileName;
	
	/**
	 * constructor
	 */
	public RestoreRequestWizardContext() {
		super();
		// The child contexts receive this context as their parent and are created once. The
		// setters below forward shared values to them, so they stay in step with it.
		this.insertContext = new InsertRequestWizardContext(this);
		this.loadContext = new LoadRequestWizardContext(this);
		// The list is never null, so hasSelectionCriteria and callers can iterate it without a
		// check.
		this.selectionCriteriaTables = new ArrayList<SelectionCriteriaTable>();
	}

	/**
	 * @return the insertContext
	 */
	public InsertRequestWizardContext getInsertContext() {
		return insertContext;
	}

	/**
	 * @return the loadContext
	 */
	public LoadRequestWizardContext getLoadContext() {
		return loadContext;
	}
	
	/**
	 * @return the restoreMethod
	 */
	public RestoreMethod getRestoreMethod() {
		return restoreMethod;
	}

	/**
	 * @return the processReportType
	 */
	public ProcessReportType getProcessReportType() {
		return processReportType;
	}

	/**
	 * @param processReportType the processReportType to set
	 */
	public void setProcessReportType(ProcessReportType processReportType) {
		this.processReportType = processReportType;
	}

	/**
	 * @return the restoreRowLimit
	 */
	public int getRestoreRowLimit() {
		return restoreRowLimit;
	}

	/**
	 * @param restoreRowLimit the restoreRowLimit to set
	 */
	public void setRestoreRowLimit(int restoreRowLimit) {
		this.restoreRowLimit = restoreRowLimit;
	}

	/**
	 * @return the useCaseSensitiveSearch
	 */
	public boolean isUseCaseSensitiveSearch() {
		return useCaseSensitiveSearch;
	}

	/**
	 * @param useCaseSensitiveSearch the useCaseSensitiveSearch to set
	 */
	public void setUseCaseSensitiveSearch(boolean useCaseSensitiveSearch) {
		this.useCaseSensitiveSearch = useCaseSensitiveSearch;
	}

	/**
	 * @return the resolveSearchMethod
	 */
	public ResolveSearchMethod getResolveSearchMethod() {
		return resolveSearchMethod;
	}

	/**
	 * @param resolveSearchMethod the resolveSearchMethod to set
	 */
	public void setResolveSearchMethod(ResolveSearchMethod resolveSearchMethod) {
		this.resolveSearchMethod = resolveSearchMethod;
	}

	/**
	 * @return the generateSubsetExtractFile
	 */
	public boolean isGenerateSubsetExtractFile() {
		return generateSubsetExtractFile;
	}

	/**
	 * @param generateSubsetExtractFile the generateSubsetExtractFile to set
	 */
	public void setGenerateSubsetExtractFile(boolean generateSubsetExtractFile) {
		this.generateSubsetExtractFile = generateSubsetExtractFile;
	}

	/**
	 * @return the compressSubsetExtractFile
	 */
	public boolean isCompressSubsetExtractFile() {
		return compressSubsetExtractFile;
	}

	/**
	 * @param compressSubsetExtractFile the compressSubsetExtractFile to set
	 */
	public void setCompressSubsetExtractFile(boolean compressSubsetExtractFile) {
		this.compressSubsetExtractFile = compressSubsetExtractFile;
	}

	/**
	 * @return the deleteSubsetExtractFile
	 */
	public boolean isDeleteSubsetExtractFile() {
		return deleteSubsetExtractFile;
	}

	/**
	 * @param deleteSubsetExtractFile the deleteSubsetExtractFile to set
	 */
	public void setDeleteSubsetExtractFile(boolean deleteSubsetExtractFile) {
		this.deleteSubsetExtractFile = deleteSubsetExtractFile;
	}

	public String getSourceFileName() {
		return sourceFileName;
	}

	/**
	 * @return the selectionCriteriaStartTableName
	 */
	public String getSelectionCriteriaStartTableName() {
		return selectionCriteriaStartTableName;
	}

	/**
	 * @param selectionCriteriaStartTableName the selectionCriteriaStartTableName to set
	 */
	public void setSelectionCriteriaStartTableName(
			String selectionCriteriaStartTableName) {
		this.selectionCriteriaStartTableName = selectionCriteriaStartTableName;
	}

	/**
	 * @return the selectionCriteriaTables
	 */
	public List<SelectionCriteriaTable> getSelectionCriteriaTables() {
		// The live list is returned, so callers add and remove tables in place.
		return selectionCriteriaTables;
	}
	
	/**
	 * @return the subsetFileName
	 */
	public String getSubsetFileName() {
		return subsetFileName;
	}

	/**
	 * @param subsetFileName the subsetFileName to set
	 */
	public void setSubsetFileName(String subsetFileName) {
		this.subsetFileName = subsetFileName;
	}

	/**
	 * Returns true as soon as one table has a non-empty where clause, or one column has a
	 * non-empty operator or selection criteria. An empty table list gives false. A null clause,
	 * operator or criteria throws an exception.
	 */
	public boolean hasSelectionCriteria() {
		// iterate through the SelectionCriteriaTable list to see if any of the where clause is not empty
		for (SelectionCriteriaTable table : this.selectionCriteriaTables) {
			if (table.getWhereClause().isEmpty() == false)
				return true;
			else {
				// iterate through the SelectionCriteriaColumn list to see if any of the selection criteria is not empty
				for (SelectionCriteriaColumn column : table.getColumns()) {
					if (column.getOperator().isEmpty() == false || column.getSelectionCriteria().isEmpty() == false)
						return true;
				}
			}
		}
		
		return false;
	}
	
	/**
	 * Shared values are copied to both the insert and load contexts as well as this one, so pages
	 * bound to either child see the same data. Any new shared setter needs the same forwarding.
	 */
	public void setDataAccessModelName(String dataAccessModelName) {
		this.insertContext.setDataAccessModelName(dataAccessModelName);
		this.loadContext.setDataAccessModelName(dataAccessModelName);
		super.setDataAccessModelName(dataAccessModelName);
	}
	
	public void setPlatformType(OSPlatformType platformType) {
		this.insertContext.setPlatformType(platformType);
		this.loadContext.setPlatformType(platformType);
		super.setPlatformType(platformType);
	}
	
	/**
	 * Here the parent is updated before the children; in the two setters above, the children are
	 * updated first.
	 */
	public void setSelectedDAMPackage(com.ibm.db.models.logical.Package damPackage) {
		super.setSelectedDAMPackage(damPackage);
		this.insertContext.setSelectedDAMPackage(damPackage);
		this.loadContext.setSelectedDAMPackage(damPackage);
	}
	
	public void setDataAccessPlan(DataAccessPlan dap) {
		super.setDataAccessPlan(dap);
		this.insertContext.setDataAccessPlan(dap);
		this.loadContext.setDataAccessPlan(dap);
	}

	public void setCreatorId(String creatorId) {
		super.setCreatorId(creatorId);
		this.insertContext.setCreatorId(creatorId);
		this.loadContext.setCreatorId(creatorId);
	}
	
	public void setRestoreMethod(RestoreMethod restoreMethod) {
		this.restoreMethod = restoreMethod;
	}

	public void setSourceFileName(String sourceFileName) {
		this.sourceFileName = sourceFileName;
	}

	public void setDistributedServerName(String distributedServerName) {
		super.setDistributedServerName(distributedServerName);
		this.insertContext.setDistributedServerName(distributedServerName);
		this.loadContext.setDistributedServerName(distributedServerName);
	}
	
}
