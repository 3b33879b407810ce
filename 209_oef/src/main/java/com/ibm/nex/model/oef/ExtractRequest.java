package com.ibm.nex.model.oef;

/**
 * A representation of the model object '<em><b>Extract Request</b></em>'.
 *
 * @see com.ibm.nex.model.oef.OEFPackage#getExtractRequest()
 * @model
 */
public interface ExtractRequest extends AbstractExtractRequest {
	/**
	 * Returns the value of the '<em><b>Extract File Name</b></em>' attribute.
	 * @model
	 */
	String getExtractFileName();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.ExtractRequest#getExtractFileName <em>Extract File Name</em>}' attribute.
	 */
	void setExtractFileName(String value);

	/**
	 * Returns the value of the '<em><b>Extract Source Type</b></em>' attribute.
	 * @model
	 */
	DataObjectsBothChoice getExtractSourceType();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.ExtractRequest#getExtractSourceType <em>Extract Source Type</em>}' attribute.
	 */
	void setExtractSourceType(DataObjectsBothChoice value);

	/**
	 * Returns the value of the '<em><b>Point And Shoot Start Table</b></em>' attribute.
	 * @model
	 */
	String getPointAndShootStartTable();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.ExtractRequest#getPointAndShootStartTable <em>Point And Shoot Start Table</em>}' attribute.
	 */
	void setPointAndShootStartTable(String value);
}
