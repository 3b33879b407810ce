/*
 * Builds a form block with a policy table panel above a details area that shows a property page
 * for the selected policy item. A row selection in the table is passed to the managed form as a
 * selection event whose source is the section part wrapping that panel. Dirty state and commits
 * combine that section part with the inherited details part. The master part must be created
 * before isDirty or commit is called, since both use the section part.
 */
package com.ibm.nex.datatools.dap.ui.editors;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.DetailsPart;
import org.eclipse.ui.forms.IDetailsPage;
import org.eclipse.ui.forms.IDetailsPageProvider;
import org.eclipse.ui.forms.IFormPart;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.SectionPart;
import org.eclipse.ui.forms.widgets.Section;

public class PrivacyPoliciesMasterDetailsBlock extends MasterDetailsBlock implements SectionContextProvider {
	/**
	 * the copyright string
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	private PrivacyPoliciesPanel policiesComposite;

	private SectionPart sectionPart;
	private Composite propertiesComposite;

	@Override
	public void createContent(IManagedForm managedForm, Composite parent) {
		super.createContent(managedForm, parent);

		sashForm.setOrientation(SWT.VERTICAL);
		// Runs after super.createContent so the sash already holds its children. With vertical
		// orientation, the table gets 40 percent of the height and the details area 60 percent.
		sashForm.setWeights(new int[] { 40, 60 }); // Change master/details
													// sizes
	}

	@Override
	protected void createMasterPart(final IManagedForm managedForm, Composite parent) {
		policiesComposite = new PrivacyPoliciesPanel(parent, SWT.NONE);
		// Wraps the panel in a title-less section part so it can serve as the source of selection
		// events and take part in dirty checks and commits.
		sectionPart = new SectionPart(policiesComposite, managedForm.getToolkit(), Section.NO_TITLE);

		policiesComposite.getPoliciesTableViewer().addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event) {
				// The table's selection is passed on unchanged to the managed form.
				managedForm.fireSelectionChanged(sectionPart, event.getSelection());
			}
		});


	}

	/**
	 * Left empty, so no toolbar actions are added.
	 */
	@Override
	protected void createToolBarActions(IManagedForm managedForm) {

	}

	/**
	 * Allows users to reset all non-visible table items by resetting table filters
	 */
	public void resetFilters() {
		policiesComposite.resetFilters();
	}

	public Composite getPoliciesComposite() {
		return this.policiesComposite;
	}

	public TableViewer getPoliciesTableViewer() {
		return policiesComposite.getPoliciesTableViewer();
	}

	public Text getEntityFilter() {
		return policiesComposite.getEntityFilter();
	}

	public Text getAttributeFilter() {
		return policiesComposite.getAttributeFilter();
	}

	public Combo getComplianceFilter() {
		return policiesComposite.getComplianceFilter();
	}

	public Combo getPolicyNameFilter() {
		return policiesComposite.getPolicyNameFilter();
	}

	public Combo getStatusFilter() {
		return policiesComposite.getStatusFilter();
	}

	public Button getShowAllButton() {
		return policiesComposite.getShowAllButton();
	}

	public Button getRemoveButton() {
		return policiesComposite.getRemoveButton();
	}

	public Composite getPropertiesComposite() {
		return this.propertiesComposite;
	}

	@Override
	public List<IFormPart> getParts() {
		// A new list is built on each call, and it holds only the details part, not the section
		// part.
		List<IFormPart> parts = new ArrayList<IFormPart>();

		parts.add(detailsPart);

		return parts;
	}

	@Override
	protected void registerPages(DetailsPart detailsPart) {
		detailsPart.setPageProvider(new IDetailsPageProvider() {
			public IDetailsPage getPage(Object key) {
				// Builds a new property page for each table item key it is given. Any other key
				// yields no page.
				if (key != null && key instanceof PrivacyPolicyTableItem) {
					ExtendedPolicyBindingPropertyPage page = new ExtendedPolicyBindingPropertyPage(
							(PrivacyPolicyTableItem) key);
					return page;
				}
				return null;
			}

			public Object getPageKey(Object object) {
				// A table item is its own page key. Any other object maps to null.
				if (object instanceof PrivacyPolicyTableItem) {
					return object;
				}
				return null;
			}
		});
	}

	@Override
    public boolean isDirty() {
		// The block counts as dirty when either the master section or the details part is dirty.
		if (sectionPart.isDirty() || detailsPart.isDirty()) {
			return true;
		} else {
			return false;
		}
	}

    public void commit(boolean onSave) {
		// The master section is committed before the details part.
		sectionPart.commit(onSave);
		detailsPart.commit(onSave);
	}

}
