/*
 * Labels the access definition tree. Column 0 shows a folder icon and name or a definition icon
 * and name; columns 1 and 2 show a definition's description and last-modified text.
 */
package com.ibm.nex.design.dir.ui.wizards;

import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.ImageDescription;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.PlatformUI;

/**
 * This class provides the label for the AccessDefinition Table
 */
public class AccessDefinitionTableTreeLabelProvider extends LabelProvider implements ITableLabelProvider{

	public final static String COPYRIGHT = "© Copyright IBM Corp. 2013"; //$NON-NLS-1$

	@Override
	public Image getColumnImage(Object element, int columnIndex) {
		switch (columnIndex) {
		case 0:
			if (element instanceof FolderNameNode) {

				// Folder rows use the workbench's shared folder image rather than a plug-in image.
				return PlatformUI
				.getWorkbench().getSharedImages()
				.getImage(org.eclipse.ui.ISharedImages.IMG_OBJ_FOLDER);
			} else if (element instanceof AccessDefinitionNameNode) {
				return DesignDirectoryUI.getImage(ImageDescription.DATA_ACCESS_PLAN);
			} 
			else {
				return null;
		}		
		default:
			return null;
		}
	}

	@Override
	public String getColumnText(Object element, int columnIndex) {
		// The cases have no breaks. An element that fails a column's type check falls through the
		// later checks, which test for an access definition node, so unmatched elements end at
		// default and get null.
		switch (columnIndex) {
		case 0:
			if (element instanceof FolderNameNode) {
				return ((FolderNameNode) element).getFolderName();
			} else if (element instanceof AccessDefinitionNameNode) {
				return ((AccessDefinitionNameNode) element)
						.getAccessDefinitionName();
			} 
		case 1:
			if (element instanceof AccessDefinitionNameNode) {
				return ((AccessDefinitionNameNode) element).getDescription();
			}
		case 2:
			if (element instanceof AccessDefinitionNameNode) {
				return ((AccessDefinitionNameNode) element).getLastModified();
			}			
		default:
			return null;
		}
	}
	
}
