/*
 * Stand-in for com.ibm.datatools.project.internal.ui.explorer.providers.label.ProjectExplorerLabelProvider
 * (the labels of the data project explorer nodes), which no registry serves. Only the members the callers in this project use.
 */
package com.ibm.datatools.project.internal.ui.explorer.providers.label;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.ide.IDE;

import com.ibm.datatools.project.ui.node.IDatabaseProject;
import com.ibm.datatools.project.ui.node.IFolderNode;
import com.ibm.datatools.project.ui.node.INode;

public class ProjectExplorerLabelProvider extends LabelProvider {

	@Override
	public String getText(Object element) {
		if (element instanceof INode) {
			INode node = (INode) element;
			return node.getDisplayName() != null ? node.getDisplayName() : node.getName();
		}
		if (element instanceof SQLObject) {
			return ((SQLObject) element).getName();
		}
		return super.getText(element);
	}

	@Override
	public Image getImage(Object element) {
		if (!PlatformUI.isWorkbenchRunning()) {
			return null;
		}
		ISharedImages images = PlatformUI.getWorkbench().getSharedImages();
		if (element instanceof IDatabaseProject) {
			return images.getImage(IDE.SharedImages.IMG_OBJ_PROJECT);
		}
		if (element instanceof IFolderNode) {
			return images.getImage(ISharedImages.IMG_OBJ_FOLDER);
		}
		if (element instanceof INode) {
			return images.getImage(ISharedImages.IMG_OBJ_FILE);
		}
		return images.getImage(ISharedImages.IMG_OBJ_ELEMENT);
	}
}
