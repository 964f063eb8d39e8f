package android.databinding;

/**
 * Stand-in for the data-binding runtime's DynamicUtil (newer than com.android.databinding:library:1.3.1,
 * which the build uses): unboxing that treats null as the type's default.
 */
public class DynamicUtil {
    public static boolean safeUnbox(Boolean boxed) {
        return boxed == null ? false : boxed;
    }
}
