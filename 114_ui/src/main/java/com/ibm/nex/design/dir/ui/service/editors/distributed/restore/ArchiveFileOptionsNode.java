package com.ibm.nex.design.dir.ui.service.editors.distributed.restore;

import com.ibm.nex.jaxb.filemeta.helper.FileMetaParser;
import com.ibm.nex.model.oim.distributed.RestoreRequestFileEntry;

/**
 * An archive file of a restore service: its entry in the restore request, the parser of its
 * metadata and the access definition that overrides the one of the file, if any.
 */
public class ArchiveFileOptionsNode extends AbstractArchiveFileOptionsNode {

	private RestoreRequestFileEntry fileEntry;

	private FileMetaParser fileMetaParser;

	/**
	 * Null until set, meaning the file keeps its own access definition.
	 */
	private String overrideAcessDefinitionId;

	public ArchiveFileOptionsNode(AbstractArchiveFileOptionsNode parent, RestoreRequestFileEntry fileEntry,
			FileMetaParser fileMetaParser) {
		// Passes no service id, so the node takes the service of its parent.
		super(parent, null);
		this.fileEntry = fileEntry;
		this.fileMetaParser = fileMetaParser;
	}

	public RestoreRequestFileEntry getFileEntry() {
		return fileEntry;
	}

	public FileMetaParser getFileMetaParser() {
		return fileMetaParser;
	}

	public String getOverrideAcessDefinitionId() {
		return overrideAcessDefinitionId;
	}

	public void setOverrideAcessDefinitionId(String overrideAcessDefinitionId) {
		this.overrideAcessDefinitionId = overrideAcessDefinitionId;
	}
}
