package com.ibm.nex.model.oef;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Column</b></em>'.
 *
 * @see com.ibm.nex.model.oef.OEFPackage#getColumn()
 * @model
 */
public interface Column extends EObject {
	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 * @model
	 */
	String getName();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.Column#getName <em>Name</em>}' attribute.
	 */
	void setName(String value);

	/**
	 * Returns the value of the '<em><b>Displayed</b></em>' attribute.
	 * @model
	 */
	YesNoChoice getDisplayed();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.Column#getDisplayed <em>Displayed</em>}' attribute.
	 */
	void setDisplayed(YesNoChoice value);

	/**
	 * Returns the value of the '<em><b>Heading Display</b></em>' attribute.
	 * @model
	 */
	NameLabelChoice getHeadingDisplay();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.Column#getHeadingDisplay <em>Heading Display</em>}' attribute.
	 */
	void setHeadingDisplay(NameLabelChoice value);

	/**
	 * Returns the value of the '<em><b>Heading Position</b></em>' attribute.
	 * @model
	 */
	LeftCenterRightChoice getHeadingPosition();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.Column#getHeadingPosition <em>Heading Position</em>}' attribute.
	 */
	void setHeadingPosition(LeftCenterRightChoice value);

	/**
	 * Returns the value of the '<em><b>Native LOB</b></em>' attribute.
	 * @model
	 */
	YesNoChoice getNativeLOB();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.Column#getNativeLOB <em>Native LOB</em>}' attribute.
	 */
	void setNativeLOB(YesNoChoice value);

	/**
	 * Returns the value of the '<em><b>Extract</b></em>' attribute.
	 * @model
	 */
	YesNoChoice getExtract();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.Column#getExtract <em>Extract</em>}' attribute.
	 */
	void setExtract(YesNoChoice value);

	/**
	 * Returns the value of the '<em><b>Association</b></em>' attribute.
	 * @model
	 */
	String getAssociation();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.Column#getAssociation <em>Association</em>}' attribute.
	 */
	void setAssociation(String value);

	/**
	 * Returns the value of the '<em><b>Predicate</b></em>' attribute.
	 * @model
	 */
	String getPredicate();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.Column#getPredicate <em>Predicate</em>}' attribute.
	 */
	void setPredicate(String value);
}
