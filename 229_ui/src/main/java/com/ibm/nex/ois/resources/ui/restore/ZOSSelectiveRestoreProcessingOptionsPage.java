/*
 * Wizard page that collects selective restore options for the restore request. createControl
 * installs the options panel, marks the page complete and fills the resolve-search combo with
 * three labels, selecting the first. onWizardNext copies the case-sensitive checkbox state and the
 * combo choice, mapped to a ResolveSearchMethod, into the shared restore context, then defers to
 * the superclass. The combo index constants must stay aligned with the label array order.
 */
package com.ibm.nex.ois.resources.ui.restore;

import com.ibm.nex.model.oim.zos.ResolveSearchMethod;
import com.ibm.nex.ois.resources.ui.AbstractRequestWizardPage;
import com.ibm.nex.ois.resources.ui.util.Messages;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

public class ZOSSelectiveRestoreProcessingOptionsPage extends
		AbstractRequestWizardPage<RestoreRequestWizardContext> {

	/** Copyright notice */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";

	/**
	 * Assigned in createControl; onWizardNext dereferences it, so it must run after the control is
	 * created.
	 */
	private ZOSSelectiveRestoreProcessingOptionsPanel panel;

	/**
	 * Order defines combo indexes: 0 archive index, 1 accessible data, 2 both, matching the
	 * constants below.
	 */
	private String[] resolveSearchOptionArray = {
			Messages.ZOSSelectiveRestoreProcessingOptionsPanel_ResolveSearchUsingArchiveIndex,
			Messages.ZOSSelectiveRestoreProcessingOptionsPanel_ResolveSearchUsingAccessibleData,
			Messages.ZOSSelectiveRestoreProcessingOptionsPanel_ResolveSearchUsingBoth };

	private static final int RESOLVE_SEARCH_USING_ARCHIVE_INDEX = 0;

	private static final int RESOLVE_SEARCH_USING_ACCESSIBLE_DATA = 1;

	private static final int RESOLVE_SEARCH_USING_BOTH = 2;

	/**
	 * Instantiates a new z os selective restore processing options page.
	 *
	 * @param pageName
	 *            the page name
	 */
	public ZOSSelectiveRestoreProcessingOptionsPage(String pageName) {
		super(pageName);
	}

	/**
	 * Instantiates a new z os selective restore processing options page.
	 *
	 * @param pageName
	 *            the page name
	 * @param title
	 *            the title
	 * @param titleImage
	 *            the title image
	 */
	public ZOSSelectiveRestoreProcessingOptionsPage(String pageName,
			String title, ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}

	public void createControl(Composite parent) {
		panel = new ZOSSelectiveRestoreProcessingOptionsPanel(parent, SWT.NULL);
		setControl(panel);
		// The page counts as complete at once because the combo is given a default selection.
		setPageComplete(true);

		panel.getResolveSearchCombo().setItems(resolveSearchOptionArray);
		panel.getResolveSearchCombo().select(0);

	}

	@Override
	public boolean onWizardNext() {
		RestoreRequestWizardContext context = getContext();
		context.setUseCaseSensitiveSearch(panel.getCaseSensitiveSearchButton()
				.getSelection());

		// Stays NULL when the index matches no case, such as -1 when the combo has no selection.
		ResolveSearchMethod resolveSearchMethod = ResolveSearchMethod.NULL;

		// Picking the third label gives index 2, which maps to BOTH.
		switch (panel.getResolveSearchCombo().getSelectionIndex()) {
		case RESOLVE_SEARCH_USING_ARCHIVE_INDEX:
			resolveSearchMethod = ResolveSearchMethod.ARCHIVE_INDEX;
			break;

		case RESOLVE_SEARCH_USING_ACCESSIBLE_DATA:
			resolveSearchMethod = ResolveSearchMethod.ACCESSIBLE_DATA;
			break;

		case RESOLVE_SEARCH_USING_BOTH:
			resolveSearchMethod = ResolveSearchMethod.BOTH;
			break;
		}

		context.setResolveSearchMethod(resolveSearchMethod);

		return super.onWizardNext();
	}

}
