/*
 * Holds one attribute with a selection criteria fragment and turns it into a filter expression
 * with the attribute name in front. getFormattedEntry looks up the data store capabilities for the
 * attribute's entity to decide whether and how to quote the name.
 */
package com.ibm.nex.datatools.policy.ui.editors;

import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.nex.core.models.svc.DataStoreCapabilitiesDescriptor;
import com.ibm.nex.datatools.models.ui.ModelUIHelper;
import com.ibm.nex.datatools.policy.ui.DataAccessPlanUIPlugin;
import com.ibm.nex.datatools.policy.ui.utils.PolicyUIInfo;

import org.eclipse.core.runtime.CoreException;

public class EntitySelectionCriteriaEntry {

    public static final String COPYRIGHT = "\ufffd Copyright Example Company 2008, 2009"; //$NON-NLS-1$
	private Attribute attribute;
	private String selectionCriteria;
	
	public EntitySelectionCriteriaEntry(Attribute attirbute) {
		this.attribute = attirbute;
	}

	public Attribute getAttribute() {
		return attribute;
	}

	public void setAttribute(Attribute attribute) {
		this.attribute = attribute;
	}

	public String getSelectionCriteria() {
		return selectionCriteria;
	}

	public void setSelectionCriteria(String selectionCriteria) {
		this.selectionCriteria = selectionCriteria;
	}
	
	public String getFormattedEntry() {
		
		// Criteria that are null, empty, or already begin with the attribute name after trimming
		// are returned unchanged.
		if ((selectionCriteria != null) && (!selectionCriteria.isEmpty()) && (!selectionCriteria.trim().startsWith(getAttribute().getName()))) {
			
		   PolicyUIInfo policyUIInfo = DataAccessPlanUIPlugin.getDefault().getPolicyUIInfo();
		 
		   // The attribute's container is cast to Entity, so an attribute outside an entity throws
		   // ClassCastException.
		   Entity entity = (Entity)attribute.eContainer();
		   
		   try {
			   // Ensures a space between the name and the criteria; this also changes the stored
			   // field, so the padded text persists for later calls.
			   if (!selectionCriteria.startsWith(" ")) { //$NON-NLS-1$
				  selectionCriteria = " " + selectionCriteria;  //$NON-NLS-1$
			   }	 
			   
		       String dataStoreType = ModelUIHelper.getDataStoreType(entity);
		       DataStoreCapabilitiesDescriptor datastoreCapability = policyUIInfo.getDataStoreCapabilities(dataStoreType);
		       boolean requiresQuotes = datastoreCapability.getFilterCriteria().isRequiresQutoesOnAttributes();
		       String quoteString = datastoreCapability.getFilterCriteria().getAttributeQuoteCharacter();
		   
		       // A missing or empty quote setting defaults to a double quote; DOUBLE_QUOTE and
		       // SINGLE_QUOTE map to those characters, and any other value is used as given.
		       if (quoteString == null || quoteString.isEmpty()) {
		    	    quoteString = "\"";  //$NON-NLS-1$
		       } else {
		    	    if (quoteString.equalsIgnoreCase("DOUBLE_QUOTE")) { //$NON-NLS-1$
		    	        quoteString = "\""; //$NON-NLS-1$
				    } else if (quoteString.equalsIgnoreCase("SINGLE_QUOTE")) { //$NON-NLS-1$
					    quoteString = "'"; //$NON-NLS-1$
				    }
		       }
		   
		       // Example: name AGE, criteria > 30 and a double quote give "AGE" > 30; when quoting
		       // is not required the result is AGE > 30.
		       String formattedEntry = String.format("%s%s%s%s", quoteString, getAttribute().getName(), quoteString, selectionCriteria);
	
		       if (!requiresQuotes) {
		    	   formattedEntry = String.format("%s%s", getAttribute().getName(), selectionCriteria); //$NON-NLS-1$
		       }
		       
		       return formattedEntry;
		   } catch(CoreException ex) {
			   // If the data store type cannot be read, the padded criteria are returned without
			   // the attribute name.
			   return selectionCriteria;
		   }
	   }
	   
	   return selectionCriteria;
	}
	

}
