/*
 * Details page that only supplies its localized page title from Messages. getDetailsPanel and
 * getPolicyBinding both return null, and setPolicyBinding ignores its argument, so callers get
 * null for both the panel and the binding.
 */
package com.ibm.nex.datatools.svc.ui.editors.distributed;

import com.ibm.nex.datatools.svc.ui.Messages;
import com.ibm.nex.model.policy.PolicyBinding;

public class InsertCurrencyOptionsDetailsPage extends
        AbstractServiceEditorDetailsPage {

    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011";

    @Override
    public DetailsPagePanel getDetailsPanel() {
        return null;
    }

    public String getPageTitle() {
        return Messages.InsertCurrencyOptionsDetailsPage_Page_Title;
    }

    @Override
    public PolicyBinding getPolicyBinding() {
        return null;
    }

    @Override
    public void setPolicyBinding(PolicyBinding policyBinding) {
    }

}
