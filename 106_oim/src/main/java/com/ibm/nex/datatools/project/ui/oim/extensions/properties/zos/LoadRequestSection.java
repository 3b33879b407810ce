/*
 * Builds the editing controls for a load request, one per key from LoadRequestProperties, in the
 * same order as LoadRequestPropertySource lists them. Free-form values get text fields from
 * createText. Choice-valued keys get combos from createCombo, which also receives the model type
 * for the choices: LoadUtilityType, YesNoChoice, RunstatsMethod, RestartOption, JCLReviewOption or
 * ProcessReportType. The two copy counts and the discard row limit also get an
 * IntegerVerifyListener once their text field exists.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.properties.zos;

import com.ibm.nex.datatools.project.ui.oim.extensions.properties.AbstractDefinitionPropertySection;
import com.ibm.nex.datatools.project.ui.oim.extensions.util.Messages;
import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.zos.ProcessReportType;
import com.ibm.nex.model.oim.zos.load.JCLReviewOption;
import com.ibm.nex.model.oim.zos.load.LoadUtilityType;
import com.ibm.nex.model.oim.zos.load.RestartOption;
import com.ibm.nex.model.oim.zos.load.RunstatsMethod;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

/**
 * This class creates the widgets for an oim load request.
 * 
 */
public class LoadRequestSection extends AbstractDefinitionPropertySection implements LoadRequestProperties {

	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2008, 2009";

	/**
	 * Creation order is the order of the children in parent, so moving a call moves that control.
	 * Each call passes the property key, which is the same string constant the property source
	 * uses as its descriptor id.
	 */
	protected void doCreateControls(Composite parent) {
		
		createText(
				parent, 
				NAME,
				Messages.LoadRequestSection_NameLabel);
		
		createText(
				parent, 
				SOURCE_FILE_NAME,
				Messages.LoadRequestSection_SourceFileNameLabel);
		
		createText(
				parent, 
				CONTROL_FILE_NAME,
				Messages.LoadRequestSection_ControlFileNameLabel);
		
		createCombo(
				parent,
				LOAD_UTILITY,
				Messages.LoadRequestSection_LoadUtilityLabel,
				LoadUtilityType.class);
		
		createCombo(
				parent,
				PERFORM_LOGGING_DURING_LOAD,
				Messages.LoadRequestSection_PerformLoggingDuringLoadLabel,
				YesNoChoice.class);
		
		createCombo(
				parent,
				RESET_COPY_PENDING,
				Messages.LoadRequestSection_ResetCopyPendingLabel,
				YesNoChoice.class);
		
		createCombo(
				parent,
				ENFORCE_REFERENTIAL_INTEGRITY_DURING_LOAD,
				Messages.LoadRequestSection_EnforceReferentialIntegrityDuringLoadLabel,
				YesNoChoice.class);
		
		createCombo(
				parent,
				SORT_ROWS_BY_CLUSTER_INDEX,
				Messages.LoadRequestSection_SortRowsByClusterIndexLabel,
				YesNoChoice.class);
		
		createCombo(
				parent,
				AGE_DATE_VALUES,
				Messages.LoadRequestSection_AgeDateValuesLabel,
				YesNoChoice.class);
		
		createCombo(
				parent,
				DISPLAY_TEMPLATE_ASSIGNMENTS,
				Messages.LoadRequestSection_DisplayTemplateAssignmentsLabel,
				YesNoChoice.class);
		
		createCombo(
				parent,
				CREATE_FULL_IMAGE_COPY,
				Messages.LoadRequestSection_CreateFullImageCopyLabel,
				YesNoChoice.class);
		
		// createText returns the Text widget. It is kept here only so a listener can be attached,
		// and the other text fields ignore the return value.
		Text localCopyCountText = createText(
				parent, 
				LOCAL_COPY_COUNT,
				Messages.LoadRequestSection_LocalCopyCountLabel);
		// An SWT verify listener runs before each change to the text and can cancel it. Adding it
		// right after creation means every later edit of the local copy count passes through it.
		localCopyCountText.addVerifyListener(new IntegerVerifyListener());
		
		Text remoteCopyCountText = createText(
				parent, 
				REMOTE_COPY_COUNT,
				Messages.LoadRequestSection_RemoteCopyCountLabel);
		// Adds the same hook for the remote copy count, which the property source still lists as a
		// plain text descriptor.
		remoteCopyCountText.addVerifyListener(new IntegerVerifyListener());
		
		createCombo(
				parent,
				INVOKE_RUNSTATS,
				Messages.LoadRequestSection_InvokeRunstatsLabel,
				YesNoChoice.class);
		
		// RUNSTATS_METHOD gets its own combo right after INVOKE_RUNSTATS, and nothing in this
		// method enables or disables it based on that flag.
		createCombo(
				parent,
				RUNSTATS_METHOD,
				Messages.LoadRequestSection_RunstatsMethodLabel,
				RunstatsMethod.class);
		
		createCombo(
				parent,
				PRODUCE_STATISTICS_REPORT,
				Messages.LoadRequestSection_ProduceStatisticsReportLabel,
				YesNoChoice.class);
		
		createCombo(
				parent,
				RESTART_OPTION,
				Messages.LoadRequestSection_RestartOptionLabel,
				RestartOption.class);
		
		// GENERATED_FILE_NAME_PREFIX uses the data set prefix label, and
		// FIELD_SPECIFICATION_HEADER_FILE below uses the loader parameter file label. These match
		// the display names the property source gives the same keys.
		createText(
				parent, 
				GENERATED_FILE_NAME_PREFIX,
				Messages.LoadRequestSection_DataSetPrefixLabel);
		
		createText(
				parent, 
				FIELD_SPECIFICATION_HEADER_FILE,
				Messages.LoadRequestSection_LoaderParameterFileLabel);
		
		createCombo(
				parent,
				DELETE_ALL_ROWS_IN_TABLESPACE,
				Messages.LoadRequestSection_DeleteAllRowsInTablespaceLabel,
				YesNoChoice.class);
		
		createCombo(
				parent,
				CAN_TABLESPACE_CONTAIN_ROWS,
				Messages.LoadRequestSection_CanTablespaceContainRowsLabel,
				YesNoChoice.class);
		
		createCombo(
				parent,
				REUSE_DICTIONARY,
				Messages.LoadRequestSection_ReuseDictionaryLabel,
				YesNoChoice.class);
		
		createCombo(
				parent,
				FORCE_LOB_DATA_TO_EXTERNAL_PDSE,
				Messages.LoadRequestSection_ForceLOBDataToExternalPDSELabel,
				YesNoChoice.class);
		
		createCombo(
				parent,
				JCL_REVIEW_OPTION,
				Messages.LoadRequestSection_JclReviewOptionLabel,
				JCLReviewOption.class);
		
		createCombo(
				parent,
				PROCESS_REPORT_TYPE,
				Messages.LoadRequestSection_ProcessReportTypeLabel,
				ProcessReportType.class);
		
		Text discardRowLimitText = createText(
				parent, 
				DISCARD_ROW_LIMIT,
				Messages.LoadRequestSection_DiscardRowLimitLabel);
		// DISCARD_ROW_LIMIT is the last control and the third to get an integer verify listener.
		// The discard row limit field in RestoreRequestSection gets none.
		discardRowLimitText.addVerifyListener(new IntegerVerifyListener());
	}
}
