/*
 * Builds the selector's widgets: a filter group with model name and schema texts and a clear
 * button, above a two-column table and its viewer. Each column's data holds its index, which label
 * providers use to pick the cell text. The clear button empties both texts, and when the table
 * gains focus with nothing selected its first row is selected. The getters let a page attach
 * content, filtering and listeners, and main opens the panel alone in its own shell.
 */
package com.ibm.nex.datatools.models.u.wizards;

import com.ibm.nex.core.ui.OptimUIPlugin;
import com.ibm.nex.datatools.models.ui.Messages;

import org.eclipse.jface.layout.TableColumnLayout;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;

public class OptimModelSelectorPanel extends Composite {

	public static final String COPYRIGHT = "\ufffd Copyright Sample Vendor 2010";
	private TableViewer itemViewer;
	private Table itemTable;
	private Text modelNameFilter;
	private Text schemaNameFilter;
	private Group filterComposite;
	private Button clearButton;
	private TableViewerColumn[] columns;
	
	{
		// Instance initializers run before the constructor body, so the array exists when initGUI
		// fills its two slots.
		columns = new TableViewerColumn[2];
	}

	public static void main(String[] args) {
		showGUI();
	}

	/**
	 * Shows the GUI on screen.
	 */
	public static void showGUI() {
		Display display = Display.getDefault();
		Shell shell = new Shell(display);
		FillLayout shellLayout = new FillLayout(SWT.HORIZONTAL);
		shell.setLayout(shellLayout);
		OptimModelSelectorPanel inst = new OptimModelSelectorPanel(shell,
				SWT.NONE);
		Point size = inst.getSize();
		shell.layout();
		// A fresh composite has zero size, so both are packed to their preferred size; otherwise
		// the shell is sized to the panel's size plus the window trim.
		if (size.x == 0 && size.y == 0) {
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
	 * The OptimModelSelectorPanel constructor.
	 * 
	 * @param parent
	 * @param style
	 */
	public OptimModelSelectorPanel(Composite parent, int style) {
		super(parent, style);
		// Every widget is created during construction, so the getters return them as soon as the
		// constructor returns.
		initGUI();
	}

	/**
	 * Initializes the control.
	 */
	protected void initGUI() {
		// Any exception is logged and printed, which can leave later widgets unset and their
		// getters returning null.
		try {

			GridLayout thisLayout = new GridLayout();
			// One column, so the filter group sits above the table.
			thisLayout.makeColumnsEqualWidth = true;
			thisLayout.marginWidth = 0;
			thisLayout.marginHeight = 0;
			this.setLayout(thisLayout);

			{
				filterComposite = new Group(this, SWT.NONE);
				filterComposite.setText(Messages.OptimModelSelectorPanel_filters); 
				GridLayout filterLayout = new GridLayout();
				// Three columns: the model label takes one cell and the schema label spans two;
				// the next row holds the model text, the schema text and the clear button.
				filterLayout.numColumns = 3;
				filterLayout.makeColumnsEqualWidth = false;
				filterComposite.setLayout(filterLayout);
				GridData compositeGrid = new GridData();
				compositeGrid.horizontalAlignment = GridData.FILL;
				compositeGrid.grabExcessHorizontalSpace = true;
				filterComposite.setLayoutData(compositeGrid);

				Label modelNameLabel = new Label(filterComposite, SWT.NONE);
				modelNameLabel.setText(Messages.OptimModelSelectorPanel_modelName); 

				{
					GridData nameLabelData = new GridData(SWT.LEFT,
							GridData.FILL, false, false);
					modelNameLabel.setLayoutData(nameLabelData);
				}

				Label schemaNameLabel = new Label(filterComposite, SWT.NONE);
				schemaNameLabel.setText(Messages.OptimModelSelectorPanel_schema); 
				{
					GridData nameLabelData = new GridData(SWT.LEFT,
							GridData.FILL, false, false, 2, 1);
					schemaNameLabel.setLayoutData(nameLabelData);
				}

				modelNameFilter = new Text(filterComposite, SWT.BORDER);
				{
					GridData codeFilterData = new GridData(GridData.FILL,
							GridData.FILL, true, false);
					modelNameFilter.setLayoutData(codeFilterData);
				}

				schemaNameFilter = new Text(filterComposite, SWT.BORDER);
				{
					GridData codeFilterData = new GridData(GridData.FILL,
							GridData.FILL, true, false);
					schemaNameFilter.setLayoutData(codeFilterData);
				}

				clearButton = new Button(filterComposite, SWT.PUSH);
				clearButton.setText(Messages.OptimModelSelectorPanel_clear);
				{
					GridData clearButtonData = new GridData(SWT.LEFT,
							GridData.FILL, false, false);
					clearButton.setLayoutData(clearButtonData);
				}
				// Emptying the texts fires their modify listeners, so whoever listens to them sees
				// the filters cleared.
				clearButton.addSelectionListener(new SelectionListener() {

					public void widgetSelected(SelectionEvent e) {
						modelNameFilter.setText(""); //$NON-NLS-1$
						schemaNameFilter.setText(""); //$NON-NLS-1$
					}

					public void widgetDefaultSelected(SelectionEvent e) {
						widgetSelected(e);
					}
				});

			}

			{
				Composite tableComposite = new Composite(this, SWT.NONE);
				{
					// The table area fills both directions and takes the extra space when the
					// panel is resized.
					GridData tableGroudData = new GridData(GridData.FILL,
							GridData.FILL, true, true, 3, 3);
					tableComposite.setLayoutData(tableGroudData);
				}

				{
					// TableColumnLayout needs the table as the composite's only child; the weights
					// 45 and 55 split the width, for example 200 and 244 pixels of 444.
					TableColumnLayout tableLayout = new TableColumnLayout();
					tableComposite.setLayout(tableLayout);

					itemTable = new Table(tableComposite, SWT.FULL_SELECTION
							| SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);

					itemViewer = new TableViewer(itemTable);
					itemTable.setHeaderVisible(true);
					itemTable.setLinesVisible(true);

					// The viewer maps elements to rows through their equals and hashCode.
					itemViewer.setUseHashlookup(true);

					itemViewer
							.setColumnProperties(new String[] {
									Messages.OptimModelSelectorPanel_modelName_column,
									Messages.OptimModelSelectorPanel_schema_column });

					// Create the "Name" column
					{
						TableColumn tableColumn0 = new TableColumn(itemTable,
								SWT.LEFT);
						// Index 0 tells the label provider to show the file name.
						tableColumn0.setData(Integer.valueOf(0));
						tableColumn0
								.setText(Messages.OptimModelSelectorPanel_modelName_column);
						tableLayout.setColumnData(tableColumn0,
								new ColumnWeightData(45));
						this.columns[0] = new TableViewerColumn(
								this.itemViewer,
								tableColumn0);
					}
					{
						// Create the second column
						TableColumn tableColumn1 = new TableColumn(itemTable,
								SWT.LEFT);
						// Index 1 tells the label provider to show the schema names.
						tableColumn1.setData(Integer.valueOf(1));
						tableColumn1
								.setText(Messages.OptimModelSelectorPanel_schema_column);
						tableLayout.setColumnData(tableColumn1,
								new ColumnWeightData(55));

						this.columns[1] = new TableViewerColumn(
								this.itemViewer,
								tableColumn1);
					}
					itemTable.addFocusListener(new FocusListener() {

						public void focusGained(FocusEvent e) {
							// Selects and reveals the first row only when the table has rows and
							// no selection, so tabbing in never replaces a choice the user already
							// made.
							if (e.getSource() == itemTable
									&& itemViewer.getElementAt(0) != null 
									&& (itemViewer.getSelection() == null || 
										((IStructuredSelection)itemViewer.getSelection()).isEmpty())) {
								OptimModelSelectorPanel.this.itemViewer
										.setSelection(new StructuredSelection(
												OptimModelSelectorPanel.this.itemViewer
														.getElementAt(0)), true);
							}

						}

						public void focusLost(FocusEvent e) {
						}

					});

				}
			}

			this.layout();

		} catch (Exception e) {
			OptimUIPlugin.getDefault().log("com.ibm.nex.core.ui", e.getMessage(), e); //$NON-NLS-1$
			e.printStackTrace();
		}
	}

	public TableViewer getItemViewer() {
		return itemViewer;
	}

	public TableViewerColumn[] getColumns() {
		return columns;
	}

	/**
	 * Replacing the array affects only later getColumns calls, such as the one in the page's
	 * createControl.
	 */
	public void setColumns(TableViewerColumn[] columns) {
		this.columns = columns;
	}

	public Button getClearButton() {
		return clearButton;
	}

	public Text getSchemaNameFilter() {
		
		return schemaNameFilter;
	}

	public Text getModelNameFilter() {
		return modelNameFilter;
	}
}
