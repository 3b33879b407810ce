/*
 * Builds an SWT form of three stacked groups: an item selection group with a read-only wrapped
 * description, an entity text field with a browse button and a read-only attribute combo; a mask
 * value group holding one check box; and an optional data item group with its own description and
 * attribute combo. The constructor builds every widget in one pass through initGUI. No listeners
 * or combo items are added here, so callers reach the widgets through the getters and wire their
 * own behaviour. showGUI hosts the panel in a shell of its own for standalone display.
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
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class MaskItemSelectorPanel extends org.eclipse.swt.widgets.Composite {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	/**
	 * Standalone entry point; all work happens in showGUI, which blocks until the shell is closed.
	 */
	public static void main(String[] args) {
		showGUI();
	}

	/**
	 * This method needs to be used when this panel is run as the main application
	 */
	public static void showGUI() {
		Display display = Display.getDefault();
		Shell shell = new Shell(display);
		MaskItemSelectorPanel inst = new MaskItemSelectorPanel(shell, SWT.NULL);
		// initGUI sets the size to 465 by 390, so this is normally non-zero and the else branch
		// sizes the shell around it; the pack branch only runs for a panel whose size stayed at
		// zero.
		Point size = inst.getSize();
		shell.setLayout(new FillLayout());
		shell.layout();
		if (size.x == 0 && size.y == 0) {
			inst.pack();
			shell.pack();
		} else {
			// computeTrim adds the shell's border and title trim to the requested client area, so
			// the panel keeps the full 465 by 390 inside the window.
			Rectangle shellBounds = shell.computeTrim(0, 0, size.x, size.y);
			shell.setSize(shellBounds.width, shellBounds.height);
		}
		shell.open();
		// Standard SWT event loop: dispatch pending events and sleep when none are queued, until
		// the user closes the shell.
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch())
				display.sleep();
		}
	}

	/**
	 * Every widget field is assigned only in initGUI; if an exception stops initGUI early, the
	 * fields not yet reached stay null and the matching getters return null.
	 */
	private Group itemSelectionGroup;
	private Text entityText;
	private StyledText dataItemDescriptionText;
	private Combo dataEntityAttributeCombo;
	private Label dataEntityAttributeLabel;
	private Composite dataItemControlsComposite;
	private Composite dataItemDescriptionComposite;
	private StyledText itemDescriptionText;
	private Composite itemControls;
	private Composite itemDescription;
	private Group dataItemOption;
	private Button randomMaskButton;
	private Group maskValueOption;
	private Combo attributeCombo;
	private Label attributeLabel;
	private Button entityBrowse;
	private Label entityLabel;

	public MaskItemSelectorPanel(org.eclipse.swt.widgets.Composite parent, int style) {
		super(parent, style);
		initGUI();
	}

	private void initGUI() {
		try {
			GridLayout initialLayout = new GridLayout();
			initialLayout.makeColumnsEqualWidth = true;
			// The panel's own layout has a single column, so the three groups stack vertically in
			// creation order.
			GridLayout layout = new GridLayout();
			layout.makeColumnsEqualWidth = true;
			this.setLayout(layout);
			// Initial size that showGUI reads back to size its shell; a parent layout may still
			// resize the panel.
			this.setSize(465, 390);
			{
				itemSelectionGroup = new Group(this, SWT.NONE);
				GridLayout itemSelectionGroupLayout = new GridLayout();
				itemSelectionGroup.setLayout(itemSelectionGroupLayout);
				GridData itemSelectionGroupLData = new GridData();
				// Each group grabs spare width and fills it, so all three groups stretch to the
				// panel's full width.
				itemSelectionGroupLData.grabExcessHorizontalSpace = true;
				itemSelectionGroupLData.horizontalAlignment = GridData.FILL;
				itemSelectionGroup.setLayoutData(itemSelectionGroupLData);
				itemSelectionGroup
						.setText(Messages.MaskItemSelectorPanel_ItemSelection);
				{
					itemDescription = new Composite(itemSelectionGroup, SWT.NONE);
					GridLayout itemDescriptionLayout = new GridLayout();
					itemDescriptionLayout.makeColumnsEqualWidth = true;
					GridData itemDescriptionLData = new GridData();
					itemDescriptionLData.grabExcessHorizontalSpace = true;
					itemDescriptionLData.horizontalAlignment = GridData.FILL;
					itemDescription.setLayoutData(itemDescriptionLData);
					itemDescription.setLayout(itemDescriptionLayout);
					{
						// The StyledText serves as a read-only wrapped label: it takes the widget
						// background colour, wraps words and cannot be edited.
						itemDescriptionText = new StyledText(itemDescription, SWT.NONE);
						itemDescriptionText.setText(Messages.Item_Selector_Message);
						GridData itemDescriptionTextLData = new GridData();
						itemDescriptionTextLData.grabExcessHorizontalSpace = true;
						itemDescriptionTextLData.horizontalAlignment = GridData.FILL;
						// A fixed height hint of 31 pixels sets the height reserved for the
						// wrapped description text.
						itemDescriptionTextLData.heightHint = 31;
						itemDescriptionText.setLayoutData(itemDescriptionTextLData);
						itemDescriptionText.setBackground(Display.getDefault()
								.getSystemColor(SWT.COLOR_WIDGET_BACKGROUND));
						itemDescriptionText.setWordWrap(true);
						itemDescriptionText.setEditable(false);
					}
				}
				{
					itemControls = new Composite(itemSelectionGroup, SWT.NONE);
					GridLayout itemControlsLayout = new GridLayout();
					// Three columns give a label, field, button grid; the entity row fills all
					// three cells, and the attribute row fills only the first two because
					// GridLayout places children row by row.
					itemControlsLayout.numColumns = 3;
					GridData itemControlsLData = new GridData();
					itemControlsLData.grabExcessHorizontalSpace = true;
					itemControlsLData.horizontalAlignment = GridData.FILL;
					itemControls.setLayoutData(itemControlsLData);
					itemControls.setLayout(itemControlsLayout);
					{
						entityLabel = new Label(itemControls, SWT.NONE);
						entityLabel
								.setText(Messages.MaskItemSelectorPanel_Entity);
					}
					{
						GridData entityTextLData = new GridData();
						entityTextLData.grabExcessHorizontalSpace = true;
						entityTextLData.horizontalAlignment = GridData.FILL;
						// Only the text field grabs spare width, so it stretches while the label
						// and the browse button keep their preferred widths.
						entityText = new Text(itemControls, SWT.BORDER);
						entityText.setLayoutData(entityTextLData);
					}
					{
						entityBrowse = new Button(itemControls, SWT.PUSH
								| SWT.CENTER);
						entityBrowse
								.setText(Messages.MaskItemSelectorPanel_Browse);
					}
					{
						attributeLabel = new Label(itemControls, SWT.NONE);
						attributeLabel
								.setText(Messages.MaskItemSelectorPanel_Attribute);
					}
					{
						GridData attributeComboLData = new GridData();
						attributeComboLData.grabExcessHorizontalSpace = true;
						attributeComboLData.horizontalAlignment = GridData.FILL;
						// READ_ONLY limits the combo to items a caller adds; the user cannot type
						// a value.
						attributeCombo = new Combo(itemControls, SWT.READ_ONLY);
						attributeCombo.setLayoutData(attributeComboLData);
					}
				}
			}
			{
				maskValueOption = new Group(this, SWT.NONE);
				GridLayout maskValueOptionLayout = new GridLayout();
				maskValueOptionLayout.makeColumnsEqualWidth = true;
				maskValueOption.setLayout(maskValueOptionLayout);
				GridData maskValueOptionLData = new GridData();
				maskValueOptionLData.grabExcessHorizontalSpace = true;
				maskValueOptionLData.horizontalAlignment = GridData.FILL;
				maskValueOption.setLayoutData(maskValueOptionLData);
				maskValueOption.setText(Messages.MaskItemSelectorPanel_MaskValueGeneration);
				{
					// A check box, so callers read its selection state from the getter.
					randomMaskButton = new Button(maskValueOption, SWT.CHECK
							| SWT.LEFT);
					randomMaskButton
							.setText(Messages.MaskItemSelectorPanel_GenerateRandom);
				}
			}
			{
				dataItemOption = new Group(this, SWT.NONE);
				GridLayout dataItemOptionLayout = new GridLayout();
				dataItemOptionLayout.makeColumnsEqualWidth = true;
				dataItemOption.setLayout(dataItemOptionLayout);
				GridData dataItemOptionLData = new GridData();
				dataItemOptionLData.grabExcessHorizontalSpace = true;
				dataItemOptionLData.horizontalAlignment = GridData.FILL;
				dataItemOption.setLayoutData(dataItemOptionLData);
				dataItemOption.setText(Messages.MaskItemSelectorPanel_OptionalDataItem);
				{
					dataItemDescriptionComposite = new Composite(dataItemOption, SWT.NONE);
					GridLayout dataItemDescriptionCompositeLayout = new GridLayout();
					dataItemDescriptionCompositeLayout.makeColumnsEqualWidth = true;
					GridData dataItemDescriptionCompositeLData = new GridData();
					dataItemDescriptionCompositeLData.grabExcessHorizontalSpace = true;
					dataItemDescriptionCompositeLData.horizontalAlignment = GridData.FILL;
					dataItemDescriptionComposite.setLayoutData(dataItemDescriptionCompositeLData);
					dataItemDescriptionComposite.setLayout(dataItemDescriptionCompositeLayout);
					{
						dataItemDescriptionText = new StyledText(dataItemDescriptionComposite, SWT.NONE);
						dataItemDescriptionText.setText(Messages.DataItem_Selector_Message);
						GridData dataItemDescriptionTextLData = new GridData();
						// The shorter 19-pixel hint reserves less height than the upper
						// description.
						dataItemDescriptionTextLData.heightHint = 19;
						dataItemDescriptionTextLData.horizontalAlignment = GridData.FILL;
						dataItemDescriptionTextLData.grabExcessHorizontalSpace = true;
						dataItemDescriptionText.setLayoutData(dataItemDescriptionTextLData);
						dataItemDescriptionText.setBackground(Display.getDefault()
								.getSystemColor(SWT.COLOR_WIDGET_BACKGROUND));
						dataItemDescriptionText.setWordWrap(true);
						dataItemDescriptionText.setEditable(false);

					}
				}
				{
					// The layout data is built before its composite exists and attached after the
					// layout is set.
					GridData dataItemControlsCompositeLData = new GridData();
					dataItemControlsCompositeLData.horizontalAlignment = GridData.FILL;
					dataItemControlsCompositeLData.grabExcessHorizontalSpace = true;
					dataItemControlsComposite = new Composite(dataItemOption, SWT.NONE);
					GridLayout dataItemControlsCompositeLayout = new GridLayout();
					// Three columns but only a label and a combo are added, leaving the third cell
					// empty.
					dataItemControlsCompositeLayout.numColumns = 3;
					dataItemControlsComposite.setLayout(dataItemControlsCompositeLayout);
					dataItemControlsComposite.setLayoutData(dataItemControlsCompositeLData);
					{
						dataEntityAttributeLabel = new Label(dataItemControlsComposite, SWT.NONE);
						dataEntityAttributeLabel
								.setText(Messages.MaskItemSelectorPanel_DataItemAttribute);
					}
					{
						GridData dataEntityAttributeComboLData = new GridData();
						dataEntityAttributeComboLData.grabExcessHorizontalSpace = true;
						dataEntityAttributeComboLData.horizontalAlignment = GridData.FILL;
						dataEntityAttributeCombo = new Combo(
								dataItemControlsComposite, SWT.READ_ONLY);
						dataEntityAttributeCombo.setLayoutData(dataEntityAttributeComboLData);
					}
				}
			}
			// Lays out all children once every widget has been created.
			this.layout();
		} catch (Exception e) {
			// Exceptions are logged under the plugin id string and not rethrown, so the
			// constructor returns normally even when the panel is only partly built.
			DataAccessPlanUIPlugin.getDefault().log(
					"com.ibm.nex.datatools.policy.ui", e.getMessage(), e);
		}
	}
	
	/**
	 * The getters hand out the live widgets so the owning wizard can fill the combos and attach
	 * listeners.
	 */
	public Combo getDataEntityAttributeCombo() {
		return dataEntityAttributeCombo;
	}
	
	public Text getEntityText() {
		return entityText;
	}

	public Button getRandomMaskButton() {
		return randomMaskButton;
	}

	public Combo getAttributeCombo() {
		return attributeCombo;
	}

	
	public Button getEntityBrowse() {
		return entityBrowse;
	}

	public Group getDataItemOption() {
		return dataItemOption;
	}

	public Group getMaskValueOption() {
		return maskValueOption;
	}

	public Label getAttributeLabel() {
		return attributeLabel;
	}

	public StyledText getItemDescriptionText() {
		return itemDescriptionText;
	}


}
