package com.ibm.nex.model.oef;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>Table Map</b></em>'.
 *
 * @see com.ibm.nex.model.oef.OEFPackage#getTableMap()
 * @model
 */
public interface TableMap extends Optim6xObject {
	/**
	 * Returns the value of the '<em><b>Source Qualifier1</b></em>' attribute.
	 * @model
	 */
	String getSourceQualifier1();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.TableMap#getSourceQualifier1 <em>Source Qualifier1</em>}' attribute.
	 */
	void setSourceQualifier1(String value);

	/**
	 * Returns the value of the '<em><b>Source Qualifier2</b></em>' attribute.
	 * @model
	 */
	String getSourceQualifier2();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.TableMap#getSourceQualifier2 <em>Source Qualifier2</em>}' attribute.
	 */
	void setSourceQualifier2(String value);

	/**
	 * Returns the value of the '<em><b>Default Column Map Id</b></em>' attribute.
	 * @model
	 */
	String getDefaultColumnMapId();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.TableMap#getDefaultColumnMapId <em>Default Column Map Id</em>}' attribute.
	 */
	void setDefaultColumnMapId(String value);

	/**
	 * Returns the value of the '<em><b>Source Type1</b></em>' attribute.
	 * @model
	 */
	MapSourceType getSourceType1();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.TableMap#getSourceType1 <em>Source Type1</em>}' attribute.
	 */
	void setSourceType1(MapSourceType value);

	/**
	 * Returns the value of the '<em><b>Source Value1</b></em>' attribute.
	 * @model
	 */
	String getSourceValue1();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.TableMap#getSourceValue1 <em>Source Value1</em>}' attribute.
	 */
	void setSourceValue1(String value);

	/**
	 * Returns the value of the '<em><b>Source Type2</b></em>' attribute.
	 * @model
	 */
	MapSourceType getSourceType2();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.TableMap#getSourceType2 <em>Source Type2</em>}' attribute.
	 */
	void setSourceType2(MapSourceType value);

	/**
	 * Returns the value of the '<em><b>Source Value2</b></em>' attribute.
	 * @model
	 */
	String getSourceValue2();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.TableMap#getSourceValue2 <em>Source Value2</em>}' attribute.
	 */
	void setSourceValue2(String value);

	/**
	 * Returns the value of the '<em><b>Validation Rule</b></em>' attribute.
	 * @model
	 */
	MoveCompareChoice getValidationRule();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.TableMap#getValidationRule <em>Validation Rule</em>}' attribute.
	 */
	void setValidationRule(MoveCompareChoice value);

	/**
	 * Returns the value of the '<em><b>Server</b></em>' attribute.
	 * @model
	 */
	String getServer();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.TableMap#getServer <em>Server</em>}' attribute.
	 */
	void setServer(String value);

	/**
	 * Returns the value of the '<em><b>Table Assignments</b></em>' reference.
	 * @model
	 */
	EList<TableAssignment> getTableAssignments();

	/**
	 * Returns the value of the '<em><b>Assemblies</b></em>' reference.
	 * @model
	 */
	EList<ObjectAssignment> getAssemblies();

	/**
	 * Returns the value of the '<em><b>Defaults</b></em>' reference.
	 * @model
	 */
	EList<ObjectAssignment> getDefaults();

	/**
	 * Returns the value of the '<em><b>Functions</b></em>' reference.
	 * @model
	 */
	EList<ObjectAssignment> getFunctions();

	/**
	 * Returns the value of the '<em><b>Packages</b></em>' reference.
	 * @model
	 */
	EList<ObjectAssignment> getPackages();

	/**
	 * Returns the value of the '<em><b>Partition Functions</b></em>' reference.
	 * @model
	 */
	EList<ObjectAssignment> getPartitionFunctions();

	/**
	 * Returns the value of the '<em><b>Partition Schemes</b></em>' reference.
	 * @model
	 */
	EList<ObjectAssignment> getPartitionSchemes();

	/**
	 * Returns the value of the '<em><b>Procedures</b></em>' reference.
	 * @model
	 */
	EList<ObjectAssignment> getProcedures();

	/**
	 * Returns the value of the '<em><b>Rules</b></em>' reference.
	 * @model
	 */
	EList<ObjectAssignment> getRules();

	/**
	 * Returns the value of the '<em><b>Sequences</b></em>' reference.
	 * @model
	 */
	EList<ObjectAssignment> getSequences();

	/**
	 * Returns the value of the '<em><b>User Defined Types</b></em>' reference.
	 * @model
	 */
	EList<ObjectAssignment> getUserDefinedTypes();

	/**
	 * Returns the value of the '<em><b>Views</b></em>' reference.
	 * @model
	 */
	EList<ObjectAssignment> getViews();

	/**
	 * Returns the value of the '<em><b>Archive Actions</b></em>' reference.
	 * @model
	 */
	EList<ArchiveAction> getArchiveActions();
}
