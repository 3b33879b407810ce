/*
 * Builds an SWT panel of settings for the delete stage of an archive request. The constructor runs
 * initGUI, which stacks three sections in one column: a control-file row, a group of
 * processing-option checkboxes and a group of processing limits. The panel adds no listeners and
 * reads no values itself. Callers reach each input widget through the getters to fill it, read it
 * or attach handlers. The static showGUI path opens the panel alone in its own shell and runs an
 * event loop until that shell is closed.
 */
package com.ibm.nex.ois.resources.ui.archive;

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

public class ArchiveRequestDeleteProcessingPropertiesPanel extends org.eclipse.swt.widgets.Composite {
	/**
	 * Holds the control-file row in three columns: label, combo and browse button on the first
	 * row, then emptyLabel and the delete checkbox on the second.
	 */
	private Composite controlFileComposite;
	private org.eclipse.swt.widgets.Combo dbConnectionsCombo;
	private org.eclipse.swt.widgets.Label dbConnectionsLabel;
	private org.eclipse.swt.widgets.Label discardRowLimitInfoLabel;
	private org.eclipse.swt.widgets.Text discardRowLimitText;
	private org.eclipse.swt.widgets.Label discardRowLimitLabel;
	private org.eclipse.swt.widgets.Label commitFrequencyInfoLabel;
	private Composite processingComposite;
	private org.eclipse.swt.widgets.Button DeleteControlFileButton;
	/**
	 * Has no text; it only fills the first cell of the control-file composite's second row so that
	 * the next widget lands in the second column.
	 */
	private org.eclipse.swt.widgets.Label emptyLabel;
	private org.eclipse.swt.widgets.Text commitFrequencyText;
	private org.eclipse.swt.widgets.Label commitFrequencyLabel;
	private org.eclipse.swt.widgets.Group processingGroup;
	private Composite objectComposite;
	private org.eclipse.swt.widgets.Button controlFileBrowseButton;
	private org.eclipse.swt.widgets.Combo controlFileCombo;
	private org.eclipse.swt.widgets.Button lobButton;
	/**
	 * Has no text; it fills the first of objectComposite's two columns so that the LOB checkbox
	 * sits in the second.
	 */
	private org.eclipse.swt.widgets.Label label1;
	private org.eclipse.swt.widgets.Button compareRowContentButton1;
	private org.eclipse.swt.widgets.Button genStatisticalReportButton;
	private org.eclipse.swt.widgets.Button lockTablesButton;
	private org.eclipse.swt.widgets.Group processOptionsGroup;
	private org.eclipse.swt.widgets.Label controlLabel;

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
		// Display.getDefault reuses the current display if one exists, so this works whether or
		// not SWT was started elsewhere in the process.
		Display display = Display.getDefault();
		Shell shell = new Shell(display);
		ArchiveRequestDeleteProcessingPropertiesPanel inst = new ArchiveRequestDeleteProcessingPropertiesPanel(shell, SWT.NULL);
		Point size = inst.getSize();
		shell.setLayout(new FillLayout());
		shell.layout();
		// A newly built composite reports a size of 0 by 0 unless something has set its bounds, so
		// in that case both panel and shell are packed to their preferred sizes.
		if(size.x == 0 && size.y == 0) {
			inst.pack();
			shell.pack();
		} else {
			// computeTrim adds the shell's borders and title bar to the panel's client size. For
			// example, a 400 by 300 panel gives a shell somewhat larger than 400 by 300, so the
			// full panel stays visible.
			Rectangle shellBounds = shell.computeTrim(0, 0, size.x, size.y);
			shell.setSize(shellBounds.width, shellBounds.height);
		}
		shell.open();
		// Standard SWT event loop: dispatch pending events and sleep while the queue is empty,
		// until the user closes the shell; this method blocks until then.
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch())
				display.sleep();
		}
	}
	
	/**
	 * The style is passed straight to Composite; initGUI then fills the panel, so every widget
	 * exists once the constructor returns, unless initGUI catches an exception.
	 */
	public ArchiveRequestDeleteProcessingPropertiesPanel(org.eclipse.swt.widgets.Composite parent, int style) {
		super(parent, style);
		initGUI();
	}
	
	/**
	 * Creates all child widgets in the order they must appear. GridLayout places children in
	 * creation order, row by row, so reordering the blocks below moves widgets between rows and
	 * columns.
	 */
	private void initGUI() {
		try {
			GridLayout thisLayout = new GridLayout();
			// The top layout keeps its default single column, so each of the three sections gets
			// its own full-width row.
			thisLayout.makeColumnsEqualWidth = true;
			this.setLayout(thisLayout);
			{
				controlFileComposite = new Composite(this, SWT.NONE);
				GridLayout controlFilecompositeLayout = new GridLayout();
				// Five children go into three columns. Row one holds the label, the combo and the
				// browse button. Row two holds emptyLabel and the delete checkbox, which puts the
				// checkbox under the combo.
				controlFilecompositeLayout.numColumns = 3;
				GridData controlFilecompositeLData = new GridData();
				controlFilecompositeLData.horizontalAlignment = GridData.FILL;
				controlFilecompositeLData.grabExcessHorizontalSpace = true;
				controlFileComposite.setLayoutData(controlFilecompositeLData);
				controlFileComposite.setLayout(controlFilecompositeLayout);
				{
					controlLabel = new Label(controlFileComposite, SWT.NONE);
					controlLabel.setText(Messages.ArchiveRequestDeleteProcessingPropertiesPanel_ControlfileName);
				}
				{
					GridData controlFileComboLData = new GridData();
					controlFileComboLData.horizontalAlignment = GridData.FILL;
					// Only the combo grabs extra width, so widening the panel stretches the combo
					// while the label and button keep their preferred sizes.
					controlFileComboLData.grabExcessHorizontalSpace = true;
					// SWT.NONE leaves the combo editable, so a control file name can be typed as
					// well as chosen.
					controlFileCombo = new org.eclipse.swt.widgets.Combo(controlFileComposite, SWT.NONE);
					controlFileCombo.setLayoutData(controlFileComboLData);
				}
				{
					GridData controlFileBrowseButtonLData = new GridData();
					controlFileBrowseButton = new Button(controlFileComposite, SWT.PUSH | SWT.CENTER);
					controlFileBrowseButton.setLayoutData(controlFileBrowseButtonLData);
					controlFileBrowseButton.setText(Messages.CommonRequestPanelFileBrowse_BrowseButton3);
				}
				{
					GridData emptyLabelLData = new GridData();
					emptyLabel = new Label(controlFileComposite, SWT.NONE);
					emptyLabel.setLayoutData(emptyLabelLData);
				}
				{
					GridData DeleteControlFileButtonLData = new GridData();
					DeleteControlFileButton = new Button(controlFileComposite, SWT.CHECK | SWT.LEFT);
					DeleteControlFileButton.setLayoutData(DeleteControlFileButtonLData);
					DeleteControlFileButton.setText(Messages.CommonRequestPanel_DeleteControlFileButton);
				}
			}
			{
				processOptionsGroup = new Group(this,SWT.NONE);
				GridLayout processOptionsgroupLayout = new GridLayout();
				// The default single column stacks the three checkboxes vertically, followed by
				// objectComposite.
				processOptionsGroup.setLayout(processOptionsgroupLayout);
				GridData processOptionsgroupLData = new GridData();
				processOptionsgroupLData.horizontalAlignment = GridData.FILL;
				processOptionsgroupLData.grabExcessHorizontalSpace = true;
				processOptionsGroup.setLayoutData(processOptionsgroupLData);
				processOptionsGroup.setText(Messages.ArchiveRequestDeleteProcessingPropertiesPanel_ProcessingOptionsGroupName);
				{ //lockTablesbutton
					lockTablesButton = new org.eclipse.swt.widgets.Button(processOptionsGroup, SWT.CHECK | SWT.LEFT);
					GridData lockTablesbuttonLData = new GridData();
					lockTablesbuttonLData.horizontalAlignment = GridData.END;
					lockTablesButton.setText(Messages.ArchiveRequestDeleteProcessingPropertiesPanel_LockTablesButtonName);
				}
				{ //generate statistics report button
					genStatisticalReportButton = new org.eclipse.swt.widgets.Button(processOptionsGroup, SWT.CHECK | SWT.LEFT);
					genStatisticalReportButton.setText(Messages.ArchiveRequestDeleteProcessingPropertiesPanel_GenStasticalReportButtonName);
				}
				{
					compareRowContentButton1 = new org.eclipse.swt.widgets.Button(processOptionsGroup, SWT.CHECK | SWT.LEFT);
					compareRowContentButton1.setText(Messages.ArchiveRequestDeleteProcessingPropertiesPanel_CompareRowContentButtonName);
				}
				{
					objectComposite = new Composite(processOptionsGroup,SWT.NONE);
					GridLayout objectcompositeLayout = new GridLayout();
					// Two columns: the textless label1 takes the first, and the LOB checkbox takes
					// the second, aligned to its end.
					objectcompositeLayout.numColumns=2;
					GridData objectcompositeLData = new GridData();
					objectcompositeLData.horizontalAlignment = GridData.FILL;
					objectcompositeLData.grabExcessHorizontalSpace = true;
					objectComposite.setLayoutData(objectcompositeLData);
					objectComposite.setLayout(objectcompositeLayout);
					{ // spacer label before the LOB button
						GridData label1LData = new GridData();
						label1LData.horizontalAlignment = GridData.END;
						label1 = new org.eclipse.swt.widgets.Label(objectComposite, SWT.NONE);
					}
					{
						lobButton = new org.eclipse.swt.widgets.Button(objectComposite, SWT.CHECK | SWT.LEFT);
						GridData lobbuttonLData = new GridData();
						lobbuttonLData.horizontalAlignment = GridData.END;
						lobButton.setLayoutData(lobbuttonLData);
						lobButton.setText(Messages.ArchiveRequestDeleteProcessingPropertiesPanel_LOBButtonName);
					}
					
				}
			}
			{
				// Create the Processing Limits group
				processingGroup = new Group(this, SWT.NONE);
				GridLayout processinggroupLayout = new GridLayout();
				processingGroup.setLayout(processinggroupLayout);
				GridData processinggroupLData = new GridData();
				processinggroupLData.horizontalAlignment = GridData.FILL;
				processinggroupLData.grabExcessHorizontalSpace = true;
				// Vertical FILL lets this group take whatever height the panel gives its row.
				processinggroupLData.verticalAlignment = GridData.FILL;
				processingGroup.setLayoutData(processinggroupLData);
				processingGroup.setText(Messages.ArchiveRequestDeleteProcessingPropertiesPanel_ProcessingLimitsGroupName);
				{
					GridData processingCompositeLData = new GridData();
					processingCompositeLData.horizontalAlignment = GridData.FILL;
					processingCompositeLData.grabExcessHorizontalSpace = true;
					processingComposite = new Composite(processingGroup, SWT.NONE);
					GridLayout processingCompositeLayout = new GridLayout();
					// Three columns give three rows: commit frequency (label, text, info), discard
					// row limit (label, text, info) and database connections (label, combo), with
					// the last row's third cell left empty.
					processingCompositeLayout.numColumns = 3;
					processingComposite.setLayout(processingCompositeLayout);
					processingComposite.setLayoutData(processingCompositeLData);
					{
						commitFrequencyLabel = new Label(processingComposite, SWT.NONE);
						GridData commitFrequencylabelLData = new GridData();
						commitFrequencyLabel.setLayoutData(commitFrequencylabelLData);
						commitFrequencyLabel.setText(Messages.ArchiveRequestDeleteProcessingPropertiesPanel_CommitFrequencyName);	
					}
					{
						GridData commitfrequencytextLData = new GridData();
						commitfrequencytextLData.horizontalAlignment = GridData.FILL;
						// SWT.RIGHT right-aligns the typed value. No input check is added here, so
						// callers must parse and validate the text.
						commitFrequencyText = new Text(processingComposite, SWT.BORDER | SWT.RIGHT);
						commitFrequencyText.setLayoutData(commitfrequencytextLData);
					}
					{
						// SWT.WRAP together with horizontal FILL and grabbing lets the long info
						// text break across lines within the third column instead of widening the
						// panel.
						commitFrequencyInfoLabel = new Label(processingComposite, SWT.WRAP );
						GridData infolabelLData = new GridData();
						infolabelLData.horizontalAlignment = GridData.FILL; 
						infolabelLData.grabExcessHorizontalSpace = true;
						commitFrequencyInfoLabel.setLayoutData(infolabelLData);
						commitFrequencyInfoLabel.setText(Messages.ArchiveRequestDeleteProcessingPropertiesPanel_DistributedCommitFrequencyInfoName);	
					}
					{
						discardRowLimitLabel = new Label(processingComposite, SWT.NONE);
						GridData discardRowLimitlabelLData = new GridData();
						discardRowLimitLabel.setLayoutData(discardRowLimitlabelLData);
						discardRowLimitLabel.setText(Messages.ArchiveRequestDeleteProcessingPropertiesPanel_DiscardRowLimitName);
					}
					{
						GridData discardRowLimittextLData = new GridData();
						discardRowLimittextLData.horizontalAlignment = GridData.FILL;
						discardRowLimitText = new Text(processingComposite, SWT.BORDER | SWT.RIGHT);
						discardRowLimitText.setLayoutData(discardRowLimittextLData);
					}					
					{
						discardRowLimitInfoLabel = new Label(processingComposite, SWT.WRAP);
						GridData infolabel2LData = new GridData();
						infolabel2LData.horizontalAlignment = GridData.FILL; 
						infolabel2LData.grabExcessHorizontalSpace = true;
						discardRowLimitInfoLabel.setLayoutData(infolabel2LData);
						discardRowLimitInfoLabel.setText(Messages.ArchiveRequestDeleteProcessingPropertiesPanel_DistributedDiscardRowLimitInfoName);
					}
					{
						dbConnectionsLabel = new Label(processingComposite, SWT.NONE);
						GridData dbConnectionslabelLData = new GridData();
						dbConnectionsLabel.setLayoutData(dbConnectionslabelLData);
						dbConnectionsLabel.setText(Messages.ArchiveRequestDeleteProcessingPropertiesPanel_DBConnectionsName);
					}
					{
						GridData dbConnectionscomboLData = new GridData();
						dbConnectionscomboLData.horizontalAlignment = GridData.FILL;
						// READ_ONLY limits the user to listed items. None are added here, so
						// callers must populate the combo through getDatabaseConnectionsCombo
						// before it is useful.
						dbConnectionsCombo = new Combo(processingComposite, SWT.READ_ONLY);
						dbConnectionsCombo.setLayoutData(dbConnectionscomboLData);
					}	
				}
			}
			// Lays out the children once every widget exists, so the panel shows at its computed
			// positions without a later resize.
			layout();
		} catch (Exception e) {
			// Any exception during construction is logged with the plugin id and not rethrown. The
			// panel may then be only partly built, and getters for widgets not yet created return
			// null.
			RequestUIPlugin.getDefault().log("com.ibm.nex.ois.resources.ui", e.getMessage(),e);
		}
	}
	
	/**
	 * These getters hand out the live widgets, not copies of their values. Reading or changing
	 * them acts on what the user sees.
	 */
	public Text getCommitFrequencyText() {
		return commitFrequencyText;
	}

	public Text getDiscardRowLimitText() {
		return discardRowLimitText;
	}

	public Combo getDatabaseConnectionsCombo() {
		return dbConnectionsCombo;
	}

	
	public Label getDatabaseConnectionsComboLabel() {
		return dbConnectionsLabel;
	}


	/**
	 * Returns the compare-row-content checkbox, stored in the field compareRowContentButton1.
	 */
	public Button getCompareRowContentButton() {
		return compareRowContentButton1;
	}


	public Button getGenerateStatisticalReportbutton() {
		return genStatisticalReportButton;
	}


	public Button getLockTablesButton() {
		return lockTablesButton;
	}


	public Button getLOBbutton() {
		return lobButton;
	}	
	
	/**
	 * The info labels are exposed so that callers can replace their explanatory text.
	 */
	public Label getCommitFrequencyInfoLabel(){
		return commitFrequencyInfoLabel;
	}

	public Label getDiscardRowLimitInfoLabel(){
		return discardRowLimitInfoLabel;
	}

	/**
	 * Returns the checkbox in the second row of the control-file composite, under the combo.
	 */
	public Button getDeleteControlFileButton() {
		return DeleteControlFileButton;
	}


	public Label getCommitFrequencylabel() {
		return commitFrequencyLabel;
	}

	
	public Combo getControlFileCombo() {
		return controlFileCombo;
	}

	/**
	 * No selection listener is attached to this button here. Browsing works only once a caller
	 * adds one through this getter.
	 */
	public Button getControlFileBrowseButton() {
		return controlFileBrowseButton;
	}

}
