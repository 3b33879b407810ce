/*
 * Lets the user either overwrite an existing relationship or save it under a new name, through two
 * radio buttons, and records the choice in the shared property context. createPanel builds the
 * panel and starts the page incomplete; createControl then finds the buttons and the name and
 * description fields and hooks listeners to them. widgetSelected switches the lower panel and the
 * SELECTION_TYPE value, and modifyText completes the page once a save-as name is typed. Names are
 * uppercased as they are entered.
 */
package com.ibm.nex.design.dir.ui.relationship.editors;

import com.ibm.nex.core.properties.PropertyContext;
import com.ibm.nex.core.ui.tree.TableNode;
import com.ibm.nex.core.ui.wizard.ButtonParams;
import com.ibm.nex.core.ui.wizard.GenericButtonFilterTablePage;
import com.ibm.nex.core.ui.wizard.GenericButtonFilterTablePanel;
import com.ibm.nex.design.dir.ui.util.Messages;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

public class SaveRelationshipSelectionPage extends GenericButtonFilterTablePage {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2014"; //$NON-NLS-1$

	private SaveRelationshipSelectionPanel panel;
	private Button overrideExistingButton;
	private Button saveAsNewButton;
	public static final String NEW_NAME = "NewName"; //$NON-NLS-1$
	public static final String NEW_DESCRIPTION = "NewDescription"; //$NON-NLS-1$
	public static final String SELECTION_TYPE = "SelectionType"; //$NON-NLS-1$
	public static final String OVERRIDE = "Override"; //$NON-NLS-1$
	public static final String SAVE_AS = "SaveAs"; //$NON-NLS-1$
	private Text nameText;
	private Text descriptionText;

	/**
	 * Shared by all instances; the labels given here are also the text createControl searches for,
	 * so they must stay identical.
	 */
	private static List<ButtonParams> topButtonsParamList = new ArrayList<ButtonParams>();

	static {
		topButtonsParamList.add(new ButtonParams(
				Messages.RelationshipSaveDialog_OverrideOptionCheckButtonLabel,
				SWT.RADIO, 0));
		topButtonsParamList.add(new ButtonParams(
				Messages.RelationshipSaveDialog_SaveAsOptionCheckButtonLabel,
				SWT.RADIO, 1));
	}

	/**
	 * Constructor
	 */
	public SaveRelationshipSelectionPage(String pageName) {
		super(pageName, topButtonsParamList);
	
	}

	@Override
	public void createControl(Composite parent) {
		super.createControl(parent);

		panel = getPanel();
		// Buttons are found by label text, so this works only while the lookups use the same
		// Messages values passed to ButtonParams in the static block.
		overrideExistingButton = panel.getTopButtonByText(Messages.RelationshipSaveDialog_OverrideOptionCheckButtonLabel);
		saveAsNewButton = panel.getTopButtonByText(Messages.RelationshipSaveDialog_SaveAsOptionCheckButtonLabel);
		nameText = panel.getNameText();
		descriptionText = panel.getDescriptionText();
		
		nameText.addModifyListener(this);		
		descriptionText.addModifyListener(this);
		// Uppercasing happens before the text changes, so modifyText already sees the uppercased
		// value.
		nameText.addVerifyListener(new OptimObjectNameVerifyListener());
	}

	protected List<TableNode> buildInput() {
		return null;
	}

	protected void handleSelectionChanged(IStructuredSelection selection) {
	}

	public void saveSelection(Object selectedNode) {

	}

	/**
	 * Part of the SelectionListener interface.
	 * 
	 * @param event
	 *            The selection event object
	 */
	public void widgetSelected(SelectionEvent event) {
		if (event.getSource() == overrideExistingButton) {
			// Overriding needs no further input, so the page completes at once and the name fields
			// are hidden behind the blank panel.
			this.setPageComplete(true);
			panel.replacePanel("blankPanel", true); //$NON-NLS-1$
			getContext().addStringProperty(SELECTION_TYPE, OVERRIDE);
		} else if (event.getSource() == saveAsNewButton) {
			// Saving as new needs a name, so the page stays incomplete until modifyText sees one.
			setPageComplete(false); 
			panel.replacePanel("nameAndDesc", true); //$NON-NLS-1$
			getContext().addStringProperty(SELECTION_TYPE, SAVE_AS);
		}	
	}

	public void widgetDefaultSelected(SelectionEvent event) {
		widgetSelected(event);
	}
	
	/**
	 * @param event
	 *            The property change payload.
	 */
	public void propertyChange(PropertyChangeEvent event) {
		
	}

	protected void handleCreateNewButtonSelected(boolean createNew) {
	}

	public GenericButtonFilterTablePanel createPanel(Composite parent) {
		panel = new SaveRelationshipSelectionPanel(null, parent, null,
				topButtonsParamList, true,
				SWT.NONE, true);
		setControl(panel);
		setPageComplete(false);
		return panel;
	}
	
	/**
	 * Modify listener for text boxes.
	 * 
	 * @param e - The event payload.
	 */
	public void modifyText(ModifyEvent e) {
		super.modifyText(e);
		// Edits count only while save-as is selected. Typing "abc" gives "ABC" in nameText, stores
		// NEW_NAME="ABC" plus the current description, and completes the page. Clearing the name
		// makes the page incomplete again but leaves the last stored values in the context.
		// Editing only the description while the name is empty stores nothing.
		if ((e.getSource() == nameText || e.getSource() == descriptionText) && saveAsNewButton.getSelection()) {
			if (!nameText.getText().isEmpty()) {
				getContext().addStringProperty(NEW_NAME, nameText.getText());
				getContext().addStringProperty(NEW_DESCRIPTION, descriptionText.getText());
				setPageComplete(true); 
			} else {
				setPageComplete(false); 
			}
		}
	}
	
	/**
	 * OptimObjectNameVerifyListener translates input text to uppercase text.
	 */
	private class OptimObjectNameVerifyListener implements VerifyListener {
		
		public void verifyText(VerifyEvent event) {
			event.text = event.text.toUpperCase();
		}	
	}
	
	@Override
	public SaveRelationshipSelectionPanel getPanel() {
		return panel;
	}
}
