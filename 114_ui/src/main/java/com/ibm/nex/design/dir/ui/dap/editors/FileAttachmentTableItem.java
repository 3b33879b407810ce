package com.ibm.nex.design.dir.ui.dap.editors;

import com.ibm.nex.core.ui.tree.AbstractTableNode;
import com.ibm.nex.design.dir.ui.util.Messages;
import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.distributed.DistributedFactory;
import com.ibm.nex.model.oim.distributed.FileAttachment;

import java.util.ArrayList;
import java.util.List;

/**
 * A file attachment of a table in the file attachments dialog, with its file name parts. The
 * last row of the dialog is a placeholder (dummy) item with an empty attachment that becomes real
 * once a prefix is entered. Columns: 0 prefix, 1 trigger, 2 stop, 3 delete file, 4 include
 * default paths, 5 search paths ("; "-separated, as the default paths).
 */
public class FileAttachmentTableItem extends AbstractTableNode<FileAttachment> {

	/**
	 * Used only for display. setSearchPathsValue splits on ";" alone and trims, so "a; b" reads
	 * back as [a, b].
	 */
	private static final String SEARCH_PATHS_SEPARATOR = "; "; //$NON-NLS-1$

	private FileAttachment fileAttachment;

	private String name;

	private boolean dummyTableItem;

	/**
	 * Always ends with one placeholder name part, both for a new attachment and for an existing
	 * one.
	 */
	private List<FileNamePartsTableItem> fileNamePartsTableItems = new ArrayList<FileNamePartsTableItem>();

	/**
	 * A placeholder item holding a new, empty file attachment and one placeholder name part.
	 */
	public FileAttachmentTableItem() {
		// A new attachment that belongs to no model yet; getText hides its empty fields while the
		// item is a placeholder.
		this.fileAttachment = DistributedFactory.eINSTANCE.createFileAttachment();
		this.dummyTableItem = true;
		fileNamePartsTableItems.add(new FileNamePartsTableItem(true));
	}

	public FileAttachmentTableItem(FileAttachment fileAttachment) {
		this.fileAttachment = fileAttachment;
		// The name starts as the prefix, but setName does not change the attachment's prefix.
		this.name = fileAttachment.getPrefix();
		for (String namePart : fileAttachment.getNameParts()) {
			fileNamePartsTableItems.add(new FileNamePartsTableItem(namePart));
		}
		// The placeholder name part follows the attachment's own parts as the last row.
		fileNamePartsTableItems.add(new FileNamePartsTableItem(true));
	}

	public FileAttachment getFileAttachment() {
		return fileAttachment;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String name) {
		this.name = name;
	}

	public boolean getDummyTableItem() {
		return dummyTableItem;
	}

	public void setDummyTableItem(boolean dummyTableItem) {
		this.dummyTableItem = dummyTableItem;
	}

	public List<FileNamePartsTableItem> getFileNamePartsTableItem() {
		return fileNamePartsTableItems;
	}

	/**
	 * Returns the search paths of the attachment joined by "; ", or an empty string if it has
	 * none.
	 */
	public String getSearchPathsValue() {
		StringBuilder value = new StringBuilder();
		for (String path : fileAttachment.getSearchPaths()) {
			if (value.length() > 0) {
				value.append(SEARCH_PATHS_SEPARATOR);
			}
			value.append(path);
		}
		return value.toString();
	}

	/**
	 * Replaces the search paths of the attachment by the ";"-separated, non-blank paths of the
	 * value.
	 */
	public void setSearchPathsValue(String value) {
		List<String> searchPaths = fileAttachment.getSearchPaths();
		// The paths are replaced, not merged: an empty or all-blank value leaves the attachment
		// with no search paths. A path that contains ";" cannot be kept, since it is split.
		searchPaths.clear();
		for (String path : value.split(";")) { //$NON-NLS-1$
			path = path.trim();
			if (!path.isEmpty()) {
				searchPaths.add(path);
			}
		}
	}

	@Override
	public String getText(int columnIndex) {
		// The placeholder shows the click-to-edit hint in the prefix column only.
		if (dummyTableItem) {
			return columnIndex == 0 ? Messages.CommonMessage_ClickToEdit : ""; //$NON-NLS-1$
		}
		switch (columnIndex) {
		case 0:
			return fileAttachment.getPrefix();
		case 1:
			return fileAttachment.getTrigger();
		case 2:
			return getText(fileAttachment.getStop());
		case 3:
			return getText(fileAttachment.getDeleteFile());
		case 4:
			return getText(fileAttachment.getIncludeDefaultPaths());
		case 5:
			return getSearchPathsValue();
		default:
			return ""; //$NON-NLS-1$
		}
	}

	private String getText(YesNoChoice choice) {
		// A choice that was never set shows as an empty cell.
		return choice != null ? choice.getLiteral() : ""; //$NON-NLS-1$
	}
}
