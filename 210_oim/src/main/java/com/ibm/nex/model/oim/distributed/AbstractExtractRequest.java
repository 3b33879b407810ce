/*
 * Extends the distributed request contract with the settings of an extract run: the access
 * definition, point-and-shoot and variable options, limits, compression, per-table thresholds,
 * include flags for each kind of database object, and encryption. Scalar settings come as
 * getter/setter pairs. The two list settings have only a getter, so callers change them through
 * the returned EList. Nothing here ties paired settings together, such as a compression flag and
 * its model.
 */
package com.ibm.nex.model.oim.distributed;

import com.ibm.nex.model.oim.YesNoChoice;

import org.eclipse.emf.common.util.EList;

public interface AbstractExtractRequest extends AbstractDistributedRequest {
	
	/**
	 * An access definition can be named here or held inline through the local accessors below;
	 * both can be set, and nothing in this interface says which one is used.
	 */
	String getAccessDefinitionName();

	void setAccessDefinitionName(String value);

	AccessDefinition getLocalAccessDefinition();

	void setLocalAccessDefinition(AccessDefinition value);

	YesNoChoice getOverrideAccessDefinitionPointAndShootList();

	void setOverrideAccessDefinitionPointAndShootList(YesNoChoice value);

	PointAndShootState getPointAndShootState();

	void setPointAndShootState(PointAndShootState value);

	/**
	 * Variable assignments are kept as one String, not a map; splitting it into name/value pairs
	 * is left to whoever reads it.
	 */
	String getVariableNameValuePairs();

	void setVariableNameValuePairs(String value);

	YesNoChoice getAlwaysPromptForVariableValuesAtRunTime();

	void setAlwaysPromptForVariableValuesAtRunTime(YesNoChoice value);

	YesNoChoice getIgnoreUnknownObjects();

	void setIgnoreUnknownObjects(YesNoChoice value);

	/**
	 * The row limit is a long, whereas the connection count and thresholds are ints.
	 */
	long getRowLimit();

	void setRowLimit(long value);

	int getDatabaseConnectionCount();

	void setDatabaseConnectionCount(int value);

	YesNoChoice getCompressFile();

	void setCompressFile(YesNoChoice value);

	CompressionModel getCompressionModel();

	void setCompressionModel(CompressionModel value);

	YesNoChoice getEnableActiveCompression();

	void setEnableActiveCompression(YesNoChoice value);

	int getDefaultTableThreshold();

	void setDefaultTableThreshold(int value);

	/**
	 * There is no setter, so table thresholds are added or removed on this returned list, next to
	 * the single default above.
	 */
	EList<TableThreshold> getTableThresholds();

	YesNoChoice getGenerateStatisticalReport();

	void setGenerateStatisticalReport(YesNoChoice value);

	YesNoChoice getProcessFileAttachments();

	void setProcessFileAttachments(YesNoChoice value);

	/**
	 * Each include flag from here down to views is a separate YesNoChoice with no link to the
	 * others.
	 */
	YesNoChoice getIncludeAliasesAndSynonyms();

	void setIncludeAliasesAndSynonyms(YesNoChoice value);

	YesNoChoice getIncludeAssemblies();

	void setIncludeAssemblies(YesNoChoice value);

	YesNoChoice getIncludeDefaults();

	void setIncludeDefaults(YesNoChoice value);

	YesNoChoice getIncludeFunctions();

	void setIncludeFunctions(YesNoChoice value);

	YesNoChoice getIncludeIndexes();

	void setIncludeIndexes(YesNoChoice value);

	YesNoChoice getIncludeMethods();

	void setIncludeMethods(YesNoChoice value);

	YesNoChoice getIncludePackages();

	void setIncludePackages(YesNoChoice value);

	YesNoChoice getIncludePartitionFunctions();

	void setIncludePartitionFunctions(YesNoChoice value);

	YesNoChoice getIncludePartitionSchemes();

	void setIncludePartitionSchemes(YesNoChoice value);

	YesNoChoice getIncludePrimaryKeys();

	void setIncludePrimaryKeys(YesNoChoice value);

	YesNoChoice getIncludeProcedures();

	void setIncludeProcedures(YesNoChoice value);

	YesNoChoice getIncludeRelationships();

	void setIncludeRelationships(YesNoChoice value);

	YesNoChoice getIncludeRules();

	void setIncludeRules(YesNoChoice value);

	YesNoChoice getIncludeSequences();

	void setIncludeSequences(YesNoChoice value);

	YesNoChoice getIncludeTriggers();

	void setIncludeTriggers(YesNoChoice value);

	YesNoChoice getIncludeUserDefinedTypes();

	void setIncludeUserDefinedTypes(YesNoChoice value);

	YesNoChoice getIncludeViews();

	void setIncludeViews(YesNoChoice value);

	String getObjectDefaultQualifier();

	void setObjectDefaultQualifier(String value);

	EList<DatabaseObject> getObjectList();
	
	TableEncryptionSettings getTableEncryptionSettings();

	void setTableEncryptionSettings(TableEncryptionSettings tableEncryptionSettings);

}
