package com.ibm.wasce.version;

import java.io.File;
import java.io.FileInputStream;
import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.Properties;

/**
 * The TextInfoFormatter implementation of the InfoFormatter
 * that writes the text in text format. 
 */
public final class TextInfoFormatter implements InfoFormatter {
    /** The output print writer.
     */
    private PrintWriter out;


    /**
     * Constructor. Specify the print writer to be used for output of the text.
     * @param out - PrintWriter for output.
     */
    public TextInfoFormatter(PrintWriter out) {
        // The writer is held as given. writeFooter closes it.
        this.out = out;
    }    


    /* (non-Javadoc)
     * @see com.ibm.wasce.version.InfoFormatter#writeHeader(java.lang.String)
     */
    public void writeHeader(String header) {
        writeSeparator();
        println(header, 0);
        writeSeparator();                
    }
    
    
    /* (non-Javadoc)
     * @see com.ibm.wasce.version.InfoFormatter#writeJavaProperties()
     */
    public void writeJavaProperties() {
        println("", 0);
        println("Java Properties", 0);
        println("java.vendor="+System.getProperty("java.vendor"), 1);
        println("java.version="+System.getProperty("java.version"), 1);
        println("java.home="+System.getProperty("java.home"), 1);
        println("os.arch="+System.getProperty("os.arch"), 1);
        println("sun.arch.data.model="+System.getProperty("sun.arch.data.model"), 1);
        println("com.ibm.vm.bitmode="+System.getProperty("com.ibm.vm.bitmode"), 1);
        println("os.name="+System.getProperty("os.name"), 1);
        println("os.version="+System.getProperty("os.version"), 1);
        println("user.name="+System.getProperty("user.name"), 1);
        println("user.language="+System.getProperty("user.language"), 1);
        println("user.country="+System.getProperty("user.country"), 1);
    }

    
    /* (non-Javadoc)
     * @see com.ibm.wasce.version.InfoFormatter#writeVersionProperties(java.io.File)
     */
    public void writeVersionProperties(File propertiesFile) {
        println("", 0);
        try {
            // The canonical path is preferred. The plain path is the fallback when resolving it
            // throws.
            println(propertiesFile.getCanonicalPath(), 0);
        } catch (Exception ex) {
            println(propertiesFile.getPath(), 0);
        }
        Enumeration keyEnum = null;
        Properties props = new Properties();
        try {
            // A load failure is printed as an indented line and the method returns. The rest of
            // the report still gets written.
            props.load(new FileInputStream(propertiesFile));
            keyEnum = props.keys();
        } catch (Exception ex) {
            println("Unable to load because exception="+ex, 1);
            return;
        }
        // Keys come in Properties hash order, not file order.
        while (keyEnum.hasMoreElements()) {
            Object key   = keyEnum.nextElement();
            Object value = props.getProperty(key.toString());
            println(key+"="+value, 1);
        }
    }

    
    /* (non-Javadoc)
     * @see com.ibm.wasce.version.InfoFormatter#writeFooter(java.lang.String)
     */
    public void writeFooter(String footer) {
        writeSeparator();
        println(footer, 0);
        writeSeparator();                       
        // Flushes, then closes the writer, which ends all output through this formatter.
        out.flush();
        out.close();           
    }


    /* Write the text to the output with the specified indent.
     * @param text - String containing the text to be written.
     * @param indent - Int the number of indent levels (4 spaces each).
     */
    private void println(String text, int indent) {
        // Each indent level is four spaces, taken from a 26-space string. Indent 1 gives 4 spaces
        // and indent 6 gives 24. Indent 7 asks for 28 characters, and substring throws for that.
        out.print("                          ".substring(0, indent * 4));
        out.println(text);
    }
    
    
    /* Write a separator line.
     */
    private void writeSeparator() {
        // An 80-dash rule with no indent.
        println("--------------------------------------------------------------------------------", 0);
    }
}
