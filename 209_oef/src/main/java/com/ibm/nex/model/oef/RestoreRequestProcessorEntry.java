package com.ibm.nex.model.oef;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Restore Request Processor Entry</b></em>'.
 *
 * @see com.ibm.nex.model.oef.OEFPackage#getRestoreRequestProcessorEntry()
 * @model
 */
public interface RestoreRequestProcessorEntry extends EObject {
	/**
	 * Returns the value of the '<em><b>Request Name</b></em>' attribute.
	 * @model
	 */
	String getRequestName();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.RestoreRequestProcessorEntry#getRequestName <em>Request Name</em>}' attribute.
	 */
	void setRequestName(String value);

	/**
	 * Returns the value of the '<em><b>Local Request</b></em>' reference.
	 * @model
	 */
	AbstractRequest getLocalRequest();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.RestoreRequestProcessorEntry#getLocalRequest <em>Local Request</em>}' reference.
	 */
	void setLocalRequest(AbstractRequest value);

	/**
	 * Returns the value of the '<em><b>Selector Value1</b></em>' attribute.
	 * @model
	 */
	String getSelectorValue1();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.RestoreRequestProcessorEntry#getSelectorValue1 <em>Selector Value1</em>}' attribute.
	 */
	void setSelectorValue1(String value);

	/**
	 * Returns the value of the '<em><b>Selector Value2</b></em>' attribute.
	 * @model
	 */
	String getSelectorValue2();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.RestoreRequestProcessorEntry#getSelectorValue2 <em>Selector Value2</em>}' attribute.
	 */
	void setSelectorValue2(String value);
}
