/*
 * Holds the values a creator's heartbeat reports for a room: room id, viewer count, ticket count,
 * link-mic count and live quality. toString prints each of them on its own labelled line.
 */
package com.raltedex.module_live.model;

public class CreatorHeartbeatData
{
    public int room_id;
    public int watch_number;
    public long vote_number;
    public int lianmai_num;
    public LiveQualityData live_quality;

    public CreatorHeartbeatData()
    {
    }

    public CreatorHeartbeatData(int roomId, long ticketCount, LiveQualityData liveQualityData)
    {
        this.room_id = roomId;
        // The three-argument constructor always writes -1 here, and lianmai_num keeps its default
        // of 0.
        this.watch_number = -1;
        this.vote_number = ticketCount;
        this.live_quality = liveQualityData;
    }

    @Override
    public String toString()
    {
        final StringBuilder builder = new StringBuilder();
        builder.append("roomId:").append(room_id).append("\r\n");
        builder.append("viewerCount:").append(watch_number).append("\r\n");
        builder.append("ticketCount:").append(vote_number).append("\r\n");
        builder.append("linkMicCount:").append(lianmai_num).append("\r\n");
        builder.append("liveQualityData:").append(live_quality).append("\r\n");
        return builder.toString();
    }
}
