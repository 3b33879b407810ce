package com.ibm.nex.runservice.tool;

import java.net.URL;

/**
 * The parent of the executors that call a server: it holds the base URL of the server.
 *
 * @param <D> the type of the delegate
 */
public abstract class AbstractRunner<D> extends AbstractExecutor<D> {

	/**
	 * Null until set; subclasses read it to reach the server.
	 */
	private URL url;

	public URL getUrl() {
		return url;
	}

	public void setUrl(URL url) {
		this.url = url;
	}
}
