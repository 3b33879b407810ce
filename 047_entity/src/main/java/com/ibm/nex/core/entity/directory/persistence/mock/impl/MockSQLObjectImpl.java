package com.ibm.nex.core.entity.directory.persistence.mock.impl;

import com.ibm.nex.core.entity.directory.persistence.mock.MockPackage;
import com.ibm.nex.core.entity.directory.persistence.mock.MockSQLObject;

import org.eclipse.datatools.modelbase.sql.schema.impl.SQLObjectImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Mock SQL
 * Object</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.ibm.nex.core.entity.directory.persistence.mock.impl.MockSQLObjectImpl#getSomeValue1
 * <em>Some Value1</em>}</li>
 * <li>{@link com.ibm.nex.core.entity.directory.persistence.mock.impl.MockSQLObjectImpl#getSomeValue2
 * <em>Some Value2</em>}</li>
 * </ul>
 * </p>
 * 
 * @generated
 */
public class MockSQLObjectImpl extends SQLObjectImpl implements MockSQLObject {
	/**
	 * The default value of the '{@link #getSomeValue1() <em>Some Value1</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getSomeValue1()
	 * @generated
	 * @ordered
	 */
	protected static final String SOME_VALUE1_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSomeValue1() <em>Some Value1</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getSomeValue1()
	 * @generated
	 * @ordered
	 */
	protected String someValue1 = SOME_VALUE1_EDEFAULT;

	/**
	 * The default value of the '{@link #getSomeValue2() <em>Some Value2</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getSomeValue2()
	 * @generated
	 * @ordered
	 */
	protected static final String SOME_VALUE2_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSomeValue2() <em>Some Value2</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getSomeValue2()
	 * @generated
	 * @ordered
	 */
	protected String someValue2 = SOME_VALUE2_EDEFAULT;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	protected MockSQLObjectImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return MockPackage.Literals.MOCK_SQL_OBJECT;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public String getSomeValue1() {
		return someValue1;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public void setSomeValue1(String newSomeValue1) {
		String oldSomeValue1 = someValue1;
		someValue1 = newSomeValue1;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					MockPackage.MOCK_SQL_OBJECT__SOME_VALUE1, oldSomeValue1,
					someValue1));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public String getSomeValue2() {
		return someValue2;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public void setSomeValue2(String newSomeValue2) {
		String oldSomeValue2 = someValue2;
		someValue2 = newSomeValue2;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					MockPackage.MOCK_SQL_OBJECT__SOME_VALUE2, oldSomeValue2,
					someValue2));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case MockPackage.MOCK_SQL_OBJECT__SOME_VALUE1:
			return getSomeValue1();
		case MockPackage.MOCK_SQL_OBJECT__SOME_VALUE2:
			return getSomeValue2();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case MockPackage.MOCK_SQL_OBJECT__SOME_VALUE1:
			setSomeValue1((String) newValue);
			return;
		case MockPackage.MOCK_SQL_OBJECT__SOME_VALUE2:
			setSomeValue2((String) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case MockPackage.MOCK_SQL_OBJECT__SOME_VALUE1:
			setSomeValue1(SOME_VALUE1_EDEFAULT);
			return;
		case MockPackage.MOCK_SQL_OBJECT__SOME_VALUE2:
			setSomeValue2(SOME_VALUE2_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case MockPackage.MOCK_SQL_OBJECT__SOME_VALUE1:
			return SOME_VALUE1_EDEFAULT == null ? someValue1 != null
					: !SOME_VALUE1_EDEFAULT.equals(someValue1);
		case MockPackage.MOCK_SQL_OBJECT__SOME_VALUE2:
			return SOME_VALUE2_EDEFAULT == null ? someValue2 != null
					: !SOME_VALUE2_EDEFAULT.equals(someValue2);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (someValue1: ");
		result.append(someValue1);
		result.append(", someValue2: ");
		result.append(someValue2);
		result.append(')');
		return result.toString();
	}
} // MockSQLObjectImpl
