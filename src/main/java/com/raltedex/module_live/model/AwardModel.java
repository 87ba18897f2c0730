package com.raltedex.module_live.model;

import com.raltedex.live.R;

/**
 * The prize of a lucky gift: how many times the gift's worth (winning_num) and how it shows
 * (winning_type 1: a line of text, 2: the lucky panel with the number's digits).
 */
public class AwardModel
{
    private static final int[] DIGITS = {R.drawable.room_gift_lucky_num_0, R.drawable.room_gift_lucky_num_1,
            R.drawable.room_gift_lucky_num_2, R.drawable.room_gift_lucky_num_3, R.drawable.room_gift_lucky_num_4,
            R.drawable.room_gift_lucky_num_5, R.drawable.room_gift_lucky_num_6, R.drawable.room_gift_lucky_num_7,
            R.drawable.room_gift_lucky_num_8, R.drawable.room_gift_lucky_num_9};

    private int winning_num;
    private int winning_type;

    public int getWinning_num()
    {
        return winning_num;
    }

    public int getWinning_type()
    {
        return winning_type;
    }

    /**
     * The image of one digit (0 to 9) of the number.
     */
    public int getWinningRes(int digit)
    {
        return DIGITS[digit];
    }
}
