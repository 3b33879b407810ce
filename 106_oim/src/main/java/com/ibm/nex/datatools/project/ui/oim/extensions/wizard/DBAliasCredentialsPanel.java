/*
 * Builds the SWT controls that DBAliasCredentialsPage drives: a composite inset on every side,
 * holding a bordered, scrolling table with a header, grid lines and three text columns. The page
 * reads the composite, table and columns through the getters and wraps the table in a TableViewer.
 * It also replaces the composite's layout with a TableColumnLayout, so the sizes set here only
 * hold until then. The columns are created in the order alias name, user name, password. That
 * gives them indexes 0, 1 and 2, which the page's column indexes, column properties and cell
 * editor array rely on.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.wizard;

import com.ibm.nex.datatools.project.ui.oim.extensions.OIMUIPlugin;
import com.ibm.nex.datatools.project.ui.oim.extensions.util.Messages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

/**
 * This panel is the panel that is set up for use by the 
 * DBAliasCredentialsPage to create the UI controls.
 *
 */
public class DBAliasCredentialsPanel extends org.eclipse.swt.widgets.Composite {
	private Composite credentialsTableComposite;
	private Table credentialsTable;
	private TableColumn dbAliasNameTableColumn;
	private TableColumn passwordTableColumn;
	private TableColumn usernameTableColumn;

	/**
	* Auto-generated main method to display this 
	* org.eclipse.swt.widgets.Composite inside a new Shell.
	*/
	public static void main(String[] args) {
		// Runs the panel on its own; showGUI blocks in its event loop until the shell is closed.
		showGUI();
	}
	
	@Override
	protected void checkSubclass() {
		// Disable the check for subclassing of SWT components
	}
	
	/*
	* Auto-generated method to display this 
	* org.eclipse.swt.widgets.Composite inside a new Shell.
	*/
	public static void showGUI() {
		// Uses the default display and spins the event loop until the shell is disposed, so this
		// is only for showing the panel outside the wizard.
		Display display = Display.getDefault();
		Shell shell = new Shell(display);
		DBAliasCredentialsPanel inst = new DBAliasCredentialsPanel(shell, SWT.NULL);
		Point size = inst.getSize();
		shell.setLayout(new FillLayout());
		shell.layout();
		// A zero size means the panel has no size yet, so both are packed. Otherwise computeTrim
		// grows the shell so its client area matches the panel, for example a 300 by 200 panel
		// gets a shell of 300 by 200 plus borders and title bar.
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
	
	public DBAliasCredentialsPanel(Composite parent, int style) {
		super(parent, style);
		initGUI();
	}
	
	private void initGUI() {
		try {
			this.setLayout(new FormLayout());
			{
				FormData credentialsTableCompositeLData = new FormData();
				credentialsTableCompositeLData.width = 339;
				credentialsTableCompositeLData.height = 117;
				// Attachments over a denominator of 1000 pin the composite 12 pixels from the left
				// and top. With 1000/1000 and offset -12 it also sits 12 pixels from the right and
				// bottom, so it fills the panel minus a 12 pixel margin. Width and height are only
				// its preferred size.
				credentialsTableCompositeLData.left =  new FormAttachment(0, 1000, 12);
				credentialsTableCompositeLData.top =  new FormAttachment(0, 1000, 12);
				credentialsTableCompositeLData.right =  new FormAttachment(1000, 1000, -12);
				credentialsTableCompositeLData.bottom =  new FormAttachment(1000, 1000, -12);
				credentialsTableComposite = new Composite(this, SWT.NONE);
				// With no layout, the table keeps the bounds set by hand below until the page
				// installs its TableColumnLayout.
				credentialsTableComposite.setLayout(null);
				credentialsTableComposite.setLayoutData(credentialsTableCompositeLData);
				{
					credentialsTable = new Table(credentialsTableComposite, SWT.FULL_SELECTION | SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
					credentialsTable.setBounds(0, 0, 337, 115);
					credentialsTable.setHeaderVisible(true);
					credentialsTable.setLinesVisible(true);
					// Calling setSize after setBounds keeps the table at the origin but shrinks it
					// to 318 by 96.
					credentialsTable.setSize(318, 96);
					{
						// Creation order fixes the column index: this column is 0, user name is 1
						// and password is 2.
						dbAliasNameTableColumn = new TableColumn(credentialsTable, SWT.NONE);
						dbAliasNameTableColumn.setText(Messages.DBAliasCredentialsPanel_DBAliasNameTableColumn);
						dbAliasNameTableColumn.setWidth(60);
					}
					{
						usernameTableColumn = new TableColumn(credentialsTable, SWT.NONE);
						usernameTableColumn.setText(Messages.DBAliasCredentialsPanel_UsernameTableColumn);
						usernameTableColumn.setWidth(60);
					}
					{
						passwordTableColumn = new TableColumn(credentialsTable, SWT.NONE);
						passwordTableColumn.setText(Messages.DBAliasCredentialsPanel_PasswordTableColumn);
						passwordTableColumn.setWidth(60);
					}
				}
			}
			this.layout();
			pack();
		} catch (Exception e) {
			// An exception while building is logged through the plugin and not rethrown, so fields
			// not yet created stay null and their getters return null.
			OIMUIPlugin.getDefault().log("com.ibm.nex.datatools.project.ui.oim.extensions", e.getMessage(), e); //$NON-NLS-1$
		}
	}

	/** @see credentialsTableComposite */
	public Composite getCredentialsTableComposite() {
		return credentialsTableComposite;
	}

	/** @see credentialsTable */
	public Table getCredentialsTable() {
		return credentialsTable;
	}

	/** @see dbAliasNameTableColumn */
	public TableColumn getDbAliasNameTableColumn() {
		return dbAliasNameTableColumn;
	}
	
	/** @see usernameTableColumn */
	public TableColumn getUsernameTableColumn() {
		return usernameTableColumn;
	}
	
	/** @see passwordTableColumn */
	public TableColumn getPasswordTableColumn() {
		return passwordTableColumn;
	}
}
