/*
 * Describes a z/OS access definition. It combines the shared access-definition contract with z/OS
 * object metadata and adds scalar settings such as a default creator ID and a start table name. It
 * also owns three EMF lists of tables, relationships and variables.
 */
package com.ibm.nex.model.oim.zos;

import com.ibm.nex.model.oim.AbstractAccessDefinition;
import com.ibm.nex.model.oim.YesNoChoice;

import org.eclipse.emf.common.util.EList;

public interface AccessDefinition extends AbstractAccessDefinition, AbstractZosObject
{

	String getDefaultCreatorID();

	void setDefaultCreatorID(String value);

	String getStartTableName();

	void setStartTableName(String value);

	YesNoChoice getDynamicallyAddTables();

	void setDynamicallyAddTables(YesNoChoice value);

	YesNoChoice getModifySelectionCriteria();

	void setModifySelectionCriteria(YesNoChoice value);

	AccessDefinitionDisplayOption getInitialDisplay();

	void setInitialDisplay(AccessDefinitionDisplayOption value);

	YesNoChoice getUseNew();

	void setUseNew(YesNoChoice value);

	String getPointAndShootRowListDataSet();

	void setPointAndShootRowListDataSet(String value);

	/**
	 * The three list getters have no setters, so callers change their contents by editing the
	 * returned EList in place.
	 */
	EList<AccessDefinitionTable> getTables();

	EList<AccessDefinitionRelationship> getRelationships();

	EList<AccessDefinitionVariable> getVariables();
}
