/*
 * Shows a resizable JFace dialog in which the user picks one table to join to a source table and
 * then one relationship linking the two, with both choices written into an
 * AddJoinedTableDialogContext. The caller must call setContext before the dialog opens, because
 * createDialogArea validates the context and fills the widgets from it. Picking a joinable table
 * loads that table's constraint names into the relationship viewer. Picking a relationship stores
 * its name in the context. The Add button is enabled only while a non-empty relationship name is
 * stored. The caller reads the selected join table and relationship names back from the same
 * context.
 */
package com.ibm.nex.ois.resources.ui.convert;

import com.ibm.nex.core.ui.wizard.AbstractTitleAreaDialog;
import com.ibm.nex.ois.resources.ui.convert.csv.JoinableTable;
import com.ibm.nex.ois.resources.ui.util.Messages;

import java.util.List;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ControlAdapter;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;

public class AddJoinedTableDialog extends AbstractTitleAreaDialog {

	public final static String COPYRIGHT = "" //$NON-NLS-1$
			+ "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$
	
	/**
	 * Built in createDialogArea; it supplies the source-table label and the two SWT tables that
	 * the viewers below wrap.
	 */
	private AddJoinedTablePanel panel;
	private Button addButton;
	/**
	 * Shared with the caller: it is read for its source table name and joinable tables, and
	 * written with the user's selections.
	 */
	private AddJoinedTableDialogContext context;
	private TableViewer joinableTablesTableViewer;
	private TableViewer relationshipTableViewer;

	public AddJoinedTableDialog(Shell parentShell) {
		super(parentShell, 
			  Messages.AddJoinedTableDialog_Name, 
			  Messages.AddJoinedTableDialog_Title, 
			  Messages.AddJoinedTableDialog_Description);
		// Adding SWT.RESIZE lets the user resize the dialog, and TableControlAdapter then keeps
		// each table's single column as wide as its table.
		setShellStyle(getShellStyle() | SWT.RESIZE);
	}
	
	public AddJoinedTableDialog(Shell parentShell, String name, String title, String message) {
		super(parentShell, name, title, message);
		setShellStyle(getShellStyle() | SWT.RESIZE);
	}
	
	public AddJoinedTableDialogContext getContext() {
		return context;
	}

	public void setContext(AddJoinedTableDialogContext context) {
		this.context = context;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		// Validation comes first so that a missing context or empty input fails with
		// IllegalStateException before any widgets exist.
		validateContext();
		setDialogElements();
		
		Composite dialogArea = (Composite)super.createDialogArea(parent);
		panel = new AddJoinedTablePanel(dialogArea, SWT.NONE);
		GridData panelGridData = new GridData(GridData.FILL_BOTH);
		// The panel sets its own size to 423x206 at the end of initGUI, so these hints make that
		// the dialog area's starting size.
		panelGridData.widthHint = panel.getBounds().width;
		panelGridData.heightHint = panel.getBounds().height;
		panel.setLayoutData(panelGridData);
		
		panel.getTableNameLabel().setText(context.getSourceTableName());
		
		Table joinableTablesTable = panel.getJoinableTablesTable(); 
		joinableTablesTableViewer = new TableViewer(joinableTablesTable);
		joinableTablesTableViewer.setContentProvider(new ArrayContentProvider());
		joinableTablesTableViewer.setLabelProvider(new JoinableTablesTableLabelProvider());
		joinableTablesTableViewer.setInput(context.getJoinableTables());
		joinableTablesTable.addControlListener(new TableControlAdapter());
		joinableTablesTable.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {
				handleJoinableTableSelected();
			}
		});

		relationshipTableViewer = new TableViewer(panel.getRelationshipTable());
		relationshipTableViewer.setContentProvider(new ArrayContentProvider());
		relationshipTableViewer.setLabelProvider(new RelationshipTableLabelProvider());
		Table relationshipTable = panel.getRelationshipTable();
		relationshipTable.addControlListener(new TableControlAdapter());
		relationshipTable.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {
				handleRelataionshipSelected();
			}
		});
		
		// select and handle the first joinable table (if there is one).
		joinableTablesTable.setSelection(0);
		// validateContext guarantees at least one joinable table, so row 0 exists and
		// getSelectedJoinableTable returns a table here.
		handleJoinableTableSelected();
		
		return dialogArea;
	}
	
	/**
	 * JFace builds the button bar after the dialog area, so the selection handling in
	 * createDialogArea ran while addButton was still null; the enable state is therefore applied
	 * again here.
	 */
	protected void createButtonsForButtonBar(Composite parent) {
		// OK_ID makes the Add button close the dialog with the OK return code, and true makes it
		// the default button.
		addButton = createButton(parent, IDialogConstants.OK_ID, Messages.AddJoinedTableDialog_AddButtonText, true);
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
		setAddButtonEnableState();
	}
	
	private void setAddButtonEnableState() {
		// The null check covers calls made before the button bar exists, such as the initial
		// selection in createDialogArea.
		if (addButton != null) {
			String relationshipName = context.getSelectedRelationshipName();
			boolean enableAddButton = relationshipName != null && !relationshipName.isEmpty();
			addButton.setEnabled(enableAddButton);
		}
	}

	/**
	 * Stores the chosen table name and shows its constraints. Exactly one constraint is
	 * auto-selected, so with ["FK1"] the Add button becomes enabled at once. With zero or several
	 * constraints the stored relationship is cleared, and Add stays disabled until the user clicks
	 * a row.
	 */
	private void handleJoinableTableSelected() {
		JoinableTable table = getSelectedJoinableTable();
		context.setSelectedJoinTableName(table.getTableName());
		relationshipTableViewer.setInput(table.getConstraints());
		if (table.getConstraints().size() == 1) {
			panel.getRelationshipTable().setSelection(0); 
			handleRelataionshipSelected();
		}
		else {
			context.setSelectedRelationshipName(null);
			setAddButtonEnableState();
		}
	}
	
	private void handleRelataionshipSelected() {
		context.setSelectedRelationshipName(getSelectedRelationship());
		setAddButtonEnableState();
	}
	
	private JoinableTable getSelectedJoinableTable() {
		// Both tables use SWT.SINGLE, so at most one row is selected and its index maps directly
		// to a viewer element.
		int selectedIndex = joinableTablesTableViewer.getTable().getSelectionIndex();
		return (JoinableTable)joinableTablesTableViewer.getElementAt(selectedIndex);
	}
	
	private String getSelectedRelationship() {
		int selectedIndex = relationshipTableViewer.getTable().getSelectionIndex();
		// Relationship rows are the String elements of the chosen table's constraints list, as the
		// label provider also assumes.
		return (String)relationshipTableViewer.getElementAt(selectedIndex);
	}
	
	private void validateContext() {
		
		// the context must be set
		if (context == null) {
			throw new IllegalStateException("The context cannot be null."); //$NON-NLS-1$
		}
		
		// the context must have a source table name.
		String sourceTableName = context.getSourceTableName();
		if (sourceTableName == null || sourceTableName.isEmpty()) {
			throw new IllegalStateException("The context's source table name cannot be null or empty."); //$NON-NLS-1$
		}
		
		// the context must have a list of joinable tables
		List<JoinableTable> joinableTables = context.getJoinableTables();
		if (joinableTables == null || joinableTables.size() == 0) {
			throw new IllegalStateException("The context's list of joinable tables cannot be null or empty."); //$NON-NLS-1$
		}
	}
	
	/**
	 * Each table has exactly one column, which the panel creates, so column 0 is stretched to the
	 * full client width on every resize.
	 */
	private class TableControlAdapter extends ControlAdapter {

		public final static String COPYRIGHT = "" //$NON-NLS-1$
				+ "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$
		
		public void controlResized(ControlEvent e) {
			Table table = (Table)e.widget;
			int columnWidth = table.getClientArea().width;
			table.getColumn(0).setWidth(columnWidth);
		}
		
	}
	
	private class JoinableTablesTableLabelProvider implements ITableLabelProvider {

		public final static String COPYRIGHT = "" //$NON-NLS-1$
				+ "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$
		
		public void addListener(ILabelProviderListener listener) { }
		
		public void dispose() { }
		
		public boolean isLabelProperty(Object element, String property) {
			return false;
		}
		
		public void removeListener(ILabelProviderListener listener) { }
		
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}
		
		/**
		 * columnIndex is ignored because the table has a single column that shows only the table
		 * name.
		 */
		public String getColumnText(Object element, int columnIndex) {
			
			JoinableTable table = (JoinableTable)element;
			return table.getTableName();
		}
		
	}
	
	private class RelationshipTableLabelProvider implements ITableLabelProvider {

		public final static String COPYRIGHT = "" //$NON-NLS-1$
				+ "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$
		
		public void addListener(ILabelProviderListener listener) { }
		
		public void dispose() { }
		
		public boolean isLabelProperty(Object element, String property) {
			return false;
		}
		
		public void removeListener(ILabelProviderListener listener) { }
		
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}
		
		public String getColumnText(Object element, int columnIndex) {
			return (String)element;
		}
		
	}

}
