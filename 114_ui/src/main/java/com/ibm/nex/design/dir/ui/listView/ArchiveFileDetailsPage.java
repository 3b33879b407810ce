/*
 * Shows one ArchiveFile as a name/value table inside a master-details form. createContents builds
 * a title label, the table viewer and the list the viewer displays. selectionChanged takes the
 * ArchiveFile out of the selected TreeNode and calls refresh, which rebuilds that list in place
 * and redraws the viewer. createContents must run before any refresh, because refresh uses the
 * viewer and list it creates. The other IDetailsPage methods do nothing, and the page always
 * reports that it is neither dirty nor stale.
 */
package com.ibm.nex.design.dir.ui.listView;

import com.ibm.nex.core.ui.BasePanel;
import com.ibm.nex.core.ui.TableColumnData;
import com.ibm.nex.core.ui.TableColumnLabelProvider;
import com.ibm.nex.core.ui.tree.AbstractTableNode;
import com.ibm.nex.core.ui.wizard.ArrayContentProvider;
import com.ibm.nex.design.dir.ui.explorer.nodes.ArchiveFile;
import com.ibm.nex.design.dir.ui.util.Messages;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.TreeNode;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.IDetailsPage;
import org.eclipse.ui.forms.IFormPart;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class ArchiveFileDetailsPage
		implements IDetailsPage {
	
	/**
	 * The copyright.
	 */
	public static final String COPYRIGHT = "© Copyright Example Company 2014"; //$NON-NLS-1$

	/**
	 * The file being displayed, set by the constructor and by selectionChanged; when it is null,
	 * refresh leaves the table empty.
	 */
	private ArchiveFile archiveFile;
	protected IManagedForm managedForm;
	private TableViewer detailTableViewer;
	protected TableViewerColumn[] columns;
	/**
	 * The same list instance is handed to the viewer in createContents, so refresh changes it in
	 * place instead of calling setInput again.
	 */
	private List<ArchiveFileDetailsTableItem> input;

	/**
	 * One table row: column 0 shows the label and column 1 the value. Any other index goes to
	 * AbstractTableNode.getText.
	 */
	public class ArchiveFileDetailsTableItem
			extends AbstractTableNode<String> {
		
		/**
		 * The copyright.
		 */
		public static final String COPYRIGHT = "© Copyright Example Company 2014"; //$NON-NLS-1$

		private String name;

		private String value;

		public ArchiveFileDetailsTableItem(String name, String value) {
			this.name = name;
			this.value = value;
		}

		@Override
		public String getName() {
			return this.name;
		}

		public String getText(int columnIndex) {
			switch (columnIndex) {
			case 0:
				return this.name;
			case 1:
				return this.value;
			default:
				return super.getText(columnIndex);
			}
		}

	}
	
	/**
	 * Static, so the two column definitions (Name and Value, with 30 and 70 as their second
	 * arguments) are shared by every instance of the page.
	 */
	private static TableColumnData[] columnDataArray = new TableColumnData[2];

	static {
		columnDataArray[0] = new TableColumnData(Messages.CommonMessage_NameColumn, 30);
		columnDataArray[1] = new TableColumnData(Messages.CommonMessage_valueColumn, 70);
	}
	
	/**
	 * Only stores the file; no widgets exist until createContents is called.
	 */
	public ArchiveFileDetailsPage(ArchiveFile archiveFile) {
		this.archiveFile = archiveFile;
	}

	@Override
	public void initialize(IManagedForm form) {
		this.managedForm = form;
	}

	@Override
	public void dispose() {

	}

	@Override
	public boolean isDirty() {
		return false;
	}

	@Override
	public void commit(boolean onSave) {
	}

	@Override
	public boolean setFormInput(Object input) {
		return false;
	}

	@Override
	public void setFocus() {

	}

	@Override
	public boolean isStale() {
		return false;
	}

	@Override
	public void refresh() {
		// Rows are cleared first so repeated refreshes do not pile up; with a null file the table
		// ends up empty.
		this.input.clear();
		if (this.archiveFile != null) {
			ArchiveFileDetailsTableItem item = new ArchiveFileDetailsTableItem(
					Messages.ArchiveFileDetailsPage_SearchStatus,
					this.archiveFile.getFileStatus());
			input.add(item);
			item = new ArchiveFileDetailsTableItem(
					Messages.CommonMessage_FilePathColumnTitle,
					this.archiveFile.getFilePath());
			input.add(item);
			// An empty server string is shown as "(Local)". For example, a server of "" gives a
			// Server row with the value (Local).
			String server = this.archiveFile.getServer();
			if (server.isEmpty()) {
				server="(Local)";
			}
			item = new ArchiveFileDetailsTableItem(
					Messages.CommonMessage_ServerColumnTitle,
					server);
			input.add(item);
			item = new ArchiveFileDetailsTableItem(
					Messages.ArchiveFileDetailsPage_Group,
					this.archiveFile.getGroup());
			input.add(item);
			item = new ArchiveFileDetailsTableItem(
					Messages.ArchiveFileDetailsPage_CreatedBy,
					this.archiveFile.getCreatedBy());
			input.add(item);
			item = new ArchiveFileDetailsTableItem(
					Messages.CommonMessage_CreateDateColumnTitle,
					this.archiveFile.getCreatedDate());
			input.add(item);
			item = new ArchiveFileDetailsTableItem(
					Messages.CommonMessage_DescriptionColumn,
					this.archiveFile.getDescription());
			input.add(item);
		}
		// The viewer re-reads the same list, which now holds seven rows in a fixed order: status,
		// path, server, group, created by, create date and description.
		detailTableViewer.refresh();

	}

	@Override
	public void selectionChanged(IFormPart part, ISelection selection) {
		// The cast assumes the master part always sends a structured selection.
		IStructuredSelection ssel = (IStructuredSelection) selection;
		// If a non-empty selection's first element is not a TreeNode holding an ArchiveFile (for
		// example a server node), the previously shown file is kept. An empty selection clears the
		// file.
		if (ssel.size() > 0) {
			Object object = ssel.getFirstElement();
			if (object instanceof TreeNode) {
				object = ((TreeNode) object).getValue();
				if (object instanceof ArchiveFile) {
					this.archiveFile = (ArchiveFile) object;
				}
			}
		} else {
			this.archiveFile = null;
		}
		refresh();
		
	}

	@Override
	public void createContents(Composite parent) {
		GridLayout layout = new GridLayout();
		parent.setLayout(layout);
		FormToolkit toolkit = managedForm.getToolkit();
		// The title is built once from archiveFile, so the page needs a non-null file at creation.
		// Later selection changes refresh the table but not this label.
		String detailTitle = new StringBuilder("Details for ").append(archiveFile.getFileName()).toString();
		toolkit.createLabel(parent, detailTitle);
		detailTableViewer = BasePanel.createTableViewer(toolkit, parent, columnDataArray, false);
		
		// The columns created inside createTableViewer are collected from the column data objects
		// so that label providers can be attached.
		columns = new TableViewerColumn[columnDataArray.length];
		for (int i = 0; i < columnDataArray.length; i++) {
			columns[i] = columnDataArray[i].getTableViewerColumn();
		}
		detailTableViewer.setContentProvider(new ArrayContentProvider());
		for (int i = 0; i < columns.length; i++) {
			columns[i].setLabelProvider(new TableColumnLabelProvider());
		}

		// The list is created here, which is why refresh cannot run before createContents.
		input = new ArrayList<ArchiveFileDetailsTableItem>();
		detailTableViewer.setInput(input);

	}

}
