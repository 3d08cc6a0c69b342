// Stand-in for the push SDK's LogLevel (R8-renamed R3.c_2).
package R3;

public enum c_2 {
    VERBOSE
}
