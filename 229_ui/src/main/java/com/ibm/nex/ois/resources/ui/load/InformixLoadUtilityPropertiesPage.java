/*
 * Builds and runs the wizard page that collects the Informix load utility options: load mode,
 * whether to disable constraints and triggers, extra loader parameters, the workstation path for
 * interim files, the cleanup and violation-table flags, the discard limit and the commit
 * frequency. createControl builds the panel, registers this page as the listener on every control,
 * seeds the combos and the defaults, and pushes them into the shared LoadRequestWizardContext.
 * Each selection or text change updates the matching field, then calls validatePage, which
 * re-parses the numeric fields, copies every field into the context and toggles page completion.
 * onVisible reloads the path history when the database name has changed, and onWizardNext saves
 * the chosen path to that history. The same fields feed getSummaryData.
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
 * One instance serves as both the SelectionListener and the ModifyListener for all panel controls,
 * so each handler tells its sources apart by widget identity.
 */
public class InformixLoadUtilityPropertiesPage extends AbstractRequestWizardPage<LoadRequestWizardContext> implements SelectionListener, ModifyListener, OISResourcesConstants, OISNumericLimits {

	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2008, 2009"; //$NON-NLS-1$

	/**
	 * Created in createControl; every handler and helper dereferences it, so none of them may run
	 * before the control exists.
	 */
	private InformixLoadUtilityPropertiesPanel panel;
	/**
	 * Re-read from getContext on every setValuesToContext call rather than kept from construction.
	 */
	private LoadRequestWizardContext context;

	/**
	 * Each choice is kept twice: the enum goes to the context and the string goes to the summary,
	 * so both must be assigned together.
	 */
	private LoadType loadType;
	private String loadTypeStr;
	private AlwaysNeverPromptChoice constraintsChoice;
	private String constraintsChoiceStr;
	private AlwaysNeverPromptChoice triggersChoice;
	private String triggersChoiceStr;
	private String loaderParameters;
	private String workPathForInterimFiles;
	private boolean performLoad;
	private boolean deleteFilesIfSuccessful;
	private boolean deleteFilesIfFailure;
	/**
	 * Holds the last value that parsed successfully; if the text is emptied, the old number stays
	 * here and is still written to the context.
	 */
	private int discardLimit;
	private int commitFrequency;
	private boolean startTableViolation;
	private boolean deleteAllRows;

	/**
	 * Index 0 of each array is the combo's initial selection, matching INSERT and NEVER in
	 * getDefaultValues; the Prompt string is not offered, so the PROMPT branches are reached only
	 * when the combo text matches neither entry.
	 */
	private final String[] modes = {Messages.LoadRequestWizard_ModeInsert, Messages.LoadRequestWizard_ModeReplace};
	private final String[] disableOptions = {Messages.LoadRequestWizard_DisableNever, Messages.LoadRequestWizard_DisableAlways};

	/**
	 * Null means the history has not been loaded yet; populateWorkstationPathHistoryList compares
	 * it with the context's database name.
	 */
	private String lastSelectedDbAlias = null;
	
	public InformixLoadUtilityPropertiesPage(String pageName) {
		super(pageName);
	}
	
	public InformixLoadUtilityPropertiesPage(String pageName, String title,
			ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}

	/**
	 * Rows are label/value pairs in a fixed display order, built from this page's fields rather
	 * than read back from the context.
	 */
	public List<String[]> getSummaryData() {
		List<String[]> summaryData = new ArrayList<String[]>();

		summaryData.add(new String[] {
				Messages.CommonLoadRequestPageElement_SummaryMode, loadTypeStr });
		summaryData.add(new String[] {
				Messages.CommonLoadRequestPageElement_SummaryDisableConstraints, constraintsChoiceStr });
		summaryData.add(new String[] {
				Messages.CommonLoadRequestPageElement_SummaryDisableTriggers, triggersChoiceStr });
		summaryData.add(new String[] {
				Messages.CommonLoadRequestPageElement_SummaryAdditionalLoaderParameters, loaderParameters });
		summaryData.add(new String[] {
				Messages.CommonLoadRequestPageElement_SummaryWorkPathForInterimFiles, workPathForInterimFiles });
		summaryData.add(new String[] {
				Messages.CommonLoadRequestPageElement_SummaryPerformLoad, getSummaryBooleanString(performLoad) });
		summaryData.add(new String[] {
				Messages.CommonLoadRequestPageElement_SummaryDeleteFilesIfSuccessful, getSummaryBooleanString(deleteFilesIfSuccessful) });
		summaryData.add(new String[] {
				Messages.CommonLoadRequestPageElement_SummaryDeleteFilesIfFailure, getSummaryBooleanString(deleteFilesIfFailure) });
		summaryData.add(new String[] {
				Messages.InformixLoadUtilityPropertiesPage_SummaryStartTableViolation, getSummaryBooleanString(startTableViolation) });
		summaryData.add(new String[] {
				Messages.InformixLoadUtilityPropertiesPage_SummaryDeleteAllRowsInExistingViolationTables, getSummaryBooleanString(deleteAllRows) });
		summaryData.add(new String[] {
				Messages.InformixLoadUtilityPropertiesPage_SummaryDiscardWarningLimit, Integer.toString(discardLimit) });
		summaryData.add(new String[] {
				Messages.CommonLoadRequestPageElement_SummaryCommitFrequency, Integer.toString(commitFrequency) });

		return summaryData;
	}

	@Override
	public void createControl(Composite parent) {
		// create the panel
		//
		panel = new InformixLoadUtilityPropertiesPanel(parent, SWT.NONE);

		// numeric fields start at zero with a limited length
		//
		panel.getDiscardLimitText().setText(Integer.toString(0));
		// Eight characters keep an all-digit value at or below 99,999,999, well inside int range
		// for the parsing in validatePage and getDefaultValues.
		panel.getDiscardLimitText().setTextLimit(8);
		panel.getCommitFrequencyText().setText(Integer.toString(0));
		panel.getCommitFrequencyText().setTextLimit(8);
		
		// add this class as a listener to the various UI elements
		//
		panel.getModeCombo().addSelectionListener(this);
		// Listeners are attached before the combos are seeded; the state is then forced to the
		// defaults by getDefaultValues, which runs afterwards.
		panel.getDisableconstraintsCombo().addSelectionListener(this);
		panel.getDisableTriggersCombo().addSelectionListener(this);
		panel.getLoaderParametersText().addModifyListener(this);
		panel.getWorkstationPathCombo().addModifyListener(this);
		panel.getPerformLoadButton().addSelectionListener(this);
		panel.getDeleteFilesSuccessButton().addSelectionListener(this);
		panel.getDeleteFilesFailureButton().addSelectionListener(this);
		panel.getStartTableViolationButton().addSelectionListener(this);
		panel.getDeleteRowsButton().addSelectionListener(this);
		panel.getDiscardLimitText().addModifyListener(this);
		// Each numeric text gets its own verify listener in addition to the shared modify
		// listener.
		panel.getDiscardLimitText().addVerifyListener(new NumericVerifyListener());
		panel.getCommitFrequencyText().addModifyListener(this);
		panel.getCommitFrequencyText().addVerifyListener(new NumericVerifyListener());
		panel.getWorkstationPathBrowseButton().addSelectionListener(this);

		// set the panel as the control
		//
		setControl(panel);

		// seed the combo box values
		//
		initializeCombo(panel.getModeCombo(), modes, 0);
		// Both disable combos use the same option array, so one string comparison serves
		// constraints and triggers alike.
		initializeCombo(panel.getDisableconstraintsCombo(), disableOptions, 0);
		initializeCombo(panel.getDisableTriggersCombo(), disableOptions, 0);

		// seed the default values
		//
		getDefaultValues();

		// set page complete
		//
		setPageComplete(true);
	}

	@Override
	public void widgetDefaultSelected(SelectionEvent e) {
		// Default selection and ordinary selection go through the same handler.
		handleSelectionEvents(e);
	}

	@Override
	public void widgetSelected(SelectionEvent e) {
		handleSelectionEvents(e);
	}

	@Override
	public void modifyText(ModifyEvent e) {

		// Only the two free-text sources are copied here; the discard and commit texts fall
		// through to validatePage, which re-reads them itself.
		if (e.getSource() == this.panel.getLoaderParametersText()) {
			this.loaderParameters = panel.getLoaderParametersText().getText().trim();
			if( loaderParameters != null && loaderParameters.length() > 0 ) {
			}
		}
		else if(e.getSource() == this.panel.getWorkstationPathCombo()) {
			this.workPathForInterimFiles = panel.getWorkstationPathCombo().getText().trim();
			if( workPathForInterimFiles != null && workPathForInterimFiles.length() > 0 ) {
			}
		}
			
		// Runs for every text change, so the context follows each keystroke.
		validatePage();
	}
	
	@Override
	public boolean onWizardNext() {
		
		// Save workstation path to prefrence store
		RequestUIPlugin.getDefault().saveDistributedInformixWorkstationPathHistoryList(workPathForInterimFiles);
		return super.onWizardNext();
	}

	@Override
	protected void onVisible() {
		//Load workstation path history list from prefrence store
		populateWorkstationPathHistoryList();
		
		//Store last selected DB alias
		lastSelectedDbAlias = (getContext())
		.getDataBaseName();
		
		// Pushes the current fields into the context on every visit, so it reflects this page even
		// when no control has changed.
		setValuesToContext();
		setMessage(null);
	}

	/*
	 * verify that required fields have values entered.
	 */
	private void validatePage() {
		// assume it is true, and check if it is false.
		//
		boolean complete = true;
		
		// Check if discard limit text is not empty
		String discardLimitText = panel.getDiscardLimitText().getText().trim();
		// An empty discard text marks the page incomplete with an error; a value such as "250" is
		// parsed into discardLimit instead.
		if ((discardLimitText == null) || (discardLimitText.length() == 0)) {
			complete = false;
			setMessage(Messages.CommonLoadRequestPageElement_DiscardWarningLimitRequired, ERROR);
		} else {
			discardLimit = Integer.parseInt(discardLimitText);
		}

		// Check if commit frequency text is not empty
		if (complete) {
			String commitFrequencyText = panel.getCommitFrequencyText().getText().trim();
			if ((commitFrequencyText == null) || (commitFrequencyText.length() == 0)) {
				complete = false;
				setMessage(Messages.CommonLoadRequestPageElement_CommitFrequencyRequired, ERROR);
			} else {
				commitFrequency = Integer.parseInt(commitFrequencyText);
			}
		}

		// The context is updated even when the page is incomplete, carrying the last successfully
		// parsed numbers.
		setValuesToContext();

		// The message is cleared only when both fields are filled, so an error stays visible until
		// then.
		if (complete){
			setMessage(null);
		}
		
		// Completion is changed only when it differs from the current state.
		if (complete != isPageComplete()) {
			setPageComplete(complete);
			
		}
		
	}

	private void handleSelectionEvents(SelectionEvent e) {
		if (e.widget == panel.getModeCombo()) {
			String mode = panel.getModeCombo().getText().trim();
			// Any mode text other than the Insert label maps to REPLACE.
			if (mode.equals(Messages.LoadRequestWizard_ModeInsert)) {
				this.loadType = LoadType.INSERT;
				this.loadTypeStr = Messages.LoadRequestWizard_ModeInsert;
			} else {
				this.loadType = LoadType.REPLACE;
				this.loadTypeStr = Messages.LoadRequestWizard_ModeReplace;
			}

		} else if (e.widget == panel.getDisableconstraintsCombo()) {
			String disableConstraints = panel.getDisableconstraintsCombo().getText().trim();
			// Always and Never are matched explicitly; any other text falls back to PROMPT.
			if (disableConstraints.equals(Messages.LoadRequestWizard_DisableAlways)) {
				this.constraintsChoice = AlwaysNeverPromptChoice.ALWAYS;
				this.constraintsChoiceStr = Messages.LoadRequestWizard_DisableAlways;
			} else if (disableConstraints.equals(Messages.LoadRequestWizard_DisableNever)) {
				this.constraintsChoice = AlwaysNeverPromptChoice.NEVER;
				this.constraintsChoiceStr = Messages.LoadRequestWizard_DisableNever;
			} else {
				this.constraintsChoice = AlwaysNeverPromptChoice.PROMPT;
				this.constraintsChoiceStr = Messages.LoadRequestWizard_DisablePrompt;
			}

		} else if (e.widget == panel.getDisableTriggersCombo()) {
			String triggerConstraints = panel.getDisableTriggersCombo().getText().trim();
			if (triggerConstraints.equals(Messages.LoadRequestWizard_DisableAlways)) {
				this.triggersChoice = AlwaysNeverPromptChoice.ALWAYS;
				this.triggersChoiceStr = Messages.LoadRequestWizard_DisableAlways;
			} else if (triggerConstraints.equals(Messages.LoadRequestWizard_DisableNever)) {
				this.triggersChoice = AlwaysNeverPromptChoice.NEVER;
				this.triggersChoiceStr = Messages.LoadRequestWizard_DisableNever;
			} else {
				this.triggersChoice = AlwaysNeverPromptChoice.PROMPT;
				this.triggersChoiceStr = Messages.LoadRequestWizard_DisablePrompt;
			}

		} else if (e.widget == panel.getPerformLoadButton()) {
			// Check buttons report their state through getSelection, which is copied directly into
			// the flag.
			this.performLoad = panel.getPerformLoadButton().getSelection();
		} else if (e.widget == panel.getDeleteFilesSuccessButton()) {
			this.deleteFilesIfSuccessful = panel.getDeleteFilesSuccessButton().getSelection();
		} else if (e.widget == panel.getDeleteFilesFailureButton()) {
			this.deleteFilesIfFailure = panel.getDeleteFilesFailureButton().getSelection();
		} else if (e.widget == panel.getStartTableViolationButton()) {
			this.startTableViolation = panel.getStartTableViolationButton().getSelection();
		} else if (e.widget == panel.getDeleteRowsButton()) {
			this.deleteAllRows = panel.getDeleteRowsButton().getSelection();
		} 
		else if (e.widget == panel.getWorkstationPathBrowseButton()) {
			// A null result leaves the combo unchanged; setting the combo text fires modifyText,
			// which updates workPathForInterimFiles.
			String workstationPath = FileSystemBrowseUtility.openFileSystemFolder(getShell(), Messages.CommonLoadRequestPageElement_FolderBrowseTitle, Messages.CommonLoadRequestPageElement_SummaryWorkPathForInterimFiles, null);
			if (workstationPath != null) {
				panel.getWorkstationPathCombo().setText(workstationPath);
			}
		}
	
		// Every selection revalidates, which also resyncs the context.
		validatePage();

	}

	private void populateWorkstationPathHistoryList() {
		
		// The history is rebuilt on the first visit (alias still null) or when the context's
		// database name differs from the one stored on the last visit; onVisible calls this before
		// storing the new alias.
		boolean newDBAlias = false;
		if (lastSelectedDbAlias == null) {
			newDBAlias = true;
		} else if (lastSelectedDbAlias != null
				&& !lastSelectedDbAlias
						.equals(getContext().getDataBaseName())) {
			newDBAlias = true;
		}

		if (newDBAlias) {
			// Existing entries are removed before reloading, so entries from another database do
			// not carry over.
			panel.getWorkstationPathCombo().removeAll();

			// Add DBAlias to the top of history list
			if (getContext().getDataBaseName() != null
					&& !getContext().getDataBaseName()
							.isEmpty()) {
				// A non-empty database name is inserted at index 0, ahead of the stored history
				// entries loaded next.
				panel.getWorkstationPathCombo().add(
						(getContext())
								.getDataBaseName(), 0);
			}
			
			// Load history list from pref store
			initializeHistoryCombo(panel.getWorkstationPathCombo(), "com.ibm.nex.ois.resources.ui",RequestUIPlugin.DISTRIBUTED_LOAD_INFORMIX_WORKSTATION_PATH);
		}

	}

	/*
	 * get the default values
	 */
	private void getDefaultValues() {
		// These defaults match the index-0 entries seeded into the three combos.
		this.loadType = LoadType.INSERT;
		this.loadTypeStr = Messages.LoadRequestWizard_ModeInsert;
		this.constraintsChoice = AlwaysNeverPromptChoice.NEVER;
		this.constraintsChoiceStr = Messages.LoadRequestWizard_DisableNever;
		this.triggersChoice = AlwaysNeverPromptChoice.NEVER;
		this.triggersChoiceStr = Messages.LoadRequestWizard_DisableNever;
		// The remaining defaults come from the controls' initial state.
		this.loaderParameters = panel.getLoaderParametersText().getText().trim();
		this.workPathForInterimFiles = panel.getWorkstationPathCombo().getText().trim();
		this.performLoad = panel.getPerformLoadButton().getSelection();
		this.deleteFilesIfSuccessful = panel.getDeleteFilesSuccessButton().getSelection();
		this.deleteFilesIfFailure = panel.getDeleteFilesFailureButton().getSelection();
		this.startTableViolation = panel.getStartTableViolationButton().getSelection();
		this.deleteAllRows = panel.getDeleteRowsButton().getSelection();
		// The text is the "0" set in createControl, so this yields 0 and is unboxed into the int
		// field.
		this.discardLimit = new Integer(panel.getDiscardLimitText().getText().trim());
		this.commitFrequency = new Integer(panel.getCommitFrequencyText().getText().trim());


		// Writes the defaults into the context at once, so it is filled even if the user changes
		// nothing.
		this.setValuesToContext();
	}

	/*
	 * set the contents to the context
	 */
	private void setValuesToContext(){
		this.context = this.getContext();
		context.setMode(this.loadType);
		context.setDisableConstraints(this.constraintsChoice);
		context.setDisableTriggers(this.triggersChoice);
		// A null text field skips its setter, leaving the context's previous value in place.
		if(this.loaderParameters != null)
			context.setAdditionalLoaderParameters(this.loaderParameters);
		if(this.workPathForInterimFiles != null)
			context.setWorkpathForInterimFiles(this.workPathForInterimFiles);
		context.setPerformLoad(this.performLoad);
		context.setDeleteFilesIfSuccessful(this.deleteFilesIfSuccessful);
		context.setDeleteFilesIfFailure(this.deleteFilesIfFailure);
		context.setStartTableViolationSQL(this.startTableViolation);
		context.setDeleteAllRows(this.deleteAllRows);
		// Both numbers are always written, even when validatePage found a field empty.
		context.setDiscardLimit(this.discardLimit);
		context.setCommitFrequency(this.commitFrequency);
	}
}
