/*
 * Copies one archived file to its destination during an install and removes it again during
 * uninstall. installSelf finds the file's resource, then checks the target and any recorded
 * overwrite answer, creates the destination directory and streams the bytes through a writer. The
 * writer's progress events go through processEvent to the file listeners, and after the copy the
 * file is sized, registered for uninstall, given permissions, a Mac file type, a timestamp and, on
 * Windows, font registration. The inputStream field links resolving, writing and closeInputStream,
 * and the overwrite answer per destination is kept in the shared VariableManager. At build time
 * zipTo hands the work to a utility class loaded by reflection.
 */
package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.FileAction;
import com.zerog.ia.installer.IAStatus;
import com.zerog.ia.installer.IAStatusLog;
import com.zerog.ia.installer.InstallPiece;
import com.zerog.ia.installer.Installer;
import com.zerog.ia.installer.context.FileActionResource;
import com.zerog.ia.installer.exceptions.ListenerUnknownException;
import com.zerog.ia.installer.uninstall.UninstallService;
import com.zerog.ia.installer.util.MacFileTyper;
import com.zerog.ia.installer.util.ReplayVariableManager;
import com.zerog.ia.installer.util.VariableManager;
import com.zerog.ia.installer.util.magicfolders.MagicFolder;
import com.zerog.resources.ZGBuildOutputStream;
import com.zerog.util.IAResourceBundle;
import com.zerog.util.nativelib.macos.MacFile;
import com.zerog.util.nativelib.win32.Win32FontInstaller;

import java.beans.Beans;
import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.Hashtable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.ZeroGOverwritePrompt;
import unnamed.ZeroGDebug;
import unnamed.ZeroGFileWriter;
import unnamed.ZeroGFileWriterFactory;
import unnamed.ZeroGUninstallable;
import unnamed.ZeroGSortComparison;
import unnamed.ZeroGInstallEvent;
import unnamed.ZeroGUtil;
import unnamed.ZeroGPlatformAccess;
import unnamed.ZeroGFile;
import unnamed.ZeroGTextUtil;
import unnamed.ZeroGTargetCheck;
import unnamed.ZeroGStatusListener;
import unnamed.ZeroGCopyStatusEvent;
import unnamed.ZeroGIconRegistry;
import unnamed.ZeroGFileInstallMulticaster;
import unnamed.ZeroGFileInstallListener;
import unnamed.ZeroGCopyException;
import unnamed.ZeroGClassFileReader;
import unnamed.ZeroGErrorReporter;
import unnamed.ZeroGFileCopyEvent;
import unnamed.ZeroGFileStatusEvent;
import unnamed.ZeroGFileResource;

/**
 * InstallFile tracks information about the source and destination file
 */

public class InstallFile extends FileAction
implements UninstallService, ZeroGUninstallable {
    /**
     * Looked up from the resource bundle once, when the class loads; the two names below are built
     * from it at the same time.
     */
    public static final String visualName = IAResourceBundle.getValue("InstallFile.visualname.self");
    public static final String unnamedVisualName = visualName + ": " + IAResourceBundle.getValue("Designer.Customizer.noNameSpecified");
    public static final String installLogDescription = IAResourceBundle.getValue("Installer.installLog.installFile.description");

    /**
     * Set by setFileActionResource; when non-null it short-circuits the archive lookup in
     * resolveFileActionResource.
     */
    private FileActionResource fileActionResource = null;

    /**
     * The stream from which the FileAction gets copied in.
     */
    public transient InputStream inputStream;

    /**
     * Head of a multicaster chain built by addListener and removeListener; null while no file
     * listener is attached.
     */
    public transient ZeroGFileInstallListener fileListener;

    /**
     * Stays -1 until a size is set by the setter, by updatePieceSelf, by updateZipFileSize or by a
     * successful installSelf.
     */
    private long fileSize = -1;
    private transient VariableManager variableManager =  VariableManager.getInstance();
    /**
     * Copied onto each writer that installSelf creates.
     */
    public boolean compressEnabled = true;

    // Register the icon
    static {
        // Runs once per class load, tying this action type to its visual name and image.
        ZeroGIconRegistry.register(InstallFile.class, visualName, "com/zerog/ia/designer/images/actions/file.png");
    }

   /**
    * The properties that are serialized for the InstallFile action.
    */
    public static String [] getSerializableProperties(){
        // fileSize is among these names, so a size worked out at build time is kept with the saved
        // action.
        return new String[] { "unixPermissions", "sourceName", "overrideUnixPermissions", "sourcePath", "shouldUninstall",
                              "destinationName", "fileSize", "macBinary", "targetCheckKind" };
    }


    public InstallFile() {
    }

    public void setInputStream(InputStream in){
        this.inputStream = in;
    }

    /**
    * Sets the resource this file is installed from.
    */
    public void setFileActionResource( ZeroGFileResource fileActionResource ) {
        this.fileActionResource = fileActionResource;
    }

    public InputStream getInputStream() {
        return inputStream;
    }

    public long getSizeSelf(){
        // The size of this piece is the stored file size, so it reads -1 before any size has been
        // set.
        return getFileSize();
    }


    /**
    * @param fileSize The fileSize to set.
    */
    public void setFileSize(long fileSize){
        this.fileSize = fileSize;
    }

    /**
    * @return Returns the fileSize.
    */
    public long getFileSize(){
        return fileSize;
    }

    /**
    * Update the size from the raw source path.
    */
    public void updatePieceSelf(){
        // Only recomputes when shouldUpdateSize allows it; otherwise the stored size is left
        // alone.
        if (shouldUpdateSize()){
            fileSize = ZeroGUtil.getFileLength(makeRawSourcePath());
        }
    }

    /**
    * Sets the file size from the zip archive path.
    */
    public void updateZipFileSize(){
        // At design time the size is left as is, and the archive path is read only when running
        // outside the designer.
        if (Beans.isDesignTime()){
            return; //only outside of design time
        }

        fileSize = ZeroGUtil.getFileLength(makeZipArchivePath());
    }

    /**
    * Zips this file through the superclass implementation, printing any failure.
    */
    public void zipToQuietly( ZGBuildOutputStream out, Hashtable fileLocationTable ){

        try{

            // Any exception is printed and swallowed, so the caller never sees a failure.
            super.zipTo(out, fileLocationTable);

        }catch(Exception e){
                e.printStackTrace();
        }

    }

    /**
    * Use reflection to avoid compile deps
    * @see com.zerog.ia.designer.build.ZipToUtility
    */
    public void zipTo( ZGBuildOutputStream out, Hashtable fileLocationTable ) {

        try{

            // The utility class is looked up by name at run time, so this class compiles without
            // it and fails only when zipTo is called without it present.
            Class c = Class.forName("com.zerog.ia.designer.build.ZipToUtility");
            Method zipMethod = c.getMethod("installFileZipTo", new Class[]{
            InstallFile.class,
            Installer.class,
            ZGBuildOutputStream.class,
            Hashtable.class
                            } );

            // The target is a static method, so the receiver is null and this action, its
            // installer, the stream and the location table go in as arguments.
            zipMethod.invoke(null, new Object[]{
            this,
            getInstaller(),
            out,
            fileLocationTable} );

        }catch(Throwable t){
            t.printStackTrace();

            // Every Throwable, including a missing class or method, ends here and is reported
            // rather than rethrown, so the build goes on.
            ZeroGErrorReporter.getInstance().reportError(
                getVisualNameSelf(), //the name of the component
                null,
                null,
                "Zipping of an InstallFile has failed: "+t.getMessage()); //the text of the error message
        }

    }

    private FileActionResource resolveFileActionResource() throws IOException {

        FileActionResource fa = null;
        // A resource set through setFileActionResource wins over any archive lookup.
        if (fileActionResource != null) return fileActionResource;

        String archivePath = makeZipArchivePath(false);

        // The archive path built with false is tried first; any exception causes one retry with
        // the path built with true, and an exception from that retry goes to the caller.
        try {
            fa = getFileActionContext().getFileActionResource( archivePath );
        }
        catch ( Exception e ) {
            archivePath = makeZipArchivePath(true);
            fa = getFileActionContext().getFileActionResource( archivePath );
        }

        return fa;
    }


    // Installs this file into the target system.
    public IAStatus installSelf() throws Exception {
        ZeroGDebug.log("installSelf() called: " + getVisualName());

        // The status starts at 95; it becomes 99 when the file is skipped and 97 on a failure.
        IAStatus result = new IAStatus(this, 95);

        // An empty or null destination path skips the whole install and returns the status set to
        // 97 below.
        if(getDestinationPath() != null && !getDestinationPath().equals("")) {

            //Get the resource
            FileActionResource fileActionResource = resolveFileActionResource();

            ZeroGTargetCheck targetCheck = createTargetCheck();
            // The target check is given the source's timestamp so it can compare it with the
            // existing destination file.
            targetCheck.setSourceTimestamp( fileActionResource.getTimestamp() );

            // Record the outcome of the targetCheck in a variable named after the destination
            String destinationPathName = escapeSpaces(escapeColons(
                ZeroGUtil.canonicalizePath( getDestinationPath() + getVisualName(), '\\')));
            // For example, assuming canonicalization leaves it unchanged, a destination "C:\App\"
            // with the name "my file.txt" on Windows gives "-fileOverwrite_C\:\App\my\ file.txt",
            // one variable per destination file.
            String overWriteVariableName = "-fileOverwrite_" + destinationPathName;
            //replay manager hookups
            ReplayVariableManager.getInstance().addVariable(overWriteVariableName,"Install");
            // A previously recorded answer, such as one loaded for a replay, is read before the
            // check runs.
            Object recordedValue = variableManager.getVariable(overWriteVariableName);
            String overWriteValue = (recordedValue == null) ? null: recordedValue.toString();

            //Start the targetCheck, if we don't pass we need to:
            // - mark the recorder with the overwriteKey (NoToAll indicates the desire to "skip" for the rest)
            if(!targetCheck.passes()){

                // Mark the recorder non-interactively ( if necessary )
                if (ZeroGOverwritePrompt.answer == 3 ) {
                    // A failed check records the prompt's answer: 3 is stored as No and 2 as
                    // NoToAll, while any other answer records nothing.
                    variableManager.setVariable(overWriteVariableName, "No");
                }
                else if (ZeroGOverwritePrompt.answer == 2){
                    variableManager.setVariable( overWriteVariableName, "NoToAll" );
                }

                // A failed target check leaves the existing file untouched and returns early with
                // status 99.
                result.setStatus( "Destination path was null", 99);
                return result;
            }
            else if(overWriteValue != null && (overWriteValue.equalsIgnoreCase("No") || overWriteValue.equalsIgnoreCase("NoToAll"))){
                // skip this file
                result.setStatus( "Destination path was null", 99);
                // Even when the check passes, a recorded No or NoToAll skips this file.
                return result;
            }else if(ZeroGOverwritePrompt.answer == 1){
                // Update the value on the variableManager for FileOverwriteYesToAll
                variableManager.setVariable( overWriteVariableName, "YesToAll" );
            }
            else if(ZeroGOverwritePrompt.answer == 4 || ZeroGOverwritePrompt.answer == 0){
                // Answers 4 and 0 are recorded as Yes, answer 1 above as YesToAll; nothing is
                // recorded for other answers.
                variableManager.setVariable(overWriteVariableName, "Yes");
            }
                    //OK we should be good to install here
            try {
                // The stream is kept in the field so that closeInputStream can close it on both
                // the normal and the failure path.
                setInputStream(fileActionResource.getInputStream());

                // Constant false, so both of the directory guards below always pass.
                boolean sourceIsDirectory = false; // InstallFile does not installDirectory, and does not need to be reminded.
                String destinationPath = makeDestinationPath();
                if (!sourceIsDirectory) {
                    // Create the install directory if it does not already exist.
                    createDestinationDirectory(new ZeroGFile(ZeroGUtil.resolvePath(getDestinationPath())));

                    // The destination directory is created first so that the writer has somewhere
                    // to create the file.
                    ZeroGFileWriter fileOutputBuilder = ZeroGFileWriterFactory.getInstance().createWriter(destinationPath);
                    fileOutputBuilder.setCompressEnabled(compressEnabled);

                    // The path the writer reports after the copy replaces the computed one, so the
                    // later timestamp and font steps act on the file actually written.
                    destinationPath = installWithProgress(getInputStream(),
                                                                     fileOutputBuilder,
                                                                     this,
                                                    fileActionResource.getSize()).getDestinationPath();
                    //Close the input stream
                    closeInputStream();
                } // not installing a directory

                //Set the file size
                setFileSize(fileActionResource.getSize());

                // Add the installed file to the list of uninstallable components.
                registerForUninstall(this);

                // Unix systems...set the permissions for this file.
                if(ZeroGUtil.isUnix) {
                    // Permissions are set after the write, once the destination file exists.
                    applyUnixPermissions();
                }

                // Register the file with the Mac file typer.
                if(ZeroGUtil.isMacOS || ZeroGUtil.isMacOSX) {
                    registerMacFileType();
                }

                // set the modification date of the file that we're installing
                if(!sourceIsDirectory) {
                    // The timestamp is applied after the copy and the permission changes, since
                    // writing the file would otherwise reset its modification time.
                    applyModificationTimestamp(fileActionResource, destinationPath);
                }

                // Only on Windows, and only when the path lies under the fonts folder, is the
                // copied file also registered as a font; a failure there sets status 97 but the
                // file stays.
                if (isInFontsFolder(destinationPath)) {
                    if (!Win32FontInstaller.installFont(destinationPath)) {
                        result.setStatus("Could not install font.", 97);
                    }
                }
            }
            catch(Exception e) {
                // Any failure after the resource was found closes the stream and is reported as
                // status 97 rather than thrown; the destination fields are still filled in below.
                closeInputStream();
                result.setStatus(e.toString(), 97);
            }
            catch(ThreadDeath td) {
                // ThreadDeath is not an Exception, so it needs its own catch to close the stream
                // before being rethrown.
                closeInputStream();
                throw td;
            }
        } else {
            result.setStatus("Destination path was null", 97);
            return result;
        }

        // log the good news:
        result.setDestinationPath(ZeroGUtil.resolvePath(getDestinationPath()));
        // Only reached when a destination path was set and the file wasn't skipped, whether the
        // copy succeeded or not.
        result.setDestinationName(ZeroGUtil.resolvePath(getDestinationName()));
        return result;
    }

    private void applyModificationTimestamp(FileActionResource fileActionResource, String destinationPath) {
        // Behavior 0 leaves the writer's timestamp, 1 copies the source resource's timestamp, and
        // any other value uses the one recorded in the file action context.
        if ( getFileActionContext().getFileModificationTimestampBehavior() != 0 ) {
            if ( getFileActionContext().getFileModificationTimestampBehavior() == 1 ) {
                // use the source file timestamp
                setFileModificationTimestamp(destinationPath, fileActionResource.getTimestamp());
            }
            else {
                // use the recorded timestamp
                setFileModificationTimestamp(destinationPath, getFileActionContext().getFileModificationTimestamp());
            }
        }
    }

    /**
     * Close failures are ignored and the field is always cleared, so a second call does nothing.
     */
    private void closeInputStream() {
        final InputStream inputStream = getInputStream();
        if (inputStream != null){
            try {
                inputStream.close();
            } catch (IOException ioe) {
                // don't care
            }
        }
        setInputStream(null);
    }

    /**
     * Static, so other callers can stream any input through a writer and have its progress passed
     * to the given piece, which may be null.
     */
    public static ZeroGCopyStatusEvent installWithProgress(InputStream in, ZeroGFileWriter fileOutputBuilder,
                                              final InstallPiece ip, final long size) throws ZeroGCopyException, IOException {
        fileOutputBuilder.addStatusListener(new ZeroGStatusListener() {
                                    public void statusChanged(ZeroGCopyStatusEvent ssce) {
                                        // The fraction is bytes copied over the expected size, so
                                        // 512 of 2048 bytes gives 0.25; with a size of 0 the
                                        // double division gives Infinity or NaN instead of
                                        // throwing.
                                        ssce.setPercentComplete((float) ((double) ssce.getBytesCopied() / size));
                                        if (ip != null){
                                            ip.processEvent(ssce);
                                        }
                                    }
                                });
        // Progress reaches the listener only while this write is running.
        return fileOutputBuilder.write(in);
    }

    public String getLogDescription() {
        StringBuffer result =
            new StringBuffer();
        // The label is padded to 26 columns so that the destination paths line up in the install
        // log.
        result.append(ZeroGTextUtil.pad(installLogDescription, 26));
        result.append(getDestinationPath()).append(getDestinationName());
        return result.toString();
    }

    // Methods for dealing with the FileInstallListener
    public void addListener(java.util.EventListener l) throws ListenerUnknownException {
        if (l instanceof ZeroGFileInstallListener) {
            // File-install listeners are chained through the multicaster; any other listener type
            // is left to the superclass, which may throw ListenerUnknownException.
            fileListener = ZeroGFileInstallMulticaster.add(fileListener, (ZeroGFileInstallListener) l);
        }
        else {
            super.addListener(l);
        }
    }

    public void removeListener(java.util.EventListener l) throws ListenerUnknownException {
        if (l instanceof ZeroGFileInstallListener) {
            fileListener = ZeroGFileInstallMulticaster.remove(fileListener, (ZeroGFileInstallListener) l);
        }
        else {
            super.removeListener(l);
        }
    }

    /**
     * The first branch that matches wins: override permissions, then recorded Unix permissions on
     * systems other than Mac OS X, then recorded Mac OS X permissions on Mac OS X, and last a
     * default fallback.
     */
    private void applyUnixPermissions() {
        String destinationPath = makeDestinationPath();
        if ( getOverrideUnixPermissions() ) {
            // then apply the override permissions
            if ( ZeroGUtil.isMacOSX && ZeroGUtil.shouldSetOwner() ) {
                // The attribute codes and value strings are paired by index, so setting the mode
                // and the owner takes a single call.
                ZeroGPlatformAccess.getInstance().setFileAttributes( destinationPath, new int[] {0, 1}, new String[] {getUnixPermissions(), ZeroGUtil.getOwner()} );
            }
            else {
                // The override here uses getUnixPermissions, which falls back to "664" when none
                // is set.
                ZeroGPlatformAccess.getInstance().setPermissions(destinationPath, getUnixPermissions(), false, true);
            }
        }
        else if ( getFileActionContext() != null &&
                  getFileActionContext().getUnixPermissions() != null &&
                  !"".equals(getFileActionContext().getUnixPermissions()) &&
                  !ZeroGUtil.isMacOSX) {
            // then apply the recorded permissions
            ZeroGPlatformAccess.getInstance().setPermissions(destinationPath, getFileActionContext().getUnixPermissions(), false, true);
        }
        else if ( getFileActionContext() != null &&
                  getFileActionContext().getMacOSXPermissions() != null &&
                  !"".equals(getFileActionContext().getMacOSXPermissions()) &&
                  ZeroGUtil.isMacOSX){
            // For Mac
            if ( ZeroGUtil.shouldSetOwner() ) {
                ZeroGPlatformAccess.getInstance().setFileAttributes( destinationPath, new int[] {0, 1}, new String[] {getFileActionContext().getMacOSXPermissions(), ZeroGUtil.getOwner()} );            }
            else {
                ZeroGPlatformAccess.getInstance().setMacPermissions( destinationPath, getFileActionContext().getMacOSXPermissions() );
            }
        }
        else {
            // The fallback also runs when the context has no usable permissions for the current
            // platform.
            System.err.println(installLogDescription + " Could not get default permissions from installer");
            if ( ZeroGUtil.isMacOSX && ZeroGUtil.shouldSetOwner() ) {
                ZeroGPlatformAccess.getInstance().setFileAttributes( destinationPath, new int[] {0, 1}, new String[] {getFileActionContext().getMacOSXPermissions(), ZeroGUtil.getOwner()} );            }
            else {
                // APPLY THE DEFAULT PERMISSIONS
                ZeroGPlatformAccess.getInstance().setPermissions( destinationPath, null, false,  true );
            }
        }
    }

    private void registerMacFileType() {
        ZeroGFile destinationFile =
            new ZeroGFile(getDestinationPath() + getDestinationName());
        // The path is normalized before it goes to the file typer.
        ZeroGFile.normalize( destinationFile );
        Object file = null;

        MacFileTyper mft = MacFileTyper.getInstance();
        // The file typer is optional; with no instance the file is simply not queued for typing.
        if (mft != null) {
            mft.addFile(destinationFile);
        }
    }

    public void setCompressEnabled(boolean compressEnabled){
        this.compressEnabled = compressEnabled;
    }


    private void createDestinationDirectory(ZeroGFile destinationDirectory) {

        // An existing directory is left alone and nothing is logged; otherwise one status entry
        // goes to the install log whether or not mkdirs succeeds.
        if(!destinationDirectory.exists()) {
            IAStatus result =
                new IAStatus(new StringBuffer().append(
                                ZeroGTextUtil.pad(
                                    IAResourceBundle.getValue("Installer.installLog.installDirectory.description"),
                                    26)).append(destinationDirectory.getAbsolutePath()).toString());
            result.setDestinationPath(destinationDirectory.getAbsolutePath());
            if (!destinationDirectory.mkdirs()) {
                // When mkdirs fails, a directory that can't be written is reported as a
                // permissions problem and any other failure as a general one, both with status 97.
                if (!destinationDirectory.canWrite()) {
                    result.setStatus("Inadequate Permissions to Create Directory",
                        97);
                }
                else {
                    result.setStatus("Failure to create directory: " + ZeroGUtil.resolvePath(getDestinationPath()),
                                    97);
                }
            }
            IAStatusLog.getInstance().addStatus(result);
        }
    }

    public void processEvent(ZeroGInstallEvent e) {
        if (fileListener != null){
            // Copy and status events go to the file listeners by type, and every event then also
            // goes to the superclass.
            if (e instanceof ZeroGFileCopyEvent) {
                fileListener.handleCopyEvent((ZeroGFileCopyEvent) e);
            }
            else if (e instanceof ZeroGFileStatusEvent) {
                fileListener.handleStatusEvent((ZeroGFileStatusEvent) e);
            }
        }
        super.processEvent(e);
    }

    public boolean isInClasspath() {
        return false;
    }


    public FileAction rootOfClasspath() {
        // Only class files are looked into; the package name is read from the class file at the
        // source path.
        if (getDestinationName().endsWith(".class") ) {
            DataInputStream dis =
                new DataInputStream(ZeroGUtil.openInputStream(
                                        makeSourcePath()));
            String packageName =
                ZeroGClassFileReader.readPackageName(
                    dis);

            return findActionForPackage(packageName);
        }
        else {
            return null;
        }
    }

    public FileAction findActionForPackage(String packageName) {
        String testString =
            new StringBuffer().append(getDestinationPath().replace('\\', '/')).append(getDestinationName().substring(0, getDestinationName().length()-6)).toString();
        if (testString.endsWith(packageName)) {
            FileAction result = this;
            int count = 1;
            int firstFind = 0;
            // The search starts at index 1, so a slash at the very start is not counted;
            // "com/foo/Bar" has two slashes, giving a count of 3.
            while ( (firstFind = packageName.indexOf('/',firstFind+1)) != -1){

                ++count;
            }
            // The result climbs one destination action per counted part, so with a count of 3 it
            // returns the action three levels above this file.
            while (count-- > 0) {
                result = (FileAction)result.getDestinationAction();
            }
            return result;
        }
        else {
            // A package that doesn't match the end of the destination is logged and gives no
            // classpath root.
            System.err.println(installLogDescription + " File package doesn't match destination path:\n  Path: " + testString + "\n  Package: " + packageName);
            return null;
        }
    }


    /**
     * Each of these three static flags returns false.
     */
    public static boolean canBeDisplayed() {
        return false;
    }

    public static boolean canBePreAction() {
        return false;
    }

    public static boolean canBePostAction() {
        return false;
    }

    /**
    * Defaults the unix permissions to 664 when none are set.
    */
    public String getUnixPermissions(){
        if (super.unixPermissions == null){
            // The default is written into the superclass field, so later direct reads of that
            // field also see "664".
            super.unixPermissions = "664";
        }
        return super.unixPermissions;
    }

    public String getVisualNameSelf() {
        String visualNameSelf = super.getVisualNameSelf();
        // A blank or whitespace-only name falls back to the "no name specified" label built at
        // class load.
        if (visualNameSelf != null && !visualNameSelf.trim().equals("")) {
            return visualNameSelf;
        }
        return unnamedVisualName;
    }

    public int getUninstallSequenceNum() {
        return 2040;
    }

    public String getUninstallDisplayName(String uninstallDirectoryPath) {
        // The display name is the last part of the resolved path, or an empty string when it
        // resolves to null.
        String pathName = getUninstallFilePath(uninstallDirectoryPath);
        if (pathName != null) {
            return new ZeroGFile(pathName).getName();
        }
        else {
            return "";
        }
    }

    public long getEstimatedTimeToUninstall(String uninstallDirectoryPath) {
        return 1;
    }

    /**
     * Removes the file denoted by the given path.
     * @return the paths that could not be removed
     */
    public String[] uninstall(String uninstallFolderPath) {
        ZeroGDebug.log(installLogDescription + " UNINSTALL: " + uninstallFolderPath);
        String filePath = getUninstallFilePath(uninstallFolderPath);
        File file = new File(filePath);
        // A file that no longer exists counts as removed, so the method returns an empty array.
        if (file.exists()) {
            // On Windows, a file under the fonts folder is unregistered before it is deleted; a
            // failure there is only logged and deletion goes on.
            if (isInFontsFolder(filePath)) {
                if (!Win32FontInstaller.uninstallFont(filePath)) {
                    System.err.println("Could not uninstall font " + filePath);
                }
            }
            if (!deleteFile(file.getAbsolutePath())) {
                System.err.println("Could not delete " + filePath);
                // On Mac OS a failed delete falls back to moving the file to the trash; only when
                // that move throws is the path reported as not removed.
                if (ZeroGUtil.isMacOS) {
                    System.err.println("    Mac OS: attempting to move to the trash");
                    try {
                        MacFile macFile = new MacFile(file);
                        macFile.moveToTrash();
                    } catch (IOException ioe) {
                        System.err.println("    - move failed: " + ioe);
                        return new String[]{filePath};
                    }
                } else {
                    return new String[]{filePath};
                }
            }
        }
        return new String[0];
    }

    public int getUninstallSortType() {
        return 0;
    }

    public ZeroGSortComparison createSortComparisonObject() {
        return null;
    }

    public String getUninstallFilePath(String uninstallFolderPath) {
        // The folder path is expanded first and the result is decoded with '@'; uninstall and the
        // display name both get their path here.
        return ZeroGUtil.decodePath(ZeroGUtil.expandPath(uninstallFolderPath), '@');
    }

    /**
     * Returns true only if this InstallFile refers to a file in the system Fonts folder.
     * @param path the destination path of this InstallFile.
     * @return true if the InstallFile is referring to a font.
     */
    public boolean isInFontsFolder(String path) {
        // Always false off Windows or when font installation is disabled.
        if (ZeroGUtil.isWindows && !ZeroGUtil.isFontInstallDisabled()) {
            MagicFolder fontsFolder = MagicFolder.get(20);
            String fontsFolderPath = fontsFolder.getPath();
            if (fontsFolderPath != null && !"".equals(fontsFolderPath)) {
                // A plain, case-sensitive prefix test against the folder's path; an empty or null
                // folder path matches nothing.
                if (path.startsWith(fontsFolderPath)) return true;
            }
        }
        return false;
    }

    private static String escapeColons(String path) {
        if (ZeroGUtil.isWindows) {
            Pattern colonPattern = Pattern.compile(":");
            Matcher colonMatcher = colonPattern.matcher(path);
            // Only on Windows is each colon prefixed with a backslash, so "C:" becomes "C\:";
            // escapeSpaces does the same for spaces, and installSelf applies this method first.
            path = colonMatcher.replaceAll("\\\\:");
        }

        return path;
    }


    private static String escapeSpaces(String path) {
            if (ZeroGUtil.isWindows){
                Pattern spacePattern = Pattern.compile(" ");
                Matcher spaceMatcher = spacePattern.matcher (path);
                path = spaceMatcher.replaceAll("\\\\ ");
            }
            return path;
    }

}
