package com.ibm.nex.design.dir.ui.dap.editors;

import com.ibm.nex.design.dir.model.optim.entity.DatastoreModelEntity;
import com.ibm.nex.design.dir.optim.entity.OptimEntity;
import com.ibm.nex.design.dir.optim.entity.PointAndShootList;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.editors.PolicyBindingFormPage;
import com.ibm.nex.design.dir.ui.editors.PolicyPropertyPanel;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.ui.forms.IManagedForm;

/**
 * A page choosing the point and shoot list of the start table: None, or one of the lists the
 * design directory holds for the start table entity. Subclasses say where the start table, its
 * entities and the chosen list id are kept.
 */
public abstract class AbstractPointAndShootSection extends PolicyBindingFormPage {

	/**
	 * Every subclass uses this one page id.
	 */
	public static final String DEFAULT_PAGE_ID = "com.ibm.nex.design.dir.ui.dap.editors.PointAndShootPage"; //$NON-NLS-1$

	private boolean showOverrideButton;

	private PointAndShootPanel panel;

	/**
	 * Replaced, not cleared, on each build. The combo's input is the list made by the latest
	 * build.
	 */
	private List<PointAndShootList> pointAndShootLists = new ArrayList<PointAndShootList>();

	/**
	 * @param showOverrideButton whether the page offers to override the list of the access
	 *            definition
	 */
	public AbstractPointAndShootSection(boolean showOverrideButton) {
		super(DEFAULT_PAGE_ID);
		this.showOverrideButton = showOverrideButton;
	}

	/**
	 * Returns the entity at the given path, <code>null</code> if there is none.
	 */
	public abstract OptimEntity getEntity(String entityPath) throws SQLException;

	/**
	 * The id of the chosen point and shoot list, <code>null</code> for none.
	 */
	public abstract String getPointAndShootId();

	public abstract void setPointAndShootId(String pointAndShootId);

	/**
	 * The path of the start table, <code>null</code> if there is none.
	 */
	public abstract String getStartTablePath() throws CoreException;

	@Override
	public PolicyPropertyPanel getPanel() {
		return panel;
	}

	@Override
	public IStatus validatePage() {
		return Status.OK_STATUS;
	}

	@Override
	protected void createFormContent(IManagedForm managedForm) {
		super.createFormContent(managedForm);
		// getOverrideButton may be null, so every use checks it first.
		panel = new PointAndShootPanel(managedForm.getForm().getBody(), SWT.NONE, managedForm.getToolkit(), showOverrideButton);
		panel.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		panel.getPointAndShootComboViewer().setContentProvider(new ArrayContentProvider());
		panel.getPointAndShootComboViewer().setLabelProvider(new LabelProvider() {
			@Override
			public String getText(Object element) {
				// The combo shows list names. The ids are taken from the selected element.
				return ((PointAndShootList) element).getName();
			}
		});
		if (panel.getOverrideButton() != null) {
			panel.getOverrideButton().addSelectionListener(this);
		}
		panel.getNoneButton().addSelectionListener(this);
		panel.getSelectButton().addSelectionListener(this);
		// A combo change counts only while Select is chosen. With None chosen, the stored id stays
		// unchanged.
		panel.getPointAndShootComboViewer().addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event) {
				if (panel.getSelectButton().getSelection()) {
					updatePointAndShootId(getSelectedPointAndShootId());
				}
			}
		});
		// Built after the listeners are attached. Selecting the stored list in the combo passes
		// the id that is already stored, so the page does not become dirty.
		buildPageInput();
	}

	/**
	 * Choosing None drops the list id; choosing Select takes the list shown in the combo.
	 */
	@Override
	public void widgetSelected(SelectionEvent e) {
		Object source = e.getSource();
		// Radio buttons also report selection events when they are deselected. Only the button
		// that became selected acts.
		if (source == panel.getNoneButton() && panel.getNoneButton().getSelection()) {
			updatePointAndShootId(null);
			updatePointAndShootControls();
		} else if (source == panel.getSelectButton() && panel.getSelectButton().getSelection()) {
			updatePointAndShootId(getSelectedPointAndShootId());
			updatePointAndShootControls();
		} else {
			// Other sources, such as the override button, go to the base page.
			super.widgetSelected(e);
		}
	}

	/**
	 * The combo and the Edit button are enabled only while Select is chosen.
	 */
	protected void updatePointAndShootControls() {
		boolean select = panel.getSelectButton().getSelection();
		panel.getPointAndShootComboViewer().getControl().setEnabled(select);
		panel.getEditButton().setEnabled(select);
		if (!select) {
			// Leaving Select empties the combo, so a later Select without a new choice stores
			// null.
			panel.getPointAndShootComboViewer().setSelection(StructuredSelection.EMPTY);
		}
	}

	/**
	 * Fills the combo with the point and shoot lists of the start table and shows the chosen one.
	 */
	protected void buildPageInput() {
		pointAndShootLists = new ArrayList<PointAndShootList>();
		try {
			String startTablePath = getStartTablePath();
			// A null or empty start table path gives no entity, and the combo stays empty.
			OptimEntity entity = startTablePath == null || startTablePath.isEmpty() ? null : getEntity(startTablePath);
			if (entity != null) {
				pointAndShootLists.addAll(DatastoreModelEntity.getPointAndShootListsByEntityId(
						DesignDirectoryUI.getDefault().getModelEntityServiceManager().getEntityService(), entity.getId()));
			}
		} catch (CoreException e) {
			// Errors are logged and the page is still built, with whatever lists were found before
			// the failure.
			DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e.getMessage(), e); //$NON-NLS-1$
		} catch (SQLException e) {
			DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e.getMessage(), e); //$NON-NLS-1$
		}
		panel.getPointAndShootComboViewer().setInput(pointAndShootLists);
		String pointAndShootId = getPointAndShootId();
		PointAndShootList current = null;
		for (PointAndShootList pointAndShootList : pointAndShootLists) {
			// A null stored id matches no list. If several lists have the stored id, the last one
			// wins.
			if (pointAndShootList.getId().equals(pointAndShootId)) {
				current = pointAndShootList;
			}
		}
		if (panel.getOverrideButton() != null) {
			// Checked for any non-empty stored id, even one not among the start table's lists.
			panel.getOverrideButton().setSelection(pointAndShootId != null && !pointAndShootId.isEmpty());
		}
		// A stored id that is not found shows None, but the stored id is left as it is until the
		// user chooses.
		panel.getNoneButton().setSelection(current == null);
		panel.getSelectButton().setSelection(current != null);
		updatePointAndShootControls();
		if (current != null) {
			panel.getPointAndShootComboViewer().setSelection(new StructuredSelection(current));
		}
	}

	/**
	 * Stores a new list id; the page becomes dirty when the id changes.
	 */
	protected void updatePointAndShootId(String pointAndShootId) {
		String oldId = getPointAndShootId();
		// Null-safe comparison. For example, null to null changes nothing, null to "A" stores the
		// id, and "A" to null drops it.
		if (pointAndShootId == null ? oldId != null : !pointAndShootId.equals(oldId)) {
			setPointAndShootId(pointAndShootId);
			setDirty(true);
		}
	}

	private String getSelectedPointAndShootId() {
		Object selected = ((IStructuredSelection) panel.getPointAndShootComboViewer().getSelection()).getFirstElement();
		// With nothing selected in the combo, choosing Select stores null.
		return selected == null ? null : ((PointAndShootList) selected).getId();
	}
}
