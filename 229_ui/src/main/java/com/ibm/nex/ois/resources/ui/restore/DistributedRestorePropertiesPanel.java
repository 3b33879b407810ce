/*
 * Builds the SWT form where a user enters restore settings for a distributed database, stacked top
 * to bottom in four sections: an archive file row (label, editable combo, browse button), a
 * restore method row with two radio buttons, a row limit section with a text field beside a
 * wrapping help label, and a group of two check boxes. The panel attaches no listeners and does no
 * validation itself; DistributedRestorePropertiesPage takes the widgets through the getters, adds
 * listeners and reads their values. All widgets are created once, in the constructor through
 * initGUI. The static main and showGUI methods display the panel alone in its own shell.
 */
package com.ibm.nex.ois.resources.ui.restore;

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
 * This class allows users to enter distributed database restore properties
 * 
 */
public class DistributedRestorePropertiesPanel extends org.eclipse.swt.widgets.Composite {

	/**
	 * Each widget field is assigned once in initGUI and stays null if building fails before that
	 * widget is reached, so a getter can then return null.
	 */
	private Composite fileComposite;
	private Composite methodComposite;
	private Button loadButton;
	private Button archiveFileBrowseButton;
	private Combo archiveFileNameCombo;
	private Composite rowTextComposite;
	private Button deleteSubsetButton;
	private Button compressSubsetButton;
	private Composite rowLimitComposite;
	private Group restoreOptionsGroup;
	private Label restoreRowLimitInfoLabel;
	private Text restoreRowLimitText;
	private Label restorerowLimitLabel;
	private Button insertButton;
	private Label restoreMethodLabel;
	private Label archiveFileLabel;

	/**
	 * Auto-generated main method to display this org.eclipse.swt.widgets.Composite inside a new Shell. 
	 * 
	 * @param args
	 *            the arguments
	 */
	public static void main(String[] args) {
		// Delegates to showGUI, which blocks until the shell is closed.
		showGUI();
	}

	/* (non-Javadoc)
	 * @see org.eclipse.swt.widgets.Widget#checkSubclass()
	 */
	@Override
	protected void checkSubclass() {
		// Empty subclass checker so that subclasses of swt components
		// can be created.
	}

	/**
	 * Main method to run this set of widgets (Useful while testing)
	 * 
	 */
	public static void showGUI() {
		// Uses the default display, creating one if none exists yet, so this can run outside a
		// workbench.
		Display display = Display.getDefault();
		Shell shell = new Shell(display);

		DistributedRestorePropertiesPanel inst = new DistributedRestorePropertiesPanel(shell, SWT.NONE);
		// The panel has not been sized yet, so this size is normally 0 by 0 and the pack branch
		// runs.
		Point size = inst.getSize();
		shell.setLayout(new FillLayout());
		shell.layout();
		if (size.x == 0 && size.y == 0) {
			inst.pack();
			shell.pack();
		} else {
			// computeTrim adds the shell's borders and title bar to the panel's size, so the
			// panel's own area keeps exactly that size.
			Rectangle shellBounds = shell.computeTrim(0, 0, size.x, size.y);
			shell.setSize(shellBounds.width, shellBounds.height);
		}

		shell.open();
		// Standard SWT event loop: dispatch pending events, otherwise sleep, until the user closes
		// the shell.
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch())
				display.sleep();
		}
	}

	/**
	 * Creates an instance of DistributedRestorePropertiesPanel
	 * 
	 * @param parent
	 *            the parent
	 * @param style
	 *            the style
	 */
	public DistributedRestorePropertiesPanel(org.eclipse.swt.widgets.Composite parent, int style) {
		super(parent, style);
		// Builds every child widget before the constructor returns, so callers can use the getters
		// right after construction.
		initGUI();

	}

	/**
	 * Initializes GUI components
	 */
	private void initGUI() {
		// Any exception while building is logged and swallowed, leaving the panel partly built
		// rather than failing the wizard page.
		try {
			GridLayout thisLayout = new GridLayout();
			// The outer layout keeps the default single column, so the four sections stack
			// vertically.
			thisLayout.makeColumnsEqualWidth = true;
			this.setLayout(thisLayout);
			{
				GridData fileCompositeLData = new GridData();
				fileCompositeLData.horizontalAlignment = GridData.FILL;
				fileCompositeLData.grabExcessHorizontalSpace = true;
				fileComposite = new Composite(this, SWT.NONE);
				GridLayout fileCompositeLayout = new GridLayout();
				// Three columns put label, combo and browse button on one row; only the combo
				// grabs the extra width.
				fileCompositeLayout.numColumns = 3;
				fileComposite.setLayout(fileCompositeLayout);
				fileComposite.setLayoutData(fileCompositeLData);
				{
					GridData archiveFileLabelLData = new GridData();
					archiveFileLabel = new Label(fileComposite, SWT.NONE);
					archiveFileLabel.setLayoutData(archiveFileLabelLData);
					archiveFileLabel.setText(Messages.DistributedRestorePropertiesPanel_ArchiveFileLabel);
				}
				{
					GridData archiveFileNameComboLData = new GridData();
					archiveFileNameComboLData.horizontalAlignment = GridData.FILL;
					archiveFileNameComboLData.grabExcessHorizontalSpace = true;
					// Without SWT.READ_ONLY the combo is editable, so the user can type a path or
					// pick one from its history list.
					archiveFileNameCombo = new Combo(fileComposite, SWT.NONE);
					archiveFileNameCombo.setLayoutData(archiveFileNameComboLData);
				}
				{
					GridData archiveFileBrowseButtonLData = new GridData();
					archiveFileBrowseButton = new Button(fileComposite, SWT.PUSH | SWT.CENTER);
					archiveFileBrowseButton.setLayoutData(archiveFileBrowseButtonLData);
					archiveFileBrowseButton.setText(Messages.CommonRequestPanelFileBrowse_BrowseButton3);
				}
			}
			{
				GridData methodCompositeLData = new GridData();
				methodCompositeLData.horizontalAlignment = GridData.FILL;
				methodCompositeLData.grabExcessHorizontalSpace = true;
				methodComposite = new Composite(this, SWT.NONE);
				GridLayout methodCompositeLayout = new GridLayout();
				methodCompositeLayout.numColumns = 3;
				methodComposite.setLayout(methodCompositeLayout);
				methodComposite.setLayoutData(methodCompositeLData);
				{
					GridData restoreMethodLabelLData = new GridData();
					restoreMethodLabel = new Label(methodComposite, SWT.NONE);
					restoreMethodLabel.setLayoutData(restoreMethodLabelLData);
					restoreMethodLabel.setText(Messages.DistributedRestorePropertiesPanel_RestoreMethodLabel);
				}
				{
					GridData insertButtonLData = new GridData();
					// Radio buttons sharing a parent are mutually exclusive; preselecting insert
					// means the page records INSERT as the method until load is chosen.
					insertButton = new Button(methodComposite, SWT.RADIO | SWT.LEFT);
					insertButton.setLayoutData(insertButtonLData);
					insertButton.setText(Messages.DistributedRestorePropertiesPanel_RestoreMethodInsertButton);
					insertButton.setSelection(true);
				}
				{
					GridData loadButtonLData = new GridData();
					loadButton = new Button(methodComposite, SWT.RADIO | SWT.LEFT);
					loadButton.setLayoutData(loadButtonLData);
					loadButton.setText(Messages.DistributedRestorePropertiesPanel_RestoreMethodLoadButton);
				}
			}
			{
				GridData rowLimitCompositeLData = new GridData();
				rowLimitCompositeLData.horizontalAlignment = GridData.FILL;
				rowLimitCompositeLData.grabExcessHorizontalSpace = true;
				rowLimitComposite = new Composite(this, SWT.NONE);
				GridLayout rowLimitCompositeLayout = new GridLayout();
				// Two columns: the nested label-and-text composite on the left and the help label
				// on the right.
				rowLimitCompositeLayout.numColumns = 2;
				rowLimitComposite.setLayout(rowLimitCompositeLayout);
				rowLimitComposite.setLayoutData(rowLimitCompositeLData);
				{
					{
						GridData rowTextCompositeLData = new GridData();
						rowTextCompositeLData.horizontalAlignment = GridData.FILL;
						// This composite fills its cell but does not grab extra space, so spare
						// width goes to the help label beside it.
						rowTextComposite = new Composite(rowLimitComposite, SWT.NONE);
						GridLayout rowTextCompositeLayout = new GridLayout();
						rowTextCompositeLayout.makeColumnsEqualWidth = true;
						rowTextCompositeLayout.numColumns = 2;
						rowTextComposite.setLayout(rowTextCompositeLayout);
						rowTextComposite.setLayoutData(rowTextCompositeLData);
						{
							GridData restorerowLimitLabelLData = new GridData();
							restorerowLimitLabel = new Label(rowTextComposite, SWT.NONE);
							restorerowLimitLabel.setLayoutData(restorerowLimitLabelLData);
							restorerowLimitLabel.setText(Messages.DistributedRestorePropertiesPanel_RestoreRowLimitLabel);
						}
						{
							GridData restoreRowLimitTextLData = new GridData();
							restoreRowLimitTextLData.horizontalAlignment = GridData.FILL;
							restoreRowLimitTextLData.grabExcessHorizontalSpace = true;
							// No text limit or input check is set here; the page sets an
							// eight-character limit, a numeric verify listener and an initial
							// value of 0.
							restoreRowLimitText = new Text(rowTextComposite, SWT.BORDER | SWT.RIGHT);
							restoreRowLimitText.setLayoutData(restoreRowLimitTextLData);
						}
					}
				}
				{
					GridData restoreRowLimitInfoLabelLData = new GridData();
					restoreRowLimitInfoLabelLData.horizontalAlignment = GridData.FILL;
					restoreRowLimitInfoLabelLData.grabExcessHorizontalSpace = true;
					// SWT.WRAP lets the long help text break over several lines within its column
					// instead of widening the page.
					restoreRowLimitInfoLabel = new Label(rowLimitComposite, SWT.WRAP);
					restoreRowLimitInfoLabel.setLayoutData(restoreRowLimitInfoLabelLData);
					restoreRowLimitInfoLabel.setText(Messages.DistributedRestorePropertiesPanel_RestoreRowLimitInfoLabel);
				}
			}
			{
				GridData restoreOptionsGroupLData = new GridData();
				restoreOptionsGroupLData.horizontalAlignment = GridData.FILL;
				restoreOptionsGroupLData.grabExcessHorizontalSpace = true;
				// The group keeps the default single column, so the two check boxes stack
				// vertically.
				restoreOptionsGroup = new Group(this, SWT.NONE);
				GridLayout restoreOptionsGroupLayout = new GridLayout();
				restoreOptionsGroupLayout.makeColumnsEqualWidth = true;
				restoreOptionsGroup.setLayout(restoreOptionsGroupLayout);
				restoreOptionsGroup.setLayoutData(restoreOptionsGroupLData);
				restoreOptionsGroup.setText(Messages.DistributedRestorePropertiesPanel_SelectiveRestoreOptionsGroup);
				{
					GridData compressSubsetButtonLData = new GridData();
					compressSubsetButtonLData.horizontalAlignment = GridData.FILL;
					compressSubsetButtonLData.grabExcessHorizontalSpace = true;
					compressSubsetButton = new Button(restoreOptionsGroup, SWT.CHECK | SWT.LEFT);
					compressSubsetButton.setLayoutData(compressSubsetButtonLData);
					compressSubsetButton.setText(Messages.DistributedRestorePropertiesPanel_CompressSubsetExtractFile);
					// Checked by default, so a user who leaves it alone gets the compress option
					// recorded by the page.
					compressSubsetButton.setSelection(true);
				}
				{
					GridData deleteSubsetButtonLData = new GridData();
					deleteSubsetButtonLData.horizontalAlignment = GridData.FILL;
					deleteSubsetButtonLData.grabExcessHorizontalSpace = true;
					deleteSubsetButton = new Button(restoreOptionsGroup, SWT.CHECK | SWT.LEFT);
					deleteSubsetButton.setLayoutData(deleteSubsetButtonLData);
					deleteSubsetButton.setText(Messages.DistributedRestorePropertiesPanel_DeleteSubsetExtractFileAfterSuccessfulRestore);
					// Also checked by default, so the page records the delete option unless the
					// user clears it.
					deleteSubsetButton.setSelection(true);
				}
			}
			// Lays out all the children once they exist so the initial sizes reflect every
			// section.
			this.layout();
		} catch (Exception e) {
			// Logs under the plugin id with the exception's message; the panel stays usable with
			// whatever widgets were created before the failure.
			RequestUIPlugin.getDefault().log("com.ibm.nex.ois.resources.ui", e.getMessage(), e);
		}
	}

	/**
	 * Gets the insert button.
	 * 
	 * @return the insert button
	 */
	public Button getInsertButton() {
		// Getters hand out the live widgets, not copies, so callers read and change the panel's
		// state directly.
		return insertButton;
	}

	/**
	 * Gets the load button.
	 * 
	 * @return the load button
	 */
	public Button getLoadButton() {
		return loadButton;
	}

	/**
	 * Gets the restore row limit text.
	 * 
	 * @return the restore row limit text
	 */
	public Text getRestoreRowLimitText() {
		return restoreRowLimitText;
	}

	/**
	 * Gets the delete subset button.
	 * 
	 * @return the delete subset button
	 */
	public Button getDeleteSubsetButton() {
		return deleteSubsetButton;
	}

	/**
	 * Gets the compress subset button.
	 * 
	 * @return the compress subset button
	 */
	public Button getCompressSubsetButton() {
		return compressSubsetButton;
	}
	
	/**
	 * The page uses this combo for the typed file name, its history list and appending the .AF
	 * extension.
	 */
	public Combo getArchiveFileNameCombo() {
		return archiveFileNameCombo;
	}
	
	/**
	 * The page listens on this button to open a file dialog filtered to *.AF files.
	 */
	public Button getArchiveFileBrowseButton() {
		return archiveFileBrowseButton;
	}
}
