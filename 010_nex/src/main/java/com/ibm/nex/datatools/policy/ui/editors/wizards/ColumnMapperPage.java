package com.ibm.nex.datatools.policy.ui.editors.wizards;

import com.ibm.db.models.logical.AtomicDomain;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.nex.core.models.policy.CorePolicyPlugin;
import com.ibm.nex.core.models.policy.PolicyDomainTypeDescriptor;
import com.ibm.nex.core.models.policy.PolicyInfo;
import com.ibm.nex.datatools.models.ui.LogicalModelLabelProvider;
import com.ibm.nex.datatools.policy.ui.utils.MatchingElementMapper;
import com.ibm.nex.datatools.policy.ui.utils.Messages;
import com.ibm.nex.ois.runtime.Policy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.wizard.IWizard;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;

/**
 * Default implementation for the ColumnMapperPage.
 */
public class ColumnMapperPage extends AbstractCommonLookupAndColumnMapperPage
{

  /**
   * The copyright statement.
   */
  public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009"; //$NON-NLS-1$

  /**
   * The CVS header information.
   */
  public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.plugins/com.ibm.nex.core.models.prv.ui/src/main/java/com/ibm/nex/core/models/prv/ui/wizard/ColumnMapperPage.java,v 1.40 2008/10/13 18:14:22 devuser Exp $"; //$NON-NLS-1$

  /** The target enclosure for mappings created in this page. */
  private Object lookupEnclosureForMappings = null;
  
  /** During setVisible, the current domain type from the policy */
  private PolicyDomainTypeDescriptor enclosingDomainType = null;
  
  /** RightColumnListLabelProvider */
  private RightColumnListLabelProvider rightColumnListLabelProvider = null;

  /** Record of the last entity path seen, so the same entity is not set up again. */
  private String lastSeenEnityPath = null;

  /**
   * Creates a wizard page to map left columns to right columns.
   * 
   * @param pageName
   *          the name of the page. Must not be <code>null</code>.
   */
  public ColumnMapperPage(String pageName)
  {
    super(pageName);
    // The mapper settings must be in place before any list is set, since setLeftList and
    // setRightList dereference matchingElementMapper.
    initElementMapperSettings();
  }

  /**
   * Creates a wizard page to map left columns to right columns.
   * 
   * @param pageName
   *          the name of the page. Must not be <code>null</code>.
   * @param title
   *          the title. May be <code>null</code>.
   * @param titleImage
   *          the title image. May be <code>null</code>.
   */
  public ColumnMapperPage(String pageName, String title,
      ImageDescriptor titleImage)
  {
    super(pageName, title, titleImage);
    initElementMapperSettings();
  }

  /*
   * (non-Javadoc)
   * 
   * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
   */
  @Override
  public void createControl(Composite parent)
  {
    // Default to a label provider
    ILabelProvider leftListLabelProvider = getLeftListLabelProvider();
    // Keeps a label provider set by a caller before the control is created; only an unset one gets
    // the default.
    if (leftListLabelProvider == null)
    {
      setLeftListLabelProvider(new LogicalModelLabelProvider());
    }

    // The right provider is always replaced so AtomicDomain items get the domain-type label
    // prefix.
    rightColumnListLabelProvider = new RightColumnListLabelProvider();
    setRightListLabelProvider(rightColumnListLabelProvider);
    
    // Providers must be set before the parent builds the viewers that use them.
    super.createControl(parent);
  }

  public List<String[]> getSummaryData()
  {
    ArrayList<String[]> summaryData = new ArrayList<String[]>();

    // Number Of Maps:
    Map<Object, Object> maps = getMappings();
    // The map count row is left out when nothing is mapped, so an empty page shows only the entity
    // row.
    if (maps.size() > 0)
    {
      String[] prop = new String[]
      { Messages.ColumnMapperPage_numberOfMaps,
          Integer.toString(maps.size()) };
      summaryData.add(prop);
    }

    String[] prop3 = new String[]
    { getLeftGroupText(), getLeftGroupTooltip() };
    summaryData.add(prop3);

    IWizard wizard = getWizard();
    // The selected policy row appears only inside AddPolicyBindingWizard.
    if (wizard instanceof AddPolicyBindingWizard)
    {
      String[] prop4 = new String[]
      { Messages.LegacyPrivacyPolicyWizard_selectedPolicy,
          getRightGroupTooltip() };
      summaryData.add(prop4);
    }

    return summaryData;
  }

  protected List<Object> getDomainTypeList(Policy policy)
  {
    // A null policy gives an empty, modifiable list rather than null, so setRightList always gets
    // a list.
    if (policy == null)
    {
      return new ArrayList<Object>();
    }
    PolicyInfo policyInfo = CorePolicyPlugin.getDefault().getPolicyInfo();
    PolicyDomainTypeDescriptor domainTypeDescriptor = policyInfo
        .getPolicyDomainTypeDescriptor(policy);

    List<Object> domainTypes = new ArrayList<Object>();
        domainTypes.addAll(domainTypeDescriptor.getAtomicDomains());

    return domainTypes;
  }

  private class RightColumnListLabelProvider extends LabelProvider
  {

    /**
     * The copyright statement.
     */
    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009"; //$NON-NLS-1$

    /**
     * The CVS header information.
     */
    public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.plugins/com.ibm.nex.core.models.prv.ui/src/main/java/com/ibm/nex/core/models/prv/ui/wizard/ColumnMapperPage.java,v 1.40 2008/10/13 18:14:22 devuser Exp $"; //$NON-NLS-1$

    @Override
    public Image getImage(Object element)
    {
      return super.getImage(element);
    }

    @Override
    public String getText(Object element)
    {
      // Labels read as "<domain type label>.<domain name>"; String.valueOf turns a null label into
      // "null". enclosingDomainType is set in setVisible, so this must not run before the page is
      // first shown.
      if (element instanceof AtomicDomain)
      {
        return new StringBuilder(
            String.valueOf(enclosingDomainType.getLabel()))
            .append(".") //$NON-NLS-1$
            .append(((AtomicDomain) element)
                .getName()).toString();
      }
      return super.getText(element);
    }

  }

  public class ColumnMapperMatchingElementMapper extends MatchingElementMapper
  {

    /**
     * The copyright statement.
     */
    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

    ColumnMapperMatchingElementMapper()
    {
      super();
    }

    /**
     * Each left item takes the first right item found by the earliest pass that matches: exact
     * name (1), containment either way (2), then keyword pairs (3). Later passes run only when
     * earlier ones found nothing.
     */
    @Override
    protected void createMatchingElementMap()
    {
      initializeMaps();

      // The left viewer input must be an Object array here; other input types fail the cast.
      Object[] leftListArray = (Object[]) ColumnMapperPage.this.getLeftListViewer().getInput();
      ILabelProvider leftListLabelProvider = ColumnMapperPage.this.getLeftListLabelProvider();

      ILabelProvider rightListLabelProvider = ColumnMapperPage.this.getRightListLabelProvider();
      // Only right items still available are candidates, so already mapped items are not offered
      // again.
      Object[] rightListArray = ColumnMapperPage.this.getAvailableRightListItems(); // only want to
      // make
      // mappings for
      // available
      // items

      for (Object leftObject : leftListArray)
      {

        // toString is the fallback; a label provider overrides it, and a null label skips the
        // item.
        String leftString = leftObject.toString();

        if (leftListLabelProvider != null)
        {
          leftString = leftListLabelProvider.getText(leftObject);
        }

        // No labels...
        if (leftString == null)
        {
          continue;
        }

        // Only name matches
        String elementString = leftString.toLowerCase();

        // Full string match
        boolean matched = false;
        for (Object right : rightListArray)
        {
          if (right == null) {continue;}

          String rightString = null;
          if (rightListLabelProvider != null)
          {
            rightString = rightListLabelProvider.getText(right)
              .toLowerCase();
          }
          else
          {
            rightString = right.toString().toLowerCase();
          }
          
          // Chop everything up to the last "." in the name 
          // trying to strip the atomicDomain maskType prefix
          int splitLoc = rightString.lastIndexOf('.');
          // Keeps only the text after the last dot, so "mask.ssn" compares as "ssn"; a trailing
          // dot leaves the string whole.
          if(splitLoc != -1 && splitLoc != rightString.length() -1)
          {
            rightString = rightString.substring(splitLoc + 1);  
          }

          if (!rightString.equals(elementString))
          {
            continue;
          }

          // Full match... crank out the maps.
          manipulateMaps(elementString, right, 1);
          matched = true;
          break;

        }
        if (matched)
        {
          continue;
        }

        // Containment match
        for (Object right : rightListArray)
        {
          if (right == null) {continue;}
          
          String rightString = null;
          if (rightListLabelProvider != null)
          {
            rightString = rightListLabelProvider.getText(right)
              .toLowerCase();
          }
          else
          {
            rightString = right.toString().toLowerCase();
          }
          
          // Chop everything up to the last "." in the name 
          // trying to strip the atomicDomain maskType prefix
          int splitLoc = rightString.lastIndexOf('.');
          if(splitLoc != -1 && splitLoc != rightString.length() -1)
          {
            rightString = rightString.substring(splitLoc + 1);  
          }


          // If either string contains the otherString
          if ((rightString.contains(elementString))
              || (elementString.contains(rightString)))
          {

            manipulateMaps(elementString, right, 2);
            matched = true;
            break;
          }

        }
        if (matched)
        {
          continue;
        }

        // Keyword Splices
        for (Object right : rightListArray)
        {
          if (right == null) {continue;}

          String rightString = null;
          if (rightListLabelProvider != null)
          {
            rightString = rightListLabelProvider.getText(right)
              .toLowerCase();
          }
          else
          {
            rightString = right.toString().toLowerCase();
          }

          // Chop everything up to the last "." in the name 
          // trying to strip the atomicDomain maskType prefix
          int splitLoc = rightString.lastIndexOf('.');
          if(splitLoc != -1 && splitLoc != rightString.length() -1)
          {
            rightString = rightString.substring(splitLoc + 1);  
          }


          // Checks run in this order and stop at the first right item matching any rule, e.g.
          // "first_name" pairs with the first right item containing "name".
          if (((elementString.contains("sex"))
              || (elementString.contains("gender")))
              && ((rightString.contains("sex")) || (rightString
                  .contains("gender"))))
          {

            manipulateMaps(elementString, right, 3);
            break;

          }
          else if ((elementString.contains("name"))
              && (rightString.contains("name")))
          {

            manipulateMaps(elementString, right, 3);
            break;

          }
          else if (((elementString.contains("state")) || (elementString
              .contains("province")))
              && (rightString.equals("stateorprovince")))
          {

            manipulateMaps(elementString, right, 3);
            break;

          }
          else if (((elementString.contains("zip")) || (elementString
              .contains("postcode")))
              && (rightString.contains("ziporpostalcode")))
          {

            manipulateMaps(elementString, right, 3);
            break;

          }
        }
      }
    }
  }

  private void initElementMapperSettings()
  {
    // Exclusive on both sides: each item takes part in at most one mapping.
    setLeftListMapExclusive(true);
    setRightListMapExclusive(true);

    setClearMappingsByDefault(false);
    setClearLeftListByDefault(false);
    setClearRightListByDefault(false);

    matchingElementMapper = new ColumnMapperMatchingElementMapper();
  }

  @Override
  public void setLeftList(List<Object> leftList)
  {
    // Cached match maps are dropped so the next match run rebuilds them from the new list.
    super.setLeftList(leftList);
    matchingElementMapper.nullifyMaps();
  }

  @Override
  public void setRightList(List<Object> rightList)
  {
    super.setRightList(rightList);
    matchingElementMapper.nullifyMaps();
  }

  @Override
  public void setVisible(boolean visible)
  {

    // Setup runs only while the page is not yet initialized and is being shown.
    if (visible && !initialized)
    {

      PolicyBindWizardContext context = getPolicyBindWizardContext();
      Policy policy = context.getPolicy();
      PolicyInfo policyInfo = CorePolicyPlugin.getDefault().getPolicyInfo();
      PolicyDomainTypeDescriptor domainTypeDescriptor = policyInfo
          .getPolicyDomainTypeDescriptor(policy);
   
      // Get the entity here.
 
      Entity entity = (Entity) context.getValueMap().get(
          "com.ibm.nex.datatools.policy.ui.editors.wizards.maskEntity"); //$NON-NLS-1$
      
      // Check for changed policies or entity paths before
      // getting new entity bits.
      String entityPath = (String) context.getValueMap().get(
          "com.ibm.nex.datatools.policy.ui.editors.wizards.lookupMaskEntityPath"); //$NON-NLS-1$
      
      enclosingDomainType = domainTypeDescriptor;

      // With no policy, setup is skipped unless a new entity path arrived.
      if ((policy == null)
          && (entityPath == null || entityPath.equals(lastSeenEnityPath)))
      {

        // No policy and no new entity path: nothing to set up.
      }
      else
      {
        lastSeenEnityPath=entityPath;
        
        // No target enclosure for the mappings yet
        if (lookupEnclosureForMappings == null)
        {
          if (entity == null)
          {
            throw new RuntimeException(
                "IMPOSSIBLE: Entity to be masked is NULL"); //$NON-NLS-1$
          }
          String targetModelName = entity.getName();
          String targetModelPrefix = Messages.LegacyPrivacyPolicyWizard_entityLeftGroupPrefix;
  
          setLeftGroupText(targetModelPrefix);

          // Names longer than 20 characters are cut, e.g. a 25 character name shows 20 and "...";
          // the tooltip keeps the full name.
          if (targetModelName.length() > 20)
          {
            setLeftGroupEntityText(new StringBuilder(targetModelName.substring(
                0, 20)).append("...").toString()); //$NON-NLS-1$
          }
          else
          {
            setLeftGroupEntityText(targetModelName);
          }
          setLeftGroupTooltip(targetModelName);

          List<Attribute> attributes = entity.getAttributes();
          setLeftList(new ArrayList<Object>(attributes));

          setRightGroupText(Messages.LegacyPrivacyPolicyWizard_mapperRightGroupPrefix);

          // This runs even when only the entity path changed, so a null policy gives an empty label.
          String rightGroupEntityText = (policy == null) ? "" : policy.getLabel(); //$NON-NLS-1$
          setRightGroupTooltip(rightGroupEntityText);

          // Policy labels are cut at 30 characters, with the full label kept in the tooltip.
          if (rightGroupEntityText.length() > 30)
          {
            rightGroupEntityText = new StringBuilder(rightGroupEntityText
                .substring(0, 30)).append("...").toString(); //$NON-NLS-1$
          }

          setRightGroupEntityText(rightGroupEntityText);

          List<Object> descriptorList = getDomainTypeList(context.getPolicy());
          setRightList(descriptorList);

          // Mappings are cleared after both lists are set, so none refer to items from earlier
          // lists.
          clearMappings();
 
        }
 
        enableButtons();

      }
    }

    super.setVisible(visible);

  }

}
