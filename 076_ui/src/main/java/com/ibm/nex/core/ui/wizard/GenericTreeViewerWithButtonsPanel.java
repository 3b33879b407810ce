package com.ibm.nex.core.ui.wizard;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

/**
 * This is a general panel that contains a viewer at the left and a button area
 * on the right. This panel can be used by any viewer. It's up to the user to
 * attach a model to the viewer
 */
public class GenericTreeViewerWithButtonsPanel extends GenericTreeViewerPanel {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	private Composite buttonComposite;

	public GenericTreeViewerWithButtonsPanel(Composite parent, int style) {
		super(parent, style);
	}

	public GenericTreeViewerWithButtonsPanel(Composite parent, int style, boolean multiSelect) {
		super(parent, style, multiSelect);
	}

	/**
	 * Initialize the GUI.
	 */
	@Override
	protected void initGUI() {
		// The parent builds the tree area first, so the button area lands in the second column.
		super.initGUI();
		// Relies on the parent having installed a GridLayout; a different layout makes this cast
		// fail.
		GridLayout thisLayout = (GridLayout) super.getLayout();
		// Two columns: the tree area on the left, the button area on the right.
		thisLayout.numColumns = 2;

		this.setLayout(thisLayout);

		buttonComposite = new Composite(this, SWT.NONE);
		GridLayout buttonCompositeLayout = new GridLayout();
		buttonCompositeLayout.makeColumnsEqualWidth = true;
		GridData buttonCompositeLData = new GridData();
		// Fixed width hint so the button column does not grow; the tree area takes the extra
		// width.
		buttonCompositeLData.widthHint = 117;
		buttonCompositeLData.grabExcessVerticalSpace = true;
		buttonCompositeLData.verticalAlignment = GridData.FILL;
		buttonComposite.setLayoutData(buttonCompositeLData);
		buttonComposite.setLayout(buttonCompositeLayout);
		this.layout();
	}

	public Composite getButtonComposite() {
		return buttonComposite;
	}

}
