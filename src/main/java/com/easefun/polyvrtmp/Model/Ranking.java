package com.easefun.polyvrtmp.Model;

/**
 * What listLiveRank answers.
 */
public class Ranking {
}
