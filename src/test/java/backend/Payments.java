package backend;

/**
 * Payments that went through, made by the tests alone: the app's own payments answer unpaid, so a
 * test that spends diamonds, or needs a membership, buys them here first.
 */
public final class Payments {

    private Payments() {
    }

    /** Diamonds bought by the account with this mobile. */
    public static void diamonds(Backend backend, String mobile, int count) {
        synchronized (backend.state) {
            backend.state.userByMobile(mobile).demond += count;
        }
    }
}
