/*
 * Builds a panel with a label and combo row above a bordered four-column table, where the first
 * column shows each row's table name and the other three hold button panels embedded through
 * TableEditors. setInput hands an array to a JFace TableViewer, which fills rows through the inner
 * label provider, then rebuilds one editor per row and action column. Column widths are kept
 * filling the table's client area by stretching the second-to-last column whenever the table or
 * the name column is resized. A MeasureItem listener sizes rows and action columns to the measured
 * size of a button panel.
 */
package com.ibm.nex.ois.resources.ui.insert;

import com.ibm.nex.core.ui.wizard.ArrayContentProvider;
import com.ibm.nex.ois.resources.ui.RequestUIPlugin;
import com.ibm.nex.ois.resources.ui.util.Messages;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.TableEditor;
import org.eclipse.swt.events.ControlAdapter;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

public class InsertTableSpecificationPanel extends org.eclipse.swt.widgets.Composite {
	private Composite objectcomposite;
	private Label setTablecLabel;
	private TableColumn tableNametableColumn;
	private TableColumn updatetableColumn;
	private TableColumn updateInserttableColumn;
	private TableColumn inserttableColumn;
	private Table inserttable;
	private Combo setTablecCombo;
	
	/**
	 * A label provider for the insert mode table.
	 * 
	 */
	private final class InsertModeTableLabelProvider implements
			ITableLabelProvider {

		/*
		 * (non-Javadoc)
		 * 
		 * @see
		 * org.eclipse.jface.viewers.ITableLabelProvider#getColumnImage(java.
		 * lang.Object, int)
		 */
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see
		 * org.eclipse.jface.viewers.ITableLabelProvider#getColumnText(java.lang
		 * .Object, int)
		 */
		public String getColumnText(Object element, int columnIndex) {
			// Elements are expected to be strings, because the viewer's input is an array of table
			// names; any other element type fails this cast.
			String tblName = (String)element;
			TableColumn column;
			
			// Columns are matched by identity rather than index, so the order in which initGUI
			// creates them does not matter here.
			column = inserttable.getColumn(columnIndex);
			
			if (column == tableNametableColumn)
			{
					return tblName;
			}
			
			if (column == updatetableColumn)
			{
				// Null text leaves the action cells empty, because their content is the button
				// panel placed over them by a TableEditor.
				return null;
			}
			
			if (column == updateInserttableColumn)
			{
				return null;
			}	

			if (column == inserttableColumn)
			{
				return null;
			}
			
			// Only reached for an index outside the four known columns.
			throw new IllegalArgumentException("columnIndex refers to an invalid column.");
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see
		 * org.eclipse.jface.viewers.IBaseLabelProvider#addListener(org.eclipse.
		 * jface.viewers.ILabelProviderListener)
		 */
		public void addListener(ILabelProviderListener listener) {
			// make no action-labelProvider-listeners.
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see org.eclipse.jface.viewers.IBaseLabelProvider#dispose()
		 */
		public void dispose() {
			// no resources to dispose.
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see org.eclipse.jface.viewers.IBaseLabelProvider#isLabelProperty(
		 * java.lang.Object, java.lang.String)
		 */
		public boolean isLabelProperty(Object element, String property) {
			// No element property affects a label, so the viewer never needs to relabel on
			// property updates.
			return false;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see
		 * org.eclipse.jface.viewers.IBaseLabelProvider#removeListener(org.eclipse
		 * .jface.viewers.ILabelProviderListener)
		 */
		public void removeListener(ILabelProviderListener listener) {
			// make no action-labelProvider-listeners.
		}

	}

	private TableViewer insertModeTableViewer;
	/**
	 * Holds every editor built by createActionEditors, so destroyActionEditors can dispose their
	 * controls before the rows are replaced.
	 */
	private List<TableEditor> actionEditors = new ArrayList<TableEditor>();
	/**
	 * Set through setActionDeleteButtonSelectionListener and read only when editors are created.
	 * Setting it after setInput therefore does not reach the existing buttons.
	 */
	private SelectionListener insertModeButtonSelectionListener;
	
	/**
	 * Auto-generated main method to display this 
	 * org.eclipse.swt.widgets.Composite inside a new Shell.
	 */
	public static void main(String[] args) {
		showGUI();
	}
	
	/**
	 * Old editors are disposed before the viewer replaces the rows, and new ones are built only
	 * after the viewer has created the new TableItems that they attach to.
	 */
	public void setInput(Object input)
	{
		destroyActionEditors();
		insertModeTableViewer.setInput(input);
		createActionEditors();
	}
	
	public void setActionDeleteButtonSelectionListener(SelectionAdapter insertModeButtonSelectionListener)
	{
		this.insertModeButtonSelectionListener = insertModeButtonSelectionListener;
	}

	/**
	 * Gives each row three editors, one for each action column. For 5 rows, 15 panels and 15
	 * TableEditors are created.
	 */
	private void createActionEditors()
	{
		 int itemCount = inserttable.getItemCount();

		 for (int itemIndex = 0; itemIndex < itemCount; itemIndex++)
		 {
			 TableItem item = inserttable.getItem(itemIndex);
			 createActionEditor(item, inserttableColumn);
			 createActionEditor(item, updatetableColumn);
			 createActionEditor(item, updateInserttableColumn);

		 }
	}
	
	private void createActionEditor(TableItem item, TableColumn tblColumn)
	{
		// The panel is a child of the table, so the TableEditor can position it over a cell.
		// Packing first gives it the preferred size that is used as the editor's minimum size
		// below.
		InsertModeOptionButtonPanel actionPanel = new InsertModeOptionButtonPanel(inserttable, 0);
		actionPanel.pack();
		
		if (insertModeButtonSelectionListener != null)
		{
			actionPanel.getInsertModeButton().addSelectionListener(insertModeButtonSelectionListener);
		}
		TableEditor actionEditor = new TableEditor(inserttable);
		actionEditors.add(actionEditor);
		// Matches the column by identity. If the column is not in the table, this returns the
		// column count.
		int columnIndex = getColumnIndex(tblColumn);
		actionEditor.grabHorizontal = true;
		actionEditor.grabVertical = true;
		actionEditor.horizontalAlignment = SWT.CENTER;
		// With grab set in both directions, the panel fills the cell but never shrinks below its
		// packed size.
		actionEditor.minimumWidth = actionPanel.getSize().x;
		actionEditor.minimumHeight = actionPanel.getSize().y;
		actionEditor.setEditor(actionPanel, item, columnIndex);
	}

	/**
	 * Linear search by identity that falls through to columnCount when nothing matches.
	 */
	private int getColumnIndex(TableColumn column)
	{
		int columnCount = inserttable.getColumnCount();
		int columnIndex = 0;
		
		for (; columnIndex < columnCount; columnIndex++)
		{
			if (inserttable.getColumn(columnIndex) == column)
			{
				break;
			}
		}
		
		return columnIndex;
	}
	
	private void destroyActionEditors()
	{
		for (TableEditor actionEditor : actionEditors)
		{
			// Disposes the panel placed in each cell. The list is then cleared so that a later
			// call does not dispose the same controls again.
			actionEditor.getEditor().dispose();
		}
		
		actionEditors.clear();
	}

	
	
	/**
	 * Opens the panel in a new shell on the default display and runs the event loop until the
	 * shell is closed. It is used by main.
	 */
	public static void showGUI() {
		Display display = Display.getDefault();
		Shell shell = new Shell(display);
		InsertTableSpecificationPanel inst = new InsertTableSpecificationPanel(shell, SWT.NULL);
		Point size = inst.getSize();
		shell.setLayout(new FillLayout());
		shell.layout();
		// A zero size means initGUI did not set one, so the panel and shell fall back to packed
		// sizes. Otherwise the shell trim is added around the stored size.
		if(size.x == 0 && size.y == 0) {
			inst.pack();
			shell.pack();
		} else {
			Rectangle shellBounds = shell.computeTrim(0, 0, size.x, size.y);
			shell.setSize(shellBounds.width, shellBounds.height);
		}
		shell.open();
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch())
				display.sleep();
		}
	}

	public InsertTableSpecificationPanel(org.eclipse.swt.widgets.Composite parent, int style) {
		super(parent, style);
		initGUI();
	}
	
	/**
	 * Any exception during construction is caught and logged through the plugin, which can leave
	 * the panel partly built without the constructor failing.
	 */
	private void initGUI() {
		try {
			GridLayout thisLayout = new GridLayout();
			// The layout has a single column, so the combo row and the table stack vertically.
			thisLayout.makeColumnsEqualWidth = true;
			this.setLayout(thisLayout);
			this.setSize(580, 307);
			{
				GridData objectcompositeLData = new GridData();
				objectcompositeLData.verticalAlignment = GridData.BEGINNING;
				objectcompositeLData.horizontalAlignment = GridData.BEGINNING;
				objectcompositeLData.heightHint = 61;
				objectcompositeLData.grabExcessHorizontalSpace = true;
				objectcompositeLData.widthHint = 565;
				objectcomposite = new org.eclipse.swt.widgets.Composite(this, SWT.NULL);
				GridLayout objectcompositeLayout = new GridLayout();
				objectcompositeLayout.numColumns = 2;
				objectcomposite.setLayout(objectcompositeLayout);
				objectcomposite.setLayoutData(objectcompositeLData);
				{
					setTablecLabel = new Label(objectcomposite, SWT.NONE);
					GridData setTablecLabelLData = new GridData();
					setTablecLabelLData.verticalAlignment = GridData.BEGINNING;
					setTablecLabelLData.horizontalAlignment = GridData.BEGINNING;
					setTablecLabelLData.widthHint = 97;
					setTablecLabelLData.heightHint = 28;
					setTablecLabel.setLayoutData(setTablecLabelLData);
					setTablecLabel.setText(Messages.InsertTableSpecificationPanel_TableLabelName);
				}
				{
					setTablecCombo = new Combo(objectcomposite, SWT.NONE);
					FillLayout setTablecComboLayout = new FillLayout(org.eclipse.swt.SWT.HORIZONTAL);
					setTablecCombo.setLayout(setTablecComboLayout);
					GridData setTablecComboLData = new GridData();
					setTablecComboLData.verticalAlignment = GridData.BEGINNING;
					setTablecComboLData.horizontalAlignment = GridData.BEGINNING;
					setTablecComboLData.widthHint = 164;
					setTablecComboLData.heightHint = 18;
					setTablecCombo.setLayoutData(setTablecComboLData);
					setTablecCombo.setText(Messages.InsertTableSpecificationPanel_TableComboName);
				}
			}
			{
				GridData inserttableLData = new GridData();
				inserttableLData.verticalAlignment = GridData.BEGINNING;
				inserttableLData.horizontalAlignment = GridData.BEGINNING;
				inserttableLData.heightHint = 130;
				inserttableLData.grabExcessHorizontalSpace = true;
				inserttable = new Table(this, SWT.BORDER);
				inserttable.setLayoutData(inserttableLData);
				inserttable.setHeaderVisible(true);
				inserttable.setLinesVisible(true);
				// Resizing the table itself stretches the filler column to keep the columns
				// spanning the table width.
				inserttable.addControlListener(new ControlAdapter(){
					public void controlResized(ControlEvent e) {
						insertTableControlResized(e);
					}
					public void controlMoved(ControlEvent e) {
					}
				});				
				{
					tableNametableColumn = new TableColumn(inserttable, SWT.CENTER);
					tableNametableColumn.setText(Messages.InsertTableSpecificationPanel_TableColumn1Name);
					tableNametableColumn.setWidth(269);
					// Only the name column reports its own resizes. When the user drags it, the
					// filler column absorbs the width change.
					tableNametableColumn.addControlListener(new ControlAdapter() {
						public void controlResized(final ControlEvent evt) {
							handleResizedColumns(evt);
						}
					});
				}
				{
					// The creation order defines the column indices: name 0, then the three action
					// columns at 1, 2 and 3. The column at index 2 is the one
					// getColumnNextToActionColumn returns.
					inserttableColumn = new TableColumn(inserttable, SWT.CENTER);
					inserttableColumn.setText(Messages.InsertTableSpecificationPanel_TableColumn2Name);
					inserttableColumn.setWidth(85);
				}
				{
					updatetableColumn = new TableColumn(inserttable, SWT.CENTER);
					updatetableColumn.setText(Messages.InsertTableSpecificationPanel_TableColumn3Name);
					updatetableColumn.setWidth(85);
				}
				{
					updateInserttableColumn = new TableColumn(inserttable, SWT.CENTER);
					updateInserttableColumn.setText(Messages.InsertTableSpecificationPanel_TableColumn4Name);
					updateInserttableColumn.setWidth(128);
				}
			}
			this.layout();
			// Must run after all four columns exist, because the viewer, the column packing and
			// the width adjustment all read them.
			postInitGUI();
		} catch (Exception e) {
			RequestUIPlugin.getDefault().log("com.ibm.nex.ois.resources.ui", e.getMessage(), e);
		}
	}
	
	/**
	 * Triggered when columns within the table were resized.
	 * 
	 * @param evt
	 *            The control event.
	 */
	private void handleResizedColumns(final ControlEvent evt) {
		resizeColumnNextToActionColumn();
	}
	/**
	 * Triggered when the insert table was resized. The size of the column
	 * next to the action column is adjusted.
	 * 
	 * @param evt
	 *            The event.
	 */
	private void insertTableControlResized(ControlEvent evt) {
		// Redraw is suspended while a column width changes, so the table is repainted once rather
		// than mid-adjustment.
		setRedraw(false);
		resizeColumnNextToActionColumn();
		setRedraw(true);
	}

	private void postInitGUI() {
		insertModeTableViewer = new TableViewer(inserttable);
		// Called before the content and label providers are set, so the temporary item it adds is
		// not managed by the viewer.
		initializeTableSize();
		insertModeTableViewer.setContentProvider(new ArrayContentProvider());
		insertModeTableViewer.setLabelProvider(new InsertModeTableLabelProvider());
	}
	
	private void initializeTableSize() {
		// a temporary item lets the action columns be packed to the panel size
		new TableItem(inserttable, SWT.NONE);
		Listener listener = new Listener() {
			public void handleEvent(Event event) {
				InsertModeTableMeasureItem(event);
			}
		};
		// The listener stays registered after this method returns, so later row and column
		// measuring also uses the button panel's size.
		inserttable.addListener(SWT.MeasureItem, listener);

		// Packing asks SWT for each column's preferred width, which fires MeasureItem for the
		// temporary row. Each action column therefore takes the panel's width.
		updatetableColumn.pack();
		updateInserttableColumn.pack();
		inserttableColumn.pack();

		// remove the temporary item
		inserttable.removeAll();
		resizeColumnNextToActionColumn();
	}
	
	/**
	 * For action columns only, a throwaway button panel is created, measured and disposed. The row
	 * height is raised to the panel height but never lowered, while the width is replaced by the
	 * panel width.
	 */
	private void InsertModeTableMeasureItem(Event event) {
		TableColumn column = inserttable.getColumn(event.index);
		if (column == updatetableColumn || column == updateInserttableColumn || column == inserttableColumn) {
			InsertModeOptionButtonPanel modePanel = new InsertModeOptionButtonPanel(this, SWT.NONE);
			Point size = modePanel.getSize();
			modePanel.dispose();
			event.width = size.x;
			event.height = Math.max(event.height, size.y);
		}
	}
	
	/**
	 * Resize the column next to the action column so that the columns
	 * fill up the client area of the table.
	 */
	private void resizeColumnNextToActionColumn()
	{
		int totalColumnWidth = 0;
		TableColumn targetColumn = getColumnNextToActionColumn();
		
		for (TableColumn column : inserttable.getColumns())
		{
			if (column != targetColumn)
			{
				totalColumnWidth += column.getWidth();
			}
		}
		
		int tableClientWidth = inserttable.getClientArea().width;
		// Worked example: with a 580-pixel client area and the other columns at 269, 85 and 128,
		// the filler column gets 580 - 482 = 98 pixels.
		int targetColumnWidth = tableClientWidth - totalColumnWidth;
		
		
		// When the other columns are already wider than the client area, the width is clamped to
		// zero, and the table scrolls instead of receiving a negative width.
		if (targetColumnWidth < 0)
		{
			targetColumnWidth = 0;
		}
		
		targetColumn.setWidth(targetColumnWidth);
	}
	
	/**
	 * Returns the second to last column of the insert table.
	 * 
	 * @return The column next to the action column.
	 */
	private TableColumn getColumnNextToActionColumn()
	{
		TableColumn[] columns = inserttable.getColumns();
		// Assumes at least two columns. With the four columns created in initGUI, this is the
		// column at index 2.
		return columns[columns.length - 2]; 
	}
	
	/**
	 * The accessors return the live widgets, so callers can fill the combo or read table state
	 * directly.
	 */
	public Label getTableLabel() {
		return setTablecLabel;
	}

	public Combo getTableCombo() {
		return setTablecCombo;
	}
	
	public Table getInserttable() {
		return inserttable;
	}
	
	public TableColumn getTableNametableColumn() {
		return tableNametableColumn;
	}
	
	public TableColumn getInserttableColumn() {
		return inserttableColumn;
	}
	
	public TableColumn getUpdatetableColumn() {
		return updatetableColumn;
	}
	
	public TableColumn getUpdateInserttableColumn() {
		return updateInserttableColumn;
	}
}
