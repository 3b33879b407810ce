/*
 * Provider that plugs InsertDeleteOptionsDetailsPage into the target policy editor and keeps every
 * other behavior of DefaultTargetPolicyEditorPageProvider.
 */
package com.ibm.nex.datatools.svc.ui.editors.distributed;

import com.ibm.nex.datatools.policy.ui.editors.PolicyEditorDetailsPage;
import com.ibm.nex.datatools.svc.ui.editors.DefaultTargetPolicyEditorPageProvider;

public class InsertDeleteOptionsPageProvider extends
        DefaultTargetPolicyEditorPageProvider {

    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011";

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.ibm.nex.datatools.svc.ui.editors.DefaultTargetPolicyEditorPageProvider
     * #createDetailsPage()
     */
    @Override
    public PolicyEditorDetailsPage createDetailsPage() {
        // A new page on each call, so no page state is shared between calls.
        return new InsertDeleteOptionsDetailsPage();
    }

}
