package com.ibm.nex.design.dir.ui.service.editors.distributed.extract;

import com.ibm.nex.core.ui.ControlDecoration;
import com.ibm.nex.core.ui.wizard.AbstractTitleAreaDialog;
import com.ibm.nex.core.ui.wizard.ContextIdHelper;
import com.ibm.nex.design.dir.ui.util.Messages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

/**
 * This dialog displays the fields that are used to specify the compression threshold to use.
 * 
 */
public class EditCompressionThresholdsDialog extends AbstractTitleAreaDialog implements ModifyListener {

    public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2012"; //$NON-NLS-1$

    private EditCompressionThresholdsPanel panel;
    private int compressionThreshold;
    /**
     * Starts false so the OK button stays disabled until the text has been validated at least
     * once.
     */
    private boolean isThresholdValid = false;

    /**
     * Creates a new EditCompressionThresholdsDialog.
     * 
     * @param parentShell The parent Shell for this dialog.
     */
    public EditCompressionThresholdsDialog(Shell parentShell) {

        super(parentShell, Messages.EditCompressionThresholdsDialog_DialogName, Messages.EditCompressionThresholdsDialog_DialogTitle,
                Messages.EditCompressionThresholdsDialog_DialogMessage);

        // Make this dialog resizeable
        setShellStyle(getShellStyle() | SWT.RESIZE);
    }

    /**
     * {@inheritDoc}
     * 
     * @see org.eclipse.swt.events.ModifyListener#modifyText(org.eclipse.swt.events.ModifyEvent)
     */

    @Override
    public void modifyText(ModifyEvent e) {

        // Only edits to the threshold text trigger validation; validation runs first so
        // updateOkButton sees the new result.
        if (e.getSource() == panel.getCompressionThresholdText()) {
            validateThreshold();
            updateOkButton();
        }
    }

    /**
     * Returns the compression threshold entered by the user.
     * 
     * @return The compression threshold entered by the user.
     */
    public int getCompressionThreshold() {

        return compressionThreshold;
    }

    /**
     * {@inheritDoc}
     * 
     * @see org.eclipse.jface.dialogs.Dialog#createDialogArea(org.eclipse.swt.widgets.Composite)
     */
    @Override
    protected Control createDialogArea(Composite parent) {

        // Dialog elements are set before the panel is created, and the panel is built inside the
        // area the superclass returns.
        Composite dialogArea = (Composite) super.createDialogArea(parent);

        setDialogElements();

        this.panel = new EditCompressionThresholdsPanel(dialogArea, SWT.NONE);

        String contextId = ContextIdHelper.getDefault().getContextId(this);

        if (contextId != null) {
            PlatformUI.getWorkbench().getHelpSystem().setHelp(dialogArea, contextId);
        }

        // Add listeners
        this.panel.getCompressionThresholdText().addModifyListener(this);

        // Focus goes to the threshold text so the user can type right away.
        this.panel.getCompressionThresholdText().setFocus();

        return dialogArea;
    }

    /**
     * {@inheritDoc}
     * 
     * @see org.eclipse.jface.dialogs.Dialog#createButtonBar(org.eclipse.swt.widgets.Composite)
     */
    @Override
    protected Control createButtonBar(Composite parent) {

        Control control = super.createButtonBar(parent);

        // The OK button exists only after the button bar is created, so it is first disabled here,
        // because isThresholdValid starts false.
        updateOkButton();

        return control;
    }

    /**
     * {@inheritDoc}
     * 
     * @see org.eclipse.jface.dialogs.Dialog#createContents(org.eclipse.swt.widgets.Composite)
     */
    @Override
    protected Control createContents(Composite parent) {

        Control control = super.createContents(parent);

        // Narrow the dialog when the initial width is large
        Point size = getInitialSize();
        // Example: an initial width of 1000 becomes 1000 / 2 + 100 = 600, with the height
        // unchanged. Widths of 800 or less are left alone.
        if (size.x > 800) {
            control.getShell().setSize((size.x / 2) + 100, size.y);
        }

        return control;
    }

    /**
     * {@inheritDoc}
     * 
     * @see org.eclipse.jface.dialogs.Dialog#okPressed()
     */
    @Override
    protected void okPressed() {

        // Need to cache the compression threshold, since the dialog will
        // be disposed on exit of super.okPressed().
        String compressionThresholdString = panel.getCompressionThresholdText().getText();
        // OK is enabled only after validateThreshold accepts the text, so the text should parse as
        // an int from 1 to 99.
        compressionThreshold = Integer.parseInt(compressionThresholdString);

        super.okPressed();
    }

    /**
     * Updates the OK button for the dialog based on whether any errors
     * currently exist.
     */
    private void updateOkButton() {

        // The button state follows the last validation result and does not check the text again.
        getOKButton().setEnabled(isThresholdValid);
    }

    /**
     * Validates the selected threshold.
     */
    private void validateThreshold() {

        String errorText = null;

        String thresholdString = panel.getCompressionThresholdText().getText();

        // Null or empty text gives the "required" error. Non-numeric text or a value outside 1 to
        // 99 gives the "invalid" error.
        if ((thresholdString != null) && !thresholdString.isEmpty()) {
            try {
                int threshold = Integer.parseInt(thresholdString);
                // Valid thresholds are 1 through 99
                if (threshold < 1
                        || threshold > 99) {
                    errorText = Messages.EditCompressionThresholdsDialog_ThresholdInvalidError;
                }
            }
            catch (NumberFormatException nfe) {
                errorText = Messages.EditCompressionThresholdsDialog_ThresholdInvalidError;
            }
        }
        else {
            errorText = Messages.EditCompressionThresholdsDialog_ThresholdRequiredError;
        }

        // Any error text means the threshold is invalid; the decoration and the flag below are
        // both driven by this result.
        boolean isValid = errorText == null;

        ControlDecoration errorDecoration = panel.getThresholdErrorDecoration();
        if (isValid) {
            errorDecoration.hide();
        }
        else {
            errorDecoration.setDescriptionText(errorText);
            errorDecoration.show();
        }

        // The result is stored for updateOkButton, which modifyText calls right after this.
        this.isThresholdValid = isValid;
    }
}
