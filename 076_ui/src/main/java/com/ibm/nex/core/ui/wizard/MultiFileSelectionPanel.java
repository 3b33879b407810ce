/*
 * Builds a form-laid-out composite holding a file table and a Browse button with a helper label
 * beside it; an add button, a text field and a remove button are created but kept hidden. The
 * table has three columns: a zero-width select column, a file name column and an actions column.
 * setInput feeds a list of path strings to a TableViewer and places one action panel in the
 * actions cell of each row through a TableEditor. getItem maps a button inside such a panel back
 * to its row. The actions column is sized from a measured action panel, and the file name column
 * takes the rest of the table width whenever the table is resized.
 */
package com.ibm.nex.core.ui.wizard;

import com.ibm.nex.core.ui.Messages;
import com.ibm.nex.core.ui.OptimUIPlugin;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.TableEditor;
import org.eclipse.swt.events.ControlAdapter;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

public class MultiFileSelectionPanel extends org.eclipse.swt.widgets.Composite {

public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2008, 2009"; //$NON-NLS-1$
	private Button browseButton;
	private Button addButton;
	private Text fileText;
	private TableColumn fileTableColumnFileName;
	private TableColumn fileTableColumnSelect;
	private TableColumn fileTableColumnActions;
	private Table fileTable;
	private Button removeSelectedButton;
	private Label BrowseHelperText;
	private TableViewer fileTableViewer;

	/**
	 * One TableEditor per table row, rebuilt by each setInput call; getItem searches this list to
	 * map an action panel to its row.
	 */
	private List<TableEditor> actionEditors = new ArrayList<TableEditor>();
	/**
	 * Attached only to remove buttons created after it is set, so it must be set before setInput
	 * for the rows to get it.
	 */
	private SelectionListener actionRemoveButtonSelectionListener;
	
	/**
	* Auto-generated main method to display this 
	* org.eclipse.swt.widgets.Composite inside a new Shell.
	*/
	public static void main(String[] args) {
		showGUI();
	}
	
	/**
	* Auto-generated method to display this 
	* org.eclipse.swt.widgets.Composite inside a new Shell.
	*/
	public static void showGUI() {
		// Standalone preview: the panel goes into a new shell, and the SWT event loop runs until
		// that shell is closed.
		Display display = Display.getDefault();
		Shell shell = new Shell(display);
		MultiFileSelectionPanel inst = new MultiFileSelectionPanel(shell, SWT.NULL);
		Point size = inst.getSize();
		shell.setLayout(new FillLayout());
		shell.layout();
		// initGUI sets the size to 353x232, so normally the shell is sized from that client area
		// plus its trim; pack is used only when no size was set.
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

	/**
	* Constructor
	*/
	public MultiFileSelectionPanel(Composite parent, int style) {
		super(parent, style);
		initGUI();
	}
	public TableViewer getFileTableViewer() {
		return fileTableViewer;
	}

	public Button getBrowseButton() {
		return browseButton;
	}
	public void setInput(Object input) {
		// Old action panels are disposed before the viewer replaces its rows, so panels from the
		// previous input do not stay on the table.
		for (TableEditor actionEditor : actionEditors) {
			destroyActionEditor(actionEditor);
		}
		
		actionEditors.clear();
		fileTableViewer.setInput(input);
		
		// Reads the item count after the viewer refresh, so there is exactly one action editor per
		// row of the new input.
		int itemCount = fileTable.getItemCount();
		
		for (int itemIndex = 0; itemIndex < itemCount; itemIndex++) {
			TableItem item = fileTable.getItem(itemIndex);
			
			createActionEditor(item);
		}
	}
	
	public TableItem getItem(Button button) {
		if (button == null) {
			throw new IllegalArgumentException("The argument 'button' is null."); //$NON-NLS-1$
		}
		
		// A valid button sits in an action panel whose parent is fileTable, which is how
		// createActionEditor builds them.
		Composite panel = button.getParent();
		
		if (panel == null) {
			throw new IllegalArgumentException("The argument 'button' has a null parent."); //$NON-NLS-1$
		}
		
		if (!(panel instanceof MultiFileSelectionActionPanel) || 
		    panel.getParent() != fileTable) {
			throw new IllegalArgumentException("The argument 'button' has an invalid parent."); //$NON-NLS-1$
		}
		
		// Returns the row whose current editor holds the button's panel, or null if no current
		// editor holds it.
		for (TableEditor actionEditor : actionEditors) {
			if (actionEditor.getEditor() == panel) {
				return actionEditor.getItem();
			}
		}
		
		return null;
	}

	public SelectionListener getActionRemoveButtonSelectionListener() {
		return actionRemoveButtonSelectionListener;
	}

	public void setActionRemoveButtonSelectionListener(SelectionListener actionRemoveButtonSelectionListener) {
		this.actionRemoveButtonSelectionListener = actionRemoveButtonSelectionListener;
	}
	/**
	* Initializes the GUI.
	*/
	private void initGUI() {
		// Any exception during construction is logged through the plugin, not thrown; widgets not
		// yet created at that point stay null.
		try {
			setLayout(new FormLayout());
			this.setSize(353, 232);
			{
				fileTable = new Table(this, SWT.BORDER);
				FormData fileTableLData = new FormData();
				fileTableLData.width = 310;
				fileTableLData.height = 119;
				// FormAttachment(0,1000,12) means 12 pixels from the left edge and (1000,1000,-14)
				// means 14 pixels from the right edge. At 353x232 this gives x 12 and width
				// 353-12-14 = 327, and y 49 and height 232-49-47 = 136, which matches setBounds.
				fileTableLData.left =  new FormAttachment(0, 1000, 12);
				fileTableLData.top =  new FormAttachment(0, 1000, 49);
				fileTableLData.right =  new FormAttachment(1000, 1000, -14);
				fileTableLData.bottom =  new FormAttachment(1000, 1000, -47);
				fileTable.setLayoutData(fileTableLData);
				fileTable.setHeaderVisible(true);
				fileTable.setBounds(12, 49, 327, 136);
				fileTable.setLinesVisible(true);
				
				// Each table resize gives the file name column whatever width the other two
				// columns leave.
				fileTable.addControlListener(new ControlAdapter() {
					public void controlResized(ControlEvent evt) {
						fileTableControlResized(evt);
					}
				});
			}
			{
				removeSelectedButton = new Button(this, SWT.PUSH | SWT.CENTER);
				removeSelectedButton.setText(Messages.MultiFileSelectionPanel_removeSelectedButtonText);
				FormData removeSelectedButtonLData = new FormData();
				removeSelectedButtonLData.width = 95;
				removeSelectedButtonLData.height = 23;
				removeSelectedButtonLData.right =  new FormAttachment(1000, 1000, -12);
				removeSelectedButtonLData.bottom =  new FormAttachment(1000, 1000, -12);
				removeSelectedButton.setLayoutData(removeSelectedButtonLData);
				removeSelectedButton.setVisible(false);
				
				removeSelectedButton.addSelectionListener(new SelectionAdapter() {
					public void widgetSelected(SelectionEvent evt) {
						removeSelectedButtonWidgetSelected(evt);
					}
				});
			}
			{
				fileText = new Text(this, SWT.BORDER);
				fileText.setText(Messages.MultiFileSelectionPanel_fileText);
				FormData fileTextLData = new FormData();
				fileTextLData.width = 183;
				fileTextLData.height = 17;
				fileTextLData.left =  new FormAttachment(0, 1000, 12);
				fileTextLData.top =  new FormAttachment(0, 1000, 12);
				fileTextLData.right =  new FormAttachment(1000, 1000, -146);
				fileText.setLayoutData(fileTextLData);
				fileText.setVisible(false);
			}
			{
				addButton = new Button(this, SWT.PUSH | SWT.CENTER);
				addButton.setText(Messages.MultiFileSelectionPanel_addButtonText);
				FormData addButtonLData = new FormData();
				addButtonLData.width = 59;
				addButtonLData.height = 23;
				addButtonLData.top =  new FormAttachment(0, 1000, 12);
				addButtonLData.right =  new FormAttachment(1000, 1000, -79);
				addButton.setLayoutData(addButtonLData);
				addButton.setVisible(false);
			}
			{
				browseButton = new Button(this, SWT.PUSH | SWT.CENTER);
				browseButton.setText(Messages.MultiFileSelectionPanel_browseButtonText);
				FormData browseButtonLData = new FormData();
				browseButtonLData.top =  new FormAttachment(0, 1000, 12);
				browseButtonLData.right =  new FormAttachment(1000, 1000, -14);
				// The left edge is fixed 327 pixels from the panel's left and the right edge is 14
				// pixels from its right, so the button widens as the panel grows.
				browseButtonLData.left =  new FormAttachment(0, 1000, 327);
				browseButton.setLayoutData(browseButtonLData);
			}
			{
				FormData BrowseHelperTextLData = new FormData();
				BrowseHelperTextLData.width = 307;
				BrowseHelperTextLData.height = 23;
				// The left edge is 38/1000 of the panel width, 13 pixels at width 353. The label
				// ends 10 pixels before the Browse button and matches its top and bottom.
				BrowseHelperTextLData.left =  new FormAttachment(38, 1000, 0);
				BrowseHelperTextLData.right =  new FormAttachment(browseButton, -10, SWT.LEFT);
				BrowseHelperTextLData.top =  new FormAttachment(browseButton, 0, SWT.TOP);
				BrowseHelperTextLData.bottom =  new FormAttachment(browseButton, 0, SWT.BOTTOM);
				BrowseHelperText = new Label(this, SWT.NULL);
				BrowseHelperText.setLayoutData(BrowseHelperTextLData);
				BrowseHelperText.setBounds(13, 12, 307, 23);
			}
			this.layout();
			postInitGUI();
		} catch (Exception e) {
			OptimUIPlugin.getDefault().log("com.ibm.nex.core.ui", e.getMessage(), e); //$NON-NLS-1$
		}
	}
	
	private void postInitGUI() {
		// The viewer wraps the table before the columns exist; the columns are then added in the
		// order select (0), file name (1), actions (2).
		fileTableViewer = new TableViewer(fileTable);
		
		fileTableColumnSelect = new TableColumn(fileTable, SWT.NULL);
		fileTableColumnSelect.setText(Messages.MultiFileSelectionPanel_fileTableColumnSelectText);
		fileTableColumnSelect.setResizable(false);
		
		fileTableColumnFileName = new TableColumn(fileTable, SWT.NULL);
		fileTableColumnFileName.setText(Messages.MultiFileSelectionPanel_fileTableColumnFileNameText);
		fileTableColumnFileName.setResizable(false);
		fileTableColumnFileName.setWidth(210);
		
		fileTableColumnActions = new TableColumn(fileTable, SWT.NULL);
		fileTableColumnActions.setText(Messages.MultiFileSelectionPanel_fileTableColumnActionsText);
		fileTableColumnActions.setWidth(112);
		fileTableColumnActions.setResizable(false);
		
		// Sizing runs here, after all three columns exist, because it measures the actions column
		// and subtracts it from the table width.
		initializeTableSize();
		fileTableViewer.setContentProvider(new ArrayContentProvider());
		fileTableViewer.setLabelProvider(new ITableLabelProvider() {

			@Override
			public Image getColumnImage(Object element, int columnIndex) {
				return null;
			}
			
			@Override
			public String getColumnText(Object element, int columnIndex) {
				// Elements must be Strings, such as the path list given to setInput; only the file
				// name column gets text, and the other cells stay blank for the action panels.
				String filename = (String) element;
				TableColumn column = fileTable.getColumn(columnIndex);
				
				if (column == fileTableColumnFileName) {
					return filename;
				}
				
				return null;
			}
			
			@Override
			public void addListener(ILabelProviderListener listener) {
				
			}
			
			@Override
			public void dispose() {
				
			}
			
			@Override
			public boolean isLabelProperty(Object element, String property) {
				return false;
			}
			
			@Override
			public void removeListener(ILabelProviderListener listener) {
				
			}
		});
	}
	
	private void createActionEditor(TableItem item) {
		int columnCount = fileTable.getColumnCount();
		int columnIndex;
		
		// Finds the actions column's index by identity; it is 2 with the column order built in
		// postInitGUI.
		for (columnIndex = 0; columnIndex < columnCount; columnIndex++) {
			if (fileTable.getColumn(columnIndex) == fileTableColumnActions) {
				break;
			}
		}

		// The panel is created as a child of fileTable, because a TableEditor needs a table child
		// and getItem checks for that parent.
		MultiFileSelectionActionPanel actionPanel = new MultiFileSelectionActionPanel(fileTable, SWT.NULL);
		
		actionPanel.pack();		
		
		if (actionRemoveButtonSelectionListener != null) {
			actionPanel.getRemoveButton().addSelectionListener(actionRemoveButtonSelectionListener);
		}
		
		TableEditor actionEditor = new TableEditor(fileTable);
		
		actionEditors.add(actionEditor);
		
		// The panel fills its cell but is never smaller than its packed size.
		actionEditor.grabHorizontal = true;
		actionEditor.grabVertical = true;
		actionEditor.minimumWidth = actionPanel.getSize().x;
		actionEditor.minimumHeight = actionPanel.getSize().y;		
		
		actionEditor.setEditor(actionPanel, item, columnIndex);
	}
	
	private void destroyActionEditor(TableEditor actionEditor) {
		// Disposes the action panel the editor holds; setInput clears the editor list afterwards.
		actionEditor.getEditor().dispose();
	}
	
	private void initializeTableSize() {
		// The select column is hidden by giving it zero width.
		fileTableColumnSelect.setWidth(0);
	
		// add a temporary item so the Actions column can be packed to the
		// measured width of an action panel
		new TableItem(fileTable, SWT.NONE);

		Listener listener = new Listener() {
			
			@Override
			public void handleEvent(Event event) {
				fileTableMeasureItem(event);
			}
		};
		
		// While the temporary item exists, packing the actions column raises MeasureItem, which
		// reports the width of an action panel for that cell.
		fileTable.addListener(SWT.MeasureItem, listener);
		fileTableColumnActions.pack();
		// The temporary item is removed once the width is taken, so the table is empty until
		// setInput is called.
		fileTable.removeAll();
		
		resizeFileNameColumn();
	}

	private void fileTableMeasureItem(Event event) {
		TableColumn column = fileTable.getColumn(event.index);
		
		if (column == fileTableColumnActions) {
			// A throwaway action panel is created only to read its size, then disposed at once.
			MultiFileSelectionActionPanel actionPanel = new MultiFileSelectionActionPanel(this, SWT.NULL);
			Point size = actionPanel.getSize();
			
			actionPanel.dispose();
			
			event.width = size.x;
			// Rows grow to fit an action panel but never shrink below the height SWT proposed.
			event.height = Math.max(event.height, size.y);
		}
	}
	
	private void resizeFileNameColumn() {
		// Example: client width 325, select column 0 and actions column 100 give a file name
		// column of 225 pixels.
		int fileTableClientWidth = fileTable.getClientArea().width;		
		int fileColumnWidth = fileTableClientWidth - fileTableColumnSelect.getWidth() -
			fileTableColumnActions.getWidth();
		fileTableColumnFileName.setWidth(fileColumnWidth);
	}
	
	
	private void fileTableControlResized(ControlEvent evt) {
		// Redraw is suspended so the width change is painted once, not in steps.
		this.setRedraw(false);
		
		resizeFileNameColumn();
		
		this.setRedraw(true);		
	}


	private void removeSelectedButtonWidgetSelected(SelectionEvent evt) {
		
	}
	
	public Label getBrowseHelperText() {
		return BrowseHelperText;
	}

}
