package zlc.season.rxdownload.entity;

/**
 * Stand-in for RxDownload's DownloadStatus (zlc.season.rxdownload, not served by a registry): how
 * many bytes of a download have arrived, out of how many (-1 when the server does not say).
 */
public class DownloadStatus {

    private final long downloadSize;
    private final long totalSize;

    public DownloadStatus(long downloadSize, long totalSize) {
        this.downloadSize = downloadSize;
        this.totalSize = totalSize;
    }

    public long getDownloadSize() {
        return downloadSize;
    }

    public long getTotalSize() {
        return totalSize;
    }
}
