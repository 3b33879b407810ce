package com.ibm.nex.nds.dse.ui.wizard;

import com.ibm.nex.nds.dse.ui.Messages;
import com.ibm.nex.xdsref.jmr.XDSCategory;
import com.ibm.nex.xdsref.jmr.XDSTypeInCategory;

import java.nio.charset.Charset;
import java.nio.charset.IllegalCharsetNameException;
import java.util.Properties;

import org.eclipse.datatools.connectivity.oda.design.ui.pages.impl.DefaultDataSourcePageHelper;
import org.eclipse.datatools.connectivity.oda.design.ui.pages.impl.DefaultDataSourcePropertyPage;
import org.eclipse.datatools.connectivity.oda.design.ui.pages.impl.DefaultDataSourceWizardPage;
import org.eclipse.jface.dialogs.IMessageProvider;

/**
 * This sub-class of <code>DefaultDataSourcePageHelper</code> provides the NDS specific
 * processing of the default fields/properties for the "new data source" and "edit data source"
 * page in the custom NDS ODA wizard.  It provides the logic for validating the page as the
 * properties have been entered as well as providing supporting methods for interacting with
 * the user interface.
 */
public class NdsDataSourcePageHelper extends DefaultDataSourcePageHelper {

  public static final String COPYRIGHT =
    "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$//$NON-NLS-2$

  /**
   * Replaces the framework's generic page message; see setMessage.
   */
  public static final String NDS_DEFAULT_MESSAGE = Messages.getString("NdsDataSourceWizardPage.description"); //$NON-NLS-1$
  
  /**
   * @param page
   */
  public NdsDataSourcePageHelper( DefaultDataSourceWizardPage page )
  {
    super( page );
  }
  
  public NdsDataSourcePageHelper( DefaultDataSourcePropertyPage page )
  {
    super( page );
  }

  /**
   * Validate the state of the property editor fields.
   * 
   * This implementation validates based upon the super class and then the
   * charSet property.
   * 
   * @see org.eclipse.datatools.connectivity.oda.design.ui.pages.impl.DefaultDataSourcePageHelper#validatePropertyFields()
   */
  protected void validatePropertyFields( )
  {
    // default validation
    super.validatePropertyFields( );
    
    //Collect the properties
    // this one is from the UI
    Properties props = collectCustomProperties( null );
    
    // character set
    String charset = props.getProperty("database.charset"); //$NON-NLS-1$
    
    // validate the character set
    if ( charset == null || charset.trim( ).length( ) == 0 )
    {
      // An empty charset gives no error message; the page is just incomplete until a value is
      // entered.
      setPageComplete( false );
    }
    else
    {
      // Charset.isSupported throws on a syntactically illegal name instead of returning false, so
      // both paths are needed.
      try
      {
        if ( Charset.isSupported( charset ) )
        {
          setPageComplete( true );
        }
        else
        {
          // A well-formed but unknown charset name gets an explicit error so the user knows why
          // Finish stays disabled.
          setMessage( Messages.getString( "NdsDataSourcePageHelper.illegalCharsetName" ), //$NON-NLS-1$
            IMessageProvider.ERROR );
          setPageComplete( false );
        }
      }
      catch ( IllegalCharsetNameException e )
      {
        setPageComplete( false );
      }
    }
  }

  
  
  /**
   * Collects the NDS custom driver-specific properties.  This implementation utilizes
   * the default implementation provided by <code>DefaultDataSourcePageHelper</code>.
   * 
   * @param props
   *        The properties passed to the default implementation
   * @return The collected properties
   */
  protected Properties collectCustomProperties( Properties props )
  {
    // Passing null asks the default helper to gather the values currently entered on the page.
    return super.collectCustomProperties( props );
  }
  
  /**
   * This method returns the NDS connection properties type display 
   * name for the given type value.
   * 
   * @param databaseTypeValue
   *        The type value for "database.type" property
   * @return The associated display name, or null if the type is unknown
   */
  public static String getDatabaseTypeDisplayName(String databaseTypeValue)
  {
	  XDSTypeInCategory ndstype = XDSCategory.locateNdsTypeForSoaAlias(databaseTypeValue);
	 
	  // Null when the alias is not a known NDS type; callers show it as an empty summary value or
	  // in a message.
	  return ndstype == null ? null : ndstype.getSoaDisplayName();
	  
  }

  /**
   * Update the message text of the wizard page. The default message is
   * replaced by the NDS default message.
   * 
   * @param newMessage
   * @param newType
   */
  protected void setMessage( String newMessage, int newType )
  {
    // replace the default message with the NDS one
    if ( newMessage != null
      && newMessage.equals( DEFAULT_MESSAGE )
      && newType == IMessageProvider.NONE )
      newMessage = NDS_DEFAULT_MESSAGE;
    // Only the framework's default informational message is swapped; errors and other texts pass
    // through unchanged.
    super.setMessage( newMessage, newType );
  }
  

}
