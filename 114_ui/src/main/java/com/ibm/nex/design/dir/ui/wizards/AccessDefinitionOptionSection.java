/*
 * Builds a panel for choosing an access definition: a name-filter combo, a display button and a
 * total label above a three-column tree of access definitions. The panel only creates these
 * widgets and exposes them through getters, and callers attach listeners and tree input
 * themselves. All updateTotal overloads funnel into the protected String version, which sets the
 * label text and lays out the panel again. Each overload does nothing unless both the label and
 * the tree viewer exist. A main method opens the panel alone in a shell.
 */
package com.ibm.nex.design.dir.ui.wizards;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.ui.BasePanel;
import com.ibm.nex.core.ui.tree.TreeColumnData;
import com.ibm.nex.design.dir.ui.util.Messages;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.ControlListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

public class AccessDefinitionOptionSection extends BasePanel {
    public static final String COPYRIGHT = "\u00a9 Copyright Acme Software Co. 2013";


    private Label accessDefinitionNameFilterLabel;
    private ComboViewer accessDefinitionNameFilterComboViewer;
    private Button adDisplayButton;
    private Label totalLabel;
    private TreeViewer adTableTreeViewer;
    
    public static String ACCESS_DEFINITION_NAME_FILTER_HISTORY = "Access definition name filter history";
    
    /**
     * Number of entries the filter combo shows without scrolling. It is read only when initGui
     * sets up the combo, so changing it later does not affect panels already built.
     */
    public static int VISIBLE_ITEM_COUNT = 10;

    public AccessDefinitionOptionSection(Composite parent, int style) {
        super(parent, style);
        initGui();
    }

    private void initGui() {
        GridLayout gridLayout = new GridLayout(1, false);
        setLayout(gridLayout);
        
        GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
        setLayoutData(gridData);

        Composite accessDefinitionOptionGroup = new Composite(this, SWT.NONE);
        gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
        accessDefinitionOptionGroup.setLayoutData(gridData);
        
        // Three grid columns: label, combo and button share the first row, and the total label and
        // the tree each span all three.
        gridLayout = new GridLayout(3, false);
        accessDefinitionOptionGroup.setLayout(gridLayout);

        accessDefinitionNameFilterLabel = new Label(accessDefinitionOptionGroup, SWT.NONE);
        accessDefinitionNameFilterLabel.setText(Messages.AccessDefinitionOptionSection_accessDefinitionNameFilter);
        gridData = new GridData(SWT.LEFT, SWT.CENTER, false, false);
        accessDefinitionNameFilterLabel.setLayoutData(gridData);
        
        accessDefinitionNameFilterComboViewer = new ComboViewer(accessDefinitionOptionGroup, SWT.BORDER | SWT.DROP_DOWN);
        gridData = new GridData(SWT.FILL, SWT.CENTER, true, false);
        accessDefinitionNameFilterComboViewer.getControl().setLayoutData(gridData);
        
        ((Combo) accessDefinitionNameFilterComboViewer.getControl()).setVisibleItemCount(VISIBLE_ITEM_COUNT);

        adDisplayButton = new Button(accessDefinitionOptionGroup, SWT.PUSH);
        adDisplayButton.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false));
        adDisplayButton.setText(Messages.TableMapEditor_TableMapExtendedObjectsSection_DisplayButton);
        
        totalLabel = new Label(accessDefinitionOptionGroup, SWT.WRAP);
        totalLabel.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, true, false, 3, 1));
        
        List<TreeColumnData> columns = new ArrayList<TreeColumnData>(3);

        columns.add(new TreeColumnData(Messages.AccessDefinitionOptionSection_nameAndLocationColumn, 30));
        columns.add(new TreeColumnData(Messages.CommonMessage_DescriptionColumn, 40));
        columns.add(new TreeColumnData(Messages.AccessDefinitionOptionSection_lastModifiedColumn, 30));

        // The tree spans all three grid columns and takes the remaining space. Its content and
        // label providers are set here, but its input is left to callers.
        adTableTreeViewer = createTreeViewer(accessDefinitionOptionGroup, 100, columns);
        adTableTreeViewer.getControl().setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 3, 1));
        
        adTableTreeViewer.setContentProvider(new AccessDefinitionTableTreeContentProvider());
        adTableTreeViewer.setLabelProvider(new AccessDefinitionTableTreeLabelProvider());
        
        final TreeViewer viewer = adTableTreeViewer;
        adTableTreeViewer.getTree().addControlListener(new ControlListener() {
        	private void adjustColumnSize(TreeViewer viewer) {
        	}
        	
			public void controlMoved(ControlEvent e) {
				adjustColumnSize(viewer);
			}

			public void controlResized(ControlEvent e) {
				adjustColumnSize(viewer);
			}
        	
        });
        
		layout();
    }

    
    public Label getAccessDefinitionNameFilterLabel() {
    	return accessDefinitionNameFilterLabel;
    }
    
    public ComboViewer getAccessDefinitionNameFilterComboViewer() {
    	return accessDefinitionNameFilterComboViewer;
    }

    public TreeViewer getAdTableTreeViewer() {
        return this.adTableTreeViewer;
    }

    public Label getTotalLabel() {
        return this.totalLabel;
    }
    
    public Button getADDisplayButton() { 
    	return this.adDisplayButton;
    }
    
    /**
     * The utility function for update the label with the access definition total 
     * Based on the information in the table viewer. 
     */
    public void updateTotal() {
        // Counts only the tree's top-level items, so child nodes are not part of the total.
        if (totalLabel != null && adTableTreeViewer != null) {
        	String totalText = MessageFormat.format(Messages.CommonMessage_TotalADLabel, new Object[] {adTableTreeViewer.getTree().getItemCount()});
        	updateTotal(totalText);
        }
    }

    /**
     * The utility function for update the label with total number of the access 
     * definition.
     * @param count The total number of the access definition.
     */
    public void updateTotal(int count) {
        // Uses the caller's count instead of the tree's; a count of 5 formats the total message
        // pattern with 5 as its single argument.
        if (totalLabel != null && adTableTreeViewer != null) {
        	String totalText = MessageFormat.format(Messages.CommonMessage_TotalADLabel, new Object[] {count});
        	updateTotal(totalText);
        }
    }

    /**
     * The utility function for update the label 
     * 
     * @param totalText The text for the label to display the total information 
     */
    protected void updateTotal(String totalText) {
        // After the text is set, the label is packed, redrawn and the panel laid out again, so a
        // longer total is not clipped to the label's earlier size.
        if (totalLabel != null && adTableTreeViewer != null) {
        	totalLabel.setText(totalText);
        	totalLabel.pack(true);
        	totalLabel.computeSize(SWT.DEFAULT, SWT.DEFAULT);
        	totalLabel.redraw();
        	totalLabel.update();
            layout();
        }
    }    

    /**
     * The utility function for update the label
     * 
     * @param totalText The text format with the substitution placeholders for the total information
     * @param arguments The arguments to substitute the placeholders in the total text.
     */
    public void updateTotal(String totalText, Object[] arguments) {
        // Lets callers supply their own pattern, whose placeholders are filled by index from the
        // arguments through ICU MessageFormat.
        if (totalLabel != null && adTableTreeViewer != null) {
        	String formattedTotalText = MessageFormat.format(totalText, arguments);
        	updateTotal(formattedTotalText);
        }
    }    
    
	/**
	 * Trigger the viewer to refresh current viewed content
	 */
	public void refreshViewer() {
		// Only recomputes the total label from the tree's current top-level item count. The
		// viewer's content is not refreshed here.
		updateTotal();
	}
	
	
	public static void main(String[] args) {
		showGUI();
	}
	
	/**
	 * Opens a 600 by 500 shell holding the panel and sets the total before the tree has any input,
	 * so the label reports zero. It then runs the event loop until the shell is disposed, so the
	 * call blocks.
	 */
	public static void showGUI() {

		Display display = Display.getDefault();
		Shell shell = new Shell(display);

		GridLayout gridLayout = new GridLayout();

		shell.setLayout(gridLayout);
		AccessDefinitionOptionSection panel = new AccessDefinitionOptionSection(shell, SWT.NONE);
		shell.layout();
		shell.setSize(600, 500);
		shell.open();
		
		panel.refreshViewer();

		while (! shell.isDisposed ()) {
			if (! display.readAndDispatch ()) display.sleep ();
		}
	}


}
