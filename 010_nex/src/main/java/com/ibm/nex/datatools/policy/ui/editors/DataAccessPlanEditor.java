/*
 * Form editor that hosts a single DataAccessPlanEditorPage for a data access plan input. init
 * accepts only a DataAccessPlanEditorInput. addPages then builds the page, using planName as its
 * title, so setPlanName must be called before the pages are created. Saving and the dirty state
 * are both delegated to the page, and the save runs through the shared DataToolsUICommandManager.
 * On dispose, the editor looks up an open selection policy editor for the plan's first selection
 * policy binding and closes it.
 */
package com.ibm.nex.datatools.policy.ui.editors;

import com.ibm.datatools.core.internal.ui.command.DataToolsUICommandManager;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.datatools.policy.ui.DataAccessPlanUIPlugin;
import com.ibm.nex.datatools.policy.ui.ImageDescription;
import com.ibm.nex.datatools.policy.ui.utils.DataAccessPlanHelper;
import com.ibm.nex.datatools.policy.ui.utils.Messages;
import com.ibm.nex.model.policy.PolicyBinding;

import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.forms.editor.FormEditor;

/**
 * This is the main data access plan editor.
 *
 */
public class DataAccessPlanEditor extends FormEditor {
	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2008, 2009";
    private boolean isDirty;
	private String planName;
	/**
	 * One command manager instance is shared by all editors of this class.
	 */
	private final static DataToolsUICommandManager manager = DataToolsUICommandManager.INSTANCE;
	/**
	 * The data access plan editor page
	 */
	private DataAccessPlanEditorPage dataAccessPlanPage;
	
	/**
	 * @see org.eclipse.ui.forms.editor.FormEditor#addPages()
	 */
	@Override
    protected void addPages() {
		try {
			// The title is read from planName at construction, so a later setPlanName does not
			// rename the page.
			dataAccessPlanPage = new DataAccessPlanEditorPage(
					this, "dataAccessPlanEditorPage", planName);
            addPage(dataAccessPlanPage);          
	
		} catch (PartInitException e) {
			// If the page cannot be added, the failure is logged and the editor is left without
			// its page.
			DataAccessPlanUIPlugin.getDefault().log("com.ibm.nex.datatools.policy.ui", e.getMessage(), e);
		}
    }
    
    /**
     * @see org.eclipse.ui.part.EditorPart#doSave(org.eclipse.core.runtime.IProgressMonitor)
     */
    @Override
	public void doSave(final IProgressMonitor monitor) {
    	// The page save is wrapped in a command through the shared manager, not called directly.
    	manager.runCommand(new Runnable()
        {
        @Override
        public void run() 
        {
	        dataAccessPlanPage.doSave(monitor);	      
        }
        });
    }
    
    /**
     * @see org.eclipse.ui.part.EditorPart#doSaveAs()
     */
    @Override
	public void doSaveAs() {
		//nothing
	}
    
    /**
     * @see org.eclipse.ui.part.EditorPart#isSaveAsAllowed()
     */
    @Override
	public boolean isSaveAsAllowed() {
		// Only in-place save is supported, so doSaveAs has nothing to do.
		return false;
	}
    
    /**
     * @see org.eclipse.ui.part.EditorPart#isDirty()
     */
    @Override
	public boolean isDirty() {
    	// The editor's dirty state is the page's dirty state, which combines the form, the
    	// policies section and the page's own flag.
    	return dataAccessPlanPage.isDirty();
    }
    
    /**
     * Sets the dirty flag and fires the dirty property change
     * @param isDirty
     */
    public void setDirty(boolean isDirty){       	
    	if (this.isDirty != isDirty) {
    		this.isDirty = isDirty;
    	}
    	
    	// The property change fires on every call, even when the value is unchanged, so the
    	// workbench queries isDirty again.
    	firePropertyChange(IEditorPart.PROP_DIRTY);

    }
    
    /**
     * @see org.eclipse.ui.forms.editor.FormEditor#createPages()
     */
    @Override
    protected void createPages() {
    	// The superclass creates the container and calls addPages. The page count is therefore
    	// known only after this call.
    	super.createPages();
    	
		/*
		 * Hide the tabs when there is only a single page
		 */
		if (getPageCount() == 1 && getContainer() instanceof CTabFolder) {
			((CTabFolder) getContainer()).setTabHeight(0);
		}
    }    
    
    /**
     * @see org.eclipse.ui.part.EditorPart#init(org.eclipse.ui.IEditorSite, org.eclipse.ui.IEditorInput)
     */
    @Override
    public void init(IEditorSite site,
    		         IEditorInput input) throws PartInitException {
        // Any other input is rejected before the site or input is set, so the editor is never
        // initialized with the wrong input type.
        if (!(input instanceof DataAccessPlanEditorInput)) {
        	throw new PartInitException(Messages.DataAccessPlanEditor_InvalidInput);
        }
        
    	setSite(site);
    	setInput(input);
    	// The editor tab shows the name of the input.
    	setPartName(input.getName());   				
    }  
    
    /**
     * @return the plan name
     */
    public String getPlanName() {
		return planName;
	}
    
    /**
     * @param planName the name of the plan
     */
    public void setPlanName(String planName) {
		this.planName = planName;
	}
    
    /**
     * @return the data access plan page
     */
    public DataAccessPlanEditorPage getDataAccessPlanPage() {
		return dataAccessPlanPage;
	}
    
    /**
     * @see org.eclipse.ui.part.IWorkbenchPart#getTitleImage()
     */
    @Override
    public Image getTitleImage() {
    	return DataAccessPlanUIPlugin.getImage(ImageDescription.DATA_ACCESS_PLAN);
	}    
    
    /**
     * Cleanup the data access plan editor and any open selection policy editor
     * @see org.eclipse.ui.part.WorkbenchPart#dispose()
     */
    @Override
	public void dispose() {
		// This cast relies on init having accepted only DataAccessPlanEditorInput.
		DataAccessPlanEditorInput editorInput = (DataAccessPlanEditorInput) getEditorInput();
		
		// Source bindings are filtered by the selection policy type id. Only the first match is
		// used below.
		List<PolicyBinding> selecitonPolicy = 
			PolicyModelHelper.getPolicyBindingsByType(editorInput.getAccessPlan().getSourcePolicyBindings(), 
					"com.ibm.nex.ois.runtime.policy.selectionPolicy");
		if (selecitonPolicy.size() > 0) {
			// The lookup input is built from the same model, binding name, plan and binding, so
			// that the open selection editor for this plan can be found.
			SelectionPolicyEditorInput selectionEditorInput = 
				new SelectionPolicyEditorInput((com.ibm.db.models.logical.Package) editorInput.getModel(), selecitonPolicy.get(0).getName(), 
						editorInput.getAccessPlan(), selecitonPolicy.get(0));
			IEditorPart editor;
			try {
				editor = 
					DataAccessPlanHelper.findOpenEditor(selectionEditorInput, "com.ibm.nex.datatools.policy.ui.selectionPolicyEditor");
				// That editor is closed with false as its save argument, and closing it is tied to
				// this editor's disposal.
				if (editor != null && editor instanceof SelectionPolicyEditor) {
					((SelectionPolicyEditor) editor).close(false);	
				}				
			} catch (PartInitException e) {
				// A failed lookup is logged, and disposal still continues.
				DataAccessPlanUIPlugin.getDefault().log("com.ibm.nex.datatools.policy.ui", e.getMessage(), e);
			}
		}		
		// The superclass dispose runs last, so the editor input is still available to the steps
		// above.
		super.dispose();
	}

}
