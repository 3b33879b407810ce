/*
 * Builds a wizard panel where the user picks between creating a new model and updating an existing
 * one, with a labelled text field and a browse button below the two radio buttons. The constructor
 * builds every widget at once through initGUI and keeps the radio buttons, text field and browse
 * button in fields. Other code reads and wires them through the getters. showGUI hosts the panel
 * in its own shell for standalone display. A failure while building is logged, not thrown.
 */
package com.ibm.datatools.transform.ui.wizards.dam.copy;

import com.ibm.nex.datatools.logical.ui.ext.DataAccessModelUIPlugin;
import com.ibm.nex.datatools.logical.ui.ext.Messages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * This is a wizard panel that allows a user to choose to update an existing model
 * or create a new model.
 */
public class TransformToDAMTargetOptionWizardPanel extends Composite {

    public final static String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$
    /**
     * These fields are filled during construction; if initGUI fails partway, the fields for
     * widgets not yet created stay null.
     */
    private Text modelText;
    private Button browseButton;
    private Button newModelButton;
    private Button existingModelButton;

    /**
    * Opens this panel in a standalone shell.
    */
    public static void main(String[] args) {
        showGUI();
    }
    
    /**
    * Displays this composite inside a new Shell and runs the event loop
    * until the shell is disposed.
    */
    public static void showGUI() {
        Display display = Display.getDefault();
        Shell shell = new Shell(display);
        TransformToDAMTargetOptionWizardPanel inst = new TransformToDAMTargetOptionWizardPanel(shell, SWT.NULL);
        Point size = inst.getSize();
        shell.setLayout(new FillLayout());
        shell.layout();
        // A zero size means no size was set before layout, so both panel and shell are packed to
        // their preferred size; otherwise computeTrim adds the shell's borders and title bar to
        // the panel's size so the client area matches it exactly.
        if(size.x == 0 && size.y == 0) {
            inst.pack();
            shell.pack();
        } else {
            Rectangle shellBounds = shell.computeTrim(0, 0, size.x, size.y);
            shell.setSize(shellBounds.width, shellBounds.height);
        }
        shell.open();
        // Standard SWT event loop: dispatches pending events and sleeps when none are queued,
        // returning only after the user closes the shell.
        while (!shell.isDisposed()) {
            if (!display.readAndDispatch())
                display.sleep();
        }
    }
    
    /**
     * The widgets exist as soon as the constructor returns, so callers can attach listeners right
     * away.
     */
    public TransformToDAMTargetOptionWizardPanel(Composite parent, int style) {
        super(parent, style);
        initGUI();
    }
    
    public Text getModelText() {
		return modelText;
	}

	/**
	 * Only the field changes; the widget already on screen is neither moved nor disposed, so later
	 * getter calls return the new object.
	 */
	public void setModelText(Text modelText) {
		this.modelText = modelText;
	}

	public Button getBrowseButton() {
		return browseButton;
	}

	public void setBrowseButton(Button browseButton) {
		this.browseButton = browseButton;
	}

	public Button getNewModelButton() {
		return newModelButton;
	}

	public void setNewModelButton(Button newModelButton) {
		this.newModelButton = newModelButton;
	}

	public Button getExistingModelButton() {
		return existingModelButton;
	}

	public void setExistingModelButton(Button existingModelButton) {
		this.existingModelButton = existingModelButton;
	}

	private void initGUI() {
        try {
            GridLayout layout = new GridLayout();
            layout.numColumns = 1;
            this.setLayout(layout);
            
            Composite container = new Composite(this, SWT.NONE);
            
            // container layout
            GridLayout containerLayout = new GridLayout();
            layout.numColumns = 1;
            container.setLayout(containerLayout);
            container.setLayoutData(new GridData(GridData.FILL_BOTH));
            
            // create new model radio button
            newModelButton = new Button(container, SWT.RADIO);
            newModelButton.setText(Messages.TransformToDAMTargetOptionWizardPanel_Create_New_Button);
            GridData gd = new GridData();
            gd.horizontalAlignment = GridData.FILL;
            newModelButton.setLayoutData(gd);
            // Both radio buttons share the same parent, so SWT makes them mutually exclusive;
            // "create new" starts selected.
            newModelButton.setSelection(true);
            
            // update existing model radio button
            existingModelButton = new Button(container, SWT.RADIO);
            existingModelButton.setText(Messages.TransformToDAMTargetOptionWizardPanel_Update_Button);
            gd = new GridData();
            gd.horizontalAlignment = GridData.FILL;
            existingModelButton.setLayoutData(gd);
            
            // The group is a sibling of the radio buttons rather than a child of either, and
            // nothing here enables or disables its contents based on which option is chosen.
            Group modelGroup = new Group(container, SWT.NONE);
            layout = new GridLayout();
            // Three columns put the label, text field and browse button on a single row, with only
            // the text field stretching to take up the spare width.
            layout.numColumns = 3;
            layout.makeColumnsEqualWidth = false;
        
            modelGroup.setLayout(layout);
            GridData nameGridData = new GridData(GridData.FILL_HORIZONTAL);
            modelGroup.setLayoutData(nameGridData);
            
            // target model label
            Label label = new Label(modelGroup, SWT.NONE);
            label.setText(Messages.TransformToDAMTargetOptionWizardPanel_TargetModel_Label);
            label.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING));
            
            // target model text
            modelText = new Text(modelGroup, SWT.SINGLE | SWT.BORDER);
            gd = new GridData(GridData.FILL_HORIZONTAL);
            gd.grabExcessHorizontalSpace = true;
            modelText.setLayoutData(gd);
            
            // browse button
            browseButton = new Button(modelGroup, SWT.PUSH);
            browseButton.setText(Messages.TransformToDAMTargetOptionWizardPanel_Browse_Button);
            browseButton.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_END));
            
            // Recomputes child positions now that all widgets have been added.
            this.layout();
        } catch (Exception e) {
            // Errors are logged through the plugin instead of being rethrown, so the panel is
            // still created but may be missing its later widgets.
            DataAccessModelUIPlugin.getDefault().log("com.ibm.nex.datatools.logical.ui.ext", e.getMessage(), e); //$NON-NLS-1$
        }
    }

}
