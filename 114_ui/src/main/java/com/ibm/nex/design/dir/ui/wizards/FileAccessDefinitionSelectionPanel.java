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
 * 
 * This class represents a panel that is used with the wizard page
 * FileAccessDefinitionSelectionPage.
 * 
 *
 */
public class FileAccessDefinitionSelectionPanel extends GenericButtonFilterTablePanel {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2013";

	/**
	 * 
	 * The label for the File access and definition name
	 */
	protected Label nameLabel;

	/**
	 * 
	 * The name text entry widget
	 */
	protected Text nameText;

	/**
	 * 
	 * The label for the File access and definition name description
	 */
	protected Label descriptionLabel;

	/**
	 * 
	 * The File access and definition description text entry widget
	 */
	protected Text descriptionText;
	/**
	 * One column array is shared by every instance: a single Name column of width 100.
	 */
	private static TableColumnData[] columnDataArray = new TableColumnData[1];

	static {
		columnDataArray[0] = new TableColumnData(Messages.CommonMessage_NameColumn,
				100);

	}

	/**
	 * 
	 * @param toolkit
	 *            the widget toolkit
	 * @param parent
	 *            the parent
	 * @param buttonNames
	 *            the button names
	 * @param topButtonsParamList
	 *            the list of top button descriptors
	 * @param multiSeletion
	 *            the multi selection flag
	 * @param panelStyle
	 *            the panel style
	 * @param drawTotalLabel
	 *            flag indicating whether to draw the total label
	 * @param isEditable
	 *            flag indicating whether the table is editable
	 */
	public FileAccessDefinitionSelectionPanel(FormToolkit toolkit, Composite parent,
			String[] buttonNames, List<ButtonParams> topButtonsParamList,
			boolean multiSeletion, int panelStyle, boolean drawTotalLabel,
			boolean isEditable) {
		super(toolkit, parent, buttonNames, topButtonsParamList, multiSeletion,
				panelStyle, drawTotalLabel, isEditable);
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.ibm.nex.core.ui.wizard.GenericButtonFilterTablePanel#createTableViewer(com.ibm.nex.core.ui.TableColumnData[],
	 *      boolean, boolean, boolean)
	 */
	@Override
	public void createTableViewer(TableColumnData[] columnDataArray,
			boolean multiSelection, boolean drawTotalLabel, boolean drawCheckBox) {
		// The caller's column array and check-box flag are ignored. The table always has the
		// single Name column and never shows check boxes.
		super.createTableViewer(FileAccessDefinitionSelectionPanel.columnDataArray, multiSelection, drawTotalLabel, false);

	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.ibm.nex.core.ui.wizard.GenericButtonFilterTablePanel#replacePanel(java.lang.String, boolean)
	 */
	@Override
	public void replacePanel(String panelId, boolean buttonsEnabled) {
		super.replacePanel(panelId, buttonsEnabled);

		// Only the "nameAndDesc" id, matched ignoring case, toggles these controls. They are set
		// in createReplacementStackPanel, so that must have run before this branch.
		if (panelId.equalsIgnoreCase("nameAndDesc")) {
			nameLabel.setEnabled(buttonsEnabled);
			nameText.setEnabled(buttonsEnabled);
			descriptionLabel.setEnabled(buttonsEnabled);
			descriptionText.setEnabled(buttonsEnabled);
		}

	}

	/**
	 * {@inheritDoc}
	 */
	protected Composite createReplacementStackPanel(Composite parent) {
		Composite container = new Composite(parent, SWT.NONE);

		nameLabel = new Label(container, SWT.NONE);
		// Each label and text control spans two grid columns.
		nameLabel.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, false, false,
				2, 1));
		nameLabel.setText(Messages.CommonMessage_RequiredNameLabel);
		// The name field starts with empty text.
		nameText = BasePanel.createFilterTextWithFocusListener(container, "");
		nameText.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 2, 1));
		// Name and description are each capped at 40 characters.
		nameText.setTextLimit(40);

		descriptionLabel = new Label(container, SWT.NONE);
		descriptionLabel.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, false,
				false, 2, 1));
		descriptionLabel.setText(Messages.CommonMessage_DescriptionLabel);
		descriptionText = new Text(container, SWT.BORDER);
		descriptionText.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false,
				2, 1));
		descriptionText.setTextLimit(40);


		return container;
	}

	/**
	 * 
	 * @return the text control that contains the File access and definition
	 *         name
	 */
	public Text getNameText() {
		return nameText;
	}

	/**
	 * 
	 * @return the text control that contains the File access and definition
	 *         description
	 */
	public Text getDescriptionText() {
		return descriptionText;
	}

}
