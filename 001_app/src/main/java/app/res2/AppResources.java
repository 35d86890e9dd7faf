/*
 * Holds integer resource identifiers in nested classes, one per kind: attributes, colors,
 * dimensions, drawables, views, layouts, raw files, themes and styles. Outside StyleableIds, each
 * constant's name ends with its own value written in hex, e.g. 2130968631 is 0x7F040037. Within
 * each group, all values share the same upper four hex digits. StyleableIds differs: its arrays
 * list identifiers in ascending order, and its plain ints are positions inside those arrays rather
 * than identifiers.
 */
package app.res2;

public final class AppResources {
    /**
     * Every value here starts 0x7F04, and several reappear inside the StyleableIds arrays; e.g.
     * ATTR_7F04027A is entry 0 of STYLEABLE_7F04027A.
     */
    public static final class AttrIds {
        public static final int ATTR_7F040037 = 2130968631;
        public static final int ATTR_7F040278 = 2130969208;
        public static final int ATTR_7F04027A = 2130969210;
        public static final int ATTR_7F04027B = 2130969211;
        public static final int ATTR_7F04027D = 2130969213;
        public static final int ATTR_7F04027E = 2130969214;
        public static final int ATTR_7F04027F = 2130969215;
        public static final int ATTR_7F040280 = 2130969216;
        public static final int ATTR_7F040282 = 2130969218;
        public static final int ATTR_7F040283 = 2130969219;
        public static final int ATTR_7F040284 = 2130969220;
        public static final int ATTR_7F040535 = 2130969909;
        public static final int ATTR_7F040649 = 2130970185;
    }
    /**
     * Values start 0x7F06; e.g. COLOR_7F0603CE is 0x7F060000 plus 0x3CE, so 2131099648 + 974 =
     * 2131100622.
     */
    public static final class ColorIds {
        public static final int COLOR_7F0603CE = 2131100622;
        public static final int COLOR_7F0603CF = 2131100623;
        public static final int COLOR_7F0603E1 = 2131100641;
        public static final int COLOR_7F06044C = 2131100748;
    }
    /**
     * Values start 0x7F07 and fall in two runs, 0x5E to 0x64 and 0x406 to 0x414, with no gaps
     * inside either run.
     */
    public static final class DimenIds {
        public static final int DIMEN_7F07005E = 2131165278;
        public static final int DIMEN_7F07005F = 2131165279;
        public static final int DIMEN_7F070060 = 2131165280;
        public static final int DIMEN_7F070061 = 2131165281;
        public static final int DIMEN_7F070062 = 2131165282;
        public static final int DIMEN_7F070063 = 2131165283;
        public static final int DIMEN_7F070064 = 2131165284;
        public static final int DIMEN_7F070406 = 2131166214;
        public static final int DIMEN_7F070407 = 2131166215;
        public static final int DIMEN_7F070408 = 2131166216;
        public static final int DIMEN_7F070409 = 2131166217;
        public static final int DIMEN_7F07040A = 2131166218;
        public static final int DIMEN_7F07040B = 2131166219;
        public static final int DIMEN_7F07040C = 2131166220;
        public static final int DIMEN_7F07040D = 2131166221;
        public static final int DIMEN_7F07040E = 2131166222;
        public static final int DIMEN_7F07040F = 2131166223;
        public static final int DIMEN_7F070410 = 2131166224;
        public static final int DIMEN_7F070411 = 2131166225;
        public static final int DIMEN_7F070412 = 2131166226;
        public static final int DIMEN_7F070413 = 2131166227;
        public static final int DIMEN_7F070414 = 2131166228;
    }
    /**
     * Values start 0x7F08 and run from 0x149 to 0x155, with no constant for 0x151.
     */
    public static final class DrawableIds {
        public static final int DRAWABLE_7F080149 = 2131231049;
        public static final int DRAWABLE_7F08014A = 2131231050;
        public static final int DRAWABLE_7F08014B = 2131231051;
        public static final int DRAWABLE_7F08014C = 2131231052;
        public static final int DRAWABLE_7F08014D = 2131231053;
        public static final int DRAWABLE_7F08014E = 2131231054;
        public static final int DRAWABLE_7F08014F = 2131231055;
        public static final int DRAWABLE_7F080150 = 2131231056;
        public static final int DRAWABLE_7F080152 = 2131231058;
        public static final int DRAWABLE_7F080153 = 2131231059;
        public static final int DRAWABLE_7F080154 = 2131231060;
        public static final int DRAWABLE_7F080155 = 2131231061;
    }
    /**
     * Values start 0x7F0A. The declarations are not in numeric order, which has no effect on the
     * values, so look an identifier up by value rather than by position.
     */
    public static final class ViewIds {
        public static final int ID_7F0A0038 = 2131361848;
        public static final int ID_7F0A0039 = 2131361849;
        public static final int ID_7F0A003A = 2131361850;
        public static final int ID_7F0A003B = 2131361851;
        public static final int ID_7F0A003C = 2131361852;
        public static final int ID_7F0A003D = 2131361853;
        public static final int ID_7F0A003E = 2131361854;
        public static final int ID_7F0A004A = 2131361866;
        public static final int ID_7F0A004C = 2131361868;
        public static final int ID_7F0A004D = 2131361869;
        public static final int ID_7F0A0054 = 2131361876;
        public static final int ID_7F0A0055 = 2131361877;
        public static final int ID_7F0A006E = 2131361902;
        public static final int ID_7F0A0084 = 2131361924;
        public static final int ID_7F0A00A9 = 2131361961;
        public static final int ID_7F0A0100 = 2131362048;
        public static final int ID_7F0A0170 = 2131362160;
        public static final int ID_7F0A0194 = 2131362196;
        public static final int ID_7F0A0195 = 2131362197;
        public static final int ID_7F0A019F = 2131362207;
        public static final int ID_7F0A01A4 = 2131362212;
        public static final int ID_7F0A023D = 2131362365;
        public static final int ID_7F0A023F = 2131362367;
        public static final int ID_7F0A033B = 2131362619;
        public static final int ID_7F0A0340 = 2131362624;
        public static final int ID_7F0A0341 = 2131362625;
        /**
         * From here the low run 0x1E to 0x37 is interleaved with higher entries; together with the
         * block above, it covers every number from 0x1E to 0x3E.
         */
        public static final int ID_7F0A001E = 2131361822;
        public static final int ID_7F0A0342 = 2131362626;
        public static final int ID_7F0A001F = 2131361823;
        public static final int ID_7F0A0391 = 2131362705;
        public static final int ID_7F0A0020 = 2131361824;
        public static final int ID_7F0A0392 = 2131362706;
        public static final int ID_7F0A0021 = 2131361825;
        public static final int ID_7F0A04D1 = 2131363025;
        public static final int ID_7F0A0022 = 2131361826;
        public static final int ID_7F0A04D2 = 2131363026;
        public static final int ID_7F0A0023 = 2131361827;
        public static final int ID_7F0A04D3 = 2131363027;
        public static final int ID_7F0A0024 = 2131361828;
        public static final int ID_7F0A04D4 = 2131363028;
        public static final int ID_7F0A0025 = 2131361829;
        public static final int ID_7F0A04D9 = 2131363033;
        public static final int ID_7F0A0026 = 2131361830;
        public static final int ID_7F0A04DC = 2131363036;
        public static final int ID_7F0A0027 = 2131361831;
        public static final int ID_7F0A04DD = 2131363037;
        public static final int ID_7F0A0028 = 2131361832;
        public static final int ID_7F0A04DE = 2131363038;
        public static final int ID_7F0A0029 = 2131361833;
        public static final int ID_7F0A04E2 = 2131363042;
        public static final int ID_7F0A002A = 2131361834;
        public static final int ID_7F0A04E3 = 2131363043;
        public static final int ID_7F0A002B = 2131361835;
        public static final int ID_7F0A04F5 = 2131363061;
        public static final int ID_7F0A002C = 2131361836;
        public static final int ID_7F0A04F9 = 2131363065;
        public static final int ID_7F0A002D = 2131361837;
        public static final int ID_7F0A002E = 2131361838;
        public static final int ID_7F0A002F = 2131361839;
        public static final int ID_7F0A0030 = 2131361840;
        public static final int ID_7F0A0031 = 2131361841;
        public static final int ID_7F0A0032 = 2131361842;
        public static final int ID_7F0A0033 = 2131361843;
        public static final int ID_7F0A0034 = 2131361844;
        public static final int ID_7F0A0035 = 2131361845;
        public static final int ID_7F0A0036 = 2131361846;
        public static final int ID_7F0A0037 = 2131361847;
    }
    /**
     * The single layout identifier, 0x7F0B0048.
     */
    public static final class LayoutIds {
        public static final int LAYOUT_7F0B0048 = 2131427400;
    }
    /**
     * Values start 0x7F0D; RAW_7F0D0071 is the only one outside the range 0x181 to 0x18F.
     */
    public static final class RawIds {
        public static final int RAW_7F0D0071 = 2131558513;
        public static final int RAW_7F0D0181 = 2131558785;
        public static final int RAW_7F0D0182 = 2131558786;
        public static final int RAW_7F0D0189 = 2131558793;
        public static final int RAW_7F0D018A = 2131558794;
        public static final int RAW_7F0D018E = 2131558798;
        public static final int RAW_7F0D018F = 2131558799;
    }
    /**
     * The single theme identifier, 0x7F130183.
     */
    public static final class ThemeIds {
        public static final int THEME_7F130183 = 2131952003;
    }
    /**
     * Values start 0x7F14, in small clusters such as 0x20E/0x20F and 0x3A6/0x3A7.
     */
    public static final class StyleIds {
        public static final int STYLE_7F14020E = 2132017678;
        public static final int STYLE_7F14020F = 2132017679;
        public static final int STYLE_7F140211 = 2132017681;
        public static final int STYLE_7F140214 = 2132017684;
        public static final int STYLE_7F140216 = 2132017686;
        public static final int STYLE_7F1403A6 = 2132018086;
        public static final int STYLE_7F1403A7 = 2132018087;
    }
    /**
     * Each int[] lists identifiers in ascending order, and each NAME_n constant is index n into
     * the array NAME; e.g. STYLEABLE_7F040037_3 is position 3, which holds 2130968631,
     * ATTR_7F040037. Reordering or inserting into an array shifts which identifier every later
     * index names, so an array and its index constants must change together.
     */
    public static final class StyleableIds {
        /**
         * Indices 0 to 11 cover all twelve entries of STYLEABLE_0101019D, which is declared
         * further down.
         */
        public static final int STYLEABLE_0101019D_0 = 0;
        public static final int STYLEABLE_0101019D_1 = 1;
        public static final int STYLEABLE_0101019D_2 = 2;
        public static final int STYLEABLE_0101019D_3 = 3;
        public static final int STYLEABLE_0101019D_4 = 4;
        public static final int STYLEABLE_0101019D_5 = 5;
        public static final int STYLEABLE_0101019D_6 = 6;
        public static final int STYLEABLE_0101019D_7 = 7;
        public static final int STYLEABLE_0101019D_8 = 8;
        public static final int STYLEABLE_0101019D_9 = 9;
        public static final int STYLEABLE_0101019D_10 = 10;
        public static final int STYLEABLE_0101019D_11 = 11;
        /**
         * Indices for the two-entry STYLEABLE_010101A5 array declared below.
         */
        public static final int STYLEABLE_010101A5_0 = 0;
        public static final int STYLEABLE_010101A5_1 = 1;
        /**
         * The only index of the one-entry STYLEABLE_7F040535, whose entry equals ATTR_7F040535.
         */
        public static final int STYLEABLE_7F040535_0 = 0;
        /**
         * Five entries; index 3 is ATTR_7F040037, while index 4, 2130969351 (0x7F040307), has no
         * AttrIds constant.
         */
        public static final int[] STYLEABLE_7F040037 = {16843173, 16843551, 16844359, 2130968631, 2130969351};
        public static final int STYLEABLE_7F040037_0 = 0;
        public static final int STYLEABLE_7F040037_1 = 1;
        public static final int STYLEABLE_7F040037_2 = 2;
        public static final int STYLEABLE_7F040037_3 = 3;
        public static final int STYLEABLE_7F040037_4 = 4;
        /**
         * Eight consecutive identifiers, 0x7F04027A to 0x7F040281; indices 2 and 7 (0x7F04027C and
         * 0x7F040281) have no AttrIds constant, and the other six do.
         */
        public static final int[] STYLEABLE_7F04027A = {2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217};
        public static final int STYLEABLE_7F04027A_0 = 0;
        public static final int STYLEABLE_7F04027A_1 = 1;
        public static final int STYLEABLE_7F04027A_2 = 2;
        public static final int STYLEABLE_7F04027A_3 = 3;
        public static final int STYLEABLE_7F04027A_4 = 4;
        public static final int STYLEABLE_7F04027A_5 = 5;
        public static final int STYLEABLE_7F04027A_6 = 6;
        public static final int STYLEABLE_7F04027A_7 = 7;
        /**
         * Ten entries: indices 0 to 4 are values below 0x7F000000, and indices 5 to 9 match
         * ATTR_7F040278, ATTR_7F040282, ATTR_7F040283, ATTR_7F040284 and ATTR_7F040649 in that
         * order.
         */
        public static final int[] STYLEABLE_7F040278 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969208, 2130969218, 2130969219, 2130969220, 2130970185};
        public static final int STYLEABLE_7F040278_0 = 0;
        public static final int STYLEABLE_7F040278_1 = 1;
        public static final int STYLEABLE_7F040278_2 = 2;
        public static final int STYLEABLE_7F040278_3 = 3;
        public static final int STYLEABLE_7F040278_4 = 4;
        public static final int STYLEABLE_7F040278_5 = 5;
        public static final int STYLEABLE_7F040278_6 = 6;
        public static final int STYLEABLE_7F040278_7 = 7;
        public static final int STYLEABLE_7F040278_8 = 8;
        public static final int STYLEABLE_7F040278_9 = 9;
        /**
         * Twelve entries, the first being 16843165, which is 0x0101019D, the value the array's
         * name spells; its indices are declared at the top of this class.
         */
        public static final int[] STYLEABLE_0101019D = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        /**
         * Two entries; the first, 16843173, is also entry 0 of STYLEABLE_7F040037.
         */
        public static final int[] STYLEABLE_010101A5 = {16843173, 16844052};
        /**
         * One entry, equal to ATTR_7F040535.
         */
        public static final int[] STYLEABLE_7F040535 = {2130969909};
    }
}
