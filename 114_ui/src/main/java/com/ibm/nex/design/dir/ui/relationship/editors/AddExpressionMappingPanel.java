package com.ibm.nex.design.dir.ui.relationship.editors;

import com.ibm.nex.core.ui.BasePanel;
import com.ibm.nex.core.ui.ControlDecoration;
import com.ibm.nex.design.dir.ui.util.Messages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 *
 * This class implements the panel that allows a user to manually add an
 * expression mapping to a relationship.
 *
 */
public class AddExpressionMappingPanel extends BasePanel {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2012"; //$NON-NLS-1$

	private Text parentExpressionText;
	private ControlDecoration parentExpressionErrorDecoration;
	private Button chooseParentColumnButton;
	private Text childExpressionText;
	private ControlDecoration childExpressionErrorDecoration;
	private Button chooseChildColumnButton;
	private Label parentTableNameLabel;
	private Label childTableNameLabel;

	/**
	 * Standard SWT constructor.
	 *
	 * @param parent The panel's parent.
	 * @param style The panel's style.
	 */
	public AddExpressionMappingPanel(Composite parent, int style) {
		super(parent, style);
		initGUI();
	}

	/**
	 * Get the label widget displaying the parent table name.
	 *
	 * @return The parent table name label.
	 */
	public Label getParentTableNameLabel() {
		return parentTableNameLabel;
	}

	/**
	 * Get the label widget displaying the child table name.
	 *
	 * @return The child table name label.
	 */
	public Label getChildTableNameLabel() {
		return childTableNameLabel;
	}

	/**
	 * Get the text widget containing the parent table expression.
	 *
	 * @return The parent expression text.
	 */
	public Text getParentExpressionText() {
		return parentExpressionText;
	}

	/**
	 * Get the parent expression error decoration.
	 *
	 * @return The parent expression error decoration.
	 */
	public ControlDecoration getParentExpressionErrorDecoration() {
		return parentExpressionErrorDecoration;
	}

	/**
	 * Get the button that allows the user to choose the parent expression
	 * from an existing table.
	 *
	 * @return The button to display the dialog to choose the parent
	 * expression.
	 */
	public Button getChooseParentColumnButton() {
		return chooseParentColumnButton;
	}

	/**
	 * Get the text widget containing the child table expression.
	 *
	 * @return The child expression text.
	 */
	public Text getChildExpressionText() {
		return childExpressionText;
	}

	/**
	 * Get the child expression error decoration.
	 *
	 * @return The child expression error decoration.
	 */
	public ControlDecoration getChildExpressionErrorDecoration() {
		return childExpressionErrorDecoration;
	}

	/**
	 * Get the button that allows the user to choose the child expression
	 * from an existing table.
	 *
	 * @return The button to display the dialog to choose the child
	 * expression.
	 */
	public Button getChooseChildColumnButton() {
		return chooseChildColumnButton;
	}

	/**
	 * Create the widgets for the panel.
	 */
	private void initGUI() {
		// Two columns: an expression text and its choose button share a row.
		setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		GridLayout thisLayout = new GridLayout(2, false);
		setLayout(thisLayout);

		// Create the composite that contains the table headers and names
		Composite labelComposite = new Composite(this, SWT.NONE);
		GridData labelCompositeData = new GridData(SWT.FILL, SWT.FILL, true, false);
		labelCompositeData.horizontalSpan = 2;
		labelComposite.setLayoutData(labelCompositeData);
		// Two columns per row: a header label followed by the matching table name label.
		GridLayout labelCompositeLayout = new GridLayout(2, false);
		labelCompositeLayout.marginWidth = 0;
		labelComposite.setLayout(labelCompositeLayout);

		Label parentTableHeaderLabel = new Label(labelComposite, SWT.NONE);
		GridData parentTableHeaderLabelData = new GridData(SWT.LEFT, SWT.FILL, false, false);
		parentTableHeaderLabel.setLayoutData(parentTableHeaderLabelData);
		parentTableHeaderLabel.setText(Messages.RelationshipColumnMappingPanel_ParentTableHeaderLabel);

		parentTableNameLabel = new Label(labelComposite, SWT.NONE);

		Label childTableHeaderLabel = new Label(labelComposite, SWT.NONE);
		GridData childTableHeaderLabelData = new GridData(SWT.LEFT, SWT.FILL, false, false);
		childTableHeaderLabel.setLayoutData(childTableHeaderLabelData);
		childTableHeaderLabel.setText(Messages.RelationshipColumnMappingPanel_ChildTableHeaderLabel);

		childTableNameLabel = new Label(labelComposite, SWT.NONE);

		// Create the expression-oriented controls
		createExpressionControls(Messages.AddExpressionMappingPanel_ParentExpressionLabel, Messages.RelationshipColumnMappingPanel_ChooseParentColumnButton);
		// Each call adds a label, a text and a button to this panel, in that order.
		createExpressionControls(Messages.AddExpressionMappingPanel_ChildExpressionLabel, Messages.RelationshipColumnMappingPanel_ChooseChildColumnButton);

		// Fixed indices follow creation order: 0 label composite, 1 parent label, 2 parent text, 3
		// parent button, 4 child label, 5 child text, 6 child button. Adding or reordering
		// children created before this point breaks these casts.
		Control[] controls = getChildren();
		parentExpressionText = (Text) controls[2];
		chooseParentColumnButton = (Button) controls[3];
		childExpressionText = (Text) controls[5];
		chooseChildColumnButton = (Button) controls[6];

		parentExpressionErrorDecoration = createErrorDecoration(parentExpressionText, this);
		// Kept hidden until validation finds an empty expression.
		parentExpressionErrorDecoration.hide();
		childExpressionErrorDecoration = createErrorDecoration(childExpressionText, this);
		childExpressionErrorDecoration.hide();
	}

	/**
	 * Create a set of controls for a single expression row.
	 *
	 * @param expressionLabelText The expression label.
	 * @param expressionButtonText The text of the choose expression button.
	 */
	private void createExpressionControls(String expressionLabelText, String expressionButtonText) {
		Label expressionLabel = new Label(this, SWT.NONE);
		GridData expressionLabelData = new GridData(SWT.LEFT, SWT.FILL, true, true);
		// Spans both columns, so the text and button go on the following row.
		expressionLabelData.horizontalSpan = 2;
		expressionLabelData.verticalIndent = 8;
		expressionLabel.setLayoutData(expressionLabelData);
		expressionLabel.setText(expressionLabelText);

		Text expressionText = new Text(this, SWT.BORDER);
		// The text takes the spare width; the button keeps its natural width.
		expressionText.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		Button chooseColumnButton = new Button(this, SWT.PUSH);
		GridData chooseColumnButtonData = new GridData(SWT.FILL, SWT.FILL, false, false);
		chooseColumnButtonData.horizontalIndent = 6;
		chooseColumnButton.setLayoutData(chooseColumnButtonData);
		chooseColumnButton.setText(expressionButtonText);
	}

}
