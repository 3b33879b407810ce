/*
 * Stores byte content in named scratch pad areas, each backed by its own database environment
 * holding a "metadata" database of serialized ContentDescriptor records and a "content" database
 * of raw bytes, both keyed by the same random UUID string. Areas and the environment provider must
 * be set before init. doInit then hands the areas to a ContentRemover that deletes expired entries
 * from both databases. getArea opens an area's environment on first use and caches it on the area,
 * and the put, get and find operations as well as the remover rely on that cache. doDestroy stops
 * the remover, closes the opened environments and clears the configuration.
 */
package com.ibm.nex.pad.component;

import com.ibm.nex.common.component.AbstractProvider;
import com.ibm.nex.core.lifecycle.State;
import com.ibm.nex.db.component.EnvironmentProvider;
import com.ibm.nex.db.component.ProvidedEnvironment;
import com.ibm.nex.pad.component.bind.ContentDescriptorBinding;
import com.sleepycat.db.Cursor;
import com.sleepycat.db.Database;
import com.sleepycat.db.DatabaseEntry;
import com.sleepycat.db.DatabaseException;
import com.sleepycat.db.LockMode;
import com.sleepycat.db.OperationStatus;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class DefaultScratchPadProvider extends AbstractProvider implements ScratchPadProvider {

    /**
     * The name copyright
     */
    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";

    /**
     * The name header
     */
    public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.pad.component/src/main/java/com/ibm/nex/pad/component/DefaultScratchPadProvider.java,v 1.3 2008-07-01 17:02:29 devuser Exp $";

    /**
     * These two names select the databases inside each area's environment; ContentRemover uses the
     * same constants to find them.
     */
    public static final String DATABASE_METADATA = "metadata";

    public static final String DATABASE_CONTENT = "content";

    /**
     * Converts descriptors to and from database entries in putContent, getContent and findContent.
     */
    private static final ContentDescriptorBinding binding = new ContentDescriptorBinding();

    /**
     * Keyed by area name; filled once by setAreas and shared with the remover in doInit.
     */
    private Map<String, ScratchPadArea> areas = new HashMap<String, ScratchPadArea>();

    private EnvironmentProvider environmentProvider;

    private ContentRemover remover = new ContentRemover();

    /**
     * <p>
     * Creates an instance of this class.
     * </p>
     *
     */
    public DefaultScratchPadProvider() {
    }

    /**
     * <p>
     * Set the areas of this provider to the specified value.
     * </p>
     *
     * @param areas the areas to set
     */
    public void setAreas(List<ScratchPadArea> areas) {
        // Areas can be set only once, and each name must be non-null and unique. Areas are stored
        // one by one, so a list whose third entry repeats a name throws after storing the first
        // two, and a later call then fails the already-set check.
        if (this.areas.size() > 0) {
            throw new IllegalStateException("The areas have already been set");
        }
        if (areas == null) {
            throw new IllegalArgumentException("The argument 'areas' is null");
        }
        if (areas.size() == 0) {
            throw new IllegalArgumentException("The argument 'areas' is empty");
        }
        for (ScratchPadArea area : areas) {
            String areaName = area.getName();
            if (areaName == null) {
                throw new IllegalArgumentException("The argument 'areas' contains area with null name");
            }
            if (this.areas.containsKey(areaName)) {
                throw new IllegalArgumentException("The argument 'areas' contains duplicate area");
            }
            this.areas.put(areaName, area);
        }
    }

    public EnvironmentProvider getEnvironmentProvider() {
        return environmentProvider;
    }

    /**
     * <p>
     * Set the environment provider to the specified value.
     * </p>
     *
     * @param environmentProvider the environmentProvider to set
     */
    public void setEnvironmentProvider(EnvironmentProvider environmentProvider) {
        // Set-once like setAreas; doDestroy resets it to null, after which a new provider can be
        // set.
        if (this.environmentProvider != null) {
            throw new IllegalStateException("The environment provider has already been set");
        }
        if (environmentProvider == null) {
            throw new IllegalArgumentException("The argument 'environmentProvider' is null");
        }
        this.environmentProvider = environmentProvider;
    }

    /**
     * {@inheritDoc}
     */
    public boolean hasArea(String areaName) {
        // Only checks the configured names; it neither opens the area's environment nor checks the
        // lifecycle state.
        if (areaName == null) {
            throw new IllegalArgumentException("The argument 'areaName' is null");
        }
        return areas.containsKey(areaName);
    }

    /**
     * {@inheritDoc}
     */
    public ContentDescriptor getContent(String areaName, UUID uuid) throws ScratchPadException {
        // The provider must be in the INITIALIZED state; the state check comes before the argument
        // checks.
        ensureIsInState(State.INITIALIZED);
        if (areaName == null) {
            throw new IllegalArgumentException("The argument 'areaName' is null");
        }
        if (uuid == null) {
            throw new IllegalArgumentException("The argument 'uuid' is null");
        }
        // An unknown area raises ScratchPadException instead of returning null; for a known area
        // getArea may open its environment here.
        ScratchPadArea area = getArea(areaName);
        if (area == null) {
            throw new ScratchPadException(String.format("Area '%s' not found", areaName));
        }
        ProvidedEnvironment environment = area.getEnvironment();
        Database metadataDatabase = environment.getDatabase(DATABASE_METADATA);
        Database contentDatabase = environment.getDatabase(DATABASE_CONTENT);
        byte[] uuidBytes;
        try {
            // The key is the UUID's 36-character text form encoded as bytes, matching the key
            // putContent writes.
            uuidBytes = uuid.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException uee) {
            uuidBytes = uuid.toString().getBytes();
        }
        DatabaseEntry key = new DatabaseEntry(uuidBytes);
        DatabaseEntry value = new DatabaseEntry();
        try {
            OperationStatus status = metadataDatabase.get(null, key, value, LockMode.DEFAULT);
            // No metadata record means no such content, reported as null rather than an exception.
            if (status == OperationStatus.NOTFOUND) {
                return null;
            }
            ContentDescriptor contentDescriptor = (ContentDescriptor) binding.entryToObject(value);
            // A fresh entry is used for the second read. When the content record is absent, the
            // descriptor gets an empty array, so a returned descriptor always has non-null
            // content.
            value = new DatabaseEntry();
            status = contentDatabase.get(null, key, value, LockMode.DEFAULT);
            if (status == OperationStatus.SUCCESS) {
                contentDescriptor.setContent(value.getData());
            } else {
                contentDescriptor.setContent(new byte[0]);
            }
            return contentDescriptor;
        } catch (DatabaseException de) {
            throw new ScratchPadException("Unable to get content from database", de);
        }
    }

    /**
     * {@inheritDoc}
     */
    public UUID putContent(String areaName, ContentDescriptor contentDescriptor) throws ScratchPadException {
        // Checks run in this order: state, arguments, area lookup, descriptor fields, then policy
        // type, category and length; the first failure decides the exception. Missing descriptor
        // fields raise IllegalArgumentException, while policy refusals raise ScratchPadException.
        ensureIsInState(State.INITIALIZED);
        if (areaName == null) {
            throw new IllegalArgumentException("The argument 'areaName' is null");
        }
        if (contentDescriptor == null) {
            throw new IllegalArgumentException("The argument 'contentDescriptor' is null");
        }
        ScratchPadArea area = getArea(areaName);
        if (area == null) {
            throw new ScratchPadException(String.format("Area '%s' not found", areaName));
        }
        AreaPolicy policy = area.getPolicy();
        String contentType = contentDescriptor.getContentType();
        if (contentType == null) {
            throw new IllegalArgumentException("The argument 'contentDescriptor' has null content type");
        }
        String category = contentDescriptor.getCategory();
        if (category == null) {
            throw new IllegalArgumentException("The argument 'contentDescriptor' has null category");
        }
        byte[] content = contentDescriptor.getContent();
        if (content == null) {
            throw new IllegalArgumentException("The argument 'contentDescriptor' has null content");
        }
        if (!policy.allowsContentType(contentType)) {
            throw new ScratchPadException(String.format("Area '%s' does not allow content type '%s'", areaName, contentType));
        }
        if (!policy.allowsCategory(category)) {
            throw new ScratchPadException(String.format("Area '%s' does not allow category '%s'", areaName, category));
        }
        // Length is in bytes; with a limit of 1,048,576, a 1,048,577-byte array is refused with
        // that limit in the message.
        if (content.length > policy.getMaximumLength()) {
            throw new ScratchPadException(String.format("Area '%s' does not allow content with length greater than '%d'", areaName, policy
                    .getMaximumLength()));
        }
        ProvidedEnvironment environment = area.getEnvironment();
        Database metadataDatabase = environment.getDatabase(DATABASE_METADATA);
        Database contentDatabase = environment.getDatabase(DATABASE_CONTENT);

        // Each call draws a new random UUID, so putting the same descriptor twice stores two
        // independent entries.
        UUID uuid = UUID.randomUUID();
        byte[] uuidBytes;
        try {
            uuidBytes = uuid.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException uee) {
            uuidBytes = uuid.toString().getBytes();
        }
        DatabaseEntry key = new DatabaseEntry(uuidBytes);
        DatabaseEntry value = new DatabaseEntry();
        // The descriptor is serialized before the writes; the metadata record goes in first, then
        // the raw bytes under the same key.
        binding.objectToEntry(contentDescriptor, value);
        try {
            // Both puts pass no transaction. getContent joins the two records by key and reads a
            // missing content record as empty content.
            metadataDatabase.put(null, key, value);
            value = new DatabaseEntry(content);
            contentDatabase.put(null, key, value);
            return uuid;
        } catch (DatabaseException de) {
            throw new ScratchPadException("Unable to put content into database", de);
        }
    }

    /**
     * {@inheritDoc}
     */
    public List<UUID> findContent(String areaName, String contentType, String category, String... tags) throws ScratchPadException {
        // A null contentType or category disables that filter; a non-null value the policy refuses
        // fails before any scan. Every given tag must be present, and with no tags every
        // descriptor passes the tag test.
        ensureIsInState(State.INITIALIZED);
        if (areaName == null) {
            throw new IllegalArgumentException("The argument 'areaName' is null");
        }
        ScratchPadArea area = getArea(areaName);
        if (area == null) {
            throw new ScratchPadException(String.format("Area '%s' not found", areaName));
        }
        AreaPolicy policy = area.getPolicy();
        if (contentType != null && !policy.allowsContentType(contentType)) {
            throw new ScratchPadException(String.format("Area '%s' does not allow content type '%s'", areaName, contentType));
        }
        if (category != null && !policy.allowsCategory(category)) {
            throw new ScratchPadException(String.format("Area '%s' does not allow category '%s'", areaName, category));
        }
        ProvidedEnvironment environment = area.getEnvironment();
        Database metadataDatabase = environment.getDatabase(DATABASE_METADATA);
        try {
            List<UUID> uuids = new ArrayList<UUID>();
            DatabaseEntry key = new DatabaseEntry();
            DatabaseEntry value = new DatabaseEntry();
            // A full scan of the metadata database: the cost grows with the number of stored
            // entries whatever filters are given.
            Cursor cursor = metadataDatabase.openCursor(null, null);
            // The cursor is closed however the loop ends.
            try {
                while (true) {
                    if (cursor.getNext(key, value, LockMode.DEFAULT) != OperationStatus.SUCCESS) {
                        break;
                    }
                    ContentDescriptor contentDescriptor = (ContentDescriptor) binding.entryToObject(value);
                    if ((contentType == null || contentType.equals(contentDescriptor.getContentType()))
                            && (category == null || category.equals(contentDescriptor.getCategory())) && contentDescriptor.hasTag(tags)) {
                        // The key bytes are read back into the UUID text written by putContent and
                        // parsed into a UUID.
                        uuids.add(UUID.fromString(new String(key.getData())));
                    }
                }
            } finally {
                cursor.close();
            }
            return uuids;
        } catch (DatabaseException de) {
            throw new ScratchPadException("Unable to search scratch pad area", de);
        }
    }

    /**
     * Returns null for an unknown name. On first access it creates the environment through
     * environmentProvider, named after the area, and stores it on the area so later calls and
     * ContentRemover reuse it; until then the remover skips the area. Database and I/O errors
     * during creation become ScratchPadException.
     */
    protected ScratchPadArea getArea(String areaName) throws ScratchPadException {
        ScratchPadArea area = areas.get(areaName);
        if (area == null) {
            return null;
        }
        ProvidedEnvironment environment = area.getEnvironment();
        if (environment != null) {
            return area;
        }
        try {
            environment = environmentProvider.createProvidedEnvironment(areaName);
            area.setEnvironment(environment);
            return area;
        } catch (DatabaseException de) {
            throw new ScratchPadException(String.format("Database error while creating environment for '%s'", areaName), de);
        } catch (IOException ie) {
            throw new ScratchPadException(String.format("I/O error while creating environment for '%s'", areaName), ie);
        }
    }

    /**
     * Both settings are required. The remover's setAreas copies this map with putAll but shares
     * the ScratchPadArea objects, so environments opened later by getArea are visible to it.
     */
    protected void doInit() {
        if (areas.size() == 0) {
            throw new IllegalStateException("The areas have not been set");
        }
        if (environmentProvider == null) {
            throw new IllegalStateException("The environment provider has not been set");
        }
        remover.setAreas(areas);
        remover.init();
    }

    /**
     * The remover is destroyed first because its scans use the environments closed below.
     */
    protected void doDestroy() {
        remover.destroy();
        for (String areaName : areas.keySet()) {
            ScratchPadArea area = areas.get(areaName);
            ProvidedEnvironment environment = area.getEnvironment();
            // Areas never accessed have no environment to close.
            if (environment == null) {
                continue;
            }
            try {
                environment.close();
            } catch (DatabaseException de) {
                // A close failure is only logged, so the remaining areas are still closed.
                warn("Unable to close environment", new Object[] { de });
            }
        }
        // Clearing the areas and the environment provider lets their set-once setters accept new
        // values.
        areas.clear();
        environmentProvider = null;
    }

}
