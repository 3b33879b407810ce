package com.ibm.nex.ois.batch.ui;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.List;

/**
 * The <code>BatchHostSelectorPanel</code> class is a composite that contains a
 * list from which host configurations can be selected.
 */
public class BatchHostSelectorPanel extends Composite {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	private List hostList;

	/**
	 * Creates a new instance of the <code>BatchHostSelectorPanel</code> with
	 * the specified parent and style.
	 * 
	 * @param parent The parent of this panel.
	 * @param style The style of this panel.
	 */
	public BatchHostSelectorPanel(Composite parent, int style) {
		super(parent, style);

		initGUI();
	}

	/**
	 * Gets the list in this panel from which host configurations can be
	 * selected.
	 * 
	 * @return The list of this panel.
	 */
	public List getHostList() {
		return this.hostList;
	}

	/**
	 * Initializes the graphical user interface of this panel.
	 */
	private void initGUI() {
		// One column, so the list fills the whole panel.
		GridLayout layout = new GridLayout(1, true);

		setLayout(layout);

		// SINGLE selection means the dialog reads at most one index from getSelectionIndex.
		this.hostList = new List(this, SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL
				| SWT.BORDER);

		GridData hostListLData = new GridData(SWT.FILL, SWT.FILL, true, true);

		this.hostList.setLayoutData(hostListLData);
	}

}
