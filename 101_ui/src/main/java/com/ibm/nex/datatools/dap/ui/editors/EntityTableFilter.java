/*
 * Decides which attribute tree rows a viewer shows by combining three optional filters: an
 * entity-name pattern, an attribute-name pattern and an enforcement choice. The setters turn typed
 * text into a trailing-wildcard pattern (plus a StringMatcher for the name filters) and report
 * whether the viewer needs refreshing. select then checks entity, attribute and enforcement in
 * that order, and a row must pass each one. A filter that is null, or that starts with its "all"
 * label, lets every row through, so resetFilter, which nulls all three, shows everything again.
 */
package com.ibm.nex.datatools.dap.ui.editors;

import com.ibm.nex.core.ui.wizard.StringMatcherFilter;
import com.ibm.nex.datatools.dap.ui.Messages;
import com.ibm.nex.datatools.models.ui.AttributeTreeNode;
import com.ibm.nex.model.privacy.EnforcementEntry;
import com.ibm.nex.model.privacy.PrivacyInformation;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.ui.internal.misc.StringMatcher;

public class EntityTableFilter extends StringMatcherFilter
{
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";

	/**
	 * Pattern text as stored by setEntityFilter, with a trailing "*" added; null means no entity
	 * filtering.
	 */
	private String entityFilter;
	/**
	 * Built from entityFilter; null after the filter is cleared, which makes matchString pass
	 * every name.
	 */
	private StringMatcher entityMatcher;
	private String attributeFilter;
	private StringMatcher attributeMatcher;
	/**
	 * Enforcement label with a trailing "*"; select compares the known labels against it by
	 * prefix, so the added star does not affect the match.
	 */
	private String enforcementFilter;

	public static final String DEFAULT_STATUS_FILTER = Messages.PrivacyPoliciesPanel_AllStatuses;
     
	public static final String DEFAULT_NAME_FILTER = Messages.PrivacyPoliciesPanel_AllPolicyNames;
	
	public static final String DEFAULT_ATTRIBUTE_FILTER = Messages.PrivacyPoliciesPanel_EnterFilterText;
	
	public static final String DEFAULT_ENFORCEMENT_FILTER = Messages.ApplyPrivacyPolicyPanel_AllEnforcements;

    @Override
	public boolean select(Viewer viewer, Object parentElement, Object element)
	{
		boolean result = true;
		
		// Only attribute rows can be matched; any other element is hidden.
		if (!(element instanceof AttributeTreeNode))
		{
			return false;
		}

		AttributeTreeNode  item = (AttributeTreeNode)element;
		
		// Filter by entity name 
		result = matchString( entityFilter,  entityMatcher, 
				ExtendedPackageWrapperNode.DEFAULT_ENTITY_FILTER , item.getSQLObject().getEntity().getName());	
		
		if (!result)
		{
			return false;
		}

		// Filter by attribute name
        result =  matchString( attributeFilter,  attributeMatcher, 
    		DEFAULT_ATTRIBUTE_FILTER , item.getSQLObject().getName());
		if (!result)
		{
			return false;
		}

		// Filter by enforcement
		if (enforcementFilter != null)
		{
			if( enforcementFilter.startsWith( DEFAULT_ENFORCEMENT_FILTER ) )
			{
				return true;
			}
			
			// A row with no privacy information, or with no enforcement entry below, counts as
			// having no enforcement, so only the "none" choice shows it.
			PrivacyInformation privacyInformation = item.getPrivacyInformation();
			if( privacyInformation == null ){
				
				if (enforcementFilter.startsWith( Messages.PrivacyPoliciesLabelProvider_EnforcementNone)){
					return true;
				}
				else
				{
					return false;
				}
			}
			
			EnforcementEntry enforcementEntry = privacyInformation.getEnforcementEntry();
			if(enforcementEntry == null){
				if (enforcementFilter.startsWith( Messages.PrivacyPoliciesLabelProvider_EnforcementNone)){
					return true;
				}
				else
				{
					return false;
				}	
			}
			
			// The "none" choice also covers entries whose id is neither the required nor the
			// best-practice id; for example, a row with the required id is shown under a filter
			// built from the required label and hidden under the none label.
			if(  enforcementFilter.startsWith( Messages.PrivacyPoliciesLabelProvider_EnforcementNone )
					&&
				!enforcementEntry.getEnforcementId().equals("com.ibm.nex.ois.runtime.enforcement.required")
					&&
				!enforcementEntry.getEnforcementId().equals("com.ibm.nex.ois.runtime.enforcement.bestpractice"))
			{
				
				result = true;
			} else if(enforcementFilter.startsWith(Messages.PrivacyPoliciesLabelProvider_EnforcementRequiredLabel) 
					&& 
				enforcementEntry.getEnforcementId().equals("com.ibm.nex.ois.runtime.enforcement.required")){
				result = true;
			} else if((enforcementFilter.startsWith(Messages.PrivacyPoliciesLabelProvider_EnforcementBestpracticeLabel) 
					&& 
				enforcementEntry.getEnforcementId().equals("com.ibm.nex.ois.runtime.enforcement.bestpractice"))){
				
				result = true;
			} else {
				
				result = false;
			}
		}

		return result;
	}
	
		
    /**
     * Clears all three filters; the refresh flags the setters return are ignored here, so the
     * caller has to refresh the viewer.
     */
    public void resetFilter(){
    	
    	setAttributeFilter(null);
    	setEnforcementFilter(null);
    	setEntityFilter(null);
    	
    }


	/**
	 * Returns true unless a real pattern is set and the text fails both the wildcard match and the
	 * superclass word match. startsWith is used for the default check because the stored filter
	 * carries a trailing "*": a selected "all" label is stored as the label plus "*" and still
	 * counts as no filtering.
	 */
	private boolean matchString(String filter, StringMatcher matcher, 
			 String defaultString, String text) {
		
		boolean result = true;

		if (filter != null)
		{
			if (!filter.startsWith( defaultString))
			{
				// just a simple string matcher
				if (matcher == null)
				{
					result = true;
				}
				else if (matcher.match( text ))
				{
					// pattern match, e.g. PC*
					result = true;
				}
				else
				{
					// try the text search
					if(super.wordMatches( matcher, text ))
					{
						result = true;
						
					}else{
						
						result = false;
						
					}
					
				}
			}
		}
		
		return result;
	}


	public String getEntityFilter() {
		
		return entityFilter;
		
	}
	
	
	/**
	 * Returns true when the viewer needs a refresh. Non-empty text is stored with a trailing "*",
	 * so "PC" becomes "PC*" and matches names that begin with PC; null or empty text drops the
	 * matcher and returns true only if a filter was set before.
	 */
	public boolean setEntityFilter(String filter) {
				
		if (filter != null && filter.equals( DEFAULT_NAME_FILTER ) && filter.equals(entityFilter))
		{
			return false;
		}
		else if ( filter != null && !filter.equals(""))
		{
			
			if (entityFilter != null && entityFilter.equals(filter))
			{
				return false;
			}
			entityFilter = filter + "*"; //$NON-NLS-1$
			entityMatcher = new StringMatcher(entityFilter, true, false);
			return true;

		}else{ // empty filter, need to reset.
			
			entityMatcher = null;
			boolean refreshRequired = (this.entityFilter != null);
			this.entityFilter = filter;
			
			return refreshRequired;
		}
		
	}
	
	
	
	public String getAttributeFilter() {
		
		return attributeFilter;
		
	}


	/**
	 * Same rules as setEntityFilter, applied to the attribute pattern and its matcher.
	 */
	public boolean setAttributeFilter(String filter) {

		if (filter != null && filter.equals( DEFAULT_NAME_FILTER ) && filter.equals(attributeFilter))
		{
			return false;
		}
		else if ( filter != null && !filter.equals(""))
		{
			
			if (attributeFilter != null && attributeFilter.equals(filter))
			{
				return false;
			}
			attributeFilter = filter + "*"; //$NON-NLS-1$
			attributeMatcher = new StringMatcher(attributeFilter, true, false);
			return true;

		}else{ // empty filter, need to reset.
			
			attributeMatcher = null;
			boolean refreshRequired = (this.attributeFilter != null);
			this.attributeFilter = filter;
			
			return refreshRequired;
		}
	}


	public String getEnforcementFilter() {

		return enforcementFilter;
		
	}

	
	/**
	 * Like the name setters but builds no matcher, because select compares enforcement labels by
	 * prefix only.
	 */
	public boolean setEnforcementFilter(String filter) {

		if ( filter != null && !filter.equals(""))
		{
			
			if (enforcementFilter != null && enforcementFilter.equals(filter))
			{
				return false;
			}
			
			enforcementFilter = filter + "*"; //$NON-NLS-1$
			return true;

		}else{ // empty filter, need to reset.
		
			boolean refreshRequired = (this.enforcementFilter != null);
			this.enforcementFilter = filter;
			
			return refreshRequired;
		}
	}

 
}
