/*
 * The master is a single-selection tree with five fixed columns inside an untitled section. Each
 * tree selection is forwarded to the managed form, and the details part's page provider turns a
 * selected archive file into a details page. initBlock must run after createMasterPart because it
 * uses the tree viewer. It loads files from the node's entity service and groups them by server in
 * order of first appearance. It then sets a fully expanded two-level array of TreeNodes as the
 * viewer's input. No toolbar actions are added.
 */
package com.ibm.nex.design.dir.ui.listView;

import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.design.dir.ui.explorer.nodes.AbstractDesignDirectoryNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.ArchiveFile;
import com.ibm.nex.design.dir.ui.explorer.nodes.ArchiveServer;
import com.ibm.nex.design.dir.ui.explorer.nodes.ArchiveServerNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.DesignDirectoryNode;
import com.ibm.nex.design.dir.ui.util.Messages;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TreeNode;
import org.eclipse.jface.viewers.TreeNodeContentProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.ui.forms.DetailsPart;
import org.eclipse.ui.forms.IDetailsPage;
import org.eclipse.ui.forms.IDetailsPageProvider;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.SectionPart;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;

/**
 * The master/details block of the archive files list view: the master is a tree of the archive
 * servers of the node shown and their archive files (an archive server node shows its own
 * server only); selecting a file shows its details in an {@link ArchiveFileDetailsPage}.
 */
public class ArchiveFilesListViewMasterDetailsBlock extends com.ibm.nex.core.ui.editors.MasterDetailsBlock {

	private TreeViewer treeViewer;

	private SectionPart sectionPart;

	@Override
	protected void createMasterPart(final IManagedForm managedForm, Composite parent) {
		FormToolkit toolkit = managedForm.getToolkit();
		Section section = toolkit.createSection(parent, Section.NO_TITLE);
		section.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		Composite client = toolkit.createComposite(section);
		client.setLayout(new GridLayout());
		// SINGLE keeps one row selected at a time, so the details part has one object to show.
		// FULL_SELECTION highlights the row across every column.
		Tree tree = toolkit.createTree(client, SWT.SINGLE | SWT.FULL_SELECTION);
		tree.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		tree.setHeaderVisible(true);
		tree.setLinesVisible(true);
		// The columns are those of the label provider: name, path, create date, group, description.
		String[] columnNames = new String[] { Messages.ArchiveFilesFolderListViewSection_FileNameColumn,
				Messages.CommonMessage_FilePathColumnTitle, Messages.CommonMessage_CreateDateColumnTitle,
				Messages.ArchiveFileDetailsPage_Group, Messages.CommonMessage_DescriptionColumn };
		// Widths are in pixels and index-aligned with columnNames. The loop runs over
		// columnNames.length, so a shorter widths array would throw
		// ArrayIndexOutOfBoundsException.
		int[] columnWidths = new int[] { 200, 250, 120, 80, 200 };
		for (int i = 0; i < columnNames.length; i++) {
			TreeColumn column = new TreeColumn(tree, SWT.LEFT);
			column.setText(columnNames[i]);
			column.setWidth(columnWidths[i]);
		}
		treeViewer = new TreeViewer(tree);
		// TreeNodeContentProvider reads children from TreeNode objects, so the input must be a
		// TreeNode array, as initBlock builds it.
		treeViewer.setContentProvider(new TreeNodeContentProvider());
		treeViewer.setLabelProvider(new ArchiveFilesListViewTreeLabelProvider());
		section.setClient(client);

		// Registering the section part gives fireSelectionChanged a form part to name as the
		// source, and the form passes the selection on to the details part.
		sectionPart = new SectionPart(section);
		managedForm.addPart(sectionPart);
		treeViewer.addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event) {
				managedForm.fireSelectionChanged(sectionPart, event.getSelection());
			}
		});
	}

	@Override
	protected void registerPages(DetailsPart detailsPart) {
		detailsPart.setPageProvider(new IDetailsPageProvider() {

			// Server rows give a null key, so no details page appears for them. A file row's key
			// is the ArchiveFile itself.
			public Object getPageKey(Object object) {
				if (object instanceof TreeNode && ((TreeNode) object).getValue() instanceof ArchiveFile) {
					return ((TreeNode) object).getValue();
				}
				return null;
			}

			public IDetailsPage getPage(Object key) {
				// Each key that is an archive file gets a new details page built around that file.
				return key instanceof ArchiveFile ? new ArchiveFileDetailsPage((ArchiveFile) key) : null;
			}
		});
	}

	@Override
	protected void createToolBarActions(IManagedForm managedForm) {
	}

	/**
	 * Fills the tree from the directory of the node: the files of its archive server, or of all
	 * servers, grouped by server.
	 */
	public void initBlock(DesignDirectoryNode input) {
		List<ArchiveFile> archiveFiles = new ArrayList<ArchiveFile>();
		// Any other kind of node leaves the list empty, and the tree then shows nothing.
		if (input instanceof AbstractDesignDirectoryNode) {
			DesignDirectoryEntityService entityService = ((AbstractDesignDirectoryNode<?>) input).getDesignDirecotryEntityService();
			// An archive server node narrows the files to those of its own server, looked up by
			// the server's name.
			if (input instanceof ArchiveServerNode) {
				ArchiveServer server = ((ArchiveServerNode) input).getElement();
				archiveFiles = ArchiveFile.getArchiveFiles(entityService, server.getName());
			} else {
				archiveFiles = ArchiveFile.getAllArchiveFiles(entityService);
			}
		}
		// LinkedHashMap keeps servers in the order first met. For example, files on A, B, A give
		// server A then B, with A's two files in list order.
		Map<String, List<ArchiveFile>> filesByServer = new LinkedHashMap<String, List<ArchiveFile>>();
		for (ArchiveFile archiveFile : archiveFiles) {
			List<ArchiveFile> files = filesByServer.get(archiveFile.getServer());
			if (files == null) {
				files = new ArrayList<ArchiveFile>();
				filesByServer.put(archiveFile.getServer(), files);
			}
			files.add(archiveFile);
		}
		List<TreeNode> serverNodes = new ArrayList<TreeNode>();
		for (Map.Entry<String, List<ArchiveFile>> entry : filesByServer.entrySet()) {
			// The server row holds a new ArchiveServer made from the grouped name only.
			TreeNode serverNode = new TreeNode(new ArchiveServer(entry.getKey()));
			List<TreeNode> fileNodes = new ArrayList<TreeNode>();
			for (ArchiveFile archiveFile : entry.getValue()) {
				TreeNode fileNode = new TreeNode(archiveFile);
				// Setting the parent lets the content provider answer getParent for file rows,
				// which the viewer needs for expanding and revealing them.
				fileNode.setParent(serverNode);
				fileNodes.add(fileNode);
			}
			serverNode.setChildren(fileNodes.toArray(new TreeNode[fileNodes.size()]));
			serverNodes.add(serverNode);
		}
		// Setting the input replaces any earlier tree, so calling initBlock again rebuilds it.
		// expandAll then shows every file at once.
		treeViewer.setInput(serverNodes.toArray(new TreeNode[serverNodes.size()]));
		treeViewer.expandAll();
	}
}
