/*
 * Supplies the title text and image that the properties view shows for the current selection.
 * getText and getImage both reduce the selection through getLabelObject to its first element,
 * keeping only design directory nodes and runtime descriptors, and then branch on the element's
 * type. Node images pass through the workbench label decorator. Listeners are registered on both
 * this provider and that decorator so that decoration changes also reach the view. Policy and
 * classification images are chosen by matching type ids against bundled icons, with the generic
 * dataPrivacy icon as the usual fallback.
 */
package com.ibm.nex.design.dir.ui.propertiesView;

import com.ibm.nex.core.models.policy.AbstractNonOISDescriptor;
import com.ibm.nex.design.dir.policy.ui.ClassificationGroupDescriptor;
import com.ibm.nex.datatools.policy.ui.utils.PolicyGroupDescriptor;
import com.ibm.nex.datatools.policy.ui.DataAccessPlanUIPlugin;
import com.ibm.nex.design.dir.ui.explorer.nodes.DesignDirectoryNode;
import com.ibm.nex.ois.runtime.AbstractDescriptor;
import com.ibm.nex.ois.runtime.Policy;

import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.viewers.ILabelDecorator;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.PlatformUI;

/**
 * The label provider for the property view
 * 
 */
public class PropertyLabelProvider extends LabelProvider {

	final public static String COPYRIGHT = "© Copyright IBM Corp. 2012"; //$NON-NLS-1$
	
	// for decorations from extenders
	private final ILabelDecorator decorator = PlatformUI
	.getWorkbench().getDecoratorManager().getLabelDecorator();

	/**
	 * The constructor
	 */
	public PropertyLabelProvider() {

	}

	/**
	 * @see org.eclipse.jface.viewers.LabelProvider#getText(java.lang.Object)
	 */
	public String getText(Object selection) {

		String text = null;
		// A null or non-structured selection yields null here, no branch matches, and the method
		// returns an empty string.
		Object element = getLabelObject(selection);
        if (element instanceof DesignDirectoryNode) {
        	DesignDirectoryNode node =(DesignDirectoryNode) element;
        	// For example, display type "Table" and node text "CUSTOMER" give "Table: CUSTOMER"; a
        	// null or empty display type gives just "CUSTOMER".
        	if (node.getDisplayType() != null && !node.getDisplayType().isEmpty()) {
        		text = node.getDisplayType() + ": " + node.getText();
        	}else {
        		text =  node.getText();
        	}
        }else  if (element instanceof PolicyGroupDescriptor) {
        	PolicyGroupDescriptor node = (PolicyGroupDescriptor)element;
        	  text =  node.getLabel();
        }else if (element instanceof Policy) {
        	Policy node = (Policy)element;
      	  text =  node.getLabel();	
        }

		// Converts null to an empty string, so this method never returns null.
		return text==null?"":text;
	}

	/**
	 * @see org.eclipse.jface.viewers.LabelProvider#getImage(java.lang.Object)
	 */
	public Image getImage(Object selection) {
		Object element = getLabelObject(selection);
		
		Image image = null;
        if (element instanceof DesignDirectoryNode) {
        	DesignDirectoryNode node =(DesignDirectoryNode) element;
        	
        	// A node without an image skips decoration and falls through to the final return of
        	// null.
        	image = node.getImage();
        	if (null != image) {
        		// The decorator may return null when it has nothing to add; the undecorated image
        		// is used then.
        		Image decorated = decorator.decorateImage(image, node);
        		if (null != decorated) {
        			return decorated;
        		}else {
        			return image;
        		}
        	}
        }else if (element instanceof ClassificationGroupDescriptor) {
        	// Classification lookup order: its own id, then its parent id, then the type of its
        	// first policy, then the generic icon.
        	String classficationId = ((ClassificationGroupDescriptor)element).getId();
        	image = getClassificationTypeImage(classficationId);	
        	if (image != null) {
        		return image;
        	}
        	// A CoreException from getParentId is ignored so the lookup can go on to the policies.
        	try {
				String parentId = ((ClassificationGroupDescriptor)element).getParentId();	
				if (parentId != null) {
					image = getClassificationTypeImage(parentId);	
					if (image != null) {
						return image;
					}
				}
        	}catch(CoreException e) {
        		 // fall back to the policy type image below
        	}
        	List<Policy> policies = ((ClassificationGroupDescriptor)element).getPolicies();
        	// Only the first policy's type decides the icon; an empty list gets the generic
        	// dataPrivacy icon.
        	if (policies.size() > 0) {
        		String policyTypeId = policies.get(0).getPolicyType().getId();
        		return getPolicyTypeImage(policyTypeId);	
        	}else {
        		return DataAccessPlanUIPlugin.getImage("icons/small/dataPrivacy.png");
        	}
        }else if (element instanceof Policy) {
        	String id = ((Policy)element).getId();
        	  // An icon from the group or category descriptor mapped to this policy's id takes
        	  // precedence over the policy type icon.
        	  Map<String, Object> policyPolicyGroupCategoryMap = DataAccessPlanUIPlugin.getDefault().getPolicyUIInfo().getPolicyPolicyGroupOrCategoryMap();
			    if (id !=null && policyPolicyGroupCategoryMap !=null) {
			    	Object groupCategoryDescriptor = policyPolicyGroupCategoryMap.get(id);
		        	// Also false when the map has no entry for the id, which leads to the
		        	// type-based icon below.
		        	if (groupCategoryDescriptor instanceof AbstractNonOISDescriptor) {
		        		 return ((AbstractNonOISDescriptor)groupCategoryDescriptor).getIconImage();
		        	}
			    	
			    }
			    return getPolicyTypeImage(((Policy)element).getPolicyType().getId());
        }
		// Reached for a node with no image and for any element type not handled above, so null is
		// returned.
		return image;
	}

	/**
	 * @see org.eclipse.jface.viewers.LabelProvider#addListener(org.eclipse.jface.viewers.ILabelProviderListener)
	 */
	public void addListener(ILabelProviderListener listener) {
		// Registered on the decorator as well, so the view is notified when decorations change;
		// removeListener mirrors this to keep both registrations paired.
		super.addListener(listener);
		decorator.addListener(listener);
	}

	
	/**
	 * @see org.eclipse.jface.viewers.LabelProvider#removeListener(org.eclipse.jface.viewers.ILabelProviderListener)
	 */
	public void removeListener(ILabelProviderListener listener) {
		super.removeListener(listener);
		decorator.removeListener(listener);
	}

	/**
	 * Returns the first element of a structured selection only if it is a DesignDirectoryNode or
	 * an AbstractDescriptor, and null otherwise. An empty selection gives a null first element,
	 * which fails both instanceof checks and also returns null.
	 */
	protected Object getLabelObject(Object selection) {
		if (selection == null) {
			return null;
		}
		if (!(selection instanceof IStructuredSelection)) {
			return null;
		}
		Object input = ((IStructuredSelection) selection)
				.getFirstElement();
		// Both surviving paths return the same element; the nested checks only filter out other
		// types.
		if (!(input instanceof DesignDirectoryNode)) {
			if (!(input instanceof AbstractDescriptor)) {
				return null;
			}
		}else {
			return input;
		}
		return input;
	}

	
	   /**
	    * Gets the Image object for the policy type ID
	    * 
	    * @param id
	    * @return
	    */
    private Image getPolicyTypeImage(String id) {
    	// An id that is not null always gets an icon path, because unmatched ids fall back to the
    	// generic dataPrivacy icon.
    	if (id == null) {
    		return null;
    	}
		// Two different policy type ids share the identity icon.
		if (id.equals("com.ibm.nex.ois.runtime.policy.identityPolicyType") ||
			id.equals("com.ibm.nex.core.models.oim.transNIDFunctionPolicy")) {
			return DataAccessPlanUIPlugin.getImage("icons/small/identityPolicies.gif");
		}else if (id.equals("com.ibm.nex.ois.runtime.policy.datePolicyType")) {
			return DataAccessPlanUIPlugin.getImage("icons/small/datePolicies.gif");
		}else if (id.equals("com.ibm.nex.core.models.policy.lookupPolicyType")) {
			return DataAccessPlanUIPlugin.getImage("icons/small/databaseLookupPolicy.gif");
		}else if (id.equals("com.ibm.nex.ois.runtime.policy.scramblePolicyType")) {
			return DataAccessPlanUIPlugin.getImage("icons/small/scramble.gif");
		}else if (id.equals("com.ibm.nex.ois.runtime.policy.numericPolicyType")) {
			return DataAccessPlanUIPlugin.getImage("icons/small/numericPolicies.gif");
		}
		
		return DataAccessPlanUIPlugin.getImage("icons/small/dataPrivacy.png");
    }
    
	   /**
	    * Gets the Image object for the classification type ID
	    * 
	    * @param id
	    * @return
	    */
    private Image getClassificationTypeImage(String id) {
    	// Unlike the policy helper, unmatched ids return null here, which lets the caller go on to
    	// try the parent id and then the policies.
    	if (id == null) {
    		return null;
    	}
		if (id.equals("com.ibm.nex.ois.runtime.classification.identificationnumber") ||
			id.equals("com.ibm.nex.ois.runtime.classification.pii") ) {
			return DataAccessPlanUIPlugin.getImage("icons/small/identityPolicies.gif");
		}else if (id.equals("com.ibm.nex.ois.runtime.classification.birthdate") || 
				  id.equals("com.ibm.nex.ois.runtime.classification.date")) {
			return DataAccessPlanUIPlugin.getImage("icons/small/datePolicies.gif");
		}else if (id.equals("com.ibm.nex.ois.runtime.classification.lookupPrivacy")) {
			return DataAccessPlanUIPlugin.getImage("icons/small/databaseLookupPolicy.gif");
		}else if (id.equals("com.ibm.nex.ois.runtime.dataManipulation")) {
			return DataAccessPlanUIPlugin.getImage("icons/small/scramble.gif");
		}else if (id.equals("com.ibm.nex.ois.runtime.dataMapping")) {
			return DataAccessPlanUIPlugin.getImage("icons/small/numericPolicies.gif");
		}else if (id.contains("email")) {
			return DataAccessPlanUIPlugin.getImage("icons/small/emailAddressPrivPolicy.gif");
		}else if (id.contains("address")) {
			return DataAccessPlanUIPlugin.getImage("icons/small/addressPrivPolicy.gif");
		}
		
		return null;
    }


}
