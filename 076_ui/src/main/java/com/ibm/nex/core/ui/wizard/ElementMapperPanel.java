/*
 * Builds one two-column grid of widgets: three titled groups, an entity label after each of the
 * first two, then three table viewers that allow selecting several rows, and four push buttons.
 * The panel only creates the widgets and returns them through its getters. The page that owns it
 * fills the tables, sets the label texts and attaches listeners. Each getter returns a widget made
 * in the constructor.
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

/**
 * The controls of the element mapper page; the page reads and fills them.
 */
public class ElementMapperPanel extends Composite {

	private Group leftGroup;
	private Label leftGroupEntityLabel;
	private Group rightGroup;
	private Label rightGroupEntityLabel;
	private Group mapGroup;
	private TableViewer leftListViewer;
	private TableViewer rightListViewer;
	private TableViewer mapListViewer;
	private Button autoMapButton;
	private Button addButton;
	private Button removeButton;
	private Button removeAllButton;

	public ElementMapperPanel(Composite parent, int style) {
		super(parent, style);
		// The grid places the children in the order they are created. A control spanning two
		// columns moves to a new row when only one cell is left on the current row.
		setLayout(new GridLayout(2, false));
		leftGroup = new Group(this, SWT.NONE);
		leftGroup.setText("Left");
		leftGroup.setLayout(new GridLayout(2, false));
		leftGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));
		// This label takes one cell. The right group that follows spans two, so it wraps to the
		// next row and leaves the second cell of this row empty.
		leftGroupEntityLabel = new Label(this, SWT.NONE);
		leftGroupEntityLabel.setText("Left group entity");
		leftGroupEntityLabel.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false));
		rightGroup = new Group(this, SWT.NONE);
		rightGroup.setText("Right");
		rightGroup.setLayout(new GridLayout(2, false));
		rightGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));
		// The same wrap happens here: the map group starts its own row after this label.
		rightGroupEntityLabel = new Label(this, SWT.NONE);
		rightGroupEntityLabel.setText("Right group entity");
		rightGroupEntityLabel.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false));
		mapGroup = new Group(this, SWT.NONE);
		mapGroup.setText("Map");
		mapGroup.setLayout(new GridLayout(2, false));
		mapGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));
		// The viewers are children of the panel, not of the groups, so each takes its own
		// full-width row below the map group. Each one grabs spare space in both directions, so
		// the viewers share any extra height.
		leftListViewer = new TableViewer(this, SWT.BORDER | SWT.FULL_SELECTION | SWT.MULTI);
		leftListViewer.getControl().setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));
		rightListViewer = new TableViewer(this, SWT.BORDER | SWT.FULL_SELECTION | SWT.MULTI);
		rightListViewer.getControl().setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));
		mapListViewer = new TableViewer(this, SWT.BORDER | SWT.FULL_SELECTION | SWT.MULTI);
		mapListViewer.getControl().setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));
		// Each button takes one cell, so the buttons pair up: auto map with add on one row, then
		// remove with remove all on the next.
		autoMapButton = new Button(this, SWT.PUSH);
		autoMapButton.setText("Auto map");
		autoMapButton.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
		addButton = new Button(this, SWT.PUSH);
		addButton.setText("Add");
		addButton.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
		removeButton = new Button(this, SWT.PUSH);
		removeButton.setText("Remove");
		removeButton.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
		removeAllButton = new Button(this, SWT.PUSH);
		removeAllButton.setText("Remove all");
		removeAllButton.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
	}

	public Group getLeftGroup() {
		return leftGroup;
	}

	public Label getLeftGroupEntityLabel() {
		return leftGroupEntityLabel;
	}

	public Group getRightGroup() {
		return rightGroup;
	}

	public Label getRightGroupEntityLabel() {
		return rightGroupEntityLabel;
	}

	public Group getMapGroup() {
		return mapGroup;
	}

	public TableViewer getLeftListViewer() {
		return leftListViewer;
	}

	public TableViewer getRightListViewer() {
		return rightListViewer;
	}

	public TableViewer getMapListViewer() {
		return mapListViewer;
	}

	public Button getAutoMapButton() {
		return autoMapButton;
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
}
