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

    /** A membership bought by the account with this mobile: the catalogue's member card with this id, for 30 days. */
    public static void membership(Backend backend, String mobile, int cardId) {
        synchronized (backend.state) {
            User u = backend.state.userByMobile(mobile);
            for (com.google.gson.JsonElement card : backend.state.cat("member_cards").getAsJsonArray()) {
                if (card.getAsJsonObject().get("id").getAsInt() == cardId) {
                    u.memberCard = card.getAsJsonObject();
                    u.memberEnd = System.currentTimeMillis() + 30 * 24 * 3600 * 1000L;
                }
            }
        }
    }

    /** count of a catalogue gift bought into the backpack of the account with this mobile. */
    public static void gifts(Backend backend, String mobile, int giftId, int count) {
        synchronized (backend.state) {
            backend.state.userByMobile(mobile).knapsack.merge(giftId, count, Integer::sum);
        }
    }
}
