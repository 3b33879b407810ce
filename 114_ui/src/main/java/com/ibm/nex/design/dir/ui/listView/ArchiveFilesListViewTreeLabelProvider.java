/*
 * Supplies text and images for viewer rows whose elements are TreeNodes wrapping an ArchiveServer
 * or an ArchiveFile. Each method unwraps the TreeNode and branches on the type of its value.
 * Servers get the server image and their name, and files get the archive-file image and their file
 * name. Elements that are not TreeNodes, or TreeNodes with a null value, fall back to the
 * LabelProvider defaults in the single-label methods and to null in the per-column methods.
 */
package com.ibm.nex.design.dir.ui.listView;

import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.ImageDescription;
import com.ibm.nex.design.dir.ui.explorer.nodes.ArchiveFile;
import com.ibm.nex.design.dir.ui.explorer.nodes.ArchiveServer;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TreeNode;
import org.eclipse.swt.graphics.Image;

public class ArchiveFilesListViewTreeLabelProvider
		extends LabelProvider
		implements ITableLabelProvider {
	
	/**
	 * The copyright.
	 */
	public static final String COPYRIGHT = "© Copyright Example Company 2014"; //$NON-NLS-1$

	@Override
	public Image getImage(Object element) {
		if (element == null || !(element instanceof TreeNode)) {
			// Non-TreeNode elements get LabelProvider's default image, which is null in the JFace
			// base class.
			return super.getImage(element);
		}
		Object value = ((TreeNode) element).getValue();
		if (value == null) {
			return super.getImage(element);
		}
		if (value instanceof ArchiveServer) {
			return DesignDirectoryUI.getImage(ImageDescription.SERVER);
		} else if (value instanceof ArchiveFile) {
			return DesignDirectoryUI.getImage(ImageDescription.ARCHIVE_FILE);
		}
		return super.getImage(element);
	}

	@Override
	public String getText(Object element) {
		if (element == null || !(element instanceof TreeNode)) {
			// The LabelProvider fallback returns the element's toString, so unknown elements still
			// show some text.
			return super.getText(element);
		}
		Object value = ((TreeNode) element).getValue();
		if (value == null) {
			return super.getText(element);
		}
		if (value instanceof ArchiveServer) {
			return ((ArchiveServer) value).getName();
		} else if (value instanceof ArchiveFile) {
			return ((ArchiveFile) value).getFileName();
		}
		return super.getText(element);
	}

	@Override
	public Image getColumnImage(Object element, int columnIndex) {
		// Only the first column carries an icon; every other column returns null before the
		// element is examined.
		if (columnIndex != 0) {
			return null;
		}
		if (element == null || !(element instanceof TreeNode)) {
			return null;
		}
		Object value = ((TreeNode) element).getValue();
		if (value == null) {
			return null;
		}
		if (value instanceof ArchiveServer) {
			return DesignDirectoryUI.getImage(ImageDescription.SERVER);
		} else if (value instanceof ArchiveFile) {
			return DesignDirectoryUI.getImage(ImageDescription.ARCHIVE_FILE);
		}
		return null;
	}

	@Override
	public String getColumnText(Object element, int columnIndex) {
		if (element == null || !(element instanceof TreeNode)) {
			return null;
		}
		Object value = ((TreeNode) element).getValue();
		if (value == null) {
			return null;
		}
		// Server rows fill only column 0, so their file-specific columns stay blank.
		if (value instanceof ArchiveServer) {
			if (columnIndex == 0) {
				return ((ArchiveServer) value).getName();
			} else {
				return null;
			}
		} else if (value instanceof ArchiveFile) {
			ArchiveFile archiveFile = (ArchiveFile)value;
			// File columns map as 0 name, 1 path, 2 created date, 3 group and 4 description; for
			// example, index 3 returns getGroup. Index 5 or higher falls through to null.
			switch (columnIndex) {
				case 0 : return archiveFile.getFileName();
				case 1 : return archiveFile.getFilePath();
				case 2 : return archiveFile.getCreatedDate();
				case 3 : return archiveFile.getGroup();
				case 4 : return archiveFile.getDescription();
			}
		}
		return null;
	}

}
