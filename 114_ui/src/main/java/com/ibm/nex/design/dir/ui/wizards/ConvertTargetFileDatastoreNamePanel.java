/*
 * Extends the file selection panel with a read-only target format combo and a checkbox for reusing
 * an existing file datastore, added ahead of the file controls through
 * createAdditionalControlsBefore. The page gets these widgets through the getters and fills them.
 * showOverwriteExistingFileDatastoreButton shows or hides the checkbox and swaps the format
 * label's layout data so that the label spans two grid rows when the checkbox is visible and one
 * when it is hidden.
 */
package com.ibm.nex.design.dir.ui.wizards;

import com.ibm.nex.core.ui.BasePanel;
import com.ibm.nex.core.ui.ControlDecoration;
import com.ibm.nex.core.ui.ControlDecorationStyle;
import com.ibm.nex.core.ui.ControlDecorationUtil;
import com.ibm.nex.core.ui.wizard.FileSelectionPanel;
import com.ibm.nex.design.dir.ui.util.Messages;

import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public class ConvertTargetFileDatastoreNamePanel extends FileSelectionPanel {

    public static final String COPYRIGHT = "\u00A9 Copyright IBM Corp. 2012";

    private Label formatLabel;

    private ComboViewer targetFileFormatViewer;

    /**
     * Layout data for the format label while the checkbox is hidden: a single row.
     */
    private GridData otherFormatGD;

    /**
     * Layout data for the format label while the checkbox is shown: two rows, beside both the
     * combo and the checkbox.
     */
    private GridData extractFormatGD;

    private Button overwriteExistingFileDatastoreButton;

    public ConvertTargetFileDatastoreNamePanel(Composite parent, int style) {
        super(parent, style, false);
    }

    public Button getOverwriteExistingFileDatastoreButton() {
        return overwriteExistingFileDatastoreButton;
    }

    public ComboViewer getTargetFileFormatViewer() {
        return targetFileFormatViewer;
    }

    public void setTargetFileFormatViewer(ComboViewer targetFileFormatViewer) {
        this.targetFileFormatViewer = targetFileFormatViewer;
    }

    /**
     * Swaps between the two stored GridData objects instead of creating new ones on each call.
     */
    public void showOverwriteExistingFileDatastoreButton(boolean show) {
        if (show) {
            formatLabel.setLayoutData(extractFormatGD);
        } else {
            formatLabel.setLayoutData(otherFormatGD);
        }
        BasePanel.setControlVisible(overwriteExistingFileDatastoreButton, show);
    }

    protected void createAdditionalControlsBefore(FileSelectionPanel container) {
        formatLabel = new Label(container, SWT.NONE);
        formatLabel.setText(Messages.TargetPropertiesPage_TargetFileFormat);
        otherFormatGD = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
        extractFormatGD = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 2);
        // The two-row layout is the starting one, which suits the page's initial EXTRACT format,
        // for which the checkbox is shown.
        formatLabel.setLayoutData(extractFormatGD);

        // The combo and the checkbox each span two columns, so they stack to the right of the
        // two-row label.
        targetFileFormatViewer = new ComboViewer(container, SWT.DROP_DOWN
                | SWT.READ_ONLY | SWT.BORDER);
        targetFileFormatViewer.getControl().setLayoutData(
                new GridData(SWT.LEFT, SWT.FILL, false, false, 2, 1));

        overwriteExistingFileDatastoreButton = new Button(container, SWT.CHECK);
        overwriteExistingFileDatastoreButton.setLayoutData(new GridData(
                SWT.LEFT, SWT.FILL, false, false, 2, 1));
        overwriteExistingFileDatastoreButton
                .setText(Messages.TargetPropertiesPanel_OverwriteExistingFileDatastoreButton);
        // An information decoration to the right of the checkbox carries the longer description
        // text and is shown at once.
        ControlDecoration decoration = ControlDecorationUtil
                .createInformationDecoration(
                        overwriteExistingFileDatastoreButton, SWT.RIGHT,
                        container, ControlDecorationStyle.WORDWRAP,
                        Messages.TargetPropertiesPanel_OverwriteExistingFileDatastoreButton);
        decoration
                .setDescriptionText(Messages.TargetPropertiesPanel_OverwriteExistingFileDatastoreInfoLabel);

        decoration.show();
    }

}
