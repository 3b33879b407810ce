/*
 * Composite holding a headerless, bordered two-column table and its JFace viewer, which the
 * reconcile progress page uses to list item names and their counts. The columns take 70 and 30
 * percent of the width, set first by the table layout weights and again from the client area by a
 * resize listener. A main method and showGUI open the panel alone in a shell with its own event
 * loop.
 */
package com.ibm.nex.datatools.logical.ui.ext.wizards;

import com.ibm.nex.datatools.logical.ui.ext.Messages;

import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ControlAdapter;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

/** 
 * Panel showing a table with the reconcile progress items and their quantities.
 */
public class ReconcileProgressPanel extends Composite {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";
	
	 private Table progressTable;
	 /**
	  * The label provider compares column indexes against these to choose between a row's name and
	  * its quantity; they match the order in which initGUI creates the columns.
	  */
	 public static final int NAME_COLUMN_INDEX = 0;
	 public static final int COUNT_COLUMN_INDEX = 1;
	 private TableColumn nameColumn;
	 private TableColumn quantityColumn;
	 
	 /*
	  * Table columns...
	  */
	 public enum ReconcileProgressTableEnum {
		 ITEM_NAME,
		 QUANTITY
		}
	 
	 private TableViewer tableViewer;
	 private TableViewerColumn[] columnViewers = new TableViewerColumn[3];

	 /**
	 * @param args
	 */
	 public static void main(String[] args) {
		  showGUI();
	 }

	 protected void checkSubclass() {}

	 public static void showGUI() {
	  Display display = Display.getDefault();
	  Shell shell = new Shell(display);
	  ReconcileProgressPanel inst = new ReconcileProgressPanel(shell, SWT.NULL);
	  Point size = inst.getSize();
	  shell.setLayout(new FillLayout());
	  shell.layout();
	  // A zero size means no size was set, so the panel and shell are packed to their preferred
	  // size; otherwise the shell is sized to the panel's size plus its trim.
	  if (size.x == 0 && size.y == 0) {
	   inst.pack();
	   shell.pack();
	  } else {
	   Rectangle shellBounds = shell.computeTrim(0, 0, size.x, size.y);
	   shell.setSize(shellBounds.width, shellBounds.height);
	  }
	  shell.open();
	  // Dispatches events until the shell is closed, sleeping whenever the queue is empty.
	  while (!shell.isDisposed()) {
	   if (!display.readAndDispatch())
	    display.sleep();
	  }
	 }

	 /**
	  * Creates a new instance of ReconcileProgressPanel.
	  * 
	  * @param parent
	  *            the parent component
	  * @param style
	  *            the style of the composite
	  */
	 public ReconcileProgressPanel(Composite parent, int style) {
	  super(parent, style);
	  
	  initGUI();
	 }

	 /**
	  * Initialize the component.
	  * 
	  */
	 private void initGUI() {
		 	GridLayout thisLayout = new GridLayout();
		 	// A single-column grid without margins, so the table fills the panel edge to edge.
		 	thisLayout.makeColumnsEqualWidth = true;
			thisLayout.marginWidth = 0;
			thisLayout.marginHeight = 0;
		 	setLayout(thisLayout); 
	  
		 	progressTable = new Table(this, SWT.FULL_SELECTION|SWT.BORDER|SWT.H_SCROLL|SWT.V_SCROLL);
			GridData progressItemLData = new GridData();
			progressItemLData.verticalAlignment = GridData.FILL;
			progressItemLData.horizontalAlignment = GridData.FILL;
			progressItemLData.grabExcessHorizontalSpace = true;
			progressItemLData.grabExcessVerticalSpace = true;
			progressTable.setLayoutData(progressItemLData);
			// Headers are hidden, so the column titles set below are not displayed.
			progressTable.setHeaderVisible(false);
			progressTable.setLinesVisible(true);

			TableLayout tableLayout = new TableLayout();
			progressTable.setLayout(tableLayout);

			// Weights of 70 and 30 apply in column creation order: name first, quantity second.
			tableLayout.addColumnData(new ColumnWeightData(70, true));
			tableLayout.addColumnData(new ColumnWeightData(30, true));

			tableViewer = new TableViewer(progressTable);
			
		  	nameColumn = new TableColumn(progressTable, SWT.NONE);
		  	nameColumn.setText(Messages.ReconcileProgressPanel_name);
		  	nameColumn.setData(ReconcileProgressTableEnum.ITEM_NAME);
			columnViewers[0] = new TableViewerColumn(tableViewer, nameColumn);

			quantityColumn = new TableColumn(progressTable, SWT.NONE);
			quantityColumn.setText(Messages.ReconcileProgressPanel_quantity);
			quantityColumn.setData(ReconcileProgressTableEnum.QUANTITY);
			columnViewers[1] = new TableViewerColumn(tableViewer, quantityColumn);

			progressTable.addControlListener(new ControlAdapter() {
				@Override
				public void controlResized(ControlEvent e) {
					Rectangle area = progressTable.getClientArea();
					// Widths are recomputed from the client area on every resize, so a 500-pixel
					// area gives 350 and 150; a zero width is skipped.
					if (area.width > 0) {
						nameColumn.setWidth(area.width * 70 / 100);
						quantityColumn.setWidth(area.width * 30 / 100);
					}
				}
			});


	  this.layout();
	 }

	 /**
	  * @return the progressTable
	  */
	 public Table getProgressTable() {
	  return progressTable;
	 }

	public TableColumn getNameColumn() {
		return nameColumn;
	}

	public TableColumn getQuantityColumn() {
		return quantityColumn;
	}

	public TableViewer getTableViewer() {
		return tableViewer;
	}

}
