package com.ibm.nex.core.launch;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.Manifest;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.runtime.adaptor.EclipseStarter;
import org.eclipse.osgi.util.ManifestElement;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.BundleException;
import org.osgi.framework.launch.Framework;
import org.osgi.framework.wiring.FrameworkWiring;

/**
 * The launcher of the suite's Equinox applications: the executable that the launch providers and
 * launch configurations start (<code>bin/launcher</code> runs this class). It takes the arguments of
 * the Eclipse launcher: <code>-application ID</code> or <code>-product ID</code>, <code>-data DIR</code>,
 * <code>-noSplash</code>, the framework's own options and the application's arguments (the script
 * hands what follows <code>-vmargs</code> to the JVM).
 * <p>
 * It starts Equinox with the platform's jars of the class path as bundles, the rest of the class
 * path as one bundle (<code>com.ibm.nex.project</code>, exporting the packages of the project and
 * of its libraries) and each part that is a plug-in as a bundle of its own (a folder of the system
 * property {@value #BUNDLES}, the build's <code>target/bundles</code>: its manifest, plugin.xml and
 * resources, its classes coming from the project bundle). The workbench plug-ins among them (those
 * whose plugin.xml extends a point of the workbench, and those that require the workbench or such a
 * plug-in) are installed only for a product or a workbench application, as a server's installation
 * holds none. It then starts the plug-in that contributes the
 * application, after the plug-ins it requires, and runs the application; the application's result
 * is the exit code (13, as the Eclipse launcher, when it fails).
 * <p>
 * The bundles that the system property <code>osgi.bundles</code> marks to start, as in an Eclipse
 * configuration (<code>name@start</code>, separated by commas), are started before the application,
 * a part's bundle after the plug-ins it requires.
 */
public class EquinoxLauncher {

	/** The system property naming the folders of the parts' bundles (a path list). */
	public static final String BUNDLES = "com.ibm.nex.launcher.bundles"; //$NON-NLS-1$

	/** The symbolic name of the bundle of the project's classes, which the parts' bundles require. */
	public static final String PROJECT = "com.ibm.nex.project"; //$NON-NLS-1$

	/** The jars of the class path installed as bundles: the platform and what it needs. */
	private static final Pattern PLATFORM = Pattern.compile("org\\.eclipse\\.(e4\\..*|ui(\\..*)?|jface(\\..*)?|core\\..*|swt|swt\\.gtk\\.linux\\..*"
			+ "|debug\\..*|datatools\\.(connectivity(\\.sqm\\.core)?|modelbase\\.(sql|dbdefinition))|compare(\\.core)?|ltk\\..*|team\\..*|text|help|urischeme|equinox\\.(common|registry|preferences|app|event|bidi|security|p2\\..*|http\\.(servlet|jetty|registry))|jetty\\..*"
			+ "|emf\\.(common|ecore|ecore\\.xmi|ecore\\.change))|org\\.apache\\.felix\\.(scr|http\\.servlet-api)|com\\.sun\\.jna(\\.platform)?"
			+ "|jakarta\\.(annotation-api|inject\\..*)|org\\.osgi\\.(service\\.(event|prefs|component|http|http\\.whiteboard|cm)|util\\.(promise|function))|org\\.tukaani\\.xz|bcp(g|rov)"
			+ "|org\\.springframework\\.(core|beans|context|aop|osgi\\.(core|io|extender))|org\\.apache\\.commons\\.logging"
			+ "|org\\.apache\\.servicemix\\.bundles\\.aopalliance"); //$NON-NLS-1$

	/**
	 * Plain jars the workbench's CSS engine and its model's XPath need, installed as the bundles the
	 * Eclipse platform ships them in (the Maven jar of JXPath imports the servlet and JSP API it only
	 * uses optionally).
	 */
	private static final Pattern BATIK = Pattern.compile("(batik-.*|xml-apis-ext-.*|xmlgraphics-commons-.*)\\.jar"); //$NON-NLS-1$
	private static final Pattern JXPATH = Pattern.compile("commons-jxpath-.*\\.jar"); //$NON-NLS-1$

	/** The Maven jar of ICU, whose packages the data tools import by version: installed with the jar's version on them. */
	private static final Pattern ICU = Pattern.compile("icu4j-([0-9.]+)\\.jar"); //$NON-NLS-1$

	/** A package's path in a jar. */
	private static final Pattern JAVA_PACKAGE = Pattern.compile("\\p{javaJavaIdentifierStart}\\p{javaJavaIdentifierPart}*(/\\p{javaJavaIdentifierStart}\\p{javaJavaIdentifierPart}*)*"); //$NON-NLS-1$

	/** Platform bundles started as a product's configuration starts them; the others when first used. */
	private static final Pattern EAGER = Pattern.compile("org\\.eclipse\\.(equinox\\.(common|app|event)|core\\.runtime)|org\\.apache\\.felix\\.scr"); //$NON-NLS-1$

	/** The Eclipse launcher's exit code for a launch that failed. */
	private static final int EXIT_ERROR = 13;

	/**
	 * A result that is not an Integer, null included, exits with 0. Any Throwable exits with 13.
	 * System.exit ends the JVM even while non-daemon threads still run.
	 */
	public static void main(String[] args) {
		int code;
		try {
			Object result = run(args);
			code = result instanceof Integer ? ((Integer) result).intValue() : 0;
		} catch (Throwable e) {
			e.printStackTrace();
			code = EXIT_ERROR;
		}
		System.exit(code);
	}

	/**
	 * Starts the framework, runs the application the arguments name and stops the framework.
	 * 
	 * @return the application's result
	 */
	public static Object run(String[] args) throws Exception {
		List<String> arguments = new ArrayList<String>();
		String application = null;
		String product = null;
		// Only -noSplash is matched ignoring case. A trailing -application or -product with no
		// value goes to the framework as an ordinary argument. When a flag repeats, the last value
		// wins.
		for (int i = 0; i < args.length; i++) {
			if (args[i].equalsIgnoreCase("-noSplash")) { //$NON-NLS-1$
				continue; // there is no splash screen to leave out
			} else if (args[i].equals("-application") && i + 1 < args.length) { //$NON-NLS-1$
				application = args[++i];
			} else if (args[i].equals("-product") && i + 1 < args.length) { //$NON-NLS-1$
				product = args[++i];
			} else {
				arguments.add(args[i]);
			}
		}
		// Both may be given. The product then names the contributor and makes this a workbench
		// launch.
		if (application == null && product == null) {
			throw new IllegalArgumentException("No application: give -application ID or -product ID"); //$NON-NLS-1$
		}
		// Read before the framework properties clear osgi.bundles. The launcher, not Equinox,
		// starts these entries after the parts are installed.
		String bundles = System.getProperty("osgi.bundles"); //$NON-NLS-1$
		// the platform's XML writers (the workspace's save of the launch history) take the JDK's
		// transformer: the Xalan of the class path, which the reports ask for by name, refuses
		// the secure-processing attributes they set
		if (System.getProperty("javax.xml.transform.TransformerFactory") == null) { //$NON-NLS-1$
			System.setProperty("javax.xml.transform.TransformerFactory", "com.sun.org.apache.xalan.internal.xsltc.trax.TransformerFactoryImpl"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		// A fresh install and configuration area for every run, with osgi.clean, so no bundle
		// state is kept between launches.
		File area = Files.createTempDirectory("equinox").toFile(); //$NON-NLS-1$
		Map<String, String> properties = new HashMap<String, String>();
		properties.put("osgi.install.area", area.toURI().toString()); //$NON-NLS-1$
		properties.put("osgi.configuration.area", new File(area, "configuration").toURI().toString()); //$NON-NLS-1$ //$NON-NLS-2$
		properties.put("osgi.clean", "true"); //$NON-NLS-1$ //$NON-NLS-2$
		properties.put("osgi.bundles", ""); //$NON-NLS-1$ //$NON-NLS-2$
		// Spring 2.5 takes this JDK for one older than 1.5: it makes its concurrent maps with the backport
		properties.put("org.osgi.framework.system.packages.extra", "edu.emory.mathcs.backport.java.util.concurrent;version=3.1.0"); //$NON-NLS-1$ //$NON-NLS-2$
		if (application != null) {
			properties.put("eclipse.application", application); //$NON-NLS-1$
		}
		if (product != null) {
			properties.put("eclipse.product", product); //$NON-NLS-1$
		}
		EclipseStarter.setInitialProperties(properties);
		BundleContext context = EclipseStarter.startup(arguments.toArray(new String[arguments.size()]), null);
		try {
			// a server's installation holds no workbench plug-ins: they are installed for a product
			// or a workbench application only
			boolean workbench = product != null || application.startsWith("org.eclipse.ui."); //$NON-NLS-1$
			Map<String, Bundle> parts = install(context, area, workbench);
			// Resolves everything before the osgi.bundles entries start.
			context.getBundle(0).adapt(FrameworkWiring.class).resolveBundles(null);
			for (String entry : bundles == null ? new String[0] : bundles.split(",")) { //$NON-NLS-1$
				String[] nameAndStart = entry.trim().split("@", 2); //$NON-NLS-1$
				// Takes entries such as "a.b@start" and "a.b@4:start". Entries without '@', or
				// whose level does not end in "start", are not started here.
				if (nameAndStart.length == 2 && nameAndStart[1].endsWith("start")) { //$NON-NLS-1$
					start(context, parts, nameAndStart[0]);
				}
			}
			// With no part whose name begins the id, no bundle is started for the application
			// beyond the osgi.bundles entries.
			String contributor = contributor(parts, product != null ? product : application);
			if (contributor != null) {
				for (Bundle bundle : closure(parts, contributor, new LinkedHashSet<Bundle>())) {
					start(bundle);
				}
			}
			Object result = EclipseStarter.run(null);
			if (Boolean.parseBoolean(context.getProperty("osgi.noShutdown"))) { //$NON-NLS-1$
				// as the Eclipse launcher with -noExit: the framework goes on after the application
				// (a server's bundles serve on) until it is stopped
				((Framework) context.getBundle(0)).waitForStop(0);
			}
			return result;
		} finally {
			// Runs even when the application or a start throws.
			EclipseStarter.shutdown();
		}
	}

	/**
	 * Installs the platform's jars, the project bundle and the parts' bundles (the workbench plug-ins
	 * among them only for a workbench); starts the platform bundles a product starts.
	 * 
	 * @return the parts' bundles by symbolic name
	 */
	private static Map<String, Bundle> install(BundleContext context, File area, boolean workbench) throws IOException, BundleException {
		List<Bundle> platform = new ArrayList<Bundle>();
		// "." keeps the bundle's own folder on its class path, ahead of the external entries.
		StringBuilder classPath = new StringBuilder("."); //$NON-NLS-1$
		StringBuilder required = new StringBuilder();
		Set<String> packages = new TreeSet<String>();
		Set<String> installed = new TreeSet<String>();
		List<String> batik = new ArrayList<String>();
		List<String> jxpath = new ArrayList<String>();
		for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) { //$NON-NLS-1$
			File file = new File(entry).getAbsoluteFile();
			String name = symbolicName(file);
			// The running framework's own jar is never installed again. Of two jars with one
			// symbolic name, the first on the class path wins.
			if ("org.eclipse.osgi".equals(name) || name != null && installed.contains(name)) { //$NON-NLS-1$
				continue;
			} else if (name != null && PLATFORM.matcher(name).matches()) {
				installed.add(name);
				platform.add(context.installBundle("reference:" + file.toURI())); //$NON-NLS-1$
				// Gives e.g.
				// "org.eclipse.text;resolution:=optional,org.eclipse.help;resolution:=optional".
				// The GTK SWT jars are installed but never required by name.
				if (!name.startsWith("org.eclipse.swt.gtk")) { //$NON-NLS-1$
					required.append(required.length() == 0 ? "" : ",").append(name).append(";resolution:=optional"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				}
			} else if (BATIK.matcher(file.getName()).matches()) {
				batik.add(file.getPath());
			} else if (JXPATH.matcher(file.getName()).matches()) {
				jxpath.add(file.getPath());
			} else if (ICU.matcher(file.getName()).matches()) {
				// A second matcher is needed because the one in the test was not kept, and group()
				// works only after matches(). For example, "icu4j-72.1.jar" becomes com.ibm.icu
				// 72.1 exporting its packages at 72.1.
				Matcher icu = ICU.matcher(file.getName());
				icu.matches();
				platform.add(context.installBundle("reference:" //$NON-NLS-1$
						+ wrap(area, "com.ibm.icu", icu.group(1), Arrays.asList(file.getPath()), icu.group(1)).toURI())); //$NON-NLS-1$
			} else {
				// Everything else goes on the project bundle's class path: folders, plain jars and
				// bundles outside PLATFORM. Only folders and .jar files add exported packages.
				classPath.append(",external:").append(file.getPath()); //$NON-NLS-1$
				if (file.isDirectory()) {
					packages(file, file, packages);
				} else if (file.getName().endsWith(".jar")) { //$NON-NLS-1$
					packages(file, packages);
				}
			}
		}
		if (!batik.isEmpty()) {
			platform.add(context.installBundle("reference:" + wrap(area, "org.apache.batik.css", "1.17.0", batik, null).toURI())); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		if (!jxpath.isEmpty()) {
			platform.add(context.installBundle("reference:" + wrap(area, "org.apache.commons.jxpath", "1.3.0", jxpath, null).toURI())); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		Manifest manifest = new Manifest();
		Attributes attributes = manifest.getMainAttributes();
		attributes.put(Attributes.Name.MANIFEST_VERSION, "1.0"); //$NON-NLS-1$
		attributes.putValue("Bundle-ManifestVersion", "2"); //$NON-NLS-1$ //$NON-NLS-2$
		attributes.putValue("Bundle-SymbolicName", PROJECT); //$NON-NLS-1$
		attributes.putValue("Bundle-Version", "1.0.0"); //$NON-NLS-1$ //$NON-NLS-2$
		attributes.putValue("Bundle-ClassPath", classPath.toString()); //$NON-NLS-1$
		if (required.length() > 0) {
			attributes.putValue("Require-Bundle", required.toString()); //$NON-NLS-1$
		}
		// DynamicImport-Package * lets the project's classes load packages of any bundle, not just
		// the two imported ones.
		attributes.putValue("Import-Package", "org.osgi.framework,org.osgi.util.tracker"); //$NON-NLS-1$ //$NON-NLS-2$
		attributes.putValue("DynamicImport-Package", "*"); //$NON-NLS-1$ //$NON-NLS-2$
		attributes.putValue("Export-Package", String.join(",", packages)); //$NON-NLS-1$ //$NON-NLS-2$
		File project = new File(area, PROJECT);
		new File(project, "META-INF").mkdirs(); //$NON-NLS-1$
		try (OutputStream out = new FileOutputStream(new File(project, "META-INF/MANIFEST.MF"))) { //$NON-NLS-1$
			manifest.write(out);
		}
		// Installed by reference, so the manifest stays in the temporary area and is not copied.
		context.installBundle("reference:" + project.toURI()); //$NON-NLS-1$

		Map<String, File> folders = new LinkedHashMap<String, File>();
		Map<String, String> requirements = new HashMap<String, String>();
		Set<String> workbenchPlugins = new TreeSet<String>();
		// A relative default resolves against the working directory. A missing folder lists as
		// null and is skipped. Sorting makes the install order the same on every run.
		for (String directory : System.getProperty(BUNDLES, "target/bundles").split(File.pathSeparator)) { //$NON-NLS-1$
			File[] files = new File(directory).listFiles();
			files = files == null ? new File[0] : files;
			Arrays.sort(files);
			for (File folder : files) {
				File manifestFile = new File(folder, "META-INF/MANIFEST.MF"); //$NON-NLS-1$
				if (manifestFile.isFile()) {
					Map<String, String> headers;
					try (InputStream in = new FileInputStream(manifestFile)) {
						headers = ManifestElement.parseBundleManifest(in, null);
					}
					// Drops directives such as ";singleton:=true". A manifest without this header
					// fails with a NullPointerException.
					String name = headers.get("Bundle-SymbolicName").split(";")[0].trim(); //$NON-NLS-1$ //$NON-NLS-2$
					String requires = headers.get("Require-Bundle"); //$NON-NLS-1$
					File pluginXml = new File(folder, "plugin.xml"); //$NON-NLS-1$
					// For a repeated symbolic name, the later folder replaces the earlier one but
					// keeps its place in the install order.
					folders.put(name, folder);
					requirements.put(name, requires == null ? "" : requires); //$NON-NLS-1$
					// A plain text search of plugin.xml, matching any extension point whose id
					// begins with org.eclipse.ui.
					if (pluginXml.isFile() && new String(Files.readAllBytes(pluginXml.toPath()), "UTF-8").contains("point=\"org.eclipse.ui")) { //$NON-NLS-1$ //$NON-NLS-2$
						// it contributes to the workbench
						workbenchPlugins.add(name);
					}
				}
			}
		}
		// and so does each part that requires the workbench or a workbench plug-in
		for (boolean added = true; added;) {
			added = false;
			for (Map.Entry<String, String> requirement : requirements.entrySet()) {
				for (String element : requirement.getValue().split(",")) { //$NON-NLS-1$
					String name = element.split(";")[0].trim(); //$NON-NLS-1$
					if ((workbenchPlugins.contains(name) || name.equals("org.eclipse.ui") || name.startsWith("org.eclipse.ui.")) //$NON-NLS-1$ //$NON-NLS-2$
							&& workbenchPlugins.add(requirement.getKey())) {
						added = true;
					}
				}
			}
		}
		Map<String, Bundle> parts = new LinkedHashMap<String, Bundle>();
		for (Map.Entry<String, File> folder : folders.entrySet()) {
			if (workbench || !workbenchPlugins.contains(folder.getKey())) {
				Bundle bundle = context.installBundle("reference:" + folder.getValue().getAbsoluteFile().toURI()); //$NON-NLS-1$
				// Keyed by the installed bundle's own symbolic name, so the keys match the names
				// found in Require-Bundle.
				parts.put(bundle.getSymbolicName(), bundle);
			}
		}
		// resolved first, so that the registry holds the parts' extensions (a product) as the platform starts
		context.getBundle(0).adapt(FrameworkWiring.class).resolveBundles(null);
		for (Bundle bundle : platform) {
			// Only the EAGER bundles start now; the others start when first used.
			if (EAGER.matcher(bundle.getSymbolicName()).matches()) {
				bundle.start();
			}
		}
		return parts;
	}

	/** The part's bundle whose symbolic name is the longest that begins the application's or product's id. */
	private static String contributor(Map<String, Bundle> parts, String id) {
		String contributor = null;
		for (String name : parts.keySet()) {
			// The trailing "." keeps "com.x" from matching "com.xy.app". For parts "com.x" and
			// "com.x.app" and the id "com.x.app.main", the result is "com.x.app".
			if (id.startsWith(name + ".") && (contributor == null || name.length() > contributor.length())) { //$NON-NLS-1$
				contributor = name;
			}
		}
		return contributor;
	}

	/** The part's bundle and the parts' bundles it requires, the required ones first. */
	private static Set<Bundle> closure(Map<String, Bundle> parts, String name, Set<Bundle> bundles) throws BundleException {
		Bundle bundle = parts.get(name);
		// Requirements outside the parts, such as platform bundles, are skipped here. A bundle
		// reached twice through shared requirements is added once.
		if (bundle == null || bundles.contains(bundle)) {
			return bundles;
		}
		// The locale "" returns the raw, unlocalized headers.
		String required = bundle.getHeaders("").get("Require-Bundle"); //$NON-NLS-1$ //$NON-NLS-2$
		if (required != null) {
			for (String element : required.split(",")) { //$NON-NLS-1$
				closure(parts, element.split(";")[0].trim(), bundles); //$NON-NLS-1$
			}
		}
		// Added after its requirements, which gives the required-first order.
		bundles.add(bundle);
		return bundles;
	}

	/** Starts the part's bundle after the parts it requires, or the platform's bundle of that name. */
	private static void start(BundleContext context, Map<String, Bundle> parts, String name) throws BundleException {
		if (parts.containsKey(name)) {
			for (Bundle bundle : closure(parts, name, new LinkedHashSet<Bundle>())) {
				start(bundle);
			}
			return;
		}
		for (Bundle bundle : context.getBundles()) {
			if (name.equals(bundle.getSymbolicName())) {
				bundle.start();
				return;
			}
		}
		// Escapes from run, so the launch exits with 13.
		throw new BundleException("No bundle " + name + " to start"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	private static void start(Bundle bundle) throws BundleException {
		// Only bundles with an activator are started; the others stay resolved.
		if (bundle.getHeaders("").get("Bundle-Activator") != null) { //$NON-NLS-1$ //$NON-NLS-2$
			bundle.start();
		}
	}

	private static String symbolicName(File file) throws IOException {
		// Folders and non-jar files have no symbolic name. So does a jar without a manifest or
		// without the header.
		if (!file.isFile() || !file.getName().endsWith(".jar")) { //$NON-NLS-1$
			return null;
		}
		try (JarFile jar = new JarFile(file)) {
			Manifest manifest = jar.getManifest();
			String name = manifest == null ? null : manifest.getMainAttributes().getValue("Bundle-SymbolicName"); //$NON-NLS-1$
			return name == null ? null : name.split(";")[0].trim(); //$NON-NLS-1$
		}
	}

	/** Adds the packages of the classes in a library's jar, which the parts' Spring contexts may name. */
	private static void packages(File jar, Set<String> packages) throws IOException {
		try (JarFile jarFile = new JarFile(jar)) {
			for (Enumeration<JarEntry> entries = jarFile.entries(); entries.hasMoreElements();) {
				String name = entries.nextElement().getName();
				int slash = name.lastIndexOf('/');
				// slash > 0 leaves out default-package classes. JAVA_PACKAGE leaves out folders
				// whose names are not Java identifiers. "com/x/A.class" gives "com.x".
				if (name.endsWith(".class") && slash > 0 && !name.startsWith("META-INF/") //$NON-NLS-1$ //$NON-NLS-2$
						&& JAVA_PACKAGE.matcher(name.substring(0, slash)).matches()) {
					packages.add(name.substring(0, slash).replace('/', '.'));
				}
			}
		}
	}

	/** Adds the packages of the classes under a class folder. */
	private static void packages(File root, File directory, Set<String> packages) {
		File[] files = directory.listFiles();
		for (File file : files == null ? new File[0] : files) {
			if (file.isDirectory()) {
				packages(root, file, packages);
			} else if (file.getName().endsWith(".class") && !directory.equals(root)) { //$NON-NLS-1$
				packages.add(root.toPath().relativize(directory.toPath()).toString().replace(File.separatorChar, '.'));
			}
		}
	}

	/** Plain jars as one bundle exporting all their packages, at the version given if any. */
	private static File wrap(File area, String name, String version, List<String> jars, String exportVersion) throws IOException {
		Set<String> packages = new TreeSet<String>();
		StringBuilder classPath = new StringBuilder();
		for (String path : jars) {
			// Unlike the project bundle, there is no "." entry: the folder holds only the
			// manifest.
			classPath.append(classPath.length() == 0 ? "" : ",").append("external:").append(path); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			try (JarFile jar = new JarFile(path)) {
				for (Enumeration<JarEntry> entries = jar.entries(); entries.hasMoreElements();) {
					String entry = entries.nextElement().getName();
					// Any folder holding a class counts here, with no identifier check.
					if (entry.endsWith(".class") && entry.indexOf('/') > 0 && !entry.startsWith("META-INF")) { //$NON-NLS-1$ //$NON-NLS-2$
						packages.add(entry.substring(0, entry.lastIndexOf('/')).replace('/', '.'));
					}
				}
			}
		}
		StringBuilder exports = new StringBuilder();
		for (String exported : packages) {
			// the CSS engine imports the SAC API of this version
			exports.append(exports.length() == 0 ? "" : ",").append(exported).append(exported.startsWith("org.w3c.css.sac") ? ";version=1.3.0" : "") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
					.append(exportVersion != null ? ";version=" + exportVersion : ""); //$NON-NLS-1$ //$NON-NLS-2$
		}
		Manifest manifest = new Manifest();
		Attributes attributes = manifest.getMainAttributes();
		attributes.put(Attributes.Name.MANIFEST_VERSION, "1.0"); //$NON-NLS-1$
		attributes.putValue("Bundle-ManifestVersion", "2"); //$NON-NLS-1$ //$NON-NLS-2$
		attributes.putValue("Bundle-SymbolicName", name); //$NON-NLS-1$
		attributes.putValue("Bundle-Version", version); //$NON-NLS-1$
		attributes.putValue("Bundle-ClassPath", classPath.toString()); //$NON-NLS-1$
		attributes.putValue("Export-Package", exports.toString()); //$NON-NLS-1$
		attributes.putValue("DynamicImport-Package", "*"); //$NON-NLS-1$ //$NON-NLS-2$
		File directory = new File(area, name);
		new File(directory, "META-INF").mkdirs(); //$NON-NLS-1$
		try (OutputStream out = new FileOutputStream(new File(directory, "META-INF/MANIFEST.MF"))) { //$NON-NLS-1$
			manifest.write(out);
		}
		return directory;
	}
}
