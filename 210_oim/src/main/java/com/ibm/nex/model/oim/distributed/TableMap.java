package com.ibm.nex.model.oim.distributed;

import com.ibm.nex.model.oim.AbstractTableMap;
import com.ibm.nex.model.oim.MoveCompareChoice;
import com.ibm.nex.model.oim.YesNoChoice;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>Table Map</b></em>'.
 */
public interface TableMap extends AbstractTableMap {

	/**
	 * Returns the value of the '<em><b>Source Qualifier1</b></em>' attribute.
	 * @return the value of the '<em>Source Qualifier1</em>' attribute.
	 * @see #setSourceQualifier1(String)
	 */
	String getSourceQualifier1();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oim.distributed.TableMap#getSourceQualifier1 <em>Source Qualifier1</em>}' attribute.
	 * @param value the new value of the '<em>Source Qualifier1</em>' attribute.
	 * @see #getSourceQualifier1()
	 */
	void setSourceQualifier1(String value);

	/**
	 * Returns the value of the '<em><b>Source Qualifier2</b></em>' attribute.
	 * @return the value of the '<em>Source Qualifier2</em>' attribute.
	 * @see #setSourceQualifier2(String)
	 */
	String getSourceQualifier2();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oim.distributed.TableMap#getSourceQualifier2 <em>Source Qualifier2</em>}' attribute.
	 * @param value the new value of the '<em>Source Qualifier2</em>' attribute.
	 * @see #getSourceQualifier2()
	 */
	void setSourceQualifier2(String value);

	/**
	 * Returns the value of the '<em><b>Default Column Map Id</b></em>' attribute.
	 * @return the value of the '<em>Default Column Map Id</em>' attribute.
	 * @see #setDefaultColumnMapId(String)
	 */
	String getDefaultColumnMapId();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oim.distributed.TableMap#getDefaultColumnMapId <em>Default Column Map Id</em>}' attribute.
	 * @param value the new value of the '<em>Default Column Map Id</em>' attribute.
	 * @see #getDefaultColumnMapId()
	 */
	void setDefaultColumnMapId(String value);

	/**
	 * Returns the value of the '<em><b>Source Type1</b></em>' attribute.
	 * The literals are from the enumeration {@link com.ibm.nex.model.oim.distributed.MapSourceType}.
	 * @return the value of the '<em>Source Type1</em>' attribute.
	 * @see com.ibm.nex.model.oim.distributed.MapSourceType
	 * @see #setSourceType1(MapSourceType)
	 */
	MapSourceType getSourceType1();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oim.distributed.TableMap#getSourceType1 <em>Source Type1</em>}' attribute.
	 * @param value the new value of the '<em>Source Type1</em>' attribute.
	 * @see com.ibm.nex.model.oim.distributed.MapSourceType
	 * @see #getSourceType1()
	 */
	void setSourceType1(MapSourceType value);

	/**
	 * Returns the value of the '<em><b>Source Value1</b></em>' attribute.
	 * @return the value of the '<em>Source Value1</em>' attribute.
	 * @see #setSourceValue1(String)
	 */
	String getSourceValue1();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oim.distributed.TableMap#getSourceValue1 <em>Source Value1</em>}' attribute.
	 * @param value the new value of the '<em>Source Value1</em>' attribute.
	 * @see #getSourceValue1()
	 */
	void setSourceValue1(String value);

	/**
	 * Returns the value of the '<em><b>Source Type2</b></em>' attribute.
	 * The literals are from the enumeration {@link com.ibm.nex.model.oim.distributed.MapSourceType}.
	 * @return the value of the '<em>Source Type2</em>' attribute.
	 * @see com.ibm.nex.model.oim.distributed.MapSourceType
	 * @see #setSourceType2(MapSourceType)
	 */
	MapSourceType getSourceType2();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oim.distributed.TableMap#getSourceType2 <em>Source Type2</em>}' attribute.
	 * @param value the new value of the '<em>Source Type2</em>' attribute.
	 * @see com.ibm.nex.model.oim.distributed.MapSourceType
	 * @see #getSourceType2()
	 */
	void setSourceType2(MapSourceType value);

	/**
	 * Returns the value of the '<em><b>Source Value2</b></em>' attribute.
	 * @return the value of the '<em>Source Value2</em>' attribute.
	 * @see #setSourceValue2(String)
	 */
	String getSourceValue2();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oim.distributed.TableMap#getSourceValue2 <em>Source Value2</em>}' attribute.
	 * @param value the new value of the '<em>Source Value2</em>' attribute.
	 * @see #getSourceValue2()
	 */
	void setSourceValue2(String value);

	/**
	 * Returns the value of the '<em><b>Validation Rule</b></em>' attribute.
	 * The literals are from the enumeration {@link com.ibm.nex.model.oim.MoveCompareChoice}.
	 * @return the value of the '<em>Validation Rule</em>' attribute.
	 * @see com.ibm.nex.model.oim.MoveCompareChoice
	 * @see #setValidationRule(MoveCompareChoice)
	 */
	MoveCompareChoice getValidationRule();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oim.distributed.TableMap#getValidationRule <em>Validation Rule</em>}' attribute.
	 * @param value the new value of the '<em>Validation Rule</em>' attribute.
	 * @see com.ibm.nex.model.oim.MoveCompareChoice
	 * @see #getValidationRule()
	 */
	void setValidationRule(MoveCompareChoice value);

	/**
	 * Returns the value of the '<em><b>Use Default Values For Unused Objects</b></em>' attribute.
	 * The literals are from the enumeration {@link com.ibm.nex.model.oim.YesNoChoice}.
	 * @return the value of the '<em>Use Default Values For Unused Objects</em>' attribute.
	 * @see com.ibm.nex.model.oim.YesNoChoice
	 * @see #setUseDefaultValuesForUnusedObjects(YesNoChoice)
	 */
	YesNoChoice getUseDefaultValuesForUnusedObjects();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oim.distributed.TableMap#getUseDefaultValuesForUnusedObjects <em>Use Default Values For Unused Objects</em>}' attribute.
	 * @param value the new value of the '<em>Use Default Values For Unused Objects</em>' attribute.
	 * @see com.ibm.nex.model.oim.YesNoChoice
	 * @see #getUseDefaultValuesForUnusedObjects()
	 */
	void setUseDefaultValuesForUnusedObjects(YesNoChoice value);

	/**
	 * Returns the value of the '<em><b>Solution</b></em>' attribute.
	 * The literals are from the enumeration {@link com.ibm.nex.model.oim.distributed.Solution}.
	 * @return the value of the '<em>Solution</em>' attribute.
	 * @see com.ibm.nex.model.oim.distributed.Solution
	 * @see #setSolution(Solution)
	 */
	Solution getSolution();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oim.distributed.TableMap#getSolution <em>Solution</em>}' attribute.
	 * @param value the new value of the '<em>Solution</em>' attribute.
	 * @see com.ibm.nex.model.oim.distributed.Solution
	 * @see #getSolution()
	 */
	void setSolution(Solution value);

	/**
	 * Returns the value of the '<em><b>Server</b></em>' attribute.
	 * @return the value of the '<em>Server</em>' attribute.
	 * @see #setServer(String)
	 */
	String getServer();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oim.distributed.TableMap#getServer <em>Server</em>}' attribute.
	 * @param value the new value of the '<em>Server</em>' attribute.
	 * @see #getServer()
	 */
	void setServer(String value);

	/**
	 * Returns the value of the '<em><b>Table Assignments</b></em>' reference list.
	 * The list contents are of type {@link com.ibm.nex.model.oim.distributed.TableAssignment}.
	 * @return the value of the '<em>Table Assignments</em>' reference list.
	 */
	EList<TableAssignment> getTableAssignments();

	/**
	 * Returns the value of the '<em><b>Assemblies</b></em>' reference list.
	 * The list contents are of type {@link com.ibm.nex.model.oim.distributed.ObjectAssignment}.
	 * @return the value of the '<em>Assemblies</em>' reference list.
	 */
	EList<ObjectAssignment> getAssemblies();

	/**
	 * Returns the value of the '<em><b>Defaults</b></em>' reference list.
	 * The list contents are of type {@link com.ibm.nex.model.oim.distributed.ObjectAssignment}.
	 * @return the value of the '<em>Defaults</em>' reference list.
	 */
	EList<ObjectAssignment> getDefaults();

	/**
	 * Returns the value of the '<em><b>Functions</b></em>' reference list.
	 * The list contents are of type {@link com.ibm.nex.model.oim.distributed.ObjectAssignment}.
	 * @return the value of the '<em>Functions</em>' reference list.
	 */
	EList<ObjectAssignment> getFunctions();

	/**
	 * Returns the value of the '<em><b>Packages</b></em>' reference list.
	 * The list contents are of type {@link com.ibm.nex.model.oim.distributed.ObjectAssignment}.
	 * @return the value of the '<em>Packages</em>' reference list.
	 */
	EList<ObjectAssignment> getPackages();

	/**
	 * Returns the value of the '<em><b>Partition Functions</b></em>' reference list.
	 * The list contents are of type {@link com.ibm.nex.model.oim.distributed.ObjectAssignment}.
	 * @return the value of the '<em>Partition Functions</em>' reference list.
	 */
	EList<ObjectAssignment> getPartitionFunctions();

	/**
	 * Returns the value of the '<em><b>Partition Schemes</b></em>' reference list.
	 * The list contents are of type {@link com.ibm.nex.model.oim.distributed.ObjectAssignment}.
	 * @return the value of the '<em>Partition Schemes</em>' reference list.
	 */
	EList<ObjectAssignment> getPartitionSchemes();

	/**
	 * Returns the value of the '<em><b>Procedures</b></em>' reference list.
	 * The list contents are of type {@link com.ibm.nex.model.oim.distributed.ObjectAssignment}.
	 * @return the value of the '<em>Procedures</em>' reference list.
	 */
	EList<ObjectAssignment> getProcedures();

	/**
	 * Returns the value of the '<em><b>Rules</b></em>' reference list.
	 * The list contents are of type {@link com.ibm.nex.model.oim.distributed.ObjectAssignment}.
	 * @return the value of the '<em>Rules</em>' reference list.
	 */
	EList<ObjectAssignment> getRules();

	/**
	 * Returns the value of the '<em><b>Sequences</b></em>' reference list.
	 * The list contents are of type {@link com.ibm.nex.model.oim.distributed.ObjectAssignment}.
	 * @return the value of the '<em>Sequences</em>' reference list.
	 */
	EList<ObjectAssignment> getSequences();

	/**
	 * Returns the value of the '<em><b>User Defined Types</b></em>' reference list.
	 * The list contents are of type {@link com.ibm.nex.model.oim.distributed.ObjectAssignment}.
	 * @return the value of the '<em>User Defined Types</em>' reference list.
	 */
	EList<ObjectAssignment> getUserDefinedTypes();

	/**
	 * Returns the value of the '<em><b>Views</b></em>' reference list.
	 * The list contents are of type {@link com.ibm.nex.model.oim.distributed.ObjectAssignment}.
	 * @return the value of the '<em>Views</em>' reference list.
	 */
	EList<ObjectAssignment> getViews();

	/**
	 * Returns the value of the '<em><b>Archive Actions</b></em>' reference list.
	 * The list contents are of type {@link com.ibm.nex.model.oim.distributed.ArchiveAction}.
	 * @return the value of the '<em>Archive Actions</em>' reference list.
	 */
	EList<ArchiveAction> getArchiveActions();

} // TableMap
