package com.ibm.nex.design.dir.ui.wizards;

import com.ibm.nex.core.ui.BasePanel;
import com.ibm.nex.core.ui.TableColumnData;
import com.ibm.nex.core.ui.wizard.ButtonParams;
import com.ibm.nex.core.ui.wizard.GenericButtonFilterTablePanel;
import com.ibm.nex.design.dir.ui.util.Messages;

import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * Collection list with a swappable area that holds the name and description fields used when
 * creating a collection.
 */
public class CollectionSelectionPanel extends GenericButtonFilterTablePanel {

    public static final String COPYRIGHT = "\u00a9 Copyright IBM Corp. 2013";
 	protected Label nameLabel;
	protected Text nameText;
	protected Label descriptionLabel;
	protected Text descriptionText;

	/**
	 * One Name column of width 100, shared by all instances.
	 */
	private static TableColumnData[] columnDataArray = new TableColumnData[1];

	static {
		columnDataArray[0] = new TableColumnData(
				Messages.CommonMessage_NameColumn, 100);
	}

	/**
	 * Create a new selection panel.
	 * 
	 * @param toolkit
	 *            The form toolkit. May be null if the <code>panelStyle</code>
	 * 		  is SWT.NONE.
	 * @param parent
	 *            The parent composite.
	 * @param buttonNames
	 *            The names of the buttons.
	 * @param topButtonsParamList
	 *            The parameters of the buttons shown above the table.
	 * @param multiSelection
	 *            Flag to specify multiple selection on the viewer.
	 * @param panelStyle
	 *            The panel style.
	 * @param drawTotalLabel
	 *            Boolean flag to specify the total label should be drawn.
	 * @param isEditable
	 *            Boolean flag to specify if the table is editable.
	 */
	public CollectionSelectionPanel(FormToolkit toolkit, Composite parent,
			String[] buttonNames, List<ButtonParams> topButtonsParamList,
			boolean multiSelection, int panelStyle, boolean drawTotalLabel,
			boolean isEditable) {
		super(toolkit, parent, buttonNames, topButtonsParamList,
				multiSelection, panelStyle, drawTotalLabel, isEditable);

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.nex.core.ui.wizard.GenericButtonFilterTablePanel#createTableViewer
	 * (com.ibm.nex.core.ui.TableColumnData[], boolean, boolean, boolean)
	 */
	@Override
	public void createTableViewer(TableColumnData[] columnDataArray,
			boolean multiSelection, boolean drawTotalLabel, boolean drawCheckBox) {
		// Ignores the given column array and check box flag. This table always has its own single
		// column and no check boxes.
		super.createTableViewer(CollectionSelectionPanel.columnDataArray, multiSelection, drawTotalLabel, false);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.nex.core.ui.wizard.GenericButtonFilterTablePanel#replacePanel
	 * (java.lang.String, boolean)
	 */
	@Override
	public void replacePanel(String panelId, boolean enabled) {
		super.replacePanel(panelId, enabled);
 		// Case-insensitive match. The page must pass the same id for the name and description
 		// widgets to be enabled.
 		if (panelId.equalsIgnoreCase("nameAndDesc")) {
			nameLabel.setEnabled(enabled);
			nameText.setEnabled(enabled);
			descriptionLabel.setEnabled(enabled);
			descriptionText.setEnabled(enabled);
		}

	}

	@Override
	protected Composite createReplacementStackPanel(Composite parent) {

 		Composite container = new Composite(parent, SWT.NONE);

		nameLabel = new Label(container, SWT.NONE);
		// Each widget spans two cells so labels sit above their fields.
		nameLabel.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, false,
				false, 2, 1));
		nameLabel.setText(Messages.CommonMessage_RequiredNameLabel);
		
 		nameText = BasePanel.createFilterTextWithFocusListener(container, "");
		nameText.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 2,
				1));
		// Name and description are both capped at 40 characters.
		nameText.setTextLimit(40);
		
 		descriptionLabel = new Label(container, SWT.NONE);
		descriptionLabel.setLayoutData(new GridData(SWT.LEFT, SWT.FILL,
				false, false, 2, 1));
		descriptionLabel.setText(Messages.CommonMessage_DescriptionLabel);
 		descriptionText = new Text(container, SWT.BORDER);
		descriptionText.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 2,
				1));
		descriptionText.setTextLimit(40);
 		return container;
	}

	public Text getNameText() {
		return nameText;
	}

	public Text getDescriptionText() {
		return descriptionText;
	}

}
