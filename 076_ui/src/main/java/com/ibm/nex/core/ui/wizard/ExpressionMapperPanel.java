/*
 * Builds one two-column grid of widgets: three titled groups, a table viewer for the left side and
 * one for the map, a text field for the right side, three push buttons, a case check box and three
 * labels. The constructor's flag only decides whether the check box is visible. Every widget is
 * created in both cases, so each getter returns a widget. The owning page fills these widgets and
 * listens to them through the getters.
 */
package com.ibm.nex.core.ui.wizard;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * The controls of the expression mapper page; the page reads and fills them.
 */
public class ExpressionMapperPanel extends Composite {

	private Group leftGroup;
	private Group rightGroup;
	private Group mapGroup;
	private TableViewer leftListViewer;
	private TableViewer mapListViewer;
	private Text rightTextField;
	private Button addButton;
	private Button removeButton;
	private Button removeAllButton;
	private Button caseInsensitivityCheckBox;
	private Label leftGroupEntityLabel;
	private Label rightGroupEntityLabel;
	private Label commentLabel;

	public ExpressionMapperPanel(Composite parent, int style, boolean useCheckBox) {
		super(parent, style);
		// The grid places the children in creation order. Each control spanning two columns takes
		// a full row, or starts a new one when only one cell is left.
		setLayout(new GridLayout(2, false));
		leftGroup = new Group(this, SWT.NONE);
		leftGroup.setText("Left");
		leftGroup.setLayout(new GridLayout(2, false));
		leftGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));
		rightGroup = new Group(this, SWT.NONE);
		rightGroup.setText("Right");
		rightGroup.setLayout(new GridLayout(2, false));
		rightGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));
		mapGroup = new Group(this, SWT.NONE);
		mapGroup.setText("Map");
		mapGroup.setLayout(new GridLayout(2, false));
		mapGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));
		// Both viewers allow selecting several rows, and each fills its own full-width row. They
		// grab spare height, so they share whatever the panel has beyond the fixed rows.
		leftListViewer = new TableViewer(this, SWT.BORDER | SWT.FULL_SELECTION | SWT.MULTI);
		leftListViewer.getControl().setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));
		mapListViewer = new TableViewer(this, SWT.BORDER | SWT.FULL_SELECTION | SWT.MULTI);
		mapListViewer.getControl().setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));
		// The right side is a single-line field. It stretches across both columns but takes no
		// extra height, unlike the tables above it.
		rightTextField = new Text(this, SWT.BORDER);
		rightTextField.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		// Add and remove share one row. Remove all starts the next row and leaves its second cell
		// for nothing, since the check box after it spans two.
		addButton = new Button(this, SWT.PUSH);
		addButton.setText("Add");
		addButton.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
		removeButton = new Button(this, SWT.PUSH);
		removeButton.setText("Remove");
		removeButton.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
		removeAllButton = new Button(this, SWT.PUSH);
		removeAllButton.setText("Remove all");
		removeAllButton.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
		// With the flag false the box is created but hidden. Its GridData does not set exclude, so
		// the hidden box still keeps its row in the grid.
		caseInsensitivityCheckBox = new Button(this, SWT.CHECK);
		caseInsensitivityCheckBox.setVisible(useCheckBox);
		caseInsensitivityCheckBox.setText("Case insensitivity");
		caseInsensitivityCheckBox.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		// The two entity labels take one cell each, so they share a row. The comment label then
		// starts the last row on its own.
		leftGroupEntityLabel = new Label(this, SWT.NONE);
		leftGroupEntityLabel.setText("Left group entity");
		leftGroupEntityLabel.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false));
		rightGroupEntityLabel = new Label(this, SWT.NONE);
		rightGroupEntityLabel.setText("Right group entity");
		rightGroupEntityLabel.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false));
		commentLabel = new Label(this, SWT.NONE);
		commentLabel.setText("Comment");
		commentLabel.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false));
	}

	public Group getLeftGroup() {
		return leftGroup;
	}

	public Group getRightGroup() {
		return rightGroup;
	}

	public Group getMapGroup() {
		return mapGroup;
	}

	public TableViewer getLeftListViewer() {
		return leftListViewer;
	}

	public TableViewer getMapListViewer() {
		return mapListViewer;
	}

	public Text getRightTextField() {
		return rightTextField;
	}

	public Button getAddButton() {
		return addButton;
	}

	public Button getRemoveButton() {
		return removeButton;
	}

	public Button getRemoveAllButton() {
		return removeAllButton;
	}

	/**
	 * Returns the box even when the flag hid it, so callers reading its state get the box's
	 * selection whether or not it is shown.
	 */
	public Button getCaseInsensitivityCheckBox() {
		return caseInsensitivityCheckBox;
	}

	public Label getLeftGroupEntityLabel() {
		return leftGroupEntityLabel;
	}

	public Label getRightGroupEntityLabel() {
		return rightGroupEntityLabel;
	}

	public Label getCommentLabel() {
		return commentLabel;
	}
}
