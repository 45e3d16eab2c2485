package co.belvirex.commondomain.repositories;

/**
 * The app currently selected (one install can switch between several apps). Java, so Kotlin reads
 * the id both as {@code currentAppId} and as {@code getCurrentAppId()}.
 */
public interface AppSwitchRepositoryInterface {
    /**
     * Platform type in Kotlin, so a null id is not caught at compile time.
     */
    String getCurrentAppId();
}
