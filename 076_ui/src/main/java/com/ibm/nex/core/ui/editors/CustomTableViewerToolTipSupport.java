package com.ibm.nex.core.ui.editors;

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
 * Tool tip support that shows the full text of a table cell in a scrollable text box, and only
 * when that text is wider than the cell.
 */
public class CustomTableViewerToolTipSupport extends
		ColumnViewerToolTipSupport {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$
	private ColumnViewer viewer;

	/**
	 * @param viewer
	 * @param style
	 * @param manualActivation
	 */
	protected CustomTableViewerToolTipSupport(ColumnViewer viewer, int style,
			boolean manualActivation) {
		super(viewer, style, manualActivation);
		this.viewer = viewer;
	}
	
    /**
     * Enable {@link CustomTableViewerToolTipSupport} for the given viewer.
     * 
     * @param viewer under which the {@link CustomTableViewerToolTipSupport} shall be enabled, must
     *            not be <code>null</code>
     * @param style the style bits (see {@link ToolTip} constants)
     */
    public static void addToolTipSupport(TableViewer viewer, int style) {
    	new CustomTableViewerToolTipSupport(viewer, style, false);
    }
    
    /**
     * Creates the content area of the tool tip from the given information.
     * 
     * @param event the event that triggered the tool tip
     * @param cell the view cell over which the object is hovered
     * @param parent the parent composite to use
     * @return the created composite
     */
    @Override
    protected Composite createViewerToolTipContentArea(Event event,
    		ViewerCell cell, Composite parent) {
        Composite composite = new Composite(parent, SWT.NONE);
        GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		layout.makeColumnsEqualWidth = false;
		layout.horizontalSpacing = 0;
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		layout.verticalSpacing = 0;
        composite.setLayout(layout);
        
        Text text = new Text(composite, SWT.BORDER|SWT.V_SCROLL|SWT.MULTI|SWT.WRAP);
		String titleString = getText(event);
		text.setText(titleString);
		text.setBackground(getBackgroundColor(event));
		text.setForeground(getForegroundColor(event));
		GridData textGd = new GridData(GridData.FILL, GridData.FILL, true, true);
		textGd.widthHint = 200;
		textGd.heightHint = 50;
		text.setLayoutData(textGd);
        
        return composite;
    }
    
    @Override
    protected boolean shouldCreateToolTip(Event event) {
    	if (super.shouldCreateToolTip(event)) {
    		// Assumes the viewer is a TableViewer and that a cell exists at the event position.
    		ViewerCell cell = ((TableViewer) viewer).getCell(new Point(event.x, event.y));
    		String text = cell.getText();
    		Rectangle textBounds = cell.getTextBounds();
    		// A throwaway Label, parented to the viewer's shell, is used only to measure the text's
    		// natural width. It is disposed on both return paths.
    		Label label = new Label(viewer.getControl().getShell(), SWT.NONE);
    		label.setText(text);
    		Point point = label.computeSize(SWT.DEFAULT, SWT.DEFAULT);
    		// No tool tip is shown when the text bounds are unknown.
    		if (textBounds != null && point.x > textBounds.width) {
    			label.dispose();
    			return true;
    		}
    		else {
    			label.dispose();
    			return false;
    		}
    	}
    	else
    		return false;
    }

}
