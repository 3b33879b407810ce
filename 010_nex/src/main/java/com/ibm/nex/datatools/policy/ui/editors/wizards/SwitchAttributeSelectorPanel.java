/*
 * SWT composite holding the controls for SwitchAttributeSelectorPage in two titled groups stacked
 * vertically. The first group has a label and a read-only combo for the switch attribute. The
 * second has a non-editable, word-wrapped description above a label and a read-only combo for the
 * default provider class. Only the two combos are exposed through getters; the page fills them and
 * listens to them. showGUI and main open the panel alone in its own shell to preview the layout.
 */
package com.ibm.nex.datatools.policy.ui.editors.wizards;

import com.ibm.nex.datatools.policy.ui.DataAccessPlanUIPlugin;
import com.ibm.nex.datatools.policy.ui.utils.Messages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

public class SwitchAttributeSelectorPanel extends Composite {

	/** The copyright. */
	public static final String COPYRIGHT =
	"\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$
	/**
	 * Holds the switch attribute names; getSwitchAttributeCombo exposes it and the owning page
	 * fills it.
	 */
	private Combo switchAttributeCombo;
	private Label switchAttributeLabel;
	private Composite switchAttributeControlsComposite;
	private Group switchAttributeOption;
	private StyledText defaultProviderDescriptionText;
	/**
	 * Holds the default provider class names; getDefaultProviderCombo exposes it and the owning
	 * page fills it.
	 */
	private Combo defaultProviderClassNameCombo;
	private Label defaultProviderLabel;
	private Composite defaultProviderControlsComposite;
	private Composite defaultProviderDescriptionComposite;
	private Group defaultProviderOption;
	
	public SwitchAttributeSelectorPanel(Composite parent, int style) {
		super(parent, style);
		// initGUI builds every child widget in the constructor, so the getters return usable
		// combos as soon as the constructor returns.
		initGUI();
	}
	
	/**
	* Initializes the GUI.
	*/
	private void initGUI() {
		try {
			GridData dataItemOptionLData;
			GridData entityAttributeComboLData;
			GridData dataItemControlsCompositeLData;
			GridLayout dataItemControlsCompositeLayout;
			GridData dataItemDescriptionTextLData;
			GridData dataItemDescriptionCompositeLData;
			GridData defaultProviderComboLData;
			GridData defaultProviderOptionLData;
			GridData dataItemControlsCompositeLData1;
			GridLayout dataItemControlsCompositeLayout1;
			GridLayout dataItemDescriptionCompositeLayout;
			GridLayout dataItemOptionLayout;
			GridLayout defaultProviderOptionLayout;
			GridLayout parentLayout = new GridLayout();
			parentLayout.makeColumnsEqualWidth = true;
			GridLayout thisLayout = new GridLayout();
			thisLayout.makeColumnsEqualWidth = true;
			this.setLayout(thisLayout);
			// Sets an explicit initial size, which showGUI uses to size its shell instead of
			// packing.
			this.setSize(465, 390);
			{
				// Each group grabs the spare horizontal space and fills it, so both groups stretch
				// to the panel's width.
				switchAttributeOption = new Group(this, SWT.NONE);
				dataItemOptionLayout = new GridLayout();
				dataItemOptionLayout.makeColumnsEqualWidth = true;
				switchAttributeOption.setLayout(dataItemOptionLayout);
				dataItemOptionLData = new GridData();
				dataItemOptionLData.grabExcessHorizontalSpace = true;
				dataItemOptionLData.horizontalAlignment = GridData.FILL;
				switchAttributeOption.setLayoutData(dataItemOptionLData);
				switchAttributeOption.setText(Messages.SwitchItemSelectorPage_SwitchAttribute);

				{
					dataItemControlsCompositeLData = new GridData();
					dataItemControlsCompositeLData.horizontalAlignment = GridData.FILL;
					dataItemControlsCompositeLData.grabExcessHorizontalSpace = true;
					switchAttributeControlsComposite = new Composite(switchAttributeOption, SWT.NONE);
					dataItemControlsCompositeLayout = new GridLayout();
					// Three columns, with the label and the combo taking the first two cells of
					// one row.
					dataItemControlsCompositeLayout.numColumns = 3;
					switchAttributeControlsComposite.setLayout(dataItemControlsCompositeLayout);
					switchAttributeControlsComposite.setLayoutData(dataItemControlsCompositeLData);
					{
						switchAttributeLabel = new Label(switchAttributeControlsComposite, SWT.NONE);
						switchAttributeLabel.setText(Messages.SwitchItemSelectorPage_SwitchDefaultAttribute);
					}
							
				}
				{
					entityAttributeComboLData = new GridData();
					entityAttributeComboLData.grabExcessHorizontalSpace = true;
					entityAttributeComboLData.horizontalAlignment = GridData.FILL;
					// Added to the same composite as the label, so it sits beside the label in
					// that row. READ_ONLY means the user can only pick listed items and getText
					// returns "" until one is picked.
					switchAttributeCombo = new Combo(switchAttributeControlsComposite, SWT.READ_ONLY);
					switchAttributeCombo.setLayoutData(entityAttributeComboLData);
				}
				
			}
			{
				defaultProviderOption = new Group(this, SWT.NONE);
				defaultProviderOptionLayout = new GridLayout();
				defaultProviderOptionLayout.makeColumnsEqualWidth = true;
				defaultProviderOption.setLayout(defaultProviderOptionLayout);
				defaultProviderOptionLData = new GridData();
				defaultProviderOptionLData.grabExcessHorizontalSpace = true;
				defaultProviderOptionLData.horizontalAlignment = GridData.FILL;
				defaultProviderOption.setLayoutData(defaultProviderOptionLData);
				defaultProviderOption.setText(Messages.SwitchItemSelectorPage_DefaultProviderOptionText);


				//
				// Provide a description
				//

				{
					dataItemDescriptionCompositeLayout = new GridLayout();
					dataItemDescriptionCompositeLayout.makeColumnsEqualWidth = true;
					dataItemDescriptionCompositeLData = new GridData();
					dataItemDescriptionCompositeLData.grabExcessHorizontalSpace = true;
					dataItemDescriptionCompositeLData.horizontalAlignment = GridData.FILL;
					defaultProviderDescriptionComposite = new Composite(defaultProviderOption, SWT.NONE);
					defaultProviderDescriptionComposite.setLayoutData(dataItemDescriptionCompositeLData);
					defaultProviderDescriptionComposite.setLayout(dataItemDescriptionCompositeLayout);
					{
						// Description text shown above the provider row in the same group.
						defaultProviderDescriptionText = new StyledText(defaultProviderDescriptionComposite, SWT.NONE);
						defaultProviderDescriptionText.setText(Messages.SwitchItemSelectorPage_DefaultProviderMessage);
						defaultProviderDescriptionText.setEditable(false);
						dataItemDescriptionTextLData = new GridData();
						// Fixes the preferred height at 19 pixels, while word wrap breaks the text
						// to the width the control grabs.
						dataItemDescriptionTextLData.heightHint = 19;
						dataItemDescriptionTextLData.horizontalAlignment = GridData.FILL;
						dataItemDescriptionTextLData.grabExcessHorizontalSpace = true;
						defaultProviderDescriptionText.setLayoutData(dataItemDescriptionTextLData);
						// Uses the system widget background so the read-only text looks like a
						// label rather than an input field.
						defaultProviderDescriptionText.setBackground(Display.getDefault().getSystemColor(SWT.COLOR_WIDGET_BACKGROUND));
						defaultProviderDescriptionText.setWordWrap(true);
					}
				}			
			
				{
					dataItemControlsCompositeLData1 = new GridData();
					dataItemControlsCompositeLData1.horizontalAlignment = GridData.FILL;
					dataItemControlsCompositeLData1.grabExcessHorizontalSpace = true;
					defaultProviderControlsComposite = new Composite(defaultProviderOption, SWT.NONE);
					dataItemControlsCompositeLayout1 = new GridLayout();
					dataItemControlsCompositeLayout1.numColumns = 3;
					defaultProviderControlsComposite.setLayout(dataItemControlsCompositeLayout1);
					defaultProviderControlsComposite.setLayoutData(dataItemControlsCompositeLData1);
					{
						defaultProviderLabel = new Label(defaultProviderControlsComposite, SWT.NONE);
						defaultProviderLabel.setText(Messages.SwitchItemSelectorPage_DefaultProviderAttribute);
					}
					{
						defaultProviderComboLData = new GridData();
						defaultProviderComboLData.grabExcessHorizontalSpace = true;
						defaultProviderComboLData.horizontalAlignment = GridData.FILL;
						// Read-only like the switch combo, so the stored provider can only be one
						// of the names the page supplies.
						defaultProviderClassNameCombo = new Combo(defaultProviderControlsComposite, SWT.READ_ONLY | SWT.BORDER | SWT.LEFT);
						defaultProviderClassNameCombo.setLayoutData(defaultProviderComboLData);
					}
				}
			}

			// Lays out the children once all widgets have been created.
			layout();
		} catch (Exception e) {
		    // Any exception during construction is logged and swallowed, so a failure part way
		    // leaves later widgets unbuilt and their getters returning null.
		    DataAccessPlanUIPlugin.getDefault().log("com.ibm.nex.datatools.policy.ui", e.getMessage(), e); //$NON-NLS-1$
		}
	}

	public Combo getSwitchAttributeCombo() {
		return switchAttributeCombo;
	}

	public Combo getDefaultProviderCombo() {
		return defaultProviderClassNameCombo;
	}
	
	
	/**
	 * Shows the panel in a new top-level shell and runs the SWT event loop until that shell is
	 * closed, blocking the calling thread.
	 */
	public static void showGUI() {
		Display display = Display.getDefault();
		Shell shell = new Shell(display);
		SwitchAttributeSelectorPanel inst = new SwitchAttributeSelectorPanel(shell, SWT.NULL);
		Point size = inst.getSize();
		shell.setLayout(new FillLayout());
		shell.layout();
		// A zero size means no explicit size was set, so the panel and shell are packed to their
		// preferred sizes. Otherwise computeTrim adds the shell's borders and title to the panel
		// size, e.g. 465×390 plus the trim.
		if(size.x == 0 && size.y == 0) {
			inst.pack();
			shell.pack();
		} else {
			Rectangle shellBounds = shell.computeTrim(0, 0, size.x, size.y);
			shell.setSize(shellBounds.width, shellBounds.height);
		}
		shell.open();
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch())
				display.sleep();
		}
	}

	public static void main(String[] args) {
		// Entry point for previewing the panel on its own.
		showGUI();
	}
}
