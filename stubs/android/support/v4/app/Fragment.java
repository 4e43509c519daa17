// Compile-time stand-in for the old support library's Fragment: ARouter's route processor looks this
// name up while it builds the route tables. Nothing in the app uses it at run time.
package android.support.v4.app;

/**
 * Has no members, unlike the support library's Fragment.
 */
public class Fragment {
}
