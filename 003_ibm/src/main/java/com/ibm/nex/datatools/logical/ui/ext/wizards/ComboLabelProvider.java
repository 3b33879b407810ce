/*
 * Labels the entries of a combo. getImage expects each element to be a String and gives the schema
 * icon to every name except the no-match marker. getText names Schema elements and returns null
 * for anything else. The listener and dispose hooks keep no state and do nothing.
 */
package com.ibm.nex.datatools.logical.ui.ext.wizards;

import com.ibm.nex.datatools.logical.ui.ext.Messages;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.services.DataToolsUIServiceManager;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.swt.graphics.Image;

/**
 * <p> Provides the label for the combos on the Logical Data
 * Model
 * Reconcile Datastore Page.</p>
 * 
 */
public class ComboLabelProvider implements ILabelProvider {

	/**
	 * The COPYRIGHT String.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$

	public Image getImage(Object element) {

		
		String name = ((String) element);
		
		// Case is ignored, so the marker text in any casing gets no icon.
		if(!name.equalsIgnoreCase("No match found"))
			return DataToolsUIServiceManager.INSTANCE.getLabelService(Schema.class).getIcon();
		else
			return null;
			

	}

	public String getText(Object element) {
		
		if (element instanceof Schema) {
			
			// A schema whose name equals the marker, ignoring case, shows the localized no-match
			// message instead of its raw name.
			if(((Schema) element).getName().equalsIgnoreCase("No match found"))
				return Messages.ReconcileSchemaComparisonPage_No_Match_Found;
			else
				return ((Schema) element).getName();
			
		} else {
			return null;
		}

	}

	@Override
	public void addListener(ILabelProviderListener listener) {

	}

	@Override
	public void dispose() {

	}

	@Override
	public boolean isLabelProperty(Object element, String property) {
		return false;
	}

	@Override
	public void removeListener(ILabelProviderListener listener) {

	}

}
