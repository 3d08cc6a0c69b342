// Stand-in for AndroidX's AppCompatActivity (R8-renamed j.h), the screens' base activity.
package j;

import android.app.Activity;

public class h extends Activity {
}
