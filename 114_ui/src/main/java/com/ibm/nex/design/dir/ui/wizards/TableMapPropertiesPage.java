package com.ibm.nex.design.dir.ui.wizards;

import com.ibm.nex.core.ui.properties.PropertyContext;
import com.ibm.nex.core.ui.wizard.AbstractPropertyContextWizardPage;
import com.ibm.nex.design.dir.ui.util.Messages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Composite;

/**
 * 
 * The TableMapPropertiesPage is a wizard page for the table map properties.
 * This wizard page contains the wizard title, description, message, and main panel
 * controls.
 * 
 * 
 */

public class TableMapPropertiesPage
        extends AbstractPropertyContextWizardPage
    	implements SelectionListener {
    
    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012";
    
    /**
     * The panel with the UI controls.
     */
    private TableMapPropertiesPanel panel;
    
    /**
     * Create the TableMapPropertiesPage and initialize title and message.
     * 
     * @param pageName the page name
     */
    public TableMapPropertiesPage(String pageName) {
        super(pageName);
        setTitle(Messages.TableMapPropertiesPage_Title);
        setMessage(Messages.TableMapPropertiesPage_Description);
    }
    
    /**
     * Called by the wizard dialog to create the page UI controls.
     * 
     * @param parent the parent UI element
     */
    public void createControl(Composite parent) {
        // The panel is created on each call, replacing any earlier panel reference.
        panel = new TableMapPropertiesPanel(parent, SWT.NONE);
        panel.layout();
        setControl(panel);
        
        // Without a property context, no data source type is recorded; the page is still marked
        // complete.
        if(this.getContext() != null) {
	        ((PropertyContext)this.getContext()).addStringProperty("TABLE_MAP_DATASOURCE_TYPE", 
		         "DATASTOREALIAS");
        }

        // The page is complete at once, so Finish is allowed without any selection on the panel.
        setPageComplete(true);
    }

    /**
     * Called when the widget has been selected by default.
     * 
     * @param e the selection event
     */
    public void widgetDefaultSelected(SelectionEvent e) {
        // Default selection, such as double-click or Enter, is handled the same way as a plain
        // selection.
        widgetSelected(e);
    }
    
    /**
     * Called when the widget has been selected.
     * 
     * To determine which button is currently selected, inspect the panel members.
     * 
     * @param e the selection event
     */
    public void widgetSelected(SelectionEvent e) {
        
    }

}
