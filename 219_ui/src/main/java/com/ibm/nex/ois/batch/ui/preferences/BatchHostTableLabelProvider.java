/*
 * Supplies text for a JFace table of BatchHostInformation rows: column 0 shows the configuration
 * name and column 1 the user name, with no images.
 */
package com.ibm.nex.ois.batch.ui.preferences;

import com.ibm.nex.ois.batch.BatchHostInformation;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class BatchHostTableLabelProvider extends LabelProvider implements
		ITableLabelProvider {
	public final static String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";

	/*
	 * (non-Javadoc) Returns the label image
	 */
	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}

	/*
	 * (non-Javadoc) Returns the label text
	 */
	public String getColumnText(Object element, int columnIndex) {
		// The cast expects every element to be BatchHostInformation; any other type throws
		// ClassCastException, and columns beyond 1 get null.
		BatchHostInformation host = (BatchHostInformation) element;

		switch (columnIndex) {
		case 0: // config_name
			return host.getConfigurationName();
		case 1: // user_name
			return host.getUserName();
		}
		return null;
	}
}
