// Stands in for skin-support's Skinable annotation (skin.support.annotation): marks an activity as skinned.
package skin.support.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Skinable {
}
