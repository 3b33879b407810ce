package com.ibm.nex.design.dir.ui.service.editors.distributed.convert;

import com.ibm.nex.core.ui.TableColumnData;
import com.ibm.nex.core.ui.widgets.AbstractFilterTableButtonsPanel;
import com.ibm.nex.design.dir.ui.util.Messages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * This panel shows the name of the current table and a table
 * of the tables that can be joined to it, with Select All and
 * Unselect All buttons.
 */
public class JoinedTableSelectionPanel extends
		AbstractFilterTableButtonsPanel {

    public static final String COPYRIGHT = "\u00a9 Copyright Example Vendor 2013";
    
    private Text parentTableName;

    /**
     * These labels also act as the keys the dialog uses to find its buttons, so both must use the
     * same Messages.
     */
    private static final String[] buttonNames = { Messages.JoinedTableSelectionPanel_SelectAllButton,
            Messages.JoinedTableSelectionPanel_UnselectAllButton };

    /**
     * This is a static array shared by every panel. Index 0 is the table name and index 1 is the
     * relationship count, matching the row getText columns.
     */
    private static TableColumnData[] columnDataArray = new TableColumnData[2];

    static {
        // set default column info
        columnDataArray[0] = new TableColumnData(Messages.JoinedTableSelectionPanel_JoinColumn,
            70);
        columnDataArray[1] = new TableColumnData(Messages.JoinedTableSelectionPanel_NumberColumn,
            30);
    }

    /**
     * Creates a new panel with the specified parent and style.
     * 
     * @param parent
     *            the parent widget
     * @param style
     *            the style flags
     */
    public JoinedTableSelectionPanel(Composite parent, int style) {
        super(null, parent, buttonNames, columnDataArray, true,
            style);
    }

    public GridLayout getPanelLayout() {
        GridLayout layout = new GridLayout();
        layout.numColumns = 1;
        layout.makeColumnsEqualWidth = false;
        return layout;
    }

    /**
     * This panel uses no filter composite.
     */
    public Composite createFilterComposite() {
        return null;
    }

    @Override
    protected void createTopControls(Composite parent) {

        Composite panel = new Composite(parent, SWT.NONE);
        // The two grid columns hold the label and the table name field.
        GridLayout layout = new GridLayout(2, false);
        panel.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
        panel.setLayout(layout);

        Label parentTableNameLabel = new Label(panel, SWT.LEFT);
        parentTableNameLabel.setText(Messages.CommonMessage_entityFilterLabel);
        
        // The field is read-only: the dialog fills it and the user cannot edit it.
        parentTableName = new Text(panel, SWT.READ_ONLY | SWT.BORDER);
        parentTableName.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
    }

    /**
     * Creates the table viewer with the specified arguments for columns to
     * display and multiple/single selection. The column array must contain the
     * following column data information: - the text to display as the column
     * header, and - the initial column width in pixels.
     * 
     * @param columnDataArray
     *            the column data array
     * @param multiSelection
     *            false for single selection and true for multiple selection
     * @param drawTotalLabel
     *            set to true to draw the total label above the filter text
     */
    @Override
    public void createTableViewer(TableColumnData[] columnDataArray,
            boolean multiSelection, boolean drawTotalLabel) {
        super.createTableViewer(columnDataArray, multiSelection,
            drawTotalLabel);

        GridData tablePanelGD = new GridData(GridData.FILL_BOTH);
        // The height hint fixes the preferred height of the table's parent. The parent is laid out
        // again so the hint takes effect at once.
        tablePanelGD.heightHint = 300;
        tableViewer.getControl().getParent().setLayoutData(tablePanelGD);
        tableViewer.getControl().getParent().layout();
    }

    /**
     * Gets the read-only text that shows the current table name.
     * 
     * @return Text
     */
    public Text getParentTableName() {
    	return parentTableName;
    }
    
    public static void main(String[] args) {
        showGUI();
    }

    /**
     * This opens the panel alone in a shell and runs the event loop until the shell is disposed.
     */
    public static void showGUI() {
        Display display = Display.getDefault();
        Shell shell = new Shell(display);
        new JoinedTableSelectionPanel(shell, SWT.NONE);
        shell.setLayout(new FillLayout());
        shell.setSize(700, 500);
        shell.layout();
        shell.open();

        while (!shell.isDisposed()) {
            if (!display.readAndDispatch()) {
                display.sleep();
            }
        }
    }

}
