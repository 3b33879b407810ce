/*
 * Builds an SWT panel for picking an item. It is a labelled group holding a wrapped description
 * text above a three-column grid with an entity label, text field and Browse button, then an
 * attribute label and a read-only combo. The constructor builds every widget at once through
 * initGUI. No listeners or combo items are added here: callers reach the entity text, combo and
 * Browse button through the getters and wire behaviour themselves. The static showGUI method shows
 * the panel alone in its own shell and runs an event loop.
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

public class SwitchItemSelectorPanel 
	extends org.eclipse.swt.widgets.Composite {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$
	
	private Group itemSelectionGroup;
	private Text entityText;
	private StyledText itemDescriptionText;
	private Composite itemControls;
	private Composite itemDescription;
	private Combo attributeCombo;
	private Label attributeLabel;
	private Button entityBrowse;
	private Label entityLabel;

	/**
	 * Main method to display this 
	 * org.eclipse.swt.widgets.Composite inside a new Shell.
	 */
	public static void main(String[] args) {
		// Blocks until the shell opened by showGUI is closed.
		showGUI();
	}
	
	/**
	 * Displays this 
	 * org.eclipse.swt.widgets.Composite inside a new Shell.
	 */
	public static void showGUI() {
		Display display = Display.getDefault();
		Shell shell = new Shell(display);
		SwitchItemSelectorPanel inst = new SwitchItemSelectorPanel(shell, SWT.NULL);
		// The constructor has already called setSize(465, 390), so this size is normally non-zero
		// and the else branch below is taken.
		Point size = inst.getSize();
		shell.setLayout(new FillLayout());
		shell.layout();
		// Packing is only a fallback for a panel that has no preset size.
		if(size.x == 0 && size.y == 0) {
			inst.pack();
			shell.pack();
		} else {
			// computeTrim grows the 465 x 390 client area by the shell's borders and title bar, so
			// the panel keeps its full size inside the window.
			Rectangle shellBounds = shell.computeTrim(0, 0, size.x, size.y);
			shell.setSize(shellBounds.width, shellBounds.height);
		}
		shell.open();
		// Standard SWT event loop: it dispatches pending events and sleeps when none are queued,
		// and it ends only after the shell is disposed.
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch())
				display.sleep();
		}
	}
	
	public SwitchItemSelectorPanel(Composite parent, int style) {
		super(parent, style);
		initGUI();
	}
	
	/**
	 * Initializes the GUI.
	 */
	private void initGUI() {
		try {
			GridLayout thisLayout = new GridLayout();
			thisLayout.makeColumnsEqualWidth = true;
			{
				GridLayout thisLayout1 = new GridLayout();
				thisLayout1.makeColumnsEqualWidth = true;
				this.setLayout(thisLayout1);
				// This fixed size is what showGUI reads back to size its shell; inside a parent
				// with its own layout, that layout may resize the panel again.
				this.setSize(465, 390);
			{
				itemSelectionGroup = new Group(this, SWT.NONE);
				GridLayout itemSelectionGroupLayout = new GridLayout();
				itemSelectionGroup.setLayout(itemSelectionGroupLayout);
				GridData itemSelectionGroupLData = new GridData();
				itemSelectionGroupLData.grabExcessHorizontalSpace = true;
				itemSelectionGroupLData.horizontalAlignment = GridData.FILL;
				itemSelectionGroup.setLayoutData(itemSelectionGroupLData);
				// The group's title reuses the message key of the mask item selector panel.
				itemSelectionGroup.setText(Messages.MaskItemSelectorPanel_ItemSelection);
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
						itemDescriptionText = new StyledText(itemDescription, SWT.NONE);
						itemDescriptionText.setText(Messages.Item_Selector_Message);
						GridData itemDescriptionTextLData = new GridData();
						itemDescriptionTextLData.grabExcessHorizontalSpace = true;
						itemDescriptionTextLData.horizontalAlignment = GridData.FILL;
						// Holds the description at a fixed 31-pixel height, whatever the length of
						// the wrapped message.
						itemDescriptionTextLData.heightHint = 31;
						itemDescriptionText.setLayoutData(itemDescriptionTextLData);
						// Gives the styled text the dialog background colour, so the message looks
						// like a label and not an input box.
						itemDescriptionText.setBackground(Display.getDefault().getSystemColor(SWT.COLOR_WIDGET_BACKGROUND));
						itemDescriptionText.setWordWrap(true);
					}
				}
				{
					itemControls = new Composite(itemSelectionGroup, SWT.NONE);
					GridLayout itemControlsLayout = new GridLayout();
					// With five children in three columns, the entity label, text and button fill
					// the first row, and the attribute label and combo take the first two cells of
					// the second row.
					itemControlsLayout.numColumns = 3;
					GridData itemControlsLData = new GridData();
					itemControlsLData.grabExcessHorizontalSpace = true;
					itemControlsLData.horizontalAlignment = GridData.FILL;
					itemControls.setLayoutData(itemControlsLData);
					itemControls.setLayout(itemControlsLayout);
					{
						entityLabel = new Label(itemControls, SWT.NONE);
						entityLabel.setText(Messages.MaskItemSelectorPanel_Entity);
					}
					{
						GridData entityTextLData = new GridData();
						entityTextLData.grabExcessHorizontalSpace = true;
						entityTextLData.horizontalAlignment = GridData.FILL;
						entityText = new Text(itemControls, SWT.BORDER);
						entityText.setLayoutData(entityTextLData);
					}
					{
						entityBrowse = new Button(itemControls, SWT.PUSH | SWT.CENTER);
						entityBrowse.setText(Messages.MaskItemSelectorPanel_Browse);
					}
					{
						attributeLabel = new Label(itemControls, SWT.NONE);
						attributeLabel.setText(Messages.MaskItemSelectorPanel_Attribute);
					}

					{
						GridData attributeComboLData = new GridData();
						attributeComboLData.grabExcessHorizontalSpace = true;
						attributeComboLData.horizontalAlignment = GridData.FILL;
						// Read-only means the user can only choose entries a caller supplies, and
						// the combo starts empty.
						attributeCombo = new Combo(itemControls, SWT.READ_ONLY);
						attributeCombo.setLayoutData(attributeComboLData);
					}

				}
			}
			}
			// Lays out the new children at once so they get their positions before the panel is
			// first shown.
			this.layout();
		} catch (Exception e) {
			// A failure while building is logged under the plugin id and not rethrown, so the
			// constructor still returns and widgets not yet created stay null.
			DataAccessPlanUIPlugin.getDefault().log("com.ibm.nex.datatools.policy.ui", e.getMessage(), e); //$NON-NLS-1$
		}
	}
	
	/**
	 * Getter for the entity text field.
	 * @return The entity text field.
	 */
	public Text getEntityText(){
		// Returns the same widget instance that initGUI created, so callers can attach listeners
		// and read values directly.
		return entityText;
	}
	
	/**
	 * Getter for the attribute combo.
	 * @return The attribute combo.
	 */
	public Combo getAttributeCombo(){
		return attributeCombo;
	}
	
	/**
	 * Getter for the entity browse button.
	 * @return The entity browse button.
	 */
	public Button getEntityBrowse(){
		return entityBrowse;
	}
}
