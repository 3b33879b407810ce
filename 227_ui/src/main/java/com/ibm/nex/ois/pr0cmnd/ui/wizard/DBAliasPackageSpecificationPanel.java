/*
 * Builds an SWT panel for choosing how database packages are handled for a DB alias. The top row
 * has a caption label and a name label. Below it sits a group that stacks three things: a pair of
 * radio buttons, owner and grant-authorization combos, and a check box. The constructor creates
 * every widget once through initGUI and keeps it in a field. The panel registers no listeners of
 * its own, so callers fill in values and react to input only through the getters. showGUI places
 * the panel alone in a new Shell and runs an event loop so it can be viewed standalone, and main
 * simply calls it.
 */
package com.ibm.nex.ois.pr0cmnd.ui.wizard;

import com.ibm.nex.ois.pr0cmnd.ui.Pr0cmndUIPlugin;
import com.ibm.nex.ois.pr0cmnd.ui.util.Messages;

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

public class DBAliasPackageSpecificationPanel extends org.eclipse.swt.widgets.Composite {
	private Label dbAliasNameHeaderLabel;
	private Composite packageActionComposite;
	private Button usePackagesButton;
	private Label qualifierLabel;
	private Button useSingleCopyButton;
	private Combo grantAuthorizationIdCombo;
	private Label grantAuthorizationIdLabel;
	private Combo qualifierCombo;
	private Composite packageDetailsComposite;
	private Button createPackagesButton;
	private Group specificationsGroup;
	/**
	 * initGUI sets no text on this label, so any value shown beside the caption has to be set
	 * through getDbAliasNameLabel.
	 */
	private Label dbAliasNameLabel;
	
	/**
	* Auto-generated main method to display this 
	* org.eclipse.swt.widgets.Composite inside a new Shell.
	*/
	public static void main(String[] args) {
		showGUI();
	}
	
	@Override
	protected void checkSubclass() {
		// Disable the check that prevents subclassing of SWT components
	}
	
	/**
	* Auto-generated method to display this 
	* org.eclipse.swt.widgets.Composite inside a new Shell.
	*/
	public static void showGUI() {
		Display display = Display.getDefault();
		Shell shell = new Shell(display);
		DBAliasPackageSpecificationPanel inst = new DBAliasPackageSpecificationPanel(shell, SWT.NULL);
		// The size is read before any shell layout, so it reflects the 393 by 238 that initGUI
		// ends with.
		Point size = inst.getSize();
		shell.setLayout(new FillLayout());
		shell.layout();
		// Normally initGUI has set a non-zero size, so the else branch runs; a zero size, for
		// instance when initGUI stopped on an exception before setSize, falls back to packing
		// panel and shell to their preferred sizes.
		if(size.x == 0 && size.y == 0) {
			inst.pack();
			shell.pack();
		} else {
			// computeTrim grows the 393 by 238 client area by the shell's border and title trim,
			// so the panel gets exactly its set size inside the window.
			Rectangle shellBounds = shell.computeTrim(0, 0, size.x, size.y);
			shell.setSize(shellBounds.width, shellBounds.height);
		}
		shell.open();
		// Blocks the caller until the shell is closed, sleeping whenever no event is pending so
		// the loop does not spin.
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch())
				display.sleep();
		}
	}
	
	/**
	 * All child widgets exist once the constructor returns; if initGUI stops on an exception, the
	 * fields it had not yet assigned stay null and their getters return null.
	 */
	public DBAliasPackageSpecificationPanel(org.eclipse.swt.widgets.Composite parent, int style) {
		super(parent, style);
		initGUI();
	}
	
	private void initGUI() {
		try {
			// Two columns pair the caption with the name label; marginWidth and marginHeight are
			// zeroed so the 8-pixel per-side margins alone give the padding.
			GridLayout thisLayout = new GridLayout();
			thisLayout.numColumns = 2;
			thisLayout.marginWidth = 0;
			thisLayout.marginLeft = 8;
			thisLayout.marginRight = 8;
			thisLayout.marginHeight = 0;
			thisLayout.marginBottom = 8;
			thisLayout.marginTop = 8;
			this.setLayout(thisLayout);
			{
				GridData dbAliasNameHeaderLabelLData = new GridData();
				dbAliasNameHeaderLabel = new Label(this, SWT.NONE);
				dbAliasNameHeaderLabel.setLayoutData(dbAliasNameHeaderLabelLData);
				dbAliasNameHeaderLabel.setText(Messages.DBAliasPackageSpecificationPanel_DBAliasNameLabel);
			}
			{
				GridData dbAliasNameLabelLData = new GridData();
				// The name label fills and grabs the spare width, so long names get all the room
				// left of the caption column.
				dbAliasNameLabelLData.horizontalAlignment = GridData.FILL;
				dbAliasNameLabelLData.grabExcessHorizontalSpace = true;
				dbAliasNameLabel = new Label(this, SWT.NONE);
				dbAliasNameLabel.setLayoutData(dbAliasNameLabelLData);
			}
			{
				GridData specificationsGroupLData = new GridData();
				// Spanning both columns puts the group on its own full-width row; BEGINNING keeps
				// it pinned to the top when the panel is taller than needed.
				specificationsGroupLData.horizontalSpan = 2;
				specificationsGroupLData.horizontalAlignment = GridData.FILL;
				specificationsGroupLData.grabExcessHorizontalSpace = true;
				specificationsGroupLData.verticalAlignment = GridData.BEGINNING;
				specificationsGroup = new Group(this, SWT.NONE);
				// numColumns stays at the default of one, so the action composite, the details
				// composite and the check box stack vertically 10 pixels apart.
				GridLayout specificationsGroupLayout = new GridLayout();
				specificationsGroupLayout.makeColumnsEqualWidth = true;
				specificationsGroupLayout.marginBottom = 8;
				specificationsGroupLayout.marginLeft = 8;
				specificationsGroupLayout.marginRight = 8;
				specificationsGroupLayout.marginTop = 4;
				specificationsGroupLayout.verticalSpacing = 10;
				specificationsGroup.setLayout(specificationsGroupLayout);
				specificationsGroup.setLayoutData(specificationsGroupLData);
				specificationsGroup.setText(Messages.DBAliasPackageSpecificationPanel_PlanSpecificationsGroup);
				{
					GridData packageActionCompositeLData = new GridData();
					packageActionCompositeLData.horizontalAlignment = GridData.FILL;
					packageActionCompositeLData.grabExcessHorizontalSpace = true;
					packageActionCompositeLData.verticalAlignment = GridData.FILL;
					packageActionComposite = new Composite(specificationsGroup, SWT.NONE);
					GridLayout packageActionCompositeLayout = new GridLayout();
					// The two radio buttons share this parent, so SWT treats them as one radio set
					// where selecting one clears the other; two columns place them side by side,
					// and neither is selected here.
					packageActionCompositeLayout.numColumns = 2;
					packageActionCompositeLayout.marginWidth = 0;
					packageActionCompositeLayout.marginHeight = 6;
					packageActionCompositeLayout.horizontalSpacing = 8;
					packageActionCompositeLayout.verticalSpacing = 0;
					packageActionComposite.setLayout(packageActionCompositeLayout);
					packageActionComposite.setLayoutData(packageActionCompositeLData);
					{
						GridData createPackagesButtonLData = new GridData();
						createPackagesButton = new Button(packageActionComposite, SWT.RADIO | SWT.LEFT);
						createPackagesButton.setLayoutData(createPackagesButtonLData);
						createPackagesButton.setText(Messages.DBAliasPackageSpecificationPanel_CreateRefreshPackagesButton);
					}
					{
						GridData usePackagesButtonLData = new GridData();
						usePackagesButton = new Button(packageActionComposite, SWT.RADIO | SWT.LEFT);
						usePackagesButton.setLayoutData(usePackagesButtonLData);
						usePackagesButton.setText(Messages.DBAliasPackageSpecificationPanel_UseExistingPackagesButton);
					}
				}
				{
					GridData packageDetailsCompositeLData = new GridData();
					packageDetailsCompositeLData.horizontalAlignment = GridData.FILL;
					packageDetailsCompositeLData.grabExcessHorizontalSpace = true;
					packageDetailsCompositeLData.verticalAlignment = GridData.FILL;
					packageDetailsComposite = new Composite(specificationsGroup, SWT.NONE);
					GridLayout packageDetailsCompositeLayout = new GridLayout();
					// Two columns make each label and combo added below form one row: owner label
					// with qualifierCombo, then the grant label with its combo.
					packageDetailsCompositeLayout.numColumns = 2;
					packageDetailsCompositeLayout.horizontalSpacing = 8;
					packageDetailsCompositeLayout.marginWidth = 0;
					packageDetailsCompositeLayout.marginHeight = 0;
					packageDetailsComposite.setLayout(packageDetailsCompositeLayout);
					packageDetailsComposite.setLayoutData(packageDetailsCompositeLData);
					{
						GridData qualifierLabelLData = new GridData();
						qualifierLabel = new Label(packageDetailsComposite, SWT.NONE);
						qualifierLabel.setLayoutData(qualifierLabelLData);
						qualifierLabel.setText(Messages.DBAliasPackageSpecificationPanel_OwnerIDLabel);
					}
					{
						GridData qualifierComboLData = new GridData();
						qualifierComboLData.horizontalAlignment = GridData.FILL;
						qualifierComboLData.grabExcessHorizontalSpace = true;
						// SWT.NONE gives an editable drop-down, so users can type a value; no
						// items are added here.
						qualifierCombo = new Combo(packageDetailsComposite, SWT.NONE);
						qualifierCombo.setLayoutData(qualifierComboLData);
					}
					{
						GridData grantAuthorizationIdLabelLData = new GridData();
						grantAuthorizationIdLabel = new Label(packageDetailsComposite, SWT.NONE);
						grantAuthorizationIdLabel.setLayoutData(grantAuthorizationIdLabelLData);
						grantAuthorizationIdLabel.setText(Messages.DBAliasPackageSpecificationPanel_GrantAuthorizationIDLabel);
					}
					{
						GridData grantAuthorizationIdComboLData = new GridData();
						grantAuthorizationIdComboLData.horizontalAlignment = GridData.FILL;
						grantAuthorizationIdComboLData.grabExcessHorizontalSpace = true;
						grantAuthorizationIdCombo = new Combo(packageDetailsComposite, SWT.NONE);
						grantAuthorizationIdCombo.setLayoutData(grantAuthorizationIdComboLData);
					}
				}
				{
					GridData useSingleCopyButtonLData = new GridData();
					useSingleCopyButtonLData.horizontalAlignment = GridData.FILL;
					useSingleCopyButtonLData.grabExcessHorizontalSpace = true;
					// A check box, unlike the radios, is independent of the package-action choice
					// and gets its own row in the group.
					useSingleCopyButton = new Button(specificationsGroup, SWT.CHECK | SWT.LEFT);
					useSingleCopyButton.setLayoutData(useSingleCopyButtonLData);
					useSingleCopyButton.setText(Messages.DBAliasPackageSpecificationPanel_UseOneCopyForAllDatabasesButton);
				}
			}
			// layout and pack first compute preferred sizes, but setSize then overrides the packed
			// size with a fixed 393 by 238.
			this.layout();
			pack();
			this.setSize(393, 238);
		} catch (Exception e) {
			// Any exception during construction is logged through the plugin rather than thrown,
			// so the constructor still returns, possibly with some widgets missing.
			Pr0cmndUIPlugin.getDefault().log(e.getMessage(), e);
		}
	}

	/**
	 * Each getter returns the widget assigned in initGUI, letting the owning page set text, items
	 * and selection and attach listeners without the panel knowing about the page.
	 */
	public Label getDbAliasNameLabel() {
		return dbAliasNameLabel;
	}

	public Button getCreatePackagesButton() {
		return createPackagesButton;
	}

	public Button getUsePackagesButton() {
		return usePackagesButton;
	}

	public Label getQualifierLabel() {
		return qualifierLabel;
	}

	public Combo getQualifierCombo() {
		return qualifierCombo;
	}

	public Combo getGrantAuthorizationIdCombo() {
		return grantAuthorizationIdCombo;
	}

	public Button getUseSingleCopyButton() {
		return useSingleCopyButton;
	}

	public Group getSpecificationsGroup() {
		return specificationsGroup;
	}

	public Label getGrantAuthorizationIdLabel() {
		return grantAuthorizationIdLabel;
	}
}
