/*
 * Builds the processing-options form for a convert request: a titled group holding a
 * discard-row-limit row (label, input field, explanatory text) and two check boxes, one for file
 * attachments and one for sorting destination rows. The constructor builds the whole widget tree
 * at once through initGUI. The panel registers no listeners, so its owner reads and sets widget
 * values through the getters. The static main and showGUI methods host the panel alone in a new
 * shell with its own event loop.
 */
package com.ibm.nex.ois.resources.ui.convert;

import com.ibm.nex.ois.resources.ui.RequestUIPlugin;
import com.ibm.nex.ois.resources.ui.util.Messages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class ConvertRequestProcessingOptionsPanel extends Composite {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$

	/**
	 * Widget fields are assigned only during initGUI; if building throws part way, the widgets not
	 * yet created stay null and their getters return null.
	 */
	private Composite objectComposite;
	private Button sortDestinationButton;
	private Button includeFileAttachmentsButton;
	private Label discardRowLimitInfoLabel;
	private Text discardRowLimitText;
	private Label discardRowLimitLabel;
	private Composite fileAttachmentComposite;
	private Composite discardRowLimitComposite;
	private Group optionsGroup;
		
	/**
	* Displays this panel in a new shell.
	*/
	public static void main(String[] args) {
		showGUI();
	}
	
	protected void checkSubclass() {
		// Disable the check that prevents subclassing of SWT components
	}
	
	/**
	* Displays this org.eclipse.swt.widgets.Composite inside a new Shell.
	*/
	public static void showGUI() {
		// getDefault returns the shared display and creates one if none exists, so showGUI also
		// works when started from main.
		Display display = Display.getDefault();
		Shell shell = new Shell(display);
		GridLayout shellLayout = new GridLayout();
		shellLayout.makeColumnsEqualWidth = true;
		shell.setLayout(shellLayout);
		GridData instLData = new GridData();
		ConvertRequestProcessingOptionsPanel inst = new ConvertRequestProcessingOptionsPanel(shell, SWT.NULL);
		inst.setLayoutData(instLData);
		// The size is read before any layout; a new panel with no explicit size reports 0 x 0,
		// which selects the pack branch below.
		Point size = inst.getSize();
		shell.layout();
		if(size.x == 0 && size.y == 0) {
			inst.pack();
			shell.pack();
		} else {
			// computeTrim adds the shell's borders and title bar to the requested client area, so
			// a panel sized 400 x 300 gets a slightly larger shell that still has a 400 x 300
			// client area.
			Rectangle shellBounds = shell.computeTrim(0, 0, size.x, size.y);
			shell.setSize(shellBounds.width, shellBounds.height);
		}
		shell.open();
		// Dispatches pending events and sleeps when the queue is empty, so showGUI blocks until
		// the user closes the shell.
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch())
				display.sleep();
		}
	}

	public ConvertRequestProcessingOptionsPanel(Composite parent, int style) {
		super(parent, style);
		initGUI();
	}
	
	private void initGUI() {
		// Any exception while building is logged under the plugin id and swallowed, so the
		// constructor still returns a panel that may be incomplete.
		try {
			GridLayout thisLayout = new GridLayout();
			thisLayout.makeColumnsEqualWidth = true;
			this.setLayout(thisLayout);
			{
				GridData objectCompositeLData = new GridData();
				// FILL plus grabExcessHorizontalSpace at each nesting level lets the inner rows
				// stretch to the full width of the panel.
				objectCompositeLData.horizontalAlignment = GridData.FILL;
				objectCompositeLData.grabExcessHorizontalSpace = true;
				objectComposite = new Composite(this, SWT.NONE);
				GridLayout objectCompositeLayout = new GridLayout();
				objectComposite.setLayout(objectCompositeLayout);
				objectComposite.setLayoutData(objectCompositeLData);
				{
					GridData optionsGroupLData = new GridData();
					optionsGroupLData.horizontalAlignment = GridData.FILL;
					optionsGroupLData.grabExcessHorizontalSpace = true;
					optionsGroup = new Group(objectComposite, SWT.NONE);
					GridLayout optionsGroupLayout = new GridLayout();
					optionsGroupLayout.makeColumnsEqualWidth = true;
					optionsGroup.setLayout(optionsGroupLayout);
					optionsGroup.setLayoutData(optionsGroupLData);
					optionsGroup.setText(Messages.ConvertRequestProcessingOptionsPanel_OptionsGroup);
					{
						GridData composite1LData = new GridData();
						composite1LData.horizontalAlignment = GridData.FILL;
						composite1LData.grabExcessHorizontalSpace = true;
						discardRowLimitComposite = new Composite(optionsGroup, SWT.NONE);
						GridLayout composite1Layout = new GridLayout();
						// Three columns put the label, the text field and the info label on one
						// row, in creation order.
						composite1Layout.numColumns = 3;
						discardRowLimitComposite.setLayout(composite1Layout);
						discardRowLimitComposite.setLayoutData(composite1LData);
						{
							GridData discardRowLimitLabelLData = new GridData();
							discardRowLimitLabel = new Label(discardRowLimitComposite, SWT.LEFT);
							discardRowLimitLabel.setLayoutData(discardRowLimitLabelLData);
							discardRowLimitLabel.setText(Messages.ConvertRequestProcessingOptionsPanel_DiscardRowLimitLabel);
						}
						{
							GridData discardRowLimitTextLData = new GridData();
							// The field fills its own cell but does not grab extra space, so the
							// info label to its right takes any leftover width.
							discardRowLimitTextLData.horizontalAlignment = GridData.FILL;
							discardRowLimitText = new Text(discardRowLimitComposite, SWT.BORDER | SWT.RIGHT);
							discardRowLimitText.setLayoutData(discardRowLimitTextLData);
						}
						{
							GridData discardRowLimitInfoLabelLData = new GridData();
							discardRowLimitInfoLabelLData.horizontalAlignment = GridData.FILL;
							discardRowLimitInfoLabelLData.grabExcessHorizontalSpace = true;
							// SWT.WRAP together with the grabbing layout data lets a long
							// explanation wrap within the leftover width instead of widening the
							// panel.
							discardRowLimitInfoLabel = new Label(discardRowLimitComposite, SWT.WRAP);
							discardRowLimitInfoLabel.setLayoutData(discardRowLimitInfoLabelLData);
							// Starts with the distributed-platform explanation; the getter below
							// exposes this label, so its text can be changed later.
							discardRowLimitInfoLabel.setText(Messages.ConvertRequestProcessingOptionsPanel_DiscardRowLimitInfoLabelDistributed);
						}
					}
					{
						GridData composite2LData = new GridData();
						composite2LData.horizontalAlignment = GridData.FILL;
						composite2LData.grabExcessHorizontalSpace = true;
						fileAttachmentComposite = new Composite(optionsGroup, SWT.NONE);
						// The default GridLayout has one column, so the two check boxes stack
						// vertically.
						GridLayout composite2Layout = new GridLayout();
						composite2Layout.makeColumnsEqualWidth = true;
						fileAttachmentComposite.setLayout(composite2Layout);
						fileAttachmentComposite.setLayoutData(composite2LData);
						{
							GridData includeFileAttachmentsButtonLData = new GridData();
							includeFileAttachmentsButton = new Button(fileAttachmentComposite, SWT.CHECK | SWT.LEFT);
							includeFileAttachmentsButton.setLayoutData(includeFileAttachmentsButtonLData);
							includeFileAttachmentsButton.setText(Messages.ConvertRequestProcessingOptionsPanel_IncludeFileAttachmentsButton);
						}
						{
							GridData sortDestinationButtonLData = new GridData();
							sortDestinationButton = new Button(fileAttachmentComposite, SWT.CHECK | SWT.LEFT);
							sortDestinationButton.setLayoutData(sortDestinationButtonLData);
							sortDestinationButton.setText(Messages.ConvertRequestProcessingOptionsPanel_SortDestinationButton);
							// Sorting starts checked, while the attachment box starts unchecked.
							sortDestinationButton.setSelection(true);
						}
					}
				}
			}
			layout();
		} catch (Exception e) {
			RequestUIPlugin.getDefault().log("com.ibm.nex.ois.resources.ui", e.getMessage(), e); //$NON-NLS-1$
		}
	}

	public Label getDiscardRowLimitLabel() {
		return discardRowLimitLabel;
	}

	public Text getDiscardRowLimitText() {
		return discardRowLimitText;
	}

	public Button getIncludeFileAttachmentsButton() {
		return includeFileAttachmentsButton;
	}

	public Button getSortDestinationButton() {
		return sortDestinationButton;
	}

	public Label getDiscardRowLimitInfoLabel() {
		return discardRowLimitInfoLabel;
	}

}
