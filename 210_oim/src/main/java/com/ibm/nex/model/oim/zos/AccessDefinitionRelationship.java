/*
 * Per-relationship settings within an access definition. Each relationship links a parent and a
 * child table by name and carries a status, a type, two yes/no question flags and a duplicate
 * flag. Each side also has its own key-or-scan access choice and limit.
 */
package com.ibm.nex.model.oim.zos;

import com.ibm.nex.model.oim.OIMObject;
import com.ibm.nex.model.oim.YesNoChoice;

public interface AccessDefinitionRelationship extends OIMObject
{

	RelationshipStatus getStatus();

	void setStatus(RelationshipStatus value);

	YesNoChoice getQuestion1();

	void setQuestion1(YesNoChoice value);

	YesNoChoice getQuestion2();

	void setQuestion2(YesNoChoice value);

	RelationshipType getType();

	void setType(RelationshipType value);

	YesNoChoice getHasDuplicateRelationships();

	void setHasDuplicateRelationships(YesNoChoice value);

	/**
	 * The child and key limits are plain ints with no range set here.
	 */
	int getChildLimit();

	void setChildLimit(int value);

	KeyScanChoice getParentTableAccess();

	void setParentTableAccess(KeyScanChoice value);

	int getParentKeyLimit();

	void setParentKeyLimit(int value);

	KeyScanChoice getChildTableAccess();

	void setChildTableAccess(KeyScanChoice value);

	int getChildKeyLimit();

	void setChildKeyLimit(int value);

	String getParentTableName();

	void setParentTableName(String value);

	String getChildTableName();

	void setChildTableName(String value);
}
