package com.ibm.nex.model.oef;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>Access Definition</b></em>'.
 *
 * @see com.ibm.nex.model.oef.OEFPackage#getAccessDefinition()
 * @model
 */
public interface AccessDefinition extends Optim6xObject {
	/**
	 * Returns the value of the '<em><b>Default Qualifier</b></em>' attribute.
	 * @model
	 */
	String getDefaultQualifier();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.AccessDefinition#getDefaultQualifier <em>Default Qualifier</em>}' attribute.
	 */
	void setDefaultQualifier(String value);

	/**
	 * Returns the value of the '<em><b>Start Table Name</b></em>' attribute.
	 * @model
	 */
	String getStartTableName();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.AccessDefinition#getStartTableName <em>Start Table Name</em>}' attribute.
	 */
	void setStartTableName(String value);

	/**
	 * Returns the value of the '<em><b>Dynamically Add Tables</b></em>' attribute.
	 * @model
	 */
	YesNoChoice getDynamicallyAddTables();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.AccessDefinition#getDynamicallyAddTables <em>Dynamically Add Tables</em>}' attribute.
	 */
	void setDynamicallyAddTables(YesNoChoice value);

	/**
	 * Returns the value of the '<em><b>Modify Selection Criteria</b></em>' attribute.
	 * @model
	 */
	YesNoChoice getModifySelectionCriteria();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.AccessDefinition#getModifySelectionCriteria <em>Modify Selection Criteria</em>}' attribute.
	 */
	void setModifySelectionCriteria(YesNoChoice value);

	/**
	 * Returns the value of the '<em><b>Save Definition Changes</b></em>' attribute.
	 * @model
	 */
	YesNoChoice getSaveDefinitionChanges();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.AccessDefinition#getSaveDefinitionChanges <em>Save Definition Changes</em>}' attribute.
	 */
	void setSaveDefinitionChanges(YesNoChoice value);

	/**
	 * Returns the value of the '<em><b>Use New</b></em>' attribute.
	 * @model
	 */
	YesNoChoice getUseNew();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.AccessDefinition#getUseNew <em>Use New</em>}' attribute.
	 */
	void setUseNew(YesNoChoice value);

	/**
	 * Returns the value of the '<em><b>Point And Shoot State</b></em>' reference.
	 * @model
	 */
	PointAndShootState getPointAndShootState();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.AccessDefinition#getPointAndShootState <em>Point And Shoot State</em>}' reference.
	 */
	void setPointAndShootState(PointAndShootState value);

	/**
	 * Returns the value of the '<em><b>Group</b></em>' reference.
	 * @model
	 */
	Group getGroup();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.AccessDefinition#getGroup <em>Group</em>}' reference.
	 */
	void setGroup(Group value);

	/**
	 * Returns the value of the '<em><b>Variables</b></em>' reference.
	 * @model
	 */
	EList<Variable> getVariables();

	/**
	 * Returns the value of the '<em><b>Tables</b></em>' reference.
	 * @model
	 */
	EList<Table> getTables();

	/**
	 * Returns the value of the '<em><b>Relationships</b></em>' reference.
	 * @model
	 */
	EList<AccessDefinitionRelationship> getRelationships();

	/**
	 * Returns the value of the '<em><b>Archive Actions</b></em>' reference.
	 * @model
	 */
	EList<ArchiveAction> getArchiveActions();

	/**
	 * Returns the value of the '<em><b>Default Paths</b></em>' attribute.
	 * @model
	 */
	EList<String> getDefaultPaths();
}
