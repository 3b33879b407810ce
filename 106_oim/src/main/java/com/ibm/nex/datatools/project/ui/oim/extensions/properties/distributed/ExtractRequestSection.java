/*
 * Builds the tabbed-properties page for an extract request, with one labelled control per
 * extract-request property and a group for the point-and-shoot settings at the end. Free-form and
 * numeric values get text fields, choice-valued ones get combos tied to a model choice type, and
 * three numeric fields also get an IntegerVerifyListener. The run-convert combo is kept in a field
 * so that preRefresh can enable it only when the current ExtractRequest has a local convert
 * request. doCreateControls must therefore have run before preRefresh, since that field is only
 * assigned there.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.properties.distributed;

import com.ibm.nex.datatools.project.ui.oim.extensions.properties.AbstractDefinitionPropertySection;
import com.ibm.nex.datatools.project.ui.oim.extensions.util.Messages;
import com.ibm.nex.model.oim.DataObjectsBothChoice;
import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.distributed.CompressionModel;
import com.ibm.nex.model.oim.distributed.ExtractRequest;
import com.ibm.nex.model.oim.distributed.NoneLocalNamedChoice;

import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Text;

/**
 * The id strings passed to createText and createCombo must match those in
 * ExtractRequestPropertySource, the property source that preRefresh looks up. The two classes list
 * the same 42 ids.
 */
public class ExtractRequestSection extends AbstractDefinitionPropertySection
		implements ExtractRequestProperties {
	
	public static final String COPYRIGHT =
				"\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$
	/**
	 * The only control kept beyond doCreateControls, because preRefresh toggles its enabled state
	 * each time it runs. It stays null until doCreateControls assigns it.
	 */
	private Combo runConvertAfterExtractCombo;

	/**
	 * Each call pairs a property id with a label from Messages. The server label reuses the
	 * CommonRequestSection key rather than an extract-specific one.
	 */
	@Override
	protected void doCreateControls(Composite parent) {
		
		createText(parent, "name",
				Messages.ExtractRequestSection_NameLabel);
		
		createText(parent, "server",
				Messages.CommonRequestSection_DistributedServerLabel);
		
		createText(parent, "description",
				Messages.ExtractRequestSection_DescriptionLabel);
		
		createText(parent, "extractFileName",
				Messages.ExtractRequestSection_ExtractFileNameLabel);
		
		createCombo(parent, "extractSourceType",
				Messages.ExtractRequestSection_ExtractSourceTypeLabel, DataObjectsBothChoice.class);
		
		createCombo(parent, "overrideAccessDefinitionPointAndShootList",
				Messages.ExtractRequestSection_OverrideAccessDefinitionPointAndShootListLabel, YesNoChoice.class);
		
		createText(parent, "accessDefinitionName",
				Messages.ExtractRequestSection_AccessDefinitionNameLabel);
		
		createText(parent, "variableNameValuePairs",
				Messages.ExtractRequestSection_VariableNameValuePairsLabel);
		
		createCombo(parent, "alwaysPromptForVariableValuesAtRunTime",
				Messages.ExtractRequestSection_AlwaysPromptForVariableValuesAtRunTimeLabel, YesNoChoice.class);
		
		createCombo(parent, "ignoreUnknownObjects",
				Messages.ExtractRequestSection_IgnoreUnknownObjectsLabel, YesNoChoice.class);

		// rowLimit, databaseConnectionCount and defaultTableThreshold are the three numeric
		// fields. Each gets its own new IntegerVerifyListener, attached as an SWT VerifyListener,
		// so it sees every proposed edit before the text changes and can refuse it.
		Text rowLimitText = createText(parent, "rowLimit",
				Messages.ExtractRequestSection_RowLimitLabel);
		rowLimitText.addVerifyListener(new IntegerVerifyListener());
		
		Text databaseConnectionCountText = createText(parent, "databaseConnectionCount",
				Messages.ExtractRequestSection_DatabaseConnectionCountLabel);
		databaseConnectionCountText.addVerifyListener(new IntegerVerifyListener());
		
		createCombo(parent, "compressFile",
				Messages.ExtractRequestSection_CompressFileLabel, YesNoChoice.class);
		
		// compressionModel offers CompressionModel values rather than yes/no, and reuses the
		// common request label key.
		createCombo(parent, "compressionModel",
				Messages.CommonRequestSection_CompressionModelLabel, CompressionModel.class);
		
		createCombo(parent, "enableActiveCompression",
				Messages.CommonRequestSection_EnableActiveCompressionLabel, YesNoChoice.class);

		Text defaultTableThresholdText = createText(parent, "defaultTableThreshold",
				Messages.CommonRequestSection_DefaultTableThresholdLabel);
		defaultTableThresholdText.addVerifyListener(new IntegerVerifyListener());
		
		createCombo(parent, "generateStatisticalReport",
				Messages.ExtractRequestSection_GenerateStatisticalReportLabel, YesNoChoice.class);
		
		createCombo(parent, "processFileAttachments",
				Messages.ExtractRequestSection_ProcessFileAttachementsLabel, YesNoChoice.class);
		
		createCombo(parent, "includeAliasesAndSynonyms",
				Messages.ExtractRequestSection_IncludeAliasesAndSynonymsLabel, YesNoChoice.class);
		
		createCombo(parent, "includeAssemblies",
				Messages.ExtractRequestSection_IncludeAssembliesLabel, YesNoChoice.class);
		
		createCombo(parent, "includeDefaults",
				Messages.ExtractRequestSection_IncludeDefaultsLabel, YesNoChoice.class);
		
		createCombo(parent, "includeFunctions",
				Messages.ExtractRequestSection_IncludeFunctionsLabel, YesNoChoice.class);

		
		createCombo(parent, "includeIndexes",
				Messages.ExtractRequestSection_IncludeIndexesLabel, YesNoChoice.class);
		
		createCombo(parent, "includePackages",
				Messages.ExtractRequestSection_IncludePackagesLabel, YesNoChoice.class);
		
		createCombo(parent, "includePartitionFunctions",
				Messages.ExtractRequestSection_IncludePartitionFunctionsLabel, YesNoChoice.class);
		
		createCombo(parent, "includePartitionSchemes",
				Messages.ExtractRequestSection_IncludePartitionSchemesLabel, YesNoChoice.class);
		
		createCombo(parent, "includePrimaryKeys",
				Messages.ExtractRequestSection_IncludePrimaryKeysLabel, YesNoChoice.class);
		
		createCombo(parent, "includeProcedures",
				Messages.ExtractRequestSection_IncludeProceduresLabel, YesNoChoice.class);
		
		createCombo(parent, "includeRelationships",
				Messages.ExtractRequestSection_IncludeRelationshipsLabel, YesNoChoice.class);
		
		createCombo(parent, "includeRules",
				Messages.ExtractRequestSection_IncludeRulesLabel, YesNoChoice.class);
		
		createCombo(parent, "includeSequences",
				Messages.ExtractRequestSection_IncludeSequencesLabel, YesNoChoice.class);
		
		createCombo(parent, "includeTriggers",
				Messages.ExtractRequestSection_IncludeTriggersLabel, YesNoChoice.class);
		
		createCombo(parent, "includeUserDefinedTypes",
				Messages.ExtractRequestSection_IncludeUserDefinedTypesLabel, YesNoChoice.class);

		
		createCombo(parent, "includeViews",
				Messages.ExtractRequestSection_IncludeViewsLabel, YesNoChoice.class);
		
		createText(parent, "objectDefaultQualifier",
				Messages.ExtractRequestSection_ObjectDefaultQualifierLabel);
		
		createText(parent, "convertRequestName",
				Messages.ExtractRequestSection_ConvertRequestNameLabel);
		
		// The returned combo is stored for preRefresh. The other combos are not kept.
		runConvertAfterExtractCombo = createCombo(parent, "runConvertAfterExtract",
				Messages.ExtractRequestSection_RunConvertAfterExtractLabel, YesNoChoice.class);
		
		// Held in a local only so it can be handed to createGroup below.
		Combo deleteExtractFileIfConvertFailsCombo = createCombo(parent, "deleteExtractFileIfConvertFails",
				Messages.ExtractRequestSection_DeleteExtractFileIfConvertFailsLabel, YesNoChoice.class);

		// createGroup receives the combo created just before it, so the group must be built after
		// that combo. Inserting other controls between them would not change which control is
		// passed unless this argument is updated too.
		Group pointAndShootStateGroup = createGroup(parent,
				Messages.AccessDefinitionSection_PointAndShootStateGroup, true,
				deleteExtractFileIfConvertFailsCombo);
		
		
		// The group's controls go on a flat form composite from the widget factory, not on parent,
		// so the four point-and-shoot fields are contained within the group.
		Composite pointAndShootStateComposite = getWidgetFactory()
				.createFlatFormComposite(pointAndShootStateGroup);
		
		// The "pointAndShootState/" prefix on these ids matches the descriptors at the end of
		// ExtractRequestPropertySource. The type is a combo of NoneLocalNamedChoice values.
		createCombo(pointAndShootStateComposite, "pointAndShootState/type",
				Messages.ExtractRequestSection_TypeLabel, NoneLocalNamedChoice.class);
		
		
		
		// Uses the longer createText form, where a null argument and two true flags come before
		// the label. The label is therefore the last argument here rather than the third.
		createText(pointAndShootStateComposite, "pointAndShootState/localRowListDefinition", 
				null,
				true, 
				true,
				Messages.ExtractRequestSection_LocalRowListDefinitionLabel);
		
		createText(pointAndShootStateComposite, "pointAndShootState/fileName",
				Messages.ExtractRequestSection_FileNameLabel);
		
		createText(pointAndShootStateComposite, "pointAndShootState/server",
				Messages.ExtractRequestSection_ServerLabel);
	}
	
	/**
	 * Fetches the ExtractRequest through ExtractRequestPropertySource and sets whether the
	 * run-convert combo can be used. It relies on runConvertAfterExtractCombo having been created
	 * by doCreateControls.
	 */
	@Override
	protected void preRefresh() {
		// false is the fallback; the check below is the only path that sets it to true.
		boolean enabled = false;
		
		// The request is looked up afresh on each call, so the enabled state follows the current
		// model object rather than the one present when the controls were built.
		ExtractRequest extractRequest = this.getPropertySource(ExtractRequestPropertySource.class)
				.getObject(ExtractRequest.class);

		// The combo is enabled whenever a local convert request exists, whatever its current
		// value; otherwise it is greyed out.
		if (extractRequest.getLocalConvertRequest() != null) {
			enabled = true;
		}
		
		// setEnabled only changes whether the user can operate the combo. Whatever value it shows,
		// and the model value behind it, stays as it is while disabled.
		runConvertAfterExtractCombo.setEnabled(enabled);
	}
}
