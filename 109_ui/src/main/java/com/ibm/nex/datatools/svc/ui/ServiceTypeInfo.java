/*
 * Loads the service types contributed to the ServiceExtension extension point of the
 * com.ibm.nex.datatools.svc.ui plug-in into a DescriptorManager, and serves them read-only. The
 * constructor calls load once. For each ServiceType element, load builds TemplateTypeDescriptors
 * from the TemplateType children whose builder class implements ServiceBuilder. It then fills a
 * ServiceTypeDescriptor with those templates, its platforms, an optional wizard page provider, an
 * icon and a file extension before adding it. Later callers only read through getServiceTypes.
 */
package com.ibm.nex.datatools.svc.ui;

import com.ibm.nex.core.models.policy.AbstractNonOISDescriptor;
import com.ibm.nex.core.models.svc.ServiceBuilder;
import com.ibm.nex.datatools.svc.ui.wizards.ext.ServiceWizardPageProvider;
import com.ibm.nex.ois.runtime.DescriptorManager;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.resource.ImageDescriptor;

public class ServiceTypeInfo {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";
	/**
	 * Written only by load during construction, so once the constructor returns it holds every
	 * service type that load accepted.
	 */
	private DescriptorManager<ServiceTypeDescriptor> serviceTypes;

	/**
	 * Loading happens here, so creating an instance scans the extension registry, and any
	 * CoreException from load prevents the instance from existing.
	 */
	public ServiceTypeInfo() throws CoreException {
		super();

		this.serviceTypes = new DescriptorManager<ServiceTypeDescriptor>();

		load();
	}

	/**
	 * The view stops callers from changing the list itself, but the ServiceTypeDescriptor objects
	 * in it stay mutable.
	 */
	public List<ServiceTypeDescriptor> getServiceTypes() {
		return Collections.unmodifiableList(serviceTypes.getDescriptors());
	}

	private void load() throws CoreException {

		IExtensionRegistry pluginRegistry = (IExtensionRegistry) Platform
				.getExtensionRegistry();
		// A null result means no plug-in declares ServiceExtension; that is reported as an error
		// status rather than returning an empty list.
		IExtensionPoint extensionPoint = pluginRegistry.getExtensionPoint(
				"com.ibm.nex.datatools.svc.ui", "ServiceExtension");

		if (extensionPoint == null) {
			throw new CoreException(
					new Status(
							IStatus.ERROR,
							"com.ibm.nex.datatools.svc.ui",
							"Unable to load servicy extension point."));
		}

		IExtension[] extensions = extensionPoint.getExtensions();
		for (IExtension extension : extensions) {
			IConfigurationElement[] configurationElements = extension
					.getConfigurationElements();

			for (IConfigurationElement configurationElement : configurationElements) {
				// Only ServiceType elements are read; others are passed over silently.
				if (configurationElement.getName().equals("ServiceType")) {
					String id = configurationElement.getAttribute("id");
					String label = configurationElement.getAttribute("label");
					String description = configurationElement
							.getAttribute("description");
					String icon = configurationElement.getAttribute("icon");
					String fileExtension = configurationElement
							.getAttribute("fileExtension");

					List<TemplateTypeDescriptor> types = new ArrayList<TemplateTypeDescriptor>();

					IConfigurationElement[] typeElements = configurationElement
							.getChildren("TemplateType");
					for (IConfigurationElement typeElement : typeElements) {

						String typeId = typeElement.getAttribute("id");
						String typeLabel = typeElement.getAttribute("label");
						String typeDescription = typeElement
								.getAttribute("description");
						String typeIcon = typeElement.getAttribute("icon");
						Object builderObject = null;
						try {
							// The builder class is created from the attribute; a result that is
							// not a ServiceBuilder is logged, and continue moves on to the next
							// template type.
							builderObject = typeElement
									.createExecutableExtension("builder");
							if (!(builderObject instanceof ServiceBuilder)) {
								String msg = MessageFormat
										.format("'builder' attribute must be set to a java class that implements ServiceBuilder interface. Ignoring template type {0}",
												typeId);
								ServiceUIPlugin
										.getDefault()
										.log(
												"com.ibm.nex.datatools.svc.ui",
												msg);
								continue;
							}

						} catch (Exception e) {
							// An exception from creation leaves builderObject null, so the same
							// message is logged and the null check below skips this template type
							// while loading goes on.
							String msg = MessageFormat
									.format("'builder' attribute must be set to a java class that implements ServiceBuilder interface. Ignoring template type {0}",
											typeId);
							ServiceUIPlugin
									.getDefault()
									.log(
											"com.ibm.nex.datatools.svc.ui",
											msg);
						}

						if (builderObject != null) {
							TemplateTypeDescriptor templateType = new TemplateTypeDescriptor(
									typeId, typeLabel, typeDescription);

							ImageDescriptor imageDescriptor = null;
							// The template icon is set only for a non-blank attribute, and it is
							// looked up through the ServiceType element that encloses the
							// template.
							if (typeIcon != null && !typeIcon.trim().equals("")) { //$NON-NLS-1$
								imageDescriptor = AbstractNonOISDescriptor
										.getIconImageDescriptor(
												configurationElement, typeIcon);
							}
							templateType.setIcon(imageDescriptor);
							templateType
									.setServiceBuilder((ServiceBuilder) builderObject);

							types.add(templateType);
						}
					}

					// Built even when no template type survived, and in that case its template
					// list is empty.
					ServiceTypeDescriptor serviceType = new ServiceTypeDescriptor(
							id, label, description, types);

					IConfigurationElement[] platFormElments = configurationElement
							.getChildren("ProductPlatformReference"); //$NON-NLS-1$

					if (platFormElments != null) {
						// Unresolvable, empty or duplicate platform ids are filtered out by
						// addSupportedPlatFormById.
						for (IConfigurationElement platFormElement : platFormElments) {
							String platFormId = platFormElement
									.getAttribute("id"); //$NON-NLS-1$

							serviceType.addSupportedPlatFormById(platFormId);
						}
					}
					String providerClass = configurationElement.getAttribute("serviceWizardPageProvider");
					if(providerClass !=null && !providerClass.isEmpty()) {
						// No try block guards this call: a provider that cannot be created raises
						// a CoreException out of load, so ServiceType elements after this one are
						// not added.
						ServiceWizardPageProvider provider = (ServiceWizardPageProvider)configurationElement.createExecutableExtension("serviceWizardPageProvider");
						serviceType.setWizardPageProvider(provider);
					}

					ImageDescriptor svcimageDescriptor = null;
					// A blank icon attribute results in a null service type icon instead of an
					// image lookup.
					if (icon != null && !icon.trim().equals("")) { //$NON-NLS-1$
						svcimageDescriptor = AbstractNonOISDescriptor
								.getIconImageDescriptor(configurationElement,
										icon);
					}
					serviceType.setIcon(svcimageDescriptor);
					// Copied unchanged from the attribute and null when it is not declared.
					serviceType.setFileExtension(fileExtension);

					serviceTypes.addDescriptor(serviceType);
				}
			}

		}
	}
  }
