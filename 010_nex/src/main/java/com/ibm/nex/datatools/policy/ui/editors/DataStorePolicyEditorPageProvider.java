/*
 * Supplies the editor page for the data store authentication policy and writes the user name and
 * password typed on it back into the policy's input properties when the editor saves.
 * getPolicyBindPages builds one DataStorePolicyPropertyPage through createPolicyWizardPage and
 * caches it in both the pages list and the page field. onEditorSave, modifyText and
 * addModifyListeners all read that field, so the page list must be requested before they run.
 * addModifyListeners registers this provider on the two text fields, and modifyText then marks the
 * property page dirty when a field's text differs from the stored value. On save, a changed user
 * name is bound as a literal, and a changed password is encrypted with the default cryptor and
 * bound as Base64 text.
 */
package com.ibm.nex.datatools.policy.ui.editors;

import com.ibm.nex.core.crypt.Cryptor;
import com.ibm.nex.core.crypt.CryptorFactory;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.datatools.policy.ui.DataAccessPlanUIPlugin;
import com.ibm.nex.datatools.policy.ui.editors.wizards.DataStorePolicyPropertyPage;
import com.ibm.nex.datatools.policy.ui.utils.Messages;
import com.ibm.nex.datatools.policy.ui.utils.PolicyUIInfo;
import com.ibm.nex.datatools.policy.ui.utils.PolicyWizardPageDescriptor;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.policy.PolicyProperty;
import com.ibm.nex.model.policy.PropertyBindingType;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.ecore.xml.type.internal.DataValue;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;

/**
 * This class provides the DataStore Authentication policy related components 
 * for a corresponding data access policy binding editor page.
 * 
 * @see PolicyEditorPageProvider
 *
 */
public class DataStorePolicyEditorPageProvider extends DefaultPolicyEditorPageProvider implements ModifyListener {

	public static final String COPYRIGHT = "\ufffd Copyright Example Company 2008, 2009"; //$NON-NLS-1$
   
	/**
	 * Cached result of getPolicyBindPages; once it is non-empty it is returned as is, so the page
	 * is built at most once per provider.
	 */
	private List<PolicyEditorPage> pages = new ArrayList<PolicyEditorPage>();

	/**
	 * The page built by getPolicyBindPages; the save and modify handlers read its text fields, and
	 * it stays null until that method has built it for the data store policy id.
	 */
	private DataStorePolicyPropertyPage page;

    /**
     * @see com.ibm.nex.datatools.policy.ui.editors.PolicyEditorPageProvider#getPolicyBindPages()
     * 
     */
    public List<PolicyEditorPage> getPolicyBindPages() {
    	
    	String policyId = getPolicyId();
		// The isEmpty test makes later calls return the cached list without rebuilding; for any
		// other policy id nothing is added and an empty list is returned.
		if(policyId != null && pages.isEmpty()) {
			if (policyId != null && policyId.equals("com.ibm.nex.ois.runtime.policy.dataStorePolicy")) { //$NON-NLS-1$
				// Page number 1 gives a page name of the policy id followed by _1; the cast holds
				// because this class's createPolicyWizardPage builds a
				// DataStorePolicyPropertyPage.
				page = (DataStorePolicyPropertyPage)createPolicyWizardPage("com.ibm.nex.ois.runtime.policy.dataStorePolicyPage", //$NON-NLS-1$
						                                                           1,
						                                                           Messages.ProviderPropertyEditorPanel_propertiesGroupTitle);
				pages.add(page);
			} 
		}

		return pages;
	}
    
    /**
     *  this method creates the wizard page according to the UI information defined the plugin tags
     * @param wizardPageExtensionId
     * @param pageNumber
     * @param title
     * @return
     */
	public PolicyEditorPage createPolicyWizardPage(String wizardPageExtensionId, int pageNumber, String title) {
	 		
		PolicyUIInfo policyUIInfo = DataAccessPlanUIPlugin.getDefault().getPolicyUIInfo();
		// An extension id with no registered descriptor fails fast with IllegalStateException
		// rather than producing a page without a title or message.
		PolicyWizardPageDescriptor policyWizardPage =
				policyUIInfo.getPolicyWizardPage(wizardPageExtensionId);

		if (policyWizardPage == null)
			throw new IllegalStateException(
					"No page registered for ID " + wizardPageExtensionId);

		String pageTitle = title;
		// The caller's title is used only when it has text; a null or empty title falls back to
		// the registered descriptor's title.
		if (title == null || title.equals("")) //$NON-NLS-1$ 
			pageTitle = policyWizardPage.getTitle();

		// Example: policy id p and page number 1 give the page name p_1; a null policy id gives
		// null_1.
		String pageName = String.format(
				"%s_%s", getPolicyId(), pageNumber); //$NON-NLS-1$

		// Unlike the superclass version, which builds a GenericPolicyWizardPage, this builds the
		// data store page that exposes the user name and password fields.
		DataStorePolicyPropertyPage page = new DataStorePolicyPropertyPage(
				pageName, pageTitle, null);
		page.setMessage(policyWizardPage.getMessage());
		page.setPageId(wizardPageExtensionId);

		return page;
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.ibm.nex.datatools.policy.ui.editors.DefaultPolicyEditorPageProvider#onEditorSave(com.ibm.nex.datatools.policy.ui.editors.PolicyBindingNode)
	 */
    public boolean onEditorSave(PolicyBindingNode policyBindingNode) throws CoreException {
    	// A null node skips all work, and every path through the method returns false.
    	if (policyBindingNode != null) {
			PolicyBinding binding = policyBindingNode.getPolicyBinidng();
			// Only bindings of the data store policy are written; bindings of any other policy are
			// left untouched.
			if (binding.getPolicy().getId().equals("com.ibm.nex.ois.runtime.policy.dataStorePolicy")) { //$NON-NLS-1$
				
				// The stored values are read first so that each field is rebound only when its
				// text differs from what the policy already holds.
				String userName = PolicyModelHelper.getPropertyValue(binding.getPolicy(), "com.ibm.nex.core.models.policy.dataStoreUserName"); //$NON-NLS-1$
				String userTextString = page.getUserNameText().getText();
				String password = PolicyModelHelper.getPropertyValue(binding.getPolicy(), "com.ibm.nex.core.models.policy.dataStorePassword"); //$NON-NLS-1$
				String passwordTextString = page.getPasswordText().getText();
				
				if(userTextString != null && !userTextString.equals(userName)) {
		  			// The user name is encoded to UTF-8 bytes and decoded back with the same
		  			// charset before being bound as a literal value of the user name input
		  			// property.
		  			byte[] userNameBytes = userTextString.getBytes(Charset.forName("UTF-8")); //$NON-NLS-1$
		            if (userNameBytes != null) {
			            PolicyProperty userNameProperty = PolicyModelHelper.getInputProperty(binding.getPolicy(),
					                                                                                 "com.ibm.nex.core.models.policy.dataStoreUserName"); //$NON-NLS-1$
			            try {
				            userNameProperty.setBinding(PolicyModelHelper.createPropertyBinding(PropertyBindingType.LITERAL,
						                                                                                "com.ibm.nex.core.models.policy.dataStoreUserName", //$NON-NLS-1$
					                                                                                        new String(userNameBytes, 
					                                                                                        "UTF-8"))); //$NON-NLS-1$
			            }catch (UnsupportedEncodingException e1) {
				            // UTF-8 support is required of every Java platform, so this wrap into
				            // an unchecked exception is not expected to be reached.
				            throw new RuntimeException(e1);
			            }
		            }
				}
				
				if (passwordTextString != null && !passwordTextString.equals(password)) {
					
					if(passwordTextString != null) {
						CryptorFactory factory = CryptorFactory.getInstance();
			            Cryptor cryptor = factory.getDefaultCryptor();
			            try{
			                // The password's UTF-8 bytes are encrypted with the factory's default
			                // cryptor, and the ciphertext is Base64-encoded so it can be held as a
			                // literal string property.
			                byte[] encryptedBytes = cryptor.encrypt(passwordTextString.getBytes(Charset.forName("UTF-8"))); //$NON-NLS-1$
			                String encodedKey = DataValue.Base64.encode(encryptedBytes);
			                PolicyProperty passwordProperty = PolicyModelHelper.getInputProperty(binding.getPolicy(),
						                                                                                     "com.ibm.nex.core.models.policy.dataStorePassword"); //$NON-NLS-1$
			                passwordProperty.setBinding(PolicyModelHelper.createPropertyBinding(PropertyBindingType.LITERAL,
						                                                                                    "com.ibm.nex.core.models.policy.dataStorePassword", //$NON-NLS-1$
						                                                                                    encodedKey));
			            }catch (Exception e) {
			                // Any failure while encrypting or binding is rethrown as
			                // IllegalStateException, so the save stops and the password property
			                // is not rebound.
			                throw new IllegalStateException("Unable to encrypt user credentials", e); //$NON-NLS-1$
			            }
					}
	            }
			} 
		}
    	
		return false;
    }

	@Override
	public void modifyText(ModifyEvent e) {
		// The dirty flag lives on the inherited propertyPage, so events are ignored unless it is a
		// DefaultPolicyBindingPropertyPage.
		if (propertyPage != null && propertyPage instanceof DefaultPolicyBindingPropertyPage) {
			// The event source is matched by identity against the cached page's two fields to
			// decide which property to compare against.
			if (e.getSource() == page.getUserNameText()) {
				String userNameStr = page.getUserNameText().getText();
				PolicyBinding binding = page.getPolicyBinding();
				if (binding != null) {
					try {
						String userName = PolicyModelHelper.getPropertyValue(binding.getPolicy(), "com.ibm.nex.core.models.policy.dataStoreUserName"); //$NON-NLS-1$
						// A null stored value is compared as an empty string, so typing into an
						// empty property marks the page dirty here.
						if (!(userName == null ? "" : userName).equals(userNameStr)) { //$NON-NLS-1$
							((DefaultPolicyBindingPropertyPage) propertyPage).setDirty(true);
						}
					}catch (CoreException e1) {
						// A failure to read the stored value is logged under the plugin id, and
						// the page's dirty state is left unchanged.
						DataAccessPlanUIPlugin.getDefault().log("com.ibm.nex.datatools.policy.ui", e1.getMessage(), e1); //$NON-NLS-1$
					}
				}
			} else if (e.getSource() == page.getPasswordText()) {
				String passwordStr = page.getPasswordText().getText();
				PolicyBinding binding = page.getPolicyBinding();
				if (binding != null) {
					try {
						String password = PolicyModelHelper.getPropertyValue(binding.getPolicy(), "com.ibm.nex.core.models.policy.dataStorePassword"); //$NON-NLS-1$
						// As with the user name, a missing stored password counts as empty, so any
						// typed text marks the page dirty.
						if (!(password == null ? "" : password).equals(passwordStr)) { //$NON-NLS-1$
							((DefaultPolicyBindingPropertyPage) propertyPage).setDirty(true);
						}
					}catch (CoreException e1) {
						DataAccessPlanUIPlugin.getDefault().log("com.ibm.nex.datatools.policy.ui", e1.getMessage(), e1); //$NON-NLS-1$
					}
				}
			}
		}
		
	}

	@Override
	public void addModifyListeners() {
		// Both fields are made editable and wired to modifyText only once getPolicyBindPages has
		// built the page; before that, nothing is registered.
		if (page != null && page.getUserNameText() != null) {
			page.getUserNameText().setEditable(true);
			page.getUserNameText().addModifyListener(this);
		}
		if (page != null && page.getPasswordText() != null) {
			page.getPasswordText().setEditable(true);
			page.getPasswordText().addModifyListener(this);
		}
		
	}
}
