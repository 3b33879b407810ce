package com.ibm.nex.datatools.policy.ui.editors.wizards;

import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.nex.datatools.models.ui.ModelUIHelper;
import com.ibm.nex.datatools.policy.ui.DataAccessPlanUIPlugin;
import com.ibm.nex.datatools.policy.ui.utils.PropertyReference;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.widgets.Composite;

/**
 * A combo panel choosing an attribute of the mask entity: it lists the paths
 * of the attributes of the entity at the mask entity path, and follows that
 * path when a property change reports a new one.
 */
public class MaskEntityAttributeSelector extends PropertyComboPanel implements IPropertyChangeListener {

	/**
	 * The value key of the mask entity path in the policy bind wizard context.
	 */
	public static final String MASK_ENTITY_PATH = "com.ibm.nex.datatools.policy.ui.editors.wizards.lookupMaskEntityPath"; //$NON-NLS-1$

	private String maskEntityPath;

	public MaskEntityAttributeSelector(Composite parent, PropertyReference propertyReference, int style,
			String maskEntityPath) {
		super(parent, propertyReference, style);
		this.maskEntityPath = maskEntityPath;
	}

	public String getMaskEntityPath() {
		return maskEntityPath;
	}

	@Override
	public void onVisible() {
		fillAttributes();
	}

	@Override
	public String getValue() {
		return getPropertyCombo().getText();
	}

	@Override
	public int getPropertyValueIndex(String propertyValue) {
		// A null value is treated as not found, the same -1 as indexOf.
		return propertyValue == null ? -1 : getPropertyCombo().indexOf(propertyValue);
	}

	public void propertyChange(PropertyChangeEvent event) {
		// Other properties and values that are not strings leave the path and the items unchanged.
		if (MASK_ENTITY_PATH.equals(event.getProperty()) && event.getNewValue() instanceof String) {
			maskEntityPath = (String) event.getNewValue();
			fillAttributes();
		}
	}

	private void fillAttributes() {
		// With no path the combo keeps its current items.
		if (maskEntityPath == null || maskEntityPath.isEmpty()) {
			return;
		}
		try {
			SQLObject object = ModelUIHelper.getLogicalModelObject(maskEntityPath);
			// A path that does not resolve to an entity leaves the combo unchanged.
			if (object instanceof Entity) {
				List<String> paths = new ArrayList<String>();
				for (Object attribute : ((Entity) object).getAttributes()) {
					// Every attribute of the entity is expected to be an Attribute.
					paths.add(ModelUIHelper.getSQLObjectPath((Attribute) attribute));
				}
				// Read before setItems replaces the items, and selected again if the new entity
				// still has that attribute path.
				String selected = getPropertyCombo().getText();
				getPropertyCombo().setItems(paths.toArray(new String[paths.size()]));
				if (paths.contains(selected)) {
					getPropertyCombo().select(paths.indexOf(selected));
				}
			}
		} catch (CoreException e) {
			// A lookup failure is only logged; the combo keeps its old items.
			DataAccessPlanUIPlugin.getDefault().log(DataAccessPlanUIPlugin.PLUGIN_ID, e.getMessage(), e);
		}
	}
}
