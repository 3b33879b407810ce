package com.ibm.nex.core.ui;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TableItem;

/**
 * The TableViewerComboPaintListener is used to draw a drop down arrow on a cell
 * in a table viewer or table.
 *
 */
public class TableViewerComboPaintListener implements Listener, DisposeListener {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2013"; //$NON-NLS-1$
	
	private TableViewer tableViewer;

	private Image imageArrow = null;
	
	private int comboColumnIndex;
	
	/**
	 * Create a new TableViewerComboPaintListener for the specified table viewer
	 * and colum index. The a drop down arrow will be rendered in the specified
	 * table viewer when it paints the cell in the column associated with the 
	 * specified column index.
	 * @param tableViewer The specified table viewer.
	 * @param columnIndex The specified colum index.
	 */
	public TableViewerComboPaintListener(TableViewer tableViewer, int columnIndex) {
		this.tableViewer = tableViewer;
		// The dispose listener ensures the captured arrow image is freed together with the table.
		this.tableViewer.getTable().addDisposeListener(this);
		this.comboColumnIndex = columnIndex;
		captureDropDownImage();
	}

	/*
	 * capture a drop down button image using it to paint a drop down
	 * arrow in the specified table.
	 */
	private void captureDropDownImage() {
		// A temporary shell is opened so a real arrow button is drawn on screen and its pixels can
		// be copied.
		Shell shell = new Shell(tableViewer.getTable().getShell(), SWT.NONE);
		Button button = new Button(shell, SWT.DOWN | SWT.ARROW);

		button.pack();

		Point buttonSize = button.getSize();
		shell.pack();
		// The shell must be open and drawn before copyArea, or the copied image would not show the
		// button.
		shell.open();

		// Capture the "button" image from the shell
		GC gc = new GC(button);
		// The image has the packed button's size; it is owned by this listener and disposed in
		// widgetDisposed.
		imageArrow = new Image(shell.getDisplay(), buttonSize.x, buttonSize.y);
		gc.copyArea(imageArrow, 0, 0);

		// Cleanup by disposing of the shell, button and gc
		gc.dispose();
		button.dispose();
		shell.dispose();
	}
	
	/*
	 * If the event is on the expected cell draw an image of an arrow on to the
	 * given position. The arrow indicates that the user can drop down a combo
	 * list to select for this cell.
	 */
	/* (non-Javadoc)
	 * @see org.eclipse.swt.widgets.Listener#handleEvent(org.eclipse.swt.widgets.Event)
	 */
	public void handleEvent (Event event) {
		TableItem item = (TableItem) event.item;
		if (item != null) {
			// The cell is found from the event position, so only the configured column gets the
			// arrow.
			ViewerCell cell = tableViewer.getCell(new Point(event.x, event.y));
			if (cell != null) {
					if (cell.getColumnIndex() == this.comboColumnIndex) {
						if (imageArrow != null) {
							// Determine the image's bounds in the column
							
							int x = event.x + cell.getBounds().width - imageArrow.getBounds().width;
							int cellY = cell.getBounds().height;
							int imageY = imageArrow.getBounds().height;
							// Vertical centre: for a cell 20 high and an image 16 high, y is
							// event.y + 2.
							int y = event.y + ((cellY - imageY) / 2);
							// Draw the drop-down image at the right edge of the cell, vertically centered
							event.gc.drawImage(imageArrow, x, y);
						}
					}
			}
		}
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.DisposeListener#widgetDisposed(org.eclipse.swt.events.DisposeEvent)
	 */
	public void widgetDisposed(DisposeEvent e) {
		if (imageArrow != null) {
			imageArrow.dispose();
		}
	}
}
