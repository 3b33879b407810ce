package com.ibm.nex.design.dir.ui.wizards;

import com.ibm.nex.core.ui.BasePanel;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.util.Messages;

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
import org.eclipse.swt.widgets.Text;

/**
 * Generic panel to support a static object name and a description.
 * 
 *
 */
public class GenericNameAndDescriptionPanel extends Composite {
	/**
	 * Controls are created by initGUI during construction and stay null if that fails or no
	 * container is returned.
	 */
	public static final String COPYRIGHT = "\u00A9 Copyright IBM Corp. 2012"; //$NON-NLS-1$

	protected Label nameLabel;
	protected Text nameText;
	protected Label descriptionLabel;
	protected Text descriptionText;

	/**
	* Auto-generated main method to display this 
	* org.eclipse.swt.widgets.Composite inside a new Shell.
	*/
	public static void main(String[] args) {
		showGUI();
	}
	
	/**
	* Auto-generated method to display this 
	* org.eclipse.swt.widgets.Composite inside a new Shell.
	*/
	public static void showGUI() {
		Display display = Display.getDefault();
		Shell shell = new Shell(display);
		GenericNameAndDescriptionPanel inst = new GenericNameAndDescriptionPanel(shell, SWT.NULL);
		Point size = inst.getSize();
		shell.setLayout(new FillLayout());
		shell.layout();
		// A zero size means no size was set, so the shell is packed to the preferred size of its
		// contents.
		if (size.x == 0 && size.y == 0) {
			inst.pack();
			shell.pack();
		} else {
			Rectangle shellBounds = shell.computeTrim(0, 0, size.x, size.y);
			shell.setSize(shellBounds.width, shellBounds.height);
		}
		shell.open();
		while (!shell.isDisposed()) {
			// This is the standard SWT event loop; it returns when the shell is closed.
			if (!display.readAndDispatch())
				display.sleep();
		}
	}

	public GenericNameAndDescriptionPanel(Composite parent, int style) {
		super(parent, style);
		// initGUI calls overridable hooks, and they run before any subclass field initializers.
		initGUI();
	}

	/**
	 * @return the nameLabel
	 */
	public Label getNameLabel() {
		return nameLabel;
	}

	/**
	 * @return the nameText
	 */
	public Text getNameTextField() {
		return nameText;
	}

	/**
	 * @return the descriptionLabel
	 */
	public Label getDescriptionLabel() {
		return descriptionLabel;
	}

	/**
	 * @return the descriptionText
	 */
	public Text getDescriptionText() {
		return descriptionText;
	}

	/**
	 * Override to provide the top-level composite to be used in the layout.
	 * 
	 * By default returns the top-level composite supplied in the constructor.
	 * 
	 * @return
	 */
	protected Composite createMainContainer(Composite parent) {
		// Returning null makes initGUI stop before any layout or controls are created.
		return parent;
	}

	/**
	 * This method exists so that any additional controls, e.g. a custom legend,
	 * can be placed before the name and description controls.
	 * 
	 * By default, does nothing.
	 * 
	 */
	protected void createAdditionalControlsBefore(Composite container) {
		// default to nothing
	}
	
	protected void createControls(Composite container) {		
		nameLabel = new Label(container, SWT.NONE);
		// Each control spans both grid columns, so label and field sit on separate rows.
		nameLabel.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, false,
				false, 2, 1));
		nameLabel.setText(Messages.CommonMessage_RequiredNameLabel);
		
		nameText = BasePanel.createFilterTextWithFocusListener(container, ""); //$NON-NLS-1$
		
		GridData nameGridData = new GridData(SWT.FILL, SWT.FILL, true,
				false, 2, 1);
		nameText.setLayoutData(nameGridData);

		descriptionLabel = new Label(container, SWT.NONE);
		descriptionLabel.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, false,
				false, 2, 1));
		descriptionLabel
				.setText(Messages.CommonMessage_DescriptionLabel);
		
		descriptionText = new Text(container, SWT.BORDER);
		GridData descriptionGridData = new GridData(SWT.FILL, SWT.FILL, true,
				false, 2, 1);
		descriptionText.setLayoutData(descriptionGridData);
	}
	
	/**
	 * This method exists so that any additional controls, e.g. a custom Browse button
	 * for setting a value in the name text widget,  can be placed after the name and 
	 * description controls.
	 * 
	 * By default, does nothing.
	 * 
	 */
	protected void createAdditionalControlsAfter(Composite container) {
		// default to nothing
	}

	private void initGUI() {
		try {
			Composite container = createMainContainer(this);
			if (container == null) {
				return;
		
			}
			// Two columns match the horizontal span of 2 used by every control in createControls.
			GridLayout thisLayout = new GridLayout(2, false);
			container.setLayout(thisLayout);
			
			createAdditionalControlsBefore(container);
			
			createControls(container);
			
			createAdditionalControlsAfter(container);
			
			// Exceptions are logged and the panel is left partly built; the getters may then
			// return null.
			layout();
		} catch (Exception e) {
			DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui",
					e.getMessage(), e);
		}
	}

}
