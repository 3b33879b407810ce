package com.ibm.nex.core.ui.editors;

import com.ibm.nex.core.ui.Messages;
import com.ibm.nex.core.ui.wizard.GenericNameAndVersionPage;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IPropertyListener;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.part.MultiPageEditorPart;

/**
 * The Class AbstractEditor.
 */
public abstract class AbstractEditor extends MultiPageEditorPart implements IResourceChangeListener {

    // Protected Members

    protected GenericNameAndVersionPage namePage;
    public static final String COPYRIGHT = "\uFFFD Copyright IBM Corp. 2007, 2008, 2009"; //$NON-NLS-1$

    /**
     * This flag, not the pages, decides isDirty: it becomes true on any PROP_DIRTY event and false
     * on PROP_INPUT, which doSave fires after a successful save.
     */
    private boolean isDirty = false;

    /**
     * The listener reacts to this editor's own property events, so firing PROP_DIRTY (see
     * propertyChange) is what marks the editor dirty.
     */
    private IPropertyListener propListener = new IPropertyListener() {
        public void propertyChanged(Object source, int propId) {
            if (propId == IEditorPart.PROP_DIRTY) {
                isDirty = true;
            } else if (propId == IEditorPart.PROP_INPUT) {
                isDirty = false;
            }
        }
    };

    public boolean isDirty() {
        return isDirty;
    }

    /**
     * Instantiates a new abstract editor.
     */
    public AbstractEditor() {
        super();
        // This makes the editor listen to events triggered from the resource
        // object, e.g. project delete
        ResourcesPlugin.getWorkspace().addResourceChangeListener(this);
        addPropertyListener(propListener);
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.ui.part.EditorPart#dispose()
     */
    @Override
    public void dispose() {
        ResourcesPlugin.getWorkspace().removeResourceChangeListener(this);
        super.dispose();
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * org.eclipse.ui.part.EditorPart#doSave(org.eclipse.core.runtime.
     * IProgressMonitor)
     */
    public void doSave(IProgressMonitor monitor) {
        // Saving and the PROP_INPUT event that clears the dirty flag only happen when
        // validateObject passes; on failure the editor stays dirty.
        if (validateObject()) {
            saveObject();
            firePropertyChange(IEditorPart.PROP_INPUT);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.ui.part.EditorPart#doSaveAs()
     */
    public void doSaveAs() {

    }

    public void saveObject() {

    }

    public boolean validateObject() {
        return true;
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.ui.part.MultiPageEditorPart#gotoMarker(org.eclipse.core
     * .resources.IMarker)
     */
    public void gotoMarker(IMarker marker) {
        // If we do have markers then the functionality should probably be
        // overridden
        setActivePage(0);
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.ui.part.EditorPart#isSaveAsAllowed()
     */
    public boolean isSaveAsAllowed() {
        // Save as is not implemented
        return false;
    }

    /**
     * Marks the editor as dirty.
     */
    public void propertyChange() {
        // Firing PROP_DIRTY is the only path that sets the dirty flag to true.
        firePropertyChange(PROP_DIRTY);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * org.eclipse.ui.part.MultiPageEditorPart#pageChange(int)
     */
    @Override
    protected void pageChange(int newPageIndex) {
        super.pageChange(newPageIndex);
    }

    /**
     * Resource changed.
     * 
     * @param event the event
     */
    public void resourceChanged(final IResourceChangeEvent event) {

        // PRE_CLOSE events arrive as a project is closing; the work is posted to the UI thread
        // since the event may come from another thread.
        if (event.getType() == IResourceChangeEvent.PRE_CLOSE) {
            Runnable run = new Runnable() {

                public void run() {
                    IWorkbenchPage[] pages = getSite().getWorkbenchWindow().getPages();
                    for (int i = 0; i < pages.length; i++) {
                    }
                }
            };
            // Ensure that this occurs in the ui thread
            Display.getDefault().asyncExec(run);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * org.eclipse.ui.part.MultiPageEditorPart#createPages()
     */
    protected void createPages() {
        createGeneralPage();
    }

    /**
     * Creates the general page.
     */
    protected void createGeneralPage() {
        // The name text shows getGeneralName and is read-only, so the name cannot be edited from
        // this page.
        namePage = new GenericNameAndVersionPage("GenericNameAndVersionPage"); //$NON-NLS-1$
        namePage.createControl(getContainer());
        namePage.setNameText(getGeneralName());
        namePage.setNameTextReadOnly(true);

        // addPage returns the index used for the tab text; the general page is the first page
        // created, which is why gotoMarker goes to page 0.
        int index = addPage(namePage.getControl());
        setPageText(index, Messages.AbstractEditor_generalPageTitle);
        namePage.setEditor(this);
    }

    /**
     * Checks if is description available.
     * 
     * @return true, if is description available
     */
    public boolean isDescriptionAvailable() {
        return true;
    }

    /**
     * Gets the general name.
     * 
     * @return the general name
     */
    public abstract String getGeneralName();

    /**
     * Gets the model description.
     * 
     * @return the model description
     */
    public abstract String getModelDescription();

    /**
     * Gets the description.
     * 
     * @return the description
     */
    public String getDescription() {
        return null;
    }

    /**
     * Close the editor.
     */
    private void closeEditor() {
        // Runs asynchronously on the UI thread; the editor is looked up by its input and closed
        // without saving.
        Runnable run = new Runnable() {

            public void run() {
                IWorkbenchPage page = getSite().getWorkbenchWindow().getActivePage();
                if (page != null) {
                    IEditorInput input = getEditorInput();
                    IEditorPart editor = page.findEditor(input);
                    if (editor != null) {
                        page.closeEditor(editor, false);
                    }
                }
            }
        };
        // Ensure that this occurs in the ui thread
        Display.getDefault().asyncExec(run);
    }

    protected GenericNameAndVersionPage getGeneralPage() {
        return namePage;
    }

}
