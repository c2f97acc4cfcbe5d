/*
 * Holds one int constant per dimension resource of the app, so layout and drawing code can name a
 * size by a fixed ID instead of writing a literal size. There are no methods and no mutable state,
 * so no call order matters. Each field is a compile-time constant, so code that reads one has the
 * number copied in when that code is compiled. Every ID here shares the high bytes 0x7f08, and
 * only the low 16 bits tell entries apart. Fields are listed by name, not by ID, so neighbours in
 * the list are often far apart in value.
 */
package com.renravan.android.app;

/**
 * The class is final, so no subclass can add or hide constants. Every field is public static final
 * with a literal initializer, which makes it a constant expression. That lets callers use these
 * IDs in switch case labels and in int annotation values. Because the constants are copied into
 * callers, changing a value here only reaches a caller once that caller is recompiled.
 */
public final class R$dimen {
    /**
     * Reading this ID byte by byte: 0x7f is the package byte, 0x08 is the type byte, and 0x0018
     * gives entry 24. As a decimal int it is 2131230744, which is positive because the high byte
     * 0x7f is below 0x80. The misspelling in the name is part of the identifier, so any reference
     * must use it exactly as written.
     */
    public static final int app_all_lines_hight = 0x7f080018;
    /**
     * In this group of four, the trailing number rises with the entry: _25_1 is 0x27, _14_2 is
     * 0x28, _10_3 is 0x29 and _20_4 is 0x2a. The list order differs because sorting by name puts
     * "10" before "14", "20" and "25". These four sit right after test_front_babyface_22dp_1
     * (0x26) in ID order.
     */
    public static final int app_login_10_3 = 0x7f080029;
    public static final int app_login_14_2 = 0x7f080028;
    public static final int app_login_20_4 = 0x7f08002a;
    public static final int app_login_25_1 = 0x7f080027;
    /**
     * The 100 in this name is not the value the field holds. The field holds the ID 0x7f08024d,
     * whose entry is 0x024d = 589. Arithmetic on the ID, such as adding two of these fields to get
     * a combined size, gives a meaningless number; the size itself is only reachable by looking
     * the ID up.
     */
    public static final int app_login_register_100dp_4 = 0x7f08024d;
    public static final int app_login_register_100dp_7 = 0x7f080250;
    public static final int app_login_register_118dp_17 = 0x7f08025e;
    /**
     * This field comes after _118dp_17 because names are compared character by character. "118"
     * and "13" both start with '1', and at the second character '1' (0x31) is less than '3'
     * (0x33), so 118 sorts first even though it is the larger number.
     */
    public static final int app_login_register_13dp_11 = 0x7f080254;
    public static final int app_login_register_15dp_13 = 0x7f080256;
    public static final int app_login_register_190dp_18 = 0x7f08025f;
    public static final int app_login_register_20dp_16 = 0x7f080259;
    public static final int app_login_register_21dp_5 = 0x7f08024e;
    /**
     * This field has entry 0x24a, the lowest in the app_login_register group; the highest is
     * 0x263, on _28dp_22. That span covers 0x263 − 0x24a + 1 = 26 values, which matches the 26
     * fields that carry this prefix. The group sits directly after myact_24dp_5 (0x249) in ID
     * order.
     */
    public static final int app_login_register_226dp_1 = 0x7f08024a;
    public static final int app_login_register_24dp_21 = 0x7f080262;
    public static final int app_login_register_25dp_15 = 0x7f080258;
    public static final int app_login_register_28dp_22 = 0x7f080263;
    public static final int app_login_register_30dp_10 = 0x7f080253;
    public static final int app_login_register_31dp_2 = 0x7f08024b;
    public static final int app_login_register_325dp_14 = 0x7f08025b;
    /**
     * The trailing number alone does not identify an entry. This field and _20dp_16 both end in 16
     * but hold 0x25d and 0x259. Likewise _325dp_14 is 0x25b while _56dp_14 is 0x257, and _25dp_15
     * is 0x258 while _40dp_15 is 0x25c. References must therefore use the whole name.
     */
    public static final int app_login_register_32dp_16 = 0x7f08025d;
    public static final int app_login_register_35dp_12 = 0x7f080255;
    public static final int app_login_register_35dp_6 = 0x7f08024f;
    public static final int app_login_register_35dp_8 = 0x7f080251;
    public static final int app_login_register_40dp_15 = 0x7f08025c;
    public static final int app_login_register_41dp_9 = 0x7f080252;
    public static final int app_login_register_42dp_19 = 0x7f080260;
    /**
     * Because names sort by character code, _4dp_3 lands after _42dp_19 and _41dp_9. The fifth
     * character decides it: 'd' (0x64) is greater than '2' (0x32) and '1' (0x31).
     */
    public static final int app_login_register_4dp_3 = 0x7f08024c;
    public static final int app_login_register_50dp_20 = 0x7f080261;
    public static final int app_login_register_56dp_14 = 0x7f080257;
    public static final int app_login_register_5dp_17 = 0x7f08025a;
    /**
     * In the app_user_edit group, each entry equals 0x263 plus the trailing number. For example,
     * _75dp_1 is 0x264, this field with _2 is 0x265, and _44dp_7 is 0x26a. The seven fields fill
     * 0x264 to 0x26a with no gap.
     */
    public static final int app_user_edit_23dp_2 = 0x7f080265;
    public static final int app_user_edit_30dp_6 = 0x7f080269;
    public static final int app_user_edit_44dp_7 = 0x7f08026a;
    public static final int app_user_edit_45dp_5 = 0x7f080268;
    public static final int app_user_edit_50dp_4 = 0x7f080267;
    public static final int app_user_edit_60dp_3 = 0x7f080266;
    public static final int app_user_edit_75dp_1 = 0x7f080264;
    /**
     * The babesee_music_tabledetail entries run from 0x2b to 0x36, which is twelve values for
     * twelve fields. The trailing number rises with the entry but skips 9 and 11. For example,
     * _15dp_8 is 0x32 and the next entry up, 0x33, belongs to _17dp_10. The suffix is therefore an
     * order, not an offset, past _8.
     */
    public static final int babesee_music_tabledetail_100dp_4 = 0x7f08002e;
    public static final int babesee_music_tabledetail_15dp_3 = 0x7f08002d;
    public static final int babesee_music_tabledetail_15dp_8 = 0x7f080032;
    public static final int babesee_music_tabledetail_17dp_10 = 0x7f080033;
    public static final int babesee_music_tabledetail_18dp_1 = 0x7f08002b;
    public static final int babesee_music_tabledetail_30dp_6 = 0x7f080030;
    public static final int babesee_music_tabledetail_4dp_2 = 0x7f08002c;
    public static final int babesee_music_tabledetail_4dp_7 = 0x7f080031;
    public static final int babesee_music_tabledetail_50dp_13 = 0x7f080035;
    public static final int babesee_music_tabledetail_58dp_12 = 0x7f080034;
    public static final int babesee_music_tabledetail_65dp_14 = 0x7f080036;
    public static final int babesee_music_tabledetail_96dp_5 = 0x7f08002f;
    public static final int baby_see_front_10dp_7 = 0x7f08003d;
    public static final int baby_see_front_14dp_9 = 0x7f08003f;
    public static final int baby_see_front_15dp_5 = 0x7f08003b;
    public static final int baby_see_front_24dp_1 = 0x7f080037;
    public static final int baby_see_front_35dp_3 = 0x7f080039;
    public static final int baby_see_front_40dp_8 = 0x7f08003e;
    public static final int baby_see_front_42dp_2 = 0x7f080038;
    public static final int baby_see_front_60dp_4 = 0x7f08003a;
    /**
     * The double underscore is part of the name. This field sorts after _60dp_4 because '_' (0x5F)
     * is greater than '6' (0x36). Its entry is 0x3c = 60, which sits between _15dp_5 (0x3b) and
     * _10dp_7 (0x3d).
     */
    public static final int baby_see_front__5dp_6 = 0x7f08003c;
    /**
     * Entry 0x282 = 642 is the highest of any field here, and cube_mints_header_height at entry 0
     * is the lowest. That gives a span of 643 values, which matches the 643 fields in the class.
     * This name sorts between baby_see_front and babyplan even though its ID comes last.
     */
    public static final int babyface_rectangle_bg_2_2dp_1 = 0x7f080282;
    public static final int babyplan_10dp_7 = 0x7f080047;
    /**
     * This field (0x46) and babyplan_10dp_7 (0x47) share the suffix 7 but hold different IDs. The
     * text order puts 10 first, yet 10dp_7 has the higher entry. The group covers 0x40 to 0x47.
     */
    public static final int babyplan_13dp_7 = 0x7f080046;
    public static final int babyplan_15dp_2 = 0x7f080041;
    public static final int babyplan_19dp_6 = 0x7f080045;
    public static final int babyplan_26dp_3 = 0x7f080042;
    public static final int babyplan_42dp_5 = 0x7f080044;
    public static final int babyplan_55dp_4 = 0x7f080043;
    public static final int babyplan_64dp_1 = 0x7f080040;
    public static final int babysee_data_null_145dp_1 = 0x7f080048;
    public static final int babysee_data_null_19dp_2 = 0x7f080049;
    public static final int babysee_music_4dp_1 = 0x7f0800f6;
    public static final int babysee_music_65dp_2 = 0x7f0800f7;
    public static final int babysee_music_bottom_menu1_11dp_1 = 0x7f08004a;
    public static final int babysee_music_bottom_menu2_11dp_1 = 0x7f08004b;
    public static final int babysee_music_class_65dp_1 = 0x7f08004c;
    public static final int babysee_music_classify_item_2_10dp_4 = 0x7f080050;
    public static final int babysee_music_classify_item_2_130dp_1 = 0x7f08004d;
    public static final int babysee_music_classify_item_2_22dp_3 = 0x7f08004f;
    public static final int babysee_music_classify_item_2_45dp_2 = 0x7f08004e;
    public static final int babysee_music_classify_linear_132dp_1 = 0x7f080051;
    public static final int babysee_music_dlove_13dp_2 = 0x7f080053;
    public static final int babysee_music_dlove_50dp_1 = 0x7f080052;
    public static final int babysee_music_dlove_65dp_3 = 0x7f080054;
    /**
     * The field's value is not zero even though "0dp" appears in the name. It holds 0x7f080060,
     * entry 96, which falls between _4dp_1 (0x5f) and _65dp_3 (0x61). A check that treats 0 as "no
     * resource" would not confuse this field with an empty value.
     */
    public static final int babysee_music_down_0dp_2 = 0x7f080060;
    public static final int babysee_music_down_4dp_1 = 0x7f08005f;
    public static final int babysee_music_down_65dp_3 = 0x7f080061;
    public static final int babysee_music_down_finish_50dp_1 = 0x7f080055;
    public static final int babysee_music_down_item_1_0dp_8 = 0x7f08005d;
    public static final int babysee_music_down_item_1_15dp_4 = 0x7f080059;
    public static final int babysee_music_down_item_1_16dp_5 = 0x7f08005a;
    public static final int babysee_music_down_item_1_19dp_3 = 0x7f080058;
    public static final int babysee_music_down_item_1_24dp_6 = 0x7f08005b;
    public static final int babysee_music_down_item_1_288dp_2 = 0x7f080057;
    public static final int babysee_music_down_item_1_35dp_9 = 0x7f08005e;
    public static final int babysee_music_down_item_1_3dp_7 = 0x7f08005c;
    /**
     * The babysee_music_down_item_1 fields fill 0x56 to 0x5e, nine entries in all, and each entry
     * equals 0x55 plus the trailing number. For example, _288dp_2 is 0x57 and _35dp_9 is 0x5e. The
     * next entry up, 0x5f, is babysee_music_down_4dp_1, which is listed above it.
     */
    public static final int babysee_music_down_item_1_59dp_1 = 0x7f080056;
    public static final int babysee_music_item4_50dp_1 = 0x7f080062;
    public static final int babysee_music_item5_100dp_14 = 0x7f080070;
    public static final int babysee_music_item5_10dp_2 = 0x7f080064;
    public static final int babysee_music_item5_10dp_7 = 0x7f080069;
    public static final int babysee_music_item5_12dp_8 = 0x7f08006a;
    public static final int babysee_music_item5_17dp_10 = 0x7f08006c;
    public static final int babysee_music_item5_250dp_15 = 0x7f080071;
    public static final int babysee_music_item5_32dp_4 = 0x7f080066;
    public static final int babysee_music_item5_35dp_3 = 0x7f080065;
    public static final int babysee_music_item5_35dp_9 = 0x7f08006b;
    public static final int babysee_music_item5_42dp_6 = 0x7f080068;
    public static final int babysee_music_item5_4dp_5 = 0x7f080067;
    public static final int babysee_music_item5_59dp_1 = 0x7f080063;
    public static final int babysee_music_item5_6dp_11 = 0x7f08006d;
    public static final int babysee_music_item5_7dp_12 = 0x7f08006e;
    public static final int babysee_music_item5_8dp_13 = 0x7f08006f;
    public static final int babysee_music_item6_15dp_2 = 0x7f080077;
    public static final int babysee_music_item6_25dp_3 = 0x7f080078;
    public static final int babysee_music_item6_36dp_4 = 0x7f080079;
    public static final int babysee_music_item6_62dp_1 = 0x7f080076;
    /**
     * The item6_text fields hold entries 0x72 to 0x75, which are lower than the plain item6 fields
     * at 0x76 to 0x79 even though the text fields are listed after them. Name order puts "6_6..."
     * before "6_t..." because '6' (0x36) is less than 't'.
     */
    public static final int babysee_music_item6_text_15dp_2 = 0x7f080073;
    public static final int babysee_music_item6_text_15dp_4 = 0x7f080074;
    public static final int babysee_music_item6_text_25dp_3 = 0x7f080075;
    public static final int babysee_music_item6_text_62dp_1 = 0x7f080072;
    public static final int babysee_music_item7_10dp_7 = 0x7f080080;
    public static final int babysee_music_item7_12dp_9 = 0x7f080082;
    public static final int babysee_music_item7_15dp_4 = 0x7f08007d;
    public static final int babysee_music_item7_17dp_11 = 0x7f080084;
    public static final int babysee_music_item7_32dp_3 = 0x7f08007c;
    public static final int babysee_music_item7_35dp_10 = 0x7f080083;
    public static final int babysee_music_item7_35dp_2 = 0x7f08007b;
    public static final int babysee_music_item7_42dp_6 = 0x7f08007f;
    public static final int babysee_music_item7_4dp_5 = 0x7f08007e;
    public static final int babysee_music_item7_59dp_1 = 0x7f08007a;
    public static final int babysee_music_item7_5dp_8 = 0x7f080081;
    public static final int babysee_music_item8_10dp_7 = 0x7f080094;
    public static final int babysee_music_item8_12dp_9 = 0x7f080096;
    public static final int babysee_music_item8_15dp_4 = 0x7f080091;
    public static final int babysee_music_item8_17dp_11 = 0x7f080098;
    public static final int babysee_music_item8_32dp_3 = 0x7f080090;
    public static final int babysee_music_item8_35dp_10 = 0x7f080097;
    public static final int babysee_music_item8_35dp_2 = 0x7f08008f;
    public static final int babysee_music_item8_42dp_6 = 0x7f080093;
    public static final int babysee_music_item8_4dp_5 = 0x7f080092;
    public static final int babysee_music_item8_59dp_1 = 0x7f08008e;
    public static final int babysee_music_item8_5dp_8 = 0x7f080095;
    /**
     * The item8_new group takes 0x85 to 0x8d and the plain item8 group takes 0x8e to 0x98, so in
     * ID order the "new" entries come first. Within item8_new, entry equals 0x84 plus the trailing
     * number; for example, _12dp_9 is 0x8d.
     */
    public static final int babysee_music_item8_new_10dp_7 = 0x7f08008b;
    public static final int babysee_music_item8_new_12dp_9 = 0x7f08008d;
    public static final int babysee_music_item8_new_15dp_4 = 0x7f080088;
    public static final int babysee_music_item8_new_32dp_3 = 0x7f080087;
    public static final int babysee_music_item8_new_35dp_2 = 0x7f080086;
    public static final int babysee_music_item8_new_42dp_6 = 0x7f08008a;
    public static final int babysee_music_item8_new_4dp_5 = 0x7f080089;
    public static final int babysee_music_item8_new_59dp_1 = 0x7f080085;
    public static final int babysee_music_item8_new_5dp_8 = 0x7f08008c;
    public static final int babysee_music_localfile_30dp_1 = 0x7f0800a1;
    public static final int babysee_music_localfile_65dp_2 = 0x7f0800a2;
    public static final int babysee_music_localfile_cop_10dp_4 = 0x7f08009c;
    public static final int babysee_music_localfile_cop_13dp_6 = 0x7f08009e;
    public static final int babysee_music_localfile_cop_17dp_3 = 0x7f08009b;
    public static final int babysee_music_localfile_cop_18dp_2 = 0x7f08009a;
    public static final int babysee_music_localfile_cop_41dp_1 = 0x7f080099;
    public static final int babysee_music_localfile_cop_50dp_5 = 0x7f08009d;
    public static final int babysee_music_localfile_item1_18dp_2 = 0x7f0800a0;
    public static final int babysee_music_localfile_item1_60dp_1 = 0x7f08009f;
    public static final int babysee_music_newtable_10dp_5 = 0x7f0800a7;
    public static final int babysee_music_newtable_13dp_4 = 0x7f0800a6;
    public static final int babysee_music_newtable_17dp_8 = 0x7f0800aa;
    public static final int babysee_music_newtable_19dp_3 = 0x7f0800a5;
    public static final int babysee_music_newtable_19dp_7 = 0x7f0800a9;
    public static final int babysee_music_newtable_42dp_2 = 0x7f0800a4;
    public static final int babysee_music_newtable_42dp_6 = 0x7f0800a8;
    public static final int babysee_music_newtable_50dp_1 = 0x7f0800a3;
    public static final int babysee_music_serch_60dp_1 = 0x7f0800ab;
    public static final int babysee_music_serch_65dp_2 = 0x7f0800ac;
    public static final int babysee_music_tablelove_65dp_1 = 0x7f0800ad;
    /**
     * The babysee_music_wode fields occupy 0xc4 to 0xc9, entry being 0xc3 plus the trailing
     * number. They follow the wode_item1 (0xae to 0xb5) and wode_item2 (0xb6 to 0xc3) entries in
     * ID order, even though they are listed before both groups.
     */
    public static final int babysee_music_wode_10dp_4 = 0x7f0800c7;
    public static final int babysee_music_wode_12dp_1 = 0x7f0800c4;
    public static final int babysee_music_wode_27dp_5 = 0x7f0800c8;
    public static final int babysee_music_wode_32dp_3 = 0x7f0800c6;
    public static final int babysee_music_wode_4dp_2 = 0x7f0800c5;
    public static final int babysee_music_wode_5dp_6 = 0x7f0800c9;
    public static final int babysee_music_wode_item1_102dp_1 = 0x7f0800ae;
    public static final int babysee_music_wode_item1_10dp_6 = 0x7f0800b3;
    public static final int babysee_music_wode_item1_13dp_4 = 0x7f0800b1;
    public static final int babysee_music_wode_item1_15dp_8 = 0x7f0800b5;
    public static final int babysee_music_wode_item1_17dp_3 = 0x7f0800b0;
    public static final int babysee_music_wode_item1_20dp_7 = 0x7f0800b4;
    public static final int babysee_music_wode_item1_27dp_2 = 0x7f0800af;
    public static final int babysee_music_wode_item1_27dp_5 = 0x7f0800b2;
    public static final int babysee_music_wode_item2_115dp_2 = 0x7f0800b7;
    public static final int babysee_music_wode_item2_15dp_9 = 0x7f0800be;
    public static final int babysee_music_wode_item2_17dp_10 = 0x7f0800bf;
    public static final int babysee_music_wode_item2_20dp_4 = 0x7f0800b9;
    public static final int babysee_music_wode_item2_21dp_8 = 0x7f0800bd;
    public static final int babysee_music_wode_item2_350dp_1 = 0x7f0800b6;
    public static final int babysee_music_wode_item2_35dp_11 = 0x7f0800c0;
    public static final int babysee_music_wode_item2_45dp_5 = 0x7f0800ba;
    public static final int babysee_music_wode_item2_55dp_7 = 0x7f0800bc;
    public static final int babysee_music_wode_item2_85dp_13 = 0x7f0800c3;
    public static final int babysee_music_wode_item2_8dp_12 = 0x7f0800c1;
    public static final int babysee_music_wode_item2_98dp_3 = 0x7f0800b8;
    /**
     * The _2dp_6 field here holds entry 0xbb, between _45dp_5 (0xba) and _55dp_7 (0xbc). Both
     * double-underscore names in this group sort to the end of the group. They share the suffixes
     * 6 and 12 with no single-underscore field, because the "_" before the digit keeps them
     * distinct.
     */
    public static final int babysee_music_wode_item2__2dp_6 = 0x7f0800bb;
    public static final int babysee_music_wode_item2__3dp_12 = 0x7f0800c2;
    /**
     * The yijian fields are 0xf3 to 0xf5, and the next two entries, 0xf6 and 0xf7, belong to
     * babysee_music_4dp_1 and babysee_music_65dp_2, which are listed far earlier. Neighbours by ID
     * can therefore be far apart in the file.
     */
    public static final int babysee_music_yijian_16dp_3 = 0x7f0800f5;
    public static final int babysee_music_yijian_25dp_2 = 0x7f0800f4;
    public static final int babysee_music_yijian_30dp_1 = 0x7f0800f3;
    public static final int babysee_music_yijian_item1_10dp_3 = 0x7f0800d4;
    public static final int babysee_music_yijian_item1_5dp_4 = 0x7f0800d5;
    /**
     * This field and _63dp_2 repeat the same 63dp in their names but are separate entries, 0xd2
     * and 0xd3. Changing one resource's size does not affect the other.
     */
    public static final int babysee_music_yijian_item1_63dp_1 = 0x7f0800d2;
    public static final int babysee_music_yijian_item1_63dp_2 = 0x7f0800d3;
    public static final int babysee_music_yijian_item_new_10dp_1 = 0x7f0800ca;
    public static final int babysee_music_yijian_item_new_10dp_2 = 0x7f0800cb;
    public static final int babysee_music_yijian_item_new_10dp_7 = 0x7f0800d0;
    public static final int babysee_music_yijian_item_new_20dp_4 = 0x7f0800cd;
    public static final int babysee_music_yijian_item_new_25dp_3 = 0x7f0800cc;
    public static final int babysee_music_yijian_item_new_2dp_8 = 0x7f0800d1;
    public static final int babysee_music_yijian_item_new_32dp_6 = 0x7f0800cf;
    public static final int babysee_music_yijian_item_new_35dp_5 = 0x7f0800ce;
    public static final int babysee_music_yijian_new_11dp_3 = 0x7f0800eb;
    public static final int babysee_music_yijian_new_4dp_1 = 0x7f0800e9;
    public static final int babysee_music_yijian_new_50dp_2 = 0x7f0800ea;
    public static final int babysee_music_yijian_new_suredialog_10dp_5 = 0x7f0800da;
    public static final int babysee_music_yijian_new_suredialog_16dp_9 = 0x7f0800de;
    public static final int babysee_music_yijian_new_suredialog_19dp_6 = 0x7f0800db;
    /**
     * In the suredialog group, entry equals 0xd5 plus the trailing number across all thirteen
     * fields. For example, _200dp_1 is 0xd6, this _1dp_2 is 0xd7, and _324dp_13 is 0xe2.
     */
    public static final int babysee_music_yijian_new_suredialog_1dp_2 = 0x7f0800d7;
    public static final int babysee_music_yijian_new_suredialog_200dp_1 = 0x7f0800d6;
    public static final int babysee_music_yijian_new_suredialog_21dp_11 = 0x7f0800e0;
    public static final int babysee_music_yijian_new_suredialog_21dp_7 = 0x7f0800dc;
    public static final int babysee_music_yijian_new_suredialog_324dp_13 = 0x7f0800e2;
    public static final int babysee_music_yijian_new_suredialog_42dp_4 = 0x7f0800d9;
    public static final int babysee_music_yijian_new_suredialog_46dp_3 = 0x7f0800d8;
    public static final int babysee_music_yijian_new_suredialog_50dp_8 = 0x7f0800dd;
    public static final int babysee_music_yijian_new_suredialog_8dp_10 = 0x7f0800df;
    public static final int babysee_music_yijian_new_suredialog_8dp_12 = 0x7f0800e1;
    /**
     * Here the entries are consecutive, 0xec to 0xf2, but the suffixes run 1, 2, 3, 6, 7, 8, 9.
     * For example, _330dp_6 is 0xef, right after _4dp_3 at 0xee. No base plus suffix formula fits
     * this whole group.
     */
    public static final int babysee_music_yijian_seting_10dp_1 = 0x7f0800ec;
    public static final int babysee_music_yijian_seting_10dp_8 = 0x7f0800f1;
    public static final int babysee_music_yijian_seting_10dp_9 = 0x7f0800f2;
    public static final int babysee_music_yijian_seting_30dp_7 = 0x7f0800f0;
    public static final int babysee_music_yijian_seting_325dp_2 = 0x7f0800ed;
    public static final int babysee_music_yijian_seting_330dp_6 = 0x7f0800ef;
    public static final int babysee_music_yijian_seting_4dp_3 = 0x7f0800ee;
    public static final int babysee_serch_item_13dp_3 = 0x7f0800fa;
    public static final int babysee_serch_item_19dp_2 = 0x7f0800f9;
    public static final int babysee_serch_item_24dp_4 = 0x7f0800fb;
    public static final int babysee_serch_item_42dp_1 = 0x7f0800f8;
    public static final int babysee_serch_item_5dp_5 = 0x7f0800fc;
    public static final int bama_babyface_item1_19dp_1 = 0x7f0800fd;
    public static final int bama_class_10dp_1 = 0x7f080125;
    public static final int bama_class_front_10dp_1 = 0x7f080274;
    public static final int bama_class_head_16dp_6 = 0x7f08010e;
    public static final int bama_class_head_16dp_9 = 0x7f080111;
    public static final int bama_class_head_19dp_4 = 0x7f08010c;
    public static final int bama_class_head_20dp_5 = 0x7f08010d;
    public static final int bama_class_head_31dp_11 = 0x7f080113;
    /**
     * bama_class_head_3 names sort after bama_class_head_31dp_11 because '1' is less than '_'. In
     * ID order, the head_3 entries (0xfe to 0x108) come before the head entries (0x109 to 0x113).
     * Each group has eleven fields with the same set of suffixes.
     */
    public static final int bama_class_head_3_16dp_6 = 0x7f080103;
    public static final int bama_class_head_3_16dp_9 = 0x7f080106;
    public static final int bama_class_head_3_19dp_4 = 0x7f080101;
    public static final int bama_class_head_3_20dp_5 = 0x7f080102;
    public static final int bama_class_head_3_31dp_11 = 0x7f080108;
    public static final int bama_class_head_3_4dp_10 = 0x7f080107;
    public static final int bama_class_head_3_4dp_3 = 0x7f080100;
    public static final int bama_class_head_3_50dp_1 = 0x7f0800fe;
    public static final int bama_class_head_3_5dp_2 = 0x7f0800ff;
    public static final int bama_class_head_3_5dp_7 = 0x7f080104;
    public static final int bama_class_head_3__3dp_8 = 0x7f080105;
    public static final int bama_class_head_4dp_10 = 0x7f080112;
    public static final int bama_class_head_4dp_3 = 0x7f08010b;
    public static final int bama_class_head_50dp_1 = 0x7f080109;
    public static final int bama_class_head_5dp_2 = 0x7f08010a;
    public static final int bama_class_head_5dp_7 = 0x7f08010f;
    public static final int bama_class_head__3dp_8 = 0x7f080110;
    public static final int bama_class_item2_20dp_1 = 0x7f080117;
    public static final int bama_class_item2_60dp_2 = 0x7f080118;
    public static final int bama_class_item3_119dp_5 = 0x7f08011d;
    public static final int bama_class_item3_18dp_2 = 0x7f08011a;
    public static final int bama_class_item3_18dp_4 = 0x7f08011c;
    public static final int bama_class_item3_67dp_6 = 0x7f08011e;
    public static final int bama_class_item3_6dp_3 = 0x7f08011b;
    public static final int bama_class_item3_9dp_1 = 0x7f080119;
    public static final int bama_class_item_18dp_2 = 0x7f080115;
    public static final int bama_class_item_6dp_3 = 0x7f080116;
    public static final int bama_class_item_9dp_1 = 0x7f080114;
    public static final int bama_class_s_14dp_2 = 0x7f080120;
    public static final int bama_class_s_18dp_1 = 0x7f08011f;
    public static final int bama_class_s_25dp_4 = 0x7f080122;
    public static final int bama_class_s_28dp_3 = 0x7f080121;
    public static final int bama_class_s_5dp_5 = 0x7f080123;
    public static final int bama_class_s_9dp_6 = 0x7f080124;
    public static final int bama_front_babyface_16dp_1 = 0x7f080126;
    public static final int bama_front_babyface_20dp_4 = 0x7f080129;
    public static final int bama_front_babyface_29dp_2 = 0x7f080127;
    public static final int bama_front_babyface_40dp_5 = 0x7f08012a;
    public static final int bama_front_babyface_61dp_3 = 0x7f080128;
    public static final int bama_front_babyface_76dp_5 = 0x7f08012b;
    public static final int bama_front_item1_12dp_1 = 0x7f08012c;
    public static final int bama_front_item1_24dp_2 = 0x7f08012d;
    public static final int bama_serch_60dp_1 = 0x7f08012e;
    public static final int bama_webview_40dp_1 = 0x7f08012f;
    /**
     * Entry equals 0x12f plus the trailing number for all eight call_phone fields. For example,
     * _140dp_1 is 0x130 and _30dp_8 is 0x137.
     */
    public static final int call_phone_100dp_4 = 0x7f080133;
    public static final int call_phone_10dp_6 = 0x7f080135;
    public static final int call_phone_140dp_1 = 0x7f080130;
    public static final int call_phone_25dp_5 = 0x7f080134;
    public static final int call_phone_30dp_8 = 0x7f080137;
    public static final int call_phone_45dp_7 = 0x7f080136;
    public static final int call_phone_60dp_3 = 0x7f080132;
    public static final int call_phone_70dp_2 = 0x7f080131;
    public static final int cartoonmark_10dp_1 = 0x7f080138;
    public static final int cartoonmark_20dp_3 = 0x7f08013a;
    public static final int cartoonmark_8dp_2 = 0x7f080139;
    public static final int cartoonmrecomment_10dp_4 = 0x7f08013e;
    public static final int cartoonmrecomment_12dp_5 = 0x7f08013f;
    public static final int cartoonmrecomment_15dp_3 = 0x7f08013d;
    public static final int cartoonmrecomment_16dp_2 = 0x7f08013c;
    public static final int cartoonmrecomment_200dp_7 = 0x7f080141;
    public static final int cartoonmrecomment_2dp_9 = 0x7f080143;
    public static final int cartoonmrecomment_3dp_11 = 0x7f080145;
    public static final int cartoonmrecomment_40dp_13 = 0x7f080147;
    public static final int cartoonmrecomment_4dp_12 = 0x7f080146;
    public static final int cartoonmrecomment_5dp_1 = 0x7f08013b;
    public static final int cartoonmrecomment_5dp_10 = 0x7f080144;
    public static final int cartoonmrecomment_6dp_6 = 0x7f080140;
    public static final int cartoonmrecomment_6dp_8 = 0x7f080142;
    public static final int cartoonmrecomment_98dp_14 = 0x7f080148;
    /**
     * Double-underscore names sort last in the cartoonmrecomment group, so _1dp_16 (0x14a) and
     * _25dp_15 (0x149) close the list. Between them the ID order is reversed.
     */
    public static final int cartoonmrecomment__1dp_16 = 0x7f08014a;
    public static final int cartoonmrecomment__25dp_15 = 0x7f080149;
    public static final int cartoonmshare_10dp_3 = 0x7f08014d;
    public static final int cartoonmshare_12dp_7 = 0x7f080151;
    public static final int cartoonmshare_15dp_2 = 0x7f08014c;
    public static final int cartoonmshare_2dp_5 = 0x7f08014f;
    public static final int cartoonmshare_30dp_9 = 0x7f080153;
    public static final int cartoonmshare_5dp_1 = 0x7f08014b;
    public static final int cartoonmshare_60dp_12 = 0x7f080155;
    public static final int cartoonmshare_6dp_8 = 0x7f080152;
    public static final int cartoonmshare_8dp_4 = 0x7f08014e;
    public static final int cartoonmshare_95dp_6 = 0x7f080150;
    public static final int cartoonmshare__30dp_10 = 0x7f080154;
    public static final int cartoonview_10dp_3 = 0x7f080158;
    public static final int cartoonview_12dp_5 = 0x7f08015a;
    public static final int cartoonview_130dp_11 = 0x7f080160;
    public static final int cartoonview_15dp_1 = 0x7f080156;
    public static final int cartoonview_195dp_6 = 0x7f08015b;
    public static final int cartoonview_1dp_12 = 0x7f080161;
    public static final int cartoonview_25dp_13 = 0x7f080162;
    public static final int cartoonview_2dp_14 = 0x7f080163;
    /**
     * Some cartoonview names say px where others say dp. This class applies no conversion to
     * either; each field is only an ID, and this one is entry 0x15f.
     */
    public static final int cartoonview_36px_10 = 0x7f08015f;
    public static final int cartoonview_47px_8 = 0x7f08015d;
    public static final int cartoonview_5dp_4 = 0x7f080159;
    public static final int cartoonview_6dp_7 = 0x7f08015c;
    public static final int cartoonview_80dp_2 = 0x7f080157;
    public static final int cartoonview_8dp_9 = 0x7f08015e;
    public static final int comment_item_10dp_1 = 0x7f080164;
    /**
     * The two cube_mints fields hold entries 1 and 0. Entry 0 still gives a nonzero ID, 0x7f080000
     * = 2131230720, so it never collides with an int left at its default of 0.
     */
    public static final int cube_mints_content_view_padding = 0x7f080001;
    public static final int cube_mints_header_height = 0x7f080000;
    public static final int custom_1dp_1 = 0x7f08016c;
    public static final int custom_front_160dp_4 = 0x7f080168;
    public static final int custom_front_20dp_7 = 0x7f08016b;
    public static final int custom_front_22dp_1 = 0x7f080165;
    public static final int custom_front_3dp_6 = 0x7f08016a;
    public static final int custom_front_50dp_5 = 0x7f080169;
    public static final int custom_front_5dp_2 = 0x7f080166;
    public static final int custom_front_7dp_3 = 0x7f080167;
    public static final int custommade_20dp_2 = 0x7f08016e;
    public static final int custommade_5dp_1 = 0x7f08016d;
    public static final int customprogressdialog_20dp_1 = 0x7f08016f;
    public static final int dialog_progress_10dp_2 = 0x7f080171;
    public static final int dialog_progress_20dp_1 = 0x7f080170;
    /**
     * The dialog_style_1 and dialog_style_2 fields take entries 0xe3 to 0xe8. That places them
     * between the suredialog entries ending at 0xe2 and the yijian_new entries starting at 0xe9,
     * so the entry order does not follow name prefixes.
     */
    public static final int dialog_style_1_10dp_4 = 0x7f0800e6;
    public static final int dialog_style_1_17dp_3 = 0x7f0800e5;
    public static final int dialog_style_1_20dp_1 = 0x7f0800e3;
    public static final int dialog_style_1_25dp_2 = 0x7f0800e4;
    public static final int dialog_style_2_285dp_6 = 0x7f0800e8;
    public static final int dialog_style_2_85dp_5 = 0x7f0800e7;
    public static final int frontfragment_100dp_6 = 0x7f080174;
    public static final int frontfragment_10dp_4 = 0x7f080176;
    public static final int frontfragment_16dp_2 = 0x7f080173;
    public static final int frontfragment_35dp_1 = 0x7f080172;
    public static final int frontfragment_50dp_5 = 0x7f080175;
    public static final int header_footer_left_right_padding = 0x7f080005;
    public static final int header_footer_top_bottom_padding = 0x7f080006;
    public static final int help_item_10dp_2 = 0x7f080178;
    public static final int help_item_50dp_1 = 0x7f080177;
    public static final int help_item_55dp_3 = 0x7f080179;
    public static final int home_item_height = 0x7f08001a;
    /**
     * The three indicator fields hold entries 3, 4 and 2, and the header_footer fields hold 5 and
     * 6. All five fall among the lowest entries, below the text_size run that starts at 7.
     */
    public static final int indicator_corner_radius = 0x7f080003;
    public static final int indicator_internal_padding = 0x7f080004;
    public static final int indicator_right_padding = 0x7f080002;
    public static final int jumpgalleryitem_124dp_1 = 0x7f08017a;
    public static final int jumpgalleryitem_160dp_3 = 0x7f08017c;
    public static final int jumpgalleryitem_170dp_2 = 0x7f08017b;
    public static final int listview_1_1dp_1 = 0x7f08017d;
    /**
     * For medmp3_s, entry equals 0x17d plus the trailing number. For example, _221dp_9 is 0x186
     * and _15dp_21 is 0x192. For medmp3_yi, the base is 0x192 instead, so _10dp_6 is 0x198 there
     * while it is 0x183 here.
     */
    public static final int medmp3_s_10dp_6 = 0x7f080183;
    public static final int medmp3_s_15dp_12 = 0x7f080189;
    public static final int medmp3_s_15dp_21 = 0x7f080192;
    public static final int medmp3_s_18dp_10 = 0x7f080187;
    public static final int medmp3_s_18dp_13 = 0x7f08018a;
    public static final int medmp3_s_18dp_16 = 0x7f08018d;
    public static final int medmp3_s_1dp_7 = 0x7f080184;
    public static final int medmp3_s_20dp_15 = 0x7f08018c;
    public static final int medmp3_s_20dp_20 = 0x7f080191;
    public static final int medmp3_s_20dp_3 = 0x7f080180;
    public static final int medmp3_s_20dp_8 = 0x7f080185;
    public static final int medmp3_s_221dp_9 = 0x7f080186;
    public static final int medmp3_s_22dp_5 = 0x7f080182;
    public static final int medmp3_s_25dp_19 = 0x7f080190;
    public static final int medmp3_s_30dp_18 = 0x7f08018f;
    public static final int medmp3_s_325dp_1 = 0x7f08017e;
    public static final int medmp3_s_45dp_4 = 0x7f080181;
    public static final int medmp3_s_4dp_11 = 0x7f080188;
    public static final int medmp3_s_5dp_14 = 0x7f08018b;
    public static final int medmp3_s_77dp_2 = 0x7f08017f;
    public static final int medmp3_s_78dp_17 = 0x7f08018e;
    public static final int medmp3_yi_10dp_6 = 0x7f080198;
    public static final int medmp3_yi_15dp_12 = 0x7f08019e;
    public static final int medmp3_yi_18dp_10 = 0x7f08019c;
    public static final int medmp3_yi_18dp_13 = 0x7f08019f;
    public static final int medmp3_yi_18dp_16 = 0x7f0801a2;
    public static final int medmp3_yi_1dp_7 = 0x7f080199;
    public static final int medmp3_yi_20dp_15 = 0x7f0801a1;
    public static final int medmp3_yi_20dp_20 = 0x7f0801a6;
    public static final int medmp3_yi_20dp_3 = 0x7f080195;
    public static final int medmp3_yi_20dp_8 = 0x7f08019a;
    public static final int medmp3_yi_221dp_9 = 0x7f08019b;
    public static final int medmp3_yi_22dp_5 = 0x7f080197;
    public static final int medmp3_yi_25dp_19 = 0x7f0801a5;
    public static final int medmp3_yi_30dp_18 = 0x7f0801a4;
    public static final int medmp3_yi_325dp_1 = 0x7f080193;
    public static final int medmp3_yi_45dp_4 = 0x7f080196;
    public static final int medmp3_yi_4dp_11 = 0x7f08019d;
    public static final int medmp3_yi_5dp_14 = 0x7f0801a0;
    public static final int medmp3_yi_77dp_2 = 0x7f080194;
    public static final int medmp3_yi_78dp_17 = 0x7f0801a3;
    public static final int moons_item_34dp_1 = 0x7f0801a7;
    public static final int moons_item_9dp_2 = 0x7f0801a8;
    /**
     * Entry equals 0x1a8 plus the trailing number for the moonsage fields. For example, _11dp_18
     * is 0x1a8 + 0x12 = 0x1ba, and _355dp_1 is 0x1a9. The group's 22 fields fill 0x1a9 to 0x1be.
     */
    public static final int moonsage_11dp_18 = 0x7f0801ba;
    public static final int moonsage_136dp_20 = 0x7f0801bc;
    public static final int moonsage_140dp_8 = 0x7f0801b0;
    public static final int moonsage_150dp_15 = 0x7f0801b7;
    public static final int moonsage_15dp_22 = 0x7f0801be;
    public static final int moonsage_1dp_14 = 0x7f0801b6;
    public static final int moonsage_20dp_10 = 0x7f0801b2;
    public static final int moonsage_26dp_17 = 0x7f0801b9;
    public static final int moonsage_26dp_5 = 0x7f0801ad;
    public static final int moonsage_280dp_9 = 0x7f0801b1;
    public static final int moonsage_291dp_7 = 0x7f0801af;
    public static final int moonsage_30dp_19 = 0x7f0801bb;
    public static final int moonsage_30dp_6 = 0x7f0801ae;
    public static final int moonsage_31dp_2 = 0x7f0801aa;
    public static final int moonsage_355dp_1 = 0x7f0801a9;
    public static final int moonsage_42dp_21 = 0x7f0801bd;
    public static final int moonsage_45dp_16 = 0x7f0801b8;
    public static final int moonsage_62dp_11 = 0x7f0801b3;
    public static final int moonsage_66dp_13 = 0x7f0801b5;
    public static final int moonsage_70dp_4 = 0x7f0801ac;
    public static final int moonsage_72dp_12 = 0x7f0801b4;
    public static final int moonsage_75dp_3 = 0x7f0801ab;
    /**
     * Entry equals 0x26a plus the trailing number for the nine moonsage_edit fields, running from
     * _21dp_1 at 0x26b to _12dp_9 at 0x273. The next entry, 0x274, is bama_class_front_10dp_1.
     */
    public static final int moonsage_edit_100dp_8 = 0x7f080272;
    public static final int moonsage_edit_10dp_4 = 0x7f08026e;
    public static final int moonsage_edit_11dp_5 = 0x7f08026f;
    public static final int moonsage_edit_12dp_9 = 0x7f080273;
    public static final int moonsage_edit_20dp_3 = 0x7f08026d;
    public static final int moonsage_edit_21dp_1 = 0x7f08026b;
    public static final int moonsage_edit_24dp_7 = 0x7f080271;
    public static final int moonsage_edit_340dp_2 = 0x7f08026c;
    public static final int moonsage_edit_55dp_6 = 0x7f080270;
    public static final int morebaby_item_1_10dp_4 = 0x7f0801c2;
    public static final int morebaby_item_1_118dp_5 = 0x7f0801c3;
    public static final int morebaby_item_1_16dp_2 = 0x7f0801c0;
    public static final int morebaby_item_1_20dp_7 = 0x7f0801c5;
    public static final int morebaby_item_1_42dp_6 = 0x7f0801c4;
    public static final int morebaby_item_1_49dp_9 = 0x7f0801c7;
    public static final int morebaby_item_1_50dp_3 = 0x7f0801c1;
    public static final int morebaby_item_1_5dp_1 = 0x7f0801bf;
    public static final int morebaby_item_1_5dp_8 = 0x7f0801c6;
    public static final int morebaby_item_add_60dp_1 = 0x7f0801c8;
    public static final int music_bottom_playmenu_10dp_1 = 0x7f0801c9;
    public static final int music_bottom_playmenu_112dp_7 = 0x7f0801cf;
    public static final int music_bottom_playmenu_12dp_5 = 0x7f0801cd;
    public static final int music_bottom_playmenu_15dp_3 = 0x7f0801cb;
    public static final int music_bottom_playmenu_2dp_6 = 0x7f0801ce;
    public static final int music_bottom_playmenu_30dp_4 = 0x7f0801cc;
    public static final int music_bottom_playmenu_40dp_2 = 0x7f0801ca;
    /**
     * The music_notification_10dp name has no trailing number, yet its entry 0x1d2 falls between
     * _20dp_2 (0x1d1) and _20dp_3 (0x1d3). A rule of base plus suffix cannot place it.
     */
    public static final int music_notification_10dp = 0x7f0801d2;
    public static final int music_notification_20dp_2 = 0x7f0801d1;
    public static final int music_notification_20dp_3 = 0x7f0801d3;
    public static final int music_notification_30dp_4 = 0x7f0801d4;
    public static final int music_notification_3dp_1 = 0x7f0801d0;
    public static final int musictable_new_item_20dp_1 = 0x7f0801d5;
    /**
     * Entry equals 0x274 plus the trailing number for the nine my_about fields. For example,
     * _105dp_1 is 0x275 and _13dp_9 is 0x27d.
     */
    public static final int my_about_100dp_5 = 0x7f080279;
    public static final int my_about_105dp_1 = 0x7f080275;
    public static final int my_about_11dp_4 = 0x7f080278;
    public static final int my_about_13dp_9 = 0x7f08027d;
    public static final int my_about_15dp_3 = 0x7f080277;
    public static final int my_about_15dp_8 = 0x7f08027c;
    public static final int my_about_22dp_7 = 0x7f08027b;
    public static final int my_about_39dp_2 = 0x7f080276;
    public static final int my_about_55dp_6 = 0x7f08027a;
    /**
     * These two fields share the suffix 1 and differ only in 10dp versus 5dp, but their entries
     * are 0x1d7 and 0x1d6, with the smaller size name holding the lower ID.
     */
    public static final int my_articlecollec_item_10dp_1 = 0x7f0801d7;
    public static final int my_articlecollec_item_5dp_1 = 0x7f0801d6;
    public static final int my_feedback_10dp_8 = 0x7f0801df;
    public static final int my_feedback_15dp_4 = 0x7f0801db;
    public static final int my_feedback_185dp_1 = 0x7f0801d8;
    public static final int my_feedback_20dp_2 = 0x7f0801d9;
    public static final int my_feedback_20dp_7 = 0x7f0801de;
    public static final int my_feedback_21dp_11 = 0x7f0801e2;
    public static final int my_feedback_323dp_9 = 0x7f0801e0;
    public static final int my_feedback_40dp_10 = 0x7f0801e1;
    public static final int my_feedback_59dp_3 = 0x7f0801da;
    public static final int my_feedback_59dp_5 = 0x7f0801dc;
    public static final int my_feedback_59dp_6 = 0x7f0801dd;
    public static final int my_setting_10dp_2 = 0x7f0801e4;
    public static final int my_setting_21dp_5 = 0x7f0801e7;
    public static final int my_setting_27dp_1 = 0x7f0801e3;
    public static final int my_setting_323dp_3 = 0x7f0801e5;
    public static final int my_setting_40dp_4 = 0x7f0801e6;
    /**
     * The myact fields fill 0x245 to 0x249, with entry equal to 0x244 plus the trailing number.
     * They sit just below app_login_register at 0x24a.
     */
    public static final int myact_22dp_4 = 0x7f080248;
    public static final int myact_24dp_5 = 0x7f080249;
    public static final int myact_39dp_3 = 0x7f080247;
    public static final int myact_51dp_2 = 0x7f080246;
    public static final int myact_77dp_1 = 0x7f080245;
    /**
     * The plan_* fields and rectangle_but_r carry no size figure in their names. They hold entries
     * 0x1b to 0x1f, with rectangle_but_r at 0x1b, the lowest of the five.
     */
    public static final int plan_line = 0x7f08001d;
    public static final int plan_list_item_padding = 0x7f08001e;
    public static final int plan_list_item_padding_top = 0x7f08001f;
    public static final int plan_text_left_righ = 0x7f08001c;
    public static final int rectangle_but_r = 0x7f08001b;
    public static final int skyblue_editpage_10dp_2 = 0x7f0801f2;
    public static final int skyblue_editpage_10dp_5 = 0x7f0801f5;
    public static final int skyblue_editpage_14dp_1 = 0x7f0801f1;
    public static final int skyblue_editpage_1dp_6 = 0x7f0801f6;
    public static final int skyblue_editpage_20dp_4 = 0x7f0801f4;
    public static final int skyblue_editpage_30dp_3 = 0x7f0801f3;
    public static final int skyblue_editpage_56dp_8 = 0x7f0801f8;
    public static final int skyblue_editpage_5dp_7 = 0x7f0801f7;
    public static final int skyblue_editpage_at_layout_25dp_2 = 0x7f0801e9;
    public static final int skyblue_editpage_at_layout_2dp_3 = 0x7f0801ea;
    public static final int skyblue_editpage_at_layout_5dp_1 = 0x7f0801e8;
    public static final int skyblue_editpage_inc_image_layout_30dp_3 = 0x7f0801ed;
    public static final int skyblue_editpage_inc_image_layout_56dp_1 = 0x7f0801eb;
    public static final int skyblue_editpage_inc_image_layout_5dp_4 = 0x7f0801ee;
    public static final int skyblue_editpage_inc_image_layout_7dp_2 = 0x7f0801ec;
    public static final int skyblue_editpage_inc_image_layout__17dp_5 = 0x7f0801ef;
    /**
     * This name ends in "dp" rather than a number. It holds entry 0x1f0, the last of the
     * inc_image_layout run that starts at 0x1eb.
     */
    public static final int skyblue_editpage_inc_image_layout__3dp_dp = 0x7f0801f0;
    public static final int skyblue_share_actionbar_48dp_1 = 0x7f0801f9;
    public static final int skyblue_share_actionbar_5dp_2 = 0x7f0801fa;
    public static final int skyblue_share_platform_list_item_100dp_1 = 0x7f0801fb;
    public static final int skyblue_share_platform_list_item_5dp_2 = 0x7f0801fc;
    /**
     * The styles group takes 0x224 to 0x244, which is 33 entries for 33 fields. Up to _50dp_28
     * (0x23f), entry equals 0x223 plus the suffix. Then _42dp_29 (0x240) and _52dp_29 (0x241)
     * share 29, so _202dp_30 becomes 0x242, which is 0x223 + 31, and later fields are shifted by
     * one.
     */
    public static final int styles_10dp_17 = 0x7f080234;
    public static final int styles_10dp_23 = 0x7f08023a;
    public static final int styles_14dp_25 = 0x7f08023c;
    public static final int styles_15dp_15 = 0x7f080232;
    public static final int styles_15dp_20 = 0x7f080237;
    public static final int styles_160dp_24 = 0x7f08023b;
    public static final int styles_202dp_30 = 0x7f080242;
    public static final int styles_20dp_6 = 0x7f080229;
    public static final int styles_2dp_14 = 0x7f080231;
    public static final int styles_300dp_10 = 0x7f08022d;
    public static final int styles_38dp_18 = 0x7f080235;
    public static final int styles_40dp_32 = 0x7f080244;
    public static final int styles_41dp_31 = 0x7f080243;
    public static final int styles_42dp_19 = 0x7f080236;
    public static final int styles_42dp_29 = 0x7f080240;
    public static final int styles_45dp_1 = 0x7f080224;
    public static final int styles_45dp_11 = 0x7f08022e;
    public static final int styles_50dp_2 = 0x7f080225;
    public static final int styles_50dp_28 = 0x7f08023f;
    public static final int styles_52dp_29 = 0x7f080241;
    public static final int styles_54dp_26 = 0x7f08023d;
    public static final int styles_55dp_27 = 0x7f08023e;
    public static final int styles_58dp_21 = 0x7f080238;
    public static final int styles_5dp_12 = 0x7f08022f;
    public static final int styles_5dp_13 = 0x7f080230;
    public static final int styles_5dp_16 = 0x7f080233;
    public static final int styles_5dp_4 = 0x7f080227;
    public static final int styles_5dp_5 = 0x7f080228;
    public static final int styles_5dp_7 = 0x7f08022a;
    public static final int styles_60dp_9 = 0x7f08022c;
    public static final int styles_64dp_8 = 0x7f08022b;
    public static final int styles_66dp_22 = 0x7f080239;
    public static final int styles_66dp_3 = 0x7f080226;
    public static final int tabact_5dp_1 = 0x7f0801fd;
    public static final int test_front_babyface_22dp_1 = 0x7f080026;
    /**
     * The text_size IDs form two runs of rising size. Sizes 9, 10, 12, 13, 15, 17, 19, 20, 21, 24
     * and 27 take entries 7 to 0x11, and sizes 11, 14, 16, 18, 22 and 30 take 0x12 to 0x17.
     * Because names are compared as text, 9sp is listed last.
     */
    public static final int text_size_10sp = 0x7f080008;
    public static final int text_size_11sp = 0x7f080012;
    public static final int text_size_12sp = 0x7f080009;
    public static final int text_size_13sp = 0x7f08000a;
    public static final int text_size_14sp = 0x7f080013;
    public static final int text_size_15sp = 0x7f08000b;
    public static final int text_size_16sp = 0x7f080014;
    public static final int text_size_17sp = 0x7f08000c;
    public static final int text_size_18sp = 0x7f080015;
    public static final int text_size_19sp = 0x7f08000d;
    public static final int text_size_20sp = 0x7f08000e;
    public static final int text_size_21sp = 0x7f08000f;
    public static final int text_size_22sp = 0x7f080016;
    public static final int text_size_24sp = 0x7f080010;
    public static final int text_size_27sp = 0x7f080011;
    public static final int text_size_30sp = 0x7f080017;
    public static final int text_size_9sp = 0x7f080007;
    /**
     * tingting_other_1 holds entry 0x24, tingting_wode_tab_expadd holds 0x23, and
     * top_menu_but_right holds 0x25. Together with test_front_babyface_22dp_1 at 0x26, these form
     * a run just below app_login_25_1 at 0x27.
     */
    public static final int tingting_other_1 = 0x7f080024;
    public static final int tingting_wode_tab_expadd = 0x7f080023;
    public static final int top_menu_but_right = 0x7f080025;
    public static final int top_title_text = 0x7f080019;
    public static final int topbut_all_15dp_4 = 0x7f080221;
    public static final int topbut_all_27dp_1 = 0x7f08021e;
    public static final int topbut_all_27dp_6 = 0x7f080223;
    public static final int topbut_all_42dp_5 = 0x7f080222;
    public static final int topbut_all_5dp_3 = 0x7f080220;
    public static final int topbut_all_8dp_2 = 0x7f08021f;
    /**
     * This field has no trailing number and holds 0x212, one above video_surfaceview_30dp_1 at
     * 0x211. For the video_surfaceview_v fields, entry equals 0x1fd plus the suffix; for example,
     * _1dp_10 is 0x207.
     */
    public static final int video_surfaceview_170dp = 0x7f080212;
    public static final int video_surfaceview_30dp_1 = 0x7f080211;
    public static final int video_surfaceview_v_10dp_4 = 0x7f080201;
    public static final int video_surfaceview_v_120dp_9 = 0x7f080206;
    public static final int video_surfaceview_v_12dp_12 = 0x7f080209;
    public static final int video_surfaceview_v_13dp_18 = 0x7f08020f;
    public static final int video_surfaceview_v_19dp_14 = 0x7f08020b;
    public static final int video_surfaceview_v_1dp_10 = 0x7f080207;
    public static final int video_surfaceview_v_20dp_11 = 0x7f080208;
    public static final int video_surfaceview_v_24dp_13 = 0x7f08020a;
    public static final int video_surfaceview_v_25dp_19 = 0x7f080210;
    public static final int video_surfaceview_v_26dp_17 = 0x7f08020e;
    public static final int video_surfaceview_v_29dp_3 = 0x7f080200;
    public static final int video_surfaceview_v_30dp_8 = 0x7f080205;
    public static final int video_surfaceview_v_34dp_2 = 0x7f0801ff;
    public static final int video_surfaceview_v_35dp_7 = 0x7f080204;
    public static final int video_surfaceview_v_3dp_16 = 0x7f08020d;
    public static final int video_surfaceview_v_40dp_5 = 0x7f080202;
    public static final int video_surfaceview_v_4dp_6 = 0x7f080203;
    public static final int video_surfaceview_v_5dp_15 = 0x7f08020c;
    public static final int video_surfaceview_v_65dp_1 = 0x7f0801fe;
    /**
     * This field (0x216) and _8dp_4 (0x217) share the suffix 4 but are different entries. Of the
     * two, the larger size in the name has the lower ID.
     */
    public static final int wode_front_babyface_10dp_4 = 0x7f080216;
    public static final int wode_front_babyface_16dp_1 = 0x7f080213;
    public static final int wode_front_babyface_20dp_3 = 0x7f080215;
    public static final int wode_front_babyface_61dp_2 = 0x7f080214;
    public static final int wode_front_babyface_8dp_4 = 0x7f080217;
    /**
     * The wode_morebaby_ace fields fill 0x218 to 0x21d, with entry equal to 0x217 plus the suffix.
     * The topbut_all fields follow at 0x21e to 0x223, and then styles begins at 0x224.
     */
    public static final int wode_morebaby_ace_14dp_6 = 0x7f08021d;
    public static final int wode_morebaby_ace_16dp_1 = 0x7f080218;
    public static final int wode_morebaby_ace_20dp_4 = 0x7f08021b;
    public static final int wode_morebaby_ace_29dp_2 = 0x7f080219;
    public static final int wode_morebaby_ace_40dp_5 = 0x7f08021c;
    public static final int wode_morebaby_ace_61dp_3 = 0x7f08021a;
    /**
     * Of the three yijian_seting fields, _pading_bottom holds 0x22, _pading_top holds 0x21 and
     * _pading_left holds 0x20. Bottom is listed first yet has the highest entry.
     */
    public static final int yijian_seting_item_pading_bottom = 0x7f080022;
    public static final int yijian_seting_item_pading_top = 0x7f080021;
    public static final int yijian_seting_pading_left = 0x7f080020;
    /**
     * The popview fields _325dp_1 (0x27e) and _175dp_1 (0x27f) share the suffix 1. This field's
     * entry, 0x281, is second only to babyface_rectangle_bg_2_2dp_1 at 0x282.
     */
    public static final int yijian_show_popview_15dp_4 = 0x7f080281;
    public static final int yijian_show_popview_175dp_1 = 0x7f08027f;
    public static final int yijian_show_popview_325dp_1 = 0x7f08027e;
    public static final int yijian_show_popview_40dp_3 = 0x7f080280;
}
