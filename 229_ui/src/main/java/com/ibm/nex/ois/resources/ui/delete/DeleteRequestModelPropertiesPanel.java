/*
 * Builds an SWT panel for a delete request's file choices, made of an upper grid and a lower
 * group. The upper grid has a source file row and a control file row, each with a label, an
 * editable combo and a browse button, followed by a "delete control file" check box. The lower
 * group holds two mutually exclusive radio buttons, each followed by an indented check box. No
 * listeners are attached here. The getters hand the widgets to the owning page, which wires up
 * behaviour and reads their state. The static entry points show the panel alone in its own shell.
 */
package com.ibm.nex.ois.resources.ui.delete;

import com.ibm.nex.ois.resources.ui.RequestUIPlugin;
import com.ibm.nex.ois.resources.ui.util.Messages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

/**
 * Constructing the panel builds every child widget at once, so the getters return non-null widgets
 * as soon as the constructor returns.
 */
public class DeleteRequestModelPropertiesPanel extends Composite {

    /**
    * Main method to display this 
    * org.eclipse.swt.widgets.Composite inside a new Shell.
    */
    public static void main(String[] args) {
        showGUI();
    }
        
    
    /**
    * Displays this 
    * org.eclipse.swt.widgets.Composite inside a new Shell.
    */
    public static void showGUI() {
        // Reuses the current thread's default display, or creates one. The method blocks in the
        // event loop below until the shell is closed.
        Display display = Display.getDefault();
        Shell shell = new Shell(display);
        DeleteRequestModelPropertiesPanel propertiesPage = new DeleteRequestModelPropertiesPanel(shell, SWT.NULL);
        Point size = propertiesPage.getSize();
        shell.setLayout(new FillLayout());
        shell.layout();
        // A freshly built panel has no explicit size, so getSize returns (0,0) and the pack branch
        // sizes the shell to the panel's preferred size. Otherwise computeTrim grows the client
        // size by the shell's borders and title, so a 400x300 panel yields a shell slightly larger
        // than 400x300.
        if ( size.x == 0 && size.y == 0 ) {
            propertiesPage.pack();
            shell.pack();
        } else {
        	Rectangle shellBounds = shell.computeTrim(0, 0, size.x, size.y);
            shell.setSize(shellBounds.width, shellBounds.height);
        }
        shell.open();
        // Standard SWT dispatch loop. It sleeps when no event is pending, which keeps the window
        // responsive without busy-waiting.
        while (!shell.isDisposed()) {
            if (!display.readAndDispatch())
                display.sleep();
        }
    }
    
    private Button archivebutton;
    private Button extractbutton;
    private Button verifyTablebutton1;
    private Composite objectComposite;
    private Label sourceFileLabel;
    private Combo sourceFileCombo;
    private Button sourceFileBrowseButton;
    private Button controlFileBrowseButton;
    private Combo controlFileCombo;
    private Label controlFileLabel;
    private Label emptyLabel;
    private Button deleteControlFileButton;
    private Group fileTypegroup;
    private Button reviewArchivebutton;
    private Composite objectcomposite1;
    private Composite objectcomposite2;
    private Label emptylabel1;
    private Label emptylabel2;
    private Composite baseComposite;
    
    public DeleteRequestModelPropertiesPanel(Composite parent, int style) {
        super(parent, style);
        initGUI();
    }
    
    private void initGUI() {
    	// This layout data only takes effect once this composite gets its GridLayout at the end of
    	// initGUI. Filling and grabbing lets the base area stretch with the panel's width.
    	GridData baseCompositeGridData = new GridData();
		baseCompositeGridData.grabExcessHorizontalSpace = true;
		baseCompositeGridData.horizontalAlignment = GridData.FILL;

		baseComposite = new Composite(this, SWT.NULL);
		GridLayout baseCompositeLayout = new GridLayout();
		baseCompositeLayout.makeColumnsEqualWidth = true;
		baseComposite.setLayout(baseCompositeLayout);
		baseComposite.setLayoutData(baseCompositeGridData);
    	
    	// Three columns give each file row the pattern label | combo | button. Widgets must be
    	// created in exactly this order, because GridLayout places children by creation order.
    	objectComposite = new Composite(baseComposite, SWT.NULL);
    	GridLayout objectcompositeLayout = new GridLayout();
    	objectcompositeLayout.numColumns = 3;
    	GridData objectcompositeGD = new GridData();
    	objectcompositeGD.horizontalAlignment = GridData.FILL;
    	objectcompositeGD.grabExcessHorizontalSpace = true;
    	
    	objectComposite.setLayout(objectcompositeLayout);
    	objectComposite.setLayoutData(objectcompositeGD);
    	
        sourceFileLabel = new Label(objectComposite, SWT.NONE);
        GridData sourceFilelabelLD = new GridData();
        sourceFilelabelLD.verticalAlignment = GridData.FILL;
        sourceFileLabel.setText(Messages.DeleteRequestModelPropertiesPanel_SourceFileButtonName);
        
        GridData sourceFileComboLD = new GridData ();
        sourceFileComboLD.horizontalAlignment = GridData.FILL;
        // Only the combos grab excess width, so on resize the combo column absorbs the extra space
        // while labels and buttons keep their preferred widths.
        sourceFileComboLD.grabExcessHorizontalSpace = true;;
        sourceFileCombo = new Combo(objectComposite, SWT.NONE);
        sourceFileCombo.setLayoutData(sourceFileComboLD);
        
        GridData sourceFileBrowseButtonLD = new GridData();
        sourceFileBrowseButton = new Button(objectComposite, SWT.PUSH | SWT.CENTER);
        sourceFileBrowseButton.setLayoutData(sourceFileBrowseButtonLD);
        sourceFileBrowseButton.setText(Messages.CommonRequestPanelFileBrowse_BrowseButton3);
        
        controlFileLabel = new Label(objectComposite, SWT.NONE);
        controlFileLabel.setText(Messages.DeleteRequestModelPropertiesPanel_ControlFileName);
        
        GridData StatementTextLD = new GridData ();
        StatementTextLD.horizontalAlignment = GridData.FILL;
        StatementTextLD.grabExcessHorizontalSpace = true;
        controlFileCombo = new Combo(objectComposite, SWT.NONE);
        controlFileCombo.setLayoutData(StatementTextLD);
        
        GridData controlFileBrowseButtonLD = new GridData();
        controlFileBrowseButton = new Button(objectComposite, SWT.PUSH | SWT.CENTER);
        controlFileBrowseButton.setLayoutData(controlFileBrowseButtonLD);
        controlFileBrowseButton.setText(Messages.CommonRequestPanelFileBrowse_BrowseButton2);
        
        // The empty label fills the first cell of the third row, which places the check box in the
        // combo column under the control file combo. Removing it would shift the check box to the
        // label column.
        GridData emptylabelLD = new GridData ();
        emptyLabel = new Label(objectComposite, SWT.NONE);
        emptyLabel.setLayoutData(emptylabelLD);
        
        GridData deleteControlFileButtonLD = new GridData ();
        deleteControlFileButton = new Button(objectComposite, SWT.CHECK | SWT.LEFT);
        deleteControlFileButton.setLayoutData(deleteControlFileButtonLD);
        deleteControlFileButton.setText(Messages.CommonRequestPanel_DeleteControlFileButton);
        
        // The group forms the second row of the base composite. Its default single-column layout
        // stacks radio, indent composite, radio, indent composite vertically.
        fileTypegroup = new Group(baseComposite, SWT.NONE);
        GridLayout fileTypegroupLayout = new GridLayout();
        fileTypegroup.setLayout(fileTypegroupLayout);
        GridData fileTypegroupLD = new GridData();
        fileTypegroupLD.horizontalAlignment = GridData.FILL;
        fileTypegroupLD.grabExcessHorizontalSpace = true;
        fileTypegroup.setLayoutData(fileTypegroupLD);
        fileTypegroup.setText(Messages.DeleteRequestModelPropertiesPanel_FileTypeGroupName);
        
        // Radio buttons that share a parent act as one exclusive set in SWT, so archive and
        // extract exclude each other. Archive is selected at start, so exactly one file type is
        // chosen initially.
        archivebutton =  new Button(fileTypegroup, SWT.RADIO | SWT.LEFT);
        archivebutton.setText(Messages.DeleteRequestModelPropertiesPanel_ArchiveButtonName);
        archivebutton.setSelection(true);
        GridData     archivebuttonLayoutData      = new GridData ();
        archivebuttonLayoutData.horizontalAlignment = GridData.END;
        archivebutton.setAlignment(SWT.RIGHT);
        
        // Two columns: the empty label in the first column acts as an indent, so the review check
        // box sits offset beneath the archive radio.
        objectcomposite1 = new Composite(fileTypegroup, SWT.NULL);
        GridLayout objectcompositeLayout1 = new GridLayout();
        objectcompositeLayout1.numColumns = 2;
        objectcomposite1.setLayout(objectcompositeLayout1);
        
        emptylabel1 = new Label (objectcomposite1, SWT.NONE);
        
        reviewArchivebutton =  new Button(objectcomposite1, SWT.CHECK);
        GridData reviewArchivebuttonGridData = new GridData();
        reviewArchivebuttonGridData.horizontalAlignment = GridData.FILL;
        reviewArchivebuttonGridData.grabExcessHorizontalSpace = true;
        reviewArchivebutton.setLayoutData(reviewArchivebuttonGridData);
        reviewArchivebutton.setText(Messages.DeleteRequestModelPropertiesPanel_ReviewArchiveButtonName);
        
        // Created after the archive sub-composite, so it appears below that composite in the
        // group's single column.
        extractbutton =  new Button(fileTypegroup, SWT.RADIO | SWT.LEFT);
        extractbutton.setText(Messages.DeleteRequestModelPropertiesPanel_ExtractButtonName);
        GridData     extractbuttonLayoutData      = new GridData ();
        extractbuttonLayoutData.horizontalAlignment = GridData.END;
        extractbutton.setAlignment(SWT.RIGHT);
        
        objectcomposite2 = new Composite(fileTypegroup, SWT.NULL);
        GridLayout objectcompositeLayout2 = new GridLayout();
        objectcompositeLayout2.numColumns = 2;
        GridData objectcomposite2GridData = new GridData();
        objectcomposite2GridData.horizontalAlignment = GridData.FILL;
        objectcomposite2GridData.grabExcessHorizontalSpace = true;
        
        objectcomposite2.setLayoutData(objectcomposite2GridData);
        objectcomposite2.setLayout(objectcompositeLayout2);
        
        // Same indent trick as the archive option, placing the verify check box under the extract
        // radio.
        emptylabel2 = new Label (objectcomposite2, SWT.NONE);
        
        verifyTablebutton1 =  new Button(objectcomposite2, SWT.CHECK | SWT.LEFT);
        GridData verifyTablebutton1GridData = new GridData();
        verifyTablebutton1GridData.horizontalAlignment = GridData.FILL;
        verifyTablebutton1GridData.grabExcessHorizontalSpace = true;
        verifyTablebutton1.setLayoutData(verifyTablebutton1GridData);
        verifyTablebutton1.setText(Messages.DeleteRequestModelPropertiesPanel_VerifytableStructureButtonName);
        
        // The panel's own layout is assigned last, after all children exist, and layout() then
        // positions them. Any exception is logged through the plugin rather than propagated to the
        // caller.
        try {
        	GridLayout thisLayout = new GridLayout();
        	thisLayout.makeColumnsEqualWidth = true;
        	this.setLayout(thisLayout);
            this.layout();
       } catch (Exception e) {
            RequestUIPlugin.getDefault().log("com.ibm.nex.ois.resources.ui", e.getMessage(),e); //$NON-NLS-1$
        }
    }
    
    /**
     * The getters return live widgets. Callers attach listeners and read selections directly, so
     * this panel holds no copy of the user's choices.
     */
    public Button getArchiveButton() {
        return archivebutton;
    }
    
    public Button getReviewArchiveButton() {
        return reviewArchivebutton;
    }
    
    public Button getExtractButton() {
        return extractbutton;
    }
    
    public Button getVerifyButton() {
        return verifyTablebutton1;
    }
    
    public Button getDeleteControlFileButton() {
        return deleteControlFileButton;
    }
    
    public Combo getSourceFileCombo() {
        return sourceFileCombo;
    }
    
    public Combo getControlFileCombo() {
        return controlFileCombo;
    }
    
    public Button getSourceFileBrowseButton() {
        return sourceFileBrowseButton;
    }
    
    public Button getControlFileBrowseButton() {
        return controlFileBrowseButton;
    }
}
