package com.ibm.nex.datatools.policy.ui.editors.wizards;

import com.ibm.nex.datatools.policy.ui.utils.PropertyGroup;
import com.ibm.nex.datatools.policy.ui.utils.PropertyReference;

import java.util.Iterator;
import java.util.Map;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

/**
 * DataStore policy property page to take user name and password input
 */
public class DataStorePolicyPropertyPage extends GenericPolicyWizardPage
{
  /**
   * The copyright statement.
   */
  public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

  private Text userNameText;

  private Text passwordText;

  /**
   * @param pageName
   * @param title
   * @param titleImage
   */
  public DataStorePolicyPropertyPage(String pageName, String title, ImageDescriptor titleImage)
  {
    super(pageName, title, titleImage);
  }

  /**
   * @param pageName
   */
  public DataStorePolicyPropertyPage(String pageName)
  {
    super(pageName);
  }

  /* (non-Javadoc)
   * @see com.ibm.nex.datatools.policy.ui.editors.wizards.GenericPolicyWizardPage#getPanel(org.eclipse.swt.widgets.Composite)
   */
  @Override
  public Composite getPanel(Composite parent)
  {
    // Runs the parent panel build first so the group and property maps are filled before they are
    // searched.
    GenericPolicyWizardPanel panel = (GenericPolicyWizardPanel) super.getPanel(parent);

    Map<PropertyGroup, GenericPropertyGroupComposite> groupMap = getGroupUIMap();

    for (Iterator<PropertyGroup> propertyGroupIterator = groupMap.keySet().iterator(); propertyGroupIterator.hasNext();)
    {
      PropertyGroup group = propertyGroupIterator.next();
      // Only the data store property group is changed; other groups are left as built.
      if (group.getId().equals("com.ibm.nex.datatools.policy.ui.dataStorePropertyGroup"))
      {
        GenericPropertyGroupComposite composite = groupMap.get(group);
        Map<PropertyReference, PropertyPanel> propertyUIMap = composite.getPropertyUIMap();

        // Find the user name and password text boxes.
        for (Iterator<PropertyReference> propertyReferenceIterator = propertyUIMap.keySet().iterator(); propertyReferenceIterator
            .hasNext();)
        {
          PropertyReference propertyReference = propertyReferenceIterator.next();
          String reference = propertyReference.getReference();
          PropertyPanel propertyPanel = propertyUIMap.get(propertyReference);
          // Only text panels are touched; panels of other kinds in the group stay as they are.
          if (propertyPanel instanceof PropertyTextPanel)
          {
            // If it's a user name or password text, keep the text for future reference
            if (reference.equals("com.ibm.nex.core.models.policy.dataStorePassword")
                || reference.equals("com.ibm.nex.core.models.policy.dataStoreUserName"))
            {
              // If it's a password text box, keep track of it.
              if (reference.equals("com.ibm.nex.core.models.policy.dataStorePassword"))
              {
                // If more than one panel has the same reference, the last one seen is kept.
                passwordText = ((PropertyTextPanel) propertyPanel).getPropertyText();
              }
              // If it's a user name text box, keep track of it.
              else
              {
                userNameText = ((PropertyTextPanel) propertyPanel).getPropertyText();
              }
            }
            // Disable all other text boxes.
            else
            {
              ((PropertyTextPanel) propertyPanel).getPropertyText().setEditable(false);
              ((PropertyTextPanel) propertyPanel).getPropertyText().setEnabled(false);
            }
          }
        }
      }
    }
    return panel;
  }

  /**
   * Gets the user name text
   * @return the userNameText
   */
  public Text getUserNameText()
  {
    // Null until getPanel has found a matching user name panel.
    return userNameText;
  }

  /**
   * Sets the user name text
   * @param userNameText the userNameText to set
   */
  public void setUserNameText(Text userNameText)
  {
    this.userNameText = userNameText;
  }

  /**
   * Gets the password text
   * @return the passwordText
   */
  public Text getPasswordText()
  {
    // Null until getPanel has found a matching password panel.
    return passwordText;
  }

  /**
   * Sets the password text
   * @param passwordText the passwordText to set
   */
  public void setPasswordText(Text passwordText)
  {
    this.passwordText = passwordText;
  }

}
