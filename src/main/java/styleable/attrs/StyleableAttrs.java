/*
 * Exposes 148 constant int tables, attrs0 through attrs147, and nothing else: there are no
 * methods, so any use reads the arrays directly by index or by value. Every value starts with one
 * of two prefixes, 0x0101 or 0x7f04. Within each non-empty array the values rise strictly, so no
 * array repeats a value and every 0x0101 value comes before every 0x7f04 value; that sorted order
 * is what Arrays.binarySearch needs, so an edit must keep it. Five arrays are empty, and several
 * repeat all or part of another array, yet each is its own object, built once when the class is
 * initialized.
 */
package styleable.attrs;

/**
 * Declared final and holding only static fields, so it cannot be subclassed and an instance would
 * carry no state. The arrays are created in declaration order during class initialization, the
 * first time the class is used.
 */
public final class StyleableAttrs {

    /**
     * 29 values. attrs4 repeats five of them (0x7f04003f, 0x7f040046, 0x7f0401a8, 0x7f040312,
     * 0x7f04037a), and attrs136 shares the run 0x7f0400f7 to 0x7f0400fc. The final modifier fixes
     * only the reference, not the elements, so a value written into this array is seen by every
     * reader of the field; treat the contents as fixed.
     */
    public static final int[] attrs0 = new int[]{
            0x7f04003f,
            0x7f040046,
            0x7f040047,
            0x7f0400f7,
            0x7f0400f8,
            0x7f0400f9,
            0x7f0400fa,
            0x7f0400fb,
            0x7f0400fc,
            0x7f040121,
            0x7f040133,
            0x7f040134,
            0x7f04014f,
            0x7f0401a8,
            0x7f0401ae,
            0x7f0401b4,
            0x7f0401b5,
            0x7f0401b8,
            0x7f0401c5,
            0x7f0401d4,
            0x7f04024c,
            0x7f040283,
            0x7f0402ae,
            0x7f0402b5,
            0x7f0402b6,
            0x7f04030f,
            0x7f040312,
            0x7f040370,
            0x7f04037a
    };

    /**
     * Single value 0x010100b3, which also opens attrs42 and attrs73; index 0 is the only valid
     * index.
     */
    public static final int[] attrs1 = new int[]{
            0x010100b3
    };

    /**
     * Single value 0x0101013f. The same value also appears in attrs27, attrs37, attrs38, attrs40
     * and attrs137, but each of those holds its own copy, so changing it here changes none of
     * them.
     */
    public static final int[] attrs2 = new int[]{
            0x0101013f
    };

    /**
     * Empty, so its length is 0, a loop over it runs zero times and reading index 0 throws
     * ArrayIndexOutOfBoundsException. It is a different object from the other empty arrays
     * (attrs13, attrs65, attrs66, attrs67), so == between any two of them is false while
     * Arrays.equals is true.
     */
    public static final int[] attrs3 = new int[]{

    };

    /**
     * Six values; all except 0x7f0400c1 also occur in attrs0, and in the same relative order,
     * because both arrays are sorted.
     */
    public static final int[] attrs4 = new int[]{
            0x7f04003f,
            0x7f040046,
            0x7f0400c1,
            0x7f0401a8,
            0x7f040312,
            0x7f04037a
    };

    public static final int[] attrs5 = new int[]{
            0x7f040163,
            0x7f0401c6
    };

    /**
     * Starts with its one 0x0101 value, 0x010100f2, followed by seven 0x7f04 values; the same
     * leading value also appears in attrs130 and attrs144.
     */
    public static final int[] attrs6 = new int[]{
            0x010100f2,
            0x7f040081,
            0x7f040082,
            0x7f040240,
            0x7f040241,
            0x7f040280,
            0x7f0402e8,
            0x7f0402ea
    };

    /**
     * Holds exactly the same six values, in the same order, as attrs125, but it is a separate
     * array: Arrays.equals(attrs7, attrs125) is true and attrs7 == attrs125 is false, so a change
     * to one does not reach the other.
     */
    public static final int[] attrs7 = new int[]{
            0x0101011c,
            0x01010194,
            0x01010195,
            0x01010196,
            0x0101030c,
            0x0101030d
    };

    /**
     * Its second value, 0x01010199, is the whole of attrs126 and also the first value of attrs9.
     */
    public static final int[] attrs8 = new int[]{
            0x010100d0,
            0x01010199
    };

    /**
     * After the shared 0x01010199 come three consecutive values, 0x01010449 to 0x0101044b.
     */
    public static final int[] attrs9 = new int[]{
            0x01010199,
            0x01010449,
            0x0101044a,
            0x0101044b
    };

    /**
     * Three 0x0101 values come before five 0x7f04 values, as the sort order requires; 0x010100d4
     * also leads attrs79, attrs98 and attrs142.
     */
    public static final int[] attrs10 = new int[]{
            0x010100d4,
            0x0101048f,
            0x01010540,
            0x7f04014f,
            0x7f040164,
            0x7f040237,
            0x7f040238,
            0x7f040309
    };

    /**
     * Covers 0x7f040303 to 0x7f040307 except 0x7f040305, which appears in attrs83 instead; so
     * index 2 holds 0x7f040306.
     */
    public static final int[] attrs11 = new int[]{
            0x7f040303,
            0x7f040304,
            0x7f040306,
            0x7f040307
    };

    public static final int[] attrs12 = new int[]{
            0x7f040234,
            0x7f040235
    };

    /**
     * Second of the five empty arrays; code that reads a fixed index from it fails, so its length
     * has to be checked before indexing.
     */
    public static final int[] attrs13 = new int[]{

    };

    public static final int[] attrs14 = new int[]{
            0x01010119,
            0x7f0402fa,
            0x7f04036e,
            0x7f04036f
    };

    /**
     * 0x01010142 also opens attrs128. The three 0x7f04 values, 0x7f04036b to 0x7f04036d, are
     * consecutive and come right before the 0x7f04036e and 0x7f04036f held in attrs14.
     */
    public static final int[] attrs15 = new int[]{
            0x01010142,
            0x7f04036b,
            0x7f04036c,
            0x7f04036d
    };

    /**
     * Every value here has the 0x0101 prefix. Its first value, 0x01010034, also opens attrs17,
     * attrs29, attrs88, attrs135 and attrs137.
     */
    public static final int[] attrs16 = new int[]{
            0x01010034,
            0x0101016d,
            0x0101016e,
            0x0101016f,
            0x01010170,
            0x01010392,
            0x01010393
    };

    /**
     * 22 values. 0x7f040194, 0x7f04019d, 0x7f040339 and 0x7f040355 recur, in this order, as the
     * last four values of attrs132, and 0x7f04023a also appears in attrs87 and attrs88.
     */
    public static final int[] attrs17 = new int[]{
            0x01010034,
            0x7f040039,
            0x7f04003a,
            0x7f04003b,
            0x7f04003c,
            0x7f04003d,
            0x7f04013f,
            0x7f040140,
            0x7f040141,
            0x7f040142,
            0x7f040144,
            0x7f040145,
            0x7f040146,
            0x7f040147,
            0x7f040152,
            0x7f04017b,
            0x7f040194,
            0x7f04019d,
            0x7f0401eb,
            0x7f04023a,
            0x7f040339,
            0x7f040355
    };

    /**
     * At 127 values, the longest array in the class. Its ascent from 0x7f040000 skips 0x7f04000d,
     * which appears in attrs90, and skips 0x7f040021 to 0x7f040023, which are held by attrs90 and
     * attrs122. Inserting or removing one value here shifts the index of every later value by one.
     */
    public static final int[] attrs18 = new int[]{
            0x01010057,
            0x010100ae,
            0x7f040000,
            0x7f040001,
            0x7f040002,
            0x7f040003,
            0x7f040004,
            0x7f040005,
            0x7f040006,
            0x7f040007,
            0x7f040008,
            0x7f040009,
            0x7f04000a,
            0x7f04000b,
            0x7f04000c,
            0x7f04000e,
            0x7f04000f,
            0x7f040010,
            0x7f040011,
            0x7f040012,
            0x7f040013,
            0x7f040014,
            0x7f040015,
            0x7f040016,
            0x7f040017,
            0x7f040018,
            0x7f040019,
            0x7f04001a,
            0x7f04001b,
            0x7f04001c,
            0x7f04001d,
            0x7f04001e,
            0x7f04001f,
            0x7f040020,
            0x7f040024,
            0x7f040025,
            0x7f040026,
            0x7f040027,
            0x7f040028,
            0x7f040038,
            0x7f040069,
            0x7f04007a,
            0x7f04007b,
            0x7f04007c,
            0x7f04007d,
            0x7f04007e,
            0x7f040085,
            0x7f040086,
            0x7f040097,
            0x7f04009e,
            0x7f0400c7,
            0x7f0400c8,
            0x7f0400c9,
            0x7f0400ca,
            0x7f0400cb,
            0x7f0400cc,
            0x7f0400cd,
            0x7f0400d4,
            0x7f0400d5,
            0x7f0400dc,
            0x7f040104,
            0x7f04012f,
            0x7f040130,
            0x7f040131,
            0x7f040138,
            0x7f04013a,
            0x7f040149,
            0x7f04014a,
            0x7f04014c,
            0x7f04014d,
            0x7f04014e,
            0x7f0401b4,
            0x7f0401c3,
            0x7f04023c,
            0x7f04023d,
            0x7f04023e,
            0x7f04023f,
            0x7f040242,
            0x7f040243,
            0x7f040244,
            0x7f040245,
            0x7f040246,
            0x7f040247,
            0x7f040248,
            0x7f040249,
            0x7f04024a,
            0x7f040298,
            0x7f040299,
            0x7f04029a,
            0x7f0402ad,
            0x7f0402af,
            0x7f0402ba,
            0x7f0402bc,
            0x7f0402bd,
            0x7f0402be,
            0x7f0402d0,
            0x7f0402d1,
            0x7f0402d2,
            0x7f0402d3,
            0x7f0402f5,
            0x7f0402f6,
            0x7f040319,
            0x7f040344,
            0x7f040346,
            0x7f040347,
            0x7f040348,
            0x7f04034a,
            0x7f04034b,
            0x7f04034c,
            0x7f04034d,
            0x7f040350,
            0x7f040351,
            0x7f04037c,
            0x7f04037d,
            0x7f04037e,
            0x7f04037f,
            0x7f04039c,
            0x7f0403a5,
            0x7f0403a6,
            0x7f0403a7,
            0x7f0403a8,
            0x7f0403a9,
            0x7f0403aa,
            0x7f0403ab,
            0x7f0403ac,
            0x7f0403ad,
            0x7f0403ae
    };

    /**
     * 17 values: two runs of eight consecutive values, 0x7f04004a to 0x7f040051 and 0x7f040357 to
     * 0x7f04035e, with 0x7f0401ca between them at index 8.
     */
    public static final int[] attrs19 = new int[]{
            0x7f04004a,
            0x7f04004b,
            0x7f04004c,
            0x7f04004d,
            0x7f04004e,
            0x7f04004f,
            0x7f040050,
            0x7f040051,
            0x7f0401ca,
            0x7f040357,
            0x7f040358,
            0x7f040359,
            0x7f04035a,
            0x7f04035b,
            0x7f04035c,
            0x7f04035d,
            0x7f04035e
    };

    public static final int[] attrs20 = new int[]{
            0x7f040040,
            0x7f040052,
            0x7f040054,
            0x7f0401b6,
            0x7f040265,
            0x7f040287,
            0x7f04039b
    };

    /**
     * Its last three values, 0x7f040292, 0x7f040294 and 0x7f040295 at indices 8 to 10, make up the
     * whole of attrs60 in the same order. Like attrs22, it begins with 0x7f040048 and 0x7f04014f.
     */
    public static final int[] attrs21 = new int[]{
            0x7f040048,
            0x7f04014f,
            0x7f04016e,
            0x7f04016f,
            0x7f040170,
            0x7f040171,
            0x7f040172,
            0x7f0401af,
            0x7f040292,
            0x7f040294,
            0x7f040295
    };

    /**
     * 0x7f04014f is among the most repeated values in the class; it also appears in attrs0,
     * attrs10, attrs21, attrs45, attrs49, attrs79, attrs98 and attrs122.
     */
    public static final int[] attrs22 = new int[]{
            0x7f040048,
            0x7f04014f,
            0x7f0401cc,
            0x7f0401cf,
            0x7f0401d1,
            0x7f0401d2,
            0x7f0401d5,
            0x7f0401e1,
            0x7f0401e2,
            0x7f0401e3,
            0x7f0401ea,
            0x7f04026d
    };

    /**
     * Its single 0x0101 value, 0x01010440, comes first. It ends with 0x7f0402d9 and 0x7f0402dc,
     * the pair that forms all of attrs86.
     */
    public static final int[] attrs23 = new int[]{
            0x01010440,
            0x7f040048,
            0x7f04005c,
            0x7f04005d,
            0x7f04005e,
            0x7f04005f,
            0x7f040060,
            0x7f040062,
            0x7f040063,
            0x7f040064,
            0x7f0401a2,
            0x7f0402d9,
            0x7f0402dc
    };

    public static final int[] attrs24 = new int[]{
            0x7f04002b
    };

    public static final int[] attrs25 = new int[]{
            0x7f040175,
            0x7f0401a6,
            0x7f0401c4,
            0x7f04024b,
            0x7f0402d6,
            0x7f0402d7,
            0x7f0402d8,
            0x7f0402f7
    };

    public static final int[] attrs26 = new int[]{
            0x7f0402b9,
            0x7f0402de
    };

    /**
     * Two 0x0101 values lead: 0x0101013f and 0x01010140, a pair also found in attrs37, attrs38,
     * attrs40 and attrs137. The 0x7f04 part skips 0x7f04008e, which attrs83 holds.
     */
    public static final int[] attrs27 = new int[]{
            0x0101013f,
            0x01010140,
            0x7f04008b,
            0x7f04008c,
            0x7f04008d,
            0x7f04008f,
            0x7f040090,
            0x7f040091,
            0x7f0400fd,
            0x7f0400fe,
            0x7f0400ff,
            0x7f040100,
            0x7f040101
    };

    public static final int[] attrs28 = new int[]{
            0x01010108,
            0x7f040094,
            0x7f040095,
            0x7f040096
    };

    /**
     * 41 values: six with the 0x0101 prefix, then 35 with 0x7f04. Its stretch from 0x7f04009a to
     * 0x7f0400c0 skips several values held elsewhere, among them 0x7f04009e in attrs18, 0x7f0400aa
     * to 0x7f0400ac in attrs30, 0x7f0400b3 in attrs75, 0x7f0400b5 to 0x7f0400b8 in attrs31 and
     * 0x7f0400b9 in attrs99.
     */
    public static final int[] attrs29 = new int[]{
            0x01010034,
            0x01010098,
            0x010100ab,
            0x0101011f,
            0x0101014f,
            0x010101e5,
            0x7f04009a,
            0x7f04009b,
            0x7f04009c,
            0x7f04009d,
            0x7f04009f,
            0x7f0400a0,
            0x7f0400a1,
            0x7f0400a3,
            0x7f0400a4,
            0x7f0400a5,
            0x7f0400a6,
            0x7f0400a7,
            0x7f0400a8,
            0x7f0400a9,
            0x7f0400ae,
            0x7f0400af,
            0x7f0400b0,
            0x7f0400b2,
            0x7f0400ba,
            0x7f0400bb,
            0x7f0400bc,
            0x7f0400bd,
            0x7f0400be,
            0x7f0400bf,
            0x7f0400c0,
            0x7f04015b,
            0x7f0401ad,
            0x7f0401b9,
            0x7f0401bd,
            0x7f0402c5,
            0x7f0402d9,
            0x7f0402dc,
            0x7f0402e4,
            0x7f040352,
            0x7f040356
    };

    /**
     * Holds 0x7f0400aa to 0x7f0400ac, which the run in attrs29 skips, and shares 0x7f0402d5 and
     * 0x7f0402ed with attrs80.
     */
    public static final int[] attrs30 = new int[]{
            0x7f040099,
            0x7f0400aa,
            0x7f0400ab,
            0x7f0400ac,
            0x7f0402d5,
            0x7f0402eb,
            0x7f0402ed
    };

    /**
     * Four consecutive values, 0x7f0400b5 to 0x7f0400b8, none of which is in attrs29.
     */
    public static final int[] attrs31 = new int[]{
            0x7f0400b5,
            0x7f0400b6,
            0x7f0400b7,
            0x7f0400b8
    };

    /**
     * 17 values; 0x7f040165 to 0x7f04016b form a run of seven, and 0x7f040370 also appears in
     * attrs0 and attrs136.
     */
    public static final int[] attrs32 = new int[]{
            0x7f0400c4,
            0x7f0400c5,
            0x7f040102,
            0x7f040165,
            0x7f040166,
            0x7f040167,
            0x7f040168,
            0x7f040169,
            0x7f04016a,
            0x7f04016b,
            0x7f040269,
            0x7f0402cb,
            0x7f0402cd,
            0x7f04030a,
            0x7f040370,
            0x7f040371,
            0x7f04037b
    };

    public static final int[] attrs33 = new int[]{
            0x7f0401f4,
            0x7f0401f5
    };

    /**
     * Opens with 0x010101a5, which also opens attrs58. The next value, 0x0101031f, is also the
     * first value of attrs63, attrs64 and attrs69.
     */
    public static final int[] attrs34 = new int[]{
            0x010101a5,
            0x0101031f,
            0x01010647,
            0x7f04002c,
            0x7f0401e7
    };

    public static final int[] attrs35 = new int[]{
            0x7f0400dd
    };

    /**
     * 0x7f040087 also opens attrs84 and attrs85.
     */
    public static final int[] attrs36 = new int[]{
            0x01010107,
            0x7f04007f,
            0x7f040087,
            0x7f040088
    };

    /**
     * 110 values. attrs40 matches it except that attrs40 adds 0x010101b5, 0x010101b6 and
     * 0x7f04012e and lacks the final 0x7f04039d. Position-based reads cannot switch between the
     * two: 0x7f04013e is at index 33 here (27 values with the 0x0101 prefix, then 0x7f04002f
     * through 0x7f0400f3) but at index 36 in attrs40. All five values of attrs108 also occur here.
     */
    public static final int[] attrs37 = new int[]{
            0x010100c4,
            0x010100d0,
            0x010100dc,
            0x010100f4,
            0x010100f5,
            0x010100f7,
            0x010100f8,
            0x010100f9,
            0x010100fa,
            0x0101011f,
            0x01010120,
            0x0101013f,
            0x01010140,
            0x0101031f,
            0x01010320,
            0x01010321,
            0x01010322,
            0x01010323,
            0x01010324,
            0x01010325,
            0x01010326,
            0x01010327,
            0x01010328,
            0x010103b5,
            0x010103b6,
            0x010103fa,
            0x01010440,
            0x7f04002f,
            0x7f040056,
            0x7f040057,
            0x7f040058,
            0x7f040093,
            0x7f0400f3,
            0x7f04013e,
            0x7f040180,
            0x7f040181,
            0x7f040182,
            0x7f040183,
            0x7f040184,
            0x7f040185,
            0x7f040186,
            0x7f040187,
            0x7f040188,
            0x7f040189,
            0x7f04018a,
            0x7f04018b,
            0x7f04018c,
            0x7f04018e,
            0x7f04018f,
            0x7f040190,
            0x7f040191,
            0x7f040192,
            0x7f0401f6,
            0x7f0401f7,
            0x7f0401f8,
            0x7f0401f9,
            0x7f0401fa,
            0x7f0401fb,
            0x7f0401fc,
            0x7f0401fd,
            0x7f0401fe,
            0x7f0401ff,
            0x7f040200,
            0x7f040201,
            0x7f040202,
            0x7f040203,
            0x7f040204,
            0x7f040205,
            0x7f040206,
            0x7f040207,
            0x7f040208,
            0x7f040209,
            0x7f04020a,
            0x7f04020b,
            0x7f04020c,
            0x7f04020d,
            0x7f04020e,
            0x7f04020f,
            0x7f040210,
            0x7f040211,
            0x7f040212,
            0x7f040213,
            0x7f040214,
            0x7f040215,
            0x7f040216,
            0x7f040217,
            0x7f040218,
            0x7f040219,
            0x7f04021a,
            0x7f04021b,
            0x7f04021c,
            0x7f04021d,
            0x7f04021e,
            0x7f04021f,
            0x7f040221,
            0x7f040222,
            0x7f040226,
            0x7f040227,
            0x7f040228,
            0x7f040229,
            0x7f04022a,
            0x7f04022b,
            0x7f04027a,
            0x7f04027b,
            0x7f0402a0,
            0x7f0402a7,
            0x7f04038d,
            0x7f04038f,
            0x7f04039d
    };

    /**
     * 92 values. It shares the long run from 0x7f0401f6 to 0x7f04021f with attrs37 and attrs40 but
     * lacks their tail from 0x7f04027a on; it adds 0x7f0400f0 and 0x7f0401ed and ends with
     * 0x7f040232.
     */
    public static final int[] attrs38 = new int[]{
            0x010100c4,
            0x010100d5,
            0x010100d6,
            0x010100d7,
            0x010100d8,
            0x010100d9,
            0x010100dc,
            0x0101011f,
            0x01010120,
            0x0101013f,
            0x01010140,
            0x010103b3,
            0x010103b4,
            0x01010440,
            0x7f040056,
            0x7f040057,
            0x7f040058,
            0x7f040093,
            0x7f0400f0,
            0x7f0400f3,
            0x7f040180,
            0x7f040181,
            0x7f040182,
            0x7f040183,
            0x7f040184,
            0x7f040185,
            0x7f040186,
            0x7f040187,
            0x7f040188,
            0x7f040189,
            0x7f04018a,
            0x7f04018b,
            0x7f04018c,
            0x7f04018e,
            0x7f04018f,
            0x7f040190,
            0x7f040191,
            0x7f040192,
            0x7f0401ed,
            0x7f0401f6,
            0x7f0401f7,
            0x7f0401f8,
            0x7f0401f9,
            0x7f0401fa,
            0x7f0401fb,
            0x7f0401fc,
            0x7f0401fd,
            0x7f0401fe,
            0x7f0401ff,
            0x7f040200,
            0x7f040201,
            0x7f040202,
            0x7f040203,
            0x7f040204,
            0x7f040205,
            0x7f040206,
            0x7f040207,
            0x7f040208,
            0x7f040209,
            0x7f04020a,
            0x7f04020b,
            0x7f04020c,
            0x7f04020d,
            0x7f04020e,
            0x7f04020f,
            0x7f040210,
            0x7f040211,
            0x7f040212,
            0x7f040213,
            0x7f040214,
            0x7f040215,
            0x7f040216,
            0x7f040217,
            0x7f040218,
            0x7f040219,
            0x7f04021a,
            0x7f04021b,
            0x7f04021c,
            0x7f04021d,
            0x7f04021e,
            0x7f04021f,
            0x7f040221,
            0x7f040222,
            0x7f040226,
            0x7f040227,
            0x7f040228,
            0x7f040229,
            0x7f04022a,
            0x7f04022b,
            0x7f040232
    };

    public static final int[] attrs39 = new int[]{
            0x7f0400f5,
            0x7f0402ab
    };

    /**
     * 112 values; attrs37 describes the exact difference. Because 0x010101b5 and 0x010101b6 come
     * right after 0x01010140, every later 0x0101 value sits two places further on than in attrs37;
     * for example, 0x01010440 is at index 28 here and at index 26 there.
     */
    public static final int[] attrs40 = new int[]{
            0x010100c4,
            0x010100d0,
            0x010100dc,
            0x010100f4,
            0x010100f5,
            0x010100f7,
            0x010100f8,
            0x010100f9,
            0x010100fa,
            0x0101011f,
            0x01010120,
            0x0101013f,
            0x01010140,
            0x010101b5,
            0x010101b6,
            0x0101031f,
            0x01010320,
            0x01010321,
            0x01010322,
            0x01010323,
            0x01010324,
            0x01010325,
            0x01010326,
            0x01010327,
            0x01010328,
            0x010103b5,
            0x010103b6,
            0x010103fa,
            0x01010440,
            0x7f04002f,
            0x7f040056,
            0x7f040057,
            0x7f040058,
            0x7f040093,
            0x7f0400f3,
            0x7f04012e,
            0x7f04013e,
            0x7f040180,
            0x7f040181,
            0x7f040182,
            0x7f040183,
            0x7f040184,
            0x7f040185,
            0x7f040186,
            0x7f040187,
            0x7f040188,
            0x7f040189,
            0x7f04018a,
            0x7f04018b,
            0x7f04018c,
            0x7f04018e,
            0x7f04018f,
            0x7f040190,
            0x7f040191,
            0x7f040192,
            0x7f0401f6,
            0x7f0401f7,
            0x7f0401f8,
            0x7f0401f9,
            0x7f0401fa,
            0x7f0401fb,
            0x7f0401fc,
            0x7f0401fd,
            0x7f0401fe,
            0x7f0401ff,
            0x7f040200,
            0x7f040201,
            0x7f040202,
            0x7f040203,
            0x7f040204,
            0x7f040205,
            0x7f040206,
            0x7f040207,
            0x7f040208,
            0x7f040209,
            0x7f04020a,
            0x7f04020b,
            0x7f04020c,
            0x7f04020d,
            0x7f04020e,
            0x7f04020f,
            0x7f040210,
            0x7f040211,
            0x7f040212,
            0x7f040213,
            0x7f040214,
            0x7f040215,
            0x7f040216,
            0x7f040217,
            0x7f040218,
            0x7f040219,
            0x7f04021a,
            0x7f04021b,
            0x7f04021c,
            0x7f04021d,
            0x7f04021e,
            0x7f04021f,
            0x7f040221,
            0x7f040222,
            0x7f040226,
            0x7f040227,
            0x7f040228,
            0x7f040229,
            0x7f04022a,
            0x7f04022b,
            0x7f04027a,
            0x7f04027b,
            0x7f0402a0,
            0x7f0402a7,
            0x7f04038d,
            0x7f04038f
    };

    public static final int[] attrs41 = new int[]{
            0x7f0401e6,
            0x7f040308
    };

    /**
     * Begins with 0x010100b3, the whole of attrs1. It holds 0x7f040220, 0x7f04022c and 0x7f04022d,
     * none of which appears in attrs37.
     */
    public static final int[] attrs42 = new int[]{
            0x010100b3,
            0x7f0401f1,
            0x7f0401f2,
            0x7f0401f3,
            0x7f040220,
            0x7f04022c,
            0x7f04022d
    };

    /**
     * 0x7f04011b to 0x7f040120 are consecutive, then come 0x7f040122 and 0x7f040123, skipping
     * 0x7f040121, which appears in attrs0.
     */
    public static final int[] attrs43 = new int[]{
            0x7f040037,
            0x7f04011b,
            0x7f04011c,
            0x7f04011d,
            0x7f04011e,
            0x7f04011f,
            0x7f040120,
            0x7f040122,
            0x7f040123
    };

    public static final int[] attrs44 = new int[]{
            0x7f040034,
            0x7f040035,
            0x7f040055,
            0x7f0400c6,
            0x7f040143,
            0x7f0401a1,
            0x7f0402f4,
            0x7f040361
    };

    /**
     * 0x7f04014f also appears in attrs0, and 0x7f0401ad and 0x7f0402e4 also appear in both attrs29
     * and attrs49.
     */
    public static final int[] attrs45 = new int[]{
            0x7f04014f,
            0x7f04016c,
            0x7f0401ad,
            0x7f0402e4,
            0x7f0402e9
    };

    /**
     * Its first value, 0x7f04005a, is the only value of attrs50.
     */
    public static final int[] attrs46 = new int[]{
            0x7f04005a,
            0x7f04005b
    };

    public static final int[] attrs47 = new int[]{
            0x7f040029,
            0x7f04002a,
            0x7f040135,
            0x7f040136,
            0x7f040137,
            0x7f04017c,
            0x7f04017d,
            0x7f0401e4,
            0x7f040268,
            0x7f0402e0,
            0x7f0402e1,
            0x7f0402e2
    };

    /**
     * Holds 0x7f040223 to 0x7f040225, which attrs37, attrs38 and attrs40 all skip between
     * 0x7f040222 and 0x7f040226.
     */
    public static final int[] attrs48 = new int[]{
            0x7f0401f0,
            0x7f040223,
            0x7f040224,
            0x7f040225,
            0x7f04022e,
            0x7f04022f,
            0x7f040230,
            0x7f040231,
            0x7f040233,
            0x7f040236
    };

    /**
     * 17 values, led by 0x0101000e, which also opens attrs89, attrs120 and attrs134.
     */
    public static final int[] attrs49 = new int[]{
            0x0101000e,
            0x7f040048,
            0x7f040049,
            0x7f040066,
            0x7f04014f,
            0x7f04015b,
            0x7f040173,
            0x7f040174,
            0x7f0401ad,
            0x7f0401b7,
            0x7f040267,
            0x7f0402b4,
            0x7f0402c5,
            0x7f0402d9,
            0x7f0402dc,
            0x7f0402e4,
            0x7f040397
    };

    /**
     * A one-element array equal to the first element of attrs46; its length is 1 and index 0 is
     * its only valid index.
     */
    public static final int[] attrs50 = new int[]{
            0x7f04005a
    };

    public static final int[] attrs51 = new int[]{
            0x7f0401dd,
            0x7f04023b
    };

    /**
     * Seven consecutive values, 0x7f040195 to 0x7f04019b. attrs53 picks up at 0x7f04019c, so
     * between them the two arrays cover 0x7f040195 to 0x7f04019e with no value in both.
     */
    public static final int[] attrs52 = new int[]{
            0x7f040195,
            0x7f040196,
            0x7f040197,
            0x7f040198,
            0x7f040199,
            0x7f04019a,
            0x7f04019b
    };

    /**
     * Five 0x0101 values, then 0x7f040193 and the run 0x7f04019c to 0x7f04019e. 0x7f040194, which
     * falls between them, is held by attrs17 and attrs132 instead.
     */
    public static final int[] attrs53 = new int[]{
            0x01010532,
            0x01010533,
            0x0101053f,
            0x0101056f,
            0x01010570,
            0x7f040193,
            0x7f04019c,
            0x7f04019d,
            0x7f04019e,
            0x7f040395
    };

    public static final int[] attrs54 = new int[]{
            0x01010109,
            0x01010200,
            0x7f04019f
    };

    /**
     * attrs56 is this array without its middle value 0x010100d0, so index 1 gives 0x010100d0 here
     * but 0x010100d1 in attrs56.
     */
    public static final int[] attrs55 = new int[]{
            0x01010003,
            0x010100d0,
            0x010100d1
    };

    public static final int[] attrs56 = new int[]{
            0x01010003,
            0x010100d1
    };

    /**
     * Twelve values, all with the 0x0101 prefix, ending with the four consecutive values
     * 0x01010510 to 0x01010513.
     */
    public static final int[] attrs57 = new int[]{
            0x0101019d,
            0x0101019e,
            0x010101a1,
            0x010101a2,
            0x010101a3,
            0x010101a4,
            0x01010201,
            0x0101020b,
            0x01010510,
            0x01010511,
            0x01010512,
            0x01010513
    };

    /**
     * Its second value, 0x01010514, follows directly after 0x01010513, the last value of attrs57.
     */
    public static final int[] attrs58 = new int[]{
            0x010101a5,
            0x01010514
    };

    public static final int[] attrs59 = new int[]{
            0x7f04002e,
            0x7f040079,
            0x7f040103,
            0x7f040118,
            0x7f040290,
            0x7f0402c6,
            0x7f0402c7,
            0x7f0402c9,
            0x7f04039f
    };

    /**
     * The same three values, in the same order, as the last three of attrs21, so attrs60[0] equals
     * attrs21[8].
     */
    public static final int[] attrs60 = new int[]{
            0x7f040292,
            0x7f040294,
            0x7f040295
    };

    public static final int[] attrs61 = new int[]{
            0x7f040132
    };

    public static final int[] attrs62 = new int[]{
            0x7f0402e6
    };

    /**
     * 18 values. Unlike attrs64 and attrs69, it includes 0x01010320 and 0x01010321 and has none of
     * the values from 0x7f0403a0 to 0x7f0403a4.
     */
    public static final int[] attrs63 = new int[]{
            0x0101031f,
            0x01010320,
            0x01010321,
            0x01010322,
            0x01010323,
            0x01010324,
            0x01010325,
            0x01010326,
            0x01010327,
            0x01010328,
            0x010103fa,
            0x01010440,
            0x7f04011a,
            0x7f0401a0,
            0x7f04027a,
            0x7f04027c,
            0x7f04038d,
            0x7f04038f
    };

    /**
     * Identical to attrs69 in its first 16 values. The last four differ by one step, 0x7f0403a1 to
     * 0x7f0403a4 here and 0x7f0403a0 to 0x7f0403a3 there, so both arrays have length 20 but
     * attrs64[16] is 0x7f0403a1 while attrs69[16] is 0x7f0403a0.
     */
    public static final int[] attrs64 = new int[]{
            0x0101031f,
            0x01010322,
            0x01010323,
            0x01010324,
            0x01010325,
            0x01010326,
            0x01010327,
            0x01010328,
            0x010103fa,
            0x01010440,
            0x7f04011a,
            0x7f0401a0,
            0x7f04027a,
            0x7f04027c,
            0x7f04038d,
            0x7f04038f,
            0x7f0403a1,
            0x7f0403a2,
            0x7f0403a3,
            0x7f0403a4
    };

    /**
     * Third of the five empty arrays; attrs66 and attrs67 below are empty as well, and each is a
     * separate object.
     */
    public static final int[] attrs65 = new int[]{

    };

    public static final int[] attrs66 = new int[]{

    };

    public static final int[] attrs67 = new int[]{

    };

    /**
     * 12 values, all with the 0x7f04 prefix; 0x7f0402a0 comes just before the consecutive values
     * 0x7f0402a2 to 0x7f0402a5.
     */
    public static final int[] attrs68 = new int[]{
            0x7f04011a,
            0x7f04013e,
            0x7f0401a0,
            0x7f0401e5,
            0x7f04027c,
            0x7f0402a0,
            0x7f0402a2,
            0x7f0402a3,
            0x7f0402a4,
            0x7f0402a5,
            0x7f0402ee,
            0x7f04038d
    };

    /**
     * attrs64 describes the difference between these two arrays; only the last four values change.
     */
    public static final int[] attrs69 = new int[]{
            0x0101031f,
            0x01010322,
            0x01010323,
            0x01010324,
            0x01010325,
            0x01010326,
            0x01010327,
            0x01010328,
            0x010103fa,
            0x01010440,
            0x7f04011a,
            0x7f0401a0,
            0x7f04027a,
            0x7f04027c,
            0x7f04038d,
            0x7f04038f,
            0x7f0403a0,
            0x7f0403a1,
            0x7f0403a2,
            0x7f0403a3
    };

    /**
     * Begins with 0x7f0401a0 and 0x7f04027c, which also occur in attrs63, attrs64, attrs68 and
     * attrs69, and continues with 0x7f04027d and 0x7f04027e.
     */
    public static final int[] attrs70 = new int[]{
            0x7f0401a0,
            0x7f04027c,
            0x7f04027d,
            0x7f04027e,
            0x7f040289,
            0x7f04028b,
            0x7f04028c,
            0x7f040391,
            0x7f040393,
            0x7f040394
    };

    /**
     * 67 values. Its stretch from 0x7f0401f6 to 0x7f04022b matches the one in attrs37 except that
     * it skips 0x7f040215, which appears in attrs37, attrs38, attrs40 and attrs108; so every value
     * after 0x7f040214 sits one index earlier than the same stretch would place it.
     */
    public static final int[] attrs71 = new int[]{
            0x010100c4,
            0x010100f4,
            0x010100f5,
            0x010100f7,
            0x010100f8,
            0x010100f9,
            0x010100fa,
            0x010103b5,
            0x010103b6,
            0x7f040056,
            0x7f040057,
            0x7f040058,
            0x7f040093,
            0x7f0400f3,
            0x7f0401f6,
            0x7f0401f7,
            0x7f0401f8,
            0x7f0401f9,
            0x7f0401fa,
            0x7f0401fb,
            0x7f0401fc,
            0x7f0401fd,
            0x7f0401fe,
            0x7f0401ff,
            0x7f040200,
            0x7f040201,
            0x7f040202,
            0x7f040203,
            0x7f040204,
            0x7f040205,
            0x7f040206,
            0x7f040207,
            0x7f040208,
            0x7f040209,
            0x7f04020a,
            0x7f04020b,
            0x7f04020c,
            0x7f04020d,
            0x7f04020e,
            0x7f04020f,
            0x7f040210,
            0x7f040211,
            0x7f040212,
            0x7f040213,
            0x7f040214,
            0x7f040216,
            0x7f040217,
            0x7f040218,
            0x7f040219,
            0x7f04021a,
            0x7f04021b,
            0x7f04021c,
            0x7f04021d,
            0x7f04021e,
            0x7f04021f,
            0x7f040221,
            0x7f040222,
            0x7f040226,
            0x7f040227,
            0x7f040228,
            0x7f040229,
            0x7f04022a,
            0x7f04022b,
            0x7f040266,
            0x7f04026b,
            0x7f04026e,
            0x7f040270
    };

    public static final int[] attrs72 = new int[]{
            0x010100af,
            0x010100c4,
            0x01010126,
            0x01010127,
            0x01010128,
            0x7f040134,
            0x7f040139,
            0x7f04026c,
            0x7f0402e3
    };

    /**
     * Opens with 0x010100b3, as attrs1 and attrs42 do; the next two values, 0x010100f4 and
     * 0x010100f5, are also in attrs37, attrs40 and attrs71.
     */
    public static final int[] attrs73 = new int[]{
            0x010100b3,
            0x010100f4,
            0x010100f5,
            0x01010181
    };

    public static final int[] attrs74 = new int[]{
            0x010102ac,
            0x010102ad
    };

    public static final int[] attrs75 = new int[]{
            0x7f0400b3,
            0x7f0401c1,
            0x7f0401c2
    };

    public static final int[] attrs76 = new int[]{
            0x7f040041,
            0x7f040042,
            0x7f040043,
            0x7f040044
    };

    public static final int[] attrs77 = new int[]{
            0x7f04024e,
            0x7f04024f,
            0x7f040250,
            0x7f040251,
            0x7f040252
    };

    /**
     * Single value 0x01010220, which also appears in attrs116.
     */
    public static final int[] attrs78 = new int[]{
            0x01010220
    };

    /**
     * 21 values. Its last four are, in order, the four values of attrs118, and its 0x7f04010b is
     * the one value that attrs117 skips.
     */
    public static final int[] attrs79 = new int[]{
            0x010100d4,
            0x010101b7,
            0x010101b8,
            0x010101b9,
            0x010101ba,
            0x010101e5,
            0x7f040048,
            0x7f040049,
            0x7f04010b,
            0x7f04014f,
            0x7f0401b8,
            0x7f0401ba,
            0x7f0401bb,
            0x7f0401bc,
            0x7f0401be,
            0x7f0401bf,
            0x7f0402c5,
            0x7f0402d9,
            0x7f0402dc,
            0x7f04030b,
            0x7f04030c
    };

    public static final int[] attrs80 = new int[]{
            0x7f040098,
            0x7f0402d5,
            0x7f0402ed
    };

    /**
     * Ends with 0x7f0403af to 0x7f0403b1, just past the run 0x7f0403a5 to 0x7f0403ae that closes
     * attrs18; 0x7f0403b1 is the largest value in the class.
     */
    public static final int[] attrs81 = new int[]{
            0x0101020d,
            0x7f040124,
            0x7f040125,
            0x7f040126,
            0x7f040127,
            0x7f0402bb,
            0x7f0403af,
            0x7f0403b0,
            0x7f0403b1
    };

    /**
     * Shares its four 0x0101 values, 0x010101b7 to 0x010101ba, with attrs79.
     */
    public static final int[] attrs82 = new int[]{
            0x010101b7,
            0x010101b8,
            0x010101b9,
            0x010101ba,
            0x7f0401cd,
            0x7f0401d6,
            0x7f0401d7,
            0x7f0401de,
            0x7f0401df,
            0x7f0401e3
    };

    /**
     * Holds 0x7f04008e and 0x7f040305, the values that attrs27 and attrs11 skip.
     */
    public static final int[] attrs83 = new int[]{
            0x010101e5,
            0x7f04008e,
            0x7f04009a,
            0x7f04009c,
            0x7f0402c5,
            0x7f0402d9,
            0x7f0402dc,
            0x7f040305,
            0x7f04030b,
            0x7f04030c
    };

    /**
     * Has the same two values, in the same order, as attrs85, yet is a separate object; its second
     * value is the only value of attrs129.
     */
    public static final int[] attrs84 = new int[]{
            0x7f040087,
            0x7f040398
    };

    public static final int[] attrs85 = new int[]{
            0x7f040087,
            0x7f040398
    };

    /**
     * This pair, 0x7f0402d9 then 0x7f0402dc, also appears side by side in attrs23, attrs29,
     * attrs49, attrs79, attrs83, attrs118 and attrs134.
     */
    public static final int[] attrs86 = new int[]{
            0x7f0402d9,
            0x7f0402dc
    };

    /**
     * attrs88 is this array with 0x01010034 put in front, so attrs88[i + 1] equals attrs87[i] for
     * i of 0 and 1.
     */
    public static final int[] attrs87 = new int[]{
            0x0101057f,
            0x7f04023a
    };

    public static final int[] attrs88 = new int[]{
            0x01010034,
            0x0101057f,
            0x7f04023a
    };

    /**
     * Five of its six values also appear in attrs90, but 0x010101e0 does not, so this array is not
     * a subset of that one.
     */
    public static final int[] attrs89 = new int[]{
            0x0101000e,
            0x010100d0,
            0x01010194,
            0x010101de,
            0x010101df,
            0x010101e0
    };

    /**
     * 23 values; it holds 0x7f04000d, 0x7f040021 and 0x7f040023, three of the values that attrs18
     * skips.
     */
    public static final int[] attrs90 = new int[]{
            0x01010002,
            0x0101000e,
            0x010100d0,
            0x01010106,
            0x01010194,
            0x010101de,
            0x010101df,
            0x010101e1,
            0x010101e2,
            0x010101e3,
            0x010101e4,
            0x010101e5,
            0x0101026f,
            0x7f04000d,
            0x7f040021,
            0x7f040023,
            0x7f04002d,
            0x7f0400f6,
            0x7f0401be,
            0x7f0401bf,
            0x7f040288,
            0x7f0402df,
            0x7f040381
    };

    /**
     * 0x0101012c to 0x01010131 are consecutive; 0x010100ae before them is also the second value of
     * attrs18.
     */
    public static final int[] attrs91 = new int[]{
            0x010100ae,
            0x0101012c,
            0x0101012d,
            0x0101012e,
            0x0101012f,
            0x01010130,
            0x01010131,
            0x7f0402b3,
            0x7f04030d
    };

    public static final int[] attrs92 = new int[]{
            0x7f040271,
            0x7f040272,
            0x7f040273,
            0x7f040274,
            0x7f040275,
            0x7f040276
    };

    /**
     * Five of its six values also occur in attrs37; 0x7f040279 does not.
     */
    public static final int[] attrs93 = new int[]{
            0x7f04002f,
            0x7f04013e,
            0x7f040279,
            0x7f04027b,
            0x7f0402a0,
            0x7f04038d
    };

    public static final int[] attrs94 = new int[]{
            0x7f04028a,
            0x7f04028d
    };

    public static final int[] attrs95 = new int[]{
            0x7f040032,
            0x7f040119,
            0x7f0401ed,
            0x7f040277,
            0x7f04027a,
            0x7f0402e5
    };

    public static final int[] attrs96 = new int[]{
            0x7f040128,
            0x7f0401ee
    };

    public static final int[] attrs97 = new int[]{
            0x7f040336,
            0x7f040337,
            0x7f040338
    };

    /**
     * 21 values; 0x7f0401d6 to 0x7f0401dc form an unbroken run, and 0x7f04026d is the last value
     * here, as it is in attrs22.
     */
    public static final int[] attrs98 = new int[]{
            0x010100d4,
            0x010100dd,
            0x0101011f,
            0x7f04014f,
            0x7f0401a7,
            0x7f0401cc,
            0x7f0401ce,
            0x7f0401d0,
            0x7f0401d1,
            0x7f0401d2,
            0x7f0401d3,
            0x7f0401d6,
            0x7f0401d7,
            0x7f0401d8,
            0x7f0401d9,
            0x7f0401da,
            0x7f0401db,
            0x7f0401dc,
            0x7f0401e0,
            0x7f0401e3,
            0x7f04026d
    };

    /**
     * 0x7f0400b9 is one of the values that the run in attrs29 skips.
     */
    public static final int[] attrs99 = new int[]{
            0x7f0400b9,
            0x7f040335
    };

    public static final int[] attrs100 = new int[]{
            0x7f04013b,
            0x7f04013c,
            0x7f04013d,
            0x7f040239,
            0x7f040262,
            0x7f04026a,
            0x7f04027f,
            0x7f040285,
            0x7f04028e,
            0x7f040382,
            0x7f040383,
            0x7f040384
    };

    public static final int[] attrs101 = new int[]{
            0x7f040059,
            0x7f040089,
            0x7f04012b,
            0x7f0402d4
    };

    public static final int[] attrs102 = new int[]{
            0x7f0402f8
    };

    public static final int[] attrs103 = new int[]{
            0x7f040065,
            0x7f040396
    };

    public static final int[] attrs104 = new int[]{
            0x7f040036,
            0x7f04008a,
            0x7f0400ed,
            0x7f0400ee,
            0x7f0400ef,
            0x7f040399
    };

    /**
     * 0x01010176 also appears in attrs123.
     */
    public static final int[] attrs105 = new int[]{
            0x01010176,
            0x010102c9,
            0x7f04028f
    };

    public static final int[] attrs106 = new int[]{
            0x7f040302
    };

    public static final int[] attrs107 = new int[]{
            0x7f040083
    };

    /**
     * All five values also appear in attrs37 in the same order, though they are not next to each
     * other there.
     */
    public static final int[] attrs108 = new int[]{
            0x010100dc,
            0x0101031f,
            0x7f040215,
            0x7f04027a,
            0x7f04039d
    };

    public static final int[] attrs109 = new int[]{
            0x7f04039a
    };

    public static final int[] attrs110 = new int[]{
            0x7f040291,
            0x7f040297
    };

    /**
     * Led by 0x010100c4; 0x7f040176 to 0x7f04017a form a run of five.
     */
    public static final int[] attrs111 = new int[]{
            0x010100c4,
            0x010100eb,
            0x010100f1,
            0x7f040176,
            0x7f040177,
            0x7f040178,
            0x7f040179,
            0x7f04017a,
            0x7f0401ef,
            0x7f0402c4,
            0x7f0402f3,
            0x7f0402fb
    };

    public static final int[] attrs112 = new int[]{
            0x7f04017e,
            0x7f0402ec,
            0x7f040392
    };

    public static final int[] attrs113 = new int[]{
            0x0101011d,
            0x7f040067,
            0x7f040068,
            0x7f040111,
            0x7f0401cb,
            0x7f0402c8
    };

    public static final int[] attrs114 = new int[]{
            0x7f0401c7
    };

    public static final int[] attrs115 = new int[]{
            0x7f040061
    };

    public static final int[] attrs116 = new int[]{
            0x010100da,
            0x0101011f,
            0x01010220,
            0x01010264,
            0x7f0400ba,
            0x7f0400ec,
            0x7f040129,
            0x7f0401a3,
            0x7f0401c0,
            0x7f0401ec,
            0x7f0402b7,
            0x7f0402b8,
            0x7f0402ce,
            0x7f0402cf,
            0x7f04030e,
            0x7f040316,
            0x7f04039e
    };

    /**
     * Ten values covering 0x7f040106 to 0x7f040110 except 0x7f04010b. Because of that skip, each
     * value from 0x7f04010c on sits one index below its distance from 0x7f040106: 0x7f04010c is
     * six steps past 0x7f040106 but sits at index 5.
     */
    public static final int[] attrs117 = new int[]{
            0x7f040106,
            0x7f040107,
            0x7f040108,
            0x7f040109,
            0x7f04010a,
            0x7f04010c,
            0x7f04010d,
            0x7f04010e,
            0x7f04010f,
            0x7f040110
    };

    public static final int[] attrs118 = new int[]{
            0x7f0402d9,
            0x7f0402dc,
            0x7f04030b,
            0x7f04030c
    };

    public static final int[] attrs119 = new int[]{
            0x7f040084,
            0x7f0400d8,
            0x7f0402ca
    };

    /**
     * Led by 0x0101000e, like attrs49, attrs89 and attrs134. Its values from 0x7f040362 to
     * 0x7f04036a skip 0x7f040365 to 0x7f040367, which attrs128 holds.
     */
    public static final int[] attrs120 = new int[]{
            0x0101000e,
            0x01010024,
            0x01010146,
            0x010102de,
            0x010102df,
            0x7f0401a4,
            0x7f0401a5,
            0x7f0401e8,
            0x7f0401e9,
            0x7f040362,
            0x7f040363,
            0x7f040364,
            0x7f040368,
            0x7f040369,
            0x7f04036a,
            0x7f040386,
            0x7f040387,
            0x7f040388,
            0x7f040389
    };

    public static final int[] attrs121 = new int[]{
            0x7f0402f0,
            0x7f0402f1,
            0x7f0402f2
    };

    /**
     * Carries 0x7f040022, the one value in the 0x7f040021 to 0x7f040023 span skipped by attrs18
     * that attrs90 does not hold.
     */
    public static final int[] attrs122 = new int[]{
            0x0101011f,
            0x7f040022,
            0x7f040030,
            0x7f040045,
            0x7f040048,
            0x7f040049,
            0x7f04014f,
            0x7f040263
    };

    public static final int[] attrs123 = new int[]{
            0x010100b2,
            0x01010176,
            0x0101017b,
            0x01010262,
            0x7f0402ae
    };

    /**
     * 0x7f0400f4 also opens attrs140.
     */
    public static final int[] attrs124 = new int[]{
            0x010100d0,
            0x7f0400f4
    };

    /**
     * An exact copy of attrs7 in a separate array, so a change to either leaves the other as it
     * was.
     */
    public static final int[] attrs125 = new int[]{
            0x0101011c,
            0x01010194,
            0x01010195,
            0x01010196,
            0x0101030c,
            0x0101030d
    };

    public static final int[] attrs126 = new int[]{
            0x01010199
    };

    public static final int[] attrs127 = new int[]{
            0x7f04012a
    };

    public static final int[] attrs128 = new int[]{
            0x01010124,
            0x01010125,
            0x01010142,
            0x7f0402e7,
            0x7f0402f9,
            0x7f040317,
            0x7f040318,
            0x7f04031a,
            0x7f040365,
            0x7f040366,
            0x7f040367,
            0x7f040385,
            0x7f04038a,
            0x7f04038b
    };

    public static final int[] attrs129 = new int[]{
            0x7f040398
    };

    public static final int[] attrs130 = new int[]{
            0x01010002,
            0x010100f2,
            0x0101014f
    };

    /**
     * 25 values: the unbroken run 0x7f04031b to 0x7f040330 (22 values), then 0x7f040332 to
     * 0x7f040334, skipping 0x7f040331. So index 22 holds 0x7f040332, not 0x7f040331.
     */
    public static final int[] attrs131 = new int[]{
            0x7f04031b,
            0x7f04031c,
            0x7f04031d,
            0x7f04031e,
            0x7f04031f,
            0x7f040320,
            0x7f040321,
            0x7f040322,
            0x7f040323,
            0x7f040324,
            0x7f040325,
            0x7f040326,
            0x7f040327,
            0x7f040328,
            0x7f040329,
            0x7f04032a,
            0x7f04032b,
            0x7f04032c,
            0x7f04032d,
            0x7f04032e,
            0x7f04032f,
            0x7f040330,
            0x7f040332,
            0x7f040333,
            0x7f040334
    };

    /**
     * 16 values: twelve with the 0x0101 prefix, then the four values that also appear, in the same
     * order, in attrs17.
     */
    public static final int[] attrs132 = new int[]{
            0x01010095,
            0x01010096,
            0x01010097,
            0x01010098,
            0x0101009a,
            0x0101009b,
            0x01010161,
            0x01010162,
            0x01010163,
            0x01010164,
            0x010103ac,
            0x01010585,
            0x7f040194,
            0x7f04019d,
            0x7f040339,
            0x7f040355
    };

    public static final int[] attrs133 = new int[]{
            0x7f040353
    };

    /**
     * 62 values: three 0x0101 values, then runs such as 0x7f04006e to 0x7f040078 (eleven values)
     * and 0x7f04015c to 0x7f040162 (seven values).
     */
    public static final int[] attrs134 = new int[]{
            0x0101000e,
            0x0101009a,
            0x01010150,
            0x7f04006e,
            0x7f04006f,
            0x7f040070,
            0x7f040071,
            0x7f040072,
            0x7f040073,
            0x7f040074,
            0x7f040075,
            0x7f040076,
            0x7f040077,
            0x7f040078,
            0x7f040112,
            0x7f040113,
            0x7f040114,
            0x7f040115,
            0x7f040116,
            0x7f040117,
            0x7f040153,
            0x7f040154,
            0x7f040155,
            0x7f040156,
            0x7f040157,
            0x7f040158,
            0x7f04015c,
            0x7f04015d,
            0x7f04015e,
            0x7f04015f,
            0x7f040160,
            0x7f040161,
            0x7f040162,
            0x7f0401a9,
            0x7f0401aa,
            0x7f0401ab,
            0x7f0401ac,
            0x7f0401b0,
            0x7f0401b1,
            0x7f0401b2,
            0x7f0401b3,
            0x7f04029b,
            0x7f04029c,
            0x7f04029d,
            0x7f04029e,
            0x7f04029f,
            0x7f0402a8,
            0x7f0402a9,
            0x7f0402aa,
            0x7f0402b0,
            0x7f0402b1,
            0x7f0402b2,
            0x7f0402d9,
            0x7f0402dc,
            0x7f0402fd,
            0x7f0402fe,
            0x7f0402ff,
            0x7f040300,
            0x7f040301,
            0x7f040313,
            0x7f040314,
            0x7f040315
    };

    public static final int[] attrs135 = new int[]{
            0x01010034,
            0x7f040159,
            0x7f04015a
    };

    /**
     * 30 values; it ends with 0x7f040370 and the run 0x7f040372 to 0x7f040379, skipping
     * 0x7f040371, which appears in attrs32.
     */
    public static final int[] attrs136 = new int[]{
            0x010100af,
            0x01010140,
            0x7f040080,
            0x7f0400c2,
            0x7f0400c3,
            0x7f0400f7,
            0x7f0400f8,
            0x7f0400f9,
            0x7f0400fa,
            0x7f0400fb,
            0x7f0400fc,
            0x7f04024c,
            0x7f04024d,
            0x7f040264,
            0x7f04026d,
            0x7f040281,
            0x7f040282,
            0x7f0402ae,
            0x7f04030f,
            0x7f040310,
            0x7f040311,
            0x7f040370,
            0x7f040372,
            0x7f040373,
            0x7f040374,
            0x7f040375,
            0x7f040376,
            0x7f040377,
            0x7f040378,
            0x7f040379
    };

    /**
     * Six 0x0101 values before a single 0x7f04 value, 0x7f040048.
     */
    public static final int[] attrs137 = new int[]{
            0x01010034,
            0x010100d5,
            0x010100f6,
            0x0101013f,
            0x01010140,
            0x0101014f,
            0x7f040048
    };

    /**
     * Eleven 0x0101 values: 0x01010320 to 0x01010328, then 0x010103fa and 0x01010440. They are
     * exactly the 0x0101 values of attrs63 without its leading 0x0101031f.
     */
    public static final int[] attrs138 = new int[]{
            0x01010320,
            0x01010321,
            0x01010322,
            0x01010323,
            0x01010324,
            0x01010325,
            0x01010326,
            0x01010327,
            0x01010328,
            0x010103fa,
            0x01010440
    };

    public static final int[] attrs139 = new int[]{
            0x010100d0,
            0x7f04003e,
            0x7f0400f1,
            0x7f0400f2,
            0x7f04014b,
            0x7f0401ee,
            0x7f040278,
            0x7f0402a0,
            0x7f0402fc,
            0x7f04038c,
            0x7f04038e
    };

    public static final int[] attrs140 = new int[]{
            0x7f0400f4,
            0x7f0402c0,
            0x7f0402c1,
            0x7f0402c2,
            0x7f0402c3
    };

    /**
     * Opens with 0x01010000, the smallest value in the class.
     */
    public static final int[] attrs141 = new int[]{
            0x01010000,
            0x010100da,
            0x7f040293,
            0x7f040296,
            0x7f04035f
    };

    public static final int[] attrs142 = new int[]{
            0x010100d4,
            0x7f040048,
            0x7f040049
    };

    /**
     * Single value 0x010100c4, which also opens attrs37, attrs38, attrs40, attrs71 and attrs111.
     */
    public static final int[] attrs143 = new int[]{
            0x010100c4
    };

    public static final int[] attrs144 = new int[]{
            0x010100d0,
            0x010100f2,
            0x010100f3
    };

    /**
     * attrs145, attrs146 and attrs147 together hold each of the 14 values from 0x7f0400de to
     * 0x7f0400eb exactly once: six here, six in attrs146 and two in attrs147.
     */
    public static final int[] attrs145 = new int[]{
            0x7f0400de,
            0x7f0400e0,
            0x7f0400e1,
            0x7f0400e7,
            0x7f0400e8,
            0x7f0400ea
    };

    /**
     * Takes 0x7f0400df, 0x7f0400e3 to 0x7f0400e6, and 0x7f0400eb; none of these appears in
     * attrs145 or attrs147.
     */
    public static final int[] attrs146 = new int[]{
            0x7f0400df,
            0x7f0400e3,
            0x7f0400e4,
            0x7f0400e5,
            0x7f0400e6,
            0x7f0400eb
    };

    /**
     * Holds the last two values of that 14-value range, 0x7f0400e2 and 0x7f0400e9.
     */
    public static final int[] attrs147 = new int[]{
            0x7f0400e2,
            0x7f0400e9
    };

}
