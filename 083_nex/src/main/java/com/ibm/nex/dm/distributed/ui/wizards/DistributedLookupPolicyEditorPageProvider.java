/*
 * Builds the editor page list for lookup policies according to the policy id. The map page always
 * comes first and the DB alias page (index 2) is always present. A hash lookup inserts a hash page
 * between them: the built-in hash map page when the product platform matches the SOA platform id
 * ignoring case, otherwise the descriptor page at index 1. A generic lookup appends the
 * source-column page and a random lookup appends the random page, both at index 3. For example, a
 * hash lookup on a non-SOA platform yields map, hash and DB alias pages.
 */
package com.ibm.nex.dm.distributed.ui.wizards;

import com.ibm.nex.datatools.policy.ui.distributed.editors.wizards.DistributedLookupPolicyEditorMapPage;
import com.ibm.nex.datatools.policy.ui.distributed.utils.Messages;
import com.ibm.nex.datatools.policy.ui.editors.DefaultPolicyEditorPageProvider;
import com.ibm.nex.datatools.policy.ui.editors.PolicyEditorPage;
import com.ibm.nex.datatools.policy.ui.editors.wizards.LookupPolicyEditorHashMapPage;

import java.util.ArrayList;
import java.util.List;

public class DistributedLookupPolicyEditorPageProvider extends
		DefaultPolicyEditorPageProvider {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$

	/**
	 * @see com.ibm.nex.datatools.policy.ui.editors.DefaultPolicyEditorPageProvider#getPolicyBindPages()
	 */
	public List<PolicyEditorPage> getPolicyBindPages() {
		String policyId = getPolicyId();
		List<PolicyEditorPage> pages = new ArrayList<PolicyEditorPage>();
		pages.add(new DistributedLookupPolicyEditorMapPage());
		PolicyEditorPage policyWizardPage = null;
		if (policyId != null
				&& policyId.equals("com.ibm.nex.ois.runtime.policy.hashLookup")) { //$NON-NLS-1$

			// Only the hash lookup reads the product platform from the editor context; the SOA
			// platform gets a fixed page class instead of a descriptor-driven one.
			if (getPolicyBindEditorContext().getProductPlatform().equalsIgnoreCase(
					"com.ibm.nex.ois.runtime.productplatform.soa")) { //$NON-NLS-1$
				pages.add(new LookupPolicyEditorHashMapPage());
			} else {
				policyWizardPage = createPolicyWizardPage(
						"com.ibm.nex.datatools.policy.ui.distributed.lookupPolicyHashPage", 1, //$NON-NLS-1$
						Messages.DistributedLookupPolicyEditorPageProvider_hashPage);
				pages.add(policyWizardPage);
			}

		}
		// Added for every policy id, including a null id, so any lookup editor has at least the
		// map and DB alias pages.
		policyWizardPage = createPolicyWizardPage(
				"com.ibm.nex.datatools.policy.ui.distributed.lookupPolicyDBAliasPage", 2, //$NON-NLS-1$
				Messages.DistributedLookupPolicyEditorPageProvider_tablePropertiesTab);
		pages.add(policyWizardPage);
		// The generic and random ids are distinct strings, so at most one of the two index-3 pages
		// is added.
		if (policyId != null
				&& policyId.equals("com.ibm.nex.ois.runtime.policy.genericLookup")) { //$NON-NLS-1$

			policyWizardPage = createPolicyWizardPage(
					"com.ibm.nex.datatools.policy.ui.distributed.sourceColumnPage", 3, //$NON-NLS-1$
					com.ibm.nex.datatools.policy.ui.utils.Messages.LookupServiceWizard_mapperPageSourceColumnText);
			pages.add(policyWizardPage);
		}
		if (policyId != null
				&& policyId.equals("com.ibm.nex.ois.runtime.policy.randomLookup")) { //$NON-NLS-1$

			policyWizardPage = createPolicyWizardPage(
					"com.ibm.nex.datatools.policy.ui.distributed.lookupRandomPage", 3, //$NON-NLS-1$
					Messages.DistributedLookupPolicyEditorPageProvider_lookupModeRandom);
			pages.add(policyWizardPage);
		}
		return pages;
	}
}
