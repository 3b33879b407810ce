/*
 * Builds a fixed form of SWT widgets for the file settings of a convert request and hands the
 * widgets out through getters, attaching no listeners of its own. The constructor calls initGUI,
 * which nests everything under one single-column composite, in this order. First comes a source
 * group with two file-type radio buttons and a name row. Next is a destination group with two type
 * radios, an overwrite check box, a name row and a compress check box. Last is a control-file area
 * with a name row and a delete check box. Callers read and wire the widgets after construction,
 * while main and showGUI only preview the panel in a shell of its own.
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

/**
 * Each widget field is assigned once, inside initGUI. If initGUI fails partway, the fields it had
 * not reached yet stay null.
 */
public class ConvertRequestProcessPropertiesPanel extends org.eclipse.swt.widgets.Composite {
	/**
	 * Direct child of the panel that stacks the source group, destination group and control-file
	 * composite in one column, in creation order.
	 */
	private Composite objectComposite;
	private Button controlFileBrowseButton;
	private Button destinationFileBrowseButton;
	private Button sourceFileBrowseButton;
	private Combo controlFileNameCombo;
	private Combo destinationFileNameCombo;
	private Combo sourceFileNameCombo;
	private Button deleteControlFileButton;
	private Label emptyLabel2;
	private Label emptyLabel4;
	private Label controlFileNameLabel;
	private Composite deleteControlFileComposite;
	private Composite controlFileNameComposite;
	private Composite controlFileComposite;
	private Label emptyLabel1;
	private Button compressDestinationButton;
	private Label emptyLabel3;
	private Label destinationFileNameLabel;
	private Button overwriteSourceFileButton;
	private Button commaSeparatedValueFileButton;
	private Button archiveExtractFileButton;
	private Composite compressDestinationFileComposite;
	private Composite destinationFileNameComposite;
	private Composite destinationFileTypeComposite;
	private Composite overwriteComposite;
	private Group destinationGroup;
	private Label fileNameLabel;
	private Button extractFileButton;
	private Button archiveFileButton;
	private Composite sourceFileNameComposite;
	private Composite sourceFileTypeComposite;
	private Group sourceFileGroup;


	/**
	* Main method to display this 
	* org.eclipse.swt.widgets.Composite inside a new Shell.
	*/
	public static void main(String[] args) {
		// Returns only after the preview shell has been disposed, because showGUI runs the event
		// loop itself.
		showGUI();
	}
	
	protected void checkSubclass() {
		// Disable the check that prevents subclassing of SWT components
	}
	
	/**
	* Displays this 
	* org.eclipse.swt.widgets.Composite inside a new Shell.
	*/
	public static void showGUI() {
		// Display.getDefault creates a display on the calling thread if none exists, so the
		// preview must run on the thread that will own the user interface.
		Display display = Display.getDefault();
		Shell shell = new Shell(display);
		ConvertRequestProcessPropertiesPanel inst = new ConvertRequestProcessPropertiesPanel(shell, SWT.NULL);
		// initGUI sets no explicit size on the panel, so this is normally 0 by 0 and the pack
		// branch below is taken.
		Point size = inst.getSize();
		shell.setLayout(new FillLayout());
		shell.layout();
		// With no preset size, the panel and shell shrink or grow to their preferred sizes.
		// Otherwise computeTrim adds the shell's borders and title area, so a 400 by 300 panel
		// gets a shell larger than that by the trim widths and keeps a 400 by 300 client area.
		if (size.x == 0 && size.y == 0) {
			inst.pack();
			shell.pack();
		} else {
			Rectangle shellBounds = shell.computeTrim(0, 0, size.x, size.y);
			shell.setSize(shellBounds.width, shellBounds.height);
		}
		shell.open();
		// Standard SWT event loop: it dispatches pending events and sleeps when the queue is
		// empty, until the user closes the shell.
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch())
				display.sleep();
		}
	}
	
	/**
	 * The widget tree is built eagerly here, so every getter returns a live widget as soon as the
	 * constructor returns, unless initGUI logged an exception.
	 */
	public ConvertRequestProcessPropertiesPanel(org.eclipse.swt.widgets.Composite parent, int style) {
		super(parent, style);
		initGUI();
	}
	
	private void initGUI() {
		try {
			// The panel has one column. objectComposite grabs excess horizontal space and fills
			// it, so the groups below stretch with the width of whatever holds the panel.
			GridLayout thisLayout = new GridLayout();
			thisLayout.makeColumnsEqualWidth = true;
			this.setLayout(thisLayout);
			GridData objectCompositeLData = new GridData();
			objectCompositeLData.grabExcessHorizontalSpace = true;
			objectCompositeLData.horizontalAlignment = GridData.FILL;
			objectComposite = new Composite(this, SWT.NONE);
			GridLayout objectCompositeLayout = new GridLayout();
			objectComposite.setLayout(objectCompositeLayout);
			objectComposite.setLayoutData(objectCompositeLData);
			{
				// The source group fills horizontally so that the source name combo inside it can
				// widen with the panel.
				GridData sourceFileGroupLData = new GridData();
				sourceFileGroupLData.grabExcessHorizontalSpace = true;
				sourceFileGroupLData.horizontalAlignment = GridData.FILL;
				sourceFileGroup = new Group(objectComposite, SWT.NONE);
				GridLayout sourceFileGroupLayout1 = new GridLayout();
				sourceFileGroupLayout1.makeColumnsEqualWidth = true;
				sourceFileGroup.setLayout(sourceFileGroupLayout1);
				sourceFileGroup.setLayoutData(sourceFileGroupLData);
				sourceFileGroup.setText(Messages.ConvertRequestProcessPropertiesPanel_SourceFileGroup);
				{
					GridData composite1LData = new GridData();
					composite1LData.grabExcessHorizontalSpace = true;
					composite1LData.horizontalAlignment = GridData.FILL;
					sourceFileTypeComposite = new Composite(sourceFileGroup, SWT.NONE);
					GridLayout composite1Layout = new GridLayout();
					// Two equal-width columns place the extract and archive radio buttons side by
					// side on one line.
					composite1Layout.numColumns = 2;
					composite1Layout.makeColumnsEqualWidth = true;
					sourceFileTypeComposite.setLayout(composite1Layout);
					sourceFileTypeComposite.setLayoutData(composite1LData);
					{
						GridData extractFileButtonLData = new GridData();
						// Both source radio buttons share sourceFileTypeComposite as parent, which
						// SWT treats as one exclusive radio group: selecting one clears the other.
						extractFileButton = new Button(sourceFileTypeComposite, SWT.RADIO | SWT.LEFT);
						extractFileButton.setLayoutData(extractFileButtonLData);
						extractFileButton.setText(Messages.ConvertRequestProcessPropertiesPanel_ExtractFileButton);
						// Extract is the default source type, so exactly one source radio is
						// selected from the start.
						extractFileButton.setSelection(true);
					}
					{
						GridData archiveFileButtonLData = new GridData();
						archiveFileButton = new Button(sourceFileTypeComposite, SWT.RADIO | SWT.LEFT);
						archiveFileButton.setLayoutData(archiveFileButtonLData);
						archiveFileButton.setText(Messages.ConvertRequestProcessPropertiesPanel_ArchiveFileButton);
					}
				}
				{
					GridData composite2LData = new GridData();
					composite2LData.grabExcessHorizontalSpace = true;
					composite2LData.horizontalAlignment = GridData.FILL;
					sourceFileNameComposite = new Composite(sourceFileGroup, SWT.NONE);
					GridLayout composite2Layout = new GridLayout();
					// Three columns hold the label, combo and browse button. Only the combo grabs
					// excess space, so the label and button keep their preferred widths.
					composite2Layout.numColumns = 3;
					sourceFileNameComposite.setLayout(composite2Layout);
					sourceFileNameComposite.setLayoutData(composite2LData);
					{
						GridData fileNameLabelLData = new GridData();
						fileNameLabel = new Label(sourceFileNameComposite, SWT.LEFT);
						fileNameLabel.setLayoutData(fileNameLabelLData);
						fileNameLabel.setText(Messages.ConvertRequestProcessPropertiesPanel_FileNameLabel);
					}
					{
						GridData sourceFileNameComboLData = new GridData();
						sourceFileNameComboLData.horizontalAlignment = GridData.FILL;
						sourceFileNameComboLData.grabExcessHorizontalSpace = true;
						// Style NONE gives an editable drop-down, so a file name can be typed
						// directly as well as chosen from any items a caller adds.
						sourceFileNameCombo = new Combo(sourceFileNameComposite, SWT.NONE);
						sourceFileNameCombo.setLayoutData(sourceFileNameComboLData);
					}
					{
						GridData sourceFileBrowseButtonLData = new GridData();
						// No selection listener is added here; anything that should react to the
						// button must be attached through getSourceFileBrowseButton.
						sourceFileBrowseButton = new Button(sourceFileNameComposite, SWT.PUSH | SWT.CENTER);
						sourceFileBrowseButton.setLayoutData(sourceFileBrowseButtonLData);
						sourceFileBrowseButton.setText(Messages.CommonRequestPanelFileBrowse_BrowseButton3);
					}
				}
			}
			{
				GridData destinationGroupLData = new GridData();
				destinationGroupLData.horizontalAlignment = GridData.FILL;
				destinationGroupLData.grabExcessHorizontalSpace = true;
				destinationGroup = new Group(objectComposite, SWT.NONE);
				GridLayout destinationGroupLayout = new GridLayout();
				destinationGroupLayout.makeColumnsEqualWidth = true;
				destinationGroup.setLayout(destinationGroupLayout);
				destinationGroup.setLayoutData(destinationGroupLData);
				destinationGroup.setText(Messages.ConvertRequestProcessPropertiesPanel_DestinationGroup);
				{
					GridData composite4LData = new GridData();
					composite4LData.horizontalAlignment = GridData.FILL;
					composite4LData.grabExcessHorizontalSpace = true;
					destinationFileTypeComposite = new Composite(destinationGroup, SWT.NONE);
					GridLayout composite4Layout = new GridLayout();
					composite4Layout.numColumns = 2;
					destinationFileTypeComposite.setLayout(composite4Layout);
					destinationFileTypeComposite.setLayoutData(composite4LData);
					{
						GridData archiveExtractFileButtonLData = new GridData();
						// This radio and the comma-separated value radio share
						// destinationFileTypeComposite, forming the destination's own exclusive
						// pair, independent of the source pair. This one starts selected.
						archiveExtractFileButton = new Button(destinationFileTypeComposite, SWT.RADIO | SWT.LEFT);
						archiveExtractFileButton.setLayoutData(archiveExtractFileButtonLData);
						archiveExtractFileButton.setText(Messages.ConvertRequestProcessPropertiesPanel_DestinationExtractFileButton);
						archiveExtractFileButton.setSelection(true);
					}
					{
						GridData commaSeparatedValueFileButtonLData = new GridData();
						commaSeparatedValueFileButtonLData.horizontalAlignment = GridData.FILL;
						commaSeparatedValueFileButton = new Button(destinationFileTypeComposite, SWT.RADIO | SWT.LEFT);
						commaSeparatedValueFileButton.setLayoutData(commaSeparatedValueFileButtonLData);
						commaSeparatedValueFileButton.setText(Messages.ConvertRequestProcessPropertiesPanel_CommaSeparatedValueFileButton);
					}
				}
				{
					GridData composite3LData = new GridData();
					composite3LData.horizontalAlignment = GridData.FILL;
					composite3LData.grabExcessHorizontalSpace = true;
					// The overwrite check box gets a composite of its own, so it sits on a
					// separate row between the type radios and the destination name row.
					overwriteComposite = new Composite(destinationGroup, SWT.NONE);
					GridLayout composite3Layout = new GridLayout();
					composite3Layout.makeColumnsEqualWidth = true;
					overwriteComposite.setLayout(composite3Layout);
					overwriteComposite.setLayoutData(composite3LData);
					{
						GridData overwriteSourceFileButtonLData = new GridData();
						// A check box rather than a radio, so it toggles independently of the type
						// choice. It starts cleared.
						overwriteSourceFileButton = new Button(overwriteComposite, SWT.CHECK | SWT.LEFT);
						overwriteSourceFileButton.setLayoutData(overwriteSourceFileButtonLData);
						overwriteSourceFileButton.setText(Messages.ConvertRequestProcessPropertiesPanel_OverwriteSourceFileButton);
					}
				}
				{
					GridData composite5LData = new GridData();
					composite5LData.grabExcessHorizontalSpace = true;
					composite5LData.horizontalAlignment = GridData.FILL;
					destinationFileNameComposite = new Composite(destinationGroup, SWT.NONE);
					GridLayout composite5Layout = new GridLayout();
					composite5Layout.numColumns = 3;
					destinationFileNameComposite.setLayout(composite5Layout);
					destinationFileNameComposite.setLayoutData(composite5LData);
					{
						GridData destinationFileNameLabelLData = new GridData();
						destinationFileNameLabel = new Label(destinationFileNameComposite, SWT.LEFT);
						destinationFileNameLabel.setLayoutData(destinationFileNameLabelLData);
						destinationFileNameLabel.setText(Messages.ConvertRequestProcessPropertiesPanel_DestinationFileNameLabel);
					}
					{
						GridData destinationFileNameComboLData = new GridData();
						destinationFileNameComboLData.horizontalAlignment = GridData.FILL;
						destinationFileNameComboLData.grabExcessHorizontalSpace = true;
						// Editable drop-down for the destination name, laid out like the source
						// name row: the label and button keep their size while this combo takes
						// the remaining width.
						destinationFileNameCombo = new Combo(destinationFileNameComposite, SWT.NONE);
						destinationFileNameCombo.setLayoutData(destinationFileNameComboLData);
					}
					{
						GridData destinationFileBrowseButtonLData = new GridData();
						destinationFileBrowseButton = new Button(destinationFileNameComposite, SWT.PUSH | SWT.CENTER);
						destinationFileBrowseButton.setLayoutData(destinationFileBrowseButtonLData);
						destinationFileBrowseButton.setText(Messages.CommonRequestPanelFileBrowse_BrowseButton2);
					}
				}
				{
					GridData composite6LData = new GridData();
					composite6LData.grabExcessHorizontalSpace = true;
					composite6LData.horizontalAlignment = GridData.FILL;
					compressDestinationFileComposite = new Composite(destinationGroup, SWT.NONE);
					GridLayout composite6Layout = new GridLayout();
					composite6Layout.numColumns = 3;
					compressDestinationFileComposite.setLayout(composite6Layout);
					compressDestinationFileComposite.setLayoutData(composite6LData);
					{
						// The two empty labels fill the first two cells of the three-column row,
						// so the compress check box lands in the third cell.
						GridData emptyLabel1LData = new GridData();
						emptyLabel1 = new Label(compressDestinationFileComposite, SWT.NONE);
						emptyLabel1.setLayoutData(emptyLabel1LData);
					}
					{
						GridData emptyLabelLData = new GridData();
						emptyLabel3 = new Label(compressDestinationFileComposite, SWT.NONE);
						emptyLabel3.setLayoutData(emptyLabelLData);
					}
					{
						GridData compressDestinationButtonLData = new GridData();
						compressDestinationButtonLData.horizontalAlignment = GridData.FILL;
						compressDestinationButton = new Button(compressDestinationFileComposite, SWT.CHECK | SWT.LEFT);
						compressDestinationButton.setLayoutData(compressDestinationButtonLData);
						compressDestinationButton.setText(Messages.ConvertRequestProcessPropertiesPanel_CompressDestinationButton);
						// Compression starts enabled, unlike the overwrite and delete check boxes,
						// which start cleared.
						compressDestinationButton.setSelection(true);
					}
				}
			}
			{
				GridData controlFileCompositeLData = new GridData();
				controlFileCompositeLData.horizontalAlignment = GridData.FILL;
				controlFileCompositeLData.grabExcessHorizontalSpace = true;
				// The control-file area is a plain composite rather than a titled group. Created
				// last under objectComposite, it appears below the destination group.
				controlFileComposite = new Composite(objectComposite, SWT.NONE);
				GridLayout controlFileCompositeLayout = new GridLayout();
				controlFileCompositeLayout.makeColumnsEqualWidth = true;
				controlFileComposite.setLayout(controlFileCompositeLayout);
				controlFileComposite.setLayoutData(controlFileCompositeLData);
				{
					GridData composite7LData = new GridData();
					composite7LData.horizontalAlignment = GridData.FILL;
					composite7LData.grabExcessHorizontalSpace = true;
					controlFileNameComposite = new Composite(controlFileComposite, SWT.NONE);
					GridLayout composite7Layout = new GridLayout();
					composite7Layout.numColumns = 3;
					controlFileNameComposite.setLayout(composite7Layout);
					controlFileNameComposite.setLayoutData(composite7LData);
					{
						GridData controlFileNameLabelLData = new GridData();
						controlFileNameLabel = new Label(controlFileNameComposite, SWT.LEFT);
						controlFileNameLabel.setLayoutData(controlFileNameLabelLData);
						controlFileNameLabel.setText(Messages.ConvertRequestProcessPropertiesPanel_ControlFileNameLabel);
					}
					{
						GridData controlFileNameComboLData = new GridData();
						controlFileNameComboLData.horizontalAlignment = GridData.FILL;
						controlFileNameComboLData.grabExcessHorizontalSpace = true;
						// Editable drop-down for the control file name. The panel keeps no
						// separate copy of this value, so its text is read straight from the
						// combo.
						controlFileNameCombo = new Combo(controlFileNameComposite, SWT.NONE);
						controlFileNameCombo.setLayoutData(controlFileNameComboLData);
					}
					{
						GridData controlFileBrowseButtonLData = new GridData();
						controlFileBrowseButton = new Button(controlFileNameComposite, SWT.PUSH | SWT.CENTER);
						controlFileBrowseButton.setLayoutData(controlFileBrowseButtonLData);
						controlFileBrowseButton.setText(Messages.CommonRequestPanelFileBrowse_BrowseButton1);
					}
				}
				{
					GridData composite8LData = new GridData();
					composite8LData.horizontalAlignment = GridData.FILL;
					composite8LData.grabExcessHorizontalSpace = true;
					deleteControlFileComposite = new Composite(controlFileComposite, SWT.NONE);
					GridLayout composite8Layout = new GridLayout();
					composite8Layout.numColumns = 3;
					deleteControlFileComposite.setLayout(composite8Layout);
					deleteControlFileComposite.setLayoutData(composite8LData);
					{
						// As in the compress row, two empty labels push the delete check box into
						// the third cell. This check box also grabs excess horizontal space.
						GridData label1LData = new GridData();
						emptyLabel4 = new Label(deleteControlFileComposite, SWT.NONE);
						emptyLabel4.setLayoutData(label1LData);
					}
					{
						GridData emptyLabel2LData = new GridData();
						emptyLabel2 = new Label(deleteControlFileComposite, SWT.NONE);
						emptyLabel2.setLayoutData(emptyLabel2LData);
					}
					{
						GridData deleteControlFileButtonLData = new GridData();
						deleteControlFileButtonLData.grabExcessHorizontalSpace = true;
						deleteControlFileButton = new Button(deleteControlFileComposite, SWT.CHECK | SWT.LEFT);
						deleteControlFileButton.setLayoutData(deleteControlFileButtonLData);
						deleteControlFileButton.setText(Messages.CommonRequestPanel_DeleteControlFileButton);
					}
				}
			}
			// Lays out the children now that the whole widget tree exists.
			this.layout();
		} catch (Exception e) {
			// Any exception while building is logged under the plugin id with its message and
			// stack trace. The constructor then still returns, leaving a partly built panel whose
			// unreached fields are null.
			RequestUIPlugin.getDefault().log("com.ibm.nex.ois.resources.ui", e.getMessage(), e);
		}
	}

	/**
	 * The getters return the widgets themselves, so callers can read selections and text, add
	 * listeners or change widget state directly.
	 */
	public Button getArchiveFileButton() {
		return archiveFileButton;
	}
	
	public Button getExtractFileButton() {
		return extractFileButton;
	}
	
	public Label getFileNameLabel() {
		return fileNameLabel;
	}

	public Button getArchiveExtractFileButton() {
		return archiveExtractFileButton;
	}
	
	public Button getCommaSeparatedValueFileButton() {
		return commaSeparatedValueFileButton;
	}
	
	public Button getOverwriteSourceFileButton() {
		return overwriteSourceFileButton;
	}
	
	public Label getDestinationFileNameLabel() {
		return destinationFileNameLabel;
	}
	
	public Button getCompressDestinationButton() {
		return compressDestinationButton;
	}
	
	public Label getControlFileNameLabel() {
		return controlFileNameLabel;
	}

	public Button getDeleteControlFileButton() {
		return deleteControlFileButton;
	}

	public Combo getSourceFileNameCombo() {
		return sourceFileNameCombo;
	}
	
	public Combo getDestinationFileNameCombo() {
		return destinationFileNameCombo;
	}
	
	public Combo getControlFileNameCombo() {
		return controlFileNameCombo;
	}
	
	public Button getSourceFileBrowseButton() {
		return sourceFileBrowseButton;
	}
	
	public Button getDestinationFileBrowseButton() {
		return destinationFileBrowseButton;
	}
	
	public Button getControlFileBrowseButton() {
		return controlFileBrowseButton;
	}
	
}
