/*
 * Composite that builds the controls used by TableSelectorPage: an optional filter row (a label, a
 * pattern text field and a clear button) above a single-column TableViewer whose column is
 * stretched to the table width. The constructor flags are stored before initGUI runs, because
 * initGUI reads them to decide whether to create the filter row and whether the table allows
 * several selected rows. Callers fill and configure the viewer themselves through getItemViewer.
 * main and showGUI open the panel on its own in a shell with its own event loop.
 */
package com.ibm.nex.core.ui.wizard;

import com.ibm.nex.core.ui.Messages;
import com.ibm.nex.core.ui.OptimUIPlugin;

import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ControlAdapter;
import org.eclipse.swt.events.ControlEvent;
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
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;

/**
 * Panel that goes with the {@link TableSelectorPage}. Shows a table viewer, optionally
 * with a filter pattern field above it.
 */
public class TableSelectorPanel extends Composite {
    
    public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2008, 2009"; //$NON-NLS-1$
    /**
    * Auto-generated main method to display this org.eclipse.swt.widgets.Composite inside a new Shell.
    */
    public static void main(String[] args) {
        showGUI();
    }
    
    /**
    * Auto-generated method to display this org.eclipse.swt.widgets.Composite inside a new Shell.
    */
    public static void showGUI() {
        Display display = Display.getDefault();
        Shell shell = new Shell(display);
        FillLayout shellLayout = new FillLayout(SWT.HORIZONTAL);
        shell.setLayout(shellLayout);
        TableSelectorPanel inst = new TableSelectorPanel(shell, SWT.NULL);        
        Point size = inst.getSize();
        shell.layout();
        // A panel with no size set is packed to its preferred size. Otherwise computeTrim sizes
        // the shell so that its client area matches the panel size.
        if(size.x == 0 && size.y == 0) {
            inst.pack();
            shell.pack();
        } else {
            Rectangle shellBounds = shell.computeTrim(0, 0, size.x, size.y);
            shell.setSize(shellBounds.width, shellBounds.height);
        }  
        shell.open();
        
        // Dispatches events and sleeps when none are pending, returning only after the shell is
        // disposed, so showGUI blocks the calling thread until then.
        while (!shell.isDisposed()) {
            if (!display.readAndDispatch())
                display.sleep();
        }
    }
    
    private TableViewer itemViewer;
    private Table itemTable;
    private boolean multiSelection = false;
    
    private boolean filter =false;
	/**
	 * Created only when filter is true; otherwise it stays null.
	 */
	private Text patternText;
	private Composite patternComposite;
    

    /**
     * Creates a new instance of this class.
     * @param parent    parent composite
     * @param style     style
     */
    public TableSelectorPanel(Composite parent, int style) {
        // Gives a single-selection table with no filter row.
        super(parent, style);
        initGUI();
    }
    
    /**
     * Creates a new instance of this class.
     * @param parent parent composite
     * @param style style
     * @param multiSelection boolean
     */
    public TableSelectorPanel(Composite parent, int style, boolean multiSelection) {
        super(parent, style);
        this.multiSelection = multiSelection;
        initGUI();
    }
    
    /**
     * Creates a new instance of this class.
     * @param parent parent composite
     * @param style style
     * @param multiSelection boolean
     * @param filter boolean
     */
    public TableSelectorPanel(Composite parent, int style, boolean multiSelection, boolean filter) {
        super(parent, style);
        this.multiSelection = multiSelection;
        this.filter = filter;
        initGUI();
    }
    
    protected void initGUI() {
        try {
            GridLayout thisLayout = new GridLayout();
            thisLayout.makeColumnsEqualWidth = true;
            thisLayout.marginWidth = 0;
            thisLayout.marginHeight = 0;
            this.setLayout(thisLayout);
            
            // Three-column row: the label, then the pattern text that grabs the extra width, then
            // the clear button.
            if (filter) {
           	 	 Composite filterComposite = new Composite(this, SWT.NONE);
            	 GridLayout filterLayout=new GridLayout();
            	 filterLayout.numColumns=3;
            	 filterComposite.setLayout(filterLayout);
            	 GridData compositeGrid=new GridData();
            	 compositeGrid.horizontalAlignment=SWT.FILL;
            	 compositeGrid.grabExcessHorizontalSpace=true;
            	 filterComposite.setLayoutData(compositeGrid);
            	 Label nameLabel = new Label(filterComposite,SWT.NONE);
            	 nameLabel.setText(Messages.FilteredListSelectorPanel_patternLabel);
            	 patternText = new Text(filterComposite, SWT.BORDER);

            	 Button clearButton = new Button(filterComposite, SWT.NONE);
            	 clearButton.setText(Messages.TableSelectorPanel_ClearFilter);
            	 
            	 GridData gridData =new GridData();
            	 gridData.horizontalAlignment=SWT.FILL;
            	 gridData.grabExcessHorizontalSpace=true;
            	 patternText.setLayoutData(gridData);
            	 
            	 clearButton.addSelectionListener(new SelectionListener() {
					
					@Override
					public void widgetSelected(SelectionEvent e) {
						// Setting the text fires the field's modify listeners, so a page filter
						// attached to it runs again with an empty pattern.
						patternText.setText(""); //$NON-NLS-1$
					}
					
					@Override
					public void widgetDefaultSelected(SelectionEvent e) {
					}
				});

            	 
            }
            
            GridData itemTableLData = new GridData(SWT.FILL, SWT.FILL, true, true);
            // Without SWT.MULTI the table allows only one selected row at a time.
            int itemTableStyle = SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL;
            if (multiSelection) {
	            itemTableStyle |= SWT.MULTI;
            }
            itemViewer = new TableViewer(this, itemTableStyle);
            itemTable = itemViewer.getTable();
            // Hiding the header and grid lines makes the one-column table look like a plain list.
            itemTable.setHeaderVisible(false);
            itemTable.setLinesVisible(false);
            new TableColumn(itemTable, SWT.LEFT);
			TableLayout layout = new TableLayout();
			// The single column carries all the weight, so the table layout gives it the whole
			// width.
			layout.addColumnData(new ColumnWeightData(100));
			itemTable.setLayout(layout);
            itemViewer.getControl().setLayoutData(itemTableLData);
            
            itemTable.addControlListener(new ControlAdapter() {
                public void controlMoved(ControlEvent e) {              
                }
                // Widens the column to the client area only when the area is wider than the
                // column. A narrower area leaves the column unchanged, so this listener never
                // shrinks it.
                public void controlResized(ControlEvent e) {
                    final Rectangle area = itemTable.getClientArea();
                    final TableColumn column1 = itemTable.getColumn(0);
                    if (area.width > 0 && column1 != null && area.width > column1.getWidth()) {
                        column1.setWidth(area.width);
                        itemTable.redraw();
                    }
                }
            });
            layout();
            // Table is now set up, just need to populate with data
        } catch (Exception e) {
        	OptimUIPlugin.getDefault().log("com.ibm.nex.core.ui", e.getMessage(), e); //$NON-NLS-1$
        }
    }
    
    /**
     * Get the viewer for the displayed items.
     */
    public TableViewer getItemViewer() {
    	return itemViewer;
    }
    
    /**
     * Null unless the panel was built with filter set to true.
     */
    public Text getPatternText() {
		return patternText;
	}

}
