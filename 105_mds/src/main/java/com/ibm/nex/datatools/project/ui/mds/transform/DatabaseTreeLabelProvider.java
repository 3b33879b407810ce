/*
 * Labels the database tree's elements: each icon comes from the DataTools UI label service for
 * that element, and each text is the element's SQL object name.
 */
package com.ibm.nex.datatools.project.ui.mds.transform;

import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class DatabaseTreeLabelProvider extends LabelProvider {

	private static final IDataToolsUIServiceManager imageService = IDataToolsUIServiceManager.INSTANCE;

    public Image getImage(Object element) {
        return 	DatabaseTreeLabelProvider.imageService.getLabelService(element).getIcon();
    }

    public String getText(Object element) {
		// A null element gets empty text; any other element that is not an SQLObject fails the
		// cast.
		if (element == null)
			return "";
	    return ((SQLObject) element).getName();
	}
}
