// Working replacement for an entity of RxDownload2 (zlc.season.rxdownload2), a download library that
// no registry serves. A download to make: its address, the file it goes to, and the mission it belongs to.
package zlc.season.rxdownload2.entity;

public class Mission {

    public String url;
    public String saveName;
    public String savePath;
    public String missionId;

    public Mission(String url, String saveName, String savePath, String missionId) {
        this.url = url;
        this.saveName = saveName;
        this.savePath = savePath;
        this.missionId = missionId;
    }
}
