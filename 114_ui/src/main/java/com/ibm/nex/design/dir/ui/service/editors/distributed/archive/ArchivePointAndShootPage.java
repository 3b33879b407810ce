/*
 * Reuses the extract point-and-shoot page for archive services. It differs only in which
 * general-options policy binding it selects from the supplied list, the archive one. It rebuilds
 * the page input only once a panel exists.
 */
package com.ibm.nex.design.dir.ui.service.editors.distributed.archive;

import com.ibm.nex.design.dir.ui.service.editors.distributed.extract.ExtractPointAndShootPage;
import com.ibm.nex.model.policy.PolicyBinding;

import java.util.List;

/**
 * The <code>ArchivePointAndShootPage</code> hosts Point and Shoot widget in the archive service editor.
 *
 */
public class ArchivePointAndShootPage extends ExtractPointAndShootPage {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2013";
	
	@Override
	public void setPolicyBindings(List<PolicyBinding> policyBindings) {
		// The binding is stored before any rebuild, so `buildPageInput` sees the archive options.
		setGeneralOptionsBinding(findPolicyBinding(policyBindings, "com.ibm.nex.ois.runtime.policy.generalOptionsArchivePolicy"));
		// When the panel has not been created yet, only the binding is stored and no page input is
		// built.
		if (getPointAndShootPanel() != null) {
			buildPageInput();
		}
	}

}
