/*
 * Writes a version report as HTML to a caller-supplied PrintWriter, the only state its methods
 * share. writeHeader opens the HTML, HEAD and BODY elements, so it must be called first.
 * writeJavaProperties and writeVersionProperties each append a TABLE section, the latter once per
 * properties file. writeFooter closes the elements and then the writer, so it must come last and
 * the instance cannot write again.
 */
package com.ibm.wasce.version;

import java.io.File;
import java.io.FileInputStream;
import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.Properties;

/**
 * The HtmlInfoFormatter implementation of the InfoFormatter
 * that writes the text in HTML format. 
 */
public final class HtmlInfoFormatter implements InfoFormatter {
    /** The output print writer.
     */
    private PrintWriter out;


    /**
     * Constructor. Specify the print writer to be used for output of the text.
     * @param out - PrintWriter for output.
     */
    public HtmlInfoFormatter(PrintWriter out) {
        // The writer is stored unchecked, so a null writer fails only at the first write.
        this.out = out;
    }    


    /* (non-Javadoc)
     * @see com.ibm.wasce.version.InfoFormatter#writeHeader(java.lang.String)
     */
    public void writeHeader(String header) {
        out.println("<HTML>");
        out.println("<HEAD>");
        out.println("<TITLE>"+header+"</TITLE>");
        out.println("</HEAD>");
        out.println("");
        out.println("<BODY>");
        out.println("<H3>"+header+"</H3>");
        out.println("<HR>");
    }
    
    
    /* (non-Javadoc)
     * @see com.ibm.wasce.version.InfoFormatter#writeJavaProperties()
     */
    public void writeJavaProperties() {
        out.println("");
        out.println("<TABLE>");
        out.println("<THEAD>Java Properties</THEAD>");
        out.println("<TR><UL>");
        // An unset property comes back null and is printed as the text "null", e.g.
        // com.ibm.vm.bitmode=null when that property is not defined.
        out.println("<LI>java.vendor="+System.getProperty("java.vendor")+"</LI>");
        out.println("<LI>java.version="+System.getProperty("java.version")+"</LI>");
        out.println("<LI>java.home="+System.getProperty("java.home")+"</LI>");
        out.println("<LI>os.arch="+System.getProperty("os.arch")+"</LI>");
        out.println("<LI>sun.arch.data.model="+System.getProperty("sun.arch.data.model")+"</LI>");
        out.println("<LI>com.ibm.vm.bitmode="+System.getProperty("com.ibm.vm.bitmode")+"</LI>");
        out.println("<LI>os.name="+System.getProperty("os.name")+"</LI>");
        out.println("<LI>os.version="+System.getProperty("os.version")+"</LI>");
        out.println("<LI>user.name="+System.getProperty("user.name")+"</LI>");
        out.println("<LI>user.language="+System.getProperty("user.language")+"</LI>");
        out.println("<LI>user.country="+System.getProperty("user.country")+"</LI>");
        out.println("</UL></TR>");
        out.println("</TABLE>");
    }

    
    /* (non-Javadoc)
     * @see com.ibm.wasce.version.InfoFormatter#writeVersionProperties(java.io.File)
     */
    public void writeVersionProperties(File propertiesFile) {
        out.println("");
        out.println("<TABLE>");
        try {
            // getCanonicalPath can throw an IOException, in which case the path as given is shown
            // instead.
            out.println("<THEAD>"+propertiesFile.getCanonicalPath()+"</THEAD>");
        } catch (Exception ex) {
            out.println("<THEAD>"+propertiesFile.getPath()+"</THEAD>");
        }
        // Stays null unless the load succeeds; the failure branch returns before the loop, so the
        // loop never sees null.
        Enumeration keyEnum = null;
        Properties props = new Properties();
        try {
            props.load(new FileInputStream(propertiesFile));
            keyEnum = props.keys();
        } catch (Exception ex) {
            // Closes the row and table here because the return skips the closing tags written
            // below.
            out.println("<TR>Error: Unable to load because exception="+ex+"</TR></TABLE>");
            return;
        }
        out.println("<TR><UL>");
        // Keys come out in Hashtable order, not file order; an empty file gives an empty list.
        while (keyEnum.hasMoreElements()) {
            Object key   = keyEnum.nextElement();
            Object value = props.getProperty(key.toString());
            out.println("<LI>"+key+"="+value+"</LI>");
        }
        out.println("</UL></TR>");
        out.println("</TABLE>");
    }

    
    /* (non-Javadoc)
     * @see com.ibm.wasce.version.InfoFormatter#writeFooter(java.lang.String)
     */
    public void writeFooter(String footer) {
        out.println("");
        out.println("<HR>");
        out.println("<H3>"+footer+"</H3>");
        out.println("</BODY>");    
        out.println("</HTML>");
        // Closing the writer also closes the stream it wraps, such as standard output when that is
        // the target.
        out.flush();
        out.close();           
    }
}
