/*
 * Builds the Data Privacy section's policy-application panel and exposes its widgets to callers.
 * When initGUI runs, an ApplyPrivacyPolicyPanel is placed in the section client. Its policy tree
 * viewer is then given a content provider, a label provider, a pattern filter and an input root.
 * Most getters simply delegate to that inner panel, so they need initGUI to have run first. The
 * tree root can be replaced later through setPolicyTreeRoot, which also pushes the new root into
 * the viewer.
 */
package com.ibm.nex.datatools.dap.ui.editors;

import com.ibm.nex.datatools.policy.ui.editors.wizards.PolicyDescriptorLabelProvider;
import com.ibm.nex.datatools.policy.ui.editors.wizards.PolicySelectorPageInputRoot;
import com.ibm.nex.datatools.policy.ui.editors.wizards.PolicySelectorPagePatternFilter;

import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.dialogs.PatternFilter;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.widgets.Section;

/**
 * Customized Section panel for the Data Privacy tab. Here we customize
 * the panel to contain specialized controls
 *
 */
public class ApplyPrivacyPolicySectionPanel extends AbstractEditorSectionPanel {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	/**
	 * Null until createApplyPanel runs; every delegating getter and setPolicyTreeRoot dereference
	 * it.
	 */
	private ApplyPrivacyPolicyPanel applyPanel;
	private PolicySelectorPagePatternFilter patternFilter;
	private PrivacyPolicyTreeContentProvider contentProvider;
	private PolicySelectorPageInputRoot policyTreeRoot;

	public ApplyPrivacyPolicySectionPanel(IManagedForm managedForm, Section section) {
		super(managedForm, section);
		// The section shows a hand cursor and fills horizontally without grabbing extra vertical
		// space.
		section.setCursor(new Cursor(Display.getCurrent(), SWT.CURSOR_HAND));
		GridData sectionGridData = new GridData(SWT.FILL, SWT.FILL,
				true, false);
		section.setLayoutData(sectionGridData);
		
	}

	@Override
	protected void initGUI() {
		super.initGUI();
		// The superclass initialisation runs before the panel is added to the client composite
		// from getClient.
		createApplyPanel(getManagedForm(), getClient());
	}

	/**
	 * Create the panel
	 * @param managedForm
	 * @param client
	 */
	private void createApplyPanel(IManagedForm managedForm, Composite client) {
		// The null guard makes repeated calls reuse the first panel instead of adding a second one
		// to the client.
		if (applyPanel == null) {
			applyPanel = new ApplyPrivacyPolicyPanel(client, SWT.NONE);
			GridData applyLData = new GridData();
			applyLData.grabExcessHorizontalSpace = true;
			applyLData.horizontalAlignment = GridData.FILL;
			applyLData.grabExcessVerticalSpace = true;
			applyLData.verticalAlignment = GridData.FILL;
			applyPanel.setLayoutData(applyLData);

			// Set up the provider for furnishing tree content 
			TreeViewer policyTreeViewer = applyPanel.getPolicyTreeViewer();
			// The content and label providers are set before setInput, so the viewer can use them
			// once input arrives.
			policyTreeViewer.setContentProvider(
				getPolicyTreeContentProvider(policyTreeViewer));
			policyTreeViewer.setLabelProvider(getPolicyTreeLabelProvider());
			
			applyPanel.setFilterPattern(getPolicyTreePatternFilter());
			
			// Set the initial content
			policyTreeViewer.setInput(getPolicyTreeInput());

			// Scroll the first item of the tree to the top
			Tree tree = policyTreeViewer.getTree();
			// Scrolling happens only with two or more root items. With zero or one item, nothing
			// is done.
			if (tree.getItemCount() > 1) {
				TreeItem item = tree.getItem(0);
				tree.setTopItem(item);
			}
		}
	}

	/* Get the TreeViewer
	 */
	public TreeViewer getPolicyTreeViewer() {
		return applyPanel.getPolicyTreeViewer();
	}

	/*
	 * Get the PatternFilter class for filtering the policy tree
	 */
	private PatternFilter getPolicyTreePatternFilter() {
		// Created on first use and cached, so every call returns the same filter instance.
		if (patternFilter == null) {
			patternFilter = new PolicySelectorPagePatternFilter(); 
		}
		return patternFilter;
	}

	/*
	 * Get the Provider for furnishing content for the policy tree
	 */
	private IStructuredContentProvider getPolicyTreeContentProvider(TreeViewer viewer) {
		// Cached like the filter; the viewer argument plays no part in choosing the provider.
		if (contentProvider == null) {
			contentProvider = new PrivacyPolicyTreeContentProvider();
		}
		return contentProvider;
	}

	/*
	 * Get the Label Provider for showing labels and icons in the tree
	 */
	private LabelProvider getPolicyTreeLabelProvider() {
		// Returns a fresh label provider on every call, unlike the cached filter and content
		// provider.
		return new PolicyDescriptorLabelProvider();
	}
	
	public Object getPolicyTreeInput() {
		// If no root has been set, a new root is built on each call and not stored.
		// getPolicyTreeRoot therefore still returns null until setPolicyTreeRoot is called.
		if (policyTreeRoot == null) {
			PolicySelectorPageInputRoot root =
				new PolicySelectorPageInputRoot();
			return root;
		}
		return policyTreeRoot;	
	}
	
	public Combo getPlatformCombo() {
		return applyPanel.getPlatformCombo();
	}

	public Button getApplyButton() {
		return applyPanel.getApplyButton();
	}
	
	public Text getDescriptionText() {
		return applyPanel.getDescriptionText();
	}

	public Combo getEnforcementFilter() {
		return applyPanel.getEnforcementFilter();
	}
	
	public Text getAttributeFilter() {
		return applyPanel.getAttributeFilter();
	}
	
	public PolicySelectorPageInputRoot getPolicyTreeRoot() {
		return policyTreeRoot;
	}
	
	/**
	 * The root is stored first, so getPolicyTreeInput returns it from then on, and the viewer's
	 * input is replaced as well.
	 */
	public void setPolicyTreeRoot(PolicySelectorPageInputRoot root) {
		policyTreeRoot = root;
		// Must also update the viewer
		getPolicyTreeViewer().setInput(root);
	}

	/**
	 * Returns null until createApplyPanel has run, because the provider is only created there.
	 */
	public PrivacyPolicyTreeContentProvider getPolicyTreeContentProvider() {
		return contentProvider;
	}
	
	public TableViewer getEntityTableViewer() {
		return applyPanel.getEntityTableViewer();
	}
	
	public Combo getPackageCombo() {
		return applyPanel.getPackageCombo();
	}
	
	public ComboViewer getEntityComboViewer() {
		return applyPanel.getEntityComboViewer();
	}
	
	public ComboViewer getPackageComboViewer() {
		return applyPanel.getPackageComboViewer();
	}
	
	/**
	 * Delegates width adjustment of the entity table to the inner panel.
	 */
	public void adjustEntityTableWidth() {
		applyPanel.adjustWidth();
	}
}
