/*
 * Stand-in for org.eclipse.datatools.connectivity.ui.navigator.ConnectionProfileLabelProvider
 * (the explorer labels of connection profiles and categories), which no registry serves. Only the members the callers in this project use.
 */
package org.eclipse.datatools.connectivity.ui.navigator;

import org.eclipse.datatools.connectivity.ICategory;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;

public class ConnectionProfileLabelProvider extends LabelProvider {

	@Override
	public String getText(Object element) {
		if (element instanceof IConnectionProfile) {
			return ((IConnectionProfile) element).getName();
		}
		if (element instanceof ICategory) {
			return ((ICategory) element).getName();
		}
		return super.getText(element);
	}

	public String getDescription(Object element) {
		if (element instanceof IConnectionProfile) {
			return ((IConnectionProfile) element).getDescription();
		}
		return getText(element);
	}

	@Override
	public Image getImage(Object element) {
		if (!PlatformUI.isWorkbenchRunning()) {
			return null;
		}
		// Every profile gets the generic element image and every category the folder image,
		// whereas the public provider shows each profile's own icon.
		return PlatformUI.getWorkbench().getSharedImages().getImage(
				element instanceof ICategory ? ISharedImages.IMG_OBJ_FOLDER : ISharedImages.IMG_OBJ_ELEMENT);
	}
}
