package com.easefun.polyvrtmp.model;

import com.easefun.polyvrtmp.Model.ShareInfo;

/**
 * What getLiveShareInfo answers for a live: the live room's share data.
 */
public class LiveShareInfo extends ShareInfo {
}
