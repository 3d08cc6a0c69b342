// Stand-in for WorkManager's Logger.tagWithPrefix (R8-renamed K0.r_2).
package K0;

public final class r_2 {

    /** "WM-" and the tag, cut so the whole stays within the 23 characters of a log tag. */
    public static String f(String tag) {
        return "WM-" + (tag.length() >= 20 ? tag.substring(0, 20) : tag);
    }
}
