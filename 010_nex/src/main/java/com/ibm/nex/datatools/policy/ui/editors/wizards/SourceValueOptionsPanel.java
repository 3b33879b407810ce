/*
 * Builds the widgets of the source value options panel and hands them out through getters. It
 * registers no listeners and sets no content, so the caller fills the list and table and wires up
 * the buttons. The panel uses a two-column grid. The maps label, the button row, the applied label
 * and the applied table each span both columns. The path list and the options group share the
 * second row. The five preserve check boxes each sit on their own row of the group, followed by
 * the regular expression label and text side by side.
 */
package com.ibm.nex.datatools.policy.ui.editors.wizards;

import com.ibm.nex.datatools.policy.ui.utils.Messages;

import org.eclipse.jface.viewers.ListViewer;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;

/**
 * Panel of the source value options page: the mapped source paths, the values
 * to preserve (null, space, zero, zero length, a regular expression), the
 * buttons that apply them to the selected paths or to all, and the options
 * applied so far.
 */
public class SourceValueOptionsPanel extends Composite {

	/**
	 * Multi-select list of source paths; the caller supplies its content and reads its selection.
	 */
	private ListViewer mapList;
	private Button preserveNullButton;
	private Button preserveSpaceButton;
	private Button preserveZeroButton;
	private Button preserveZeroLengthButton;
	private Button preserveRegexButton;
	private Text regularExpressionText;
	private Button setAllButton;
	private Button applyButton;
	private Button removeButton;
	/**
	 * Table of the options applied so far, with a path column followed by a preserve column, the
	 * order SourceOptionMapLabelProvider uses for column 0 and the other columns.
	 */
	private TableViewer appliedOptionsListViewer;

	public SourceValueOptionsPanel(Composite parent, int style) {
		super(parent, style);
		// All widgets are created here, so every getter returns a non-null widget once the
		// constructor has run.
		initGUI();
	}

	private void initGUI() {
		// Two columns: for example, the list and the options group, which have no span, land side
		// by side in row 2.
		setLayout(new GridLayout(2, false));

		Label mapsLabel = new Label(this, SWT.NONE);
		mapsLabel.setText(Messages.SourceValueOptionsPanel_maps);
		mapsLabel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		mapList = new ListViewer(this, SWT.MULTI | SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
		GridData listData = new GridData(SWT.FILL, SWT.FILL, true, true);
		// Gives the list a preferred height of 80 pixels; it still grabs any extra vertical space.
		listData.heightHint = 80;
		mapList.getControl().setLayoutData(listData);

		Group optionsGroup = new Group(this, SWT.NONE);
		optionsGroup.setText(Messages.SourceValueOptionsPanel_optionsGroupTitle);
		optionsGroup.setLayout(new GridLayout(2, false));
		// The group does not grab horizontal space, so any extra width goes to the path list
		// beside it.
		optionsGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, true));
		preserveNullButton = createCheck(optionsGroup, Messages.SourceValueOptionsPanel_preserveNull);
		preserveSpaceButton = createCheck(optionsGroup, Messages.SourceValueOptionsPanel_preserveSpace);
		preserveZeroButton = createCheck(optionsGroup, Messages.SourceValueOptionsPanel_preserveZero);
		preserveZeroLengthButton = createCheck(optionsGroup, Messages.SourceValueOptionsPanel_preserveZeroLength);
		preserveRegexButton = createCheck(optionsGroup, Messages.SourceValueOptionsPanel_preserveRegex);
		Label regexLabel = new Label(optionsGroup, SWT.NONE);
		regexLabel.setText(Messages.SourceValueOptionsPanel_regularExpressionLabel);
		regularExpressionText = new Text(optionsGroup, SWT.BORDER | SWT.SINGLE);
		// The expression field starts read-only; nothing here ever makes it editable, so that is
		// left to the caller.
		regularExpressionText.setEditable(false);
		// This and the regex label take the group's two cells of one row, because neither has a
		// span.
		regularExpressionText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));

		Composite buttons = new Composite(this, SWT.NONE);
		// Three equal-width columns, one for each push button, so the three buttons fill a single
		// row.
		buttons.setLayout(new GridLayout(3, true));
		buttons.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		setAllButton = createPush(buttons, Messages.SourceValueOptionsPanel_setAll);
		applyButton = createPush(buttons, Messages.SourceValueOptionsPanel_apply);
		removeButton = createPush(buttons, Messages.SourceValueOptionsPanel_remove);

		Label appliedLabel = new Label(this, SWT.NONE);
		appliedLabel.setText(Messages.SourceValueOptionsPanel_preservedItems);
		appliedLabel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		// FULL_SELECTION highlights whole rows, and MULTI lets several applied rows be selected at
		// once.
		appliedOptionsListViewer = new TableViewer(this, SWT.MULTI | SWT.BORDER | SWT.FULL_SELECTION);
		appliedOptionsListViewer.getTable().setHeaderVisible(true);
		GridData tableData = new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1);
		tableData.heightHint = 80;
		appliedOptionsListViewer.getTable().setLayoutData(tableData);
		// The column widths are fixed at 250 and 200 pixels and do not follow the table's width.
		TableColumn pathColumn = new TableColumn(appliedOptionsListViewer.getTable(), SWT.LEFT);
		pathColumn.setText(Messages.SourceValueOptionsPanel_maps);
		pathColumn.setWidth(250);
		TableColumn preserveColumn = new TableColumn(appliedOptionsListViewer.getTable(), SWT.LEFT);
		preserveColumn.setText(Messages.SourceValueOptionsPanel_preserve);
		preserveColumn.setWidth(200);
		// Lays out the children after they have all been created, so their initial sizes are
		// computed.
		layout();
	}

	private static Button createCheck(Composite parent, String text) {
		Button button = new Button(parent, SWT.CHECK);
		button.setText(text);
		// A span of 2 puts each check box on its own row of the group.
		button.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		return button;
	}

	private static Button createPush(Composite parent, String text) {
		Button button = new Button(parent, SWT.PUSH);
		button.setText(text);
		// Each push button fills one of the three equal cells of the button row.
		button.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		return button;
	}

	public ListViewer getMapList() {
		return mapList;
	}

	public Button getPreserveNullButton() {
		return preserveNullButton;
	}

	public Button getPreserveSpaceButton() {
		return preserveSpaceButton;
	}

	public Button getPreserveZeroButton() {
		return preserveZeroButton;
	}

	public Button getPreserveZeroLengthButton() {
		return preserveZeroLengthButton;
	}

	public Button getPreserveRegexButton() {
		return preserveRegexButton;
	}

	public Text getRegularExpressionText() {
		return regularExpressionText;
	}

	public Button getSetAllButton() {
		return setAllButton;
	}

	public Button getApplyButton() {
		return applyButton;
	}

	public Button getRemoveButton() {
		return removeButton;
	}

	public TableViewer getAppliedOptionsListViewer() {
		return appliedOptionsListViewer;
	}
}
