/*
 * Wizard page where the user checks the OIM definitions to export and, unless that part is turned
 * off, chooses an output file. When the page becomes visible it loads every OIM object from the
 * context's files in a progress runnable, groups the descriptors under categories, and restores
 * earlier checks that still exist. Check changes, output-file edits and checkbox toggles all write
 * into the export context and then call validatePage, which sets the error message and the
 * completion state. setNeedsOutputFile has to be called before createControl, because the control
 * builds or hides the output-file panel only once.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.wizard;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.models.OptimModelsPlugin;
import com.ibm.nex.core.models.Session;
import com.ibm.nex.core.ui.FileSystemBrowseUtility;
import com.ibm.nex.core.ui.OptimUIPlugin;
import com.ibm.nex.datatools.project.ui.oim.extensions.OIMUIPlugin;
import com.ibm.nex.datatools.project.ui.oim.extensions.util.Messages;
import com.ibm.nex.model.oim.OIMObject;
import com.ibm.nex.model.oim.zos.DeleteRequest;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.DecoratingLabelProvider;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;

/**
 * Export wizard page that allows the user to select one or more OIMs and an
 * output file.
 *
 */
public class ExportDefinitionSelectionPage
        extends AbstractImportExportWizardPage<ExportContext>
        implements ICheckStateListener,
                   SelectionListener,
                   ModifyListener,
                   FocusListener {
    
    /** The copyright */
    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

    /**
     * The context's file list as of the last load; onVisible compares it with the current list so
     * OIMs are reloaded only when the list changes.
     */
    private List<IFile> files;
    
    /**
     * Read when the control is built and on every validation; when false, the bottom panel is
     * hidden and the output-file checks are skipped.
     */
    private boolean needsOutputFile = true;
    
    private ExportDefinitionSelectionPanel panel;

    /**
     * Instantiates an ExportDefinitionSelectionPage
     * 
     * @param pageName the page name
     * @param title the page title
     * @param titleImage the image
     */
    public ExportDefinitionSelectionPage(String pageName, String title,
            ImageDescriptor titleImage) {
        super(pageName, title, titleImage);
    }

    /**
     * Instantiates an ExportDefinitionSelectionPage
     * 
     * @param pageName the page name
     */
    public ExportDefinitionSelectionPage(String pageName) {
        super(pageName);
    }
    
    /**
     * @return whether the page needs to display an output file selection panel
     */
    public boolean isNeedsOutputFile() {
        return needsOutputFile;
    }
    
    /**
     * Sets whether the page needs to display an output file selection panel
     */
    public void setNeedsOutputFile(boolean needsOutputFile) {
        this.needsOutputFile = needsOutputFile;
    }

    @Override
    public void createControl(Composite parent) {
        panel = new ExportDefinitionSelectionPanel(parent, SWT.NONE);
        panel.getDefinitionViewer().setContentProvider(new DefinitionContentProvider());
        panel.getDefinitionViewer().setLabelProvider(new DecoratingLabelProvider(
                new DefinitionLabelProvider(), new DefinitionLabelDecorator()));
        panel.getDefinitionViewer().addCheckStateListener(this);
        if (needsOutputFile) {
	        panel.getOutputFileCombo().addModifyListener(this);

	        // The combo is filled with past import/export file names from the history, and the
	        // first entry is preselected when there is one.
	        List<String> importExportFileNames = OptimUIPlugin.getDefault()
	                .getHistoryEntries("com.ibm.nex.datatools.project.ui.oim.extensions",
	                        OIMUIPlugin.IMPORT_EXPORT_NAME);
	        for (String fileName : importExportFileNames) {
	            panel.getOutputFileCombo().add(fileName);
	        }
	        if (!importExportFileNames.isEmpty()) {
	            panel.getOutputFileCombo().select(0);
	        }
	        panel.getBrowseButton().addSelectionListener(this);
	        panel.getAppendDefinitionsCheckBox().setSelection(getContext().isAppendToOutputFile());
	        panel.getExportSubordinatesCheckBox().setSelection(getContext().isExportSubordinateDefinitions());
	        panel.getAppendDefinitionsCheckBox().addSelectionListener(this);
	        panel.getOutputFileCombo().addFocusListener(this);
	        // The subordinates box starts with the context's value but is disabled, so the user
	        // cannot change it on this page.
	        panel.getExportSubordinatesCheckBox().setEnabled(false);
        } else {
        	// Excluding the bottom panel from the grid layout leaves no empty space where it would
        	// have been.
        	Composite bottomPanel = panel.getBottomPanel();
        	((GridData) bottomPanel.getLayoutData()).exclude = true;
        }
        
        setControl(panel);
        // The page starts incomplete; the validation in onVisible decides completion once OIMs are
        // loaded.
        setPageComplete(false);
    }

    @Override
    public void checkStateChanged(CheckStateChangedEvent event) {
        // The checked set is read back from the viewer only after handleDerivedChecking has run on
        // it, so it reflects whatever that call changed.
        handleDerivedChecking(panel.getDefinitionViewer(), event);
        Object[] elements = panel.getDefinitionViewer().getCheckedElements();
        if (elements.length != 0) {
            List<OIMObject> objects = new ArrayList<OIMObject>();
            for (Object element : elements) {
                // Only descriptors are collected; checked category nodes are not OIM objects.
                if (element instanceof OIMObjectDescriptor) {
                    objects.add(((OIMObjectDescriptor) element).getObject());
                }
            }
            getContext().setObjects(objects);
        } else {
            getContext().setObjects(null);
        }
        validatePage();
    }

    @Override
    public void widgetDefaultSelected(SelectionEvent e) {}

    @Override
    public void widgetSelected(SelectionEvent event) {
        if (event.widget == panel.getBrowseButton()) {
        
            String[] filterExtensions = getFileFilterExtensions();
            
            String fileName = FileSystemBrowseUtility.saveFileSystemFile(
                    getShell(), 
                    filterExtensions, 
                    FILE_FILTER_EXTENSION_NAMES); 
            
            if (fileName != null) {
                // The chosen name is given a file extension if it lacks one and is then shown in
                // the combo.
                fileName = ensureFileNameHasExtension(fileName, FILE_EXTENSIONS);
                panel.getOutputFileCombo().setText(fileName);
                validatePage();
            }
        } else if (event.widget == panel.getAppendDefinitionsCheckBox()) {
            getContext().setAppendToOutputFile(
                    panel.getAppendDefinitionsCheckBox().getSelection());
            validatePage();
        } else if (event.widget == panel.getExportSubordinatesCheckBox()) {
            getContext().setExportSubordinateDefinitions(
                    panel.getExportSubordinatesCheckBox().getSelection());
            validatePage();
        }
    }

    @Override
    public void modifyText(ModifyEvent e) {
        // Empty text clears the output file. For a path that is not a directory, the append box is
        // enabled only when the file already exists, since otherwise there is nothing to append
        // to. For a directory, the box keeps its state and validatePage reports the error.
        String outputFileName = panel.getOutputFileCombo().getText().trim();
        File outputFile;
        if (outputFileName.isEmpty()) {
            outputFile = null;
        } else {
            outputFile = new File(outputFileName);
            if (!outputFile.isDirectory()) {
                panel.getAppendDefinitionsCheckBox().setEnabled(
                        outputFile.exists());
            }
        }
        getContext().setOutputFile(outputFile);
        validatePage();
    }
    
    @Override
    public void focusGained(FocusEvent e) {
        // do nothing
    }
    
    @Override
    public void focusLost(FocusEvent e) {
    	String fileName = panel.getOutputFileCombo().getText().trim();
    	
    	if (fileName.isEmpty()) {
    		return;
    	}
    	
    	// A dot anywhere counts as an extension, including one in a directory part of the path.
    	if (fileName.contains(".")) { // don't want to append if there is an extension
    		return;
    	}
    	
    	// Example: "out" becomes "out.txt" with x=3 and y=7, so only the added ".txt" is selected;
    	// setText also fires modifyText, which updates the context.
    	int x = fileName.length();
    	fileName += ".txt"; //$NON-NLS-1$
    	int y = fileName.length();
    	
    	panel.getOutputFileCombo().setText(fileName);
    	
    	panel.getOutputFileCombo().setSelection(new Point(x,y));
    }

    @Override
    protected void onVisible() {
        // OIMs are reloaded on the first showing and whenever the file list is no longer equal to
        // the one last loaded.
        if (files == null || !files.equals(getContext().getFiles())) {
            files = getContext().getFiles();
            loadOIMs();
        }
        validatePage();
    }

    @SuppressWarnings("unchecked")
    private void loadOIMs() {
        LoadOIMsRunnable runnable = new LoadOIMsRunnable();
        try {
            // A fresh category manager is built on each load, so descriptors from earlier loads
            // are dropped.
            DefinitionCategoryManager manager = new DefinitionCategoryManager();
            // Runs in the UI thread and can be cancelled; after a cancel, the descriptors loaded
            // so far are still shown.
            getContainer().run(false, true, runnable);
            List<OIMObjectDescriptor> descriptors = runnable.getDescriptors();
            for (OIMObjectDescriptor descriptor : descriptors) {
                DefinitionCategory category = manager.getCategory(descriptor.getObject().eClass().getName());
                // Descriptors whose EMF class has no category are left out of the viewer.
                if (category == null) {
                    continue;
                }
                category.addChild(descriptor);
            }
            // Checks are captured before setInput replaces the tree and are reapplied only to
            // elements the new list contains by equals, so restoring depends on
            // OIMObjectDescriptor equality.
            Object[] oldCheckedElements = panel.getDefinitionViewer().getCheckedElements();
            panel.getDefinitionViewer().setInput(manager);
            if (oldCheckedElements.length > 0) {
                for (Object element : oldCheckedElements) {
                    if (element instanceof OIMObjectDescriptor &&
                            descriptors.contains(element)) {
                        panel.getDefinitionViewer().setChecked(element, true);
                    }
                }
            }
            // The context objects are rebuilt from the checks that survived the reload.
            List<OIMObject> objects = new ArrayList<OIMObject>();
            for (Object element : panel.getDefinitionViewer().getCheckedElements()) {
                if (element instanceof OIMObjectDescriptor) {
                    objects.add(((OIMObjectDescriptor) element).getObject());
                }
            }
            getContext().setObjects(objects);
            
        } catch (Exception e) {
            Throwable t;
            // Errors from the container arrive wrapped in InvocationTargetException, so the cause
            // is unwrapped; a CoreException supplies its own status.
            if (e instanceof InvocationTargetException) {
                t = ((InvocationTargetException) e).getCause();
            } else {
                t = e;
            }
            IStatus status;
            if (t instanceof CoreException) {
                status = ((CoreException) t).getStatus();
            } else {
                String message = t.getMessage();
                if (message == null) {
                    message = "Unknown error while loading OIMs";
                }
                status = new Status(IStatus.ERROR, 
                        "com.ibm.nex.datatools.project.ui.oim.extensions", 
                        message, 
                        t);
            }
            OIMUIPlugin.getDefault().getLog().log(status);
            MessageDialog.openError(
                    getShell(), 
                    Messages.ExportDefinitionSelectionPage_ModelLoadErrorTitle,
                    Messages.ExportDefinitionSelectionPage_ModelLoadErrorMessage);
        }
    }
    
    private void validatePage() {
        boolean complete = false;
        File outputFile = getContext().getOutputFile();
        // Errors are checked in a fixed order (nothing selected, mixed definition types, z/OS
        // delete request, missing output file, output path is a directory), and only the first one
        // found is shown.
        if (getContext().getObjects().isEmpty()) {
            setMessage(Messages.ExportDefinitionSelectionPage_NoDefinitionsSelectedMessage,
                    IMessageProvider.ERROR);
        } else if (hasMixedDefinitions()) {
            setMessage(Messages.ExportDefinitionSelectionPage_MixedDefinitionsSelectedMessage, 
                    IMessageProvider.ERROR);
        } else if (hasZosDeleteRequest()) {
        	setMessage(Messages.ExportDefinitionSelectionPage_ZOSDeleteRequestSelectedMessage, 
        			IMessageProvider.ERROR);
        } else if (needsOutputFile && outputFile == null) {
            setMessage(Messages.ExportDefinitionSelectionPage_NoOutputFileSelectedMessage,
                    IMessageProvider.ERROR);
        } else if (needsOutputFile && outputFile.isDirectory()) {
            setMessage(MessageFormat.format(
                    Messages.ExportDefinitionSelectionPage_OutputFileIsADirectoryMessage, 
                    outputFile.getAbsolutePath()), 
                    IMessageProvider.ERROR);
        } else {
            complete = true;
        }
        if (complete) {
            setMessage(null);
        }
        // setPageComplete is called only when the completion state actually changes.
        if (complete != isPageComplete()) {
            setPageComplete(complete);
        }
    }
    
    /**
     * Returns true when any selected object is a z/OS DeleteRequest, which makes the page report
     * an error.
     */
    private boolean hasZosDeleteRequest() {
    	for (OIMObject object : getContext().getObjects()) {
			if (object instanceof DeleteRequest) {
				return true;
			}
		}
    	return false;
    }

    /**
     * Loads each context file through a single model session and wraps every top-level OIM object
     * in a descriptor holding the object and its file.
     */
    private class LoadOIMsRunnable implements IRunnableWithProgress {

        private List<OIMObjectDescriptor> descriptors;
        
        public LoadOIMsRunnable() {
            descriptors  = new ArrayList<OIMObjectDescriptor>();
        }

        public List<OIMObjectDescriptor> getDescriptors() {
            return descriptors;
        }

        @Override
        public void run(IProgressMonitor monitor) throws InvocationTargetException,
                InterruptedException {
            
            monitor.beginTask(
                    Messages.ExportDefinitionSelectionPage_LoadingOIMsTask, 
                    files.size());
            
            Session session = OptimModelsPlugin.getModelManager().createSession();
            
            for (IFile file : files) {
                if (monitor.isCanceled()) {
                    // Cancelling stops at the next file boundary and keeps the descriptors from
                    // files already loaded.
                    return;
                }
                monitor.subTask(file.getName());
                URI uri = URI.createFileURI(file.getLocation().toOSString());
                try {
                    Resource resource = session.load(uri);
                    for (Object object : resource.getContents()) {
                        if (object instanceof OIMObject) {
                            OIMObjectDescriptor descriptor = new OIMObjectDescriptor((OIMObject) object, file);
                            descriptors.add(descriptor);
                        }
                    }
                } catch (CoreException e) {
                    // A file that fails to load is logged and skipped; the remaining files still
                    // load and the progress still advances.
                    OIMUIPlugin.getDefault().getLog().log(e.getStatus());
                }
                monitor.worked(1);
            }
            
            // Clears the last file name from the progress subtask before finishing.
            monitor.subTask(null);
            monitor.done();
        }
        
    }

}
