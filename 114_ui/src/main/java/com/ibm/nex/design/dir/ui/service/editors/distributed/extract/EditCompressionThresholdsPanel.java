package com.ibm.nex.design.dir.ui.service.editors.distributed.extract;

import com.ibm.nex.core.ui.BasePanel;
import com.ibm.nex.core.ui.ControlDecoration;
import com.ibm.nex.core.ui.LongVerifyListener;
import com.ibm.nex.design.dir.ui.util.Messages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * The EditCompressionThresholdsPanel contains elements used to edit the threshold used to compress entities.
 * 
 * 
 */
public class EditCompressionThresholdsPanel extends BasePanel {

    public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2012"; //$NON-NLS-1$

    private Text compressionThresholdText;
    private ControlDecoration thresholdErrorDecoration;

    /**
     * Creates a new EditCompressionThresholdsPanel with the given parent and style.
     * 
     * @param parent The parent of this panel.
     * @param style The style to use for this panel.
     */
    public EditCompressionThresholdsPanel(Composite parent, int style) {

        super(parent, style);

        initGUI();
    }

    /**
     * Returns the compression threshold text.
     * 
     * @return The compression threshold text.
     */
    public Text getCompressionThresholdText() {

        return compressionThresholdText;
    }

    /**
     * Returns the compression threshold error decoration.
     * 
     * @return The compression threshold error decoration.
     */
    public ControlDecoration getThresholdErrorDecoration() {

        return thresholdErrorDecoration;
    }

    /**
     * Initializes the GUI panel.
     */
    private void initGUI() {

        // The panel fills the width it is given but does not take extra height.
        setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));

        GridLayout panelLayout = new GridLayout(2, false);
        panelLayout.marginRight = 8;
        setLayout(panelLayout);

        // Threshold
        Label compressionThresholdLabel = new Label(this, SWT.NONE);
        compressionThresholdLabel.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, false, false));
        compressionThresholdLabel.setText(Messages.EditCompressionThresholdsPanel_CompressionThresholdLabel);

        compressionThresholdText = new Text(this, SWT.BORDER);
        GridData compressionThresholdTextData = new GridData(SWT.FILL, SWT.FILL, true, false);
        compressionThresholdText.setLayoutData(compressionThresholdTextData);
        // The verify listener filters what may be typed, and the text limit below caps the length.
        compressionThresholdText.addVerifyListener(new LongVerifyListener());
        // Limit the input to the number of digits of the maximum threshold (99)
        compressionThresholdText.setTextLimit(Integer.toString(99).length());

        thresholdErrorDecoration = createErrorDecoration(compressionThresholdText, this);
        // The decoration starts hidden and is shown only after validation fails.
        thresholdErrorDecoration.hide();
    }
}
