/*
 * Runs one wizard page for an insert request. It builds an InsertRequestPropertyPanel, listens to
 * its combos and buttons, and keeps the chosen source file, control file, insert mode and
 * delete-control-file flag in fields. Every edit, selection or browse result ends in validatePage.
 * validatePage checks both names against dataset rules on ZOS or file-name rules otherwise, copies
 * the fields into the wizard context, sets whether "insertTableSpecificationPage" is skipped and
 * toggles page completion. onVisible adapts the widgets to the context's platform, and
 * onWizardNext saves the names to per-platform history lists. createControl must run before
 * onVisible or any handler, because they all dereference panel.
 */
package com.ibm.nex.ois.resources.ui.insert;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.ui.FileSystemBrowseUtility;
import com.ibm.nex.core.ui.wizard.AbstractWizardPage;
import com.ibm.nex.core.util.FileNameValidator;
import com.ibm.nex.model.oim.InsertProcessMethod;
import com.ibm.nex.ois.resources.ui.AbstractRequestWizardPage;
import com.ibm.nex.ois.resources.ui.OSPlatformType;
import com.ibm.nex.ois.resources.ui.RequestUIPlugin;
import com.ibm.nex.ois.resources.ui.restore.RestoreRequestWizard;
import com.ibm.nex.ois.resources.ui.restore.RestoreRequestWizardContext;
import com.ibm.nex.ois.resources.ui.util.Messages;
import com.ibm.nex.ois.resources.ui.util.OISResourcesConstants;

import java.util.ArrayList;
import java.util.List;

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
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;

/**
 * Accepts the source file and control file names for an insert request.
 * <p> 
 * Users can choose the insert mode.
 * 
 */
public class InsertRequestPropertyPage extends AbstractRequestWizardPage<InsertRequestWizardContext> implements ModifyListener, SelectionListener, OISResourcesConstants, FocusListener {

    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	/**
	 * GUI panel
	 * 
	 */
	private InsertRequestPropertyPanel panel;
	/**
	 * Insert Mode
	 * 
	 */
	private String insertMode;
	/**
	 * Insert Process Method
	 * 
	 */
	private InsertProcessMethod insertProcessMethod;
	/**
	 * store the value of the Control File Text Box
	 * 
	 */
	private String controlFileName;
	/**
	 * store the value of the Source File text box
	 * 
	 */
	private String sourceFileName;
	
	/**
	 * boolean to indicate whether user selected Delete Control File Button on the panel_Insert Request Properties Page
	 */
	private boolean deleteControlFileIfProcessSuccessful;
	
	/**
	 * Indicate the last selected platform
	 * 
	 */
	private OSPlatformType lastSelectedPlatform = null;
	
	/**
	 * @param pageName
	 */
	public InsertRequestPropertyPage(String pageName) {
		super(pageName);
	}

	/**
	 * @param pageName
	 * @param title
	 * @param titleImage
	 */
	public InsertRequestPropertyPage(String pageName, String title,
			ImageDescriptor titleImage) {
		super(pageName, title, titleImage);

	}

	/**
	 * get source file text from GUI
	 * @return
	 */
	public String getSourceFileNameText() {
		// Before createControl the panel is null, so the cached field is returned (null until
		// something sets it). Afterwards every call refreshes the field from the combo, which is
		// how the validators pick up typed text.
		if (panel != null) {
			sourceFileName = panel.getSourceFileCombo().getText();

		}
		return sourceFileName;
	}

	/**
	 * get control file text from GUI
	 * @return
	 */
    public String getControlFileNameText() {
		// Same caching rule as the source name: the field is overwritten from the combo only once
		// the panel exists.
		if (panel != null) {
			controlFileName = panel.getControlFileCombo().getText();

		}
		return controlFileName;
	}

	/**
	 * Reads the cached fields, not the widgets, so rows show the values from the last validatePage
	 * or extension check. The delete-control-file row is added only on DISTRIBUTED; on ZOS the
	 * list has three rows: source, control and mode label.
	 */
	@Override
	public List<String[]> getSummaryData() {
		List<String[]> summaryData = new ArrayList<String[]>();
		summaryData.add(new String[] {
				Messages.RequestPropertySummaryPage_SourceFileName,
				this.sourceFileName });
		summaryData.add(new String[] {
				Messages.RequestPropertySummaryPage_ControlFileName,
				this.controlFileName });
		if (getContext().getPlatformType() == OSPlatformType.DISTRIBUTED) {
			summaryData
					.add(new String[] {
							Messages.CommonRequestPage_DeleteControlFileSummaryName,
							getSummaryBooleanString(this.deleteControlFileIfProcessSuccessful) });
		}
		summaryData.add(new String[] {
				Messages.InsertRequestPropertyPage_InsertModeSummaryLabel,
				this.insertMode });
		return summaryData;
	}

	@Override
	public void createControl(Composite parent) {
		// Registers the page for modify and focus events on both combos and for selection on every
		// button. All panel events therefore flow through modifyText, focusLost or
		// handleSelectionEvents.
		this.panel = new InsertRequestPropertyPanel(parent, SWT.NONE);
		this.panel.getSourceFileCombo().addModifyListener(this);
		this.panel.getControlFileCombo().addModifyListener(this);
		this.panel.getSourceFileCombo().addFocusListener(this);
		this.panel.getControlFileCombo().addFocusListener(this);
		this.panel.getDeleteControlFileButton().addSelectionListener(this);
		this.panel.getInsertButton().addSelectionListener(this);
		this.panel.getMixedButton().addSelectionListener(this);
		this.panel.getUpdateButton().addSelectionListener(this);
		this.panel.getUpdateInsertButton().addSelectionListener(this);
		this.panel.getSourceFileBrowseButton().addSelectionListener(this);
		this.panel.getControlFileBrowseButton().addSelectionListener(this);
		// These defaults match the panel, whose insert radio starts selected. The mode label and
		// the enum must always change together, as they do in handleSelectionEvents.
		this.insertMode = Messages.InsertRequestPropertyPage_InsertMode;
		this.insertProcessMethod = InsertProcessMethod.INSERT;
		this.deleteControlFileIfProcessSuccessful = this.panel.getDeleteControlFileButton().getSelection();
		setControl(this.panel);
		// Starts incomplete; the first validatePage call, from onVisible or a widget event,
		// decides completion.
		setPageComplete(false);
	}

	/**
	 * @see org.eclipse.swt.events.ModifyListener#modifyText(org.eclipse.swt.events.ModifyEvent)
	 */
	public void modifyText(ModifyEvent e) {
        // Every keystroke in either combo revalidates, so context data and completion follow the
        // typed text immediately.
        validatePage();
	}

	/**
	 * @param e
	 */
	public void widgetDefaultSelected(SelectionEvent e) {
        // Routed to the same handler as a normal selection, so pressing Enter on a button acts
        // like clicking it.
        handleSelectionEvents(e);
	}

	/**
	 * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	public void widgetSelected(SelectionEvent e) {
		handleSelectionEvents(e);
	}
	
	/**
	 * Handle Selection Event within this method
	 * 
	 * @param e - selection event
	 */
	private void handleSelectionEvents(SelectionEvent e) {
		// Each mode radio sets a display label and an InsertProcessMethod as a pair; the
		// update/insert radio maps to BOTH. The label is what setNextPageSkip and the summary use.
		if (e.getSource() == this.panel.getInsertButton()) {
			this.insertMode = Messages.InsertRequestPropertyPage_InsertMode;
			this.insertProcessMethod = InsertProcessMethod.INSERT;
		} else if (e.getSource() == this.panel.getMixedButton()) {
			this.insertMode = Messages.InsertRequestPropertyPage_MixedMode;
			this.insertProcessMethod = InsertProcessMethod.MIXED;
		} else if (e.getSource() == this.panel.getUpdateButton()) {
			this.insertMode = Messages.InsertRequestPropertyPage_UpdateMode;
			this.insertProcessMethod = InsertProcessMethod.UPDATE;
		} else if (e.getSource() == this.panel.getUpdateInsertButton()) {
			this.insertMode = Messages.InsertRequestPropertyPage_UpdateInsertMode;
			this.insertProcessMethod = InsertProcessMethod.BOTH;
		} else if (e.getSource() == this.panel.getDeleteControlFileButton()) {
			this.deleteControlFileIfProcessSuccessful = this.panel.getDeleteControlFileButton().getSelection();
		} else if (e.getSource() == this.panel.getSourceFileBrowseButton()) {
			// The first filter combines both extensions so either kind of source file shows by
			// default.
			String[] filterExtensions = {"*.af;*.xf", "*.XF", "*.AF"}; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			String[] filterExtensionNames = {Messages.FileBrowseExtensionNames_ArchiveExtractFiles, Messages.FileBrowseExtensionNames_ExtractFile, 
	    			Messages.FileBrowseExtensionNames_ArchiveFile};
	        String fileName = FileSystemBrowseUtility.openFileSystemFile(getShell(), filterExtensions, filterExtensionNames);
	        // A null result leaves the combo untouched; otherwise setText raises a modify event,
	        // which revalidates before the extension check runs.
	        if (fileName != null) {
	        	this.panel.getSourceFileCombo().setText(fileName);
	        	// Appends ".XF" when the chosen name has no dot. The call is not gated on platform
	        	// here; the browse buttons are visible only on DISTRIBUTED.
	        	verifySourceFileNameExtensionForDistributed();
	        }
		} else if (e.getSource() == this.panel.getControlFileBrowseButton()) {
			String[] filterExtensions = {"*.CF"}; //$NON-NLS-1$
			String[] filterExtensionNames = {Messages.FileBrowseExtensionNames_ControlFile};
	        String fileName = FileSystemBrowseUtility.openFileSystemFile(getShell(), filterExtensions, filterExtensionNames);
	        if (fileName != null) {
	        	this.panel.getControlFileCombo().setText(fileName);
	        	verifyControlFileNameExtensionForDistributed();
	        }
		}
		// Runs after every selection, including mode changes, so the next page's skip flag and the
		// context follow the new mode.
		validatePage();
	}

	@Override
	protected void onVisible() {
		// Order matters. populateHistoryLists compares lastSelectedPlatform before that field is
		// updated below. handleRestoreOptions writes the restore source name after the combos are
		// cleared and refilled.
		showBrowseButtons();
		enableSourceFileBrowseButton();
		populateHistoryLists();
		setNextPageSkip();
		updateDeleteControlFileButton();
		handleRestoreOptions();
	    this.lastSelectedPlatform = getContext().getPlatformType();
        validatePage();
        // Clears whatever error validatePage just posted, so a freshly shown empty page shows no
        // error. Completion still stays false until both names are valid.
        setMessage(null);
	}
	
	/**
	 * Enable/Disable the Source File Browse button based on whether this is a Restore operation
	 */
	private void enableSourceFileBrowseButton() {
		// Inside a RestoreRequestWizard the source file comes from the restore context, so
		// browsing for it is turned off.
		boolean enable = true;
		IWizard wizard = getWizard();
		if (wizard instanceof RestoreRequestWizard) {
			enable = false;
		}
		this.panel.getSourceFileBrowseButton().setEnabled(enable);
	}
	
    /**
     * Show/Hide the browse buttons based on platform type.
     */
    private void showBrowseButtons() {
        // On any platform other than DISTRIBUTED the buttons are hidden, not just disabled.
        boolean show = false;
        if (getContext().getPlatformType() == OSPlatformType.DISTRIBUTED) {
            show = true;
        }
        this.panel.getSourceFileBrowseButton().setVisible(show);
        this.panel.getControlFileBrowseButton().setVisible(show);
    }

	/**
	 * lastSelectedPlatform starts null, so the first showing always loads history. Any platform
	 * other than ZOS uses the distributed lists.
	 */
	private void populateHistoryLists() {
	    // reload the history only when the platform has changed
		if (lastSelectedPlatform != getContext().getPlatformType()) {
		    this.panel.getSourceFileCombo().removeAll();
			this.panel.getControlFileCombo().removeAll();
			if (getContext().getPlatformType() == OSPlatformType.ZOS) {
		        initializeHistoryCombo(panel.getSourceFileCombo(), "com.ibm.nex.ois.resources.ui", RequestUIPlugin.ZOS_INSERT_LOAD_SOURCE_FILE_NAME); //$NON-NLS-1$
		        initializeHistoryCombo(panel.getControlFileCombo(), "com.ibm.nex.ois.resources.ui", RequestUIPlugin.ZOS_CONTROL_FILE_NAME); //$NON-NLS-1$
			} else {
		        initializeHistoryCombo(panel.getSourceFileCombo(), "com.ibm.nex.ois.resources.ui", RequestUIPlugin.DISTRIBUTED_INSERT_LOAD_SOURCE_FILE_NAME); //$NON-NLS-1$
		        initializeHistoryCombo(panel.getControlFileCombo(), "com.ibm.nex.ois.resources.ui", RequestUIPlugin.DISTRIBUTED_CONTROL_FILE_NAME); //$NON-NLS-1$
			}
		}
	}

	/**
	 * Save the file names to the history lists before moving to the next page.
	 * 
	 * @return true if the next button event is okay to continue
	 */
	@Override
	public boolean onWizardNext() {
		// Saves the cached fields, which validatePage has kept in step with the combos. Any
		// platform other than ZOS writes to the distributed lists. The result of the superclass
		// call decides whether the wizard moves on.
		RequestUIPlugin requestUIPlugin = RequestUIPlugin.getDefault();
		if (getContext().getPlatformType() == OSPlatformType.ZOS) {
	        requestUIPlugin.saveZOSInsertLoadSourceFileNameHistoryList(this.sourceFileName);
	        requestUIPlugin.saveZOSControlFileNameHistoryList(this.controlFileName);
		} else {
	        requestUIPlugin.saveDistributedInsertLoadSourceFileNameHistoryList(this.sourceFileName);
	        requestUIPlugin.saveDistributedControlFileNameHistoryList(this.controlFileName);
		}
		return super.onWizardNext();
	}

	/**
	 * Disable the Delete Control File Button for zos Platform
	 */
	private void updateDeleteControlFileButton() {
		// The checkbox is enabled on every platform except ZOS. Its stored flag is only copied
		// into the context on DISTRIBUTED.
		boolean enable = true;
		if (getContext().getPlatformType() == OSPlatformType.ZOS) {
			enable = false;
		} else {
			enable = true;
		}
		this.panel.getDeleteControlFileButton().setEnabled(enable);
	}

	/**
	 * Handle options, such as from Restore wizard.
	 */
	private void handleRestoreOptions() {
		// A parent context means this page runs inside the restore wizard. The source combo is
		// then locked and filled from the parent's subset file name, or from its source file name
		// when the subset name is null or empty.
		if (getContext().getParentContext() != null) {
			Combo sourceFileCombo = this.panel.getSourceFileCombo();
			sourceFileCombo.setEnabled(false);
			RestoreRequestWizardContext parentContext = getContext().getParentContext();
			String sourceFile = parentContext.getSubsetFileName();
			if ((sourceFile == null) || (sourceFile.isEmpty())) {
				sourceFile = parentContext.getSourceFileName();
			}
			// setText raises a modify event, so the page revalidates with the inherited name.
			sourceFileCombo.setText(sourceFile);
		}
	}

	/**
	 * Validate the source and control file names, transfer the values to the context
	 * and toggle the complete flag.
	 */
	private void validatePage() {
		// The control name is checked only when the source name passes. Only one error shows at a
		// time, and source errors win.
		boolean complete = true;
		complete = validateSourceFileName();
		if (complete) {
		    complete = validateControlFileName();
		}
		// Context data is written even when validation fails, so the context always mirrors the
		// current field values.
		setContextData();
		setNextPageSkip();
		if (isPageComplete() != complete) {
		    setPageComplete(complete);
		}
		// The message is cleared only on success; a failing validator has already posted its
		// error.
		if (isPageComplete()) {
		    setMessage(null, NONE); 
		}
	}

	/**
	 * Validate the new control file name.
	 * @return true if the control file name passed as valid
	 */
    private boolean validateControlFileName() {
        boolean valid = true;
        // Refreshes the field from the combo. An empty or null name reports "required"; otherwise
        // ZOS names must pass dataset-name rules and other platforms file-name rules, and a
        // failure posts the formatted invalid-name message.
        this.controlFileName = getControlFileNameText();
        if (this.controlFileName == null || this.controlFileName.isEmpty()) {
            valid = false;
            setMessage(Messages.InsertRequestPropertyPage_ControlFileNameRequired, ERROR); 
        } else {
            if (getContext().getPlatformType() == OSPlatformType.ZOS) {
                valid = new FileNameValidator().isValidDatasetName(this.controlFileName);
            } else {
                valid = new FileNameValidator().isValidFileName(this.controlFileName);
            }
            if (!valid) {
                valid = false;
				setMessage(MessageFormat.format(Messages.CommonRequestPageElement_ControlFileNameInvalid, this.controlFileName), ERROR); 

            }
        }
	    return valid;
    }

	/**
	 * Validate the source file name.
	 * @return true if the source file name passed as valid
	 */
    private boolean validateSourceFileName() {
	    boolean valid = true;
	    // Same flow as the control-file check, applied to the source name.
	    this.sourceFileName = getSourceFileNameText();
        if (this.sourceFileName == null || this.sourceFileName.isEmpty()) {
            valid = false;
            setMessage(Messages.InsertRequestPropertyPage_SourceFileNameRequired, ERROR);
        } else {
            if (getContext().getPlatformType() == OSPlatformType.ZOS) {
                valid = new FileNameValidator().isValidDatasetName(this.sourceFileName);
            } else {
                valid = new FileNameValidator().isValidFileName(this.sourceFileName);
            }
            if (!valid) {
                valid = false;
				setMessage(MessageFormat.format(Messages.CommonRequestPageElement_SourceFileNameInvalid, this.sourceFileName), ERROR); 

            }
        }
	    return valid;
    }

	/**
	 * Toggle the skip flag on the next page; it is only shown in mixed mode.
	 * 
	 */
	private void setNextPageSkip() {
	    IWizard wizard = getWizard();
	    // The page is looked up by its id, and nothing is done if the wizard has no such page.
	    // Skipping is decided by comparing the localized mode label, not the enum, so the page
	    // appears only for the mixed label.
	    AbstractWizardPage nextPage = (AbstractWizardPage) wizard.getPage("insertTableSpecificationPage"); //$NON-NLS-1$
		if (nextPage != null) {
			if (! this.insertMode.equals(Messages.InsertRequestPropertyPage_MixedMode)) {
				nextPage.setSkip(true);
			} else {
				nextPage.setSkip(false);
			}
		}
	}

	/**
	 * Transfer the page values to the current context.
	 * 
	 */
	private void setContextData() {
		// commit the data to the context
		InsertRequestWizardContext context = getContext();
		// Source, control and mode are always written. The delete flag is written only on
		// DISTRIBUTED, so on other platforms the context keeps its previous value.
		context.setSourceFile(this.sourceFileName);
		context.setControlFile(this.controlFileName);
		context.setInsertMode(this.insertMode);
		context.setInsertProcessMethod(this.insertProcessMethod);
		if (getContext().getPlatformType() == OSPlatformType.DISTRIBUTED) {
			context.setDeleteControlFileIfProcessSuccessful(this.deleteControlFileIfProcessSuccessful);
		}
	}

	/**
	 * @param e
	 */
	public void focusGained(FocusEvent e) {

	}

	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.FocusListener#focusLost(org.eclipse.swt.events.FocusEvent)
	 */
	public void focusLost(FocusEvent e) {
		// Leaving either combo on DISTRIBUTED appends a default extension to a name without one;
		// other platforms leave the text as typed.
		if (e.getSource() == this.panel.getSourceFileCombo()) {
			if (getContext().getPlatformType() == OSPlatformType.DISTRIBUTED) {
				verifySourceFileNameExtensionForDistributed();
			}
		} else if (e.getSource() == this.panel.getControlFileCombo()) {
			if (getContext().getPlatformType() == OSPlatformType.DISTRIBUTED) {
				verifyControlFileNameExtensionForDistributed();
			}
		}
	}
	
	/**
	 * Verify whether the Control File name extension is provided. If not, assign default extension.
	 */
	private void verifyControlFileNameExtensionForDistributed() {
        // Any dot anywhere counts as an extension, and empty text is left alone. For example
        // "orders" becomes "orders.CF" with selection (6, 9), highlighting the appended ".CF".
        // setText also triggers revalidation.
        this.controlFileName = panel.getControlFileCombo().getText();
        if (this.controlFileName != null && this.controlFileName.length() != 0) {
			if (this.controlFileName.contains(".")) { //$NON-NLS-1$
			} else {
				int start = controlFileName.length();
				this.controlFileName += ".CF"; //$NON-NLS-1$
				panel.getControlFileCombo().setText(this.controlFileName);
				int end = this.controlFileName.length();
				panel.getControlFileCombo().setSelection(new Point(start, end));
			}
        }
	}
	
	/**
	 * Verify whether the Source File name extension is provided. If not, assign default extension.
	 */
	private void verifySourceFileNameExtensionForDistributed() {
		// For example "cust" becomes "cust.XF" with selection (4, 7). A name such as "dir.a/cust"
		// is left unchanged because it already contains a dot.
		this.sourceFileName = panel.getSourceFileCombo().getText();
		if (this.sourceFileName != null && this.sourceFileName.length() != 0) {
			if (this.sourceFileName.contains(".")) { //$NON-NLS-1$
			} else {
				int start = sourceFileName.length();
				this.sourceFileName += ".XF"; //$NON-NLS-1$
				panel.getSourceFileCombo().setText(this.sourceFileName);
				int end = this.sourceFileName.length();
				panel.getSourceFileCombo().setSelection(new Point(start, end));
			}
		}
	}

}
