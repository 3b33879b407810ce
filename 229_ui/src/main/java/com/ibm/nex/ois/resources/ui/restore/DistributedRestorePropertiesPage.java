package com.ibm.nex.ois.resources.ui.restore;

import com.ibm.nex.core.ui.FileSystemBrowseUtility;
import com.ibm.nex.core.util.FileNameValidator;
import com.ibm.nex.ois.resources.ui.OSPlatformType;
import com.ibm.nex.ois.resources.ui.RequestUIPlugin;
import com.ibm.nex.ois.resources.ui.util.Messages;
import com.ibm.nex.ois.resources.ui.util.NumericVerifyListener;
import com.ibm.nex.ois.resources.ui.util.OISNumericLimits;
import com.ibm.nex.ois.resources.ui.util.OISResourcesConstants;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Composite;

/**
 * The Class DistributedRestorePropertiesPage.
 */
public class DistributedRestorePropertiesPage extends RestorePropertiesPage
		implements OISResourcesConstants, OISNumericLimits, FocusListener {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$
	
	private DistributedRestorePropertiesPanel panel;
	private String archiveFileName;

	/**
	 * Instantiates a new distributed restore properties page.
	 * 
	 * @param pageName the page name
	 */
	public DistributedRestorePropertiesPage(String pageName) {
		super(pageName);
	}
	

	/**
	 * Instantiates a new distributed restore properties page.
	 * 
	 * @param pageName the page name
	 * @param title the title
	 * @param titleImage the title image
	 */
	public DistributedRestorePropertiesPage(String pageName, String title, ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}

	/* (non-Javadoc)
     * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
     */
    public void createControl(Composite parent) {
		// The panel must exist before any listener is attached, because every later step reaches
		// its widgets through the panel getters.
		panel = new DistributedRestorePropertiesPanel(parent, SWT.NONE);
		
		panel.getArchiveFileNameCombo().addModifyListener(new ArchiveFileTextListener());
		
		panel.getArchiveFileNameCombo().addFocusListener(this);

		// The history combo is filled after the modify listener is attached, so loading history
		// text can already trigger page validation.
		initializeHistoryCombo(panel.getArchiveFileNameCombo(), "com.ibm.nex.ois.resources.ui",  RequestUIPlugin.DISTRIBUTED_ARCHIVE_FILE_NAME);	

		
		// One listener serves both radio buttons and the browse button; it re-reads the restore
		// method on every selection, so the skipped wizard pages always follow the radio state.
		RestoreMethodSelectionListener listener = new RestoreMethodSelectionListener();		
		panel.getInsertButton().addSelectionListener(listener);
		panel.getLoadButton().addSelectionListener(listener);

 		// The row limit starts at 0 so that validateRestoreRowLimit passes until the user clears
 		// the field.
 		panel.getRestoreRowLimitText().setText(Integer.toString(0));
		// Eight digits keep the value within int range, so Integer.parseInt in onWizardNext cannot
		// overflow; the verify listener keeps out non-digits.
		panel.getRestoreRowLimitText().setTextLimit(8);
		panel.getRestoreRowLimitText().addModifyListener(new ArchiveFileTextListener());
		panel.getRestoreRowLimitText().addVerifyListener(new NumericVerifyListener());
		
		panel.getArchiveFileBrowseButton().addSelectionListener(listener);
		
		
		setControl(panel);		
		// The page starts incomplete; only validatePage, run from onVisible or a listener, can
		// mark it complete.
		setPageComplete(false);

	}
   
    /* (non-Javadoc)
	 * @see com.ibm.nex.ois.resources.ui.AbstractRequestWizardPage#onWizardNext()
	 */
	@Override
	public boolean onWizardNext() {
		// Validation runs first so the context holds the current file name and restore method
		// before the remaining values are copied.
		validatePage();

		RestoreRequestWizardContext context = getContext();
		
		// This parses the raw text without trimming; an empty field would throw here, but
		// validatePage keeps the page incomplete in that case.
		context.setRestoreRowLimit(Integer.parseInt(panel.getRestoreRowLimitText().getText()));
		context.setCompressSubsetExtractFile(panel.getCompressSubsetButton().getSelection());
		context.setDeleteSubsetExtractFile(panel.getDeleteSubsetButton().getSelection());
		
		// Save dynamic combo content to preference store.
		RequestUIPlugin.getDefault().saveDistributedArchiveFileNameHistoryList(panel.getArchiveFileNameCombo().getText());

		
		// The superclass decides whether the wizard may actually advance.
		return super.onWizardNext();
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.FocusListener#focusGained(org.eclipse.swt.events.FocusEvent)
	 */
	// Nothing to do when the focus is gained.
	@Override
	public void focusGained(FocusEvent e) {
		
	}

	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.FocusListener#focusLost(org.eclipse.swt.events.FocusEvent)
	 */
	@Override
	public void focusLost(FocusEvent e) {
		// The extension is only appended when the combo loses focus and the context platform is
		// DISTRIBUTED.
		if((e.getSource() == panel.getArchiveFileNameCombo())&&
			(getContext().getPlatformType() == OSPlatformType.DISTRIBUTED)){
		
			verfiyArchiveFileNameExtensionForDistributed();
		}	
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.nex.ois.resources.ui.AbstractRequestWizardPage#onVisible()
	 */
	@Override
	protected void onVisible() {
		// The restore method is stored before validation so the insert or load pages are shown or
		// skipped before the user can press Next.
		validateRestoreMethod();
		showRestoreMethodPages();
		validatePage();
		// This clears any error message that validatePage set when the page was shown, so the user
		// does not start with an error.
		setMessage(null);
	}
	
	/**
	 * Validate new page with new value from user input.
	 */
	private void validatePage(){
		boolean isValid = true;
		
		// The non-short-circuit &= runs both checks, so the restore method is always stored even
		// when the file name is invalid.
		isValid &= validateArchiveFileName();
		isValid &= validateRestoreMethod();
		// The row limit is only checked when the earlier checks pass, so its message cannot
		// overwrite a file name error.
		if(isValid)
			isValid = validateRestoreRowLimit();
		
		setPageComplete(isValid);
		if(isValid)
			setMessage(null, NONE);
	}
	
	/**
	 * Validate distributed restore row limit value.
	 * 
	 * @return true if a row limit has been entered
	 */
	private boolean validateRestoreRowLimit() {
		boolean isValid = true;

		String restoreRowLimitString = panel.getRestoreRowLimitText().getText().trim();
		// After trim() the text is never null; only an empty or all-blank field fails here.
		if (restoreRowLimitString == null || restoreRowLimitString.length() == 0) {
			isValid = false;
			setMessage(Messages.CommonRestoreRequestPageElement_RestoreRowLimitRequired, ERROR);
		}
		
		return isValid;
	}	
	
	/**
	 * Store the selected restore method in the context and show the matching pages.
	 * 
	 */
	private boolean validateRestoreMethod() {
		if (panel.getInsertButton().getSelection())
			getContext().setRestoreMethod(RestoreMethod.INSERT);
		else
			getContext().setRestoreMethod(RestoreMethod.LOAD);
		
		showRestoreMethodPages();
		
		return true;
	}
	
	
	/**
	 * Validate Distributed Archive File Name
	 * @return true if the archive file name is present and valid
	 */
	private boolean validateArchiveFileName() {	
		boolean isValid = true;
		
		
		
			// The name is not trimmed here, unlike in the extension check.
			archiveFileName = panel.getArchiveFileNameCombo().getText();					
			if (archiveFileName == null || archiveFileName.isEmpty()) {
				isValid = false;
				setMessage(Messages.DistributedRestorePropertiesPage_ArchiveFileNameRequired, ERROR);
			}
			else {
				FileNameValidator validator = new FileNameValidator();
				
				if (!validator.isValidFileName(archiveFileName)) {
					isValid = false;
					setMessage(Messages.DistributedRestorePropertiesPage_ArchiveFileNameInvalid, ERROR);
				}
				else {
					RestoreRequestWizardContext context = getContext();
					// The context gets the source file name only when the name passes the
					// validator, so it may still hold an earlier valid name.
					context.setSourceFileName(archiveFileName);
				}
		
		}


		return isValid;
	}	
	
	/**
	 * Revalidates the page whenever the archive file name or the row limit text changes.
	 */
	private class ArchiveFileTextListener implements ModifyListener {
		
		/* (non-Javadoc)
		 * @see org.eclipse.swt.events.ModifyListener#modifyText(org.eclipse.swt.events.ModifyEvent)
		 */
		public void modifyText(ModifyEvent e) {
			validatePage();
		}
	}
	
	
	/**
	 * Handles the restore method radio buttons and the archive file browse button.
	 */
	private class RestoreMethodSelectionListener extends SelectionAdapter {
		
		/* (non-Javadoc)
		 * @see org.eclipse.swt.events.SelectionAdapter#widgetSelected(org.eclipse.swt.events.SelectionEvent)
		 */
		public void widgetSelected(SelectionEvent e) {
			validateRestoreMethod();
			// Radio button events stop after validateRestoreMethod; only the browse button opens
			// the file dialog.
			if (e.getSource() == panel.getArchiveFileBrowseButton()) {
				String[] filterExtensionNames = { Messages.FileBrowseExtensionNames_ArchiveFile };
				String[] filterExtensions = { "*.AF" };

				String fileName = FileSystemBrowseUtility.openFileSystemFile(getShell(), filterExtensions,
						filterExtensionNames);

				// A null result means the dialog was cancelled, and the combo keeps its old text.
				if (fileName != null) {
					panel.getArchiveFileNameCombo().setText(fileName);
					verfiyArchiveFileNameExtensionForDistributed();
				}
				validatePage();
			} 
		}
	
	}
		
	
	/**
	 * Append the .AF extension to the Distributed Archive File Name if it has no extension,
	 * and select the appended part.
	 */
	private void verfiyArchiveFileNameExtensionForDistributed(){
		archiveFileName = panel.getArchiveFileNameCombo().getText().trim();
		if(archiveFileName != null && archiveFileName.length() != 0 ){
			if(!archiveFileName.contains(".")){
				int start = archiveFileName.length();
				
				archiveFileName = archiveFileName + ".AF";
				panel.getArchiveFileNameCombo().setText(archiveFileName);
				int end = archiveFileName.length();
				panel.getArchiveFileNameCombo().setSelection(new Point(start,end));
			}			
		}	
	}	
}
