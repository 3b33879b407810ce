package com.ibm.nex.datatools.svc.ui.wizards.ext;

import com.ibm.nex.datatools.svc.ui.Messages;

import org.eclipse.jface.layout.TableColumnLayout;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

/**
 * Composite holding a two-column table of source schemas and mapped target schemas. The page
 * supplies the label and content providers.
 */
public class SourceTargetMapPanel extends Composite {

	/**
	 * Copyright notice.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$

	/**
	 * The schema match group.
	 */
	private Group schemaMatchGroup;
	
	/**
	 * The table viewer for schema mappings.
	 */
	private TableViewer schemaMatchViewer;

	/**
	 * The table for schema mappings.
	 */
	private Table schemaMatchTable;

	/**
	 * The columns used in the SWT table.
	 */
	private TableViewerColumn[] columns = new TableViewerColumn[2];

	/**
	 * The constructor of the SourceTargetMapPanel class.
	 * 
	 * @param parent The parent composite instance.
	 * @param style The SWT style used to create the composite.
	 */
	public SourceTargetMapPanel(Composite parent, int style) {
		super(parent, style);
		initGUI();
	}

	/**
	 * Initialize the GUI.
	 */
	private void initGUI() {
		GridLayout thisLayout = new GridLayout();
		this.setLayout(thisLayout);
		
		schemaMatchGroup = new Group(this, SWT.NONE);
		GridData schemaGD = new GridData(SWT.FILL, SWT.FILL, true, true);
		schemaMatchGroup.setLayoutData(schemaGD);
		schemaMatchGroup.setText(Messages.SourceTargetMapPanel_GroupTitle);
		schemaMatchGroup.setLayout(new GridLayout(1, true));
		
		Composite tableComposite = new Composite(schemaMatchGroup, SWT.NONE);
		GridData tableCompositeGD = new GridData(SWT.FILL, SWT.FILL, true, true);
		// Keeps the table visible even when the wizard gives the group little vertical space.
		tableCompositeGD.minimumHeight = 80;
		tableComposite.setLayoutData(tableCompositeGD);
		
		// TableColumnLayout needs the table to be the only child of its composite, which is why
		// the table sits in its own composite instead of directly in the group.
		TableColumnLayout tableLayout = new TableColumnLayout();
		tableComposite.setLayout(tableLayout);
		
		schemaMatchTable = new Table(tableComposite, SWT.FULL_SELECTION | SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		schemaMatchViewer = new TableViewer(schemaMatchTable);
		
		schemaMatchTable.setHeaderVisible(true);
		schemaMatchTable.setLinesVisible(true);
		schemaMatchViewer.setUseHashlookup(true);
		
		schemaMatchViewer.setColumnProperties(new String[] {
				Messages.SourceTargetMapPanel_GroupSourceColumn,
				Messages.SourceTargetMapPanel_GroupTargetColumn
			});

		TableColumn tableColumn0 = new TableColumn(schemaMatchTable, SWT.LEFT);
		// The label provider casts this data to Integer to choose the column text, so every column
		// must carry its index here.
		tableColumn0.setData(new Integer(0));
		tableColumn0.setText(Messages.SourceTargetMapPanel_GroupSourceColumn);
		// Equal weights split the width evenly between the two columns and resize them with the
		// table.
		tableLayout.setColumnData(tableColumn0, new ColumnWeightData(50));
		columns[0] = new TableViewerColumn(schemaMatchViewer, tableColumn0);
		
		TableColumn tableColumn1 = new TableColumn(schemaMatchTable, SWT.LEFT);
		tableColumn1.setData(new Integer(1));
		tableColumn1.setText(Messages.SourceTargetMapPanel_GroupTargetColumn);
		tableLayout.setColumnData(tableColumn1, new ColumnWeightData(50));
		columns[1] = new TableViewerColumn(schemaMatchViewer, tableColumn1);

		// When the table gets focus with rows present and nothing selected, the first row is
		// selected, so keyboard users start on a row.
		schemaMatchTable.addFocusListener(new FocusListener() {

			@Override
			public void focusGained(FocusEvent e) {
				if ((e.getSource() == schemaMatchTable) && 
						(schemaMatchViewer.getElementAt(0) != null)) {
					if ((schemaMatchViewer.getSelection() == null) ||
							((IStructuredSelection)schemaMatchViewer.
									getSelection()).isEmpty()) {
						schemaMatchViewer.setSelection(
								new StructuredSelection(
										schemaMatchViewer.getElementAt(0)), 
								true);
					}
				}
			}

			@Override
			public void focusLost(FocusEvent e) {
				// Do nothing
			}
			
		});
		
		this.layout();
	}

	/**
	 * Shows this panel in a standalone shell.
	 */
	public static void main(String[] args) {
		showGUI();
	}
	
	/**
	 * Get the schema match (data access plan) viewer.
	 * 
	 * @return The TableViewer instance for the schema matches.
	 */
	public TableViewer getSchemaMatchViewer() {
		return schemaMatchViewer;
	}

	/**
	 * Get the array of TableViewerColumn instances.
	 * 
	 * @return The TableViewerColumn instances.
	 */
	public TableViewerColumn[] getColumns() {
		return columns;
	}
	
	/**
	 * This method is only called when this SourceTargetMapPanel is not
	 * embedded into a wizard.  It is for GUI testing via the main method.
	 */
	public static void showGUI() {
		Display display = Display.getDefault();
		Shell shell = new Shell(display);
		SourceTargetMapPanel inst = new SourceTargetMapPanel(shell, SWT.NULL);
		Point size = inst.getSize();
		shell.setLayout(new FillLayout());
		shell.layout();
		// A zero size means no size was set before the shell was laid out, so the panel and shell
		// are packed to their preferred size. Otherwise the shell is sized so that its client area
		// fits the panel.
		if (size.x == 0 && size.y == 0) {
			inst.pack();
			shell.pack();
		} else {
			Rectangle shellBounds = shell.computeTrim(0, 0, size.x, size.y);
			shell.setSize(shellBounds.width, shellBounds.height);
		}
		shell.open();
		// Standard SWT event loop; it runs until the test shell is closed.
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch())
				display.sleep();
		}
	}
}
