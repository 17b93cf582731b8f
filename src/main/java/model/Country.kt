package model

/** The region whose home and video feeds the app shows; stored by name in the preferences. */
enum class Country {
    /**
     * Renaming a constant breaks reading any value stored under the old name.
     */
    Iran,
    World
}
