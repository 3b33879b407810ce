/*
 * Supplies the icon and text for each column of the privacy policy table, whose rows are
 * PrivacyPolicyTableItem objects; any other element gets no image and no text. The column is
 * chosen by comparing the index with the PrivacyPoliciesPanel column constants, and an index
 * matching none of them yields null. Name icons come from the policy's group or category
 * descriptor and get an error overlay when the row is marked in error. Only those overlaid images
 * are created here, cached, and disposed in dispose; every other image is looked up elsewhere and
 * not disposed by this class.
 */
package com.ibm.nex.datatools.dap.ui.editors;

import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.nex.core.models.policy.AbstractNonOISDescriptor;
import com.ibm.nex.datatools.dap.ui.DAPUIPlugin;
import com.ibm.nex.datatools.dap.ui.ImageDescription;
import com.ibm.nex.datatools.dap.ui.Messages;
import com.ibm.nex.datatools.policy.ui.DataAccessPlanUIPlugin;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.services.ILabelService;
import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.jface.viewers.DecorationOverlayIcon;
import org.eclipse.jface.viewers.IDecoration;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class PrivacyPoliciesLabelProvider extends LabelProvider implements
		ITableLabelProvider {

	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";

	
	
	private static final IDataToolsUIServiceManager imageService = 
	IDataToolsUIServiceManager.INSTANCE;

	

	/**
	 * Keyed by the base descriptor icon, so each base image gets at most one decorated copy
	 * however many rows use it.
	 */
	private final Map<Image, Image> errorImages = new HashMap<Image, Image>();

	@Override
	public void dispose() {
		// Only the overlaid images made by this provider are disposed; the base icons are left
		// alone.
		for (Image image : errorImages.values()) {
			image.dispose();
		}
		errorImages.clear();
		super.dispose();
	}

	public Image getColumnImage(Object element, int columnIndex) {
		
		if (!(element instanceof PrivacyPolicyTableItem)) {
			
			return null;
			
		}

		PrivacyPolicyTableItem policyTableItem = (PrivacyPolicyTableItem) element;

		if (columnIndex == PrivacyPoliciesPanel.NAME_COLUMN) { // name column


			// The policy id is the key into the plugin's map from policy to group or category
			// descriptor. If the id is missing, the map is null, or the entry is not an
			// AbstractNonOISDescriptor, the name column gets no icon.
			String id = policyTableItem.getPrivacyPolicy().getPolicy().getId();
			Map<String, Object> policyPolicyGroupCategoryMap = 
				DataAccessPlanUIPlugin.getDefault().getPolicyUIInfo().getPolicyPolicyGroupOrCategoryMap();
			if( id != null && policyPolicyGroupCategoryMap != null){
				Object groupCategoryDescriptor = policyPolicyGroupCategoryMap.get(id);
				if( groupCategoryDescriptor instanceof AbstractNonOISDescriptor){
					Image columnImage = ((AbstractNonOISDescriptor) groupCategoryDescriptor).getIconImage();
					if(!policyTableItem.isPolicyInError()){
						return columnImage;
					 }	
					// The decorated image is built once per base image and disposed with this
					// label provider.
					Image errorImage = errorImages.get(columnImage);
					if (errorImage == null) {
						DecorationOverlayIcon overLayIcon = new DecorationOverlayIcon( columnImage, DAPUIPlugin.getImageDescriptor(ImageDescription.ERROR_DECORATOR), IDecoration.TOP_LEFT);
						errorImage = overLayIcon.createImage();
						errorImages.put(columnImage, errorImage);
					}
					return errorImage;
				}
			}

			
			
			
		} else if (columnIndex == PrivacyPoliciesPanel.ENTITY_COLUMN) { // entity column

			//RETURN THE ENTITY ICON
			ILabelService labelService = imageService.getLabelService(Entity.class);

			if (labelService != null) {
				return labelService.getIcon();
			}
			
		}else if (columnIndex == PrivacyPoliciesPanel.ATTRIBUTE_COLUMN ){
			
			//RETURN THE ATTRIBUTE ICON

			ILabelService labelService = imageService.getLabelService(Attribute.class);

			if (labelService != null) {
				return labelService.getIcon();
			}	
		}
		else if (columnIndex == PrivacyPoliciesPanel.COMPLIANT_COLUMN)
		{
			//RETURN THE IS COMPLIANT ICON
			PrivacyComplianceStatusType complianceStatus = policyTableItem.getComplianceStatus();
			return getComplianceImage(complianceStatus);
			
		}else if(columnIndex == PrivacyPoliciesPanel.ENFORCEMENT_COLUMN)
		{
			
			// A null id, and any id other than the required and best-practice ids, shows the none
			// icon, matching how EntityTableFilter counts such rows under its none choice.
			String enforcementId = policyTableItem.getEnforcementId();
			if(enforcementId == null )
			{
				
				return DAPUIPlugin.getImage(ImageDescription.enforcementNone);
			}
			else
			{
				
				if(enforcementId.equals("com.ibm.nex.ois.runtime.enforcement.required"))
				{
					return DAPUIPlugin.getImage(ImageDescription.enforcementRequired);
				}
				else if(enforcementId.equals("com.ibm.nex.ois.runtime.enforcement.bestpractice"))
				{
					return DAPUIPlugin.getImage(ImageDescription.enforcementBestPractice);
				}
				return DAPUIPlugin.getImage(ImageDescription.enforcementNone);
			}

		}


		return null;

	}

	public String getColumnText(Object element, int columnIndex) {
		
		if (!(element instanceof PrivacyPolicyTableItem)) {
			
			return null;
			
		}
		
		PrivacyPolicyTableItem policyTableItem = (PrivacyPolicyTableItem)element;
		
		if ( columnIndex == PrivacyPoliciesPanel.NAME_COLUMN) 
		{
			
			return policyTableItem.getPrivacyPolicy().getName();
			
		}
		else if (columnIndex == PrivacyPoliciesPanel.ENTITY_COLUMN)
		{
			
			return policyTableItem.getEntityName();
			
		}
		else if (columnIndex == PrivacyPoliciesPanel.ATTRIBUTE_COLUMN) // attribute column
		{
			return policyTableItem.getAttributeLabel();
			
		}
		else if (columnIndex == PrivacyPoliciesPanel.ENFORCEMENT_COLUMN)
		{
			
			return policyTableItem.getEnforcement();
		
		}
		else if (columnIndex  == PrivacyPoliciesPanel.COMPLIANT_COLUMN)
		{
			
			PrivacyComplianceStatusType complianceStatus = policyTableItem.getComplianceStatus();
			return getComplianceNLString(complianceStatus);
			
		}
		
		return null;

	}

	/**
	 * NOT_APPLICABLE, and any value not listed, falls through to the not-applicable text.
	 */
	private String getComplianceNLString(
			PrivacyComplianceStatusType complianceStatus) {
		
		String status = Messages.PrivacyPoliciesLabelProvider_CompliantNA;
		if( complianceStatus.equals(PrivacyComplianceStatusType.COMPLIANT))
		{
			status =   Messages.PrivacyPoliciesLabelProvider_Compliant;
		} else if( complianceStatus.equals(PrivacyComplianceStatusType.NON_COMPLIANT) ){
			status =   Messages.PrivacyPoliciesLabelProvider_NonCompliant;
		}

		return status;
	}
	

	/**
	 * NOT_APPLICABLE gets no image, leaving only the text in the compliance column.
	 */
	private Image getComplianceImage(
			PrivacyComplianceStatusType complianceStatus) 
	{
		
		Image image = null;
		if( complianceStatus.equals(PrivacyComplianceStatusType.COMPLIANT))
		{
			return DAPUIPlugin.getImage(ImageDescription.sign_yes);
		} else if( complianceStatus.equals(PrivacyComplianceStatusType.NON_COMPLIANT) ){
			
			return DAPUIPlugin.getImage(ImageDescription.sing_no);
		}

		return image;
		
	}


}
