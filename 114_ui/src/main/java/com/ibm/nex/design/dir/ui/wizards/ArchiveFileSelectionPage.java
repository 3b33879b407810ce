package com.ibm.nex.design.dir.ui.wizards;

import com.ibm.nex.core.rest.filemeta.json.OptimRegisteredFile;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.service.editors.distributed.restore.ArchiveFileOptionsNode;
import com.ibm.nex.design.dir.ui.util.Messages;
import com.ibm.nex.design.dir.ui.util.OptimFileMetaDataHelper;
import com.ibm.nex.jaxb.filemeta.helper.FileMetaParser;
import com.ibm.nex.xml.schema.common.FileBaseType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.xml.stream.XMLStreamException;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.swt.widgets.Button;

/**
 * Chooses archive files to add to the files of a restore service, by locating registered files in
 * the directory or by browsing to a file. A file already among the service's files, or an extract
 * file where only archive files are allowed, is refused with an error.
 */
public class ArchiveFileSelectionPage extends FileSelectionMethodPage {

	private static final String ARCHIVE_FILE_SELECTION_METHOD_HISTORY = "ArchiveFileSelectionMethodHistory"; //$NON-NLS-1$

	private static final String ARCHIVE_FILE_HISTORY = "ArchiveFileHistory"; //$NON-NLS-1$

	private String preSelectOption;

	private List<ArchiveFileOptionsNode> fileEntries;

	private boolean allowExtractFiles;

	private List<FileMetaParser> selectedFiles = new ArrayList<FileMetaParser>();

	/**
	 * @param pageName the page name
	 * @param preSelectOption the selection method chosen at first: {@link #LOCATE_FILE_IN_DIR} or
	 *            {@link #BROWSE_LOCAL_FILE}; the one last used when null
	 * @param fileEntries the files the service has already
	 * @param allowExtractFiles whether extract files may be chosen as well as archive files
	 */
	public ArchiveFileSelectionPage(String pageName, String preSelectOption, List<ArchiveFileOptionsNode> fileEntries,
			boolean allowExtractFiles) {
		super(pageName);
		this.preSelectOption = preSelectOption;
		// A null list counts as no files, so checkFiles can iterate without a null check.
		this.fileEntries = fileEntries != null ? fileEntries : new ArrayList<ArchiveFileOptionsNode>();
		this.allowExtractFiles = allowExtractFiles;
	}

	public String getLocalOptimFileNamesHistoryKey() {
		return ARCHIVE_FILE_HISTORY;
	}

	protected String getSelectionMethodHistoryKey() {
		return ARCHIVE_FILE_SELECTION_METHOD_HISTORY;
	}

	/**
	 * The files chosen, once they passed the checks; empty before.
	 */
	public List<FileMetaParser> getSelectedFiles() {
		return selectedFiles;
	}

	@Override
	protected void initHistory() {
		super.initHistory();
		// An explicit option overrides the one restored from history. The button it names is
		// selected alone among the two method buttons, and its section is shown.
		if (preSelectOption != null) {
			Button button = panel.getButtonByName(getButtonFromHistory(preSelectOption));
			if (button != null && !button.getSelection()) {
				for (Button other : new Button[] { panel.getLocateOptimFileInDirectoryButton(), panel.getBrowseToOptimFileButton() }) {
					if (other != null) {
						other.setSelection(other == button);
					}
				}
				panel.setSelectedOptionSection(button.getText());
			}
		}
	}

	/**
	 * A file browsed to is chosen when it is a valid Optim file that passes the checks.
	 */
	@Override
	protected boolean isValidOptimFile(String fileName) {
		// Cleared first, so a file that fails validation or the checks leaves nothing chosen from
		// an earlier attempt.
		selectedFiles = new ArrayList<FileMetaParser>();
		if (!super.isValidOptimFile(fileName)) {
			return false;
		}
		// getFileMetaParser is the parser of the file super has just validated.
		return choose(Collections.singletonList(getFileMetaParser()));
	}

	/**
	 * The registered files selected in the table of the directory's files are chosen when all pass
	 * the checks.
	 */
	@Override
	public void selectionChanged(SelectionChangedEvent event) {
		super.selectionChanged(event);
		if (locateOptimFileInDirectoryOptionSection != null
				&& event.getSource() == locateOptimFileInDirectoryOptionSection.getTableViewer()) {
			// Cleared first, so a selection that fails leaves nothing chosen.
			selectedFiles = new ArrayList<FileMetaParser>();
			List<FileMetaParser> parsers = new ArrayList<FileMetaParser>();
			Iterator<?> iterator = ((IStructuredSelection) event.getSelection()).iterator();
			try {
				while (iterator.hasNext()) {
					Object selection = iterator.next();
					// Items of any other type are ignored and do not count toward the selection.
					if (selection instanceof OptimFileDataItem) {
						OptimRegisteredFile file = ((OptimFileDataItem) selection).getOptimFileData();
						FileMetaParser parser = OptimFileMetaDataHelper.getFileMetaParserFromGuid(file.getFileGuid());
						// One file whose metadata cannot be read fails the whole selection.
						if (parser == null) {
							setErrorMessage(Messages.TableMapCreationSelectionMethodPage_TableMapCreateErrorMetaDataError);
							setPageComplete(false);
							return;
						}
						parsers.add(parser);
					}
				}
			} catch (CoreException e) {
				DesignDirectoryUI.getDefault().logException(e.getMessage(), e);
				setErrorMessage(Messages.TableMapCreationSelectionMethodPage_TableMapCreateErrorMetaDataError);
				setPageComplete(false);
				return;
			}
			// An empty selection leaves the page incomplete without calling choose, so the error
			// message is not reset here.
			setPageComplete(!parsers.isEmpty() && choose(parsers));
		}
	}

	/**
	 * Keeps the files when they pass the checks; else shows what is wrong with them.
	 */
	private boolean choose(List<FileMetaParser> parsers) {
		String error = checkFiles(parsers, fileEntries, allowExtractFiles);
		// A null error clears the message a failed earlier choice left.
		setErrorMessage(error);
		if (error != null) {
			return false;
		}
		selectedFiles = new ArrayList<FileMetaParser>(parsers);
		return true;
	}

	/**
	 * The error a choice of files gives, or null when it is right: an extract file where only
	 * archive files are allowed, or a file the service has already (same name, case ignored, on
	 * the same server) or chosen twice.
	 */
	static String checkFiles(List<FileMetaParser> parsers, List<ArchiveFileOptionsNode> fileEntries, boolean allowExtractFiles) {
		// Keys of the service's files. Each chosen file's key is added after it passes, so a file
		// chosen twice counts as a duplicate of itself.
		List<String> keys = new ArrayList<String>();
		for (ArchiveFileOptionsNode node : fileEntries) {
			// Nodes without a file entry take no part in the duplicate check.
			if (node.getFileEntry() != null) {
				keys.add(key(node.getFileEntry().getFileName(), node.getFileEntry().getServer()));
			}
		}
		for (FileMetaParser parser : parsers) {
			// Checking stops at the first failing file, and only that file's error is returned.
			if (!parser.isArchive() && !allowExtractFiles) {
				return Messages.RestoreServiceWizard_ArchiveFileSelectionPage_SelectExtractFileError;
			}
			FileBaseType file;
			try {
				// An archive is compared by its archive output file, an extract by its extract
				// output file.
				file = parser.isArchive() ? parser.getArchiveOutputFile() : parser.getExtractOutputFile();
			} catch (XMLStreamException e) {
				DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e.getMessage(), e); //$NON-NLS-1$
				return Messages.TableMapCreationSelectionMethodPage_TableMapCreateErrorMetaDataError;
			}
			String key = key(file.getName(), file.getServerName());
			if (keys.contains(key)) {
				return Messages.AddArchiveFileDialog_DuplicateFileError;
			}
			keys.add(key);
		}
		return null;
	}

	/**
	 * A file as name and server, the name in upper case; no server and "(Local)" are the same.
	 */
	private static String key(String fileName, String server) {
		// Example: key("a.af", "(Local)") and key("A.AF", null) both give "A.AF\n", so they match.
		// Server names are compared case-sensitively. The newline keeps name and server apart, so
		// "AB" on "C" differs from "A" on "BC".
		if (server == null || server.isEmpty() || server.equals("(Local)")) { //$NON-NLS-1$
			server = ""; //$NON-NLS-1$
		}
		return (fileName != null ? fileName.toUpperCase() : "") + "\n" + server; //$NON-NLS-1$ //$NON-NLS-2$
	}

	public void propertyChange(PropertyChangeEvent event) {
	}
}
