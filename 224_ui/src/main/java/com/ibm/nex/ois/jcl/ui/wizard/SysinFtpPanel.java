/*
 * Builds the SWT composite behind the sysin FTP page, laid out in a two-column grid. It holds an
 * FTP checkbox, a request dataset name field with an explanatory label, a read-only character set
 * combo and a multi-line job data area. The panel sets no listeners or values itself; SysinFtpPage
 * reaches the widgets through the getters to wire events and fill them in. main and showGUI open
 * the panel on its own in a shell for previewing the layout.
 */
package com.ibm.nex.ois.jcl.ui.wizard;

import com.ibm.nex.ois.jcl.ui.util.Messages;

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
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * This class represents a panel for controlling sysin ftp.
 */
public class SysinFtpPanel extends Composite {

    public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2008, 2009";

    private Button ftpSysinButton;

    private Text requestDatasetNameText;

    private Label requestDatasetInfoLabel;

    private Combo characterSetNameCombo;

    private Text jobDataText;

    /**
     * Standalone entry point that only delegates to showGUI.
     */
    public static void main(String[] args) {
        showGUI();
    }

    /**
     * Shows this panel in a standalone shell.
     */
    public static void showGUI() {
        Display display = Display.getDefault();
        Shell shell = new Shell(display);
        SysinFtpPanel inst = new SysinFtpPanel(shell, SWT.NULL);
        Point size = inst.getSize();
        shell.setLayout(new FillLayout());
        shell.layout();
        // A zero size means nothing has sized the panel, so both panel and shell are packed to
        // their preferred size. Otherwise the shell is sized so that the panel's size plus the
        // window trim fits.
        if (size.x == 0 && size.y == 0) {
            inst.pack();
            shell.pack();
        } else {
            Rectangle shellBounds = shell.computeTrim(0, 0, size.x, size.y);
            shell.setSize(shellBounds.width, shellBounds.height);
        }
        shell.open();
        // Standard SWT event loop, which returns only once the shell is closed and disposed.
        while (!shell.isDisposed()) {
            if (!display.readAndDispatch()) {
                display.sleep();
            }
        }
    }

    /**
     * Creates a new panel.
     * 
     * @param parent The parent control.
     * @param style The control style.
     */
    public SysinFtpPanel(Composite parent, int style) {
        super(parent, style);
        // The widgets are created in the constructor, so the getters return non-null controls
        // right after construction.
        initGUI();
    }

    private void initGUI() {
        // Labels go in the first column and controls in the second, with columns of unequal width.
        // Widgets fill cells in creation order, so reordering the calls below moves them to other
        // cells.
        setLayout(new GridLayout(2, false));

        // An empty label occupies the first column so the checkbox lines up with the controls
        // below it.
        Label dummyLabel = new Label(this, SWT.NONE);
        GridData dummyLabelLData = new GridData(SWT.END, SWT.CENTER, false, false);
        dummyLabel.setLayoutData(dummyLabelLData);
        dummyLabel.setText(""); //$NON-NLS-1$

        ftpSysinButton = new Button(this, SWT.CHECK);
        GridData ftpSysinButtonLData = new GridData(SWT.BEGINNING, SWT.BEGINNING, false, false);
        ftpSysinButton.setText(Messages.SysinFtpPanel_FtpSysinButton);
        ftpSysinButton.setLayoutData(ftpSysinButtonLData);

        Label requestDatasetNameLabel = new Label(this, SWT.NONE);
        GridData requestDatasetNameLabelLData = new GridData(SWT.END, SWT.CENTER, false, false);
        requestDatasetNameLabel.setLayoutData(requestDatasetNameLabelLData);
        requestDatasetNameLabel.setText(Messages.SysinFtpPanel_RequestDatasetNameLabel);

        requestDatasetNameText = new Text(this, SWT.BORDER);
        GridData datasetNameTextLData = new GridData(GridData.FILL, GridData.FILL, true, false);
        datasetNameTextLData.grabExcessHorizontalSpace = true;
        requestDatasetNameText.setLayoutData(datasetNameTextLData);

        // Another empty first-column cell places the wrapping info label under the dataset name
        // field.
        Label dummyLabel1 = new Label(this, SWT.NONE);
        GridData dummyLabelLData1 = new GridData();
        dummyLabelLData1.horizontalAlignment = GridData.END;
        dummyLabel1.setLayoutData(dummyLabelLData1);
        dummyLabel1.setText(""); //$NON-NLS-1$

        requestDatasetInfoLabel = new Label(this, SWT.WRAP);
        GridData requestDatasetInfoLabelLData = new GridData();
        requestDatasetInfoLabelLData.horizontalAlignment = GridData.BEGINNING;
        requestDatasetInfoLabelLData.grabExcessHorizontalSpace = true;
        requestDatasetInfoLabel.setLayoutData(requestDatasetInfoLabelLData);
        requestDatasetInfoLabel.setText(Messages.SysinFtpPanel_RequestDatasetInfoLabel);

        Label characterSetNameLabel = new Label(this, SWT.NONE);
        GridData characterSetNameLabelLData = new GridData(SWT.END, SWT.CENTER, false, false);
        characterSetNameLabel.setLayoutData(characterSetNameLabelLData);
        characterSetNameLabel.setText(Messages.SysinFtpPanel_CharacterSetNameLabel);

        // Read-only, so the combo offers only the names that SysinFtpPage adds. For such a combo,
        // setText selects a matching item rather than inserting free text.
        characterSetNameCombo = new Combo(this, SWT.READ_ONLY);
        GridData characterSetNameComboLData = new GridData(SWT.BEGINNING, SWT.BEGINNING, false, false);
        characterSetNameCombo.setLayoutData(characterSetNameComboLData);

        jobDataText = new Text(this, SWT.BORDER | SWT.MULTI | SWT.V_SCROLL | SWT.H_SCROLL);
        GridData jobDataTextLData = new GridData(GridData.FILL, GridData.FILL, true, true);
        // Spans both columns and grabs extra space in both directions, so the job data area takes
        // the rest of the panel.
        jobDataTextLData.horizontalSpan = 2;
        jobDataText.setLayoutData(jobDataTextLData);
    }

    /**
     * Returns the ftp sysin button.
     * 
     * @return A Button.
     */
    public Button getFtpSysinButton() {
        return ftpSysinButton;
    }

    /**
     * Returns the request dataset name text.
     * 
     * @return A Text.
     */
    public Text getRequestDatasetNameText() {
        return requestDatasetNameText;
    }

    /**
     * Returns the character set name combo.
     * 
     * @return A Combo.
     */
    public Combo getCharacterSetNameCombo() {
        return characterSetNameCombo;
    }

    /**
     * Returns the job data text.
     * 
     * @return A Text.
     */
    public Text getJobDataText() {
        return jobDataText;
    }

}
