/*
 * Wizard page where the user browses for an entity of the plan's selection policy and then picks
 * one of its attributes as the switch value. The resulting "<entity path>/<attribute>" string is
 * stored in the PolicyBindWizardContext value map under the same key SwitchAttributeSelectorPage
 * uses. Choosing a new entity through the dialog refills the attribute combo, removes any stored
 * path and marks the page incomplete. Picking an attribute stores the new path and completes the
 * page. Both the browse button and the combo report to the one SelectionListener on this page.
 */
package com.ibm.nex.datatools.policy.ui.editors.wizards;

import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.datatools.models.ui.ModelUIHelper;
import com.ibm.nex.datatools.policy.ui.dialogs.EntityPathTableItem;
import com.ibm.nex.datatools.policy.ui.dialogs.SelectionPolicyEntitySelectorDialog;
import com.ibm.nex.datatools.policy.ui.utils.Messages;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.svc.DataAccessPlan;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Composite;

public class SwitchItemSelectorPage extends AbstractBindWizardPage implements SelectionListener {

	/** The copyright. */
	public static final String COPYRIGHT =
	"\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	/**
	 * Same key string as SwitchAttributeSelectorPage.SWITCH_VALUE_PATH_ITEM_NAME, so both pages
	 * share one value-map entry.
	 */
	public static final String SWITCH_VALUE_PATH_ITEM_NAME = "com.ibm.nex.datatools.policy.ui.editors.wizards.switchValuePathItem"; //$NON-NLS-1$
	
	/** The switch item panel. */
	private SwitchItemSelectorPanel panel;

	/**
	 * @param pageName
	 */
	public SwitchItemSelectorPage(String pageName) {
		super(pageName);
	}

	/**
	 * @param pageName
	 * @param title
	 * @param titleImage
	 */
	public SwitchItemSelectorPage(String pageName, String title,
			ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}

	
	@Override
	public void createControl(Composite parent) {
		// The guard keeps a repeated createControl call from building a second panel and attaching
		// the listeners twice.
		if (panel == null) {
			panel = new SwitchItemSelectorPanel(parent, SWT.NONE);
			setControl(panel);
			panel.getEntityBrowse().addSelectionListener(this);
			panel.getAttributeCombo().addSelectionListener(this);
			setPageComplete(false);
		}
	}

	/**
	 * Answer the descriptor for the selected item.
	 * 
	 * @return
	 */
	public String getSelectedItem() {

		// Joins the entity text field and the attribute combo with a slash: "m/E" and "CODE" give
		// "m/E/CODE". With no attribute selected the result ends in "/".
		return String.format("%s/%s", panel.getEntityText().getText(), panel.getAttributeCombo().getText()); //$NON-NLS-1$
	}

	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	@Override
	public void widgetDefaultSelected(SelectionEvent e) {
		//
		// If the user selected browse, launch the dialog to get the new data item descriptor.
		//
		
		if (e.getSource() == panel.getEntityBrowse()) {

			SelectionPolicyEntitySelectorDialog dialog = 
				new SelectionPolicyEntitySelectorDialog(getShell(),
						Messages.SelectionPolicyEntitySelectorDialog_Title,
						Messages.SelectionPolicyEntitySelectorDialog_Title,
						Messages.SelectionPolicyEntitySelectorDialog_Message);
			
			PolicyBindWizardContext policyBindWizardContext = getPolicyBindWizardContext();
			DataAccessPlan plan = policyBindWizardContext.getAccessPlan();
			
			List<PolicyBinding> selectionPolicyBindings = PolicyModelHelper.getPolicyBindingsByType(plan.getSourcePolicyBindings(), "com.ibm.nex.ois.runtime.policy.selectionPolicy"); //$NON-NLS-1$

			// Requires at least one source selection-policy binding on the plan; with none, get(0)
			// throws IndexOutOfBoundsException. Only the first binding is passed to the dialog.
			PolicyBinding selectionPolicyBinding = selectionPolicyBindings.get(0);

			dialog.setSelectionPolicy(selectionPolicyBinding.getPolicy());
			
			//
			// If the user clicked OK, set the text
			//

			if (dialog.open() == Window.OK) {
				EntityPathTableItem selected = dialog.getSelectedEntityPath();
				panel.getEntityText().setText(selected.getFullEntityPath());
				// The old path named an attribute of the previous entity, so it is removed and the
				// page waits for a new attribute choice.
				getPolicyBindWizardContext().getValueMap().remove(SWITCH_VALUE_PATH_ITEM_NAME);
				setPageComplete(false);
				
				try {

					SQLObject entityObj = ModelUIHelper.getLogicalModelObject(selected.getFullEntityPath());
					if (entityObj != null) {

						// The cast assumes the chosen path resolves to a logical Entity. A null
						// lookup leaves the attribute combo holding the previous entity's items.
						Entity entity = (Entity) entityObj;
						List<Attribute> attributes = entity.getAttributes();
						List<String> attributeNames = new ArrayList<String>(attributes
								.size());

						for (Attribute attribute : attributes) {
							attributeNames.add(attribute.getName());
						}

						// With zero attributes the empty seed array is reused.
						String[] names = new String[0];
						names = attributeNames.toArray(names);
						panel.getAttributeCombo().setItems(names);

						names = attributeNames.toArray(names);

					}
				} catch (CoreException e1) {
					MessageDialog
							.openError(getShell(),
									"Error in locating entity", e1.getLocalizedMessage());
				}

			}
		}
		else if (e.getSource() == panel.getAttributeCombo()) {
			String attribute = panel.getAttributeCombo().getText();
			// The path is stored before the emptiness check, so even an empty attribute overwrites
			// the map entry. Only a non-empty attribute marks the page complete; this branch never
			// sets it back to incomplete.
			getPolicyBindWizardContext().getValueMap().put(SWITCH_VALUE_PATH_ITEM_NAME, getSelectedItem());
			if (attribute != null && ! attribute.isEmpty()) {
				setPageComplete(true);
			}
		}
	}

	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	@Override
	public void widgetSelected(SelectionEvent e) {
		// A plain selection and a default selection are handled the same way, so either one on the
		// browse button opens the dialog.
		widgetDefaultSelected(e);
	}

}
