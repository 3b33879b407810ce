package com.ibm.nex.design.dir.ui.service.editors.distributed;

import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * Source panel for relational data stores: the group holds only the table of the data stores.
 */
public class RelationalDataSourcePanel extends AbstractDataSourcePanel {

	/**
	 * @param parent
	 * @param style
	 * @param toolkit
	 */
	public RelationalDataSourcePanel(Composite parent, int style, FormToolkit toolkit) {
		super(parent, style, toolkit);

		initGUI();
	}

	private void initGUI() {

		GridLayout layout = new GridLayout(1, false);
		layout.verticalSpacing = 8;
		setLayout(layout);

		createSourceGroup();

		// The source group must exist before the table viewer is placed in it, so
		// createSourceGroup comes first.
		createDataStoreTableViewer(getSourceGroup());
	}
}
