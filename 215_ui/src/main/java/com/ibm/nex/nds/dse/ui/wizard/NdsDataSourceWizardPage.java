package com.ibm.nex.nds.dse.ui.wizard;

import com.ibm.nex.nds.dse.ui.Messages;
import com.ibm.nex.nds.jnr.common.NdsUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.eclipse.datatools.connectivity.oda.design.ui.pages.impl.DefaultDataSourcePageHelper;
import org.eclipse.datatools.connectivity.oda.design.ui.pages.impl.DefaultDataSourceWizardPage;
import org.eclipse.swt.widgets.Composite;

public class NdsDataSourceWizardPage extends DefaultDataSourceWizardPage {

  public static final String COPYRIGHT =
    "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$//$NON-NLS-2$

  public NdsDataSourceWizardPage( String pageName )
  {
    super( pageName );
  }
  
  protected DefaultDataSourcePageHelper createDataSourcePageHelper()
  {
    // Gives the page the NDS helper, so charset validation and the NDS default message apply.
    return new NdsDataSourcePageHelper( this );
  }
  
  /**
   * Returns the data for the summary table used in the parent's "finish" page.
   * The data should contain a set of two-value arrays where the first is the
   * property display name and the second is the property value.
   * 
   * @return A <code>List</code> object representing the summary data.
   */
  public List<String[]> getSummaryData()
  {
    // Each entry is a pair of display name and value for the finish-page summary table.
    List<String[]> list = new ArrayList<String[]>( 1 );
        
    Properties props = ( ( NdsDataSourcePageHelper ) getPageHelper() ).collectCustomProperties( null );
    if ( props != null )
    {
      list.add( new String[] {
        Messages.getString("NdsDataSourceWizardPage.database.type"), NdsDataSourcePageHelper.getDatabaseTypeDisplayName( ( String ) props.get("database.type") ) 	 }); //$NON-NLS-1$ //$NON-NLS-2$
      list.add( new String[] {
        Messages.getString("NdsDataSourceWizardPage.connection.string"), ( String ) props.get("connection.string") } ); //$NON-NLS-1$ //$NON-NLS-2$
      list.add( new String[] {
        Messages.getString("NdsDataSourceWizardPage.database.charset"), ( String ) props.get("database.charset") } ); //$NON-NLS-1$ //$NON-NLS-2$
      list.add( new String[] {
        Messages.getString("NdsDataSourceWizardPage.user.name"), ( String ) props.get("database.user") } ); //$NON-NLS-1$ //$NON-NLS-2$
      // password will be masked by "*"                    
      String pwd = ( String ) props.get("database.password"); //$NON-NLS-1$
      // Only the password length is shown, as a string of stars; this assumes the password
      // property is present.
      list.add( new String[] {
        Messages.getString("NdsDataSourceWizardPage.password"), NdsUtil.getStarString( pwd.length( ) ) } ); //$NON-NLS-1$
    }                
    return list;
  }
  
  /**
   * Determines if the page is complete.  This method is called by the wizard
   * to determine if the "Finish" button should be enabled.
   * 
   * @return boolean True if the page is complete.
   */
  public boolean isPageComplete()
  {
    
    // All four fields below must be non-blank; whitespace-only values count as missing.
    Properties props = collectCustomProperties( );

    // Connection string is mandatory
    String connString = ( String )props.get( "connection.string" ); //$NON-NLS-1$

    if( connString == null || connString.trim( ).length( ) == 0 )
      return false;
    
    // Charset name is mandatory
    String charset =( String )props.get( "database.charset" ); //$NON-NLS-1$
    if( charset == null || charset.trim( ).length( ) == 0 )
    {
      return false;
    }
    
    // User name is mandatory
    String user =( String )props.get( "database.user" ); //$NON-NLS-1$
    if( user == null || user.trim( ).length( ) == 0 )
      return false;
    
    // Password is mandatory
    String passwd =( String )props.get( "database.password" );
    if( passwd == null || passwd.trim( ).length( ) == 0 )
      return false;
    
    
    // The NDS checks run first, and the framework check still applies after they pass.
    return super.isPageComplete( );
  }
  
  /**
   * Create custom control of this dialog page
   * @param parent 
   * 				The parent composite.
   */
  public void createCustomControl(Composite parent)
  {
    // set auto connect setting
    setAutoConnectOnFinishDefault( false );
    // Auto-connect options are hidden and turned off, so finishing the wizard never opens a
    // connection.
    setShowAutoConnectOnFinish( false );
    setShowAutoConnect( false );
    super.createCustomControl( parent );
  }

}
