/*
 * Read-only dialog that lists, for each table of the access definition in the editor, the indexes
 * its data store holds, their columns and the relationships that touch the table. The tables and
 * relationships come from the editor's property context. createItems builds the rows while a busy
 * cursor shows, and a comparator is created against the viewer. Only an OK button closes the
 * dialog.
 */
package com.ibm.nex.design.dir.ui.dap.editors;

import com.ibm.nex.core.ui.BasePanel;
import com.ibm.nex.core.ui.TableColumnData;
import com.ibm.nex.core.ui.TableColumnLabelProvider;
import com.ibm.nex.core.ui.wizard.AbstractTitleAreaDialog;
import com.ibm.nex.core.ui.wizard.ArrayContentProvider;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.util.FullyQualifiedTableName;
import com.ibm.nex.design.dir.ui.util.IndexRepository;
import com.ibm.nex.design.dir.ui.util.Messages;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

/**
 * The index analysis of the access definition in the editor: for each of its tables, the indexes
 * that the catalog of the table's data store alias holds, with their columns and the
 * relationships of the access definition the table is in; a table without an index is shown as
 * such. The tables and relationships are those the editor's tables and relationships sections
 * keep in the property context.
 */
public class IndexAnalysisDialog extends AbstractTitleAreaDialog {

	/**
	 * Source of the tables and relationships lists; it is read only when the dialog area is built.
	 */
	private AccessDefinitionEditorPropertyContext propertyContext;

	private TableViewer tableViewer;

	public IndexAnalysisDialog(Shell parentShell, AccessDefinitionEditorPropertyContext propertyContext) {
		super(parentShell, Messages.IndexAnalysisDialog_Name, Messages.IndexAnalysisDialog_Title, Messages.IndexAnalysisDialog_Message);
		setShellStyle(getShellStyle() | SWT.RESIZE);
		this.propertyContext = propertyContext;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite area = (Composite) super.createDialogArea(parent);
		setDialogElements();
		// Four columns with width weights, in the order of IndexAnalysisTableItem's texts: table,
		// index, index columns, relationships.
		TableColumnData[] columns = new TableColumnData[] { new TableColumnData(Messages.DAPEditor_TableSectionTableColumn, 30),
				new TableColumnData(Messages.IndexAnalysisDialog_IndexColumn, 20),
				new TableColumnData(Messages.IndexAnalysisDialog_IndexColumnsColumn, 25),
				new TableColumnData(Messages.IndexAnalysisDialog_RelationshipsColumn, 25) };
		tableViewer = BasePanel.createTableViewer(area, columns, false);
		// The table sits in its own composite, so the size hints go on the layout data of that
		// parent.
		GridData data = (GridData) tableViewer.getControl().getParent().getLayoutData();
		data.heightHint = 250;
		data.widthHint = 700;
		for (TableColumnData column : columns) {
			TableViewerColumn viewerColumn = column.getTableViewerColumn();
			viewerColumn.setLabelProvider(new TableColumnLabelProvider());
		}
		tableViewer.setContentProvider(new ArrayContentProvider());
		new IndexAnalysisTableItemComparator(tableViewer);
		// Index lookups query the index repository for every table, so they run under a busy
		// cursor.
		BusyIndicator.showWhile(parent.getDisplay(), new Runnable() {

			@Override
			public void run() {
				tableViewer.setInput(createItems());
			}
		});
		return area;
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// Only OK, since the dialog changes nothing.
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
	}

	/**
	 * One row per index of each table, or one for a table without an index.
	 */
	@SuppressWarnings("unchecked")
	private List<IndexAnalysisTableItem> createItems() {
		List<IndexAnalysisTableItem> items = new ArrayList<IndexAnalysisTableItem>();
		List<StartRelatedTableItem> tables = propertyContext.getListProperty("DAP_START_RELATED_TABLES"); //$NON-NLS-1$
		List<RelationshipTableItem> relationships = propertyContext.getListProperty("ACCESS_DEFINITION_RELS"); //$NON-NLS-1$
		// Without a tables list no rows are built; a missing relationships list still gives rows,
		// with empty relationship text.
		if (tables == null) {
			return items;
		}
		IndexRepository indexRepository = new IndexRepository(DesignDirectoryUI.getDefault().getModelEntityServiceManager().getEntityService());
		for (StartRelatedTableItem table : tables) {
			String tableName = table.getThreePartName();
			String relationshipNames = getRelationshipNames(tableName, relationships);
			// Row count before this table, so the check after the lookup can tell whether the
			// table added any rows.
			int count = items.size();
			try {
				FullyQualifiedTableName name = new FullyQualifiedTableName(tableName, null);
				for (String indexName : indexRepository.getIndexNames(name)) {
					items.add(new IndexAnalysisTableItem(tableName, indexName, join(indexRepository.getColumnNames(name, indexName)),
							relationshipNames));
				}
			} catch (Exception e) {
				DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e.getMessage(), e); //$NON-NLS-1$
			}
			// No rows added means that no index was found or that the lookup failed. Either way
			// the table gets one row with the no-index text and empty columns, so every table
			// appears.
			if (items.size() == count) {
				items.add(new IndexAnalysisTableItem(tableName, Messages.IndexAnalysisDialog_NoIndex, "", relationshipNames)); //$NON-NLS-1$
			}
		}
		return items;
	}

	private static String getRelationshipNames(String tableName, List<RelationshipTableItem> relationships) {
		List<String> names = new ArrayList<String>();
		if (relationships != null) {
			for (RelationshipTableItem relationship : relationships) {
				// A relationship counts when the table is its parent or its child; a relationship
				// from a table to itself is listed once.
				if (tableName.equals(relationship.getRelationship().getParentTableName())
						|| tableName.equals(relationship.getRelationship().getChildTableName())) {
					names.add(relationship.getName());
				}
			}
		}
		return join(names);
	}

	private static String join(List<String> names) {
		StringBuilder builder = new StringBuilder();
		for (String name : names) {
			// Joins with ", ": ["A", "B", "C"] gives "A, B, C", and an empty list gives "".
			builder.append(builder.length() > 0 ? ", " : "").append(name); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return builder.toString();
	}
}
