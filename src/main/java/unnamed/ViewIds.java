/*
 * Table of integer view ids, one static field per name. The fields are static but not final, so
 * any assignment elsewhere changes the value every later reader sees. Because they are not
 * constant expressions, they cannot serve as switch case labels and must be compared with if/else.
 */
package unnamed;

public abstract class ViewIds {
    /**
     * The values rise in the order the fields are listed, and the sequence has gaps between some
     * neighbours.
     */
    public static int checkBox = 0x7F0A00A4;
    public static int checkBoxIcon = 0x7F0A00A5;
    public static int checkBoxText = 0x7F0A00A6;
    public static int checked = 0x7F0A00A8;
    /**
     * Ninety childStub fields follow: ten stub numbers from 0 to 9, each with nine pairings of
     * expand, match and wrap. From childStub0_expand_expand to childStub9_wrap_wrap the values
     * rise by one per field with no gap. For example, childStub2_match_wrap lies 2 times 9 plus 5
     * places after childStub0_expand_expand, at 0x7F0A00C0.
     */
    public static int childStub0_expand_expand = 0x7F0A00A9;
    public static int childStub0_expand_match = 0x7F0A00AA;
    public static int childStub0_expand_wrap = 0x7F0A00AB;
    public static int childStub0_match_expand = 0x7F0A00AC;
    public static int childStub0_match_match = 0x7F0A00AD;
    public static int childStub0_match_wrap = 0x7F0A00AE;
    public static int childStub0_wrap_expand = 0x7F0A00AF;
    public static int childStub0_wrap_match = 0x7F0A00B0;
    public static int childStub0_wrap_wrap = 0x7F0A00B1;
    public static int childStub1_expand_expand = 0x7F0A00B2;
    public static int childStub1_expand_match = 0x7F0A00B3;
    public static int childStub1_expand_wrap = 0x7F0A00B4;
    public static int childStub1_match_expand = 0x7F0A00B5;
    public static int childStub1_match_match = 0x7F0A00B6;
    public static int childStub1_match_wrap = 0x7F0A00B7;
    public static int childStub1_wrap_expand = 0x7F0A00B8;
    public static int childStub1_wrap_match = 0x7F0A00B9;
    public static int childStub1_wrap_wrap = 0x7F0A00BA;
    public static int childStub2_expand_expand = 0x7F0A00BB;
    public static int childStub2_expand_match = 0x7F0A00BC;
    public static int childStub2_expand_wrap = 0x7F0A00BD;
    public static int childStub2_match_expand = 0x7F0A00BE;
    public static int childStub2_match_match = 0x7F0A00BF;
    public static int childStub2_match_wrap = 0x7F0A00C0;
    public static int childStub2_wrap_expand = 0x7F0A00C1;
    public static int childStub2_wrap_match = 0x7F0A00C2;
    public static int childStub2_wrap_wrap = 0x7F0A00C3;
    public static int childStub3_expand_expand = 0x7F0A00C4;
    public static int childStub3_expand_match = 0x7F0A00C5;
    public static int childStub3_expand_wrap = 0x7F0A00C6;
    public static int childStub3_match_expand = 0x7F0A00C7;
    public static int childStub3_match_match = 0x7F0A00C8;
    public static int childStub3_match_wrap = 0x7F0A00C9;
    public static int childStub3_wrap_expand = 0x7F0A00CA;
    public static int childStub3_wrap_match = 0x7F0A00CB;
    public static int childStub3_wrap_wrap = 0x7F0A00CC;
    public static int childStub4_expand_expand = 0x7F0A00CD;
    public static int childStub4_expand_match = 0x7F0A00CE;
    public static int childStub4_expand_wrap = 0x7F0A00CF;
    public static int childStub4_match_expand = 0x7F0A00D0;
    public static int childStub4_match_match = 0x7F0A00D1;
    public static int childStub4_match_wrap = 0x7F0A00D2;
    public static int childStub4_wrap_expand = 0x7F0A00D3;
    public static int childStub4_wrap_match = 0x7F0A00D4;
    public static int childStub4_wrap_wrap = 0x7F0A00D5;
    public static int childStub5_expand_expand = 0x7F0A00D6;
    public static int childStub5_expand_match = 0x7F0A00D7;
    public static int childStub5_expand_wrap = 0x7F0A00D8;
    public static int childStub5_match_expand = 0x7F0A00D9;
    public static int childStub5_match_match = 0x7F0A00DA;
    public static int childStub5_match_wrap = 0x7F0A00DB;
    public static int childStub5_wrap_expand = 0x7F0A00DC;
    public static int childStub5_wrap_match = 0x7F0A00DD;
    public static int childStub5_wrap_wrap = 0x7F0A00DE;
    public static int childStub6_expand_expand = 0x7F0A00DF;
    public static int childStub6_expand_match = 0x7F0A00E0;
    public static int childStub6_expand_wrap = 0x7F0A00E1;
    public static int childStub6_match_expand = 0x7F0A00E2;
    public static int childStub6_match_match = 0x7F0A00E3;
    public static int childStub6_match_wrap = 0x7F0A00E4;
    public static int childStub6_wrap_expand = 0x7F0A00E5;
    public static int childStub6_wrap_match = 0x7F0A00E6;
    public static int childStub6_wrap_wrap = 0x7F0A00E7;
    public static int childStub7_expand_expand = 0x7F0A00E8;
    public static int childStub7_expand_match = 0x7F0A00E9;
    public static int childStub7_expand_wrap = 0x7F0A00EA;
    public static int childStub7_match_expand = 0x7F0A00EB;
    public static int childStub7_match_match = 0x7F0A00EC;
    public static int childStub7_match_wrap = 0x7F0A00ED;
    public static int childStub7_wrap_expand = 0x7F0A00EE;
    public static int childStub7_wrap_match = 0x7F0A00EF;
    public static int childStub7_wrap_wrap = 0x7F0A00F0;
    public static int childStub8_expand_expand = 0x7F0A00F1;
    public static int childStub8_expand_match = 0x7F0A00F2;
    public static int childStub8_expand_wrap = 0x7F0A00F3;
    public static int childStub8_match_expand = 0x7F0A00F4;
    public static int childStub8_match_match = 0x7F0A00F5;
    public static int childStub8_match_wrap = 0x7F0A00F6;
    public static int childStub8_wrap_expand = 0x7F0A00F7;
    public static int childStub8_wrap_match = 0x7F0A00F8;
    public static int childStub8_wrap_wrap = 0x7F0A00F9;
    public static int childStub9_expand_expand = 0x7F0A00FA;
    public static int childStub9_expand_match = 0x7F0A00FB;
    public static int childStub9_expand_wrap = 0x7F0A00FC;
    public static int childStub9_match_expand = 0x7F0A00FD;
    public static int childStub9_match_match = 0x7F0A00FE;
    public static int childStub9_match_wrap = 0x7F0A00FF;
    public static int childStub9_wrap_expand = 0x7F0A0100;
    public static int childStub9_wrap_match = 0x7F0A0101;
    public static int childStub9_wrap_wrap = 0x7F0A0102;
    /**
     * The remaining fields are single names, still listed in ascending value order.
     */
    public static int deletedViewId = 0x7F0A0143;
    public static int error_text_view = 0x7F0A0177;
    public static int glanceView = 0x7F0A01D9;
    public static int glanceViewStub = 0x7F0A01DA;
    /**
     * off is listed before on, and its value is the lower of the two.
     */
    public static int off = 0x7F0A029B;
    public static int on = 0x7F0A02A1;
    public static int radioIcon = 0x7F0A02D7;
    public static int radioText = 0x7F0A02D8;
    public static int relativeLayout = 0x7F0A02E0;
    public static int rootStubId = 0x7F0A02F4;
    public static int rootView = 0x7F0A02F5;
    public static int sizeView = 0x7F0A031A;
    public static int sizeViewStub = 0x7F0A031B;
    /**
     * The three switch ids take consecutive values.
     */
    public static int switchText = 0x7F0A0348;
    public static int switchThumb = 0x7F0A0349;
    public static int switchTrack = 0x7F0A034A;
    public static int unchecked = 0x7F0A03A9;
}
