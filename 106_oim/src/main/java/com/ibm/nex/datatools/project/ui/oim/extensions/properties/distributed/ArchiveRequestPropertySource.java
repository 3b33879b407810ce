/*
 * Supplies the property-sheet descriptors for an ArchiveRequest. Its single override returns a
 * fixed array of 45 text descriptors, and each pairs a string key with a display label. The keys
 * are the same strings that ArchiveRequestSection passes to createText and createCombo, in the
 * same order, so a key renamed here must be renamed there too if both views are to address the
 * same property. This class does not read or write values; it only declares which keys exist and
 * how they are labelled.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.properties.distributed;

import com.ibm.nex.datatools.project.ui.oim.extensions.properties.AbstractDefinitionPropertySource;

import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.TextPropertyDescriptor;

/**
 * This class defines the properties used in the property sheet for the archive
 * request.
 */
public class ArchiveRequestPropertySource extends
		AbstractDefinitionPropertySource implements ArchiveRequestProperties {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";

	/* (non-Javadoc)
	 * @see com.ibm.nex.datatools.project.ui.oim.extensions.properties.AbstractDefinitionPropertySource#createPropertyDescriptors()
	 */
	@Override
	protected IPropertyDescriptor[] createPropertyDescriptors() {
		// A new array is built on each call. Every entry is a TextPropertyDescriptor, so keys such
		// as deferDeleteAfterArchive, compressionModel and pointAndShootState/type are edited as
		// plain text in the property sheet, even though ArchiveRequestSection shows them as enum
		// combos. Keys are unique but labels are not: "server" and "pointAndShootState/server"
		// both display as "Server", and only the key tells them apart. The four slash-separated
		// pointAndShootState keys are the ones the section places inside its point-and-shoot state
		// group. Keys are written as literals here, not as interface constants.
		return new IPropertyDescriptor[] {
				new TextPropertyDescriptor("name", "Name"),
				new TextPropertyDescriptor("server", "Server"),
				new TextPropertyDescriptor("description", "Description"),
				new TextPropertyDescriptor("archiveFileName", "Archive File Name"),
				new TextPropertyDescriptor("archiveIndexFileName", "Archive Index File Name"),
				new TextPropertyDescriptor("fileAccessDefinitionName", "File Access Definition Name"),
				new TextPropertyDescriptor("groupName", "Group Name"),
				new TextPropertyDescriptor("storageProfileName", "Storage Profile Name"),
				new TextPropertyDescriptor("deferDeleteAfterArchive", "Defer Delete After Archive"),
				new TextPropertyDescriptor("reviewDeleteList", "Review Delete List"),
				new TextPropertyDescriptor("createReport", "Create Report"),
				new TextPropertyDescriptor("reportRequestName", "Report Request Name"),
				new TextPropertyDescriptor("accessDefinitionName", "Access Definition Name"),
				new TextPropertyDescriptor("variableNameValuePairs", "Variable Name/Value Pairs"),
				new TextPropertyDescriptor("alwaysPromptForVariableValuesAtRunTime", "Always prompt for variable values at run time"),
				new TextPropertyDescriptor("ignoreUnknownObjects", "Ignore Unknown Objects"),
				new TextPropertyDescriptor("rowLimit", "Row Limit"),
				new TextPropertyDescriptor("databaseConnectionCount", "Database Connection Count"),
				new TextPropertyDescriptor("compressFile", "Compress File"),
			    new TextPropertyDescriptor("compressionModel", "Compression Model"),
			    new TextPropertyDescriptor("enableActiveCompression", "Enable Active Compression"),
			    new TextPropertyDescriptor("defaultTableThreshold",	"Default Table Threshold"),
				new TextPropertyDescriptor("generateStatisticalReport", "Generate Statistical Report"),
				new TextPropertyDescriptor("processFileAttachments", "Process File Attachments"),
				new TextPropertyDescriptor("includeAliasesAndSynonyms", "Include Aliases and Synonyms"),
				new TextPropertyDescriptor("includeAssemblies", "Include Assemblies"),
				new TextPropertyDescriptor("includeDefaults", "Include Defaults"),
				new TextPropertyDescriptor("includeFunctions", "Include Functions"),
				new TextPropertyDescriptor("includeIndexes", "Include Indexes"),
				new TextPropertyDescriptor("includePackages", "Include Packages"),
				new TextPropertyDescriptor("includePartitionFunctions", "Include Partition Functions"),
				new TextPropertyDescriptor("includePartitionSchemes", "Include Partition Schemes"),
				new TextPropertyDescriptor("includePrimaryKeys", "Include Primary Keys"),
				new TextPropertyDescriptor("includeProcedures", "Include Procedures"),
				new TextPropertyDescriptor("includeRelationships", "Include Relationships"),
				new TextPropertyDescriptor("includeRules", "Include Rules"),
				new TextPropertyDescriptor("includeSequences", "Include Sequences"),
				new TextPropertyDescriptor("includeTriggers", "Include Triggers"),
				new TextPropertyDescriptor("includeUserDefinedTypes", "Include User Defined Types"),
				new TextPropertyDescriptor("includeViews", "Include Views"),
				new TextPropertyDescriptor("objectDefaultQualifier", "Object Default Qualifier"),
				new TextPropertyDescriptor("pointAndShootState/type", "Type"),
				new TextPropertyDescriptor("pointAndShootState/localRowListDefinition", "Local Row List Definition"),
				new TextPropertyDescriptor("pointAndShootState/fileName", "File Name"),
				new TextPropertyDescriptor("pointAndShootState/server", "Server")
		};
	}

}
