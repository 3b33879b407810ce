/*
 * Supplies the Properties view with the descriptors for an extract request, one
 * TextPropertyDescriptor per property. Each descriptor is keyed by the same id string that
 * ExtractRequestSection passes when it builds the control for that property. The class only
 * decides which ids appear and under what display names. All other property source behaviour comes
 * from AbstractDefinitionPropertySource.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.properties.distributed;

import com.ibm.nex.datatools.project.ui.oim.extensions.properties.AbstractDefinitionPropertySource;

import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.TextPropertyDescriptor;

/**
 * The ids below are written as string literals. When a property is renamed, change the literal
 * here and the matching literal in ExtractRequestSection together, or the descriptor and the
 * control will no longer share a key.
 */
public class ExtractRequestPropertySource extends AbstractDefinitionPropertySource
		implements ExtractRequestProperties {

	public static final String COPYRIGHT =
		"\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$
	
	/**
	 * Each call builds a fresh array of new descriptors, 42 in all, in the order listed. Every
	 * entry is a TextPropertyDescriptor, so in the standard Properties view each value is edited
	 * through a plain text cell editor, including yes/no and numeric ones. The combos and integer
	 * checks live in ExtractRequestSection. The display names here are English literals, kept
	 * apart from the Messages labels the section uses, so a label change must be made in both
	 * places.
	 */
	@Override
	protected IPropertyDescriptor[] createPropertyDescriptors() {
		// The last block uses a "pointAndShootState/" prefix, the same prefix the section uses for
		// the controls inside its point-and-shoot group. For example, "server" and
		// "pointAndShootState/server" are two distinct ids, even though both are displayed as
		// "Server".
		IPropertyDescriptor[] descriptors =  new IPropertyDescriptor[] {
				new TextPropertyDescriptor("name", "Name"),
				new TextPropertyDescriptor("server", "Server"),
				new TextPropertyDescriptor("description", "Description"),
				new TextPropertyDescriptor("extractFileName", "Extract File Name"),
				new TextPropertyDescriptor("extractSourceType", "Extract Source Type"),
				new TextPropertyDescriptor("overrideAccessDefinitionPointAndShootList", "Override AD Point and Shoot List"),
				new TextPropertyDescriptor("accessDefinitionName", "Access Definition Name"),
				new TextPropertyDescriptor("variableNameValuePairs", "Variable Name/Value Pairs"),
				new TextPropertyDescriptor("alwaysPromptForVariableValuesAtRunTime", "Always prompt for variable values at run time"),
				new TextPropertyDescriptor("ignoreUnknownObjects", "Ignore Unknown Objects"),
				new TextPropertyDescriptor("rowLimit", "Row Limit"),
				new TextPropertyDescriptor("databaseConnectionCount", "Database Connection Count"),
				new TextPropertyDescriptor("compressFile", "Compress File"),
				new TextPropertyDescriptor("compressionModel", "Compression Model"),
				new TextPropertyDescriptor("enableActiveCompression", "Enable Active Compression"),
				new TextPropertyDescriptor("defaultTableThreshold", "Default Table Threshold"),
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
				new TextPropertyDescriptor("pointAndShootState/server", "Server"),
				new TextPropertyDescriptor("convertRequestName", "Convert Request Name"),
				new TextPropertyDescriptor("runConvertAfterExtract", "Run Convert After Extract"),
				new TextPropertyDescriptor("deleteExtractFileIfConvertFails", "Delete Extract File If Convert Fails")
		};
		
		return descriptors;
	}
}
