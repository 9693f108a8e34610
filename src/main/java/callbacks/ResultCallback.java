package callbacks;

/**
 * Called once the ad step in front of an action is over (shown and closed, skipped or failed),
 * so that the action itself can go on.
 */
public interface ResultCallback {
    /**
     * SavedVideoPreviewCallback ignores this value, so it cannot rely on what is passed.
     */
    void onResult(String result);
}
