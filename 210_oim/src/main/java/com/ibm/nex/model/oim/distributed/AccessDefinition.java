/*
 * Extends the shared access definition contract with distributed settings: a default qualifier, a
 * start table, behaviour flags, point-and-shoot state and a solution, with tables, relationships
 * and related items held in lists.
 */
package com.ibm.nex.model.oim.distributed;

import com.ibm.nex.model.oim.AbstractAccessDefinition;
import com.ibm.nex.model.oim.YesNoChoice;

import org.eclipse.emf.common.util.EList;

public interface AccessDefinition extends AbstractAccessDefinition {

	String getDefaultQualifier();

	void setDefaultQualifier(String value);

	String getStartTableName();

	void setStartTableName(String value);

	YesNoChoice getDynamicallyAddTables();

	void setDynamicallyAddTables(YesNoChoice value);

	YesNoChoice getModifySelectionCriteria();

	void setModifySelectionCriteria(YesNoChoice value);

	YesNoChoice getSaveDefinitionChanges();

	void setSaveDefinitionChanges(YesNoChoice value);

	YesNoChoice getUseNew();

	void setUseNew(YesNoChoice value);

	YesNoChoice getUseFastMigration();

	void setUseFastMigration(YesNoChoice value);

	PointAndShootState getPointAndShootState();

	void setPointAndShootState(PointAndShootState value);

	Solution getSolution();

	void setSolution(Solution value);

	/**
	 * None of the five list features has a setter; each one is edited in place on the EList it
	 * returns.
	 */
	EList<Variable> getVariables();

	EList<Table> getTables();

	EList<AccessDefinitionRelationship> getRelationships();

	EList<ArchiveAction> getArchiveActions();

	EList<String> getDefaultPaths();

}
