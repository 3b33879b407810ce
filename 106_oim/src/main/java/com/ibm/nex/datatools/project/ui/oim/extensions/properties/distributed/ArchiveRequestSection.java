/*
 * Builds the property-sheet tab for an ArchiveRequest and keeps one of its controls in step with
 * the model. doCreateControls lays out one labelled text field or enum combo per key, using the
 * same keys and order as ArchiveRequestPropertySource, and nests the four pointAndShootState keys
 * in a group. preRefresh then reads the ArchiveRequest back through that property source and
 * enables or disables the deferDeleteAfterArchive combo. The stored combo reference is the only
 * state the two methods share, so the controls must exist before the first refresh.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.properties.distributed;

import com.ibm.nex.datatools.project.ui.oim.extensions.properties.AbstractDefinitionPropertySection;
import com.ibm.nex.datatools.project.ui.oim.extensions.util.Messages;
import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.distributed.ArchiveRequest;
import com.ibm.nex.model.oim.distributed.CompressionModel;
import com.ibm.nex.model.oim.distributed.NoneLocalNamedChoice;

import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Text;

/**
 * This class defines the properties tab in the property sheet for the archive
 * request.
 */
public class ArchiveRequestSection extends AbstractDefinitionPropertySection implements ArchiveRequestProperties {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";

	/**
	 * This combo is kept because its enabled state changes after it is created. It is set once in
	 * doCreateControls and read in preRefresh, which would dereference null if it ran first.
	 */
	private Combo deferDeleteAfterArchiveCombo;

	/* (non-Javadoc)
	 * @see com.ibm.nex.datatools.project.ui.oim.extensions.properties.AbstractDefinitionPropertySection#doCreateControls(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	protected void doCreateControls(final Composite parent) {

		// Each key must match a descriptor id in ArchiveRequestPropertySource. Labels here come
		// from Messages, whereas the descriptors use fixed English text.
		createText(parent, "name", Messages.ArchiveRequestSection_NameLabel);
		createText(parent, "server", Messages.CommonRequestSection_DistributedServerLabel);
		createText(parent, "description", Messages.ArchiveRequestSection_DescriptionLabel);
		createText(parent, "archiveFileName", Messages.ArchiveRequestSection_ArchiveFileNameLabel);
		createText(parent, "archiveIndexFileName", Messages.ArchiveRequestSection_ArchiveIndexFileNameLabel);
		createText(parent, "fileAccessDefinitionName", Messages.ArchiveRequestSection_FileAccessDefinitionNameLabel);
		createText(parent, "groupName", Messages.ArchiveRequestSection_GroupNameLabel);
		createText(parent, "storageProfileName", Messages.ArchiveRequestSection_StorageProfileNameLabel);
		// This is the only combo whose return value is stored, because preRefresh toggles it
		// according to whether a delete request exists.
		deferDeleteAfterArchiveCombo = 
			createCombo(parent, "deferDeleteAfterArchive", Messages.ArchiveRequestSection_DeferDeleteAfterArchiveLabel, YesNoChoice.class);
		// Each combo is typed by the enum class passed last: YesNoChoice for the flags, and
		// CompressionModel and NoneLocalNamedChoice for the compression model and point-and-shoot
		// type.
		createCombo(parent, "reviewDeleteList", Messages.ArchiveRequestSection_ReviewDeleteListLabel, YesNoChoice.class);
		createCombo(parent, "createReport", Messages.ArchiveRequestSection_CreateReportLabel, YesNoChoice.class);
		createText(parent, "reportRequestName", Messages.ArchiveRequestSection_ReportRequestNameLabel);
		createText(parent, "accessDefinitionName", Messages.ArchiveRequestSection_AccessDefinitionNameLabel);
		createText(parent, "variableNameValuePairs", Messages.ArchiveRequestSection_VariableNameValuePairsLabel);
		createCombo(parent, "alwaysPromptForVariableValuesAtRunTime", Messages.ArchiveRequestSection_AlwaysPromptForVariableValuesAtRunTimeLabel, YesNoChoice.class);
		createCombo(parent, "ignoreUnknownObjects", Messages.ArchiveRequestSection_IgnoreUnknownObjectsLabel, YesNoChoice.class);
		// Three text fields get an IntegerVerifyListener: rowLimit, databaseConnectionCount and
		// defaultTableThreshold. SWT calls a verify listener before each edit is applied, and the
		// listener can cancel the edit, so input to these fields is screened as it is typed.
		Text rowLimitText = createText(parent, "rowLimit", Messages.ArchiveRequestSection_RowLimitLabel);
		rowLimitText.addVerifyListener(new IntegerVerifyListener());
		Text databaseConnectionCountText = createText(parent, "databaseConnectionCount", Messages.ArchiveRequestSection_DatabaseConnectionCountLabel);
		databaseConnectionCountText.addVerifyListener(new IntegerVerifyListener());
		createCombo(parent, "compressFile", Messages.ArchiveRequestSection_CompressFileLabel, YesNoChoice.class);
		createCombo(parent, "compressionModel", Messages.CommonRequestSection_CompressionModelLabel, CompressionModel.class);
		createCombo(parent, "enableActiveCompression", Messages.CommonRequestSection_EnableActiveCompressionLabel, YesNoChoice.class);
		Text defaultTableThresholdText = createText(parent, "defaultTableThreshold", Messages.CommonRequestSection_DefaultTableThresholdLabel);
		defaultTableThresholdText.addVerifyListener(new IntegerVerifyListener());
		createCombo(parent, "generateStatisticalReport", Messages.ArchiveRequestSection_GenerateStatisticalReportLabel, YesNoChoice.class);
		createCombo(parent, "processFileAttachments", Messages.ArchiveRequestSection_ProcessFileAttachementsLabel, YesNoChoice.class);
		createCombo(parent, "includeAliasesAndSynonyms", Messages.ArchiveRequestSection_IncludeAliasesAndSynonymsLabel, YesNoChoice.class);
		createCombo(parent, "includeAssemblies", Messages.ArchiveRequestSection_IncludeAssembliesLabel, YesNoChoice.class);
		createCombo(parent, "includeDefaults", Messages.ArchiveRequestSection_IncludeDefaultsLabel, YesNoChoice.class);
		createCombo(parent, "includeFunctions", Messages.ArchiveRequestSection_IncludeFunctionsLabel, YesNoChoice.class);
		createCombo(parent, "includeIndexes", Messages.ArchiveRequestSection_IncludeIndexesLabel, YesNoChoice.class);
		createCombo(parent, "includePackages", Messages.ArchiveRequestSection_IncludePackagesLabel, YesNoChoice.class);
		createCombo(parent, "includePartitionFunctions", Messages.ArchiveRequestSection_IncludePartitionFunctionsLabel, YesNoChoice.class);
		createCombo(parent, "includePartitionSchemes", Messages.ArchiveRequestSection_IncludePartitionSchemesLabel, YesNoChoice.class);
		createCombo(parent, "includePrimaryKeys", Messages.ArchiveRequestSection_IncludePrimaryKeysLabel, YesNoChoice.class);
		createCombo(parent, "includeProcedures", Messages.ArchiveRequestSection_IncludeProceduresLabel, YesNoChoice.class);
		createCombo(parent, "includeRelationships", Messages.ArchiveRequestSection_IncludeRelationshipsLabel, YesNoChoice.class);
		createCombo(parent, "includeRules", Messages.ArchiveRequestSection_IncludeRulesLabel, YesNoChoice.class);
		createCombo(parent, "includeSequences", Messages.ArchiveRequestSection_IncludeSequencesLabel, YesNoChoice.class);
		createCombo(parent, "includeTriggers", Messages.ArchiveRequestSection_IncludeTriggersLabel, YesNoChoice.class);
		createCombo(parent, "includeUserDefinedTypes", Messages.ArchiveRequestSection_IncludeUserDefinedTypesLabel, YesNoChoice.class);
		createCombo(parent, "includeViews", Messages.ArchiveRequestSection_IncludeViewsLabel, YesNoChoice.class);
		// The qualifier field is kept in a variable only so it can be passed to the group created
		// next. It is the last control placed directly on parent.
		Text objectDefaultQualifierText = createText(parent, "objectDefaultQualifier", Messages.ArchiveRequestSection_ObjectDefaultQualifierLabel);
		// The group is created on parent, but the four point-and-shoot fields go into a flat form
		// composite inside it, so they are laid out within the group and not in the main column.
		Group pointAndShootStateGroup = createGroup(parent, Messages.AccessDefinitionSection_PointAndShootStateGroup, true, objectDefaultQualifierText);
		Composite pointAndShootStateComposite = getWidgetFactory().createFlatFormComposite(pointAndShootStateGroup);
		createCombo(pointAndShootStateComposite, "pointAndShootState/type", Messages.ArchiveRequestSection_TypeLabel, NoneLocalNamedChoice.class);
		// Only this field uses the longer createText overload, which takes null and two true flags
		// before the label.
		createText(pointAndShootStateComposite, "pointAndShootState/localRowListDefinition", null, true, true, Messages.ArchiveRequestSection_LocalRowListDefinitionLabel);
		createText(pointAndShootStateComposite, "pointAndShootState/fileName", Messages.ArchiveRequestSection_FileNameLabel);
		createText(pointAndShootStateComposite, "pointAndShootState/server", Messages.ArchiveRequestSection_ServerLabel);
	}

	/*
	 * This method is overridden to dynamically change the availability
	 * of control elements.
	 */
	@Override
	protected void preRefresh() {
		// The combo stays disabled unless the condition below holds.
		boolean enabled = false;
		// The property source is looked up by its class and asked for the ArchiveRequest it wraps.
		// The check therefore reads the model object on each refresh and does not rely on a value
		// cached in this section.
		ArchiveRequest value = 
			getPropertySource(ArchiveRequestPropertySource.class).
				getObject(ArchiveRequest.class);
		// Only the presence of a delete request is tested; its content is not examined. For
		// example, a request with no delete request leaves the combo greyed out at every refresh,
		// and adding one enables the combo at the next refresh.
		if (value.getDeleteRequest() != null) {
			enabled = true;
		}
		// The Combo is enabled so long as a delete request has
		// been created, whatever the "Defer Delete After Archive"
		// property is set to.
		deferDeleteAfterArchiveCombo.setEnabled(enabled);
	}

}
