package com.ibm.nex.datatools.svc.ui.dialog;

import com.ibm.db.models.logical.Package;
import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.models.AnnotationHelper;
import com.ibm.nex.core.models.svc.ServiceModelHelper;
import com.ibm.nex.core.ui.wizard.AbstractTitleAreaDialog;
import com.ibm.nex.core.ui.wizard.ArrayContentProvider;
import com.ibm.nex.core.ui.wizard.GenericTreeViewerWithFilterTextPanel;
import com.ibm.nex.datatools.models.ui.LogicalModelLabelProvider;
import com.ibm.nex.datatools.models.ui.ModelUIHelper;
import com.ibm.nex.datatools.svc.ui.Messages;
import com.ibm.nex.datatools.svc.ui.ServiceUIPlugin;
import com.ibm.nex.datatools.svc.ui.TargetInsertUpdateAction;
import com.ibm.nex.datatools.svc.ui.util.ServiceModelUIHelper;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.PlatformUI;

/**
 * A dialog that allows the user to select a {@link IResource}.
 * 
 */
public class TargetModelSelectDialog extends AbstractTitleAreaDialog implements ISelectionChangedListener, SelectionListener {

	/**
	 * The current copyright information.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	private IResource targetModel;
	private String projectName;
	private GenericTreeViewerWithFilterTextPanel panel;
	private Button okButton;
	
	private Button insertButton;
	private Button updateButton;
	
	private String updateOpiton;
	
	private Package selectedRootPackage; //new target model
	private Package sourceRootPackage;	//optional source model

	private String sourceRootModelPath; //optional

	/**
	 * Constructor.
	 * 
	 * @param parentShell
	 * @param name
	 * @param title
	 * @param message
	 */
	public TargetModelSelectDialog(Shell parentShell, String name, String title, String message) {
		super(parentShell, name, title, message);

		// RESIZE is added in both constructors so the filtered tree can grow with the dialog.
		setShellStyle(getShellStyle() | SWT.RESIZE);
	}

	/**
	 * Constructor.
	 * 
	 * @param parentShell
	 * @param name
	 * @param title
	 * @param message
	 * @param image
	 */
	public TargetModelSelectDialog(Shell parentShell, String name, String title, String message, Image image) {
		super(parentShell, name, title, message, image);

		setShellStyle(getShellStyle() | SWT.RESIZE);
	}

	@Override
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		PlatformUI.getWorkbench().getHelpSystem().setHelp(shell, "com.ibm.nex.datatools.svc.ui.TargetModelSelectDialog"); //$NON-NLS-1$
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite dialogArea = (Composite) super.createDialogArea(parent);

		Composite composite = new Composite(dialogArea, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		composite.setLayout(layout);
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));

		// Create the panel
		panel = new GenericTreeViewerWithFilterTextPanel(composite, SWT.NONE, new TargetModelPatternFilter(), false);

		// Get the filter label and set the text
		panel.getFilterLabel().setText(Messages.TargetModelSelectDialog_FilterName);

		// Set the layout data for the panel
		GridData panelData = new GridData(GridData.FILL_BOTH);
		panelData.grabExcessHorizontalSpace = true;
		panel.setLayoutData(panelData);

		// Configure the tree viewer 
		TreeViewer genericViewer = panel.getGenericViewer();
		genericViewer.setContentProvider(new ArrayContentProvider());
		genericViewer.setLabelProvider(getLabelProvider());
		genericViewer.addSelectionChangedListener(this);
		// setInput must come after the content and label providers and the listener, and
		// projectName and sourceRootPackage must be set before the dialog is opened or the list is
		// empty.
		genericViewer.setInput(getInput());

        Tree tree = genericViewer.getTree();

        // The top item is only forced when more than one model is listed.
        if (tree.getItemCount() > 1) {
        	TreeItem item = tree.getItem(0);
            tree.setTopItem(item);
        }

        GridData targetUpdateGroupLData = new GridData();
		targetUpdateGroupLData.horizontalAlignment = GridData.FILL;
		targetUpdateGroupLData.grabExcessHorizontalSpace = true;
		
		Group targetUpdateGroup = new Group(composite, SWT.NONE);
		GridLayout targetUpdateGroupLayout = new GridLayout();
		targetUpdateGroupLayout.makeColumnsEqualWidth = true;
		targetUpdateGroupLayout.numColumns = 2;
		targetUpdateGroup.setLayout(targetUpdateGroupLayout);
		targetUpdateGroup.setLayoutData(targetUpdateGroupLData);
		targetUpdateGroup.setText(Messages.TargetOptionsPanel_targetOperationTypeGroupText);
		
		
		GridData insertButtonLData = new GridData();
		insertButton = new Button(targetUpdateGroup, SWT.RADIO | SWT.LEFT);
		insertButton.setLayoutData(insertButtonLData);
		insertButton.setText(Messages.TargetOptionsPanel_insertOperation);
		insertButton.addSelectionListener(this);
		// INSERT is preselected and updateOpiton set to match, since no selection event fires for
		// the initial state.
		insertButton.setSelection(true);
		updateOpiton = "INSERT";
		
		
		GridData updateButtonLData = new GridData();
		updateButton = new Button(targetUpdateGroup, SWT.RADIO | SWT.LEFT);
		updateButton.setLayoutData(updateButtonLData);
		updateButton.setText(Messages.TargetOptionsPanel_updateOperation);
		updateButton.addSelectionListener(this);

		// setDialogElements runs after all controls exist; okButton is created later in
		// createButtonsForButtonBar.
		setDialogElements();

		return dialogArea;
	}

	private List<IResource> getInput() {
        List<IResource> inputs = new ArrayList<IResource>();

        try {
        	
        	if (projectName !=null){
        		inputs.addAll(ModelUIHelper.getLogicalModels(projectName));
        		
            	if (sourceRootPackage!=null){
            		// sourceRootModelPath has the form project/fileName and is compared against
            		// the same form built below, e.g. "proj/model.ldm".
            		sourceRootModelPath = ServiceModelHelper.getDataAccessModelPath(sourceRootPackage);

            		//filter the source model from the list of target models list
            		for (IResource inputResource: inputs){
            			String inputPath = String.format("%s/%s", projectName, inputResource.getName());

            			if ( inputPath.equals(sourceRootModelPath)){
            				// Removing inside the for-each is only sound because of the break
            				// right after it; at most one entry is removed.
            				inputs.remove(inputResource);
            				break;
            			}
            		}

            	}
            	
        	}

        } catch (CoreException exception) {
            // On a CoreException whatever was collected so far is still returned.
            ServiceUIPlugin.getDefault().log("com.ibm.nex.datatools.svc.ui", exception.getMessage(), exception);
        }

		return inputs;

	}

	/**
	 * @return an {@link ILabelProvider}.
	 */
	private ILabelProvider getLabelProvider() {
		return new LogicalModelLabelProvider();
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		okButton = createButton(parent, IDialogConstants.OK_ID,
				IDialogConstants.OK_LABEL, true);
		createButton(parent, IDialogConstants.CANCEL_ID,
				IDialogConstants.CANCEL_LABEL, false);

		// set the OK button to be initially disabled
		okButton.setEnabled(false);
	}

	@Override
	protected void okPressed() {
		super.okPressed();
	}
	
	/**
	 * @return the selected {@link IResource}
	 */
	public IResource getSelectedTargetModel() {
		return targetModel;
	}
	
	public void selectionChanged(SelectionChangedEvent event) {
		IStructuredSelection selection = (IStructuredSelection) event.getSelection();
		
		// A non-resource selection is only reported once a model was chosen before; on the first
		// selection the cast below gets whatever was selected.
		if (targetModel != null && !(selection.getFirstElement() instanceof IResource)) {
			setErrorMessage(Messages.TargetModelSelectDialog_InvalidSelectionError);
			okButton.setEnabled(false);
		} else {
			targetModel = (IResource) selection.getFirstElement();

			try {
				//get the selected logical model and get the Package object in context
				selectedRootPackage = ModelUIHelper.getRootPackage((IFile)targetModel);
				//get the selected package for data access model. If there is no DAM, then this is an OOTB Datatools logical model
				String damValue = AnnotationHelper.getAnnotation(selectedRootPackage, "ibm.optim.DataAccessModel");

				// A model without the data access annotation is a plain logical model and cannot
				// be a target.
				if (damValue == null || damValue.trim().equals("")) {
					
					setErrorMessage(Messages.TargetModelSelectDialog_noOptimPropertiesFoundMessage);
					okButton.setEnabled(false);
					
				}else{
					//User selection is a Optim Model element. Now check error conditions related to sametype of data sources
					// and target action type supported by the chosen data source.
					validatePage();//will set the status - OK if valid. Error status is other conditions are not met.
				}

			} catch (final CoreException e) {
				// On failure the previous error message and OK button state are left as they were.
				ServiceUIPlugin.getDefault().log("com.ibm.nex.datatools.svc.ui", e.getMessage(), e);				
			}

		}
	}

	/**
	 * @return the projectName
	 */
	public String getProjectName() {
		return projectName;
	}

	/**
	 * @param projectName the projectName to set
	 */
	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	/**
	 * @return the operation type selected by the user.
	 */
	public String getTargetOption() {
		return updateOpiton;
	}

	/**
	 * @return the sourceRootPackage
	 */
	public Package getSourceRootPackage() {
		return sourceRootPackage;
	}

	/**
	 * @param sourceRootPackage the sourceRootPackage to set
	 */
	public void setSourceRootPackage(Package sourceRootPackage) {
		this.sourceRootPackage = sourceRootPackage;
	}


	@Override
	public void widgetDefaultSelected(SelectionEvent e) {
		// Both radio buttons share this listener; the option is read from the insert button, so
		// any state other than insert means UPDATE.
		if (insertButton.getSelection()){
			updateOpiton = "INSERT";
		}else{
			updateOpiton = "UPDATE";
		}
		
		validatePage();
		
	}

	@Override
	public void widgetSelected(SelectionEvent e) {
		// Plain selection and default selection are handled identically.
		widgetDefaultSelected(e);		
	}

	/**
	 * validate if source model and target models are of the same datatype.
	 * @return true is datastore types are same. False otherwise.
	 */
	private boolean validateDataStores(){
		boolean validState=true;
		try {
			
			// With no selected target the state is invalid, but no error message is set. With no
			// source package there is nothing to compare, so a selected target is valid.
			if (selectedRootPackage !=null && sourceRootPackage==null){
				validState=true;
			}else if (selectedRootPackage !=null && sourceRootPackage!=null){

				//check if the selected model is same type as source
				boolean valid = ServiceModelUIHelper.isSourceAndTargetModelCompatible(sourceRootPackage, selectedRootPackage);
				
				if (valid){
					validState=true;
				}else{
					validState = false;
					setErrorMessage(Messages.ServiceModelSelectorListener_datastore_source_target_unmatch);
				}
				
			}else{
				validState = false;			
			}

		} catch (Exception e) {
			
			ServiceUIPlugin.getDefault().log("com.ibm.nex.datatools.svc.ui", e.getMessage(), e);
            // The error dialog is queued asynchronously so it does not open in the middle of
            // selection handling.
            Display.getDefault().asyncExec(new Runnable() {
                public void run() {
                    MessageDialog
                            .openError(Display.getDefault()
                                    .getActiveShell(),
                                    Messages.SVC_UI_New_Wizard_Error_Title,
                                    Messages.SVC_UI_New_Wizard_Error_Message);
                }
            });
			validState =false;
		}
		
		
		return validState;
	}
	
	/**
	 * Check if data sources vendors support the transaction type
	 * @return if the selected target model supports the type of transaction selected.
	 */
	private boolean validateActions(){
		boolean validState=true;
		
		try {
			
			//user selected for INSERT
			if (insertButton.getSelection() && selectedRootPackage!=null){
				
				boolean isModelSupportInsert = ServiceModelUIHelper.isModelSupportInsertUpdateAction(TargetInsertUpdateAction.INSERT, selectedRootPackage);
				
				if (!isModelSupportInsert){
					validState=false;
					setErrorMessage(MessageFormat.format( 
							Messages.TargetModel_Selector_datastore_action_unsupported, 
							new String[]{Messages.TargetModel_Selector_insert} ));
				}
				
			//user selected for update
			}else if (updateButton.getSelection() && selectedRootPackage!=null){

				boolean isModelSupportUpdate = ServiceModelUIHelper.isModelSupportInsertUpdateAction(TargetInsertUpdateAction.UPDATE, selectedRootPackage);
				
				if (!isModelSupportUpdate){
					validState=false;
					setErrorMessage(MessageFormat.format( 
							Messages.TargetModel_Selector_datastore_action_unsupported, 
							new String[]{Messages.TargetModel_Selector_update} ));
				}
				
			}else{
				//user has not selected either INSERT or UPDATE
				validState = true;
			}
			
		} catch (Exception e) {
			
			ServiceUIPlugin.getDefault().log("com.ibm.nex.datatools.svc.ui", e.getMessage(), e);
            Display.getDefault().asyncExec(new Runnable() {
                public void run() {
                    MessageDialog
                            .openError(Display.getDefault()
                                    .getActiveShell(),
                                    Messages.SVC_UI_New_Wizard_Error_Title,
                                    Messages.SVC_UI_New_Wizard_Error_Message);
                }
            });
			validState =false;
		}
		
		return validState;
	}

	/**
	 * Validates the current selection and enables the OK button only when it is valid.
	 */
	private void validatePage(){
		boolean isValid = false;
		// validateActions is only called when the data stores match, so its message never
		// overwrites the mismatch message.
		isValid = validateDataStores() && validateActions(); 

		//disable OK button if any error condition
		if (!isValid){
			okButton.setEnabled(false);
		}else{
			// The error message is cleared only when both checks pass; a failing check leaves its
			// own message in place.
			setErrorMessage(null);
			okButton.setEnabled(true);
		}
		
	}
	
}
