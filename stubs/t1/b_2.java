// Stand-in for the Google Mobile Ads SDK's OnInitializationCompleteListener (R8-renamed t1.b_2).
package t1;

public interface b_2 {
    void a();
}
