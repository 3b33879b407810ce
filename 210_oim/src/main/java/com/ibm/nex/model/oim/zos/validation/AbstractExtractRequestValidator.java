/*
 * Declares boolean checks for a z/OS extract request, one per setting, plus a no-argument
 * validate() for the request as a whole. Each per-setting check takes the value alone, so a caller
 * can test a candidate value without building a request around it.
 */
package com.ibm.nex.model.oim.zos.validation;

import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.zos.AccessDefinition;

/**
 * This interface provides methods to perform basic validation before executing extract requests.
 */
public interface AbstractExtractRequestValidator {

	boolean validate();

	boolean validateAccessDefinition(AccessDefinition accessDefinition);

	/**
	 * The row limit is a long, while the other row and key limits in this package are ints.
	 */
	boolean validateRowLimit(long rowLimit);

	boolean validateIncludePrimaryKeysAndRelationships(YesNoChoice includePrimaryKeysAndRelationships);

	boolean validateIncludeIndexes(YesNoChoice includeIndexes);

	boolean validateIncludeViews(YesNoChoice includeViews);

	boolean validateIncludeMaterializedQueryTables(YesNoChoice includeMaterializedQueryTables);

	boolean validateIncludeAliases(YesNoChoice includeAliases);

	boolean validateIncludeSynonyms(YesNoChoice includeSynonyms);

	boolean validateIncludeColumnFieldProcedureNames(YesNoChoice includeColumnFieldProcedureNames);

	boolean validateIncludeTriggers(YesNoChoice includeTriggers);

	boolean validateIncludeUserDefinedTypesAndFunctions(YesNoChoice includeUserDefinedTypesAndFunctions);

	boolean validateIncludeStoredProcedures(YesNoChoice includeStoredProcedures);

	/**
	 * Variable name-value pairs arrive as one String, so any splitting into pairs is left to the
	 * implementation.
	 */
	boolean validateVariableNameValuePairs(String variableNameValuePairs);

}
