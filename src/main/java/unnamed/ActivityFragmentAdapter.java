/*
 * Forwards its activity and tag unchanged to FragmentStateBase; it adds nothing else.
 */
package unnamed;

public final class ActivityFragmentAdapter extends FragmentStateBase {
   public ActivityFragmentAdapter(androidx.fragment.app.k activity, String tag) {
      super(activity, tag);
   }
}
