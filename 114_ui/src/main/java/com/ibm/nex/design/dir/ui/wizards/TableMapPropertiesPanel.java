/*
 * Lays out the table map choice for the table map properties page: a titled group holds a
 * two-column composite with a local and a named radio button on the first row and, below them, a
 * group containing a tree viewer for named table maps. No selection listeners, content or label
 * providers are set here; the page and other callers reach the buttons and viewer through the
 * getters.
 */
package com.ibm.nex.design.dir.ui.wizards;

import com.ibm.nex.core.ui.BasePanel;
import com.ibm.nex.design.dir.ui.util.Messages;

import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

/**
 * 
 * The TableMapPropertiesPanel provides the main panel for the table map properties page.
 * 
 * 
 */

public class TableMapPropertiesPanel
        extends BasePanel {
    
    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012";
    
    /**
     * The button to use for a local table map.
     */
    private Button localTableMapButton;
    
    /**
     * The button to use for a Named table map.
     */
    private Button namedTableMapButton;
    /**
     * The Named table map viewer.
     */
    private TreeViewer tableMapViewer;

    /**
     * Creates the panel and its UI.
     * 
     * @param parent
     * @param style
     */
    public TableMapPropertiesPanel(Composite parent, int style) {
        super(parent, style);
    	// initGUI needs the panel constructed first, since the panel is the parent of the outer
    	// group.
    	initGUI();
    }

    /**
     * InitGUI creates the UI.
     */
    private void initGUI() {
        
        GridLayout thisLayout = new GridLayout();
        
        // The panel sets its own GridData, so its parent must use a GridLayout for this to apply.
        this.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
        this.setLayout(thisLayout);
        
        Group fileDataSourceTypesGroup = new Group(this, SWT.NONE);
        fileDataSourceTypesGroup.setLayout(new GridLayout(1, false));
        fileDataSourceTypesGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false));
        fileDataSourceTypesGroup.setText(Messages.TargetPropertiesPanel_Group_Label);
       
        Composite optionsComposite = new Composite(fileDataSourceTypesGroup, SWT.NONE);
        optionsComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        // Equal-width columns give each radio button half the row; the next child wraps to the
        // second row, first column.
        optionsComposite.setLayout(new GridLayout(2, true));
        
        // Both radio buttons share one parent, so SWT keeps them mutually exclusive; neither is
        // selected when the panel opens.
        localTableMapButton = new Button(optionsComposite, SWT.RADIO);
        localTableMapButton.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false));
        localTableMapButton.  setText(Messages.TableMapPropertiesPanel_local_Table_Map_Button);     
        
        namedTableMapButton = new Button(optionsComposite, SWT.RADIO);
        namedTableMapButton.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false));
        namedTableMapButton.setText(Messages.TableMapPropertiesPanel_named_Table_Map_Button);
        
        
        /**
         * Load the table map viewer.
         */
        Group namedTableMapsGroup = new Group(optionsComposite, SWT.NONE);
        namedTableMapsGroup.setLayout(new GridLayout(1, false));
        namedTableMapsGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false));
        fileDataSourceTypesGroup.setText(Messages.TargetPropertiesPanel_Group_Label);
        
        // The viewer has borders and both scroll bars; its tree grabs space in both directions
        // inside its group.
        tableMapViewer = new TreeViewer(namedTableMapsGroup, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
        final GridData licenseViewerLData = new GridData(SWT.FILL, SWT.FILL, true, true);
        licenseViewerLData.horizontalSpan = 2;
        tableMapViewer.getTree().setLayoutData(licenseViewerLData);
        
        
        
    }

	/**
	 * @return the namedTableMapButton
	 */
	public Button getNamedTableMapButton() {
		// Callers inspect this button's selection to tell which table map option is chosen.
		return namedTableMapButton;
	}

	/**
	 * @return the localTableMapButton
	 */
	public Button getLocalTableMapButton() {
		return localTableMapButton;
	}
	
	public TreeViewer getTableMapViewer() {
		return tableMapViewer;
	}
}
