/*
 * Builds an SWT composite holding the input controls for an extract request. It has a file row
 * with a label, an editable combo and a browse button, and an options group with a radio choice of
 * what to extract, a row limit field with a wrapping info label, and a read-only database
 * connection combo. A second group holds the processing check boxes. The constructor calls initGUI
 * once to create every widget and layout, and no listeners are attached or values read here, so an
 * owning page must reach the widgets through the getters and wire their behaviour itself. showGUI,
 * and main through it, places the panel alone in a new Shell and runs an event loop so the layout
 * can be viewed on its own.
 */
package com.ibm.nex.ois.resources.ui.extract;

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
import org.eclipse.swt.widgets.Text;

/**
 * A Composite subclass, so it can be placed in any parent and sized by that parent's layout; every
 * child widget belongs to this composite or to one of its nested composites and groups.
 */
public class ExtractRequestModelPanel extends org.eclipse.swt.widgets.Composite {
	/**
	 * Three-column row for the file name label, the file combo and the browse button; GridLayout
	 * fills cells left to right, so creation order sets their positions.
	 */
	private Composite objectComposite;
	private Button extractFileBrowseButton;
	private Combo extractFileNameCombo;
	private Button generateButton;
	private Combo dbConnCombo;
	private Label dbConnLabel;
	private Label rowLimitInfoLabel;
	private Text rowLimitText;
	private Button deleteExtractFileIfConvertFailsButton;
	private Button runConvertAfterExtractButton;
	/**
	 * Filler in the right column of databaseComposite, so the connection label and combo take only
	 * the left half of its two equal-width columns.
	 */
	private Composite emptyComposite;
	private Composite dbConnectionsComposite;
	private Composite databaseComposite;
	private Composite rowLimitComposite;
	private Composite extractItemsComposite;
	private Label rowLimitLabel;
	private Button DDLButton;
	private Button dataButton;
	private Button DataDDLButton;
	private Label extractLabel;
	private Button processButton;
	private Button compressButton;
	private Group processingGroup;
	private Group extractOptionGroup;
	private Label fileNameLabel;

	/**
	* Main method to display this 
	* org.eclipse.swt.widgets.Composite inside a new Shell.
	*/
	public static void main(String[] args) {
		showGUI();
	}
	
	/**
	* Displays this 
	* org.eclipse.swt.widgets.Composite inside a new Shell.
	*/
	public static void showGUI() {
		// getDefault returns the existing default display or creates one, so showGUI also works
		// when no display exists yet.
		Display display = Display.getDefault();
		Shell shell = new Shell(display);
		ExtractRequestModelPanel inst = new ExtractRequestModelPanel(shell, SWT.NULL);
		Point size = inst.getSize();
		shell.setLayout(new FillLayout());
		shell.layout();
		// A panel that was never given a size reports 0 by 0, so the panel and the shell are
		// packed to their preferred sizes; otherwise computeTrim adds the shell's borders and
		// title bar to the panel size, e.g. a 400 by 300 panel gets a shell a little larger than
		// 400 by 300.
		if(size.x == 0 && size.y == 0) {
			inst.pack();
			shell.pack();
		} else {
			Rectangle shellBounds = shell.computeTrim(0, 0, size.x, size.y);
			shell.setSize(shellBounds.width, shellBounds.height);
		}
		shell.open();
		// Dispatches events until the shell is disposed and sleeps while the queue is empty, so
		// showGUI returns only after the window is closed.
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch())
				display.sleep();
		}
	}

	public ExtractRequestModelPanel(org.eclipse.swt.widgets.Composite parent, int style) {
		super(parent, style);
		// All widgets exist once the constructor returns unless initGUI threw partway, in which
		// case the fields not yet reached stay null.
		initGUI();
	}

	private void initGUI() {
		try {
			GridLayout thisLayout = new GridLayout();
			// The root GridLayout has the default single column, so the file row, the options
			// group and the processing group stack from top to bottom.
			thisLayout.makeColumnsEqualWidth = true;
			this.setLayout(thisLayout);
			{
				GridData objectcompositeLData = new GridData();
				objectcompositeLData.grabExcessHorizontalSpace = true;
				objectcompositeLData.horizontalAlignment = GridData.FILL;
				objectComposite = new Composite(this, SWT.NONE);
				GridLayout objectcompositeLayout = new GridLayout();
				objectcompositeLayout.numColumns = 3;
				objectComposite.setLayout(objectcompositeLayout);
				objectComposite.setLayoutData(objectcompositeLData);
		{
			fileNameLabel = new Label(objectComposite, SWT.NONE);
			GridData fileNamecLabelLData = new GridData();
			fileNameLabel.setLayoutData(fileNamecLabelLData);
			fileNameLabel.setText(Messages.ExtractRequestModelPanel_FileName);
		}
		{
			GridData extractFileNameComboLData = new GridData();
			extractFileNameComboLData.horizontalAlignment = GridData.FILL;
			extractFileNameComboLData.grabExcessHorizontalSpace = true;
			// SWT.NONE gives an editable combo, so a file name can be typed as well as picked from
			// any items a caller adds.
			extractFileNameCombo = new Combo(objectComposite, SWT.NONE);
			extractFileNameCombo.setLayoutData(extractFileNameComboLData);
		}
		{
			GridData extractFileBrowseButtonLData = new GridData();
			extractFileBrowseButton = new Button(objectComposite, SWT.PUSH | SWT.CENTER);
			extractFileBrowseButton.setLayoutData(extractFileBrowseButtonLData);
			// The browse button gets no selection listener here; whatever it should do must be
			// attached through getExtractFileBrowseButton.
			extractFileBrowseButton.setText(Messages.CommonRequestPanelFileBrowse_BrowseButton3);
		}
		}
			{
				extractOptionGroup = new Group(this, SWT.NONE);
				GridLayout extractOptionGroupLayout = new GridLayout();
				extractOptionGroup.setLayout(extractOptionGroupLayout);
				GridData extractOptionGroupLData = new GridData();
				extractOptionGroupLData.horizontalAlignment = GridData.FILL;
				extractOptionGroupLData.verticalAlignment = GridData.FILL;
				extractOptionGroupLData.grabExcessHorizontalSpace = true;
				extractOptionGroup.setLayoutData(extractOptionGroupLData);
				extractOptionGroup.setText(Messages.ExtractRequestModelPanel_ExtractsGroup);
				{
					extractItemsComposite = new Composite(extractOptionGroup, SWT.NONE);
					GridLayout composite1Layout = new GridLayout();
					// Four columns hold the label and the three radio buttons on one row.
					composite1Layout.numColumns = 4;
					GridData composite1LData = new GridData();
					composite1LData.horizontalAlignment = GridData.FILL;
					composite1LData.grabExcessHorizontalSpace = true;
					extractItemsComposite.setLayoutData(composite1LData);
					extractItemsComposite.setLayout(composite1Layout);
{
		extractLabel = new Label(extractItemsComposite, SWT.NONE);
		GridData extractcLabelLData = new GridData();
		extractLabel.setLayoutData(extractcLabelLData);
		extractLabel.setText(Messages.ExtractRequestModelPanel_ExtractItems);
		extractLabel.setAlignment(SWT.RIGHT);
	}
	{
		// Radio buttons with the same parent form one mutually exclusive set in SWT; DataDDLButton
		// is the one selected at start, so one choice is always set until a caller changes it.
		DataDDLButton = new Button(extractItemsComposite, SWT.RADIO
				| SWT.LEFT);
		DataDDLButton.setText(Messages.ExtractRequestModelPanel_DataObjectButtonName);
		DataDDLButton.setSelection(true);
		DataDDLButton.setAlignment(SWT.CENTER);
	}
	{
		dataButton = new Button(extractItemsComposite, SWT.RADIO | SWT.LEFT);
		GridData dataButtonLData = new GridData();
		dataButton.setLayoutData(dataButtonLData);
		dataButton.setText(Messages.ExtractRequestModelPanel_DataButtonName);
		dataButton.setAlignment(SWT.CENTER);
	}
	{
		DDLButton = new Button(extractItemsComposite, SWT.RADIO | SWT.LEFT);
		GridData DDLButtonLData = new GridData();
		DDLButtonLData.horizontalAlignment = GridData.FILL;
		GridData DDLButtonLData1 = new GridData();
		DDLButton.setLayoutData(DDLButtonLData1);
		DDLButton.setText(Messages.ExtractRequestModelPanel_ObjectButtonName);
	}
				}
		{
			GridData composite2LData = new GridData();
			composite2LData.grabExcessHorizontalSpace = true;
			composite2LData.horizontalAlignment = GridData.FILL;
			composite2LData.verticalAlignment = GridData.FILL;
			rowLimitComposite = new Composite(extractOptionGroup, SWT.NONE);
			GridLayout composite2Layout = new GridLayout();
			// Three columns: the row limit label, the text field and the info label.
			composite2Layout.numColumns = 3;
			rowLimitComposite.setLayout(composite2Layout);
			rowLimitComposite.setLayoutData(composite2LData);
{
	rowLimitLabel = new Label(rowLimitComposite, SWT.NONE);
	GridData rowLimitcLabelLData = new GridData();
	rowLimitLabel.setLayoutData(rowLimitcLabelLData);
	rowLimitLabel.setText(Messages.ExtractRequestModelPanel_RowLimit);
	rowLimitLabel.setAlignment(SWT.RIGHT);
}
{
	rowLimitText = new Text(rowLimitComposite, SWT.RIGHT | SWT.BORDER);
	GridData rowLimitcComboLData = new GridData();
	rowLimitcComboLData.horizontalAlignment = GridData.FILL;
	// Keeps the row limit field at least 70 pixels wide when the wrapping info label competes for
	// the row's width.
	rowLimitcComboLData.minimumWidth = 70;
	rowLimitcComboLData.grabExcessHorizontalSpace = true;
	rowLimitText.setLayoutData(rowLimitcComboLData);
	// The field starts as the text "0" and takes free text; any parsing or range check is left to
	// whoever reads getRowLimitText.
	rowLimitText.setText("0"); //$NON-NLS-1$
}
{
	// SWT.WRAP together with FILL and grabbed space lets the info message break over several lines
	// inside the remaining width instead of widening the panel.
	rowLimitInfoLabel = new Label(rowLimitComposite, SWT.WRAP);
	GridData infocLabel1LData = new GridData();
	infocLabel1LData.grabExcessHorizontalSpace = true;
	infocLabel1LData.horizontalAlignment = GridData.FILL;
	infocLabel1LData.verticalAlignment = GridData.FILL;
	rowLimitInfoLabel.setLayoutData(infocLabel1LData);
	rowLimitInfoLabel
			.setText(Messages.ExtractRequestModelPanel_DistributedRowLimitInfoLabel);
}
		}
{
	GridData composite3LData = new GridData();
	composite3LData.grabExcessHorizontalSpace = true;
	composite3LData.horizontalAlignment = GridData.FILL;
	databaseComposite = new Composite(extractOptionGroup, SWT.NONE);
	GridLayout composite3Layout = new GridLayout();
	composite3Layout.numColumns = 2;
	// Two equal columns hold dbConnectionsComposite and emptyComposite side by side.
	composite3Layout.makeColumnsEqualWidth = true;
	databaseComposite.setLayout(composite3Layout);
	databaseComposite.setLayoutData(composite3LData);
	{
		GridData composite4LData = new GridData();
		composite4LData.horizontalAlignment = GridData.FILL;
		dbConnectionsComposite = new Composite(databaseComposite, SWT.NONE);
		GridLayout composite4Layout = new GridLayout();
		composite4Layout.numColumns = 2;
		dbConnectionsComposite.setLayout(composite4Layout);
		dbConnectionsComposite.setLayoutData(composite4LData);
		{
			dbConnLabel = new Label(dbConnectionsComposite, SWT.NONE);
			GridData dbConncLabelLData = new GridData();
			dbConnLabel.setLayoutData(dbConncLabelLData);
			dbConnLabel.setText(Messages.ExtractRequestModelPanel_DBConnection);
			dbConnLabel.setAlignment(SWT.RIGHT);
		}
		{
			GridData dbConncComboLData = new GridData();
			dbConncComboLData.horizontalAlignment = GridData.FILL;
			dbConncComboLData.grabExcessHorizontalSpace = true;
			// READ_ONLY allows only listed items to be chosen; the combo starts with no items, so
			// a caller must fill it before a connection can be picked.
			dbConnCombo = new Combo(dbConnectionsComposite, SWT.READ_ONLY);
			dbConnCombo.setLayoutData(dbConncComboLData);
		}
	}
	{
		GridData composite5LData = new GridData();
		composite5LData.horizontalAlignment = GridData.FILL;
		composite5LData.grabExcessHorizontalSpace = true;
		emptyComposite = new Composite(databaseComposite, SWT.NONE);
		GridLayout composite5Layout = new GridLayout();
		composite5Layout.makeColumnsEqualWidth = true;
		emptyComposite.setLayout(composite5Layout);
		emptyComposite.setLayoutData(composite5LData);
	}
}
			}
			{
				processingGroup = new Group(this, SWT.NONE);
				GridLayout processingGroupLayout = new GridLayout();
				// One column, so the check boxes stack one per row in the order they are created
				// below.
				processingGroupLayout.makeColumnsEqualWidth = true;
				processingGroup.setLayout(processingGroupLayout);
				GridData processingGroupLData = new GridData();
				processingGroupLData.grabExcessHorizontalSpace = true;
				processingGroupLData.horizontalAlignment = GridData.FILL;
				processingGroupLData.verticalAlignment = GridData.FILL;
				processingGroup.setLayoutData(processingGroupLData);
				processingGroup.setText(Messages.ExtractRequestModelPanel_ProcessingOptionsName);
							{
								GridData runConvertAfterExtractButtonLData = new GridData();
								runConvertAfterExtractButton = new Button(processingGroup, SWT.CHECK | SWT.LEFT);
								runConvertAfterExtractButton.setLayoutData(runConvertAfterExtractButtonLData);
								runConvertAfterExtractButton.setText(Messages.ExtractRequestModelPanel_RunConvertAfterExtractButton);
							}
							{
								GridData deleteExtractFileIfConvertFailsButtonLData = new GridData();
								deleteExtractFileIfConvertFailsButton = new Button(processingGroup, SWT.CHECK | SWT.LEFT);
								deleteExtractFileIfConvertFailsButton.setLayoutData(deleteExtractFileIfConvertFailsButtonLData);
								deleteExtractFileIfConvertFailsButton.setText(Messages.ExtractRequestModelPanel_DeleteExtractFileIfConvertFailsButton);
							}
							{
								// Compress and generate start checked, while run convert and
								// delete on failure start unchecked.
								compressButton = new Button(processingGroup, SWT.CHECK | SWT.LEFT);
								GridData compressButtonLData = new GridData();
								compressButton.setLayoutData(compressButtonLData);
								compressButton.setText(Messages.ExtractRequestModelPanel_CompressButtonName);
								compressButton.setSelection(true);
							}
							{
								generateButton = new Button(processingGroup, SWT.CHECK | SWT.LEFT);
								GridData generateButtonLData = new GridData();
								generateButton.setLayoutData(generateButtonLData);
								generateButton.setText(Messages.ExtractRequestModelPanel_GenerateButtonName);
								generateButton.setSelection(true);
							}
							{
								processButton = new Button(processingGroup, SWT.CHECK | SWT.LEFT);
								GridData processButtonLData = new GridData();
								processButtonLData.grabExcessHorizontalSpace = true;
								processButton.setLayoutData(processButtonLData);
								processButton.setText(Messages.ExtractRequestModelPanel_ProcessButtonName);
								// processButton is created but hidden; its GridData leaves exclude
								// unset, so the layout still reserves its row.
								processButton.setVisible(false);
							}
			}
			// Lays out once all children exist, so sizes are computed from the complete set of
			// controls.
			this.layout();
		} catch (Exception e) {
			// Any exception while building is logged under the plugin id string with its message
			// and stack, then swallowed, so the panel can end up partly built.
			RequestUIPlugin.getDefault().log("com.ibm.nex.ois.resources.ui", e.getMessage(), e); //$NON-NLS-1$
		}
	}
	
	/**
	 * Returns the file row composite built in initGUI, whatever parent is passed.
	 */
	public Composite getObjectcomposite(Composite parent) {
		return objectComposite;
	}
	/**
	 * The getters hand out the widgets themselves rather than their values, so the owning page
	 * reads selections and text and attaches listeners directly.
	 */
	public Label getFileNameLabel() {
		return fileNameLabel;
	}
	public Group getProcessingGroup() {
		return processingGroup;
	}
	public Button getCompressButton() {
		return compressButton;
	}
	public Button getGenerateButton() {
		return generateButton;
	}
	public Button getProcessButton() {
		return processButton;
	}
	public Label getExtractcLabel() {
		return extractLabel;
	}
	public Button getDataDDLButton() {
		return DataDDLButton;
	}
	public Button getDataButton() {
		return dataButton;
	}
	public Button getDDLButton() {
		return DDLButton;
	}
	public Label getRowLimitcLabel() {
		return rowLimitLabel;
	}
	/**
	 * Returns the field itself; its text is whatever the user typed, starting from "0".
	 */
	public Text getRowLimitText() {
		return rowLimitText;
	}
	public Label getDbConncLabel() {
		return dbConnLabel;
	}
	public Combo getDbConnCombo() {
		return dbConnCombo;
	}
	public Label getRowLimitInfoLabel() {
		return rowLimitInfoLabel;
	}
	public Button getRunConvertAfterExtractButton() {
		return runConvertAfterExtractButton;
	}
	public Button getDeleteExtractFileIfConvertFailsButton() {
		return deleteExtractFileIfConvertFailsButton;
	}
	public Combo getExtractFileNameCombo() {
		return extractFileNameCombo;
	}
	public Button getExtractFileBrowseButton() {
		return extractFileBrowseButton;
	}
}
