package com.ibm.nex.model.oim.distributed;

import com.ibm.nex.model.oim.YesNoChoice;

import org.eclipse.emf.common.util.EList;

/**
 * The <code>DeleteRequest</code> interface
 */
public interface DeleteRequest extends AbstractDistributedRequest {
	
	/**
	 * Gets the delete request <code>extractFileName</code>
	 * 
	 * @return String the delete request <code>extractFileName</code>
	 */
	String getExtractFileName();
	
	/**
	 * Sets the delete request <code>extractFileName</code>
	 * 
	 * @param extractFileName the delete request <code>extractFileName</code>
	 */
	void setExtractFileName(String extractFileName);
	
	/**
	 * Gets the delete request <code>controlFileName</code>
	 * 
	 * @return String the delete request <code>controlFileName</code>
	 */
	String getControlFileName();
	
	/**
	 * Sets the delete request <code>controlFileName</code>
	 * 
	 * @param controlFileName the delete request <code>controlFileName</code>
	 */
	void setControlFileName(String controlFileName);
	
	/**
	 * Gets the delete request <code>discardRowLimit</code>
	 * 
	 * @return int the delete request <code>discardRowLimit</code>
	 */
	int getDiscardRowLimit();
	
	/**
	 * Sets the delete request <code>discardRowLimit</code>
	 * 
	 * @param discardRowLimit the delete request <code>discardRowLimit</code>
	 */
	void setDiscardRowLimit(int discardRowLimit);
	
	/**
	 * Gets the delete request <code>commitFrequency</code>
	 * 
	 * @return int the delete request <code>commitFrequency</code>
	 */
	int getCommitFrequency();
	
	/**
	 * Sets the delete request <code>commitFrequency</code>
	 * 
	 * @param commitFrequency the delete request <code>commitFrequency</code>
	 */
	void setCommitFrequency(int commitFrequency);
	
	/**
	 * Gets the <code>databaseConnectionCount</code>
	 * 
	 * @return int delete request <code>databaseConnectionCount</code>
	 */
	int getDatabaseConnectionCount();
	
	/**
	 * Sets the delete request <code>databaseConnectionCount</code>
	 * 
	 * @param databaseConnectionCount the delete request <code>databaseConnectionCount</code>
	 */
	void setDatabaseConnectionCount(int databaseConnectionCount);
	
	/**
	 * Gets the delete request <code>lockTables</code> yes no choice
	 * 
	 * @return YesNoChoice the delete request <code>lockTables</code>
	 */
	YesNoChoice getLockTables();
	
	/**
	 * Sets the delete request <code>lockTables</code>
	 * 
	 * @param lockTables the delete request <code>lockTables</code> YesNoChoice
	 */
	void setLockTables(YesNoChoice lockTables);
	
	/**
	 * Gets the delete request <code>reviewArchiveDeleteList</code> yes no choice
	 * 
	 * @return YesNoChoice the delete request <code>reviewArchiveDeleteList</code>
	 */
	YesNoChoice getReviewArchiveDeleteList();
	
	/**
	 * Sets the delete request <code>reviewArchiveDeleteList</code>
	 * 
	 * @param reviewArchiveDeleteList the delete request <code>reviewArchiveDeleteList</code>
	 */
	void setReviewArchiveDeleteList(YesNoChoice reviewArchiveDeleteList);
	
	/**
	 * Gets the delete request <code>deleteControlFileIfSuccessful</code> yes no choice
	 * 
	 * @return YesNoChoice the delete request <code>deleteControlFileIfSuccessful</code> 
	 */
	YesNoChoice getDeleteControlFileIfSuccessful();
	
	/**
	 * Sets the delete request <code>deleteControlFileIfSuccessful</code>
	 * 
	 * @param deleteControlFileIfSuccessful the delete request <code>deleteControlFileIfSuccessful</code> 
	 */
	void setDeleteControlFileIfSuccessful(YesNoChoice deleteControlFileIfSuccessful);
	
	/**
	 * Gets the delete request <code>isSourceFileArchive</code> yes no choice
	 * 
	 * @return YesNoChoice delete request <code>isSourceFileArchive</code> 
	 */
	YesNoChoice getIsSourceFileArchive();
	
	/**
	 * Sets the delete request <code>isSourceFileArchive</code>
	 * 
	 * @param isSourceFileArchive the delete request <code>isSourceFileArchive</code>
	 */
	void setIsSourceFileArchive(YesNoChoice isSourceFileArchive);
	
	/**
	 * Gets the delete request <code>includeLOBColumnsInRowComparison</code> yes no choice
	 * 
	 * @return YesNoChoice the delete request <code>includeLOBColumnsInRowComparison</code> 
	 */
	YesNoChoice getIncludeLOBColumnsInRowComparison();
	
	/**
	 * Sets the delete request <code>includeLOBColumnsInRowComparison</code>
	 * 
	 * @param includeLOBColumnsInRowComparison the delete request <code>includeLOBColumnsInRowComparison</code> 
	 */
	void setIncludeLOBColumnsInRowComparison(YesNoChoice includeLOBColumnsInRowComparison);
	
	/**
	 * Gets the delete request <code>compareRowContents</code> yes no choice
	 * 
	 * @return YesNoChoice the delete request <code>compareRowContents</code>
	 */
	YesNoChoice getCompareRowContents();
	
	/**
	 * Sets the delete request <code>compareRowContents</code> 
	 * 
	 * @param compareRowContents the delete request <code>compareRowContents</code> YesNoChoice
	 */
	void setCompareRowContents(YesNoChoice compareRowContents);
	
	/**
	 * Gets the delete request <code>verifyTableStructureInDatabase</code> yes no choice
	 * 
	 * @return YesNoChoice the delete request <code>verifyTableStructureInDatabase</code> 
	 */
	YesNoChoice getVerifyTableStructureInDatabase();
	
	/**
	 * Sets the delete request <code>verifyTableStructureInDatabase</code> 
	 * 
	 * @param verifyTableStructureInDatabase the delete request <code>verifyTableStructureInDatabase</code> YesNoChoice
	 */
	void setVerifyTableStructureInDatabase(YesNoChoice verifyTableStructureInDatabase);
	
	/**
	 * Gets the delete request <code>generateStatisticalReport</code> yes no choice
	 * 
	 * @return YesNoChoice the delete request <code>generateStatisticalReport</code> 
	 */
	YesNoChoice getGenerateStatisticalReport();
	
	/**
	 * Sets the delete request <code>generateStatisticalReport</code>
	 * 
	 * @param generateStatisticalReport the delete request <code>generateStatisticalReport</code> 
	 */
	void setGenerateStatisticalReport(YesNoChoice generateStatisticalReport);
	
	/**
	 * Gets the delete request <code>accessStrategyList</code> list 
	 * 
	 * @return EList<AccessStrategy> the delete request <code>accessStrategyList</code> 
	 */
	EList<AccessStrategy> getAccessStrategyList();
	
	/**
	 * Gets the delete request <code>enableDeleteByRowId</code> yes no choice
	 * 
	 * @return YesNoChoice the delete request <code>enableDeleteByRowId</code>
	 */
	YesNoChoice getEnableDeleteByRowId();
	
	/**
	 * Sets the delete request <code>enableDeleteByRowId</code>
	 * 
	 * @param enableDeleteByRowId the delete request <code>enableDeleteByRowId</code>
	 */
	void setEnableDeleteByRowId(YesNoChoice enableDeleteByRowId);
	
	/**
	 * Gets the delete request <code>deleteByRowIdInvalidThresholdValue</code> int 
	 * 
	 * @return int the delete request <code>deleteByRowIdInvalidThresholdValue</code>
	 */
	int getDeleteByRowIdInvalidThresholdValue();
	
	/**
	 * Sets the delete request <code>deleteByRowIdInvalidThresholdValue</code>
	 * 
	 * @param deleteByRowIdInvalidThresholdValue the delete request <code>deleteByRowIdInvalidThresholdValue</code>
	 */
	void setDeleteByRowIdInvalidThresholdValue(int deleteByRowIdInvalidThresholdValue);
	
	/**
	 * Gets the delete request <code>deleteByRowIdInvalidThresholdAction</code> enum
	 * 
	 * @return DeleteByRowIdInvalidThresholdAction the delete request <code>deleteByRowIdInvalidThresholdAction</code>
	 */
	DeleteByRowIdInvalidThresholdAction getDeleteByRowIdInvalidThresholdAction();
	
	/**
	 * Sets the delete request <code>deleteByRowIdInvalidThresholdAction</code>
	 * 
	 * @param deleteByRowIdInvalidThresholdAction the delete request <code>deleteByRowIdInvalidThresholdAction</code>
	 */
	void setDeleteByRowIdInvalidThresholdAction(DeleteByRowIdInvalidThresholdAction deleteByRowIdInvalidThresholdAction);

	/**
	 * Gets the delete request <code>showDeleteByRowIdPage</code> yes no choice
	 * 
	 * @return YesNoChoice the delete request <code>showDeleteByRowIdPage</code>
	 */
	YesNoChoice getShowDeleteByRowIdPage();

	/**
	 * Sets the delete request <code>showDeleteByRowIdPage</code>
	 * 
	 * @param showDeleteByRowIdPage the delete request <code>showDeleteByRowIdPage</code>
	 */
	void setShowDeleteByRowIdPage(YesNoChoice showDeleteByRowIdPage);

}
