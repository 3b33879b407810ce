/*
 * Supplies a policy bind provider that is flagged as having no pages. On bind-wizard finish, it
 * builds one policy binding from the wizard context and adds it back to that context.
 */
package com.ibm.nex.datatools.policy.ui.editors.wizards;

import com.ibm.nex.model.policy.PolicyBinding;

import java.util.List;

import org.eclipse.core.runtime.CoreException;

public class DefaultPolicyBindPageProvider extends AbstractPolicyBindPageProvider
{

  /**
   * The copyright statement.
   */
  public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

  /**
   * Constructor
   */
  public DefaultPolicyBindPageProvider()
  {
    super();
    this.setHasPages(false);
  }

  /**
   * Constructor
   * 
   * @param policyId
   */
  public DefaultPolicyBindPageProvider(String policyId)
  {
    super(policyId);
    this.setHasPages(false);
  }

  @Override
  public boolean OnBindWizardFinish() throws CoreException
  {
    PolicyBindWizardContext policyBindWizardContext = getPolicyBindWizardContext();

    // Passes the access plan's current count of source policy bindings, so with three existing
    // bindings the call gets 3.
    PolicyBinding policyBinding = super.createPolicyBinding(policyBindWizardContext.getAccessPlan()
        .getSourcePolicyBindings().size(), policyBindWizardContext);
    policyBindWizardContext.addPolicyBinding(policyBinding, true);

    // Finish reports success unless binding creation throws a CoreException.
    return true;
  }

  @Override
  public List<PolicyBindPage> getPolicyBindPages()
  {
    return getPages();
  }
}
