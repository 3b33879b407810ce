package com.ibm.nex.ois.resources.ui.load;

import com.ibm.nex.core.ui.FileSystemBrowseUtility;
import com.ibm.nex.core.util.FileNameValidator;
import com.ibm.nex.ois.resources.ui.AbstractRequestWizardPage;
import com.ibm.nex.ois.resources.ui.OSPlatformType;
import com.ibm.nex.ois.resources.ui.RequestUIPlugin;
import com.ibm.nex.ois.resources.ui.restore.RestoreRequestWizard;
import com.ibm.nex.ois.resources.ui.restore.RestoreRequestWizardContext;
import com.ibm.nex.ois.resources.ui.util.Messages;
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
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;

/**
 * The Request Properties wizard page for Load request.
 */
public class LoadRequestPropertiesPage extends AbstractRequestWizardPage<LoadRequestWizardContext> implements
		ModifyListener, OISResourcesConstants, SelectionListener, FocusListener {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	private String sourceFileName, controlFileName;

	private LoadRequestPropertiesPanel panel;

	private boolean deleteControlFileIfProcessSuccessful;

	private OSPlatformType lastSelectedPlatform = null;

	public LoadRequestPropertiesPage(String pageName) {
		super(pageName);
	}

	public LoadRequestPropertiesPage(String pageName, String title, ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}

	public List<String[]> getSummaryData() {
		List<String[]> summaryData = new ArrayList<String[]>();

		summaryData.add(new String[] { Messages.RequestPropertySummaryPage_SourceFileName, sourceFileName });
		summaryData.add(new String[] { Messages.RequestPropertySummaryPage_ControlFileName, controlFileName });
		// The delete-control-file option is listed in the summary only for distributed, matching
		// setContextData, which stores it only for that platform.
		if (getContext().getPlatformType() == OSPlatformType.DISTRIBUTED) {
			summaryData.add(new String[] { Messages.CommonRequestPage_DeleteControlFileSummaryName,
					getSummaryBooleanString(deleteControlFileIfProcessSuccessful) });
		}

		return summaryData;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.ModifyListener#modifyText(org.eclipse.swt.events.ModifyEvent)
	 */
	@Override
	public void modifyText(ModifyEvent e) {
		validatePage();
	}

	/*
	(non-Javadoc)
	 * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	public void createControl(Composite parent) {
		panel = new LoadRequestPropertiesPanel(parent, SWT.NONE);

		panel.getSourceFileCombo().addModifyListener(this);
		panel.getControlFileCombo().addModifyListener(this);
		panel.getSourceFileCombo().addFocusListener(this);
		panel.getControlFileCombo().addFocusListener(this);
		panel.getDeleteControlFileButton().addSelectionListener(this);
		panel.getSourceFileBrowseButton().addSelectionListener(this);
		panel.getControlFileBrowseButton().addSelectionListener(this);

		setControl(panel);
		// start with page incomplete
		setPageComplete(false);
	}

	@Override
	protected void onVisible() {
		// Show browse buttons for ODD only
		showBrowseButtons();

		// Enable browse button for initial platform selection, but disable it for Restore
		enableSourceFileBrowseButton();

		// Populate history lists when platform changes
		populateHistoryLists();

		// "Delete Control File" enabled for ODD, disabled for zOS
		updateDeleteControlFileOptions();

		// Populate Source File Name from Restore Request if it is a Restore request
		hanldeRestoreOptions();

		// The platform is recorded only after populateHistoryLists has compared it, so the history
		// combos are cleared and reloaded just when the platform differs from the last visit. On
		// the first visit the stored value is null, so they always load.
		lastSelectedPlatform = getContext().getPlatformType();

		validatePage();
		// validatePage may have set an error message; clearing it means a fresh visit opens
		// without an error, while the Next button still follows the completeness result.
		setMessage(null);
	}

	/**
	 * Activate(Enable) Source File Name "Browse..." button
	 */
	private void enableSourceFileBrowseButton() {
		boolean enable = true;

		IWizard wizard = getWizard();
		// Inside a Restore wizard the source file comes from the restore request, so browsing for
		// one is disabled.
		if (wizard instanceof RestoreRequestWizard) {
			// disable the browse button
			enable = false;
		}

		panel.getSourceFileBrowseButton().setEnabled(enable);
	}

	/**
	 * Show browse buttons for ODD, hide them for zOS
	 */
	private void showBrowseButtons() {
		boolean show = false;
		if (getContext().getPlatformType() == OSPlatformType.DISTRIBUTED) {
			show = true;
		}
		panel.getSourceFileBrowseButton().setVisible(show);
		panel.getControlFileBrowseButton().setVisible(show);
	}

	/**
	 * Populate history lists when platform changes
	 */
	private void populateHistoryLists() {
		// If Platform selection changed
		if (lastSelectedPlatform != getContext().getPlatformType()) {
			panel.getSourceFileCombo().removeAll();
			panel.getControlFileCombo().removeAll();

			if (getContext().getPlatformType() == OSPlatformType.ZOS) {
				initializeHistoryCombo(panel.getSourceFileCombo(), "com.ibm.nex.ois.resources.ui", //$NON-NLS-1$
						RequestUIPlugin.ZOS_INSERT_LOAD_SOURCE_FILE_NAME);
				initializeHistoryCombo(panel.getControlFileCombo(), "com.ibm.nex.ois.resources.ui", //$NON-NLS-1$
						RequestUIPlugin.ZOS_CONTROL_FILE_NAME);

			} else {
				initializeHistoryCombo(panel.getSourceFileCombo(), "com.ibm.nex.ois.resources.ui", //$NON-NLS-1$
						RequestUIPlugin.DISTRIBUTED_INSERT_LOAD_SOURCE_FILE_NAME);
				initializeHistoryCombo(panel.getControlFileCombo(), "com.ibm.nex.ois.resources.ui", //$NON-NLS-1$
						RequestUIPlugin.DISTRIBUTED_CONTROL_FILE_NAME);
			}
		}
	}

	/**
	 * "Delete Control File" enabled for ODD, disabled for zOS
	 */
	private void updateDeleteControlFileOptions() {
		if (getContext().getPlatformType() == OSPlatformType.ZOS) {
			panel.getDeleteControlFileButton().setEnabled(false);
		} else {
			panel.getDeleteControlFileButton().setEnabled(true);
		}
	}

	/**
	 * Populate Source File Name from Restore Request if it is a Restore request
	 */
	private void hanldeRestoreOptions() {
		// A parent context exists only when this page runs inside a Restore request. In that case
		// the source name comes from the Restore request and the user cannot edit it.
		if (getContext().getParentContext() != null) {
			// disable Source File Name; it is taken from the Restore Request
			final Combo sourceFileCombo = panel.getSourceFileCombo();
			sourceFileCombo.setEnabled(false);
			RestoreRequestWizardContext parentContext = getContext().getParentContext();

			String sourceFile = parentContext.getSubsetFileName();
			// The subset file name wins; the Restore source file name is the fallback when the
			// subset name is null or empty.
			if (sourceFile == null || sourceFile.isEmpty()) {
				sourceFile = parentContext.getSourceFileName();
			}
			sourceFileCombo.setText(sourceFile);
		}
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.ois.resources.ui.AbstractRequestWizardPage#onWizardNext()
	 */
	@Override
	public boolean onWizardNext() {
		// History is saved only when the user moves to the next page, and it goes into the lists
		// of the platform that is current at that moment.
		saveHistoryLists();
		return super.onWizardNext();
	}

	/**
	 * Save current values of the History Lists
	 */
	private void saveHistoryLists() {
		RequestUIPlugin requestUIPlugin = RequestUIPlugin.getDefault();

		// Save to the history lists of the current platform.
		if (getContext().getPlatformType() == OSPlatformType.ZOS) {
			requestUIPlugin.saveZOSInsertLoadSourceFileNameHistoryList(sourceFileName);
			requestUIPlugin.saveZOSControlFileNameHistoryList(controlFileName);
		} else {
			requestUIPlugin.saveDistributedInsertLoadSourceFileNameHistoryList(sourceFileName);
			requestUIPlugin.saveDistributedControlFileNameHistoryList(controlFileName);
		}
	}

	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	@Override
	public void widgetDefaultSelected(SelectionEvent e) {
		handleSelectionEvents(e);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	@Override
	public void widgetSelected(SelectionEvent e) {
		handleSelectionEvents(e);
	}

	private void handleSelectionEvents(SelectionEvent e) {
		// Selection events come from the delete checkbox and both browse buttons; the branches are
		// told apart by the event source, and validatePage runs after any of them so the wizard
		// state follows the new text.
		if (e.getSource() == panel.getDeleteControlFileButton()) {
			deleteControlFileIfProcessSuccessful = panel.getDeleteControlFileButton().getSelection();
		}

		else if (e.getSource() == panel.getSourceFileBrowseButton()) {
			String[] filterExtensions = new String[] { "*.af;*.xf", "*.XF", "*.AF" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			String[] filterExtensionNames = new String[] { Messages.FileBrowseExtensionNames_ArchiveExtractFiles,
					Messages.FileBrowseExtensionNames_ExtractFile, Messages.FileBrowseExtensionNames_ArchiveFile };
			String fileName = FileSystemBrowseUtility.openFileSystemFile(getShell(), filterExtensions,
					filterExtensionNames);
			if (fileName != null) {
				panel.getSourceFileCombo().setText(fileName);
				// Setting the combo text already fires modifyText and validation; the extension
				// check runs afterwards so a picked name without a dot still gets ".XF".
				verifySourceFileNameExtensionForDistributed();
			}
		}

		else if (e.getSource() == panel.getControlFileBrowseButton()) {
			String[] filterExtensions = new String[] { "*.CF" }; //$NON-NLS-1$
			String[] filterExtensionNames = new String[] { Messages.FileBrowseExtensionNames_ControlFile };
			String fileName = FileSystemBrowseUtility.openFileSystemFile(getShell(), filterExtensions,
					filterExtensionNames);
			if (fileName != null) {
				panel.getControlFileCombo().setText(fileName);
				verifyControlFileNameExtensionForDistributed();
			}
		}

		validatePage();
	}

	/**
	 * Validate page to set the wizard next 
	 */
	private void validatePage() {

		boolean complete = true;

		// validate the Source File Name
		complete = validateSourceFileName();

		// validate the Control File name
		if (complete) {
			complete = validateControlFileName();
		}

		// The context is updated even when validation fails, so it always holds the current combo
		// text and not the last valid value.
		setContextData();

		if (complete) {
			setMessage(null);
		}

		// setPageComplete is called only when the state actually changes, which avoids needless
		// updates to the wizard buttons on every keystroke.
		if (complete != isPageComplete()) {
			setPageComplete(complete);
		}
	}

	/**
	 * Validate the Control File name and set message accordingly
	 */
	private boolean validateControlFileName() {
		boolean valid = true;
		// The field is refreshed from the combo on every validation, so summary, history and
		// context all see the text as currently typed.
		controlFileName = panel.getControlFileCombo().getText();
		if (controlFileName != null && !controlFileName.isEmpty()) {
			// On z/OS names are checked with dataset-name rules; on other platforms they are
			// checked with file-name rules.
			if (getContext().getPlatformType() == OSPlatformType.ZOS) {
				valid = new FileNameValidator().isValidDatasetName(controlFileName);
			} else {
				valid = new FileNameValidator().isValidFileName(controlFileName);
			}

			if (!valid) {
				valid = false;
				setMessage(Messages.CommonRequestPageElement_ControlFileNameInvalid, IMessageProvider.ERROR);
			}
		} else {
			valid = false;
			setMessage(Messages.InsertRequestPropertyPage_ControlFileNameRequired, IMessageProvider.ERROR);
		}
		return valid;
	}

	/**
	 * Validate the Source File Name and set message accordingly
	 */
	private boolean validateSourceFileName() {
		boolean valid = true;
		sourceFileName = panel.getSourceFileCombo().getText();
		if (sourceFileName != null && !sourceFileName.isEmpty()) {
			if (getContext().getPlatformType() == OSPlatformType.ZOS) {
				// For zOS the file name validated as data set name
				valid = new FileNameValidator().isValidDatasetName(sourceFileName);
			} else {
				valid = new FileNameValidator().isValidFileName(sourceFileName);
			}
			if (!valid) {
				valid = false;
				setMessage(Messages.CommonRequestPageElement_SourceFileNameInvalid, IMessageProvider.ERROR);
			}

		} else {
			valid = false;
			setMessage(Messages.InsertRequestPropertyPage_SourceFileNameRequired, IMessageProvider.ERROR);
		}
		return valid;
	}

	/**
	 * Save current values in the Load Request Context
	 */
	private void setContextData() {
		LoadRequestWizardContext context = getContext();
		context.setSourceFile(sourceFileName);
		context.setControlFile(controlFileName);

		// The delete flag is written only for distributed; on z/OS the context keeps whatever
		// value it already had.
		if (getContext().getPlatformType() == OSPlatformType.DISTRIBUTED) {
			context.setDeleteControlFileIfProcessSuccessful(deleteControlFileIfProcessSuccessful);
		}
	}

	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.FocusListener#focusGained(org.eclipse.swt.events.FocusEvent)
	 */
	@Override
	public void focusGained(FocusEvent e) {
	}

	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.FocusListener#focusLost(org.eclipse.swt.events.FocusEvent)
	 */
	@Override
	public void focusLost(FocusEvent e) {
		if (e.getSource() == panel.getSourceFileCombo()) {
			// An extension is added on focus loss only for distributed names, because z/OS dataset
			// names are not given file extensions.
			if (getContext().getPlatformType() == OSPlatformType.DISTRIBUTED) {
				verifySourceFileNameExtensionForDistributed();
			}
		} else if (e.getSource() == panel.getControlFileCombo()) {
			if (getContext().getPlatformType() == OSPlatformType.DISTRIBUTED) {
				verifyControlFileNameExtensionForDistributed();
			}
		}
	}

	/**
	 * If Control File "ODD" file name specified without extension, then add ".CF" to the file name
	 */
	private void verifyControlFileNameExtensionForDistributed() {
		controlFileName = panel.getControlFileCombo().getText();
		if (controlFileName != null && controlFileName.length() != 0) {
			if (!controlFileName.contains(".")) { //$NON-NLS-1$
				// Example: "LOAD1" becomes "LOAD1.CF", with start 5 and end 8, so the added suffix
				// is left selected and the user can type over it. A name that has a dot anywhere,
				// even in a folder part, is left unchanged.
				int start = controlFileName.length();
				controlFileName += ".CF"; //$NON-NLS-1$
				// setText fires modifyText, so the page validates again with the extended name
				// before the selection is set.
				panel.getControlFileCombo().setText(controlFileName);
				int end = controlFileName.length();
				panel.getControlFileCombo().setSelection(new Point(start, end));
			}
		}
	}

	/**
	 * If Source File "ODD" file name specified without extension, then add ".XF" extension
	 */
	private void verifySourceFileNameExtensionForDistributed() {
		sourceFileName = panel.getSourceFileCombo().getText();
		if (sourceFileName != null && sourceFileName.length() != 0) {
			if (!sourceFileName.contains(".")) { //$NON-NLS-1$
				// Example: "DATA" becomes "DATA.XF", with start 4 and end 7, so only the appended
				// extension is selected. Empty text is left alone so the "required" error still
				// shows.
				int start = sourceFileName.length();
				sourceFileName += ".XF"; //$NON-NLS-1$
				panel.getSourceFileCombo().setText(sourceFileName);
				int end = sourceFileName.length();
				panel.getSourceFileCombo().setSelection(new Point(start, end));
			}
		}
	}
}
