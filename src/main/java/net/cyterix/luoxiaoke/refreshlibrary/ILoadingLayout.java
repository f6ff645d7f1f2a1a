package net.cyterix.luoxiaoke.refreshlibrary;

/**
 * A loading layout exposes its current State and its content size, and is told how far a pull has
 * progressed.
 */
public interface ILoadingLayout {

    State getState();

    int getContentSize();

    void setState(State state);

    void onPull(float scale);

    /**
     * The states run in order from NONE through PULL_TO_REFRESH and RELEASE_TO_REFRESH to
     * REFRESHING. NO_MORE_DATA marks the end of data, and LOADING is deprecated.
     */
    public static enum State {
        /**
         * Initial state
         */
        NONE,

        /**
         * When the UI is in a state which means that user is not interacting with the Pull-to-Refresh function.
         */
        RESET,


        /**
         * When the UI is in a state which means that the user has pulled at least one pixel.
         */
        PULL_TO_REFRESH,

        /**
         * When the UI is in a state where the user is moving the Pull-to-Refresh UI vertically and
         * the button/list is now in a position where if the user releases their finger
         * the Pull-to-Refresh cycle will be kicked off.
         */
        RELEASE_TO_REFRESH,

        /**
         * When the UI is currently in the middle of a Pull-to-Refresh cycle.
         */
        REFRESHING,

        /**
         * When the UI is currently in the middle of a Pull-to-Refresh cycle.
         */
        @Deprecated
        LOADING,

        /**
         * When the list has reached the end of its data.
         */
        NO_MORE_DATA
    }
}
