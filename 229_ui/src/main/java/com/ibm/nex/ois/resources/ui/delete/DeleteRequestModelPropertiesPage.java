/*
 * Collects the source file name, control file name, file type (archive or extract) and three check
 * options for a delete request, and copies them into the shared DeleteRequestWizardContext each
 * time the page validates. The page listens to every widget on its own panel. Text edits
 * revalidate. Button clicks update the cached fields and then revalidate. Losing focus on
 * distributed platforms appends a default file extension. onVisible fits the panel to the
 * context's platform type and reloads the history combos when the platform has changed.
 * onWizardNext stores the entered names in the plugin's history lists, chosen by platform and file
 * type. createControl must run before the other methods, because they use the panel directly.
 */
package com.ibm.nex.ois.resources.ui.delete;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.ui.FileSystemBrowseUtility;
import com.ibm.nex.core.util.FileNameValidator;
import com.ibm.nex.ois.resources.ui.AbstractRequestWizardPage;
import com.ibm.nex.ois.resources.ui.OSPlatformType;
import com.ibm.nex.ois.resources.ui.RequestUIPlugin;
import com.ibm.nex.ois.resources.ui.util.Messages;
import com.ibm.nex.ois.resources.ui.util.OISResourcesConstants;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.resource.ImageDescriptor;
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
 * The page is the single listener for all its widgets, so each handler tells widgets apart by
 * comparing the event source with the panel's getters.
 */
public class DeleteRequestModelPropertiesPage extends
		AbstractRequestWizardPage<DeleteRequestWizardContext> implements
		ModifyListener, SelectionListener, OISResourcesConstants, FocusListener {

	public static final String COPYRIGHT = "\ufffd Copyright Sample Vendor 2008, 2009";
	/**
	 * Null until createControl runs, which is why the text getters fall back to the cached fields.
	 */
	private DeleteRequestModelPropertiesPanel panel;
	/**
	 * Cached page values that setContextData copies into the context; they stay null until the
	 * page first validates.
	 */
	private String sourceFileName;
	private String controlFileName;
	/**
	 * Holds a localized message string rather than a code, and
	 * verifySourceFileNameExtensionForDistributed compares it with equals to choose the extension.
	 */
	private String fileType;
	private boolean reviewArchiveDeleteList;
	private boolean verifyTableStructure;
    /**
     * Copied to the context and shown in the summary only when the platform is DISTRIBUTED.
     */
    private boolean deleteControlFileIfProcessSuccessful;
	
    /**
     * Platform seen on the last visit of this page, so the history lists are
     * only rebuilt when the platform has changed.
     */
    private OSPlatformType lastSelectedPlatform = null;
    
	public DeleteRequestModelPropertiesPage(String pageName) {
		super(pageName);
	}

	public DeleteRequestModelPropertiesPage(String pageName, String title,
			ImageDescriptor titleImage) {
		super(pageName, title, titleImage);

	}
	
	/**
	 * Builds label/value rows from the cached fields. It gives six rows on DISTRIBUTED and five
	 * otherwise, since the delete-control-file row is skipped.
	 */
	@Override
    public List<String[]> getSummaryData() {
		
		List<String[]> summaryData = new ArrayList<String[]>();
		summaryData.add(new String[] {
				Messages.RequestPropertySummaryPage_SourceFileName,
				sourceFileName });
		summaryData.add(new String[] {
				Messages.RequestPropertySummaryPage_ControlFileName,
				controlFileName });
		
		if (getContext().getPlatformType() == OSPlatformType.DISTRIBUTED) {	
			summaryData.add(new String[] {
            		Messages.CommonRequestPage_DeleteControlFileSummaryName,
            		getSummaryBooleanString(deleteControlFileIfProcessSuccessful)});
        }
		
		summaryData.add(new String[] {
				Messages.DeleteRequestPropertySummaryPage_FileType,
				fileType});
		summaryData.add(new String[] {
				Messages.DeleteRequestPropertySummaryPage_ReviewArchiveDeleteList,
				getSummaryBooleanString(reviewArchiveDeleteList) });
		summaryData.add(new String[] {
				Messages.DeleteRequestPropertySummaryPage_VerifyTableStructure,
				getSummaryBooleanString(verifyTableStructure) });
		
		return summaryData;
	}
	
	/**
	 * Retrieve the Source File Name Combo Box Text content.
	 * 
	 * @return the Source File Name combo box text. If the panel is not
	 *         instantiated, the last stored value is returned.
	 */
	public String getSourceFileNameText() {
		// Refreshes the cache from the combo when the panel exists, so the field and the widget
		// agree after every call.
		if (panel != null)
			sourceFileName = panel.getSourceFileCombo().getText();
		return sourceFileName;
	}

	/**
	 * Retrieve the Control File Name Combo Box Text content.
	 * 
	 * @return the Control File Name combo box text. If the panel is not
	 *         instantiated, the last stored value is returned.
	 */
	public String getControlFileNameText() {
		if (panel != null)
			controlFileName = panel.getControlFileCombo().getText();
		return controlFileName;
	}

	@Override
	public void createControl(Composite parent) {
		// All listeners are registered before setControl, so the page receives events from the
		// first interaction.
		panel = new DeleteRequestModelPropertiesPanel(parent, SWT.NONE);
		
		//Always set the text Limit for a Text or a Combo
		panel.getSourceFileCombo().setTextLimit(Text.LIMIT);
		panel.getControlFileCombo().setTextLimit(Text.LIMIT);
		panel.getSourceFileCombo().addModifyListener(this);
		panel.getControlFileCombo().addModifyListener(this);
		panel.getSourceFileCombo().addFocusListener(this);
		panel.getControlFileCombo().addFocusListener(this);
		panel.getArchiveButton().addSelectionListener(this);
		panel.getReviewArchiveButton().addSelectionListener(this);
		panel.getExtractButton().addSelectionListener(this);
		panel.getVerifyButton().addSelectionListener(this);
        panel.getDeleteControlFileButton().addSelectionListener(this);
		panel.getSourceFileBrowseButton().addSelectionListener(this);
		panel.getControlFileBrowseButton().addSelectionListener(this);
		// Set the Default selected Button
		fileType = Messages.DeleteRequestModelPropertiesPage_ArchiveFileType;
		reviewArchiveDeleteList = panel.getReviewArchiveButton().getSelection();
		verifyTableStructure = panel.getVerifyButton().getSelection();
		deleteControlFileIfProcessSuccessful = panel.getDeleteControlFileButton().getSelection();
		// Add the Panel to the Page.
		setControl(panel);
		// Set False to disable the Next Button
		setPageComplete(false);

	}

	@Override
	public void modifyText(ModifyEvent e) {
		// Every change in either combo revalidates, and that also pushes the current values into
		// the context.
		validatePage();
	}

	/**
	 * On non-DISTRIBUTED platforms the delete-control-file flag is not written, so the context
	 * keeps whatever value it already held.
	 */
	private void setContextData() {
		DeleteRequestWizardContext afContext = getContext();
		afContext.setSourceFile(sourceFileName);
		afContext.setControlFile(controlFileName);
		afContext.setFileType(fileType);
		afContext.setReviewArchiveDeleteList(reviewArchiveDeleteList);
		afContext.setVerifyTableStructure(verifyTableStructure);
        if (getContext().getPlatformType() == OSPlatformType.DISTRIBUTED) {
            afContext.setDeleteControlFileIfProcessSuccessful(deleteControlFileIfProcessSuccessful);
        }
	}

	/**
	 * Validates the page, enables/disables the 'Next' button, sets messages on
	 * the page as required.
	 */
	private void validatePage() {
		// The source name is checked first and the control name only if the source passes, so at
		// most one error message is set and the source error takes precedence.
		boolean complete = true;
		complete = validateSourceFileName();
		if (complete) {
			// Try to validate the Control File Name
			complete = validateControlFileName();
		}

		// Save Data to Model
		setContextData();

		// setPageComplete is called only when the state actually changes.
		if (isPageComplete() != complete) {
			setPageComplete(complete);
		}
		// Set message to null when all entries are valid. This is needed in
		// cases where the wizard rolls back to the
		// first page. Otherwise old error messages persist when wizard rolls
		// back to first page.
		if (isPageComplete()) {
			setMessage(null, IMessageProvider.NONE);
		}
	}

	/**
	 * Returns false with an error message when the name is null, empty or rejected by the platform
	 * rule (dataset name on ZOS, file name otherwise). It never clears the message on success;
	 * validatePage does that.
	 */
	private boolean validateControlFileName() {
		boolean valid = true;
		controlFileName = getControlFileNameText();
		// Amounts to a null-or-empty test.
		if ((controlFileName == null || (controlFileName != null && controlFileName.length() == 0))) {
			valid = false;
			setMessage(
					Messages.InsertRequestPropertyPage_ControlFileNameRequired,
					IMessageProvider.ERROR);
		} else {
			// Validate Control File Name
			if (getContext().getPlatformType() == OSPlatformType.ZOS) {
				valid = new FileNameValidator()
						.isValidDatasetName(controlFileName);
			} else {
				valid = new FileNameValidator()
						.isValidFileName(controlFileName);
			}
			if (!valid) {
				valid = false;
				setMessage(
						MessageFormat.format(
								Messages.CommonRequestPageElement_ControlFileNameInvalid,
								controlFileName), IMessageProvider.ERROR);
			}
		}
		return valid;
	}

	/**
	 * Mirrors validateControlFileName for the source combo, with the source-specific messages.
	 */
	private boolean validateSourceFileName() {
		boolean valid = true;
		// source file name
		sourceFileName = getSourceFileNameText();

		if ((sourceFileName == null || (sourceFileName != null && sourceFileName
				.length() == 0))) {
			valid = false;
			setMessage(
					Messages.InsertRequestPropertyPage_SourceFileNameRequired,
					IMessageProvider.ERROR);
		} else {
			// Validate Source File Name
			if (getContext().getPlatformType() == OSPlatformType.ZOS) {
				valid = new FileNameValidator()
						.isValidDatasetName(sourceFileName);
			} else {
				valid = new FileNameValidator()
						.isValidFileName(sourceFileName);
			}
			if (!valid) {
				valid = false;
				setMessage(
						MessageFormat
								.format(Messages.CommonRequestPageElement_SourceFileNameInvalid,
										sourceFileName),
						IMessageProvider.ERROR);
			}
		}
		return valid;
	}

	/**
	 * Called when the page is made visible.
	 * 
	 */
	@Override
	protected void onVisible() {
		// The order matters: populateHistoryLists compares lastSelectedPlatform before it is
		// updated two lines below, and updating it first would stop the lists from ever being
		// rebuilt.
		showBrowseButtons();
		enableFileTypeOptions();
		enableDeleteControlFileButton();
		populateHistoryLists();
		lastSelectedPlatform = getContext().getPlatformType();
		// Validation updates the context and the Next state; the setMessage(null) that follows
		// hides any error on arrival, so an incomplete page shows no message until the user edits.
		validatePage();
		// Set message to null when all entries are valid.This is
		// needed in cases where the wizard rolls back to the
		// first page. Otherwise old error messages persist when wizard rolls
		// back to first page.
		setMessage(null);
	}

	private void showBrowseButtons() {
		boolean show = false;
		// Browse buttons appear only on DISTRIBUTED, because the file dialog browses the local
		// file system.
		if (getContext().getPlatformType() == OSPlatformType.DISTRIBUTED)
			show = true;
		panel.getSourceFileBrowseButton().setVisible(show);
		panel.getControlFileBrowseButton().setVisible(show);
	}

	private void populateHistoryLists() { 
		// lastSelectedPlatform starts null, so the first visit always fills both combos.
		if (lastSelectedPlatform != getContext().getPlatformType()) {
			panel.getSourceFileCombo().removeAll();
			panel.getControlFileCombo().removeAll();
			// On ZOS the source history depends on the archive button; the control history depends
			// on the platform alone.
			if (getContext().getPlatformType() == OSPlatformType.ZOS) {
				populateZOSSourceFileHistoryList();

				// populate the control File - zOS
				initializeHistoryCombo(panel.getControlFileCombo(),
						"com.ibm.nex.ois.resources.ui",
						RequestUIPlugin.ZOS_CONTROL_FILE_NAME);
			} else {
				populateDistributedSourceFileHistoryList();

				// popluate the Control File - distribute system
				initializeHistoryCombo(panel.getControlFileCombo(),
						"com.ibm.nex.ois.resources.ui",
						RequestUIPlugin.DISTRIBUTED_CONTROL_FILE_NAME);
			}
		}
	}

	/**
	 * Only enablement changes here. With neither button selected nothing is changed, and existing
	 * check states are kept.
	 */
	private void enableFileTypeOptions() {
		if (panel.getArchiveButton().getSelection()) {
			panel.getVerifyButton().setEnabled(false);
			panel.getReviewArchiveButton().setEnabled(true);				
		}
		if (panel.getExtractButton().getSelection()){				
			panel.getReviewArchiveButton().setEnabled(false);
			panel.getVerifyButton().setEnabled(true);				
		}
		
	}
	
	private void enableDeleteControlFileButton() {
		boolean enable = true;
		// On ZOS the check box is disabled but its selection is left unchanged.
		if (getContext().getPlatformType() == OSPlatformType.ZOS) {
            enable = false;
        } else {
            enable = true;
        }
        panel.getDeleteControlFileButton().setEnabled(enable);
    }

	/**
	 * Saves the context's source and control names, which the last validatePage set, into the
	 * history list for the current platform and file type, then defers to the superclass.
	 */
	@Override
	public boolean onWizardNext() {
		RequestUIPlugin requestUIPlugin = RequestUIPlugin.getDefault();
		if (getContext().getPlatformType() == OSPlatformType.ZOS) {
			// For Z add the History Items
			saveZOSSourceFileHistoryList(requestUIPlugin);

			requestUIPlugin
					.saveZOSControlFileNameHistoryList(getContext().getControlFile());

		} else {

			// Save HistoryItems for Distributed
			saveDistributedSourceFileHistoryList(requestUIPlugin);

			// Additional for Distribute - Save Control File Name
			requestUIPlugin
					.saveDistributedControlFileNameHistoryList(getContext().getControlFile());
		}

		return super.onWizardNext();
	}

	private void saveDistributedSourceFileHistoryList(
			RequestUIPlugin requestUIPlugin) {
		// A selected archive button saves to the archive history; any other state saves to the
		// extract history.
		if (panel.getArchiveButton().getSelection())
			requestUIPlugin
					.saveDistributedArchiveFileNameHistoryList(getContext().getSourceFile());
		else
			requestUIPlugin
					.saveDistributedExtractFileNameHistoryList(getContext().getSourceFile());
	}

	private void saveZOSSourceFileHistoryList(RequestUIPlugin requestUIPlugin) {
		// Same archive/extract choice as the distributed variant, using the ZOS history lists.
		if (panel.getArchiveButton().getSelection())
			requestUIPlugin
					.saveZOSArchiveFileNameHistoryList(getContext().getSourceFile());
		else
			requestUIPlugin
					.saveZOSExtractFileNameHistoryList(getContext().getSourceFile());
	}

	/**
	 * Default selection and normal selection go through the same handler.
	 */
	public void widgetDefaultSelected(SelectionEvent e) {
		handleSelectionEvents(e);
	}

	public void widgetSelected(SelectionEvent e) {
		handleSelectionEvents(e);
	}

	private void handleSelectionEvents(SelectionEvent e) {
		// Switching file type clears the check box of the option that no longer applies and
		// reloads the source history for the new type. The cached boolean for the cleared box is
		// cleared as well.
		if (e.getSource() == panel.getArchiveButton()) {
			fileType = Messages.DeleteRequestModelPropertiesPage_ArchiveFileType;
			panel.getReviewArchiveButton().setEnabled(true);
			panel.getVerifyButton().setEnabled(false);
			panel.getVerifyButton().setSelection(false);
			verifyTableStructure = false;
			// Reloads the source combo from the archive history now that the archive type is
			// active.
			populateSourceFileHistoryList();
		} else if (e.getSource() == panel.getExtractButton()) {
			fileType = Messages.DeleteRequestModelPropertiesPage_ExtractFileType;
			panel.getReviewArchiveButton().setEnabled(false);
			panel.getReviewArchiveButton().setSelection(false);
			reviewArchiveDeleteList = false;
			panel.getVerifyButton().setEnabled(true);
			// Reloads the source combo from the extract history; the archive button is no longer
			// selected, so populate picks the extract list.
			populateSourceFileHistoryList();
		} else if (e.getSource() == panel.getReviewArchiveButton()) {
			reviewArchiveDeleteList = panel.getReviewArchiveButton()
					.getSelection();
		} else if (e.getSource() == panel.getVerifyButton()) {
			verifyTableStructure = panel.getVerifyButton().getSelection();
		} else if (e.getSource() == panel.getDeleteControlFileButton()) {
	            deleteControlFileIfProcessSuccessful = panel.getDeleteControlFileButton()
	                    .getSelection();      
		} else if (e.getSource() == panel.getSourceFileBrowseButton()) {
				showSourceFileBrowseOption();
		} else if (e.getSource() == panel.getControlFileBrowseButton()) {
			// A null result leaves the combo untouched. Otherwise setText fires modifyText, which
			// revalidates before the extension check runs.
			String[] filterExtensions = { "*.CF" };
			String[] filterExtensionNames = { Messages.FileBrowseExtensionNames_ControlFile };
			String fileName = FileSystemBrowseUtility.openFileSystemFile(
					getShell(), filterExtensions, filterExtensionNames);
			if (fileName != null) {
				panel.getControlFileCombo().setText(fileName);
				verifyControlFileNameExtensionForDistributed();
			}
		}
		// Revalidating after every selection is what pushes the changed flags and file type into
		// the context.
		validatePage();
	}

	/**
	 * The dialog filter follows the archive button: *.AF for archive files, *.XF for extract
	 * files.
	 */
	private void showSourceFileBrowseOption() {
		String[] filterExtensions = null;
		String[] filterExtensionNames = null;
		if (panel.getArchiveButton().getSelection()) {
			filterExtensionNames = new String[] { Messages.FileBrowseExtensionNames_ArchiveFile };
			filterExtensions = new String[] { "*.AF" };
		} else {
			filterExtensionNames = new String[] { Messages.FileBrowseExtensionNames_ExtractFile };
			filterExtensions = new String[] { "*.XF" };
		}

		String fileName = FileSystemBrowseUtility.openFileSystemFile(
				getShell(), filterExtensions, filterExtensionNames);
		if (fileName != null) {
			panel.getSourceFileCombo().setText(fileName);
			verifySourceFileNameExtensionForDistributed();
		}
	}

	/**
	 * Clears and refills only the source combo; the control history is left as it is.
	 */
	private void populateSourceFileHistoryList() {
		panel.getSourceFileCombo().removeAll();
		if (getContext().getPlatformType() == OSPlatformType.ZOS) {
			populateZOSSourceFileHistoryList();
		} else {
			populateDistributedSourceFileHistoryList();
		}
	}

	private void populateDistributedSourceFileHistoryList() {
		String historyName = null;
		if (panel.getArchiveButton().getSelection())
			historyName = RequestUIPlugin.DISTRIBUTED_ARCHIVE_FILE_NAME;
		else
			historyName = RequestUIPlugin.DISTRIBUTED_EXTRACT_FILE_NAME;
		initializeHistoryCombo(panel.getSourceFileCombo(),
				"com.ibm.nex.ois.resources.ui", historyName);
	}

	private void populateZOSSourceFileHistoryList() {
		String historyName = null;
		if (panel.getArchiveButton().getSelection())
			historyName = RequestUIPlugin.ZOS_ARCHIVE_FILE_NAME;
		else
			historyName = RequestUIPlugin.ZOS_EXTRACT_FILE_NAME;
		initializeHistoryCombo(panel.getSourceFileCombo(),
				"com.ibm.nex.ois.resources.ui", historyName);
	}

	@Override
	public void focusGained(FocusEvent e) {
	}

	@Override
	public void focusLost(FocusEvent e) {
		// Extensions are added only on DISTRIBUTED. The browse path calls the same methods without
		// this check, but its buttons are visible only there.
		if (e.getSource() == panel.getSourceFileCombo()) {
			if (getContext().getPlatformType() == OSPlatformType.DISTRIBUTED)
				verifySourceFileNameExtensionForDistributed();
		} else if (e.getSource() == panel.getControlFileCombo()) {
			if (getContext().getPlatformType() == OSPlatformType.DISTRIBUTED)
				verifyControlFileNameExtensionForDistributed();
		}
	}

	/**
	 * A dot anywhere in the name counts as an extension. For example, "MYCTL" becomes "MYCTL.CF"
	 * with selection Point(5, 8), which highlights the added suffix so typing replaces it. setText
	 * also fires modifyText and revalidates.
	 */
	private void verifyControlFileNameExtensionForDistributed() {
		controlFileName = panel.getControlFileCombo().getText();
		Point point = null;
		int start = 0;
		int end = 0;
		if (controlFileName != null && controlFileName.length() != 0
				&& !controlFileName.contains(".")) {// no extension
			start = controlFileName.length();
			controlFileName += ".CF";
			panel.getControlFileCombo().setText(controlFileName);
			end = controlFileName.length();
			point = new Point(start, end);
			panel.getControlFileCombo().setSelection(point);
		}
	}

	/**
	 * Same rule for the source name, with the suffix chosen from fileType: "data" with the archive
	 * type becomes "data.AF" and selection Point(4, 7), while any other type gets ".XF".
	 */
	private void verifySourceFileNameExtensionForDistributed() {
		sourceFileName = panel.getSourceFileCombo().getText();
		Point point = null;
		int start = 0;
		int end = 0;
		if (sourceFileName != null && sourceFileName.length() != 0
				&& !sourceFileName.contains(".")) {// no extension
			start = sourceFileName.length();
			if (fileType.equals(Messages.DeleteRequestModelPropertiesPage_ArchiveFileType)) {
				sourceFileName += ".AF";
			} else {
				sourceFileName += ".XF";
			}
			end = sourceFileName.length();
			panel.getSourceFileCombo().setText(sourceFileName);
			point = new Point(start, end);
			panel.getSourceFileCombo().setSelection(point);
		}
	}
}
