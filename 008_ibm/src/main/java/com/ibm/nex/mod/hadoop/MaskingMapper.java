/*
 * Reads a JSON work queue once per task in setup, keeps the work item chosen by a configured
 * index, and uses it in map to turn each input line into a key/value pair. The item supplies the
 * delimiter, escape and data-delimiter characters, and one column entry per field, whose key id
 * decides which fields make up the output key and in what order. Setup must run before map, since
 * map reads the shared work item, and cleanup clears it.
 */
package com.ibm.nex.mod.hadoop;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.util.OptimStringTokenizer;
import com.ibm.nex.mod.Messages;
import com.ibm.nex.mod.workqueue.WorkItem;
import com.ibm.nex.mod.workqueue.WorkQueue;
import com.ibm.nex.mod.workqueue.csv.Value;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.io.LongWritable;
import org.apache.hadoop.io.Text;
import org.apache.hadoop.mapreduce.Mapper;

/**
 * The Hadoop Masking Mapper. 
 * 
 */
public class MaskingMapper extends Mapper<LongWritable, Text, Text, Text> {

	public static final String COPYRIGHT = "\ufffd Copyright Acme Ltd. 2012, 2014"; //$NON-NLS-1$

	private static final String INVALID_DEBUG_LEVEL_MSG = "MaskOnDemandTool_InvalidDebugLevel";

	private WorkItem workItem;
	private StringBuilder keyBuilder = new StringBuilder();
	private StringBuilder valueBuilder = new StringBuilder();

	/**
	 * Initializes the mapper with respect to the masking job details
	 */
	@Override
	protected void setup(Context context) throws IOException,
			InterruptedException {

		Configuration configuration = context.getConfiguration();

		Logger logger = Logger.getLogger(getClass().getName());

		if (logger != null) {
			// The level is optional and is upper-cased so that lower-case names such as "fine"
			// still parse, while an unparsable value stops setup with a localized message.
			String debugLevel = configuration.get("optim.debug.level");
			Level logLevel = null;
			if (debugLevel != null) {
				debugLevel = debugLevel.toUpperCase();

				try {
					logLevel = Level.parse(debugLevel);
				} catch (Exception e) {

					throw new RuntimeException(MessageFormat.format(
							Messages.getString(INVALID_DEBUG_LEVEL_MSG),
							debugLevel));

				}
			}

			if (logLevel != null) {
				if (logLevel.intValue() < Level.CONFIG.intValue()) {
				}

				// Set the default logging level

				logger.setLevel(logLevel);

				// Also stores the level under ".level", the property name java.util.logging uses
				// for the default level.
				System.setProperty(".level", logLevel.toString());

				// walk up the hierarchy to find the root logger
				// and set its handlers' log level to be the same

				Logger parentLogger = logger;

				// Climbs parent links to the root logger, whose handlers then get the same level,
				// since handlers filter records by their own level too.
				while (parentLogger != null) {

					// stop at the root logger, otherwise keep climbing
					if (parentLogger.getParent() == null) {

						break;
					}

					parentLogger = parentLogger.getParent();
				}

				if (parentLogger != null) {

					for (Handler handler : parentLogger.getHandlers()) {

						handler.setLevel(logLevel);
					}

					parentLogger.setLevel(logLevel);
				}
			}
		}

		// load the work queue
		String input = configuration.get("optim.workqueue.input");
		FileSystem fileSystem = FileSystem.get(configuration);
		InputStream inputStream = fileSystem.open(new Path(input));
		BufferedReader reader = new BufferedReader(new InputStreamReader(
				inputStream));
		GsonBuilder builder = new GsonBuilder();
		Gson gson = builder.create();
		// The whole queue is parsed, but only one item is kept.
		WorkQueue workQueue = gson.fromJson(reader, WorkQueue.class);
		reader.close();

		// locate our work item
		List<WorkItem> workItems = workQueue.getWorkItems();
		// The index must be a valid position in the work item list.
		int index = configuration.getInt("optim.workqueue.index", -1);
		workItem = workItems.get(index);
	}

	/**
	 * Re-assembles columns into keys and values
	 */
	@Override
	protected void map(LongWritable key, Text value, Context context)
			throws IOException, InterruptedException {
		List<Value> values = workItem.getValues();
		String delimiter = workItem.getDelimiter();
		char escapeCharacter = workItem.getEscapeCharacter();
		char dataDelimiter = workItem.getDataDelimiter();
		OptimStringTokenizer st = new OptimStringTokenizer(value.toString(),
				delimiter,
				Character.valueOf(escapeCharacter),
				Character.valueOf(dataDelimiter));
		// With 3 columns, "a,b,c,d" is cut to 3 tokens and becomes value "a,b,c", while "a,b" has
		// too few tokens and is dropped.
		int count = st.countTokens();
		if (count < values.size()) {
			// ignore corrupted lines
			return;

		} else if (count > values.size()) {
			count = values.size();
		}
		// Create a new key and value
		keyBuilder.setLength(0);
		// The builders are reused for every record, so both are emptied first.
		valueBuilder.setLength(0);
		String[] keys = new String[values.size()];

		for (int i = 0; i < count; i++) {
			String val = st.nextToken();
			if (i > 0) {
				valueBuilder.append(delimiter);
			}
			valueBuilder.append(val);
			// Key ids are 1-based positions in the key, and ids of 0 or below mark non-key
			// columns; with ids 2,0,1 and tokens x,y,z the key is "z,x".
			int keyId = values.get(i).getKey();
			if (keyId > 0) {
				keys[keyId - 1] = val;
			}
		}
		
		boolean firstKey = true;
		// Empty slots left by unused key ids are skipped, so the delimiter only goes between keys
		// that are present.
		for (String newKey : keys) {
			if (newKey != null) {
				if (!firstKey) {
					keyBuilder.append(delimiter);
				}
				firstKey = false;
				keyBuilder.append(newKey);
			}
		}
		context.write(new Text(keyBuilder.toString()), new Text(
				valueBuilder.toString()));
	}
	
	@Override
	protected void cleanup(Context context) throws IOException,
	InterruptedException{
		// Releases the work item, so map cannot run again until setup reloads it.
		workItem = null;
	}
}
