package com.ibm.nex.model.cat;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Catalog Entry</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.nex.model.cat.CatalogEntry#getRequest <em>Request</em>}</li>
 *   <li>{@link com.ibm.nex.model.cat.CatalogEntry#getEnvironmentName <em>Environment Name</em>}</li>
 *   <li>{@link com.ibm.nex.model.cat.CatalogEntry#getEnvironmentHome <em>Environment Home</em>}</li>
 *   <li>{@link com.ibm.nex.model.cat.CatalogEntry#getCallbackEPR <em>Callback EPR</em>}</li>
 *   <li>{@link com.ibm.nex.model.cat.CatalogEntry#getProcessStatus <em>Process Status</em>}</li>
 *   <li>{@link com.ibm.nex.model.cat.CatalogEntry#getId <em>Id</em>}</li>
 * </ul>
 *
 * @see com.ibm.nex.model.cat.CatPackage#getCatalogEntry()
 * @model
 * @generated
 */
public interface CatalogEntry extends EObject {
	/**
	 * Returns the value of the '<em><b>Request</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Request</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Request</em>' attribute.
	 * @see #setRequest(byte[])
	 * @see com.ibm.nex.model.cat.CatPackage#getCatalogEntry_Request()
	 * @model dataType="org.eclipse.emf.ecore.EByteArray"
	 * @generated
	 */
	byte[] getRequest();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.cat.CatalogEntry#getRequest <em>Request</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Request</em>' attribute.
	 * @see #getRequest()
	 * @generated
	 */
	void setRequest(byte[] value);

	/**
	 * Returns the value of the '<em><b>Environment Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Environment Name</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Environment Name</em>' attribute.
	 * @see #setEnvironmentName(String)
	 * @see com.ibm.nex.model.cat.CatPackage#getCatalogEntry_EnvironmentName()
	 * @model
	 * @generated
	 */
	String getEnvironmentName();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.cat.CatalogEntry#getEnvironmentName <em>Environment Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Environment Name</em>' attribute.
	 * @see #getEnvironmentName()
	 * @generated
	 */
	void setEnvironmentName(String value);

	/**
	 * Returns the value of the '<em><b>Environment Home</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Environment Home</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Environment Home</em>' attribute.
	 * @see #setEnvironmentHome(String)
	 * @see com.ibm.nex.model.cat.CatPackage#getCatalogEntry_EnvironmentHome()
	 * @model
	 * @generated
	 */
	String getEnvironmentHome();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.cat.CatalogEntry#getEnvironmentHome <em>Environment Home</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Environment Home</em>' attribute.
	 * @see #getEnvironmentHome()
	 * @generated
	 */
	void setEnvironmentHome(String value);

	/**
	 * Returns the value of the '<em><b>Callback EPR</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Callback EPR</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Callback EPR</em>' attribute.
	 * @see #setCallbackEPR(String)
	 * @see com.ibm.nex.model.cat.CatPackage#getCatalogEntry_CallbackEPR()
	 * @model
	 * @generated
	 */
	String getCallbackEPR();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.cat.CatalogEntry#getCallbackEPR <em>Callback EPR</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Callback EPR</em>' attribute.
	 * @see #getCallbackEPR()
	 * @generated
	 */
	void setCallbackEPR(String value);

	/**
	 * Returns the value of the '<em><b>Process Status</b></em>' attribute.
	 * The literals are from the enumeration {@link com.ibm.nex.model.cat.ProcessStatus}.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Process Status</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Process Status</em>' attribute.
	 * @see com.ibm.nex.model.cat.ProcessStatus
	 * @see #setProcessStatus(ProcessStatus)
	 * @see com.ibm.nex.model.cat.CatPackage#getCatalogEntry_ProcessStatus()
	 * @model
	 * @generated
	 */
	ProcessStatus getProcessStatus();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.cat.CatalogEntry#getProcessStatus <em>Process Status</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Process Status</em>' attribute.
	 * @see com.ibm.nex.model.cat.ProcessStatus
	 * @see #getProcessStatus()
	 * @generated
	 */
	void setProcessStatus(ProcessStatus value);

	/**
	 * Returns the value of the '<em><b>Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Id</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Id</em>' attribute.
	 * @see #setId(String)
	 * @see com.ibm.nex.model.cat.CatPackage#getCatalogEntry_Id()
	 * @model id="true"
	 * @generated
	 */
	String getId();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.cat.CatalogEntry#getId <em>Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Id</em>' attribute.
	 * @see #getId()
	 * @generated
	 */
	void setId(String value);

} // CatalogEntry
