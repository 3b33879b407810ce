/*
 * Provides the SWT composite behind the DB alias character specification page. It lays out four
 * pairs of header and value labels in two columns: Optim directory name, directory character set,
 * DB alias name and DB alias character set. Below them is an empty details composite that spans
 * both columns. The header labels get fixed message text. The value labels stay blank, and the
 * owning page fills them and shows or hides them through the getters. It also offers main and
 * showGUI, which open the panel alone in its own shell to preview the layout.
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
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

/**
 * This custom SWT panel is used to render the character specification page of the DBAlias wizard.
 *
 */
public class DBAliasPackageCharacterSpecificationPanel extends Composite {
	/**
	 * Each header field pairs with the value field that follows it in the grid order set by
	 * initGUI, and each value label starts with no text.
	 */
	private Label optimDirectoryNameHeaderLabel;
	private Label optimDirectoryNameLabel;
	private Label dbAliasCharacterSetLabel;
	private Label dBAliasCharacterSetHeaderLabel;
	/**
	 * This composite starts empty and spans both columns; the owning page adds its own controls to
	 * it.
	 */
	private Composite dbAliasCharacterSpecificationDetailsComposite;
	private Label dbAliasNameLabel;
	private Label dbAliasNameHeaderLabel;
	private Label optimDirectoryCharacterSetHeaderLabel;
	private Label optimDirectoryCharacterSetLabel;

	/** 
	* Main method to display this composite class.
	*/
	public static void main(String[] args) {
		showGUI();
	}
	
	/**
	 * The empty body turns off the SWT subclass check, so this Composite subclass can be created.
	 */
	@Override
	protected void checkSubclass() {
	}

	/** 
	* Displays this composite class in its own shell.
	*/
	public static void showGUI() {
		// This preview uses the default display and a new top-level shell, and it blocks until
		// that shell is closed.
		Display display = Display.getDefault();
		Shell shell = new Shell(display);
		DBAliasPackageCharacterSpecificationPanel inst = new DBAliasPackageCharacterSpecificationPanel(shell, SWT.NULL);
		Point size = inst.getSize();
		shell.setLayout(new FillLayout());
		shell.layout();
		// A zero size means the panel was not given a size, so both the panel and the shell are
		// packed to their preferred size. Otherwise the shell is sized from its trim, so that its
		// client area equals the panel size.
		if(size.x == 0 && size.y == 0) {
			inst.pack();
			shell.pack();
		} else {
			Rectangle shellBounds = shell.computeTrim(0, 0, size.x, size.y);
			shell.setSize(shellBounds.width, shellBounds.height);
		}
		shell.open();
		// The standard SWT event loop: it dispatches pending events and sleeps when the queue is
		// empty, until the shell is disposed.
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch())
				display.sleep();
		}
	}
	
	/**
	* Constructor.
	* @param style the style of this control
	*/
	public DBAliasPackageCharacterSpecificationPanel(Composite parent, int style) {
		super(parent, style);
		initGUI();
	}
	
	/**
	* Initializes the GUI.
	*/
	private void initGUI() {
		try {
			// GridLayout adds marginLeft to marginWidth, so each side gets 8 + 8 = 16 pixels of
			// inset, and top and bottom likewise. Widgets fill the two columns in creation order:
			// header, then value.
			GridLayout thisLayout = new GridLayout();
			thisLayout.numColumns = 2;
			thisLayout.marginWidth = 8;
			thisLayout.marginHeight = 8;
			thisLayout.marginBottom = 8;
			thisLayout.marginLeft = 8;
			thisLayout.marginRight = 8;
			thisLayout.marginTop = 8;
			thisLayout.verticalSpacing = 8;
			thisLayout.horizontalSpacing = 6;
			this.setLayout(thisLayout);
			{
				// Header labels keep the default GridData, so they take their preferred width and
				// set the width of the first column.
				GridData optimDirectoryNameHeaderLabelLData = new GridData();
				this.optimDirectoryNameHeaderLabel = new Label(this, 0);
				this.optimDirectoryNameHeaderLabel.setLayoutData(optimDirectoryNameHeaderLabelLData);
				this.optimDirectoryNameHeaderLabel.setText(Messages.DBAliasPackageCharacterSpecificationPanel_OptimDirectoryNameLabel);
			}
			{
				GridData optimDirectoryNameLabelLData = new GridData();
				// Value labels fill and grab horizontal space, so the second column takes all the
				// extra width, even while the labels are empty.
				optimDirectoryNameLabelLData.horizontalAlignment = GridData.FILL;
				optimDirectoryNameLabelLData.grabExcessHorizontalSpace = true;
				this.optimDirectoryNameLabel = new Label(this, 0);
				this.optimDirectoryNameLabel.setLayoutData(optimDirectoryNameLabelLData);
			}
			{
				GridData optimDirectoryCharacterSetHeaderLabelLData = new GridData();
				this.optimDirectoryCharacterSetHeaderLabel = new Label(this, 0);
				this.optimDirectoryCharacterSetHeaderLabel.setLayoutData(optimDirectoryCharacterSetHeaderLabelLData);
				this.optimDirectoryCharacterSetHeaderLabel.setText(Messages.DBAliasPackageCharacterSpecificationPanel_OptimDirectoryCharacterSetLabel);
			}
			{
				GridData optimDirectoryCharacterSetLabelLData = new GridData();
				optimDirectoryCharacterSetLabelLData.horizontalAlignment = GridData.FILL;
				optimDirectoryCharacterSetLabelLData.grabExcessHorizontalSpace = true;
				this.optimDirectoryCharacterSetLabel = new Label(this, 0);
				this.optimDirectoryCharacterSetLabel.setLayoutData(optimDirectoryCharacterSetLabelLData);
			}
			{
				GridData dbAliasNameHeaderLabelLData = new GridData();
				this.dbAliasNameHeaderLabel = new Label(this, 0);
				this.dbAliasNameHeaderLabel.setLayoutData(dbAliasNameHeaderLabelLData);
				this.dbAliasNameHeaderLabel.setText(Messages.DBAliasPackageCharacterSpecificationPanel_DBAliasNameLabel);
			}
			{
				GridData dbAliasNameLabelLData = new GridData();
				dbAliasNameLabelLData.horizontalAlignment = GridData.FILL;
				dbAliasNameLabelLData.grabExcessHorizontalSpace = true;
				dbAliasNameLabel = new Label(this, 0);
				dbAliasNameLabel.setLayoutData(dbAliasNameLabelLData);
			}
			{
				GridData dBAliasCharacterSetHeaderLabelLData = new GridData();
				this.dBAliasCharacterSetHeaderLabel = new Label(this, 0);
				this.dBAliasCharacterSetHeaderLabel.setLayoutData(dBAliasCharacterSetHeaderLabelLData);
				this.dBAliasCharacterSetHeaderLabel.setText(Messages.DBAliasPackageCharacterSpecificationPanel_DBAliasCharacterSetLabel);
			}
			{
				GridData dbAliasCharacterSetLabelLData = new GridData();
				dbAliasCharacterSetLabelLData.horizontalAlignment = GridData.FILL;
				dbAliasCharacterSetLabelLData.grabExcessHorizontalSpace = true;
				this.dbAliasCharacterSetLabel = new Label(this, 0);
				this.dbAliasCharacterSetLabel.setLayoutData(dbAliasCharacterSetLabelLData);
			}
			{
				// The details cell spans both columns and grabs space in both directions, so any
				// child the page adds can fill the rest of the panel.
				GridData dbAliasCharacterSpecificationDetailsCompositeLData = new GridData();
				dbAliasCharacterSpecificationDetailsCompositeLData.grabExcessHorizontalSpace = true;
				dbAliasCharacterSpecificationDetailsCompositeLData.grabExcessVerticalSpace = true;
				dbAliasCharacterSpecificationDetailsCompositeLData.verticalAlignment = GridData.FILL;
				dbAliasCharacterSpecificationDetailsCompositeLData.horizontalSpan = 2;
				dbAliasCharacterSpecificationDetailsCompositeLData.horizontalAlignment = GridData.FILL;
				this.dbAliasCharacterSpecificationDetailsComposite = new Composite(this, 0);
				// With zero margins and zero vertical spacing, a child is flush with the panel's
				// own grid.
				GridLayout dbAliasCharacterSpecificationDetailsCompositeLayout = new GridLayout();
				dbAliasCharacterSpecificationDetailsCompositeLayout.makeColumnsEqualWidth = true;
				dbAliasCharacterSpecificationDetailsCompositeLayout.marginHeight = 0;
				dbAliasCharacterSpecificationDetailsCompositeLayout.marginWidth = 0;
				dbAliasCharacterSpecificationDetailsCompositeLayout.verticalSpacing = 0;
				this.dbAliasCharacterSpecificationDetailsComposite.setLayout(dbAliasCharacterSpecificationDetailsCompositeLayout);
				this.dbAliasCharacterSpecificationDetailsComposite.setLayoutData(dbAliasCharacterSpecificationDetailsCompositeLData);
			}
			this.layout();
			pack();
		} catch (Exception e) {
			Pr0cmndUIPlugin.getDefault().log(e.getMessage(), e);
		}
	}

	/**
	 * These getters give the owning page direct access to the widgets, so the page sets their
	 * text, visibility and children.
	 */
	public Label getOptimDirectoryNameLabel() {
		return optimDirectoryNameLabel;
	}

	public Label getOptimDirectoryCharacterSetLabel() {
		return optimDirectoryCharacterSetLabel;
	}

	public Label getDbAliasNameLabel() {
		return dbAliasNameLabel;
	}

	public Composite getDbAliasCharacterSpecificationDetailsComposite() {
		return dbAliasCharacterSpecificationDetailsComposite;
	}

	public Label getDbAliasCharacterSetLabel() {
		return dbAliasCharacterSetLabel;
	}

	public Label getDBAliasCharacterSetHeaderLabel() {
		return dBAliasCharacterSetHeaderLabel;
	}

}
