// Working replacement for an entity of RxDownload2 (zlc.season.rxdownload2), a download library that
// no registry serves. A row of the download table.
package zlc.season.rxdownload2.entity;

public class DownloadRecord {

    public int id;
    public String url;
    public String saveName;
    public String savePath;
    public DownloadStatus status = new DownloadStatus();
    public String[] extras = new String[5];
    public int flag;
    public long date;
    public String missionId;
}
