/*
 * Builds the SWT form panel for extract privacy options: a checkbox bound to the
 * run-convert-after-request policy property, then a group holding a discard row limit label and
 * text field bound to the discard row limit property. The constructor hands parent, style and
 * toolkit to the superclass, then builds every widget in initGUI. The getters expose these widgets
 * so ExtractPrivacyDetailsPage can enable or disable the group and fill the text from the checkbox
 * state.
 */
package com.ibm.nex.design.dir.ui.service.editors.distributed.extract;

import com.ibm.nex.design.dir.ui.editors.AbstractPolicyPropertyPanel;
import com.ibm.nex.design.dir.ui.util.Messages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.TableWrapData;
import org.eclipse.ui.forms.widgets.TableWrapLayout;

public class ExtractPrivacyPanel extends AbstractPolicyPropertyPanel {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2011"; 

	
	private Button runConvertButton;
	private Group processOptionsGroup;
	private Text discardRowText;
	private Label discardRowLabel;

	
	
	/**
	 * Creates an instance of this panel
	 *
	 * @param parent
	 * @param style
	 * @param toolkit 
	 */
	public ExtractPrivacyPanel(Composite parent, int style,
			FormToolkit toolkit) {
		super(parent, style, toolkit);
		// Every widget field is assigned here, so the getters return null until this call
		// finishes, and initGUI relies on the toolkit field inherited from the superclass.
		initGUI();
	}

	public Button getRunConvertButton() {
		return runConvertButton;
	}

	public Group getProcessOptionsGroup() {
		return processOptionsGroup;
	}
	
	/**
	 * @return the discardRowText
	 */
	public Text getDiscardRowText() {
		return discardRowText;
	}

	/**
	 * @return the discardRowLabel
	 */
	public Label getDiscardRowLabel() {
		return discardRowLabel;
	}

	
	private void initGUI() {

		TableWrapLayout layout = new TableWrapLayout();
		layout.numColumns = 1;
		layout.verticalSpacing = 8;
		this.setLayout(layout);

		this.setLayoutData(new TableWrapData(TableWrapData.FILL_GRAB, TableWrapData.FILL_GRAB));

		// Create a widget for the header content
		toolkit.createLabel(this, Messages.ExtractConversionPanel_Description,
				SWT.WRAP);

		runConvertButton = toolkit.createButton(this, Messages.ExtractConversionPanel_RunConvertAfterExtractCheckbox,
				SWT.CHECK);
		
		// The checkbox fills its column horizontally and is then registered against its policy
		// property, which links the control to the property value.
		TableWrapData runConvertButtonTD = new TableWrapData(TableWrapData.FILL);
		runConvertButton.setLayoutData(runConvertButtonTD);

		/**
		 * Add the property descriptor
		 */
		findAndAddPropertyDescriptor(runConvertButton,
			"com.ibm.nex.core.models.policy.runConvertAfterRequest");	
		
		
		

		// The group is given the panel's background so it blends with the form instead of keeping
		// the default group colour.
		processOptionsGroup = new Group(this, SWT.NONE);
		processOptionsGroup.setText(Messages.ExtractConversionPanel_ConversionOptionsRowProcessingOptionsGroup);
		processOptionsGroup.setLayoutData(new TableWrapData(TableWrapData.FILL_GRAB,TableWrapData.FILL_GRAB));
		processOptionsGroup.setBackground(this.getBackground());

		TableWrapLayout processOptionsGroupLayout = new TableWrapLayout();
		// Two unequal columns place the label and its text field side by side on one row, with the
		// text taking the remaining width.
		processOptionsGroupLayout.numColumns = 2;
		processOptionsGroupLayout.makeColumnsEqualWidth = false;
		processOptionsGroupLayout.verticalSpacing = 8;
		processOptionsGroupLayout.leftMargin = 8;
		processOptionsGroupLayout.rightMargin = 12;
		processOptionsGroupLayout.topMargin = 12;
		processOptionsGroupLayout.bottomMargin = 8;		
		processOptionsGroup.setLayout(processOptionsGroupLayout);
 
		/**
		 * Add the controls
		 * 
		 */	
		discardRowLabel = toolkit.createLabel(processOptionsGroup, Messages.CommonMessage_ServiceEditor_DiscardRowLimitLabel,SWT.NONE);
		discardRowLabel.setLayoutData(new TableWrapData(128, 128));
		createInformationDecoration(discardRowLabel, SWT.RIGHT, Messages.CommonMessage_ServiceEditor_DiscardRowLimitInfoLabel, Messages.CommonMessage_ServiceEditor_DiscardRowLimitTitle);

		discardRowText = toolkit.createText(processOptionsGroup, "", SWT.BORDER);
		TableWrapData discardRowTextData = new TableWrapData(TableWrapData.FILL_GRAB,128);
		discardRowTextData.indent = 20;			
		discardRowText.setLayoutData(discardRowTextData);
		// The decoration is attached to the text within the group and hidden at once, so no error
		// marker shows when the panel first opens.
		createErrorDecoration(discardRowText,processOptionsGroup).hide();

		/**
		 * Add the property descriptor
		 */
		findAndAddPropertyDescriptor(discardRowText,
			"com.ibm.nex.core.models.policy.discardRowLimit");
		
		


		// Lays out the panel once all child widgets exist, so they get their sizes at creation
		// rather than waiting for the next resize.
		this.layout();

	}

}
