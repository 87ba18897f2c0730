// Working replacement for an entity of RxDownload2 (zlc.season.rxdownload2), a download library that
// no registry serves. How far a download got.
package zlc.season.rxdownload2.entity;

public class DownloadStatus {

    public long downloadSize;
    public long totalSize;
    public boolean isChunked;

    public DownloadStatus() {
    }

    public DownloadStatus(boolean isChunked, long downloadSize, long totalSize) {
        this.isChunked = isChunked;
        this.downloadSize = downloadSize;
        this.totalSize = totalSize;
    }
}
