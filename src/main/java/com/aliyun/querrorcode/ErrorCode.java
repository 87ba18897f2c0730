/*
 * Holds the integer error codes the SDK reports, as a flat table of public static final int
 * constants with no methods or state. Each name spells its own value, N for negative and P for
 * positive. Most values fall into two negative families, -10000000 through -10010003 and -20000000
 * through -20012003, each split into blocks of a thousand. Every value in ErrorCodeMapper's table
 * is a member of the -20000000 family. Several values are declared a second time under an _ALT
 * name, and both names compare equal.
 */
package com.aliyun.querrorcode;

import com.aliyun.PublicApi;

@Deprecated
@PublicApi
public class ErrorCode {
    /**
     * The small codes -1 through -4 are declared apart from the large families. -1 sits at the end
     * of the class, and -2 and -4 each get a second _ALT name further down.
     */
    public static final int CODE_N3 = -3;
    public static final int CODE_N4 = -4;
    /**
     * Start of the -10000000 family. Dividing a code's magnitude by 1000 gives its block, and the
     * remainder counts up from 0 inside that block. For example, 10001012 / 1000 = 10001 remainder
     * 12, so -10001012 is the thirteenth code of block 10001.
     */
    public static final int CODE_N10000000 = -10000000;
    public static final int CODE_N10000001 = -10000001;
    public static final int CODE_N10000002 = -10000002;
    public static final int CODE_N10000003 = -10000003;
    public static final int CODE_N10000004 = -10000004;
    public static final int CODE_N10000005 = -10000005;
    public static final int CODE_N10000006 = -10000006;
    public static final int CODE_N10000007 = -10000007;
    public static final int CODE_N10000008 = -10000008;
    public static final int CODE_N10000009 = -10000009;
    public static final int CODE_N10000010 = -10000010;
    public static final int CODE_N10001000 = -10001000;
    public static final int CODE_N10001001 = -10001001;
    public static final int CODE_N10001002 = -10001002;
    public static final int CODE_N10001003 = -10001003;
    public static final int CODE_N10001004 = -10001004;
    public static final int CODE_N10001005 = -10001005;
    public static final int CODE_N10001006 = -10001006;
    public static final int CODE_N10001007 = -10001007;
    public static final int CODE_N10001008 = -10001008;
    public static final int CODE_N10001009 = -10001009;
    public static final int CODE_N10001010 = -10001010;
    public static final int CODE_N10001011 = -10001011;
    public static final int CODE_N10001012 = -10001012;
    /**
     * The only positive code placed among the -1000xxxx blocks. It sits between -10001012 and
     * -10004006, so declaration order is not numeric order, and a code has to be found by its
     * value, not its position.
     */
    public static final int CODE_P268435456 = 268435456;
    /**
     * Block -10004xxx is split. -10004006 to -10004011 appear here, while -10004000 to -10004005
     * are declared further down, after block -10003xxx.
     */
    public static final int CODE_N10004006 = -10004006;
    public static final int CODE_N10004007 = -10004007;
    public static final int CODE_N10004008 = -10004008;
    public static final int CODE_N10004009 = -10004009;
    public static final int CODE_N10004010 = -10004010;
    public static final int CODE_N10004011 = -10004011;
    public static final int CODE_N10005000 = -10005000;
    public static final int CODE_N10005001 = -10005001;
    public static final int CODE_N10005002 = -10005002;
    public static final int CODE_N10005003 = -10005003;
    public static final int CODE_N10005004 = -10005004;
    public static final int CODE_N10005005 = -10005005;
    public static final int CODE_N10005006 = -10005006;
    public static final int CODE_N10006000 = -10006000;
    public static final int CODE_N10006001 = -10006001;
    public static final int CODE_N10006002 = -10006002;
    public static final int CODE_N10006003 = -10006003;
    public static final int CODE_N10006004 = -10006004;
    public static final int CODE_N10007000 = -10007000;
    public static final int CODE_N10007001 = -10007001;
    public static final int CODE_N10007002 = -10007002;
    public static final int CODE_N10007003 = -10007003;
    public static final int CODE_N10007004 = -10007004;
    public static final int CODE_N10007005 = -10007005;
    public static final int CODE_N10007006 = -10007006;
    public static final int CODE_N10007007 = -10007007;
    /**
     * -10001013 and -10001014 continue block -10001xxx, which was begun near the top. That block
     * therefore spans fifteen codes, -10001000 through -10001014, declared in two places.
     */
    public static final int CODE_N10001013 = -10001013;
    public static final int CODE_N10001014 = -10001014;
    /**
     * Blocks -10002xxx (six codes, 000 to 005) and -10003xxx (twelve codes, 000 to 011) are each
     * declared in one run here.
     */
    public static final int CODE_N10002000 = -10002000;
    public static final int CODE_N10002001 = -10002001;
    public static final int CODE_N10002002 = -10002002;
    public static final int CODE_N10002003 = -10002003;
    public static final int CODE_N10002004 = -10002004;
    public static final int CODE_N10002005 = -10002005;
    public static final int CODE_N10003000 = -10003000;
    public static final int CODE_N10003001 = -10003001;
    public static final int CODE_N10003002 = -10003002;
    public static final int CODE_N10003003 = -10003003;
    public static final int CODE_N10003004 = -10003004;
    public static final int CODE_N10003005 = -10003005;
    public static final int CODE_N10003006 = -10003006;
    public static final int CODE_N10003007 = -10003007;
    public static final int CODE_N10003008 = -10003008;
    public static final int CODE_N10003009 = -10003009;
    public static final int CODE_N10003010 = -10003010;
    public static final int CODE_N10003011 = -10003011;
    public static final int CODE_N10004000 = -10004000;
    public static final int CODE_N10004001 = -10004001;
    public static final int CODE_N10004002 = -10004002;
    public static final int CODE_N10004003 = -10004003;
    public static final int CODE_N10004004 = -10004004;
    public static final int CODE_N10004005 = -10004005;
    /**
     * Repeats -4 from CODE_N4. Because the two names share a value, a switch cannot list both as
     * case labels, since Java rejects duplicate case constants. An == test also cannot tell which
     * name a code came from.
     */
    public static final int CODE_N4_ALT = -4;
    /**
     * -10009010 and -10009011 finish block -10009xxx, whose codes -10009000 to -10009009 are
     * declared later. -10010000 to -10010003 form the last block of the -1000xxxx family.
     */
    public static final int CODE_N10009010 = -10009010;
    public static final int CODE_N10009011 = -10009011;
    public static final int CODE_N10010000 = -10010000;
    public static final int CODE_N10010001 = -10010001;
    public static final int CODE_N10010002 = -10010002;
    public static final int CODE_N10010003 = -10010003;
    /**
     * Start of the -20000000 family, laid out the same way. For example, 20001008 / 1000 = 20001
     * remainder 8, so -20001008 is the ninth code of block 20001.
     */
    public static final int CODE_N20000000 = -20000000;
    public static final int CODE_N20001000 = -20001000;
    public static final int CODE_N20001001 = -20001001;
    public static final int CODE_N20001002 = -20001002;
    public static final int CODE_N20001003 = -20001003;
    public static final int CODE_N20001004 = -20001004;
    public static final int CODE_N20001005 = -20001005;
    public static final int CODE_N20001006 = -20001006;
    public static final int CODE_N20001007 = -20001007;
    public static final int CODE_N20001008 = -20001008;
    public static final int CODE_N20002000 = -20002000;
    public static final int CODE_N20002001 = -20002001;
    public static final int CODE_N20002002 = -20002002;
    public static final int CODE_N20002003 = -20002003;
    public static final int CODE_N20002004 = -20002004;
    public static final int CODE_N20002005 = -20002005;
    public static final int CODE_N20002006 = -20002006;
    public static final int CODE_N20003000 = -20003000;
    public static final int CODE_N20003001 = -20003001;
    public static final int CODE_N20003002 = -20003002;
    /**
     * -10007008 to -10007014 extend block -10007xxx, begun above, which therefore spans fifteen
     * codes, -10007000 to -10007014.
     */
    public static final int CODE_N10007008 = -10007008;
    public static final int CODE_N10007009 = -10007009;
    public static final int CODE_N10007010 = -10007010;
    public static final int CODE_N10007011 = -10007011;
    public static final int CODE_N10007012 = -10007012;
    public static final int CODE_N10007013 = -10007013;
    public static final int CODE_N10007014 = -10007014;
    /**
     * Block -10008xxx holds nine codes (000 to 008). It is followed by the first ten codes of
     * -10009xxx, whose last two were declared earlier.
     */
    public static final int CODE_N10008000 = -10008000;
    public static final int CODE_N10008001 = -10008001;
    public static final int CODE_N10008002 = -10008002;
    public static final int CODE_N10008003 = -10008003;
    public static final int CODE_N10008004 = -10008004;
    public static final int CODE_N10008005 = -10008005;
    public static final int CODE_N10008006 = -10008006;
    public static final int CODE_N10008007 = -10008007;
    public static final int CODE_N10008008 = -10008008;
    public static final int CODE_N10009000 = -10009000;
    public static final int CODE_N10009001 = -10009001;
    public static final int CODE_N10009002 = -10009002;
    public static final int CODE_N10009003 = -10009003;
    public static final int CODE_N10009004 = -10009004;
    public static final int CODE_N10009005 = -10009005;
    public static final int CODE_N10009006 = -10009006;
    public static final int CODE_N10009007 = -10009007;
    public static final int CODE_N10009008 = -10009008;
    public static final int CODE_N10009009 = -10009009;
    /**
     * -2 gets a second name, CODE_N2_ALT, at the end of the class. Both compare equal and cannot
     * both be case labels of one switch.
     */
    public static final int CODE_N2 = -2;
    /**
     * -20004006 to -20004021 form the upper part of block -20004xxx. Its first six codes,
     * -20004000 to -20004005, come after block -20003xxx below.
     */
    public static final int CODE_N20004006 = -20004006;
    public static final int CODE_N20004007 = -20004007;
    public static final int CODE_N20004008 = -20004008;
    public static final int CODE_N20004009 = -20004009;
    public static final int CODE_N20004010 = -20004010;
    public static final int CODE_N20004011 = -20004011;
    public static final int CODE_N20004012 = -20004012;
    public static final int CODE_N20004013 = -20004013;
    public static final int CODE_N20004014 = -20004014;
    public static final int CODE_N20004015 = -20004015;
    public static final int CODE_N20004016 = -20004016;
    public static final int CODE_N20004017 = -20004017;
    public static final int CODE_N20004018 = -20004018;
    public static final int CODE_N20004019 = -20004019;
    public static final int CODE_N20004020 = -20004020;
    public static final int CODE_N20004021 = -20004021;
    /**
     * Block -20005xxx holds nine codes (000 to 008). -20006000 follows, while the other codes of
     * its block, -20006001 and -20006002, are declared further down.
     */
    public static final int CODE_N20005000 = -20005000;
    public static final int CODE_N20005001 = -20005001;
    public static final int CODE_N20005002 = -20005002;
    public static final int CODE_N20005003 = -20005003;
    public static final int CODE_N20005004 = -20005004;
    public static final int CODE_N20005005 = -20005005;
    public static final int CODE_N20005006 = -20005006;
    public static final int CODE_N20005007 = -20005007;
    public static final int CODE_N20005008 = -20005008;
    public static final int CODE_N20006000 = -20006000;
    /**
     * -20003003 to -20003022 continue block -20003xxx, begun with three codes above, giving 23
     * codes in all. -20003004 and -20003009 through -20003017 are all targets in ErrorCodeMapper's
     * table.
     */
    public static final int CODE_N20003003 = -20003003;
    public static final int CODE_N20003004 = -20003004;
    public static final int CODE_N20003005 = -20003005;
    public static final int CODE_N20003006 = -20003006;
    public static final int CODE_N20003007 = -20003007;
    public static final int CODE_N20003008 = -20003008;
    public static final int CODE_N20003009 = -20003009;
    public static final int CODE_N20003010 = -20003010;
    public static final int CODE_N20003011 = -20003011;
    public static final int CODE_N20003012 = -20003012;
    public static final int CODE_N20003013 = -20003013;
    public static final int CODE_N20003014 = -20003014;
    public static final int CODE_N20003015 = -20003015;
    public static final int CODE_N20003016 = -20003016;
    public static final int CODE_N20003017 = -20003017;
    public static final int CODE_N20003018 = -20003018;
    public static final int CODE_N20003019 = -20003019;
    public static final int CODE_N20003020 = -20003020;
    public static final int CODE_N20003021 = -20003021;
    public static final int CODE_N20003022 = -20003022;
    public static final int CODE_N20004000 = -20004000;
    public static final int CODE_N20004001 = -20004001;
    public static final int CODE_N20004002 = -20004002;
    public static final int CODE_N20004003 = -20004003;
    public static final int CODE_N20004004 = -20004004;
    public static final int CODE_N20004005 = -20004005;
    /**
     * Same value as CODE_N20011024, which closes the block below. Either name matches a returned
     * -20011024.
     */
    public static final int CODE_N20011024_ALT = -20011024;
    /**
     * Block -20011xxx runs from 000 to 024, 25 codes. ErrorCodeMapper maps into -20011018 and
     * -20011022 from this block.
     */
    public static final int CODE_N20011000 = -20011000;
    public static final int CODE_N20011001 = -20011001;
    public static final int CODE_N20011002 = -20011002;
    public static final int CODE_N20011003 = -20011003;
    public static final int CODE_N20011004 = -20011004;
    public static final int CODE_N20011005 = -20011005;
    public static final int CODE_N20011006 = -20011006;
    public static final int CODE_N20011007 = -20011007;
    public static final int CODE_N20011008 = -20011008;
    public static final int CODE_N20011009 = -20011009;
    public static final int CODE_N20011010 = -20011010;
    public static final int CODE_N20011011 = -20011011;
    public static final int CODE_N20011012 = -20011012;
    public static final int CODE_N20011013 = -20011013;
    public static final int CODE_N20011014 = -20011014;
    public static final int CODE_N20011015 = -20011015;
    public static final int CODE_N20011016 = -20011016;
    public static final int CODE_N20011017 = -20011017;
    public static final int CODE_N20011018 = -20011018;
    public static final int CODE_N20011019 = -20011019;
    public static final int CODE_N20011020 = -20011020;
    public static final int CODE_N20011021 = -20011021;
    public static final int CODE_N20011022 = -20011022;
    public static final int CODE_N20011023 = -20011023;
    public static final int CODE_N20011024 = -20011024;
    /**
     * First code of block -20012xxx. Its other codes, -20012001 to -20012003, come after block
     * -20010xxx.
     */
    public static final int CODE_N20012000 = -20012000;
    public static final int CODE_N20006001 = -20006001;
    public static final int CODE_N20006002 = -20006002;
    public static final int CODE_N20007000 = -20007000;
    public static final int CODE_N20007001 = -20007001;
    public static final int CODE_N20007002 = -20007002;
    public static final int CODE_N20007003 = -20007003;
    public static final int CODE_N20007004 = -20007004;
    public static final int CODE_N20007005 = -20007005;
    public static final int CODE_N20007006 = -20007006;
    public static final int CODE_N20007007 = -20007007;
    public static final int CODE_N20008000 = -20008000;
    public static final int CODE_N20008001 = -20008001;
    public static final int CODE_N20008002 = -20008002;
    public static final int CODE_N20008003 = -20008003;
    public static final int CODE_N20008004 = -20008004;
    public static final int CODE_N20008005 = -20008005;
    public static final int CODE_N20008006 = -20008006;
    public static final int CODE_N20008007 = -20008007;
    public static final int CODE_N20008008 = -20008008;
    public static final int CODE_N20009000 = -20009000;
    public static final int CODE_N20009001 = -20009001;
    public static final int CODE_N20010000 = -20010000;
    public static final int CODE_N20010001 = -20010001;
    public static final int CODE_N20010002 = -20010002;
    public static final int CODE_N20010003 = -20010003;
    public static final int CODE_N20010004 = -20010004;
    /**
     * Each _ALT name from here through CODE_N20011016_ALT equals the constant with the same digits
     * and no suffix, with -20012001 to -20012003 declared between them. Only one name of each pair
     * can appear as a case label in a given switch.
     */
    public static final int CODE_N20011002_ALT = -20011002;
    public static final int CODE_N20012001 = -20012001;
    public static final int CODE_N20012002 = -20012002;
    public static final int CODE_N20012003 = -20012003;
    public static final int CODE_N20011003_ALT = -20011003;
    public static final int CODE_N20011004_ALT = -20011004;
    public static final int CODE_N20011005_ALT = -20011005;
    public static final int CODE_N20011006_ALT = -20011006;
    public static final int CODE_N20011007_ALT = -20011007;
    public static final int CODE_N20011008_ALT = -20011008;
    public static final int CODE_N20011009_ALT = -20011009;
    public static final int CODE_N20011010_ALT = -20011010;
    public static final int CODE_N20011011_ALT = -20011011;
    public static final int CODE_N20011012_ALT = -20011012;
    public static final int CODE_N20011013_ALT = -20011013;
    public static final int CODE_N20011014_ALT = -20011014;
    public static final int CODE_N20011015_ALT = -20011015;
    public static final int CODE_N20011016_ALT = -20011016;
    /**
     * Positive codes with the same magnitudes as -10004004, -10004005, -10006002 and -10006003. A
     * test written as code < 0 matches none of these four, nor CODE_P268435456 or CODE_P0.
     */
    public static final int CODE_P10004004 = 10004004;
    public static final int CODE_P10004005 = 10004005;
    public static final int CODE_P10006002 = 10006002;
    public static final int CODE_P10006003 = 10006003;
    /**
     * Zero is the only code that is neither negative nor positive. ErrorCodeMapper.map(0) returns
     * 0, because 0 is not a key of its table.
     */
    public static final int CODE_P0 = 0;
    public static final int CODE_N1 = -1;
    /**
     * Second name for -2, equal to CODE_N2.
     */
    public static final int CODE_N2_ALT = -2;
}
