package com.ibm.nex.datatools.svc.ui.editors;

import com.ibm.datatools.core.internal.ui.command.DataToolsUICommandManager;
import com.ibm.db.models.logical.Entity;
import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.datatools.models.ui.ModelUIHelper;
import com.ibm.nex.datatools.policy.ui.editors.DataAccessPlanEditorInput;
import com.ibm.nex.datatools.policy.ui.editors.DefaultPolicyBindingPropertyPage;
import com.ibm.nex.datatools.policy.ui.editors.PoliciesSectionContentProvider;
import com.ibm.nex.datatools.policy.ui.editors.PolicyBindingNode;
import com.ibm.nex.datatools.policy.ui.editors.PolicyEditorPageProvider;
import com.ibm.nex.datatools.policy.ui.editors.wizards.AddPolicyBindingWizard;
import com.ibm.nex.datatools.svc.ui.ImageDescription;
import com.ibm.nex.datatools.svc.ui.Messages;
import com.ibm.nex.datatools.svc.ui.ServiceUIHelper;
import com.ibm.nex.datatools.svc.ui.ServiceUIPlugin;
import com.ibm.nex.datatools.svc.ui.dialog.TargetModelSelectDialog;
import com.ibm.nex.datatools.svc.ui.util.ServiceModelUIHelper;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.svc.DataAccessPlan;
import com.ibm.nex.model.svc.ServiceAccessPlan;
import com.ibm.nex.model.svc.UpdatePolicyType;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.DetailsPart;
import org.eclipse.ui.forms.IDetailsPage;
import org.eclipse.ui.forms.IDetailsPageProvider;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.MasterDetailsBlock;
import org.eclipse.ui.forms.SectionPart;
import org.eclipse.ui.forms.editor.FormPage;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.ide.IDE;

/**
 * Policies section of the service access plan editor. Shows the list of
 * policies within the plan and helps to remove or add new policies.
 * 
 */
@Deprecated
@SuppressWarnings("deprecation")
public class ServiceAccessPlanEditorPoliciesSection extends
		MasterDetailsBlock implements SelectionListener, TargetPolicyUpdatedListener, IDoubleClickListener {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";

	private FormPage page;

	private Button addPolicyButton;

	private Button removePolicyButton;

	private TreeViewer policyViewer;
	
	private String projectName;
	
	private ServiceAccessPlan svcPlan;

	/**
	 * Creates the policies section displayed on the service access plan
	 * editor page.
	 * 
	 * @param page
	 *            the service access plan editor page
	 */
	public ServiceAccessPlanEditorPoliciesSection(FormPage page) {
		this.page = page;
	}

	private static final DataToolsUICommandManager manager = DataToolsUICommandManager.INSTANCE;

	@Override
	public void widgetDefaultSelected(SelectionEvent e) {
		// Both buttons go through the command manager, which runs the handler.
		manager.runCommand(new Runnable() {
			public void run() {
				if (e.getSource() == addPolicyButton) {
					addButtonSelected();
				} else if (e.getSource() == removePolicyButton) {
					removeButtonSelected();
				}
			}
		});
	}

	/**
	 * Handles a selection on the add or remove button.
	 * 
	 * @param e
	 *            Selection event.
	 */
	@Override
	public void widgetSelected(SelectionEvent e) {
		// A plain selection and a default selection are handled the same way.
		widgetDefaultSelected(e);
	}

	/**
	 * Creates the section content within a managed form within the Details Part
	 * and detail parts in a Master Details Block.
	 * 
	 * @param managedForm
	 *            Managed Form
	 */
	public void createContent(IManagedForm managedForm) {
		super.createContent(managedForm);
		// sashForm is created by super.createContent, so its orientation can only be set after
		// that call.
		sashForm.setOrientation(SWT.VERTICAL);
	}

	/**
	 * Creates the master section showing the list of policies in a tree viewer.
	 * 
	 * @param managedForm
	 *            Managed Form
	 * @param parent
	 *            Parent Composite to which the section belongs to.
	 */
	@Override
	protected void createMasterPart(final IManagedForm managedForm,
			Composite parent) {

		// Basic layout with fillers, the tree,
		// buttons and actions.
		FormToolkit toolkit = managedForm.getToolkit();

		Section section = toolkit.createSection(parent, Section.TITLE_BAR | Section.DESCRIPTION);

		section.setText(Messages.ServiceAccessPlanEditorPoliciesSection_SectionTitle);
		section.setDescription(Messages.ServiceAccessPlanEditorPoliciesSection_Description);
		
		Composite client = toolkit.createComposite(section, SWT.WRAP);
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		layout.marginWidth = 2;
		layout.marginHeight = 2;
		client.setLayout(layout);
		policyViewer = new TreeViewer(client, SWT.SINGLE | SWT.BORDER);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL
				| GridData.FILL_VERTICAL);
		gd.verticalSpan = 2;
		gd.heightHint = 200;
		policyViewer.getControl().setLayoutData(gd);

		toolkit.paintBordersFor(client);

		// The label starts empty. updateButtons sets it later from the plan's state.
		addPolicyButton = toolkit.createButton(client, "", SWT.PUSH);
		GridData applyButtonGD = new GridData(GridData.VERTICAL_ALIGN_BEGINNING);
		addPolicyButton.setLayoutData(applyButtonGD);
		addPolicyButton.addSelectionListener(this);
		addPolicyButton.setEnabled(true);

		removePolicyButton = toolkit.createButton(client,
				Messages.ServiceAccessPlanEditorPoliciesSection_RemovePolicy, SWT.PUSH);
		GridData editButtonGD = new GridData(GridData.VERTICAL_ALIGN_BEGINNING
				| GridData.HORIZONTAL_ALIGN_FILL);
		removePolicyButton.setLayoutData(editButtonGD);
		removePolicyButton.addSelectionListener(this);
		// Remove stays disabled until a removable binding is selected.
		removePolicyButton.setEnabled(false);

		section.setClient(client);

		final SectionPart spart = new SectionPart(section);
		managedForm.addPart(spart);
		policyViewer.addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event) {
				updateButtons();
				// The buttons are updated before the details part is told about the selection.
				managedForm.fireSelectionChanged(spart, event.getSelection());
			}
		});
		policyViewer.setContentProvider(new ServicePoliciesSectionContentProvider());
		policyViewer.setLabelProvider(new ServicePlanPoliciesLabelProvider());
		// We populdate the masters section with all the
		// policies bound to the plan.
		if (page.getEditor().getEditorInput() instanceof ServiceAccessPlanEditorInput) {
			ServiceAccessPlanEditorInput editorInput = (ServiceAccessPlanEditorInput) page
					.getEditor().getEditorInput();
			svcPlan = (ServiceAccessPlan) editorInput
					.getAccessPlan();
			policyViewer.setInput(svcPlan);
			projectName = editorInput.getProjectName();
		}
		policyViewer.setSorter(new TargetPolicyViewerSorter());
		policyViewer.addDoubleClickListener(this);
		// Level 3 shows each policy under its category.
		policyViewer.expandToLevel(3);
		// the remove button is enabled when the user selects a removable policy.
		// update the buttons
		updateButtons();
		// add listener to keep policy list updated after other pages add policies.
		TargetPolicyUpatedListenersManager.DEFAULT.addTargetPolicyUpdatedListener(this);
		
		// change the context help
		PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "com.ibm.nex.datatools.svc.ui.editors.ServiceAccessPlanEditor");
	}

	/**
	 * Registers a details provider for the policy selected from the list of
	 * policies.
	 * 
	 * @param detailsPart
	 *            Details Part
	 */
	@Override
	protected void registerPages(DetailsPart detailsPart) {
		
		detailsPart.setPageProvider(new IDetailsPageProvider() {
			// Each tree node is its own page key, so the details part looks up pages per node
			// object.
			public Object getPageKey(Object object) {
				return object;
			}

			public IDetailsPage getPage(Object key) {

				if (key instanceof SourceToTargetMappingNode) {
					return new SourceToTargetMappingPolicyBindingSection(projectName);
				} else if (key != null && key instanceof PolicyBindingNode){
					String policyId = null;
					// The policy id comes from the bound policy first and from the node's page
					// provider second. If neither gives one, no details page is shown.
					if (((PolicyBindingNode) key).getPolicyBinidng() != null && ((PolicyBindingNode) key).getPolicyBinidng().getPolicy() != null){
						policyId = ((PolicyBindingNode) key).getPolicyBinidng().getPolicy().getId();
					}
					
					if (policyId == null) {
						PolicyEditorPageProvider pageProvider = ((PolicyBindingNode) key)
								.getEditorPageProvider();

						if (pageProvider != null) {
							policyId = pageProvider.getPolicyId();
						}
					}
					
					if (policyId == null) {
						return null;
					}
					
					// The source-to-target map policy always gets its own details page, whether or
					// not the node has a page provider.
					if (policyId.equals("com.ibm.nex.ois.runtime.policy.sourceToTargetMapPolicy")){
						return new SourceToTargetMappingPolicyBindingSection(projectName);
					} else {
						PolicyEditorPageProvider provider = ((PolicyBindingNode) key).getEditorPageProvider();
						if (provider != null && provider.createDetailsPage() != null) {
							return provider.createDetailsPage();
						} else {
							DefaultPolicyBindingPropertyPage page = new DefaultPolicyBindingPropertyPage(
							policyId);
							// The default page takes the node's provider and, when there is one,
							// marks this node as the current binding in its context.
							page.setEditorPageProvider(((PolicyBindingNode) key)
									.getEditorPageProvider());
							if (page.getEditorPageProvider() != null) {
								page.getEditorPageProvider().getPolicyBindEditorContext().setCurrentBindingNode((PolicyBindingNode) key);
							}
							return page;
						}
					}
				} else {
					return null;
				}
			}
		});
	}

	/**
	 * Creates tool bar actions. Presently we do not support tool bar actions
	 * for the access plan editor Master Details Block.
	 * 
	 * @param managedForm
	 *            Managed Form
	 */
	@Override
	protected void createToolBarActions(IManagedForm managedForm) {
		// We will not have any tool bar actions
	}

	/**
	 * Refreshes the policy viewer with the newly added policy selected.
	 * 
	 * @param policy
	 *            Newly added policy binding.
	 */
	public void policyChanged(PolicyBindingNode policy) {
		policyViewer.refresh();
		if (policy != null) {
			policyViewer.setSelection(new StructuredSelection(policy));
		}
		policyViewer.expandToLevel(3);
	}

	/**
	 * Launches the add policy wizard.
	 */
	private void addButtonSelected() {
		// initialize the wizard
		// if there is no source/target mapping, show the TargetModelSelectDialog
		// to add a target model.
		if (addPolicyButton.getText().equals(Messages.ServiceAccessPlanEditorPoliciesSection_AddPolicy)) {
			AddPolicyBindingWizard bindWizard = new AddPolicyBindingWizard(
					(DataAccessPlanEditorInput) page.getEditor()
							.getEditorInput());
			WizardDialog dialog = new WizardDialog(Display.getCurrent()
					.getActiveShell(), bindWizard);
	
			dialog.create();
	
			// skip the mask item and source value options selectors;
			// only target policy bindings are added here.
			bindWizard.getMaskItemSelector().setSkip(true);
			bindWizard.getSourceValueOptionsSelector().setSkip(true);
			// set policy type kind to target
			bindWizard.getPolicyBindWizardContext().setPolicyTypeKind(
					"com.ibm.nex.ois.runtime.policyTypeKind.target");
			// exclude non applicable policies for service type.
			List<String> excludePolicyList = getExcludedPolicices();
			if (!excludePolicyList.isEmpty()){
				bindWizard.getPolicyBindWizardContext().getExcludedPolicyList().addAll(excludePolicyList);
			}
			
			if (dialog.open() == Dialog.OK) {
				// Set the dirty flag on the page.
				setPageDirty(true);
	
				// Get the binding name. We will need this to locate the policy in the plan.
				String newBindingName = bindWizard.getPolicyBindWizardContext()
						.getBindingName();
	
				// Refresh the input in the policy list.
				ServiceAccessPlanEditorInput editorInput = (ServiceAccessPlanEditorInput) page
						.getEditor().getEditorInput();
				
				((PoliciesSectionContentProvider) policyViewer
						.getContentProvider()).init();
				
				policyViewer.setInput(editorInput.getAccessPlan());
				policyViewer.refresh();
				// We expand the plan to level 3 to show all the policies under their policy categories.
				policyViewer.expandToLevel(3);
	
				// Finally set the new policy as the selected policy.
				PolicyBindingNode node = ((PoliciesSectionContentProvider) policyViewer
						.getContentProvider()).getPolicyBindingNode(newBindingName);
				if (node != null){
					policyViewer.setSelection(new StructuredSelection(node));
				}
			}
		} else if (addPolicyButton.getText().equals(Messages.ServiceAccessPlanEditorPoliciesSection_AddTargetModel)) {		
			// policyChanged(null) refreshes the tree without selecting anything. updateButtons
			// then switches the add button label once a map exists.
			addUpdateModel();
			// fire policy updated and update the button and page dirty.
			policyChanged(null);
			updateButtons();
			setPageDirty(true);
		}
	}

	/**
	 * Removes the selected policy from the access plan. We remove the binding
	 * from the same. Also we refresh the policy viewer.
	 */
	private void removeButtonSelected() {
		// Get the selected object, and get the binding that needs to be
		// removed.
		IStructuredSelection selection = (IStructuredSelection) policyViewer
				.getSelection();
		if (selection.getFirstElement() instanceof PolicyBindingNode) {
			PolicyBindingNode bindingNode = (PolicyBindingNode) selection
					.getFirstElement();
			PolicyBinding binding = bindingNode.getPolicyBinidng();
	
			// Display an message box asking user confirmation to remove policy.
			// If user selects yes, we remove the binding from the plan.
			String messageText = MessageFormat
					.format(
							Messages.ServiceAccessPlanEditorPoliciesSection_RemoveConfirmation,
							new Object[] { binding.getName() });
			if (MessageDialog
					.openQuestion(
							Display.getCurrent().getActiveShell(),
							com.ibm.nex.datatools.policy.ui.utils.Messages.DataAccessPlanEditorPoliciesSection_RemovePolicy_Title,
							messageText)) {
				// Get the page input.
				ServiceAccessPlanEditorInput editorInput = (ServiceAccessPlanEditorInput) page
						.getEditor().getEditorInput();
	
				// remove the policy through the policy binding node.
				if (bindingNode.getEditorPageProvider() != null){
					 // A node with a page provider removes itself through the provider. Otherwise
					 // the binding is taken straight out of the plan's target bindings.
					 bindingNode.getEditorPageProvider().onRemovePolicy(bindingNode);
				} else {
					// remove policy binding from the access plan.
					((ServiceAccessPlan) editorInput.getAccessPlan())
							.getTargetPolicyBindings().remove(binding);
				}
				// Resets the viewer input.
				((PoliciesSectionContentProvider) policyViewer
						.getContentProvider()).init();
				policyViewer.setInput(editorInput.getAccessPlan());
				policyViewer.refresh();
	
				// update the order of the remaining target policies
				int deletedBindingOrder = bindingNode.getPolicyBinidng().getBindingOrder();
				List<PolicyBinding> bindings = ((ServiceAccessPlan) editorInput.getAccessPlan())
					.getTargetPolicyBindings();
				for (PolicyBinding targetBinding : bindings){
					if (targetBinding.getBindingOrder() > deletedBindingOrder){
						targetBinding.setBindingOrder(targetBinding.getBindingOrder() - 1);
					}
				}
				// set dirty flag on page
				setPageDirty(true);
				// Reset the policy binding.
				policyChanged(null);
			}
		}
	}

	/**
	 * This method enables/disables the remove button depending upon whether
	 * a removable policy is currently selected in the viewer. Also sets the
	 * add button text depending upon whether the plan has a source to target map.
	 */
	private void updateButtons() {
		if ((policyViewer.getSelection() != null) && 
				(!policyViewer.getSelection().isEmpty())
				&& (((IStructuredSelection) policyViewer.getSelection())
						.getFirstElement() instanceof PolicyBindingNode)) {
			// enable remove button.
			boolean enableRemove = false;
			Object selectedObject = ((IStructuredSelection) policyViewer
					.getSelection()).getFirstElement();
			if (selectedObject instanceof TargetPolicyBindingNode){
				PolicyBinding policyBinding = ((PolicyBindingNode) selectedObject).getPolicyBinidng();
				if (policyBinding != null && policyBinding.getPolicy() != null){
					String policyId = policyBinding.getPolicy().getId();
					// do not allow user to delete the update or data store policy.
					if ((policyId != null) && (!policyId.equals("com.ibm.nex.ois.runtime.policy.updatePolicy"))
							&& (!policyId.equals("com.ibm.nex.ois.runtime.policy.dataStorePolicy"))){
						enableRemove = true;
					}
				}
			}
			removePolicyButton.setEnabled(enableRemove);
		} else {
			removePolicyButton.setEnabled(false);
		}
		
		ServiceAccessPlan plan = (ServiceAccessPlan)((ServiceAccessPlanEditorInput) page.getEditorInput()).getAccessPlan();
		// With no source-to-target map, the add button becomes "add target model". A target model
		// has to be chosen before any target policy can be added.
		if (plan.getSourceToTargetMap() == null){
			addPolicyButton.setText(Messages.ServiceAccessPlanEditorPoliciesSection_AddTargetModel);
		} else {
			addPolicyButton.setText(Messages.ServiceAccessPlanEditorPoliciesSection_AddPolicy);
		}
	}
	
	/**
	 * Launches the add target auto update model dialog.
	 */
	private void addUpdateModel() {

		Image dialogImage = ServiceUIPlugin.getImage(ImageDescription.TABLE_MAP_WIZARD);

		// Display the user input dialog
		try {

			// Index 0 of the referenced model paths is treated as the source model. The target
			// path is appended later, so index 0 stays the source. An empty list throws here, and
			// the catch below reports it.
			String sourceModelPath = svcPlan.getReferencedModelPaths().get(0);
			
			com.ibm.db.models.logical.Package sourceLdm = ModelUIHelper.getRootPackage(sourceModelPath);
	
			TargetModelSelectDialog selectionDialog = new TargetModelSelectDialog(
					addPolicyButton.getShell(),
					Messages.TargetModelSelectDialog_Shell_Title,
					Messages.TargetModelSelectDialog_Title,
					Messages.TargetModelSelectDialog_Message,
					dialogImage);
	
			selectionDialog.setSourceRootPackage(sourceLdm);
			selectionDialog.setProjectName(projectName);
			selectionDialog.open();
	
			if (selectionDialog.getReturnCode() != Window.OK) {
				return;
			}
			IResource targetLogicalModelFile = selectionDialog.getSelectedTargetModel();
	
			if (targetLogicalModelFile != null) {
				// update the service
				String targetModelPath = String.format("%s/%s", projectName, targetLogicalModelFile.getName());
				String updateOperation = selectionDialog.getTargetOption();
				UpdatePolicyType updateType = null;
				// Any option other than "INSERT" gives UPDATE. A null option throws and ends up in
				// the catch below.
				if (updateOperation.equals("INSERT")){
					updateType = UpdatePolicyType.INSERT;
				} else {
					updateType = UpdatePolicyType.UPDATE;
				}
				
				// use the same selected source entities for the update.
				List<Entity> selectedEntities = new ArrayList<Entity>();
				PolicyBinding selectionPolicyBinding = ServiceModelUIHelper.getSelectionPolicyBindingCopy(svcPlan);
				// The auto map gets binding order 0 and the update policy gets order 1. Both take
				// their value from this counter, in that sequence.
				int policyCounter = 0;
				if (selectionPolicyBinding != null){
					selectedEntities = ServiceUIHelper
							.getSelectedEntities(selectionPolicyBinding);
					
					// update referenced model paths and target policy
					com.ibm.db.models.logical.Package targetLdm = ModelUIHelper
							.getRootPackage(targetModelPath);
					List<String> unMappedEntities = new ArrayList<String>();
					PolicyBinding mapPolicyBinding = ServiceModelUIHelper.createAutoMap(
							sourceModelPath, targetModelPath, sourceLdm, targetLdm, selectedEntities, unMappedEntities);
					// set the binding order the first policy
					mapPolicyBinding.setBindingOrder(policyCounter++);
					// set the map
					svcPlan.setSourceToTargetMap(mapPolicyBinding);
					// notify user about unmapped entities.
					if (unMappedEntities.size() > 0) {
						MessageDialog
								.openInformation(
										Display.getDefault().getActiveShell(),
										Messages.SourceToTargetMappingPolicyBindingSection_restoreAutoMappingTitle,
										MessageFormat
												.format(Messages.SourceToTargetMappingPolicyBindingSection_restoreAutoMapping,
														new Object[] { unMappedEntities
																.size() }));
					}
					
					List<Entity> targetEntities = new ArrayList<Entity>();		
					PolicyBinding updatePolicyBinding = ServiceUIHelper
							.createAutoUpdatePolicy(targetModelPath, selectedEntities,
									targetLdm, updateType, true, targetEntities);
					updatePolicyBinding.setName("Default");
					updatePolicyBinding.setBindingOrder(policyCounter++);
					// The auto update binding is always named "Default".
					svcPlan.getTargetPolicyBindings().add(updatePolicyBinding);          
					svcPlan.getReferencedModelPaths().add(targetModelPath);
					DataAccessPlan dap = ServiceModelUIHelper.getReferencedDataAccessPlan(svcPlan);
					// The target model's policy stores are written into the service only after the
					// map, the update binding and the target path are all in the plan.
					ModelUIHelper.updateServiceWithTargetPolicyStores(targetLdm, svcPlan, dap);
				}
			}
		} catch (Exception e) {
			MessageDialog.openError(addPolicyButton.getShell(),
					Messages.TargetModelSelectDialog_Error_Title,
					Messages.TargetModelSelectDialog_Error);
			ServiceUIPlugin.getDefault().log("com.ibm.nex.datatools.svc.ui", e.getMessage(), e);
		}
	}

	/**
	 * Set the dirty flag on the service access plan editor page.
	 * @param dirty boolean - true if dirty, false otherwise.
	 */
	private void setPageDirty(boolean dirty) {
		((ServiceAccessPlanEditorPage) page).setDirty(dirty);		
	}

	/**
	 * Finds policies that should not be displayed on the add policy wizard
	 * @return A list of policy ids that should not be displayed on the add policy wizard.
	 */
	private List<String> getExcludedPolicices() {
		List<String> excludedList = new ArrayList<String>();
		// svcPlan stays null when the editor input is not a ServiceAccessPlanEditorInput. An empty
		// list is then returned and nothing is excluded.
		if (this.svcPlan != null){
			List<PolicyBinding> targetPolicyBindings = svcPlan.getTargetPolicyBindings();
			for (PolicyBinding policyBinding : targetPolicyBindings){
				if (policyBinding.getPolicy() != null){
					String policyId = policyBinding.getPolicy().getId();
					// These two policies are hidden from the wizard only when the plan already
					// binds them, so each can be added at most once.
					if (policyId != null && (policyId.equals("com.ibm.nex.ois.runtime.policy.disableConstraintsPolicy") || 
							policyId.equals("com.ibm.nex.ois.runtime.policy.serviceDiagnosticsPolicy"))){
						excludedList.add(policyId);
					}
				}
			}
			return excludedList;
		} else {
			return excludedList;
		}
	}

	/**
	 * Open the javaScript file in the text editor.
	 */
	@Override
	public void doubleClick(DoubleClickEvent event) {
		if (event != null){
			IStructuredSelection selection = (IStructuredSelection)event.getSelection();
			// Only JavaScript file nodes react to a double click. Any other node does nothing.
			if (selection.getFirstElement() != null && selection.getFirstElement() instanceof JavaScriptFileNode){
				String filePath = ((JavaScriptFileNode)selection.getFirstElement()).getFilePath();
				if (filePath != null){
					try {
						IFile file = ModelUIHelper.getFileByPath(filePath);
						// A path that no longer resolves to an existing file is ignored without a
						// message.
						if (file != null && file.exists()){
							IWorkbenchWindow workbenchWindow = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
							if (workbenchWindow != null) {
								IWorkbenchPage page = workbenchWindow.getActivePage();
								if (page != null) {
									IDE.openEditor(page, file);
								}
							}
						}
					} catch (CoreException e) {
						com.ibm.nex.datatools.svc.ui.ServiceUIPlugin.getDefault().log("com.ibm.nex.datatools.svc.ui", e.getMessage(), e);
					}
					
				}
			}
		}
	}

}
