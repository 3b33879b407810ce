/*
 * Collects the Sybase load utility options for a load request on a wizard page, keeping one field
 * per option and copying those fields into the shared LoadRequestWizardContext. createControl
 * builds the panel, registers this page as selection and modify listener on its widgets, fills the
 * two combos and then reads starting values from the widgets. Widget events update the matching
 * fields and then call validatePage, which re-reads the discard limit, pushes the fields to the
 * context and sets page completion. onVisible rebuilds the work path history when the database
 * name has changed, and onWizardNext stores the chosen path in the plugin's history before moving
 * on.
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

import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Composite;

/**
 * This class defines the Sybase specific Load Wizard Utility Properties page 
 * whose purpose is to get the load utility properties, for a Load request,
 * from the Client.
 *
 */
public class SybaseLoadUtilityPropertiesPage extends
		AbstractRequestWizardPage<LoadRequestWizardContext> implements
		SelectionListener, ModifyListener, OISResourcesConstants, OISNumericLimits {

	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2008, 2009";
	/**
	 * Created in createControl; the event handlers, getDefaultValues, validatePage and
	 * populateWorkstationPathHistoryList all dereference it, so none of them may run before the
	 * control exists.
	 */
	private SybaseLoadUtilityPropertiesPanel panel;

	private LoadRequestWizardContext context;

	// sybase load utility properties
	private LoadType loadType;
	/**
	 * Label shown in the summary for the current mode; getDefaultValues and handleSelectionEvents
	 * always set it together with loadType so the two agree.
	 */
	private String loadTypeStr;
	/**
	 * Paired with triggersChoiceStr the same way loadType is paired with loadTypeStr.
	 */
	private AlwaysNeverPromptChoice triggersChoice;
	private String triggersChoiceStr;
    private String loaderParameters;
	private String workPathForInterimFiles;
	private boolean performLoad;
	private boolean deleteFilesIfSuccessful;
	private boolean deleteFilesIfFailure;
	private boolean createDiscardFiles;
	/**
	 * Parsed from the discard limit text by validatePage only while the create discard files box
	 * is checked, so it keeps its last value after the box is cleared.
	 */
	private int discardLimit;
         
	/**
	 * handleSelectionEvents maps combo text back to enums by comparing it with these same message
	 * strings, so the labels here and the comparisons there must change together.
	 */
	private final String[] MODES = { Messages.LoadRequestWizard_ModeInsert,
			Messages.LoadRequestWizard_ModeReplace };
	private final String[] disableOptions = {
			Messages.LoadRequestWizard_DisableNever,
			Messages.LoadRequestWizard_DisableAlways };

	// db alias selected previously, used to check if the workstation path
	// combo needs to be prepopulated again
	private String lastSelectedDbAlias = null;

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.nex.ois.resources.ui.AbstractRequestWizardPage#AbstractRequestWizardPage
	 * (java.lang.String)
	 */
	public SybaseLoadUtilityPropertiesPage(String pageName) {
		super(pageName);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.nex.ois.resources.ui.AbstractRequestWizardPage#AbstractRequestWizardPage
	 * (java.lang.String, java.lang.String,
	 * org.eclipse.jface.resource.ImageDescriptor)
	 */
	public SybaseLoadUtilityPropertiesPage(String pageName, String title,
			ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.nex.ois.resources.ui.AbstractRequestWizardPage#getSummaryData()
	 */
	@Override
	public List<String[]> getSummaryData() {
		// Returns nine label/value pairs in a fixed order; booleans go through
		// getSummaryBooleanString, and the discard limit is listed even when discard files are
		// off.
		List<String[]> summaryData = new ArrayList<String[]>();
		summaryData.add(new String[] {
				Messages.CommonLoadRequestPageElement_SummaryMode,
				this.loadTypeStr });
		summaryData.add(new String[] {
				Messages.CommonLoadRequestPageElement_SummaryDisableTriggers,
				this.triggersChoiceStr });
		summaryData
				.add(new String[] {
						Messages.CommonLoadRequestPageElement_SummaryAdditionalLoaderParameters,
						this.loaderParameters });
		summaryData
				.add(new String[] {
						Messages.CommonLoadRequestPageElement_SummaryWorkPathForInterimFiles,
						this.workPathForInterimFiles });
		summaryData.add(new String[] {
				Messages.CommonLoadRequestPageElement_SummaryPerformLoad,
				getSummaryBooleanString(this.performLoad) });
		summaryData
				.add(new String[] {
						Messages.CommonLoadRequestPageElement_SummaryDeleteFilesIfSuccessful,
						getSummaryBooleanString(this.deleteFilesIfSuccessful) });
		summaryData
				.add(new String[] {
						Messages.CommonLoadRequestPageElement_SummaryDeleteFilesIfFailure,
						getSummaryBooleanString(this.deleteFilesIfFailure) });
		summaryData.add(new String[] {
				Messages.CommonLoadRequestPageElement_SummaryCreateDiscardFiles,
				getSummaryBooleanString(this.createDiscardFiles) });
		summaryData
				.add(new String[] {
						Messages.CommonLoadRequestPageElement_SummaryDiscardLimit,
						Integer.toString(this.discardLimit) });
		return summaryData;

	} // end getSummaryData()

	@Override
	public void createControl(Composite parent) {
		this.panel = new SybaseLoadUtilityPropertiesPanel(parent, SWT.NONE);
		// The text must hold a number before getDefaultValues runs, because it is parsed there
		// with new Integer and an empty string would throw NumberFormatException; the 8 character
		// limit keeps an all-digit value at most 99999999, inside int range.
		panel.getDiscardLimitText().setText(Integer.toString(0));
		panel.getDiscardLimitText().setTextLimit(8);
		// This page is the listener for each control; handleSelectionEvents and modifyText tell
		// the sources apart by comparing widget identity.
		panel.getModeCombo().addSelectionListener(this);
		panel.getDisableTriggersCombo().addSelectionListener(this);
		panel.getLoaderParametersText().addModifyListener(this);
		panel.getWorkstationPathCombo().addModifyListener(this);
		panel.getPerformLoadButton().addSelectionListener(this);
		panel.getDeleteFilesSuccessButton().addSelectionListener(this);
		panel.getDeleteFilesFailureButton().addSelectionListener(this);
		panel.getCreateDiscardFilesButton().addSelectionListener(this);
		panel.getDiscardLimitText().addModifyListener(this);
		panel.getDiscardLimitText().addVerifyListener(new NumericVerifyListener());
		panel.getWorkstationPathBrowseButton().addSelectionListener(this);
		setControl(this.panel);

		// getDefaultValues sets INSERT and NEVER without reading these combos, so index 0 of MODES
		// and disableOptions must stay Insert and Never for the shown selection and the fields to
		// agree.
		initializeCombo(panel.getModeCombo(), MODES, 0);
		initializeCombo(panel.getDisableTriggersCombo(), disableOptions, 0);

		// Must follow the panel and combo setup, since it reads the current widget states and
		// pushes them to the context.
		getDefaultValues();

		// The page is always complete. We just set and keep the default values
		setPageComplete(true);
	}

	@Override
	public void widgetDefaultSelected(SelectionEvent e) {
		// Default selection, such as pressing Enter in a combo, is handled exactly like a normal
		// selection.
		handleSelectionEvents(e);
	}

	@Override
	public void widgetSelected(SelectionEvent e) {
		handleSelectionEvents(e);
	}

	@Override
	public void modifyText(ModifyEvent e) {
		// Trimmed text is stored even when empty; setValuesToContext skips only null, so an empty
		// string is written to the context.
		if (e.getSource() == panel.getLoaderParametersText()) {
			this.loaderParameters = panel.getLoaderParametersText().getText()
					.trim();
			if (this.loaderParameters != null
					&& this.loaderParameters.length() == 0) {
				// Do nothing
			}
		} else if (e.getSource() == panel.getWorkstationPathCombo()) {
			this.workPathForInterimFiles = panel.getWorkstationPathCombo()
					.getText().trim();
			if (this.workPathForInterimFiles != null
					&& this.workPathForInterimFiles.length() == 0) {
				// Do nothing
			}
		}
		// Runs on every text change so the context always matches the widgets.
		validatePage();
	}

	/**
	 * Save the History in the RequestPlugin object
	 */
	@Override
	public boolean onWizardNext() {
		// Puts the current path into the plugin-held history list, which initializeHistoryCombo
		// reads back the next time populateWorkstationPathHistoryList rebuilds the combo.
		RequestUIPlugin.getDefault()
				.saveDistributedSybaseWorkstationPathHistoryList(
						this.workPathForInterimFiles);
		return super.onWizardNext();
	}
	
	/**
	 * Called every time the Wizard page is displayed
	 */
	@Override
    protected void onVisible() {
    	// Must run before lastSelectedDbAlias is updated below, because it compares the stored
    	// alias with the context's current database name to decide whether to rebuild the combo.
    	populateWorkstationPathHistoryList();
		lastSelectedDbAlias = (getContext())
				.getDataBaseName();
		setValuesToContext();
		// Clears any error left by validatePage, such as the missing discard limit message,
		// without recomputing completion.
		setMessage(null);
	}

	/**
	 * Mode and trigger choice are fixed to INSERT and NEVER; the remaining values come from widget
	 * states set by the panel (perform load checked, the other boxes unchecked) and by
	 * createControl (discard limit "0").
	 */
	private void getDefaultValues() {
		this.loadType = LoadType.INSERT;
		this.loadTypeStr = Messages.LoadRequestWizard_ModeInsert;
		this.triggersChoice = AlwaysNeverPromptChoice.NEVER;
		this.triggersChoiceStr = Messages.LoadRequestWizard_DisableNever;
		this.loaderParameters = panel.getLoaderParametersText().getText()
				.trim();
		this.workPathForInterimFiles = panel.getWorkstationPathCombo()
				.getText().trim();
		this.performLoad = panel.getPerformLoadButton().getSelection();
		this.deleteFilesIfSuccessful = panel.getDeleteFilesSuccessButton()
				.getSelection();
		this.deleteFilesIfFailure = panel.getDeleteFilesFailureButton()
				.getSelection();
		this.createDiscardFiles = panel.getCreateDiscardFilesButton()
				.getSelection();
		this.discardLimit = new Integer(panel.getDiscardLimitText().getText()
				.trim());
		setValuesToContext();
	}

	/**
	 * Loader parameters and work path are skipped only when null, and the discard limit is written
	 * only while createDiscardFiles is true, so the context keeps its earlier limit after the box
	 * is cleared.
	 */
	private void setValuesToContext() {
		context = getContext();
		context.setMode(loadType);
		context.setDisableTriggers(triggersChoice);
		if (this.loaderParameters != null) {
			context.setAdditionalLoaderParameters(this.loaderParameters);
		}
		if (this.workPathForInterimFiles != null) {
			context.setWorkpathForInterimFiles(this.workPathForInterimFiles);
		}
		context.setPerformLoad(this.performLoad);
		context.setDeleteFilesIfSuccessful(this.deleteFilesIfSuccessful);
		context.setDeleteFilesIfFailure(this.deleteFilesIfFailure);
		context.setCreateDiscardFiles(this.createDiscardFiles);
		if (this.createDiscardFiles) {
			context.setDiscardLimit(this.discardLimit);
		}
	}

	/**
	 * Maps the event source to one field. Example: choosing Replace in the mode combo sets REPLACE
	 * and its label; any text other than the Insert label also yields REPLACE.
	 */
	private void handleSelectionEvents(SelectionEvent e) {
		if (e.widget == panel.getModeCombo()) {
			String mode = panel.getModeCombo().getText().trim();
			if (mode.equals(Messages.LoadRequestWizard_ModeInsert)) {
				this.loadType = LoadType.INSERT;
				this.loadTypeStr = Messages.LoadRequestWizard_ModeInsert;
			} else {
				this.loadType = LoadType.REPLACE;
				this.loadTypeStr = Messages.LoadRequestWizard_ModeReplace;
			}
		} else if (e.widget == panel.getDisableTriggersCombo()) {
			String triggerConstraints = panel.getDisableTriggersCombo()
					.getText().trim();
			// Text matching neither the Always nor the Never label falls through to PROMPT.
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
			this.performLoad = panel.getPerformLoadButton().getSelection();
		} else if (e.widget == panel.getDeleteFilesSuccessButton()) {
			this.deleteFilesIfSuccessful = panel.getDeleteFilesSuccessButton()
					.getSelection();
		} else if (e.widget == panel.getDeleteFilesFailureButton()) {
			this.deleteFilesIfFailure = panel.getDeleteFilesFailureButton()
					.getSelection();
		} else if (e.widget == panel.getCreateDiscardFilesButton()) {
			this.createDiscardFiles = panel.getCreateDiscardFilesButton()
					.getSelection();
			// The limit field is editable only while discard files are created; validatePage
			// checks the same box to decide whether a limit is required.
			if (this.createDiscardFiles) {
				panel.getDiscardLimitText().setEnabled(true);
			} else {
				panel.getDiscardLimitText().setEnabled(false);
			}
		} else if (e.widget == panel.getWorkstationPathBrowseButton()) {
			// A null result means the folder dialog gave no path, and the combo keeps its current
			// text.
			String workstationPath =  FileSystemBrowseUtility.openFileSystemFolder(getShell(), Messages.CommonLoadRequestPageElement_FolderBrowseTitle, Messages.CommonLoadRequestPageElement_SummaryWorkPathForInterimFiles, null);
			if(workstationPath != null) {
				// Setting the combo text fires modifyText, which stores the new path in
				// workPathForInterimFiles.
				panel.getWorkstationPathCombo().setText(workstationPath);
			}
		}
		validatePage();
	}

    /**
     * This method is used to populate the History for the Combo used for
     * entering the Working path
     */
    private void populateWorkstationPathHistoryList() {
		// A rebuild is needed on the first display (no alias stored) or when the database name
		// differs from the last one seen. Example: shown with DB1 → rebuild; shown again with DB1
		// → combo left as is, keeping any typed text; shown with DB2 → rebuild.
		boolean newDBAlias = false;
		if (lastSelectedDbAlias == null) {
			newDBAlias = true;
		} else if (lastSelectedDbAlias != null
				&& (!lastSelectedDbAlias
						.equals((getContext())
								.getDataBaseName()))) {
			newDBAlias = true;
		}
		// prepopulate the WORKSTATION PATH text box with the DB alias if its
		// value is not already there.
		if (newDBAlias) {
			// Clears all items, puts the database name at index 0 when it is non-empty, then
			// appends the saved history after it.
			panel.getWorkstationPathCombo().removeAll();
			if (getContext().getDataBaseName() != null  && !getContext().getDataBaseName().isEmpty()) {
				panel.getWorkstationPathCombo().add(
						(getContext())
								.getDataBaseName(), 0);
			}

			initializeHistoryCombo(panel.getWorkstationPathCombo(),
					"com.ibm.nex.ois.resources.ui",
					RequestUIPlugin.DISTRIBUTED_LOAD_SYBASE_WORKSTATION_PATH);
		}
	} // end populateWorkstationPathHistoryList()

	private void validatePage() {
		// Starts true; only an empty discard limit while discard files are on turns it false.
		boolean complete = true;
		 // validate the discard limit
		 
		if (panel.getCreateDiscardFilesButton().getSelection()) {
			String discardLimitText = panel.getDiscardLimitText().getText().trim();
			if (discardLimitText != null && discardLimitText.length() != 0) {
				// With the 8 character limit from createControl, an all-digit value is at most
				// 99999999, so parseInt stays inside int range.
				this.discardLimit = Integer.parseInt(discardLimitText);
			} else {
				complete = false;
				setMessage(Messages.CommonLoadRequestPageElement_DiscardLimitRequired, IMessageProvider.ERROR);
			}
		} else {
			complete = true;
			setMessage(null);
		}
		 
		// The context is updated even when the page is incomplete.
		setValuesToContext();
		if (complete) {
			setMessage(null);
		}
		// setPageComplete is called only when the completion state actually changes.
		if (complete != isPageComplete()) {
			setPageComplete(complete);
		}
	} // end validatePage()
}
