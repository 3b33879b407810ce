/*
 * The table shows the directories list. setDirectories fills it, for example from
 * OCMLogonWizardPageProvider.authorizeLogOn. Otherwise onVisible fills it when the page is shown
 * and the list is empty, using the session the plug-in recorded at sign on. Selecting a row
 * fetches that directory's connection information with the same session and passes it through the
 * plug-in's decryptPassword. It then writes the id and the connection to the context and completes
 * the page. A failed request logs the error, shows its message and leaves the page incomplete.
 */
package com.ibm.nex.design.dir.ui.wizards;

import com.ibm.nex.core.rest.client.HttpClientException;
import com.ibm.nex.core.rest.ocm.json.OptimConnectionItem;
import com.ibm.nex.core.ui.BasePanel;
import com.ibm.nex.core.ui.TableColumnData;
import com.ibm.nex.core.ui.wizard.AbstractPropertyContextWizardPage;
import com.ibm.nex.database.common.ConnectionInformation;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.util.ConnectionInformationProperty;
import com.ibm.nex.design.dir.ui.util.Messages;
import com.ibm.nex.design.dir.ui.util.OCMRestClientHelper;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

/**
 * Lists the directories the connection manager signed on to knows, and puts the one selected,
 * with its connection, in the context: its id as "selectedDirectoryId" and its connection as
 * {@link ConnectionInformationProperty#CONNECTIONINFORMATION}.
 */
public class OCMDirectorySelectionPage extends AbstractPropertyContextWizardPage implements ISelectionChangedListener {

	/**
	 * Context key of the selected directory's id.
	 */
	public static final String SELECTED_DIRECTORY_ID = "selectedDirectoryId"; //$NON-NLS-1$

	private TableViewer tableViewer;

	/**
	 * Starts as an empty list, not null, so createControl and onVisible can use it before any
	 * directories are set.
	 */
	private List<OptimConnectionItem> directories = new ArrayList<OptimConnectionItem>();

	public OCMDirectorySelectionPage(String pageName) {
		super(pageName);
		setTitle(Messages.OCMDirectorySelectionPage_Title);
		setMessage(Messages.OCMDirectorySelectionPage_Message);
	}

	public void createControl(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new GridLayout(1, false));
		composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		TableColumnData[] columns = new TableColumnData[] {
				new TableColumnData(Messages.OCMDirectorySelectionPanel_DirectoryColumn, 60),
				new TableColumnData(Messages.OCMDirectorySelectionPanel_StatusColumn, 40) };
		tableViewer = BasePanel.createTableViewer(composite, columns, false);
		((GridData) tableViewer.getControl().getParent().getLayoutData()).grabExcessVerticalSpace = true;
		tableViewer.setContentProvider(ArrayContentProvider.getInstance());
		tableViewer.setLabelProvider(new DirectoryLabelProvider());
		tableViewer.addSelectionChangedListener(this);
		// Shows directories set before the control was built.
		tableViewer.setInput(directories);
		setControl(composite);
		setPageComplete(false);
	}

	/**
	 * Sets the directories to choose from.
	 */
	public void setDirectories(List<OptimConnectionItem> directories) {
		// Kept so that onVisible finds the list filled and skips its own fetch. The viewer is
		// updated only once it exists.
		this.directories = directories;
		if (tableViewer != null) {
			tableViewer.setInput(directories);
		}
		// An empty list leaves nothing to select, so the page stays incomplete and says why.
		if (directories.isEmpty()) {
			setErrorMessage(Messages.OCMDirectorySelectionPage_noDirectory);
		}
	}

	@Override
	protected void onVisible() {
		DesignDirectoryUI plugin = DesignDirectoryUI.getDefault();
		// Fetches only when nothing is listed yet and a sign on was recorded. Once the list is
		// filled, showing the page again does not fetch again.
		if (directories.isEmpty() && plugin.isOcmAuthorized()) {
			try {
				setDirectories(OCMRestClientHelper.getOptimDirectoryList(false, plugin.getAuthorizedOCMHost(),
						plugin.getAuthorizedOCMHttpsPort(), plugin.getAuthorizedOCMUser(), plugin.getAuthorizedOCMPassword()));
			} catch (HttpClientException e) {
				plugin.logException(e);
				setErrorMessage(e.getLocalizedMessage());
			}
		}
	}

	public void selectionChanged(SelectionChangedEvent event) {
		// The first element is null when the selection is cleared, and that leaves the page
		// incomplete.
		OptimConnectionItem item = (OptimConnectionItem) ((IStructuredSelection) event.getSelection()).getFirstElement();
		if (item == null) {
			setPageComplete(false);
			return;
		}
		DesignDirectoryUI plugin = DesignDirectoryUI.getDefault();
		try {
			// Each selection change sends a request for the selected directory's connection
			// information.
			ConnectionInformation connectionInformation = OCMRestClientHelper.getOptimDirectoryById(
					plugin.getAuthorizedOCMHost(), plugin.getAuthorizedOCMHttpsPort(), plugin.getAuthorizedOCMUser(),
					plugin.getAuthorizedOCMPassword(), item.getId());
			plugin.decryptPassword(connectionInformation);
			getContext().addStringProperty(SELECTED_DIRECTORY_ID, item.getId());
			getContext().addProperty(new ConnectionInformationProperty(ConnectionInformationProperty.CONNECTIONINFORMATION,
					connectionInformation));
			setErrorMessage(null);
			setPageComplete(true);
		} catch (HttpClientException e) {
			plugin.logException(e);
			setErrorMessage(e.getLocalizedMessage());
			setPageComplete(false);
		}
	}

	/**
	 * Column 0 shows the directory's name, and any other column shows its status.
	 */
	private static class DirectoryLabelProvider extends LabelProvider implements ITableLabelProvider {

		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

		public String getColumnText(Object element, int columnIndex) {
			OptimConnectionItem item = (OptimConnectionItem) element;
			return columnIndex == 0 ? item.getName() : item.getStatus();
		}
	}
}
