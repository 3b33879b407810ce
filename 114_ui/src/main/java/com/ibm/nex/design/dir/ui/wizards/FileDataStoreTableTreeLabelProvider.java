/*
 * Supplies icons and text for a datastore/schema table tree: datastore nodes get the datastore
 * image and name, schema nodes the schema image and name, and any other element gets null. The
 * column index is ignored, so each column shows the same label.
 */
package com.ibm.nex.design.dir.ui.wizards;

import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.ImageDescription;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class FileDataStoreTableTreeLabelProvider
	extends LabelProvider
	implements ITableLabelProvider {

    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012";

    public Image getColumnImage(Object element, int columnIndex) {

	if (element instanceof FileDataStoreNameNode) {
	    return DesignDirectoryUI.getImage(ImageDescription.DATASTORE);
	} else if (element instanceof FileDataStoreSchemaNameNode) {
	    return DesignDirectoryUI.getImage(ImageDescription.SCHEMA);
	}

	return null;
    }

    public String getColumnText(Object element, int columnIndex) {
	if (element instanceof FileDataStoreNameNode) {
	    // Reads the name through the node's datastore, so a node built with a null datastore fails
	    // here.
	    return ((FileDataStoreNameNode) element).getDatastore().getName();
	} else if (element instanceof FileDataStoreSchemaNameNode) {
	    return ((FileDataStoreSchemaNameNode) element).getSchema().getName();
	}

	return null;
    }
}
