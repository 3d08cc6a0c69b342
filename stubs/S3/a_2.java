// Stand-in for the push SDK's debug manager (R8-renamed S3.a_2).
package S3;

public final class a_2 {

    public R3.c_2 logLevel;

    public void setLogLevel(R3.c_2 level) {
        logLevel = level;
    }
}
