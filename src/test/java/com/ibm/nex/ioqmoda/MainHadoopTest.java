/*
 * Runs the masking tool end to end over HDFS. The test formats and starts a name node and a data
 * node as child JVMs, writes a two-row CSV through a client FileSystem, then runs Main in a
 * further JVM with --hadoop and a work-queue file. It checks the exit code and log lines, the
 * library copied into the cache, the two output rows and the HTML report. The order matters: the
 * format must finish before the name node starts, a live data node must appear before anything is
 * written, and both nodes are destroyed in the finally block.
 */
package com.ibm.nex.ioqmoda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.hdfs.DistributedFileSystem;
import org.apache.hadoop.io.IOUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The Mask on Demand tool run with --hadoop: the work queue's input, output and cache are
 * 'hdfs' URIs of a name node and data node started here on the loopback address (each in a JVM
 * of its own whose class path puts Jetty 6 before the Jetty 5 of the REST tests), and the job
 * runs in Hadoop's local job runner (mapred.job.tracker=local). The native libraries are copied
 * from the directory in ODPPLIBL, here the one of the stand-in library on java.library.path.
 */
public class MainHadoopTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private File write(File file, String text) throws Exception {
		// Creates any missing parent directories, so nested configuration paths can be written
		// directly; it returns the file so callers can keep it.
		file.getParentFile().mkdirs();
		FileWriter writer = new FileWriter(file);
		writer.write(text);
		writer.close();
		return file;
	}

	/** Starts a JVM on the given class path, its output written to the given file. */
	private Process start(File log, String classPath, String... args) throws Exception {
		// Three leading slots hold the java binary and the -cp pair, followed by the caller's
		// arguments; for example, two arguments give a five-element command.
		String[] command = new String[args.length + 3];
		command[0] = new File(System.getProperty("java.home"), "bin/java").getPath();
		command[1] = "-cp";
		command[2] = classPath;
		System.arraycopy(args, 0, command, 3, args.length);
		ProcessBuilder builder = new ProcessBuilder(command);
		// Runs in the log file's folder, which is the temporary root for every call in this test.
		builder.directory(log.getParentFile());
		builder.redirectErrorStream(true).redirectOutput(log);
		Process process = builder.start();
		// Closes the child's standard input at once, so a child that reads it sees end of file
		// instead of waiting.
		process.getOutputStream().close();
		return process;
	}

	@Test
	public void masksCsvFileInLocalJobRunner() throws Exception {
		// Binds port 0 only to learn a free port number, then closes the socket so the name node
		// can listen on that port.
		ServerSocket socket = new ServerSocket(0);
		String hdfs = "hdfs://127.0.0.1:" + socket.getLocalPort();
		socket.close();
		File root = folder.getRoot();
		File hdfsConf = new File(root, "hdfs-conf");
		// This folder comes first on the node class path, so the nodes load these site files as
		// their configuration.
		write(new File(hdfsConf, "core-site.xml"), "<configuration><property><name>fs.default.name</name><value>" + hdfs
				+ "</value></property><property><name>hadoop.tmp.dir</name><value>" + new File(root, "hadoop")
				+ "</value></property></configuration>");
		// Port 0 on each node address lets the node choose a free port. One replica fits the
		// single data node, and a safe-mode extension of 0 removes the extra wait before the name
		// node leaves safe mode.
		String[][] settings = { { "dfs.name.dir", new File(root, "name").getPath() },
				{ "dfs.data.dir", new File(root, "data").getPath() }, { "dfs.http.address", "127.0.0.1:0" },
				{ "dfs.datanode.address", "127.0.0.1:0" }, { "dfs.datanode.http.address", "127.0.0.1:0" },
				{ "dfs.datanode.ipc.address", "127.0.0.1:0" }, { "dfs.replication", "1" }, { "dfs.safemode.extension", "0" } };
		StringBuilder site = new StringBuilder("<configuration>");
		for (String[] setting : settings) {
			site.append("<property><name>").append(setting[0]).append("</name><value>").append(setting[1]).append("</value></property>");
		}
		write(new File(hdfsConf, "hdfs-site.xml"), site.append("</configuration>").toString());
		// the name node and data node need Jetty 6, which the test class path holds after Jetty 5
		StringBuilder jetty6 = new StringBuilder();
		StringBuilder rest = new StringBuilder();
		// Splits the test class path, moving the Jetty 6 jars ahead of everything else while
		// keeping the order inside each group. Each entry is appended with a leading separator, so
		// both groups join cleanly onto the configuration folder placed first.
		for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
			String name = new File(entry).getName();
			(name.startsWith("jetty-6.") || name.startsWith("jetty-util-6.") ? jetty6 : rest).append(File.pathSeparator).append(entry);
		}
		String classPath = hdfsConf.getPath() + jetty6 + rest;
		Process format = start(new File(root, "format.log"), classPath, "org.apache.hadoop.hdfs.server.namenode.NameNode", "-format");
		// Formatting must finish successfully before the name node starts on the same name
		// directory.
		assertEquals(0, format.waitFor());
		Process nameNode = start(new File(root, "namenode.log"), classPath, "org.apache.hadoop.hdfs.server.namenode.NameNode");
		Process dataNode = null;
		try {
			dataNode = start(new File(root, "datanode.log"), classPath, "org.apache.hadoop.hdfs.server.datanode.DataNode");
			Configuration conf = new Configuration();
			conf.set("fs.default.name", hdfs);
			FileSystem fs = FileSystem.get(conf);
			// Polls for up to 120000 ms until the name node reports at least one data node,
			// ignoring connection errors along the way; if the deadline passes, the loop simply
			// ends.
			for (long end = System.currentTimeMillis() + 120000; System.currentTimeMillis() < end;) {
				try {
					if (((DistributedFileSystem) fs).getDataNodeStats().length > 0) {
						break;
					}
				} catch (IOException e) {
					// the name node is not up yet
				}
				Thread.sleep(200);
			}
			// Two rows whose second column is the field the queue masks.
			OutputStream out = fs.create(new Path("/mod/in/cards.csv"));
			out.write("1,4111111111111111\n2,5500000000000004\n".getBytes("UTF-8"));
			out.close();

			File conf2 = new File(root, "conf");
			// The tool's own configuration repeats the HDFS and tmp settings and adds the local
			// job tracker.
			write(new File(conf2, "core-site.xml"), "<configuration><property><name>fs.default.name</name><value>" + hdfs
					+ "</value></property><property><name>hadoop.tmp.dir</name><value>" + new File(root, "hadoop")
					+ "</value></property><property><name>mapred.job.tracker</name><value>local</value></property></configuration>");
			// An empty report file whose URI the queue names; the run writes r.html beside it.
			File report = write(new File(root, "r.xml"), "");
			// Declares two CSV fields and masks only the second; input, output and cache all live
			// under /mod on this HDFS.
			File queue = write(new File(root, "queue.fnv"), "report = \"" + report.toURI() + "\"\nworkitem = \"w\"\n"
					+ "input = \"" + hdfs + "/mod/in\"\noutput = \"" + hdfs + "/mod/out\"\nhadoopcache = \"" + hdfs + "/mod/cache\"\n"
					+ "fileType = CSV\nfielddelimiter = \",\"\nfield = \"id\"\nfield = \"ccn\", mask = \"PRO=CCN\"\naction = MASKING\n");

			String libraryDir = null;
			// Picks the java.library.path directory that holds the JNI library; if several do, the
			// last one wins, and if none does, the value stays null.
			for (String dir : System.getProperty("java.library.path").split(File.pathSeparator)) {
				if (new File(dir, "libIOQMODJNI.11.7.so").exists()) {
					libraryDir = dir;
				}
			}
			// The tool's configuration folder is first on the class path, so its core-site.xml is
			// the one that gets loaded.
			ProcessBuilder builder = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
					"-Djava.library.path=" + System.getProperty("java.library.path"),
					"-cp", conf2.getPath() + File.pathSeparator + System.getProperty("java.class.path"),
					Main.class.getName(), "--input", queue.getPath(), "--hadoop", "-r");
			builder.environment().put("ODPPLIBL", libraryDir);
			builder.directory(root);
			Process process = builder.redirectErrorStream(true).start();
			ByteArrayOutputStream log = new ByteArrayOutputStream();
			InputStream in = process.getInputStream();
			byte[] buffer = new byte[4096];
			// Reads the merged output to its end before waitFor, so the child cannot stall on a
			// full pipe.
			for (int n; (n = in.read(buffer)) != -1;) {
				log.write(buffer, 0, n);
			}
			String text = log.toString();
			// the stand-in library masks no value: each is reported unchanged and skipped
			assertEquals(text, 4, process.waitFor());
			assertTrue(text, text.contains("IOQDP3809I: Optim Masking on Demand -  ExitCode RC_WARNING (4)"));
			assertTrue(text, text.contains("ELEMENTS_SKIPPED=2"));
			// The run copies the native library into the HDFS cache directory named in the queue.
			assertTrue(fs.exists(new Path("/mod/cache/libIOQMODJNI.11.7.so")));
			ByteArrayOutputStream output = new ByteArrayOutputStream();
			// Reads the single reducer output file; copyBytes closes both streams because its last
			// argument is true.
			IOUtils.copyBytes(fs.open(new Path("/mod/out/part-r-00000")), output, 4096, true);
			// Both rows must come out, each keeping its id in the first column.
			String[] rows = output.toString("UTF-8").split("\n");
			assertEquals(output.toString("UTF-8"), 2, rows.length);
			assertTrue(rows[0], rows[0].startsWith("1,"));
			assertTrue(rows[1], rows[1].startsWith("2,"));
			assertTrue(new File(root, "r.html").exists());
		} finally {
			// Stops the data node before the name node, and each waitFor makes sure the process
			// has exited before the temporary folder is deleted.
			if (dataNode != null) {
				dataNode.destroy();
				dataNode.waitFor();
			}
			nameNode.destroy();
			nameNode.waitFor();
		}
	}
}
