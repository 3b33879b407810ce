/*
 * Collects DB2 LUW load utility options from a panel and mirrors them into the wizard's shared
 * load request context. The options are file type, delimiter, mode, interim file paths, several
 * flags, a warning limit and a save interval. createControl builds the panel, registers this page
 * as the listener on its controls, fills the combos, reads defaults and pushes them to the
 * context. Each widget event updates one field, then validatePage re-parses the numeric texts,
 * rewrites the values to the context and updates page completion. onVisible reloads the path
 * history when the database name changes, onWizardNext saves both paths to history, and
 * getSummaryData turns the fields into label/value rows.
 */
package com.ibm.nex.ois.resources.ui.load;

import com.ibm.nex.core.ui.FileSystemBrowseUtility;
import com.ibm.nex.model.oim.distributed.load.FileType;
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

public class DB2LUWLoadUtilityPropertiesPage extends AbstractRequestWizardPage<LoadRequestWizardContext> implements OISResourcesConstants, SelectionListener, ModifyListener,OISNumericLimits {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";
	
	private DB2LUWLoadUtilityPropertiesPanel panel;
	
	/**
	 * Index 0 is the insert label, which matches the default index passed to initializeCombo and
	 * the INSERT default set in getDefaultValues.
	 */
	private final String[] modes = {
			Messages.LoadRequestWizard_ModeInsert, Messages.LoadRequestWizard_ModeReplace
	};
	
	/**
	 * Assigned only in setValuesToContext. modifyText writes through this field, so it depends on
	 * getDefaultValues having run first during createControl.
	 */
	private LoadRequestWizardContext context;
	
	private FileType fileType;
	
	/**
	 * Display text for the chosen file type, shown in the summary next to the enum value held in
	 * fileType.
	 */
	private String fileTypeStr;
	
	private String delimiter;
	
	private LoadType loadType;
	
	private String loadTypeStr;
	
	private String workPathForInterimFiles;
	
	private String serverPathForInterimFiles;
	
	private boolean performLoad;
	
	private boolean deleteFilesIfSuccessful;
	
	private boolean deleteFilesIfFailure;
	
	private boolean createExceptionTables;
	
	private boolean referentialIntegrityViolateTables;
	
	private int warningLimit;
	
	private int saveInterval;
	
	/**
	 * Null until the first onVisible. populateHistoryLists compares it with the current database
	 * name to decide whether to rebuild the path combos.
	 */
	private String lastSelectedDbAlias = null;
	
	/**
	 * Constructs a new instance of the DB2LUWLoadUtilityPropertiesPage.
	 * 
	 * @param pageName
	 *            The name of the page.
	 */
	public DB2LUWLoadUtilityPropertiesPage(String pageName) {
		super(pageName);
	}

	/**
	 * Constructs a new instance of the DB2LUWLoadUtilityPropertiesPage.
	 * 
	 * @param pageName
	 *            The name of the page.
	 * @param title
	 *            The title of the page.
	 * @param titleImage
	 *            The title image of the page.
	 */
	public DB2LUWLoadUtilityPropertiesPage(String pageName, String title,
			ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}
	
	/**
	 * Without the delimiter row there are 11 rows; a DELIMITED file type adds one, giving 12.
	 * fileType must be non-null, which getDefaultValues guarantees once createControl has run.
	 */
	public List<String[]> getSummaryData() {
		List<String[]> summaryData = new ArrayList<String[]>();
		
		summaryData.add(new String[] {Messages.DB2LUWLoadUtilityPropertiesPage_SummaryFileType, fileTypeStr});
		
		if(fileType.equals(FileType.DELIMITED)){
			summaryData.add(new String[] {Messages.CommonLoadRequestPageElement_SummaryDelimiter, delimiter});
		}
		summaryData.add(new String[] {Messages.CommonLoadRequestPageElement_SummaryMode, loadTypeStr});
		summaryData.add(new String[] {Messages.DB2LUWLoadUtilityPropertiesPage_SummaryServerPathForInterimFiles, serverPathForInterimFiles});
		summaryData.add(new String[] {Messages.CommonLoadRequestPageElement_SummaryWorkPathForInterimFiles, workPathForInterimFiles});
		summaryData.add(new String[] {Messages.CommonLoadRequestPageElement_SummaryPerformLoad, getSummaryBooleanString(performLoad)});
		summaryData.add(new String[] {Messages.CommonLoadRequestPageElement_SummaryDeleteFilesIfSuccessful, getSummaryBooleanString(deleteFilesIfSuccessful)});
		summaryData.add(new String[] {Messages.CommonLoadRequestPageElement_SummaryDeleteFilesIfFailure, getSummaryBooleanString(deleteFilesIfFailure)});
		summaryData.add(new String[] {Messages.DB2LUWLoadUtilityPropertiesPage_SummaryCreateExceptionTablesForPrimaryKeys, getSummaryBooleanString(createExceptionTables)});
		summaryData.add(new String[] {Messages.DB2LUWLoadUtilityPropertiesPage_SummaryCreateExceptionTablesForReferentialIntegrity, getSummaryBooleanString(referentialIntegrityViolateTables)});
		summaryData.add(new String[] {Messages.DB2LUWLoadUtilityPropertiesPage_SummaryWarningLimit, Integer.toString(warningLimit)});
		summaryData.add(new String[] {Messages.DB2LUWLoadUtilityPropertiesPage_SummarySaveInterval, Integer.toString(saveInterval)});
		
		return summaryData;
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
	 */
	public void createControl(Composite parent) {
		
		panel = new DB2LUWLoadUtilityPropertiesPanel(parent, SWT.NONE);
		// Both numeric texts start as "0" before their modify listeners are attached further down,
		// so these setText calls do not trigger validatePage.
		panel.getWarningLimitText().setText(Integer.toString(0));
		panel.getSaveIntervalText().setText(Integer.toString(0));
		// An 8-character limit keeps a digit string at or below 99,999,999, well inside int range
		// for the parseInt calls in validatePage.
		panel.getWarningLimitText().setTextLimit(8);
		panel.getSaveIntervalText().setTextLimit(8);
		panel.getIXFButton().addSelectionListener(this);
		panel.getAsciiButton().addSelectionListener(this);
		panel.getAsciiDelimitedButton().addSelectionListener(this);
		panel.getDelimiterCombo().addSelectionListener(this);
		panel.getModeCombo().addSelectionListener(this);
		panel.getServerPathCombo().addModifyListener(this);
		panel.getWorkstationPathCombo().addModifyListener(this);
		panel.getPerformLoadButton().addSelectionListener(this);
		panel.getDeleteFilesIfSuccessfulButton().addSelectionListener(this);
		panel.getDeleteFilesIfFailureButton().addSelectionListener(this);
		panel.getCreateExceptionTablesButton().addSelectionListener(this);
		panel.getReferentialIntegrityButton().addSelectionListener(this);
		panel.getWarningLimitText().addModifyListener(this);
		panel.getWarningLimitText().addVerifyListener(new NumericVerifyListener());
		panel.getSaveIntervalText().addModifyListener(this);
		panel.getSaveIntervalText().addVerifyListener(new NumericVerifyListener());
		panel.getWorkstationPathBrowseButton().addSelectionListener(this);
		panel.getServerPathBrowseButton().addSelectionListener(this);
		
		// The combos are filled before getDefaultValues runs because it reads the delimiter
		// combo's text.
		setControl(panel);	
		
		initializeCombo(panel.getDelimiterCombo(), DB2_DELIMITER_STRINGS, 0);
		initializeCombo(panel.getModeCombo(), modes, 0);
		
		getDefaultValues();
		// The page starts complete because both numeric fields already hold "0", which
		// validatePage would accept.
		setPageComplete(true);
				
	}
	
	/**
	 * Handles every selection event by checking which widget fired, updating the matching field,
	 * and then calling validatePage so the context and completion state stay in step.
	 */
	public void widgetDefaultSelected(SelectionEvent e) {
		
		if (e.widget == panel.getIXFButton()) {
			
			fileType = FileType.IXF;
			fileTypeStr = "IXF";
			
		} else if (e.widget == panel.getAsciiButton()) {
			
			fileType = FileType.ASCII;
			fileTypeStr = "ASCII";
		
		} else if (e.widget == panel.getAsciiDelimitedButton()) {
	
			fileType = FileType.DELIMITED;
			fileTypeStr = "ASCII Delimited";
			
			// The delimiter combo is usable only while the delimited option is selected, so
			// deselecting that option disables it again.
			if(panel.getAsciiDelimitedButton().getSelection()){
				panel.getDelimiterCombo().setEnabled(true);
			}
			else{
				panel.getDelimiterCombo().setEnabled(false);
			}
			
			
		} else if (e.widget == panel.getDelimiterCombo()) {
				
			delimiter = panel.getDelimiterCombo().getText().trim();			
			
		} else if (e.widget == panel.getModeCombo()) {
	
			loadTypeStr = panel.getModeCombo().getText().trim();
			// Any text other than the insert label maps to REPLACE; with the two-entry modes list,
			// that can only be the replace label.
			if (loadTypeStr.equals(Messages.LoadRequestWizard_ModeInsert)) {
				loadType = LoadType.INSERT;
			} else {
				loadType = LoadType.REPLACE;
			}
		} else if (e.widget == panel.getPerformLoadButton()) {
				
			performLoad = panel.getPerformLoadButton().getSelection();
			
		} else if (e.widget == panel.getDeleteFilesIfSuccessfulButton()) {
			
			deleteFilesIfSuccessful = panel.getDeleteFilesIfSuccessfulButton().getSelection();
			
		} else if (e.widget == panel.getDeleteFilesIfFailureButton()) {
	
			deleteFilesIfFailure = panel.getDeleteFilesIfFailureButton().getSelection();
			
		} else if (e.widget == panel.getCreateExceptionTablesButton()) {
	
			createExceptionTables = panel.getCreateExceptionTablesButton().getSelection();
			
		} else if (e.widget == panel.getReferentialIntegrityButton()) {
	
			referentialIntegrityViolateTables = panel.getReferentialIntegrityButton().getSelection();
			
		} else if (e.widget == panel.getWorkstationPathBrowseButton()) {
	        // invoke the system file browser
			String workstationPath = FileSystemBrowseUtility.openFileSystemFolder(
			            getShell(), 
			            Messages.CommonLoadRequestPageElement_FolderBrowseTitle, 
			            Messages.CommonLoadRequestPageElement_SummaryWorkPathForInterimFiles,  
			            null);
	        // A null result leaves the combo untouched. Setting its text fires modifyText, which
	        // stores the trimmed path and writes it to the context.
	        if (workstationPath != null) {
	            panel.getWorkstationPathCombo().setText(workstationPath);
	        }
	        
		} else if (e.widget == panel.getServerPathBrowseButton()) {

			String serverPath = FileSystemBrowseUtility.openFileSystemFolder(
			            getShell(), 
			            Messages.CommonLoadRequestPageElement_FolderBrowseTitle, 
			            Messages.DB2LUWLoadUtilityPropertiesPage_SummaryServerPathForInterimFiles,  
			            null);
	        if (serverPath != null) {
	        	panel.getServerPathCombo().setText(serverPath);
	        }
		}
		
		// This runs after every branch, including events from widgets that match none of the
		// checks above.
		validatePage();
	}
	
	public void widgetSelected(SelectionEvent e){
		widgetDefaultSelected(e);
	}
	
	public void modifyText(ModifyEvent e) {
		// Each path is trimmed and written to the context at once. validatePage then rewrites all
		// values to the context again.
		if (e.getSource() == panel.getServerPathCombo()) {
			serverPathForInterimFiles = panel.getServerPathCombo().getText().trim();
			if (serverPathForInterimFiles != null && serverPathForInterimFiles.length() > 0) {
			}
			if (serverPathForInterimFiles != null) {
				context.setServerPathForInterimfiles(serverPathForInterimFiles);
			}
		} else if (e.getSource() == panel.getWorkstationPathCombo()) {
			workPathForInterimFiles = panel.getWorkstationPathCombo().getText().trim();
			if (workPathForInterimFiles != null && workPathForInterimFiles.length() > 0) {
			}
			if (workPathForInterimFiles != null) {
				context.setWorkpathForInterimFiles(workPathForInterimFiles);
			}
		}
		
		validatePage();
	}
	
	@Override
    public boolean onWizardNext() {
        // save path for historical browsing
		RequestUIPlugin.getDefault().saveDistributedDB2LUWWorkstationPathHistoryList(workPathForInterimFiles);
		RequestUIPlugin.getDefault().saveDistributedDB2LUWServerPathHistoryList(serverPathForInterimFiles);
		return (super.onWizardNext());
	}
	
	@Override
	protected void onVisible(){
		// This must run before lastSelectedDbAlias is updated, because it compares the previous
		// alias with the current database name.
		populateHistoryLists();
		lastSelectedDbAlias = getContext().getDataBaseName();
		// Pushes the current field values to the context each time the page is shown, then clears
		// any message left from an earlier visit.
		setValuesToContext();
		setMessage(null);
	}
	
	private void populateHistoryLists() {
		boolean newDBAlias = false;
		// The combos are rebuilt on the first visit or when the name has changed. For example, if
		// the last name was "A" and the context now says "B", the combos are rebuilt; if it still
		// says "A", the user's entries are kept.
		if(lastSelectedDbAlias == null){
			newDBAlias = true;
		}
		else if(lastSelectedDbAlias != null && !lastSelectedDbAlias.equals(getContext().getDataBaseName())){
			newDBAlias = true;
		}
		
		if(newDBAlias){
			// The database name, when present, goes in at index 0 as the first choice, and the
			// stored history entries for each combo are loaded after it.
			panel.getWorkstationPathCombo().removeAll();
			panel.getServerPathCombo().removeAll();
			
			if(( getContext().getDataBaseName() != null) &&
					!( getContext().getDataBaseName().isEmpty())){
				panel.getWorkstationPathCombo().add(getContext().getDataBaseName(), 0);
				panel.getServerPathCombo().add(getContext().getDataBaseName(), 0);
			}
			
			initializeHistoryCombo(panel.getWorkstationPathCombo(), "com.ibm.nex.ois.resources.ui",
					RequestUIPlugin.DISTRIBUTED_LOAD_DB2LUW_WORKSTATION_PATH);
			initializeHistoryCombo(panel.getServerPathCombo(), "com.ibm.nex.ois.resources.ui",
					RequestUIPlugin.DISTRIBUTED_LOAD_DB2LUW_SERVER_PATH);
			
		}
		
	}
	
	/**
	 * The warning limit is checked first, and the save interval only if that passed, so at most
	 * one error message is shown. If the warning text is empty, saveInterval keeps its previous
	 * value.
	 */
	private void validatePage() {
		
		boolean complete = true;
		
		String warningLimitText = panel.getWarningLimitText().getText().trim();
		if(warningLimitText != null && warningLimitText.length() != 0){
			// Only non-empty text is parsed here; an empty field leaves warningLimit unchanged and
			// marks the page incomplete.
			warningLimit = Integer.parseInt(warningLimitText);
		}
		else{
			complete = false;
			setMessage(Messages.CommonLoadRequestPageElement_WarningLimitRequired, ERROR);
		}
		if(complete){
			String saveIntervalText = panel.getSaveIntervalText().getText().trim();
			if(saveIntervalText != null && saveIntervalText.length() != 0){

				saveInterval = Integer.parseInt(saveIntervalText);
			}
			else{
				complete = false;	
				setMessage(Messages.CommonLoadRequestPageElement_SaveIntervalRequired, ERROR);
			}
		}
		
		// The context is updated whether or not the page is complete, so it holds the last
		// successfully parsed numbers.
		setValuesToContext();
		
		if (complete) {
			setMessage(null);
		}
		// setPageComplete is called only when the state actually changes.
		if (complete != isPageComplete()) {
			setPageComplete(complete);
		}
		
	}
	
	/**
	 * IXF and INSERT are fixed defaults, while the other values are read from the widgets. The
	 * numeric texts are "0" at this point, so both ints become 0. The path combos are only filled
	 * later by onVisible, so the paths start as empty strings.
	 */
	private void getDefaultValues(){		
		fileType = FileType.IXF;
		fileTypeStr = "IXF";
		
		delimiter = panel.getDelimiterCombo().getText().trim();			
		
		loadType = LoadType.INSERT;
		
		loadTypeStr = Messages.LoadRequestWizard_ModeInsert;
		
		serverPathForInterimFiles = panel.getServerPathCombo().getText().trim();
		
		workPathForInterimFiles = panel.getWorkstationPathCombo().getText().trim();
		
		performLoad = panel.getPerformLoadButton().getSelection();
		
		deleteFilesIfSuccessful = panel.getDeleteFilesIfSuccessfulButton().getSelection();
		
		deleteFilesIfFailure = panel.getDeleteFilesIfFailureButton().getSelection();
		
		createExceptionTables = panel.getCreateExceptionTablesButton().getSelection();
		
		referentialIntegrityViolateTables = panel.getReferentialIntegrityButton().getSelection();
		
		warningLimit = new Integer(panel.getWarningLimitText().getText().trim());
		
		saveInterval = new Integer(panel.getSaveIntervalText().getText().trim());
		
		setValuesToContext();
	
	}
	
	private void setValuesToContext(){
		
		// Re-reads the context on every call and caches it in the field that modifyText uses.
		context = getContext();
		
		context.setFileType(fileType);
		
		// The delimiter is written only for DELIMITED, so switching to another file type leaves
		// any delimiter stored earlier in the context unchanged.
		if(fileType == FileType.DELIMITED){
			context.setDelimiter(delimiter);
		}
		context.setMode(loadType);
		// Null paths are skipped, leaving the context's existing path values in place.
		if (serverPathForInterimFiles != null) {
			context.setServerPathForInterimfiles(serverPathForInterimFiles);
		}
		if (workPathForInterimFiles != null) {
			context.setWorkpathForInterimFiles(workPathForInterimFiles);
		}
		context.setPerformLoad(performLoad);
		
		context.setDeleteFilesIfSuccessful(deleteFilesIfSuccessful);
		
		context.setDeleteFilesIfFailure(deleteFilesIfFailure);
		
		context.setCreateExceptionTables(createExceptionTables);
		
		context.setCreateReferentialIntegrityViolateTables(referentialIntegrityViolateTables);
		
		context.setWarningLimit(warningLimit);
		context.setSaveInterval(saveInterval);
	}
	
}
