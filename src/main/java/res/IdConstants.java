/*
 * Seven int constants with consecutive values: resId1 is the lowest, and each one after it is one
 * larger.
 */
package res;

public final class IdConstants {

    public static final int resId1 = 2131558472;

    public static final int resId2 = 2131558473;

    public static final int resId3 = 2131558474;

    public static final int resId4 = 2131558475;

    public static final int resId5 = 2131558476;

    public static final int resId6 = 2131558477;

    public static final int resId7 = 2131558478;
}
