/*
 * Builds the three-column form used by GenericNameAndProjectPage: a name row, then a project row
 * with a browse button. Its text fields and button are exposed through getters so that the page
 * can attach its listeners.
 */
package com.ibm.nex.core.ui.wizard;

import com.ibm.nex.core.ui.BasePanel;
import com.ibm.nex.core.ui.Messages;

import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Text;

/**
 * This panel shows the Project and File Name fields.
 * 
 * 
 */
public class GenericNameAndProjectPanel extends BasePanel {

    /**
     * Copyright notice.
     */
    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$

    private Text objectNameText;
    private Text projectText;
    private Button browseButton;


    
    
    /**
     * Create a new instance of class <code>GenericNameAndProjectPanel</code>.
     * 
     * @param parent
     * @param style
     */
    public GenericNameAndProjectPanel(Composite parent, int style) {
        super(parent, style);
        initGUI();
    }

    /**
     * Create the content for the panel.
     */
    private void initGUI() {

        GridLayout thisLayout = new GridLayout();
        thisLayout.makeColumnsEqualWidth = false;
        // Three columns hold the label, the text field and, in the project row, the browse button.
        thisLayout.numColumns = 3;

        this.setLayout(thisLayout);

        objectNameText = createLabelAndTextField(this,
                Messages.getString("GenericNameAndVersionPanel.name"), "", false); //$NON-NLS-1$ //$NON-NLS-2$
     
        // Fills the third column of the name row so that the project controls start on a new row.
        createFillerLabel(this);
                            
        Control[] controls = createLabelTextFieldAndBrowse(this,
                Messages.getString("GenericNameAndProjectPanel_projectLabel"), "", false);     //$NON-NLS-1$ //$NON-NLS-2$
        
        // The helper's array is read by position: index 1 is the project text field and index 2 is
        // the browse button.
        projectText = (Text)controls[1];
        browseButton = (Button)controls[2];
        
    }
    
    public Text getObjectNameText() {
        return objectNameText;
    }

    public Text getProjectText() {
        return projectText;
    }
    
    public Button getBrowseButton() {
        return browseButton;
    }


    
}
