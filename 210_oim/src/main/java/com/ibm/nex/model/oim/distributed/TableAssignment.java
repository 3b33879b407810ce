package com.ibm.nex.model.oim.distributed;

import com.ibm.nex.model.oim.AbstractAssignment;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object
 * '<em><b>Table Assignment</b></em>'.
 */
public interface TableAssignment extends AbstractAssignment {
	/**
	 * Returns the value of the '<em><b>Column Map Name</b></em>' attribute.
	 * 
	 * @return the value of the '<em>Column Map Name</em>' attribute.
	 * @see #setColumnMapName(String)
	 */
	String getColumnMapName();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oim.distributed.TableAssignment#getColumnMapName <em>Column Map Name</em>}' attribute.
	 * 
	 * @param value
	 *            the new value of the '<em>Column Map Name</em>' attribute.
	 * @see #getColumnMapName()
	 */
	void setColumnMapName(String value);

	/**
	 * Returns the value of the '<em><b>Local Column Map</b></em>' reference.
	 * 
	 * @return the value of the '<em>Local Column Map</em>' reference.
	 * @see #setLocalColumnMap(ColumnMap)
	 */
	ColumnMap getLocalColumnMap();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oim.distributed.TableAssignment#getLocalColumnMap <em>Local Column Map</em>}' reference.
	 * 
	 * @param value
	 *            the new value of the '<em>Local Column Map</em>' reference.
	 * @see #getLocalColumnMap()
	 */
	void setLocalColumnMap(ColumnMap value);

	/**
	 * Returns the value of the '<em><b>Archive Actions</b></em>' reference
	 * list. The list contents are of type
	 * {@link com.ibm.nex.model.oim.distributed.ArchiveAction}.
	 * 
	 * @return the value of the '<em>Archive Actions</em>' reference list.
	 */
	EList<ArchiveAction> getArchiveActions();

} // TableAssignment
