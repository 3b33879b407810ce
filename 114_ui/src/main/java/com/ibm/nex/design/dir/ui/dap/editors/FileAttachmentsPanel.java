/*
 * Lays out the file attachments dialog from top to bottom: a table-name row, a group with the
 * attachments table and its remove buttons, a group with the file name parts table and its remove
 * buttons, and a default-paths row with a text field and browse button. createGroup and
 * createRemoveButtons build both groups the same way. No listeners or contents are set here; every
 * viewer, column array, button and field is exposed through a getter for the dialog to fill and
 * wire.
 */
package com.ibm.nex.design.dir.ui.dap.editors;

import com.ibm.nex.core.ui.BasePanel;
import com.ibm.nex.core.ui.TableColumnData;
import com.ibm.nex.design.dir.ui.util.Messages;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * The panel of the file attachments dialog: the table name, the file attachments of the table
 * (prefix, trigger, stop, delete file, include default paths, search paths), the file name parts
 * of the selected attachment and the default file paths shared by all attachments.
 */
public class FileAttachmentsPanel extends Composite {

	private Label tableNameLabel;

	private TableViewer fileAttachmentsTableViewer;
	private TableViewerColumn[] fileAttachmentsColumns;
	private Button fileAttachmentsRemoveButton;
	private Button fileAttachmentsRemoveAllButton;

	private TableViewer fileNamePartsTableViewer;
	private TableViewerColumn[] fileNamePartsColumns;
	private Button fileNamePartsRemoveButton;
	private Button fileNamePartsRemoveAllButton;

	private Text defaultFilePathsText;
	private Button defaultFilePathsBrowseButton;

	public FileAttachmentsPanel(Composite parent, int style) {
		super(parent, style);
		setLayout(new GridLayout(1, false));
		// Sets its own GridData, so the parent is expected to use a GridLayout.
		setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		Composite tableComposite = new Composite(this, SWT.NONE);
		tableComposite.setLayout(new GridLayout(2, false));
		tableComposite.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		new Label(tableComposite, SWT.NONE).setText(Messages.FileAttachmentsPanel_TableLabel);
		// Left empty here; the caller sets the table's name through getTableNameLabel.
		tableNameLabel = new Label(tableComposite, SWT.NONE);
		tableNameLabel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));

		// The widths add up to 100 (15+15+10+10+15+35). The order matches the column indexes of
		// FileAttachmentTableItem.getText: prefix, trigger, stop, delete file, include default
		// paths, search paths.
		TableColumnData[] fileAttachmentsColumnData = new TableColumnData[] {
				new TableColumnData(Messages.FileAttachmentsPanel_PrefixColumn, 15),
				new TableColumnData(Messages.FileAttachmentsPanel_TriggerColumn, 15),
				new TableColumnData(Messages.FileAttachmentsPanel_StopColumn, 10),
				new TableColumnData(Messages.FileAttachmentsPanel_DeleteFileColumn, 10),
				new TableColumnData(Messages.FileAttachmentsPanel_IncludeDefaultPathsColumn, 15),
				new TableColumnData(Messages.FileAttachmentsPanel_SearchPathsColumn, 35) };
		// Both groups are children of this panel, so they stack in its single column; the local
		// variable is reused for the second group.
		Composite group = createGroup(Messages.FileAttachmentsPanel_FileAttachmentsGroup);
		fileAttachmentsTableViewer = BasePanel.createTableViewer(group, fileAttachmentsColumnData);
		fileAttachmentsColumns = getViewerColumns(fileAttachmentsColumnData);
		// Index 0 is the Remove button and index 1 is Remove All, as createRemoveButtons builds
		// them.
		Button[] buttons = createRemoveButtons(group);
		fileAttachmentsRemoveButton = buttons[0];
		fileAttachmentsRemoveAllButton = buttons[1];

		// One column taking the full width of 100, with one row per file name part.
		TableColumnData[] fileNamePartsColumnData = new TableColumnData[] {
				new TableColumnData(Messages.FileAttachmentsPanel_FileNamePartColumn, 100) };
		group = createGroup(Messages.FileAttachmentsPanel_FileNamePartsGroup);
		fileNamePartsTableViewer = BasePanel.createTableViewer(group, fileNamePartsColumnData);
		fileNamePartsColumns = getViewerColumns(fileNamePartsColumnData);
		buttons = createRemoveButtons(group);
		fileNamePartsRemoveButton = buttons[0];
		fileNamePartsRemoveAllButton = buttons[1];

		Composite pathsComposite = new Composite(this, SWT.NONE);
		// Three cells in one row: the label, the default paths text (which alone grabs the spare
		// width) and the browse button.
		pathsComposite.setLayout(new GridLayout(3, false));
		pathsComposite.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		new Label(pathsComposite, SWT.NONE).setText(Messages.FileAttachmentsPanel_DefaultFilePathsLabel);
		defaultFilePathsText = new Text(pathsComposite, SWT.BORDER);
		defaultFilePathsText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		defaultFilePathsBrowseButton = new Button(pathsComposite, SWT.PUSH);
		defaultFilePathsBrowseButton.setText(Messages.FileAttachmentsPanel_BrowseButton);
	}

	/**
	 * Each group fills and grabs both ways, so the two tables share the panel's spare height. The
	 * group's single-column layout puts the table above its buttons.
	 */
	private Composite createGroup(String text) {
		Group group = new Group(this, SWT.NONE);
		group.setText(text);
		group.setLayout(new GridLayout(1, false));
		group.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		return group;
	}

	private Button[] createRemoveButtons(Composite parent) {
		Composite buttonComposite = new Composite(parent, SWT.NONE);
		// Equal-width columns keep Remove and Remove All the same size, and the END alignment
		// below places the pair at the right of the group.
		buttonComposite.setLayout(new GridLayout(2, true));
		buttonComposite.setLayoutData(new GridData(SWT.END, SWT.CENTER, false, false));
		Button removeButton = new Button(buttonComposite, SWT.PUSH);
		removeButton.setText(Messages.CommonMessage_Remove);
		removeButton.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		Button removeAllButton = new Button(buttonComposite, SWT.PUSH);
		removeAllButton.setText(Messages.CommonMessage_RemoveAll);
		removeAllButton.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		return new Button[] { removeButton, removeAllButton };
	}

	/**
	 * Collects each column's viewer column in array order; it runs right after the viewer is built
	 * from the same array.
	 */
	private static TableViewerColumn[] getViewerColumns(TableColumnData[] columnData) {
		TableViewerColumn[] columns = new TableViewerColumn[columnData.length];
		for (int i = 0; i < columnData.length; i++) {
			columns[i] = columnData[i].getTableViewerColumn();
		}
		return columns;
	}

	public Label getTableNameLabel() {
		return tableNameLabel;
	}

	public TableViewer getFileAttachmentsTableViewer() {
		return fileAttachmentsTableViewer;
	}

	public TableViewerColumn[] getFileAttachmentsColumns() {
		return fileAttachmentsColumns;
	}

	public Button getFileAttachmentsRemoveButton() {
		return fileAttachmentsRemoveButton;
	}

	public Button getFileAttachmentsRemoveAllButton() {
		return fileAttachmentsRemoveAllButton;
	}

	public TableViewer getFileNamePartsTableViewer() {
		return fileNamePartsTableViewer;
	}

	public TableViewerColumn[] getFileNamePartsColumns() {
		return fileNamePartsColumns;
	}

	public Button getFileNamePartsRemoveButton() {
		return fileNamePartsRemoveButton;
	}

	public Button getFileNamePartsRemoveAllButton() {
		return fileNamePartsRemoveAllButton;
	}

	public Text getDefaultFilePathsText() {
		return defaultFilePathsText;
	}

	public Button getDefaultFilePathsBrowseButton() {
		return defaultFilePathsBrowseButton;
	}
}
