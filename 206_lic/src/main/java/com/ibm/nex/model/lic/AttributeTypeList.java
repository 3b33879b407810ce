package com.ibm.nex.model.lic;

import java.util.List;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Attribute Type List</b></em>'.
 *
 * @see com.ibm.nex.model.lic.LicPackage#getAttributeTypeList()
 * @model
 */
public interface AttributeTypeList extends EObject {
	/**
	 * Returns the value of the '<em><b>Operating System List</b></em>' attribute.
	 * @model
	 */
	List getOperatingSystemList();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.lic.AttributeTypeList#getOperatingSystemList <em>Operating System List</em>}' attribute.
	 */
	void setOperatingSystemList(List value);

	/**
	 * Returns the value of the '<em><b>Relational Database List</b></em>' attribute.
	 * @model
	 */
	List getRelationalDatabaseList();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.lic.AttributeTypeList#getRelationalDatabaseList <em>Relational Database List</em>}' attribute.
	 */
	void setRelationalDatabaseList(List value);

	/**
	 * Returns the value of the '<em><b>Data Management Operation List</b></em>' attribute.
	 * @model
	 */
	List getDataManagementOperationList();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.lic.AttributeTypeList#getDataManagementOperationList <em>Data Management Operation List</em>}' attribute.
	 */
	void setDataManagementOperationList(List value);

	/**
	 * Returns the value of the '<em><b>Data Source</b></em>' reference.
	 * @model
	 */
	EList<DataSource> getDataSource();

	/**
	 * Returns the value of the '<em><b>File System List</b></em>' attribute.
	 * @model
	 */
	List getFileSystemList();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.lic.AttributeTypeList#getFileSystemList <em>File System List</em>}' attribute.
	 */
	void setFileSystemList(List value);
}
