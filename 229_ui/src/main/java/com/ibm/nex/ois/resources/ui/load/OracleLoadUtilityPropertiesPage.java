/*
 * Builds and drives the wizard page where a user sets Oracle loader options for a load request,
 * keeping a copy of each choice in fields and pushing them into the shared
 * LoadRequestWizardContext. createControl builds the panel, registers this page as listener on its
 * buttons, combos and text fields, seeds the combos and reads the starting values. Every later
 * user action goes through handleSelectionEvents or modifyText, updates the matching field and
 * ends in validatePage, which pushes all fields to the context again and sets page completeness.
 * Each visit rebuilds the work path history when the database name has changed, and getSummaryData
 * turns the fields into label/value rows.
 */
package com.ibm.nex.ois.resources.ui.load;

import com.ibm.nex.core.ui.FileSystemBrowseUtility;
import com.ibm.nex.model.oim.distributed.AlwaysNeverPromptChoice;
import com.ibm.nex.model.oim.distributed.load.LoadType;
import com.ibm.nex.ois.resources.ui.AbstractRequestWizardPage;
import com.ibm.nex.ois.resources.ui.RequestUIPlugin;
import com.ibm.nex.ois.resources.ui.util.Messages;
import com.ibm.nex.ois.resources.ui.util.NumericVerifyListener;
import com.ibm.nex.ois.resources.ui.util.OISNumericLimits;
import com.ibm.nex.ois.resources.ui.util.OISResourcesConstants;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Composite;

/**
 * This class is the wizard page definition for the oracle load utility page
 * displayed in the OIS wizard
 * 
 */

public class OracleLoadUtilityPropertiesPage extends
		AbstractRequestWizardPage<LoadRequestWizardContext> implements
		OISResourcesConstants, OISNumericLimits, SelectionListener,
		ModifyListener {

	public static final String COPYRIGHT = "\ufffd Copyright Acme Example Inc. 2008, 2009"; //$NON-NLS-1$

	/**
	 * Created in createControl; the listener, lifecycle and summary methods all dereference it, so
	 * they rely on createControl having run first.
	 */
	private OracleLoadUtilityPropertiesPanel panel;

	/**
	 * Order matters: createControl selects index 0, so Insert must stay first to agree with the
	 * INSERT default set in getDefaultValues; handleModeOptions matches these same strings back to
	 * LoadType values.
	 */
	private final String modes[] = { Messages.LoadRequestWizard_ModeInsert,
			Messages.LoadRequestWizard_ModeReplace,
			Messages.LoadRequestWizard_ModeAppend,
			Messages.LoadRequestWizard_ModeTruncate };

	/**
	 * Never is first because createControl selects index 0 for both disable combos and
	 * getDefaultValues assumes NEVER without reading them.
	 */
	private final String disableOptions[] = {
			Messages.LoadRequestWizard_DisableNever,
			Messages.LoadRequestWizard_DisableAlways };

	private LoadRequestWizardContext context;

	/**
	 * Each enum choice is paired with a display string field; the enum goes to the context, the
	 * string only to the summary, and getDefaultValues and the handlers set both together so they
	 * stay in step.
	 */
	private LoadType loadType;
	
	private String loadTypeStr;

	private AlwaysNeverPromptChoice constraintsChoice;

	private String constraintsChoiceStr;
	
	private AlwaysNeverPromptChoice triggersChoice;

	private String triggersChoiceStr;
	
	/**
	 * Stays null until the first modify event on its text field, as does the work path below;
	 * setValuesToContext skips nulls, so the context keeps its earlier value until then.
	 */
	private String loaderParameters;

	private String workPathForInterimFiles;

	private boolean performLoad;

	private boolean deleteFilesIfSuccessful;

	private boolean deleteFilesIfFailure;

	private boolean createExceptionTables;

	private boolean includeLOBsInDataFile;

	private boolean createDiscardFiles;

	/**
	 * Parsed from its text field in getDefaultValues and validatePage; sent to the context only
	 * while createDiscardFiles is true.
	 */
	private int discardLimit;

	private boolean compressFiles;

	/**
	 * Sent to the context only while compressFiles is true.
	 */
	private String delimiter;

	private int commitFrequency;
	
	/**
	 * Database name seen on the previous onVisible; null until the first visit, which forces the
	 * first history rebuild.
	 */
	private String lastSelectedDbAlias = null;

	/**
	 * Constructor
	 * 
	 * @param pageName
	 *            The name of this wizard page
	 */
	public OracleLoadUtilityPropertiesPage(String pageName) {
		super(pageName);
	}

	/**
	 * Constructor
	 * 
	 * @param pageName
	 *            The name of this wizard page
	 * @param title
	 *            The title of this wizard page
	 * @param titleImage
	 *            The title icon for this page
	 */
	public OracleLoadUtilityPropertiesPage(String pageName, String title,
			ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}
	
	/**
	 * Returns the summary (list of label/value pairs) for the selections made on the wizard page
	 */
	public List<String[]> getSummaryData() {
		
		// Rows are [label, value] pairs in display order; values come from the fields as last set
		// by the handlers, so the loader parameters or work path value is null if that field was
		// never edited.
		List<String[]> summaryData = new ArrayList<String[]>();
		
		/*
		 * Load Method
		 */
		String loadMethodText = null;
		// The load method lives only in the context, set by getDefaultValues and the path radio
		// buttons; any value other than conventional path is reported as direct path.
		if (getContext().getOracleLoadMethod() == LoadMethod.CONVENTIONALPATH) {
			loadMethodText = Messages.OracleLoadUtilityPropertiesPage_SummaryLoadMethodConventionalPath;
		} else {
			loadMethodText = Messages.OracleLoadUtilityPropertiesPage_SummaryLoadMethodDirectPath;
		}
		summaryData.add(new String[] { Messages.OracleLoadUtilityPropertiesPage_SummaryLoadMethod, loadMethodText});
		
		/*
		 * Mode (load type)
		 */
		summaryData.add(new String[] { Messages.CommonLoadRequestPageElement_SummaryMode, loadTypeStr});

		/*
		 * Disable constraints
		 */
		summaryData.add(new String[] { Messages.CommonLoadRequestPageElement_SummaryDisableConstraints, constraintsChoiceStr});

		/*
		 * Disable triggers
		 */
		summaryData.add(new String[] { Messages.CommonLoadRequestPageElement_SummaryDisableTriggers, triggersChoiceStr});

		/*
		 * Additional load parameters
		 */
		summaryData.add(new String[] { Messages.CommonLoadRequestPageElement_SummaryAdditionalLoaderParameters, loaderParameters});

		/*
		 * Work path for interim files
		 */
		summaryData.add(new String[] { Messages.CommonLoadRequestPageElement_SummaryWorkPathForInterimFiles, workPathForInterimFiles});
		
		/*
		 * Perform load
		 */
		summaryData.add(new String[] { Messages.CommonLoadRequestPageElement_SummaryPerformLoad, getSummaryBooleanString(performLoad)});
		
		
		/*
		 * Delete files if successful
		 */
		summaryData.add(new String[] { Messages.CommonLoadRequestPageElement_SummaryDeleteFilesIfSuccessful, getSummaryBooleanString(deleteFilesIfSuccessful)});
		
		/*
		 * Delete files if failure
		 */
		summaryData.add(new String[] { Messages.CommonLoadRequestPageElement_SummaryDeleteFilesIfFailure, getSummaryBooleanString(deleteFilesIfFailure)});
		
		 /*
		  * Create exception tables
		  */
		if (panel.getCreateExceptionTablesButton().isVisible()) {
			// This row appears only while the panel shows the exception tables checkbox, so the
			// summary has one row fewer when it is hidden.
			summaryData.add(new String[] { Messages.OracleLoadUtilityPropertiesPage_SummaryCreateExceptionTables, getSummaryBooleanString(createExceptionTables)});
		}
		
		/*
		 * Include LOBs in data file
		 */
		summaryData.add(new String[] { Messages.OracleLoadUtilityPropertiesPage_SummaryIncludeLOBsInDataFile, getSummaryBooleanString(includeLOBsInDataFile)});
		
		/*
		 * Create discard files
		 */
		summaryData.add(new String[] { Messages.CommonLoadRequestPageElement_SummaryCreateDiscardFiles, getSummaryBooleanString(createDiscardFiles)});
		
		 /*
		  * Discard limit
		  */
		summaryData.add(new String[] { Messages.CommonLoadRequestPageElement_SummaryDiscardLimit, Integer.toString(discardLimit)});
		
		
		/*
		 * Compress files
		 */
		summaryData.add(new String[] { Messages.OracleLoadUtilityPropertiesPage_SummaryCompressFiles, getSummaryBooleanString(compressFiles)});
		
		/*
		 * Delimiter
		 */
		summaryData.add(new String[] { Messages.CommonLoadRequestPageElement_SummaryDelimiter, delimiter});
		
		/*
		 * Commit frequency
		 */
		summaryData.add(new String[] { Messages.CommonLoadRequestPageElement_SummaryCommitFrequency, Integer.toString(commitFrequency)});
		
		return summaryData;
	}

	/**
	 * Implementation of the create control method in the super class
	 */
	public void createControl(Composite parent) {

		panel = new OracleLoadUtilityPropertiesPanel(parent,SWT.NONE);

		// Seeding both numeric fields with 0 lets getDefaultValues parse them with new Integer; an
		// empty string there would throw NumberFormatException.
		panel.getDiscardLimitText().setText(Integer.toString(0));
		// Eight characters keep any all-digit discard limit at or below 99,999,999, inside int
		// range for Integer.parseInt; commit frequency gets six, up to 999,999.
		panel.getDiscardLimitText().setTextLimit(8);
		
		panel.getCommitFrequencyText().setText(Integer.toString(0));
		panel.getCommitFrequencyText().setTextLimit(6);
		
		// Selection events dispatch by widget in handleSelectionEvents; modify events go to
		// modifyText, which stores the two free-text fields and leaves the discard limit and
		// commit frequency fields to validatePage.
		panel.getConventionalPathButton().addSelectionListener(this);

		panel.getDirectPathButton().addSelectionListener(this);

		panel.getModeCombo().addSelectionListener(this);

		panel.getDisableConstraintsCombo().addSelectionListener(this);

		panel.getDisableTriggersCombo().addSelectionListener(this);

		panel.getAdditionalLoaderParameText().addModifyListener(this);

		panel.getWorkstationPathCombo().addModifyListener(this);
		
		panel.getPerformLoadButton().addSelectionListener(this);

		panel.getDeleteFilesIfsuccessfullButton().addSelectionListener(this);

		panel.getDeleteFilesIfFailureButton().addSelectionListener(this);

		panel.getCreateExceptionTablesButton().addSelectionListener(this);

		panel.getIncludeLOBsButton().addSelectionListener(this);

		panel.getCreateDiscardFilesButton().addSelectionListener(this);

		panel.getDiscardLimitText().addModifyListener(this);

		panel.getDiscardLimitText().addVerifyListener(new NumericVerifyListener());

		panel.getCompressFilesButton().addSelectionListener(this);

		panel.getDelimiterCombo().addSelectionListener(this);

		panel.getCommitFrequencyText().addModifyListener(this);

		panel.getCommitFrequencyText().addVerifyListener(
				new NumericVerifyListener());

		panel.getWorkstationPathBrowseButton().addSelectionListener(this);

		setControl(panel);

		// Combos are filled before getDefaultValues because it reads the delimiter straight from
		// the delimiter combo's text.
		initializeCombo(panel.getModeCombo(), modes, 0);

		initializeCombo(panel.getDisableConstraintsCombo(), disableOptions,
				0);

		initializeCombo(panel.getDisableTriggersCombo(), disableOptions,
				0);

		initializeCombo(panel.getDelimiterCombo(), ORACLE_DELIMITER_STRINGS,
				0);

		// Read default values from the controls and share them with the context
		getDefaultValues();
		
		// The page starts complete because the seeded 0 values pass both non-empty checks in
		// validatePage.
		setPageComplete(true);
	}

	/**
	 * Default selection, such as Enter in a combo, is handled exactly like a normal selection.
	 */
	public void widgetDefaultSelected(SelectionEvent e) {
		handleSelectionEvents(e);
	}

	public void widgetSelected(SelectionEvent e) {
		handleSelectionEvents(e);
	}

	/*
	 * Implementation of the modifyText method from the ModifyListener interface
	 */
	public void modifyText(ModifyEvent e) {
		// Only the two free-text fields are stored here; the discard limit and commit frequency
		// fields also send modify events but reach only validatePage, which parses them.
		if (e.getSource() == panel.getAdditionalLoaderParameText()) {

			loaderParameters = panel.getAdditionalLoaderParameText().getText()
					.trim();

			if (loaderParameters != null) {
				loaderParameters.length();
			}

		} else if (e.getSource() == panel.getWorkstationPathCombo()) {

			workPathForInterimFiles = panel.getWorkstationPathCombo().getText().trim();

			if (workPathForInterimFiles != null) {
				workPathForInterimFiles.length();
			}
		}

		// Every edit in any of the four listened text fields ends here, so the context and page
		// completeness follow the text live.
		validatePage();
	}

	@Override
	public boolean onWizardNext() {
		// The chosen work path is saved to the plugin's history before the normal page advance.
		RequestUIPlugin.getDefault().saveDistributedOracleWorkstationPathHistoryList(workPathForInterimFiles);
        return super.onWizardNext();
	}
	
	/**
	 * Refreshes the workstation path history and shares values with the context
	 */
	@Override
	protected void onVisible() {
		
		// Must run before lastSelectedDbAlias is updated, since it compares the current database
		// name with the previous visit's.
		populateWorkstationPathHistoryList();
		
		lastSelectedDbAlias = getContext().getDataBaseName();
		// Share values with the context
		setValuesToContext();

		// Clears any error left from an earlier visit; validatePage sets it again on the next edit
		// if a required field is still empty.
		setMessage(null);
	}
	
	
	private void populateWorkstationPathHistoryList() {
		boolean newDBAlias = false;
		// Rebuild when first shown or when the database name differs from the last visit; visits
		// with DB1, DB1, DB2 rebuild on the first and third only, so a typed path survives a
		// return with the same database.
		if (lastSelectedDbAlias == null) {
			newDBAlias=true;
		} else if (lastSelectedDbAlias != null && !lastSelectedDbAlias.equals(getContext().getDataBaseName())) {
			newDBAlias=true;
		}		
		if (newDBAlias) {
			panel.getWorkstationPathCombo().removeAll();
			if (getContext().getDataBaseName() != null && !getContext().getDataBaseName().isEmpty()) {
				// A non-empty database name is inserted at index 0, ahead of the saved history
				// entries.
				panel.getWorkstationPathCombo().add(getContext().getDataBaseName(), 0);
			} 
			// Loads the saved entries stored under the Oracle workstation path key into the combo.
			initializeHistoryCombo(panel.getWorkstationPathCombo(), "com.ibm.nex.ois.resources.ui", RequestUIPlugin.DISTRIBUTED_LOAD_ORACLE_WORKSTATION_PATH);
		}
	}

	/**
	 * Sets the default values and reads the initial state of the controls
	 */
	private void getDefaultValues() {

		/*
		 * Default load method - conventional path
		 */
		getContext().setOracleLoadMethod(LoadMethod.CONVENTIONALPATH);

		/*
		 * Default load type - insert
		 */
		loadType = LoadType.INSERT;
		// These defaults must match index 0 of modes and disableOptions, which createControl
		// selects, because the combos are not read here.
		loadTypeStr = Messages.LoadRequestWizard_ModeInsert;
		
		/*
		 * Default constraints choice - never
		 */
		constraintsChoice = AlwaysNeverPromptChoice.NEVER;
		constraintsChoiceStr = Messages.LoadRequestWizard_DisableNever;
		
		/*
		 * Default triggers choice - never
		 */
		triggersChoice = AlwaysNeverPromptChoice.NEVER;
		triggersChoiceStr = Messages.LoadRequestWizard_DisableNever;
		
		// Checkbox states are read as the panel created them, so the panel's initial selections
		// become the defaults.
		performLoad = panel.getPerformLoadButton().getSelection();

		deleteFilesIfSuccessful = panel.getDeleteFilesIfsuccessfullButton()
				.getSelection();

		deleteFilesIfFailure = panel.getDeleteFilesIfFailureButton()
				.getSelection();

		createExceptionTables = panel.getCreateExceptionTablesButton()
				.getSelection();

		includeLOBsInDataFile = panel.getIncludeLOBsButton().getSelection();

		createDiscardFiles = panel.getCreateDiscardFilesButton().getSelection();

		// Parses the 0 written by createControl.
		discardLimit = new Integer(panel.getDiscardLimitText().getText().trim())
				.intValue();

		compressFiles = panel.getCompressFilesButton().getSelection();

		// Reads the entry initializeCombo selected at index 0.
		delimiter = panel.getDelimiterCombo().getText().trim();

		commitFrequency = new Integer(panel.getCommitFrequencyText().getText().trim())
				.intValue();

		setValuesToContext();
	}

	/**
	 * Sets all values on the context
	 */
	private void setValuesToContext() {
		// Refreshes the cached context reference on every call before pushing values.
		context = getContext();
	
		context.setMode(loadType);
		context.setDisableConstraints(constraintsChoice);
		context.setDisableTriggers(triggersChoice);
		
		// Null values are skipped, leaving the context's previous value in place.
		if (loaderParameters != null) {
			context.setAdditionalLoaderParameters(loaderParameters);
		}

		if (workPathForInterimFiles != null) {
			context.setWorkpathForInterimFiles(workPathForInterimFiles);
		}

		context.setPerformLoad(performLoad);

		context.setDeleteFilesIfSuccessful(deleteFilesIfSuccessful);

		context.setDeleteFilesIfFailure(deleteFilesIfFailure);

		context.setCreateExceptionTables(createExceptionTables);

		context.setIncludeLOBsInDataFile(includeLOBsInDataFile);

		context.setCreateDiscardFiles(createDiscardFiles);

		// Discard limit and delimiter are pushed only while their option is on, so turning the
		// option off leaves the last pushed value in the context; commit frequency is pushed even
		// when direct path has disabled its field.
		if (createDiscardFiles) {
			context.setDiscardLimit(discardLimit);
		}

		context.setCompressFiles(compressFiles);

		if (compressFiles) {
			context.setDelimiter(delimiter);
		}

		context.setCommitFrequency(commitFrequency);

	}

	/**
	 * method to handle selection events over controls
	 * 
	 * @param e
	 *            The SelectionEvent
	 */
	private void handleSelectionEvents(SelectionEvent e) {
		// Dispatches by comparing the source widget with each panel control; a widget matching
		// none falls through to validatePage alone.
		if (e.widget == panel.getConventionalPathButton()) {

			getContext().setOracleLoadMethod(LoadMethod.CONVENTIONALPATH);

			// Commit frequency is editable only for conventional path; under direct path the
			// stored value is kept and still sent to the context.
			enableCommitFrequency(true);

		} else if (e.widget == panel.getDirectPathButton()) {

			getContext().setOracleLoadMethod(LoadMethod.DIRECTPATH);

			enableCommitFrequency(false);

		} else if (e.widget == panel.getModeCombo()) {

			handleModeOptions();

		} else if (e.widget == panel.getDisableConstraintsCombo()) {

			handleDisableConstraintsOption();

		} else if (e.widget == panel.getDisableTriggersCombo()) {

			handleDisableTriggerConstraintsOption();

		} else if (e.widget == panel.getPerformLoadButton()) {

			performLoad = panel.getPerformLoadButton().getSelection();

		} else if (e.widget == panel.getDeleteFilesIfsuccessfullButton()) {

			deleteFilesIfSuccessful = panel.getDeleteFilesIfsuccessfullButton()
					.getSelection();

		} else if (e.widget == panel.getDeleteFilesIfFailureButton()) {

			deleteFilesIfFailure = panel.getDeleteFilesIfFailureButton()
					.getSelection();

		} else if (e.widget == panel.getCreateExceptionTablesButton()) {

			createExceptionTables = panel.getCreateExceptionTablesButton()
					.getSelection();

		} else if (e.widget == panel.getIncludeLOBsButton()) {

			includeLOBsInDataFile = panel.getIncludeLOBsButton().getSelection();

		} else if (e.widget == panel.getCreateDiscardFilesButton()) {

			createDiscardFiles = panel.getCreateDiscardFilesButton()
					.getSelection();

			// The discard limit field is editable only while discard files are on, matching
			// validatePage, which checks the limit only then.
			panel.getDiscardLimitText().setEnabled(createDiscardFiles);

		} else if (e.widget == panel.getCompressFilesButton()) {

			compressFiles = panel.getCompressFilesButton().getSelection();

			panel.getDelimiterCombo().setEnabled(compressFiles);

		} else if (e.widget == panel.getDelimiterCombo()) {

			delimiter = panel.getDelimiterCombo().getText().trim();

		} else if (e.widget == panel.getWorkstationPathBrowseButton()) {

			// A null result leaves the path unchanged; otherwise setting the combo text fires a
			// modify event, and modifyText stores the trimmed path.
			String workstationPath = FileSystemBrowseUtility.openFileSystemFolder(getShell(),
					Messages.CommonLoadRequestPageElement_FolderBrowseTitle,
					Messages.CommonLoadRequestPageElement_SummaryWorkPathForInterimFiles,
					null);

			if (workstationPath != null){
				panel.getWorkstationPathCombo().setText(workstationPath);
			}
		} 

		validatePage();
	}

	/**
	 * Performs text based validation on the wizard page
	 */
	private void validatePage() {

		// Discard limit is checked first, then commit frequency only if that passed, so at most
		// one error shows; with discard files on and an empty limit, the discard error shows,
		// commitFrequency is not re-read and the page goes incomplete.
		boolean complete = true;

		if (panel.getCreateDiscardFilesButton().getSelection()) {

			String discardLimitText = panel.getDiscardLimitText().getText()
					.trim();

			if (discardLimitText == null || discardLimitText.length() == 0) {
				complete = false;
				
				setMessage(
						Messages.CommonLoadRequestPageElement_DiscardLimitRequired,
						ERROR);
			} else {
				// A non-empty value is parsed into the field; an empty one keeps the last parsed
				// number.
				discardLimit = Integer.parseInt(discardLimitText);
			}
		} else {
			// With discard files off, any earlier message is cleared before commit frequency is
			// checked.
			complete = true;
			setMessage(null);
		}
		
		if (complete) {
			
			String commitFrequencyText = panel.getCommitFrequencyText().getText()
					.trim();

			if (commitFrequencyText == null || commitFrequencyText.length() == 0) {
				complete = false;
				setMessage(
						Messages.CommonLoadRequestPageElement_CommitFrequencyRequired,
						ERROR);
			} else {
				commitFrequency = Integer.parseInt(commitFrequencyText);
			}
		}
		
		// Values are pushed even when the page is incomplete, so the context can hold the numbers
		// from the last valid entry.
		setValuesToContext();

		if (complete) {
			setMessage(null);
		}

		// setPageComplete is called only when completeness actually changes.
		if (complete != isPageComplete())
			setPageComplete(complete);

	}

	/**
	 * Reacts to the mode options
	 */
	private void handleModeOptions() {
		String mode = panel.getModeCombo().getText().trim();
		// Matches the trimmed combo text against the localized labels; text matching none of the
		// first three maps to TRUNCATE.
		if (mode.equals(Messages.LoadRequestWizard_ModeInsert)) {
			loadType = LoadType.INSERT;
			loadTypeStr = Messages.LoadRequestWizard_ModeInsert;
		} else if (mode.equals(Messages.LoadRequestWizard_ModeReplace)) {
			loadType = LoadType.REPLACE;
			loadTypeStr = Messages.LoadRequestWizard_ModeReplace;
		} else if (mode.equals(Messages.LoadRequestWizard_ModeAppend)) {
			loadType = LoadType.APPEND;
			loadTypeStr = Messages.LoadRequestWizard_ModeAppend;
		} else {
			loadType = LoadType.TRUNCATE;
			loadTypeStr = Messages.LoadRequestWizard_ModeTruncate;
		}
	}

	/**
	 * Reacts to the disable constraints option
	 */
	private void handleDisableConstraintsOption() {
		String disableConstraints = panel.getDisableConstraintsCombo().getText()
				.trim();
		// Text other than Always or Never maps to PROMPT, although the combo is seeded with only
		// those two entries.
		if (disableConstraints.equals(Messages.LoadRequestWizard_DisableAlways)) {
			constraintsChoice = AlwaysNeverPromptChoice.ALWAYS;
			constraintsChoiceStr = Messages.LoadRequestWizard_DisableAlways;
		} else if (disableConstraints
				.equals(Messages.LoadRequestWizard_DisableNever)) {
			constraintsChoice = AlwaysNeverPromptChoice.NEVER;
			constraintsChoiceStr = Messages.LoadRequestWizard_DisableNever;
		} else {
			constraintsChoice = AlwaysNeverPromptChoice.PROMPT;
			constraintsChoiceStr = Messages.LoadRequestWizard_DisablePrompt;
		}
	}

	/**
	 * Reacts to the disable triggers option
	 */
	private void handleDisableTriggerConstraintsOption() {
		String triggerConstraints = panel.getDisableTriggersCombo().getText()
				.trim();
		// Same mapping as for constraints, applied to the triggers combo and fields.
		if (triggerConstraints.equals(Messages.LoadRequestWizard_DisableAlways)) {
			triggersChoice = AlwaysNeverPromptChoice.ALWAYS;
			triggersChoiceStr = Messages.LoadRequestWizard_DisableAlways;
		} else if (triggerConstraints
				.equals(Messages.LoadRequestWizard_DisableNever)) {
			triggersChoice = AlwaysNeverPromptChoice.NEVER;
			triggersChoiceStr = Messages.LoadRequestWizard_DisableNever;
		} else {
			triggersChoice = AlwaysNeverPromptChoice.PROMPT;
			triggersChoiceStr = Messages.LoadRequestWizard_DisablePrompt;
		}
	}

	/**
	 * Enables/disables the commit frequency 
	 * 
	 * @param enable if true enable the commit frequency field
	 */
	private void enableCommitFrequency(boolean enable) {
		panel.getCommitFrequencyText().setEnabled(enable);
	}
	
}
