/*
 * Lets the user browse a remote server's file system through a proxy configuration client and pick
 * one file in a resizable dialog. The constructor builds the client from the server registration
 * and reads its directory settings. createDialogArea fills a tree with those directories and the
 * server's roots, and a table shows the selected directory's contents, filtered by the extension
 * combo. Clicking a file records its name and path, and okPressed turns the last clicked name into
 * the returned path. File information is cached in foldersFileInfoMap, keyed by the requested path
 * list, and the tree content provider, node search and table refresh all share that cache.
 */
package com.ibm.nex.design.dir.ui.service.editors.distributed;

import com.ibm.nex.core.rest.client.HttpClientException;
import com.ibm.nex.core.rest.configuration.jaxb.FileInfo;
import com.ibm.nex.core.rest.server.registration.json.ServerRegistration;
import com.ibm.nex.core.ui.TableColumnData;
import com.ibm.nex.core.ui.TableColumnLabelProvider;
import com.ibm.nex.core.ui.UIUtilities;
import com.ibm.nex.core.ui.wizard.AbstractTitleAreaDialog;
import com.ibm.nex.core.ui.wizard.ArrayContentProvider;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.ImageDescription;
import com.ibm.nex.design.dir.ui.util.FileTableViewerComparator;
import com.ibm.nex.rest.client.proxy.config.HttpProxyConfigurationClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.program.Program;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TableColumn;

public class RemoteFileBrowseDialog extends AbstractTitleAreaDialog implements ISelectionChangedListener {

	public static final String COPYRIGHT = "\ufffd Copyright Northwind Ltd. 2014 \ufffd Copyright Contoso\ufffd Group 2019";
	/**
	 * Compared against the upper-cased OS name in isOSWindows.
	 */
	private static final String OS_WINDOWS_PREFIX = "WINDOWS";

	/**
	 * Created in createDialogArea, so the panel and the viewer fields taken from it stay null
	 * until the dialog contents exist.
	 */
	private RemoteFileBrowseDialogPanel panel;


	/**
	 * Filled by initHistory when the dialog is built; saveHistory checks it so an entry already in
	 * the history is not added again.
	 */
	private List<String> remoteFileHistory = new ArrayList<String>();
	public static final String REMOTE_FILE_HISTORY_KEY = "RemoteFileHistoryKey";
	private TreeViewer treeViewer;
	private TableViewer tableViewer;
	private ComboViewer fileExtensionComboViewer;
	private ComboViewer fileNameComboViwer;
	/**
	 * Name of the last file clicked in the table; okPressed uses it as the key into
	 * selectedFileNameAndPathMap.
	 */
	private String selectedFileName;
	private String selectedFileNameWithPath;
	/**
	 * Maps file name to absolute path, so two files with the same name in different folders share
	 * one entry and the later click wins.
	 */
	private Map<String, String> selectedFileNameAndPathMap = new HashMap<String, String>();
	/**
	 * Stays null when the root directory request fails.
	 */
	private List<String> roots;

	private Composite dialogArea;
	/**
	 * Data, archive and index directories are inserted at the front, ahead of the server roots.
	 */
	private List<FileTreeNode> treeRootNodes = new ArrayList<FileTreeNode>();
	private HttpProxyConfigurationClient proxyConfigClient;
	private ServerRegistration server;

	/**
	 * Holds either a FileTreeNode or a FileTableItem; updateTableViewer reads the child list from
	 * whichever type it is.
	 */
	private Object currentSelectedDirectory;
	private List<FileTableItem> unfilteredTableItems = new ArrayList<FileTableItem>();
	/**
	 * This same list object is the table viewer's input, so it is refilled in place and then
	 * refreshed, never replaced.
	 */
	private List<FileTableItem> tableItems = new ArrayList<FileTableItem>();
	/**
	 * Both flags are read only in createDialogArea, so they must be set before the dialog contents
	 * are created; the archive flag takes precedence when both are true.
	 */
	private boolean allowOnlyArchiveExtension = false;
	private boolean allowOnlyArchiveIndexExtension = false;

	/**
	 * Caches icons by extension (with its dot), plus two fixed keys for shared images that close
	 * must not dispose.
	 */
	private Map<String, Image> extensionImageMap = new HashMap<String, Image>();
	private Map<String, String> extensionTypeMap = new HashMap<String, String>();
	
	/**
	 * The key is List.toString of the requested paths, for example "[/a, /b]", so the same paths
	 * in another order make a separate entry.
	 */
	private Map<String, List<FileInfo>> foldersFileInfoMap = new HashMap<String, List<FileInfo>>();

	private FileTableViewerComparator comparator;
	private String dataDirectory;
	private String tempDirectory;

	private String archiveDirectory;
	private String archiveIndexDirectory;

	
	public RemoteFileBrowseDialog(Shell parentShell, String name,
			String title, String message, ServerRegistration server) {
		super(parentShell, name, title, message);
		setShellStyle(getShellStyle() | SWT.RESIZE);
		if (server != null) {
			String rsiUrl = server.getRsiUrl();
			// Ensures exactly one separator, so a base of "x/rsi" and one of "x/rsi/" both give
			// "x/rsi/configuration".
			if (!rsiUrl.endsWith("/")) {
				rsiUrl += "/";
			}
			proxyConfigClient = DesignDirectoryUI
					.getDefault()
					.getHttpClientFactory()
					.createProxyConfigurationClient(
							rsiUrl + "configuration");
			this.dataDirectory = server.getDataDirectory();
			this.tempDirectory = server.getTempDirectory();
			
			this.archiveDirectory = server.getArchiveDirectory();
			this.archiveIndexDirectory = server.getArchiveIndexDirectory();

		}

	}
	
	public void setAllowOnlyArchiveExtension(boolean allowOnlyArchiveExtension) {
		this.allowOnlyArchiveExtension = allowOnlyArchiveExtension;
	}
	
	public void setAllowOnlyArchiveIndexExtension(boolean allowOnlyArchiveIndexExtension) {
		this.allowOnlyArchiveIndexExtension = allowOnlyArchiveIndexExtension;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.dialogs.Dialog#createDialogArea(org.eclipse.swt
	 * .widgets.Composite)
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		// The dialog elements are set and laid out before the panel is added beneath them.
		dialogArea = (Composite) super.createDialogArea(parent);

		setDialogElements();
		dialogArea.layout();

		panel = new RemoteFileBrowseDialogPanel(dialogArea, SWT.NONE);

		fileNameComboViwer = panel.getFileNameComboViewer();
		treeViewer = panel.getTreeViewer();
		tableViewer = panel.getTableViewer();
		// The same comparator instance is driven by the column header listeners added in
		// addTableColumnListener.
		comparator = new FileTableViewerComparator();
		tableViewer.setComparator(comparator);

		initHistory(fileNameComboViwer, REMOTE_FILE_HISTORY_KEY, remoteFileHistory, null);

		treeViewer.setContentProvider(new FileTreeContentProvider());
		treeViewer.setLabelProvider(new FileTreeViewerLabelProvider());

		// A failed request only prints the stack trace, leaving the tree with just the directories
		// added below.
		try {
			roots = proxyConfigClient.getRootDirectory();
		} catch (HttpClientException e) {
			e.printStackTrace();
		}

		// If the root request failed, roots is still null here and no root nodes are added.
		List<FileInfo> rootFileInfoList = roots != null ? getFileInformationFromOptimRSI(roots) : null;

		if (rootFileInfoList != null){
			for (FileInfo root: rootFileInfoList){
				// Root nodes have no parent.
				treeRootNodes.add (new FileTreeNode(root, null, true, proxyConfigClient, dataDirectory, tempDirectory));
			}
		}

		// Runs after the roots are added because it inserts its nodes at the front of the list.
		addDataDirectoryToTreeNode();
		
		treeViewer.setInput(treeRootNodes);

		// A double click acts only on nodes with subdirectories: it shows their contents and
		// toggles expansion.
		treeViewer.addDoubleClickListener(new IDoubleClickListener() {

			@Override
			public void doubleClick(DoubleClickEvent event) {
				IStructuredSelection thisSelection = (IStructuredSelection) event.getSelection();
				FileTreeNode selectedNode = (FileTreeNode) thisSelection.getFirstElement();
				
				if (selectedNode.hasSubDirectories()){
					currentSelectedDirectory = selectedNode;
					updateTableViewer();
					treeViewer.setExpandedState(selectedNode, !treeViewer.getExpandedState(selectedNode));
				}
				
			}
		});


		// A single click shows the contents of any node that holds files or subdirectories or is a
		// directory, but only root nodes also expand or collapse here.
		treeViewer.getTree().addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent event) {
				IStructuredSelection thisSelection = (IStructuredSelection) treeViewer.getSelection();
				FileTreeNode selectedNode = (FileTreeNode) thisSelection.getFirstElement();

				if (selectedNode.hasSubFiles() || selectedNode.hasSubDirectories() ||
						(selectedNode.getFileInfo() != null && selectedNode.getFileInfo().isDirectory())){
					currentSelectedDirectory = selectedNode;
					updateTableViewer();

					if(treeRootNodes.contains(selectedNode)) {
						// Expand and collapse root node
						treeViewer.setExpandedState(selectedNode, !treeViewer.getExpandedState(selectedNode));
					}
				}


			}
		});


		tableViewer.setContentProvider(new ArrayContentProvider());

		addTableColumnListener();

		tableViewer.setInput(tableItems);

		// A double-clicked directory is first located in the tree, which may fetch information for
		// intermediate folders, and then listed; a double-clicked file is recorded and the dialog
		// closes as if OK were pressed.
		tableViewer.addDoubleClickListener(new IDoubleClickListener() {

			@Override
			public void doubleClick(DoubleClickEvent event) {
				IStructuredSelection thisSelection = (IStructuredSelection) event.getSelection();
				FileTableItem selectedTableItem = (FileTableItem) thisSelection.getFirstElement();
				FileInfo fileInfo = selectedTableItem.getFileInfo();

				if (fileInfo.isDirectory()){
					Cursor oldCursor = getContents().getCursor();
					// This cursor covers the tree search; updateTableViewer sets its own busy
					// cursor for the listing. The cursor is created here, so it is disposed here.
					Cursor busyCursor = new Cursor(getContents().getDisplay(), SWT.CURSOR_WAIT);
					getContents().setCursor(busyCursor);
					selectTreeNodeFromTableItem(selectedTableItem);
					currentSelectedDirectory = selectedTableItem;
					updateTableViewer();
					getContents().setCursor(oldCursor);
					busyCursor.dispose();
				}
				else {
					selectFileName(fileInfo);
					okPressed();
				}
			}
		});


		// A single click on a file records it without closing the dialog; directories are ignored.
		tableViewer.getTable().addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event) {
				IStructuredSelection thisSelection = (IStructuredSelection) tableViewer.getSelection();
				FileTableItem selectedTableItem = (FileTableItem) thisSelection.getFirstElement();
				FileInfo fileInfo = selectedTableItem.getFileInfo();

				if (!fileInfo.isDirectory()){
					selectFileName(fileInfo);
				}
			}
		});

		fileExtensionComboViewer = panel.getFileExtensionComboViewer();
		fileExtensionComboViewer.setContentProvider(new ArrayContentProvider());
		// The first entry is selected initially, so each extension array must have at least one
		// element.
		String [] fileExtensionComboViewerContent = FileExtensionConstants.FILE_EXTENSIONS_ALL;
		if (allowOnlyArchiveExtension){
			fileExtensionComboViewerContent = FileExtensionConstants.FILE_EXTENSIONS_ARCHIVE_ONLY;
		}
		else if (allowOnlyArchiveIndexExtension){
			fileExtensionComboViewerContent = FileExtensionConstants.FILE_EXTENSIONS_ARCHIVE_INDEX_ONLY;
		}
		fileExtensionComboViewer.setInput(fileExtensionComboViewerContent);
		fileExtensionComboViewer
				.setSelection(new StructuredSelection(fileExtensionComboViewerContent[0]));

		// The listener is added after the initial selection, so setting that selection does not
		// trigger a filter pass on the empty table.
		fileExtensionComboViewer.addSelectionChangedListener(this);

		fileExtensionComboViewer.refresh();

		return dialogArea;
	}


	/**
	 * Expects every column's data to be a TableColumnData from the panel; each header gets a sort
	 * listener bound to its column index.
	 */
	private void addTableColumnListener() {
		
		TableColumn[] columns = tableViewer.getTable().getColumns();
		for (int i =0; i< columns.length; i++){
			
			TableViewerColumn viewerColumn = ((TableColumnData)columns[i].getData()).getTableViewerColumn();
			viewerColumn.setLabelProvider(new TableColumnLabelProvider());
			TableColumn column = viewerColumn.getColumn();
			
			column.setResizable(true);
			column.setMoveable(true);
			column.addSelectionListener(getSelectionAdapter(column, i));
		}
		
	}


	private SelectionAdapter getSelectionAdapter(final TableColumn column,
			final int index) {
		SelectionAdapter selectionAdapter = new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// The direction is read back from the comparator after setColumn, so the header
				// arrow matches the comparator's state.
				comparator.setColumn(index);
				int dir = comparator.getDirection();
				tableViewer.getTable().setSortDirection(dir);
				tableViewer.getTable().setSortColumn(column);
				tableViewer.refresh();
			}
		};
		return selectionAdapter;
	}


	/**
	 * Builds the extra root list: the data directory always comes first. The archive directory is
	 * added if it is non-empty and differs from it ignoring case, and the index directory is added
	 * if non-empty and not already present by exact match. For example, with data "/d" and archive
	 * "/D", the archive is skipped, but an index of "/D" is still added.
	 */
	private void addDataDirectoryToTreeNode(){
		List<String> dataDirList = new ArrayList<String>();
		dataDirList.add(dataDirectory);
		if (archiveDirectory != null && !archiveDirectory.isEmpty() && 
				!archiveDirectory.equalsIgnoreCase(dataDirectory)){
			
				dataDirList.add(archiveDirectory);
		}
		
		if (archiveIndexDirectory != null && !archiveIndexDirectory.isEmpty() && 
				!dataDirList.contains(archiveIndexDirectory)){
			
			dataDirList.add(archiveIndexDirectory);
		}


		List<FileInfo> dataDirFileInfoList = getFileInformationFromOptimRSI(dataDirList);
		if (dataDirFileInfoList != null){
			int i = 0;
			for (FileInfo dataDirSubRoot: dataDirFileInfoList){
				
				// Inserting at i keeps these nodes in list order ahead of the server roots.
				treeRootNodes.add (i, new FileTreeNode(dataDirSubRoot, null, true, proxyConfigClient, 
						dataDirectory, tempDirectory));
				
				i++;
			}
		}
	}

	/**
	 * 
	 * @param filesList List of file paths
	 * @return File information for each of the given file paths
	 */
	private List<FileInfo> getFileInformationFromOptimRSI(List<String> filesList){
		String fileListString = filesList.toString();
		// A cached result is returned even when it is empty, so a failed lookup is not retried
		// while the dialog is open.
		if (foldersFileInfoMap.containsKey(fileListString)){
			return foldersFileInfoMap.get(fileListString);
		}
		
		List<FileInfo> rsiFileInfoList = null;

		try{
			rsiFileInfoList = proxyConfigClient.getMultipleFilesInfo (filesList);
		}
		catch (HttpClientException e) {
			e.printStackTrace();
		}

		// Falls back to one request per path when the batch call fails or returns a different
		// count. Paths whose request fails are simply skipped, so the result can be shorter than
		// the request.
		if (rsiFileInfoList == null || filesList.size() != rsiFileInfoList.size()){
			// in case of failing to retrieve list of File info from the RSI using
			// getMultipleFilesInfo() method,
			// we can retrieve file info one file at a time.

			rsiFileInfoList = new ArrayList<FileInfo>();
			for(String root: filesList){
				try {
					rsiFileInfoList.add(proxyConfigClient.getFileInfo(root));
				} catch (HttpClientException e) {
					e.printStackTrace();
				}
			}
		}
		foldersFileInfoMap.put(filesList.toString(), rsiFileInfoList);
		return rsiFileInfoList;
	}


	/**
	 * Updates the combo text and remembers where the named file lives.
	 */
	private void selectFileName(FileInfo fileInfo){
		selectedFileName = fileInfo.getName();
		updateFileNameComboViewer();

		selectedFileNameAndPathMap.put(selectedFileName, fileInfo.getAbsolutePath());

	}


	private void selectTreeNodeFromTableItem(FileTableItem tableItem){
		FileTreeNode node = findFileTreeNode(tableItem);
		if (node != null){
			treeViewer.setSelection(new StructuredSelection(node));
		}
	}

	/**
	 * Searches the tree for the node whose absolute path equals the table item's path.
	 */
	private FileTreeNode findFileTreeNode(FileTableItem tableItem){
		String targetPath = tableItem.getFileInfo().getAbsolutePath();
		return findFileTreeNode(treeRootNodes, targetPath);
	}

	/**
	 * Depth-first search: it only descends into nodes whose path is a string prefix of the target,
	 * loading their children through the cache. A prefix such as "/data" also matches "/data2/x",
	 * so a wrong branch may be loaded and searched before the loop continues. It returns null when
	 * nothing matches.
	 */
	private FileTreeNode findFileTreeNode(List<FileTreeNode> nodes, String targetPath){
		if (nodes != null){
			for (FileTreeNode node: nodes){
				String nodePath = node.getFileInfo().getAbsolutePath();
				if (nodePath.equals(targetPath)){
					return node;
				}
				else if (targetPath.startsWith(nodePath)){
					List<String> childrenList = node.getFileInfo().getChildrenFileList();
					String fileListString = childrenList .toString();

					FileTreeNode subNode = null;
					if (!foldersFileInfoMap.containsKey(fileListString)) {
						getFileInformationFromOptimRSI(childrenList);
					} 
					subNode = findFileTreeNode(node.getSubFileNodes(foldersFileInfoMap.get(fileListString)), targetPath);
					if (subNode != null){
						return subNode;
					}
				}
			}
		}
		return null;
	}


	protected void updateFileNameComboViewer(){
		panel.getFileNameComboViewer().getCombo().setText(selectedFileName);

	}

	/**
	 * Lists the current directory's children, skipping null entries. Each file gets a type and
	 * icon, then the extension filter is applied before the refresh.
	 */
	protected void updateTableViewer(){
		Cursor oldCursor = getContents().getCursor();
		Cursor busyCursor = new Cursor(getContents().getDisplay(), SWT.CURSOR_WAIT);
		getContents().setCursor(busyCursor);
		
		List<String> fileList = null; 
		if (currentSelectedDirectory instanceof FileTreeNode){
			fileList = ((FileTreeNode)currentSelectedDirectory).getAllSubFiles();
		}
		else if (currentSelectedDirectory instanceof FileTableItem){
			fileList = ((FileTableItem)currentSelectedDirectory).getAllSubFiles();
		}
		unfilteredTableItems.clear();
		List<FileInfo> fileInfoList = getFileInformationFromOptimRSI(fileList);
		if (fileInfoList != null && !fileInfoList.isEmpty()){
			for (FileInfo fileInfo: fileInfoList){
				if (fileInfo != null){
					setFileType(fileInfo);
					FileInfoWithImage fileInfoWithImage = new FileInfoWithImage(fileInfo, 
							getFileIcon(fileInfo, dialogArea.getDisplay()));
					unfilteredTableItems.add(new FileTableItem(fileInfoWithImage));
				}
			}
		}

		filterTableItems();
		tableViewer.refresh();

		getContents().setCursor(oldCursor);
		busyCursor.dispose();
	}


	/**
	 * Directories always pass. A file passes when its lower-cased name ends with any selected
	 * extension, and break keeps it from being added twice; the empty extension from "*.*" matches
	 * every name.
	 */
	@SuppressWarnings("unused")
	private void filterTableItems(){
		String[] extensions = getExtensions();

		tableItems.clear();
		for (FileTableItem tableItem: unfilteredTableItems){
			for (String extension: extensions){
				FileInfo fileInfo = tableItem.getFileInfo();

				if (fileInfo.isDirectory() || (fileInfo.getName().toLowerCase().endsWith(extension)  && !fileInfo.isDirectory())){
					tableItems.add(tableItem);
					break;
				}
			}
		}
	}

	/**
	 * Turns the selected filter into suffixes: "*.af;*.xf" becomes [".af", ".xf"], and "*.*"
	 * becomes "". A pattern with no dot is kept unchanged.
	 */
	private String[] getExtensions(){
		IStructuredSelection selection = (IStructuredSelection) fileExtensionComboViewer
				.getSelection();
		String extensionFilter = (String) selection.getFirstElement();
		String [] extensions = extensionFilter.split(";");

		for (int i=0; i< extensions.length; i++){
			String extension = extensions[i];
			if ("*.*".equals(extension)){
				extension = "";
			}
			else {

				int dot = extension.lastIndexOf('.');
				if (dot != -1) {
					extension = extension.substring(dot);
				}
			}
			extensions[i] = extension;
		}

		return extensions;
	}



	/**
	 * 
	 * @param osName
	 * @return true, if the target machine has a Windows OS.
	 */
	@SuppressWarnings("unused")
	private boolean isOSWindows(String osName){
		osName = osName.toUpperCase();
		if (osName != null && osName.startsWith(OS_WINDOWS_PREFIX)) {
			return true;
		}
		return false;
	}

	/**
	 * The type is "Folder" for directories, "None" without a dot, otherwise the name of the
	 * program associated with the extension on the machine running the dialog, or "Unknown".
	 * Lookups are cached by extension case-sensitively, so ".TXT" and ".txt" are resolved
	 * separately.
	 */
	private void setFileType(FileInfo fileInfo) {
		String fileType = "";
		if (fileInfo.isDirectory()){
			fileType = "Folder";
		}
		else {
			String fileName = fileInfo.getName();
			int dot = fileName.lastIndexOf('.');
			if (dot != -1) {
				String extension = fileName.substring(dot);
				if (extensionTypeMap.containsKey(extension)) {
					fileType = extensionTypeMap.get(extension);
				}
				else {
					Program program = Program.findProgram(extension);

					if (program != null){
						fileType = program.getName();
					}
					else {
						fileType = "Unknown";
					}

					extensionTypeMap.put (extension, fileType);
				}
			}
			else {
				fileType = "None";
			}
		}
		fileInfo.setFileType(fileType);
	}


	/**
	 * The first call seeds the two shared images. Directories get the folder icon, and files get
	 * an icon built from the local program association for their extension and cached. Files with
	 * no extension or no associated program fall back to the archive icon.
	 */
	private Image getFileIcon (FileInfo fileInfo, Display display){
		if (extensionImageMap != null && extensionImageMap.isEmpty()){
			extensionImageMap.put("icons/small/folder.gif", DesignDirectoryUI.getImage("icons/small/folder.gif"));
			extensionImageMap.put(ImageDescription.ARCHIVE_FILE, DesignDirectoryUI
					.getImage(ImageDescription.ARCHIVE_FILE));
		}
		
		Image iconImage = null;
		if (fileInfo.isDirectory()){
			iconImage = extensionImageMap.get("icons/small/folder.gif");
		}
		else{
			int dot = fileInfo.getName().lastIndexOf('.');
			if (dot != -1) {
				String extension = fileInfo.getName().substring(dot);
				if (extensionImageMap.containsKey(extension)) {
					iconImage = extensionImageMap.get(extension);
				}
				else {
					Program program = Program.findProgram(extension);
					if (program != null){
						iconImage = new Image(dialogArea.getDisplay(), program.getImageData());

						extensionImageMap.put (extension, iconImage);
					}
				}
			}
		}
		return (iconImage != null ? iconImage : extensionImageMap.get(ImageDescription.ARCHIVE_FILE));
	}

	/**
	 * Null until OK is pressed, and also null if no file was clicked first.
	 */
	public String getSelectedFileNameWithPath() {

		return selectedFileNameWithPath;

	}

	protected void initHistory(ComboViewer comboViewer, String historyName, List<String> inputs, String savedFile)
	{
		UIUtilities.initializeHistoryComboViewer (comboViewer, "com.ibm.nex.design.dir.ui", historyName, inputs, null, savedFile);
	}
	
	/**
	 * Only the combo text not already in the loaded history is stored, under the shared plug-in
	 * id.
	 */
	protected void saveHistory(ComboViewer comboViewer, List<String> history, String historyKey)
	{
		String file = comboViewer.getCombo().getText();
		if (!history.contains(file))
		{
			UIUtilities.addHistoryEntry("com.ibm.nex.design.dir.ui", historyKey, file);
		}
	}

	@Override
	protected void okPressed(){
		saveHistory(panel.getFileNameComboViewer(), remoteFileHistory, REMOTE_FILE_HISTORY_KEY);
		selectedFileNameWithPath = selectedFileNameAndPathMap.get(selectedFileName);
		super.okPressed();
	}

	@Override
	public void selectionChanged(SelectionChangedEvent event) {
		Object source = event.getSource();

		if (source.equals(fileExtensionComboViewer)){
			updateTableViewerBasedOnTheExtension();
		}		
	}

	private void updateTableViewerBasedOnTheExtension() {
		filterTableItems();
		tableViewer.refresh();
	}

	@Override
	public boolean close() {

		if (extensionImageMap != null) {
			for (Map.Entry<String, Image> entry : extensionImageMap.entrySet()) {
				String key = entry.getKey();
				if (!"icons/small/folder.gif".equals(key) && !ImageDescription.ARCHIVE_FILE.equals(key)) {
					entry.getValue().dispose();
				}
			}
		}
		extensionImageMap = null;
		extensionTypeMap = null;
		foldersFileInfoMap = null;
		return super.close();
	}

	/**
	 * This inner class is the Content Provider for Tree Viewer showing the folder structure of the Optim RSI server.
	 *
	 */
	public class FileTreeContentProvider implements ITreeContentProvider {
		public FileTreeContentProvider() {
		}

		/* (non-Javadoc)
		 * @see org.eclipse.jface.viewers.IContentProvider#dispose()
		 */
		public void dispose() {
		}

		/* (non-Javadoc)
		 * @see org.eclipse.jface.viewers.IContentProvider#inputChanged(org.eclipse.jface.viewers.Viewer, java.lang.Object, java.lang.Object)
		 */
		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		}

		/* (non-Javadoc)
		 * @see org.eclipse.jface.viewers.ITreeContentProvider#getElements(java.lang.Object)
		 */
		public Object[] getElements(Object inputElement) {
			// The input is the treeRootNodes list set in createDialogArea.
			if (inputElement != null && inputElement instanceof List) {
				return ((List<?>) inputElement).toArray();
			} else
				return new Object[0];
		}

		/* (non-Javadoc)
		 * @see org.eclipse.jface.viewers.ITreeContentProvider#getParent(java.lang.Object)
		 */
		public Object getParent(Object element) {
			return ((FileTreeNode) element).getParent();
		}

		/* (non-Javadoc)
		 * @see org.eclipse.jface.viewers.ITreeContentProvider#getChildren(java.lang.Object)
		 */
		public Object[] getChildren(Object parentElement) {

			FileTreeNode ft = (FileTreeNode) parentElement;
			
			// The node's child path list is both the request and the cache key, so the children of
			// an expanded folder are fetched once per dialog.
			List<String> children = ft.getFileInfo().getChildrenFileList();
			String childrenListString = children.toString();
			if (!foldersFileInfoMap.containsKey(childrenListString)){
				getFileInformationFromOptimRSI(children);
			}

			List<FileTreeNode> nodes = ft.getSubFileNodes(foldersFileInfoMap.get(childrenListString));
			if (nodes != null) {
				return nodes.toArray();
			} else
				return null;


		}

		/* (non-Javadoc)
		 * @see org.eclipse.jface.viewers.ITreeContentProvider#hasChildren(java.lang.Object)
		 */
		public boolean hasChildren(Object element) {
			// Only subdirectories make a node expandable, so a folder holding just files shows no
			// expand arrow.
			return ((FileTreeNode) element).hasSubDirectories();
		}
	}


	/**
	 * 
	 *         This class provides the label for the nodes in the content viewer.
	 *         It returns the name and image of the nodes.
	 */
	public class FileTreeViewerLabelProvider implements ILabelProvider {

		@Override
		public Image getImage(Object element) {
			return ((FileTreeNode) element).getImage();
		}

		@Override
		public String getText(Object element) {
			return ((FileTreeNode) element).getName();
		}

		/* (non-Javadoc)
		 * @see org.eclipse.jface.viewers.IBaseLabelProvider#addListener(org.eclipse.jface.viewers.ILabelProviderListener)
		 */
		@Override
		public void addListener(ILabelProviderListener listener) {
			// no support for dynamic icon changes; therefore the listener is ignored
		}

		/* (non-Javadoc)
		 * @see org.eclipse.jface.viewers.IBaseLabelProvider#dispose()
		 */
		@Override
		public void dispose() {
			// no image resources to release
		}

		/* (non-Javadoc)
		 * @see org.eclipse.jface.viewers.IBaseLabelProvider#isLabelProperty(java.lang.Object, java.lang.String)
		 */
		@Override
		public boolean isLabelProperty(Object element, String property) {
			// all labels are constants
			return false;
		}

		/* (non-Javadoc)
		 * @see org.eclipse.jface.viewers.IBaseLabelProvider#removeListener(org.eclipse.jface.viewers.ILabelProviderListener)
		 */
		@Override
		public void removeListener(ILabelProviderListener listener) {
			// no support for dynamic icon changes; therefore the listener is ignored
		}

	}


}
