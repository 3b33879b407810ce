/*
 * Base descriptor for registry-contributed items that is checked and built in plain Java. The
 * public constructor rejects a null, blank or wrongly prefixed id, trims the label and derives the
 * URI through the overridable createURI hook. Icons come from the static helper
 * getIconImageDescriptor, are stored with setIcon and are turned into an SWT Image only when first
 * asked for.
 */
package com.ibm.nex.core.models.policy;

import com.ibm.nex.ois.runtime.AbstractDescriptor;

import java.net.MalformedURLException;
import java.net.URL;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;
import org.osgi.framework.Bundle;

public class AbstractNonOISDescriptor extends AbstractDescriptor {

	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2008, 2009";

	private transient ImageDescriptor icon;
	private transient Image iconImage;

	public AbstractNonOISDescriptor(String id, String label, String description) {
		if (id == null) {
			throw new IllegalArgumentException("The argument 'id' is null");
		}
		// The id is trimmed before the checks, so "  x  " is stored as "x", and an all-space id
		// counts as empty.
		id = id.trim();
		if (id.length() == 0) {
			throw new IllegalArgumentException("The argument 'id' is empty");
		}
		// Ids that lack the required prefix are rejected here, before any field is set.
		if (!id.startsWith("com.ibm.nex")) {
			throw new IllegalArgumentException("The argument 'id' is not a valid Optim runtime id. It must start with 'com.ibm.nex'"); //$NON-NLS-1$
		}
		label = label.trim();

		// description can be null or empty, nothing to do

		this.id = id;
		this.label = label;
		this.description = description;
		// createURI returns null in this class, so uri stays null unless a subclass overrides it.
		this.uri = createURI(id);
	}

	protected AbstractNonOISDescriptor() {

	}

	/**
	 * Subclasses override this to give the descriptor a URI; it is called during construction.
	 */
	protected String createURI(String id) {
		return null;
	}

	public ImageDescriptor getIcon() {
		return icon;
	}

	public void setIcon(ImageDescriptor icon) {
		this.icon = icon;
	}

	public static ImageDescriptor getIconImageDescriptor(
			IConfigurationElement configElement, String iconPath) {
		ImageDescriptor imageDescriptor = null;

		String pluginId = configElement.getDeclaringExtension()
				.getNamespaceIdentifier();
		Bundle bundle = Platform.getBundle(pluginId);

		try {
			if (iconPath == null) {
				return null;
			}

			// The path is first treated as relative to the bundle that declared the extension.
			URL iconURL = FileLocator.find(bundle, new Path(iconPath), null);

			if (iconURL == null) {
				// When the bundle has no such entry, the path is tried as an absolute URL; if it
				// cannot be parsed, the catch below handles it.
				iconURL = new URL(iconPath);
			}
			imageDescriptor = ImageDescriptor.createFromURL(iconURL);

		} catch (MalformedURLException e) {
			// A bad URL is not treated as an error: it is logged at INFO level under the declaring
			// plugin's id, and the descriptor simply has no icon.
			CorePolicyPlugin
					.getDefault()
					.getLog()
					.log(new Status(Status.INFO, pluginId, 0,
							e.getLocalizedMessage(), null));
			return null;
		}

		return imageDescriptor;
	}

	public Image getIconImage() {
		// The image is made once and then cached, so a later setIcon does not replace an image
		// already created. Both icon fields are transient and are null after deserialization.
		if (iconImage == null && icon != null) {
			iconImage = icon.createImage();
		}

		return iconImage;
	}
}
