/*
 * Builds a bordered panel with a label above a navigator-style tree viewer, both inside an inner
 * grid composite that fills the panel. The constructors store the multi-select choice before
 * calling initGUI, because initGUI reads it once to pick the viewer's SWT style. Changing it later
 * through setMultiSelect does not rebuild the viewer. Callers use the getters to attach a model to
 * the viewer and text to the label.
 */
package com.ibm.nex.core.ui.wizard;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.navigator.CommonViewer;

/**
 * This panel can be used for creating Viewers
 */
public class GenericTreeViewerPanel extends org.eclipse.swt.widgets.Composite {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	/**
	 * Created in initGUI with the id "TreeViewer". The setter only replaces this reference and
	 * does not take the existing widget out of the layout.
	 */
	private CommonViewer genericViewer;
	private Label countLabel;
	private Composite treeComposite;
	/**
	 * Read only inside initGUI: true adds SWT.MULTI to the viewer style, and false leaves the
	 * viewer single-select.
	 */
	private boolean isMultiSelect = false;

	public GenericTreeViewerPanel(Composite parent, int style) {
		super(parent, style);
		initGUI();
	}

	public GenericTreeViewerPanel(Composite parent, int style, boolean multiSelect) {
		super(parent, style);
		// Must come before initGUI, which is where the flag becomes the viewer's style.
		setMultiSelect(multiSelect);
		initGUI();
	}

	public CommonViewer getGenericViewer() {
		return genericViewer;
	}

	/**
	 * Initialize the GUI.
	 */
	protected void initGUI() {
		GridLayout thisLayout = new GridLayout();
		this.setLayout(thisLayout);

		// This is only the initial size; a parent layout can resize the panel when it lays it out.
		this.setSize(471, 279);
		{
			treeComposite = new Composite(this, SWT.NONE);
			GridLayout treeCompositeLayout = new GridLayout();
			treeCompositeLayout.makeColumnsEqualWidth = true;
			GridData treeCompositeLData = new GridData();
			treeCompositeLData.grabExcessHorizontalSpace = true;
			treeCompositeLData.grabExcessVerticalSpace = true;
			treeCompositeLData.horizontalAlignment = GridData.FILL;
			treeCompositeLData.verticalAlignment = GridData.FILL;
			treeComposite.setLayoutData(treeCompositeLData);
			treeComposite.setLayout(treeCompositeLayout);
			{
				// The label starts with no text and fills the full width, so text set later
				// through getCountLabel has room.
				countLabel = new Label(treeComposite, SWT.NONE);
				GridData countLabelLData = new GridData();
				countLabelLData.grabExcessHorizontalSpace = true;
				countLabelLData.horizontalAlignment = GridData.FILL;
				countLabel.setLayoutData(countLabelLData);
			}
			GridData treeViewerLData = new GridData();
			treeViewerLData.verticalAlignment = GridData.FILL;
			treeViewerLData.grabExcessVerticalSpace = true;
			treeViewerLData.grabExcessHorizontalSpace = true;
			treeViewerLData.horizontalAlignment = GridData.FILL;
			if (isMultiSelect) {
				genericViewer = new CommonViewer("TreeViewer", treeComposite, SWT.MULTI | SWT.BORDER);
			} else {
				genericViewer = new CommonViewer("TreeViewer", treeComposite, SWT.BORDER);
			}

			// Layout data goes on the viewer's underlying control, because the viewer itself is
			// not a widget.
			genericViewer.getControl().setLayoutData(treeViewerLData);
		}
		this.layout();
	}

	public Label getCountLabel() {
		return countLabel;
	}

	public void setCountLabel(Label countLabel) {
		this.countLabel = countLabel;
	}

	public void setGenericViewer(CommonViewer genericViewer) {
		this.genericViewer = genericViewer;
	}

	public boolean isMultiSelect() {
		return isMultiSelect;
	}

	public void setMultiSelect(boolean isMultiSelect) {
		this.isMultiSelect = isMultiSelect;
	}
}
