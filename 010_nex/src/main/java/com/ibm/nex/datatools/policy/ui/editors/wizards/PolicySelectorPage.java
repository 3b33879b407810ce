/*
 * Lets the user pick one policy from a tree of policy groups and policies for the category chosen
 * earlier in the binding wizard, and shows the description of the selected item. Each time the
 * page becomes visible, onVisible rebuilds the tree root from the category id held in the shared
 * PolicyBindWizardContext and hands the context's excluded policy list to the content provider,
 * which hides those policies. selectionChanged writes a chosen policy back into that context and
 * asks the owning AddPolicyBindingWizard to update its later pages. The page is complete only
 * while a policy is selected.
 */
package com.ibm.nex.datatools.policy.ui.editors.wizards;

import com.ibm.nex.core.ui.wizard.GenericTreeViewerWithFilterTextPage;
import com.ibm.nex.core.ui.wizard.GenericTreeViewerWithFilterTextPanel;
import com.ibm.nex.datatools.policy.ui.DataAccessPlanUIPlugin;
import com.ibm.nex.datatools.policy.ui.utils.Messages;
import com.ibm.nex.datatools.policy.ui.utils.PolicyGroupDescriptor;
import com.ibm.nex.datatools.policy.ui.utils.PolicyUIInfo;
import com.ibm.nex.datatools.policy.ui.utils.PolicyUIProviderDescriptor;
import com.ibm.nex.ois.runtime.Policy;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.dialogs.PatternFilter;

/**
 * 
 * Wizard page for selecting a policy from a tree-structured list.
 *
 */
public class PolicySelectorPage extends GenericTreeViewerWithFilterTextPage implements PolicyBindPage {
	
	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2008, 2009"; //$NON-NLS-1$
	
	private PolicyBindWizardContext policyBindWizardContext;
	
	/**
	 * Defaults to true; this class only stores and returns it through its accessors.
	 */
	private boolean isPolicyWithProperties = true;
	
	/**
	 * Created lazily by getContentProvider and then reused; onVisible expects it to exist already
	 * when it passes on the excluded policy list.
	 */
	private PolicySelectorPageContentProvider contentProvider;
	
	/**
	 * Rebuilt on every onVisible; until then getInput hands out a fresh empty root instead.
	 */
	private PolicySelectorPageInputRoot root;
	
	private PolicySelectorPagePatternFilter patternFilter;
	

	// Last selected element; once it is set, selecting anything other than
	// a policy is reported as an error
	private Object lastSelectedObject;

	/**
	 * Built in createControl, so createControl must run before any selection event reaches
	 * selectionChanged.
	 */
	private Composite descriptionPanel;

	private Text descriptionText;

	/**
	 * @param name
	 *            the name of the page
	 */
	public PolicySelectorPage(String name) {
		super(name);	
	}

	/**
	 * Constructor
	 * 
	 * @param pageName
	 *            the resource name of the page
	 * @param title
	 *            the title of the page
	 * @param titleImage
	 *            the page image
	 */
	public PolicySelectorPage(String pageName, String title,
			ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}
	
	@Override
	protected void onVisible() {

		PolicyUIInfo policyUIInfo = DataAccessPlanUIPlugin.getDefault()
				.getPolicyUIInfo();
		GenericTreeViewerWithFilterTextPanel panel = getPanel();
		
		if(panel != null) {			
			// Compares groups with groups and policies with policies by label, ignoring case, so
			// group labels "b" and "A" sort as "A", "b". A group paired with a policy compares as
			// equal, so this sorter sets no order between the two kinds.
			panel.getGenericViewer().setSorter(new ViewerSorter() {

				/* (non-Javadoc)
				 * @see org.eclipse.jface.viewers.ViewerComparator#compare(org.eclipse.jface.viewers.Viewer, java.lang.Object, java.lang.Object)
				 */
				public int compare(final Viewer viewer, final Object e1,
						final Object e2) {

					if (e1 instanceof PolicyGroupDescriptor
							&& e2 instanceof PolicyGroupDescriptor) {
						return ((PolicyGroupDescriptor) e1).getLabel()
								.compareToIgnoreCase(
										((PolicyGroupDescriptor) e2).getLabel());
					} else if (e1 instanceof Policy && e2 instanceof Policy) {
						return ((Policy) e1).getLabel().compareToIgnoreCase(
								((Policy) e2).getLabel());
					}
					
					return 0;
				}
			});
		}
		
		// PolicyTypeSelectorPage sets this id on the context when a category is picked; when it is
		// null the tree gets an empty root.
		String selecedCategoryId = policyBindWizardContext.getPolicyUICategoryId();

		
		// policy UI category already selected
		if (selecedCategoryId != null) {

			// Groups are added before the policies that sit directly in the category; the sorter
			// above then orders each kind by label.
			List<Object> children = new ArrayList<Object>();

			// policy category groups in tree structure
			List<PolicyGroupDescriptor> groups = policyUIInfo
					.getGroups(selecedCategoryId);
			if (!groups.isEmpty()) {
				children.addAll(groups);
			}

			// direct policies in the policy category
			List<Policy> policies = policyUIInfo
					.getCategoryPolicies(selecedCategoryId);
			if (!policies.isEmpty()) {
				children.addAll(policies);
			}

			root = new PolicySelectorPageInputRoot(children);
		} else {
			root = new PolicySelectorPageInputRoot();
		}
		// This must come before setInput, because setInput makes the viewer ask the content
		// provider for the top-level elements, and the provider filters policies against this
		// list.
		contentProvider.setExcludedPolicyList(policyBindWizardContext.getExcludedPolicyList());
		super.getPanel().getGenericViewer().setInput(root);
		super.onVisible();
		// Reset after the base onVisible, so each return to the page starts incomplete and without
		// an error until a policy is selected again.
		setPageComplete(false);
		setErrorMessage(null);
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.jface.viewers.ISelectionChangedListener#selectionChanged(org
	 * .eclipse.jface.viewers.SelectionChangedEvent)
	 */
	@Override
	public void selectionChanged(SelectionChangedEvent event) {
		IStructuredSelection selection = (IStructuredSelection) event
				.getSelection();
		Object selectedElement = selection.getFirstElement();
		
		// A group or a policy shows its description; any other element, a null description or an
		// empty selection shows an empty text.
		String text = null;
		if (selectedElement instanceof PolicyGroupDescriptor) {
			text = ((PolicyGroupDescriptor) selectedElement).getDescription();
		} else if (selectedElement instanceof Policy) {
			text = ((Policy)selectedElement).getDescription();
		}
		
		if (text == null) {
			text = ""; //$NON-NLS-1$
		}
		
		descriptionText.setText(text);
		// The first selection is always accepted, even a group. After that, picking a group or
		// clearing the selection shows the error and leaves the page incomplete. For example,
		// clicking group A gives no error but an incomplete page; then clicking group B shows the
		// error.
		if (lastSelectedObject != null && !(selectedElement instanceof Policy)) {
			// The invalid element is still recorded, so the error keeps showing for later
			// non-policy picks until a policy is chosen.
			lastSelectedObject = selection.getFirstElement();
			setErrorMessage(Messages.Policy_Selector_Message_Error);
			setPageComplete(false);
			return;
		}
		else {
			lastSelectedObject = selectedElement;
			setErrorMessage(null);
		}

		if (lastSelectedObject instanceof Policy
				&& policyBindWizardContext != null) {
			Policy policy = (Policy) lastSelectedObject;
			policyBindWizardContext.setPolicy(policy);
			// The cast assumes this page belongs to an AddPolicyBindingWizard.
			AddPolicyBindingWizard wizard = (AddPolicyBindingWizard) getWizard();
			PolicyUIInfo policyUIInfo = DataAccessPlanUIPlugin.getDefault()
					.getPolicyUIInfo();
			List<PolicyUIProviderDescriptor> wizardDescriptors = policyUIInfo
					.getPolicyUIDescriptors(policy);
			if (wizardDescriptors != null && !wizardDescriptors.isEmpty()) {
				// Only the first descriptor of the policy decides how the wizard's pages are
				// updated; any others are ignored.
				wizard.updatePages(wizardDescriptors.get(0));

			} else {
				// Second lookup with the extra true flag. The error dialog opens only when this
				// lookup finds descriptors, and the page is marked complete in either case.
				wizardDescriptors = policyUIInfo.getPolicyUIDescriptors(policy,
						true);
				if (wizardDescriptors != null && !wizardDescriptors.isEmpty()) {
					MessageDialog.openError(wizard.getShell(),
							"Wizard Error", //$NON-NLS-1$
							"No wizard registered for the policy"); //$NON-NLS-1$
				}
			}

			setPageComplete(true);
		} else {
			setPageComplete(false);
		}
	}

	public boolean isPolicyWithProperties() {
		return isPolicyWithProperties;
	}

	public void setPolicyWithProperties(boolean isPolicyWithProperties) {
		this.isPolicyWithProperties = isPolicyWithProperties;
	}

	@Override
	public PolicyBindWizardContext getPolicyBindWizardContext() {
		return policyBindWizardContext;
	}

	@Override
	public void setPolicyBindWizardContext(
			PolicyBindWizardContext policyBindWizardContext) {
		this.policyBindWizardContext = policyBindWizardContext;
	}

	@Override
	public void createControl(Composite parent) {
		super.createControl(parent);
		super.setFilterLabel(com.ibm.nex.datatools.models.ui.Messages.EntityPatternFilter_FilterName);
		// Added to the base page's panel after super.createControl has filled it, so it becomes
		// that panel's last child.
		descriptionPanel = new Composite(getPanel(), SWT.NONE);
		
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		descriptionPanel.setLayout(layout);		
		// The constructor does not grab vertical space, but the field set below turns it on.
		GridData descriptionPanelGD = new GridData(SWT.FILL, SWT.FILL, true, false);
		descriptionPanelGD.grabExcessHorizontalSpace = true;
		descriptionPanelGD.grabExcessVerticalSpace = true;
		descriptionPanel.setLayoutData(descriptionPanelGD);
		
		Label label = new Label(descriptionPanel, SWT.NONE);
		label.setText(com.ibm.nex.datatools.models.ui.Messages.PolicySelectorPage_Description_Label);
		GridData labelGD = new GridData(SWT.FILL, SWT.BEGINNING, true, false);
		label.setLayoutData(labelGD);
		
		descriptionText = new Text(descriptionPanel, SWT.READ_ONLY | SWT.MULTI | SWT.BORDER | SWT.WRAP | SWT.V_SCROLL);
		GridData descriptionTextGD = new GridData(SWT.FILL, SWT.FILL, true, true);
		descriptionTextGD.grabExcessHorizontalSpace = true;
		descriptionTextGD.grabExcessVerticalSpace = true;
		descriptionText.setLayoutData(descriptionTextGD);
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.nex.core.ui.wizard.GenericTreeViewerWithFilterTextPage#getContentProvider(org.eclipse.jface.viewers.TreeViewer)
	 */
	@Override
	public IStructuredContentProvider getContentProvider(TreeViewer viewer) {
		// Returning the same instance on every call means the exclusion list set in onVisible
		// reaches the provider the viewer actually uses.
		if(contentProvider == null) {
			contentProvider = new PolicySelectorPageContentProvider();
		}
		
		return contentProvider;
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.core.ui.wizard.GenericTreeViewerWithFilterTextPage#getInput()
	 */
	@Override
	public Object getInput() {
		if(root == null) {
			return new PolicySelectorPageInputRoot();
		}
		
		return root;
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.core.ui.wizard.GenericTreeViewerWithFilterTextPage#getLabelProvider()
	 */
	@Override
	public LabelProvider getLabelProvider() {
		// A new label provider is created on every call.
		return new PolicyDescriptorLabelProvider();
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.core.ui.wizard.GenericTreeViewerWithFilterTextPage#getPatternFilter()
	 */
	@Override
	public PatternFilter getPatternFilter() {
		if(patternFilter == null) {
			// Created once and reused; it only lets policies be selected and matches them by
			// label.
			patternFilter = new PolicySelectorPagePatternFilter();
		}
		
		return patternFilter;
	}


	/**
	 * The page shows no property of the wizard's property context.
	 */
	public void propertyChange(PropertyChangeEvent event) {
	}
}
