/*
 * Collects the SQL Server load utility options for a load request wizard and keeps them in the
 * shared wizard context. createControl must run first, because it builds the panel that every
 * other method reads. The page registers itself as the selection and modify listener on the
 * panel's widgets. Each event copies the changed widget's value into a field, then validatePage
 * checks the discard limit and writes every field to the context through setValuesToContext.
 * getSummaryData turns the same fields into label/value rows, onVisible rebuilds the workstation
 * path list when the database name changes, and onWizardNext saves the chosen path to the plugin's
 * history.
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
 * One instance handles every widget event itself, so both listener callbacks route through a
 * single dispatcher that tells controls apart by their identity.
 */
public class SQLServerLoadUtilityPropertiesPage extends AbstractRequestWizardPage<LoadRequestWizardContext> implements SelectionListener, ModifyListener, OISResourcesConstants, OISNumericLimits {

	public static final String COPYRIGHT =
		"\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$
	
	// controls
	private SQLServerLoadUtilityPropertiesPanel panel;
	// context for wizard
	private LoadRequestWizardContext context;
	/**
	 * Each choice is held twice, as a model value passed to the context and as its display string
	 * used by the summary, and the handlers assign both together so they stay in step.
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
	private boolean useNTAuthentication;
	private boolean createDiscardFiles;
	/**
	 * Parsed from the discard limit text; it keeps its last value whenever discard files are not
	 * being created.
	 */
	private int discardLimit;

	/**
	 * Index 0 is Insert, which createControl selects and getDefaultValues assumes.
	 */
	private final String[] modes = { Messages.LoadRequestWizard_ModeInsert, Messages.LoadRequestWizard_ModeReplace };
	/**
	 * Both disable combos offer only these two entries, with Never at index 0 as the initial
	 * selection.
	 */
	private final String[] disableOptions = { Messages.LoadRequestWizard_DisableNever, Messages.LoadRequestWizard_DisableAlways };
	
	/**
	 * Null until the page is first shown; onVisible compares it with the context's database name
	 * to decide whether the path list must be rebuilt.
	 */
	private String lastSelectedDbAlias = null;

	/**
	 * Create the load properties page.
	 *
	 * @param pageName
	 */
	public SQLServerLoadUtilityPropertiesPage(String pageName) {
		super(pageName);
	}
	
	/**
	 * Create the load properties page.
	 *
	 * @param pageName
	 * @param title
	 * @param titleImage
	 */
	public SQLServerLoadUtilityPropertiesPage(String pageName, String title, ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}

	/**
	 * Returns eleven rows in a fixed order, each a label and a value; booleans go through
	 * getSummaryBooleanString and the discard limit is shown as a decimal string, for example 250
	 * becomes "250".
	 */
	public List<String[]> getSummaryData() {
		List<String[]> summaryData = new ArrayList<String[]>();
		
		String[] modeString = { Messages.CommonLoadRequestPageElement_SummaryMode, loadTypeStr};
		summaryData.add(modeString);
		
		String[] constraintsString = { Messages.CommonLoadRequestPageElement_SummaryDisableConstraints, constraintsChoiceStr};
		summaryData.add(constraintsString);
		
		String[] triggersString = { Messages.CommonLoadRequestPageElement_SummaryDisableTriggers, triggersChoiceStr};
		summaryData.add(triggersString);
		
		String[] loaderString = { Messages.CommonLoadRequestPageElement_SummaryAdditionalLoaderParameters, loaderParameters};
		summaryData.add(loaderString);
		
		String[] workPathForFilesString = { Messages.CommonLoadRequestPageElement_SummaryWorkPathForInterimFiles, workPathForInterimFiles};
		summaryData.add(workPathForFilesString);
		
		String[] performLoadString = { Messages.CommonLoadRequestPageElement_SummaryPerformLoad, getSummaryBooleanString(performLoad)};
		summaryData.add(performLoadString);
		
		String[] deleteSuccessString = { Messages.CommonLoadRequestPageElement_SummaryDeleteFilesIfSuccessful, getSummaryBooleanString(deleteFilesIfSuccessful)};
		summaryData.add(deleteSuccessString);
		
		String[] deleteFailureString = { Messages.CommonLoadRequestPageElement_SummaryDeleteFilesIfFailure, getSummaryBooleanString(deleteFilesIfFailure)};
		summaryData.add(deleteFailureString);
		
		String[] useNTAuthenticationString = { Messages.SQLServerLoadUtilityPropertiesPage_SummaryUseNTAuthentication, getSummaryBooleanString(useNTAuthentication)};
		summaryData.add(useNTAuthenticationString);
		
		String[] createDiscardsString = { Messages.CommonLoadRequestPageElement_SummaryCreateDiscardFiles, getSummaryBooleanString(createDiscardFiles)};
		summaryData.add(createDiscardsString);
		
		String[] discardLimitString = { Messages.CommonLoadRequestPageElement_SummaryDiscardLimit, Integer.toString(discardLimit)};
		summaryData.add(discardLimitString);
		
		return summaryData;
	}
	
	/**
	 * Create the control for page.
	 * 
	 * @param parent
	 *            The parent composite.
	 */
	public void createControl(Composite parent) {
		// The panel must exist before any getter below, and every handler later reads its widgets.
		panel = new SQLServerLoadUtilityPropertiesPanel(parent, SWT.NONE);
		// Seeding "0" lets getDefaultValues parse a number at once; the eight-character limit
		// means a string of digits stays below 100,000,000 and fits in an int.
		panel.getDiscardLimitText().setText(Integer.toString(0));
		panel.getDiscardLimitText().setTextLimit(8);
		
		
		panel.getModeCombo().addSelectionListener(this);
		panel.getDisableConstraintsCombo().addSelectionListener(this);
		panel.getDisableTriggersCombo().addSelectionListener(this);
		panel.getLoaderParametersText().addModifyListener(this);
		panel.getWorkstationPathCombo().addModifyListener(this);
		panel.getPerformLoadButton().addSelectionListener(this);
		panel.getDeleteFilesSuccessButton().addSelectionListener(this);
		panel.getDeleteFilesFailureButton().addSelectionListener(this);
		panel.getUseNTAuthenticateButton().addSelectionListener(this);
		panel.getCreateDiscardFilesButton().addSelectionListener(this);
		panel.getDiscardLimitText().addModifyListener(this);
		panel.getDiscardLimitText().addVerifyListener(new NumericVerifyListener());
		panel.getWorkstationPathBrowseButton().addSelectionListener(this);
		
		setControl(panel);
		
		// set up controls
		initializeCombo(panel.getModeCombo(), modes, 0);
        initializeCombo(panel.getDisableConstraintsCombo(), disableOptions, 0);
        initializeCombo(panel.getDisableTriggersCombo(), disableOptions, 0);
		
		// load default values for UI
		getDefaultValues();
		setPageComplete(true);
	}
	
	@Override
	public void widgetDefaultSelected(SelectionEvent e) {
		handleSelectionEvents(e);
	}

	@Override
	public void widgetSelected(SelectionEvent e) {
		handleSelectionEvents(e);
	}
	
	@Override
	public void modifyText(ModifyEvent e) {
		
		// Trimmed text is stored as is, so an empty field gives an empty string, never null.
		if (e.getSource() == panel.getLoaderParametersText()) {
			loaderParameters = panel.getLoaderParametersText().getText().trim();
			if (loaderParameters != null && loaderParameters.length() != 0) {
				
			} 
        } else if (e.getSource() == panel.getWorkstationPathCombo()) {
                workPathForInterimFiles = panel.getWorkstationPathCombo().getText().trim();
                if (workPathForInterimFiles != null && workPathForInterimFiles.length() != 0) {
                                
                }
		}
		
		// Every text edit ends in validation, which also writes all values to the context.
		validatePage();
	}
	
	@Override
	public boolean onWizardNext() {
		// Stores the current work path in the plugin's history before the base class advances the
		// wizard.
		RequestUIPlugin.getDefault().
			saveDistributedSQLServerWorkstationPathHistoryList(workPathForInterimFiles);		
		return super.onWizardNext();
	}
	
	/**
	 * Allow pages to perform some processing when they are shown.
	 */
	protected void onVisible() {
		// The history is rebuilt before lastSelectedDbAlias is updated, so the comparison uses the
		// name from the previous visit.
		populateWorkstationPathHistoryList();
		lastSelectedDbAlias = getContext().getDataBaseName();
		setValuesToContext();
		setMessage(null);
	}

    /**
     * Rebuilds the path combo on the first visit or when the database name has changed: for
     * example, going from alias A to B clears the items, puts B at index 0, then adds the saved
     * history entries; returning with A unchanged leaves the list as it was.
     */
    private void populateWorkstationPathHistoryList() {
            boolean newDBAlias = false;
            if (lastSelectedDbAlias == null) {
                    newDBAlias = true;
            } else if (lastSelectedDbAlias != null && !lastSelectedDbAlias.equals(getContext().getDataBaseName())) {
                    newDBAlias = true;
            }
            if (newDBAlias) {
                    panel.getWorkstationPathCombo().removeAll();
                    if ( getContext().getDataBaseName() != null &&
                                    !getContext().getDataBaseName().isEmpty()) {
                            panel.getWorkstationPathCombo().add(getContext().getDataBaseName(), 0);
                    }
                    initializeHistoryCombo(panel.getWorkstationPathCombo(),
                                    "com.ibm.nex.ois.resources.ui", RequestUIPlugin.DISTRIBUTED_LOAD_SQLSERVER_WORKSTATION_PATH);
            }

    }
	
	/**
	 * Mode and disable choices are fixed defaults; the rest is read from the widgets; the discard
	 * limit text was seeded with "0", so the integer conversion gets a number here.
	 */
	private void getDefaultValues() {
		loadType = LoadType.INSERT;
		loadTypeStr = Messages.LoadRequestWizard_ModeInsert;
		constraintsChoice = AlwaysNeverPromptChoice.NEVER;
		constraintsChoiceStr = Messages.LoadRequestWizard_DisableNever;
		triggersChoice = AlwaysNeverPromptChoice.NEVER;
		triggersChoiceStr = Messages.LoadRequestWizard_DisableNever;
		loaderParameters = panel.getLoaderParametersText().getText().trim();
		workPathForInterimFiles = panel.getWorkstationPathCombo().getText().trim();
		performLoad = panel.getPerformLoadButton().getSelection();
		deleteFilesIfSuccessful = panel.getDeleteFilesSuccessButton().getSelection();
		deleteFilesIfFailure = panel.getDeleteFilesFailureButton().getSelection();
		useNTAuthentication = panel.getUseNTAuthenticateButton().getSelection();
		createDiscardFiles = panel.getCreateDiscardFilesButton().getSelection();
		discardLimit = new Integer(panel.getDiscardLimitText().getText().trim());	
		setValuesToContext();
	}
	
	private void setValuesToContext() {	

		// The context is fetched fresh on each call and stored in the field.
		context = getContext();
		context.setMode(loadType);
		context.setDisableConstraints(constraintsChoice);
		context.setDisableTriggers(triggersChoice);
		// A null string leaves the context's existing value in place instead of overwriting it.
		if (loaderParameters != null) {
			context.setAdditionalLoaderParameters(loaderParameters);   	
		}
		if (workPathForInterimFiles != null) {
			context.setWorkpathForInterimFiles(workPathForInterimFiles);   	
		}
		context.setPerformLoad(performLoad);
		context.setDeleteFilesIfSuccessful(deleteFilesIfSuccessful);
		context.setDeleteFilesIfFailure(deleteFilesIfFailure); 
		context.setUseNTAuthentication(useNTAuthentication); 
		context.setCreateDiscardFiles(createDiscardFiles);
		// The limit is sent even when discard files are off, so the context keeps the last parsed
		// value.
		context.setDiscardLimit(discardLimit);	
	}
	
	/**
	 * Handle a selection event.
	 * 
	 * @param e
	 *            The SelectionEvent instance.
	 */
	private void handleSelectionEvents(SelectionEvent e) {
		
			// Only the branch for the event's widget runs; the others keep their stored values.
			if (e.widget == panel.getModeCombo()) {
				
				String mode = panel.getModeCombo().getText().trim();
				// Any mode text other than Insert is treated as Replace.
				if (mode.equals(Messages.LoadRequestWizard_ModeInsert)) {
					loadType = LoadType.INSERT;
					loadTypeStr = Messages.LoadRequestWizard_ModeInsert;
				} else {
					loadType = LoadType.REPLACE;
					loadTypeStr = Messages.LoadRequestWizard_ModeReplace;
				}
			} else if (e.widget == panel.getDisableConstraintsCombo()) {
				
				String disableConstraints = panel.getDisableConstraintsCombo().getText().trim();
				// Text matching neither Always nor Never maps to PROMPT.
				if (disableConstraints.equals(Messages.LoadRequestWizard_DisableAlways)) {
					constraintsChoice = AlwaysNeverPromptChoice.ALWAYS;
					constraintsChoiceStr = Messages.LoadRequestWizard_DisableAlways;
				} else if (disableConstraints.equals(Messages.LoadRequestWizard_DisableNever)) {
					constraintsChoice = AlwaysNeverPromptChoice.NEVER;
					constraintsChoiceStr = Messages.LoadRequestWizard_DisableNever;
				} else {
					constraintsChoice = AlwaysNeverPromptChoice.PROMPT;
					constraintsChoiceStr = Messages.LoadRequestWizard_DisablePrompt;
				}
				
			} else if (e.widget == panel.getDisableTriggersCombo()) {
				String triggerConstraints = panel.getDisableTriggersCombo().getText().trim();
				// Same three-way mapping as for constraints, applied to triggers.
				if (triggerConstraints.equals(Messages.LoadRequestWizard_DisableAlways)) {
					triggersChoice = AlwaysNeverPromptChoice.ALWAYS;
					triggersChoiceStr = Messages.LoadRequestWizard_DisableAlways;
				} else if (triggerConstraints.equals(Messages.LoadRequestWizard_DisableNever)) {
					triggersChoice = AlwaysNeverPromptChoice.NEVER;
					triggersChoiceStr = Messages.LoadRequestWizard_DisableNever;
				} else {
					triggersChoice = AlwaysNeverPromptChoice.PROMPT;
					triggersChoiceStr = Messages.LoadRequestWizard_DisablePrompt;
				}
				
			} else if (e.widget == panel.getPerformLoadButton()) {
				performLoad = panel.getPerformLoadButton().getSelection();		
			} else if (e.widget == panel.getDeleteFilesSuccessButton()) {
				deleteFilesIfSuccessful = panel.getDeleteFilesSuccessButton().getSelection();		
			} else if (e.widget == panel.getDeleteFilesFailureButton()) {
				deleteFilesIfFailure = panel.getDeleteFilesFailureButton().getSelection();		
			} else if (e.widget == panel.getCreateDiscardFilesButton()) {
				createDiscardFiles = panel.getCreateDiscardFilesButton().getSelection();
				// The limit field is editable only while discard files are being created, matching
				// the check in validatePage.
				if (createDiscardFiles) {
					panel.getDiscardLimitText().setEnabled(true);
				} else {
					panel.getDiscardLimitText().setEnabled(false);
				}
			} else if (e.widget == panel.getUseNTAuthenticateButton()) {
				useNTAuthentication = panel.getUseNTAuthenticateButton().getSelection();
			} else if ( e.widget == panel.getWorkstationPathBrowseButton()) {
                // A null result leaves the combo unchanged; setting its text fires a modify event,
                // and modifyText then stores the new path.
                String workstationPath = FileSystemBrowseUtility.
                		openFileSystemFolder(getShell(),
            			 Messages.CommonLoadRequestPageElement_FolderBrowseTitle,
            			 Messages.CommonLoadRequestPageElement_SummaryWorkPathForInterimFiles,
                    null);
                if (workstationPath != null) {
                        panel.getWorkstationPathCombo().setText(workstationPath);
                }
			} 
			
		// Runs after every selection, including those that change nothing validated, so the
		// context always gets the latest values.
		validatePage();
	}
	
	/**
	 * The only check is that discard files require a non-empty limit: with the box ticked and
	 * "250" typed, the limit becomes 250 and the page is complete; with it ticked and the field
	 * empty, an error is shown and the page is incomplete.
	 */
	private void validatePage() {
		boolean complete = true;
		
		if (panel.getCreateDiscardFilesButton().getSelection()) {
			String discardLimitText = panel.getDiscardLimitText().getText().trim();
			if (discardLimitText == null || discardLimitText.length() == 0 ) {
				complete = false;
				setMessage(Messages.CommonLoadRequestPageElement_DiscardLimitRequired, IMessageProvider.ERROR);
			} else {
				discardLimit = Integer.parseInt(discardLimitText);
			}
		} else {	
			complete = true;
			setMessage(null);
		}
		
		// store data in context object
		setValuesToContext();
		
		if (complete) {
			setMessage(null);
		}

		// setPageComplete is called only when the state actually changes.
		if (complete != isPageComplete()) {
			setPageComplete(complete);
		}
	}
}
