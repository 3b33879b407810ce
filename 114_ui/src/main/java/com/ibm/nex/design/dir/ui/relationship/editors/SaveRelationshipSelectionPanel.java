package com.ibm.nex.design.dir.ui.relationship.editors;

import com.ibm.nex.core.ui.BasePanel;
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

/*
 * Selection panel for saving a relationship. The replacement stack panel holds
 * the name and description fields, which are enabled when the "nameAndDesc"
 * panel is shown.
 */
public class SaveRelationshipSelectionPanel extends GenericButtonFilterTablePanel {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2014"; //$NON-NLS-1$

	protected Label nameLabel;
	protected Text nameText;
	protected Label descriptionLabel;
	protected Text descriptionText;

	/**
	 * Constructor.
	 * 
	 * @param toolkit
	 *            the form toolkit, nullable
	 * @param parent
	 *            the parent composite
	 * @param buttonNames
	 *            the button names
	 * @param topButtonsParamList
	 *            the parameters of the top buttons
	 * @param multiSeletion
	 *            whether multiple selection is allowed
	 * @param panelStyle
	 *            the panel style
	 * @param drawTotalLabel
	 *            whether the total label is drawn
	 */
	public SaveRelationshipSelectionPanel(FormToolkit toolkit,
			Composite parent, String[] buttonNames,
			List<ButtonParams> topButtonsParamList, boolean multiSeletion,
			int panelStyle, boolean drawTotalLabel) {
		super(toolkit, parent, buttonNames, topButtonsParamList, multiSeletion,
				panelStyle, drawTotalLabel);
	}

	/**
	 * Only the "nameAndDesc" panel, matched case-insensitively, touches the fields. switchViews is
	 * also used as the enabled state of all four name and description controls.
	 */
	@Override
	public void replacePanel(String panelId, boolean switchViews) {
		super.replacePanel(panelId, switchViews);
		if (panelId.equalsIgnoreCase("nameAndDesc")) { //$NON-NLS-1$
			nameLabel.setEnabled(switchViews);
			nameText.setEnabled(switchViews);
			descriptionLabel.setEnabled(switchViews);
			descriptionText.setEnabled(switchViews);
		}
	}
		
	/**
	 * Builds the fields used when save-as is chosen. Both texts accept at most 40 characters, and
	 * the page upper-cases the name as it is typed.
	 */
	protected Composite createReplacementStackPanel(Composite parent) {
		Composite container = new Composite(parent, SWT.NONE);

		nameLabel = new Label(container, SWT.NONE);
		nameLabel.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, false, false, 2, 1));
		nameLabel.setText(Messages.CommonMessage_RequiredNameLabel);

        // The name field comes from the BasePanel helper, while the description field is a plain
        // bordered Text.
        nameText = BasePanel.createFilterTextWithFocusListener(container, ""); //$NON-NLS-1$
		nameText.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 2, 1));
		nameText.setTextLimit(40);
		
        descriptionLabel = new Label(container, SWT.NONE);
        descriptionLabel.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, false, false, 2, 1));
        descriptionLabel.setText(Messages.CommonMessage_DescriptionLabel);

        descriptionText = new Text(container, SWT.BORDER);
        descriptionText.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 2, 1));
        descriptionText.setTextLimit(40);

		return container;
	}
	
	/**
	 * Null until createReplacementStackPanel has run.
	 */
	public Text getNameText() {
		return nameText;
	}

	public Text getDescriptionText() {
		return descriptionText;
	}
}
