package com.ibm.nex.design.dir.ui.relationship.editors;

import com.ibm.nex.core.ui.BasePanel;
import com.ibm.nex.core.ui.ControlDecoration;
import com.ibm.nex.core.ui.ControlDecorationUtil;
import com.ibm.nex.design.dir.ui.util.Messages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * This is the main GUI panel that is presented when viewing a relationship.
 *
 */
public class RelationshipColumnMappingPanel  extends BasePanel {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2012";

	private IManagedForm managedForm;
	
	protected Label parentTableNameLabel;
	
	protected Label childTableNameLabel;
	
	protected Button genericCheckbox;
	
 	private Text descriptionText;
	
	/**
	 * An error decorator on the table header label, hidden by default.
	 */
	private ControlDecoration tableErrorDecorator;
	
  	private Label introLabel;

	private Label descriptionLabel;
	
	private Label baseCreatorIDLabel;
	
	private Label baseCreatorID;

	/**
	 * Constructor.
	 * 
	 * @param parent
	 * @param style
	 * @param managedForm
	 */
	public RelationshipColumnMappingPanel(Composite parent, int style, IManagedForm managedForm) {
		super(parent,style);
		this.managedForm = managedForm;
		// Set panel background to parent.
		setBackground(parent.getBackground());
		// initGUI takes its toolkit from managedForm, so the field must be assigned before this
		// call.
		initGUI();
	}

	/**
	 * @return the parent table name label
	 */
	public Label getParentTableNameLabel() {
		return parentTableNameLabel;
	}

	/**
	 * @return the child table name label
	 */
	public Label getChildTableNameLabel() {
		return childTableNameLabel;
	}
	
	/**
	 * 
	 * @return the generic checkbox
	 */
	public Button getGenericCheckbox() {
		return genericCheckbox;
	}
	
	/**
	 * @return the description text 
	 */
	public Text getDescriptionText() {
		return descriptionText;
	}
	
	/**
	 * @return error decorator for the table header
	 */
	public ControlDecoration getTableErrorDecorator() {
		return tableErrorDecorator;
	}
	
	/**
	 * Builds, top to bottom: the intro label, a two-column header grid (description row, then a
	 * table controls row spanning both columns), and the table header label with its error
	 * decoration.
	 */
	private void initGUI() {
		GridLayout layout = new GridLayout(1, false);
		// No vertical margin.
		layout.marginHeight =0;

		// Main GUI.
		this.setLayout(layout);		
		
		// Control Factory
		FormToolkit toolkit = managedForm == null ? new FormToolkit(this.getParent().getDisplay()) : managedForm.getToolkit();

		// Top label with info.
		introLabel = toolkit.createLabel(this, Messages.RelationshipColumnMappingPanel_IntroductionLabel);
		
		// Header Composite.
		Composite headerControlsComposite = toolkit.createComposite(this);
		// Two columns let the description label and its text box share the first row. The table
		// controls composite spans both columns below them.
		final GridLayout headerControlsCompositeLayout = new GridLayout(2, false);
		headerControlsCompositeLayout.marginWidth = 0;
		headerControlsCompositeLayout.horizontalSpacing = 8;
		headerControlsCompositeLayout.verticalSpacing = 8;
		headerControlsComposite.setLayout(headerControlsCompositeLayout);
		GridData headerControlsCompositeData = new GridData(SWT.FILL, SWT.FILL, true, false);
		headerControlsComposite.setLayoutData(headerControlsCompositeData);

		// 1st row: Description Text Box.

		// Main label for description box.
		descriptionLabel = toolkit.createLabel(headerControlsComposite, Messages.RelationshipColumnMappingPanel_DescriptionLabel);
		
		// Description text box.
		descriptionText = toolkit.createText(headerControlsComposite, "", SWT.BORDER);
		// Grabbing horizontal space makes the text box take the rest of the row after the label.
		GridData descriptionTextData = new GridData(SWT.FILL, SWT.FILL, true, false);
		descriptionText.setLayoutData(descriptionTextData);
		
		// The description is limited to 40 characters.
		descriptionText.setTextLimit(40);
		
		// 2nd row: Table controls.
		
		createHeaderControlsComposite(toolkit, headerControlsCompositeLayout, headerControlsComposite);

		// Table Header Label      				
		Label tableHeaderLabel = toolkit.createLabel(this, Messages.RelationshipColumnMappingPanel_TableHeaderLabel);

		// Error Decoration.
		tableErrorDecorator = ControlDecorationUtil.createErrorDecoration(tableHeaderLabel, this);
		// It starts hidden and is shown only through getTableErrorDecorator.
		tableErrorDecorator.hide();

		// Do layout final to make sure done.
		layout();
	}

	/**
	 * Subclasses may override this second row. The getters return genericCheckbox,
	 * parentTableNameLabel, childTableNameLabel, baseCreatorIDLabel and baseCreatorID, which stay
	 * null unless an override assigns them too.
	 */
	protected void createHeaderControlsComposite(FormToolkit toolkit, final GridLayout headerControlsCompositeLayout, Composite headerControlsComposite) {
		
		// Table Composite to contain the generic checkbox and the table name info.
		Composite tableControlsComposite = toolkit.createComposite(headerControlsComposite);
		GridData tableControlsCompositeData = new GridData(SWT.FILL, SWT.FILL, true, false);
		// Spans both header columns so the row is not squeezed into the label column.
		tableControlsCompositeData.horizontalSpan = 2;
		tableControlsComposite.setLayoutData(tableControlsCompositeData);
		// Seven columns, one per child added below: checkbox composite, parent header, parent
		// name, child header, child name, base creator ID label and value. Adding or removing a
		// child without changing this count makes the grid wrap onto a new row.
		GridLayout tableControlsCompositeLayout = new GridLayout(7, false);
		tableControlsCompositeLayout.marginWidth = 0;
		tableControlsCompositeLayout.horizontalSpacing = 8;
		tableControlsCompositeLayout.verticalSpacing = 8;
		tableControlsCompositeLayout.marginRight = 20;
		tableControlsComposite.setLayout(tableControlsCompositeLayout);

		// Generic Checkbox Composite to contain checkbox and info icon.
		Composite genericCheckboxComposite = toolkit.createComposite(tableControlsComposite);
		// Left aligned and not grabbing, so the composite keeps the width hint set below instead
		// of stretching.
		GridData genericCheckboxCompositeData = new GridData(SWT.LEFT, SWT.FILL, false, false);
		genericCheckboxComposite.setLayoutData(genericCheckboxCompositeData);
		GridLayout genericCheckboxCompositeLayout = new GridLayout(1, false);
		genericCheckboxComposite.setLayout(genericCheckboxCompositeLayout);

		// Generic Checkbox
        genericCheckbox = toolkit.createButton(genericCheckboxComposite, Messages.RelationshipColumnMappingPanel_GenericCheckbox, SWT.CHECK);
		GridData genericCheckboxData = new GridData(SWT.LEFT, SWT.FILL, false, false);
		genericCheckbox.setLayoutData(genericCheckboxData);
		// Add 30 pixels to composite so info can be placed to the right of button without taking space.
		Point genericCheckboxDataSize = genericCheckbox.computeSize(SWT.DEFAULT, SWT.DEFAULT);
		// Example: a checkbox 100 px wide gives a composite 130 px wide. The info decoration on
		// the checkbox's right is drawn in the extra 30 px.
		genericCheckboxCompositeData.widthHint = genericCheckboxDataSize.x + 30;

		// Add info decoration to explain generic checkbox
		ControlDecoration genericCheckboxInfoDecoration = createInformationDecoration(genericCheckbox, SWT.RIGHT, 
				Messages.RelationshipColumnMappingPanel_GenericCheckboxInfoLabel, Messages.RelationshipColumnMappingPanel_GenericCheckboxInfoTitle);
		// This decoration is always shown, unlike the table error decorator.
		genericCheckboxInfoDecoration.show();
        
        // Parent Table Header Label
		toolkit.createLabel(tableControlsComposite, Messages.RelationshipColumnMappingPanel_ParentTableHeaderLabel);

		// Parent Table Name.
		parentTableNameLabel = toolkit.createLabel(tableControlsComposite, "");

		// Child Table Header Label
		Label childTableNameHeaderLabel = toolkit.createLabel(tableControlsComposite, Messages.RelationshipColumnMappingPanel_ChildTableHeaderLabel);
		GridData childTableNameHeaderLabelData = new GridData();
		// The indent separates the parent and child pairs on the same row.
		childTableNameHeaderLabelData.horizontalIndent = 20;
		childTableNameHeaderLabel.setLayoutData(childTableNameHeaderLabelData);

		// Child Table Name.
		childTableNameLabel = toolkit.createLabel(tableControlsComposite, "");
		
		// Base creator ID label
		baseCreatorIDLabel = toolkit.createLabel(tableControlsComposite, Messages.RelationshipColumnMappingPanel_BaseCreatorIdLabel);
		GridData baseCreatorIDGD = new GridData(); 
		baseCreatorIDGD.horizontalIndent = 20;
		baseCreatorIDLabel.setLayoutData(baseCreatorIDGD);
		
		//base creator ID value
		baseCreatorID = toolkit.createLabel(tableControlsComposite, "");
	
		// do not show by default
		baseCreatorIDLabel.setVisible(false);
		// In a GridLayout hidden controls keep their cells unless GridData.exclude is set, so the
		// row still reserves space for these two labels.
		baseCreatorID.setVisible(false);
	}
	
	public Label getDescriptionLabel() {
		return descriptionLabel;
	}

	public Label getBaseCreatorIDLabel() {
		return baseCreatorIDLabel;
	}

	public Label getBaseCreatorID() {
		return baseCreatorID;
	}

	public Label getIntroLabel() {
		return introLabel;
	}
	
}
