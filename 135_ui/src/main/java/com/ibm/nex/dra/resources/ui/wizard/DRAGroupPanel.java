/*
 * SWT composite holding a bordered tree that fills it with 12-pixel margins, wrapped in a JFace
 * TreeViewer that uses the DRA content and label providers. The static main and showGUI methods
 * open the panel alone in a shell with its own event loop. Native expand and collapse events are
 * forwarded to the viewer, so its expanded state and item labels follow the widget.
 */
package com.ibm.nex.dra.resources.ui.wizard;

import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.TreeAdapter;
import org.eclipse.swt.events.TreeEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

/**
 * Edit group panel.
 */
public class DRAGroupPanel extends Composite {
    /**
     * This is the raw SWT tree; it is created in initGUI and later wrapped by draGroupTreeViewer.
     */
    private Tree draGroupTree;
    /**
     * This stays null until postInitGUI runs, and pages reach the tree through it.
     */
    private TreeViewer draGroupTreeViewer;
    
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
		Display display = Display.getDefault();
		Shell shell = new Shell(display);
		DRAGroupPanel inst = new DRAGroupPanel(shell, SWT.NULL);
		Point size = inst.getSize();
		shell.setLayout(new FillLayout());
		shell.layout();
		// A zero size means no size was set, so the shell packs to the panel. Otherwise the shell
		// gets trim added so its client area equals the panel size; initGUI sets 311 by 100, so
		// that branch applies here.
		if(size.x == 0 && size.y == 0) {
			inst.pack();
			shell.pack();
		} else {
			Rectangle shellBounds = shell.computeTrim(0, 0, size.x, size.y);
			shell.setSize(shellBounds.width, shellBounds.height);
		}
		shell.open();
		// The event loop runs until the shell is closed, sleeping whenever no events are pending.
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch())
				display.sleep();
		}
	}
	
	public DRAGroupPanel(Composite parent, int style) {
		super(parent, style);
		initGUI();
	}
	
	public TreeViewer getDraGroupTreeViewer() {
        return draGroupTreeViewer;
    }

    private void initGUI() {
		try {
			this.setLayout(new FormLayout());
			this.setSize(311, 100);
			{
				FormData draGroupTreeLData = new FormData();
				draGroupTreeLData.width = 270;
				draGroupTreeLData.height = 59;
				// FormAttachment(0, 1000, 12) puts the edge at 0/1000 of the parent plus 12
				// pixels, and the right and bottom edges use 1000/1000 minus 12. The tree
				// therefore stretches with the panel and keeps a 12-pixel margin on every side.
				draGroupTreeLData.left = new FormAttachment(0, 1000, 12);
                draGroupTreeLData.top = new FormAttachment(0, 1000, 12);
                draGroupTreeLData.right = new FormAttachment(1000, 1000, -12);
                draGroupTreeLData.bottom = new FormAttachment(1000, 1000, -12);
				draGroupTree = new Tree(this, SWT.BORDER);
				draGroupTree.setLayoutData(draGroupTreeLData);
                draGroupTree.addTreeListener(new TreeAdapter() {
					public void treeCollapsed(TreeEvent evt) {
						handleExpandChange(evt, false);
					}
					public void treeExpanded(TreeEvent evt) {
						handleExpandChange(evt, true);
					}
                });
			}
			this.layout();
			// postInitGUI wraps the tree widget, so it can only run after the tree exists.
			postInitGUI();
		} catch (Exception e) {
		    e.printStackTrace();
		}
	}
	
    private void postInitGUI() {
        // The viewer wraps the existing tree instead of creating a new widget.
        draGroupTreeViewer = new TreeViewer(draGroupTree);
        draGroupTreeViewer.setContentProvider(new DRAGroupTreeContentProvider());
        DRAGroupTreeLabelProvider labelProvider = new DRAGroupTreeLabelProvider(draGroupTreeViewer);
        draGroupTreeViewer.setLabelProvider(labelProvider);
    }

    private void handleExpandChange(TreeEvent evt, boolean expand) {
        // The item's data is the model element the viewer mapped to it. update with null
        // properties refreshes that element's label and image.
        Object data = ((TreeItem) evt.item).getData();
        draGroupTreeViewer.setExpandedState(data, expand);
        draGroupTreeViewer.update(data, null);
    }
}
