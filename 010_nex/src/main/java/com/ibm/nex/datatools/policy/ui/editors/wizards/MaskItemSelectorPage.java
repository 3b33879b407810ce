/*
 * Page whose four controls all report to the same handler, which tells them apart by event source
 * and writes the choices into the shared wizard context. The entity must be chosen first: browsing
 * opens a dialog based on the plan's first selection policy binding, fills both attribute combos
 * with the entity's attribute names and marks the page incomplete. The page becomes complete once
 * a non-empty attribute is chosen.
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

/**
 * Page of the add policy binding wizard that picks the item to mask: an
 * entity of the plan's selection policy and one of its attributes, whether
 * the mask value is generated at random, and an optional data item of the
 * same entity.
 */
public class MaskItemSelectorPage extends AbstractBindWizardPage implements SelectionListener {

	private MaskItemSelectorPanel panel;

	public MaskItemSelectorPage(String pageName) {
		super(pageName);
	}

	public MaskItemSelectorPage(String pageName, String title, ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}

	@Override
	public void createControl(Composite parent) {
		// The panel and its listeners are set up only once, even if createControl runs again.
		if (panel == null) {
			panel = new MaskItemSelectorPanel(parent, SWT.NONE);
			setControl(panel);
			panel.getEntityBrowse().addSelectionListener(this);
			panel.getAttributeCombo().addSelectionListener(this);
			panel.getRandomMaskButton().addSelectionListener(this);
			panel.getDataEntityAttributeCombo().addSelectionListener(this);
			// Incomplete until an attribute is chosen.
			setPageComplete(false);
		}
	}

	/**
	 * The path of the selected attribute: "entity path/attribute".
	 */
	public String getSelectedItem() {
		// Example: entity "M/S/CUSTOMER" with attribute "NAME" gives "M/S/CUSTOMER/NAME"; with
		// neither filled in, the result is "/".
		return String.format("%s/%s", panel.getEntityText().getText(), panel.getAttributeCombo().getText()); //$NON-NLS-1$
	}

	public void widgetDefaultSelected(SelectionEvent e) {
		PolicyBindWizardContext context = getPolicyBindWizardContext();
		if (e.getSource() == panel.getEntityBrowse()) {
			SelectionPolicyEntitySelectorDialog dialog = new SelectionPolicyEntitySelectorDialog(getShell(),
					Messages.SelectionPolicyEntitySelectorDialog_Title, Messages.SelectionPolicyEntitySelectorDialog_Title,
					Messages.SelectionPolicyEntitySelectorDialog_Message);
			List<PolicyBinding> selectionPolicyBindings = PolicyModelHelper.getPolicyBindingsByType(
					context.getAccessPlan().getSourcePolicyBindings(), "com.ibm.nex.ois.runtime.policy.selectionPolicy"); //$NON-NLS-1$
			// With no selection policy binding the dialog gets no policy; when there are several,
			// only the first is used.
			if (!selectionPolicyBindings.isEmpty()) {
				dialog.setSelectionPolicy(selectionPolicyBindings.get(0).getPolicy());
			}
			if (dialog.open() == Window.OK && dialog.getSelectedEntityPath() != null) {
				EntityPathTableItem selected = dialog.getSelectedEntityPath();
				panel.getEntityText().setText(selected.getFullEntityPath());
				context.setSelectedEntityPath(selected.getFullEntityPath());
				// The optional data item named an attribute of the previous entity, so it is
				// cleared.
				context.setOptionalDataItem(null);
				try {
					SQLObject entity = ModelUIHelper.getLogicalModelObject(selected.getFullEntityPath());
					String[] names = getAttributeNames(entity);
					// Both combos get the same names; an object that is not an Entity yields empty
					// lists.
					panel.getAttributeCombo().setItems(names);
					panel.getDataEntityAttributeCombo().setItems(names);
				} catch (CoreException ex) {
					// If the entity cannot be found, the combos keep their previous items.
					MessageDialog.openError(getShell(), "Error in locating entity", ex.getLocalizedMessage()); //$NON-NLS-1$
				}
				// The page becomes incomplete after a new entity, and the context's selected item
				// stays stale until an attribute is chosen again.
				setPageComplete(false);
			}
		} else if (e.getSource() == panel.getAttributeCombo()) {
			String attribute = panel.getAttributeCombo().getText();
			// This path is what performFinish later splits to name the binding.
			context.setSelectedItem(getSelectedItem());
			setPageComplete(attribute != null && !attribute.isEmpty());
		} else if (e.getSource() == panel.getRandomMaskButton()) {
			context.setRandomMaskPolicy(panel.getRandomMaskButton().getSelection());
		} else if (e.getSource() == panel.getDataEntityAttributeCombo()) {
			context.setOptionalDataItem(String.format("%s/%s", panel.getEntityText().getText(), //$NON-NLS-1$
					panel.getDataEntityAttributeCombo().getText()));
		}
	}

	public void widgetSelected(SelectionEvent e) {
		// Plain and default selections are handled the same way.
		widgetDefaultSelected(e);
	}

	private static String[] getAttributeNames(SQLObject entity) {
		List<String> names = new ArrayList<String>();
		if (entity instanceof Entity) {
			for (Object attribute : ((Entity) entity).getAttributes()) {
				names.add(((Attribute) attribute).getName());
			}
		}
		return names.toArray(new String[names.size()]);
	}
}
