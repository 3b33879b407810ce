/*
 * Supplies the table icon and label text for SQL model objects. The icon path comes from the
 * object's EMF class name, and the label is the object's own name.
 */
package com.ibm.nex.ois.common.ui.popup.actions;

import com.ibm.nex.ois.common.ui.CommonUIPlugin;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * This class provides labels for models.
 *
 */
public class ModelLabelProvider extends LabelProvider {
	
	/** The copyright */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	/**
	 * Constructor
	 */
	public ModelLabelProvider() {
		super();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Image getImage(Object element) {
		// Any element that is not an SQLObject fails here with a ClassCastException.
		SQLObject model = (SQLObject)element;
		String className = model.eClass().getName();
		// Only the first letter of the class name is lowercased, so a class named "Schema" maps to
		// /icons/small/schema.gif.
		String imageFilePath = String.format("/icons/small/%c%s.gif", Character.toLowerCase(className.charAt(0)), className.substring(1)); //$NON-NLS-1$
		return CommonUIPlugin.getImage(imageFilePath);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getText(Object element) {
		return ((SQLObject)element).getName();
	}
}
