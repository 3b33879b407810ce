/*
 * Holds the options an extract request wizard gathers across its pages: the output file name, row
 * limit, connection count, file handling switches, access definition and database alias, plus one
 * on/off flag per kind of database object to extract. It inherits the general request settings
 * from NewRequestWizardContext, so one instance can be shared by the name page and the extract
 * pages. Pages write values through the setters as the user edits and read them back through the
 * getters. Nothing is checked on the way in, so each getter returns exactly what was last set, or
 * the Java default if nothing was set.
 */
package com.ibm.nex.ois.resources.ui;

/**
 * The context for the new Extract Wizard.
 */
public class ExtractArchiveRequestWizardContext extends
		NewRequestWizardContext {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	/**
	 * Stays null until a page sets it, so readers must allow for a missing file name.
	 */
	private String fileName;
	/**
	 * Starts at 0 and is stored as given; no range or sign check is made here.
	 */
	private int rowLimit;
	/**
	 * Reached through setDatabaseConnections and getDatabaseConnections rather than accessors
	 * named after the field, and it defaults to 0.
	 */
	private int dbConnections;
	private boolean compressFile;
	private boolean genStatisticalReport;
	private boolean processFileAttachment;

	/**
	 * One flag per object type, all false until set; ExtractObjectSelectionPage copies its sixteen
	 * checkbox states into this group each time it validates.
	 */
	private boolean primaryKeys;
	private boolean relationships;
	private boolean indexes;
	private boolean aliasesAndSynonyms;
	private boolean procedures;
	private boolean assemblies;
	private boolean rules;
	private boolean defaults;
	private boolean sequences;
	private boolean functions;
	private boolean triggers;
	private boolean packages;
	private boolean udts;
	private boolean partitionFunctions;
	private boolean views;
	private boolean partitionSchemas;

	/**
	 * Held as plain text and not checked against any existing definition; it is null until set.
	 */
	private String accessDefinitionName;

	private String dbAlias;

	/**
	 * A second set of object flags, separate from the group above; setting one of these leaves the
	 * similarly named flags there unchanged, for example aliases versus aliasesAndSynonyms.
	 */
	private boolean primaryKeysAndRelationships;
	private boolean materializedQueryTables;
	private boolean aliases;
	private boolean synonyms;
	private boolean columnFieldProcedureNames;
	private boolean userDefinedTypesAndFunctions;
	private boolean storedProcedures;

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getFileName() {
		return this.fileName;
	}

	public void setRowLimit(int rowLimit) {
		this.rowLimit = rowLimit;
	}

	public int getRowLimit() {
		return this.rowLimit;
	}

	public void setDatabaseConnections(int dbConnections) {
		this.dbConnections = dbConnections;
	}

	public int getDatabaseConnections() {
		return this.dbConnections;
	}

	public void setCompressFile(boolean compressFile) {
		this.compressFile = compressFile;
	}

	/**
	 * Boolean getters in this class use the get prefix rather than is, so callers and any
	 * reflection-based code must look for getCompressFile.
	 */
	public boolean getCompressFile() {
		return this.compressFile;
	}

	public void setProcessFileAttachment(boolean processFileAttachment) {
		this.processFileAttachment = processFileAttachment;

	}

	public boolean getProcessFileAttachment() {
		return this.processFileAttachment;
	}

	public void setGenerateStatisticalReport(boolean genStatisticalReport) {
		this.genStatisticalReport = genStatisticalReport;
	}

	public boolean getGenerateStatisticalReport() {
		return this.genStatisticalReport;
	}

	public boolean getPrimaryKeys() {
		return this.primaryKeys;
	}

	public void setPrimaryKeys(boolean primaryKeys) {
		this.primaryKeys = primaryKeys;
	}

	public boolean getRelationships() {
		return this.relationships;
	}

	public void setRelationships(boolean relationships) {
		this.relationships = relationships;
	}

	public boolean getIndexes() {
		return this.indexes;
	}

	public void setIndexes(boolean indexes) {
		this.indexes = indexes;
	}

	/**
	 * ExtractObjectSelectionPage fills this flag from its Aliases checkbox, so that one box covers
	 * both aliases and synonyms.
	 */
	public boolean getAliasesAndSynonyms() {
		return this.aliasesAndSynonyms;
	}

	public void setAliasesAndSynonyms(boolean aliasesAndSynonyms) {
		this.aliasesAndSynonyms = aliasesAndSynonyms;
	}

	public boolean getAssemblies() {
		return this.assemblies;
	}

	public void setAssemblies(boolean assemblies) {
		this.assemblies = assemblies;
	}

	public boolean getFunctions() {
		return this.functions;
	}

	public void setFunctions(boolean functions) {
		this.functions = functions;
	}

	public boolean getPackages() {
		return this.packages;
	}

	public void setPackages(boolean packages) {
		this.packages = packages;
	}

	public boolean getPartitionFunctions() {
		return this.partitionFunctions;
	}

	public void setPartitionFunctions(boolean partitionFunctions) {
		this.partitionFunctions = partitionFunctions;
	}

	public boolean getPartitionSchemas() {
		return this.partitionSchemas;
	}

	public void setPartitionSchemas(boolean partitionSchemas) {
		this.partitionSchemas = partitionSchemas;
	}

	public boolean getProcedures() {
		return this.procedures;
	}

	public void setProcedures(boolean procedures) {
		this.procedures = procedures;
	}

	public boolean getSequences() {
		return this.sequences;
	}

	public void setSequences(boolean sequences) {
		this.sequences = sequences;
	}

	public boolean getTriggers() {
		return this.triggers;
	}

	public void setTriggers(boolean triggers) {
		this.triggers = triggers;
	}

	public boolean getViews() {
		return this.views;
	}

	public void setViews(boolean views) {
		this.views = views;
	}

	public boolean getDefaults() {
		return this.defaults;
	}

	public void setDefaults(boolean defaults) {
		this.defaults = defaults;
	}

	public boolean getRules() {
		return this.rules;
	}

	public void setRules(boolean rules) {
		this.rules = rules;
	}

	public boolean getUDTs() {
		return this.udts;
	}

	public void setUDTs(boolean udts) {
		this.udts = udts;
	}

	public void setAccessDefinitionName(String accessDefinitionName) {
		this.accessDefinitionName = accessDefinitionName;
	}

	public String getAccessDefinitionName() {
		return this.accessDefinitionName;
	}

	public void setDbAlias(String dbAlias) {
		this.dbAlias = dbAlias;
	}

	public String getDbAlias() {
		return this.dbAlias;
	}

	public void setPrimaryKeysAndRelationships(
			boolean primaryKeysAndRelationships) {
		this.primaryKeysAndRelationships = primaryKeysAndRelationships;
	}

	public boolean getPrimaryKeysAndRelationships() {
		return this.primaryKeysAndRelationships;
	}

	public void setMaterializedQueryTables(boolean materializedQueryTables) {
		this.materializedQueryTables = materializedQueryTables;
	}

	public boolean getMaterializedQueryTables() {
		return this.materializedQueryTables;
	}

	public void setAliases(boolean aliases) {
		this.aliases = aliases;
	}

	public boolean getAliases() {
		return this.aliases;
	}

	public void setSynonyms(boolean synonyms) {
		this.synonyms = synonyms;
	}

	public boolean getSynonyms() {
		return this.synonyms;
	}

	public void setColumnFieldProcedureNames(boolean columnFieldProcedureNames) {
		this.columnFieldProcedureNames = columnFieldProcedureNames;
	}

	public boolean getColumnFieldProcedureNames() {
		return this.columnFieldProcedureNames;
	}

	public void setUserDefinedTypesAndFunctions(
			boolean userDefinedTypesAndFunctions) {
		this.userDefinedTypesAndFunctions = userDefinedTypesAndFunctions;
	}

	public boolean getUserDefinedTypesAndFunctions() {
		return this.userDefinedTypesAndFunctions;
	}

	public void setStoredProcedures(boolean storedProcedures) {
		this.storedProcedures = storedProcedures;
	}

	public boolean getStoredProcedures() {
		return this.storedProcedures;
	}

}
