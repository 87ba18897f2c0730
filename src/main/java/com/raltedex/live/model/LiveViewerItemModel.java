/*
 * One entry of a live room's viewer list. Only isFollow has a setter; the other fields can be
 * assigned only from within this package or by reflection.
 */
package com.raltedex.live.model;

public class LiveViewerItemModel {

    int uid;
    String nickName;
    String avatarImg;
    String identificationPic;
    String identificationStatus;

    public String getIdentificationPic() {
        return identificationPic;
    }

    int isFollow;

    public int getUid() {
        return uid;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatarImg() {
        return avatarImg;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public String getIdentificationStatus() {
        return identificationStatus;
    }
}
