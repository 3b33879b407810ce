/*
 * Dialog for adding archive files. It reuses ReplaceOptimFileOptionsDialog with add-specific
 * title, message and description, and builds an ArchiveFileSelectionPage from the pre-selected
 * option and existing file entries. getSelectedFiles reads that page and so works only after
 * getFileSelectionPage has run.
 */
package com.ibm.nex.design.dir.ui.wizards;

import com.ibm.nex.design.dir.ui.service.editors.distributed.restore.ArchiveFileOptionsNode;
import com.ibm.nex.design.dir.ui.util.Messages;
import com.ibm.nex.jaxb.filemeta.helper.FileMetaParser;

import java.util.List;

import org.eclipse.swt.widgets.Shell;

public class AddArchiveFilesDialog extends ReplaceOptimFileOptionsDialog {
	public final static String COPYRIGHT = "© Copyright IBM Corp. 2014"; //$NON-NLS-1$
	
	private String preSelectOption;
	private List<ArchiveFileOptionsNode> fileEntries;
	
	public AddArchiveFilesDialog(Shell parentShell, String preSelectOption, List<ArchiveFileOptionsNode> fileEntries) {
		super(parentShell, Messages.AddArchiveFileDialog_Title, 
				Messages.AddArchiveFileDialog_Message, 
				Messages.AddArchiveFileDialog_Description);
		this.preSelectOption = preSelectOption;
		this.fileEntries = fileEntries;
	}

	@Override
	public FileSelectionMethodPage getFileSelectionPage() {
		// Builds a new page on each call, replacing the inherited page field.
		this.page = new ArchiveFileSelectionPage("ArchiveFileSelectionPage", preSelectOption, fileEntries, false); //$NON-NLS-1$
		return this.page;
	}

	public List<FileMetaParser> getSelectedFiles() {
		// The cast holds only because getFileSelectionPage stores an ArchiveFileSelectionPage in
		// page.
		return ((ArchiveFileSelectionPage)this.page).getSelectedFiles();		
	}
}
