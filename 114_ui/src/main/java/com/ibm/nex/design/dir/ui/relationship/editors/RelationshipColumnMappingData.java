package com.ibm.nex.design.dir.ui.relationship.editors;

import com.ibm.nex.design.dir.ui.util.Messages;

/**
 * This pojo acts as a data holding object for the values that the user will specify in the
 * Relationships Editor.
 *
 */
public class RelationshipColumnMappingData {
	
	public static final String COPYRIGHT = "© Copyright IBM Corp. 2012";
	/**
	 * The parent expression for a key in a relationship.
	 */
	private String parentExpression;
	
	/**
	 * The data type of the parent expression.
	 */
	private String parentDataType;
	
	/**
	 * The child expression for a key in a relationship.
	 */
	private String childExpression;
	
	/**
	 * The data type of the child expression.
	 */
	private String childDataType;
	
	/**
	 * The status message of the validation for these elements.
  	 */ 
	private String statusMessage = "";
	
	/**
	 * The detailed error message (if status is invalid) that gives more details than the statusMessage.
	 */
	private String errorDetailMessage = "";
	
	/**
	 * Constructor, nothing to do
	 */
	public RelationshipColumnMappingData() {
	}
	
	/**
	 * Constructor with all values.
	 * @param parentExpression
	 * @param parentDataType
	 * @param childExpression
	 * @param childDataType
	 */
	public RelationshipColumnMappingData(String parentExpression, String parentDataType, String childExpression, String childDataType) {
		// The status fields stay at "", so a new object is neither valid nor marked invalid until
		// one of the status setters runs.
		this.parentExpression = parentExpression;
		this.parentDataType = parentDataType;
		this.childExpression = childExpression;
		this.childDataType = childDataType;
	}
	
	/**
	 * @return parent expression
	 */
	public String getParentExpression() {
		return parentExpression;
	}
	
	/**
	 * @param parentExpression
	 */
	public void setParentExpression(String parentExpression) {
		this.parentExpression = parentExpression;
	}
	
	/**
	 * @return parent data type
	 */
	public String getParentDataType() {
		return parentDataType;
	}
	
	/**
	 * @param parentDataType
	 */
	public void setParentDataType(String parentDataType) {
		this.parentDataType = parentDataType;
	}
	
	/**
	 * @return child expression
	 */
	public String getChildExpression() {
		return childExpression;
	}
	
	/**
	 * @param childExpression
	 */
	public void setChildExpression(String childExpression) {
		this.childExpression = childExpression;
	}
	
	/**
	 * @return  child data type
	 */
	public String getChildDataType() {
		return childDataType;
	}
	
	/**
	 * @param childDataType
	 */
	public void setChildDataType(String childDataType) {
		this.childDataType = childDataType;
	}	
	
	/**
	 * @return the statusMessage for this POJO's elements
	 */
	public String getStatusMessage() {
		return statusMessage;
	}
	
	/**
	 * @return true if the status message is the OK message.
	 */
	public boolean isStatusValid() {
		// Validity is decided by text equality with the OK message. A new object starts with ""
		// and is not valid until setStatusValid runs. An invalid status whose text equals the OK
		// message would also read as valid.
		return statusMessage.equals(Messages.CommonMessage_OK);
	}
	
	/**
	 * Set the status and error detail messages to the OK message.
	 */
	public void setStatusValid() {
		statusMessage = Messages.CommonMessage_OK;
		// Both fields get the OK message, so getErrorDetailMessage returns it while the status is
		// valid.
		errorDetailMessage = Messages.CommonMessage_OK;
	}
	
	/**
	 * @param statusMessage Validation status that is placed on the decoration label
	 * @param errorDetailMessage Validation message that is placed into the tooltip
	 */
	public void setStatusInvalid(String statusMessage, String errorDetailMessage) {
		// Rejecting null keeps statusMessage non-null, which the equals call in isStatusValid
		// needs. Rejecting empty keeps an invalid status apart from the initial "" state.
		if ( statusMessage == null || statusMessage.isEmpty() ) {
			throw new IllegalArgumentException("setStatusInvalid: Argument 'statusMessage' cannot be null or empty.");
		}
		if ( errorDetailMessage == null || errorDetailMessage.isEmpty() ) {
			throw new IllegalArgumentException("setStatusInvalid: Argument 'errorDetailMessage' cannot be null or empty.");
		}
		this.statusMessage = statusMessage;
		this.errorDetailMessage = errorDetailMessage;
	}
	
	/**
	 * @return the errorDetailMessage tooltip message that shows with the status decoration.
	 * The OK message if the status is valid.
	 */
	public String getErrorDetailMessage() {
		return errorDetailMessage;
	}
	
}
