package reactive.core;

/**
 * Stand-in for reactive.core.Observable2, a type the app names only as the return type of a
 * function that always returns null (WorkActivity.kt); no library with that class is known.
 */
public class Observable2<T> {
}
