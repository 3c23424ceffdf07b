// Stand-in for Realm's io.realm.annotations.PrimaryKey (Realm's engine is native Android code and
// can't run here). Marks the field by which Realm.insertOrUpdate replaces a stored object.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
