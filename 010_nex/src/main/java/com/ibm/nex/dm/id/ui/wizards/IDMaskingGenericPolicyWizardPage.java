package com.ibm.nex.dm.id.ui.wizards;

import com.ibm.nex.datatools.policy.ui.editors.wizards.GenericPolicyWizardPage;
import com.ibm.nex.datatools.policy.ui.editors.wizards.GenericPropertyGroupComposite;
import com.ibm.nex.datatools.policy.ui.editors.wizards.PolicyBindWizardContext;
import com.ibm.nex.datatools.policy.ui.editors.wizards.PropertyPanel;
import com.ibm.nex.datatools.policy.ui.utils.PropertyGroup;
import com.ibm.nex.datatools.policy.ui.utils.PropertyReference;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.jface.resource.ImageDescriptor;

/**
 * Policy bind wizard page for ID masking.<br>
 * The random seed property, if it exists, is shown only when random mask
 * is selected.
 */
public class IDMaskingGenericPolicyWizardPage extends GenericPolicyWizardPage {

	/** Copyright */
	public static final String COPYRIGHT = "\ufffd Copyright Sample Software Ltd. 2008, 2009"; //$NON-NLS-1$

	/** flag used to skip this page when its only property is the random seed */
	protected boolean hasOnlyRandomSeedProperty = false;

	/**
	 * Instantiates a new generic policy wizard page.
	 *
	 * @param pageId the PolicyWizardPageDescriptor id
	 * @param pageName the page name
	 * @param title the page title
	 * @param titleImage the page title image
	 */
	public IDMaskingGenericPolicyWizardPage(String pageId, String pageName,
			String title, ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
		setPageId(pageId);

		// The page descriptor must already be resolvable from the page id set above, so setPageId
		// has to run before initializePage.
		initializePage();
	}

	/*
	 * Initialize the page to decide if hide this page when only one property group is defined
	 * which contains a single random seed property.
	 */
	protected void initializePage() {

		List<PropertyGroup> groups = getPolicyWizardPageDescriptor()
				.getPropertyGroups();
		// Zero groups, a null group, an empty group or a single property all count as "only random
		// seed"; two or more groups or properties never do.
		int groupSize = groups.size();
		if (groupSize == 0) {
			// no properties found, random seed probably will be in this page
			hasOnlyRandomSeedProperty = true;
		} else if (groupSize > 1) {
			hasOnlyRandomSeedProperty = false;
		} else {
			// see if there is a single property which is for random seed
			PropertyGroup group = groups.get(0);
			if (group == null) {
				hasOnlyRandomSeedProperty = true;
			} else {
				List<PropertyReference> propertyReferences = group
						.getPropertyReferences();
				int refSize = propertyReferences.size();
				// One property is taken to be the random seed without checking its reference, so
				// any single-property page is skipped when random mask is off.
				if (refSize == 0) {
					hasOnlyRandomSeedProperty = true;
				} else if (refSize == 1) {
					// this is random seed property
					hasOnlyRandomSeedProperty = true;
				} else {
					hasOnlyRandomSeedProperty = false;
				}
			}
		}
	}

	@Override
	public void updateInformation(PolicyBindWizardContext context) {

		// Pages with other properties are never skipped here; their skip state is left as it was.
		if (hasOnlyRandomSeedProperty) {
			// skip the page unless random mask is selected
			setSkip(!context.isRandomMaskPolicy());
		}
	}

	@Override
	protected void onVisible() {
		super.onVisible();
		// Runs after the parent has built and shown the panels, so the random seed panel can be
		// found in the group UI map.
		controlRandomSeedVisibility();
	}

	/*
	 * Find the random seed property panel and show it only when random mask option is selected.
	 */
	protected void controlRandomSeedVisibility() {

		PolicyBindWizardContext policyBindWizardContext = getPolicyBindWizardContext();

		// find the property panel
		GenericPropertyGroupComposite randomSeedComposite = null;
		PropertyReference randomSeedReference = null;
		Collection<GenericPropertyGroupComposite> subPanels = getGroupUIMap().values();
		for(GenericPropertyGroupComposite subPanel : subPanels) {
			Map<PropertyReference, String> panelValueMap = subPanel.getValueMap();
			Set<PropertyReference> propertyReferences = panelValueMap.keySet();
			for(PropertyReference propertyReference : propertyReferences) {
				// Matched by reference string, so the first panel holding this reference wins and
				// the outer loop stops too.
				if("com.ibm.nex.core.models.policy.randomSeed".equals(propertyReference.getReference())) { //$NON-NLS-1$
					randomSeedComposite = subPanel;
					randomSeedReference = propertyReference;
					break;
				}
			}

			if(randomSeedComposite != null) {
				break;
			}
		}

		if(randomSeedComposite != null && randomSeedReference != null) {
			PropertyPanel randomSeedPanel = randomSeedComposite.getPropertyUIMap().get(randomSeedReference);
			if(randomSeedPanel != null) {
				// Both the controls and the description are toggled so no orphan label remains
				// when random mask is off.
				randomSeedPanel.getPropertyControlsComposite().setVisible(policyBindWizardContext.isRandomMaskPolicy());
				randomSeedPanel.getPropertyDescriptionComposite().setVisible(policyBindWizardContext.isRandomMaskPolicy());
			}
		}
	}
}
