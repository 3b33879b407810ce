/*
 * Builds one fixed SWT form and hands its input widgets to other code. The form has a destination
 * row, a header check box, a titled group with label and delimiter settings, field, string and
 * escape delimiter text fields, and a two-column table. The constructor runs initGUI once, and
 * that method creates every widget under one filling child composite, taking all visible texts
 * from Messages. No listeners, items or values are added here, so callers fill and read the
 * widgets through the getters. showGUI and main host the panel alone in a new Shell and run an
 * event loop until that shell is closed.
 */
package com.ibm.nex.ois.resources.ui.convert;

import com.ibm.nex.ois.resources.ui.RequestUIPlugin;
import com.ibm.nex.ois.resources.ui.util.Messages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;

/**
 * A Composite whose child widgets are fixed at construction; the class keeps a field for every
 * widget it creates, including the nested layout composites that have no getter.
 */
public class ZOSConvertCSVFileFormatPanel extends Composite{
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$
	/**
	 * The only direct child of this panel; every other widget is created beneath it, so its
	 * fill-and-grab layout data decides how the whole form stretches.
	 */
	private Composite objectComposite;
	private TableColumn destinationDatasetTableColumn;
	private TableColumn tableViewTableColumn;
	private Table destinationDatasetTable;
	private Composite tableComposite;
	/**
	 * Together with emptyLabel1, a text-less spacer that fills the first row of a two-column grid,
	 * so the escape-character label and text land on the second row beside the string delimiter
	 * row.
	 */
	private Label emptyLabel2;
	private Label emptyLabel1;
	private Text delimiterEscapeCharacterText;
	private Label delimiterEscapeCharacterLabel;
	private Text stringDelimiterText;
	private Label stringDelimiterLabel;
	private Composite delimiterCharacterComposite;
	private Text fieldDelimiterText;
	private Label fieldDelimiterLabel;
	private Composite fieldDelimiterComposite;
	private Composite delimiterComposite;
	private Composite headerDelimiterComposite;
	private Composite labelComposite;
	private Button useColumnLabelButton;
	private Label beginningLabel;
	private Text endLabelText;
	private Label endLabel;
	private Text headerDelimiterText;
	private Label headerDelimiterLabel;
	/**
	 * Created with SWT.NONE, so the user can type into it, and no items are added in this class.
	 */
	private Combo beginningLabelCombo;
	private Group headerOptionsGroup;
	private Button generateFileHeaderButton;
	private Composite headerComposite;
	private Label datasetNameLabel;
	private Label defaultDestinationLabel;
	private Composite destinationDSNComposite;

	/**
	* Displays this
	* org.eclipse.swt.widgets.Composite inside a new Shell.
	*/
	public static void main(String[] args) {
		// Delegates entirely to showGUI; args are ignored.
		showGUI();
	}
	
	// Allows this Composite to be subclassed without SWT's subclass check.
	protected void checkSubclass() {
	}

	/**
	* Displays this
	* org.eclipse.swt.widgets.Composite inside a new Shell.
	*/
	public static void showGUI() {
		// Uses the default Display, creating it on first call, and owns the loop below; the
		// display itself is not disposed when the shell closes.
		Display display = Display.getDefault();
		Shell shell = new Shell(display);
		ZOSConvertCSVFileFormatPanel inst = new ZOSConvertCSVFileFormatPanel(shell, SWT.NULL);
		// The size is read before any layout has run, so a newly built panel normally reports 0x0
		// and the pack branch is taken.
		Point size = inst.getSize();
		shell.setLayout(new FillLayout());
		shell.layout();
		// Example: at 0x0 the panel is packed to its preferred size and the shell packs around it.
		// A preset size of 400x300 instead goes through computeTrim, which adds the shell's border
		// and title bar to give the outer size.
		if(size.x == 0 && size.y == 0) {
			inst.pack();
			shell.pack();
		} else {
			Rectangle shellBounds = shell.computeTrim(0, 0, size.x, size.y);
			shell.setSize(shellBounds.width, shellBounds.height);
		}
		shell.open();
		// Standard SWT loop: readAndDispatch returns false when no event is queued, and sleep then
		// blocks until one arrives; the loop ends once the user closes and so disposes the shell.
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch())
			display.sleep();
		}
	}
	
	public ZOSConvertCSVFileFormatPanel(Composite parent, int style) {
		// super must run first, because initGUI creates every widget with this panel as an
		// ancestor.
		super(parent, style);
		initGUI();
	}
	
	private void initGUI() {
		try {
			// The panel's own grid has the default single column, holding only objectComposite.
			GridLayout thisLayout = new GridLayout();
			thisLayout.makeColumnsEqualWidth = true;
			this.setLayout(thisLayout);
			GridData objectCompositeLData = new GridData();
			objectCompositeLData.horizontalAlignment = GridData.FILL;
			objectCompositeLData.grabExcessHorizontalSpace = true;
			objectCompositeLData.verticalAlignment = GridData.FILL;
			objectCompositeLData.grabExcessVerticalSpace = true;
			objectComposite = new Composite(this, SWT.NONE);
			GridLayout objectCompositeLayout = new GridLayout();
			objectCompositeLayout.makeColumnsEqualWidth = true;
			objectComposite.setLayout(objectCompositeLayout);
			objectComposite.setLayoutData(objectCompositeLData);
			// Two-column row: the fixed label on the left and datasetNameLabel stretching over the
			// rest. datasetNameLabel gets no text here, so it stays blank until a caller sets it.
			GridData destinationDSNCompositeLData = new GridData();
			destinationDSNCompositeLData.horizontalAlignment = GridData.FILL;
			destinationDSNCompositeLData.grabExcessHorizontalSpace = true;
			destinationDSNComposite = new Composite(objectComposite, SWT.NONE);
			GridLayout destinationDSNCompositeLayout = new GridLayout();
			destinationDSNCompositeLayout.numColumns = 2;
			destinationDSNComposite.setLayout(destinationDSNCompositeLayout);
			destinationDSNComposite.setLayoutData(destinationDSNCompositeLData);
			GridData defaultDestinationLabelLData = new GridData();
			defaultDestinationLabel = new Label(destinationDSNComposite, SWT.LEFT);
			defaultDestinationLabel.setLayoutData(defaultDestinationLabelLData);
			defaultDestinationLabel.setText(Messages.ZOSConvertCSVFileFormatPanel_DefaultDestinationLabel);
			GridData datasetNameLabelLData = new GridData();
			datasetNameLabelLData.horizontalAlignment = GridData.FILL;
			datasetNameLabelLData.grabExcessHorizontalSpace = true;
			datasetNameLabel = new Label(destinationDSNComposite, SWT.NONE);
			datasetNameLabel.setLayoutData(datasetNameLabelLData);
			// A single-column grid that stacks the header check box, the header options group and
			// delimiterComposite vertically, each on its own row.
			GridData headerCompositeLData = new GridData();
			headerCompositeLData.horizontalAlignment = GridData.FILL;
			headerCompositeLData.grabExcessHorizontalSpace = true;
			headerComposite = new Composite(objectComposite, SWT.NONE);
			GridLayout headerCompositeLayout = new GridLayout();
			headerCompositeLayout.makeColumnsEqualWidth = true;
			headerComposite.setLayout(headerCompositeLayout);
			headerComposite.setLayoutData(headerCompositeLData);
			GridData generateFileHeaderButtonLData = new GridData();
			generateFileHeaderButton = new Button(headerComposite, SWT.CHECK | SWT.LEFT);
			generateFileHeaderButton.setLayoutData(generateFileHeaderButtonLData);
			generateFileHeaderButton.setText(Messages.ZOSConvertCSVFileFormatPanel_GenerateFileHeaderButton);
			GridData headerOptionsGroupLData = new GridData();
			headerOptionsGroupLData.horizontalAlignment = GridData.FILL;
			headerOptionsGroupLData.grabExcessHorizontalSpace = true;
			headerOptionsGroup = new Group(headerComposite, SWT.NONE);
			GridLayout headerOptionsGroupLayout = new GridLayout();
			headerOptionsGroupLayout.numColumns = 2;
			headerOptionsGroup.setLayout(headerOptionsGroupLayout);
			headerOptionsGroup.setLayoutData(headerOptionsGroupLData);
			headerOptionsGroup.setText(Messages.ZOSConvertCSVFileFormatPanel_HeaderOptionsGroup);
			// First cell of the group's two-column grid; its own two columns pair the beginning
			// label with the combo on the first row and the end label with its text field on the
			// second.
			GridData labelCompositeLData = new GridData();
			labelCompositeLData.horizontalAlignment = GridData.FILL;
			labelCompositeLData.grabExcessHorizontalSpace = true;
			labelComposite = new Composite(headerOptionsGroup, SWT.NONE);
			GridLayout labelCompositeLayout = new GridLayout();
			labelCompositeLayout.numColumns = 2;
			labelComposite.setLayout(labelCompositeLayout);
			labelComposite.setLayoutData(labelCompositeLData);
			beginningLabel = new Label(labelComposite, SWT.LEFT);
			beginningLabel.setText(Messages.ZOSConvertCSVFileFormatPanel_BeginningLabel);
			GridData beginningLabelComboLData = new GridData();
			beginningLabelComboLData.horizontalAlignment = GridData.FILL;
			beginningLabelComboLData.grabExcessHorizontalSpace = true;
			beginningLabelCombo = new Combo(labelComposite, SWT.NONE);
			beginningLabelCombo.setLayoutData(beginningLabelComboLData);
			endLabel = new Label(labelComposite, SWT.LEFT);
			endLabel.setText(Messages.ZOSConvertCSVFileFormatPanel_EndLabel);
			GridData endLabelTextLData = new GridData();
			endLabelTextLData.horizontalAlignment = GridData.FILL;
			endLabelTextLData.grabExcessHorizontalSpace = true;
			endLabelText = new Text(labelComposite, SWT.BORDER);
			endLabelText.setLayoutData(endLabelTextLData);
			// Despite its name, this GridData is applied to headerDelimiterComposite. END
			// alignment pushes that block to the right edge of the group's second cell.
			GridData delimiterCompositeLData = new GridData();
			delimiterCompositeLData.horizontalAlignment = GridData.END;
			headerDelimiterComposite = new Composite(headerOptionsGroup, SWT.NONE);
			GridLayout delimiterCompositeLayout = new GridLayout();
			delimiterCompositeLayout.numColumns = 2;
			headerDelimiterComposite.setLayout(delimiterCompositeLayout);
			headerDelimiterComposite.setLayoutData(delimiterCompositeLData);
			// In this two-column grid the header delimiter label and text fill row one, and the
			// column-label check box wraps to the first cell of row two.
			headerDelimiterLabel = new Label(headerDelimiterComposite, SWT.LEFT);
			headerDelimiterLabel.setText(Messages.ZOSConvertCSVFileFormatPanel_HeaderDelimiterLabel);
			GridData headerDelimiterTextLData = new GridData();
			headerDelimiterText = new Text(headerDelimiterComposite, SWT.BORDER);
			headerDelimiterText.setLayoutData(headerDelimiterTextLData);
			GridData useColumnLabelButtonLData = new GridData();
			useColumnLabelButton = new Button(headerDelimiterComposite, SWT.CHECK | SWT.LEFT);
			useColumnLabelButton.setLayoutData(useColumnLabelButtonLData);
			useColumnLabelButton.setText(Messages.ZOSConvertCSVFileFormatPanel_UseColumnLabelButton);
			// Two columns: fieldDelimiterComposite on the left and delimiterCharacterComposite on
			// the right.
			GridData delimiterCompositeLData1 = new GridData();
			delimiterCompositeLData1.horizontalAlignment = GridData.FILL;
			delimiterCompositeLData1.grabExcessHorizontalSpace = true;
			delimiterComposite = new Composite(headerComposite, SWT.NONE);
			GridLayout delimiterCompositeLayout1 = new GridLayout();
			delimiterCompositeLayout1.numColumns = 2;
			delimiterComposite.setLayout(delimiterCompositeLayout1);
			delimiterComposite.setLayoutData(delimiterCompositeLData1);
			GridData fieldDelimiterCompositeLData = new GridData();
			fieldDelimiterComposite = new Composite(delimiterComposite, SWT.NONE);
			GridLayout fieldDelimiterCompositeLayout = new GridLayout();
			fieldDelimiterCompositeLayout.numColumns = 2;
			fieldDelimiterComposite.setLayout(fieldDelimiterCompositeLayout);
			fieldDelimiterComposite.setLayoutData(fieldDelimiterCompositeLData);
			// Row one pairs the field delimiter label with its text field; the string delimiter
			// label and text wrap to row two.
			GridData fieldDelimiterLabelLData = new GridData();
			fieldDelimiterLabel = new Label(fieldDelimiterComposite, SWT.LEFT);
			fieldDelimiterLabel.setLayoutData(fieldDelimiterLabelLData);
			fieldDelimiterLabel.setText(Messages.ZOSConvertCSVFileFormatPanel_FieldDelimiterLabel);
			GridData fieldDelimiterTextLData = new GridData();
			fieldDelimiterText = new Text(fieldDelimiterComposite, SWT.BORDER);
			fieldDelimiterText.setLayoutData(fieldDelimiterTextLData);
			stringDelimiterLabel = new Label(fieldDelimiterComposite, SWT.LEFT);
			stringDelimiterLabel.setText(Messages.ZOSConvertCSVFileFormatPanel_StringDelimiterLabel);
			GridData stringDelimiterTextLData = new GridData();
			stringDelimiterText = new Text(fieldDelimiterComposite, SWT.BORDER);
			stringDelimiterText.setLayoutData(stringDelimiterTextLData);
			// Despite its name, this GridData is laid on delimiterCharacterComposite and fills
			// only horizontally.
			GridData stringDelimiterCompositeLData = new GridData();
			stringDelimiterCompositeLData.horizontalAlignment = GridData.FILL;
			delimiterCharacterComposite = new Composite(delimiterComposite, SWT.NONE);
			GridLayout stringDelimiterCompositeLayout = new GridLayout();
			stringDelimiterCompositeLayout.numColumns = 2;
			delimiterCharacterComposite.setLayout(stringDelimiterCompositeLayout);
			delimiterCharacterComposite.setLayoutData(stringDelimiterCompositeLData);
			GridData emptyLabel2LData = new GridData();
			emptyLabel2 = new Label(delimiterCharacterComposite, SWT.NONE);
			emptyLabel2.setLayoutData(emptyLabel2LData);
			GridData emptyLabel1LData = new GridData();
			emptyLabel1 = new Label(delimiterCharacterComposite, SWT.NONE);
			emptyLabel1.setLayoutData(emptyLabel1LData);
			GridData delimiterEscapeCharacterLabelLData = new GridData();
			delimiterEscapeCharacterLabel = new Label(delimiterCharacterComposite, SWT.NONE);
			delimiterEscapeCharacterLabel.setLayoutData(delimiterEscapeCharacterLabelLData);
			delimiterEscapeCharacterLabel.setText(Messages.ZOSConvertCSVFileFormatPanel_DelimiterEscapeCharacterLabel);
			GridData delimiterEscapeCharacterTextLData = new GridData();
			delimiterEscapeCharacterText = new Text(delimiterCharacterComposite, SWT.BORDER);
			delimiterEscapeCharacterText.setLayoutData(delimiterEscapeCharacterTextLData);
			// The table area is the only part of the form that grabs extra vertical space, so
			// resizing the window changes its height. The minimum height of 30 pixels holds
			// because grabExcessVerticalSpace is set.
			GridData tableCompositeLData = new GridData();
			tableCompositeLData.horizontalAlignment = GridData.FILL;
			tableCompositeLData.grabExcessHorizontalSpace = true;
			tableCompositeLData.grabExcessVerticalSpace = true;
			tableCompositeLData.verticalAlignment = GridData.FILL;
			tableCompositeLData.minimumHeight = 30;
			tableComposite = new Composite(objectComposite, SWT.NONE);
			GridLayout tableCompositeLayout = new GridLayout();
			tableComposite.setLayout(tableCompositeLayout);
			tableComposite.setLayoutData(tableCompositeLData);
			// The table fills and grabs in both directions inside tableComposite, with its own
			// minimum height of 25 pixels.
			GridData destinationDatasetTableLData = new GridData();
			destinationDatasetTableLData.horizontalAlignment = GridData.FILL;
			destinationDatasetTableLData.grabExcessVerticalSpace = true;
			destinationDatasetTableLData.grabExcessHorizontalSpace = true;
			destinationDatasetTableLData.verticalAlignment = GridData.FILL;
			destinationDatasetTableLData.minimumHeight = 25;
			// SINGLE with FULL_SELECTION lets one row be selected at a time and highlights the
			// whole row rather than only the first cell.
			destinationDatasetTable = new Table(tableComposite, SWT.SINGLE | SWT.BORDER | SWT.FULL_SELECTION);
			destinationDatasetTable.setLayoutData(destinationDatasetTableLData);
			destinationDatasetTable.setHeaderVisible(true);
			destinationDatasetTable.setLinesVisible(true);
			// The two columns sit at indexes 0 and 1 in creation order, each 60 pixels wide; no
			// rows are created here.
			tableViewTableColumn = new TableColumn(destinationDatasetTable, SWT.LEFT);
			tableViewTableColumn.setText(Messages.ZOSConvertCSVFileFormatPanel_TableViewTableColumn);
			tableViewTableColumn.setWidth(60);
			destinationDatasetTableColumn = new TableColumn(destinationDatasetTable, SWT.LEFT);
			destinationDatasetTableColumn.setText(Messages.ZOSConvertCSVFileFormatPanel_DestinationDatasetTableColumn);
			destinationDatasetTableColumn.setWidth(60);
			// Lays out once, after every child exists, so the form is sized on its first display.
			this.layout();
		} catch (Exception e) {
			// The exception is logged with the bundle id and not rethrown, so the constructor
			// still returns. Every widget field from the failing step onward then stays null, and
			// its getter returns null.
			RequestUIPlugin.getDefault().log("com.ibm.nex.ois.resources.ui", e.getMessage(), e); //$NON-NLS-1$
		}
	}

	/**
	 * Each getter returns the same widget instance built in initGUI, not a copy; the widget
	 * belongs to this panel and is disposed along with it.
	 */
	public Label getDefaultDestinationLabel() {
		return defaultDestinationLabel;
	}

	/**
	 * Read or set this label's text to show the dataset name, since initGUI leaves it empty.
	 */
	public Label getDatasetNameLabel() {
		return datasetNameLabel;
	}

	/**
	 * A check-style button; callers read its state with getSelection.
	 */
	public Button getGenerateFileHeaderButton() {
		return generateFileHeaderButton;
	}

	public Label getBeginningLabel() {
		return beginningLabel;
	}

	/**
	 * The combo starts with no items, so callers must add any choices before the user can pick
	 * one.
	 */
	public Combo getBeginningLabelCombo() {
		return beginningLabelCombo;
	}

	public Label getHeaderDelimiterLabel() {
		return headerDelimiterLabel;
	}

	public Text getHeaderDelimiterText() {
		return headerDelimiterText;
	}

	public Label getEndLabel() {
		return endLabel;
	}

	public Text getEndLabelText() {
		return endLabelText;
	}

	public Button getUseColumnLabelButton() {
		return useColumnLabelButton;
	}

	public Label getFieldDelimiterLabel() {
		return fieldDelimiterLabel;
	}

	/**
	 * The delimiter text fields start empty and have no text limit or validation here, so any
	 * length of input reaches the caller unchanged.
	 */
	public Text getFieldDelimiterText() {
		return fieldDelimiterText;
	}

	public Label getStringDelimiterLabel() {
		return stringDelimiterLabel;
	}

	public Text getStringDelimiterText() {
		return stringDelimiterText;
	}

	public Label getDelimiterEscapeCharacterLabel() {
		return delimiterEscapeCharacterLabel;
	}

	public Text getDelimiterEscapeCharacterText() {
		return delimiterEscapeCharacterText;
	}

	/**
	 * Callers add rows as TableItems on this table; cell text goes in column index 0 or 1 to match
	 * the two columns created in initGUI.
	 */
	public Table getDestinationDatasetTable() {
		return destinationDatasetTable;
	}

	public TableColumn getTableViewTableColumn() {
		return tableViewTableColumn;
	}

	public TableColumn getDestinationDatasetTableColumn() {
		return destinationDatasetTableColumn;
	}

	/**
	 * Exposes the titled group that holds the label-composite and header-delimiter blocks, the
	 * only container in this panel with a getter.
	 */
	public Group getHeaderOptionsGroup() {
		return headerOptionsGroup;
	}

}
