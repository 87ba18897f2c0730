/*
 * Translates internal integer codes into public ErrorCode values through a lookup table that is
 * filled once, when the class is initialized. Callers pass a code to map, which looks it up and
 * falls back to the input itself, so any int is accepted. The table is written only in the static
 * initializer and only read afterwards.
 */
package com.aliyun.querrorcode;

import android.util.SparseIntArray;

public class ErrorCodeMapper {
    /**
     * SparseIntArray stores int keys and values without boxing. It is not synchronized, and all
     * writes happen during class initialization, which the JVM finishes before map can run.
     */
    private final static SparseIntArray codeMap = new SparseIntArray();

    // Internal codes mapped to public error codes; a later put for the same key replaces the earlier one.
    static {
        // The keys are not in numeric order. SparseIntArray keeps them sorted itself, so the order
        // of these puts only matters where a key repeats.
        codeMap.put(1073754112, ErrorCode.CODE_N20003004);
        codeMap.put(1073754114, ErrorCode.CODE_N20010004);
        codeMap.put(1073754115, ErrorCode.CODE_N20010004);
        codeMap.put(1073754134, ErrorCode.CODE_N20010004);
        codeMap.put(1073754243, ErrorCode.CODE_N20010004);
        codeMap.put(1073754117, ErrorCode.CODE_N20010004);
        codeMap.put(1073754258, ErrorCode.CODE_N20010004);
        codeMap.put(1073754262, ErrorCode.CODE_N20010004);
        codeMap.put(1073754244, ErrorCode.CODE_N20010002);
        codeMap.put(1073754245, ErrorCode.CODE_N20004008);
        codeMap.put(1073754146, ErrorCode.CODE_N20004008);
        codeMap.put(1073754147, ErrorCode.CODE_N20004008);
        codeMap.put(1073754148, ErrorCode.CODE_N20004008);
        codeMap.put(1073754232, ErrorCode.CODE_N20004008);
        codeMap.put(1073754233, ErrorCode.CODE_N20004008);
        codeMap.put(1073754241, ErrorCode.CODE_N20004008);
        codeMap.put(1073754227, ErrorCode.CODE_N20004008);
        codeMap.put(1073754229, ErrorCode.CODE_N20004008);
        codeMap.put(1073754240, ErrorCode.CODE_N20004011);
        codeMap.put(1073754248, ErrorCode.CODE_N20002002);
        codeMap.put(1073754246, ErrorCode.CODE_N20003010);
        codeMap.put(1073754247, ErrorCode.CODE_N20011022);
        codeMap.put(1073754128, ErrorCode.CODE_N20002002);
        codeMap.put(1073754166, ErrorCode.CODE_N20004005);
        codeMap.put(1073754165, ErrorCode.CODE_N20004005);
        codeMap.put(1073754192, ErrorCode.CODE_N20004005);
        codeMap.put(1073754183, ErrorCode.CODE_N20004009);
        codeMap.put(1073754184, ErrorCode.CODE_N20004009);
        codeMap.put(1073754185, ErrorCode.CODE_N20004010);
        codeMap.put(1073754193, ErrorCode.CODE_N20004006);
        codeMap.put(1073754150, ErrorCode.CODE_N20003011);
        codeMap.put(1073754160, ErrorCode.CODE_N20003011);
        codeMap.put(1073754151, ErrorCode.CODE_N20003012);
        codeMap.put(1073754161, ErrorCode.CODE_N20003012);
        codeMap.put(1073754231, ErrorCode.CODE_N20002003);
        codeMap.put(1073754153, ErrorCode.CODE_N20003013);
        codeMap.put(1073754149, ErrorCode.CODE_N20003013);
        // 1073754178 to 1073754182 are put again below, so of this run only 1073754230 keeps
        // -20004013.
        codeMap.put(1073754178, ErrorCode.CODE_N20004013);
        codeMap.put(1073754179, ErrorCode.CODE_N20004013);
        codeMap.put(1073754180, ErrorCode.CODE_N20004013);
        codeMap.put(1073754181, ErrorCode.CODE_N20004013);
        codeMap.put(1073754182, ErrorCode.CODE_N20004013);
        codeMap.put(1073754230, ErrorCode.CODE_N20004013);
        codeMap.put(1073754162, ErrorCode.CODE_N20003014);
        codeMap.put(1073754176, ErrorCode.CODE_N20005003);
        codeMap.put(1073754177, ErrorCode.CODE_N20008004);
        // Keys 1073754178 to 1073754185, 1073754192 and 1073754193 were all put earlier, and these
        // later puts replace those values. For example, map(1073754179) returns -20003009, not
        // -20004013.
        codeMap.put(1073754179, ErrorCode.CODE_N20003009);
        codeMap.put(1073754178, ErrorCode.CODE_N20003015);
        codeMap.put(1073754184, ErrorCode.CODE_N20002005);
        codeMap.put(1073754182, ErrorCode.CODE_N20002005);
        codeMap.put(1073754181, ErrorCode.CODE_N20002005);
        codeMap.put(1073754180, ErrorCode.CODE_N20002005);
        codeMap.put(1073754183, ErrorCode.CODE_N20003016);
        codeMap.put(1073754185, ErrorCode.CODE_N20003017);
        codeMap.put(1073754192, ErrorCode.CODE_N20003017);
        codeMap.put(1073754193, ErrorCode.CODE_N20011018);
        codeMap.put(1073754194, ErrorCode.CODE_N20011018);
        codeMap.put(1073754195, ErrorCode.CODE_N20011018);
        codeMap.put(1073754261, ErrorCode.CODE_N20010001);
        codeMap.put(1073754263, ErrorCode.CODE_N20010003);
    }

    // Unmapped codes are returned unchanged.
    public static int map(int inCode) {
        // get(key, default) returns the stored value when inCode is a key and returns inCode
        // otherwise. For example, map(5) returns 5, while map(1073754248) returns -20002002.
        return codeMap.get(inCode, inCode);
    }
}
