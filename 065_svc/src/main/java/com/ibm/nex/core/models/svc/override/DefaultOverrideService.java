/*
 * Builds override descriptor trees from "ServiceRequestOverrides" extensions in the platform
 * extension registry, and resolves localized labels and descriptions from the property bundles
 * those extensions name. It also reads, validates, updates and writes override values on a service
 * request, matching each value to its descriptor by UUID. Values reach the request through a
 * path-based helper. Delegate classes named by descriptors are instantiated into an
 * OverrideContext and called back during update and validation. Two instance-field caches map an
 * id to its bundle location, and a location plus locale to a loaded bundle. Descriptor UUIDs are
 * random per build, so values must be matched against the same descriptor tree that produced them.
 */
package com.ibm.nex.core.models.svc.override;

import com.ibm.nex.core.error.ErrorCodeException;
import com.ibm.nex.core.error.Severity;
import com.ibm.nex.core.models.svc.ServicePlugin;
import com.ibm.nex.core.util.FileNameValidator;
import com.ibm.nex.model.svc.OverrideAttributeDescriptor;
import com.ibm.nex.model.svc.OverrideDescriptor;
import com.ibm.nex.model.svc.OverrideGroupDescriptor;
import com.ibm.nex.model.svc.OverrideValue;
import com.ibm.nex.model.svc.RenderingHint;
import com.ibm.nex.model.svc.ServiceRequest;
import com.ibm.nex.model.svc.SvcFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;
import java.util.UUID;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;

/**
 * Per-request state lives in the OverrideContext and value lists passed in. The instance itself
 * keeps only the two helpers and the bundle caches below, which only grow for the life of the
 * instance.
 */
public class DefaultOverrideService implements OverrideService
{
    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$

    /**
     * Backs the three public descriptor lookup methods, which pass their arguments to it
     * unchanged.
     */
    private DescriptorHelper descriptorHelper = new DescriptorHelper();

    /**
     * Reads and writes request features by path. getValue and setValue translate its four
     * exception types into error codes 1100 to 1103.
     */
    private EcoreHelper ecoreHelper = new EcoreHelper();

    /**
     * Cache from descriptor id to the bundle location of the extension that declares it. It is
     * filled only on a successful lookup, so an unknown id rescans the registry on every call.
     */
    private Map<String, String> resourceBundleLocations = new HashMap<String, String>();
    
    /**
     * Second-level cache keyed by bundle location, then by the requested locale. Bundles are
     * stored under the locale asked for, not the file actually read, so fr_FR and fr are loaded
     * and cached separately even when both end up reading the same file.
     */
    private Map<String, Map<Locale, ResourceBundle>> resourceBundleMaps = new HashMap<String, Map<Locale, ResourceBundle>>();
    
    /*
     * (non-Javadoc)
     * @see com.ibm.nex.core.models.svc.override.OverrideService#getResourceBundle(java.util.Locale, java.lang.String)
     */
    @Override
    public ResourceBundle getResourceBundle(Locale locale,
            String id)
    {
        // A null locale falls back to the JVM default, which then also becomes the cache key.
        if (locale == null)
        {
            locale = Locale.getDefault();
        }

        if (id == null)
        {
            throw new IllegalArgumentException("The argument 'id' is null"); //$NON-NLS-1$
        }

        // First resolve the id to a bundle location, scanning the extension registry on a cache
        // miss.
        String resourceBundleLocation = resourceBundleLocations.get(id);

        if (resourceBundleLocation == null)
        {
            resourceBundleLocation = findResourceBundleLocation(id);
            
            if (resourceBundleLocation == null)
            {
                // No extension declares this id, so there is no bundle; the miss is not cached.
                return null;
            }
            
            resourceBundleLocations.put(id, resourceBundleLocation);
        }

        Map<Locale, ResourceBundle> resourceBundles = resourceBundleMaps.get(resourceBundleLocation);

        // Second cache level: a hit returns the bundle already loaded for this location and locale
        // without touching any file.
        if (resourceBundles != null)
        {
            ResourceBundle resourceBundle = resourceBundles.get(locale);

            if (resourceBundle != null)
            {
                return resourceBundle;
            }
        }

        // Cache miss: try the locale-specific files, then the default file. Nothing is cached when
        // all of them fail, so the next call tries again.
        ResourceBundle resourceBundle = loadResourceBundle(locale,
                resourceBundleLocation);
        
        if (resourceBundle == null)
        {
            return null;
        }

        // The per-location map is created lazily on the first successful load for that location.
        if (resourceBundles == null)
        {
            resourceBundles = new HashMap<Locale, ResourceBundle>();
            
            resourceBundleMaps.put(resourceBundleLocation, resourceBundles);
        }

        resourceBundles.put(locale, resourceBundle);

        return resourceBundle;
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.nex.core.models.svc.override.OverrideService#getResourceBundle(java.lang.String)
     */
    @Override
    public ResourceBundle getResourceBundle(String id)
    {
        // Delegates with a null locale, which selects the JVM default locale.
        return getResourceBundle(null,
                id);
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.nex.core.models.svc.override.OverrideService#getLabel(java.util.Locale, java.lang.String)
     */
    @Override
    public String getLabel(Locale locale,
            String id)
    {
        if (id == null)
        {
            throw new IllegalArgumentException("The argument 'id' is null"); //$NON-NLS-1$
        }

        // Looks up the key id + ".label" in the id's bundle; for example id "a.b" reads key
        // "a.b.label". Returns null when no bundle or no such key exists.
        return getTranslatableString(locale,
                id,
                ".label", //$NON-NLS-1$
                null);
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.nex.core.models.svc.override.OverrideService#getLabel(java.lang.String)
     */
    @Override
    public String getLabel(String id)
    {
        return getLabel(null,
                id);
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.nex.core.models.svc.override.OverrideService#getDescription(java.util.Locale, java.lang.String)
     */
    @Override
    public String getDescription(Locale locale,
            String id)
    {
        if (id == null)
        {
            throw new IllegalArgumentException("The argument 'id' is null"); //$NON-NLS-1$
        }

        // Reads key id + ".description"; null when the bundle or the key is missing.
        return getTranslatableString(locale,
                id,
                ".description", //$NON-NLS-1$
                null);
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.nex.core.models.svc.override.OverrideService#getDescription(java.lang.String)
     */
    @Override
    public String getDescription(String id)
    {
        return getDescription(null,
                id);
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.nex.core.models.svc.override.OverrideService#getExtendedDescription(java.util.Locale, java.lang.String)
     */
    @Override
    public String getExtendedDescription(Locale locale,
            String id)
    {
        if (id == null)
        {
            throw new IllegalArgumentException("The argument 'id' is null"); //$NON-NLS-1$
        }

        // Reads key id + ".extendedDescription". Within this class only attribute descriptors are
        // given this text.
        return getTranslatableString(locale,
                id,
                ".extendedDescription", //$NON-NLS-1$
                null);
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.nex.core.models.svc.override.OverrideService#getExtendedDescription(java.lang.String)
     */
    @Override
    public String getExtendedDescription(String id)
    {
        return getExtendedDescription(null,
                id);
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.nex.core.models.svc.override.OverrideService#getChoiceLabel(java.util.Locale, java.lang.String, java.lang.String)
     */
    @Override
    public String getChoiceLabel(Locale locale,
            String id,
            String choice)
    {
        if (id == null)
        {
            throw new IllegalArgumentException("The argument 'id' is null"); //$NON-NLS-1$
        }

        if (choice == null)
        {
            throw new IllegalArgumentException("The argument 'choice' is null"); //$NON-NLS-1$
        }

        // Builds key id + ".choice." + choice; for example id "a.b" and choice "Yes" give
        // "a.b.choice.Yes".
        return getTranslatableString(locale,
                id,
                ".choice", //$NON-NLS-1$
                choice);
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.nex.core.models.svc.override.OverrideService#getChoiceLabel(java.lang.String, java.lang.String)
     */
    @Override
    public String getChoiceLabel(String id,
            String choice)
    {
        return getChoiceLabel(null,
                id,
                choice);
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.nex.core.models.svc.override.OverrideService#createGroupDescriptor(java.lang.String)
     */
    @Override
    public OverrideGroupDescriptor createGroupDescriptor(String id)
    {
        if (id == null)
        {
            throw new IllegalArgumentException("The argument 'id' is null"); //$NON-NLS-1$
        }

        // Searches every ServiceRequestOverrides extension for a group element with this id at any
        // nesting depth; null if none matches.
        IConfigurationElement groupElement = findOverrideGroupElement(id);

        if (groupElement == null)
        {
            return null;
        }

        // Builds a fresh tree with new random UUIDs on each call, so two calls for the same id
        // yield descriptors whose UUIDs differ.
        return createGroupDescriptor(groupElement);
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.nex.core.models.svc.override.OverrideService#findDescriptorById(com.ibm.nex.model.svc.OverrideGroupDescriptor, java.lang.String, java.lang.Class)
     */
    @Override
    public <T extends OverrideDescriptor> T findDescriptorById(
            OverrideGroupDescriptor groupDescriptor,
            String id,
            Class<T> type)
    {
        // Pure delegation to the helper; this class performs no argument checks on this route.
        return descriptorHelper.findDescriptorById(groupDescriptor,
                id,
                type);
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.nex.core.models.svc.override.OverrideService#findDescriptorsById(com.ibm.nex.model.svc.OverrideGroupDescriptor, java.lang.String, java.lang.Class)
     */
    @Override
    public <T extends OverrideDescriptor> List<T> findDescriptorsById(
            OverrideGroupDescriptor groupDescriptor,
            String id,
            Class<T> type)
    {
        return descriptorHelper.findDescriptorsById(groupDescriptor,
                id,
                type);
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.nex.core.models.svc.override.OverrideService#findDescriptorByUUID(com.ibm.nex.model.svc.OverrideGroupDescriptor, java.lang.String, java.lang.Class)
     */
    @Override
    public <T extends OverrideDescriptor> T findDescriptorByUUID(
            OverrideGroupDescriptor groupDescriptor,
            String uuid,
            Class<T> type)
    {
        return descriptorHelper.findDescriptorByUUID(groupDescriptor,
                uuid,
                type);
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.nex.core.models.svc.override.OverrideService#getGroupDescriptors(com.ibm.nex.model.svc.ServiceRequest)
     */
    @Override
    public <T extends ServiceRequest> List<OverrideGroupDescriptor> getGroupDescriptors(
            T serviceRequest)
    {
        if (serviceRequest == null)
        {
            throw new IllegalArgumentException("The argument 'serviceRequest' is null"); //$NON-NLS-1$
        }

        // Returns a read-only view of the request's own list. Later changes to the request show
        // through, but callers cannot add or remove groups via this list.
        return Collections.unmodifiableList(serviceRequest.getOverrideGroups());
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.nex.core.models.svc.override.OverrideService#findValueByUUID(java.util.List, java.lang.String)
     */
    @Override
    public OverrideValue findValueByUUID(
            List<OverrideValue> values,
            String uuid)
    {
        if (values == null)
        {
            throw new IllegalArgumentException("The argument 'values' is null"); //$NON-NLS-1$
        }

        if (uuid == null)
        {
            throw new IllegalArgumentException("The argument 'uuid' is null"); //$NON-NLS-1$
        }

        // Linear scan in which the first match in list order wins for duplicate UUIDs. Values with
        // a null UUID never match, because uuid has been checked non-null.
        for (OverrideValue value : values)
        {
            if (uuid.equals(value.getUuid()))
            {
                return value;
            }
        }

        return null;
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.nex.core.models.svc.override.OverrideService#getValue(com.ibm.nex.model.svc.ServiceRequest, java.lang.String)
     */
    @Override
    public <T extends ServiceRequest> String getValue(
            T serviceRequest,
            String path) throws ErrorCodeException
    {
        try
        {
            // Any of the helper's four failures is rethrown as an ErrorCodeException carrying the
            // path among its arguments and the original exception as cause.
            return ecoreHelper.getValue(serviceRequest,
                    path);
        }
        catch (InvalidPathException e)
        {
            // Code 1100 carries only the path as its argument.
            throw new ErrorCodeException("IOQCO", //$NON-NLS-1$
                    1100,
                    path,
                    e);
        }
        catch (FeatureNotFoundException e)
        {
            // Code 1101 carries the feature name, its class name and the path, in that order.
            throw new ErrorCodeException("IOQCO", //$NON-NLS-1$
                    1101,
                    new String[]
                    { e.getFeatureName(), e.getClassName(), path },
                    e);
        }
        catch (ValueNotPresentException e)
        {
            // Code 1102 carries the feature name and the path.
            throw new ErrorCodeException("IOQCO", //$NON-NLS-1$
                    1102,
                    new String[]
                    { e.getFeatureName(), path },
                    e);
        }
        catch (UnsupportedValueException e)
        {
            throw new ErrorCodeException("IOQCO", //$NON-NLS-1$
                    1103,
                    new String[]
                    { e.getFeatureName(), path },
                    e);
        }
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.nex.core.models.svc.override.OverrideService#getValue(com.ibm.nex.model.svc.ServiceRequest, com.ibm.nex.model.svc.OverrideAttributeDescriptor)
     */
    @Override
    public <T extends ServiceRequest> String getValue(
            T serviceRequest,
            OverrideAttributeDescriptor attributeDescriptor) throws ErrorCodeException
    {
        // Passes no value list, so the value is always read from the request through the
        // descriptor's path.
        return getValue(serviceRequest,
                attributeDescriptor,
                null);
    }

    /* 
     * (non-Javadoc)
     * @see com.ibm.nex.core.models.svc.override.OverrideService#getValue(com.ibm.nex.model.svc.ServiceRequest, com.ibm.nex.model.svc.OverrideAttributeDescriptor, java.util.List)
     */
    @Override
    public <T extends ServiceRequest> String getValue(
            T serviceRequest,
            OverrideAttributeDescriptor attributeDescriptor,
            List<OverrideValue> values) throws ErrorCodeException
    {
        if (attributeDescriptor == null)
        {
            throw new IllegalArgumentException("The argument 'attributeDescriptor' is null"); //$NON-NLS-1$
        }

        // Supplied values take precedence: if one has the descriptor's UUID, its value is
        // returned, even a null one, and the request is not read. Example: a list holding a value
        // with UUID U and text "5", for a descriptor with UUID U and path P, returns "5" whatever
        // P currently holds.
        if (values != null)
        {
            OverrideValue value = findValueByUUID(values,
                    attributeDescriptor.getUuid());

            if (value != null)
            {
                return value.getValue();
            }
        }

        // With no matching value, or no list at all, the method falls back to reading the
        // descriptor's path in the request, which may throw the mapped error codes.
        return getValue(serviceRequest,
                attributeDescriptor.getPath());
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.nex.core.models.svc.override.OverrideService#setValue(com.ibm.nex.model.svc.ServiceRequest, java.lang.String, java.lang.String)
     */
    @Override
    public <T extends ServiceRequest> void setValue(
            T serviceRequest,
            String path,
            String value) throws ErrorCodeException
    {
        try
        {
            // Write errors map to the same codes and arguments as in getValue, so callers can
            // handle read and write failures alike.
            ecoreHelper.setValue(serviceRequest,
                    path,
                    value);
        }
        catch (InvalidPathException e)
        {
            throw new ErrorCodeException("IOQCO", //$NON-NLS-1$
                    1100,
                    path,
                    e);
        }
        catch (FeatureNotFoundException e)
        {
            throw new ErrorCodeException("IOQCO", //$NON-NLS-1$
                    1101,
                    new String[]
                    { e.getFeatureName(), e.getClassName(), path },
                    e);
        }
        catch (ValueNotPresentException e)
        {
            throw new ErrorCodeException("IOQCO", //$NON-NLS-1$
                    1102,
                    new String[]
                    { e.getFeatureName(), path },
                    e);
        }
        catch (UnsupportedValueException e)
        {
            throw new ErrorCodeException("IOQCO", //$NON-NLS-1$
                    1103,
                    new String[]
                    { e.getFeatureName(), path },
                    e);
        }
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.nex.core.models.svc.override.OverrideService#setValue(com.ibm.nex.model.svc.ServiceRequest, com.ibm.nex.model.svc.OverrideAttributeDescriptor, java.lang.String)
     */
    @Override
    public <T extends ServiceRequest> void setValue(
            T serviceRequest,
            OverrideAttributeDescriptor attributeDescriptor,
            String value) throws ErrorCodeException
    {
        if (attributeDescriptor == null)
        {
            throw new IllegalArgumentException("The argument 'attributeDescriptor' is null"); //$NON-NLS-1$
        }

        // Writes through the descriptor's path only; no validation and no delegate callback happen
        // on this route.
        setValue(serviceRequest,
                attributeDescriptor.getPath(),
                value);
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.nex.core.models.svc.override.OverrideService#createContext(com.ibm.nex.model.svc.ServiceRequest)
     */
    @Override
    public <T extends ServiceRequest> OverrideContext createContext(
            T serviceRequest) throws ErrorCodeException
    {
        if (serviceRequest == null)
        {
            throw new IllegalArgumentException("The argument 'serviceRequest' is null"); //$NON-NLS-1$
        }

        // The context holds the request and a back-reference to this service, so that delegates
        // can reach both through it.
        OverrideContext context = new OverrideContext(serviceRequest);

        context.setOverrideService(this);

        // Delegates are created for the whole descriptor tree up front. A delegate class that
        // cannot be loaded, does not fit its interface or cannot be instantiated makes this method
        // throw, and no context is returned.
        addDelegates(context,
                serviceRequest.getOverrideGroups());

        return context;
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.nex.core.models.svc.override.OverrideService#update(com.ibm.nex.core.models.svc.override.OverrideContext, java.util.List)
     */
    @Override
    public <T extends ServiceRequest> void update(
            OverrideContext context,
            List<OverrideValue> values) throws ErrorCodeException
    {
        if (context == null)
        {
            throw new IllegalArgumentException("The argument 'context' is null"); //$NON-NLS-1$
        }

        if (values == null)
        {
            throw new IllegalArgumentException("The argument 'values' is null"); //$NON-NLS-1$
        }

        // An empty list returns early without any delegate being called.
        if (values.isEmpty())
        {
            return;
        }

        // Values are indexed by UUID; with duplicate UUIDs the last one in the list wins.
        Map<String, OverrideValue> valueMap = getValueMap(values);

        // Each top-level group is processed recursively. The private update overload fixes the
        // order in which attribute and group delegates are called.
        for (OverrideGroupDescriptor groupDescriptor : context.getServiceRequest().getOverrideGroups())
        {
            update(context,
                    groupDescriptor,
                    valueMap);
        }
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.nex.core.models.svc.override.OverrideService#update(com.ibm.nex.model.svc.ServiceRequest, java.util.List)
     */
    @Override
    public <T extends ServiceRequest> void update(
            T serviceRequest,
            List<OverrideValue> values) throws ErrorCodeException
    {
        if (serviceRequest == null)
        {
            throw new IllegalArgumentException("The argument 'serviceRequest' is null"); //$NON-NLS-1$
        }

        if (values == null)
        {
            throw new IllegalArgumentException("The argument 'values' is null"); //$NON-NLS-1$
        }

        // A new context is built on each call, so delegates are freshly instantiated every time.
        // This happens before the empty-list check in the overload, so delegate creation can still
        // throw for an empty value list.
        update(createContext(serviceRequest),
                values);
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.nex.core.models.svc.override.OverrideService#validate(com.ibm.nex.core.models.svc.override.OverrideContext, java.util.List)
     */
    @Override
    public <T extends ServiceRequest> List<ValidationError> validate(
            OverrideContext context,
            List<OverrideValue> values)
    {
        if (context == null)
        {
            throw new IllegalArgumentException("The argument 'context' is null"); //$NON-NLS-1$
        }

        if (values == null)
        {
            throw new IllegalArgumentException("The argument 'values' is null"); //$NON-NLS-1$
        }

        // Errors from every group accumulate in this one list; an empty value list yields an empty
        // result.
        List<ValidationError> errors = new ArrayList<ValidationError>();

        if (values.isEmpty())
        {
            return errors;
        }

        Map<String, OverrideValue> valueMap = getValueMap(values);

        // Top-level groups are validated in request order. Each group recurses into its children
        // before its own delegate runs.
        for (OverrideGroupDescriptor groupDescriptor : context.getServiceRequest().getOverrideGroups())
        {
            validate(groupDescriptor,
                    context,
                    valueMap,
                    errors);
        }

        return errors;
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.nex.core.models.svc.override.OverrideService#validate(com.ibm.nex.model.svc.ServiceRequest, java.util.List)
     */
    @Override
    public <T extends ServiceRequest> List<ValidationError> validate(
            T serviceRequest,
            List<OverrideValue> values)
    {
        if (serviceRequest == null)
        {
            throw new IllegalArgumentException("The argument 'serviceRequest' is null"); //$NON-NLS-1$
        }

        if (values == null)
        {
            throw new IllegalArgumentException("The argument 'values' is null"); //$NON-NLS-1$
        }

        // Context creation fails when a delegate cannot be created. That failure is reported as a
        // single validation error instead of being thrown.
        try
        {
            OverrideContext context = createContext(serviceRequest);
            return validate(context,
                    values);
        }
        catch (ErrorCodeException e)
        {
            List<ValidationError> errors = new ArrayList<ValidationError>();
            
            errors.add(new ValidationError(e));
            
            return errors;
        }
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.nex.core.models.svc.override.OverrideService#applyValues(com.ibm.nex.model.svc.ServiceRequest, java.util.List)
     */
    @Override
    public <T extends ServiceRequest> void applyValues(
            T serviceRequest,
            List<OverrideValue> values) throws ErrorCodeException
    {
        if (serviceRequest == null)
        {
            throw new IllegalArgumentException("The argument 'serviceRequest' is null"); //$NON-NLS-1$
        }

        if (values == null)
        {
            throw new IllegalArgumentException("The argument 'values' is null"); //$NON-NLS-1$
        }

        if (values.isEmpty())
        {
            return;
        }

        // Flattens every attribute descriptor in the request's groups into a UUID-keyed map, so
        // each value is matched by a single lookup.
        Map<String, OverrideAttributeDescriptor> attributeDescriptorMap = getAttributeDescriptorMap(serviceRequest);

        for (OverrideValue value : values)
        {
            // Values are written in list order, with no validation or delegate update. If a write
            // throws, values already written stay in the request.
            OverrideAttributeDescriptor attributeDescriptor = attributeDescriptorMap.get(value.getUuid());

            // A value whose UUID matches no attribute descriptor is logged as a warning with code
            // 1104 and skipped, rather than failing the whole call.
            if (attributeDescriptor == null)
            {
                String message = ServicePlugin.getDefault().getMessageManager().getMessage("IOQCO",  //$NON-NLS-1$
                        1104,
                        new String[]
                        { value.getUuid() });
                IStatus status = new Status(IStatus.WARNING,
                        "com.ibm.nex.core.models.svc", message); //$NON-NLS-1$
                ServicePlugin.getDefault().getLog().log(status);
                continue;
            }
            
            // A "Mixed" insert process type is not applied to the request
            if (attributeDescriptor.getId().equals("com.ibm.nex.core.models.svc.insertProcessType")) { //$NON-NLS-1$
            	// The comparison ignores case, so "mixed" or "MIXED" are skipped too. Any other
            	// value for this attribute is written normally.
            	if (!value.getValue().equalsIgnoreCase("Mixed")) { //$NON-NLS-1$
            		setValue(serviceRequest, attributeDescriptor, value.getValue());
            	}
            } else {
            	setValue(serviceRequest, attributeDescriptor, value.getValue());
            }
        }
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.nex.core.models.svc.override.OverrideService#getValuesAsList(com.ibm.nex.model.svc.ServiceRequest)
     */
    @Override
    public <T extends ServiceRequest> List<OverrideValue> getValuesAsList(
            T serviceRequest) throws ErrorCodeException
    {
        if (serviceRequest == null)
        {
            throw new IllegalArgumentException("The argument 'serviceRequest' is null"); //$NON-NLS-1$
        }

        // Collects values in traversal order: each group's own attributes first, then its child
        // groups.
        List<OverrideValue> list = new ArrayList<OverrideValue>();

        for (OverrideGroupDescriptor groupDescriptor : serviceRequest.getOverrideGroups())
        {
            // Passing a list and a null map makes getValues fill only the list.
            getValues(serviceRequest,
                    groupDescriptor,
                    list,
                    null);
        }

        return list;
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.nex.core.models.svc.override.OverrideService#getValuesAsMap(com.ibm.nex.model.svc.ServiceRequest)
     */
    @Override
    public <T extends ServiceRequest> Map<String, OverrideValue> getValuesAsMap(
            T serviceRequest) throws ErrorCodeException
    {
        if (serviceRequest == null)
        {
            throw new IllegalArgumentException("The argument 'serviceRequest' is null"); //$NON-NLS-1$
        }

        // Keyed by descriptor UUID; if a UUID repeats across groups, the last one visited is kept.
        Map<String, OverrideValue> map = new HashMap<String, OverrideValue>();

        for (OverrideGroupDescriptor groupDescriptor : serviceRequest.getOverrideGroups())
        {
            getValues(serviceRequest,
                    groupDescriptor,
                    null,
                    map);
        }

        return map;
    }

    /**
     * @param id
     * @return
     */
    private String findResourceBundleLocation(
            String id)
    {
        // Scans the registry on every call; getResourceBundle caches the result per id.
        IExtensionRegistry extensionRegistry = Platform.getExtensionRegistry();
        IExtensionPoint extensionPoint = extensionRegistry.getExtensionPoint("com.ibm.nex.core.models.svc", //$NON-NLS-1$
                "ServiceRequestOverrides"); //$NON-NLS-1$
        IExtension[] extensions = extensionPoint.getExtensions();

        for (IExtension extension : extensions)
        {
            IConfigurationElement[] configurationElements = extension.getConfigurationElements();

            for (IConfigurationElement configurationElement : configurationElements)
            {
                // Only serviceRequestOverrides elements are considered. The first one whose
                // subtree declares the id supplies its location, so when several extensions
                // declare the same id, registry order decides.
                if (configurationElement.getName().equals("serviceRequestOverrides")) //$NON-NLS-1$
                {
                    // The location is read before the match test. If the matching element lacks
                    // this attribute, null is returned and the caller treats the id as having no
                    // bundle.
                    String resourceBundleLocation = configurationElement.getAttribute("resourceBundleLocation"); //$NON-NLS-1$

                    if (hasOverrideElement(configurationElement,
                            id))
                    {
                        return resourceBundleLocation;
                    }
                }
            }
        }

        return null;
    }

    /**
     * @param configurationElement
     * @param id
     * @return
     */
    private boolean hasOverrideElement(
            IConfigurationElement configurationElement,
            String id)
    {
        // Depth-first: each group's own id is checked, then its subtree, before moving on to the
        // next sibling group.
        IConfigurationElement[] groupElements = configurationElement.getChildren("overrideGroup"); //$NON-NLS-1$

        for (IConfigurationElement groupElement : groupElements)
        {
            if (id.equals(groupElement.getAttribute("id"))) //$NON-NLS-1$
            {
                return true;
            }

            if (hasOverrideElement(groupElement,
                    id))
            {
                return true;
            }
        }

        // Attributes are matched only among this element's direct children. Attributes inside
        // groups are reached through the recursive call above.
        IConfigurationElement[] attributeElements = configurationElement.getChildren("overrideAttribute"); //$NON-NLS-1$

        for (IConfigurationElement attributeElement : attributeElements)
        {
            if (id.equals(attributeElement.getAttribute("id"))) //$NON-NLS-1$
            {
                return true;
            }
        }

        return false;
    }

    /**
     * @param locale
     * @param resourceBundleLocation
     */
    private ResourceBundle loadResourceBundle(
            Locale locale,
            String resourceBundleLocation)
    {
        List<String> specs = new ArrayList<String>();

        // For Locale.US only the default file is tried. For any other locale, localized candidates
        // are built first and the default file comes last.
        if (!locale.equals(Locale.US))
        {
            String language = locale.getLanguage();
            String country = locale.getCountry();
            // The location is split on '/' into directory segments and a file name. The name is
            // cut at its last dot into base name and extension, e.g. "b.properties" into "b" and
            // ".properties".
            String[] elements = resourceBundleLocation.split("/"); //$NON-NLS-1$
            String fileName = elements[elements.length - 1];
            int index = fileName.lastIndexOf('.');
            String name = fileName.substring(0,
                    index);
            String extension = fileName.substring(index);
            StringBuilder builder = new StringBuilder();

            // Three directory variants are tried: the original path, then one with ".nl1" and one
            // with ".nl2" appended to each segment that starts with the tested prefix. Example: a
            // location D/b.properties, where D starts with that prefix, yields for fr_FR the
            // candidates D/b_fr_FR.properties, D/b_fr.properties, the same two under D.nl1 and
            // D.nl2, then the default location: seven candidates in all.
            for (String group : new String[]
            { "", ".nl1", ".nl2" }) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            {
                for (int i = 0; i < elements.length - 1; i++)
                {
                    builder.append(elements[i]);

                    if (elements[i].startsWith("com.ibm.nex.")) //$NON-NLS-1$
                    {
                        builder.append(group);
                    }

                    builder.append('/');
                }

                builder.append(name);
                
                String base = builder.toString();

                // With a country, the language_country file is tried before the language-only
                // file. Without a country only the language file is added, giving four candidates
                // in total.
                if (!country.isEmpty())
                {
                    specs.add(String.format("%s_%s_%s%s", base, language, country, extension)); //$NON-NLS-1$
                    specs.add(String.format("%s_%s%s", base, language, extension)); //$NON-NLS-1$
                }
                else
                {
                    specs.add(String.format("%s_%s%s", base, language, extension)); //$NON-NLS-1$

                }
                
                // Resets the builder so the next variant builds its path from scratch.
                builder.setLength(0);
            }
            
            // Add the default specification last
            
            specs.add(resourceBundleLocation);
        }
        else
        {
            specs.add(resourceBundleLocation);
        }

        // Candidates are tried in order and the first that opens and parses wins. A malformed URL
        // or a missing file raises an IOException, and the loop moves on to the next candidate.
        for (String spec : specs)
        {
            try
            {
                URL url = new URL(spec);
                InputStream inputStream = url.openStream();
                // The bundle is built from one properties stream with no parent bundle set. Keys
                // missing from a localized file are therefore not looked up in the default file.
                PropertyResourceBundle resourceBundle = new PropertyResourceBundle(inputStream);
                
                return resourceBundle;
            }
            catch (IOException e)
            {
                // ignore
            }
        }

        // Not found
        
        return null;
    }

    /**
     * Shared lookup for label, description, extended description and choice text. The prefix
     * argument is appended after the id, and a missing bundle or key yields null rather than an
     * exception.
     */
    private String getTranslatableString(Locale locale,
            String id,
            String prefix,
            String choice)
    {
        ResourceBundle resourceBundle = getResourceBundle(locale,
                id);

        if (resourceBundle == null)
        {
            return null;
        }

        try
        {
            if (choice != null)
            {
                // Choice keys add a dot and the choice text: "a.b" + ".choice" + "." + "No" gives
                // "a.b.choice.No".
                return resourceBundle.getString(new StringBuilder(id).append(prefix)
                        .append(".") //$NON-NLS-1$
                        .append(choice)
                        .toString());
            }
            else
            {
                return resourceBundle.getString(new StringBuilder(id).append(prefix).toString());
            }
        }
        catch (MissingResourceException e)
        {
            // A missing key is reported as null, so descriptors built from it simply get a null
            // text.
            return null;
        }
    }

    /**
     * @param id
     * @return
     */
    private IConfigurationElement findOverrideGroupElement(
            String id)
    {
        // Same registry scan as findResourceBundleLocation, but it returns the group element
        // itself and matches groups only, not attributes.
        IExtensionRegistry extensionRegistry = Platform.getExtensionRegistry();
        IExtensionPoint extensionPoint = extensionRegistry.getExtensionPoint("com.ibm.nex.core.models.svc", //$NON-NLS-1$
                "ServiceRequestOverrides"); //$NON-NLS-1$
        IExtension[] extensions = extensionPoint.getExtensions();

        for (IExtension extension : extensions)
        {
            IConfigurationElement[] configurationElements = extension.getConfigurationElements();

            for (IConfigurationElement configurationElement : configurationElements)
            {
                if (configurationElement.getName().equals("serviceRequestOverrides")) //$NON-NLS-1$
                {
                    IConfigurationElement groupElement = findOverrideGroupElement(configurationElement.getChildren("overrideGroup"), //$NON-NLS-1$
                            id);

                    if (groupElement != null)
                    {
                        return groupElement;
                    }
                }
            }
        }

        return null;
    }

    /**
     * @param groupElements
     * @param id
     * @return
     */
    private IConfigurationElement findOverrideGroupElement(
            IConfigurationElement[] groupElements,
            String id)
    {
        // Breadth-first per level: all sibling groups are compared before any child list is
        // searched. A shallower group therefore wins over a deeper one with the same id.
        for (IConfigurationElement groupElement : groupElements)
        {
            if (groupElement.getAttribute("id").equals(id)) //$NON-NLS-1$
            {
                return groupElement;
            }
        }

        // Only nested overrideGroup children are descended into; overrideAttribute elements are
        // never searched here.
        for (IConfigurationElement parentGroupElement : groupElements)
        {
            IConfigurationElement childGroupElement = findOverrideGroupElement(parentGroupElement.getChildren("overrideGroup"), //$NON-NLS-1$
                    id);

            if (childGroupElement != null)
            {
                return childGroupElement;
            }
        }

        return null;
    }

    /**
     * @param groupElement
     * @return
     */
    private OverrideGroupDescriptor createGroupDescriptor(
            IConfigurationElement groupElement)
    {
        // Builds the descriptor from the element's attributes, then recurses into child group and
        // attribute elements. The UUID is random on each build and is the key later used for
        // values and delegates.
        OverrideGroupDescriptor groupDescriptor = SvcFactory.eINSTANCE.createOverrideGroupDescriptor();
        String id = groupElement.getAttribute("id"); //$NON-NLS-1$

        groupDescriptor.setId(id);
        groupDescriptor.setUuid(UUID.randomUUID().toString());
        
        // name must not contain a space
        
        String name = groupElement.getAttribute("name").trim(); //$NON-NLS-1$
        
        // A name with inner spaces is only logged as a warning; the trimmed name is still stored
        // as is.
        if (name.contains(" ")) //$NON-NLS-1$
        {
        	String message = String.format("Override descriptor group '%s' has name '%s' containing one or more spaces", id, name); //$NON-NLS-1$
        	IStatus status = new Status(IStatus.WARNING, "com.ibm.nex.core.models.svc", message); //$NON-NLS-1$
        	ServicePlugin.getDefault().getLog().log(status);
        }
        
        groupDescriptor.setName(name);        
        
        // Label and description are resolved once, in the default locale, at build time. Null is
        // stored when the bundle or the key is missing.
        groupDescriptor.setLabel(getLabel(id));
        groupDescriptor.setDescription(getDescription(id));

        String delegateClassName = groupElement.getAttribute("delegate"); //$NON-NLS-1$

        groupDescriptor.setDelegateClassName(delegateClassName);

        // Delegate validation can only be switched on when a delegate class is named, and it
        // defaults to false.
        if (delegateClassName == null)
        {
            groupDescriptor.setUseDelegateValidation(false);
        }
        else
        {
            String useDelegateValidation = groupElement.getAttribute("useDelegateValidation"); //$NON-NLS-1$

            groupDescriptor.setUseDelegateValidation(useDelegateValidation == null ? false : Boolean.parseBoolean(useDelegateValidation));
        }

        // enabled and visible default to true when the attribute is absent. Boolean.parseBoolean
        // turns any text other than "true", ignoring case, into false.
        String enabled = groupElement.getAttribute("enabled"); //$NON-NLS-1$

        groupDescriptor.setEnabled(enabled == null ? true : Boolean.parseBoolean(enabled));

        String visible = groupElement.getAttribute("visible"); //$NON-NLS-1$

        groupDescriptor.setVisible(visible == null ? true : Boolean.parseBoolean(visible));

        // Children are added in document order; elements with any other name are ignored.
        for (IConfigurationElement configurationElement : groupElement.getChildren())
        {
            if (configurationElement.getName().equals("overrideGroup")) //$NON-NLS-1$
            {
                groupDescriptor.getOverrideDescriptors().add(createGroupDescriptor(configurationElement));
                continue;
            }

            if (configurationElement.getName().equals("overrideAttribute")) //$NON-NLS-1$
            {
                groupDescriptor.getOverrideDescriptors().add(createAttributeDescriptor(configurationElement));
                continue;
            }
        }

        return groupDescriptor;
    }

    /**
     * @param attributeElement
     * @return
     */
    private OverrideAttributeDescriptor createAttributeDescriptor(
            IConfigurationElement attributeElement)
    {
        // Each attribute gets a random UUID, so values and delegates are keyed to this particular
        // build of the descriptor.
        OverrideAttributeDescriptor attributeDescriptor = SvcFactory.eINSTANCE.createOverrideAttributeDescriptor();
        String id = attributeElement.getAttribute("id"); //$NON-NLS-1$

        attributeDescriptor.setId(id);
        attributeDescriptor.setUuid(UUID.randomUUID().toString());
        
        // name must not contain a space
        
        String name = attributeElement.getAttribute("name").trim(); //$NON-NLS-1$
        
        // Same warning-only check as for groups; the trimmed name is kept even when it contains
        // spaces.
        if (name.contains(" ")) //$NON-NLS-1$
        {
        	String message = String.format("Override descriptor attribute '%s' has name '%s' containing one or more spaces", id, name); //$NON-NLS-1$
        	IStatus status = new Status(IStatus.WARNING, "com.ibm.nex.core.models.svc", message); //$NON-NLS-1$
        	ServicePlugin.getDefault().getLog().log(status);
        }
        
        attributeDescriptor.setName(name);
        attributeDescriptor.setLabel(getLabel(id));
        attributeDescriptor.setDescription(getDescription(id));
        // Unlike groups, attributes also get an extended description, resolved in the default
        // locale.
        attributeDescriptor.setExtendedDescription(getExtendedDescription(id));

        attributeDescriptor.setType(attributeElement.getAttribute("type")); //$NON-NLS-1$
        attributeDescriptor.setPath(attributeElement.getAttribute("path")); //$NON-NLS-1$

        String renderingHint = attributeElement.getAttribute("renderingHint"); //$NON-NLS-1$

        // An absent renderingHint falls back to TEXT_FIELD; otherwise the text is passed to
        // RenderingHint.get.
        attributeDescriptor.setRenderingHint(renderingHint == null ? RenderingHint.TEXT_FIELD : RenderingHint.get(renderingHint));

        String minLength = attributeElement.getAttribute("minLength"); //$NON-NLS-1$

        // minLength is 0 when absent or not an integer, and 0 switches off the minimum-length
        // check in validateLengthAndValue.
        if (minLength == null)
        {
            attributeDescriptor.setMinLength(0);
        }
        else
        {
            try
            {
                attributeDescriptor.setMinLength(Integer.parseInt(minLength));
            }
            catch (NumberFormatException e)
            {
                attributeDescriptor.setMinLength(0);
            }
        }

        String maxLength = attributeElement.getAttribute("maxLength"); //$NON-NLS-1$

        // maxLength is Integer.MAX_VALUE when absent or not an integer, so no string length
        // exceeds it. An explicit 0 or negative value switches the check off instead.
        if (maxLength == null)
        {
            attributeDescriptor.setMaxLength(Integer.MAX_VALUE);
        }
        else
        {
            try
            {
                attributeDescriptor.setMaxLength(Integer.parseInt(maxLength));
            }
            catch (NumberFormatException e)
            {
                attributeDescriptor.setMaxLength(Integer.MAX_VALUE);
            }
        }

        // Bounds and pattern are kept as raw strings. They are applied only during validation,
        // where the bounds are compared as strings.
        attributeDescriptor.setMinValue(attributeElement.getAttribute("minValue")); //$NON-NLS-1$
        attributeDescriptor.setMaxValue(attributeElement.getAttribute("maxValue")); //$NON-NLS-1$
        attributeDescriptor.setRegexPattern(attributeElement.getAttribute("regexPattern")); //$NON-NLS-1$

        String delegateClassName = attributeElement.getAttribute("delegate"); //$NON-NLS-1$

        attributeDescriptor.setDelegateClassName(delegateClassName);

        if (delegateClassName == null)
        {
            attributeDescriptor.setUseDelegateValidation(false);
        }
        else
        {
            String useDelegateValidation = attributeElement.getAttribute("useDelegateValidation"); //$NON-NLS-1$

            // As for groups, the validation flag is read only when a delegate is named and
            // defaults to false.
            attributeDescriptor.setUseDelegateValidation(useDelegateValidation == null ? false : Boolean.parseBoolean(useDelegateValidation));
        }

        String enabled = attributeElement.getAttribute("enabled"); //$NON-NLS-1$

        attributeDescriptor.setEnabled(enabled == null ? true : Boolean.parseBoolean(enabled));

        String visible = attributeElement.getAttribute("visible"); //$NON-NLS-1$

        attributeDescriptor.setVisible(visible == null ? true : Boolean.parseBoolean(visible));

        // readOnly defaults to true when absent, so it is false only when the element supplies
        // text that does not parse as true.
        String readOnly = attributeElement.getAttribute("readOnly"); //$NON-NLS-1$

        attributeDescriptor.setReadOnly(readOnly == null ? true : Boolean.parseBoolean(readOnly));

        IConfigurationElement[] choicesElements = attributeElement.getChildren("choices"); //$NON-NLS-1$

        // Choices are read only when there is exactly one choices child. Zero or several leave the
        // list empty, which turns choice validation off.
        if (choicesElements.length != 1)
        {
            return attributeDescriptor;
        }

        for (IConfigurationElement choiceElement : choicesElements[0].getChildren("choice")) //$NON-NLS-1$
        {
            // Choice text is trimmed. Validation later compares values against these strings
            // exactly, case included.
            attributeDescriptor.getChoices().add(choiceElement.getValue().trim());
        }

        return attributeDescriptor;
    }

    /**
     * @param descriptors
     * @param id
     * @param uuid
     * @param type
     * @return
     */
    private <T extends OverrideDescriptor> T findDescriptor(
            List<OverrideDescriptor> descriptors,
            String id,
            String uuid,
            Class<T> type)
    {
        // Matches by id when id is non-null, otherwise by UUID, and also requires the descriptor's
        // runtime class to be assignable to type. Siblings are all checked before any nested group
        // is searched.
        for (OverrideDescriptor descriptor : descriptors)
        {
            if (((id != null) ? id.equals(descriptor.getId()) : uuid.equals(descriptor.getUuid())) && type.isAssignableFrom(descriptor.getClass()))
            {
                return (T) descriptor;
            }
        }

        for (OverrideDescriptor descriptor : descriptors)
        {
            if (descriptor instanceof OverrideGroupDescriptor)
            {
                // Recurses into each nested group in order; the first non-null hit is returned.
                T returnDescriptor = findDescriptor(((OverrideGroupDescriptor) descriptor).getOverrideDescriptors(),
                        id,
                        uuid,
                        type);

                if (returnDescriptor != null)
                {
                    return returnDescriptor;
                }
            }
        }

        return null;
    }

    /**
     * @param serviceRequest
     * @return
     */
    private <T extends ServiceRequest> Map<String, OverrideAttributeDescriptor> getAttributeDescriptorMap(
            T serviceRequest)
    {
        Map<String, OverrideAttributeDescriptor> map = new HashMap<String, OverrideAttributeDescriptor>();

        // Every top-level group is flattened into the same map, so UUIDs are looked up across the
        // whole request.
        for (OverrideGroupDescriptor groupDescriptor : serviceRequest.getOverrideGroups())
        {
            addDescriptors(groupDescriptor,
                    map);
        }

        return map;
    }

    /**
     * @param values
     * @return
     */
    private Map<String, OverrideValue> getValueMap(
            List<OverrideValue> values)
    {
        Map<String, OverrideValue> map = new HashMap<String, OverrideValue>();

        for (OverrideValue value : values)
        {
            // A repeated UUID keeps the last value in list order.
            map.put(value.getUuid(),
                    value);
        }

        return map;
    }

    /**
     * @param groupDescriptor
     * @param map
     */
    private void addDescriptors(
            OverrideGroupDescriptor groupDescriptor,
            Map<String, OverrideAttributeDescriptor> map)
    {
        // Nested groups are flattened recursively. Any descriptor that is not a group is cast to
        // an attribute descriptor and keyed by its UUID.
        for (OverrideDescriptor descriptor : groupDescriptor.getOverrideDescriptors())
        {
            if (descriptor instanceof OverrideGroupDescriptor)
            {
                addDescriptors((OverrideGroupDescriptor) descriptor,
                        map);
            }
            else
            {
                map.put(descriptor.getUuid(),
                        (OverrideAttributeDescriptor) descriptor);
            }
        }
    }

    /**
     * @param context
     * @param groupDescriptors
     */
    private void addDelegates(
            OverrideContext context,
            List<OverrideGroupDescriptor> groupDescriptors) throws ErrorCodeException
    {
        for (OverrideGroupDescriptor groupDescriptor : groupDescriptors)
        {
            addDelegates(context,
                    groupDescriptor);
        }
    }

    /**
     * @param context
     * @param groupDescriptor
     */
    private void addDelegates(
            OverrideContext context,
            OverrideGroupDescriptor groupDescriptor) throws ErrorCodeException
    {
        // A group delegate is created only when the group names a class. It is registered under
        // the group's UUID, before any of its children's delegates.
        String className = groupDescriptor.getDelegateClassName();

        if (className != null)
        {
            OverrideGroupDelegate groupDelegate = createDelegate(className,
                    OverrideGroupDelegate.class);

            // Context and descriptor are set before registration, so the delegate has both once
            // callbacks begin.
            groupDelegate.setContext(context);
            groupDelegate.setDescriptor(groupDescriptor);

            context.addDelegate(groupDescriptor.getUuid(),
                    groupDelegate);
        }

        // Children are walked in order: groups recurse, and any other descriptor is treated as an
        // attribute.
        for (OverrideDescriptor descriptor : groupDescriptor.getOverrideDescriptors())
        {
            if (descriptor instanceof OverrideGroupDescriptor)
            {
                addDelegates(context,
                        (OverrideGroupDescriptor) descriptor);
            }
            else
            {
                addDelegate(context,
                        (OverrideAttributeDescriptor) descriptor);
            }
        }
    }

    /**
     * @param context
     * @param attributeDescriptor
     */
    private void addDelegate(
            OverrideContext context,
            OverrideAttributeDescriptor attributeDescriptor) throws ErrorCodeException
    {
        String className = attributeDescriptor.getDelegateClassName();

        // Attributes without a delegate class get no entry in the context; update and validate
        // then skip their callbacks.
        if (className == null)
        {
            return;
        }

        OverrideAttributeDelegate attributeDelegate = createDelegate(className,
                OverrideAttributeDelegate.class);

        attributeDelegate.setContext(context);
        attributeDelegate.setDescriptor(attributeDescriptor);

        context.addDelegate(attributeDescriptor.getUuid(),
                attributeDelegate);
    }

    /**
     * @param className
     * @param type
     * @return
     */
    private <T extends OverrideDelegate> T createDelegate(
            String className,
            Class<T> type) throws ErrorCodeException
    {
        try
        {
            // Class.forName resolves the name with the class loader that loaded this class, so the
            // delegate class must be visible to that loader.
            Class<?> clazz = Class.forName(className);

            // A class that does not implement the requested delegate type is rejected with code
            // 1108, carrying the class name and the expected type name.
            if (!type.isAssignableFrom(clazz))
            {
                throw new ErrorCodeException("IOQCO", //$NON-NLS-1$
                        1108,
                        new String[]
                        { className, type.getName() });
            }

            // newInstance needs an accessible no-argument constructor. Failures map to 1106 for
            // access and 1107 for instantiation.
            return (T) clazz.newInstance();
        }
        catch (ClassNotFoundException e)
        {
            // Code 1105 carries the class name, with the original exception as cause.
            throw new ErrorCodeException("IOQCO", //$NON-NLS-1$
                    1105,
                    className,
                    e);
        }
        catch (IllegalAccessException e)
        {
            throw new ErrorCodeException("IOQCO", //$NON-NLS-1$
                    1106,
                    className,
                    e);
        }
        catch (InstantiationException e)
        {
            throw new ErrorCodeException("IOQCO", //$NON-NLS-1$
                    1107,
                    className,
                    e);
        }
    }

    /**
     * @param context
     * @param groupDescriptor
     * @param valueMap
     */
    private void update(
            OverrideContext context,
            OverrideGroupDescriptor groupDescriptor,
            Map<String, OverrideValue> valueMap) throws ErrorCodeException
    {
        // Collects only the values for this group's direct attributes; nested groups build their
        // own lists.
        List<OverrideValue> values = new ArrayList<OverrideValue>();

        for (OverrideDescriptor descriptor : groupDescriptor.getOverrideDescriptors())
        {
            if (descriptor instanceof OverrideAttributeDescriptor)
            {
                OverrideAttributeDescriptor attributeDescriptor = (OverrideAttributeDescriptor) descriptor;
                // Attributes without a value in the map are neither collected nor passed to their
                // delegate.
                OverrideValue value = valueMap.get(attributeDescriptor.getUuid());

                if (value != null)
                {
                    values.add(value);

                    // Each attribute delegate receives its value right away, in descriptor order.
                    update(context,
                            attributeDescriptor,
                            value);
                }
            }
        }

        // Child groups are updated after this group's attributes and before this group's delegate,
        // so a group delegate runs only after its whole subtree.
        for (OverrideDescriptor descriptor : groupDescriptor.getOverrideDescriptors())
        {
            if (descriptor instanceof OverrideGroupDescriptor)
            {
                update(context,
                        (OverrideGroupDescriptor) descriptor,
                        valueMap);
            }
        }

        // Now call back to the group delegate to update

        OverrideGroupDelegate groupDelegate = context.getDelegate(groupDescriptor.getUuid(),
                OverrideGroupDelegate.class);

        // The group delegate is called even with an empty list, whatever the group's
        // useDelegateValidation flag. Any Throwable it raises becomes code 1116, without the cause
        // attached.
        if (groupDelegate != null)
        {
            try
            {
                groupDelegate.update(values);
            }
            catch (Throwable e)
            {
                throw new ErrorCodeException("IOQCO", //$NON-NLS-1$
                        1116);
            }
        }
    }

    /**
     * @param context
     * @param attributeDescriptor
     * @param value
     */
    private void update(
            OverrideContext context,
            OverrideAttributeDescriptor attributeDescriptor,
            OverrideValue value) throws ErrorCodeException
    {
        OverrideAttributeDelegate attributeDelegate = context.getDelegate(attributeDescriptor.getUuid(),
                OverrideAttributeDelegate.class);

        if (attributeDelegate != null)
        {
            try
            {
                // As with groups, any Throwable from the attribute delegate becomes code 1116 and
                // stops the whole update.
                attributeDelegate.update(value);
            }
            catch (Throwable e)
            {
                throw new ErrorCodeException("IOQCO", //$NON-NLS-1$
                        1116);
            }
        }
    }

    /**
     * @param groupDescriptor
     * @param context
     * @param valueMap
     * @param errors
     */
    private void validate(
            OverrideGroupDescriptor groupDescriptor,
            OverrideContext context,
            Map<String, OverrideValue> valueMap,
            List<ValidationError> errors)
    {
        // Validate each attribute

        List<OverrideValue> values = new ArrayList<OverrideValue>();

        // Same three-phase order as update: direct attributes, then child groups, then this
        // group's delegate.
        for (OverrideDescriptor descriptor : groupDescriptor.getOverrideDescriptors())
        {
            if (descriptor instanceof OverrideAttributeDescriptor)
            {
                OverrideAttributeDescriptor attributeDescriptor = (OverrideAttributeDescriptor) descriptor;
                OverrideValue value = valueMap.get(attributeDescriptor.getUuid());

                if (value != null)
                {
                    // Values are collected whether or not they pass the checks, so the group
                    // delegate sees every value given for its direct attributes.
                    values.add(value);

                    errors.addAll(validate(context,
                            attributeDescriptor,
                            value));
                }
            }
        }

        // Validate each child group

        for (OverrideDescriptor descriptor : groupDescriptor.getOverrideDescriptors())
        {
            if (descriptor instanceof OverrideGroupDescriptor)
            {
                validate((OverrideGroupDescriptor) descriptor,
                        context,
                        valueMap,
                        errors);
            }
        }

        // Now call back to the group delegate to validate

        if (groupDescriptor.isUseDelegateValidation())
        {
            // Group delegate validation runs only when the descriptor opts in and a delegate was
            // registered. A delegate that returns null adds nothing.
            OverrideGroupDelegate groupDelegate = context.getDelegate(groupDescriptor.getUuid(),
                    OverrideGroupDelegate.class);

            if (groupDelegate != null)
            {
                try
                {
                    List<ValidationError> delegateErrors = groupDelegate.validate(values);

                    if (delegateErrors != null)
                    {
                        errors.addAll(delegateErrors);
                    }
                }
                catch (Throwable e)
                {
                    // A failing group delegate adds an error instead of aborting, so the remaining
                    // groups are still validated.
                    errors.add(new ValidationError(groupDescriptor.getId(),
                            groupDescriptor.getUuid(),
                            "IOQCO", //$NON-NLS-1$
                            1116,
                            Severity.ERROR,
                            (String[]) null));
                }
            }
        }
    }

    /**
     * @param context
     * @param attributeDescriptor
     * @param value
     */
    private List<ValidationError> validate(
            OverrideContext context,
            OverrideAttributeDescriptor attributeDescriptor,
            OverrideValue value)
    {
        // Checks run in a fixed order: length and string bounds, regex, choices, file name, then
        // delegate. All failures are collected, not just the first one.
        List<ValidationError> errors = new ArrayList<ValidationError>();

        // Validate length and value

        validateLengthAndValue(attributeDescriptor,
                value,
                errors);

        // Validate regular expression

        String regexPattern = attributeDescriptor.getRegexPattern();

        // The pattern is compiled on every call. Example: pattern "[0-9]+" accepts "42" but
        // rejects "42a", giving code 1114 with the value and the pattern.
        if (regexPattern != null && value.getValue() != null)
        {
            try
            {
                // Pattern.matches requires the whole value to match, not just a part of it. A null
                // value is not matched against the pattern.
                if (!Pattern.matches(regexPattern,
                        value.getValue()))
                {
                    errors.add(new ValidationError(attributeDescriptor.getId(),
                            value.getUuid(),
                            "IOQCO", //$NON-NLS-1$
                            1114,
                            Severity.ERROR,
                            new String[]
                            { value.getValue(), regexPattern }));
                }
            }
            catch (PatternSyntaxException e)
            {
                // An invalid pattern is reported as code 1115 against the value rather than
                // thrown.
                errors.add(new ValidationError(attributeDescriptor.getId(),
                        value.getUuid(),
                        "IOQCO", //$NON-NLS-1$
                        1115,
                        Severity.ERROR,
                        regexPattern));
            }
        }

        // Validate choices

        List<String> choices = attributeDescriptor.getChoices();

        // A null value with choices set also fails here, unless the list contains null. It then
        // carries both 1117 from validateLengthAndValue and 1118 from this check.
        if (!choices.isEmpty() && !choices.contains(value.getValue()))
        {
            errors.add(new ValidationError(attributeDescriptor.getId(),
                    value.getUuid(),
                    "IOQCO", //$NON-NLS-1$
                    1118,
                    Severity.ERROR,
                    value.getValue()));
        }

        // If attribute name contains FileName and is for the target
        // check that the file name is valid
        String type = value.getType();
        // The file name check applies only to attributes whose name contains "FileName" and whose
        // value type is "target", ignoring case. A null or empty value is skipped. This error uses the
        // descriptor UUID, while the other checks use the value UUID.
        if (attributeDescriptor.getName().indexOf("FileName") != -1 && type != null && type.equalsIgnoreCase("target")) { //$NON-NLS-1$ //$NON-NLS-2$
        	String fileName = value.getValue();
        	if (fileName != null && !fileName.isEmpty()) {
	        	FileNameValidator fileNameValidator = new FileNameValidator();
	        	// On failure code 1133 is added with the rejected file name as its argument.
	        	boolean isFilePathValid = fileNameValidator.isValidFileName(fileName, false);

        		if (isFilePathValid == false) {
        			errors.add(new ValidationError(attributeDescriptor.getId(), attributeDescriptor.getUuid(), 
              				 "IOQCO", 1133, Severity.ERROR, fileName)); //$NON-NLS-1$
        		}
        	}
        }
 
        // Call back to attribute delegate to validate

        if (attributeDescriptor.isUseDelegateValidation())
        {
            // Attribute delegate validation runs only when the descriptor opts in. A Throwable
            // from the delegate becomes code 1116, keyed by the descriptor UUID.
            OverrideAttributeDelegate attributeDelegate = context.getDelegate(attributeDescriptor.getUuid(),
                    OverrideAttributeDelegate.class);

            if (attributeDelegate != null)
            {
                try
                {
                    List<ValidationError> delegateErrors = attributeDelegate.validate(value);

                    if (delegateErrors != null)
                    {
                        errors.addAll(delegateErrors);
                    }
                }
                catch (Throwable e)
                {
                    errors.add(new ValidationError(attributeDescriptor.getId(),
                            attributeDescriptor.getUuid(),
                            "IOQCO", //$NON-NLS-1$
                            1116,
                            Severity.ERROR,
                            (String[]) null));
                }
            }
        }

        return errors;
    }

    /**
     * @param attributeDescriptor
     * @param value
     * @param errors
     */
    private void validateLengthAndValue(
            OverrideAttributeDescriptor attributeDescriptor,
            OverrideValue value,
            List<ValidationError> errors)
    {
        // Null and non-null values take separate branches, and only one of them runs for a given
        // value.
        String newValue = value.getValue();
        int minLength = attributeDescriptor.getMinLength();

        if (newValue == null)
        {
            // A null value counts as too short whenever a positive minimum is set, giving 1109
            // with the minimum as argument.
            if (minLength > 0)
            {
                errors.add(new ValidationError(attributeDescriptor.getId(),
                        value.getUuid(),
                        "IOQCO", //$NON-NLS-1$
                        1109,
                        Severity.ERROR,
                        Integer.toString(minLength)));
            }

            // A null value fails any non-empty choice list with 1117.
            if (!attributeDescriptor.getChoices().isEmpty())
            {
                errors.add(new ValidationError(attributeDescriptor.getId(),
                        value.getUuid(),
                        "IOQCO", //$NON-NLS-1$
                        1117,
                        Severity.ERROR,
                        (String[]) null));
            }
        }

        if (newValue != null)
        {
            int length = newValue.length();

            // Example: minLength 3 and value "ab" give 1110 with arguments "ab", "2" and "3".
            if (minLength > 0 && length < minLength)
            {
                errors.add(new ValidationError(attributeDescriptor.getId(),
                        value.getUuid(),
                        "IOQCO", //$NON-NLS-1$
                        1110,
                        Severity.ERROR,
                        new String[]
                        { newValue, Integer.toString(length), Integer.toString(minLength) }));
            }

            int maxLength = attributeDescriptor.getMaxLength();

            // Only a positive maximum is enforced. With the default Integer.MAX_VALUE no string
            // length can exceed it.
            if (maxLength > 0 && length > maxLength)
            {
                errors.add(new ValidationError(attributeDescriptor.getId(),
                        value.getUuid(),
                        "IOQCO", //$NON-NLS-1$
                        1111,
                        Severity.ERROR,
                        new String[]
                        { newValue, Integer.toString(length), Integer.toString(maxLength) }));
            }

            String minValue = attributeDescriptor.getMinValue();

            // Bounds are compared as strings by String.compareTo, not as numbers. With minValue
            // "5", the value "10" counts as below the bound because '1' sorts before '5', and it
            // gets code 1112.
            if (minValue != null && newValue.compareTo(minValue) < 0)
            {
                errors.add(new ValidationError(attributeDescriptor.getId(),
                        value.getUuid(),
                        "IOQCO", //$NON-NLS-1$
                        1112,
                        Severity.ERROR,
                        new String[]
                        { newValue, minValue }));
            }

            String maxValue = attributeDescriptor.getMaxValue();

            // Likewise lexical: with maxValue "9", "10" passes while "90" fails with 1113.
            if (maxValue != null && newValue.compareTo(maxValue) > 0)
            {
                errors.add(new ValidationError(attributeDescriptor.getId(),
                        value.getUuid(),
                        "IOQCO", //$NON-NLS-1$
                        1113,
                        Severity.ERROR,
                        new String[]
                        { newValue, maxValue }));
            }
        }
    }

    /**
     * @param serviceRequest
     * @param groupDescriptor
     * @param list
     * @param map
     */
    private <T extends ServiceRequest> void getValues(
            T serviceRequest,
            OverrideGroupDescriptor groupDescriptor,
            List<OverrideValue> list,
            Map<String, OverrideValue> map) throws ErrorCodeException
    {
        // Each value gets only the descriptor's UUID and the value read from its path. No type is
        // set, so the file-name check in validate does not apply to these values as built.
        for (OverrideDescriptor descriptor : groupDescriptor.getOverrideDescriptors())
        {
            if (descriptor instanceof OverrideAttributeDescriptor)
            {
                OverrideValue value = SvcFactory.eINSTANCE.createOverrideValue();

                value.setUuid(descriptor.getUuid());
                // Reading goes through the descriptor's path. A failing path aborts the whole
                // collection with the mapped error code.
                value.setValue(getValue(serviceRequest,
                        (OverrideAttributeDescriptor) descriptor));

                // Either collection may be null; the two public callers each pass exactly one of
                // them.
                if (list != null)
                {
                    list.add(value);
                }

                if (map != null)
                {
                    map.put(value.getUuid(),
                            value);
                }
            }
        }

        // Child groups are visited after all direct attributes, matching the order used by update
        // and validate.
        for (OverrideDescriptor descriptor : groupDescriptor.getOverrideDescriptors())
        {
            if (descriptor instanceof OverrideGroupDescriptor)
            {
                getValues(serviceRequest,
                        (OverrideGroupDescriptor) descriptor,
                        list,
                        map);
            }
        }
    }
}
