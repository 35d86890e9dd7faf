package hybrid;

import androidx.fragment.app.Fragment;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of the app's fragments: holds the fragment's Rx subscriptions until onDestroy.
 */
public class BaseFragment extends Fragment {
    private final CompositeSubscription subscriptionHolder = new CompositeSubscription();

    /** Keeps the subscription until the fragment is destroyed. */
    public void addSubscription(Subscription subscription) {
        subscriptionHolder.add(subscription);
    }

    /** Ends the subscriptions held so far, e.g. when the fragment's view goes away. */
    public void clearSubscriptions() {
        subscriptionHolder.clear();
    }

    @Override
    public void onDestroy() {
        subscriptionHolder.clear();
        super.onDestroy();
    }
}
