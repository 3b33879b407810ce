/*
 * Holds the client-side description of a proxy OMDS, covering its identity, location, format and
 * encryption settings, plus the containers and SOA services attached to it. MdsClient reads these
 * fields to build requests and fills them from a server model in createSoaOmds. validate and
 * verify are the checks MdsClient runs before sending, and validate is the stricter of the two.
 */
package com.ibm.nex.mds.client;

import com.ibm.nex.model.mds.MdsFormat;
import com.ibm.nex.model.mds.MdsInstance;
import com.ibm.nex.model.mds.MdsType;

import java.util.ArrayList;
import java.util.List;

public class SoaOMds {
	
	/**
	 * The copyright statement
	 */
	public static final String COPYRIGHT = "\ufffd" + " Copyright Sample Vendor 2009"; //$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$

	/**
	 * This value is set once in the constructor and never changed afterwards, because no setter
	 * exists.
	 */
	private long createTime;
	private String owner = "Proxy"; //$NON-NLS-1$
	private String name = "ProxyOmds"; //$NON-NLS-1$
    /**
     * location starts null, so a fresh instance fails both verify and validate until it is set.
     */
    private String location; 
    private String proxyPath;
	private String dirPath; 
    private String type;
    private String format;
    private boolean encrypted = false;
    private String encryptPassword;
    private MdsInstance omdsMdl;
    
    private List<SoaOMdsService> svcList = new ArrayList<SoaOMdsService>();
    private List<String> ctnList = new ArrayList<String>();
    
    public SoaOMds()  {
    	// Type and format are preset here, so a new instance only needs a location before validate
    	// passes.
    	this.type = MdsType.PRIVATE.getLiteral();
    	this.format = MdsFormat.DERIVED.getLiteral();
    	this.createTime = System.currentTimeMillis();
    }
    
    /**
     * Checks location alone, which is the one field the remove and service calls send to identify
     * the proxy.
     */
    public void verify() 
    		throws IllegalArgumentException {
    	if(this.location == null) {
    		throw new IllegalArgumentException("location field is null");  //$NON-NLS-1$
    	}
    }
    
	public long getCreateTime() {
		return this.createTime;
	}

    public String getOwner() {
        return this.owner;
    }
    
    public void setOwner(String owner) {
        this.owner = owner;
    }
    
    public String getName() {
        return this.name;
    }
    
   public void setName(String name) {
        this.name = name;
    }

   public String getLocation() {
	   return this.location;
   }
   
   public void setLocation(String location) {
	   this.location = location;
   }

   public String getDirPath() {
        return this.dirPath;
    }
    
    public void setDirPath(String dirPath) {
       this.dirPath = dirPath;
    }
   
    public String getType() {
        return this.type;
    }
    
    public void setType(String type) {
        // The string is mapped to an MdsType and back, so the stored value is that enum's own
        // literal.
        this.type = MdsType.get(type).getLiteral();
    }
   
    public String getFormat() {
        return this.format;
    }
    
    public void setFormat(String format) {
        // The string goes through MdsFormat in the same round trip, so the stored value is that
        // enum's literal.
        this.format = MdsFormat.get(format).getLiteral();
    }

    public boolean isEncrypted() {
        return this.encrypted;
    }
    
    public void setEncrypted(boolean encrypted) {
       this.encrypted = encrypted;
    }
   
    public String getEncryptPassword() {
        return this.encryptPassword;
    }
    
    public void setEncryptPassword(String encryptPassword) {
         this.encryptPassword = encryptPassword;
   }
    
    public String getProxyPath() {
    	return this.proxyPath;
    }
    
    /**
     * Being protected, this setter is reachable from same-package code such as
     * MdsClient.createSoaOmds, which stores the server's full location here.
     */
    protected void setProxyPath(String path) {
    	this.proxyPath = path;
    }
    
    protected void setOmdsMdl(MdsInstance omdsMdl) {
    	this.omdsMdl = omdsMdl;
    }
    
    protected MdsInstance getOmdsMdl() {
    	return this.omdsMdl;
    }
    
    public List<SoaOMdsService> getSvcList() {
    	// The live list is returned, so changes made by the caller affect this object.
    	return this.svcList;
    }
    
    public void setSvcList(List<SoaOMdsService> serviceList) {
    	this.svcList = serviceList;
    }
    
    /**
     * Appends one service to svcList rather than replacing the list, and a null service throws
     * IllegalArgumentException.
     */
    public void setSoaList(SoaOMdsService svcRef) {
    	if(svcRef == null) {
    		throw new IllegalArgumentException("Service to add cannot be null");  //$NON-NLS-1$
    	}
    	this.svcList.add(svcRef);
    }
    
    public List<String> getCtnList() {
    	return this.ctnList;
    }
    
    /**
     * Appends one container name to ctnList, so duplicates are kept, and a null name throws
     * IllegalArgumentException.
     */
    protected void setCtnList(String ctnName) {
    	if(ctnName == null) {
    		throw new IllegalArgumentException("Container name cannot be null");  //$NON-NLS-1$
    	}
    	this.ctnList.add(ctnName);
    }
    
    /**
     * Requires type and format as well as location, and createProxyOMds and
     * getEmptyServiceForProxyOMds call it before using the proxy.
     */
    public void validate() {
    	if(this.type == null) {
    		throw new IllegalArgumentException("Type field is null");  //$NON-NLS-1$
    	}
    	if(this.format == null) {
    		throw new IllegalArgumentException("Format field is null");  //$NON-NLS-1$
    	}	
    	if(this.location == null) {
    		throw new IllegalArgumentException("Location field is null");  //$NON-NLS-1$
    	} 
    }
}
