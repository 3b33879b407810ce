/*
 * Reads schema resources packaged with the code. getFolderContent scans the archive that holds
 * OptimReportHelper and lists the immediate children of a folder. readFromFile loads the text
 * behind any URL.
 */
package com.ibm.nex.xml.schema;

import com.ibm.nex.xml.schema.reporting.OptimReportHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.security.CodeSource;
import java.util.ArrayList;
import java.util.jar.JarEntry;
import java.util.jar.JarInputStream;

public class ResourceRenderingHelper {
	
	public static final String COPYRIGHT = "© Copyright Acme Holdings 2014";

	// Returns the direct children of the given folder inside the jar containing OptimReportHelper:
	// subfolders and .xsd files only
	public static ArrayList<String> getFolderContent (String folderPath) throws IOException {
		ArrayList<String> contents = new ArrayList<String> ();
		// The code source location is read with JarInputStream, so the listing works only when
		// that class is loaded from a jar.
		CodeSource codeSource = OptimReportHelper.class.getProtectionDomain().getCodeSource();
        if( codeSource != null ) {
            URL helperURL = codeSource.getLocation();
            JarInputStream jarFile = new JarInputStream(helperURL.openStream());        
            try {
            JarEntry entry = null;
            boolean isValidPath = false;
            String[] folderPathParts = folderPath.split("/");            
            while( (entry = jarFile.getNextJarEntry()) != null) {
            	String entryName = entry.getName();
            	String[] entryNameParts = entryName.split("/");
            	if (entryName.startsWith(folderPath)){
            		isValidPath = true;
            		// With folderPath "schemas/" (one part), "schemas/a.xsd" and "schemas/sub/"
            		// each have two parts and are added as "a.xsd" and "sub". "schemas/sub/b.xsd"
            		// has three parts and the folder entry has one, so both are skipped. Because
            		// the match is a plain prefix test, "schemasX/c.xsd" also matches.
            		if ((entryNameParts.length - folderPathParts.length == 1) && (!entryName.contains(".") || entryName.endsWith(".xsd")))
            			contents.add(entryNameParts[entryNameParts.length - 1]);
            	}
            }
            // Any entry with the prefix sets the flag, so a folder that exists but has no matching
            // children returns an empty list.
            if (!isValidPath)
            	throw new IOException ("This path is invalid");
            return contents;
            } finally {
            	jarFile.close();
            }
        }
        // Reached only when the protection domain reports no code source.
        throw new IOException("Could not find the schema folder");
	}
	
	// Reads the content of a URL into a String, each line terminated by "\n"
	public static String readFromFile (URL contentURL) throws IOException {
		StringBuffer buffer = new StringBuffer();
		// InputStreamReader here uses the platform default charset.
		BufferedReader br = new BufferedReader( new InputStreamReader (contentURL.openStream()));

		String line = "";
		while ((line = br.readLine()) != null){
			// Each line gets "\n" whatever its original terminator was, so the result always ends
			// with "\n" when the source is non-empty.
			buffer.append(line).append("\n");
		}
			
		String content = buffer.toString();
		br.close();
		return content;
	}
}
