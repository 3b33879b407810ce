/*
 * Declares the settings shared by extract-style z/OS requests: the access definition that selects
 * the data, a row limit, a set of YesNoChoice flags named after kinds of database object, and a
 * string of variable name/value pairs. Implementations hold the state, and each setting is read
 * and written through its own getter/setter pair.
 */
package com.ibm.nex.model.oim.zos;

import com.ibm.nex.model.oim.YesNoChoice;

public interface AbstractExtractRequest extends AbstractZosRequest
{

	AccessDefinition getAccessDefinition();

	void setAccessDefinition(AccessDefinition value);

	/**
	 * The row limit is a long, unlike the int limits used elsewhere in this package.
	 */
	long getRowLimit();

	void setRowLimit(long value);

	YesNoChoice getIncludePrimaryKeysAndRelationships();

	void setIncludePrimaryKeysAndRelationships(YesNoChoice value);

	YesNoChoice getIncludeIndexes();

	void setIncludeIndexes(YesNoChoice value);

	YesNoChoice getIncludeViews();

	void setIncludeViews(YesNoChoice value);

	YesNoChoice getIncludeMaterializedQueryTables();

	void setIncludeMaterializedQueryTables(YesNoChoice value);

	YesNoChoice getIncludeAliases();

	void setIncludeAliases(YesNoChoice value);

	YesNoChoice getIncludeSynonyms();

	void setIncludeSynonyms(YesNoChoice value);

	YesNoChoice getIncludeColumnFieldProcedureNames();

	void setIncludeColumnFieldProcedureNames(YesNoChoice value);

	YesNoChoice getIncludeTriggers();

	void setIncludeTriggers(YesNoChoice value);

	YesNoChoice getIncludeUserDefinedTypesAndFunctions();

	void setIncludeUserDefinedTypesAndFunctions(YesNoChoice value);

	YesNoChoice getIncludeStoredProcedures();

	void setIncludeStoredProcedures(YesNoChoice value);

	/**
	 * The name/value pairs are kept as one String, so any splitting into pairs happens outside
	 * this interface.
	 */
	String getVariableNameValuePairs();

	void setVariableNameValuePairs(String value);
}
