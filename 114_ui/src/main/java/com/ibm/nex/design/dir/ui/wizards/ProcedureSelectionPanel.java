/*
 * Extends the generic button/filter/table panel with a fixed three-column procedure table and a
 * "nameAndDesc" stack panel holding name and description fields plus an associate-with-table
 * checkbox. The page switches stack panels through replacePanel and reads the widgets through the
 * getters, which return null until createReplacementStackPanel has run.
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
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class ProcedureSelectionPanel extends GenericButtonFilterTablePanel{
	public static final String COPYRIGHT = "© Copyright IBM Corp. 2013"; //$NON-NLS-1$
	protected Label nameLabel;
	protected Text nameText;
	protected Label descriptionLabel;
	protected Text descriptionText;
	
	private Button associateTableButton;
	//Define Table column names and proportions
	private static TableColumnData[] columnDataArray = new TableColumnData[3];
	static{
		columnDataArray[0] = new TableColumnData(Messages.CommonMessage_NameColumn, 20);
		columnDataArray[1] = new TableColumnData(Messages.CommonMessage_DescriptionColumn, 50);
		columnDataArray[2] = new TableColumnData(Messages.CommonMessage_ObjectType_Table, 30);
	}
	
	/**
	 * @param parent
	 * @param buttonNames
	 */
	public ProcedureSelectionPanel(FormToolkit toolkit, Composite parent, String[] buttonNames,
			List<ButtonParams> topButtonsParamList,boolean multiSeletion,int panelStyle,boolean drawTotalLabel,boolean isEditable) {
		super(toolkit, parent, buttonNames, topButtonsParamList, multiSeletion, panelStyle, drawTotalLabel, isEditable);
		
	}

	@Override
	public void createTableViewer(TableColumnData[] columnDataArray,
			boolean multiSelection, boolean drawTotalLabel, boolean drawCheckBox) {
		// The passed column array and checkbox flag are ignored: this table always uses the static
		// columns and never draws checkboxes.
		super.createTableViewer(ProcedureSelectionPanel.columnDataArray, multiSelection, drawTotalLabel, false);
	}
	
	
	@Override
	public void replacePanel(String panelId, boolean enabled){
		super.replacePanel(panelId, enabled);
		
		// After the base swaps the stack, the "nameAndDesc" id, in any letter case, also toggles
		// the name and description widgets; the checkbox is not toggled here.
		if(panelId.equalsIgnoreCase("nameAndDesc")){
			nameLabel.setEnabled(enabled);
			nameText.setEnabled(enabled);
			descriptionLabel.setEnabled(enabled);
			descriptionText.setEnabled(enabled);
		}
		
	}
	@Override
	protected Composite createReplacementStackPanel(Composite parent) {
		
		Composite container = new Composite(parent,SWT.NONE);
		/*create controls for the "nameAndDesc" panel definition */
		//Create Name label and Text
		nameLabel = new Label(container, SWT.NONE);
		nameLabel.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, false, false, 2, 1));
		nameLabel.setText(Messages.CommonMessage_RequiredNameLabel);
		
		nameText = BasePanel.createFilterTextWithFocusListener(container, "");//$NON-NLS-1$
		nameText.setLayoutData(new GridData(GridData.FILL, GridData.FILL,true,false, 2, 1));
		// Both fields accept at most 40 characters; the page applies its own 8 and 12 character
		// limits to the two name parts.
		nameText.setTextLimit(40);
		
		//Create Description label and Text
		descriptionLabel = new Label(container, SWT.NONE);
		descriptionLabel.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, false, false, 2, 1));
		descriptionLabel.setText(Messages.CommonMessage_DescriptionLabel);
		
		descriptionText = new Text(container, SWT.BORDER);
		descriptionText.setLayoutData(new GridData(GridData.FILL, GridData.FILL,true,false, 2, 1));
		descriptionText.setTextLimit(40);
		
		
		associateTableButton = new Button(container,SWT.CHECK );
		associateTableButton.setText(Messages.ProcedureSelectionPanel_AssociateWithTableButton);
		associateTableButton.setLayoutData(new GridData(GridData.FILL, GridData.FILL,true,false, 2, 1));
		
		return container;
	}

	public Text getNameText() {
		return nameText;
	}

	public Text getDescriptionText() {
		return descriptionText;
	}

	public Button getAssociateTableButton(){
		return associateTableButton;
	}
	public void setAssociateTableButton(Button associateTableButton){
		// Replacing the reference does not move listeners: the page registered on whatever
		// getAssociateTableButton returned during its createControl.
		this.associateTableButton = associateTableButton;
	}
	
	
	
}
