/*
 * Builds an SWT composite that lists schema profiles in a JFace table, with an add button below it
 * and a delete button panel embedded in the last column of each row. The table has a zero-width
 * leading column and five visible columns. Callers pass rows through setInput, which disposes the
 * old row panels, hands the input to the viewer's array content provider, and then builds one
 * panel per resulting row through a TableEditor. The actionEditors list is shared state whose
 * index matches the table row index, and the focus and traverse listeners rely on that to move
 * arrow-key focus between rows and their delete buttons. Whenever the table or a resizable column
 * changes size, the column just before the actions column is widened or narrowed to take up the
 * remaining client width.
 */
package com.ibm.nex.core.ui.preferences;

import com.ibm.nex.common.repository.SchemaProfile;
import com.ibm.nex.core.ui.Messages;
import com.ibm.nex.core.ui.OptimUIPlugin;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.TableEditor;
import org.eclipse.swt.events.ControlAdapter;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.events.TraverseEvent;
import org.eclipse.swt.events.TraverseListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

/**
 * The schema profile panel contained within the schema profile preferences page.
 * 
 */
public class SchemaProfilePreferencesPanel extends
		org.eclipse.swt.widgets.Composite {
	private Table schemaProfileTable;
	/**
	 * Zero-width, non-resizable first column with no header text; the label provider returns null
	 * for it, so it never shows content.
	 */
	private TableColumn bogusColumn;
	private Label schemaProfileTableLabel;
	private TableColumn schemaProfileNameTableColumn;
	private TableColumn schemaProfileDescriptionTableColumn;
	private TableColumn schemaProfileHostTableColumn;
	private TableColumn schemaProfileSchemaTableColumn;
	private TableColumn schemaProfileActionsTableColumn;
	/**
	 * Created in postInitGUI, so it stays null if initGUI fails before reaching that call.
	 */
	private TableViewer schemaProfileTableViewer;
	private Button addProfileButton;

	/**
	 * The Class ProfileTableFocusListener.
	 */
	private class ProfileTableFocusListener implements FocusListener {
		/** The Constant COPYRIGHT. */
		public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";

		/* (non-Javadoc)
		 * @see org.eclipse.swt.events.FocusListener#focusGained(org.eclipse.swt.events.FocusEvent)
		 */
		@Override
		public void focusGained(FocusEvent e) {
			ISelection selection;

			// When the table or a delete button gains focus with nothing selected, the first row
			// (if there is one) is selected and revealed, so keyboard navigation has a current row.
			selection = schemaProfileTableViewer.getSelection();

			if ((selection == null || selection.isEmpty()) && schemaProfileTableViewer.getElementAt(0) != null) {
				schemaProfileTableViewer.setSelection(new StructuredSelection(
						schemaProfileTableViewer.getElementAt(0)), true);
			}
		}

		/* (non-Javadoc)
		 * @see org.eclipse.swt.events.FocusListener#focusLost(org.eclipse.swt.events.FocusEvent)
		 */
		@Override
		public void focusLost(FocusEvent e) {
		}
	}

	/**
	 * The Class ProfileTableTraverseListener.
	 */
	private class ProfileTableTraverseListener implements TraverseListener {
		/* (non-Javadoc)
		 * @see org.eclipse.swt.events.TraverseListener#keyTraversed(org.eclipse.swt.events.TraverseEvent)
		 */
		@Override
		public void keyTraversed(TraverseEvent e) {
			// Arrow keys pair each row with its delete button: up and down step between buttons,
			// left leaves a button for its own row or goes from a row to the previous row's
			// button, and right goes from a row to its button or from a button to the next row;
			// doit=false stops SWT's default handling.
			int buttonIndex;

			switch (e.keyCode) {
			case SWT.ARROW_UP: {
				if (e.getSource() instanceof Button) {
					buttonIndex = getDeleteButtonIndex((Button) e.getSource());

					// On the first button (index 0), up does nothing, but doit is still cleared
					// below so focus stays on that button.
					if (buttonIndex > 0) {
						setFocusToButton(buttonIndex - 1);
					}

					e.doit = false;
				}
			}

				break;
			case SWT.ARROW_DOWN: {
				if (e.getSource() instanceof Button) {
					buttonIndex = getDeleteButtonIndex((Button) e.getSource());

					// With three rows, the last button has index 2 and 2 < 2 is false, so down on
					// it keeps focus where it is.
					if (buttonIndex < actionEditors.size() - 1) {
						setFocusToButton(buttonIndex + 1);
					}

					e.doit = false;
				}
			}

				break;
			case SWT.ARROW_LEFT: {
				if (e.getSource() instanceof Button) {
					buttonIndex = getDeleteButtonIndex((Button) e.getSource());
					setFocusToTableRow(buttonIndex);
					e.doit = false;
				} else if (e.getSource() instanceof Table) {
					// The selected row index is used directly as a button index because editors
					// are created in row order; with row 2 selected, left focuses button 1 and
					// selects row 1.
					buttonIndex = schemaProfileTable.getSelectionIndex();

					// On row 0, or with no selection (-1), doit stays true and the table handles
					// the key itself.
					if (buttonIndex > 0) {
						setFocusToButton(buttonIndex - 1);
						e.doit = false;
					}
				}
			}

				break;
			case SWT.ARROW_RIGHT: {
				if (e.getSource() instanceof Button) {
					buttonIndex = getDeleteButtonIndex((Button) e.getSource());

					// On the last button, doit is left true, so right gets SWT's default handling.
					if (buttonIndex < actionEditors.size() - 1) {
						setFocusToTableRow(buttonIndex + 1);
						e.doit = false;
					}
				} else if (e.getSource() instanceof Table) {
					buttonIndex = schemaProfileTable.getSelectionIndex();

					// -1 means no row is selected, so there is no button to move to.
					if (buttonIndex != -1) {
						setFocusToButton(buttonIndex);
						e.doit = false;
					}
				}
			}

				break;
			default: {
				// Tab and Shift+Tab from the table or from any delete button leave the whole grid,
				// going forward to the add button or back to the label, so Tab never steps through
				// the row panels.
				switch (e.detail) {
				case SWT.TRAVERSE_TAB_PREVIOUS: {
					schemaProfileTableLabel.forceFocus();
					e.doit = false;
				}

					break;
				case SWT.TRAVERSE_TAB_NEXT: {
					addProfileButton.setFocus();
					e.doit = false;
				}
				default:
					break;
				}
			}
				break;
			}
		}
	}

	/**
	 * The Class SchemaProfileTableLabelProvider.
	 */
	private final class SchemaProfileTableLabelProvider implements
			ITableLabelProvider {

		@Override
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

		/**
		 * Matches the column object found at columnIndex against the fields by identity, so the
		 * mapping holds only while the columns keep the order they were created in.
		 */
		@Override
		public String getColumnText(Object element, int columnIndex) {
			SchemaProfile schemaProfile;
			TableColumn tableColumn;

			// Input elements must be SchemaProfile instances, or this cast throws
			// ClassCastException.
			schemaProfile = (SchemaProfile) element;
			tableColumn = schemaProfileTable.getColumn(columnIndex);

			if (tableColumn == bogusColumn) {
				return null;
			} else if (tableColumn == schemaProfileNameTableColumn) {
				return schemaProfile.getName();
			} else if (tableColumn == schemaProfileDescriptionTableColumn) {
				return schemaProfile.getDescription();
			} else if (tableColumn == schemaProfileHostTableColumn) {
				return schemaProfile.getHost();
			} else if (tableColumn == schemaProfileSchemaTableColumn) {
				return schemaProfile.getSchemaName();
			} else if (tableColumn == schemaProfileActionsTableColumn) {
				// The actions column shows no text because its cells are covered by the embedded
				// action panels.
				return null;
			} else {
				throw new IllegalArgumentException(
						"columnIndex refers to an invalid column.");
			}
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
	}

	/**
	 * One editor per table row, in row order, so index i holds row i's action panel; setInput
	 * rebuilds it.
	 */
	private List<TableEditor> actionEditors = new ArrayList<TableEditor>();
	/**
	 * While null, new delete buttons get no selection, traverse or focus listener, so arrow-key
	 * navigation to them is also not wired.
	 */
	private SelectionListener actionDeleteButtonSelectionListener;
	/**
	 * A single instance is shared by the table and every delete button.
	 */
	private ProfileTableFocusListener profileTableFocusListener = new ProfileTableFocusListener();
	private ProfileTableTraverseListener profileTableTraverseListener = new ProfileTableTraverseListener();

	/**
	 * Displays this panel inside a new Shell.
	 * 
	 * @param args
	 *            the arguments
	 */
	public static void main(String[] args) {
		showGUI();
	}

	/**
	 * Show gui.
	 */
	public static void showGUI() {
		// Standalone harness that puts the panel in a new shell and blocks in the event loop until
		// the shell is disposed.
		Display display;
		Shell shell;
		SchemaProfilePreferencesPanel inst;
		Rectangle shellBounds;
		Point size;

		display = Display.getDefault();
		shell = new Shell(display);
		inst = new SchemaProfilePreferencesPanel(shell, SWT.NONE);
		size = inst.getSize();
		shell.setLayout(new FillLayout());
		shell.layout();

		// initGUI sets the size to 451x262 before it can fail at any later step, so pack is used
		// only when that first call did not run; otherwise computeTrim adds the shell border to
		// the panel size.
		if (size.x == 0 && size.y == 0) {
			inst.pack();
			shell.pack();
		} else {
			shellBounds = shell.computeTrim(0, 0, size.x, size.y);
			shell.setSize(shellBounds.width, shellBounds.height);
		}

		shell.open();

		while (!shell.isDisposed()) {
			if (!display.readAndDispatch()) {
				display.sleep();
			}
		}
	}

	/**
	 * Instantiates a new org.eclipse.swt.widgets.Composite.
	 * 
	 * @param parent
	 *            the parent org.eclipse.swt.widgets.Composite
	 * @param style
	 *            the style
	 */
	public SchemaProfilePreferencesPanel(Composite parent, int style) {
		// initGUI catches and logs every Exception, so construction completes even if building the
		// widgets fails partway.
		super(parent, style);
		initGUI();
	}

	/**
	 * Gets the add profile button.
	 * 
	 * @return the add profile button
	 */
	public Button getAddProfileButton() {
		return addProfileButton;
	}

	/**
	 * Gets the item.
	 * 
	 * @param button
	 *            the button
	 * 
	 * @return the item
	 */
	public TableItem getItem(Button button) {
		// Maps a delete button back to its row: the button's parent must be an action panel whose
		// parent is this table, and the row comes from the editor that holds that panel. Throws
		// IllegalArgumentException for a null, parentless or foreign button, and returns null when
		// no current editor holds the panel.
		Composite actionPanelComposite;
		TableEditor actionEditor;

		if (button == null) {
			throw new IllegalArgumentException(
					"The argument 'button' is null.");
		}

		actionPanelComposite = button.getParent();

		if (actionPanelComposite == null) {
			throw new IllegalArgumentException(
					"The argument 'button' has a null parent.");
		}

		if (!(actionPanelComposite instanceof SchemaProfilePreferencesActionPanel)
				|| actionPanelComposite.getParent() != schemaProfileTable) {
			throw new IllegalArgumentException(
					"The argument 'button' has an invalid parent.");
		}

		for (Iterator iterator = actionEditors.iterator(); iterator.hasNext();) {
			actionEditor = (TableEditor) iterator.next();

			if (actionEditor.getEditor() == actionPanelComposite) {
				return actionEditor.getItem();
			}
		}

		return null;
	}

	/**
	 * Gets the schema profile table label.
	 * 
	 * @return the schema profile table label
	 */
	public Label getSchemaProfileTableLabel() {
		return schemaProfileTableLabel;
	}

	/**
	 * Sets the input.
	 * 
	 * @param input
	 *            the new input
	 */
	public void setInput(Object input) {
		// Order matters: old panels are disposed before the viewer replaces the rows, and new
		// editors are built afterwards so getItemCount reflects the new input.
		destroyActionEditors();
		schemaProfileTableViewer.setInput(input);
		createActionEditors();
	}

	/**
	 * Sets the action delete button selection listener.
	 * 
	 * @param actionDeleteButtonSelectionListener
	 *            the new action delete button selection listener
	 */
	public void setActionDeleteButtonSelectionListener(
			SelectionAdapter actionDeleteButtonSelectionListener) {
		// Only panels built by later setInput calls receive this listener; buttons that already
		// exist keep whatever they had.
		this.actionDeleteButtonSelectionListener = actionDeleteButtonSelectionListener;
	}

	/**
	 * Gets the schema profile table.
	 * 
	 * @return the schema profile table
	 */
	public Table getSchemaProfileTable() {
		return schemaProfileTable;
	}

	/**
	 * Gets the schema profile table viewer.
	 * 
	 * @return the schema profile table viewer
	 */
	public TableViewer getSchemaProfileTableViewer() {
		return schemaProfileTableViewer;
	}

	/**
	 * Creates the action editors.
	 */
	private void createActionEditors() {
		TableItem item;
		int itemCount;

		// Creating editors in ascending item order keeps actionEditors indices equal to row
		// indices.
		itemCount = schemaProfileTable.getItemCount();

		for (int itemIndex = 0; itemIndex < itemCount; itemIndex++) {
			item = schemaProfileTable.getItem(itemIndex);
			createActionEditor(item);
		}
	}

	/**
	 * Creates the action editor.
	 * 
	 * @param item
	 *            the item
	 */
	private void createActionEditor(TableItem item) {
		TableEditor actionEditor;
		SchemaProfilePreferencesActionPanel actionPanel;
		int columnIndex;

		// The actions column is created last, so this is index 5 of the six columns.
		columnIndex = getColumnIndex(schemaProfileActionsTableColumn);
		// The panel's parent must be the table itself for TableEditor to place it over a cell.
		actionPanel = new SchemaProfilePreferencesActionPanel(schemaProfileTable,
				SWT.NONE);
		// Packing gives the panel its preferred size, which becomes the editor's minimum width and
		// height below.
		actionPanel.pack();

		if (actionDeleteButtonSelectionListener != null) {
			actionPanel.getDeleteButton().addSelectionListener(
					actionDeleteButtonSelectionListener);
			actionPanel.getDeleteButton().addTraverseListener(
					profileTableTraverseListener);
			actionPanel.getDeleteButton().addFocusListener(
					profileTableFocusListener);
		}

		actionEditor = new TableEditor(schemaProfileTable);
		// Appended before setEditor, at the same position as its row.
		actionEditors.add(actionEditor);
		actionEditor.grabHorizontal = true;
		actionEditor.grabVertical = true;
		actionEditor.horizontalAlignment = SWT.CENTER;
		actionEditor.minimumWidth = actionPanel.getSize().x;
		actionEditor.minimumHeight = actionPanel.getSize().y;
		actionEditor.setEditor(actionPanel, item, columnIndex);
	}

	/**
	 * Gets the column index.
	 * 
	 * @param column
	 *            the column
	 * 
	 * @return the column index
	 */
	private int getColumnIndex(TableColumn column) {
		// Searches by identity; if the column is not found, the loop ends and the column count is
		// returned.
		int columnCount;
		int columnIndex;

		columnCount = schemaProfileTable.getColumnCount();

		for (columnIndex = 0; columnIndex < columnCount; columnIndex++) {
			if (schemaProfileTable.getColumn(columnIndex) == column) {
				break;
			}
		}

		return columnIndex;
	}

	/**
	 * Destroy action editors.
	 */
	private void destroyActionEditors() {
		// Disposing each panel also disposes its delete button, and clearing the list keeps it
		// aligned with the rows the next setInput creates.
		Control actionPanel;

		for (TableEditor actionEditor : actionEditors) {
			actionPanel = actionEditor.getEditor();
			actionPanel.dispose();
		}

		actionEditors.clear();
	}

	/**
	 * Initialize the GUI.
	 */
	private void initGUI() {
		// FormAttachment(n, 1000, offset) places an edge at n/1000 of the parent plus offset
		// pixels, so (0,1000,12) is 12 px from the left or top and (1000,1000,-12) is 12 px in
		// from the right.
		try {
			FormLayout thisLayout;
			FormData schemaProfileTableLabelLData;
			FormData addProfileButtonLData;
			FormData schemaProfileTableLData;

			thisLayout = new FormLayout();
			setLayout(thisLayout);
			setSize(451, 262);
			schemaProfileTableLabel = new Label(this, SWT.WRAP);
			schemaProfileTableLabel
					.setText(Messages
							.getString("SchemaProfilePreferencesPanel.schemaProfileTableLabelText")); //$NON-NLS-1$
			schemaProfileTableLabelLData = new FormData();
			schemaProfileTableLabelLData.width = 427;
			schemaProfileTableLabelLData.left = new FormAttachment(0, 1000, 12);
			schemaProfileTableLabelLData.top = new FormAttachment(0, 1000, 12);
			schemaProfileTableLabelLData.right = new FormAttachment(1000, 1000,
					-12);
			schemaProfileTableLabel.setLayoutData(schemaProfileTableLabelLData);
			addProfileButton = new Button(this, SWT.PUSH | SWT.CENTER);
			addProfileButton
					.setText(Messages
							.getString("SchemaProfilePreferencesPanel.addProfileButtonText")); //$NON-NLS-1$
			addProfileButtonLData = new FormData();
			addProfileButtonLData.left = new FormAttachment(0, 1000, 12);
			// Pinned to the bottom edge; the table's bottom at -31 leaves room for this button.
			addProfileButtonLData.bottom = new FormAttachment(1000, 1000, 0);
			addProfileButton.setLayoutData(addProfileButtonLData);
			// Shift+Tab from the add button goes straight back into the table, mirroring the
			// table's Tab, which jumps to this button.
			addProfileButton.addTraverseListener(new TraverseListener() {
				public void keyTraversed(TraverseEvent e) {
					switch (e.detail) {
					case SWT.TRAVERSE_TAB_PREVIOUS: {
						schemaProfileTable.forceFocus();
						e.doit = false;
					}
						break;

					default:
						break;
					}
				}

			});

			schemaProfileTableLData = new FormData();
			schemaProfileTableLData.width = 408;
			schemaProfileTableLData.height = 53;
			schemaProfileTableLData.left = new FormAttachment(0, 1000, 14);
			schemaProfileTableLData.top = new FormAttachment(0, 1000, 71);
			schemaProfileTableLData.right = new FormAttachment(1000, 1000, -8);
			schemaProfileTableLData.bottom = new FormAttachment(1000, 1000, -31);
			schemaProfileTable = new Table(this, SWT.BORDER | SWT.FULL_SELECTION);
			schemaProfileTable.setLayoutData(schemaProfileTableLData);
			schemaProfileTable.setLinesVisible(true);
			schemaProfileTable.setHeaderVisible(true);
			// Each table resize recalculates the filler column width.
			schemaProfileTable.addControlListener(new ControlAdapter() {
				public void controlResized(ControlEvent e) {
					schemaProfileTableControlResized(e);
				}
			});
			schemaProfileTable.addFocusListener(profileTableFocusListener);
			schemaProfileTable.addTraverseListener(profileTableTraverseListener);

			bogusColumn = new TableColumn(schemaProfileTable, SWT.NONE);
			bogusColumn.setWidth(0);
			bogusColumn.setResizable(false);

			schemaProfileNameTableColumn = new TableColumn(schemaProfileTable,
					SWT.NONE);
			schemaProfileNameTableColumn
					.setText(Messages
							.getString("SchemaProfilePreferencesPanel.schemaProfileNameTableColumnText")); //$NON-NLS-1$
			schemaProfileNameTableColumn.setWidth(87);
			// Resizing the name, description or host column recalculates the filler column; the
			// schema and actions columns cannot be resized by the user and get no listener.
			schemaProfileNameTableColumn.addControlListener(new ControlAdapter() {
				public void controlResized(ControlEvent evt) {
					handleResizedColumns(evt);
				}
			});

			schemaProfileDescriptionTableColumn = new TableColumn(
					schemaProfileTable, SWT.NONE);
			schemaProfileDescriptionTableColumn
					.setText(Messages
							.getString("SchemaProfilePreferencesPanel.schemaProfileDescriptionTableColumnText")); //$NON-NLS-1$
			schemaProfileDescriptionTableColumn.setWidth(107);
			schemaProfileDescriptionTableColumn.addControlListener(new ControlAdapter() {
				public void controlResized(ControlEvent evt) {
					handleResizedColumns(evt);
				}
			});

			schemaProfileHostTableColumn = new TableColumn(schemaProfileTable,
					SWT.NONE);
			schemaProfileHostTableColumn
					.setText(Messages
							.getString("SchemaProfilePreferencesPanel.schemaProfileHostTableColumnText")); //$NON-NLS-1$
			schemaProfileHostTableColumn.setWidth(60);
			schemaProfileHostTableColumn.addControlListener(new ControlAdapter() {
				public void controlResized(ControlEvent evt) {
					handleResizedColumns(evt);
				}
			});

			schemaProfileSchemaTableColumn = new TableColumn(schemaProfileTable,
					SWT.NONE);
			schemaProfileSchemaTableColumn
					.setText(Messages
							.getString("SchemaProfilePreferencesPanel.schemaProfileSchemaTableColumnText")); //$NON-NLS-1$
			schemaProfileSchemaTableColumn.setWidth(75);
			schemaProfileSchemaTableColumn.setResizable(false);

			schemaProfileActionsTableColumn = new TableColumn(schemaProfileTable,
					SWT.NONE);
			schemaProfileActionsTableColumn
					.setText(Messages
							.getString("SchemaProfilePreferencesPanel.schemaProfileActionsTableColumnText")); //$NON-NLS-1$
			// Its width comes from pack in initializeTableSize, driven by the MeasureItem
			// listener.
			schemaProfileActionsTableColumn.setResizable(false);
			// The delete buttons are left out of the tab order and can be reached only with the
			// arrow keys.
			this.setTabList(new Control[] { schemaProfileTableLabel,
					schemaProfileTable, addProfileButton });
			this.layout();
			postInitGUI();
		} catch (Exception e) {
			OptimUIPlugin.getDefault().log("com.ibm.nex.core.ui",
					e.getMessage(), e);
		}
	}

	/**
	 * Post init gui.
	 */
	private void postInitGUI() {
		// Created before initializeTableSize, which clears all items and sizes the columns before
		// any input is set.
		schemaProfileTableViewer = new TableViewer(schemaProfileTable);
		initializeTableSize();
		// ArrayContentProvider takes an array or a Collection as input, with each element becoming
		// one row.
		schemaProfileTableViewer.setContentProvider(new ArrayContentProvider());
		schemaProfileTableViewer
				.setLabelProvider(new SchemaProfileTableLabelProvider());
	}

	/**
	 * Initialize table size.
	 */
	private void initializeTableSize() {
		// Sizes the actions column to fit an action panel, then gives the filler column the rest
		// of the width.
		Listener schemaProfileTableMeasureItemListener;

		/* Create an item so we can size up the column. */
		new TableItem(schemaProfileTable, SWT.NONE);
		schemaProfileTableMeasureItemListener = new Listener() {
			public void handleEvent(Event event) {
				schemaProfileTableMeasureItem(event);
			}
		};
		// The listener stays registered after this method, so later measurements of the actions
		// column also use the panel size.
		schemaProfileTable.addListener(SWT.MeasureItem,
				schemaProfileTableMeasureItemListener);
		// Packing measures the temporary item's cell, which fires MeasureItem for the actions
		// column.
		schemaProfileActionsTableColumn.pack();

		/* Clean up the item. */
		schemaProfileTable.removeAll();

		// Runs after the actions column has its packed width, so the filler width subtracts the
		// correct value.
		resizeColumnNextToActionColumn();
	}

	/**
	 * Sizes the actions column to fit an action panel.
	 * 
	 * @param event
	 *            the measure item event
	 */
	private void schemaProfileTableMeasureItem(Event event) {
		// Sets the measured width of actions-column cells to an action panel's width, and their
		// height to at least the panel's height.
		TableColumn tableColumn;
		SchemaProfilePreferencesActionPanel actionPanel;
		Point size;

		tableColumn = schemaProfileTable.getColumn(event.index);

		if (tableColumn == schemaProfileActionsTableColumn) {
			// A throwaway panel, parented to this composite rather than the table, is built only
			// to read its size and is disposed right away.
			actionPanel = new SchemaProfilePreferencesActionPanel(this,
					SWT.NONE);
			size = actionPanel.getSize();
			actionPanel.dispose();
			event.width = size.x;
			event.height = Math.max(event.height, size.y);
		}
	}

	/**
	 * Handles a resize of the table.
	 * 
	 * @param evt
	 *            the control event
	 */
	private void schemaProfileTableControlResized(ControlEvent evt) {
		// Painting is suspended while the column width changes, then turned back on.
		setRedraw(false);
		resizeColumnNextToActionColumn();
		setRedraw(true);
	}

	/**
	 * Resize column next to action column.
	 */
	private void resizeColumnNextToActionColumn() {
		// The filler width is the client width minus the widths of all other columns. For example,
		// with a client width of 500 and other columns of 0, 87, 107, 60 and 50, the sum is 304
		// and the schema column gets 196; a negative result is clamped to 0.
		int tableClientWidth;
		int filledChunk;
		int columnWidth;
		TableColumn reaminingWidthColumn;

		filledChunk = 0;

		reaminingWidthColumn = getColumnNextToActionColumn();

		for (TableColumn toIgnore : schemaProfileTable.getColumns()) {
			if (toIgnore == reaminingWidthColumn) {
				continue;
			}
			filledChunk += toIgnore.getWidth();
		}

		tableClientWidth = schemaProfileTable.getClientArea().width;
		columnWidth = tableClientWidth - filledChunk;
		if (columnWidth < 0) {
			columnWidth = 0;
		}
		// The column being set has no resize listener, so this call does not trigger a
		// recalculation of itself.
		reaminingWidthColumn.setWidth(columnWidth);
	}

	/**
	 * Gets the column next to action column.
	 * 
	 * @return the column next to action column
	 */
	private TableColumn getColumnNextToActionColumn() {
		// The second-to-last column is the schema column, because the actions column is created
		// last.
		TableColumn column = null;
		TableColumn[] columns = schemaProfileTable.getColumns();
		column = columns[columns.length - 2];
		return column;
	}

	/**
	 * Handle resized columns.
	 * 
	 * @param evt
	 *            the evt
	 */
	private void handleResizedColumns(ControlEvent evt) {
		resizeColumnNextToActionColumn();
	}

	/**
	 * Gets the delete button.
	 * 
	 * @param index
	 *            the index
	 * 
	 * @return the delete button
	 */
	private Button getDeleteButton(int index) {
		// Any index outside 0..size-1 throws, including -1 from a failed lookup.
		if (index >= 0 && index < actionEditors.size()) {
			return ((SchemaProfilePreferencesActionPanel) actionEditors
					.get(index).getEditor()).getDeleteButton();
		}

		throw new IllegalArgumentException(
				"Argument 'index' must be a valid index.");
	}

	/**
	 * Gets the delete button index.
	 * 
	 * @param button
	 *            the button
	 * 
	 * @return the delete button index
	 */
	private int getDeleteButtonIndex(Button button) {
		// Finds the button's row by identity among the current editors' delete buttons, returning
		// -1 if none match.
		if (button == null) {
			throw new IllegalArgumentException(
					"Argument 'button' cannot be null.");
		}

		for (int index = 0; index < actionEditors.size(); index++) {
			if (button == ((SchemaProfilePreferencesActionPanel) actionEditors
					.get(index).getEditor()).getDeleteButton()) {
				return index;
			}
		}

		return -1;
	}

	/**
	 * Sets the focus to table row.
	 * 
	 * @param row
	 *            the new focus to table row
	 */
	private void setFocusToTableRow(int row) {
		// Selects and reveals the row's element, then forces keyboard focus onto the table so
		// arrow handling continues there.
		schemaProfileTableViewer.setSelection(new StructuredSelection(
				schemaProfileTableViewer.getElementAt(row)), true);
		schemaProfileTable.forceFocus();
	}

	/**
	 * Sets the focus to button.
	 * 
	 * @param buttonIndex
	 *            the new focus to button
	 */
	private void setFocusToButton(int buttonIndex) {
		// The button gets focus first because its focus listener may select row 0 when nothing is
		// selected; the selection set afterwards then moves the highlight to the button's own row.
		getDeleteButton(buttonIndex).setFocus();
		schemaProfileTableViewer.setSelection(new StructuredSelection(
				schemaProfileTableViewer.getElementAt(buttonIndex)), true);
	}
}
