package com.ibm.nex.design.dir.ui.editors;

import com.ibm.nex.core.ui.TableColumnData;
import com.ibm.nex.core.ui.widgets.AbstractFilterTableButtonsPanel;
import com.ibm.nex.design.dir.ui.util.Messages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * Table panel with a description label and a single Edit button under the table.
 */
public class ReferencedEntityPanel extends AbstractFilterTableButtonsPanel {
    public static final String COPYRIGHT = "© Copyright Sample Vendor 2013";

    
    /* The buttons */
    private static String[] buttonNames = { Messages.CommonMessage_Edit };

	/**
	 * The description label
	 */
	private Label descriptionLabel;

	/**
	 * The edit button
	 */
	private Button editButton;
    
    /**
     * Create the <code>ReferencedEntityPanel</code> instance.
     * 
     * @param toolkit
     *            The toolkit to use when creating controls.
     * @param parent
     *            The parent <code>Composite</code> instance.
     * @param tableColumnDataArray
     *            The list of <code>TableColumnData</code> instances.
     */
    public ReferencedEntityPanel(FormToolkit toolkit, Composite parent, TableColumnData[] tableColumnDataArray) {
        // Buttons are created from buttonNames, whose first entry is Edit.
        super(toolkit, parent, buttonNames, tableColumnDataArray, false, 0, true /* handleDetailsChanges */);
		setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.nex.core.ui.widgets.AbstractFilterTableButtonsPanel#getPanelLayout()
     */
    public GridLayout getPanelLayout() {
        return new GridLayout(1, true);
    }

    /**
     * Adds only a wrapping description label; returning null means no separate filter composite is
     * supplied.
     */
    public Composite createFilterComposite() {
       
        descriptionLabel = formToolkit.createLabel(this, Messages.ServicePage_Description, SWT.WRAP);
		GridData labelGD = new GridData(SWT.FILL, SWT.FILL, true, false);
		// Width hint lets the wrapped label compute a height instead of growing to one long line.
		labelGD.widthHint = 400;
		descriptionLabel.setLayoutData(labelGD);

		return null;
    }
    
    @Override
	public void createBottomButtons(String[] buttonNames) {
		super.createBottomButtons(buttonNames);
		// Keep the first button as the edit button
		editButton = buttons.get(0);
		editButton.setEnabled(false);
	}
    
    /**
	 * @return the editButton
	 */
	public Button getEditButton() {
		return editButton;
	}

	/**
	 * @return the descriptionLabel
	 */
	public Label getDescriptionLabel() {
		return descriptionLabel;
	}
}
