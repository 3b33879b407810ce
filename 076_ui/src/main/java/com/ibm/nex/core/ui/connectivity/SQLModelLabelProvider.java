package com.ibm.nex.core.ui.connectivity;

import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.datatools.connectivity.sqm.server.internal.ui.explorer.providers.SQLModelLabelProviderExtension;
import org.eclipse.datatools.connectivity.ui.navigator.ConnectionProfileLabelProvider;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.graphics.Image;

/**
 * <p>
 * Label provider for connection profiles and SQL model objects.
 * </p>
 * 
 */
public class SQLModelLabelProvider extends ConnectionProfileLabelProvider {

	public static final String COPYRIGHT = "\ufffd Copyright Sample Vendor 2008, 2009";

	private SQLModelLabelProviderExtension extension = new SQLModelLabelProviderExtension();

	/**
	 * <p>
	 * Get an icon for this database object.
	 * </p>
	 * 
	 * @see org.eclipse.datatools.connectivity.ui.navigator.ConnectionProfileLabelProvider#getImage(java.lang.Object)
	 */
	@Override
	public Image getImage(Object element) {

		// SQL model objects and virtual folder nodes go to the SQL extension; everything else,
		// such as profiles and categories, falls back to the connection profile labels.
		if (element instanceof SQLObject || element instanceof IVirtualNode) {

			return extension.getImage(element);

		}

		return super.getImage(element);

	}

	/**
	 * <p>
	 * Get the display name for this database object.
	 * </p>
	 * 
	 * @see org.eclipse.datatools.connectivity.ui.navigator.ConnectionProfileLabelProvider#getText(java.lang.Object)
	 */
	@Override
	public String getText(Object element) {

		// Same routing as getImage, so the text and the icon always come from the same provider.
		if (element instanceof SQLObject || element instanceof IVirtualNode) {
			return extension.getText(element);
		}

		return super.getText(element);

	}

}
