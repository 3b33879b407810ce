package com.ibm.nex.model.oef;

/**
 * A representation of the model object '<em><b>Abstract Request</b></em>'.
 *
 * @see com.ibm.nex.model.oef.OEFPackage#getAbstractRequest()
 * @model abstract="true"
 */
public interface AbstractRequest extends Optim6xObject {
	/**
	 * Returns the value of the '<em><b>Server</b></em>' attribute.
	 * @model
	 */
	String getServer();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.AbstractRequest#getServer <em>Server</em>}' attribute.
	 */
	void setServer(String value);
}
