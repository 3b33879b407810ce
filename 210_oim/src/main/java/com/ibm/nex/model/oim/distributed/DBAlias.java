/*
 * Describes how to reach and treat one database: its type, version, identifier case, code page,
 * separators, connection string and qualifiers. It also records how creator IDs for aliases,
 * synonyms, triggers and indexes are chosen, and where default and index tablespaces come from.
 * Each creator ID is stored as an enum choice next to a string, and the two are set independently.
 */
package com.ibm.nex.model.oim.distributed;

import com.ibm.nex.model.oim.OIMObject;
import com.ibm.nex.model.oim.YesNoChoice;

public interface DBAlias extends OIMObject {

	DatabaseType getDatabaseType();

	void setDatabaseType(DatabaseType value);

	int getDatabaseVersion();

	void setDatabaseVersion(int value);

	CaseType getIdentifierCase();

	void setIdentifierCase(CaseType value);

	int getCodePage();

	void setCodePage(int value);

	/**
	 * Held as a primitive char, so callers cannot express "no delimiter" with null.
	 */
	char getDelimiterCharacter();

	void setDelimiterCharacter(char value);

	char getDecimalSeparator();

	void setDecimalSeparator(char value);

	String getConnectionString();

	void setConnectionString(String value);

	String getDatabaseQualifier();

	void setDatabaseQualifier(String value);

	DBAliasObjectCreatorIDType getAliasCreatorIDType();

	void setAliasCreatorIDType(DBAliasObjectCreatorIDType value);

	String getAliasCreatorID();

	void setAliasCreatorID(String value);

	DBAliasObjectCreatorIDType getSynonymCreatorIDType();

	void setSynonymCreatorIDType(DBAliasObjectCreatorIDType value);

	String getSynonymCreatorID();

	void setSynonymCreatorID(String value);

	DBAliasObjectCreatorIDType getTriggerCreatorIDType();

	void setTriggerCreatorIDType(DBAliasObjectCreatorIDType value);

	String getTriggerCreatorID();

	void setTriggerCreatorID(String value);

	String getStoredProcedureQualifier();

	void setStoredProcedureQualifier(String value);

	String getNetworkServerName();

	void setNetworkServerName(String value);

	String getDatabaseName();

	void setDatabaseName(String value);

	YesNoChoice getUseDefaultDatabase();

	void setUseDefaultDatabase(YesNoChoice value);

	String getDefaultTablespace();

	void setDefaultTablespace(String value);

	YesNoChoice getUseDefaultTablespace();

	void setUseDefaultTablespace(YesNoChoice value);

	/**
	 * Both allocation percentages are plain ints; nothing in this interface limits them to 0 to
	 * 100.
	 */
	int getTableAllocationPercentage();

	void setTableAllocationPercentage(int value);

	int getIndexAllocationPercentage();

	void setIndexAllocationPercentage(int value);

	/**
	 * The index creator uses the table-level choice set, which offers TABLE where the alias,
	 * synonym and trigger settings offer OBJECT.
	 */
	DBAliasTableCreatorIDType getIndexCreatorIDType();

	void setIndexCreatorIDType(DBAliasTableCreatorIDType value);

	String getIndexCreatorID();

	void setIndexCreatorID(String value);

	DBAliasIndexTablespaceType getIndexTablespaceType();

	void setIndexTablespaceType(DBAliasIndexTablespaceType value);

	String getIndexTablespace();

	void setIndexTablespace(String value);

	YesNoChoice getIsPasswordRequired();

	void setIsPasswordRequired(YesNoChoice value);

	YesNoChoice getIsUnicodeDatabase();

	void setIsUnicodeDatabase(YesNoChoice value);
}
