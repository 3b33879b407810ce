package com.ibm.nex.common.test;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.internal.registry.ExtensionRegistry;
import org.eclipse.core.runtime.ContributorFactoryOSGi;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IContributor;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;

public class ExtensionRegistryHelper {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011";

	/**
	 * Returns a snapshot of the current contents of eclipse's extension
	 * registry as map of extension point ID to a list of extension IDs.
	 * 
	 * @return a mapping of extension point IDs to a list of extension IDs.
	 */
	public static Map<String, List<String>> getExtensionRegistrySnapshot() {
		// Each extension point maps to a list of its extension IDs, in the order the registry
		// returns them; a point with no extensions maps to an empty list.
		Map<String, List<String>> registryContents = new HashMap<String, List<String>>();

		IExtensionRegistry registry = Platform.getExtensionRegistry();
		IExtensionPoint[] extensionPoints = registry.getExtensionPoints();

		for (IExtensionPoint extensionPoint : extensionPoints) {
			String extensionPointId = extensionPoint.getUniqueIdentifier();
			IExtension[] extensions = extensionPoint.getExtensions();

			List<String> extensionIds = new ArrayList<String>();
			for (IExtension extension : extensions) {
				// Anonymous extensions have a null unique identifier, so the list may contain
				// nulls.
				extensionIds.add(extension.getUniqueIdentifier());
			}

			registryContents.put(extensionPointId, extensionIds);
		}

		return registryContents;
	}

	/**
	 * Compares the specified {@link Map} of extension point IDs to extension
	 * IDs to a snapshot of the current contents of eclipse's extension
	 * registry. This method will return true if:
	 * 
	 * 1.) The contents of the registry are the same, based on extension point
	 * IDs.
	 * 
	 * 2.) For each matching extension point ID, the contents of the registry
	 * are the same, based on extension IDs.
	 * 
	 * @param registrySnapshot
	 *            the {@link Map} of extension point IDs to extension IDs to
	 *            compare the current contents of the registry to.
	 * 
	 * @return {@code true} if the registry in the current state matches the
	 *         specified {@link Map} of extension point IDs to extension IDs,
	 *         {@code false} if the current state of the registry does not match
	 *         the specfied {@link Map}.
	 */
	public static boolean isExtensionRegistryEqual(
			Map<String, List<String>> registrySnapshot) {
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		IExtensionPoint[] extensionPoints = registry.getExtensionPoints();

		// can safely quit if number of extension points in the snapshot doesn't
		// match number of extension point in the registry
		if (registrySnapshot.size() != extensionPoints.length) {
			return false;
		}

		// compare the contents of both the registry and the snapshot
		for (IExtensionPoint extensionPoint : extensionPoints) {
			List<String> extensionIds = registrySnapshot.get(extensionPoint
					.getUniqueIdentifier());

			// can safely quit if registry has extension point that is not in
			// the snapshot
			if (extensionIds == null) {
				return false;
			}

			IExtension[] extensions = extensionPoint.getExtensions();
			
			// Equal counts plus every registry ID being in the list means the lists hold the same
			// IDs, provided neither side has duplicates; order is ignored.
			if (extensionIds.size() != extensions.length) {
				return false;
			}

			for (IExtension extension : extensions) {
				if (!extensionIds.contains(extension.getUniqueIdentifier())) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Add a contribution to the extension registry from an xml file.
	 * 
	 * @param plugin
	 *            the contributing plugin.
	 * @param pluginId
	 *            plug-in ID
	 * @param testFile
	 *            file containing the extension XML.
	 * 
	 * @throws IOException
	 *             if the test file could not be opened.
	 * @throws CoreException
	 *             if registering the new contribution failed.
	 */
	public static void addContribution(Plugin plugin, String pluginId,
			String testFile) throws IOException, CoreException {

		IExtensionRegistry registry = Platform.getExtensionRegistry();
		// The registry is cast to the internal implementation because only it hands out the token
		// that allows contributions to be added and removed at runtime; this fails with
		// ClassCastException if another registry implementation is in use.
		Object key = ((ExtensionRegistry) registry).getTemporaryUserToken();
		IContributor contributor = ContributorFactoryOSGi.createContributor(plugin
				.getBundle());
		String uriString = getTestFileURIString(pluginId, testFile);
		InputStream inputStream = getInputStreamFromURIString(uriString);
		// Passing false marks the contribution as dynamic, so it can later be taken out with the
		// same token. The registry reads and closes the stream; a false return means nothing was
		// registered.
		if (!registry.addContribution(inputStream, contributor, false, null,
				null, key)) {
			throw new CoreException(new Status(IStatus.ERROR, pluginId, String
					.format("Unable to add contribution from test file '%s'.",
							testFile)));
		}
	}

	/**
	 * Removes all extensions for the supplied Plugin from Eclipse's extension
	 * registry.
	 * 
	 * @param plugin
	 *            the Plugin to remove all extensions from the registry for.
	 */
	@SuppressWarnings("deprecation")
	public static void removeAllContributions(Plugin plugin) {
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		Object key = ((ExtensionRegistry) registry).getTemporaryUserToken();
		IContributor contributor = ContributorFactoryOSGi
				.createContributor(plugin.getBundle());

		// Extension points declared by the plug-in are removed first, which also drops every
		// extension attached to them.
		IExtensionPoint[] extensionPoints = registry
				.getExtensionPoints(contributor);
		for (IExtensionPoint extensionPoint : extensionPoints) {
			registry.removeExtensionPoint(extensionPoint, key);
		}

		// The registry is listed again after the removals above, so extensions that belonged to
		// removed points are not visited.
		extensionPoints = registry.getExtensionPoints();
		for (IExtensionPoint extensionPoint : extensionPoints) {
			IExtension[] extensions = extensionPoint.getExtensions();
			for (IExtension extension : extensions) {
				// Contributors are matched by name, because a contributor created here is a
				// different object from the one stored with each extension.
				if (extension.getContributor().getName()
						.equals(contributor.getName())) {
					try {
						registry.removeExtension(extension, key);
					} catch (IllegalArgumentException e) {
						System.out.println(String
								.format("Warning: ExtensionRegistryHelper.removeAllContributions failed to remove extension %s.",
										extension.getUniqueIdentifier()));
					}
				}
			}
		}
	}

	/**
	 * Returns a {@link InputStream} for the file referenced by the supplied
	 * {@code uriString}.
	 * 
	 * @param uriString
	 *            the URI string to return the {@link InputStream} reference to.
	 * 
	 * @return the {@link InputStream} for the specified {@code uriString}.
	 * 
	 * @throws IOException
	 *             if the {@link InputStream} could not be acquired from the
	 *             {@code uriString}.
	 */
	private static InputStream getInputStreamFromURIString(String uriString)
			throws IOException {
		URI uri = URI.create(uriString);
		// Normalizing removes "." and ".." segments that came from the relative file name before
		// the URL is opened.
		uri = uri.normalize();
		return getInputStreamFromURI(uri);
	}

	/**
	 * Returns a {@link InputStream} from the {@code uri}.
	 * 
	 * @param uri
	 *            the {@link URI} pointing to the {@link InputStream} to open.
	 * 
	 * @return the {@link InputStream} from the {@code uri}.
	 * 
	 * @throws IOException
	 *             if the {@link InputStream} could not be opened from the
	 *             {@code uri}.
	 */
	private static InputStream getInputStreamFromURI(URI uri)
			throws IOException {
		URL url = null;
		url = uri.toURL();
		InputStream inputStream = null;
		// The caller owns the returned stream.
		inputStream = url.openStream();
		return inputStream;
	}

	/**
	 * Resolves a file under the plug-in's "resources" folder, e.g. plug-in "a.b" and file "x.xml"
	 * give "platform:/plugin/a.b/resources/x.xml". Opening such a URL needs the Eclipse platform
	 * URL handler to be registered.
	 */
	private static String getTestFileURIString(final String pluginId,
			final String relativeFileName) {
		return String.format("platform:/plugin/%s/resources/%s", pluginId,
				relativeFileName);
	}
}
