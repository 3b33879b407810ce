/*
 * Gives the JCL folder nodes and their files a label and icon in the explorer tree. Folder nodes
 * show their display name and a folder icon loaded from this plug-in, while files show their own
 * name and the workbench's shared file image. Any other element falls back to the default label
 * provider.
 */
package com.ibm.nex.datatools.project.ui.jcl.extensions.explorer;

import com.ibm.nex.datatools.project.ui.jcl.extensions.JCLUIPlugin;
import com.ibm.nex.datatools.project.ui.jcl.extensions.node.JCLFolderNode;

import org.eclipse.core.resources.IFile;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;

public class ProjectExplorerJCLLabelProvider extends LabelProvider {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$
	
	@Override
	public Image getImage(Object element) {
		
		if (element instanceof JCLFolderNode) {
			// Loaded through the registry-backed helper below, so the image is created once and
			// reused.
			return getImage("/icons/small/closedFolder.gif");
		} else if (element instanceof IFile) {
			return PlatformUI.getWorkbench().getSharedImages().getImage(ISharedImages.IMG_OBJ_FILE);
		}
		return super.getImage(element);
	}
	
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.LabelProvider#getText(java.lang.Object)
	 */
	public String getText(Object element) {
		
		if (element instanceof JCLFolderNode) {
			return ((JCLFolderNode) element).getDisplayName();
		} else if (element instanceof IFile) {
			return ((IFile) element).getName();
		}
		
		return super.getText(element);
	}
	
	/**
	 * Checks the plug-in image registry first, keyed by the icon path; on a miss it creates the
	 * image, stores it under that path and returns it. Returns null if the icon cannot be located
	 * in the plug-in.
	 */
	private Image getImage(String imageFilePath) {
		Image image = JCLUIPlugin.getDefault().getImageRegistry().get(imageFilePath);
		if (image != null) {
			return image;
		}
		
		ImageDescriptor imageDescriptor = JCLUIPlugin.imageDescriptorFromPlugin("com.ibm.nex.datatools.project.ui.jcl.extensions", imageFilePath);
		if (imageDescriptor == null) {
			return null;
		}
		
		image = imageDescriptor.createImage();
		// The registry keeps the image from here on, so callers must not dispose it.
		JCLUIPlugin.getDefault().getImageRegistry().put(imageFilePath, image);
		return image;
	}

}
