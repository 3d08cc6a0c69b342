// Stand-in for the app's AppCompatActivity base under its second R8 name; every screen is both.
package base;

public class TextReceiver extends j.h {
}
