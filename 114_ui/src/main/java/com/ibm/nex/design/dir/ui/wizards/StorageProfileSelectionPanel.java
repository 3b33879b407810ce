/*
 * A storage-profile selection panel built on the generic button and filter table panel, whose
 * table is pinned to two columns, name and description. It also builds a name and description
 * entry area. createReplacementStackPanel creates those labels and text fields, and replacePanel
 * later enables or disables them when the panel id is "nameAndDesc". The four widget fields stay
 * null until createReplacementStackPanel has run, so replacePanel with that id and the two getters
 * depend on it being called first.
 */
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

public class StorageProfileSelectionPanel extends GenericButtonFilterTablePanel {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2013"; //$NON-NLS-1$

	protected Label nameLabel;

	protected Text nameText;

	protected Label descriptionLabel;

	protected Text descriptionText;

	/**
	 * Shared by every instance and filled once by the static block below; the second constructor
	 * argument is 40 for the name column and 60 for the description column.
	 */
	private static TableColumnData[] columnDataArray = new TableColumnData[2];
	
	static {
		columnDataArray[0] = new TableColumnData(Messages.CommonMessage_NameColumn, 40);
		columnDataArray[1] = new TableColumnData(Messages.CommonMessage_DescriptionColumn, 60);
	}

	public StorageProfileSelectionPanel(FormToolkit toolkit, Composite parent,
			String[] buttonNames, List<ButtonParams> topButtonsParamList,
			boolean multiSeletion, int panelStyle, boolean drawTotalLabel,
			boolean isEditable) {
		super(toolkit, parent, buttonNames, topButtonsParamList,
				multiSeletion, panelStyle, drawTotalLabel, isEditable);
	}
	
	// Always uses this panel's own columns and never draws check boxes.
	@Override
	public void createTableViewer(TableColumnData[] columnDataArray, boolean multiSelection, boolean drawTotalLabel, boolean drawCheckBox) {
		super.createTableViewer(StorageProfileSelectionPanel.columnDataArray, multiSelection, drawTotalLabel, false);
	}
	
	@Override
	public void replacePanel(String panelId, boolean enabled) {
		super.replacePanel(panelId, enabled);
		// The base replacement runs first. The id is compared ignoring case, so "NAMEANDDESC"
		// matches too, and a null panelId throws here.
		if (panelId.equalsIgnoreCase("nameAndDesc")) { //$NON-NLS-1$
			nameLabel.setEnabled(enabled);
			nameText.setEnabled(enabled);

			descriptionLabel.setEnabled(enabled);
			descriptionText.setEnabled(enabled);
		}
	}
	
	protected Composite createReplacementStackPanel(Composite parent) {
		Composite container = new Composite(parent, SWT.NONE);

		nameLabel = new Label(container, SWT.NONE);
		nameLabel
				.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, false, false, 2, 1));
		nameLabel.setText(Messages.CommonMessage_RequiredNameLabel);
		// The name field comes from the BasePanel helper with an empty initial text, unlike the
		// description field, which is a plain bordered Text.
		nameText = BasePanel.createFilterTextWithFocusListener(
				container, "");
		nameText.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 2, 1));
		// Both text fields cap input at 40 characters. Each control's GridData spans two columns,
		// so label and field each take a full row.
		nameText.setTextLimit(40);

		descriptionLabel = new Label(container, SWT.NONE);
		descriptionLabel.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, false,
				false, 2, 1));
		descriptionLabel.setText(Messages.CommonMessage_DescriptionLabel);

		descriptionText = new Text(container, SWT.BORDER);
		descriptionText.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 2, 1));
		descriptionText.setTextLimit(40);

		return container;
	}
	
	/**
	 * Returns null until createReplacementStackPanel has built the field; the same holds for
	 * getDescriptionText.
	 */
	public Text getNameText() {
		return nameText;
	}

	public Text getDescriptionText() {
		return descriptionText;
	}
}
