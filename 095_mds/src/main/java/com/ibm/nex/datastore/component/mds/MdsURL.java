/*
 * Parses an MDS connection string of the form mds:location;container=name into its scheme,
 * location and container, and rejects any other form with an IllegalArgumentException. toString
 * rebuilds the same form. The model instance is not part of the string and is only set and read
 * through its accessors.
 */
package com.ibm.nex.datastore.component.mds;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.model.mds.MdsInstance;

import java.util.StringTokenizer;

public class MdsURL {

    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2010";

    private String scheme;
    private String location;
    private String container;
    private MdsInstance omdsModel;

    private static final String MDS_URL_CONTAINER = "container";

    public MdsURL(String url) {
        if (url == null) {
            throw new IllegalArgumentException("url cannot be null");
        }

        // Delimiters are returned as tokens, so each separator is skipped with an extra nextToken
        // call; for example, mds:host;container=C yields mds, :, host, ;, container=C.
        StringTokenizer st = new StringTokenizer(url, null, true);

        String mdsScheme = st.nextToken(":");
        if ((mdsScheme == null) || (!mdsScheme.equals("mds"))) {
            throw new IllegalArgumentException("mds connection url must start with 'mds:'");
        }
        st.nextToken(":");
        String mdsLocation = st.nextToken(";");
        if (mdsLocation == null) {
            throw new IllegalArgumentException("MDS URL Location missing: " + url);
        }

        // A location with nothing after it fails here, before the separator and container are
        // read.
        if (!st.hasMoreTokens()) {
            throw new IllegalArgumentException("MDS URL SDT values missing: " + url);
        }

        st.nextToken(";");
        String ctnName = null;
        String ctnText = st.nextToken(";");

        ctnText = ctnText.trim();
        // Only text beginning with container is accepted. The name is whatever follows the first
        // '=', trimmed, so " container = C " gives C.
        if (ctnText.startsWith("container")) {
            // only a single SDT value (container) is handled
            ctnName = ctnText.substring(ctnText.indexOf('=') + 1).trim();
        }
        if (ctnName == null) {
            throw new IllegalArgumentException("MDS URL Container SDT missing or invalid: " + url);
        }

        this.scheme = mdsScheme;
        this.location = mdsLocation;
        this.container = ctnName;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getContainer() {
        return container;
    }

    public void setContainer(String container) {
        this.container = container;
    }

    public MdsInstance getOmdsModel() {
        return omdsModel;
    }

    public void setOmdsModel(MdsInstance omdsModel) {
        this.omdsModel = omdsModel;
    }

    @Override
    public String toString() {
        return MessageFormat.format("{0}:{1};container={2}", scheme, location, container);
    }
}
