package com.ibm.nex.design.dir.ui.wizards.imp;

import com.ibm.nex.design.dir.ui.DesignDirectoryUI;

import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.schema.Catalog;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Provides labels and icons for the validation tree viewer nodes.
 */
public class ValidationLabelProvider extends LabelProvider {

	public final static String COPYRIGHT = "\u00a9 Copyright Sample Software Ltd. 2012";

	/**
	 * Creates an instance.
	 */
	public ValidationLabelProvider() {
		super();
	}

	/**
	 * If the specified element is a ValidationNode, returns the icon for the
	 * class of the contained object.
	 * 
	 * @see org.eclipse.jface.viewers.LabelProvider#getImage(java.lang.Object)
	 */
	@Override
	public Image getImage(Object element) {
		if (element instanceof ValidationNode) {
			ValidationNode validationNode = (ValidationNode) element;
			SQLObject object = validationNode.getObject();
			String imageFilePath = null;
			// Database and Catalog share one icon; a null object or any other SQLObject type gets
			// no path and falls through to the superclass.
			if (object instanceof Database) {
				imageFilePath = "/icons/small/database.gif";
			} else if (object instanceof Catalog) {
				imageFilePath = "/icons/small/database.gif";
			} else if (object instanceof Schema) {
				imageFilePath = "/icons/small/schema.gif";
			} else if (object instanceof BaseTable) {
				imageFilePath = "/icons/small/table.gif";
			} else if (object instanceof Column) {
				imageFilePath = "/icons/small/column.gif";
			} else if (object instanceof ForeignKey) {
				imageFilePath = "/icons/small/foreign_key.gif";
			}
			if (imageFilePath != null) {
				// The image comes from DesignDirectoryUI and is not disposed by this provider.
				return DesignDirectoryUI.getImage(imageFilePath);
			}
		}
		return super.getImage(element);
	}

	/**
	 * If the specified element is a ValidationNode, returns the name of the
	 * contained object; otherwise, delegates to the superclass.
	 * 
	 * @see org.eclipse.jface.viewers.LabelProvider#getText(java.lang.Object)
	 */
	@Override
	public String getText(Object element) {
		if (element instanceof ValidationNode) {
			ValidationNode validationNode = (ValidationNode) element;
			// Every ValidationNode shown must carry an object; a null object throws
			// NullPointerException here.
			return validationNode.getObject().getName();
		}
		return super.getText(element);
	}

}
