/*
 * Fills a combo with entity paths read from the selection policy of a data access plan. onVisible
 * collects the start entity path, then the related entity paths not already listed, and replaces
 * the combo items with them. It reselects the old text if that text is still among the new items.
 * getValue and getPropertyValueIndex work on whatever the combo currently holds. setDataAccessPlan
 * has to be called before onVisible; otherwise the items stay as they were.
 */
package com.ibm.nex.datatools.policy.ui.editors.wizards;

import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.core.models.svc.ServiceModelHelper;
import com.ibm.nex.datatools.policy.ui.DataAccessPlanUIPlugin;
import com.ibm.nex.datatools.policy.ui.utils.PropertyReference;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.svc.DataAccessPlan;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.swt.widgets.Composite;

/**
 * A combo panel choosing an entity of the selection policy of the data
 * access plan: its start entity and its related entities, by path.
 */
public class SelectionPolicyEntitySelector extends PropertyComboPanel {

	private DataAccessPlan dataAccessPlan;

	public SelectionPolicyEntitySelector(Composite parent, PropertyReference propertyReference, int style) {
		super(parent, propertyReference, style);
	}

	public DataAccessPlan getDataAccessPlan() {
		return dataAccessPlan;
	}

	public void setDataAccessPlan(DataAccessPlan dataAccessPlan) {
		this.dataAccessPlan = dataAccessPlan;
	}

	@Override
	public void onVisible() {
		// With no plan, or a plan without a selection policy, the combo is left untouched.
		if (dataAccessPlan == null) {
			return;
		}
		PolicyBinding selectionPolicy = ServiceModelHelper.getSelectionPolicy(dataAccessPlan);
		if (selectionPolicy == null) {
			return;
		}
		try {
			List<String> paths = new ArrayList<String>();
			String startEntity = PolicyModelHelper.getPropertyValue(selectionPolicy.getPolicy(),
					"com.ibm.nex.core.models.policy.startEntity"); //$NON-NLS-1$
			if (startEntity != null && !startEntity.isEmpty()) {
				paths.add(startEntity);
			}
			List<String> related = PolicyModelHelper.getListPropertyValues(selectionPolicy.getPolicy(),
					"com.ibm.nex.core.models.policy.relatedEntities"); //$NON-NLS-1$
			if (related != null) {
				for (String path : related) {
					// Drops duplicates while keeping the start entity first; for example, start
					// "M.ldm/A" with related ["M.ldm/B", "M.ldm/A"] gives the items [M.ldm/A,
					// M.ldm/B].
					if (!paths.contains(path)) {
						paths.add(path);
					}
				}
			}
			// The text is read before setItems replaces the items; if it is not among the new
			// paths, nothing gets selected.
			String selected = getPropertyCombo().getText();
			getPropertyCombo().setItems(paths.toArray(new String[paths.size()]));
			if (paths.contains(selected)) {
				getPropertyCombo().select(paths.indexOf(selected));
			}
		} catch (CoreException e) {
			// A CoreException while reading either property stops the refresh before setItems, so
			// the combo keeps its previous items.
			DataAccessPlanUIPlugin.getDefault().log(DataAccessPlanUIPlugin.PLUGIN_ID, e.getMessage(), e);
		}
	}

	@Override
	public String getValue() {
		return getPropertyCombo().getText();
	}

	@Override
	public int getPropertyValueIndex(String propertyValue) {
		// Gives -1 both for a null value and for a value that is not among the combo items.
		return propertyValue == null ? -1 : getPropertyCombo().indexOf(propertyValue);
	}
}
