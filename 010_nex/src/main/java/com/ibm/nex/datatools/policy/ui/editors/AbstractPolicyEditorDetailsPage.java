package com.ibm.nex.datatools.policy.ui.editors;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.forms.widgets.TableWrapData;

import com.ibm.datatools.core.internal.ui.command.DataToolsUICommandManager;
import com.ibm.nex.datatools.policy.ui.DataAccessPlanUIPlugin;

/**
 * The base of the policy editor details pages: it keeps the managed form, a
 * titled section made in {@link #createContents(Composite)}, the dirty state
 * and the page provider, to which a commit hands the edited binding node.
 */
public abstract class AbstractPolicyEditorDetailsPage implements PolicyEditorDetailsPage {

	/**
	 * One shared command manager for all details pages.
	 */
	private static final DataToolsUICommandManager manager = DataToolsUICommandManager.INSTANCE;

	protected IManagedForm managedForm;

	protected Section section;

	private boolean dirty;

	private PolicyEditorPageProvider policyEditorPageProvider;

	public void initialize(IManagedForm form) {
		managedForm = form;
	}

	/**
	 * Create the section of the page, titled by {@link #getPageTitle()}; the
	 * subclasses fill its client.
	 */
	public void createContents(Composite parent) {
		section = managedForm.getToolkit().createSection(parent, Section.TITLE_BAR);
		section.setLayoutData(new TableWrapData(TableWrapData.FILL_GRAB, TableWrapData.FILL));
		String title = getPageTitle();
		// A null title leaves the section untitled.
		if (title != null) {
			section.setText(title);
		}
	}

	public Section getSection() {
		return section;
	}

	public void commit(final boolean onSave) {
		// The save runs inside a command of the data tools command manager.
		manager.runCommand(new Runnable() {
			public void run() {
				// Uses the page's own binding node first. If it has none, the current node of the
				// editor context is used.
				PolicyBindingNode node = getPolicyBindingNode();
				if (node == null && policyEditorPageProvider != null
						&& policyEditorPageProvider.getPolicyBindEditorContext() != null) {
					node = policyEditorPageProvider.getPolicyBindEditorContext().getCurrentBindingNode();
				}
				// Without a provider or a node nothing is saved. On save the page is still marked
				// clean.
				if (policyEditorPageProvider != null && node != null) {
					try {
						policyEditorPageProvider.onEditorSave(node);
					} catch (CoreException e) {
						// A failed save is logged, not thrown, so the dirty flag is still cleared
						// on save.
						DataAccessPlanUIPlugin.getDefault().log(DataAccessPlanUIPlugin.PLUGIN_ID, e.getMessage(), e);
					}
				}
				// A commit that is not a save leaves the dirty state as it is.
				if (onSave) {
					setDirty(false);
				}
			}
		});
	}

	public void dispose() {
	}

	public boolean isDirty() {
		return dirty;
	}

	/**
	 * Set the dirty state; the form is told only of a change.
	 */
	public void setDirty(boolean dirty) {
		// The form is notified only of a real change. Before initialize, the flag changes without
		// notice.
		if (this.dirty != dirty) {
			this.dirty = dirty;
			if (managedForm != null) {
				managedForm.dirtyStateChanged();
			}
		}
	}

	public boolean isStale() {
		return false;
	}

	public void refresh() {
	}

	public void setFocus() {
		if (section != null) {
			section.setFocus();
		}
	}

	public boolean setFormInput(Object input) {
		return false;
	}

	/**
	 * By default a page takes no property change of the edited binding.
	 */
	public boolean onPropertyChange(PropertyChangeEvent event) {
		return false;
	}

	public PolicyEditorPageProvider getPolicyEditorPageProvider() {
		return policyEditorPageProvider;
	}

	public void setPolicyEditorPageProvider(PolicyEditorPageProvider policyEditorPageProvider) {
		this.policyEditorPageProvider = policyEditorPageProvider;
	}
}
