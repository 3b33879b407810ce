package com.ibm.wasce.version;

import java.io.File;

/**
 * The InfoFormatter defines the interface for formatting the VersionInfo data.
 */
interface InfoFormatter {   

    /* Write the header. 
     *   @param header   String The version info report heading.
     */
    void writeHeader(String header);


    /* Write the Java properties of interest.
     */    
    void writeJavaProperties();


    /* Write the properties in the specified file. 
     *   @param propertiesFile   File The _version.properties file to write.
     */
    void writeVersionProperties(File propertiesFile);


    /* Write the footer. 
     *   @param footer   String The version info report footer.
     */
    void writeFooter(String footer);

}
