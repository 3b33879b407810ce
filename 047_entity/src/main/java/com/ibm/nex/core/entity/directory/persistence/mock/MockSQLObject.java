package com.ibm.nex.core.entity.directory.persistence.mock;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * <!-- begin-user-doc --> A representation of the model object '<em><b>Mock SQL
 * Object</b></em>'. <!-- end-user-doc -->
 * 
 * <p>
 * The following features are supported:
 * <ul>
 * <li>{@link com.ibm.nex.core.entity.directory.persistence.mock.MockSQLObject#getSomeValue1
 * <em>Some Value1</em>}</li>
 * <li>{@link com.ibm.nex.core.entity.directory.persistence.mock.MockSQLObject#getSomeValue2
 * <em>Some Value2</em>}</li>
 * </ul>
 * </p>
 * 
 * @see com.ibm.nex.core.entity.directory.persistence.mock.MockPackage#getMockSQLObject()
 * @model
 * @generated
 */
public interface MockSQLObject extends SQLObject {
	/**
	 * Returns the value of the '<em><b>Some Value1</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Some Value1</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Some Value1</em>' attribute.
	 * @see #setSomeValue1(String)
	 * @see com.ibm.nex.core.entity.directory.persistence.mock.MockPackage#getMockSQLObject_SomeValue1()
	 * @model
	 * @generated
	 */
	String getSomeValue1();

	/**
	 * Sets the value of the '{@link com.ibm.nex.core.entity.directory.persistence.mock.MockSQLObject#getSomeValue1 <em>Some Value1</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Some Value1</em>' attribute.
	 * @see #getSomeValue1()
	 * @generated
	 */
	void setSomeValue1(String value);

	/**
	 * Returns the value of the '<em><b>Some Value2</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Some Value2</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Some Value2</em>' attribute.
	 * @see #setSomeValue2(String)
	 * @see com.ibm.nex.core.entity.directory.persistence.mock.MockPackage#getMockSQLObject_SomeValue2()
	 * @model
	 * @generated
	 */
	String getSomeValue2();

	/**
	 * Sets the value of the '{@link com.ibm.nex.core.entity.directory.persistence.mock.MockSQLObject#getSomeValue2 <em>Some Value2</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Some Value2</em>' attribute.
	 * @see #getSomeValue2()
	 * @generated
	 */
	void setSomeValue2(String value);

} // MockSQLObject
