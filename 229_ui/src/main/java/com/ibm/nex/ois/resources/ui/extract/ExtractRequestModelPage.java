/*
 * Wizard page that collects extract request options: the extract file name, whether to extract
 * data, objects or both, a row limit, a database connection count and processing check boxes such
 * as compress, statistical report, file attachment, run convert and delete the extract file if
 * convert fails. createControl builds the panel and registers the page as the modify, focus and
 * selection listener, and nearly every event ends in validatePage. validatePage checks the file
 * name and row limit, copies widget state into the shared wizard context and decides which later
 * pages the wizard skips. onVisible reshapes the panel for the context's platform each time the
 * page is shown, and getSummaryData reads the cached fields and context back as label/value rows.
 */
package com.ibm.nex.ois.resources.ui.extract;

import com.ibm.db.models.logical.Entity;
import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.ui.FileSystemBrowseUtility;
import com.ibm.nex.core.ui.wizard.AbstractWizardPage;
import com.ibm.nex.core.util.FileNameValidator;
import com.ibm.nex.model.oim.DataObjectsBothChoice;
import com.ibm.nex.ois.resources.ui.AbstractRequestWizardPage;
import com.ibm.nex.ois.resources.ui.OSPlatformType;
import com.ibm.nex.ois.resources.ui.RequestUIPlugin;
import com.ibm.nex.ois.resources.ui.util.DAPUtility;
import com.ibm.nex.ois.resources.ui.util.Messages;
import com.ibm.nex.ois.resources.ui.util.NumericVerifyListener;
import com.ibm.nex.ois.resources.ui.util.OISResourcesConstants;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.wizard.IWizard;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * A page of the extract wizard. It asks user for some options
 * with respect to data extraction.
 *
 */
public class ExtractRequestModelPage extends AbstractRequestWizardPage<ExtractRequestWizardContext> 
	implements ModifyListener,
               SelectionListener, OISResourcesConstants, FocusListener {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$
	
	/**
	 * The ui comoponent panel that contains controls for user to enter or select information.
	 */
	private ExtractRequestModelPanel panel;
	
	/**
	 * Label text and file name are cached so setters called before createControl still take
	 * effect; fileName is also refreshed from the combo by validation and by the extension check.
	 */
	private String fileNameLabel;
	private String fileName;
	/**
	 * Holds the last row limit that parsed; a failed parse leaves the previous value in place.
	 */
	private int rowLimit;
	/**
	 * A value of -1 means no connection choice has been recorded yet, so
	 * setUpConnectionComboBoxValues selects item 0; validateDatabaseConnections stores the combo
	 * index here.
	 */
	private int dbConnIndex = -1;
	/**
	 * Starts as null, so the first onVisible always loads the file name history; afterwards
	 * history is reloaded only when the platform changes.
	 */
	private OSPlatformType lastSelectedPlatform = null;


	public ExtractRequestModelPage(String pageName) {
		super(pageName);
	}

	public ExtractRequestModelPage(String pageName, String title, ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}

	/**
	 * Gets the text of the file name label.
	 * 
	 * @return the text of the file name label
	 */
	public String getFileNameLabel() {
		// Once the panel exists the live widget text wins over the cached field.
		if (panel != null) {
			return panel.getFileNameLabel().getText();
		}
		return fileNameLabel;
	}

	public void setModelNameLabel(String modelNameLabel) {
		// The value is cached in fileNameLabel, so a call before createControl is applied when the
		// panel is built.
		this.fileNameLabel = modelNameLabel;
		if (panel != null) {
			panel.getFileNameLabel().setText(modelNameLabel);
		}
	}

	/**
	 * Gets the text of the file name combo box.
	 * 
	 * @return the text of the file name combo box
	 */
	public String getFileNameText() {
		if (panel != null) {
			return panel.getExtractFileNameCombo().getText();
		}
		return fileName;
	}
	
	public void setFileNameText(String nameText) {
		this.fileName = nameText;
		if (panel != null) {
			panel.getExtractFileNameCombo().setText(nameText);
		}
	}

	/**
	 * Builds label/value rows from the cached fields, so the rows reflect the most recent
	 * validatePage run. The panel must already exist, and on the distributed platform dbConnIndex
	 * must be at least 0, because it indexes DATABASE_CONNECTION_COMBO_STRINGS.
	 */
	public List<String[]> getSummaryData() {
		List<String[]> summaryData = new ArrayList<String[]>();
		
		summaryData.add(new String[] {
				Messages.ExtractRequestModelPage_FileNameLabel,
				fileName
		});
		
		// Stays empty if the context holds none of the three source types.
		String extractSourceTypeText = ""; //$NON-NLS-1$
		switch (getContext().getExtractSourceType()) {
		case DATA:
			extractSourceTypeText = Messages.ExtractRequestModelPage_DataName;
			break;
		case OBJECTS:
			extractSourceTypeText = Messages.ExtractRequestModelPage_ObjectName;
			break;
		case BOTH:
			extractSourceTypeText = Messages.ExtractRequestModelPage_DataObjectName;
			break;
		}
		summaryData.add(new String[] {
				Messages.ExtractRequestModelSummaryPage_ExtractItems,
				extractSourceTypeText
		});
		
		summaryData.add(new String[] {
				Messages.ExtractRequestModelSummaryPage_RowLimit,
				Integer.toString(rowLimit)
		});
		
		// The database connection, delete-on-failure, compress and statistics rows appear only for
		// the distributed platform, matching the controls that updateProcessingOptionsGroup and
		// showDatabaseConnectionsOption show.
		boolean isDistributed = getContext().getPlatformType() == OSPlatformType.DISTRIBUTED;

		if (isDistributed) {
			summaryData.add(new String[] {
					Messages.ExtractRequestModelSummaryPage_DBConnections,
					DATABASE_CONNECTION_COMBO_STRINGS[dbConnIndex]
			});
		}
		
		summaryData.add(new String[] {
				Messages.ExtractRequestModelSummaryPage_RunConvertAfterExtract,
				getSummaryBooleanString(getContext().isRunConvertAfterExtract())
		});

		if (isDistributed) {
			summaryData.add(new String[] {
					Messages.ExtractRequestModelSummaryPage_DeleteExtractFileIfConvertFails,
					getSummaryBooleanString(getContext().isDeleteExtractFileIfConvertFails())
			});
			
			summaryData.add(new String[] {
					Messages.ExtractRequestModelSummaryPage_CompressFile,
					getSummaryBooleanString(panel.getCompressButton().getSelection())
			});
			
			summaryData.add(new String[] {
					Messages.ExtractRequestModelSummaryPage_GenerateStatisticalReport,
					getSummaryBooleanString(panel.getGenerateButton().getSelection())
			});
		}
		
		// SWT isVisible also requires every ancestor to be visible, so this row is omitted
		// whenever the button or its containers are hidden.
		if (panel.getProcessButton().isVisible()) {
			summaryData.add(new String[] {
					Messages.ExtractRequestModelSummaryPage_ProcessFileAttach,
					getSummaryBooleanString(panel.getProcessButton().getSelection())
			});
		}
		
		return summaryData;
	}


	/**
	 * Fired by both the file name combo and the row limit text, so each keystroke revalidates the
	 * page.
	 */
	public void modifyText(ModifyEvent e) {
		validatePage();	
	}

	/**
	 * Applies any cached label and file name, then registers this page as listener on each
	 * interactive control. The page starts incomplete until validatePage runs from onVisible or an
	 * event.
	 */
	public void createControl(Composite parent) {
		panel = new ExtractRequestModelPanel(parent, SWT.NONE);
		
		if (fileNameLabel != null) {
			panel.getFileNameLabel().setText(fileNameLabel);
		}
		if (fileName != null) {
			panel.getExtractFileNameCombo().setText(fileName);
		}
		
		panel.getExtractFileNameCombo().addModifyListener(this);
		panel.getExtractFileNameCombo().addFocusListener(this);
		panel.getDataButton().addSelectionListener(this);
		panel.getDataDDLButton().addSelectionListener(this);
		panel.getDDLButton().addSelectionListener(this);
		panel.getDbConnCombo().addSelectionListener(this);
		panel.getRowLimitText().addModifyListener(this);
		panel.getRowLimitText().addVerifyListener(new NumericVerifyListener());;
		panel.getCompressButton().addSelectionListener(this);
		panel.getGenerateButton().addSelectionListener(this);
		panel.getProcessButton().addSelectionListener(this);

		panel.getRunConvertAfterExtractButton().addSelectionListener(this);
		panel.getDeleteExtractFileIfConvertFailsButton().addSelectionListener(this);
		panel.getExtractFileBrowseButton().addSelectionListener(this);

		setControl(panel);
		
		setPageComplete(false);

	}

	public void widgetDefaultSelected(SelectionEvent e) {
		handleSelectionEvents(e);
	}

	public void widgetSelected(SelectionEvent e) {
		handleSelectionEvents(e);
	}
	
	/**
	 * Saves the file name from the last validation into the history list for the current platform
	 * before the wizard advances.
	 */
	public boolean onWizardNext() {
		RequestUIPlugin requestUIPlugin = RequestUIPlugin.getDefault();
		
		if (getContext().getPlatformType() == OSPlatformType.ZOS) {
			requestUIPlugin.saveZOSExtractFileNameHistoryList(fileName);
		} else {
			requestUIPlugin.saveDistributedExtractFileNameHistoryList(fileName);
		}
		
		return super.onWizardNext();
	}

	public void focusGained(FocusEvent e) {
	}

	/**
	 * On the distributed platform, leaving the file name combo appends the .XF extension to a name
	 * without a dot.
	 */
	public void focusLost(FocusEvent e) {
		if (e.getSource() == panel.getExtractFileNameCombo()) {
			if (getContext().getPlatformType() == OSPlatformType.DISTRIBUTED) {
				verfiyExtractFileNameExtensionForDistributed();
			}
		}
	}
	
	/**
	 * The order matters: the connection combo must be filled before validatePage reads its
	 * selection index, and lastSelectedPlatform is updated only after
	 * populateExtractFileHistoryList has compared against it. The final setMessage clears any
	 * error that validatePage raised, so the page opens without one while its completion state
	 * stays as validated.
	 */
	protected void onVisible() {
		showBrowseButton();
		setUpConnectionComboBoxValues();
		populateExtractFileHistoryList();
		updateRowLimitControls();
		updateProcessingOptionsGroup();
		showDatabaseConnectionsOption();
		updateStartTableName();
		handleRunConvertAfterExtractOption();
		
		lastSelectedPlatform = getContext().getPlatformType();
		
		validatePage();
		setMessage(null);
	}

	/**
	 * Source type radio buttons write the new type into the context at once and re-evaluate the
	 * convert options. The second if chain is separate because each event source matches only one
	 * branch across both chains.
	 */
	private void handleSelectionEvents(SelectionEvent e) { 
        if (e.getSource() == panel.getDataDDLButton())
        {
            getContext().setExtractSourceType(
                    DataObjectsBothChoice.BOTH);
            handleRunConvertAfterExtractOption();
        }
        else if (e.getSource() == panel.getDataButton())
        {
            getContext().setExtractSourceType(
                    DataObjectsBothChoice.DATA);
            handleRunConvertAfterExtractOption();
        }
        else if (e.getSource() == panel.getDDLButton())
        {
            getContext().setExtractSourceType(
                    DataObjectsBothChoice.OBJECTS);
            handleRunConvertAfterExtractOption();
        }
        if (e.getSource() == panel.getDbConnCombo())
        {
            // do nothing
        }
        else if (e.getSource() == panel.getCompressButton())
        {
// Check boxes don't need to be handled here
        }
        else if (e.getSource() == panel.getGenerateButton())
        {
// Check boxes don't need to be handled here
        }
        else if (e.getSource() == panel.getProcessButton())
        {
// Check boxes don't need to be handled here
        }
        else if (e.getSource() == panel.getRunConvertAfterExtractButton())
        {
            handleRunConvertAfterExtractOption();        
        }
        else if (e.getSource() == panel.getDeleteExtractFileIfConvertFailsButton())
        {
// Check boxes don't need to be handled here
        }
        else if (e.getSource() == panel.getExtractFileBrowseButton())
        {
            // The browse dialog is filtered to *.XF files. The local fileName shadows the field,
            // which is updated by the extension check that follows.
            String[] filterExtensionNames = { Messages.FileBrowseExtensionNames_ExtractFile };
            String[] filterExtensions = { "*.XF" }; //$NON-NLS-1$
            String fileName = FileSystemBrowseUtility.openFileSystemFile(getShell(), filterExtensions,
                    filterExtensionNames);
            if (fileName != null)
            {
                // setText also fires modifyText, so validation runs here as well as at the end of
                // this method.
                panel.getExtractFileNameCombo().setText(fileName);
                verfiyExtractFileNameExtensionForDistributed();
            }
        }
		validatePage();
	}
	
	private void showConvertPages() {
		
		// The three convert pages are skipped whenever run convert is unchecked.
		boolean selection = panel.getRunConvertAfterExtractButton().getSelection() ? false : true;
		skipPage("tableMapQualifiersPropertiesPage", selection); //$NON-NLS-1$
		skipPage("convertRequestProcessPropertiesPage", selection); //$NON-NLS-1$
		skipPage("convertRequestProcessingOptionsPage", selection); //$NON-NLS-1$
	}
	
	private void showBrowseButton() {
        boolean show = false;
        if (getContext().getPlatformType() == OSPlatformType.DISTRIBUTED) {
            show = true;
        }
        panel.getExtractFileBrowseButton().setVisible(show);
	}

	private void populateExtractFileHistoryList() {
		// Clearing and reloading only on a platform change keeps the user's edits while the
		// platform stays the same. ZOS and distributed platforms keep separate history keys.
		if (lastSelectedPlatform != getContext().getPlatformType()) {
			//clear existing extract file history values
			panel.getExtractFileNameCombo().removeAll();
			if (getContext().getPlatformType() == OSPlatformType.ZOS) {
				 initializeHistoryCombo(panel.getExtractFileNameCombo(),
						 "com.ibm.nex.ois.resources.ui", RequestUIPlugin.ZOS_EXTRACT_FILE_NAME); //$NON-NLS-1$

			} else {
				 initializeHistoryCombo(panel.getExtractFileNameCombo(),
						 "com.ibm.nex.ois.resources.ui", RequestUIPlugin.DISTRIBUTED_EXTRACT_FILE_NAME); //$NON-NLS-1$
			}
		}
	}
	
	/**
	 * Sets up combo box values for the database connection setting.
	 */
	private void setUpConnectionComboBoxValues() {
		    // Items are reset each time the page is shown, and the previous selection is restored
		    // from dbConnIndex.
		    panel.getDbConnCombo().removeAll();
			panel.getDbConnCombo().setItems(DATABASE_CONNECTION_COMBO_STRINGS);
			if (dbConnIndex >= 0) {
				panel.getDbConnCombo().select(dbConnIndex);
			} else {
				panel.getDbConnCombo().select(0);
			}
	}
	
	/*
	 * Enable or disable the run convert and delete extract file options
	 */
	private void handleRunConvertAfterExtractOption() {
	    boolean deleteExtractFile;
	    
		// Extracting objects only forces both convert options off and disables them. Otherwise run
		// convert is enabled, and delete-if-convert-fails is enabled only while run convert is
		// checked; unchecking run convert also clears it.
		if (panel.getDDLButton().getSelection()) {
		    panel.getRunConvertAfterExtractButton().setSelection(false);
	        panel.getRunConvertAfterExtractButton().setEnabled(false);

	        panel.getDeleteExtractFileIfConvertFailsButton().setSelection(false);
	        panel.getDeleteExtractFileIfConvertFailsButton().setEnabled(false);
		} else {
			panel.getRunConvertAfterExtractButton().setEnabled(true);
			
			if (panel.getRunConvertAfterExtractButton().getSelection()) {
			    deleteExtractFile = true;
			} else {
			    deleteExtractFile = false;
			    panel.getDeleteExtractFileIfConvertFailsButton().setSelection(false);
			}
			
			panel.getDeleteExtractFileIfConvertFailsButton().setEnabled(deleteExtractFile);
		}
	}
	
	/*
	 * Update ExtractRequestWizardContext start table information.
	 */
	private void updateStartTableName() {
		Entity startTableEntity = this.getStartTableEntity();
		// The context start table name is overwritten only when the data access plan yields a
		// start table entity.
		if (startTableEntity != null) {
			String startTableName = startTableEntity.getName();
			getContext().setStartTableName(startTableName);
		}		
	}
	
	/*
	 * Get start table entity
	 */
	private Entity getStartTableEntity() {
		return DAPUtility.getStartTableEntity(getContext().getDataAccessPlan(), getContext().getSelectedDAMPackage());
	}
	
	/*
	 * Hide database connection option when target platform is on Z
	 */
	private void showDatabaseConnectionsOption() {
		boolean show = true;
		if (getContext().getPlatformType() == OSPlatformType.ZOS) {
		    // Distributed Database connections are not supported when target platform is ZOS
			show = false;
		} else {
			// All other cases will enable this option
			show = true;
		}
		// The combo and its label are hidden together on the ZOS platform.
		panel.getDbConnCombo().setVisible(show);
		panel.getDbConncLabel().setVisible(show);
	}
	
	/*
	 * Update processing option group
	 */
	private void updateProcessingOptionsGroup() {
		
		boolean isDistributed = getContext().getPlatformType() == OSPlatformType.DISTRIBUTED;
		
		panel.getCompressButton().setVisible(isDistributed);
		panel.getGenerateButton().setVisible(isDistributed);
		panel.getDeleteExtractFileIfConvertFailsButton().setVisible(isDistributed);
		// Run convert is visible on every platform, so the loop below finds at least one visible
		// child.
		panel.getRunConvertAfterExtractButton().setVisible(true);
		
		// The group is made visible first because SWT isVisible on a child returns false while its
		// parent is hidden, which would otherwise keep the group hidden forever.
		panel.getProcessingGroup().setVisible(true);
		
		//set group visible/invisible based on its children
		boolean showProcessingGroup = false;
		for (Control control : panel.getProcessingGroup().getChildren()) {
			if (control.isVisible()) {
				showProcessingGroup = true;
				break;
			}
		}
		panel.getProcessingGroup().setVisible(showProcessingGroup);

		
	}
	
	private void updateRowLimitControls() {
		String infoText = "";//$NON-NLS-1$
		int rowLimitMaximumDigits;
		// Both platforms allow 9 digits, and only the info text differs. Nine digits cap the value
		// at 999,999,999, which stays below the int maximum of 2,147,483,647 for parseInt.
		if (getContext().getPlatformType() == OSPlatformType.ZOS) {
			rowLimitMaximumDigits = 9;
			infoText = Messages.ExtractRequestModelPanel_ZOSRowLimitInfoLabel;
		} else {
			rowLimitMaximumDigits = 9;
			infoText = Messages.ExtractRequestModelPanel_DistributedRowLimitInfoLabel;
		}
		
		panel.getRowLimitText().setTextLimit(rowLimitMaximumDigits);
		panel.getRowLimitInfoLabel().setText(infoText);
	}

	/**
	 * The file name is checked first, and the row limit is checked only if the name is valid, so
	 * only one error message is shown at a time. An empty row limit marks the page incomplete.
	 */
	private void validatePage() {
		boolean complete = true;
		
		complete = validateExtractFileName();

		if (complete) {
			// Validate the row limit text field.
			String rowLimitString = panel.getRowLimitText().getText().trim();
			
			if (rowLimitString == null || rowLimitString.length() == 0) {
				complete = false;
				setMessage(Messages.CommonRequestPageElement_RowLimitRequired, IMessageProvider.ERROR); 
			} else {
				try {
					rowLimit = Integer.parseInt(rowLimitString);
				} catch (NumberFormatException e) {
					setMessage(MessageFormat.format(Messages.ExtractRequestModelPage_RowLimitNumberError, rowLimitString), IMessageProvider.ERROR); 
				}
			}
		}
		
		// validateDatabaseConnections always returns true; it is called mainly to record the combo
		// selection.
		complete &= validateDatabaseConnections();
		
		// Context values and page skipping are updated even when the page is incomplete.
		setValuesToContext();
		setExtractItemSelectionPage();
		showConvertPages();
		// Completion is changed only when it differs, and a complete page clears any error message
		// left by earlier checks.
		if (this.isPageComplete() != complete) {
			this.setPageComplete(complete);
		}
		if (this.isPageComplete()) {
			this.setMessage(null, IMessageProvider.NONE);
		}
	}

	private boolean validateExtractFileName() {
		boolean valid = true;
		
		// The field is refreshed from the combo, so later steps such as setValuesToContext and
		// onWizardNext see the current text.
		fileName = getFileNameText();
		if (fileName == null || fileName.isEmpty()) {
			valid = false;
			setMessage(Messages.ExtractRequestModelPage_ExtractFileNameRequired, IMessageProvider.ERROR); 
		} else {
			// ZOS targets are checked as dataset names, and all other platforms as file names.
			if (getContext().getPlatformType() == OSPlatformType.ZOS) {
				valid = new FileNameValidator().isValidDatasetName(fileName);
			} else {
				valid = new FileNameValidator().isValidFileName(fileName);
			}
			if (!valid) {
				valid = false;
				setMessage(MessageFormat.format(Messages.ExtractRequestModelPage_ExtractFileNameInvalid, fileName), IMessageProvider.ERROR);
			}
		}
		
		return valid;
	}

	private void setValuesToContext() {
		// The source type comes from the radio buttons rather than from the value that
		// handleSelectionEvents already put in the context.
		getContext().setExtractSourceType(getExtractSourceType());
		getContext().setFileName(fileName);
		getContext().setRowLimit(rowLimit);
		getContext().setCompressFile(panel.getCompressButton().getSelection());
		getContext().setProcessFileAttachment(panel.getProcessButton().getSelection());
		getContext().setGenerateStatisticalReport(panel.getGenerateButton().getSelection());
		
		getContext().setRunConvertAfterExtract(panel.getRunConvertAfterExtractButton().getSelection());
		getContext().setDeleteExtractFileIfConvertFails(panel.getDeleteExtractFileIfConvertFailsButton().getSelection());
	}
	
	private DataObjectsBothChoice getExtractSourceType() {
		DataObjectsBothChoice dataObjectsBothChoice;
		// Precedence is BOTH, then DATA; if neither radio is selected the result is OBJECTS.
		if (panel.getDataDDLButton().getSelection()) {
			dataObjectsBothChoice = DataObjectsBothChoice.BOTH;
		} else if (panel.getDataButton().getSelection()) {
			dataObjectsBothChoice = DataObjectsBothChoice.DATA;
		} else {
			dataObjectsBothChoice = DataObjectsBothChoice.OBJECTS;
	    }
		
		return dataObjectsBothChoice;
	}
	
	private void setExtractItemSelectionPage() {
		IWizard wizard = getWizard();
		// Page skipping applies only inside ExtractRequestWizard. The object selection page is
		// chosen by platform, and the group selection page is shared.
		if (wizard instanceof ExtractRequestWizard) {
			AbstractWizardPage objectPage = null;
			if (getContext().getPlatformType() == OSPlatformType.DISTRIBUTED) {
				objectPage = (AbstractWizardPage)wizard.getPage("extractObjectSelectionPage"); //$NON-NLS-1$
			} else { 
				objectPage = (AbstractWizardPage)wizard.getPage("zosObjectSelectionPage"); //$NON-NLS-1$
			}
			AbstractWizardPage groupPage = (AbstractWizardPage)wizard.getPage("extractRequestsGroupSelectionPage"); //$NON-NLS-1$
			
			// DATA skips the object page and shows the group page. OBJECTS shows the object page
			// and skips the group page when a start table entity exists. BOTH shows both pages.
			switch (getContext().getExtractSourceType()) {
			case DATA:
				objectPage.setSkip(true);
				groupPage.setSkip(false);
				break;
			case OBJECTS:
				objectPage.setSkip(false);
				groupPage.setSkip(getStartTableEntity() != null);
				break;
			case BOTH:
				objectPage.setSkip(false);
				groupPage.setSkip(false);
				break;
		    }
		}
	}
	
	private boolean validateDatabaseConnections() {
		// DATABASE_CONNECTION_COMBO_VALUES is indexed in parallel with the combo's string items;
		// for example, selecting item 0 sends VALUES[0] to the context.
		int dbConnections = DATABASE_CONNECTION_COMBO_VALUES[panel.getDbConnCombo().getSelectionIndex()];
		this.dbConnIndex = panel.getDbConnCombo().getSelectionIndex(); 
		getContext().setDatabaseConnections(dbConnections);
		return true;
	}
	
	private void verfiyExtractFileNameExtensionForDistributed() {
		// Only names without any dot get the extension. For example, "orders" (6 characters)
		// becomes "orders.XF", and the selection Point(6, 9) highlights the appended ".XF". A name
		// with a dot anywhere, even in a directory part, is left unchanged.
		fileName = panel.getExtractFileNameCombo().getText();
		if (fileName != null && fileName.length() != 0) {
			if (!fileName.contains(".")) { //$NON-NLS-1$
				int start = fileName.length();
				fileName = fileName + ".XF";//$NON-NLS-1$
				panel.getExtractFileNameCombo().setText(fileName);
				int end = fileName.length();
				panel.getExtractFileNameCombo().setSelection(new Point(start, end));
			}
		}
	}
	
}
