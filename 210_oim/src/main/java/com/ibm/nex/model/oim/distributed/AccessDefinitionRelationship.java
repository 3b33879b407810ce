/*
 * Describes one relationship inside an access definition. It holds the status and usage, two
 * yes/no questions and a limit. It also holds the parent and child table names, each with its own
 * access choice and key limit, a list of column entries, and an and/or operator for ignore
 * criteria.
 */
package com.ibm.nex.model.oim.distributed;

import com.ibm.nex.model.oim.AndOrChoice;
import com.ibm.nex.model.oim.OIMObject;
import com.ibm.nex.model.oim.YesNoChoice;

import org.eclipse.emf.common.util.EList;

public interface AccessDefinitionRelationship extends OIMObject {

	Status getStatus();

	void setStatus(Status value);

	DormantInitialSelectedChoice getUsage();

	void setUsage(DormantInitialSelectedChoice value);

	YesNoChoice getQuestion1();

	void setQuestion1(YesNoChoice value);

	YesNoChoice getQuestion2();

	void setQuestion2(YesNoChoice value);

	int getLimit();

	void setLimit(int value);

	String getType();

	void setType(String value);

	String getParentTableName();

	void setParentTableName(String value);

	DefaultKeyScanChoice getParentTableAccess();

	void setParentTableAccess(DefaultKeyScanChoice value);

	int getParentKeyLimit();

	void setParentKeyLimit(int value);

	String getChildTableName();

	void setChildTableName(String value);

	DefaultKeyScanChoice getChildTableAccess();

	void setChildTableAccess(DefaultKeyScanChoice value);

	int getChildKeyLimit();

	void setChildKeyLimit(int value);

	/**
	 * Column entries have no setter; they are changed on the returned list.
	 */
	EList<AccessDefinitionRelationshipColumn> getColumns();

	AndOrChoice getIgnoreCriteriaOperator();

	void setIgnoreCriteriaOperator(AndOrChoice value);

}
