/*
 * Runs one archive-request wizard page that collects the archive and index file names, a row
 * limit, a database connection count and several option check boxes, and copies them into the
 * shared wizard context. createControl builds the panel, registers this object as modify,
 * selection and focus listener, and seeds the fields from the widgets' starting values. Each text
 * edit or selection then calls validatePage, which checks the input, pushes values to the context
 * and sets whether the delete processing page is skipped. onVisible reconfigures the controls for
 * the context's platform (z/OS or distributed) each time the page is shown. onWizardNext saves the
 * names to a per-platform history list.
 */
package com.ibm.nex.ois.resources.ui.archive;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.ui.FileSystemBrowseUtility;
import com.ibm.nex.core.ui.wizard.AbstractWizardPage;
import com.ibm.nex.core.util.FileNameValidator;
import com.ibm.nex.ois.resources.ui.AbstractRequestWizardPage;
import com.ibm.nex.ois.resources.ui.OSPlatformType;
import com.ibm.nex.ois.resources.ui.RequestUIPlugin;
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
import org.eclipse.swt.widgets.Text;

/**
 *
 * Archive Request Properties Page
 *
 *
 */
public class ArchiveRequestOperationPropertiesPage extends
        AbstractRequestWizardPage<ArchiveRequestWizardContext> implements
        ModifyListener, SelectionListener, OISResourcesConstants,FocusListener  {

    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

    /**
     * Created in createControl; every other method dereferences it, so none of them may run before
     * the control exists.
     */
    private ArchiveRequestOperationPropertiesPanel panel;

    /**
     * Holds the last text read from the archive combo, which may be invalid; the context receives
     * it only after validateArchiveFileName accepts it.
     */
    private String fileName;

    private String indexFileName;

    /**
     * Keeps the last successfully parsed value; a failed parse in validatePage leaves the earlier
     * number in place.
     */
    private int rowLimit;

    /**
     * Set by validateDatabaseConnections from the combo selection; -1 means no selection has been
     * recorded yet, and setUpConnectionComboBoxValues then selects the first entry.
     */
    private int dbConnIndex = -1;

    private boolean compressFile;

    private boolean genStatistcalReport;

    private boolean processFileAttachments;

    private boolean deferDeleteAfterArchive;

    private boolean reviewArchiveDeleteList;
    
    /**
     * Starts as null so the first onVisible always differs from the context platform and loads the
     * history lists.
     */
    private OSPlatformType lastSelectedPlatform = null;

    public ArchiveRequestOperationPropertiesPage(String pageName) {
        super(pageName);
    }

    public ArchiveRequestOperationPropertiesPage(String pageName,
            String title, ImageDescriptor titleImage) {
        super(pageName, title, titleImage);
    }

    /* (non-Javadoc)
     * @see com.ibm.nex.ois.resources.ui.AbstractRequestWizardPage#getSummaryData()
     */
    public List<String[]> getSummaryData() {
        // Each entry is a label/value pair; rows for platform-specific options are added only when
        // they apply.
        List<String[]> summaryData = new ArrayList<String[]>();
        summaryData.add(new String[] { Messages.ArchiveRequestOperationPropertiesPage_ArchiveFileName, fileName });
        // The index name is read from the context, not the field, because the field is only copied
        // there after a valid entry and cleared after an empty one.
        summaryData.add(new String[] { Messages.ArchiveRequestOperationPropertiesPage_IndexFileName, getContext().getIndexFileName() });
        summaryData.add(new String[] { Messages.ExtractRequestModelSummaryPage_RowLimit, Integer.toString(rowLimit) });
        // The connection row shows the combo's display string at the recorded index, not the
        // numeric value sent to the context.
        if (getContext().getPlatformType() == OSPlatformType.DISTRIBUTED)
            summaryData.add(new String[] { Messages.ExtractRequestModelSummaryPage_DBConnections, OISResourcesConstants.DATABASE_CONNECTION_COMBO_STRINGS[dbConnIndex] });
        summaryData.add(new String[] { Messages.ArchiveRequestOperationPropertiesPage_DeferDeleteAfterArchiveButtonName, getSummaryBooleanString(deferDeleteAfterArchive) });
        if (getContext().getPlatformType() == OSPlatformType.DISTRIBUTED){
            summaryData.add(new String[] { Messages.ExtractRequestModelSummaryPage_CompressFile, getSummaryBooleanString(compressFile) });
            summaryData.add(new String[] { Messages.ExtractRequestModelSummaryPage_GenerateStatisticalReport, getSummaryBooleanString(genStatistcalReport) });
        }
        // Attachment and delete-list rows depend on whether their check box is currently visible,
        // so the summary follows the panel's present layout.
        if (panel.getProcessFileAttachmentsButton().getVisible())
            summaryData.add(new String[] { Messages.ExtractRequestModelSummaryPage_ProcessFileAttach, getSummaryBooleanString(processFileAttachments) });
        if (panel.getPreviewArchiveDeleteListButton().getVisible())
            summaryData.add(new String[] { Messages.ArchiveRequestOperationPropertiesPage_ReviewArchiveDeleteListName, getSummaryBooleanString(reviewArchiveDeleteList) });
        return summaryData;
    }


	/* (non-Javadoc)
	 * @see org.eclipse.jface.wizard.WizardPage#createControl(org.eclipse.swt.widgets.Composite)
	 */
	@Override
    public void createControl(Composite parent) {
        panel = new ArchiveRequestOperationPropertiesPanel(parent, SWT.NONE);

        // Set the initial text value for each input control. Also add the
        // appropriate listener.
        panel.getArchiveFileNameCombo().setTextLimit(Text.LIMIT);
        panel.getIndexFileNameCombo().setTextLimit(Text.LIMIT);
        // Starting at "0" guarantees that the Integer.valueOf call below parses a number instead
        // of throwing on empty text.
        panel.getRowLimitText().setText(String.valueOf(0));
        // This limit is replaced by updateRowLimitControls each time the page becomes visible.
        panel.getRowLimitText().setTextLimit(8);
        
        // Add the listeners
        panel.getArchiveFileNameCombo().addModifyListener(this);
        panel.getIndexFileNameCombo().addModifyListener(this);
        panel.getArchiveFileNameCombo().addFocusListener(this);
        panel.getIndexFileNameCombo().addFocusListener(this);
        panel.getDbConnectionsCombo().addSelectionListener(this);
        panel.getRowLimitText().addModifyListener(this);
        panel.getRowLimitText().addVerifyListener(new NumericVerifyListener());
        panel.getCompressArchiveFileButton().addSelectionListener(this);
        panel.getGenerateStasticalReportButton().addSelectionListener(this);
        panel.getProcessFileAttachmentsButton().addSelectionListener(this);
        panel.getDeferDeleteAfterArchiveButton().addSelectionListener(this);
        panel.getPreviewArchiveDeleteListButton().addSelectionListener(this);
        panel.getArchiveFileBrowseButton().addSelectionListener(this);
        panel.getIndexFileBrowseButton().addSelectionListener(this);
        
        // Initialize the properties with the initial values of the controls
        rowLimit = Integer.valueOf(panel.getRowLimitText().getText().trim());
        compressFile = panel.getCompressArchiveFileButton().getSelection();
        processFileAttachments = panel.getProcessFileAttachmentsButton().getSelection();
        genStatistcalReport = panel.getGenerateStasticalReportButton().getSelection();
        deferDeleteAfterArchive = panel.getDeferDeleteAfterArchiveButton().getSelection();
        reviewArchiveDeleteList = panel.getPreviewArchiveDeleteListButton().getSelection();
        
        setControl(panel);
        // The page stays incomplete until validatePage runs, which happens at the latest in
        // onVisible.
        setPageComplete(false);

    }

    public void modifyText(ModifyEvent e) {
        validatePage();
    }

    public void widgetDefaultSelected(SelectionEvent e) {
        e.getSource();

        panel.getDbConnectionsCombo();

        // Event sources are compared by identity, so each check box updates only its own field.
        if (e.getSource() == panel.getCompressArchiveFileButton())
            compressFile = panel.getCompressArchiveFileButton().getSelection();
        if (e.getSource() == panel.getGenerateStasticalReportButton())
            genStatistcalReport = panel.getGenerateStasticalReportButton().getSelection();
        if (e.getSource() == panel.getProcessFileAttachmentsButton()) 
            processFileAttachments = panel.getProcessFileAttachmentsButton().getSelection();
        if (e.getSource() == panel.getDeferDeleteAfterArchiveButton())
            deferDeleteAfterArchive = panel.getDeferDeleteAfterArchiveButton().getSelection();
        if (e.getSource() == panel.getPreviewArchiveDeleteListButton()) 
            reviewArchiveDeleteList = panel.getPreviewArchiveDeleteListButton().getSelection();
        // Browsing offers only the archive filter; a null result leaves the combo untouched.
        if (e.getSource() == panel.getArchiveFileBrowseButton()) {
            String[] filterExtensionNames = { Messages.FileBrowseExtensionNames_ArchiveFile };
            String[] filterExtensions = { "*.AF" }; //$NON-NLS-1$
            String fileName = FileSystemBrowseUtility.openFileSystemFile(getShell(), filterExtensions, filterExtensionNames);
            if (fileName != null) {
                panel.getArchiveFileNameCombo().setText(fileName);
                // Setting the text fires a modify event that validates; the extension check then
                // appends ".AF" when the chosen name has no dot.
                verfiyArchiveFileNameExtensionForDistributed();
            }
        }
        if (e.getSource() == panel.getIndexFileBrowseButton()) {
            String[] filterExtensions = { "*.AFX" }; //$NON-NLS-1$
            String[] filterExtensionNames = { Messages.FileBrowseExtensionNames_ArchiveIndexFile };
            String fileName = FileSystemBrowseUtility.openFileSystemFile(getShell(), filterExtensions, filterExtensionNames);
            if (fileName != null) {
                panel.getIndexFileNameCombo().setText(fileName);
                verifyArchiveIndexFileNameExtensionForDistributed();
            }
        }
        // Runs for every selection, including the connection combo, so the recorded connection
        // index and context value stay current.
        validatePage();
    }

    /**
     * Plain and default selection are handled identically.
     */
    public void widgetSelected(SelectionEvent e) {
        widgetDefaultSelected(e);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.nex.ois.resources.ui.AbstractRequestWizardPage#onWizardNext()
     */
    @Override
    public boolean onWizardNext() {
    //save the entered file names to the history list.
        RequestUIPlugin requestUIPlugin = RequestUIPlugin.getDefault();
        // The context holds only names that passed validation, and the index name may be null when
        // left blank.
        if (getContext().getPlatformType() == OSPlatformType.ZOS) {
        	requestUIPlugin.saveZOSArchiveFileNamesHistoryList(getContext().getFileName(), 
        			getContext().getIndexFileName());
        } else {        	
        	requestUIPlugin.saveDistributedArchiveFileNamesHistoryList(getContext().getFileName(), 
        			getContext().getIndexFileName());
        }
        return super.onWizardNext();
    }

	public void focusGained(FocusEvent e) {
	}

	public void focusLost(FocusEvent e) {
        // Extensions are appended only on distributed platforms; z/OS dataset names stay exactly
        // as typed.
        if(e.getSource() == panel.getArchiveFileNameCombo()){
            if(getContext().getPlatformType() == OSPlatformType.DISTRIBUTED)
                verfiyArchiveFileNameExtensionForDistributed();        
            return;
        }
        if(e.getSource() == panel.getIndexFileNameCombo()){
            if(getContext().getPlatformType() == OSPlatformType.DISTRIBUTED)
                verifyArchiveIndexFileNameExtensionForDistributed();      
            return;
        }
	}

    /*
     * Refresh the controls for the platform selected in the wizard context.
     */
    /* (non-Javadoc)
     * @see com.ibm.nex.ois.resources.ui.AbstractRequestWizardPage#onVisible()
     */
    @Override
    protected void onVisible() {
        // Order matters: the history lists compare against lastSelectedPlatform, so it is updated
        // only after they are reloaded.
        showBrowseButtons();
        setUpConnectionComboBoxValues();
        populateArchiveFileNamesHistoryList();
        updateRowLimitControls();
        showDatabaseConnectionsOption();
        showZOSAndDistributedOptions();
        lastSelectedPlatform = getContext().getPlatformType(); 
        // Validation runs so completion reflects the new platform's rules, then the message is
        // cleared so opening the page shows no error before the user types.
        validatePage();
        setMessage(null);
    }

    
    /**
     * Browse buttons open a local file dialog, so they are shown only for the distributed
     * platform.
     */
    private void showBrowseButtons() {
        boolean show = false;
        if (getContext().getPlatformType() == OSPlatformType.DISTRIBUTED)
            show = true;
        panel.getArchiveFileBrowseButton().setVisible(show);
        panel.getIndexFileBrowseButton().setVisible(show);
    }
    
    private void populateArchiveFileNamesHistoryList() {
        // Lists are cleared and reloaded only when the platform changed since the last showing; on
        // first showing the null field always triggers a load.
        if(lastSelectedPlatform != getContext().getPlatformType()){
            panel.getArchiveFileNameCombo().removeAll();
            panel.getIndexFileNameCombo().removeAll();
            if (getContext().getPlatformType() == OSPlatformType.ZOS) {
               initializeHistoryCombo(panel.getArchiveFileNameCombo(),
                       "com.ibm.nex.ois.resources.ui", RequestUIPlugin.ZOS_ARCHIVE_FILE_NAME); //$NON-NLS-1$
               initializeHistoryCombo(panel.getIndexFileNameCombo(),
                       "com.ibm.nex.ois.resources.ui", RequestUIPlugin.ZOS_ARCHIVE_INDEX_FILE_NAME); //$NON-NLS-1$
                
            } else{
                initializeHistoryCombo(panel.getArchiveFileNameCombo(),
                        "com.ibm.nex.ois.resources.ui", RequestUIPlugin.DISTRIBUTED_ARCHIVE_FILE_NAME); //$NON-NLS-1$
                initializeHistoryCombo(panel.getIndexFileNameCombo(),
                        "com.ibm.nex.ois.resources.ui", RequestUIPlugin.DISTRIBUTED_ARCHIVE_INDEX_FILE_NAME); //$NON-NLS-1$
               }
            }
    }

    /*
     * Show the compress and statistical report options only when it is not z/OS.
     * Zos doesn't handle it.
     */
    private void showZOSAndDistributedOptions() {
        // Compress and statistical report options are hidden for z/OS; getSummaryData checks the
        // platform again rather than this visibility.
        boolean show = true;
        if (getContext().getPlatformType() == OSPlatformType.ZOS) 
            show = false;
        else
            show = true;
        panel.getCompressArchiveFileButton().setVisible(show);
        panel.getGenerateStasticalReportButton().setVisible(show);
    }

    /*
     * Show the database connections option only when it is not z/OS.
     * Zos doesn't handle it.
     */
    private void showDatabaseConnectionsOption() {
        boolean show = true;
        if (getContext().getPlatformType() == OSPlatformType.ZOS) 
            show = false;
        else
            show = true;
        // The label is hidden together with the combo so no orphan caption remains on z/OS.
        panel.getDbConnectionsCombo().setVisible(show);
        panel.getDbConnectionsComboLabel().setVisible(show);

    }

    /*
     * If delete after archive is deferred, the delete processing page is skipped.
     * Otherwise, it is shown.
     */
    private void setArchiveDeletePageSkip() {
        // The skip flag is set only when the page belongs to an ArchiveRequestWizard; the delete
        // processing page is looked up by its page name.
        IWizard wizard = getWizard();
        if (wizard instanceof ArchiveRequestWizard) {
            AbstractWizardPage nextPage = (AbstractWizardPage) wizard.getPage("archiveRequestDeleteProcessingPropertiesPage");//$NON-NLS-1$
            // Deferring the delete skips the delete processing page; clearing the option makes it
            // reachable again, so the flag is rewritten on every validation.
            if (deferDeleteAfterArchive) {
                nextPage.setSkip(true);
            } else {
                nextPage.setSkip(false);
            }
        }

    }

    private void setUpConnectionComboBoxValues() {
        // Items are reset on every showing; a previously recorded index restores the user's
        // earlier choice.
        panel.getDbConnectionsCombo().removeAll();
        panel.getDbConnectionsCombo().setItems(
                OISResourcesConstants.DATABASE_CONNECTION_COMBO_STRINGS);
        if (dbConnIndex >= 0)
            panel.getDbConnectionsCombo().select(dbConnIndex);
        else
            panel.getDbConnectionsCombo().select(0);
    }

    private void updateRowLimitControls() {
        int rowLimitMaximumDigits;
        String infoText = "";
        // Both platforms allow 9 digits, whose largest value 999,999,999 still fits an int, so
        // only the info label differs between branches.
        if (getContext().getPlatformType() == OSPlatformType.ZOS) {
            rowLimitMaximumDigits = 9;
            infoText = Messages.ArchiveRequestOperationPropertiesPanel_ZOSRowLimitInfoLabel;
        } else {
            rowLimitMaximumDigits = 9;
            infoText = Messages.ArchiveRequestOperationPropertiesPanel_DistributedRowLimitInfoLabel;
        }

        panel.getRowLimitText().setTextLimit(rowLimitMaximumDigits);
        panel.getRowLimitInfoLabel().setText(infoText);
    }

    private void validatePage() {
        boolean complete = true;
        // Checks are chained: the index name and row limit are examined only when the archive name
        // is valid, so the first error found is the one displayed.
        complete = validateArchiveFileName();
        if (complete)
            complete = validateIndexFileName();
        if (complete) {
            String rowLimitString = panel.getRowLimitText().getText().trim();
            // An empty row limit marks the page incomplete with a "required" message.
            if (rowLimitString != null
                    && rowLimitString.length() != 0) {
                try {
                    rowLimit = Integer.parseInt(rowLimitString);
                }

                catch (NumberFormatException e) {
                    setMessage(MessageFormat.format(
                            Messages.ExtractRequestModelPage_RowLimitNumberError,
                            new Object[] { rowLimitString }), IMessageProvider.ERROR);
                }
            } else {
                complete = false;
                setMessage(Messages.CommonRequestPageElement_RowLimitRequired,
                        IMessageProvider.ERROR);
            }
        }
        // Uses &= so the connection value is recorded even when earlier checks failed.
        complete &= validateDatabaseConnections();
        // Set the values into the context after validaton
        setValuesToContext();
        setArchiveDeletePageSkip();
        // Completion is changed only when it differs, avoiding redundant state updates.
        if (isPageComplete() != complete) {
            setPageComplete(complete);
        }

        // A complete page clears any error left by an earlier failed check.
        if (isPageComplete())
            setMessage(null, IMessageProvider.NONE);
    }

    private void setValuesToContext() {
        ArchiveRequestWizardContext context = getContext();
        context.setRowLimit(rowLimit);
        context.setCompressFile(compressFile);
        context.setProcessFileAttachment(processFileAttachments);
        context.setGenerateStatisticalReport(genStatistcalReport);
        context.setDeferDeleteAfterArchive(deferDeleteAfterArchive);
        context.setReviewArchiveDeleteList(reviewArchiveDeleteList);
    }

    /**
     * Reads the combo text into the field and reports a required or invalid message; it returns
     * false for empty or rejected names.
     */
    private boolean validateArchiveFileName() {
        boolean valid = true;
        fileName = panel.getArchiveFileNameCombo().getText();
        if (fileName == null || fileName.length() == 0) {
            valid = false;
            setMessage(Messages.ArchiveRequestOperationPropertiesPage_ArchiveFileNameRequired, IMessageProvider.ERROR);
        } else {
            // z/OS names are checked as dataset names, other platforms as file names.
            if (getContext().getPlatformType() == OSPlatformType.ZOS)
                valid = (new FileNameValidator()).isValidDatasetName(fileName);
            else
                valid = (new FileNameValidator()).isValidFileName(fileName);
            if (!valid) {
                valid = false;
                setMessage(MessageFormat.format(Messages.ArchiveRequestOperationPropertiesPage_ArchiveFileNameInvalid, new Object[] {fileName}), IMessageProvider.ERROR);
            } else {
                // Only an accepted name reaches the context, so an invalid entry leaves the
                // previous valid name there.
                getContext().setFileName(fileName);
            }
        }
        return valid;
    }
    
    /**
     * Maps the combo's selection index to a numeric connection count through the parallel value
     * array, stores the index for later re-selection, and always returns true.
     */
    private boolean validateDatabaseConnections() {
        int dbConnections = DATABASE_CONNECTION_COMBO_VALUES[panel
                .getDbConnectionsCombo().getSelectionIndex()];
        dbConnIndex = panel.getDbConnectionsCombo().getSelectionIndex();
        (getContext())
        .setDatabaseConnections(dbConnections);
        return true;
    }

    private boolean validateIndexFileName() {
        boolean valid = true;
        indexFileName = panel.getIndexFileNameCombo().getText();
        // The index name is optional: blank text clears the context value and counts as valid.
        if (indexFileName != null && indexFileName.length() != 0) {
            if (getContext().getPlatformType() == OSPlatformType.ZOS)
                valid = (new FileNameValidator()).isValidDatasetName(indexFileName);
            else
                valid = (new FileNameValidator()).isValidFileName(indexFileName);
            if (!valid) {
                valid = false;
                setMessage(MessageFormat.format(Messages.ArchiveRequestOperationPropertiesPage_IndexFileNameInvalid, new Object[] {indexFileName}), IMessageProvider.ERROR);
            } else {
                // As with the archive name, the context keeps its earlier value when the new text
                // is rejected.
                getContext().setIndexFileName(indexFileName);
            }
        } else {
            getContext().setIndexFileName(null);
        }
        return valid;
    }
    
    /*
     * Verify if the file name contains an extension or not. If not, append
     * ".AFX" to the file name.
     */
    private void verifyArchiveIndexFileNameExtensionForDistributed(){
        indexFileName = panel.getIndexFileNameCombo().getText().trim();
        // A dot anywhere in the trimmed text, including in a directory part, counts as an
        // extension and suppresses the append.
        if(indexFileName != null && indexFileName.length() != 0 && !indexFileName.contains(".")){
            // Example: "ARCH1" becomes "ARCH1.AFX" with selection 5 to 9, so the appended
            // extension is highlighted and easy to overwrite.
            int start = indexFileName.length(); //set the selection start.
            indexFileName = indexFileName + ".AFX";//$NON-NLS-1$
            int end = indexFileName.length(); //set the selection end.
            // Setting the text fires a modify event, which revalidates with the extended name.
            panel.getIndexFileNameCombo().setText(indexFileName);
            panel.getIndexFileNameCombo().setSelection(new Point(start, end));
        }
    }
    
    /*
     * Verify if the file name contains an extension or not. If not, append
     * ".AF" to the file name.
     */
    private void verfiyArchiveFileNameExtensionForDistributed(){
        fileName = panel.getArchiveFileNameCombo().getText().trim();
        // Same rule as the index name: only trimmed, non-empty text without any dot gets an
        // extension.
        if(fileName != null && fileName.length() != 0 && !fileName.contains(".")){
            // Example: "DATA" becomes "DATA.AF" with selection 4 to 7, highlighting just the added
            // ".AF".
            int start = fileName.length(); //set the selection start.
            fileName = fileName + ".AF";//$NON-NLS-1$
            int end = fileName.length(); //set the selection end.
            panel.getArchiveFileNameCombo().setText(fileName);
            panel.getArchiveFileNameCombo().setSelection(new Point(start, end));
        }
    }

}
