package com.ibm.nex.core.util.plugin;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.eclipse.osgi.util.ManifestElement;

/**
 * Creates a plugin with the proper exports and classpath based on the contents of a directory.  This is ONLY to be used when you have already 
 * taken your own jars and placed them into a directory.  If you want to create a plugin from a Eclipse project, 
 * then using the PDE portion of Eclipse is ideal.
 *
 *
 */
public class BinaryPluginGenerator {
	
	public static final String COPYRIGHT = "\u00a9 Copyright IBM Corp. 2008, 2009";

	/**
	 * Matching is case-sensitive, so files ending in ".JAR" are ignored.
	 */
	class JarFileNameFilter implements FilenameFilter {

		/* (non-Javadoc)
		 * @see java.io.FilenameFilter#accept(java.io.File, java.lang.String)
		 */
		@Override
		public boolean accept(File dir, String name) {
			if (name.endsWith(".jar")) {
				return true;
			}
			
			return false;
		}
		
	}

	private static final String MANIFEST_VERSION = "Manifest-Version";
	
	/**
	 * A continuation line in a manifest must begin with a space, so each split point is a comma, a
	 * newline and a space.
	 */
	private static final String LIST_SEPARATOR = ",\n ";
	/**
	 * Line length at or above which an attribute is split at its commas.
	 */
	private static int MAXLINE = 511;
	
	public void generatePlugin(File pluginBaseLocation, String pluginName, String pluginVersion) throws IOException {
		
		if (pluginBaseLocation == null || (! pluginBaseLocation.exists())) {
			throw new IllegalArgumentException("The directory for the plugin must exist");
		}
		
		File metaInfDirectory = new File(pluginBaseLocation, "META-INF");
		metaInfDirectory.mkdirs();
		
		File manifestFile = new File(metaInfDirectory, "MANIFEST.MF");
		
		// Only jars directly in the base directory are seen; subdirectories are not searched.
		File[] jarFiles = pluginBaseLocation.listFiles(new JarFileNameFilter());
		
		if (jarFiles == null || jarFiles.length == 0) {
			throw new IllegalArgumentException(String.format("The plugin directory %s does not contain any jar files in the root", pluginBaseLocation.getAbsolutePath()));
		}
		
		List<String> exports = new ArrayList<String>();
		
		List<String> classpathFiles = new ArrayList<String>();
		
		for (File jarFile : jarFiles) {
			classpathFiles.add(jarFile.getName());
			
			List<String> exportsFromJar = getExportsFromJar(jarFile);
			
			// A package found in several jars is added once for each jar, because duplicates are
			// only removed within a single jar.
			exports.addAll(exportsFromJar);
		}
		
		String exportsEntry = buildList(exports);
		
		String classPathEntry = buildList(classpathFiles);
		
		Map<String, String> manifestEntries = new HashMap<String, String>();
		// Keys are read back in a fixed order by writeManifest, so the random iteration order of
		// the HashMap does not matter for these keys.
		manifestEntries.put(MANIFEST_VERSION, "1.0");
		
		manifestEntries.put("Bundle-ManifestVersion", "2");
		
		manifestEntries.put("Bundle-Name", pluginName);
		
		manifestEntries.put("Bundle-SymbolicName", pluginName);
		
		manifestEntries.put("Bundle-Version", pluginVersion);
		
		manifestEntries.put("Bundle-Vendor", "IBM Corporation");
		
		manifestEntries.put("Bundle-ClassPath", classPathEntry);
		
		manifestEntries.put("Export-Package", exportsEntry);
		
		writeManifest(manifestFile, manifestEntries);
	}

	/**
	 * Write out a manifest file based on the map of manifest entries.  This will ensure that the 
	 * Manifest is properly formated.
	 * 
	 * @param manifestFile
	 * @param manifestEntries
	 * @throws IOException
	 */
	public void writeManifest(File manifestFile, Map<String, String> manifestEntries) throws IOException {
		BufferedWriter writer = null;
		try {
			if (!manifestFile.exists()) {
				manifestFile.createNewFile();
			}

			writer = new BufferedWriter(new OutputStreamWriter(
					new FileOutputStream(manifestFile), "UTF-8"));
			String lineSeparator = System.getProperty("line.separator");
			
			// Write out the manifest header
			writeEntry(writer, MANIFEST_VERSION, manifestEntries.remove(MANIFEST_VERSION), lineSeparator);
			
			// If bundle info, add it
			writeEntry(writer, "Bundle-ManifestVersion", manifestEntries.remove("Bundle-ManifestVersion"), lineSeparator);
			writeEntry(writer, "Bundle-Name", manifestEntries.remove("Bundle-Name"), lineSeparator);
			writeEntry(writer, "Bundle-SymbolicName", manifestEntries.remove("Bundle-SymbolicName"), lineSeparator);
			writeEntry(writer, "Bundle-Version", manifestEntries.remove("Bundle-Version"), lineSeparator);
			writeEntry(writer, "Bundle-ClassPath", manifestEntries.remove("Bundle-ClassPath"), lineSeparator);
			writeEntry(writer, "Bundle-Activator", manifestEntries.remove("Bundle-Activator"), lineSeparator);
			writeEntry(writer, "Bundle-Vendor", manifestEntries.remove("Bundle-Vendor"), lineSeparator);
			writeEntry(writer, "Fragment-Host", manifestEntries.remove("Fragment-Host"), lineSeparator);
			writeEntry(writer, "Bundle-Localization", manifestEntries.remove("Bundle-Localization"), lineSeparator);
			
			
			//Now process exports
			writeEntry(writer, "Export-Package", manifestEntries.remove("Export-Package"), lineSeparator);
			
			//Process the other entries
			Set<String> keys = manifestEntries.keySet();
			// Keys that remain are written in HashMap order, which is unpredictable.
			for (String key : keys) {
				writeEntry(writer, key, manifestEntries.get(key), lineSeparator);
			}
			
			writer.flush();
		} catch (IOException e) {
			// IOException is turned into an unchecked exception, so callers never see the
			// IOException declared in the signature.
			throw new RuntimeException(e);
		} finally {
			if (writer != null) {
				try {
					writer.close();
				} catch (IOException e) {
					// ignore
				}
			}
		}
	}
	
	private void writeEntry(Writer writer, String key, 
	        String value, String lineSeparator) throws IOException {
	    if (value != null && value.length() > 0) {
	        // Values that are null or empty are skipped, so optional headers such as
	        // Bundle-Activator simply do not appear.
	        writer.write(splitOnComma(key +": " + value, lineSeparator));
            writer.write(lineSeparator);
	    }
	}
	
	
	/**
	 * Splits a large attribute into smaller lines at its commas.  Values shorter than {@link #MAXLINE}
	 * or already containing a line separator are returned unchanged.
	 * 
	 * @param value The attribute string to split out
	 * @param lineSeparator The line separator in use
	 * @return The attribute string with a line break after each comma if it was split.
	 */
	protected String splitOnComma(String value, String lineSeparator) {
		// A value that already has a line break is assumed to be laid out and is left alone.
		if (value.length() < MAXLINE || value.indexOf(lineSeparator) >= 0) {
			return value;
		}
		
		// ManifestElement splits at commas that are outside quotes; this runs on the whole "Key:
		// value" line, so the key stays on the first piece.
		String[] values = ManifestElement.getArrayFromList(value);
		
		if (values == null || values.length == 0) {
			return value;
		}
		
		// The capacity is exact when the pieces were not trimmed: the original length plus one
		// separator at each of the n-1 joins.
		StringBuffer sb = new StringBuffer(value.length() + ((values.length - 1) * LIST_SEPARATOR.length()));
		
		for (int i = 0; i < values.length - 1; i++) {
			sb.append(values[i]).append(LIST_SEPARATOR);
		}
		
		sb.append(values[values.length - 1]);
		
		return sb.toString();
	}

	private List<String> getExportsFromJar(File jarFile) {
		List<String> names = new ArrayList<String>();
		
		ZipFile file = null;
		try {
			// A jar that cannot be opened as a zip adds no exports, but it is still placed on the
			// class path.
			file = new ZipFile(jarFile);
		} catch (IOException e) {
			//Ignore
			return names;
		}
		
		Enumeration<? extends ZipEntry> entries = file.entries();
		while (entries.hasMoreElements()) {
			ZipEntry entry = entries.nextElement();
			
			String name  = entry.getName();
			
			//Filter out the odd entries that are not valid package names
			//(names with a space and META-INF entries).
			if (!isValidPackageName(name)) {
				continue;
			}
			
			int lastSlash = name.lastIndexOf("/") ;
			
			//Check for root package
			if (lastSlash == -1) {
				// A file at the root of the jar is in no package, so it adds no export.
				continue;
			}
			
			//Check for directories
			if (lastSlash == name.length() - 1) {
				//This is a directory.  Ignore.
				continue;
			}
			
			//Skip entries with a space anywhere in the name
			if (name.lastIndexOf(' ') != -1) {
				continue;
			}
			
			//Get the package
			name = name.substring(0, lastSlash);
			name = name.replace('/', '.');
			
			// Only java.* packages are left out; the null check is never true here because replace
			// does not return null.
			if (names.contains(name) || name == null || name.startsWith("java.")) {
				continue;
			}
					
			
			names.add(name);
		}
		
		try {
			file.close();
		} catch (IOException e) {
			//Ignore
		}
		
		return names;
		
	}
	
	private boolean isValidPackageName(String name) {
		// A space at index 0 passes this check; the later lastIndexOf(' ') test in the caller
		// catches that case.
		if (name.indexOf(' ') > 0) {
			//Ignore entries with the space char
			return false;
		}
		
		if (name.equalsIgnoreCase("META-INF") || name.startsWith("META-INF/")) {
			//Ignore any META-INF classes
			return false;
		}
		return true;
	}

	private String buildList(List<String> entries) {
		StringBuilder builder = new StringBuilder();
		
		int count = 0;
		for (String entry : entries) {
			if (count > 0) {
				builder.append(",");
			}
			
			builder.append(entry);
			count++;
		}
		
		return builder.toString();
	}

}
