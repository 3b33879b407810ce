/*
 * Manages MDS instances kept as sub-directories of one root directory and exposes its public
 * operations over JMX under a fixed object name. Every operation first requires the INITIALIZED
 * lifecycle state and rejects null arguments. It then turns a caller-supplied location into a File
 * through resolveMdsPath, which keeps it inside the root. Service and model operations check
 * existence with doesMdsExist, fetch the live instance from MDSInstanceCache by absolute path,
 * delegate to MdsOmdsUtil, and evict the cache entry afterwards. Library failures are logged
 * through the plugin and rethrown as MdsManagementException.
 */
package com.ibm.nex.mds.management.component;

import com.ibm.nex.common.component.AbstractProvider;
import com.ibm.nex.common.component.RootDirectoryStrategy;
import com.ibm.nex.core.lifecycle.State;
import com.ibm.nex.mds.jmr.common.MDSInstanceCache;
import com.ibm.nex.mds.jmr.common.MdsOmdsUtil;
import com.ibm.nex.mds.jmr.common.MdsOmdsVerify;
import com.ibm.nex.mds.jmr.common.MdsUtil;
import com.ibm.nex.mds.model.common.MdsModelConversionHelper;
import com.ibm.nex.model.mds.MdsInstance;
import com.ibm.nex.xdsref.jmr.MDSException;
import com.ibm.nex.xdsref.jmr.MDSFormat;
import com.ibm.nex.xdsref.jmr.MDSInstance;
import com.ibm.nex.xdsref.jmr.MDSType;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.springframework.jmx.export.annotation.ManagedOperation;
import org.springframework.jmx.export.annotation.ManagedOperationParameter;
import org.springframework.jmx.export.annotation.ManagedOperationParameters;
import org.springframework.jmx.export.annotation.ManagedResource;

/**
 * Represents the MDS Management provider
 */
@ManagedResource(objectName = "optim:name=MdsManagementProvider")
public class DefaultMdsManagementProvider extends AbstractProvider implements
		MdsManagementProvider {

	/**
	 * The copyright statement.
	 */
	public static final String COPYRIGHT = "\uFFFD Copyright Example Vendor 2008, 2009";
	
	/**
	 * Supplies the root directory under which all instances live. It is read afresh on every call,
	 * so it must be set through setMdsDirectoryStrategy before any operation that lists or
	 * resolves a path.
	 */
	private RootDirectoryStrategy mdsBasePath;
	
	/**
	 * Nothing to prepare here, because the only dependency arrives through the setter rather than
	 * at initialization.
	 */
	@Override
	protected void doInit() {
	}

	/**
	 * The provider holds no resources of its own, so destruction has nothing to release.
	 */
	@Override
	protected void doDestroy() {
	}

	@Override
	@ManagedOperation(description = "Return the list of MDS instances defined in the mdsDirectory")
	public List<String> getInstances() {
		// Each managed operation begins with this inherited lifecycle check, before any argument
		// is examined.
		ensureIsInState(State.INITIALIZED);
		
		List<String> instanceFolders = new ArrayList<String>();
		
		// File.listFiles returns null when the root is not a readable directory, and the check
		// below turns that into an empty list rather than an error.
		File[] children = mdsBasePath.getRootDirectory().listFiles();
		
		if (children != null && children.length > 0) {
			for (File child : children) {
				
				// Only children that the library recognises as an MDS instance are listed, by
				// folder name alone, so plain files and unrelated directories are skipped.
				if (MdsUtil.checkInstanceExist(child)) {
					instanceFolders.add(child.getName());
				}
			}
			
			return instanceFolders;
		}
		
		return instanceFolders;		
	}

	@Override
	@ManagedOperation(description = "Check whether an MDS instance exists")
	@ManagedOperationParameters(@ManagedOperationParameter(name = "name", description = "OS sub-directory of MDS instance"))	
	public boolean checkInstanceExists(String name) {

		ensureIsInState(State.INITIALIZED);
		
		if (name == null)
			throw new IllegalArgumentException("The argument 'name' is null");
		
		// The name is treated as a location under the root, so a name that escapes the root fails
		// with IllegalArgumentException instead of returning false.
		File mdsPath = resolveMdsPath(name);
		
		return MdsUtil.checkInstanceExist(mdsPath);
	}
	
	@Override
	@ManagedOperation(description = "Create an MDS instance")
	@ManagedOperationParameters({@ManagedOperationParameter(name = "owner", description = "Owner of the MDS"),
								 @ManagedOperationParameter(name = "name", description = "Logical name of MDS"),
								 @ManagedOperationParameter(name = "location", description = "OS sub-directory of MDS instance"),
								 @ManagedOperationParameter(name = "mdsDirectory", description = "data directory of the MDS instance"),
								 @ManagedOperationParameter(name = "format", description = "format of the MDS instance: DERIVED, SECURED"),
								 @ManagedOperationParameter(name = "type", description = "type of the MDS instance: PRIVATE, SHARED, VIRTUAL"),
								 @ManagedOperationParameter(name = "encrypt", description = "whether to encrypt the MDS instance"),
								 @ManagedOperationParameter(name = "encryptPassword", description = "encrypt password of the MDS instance")})	
	public boolean createInstance(String owner, 
			 					  String name, 
								  String location,
			 					  String mdsDirectory,		 					  	
			 					  String format,
			 					  String type,
			 					  boolean encrypt,
			 					  String encryptPassword)
	throws MdsManagementException {

		ensureIsInState(State.INITIALIZED);
		
		if (owner == null)
			throw new IllegalArgumentException("The argument 'owner' is null");
		
		if (name == null)
			throw new IllegalArgumentException("The argument 'name' is null");
		
		if (location == null)
			throw new IllegalArgumentException("The argument 'location' is null");
		
		if (format == null)
			throw new IllegalArgumentException("The argument 'format' is null");
				
		if (type == null)
			throw new IllegalArgumentException("The argument 'type' is null");
		
		// The password is required only when encryption is requested; with encrypt false it may be
		// null and is passed through unchanged.
		if (encrypt && encryptPassword == null)
			throw new IllegalArgumentException("The argument 'encryptPassword' is null");
		
		File metaDir = null;
		
		// The data directory is optional, and a null metaDir is handed to the library as it is.
		if (mdsDirectory != null)
			metaDir = new File(mdsDirectory);
		
		File mdsPath = resolveMdsPath(location);
		
		// Fails if an instance already exists at the target, so creation never overwrites an
		// existing MDS.
		doesMdsExist(mdsPath, false, true);
			
		MDSInstance newMds = null;		
		
		try {
			
			// MDSFormat.valueOf and MDSType.valueOf need the exact constant name, for example
			// SECURED or SHARED. Any other string throws IllegalArgumentException, which the
			// MDSException handler below does not catch, so it reaches the caller unwrapped.
			newMds = MdsUtil.createMDSInstance(mdsPath, metaDir, MDSFormat.valueOf(format), MDSType.valueOf(type), 
													owner, name, encrypt, encryptPassword);
			// The new instance is initialized for OMDS use and then detached, so it is not left
			// attached after creation. Later operations obtain it again through MDSInstanceCache.
			MdsOmdsUtil.initializeMDSInstance(newMds);
			MdsUtil.detachMDSInstance(newMds);			
			
			return true;			
		}
		catch (MDSException e) {
			
			// Logged at error level before wrapping, so the failure is recorded even if the caller
			// discards the exception.
			MdsMgmtPlugin.getDefault().log(e.getMessage(), e);
			throw new MdsManagementException(e);
			
		}
	}

	@Override
	@ManagedOperation(description = "Populate OMDS service")
	@ManagedOperationParameters({@ManagedOperationParameter(name = "location", description = "OS sub-directory of MDS instance"),
								 @ManagedOperationParameter(name = "ldm", description = "Logical Data Model for service"),
								 @ManagedOperationParameter(name = "container", description = "Name of MDS Container"),
								 @ManagedOperationParameter(name = "service", description = "Name of service to assign"),
								 @ManagedOperationParameter(name = "charset", description = "Character Set to use when creating table sets")})
	public void populateService(String location,
									 com.ibm.db.models.logical.Package ldm,
									 String container,
									 String service,
									 String charset) throws MdsManagementException {
		
		ensureIsInState(State.INITIALIZED);
		
		if (location == null)
			throw new IllegalArgumentException("The argument 'location' is null");
		
		// Resolving here, ahead of the remaining null checks, means an out-of-root location is
		// reported before a missing ldm, container, service or charset.
		File mdsPath = resolveMdsPath(location);
		
		if (ldm == null) {		
			throw new IllegalArgumentException("The argument 'ldm' is null");
		}
		if (container==null) {
			throw new IllegalArgumentException("The argument 'container' is null");
		}
		if (service==null) {
			throw new IllegalArgumentException("The argument 'service' is null");
		}
		if (charset==null) {
			throw new IllegalArgumentException("The argument 'charset' is null");
		}
		
		// The instance must already exist. A missing one is logged and reported as
		// MdsManagementException before the cache is touched.
		doesMdsExist(mdsPath, true,false);
		
		MDSInstance actvMds = null;
		try {
			// The cache is keyed by absolute path string, and the same key is used for every later
			// remove.
			actvMds = MDSInstanceCache.INSTANCE.getMDSInstance(mdsPath.getAbsolutePath());
			// Builds a service model that mirrors the logical model's sub-packages for the given
			// container and charset; it is passed to the library alongside the ldm itself.
			MdsInstance svcMdl =  MdsModelConversionHelper.createMatchingMdsInstance(
					MdsModelConversionHelper.getSubPackages(ldm), container, charset);
			MdsOmdsUtil.populateService(actvMds, ldm, svcMdl, service, container, charset);
			// Evicting on success keeps the cache entry from outliving this call.
			MDSInstanceCache.INSTANCE.remove(mdsPath.getAbsolutePath());
			return;			
		} catch (Exception e) {
			MdsMgmtPlugin.getDefault().log(e.getMessage(), e);
			// actvMds is still null when the cache lookup failed or returned nothing, and then
			// there is no entry to evict.
			if (actvMds != null) {
				MDSInstanceCache.INSTANCE.remove(mdsPath.getAbsolutePath());
			}
			throw new MdsManagementException(e);		
		} 
	} 
	
	@Override
	@ManagedOperation(description = "Assign OMDS service")
	@ManagedOperationParameters({@ManagedOperationParameter(name = "location", description = "OS sub-directory of MDS instance"),
								 @ManagedOperationParameter(name = "ldm", description = "Logical Data Model for service"),
								 @ManagedOperationParameter(name = "container", description = "Name of associated MDS Container"),
								 @ManagedOperationParameter(name = "service", description = "Name of service to assign"),
								 @ManagedOperationParameter(name = "charset", description = "Character Set to use when creating table sets")})
	public void assignService(String location,
									 com.ibm.db.models.logical.Package ldm,
									 String container,
									 String service,
									 String charset) throws MdsManagementException {
		
		ensureIsInState(State.INITIALIZED);
		
		if (location == null)
			throw new IllegalArgumentException("The argument 'location' is null");
		
		File mdsPath = resolveMdsPath(location);
		
		if (ldm == null) {		
			throw new IllegalArgumentException("The argument 'ldm' is null");
		}
		if (container==null) {
			throw new IllegalArgumentException("The argument 'container' is null");
		}
		if (service==null) {
			throw new IllegalArgumentException("The argument 'service' is null");
		}
		if (charset==null) {
			throw new IllegalArgumentException("The argument 'charset' is null");
		}
		
		// Same existence rule as populateService: assigning a service needs an MDS already present
		// at the location.
		doesMdsExist(mdsPath, true, false);
		
		MDSInstance actvMds = null;
		try {
			actvMds = MDSInstanceCache.INSTANCE.getMDSInstance(mdsPath.getAbsolutePath());
			MdsInstance svcMdl =  MdsModelConversionHelper.createMatchingMdsInstance(
					MdsModelConversionHelper.getSubPackages(ldm), container, charset);
			// Same sequence as populateService, except that the charset only shapes the service
			// model; it is not passed to MdsOmdsUtil.assignService.
			MdsOmdsUtil.assignService(actvMds, ldm, svcMdl, service, container);
			MDSInstanceCache.INSTANCE.remove(mdsPath.getAbsolutePath());
			return;			
		} catch (Exception e) {
			MdsMgmtPlugin.getDefault().log(e.getMessage(), e);
			if (actvMds != null) {
				// The entry is evicted on failure as well as on success, so a failed assignment
				// leaves no cached instance for this path.
				MDSInstanceCache.INSTANCE.remove(mdsPath.getAbsolutePath());
			}
			throw new MdsManagementException(e);		
		} 
	}
	
	@Override
	@ManagedOperation(description = "Verify OMDS service")
	@ManagedOperationParameters({@ManagedOperationParameter(name = "location", description = "OS sub-directory of MDS instance"),
								 @ManagedOperationParameter(name = "omdsModel", description = "OMDS Model for MDS Instance"),
								 @ManagedOperationParameter(name = "ldm", description = "Logical Data Model for service"),
								 @ManagedOperationParameter(name = "container", description = "Name of MDS Container"),
								 @ManagedOperationParameter(name = "service", description = "Name of service to assign"),
								 @ManagedOperationParameter(name = "charset", description = "Character Set to use when creating table sets"),
								 @ManagedOperationParameter(name = "populates", description = "True if Service populates MDS Table Sets")})
	public MdsOmdsVerify verifyService(String location, 
			 								MdsInstance omdsModel,
											com.ibm.db.models.logical.Package ldm,
											String container,
											String service, 
											String charset,
											boolean populates) throws MdsManagementException {
		
		// Stays null until verification succeeds; every failure path throws instead of returning
		// it.
		MdsOmdsVerify results = null;
		
		ensureIsInState(State.INITIALIZED);
		
		if (location == null)
			throw new IllegalArgumentException("The argument 'location' is null");
		
		File mdsPath = resolveMdsPath(location);
		
		// Unlike the populate and assign operations, verification also needs the OMDS model to
		// compare against.
		if (omdsModel==null) {
			throw new IllegalArgumentException("The argument 'omdsModel' is null");			
		}
		if (ldm == null) {		
			throw new IllegalArgumentException("The argument 'ldm' is null");
		}
		if (container==null) {
			throw new IllegalArgumentException("The argument 'container' is null");
		}
		if (service==null) {
			throw new IllegalArgumentException("The argument 'service' is null");
		}
		if (charset==null) {
			throw new IllegalArgumentException("The argument 'charset' is null");
		}
		
		doesMdsExist(mdsPath, true, false);
		
		MDSInstance actvMds = null;
		try {
			actvMds = MDSInstanceCache.INSTANCE.getMDSInstance(mdsPath.getAbsolutePath());
			MdsInstance svcMdl =  MdsModelConversionHelper.createMatchingMdsInstance(
					MdsModelConversionHelper.getSubPackages(ldm), container, charset);
			// The report is captured before the cache entry is evicted, and it is returned only on
			// this success path.
			results = MdsOmdsUtil.verifyService(actvMds,omdsModel, ldm, svcMdl, service, container, charset, populates);
			MDSInstanceCache.INSTANCE.remove(mdsPath.getAbsolutePath());
			return results;			
		} catch (Exception e) {
			MdsMgmtPlugin.getDefault().log(e.getMessage(), e);
			if (actvMds != null) {
				MDSInstanceCache.INSTANCE.remove(mdsPath.getAbsolutePath());
			}
			throw new MdsManagementException(e);		
		} 
	}
	
	@Override
	@ManagedOperation(description = "Remove OMDS service")
	@ManagedOperationParameters({@ManagedOperationParameter(name = "location", description = "OS sub-directory of MDS instance"),
								 @ManagedOperationParameter(name = "service", description = "Name of service to remove")})
	public void removeService(String location, String service) 
		throws MdsManagementException {
		
		ensureIsInState(State.INITIALIZED);
		
		if (location == null)
			throw new IllegalArgumentException("The argument 'location' is null");
		
		File mdsPath = resolveMdsPath(location);
					
		// Removing a service requires the MDS itself to exist at the location.
		doesMdsExist(mdsPath, true, false);
		
		MDSInstance actvMds = null;
		try {
			actvMds = MDSInstanceCache.INSTANCE.getMDSInstance(mdsPath.getAbsolutePath());
			// Removal of the named service is delegated entirely; this class does not check that
			// the service exists.
			MdsOmdsUtil.removeService(actvMds, service);
			MDSInstanceCache.INSTANCE.remove(mdsPath.getAbsolutePath());
			return;			
		} catch (Exception e) {
			MdsMgmtPlugin.getDefault().log(e.getMessage(), e);
			if (actvMds != null) {
				MDSInstanceCache.INSTANCE.remove(mdsPath.getAbsolutePath());
			}
			throw new MdsManagementException(e);
		}	
	}

	@Override
	@ManagedOperation(description = "Destroy an MDS instance, and delete all related files")
	@ManagedOperationParameters(@ManagedOperationParameter(name = "location", description = "OS sub-directory of MDS instance"))		
	public boolean removeInstance(String location) throws MdsManagementException {

		ensureIsInState(State.INITIALIZED);
		
		if (location == null)
			throw new IllegalArgumentException("The argument 'location' is null");
		
		// No existence check follows, so removal proceeds even when the location holds no MDS.
		File mdsPath = resolveMdsPath(location);
		
		try {
			// Any cached instance for this path is evicted first, so no cached handle refers to
			// files that are about to be cleared.
			MDSInstance actvMds = MDSInstanceCache.INSTANCE.getMDSInstance(mdsPath.getAbsolutePath());
			if (actvMds != null) {
				MDSInstanceCache.INSTANCE.remove(mdsPath.getAbsolutePath());
			}			
		} catch (MDSException e) {
			MdsMgmtPlugin.getDefault().log(e.getMessage(), e);
			throw new MdsManagementException(e);		
		} finally {
			try {
				MdsUtil.clearDirContents(mdsPath);
			} catch (Exception e) {
				MdsMgmtPlugin.getDefault().log(e.getMessage(), e);
			}
		}

		// true is returned whenever eviction did not throw, even if clearing the contents failed.
		return true;
	}
	
	@Override
	@ManagedOperation(description = "Retrieve the OMDS Model from an MDS instance")
	@ManagedOperationParameters(@ManagedOperationParameter(name = "location", description = "location of the MDS instance"))
	public MdsInstance retrieveOmdsModel(String location) throws MdsManagementException {
		
		ensureIsInState(State.INITIALIZED);
		
		if (location == null)
			throw new IllegalArgumentException("The argument 'location' is null");
		
		File mdsPath = resolveMdsPath(location);
		
		doesMdsExist(mdsPath, true, false);		
		
		try {
			// The model is read and the entry evicted only on success. Just MDSException and
			// IOException are wrapped below; other runtime failures propagate unchanged.
			MDSInstance actvMds = MDSInstanceCache.INSTANCE.getMDSInstance(mdsPath.getAbsolutePath());
			MdsInstance omdsmdl = MdsOmdsUtil.retrieveMdsModel(actvMds);
			MDSInstanceCache.INSTANCE.remove(mdsPath.getAbsolutePath());
			return omdsmdl;
		} catch (MDSException e) {
			MdsMgmtPlugin.getDefault().log(e.getMessage(), e);
			throw new MdsManagementException(e);		
		} catch (IOException e) {
			MdsMgmtPlugin.getDefault().log(e.getMessage(), e);
			throw new MdsManagementException(e);		
		}
	}

	@Override
	public String getMdsDirectory() {
		ensureIsInState(State.INITIALIZED);

		// Reports the root's absolute path, not its canonical one, so any symbolic links in it are
		// kept as configured.
		return mdsBasePath.getRootDirectory().getAbsolutePath();
	}
	
	/**
	 * Injection point for the root; it replaces the strategy for all later calls and is not
	 * checked against the lifecycle state.
	 */
	public void setMdsDirectoryStrategy(RootDirectoryStrategy mdsDirectory) {
		this.mdsBasePath = mdsDirectory;
	}
	
	public RootDirectoryStrategy getMdsBasePath()
	{
		return this.mdsBasePath;
	}
	
	/**
	 * Compares the presence of an instance at mdsPath with the caller's expectation. failNotFound
	 * demands that one exists and failWasFound demands that none does. For example,
	 * populateService passes (true, false), so a missing MDS at /data/mds/a yields "There is no
	 * MDS at /data/mds/a". The message is logged at info level before MdsManagementException is
	 * thrown; with both flags false the method never throws.
	 */
	private void doesMdsExist(File mdsPath, boolean failNotFound, boolean failWasFound)  throws MdsManagementException {
		
		String msg = null;
	
		boolean mdsFound = MdsUtil.checkInstanceExist(mdsPath);
		
		if (failNotFound && !mdsFound)
			msg = new StringBuilder("There is no MDS at ").append(mdsPath.getAbsolutePath()).toString();
		
		if (failWasFound && mdsFound)
			msg = new StringBuilder("There is already an MDS at ").append(mdsPath.getAbsolutePath()).toString();
		
		if (msg != null) {			
			MdsMgmtPlugin.getDefault().log(msg);
			throw new MdsManagementException(msg);			
		}			
	}
	
	/**
	 * Joins location to the root and accepts it only if its canonical path lies strictly below the
	 * canonical root. With root /data/mds, "inst1" resolves to /data/mds/inst1 and passes.
	 * "../other" canonicalizes to /data/other and "." to /data/mds itself; both fail because
	 * neither starts with /data/mds/. The returned File is the uncanonicalized join.
	 */
	private File resolveMdsPath(String location) {
		File baseDir = mdsBasePath.getRootDirectory();
		File mdsPath = new File(baseDir, location);
		try {
			String basePath = baseDir.getCanonicalPath();
			// Appending the separator stops a sibling such as /data/mds2 from matching the prefix
			// /data/mds. A root that already ends with one, such as a filesystem root, is left as
			// it is.
			String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
			if (!mdsPath.getCanonicalPath().startsWith(prefix))
				throw new IllegalArgumentException("The argument 'location' is not within the MDS directory: " + location);
		} catch (IOException e) {
			// Canonicalization touches the filesystem, so an I/O failure here is reported as an
			// invalid argument rather than as an IOException.
			throw new IllegalArgumentException("The argument 'location' cannot be resolved: " + location, e);
		}
		return mdsPath;
	}
}
