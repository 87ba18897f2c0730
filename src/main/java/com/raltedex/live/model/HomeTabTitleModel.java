/*
 * Serializable home tab title whose identity is its classified id alone. Two titles with different
 * text but the same id are equal and collapse into one entry in a hash set or map.
 */
package com.raltedex.live.model;

import java.io.Serializable;

public class HomeTabTitleModel implements Serializable
{
    static final long serialVersionUID = 0L;

    /**
     * The built-in ids are negative constants from -1 to -7.
     */
    public static final class ClassifiedId
    {
        public static final int FOLLOW_ID = -1;
        public static final int HOT_ID = -2;
        public static final int NEARBY_ID = -3;
        public static final int SOCIATY_ID = -4;//社区
        public static final int LOCATION_ID = -5;//同城
        public static final int LIVE_ID = -6;//直播
        public static final int VIDEO_ID = -7;//小视频
    }

    private String title;

    private int classified_id;

    public String getTitle()
    {
        return title;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public int getClassified_id()
    {
        return classified_id;
    }

    public void setClassified_id(int classified_id)
    {
        this.classified_id = classified_id;
    }

    @Override
    public boolean equals(Object o)
    {
        if (!(o instanceof HomeTabTitleModel))
        {
            return false;
        }
        // Only the id is compared; title is ignored, consistent with hashCode below.
        return ((HomeTabTitleModel) o).getClassified_id() == this.classified_id;
    }

    @Override
    public int hashCode()
    {
        return classified_id;
    }

    @Override
    public String toString()
    {
        // Returns null when no title has been set.
        return title;
    }
}
