/*
 * Builds the master half of a service plan form editor. The top section holds a link to the
 * referenced data access plan, a tree of the plan's target policy bindings, and add and remove
 * buttons, and the details part below shows a page chosen for the selected tree node.
 * createMasterPart reads the plan from the editor context's input, fills the tree and registers
 * for OSGi events on three service plan topics. Button actions, wizards and events all end by
 * resetting the tree's input or by refreshing it through policyChanged. The add button's label
 * also acts as a mode switch: updateButtons sets it from whether the plan has a source-to-target
 * map, and addButtonSelected branches on that text. Edits go directly into the shared
 * ServiceAccessPlan model, and the section part is marked dirty so that commit and isDirty report
 * them to the editor.
 */
package com.ibm.nex.datatools.svc.ui.editors;

import com.ibm.datatools.core.internal.ui.command.DataToolsUICommandManager;
import com.ibm.db.models.logical.Entity;
import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.models.svc.ServiceModelHelper;
import com.ibm.nex.core.properties.Property;
import com.ibm.nex.datatools.dap.ui.DAPUIPlugin;
import com.ibm.nex.datatools.dap.ui.editors.EditorFormContext;
import com.ibm.nex.datatools.dap.ui.editors.MasterDetailsBlock;
import com.ibm.nex.datatools.dap.ui.editors.SectionContextProvider;
import com.ibm.nex.datatools.models.ui.ModelUIHelper;
import com.ibm.nex.datatools.models.ui.properties.PolicyBindingProperty;
import com.ibm.nex.datatools.policy.ui.editors.DataAccessPlanFormEditorInput;
import com.ibm.nex.datatools.policy.ui.editors.DefaultPolicyBindingPropertyPage;
import com.ibm.nex.datatools.policy.ui.editors.PoliciesSectionContentProvider;
import com.ibm.nex.datatools.policy.ui.editors.PolicyBindingNode;
import com.ibm.nex.datatools.policy.ui.editors.PolicyEditorDetailsPage;
import com.ibm.nex.datatools.policy.ui.editors.PolicyEditorPageProvider;
import com.ibm.nex.datatools.policy.ui.editors.wizards.AddPolicyBindingWizard;
import com.ibm.nex.datatools.policy.ui.utils.DataAccessPlanHelper;
import com.ibm.nex.datatools.svc.ui.ImageDescription;
import com.ibm.nex.datatools.svc.ui.Messages;
import com.ibm.nex.datatools.svc.ui.ServiceUIHelper;
import com.ibm.nex.datatools.svc.ui.ServiceUIPlugin;
import com.ibm.nex.datatools.svc.ui.TargetPolicyNodeEvent;
import com.ibm.nex.datatools.svc.ui.util.ServiceModelUIHelper;
import com.ibm.nex.datatools.svc.ui.wizards.ext.ServiceWizardContextImpl;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.svc.DataAccessPlan;
import com.ibm.nex.model.svc.NamedReference;
import com.ibm.nex.model.svc.Service;
import com.ibm.nex.model.svc.ServiceAccessPlan;
import com.ibm.nex.model.svc.UpdatePolicyType;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.ImageDescriptor;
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
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.DetailsPart;
import org.eclipse.ui.forms.IDetailsPage;
import org.eclipse.ui.forms.IDetailsPageProvider;
import org.eclipse.ui.forms.IFormPart;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.SectionPart;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.events.IHyperlinkListener;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Hyperlink;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.ide.IDE;
import org.osgi.framework.ServiceRegistration;
import org.osgi.service.event.Event;
import org.osgi.service.event.EventHandler;

/**
 * This is the master block for Service Plan editor. 
 * It is responsible to create content for the target policies section.
 */
@SuppressWarnings("restriction")
public class ServicePlanSectionMasterBlock extends MasterDetailsBlock implements SectionContextProvider, SelectionListener,
		IDoubleClickListener, IHyperlinkListener, EventHandler {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";
	/**
	 * Created in createMasterPart and returned by getSection; it is null before that call.
	 */
	private Section section;

	/**
	 * Context for the section editor that this section master block is being
	 * contributed into
	 */
	private EditorFormContext editorContext;
	/**
	 * The SectionPart that represents the top composite of this section.
	 */
	private SectionPart spart;

	/**
	 * Input for the service plan. It has the access to the service plan model.
	 */
	private ServiceAccessPlanEditorInput input;
	
	/**
	 * Copied from the editor input in createMasterPart and handed to details pages, wizard
	 * contexts and the data access plan editor input.
	 */
	private String projectName;
	/**
	 * The plan being edited, cast from the editor input's access plan; every handler here reads
	 * and mutates this same model object.
	 */
	private ServiceAccessPlan svcPlan;
	/**
	 * Last data access plan resolved by linkActivated; it is kept between clicks, so a failed
	 * lookup leaves the previous value in place.
	 */
	private DataAccessPlan referenceDAP;

	/**
	 * Handle for the event handler registration; it is unregistered when the section is disposed.
	 */
	private ServiceRegistration handlerRegistration;

	/**
	 * Resolved once when the class loads; used to find the root package that contains the
	 * referenced data access plan.
	 */
	private static final ContainmentService containmentService = RDBCorePlugin.getDefault().getContainmentService();

	/**
	 * Constructor.
	 * 
	 * @param context
	 *            the context that contains several contexts
	 */
	public ServicePlanSectionMasterBlock(EditorFormContext context) {
		// The context is later cast to ServicePlanEditorContext in createMasterPart, so it must be
		// of that type.
		this.editorContext = context;
	}

	@Override
	public void createContent(IManagedForm managedForm, Composite parent) {
		super.createContent(managedForm, parent);
		// Stacks the master part above the details part, with relative heights of 30 to 70.
		sashForm.setOrientation(SWT.VERTICAL);
		sashForm.setWeights(new int[] {30, 70});
	}

	/**
	 * Stored so that handlers running after creation can reach the form; set at the start of
	 * createMasterPart.
	 */
	private IManagedForm managedForm;
	private Button addPolicyButton;
	private Button removePolicyButton;
	private TreeViewer policyViewer;
	private Hyperlink dapLink;

	/**
	 * Shared command manager through which the button actions in widgetDefaultSelected are run.
	 */
	private static final DataToolsUICommandManager manager = DataToolsUICommandManager.INSTANCE;

	/**
	 * Create the master part UI.
	 */
	protected void createMasterPart(final IManagedForm managedForm, Composite parent) {
		this.managedForm = managedForm;
		FormToolkit toolkit = managedForm.getToolkit();

		section = toolkit.createSection(parent, Section.DESCRIPTION | Section.TITLE_BAR);
		section.setText(Messages.ServiceAccessPlanEditorPoliciesSection_SectionTitle);
		section.setDescription(Messages.ServiceAccessPlanEditorPoliciesSection_Description);

		// Two columns: the tree sits on the left spanning two rows, and the add and remove buttons
		// stack in the right column.
		Composite client = toolkit.createComposite(section, SWT.WRAP);
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		layout.marginWidth = 2;
		layout.marginHeight =2;
		client.setLayout(layout);
		
		// Spans both columns so that the label and the plan link sit on one row above the tree.
		Composite linkComposite = toolkit.createComposite(client, SWT.WRAP);
		GridLayout linkLayout = new GridLayout();
		linkLayout.numColumns = 2;
		linkLayout.marginWidth = 2;
		linkLayout.marginHeight =2;
		linkComposite.setLayout(linkLayout);
		GridData linkGD = new GridData(SWT.FILL, SWT.FILL, true, false);
		linkGD.horizontalSpan = 2;
		linkComposite.setLayoutData(linkGD);
		
		Label dapLabel = toolkit.createLabel(linkComposite, com.ibm.nex.datatools.svc.ui.Messages.ServicePlanSectionMasterBlock_DataAccessPlanLabel);
		dapLabel.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, false, false));
		// Created with empty text; the text is set further down, once the plan is known.
		dapLink = toolkit.createHyperlink(linkComposite, "", SWT.WRAP);

		policyViewer = new TreeViewer(client, SWT.SINGLE | SWT.BORDER);
		GridData gd = new GridData(GridData.FILL_BOTH);
		gd.verticalSpan = 2;
		gd.heightHint = 100;
		policyViewer.getControl().setLayoutData(gd);

		toolkit.paintBordersFor(client);

		// Created with an empty label; updateButtons sets it to either the add-policy or the
		// add-target-model text.
		addPolicyButton = toolkit.createButton(client, "", SWT.PUSH);
		GridData applyButtonGD = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		addPolicyButton.setLayoutData(applyButtonGD);
		addPolicyButton.addSelectionListener(this);
		addPolicyButton.setEnabled(true);

		removePolicyButton = toolkit.createButton(client,
				Messages.ServiceAccessPlanEditorPoliciesSection_RemovePolicy, SWT.PUSH);
		GridData editButtonGD = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.HORIZONTAL_ALIGN_BEGINNING);
		removePolicyButton.setLayoutData(editButtonGD);
		removePolicyButton.addSelectionListener(this);
		// Stays disabled until updateButtons sees a removable binding selected.
		removePolicyButton.setEnabled(false);

		section.setClient(client);
		// Adding the section part to the form lets selection events and dirty state pass through
		// it.
		spart = new SectionPart(section);
		managedForm.addPart(spart);

		// On each selection change the buttons are re-evaluated and the selection is forwarded to
		// the form, so the details part can show the matching page.
		policyViewer.addSelectionChangedListener(new ISelectionChangedListener() {
			@Override
			public void selectionChanged(SelectionChangedEvent event) {
				updateButtons();
				managedForm.fireSelectionChanged(spart, event.getSelection());
			}
		});
		policyViewer.setContentProvider(new ServicePoliciesSectionContentProvider());
		policyViewer.setLabelProvider(new ServicePlanPoliciesLabelProvider());

		// The input must be read before the tree gets its input and before updateButtons runs,
		// because both depend on svcPlan.
		input = ((ServicePlanEditorContext) editorContext).getServicePlanEditorInput();
		svcPlan = (ServiceAccessPlan)input.getAccessPlan();
		dapLink.setText(getDataAccessPlanPath());
		dapLink.setToolTipText(com.ibm.nex.datatools.svc.ui.Messages.ServicePlanSectionMasterBlock_DataAccessPlanLinkHelp);
		dapLink.addHyperlinkListener(this);
		policyViewer.setInput(svcPlan);
		projectName = input.getProjectName();

		policyViewer.setSorter(new TargetPolicyViewerSorter());
        policyViewer.addDoubleClickListener(this);
		// Expands three levels deep; the refresh paths below repeat this so the tree keeps the
		// same shape after changes.
		policyViewer.expandToLevel(3);
		// First evaluation of the buttons, now that svcPlan is set.
		updateButtons();

		// Events on these topics reach handleEvent, which acts only on TargetPolicyNodeEvent
		// instances.
		List<String> topics = new ArrayList<String>();
		topics.add("com/ibm/nex/svcPlan/policy/changed");
		topics.add("com/ibm/nex/svcPlan/JavaScript/Added");
		topics.add("com/ibm/nex/svcPlan/JavaScript/Removed");

		handlerRegistration = DAPUIPlugin.getDefault().registerEventHandler(this, topics,
				null);
		
		PlatformUI.getWorkbench()
		.getHelpSystem()
		.setHelp(parent,
				"com.ibm.nex.datatools.svc.ui.editors.ServiceAccessPlanEditor");

		section.setClient(client);

		// Pairs with the registration above; without it the handler would keep receiving events
		// after the section is gone.
		section.addDisposeListener(new DisposeListener() {

			/*
			 * (non-Javadoc)
			 * 
			 * @see
			 * org.eclipse.swt.events.DisposeListener#widgetDisposed(org.eclipse
			 * .swt.events.DisposeEvent)
			 */
			@Override
			public void widgetDisposed(DisposeEvent e) {
				if (handlerRegistration != null) {
					handlerRegistration.unregister();
				}

			}

		});
		
	}

	/**
	 * No toolbar actions are contributed.
	 */
	protected void createToolBarActions(IManagedForm managedForm) {
	}

	/**
	 * Register the details pages for the specific target policies
	 * 
	 * @param detailsPart the details part
	 * 
	 */
	@SuppressWarnings("restriction")
	protected void registerPages(DetailsPart detailsPart) {
		// Each node object serves as its own page key, so getPage is asked separately for each
		// distinct node.
		detailsPart.setPageProvider(new IDetailsPageProvider() {
			@Override
			public Object getPageKey(Object object) {
				return object;
			}

			@Override
			public IDetailsPage getPage(Object key) {

				// Resolution order: a mapping node gets the mapping section. A binding node takes
				// its policy id from the bound policy, or else from its page provider. The map
				// policy id also gets the mapping section. Any other binding uses the provider's
				// own details page, falling back to a default property page.
				if (key instanceof SourceToTargetMappingNode) {
					return new SourceToTargetMappingPolicyBindingSection(projectName);
				} else if (key != null &&
						    key instanceof PolicyBindingNode) {
					String policyId = null;
					if (((PolicyBindingNode) key).getPolicyBinidng() != null &&
					    ((PolicyBindingNode) key).getPolicyBinidng().getPolicy() != null) {
					    policyId =((PolicyBindingNode) key).getPolicyBinidng().getPolicy().getId();
					}

					if (policyId == null) {
						PolicyEditorPageProvider pageProvider = ((PolicyBindingNode) key)
								.getEditorPageProvider();
						if (pageProvider != null) {
							policyId = pageProvider.getPolicyId();
						}
					}
					
			        /* If policyId is still null, just return null so that 
			         * it does not crash
			         */
			        if (policyId == null) {
			            return null;
			        }
					
					// A binding of the source-to-target map policy is shown with the same section
					// as a mapping node.
					if (policyId.equals("com.ibm.nex.ois.runtime.policy.sourceToTargetMapPolicy")) {
						return new SourceToTargetMappingPolicyBindingSection(projectName);
					}

					PolicyEditorPageProvider provider = ((PolicyBindingNode) key)
							.getEditorPageProvider();
					if (provider != null) {
						PolicyEditorDetailsPage detailsPage = provider
								.createDetailsPage();
						// Page and provider are linked to each other before the page is returned.
						if (detailsPage != null) {
							detailsPage.setPolicyEditorPageProvider(provider);
							provider.setDetailsPage(detailsPage);
							return detailsPage;
						} else {
							// With no custom page, a generic page is built for the policy id, and
							// the node is set as the current binding in the provider's bind
							// context so the page works on that binding.
							DefaultPolicyBindingPropertyPage page = new DefaultPolicyBindingPropertyPage(policyId);
							page.setEditorPageProvider(provider);
							page.getEditorPageProvider()
									.getPolicyBindEditorContext()
									.setCurrentBindingNode(
											(PolicyBindingNode) key);
							return page;
						}						
					}
				}
				
				// Any other key, including null or a binding node without a provider, shows no
				// details page.
				return null;
			}
		});
	}

	@Override
	public void widgetDefaultSelected(final SelectionEvent e) {
		// Both button clicks arrive here, including through widgetSelected; the dispatch by event
		// source runs inside a runnable handed to the shared command manager.
		manager.runCommand(
				new Runnable() {
					@Override
					public void run() {
						if (e.getSource() == addPolicyButton) {
							addButtonSelected();
						} else if (e.getSource() == removePolicyButton) {
							removeButtonSelected();
						}

					}// run

				});
	}

	@Override
	public void widgetSelected(SelectionEvent e) {
		widgetDefaultSelected(e);
	}

	public Section getSection() {
		return section;
	}

	/**
	 * Does nothing while svcPlan is null. Only the SOA platform id allows editing target policies
	 * here; on any other platform both buttons are hidden.
	 */
	private void updateButtons() {
		if (svcPlan != null) {
			String platformId = ServiceModelUIHelper.getPlatForm(svcPlan);
			if (platformId.equals("com.ibm.nex.ois.runtime.productplatform.soa")) { //$NON-NLS-1$
				// only target policies other than the update and data store policies can be removed
				if (policyViewer.getSelection() != null &&
				    !policyViewer.getSelection().isEmpty() &&
				    (((IStructuredSelection) policyViewer.getSelection())
						.getFirstElement() instanceof PolicyBindingNode)) {
					// For example, a selected target binding of the update policy keeps the button
					// disabled, while a binding of any other policy with a known id enables it;
					// binding nodes that are not TargetPolicyBindingNode never enable it.
					boolean enableRemove = false;
					Object selectedObject = ((IStructuredSelection) policyViewer.getSelection()).getFirstElement();
					if (selectedObject instanceof TargetPolicyBindingNode) {
						PolicyBinding policyBinding = ((PolicyBindingNode)selectedObject).getPolicyBinidng();
						if (policyBinding != null  && policyBinding.getPolicy() != null) { 
							String policyId = policyBinding.getPolicy().getId();
							if (policyId != null &&
							    !policyId.equals("com.ibm.nex.ois.runtime.policy.updatePolicy") &&
							    !policyId.equals("com.ibm.nex.ois.runtime.policy.dataStorePolicy")) {
								  enableRemove = true;
							}
						}
					}
					removePolicyButton.setEnabled(enableRemove);
				} else {
					removePolicyButton.setEnabled(false);
				}

				// The label set here is the text addButtonSelected compares against, so the two
				// places must use the same messages.
				if (svcPlan.getSourceToTargetMap() == null) {
					addPolicyButton.setText(Messages.ServiceAccessPlanEditorPoliciesSection_AddTargetModel);
				} else {
					addPolicyButton.setText(Messages.ServiceAccessPlanEditorPoliciesSection_AddPolicy);
				}
			} else {
				if (addPolicyButton != null) {
					addPolicyButton.setVisible(false);
				}
				if (removePolicyButton != null) {
					removePolicyButton.setVisible(false);
				}
			}
		}
	}

	/**
	 * get the parts of this detail page
	 * 
	 * @return the part list
	 */
	@Override
	public List<IFormPart> getParts() {
		// The details part is inherited from the superclass; both parts are returned together.
		List<IFormPart> parts = new ArrayList<IFormPart>();
		parts.add(spart);
		parts.add(detailsPart);
		return parts;
	}

	/**
	 * If it is on save commit the current values
	 * 
	 * @param onSave
	 *            on save
	 */
	public void commit(boolean onSave) {
		// Nothing is committed when onSave is false.
		if (onSave) {
			spart.commit(onSave);
			detailsPart.commit(onSave);
		}
	}

	/**
	 * If its current values has changed return true
	 * 
	 * @return whether is dirty
	 */
	public boolean isDirty() {
		// Dirty if either the master section or the details part is dirty.
		if (!spart.isDirty() && !detailsPart.isDirty()) {
			return false;
		}
		return true;
	}

	/**
	 * A null node clears the selection before the refresh so that no stale node stays selected; a
	 * given node is selected again after the refresh so that the details page follows it.
	 */
	private void policyChanged(PolicyBindingNode policyNode) {

		if (policyNode == null) {
			policyViewer.setSelection(new StructuredSelection());
		}
		policyViewer.refresh();
		if (policyNode != null) {
			policyViewer.setSelection(new StructuredSelection(policyNode));
		}
		policyViewer.expandToLevel(3);
	}

	/**
	 * Only JavaScript file nodes react. The file at the node's path is opened in the workbench
	 * editor when it exists and an active window and page are present; a CoreException is logged
	 * rather than shown.
	 */
	public void doubleClick(DoubleClickEvent event) {
		if (event != null) {
			IStructuredSelection selection = (IStructuredSelection) event.getSelection();
			if (selection.getFirstElement() != null &&
				selection.getFirstElement() instanceof JavaScriptFileNode) {
				String filePath = ((JavaScriptFileNode)selection.getFirstElement()).getFilePath();
				if (filePath != null) {
					IFile file;
					try {
						file = ModelUIHelper.getFileByPath(filePath);
						if (file != null &&
						    file.exists()) {
							IWorkbenchWindow workbenchWindow = PlatformUI
									.getWorkbench().getActiveWorkbenchWindow();
							if (workbenchWindow != null) {
								IWorkbenchPage page = workbenchWindow
										.getActivePage();
								if (page != null) {
									IDE.openEditor(page, file);
								}
							}
						}
					} catch (CoreException e) {
						ServiceUIPlugin.getDefault().log("com.ibm.nex.datatools.svc.ui",
								e.getMessage(), e);
					}
				}
			}
		}
	}

	/**
	 * Behaviour depends on the label set by updateButtons: the add-policy label runs the binding
	 * wizard, and the add-target-model label runs addUpdateModel.
	 */
	private void addButtonSelected() {
		if (addPolicyButton.getText().equals(Messages.ServiceAccessPlanEditorPoliciesSection_AddPolicy) ) {	
			AddPolicyBindingWizard bindWizard = new AddPolicyBindingWizard(input);
			WizardDialog dialog = new WizardDialog(Display.getCurrent()
					.getActiveShell(), bindWizard);
			dialog.create();
			// Mask item and source value pages are skipped, only the target policy type kind is
			// offered, and policies returned by getExcludedPolicices are added to the wizard's
			// excluded list.
			bindWizard.getMaskItemSelector().setSkip(true);
			bindWizard.getSourceValueOptionsSelector().setSkip(true);
			bindWizard.getPolicyBindWizardContext().setPolicyTypeKind("com.ibm.nex.ois.runtime.policyTypeKind.target");
			List<String> excludePolicyList = getExcludedPolicices();
			if (!excludePolicyList.isEmpty()) {
				bindWizard.getPolicyBindWizardContext().getExcludedPolicyList().addAll(excludePolicyList);
			}
			if (dialog.open() == Window.OK) {
				spart.markDirty();
				String newBindingName = bindWizard.getPolicyBindWizardContext().getBindingName();
				((PoliciesSectionContentProvider) policyViewer.getContentProvider()).init();
				policyViewer.setInput(input.getAccessPlan());
				policyViewer.refresh();
				policyViewer.expandToLevel(3);
				PolicyBindingNode node = ((PoliciesSectionContentProvider) policyViewer.getContentProvider())
						.getPolicyBindingNode(newBindingName);
				if (node != null) {
					policyViewer.setSelection(new StructuredSelection(node));
				}
			}
		} else if (addPolicyButton.getText().equals(Messages.ServiceAccessPlanEditorPoliciesSection_AddTargetModel) ) {
			// After the target model step, the tree is refreshed with no selection and the label
			// is re-evaluated, switching to add-policy once a map exists.
			addUpdateModel();
			policyChanged(null);
			updateButtons();
			spart.markDirty();
		}		
	}

	/**
	 * Add Update Model and map policy binding for the service
	 */
	private void addUpdateModel() {
		// Any exception thrown while building the context or applying the result, including the
		// data store check below, ends in an error dialog and a log entry; changes already made to
		// svcPlan before the exception stay in place.
		try {
			ImageDescriptor wizardImage = ServiceUIPlugin.getImageDescriptor(ImageDescription.TABLE_MAP_WIZARD);
			ServiceWizardContextImpl context = new ServiceWizardContextImpl();
			context.setProjectName(projectName);
		    // The first referenced model path is taken as the source logical model.
		    String sourceModelPath = svcPlan.getReferencedModelPaths().get(0);
		    if (sourceModelPath != null) {
			    IFile sourceFile = ModelUIHelper.getFileByPath(sourceModelPath);
			    if (sourceFile != null &&
			    	sourceFile.exists()) {
			    	context.setLogicalModelFile(sourceFile);
				    DataAccessPlan sourceDap = ServiceModelUIHelper.getReferencedDataAccessPlan(svcPlan);
			    	context.setDataAccessPlan(sourceDap );			    	
		    	    if (input.getModel() != null) {
		    	    	// The context carries the native-service flag, the first source data store
		    	    	// binding as the source connection, and a flag marking the
		    	    	// source-to-target map as empty.
		    	    	context.addBooleanProperty("com.ibm.nex.datatools.svc.ui.nativeSerivce", ServiceModelUIHelper.isNativeService((Service)input.getModel()));
		    	    	List<PolicyBinding> sourceDataStores = ModelUIHelper.getReferenceDataStorePolicies(sourceDap);
		    	    	if (sourceDataStores.isEmpty()) {
		    	    		throw new IllegalStateException("There must be at least one source data store!!");
		    	    	}
		    	    	context.addProperty((Property) new PolicyBindingProperty("com.ibm.nex.datatools.svc.ui.sourceConnection", sourceDataStores.get(0)));
		    	    	context.addBooleanProperty("com.ibm.nex.datatools.svc.ui.emptySourceTargetMap", true);		    	    	
		    	    	TargetModelSelectWizard selectWizard = new TargetModelSelectWizard(context);
				        selectWizard.setDefaultPageImageDescriptor(wizardImage);
				        selectWizard.setWindowTitle(Messages.TargetModel_Selector_Title);
				        WizardDialog dialog = new WizardDialog(Display.getCurrent().getActiveShell(), selectWizard);
                        dialog.create();
		    	    	if (dialog.open() == Window.OK) {
		    	    		IFile  targetModelFile = context.getTargetLogicalModelFile();
		    	    		if (targetModelFile.exists()) {
		    	    			// Target path is the project name and the file name joined by a
		    	    			// slash, e.g. project P and file t.ldm give P/t.ldm.
		    	    			String targetModelPath = String.format("%s/%s", projectName, targetModelFile.getName());
		    	    			com.ibm.db.models.logical.Package targetLDM = context.getTargetLogicalModelRootPackage();
		    	    			if (targetLDM != null) {
		    	    				PolicyBinding mapPolicyBinding = context.getSourceToTargetMap();
		    	    				// Post-increment numbering gives the map binding order -1 and
		    	    				// the update binding order 0, leaving the counter at 1.
		    	    				int policyCounter = -1;
		    	    				if (mapPolicyBinding != null) {
		    	    					mapPolicyBinding.setBindingOrder(policyCounter++);
		    	    					svcPlan.setSourceToTargetMap(mapPolicyBinding);		    	    					
		    	    					// Create Update policy binding	
		    	    					String updateTypeString = context.getStringProperty("com.ibm.nex.datatools.svc.ui.targetOperationType");
					    				// Defaults to INSERT when the wizard set no target
					    				// operation type.
					    				UpdatePolicyType updateType = UpdatePolicyType.INSERT;
					    	    		if (updateTypeString != null) {
					    	    			updateType = UpdatePolicyType.getByName(updateTypeString);
					    	    		}
					    	    		List<Entity> selectedEntities = new ArrayList<Entity>();
					    	    		// The update binding is only created when the plan has a
					    	    		// selection binding; the entities from that copy are
					    	    		// passed with the map binding to build it.
					    	    		PolicyBinding selectionPolicyBinding = ServiceModelUIHelper.getSelectionPolicyBindingCopy(svcPlan);
					    	    		if (selectionPolicyBinding != null ) {
					    	    			selectedEntities = ServiceUIHelper.getSelectedEntities(selectionPolicyBinding);
					    	    		    PolicyBinding updatePolicyBinding = ServiceUIHelper.createUpdatePolicyForMappingPolicy(selectedEntities, 
					    	    		    		updateType, mapPolicyBinding, true);
					    	    		    updatePolicyBinding.setName("Default"); //$NON-NLS-1$
					    	    		    updatePolicyBinding.setBindingOrder(policyCounter++);
					    	    		    svcPlan.getTargetPolicyBindings().add(updatePolicyBinding);
					    	    		    // Adds the target model path to the plan, then updates
					    	    		    // the plan's target data store policies from the
					    	    		    // target model and the referenced data access plan.
					    	    		    svcPlan.getReferencedModelPaths().add(targetModelPath);
											DataAccessPlan dap = ServiceModelUIHelper.getReferencedDataAccessPlan(svcPlan);
											ModelUIHelper.updateServiceWithTargetPolicyStores(targetLDM, svcPlan, dap);
					    	    		}
		    	    				}
		    	    			}
		    	    		}
		    	    	}
		    	    }
			    }
		    }
		} catch (Exception e) {
			MessageDialog.openError(addPolicyButton.getShell(), Messages.TargetModelSelectDialog_Error_Title, Messages.TargetModelSelectDialog_Error);
			ServiceUIPlugin.getDefault().log("com.ibm.nex.datatools.svc.ui", e.getMessage(), e);
		}
	}
	
	/**
	 * Asks for confirmation, then removes the binding through its page provider if the node has
	 * one, and otherwise directly from the plan's target bindings, before renumbering the rest.
	 */
	private void removeButtonSelected() {
		IStructuredSelection selection = (IStructuredSelection) policyViewer
				.getSelection();
		if (selection.getFirstElement() instanceof PolicyBindingNode) {
			PolicyBindingNode bindingNode = (PolicyBindingNode) selection
					.getFirstElement();
			PolicyBinding binding = bindingNode.getPolicyBinidng();
			String messageText = MessageFormat.format(Messages.ServiceAccessPlanEditorPoliciesSection_RemoveConfirmation,
					new Object[] { binding.getName() });

			if (MessageDialog.openQuestion(Display.getCurrent()
					.getActiveShell(), com.ibm.nex.datatools.policy.ui.utils.Messages.DataAccessPlanEditorPoliciesSection_RemovePolicy_Title,
					messageText )) {
				if (bindingNode.getEditorPageProvider() != null) {
					bindingNode.getEditorPageProvider().onRemovePolicy(
							bindingNode);
				} else {
					((ServiceAccessPlan) input
							.getAccessPlan()).getTargetPolicyBindings().remove(binding);
				}
				((PoliciesSectionContentProvider) policyViewer
						.getContentProvider()).init();

				policyViewer.setInput(input.getAccessPlan());
				policyViewer.refresh();
				// set the binding orders
				int deletedBindingOrder = bindingNode.getPolicyBinidng()
						.getBindingOrder();
				List<PolicyBinding> bindings = ((ServiceAccessPlan) input
						.getAccessPlan()).getTargetPolicyBindings();
				for (PolicyBinding targetBinding : bindings) {
					if (targetBinding.getBindingOrder() > deletedBindingOrder) {
						targetBinding.setBindingOrder(targetBinding
								.getBindingOrder() - 1);
					}
				}
				spart.markDirty();
				// Clears the selection after the removal, so no details page stays open for the
				// removed node.
				policyChanged(null);
			}
		}
	}

	// get the excluded policies which should not be shown in the Add target policy wizard
	private List<String> getExcludedPolicices() {
		// Only the disable-constraints and service-diagnostics policies are collected, and only
		// when the plan already binds them; with no such bindings, or with svcPlan null, the list
		// is empty.
		List<String> excludedList = new ArrayList<String>();
		if (svcPlan != null) {
			List<PolicyBinding> targetPolicyBindings =  svcPlan.getTargetPolicyBindings();
			for (PolicyBinding policyBinding : targetPolicyBindings) {
				if (policyBinding.getPolicy() != null) {
					String policyId = policyBinding.getPolicy().getId();
					if (policyId != null &&
						(policyId.equals("com.ibm.nex.ois.runtime.policy.disableConstraintsPolicy") ||
						 policyId.equals("com.ibm.nex.ois.runtime.policy.serviceDiagnosticsPolicy"))) {
						excludedList.add(policyId);
					}
				}
			}		
		}		
		return excludedList;
	}
	
	/**
	 * Returns the first reference string of the plan's data access plan reference, shown as the
	 * link text, or an empty string when there is no plan or no reference.
	 */
	private String getDataAccessPlanPath() {
		//get the dap reference 
		NamedReference dapReference = null;
		if (svcPlan != null )  {
			dapReference = ServiceModelHelper.getNamedReference(
					svcPlan, DataAccessPlan.class);
			if (dapReference != null) {
				return dapReference.getReferences().get(0);
			}
		}
		
		return "";
	}
	
	/**
	 * Resolves the referenced data access plan again on each click and opens it in the data access
	 * plan form editor; its container is cast to a logical Package to build the editor input.
	 */
	public void linkActivated(HyperlinkEvent e) {
		if (svcPlan != null) {
			try {
				referenceDAP = ServiceModelUIHelper.getReferencedDataAccessPlan(svcPlan);
			} catch (CoreException e1) {
				ServiceUIPlugin.getDefault().log("com.ibm.nex.datatools.svc.ui",
						e1.getMessage(), e1);
			}
		}
		if (referenceDAP != null) {
			EObject container = containmentService.getContainer(referenceDAP);
			com.ibm.db.models.logical.Package rootPackage = (com.ibm.db.models.logical.Package)container;
			// This local input hides the field of the same name within this block.
			DataAccessPlanFormEditorInput input = new DataAccessPlanFormEditorInput(
					rootPackage, referenceDAP, referenceDAP.getName());
			input.setProjectName(projectName);
			try {
				DataAccessPlanHelper.openEditor(input,
					"com.ibm.nex.datatools.dap.ui.editors.DataAccessPlanFormEditor");
			} catch (PartInitException ex) {
				ServiceUIPlugin.getDefault().log("com.ibm.nex.datatools.svc.ui",
						ex.getMessage(), ex);
			}
		}
		
	}
	
	/**
	 * Entering and leaving the link need no handling.
	 */
	public void linkEntered(HyperlinkEvent e) {
	}

	public void linkExited(HyperlinkEvent e) {
	}

	/**
	 * Only a TargetPolicyNodeEvent carrying a PolicyBindingNode under changedNode triggers a
	 * refresh and reselection; other events on the registered topics are ignored.
	 */
	public void handleEvent(Event event) {
		if (event instanceof TargetPolicyNodeEvent) {
			Object changedNode = event.getProperty("changedNode");
			if (changedNode instanceof PolicyBindingNode) {
				policyChanged((PolicyBindingNode) changedNode);
			}
		}

	}

}
