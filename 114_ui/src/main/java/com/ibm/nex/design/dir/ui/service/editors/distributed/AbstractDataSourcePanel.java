package com.ibm.nex.design.dir.ui.service.editors.distributed;

import com.ibm.nex.core.ui.BasePanel;
import com.ibm.nex.core.ui.TableColumnData;
import com.ibm.nex.design.dir.ui.util.Messages;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * A panel of the data sources page showing the data stores of one side of a service: a group,
 * titled by the page, holding what the subclass adds and a table of the data stores' names and
 * descriptions.
 */
public abstract class AbstractDataSourcePanel extends Composite {

	protected FormToolkit toolkit;

	private Group sourceGroup;

	private TableViewer dataStoresTableViewer;

	public AbstractDataSourcePanel(Composite parent, int style, FormToolkit toolkit) {
		super(parent, style);
		this.toolkit = toolkit;
		// Adapting gives the panel the toolkit's colours. The group below is adapted the same way.
		toolkit.adapt(this);
	}

	/**
	 * Subclasses call this themselves; getSourceGroup returns null before that.
	 */
	protected void createSourceGroup() {
		sourceGroup = new Group(this, SWT.NONE);
		sourceGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		// Two columns: the subclass's controls, and the data store table spanning both.
		sourceGroup.setLayout(new GridLayout(2, false));
		toolkit.adapt(sourceGroup);
	}

	public Group getSourceGroup() {
		return sourceGroup;
	}

	/**
	 * Creates the table of the data stores, spanning the two columns of the group: name and
	 * description.
	 */
	protected void createDataStoreTableViewer(Group group) {
		// Name takes 40 and description 60 of the width.
		TableColumnData[] columnDatas = new TableColumnData[] { new TableColumnData(Messages.CommonMessage_NameColumn, 40),
				new TableColumnData(Messages.CommonMessage_DescriptionColumn, 60) };
		dataStoresTableViewer = BasePanel.createTableViewer(toolkit, group, columnDatas, false);
		((GridData) dataStoresTableViewer.getTable().getParent().getLayoutData()).horizontalSpan = 2;
	}

	public TableViewer getDataStoresTableViewer() {
		return dataStoresTableViewer;
	}
}
