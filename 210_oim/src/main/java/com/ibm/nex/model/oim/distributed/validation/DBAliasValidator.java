/*
 * Declares the checks for one DB alias model object. It has a no-argument validate for the whole
 * object and one boolean check per attribute, each handed only the candidate value for that
 * attribute. Because validate takes no argument, an implementation must hold the alias it checks
 * itself. The interface sets no call order and does not say how validate combines the
 * per-attribute results.
 */
package com.ibm.nex.model.oim.distributed.validation;

import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.distributed.CaseType;
import com.ibm.nex.model.oim.distributed.DBAliasIndexTablespaceType;
import com.ibm.nex.model.oim.distributed.DBAliasObjectCreatorIDType;
import com.ibm.nex.model.oim.distributed.DBAliasTableCreatorIDType;
import com.ibm.nex.model.oim.distributed.DatabaseType;

/**
 * A validator for the model object '<em><b>DB Alias</b></em>'.
 *
 */
public interface DBAliasValidator {
	public boolean validate();
	public boolean validateDatabaseType(DatabaseType databaseType);
	/**
	 * Version, code page and both allocation percentages are primitive ints, so these checks
	 * cannot receive null. Zero and negative numbers do reach them, and any range limit is left to
	 * the implementation.
	 */
	public boolean validateDatabaseVersion(int databaseVersion);
	public boolean validateIdentifierCase(CaseType identifierCase);
	public boolean validateCodePage(int codePage);
	/**
	 * Delimiter and decimal separator arrive as single char values, so these checks cannot be
	 * given an empty or multi-character entry.
	 */
	public boolean validateDelimiterCharacter(char delimiterCharacter);
	public boolean validateDecimalSeparator(char decimalSeparator);
	public boolean validateConnectionString(String connectionString);
	public boolean validateDatabaseQualifier(String databaseQualifier);
	/**
	 * Alias, synonym and trigger creator ID types share DBAliasObjectCreatorIDType. The index
	 * creator ID type below uses DBAliasTableCreatorIDType instead, so a value of one type cannot
	 * be passed to the other's check.
	 */
	public boolean validateAliasCreatorIDType(DBAliasObjectCreatorIDType aliasCreatorIDType);
	public boolean validateAliasCreatorID(String aliasCreatorID);
	public boolean validateSynonymCreatorIDType(DBAliasObjectCreatorIDType synonymCreatorIDType);
	public boolean validateSynonymCreatorID(String synonymCreatorID);
	public boolean validateTriggerCreatorIDType(DBAliasObjectCreatorIDType triggerCreatorIDType);
	public boolean validateTriggerCreatorID(String triggerCreatorID);
	public boolean validateStoredProcedureQualifier(String storedProcedureQualifier);
	public boolean validateNetworkServerName(String networkServerName);
	public boolean validateDatabaseName(String databaseName);
	public boolean validateUseDefaultDatabase(YesNoChoice useDefaultDatabase);
	public boolean validateDefaultTablespace(String defaultTablespace);
	public boolean validateUseDefaultTablespace(YesNoChoice useDefaultTablespace);
	public boolean validateTableAllocationPercentage(int tableAllocationPercentage);
	public boolean validateIndexAllocationPercentage(int indexAllocationPercentage);
	public boolean validateIndexCreatorIDType(DBAliasTableCreatorIDType indexCreatorIDType);
	public boolean validateIndexCreatorID(String indexCreatorID);
	public boolean validateIndexTablespaceType(DBAliasIndexTablespaceType indexTablespaceType);
	public boolean validateIndexTablespace(String indexTablespace);
	public boolean validateIsPasswordRequired(YesNoChoice isPasswordRequired);
	public boolean validateIsUnicodeDatabase(YesNoChoice isUnicodeDatabase);

}
