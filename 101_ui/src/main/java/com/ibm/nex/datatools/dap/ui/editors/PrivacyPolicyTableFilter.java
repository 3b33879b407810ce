package com.ibm.nex.datatools.dap.ui.editors;

import com.ibm.nex.core.ui.wizard.StringMatcherFilter;
import com.ibm.nex.datatools.dap.ui.Messages;
import com.ibm.nex.datatools.policy.ui.utils.PrivacyPolicyHelper;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.ui.internal.misc.StringMatcher;

/**
 * This filter class is used by the PrivacyPoliciesPanel to implement filtering functonality in it's viewer.
 *
 * 
 */
public class PrivacyPolicyTableFilter extends StringMatcherFilter  {
	
	public static final String COPYRIGHT = "\ufffd Copyright Acme Software 2008, 2009";

	/**
	* The status filter value selected in the PrivacyPoliciesPanel
	*/
	private String statusFilter;
	
	/**
	* The policy name filter string selected in the PrivacyPoliciesPanel
	*/
	private String nameFilter;
	
	/**
	* This matches the name filter in a case insenstive way.  This is the preferred way to match 
	* text strings.
	*/
	private StringMatcher nameMatcher;
	
	/**
	* The entity/column path filter string selected in the PrivacyPoliciesPanel
	*/
	private String entityFilter;
	
	/**
	* This matches the entityFilter in a case insenstive wway.  This is the preferred way to match 
	* text strings.
	*/
	private StringMatcher entityMatcher;
	
	/**
	* The attribute filter string selected in the PrivacyPoliciesPanel
	*/
	private String attributeFilter;
		
	/**
	* This matches the attribute filter in a case insenstive way.  This is the preferred way to match 
	* text strings.
	*/
	private StringMatcher attributeMatcher;
	
	/**
	* The compliance filter value selected in the PrivacyPoliciesPanel
	*/
	private String complianceFilter;

	/**
	 * Default constructor
	 */
	public PrivacyPolicyTableFilter() {
		super();
	}
	
	/**
	* Filter the specified element.
	* 
	* @param viewer - assumed to be the TableViewer for the PrivacyPoliciesPanel.
	* @param parentElement - not used.
	* @param element - Assumed to be a PrivacyPolicyTableItem
	* @return true if the elememt passes the filter, false otherwise.
	*/
	@Override
	public boolean select(Viewer viewer, Object parentElement, Object element) {
		
		// Starts true so an unset or default status filter lets every item through to the later
		// checks.
		boolean result = true;
		
		// Anything other than a table item is always hidden, so the casts below cannot fail.
		if ( !(element instanceof PrivacyPolicyTableItem) )
			return false;
		
		PrivacyPolicyTableItem item = (PrivacyPolicyTableItem) element;
		
		// A status filter that is neither the default nor one of the two known labels hides every
		// item.
		if ( statusFilter != null && !statusFilter.equals(DEFAULT_STATUS_FILTER) ) {
			if ( statusFilter.equals(Messages.PrivacyPoliciesPanel_PoliciesWithErrors) && item.getStatus().equals(PrivacyPolicyStatusType.PRIVACY_POLICY_IN_ERROR) )
				result = true;
			else if ( statusFilter.equals(Messages.PrivacyPoliciesPanel_PoliciesWithNoErrors) && item.getStatus().equals(PrivacyPolicyStatusType.PRIVACY_POLICY_OK) )
				result = true;
			else
				result = false;
		}	
		if ( result == false )
			return false;
		
		// Each check returns at the first failure, so later helper lookups run only for items that
		// passed the earlier ones.
		result = matchString(nameFilter, nameMatcher, DEFAULT_NAME_FILTER, item.getPrivacyPolicy().getName());
		if ( result == false )
			return false;
		
		result = matchString(entityFilter, entityMatcher, DEFAULT_ENTITY_FILTER, 
				PrivacyPolicyHelper.getTargetEntityName(item.getDataAccessPlan(), item.getPrivacyPolicy()));
		if ( result == false )
			return false;
		
		// Match the value in the table.  For single attribute this should be the actual attribute name; for multiple it should match
		// the value in the table.
		if ( PrivacyPolicyHelper.isMultiValuePolicy( item.getPrivacyPolicy() )  ) 
			result = matchString(attributeFilter, attributeMatcher, DEFAULT_ATTRIBUTE_FILTER, 
					Messages.PrivacyPoliciesLabelProvider_MultipleAttributes );
		else
			result = matchString(attributeFilter, attributeMatcher, DEFAULT_ATTRIBUTE_FILTER, 
				PrivacyPolicyHelper.getTargetAttributeName(item.getPrivacyPolicy()));
		if ( result == false )
			return false;
		
		// Match compliance status filter
		if ( complianceFilter != null ) {
			// The stored filter has "*" appended, so startsWith is used to compare it with the
			// default label.
			if ( complianceFilter.startsWith(DEFAULT_COMPLIANCE_FILTER) )
				return true;
			// The compliance status is set to NOT_APPLICABLE by the item constructor, so it is not
			// null unless set to null later.
			PrivacyComplianceStatusType complianceStatus = item.getComplianceStatus();
			if ( complianceFilter.startsWith(Messages.PrivacyPoliciesLabelProvider_Compliant) && complianceStatus.equals(PrivacyComplianceStatusType.COMPLIANT) )
				result = true;
			else if ( complianceFilter.startsWith(Messages.PrivacyPoliciesLabelProvider_NonCompliant) && complianceStatus.equals(PrivacyComplianceStatusType.NON_COMPLIANT) )
				result = true;
			else if ( complianceFilter.startsWith(Messages.PrivacyPoliciesLabelProvider_CompliantNA) && complianceStatus.equals(PrivacyComplianceStatusType.NOT_APPLICABLE) )
				result = true;
			else
				result = false;
		}

		// A filter that matches none of the three compliance labels hides the item.
		return result;
	}
	
	/**
	 * Resets everything to null
	 */
	public void resetFilter() {
		// Each setter clears its matcher and value, so after a reset select accepts every table
		// item.
		setAttributeFilter(null);
		setComplianceFilter(null);
		setEntityFilter(null);
		setNameFilter(null);
		setStatusFilter(null);
	}
	
	 // Matches the filter string to the specific string using the StringMatcher if necessary.
	 // If matcher is null every text matches.
	 private boolean matchString(String filter, StringMatcher matcher, String defaultString, String text) {
		 boolean result = true;
		
		// A null filter or one starting with the default label accepts any text, including null
		// text.
		if ( filter != null && !filter.startsWith(defaultString ) ) {
			if ( matcher == null )  // No matcher, accept the text
				result = true;
			else if ( matcher.match(text) )
				result = true;
			else if ( super.wordMatches(matcher, text) )
				result = true;
			else
				result = false;
		}
		
		return result;
	 }
		
	 public String getStatusFilter() {
		return statusFilter;
	}

	public boolean setStatusFilter(String filter) {
		
		// Don't refresh if there's no change
		if ( filter != null && filter.equals(DEFAULT_NAME_FILTER) ) {
			if ( filter.equals(statusFilter) )
				return false;	
		}
		// Null and empty both clear the filter; a refresh is reported only if a filter was set
		// before.
		if ( filter == null || filter.equals("")  ) {
			boolean refreshRequired = (statusFilter != null );
			statusFilter = filter;
			return refreshRequired;
		} 
		
		// The status value is stored as given, with no "*" appended, so plain equality works here.
		if ( statusFilter != null && statusFilter.equals(filter) )
				return false;
		
		statusFilter = filter;
		
		return true;
				
	}

	/**
	 * Returns the current name filter.
	 * When set, the filter has "*" appended.
	 * @return The current name filter, could be null if not set.
	 */
	public String getNameFilter() {
		return nameFilter;
	}
	
	/**
	 * Sets the privacy policy name filter value to the specified string.
	 * 
	 * @param filter - a string representing the desired filter.  Can contain
	 * wildcards.
	 * @return true if the filter value changed, false otherwise.
	 */
	public boolean setNameFilter(String filter) {
		
		// Don't refresh if there's no change
		if ( filter != null && filter.equals(DEFAULT_NAME_FILTER) ) {
			if ( filter.equals(nameFilter) )
				return false;	
		}
		// Clearing also drops the matcher, which makes matchString accept every name.
		if ( filter == null || filter.equals("")  ) {
			nameMatcher = null;
			boolean refreshRequired = (nameFilter != null );
			nameFilter = filter;
			return refreshRequired;
		} 
		
		// The stored value carries a trailing "*", so passing the same raw text again is still
		// treated as a change, and a refresh is reported.
		if ( nameFilter != null && nameFilter.equals(filter) )
				return false;
		
		// The "*" turns the text into a prefix match; for example "ssn" becomes "ssn*" and matches
		// "SSN_POLICY".
		nameFilter = filter + "*";  //$NON-NLS-1$
		// The second argument makes matching ignore case.
		nameMatcher = new StringMatcher(nameFilter, true, false);
		
		return true;
	}

	public String getEntityFilter() {
		return entityFilter;
	}

	public boolean setEntityFilter(String filter) {
		
		// Don't refresh if there's no change
		if ( filter != null && filter.equals(DEFAULT_NAME_FILTER) ) {
			if ( filter.equals(entityFilter) )
				return false;	
		}
		if ( filter == null || filter.equals("")  ) {
			entityMatcher = null;
			boolean refreshRequired = (entityFilter != null);
			entityFilter = filter;
			return refreshRequired;
		} 
		
		if ( entityFilter != null && entityFilter.equals(filter) )
				return false;
		
		// The same prefix rule as the name filter applies here: the entity text gets a "*" and
		// case is ignored.
		entityFilter = filter + "*";  //$NON-NLS-1$
		entityMatcher = new StringMatcher(entityFilter, true, false);
		
		return true;
	}

	public String getAttributeFilter() {
		return attributeFilter;
	}

	public boolean setAttributeFilter(String filter) {
	
		// Don't refresh if there's no change
		if ( filter != null && filter.equals(DEFAULT_NAME_FILTER) ) {
			if ( filter.equals(attributeFilter) )
				return false;	
		}
		if ( filter == null || filter.equals("")  ) {
			attributeMatcher = null;
			boolean refreshRequired = (attributeFilter != null );
			attributeFilter = filter;
			return refreshRequired;
		} 
		
		if ( attributeFilter != null && attributeFilter.equals(filter) )
				return false;
		
		// The same prefix rule applies to attributes: the text gets a "*" and case is ignored.
		attributeFilter = filter + "*";  //$NON-NLS-1$
		attributeMatcher = new StringMatcher(attributeFilter, true, false);
		
		return true;
	}
	
	public String getComplianceFilter() {
		return complianceFilter;
	}
	
	public boolean setComplianceFilter(String filter) {
		// null or empty strings are treated as no compliance filter.
		if ( filter == null || filter.equals("")  ) {
			boolean refreshRequired = (complianceFilter != null );
			complianceFilter = filter;
			return refreshRequired;
		} 
		
		// As with the other filters, the stored value has a trailing "*", so a repeated raw value
		// is still reported as a change.
		if ( complianceFilter != null && complianceFilter.equals(filter) )
				return false;
				
		// No matcher is built for compliance; select compares this value to the labels with
		// startsWith.
		complianceFilter = filter + "*";  //$NON-NLS-1$
		
		return true;
	}
	
	public static final String DEFAULT_STATUS_FILTER = Messages.PrivacyPoliciesPanel_AllStatuses;
	public static final String DEFAULT_NAME_FILTER = Messages.PrivacyPoliciesPanel_AllPolicyNames;
	public static final String DEFAULT_ENTITY_FILTER = Messages.PrivacyPoliciesPanel_AllEntities;
	public static final String DEFAULT_ATTRIBUTE_FILTER = Messages.PrivacyPoliciesPanel_EnterFilterText;
	public static final String DEFAULT_COMPLIANCE_FILTER = Messages.PrivacyPoliciesPanel_AllComplianceStatuses;
}
