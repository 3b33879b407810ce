/*
 * Builds the SWT form used to pick an Optim managed data store and assign a container and
 * character set for a run request. The layout has a top row with a read-only data store field and
 * a Browse button, and a bordered group with a container combo and Assign button, a character set
 * field and a fixed-size cell. The constructor builds every widget at once through initGUI. The
 * widgets are exposed through getters so the owning wizard page can attach listeners and read or
 * fill values. The only state read from the XdsAssignment is its direction, which decides whether
 * the container combo accepts typed text.
 */
package com.ibm.nex.mds.management.ui.request;

import com.ibm.nex.mds.management.ui.MdsMgmtUIPlugin;
import com.ibm.nex.mds.management.ui.Messages;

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
import org.eclipse.swt.widgets.Text;

public class MdsRunRequestWizardPane extends Composite {

    /**
     * Supplied by the caller and read once during initGUI to choose the combo style, so it must be
     * non-null with its direction set before construction.
     */
    private XdsAssignment assign;

    private Composite groupOmds;
    private Button srcBrowseBtn;
    private Composite groupAssign;
    private Label srcDSLabel;

    private Text srcUrlText;
    private Group ctnAscGroup;

    private Composite groupCtn;
    private Label soaCtnLabel;
    private Combo soaCtnText;

    private Composite groupCts;
    private Button assignCtnBtn;
    private Label ctsCharSetLabel;
    private Text ctsCharSetText;

    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";

    /**
     * Calls initGUI from the constructor, so every getter returns a built widget as soon as the
     * constructor returns, unless initGUI failed partway.
     */
    public MdsRunRequestWizardPane(Composite parent, int style, XdsAssignment _assign) {
        super(parent, style);
        this.assign = _assign;
        initGUI();
    }

    /**
     * Auto-generated main method to display this org.eclipse.swt.widgets.Composite inside a new Shell.
     */
    public static void main(String[] args) {
        showGUI();
    }

    /**
     * Standalone preview: sizes the shell to the pane plus the window trim, or packs both when the
     * pane reports a 0x0 size, then runs the SWT event loop until the shell is disposed.
     */
    public static void showGUI() {
        Display display = Display.getDefault();
        Shell shell = new Shell(display);
        MdsRunRequestWizardPane inst = new MdsRunRequestWizardPane(shell, SWT.NULL, null);
        Point size = inst.getSize();
        shell.setLayout(new FillLayout());
        shell.layout();
        if (size.x == 0 && size.y == 0) {
            inst.pack();
            shell.pack();
        } else {
            // computeTrim adds the border and title bar to the pane's client size, so the pane
            // keeps its own size inside the shell.
            Rectangle shellBounds = shell.computeTrim(0, 0, size.x, size.y);
            shell.setSize(shellBounds.width, shellBounds.height);
        }
        shell.open();
        // Blocks the calling thread; sleep yields while no events are queued, and the loop ends
        // only when the user closes the shell.
        while (!shell.isDisposed()) {
            if (!display.readAndDispatch())
                display.sleep();
        }
    }

    public Button getSrcBrowseBtn() {
        return srcBrowseBtn;
    }

    public Label getSrcDSLabel() {
        return srcDSLabel;
    }

    public Label getSoaCtnLabel() {
        return soaCtnLabel;
    }

    public Group getCtnAscGroup() {
        return ctnAscGroup;
    }

    public Text getSrcUrlText() {
        return srcUrlText;
    }

    public Combo getSoaCtnText() {
        return soaCtnText;
    }

    public Text getCtsCharSetText() {
        return ctsCharSetText;
    }

    public Button getAssignCtnBtn() {
        return assignCtnBtn;
    }

    private void initGUI() {

        try {
            GridLayout thisLayout = new GridLayout();
            // The outer layout has one column, so each section gets its own row in creation order:
            // the data store row first, then the assignment group.
            thisLayout.makeColumnsEqualWidth = true;
            this.setLayout(thisLayout);
            {

                GridData RowOneLData = new GridData();
                RowOneLData.horizontalAlignment = GridData.FILL;
                RowOneLData.grabExcessHorizontalSpace = true;
                groupOmds = new Composite(this, SWT.NONE);
                GridLayout RowOneLayout = new GridLayout();
                // Three columns hold the label, text and button in the order they are created
                // below; adding a widget here shifts the rest to the next row.
                RowOneLayout.numColumns = 3;
                groupOmds.setLayout(RowOneLayout);
                groupOmds.setLayoutData(RowOneLData);

                srcDSLabel = new Label(groupOmds, SWT.NONE);
                GridData label1LData = new GridData();
                srcDSLabel.setLayoutData(label1LData);
                srcDSLabel.setText("Optim Managed Data Store:");
                srcDSLabel.setText(Messages.getString("MdsRunRequestWizardPage.dataSourceLabelText")); //$NON-NLS-1$

                GridData text1LData = new GridData();
                text1LData.grabExcessHorizontalSpace = true;
                text1LData.horizontalAlignment = GridData.FILL;
                // The field is read-only, so its text can only be set through getSrcUrlText by the
                // owning page.
                srcUrlText = new Text(groupOmds, SWT.READ_ONLY | SWT.BORDER);
                srcUrlText.setLayoutData(text1LData);
                srcUrlText.setDoubleClickEnabled(false);
                srcUrlText.setEditable(false);
                srcUrlText.setOrientation(256);

                GridData button1LData = new GridData();
                srcBrowseBtn = new Button(groupOmds, SWT.PUSH | SWT.CENTER);
                srcBrowseBtn.setLayoutData(button1LData);
                srcBrowseBtn.setText("Browse...");
                srcBrowseBtn.setText(Messages.getString("MdsRunRequestWizardPage.browseButtonText")); //$NON-NLS-1$
            }

            {
                // This group stretches both ways and takes the extra vertical space, so resizing
                // the pane grows the assignment area rather than the top row.
                ctnAscGroup = new Group(this, SWT.NONE);
                GridLayout groupLayout = new GridLayout();
                ctnAscGroup.setLayout(groupLayout);
                GridData groupLData = new GridData();
                groupLData.verticalAlignment = GridData.FILL;
                groupLData.grabExcessVerticalSpace = true;
                groupLData.grabExcessHorizontalSpace = true;
                groupLData.horizontalAlignment = GridData.FILL;
                ctnAscGroup.setLayoutData(groupLData);
                {
                    GridData GroupRowLData = new GridData();
                    GroupRowLData.grabExcessHorizontalSpace = true;
                    GroupRowLData.horizontalAlignment = GridData.FILL;
                    groupCtn = new Composite(ctnAscGroup, SWT.NONE);
                    GridLayout GroupRowLayout = new GridLayout();
                    GroupRowLayout.numColumns = 3;
                    groupCtn.setLayout(GroupRowLayout);
                    groupCtn.setLayoutData(GroupRowLData);

                    GridData soaSvcLabelData = new GridData();
                    // Fixed width and height hints keep the label from resizing with its text, so
                    // the combo next to it starts at the same x position whatever text is loaded.
                    soaSvcLabelData.widthHint = 101;
                    soaSvcLabelData.heightHint = 13;
                    soaCtnLabel = new Label(groupCtn, SWT.NONE);
                    soaCtnLabel.setLayoutData(soaSvcLabelData);
                    soaCtnLabel.setText("Container Name:");
                    soaCtnLabel.setText(Messages.getString("MdsRunRequestWizardPage.svcLabelText")); //$NON-NLS-1$
                    soaCtnLabel.setAlignment(SWT.RIGHT);

                    GridData textLData = new GridData();
                    textLData.grabExcessHorizontalSpace = true;
                    textLData.horizontalAlignment = GridData.FILL;
                    textLData.heightHint = 21;
                    // For the TARGET direction the combo is editable so a container name can be
                    // typed; for any other direction it is READ_ONLY and only an entry already in
                    // its list can be chosen.
                    if (assign.mdsDirection == XdsAssignment.Direction.TARGET) {
                        soaCtnText = new Combo(groupCtn, SWT.SINGLE | SWT.BORDER);
                    } else {
                        soaCtnText = new Combo(groupCtn, SWT.SINGLE | SWT.BORDER | SWT.READ_ONLY);
                    }
                    soaCtnText.setLayoutData(textLData);

                    GridData AssignSvcLData = new GridData();
                    AssignSvcLData.horizontalAlignment = GridData.CENTER;
                    assignCtnBtn = new Button(groupCtn, SWT.PUSH | SWT.CENTER);
                    assignCtnBtn.setLayoutData(AssignSvcLData);
                    assignCtnBtn.setText(" Assign Container");
                    assignCtnBtn.setText(Messages.getString("MdsRunRequestWizardPage.assignButtonText")); //$NON-NLS-1$
                }
                {
                    // A fixed height of 28 with BEGINNING alignment keeps this row from taking the
                    // vertical space the parent group grabs.
                    GridData composite1LData = new GridData();
                    composite1LData.heightHint = 28;
                    composite1LData.grabExcessHorizontalSpace = true;
                    composite1LData.horizontalAlignment = GridData.FILL;
                    composite1LData.verticalAlignment = GridData.BEGINNING;
                    groupCts = new Composite(ctnAscGroup, SWT.NONE);
                    GridLayout composite1Layout = new GridLayout();
                    composite1Layout.numColumns = 2;
                    groupCts.setLayout(composite1Layout);
                    groupCts.setLayoutData(composite1LData);
                    {
                        GridData label1LData = new GridData();
                        label1LData.verticalAlignment = 1;
                        ctsCharSetLabel = new Label(groupCts, SWT.NONE);
                        ctsCharSetLabel.setLayoutData(label1LData);
                        ctsCharSetLabel.setText("Character Set Name:");
                        ctsCharSetLabel.setText(Messages.getString("MdsRunRequestWizardPage.ctsLabelText")); //$NON-NLS-1$
                    }
                    {
                        GridData text1LData = new GridData();
                        text1LData.horizontalAlignment = GridData.FILL;
                        text1LData.grabExcessHorizontalSpace = true;
                        // Unlike the data store field, the character set field is editable.
                        ctsCharSetText = new Text(groupCts, SWT.SINGLE | SWT.BORDER);
                        ctsCharSetText.setLayoutData(text1LData);
                        ctsCharSetText.setDoubleClickEnabled(false);
                        ctsCharSetText.setEditable(true);
                        ctsCharSetText.setOrientation(256);
                    }
                }
                {
                    // Reserves a fixed 110 by 30 cell at the top of its row inside the assignment
                    // group.
                    GridData composite1LData = new GridData();
                    composite1LData.verticalAlignment = GridData.BEGINNING;
                    composite1LData.widthHint = 110;
                    composite1LData.heightHint = 30;
                    groupAssign = new Composite(ctnAscGroup, SWT.NONE);
                    GridLayout composite1Layout = new GridLayout();
                    composite1Layout.makeColumnsEqualWidth = true;
                    groupAssign.setLayout(composite1Layout);
                    groupAssign.setLayoutData(composite1LData);

                }

                ctnAscGroup.setText("Optim Managed Data Store Container Assignment Information");
                ctnAscGroup.setText(Messages.getString("MdsRunRequestWizardPage.svcAscGroupLabel")); //$NON-NLS-1$

            }

            // pack computes the preferred size from the hints above, so getSize is no longer 0x0
            // when showGUI checks it after construction.
            this.layout();
            pack();

        } catch (Exception e) {
            // Any exception is logged and not rethrown, so the constructor still returns; widgets
            // not created before the failure stay null and their getters return null.
            MdsMgmtUIPlugin.getDefault().log("MdsRunrequestWizard Error during initGUI", e);
        }

    }

}
