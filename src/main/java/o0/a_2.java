package o0;

public final class a_2 {

    /**
     * Joins the three parts, for example ("id ='", 7, "'") gives "id ='7'".
     */
    public static String k(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }
}
