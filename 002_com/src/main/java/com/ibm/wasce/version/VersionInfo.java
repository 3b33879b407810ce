package com.ibm.wasce.version;

import java.io.File;
import java.io.FileFilter;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.util.Date;
import java.util.Vector;

/**
 * VersionInfo is the class that formats the text version information.
 */
public class VersionInfo { 
    protected File           productHome;
    /**
     * Gets the home _version.properties file each time setProductHome succeeds.
     */
    protected Vector         versions = new Vector();
    protected PrintWriter    printWriter;
    protected boolean        isTextFormat;
    protected InfoFormatter  infoFormatter;

    
    /*
     * Default constructor
     */
    public VersionInfo() {
        
    }
    

    /** Get the PrintWriter output.  
     * @return PrintWriter.
     */
    public PrintWriter getPrintWriter() {
        return printWriter;
    }
    
    
    /** Set the PrintWriter output.  
     * @param printWriter - PrintWriter.
     */
    public void setPrintWriter(PrintWriter printWriter) {
        this.printWriter = printWriter;
    }


    /** Determine if the text is output in text format? HTML is the default. 
     * @return boolean True if the output will be in text format.
     */    
    public boolean isTextFormat() {
        return isTextFormat;
    }

    
    /** Determine if the text is output in text format? HTML is the default. 
     * @param isTextFormat boolean True if the output will be in text format.
     */
    public void setTextFormat(boolean isTextFormat) {
        // The formatter captures printWriter at this moment. setPrintWriter must therefore be
        // called before this, or the formatter writes to the old or null writer.
        this.isTextFormat = isTextFormat;
        if (isTextFormat) {
            infoFormatter = new TextInfoFormatter(printWriter);
        } else {
            infoFormatter = new HtmlInfoFormatter(printWriter);
        }
    }
    
    
    /** Get the product home root directory.
     * @return File The product[Home] directory.
     */
    public File getProductHome() {
        return productHome;
    }

    
    /** Set the product home root directory. 
     * @param productHome File The product[Home] directory.
     */
    public void setProductHome(File productHome) {
        this.productHome = productHome;
        
        //  Make sure that the product version file exists.
        File productVersion = new File(productHome, "_version.properties");
        // Checked before anything is added, so an invalid home throws and leaves versions
        // unchanged. The field is still reassigned.
        if (!productVersion.exists()) {
            throw new IllegalArgumentException("Unable to locate product's "+
                    "version info at home="+productHome+" file="+"_version.properties");            
        }
        versions.add(productVersion);
    }

    
    /** Write the version info. 
     */
    public void writeInfo() {
        // Order is header, Java properties, the home version file, each subdirectory's file, then
        // the footer. The footer closes the writer, so it must come last.
        infoFormatter.writeHeader("Version Information Report - "+new Date().toString());
        infoFormatter.writeJavaProperties();
        infoFormatter.writeVersionProperties(new File(productHome, "_version.properties"));

        //  Write each product's version properties.
        File[] dirList = productHome.listFiles(new DirFilter());
        for (int ii = 0; ii < dirList.length; ii++) {
            File[] fileList = dirList[ii].listFiles(new VersionPropertiesFilter());
            // A subdirectory without _version.properties is skipped. At most one file per
            // directory can match, so only fileList[0] is written.
            if (fileList.length != 0) {
                infoFormatter.writeVersionProperties(fileList[0]);
            }
        }
        
        infoFormatter.writeFooter("End Version Information Report");
    }


    /** Main driver.
     * @param args String[]
     */
    public static void main(String[] args) {
        File productHome = null;
        PrintWriter printWriter = new PrintWriter(System.out);
        // Text is the default format when -format is absent.
        boolean isTextFormat = true;

        //  Process the command line arguments.
        for (int ii = 0; ii < args.length; ii++) {
            String option = args[ii];
            if (option.equalsIgnoreCase("-home")) {
                ii++;
                // A value beginning with "-" is taken as the next option, not a path, and is
                // reported as missing.
                if (ii < args.length && !args[ii].startsWith("-")) {
                    productHome = new File(args[ii]);
                    
                    //  Make sure that the product version file exists.
                    File productVersion = new File(productHome, "_version.properties");
                    if (!productVersion.exists()) {
                        // usage always ends with System.exit, so a bad value stops the program
                        // instead of going on to the next argument.
                        usage(System.err, "Error: Unable to locate product's "+
                                "version info at home="+args[ii]+" file="+"_version.properties", -1);
                    }
                } else {
                    usage(System.err, "Error: No value was specified for the '"+option+"' option.", -1);
                }
            } else if (option.equalsIgnoreCase("-file")) {
                ii++;
                if (ii < args.length && !args[ii].startsWith("-")) {
                    try {
                        File file = new File(args[ii]);
                        if (file.exists()) {
                            // Any existing file at this path is replaced. The usage text warns
                            // about this.
                            file.delete();
                        }
                        file.createNewFile();
                        // If -file appears more than once, the last one wins. Each earlier file is
                        // still created and then left unused.
                        printWriter = new PrintWriter(new FileOutputStream(file));
                        System.out.println("Writing to "+file);
                    } catch (Exception ex) {
                        usage(System.err, "Error: Unable to open output file="+args[ii]+
                              " because exception="+ex, -1);
                    }
                } else {
                    usage(System.err, "Error: No value was specified for the '"+option+"' option.", -1);
                }
            } else if (option.equalsIgnoreCase("-format")) {
                ii++;
                // Unlike -home and -file, a value starting with "-" is not rejected here. It fails
                // the text/html check instead.
                if (ii < args.length) {
                    option = args[ii];
                    if (option.equalsIgnoreCase("text")) {
                        isTextFormat = true;
                    } else if (option.equalsIgnoreCase("html")) {
                        isTextFormat = false;
                    } else {
                        usage(System.err, "Error: The value '"+option+
                                "' is not valid.  You must specify either 'text' or 'html'.", -1);
                    }
                } else {
                    usage(System.err, "Error: No value was specified for the '"+option+"' option.", -1);
                }
            } else if (option.equalsIgnoreCase("-help") ||
                       option.equalsIgnoreCase("/help") ||
                       option.equalsIgnoreCase("-?") ||
                       option.equalsIgnoreCase("/?") ||
                       option.equalsIgnoreCase("-usage")) {
                // Help exits with code 0 after printing, even if more arguments follow.
                usage(System.out, "", 0);
            } else {
                usage(System.err, "Error: The option '"+option+"' is not valid.", -1);
            }
        }
        
        //  Be sure that a home has been specified.
        if (productHome == null) {
            // Options may come in any order, so the required -home is checked only after all
            // arguments are read.
            usage(System.err, "Error: The -home option must be specified to indicate "+
                    "the product's root directory.", -1);
        }
        
        //  Write out the properties info.
        try {
            VersionInfo versionInfo = new VersionInfo();
            // Throws IllegalArgumentException if the version file is gone, which the catch below
            // turns into usage output and exit -1.
            versionInfo.setProductHome(productHome);
            versionInfo.setPrintWriter(printWriter);
            // Must follow setPrintWriter, because the formatter takes the writer when it is built.
            versionInfo.setTextFormat(isTextFormat);
            versionInfo.writeInfo();
            // Reached only after writeInfo has flushed and closed the writer.
            System.exit(0);
        } catch (Exception ex) {
            ex.printStackTrace(System.err);
            usage(System.err, "Error writing version info because exception="+ex, -1);
        }
    }


    /**
     * FileFilter that will find the sub-directories of a directory.
     */
    protected final class DirFilter implements FileFilter {


        /* (non-Javadoc)
         * @see java.io.FileFilter#accept(java.io.File)
         */
        public boolean accept(File file) {
            return file.isDirectory();
        }    
    }
    
    
    /**
     * FileFilter that will find the _version.properties file in a directory.
     */
    protected final class VersionPropertiesFilter implements FileFilter {


        /* (non-Javadoc)
         * @see java.io.FileFilter#accept(java.io.File)
         */
        public boolean accept(File file) {
            // Matches the exact, case-sensitive name, and only for regular files.
            if (file.isFile() && file.getName().equals("_version.properties")) {
                return true;
            }
            return false;
        }    
    }
    
    
    /**
     * Show the usage of this command.
     * 
     * @param where  PrintStream to write the usage info.
     * @param msg    String of additional message info.
     * @param rc     Return code to System.exit()
     */
    private static final void usage(PrintStream where, String msg, int rc) {
        where.println(msg);
        where.println("");
        where.println("<-home dirspec> (-format <text|html>) | (-file <filespec>) | (-help)");
        where.println("  The '-home' required parm is the product's root dir. Watch embedded spaces!");
        where.println("  The '-format' option is the output format (default='text' or 'html').");
        where.println("  The '-file' option is an output filespec (default=sysout).");
        where.println("      Any pre-existing file will be deleted. Watch embedded spaces!");
        where.println("  The '-help' option shows this message.");
        // Every usage call ends the JVM. Error paths pass -1 and help passes 0.
        System.exit(rc);
    }
}
