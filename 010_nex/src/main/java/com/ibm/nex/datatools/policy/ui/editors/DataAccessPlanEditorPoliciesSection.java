/*
 * Builds the policies master-details block of the data access plan editor. The master part is a
 * tree of the plan's policy bindings with add, edit and remove buttons, and a details area sits
 * beside it. Every button click goes through widgetDefaultSelected, which runs the matching
 * handler inside the shared command manager. Each handler opens a wizard, an editor or a
 * confirmation dialog, then rebuilds the tree from the input's working access plan and marks the
 * owning page dirty. updateButtons runs after each selection change and each handler, and it also
 * relabels the add button; that label later decides which wizard the add handler opens. Details
 * pages are created lazily, one per policy id, and are cached; isDirty and setDirty read that
 * cache.
 */
package com.ibm.nex.datatools.policy.ui.editors;

import com.ibm.datatools.core.internal.ui.command.DataToolsUICommandManager;
import com.ibm.db.models.logical.Package;
import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.models.svc.ServiceModelHelper;
import com.ibm.nex.datatools.models.ui.ModelUIHelper;
import com.ibm.nex.datatools.policy.ui.DataAccessPlanUIPlugin;
import com.ibm.nex.datatools.policy.ui.editors.wizards.AddPolicyBindingWizard;
import com.ibm.nex.datatools.policy.ui.editors.wizards.NewSelectionPolicyWizard;
import com.ibm.nex.datatools.policy.ui.utils.DataAccessPlanHelper;
import com.ibm.nex.datatools.policy.ui.utils.Messages;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.svc.DataAccessPlan;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PartInitException;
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

/**
 * Also registers itself as a source policy update listener, so policyChanged is called when a
 * binding is updated.
 */
public class DataAccessPlanEditorPoliciesSection extends MasterDetailsBlock
		implements SelectionListener, SourcePolicyUpdatedListener {

	public static final String COPYRIGHT = "\ufffd Copyright Acme Widgets Ltd. 2008, 2009"; //$NON-NLS-1$

	private FormPage page;
	private Button addPolicyButton;
	private TreeViewer policyViewer;
	private Button editButton;
	private Button removeButton;
	private Section section;
	/**
	 * Taken from the page's editor in the constructor. Its getAccessPlan() is the plan the tree
	 * shows and the plan every handler modifies.
	 */
	private DataAccessPlanEditorInput input;
	private static final DataToolsUICommandManager manager = DataToolsUICommandManager.INSTANCE;
	/**
	 * Filled lazily by the page provider in registerPages. Bindings whose policies share an id
	 * share one page.
	 */
	private Map<String, IDetailsPage> policyDetailsPageMap = new HashMap<String, IDetailsPage>();

	public DataAccessPlanEditorPoliciesSection(FormPage page) {
		this.page = page;
		// Throws ClassCastException unless the page's editor was opened with a
		// DataAccessPlanEditorInput.
		this.input = (DataAccessPlanEditorInput) page.getEditor()
				.getEditorInput();
	}

	public void widgetDefaultSelected(final SelectionEvent e) {
		// Dispatches on which button raised the event; an event from any other source runs an
		// empty command.
		manager.runCommand(new Runnable() {
			public void run() {
				if (e.getSource() == addPolicyButton) {
					addButtonSelected();
				} else if (e.getSource() == editButton) {
					editButtonSelected();
				} else if (e.getSource() == removeButton) {
					removeButtonSelected();
				}
			}
		});
	}

	public void widgetSelected(SelectionEvent e) {
		// A plain selection and a default selection are handled the same way.
		widgetDefaultSelected(e);
	}

	public void createContent(IManagedForm managedForm) {
		super.createContent(managedForm);
		// Set after the base class has built the sash, so that the tree and the details area are
		// stacked vertically.
		sashForm.setOrientation(SWT.VERTICAL);
	}

	protected void createMasterPart(final IManagedForm managedForm,
			Composite parent) {
		FormToolkit toolkit = managedForm.getToolkit();
		section = toolkit.createSection(parent, Section.DESCRIPTION
				| Section.TITLE_BAR);
		section
				.setText(Messages.DataAccessPlanEditorPoliciesSection_SectionTitle);

		Composite client = toolkit.createComposite(section, SWT.WRAP);

		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		layout.marginWidth = 2;
		layout.marginHeight = 2;
		client.setLayout(layout);

		// Single selection: every handler and updateButtons read only the first selected element.
		policyViewer = new TreeViewer(client, SWT.BORDER | SWT.SINGLE);
		GridData gd = new GridData(GridData.FILL_BOTH);
		// Spans the three rows taken by the buttons in the second column.
		gd.verticalSpan = 3;
		gd.heightHint = 200;
		policyViewer.getControl().setLayoutData(gd);
		toolkit.paintBordersFor(client);

		// Created with an empty label. updateButtons sets it to the add-selection-policy or
		// add-policy text, and addButtonSelected compares against exactly those texts, so while
		// the label is empty the add button does nothing.
		addPolicyButton = toolkit.createButton(client, "", SWT.PUSH); //$NON-NLS-1$
		GridData applyButtonGD = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		addPolicyButton.setLayoutData(applyButtonGD);
		addPolicyButton.addSelectionListener(this);

		editButton = toolkit.createButton(client,
				Messages.DataAccessPlanEditorPoliciesSection_Edit, SWT.PUSH); //$NON-NLS-1$
		GridData editButtonGD = new GridData(GridData.VERTICAL_ALIGN_BEGINNING
				| GridData.HORIZONTAL_ALIGN_FILL);
		editButton.setLayoutData(editButtonGD);
		editButton.addSelectionListener(this);
		editButton.setEnabled(false);

		removeButton = toolkit
				.createButton(
						client,
						Messages.DataAccessPlanEditorPoliciesSection_DeletPolicy,
						SWT.PUSH); //$NON-NLS-1$
		GridData removeButtonGD = new GridData(
				GridData.VERTICAL_ALIGN_BEGINNING
						| GridData.HORIZONTAL_ALIGN_FILL);
		removeButton.setLayoutData(removeButtonGD);
		removeButton.addSelectionListener(this);
		// This state is replaced when updateButtons runs at the end of this method, which sets
		// both buttons from the current selection.
		removeButton.setEnabled(true);

		section.setClient(client);

		// Wrapping the section in a SectionPart lets fireSelectionChanged route the tree selection
		// to the details part, which picks a page through registerPages.
		final SectionPart spart = new SectionPart(section);
		managedForm.addPart(spart);
		policyViewer.addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event) {
				updateButtons();
				managedForm.fireSelectionChanged(spart, event.getSelection());
			}
		});

		policyViewer
				.setContentProvider(new PoliciesSectionContentProvider());
		policyViewer.setLabelProvider(new PoliciesSectionLabelProvider());
		// With no input the tree is left empty.
		if (input != null) {
			DataAccessPlan outPlan = input.getAccessPlan();
			this.policyViewer.setInput(outPlan);
		}
		policyViewer.setSorter(new DataAccessPlanPolicySorter());
		// Expands the top-level nodes so their children are visible.
		policyViewer.expandToLevel(2);
		updateButtons();
		setSectionDescription();

		 PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "com.ibm.nex.datatools.policy.ui.DataAccessPlanEditor");
		// After this registration, policyChanged fires for binding updates; the listener is added
		// each time the master part is created.
		SourcePolicyUpatedListenersManager.DEFAULT
				.addPolicyUpdatedListener(this);
	}

	protected void registerPages(DetailsPart detailsPart) {
			detailsPart.setPageProvider(new IDetailsPageProvider() {

			// The key is the bound policy's id, with the node's page provider's policy id as a
			// fallback. Any selection that is not a binding node gives null, and getPage then
			// returns no page.
			public Object getPageKey(Object object) {
				if (object instanceof PolicyBindingNode) {
					String nodeName = null;

					if (((PolicyBindingNode) object).getPolicyBinidng() != null && ((PolicyBindingNode) object).getPolicyBinidng().getPolicy() != null) {
						nodeName = ((PolicyBindingNode) object)
								.getPolicyBinidng().getPolicy().getId();
					}

					// fall back to the policy id of the page provider
					if (nodeName == null) {						
						PolicyEditorPageProvider pageProvider = ((PolicyBindingNode) object).getEditorPageProvider();
						if (pageProvider != null) {
							nodeName = pageProvider.getPolicyId();
						}
					}					
					return nodeName;
				}
				return null;
			}

			public IDetailsPage getPage(Object key) { // the key is the policy id
				if (key == null || !(key instanceof String)) {
					return null;
				}
								
				// Pages are cached per policy id, so selecting another binding of the same policy
				// reuses the page and keeps its dirty state for isDirty.
				IDetailsPage page = policyDetailsPageMap.get((String)key);	
				if (page == null) {
					page = new DefaultPolicyBindingPropertyPage((String)key);
					policyDetailsPageMap.put((String)key, page);	
				}	

				return page;
			}

		});
	}

	protected void createToolBarActions(IManagedForm managedForm) {

	}

	private void addButtonSelected() {
		String newBindingName = null;
		// The label set by updateButtons selects the flow: while the plan has no selection policy
		// the selection policy wizard runs, otherwise the generic binding wizard runs.
		if (addPolicyButton
				.getText()
				.equals(Messages.DataAccessPlanEditorPoliciesSection_AddSelectionPolicy)) {
			NewSelectionPolicyWizard selectionWizard = new NewSelectionPolicyWizard(
					this.input);
			WizardDialog dialog = new WizardDialog(Display.getCurrent()
					.getActiveShell(), selectionWizard);
			dialog.create();
			if (dialog.open() == Window.OK) {
				newBindingName = selectionWizard.getNewPolicyBindingName();

				// The new binding is opened in its own selection policy editor, built on the same
				// logical package, working plan and project as this editor.
				SelectionPolicyEditorInput selectionEditorInput = new SelectionPolicyEditorInput((Package) input.getModel(),
						newBindingName, input.getAccessPlan(), selectionWizard.getNewPolicyBinding());
				selectionEditorInput.setProjectName(input.getProjectName());

				try {
					DataAccessPlanHelper.openEditor(selectionEditorInput, "com.ibm.nex.datatools.policy.ui.selectionPolicyEditor");
				} catch (PartInitException e) {
					DataAccessPlanUIPlugin.getDefault().log("com.ibm.nex.datatools.policy.ui", e.getMessage(), e);
				}

				((DataAccessPlanEditorPage) this.page).setDirty(true);
			}
		} else if (addPolicyButton.getText().equals(
				Messages.DataAccessPlanEditorPoliciesSection_AddPolicy)) {
			AddPolicyBindingWizard bindWizard = new AddPolicyBindingWizard(
					this.input);
			WizardDialog dialog = new WizardDialog(Display.getCurrent()
					.getActiveShell(), bindWizard);
			dialog.create();
			if (dialog.open() == Window.OK) {
				((DataAccessPlanEditorPage) this.page).setDirty(true);
				newBindingName = bindWizard.getPolicyBindWizardContext()
						.getBindingName();
			}
		}
		// Runs whether or not a wizard was confirmed. The add label and the description change
		// once a selection policy exists, and the content provider is reset before the input is
		// set again so the tree shows new bindings.
		updateButtons();
		setSectionDescription();

		( (PoliciesSectionContentProvider)this.policyViewer.getContentProvider()).init();
		this.policyViewer.setInput(input.getAccessPlan());
		this.policyViewer.expandToLevel(2);

	}

	private void editButtonSelected() {
		IStructuredSelection selection = (IStructuredSelection) this.policyViewer
				.getSelection();
		// Nothing happens unless a binding node is selected.
		if (selection.getFirstElement() instanceof PolicyBindingNode) {
			PolicyBinding binding = ((PolicyBindingNode) selection
					.getFirstElement()).getPolicyBinidng();

			// Only selection policy bindings open an editor; any other binding gets an
			// informational message.
			if (binding.getPolicy().getId().equals(
					"com.ibm.nex.ois.runtime.policy.selectionPolicy")) { //$NON-NLS-1$

				SelectionPolicyEditorInput selectionEditorInput = new SelectionPolicyEditorInput((Package) input.getModel(),
						binding.getName(), input.getAccessPlan(), binding);
				selectionEditorInput.setProjectName(input.getProjectName());

				try {
					DataAccessPlanHelper.openEditor(selectionEditorInput, "com.ibm.nex.datatools.policy.ui.selectionPolicyEditor");
				} catch (PartInitException e) {
					DataAccessPlanUIPlugin.getDefault().log("com.ibm.nex.datatools.policy.ui", e.getMessage(), e);
				}
			} else {
				MessageDialog
						.openInformation(
								Display.getCurrent().getActiveShell(),
								"Feature Not Supported", "Editing Privacy Policies is not supported in this release.");				
			}
		}
	}

	private void removeButtonSelected() {
		IStructuredSelection selection = (IStructuredSelection) this.policyViewer
				.getSelection();
		if (selection.getFirstElement() instanceof PolicyBindingNode) {
			PolicyBindingNode bindingNode = (PolicyBindingNode) selection
					.getFirstElement();
			// The binding's name is the single argument to the localized confirmation text.
			String messageText = MessageFormat
					.format(
							Messages.DataAccessPlanEditorPoliciesSection_RemovePolicy_Text,
							new Object[] { bindingNode.getPolicyBinidng().getName() });
			if (MessageDialog
					.openQuestion(
							Display.getCurrent().getActiveShell(),
							Messages.DataAccessPlanEditorPoliciesSection_RemovePolicy_Title,
							messageText)) {
					// The node's page provider performs the removal and reports whether it
					// succeeded. Only on success is the tree rebuilt and the remaining bindings'
					// order written back through ModelUIHelper.
					boolean result = bindingNode.getEditorPageProvider().onRemovePolicy(bindingNode);

					// After a confirmed removal the page is marked dirty even when the provider
					// returns false; only the rebuild and the order update depend on the result.
					if (result) {
						((PoliciesSectionContentProvider) this.policyViewer
								.getContentProvider()).init();
						this.policyViewer.setInput(input.getAccessPlan());
						this.policyViewer.refresh();
						
						// persist the binding orders
						ModelUIHelper.updateBindingOrder(input.getAccessPlan().getSourcePolicyBindings());
					}
					((DataAccessPlanEditorPage) this.page).setDirty(true);
					this.policyViewer.expandToLevel(2);			
			}
		}
		// Runs on every path, including a declined confirmation.
		updateButtons();
	}

	/**
	 * Button rules for the selected node: a nested node (one with a parent) can be neither edited
	 * nor removed, and data store policy bindings are locked. Selection policy bindings can be
	 * edited but not removed, and any other binding can be removed but not edited. No selection,
	 * or a selection that is not a binding node, disables both.
	 */
	private void updateButtons() {
		if (this.policyViewer.getSelection() != null
				&& !this.policyViewer.getSelection().isEmpty()
				&& ((IStructuredSelection) this.policyViewer.getSelection())
						.getFirstElement() instanceof PolicyBindingNode) {

			PolicyBindingNode bindingNode = (PolicyBindingNode) ((IStructuredSelection) this.policyViewer
					.getSelection()).getFirstElement();
			if (((ITreeContentProvider) this.policyViewer
					.getContentProvider()).getParent(bindingNode) != null) {
				editButton.setEnabled(false);
				removeButton.setEnabled(false);
				return;
			}
			// A top-level node whose binding or policy is null leaves both buttons as they were.
			if (bindingNode != null && bindingNode.getPolicyBinidng() != null && bindingNode.getPolicyBinidng().getPolicy() != null) {
				String policyID = bindingNode.getPolicyBinidng().getPolicy()
						.getId();
				if (policyID != null
						&& policyID
								.equals("com.ibm.nex.ois.runtime.policy.dataStorePolicy")) { //$NON-NLS-1$
					editButton.setEnabled(false);
					removeButton.setEnabled(false);
				} else if (policyID != null
						&& policyID
								.equals("com.ibm.nex.ois.runtime.policy.selectionPolicy")) { //$NON-NLS-1$
					editButton.setEnabled(true);
					removeButton.setEnabled(false);
				} else {
					editButton.setEnabled(false);
					removeButton.setEnabled(true);
				}

			}

		} else {
			editButton.setEnabled(false);
			removeButton.setEnabled(false);

		}

		// update the label of add button
		if (input != null && input.getAccessPlan() != null) {
			// This label is the switch that addButtonSelected reads to choose between the two add
			// flows.
			if (ServiceModelHelper
					.getSelectionPolicy(input.getAccessPlan()) == null) {
				addPolicyButton
						.setText(Messages.DataAccessPlanEditorPoliciesSection_AddSelectionPolicy);
			} else {
				addPolicyButton
						.setText(Messages.DataAccessPlanEditorPoliciesSection_AddPolicy);
			}
		}
	}

	/**
	 * Follows the same rule as the add button's label: the description asks for a selection policy
	 * until the plan has one. This assumes input is non-null whenever the section exists.
	 */
	private void setSectionDescription() {
		if (section != null) {
			DataAccessPlan plan = input.getAccessPlan();
			if (ServiceModelHelper
					.getSelectionPolicy(plan) == null) {
				section
						.setDescription(Messages.DataAccessPlanEditorPoliciesSection_Description_SelectionPolicy);
			} else {
				section
						.setDescription(Messages.DataAccessPlanEditorPoliciesSection_Description);
			}
		}
	}

	public void policyChanged(PolicyBinding policy) {
		// contains checks the plan's own binding list, so updates to bindings of other plans are
		// ignored.
		if (this.input.getAccessPlan().getSourcePolicyBindings().contains(policy)) {
			this.policyViewer.refresh();
			((DataAccessPlanEditorPage) this.page).setDirty(true);
		}
	}	

	/**
	 * True if any cached details page is dirty. A binding that was never selected has no page and
	 * cannot make this true.
	 */
	public boolean isDirty() {
		if ( policyDetailsPageMap != null){
			Collection<IDetailsPage> detailPages = policyDetailsPageMap.values();
			for (IDetailsPage page : detailPages){
				if (page.isDirty()){
					return true;
				}
			}	
		}
		return false;
	}
	
	
	/**
	 * Only clearing is passed on, and only to DefaultPolicyBindingPropertyPage instances;
	 * setDirty(true) does nothing.
	 */
	public void setDirty(boolean isDirty){
		if (!isDirty){
			Collection<IDetailsPage> detailPages = policyDetailsPageMap.values();
			for (IDetailsPage page : detailPages){
				if (page instanceof DefaultPolicyBindingPropertyPage){
					((DefaultPolicyBindingPropertyPage)page).setDirty(false);
				}
			}	
		}
	}
	
}
