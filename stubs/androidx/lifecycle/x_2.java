// Stand-in for AndroidX's OnLifecycleEvent annotation (R8-renamed androidx.lifecycle.x_2).
package androidx.lifecycle;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface x_2 {
    k value();
}
