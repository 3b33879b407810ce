/*
 * Builds an SWT form of three stacked rows: an archive file name combo, a restore row limit field
 * with a wrapping note beside it, and a detail/summary report type radio pair with detail
 * preselected. The constructor builds every widget once through initGUI. The getters hand out the
 * live combo, text and radio widgets, so callers read the user's values from them directly.
 * showGUI hosts the panel in a standalone shell and blocks in the event loop until that shell is
 * disposed. Any exception during construction is logged through the plugin logger instead of being
 * thrown.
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
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class ZOSRestorePropertiesPanel extends org.eclipse.swt.widgets.Composite {
	
	/**
	 * Containers and labels are kept only for layout; of these fields, only the combo, the row
	 * limit text and the two radio buttons have getters.
	 */
	private Composite fileComposite;
	private Composite rowLimitComposite;
	private Text restoreRowlimitText;
	private Combo archiveFileNameCombo;
	private Composite rowTextComposite;
	private Button summaryButton;
	private Button detailButton;
	private Label processReportTypeLabel;
	private Composite processReportcomposite;
	private Label restoreRowLimitInfoLabel;
	private Label restorerowLimitLabel;
	private Label archiveFileLabel;
	
	/**
	* Main method to display this 
	* org.eclipse.swt.widgets.Composite inside a new Shell.
	*/
	public static void main(String[] args) {
		// Returns only once the shell opened by showGUI is closed.
		showGUI();
	}

	/**
	 * Allows this widget to be subclassed.
	 */
	protected void checkSubclass() {
	}

	public static void showGUI() {
		Display display = Display.getDefault();
		Shell shell = new Shell(display);
		ZOSRestorePropertiesPanel inst = new ZOSRestorePropertiesPanel(shell, SWT.NULL);
		// initGUI ends with pack(), so the panel normally already has its preferred size. A zero
		// size, for example when initGUI failed before packing, falls back to packing both panel
		// and shell.
		Point size = inst.getSize();
		shell.setLayout(new FillLayout());
		shell.layout();
		if(size.x == 0 && size.y == 0) {
			inst.pack();
			shell.pack();
		} else {
			// computeTrim adds the shell's borders and title bar around the requested client area,
			// so the panel keeps its full packed size inside the shell.
			Rectangle shellBounds = shell.computeTrim(0, 0, size.x, size.y);
			shell.setSize(shellBounds.width, shellBounds.height);
		}
		shell.open();
		// Standard SWT loop: dispatch pending events, sleep when the queue is empty, and exit only
		// after the shell is disposed.
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch())
				display.sleep();
		}
	}

	public ZOSRestorePropertiesPanel(org.eclipse.swt.widgets.Composite parent, int style) {
		super(parent, style);
		// If initGUI fails partway, the fields it had not reached stay null and their getters
		// return null.
		initGUI();
	}

	private void initGUI() {
		try {
			GridLayout thisLayout = new GridLayout();
			// numColumns stays at its default of 1, so each row composite added to this panel sits
			// below the previous one.
			thisLayout.makeColumnsEqualWidth = true;
			this.setLayout(thisLayout);
			GridData fileCompositeLData = new GridData();
			fileCompositeLData.horizontalAlignment = GridData.FILL;
			fileCompositeLData.grabExcessHorizontalSpace = true;
			fileComposite = new Composite(this, SWT.NONE);
			GridLayout fileCompositeLayout = new GridLayout();
			// Two columns: the label on the left, the combo on the right taking the remaining
			// width.
			fileCompositeLayout.numColumns = 2;
			fileComposite.setLayout(fileCompositeLayout);
			fileComposite.setLayoutData(fileCompositeLData);
			{
				GridData archiveFileLabelLData = new GridData();
				archiveFileLabel = new Label(fileComposite, SWT.NONE);
				archiveFileLabel.setLayoutData(archiveFileLabelLData);
				archiveFileLabel.setText(Messages.ZOSRestorePropertiesPanel_ArchiveFileLabel);
			}
			{
				GridData archiveFileTypeComboLData = new GridData();
				archiveFileTypeComboLData.horizontalAlignment = GridData.FILL;
				archiveFileTypeComboLData.grabExcessHorizontalSpace = true;
				// Without SWT.READ_ONLY the combo is editable, so a name not in its item list can
				// be typed.
				archiveFileNameCombo = new Combo(fileComposite, SWT.NONE);
				archiveFileNameCombo.setLayoutData(archiveFileTypeComboLData);
			}
			GridData rowLimitCompositeLData = new GridData();
			rowLimitCompositeLData.horizontalAlignment = GridData.FILL;
			rowLimitCompositeLData.grabExcessHorizontalSpace = true;
			rowLimitComposite = new Composite(this, SWT.NONE);
			GridLayout rowLimitCompositeLayout = new GridLayout();
			// Left column holds the nested label/text composite; right column holds the wrapping
			// info label, which grabs the spare width.
			rowLimitCompositeLayout.numColumns = 2;
			rowLimitComposite.setLayout(rowLimitCompositeLayout);
			rowLimitComposite.setLayoutData(rowLimitCompositeLData);
			{
				GridData rowTextCompositeLData = new GridData();
				rowTextCompositeLData.horizontalAlignment = GridData.FILL;
				rowTextComposite = new Composite(rowLimitComposite, SWT.NONE);
				GridLayout rowTextCompositeLayout = new GridLayout();
				rowTextCompositeLayout.numColumns = 2;
				// Equal column widths give the row limit label and its text field the same width.
				rowTextCompositeLayout.makeColumnsEqualWidth = true;
				rowTextComposite.setLayout(rowTextCompositeLayout);
				rowTextComposite.setLayoutData(rowTextCompositeLData);
				{
					GridData restorerowLimitLabelLData = new GridData();
					restorerowLimitLabel = new Label(rowTextComposite, SWT.NONE);
					restorerowLimitLabel.setLayoutData(restorerowLimitLabelLData);
					restorerowLimitLabel.setText(Messages.ZOSRestorePropertiesPanel_RestoreRowLimitLabel);
				}
				{
					GridData restoreRowlimitTextLData = new GridData();
					restoreRowlimitTextLData.horizontalAlignment = GridData.FILL;
					// No verify or modify listener is attached here, so the field accepts any
					// characters and callers must parse it themselves.
					restoreRowlimitText = new Text(rowTextComposite, SWT.RIGHT | SWT.BORDER);
					restoreRowlimitText.setLayoutData(restoreRowlimitTextLData);
				}
			}
			{
				GridData restoreRowLimitInfoLabelLData = new GridData();
				restoreRowLimitInfoLabelLData.horizontalAlignment = GridData.FILL;
				restoreRowLimitInfoLabelLData.grabExcessHorizontalSpace = true;
				// SWT.WRAP lets the note break into lines within the width the grid assigns it.
				restoreRowLimitInfoLabel = new Label(rowLimitComposite, SWT.WRAP);
				restoreRowLimitInfoLabel.setLayoutData(restoreRowLimitInfoLabelLData);
				restoreRowLimitInfoLabel.setText(Messages.ZOSRestorePropertiesPanel_RestoreRowLimitInfoLabel);
			}
			GridData processReportcompositeLData = new GridData();
			processReportcompositeLData.horizontalAlignment = GridData.FILL;
			processReportcompositeLData.grabExcessHorizontalSpace = true;
			processReportcomposite = new Composite(this, SWT.NONE);
			GridLayout processReportcompositeLayout = new GridLayout();
			// Three columns keep the label and both radio buttons on a single row.
			processReportcompositeLayout.numColumns = 3;
			processReportcomposite.setLayout(processReportcompositeLayout);
			processReportcomposite.setLayoutData(processReportcompositeLData);
			{
				GridData processReportTypeLabelLData = new GridData();
				processReportTypeLabel = new Label(processReportcomposite, SWT.NONE);
				processReportTypeLabel.setLayoutData(processReportTypeLabelLData);
				processReportTypeLabel.setText(Messages.ZOSRestorePropertiesPanel_ProcessReportTypeLabel);
			}
			{
				GridData detailButtonLData = new GridData();
				// Radio buttons sharing one parent act as an exclusive group, so selecting summary
				// clears detail; detail starts selected.
				detailButton = new Button(processReportcomposite, SWT.RADIO | SWT.LEFT);
				detailButton.setLayoutData(detailButtonLData);
				detailButton.setText(Messages.ZOSRestorePropertiesPanel_ProcessReportTypeDetailButton);
				detailButton.setSelection(true);
			}
			{
				GridData summaryButtonLData = new GridData();
				summaryButton = new Button(processReportcomposite, SWT.RADIO | SWT.LEFT);
				summaryButton.setLayoutData(summaryButtonLData);
				summaryButton.setText(Messages.ZOSRestorePropertiesPanel_ProcessReportTypeSummaryButton);
			}
			// The packed size is what showGUI reads to size its shell.
			this.layout();
			pack();
		} catch (Exception e) {
			// Logs the message and exception under the plugin id; the panel remains usable only as
			// far as construction got.
			RequestUIPlugin
				.getDefault().log("com.ibm.nex.ois.resources.ui", e.getMessage(), e);
		}
	}

	public Text getRestoreRowLimitText() {
		return restoreRowlimitText;
	}

	public Button getDetailButton() {
		return detailButton;
	}

	public Button getSummaryButton() {
		return summaryButton;
	}

	public Combo getArchiveFileNameCombo() {
		return archiveFileNameCombo;
	}

}
