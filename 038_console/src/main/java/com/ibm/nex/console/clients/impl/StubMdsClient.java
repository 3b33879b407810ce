/*
 * Serves canned in-memory answers in place of an HTTP MDS client: it reports three fixed paths and
 * a fixed directory, and builds a fresh SoaOMds holding three named services for any path it is
 * asked about. The proxy assign, create and remove calls do nothing. A static table shared by all
 * instances ties each client URL to one of four fixed lists of instance names; the constructor
 * chooses the list, and the URL keeps it for the life of the class.
 */
package com.ibm.nex.console.clients.impl;

import com.ibm.nex.core.rest.client.HttpClientException;
import com.ibm.nex.mds.client.HttpMdsClient;
import com.ibm.nex.mds.client.SoaOMds;
import com.ibm.nex.mds.client.SoaOMdsService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class StubMdsClient implements HttpMdsClient {
    /**
     * Maps a client URL to a list of instance names. Values are the list objects held in
     * mdsInstances, so all URLs mapped to the same index share one list.
     */
    private static Map<String, List<String>> mdsMap = new HashMap<String, List<String>>();
    private String mdsDirectory = "/usr/local/mds";
    /**
     * Filled once by the static block with four lists; index 1 stays empty, so a URL mapped there
     * has no instance names.
     */
    private static List<List<String>> mdsInstances = new ArrayList<List<String>>();
    private String clientUrl;

    static {
        List<String> mdsInstanceList1 = new ArrayList<String>();
        mdsInstanceList1.add("Oracle OMDS Instance 1");
        mdsInstanceList1.add("Oracle OMDS Instance 2");
        mdsInstances.add(mdsInstanceList1);
        List<String> mdsInstanceList2 = new ArrayList<String>();
        mdsInstances.add(mdsInstanceList2);
        List<String> mdsInstanceList3 = new ArrayList<String>();
        mdsInstanceList3.add("DB2 OMDS Instance 1");
        mdsInstanceList3.add("DB2 Instance");
        mdsInstances.add(mdsInstanceList3);
        List<String> mdsInstanceList4 = new ArrayList<String>();
        mdsInstanceList4.add("Derby OMDS Instance 1");
        mdsInstanceList4.add("Derby OMDS Instance 2");
        mdsInstanceList4.add("Derby OMDS Instance 3");
        mdsInstanceList4.add("Derby OMDS Instance 4");
        mdsInstanceList4.add("Derby OMDS Instance 5");
        mdsInstances.add(mdsInstanceList4);
    }

    public StubMdsClient(String url) {
        if (url.startsWith("test://")) {
            if (!mdsMap.containsKey(url)) {
                mdsMap.put(url, mdsInstances.get(0));
            }
        }
        if (!mdsMap.containsKey(url)) {
            mapUriToRandomMDS(url);
        }
        this.clientUrl = url;
    }

    private void mapUriToRandomMDS(String url) {
        Random randomGenerator = new Random();
        // nextInt(4) yields 0 to 3, exactly the indexes of the four lists; a fifth list would
        // never be picked unless this bound changes.
        int randomIndex = randomGenerator.nextInt(4);
        mdsMap.put(url, mdsInstances.get(randomIndex));
    }

    public List<String> getOMdsPaths() throws IOException, HttpClientException {
        List<String> mdsPaths = new ArrayList<String>();
        String mdsPath = "mdsPath1";
        mdsPaths.add(mdsPath);
        mdsPath = "mdsPath2";
        mdsPaths.add(mdsPath);
        mdsPath = "mdsPath3";
        mdsPaths.add(mdsPath);
        return mdsPaths;
    }

    public String getMdsDirectory() throws HttpClientException, IOException {
        return this.mdsDirectory;
    }

    public void assignServiceToProxyOMds(SoaOMdsService service) throws HttpClientException, IOException {
    }

    public void createProxyOMds(SoaOMds instance) throws HttpClientException, IOException {
    }

    /**
     * Only the three names from getOMdsPaths get numbered instances: "mdsPath2" yields "MDS
     * Instance2" at "instance2". Any other path, null included since equals then returns false,
     * yields the generic "MDS Instance".
     */
    public SoaOMds getOMdsContents(String path) throws IOException, HttpClientException {
        SoaOMds mdsInstance = null;
        if ("mdsPath1".equals(path)) {
            mdsInstance = createMockMdsInstance("MDS Instance1", "instance1", "mdsPath1");
        } else if ("mdsPath2".equals(path)) {
            mdsInstance = createMockMdsInstance("MDS Instance2", "instance2", "mdsPath2");
        } else if ("mdsPath3".equals(path)) {
            mdsInstance = createMockMdsInstance("MDS Instance3", "instance3", "mdsPath3");
        } else {
            mdsInstance = createMockMdsInstance("MDS Instance", "instance", "mdsPath");
        }
        return mdsInstance;
    }

    public void removeProxyOMds(SoaOMds instance) throws IOException, HttpClientException {
    }

    public void removeServiceFromProxyOMds(SoaOMdsService service) throws HttpClientException, IOException {
    }

    /**
     * Each of the three services is built with this instance as its parent and then passed to
     * setSoaList in turn.
     */
    private SoaOMds createMockMdsInstance(String name, String location, String path) {
        SoaOMds mdsInstance = new SoaOMds();
        mdsInstance.setName(name);
        mdsInstance.setLocation(location);
        mdsInstance.setDirPath(path);
        SoaOMdsService container = createMockMdsService(mdsInstance, "CopyService 1.0.0");
        mdsInstance.setSoaList(container);
        container = createMockMdsService(mdsInstance, "UpdateService 1.0.0");
        mdsInstance.setSoaList(container);
        container = createMockMdsService(mdsInstance, "LookupService 1.0.0");
        mdsInstance.setSoaList(container);
        return mdsInstance;
    }

    private SoaOMds createEmptyMockMdsInstance() {
        return new SoaOMds();
    }

    /**
     * The same service name is used as both the name and the container name.
     */
    private SoaOMdsService createMockMdsService(SoaOMds mdsInstance, String serviceName) {
        SoaOMdsService serviceContainer = new SoaOMdsService(mdsInstance);
        serviceContainer.setName(serviceName);
        serviceContainer.setOmdsCtnName(serviceName);
        return serviceContainer;
    }

    /**
     * Returns a new SoaOMds with no fields set on every call.
     */
    @Override
    public SoaOMds getEmptyOMds() {
        return createEmptyMockMdsInstance();
    }

    @Override
    public SoaOMdsService getEmptyServiceForProxyOMds(SoaOMds omds) {
        return null;
    }

}
