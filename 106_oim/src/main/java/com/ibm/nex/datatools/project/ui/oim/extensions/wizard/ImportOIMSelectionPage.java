package com.ibm.nex.datatools.project.ui.oim.extensions.wizard;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.datatools.project.ui.oim.extensions.util.Messages;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.model.WorkbenchContentProvider;
import org.eclipse.ui.model.WorkbenchLabelProvider;

/**
 * The OIM import wizard page that prompts the user for the project and file name of the OIM file to import.
 */
public class ImportOIMSelectionPage extends AbstractImportExportWizardPage<ImportContext> 
										 implements ISelectionChangedListener, ModifyListener, FocusListener, SelectionListener {

    public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2008, 2009";  //$NON-NLS-1$

	private ImportOIMSelectionPanel panel;

    /**
     * Creates an instance of <code>ImportOIMSelectionPage</code>
     * 
     * @param pageName
     *            the name of the wizard page.
     * @param title
     *            the title of the wizard page.
     * @param titleImage
     *            the title image of the wizard page.
     */
    public ImportOIMSelectionPage(String pageName, String title, ImageDescriptor titleImage) {
        super(pageName, title, titleImage);
    }

    /**
     * Creates an instance of <code>ImportOIMSelectionPage</code>
     * 
     * @param pageName
     *            the name of the wizard page.
     */
    public ImportOIMSelectionPage(String pageName) {
        super(pageName);
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt .widgets.Composite)
     */
    @Override
    public void createControl(Composite parent) {
    	
        /*
         * Create the panel.
         */
    	panel = new ImportOIMSelectionPanel(parent, SWT.NONE);
    
        /*
         * Set the content and label providers.
         */
        panel.getResourceViewer().setContentProvider(new WorkbenchContentProvider());
        // The decorating provider adds workbench decorations to the plain workbench labels and
        // icons.
        panel.getResourceViewer().setLabelProvider(WorkbenchLabelProvider.getDecoratingWorkbenchLabelProvider());
        // The filter is applied to every element under the workspace input, so projects and
        // folders have to pass it before their OIM files can appear.
        panel.getResourceViewer().setFilters(new ViewerFilter[] {new OIMImportViewerFilter()});
        
        /*
         * Set the input to the workspace.
         */
        panel.getResourceViewer().setInput(ResourcesPlugin.getWorkspace());
        
        /*
         * Set the selection to the previously selected project if there is one.
         */
        IProject project = getContext().getProject();
        if (project != null) {
        	// Selecting the project, with reveal set to true, scrolls to it so getSelectedProject
        	// returns it before any user action.
        	StructuredSelection selection = new StructuredSelection(project);
        	panel.getResourceViewer().setSelection(selection, true);
        }
        
        /*
         * Add a selection listener to update the page state.
         */
        panel.getResourceViewer().addSelectionChangedListener(this);
       
        /*
         * Set the target file text from the context.
         */
        IFile file = getContext().getFile();
        // A file already in the context is taken to exist, so append is preselected and overwrite
        // cleared so that the context matches the radio buttons.
        if (file != null) {
        	panel.getFileNameText().setText(file.getName());
        	panel.getAppendCheckBox().setSelection(true);
        	getContext().setAppendToOutputFile(true);
        	getContext().setOverwriteOutputFile(false);
        }
        else {
        	/*
        	 * Disable the append and overwrite check boxes.
        	 */
        	panel.getAppendCheckBox().setEnabled(false);
        	// These stay disabled until modifyText finds that the typed name already exists in the
        	// selected project.
        	panel.getOverwriteCheckBox().setEnabled(false);
        }
        // The listeners are added after the initial text and selection are set, so those steps do
        // not trigger validation before the page control exists.
        panel.getFileNameText().addModifyListener(this);
        panel.getFileNameText().addFocusListener(this);
        
        panel.getAppendCheckBox().addSelectionListener(this);
        panel.getOverwriteCheckBox().addSelectionListener(this);

        /*
         * Set the control for the page.
         */
        setControl(panel);
        
        /*
         * Set the page complete only if the file is to be appended to or overwritten.
         */
        setPageComplete(file != null);
    }

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.viewers.ISelectionChangedListener#selectionChanged(org.eclipse.jface.viewers.SelectionChangedEvent)
	 */
	@Override
	public void selectionChanged(SelectionChangedEvent event) {
		
        // The selection is read from the viewer rather than the event. Only a file selection fills
        // in the name; a project selection leaves the typed name as it is.
        IStructuredSelection selection = (IStructuredSelection)panel.getResourceViewer().getSelection();
        Object element = selection.getFirstElement();
        if (element instanceof IFile) {
        	IFile file = (IFile)element;
        	panel.getFileNameText().setText(file.getName());
        }
        
        // This runs even when a project is selected, because the project alone can change the
        // duplicate check.
        validatePage();
	}
	  
	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.swt.events.ModifyListener#modifyText(org.eclipse.swt.events.ModifyEvent)
	 */
	@Override
	public void modifyText(ModifyEvent e) {
		
		IProject project = getSelectedProject();	
		String fileName = panel.getFileNameText().getText().trim();
		// The check uses the name with the extension added, so typing "data" tests for "data.oim"
		// in the project.
		fileName = ensureFileNameHasExtension(fileName, ".oim"); //$NON-NLS-1$
		
		/*
		 * Enable the append and overwrite controls if the file already exists in the selected project.
		 */
		boolean duplicate = isDuplicateFileName(project, fileName);
		// With no project or an empty name, isDuplicateFileName returns false and both options are
		// disabled.
		panel.getAppendCheckBox().setEnabled(duplicate);
		panel.getOverwriteCheckBox().setEnabled(duplicate);
	
		validatePage();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.swt.events.FocusListener#focusGained(org.eclipse.swt.events.FocusEvent)
	 */
	@Override
	public void focusGained(FocusEvent e) {
		/*
		 * Nothing to do.
		 */
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.swt.events.FocusListener#focusLost(org.eclipse.swt.events.FocusEvent)
	 */
	@Override
	public void focusLost(FocusEvent e) {
		
		/*
		 * Make sure the file name is an OIM file.
		 */
		String fileName = panel.getFileNameText().getText().trim();
		// An empty field is left empty so the "no file name" error still shows.
		if (fileName.isEmpty()) {
			return;
		}
		// Any dot counts as a user-chosen extension, so "data.txt" is kept as it is and is not
		// given ".oim".
		if (fileName.contains(".")) { //$NON-NLS-1$
			return;
		}
		int x = fileName.length();
		fileName += ".oim"; //$NON-NLS-1$
		int y = fileName.length(); 
		panel.getFileNameText().setText(fileName);
		// The appended extension is selected, for example characters 4 to 8 of "data.oim", so
		// typing replaces it. setText also fires modifyText, which revalidates.
		panel.getFileNameText().setSelection(new Point(x, y));
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	@Override
	public void widgetDefaultSelected(SelectionEvent e) {
		/*
		 * No action needed.
		 */
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	@Override
	public void widgetSelected(SelectionEvent e) {
		
		validatePage();
	}

	/**
	 * Validate the user input.
	 */
	private void validatePage() {
		
		// The checks run in order and only the first failing one sets the message.
		boolean complete = false;
		
		IProject project = getSelectedProject();
		String fileName = panel.getFileNameText().getText().trim();
		fileName = ensureFileNameHasExtension(fileName, ".oim"); //$NON-NLS-1$
		boolean append = panel.getAppendCheckBox().getSelection();
		boolean overwrite = panel.getOverwriteCheckBox().getSelection();
		
		if (project == null) {
			setMessage(Messages.ImportOIMSelectionPage_NoProjectSelectedMessage, IMessageProvider.ERROR);
		}
		else if (fileName.isEmpty()) {
			setMessage(Messages.ImportOIMSelectionPage_NoFileNameEnteredMessage, IMessageProvider.ERROR);
		}
		else if (isDuplicateFileName(project, fileName) && 
						!(append || overwrite)) {
			// A duplicate name is accepted only when append or overwrite is chosen. Selections on
			// disabled buttons still count here.
			setMessage(MessageFormat.format(Messages.ImportOIMSelectionPage_DuplicateFileNameMessage, 
					new Object[] {fileName, project.getName()}), IMessageProvider.ERROR);
		}
		else {
			complete = true;
		}
		if (complete) {
			setMessage(null);
			// The context is updated only when the page is complete, so an invalid state leaves
			// the last valid values in place.
			getContext().setProject(project);
			getContext().setFile(project.getFile(fileName));
			getContext().setAppendToOutputFile(append);
			getContext().setOverwriteOutputFile(overwrite);
		}
		
		// setPageComplete is called only on a change, which avoids needless refreshes of the
		// wizard buttons.
		if (complete != isPageComplete()) {
			setPageComplete(complete);
		}
	}

	/**
	 * Get the currently selected project.
	 * 
	 * @return the currently selected project.
	 */
	private IProject getSelectedProject() {
		
		IProject project = null;
		IStructuredSelection selection = (IStructuredSelection)panel.getResourceViewer().getSelection();
        Object element = selection.getFirstElement();
        // A selected file stands for its project. Folders and other elements give null.
        if (element instanceof IProject) {
        	project = (IProject)element;
        }
        else if (element instanceof IFile) {
        	IFile file = (IFile)element;
        	project = file.getProject();
        }
		return project;
	}
		
	/**
	 * Determine if a file exists in the selected directory.
	 * 
	 * @param project the project containing the file name.
	 * @param fileName the file name.
	 * @return <code>true</code> if the name duplicates the name of a file already in the directory, <code>false</code> otherwise.
	 */
	private boolean isDuplicateFileName(IProject project, String fileName) {
	
		if (project == null) {
			return false;
		}
		
		if (fileName.isEmpty()) {
			return false;
		}
		
		// getFile only builds a handle, so exists() is what tells whether the file is already on
		// disk.
		IFile file = project.getFile(fileName);
	
		return file.exists();
	}

}
