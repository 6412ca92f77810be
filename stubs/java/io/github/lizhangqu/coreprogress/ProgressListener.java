// Stand-in for coreprogress (io.github.lizhangqu:coreprogress): told how much of a request body has been written.
package io.github.lizhangqu.coreprogress;

public interface ProgressListener {
    /**
     * @param percent the part written so far, from 0 to 1
     * @param speed   bytes per second since writing began
     */
    void onProgressChanged(long numBytes, long totalBytes, float percent, float speed);
}
