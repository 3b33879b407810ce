package com.ibm.nex.messaging.jms;

import com.ibm.nex.core.util.logging.AbstractLoggable;
import com.ibm.nex.messaging.jms.message.LightAbstractMessage;
import com.ibm.nex.messaging.jms.message.LightBytesMessage;
import com.ibm.nex.messaging.jms.message.LightMessage;
import com.ibm.nex.messaging.jms.message.LightTextMessage;
import com.ibm.nex.messaging.jms.utils.MessageFileUtils;
import com.ibm.nex.messaging.jms.utils.MessageSerializer;

import java.io.File;
import java.io.FileFilter;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.Date;
import java.util.UUID;
import java.util.Vector;

import javax.jms.BytesMessage;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.Queue;
import javax.jms.TextMessage;

/**
 * 
 * This class is used to store the message in the specified directory as temporary local storage.
 * 
 */
public class LightDirectoryQueue extends AbstractLoggable implements Queue, LightQueue {

	/**
	 * Files in the directory have the form opt_mess<uuid>, with _bytes appended for bytes
	 * messages. The list file stores each name as a 4-byte length followed by its UTF-8 bytes. The
	 * head file stores one long: the list offset of the next unread entry.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";

	/**
	 * message file prefix
	 */
	public static final String FILE_NAME_PREFIX = "opt_mess";
	
	/**
	 * byte type message file name
	 */
	private static final String BYTES_MESSAGE_FILE_POSTFIX = "_bytes";
	
	/**
	 * file name prefix for non consuming state (malformed message)
	 */
	private static final String GARBAGE_MESSAGE = "garb_";
	
	/**
	 * name of the queue
	 */
	private String name;
	
	/**
	 * directory file to store message. 
	 */
	private File directory;
	
	/**
	 * head, which contains the starting reading pointer of the messageListFile.
	 */
	private RandomAccessFile head;

	/**
	 * name is "head" which will contain the starting reading pointer in the messageListFile
	 */
	private File headFile;

	/**
	 * each directory queue has a unique id.
	 */
	private String queueId;
	
	/**
	 * listing instance containing filenames. message list file
	 * 
	 */
	private RandomAccessFile messageListFile;
	
	/**
	 * number of files has been kept inside this file list.  
	 * 
	 */
	private int currentMessageCount;
	
	/**
	 * queue depth
	 */
	private int queueDepth = 20000;

	
	/**
	 * default maximum size of the message list file before it gets compacted.
	 */
	private static final long MAX_MESSAGE_FILE_SIZE = 19715200L;
	
	
	
	/**
	 * Once the list file reaches this length and some entries have been consumed, put() compacts
	 * the list. The default 19715200 bytes is about 18.8 MiB.
	 */
	private long maxMessageFileSize;
	
	/**
	 * where to start/read the oldest file from the message List set 
	 * the very first job is mark the index from here (head)
	 */
	private long readPointer;
	
	/**
	 * file that holds information as a list of all oldest file names.
	 */
	private File listFile;
	
	/**
	 * Construct a new LightDirectoryQueue with the given name.
	 * 
	 * @param name The name of the queue.
	 */
	public LightDirectoryQueue(String name) {
		this.name = name;
		queueId = UUID.randomUUID().toString();
		maxMessageFileSize = MAX_MESSAGE_FILE_SIZE;
		info(String.format("queue id is created as %s",queueId));
	}
	
	/**
	 * Initialize this LightDirectoryQueue with the specified directory. 
	 * 
	 * @param directory
	 * @throws JMSException 
	 * @throws IOException 
	 */
	public void init(File directory) throws JMSException, IOException {
		if (directory == null) {
			throw new IllegalArgumentException("directory cannot be null");
		}

		// The directory must already exist; init never creates it.
		if (directory.exists() && directory.isDirectory()) {
			this.directory = directory;
		}
		else {
			throw new IllegalArgumentException("File passed in needs to exist and be a directory");
		}
		
		headFile = new File(directory, "head");	
		
		if (!headFile.exists()){
			headFile.createNewFile();
		}
		debug(String.format("head file id is created. %s",""));
		// The head file is opened before init(directory, "list") because that method locks head's
		// channel to read the saved pointer.
		head = new RandomAccessFile(headFile, "rw");
		init(directory, "list");
	}

	/**
	 * Appends message files in the directory that are missing from the message list.
	 * 
	 * @throws JMSException 
	 */
	
	public void initializeReading() throws JMSException {
		// need to file lock and sort the list.
		File[] example = null;
		// only if there are files.
		try{	
			if (listFile.exists()){
				SortMissingFileFilter sortMissingFileFilter = new SortMissingFileFilter();
				// The filter always returns false. The unlisted files are collected inside the
				// filter instead, so the listFiles result is ignored.
				directory.listFiles(sortMissingFileFilter);
				example = sortMissingFileFilter.getFiles();
			}else{
				example = directory.listFiles(new SortMissingFileFilter());
			}
			// if there are missing files from the files
			if (example != null && example.length > 0){
			
				debug(String.format("total message count in the queue is %s",example.length));
				// Files are sorted before being appended so the list order stays deterministic.
				// The entries are written at the list file's current position.
				MessageFileUtils.sortMessages(example);
				messageListFile.seek(messageListFile.length());
				// write the file names in the message list.
				for (int ndx=0; ndx < example.length; ndx++){
					String messageFile = example[ndx].getName();
					messageListFile.writeInt(messageFile.getBytes("UTF-8").length);
					messageListFile.write(messageFile.getBytes("UTF-8"));
				}
			}
		}catch(IOException e){
			throw new JMSException("failed in sorting existing files with missing files in the list.");
		}
	}
	@Override
	public void truncate() {
		this.destroy();
	}
	
	public void init(File directory, String fileName) throws IOException {
		
		listFile = new File(directory, fileName);
		if (!listFile.exists()){
			listFile.createNewFile();
		}
		
		messageListFile = new RandomAccessFile(listFile, "rw");
		// The head lock keeps another process from rewriting the pointer while it is read. A
		// restart resumes from the saved offset.
		FileLock fileLock = head.getChannel().lock();
		debug(String.format("messageListFile id is created. %s",""));
		if (fileLock.isValid()){
			readPointer = readBytePointer();
		}
		debug(String.format("message file's starting pointer is %s",readPointer));
		fileLock.release(); 
	}

	private long readBytePointer(){
		try{
			long len = head.length();
			// An empty head file means nothing has been consumed yet, so reading starts at offset
			// 0.
			if (len > 0 ){
				// move back to the head index.
				head.seek(0);
				readPointer = head.readLong();
			}
			else{
				readPointer = 0;
			}
		}catch(IOException e){
			e.printStackTrace();
		}
		return readPointer;
	}

	public long getMaxMessageFileSize() {
		return maxMessageFileSize;
	}

	public void setMaxMessageFileSize(long maxMessageFileSize) {
		this.maxMessageFileSize = maxMessageFileSize;
	}
	
	/**
	 * provide queue depth as integer
	 */
	@Override
	public void setQueueDepth(int queueDepth){
		this.queueDepth = queueDepth;
	}

	public void destroy() {
		MessageCleaner messageCleaner = new MessageCleaner();
		messageCleaner.start();
		debug(String.format("destroying queue %s",""));
	}

	// Message cleaner that removes the queue files after a short delay. 
	class MessageCleaner extends Thread{
		@Override
		public void run(){
			try{
				// Waits 5 s before closing and deleting, so in-flight calls on this queue get a
				// chance to finish first.
				Thread.sleep(5000);
				head.close(); // head will be closed
				messageListFile.close(); // all oldest message links will be closed.
				headFile.delete(); // head will be killed  
				listFile.delete(); // message list will be killed
				MessageFileUtils.clearDirs(directory);
				directory.delete(); // holding directory will be killed.
			}catch(Exception e){
				e.printStackTrace();
			}
		}
	}

	public String getQueueName() throws JMSException {
		return name;
	}

	@Override
	public synchronized Message poll() throws JMSException {
		return getMessage(true);
	}
	
	/**
	 * deserialize the message, 
	 * @return Message
	 * @throws JMSException
	 */
	public Message getMessage(boolean deleteFile) throws JMSException {
		try{
			// check the ability to lock this as polled queue is ready to be consumed. 
			FileLock fileLock = head.getChannel().lock();
			LightMessage msg = null;
			try{
				if (!fileLock.isValid()){
					return msg;
				}
				File oldestMessage = getOldestMessageFile();
				if (oldestMessage != null){
					debug(String.format("message file=%s",oldestMessage.getName()));					
					try{
						msg = createMessageInstance(oldestMessage);
						// With deleteFile false (peek) the file and the read pointer are left
						// untouched, so the same message is returned again.
						if (oldestMessage != null && oldestMessage.exists()){
							MessageSerializer.deserialize(msg, oldestMessage);
							if (deleteFile){
								boolean isDeleted = oldestMessage.delete();
					// update the head (this should be done only after a successful deletion of a message file)
								if (isDeleted){
									trace(String.format("currentMessageCount: %s",currentMessageCount));
									currentMessageCount--;
									// The list file's position now sits just past the entry read
									// by getOldestMessageName, which is the offset of the next
									// entry.
									readPointer = messageListFile.getFilePointer();
									writePointer(readPointer);
								}
							}
						}
					}catch(Exception e){
						// message is not complete
						File malformedMessage = new File(directory, GARBAGE_MESSAGE+oldestMessage.getName());
						// The renamed garb_ file no longer starts with opt_mess, so the directory
						// scans skip it. The read pointer is advanced past its list entry.
						oldestMessage.renameTo(malformedMessage);
						currentMessageCount--;
						readPointer = messageListFile.getFilePointer();
						writePointer(readPointer);
						error(String.format("message is malformed %s",malformedMessage.getName()));
					}
				}
			}finally{
				fileLock.release();
			}
			return msg;
		}catch(Exception e){
			error(String.format("error occurred at %s",e));
		}

		return null;
	}
	
	/**
	 * Retrieve the oldest message file from the directory.  If it was unable to read 
	 * the list, it will do a lookup. 
	 * 
	 * @return File
	 */
	public File getOldestMessageFile() {
		File oldestFile = null;
		try{
		// If the name is null, new File(directory, null) resolves to the directory itself. The
		// lookup fallback is used only when an exception escapes.
		String oldestMessage = getOldestMessageName();
		oldestFile = new File(directory, oldestMessage);
		}catch(Exception e){
			OldestFileFinder oldestFileFinder = new OldestFileFinder();
			directory.listFiles(oldestFileFinder);
			oldestFile = oldestFileFinder.getOldestFile();
		}
		return oldestFile;
	}
	
	/**
	 * create an empty message instance matching the type encoded in the message file name.
	 */
	private LightAbstractMessage createMessageInstance(File messageFile) throws JMSException {
		LightAbstractMessage msg = null;
		// The message type is encoded only in the file name suffix and must match what put()
		// wrote.
		if (messageFile.getName().endsWith(BYTES_MESSAGE_FILE_POSTFIX)){
			msg = new LightBytesMessage();
		}else{
			msg = new LightTextMessage();
		}
		if (msg != null){
			msg.setMessageFile(messageFile);
		}
		return msg;
	}
	
	/**
	 * write the given file location to be stored as the header information. 
	 * 
	 * @param filePointer file pointer location to be stored as read later
	 */
	public void writePointer(long filePointer) throws IOException{
		long len = head.length();
		// invalidate the current index value
		head.setLength(0);
		// move back to the head index.
		if (len > 0 ){
			head.seek(0);
		}
		head.writeLong(filePointer);
	}
	
	/**
	 * 
	 * @return serialized count of the message files.
	 */
	public int getCurrentMessageCount(){
		return currentMessageCount;
	}
	/**
	 * returns the oldest message without deleting its file.
	 */
	@Override
	public synchronized Message peek() throws JMSException {
		return getMessage(false);
	}
	
	@Override
	public synchronized void put(Message m) {
		try{
			FileLock fileLock = head.getChannel().lock();
			if (fileLock == null){
				return;
			}
			if (m==null){
				fileLock.release();
				return;
			}
			try{
				if (fileLock.isValid()){
					String nxtFile = null;
					// get type 
					if (m instanceof TextMessage){
						nxtFile = FILE_NAME_PREFIX + UUID.randomUUID().toString();
					}else if(m instanceof BytesMessage){
						nxtFile = FILE_NAME_PREFIX + UUID.randomUUID().toString() + BYTES_MESSAGE_FILE_POSTFIX;
					}
					if (nxtFile != null){
						File messageFile = new File(directory,nxtFile);
						debug(String.format("new message=%s",messageFile.getName()));
						// if some entries have been consumed and the message list has reached the
						// max message file size, compact the list before appending.
						long readPointer = readBytePointer();
						// Compaction only happens when something has been consumed (pointer
						// non-zero). Otherwise copying would not shrink the list.
						if ( readPointer != 0 && messageListFile.length() >= maxMessageFileSize){
							// reset the message file at some point and then write.
							debug(String.format("reset message file list at %s",messageListFile.length()));
							resetMessageFile();
						}
						// The message file is written before its name is appended. A crash in
						// between leaves an unlisted file, which initializeReading can recover.
						MessageSerializer.serialize(m, messageFile);
						((LightMessage)m).setMessageFile(messageFile);
						trace(String.format("currentMessageCount: %s",currentMessageCount));
						currentMessageCount++;
						appendMessageFile(messageFile);
						
					}else{
						warn(String.format("unsupported message came in %s",m.getJMSType()));
					}				
				}
			}finally{
				fileLock.release();
			}
		}catch(Exception e){
			error(String.format("error occurred at put %s",e));
		}
	}

	/**
	 * Clear up (copy the remaining content starting from readPointer into a temporary file.) clear up the message list.
	 */
	private void resetMessageFile(){
		File tempFile = new File(directory,"temp");
		try{
			RandomAccessFile messageWriterList = new RandomAccessFile(tempFile, "rw");
			debug(String.format("temporary file is created at %s",tempFile.getName()));
			FileChannel chl = messageListFile.getChannel();
			FileLock messageListFileLock = chl.lock();
			if (messageListFileLock.isValid()){
				// 1. determine the readPointer
				// 2. copy the remaining entries from the list to the temporary file.
				// 3. empty the list and copy the entries back from the temporary file.
				// 4. reset the read pointer to the start of the list.
				long startingPointer = readBytePointer();
				debug(String.format("startingPointer to start at message file list %s",startingPointer));
					debug(String.format("remaining messages need to be copied. . %s",new Date()));
					// Copies the unread entries, from startingPointer to the end, into temp.
					// Example: pointer 1000 on a 20 MB list keeps only the tail.
					MessageFileUtils.copyMessageFile(startingPointer, messageListFile, messageWriterList);	
					debug(String.format("remaining messages are successfully copied from list to temp . %s",new Date()));
					chl.truncate(0);
					messageListFile.seek(0);
					messageListFile.setLength(0);
					
				// copy the content from the temporary file to the message list file.
					MessageFileUtils.copyMessageFile(0, messageWriterList, messageListFile);
					debug(String.format("remaining messages are successfully copied from temp to list . %s",new Date()));
					// After compaction the remaining entries start at offset 0, so the head must
					// be reset to match.
					writePointer(0);
			}
			messageWriterList.close();
			tempFile.delete();
			messageListFileLock.release();
		}catch(FileNotFoundException e){
			// log the exception on the exception handler. 
			error(String.format("error occurred as file not found exception %s",e));
		}catch(IOException e){
			// could be file is not present. 
			error(String.format("error occurred as ioexception %s",e));
		}
	}
	
	/**
	 * maintain the message file order in the messageListFile
	 */
	public void appendMessageFile(File messageFile) throws IOException{
		try{
		// get a file lock
			FileLock fileLock = messageListFile.getChannel().lock();
			try{
				if (fileLock.isValid()){
					String messageFileName = messageFile.getName();
					if (messageListFile.length() >= 0){
						// append the offsets position to be read from the list 
						messageListFile.seek(messageListFile.length());
					}
					// mark the message file name length as prefix
					messageListFile.writeInt(messageFileName.getBytes("UTF-8").length);
					// write the message name.
					messageListFile.write(messageFileName.getBytes("UTF-8"));
				}
			}finally{
				// release the lock
				fileLock.release();
			}	
		}catch(Exception e){
			error(String.format("error occurred as exception %s",e));
		}
	}
	
	/**
	 * load the oldest file name if available. returns null if not successful/available.
	 * this is a critical section that can be accessed by multiple threads, so the thread safety need to be considered.
	 * 
	 * @return Oldest message file name
	 */
	public String getOldestMessageName() throws IOException{
		String messageFileName = null;
		try{
		// get a file lock
			FileLock fileLock = messageListFile.getChannel().lock();
			try {
				if (fileLock.isValid()){
					readPointer = readBytePointer();
					// A pointer at or past the end means every listed entry has been consumed, and
					// the method returns null.
					if (messageListFile.length() > 0 && readPointer < messageListFile.length()){
						// move to the reading pointer
						messageListFile.seek(readPointer);
						int mLength = messageListFile.readInt();
						byte messageInBytes[]  = new byte [mLength];
						messageListFile.read(messageInBytes);
						// Decodes with the platform default charset although the name was written
						// as UTF-8. The bytes match only for ASCII names, which UUID-based names
						// are.
						messageFileName = new String(messageInBytes);
						debug(String.format("oldestFileName is %s",messageFileName));
					}
				}
			}catch(IOException e){
				error(String.format("error occurred as %s", e));
				throw e;
			}finally{
				fileLock.release();
			}
			return messageFileName;
		}catch(Exception e){
			error(String.format("error occurred as %s", e));
		}
		return null;
	}
	
	/**
	 * this routine will loop through the directory and find the oldest file.
	 * messages will go for serialization as files.
	 * 
	 *
	 */
	class OldestFileFinder implements FileFilter{
		private File oldestFile = null;
		private long oldestTimestamp = 0;
		
		public OldestFileFinder(){
			// The starting bound is set 1 s into the future so files modified just now still count
			// as oldest candidates.
			oldestTimestamp = System.currentTimeMillis()+1000;
		}
		@Override
		public boolean accept(File file) {
			if (!file.getName().startsWith(FILE_NAME_PREFIX)){
				// first bytes of the file name should be in the format.
				return false;
			}
			
			if(file.lastModified() < oldestTimestamp){
				oldestFile = file;
				oldestTimestamp = file.lastModified();
			}
			// Always returns false. Only the side effect of tracking the oldest file matters.
			return false;
		}
		
		public File getOldestFile()
		{
			return oldestFile;
		}
	}
	
	/**
	 * This routine collects message files of the directory that are missing from the message list.
	 * 
	 *
	 */
	class SortMissingFileFilter implements FileFilter{
		private File[] files;
		private Vector<File> unlistedFiles = new Vector<File>();
		public File[] getFiles(){
			files = unlistedFiles.toArray(new File[0]);
			unlistedFiles.clear();
			return files;
		}
		@Override
		public boolean accept(File file) {
			
			try{
				FileLock fileLock = messageListFile.getChannel().lock();	
				try{
				if (fileLock.isValid()){
					// get the length of the message list 
					long fileSize = messageListFile.length();
					// 4 bytes of the message name length is the header, then the file name. then go to the next one.
					int offset = 0;
					long startingPointer = 0;
					boolean foundMatch = false;
					byte messageInBytes[] = null;
					int mLengthToCheck = 0;
					// Walks every 4-byte-length-plus-name record to find whether this file is
					// already listed. The cost is linear in the list size for each directory file.
					for (int ndx=0; ndx < fileSize && startingPointer < fileSize; ndx++){
						messageListFile.seek(startingPointer);
						// read the file length
						mLengthToCheck = messageListFile.readInt();
						// update the pointer position 
						startingPointer = messageListFile.getFilePointer();
						// read messages after move 
						messageListFile.seek(startingPointer);
						messageInBytes  = new byte [mLengthToCheck];
						messageListFile.read(messageInBytes);
						// get the new message name
						String messageName = new String(messageInBytes);
						// point the new pointer 
						startingPointer = messageListFile.getFilePointer();
						offset++;
						// A substring match counts as listed. Files already collected are skipped
						// to avoid duplicates.
						if (file.getName().indexOf(messageName) > -1 || unlistedFiles.contains(file)){
							foundMatch = true;
							break;
						}
					}
					// in case if it was not found, then at this point, we have the file				
					if (!foundMatch && file.getName().startsWith(FILE_NAME_PREFIX) ){
						unlistedFiles.addElement(file);
					}
				}
				}finally{
					fileLock.release();
				}
			}catch(IOException e){
				// failed to get the file channel.
				e.printStackTrace();
			}
			return false;
		}
	}

	@Override
	public String getQueueId() {
		return queueId;
	}

	public void setQueueId(String queueId) {
		this.queueId = queueId;
	}

	public int getQueueDepth() {
		return queueDepth;
	}
}
