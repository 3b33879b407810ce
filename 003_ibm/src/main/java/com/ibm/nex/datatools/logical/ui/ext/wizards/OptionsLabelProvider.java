/*
 * Supplies the icon and text shown for each element of a JFace viewer of reconcile records, plus
 * one fixed label for a String element. getImage and getText both compare the record's source
 * class name, ignoring case, with the simple names of model classes to choose what to show. A
 * record with no source gets neither an icon nor text. The listener and dispose methods do
 * nothing, and the class keeps no state.
 */
package com.ibm.nex.datatools.logical.ui.ext.wizards;

import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.Relationship;
import com.ibm.nex.datatools.logical.ui.ext.Messages;
import com.ibm.nex.model.rec.ReconcileRecord;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.services.DataToolsUIServiceManager;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.swt.graphics.Image;

public class OptionsLabelProvider implements ILabelProvider {
	
	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2010";

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ILabelProvider#getImage(java.lang.Object)
	 */
	public Image getImage(Object element) {
		// Only entity and relationship records get an icon, taken from the data tools label
		// service for that class; attribute records and every other element get none.
		if (element instanceof ReconcileRecord) {
			ReconcileRecord Rec = (ReconcileRecord) element;
			if (Rec.getSource() == null)
				return null;
			if (Rec.getSourceClassName().equalsIgnoreCase(Entity.class.getSimpleName() ))
				return DataToolsUIServiceManager.INSTANCE.getLabelService(Entity.class).getIcon();
			if (Rec.getSourceClassName().equalsIgnoreCase(Relationship.class.getSimpleName() ))
				return DataToolsUIServiceManager.INSTANCE.getLabelService(Relationship.class).getIcon();
		}
		return null;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ILabelProvider#getText(java.lang.Object)
	 */
	public String getText(Object element) {
		if (element instanceof ReconcileRecord) {
			ReconcileRecord rec = (ReconcileRecord) element;
			if (rec.getSource() == null)
				return null;

			// The match ignores case, so a class name of "entity" still counts as Entity.
			if (rec.getSourceClassName().equalsIgnoreCase(
					Entity.class.getSimpleName())
					|| rec.getSourceClassName().equalsIgnoreCase(
							Attribute.class.getSimpleName())
					|| rec.getSourceClassName().equalsIgnoreCase(
							Relationship.class.getSimpleName())) {
				// Model elements show only the last segment of their path
				String[] brokenPath = rec.getSource().split("/");
				// For example, "Model/Customer/Name" splits into three segments and shows "Name";
				// since split drops trailing empty strings, "a/b/" shows "b".
				return brokenPath[brokenPath.length - 1];
			} else {
				// Records from any other source class show their whole source string.
				return rec.getSource();
			}
		} else if (element instanceof String) {
			// Every String element, whatever its value, gets the same all-options label.
			return Messages.OptionsLableProvider_AllOptions;
		} else {
			return null;
		}
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IBaseLabelProvider#addListener(org.eclipse.jface.viewers.ILabelProviderListener)
	 */
	public void addListener(ILabelProviderListener listener) {
		
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IBaseLabelProvider#dispose()
	 */
	public void dispose() {
		
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IBaseLabelProvider#isLabelProperty(java.lang.Object, java.lang.String)
	 */
	public boolean isLabelProperty(Object element, String property) {
		// Returning false means a property change never makes the viewer update a label.
		return false;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IBaseLabelProvider#removeListener(org.eclipse.jface.viewers.ILabelProviderListener)
	 */
	public void removeListener(ILabelProviderListener listener) {
		
	}

}
