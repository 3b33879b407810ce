package com.ibm.nex.datatools.models.ui;

import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.ColumnViewerToolTipSupport;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * <p>
 * Table column text viewer tool tip support that shows the cell text in a
 * wrapping text area, only when the text does not fit in the cell.
 * </p>
 *
 */
public class CustomTableViewerToolTipSupport extends ColumnViewerToolTipSupport {

	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2008, 2009"; 
	private ColumnViewer viewer;
	
	/**
	 * Creates a new instance of the <code>CustomTableViewerToolTipSupport</code> class.
	 * 
	 * @param viewer  the viewer that the tool tip support adheres to.
	 * @param style   the tool tip styles.
	 * @param manualActivation  the manual activation flag.
	 */
	protected CustomTableViewerToolTipSupport(ColumnViewer viewer, int style,
			boolean manualActivation) {
		super(viewer, style, manualActivation);
		this.viewer = viewer;
	}

	/**
	 * Add tooltip support to the specified viewer.
	 * 
	 * @param tableViewer  the viewer to provide support for.
	 * @param style        the tool tip styles.
	 */
	public static void addToolTipSupport(TableViewer tableViewer, int style) {
		new CustomTableViewerToolTipSupport(tableViewer, style, false);
	}

	/**
	 * @see org.eclipse.jface.viewers.ColumnViewerToolTipSupport#createViewerToolTipContentArea(org.eclipse.swt.widgets.Event, org.eclipse.jface.viewers.ViewerCell, org.eclipse.swt.widgets.Composite)
	 */
	@Override
	protected Composite createViewerToolTipContentArea(
			Event event, 
			ViewerCell cell, 
			Composite parent) {
		
		Composite composite = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		layout.makeColumnsEqualWidth = false;
		layout.horizontalSpacing = 0;
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		layout.verticalSpacing = 0;
		composite.setLayout(layout);
		
		Text text = new Text(composite, SWT.WRAP | SWT.MULTI | SWT.BORDER
				| SWT.V_SCROLL);
		text.setText(getText(event));
		text.setBackground(getBackgroundColor(event));
		text.setForeground(getForegroundColor(event));
		GridData textGd = new GridData(SWT.FILL, SWT.FILL, true, true);
		// Hints of 200 by 50 pixels give the wrapping text area a fixed initial size, with a
		// vertical scroll bar for longer text.
		textGd.widthHint = 200;
		textGd.heightHint = 50;
		text.setLayoutData(textGd);
		return composite;
	}

    /**
     * @see org.eclipse.jface.viewers.ColumnViewerToolTipSupport#shouldCreateToolTip(org.eclipse.swt.widgets.Event)
     */
    protected boolean shouldCreateToolTip(Event event) {

    	if (!super.shouldCreateToolTip(event)) {
    		return false;
    	}
    	// Only valid for TableViewer, because addToolTipSupport is the only place shown that
    	// creates this support and it always passes one.
    	TableViewer tableViewer = (TableViewer) this.viewer;
    	ViewerCell cell = tableViewer.getCell(new Point(event.x, event.y));
    	String text = cell.getText();
    	Rectangle textBounds = cell.getTextBounds();
        
    	// measure the full text width with a temporary label
    	Label label = new Label(tableViewer.getTable().getShell(),SWT.NONE);
    	label.setText(text);
    	Point point = label.computeSize(-1, -1);    	 
    	
    	// The tool tip shows only when the full text is wider than the cell's text area; a null
    	// text bounds means no tool tip. The label is disposed on both paths.
    	if (textBounds != null && point.x > textBounds.width) {
    		label.dispose();
    		return true;
    	}
        label.dispose();
    	return false;
    }
}
