package com.ibm.nex.model.oef;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>Abstract Extract Request</b></em>'.
 *
 * @see com.ibm.nex.model.oef.OEFPackage#getAbstractExtractRequest()
 * @model abstract="true"
 */
public interface AbstractExtractRequest extends AbstractRequest {
	/**
	 * Returns the value of the '<em><b>Access Definition Name</b></em>' attribute.
	 * @model
	 */
	String getAccessDefinitionName();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.AbstractExtractRequest#getAccessDefinitionName <em>Access Definition Name</em>}' attribute.
	 */
	void setAccessDefinitionName(String value);

	/**
	 * Returns the value of the '<em><b>Local Access Definition</b></em>' reference.
	 * @model
	 */
	AccessDefinition getLocalAccessDefinition();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.AbstractExtractRequest#getLocalAccessDefinition <em>Local Access Definition</em>}' reference.
	 */
	void setLocalAccessDefinition(AccessDefinition value);

	/**
	 * Returns the value of the '<em><b>Override Access Definition Point And Shoot List</b></em>' attribute.
	 * @model
	 */
	YesNoChoice getOverrideAccessDefinitionPointAndShootList();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.AbstractExtractRequest#getOverrideAccessDefinitionPointAndShootList <em>Override Access Definition Point And Shoot List</em>}' attribute.
	 */
	void setOverrideAccessDefinitionPointAndShootList(YesNoChoice value);

	/**
	 * Returns the value of the '<em><b>Point And Shoot State</b></em>' reference.
	 * @model
	 */
	PointAndShootState getPointAndShootState();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.AbstractExtractRequest#getPointAndShootState <em>Point And Shoot State</em>}' reference.
	 */
	void setPointAndShootState(PointAndShootState value);

	/**
	 * Returns the value of the '<em><b>Variable Name Value Pairs</b></em>' attribute.
	 * @model
	 */
	String getVariableNameValuePairs();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.AbstractExtractRequest#getVariableNameValuePairs <em>Variable Name Value Pairs</em>}' attribute.
	 */
	void setVariableNameValuePairs(String value);

	/**
	 * Returns the value of the '<em><b>Always Prompt For Variable Values At Run Time</b></em>' attribute.
	 * @model
	 */
	YesNoChoice getAlwaysPromptForVariableValuesAtRunTime();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.AbstractExtractRequest#getAlwaysPromptForVariableValuesAtRunTime <em>Always Prompt For Variable Values At Run Time</em>}' attribute.
	 */
	void setAlwaysPromptForVariableValuesAtRunTime(YesNoChoice value);

	/**
	 * Returns the value of the '<em><b>Ignore Unknown Objects</b></em>' attribute.
	 * @model
	 */
	YesNoChoice getIgnoreUnknownObjects();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.AbstractExtractRequest#getIgnoreUnknownObjects <em>Ignore Unknown Objects</em>}' attribute.
	 */
	void setIgnoreUnknownObjects(YesNoChoice value);

	/**
	 * Returns the value of the '<em><b>Row Limit</b></em>' attribute.
	 * @model
	 */
	int getRowLimit();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.AbstractExtractRequest#getRowLimit <em>Row Limit</em>}' attribute.
	 */
	void setRowLimit(int value);

	/**
	 * Returns the value of the '<em><b>Database Connection Count</b></em>' attribute.
	 * @model
	 */
	int getDatabaseConnectionCount();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.AbstractExtractRequest#getDatabaseConnectionCount <em>Database Connection Count</em>}' attribute.
	 */
	void setDatabaseConnectionCount(int value);

	/**
	 * Returns the value of the '<em><b>Compress File</b></em>' attribute.
	 * @model
	 */
	YesNoChoice getCompressFile();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.AbstractExtractRequest#getCompressFile <em>Compress File</em>}' attribute.
	 */
	void setCompressFile(YesNoChoice value);

	/**
	 * Returns the value of the '<em><b>Generate Statistical Report</b></em>' attribute.
	 * @model
	 */
	YesNoChoice getGenerateStatisticalReport();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.AbstractExtractRequest#getGenerateStatisticalReport <em>Generate Statistical Report</em>}' attribute.
	 */
	void setGenerateStatisticalReport(YesNoChoice value);

	/**
	 * Returns the value of the '<em><b>Process File Attachments</b></em>' attribute.
	 * @model
	 */
	YesNoChoice getProcessFileAttachments();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.AbstractExtractRequest#getProcessFileAttachments <em>Process File Attachments</em>}' attribute.
	 */
	void setProcessFileAttachments(YesNoChoice value);

	/**
	 * Returns the value of the '<em><b>Include Aliases And Synonyms</b></em>' attribute.
	 * @model
	 */
	YesNoChoice getIncludeAliasesAndSynonyms();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.AbstractExtractRequest#getIncludeAliasesAndSynonyms <em>Include Aliases And Synonyms</em>}' attribute.
	 */
	void setIncludeAliasesAndSynonyms(YesNoChoice value);

	/**
	 * Returns the value of the '<em><b>Include Assemblies</b></em>' attribute.
	 * @model
	 */
	YesNoChoice getIncludeAssemblies();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.AbstractExtractRequest#getIncludeAssemblies <em>Include Assemblies</em>}' attribute.
	 */
	void setIncludeAssemblies(YesNoChoice value);

	/**
	 * Returns the value of the '<em><b>Include Defaults</b></em>' attribute.
	 * @model
	 */
	YesNoChoice getIncludeDefaults();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.AbstractExtractRequest#getIncludeDefaults <em>Include Defaults</em>}' attribute.
	 */
	void setIncludeDefaults(YesNoChoice value);

	/**
	 * Returns the value of the '<em><b>Include Functions</b></em>' attribute.
	 * @model
	 */
	YesNoChoice getIncludeFunctions();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.AbstractExtractRequest#getIncludeFunctions <em>Include Functions</em>}' attribute.
	 */
	void setIncludeFunctions(YesNoChoice value);

	/**
	 * Returns the value of the '<em><b>Include Indexes</b></em>' attribute.
	 * @model
	 */
	YesNoChoice getIncludeIndexes();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.AbstractExtractRequest#getIncludeIndexes <em>Include Indexes</em>}' attribute.
	 */
	void setIncludeIndexes(YesNoChoice value);

	/**
	 * Returns the value of the '<em><b>Include Packages</b></em>' attribute.
	 * @model
	 */
	YesNoChoice getIncludePackages();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.AbstractExtractRequest#getIncludePackages <em>Include Packages</em>}' attribute.
	 */
	void setIncludePackages(YesNoChoice value);

	/**
	 * Returns the value of the '<em><b>Include Partition Functions</b></em>' attribute.
	 * @model
	 */
	YesNoChoice getIncludePartitionFunctions();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.AbstractExtractRequest#getIncludePartitionFunctions <em>Include Partition Functions</em>}' attribute.
	 */
	void setIncludePartitionFunctions(YesNoChoice value);

	/**
	 * Returns the value of the '<em><b>Include Partition Schemes</b></em>' attribute.
	 * @model
	 */
	YesNoChoice getIncludePartitionSchemes();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.AbstractExtractRequest#getIncludePartitionSchemes <em>Include Partition Schemes</em>}' attribute.
	 */
	void setIncludePartitionSchemes(YesNoChoice value);

	/**
	 * Returns the value of the '<em><b>Include Primary Keys</b></em>' attribute.
	 * @model
	 */
	YesNoChoice getIncludePrimaryKeys();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.AbstractExtractRequest#getIncludePrimaryKeys <em>Include Primary Keys</em>}' attribute.
	 */
	void setIncludePrimaryKeys(YesNoChoice value);

	/**
	 * Returns the value of the '<em><b>Include Procedures</b></em>' attribute.
	 * @model
	 */
	YesNoChoice getIncludeProcedures();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.AbstractExtractRequest#getIncludeProcedures <em>Include Procedures</em>}' attribute.
	 */
	void setIncludeProcedures(YesNoChoice value);

	/**
	 * Returns the value of the '<em><b>Include Relationships</b></em>' attribute.
	 * @model
	 */
	YesNoChoice getIncludeRelationships();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.AbstractExtractRequest#getIncludeRelationships <em>Include Relationships</em>}' attribute.
	 */
	void setIncludeRelationships(YesNoChoice value);

	/**
	 * Returns the value of the '<em><b>Include Rules</b></em>' attribute.
	 * @model
	 */
	YesNoChoice getIncludeRules();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.AbstractExtractRequest#getIncludeRules <em>Include Rules</em>}' attribute.
	 */
	void setIncludeRules(YesNoChoice value);

	/**
	 * Returns the value of the '<em><b>Include Sequences</b></em>' attribute.
	 * @model
	 */
	YesNoChoice getIncludeSequences();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.AbstractExtractRequest#getIncludeSequences <em>Include Sequences</em>}' attribute.
	 */
	void setIncludeSequences(YesNoChoice value);

	/**
	 * Returns the value of the '<em><b>Include Triggers</b></em>' attribute.
	 * @model
	 */
	YesNoChoice getIncludeTriggers();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.AbstractExtractRequest#getIncludeTriggers <em>Include Triggers</em>}' attribute.
	 */
	void setIncludeTriggers(YesNoChoice value);

	/**
	 * Returns the value of the '<em><b>Include User Defined Types</b></em>' attribute.
	 * @model
	 */
	YesNoChoice getIncludeUserDefinedTypes();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.AbstractExtractRequest#getIncludeUserDefinedTypes <em>Include User Defined Types</em>}' attribute.
	 */
	void setIncludeUserDefinedTypes(YesNoChoice value);

	/**
	 * Returns the value of the '<em><b>Include Views</b></em>' attribute.
	 * @model
	 */
	YesNoChoice getIncludeViews();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.AbstractExtractRequest#getIncludeViews <em>Include Views</em>}' attribute.
	 */
	void setIncludeViews(YesNoChoice value);

	/**
	 * Returns the value of the '<em><b>Object Default Qualifier</b></em>' attribute.
	 * @model
	 */
	String getObjectDefaultQualifier();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.AbstractExtractRequest#getObjectDefaultQualifier <em>Object Default Qualifier</em>}' attribute.
	 */
	void setObjectDefaultQualifier(String value);

	/**
	 * Returns the value of the '<em><b>Object List</b></em>' reference.
	 * @model
	 */
	EList<DatabaseObject> getObjectList();
}
