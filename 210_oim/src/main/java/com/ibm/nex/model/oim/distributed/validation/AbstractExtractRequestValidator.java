/*
 * Declares the boolean checks an extract-style request validator must supply: an argument-free
 * validate plus one method per setting, each taking that single value and returning true or false.
 * Parameters fall into a few kinds: names and qualifiers as String, flags as YesNoChoice, counts
 * and limits as int or long, enum-like settings as their own model types, and collections as an
 * EMF EList. The interface has no default methods, so an implementing class must define every
 * method. It fixes no order between validate and the per-setting checks.
 */
package com.ibm.nex.model.oim.distributed.validation;

import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.distributed.AccessDefinition;
import com.ibm.nex.model.oim.distributed.CompressionModel;
import com.ibm.nex.model.oim.distributed.DatabaseObject;
import com.ibm.nex.model.oim.distributed.PointAndShootState;
import com.ibm.nex.model.oim.distributed.TableThreshold;

import org.eclipse.emf.common.util.EList;

public interface AbstractExtractRequestValidator {

	boolean validate();

	/**
	 * An access definition can be checked by name here or as a local AccessDefinition object in
	 * the next method; neither signature ties the two together.
	 */
	boolean validateAccessDefinitionName(String accessDefinitionName);

	boolean validateLocalAccessDefinition(
			AccessDefinition localAccessDefinition);

	boolean validateOverrideAccessDefinitionPointAndShootList(
			YesNoChoice overrideAccessDefinitionPointAndShootList);

	boolean validatePointAndShootState(
			PointAndShootState pointAndShootState);

	boolean validateVariableNameValuePairs(String variableNameValuePairs);

	boolean validateAlwaysPromptForVariableValuesAtRunTime(
			YesNoChoice alwaysPromptForVariableValuesAtRunTime);

	boolean validateIgnoreUnknownObjects(
			YesNoChoice ignoreUnknownObjects);

	/**
	 * The row limit is a long, while every other numeric check in this interface takes an int.
	 */
	boolean validateRowLimit(long rowLimit);

	boolean validateDatabaseConnectionCount(int connectionCount);

	boolean validateCompressFile(YesNoChoice compressFile);

	boolean validateCompressionModel(CompressionModel compressionModel);

	boolean validateEnableActiveCompression(
			YesNoChoice enableActiveCompression);

	boolean validateDefaultTableThreshold(int defaultTableThreshold);

	/**
	 * The whole EList is passed in one call, so checking each TableThreshold is up to the
	 * implementation; an empty list is a valid argument as far as the signature goes.
	 */
	boolean validateTableThresholds(EList<TableThreshold> tableThresholds);

	boolean validateGenerateStatisticalReport(
			YesNoChoice generateStatisticalReport);

	boolean validateProcessFileAttachments(
			YesNoChoice processFileAttachments);

	/**
	 * Each include flag from here through validateIncludeViews takes one YesNoChoice object, so
	 * null can be passed; the interface leaves the handling of null to the implementer.
	 */
	boolean validateIncludeAliasesAndSynonyms(
			YesNoChoice includeAliasesAndSynonyms);

	boolean validateIncludeAssemblies(YesNoChoice includeAssemblies);

	boolean validateIncludeDefaults(YesNoChoice includeDefaults);

	boolean validateIncludeFunctions(YesNoChoice includeFunctions);

	boolean validateIncludeIndexes(YesNoChoice includeIndexes);

	boolean validateIncludeMethods(YesNoChoice includeMethods);

	boolean validateIncludePackages(YesNoChoice includePackages);

	boolean validateIncludePartitionFunctions(
			YesNoChoice includePartitionFunctions);

	boolean validateIncludePartitionSchemes(
			YesNoChoice includePartitionSchemes);

	boolean validateIncludePrimaryKeys(YesNoChoice includePrimaryKeys);

	boolean validateIncludeProcedures(YesNoChoice includeProcedures);

	boolean validateIncludeRelationships(YesNoChoice includeRelationships);

	boolean validateIncludeRules(YesNoChoice includeRules);

	boolean validateIncludeSequences(YesNoChoice includeSequences);

	boolean validateIncludeTriggers(YesNoChoice includeTriggers);

	boolean validateIncludeUserDefinedTypes(
			YesNoChoice includeUserDefinedTypes);

	boolean validateIncludeViews(YesNoChoice includeViews);

	boolean validateObjectDefaultQualifier(String objectDefaultQualifier);

	/**
	 * Receives the full DatabaseObject list at once, in the same way that validateTableThresholds
	 * receives its list.
	 */
	boolean validateObjectList(EList<DatabaseObject> objectList);

}
