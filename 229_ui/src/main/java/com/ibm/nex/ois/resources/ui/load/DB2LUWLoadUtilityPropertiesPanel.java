/*
 * Builds a form for DB2 LUW load utility settings as an SWT composite. The left group holds file
 * type radio buttons, a delimiter combo, a mode combo, and server and workstation path combos with
 * browse buttons. The right group holds option check boxes, plus warning limit and save interval
 * text fields, each followed by a wrapped info label. The constructor calls initGUI once to create
 * every widget, and no listeners or combo items are added here. Callers get the widgets through
 * the getters to fill them, react to input and read values, while showGUI hosts the panel in its
 * own shell for a standalone view.
 */
package com.ibm.nex.ois.resources.ui.load;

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

public class DB2LUWLoadUtilityPropertiesPanel extends Composite {

	/**
	 * Displays this panel inside a new Shell.
	 */
	public static void main(String[] args) {
		// Ignores the arguments and hands over to showGUI, which blocks until the shell is closed.
		showGUI();
	}
	
	/**
	* Displays this panel inside a new Shell and runs the event loop until it is closed.
	*/
	public static void showGUI() {
		// Display.getDefault returns the default display, creating it on first use, so the calling
		// thread becomes the UI thread that runs the loop below.
		Display display = Display.getDefault();
		Shell shell = new Shell(display);
		DB2LUWLoadUtilityPropertiesPanel inst = new DB2LUWLoadUtilityPropertiesPanel(shell, SWT.NULL);
		// The size is read before any shell layout. Because initGUI calls setSize(700, 350), this
		// is normally 700x350, so the else branch below is the usual path.
		Point size = inst.getSize();
		shell.setLayout(new FillLayout());
		shell.layout();
		// The panel reports 0x0 only if initGUI stopped before setSize. In that case both panel
		// and shell are packed to their preferred sizes instead.
		if(size.x == 0 && size.y == 0) {
			inst.pack();
			shell.pack();
		} else {
			// computeTrim turns the 700x350 client area into the full shell size by adding borders
			// and title bar, so the panel gets the whole 700x350.
			Rectangle shellBounds = shell.computeTrim(0, 0, size.x, size.y);
			shell.setSize(shellBounds.width, shellBounds.height);
		}
		
		shell.open();
		// This is the standard SWT event loop. It sleeps when no event is pending and ends once
		// the user closes the shell, but it leaves the display itself undisposed.
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch())
				display.sleep();
		}
	}

	/**
	 * These widget references are set only by initGUI. Any widget created after a step that throws
	 * stays null, and the getters return these same references.
	 */
	private Group propertiesGroup;
	private Group optionsGroup;
	private Text warningLimitText;
	private Label warningLimitLabel;
	private Composite saveComposite;
	private Composite warningComposite;
	private Button referentialIntegrityButton;
	private Button createExceptionTablesButton;
	private Button deleteFilesIfFailureButton;
	private Button deleteFilesIfSuccessfulButton;
	private Button performLoadButton;
	private Label workPathLabel;
	private Label serverPathLabel;
	private Combo modeCombo;
	private Label modeLabel;
	private Label saveIntervalInfoLabel;
	private Text saveIntevalText;
	private Label saveIntervalLabel;
	private Label warningLimitInfoLabel;
	private Composite modeComposite;
	private Combo delimiterCombo;
	private Label delimiterLabel;
	private Composite delimiterComposite;
	private Button asciiDelimitedButton;
	private Button asciiButton;
	private Button IXFButton;
	private Group fileTypeGroup;
	private Combo serverPathCombo;
	private Button serverPathBrowseButton;
	private Composite serverPathComposite;
	private Button workstationPathBrowseButton;
	private Composite workstationPathComposite;
	private Combo workstationPathCombo;
	/**
	 * label3, label2 and emptylabel have no text. They only fill the first three cells of the
	 * five-column delimiter row.
	 */
	private Label label3;
	private Label emptylabel;
	private Label label2;
	private Label label1;
	/**
	 * saveIntervalLabelcomposite, emptyLabel and warningLabelcomposite belong to the info rows
	 * under the warning limit and save interval fields.
	 */
	private Composite saveIntervalLabelcomposite;
	private Label emptyLabel;
	private Composite warningLabelcomposite;

	/**
	 * All child widgets exist as soon as the constructor returns, so getters can be called right
	 * after construction. The style is passed unchanged to Composite.
	 */
	public DB2LUWLoadUtilityPropertiesPanel(Composite parent, int style) {
		super(parent, style);
		initGUI();
	}
	
	/**
	* Builds the properties and options groups with their widgets.
	**/	
	private void initGUI() {
		// Every step shares one try block. The first exception skips every later widget and the
		// final layout, and it is logged instead of thrown.
		try {
			GridLayout thisLayout = new GridLayout();
			// Two columns put the properties group on the left and the options group on the right
			// in the same row.
			thisLayout.numColumns = 2;
			this.setLayout(thisLayout);
			this.setSize(700, 350);
			{
				propertiesGroup = new Group(this, SWT.NONE);
				GridLayout propertiesGroupLayout = new GridLayout();
				propertiesGroupLayout.makeColumnsEqualWidth = true;
				GridLayout propertiesGroupLayout1 = new GridLayout();
				// A default one-column GridLayout stacks the group's children vertically in the
				// order they are created below.
				propertiesGroup.setLayout(propertiesGroupLayout1);
				GridData propertiesGroupLData = new GridData();
				propertiesGroupLData.heightHint = 24;
				propertiesGroupLData.horizontalAlignment = GridData.FILL;
				propertiesGroupLData.grabExcessHorizontalSpace = true;
				GridData propertiesGroupLData1 = new GridData();
				propertiesGroupLData1.verticalAlignment = GridData.FILL;
				// The group fills vertically but does not grab horizontal space, so any extra
				// width goes to the options group, which does.
				propertiesGroup.setLayoutData(propertiesGroupLData1);
				propertiesGroup.setText(Messages.OracleLoadUtilityPropertiesPanel_PropertiesGroupLabel);
				{
					fileTypeGroup = new Group(propertiesGroup, SWT.NONE);
					GridLayout fileTypeGroupLayout = new GridLayout();
					fileTypeGroup.setLayout(fileTypeGroupLayout);
					GridData fileTypeGroupLData = new GridData();
					fileTypeGroupLData.horizontalAlignment = GridData.FILL;
					fileTypeGroupLData.grabExcessHorizontalSpace = true;
					fileTypeGroup.setLayoutData(fileTypeGroupLData);
					fileTypeGroup.setText(Messages.DB2LUWLoadUtilityPropertiesPanel_FileTypeGroup);
					{
						// Radio buttons with the same parent exclude each other in SWT. IXF starts
						// selected, and nothing in this file changes the selection or the
						// delimiter combo when another type is chosen.
						IXFButton = new Button(fileTypeGroup, SWT.RADIO | SWT.LEFT);
						GridData IXFButtonLData = new GridData();
						IXFButton.setLayoutData(IXFButtonLData);
						IXFButton.setText(Messages.DB2LUWLoadUtilityPropertiesPanel_IXFButton);
						IXFButton.setSelection(true);
					}
					{
						asciiButton = new Button(fileTypeGroup, SWT.RADIO | SWT.LEFT);
						GridData asciiButtonLData = new GridData();
						asciiButton.setLayoutData(asciiButtonLData);
						asciiButton.setText(Messages.DB2LUWLoadUtilityPropertiesPanel_ASCIIButton);
					}
					{
						asciiDelimitedButton = new Button(fileTypeGroup, SWT.RADIO | SWT.LEFT);
						GridData asciiDelimitedButtonLData = new GridData();
						asciiDelimitedButton.setLayoutData(asciiDelimitedButtonLData);
						asciiDelimitedButton.setText(Messages.DB2LUWLoadUtilityPropertiesPanel_ASCIIDelimitedButton);
					}
					{
						GridData delimiterCompositeLData = new GridData();
						delimiterCompositeLData.horizontalAlignment = GridData.FILL;
						delimiterCompositeLData.grabExcessHorizontalSpace = true;
						delimiterComposite = new Composite(fileTypeGroup, SWT.NONE);
						GridLayout delimiterCompositeLayout = new GridLayout();
						// With five columns, the three blank labels take cells 1 to 3. The
						// delimiter label and combo land in cells 4 and 5, so the combo takes the
						// remaining width.
						delimiterCompositeLayout.numColumns = 5;
						delimiterComposite.setLayout(delimiterCompositeLayout);
						delimiterComposite.setLayoutData(delimiterCompositeLData);
						{
							GridData label3LData = new GridData();
							label3 = new Label(delimiterComposite, SWT.NONE);
							label3.setLayoutData(label3LData);
						}
						{
							GridData label2LData = new GridData();
							label2 = new Label(delimiterComposite, SWT.NONE);
							label2.setLayoutData(label2LData);
						}
						{
							GridData emptylabelLData = new GridData();
							emptylabel = new Label(delimiterComposite, SWT.NONE);
							emptylabel.setLayoutData(emptylabelLData);
						}
						{
							delimiterLabel = new Label(delimiterComposite, SWT.NONE);
							GridData delimiterLabelLData = new GridData();
							delimiterLabel.setLayoutData(delimiterLabelLData);
							delimiterLabel.setText(Messages.DB2LUWLoadUtilityPropertiesPanel_DelimiterLabel);
						}
						{
							GridData delimiterComboLData = new GridData();
							delimiterComboLData.horizontalAlignment = GridData.FILL;
							delimiterComboLData.grabExcessHorizontalSpace = true;
							// The read-only combo starts with no items and disabled. Callers must
							// add choices and enable it through getDelimiterCombo.
							delimiterCombo = new Combo(delimiterComposite, SWT.READ_ONLY);
							delimiterCombo.setLayoutData(delimiterComboLData);
							delimiterCombo.setEnabled(false);
						}
					}
				}
				{
					GridData modeCompositeLData = new GridData();
					modeCompositeLData.horizontalAlignment = GridData.FILL;
					modeCompositeLData.grabExcessHorizontalSpace = true;
					modeComposite = new Composite(propertiesGroup, SWT.NONE);
					GridLayout modeCompositeLayout = new GridLayout();
					// Two columns put the mode label and its read-only combo on one row, with the
					// combo stretched to fill.
					modeCompositeLayout.numColumns = 2;
					modeComposite.setLayout(modeCompositeLayout);
					modeComposite.setLayoutData(modeCompositeLData);
					{
						modeLabel = new Label(modeComposite, SWT.NONE);
						GridData modeLabelLData = new GridData();
						modeLabel.setLayoutData(modeLabelLData);
						modeLabel.setText(Messages.OracleLoadUtilityPropertiesPanel_ModeLabel);
					}
					{
						GridData modeComboLData = new GridData();
						modeComboLData.grabExcessHorizontalSpace = true;
						modeComboLData.horizontalAlignment = GridData.FILL;
						modeCombo = new Combo(modeComposite, SWT.READ_ONLY);
						modeCombo.setLayoutData(modeComboLData);
					}
				}
				{
					// In the group's one-column layout, this label takes its own row above the
					// combo and browse button row.
					serverPathLabel = new Label(propertiesGroup, SWT.NONE);
					GridData serverPathLabelLData = new GridData();
					serverPathLabelLData.horizontalAlignment = GridData.FILL;
					serverPathLabelLData.grabExcessHorizontalSpace = true;
					serverPathLabel.setLayoutData(serverPathLabelLData);
					serverPathLabel.setText(Messages.DB2LUWLoadUtilityPropertiesPanel_ServerPathLabel);
				}
				{
					GridData serverPathCompositeLData = new GridData();
					serverPathCompositeLData.horizontalAlignment = GridData.FILL;
					serverPathCompositeLData.grabExcessHorizontalSpace = true;
					serverPathComposite = new Composite(propertiesGroup, SWT.NONE);
					GridLayout serverPathCompositeLayout = new GridLayout();
					serverPathCompositeLayout.numColumns = 2;
					serverPathComposite.setLayout(serverPathCompositeLayout);
					serverPathComposite.setLayoutData(serverPathCompositeLData);
					{
						GridData serverPathComboLData = new GridData();
						serverPathComboLData.horizontalAlignment = GridData.FILL;
						serverPathComboLData.grabExcessHorizontalSpace = true;	
						// Style 0 leaves out READ_ONLY, so the user can type a path as well as
						// pick one from any items a caller adds.
						serverPathCombo = new Combo(serverPathComposite, 0);
						serverPathCombo.setLayoutData(serverPathComboLData);
					}
					{
						GridData serverPathBrowseButtonLData = new GridData();
						// No selection listener is attached here, so opening a dialog is left to
						// whoever calls getServerPathBrowseButton.
						serverPathBrowseButton = new Button(serverPathComposite, SWT.PUSH | SWT.CENTER);
						serverPathBrowseButton.setLayoutData(serverPathBrowseButtonLData);
						serverPathBrowseButton.setText(Messages.CommonRequestPanelFileBrowse_BrowseButton2);
					}
				}
				{
					// Unlike the server path label, this label has no FILL or grab settings and
					// keeps its preferred width.
					workPathLabel = new Label(propertiesGroup, SWT.NONE);
					GridData workPathLabelLData = new GridData();
					workPathLabel.setLayoutData(workPathLabelLData);
					workPathLabel.setText(Messages.DB2LUWLoadUtilityPropertiesPanel_WorkPathLabel);
				}
				{
					GridData workstationPathCompositeLData = new GridData();
					workstationPathCompositeLData.horizontalAlignment = GridData.FILL;
					workstationPathCompositeLData.grabExcessHorizontalSpace = true;
					workstationPathComposite = new Composite(propertiesGroup, SWT.NONE);
					GridLayout workstationPathCompositeLayout = new GridLayout();
					workstationPathCompositeLayout.numColumns = 2;
					workstationPathComposite.setLayout(workstationPathCompositeLayout);
					workstationPathComposite.setLayoutData(workstationPathCompositeLData);
					{
						GridData workstationPathcomboLData = new GridData();
						workstationPathcomboLData.horizontalAlignment = GridData.FILL;
						workstationPathcomboLData.grabExcessHorizontalSpace = true;
						workstationPathCombo = new Combo(workstationPathComposite, 0);
						workstationPathCombo.setLayoutData(workstationPathcomboLData);
					}
					{
						GridData workstationPathBrowseButtonLData = new GridData();
						workstationPathBrowseButton = new Button(workstationPathComposite, SWT.PUSH | SWT.CENTER);
						workstationPathBrowseButton.setLayoutData(workstationPathBrowseButtonLData);
						workstationPathBrowseButton.setText(Messages.CommonRequestPanelFileBrowse_BrowseButton3);
					}
				}
			}
			{
				// The options group grabs the extra horizontal space and fills vertically, so it
				// takes whatever width the properties group leaves.
				optionsGroup = new Group(this, SWT.NONE);
				GridLayout optionsGroupLayout = new GridLayout();
				optionsGroup.setLayout(optionsGroupLayout);
				GridData optionsGroupLData = new GridData();
				optionsGroupLData.horizontalAlignment = GridData.FILL;
				optionsGroupLData.grabExcessHorizontalSpace = true;
				optionsGroupLData.verticalAlignment = GridData.FILL;
				optionsGroup.setLayoutData(optionsGroupLData);
				optionsGroup.setText(Messages.OracleLoadUtilityPropertiesPanel_OptionsGroupLabel);
				{
					// Perform load is the only check box selected at start; the delete, exception
					// table and integrity boxes start cleared.
					performLoadButton = new Button(optionsGroup, SWT.CHECK | SWT.LEFT);
					GridData performLoadButtonLData = new GridData();
					performLoadButtonLData.horizontalAlignment = GridData.FILL;
					performLoadButton.setLayoutData(performLoadButtonLData);
					performLoadButton.setText(Messages.OracleLoadUtilityPropertiesPanel_PerformLoadButton);
					performLoadButton.setSelection(true);
					
				}
				{
					deleteFilesIfSuccessfulButton = new Button(optionsGroup, SWT.CHECK | SWT.LEFT);
					GridData deleteFilesIfSuccessfulButtonLData = new GridData();
					deleteFilesIfSuccessfulButtonLData.grabExcessHorizontalSpace = true;
					deleteFilesIfSuccessfulButton.setLayoutData(deleteFilesIfSuccessfulButtonLData);
					deleteFilesIfSuccessfulButton.setText(Messages.OracleLoadUtilityPropertiesPanel_DeleteFilesIfSuccessfulButton);
				}
				{
					deleteFilesIfFailureButton = new Button(optionsGroup, SWT.CHECK | SWT.LEFT);
					GridData deleteFilesIfFailureButtonLData = new GridData();
					deleteFilesIfFailureButtonLData.horizontalAlignment = GridData.FILL;
					deleteFilesIfFailureButtonLData.grabExcessHorizontalSpace = true;
					deleteFilesIfFailureButton.setLayoutData(deleteFilesIfFailureButtonLData);
					deleteFilesIfFailureButton.setText(Messages.OracleLoadUtilityPropertiesPanel_DeleteFilesIfFailureButton);
				}
				
				{
					// This check box and the next are created with SWT.WRAP and fill the group's
					// width, so their long labels can wrap within it.
					createExceptionTablesButton = new Button(optionsGroup, SWT.CHECK | SWT.WRAP);
					GridData createExceptionTablesButtonLData = new GridData();
					createExceptionTablesButtonLData.horizontalAlignment = GridData.FILL;
					createExceptionTablesButtonLData.grabExcessHorizontalSpace = true;
					createExceptionTablesButton.setLayoutData(createExceptionTablesButtonLData);
					createExceptionTablesButton.setText(Messages.DB2LUWLoadUtilityPropertiesPanel_CreateExceptionTablesButton);
				}
				{
					referentialIntegrityButton = new Button(optionsGroup, SWT.CHECK | SWT.WRAP);
					GridData referentialIntegrityButtonLData = new GridData();
					referentialIntegrityButtonLData.horizontalAlignment = GridData.FILL;
					referentialIntegrityButtonLData.grabExcessHorizontalSpace = true;
					referentialIntegrityButton.setLayoutData(referentialIntegrityButtonLData);
					referentialIntegrityButton.setText(Messages.DB2LUWLoadUtilityPropertiesPanel_ReferentialIntegrityButton);
				}
				{
					// This two-column row places the warning limit label beside a bordered,
					// right-aligned text field that stretches to fill.
					GridData warningCompositeLData = new GridData();
					warningCompositeLData.horizontalAlignment = GridData.FILL;
					warningCompositeLData.grabExcessHorizontalSpace = true;
					warningComposite = new Composite(optionsGroup, SWT.NONE);
					GridLayout warningCompositeLayout = new GridLayout();
					warningCompositeLayout.numColumns = 2;
					warningComposite.setLayout(warningCompositeLayout);
					warningComposite.setLayoutData(warningCompositeLData);
					{
						warningLimitLabel = new Label(warningComposite, SWT.NONE);
						warningLimitLabel.setText(Messages.DB2LUWLoadUtilityPropertiesPanel_WarningLimitLabel);
					}
					{
						GridData warningLimitTextLData = new GridData();
						warningLimitTextLData.horizontalAlignment = GridData.FILL;
						warningLimitTextLData.grabExcessHorizontalSpace = true;
						// No verify or modify listener is attached, so any text is accepted, and
						// callers must parse and check the value themselves.
						warningLimitText = new Text(warningComposite, SWT.BORDER | SWT.RIGHT);						
						warningLimitText.setLayoutData(warningLimitTextLData);
					}
					
				}
				{
					// This row has its own two-column layout. A blank label fills the first cell
					// and the wrapped info label fills the second, so column widths are worked out
					// apart from the row above.
					GridData warningLabelcompositeLData = new GridData();
					warningLabelcompositeLData.horizontalAlignment = GridData.FILL;
					warningLabelcompositeLData.grabExcessHorizontalSpace = true;
					warningLabelcomposite = new Composite(optionsGroup, SWT.NONE);
					GridLayout warningLabelcompositeLayout = new GridLayout();
					warningLabelcompositeLayout.numColumns = 2;
					warningLabelcomposite.setLayout(warningLabelcompositeLayout);
					warningLabelcomposite.setLayoutData(warningLabelcompositeLData);
					{
						GridData emptyLabelLData = new GridData();
						emptyLabel = new Label(warningLabelcomposite, SWT.NONE);
						emptyLabel.setLayoutData(emptyLabelLData);
					}
					{
						// The SWT.WRAP style, together with FILL and grab, lets the info text wrap
						// to the width this row receives instead of widening the group.
						warningLimitInfoLabel = new Label(warningLabelcomposite, SWT.WRAP);
						GridData warningLimitInfoLabelLData = new GridData();
						warningLimitInfoLabelLData.horizontalAlignment = GridData.FILL;
						warningLimitInfoLabelLData.grabExcessHorizontalSpace = true;
						warningLimitInfoLabel.setLayoutData(warningLimitInfoLabelLData);
						warningLimitInfoLabel.setText(Messages.DB2LUWLoadUtilityPropertiesPanel_WarningLimitInfoLabel);
					}
				}
				{
					// This row follows the same pattern as the warning limit row: a label, then a
					// right-aligned bordered text field that fills the rest.
					GridData saveCompositeLData = new GridData();
					saveCompositeLData.grabExcessHorizontalSpace = true;
					saveCompositeLData.horizontalAlignment = GridData.FILL;
					saveComposite = new Composite(optionsGroup, SWT.NONE);
					GridLayout saveCompositeLayout = new GridLayout();
					saveCompositeLayout.numColumns = 2;
					saveComposite.setLayout(saveCompositeLayout);
					saveComposite.setLayoutData(saveCompositeLData);
					{
						saveIntervalLabel = new Label(saveComposite, SWT.NONE);
						GridData saveIntervalLabelLData = new GridData();
						saveIntervalLabel.setLayoutData(saveIntervalLabelLData);
						saveIntervalLabel.setText(Messages.DB2LUWLoadUtilityPropertiesPanel_SaveIntervalLabel);
					}
					{
						GridData saveIntevalTextLData = new GridData();
						saveIntevalTextLData.horizontalAlignment = GridData.FILL;
						saveIntevalTextLData.grabExcessHorizontalSpace = true;
						// No input checks are attached to this field either; its value is read
						// through getSaveIntervalText.
						saveIntevalText = new Text(saveComposite, SWT.BORDER | SWT.RIGHT);
						saveIntevalText.setLayoutData(saveIntevalTextLData);
					}
				}
				{
					// The info row for the save interval repeats the blank-cell and wrapped-label
					// pattern of the warning info row.
					GridData saveIntervalLabelcompositeLData = new GridData();
					saveIntervalLabelcompositeLData.horizontalAlignment = GridData.FILL;
					saveIntervalLabelcompositeLData.grabExcessHorizontalSpace = true;
					saveIntervalLabelcomposite = new Composite(optionsGroup, SWT.NONE);
					GridLayout saveIntervalLabelcompositeLayout = new GridLayout();
					saveIntervalLabelcompositeLayout.numColumns = 2;
					saveIntervalLabelcomposite.setLayout(saveIntervalLabelcompositeLayout);
					saveIntervalLabelcomposite.setLayoutData(saveIntervalLabelcompositeLData);
					{
						GridData label1LData = new GridData();
						label1 = new Label(saveIntervalLabelcomposite, SWT.NONE);
						label1.setLayoutData(label1LData);
					}
					{
						saveIntervalInfoLabel = new Label(saveIntervalLabelcomposite, SWT.WRAP);
						
						GridData saveIntervalInfoLabelLData = new GridData();
						saveIntervalInfoLabelLData.horizontalAlignment = GridData.FILL;
						saveIntervalInfoLabelLData.grabExcessHorizontalSpace = true;
						saveIntervalInfoLabel.setLayoutData(saveIntervalInfoLabelLData);
						saveIntervalInfoLabel.setText(Messages.DB2LUWLoadUtilityPropertiesPanel_SaveIntervalInfoLabel);
					}
				}
				
			}
			// Children were added after setLayout, so this call runs the grid layouts once
			// everything exists and sizes them within 700x350.
			this.layout();
		} catch (Exception e) {
			// The failure is logged under the plug-in identifier with its message and stack trace.
			// It is not rethrown, so construction still succeeds with a partly built panel.
			RequestUIPlugin.getDefault().log("com.ibm.nex.ois.resources.ui", //$NON-NLS-1$
					e.getMessage(), e);
		}
	}

	/**
	 * Like the other getters, this returns the widget built in initGUI, or null if construction
	 * failed before creating it.
	 */
	public Button getIXFButton() {
		return IXFButton;
	}

	public Button getAsciiButton() {
		return asciiButton;
	}

	public Button getAsciiDelimitedButton() {
		return asciiDelimitedButton;
	}

	/**
	 * Starts disabled and empty, so the caller must enable it and add delimiter choices.
	 */
	public Combo getDelimiterCombo() {
		return delimiterCombo;
	}

	/**
	 * The mode combo is read-only and has no items until a caller adds them.
	 */
	public Combo getModeCombo() {
		return modeCombo;
	}

	/**
	 * Only the server path label is exposed; the work path label has no getter.
	 */
	public Label getServerPathLabel() {
		return serverPathLabel;
	}

	/**
	 * The returned check box starts selected; the other option check boxes start cleared.
	 */
	public Button getPerformLoadButton() {
		return performLoadButton;
	}

	public Button getDeleteFilesIfSuccessfulButton() {
		return deleteFilesIfSuccessfulButton;
	}

	public Button getDeleteFilesIfFailureButton() {
		return deleteFilesIfFailureButton;
	}

	public Button getCreateExceptionTablesButton() {
		return createExceptionTablesButton;
	}

	public Button getReferentialIntegrityButton() {
		return referentialIntegrityButton;		
	}

	/**
	 * Returns the raw text field, so the value comes back as a string that the caller must parse.
	 */
	public Text getWarningLimitText() {
		return warningLimitText;
	}

	/**
	 * Returns the field stored as saveIntevalText, built in the save interval row.
	 */
	public Text getSaveIntervalText() {
		return saveIntevalText;
	}

	/**
	 * The combo is editable, so its text can be a typed path rather than one of its items.
	 */
	public Combo getWorkstationPathCombo() {
		return workstationPathCombo;
	}

	public Button getWorkstationPathBrowseButton() {
		return workstationPathBrowseButton;
	}

	public Button getServerPathBrowseButton() {
		return serverPathBrowseButton;
	}

	/**
	 * The server path combo is editable like the workstation one, and its browse button comes from
	 * getServerPathBrowseButton.
	 */
	public Combo getServerPathCombo() {
		return serverPathCombo;
	}
}
