/*
 * Lists the policy categories for the policy type kind held in the shared PolicyBindWizardContext
 * and lets the user pick one, with its description shown below the table. onVisible resolves the
 * kind through the core policy plugin and feeds that kind's category descriptors into the table.
 * selectionChanged writes the chosen category's id back into the context, where PolicySelectorPage
 * reads it to build its policy tree.
 */
package com.ibm.nex.datatools.policy.ui.editors.wizards;

import com.ibm.nex.core.models.policy.CorePolicyPlugin;
import com.ibm.nex.core.models.policy.PolicyInfo;
import com.ibm.nex.core.ui.wizard.TableSelectorPage;
import com.ibm.nex.datatools.policy.ui.DataAccessPlanUIPlugin;
import com.ibm.nex.datatools.policy.ui.utils.Messages;
import com.ibm.nex.datatools.policy.ui.utils.PolicyCategoryDescriptor;
import com.ibm.nex.ois.runtime.PolicyTypeKind;

import java.util.List;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * TableSelectorPage for selecting a policy category.
 */
public class PolicyTypeSelectorPage extends TableSelectorPage implements
		PolicyBindPage {

	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2008, 2009"; //$NON-NLS-1$

	private PolicyBindWizardContext policyBindWizardContext;

	private boolean isPolicyWithProperties = true;

	private Composite descriptionPanel;

	private Text descriptionText;

	/**
	 * Constructor
	 */
	public PolicyTypeSelectorPage(String name) {
		super(name);
	}

	/**
	 * Constructor
	 */
	public PolicyTypeSelectorPage(String pageName, String title,
			ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}

	@Override
	protected void onVisible() {
		PolicyInfo policyInfo = CorePolicyPlugin.getDefault().getPolicyInfo();
		// The context holds only the kind id; this lookup yields the PolicyTypeKind whose id keys
		// the category map. onVisible expects a context to be set and the id to resolve to a kind.
		PolicyTypeKind policyTypeKind = policyInfo
				.getPolicyTypeKindById(policyBindWizardContext
						.getPolicyTypeKind());
		String kindId = policyTypeKind.getId();
		// The map value is cast through a raw List. A kind id with no entry in the map gives a
		// null input.
		List<PolicyCategoryDescriptor> cagegories = (List) DataAccessPlanUIPlugin
				.getDefault().getPolicyUIInfo().getPolicyCategories()
				.get(kindId);
		super.setInput(cagegories);
		super.onVisible();
		// Sorting is turned on after the base onVisible has shown the input.
		super.setSort(true);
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

		// The base class handles the event first, so getSelectedItem below reflects this
		// selection.
		super.selectionChanged(event);
		Object selected = super.getSelectedItem();
		
		// The casts hold because the table input is a list of PolicyCategoryDescriptor. An empty
		// selection leaves both the context's category id and the description text unchanged.
		if (selected != null && policyBindWizardContext != null) {
			policyBindWizardContext
					.setPolicyUICategoryId(((PolicyCategoryDescriptor) selected)
							.getId());
			String description = ((PolicyCategoryDescriptor) selected)
					.getDescription();
			// A category without a description clears the text rather than keeping the previous
			// category's description.
			if (description == null) {
				description = ""; //$NON-NLS-1$
			}
			descriptionText.setText(description);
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
		// Set before super.createControl, so the table is built with this label provider.
		super.setLabelProvider(new PolicyDescriptorLabelProvider());
		super.createControl(parent);

		// panel is the base page's container, filled by super.createControl; the description area
		// is added after the table.
		descriptionPanel = new Composite(panel, SWT.NONE);

		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		descriptionPanel.setLayout(layout);
		GridData descriptionPanelGD = new GridData(SWT.FILL, SWT.FILL, true,
				false);
		descriptionPanelGD.grabExcessHorizontalSpace = true;
		descriptionPanelGD.grabExcessVerticalSpace = true;
		descriptionPanel.setLayoutData(descriptionPanelGD);

		Label label = new Label(descriptionPanel, SWT.NONE);
		label.setText(Messages.PolicyType_Selector_Description_Label);
		GridData labelGD = new GridData(SWT.FILL, SWT.BEGINNING, true, false);
		label.setLayoutData(labelGD);

		descriptionText = new Text(descriptionPanel, SWT.READ_ONLY | SWT.MULTI
				| SWT.BORDER | SWT.WRAP | SWT.V_SCROLL);
		GridData descriptionTextGD = new GridData(SWT.FILL, SWT.FILL, true,
				true);
		descriptionTextGD.grabExcessHorizontalSpace = true;
		descriptionText.setLayoutData(descriptionTextGD);
	}
}
