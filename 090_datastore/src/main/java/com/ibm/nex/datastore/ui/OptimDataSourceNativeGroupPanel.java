package com.ibm.nex.datastore.ui;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

/**
 * Contains a {@link OptimDataSourceNativePanel} within a Group box.
 * 
 */
public class OptimDataSourceNativeGroupPanel extends Composite {
    public static final String COPYRIGHT = "\ufffd Copyright Sample Software 2010";

    private Group nativeGroup;

    private boolean drawNativeButton;

    private boolean drawEditButton;

    private OptimDataSourceNativePanel panel;

    private Button editButton;

    /**
     * Create an instance of this class
     * 
     * @param parent
     * @param style
     */
    public OptimDataSourceNativeGroupPanel(Composite parent, int style) {
        // With this constructor both flags stay false, so the inner panel gets no use-native
        // checkbox and no edit button is created.
        super(parent, style);
        initGUI();
    }

    /**
     * Create an instance of this class
     * 
     * @param parent
     * @param style
     * @param drawNativeButton
     * @param drawEditButton
     */
    public OptimDataSourceNativeGroupPanel(Composite parent, int style, boolean drawNativeButton, boolean drawEditButton) {
        super(parent, style);
        // The flags must be set before initGUI, which reads them while building the controls.
        this.drawNativeButton = drawNativeButton;
        this.drawEditButton = drawEditButton;
        initGUI();
    }

    private void initGUI() {
        GridLayout thisLayout = new GridLayout();
        setLayout(thisLayout);

        nativeGroup = new Group(this, SWT.NONE);
        nativeGroup.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, true));
        // Two columns, so the panel and the edit button each span both columns and stack
        // vertically.
        nativeGroup.setLayout(new GridLayout(2, false));
        
        panel = new OptimDataSourceNativePanel(nativeGroup, SWT.NONE, drawNativeButton);
        GridData nativeEditComponentLData = new GridData(GridData.FILL, GridData.FILL, true, true, 2, 1);
        panel.setLayoutData(nativeEditComponentLData);
        
        // When the flag is false editButton stays null, so callers of getEditButton must check for
        // null.
        if (drawEditButton) {
            editButton = new Button(nativeGroup, SWT.PUSH);
            editButton.setText(Messages.EditButton);
            // Aligned to the end of the row and grabbing horizontal space, so the button sits at
            // the right edge.
            editButton.setLayoutData(new GridData(SWT.END, GridData.FILL, true, false, 2, 1));
        }
        
        this.layout();
    }
    
    /**
     * 
     * @return the panel
     */
    public OptimDataSourceNativePanel getNativePanel() {
        return panel;
    }
    
    /**
     * 
     * @param panel the panel to set
     */
    public void setNativePanel(OptimDataSourceNativePanel panel) {
        // Only the field is replaced; the new panel is not reparented or laid out, and the one
        // built in initGUI stays in the group.
        this.panel = panel;
    }
    
    /**
     * 
     * @param text the text to display in the group box
     */
    public void setGroupText(String text) {
        nativeGroup.setText(text);
    }
    
    /**
     * 
     * @return the editButton if one exists, null otherwise
     */
    public Button getEditButton() {
        return editButton;
    }
}
