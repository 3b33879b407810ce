/*
 * Supplies the text and icons for a four-column tree table of logical-model packages, entities and
 * attributes used when applying policies. Column 0 shows an attribute's "package/entity" path with
 * its parent's icon, column 1 each node's own name and icon, column 2 the attribute's data type,
 * and column 3 its enforcement level taken from the node's privacy information. Once a compliance
 * status is set, attributes that have a policy binding get a decorated icon in column 1. The
 * decorated images are built lazily, cached per base icon and freed in dispose.
 */
package com.ibm.nex.datatools.dap.ui.editors;

import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.nex.datatools.dap.ui.DAPUIPlugin;
import com.ibm.nex.datatools.dap.ui.ImageDescription;
import com.ibm.nex.datatools.dap.ui.Messages;
import com.ibm.nex.datatools.models.ui.AttributeTreeNode;
import com.ibm.nex.datatools.models.ui.EntityTreeNode;
import com.ibm.nex.datatools.models.ui.PackageWrapperTreeNode;
import com.ibm.nex.datatools.policy.compliance.ComplianceStatus;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.privacy.EnforcementEntry;
import com.ibm.nex.model.privacy.PrivacyInformation;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.services.DataToolsUIServiceManager;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.jface.viewers.DecorationOverlayIcon;
import org.eclipse.jface.viewers.IDecoration;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class ApplyPolicyEntityTreeLabelProvider extends LabelProvider
		implements ITableLabelProvider {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";

	private ComplianceStatus complianceStatus;

	/**
	 * Maps each base attribute icon to its decorated copy, so one overlay image is built per
	 * distinct base icon rather than one per row; dispose frees every image held here.
	 */
	private final Map<Image, Image> policyOverlayImages = new HashMap<Image, Image>();

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.jface.viewers.ITableLabelProvider#getColumnImage(java.lang
	 * .Object, int)
	 */
	public Image getColumnImage(Object element, int columnIndex) {
		// Columns outside 0 to 3, and non-attribute elements in columns 0, 2 and 3, fall through
		// to the final null, so those cells show no image.
		if (columnIndex == 0) {
			// If it is an attribute, get the image of it's parent
			if (element instanceof AttributeTreeNode) {
				// An attribute row shows its parent's icon here, which is normally the icon of its
				// entity node.
				return getImage(((AttributeTreeNode) element).getParent());
			}
		} else if (columnIndex == 1) {
			Image attributeImage = getImage(element);
			// Without a compliance status no binding lookup is made and the plain attribute icon
			// is returned.
			if (this.complianceStatus != null && element instanceof AttributeTreeNode) {
				AttributeTreeNode treeNode = (AttributeTreeNode) element;
				PolicyBinding binding = findAttributePolicyBinding(treeNode
						.getSQLObject());
				if (binding != null) {
					Image overlayImage = policyOverlayImages.get(attributeImage);
					// An overlay that was never built, or one that has since been disposed, is
					// rebuilt and replaces the stale map entry.
					if (overlayImage == null || overlayImage.isDisposed()) {
						DecorationOverlayIcon overLayIcon = new DecorationOverlayIcon(
								attributeImage, DAPUIPlugin
										.getImageDescriptor(ImageDescription.POLICY_DECORATOR),
								IDecoration.TOP_LEFT);
						// The overlay image is created once per base image and disposed with
						// this provider.
						overlayImage = overLayIcon.createImage();
						policyOverlayImages.put(attributeImage, overlayImage);
					}
					return overlayImage;
				}
			}
			return attributeImage;

		} else if (columnIndex == 2) {
			if (element instanceof AttributeTreeNode) {
				return DataToolsUIServiceManager.INSTANCE.getLabelService(
						DataType.class).getIcon();
			}
		} else if (columnIndex == 3) {
			if (element instanceof AttributeTreeNode) {
				AttributeTreeNode node = (AttributeTreeNode) element;
				PrivacyInformation privacyInformation = node
						.getPrivacyInformation();
				// Missing privacy information, a null enforcement id and an unrecognised id all
				// give the "none" icon; only the two ids compared below give other icons.
				if (privacyInformation == null) {
					return DAPUIPlugin.getImage(ImageDescription.enforcementNone);
				}
				EnforcementEntry enforcementEntry = privacyInformation
						.getEnforcementEntry();
				String enforcementId = enforcementEntry.getEnforcementId();
				if (enforcementId == null) {
					return DAPUIPlugin.getImage(ImageDescription.enforcementNone);
				}
				if (enforcementId
						.equals("com.ibm.nex.ois.runtime.enforcement.required")) {
					return DAPUIPlugin.getImage(ImageDescription.enforcementRequired);
				}
				if (enforcementId
						.equals("com.ibm.nex.ois.runtime.enforcement.bestpractice")) {
					return DAPUIPlugin
							.getImage(ImageDescription.enforcementBestPractice);
				}
				return DAPUIPlugin.getImage(ImageDescription.enforcementNone);
			}
		}
		return null;
	}

	/**
	 * Find the policy binding for the attribute, if one exists.
	 * <p>
	 * First attempt to find the policy binding using the given attribute.
	 * <p>
	 * If no policy binding was converted to the attribute, attempt to find it
	 * based on whether the entity name and attribute name exist within the
	 * policy map iff a 1-1 exact match occurs on the entity name and attribute
	 * name
	 * <p>
	 * 
	 * @param attribute
	 *            the attribute to locate the policy binding for
	 * @return the policy binding for the attribute; otherwise,
	 *         <code>null</code>
	 */
	private PolicyBinding findAttributePolicyBinding(Attribute attribute) {
		PolicyBinding policyBinding = null;

		// With no compliance status there is nothing to search, so null is returned.
		if (complianceStatus == null) {
			return policyBinding;
		}
		
		// A binding tied directly to this attribute object takes priority over the name-based
		// search below.
		policyBinding = complianceStatus.getAttributePolicyBinding(attribute);

		if (policyBinding != null) {
			return policyBinding;
		}

		Map<Attribute, PolicyBinding> bindingMap = complianceStatus
				.getPolicyMap();

		Set<Attribute> attributes = bindingMap.keySet();

		// Every key is scanned with no early exit, so when several keys match both names the
		// binding of the last matching key in the map's iteration order is returned. For example,
		// attribute "SSN" of entity "CUSTOMER" matches a key named "SSN" whose entity is
		// "CUSTOMER", even when that key is a different Attribute object.
		for (Attribute target : attributes) {
			if (target.getName().equals(attribute.getName())) {
				if (target.getEntity().getName()
						.equals(attribute.getEntity().getName())) {
					policyBinding = bindingMap.get(target);
				}
			}
		}
		
		return policyBinding;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.jface.viewers.ITableLabelProvider#getColumnText(java.lang
	 * .Object, int)
	 */
	public String getColumnText(Object element, int columnIndex) {
		if (columnIndex == 0) {
			if (element instanceof AttributeTreeNode) {
				AttributeTreeNode attributeNode = (AttributeTreeNode) element;
				Attribute attribute = attributeNode.getSQLObject();
				com.ibm.db.models.logical.Entity entity = attribute.getEntity();
				com.ibm.db.models.logical.Package ldmPackage = entity
						.getPackage();

				// An attribute in entity "Customer" of package "Sales" is shown as
				// "Sales/Customer".
				return String.format("%s/%s", ldmPackage.getName(), entity
						.getName());
			}
		} else if (columnIndex == 1) {
			// Column 1 serves every element type, using the same names that getText gives the
			// tree.
			return getText(element);
		} else if (columnIndex == 2) {
			if (element instanceof AttributeTreeNode) {
				return ((AttributeTreeNode) element).getSQLObject()
						.getDataType();
			}
		} else if (columnIndex == 3) {
			if (element instanceof AttributeTreeNode) {
				AttributeTreeNode node = (AttributeTreeNode) element;
				PrivacyInformation privacyInformation = node
						.getPrivacyInformation();
				if (privacyInformation == null) {
					return Messages.PrivacyPoliciesLabelProvider_EnforcementNone;
				}
				EnforcementEntry enforcementEntry = privacyInformation
						.getEnforcementEntry();
				// Unlike the icon column, the text comes straight from the entry's label, with no
				// check of the enforcement id.
				return enforcementEntry.getLabel();
			}
		}

		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.viewers.LabelProvider#getImage(java.lang.Object)
	 */
	@Override
	public Image getImage(Object element) {
		if (element instanceof PackageWrapperTreeNode) {
			PackageWrapperTreeNode packageNode = (PackageWrapperTreeNode) element;
			// Package icons are looked up from the wrapped package object itself, while entity and
			// attribute icons are looked up by their model class.
			return DataToolsUIServiceManager.INSTANCE.getLabelService(
					packageNode.getPackage()).getIcon();
		} else if (element instanceof EntityTreeNode) {
			return DataToolsUIServiceManager.INSTANCE.getLabelService(
					Entity.class).getIcon();
		} else if (element instanceof AttributeTreeNode) {
			return DataToolsUIServiceManager.INSTANCE.getLabelService(
					Attribute.class).getIcon();
		}

		// Any other element falls back to the default LabelProvider behaviour.
		return super.getImage(element);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.viewers.LabelProvider#getText(java.lang.Object)
	 */
	@Override
	public String getText(Object element) {
		if (element instanceof PackageWrapperTreeNode) {
			PackageWrapperTreeNode packageNode = (PackageWrapperTreeNode) element;
			return packageNode.getName();
		} else if (element instanceof EntityTreeNode) {
			return ((EntityTreeNode) element).getSQLObject().getName();
		} else if (element instanceof AttributeTreeNode) {
			return ((AttributeTreeNode) element).getSQLObject().getName();
		}

		return super.getText(element);
	}
	
	public ComplianceStatus getComplianceStatus() {
		return complianceStatus;
	}

	public void setComplianceStatus(ComplianceStatus complianceStatus) {
		this.complianceStatus = complianceStatus;
	}

	@Override
	public void dispose() {
		// Only the overlay images created by getColumnImage are disposed; the base icons that
		// serve as map keys are not touched.
		for (Image image : policyOverlayImages.values()) {
			if (!image.isDisposed()) {
				image.dispose();
			}
		}
		// Clearing the map means a later getColumnImage call builds fresh overlays instead of
		// returning disposed ones.
		policyOverlayImages.clear();
		super.dispose();
	}
}
