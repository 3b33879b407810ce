package com.ibm.nex.model.oef;

/**
 * A representation of the model object '<em><b>Archive Request</b></em>'.
 *
 * @see com.ibm.nex.model.oef.OEFPackage#getArchiveRequest()
 * @model
 */
public interface ArchiveRequest extends AbstractExtractRequest {
	/**
	 * Returns the value of the '<em><b>Archive File Name</b></em>' attribute.
	 * @model
	 */
	String getArchiveFileName();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.ArchiveRequest#getArchiveFileName <em>Archive File Name</em>}' attribute.
	 */
	void setArchiveFileName(String value);

	/**
	 * Returns the value of the '<em><b>Archive Index File Name</b></em>' attribute.
	 * @model
	 */
	String getArchiveIndexFileName();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.ArchiveRequest#getArchiveIndexFileName <em>Archive Index File Name</em>}' attribute.
	 */
	void setArchiveIndexFileName(String value);

	/**
	 * Returns the value of the '<em><b>File Access Definition Name</b></em>' attribute.
	 * @model
	 */
	String getFileAccessDefinitionName();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.ArchiveRequest#getFileAccessDefinitionName <em>File Access Definition Name</em>}' attribute.
	 */
	void setFileAccessDefinitionName(String value);

	/**
	 * Returns the value of the '<em><b>Group Name</b></em>' attribute.
	 * @model
	 */
	String getGroupName();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.ArchiveRequest#getGroupName <em>Group Name</em>}' attribute.
	 */
	void setGroupName(String value);

	/**
	 * Returns the value of the '<em><b>Storage Profile Name</b></em>' attribute.
	 * @model
	 */
	String getStorageProfileName();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.ArchiveRequest#getStorageProfileName <em>Storage Profile Name</em>}' attribute.
	 */
	void setStorageProfileName(String value);

	/**
	 * Returns the value of the '<em><b>Defer Delete After Archive</b></em>' attribute.
	 * @model
	 */
	YesNoChoice getDeferDeleteAfterArchive();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.ArchiveRequest#getDeferDeleteAfterArchive <em>Defer Delete After Archive</em>}' attribute.
	 */
	void setDeferDeleteAfterArchive(YesNoChoice value);

	/**
	 * Returns the value of the '<em><b>Review Delete List</b></em>' attribute.
	 * @model
	 */
	YesNoChoice getReviewDeleteList();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.ArchiveRequest#getReviewDeleteList <em>Review Delete List</em>}' attribute.
	 */
	void setReviewDeleteList(YesNoChoice value);

	/**
	 * Returns the value of the '<em><b>Create Report</b></em>' attribute.
	 * @model
	 */
	YesNoChoice getCreateReport();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.ArchiveRequest#getCreateReport <em>Create Report</em>}' attribute.
	 */
	void setCreateReport(YesNoChoice value);

	/**
	 * Returns the value of the '<em><b>Delete Request</b></em>' reference.
	 * @model
	 */
	DeleteRequest getDeleteRequest();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.ArchiveRequest#getDeleteRequest <em>Delete Request</em>}' reference.
	 */
	void setDeleteRequest(DeleteRequest value);
}
