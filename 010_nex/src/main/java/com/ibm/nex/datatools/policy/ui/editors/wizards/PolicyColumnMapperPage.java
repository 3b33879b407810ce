package com.ibm.nex.datatools.policy.ui.editors.wizards;

import org.eclipse.jface.resource.ImageDescriptor;

/**
 * The column mapper page of the lookup policies: maps the attributes of the
 * masked entity to the domain types of the selected policy. The page providers
 * publish it in the wizard context's value map under
 * {@link #POLICY_COLUMN_MAPPER_PAGE_NAME}.
 */
public class PolicyColumnMapperPage extends ColumnMapperPage {

	/**
	 * The key under which the page is stored in the wizard context's value map; lookups use this
	 * exact string.
	 */
	public static final String POLICY_COLUMN_MAPPER_PAGE_NAME = "com.ibm.nex.datatools.policy.ui.editors.wizards.policyColumnMapperPage"; //$NON-NLS-1$

	public PolicyColumnMapperPage(String pageName) {
		super(pageName);
	}

	public PolicyColumnMapperPage(String pageName, String title, ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}
}
