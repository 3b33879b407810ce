/*
 * Builds a fixed SWT form for an archive request's operation settings and does not load, read or
 * validate any values itself. The panel stacks three sections in a single-column grid: a file
 * section with an archive name row and an index name row (label, editable combo, browse button), a
 * "processing limits" group holding a row-limit field with an info label and a read-only
 * database-connections combo, and a "processing options" group of check boxes. No listeners are
 * registered, so the owning code fills the combos, reads the widget state and handles the browse
 * buttons through the getters. The static main/showGUI pair opens the panel alone in a new Shell.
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

/**
 * This panel displays the operation properties of an Archive Request:
 * the archive and index file names, the processing limits and the processing options.
 */
public class ArchiveRequestOperationPropertiesPanel extends org.eclipse.swt.widgets.Composite {

	/**
	 * Three-column grid holding the archive and index rows; each row is a label, a combo and a
	 * browse button in that order.
	 */
	private Composite objectComposite;
	private Label archiveFileNameLabel;
	private Label indexFileNameLabel;
	private Label rowLimitInfoLabel;
	private Button processFileAttachmentsButton;
	private Button reviewArchiveDeleteListButton;
	private Combo indexFileNameCombo;
	private Combo archiveFileNameCombo;
	/**
	 * Filler that takes the right-hand column of dbComposite, so the connections label and combo
	 * use only the left half.
	 */
	private Composite emptyComposite;
	private Composite dbConnectionsComposite;
	private Composite dbComposite;
	private Composite processingComposite;
	private Button generateStasticalReportButton;
	private Button deferDeleteAfterArchiveButton;
	private Button compressArchiveFileButton;
	private Group processingOptionsgroup;
	private Text rowLimitText;
	private Button indexFileBrowseButton;
	private Button archiveFileBrowseButton;
	private Label rowLimitLabel;
	private Combo dbConnectionsCombo;
	private Label databaseConnectionsLabel;
	private Group processinglimitsgroup;
	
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
		// Opens a shell holding one panel and runs the SWT event loop until the shell is disposed,
		// so the call blocks until the window closes.
		Display display = Display.getDefault();
		Shell shell = new Shell(display);
		ArchiveRequestOperationPropertiesPanel inst = new ArchiveRequestOperationPropertiesPanel(shell, SWT.NULL);
		Point size = inst.getSize();
		shell.setLayout(new FillLayout());
		shell.layout();
		// A 0x0 size means no explicit size was set, so the panel and shell pack to their
		// preferred sizes; otherwise computeTrim adds the shell's borders and title bar around the
		// requested client area.
		if(size.x == 0 && size.y == 0) {
			inst.pack();
			shell.pack();
		} else {
			Rectangle shellBounds = shell.computeTrim(0, 0, size.x, size.y);
			shell.setSize(shellBounds.width, shellBounds.height);
		}
		shell.open();
		// readAndDispatch returns false when no event is queued, and sleep then waits for the next
		// one instead of spinning.
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch())
				display.sleep();
		}
	}

	/**
	* Constructor for this org.eclipse.swt.widgets.Composite.
	*/
	public ArchiveRequestOperationPropertiesPanel(Composite parent, int style) {
		super(parent, style);
		// Runs after super so that this composite already exists and can be the parent of the
		// child widgets.
		initGUI();
	}
	
	/**
	* Initializes the GUI.
	*/
	private void initGUI() {
		// Any exception during construction is logged and swallowed, so the constructor still
		// returns; fields for widgets not yet created stay null and their getters return null.
		try {
			GridLayout thisLayout = new GridLayout();
			thisLayout.makeColumnsEqualWidth = true;
			this.setLayout(thisLayout);
			{
				// GridLayout fills cells in creation order, left to right and then row by row, so
				// each label, combo and button below must be created in sequence; reordering them
				// moves widgets into the wrong columns.
				objectComposite = new Composite(this, SWT.NONE);
				GridLayout objectcompositeLayout = new GridLayout();
				objectcompositeLayout.numColumns = 3;
				GridData objectcompositeLData = new GridData();
				objectcompositeLData.horizontalAlignment = GridData.FILL;
				objectcompositeLData.grabExcessHorizontalSpace = true;
				objectComposite.setLayoutData(objectcompositeLData);
				objectComposite.setLayout(objectcompositeLayout);
				{
					archiveFileNameLabel = new Label(objectComposite, SWT.NONE);
					GridData filenamelabelLData = new GridData();
					archiveFileNameLabel.setLayoutData(filenamelabelLData);
					archiveFileNameLabel.setText(Messages.ArchiveRequestOperationPropertiesPanel_FileName);
				}
				{
					GridData archiveFileNameComboLData = new GridData();
					archiveFileNameComboLData.horizontalAlignment = GridData.FILL;
					archiveFileNameComboLData.grabExcessHorizontalSpace = true;
					// Style NONE gives an editable combo, so a file name can be typed or picked
					// from items that other code supplies; it grabs the extra width so the browse
					// button keeps its preferred size.
					archiveFileNameCombo = new Combo(objectComposite, SWT.NONE);
					archiveFileNameCombo.setLayoutData(archiveFileNameComboLData);
				}
				{
					GridData archiveFileBrowseButtonLData = new GridData();
					archiveFileBrowseButton = new Button(objectComposite, SWT.PUSH | SWT.CENTER);
					archiveFileBrowseButton.setLayoutData(archiveFileBrowseButtonLData);
					archiveFileBrowseButton.setText(Messages.CommonRequestPanelFileBrowse_BrowseButton3);
				}
				{
					indexFileNameLabel = new Label(objectComposite, SWT.NONE);
					GridData indexfilenamelabelLData = new GridData();
					indexFileNameLabel.setLayoutData(indexfilenamelabelLData);
					indexFileNameLabel.setText(Messages.ArchiveRequestOperationPropertiesPanel_IndexFileName);
				}
				{
					GridData indexFileNameComboLData = new GridData();
					indexFileNameComboLData.horizontalAlignment = GridData.FILL;
					indexFileNameComboLData.grabExcessHorizontalSpace = true;
					indexFileNameCombo = new Combo(objectComposite, SWT.NONE);
					indexFileNameCombo.setLayoutData(indexFileNameComboLData);
				}
				{
					GridData indexFileBrowseButtonLData = new GridData();
					indexFileBrowseButton = new Button(objectComposite, SWT.PUSH | SWT.CENTER);
					indexFileBrowseButton.setLayoutData(indexFileBrowseButtonLData);
					indexFileBrowseButton.setText(Messages.CommonRequestPanelFileBrowse_BrowseButton2);
				}
			}
			{
				// Uses the default one-column layout, which places the row-limit composite above
				// the database composite.
				processinglimitsgroup = new Group(this, SWT.NONE);
				GridLayout processinglimitsgroupLayout = new GridLayout();
				processinglimitsgroup.setLayout(processinglimitsgroupLayout);
				GridData processinglimitsgroupLData = new GridData();
				processinglimitsgroupLData.horizontalAlignment = GridData.FILL;
				processinglimitsgroupLData.grabExcessHorizontalSpace = true;
				processinglimitsgroupLData.verticalAlignment = GridData.FILL;
				processinglimitsgroup.setLayoutData(processinglimitsgroupLData);
				processinglimitsgroup.setText(Messages.ArchiveRequestOperationPropertiesPanel_ProcessingLimitGroup);
				{
					GridData processingCompositeLData = new GridData();
					processingCompositeLData.horizontalAlignment = GridData.FILL;
					processingCompositeLData.grabExcessHorizontalSpace = true;
					processingComposite = new Composite(processinglimitsgroup, SWT.NONE);
					GridLayout processingCompositeLayout = new GridLayout();
					processingCompositeLayout.numColumns = 3;
					processingComposite.setLayout(processingCompositeLayout);
					processingComposite.setLayoutData(processingCompositeLData);
					{
						rowLimitLabel = new Label(processingComposite, SWT.NONE);
						GridData rowLimitlabelLData = new GridData();
						rowLimitLabel.setLayoutData(rowLimitlabelLData);
						rowLimitLabel.setText(Messages.ArchiveRequestOperationPropertiesPanel_RowLimitLabel);
					}
					{
						// SWT.RIGHT right-aligns the typed value, and the 70-pixel minimumWidth
						// keeps the field usable when it shares the row with the wrapping info
						// label.
						rowLimitText = new Text(processingComposite, SWT.RIGHT | SWT.BORDER);
						GridData rowLimittextLData = new GridData();
						rowLimittextLData.horizontalAlignment = GridData.FILL;
						rowLimittextLData.minimumWidth = 70;
						rowLimittextLData.grabExcessHorizontalSpace = true;
						rowLimitText.setLayoutData(rowLimittextLData);
					}
					{
						// SWT.WRAP lets the long info text break over several lines inside the
						// width that the fill/grab layout data gives it.
						rowLimitInfoLabel = new Label(processingComposite, SWT.WRAP);
						GridData rowLimitInfolabelLData = new GridData();
						rowLimitInfolabelLData.horizontalAlignment = GridData.END;
						GridData rowLimitInfoLabelLData = new GridData();
						rowLimitInfoLabelLData.grabExcessHorizontalSpace = true;
						rowLimitInfoLabelLData.horizontalAlignment = GridData.FILL;
						rowLimitInfoLabel.setLayoutData(rowLimitInfoLabelLData);
						rowLimitInfoLabel.setText(Messages.ArchiveRequestOperationPropertiesPanel_DistributedRowLimitInfoLabel);
					}
				}
				{
					GridData composite1LData = new GridData();
					composite1LData.horizontalAlignment = GridData.FILL;
					composite1LData.grabExcessHorizontalSpace = true;
					dbComposite = new Composite(processinglimitsgroup, SWT.NONE);
					GridLayout composite1Layout = new GridLayout();
					// Two equal-width columns: the connections sub-composite on the left and
					// emptyComposite on the right, so the combo never stretches past half the
					// group.
					composite1Layout.numColumns = 2;
					composite1Layout.makeColumnsEqualWidth = true;
					dbComposite.setLayout(composite1Layout);
					dbComposite.setLayoutData(composite1LData);
					{
						GridData composite2LData = new GridData();
						composite2LData.horizontalAlignment = GridData.FILL;
						dbConnectionsComposite = new Composite(dbComposite, SWT.NONE);
						GridLayout composite2Layout = new GridLayout();
						composite2Layout.numColumns = 2;
						dbConnectionsComposite.setLayout(composite2Layout);
						dbConnectionsComposite.setLayoutData(composite2LData);
						{
							databaseConnectionsLabel = new Label(dbConnectionsComposite, SWT.NONE);
							GridData databaseConnectionslabelLData = new GridData();
							databaseConnectionsLabel.setLayoutData(databaseConnectionslabelLData);
							databaseConnectionsLabel.setText(Messages.ArchiveRequestOperationPropertiesPanel_DatabaseConnections);
						}
						{
							// READ_ONLY restricts the user to the combo's items, and none are
							// added here, so the combo starts empty until other code fills it.
							dbConnectionsCombo = new Combo(dbConnectionsComposite, SWT.READ_ONLY);
							GridData dbConnectionscomboLData = new GridData();
							dbConnectionscomboLData.horizontalAlignment = GridData.FILL;
							dbConnectionscomboLData.grabExcessHorizontalSpace = true;
							dbConnectionsCombo.setLayoutData(dbConnectionscomboLData);
						}
					}
					{
						GridData composite3LData = new GridData();
						composite3LData.horizontalAlignment = GridData.FILL;
						composite3LData.grabExcessHorizontalSpace = true;
						emptyComposite = new Composite(dbComposite, SWT.NONE);
						GridLayout composite3Layout = new GridLayout();
						composite3Layout.makeColumnsEqualWidth = true;
						emptyComposite.setLayout(composite3Layout);
						emptyComposite.setLayoutData(composite3LData);
					}
				}
			}
			{
				processingOptionsgroup = new Group(this, SWT.NONE);
				GridLayout processingOptionsgroupLayout = new GridLayout();
				// Check boxes fill the two columns row by row: defer delete and compress, then
				// statistical report and review list, then file attachments alone.
				processingOptionsgroupLayout.numColumns = 2;
				processingOptionsgroup.setLayout(processingOptionsgroupLayout);
				GridData processingOptionsgroupLData = new GridData();
				processingOptionsgroupLData.horizontalAlignment = GridData.FILL;
				processingOptionsgroupLData.grabExcessHorizontalSpace = true;
				processingOptionsgroupLData.verticalAlignment = GridData.FILL;
				processingOptionsgroup.setLayoutData(processingOptionsgroupLData);
				processingOptionsgroup.setText(Messages.ArchiveRequestOperationPropertiesPanel_ProcessingOptionsGroupName);
				{
					deferDeleteAfterArchiveButton = new Button(processingOptionsgroup, SWT.CHECK | SWT.LEFT);
					GridData deferDeleteAfterArchivebuttonLData = new GridData();
					deferDeleteAfterArchivebuttonLData.grabExcessHorizontalSpace = true;
					deferDeleteAfterArchivebuttonLData = new GridData();
					deferDeleteAfterArchiveButton.setLayoutData(deferDeleteAfterArchivebuttonLData);
					deferDeleteAfterArchiveButton.setText(Messages.ArchiveRequestOperationPropertiesPanel_DeferDeleteAfterArchiveButtonName);
					// Defer delete, compress and statistical report all start checked, so callers
					// reading the selections before any user input see true.
					deferDeleteAfterArchiveButton.setSelection(true);
				}
				{
					compressArchiveFileButton = new Button(processingOptionsgroup, SWT.CHECK | SWT.LEFT);
					GridData compressArchiveFilebuttonLData = new GridData();
					compressArchiveFilebuttonLData.grabExcessHorizontalSpace = true;
					compressArchiveFilebuttonLData.horizontalAlignment = GridData.CENTER;
					compressArchiveFileButton.setLayoutData(compressArchiveFilebuttonLData);
					compressArchiveFileButton.setText(Messages.ArchiveRequestOperationPropertiesPanel_CompressArchiveFileButtonName);
					compressArchiveFileButton.setSelection(true);
				}
				{
					generateStasticalReportButton = new Button(processingOptionsgroup, SWT.CHECK | SWT.LEFT);
					generateStasticalReportButton.setText(Messages.ArchiveRequestOperationPropertiesPanel_GenerateStasticalReportName);
					generateStasticalReportButton.setSelection(true);
				}
				{
					reviewArchiveDeleteListButton = new Button(processingOptionsgroup, SWT.CHECK | SWT.LEFT);
					GridData reviewArchiveDeleteListbuttonLData = new GridData();
					reviewArchiveDeleteListbuttonLData.grabExcessHorizontalSpace = true;
					reviewArchiveDeleteListbuttonLData = new GridData();
					reviewArchiveDeleteListbuttonLData.horizontalAlignment = GridData.CENTER;
					reviewArchiveDeleteListbuttonLData.grabExcessHorizontalSpace = true;
					reviewArchiveDeleteListButton.setLayoutData(reviewArchiveDeleteListbuttonLData);
					reviewArchiveDeleteListButton.setText(Messages.ArchiveRequestOperationPropertiesPanel_ReviewArchiveDeleteListName);
					// Hidden, but without GridData.exclude it still reserves its grid cell;
					// showing it later needs no relayout of its neighbours.
					reviewArchiveDeleteListButton.setVisible(false);
				}
				{
					processFileAttachmentsButton = new Button(processingOptionsgroup, SWT.CHECK | SWT.LEFT);
					processFileAttachmentsButton.setText(Messages.ArchiveRequestOperationPropertiesPanel_ProcessFileAttachmentsName);
					processFileAttachmentsButton.setVisible(false);
				}	
			}
			// Lays out the children once all of them exist, so the initial sizes take every widget
			// into account.
			layout();
		} catch (Exception e) {
	    		// Logs under the plugin id string with the exception's message and stack.
	    		RequestUIPlugin.getDefault().log("com.ibm.nex.ois.resources.ui", e.getMessage(), e);
		}
	}

	/**
	 * The getters return the live widgets themselves; since the panel attaches no listeners,
	 * callers use them to fill items, read text and selections, and add their own listeners.
	 */
	public Combo getDbConnectionsCombo() {
		return dbConnectionsCombo;
	}
	
	public Label getDbConnectionsComboLabel() {
		return databaseConnectionsLabel;
	}
	
	public Text getRowLimitText() {
		return rowLimitText;
	}

	public Button getCompressArchiveFileButton() {
		return compressArchiveFileButton;
	}

	public Button getGenerateStasticalReportButton() {
		return generateStasticalReportButton;
	}

	public Button getProcessFileAttachmentsButton() {
		return processFileAttachmentsButton;
	}
	
	public Button getDeferDeleteAfterArchiveButton() {
		return deferDeleteAfterArchiveButton;
	}

	/**
	 * Returns the review-list check box, which starts hidden; a caller must call setVisible(true)
	 * before the user can see it.
	 */
	public Button getPreviewArchiveDeleteListButton() {
		return reviewArchiveDeleteListButton;
	}

	public Label getRowLimitInfoLabel() {
		return rowLimitInfoLabel;
	}

	public Combo getArchiveFileNameCombo() {
		return archiveFileNameCombo;
	}
	
	public Combo getIndexFileNameCombo() {
		return indexFileNameCombo;
	}
	
	public Button getArchiveFileBrowseButton() {
		return archiveFileBrowseButton;
	}
	
	public Button getIndexFileBrowseButton() {
		return indexFileBrowseButton;
	}
}
