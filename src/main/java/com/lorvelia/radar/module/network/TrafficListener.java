package com.lorvelia.radar.module.network;

/**
 * Receives completion and error events from the tracing streams.
 *
 * @see TracingOutputStream
 * @see TracingInputStream
 */
public interface TrafficListener {

	/**
	 * method called when the output is completed.  The transaction was successful.
	 * @param count		Number of bytes written.
     * @param content  the http request content
	 *
	 * @see TracingOutputStream
	 */
    void onWriteComplete(long count, String content);

    /**
     * method called when there is an error in the output stream.
     * @param count     Number of bytes written within this transaction.
     * @param details   The details of the error as might be returned with exception.getMessage()
     *
     * @see TracingOutputStream
     */
    void onWriteError(long count, String details);

    /**
     * method called when the input is completed.  The transaction was successful.
     * @param count		Number of bytes read.
     * @param response  the http response content
     *
     * @see TracingInputStream
     */
    void onReadComplete(long count, String response);

    /**
     * method called when there is an error in the input stream.
     * @param count     Number of bytes read within this transaction.
     * @param details    The details of the error as might be returned with exception.getMessage()
     *
     * @see TracingInputStream
     */
    void onReadError(long count, String details);

}
