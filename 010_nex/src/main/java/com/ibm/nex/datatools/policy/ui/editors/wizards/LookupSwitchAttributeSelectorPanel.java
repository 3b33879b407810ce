/*
 * Builds an SWT composite with two groups. The first is a required switch attribute group: a label
 * marked with a required-field decoration and a read-only combo. The second is an optional default
 * lookup table group: a read-only description text, a label and a read-only combo. The owning
 * wizard page fills and reads the combos through their getters and listens to their selections.
 * main and showGUI open the panel by itself in a new shell with an SWT event loop.
 */
package com.ibm.nex.datatools.policy.ui.editors.wizards;

import com.ibm.nex.core.ui.BasePanel;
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

/**
 * The panel to select a switch attribute and/or a default lookup table.
 * 
 */
public class LookupSwitchAttributeSelectorPanel extends BasePanel {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$
	
	private StyledText switchAttributeDescriptionText;
	private Combo switchAttributeCombo;
	private Label switchAttributeLabel;
	private Composite switchAttributeControlsComposite;
	private Group switchAttributeOption;
	private StyledText defaultProviderDescriptionText;
	private Combo defaultLookupTableCombo;
	private Label defaultLookupTableLabel;
	private Composite defaultLookupTableControlsComposite;
	private Composite defaultLookupTableDescriptionComposite;
	private Group defaultLookupTableOption;

	/**
	 * Auto-generated main method to display this org.eclipse.swt.widgets.Composite inside a
	 * new Shell.
	 */
	public static void main(String[] args) {
		// Delegates to showGUI, which blocks until the shell is closed.
		showGUI();
	}

	/**
	 * Auto-generated method to display this org.eclipse.swt.widgets.Composite inside a new
	 * Shell.
	 */
	public static void showGUI() {
		Display display = Display.getDefault();
		Shell shell = new Shell(display);
		LookupSwitchAttributeSelectorPanel inst = new LookupSwitchAttributeSelectorPanel(shell,
				SWT.NONE);
		// The size is read before layout; initGUI has already set it to 465x390, so normally the
		// else branch sizes the shell.
		Point size = inst.getSize();
		shell.setLayout(new FillLayout());
		shell.layout();
		// Only a panel with no size is packed to its preferred size.
		if (size.x == 0 && size.y == 0) {
			inst.pack();
			shell.pack();
		} else {
			// computeTrim adds the shell's borders around the panel size, so the client area is
			// exactly 465x390.
			Rectangle shellBounds = shell.computeTrim(0, 0, size.x, size.y);
			shell.setSize(shellBounds.width, shellBounds.height);
		}
		shell.open();
		// Standard SWT event loop: it dispatches events and sleeps when idle until the shell is
		// disposed.
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch())
				display.sleep();
		}
	}

	public LookupSwitchAttributeSelectorPanel(Composite parent, int style) {
		super(parent, style);
		// The widgets are created in the constructor, so the getters return the combos right after
		// construction unless initGUI failed.
		initGUI();
	}

	private void initGUI() {
		try {
			GridLayout firstLayout = new GridLayout();
			firstLayout.makeColumnsEqualWidth = true;
			GridLayout thisLayout = new GridLayout();
			thisLayout.makeColumnsEqualWidth = true;
			setLayout(thisLayout);
			// This initial size is what showGUI uses to size its shell.
			setSize(465, 390);
			{
				switchAttributeOption = new Group(this, SWT.NONE);
				GridLayout dataItemOptionLayout = new GridLayout();
				dataItemOptionLayout.makeColumnsEqualWidth = true;
				switchAttributeOption.setLayout(dataItemOptionLayout);
				GridData dataItemOptionLData = new GridData();
				dataItemOptionLData.grabExcessHorizontalSpace = true;
				dataItemOptionLData.horizontalAlignment = GridData.FILL;
				switchAttributeOption.setLayoutData(dataItemOptionLData);
				switchAttributeOption.setText(Messages.SwitchItemSelectorPage_SwitchAttribute);
				{
					GridData dataItemControlsCompositeLData = new GridData();
					dataItemControlsCompositeLData.horizontalAlignment = GridData.FILL;
					dataItemControlsCompositeLData.grabExcessHorizontalSpace = true;
					switchAttributeControlsComposite = new Composite(switchAttributeOption, SWT.NONE);
					GridLayout dataItemControlsCompositeLayout = new GridLayout();
					// Three columns in this row; the label and combo below are created as its
					// first children.
					dataItemControlsCompositeLayout.numColumns = 3;
					switchAttributeControlsComposite.setLayout(dataItemControlsCompositeLayout);
					switchAttributeControlsComposite.setLayoutData(dataItemControlsCompositeLData);
					{
						switchAttributeLabel = new Label(switchAttributeControlsComposite, SWT.NONE);
						switchAttributeLabel.setText(Messages.SwitchItemSelectorPage_SwitchDefaultAttribute);
						// Only the switch attribute label gets the required-field decoration; the
						// default lookup table group below has none.
						createFieldRequriedDecoration(switchAttributeLabel, switchAttributeControlsComposite).show();
					}
					{
						GridData dataEntityAttributeComboLData = new GridData();
						dataEntityAttributeComboLData.grabExcessHorizontalSpace = true;
						dataEntityAttributeComboLData.horizontalAlignment = GridData.FILL;
						// READ_ONLY limits the text to a listed item or empty, which the page
						// relies on when it matches stored names exactly.
						switchAttributeCombo = new Combo(switchAttributeControlsComposite, SWT.READ_ONLY);
						switchAttributeCombo.setLayoutData(dataEntityAttributeComboLData);
					}
				}
			}
			{
				defaultLookupTableOption = new Group(this, SWT.NONE);
				GridLayout defaultProviderOptionLayout = new GridLayout();
				defaultProviderOptionLayout.makeColumnsEqualWidth = true;
				defaultLookupTableOption.setLayout(defaultProviderOptionLayout);
				GridData defaultProviderOptionLData = new GridData();
				defaultProviderOptionLData.grabExcessHorizontalSpace = true;
				defaultProviderOptionLData.horizontalAlignment = GridData.FILL;
				defaultLookupTableOption.setLayoutData(defaultProviderOptionLData);
				defaultLookupTableOption.setText(Messages.LookupSwitchItemSelectorPage_OptionalDefaultDataSource);
				{
					defaultLookupTableDescriptionComposite = new Composite(defaultLookupTableOption, SWT.NONE);
					GridLayout dataItemDescriptionCompositeLayout = new GridLayout();
					dataItemDescriptionCompositeLayout.makeColumnsEqualWidth = true;
					GridData dataItemDescriptionCompositeLData = new GridData();
					dataItemDescriptionCompositeLData.grabExcessHorizontalSpace = true;
					dataItemDescriptionCompositeLData.horizontalAlignment = GridData.FILL;
					defaultLookupTableDescriptionComposite.setLayoutData(dataItemDescriptionCompositeLData);
					defaultLookupTableDescriptionComposite.setLayout(dataItemDescriptionCompositeLayout);
					{
						defaultProviderDescriptionText = new StyledText(defaultLookupTableDescriptionComposite, SWT.NONE);
						defaultProviderDescriptionText.setText(Messages.LookupSwitchItemSelectorPage_DefaultDataSourceMessage);
						// The matching background and setEditable(false) make the message read
						// like static text, with word wrap inside a 19-pixel height hint.
						defaultProviderDescriptionText.setBackground(this
								.getBackground());
						defaultProviderDescriptionText.setEditable(false);
						GridData dataItemDescriptionTextLData = new GridData();
						dataItemDescriptionTextLData.heightHint = 19;
						dataItemDescriptionTextLData.horizontalAlignment = GridData.FILL;
						dataItemDescriptionTextLData.grabExcessHorizontalSpace = true;
						defaultProviderDescriptionText.setLayoutData(dataItemDescriptionTextLData);
						defaultProviderDescriptionText.setWordWrap(true);
					}
				}
				{
					GridData dataItemControlsCompositeLData = new GridData();
					dataItemControlsCompositeLData.horizontalAlignment = GridData.FILL;
					dataItemControlsCompositeLData.grabExcessHorizontalSpace = true;
					defaultLookupTableControlsComposite = new Composite(defaultLookupTableOption, SWT.NONE);
					GridLayout dataItemControlsCompositeLayout = new GridLayout();
					dataItemControlsCompositeLayout.numColumns = 3;
					defaultLookupTableControlsComposite.setLayout(dataItemControlsCompositeLayout);
					defaultLookupTableControlsComposite.setLayoutData(dataItemControlsCompositeLData);
					{
						defaultLookupTableLabel = new Label(defaultLookupTableControlsComposite, SWT.NONE);
						defaultLookupTableLabel.setText(Messages.LookupSwitchItemSelectorPage_DefaultDataSourceAttribute);
					}
					{
						GridData dataEntityAttributeComboLData = new GridData();
						dataEntityAttributeComboLData.grabExcessHorizontalSpace = true;
						dataEntityAttributeComboLData.horizontalAlignment = GridData.FILL;
						// Also READ_ONLY, so the page only ever sees one of the binding names it
						// loaded, or empty.
						defaultLookupTableCombo = new Combo(defaultLookupTableControlsComposite, SWT.READ_ONLY);
						defaultLookupTableCombo.setLayoutData(dataEntityAttributeComboLData);
					}
				}
			}
			// Lays out all children once they have been created.
			this.layout();
		} catch (Exception e) {
			// The exception is logged and not rethrown, so construction still completes, and
			// widgets after the failure point remain null.
			DataAccessPlanUIPlugin.getDefault().log("com.ibm.nex.datatools.policy.ui", e.getMessage(), e);
		}
	}

	public Combo getSwitchAttributeCombo() {
		return switchAttributeCombo;
	}

	public StyledText getSwitchAttributeDescriptionText() {
		return switchAttributeDescriptionText;
	}

	public Combo getDefaultLookupTableCombo() {
		return defaultLookupTableCombo;
	}

}
