/*
 * Declares named integer handles for an app's resources, grouped by kind into nested classes for
 * animations, attributes, booleans, colors, dimensions, drawables, view ids, integers, layouts,
 * strings, styles and styleables. Every field is a public static final int with a constant
 * initializer, so javac treats it as a compile-time constant and copies the number into each class
 * that reads it; a changed value reaches callers only once they are recompiled. The androidx
 * resource-type annotation on each field lets lint flag an int of one kind passed where another
 * kind is expected, and does not change the value at runtime. Across all groups the values run
 * from 1 to 578 with no gap and no repeat, and each group takes one contiguous block that starts
 * one past the highest value of the group declared before it.
 */
package app.resources;

import androidx.annotation.AnimRes;
import androidx.annotation.AttrRes;
import androidx.annotation.BoolRes;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.IntegerRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.annotation.StyleableRes;

/**
 * Holds no state and no methods; callers read the nested constants directly, for example
 * ResourceIds.Colors.colorId77, and each such read compiles down to the literal number. Every
 * constant's name ends in the same digits as its value, so attrId28 is 28 and styleableId578 is
 * 578, and no two constants anywhere in the class share a value. Code that keys a map or a switch
 * on these numbers relies on that uniqueness across groups; an added constant keeps it only if it
 * takes a number not yet used, such as 579.
 */
public final class ResourceIds {
    /**
     * Holds a single animation constant, the lowest value in the whole class, so the block for
     * this group is just 1 and the attribute block starts at 2.
     */
    public static final class Anims {
        /**
         * The value is nonzero, which matters on Android because the platform treats a resource id
         * of 0 as meaning no resource; no constant in this class is 0.
         */
        @AnimRes
        public static final int animId1 = 1;
    }
    /**
     * Holds 74 attribute constants covering every value from 2 through 75. They are not declared
     * in value order: the list opens with 28 through 53 in sequence, then alternates a low and a
     * high value, then ends with 24 through 27. A lookup must therefore go by name and never by
     * position in the list, and the position of a field says nothing about its number.
     */
    public static final class Attrs {
        /**
         * The opening run climbs one at a time from 28 to 53; counting it gives 53 - 28 + 1 = 26
         * constants before the alternating stretch begins.
         */
        @AttrRes
        public static final int attrId28 = 28;
        @AttrRes
        public static final int attrId29 = 29;
        @AttrRes
        public static final int attrId30 = 30;
        @AttrRes
        public static final int attrId31 = 31;
        @AttrRes
        public static final int attrId32 = 32;
        @AttrRes
        public static final int attrId33 = 33;
        @AttrRes
        public static final int attrId34 = 34;
        @AttrRes
        public static final int attrId35 = 35;
        @AttrRes
        public static final int attrId36 = 36;
        @AttrRes
        public static final int attrId37 = 37;
        @AttrRes
        public static final int attrId38 = 38;
        @AttrRes
        public static final int attrId39 = 39;
        @AttrRes
        public static final int attrId40 = 40;
        @AttrRes
        public static final int attrId41 = 41;
        @AttrRes
        public static final int attrId42 = 42;
        @AttrRes
        public static final int attrId43 = 43;
        @AttrRes
        public static final int attrId44 = 44;
        @AttrRes
        public static final int attrId45 = 45;
        @AttrRes
        public static final int attrId46 = 46;
        @AttrRes
        public static final int attrId47 = 47;
        @AttrRes
        public static final int attrId48 = 48;
        @AttrRes
        public static final int attrId49 = 49;
        @AttrRes
        public static final int attrId50 = 50;
        @AttrRes
        public static final int attrId51 = 51;
        @AttrRes
        public static final int attrId52 = 52;
        @AttrRes
        public static final int attrId53 = 53;
        /**
         * Here the order switches to pairs: a value from 2 upward is followed by one from 54
         * upward, giving 2, 54, 3, 55 and so on until the pair 23 and 75. Within each pair the
         * high value is always the low value plus 52, as in 2 + 52 = 54.
         */
        @AttrRes
        public static final int attrId2 = 2;
        /**
         * Paired with attrId2 just above; 54 is one past 53, the last value of the opening run, so
         * the opening run and the high half of the pairs together cover 28 through 75 without a
         * hole.
         */
        @AttrRes
        public static final int attrId54 = 54;
        @AttrRes
        public static final int attrId3 = 3;
        @AttrRes
        public static final int attrId55 = 55;
        @AttrRes
        public static final int attrId4 = 4;
        @AttrRes
        public static final int attrId56 = 56;
        @AttrRes
        public static final int attrId5 = 5;
        @AttrRes
        public static final int attrId57 = 57;
        @AttrRes
        public static final int attrId6 = 6;
        @AttrRes
        public static final int attrId58 = 58;
        @AttrRes
        public static final int attrId7 = 7;
        @AttrRes
        public static final int attrId59 = 59;
        @AttrRes
        public static final int attrId8 = 8;
        @AttrRes
        public static final int attrId60 = 60;
        @AttrRes
        public static final int attrId9 = 9;
        @AttrRes
        public static final int attrId61 = 61;
        @AttrRes
        public static final int attrId10 = 10;
        @AttrRes
        public static final int attrId62 = 62;
        @AttrRes
        public static final int attrId11 = 11;
        @AttrRes
        public static final int attrId63 = 63;
        @AttrRes
        public static final int attrId12 = 12;
        @AttrRes
        public static final int attrId64 = 64;
        @AttrRes
        public static final int attrId13 = 13;
        @AttrRes
        public static final int attrId65 = 65;
        @AttrRes
        public static final int attrId14 = 14;
        @AttrRes
        public static final int attrId66 = 66;
        @AttrRes
        public static final int attrId15 = 15;
        @AttrRes
        public static final int attrId67 = 67;
        @AttrRes
        public static final int attrId16 = 16;
        @AttrRes
        public static final int attrId68 = 68;
        @AttrRes
        public static final int attrId17 = 17;
        @AttrRes
        public static final int attrId69 = 69;
        @AttrRes
        public static final int attrId18 = 18;
        @AttrRes
        public static final int attrId70 = 70;
        @AttrRes
        public static final int attrId19 = 19;
        @AttrRes
        public static final int attrId71 = 71;
        @AttrRes
        public static final int attrId20 = 20;
        @AttrRes
        public static final int attrId72 = 72;
        @AttrRes
        public static final int attrId21 = 21;
        @AttrRes
        public static final int attrId73 = 73;
        @AttrRes
        public static final int attrId22 = 22;
        @AttrRes
        public static final int attrId74 = 74;
        @AttrRes
        public static final int attrId23 = 23;
        /**
         * This is the last pair, 23 and 75, and 75 is the highest attribute value; the boolean
         * block below starts at 76 because of it.
         */
        @AttrRes
        public static final int attrId75 = 75;
        /**
         * After the pairs, the list finishes the low values that were not paired: 24, 25, 26 and
         * 27, which sit just below the opening run's 28 and close the range 2 through 75.
         */
        @AttrRes
        public static final int attrId24 = 24;
        @AttrRes
        public static final int attrId25 = 25;
        @AttrRes
        public static final int attrId26 = 26;
        @AttrRes
        public static final int attrId27 = 27;
    }
    /**
     * Holds one boolean constant whose value is one past the highest attribute value of 75,
     * keeping the numbering gap-free from group to group.
     */
    public static final class Bools {
        @BoolRes
        public static final int boolId76 = 76;
    }
    /**
     * Holds 214 color constants covering every value from 77 through 290. They are declared in
     * rows whose members step by 52: 103, 155, 207, 259 is one row, because 103 + 52 = 155, 155 +
     * 52 = 207 and 207 + 52 = 259. The four columns start at 77, 129, 181 and 233 and each holds
     * 52 values, which gives 4 × 52 = 208, and a short fifth column holds the remaining 285
     * through 290, for 208 + 6 = 214 in all.
     */
    public static final class Colors {
        /**
         * The first row of the list begins at 103, not at 77, so a maintainer cannot take the
         * first declared color as the lowest one. The rows from 103 through 128 each have four
         * members, the last of them being 128, 180, 232 and 284.
         */
        @ColorRes
        public static final int colorId103 = 103;
        @ColorRes
        public static final int colorId155 = 155;
        @ColorRes
        public static final int colorId207 = 207;
        @ColorRes
        public static final int colorId259 = 259;
        @ColorRes
        public static final int colorId104 = 104;
        @ColorRes
        public static final int colorId156 = 156;
        @ColorRes
        public static final int colorId208 = 208;
        @ColorRes
        public static final int colorId260 = 260;
        @ColorRes
        public static final int colorId105 = 105;
        @ColorRes
        public static final int colorId157 = 157;
        @ColorRes
        public static final int colorId209 = 209;
        @ColorRes
        public static final int colorId261 = 261;
        @ColorRes
        public static final int colorId106 = 106;
        @ColorRes
        public static final int colorId158 = 158;
        @ColorRes
        public static final int colorId210 = 210;
        @ColorRes
        public static final int colorId262 = 262;
        @ColorRes
        public static final int colorId107 = 107;
        @ColorRes
        public static final int colorId159 = 159;
        @ColorRes
        public static final int colorId211 = 211;
        @ColorRes
        public static final int colorId263 = 263;
        @ColorRes
        public static final int colorId108 = 108;
        @ColorRes
        public static final int colorId160 = 160;
        @ColorRes
        public static final int colorId212 = 212;
        @ColorRes
        public static final int colorId264 = 264;
        @ColorRes
        public static final int colorId109 = 109;
        @ColorRes
        public static final int colorId161 = 161;
        @ColorRes
        public static final int colorId213 = 213;
        @ColorRes
        public static final int colorId265 = 265;
        @ColorRes
        public static final int colorId110 = 110;
        @ColorRes
        public static final int colorId162 = 162;
        @ColorRes
        public static final int colorId214 = 214;
        @ColorRes
        public static final int colorId266 = 266;
        @ColorRes
        public static final int colorId111 = 111;
        @ColorRes
        public static final int colorId163 = 163;
        @ColorRes
        public static final int colorId215 = 215;
        @ColorRes
        public static final int colorId267 = 267;
        @ColorRes
        public static final int colorId112 = 112;
        @ColorRes
        public static final int colorId164 = 164;
        @ColorRes
        public static final int colorId216 = 216;
        @ColorRes
        public static final int colorId268 = 268;
        @ColorRes
        public static final int colorId113 = 113;
        @ColorRes
        public static final int colorId165 = 165;
        @ColorRes
        public static final int colorId217 = 217;
        @ColorRes
        public static final int colorId269 = 269;
        @ColorRes
        public static final int colorId114 = 114;
        @ColorRes
        public static final int colorId166 = 166;
        @ColorRes
        public static final int colorId218 = 218;
        @ColorRes
        public static final int colorId270 = 270;
        @ColorRes
        public static final int colorId115 = 115;
        @ColorRes
        public static final int colorId167 = 167;
        @ColorRes
        public static final int colorId219 = 219;
        @ColorRes
        public static final int colorId271 = 271;
        /**
         * Mid-way through the four-wide rows: 116 + 52 = 168, 168 + 52 = 220 and 220 + 52 = 272,
         * matching the next three fields.
         */
        @ColorRes
        public static final int colorId116 = 116;
        @ColorRes
        public static final int colorId168 = 168;
        @ColorRes
        public static final int colorId220 = 220;
        @ColorRes
        public static final int colorId272 = 272;
        @ColorRes
        public static final int colorId117 = 117;
        @ColorRes
        public static final int colorId169 = 169;
        @ColorRes
        public static final int colorId221 = 221;
        @ColorRes
        public static final int colorId273 = 273;
        @ColorRes
        public static final int colorId118 = 118;
        @ColorRes
        public static final int colorId170 = 170;
        @ColorRes
        public static final int colorId222 = 222;
        @ColorRes
        public static final int colorId274 = 274;
        @ColorRes
        public static final int colorId119 = 119;
        @ColorRes
        public static final int colorId171 = 171;
        @ColorRes
        public static final int colorId223 = 223;
        @ColorRes
        public static final int colorId275 = 275;
        @ColorRes
        public static final int colorId120 = 120;
        @ColorRes
        public static final int colorId172 = 172;
        @ColorRes
        public static final int colorId224 = 224;
        @ColorRes
        public static final int colorId276 = 276;
        @ColorRes
        public static final int colorId121 = 121;
        @ColorRes
        public static final int colorId173 = 173;
        @ColorRes
        public static final int colorId225 = 225;
        @ColorRes
        public static final int colorId277 = 277;
        @ColorRes
        public static final int colorId122 = 122;
        @ColorRes
        public static final int colorId174 = 174;
        @ColorRes
        public static final int colorId226 = 226;
        @ColorRes
        public static final int colorId278 = 278;
        @ColorRes
        public static final int colorId123 = 123;
        @ColorRes
        public static final int colorId175 = 175;
        @ColorRes
        public static final int colorId227 = 227;
        @ColorRes
        public static final int colorId279 = 279;
        @ColorRes
        public static final int colorId124 = 124;
        @ColorRes
        public static final int colorId176 = 176;
        @ColorRes
        public static final int colorId228 = 228;
        @ColorRes
        public static final int colorId280 = 280;
        @ColorRes
        public static final int colorId125 = 125;
        @ColorRes
        public static final int colorId177 = 177;
        @ColorRes
        public static final int colorId229 = 229;
        @ColorRes
        public static final int colorId281 = 281;
        @ColorRes
        public static final int colorId126 = 126;
        @ColorRes
        public static final int colorId178 = 178;
        @ColorRes
        public static final int colorId230 = 230;
        @ColorRes
        public static final int colorId282 = 282;
        @ColorRes
        public static final int colorId127 = 127;
        @ColorRes
        public static final int colorId179 = 179;
        @ColorRes
        public static final int colorId231 = 231;
        @ColorRes
        public static final int colorId283 = 283;
        @ColorRes
        public static final int colorId128 = 128;
        @ColorRes
        public static final int colorId180 = 180;
        @ColorRes
        public static final int colorId232 = 232;
        @ColorRes
        public static final int colorId284 = 284;
        /**
         * From here the rows widen to five, because the fifth column 285 through 290 fits only the
         * six rows that start at 77 through 82. This row shows the pattern at the bottom of the
         * range: 77, 129, 181, 233 and 285.
         */
        @ColorRes
        public static final int colorId77 = 77;
        @ColorRes
        public static final int colorId129 = 129;
        @ColorRes
        public static final int colorId181 = 181;
        @ColorRes
        public static final int colorId233 = 233;
        @ColorRes
        public static final int colorId285 = 285;
        @ColorRes
        public static final int colorId78 = 78;
        @ColorRes
        public static final int colorId130 = 130;
        @ColorRes
        public static final int colorId182 = 182;
        @ColorRes
        public static final int colorId234 = 234;
        @ColorRes
        public static final int colorId286 = 286;
        @ColorRes
        public static final int colorId79 = 79;
        @ColorRes
        public static final int colorId131 = 131;
        @ColorRes
        public static final int colorId183 = 183;
        @ColorRes
        public static final int colorId235 = 235;
        @ColorRes
        public static final int colorId287 = 287;
        @ColorRes
        public static final int colorId80 = 80;
        @ColorRes
        public static final int colorId132 = 132;
        @ColorRes
        public static final int colorId184 = 184;
        @ColorRes
        public static final int colorId236 = 236;
        @ColorRes
        public static final int colorId288 = 288;
        @ColorRes
        public static final int colorId81 = 81;
        @ColorRes
        public static final int colorId133 = 133;
        @ColorRes
        public static final int colorId185 = 185;
        @ColorRes
        public static final int colorId237 = 237;
        @ColorRes
        public static final int colorId289 = 289;
        /**
         * Last five-wide row: 82, 134, 186, 238 and 290, where 290 is the highest color value and
         * the dimension block therefore starts at 291.
         */
        @ColorRes
        public static final int colorId82 = 82;
        @ColorRes
        public static final int colorId134 = 134;
        @ColorRes
        public static final int colorId186 = 186;
        @ColorRes
        public static final int colorId238 = 238;
        @ColorRes
        public static final int colorId290 = 290;
        /**
         * Rows drop back to four members here because the fifth column ran out at 290; the row is
         * 83, 135, 187 and 239.
         */
        @ColorRes
        public static final int colorId83 = 83;
        @ColorRes
        public static final int colorId135 = 135;
        @ColorRes
        public static final int colorId187 = 187;
        @ColorRes
        public static final int colorId239 = 239;
        @ColorRes
        public static final int colorId84 = 84;
        @ColorRes
        public static final int colorId136 = 136;
        @ColorRes
        public static final int colorId188 = 188;
        @ColorRes
        public static final int colorId240 = 240;
        @ColorRes
        public static final int colorId85 = 85;
        @ColorRes
        public static final int colorId137 = 137;
        @ColorRes
        public static final int colorId189 = 189;
        @ColorRes
        public static final int colorId241 = 241;
        @ColorRes
        public static final int colorId86 = 86;
        @ColorRes
        public static final int colorId138 = 138;
        @ColorRes
        public static final int colorId190 = 190;
        @ColorRes
        public static final int colorId242 = 242;
        @ColorRes
        public static final int colorId87 = 87;
        @ColorRes
        public static final int colorId139 = 139;
        @ColorRes
        public static final int colorId191 = 191;
        @ColorRes
        public static final int colorId243 = 243;
        @ColorRes
        public static final int colorId88 = 88;
        @ColorRes
        public static final int colorId140 = 140;
        @ColorRes
        public static final int colorId192 = 192;
        @ColorRes
        public static final int colorId244 = 244;
        @ColorRes
        public static final int colorId89 = 89;
        @ColorRes
        public static final int colorId141 = 141;
        @ColorRes
        public static final int colorId193 = 193;
        @ColorRes
        public static final int colorId245 = 245;
        @ColorRes
        public static final int colorId90 = 90;
        @ColorRes
        public static final int colorId142 = 142;
        @ColorRes
        public static final int colorId194 = 194;
        @ColorRes
        public static final int colorId246 = 246;
        @ColorRes
        public static final int colorId91 = 91;
        @ColorRes
        public static final int colorId143 = 143;
        @ColorRes
        public static final int colorId195 = 195;
        @ColorRes
        public static final int colorId247 = 247;
        @ColorRes
        public static final int colorId92 = 92;
        @ColorRes
        public static final int colorId144 = 144;
        @ColorRes
        public static final int colorId196 = 196;
        @ColorRes
        public static final int colorId248 = 248;
        @ColorRes
        public static final int colorId93 = 93;
        @ColorRes
        public static final int colorId145 = 145;
        @ColorRes
        public static final int colorId197 = 197;
        @ColorRes
        public static final int colorId249 = 249;
        @ColorRes
        public static final int colorId94 = 94;
        @ColorRes
        public static final int colorId146 = 146;
        @ColorRes
        public static final int colorId198 = 198;
        @ColorRes
        public static final int colorId250 = 250;
        @ColorRes
        public static final int colorId95 = 95;
        @ColorRes
        public static final int colorId147 = 147;
        @ColorRes
        public static final int colorId199 = 199;
        @ColorRes
        public static final int colorId251 = 251;
        @ColorRes
        public static final int colorId96 = 96;
        @ColorRes
        public static final int colorId148 = 148;
        @ColorRes
        public static final int colorId200 = 200;
        @ColorRes
        public static final int colorId252 = 252;
        @ColorRes
        public static final int colorId97 = 97;
        @ColorRes
        public static final int colorId149 = 149;
        @ColorRes
        public static final int colorId201 = 201;
        @ColorRes
        public static final int colorId253 = 253;
        @ColorRes
        public static final int colorId98 = 98;
        @ColorRes
        public static final int colorId150 = 150;
        @ColorRes
        public static final int colorId202 = 202;
        @ColorRes
        public static final int colorId254 = 254;
        @ColorRes
        public static final int colorId99 = 99;
        @ColorRes
        public static final int colorId151 = 151;
        @ColorRes
        public static final int colorId203 = 203;
        @ColorRes
        public static final int colorId255 = 255;
        @ColorRes
        public static final int colorId100 = 100;
        @ColorRes
        public static final int colorId152 = 152;
        @ColorRes
        public static final int colorId204 = 204;
        @ColorRes
        public static final int colorId256 = 256;
        @ColorRes
        public static final int colorId101 = 101;
        @ColorRes
        public static final int colorId153 = 153;
        @ColorRes
        public static final int colorId205 = 205;
        @ColorRes
        public static final int colorId257 = 257;
        /**
         * Final row: 102, 154, 206 and 258. Each of these is one below the first member of a row
         * already declared higher up, as 102 + 1 = 103, so the low and the high rows meet and the
         * range 77 through 290 has no hole.
         */
        @ColorRes
        public static final int colorId102 = 102;
        @ColorRes
        public static final int colorId154 = 154;
        @ColorRes
        public static final int colorId206 = 206;
        @ColorRes
        public static final int colorId258 = 258;
    }
    /**
     * Holds 22 dimension constants from 291 through 312, declared in ascending order, so here the
     * position in the list does match the value: the n-th field, counting from 1, is 290 + n.
     */
    public static final class Dimens {
        @DimenRes
        public static final int dimenId291 = 291;
        @DimenRes
        public static final int dimenId292 = 292;
        @DimenRes
        public static final int dimenId293 = 293;
        @DimenRes
        public static final int dimenId294 = 294;
        @DimenRes
        public static final int dimenId295 = 295;
        @DimenRes
        public static final int dimenId296 = 296;
        @DimenRes
        public static final int dimenId297 = 297;
        @DimenRes
        public static final int dimenId298 = 298;
        @DimenRes
        public static final int dimenId299 = 299;
        @DimenRes
        public static final int dimenId300 = 300;
        @DimenRes
        public static final int dimenId301 = 301;
        @DimenRes
        public static final int dimenId302 = 302;
        @DimenRes
        public static final int dimenId303 = 303;
        @DimenRes
        public static final int dimenId304 = 304;
        @DimenRes
        public static final int dimenId305 = 305;
        @DimenRes
        public static final int dimenId306 = 306;
        @DimenRes
        public static final int dimenId307 = 307;
        @DimenRes
        public static final int dimenId308 = 308;
        @DimenRes
        public static final int dimenId309 = 309;
        @DimenRes
        public static final int dimenId310 = 310;
        @DimenRes
        public static final int dimenId311 = 311;
        /**
         * The highest dimension value, 312; the drawable block below begins at 313 because of it.
         */
        @DimenRes
        public static final int dimenId312 = 312;
    }
    /**
     * Holds 42 drawable constants covering 313 through 354. The list opens with the upper part,
     * 339 through 354, and only afterwards gives 313 through 338, so the first declared drawable
     * is not the lowest.
     */
    public static final class Drawables {
        /**
         * The upper run 339 through 354 holds 354 - 339 + 1 = 16 constants.
         */
        @DrawableRes
        public static final int drawableId339 = 339;
        @DrawableRes
        public static final int drawableId340 = 340;
        @DrawableRes
        public static final int drawableId341 = 341;
        @DrawableRes
        public static final int drawableId342 = 342;
        @DrawableRes
        public static final int drawableId343 = 343;
        @DrawableRes
        public static final int drawableId344 = 344;
        @DrawableRes
        public static final int drawableId345 = 345;
        @DrawableRes
        public static final int drawableId346 = 346;
        @DrawableRes
        public static final int drawableId347 = 347;
        @DrawableRes
        public static final int drawableId348 = 348;
        @DrawableRes
        public static final int drawableId349 = 349;
        @DrawableRes
        public static final int drawableId350 = 350;
        @DrawableRes
        public static final int drawableId351 = 351;
        @DrawableRes
        public static final int drawableId352 = 352;
        @DrawableRes
        public static final int drawableId353 = 353;
        @DrawableRes
        public static final int drawableId354 = 354;
        /**
         * Start of the lower run, which climbs without a break from 313 to 338, 26 constants; 16 +
         * 26 = 42 matches the size of the block.
         */
        @DrawableRes
        public static final int drawableId313 = 313;
        @DrawableRes
        public static final int drawableId314 = 314;
        @DrawableRes
        public static final int drawableId315 = 315;
        @DrawableRes
        public static final int drawableId316 = 316;
        @DrawableRes
        public static final int drawableId317 = 317;
        @DrawableRes
        public static final int drawableId318 = 318;
        @DrawableRes
        public static final int drawableId319 = 319;
        @DrawableRes
        public static final int drawableId320 = 320;
        @DrawableRes
        public static final int drawableId321 = 321;
        @DrawableRes
        public static final int drawableId322 = 322;
        @DrawableRes
        public static final int drawableId323 = 323;
        @DrawableRes
        public static final int drawableId324 = 324;
        @DrawableRes
        public static final int drawableId325 = 325;
        @DrawableRes
        public static final int drawableId326 = 326;
        @DrawableRes
        public static final int drawableId327 = 327;
        @DrawableRes
        public static final int drawableId328 = 328;
        @DrawableRes
        public static final int drawableId329 = 329;
        @DrawableRes
        public static final int drawableId330 = 330;
        @DrawableRes
        public static final int drawableId331 = 331;
        @DrawableRes
        public static final int drawableId332 = 332;
        @DrawableRes
        public static final int drawableId333 = 333;
        @DrawableRes
        public static final int drawableId334 = 334;
        @DrawableRes
        public static final int drawableId335 = 335;
        @DrawableRes
        public static final int drawableId336 = 336;
        @DrawableRes
        public static final int drawableId337 = 337;
        /**
         * The lower run ends at 338, one below the 339 that opened the list, so the two runs join
         * without a hole.
         */
        @DrawableRes
        public static final int drawableId338 = 338;
    }
    /**
     * Holds 55 view id constants covering 355 through 409. Because these are compile-time
     * constants, they can serve as case labels in a switch over a view's id; two equal values in
     * one switch would not compile, and the distinct values here avoid that. The list opens with
     * 381 through 406, then alternates low and high values, then finishes with 358 through 380.
     */
    public static final class Ids {
        /**
         * The opening run 381 through 406 holds 26 constants in ascending order.
         */
        @IdRes
        public static final int idId381 = 381;
        @IdRes
        public static final int idId382 = 382;
        @IdRes
        public static final int idId383 = 383;
        @IdRes
        public static final int idId384 = 384;
        @IdRes
        public static final int idId385 = 385;
        @IdRes
        public static final int idId386 = 386;
        @IdRes
        public static final int idId387 = 387;
        @IdRes
        public static final int idId388 = 388;
        @IdRes
        public static final int idId389 = 389;
        @IdRes
        public static final int idId390 = 390;
        @IdRes
        public static final int idId391 = 391;
        @IdRes
        public static final int idId392 = 392;
        @IdRes
        public static final int idId393 = 393;
        @IdRes
        public static final int idId394 = 394;
        @IdRes
        public static final int idId395 = 395;
        @IdRes
        public static final int idId396 = 396;
        @IdRes
        public static final int idId397 = 397;
        @IdRes
        public static final int idId398 = 398;
        @IdRes
        public static final int idId399 = 399;
        @IdRes
        public static final int idId400 = 400;
        @IdRes
        public static final int idId401 = 401;
        @IdRes
        public static final int idId402 = 402;
        @IdRes
        public static final int idId403 = 403;
        @IdRes
        public static final int idId404 = 404;
        @IdRes
        public static final int idId405 = 405;
        @IdRes
        public static final int idId406 = 406;
        /**
         * Here the order begins to alternate: 355 with 407, 356 with 408 and 357 with 409. Each
         * high value is the low value plus 52, and 407 is one past 406, the end of the opening
         * run.
         */
        @IdRes
        public static final int idId355 = 355;
        @IdRes
        public static final int idId407 = 407;
        @IdRes
        public static final int idId356 = 356;
        @IdRes
        public static final int idId408 = 408;
        @IdRes
        public static final int idId357 = 357;
        /**
         * The pair 357 and 409 is the last one; 409 is the highest id value and the integer block
         * starts at 410 because of it.
         */
        @IdRes
        public static final int idId409 = 409;
        /**
         * After the pairs the list runs from 358 up to 380 without a break, 23 constants, ending
         * one below the 381 that opened the list, which closes the range 355 through 409.
         */
        @IdRes
        public static final int idId358 = 358;
        @IdRes
        public static final int idId359 = 359;
        @IdRes
        public static final int idId360 = 360;
        @IdRes
        public static final int idId361 = 361;
        @IdRes
        public static final int idId362 = 362;
        @IdRes
        public static final int idId363 = 363;
        @IdRes
        public static final int idId364 = 364;
        @IdRes
        public static final int idId365 = 365;
        @IdRes
        public static final int idId366 = 366;
        @IdRes
        public static final int idId367 = 367;
        @IdRes
        public static final int idId368 = 368;
        @IdRes
        public static final int idId369 = 369;
        @IdRes
        public static final int idId370 = 370;
        @IdRes
        public static final int idId371 = 371;
        @IdRes
        public static final int idId372 = 372;
        @IdRes
        public static final int idId373 = 373;
        @IdRes
        public static final int idId374 = 374;
        @IdRes
        public static final int idId375 = 375;
        @IdRes
        public static final int idId376 = 376;
        @IdRes
        public static final int idId377 = 377;
        @IdRes
        public static final int idId378 = 378;
        @IdRes
        public static final int idId379 = 379;
        @IdRes
        public static final int idId380 = 380;
    }
    /**
     * Holds one integer-resource constant, one past the highest view id value of 409.
     */
    public static final class Integers {
        @IntegerRes
        public static final int integerId410 = 410;
    }
    /**
     * Holds 15 layout constants from 411 through 425 in ascending order, so the n-th field,
     * counting from 1, is 410 + n.
     */
    public static final class Layouts {
        @LayoutRes
        public static final int layoutId411 = 411;
        @LayoutRes
        public static final int layoutId412 = 412;
        @LayoutRes
        public static final int layoutId413 = 413;
        @LayoutRes
        public static final int layoutId414 = 414;
        @LayoutRes
        public static final int layoutId415 = 415;
        @LayoutRes
        public static final int layoutId416 = 416;
        @LayoutRes
        public static final int layoutId417 = 417;
        @LayoutRes
        public static final int layoutId418 = 418;
        @LayoutRes
        public static final int layoutId419 = 419;
        @LayoutRes
        public static final int layoutId420 = 420;
        @LayoutRes
        public static final int layoutId421 = 421;
        @LayoutRes
        public static final int layoutId422 = 422;
        @LayoutRes
        public static final int layoutId423 = 423;
        @LayoutRes
        public static final int layoutId424 = 424;
        /**
         * The highest layout value, 425; the string block below starts at 426.
         */
        @LayoutRes
        public static final int layoutId425 = 425;
    }
    /**
     * Holds 20 string constants from 426 through 445, declared in ascending order with no gap.
     */
    public static final class Strings {
        @StringRes
        public static final int stringId426 = 426;
        @StringRes
        public static final int stringId427 = 427;
        @StringRes
        public static final int stringId428 = 428;
        @StringRes
        public static final int stringId429 = 429;
        @StringRes
        public static final int stringId430 = 430;
        @StringRes
        public static final int stringId431 = 431;
        @StringRes
        public static final int stringId432 = 432;
        @StringRes
        public static final int stringId433 = 433;
        @StringRes
        public static final int stringId434 = 434;
        @StringRes
        public static final int stringId435 = 435;
        @StringRes
        public static final int stringId436 = 436;
        @StringRes
        public static final int stringId437 = 437;
        @StringRes
        public static final int stringId438 = 438;
        @StringRes
        public static final int stringId439 = 439;
        @StringRes
        public static final int stringId440 = 440;
        @StringRes
        public static final int stringId441 = 441;
        @StringRes
        public static final int stringId442 = 442;
        @StringRes
        public static final int stringId443 = 443;
        @StringRes
        public static final int stringId444 = 444;
        /**
         * The highest string value, 445; the style block starts at 446 even though its first
         * declared field is 472.
         */
        @StringRes
        public static final int stringId445 = 445;
    }
    /**
     * Holds 38 style constants covering 446 through 483. The list opens with the upper part, 472
     * through 483, 12 constants, and then gives 446 through 471, 26 constants; 12 + 26 = 38.
     */
    public static final class Style {
        @StyleRes
        public static final int styleId472 = 472;
        @StyleRes
        public static final int styleId473 = 473;
        @StyleRes
        public static final int styleId474 = 474;
        @StyleRes
        public static final int styleId475 = 475;
        @StyleRes
        public static final int styleId476 = 476;
        @StyleRes
        public static final int styleId477 = 477;
        @StyleRes
        public static final int styleId478 = 478;
        @StyleRes
        public static final int styleId479 = 479;
        @StyleRes
        public static final int styleId480 = 480;
        @StyleRes
        public static final int styleId481 = 481;
        @StyleRes
        public static final int styleId482 = 482;
        @StyleRes
        public static final int styleId483 = 483;
        /**
         * Start of the lower style run, the lowest style value; it climbs without a break to 471,
         * one below the 472 that opened the list.
         */
        @StyleRes
        public static final int styleId446 = 446;
        @StyleRes
        public static final int styleId447 = 447;
        @StyleRes
        public static final int styleId448 = 448;
        @StyleRes
        public static final int styleId449 = 449;
        @StyleRes
        public static final int styleId450 = 450;
        @StyleRes
        public static final int styleId451 = 451;
        @StyleRes
        public static final int styleId452 = 452;
        @StyleRes
        public static final int styleId453 = 453;
        @StyleRes
        public static final int styleId454 = 454;
        @StyleRes
        public static final int styleId455 = 455;
        @StyleRes
        public static final int styleId456 = 456;
        @StyleRes
        public static final int styleId457 = 457;
        @StyleRes
        public static final int styleId458 = 458;
        @StyleRes
        public static final int styleId459 = 459;
        @StyleRes
        public static final int styleId460 = 460;
        @StyleRes
        public static final int styleId461 = 461;
        @StyleRes
        public static final int styleId462 = 462;
        @StyleRes
        public static final int styleId463 = 463;
        @StyleRes
        public static final int styleId464 = 464;
        @StyleRes
        public static final int styleId465 = 465;
        @StyleRes
        public static final int styleId466 = 466;
        @StyleRes
        public static final int styleId467 = 467;
        @StyleRes
        public static final int styleId468 = 468;
        @StyleRes
        public static final int styleId469 = 469;
        @StyleRes
        public static final int styleId470 = 470;
        /**
         * The lower style run ends here; together with the opening run it covers 446 through 483,
         * and the styleable block starts at 484.
         */
        @StyleRes
        public static final int styleId471 = 471;
    }
    /**
     * Holds 95 styleable constants covering 484 through 578, the highest values in the class.
     * Declaration order mixes three patterns: pairs 52 apart from 510 with 562 up to 526 with 578,
     * then 527 through 535 alone, then pairs from 484 with 536 up to 509 with 561. Counting gives
     * 17 × 2 + 9 + 26 × 2 = 34 + 9 + 52 = 95, which matches 578 - 484 + 1.
     */
    public static final class Styleable {
        /**
         * First pair is 510 and 562, since 510 + 52 = 562; the pairs climb one at a time until the
         * high member reaches 578.
         */
        @StyleableRes
        public static final int styleableId510 = 510;
        @StyleableRes
        public static final int styleableId562 = 562;
        @StyleableRes
        public static final int styleableId511 = 511;
        @StyleableRes
        public static final int styleableId563 = 563;
        @StyleableRes
        public static final int styleableId512 = 512;
        @StyleableRes
        public static final int styleableId564 = 564;
        @StyleableRes
        public static final int styleableId513 = 513;
        @StyleableRes
        public static final int styleableId565 = 565;
        @StyleableRes
        public static final int styleableId514 = 514;
        @StyleableRes
        public static final int styleableId566 = 566;
        @StyleableRes
        public static final int styleableId515 = 515;
        @StyleableRes
        public static final int styleableId567 = 567;
        @StyleableRes
        public static final int styleableId516 = 516;
        @StyleableRes
        public static final int styleableId568 = 568;
        @StyleableRes
        public static final int styleableId517 = 517;
        @StyleableRes
        public static final int styleableId569 = 569;
        @StyleableRes
        public static final int styleableId518 = 518;
        @StyleableRes
        public static final int styleableId570 = 570;
        @StyleableRes
        public static final int styleableId519 = 519;
        @StyleableRes
        public static final int styleableId571 = 571;
        @StyleableRes
        public static final int styleableId520 = 520;
        @StyleableRes
        public static final int styleableId572 = 572;
        @StyleableRes
        public static final int styleableId521 = 521;
        @StyleableRes
        public static final int styleableId573 = 573;
        @StyleableRes
        public static final int styleableId522 = 522;
        @StyleableRes
        public static final int styleableId574 = 574;
        @StyleableRes
        public static final int styleableId523 = 523;
        @StyleableRes
        public static final int styleableId575 = 575;
        @StyleableRes
        public static final int styleableId524 = 524;
        @StyleableRes
        public static final int styleableId576 = 576;
        @StyleableRes
        public static final int styleableId525 = 525;
        @StyleableRes
        public static final int styleableId577 = 577;
        @StyleableRes
        public static final int styleableId526 = 526;
        /**
         * Last pair of the first stretch, 526 and 578; 578 is the highest value anywhere in the
         * class, so no higher partner exists for the values that follow.
         */
        @StyleableRes
        public static final int styleableId578 = 578;
        /**
         * With the upper column used up at 578, the values 527 through 535 are declared alone,
         * nine constants in ascending order.
         */
        @StyleableRes
        public static final int styleableId527 = 527;
        @StyleableRes
        public static final int styleableId528 = 528;
        @StyleableRes
        public static final int styleableId529 = 529;
        @StyleableRes
        public static final int styleableId530 = 530;
        @StyleableRes
        public static final int styleableId531 = 531;
        @StyleableRes
        public static final int styleableId532 = 532;
        @StyleableRes
        public static final int styleableId533 = 533;
        @StyleableRes
        public static final int styleableId534 = 534;
        @StyleableRes
        public static final int styleableId535 = 535;
        /**
         * Pairing resumes at the bottom of the range: 484 with 536, where 536 is one past 535, the
         * end of the single run above.
         */
        @StyleableRes
        public static final int styleableId484 = 484;
        @StyleableRes
        public static final int styleableId536 = 536;
        @StyleableRes
        public static final int styleableId485 = 485;
        @StyleableRes
        public static final int styleableId537 = 537;
        @StyleableRes
        public static final int styleableId486 = 486;
        @StyleableRes
        public static final int styleableId538 = 538;
        @StyleableRes
        public static final int styleableId487 = 487;
        @StyleableRes
        public static final int styleableId539 = 539;
        @StyleableRes
        public static final int styleableId488 = 488;
        @StyleableRes
        public static final int styleableId540 = 540;
        @StyleableRes
        public static final int styleableId489 = 489;
        @StyleableRes
        public static final int styleableId541 = 541;
        @StyleableRes
        public static final int styleableId490 = 490;
        @StyleableRes
        public static final int styleableId542 = 542;
        @StyleableRes
        public static final int styleableId491 = 491;
        @StyleableRes
        public static final int styleableId543 = 543;
        @StyleableRes
        public static final int styleableId492 = 492;
        @StyleableRes
        public static final int styleableId544 = 544;
        @StyleableRes
        public static final int styleableId493 = 493;
        @StyleableRes
        public static final int styleableId545 = 545;
        @StyleableRes
        public static final int styleableId494 = 494;
        @StyleableRes
        public static final int styleableId546 = 546;
        @StyleableRes
        public static final int styleableId495 = 495;
        @StyleableRes
        public static final int styleableId547 = 547;
        @StyleableRes
        public static final int styleableId496 = 496;
        @StyleableRes
        public static final int styleableId548 = 548;
        @StyleableRes
        public static final int styleableId497 = 497;
        @StyleableRes
        public static final int styleableId549 = 549;
        @StyleableRes
        public static final int styleableId498 = 498;
        @StyleableRes
        public static final int styleableId550 = 550;
        @StyleableRes
        public static final int styleableId499 = 499;
        @StyleableRes
        public static final int styleableId551 = 551;
        @StyleableRes
        public static final int styleableId500 = 500;
        @StyleableRes
        public static final int styleableId552 = 552;
        @StyleableRes
        public static final int styleableId501 = 501;
        @StyleableRes
        public static final int styleableId553 = 553;
        @StyleableRes
        public static final int styleableId502 = 502;
        @StyleableRes
        public static final int styleableId554 = 554;
        @StyleableRes
        public static final int styleableId503 = 503;
        @StyleableRes
        public static final int styleableId555 = 555;
        @StyleableRes
        public static final int styleableId504 = 504;
        @StyleableRes
        public static final int styleableId556 = 556;
        @StyleableRes
        public static final int styleableId505 = 505;
        @StyleableRes
        public static final int styleableId557 = 557;
        @StyleableRes
        public static final int styleableId506 = 506;
        @StyleableRes
        public static final int styleableId558 = 558;
        @StyleableRes
        public static final int styleableId507 = 507;
        @StyleableRes
        public static final int styleableId559 = 559;
        @StyleableRes
        public static final int styleableId508 = 508;
        @StyleableRes
        public static final int styleableId560 = 560;
        /**
         * The final pair is 509 and 561. Here 509 + 1 = 510 and 561 + 1 = 562, the two members of
         * the first pair, so all four stretches join and every value from 484 through 578 appears
         * exactly once.
         */
        @StyleableRes
        public static final int styleableId509 = 509;
        @StyleableRes
        public static final int styleableId561 = 561;
    }
}
