package com.ibm.nex.datatools.dap.ui.editors;

import com.ibm.datatools.core.internal.ui.command.DataToolsUICommandManager;
import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.core.ui.modelexplorer.services.IEditorService;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;
import com.ibm.nex.datatools.models.ui.ModelUIHelper;
import com.ibm.nex.datatools.policy.ui.DataAccessPlanUIPlugin;
import com.ibm.nex.datatools.policy.ui.ImageDescription;
import com.ibm.nex.datatools.policy.ui.editors.DataAccessPlanFormEditorInput;
import com.ibm.nex.datatools.policy.ui.utils.Messages;

import java.io.IOException;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.gmf.runtime.common.ui.action.actions.global.GlobalActionManager;
import org.eclipse.gmf.runtime.common.ui.action.global.GlobalActionId;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.ControlListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.forms.IFormColors;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.part.EditorPart;

/**
 * DataAccessPlanFormEditor.java -- Main form based Data Access
 * Planning Editor that allows the user to configure Data Access Planning
 * settings
 */
public class DataAccessPlanFormEditor extends EditorPart {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$
    
    private String planName;
    private static final IEditorService editorService = 
        IDataToolsUIServiceManager.INSTANCE.getEditorService();
    private static final DataToolsUICommandManager manager = DataToolsUICommandManager.INSTANCE;

    // Constants
    public static final String EditorID =
        "com.ibm.nex.datatools.dap.ui.editors.DataAccessPlanFormEditor"; //$NON-NLS-1$
    private DataAccessPlanEditorForm form;
    private boolean saveFailed;


	/**
     * Constructor
     */
    public DataAccessPlanFormEditor() {
    	super();
    }

    /* (non-Javadoc)
     * @see org.eclipse.ui.part.EditorPart#getTitleImage()
     */
    public Image getTitleImage() {
        return DataAccessPlanUIPlugin.getImage(
                ImageDescription.DATA_ACCESS_PLAN);
    }

    /* (non-Javadoc)
     * @see org.eclipse.ui.part.EditorPart#doSave(org.eclipse.core.runtime.IProgressMonitor)
     */
    public void doSave(IProgressMonitor monitor) {

        // The whole save runs as a single command through the command manager.
        manager.runCommand(new Runnable() {
            public void run() {
            	// Persist attributes in form
        		form.onEditorSave();

        		// persist database changes
                DataAccessPlanFormEditorInput input =
                    (DataAccessPlanFormEditorInput) getEditorInput();
                input.save();
                Resource resource = ((DataAccessPlanFormEditorInput)
                                          getEditorInput()).getModel().eResource();
                // XMI stuff
                IFile file = EMFUtilities.getIFile(resource);
                saveFailed = false;
                // A resource with no workspace file is saved directly, while a resource with a
                // file is saved through the editor service; a null resource is skipped.
                if (resource != null && file == null) {
                    try {
                        ModelUIHelper.saveAndRefreshResource(resource);
                    } catch (CoreException e) {
                        // Save errors are logged and not rethrown; the editor stays dirty so the
                        // save can be retried.
                        saveFailed = true;
                        DataAccessPlanUIPlugin.getDefault().log(
                                "com.ibm.nex.datatools.policy.ui", //$NON-NLS-1$
                                e.getMessage(), e);
                    } catch (IOException e) {
                        saveFailed = true;
                        DataAccessPlanUIPlugin.getDefault().log(
                                "com.ibm.nex.datatools.policy.ui", //$NON-NLS-1$
                                e.getMessage(), e);
                    }
                }
                else if (file != null) {
                    editorService.saveEditor(file);
                }
                // This only fires a dirty-property change; the state shown comes from
                // isDirty, which follows the commit above and any save failure.
                setDirty(false);
            }
        });
    }

    /* (non-Javadoc)
     * @see org.eclipse.ui.part.EditorPart#doSaveAs()
     */
    public void doSaveAs() {
        // Not used
    }

    /* (non-Javadoc)
     * @see org.eclipse.ui.part.EditorPart#init(org.eclipse.ui.IEditorSite, org.eclipse.ui.IEditorInput)
     */
    public void init(IEditorSite site, IEditorInput input)
            throws PartInitException {
        // Any other input type is rejected, because the rest of the editor casts the input to
        // DataAccessPlanFormEditorInput.
        if (!(input instanceof DataAccessPlanFormEditorInput)) {
            throw new PartInitException(
                    Messages.DataAccessPlanEditor_InvalidInput);
        }
        setSite(site);
        setInput(input);
        // planName must be set here, before createPartControl, because createForm passes it as the
        // form description.
        planName = (((DataAccessPlanFormEditorInput) input).getName());
        setPartName(input.getName());
    }


    /* (non-Javadoc)
     * @see org.eclipse.ui.part.EditorPart#isDirty()
     */
    public boolean isDirty() {
        // Throws NullPointerException if the dirty state is queried before createPartControl has
        // built the form.
        return saveFailed || form.isDirty();
    }


    /* (non-Javadoc)
     * @see org.eclipse.ui.part.EditorPart#isSaveAsAllowed()
     */
    public boolean isSaveAsAllowed() {
        return false;
    }


    /* (non-Javadoc)
     * @see org.eclipse.ui.part.WorkbenchPart#createPartControl(org.eclipse.swt.widgets.Composite)
     */
    @Override
    public void createPartControl(Composite parent) {
        // Bind undo/redo to the global action handlers
        IActionBars bars = getEditorSite().getActionBars();
        bars.setGlobalActionHandler(
                ActionFactory.UNDO.getId(),
                GlobalActionManager.getInstance().createActionHandler(this, GlobalActionId.UNDO));
        bars.setGlobalActionHandler(
                ActionFactory.REDO.getId(),
                GlobalActionManager.getInstance().createActionHandler(this, GlobalActionId.REDO));
        bars.updateActionBars();
        bars.getMenuManager().update();
        // The form is built after the undo and redo handlers are bound to the action bars.
        createForm(parent);

        parent.addControlListener(new ControlListener() {
			@Override
			public void controlMoved(ControlEvent e) {
				
			}

			@Override
			public void controlResized(ControlEvent e) {
			}
        	
        });

        // Associate the editor with help
        // Make sure parent's shell is not null. In certain
        // cases, editor parts will be created with null shell due to the
        // parent not being specified while the part is being created via
        // code. In this case, help content sensitive help must not be bound.
        if (parent.getShell() != null) {
          // The help ID is the editor ID.
          PlatformUI.getWorkbench().getHelpSystem().setHelp(
            parent.getShell(),
            EditorID);
        }

    }

    /* (non-Javadoc)
     * @see org.eclipse.ui.part.WorkbenchPart#setFocus()
     */
    public void setFocus() {
        form.setFocus();
    }

    /**
     * This method creates the content of the editor main form.
     *
     * @param parent
     */
    protected void createForm(Composite parent) {
        FormToolkit toolkit = new FormToolkit(parent.getDisplay());
        ScrolledForm editorForm = createScrolledForm(parent);
        editorForm.setBackground(toolkit.getColors().getBackground());
        editorForm.setForeground(toolkit.getColors().getColor(
                IFormColors.TITLE));
        form = new DataAccessPlanEditorForm(
        		DataAccessPlanFormEditor.this,
                toolkit,
                editorForm,
                "", //$NON-NLS-1$ // Empty title
                planName);
        form.createFormContent();
    }

    private ScrolledForm createScrolledForm(Composite parent) {
        final ScrolledForm form = new ScrolledForm(parent, SWT.H_SCROLL | Window.getDefaultOrientation());
        form.setExpandHorizontal(true);
        form.setExpandVertical(true);
        form.setFont(JFaceResources.getHeaderFont());

        return form;
    }



    /**
     *  Set the Editor's dirty state
     *  @param dirty boolean flag
     */
    public void setDirty(boolean dirty) {
        // The flag is ignored; listeners then read the actual state through isDirty.
        firePropertyChange(IEditorPart.PROP_DIRTY);
    }
    
	/* (non-Javadoc)
	 * @see org.eclipse.ui.part.EditorPart#dispose()
	 */
	@Override
	public void dispose() {
		// The form is disposed after the part, and only if createPartControl ran.
		super.dispose();
		if (this.form != null) {
			this.form.dispose();
		}
	}

}
