/*
 * Shows and edits the JavaScript scripts bound to target attributes for one service access plan,
 * as a details page of the policy editor. Selecting a JavaScript binding node calls refresh, which
 * reads the policy's script map into the row list `inputs` and fills the target model path. The
 * Add, Edit, Remove and Select/Deselect All buttons act on the checked rows. Add and Remove then
 * push the rebuilt map to the page provider as a property, fire an added or removed event, and
 * mark the page dirty and commit. The checked flag on each row entity, not the viewer, decides
 * which rows a button acts on.
 */
package com.ibm.nex.datatools.svc.ui.editors;

import com.ibm.db.models.logical.Entity;
import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.core.models.svc.ServiceModelHelper;
import com.ibm.nex.core.properties.MapProperty;
import com.ibm.nex.core.properties.Property;
import com.ibm.nex.core.ui.properties.PropertyContext;
import com.ibm.nex.core.ui.wizard.ArrayContentProvider;
import com.ibm.nex.datatools.models.ui.ModelUIHelper;
import com.ibm.nex.datatools.policy.ui.DataAccessPlanUIPlugin;
import com.ibm.nex.datatools.policy.ui.editors.AbstractPolicyEditorDetailsPage;
import com.ibm.nex.datatools.policy.ui.editors.PolicyBindingNode;
import com.ibm.nex.datatools.policy.ui.editors.PolicyEditorPageProvider;
import com.ibm.nex.datatools.policy.ui.utils.PolicyUIInfo;
import com.ibm.nex.datatools.policy.ui.utils.PolicyUIProviderDescriptor;
import com.ibm.nex.datatools.svc.ui.Messages;
import com.ibm.nex.datatools.svc.ui.ServiceUIHelper;
import com.ibm.nex.datatools.svc.ui.ServiceUIPlugin;
import com.ibm.nex.datatools.svc.ui.util.ServiceModelUIHelper;
import com.ibm.nex.datatools.svc.ui.wizards.AddJavaScriptWizard;
import com.ibm.nex.datatools.svc.ui.wizards.AddJavaScriptWizardContextImpl;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.svc.ServiceAccessPlan;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.events.ControlAdapter;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.IFormPart;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.widgets.TableWrapLayout;

public class JavaScriptPolicyBindingSection extends AbstractPolicyEditorDetailsPage implements SelectionListener, ICheckStateListener {

    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	private Text targetModelText;

    private Button addButton;

    private Button editButton;

    private Button selectAllButton;

    private Button deselectAllButton;
    
    private Button removeButton;

    private CheckboxTableViewer tableViewer;

    private JavaScriptPolicyBindingNode javaScriptPolicyBindingNode;

    private PolicyBinding javaScriptConstraintPolicyBinding;
    
    private EMap<String, String> javaScriptConstraintPolicyMap;
    
    /**
     * Rows backing the table, one per entry of the script map (target attribute path to script
     * file path); created in initialize and replaced by setInputs.
     */
    private List<TargetPolicyBindingSectionTableEntity> inputs;
    
    private TargetPolicyBindingPanel panel;
    
    /**
     * Entities the Add wizard offers, built lazily on the first Add and reused after that.
     */
    private List<Entity> updateEntites;
    
    /**
     * Filled only by initUpdateEntities, so it is null until the first Add.
     */
    private String serviceName;
    
	@Override
	public void createContents(Composite parent) {
		
		TableWrapLayout layout = new TableWrapLayout();
		layout.topMargin = 0;
		layout.leftMargin = 5;
		
		parent.setLayout(layout);
		
		// The panel supplies every widget used below, so this section only labels them and wires
		// listeners.
		panel = new TargetPolicyBindingPanel(parent, managedForm);
		
		panel.getSection().setText(Messages.JavaScriptPolicySection_title);
		
		panel.getSection().setDescription(Messages.JavaScriptPolicySection_SectionAttributeDescription);
		
		addButton = panel.getVerticalButton1();
		addButton.setText(Messages.JavaScriptPolicySection_addScript);
		
		editButton = panel.getVerticalButton2();
		editButton.setText(Messages.JavaScriptPolicySection_editPolicy);
		
		removeButton = panel.getVerticalButton3();
		removeButton.setText(Messages.JavaScriptPolicySection_removeScript);
		
		selectAllButton = panel.getSelectAllButton();
		selectAllButton.setText(Messages.UpdatePolicyBindingSection_SelectAllButton);
		
		deselectAllButton = panel.getDeselectAllButton();
		deselectAllButton.setText(Messages.UpdatePolicyBindingSection_DeselectAllButton);
		
		addSelectionListenerToButtons();
		
		// Edit and Remove start disabled because no row is checked yet.
		changeButtonState(false);
		
		tableViewer = panel.getTableViewer();
		tableViewer.setContentProvider(new ArrayContentProvider());
		tableViewer.setLabelProvider(new TargetTableLabelProvider());
		
		tableViewer.getTable().addControlListener(new ControlAdapter() {
			
			/* (non-Javadoc)
			 * @see org.eclipse.swt.events.ControlAdapter#controlResized(
			 * org.eclipse.swt.events.ControlEvent)
			 */
			@Override
			public void controlResized(ControlEvent e) {
				
		        Rectangle area = tableViewer.getTable().getClientArea();
		        if (area.width > 0) {
		 
				    tableViewer.getTable().getColumn(0).setWidth(area.width * 70 / 100);
				    tableViewer.getTable().getColumn(1).setWidth(area.width * 30 / 100);
		        }				
			}			
		});
		
		tableViewer.addCheckStateListener(this);
				
		TableColumn column0 = panel.getColumns()[0];
		column0.setText(Messages.JavaScriptPolicySection_attributeColumn);
		
		TableColumn column1 = panel.getColumns()[1];
		column1.setText(Messages.JavaScriptPolicySection_fileNameConlumn);
		
		targetModelText = panel.getTargetModelText();
		// Runs last, after the widgets exist, because the provider is handed this page as its
		// details page.
		initEditorPageProvider();
	}

	@Override
	public void initialize(IManagedForm managedForm) {
		// Creates the row list that refresh and the button handlers rely on; the forms framework
		// calls initialize before createContents.
		super.initialize(managedForm);
		
		inputs = new ArrayList<TargetPolicyBindingSectionTableEntity>();
	}
	
	/**
	 * Reloads the table entries and the target model path from the
	 * JavaScript policy binding.
	 */
	public void refresh() {

        // Does nothing until a JavaScript node has been selected or set; any CoreException from
        // reading the policy is logged and the table is left as it was.
        try {
        	if (javaScriptPolicyBindingNode != null) {

        		javaScriptConstraintPolicyBinding = javaScriptPolicyBindingNode.getPolicyBinidng();
    	        // Rows are rebuilt from scratch, so rows added since the last commit but not
    	        // stored in the policy are discarded.
    	        inputs.clear();
    	        
        		javaScriptConstraintPolicyMap = PolicyModelHelper.getMapPropertyValues(
        				javaScriptConstraintPolicyBinding.getPolicy(), 
        				"com.ibm.nex.core.models.policy.javaScriptPropertyMap"); //$NON-NLS-1$
        		
    	        PolicyBinding updatePolicyBinding = 
    	        	ServiceModelUIHelper.getTargetUpdatePolicyBinding(
    	        			(ServiceAccessPlan) javaScriptPolicyBindingNode.getAccessPlan());
    	        
    	        // Without an update policy binding the target model text keeps its previous value.
    	        if (updatePolicyBinding != null) {

	    	        List<com.ibm.db.models.logical.Package> targetModels = 
	    	           	ServiceModelUIHelper.getUpdatePolicyModels(updatePolicyBinding);
    	        
    	            // Only the first package of the update policy's models is shown as the target
    	            // model; onAddButtonClicked later takes the project name from this path.
    	            String targetDAMPath = ServiceModelHelper.getDataAccessModelPath(targetModels.get(0));
    	            targetModelText.setText(targetDAMPath);
    	        }
            	
            	Iterator<Map.Entry<String, String>> mapEntryIterator = 
            		javaScriptConstraintPolicyMap.entrySet().iterator();
            	
            	while (mapEntryIterator.hasNext()) {
            		
            		Map.Entry<String, String> mapEntry = mapEntryIterator.next();
            		TargetPolicyBindingSectionTableEntity tableEntity = new TargetPolicyBindingSectionTableEntity(
            				mapEntry.getKey(), mapEntry.getValue());
            		inputs.add(tableEntity);
            	}
            	
                tableViewer.setInput(inputs);                
                // Rebuilding the rows leaves them all unchecked, so the Select/Deselect All states
                // are recomputed here.
                updateButtonsState();
            }
        } catch (CoreException ex) {
        	
		    ServiceUIPlugin.getDefault().log(
			    "com.ibm.nex.datatools.svc.ui", ex.getMessage(), ex); 	 //$NON-NLS-1$
        }        
	}
	
	@Override
	public void selectionChanged(IFormPart part, ISelection selection) {
		
		IStructuredSelection ssel = (IStructuredSelection) selection;
		// Only a single selected JavaScript node is handled; a multiple or other selection leaves
		// the page showing its previous binding.
		if (ssel.size() == 1 && 
				ssel.getFirstElement() instanceof JavaScriptPolicyBindingNode) {
		
			javaScriptPolicyBindingNode = 
				(JavaScriptPolicyBindingNode) ssel.getFirstElement();
			
			// The node is stored even when its policy id differs, but the table is reloaded only
			// for the JavaScript policy.
			if (javaScriptPolicyBindingNode.getPolicyBinidng().getPolicy().getId().equals(
				"com.ibm.nex.ois.runtime.policy.javaScriptPolicy")){ //$NON-NLS-1$
				
				refresh();
			}			
		}
	}

	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(
	 * org.eclipse.swt.events.SelectionEvent)
	 */
	public void widgetDefaultSelected(SelectionEvent e) {
		
		// One listener serves all five buttons, so the button is told apart by identity; each
		// branch is followed by a shared button state update.
		Object source = e.getSource();
		
		if (source == editButton) {
			
			onEditButtonClicked();
			
		} else if (source == addButton) {
			
			onAddButtonClicked();
			
		} else if (source == selectAllButton) {
			
			selectAll(true);
			
		} else if (source == deselectAllButton) {
			
			selectAll(false);
			
		} else if (source == removeButton) {
			
			onRemoveButtonClicked();
		}
		
		updateButtonsState();
	}

	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.SelectionListener#widgetSelected(
	 * org.eclipse.swt.events.SelectionEvent)
	 */
	public void widgetSelected(SelectionEvent e) {

		// A plain click and a default selection behave the same.
		widgetDefaultSelected(e);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ICheckStateListener#
	 * checkStateChanged(org.eclipse.jface.viewers.CheckStateChangedEvent)
	 */
	public void checkStateChanged(CheckStateChangedEvent event) {
		
		CheckboxTableViewer source = (CheckboxTableViewer) event.getSource();
		TargetPolicyBindingSectionTableEntity entity = 
			(TargetPolicyBindingSectionTableEntity) event.getElement();
		
		// Flips the entity's own flag and then forces the viewer to show that flag, so the buttons
		// read the entity state rather than the viewer's.
		if (entity.isChecked()) {
			entity.setChecked(false);
		} else {
			entity.setChecked(true);
		}
		
		source.setChecked(entity, entity.isChecked());
		
		// Edit and Remove are enabled while at least one row is checked in the viewer.
		if (source.getCheckedElements().length == 0) {
			
			changeButtonState(false);
		} else {

			changeButtonState(true);
		}
						
		updateButtonsState();
	}

	/**
	 * change the buttons state
	 * 
	 * @param enable boolean to enable the buttons
	 */
	private void changeButtonState(boolean enable) {
		
		if (editButton != null) {
			editButton.setEnabled(enable);
		}
		
		if (removeButton != null) {
			removeButton.setEnabled(enable);
		}
	}
	
	/**
	 * Change the selectAllButton and deselectAllButton state
	 */
	private void updateButtonsState() {
		
		// With rows present, Select All stays enabled until every row is checked and Deselect All
		// is enabled once any row is; for example 3 rows with 2 checked enables both. With no
		// rows, or before the viewer exists, all four buttons are disabled.
		if (tableViewer != null && inputs.size() > 0) {
									
			int checkedElementsSize = tableViewer.getCheckedElements().length;
			
			if (checkedElementsSize != inputs.size()) {
				
				selectAllButton.setEnabled(true);
			} else {

				selectAllButton.setEnabled(false);
			}
			
			if (tableViewer.getCheckedElements().length > 0) {
				
				deselectAllButton.setEnabled(true);
			} else {
				
				deselectAllButton.setEnabled(false);
			}
		} else {
			
			selectAllButton.setEnabled(false);
			deselectAllButton.setEnabled(false);
			editButton.setEnabled(false);
			removeButton.setEnabled(false);
		}
	}
	
	/**
	 * On press the edit button
	 */
	private void onEditButtonClicked() {
		
		// Opens each checked row's script file in turn; a file that fails to open is logged and
		// the remaining rows are still processed.
		for (TargetPolicyBindingSectionTableEntity input : inputs) {
			
			if (input.isChecked()) {
				
				String filePath = input.getValue();
				try {
					
					ServiceUIHelper.openJavaScriptFile(filePath);
				} catch (CoreException e) {
					
				    ServiceUIPlugin.getDefault().log(
					    "com.ibm.nex.datatools.svc.ui", e.getMessage(), e); 	 //$NON-NLS-1$
				}
				
				input.setChecked(false);
			}
		}
				
		// Unchecking every row in the viewer keeps it in line with the flags cleared in the loop.
		tableViewer.setAllChecked(false);
		tableViewer.refresh();
	}
	
	/**
	 * On press the remove button
	 */
	private void onRemoveButtonClicked() {
		
        // Rows are collected and removed after the loop, because removing from inputs while
        // iterating over it would throw a ConcurrentModificationException.
        List<TargetPolicyBindingSectionTableEntity> removeList = 
        	new ArrayList<TargetPolicyBindingSectionTableEntity>();
		
		for (TargetPolicyBindingSectionTableEntity input : inputs) {
			
			if (input.isChecked()) {
				
				String filePath = input.getValue();
				
				try {
					
			    	String messageText = MessageFormat.format(
			    			Messages.ServiceAccessPlanEditorPoliciesSection_RemoveConfirmation, 
			    			new Object[] { filePath });
			    	
					// Asks once per checked row; a No keeps the row and its file. A Yes deletes
					// the workspace file if it exists, and only then is the row queued for
					// removal.
					if (MessageDialog.openQuestion(
							Display.getCurrent().getActiveShell(), 
							com.ibm.nex.datatools.policy.ui.utils.Messages
							.DataAccessPlanEditorPoliciesSection_RemovePolicy_Title,
							messageText)) {
						
				        IFile file = ServiceModelUIHelper.getFileByPath(filePath);
				        if (file.exists()) {
				        	
				        	file.delete(true, null);
				        }
				        
						removeList.add(input);
					}
				} catch (CoreException e) {
					
				    ServiceUIPlugin.getDefault().log(
					    "com.ibm.nex.datatools.svc.ui", e.getMessage(), e);  //$NON-NLS-1$
				}
				
				input.setChecked(false);
			}
		}
		
		// The policy is updated only when at least one row was removed; the map pushed to the
		// provider is built from the rows that remain.
		if (removeList.size() > 0) {
			
			inputs.removeAll(removeList);
			
			notifyUpdate(false);
			
			setDirty(true);
            commit(false);			
		}
						
		tableViewer.setAllChecked(false);
		tableViewer.refresh();
	}
	
	/**
	 * On press the add button
	 */
	private void onAddButtonClicked() {
	
		String targetDAMPath = targetModelText.getText();

		// The project name is the first path segment of the target model text, for example
		// "Proj/models/plan" gives "Proj".
		if (targetDAMPath != null) {

	        String[] segments = targetDAMPath.split("/"); //$NON-NLS-1$
	        String projectName = segments[0];
	        
	        // The update entities and the service name are loaded only on the first Add, so later
	        // Adds reuse the cached list.
	        if (updateEntites == null) {
	        	
	        	initUpdateEntities();
	        }
	        
			AddJavaScriptWizardContextImpl context = 
				new AddJavaScriptWizardContextImpl();
			context.setProjectName(projectName);
			context.setServiceName(serviceName);
			context.setUpdateEntities(updateEntites);
			
			AddJavaScriptWizard javaScriptWizard = new AddJavaScriptWizard(context);
			javaScriptWizard.setWindowTitle(
					Messages.JavaScriptPolicySection_addScriptWizardTitle);
			
			WizardDialog dialog = new WizardDialog(
				Display.getCurrent().getActiveShell(), javaScriptWizard);
			dialog.create();
			
			// On OK the new row pairs the chosen attribute's path with the script file's path
			// relative to the project, for example "Proj/" plus the wizard's file name; a
			// cancelled wizard changes nothing.
			if (dialog.open() == WizardDialog.OK) {
				
				String attributePath  = ModelUIHelper.getSQLObjectPath(context.getSelectedAttribute());
				String jsFileName = projectName + "/" + context.getJavaScriptFileName(); //$NON-NLS-1$
				
				TargetPolicyBindingSectionTableEntity tableEntity = new TargetPolicyBindingSectionTableEntity(
						attributePath, jsFileName);
				
				inputs.add(tableEntity);
				
				tableViewer.setInput(inputs);
				tableViewer.refresh();
				
				// Order matters: the map pushed by notifyUpdate already includes the new row when
				// commit runs.
				setDirty(true);
				notifyUpdate(true);
                commit(false);
			}						
		}
	}

	/**
	 * Initialize the Update targetEntity list for Add Javascript Wizard.
	 */
	private void initUpdateEntities() {
		
        try {
        	// Returns without loading anything when no node is set; a CoreException is logged and
        	// leaves the list partly built.
        	if (javaScriptPolicyBindingNode != null) {

    	        if (updateEntites == null) {
    	        	
    	        	updateEntites = new ArrayList<Entity>();
    	        }
    						
    	        serviceName = ServiceUIHelper.getServiceName(
    	        		(ServiceAccessPlan) javaScriptPolicyBindingNode.getAccessPlan());
    	        
    	        // The list is cleared so a second call does not leave duplicate entities.
    	        updateEntites.clear();
    	
    	        PolicyBinding updatePolicyBinding = 
    	        	ServiceModelUIHelper.getTargetUpdatePolicyBinding(
    	        			(ServiceAccessPlan) javaScriptPolicyBindingNode.getAccessPlan());
    	        
    	        if (updatePolicyBinding != null) {
    	        	
    	        	com.ibm.db.models.logical.Package root = null;
            		EMap<String, String> updatePropertyMap = PolicyModelHelper.getMapPropertyValues(
            				updatePolicyBinding.getPolicy(), 
            				"com.ibm.nex.core.models.policy.updatePropertyMap"); //$NON-NLS-1$

    	        	Iterator<String> updatePathIterator = 
    	        		updatePropertyMap.keySet().iterator();

    	        	// Each key of the update policy's map is a model path; the first is resolved
    	        	// through the logical model to find its root package, and every later key is
    	        	// looked up inside that root. Only paths that resolve to an Entity are kept,
    	        	// in the map's iteration order.
    	        	while (updatePathIterator.hasNext()) {
    	        	
            			String updatePath = updatePathIterator.next();    	        		
    	        		SQLObject object = null;

    	        		// initialize the root package
    	        		if (root == null) {
	            			
	            			object = ModelUIHelper.getLogicalModelObject(updatePath);
	            			root = ModelUIHelper.getRootPackage(object);
    	        		} else {
	            			
	            			// retrieve the following SQLObject from the root package
	            			object = ServiceModelHelper.getObject(root, updatePath);
	    	        	}
	            		
	            		if (object != null && object instanceof Entity) {
		            		
		            		updateEntites.add((Entity) object);
	            		}
					}
    	        }
            }
        } catch (CoreException ex) {
        	
		    ServiceUIPlugin.getDefault().log(
			    "com.ibm.nex.datatools.svc.ui", ex.getMessage(), ex); 	  //$NON-NLS-1$
        }        
	}
	
	/**
	 * Init the policy editor page provider.
	 */
	private void initEditorPageProvider() {
		
		// An existing provider is kept; only when none is set is the first registered descriptor
		// for the policy id used, and if no descriptor is found the provider stays null and the
		// setup below is skipped.
		PolicyEditorPageProvider pageProvider = getPolicyEditorPageProvider();
		if (getPolicyEditorPageProvider() == null) {

			PolicyUIInfo policyUIInfo = 
				DataAccessPlanUIPlugin.getDefault().getPolicyUIInfo();
			
			try {
			
				List<PolicyUIProviderDescriptor> policyUIDescriptors = 
					policyUIInfo.getPolicyUIDescriptors("com.ibm.nex.ois.runtime.policy.disableConstraintsPolicy"); //$NON-NLS-1$
				
				if (policyUIDescriptors != null && !policyUIDescriptors.isEmpty()) {
					
					PolicyUIProviderDescriptor policyUIDescriptor = policyUIDescriptors.get(0);
					pageProvider = (PolicyEditorPageProvider) policyUIDescriptor.getEditorPageProvider();
				
					setPolicyEditorPageProvider(pageProvider);					
				}					
			} catch (CoreException e) {
				
			  ServiceUIPlugin.getDefault().log(
			      "com.ibm.nex.datatools.svc.ui", e.getMessage(), e); 	  //$NON-NLS-1$
			}			
		}
		
		if (pageProvider != null) {
			
			// Binds the provider to this page so its modify listeners report to it.
			pageProvider.setPolicyId("com.ibm.nex.ois.runtime.policy.disableConstraintsPolicy"); //$NON-NLS-1$			
			pageProvider.addModifyListeners();
			pageProvider.setDetailsPage(this);
		}		
	}
	
	/**
	 * Checks or unchecks all table entries.
	 * 
	 * @param selected true to check all entries, false to uncheck them
	 */
	private void selectAll(boolean selected) {
		
		// Sets the flags that the button handlers read, enables or disables Edit and Remove to
		// match, and then checks or unchecks the viewer.
		for (TargetPolicyBindingSectionTableEntity input : inputs) {
			
			input.setChecked(selected);
		}
		
		changeButtonState(selected);
		
		tableViewer.setAllChecked(selected);
		tableViewer.refresh();
	}
	
	/**
	 * Pushes the current script map to the page provider and fires the
	 * added or removed event.
	 */
	private void notifyUpdate(boolean added) {

		// Builds the script map from the current rows, skipping rows with an empty file path; if
		// two rows share a target path, the later row wins in the HashMap.
		Map<String, String> map = new HashMap<String, String>();
		
		for (TargetPolicyBindingSectionTableEntity input : inputs) {
			
			if (!input.getValue().equals("")) { //$NON-NLS-1$
				
				map.put(input.getTargetEntityPath(), input.getValue());
			}
		}	

		MapProperty  mapProperty = new MapProperty(
				"com.ibm.nex.core.models.policy.javaScriptPropertyMap",  //$NON-NLS-1$
				map);

		// The map reaches the policy only through a provider that is a PropertyContext; with any
		// other provider only the event below fires.
		if (getPolicyEditorPageProvider() instanceof PropertyContext) {
			
            ((PropertyContext) getPolicyEditorPageProvider()).addProperty(
                (Property) mapProperty);
		}
		
		if (added) {
			
			ServiceUIPlugin.getDefault().getTargetPolicyEventPublisher()
				.fireJavaScriptAddedEvent(javaScriptPolicyBindingNode);			
		} else {
			
			ServiceUIPlugin.getDefault().getTargetPolicyEventPublisher()
				.fireJavaScriptRemovedEvent(javaScriptPolicyBindingNode);
		}
	}
	
	private void addSelectionListenerToButtons() {
		
		addButton.addSelectionListener(this);
		editButton.addSelectionListener(this);
		deselectAllButton.addSelectionListener(this);
		selectAllButton.addSelectionListener(this);
		removeButton.addSelectionListener(this);
	}

	public List<TargetPolicyBindingSectionTableEntity> getInputs() {
		
		return inputs;
	}
	
	public void setInputs(
			List<TargetPolicyBindingSectionTableEntity> inputs) {
		
		this.inputs = inputs;
	}
	
	/**
	 * Returns null.
	 */
	public String getPageTitle() {

		return null;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.nex.datatools.policy.ui.editors.AbstractPolicyEditorDetailsPage#getPolicyBinding()
	 */
	@Override
	public PolicyBinding getPolicyBinding() {
		return javaScriptConstraintPolicyBinding;
	}

	public PolicyBindingNode getPolicyBindingNode() {
		return javaScriptPolicyBindingNode;
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.datatools.policy.ui.editors.AbstractPolicyEditorDetailsPage#setPolicyBinding(com.ibm.nex.model.policy.PolicyBinding)
	 */
	@Override
	public void setPolicyBinding(PolicyBinding policyBinding) {
		this.javaScriptConstraintPolicyBinding = policyBinding;
	}
	
	/**
	 * Nodes of any other type are ignored; a JavaScript node reloads the table at once.
	 */
	public void setPolicyBindingNode(PolicyBindingNode policyBindingNode) {
		
		if (policyBindingNode instanceof JavaScriptPolicyBindingNode) {
			
			this.javaScriptPolicyBindingNode = (JavaScriptPolicyBindingNode) policyBindingNode;
			refresh();
		}		
	}
	
	/**
	 * Always returns false, whatever showError is.
	 */
	public boolean validatePage(boolean showError) {
		return false;
	}
	
	/**
	 * Names the one policy property this page edits, the JavaScript property map that notifyUpdate
	 * writes.
	 */
	public List<String> getEditPolicyProperties() {
		
		List<String> properties = new ArrayList<String>();
		properties.add("com.ibm.nex.core.models.policy.javaScriptPropertyMap"); //$NON-NLS-1$
		
		return properties;
	}
}
