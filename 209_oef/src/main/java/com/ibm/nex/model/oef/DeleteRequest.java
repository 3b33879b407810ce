package com.ibm.nex.model.oef;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>Delete Request</b></em>'.
 *
 * @see com.ibm.nex.model.oef.OEFPackage#getDeleteRequest()
 * @model
 */
public interface DeleteRequest extends AbstractRequest {
	/**
	 * Returns the value of the '<em><b>Control File Name</b></em>' attribute.
	 * @model
	 */
	String getControlFileName();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.DeleteRequest#getControlFileName <em>Control File Name</em>}' attribute.
	 */
	void setControlFileName(String value);

	/**
	 * Returns the value of the '<em><b>Delete Control File If Successful</b></em>' attribute.
	 * @model
	 */
	YesNoChoice getDeleteControlFileIfSuccessful();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.DeleteRequest#getDeleteControlFileIfSuccessful <em>Delete Control File If Successful</em>}' attribute.
	 */
	void setDeleteControlFileIfSuccessful(YesNoChoice value);

	/**
	 * Returns the value of the '<em><b>Commit Frequency</b></em>' attribute.
	 * @model
	 */
	int getCommitFrequency();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.DeleteRequest#getCommitFrequency <em>Commit Frequency</em>}' attribute.
	 */
	void setCommitFrequency(int value);

	/**
	 * Returns the value of the '<em><b>Discard Row Limit</b></em>' attribute.
	 * @model
	 */
	int getDiscardRowLimit();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.DeleteRequest#getDiscardRowLimit <em>Discard Row Limit</em>}' attribute.
	 */
	void setDiscardRowLimit(int value);

	/**
	 * Returns the value of the '<em><b>Database Connection Count</b></em>' attribute.
	 * @model
	 */
	int getDatabaseConnectionCount();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.DeleteRequest#getDatabaseConnectionCount <em>Database Connection Count</em>}' attribute.
	 */
	void setDatabaseConnectionCount(int value);

	/**
	 * Returns the value of the '<em><b>Lock Tables</b></em>' attribute.
	 * @model
	 */
	YesNoChoice getLockTables();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.DeleteRequest#getLockTables <em>Lock Tables</em>}' attribute.
	 */
	void setLockTables(YesNoChoice value);

	/**
	 * Returns the value of the '<em><b>Compare Row Contents</b></em>' attribute.
	 * @model
	 */
	YesNoChoice getCompareRowContents();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.DeleteRequest#getCompareRowContents <em>Compare Row Contents</em>}' attribute.
	 */
	void setCompareRowContents(YesNoChoice value);

	/**
	 * Returns the value of the '<em><b>Include LOB Columns In Row Comparison</b></em>' attribute.
	 * @model
	 */
	YesNoChoice getIncludeLOBColumnsInRowComparison();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.DeleteRequest#getIncludeLOBColumnsInRowComparison <em>Include LOB Columns In Row Comparison</em>}' attribute.
	 */
	void setIncludeLOBColumnsInRowComparison(YesNoChoice value);

	/**
	 * Returns the value of the '<em><b>Generate Statistical Report</b></em>' attribute.
	 * @model
	 */
	YesNoChoice getGenerateStatisticalReport();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.DeleteRequest#getGenerateStatisticalReport <em>Generate Statistical Report</em>}' attribute.
	 */
	void setGenerateStatisticalReport(YesNoChoice value);

	/**
	 * Returns the value of the '<em><b>Access Strategy List</b></em>' reference.
	 * @model
	 */
	EList<AccessStrategy> getAccessStrategyList();
}
