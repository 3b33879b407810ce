/*
 * SWT composite that lays out the start-related-set controls in three columns: a single-selection
 * table for the start entity, a centred Apply button, and a multi-selection table for related
 * entities. It only builds widgets; StartRelatedSetPage fetches the two viewers and the button
 * through the getters and supplies content, labels and listeners. Each table has one column that
 * adjustColumnSize widens to the table's visible width on every resize. main and showGUI open the
 * panel alone in a shell with its own event loop.
 */
package com.ibm.nex.datatools.models.u.wizards;

import com.ibm.nex.datatools.models.ui.Messages;
import com.ibm.nex.datatools.models.ui.ModelsUIPlugin;

import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ControlAdapter;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TableColumn;

public class StartRelatedSetPanel extends org.eclipse.swt.widgets.Composite {
    private Composite bottomComposite;
    private Group startTableGroup;
    private Group tableListGroup;
    private TableViewer startTableListViewer;
    private TableViewer relatedListViewer;
    private Composite applyButtonComposite;
    private Button applyButton;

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
        // Opens the panel in a new shell on the default display and blocks until that shell is
        // closed.
        Display display = Display.getDefault();
        Shell shell = new Shell(display);
        StartRelatedSetPanel inst = new StartRelatedSetPanel(shell, SWT.NULL);
        Point size = inst.getSize();
        shell.setLayout(new FillLayout());
        shell.setSize(524, 380);
        shell.layout();
        // initGUI sets the panel to 532 by 412, so the else branch normally runs, sizing the shell
        // so its client area holds that size plus window trim and overriding the 524 by 380 set
        // above; pack is used only when the panel reports a zero size.
        if(size.x == 0 && size.y == 0) {
            inst.pack();
            shell.pack();
        } else {
            Rectangle shellBounds = shell.computeTrim(0, 0, size.x, size.y);
            shell.setSize(shellBounds.width, shellBounds.height);
        }
        
        shell.open();
        // Dispatches pending events and sleeps when none remain, until the shell is disposed.
        while (!shell.isDisposed()) {
            if (!display.readAndDispatch())
                display.sleep();
        }
    }
    
    public StartRelatedSetPanel(org.eclipse.swt.widgets.Composite parent, int style) {
        super(parent, style);
        initGUI();
    }
    
    /**
     * Any exception while building is logged under the plugin id and swallowed, so widgets not yet
     * created stay null and their getters return null.
     */
    private void initGUI() {
        try {
            GridLayout thisLayout = new GridLayout();
            thisLayout.marginHeight = 0;
            thisLayout.marginWidth = 0;
            // The three columns are filled left to right in creation order: start group, Apply
            // composite, related group.
            thisLayout.numColumns = 3;
            this.setLayout(thisLayout);
            this.setSize(532, 412);
            {
                startTableGroup = new Group(this, SWT.NONE);
                GridLayout startTableGroupLayout = new GridLayout();
                startTableGroupLayout.makeColumnsEqualWidth = true;
                startTableGroup.setLayout(startTableGroupLayout);
                GridData startTableGroupLData = new GridData();
                startTableGroupLData.horizontalAlignment = GridData.FILL;
                startTableGroupLData.verticalAlignment = GridData.FILL;
                // Both groups grab excess space, so they share the spare width while the middle
                // column keeps its preferred width.
                startTableGroupLData.grabExcessHorizontalSpace = true;
                startTableGroupLData.grabExcessVerticalSpace = true;
                startTableGroup.setLayoutData(startTableGroupLData);
                {
                    // SINGLE selection matches the page, which reads only the first selected
                    // element as the start entity.
                    startTableListViewer = new TableViewer(startTableGroup, SWT.SINGLE | SWT.V_SCROLL | SWT.H_SCROLL | SWT.FULL_SELECTION | SWT.BORDER);
                    startTableListViewer.getTable().setLinesVisible(true);
                    GridData startTableListData = new GridData();
                    startTableListData.horizontalAlignment = GridData.FILL;
                    startTableListData.verticalAlignment = GridData.FILL;
                    startTableListData.grabExcessHorizontalSpace = true;
                    startTableListData.grabExcessVerticalSpace = true;
                    startTableListViewer.getControl().setLayoutData(startTableListData);
                    // One column only; a TableLayout with weight 100 gives it the whole table
                    // width when the table is laid out.
                    new TableColumn(startTableListViewer.getTable(), SWT.NONE);
                    TableLayout startTableListLayout = new TableLayout();
                    startTableListLayout.addColumnData(new ColumnWeightData(100));
                    startTableListViewer.getTable().setLayout(startTableListLayout);
                    // After each resize the column is widened to at least the table's visible
                    // width.
                    startTableListViewer.getTable().addControlListener(new ControlAdapter() {
                        public void controlMoved(ControlEvent e) {
                        }
                        public void controlResized(ControlEvent e) {
                            adjustColumnSize(startTableListViewer);
                        }
                    });
                }
                startTableGroup.setText(Messages.StartRelatedSetPanel_startEntity);
            }
            {
                bottomComposite = new Composite(this, SWT.NONE);
                GridLayout bottomCompositeLayout = new GridLayout();
                bottomCompositeLayout.marginHeight = 0;
                bottomCompositeLayout.marginWidth = 0;
                GridData bottomCompositeLData = new GridData();
                // CENTER keeps the Apply composite at its preferred size in the middle of its
                // column.
                bottomCompositeLData.horizontalAlignment = GridData.CENTER;
                bottomComposite.setLayoutData(bottomCompositeLData);
                bottomComposite.setLayout(bottomCompositeLayout);
                {
                    applyButtonComposite = new Composite(bottomComposite, SWT.NONE);
                    GridLayout applyButtonCompositeLayout = new GridLayout();
                    GridData applyButtonCompositeLData = new GridData();
                    applyButtonCompositeLData.horizontalAlignment = GridData.CENTER;
                    // A 75-pixel width hint for the composite; the button fills it horizontally.
                    applyButtonCompositeLData.widthHint = 75;
                    applyButtonComposite.setLayoutData(applyButtonCompositeLData);
                    applyButtonComposite.setLayout(applyButtonCompositeLayout);
                    {
                        applyButton = new Button(applyButtonComposite, SWT.PUSH | SWT.CENTER);
                        applyButton.setText(Messages.StartRelatedSetPanel_apply);
                        GridData applyButtonLData = new GridData();
                        applyButtonLData.horizontalAlignment = GridData.FILL;
                        applyButtonLData.grabExcessHorizontalSpace = true;
                        applyButton.setLayoutData(applyButtonLData);
                        applyButton.pack();
                    }
                }
            }
            {
                tableListGroup = new Group(this, SWT.NONE);
                GridLayout tableListGroupLayout = new GridLayout();
                tableListGroupLayout.makeColumnsEqualWidth = true;
                tableListGroup.setLayout(tableListGroupLayout);
                GridData tableListGroupLData = new GridData();
                tableListGroupLData.verticalAlignment = GridData.FILL;
                tableListGroupLData.horizontalAlignment = GridData.FILL;
                tableListGroupLData.grabExcessHorizontalSpace = true;
                tableListGroupLData.grabExcessVerticalSpace = true;
                tableListGroup.setLayoutData(tableListGroupLData);
                tableListGroup.setText(Messages.StartRelatedSetPanel_relatedEntities);
                {
                    // MULTI lets the user select several related rows at once.
                    relatedListViewer = new TableViewer(tableListGroup, SWT.MULTI | SWT.V_SCROLL | SWT.H_SCROLL | SWT.FULL_SELECTION | SWT.BORDER);
                    relatedListViewer.getTable().setLinesVisible(true);
                    GridData relatedListData = new GridData();
                    relatedListData.verticalAlignment = GridData.FILL;
                    relatedListData.horizontalAlignment = GridData.FILL;
                    relatedListData.grabExcessHorizontalSpace = true;
                    relatedListData.grabExcessVerticalSpace = true;
                    relatedListViewer.getControl().setLayoutData(relatedListData);
                    new TableColumn(relatedListViewer.getTable(), SWT.NONE);
                    TableLayout relatedListLayout = new TableLayout();
                    relatedListLayout.addColumnData(new ColumnWeightData(100));
                    relatedListViewer.getTable().setLayout(relatedListLayout);
                    relatedListViewer.getTable().addControlListener(new ControlAdapter() {
                        public void controlMoved(ControlEvent e) {
                        }
                        public void controlResized(ControlEvent e) {
                            adjustColumnSize(relatedListViewer);
                        }
                    });
                }
            }
            this.layout();
        } catch (Exception e) {
            ModelsUIPlugin.getDefault().log("com.ibm.nex.datatools.models.ui",e.getMessage(),e);
        }
    }
    
    public Button getApplyButton() {
        return applyButton;
    }


    public TableViewer getRelatedListViewer() {
        return relatedListViewer;
    }


    public TableViewer getStartTableListViewer() {
        return startTableListViewer;
    }
    /**
     * Widens column 0 to the table's client width only when the client area is wider; it never
     * shrinks the column, so a column packed wider than the table keeps its width and scrolls.
     * Example: client width 300 and column 120 gives 300, while a 400-wide column is left alone. A
     * null viewer is ignored.
     */
    public void adjustColumnSize(TableViewer viewer){
        if(viewer != null){
          Rectangle area = viewer.getTable().getClientArea();
          // Adjust the first column size.  This is probably the only one we need.
          TableColumn column1 = viewer.getTable().getColumn(0);
          // A client width of zero or less means the table has no visible area yet, so nothing
          // changes.
          if (area.width <= 0) {
          } else if (area.width > column1.getWidth()){
              column1.setWidth(area.width);
              viewer.getTable().redraw();
          }
       }
    }
}
