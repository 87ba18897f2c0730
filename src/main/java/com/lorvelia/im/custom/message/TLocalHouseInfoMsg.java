/*
 * Wraps a TextFieldHolder of house details and converts it into a THouseInfoMsg card that can be
 * sent. The holder exists only in memory: only the TextFieldHolder constructor sets it, and the
 * private field is not written by the inherited writeToParcel. Instances built from bytes or from
 * a Parcel therefore hold no holder.
 */
package com.lorvelia.im.custom.message;

import android.os.Parcel;

import com.google.gson.Gson;
import com.lorvelia.im.repository.entity.TextFieldHolder;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.util.HashMap;

@MessageTag(value = "T:LocalHouseMsg")
public class TLocalHouseInfoMsg extends TCommonMsgOne {

    private TextFieldHolder houseInfo;

    public TLocalHouseInfoMsg(byte[] data) {
        super(data);
    }

    public TLocalHouseInfoMsg(TextFieldHolder houseInfo) {
        super();
        this.houseInfo = houseInfo;
    }

    public TextFieldHolder getHouseInfo() {
        return houseInfo;
    }

    /**
     * Requires houseInfo, so call it only on an instance made with the TextFieldHolder
     * constructor. The primary text becomes the title. The other four texts become a Gson JSON
     * array of four key/value maps in a fixed order: city from the secondary text, layout from the
     * quaternary, area from the tertiary and decoration type from the quinary, e.g.
     * [{"key":"所在城市","value":"<secondary>"}, ...].
     */
    public MessageContent getHouseMessage(){
        THouseInfoMsg houseMsg=new THouseInfoMsg();
        houseMsg.title = houseInfo.getPrimaryText();
        HashMap<String, String>[] customInfo=new HashMap[4];
        HashMap<String, String> customInfo1=new HashMap<>();
        customInfo1.put("key","所在城市");
        customInfo1.put("value",houseInfo.getSecondaryText());
        customInfo[0]=customInfo1;
        HashMap<String, String> customInfo2=new HashMap<>();
        customInfo2.put("key","房屋户型");
        customInfo2.put("value",houseInfo.getQuaternaryText());
        customInfo[1]=customInfo2;
        HashMap<String, String> customInfo3=new HashMap<>();
        customInfo3.put("key","房屋面积");
        customInfo3.put("value",houseInfo.getTertiaryText());
        customInfo[2]=customInfo3;
        HashMap<String, String> customInfo4=new HashMap<>();
        customInfo4.put("key","装修类型");
        customInfo4.put("value",houseInfo.getQuinaryText());
        customInfo[3]=customInfo4;
        houseMsg.customInfo = new Gson().toJson(customInfo);
        return houseMsg;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public static final Creator<TLocalHouseInfoMsg> CREATOR = new Creator<TLocalHouseInfoMsg>() {
        @Override
        public TLocalHouseInfoMsg createFromParcel(Parcel source) {
            return new TLocalHouseInfoMsg(source);
        }

        @Override
        public TLocalHouseInfoMsg[] newArray(int size) {
            return new TLocalHouseInfoMsg[size];
        }
    };

    protected TLocalHouseInfoMsg(Parcel in) {
        super(in);
    }
}
